/*
 * Loads the product lines of a past multi-store order for the parent shop by posting a
 * MultiStoreOrderHistoryProductDetailRequest with the get-info headers. The caller supplies a task
 * code and a listener up front, then calls hitWebService. onBeginService fires before the network
 * call, and this object receives the reply as both the success and the error listener, forwarding
 * either one to the listener with the task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderHistoryProductDetail.MultiStoreOrderHistoryProductDetailRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderHistoryProductDetail.MultiStoreOrderHistoryProductDetailResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class MultiStoreOrderHistoryProductDetailService implements Service,Response.ErrorListener,Response.Listener {

    private int taskCode = 0;
    /**
     * Null is allowed: the request still goes out, but the begin, success and error notifications
     * are all skipped.
     */
    private ServiceListener serviceListener = null;

    public MultiStoreOrderHistoryProductDetailService(int taskCode, ServiceListener serviceListener) {
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // The VolleyError is passed on as is; no retry or mapping happens here.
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

        // Throws on an empty params array or a different request type, which leaves the listener
        // with a begin notification and no ending one.
        MultiStoreOrderHistoryProductDetailRequest historyProductDetailRequest = (MultiStoreOrderHistoryProductDetailRequest) params[0];
        Headers headers = new Headers();
        HashMap<String, String> header  = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shop-service.example/api/MultiStoreOrder/getOrderHistoryProductDetailForMultiStoreParentShop",historyProductDetailRequest,
                MultiStoreOrderHistoryProductDetailResponse.class, header, this, this);
    }
}
