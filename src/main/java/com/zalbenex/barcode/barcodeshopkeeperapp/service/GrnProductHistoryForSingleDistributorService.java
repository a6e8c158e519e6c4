/*
 * Fetches product detail history for one distributor with a POST carrying a
 * GrnProductHistoryRequest, and parses the reply as GrnProductHistoryResponse. hitWebService
 * notifies the ServiceListener of the start, then builds headers and a client for this call and
 * registers this object as both success and error listener. onResponse and onErrorResponse forward
 * to the listener together with the constructor's taskCode. A missing listener only suppresses
 * notifications; the request is still sent.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor.GrnProductHistoryRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor.GrnProductHistoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GrnProductHistoryForSingleDistributorService implements Service, Response.Listener, Response.ErrorListener {


    /**
     * The zero default never survives construction; the value is echoed in each callback.
     */
    private int taskCode = 0;
    /**
     * It may be null; all three callbacks check before using it.
     */
    private ServiceListener serviceListener = null;

    public GrnProductHistoryForSingleDistributorService(int taskCode,
                                                        ServiceListener serviceListener) {
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (this.serviceListener != null) {
            this.serviceListener.onErrorService(error, this.taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        if (this.serviceListener != null) {
            // The cast requires a MasterResponse; otherwise it throws ClassCastException.
            this.serviceListener.onSuccessService((MasterResponse) response, this.taskCode);
        }
    }

    @Override
    public void hitWebService(Object... projects) {
        if (this.serviceListener != null) {
            // The begin event precedes reading the argument, so a bad argument throws after it.
            this.serviceListener.onBeginService(this.taskCode);
        }
        // Takes projects[0] only; an empty argument list throws ArrayIndexOutOfBoundsException,
        // and a wrong type throws ClassCastException.
        GrnProductHistoryRequest grnProductHistoryRequest = (GrnProductHistoryRequest) projects[0];
        Headers headers = new Headers();
        HashMap<String, String> headerParams = headers.setGetInfoHeaders();
        // The client wraps the static application instance, which must be initialised before this
        // runs.
        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        String url = "https://api.barcodeshop.example/api/grn/grnProductDetailInfo";
        // Replies reach onResponse and failures reach onErrorResponse on this same object.
        client.sendGSONRequest(Request.Method.POST, url, grnProductHistoryRequest, GrnProductHistoryResponse.class, headerParams, this, this);

    }
}
