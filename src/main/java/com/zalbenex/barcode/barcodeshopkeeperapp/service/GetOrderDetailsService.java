/*
 * Searches booking transactions by POSTing an Order body to the txn_search endpoint and parses the
 * reply as OrderHistoryResponse. The constructor stores a task code and a listener. hitWebService
 * signals onBeginService, builds the default headers and sends the request with this object
 * registered for both outcomes. onResponse or onErrorResponse then hands the result to the
 * listener tagged with the task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.OrderHistoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ordered_details.Order;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GetOrderDetailsService implements Service, Response.ErrorListener, Response.Listener {
    /**
     * Always replaced in the constructor; the listener gets it back to identify this call.
     */
    private int taskCode = 0;
    private ServiceListener serviceListener = null;

    public GetOrderDetailsService(int taskCode, ServiceListener serviceListener) {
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
        if (null != serviceListener) {
            // The parsed OrderHistoryResponse reaches the listener typed as MasterResponse; the
            // cast fails if it is not one.
            serviceListener.onSuccessService((MasterResponse) response, taskCode);
        }
    }

    @Override
    public void hitWebService(Object... args) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }

        // args[0] must be an Order, or the cast throws after onBeginService.
        Order order_detail_request = (Order) args[0];

        Headers headers = new Headers();
        HashMap<String, String> headerParams = headers.setDefaultHeaders();
        String endPointUrl = "http://api.shop-backend.example/api/booking/txn_search";

        RestClient gsonRequest = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        gsonRequest.sendGSONRequest(Request.Method.POST, endPointUrl, order_detail_request, OrderHistoryResponse.class, headerParams, this, this);

    }
}
