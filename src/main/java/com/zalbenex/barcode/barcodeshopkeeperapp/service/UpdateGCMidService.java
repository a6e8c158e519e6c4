/*
 * Registers a push-messaging id for a shop by posting it to the server, using a caller-supplied
 * value as the Authorization header. hitWebService takes two arguments in a fixed order, signals
 * onBeginService, then sends the request. The Volley callbacks report back to the listener with
 * the stored task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GcmUpdate.GcmUpdateRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class UpdateGCMidService implements  Service, Response.Listener, Response.ErrorListener {
    private int taskCode;
    private ServiceListener serviceListener;

    public UpdateGCMidService(int taskCode, ServiceListener serviceListener){
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if(serviceListener != null)
            serviceListener.onErrorService(volleyError, taskCode);

    }

    @Override
    public void onResponse(Object response) {
        if(serviceListener != null)
            serviceListener.onSuccessService(null, taskCode);

    }

     @Override
    public void hitWebService(Object... params) {
        if(serviceListener != null)
            serviceListener.onBeginService(taskCode);
        // Argument order matters: params[0] is the String used for authorization and params[1] is
        // the GcmUpdateRequest. Swapping them throws a ClassCastException.
        String loginId = (String) params[0];
        GcmUpdateRequest gcmUpdateRequest = (GcmUpdateRequest) params[1];
        Headers headers = new Headers();
        HashMap<String, String> defaults = headers.setDefaultHeaders();
        // HashMap.put replaces any Authorization entry that setDefaultHeaders may already have
        // added, so the caller's value is the one sent.
        defaults.put("Authorization",loginId);
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/shop/shop_gcmId", gcmUpdateRequest, null, defaults, this, this);


    }
}
