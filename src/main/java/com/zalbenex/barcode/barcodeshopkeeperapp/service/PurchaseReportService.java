/*
 * Posts a RequestPurchaseReport to a fixed endpoint and forwards the result to a ServiceListener
 * under the task code given at construction. hitWebService announces the start first, then sends
 * the request with this object as both Volley listeners, so the reply later arrives in onResponse
 * or onErrorResponse. A null listener is allowed: the request still goes out, but no callbacks are
 * made.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.PurchaseReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.RequestPurchaseReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class PurchaseReportService implements Service, Response.Listener,Response.ErrorListener {

    private ServiceListener serviceListener = null;
    /**
     * Returned with every callback so one shared listener can route results by request.
     */
    private int taskCode;

    public PurchaseReportService(int taskCode, ServiceListener serviceListener) {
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
            // This relies on the body being parsed into PurchaseReportResponse, which must be a
            // MasterResponse for the cast to succeed.
            serviceListener.onSuccessService((MasterResponse) response, taskCode);
        }

    }

    @Override
    public void hitWebService(Object... params) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }

        // Only params[0] is read. A missing argument or a different type throws after
        // onBeginService has run, and no success or error callback follows.
        RequestPurchaseReport request = (RequestPurchaseReport) params[0];

        Headers headers = new Headers();
        // Headers are built anew on every call, so each request carries the values current at that
        // moment.
        HashMap<String, String> hm = headers.setGetInfoHeaders();
        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        client.sendGSONRequest(Request.Method.POST, "https://api.storeapp.example/api/shop/getPurchageReport", request, PurchaseReportResponse.class, hm, this, this);


    }
}
