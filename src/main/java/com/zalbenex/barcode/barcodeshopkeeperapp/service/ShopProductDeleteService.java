/*
 * Sends a request to the server to delete a single shop product and reports the result to a
 * ServiceListener. hitWebService notifies the listener when one is set, then casts the first
 * argument and posts it in every case. Volley answers through onResponse or onErrorResponse here,
 * and those forward the outcome with the task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteShopProduct.DeleteShopProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class ShopProductDeleteService implements Service, Response.ErrorListener, Response.Listener {

    /**
     * Package-private; echoed back to the listener with each callback.
     */
    int taskCode;
    /**
     * Package-private. If null, the request is still sent but no callback reaches anyone.
     */
    ServiceListener serviceListener;

    public ShopProductDeleteService(int taskCode, ServiceListener serviceListener){
        this.taskCode=taskCode;
        this.serviceListener = serviceListener;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // Relays Volley errors with the task code.
        if (serviceListener != null) {
            this.serviceListener.onErrorService(error, taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        if(serviceListener != null){
            // Whatever reply object arrives is cast to MasterResponse; null passes through,
            // another type throws ClassCastException.
            this.serviceListener.onSuccessService((MasterResponse)response,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... data) {
        // Guards only the begin notice; the delete request below is sent regardless.
        if(serviceListener != null){
            serviceListener.onBeginService(taskCode);

        }

        //preparing request for delete a single shopProduct

        DeleteShopProductRequest deleteShopProductRequest = (DeleteShopProductRequest)data[0];
        // Headers are created fresh for this request.
        Headers headers=new Headers();
        HashMap<String, String> headerNames=headers.setGetInfoHeaders();
        // The client is built on the application instance for this call alone.
        RestClient restClient =new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // No response class is passed; how the reply is then read is up to RestClient, and
        // onResponse casts whatever object arrives.
        restClient.sendGSONRequest(Request.Method.POST,"https://api.shopkeeper.example/api/shop/update_shop_product_info", deleteShopProductRequest, null,headerNames,this,this);
    }
}
