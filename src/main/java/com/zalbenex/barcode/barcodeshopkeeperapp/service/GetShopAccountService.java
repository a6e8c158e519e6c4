/*
 * Fetches shop account details with one POST and reports the outcome to a ServiceListener.
 * hitWebService announces the start, sends the GetShopAccountInfo argument with the header map,
 * and registers this object as both success and error listener. The outcome comes back through
 * onResponse or onErrorResponse, and each callback carries the taskCode given at construction.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopAccount.AccountInfoResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopAccount.GetShopAccountInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GetShopAccountService implements Service, Response.Listener, Response.ErrorListener {
    /**
     * Passed back unchanged in every listener callback, so a listener shared by several services
     * can tell which call it is hearing from.
     */
    private int taskCode = 0;
    private ServiceListener serviceListener = null;


    public GetShopAccountService(int taskCode,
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
        // The cast assumes the delivered object is a MasterResponse; anything else throws
        // ClassCastException here.
        if (this.serviceListener != null) {
            this.serviceListener.onSuccessService((MasterResponse) response, this.taskCode);
        }
    }


    @Override
    public void hitWebService(Object... projects) {
        // The start notice goes out before the argument is read, so a bad argument throws only
        // after the listener was told the call began; without a listener the request is still
        // sent.
        if (this.serviceListener != null) {
            this.serviceListener.onBeginService(this.taskCode);
        }
        // Only the first argument is used; an empty argument list throws
        // ArrayIndexOutOfBoundsException.
        GetShopAccountInfo getShopAccountInfo = (GetShopAccountInfo) projects[0];
        Headers headers = new Headers();
        HashMap<String, String> headerParams = headers.setGetInfoHeaders();
        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        String url = "https://api.barcodeshop.example/api/shop/getShopDetail";
        // AccountInfoResponse.class is the type the reply is parsed into before it reaches
        // onResponse.
        client.sendGSONRequest(Request.Method.POST, url, getShopAccountInfo, AccountInfoResponse.class, headerParams, this, this);

    }
}
