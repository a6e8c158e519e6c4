/*
 * Posts a RequestSalesReport to a category-based report endpoint and relays the
 * SaleReportResponse, or the Volley error, to a ServiceListener under the task code from
 * construction. hitWebService reports the start and sends the request with this object as both
 * success and error listener. A null listener still lets the request run, but nothing is reported.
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
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.SaleReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class RougeSalesReportServiceCAT implements Service,
        Response.Listener, Response.ErrorListener {
    private ServiceListener serviceListener = null;
    /**
     * Passed back in all listener calls so one listener can route this report's results.
     */
    private int taskCode;

    public RougeSalesReportServiceCAT(int taskCode, ServiceListener serviceListener) {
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
            // The cast requires SaleReportResponse to be a MasterResponse; otherwise
            // ClassCastException is thrown here.
            serviceListener.onSuccessService((MasterResponse) response, taskCode);
        }

    }

    @Override
    public void hitWebService(Object... params) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }

        // A missing params[0] or one that is not a RequestSalesReport throws after onBeginService,
        // so no completion callback follows.
        RequestSalesReport request = (RequestSalesReport) params[0];

        Headers headers = new Headers();
        // A fresh header map and client are built on each call, so no state is shared between
        // requests.
        HashMap<String, String> hm = headers.setGetInfoHeaders();
        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        client.sendGSONRequest(Request.Method.POST, "https://api.storeapp.example/api/report/roge_item_sales_report_by_category", request, SaleReportResponse.class, hm, this, this);
    }
}
