/*
 * Requests the report from the gstr1_report endpoint and relays the result to a ServiceListener.
 * hitWebService posts the GSTROneReportRequest from its first argument and has the reply parsed as
 * GSTROneReportResponse. The request is sent even if no listener is set. Success and failure both
 * come back to this object, which adds the task code and forwards them.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.GSTROneReportRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.GSTROneReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GSTROneReportService implements Service,Response.ErrorListener,Response.Listener{


    private ServiceListener serviceListener = null;
    /**
     * Set by the constructor and passed unchanged with every notice.
     */
    private int taskCode = 0;

    public GSTROneReportService(int taskCode,ServiceListener sl){
        this.serviceListener = sl;
        this.taskCode=taskCode;


    }
    @Override
    public void onErrorResponse(VolleyError error) {
        if (serviceListener!=null)
        {
            serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        MasterResponse model =(MasterResponse) response;
        // A null model is forwarded as is; only a missing listener suppresses the notice.
        if(serviceListener!=null)
        {
            serviceListener.onSuccessService(model,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... requestParams) {
        // The listener check guards only the begin notice; the request below runs regardless.
        if(serviceListener!=null)
        {
            serviceListener.onBeginService(taskCode);
        }
        // An empty argument list or a first argument of another type throws here, after the begin
        // notice and before anything is sent.
        GSTROneReportRequest model = (GSTROneReportRequest) requestParams[0];
        Headers headers = new Headers();
        HashMap<String,String> headerParams = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/report/gstr1_report",model, GSTROneReportResponse.class,headerParams,this,this);
    }
}
