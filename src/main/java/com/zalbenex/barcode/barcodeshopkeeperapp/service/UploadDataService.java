/*
 * Uploads a new product record to the server as a POST and reports progress to a ServiceListener.
 * hitWebService signals onBeginService, casts params[0] to UploadRequest and sends it with the
 * headers from setDefaultHeaders. Volley then calls onResponse or onErrorResponse on this
 * instance, and each forwards the constructor's task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.UploadRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class UploadDataService implements Service,Response.Listener, Response.ErrorListener  {
    private int taskCode=0;
    private ServiceListener serviceListener=null;

    public UploadDataService (int taskCode, ServiceListener serviceListener){
        this.taskCode=taskCode;
        this.serviceListener=serviceListener;
    }

    @Override
    public void hitWebService(Object... params) {
        if(serviceListener!=null)
            serviceListener.onBeginService(taskCode);


        // A missing argument or one that is not an UploadRequest throws here, after the listener
        // has already been told the call began.
        UploadRequest uploadRequest=(UploadRequest) params[0];
        Headers headers = new Headers();
        HashMap<String, String> defaultHeaders = headers.setDefaultHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/product/insertProduct", uploadRequest, null, defaultHeaders, this, this);

    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if(serviceListener!=null)
            serviceListener.onErrorService(volleyError,taskCode);



    }

    @Override
    public void onResponse(Object response) {
        // Success is reported with null, so any data in the server's reply is not passed on.
        if(serviceListener!=null)
            serviceListener.onSuccessService(null,taskCode);
    }
}
