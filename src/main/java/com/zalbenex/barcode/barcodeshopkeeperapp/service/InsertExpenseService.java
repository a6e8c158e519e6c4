/*
 * Posts an InsertShopExpenseRequest to the expenses insert endpoint with the info headers and
 * hands the result to a ServiceListener. hitWebService first reports onBeginService and then
 * sends. The library calls onResponse with an InsertShopExpenseResponse or onErrorResponse with a
 * VolleyError, and both pass the outcome on under the taskCode stored at construction.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertShopExpense.InsertShopExpenseRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertShopExpense.InsertShopExpenseResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class InsertExpenseService implements Service, Response.ErrorListener,Response.Listener {

    /**
     * When null, callbacks are skipped, but the expense request is still posted.
     */
    private ServiceListener serviceListener = null;
    private int taskCode;


    public InsertExpenseService( int taskCode,ServiceListener serviceListener) {

        this.serviceListener = serviceListener;

        this.taskCode = taskCode;
        
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // A network or server failure reaches the listener only through this method.
        if(serviceListener != null){
            serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {

        if(serviceListener != null){

            // The cast assumes InsertShopExpenseResponse is a MasterResponse; otherwise this
            // throws ClassCastException.
            serviceListener.onSuccessService((MasterResponse) response,taskCode);
        }

    }

    @Override
    public void hitWebService(Object... params) {
        if(serviceListener != null){
            serviceListener.onBeginService(taskCode);
        }

        // An empty params array throws ArrayIndexOutOfBoundsException here, after the begin
        // callback.
        InsertShopExpenseRequest request = (InsertShopExpenseRequest) params[0];

        Headers headers = new Headers();


        HashMap<String,String> headerData = headers.setGetInfoHeaders();

        // A fresh RestClient is built on every call from the static application instance.
        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        client.sendGSONRequest(Request.Method.POST, "https://api.backend.example/api/Expenses/insertExpenses" , request , InsertShopExpenseResponse.class,headerData,this,this);

    }


}
