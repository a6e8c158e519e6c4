/*
 * Posts a _get_info body to the product _get_info endpoint, parses the reply as the received
 * product Info and reports back through a ServiceListener. hitWebService signals onBeginService
 * and sends the request with this object as both the success and the error listener. The later
 * onResponse or onErrorResponse forwards the outcome with the task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Received_product.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.getData._get_info;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GetInfoService implements Service, Response.Listener, Response.ErrorListener{
    private int taskCode = 0;
    /**
     * Null is allowed: callbacks are skipped, but the request still goes out.
     */
    private ServiceListener serviceListener = null;

    public GetInfoService(int taskCode, ServiceListener serviceListener) {
        this.taskCode = taskCode;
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
        if (null != serviceListener) {
            serviceListener.onSuccessService((MasterResponse) response, taskCode);

        }

    }

    @Override
    public void hitWebService(Object... args) {

        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }

        // Throws unless args[0] is a _get_info.
        _get_info InfoRequest= (_get_info)args[0];

        Headers headers = new Headers();
        // The headers come from setDefaultHeaders, and the map is passed as it is to the request.
        HashMap<String, String> headerParams = headers.setDefaultHeaders();

        String endPointUrl = "http://api.shop-backend.example/api/product/_get_info";


        RestClient gsonRequest = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        gsonRequest.sendGSONRequest(Request.Method.POST, endPointUrl, InfoRequest, Info.class, headerParams, this, this);

    }
}
