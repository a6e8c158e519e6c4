/*
 * Requests the favourite products for update from the backend with a RequestProduct body and
 * reports the result to a ServiceListener. hitWebService notifies onBeginService, builds the
 * headers and posts the request, registering this object as both listeners. onResponse or
 * onErrorResponse later relays the outcome with the stored task code. The whole request is built
 * inside the listener null check, so nothing is sent without a listener.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.ProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.RequestProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GetAddedFavoriteProductService implements Service, Response.Listener, Response.ErrorListener {

    ServiceListener serviceListener = null;
    /**
     * Returned unchanged in every callback, so a shared listener can tell this call's answers
     * apart.
     */
    int taskCode;


    public GetAddedFavoriteProductService(int taskCode, ServiceListener serviceListener) {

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

        if (serviceListener != null)
            serviceListener.onSuccessService((MasterResponse) response, taskCode);

    }

    @Override
    public void hitWebService(Object... args) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);

            // args[0] must exist and be a RequestProduct; otherwise this throws before any request
            // leaves, although onBeginService has already fired.
            RequestProduct request = (RequestProduct) args[0];

            Headers headers = new Headers();
            HashMap<String, String> headerParams = headers.setGetInfoHeaders();


            String endPointUrl = "http://api.shop-backend.example/api/FavoriteProduct/getFavoriteProductForUpdate";

            RestClient gsonObjectRequest = new RestClient(ShopkeeperApplication.shopkeeperApplication);
            gsonObjectRequest.sendGSONRequest(Request.Method.POST, endPointUrl, request, ProductResponse.class, headerParams, this, this);

        }

    }

}
