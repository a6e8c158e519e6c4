/*
 * Posts a GrnSettleExtraPaidAmountRequest to the grn/settleExtraPaidAmount endpoint and passes the
 * begin, success and failure events to a ServiceListener, each tagged with the task code fixed at
 * construction. Unlike the other services in this document, it gives RestClient no response class,
 * so how the reply body is turned into the object that reaches onResponse is left to RestClient.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.grnsettleextrapaidamount.GrnSettleExtraPaidAmountRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GrnSettleExtraPaidAmountService implements Service, Response.Listener, Response.ErrorListener{

    private int taskCode = 0;
    private ServiceListener serviceListener = null;

    public GrnSettleExtraPaidAmountService(int taskcode, ServiceListener serviceListener){
        this.taskCode = taskcode;
        this.serviceListener = serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        if(serviceListener!=null)
            serviceListener.onErrorService(volleyError, taskCode);

    }

    @Override
    public void onResponse(Object o) {
        // Whatever RestClient delivers for the null response class must be a MasterResponse, or
        // this cast throws.
        if(serviceListener!=null)
            serviceListener.onSuccessService((MasterResponse) o, taskCode);

    }

    @Override
    public void hitWebService(Object... params) {
        // Only the begin notification depends on the listener. The request below is still sent
        // when the listener is null, and its result is then dropped by the null checks in both
        // callbacks.
        if(serviceListener!=null){
            serviceListener.onBeginService(taskCode);
        }
        // The first vararg must be the settle request. A wrong type or an empty array throws
        // before anything is queued.
        GrnSettleExtraPaidAmountRequest grnSettleExtraPaidAmountRequest = (GrnSettleExtraPaidAmountRequest) params[0];
        Headers headers = new Headers();
        HashMap<String, String> builtHeaders = headers.setGetInfoHeaders();
        RestClient restClient =  new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // Passing this for both listener slots routes the success and error results of Volley back
        // into onResponse and onErrorResponse above.
        restClient.sendGSONRequest(Request.Method.POST, "http://api.backend.example/api/grn/settleExtraPaidAmount",grnSettleExtraPaidAmountRequest, null, builtHeaders, GrnSettleExtraPaidAmountService.this, GrnSettleExtraPaidAmountService.this);

    }
}
