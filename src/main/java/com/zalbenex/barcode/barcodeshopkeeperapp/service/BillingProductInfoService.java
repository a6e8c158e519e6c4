/*
 * Looks up product information for billing and reports it to a ServiceListener. hitWebService
 * takes two arguments, the BillingProductInfo body and an authorization value, adds the latter to
 * the info headers and queues a GSON POST with this object as both Volley callbacks. The request
 * goes out even without a listener, and onResponse forwards only non-null parsed results.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Billing.BillingProductInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.ProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class BillingProductInfoService implements Service, Response.ErrorListener, Response.Listener {
    private int taskCode = 0;
    private ServiceListener serviceListener = null;

    public BillingProductInfoService(int taskCode, ServiceListener serviceListener) {
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        if (serviceListener != null)
            serviceListener.onErrorService(error, taskCode);
    }

    @Override
    public void onResponse(Object response) {
        MasterResponse masterResponse = (MasterResponse) response;

        // A null parsed ProductResponse produces no callback at all, so the caller gets neither
        // success nor error.
        if (serviceListener != null && masterResponse != null) {
            serviceListener.onSuccessService(masterResponse, taskCode);
        }
    }

    @Override
    public void hitWebService(Object... object) {
        // Only the start notice is conditional; the request below is sent regardless of the
        // listener.
        if (serviceListener != null)
            serviceListener.onBeginService(taskCode);
        BillingProductInfo billingProductInfo = (BillingProductInfo) object[0];
        Headers headers = new Headers();
        HashMap<String, String> map = headers.setGetInfoHeaders();
        // The second argument is turned into a string for the Authorization header, replacing any
        // entry under that key from setGetInfoHeaders; a null or missing second argument throws
        // before the request is queued.
        map.put("Authorization", object[1].toString());
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/product/info", billingProductInfo, ProductResponse.class, map, this, this);

    }
}
