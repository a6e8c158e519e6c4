/*
 * Sends one POST request built from a PurchaseReportDetailRequest and reports its progress to a
 * ServiceListener, tagging every callback with the task code fixed at construction. hitWebService
 * reports the start, builds fresh headers and a RestClient, and registers this object as both the
 * Volley success and error listener. The outcome then comes back through onResponse or
 * onErrorResponse. A null listener is allowed: the request is still sent, but nothing is reported.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.PurchaseReportDetailRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.PurchaseReportDetailResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class PurchaseReportDetailService implements Service, Response.Listener,Response.ErrorListener {
    private ServiceListener serviceListener = null;
    /**
     * Passed back unchanged in all three listener calls so one listener can tell this request
     * apart from others it started.
     */
    private int taskCode;

    public PurchaseReportDetailService(int taskCode, ServiceListener serviceListener) {
        this.serviceListener = serviceListener;
        this.taskCode = taskCode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (serviceListener != null) {
            serviceListener.onErrorService(error, taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        if (serviceListener != null) {
            // The cast needs the parsed PurchaseReportDetailResponse to be a MasterResponse; any
            // other type throws ClassCastException here.
            serviceListener.onSuccessService((MasterResponse) response, taskCode);
        }

    }

    @Override
    public void hitWebService(Object... params) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }
        // An empty params array throws ArrayIndexOutOfBoundsException and a wrong type throws
        // ClassCastException, both after onBeginService has already fired.
        PurchaseReportDetailRequest request = (PurchaseReportDetailRequest) params[0];

        Headers headers = new Headers();
        HashMap<String, String> hm = headers.setGetInfoHeaders();
        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        client.sendGSONRequest(Request.Method.POST, "https://api.storeapp.example/api/report/purchaseReportDetail", request, PurchaseReportDetailResponse.class, hm, this, this);
    }
}
