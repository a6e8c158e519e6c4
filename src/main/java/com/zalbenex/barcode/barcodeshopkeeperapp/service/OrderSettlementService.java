/*
 * Sends an order settlement request as a Volley POST and passes the outcome to a ServiceListener,
 * tagged with the task code given at construction. hitWebService tells the listener the call has
 * begun, builds the header map and hands the request to RestClient. It registers this object as
 * both the success and the error callback, so onResponse or onErrorResponse later forwards the
 * parsed reply or the VolleyError.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderSettlement.OrderSettlementRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderSettlement.OrderSettlementResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class OrderSettlementService implements Service,Response.Listener,Response.ErrorListener
{
    private ServiceListener serviceListener=null;
    /**
     * Returned unchanged in every callback, so a listener shared by several services can tell
     * which one answered.
     */
    private int taskCode;
    public OrderSettlementService(int taskCode,ServiceListener serviceListener)
    {
        this.serviceListener=serviceListener;
        this.taskCode=taskCode;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        if(serviceListener!=null)
            serviceListener.onErrorService(error,taskCode);
    }

    @Override
    public void onResponse(Object response)
    {
        // The cast needs the delivered object to be a MasterResponse; any other type throws
        // ClassCastException here.
        if(serviceListener!=null)
            serviceListener.onSuccessService((MasterResponse)response,taskCode);
    }

    @Override
    public void hitWebService(Object... params)
    {
        // Only the begin callback depends on the listener. The POST is sent even when the listener
        // is null, and its results are then dropped by the null checks in the callbacks.
        if(serviceListener!=null)
        {
            serviceListener.onBeginService(taskCode);
        }

        //create request
        OrderSettlementRequest orderSettlementRequest=(OrderSettlementRequest)params[0];
        Headers headers=new Headers();
        //fetch headers
        HashMap<String,String> headerMap=headers.setGetInfoHeaders();

        //create instance of RestClient
        RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
        //call method
        restClient.sendGSONRequest(Request.Method.POST
                ,"https://api.shop.example/api/shop/order_settlement", orderSettlementRequest, OrderSettlementResponse.class,headerMap,this,this);
    }
}
