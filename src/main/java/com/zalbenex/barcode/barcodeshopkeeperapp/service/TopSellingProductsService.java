/*
 * Posts a TopSellingProductsRequest to the overall top-selling endpoint and returns the parsed
 * TopSellingProductsResponse, or a VolleyError, to a ServiceListener. The request and both
 * callbacks use the taskCode and listener given to the constructor. hitWebService does nothing
 * when the listener is null. Otherwise it calls onBeginService before sending, so the listener
 * always sees the begin signal before either result.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.TopSellingProductsRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.TopSellingProductsResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class TopSellingProductsService implements Service,Response.Listener,Response.ErrorListener {

    ServiceListener serviceListener = null;
    /**
     * Separates replies from this service from those of the by-category service, which shares the
     * same request and response types.
     */
    int taskCode;

    public TopSellingProductsService(int taskCode, ServiceListener serviceListener) {
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        if (serviceListener!=null)
        {
            serviceListener.onErrorService(volleyError,taskCode);
        }

    }

    @Override
    public void onResponse(Object o) {

        if (serviceListener!=null)
        {
            // The cast requires TopSellingProductsResponse to be a MasterResponse; a null body
            // arrives as null.
            serviceListener.onSuccessService((MasterResponse) o,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params) {

        if (serviceListener!=null)
        {
            serviceListener.onBeginService(taskCode);
            TopSellingProductsRequest topSellingProductsRequest=(TopSellingProductsRequest)params[0];
            Headers headers=new Headers();
            // Headers are built on each call, and nothing is cached between requests.
            HashMap<String,String> hashMap=headers.setGetInfoHeaders();
            RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
            restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/product/get_top_selling_product",topSellingProductsRequest,TopSellingProductsResponse.class,hashMap,this,this);
        }
    }
}
