/*
 * Asks the server to send an SMS and reports the result to a ServiceListener. hitWebService tells
 * the listener the call has begun whenever a listener is set, but builds and posts the request in
 * every case. Volley replies through onResponse or onErrorResponse on this object. onResponse
 * drops null results rather than forwarding them. A NullPointerException thrown while sending is
 * turned into a VolleyError and given to the listener like a network failure.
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
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.OrderHistoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Sms_bill.SendSms;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class SendSmsService implements Service, Response.ErrorListener, Response.Listener {

    /**
     * Package-private and echoed back with every callback to identify this call.
     */
    int taskCode;
    /**
     * Package-private and may be null; every path that notifies it checks first.
     */
    ServiceListener serviceListener;

    public SendSmsService(int taskCode, ServiceListener serviceListener) {
        this.serviceListener = serviceListener;
        this.taskCode = taskCode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (serviceListener != null) {
            serviceListener.onErrorService(error, taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {

        // The cast runs before the null check; a null response casts safely, but a
        // non-MasterResponse object throws here.
        MasterResponse masterResponse = (MasterResponse) response;

        // Unlike the sibling services, a null reply is silently dropped, so the listener gets
        // neither success nor error for it.
        if (serviceListener != null && masterResponse != null) {

            serviceListener.onSuccessService(masterResponse, taskCode);
        }

    }

    @Override
    public void hitWebService(Object... data) {

        // Only the begin notice depends on the listener; the SMS request below is sent either way.
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }

        //Preparing request for sms call
        SendSms send = (SendSms) data[0];

        // Headers come from a new Headers instance on every send.
        Headers headers = new Headers();
        HashMap<String, String> headerNames = headers.setGetInfoHeaders();

        //Sending request using Rest Client
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // Only NullPointerException is caught. It is logged and reported to the listener as an
        // error. Other exceptions propagate to the caller.
        try {
            // The reply is read as OrderHistoryResponse, and onResponse then sees it as a
            // MasterResponse.
            restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/booking/send_sms", send, OrderHistoryResponse.class, headerNames, this, this);
        }catch (NullPointerException ex){
            // After this, a listener that already got onBeginService receives onErrorService, so
            // the begin and end notices still pair up.
            Log.v("WITHIN","catch block");
            ex.printStackTrace();
            if (serviceListener != null) {
                // Wrapping the exception in a VolleyError lets the listener handle it through its
                // normal error path.
                serviceListener.onErrorService(new VolleyError(ex), taskCode);
            }
        }
    }
}
