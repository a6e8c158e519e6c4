/*
 * Pays a due amount with one POST built from a GrnpayDueAmountRequest and reports the result to a
 * ServiceListener. hitWebService signals the start, creates per-call headers and a client, and
 * passes this object as both listeners, so the outcome comes back via onResponse or
 * onErrorResponse. Each forwards with the constructor's taskCode. The listener is optional, but
 * the request is sent either way, so calling twice sends two payments.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnPosPayDueAmount.GrnpayDueAmountRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnPosPayDueAmount.GrnpayDueAmountResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GrnPayDueAmountService implements Service, Response.Listener, Response.ErrorListener {


    /**
     * Returned in every callback; since it is fixed, overlapping calls on one instance cannot be
     * told apart by it.
     */
    private int taskCode = 0;
    private ServiceListener serviceListener = null;


    public GrnPayDueAmountService(int taskCode,
                                  ServiceListener serviceListener) {
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (this.serviceListener != null) {
            // Hands the raw VolleyError to the listener without inspecting it.
            this.serviceListener.onErrorService(error, this.taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        if (this.serviceListener != null) {
            // Assumes a MasterResponse; any other delivered object throws ClassCastException.
            this.serviceListener.onSuccessService((MasterResponse) response, this.taskCode);
        }
    }

    @Override
    public void hitWebService(Object... projects) {
        if (this.serviceListener != null) {
            // Fires before the argument is cast, so a wrong type throws only after this notice.
            this.serviceListener.onBeginService(this.taskCode);
        }
        // Only the first argument is used; none at all throws ArrayIndexOutOfBoundsException.
        GrnpayDueAmountRequest grnpayDueAmountRequest = (GrnpayDueAmountRequest) projects[0];
        Headers headers = new Headers();
        HashMap<String, String> headerParams = headers.setGetInfoHeaders();
        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        String url = "https://api.barcodeshop.example/api/grn/payDueAmount";
        // GrnpayDueAmountResponse.class is the type the reply is parsed into for onResponse.
        client.sendGSONRequest(Request.Method.POST, url, grnpayDueAmountRequest, GrnpayDueAmountResponse.class, headerParams, this, this);

    }
}
