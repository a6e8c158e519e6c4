/*
 * Fetches a shop's booking history by posting an OrderHistory body to the shop_history endpoint
 * with the get-info headers, and relays the result to a ServiceListener. hitWebService signals
 * onBeginService, logs the shop id, then sends the POST with this object as both listeners.
 * onResponse and onErrorResponse forward the outcome tagged with the task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistory.OrderHistory;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.OrderHistoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class OrderHistoryService implements Service, Response.ErrorListener, Response.Listener {

    ServiceListener serviceListener;
    int taskCode;

    public OrderHistoryService(int taskCode,ServiceListener serviceListener) {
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
        MasterResponse historyResponse = (MasterResponse) response;
        // Unlike the error path, a null response is dropped here, so the listener gets neither a
        // success nor an error for it.
        if (serviceListener != null && historyResponse != null) {
            serviceListener.onSuccessService(historyResponse, taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }
        OrderHistory orderHistory = (OrderHistory) params[0];
        Headers headers = new Headers();
        HashMap<String,String> header = headers.setGetInfoHeaders();
        // orderHistory.getInfo() must be non-null, or this line throws before the request is sent;
        // the id is written at verbose log level.
        Log.v("ShopId=", orderHistory.getInfo().getShopId() + "");
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest( Request.Method.POST,"https://api.shop-service.example/api/booking/shop_history", orderHistory ,
                OrderHistoryResponse.class, header,this, this);
    }
}
