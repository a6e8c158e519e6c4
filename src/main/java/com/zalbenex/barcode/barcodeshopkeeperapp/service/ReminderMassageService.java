/*
 * Posts a ReminderMessageRequest and reports start, success or failure to a ServiceListener,
 * tagging every callback with the task code set in the constructor. hitWebService calls
 * onBeginService first, then sends the request with this object registered as both Volley
 * listeners. The reply later arrives in onResponse or onErrorResponse. If the listener is null,
 * the request is still sent but its result is dropped.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ReminderMassage.ReminderMessageRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ReminderMassage.ReminderMessageResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class ReminderMassageService implements Service, Response.Listener,Response.ErrorListener {
    private ServiceListener serviceListener = null;
    /**
     * Fixed at construction and returned with each callback so the listener can tell which request
     * finished.
     */
    private int taskCode;
    public ReminderMassageService(int taskCode, ServiceListener serviceListener) {
        this.serviceListener = serviceListener;
        this.taskCode = taskCode;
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
            // The parsed ReminderMessageResponse must be a MasterResponse, or this cast throws
            // ClassCastException.
            serviceListener.onSuccessService((MasterResponse) response, taskCode);
        }

    }
    @Override
    public void hitWebService(Object... params) {

        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }

        // params must contain a ReminderMessageRequest at index 0. An empty array or another type
        // throws here, after the begin callback.
        ReminderMessageRequest request = (ReminderMessageRequest) params[0];
        Headers headers = new Headers();
        // Headers are rebuilt on every call rather than cached, so the values are read at send
        // time.
        HashMap<String, String> hm = headers.setGetInfoHeaders();
        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        client.sendGSONRequest(Request.Method.POST, "https://api.storeapp.example/api/user/user_balance_notification", request, ReminderMessageResponse.class, hm, this, this);

    }
}
