/*
 * Submits a checkout-with-register request for a customer at the point of sale and returns the
 * parsed CustomerResponse to a ServiceListener. hitWebService notifies the listener that the task
 * has begun and logs the shop id. It then posts the CustomerRequest with this object registered
 * for both outcomes, and the matching callback forwards the result or the VolleyError along with
 * the task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class CustomerCheckoutPosService implements Service, Response.Listener, Response.ErrorListener {
    ServiceListener serviceListener = null;
    int taskCode;

    public CustomerCheckoutPosService(int taskcode, ServiceListener serviceListener) {
        taskCode = taskcode;
        this.serviceListener = serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        if (null != serviceListener) {
            serviceListener.onErrorService(error, taskCode);

        }
    }

    @Override
    public void onResponse(Object response) {
        // A ClassCastException here would come before the listener sees anything, so
        // CustomerResponse must extend MasterResponse.
        MasterResponse masterResponse = (MasterResponse) response;


        if (null != serviceListener) {
            serviceListener.onSuccessService(masterResponse, taskCode);
        }
    }

    @Override
    public void hitWebService(Object... parameters) {
        // When no listener is set, nothing is logged or sent.
        if (null != serviceListener) {
            serviceListener.onBeginService(taskCode);
            // Casting parameters[0] throws if the array is empty or the first element is not a
            // CustomerRequest.
            CustomerRequest info=(CustomerRequest) parameters[0];
            // info.getInfo() is dereferenced here, so a request whose info part is null throws
            // NullPointerException before the network call is made. The shop id is written at
            // verbose level under the tag "ShopId=".
            Log.v("ShopId=",info.getInfo().getShopId());

            Headers headers = new Headers();
            HashMap<String, String> mHeaders = headers.setGetInfoHeaders();
            RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
            // POST to the checkout endpoint; the listener order is begin, then success or error.
            restClient.sendGSONRequest(Request.Method.POST,
                    "http://api.shopkeeper.example/api/booking/checkout_with_register",info, CustomerResponse.class, mHeaders, this, this);

        }
    }
}
