/*
 * Requests settled transaction info with one POST, sending a GrnExtraPaidTransactionInfoRequest
 * and parsing the reply as GrnExtraPaidTransactionInfoResponse. hitWebService tells the
 * ServiceListener the call began, builds headers and a client for this call, and registers this
 * object for both outcomes. onResponse and onErrorResponse each forward to the listener with the
 * taskCode set in the constructor. Nothing guards the request itself, so it runs even with a null
 * listener.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnExtraPaidTransactionInfo.GrnExtraPaidTransactionInfoRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnExtraPaidTransactionInfo.GrnExtraPaidTransactionInfoResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GrnExtraPaidTransactionInfoService implements Service, Response.Listener, Response.ErrorListener {


    /**
     * Every callback hands this back unchanged, and no method reassigns it after construction.
     */
    private int taskCode = 0;
    /**
     * It may be null; each use checks it first.
     */
    private ServiceListener serviceListener = null;


    public GrnExtraPaidTransactionInfoService(int taskCode,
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
            // The delivered object must be a MasterResponse, or this cast throws
            // ClassCastException.
            this.serviceListener.onSuccessService((MasterResponse) response, this.taskCode);
        }
    }

    @Override
    public void hitWebService(Object... projects) {
        // Only the start notice is guarded; the steps below run regardless.
        if (this.serviceListener != null) {
            this.serviceListener.onBeginService(this.taskCode);
        }
        // Reads only the first argument; an empty list throws ArrayIndexOutOfBoundsException after
        // onBeginService has fired.
        GrnExtraPaidTransactionInfoRequest grnExtraPaidTransactionInfoRequest = (GrnExtraPaidTransactionInfoRequest) projects[0];
        Headers headers = new Headers();
        HashMap<String, String> headerParams = headers.setGetInfoHeaders();
        // Each call makes a new client on the static application instance, which must already be
        // set.
        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        String url = "https://api.barcodeshop.example/api/grn/settledTransactionInfo";
        // Passes this object twice, as success and error listener, so the outcome returns through
        // the two methods above.
        client.sendGSONRequest(Request.Method.POST, url, grnExtraPaidTransactionInfoRequest, GrnExtraPaidTransactionInfoResponse.class, headerParams, this, this);

    }
}
