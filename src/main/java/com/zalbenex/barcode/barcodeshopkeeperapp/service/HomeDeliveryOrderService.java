/*
 * Posts a HomeDeliveryRequest to booking/order_placed and parses the reply as HomeDeliveryOrders,
 * reporting begin, success and error to a ServiceListener tagged with the task code. Before
 * sending, it logs the shop id taken from the request's info object at verbose level. Callers must
 * pass a HomeDeliveryRequest whose getInfo() is non-null as the first argument of hitWebService.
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
import com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList.HomeDeliveryOrders;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList.HomeDeliveryRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class HomeDeliveryOrderService implements Service, Response.ErrorListener, Response.Listener{

    private ServiceListener serviceListener = null;
    /**
     * Passed back with every listener callback so that the caller can tell this order request
     * apart from other calls.
     */
    private int taskCode;

    public HomeDeliveryOrderService(int taskcode, ServiceListener serviceListener){
        this.serviceListener = serviceListener;
        this.taskCode = taskcode;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        if(serviceListener!=null)
            serviceListener.onErrorService(volleyError, taskCode);
    }

    @Override
    public void onResponse(Object o) {
        // HomeDeliveryOrders must be a MasterResponse for this cast to succeed.
        if(serviceListener!=null)
            serviceListener.onSuccessService((MasterResponse) o, taskCode);
    }

    @Override
    public void hitWebService(Object... params) {

       // Only the begin event depends on the listener. The request is sent even when the listener
       // is null.
       if (serviceListener!=null)
           serviceListener.onBeginService(taskCode);

        HomeDeliveryRequest request = (HomeDeliveryRequest) params[0];
         // getInfo() is dereferenced here, before any network call. If it returns null, an
         // exception is thrown after onBeginService has already fired.
         Log.v("ShopId=", request.getInfo().getShop_id());
        Headers headers = new Headers();
        HashMap<String, String> builtHeaders = headers.setGetInfoHeaders();
        RestClient restClient =  new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // Both listener arguments are this instance, so the reply from Volley reaches onResponse
        // or onErrorResponse above.
        restClient.sendGSONRequest(Request.Method.POST, "http://api.backend.example/api/booking/order_placed",request, HomeDeliveryOrders.class, builtHeaders, HomeDeliveryOrderService.this, HomeDeliveryOrderService.this);


    }
}
