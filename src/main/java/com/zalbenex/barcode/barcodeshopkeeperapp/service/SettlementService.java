/*
 * Posts a settlement report request to the server and forwards the outcome to a ServiceListener.
 * When a listener is set, hitWebService reports the start, reads the request from the first
 * argument and sends it; without a listener the call returns without sending. Volley later calls
 * onResponse or onErrorResponse on this object. These pass the result or error to the listener
 * along with the task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.SettlementRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.SettlementResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class SettlementService implements Service,Response.ErrorListener,Response.Listener {
    /**
     * Package-private. A null value stops the request from being sent at all.
     */
    ServiceListener serviceListener;
    /**
     * Package-private and returned unchanged with every callback.
     */
    int taskCode;

    public SettlementService(int taskCode,ServiceListener serviceListener){
        this.serviceListener=serviceListener;
        this.taskCode=taskCode;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // Passes request failures straight to the listener with the task code.
        if(serviceListener!=null){
            this.serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        if(this.serviceListener!=null){
            // Assumes the reply object is a MasterResponse; another type throws
            // ClassCastException, null is forwarded.
            this.serviceListener.onSuccessService((MasterResponse)response,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... data) {
        // The whole request is skipped when no listener is set.
        if(serviceListener!=null){
            this.serviceListener.onBeginService(taskCode);

            // preparing request for settlement call
            SettlementRequest settlementRequest=(SettlementRequest)data[0];
            // A new Headers instance supplies the header map for this call only.
            Headers headers=new Headers();
            HashMap<String,String> headerNames=headers.setGetInfoHeaders();
            // Each call builds its own RestClient on the application instance.
            RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
            // This object receives the callbacks, and SettlementResponse is the type the reply is
            // read into.
            restClient.sendGSONRequest(Request.Method.POST,"https://api.shopkeeper.example/api/report/settle_report",settlementRequest, SettlementResponse.class,headerNames,this,this);
        }
    }
}
