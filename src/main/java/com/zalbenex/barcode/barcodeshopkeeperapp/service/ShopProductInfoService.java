/*
 * Sends a shop's product lookup to the server as a JSON POST and reports its progress to a
 * ServiceListener. hitWebService calls onBeginService first. It then sends the ProductInfoRequest
 * passed as its first argument and registers this object as both the success and the error
 * listener, so onResponse or onErrorResponse follows for that request. Each callback carries the
 * taskCode given at construction, which lets one listener tell several running services apart.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.ProductInfoRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.ProductInfoResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class ShopProductInfoService implements Service,Response.ErrorListener,Response.Listener
{
    /**
     * Passed back unchanged in every listener callback and not read anywhere else.
     */
    int taskCode;
    ServiceListener serviceListener;

    public ShopProductInfoService(int taskCode, ServiceListener serviceListener) {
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
            // The cast relies on the parsed ProductInfoResponse being a MasterResponse. A null
            // body is cast to null and reaches the listener as null.
            serviceListener.onSuccessService((MasterResponse) o,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params) {

        if (serviceListener!=null)
        {
            serviceListener.onBeginService(taskCode);
        }

        // params must hold at least one element, and it must be a ProductInfoRequest. Otherwise
        // the access or the cast throws, and onBeginService has already fired by then.
        ProductInfoRequest productInfoRequest=(ProductInfoRequest)params[0];
        Headers headers=new Headers();
        HashMap<String,String> hashMap=headers.setGetInfoHeaders();
        RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/shop/fetch_products_by_shop",productInfoRequest,ProductInfoResponse.class,hashMap,this,this);
    }
}
