/*
 * Posts booking activity data for checkout and relays the result to a ServiceListener.
 * hitWebService expects the authorization string first and the CheckoutRequest second, adds the
 * string as the Authorization header on top of the info headers and queues a GSON POST with this
 * object as both Volley callbacks. The request is sent even without a listener, and only non-null
 * parsed responses reach onSuccessService.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.CheckoutRequest.CheckoutRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.CheckoutRequest.CheckoutResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class CheckoutRequestService implements Service,Response.ErrorListener,Response.Listener {
    private ServiceListener serviceListener = null;
    private int taskCode = 0;

    public CheckoutRequestService(int taskCode, ServiceListener serviceListener) {
        this.serviceListener = serviceListener;
        this.taskCode = taskCode;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (serviceListener != null)
            serviceListener.onErrorService(volleyError, taskCode);
    }

    @Override
    public void onResponse(Object response) {
        MasterResponse masterResponse = (MasterResponse) response;
        // A null parsed CheckoutResponse is dropped, leaving the listener with no success or error
        // callback.
        if (serviceListener != null && masterResponse != null) {
            serviceListener.onSuccessService(masterResponse, taskCode);
        }
    }

    @Override
    public void hitWebService(Object... object) {
        // Only the notice depends on the listener; the POST below is queued either way.
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }
        // Argument order matters: object[0] is the authorization string and object[1] the request
        // body, the reverse of BillingProductInfoService; swapping them fails the casts.
        String authId = (String) object[0];
        CheckoutRequest checkoutRequest = (CheckoutRequest) object[1];
        Headers headers = new Headers();
        HashMap<String, String> map = headers.setGetInfoHeaders();
        map.put("Authorization",authId);
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/booking/activities"
                , checkoutRequest, CheckoutResponse.class,
                map, this, this);
    }
}
