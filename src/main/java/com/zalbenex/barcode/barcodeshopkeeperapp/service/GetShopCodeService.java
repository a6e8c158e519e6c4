/*
 * Fetches a shop code with a single POST and relays the result to a ServiceListener, tagged with
 * the constructor's taskCode. Unlike the services that always send, hitWebService here does
 * nothing when the listener is null: no request, no cast of the argument and no callback. Replies
 * arrive through onResponse and failures through onErrorResponse, because this object is passed as
 * both listeners.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCodePkg.GetShopCode;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCodePkg.ShopCodeResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GetShopCodeService implements Service, Response.ErrorListener, Response.Listener {
    private int taskCode = 0;
    private ServiceListener serviceListener = null;

    public GetShopCodeService(int taskCode, ServiceListener serviceListener) {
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
        // The cast assumes the client delivered a MasterResponse; any other object throws
        // ClassCastException.
        if (this.serviceListener != null) {
            this.serviceListener.onSuccessService((MasterResponse) response, this.taskCode);
        }
    }

    @Override
    public void hitWebService(Object... projects) {
        // The whole request sits inside this check, so a null listener turns the call into a
        // no-op.
        if (this.serviceListener != null) {
            this.serviceListener.onBeginService(this.taskCode);
            // Expects a GetShopCode first; an empty argument list throws
            // ArrayIndexOutOfBoundsException, and another type throws ClassCastException.
            GetShopCode getShopCode = (GetShopCode) projects[0];
            Headers headers = new Headers();
            HashMap<String, String> headerParams = headers.setGetInfoHeaders();
            RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
            String url = "https://api.barcodeshop.example/api/shop/fetchShopCode";
            // ShopCodeResponse.class sets the type the reply is parsed into before it reaches
            // onResponse.
            client.sendGSONRequest(Request.Method.POST, url, getShopCode, ShopCodeResponse.class, headerParams, this, this);

        }
    }

}
