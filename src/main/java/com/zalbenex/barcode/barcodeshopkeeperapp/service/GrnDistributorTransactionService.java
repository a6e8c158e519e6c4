/*
 * Sends a GrnDistributorTransactionRequest in one POST to the transaction-info update endpoint and
 * reports the outcome to a ServiceListener. hitWebService first signals the start, then creates
 * headers and a client for this call only, and hands this object over as both response listeners.
 * The client later calls onResponse with a parsed GrnDistributorTransactionResponse, or calls
 * onErrorResponse; each forwards to the listener with the constructor's taskCode. The request is
 * sent even when no listener was supplied.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.GrnDistributorTransactionRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.GrnDistributorTransactionResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GrnDistributorTransactionService implements Service, Response.Listener, Response.ErrorListener {
    /**
     * The zero default is always overwritten by the constructor; the value is returned in each
     * callback.
     */
    private int taskCode = 0;
    /**
     * It may be null; every use is guarded, so a null listener only drops the notifications.
     */
    private ServiceListener serviceListener = null;


    public GrnDistributorTransactionService(int taskCode,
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
            // The cast assumes the delivered object is a MasterResponse; anything else throws
            // ClassCastException.
            this.serviceListener.onSuccessService((MasterResponse) response, this.taskCode);
        }
    }

    @Override
    public void hitWebService(Object... projects) {
        if (this.serviceListener != null) {
            // The begin event fires before the argument is checked, so a missing or mistyped
            // argument throws after it.
            this.serviceListener.onBeginService(this.taskCode);
        }
        // Only projects[0] is used; extra arguments are ignored, and none at all throws
        // ArrayIndexOutOfBoundsException.
        GrnDistributorTransactionRequest grnDistributorTransactionRequest = (GrnDistributorTransactionRequest) projects[0];
        Headers headers = new Headers();
        HashMap<String, String> headerParams = headers.setGetInfoHeaders();
        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        String url = "https://api.barcodeshop.example/api/grn/updateGrnTransactionInfo";
        // GrnDistributorTransactionResponse.class decides how the reply is parsed before
        // onResponse receives it.
        client.sendGSONRequest(Request.Method.POST, url, grnDistributorTransactionRequest, GrnDistributorTransactionResponse.class, headerParams, this, this);
    }

}
