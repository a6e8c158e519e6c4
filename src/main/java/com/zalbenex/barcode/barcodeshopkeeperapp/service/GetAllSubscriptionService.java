/*
 * Requests subscription orders by POSTing a GetAllSubscription body to the booking suborder
 * endpoint and parsing the answer as OrderHistoryResponse. hitWebService signals onBeginService,
 * builds headers with setGetInfoHeaders and sends the request with this object as both the success
 * and the error listener. onResponse or onErrorResponse then forwards the outcome to the
 * ServiceListener with the stored task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AllSubscriptionPack.GetAllSubscription;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.OrderHistoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GetAllSubscriptionService implements Service, Response.Listener, Response.ErrorListener {


    /**
     * Null means no callbacks at all, although the request is still sent.
     */
    ServiceListener serviceListener = null;
    int taskCode;

    public GetAllSubscriptionService(int taskCode, ServiceListener serviceListener) {

        this.serviceListener = serviceListener;
        this.taskCode = taskCode;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (null != serviceListener) {
            serviceListener.onErrorService(volleyError, taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {

        MasterResponse masterResponse = (MasterResponse) response;

        // Both the listener and the parsed object must be non-null; a null body is dropped without
        // calling onErrorService, so the listener hears only onBeginService.
        if (serviceListener != null && masterResponse != null) {
            serviceListener.onSuccessService(masterResponse, taskCode);
        }

    }


    @Override
    public void hitWebService(Object... args) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }


        // Throws unless args[0] is a GetAllSubscription.
        GetAllSubscription request = (GetAllSubscription) args[0];
        Headers headers = new Headers();
        HashMap<String, String> headerParams = headers.setGetInfoHeaders();

        String endPointUrl = "http://api.shop-backend.example/api/booking/suborder";

        RestClient gsonRequest = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        gsonRequest.sendGSONRequest(Request.Method.POST, endPointUrl, request, OrderHistoryResponse.class, headerParams, this, this);

    }
}
