/*
 * Posts a payment-mode change for the shop and reports begin, success or error to a
 * ServiceListener. hitWebService fires onBeginService before building the request, so the listener
 * sees begin even if the cast of params[0] fails. Afterwards Volley invokes one of this object's
 * two listener methods, each tagged with the constructor's task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdatePaymentMode.UpdatePaymode;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class UpdatePaymodeService implements Service, Response.ErrorListener, Response.Listener {
    private int taskCode;
    private ServiceListener serviceListener;

    public UpdatePaymodeService(int taskCode, ServiceListener serviceListener){
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        if(serviceListener != null)
            serviceListener.onErrorService(error, taskCode);

    }

    @Override
    public void onResponse(Object response) {
        // Any server body is dropped. The listener gets null alongside the task code.
        if(serviceListener != null)
            serviceListener.onSuccessService(null, taskCode);

    }

    @Override
    public void hitWebService(Object... params) {
        if(serviceListener != null)
            serviceListener.onBeginService(taskCode);
        UpdatePaymode paymode=(UpdatePaymode)params[0];
        Headers headers = new Headers();
        // The headers come from setGetInfoHeaders, as in the other shop-setting services in this
        // group.
        HashMap<String, String> defaultHeaders = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/shop/updatePaymentMode", paymode, null, defaultHeaders, this, this);

    }
}
