/*
 * Posts an OrderRecieveUpdate to a status-update endpoint and tells a ServiceListener when the
 * call starts, succeeds or fails, using the task code from the constructor. No response type is
 * parsed, so a successful callback carries no data. This object is both the Volley success and
 * error listener for the request it sends.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryOrderRecieveUpdate.OrderRecieveUpdate;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class RecieveHomeDeliveryOrder implements Service,Response.ErrorListener,Response.Listener {
    /**
     * Echoed in every listener call so the caller can match callbacks to this request.
     */
    private int taskCode;
    private ServiceListener listener = null;

    public RecieveHomeDeliveryOrder(int taskCode, ServiceListener listener) {
        this.taskCode = taskCode;
        this.listener = listener;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        if (listener != null) {
            listener.onErrorService(error, taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        // The response body is not parsed for this request, so only success is reported.
        if (listener != null) {
            // Callers must treat a null MasterResponse as a normal success for this task code.
            listener.onSuccessService(null, taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params) {
        if (listener != null) {
            listener.onBeginService(taskCode);
        }

        // params[0] must be an OrderRecieveUpdate; otherwise the cast throws after onBeginService
        // has already been reported.
        OrderRecieveUpdate request = (OrderRecieveUpdate) params[0];

        Headers headers = new Headers();
        HashMap<String, String> hm = headers.setGetInfoHeaders();
        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // No response class is passed to RestClient, which is consistent with onResponse ignoring
        // its argument.
        client.sendGSONRequest(Request.Method.POST, "https://api.storeapp.example/api/booking/update_order_status", request, null, hm, this, this);
    }
}
