/*
 * Posts a sub-order status change to the server and reports the outcome to a ServiceListener. The
 * caller passes an UpdateOrderStatus to hitWebService, which first signals onBeginService and then
 * queues the POST. This object receives both Volley callbacks, and each relays to the listener
 * with the task code set at construction.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateOrderStatusPackage.UpdateOrderStatus;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class UpdateSubOrderStatusService implements Service, Response.Listener, Response.ErrorListener{
 private int taskCode = 0;
    private ServiceListener serviceListener = null;

    public UpdateSubOrderStatusService(int taskCode, ServiceListener serviceListener){
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if(serviceListener != null)
            serviceListener.onErrorService(error, taskCode);

    }

    @Override
    public void onResponse(Object response) {
        // The server's reply is discarded and the listener receives null with the task code.
        if(serviceListener != null)
            serviceListener.onSuccessService(null, taskCode);

    }

    @Override
    public void hitWebService(Object... params) {
        if(serviceListener != null)
            serviceListener.onBeginService(taskCode);


        // The first argument is cast to UpdateOrderStatus. A mismatch throws after the begin
        // notice has been sent.
        UpdateOrderStatus updateRequest=(UpdateOrderStatus) params[0];
        Headers headers = new Headers();
        HashMap<String, String> defaultHeaders = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/booking/suborder_status", updateRequest, null, defaultHeaders, this, this);

    }
}
