/*
 * Sends a GrnPosProductRequest as a JSON POST to the grn/getGrnProduct endpoint through RestClient
 * and reports the outcome to a ServiceListener. The caller creates the service with a task code
 * and a listener, then calls hitWebService with the request as the first argument. The same object
 * is registered as both the Volley success listener and the error listener, so the result comes
 * back through onResponse or onErrorResponse tagged with that task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.GrnPosProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.GrnPosProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GrnProductPosService implements Service ,Response.Listener,Response.ErrorListener{

    ServiceListener serviceListener = null;
    int taskCode;
    public GrnProductPosService(int taskcode,ServiceListener serviceListener){
            this.taskCode =  taskcode;
            this.serviceListener = serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if(serviceListener!=null)
            serviceListener.onErrorService(volleyError, taskCode);

    }

    /**
     * The cast needs the parsed GrnPosProductResponse to be a MasterResponse; if it is not, a
     * ClassCastException is thrown here before the listener sees anything.
     */
    @Override
    public void onResponse(Object o) {
        if(serviceListener!=null)
            serviceListener.onSuccessService((MasterResponse) o, taskCode);

    }

    @Override
    public void hitWebService(Object... params) {
        // The whole call sits inside this check, not only the begin notification, so with a null
        // listener no request is sent at all.
        if(serviceListener!=null) {
            serviceListener.onBeginService(taskCode);

            // params[0] must be a GrnPosProductRequest. An empty array or an argument of another
            // type throws here, after onBeginService has already fired, so the listener then gets
            // no success or error callback.
            GrnPosProductRequest grnPosProductRequest = (GrnPosProductRequest) params[0];
            Headers headers = new Headers();
            HashMap<String, String> builtHeaders = headers.setGetInfoHeaders();
            RestClient restClient =  new RestClient(ShopkeeperApplication.shopkeeperApplication);
            restClient.sendGSONRequest(Request.Method.POST, "http://api.backend.example/api/grn/getGrnProduct",grnPosProductRequest, GrnPosProductResponse.class, builtHeaders, this, this);
        }
    }
}
