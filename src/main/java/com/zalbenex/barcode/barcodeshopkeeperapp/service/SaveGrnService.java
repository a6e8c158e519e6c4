/*
 * Uploads a GRN request to the server as a POST and reports progress to a ServiceListener. Unlike
 * some sibling services, every step of hitWebService sits inside the listener null check. The
 * cast, header building and send happen only when a listener exists, so with a null listener
 * nothing is sent. Success and failure arrive from Volley through onResponse and onErrorResponse,
 * and are forwarded with the task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.RequestForSveGrn;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.SaveGrnResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class SaveGrnService implements Service,Response.ErrorListener,Response.Listener {

    /**
     * Passed back to the listener with every notification to identify this call.
     */
    private int taskCode=0;
    /**
     * Null is tolerated, but it also disables the upload entirely; see hitWebService.
     */
    private ServiceListener serviceListener=null;


    public SaveGrnService(int taskCode,ServiceListener serviceListener){

        this.taskCode=taskCode;
        this.serviceListener=serviceListener;

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The field is read without this, but it is the same listener the other methods check.
        if(serviceListener!=null){
            this.serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        if(this.serviceListener!=null){
            // Casts the parsed reply to MasterResponse for the listener. An incompatible type
            // throws ClassCastException; null passes through.
            this.serviceListener.onSuccessService((MasterResponse)response,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... data) {
        // Gates the whole upload, not just the begin notification. No listener means no request.
        if(serviceListener!=null){
            this.serviceListener.onBeginService(taskCode);

            // prepareing request object and request headers
            RequestForSveGrn requestForSveGrn=(RequestForSveGrn) data[0];
            // Headers is created per call, so no header state is shared between uploads.
            Headers headers=new Headers();
            HashMap<String, String> headerNames=headers.setGetInfoHeaders();
            // A new RestClient is built on the application instance for each call rather than
            // reused.
            RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);

            // send request to the webservice
            restClient.sendGSONRequest(Request.Method.POST,"https://api.shopkeeper.example/api/grn/uploadGrn",requestForSveGrn, SaveGrnResponse.class,headerNames,this,this);
        }
    }
}
