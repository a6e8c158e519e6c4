/*
 * Posts a PrnProductRequest and forwards the parsed PrnProductResponse or the VolleyError to a
 * ServiceListener, tagging each call with the task code. hitWebService must get the request as its
 * first argument. The listener is told the call has begun before that argument is read, and the
 * request is sent whether or not a listener is present.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.PrnProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.PrnProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class PrnProductService implements Service,Response.ErrorListener,Response.Listener
{
    private int taskCode=0;
    private ServiceListener serviceListener=null;

    /**
     * The listener may be null; every callback then does nothing.
     */
    public PrnProductService(int taskCode,ServiceListener serviceListener)
    {
        this.taskCode=taskCode;
        this.serviceListener=serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        if(serviceListener!=null)
        {
            serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response)
    {
        if(serviceListener!=null)
        {
            // The cast needs the delivered object to be a MasterResponse; any other type throws
            // ClassCastException.
            serviceListener.onSuccessService((MasterResponse)response,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params)
    {
        // Only this notification needs a listener; the code below runs regardless.
        if(serviceListener!=null)
        {
            serviceListener.onBeginService(taskCode);
        }

        // An empty params array throws ArrayIndexOutOfBoundsException, and a different type throws
        // ClassCastException, both after onBeginService.
        PrnProductRequest prnProductRequest=(PrnProductRequest)params[0];
        //create object of headers
        Headers headers=new Headers();
        //fetch headers
        HashMap<String,String> headerMap=headers.setGetInfoHeaders();

        //create instance of RestClient
        RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
        //call methods
        restClient.sendGSONRequest(Request.Method.POST,
                "https://api.shop.example/api/prn/prnProduct"
                , prnProductRequest,PrnProductResponse.class,headerMap,this,this);
    }
}
