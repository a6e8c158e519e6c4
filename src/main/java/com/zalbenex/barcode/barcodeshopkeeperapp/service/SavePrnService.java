/*
 * Uploads a PRN request to the server and relays the result to a ServiceListener. hitWebService
 * does all of its work only when a listener is set: it signals onBeginService, reads the request
 * from the first argument, builds headers and posts. Volley then calls back into onResponse or
 * onErrorResponse on this object, which pass the outcome to the listener with the task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SavePrnPosProducts.RequestForSavePrn;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SavePrnPosProducts.SavePrnResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class SavePrnService implements Service,Response.ErrorListener,Response.Listener {
    /**
     * Sent back with every callback so the listener can match replies to calls.
     */
    private int taskCode=0;
    /**
     * If null, hitWebService sends nothing and callbacks stay silent.
     */
    private ServiceListener serviceListener=null;

    public SavePrnService(int taskCode,ServiceListener serviceListener){
        this.taskCode=taskCode;
        this.serviceListener=serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Forwards transport or server errors unchanged to the listener.
        if(serviceListener!=null){
            this.serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        if(this.serviceListener!=null){
            // The result must be a MasterResponse or the cast throws ClassCastException; a null
            // result is forwarded as null.
            this.serviceListener.onSuccessService((MasterResponse)response,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... data) {
        // The request is built and sent only inside this check, so a missing listener skips the
        // upload.
        if(serviceListener!=null){
            this.serviceListener.onBeginService(taskCode);
            // Needs data[0] to be a RequestForSavePrn. Otherwise this throws after onBeginService
            // has already run.
            RequestForSavePrn requestForSavePrn=(RequestForSavePrn) data[0];
            Headers headers=new Headers();
            // A new header map is taken from a fresh Headers for every upload.
            HashMap<String, String> headerNames=headers.setGetInfoHeaders();
            RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
            // This object serves as both listeners, and SavePrnResponse is the type the reply is
            // read into.
            restClient.sendGSONRequest(Request.Method.POST,"https://api.shopkeeper.example/api/prn/uploadPrn",requestForSavePrn, SavePrnResponse.class,headerNames,this,this);
        }
    }
}
