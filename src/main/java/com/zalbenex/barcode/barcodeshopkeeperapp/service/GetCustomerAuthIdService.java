/*
 * Registers a customer with the backend user register endpoint by POSTing a CustomerAuthRequest
 * and parsing the reply as the customer auth Info. hitWebService signals onBeginService, logs the
 * mobile value, builds the headers and sends the request with this object as both listeners. The
 * later onResponse or onErrorResponse passes the result to the ServiceListener tagged with the
 * task code.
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
import com.zalbenex.barcode.barcodeshopkeeperapp.model.customer_auth_requestModle.CustomerAuthRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.customer_auth_response.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GetCustomerAuthIdService implements Service, Response.Listener, Response.ErrorListener {
    /**
     * The default 0 is always overwritten by the constructor; the value is only echoed back in
     * callbacks.
     */
    private int taskCode = 0;
    private ServiceListener serviceListener = null;

    public GetCustomerAuthIdService(int taskCode, ServiceListener serviceListener) {
        this.taskCode = taskCode;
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
        MasterResponse masterResponse = (MasterResponse) response;

        // The listener receives the parsed Info typed as MasterResponse.
        if (serviceListener != null) {
            serviceListener.onSuccessService(masterResponse, taskCode);
        }
    }

    @Override
    public void hitWebService(Object... args) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }

        CustomerAuthRequest request = (CustomerAuthRequest) args[0];
        // Needs getInfo() and getMobile() to be non-null; otherwise a NullPointerException stops
        // the call after onBeginService and before any request is sent.
        Log.v("Customer_Mobile", request.getInfo().getMobile().toString());


        Headers headers = new Headers();
        HashMap<String, String> headerParams = headers.setGetInfoHeaders();
        String endPointUrl = "http://api.shop-backend.example/api/user/register";
        RestClient gsonRequest = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        gsonRequest.sendGSONRequest(Request.Method.POST, endPointUrl, request, Info.class, headerParams, this, this);
    }
}
