/*
 * Adds a product to the shop's favorites on the server and reports back to a ServiceListener. When
 * a listener is present, hitWebService fires onBeginService and then posts the
 * FavoriteProductRequest taken from its first argument. The reply is read as
 * FavoriteProductResponse; it and any error come back through this object's own callbacks and
 * reach the listener with the task code given at construction.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.FavoriteProduct.FavoriteProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.FavoriteProduct.FavoriteProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class FavoriteProductService implements Service, Response.Listener, Response.ErrorListener {

    ServiceListener serviceListener = null;
    int taskCode;

    public FavoriteProductService(int taskCode, ServiceListener serviceListener) {
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }

    /**
     * The VolleyError is passed on unchanged, so callers decide how to present it.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (serviceListener != null) {
            serviceListener.onErrorService(error, taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        // The delivered object must be a MasterResponse or null; any other type throws
        // ClassCastException.
        MasterResponse model = (MasterResponse) response;
        if (serviceListener != null) {
            serviceListener.onSuccessService(model,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... requestParams) {
        // A null listener means no request is sent.
        if (serviceListener != null)
        {
            serviceListener.onBeginService(taskCode);

            // Only the first argument is read; an empty call throws ArrayIndexOutOfBoundsException
            // after the begin notice.
            FavoriteProductRequest favoriteProductRequest = (FavoriteProductRequest) requestParams[0];
            Headers headers = new Headers();
            HashMap<String, String> headerParams = headers.setGetInfoHeaders();
            RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
            restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/FavoriteProduct/addFavoriteProduct", favoriteProductRequest, FavoriteProductResponse.class, headerParams, this, this);
        }
    }
}
