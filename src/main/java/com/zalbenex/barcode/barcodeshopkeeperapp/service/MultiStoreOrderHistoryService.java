/*
 * Fetches the multi-store order history by posting a MultiStoreOrderHistoryRequest to the
 * order-history endpoint with the get-info headers. hitWebService announces the start to the
 * ServiceListener, then queues the POST through RestClient and registers this object for both
 * results. onResponse and onErrorResponse forward the parsed MasterResponse or the VolleyError,
 * each with the task code set at construction.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderHistory.MultiStoreOrderHistoryRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderHistory.MultiStoreOrderHistoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class MultiStoreOrderHistoryService implements Service,Response.ErrorListener,Response.Listener {

    /**
     * Defaults to 0 but is always overwritten by the only constructor.
     */
    private int taskCode = 0;
    private ServiceListener serviceListener = null;

    public MultiStoreOrderHistoryService(int taskCode, ServiceListener serviceListener) {
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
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
            // The response was requested as MultiStoreOrderHistoryResponse; the cast succeeds only
            // if that object is a MasterResponse.
            serviceListener.onSuccessService((MasterResponse) response, taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }

        // The first argument must be a MultiStoreOrderHistoryRequest; an empty array or another
        // type throws after onBeginService.
        MultiStoreOrderHistoryRequest multiStoreOrderHistoryRequest = (MultiStoreOrderHistoryRequest) params[0];
        Headers headers = new Headers();
        HashMap<String, String> header  = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shop-service.example/api/MultiStoreOrder/getMultiStoreOrderHistory",multiStoreOrderHistoryRequest,
                MultiStoreOrderHistoryResponse.class, header, this, this);
    }

}
