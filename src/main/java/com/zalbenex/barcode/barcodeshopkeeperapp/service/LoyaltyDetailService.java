/*
 * Requests loyalty details by posting a GetLoyaltyDetail body to the loyalty endpoint with the
 * default headers, and relays the outcome to a ServiceListener. hitWebService fires onBeginService
 * before it builds the request. The two callbacks then pass on either the error or the parsed
 * response, each tagged with the task code given at construction.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Loyltysetup.GetLoyaltyDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Loyltysetup.LoyaltyDetailResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class LoyaltyDetailService implements Service,Response.Listener,Response.ErrorListener{

    /**
     * Returned unchanged in every listener callback so the caller can tell which request finished.
     */
    private int taskCode = 0;
    private ServiceListener serviceListener = null;

    public LoyaltyDetailService(int taskCode, ServiceListener serviceListener) {
        this.taskCode =taskCode;
        this.serviceListener = serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        if (serviceListener != null) {
            serviceListener.onErrorService(error, taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        if (serviceListener != null) {
            // With a null listener the response is discarded; otherwise the body, requested as
            // LoyaltyDetailResponse, is cast to MasterResponse and handed over.
            serviceListener.onSuccessService((MasterResponse) response, taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params) {

        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }

        // Only params[0] is read; any further arguments are ignored.
        GetLoyaltyDetail LoyltysetupRequest = (GetLoyaltyDetail) params[0];
        Headers headers = new Headers();
        HashMap<String, String> header = headers.setDefaultHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shop-service.example/api/Loyalty/getLoyalty", LoyltysetupRequest,
                LoyaltyDetailResponse.class, header, this, this);
    }
}
