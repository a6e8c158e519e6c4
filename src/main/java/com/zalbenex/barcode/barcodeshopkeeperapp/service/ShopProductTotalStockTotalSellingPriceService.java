/*
 * Posts a ShopProductTotalStockTotalSellingPriceRequest to the server and relays the outcome to a
 * ServiceListener, tagged with the taskCode fixed at construction. onBeginService comes first.
 * Later, onSuccessService or onErrorService follows, when RestClient delivers the parsed
 * ShopProductTotalStockTotalSellingPriceResponse or a VolleyError to this object, which serves as
 * its own success and error listener. A null listener is allowed: the request is still sent, and
 * every callback is skipped.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductTotalStockTotalSellingPrice.ShopProductTotalStockTotalSellingPriceRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductTotalStockTotalSellingPrice.ShopProductTotalStockTotalSellingPriceResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class ShopProductTotalStockTotalSellingPriceService implements Service,Response.ErrorListener,Response.Listener {

    /**
     * May stay null, so each callback checks it before use.
     */
    private ServiceListener serviceListener=null;
    private int taskCode;

    public ShopProductTotalStockTotalSellingPriceService(int taskCode, ServiceListener serviceListener) {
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
            // Casting null yields null, so an empty parsed body reaches the listener as a null
            // MasterResponse rather than as an error.
            serviceListener.onSuccessService((MasterResponse) o,taskCode);;
        }
    }

    @Override
    public void hitWebService(Object... params) {

        if (serviceListener!=null)
        {
            serviceListener.onBeginService(taskCode);
        }
        // Only the first argument is read; any further params are ignored.
        ShopProductTotalStockTotalSellingPriceRequest productTotalStockTotalSellingPriceRequest=(ShopProductTotalStockTotalSellingPriceRequest)params[0];
        Headers headers=new Headers();
        // The header map is built fresh on each call and handed to RestClient along with the
        // request body.
        HashMap<String,String> hashMap=headers.setGetInfoHeaders();
        RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/product/get_product_by_shop",productTotalStockTotalSellingPriceRequest,ShopProductTotalStockTotalSellingPriceResponse.class,hashMap,this,this);
    }
}
