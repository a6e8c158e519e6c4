/*
 * Posts edited product information to the server and reports the result to a ServiceListener.
 * hitWebService notifies onBeginService, casts params[0] to _update_product_info and queues a POST
 * with getInfo headers. Volley later calls onResponse or onErrorResponse on this instance. Both
 * guard against a null listener and echo the task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.updateData._update_product_info;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class UpdateService implements Service, Response.Listener, Response.ErrorListener {
    private int taskCode=0;
    private ServiceListener serviceListener=null;

    public UpdateService (int taskCode, ServiceListener serviceListener){
        this.taskCode=taskCode;
        this.serviceListener=serviceListener;
    }


    @Override
    public void hitWebService(Object... params) {
        if(serviceListener!=null)
            serviceListener.onBeginService(taskCode);

        // The request body is whatever _update_product_info object the caller passes first. Any
        // other type throws a ClassCastException.
        _update_product_info updateRequest=(_update_product_info) params[0];
        Headers headers = new Headers();
        HashMap<String, String> defaultHeaders = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/product/_update_product_info", updateRequest, null, defaultHeaders, this, this);


    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if(serviceListener!=null)
            serviceListener.onErrorService(volleyError,taskCode);

    }

    @Override
    public void onResponse(Object response) {
        // The response is not read and null is handed to the listener as the result.
        if(serviceListener!=null)
            serviceListener.onSuccessService(null,taskCode);

    }
}
