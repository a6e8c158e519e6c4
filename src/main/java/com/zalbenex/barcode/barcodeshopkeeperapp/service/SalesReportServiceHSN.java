/*
 * Posts a sales report request to the server's HSN report endpoint and forwards the result to a
 * ServiceListener tagged with a task code. hitWebService signals onBeginService, then sends the
 * request. Volley later calls onResponse or onErrorResponse here, and these pass the result or
 * error on to the listener.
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

public class SalesReportServiceHSN implements Service, Response.Listener, Response.ErrorListener {

    /**
     * Optional. A null listener turns every notification into a no-op, but hitWebService still
     * builds and sends the request.
     */
    private ServiceListener serviceListener=null;
    /**
     * Returned with each callback so a shared listener can match replies to calls.
     */
    private int taskCode=0;

    public SalesReportServiceHSN(int taskCode,ServiceListener serviceListener){
        this.serviceListener=serviceListener;
        this.taskCode=taskCode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if(this.serviceListener!=null){
            this.serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        if(this.serviceListener!=null){
            // The reply object is cast to MasterResponse. If the reply type is not a
            // MasterResponse the cast fails with ClassCastException; a null reply is forwarded as
            // null.
            this.serviceListener.onSuccessService((MasterResponse)response,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... data) {
        if(this.serviceListener!=null){
            this.serviceListener.onBeginService(taskCode);
        }
        // Reads the request from the first vararg. Calling with no arguments or a different type
        // throws only after the listener was told the call began.
        RequestSalesReport requestSalesReport = (RequestSalesReport)data[0];
        Headers headers=new Headers();
        // A fresh header map is built for each call, so each request gets the values Headers
        // provides at that moment.
        HashMap< String, String >headerNames=headers.setGetInfoHeaders();
        RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // Both listener arguments are this, so results come back through onResponse and
        // onErrorResponse above. SaleReportResponse is the type the reply is read into.
        restClient.sendGSONRequest(Request.Method.POST,"https://api.shopkeeper.example/api/report/sales_report_by_hsn",requestSalesReport, SaleReportResponse.class,headerNames,this,this);
    }
}
