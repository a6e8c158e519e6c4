/*
 * Sends shop account settings to the server as a POST and forwards progress to a ServiceListener.
 * The expected call order is construction with a task code and listener, then one hitWebService
 * call with an UpdateAccountInfo. The begin notice goes out synchronously, and the success or
 * error notice arrives later through Volley's callbacks on this object.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateAccount.UpdateAccountInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class UpdateShopInfoService implements Service, Response.Listener, Response.ErrorListener{
    private int taskCode = 0;
    private ServiceListener serviceListener = null;

    public UpdateShopInfoService(int taskCode, ServiceListener serviceListener){
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }
    @Override
    public void hitWebService(Object... params) {
        if(serviceListener != null)
            serviceListener.onBeginService(taskCode);
        // params[0] must be an UpdateAccountInfo. Other types fail here with a ClassCastException.
        UpdateAccountInfo updateRequest=(UpdateAccountInfo) params[0];
        Headers headers = new Headers();
        HashMap<String, String> defaultHeaders = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/shop/setShopParam", updateRequest, null, defaultHeaders, this, this);

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if(serviceListener != null)
            serviceListener.onErrorService(volleyError, taskCode);

    }

    @Override
    public void onResponse(Object response) {
        // A null result is reported even when the server returns a body, so callers only learn
        // that the call succeeded.
        if(serviceListener != null)
            serviceListener.onSuccessService(null, taskCode);

    }
}
