/*
 * Fetches free products by POSTing a RequestOfferProduct body and parsing the reply as
 * FreeProductsResponse. hitWebService notifies onBeginService, builds the headers and sends the
 * request with this object as both listeners. onResponse or onErrorResponse later relays the
 * outcome to the ServiceListener with the task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.FreeProductsResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.RequestOfferProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GetFreeProductService implements Service, Response.ErrorListener, Response.Listener {


    ServiceListener serviceListener = null;
    /**
     * Passed back with every callback so a listener can match the answer to this call.
     */
    int taskCode;


    public GetFreeProductService(int taskCode, ServiceListener serviceListener) {

        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (serviceListener != null) {
            serviceListener.onErrorService(volleyError, taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {

        if (serviceListener != null) {
            serviceListener.onSuccessService((MasterResponse) response, taskCode);
        }
    }

    @Override
    public void hitWebService(Object... args) {
        // Everything up to sending sits inside this check, so with a null listener no request is
        // built or sent.
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);

            // args[0] must be a RequestOfferProduct; otherwise the cast throws after
            // onBeginService and nothing is sent.
            RequestOfferProduct request = (RequestOfferProduct) args[0];

            Headers headers = new Headers();
            HashMap<String, String> headerParams = headers.setGetInfoHeaders();


            String endPointUrl = "http://api.shop-backend.example/api/product/getFreeProduct";

            RestClient gsonObjectRequest = new RestClient(ShopkeeperApplication.shopkeeperApplication);
            gsonObjectRequest.sendGSONRequest(Request.Method.POST, endPointUrl, request, FreeProductsResponse.class, headerParams, this, this);

        }
    }
}
