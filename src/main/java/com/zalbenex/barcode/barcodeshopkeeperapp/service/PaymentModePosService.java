/*
 * Fetches a shop's payment modes by posting a PaymentModeRequest and relays the
 * PaymentModeResponse or VolleyError to a ServiceListener tagged with the task code. Everything in
 * hitWebService, the network call included, sits inside the listener null check, so nothing is
 * sent without a listener. Before sending, it logs the shop id read from the request.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class PaymentModePosService implements Service,Response.Listener,Response.ErrorListener
{
    /**
     * Package-private fields, open to direct access from other classes in this package.
     */
    int taskCode;
    ServiceListener serviceListener;

    public PaymentModePosService(int taskCode, ServiceListener serviceListener)
    {
        this.taskCode=taskCode;
        this.serviceListener= serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if(serviceListener!=null) {
            serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        if(serviceListener!=null) {
            // The cast needs the delivered object to be a MasterResponse; any other type throws
            // ClassCastException.
            serviceListener.onSuccessService((MasterResponse) response,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params) {
        if(serviceListener!=null) {
            serviceListener.onBeginService(taskCode);

            // params[0] must be a PaymentModeRequest, or this throws after onBeginService has
            // fired.
            PaymentModeRequest request = (PaymentModeRequest)params[0];

            // request.getInfo() must be non-null, or this throws NullPointerException before any
            // request is sent.
            Log.v("ShopId=",request.getInfo().getShopId());

            Headers headers=new Headers();
            //fetch headers
            HashMap<String,String> headerMap=headers.setGetInfoHeaders();

            RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
            restClient.sendGSONRequest(Request.Method.POST,
                    "https://api.shop.example/api/booking/get_shop_paymode",
                    request, PaymentModeResponse.class,headerMap,this,this);
        }
    }
}
