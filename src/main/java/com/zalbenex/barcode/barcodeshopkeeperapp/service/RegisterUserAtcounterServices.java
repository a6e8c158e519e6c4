/*
 * Submits a RegisterUser request to a registration endpoint and reports the outcome to a
 * ServiceListener tagged with the constructor's task code. hitWebService signals the start, builds
 * headers and a RestClient, and hands this object to Volley as both success and error listener. A
 * null listener still lets the request go out, but no results are reported.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.RegisterUserOnCounter.RegisterUser;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.RegisterUserOnCounter.ResponseRegisterUser;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class RegisterUserAtcounterServices implements Service,Response.ErrorListener,Response.Listener {

    /**
     * Copied into every listener callback so a single listener can handle several concurrent
     * services.
     */
    private int taskCode;
    private ServiceListener listener = null;

    public RegisterUserAtcounterServices(int taskCode, ServiceListener listener) {
        this.taskCode = taskCode;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (listener != null) {
            listener.onErrorService(error, taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        if (listener != null) {
            // The cast assumes the parsed ResponseRegisterUser is a MasterResponse; a mismatch
            // throws ClassCastException.
            listener.onSuccessService((MasterResponse) response, taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params) {
        if (listener != null) {
            listener.onBeginService(taskCode);
        }

        // The first vararg is required and must be a RegisterUser; a missing or wrong argument
        // throws after onBeginService has fired, leaving the listener without an end callback.
        RegisterUser request = (RegisterUser) params[0];

        Headers headers = new Headers();
        // A new header map and a new client are created for each call, so nothing carries over
        // between requests.
        HashMap<String, String> hm = headers.setGetInfoHeaders();
        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        client.sendGSONRequest(Request.Method.POST, "https://api.storeapp.example/api/user/new_user_pre_registretion", request, ResponseRegisterUser.class, hm, this, this);
    }
}
