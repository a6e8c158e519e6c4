/*
 * Posts a SpecificKotProductRequest and reports the parsed SpecificKotProductResponse to a
 * ServiceListener. hitWebService first signals onBeginService, then sends the request through a
 * new RestClient with this instance as both listeners. RestClient later calls onResponse with the
 * parsed object or onErrorResponse with a VolleyError. Each branch checks the listener for null
 * and passes the taskCode along.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotProduct.SpecificKotProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotProduct.SpecificKotProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class SpecificKotProductService implements Service,Response.ErrorListener,Response.Listener
{

    /**
     * Leaving this null turns off every callback, but the network request is still sent.
     */
    private ServiceListener serviceListener=null;
    private int taskCode;


    public SpecificKotProductService(int taskCode, ServiceListener serviceListener) {
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        if (serviceListener!=null)
        {
            serviceListener.onErrorService(volleyError,taskCode);
        }
    }

    @Override
    public void onResponse(Object o) {

        if (serviceListener!=null)
        {
            // The response arrives as Object because Response.Listener is implemented without a
            // type argument, so it has to be cast here.
            serviceListener.onSuccessService((MasterResponse)o,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params) {

        if (serviceListener != null)
        {
            serviceListener.onBeginService(taskCode);
        }
        // The single argument must be a SpecificKotProductRequest.
        SpecificKotProductRequest specificKotProductRequest=(SpecificKotProductRequest)params[0];
        Headers headers=new Headers();
        HashMap<String,String> hashMap=headers.setGetInfoHeaders();
        RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/KotMapping/getKotProduct",specificKotProductRequest, SpecificKotProductResponse.class,hashMap,this,this);
    }
}
