/*
 * Posts a LoginRequest to the shop login endpoint and reports the result to a ServiceListener.
 * hitWebService signals onBeginService, then hands the POST to RestClient with this object as both
 * the success and the error listener. onResponse or onErrorResponse later forwards the outcome
 * with the same task code, which lets one listener tell several services apart.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.login.LoginRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.login.LoginResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class LoginService implements Service, Response.Listener, Response.ErrorListener{

    private int taskCode = 0;
    /**
     * May be null; the request is still sent, but every callback is skipped.
     */
    private ServiceListener serviceListener = null;

    public LoginService(int taskCode, ServiceListener serviceListener) {
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }

    @Override
    public void hitWebService(Object... params) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }
        // An empty params array or an argument that is not a LoginRequest throws here, after
        // onBeginService has fired, so no success or error callback follows.
        LoginRequest loginRequest = (LoginRequest) params[0];
        Headers headers = new Headers();
        HashMap<String,String> header = headers.setDefaultHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest( Request.Method.POST,"https://api.shop-service.example/api/shop/login", loginRequest ,
                LoginResponse.class, header,this, this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (serviceListener != null) {
            serviceListener.onErrorService(error, taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        if (serviceListener != null) {
            // The cast succeeds only if the parsed LoginResponse is a MasterResponse.
            serviceListener.onSuccessService((MasterResponse)response, taskCode);
        }
    }
}
