/*
 * Posts a GrnTotalStockPurchasePriceRequest to grn/get_grn_products_by_shop and parses the reply
 * as GrnTotalStockPurchasePriceResponse, reporting each stage to a ServiceListener. A call runs in
 * this order: the caller constructs the service with a task code, invokes hitWebService with the
 * request, and then gets onBeginService followed by either onSuccessService or onErrorService. The
 * task code passed to the listener matches the one given at construction.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnTotalStockPurchasePrice.GrnTotalStockPurchasePriceRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnTotalStockPurchasePrice.GrnTotalStockPurchasePriceResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GrnTotalStockPurchasePriceService implements Service, Response.ErrorListener,Response.Listener{


    private ServiceListener serviceListener = null;
    /**
     * Has no default here, so it is 0 only if the constructor is passed 0. Every listener callback
     * carries this value.
     */
    private int taskCode;

    public GrnTotalStockPurchasePriceService(int taskcode, ServiceListener serviceListener){
        this.serviceListener = serviceListener;
        this.taskCode = taskcode;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Failures are passed on without retry or translation, and they are dropped when no
        // listener was given.
        if(serviceListener!=null)
            serviceListener.onErrorService(volleyError, taskCode);
    }

    @Override
    public void onResponse(Object o) {
        if(serviceListener!=null)
            serviceListener.onSuccessService((MasterResponse) o, taskCode);

    }

    @Override
    public void hitWebService(Object... params) {
        // Only this notification is skipped for a null listener. The network call below still
        // runs.
        if (serviceListener!=null)
            serviceListener.onBeginService(taskCode);

        // The first vararg must be the request object. Anything else fails the cast before headers
        // are built.
        GrnTotalStockPurchasePriceRequest grnTotalStockPurchasePriceRequest = (GrnTotalStockPurchasePriceRequest) params[0];
        Headers headers = new Headers();
        HashMap<String, String> builtHeaders = headers.setGetInfoHeaders();
        RestClient restClient =  new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // A new RestClient, created with the application context, is used for every call. The two
        // listener arguments bring the result back to onResponse and onErrorResponse.
        restClient.sendGSONRequest(Request.Method.POST, "http://api.backend.example/api/grn/get_grn_products_by_shop",grnTotalStockPurchasePriceRequest, GrnTotalStockPurchasePriceResponse.class, builtHeaders, GrnTotalStockPurchasePriceService.this, GrnTotalStockPurchasePriceService.this);

    }
}
