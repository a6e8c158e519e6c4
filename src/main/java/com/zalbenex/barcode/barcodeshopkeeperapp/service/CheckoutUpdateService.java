/*
 * Sends a booking update for checkout and reports the result to a ServiceListener. hitWebService
 * expects the authorization string at index 0 and the CheckoutUpdateRequest at index 1, puts the
 * string into the Authorization header on top of the info headers and queues a GSON POST with this
 * object as both Volley callbacks. The request goes out whether or not a listener exists, and
 * onResponse forwards the parsed result even when it is null.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CheckoutUpdateRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CheckoutUpdateResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class CheckoutUpdateService implements Service,Response.Listener,Response.ErrorListener {
    private int taskCode = 0;
    private ServiceListener serviceListener = null;
    public CheckoutUpdateService(int taskCode, ServiceListener serviceListener) {
        super();
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (this.serviceListener != null)
            this.serviceListener.onErrorService(volleyError, this.taskCode);
    }

    @Override
    public void onResponse(Object response) {
        MasterResponse masterResponse=(MasterResponse)response;
        // Unlike CheckoutRequestService, a null parsed response is still passed on, so listeners
        // must handle a null MasterResponse here.
        if (this.serviceListener != null)
            this.serviceListener.onSuccessService(masterResponse, this.taskCode);
    }

    @Override
    public void hitWebService(Object... object) {
        // Only the start notice is skipped without a listener; the update itself is still sent.
        if (this.serviceListener != null) {
            this.serviceListener.onBeginService(this.taskCode);
        }
        // The body is read from index 1 before the auth string at index 0; a call with fewer than
        // two arguments throws ArrayIndexOutOfBoundsException here.
        CheckoutUpdateRequest checkoutUpdateRequest =(CheckoutUpdateRequest) object[1];
        String authid=(String)object[0];
        Headers mHeader = new Headers();
        HashMap<String, String> map = mHeader.setGetInfoHeaders();
        // Any Authorization entry already set by setGetInfoHeaders is replaced by the caller's
        // value.
        map.put("Authorization",authid);
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/booking/update"
                , checkoutUpdateRequest, CheckoutUpdateResponse.class, map, this, this);
    }
}
