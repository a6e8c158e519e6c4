/*
 * Posts a KotOrderStatusRequest to the pending-order endpoint with the info headers and passes the
 * result to a ServiceListener. The constructor stores the taskCode and the listener. hitWebService
 * reports onBeginService and then sends. The library calls onResponse with a
 * KotOrderStatusResponse or onErrorResponse with a VolleyError, and each is forwarded with that
 * taskCode.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatus.KotOrderStatusRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatus.KotOrderStatusResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class KotOrderStatusService implements Service, Response.ErrorListener,Response.Listener {



    /**
     * Null is accepted; callbacks are then skipped, yet the request still goes out.
     */
    private ServiceListener serviceListener = null;
    private int taskCode;


    public KotOrderStatusService(int taskCode,ServiceListener serviceListener) {

        this.taskCode = taskCode;
        this.serviceListener = serviceListener;

    }


    @Override
    public void onErrorResponse(VolleyError error) {
        if(serviceListener != null){
            // Failures reach the listener only here, with the same taskCode that a success would
            // carry.
            serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {

        if(serviceListener != null){

            serviceListener.onSuccessService((MasterResponse) response,taskCode);
        }

    }

    @Override
    public void hitWebService(Object... params) {
        if(serviceListener != null){
            serviceListener.onBeginService(taskCode);
        }

        // params[0] must be a KotOrderStatusRequest; other arguments are ignored.
        KotOrderStatusRequest  request = (KotOrderStatusRequest) params[0];

        Headers headers = new Headers();


        HashMap<String,String> headerData = headers.setGetInfoHeaders();

        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // This object serves as both the success and the error callback.
        client.sendGSONRequest(Request.Method.POST, "https://api.backend.example/api/KotMapping/getPendingOrderInfo" , request , KotOrderStatusResponse.class,headerData,this,this);

    }
}
