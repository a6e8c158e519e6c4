/*
 * Sends an order-wise sales report request to the server as a POST and passes the outcome back to
 * a ServiceListener. The caller builds the object with a task code and a listener, then calls
 * hitWebService with the request object as its first argument. The listener gets onBeginService
 * first. Later Volley calls onResponse or onErrorResponse on this same object, which forwards to
 * onSuccessService or onErrorService. Every callback carries the task code given at construction.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportOrderWise.SalesReportOrderWiseRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportOrderWise.SalesReportOrderWiseResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class SalesReportOrderWiseService implements Service, Response.Listener, Response.ErrorListener {
    /**
     * May be null; each callback checks it first, so with no listener the request is still sent
     * but nobody hears about it.
     */
    private ServiceListener serviceListener = null;
    /**
     * Echoed back unchanged with every callback, so one listener can serve several services and
     * still tell the replies apart.
     */
    private int taskCode = 0;
    public SalesReportOrderWiseService(int taskCode, ServiceListener serviceListener) {
        this.serviceListener = serviceListener;
        this.taskCode = taskCode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (this.serviceListener != null)
            this.serviceListener.onErrorService(error, taskCode);
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects the object read from the reply to be a MasterResponse; any other type
        // throws ClassCastException here, and a null reply passes through as null.
        if (this.serviceListener != null)
            this.serviceListener.onSuccessService((MasterResponse) response, taskCode);
    }

    @Override
    public void hitWebService(Object... data) {
        if (this.serviceListener != null) {
            this.serviceListener.onBeginService(taskCode);
        }
        // The request must be data[0]. An empty call throws ArrayIndexOutOfBoundsException and a
        // wrong type throws ClassCastException, both after onBeginService has already fired.
        SalesReportOrderWiseRequest orderWiseSalesRequest= (SalesReportOrderWiseRequest) data[0];
        Headers headers = new Headers();
        HashMap<String, String> headerNames = headers.setGetInfoHeaders();
        RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // Passing this twice routes both the success and the failure callback back into this
        // object; the class argument names the type the reply is read into.
        restClient.sendGSONRequest(Request.Method.POST,"https://api.shopkeeper.example/api/report/orderReport",orderWiseSalesRequest, SalesReportOrderWiseResponse.class,headerNames,this,this);

    }
}
