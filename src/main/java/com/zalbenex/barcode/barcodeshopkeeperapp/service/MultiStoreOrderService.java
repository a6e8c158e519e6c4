/*
 * Submits multi-store order information by posting a MultiStoreOrderRequest to the
 * multiStoreOrderinfo endpoint with the get-info headers, and reports back to a ServiceListener.
 * Calling hitWebService notifies onBeginService, then RestClient is given this object as both
 * listeners. Whichever of onResponse or onErrorResponse fires passes the outcome on with the task
 * code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrder.MultiStoreOrderRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrder.MultiStoreOrderResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class MultiStoreOrderService implements Service,Response.ErrorListener,Response.Listener{

    private int taskCode= 0;
    /**
     * If null, the POST is still sent and its result is ignored.
     */
    private ServiceListener serviceListener = null;

    public MultiStoreOrderService(int taskCode,ServiceListener serviceListener){
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        if (serviceListener != null){
            serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        if (serviceListener != null){
            // The parsed MultiStoreOrderResponse is handed over as a MasterResponse; a body of any
            // other type would make this cast throw.
            serviceListener.onSuccessService((MasterResponse) response,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params) {
        if (serviceListener != null){
            serviceListener.onBeginService(taskCode);
        }
        // Only params[0] is read; a wrong type or an empty array throws after the begin callback.
        MultiStoreOrderRequest multiStoreOrderRequest = (MultiStoreOrderRequest) params[0];
        Headers headers = new Headers();
        HashMap<String,String> header = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST,"https://api.shop-service.example/api/MultiStoreOrder/multiStoreOrderinfo",multiStoreOrderRequest,
                MultiStoreOrderResponse.class,header,this,this);
    }
}
