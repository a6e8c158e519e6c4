/*
 * Posts a KotOrderStatusUpdateRequest to the order-status update endpoint with the info headers
 * and reports back to a ServiceListener. hitWebService fires onBeginService before sending the
 * request. The library then invokes onResponse with a KotOrderStatusUpdateResponse or
 * onErrorResponse with a VolleyError on this object. Both forward to the listener, tagged with the
 * taskCode set in the constructor.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatusUpdate.KotOrderStatusUpdateRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatusUpdate.KotOrderStatusUpdateResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class KotOrderStatusUpdateService implements Service, Response.ErrorListener,Response.Listener {

    /**
     * May be null, in which case the update is still sent but nobody is told its result.
     */
    private ServiceListener serviceListener = null;
    private int taskCode;


    public KotOrderStatusUpdateService(int taskCode,ServiceListener serviceListener) {

        this.taskCode = taskCode;
        this.serviceListener = serviceListener;


    }


    @Override
    public void onErrorResponse(VolleyError error) {
        if(serviceListener != null){
            serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {

        if(serviceListener != null){

            // The listener gets the base MasterResponse, and the taskCode tells it which call this
            // was.
            serviceListener.onSuccessService((MasterResponse) response,taskCode);
        }

    }

    @Override
    public void hitWebService(Object... params) {
        if(serviceListener != null){
            serviceListener.onBeginService(taskCode);
        }

        // A missing or wrongly typed first argument throws here, after the begin callback.
        KotOrderStatusUpdateRequest request = (KotOrderStatusUpdateRequest) params[0];

        Headers headers = new Headers();


        HashMap<String,String> headerData = headers.setGetInfoHeaders();

        // The client is built on every call from the application instance in
        // ShopkeeperApplication's static field.
        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        client.sendGSONRequest(Request.Method.POST, "https://api.backend.example/api/KotMapping/updateKotOrderStatus" , request , KotOrderStatusUpdateResponse.class,headerData,this,this);

    }

}
