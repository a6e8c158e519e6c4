/*
 * Fetches an order's details for acceptance in the multi-store flow by posting a
 * MultiStoreOrderDetailForAcceptRequest with the get-info header set. A caller builds it with a
 * task code and a listener, then calls hitWebService once per request. onBeginService is signalled
 * first, and RestClient later calls onResponse or onErrorResponse on this same object, which
 * forward the result to the listener with the task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetailForAccept.MultiStoreOrderDetailForAcceptRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetailForAccept.MultiStoreOrderDetailForAcceptResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class MultiStoreOrderDetailForAcceptService implements Service,Response.ErrorListener,Response.Listener  {

    /**
     * Package-private and mutable; if it is null when the reply arrives, the result is silently
     * dropped.
     */
    ServiceListener serviceListener;
    int taskCode;

    public MultiStoreOrderDetailForAcceptService(int taskCode, ServiceListener serviceListener) {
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
            serviceListener.onSuccessService((MasterResponse) response, taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }

        // A missing or wrongly typed first argument throws here, after the listener has already
        // been told the service began.
        MultiStoreOrderDetailForAcceptRequest multiStoreOrderDetailForAcceptRequest = (MultiStoreOrderDetailForAcceptRequest) params[0];
        Headers headers = new Headers();
        // Uses the get-info header set, not the default headers that the login request uses.
        HashMap<String, String> header  = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shop-service.example/api/MultiStoreOrder/getOrderDetailForAccept", multiStoreOrderDetailForAcceptRequest,
                MultiStoreOrderDetailForAcceptResponse.class, header, this, this);
    }
}
