/*
 * Settles several transactions in one call by posting a RequestMultipleSettle to the
 * multipleSettle endpoint with the get-info headers. hitWebService tells the ServiceListener that
 * the task has begun, then sends the POST with this object as both the success and the error
 * listener. The callbacks forward the result or the VolleyError along with the task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultipleTransactionSettle.RequestMultipleSettle;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class MultipleSettleService implements Service,Response.ErrorListener,Response.Listener {

    private int taskCode = 0;
    private ServiceListener serviceListener = null;

    public MultipleSettleService(int taskCode, ServiceListener serviceListener) {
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
        if (serviceListener != null) {
            // A null result passes this cast and reaches the listener as null.
            serviceListener.onSuccessService((MasterResponse) response, taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }

        RequestMultipleSettle settleRequest = (RequestMultipleSettle) params[0];
        Headers headers = new Headers();
        HashMap<String, String> header = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // Unlike the other services, this request passes null as the response class, so what
        // RestClient delivers to onResponse depends on how it handles a missing type.
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shop-service.example/api/grn/multipleSettle",settleRequest,
                null, header, this, this);
    }
}
