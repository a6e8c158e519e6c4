/*
 * Posts a RequestSalesReport to a GST-grouped report endpoint and delivers the parsed
 * SalesReportGstResponse, or the Volley error, to a ServiceListener tagged with the constructor's
 * task code. hitWebService signals the start and sends the request with this object as both Volley
 * listeners. With a null listener, the request is still made but no callbacks happen.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.RequestSalesReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.SalesReportGstResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class RougeSalesReportServiceGST implements Service,
        Response.Listener, Response.ErrorListener {
    private ServiceListener serviceListener = null;
    /**
     * Returned in every callback so the listener can tell this report request from others.
     */
    private int taskCode;

    public RougeSalesReportServiceGST(int taskCode, ServiceListener serviceListener) {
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
            // This works only if SalesReportGstResponse is a MasterResponse; otherwise the cast
            // throws ClassCastException.
            serviceListener.onSuccessService((MasterResponse) response, taskCode);
        }

    }

    @Override
    public void hitWebService(Object... params) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }

        // params[0] must be a RequestSalesReport; if it is absent or of another type, the
        // exception comes after onBeginService has already been reported.
        RequestSalesReport request = (RequestSalesReport) params[0];

        Headers headers = new Headers();
        // Headers are built anew for each call, so the values are read when the request is sent.
        HashMap<String, String> hm = headers.setGetInfoHeaders();
        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        client.sendGSONRequest(Request.Method.POST, "https://api.storeapp.example/api/report/sales_report_rouge_item_by_gst", request, SalesReportGstResponse.class, hm, this, this);
    }
}
