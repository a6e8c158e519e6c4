/*
 * Fetches the free products listed for a shop and passes the reply to a ServiceListener tagged
 * with a task code. hitWebService posts the FreeProductInfoRequest from its first argument whether
 * or not a listener is set. This object receives both the parsed FreeProductInfoResponse and any
 * VolleyError before forwarding them.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.FreeProductInfo.FreeProductInfoRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.FreeProductInfo.FreeProductInfoResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class FreeProductInfoService implements Service, Response.Listener, Response.ErrorListener {
    ServiceListener serviceListener = null;
    int taskCode;

    public FreeProductInfoService(int taskCode, ServiceListener sl) {
        this.taskCode=taskCode;
        this.serviceListener = sl;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (serviceListener != null) {
            serviceListener.onErrorService(error, taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        MasterResponse model = (MasterResponse) response;
        // Unlike the category and per-day sub-order services, a null reply is still forwarded, so
        // the listener must cope with a null model.
        if (serviceListener != null ) {
            serviceListener.onSuccessService(model,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... requestParams) {
        // Only the notice depends on the listener; the request below is sent in every case.
        if (serviceListener != null)
        {
            serviceListener.onBeginService(taskCode);

        }
        // Must be a FreeProductInfoRequest in the first slot, or the cast throws after the begin
        // notice.
        FreeProductInfoRequest model = (FreeProductInfoRequest) requestParams[0];
        Headers headers = new Headers();
        HashMap<String, String> headerParams = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // Headers come from a new Headers instance on each call.
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/shop/fetchFreeProductsByShop", model, FreeProductInfoResponse.class, headerParams, this, this);

    }
}
