/*
 * Posts a SpecificKitchenRequest and passes the parsed SpecificKitchenResponse, or the
 * VolleyError, on to a ServiceListener. Each call runs in this order: onBeginService, then the
 * POST through RestClient, then later one success or error callback on this same instance. The
 * taskCode stored at construction is returned with every callback and is not used for anything
 * else.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotOrder.SpecificKitchenRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotOrder.SpecificKitchenResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class SpecificKitchenService implements Service, Response.ErrorListener,Response.Listener

{

    private ServiceListener serviceListener=null;
    /**
     * Fixed for the life of the object, so if one instance is reused for several calls, every
     * reply carries the same code.
     */
    private int taskCode;

    public SpecificKitchenService(int taskCode, ServiceListener serviceListener) {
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
            // The cast requires the parsed SpecificKitchenResponse to be a MasterResponse.
            serviceListener.onSuccessService((MasterResponse)o,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params) {

        if (serviceListener != null)
        {
            serviceListener.onBeginService(taskCode);
        }
        SpecificKitchenRequest specificKitchenRequest=(SpecificKitchenRequest)params[0];
        Headers headers=new Headers();
        HashMap<String,String> hashMap=headers.setGetInfoHeaders();
        // RestClient is given the application object held in ShopkeeperApplication, and a new
        // client is created on every call.
        RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/KotMapping/getKotorder",specificKitchenRequest, SpecificKitchenResponse.class,hashMap,this,this);
    }
}
