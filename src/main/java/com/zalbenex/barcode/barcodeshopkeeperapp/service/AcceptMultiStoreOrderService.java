/*
 * Posts an accept-multi-store-order request through RestClient and relays the outcome to a
 * ServiceListener. hitWebService tells the listener the task began, builds the shared info headers
 * and queues a GSON POST that names this object as both success and error callback. Volley then
 * calls onResponse or onErrorResponse, and each forwards to the listener with the stored task
 * code. If no listener was given, nothing is sent at all.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AcceptMultiStoreOrder.AcceptMultiStoreOrderRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AcceptMultiStoreOrder.AcceptMultiStoreOrderResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class AcceptMultiStoreOrderService implements Service, Response.Listener, Response.ErrorListener {
    /**
     * Passed back on every callback so that one listener can tell several concurrent requests
     * apart.
     */
    int taskCode;
    ServiceListener serviceListener;

    public AcceptMultiStoreOrderService(int taskCode, ServiceListener serviceListener) {
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (serviceListener != null)
            serviceListener.onErrorService(volleyError, taskCode);

    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the parsed object is a MasterResponse subtype; any other type throws
        // ClassCastException here.
        MasterResponse masterResponse = (MasterResponse) response;
        if (serviceListener != null )
            serviceListener.onSuccessService(masterResponse, taskCode);
    }

    @Override
    public void hitWebService(Object... objects) {
        if (serviceListener != null ) {
            serviceListener.onBeginService(taskCode);
            // Only the first argument is read; a call with no arguments throws
            // ArrayIndexOutOfBoundsException, and a different type fails the cast.
            AcceptMultiStoreOrderRequest AcceptMultiStoreOrderRequest = (AcceptMultiStoreOrderRequest) objects[0];
            RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
            Headers headers = new Headers();
            HashMap<String, String> map = headers.setGetInfoHeaders();
            // Passing this twice routes both outcomes back into this instance, which then forwards
            // them to the listener.
            restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/AcceptMultiStoreOrder/acceptMultiStoreOrderInfo", AcceptMultiStoreOrderRequest, AcceptMultiStoreOrderResponse.class, map, this, this);
        }

    }
}
