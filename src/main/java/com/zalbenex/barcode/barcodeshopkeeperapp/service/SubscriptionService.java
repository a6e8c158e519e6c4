/*
 * Fetches a shop's subscription details by posting a SubscriptionRequest and forwarding the parsed
 * SubscriptionResponse, or a VolleyError, to a ServiceListener. hitWebService builds and sends the
 * request only inside the listener null check, so nothing is sent when there is no listener. When
 * a request is sent, onBeginService comes first, followed by onSuccessService or onErrorService,
 * each carrying the stored taskCode.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SubscriptionShop.SubscriptionRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SubscriptionShop.SubscriptionResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class SubscriptionService implements Service, Response.ErrorListener, Response.Listener{

    /**
     * The default of zero is always replaced by the constructor argument.
     */
    private int taskCode=0;
    private ServiceListener serviceListener=null;

    public SubscriptionService(int taskCode, ServiceListener serviceListener) {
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
            serviceListener.onSuccessService((MasterResponse)o,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params) {

        if (serviceListener != null)
        {
            serviceListener.onBeginService(taskCode);

            // The cast runs only when a listener exists, so a missing or wrongly typed argument
            // throws only in that case.
            SubscriptionRequest subscriptionRequest=(SubscriptionRequest) params[0];
            Headers headers=new Headers();
            HashMap<String,String> hashMap=headers.setGetInfoHeaders();
            RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
            // This instance is passed twice, once as the Response.Listener and once as the
            // Response.ErrorListener.
            restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/shop/get_Subscription_detial",subscriptionRequest, SubscriptionResponse.class,hashMap,this,this);

        }
    }
}
