/*
 * Retrieves a multi-store order's details by posting a MultiStoreOrderDetailRequest and reports
 * back through a ServiceListener keyed by task code. hitWebService notifies onBeginService, sends
 * the POST with the get-info headers and registers this object for both outcomes. The reply
 * reaches onResponse, which casts it to MasterResponse, or onErrorResponse, which passes the
 * VolleyError on unchanged.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetail.MultiStoreOrderDetailRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetail.MultiStoreOrderDetailResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class MultiStoreOrderDetailService implements Service,Response.ErrorListener,Response.Listener{

    ServiceListener serviceListener;
    /**
     * Passed to every listener call unchanged; two services built with the same code cannot be
     * told apart by a shared listener.
     */
    int taskCode;

    public MultiStoreOrderDetailService(int taskCode, ServiceListener serviceListener) {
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
            // The cast throws ClassCastException if the parsed object is not a MasterResponse, so
            // the requested MultiStoreOrderDetailResponse type has to stay assignable to it.
            serviceListener.onSuccessService((MasterResponse) response, taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }

        // Only the first argument is used, and it must be a MultiStoreOrderDetailRequest.
        MultiStoreOrderDetailRequest multiStoreOrderDetailRequest = (MultiStoreOrderDetailRequest) params[0];
        Headers headers = new Headers();
        HashMap<String, String> header  = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shop-service.example/api/MultiStoreOrder/getMultiStoreOrder",multiStoreOrderDetailRequest,
                MultiStoreOrderDetailResponse.class, header, this, this);
    }

}
