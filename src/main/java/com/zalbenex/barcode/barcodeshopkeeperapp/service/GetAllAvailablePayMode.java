/*
 * Loads the payment modes available to the shop by POSTing a GetPayMentMode body and parses the
 * reply as PaymentModes. The constructor stores the listener and task code. hitWebService signals
 * onBeginService and sends the request with this object as both the success and the error
 * listener. The network layer later calls onResponse or onErrorResponse, which pass the outcome on
 * with the task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PaymentModePkg.GetPayMentMode;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PaymentModePkg.PaymentModes;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GetAllAvailablePayMode implements Service, Response.Listener, Response.ErrorListener {

    ServiceListener serviceListener = null;
    int taskCode;

    /**
     * The second argument is simply the listener; any ServiceListener is accepted.
     */
    public GetAllAvailablePayMode(int taskCode, ServiceListener firstActivity) {

        serviceListener = firstActivity;
        this.taskCode = taskCode;
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (null != serviceListener) {
            serviceListener.onErrorService(volleyError, taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {

        MasterResponse masterResponse = (MasterResponse) response;

        // A null parsed response is dropped here, so the listener gets neither a success nor an
        // error callback after its onBeginService.
        if (serviceListener != null && masterResponse != null) {
            serviceListener.onSuccessService(masterResponse, taskCode);
        }

    }

    @Override
    public void hitWebService(Object... args) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }

        GetPayMentMode request = (GetPayMentMode) args[0];
        Headers headers = new Headers();
        HashMap<String, String> headerParams = headers.setGetInfoHeaders();
        RestClient gsonRequest = new RestClient(ShopkeeperApplication.shopkeeperApplication);

        String endPointUrl = "http://api.shop-backend.example/api/shop/getAvailabePayMode";
        gsonRequest.sendGSONRequest(Request.Method.POST, endPointUrl, request, PaymentModes.class, headerParams, this, this);
    }


}
