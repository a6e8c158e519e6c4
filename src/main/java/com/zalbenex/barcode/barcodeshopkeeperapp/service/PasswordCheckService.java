/*
 * Posts a RequestForPassword through RestClient and routes the outcome to a ServiceListener tagged
 * with this service's task code. The header map comes from setDefaultHeaders rather than
 * setGetInfoHeaders. The call passes null where the other calls pass a response class, so what
 * onResponse receives depends on how RestClient treats a null class.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PasswordCheck.RequestForPassword;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class PasswordCheckService implements Service,Response.Listener,Response.ErrorListener
{
    private int taskCode=0;
    private ServiceListener serviceListener=null;

    public PasswordCheckService(int taskCode,ServiceListener serviceListener)
    {
        this.taskCode=taskCode;
        this.serviceListener=serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        if(serviceListener!=null)
        {
            this.serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response)
    {
        if(serviceListener!=null)
        {
            // Whatever RestClient delivers must be a MasterResponse (or null) for this cast to
            // succeed.
            this.serviceListener.onSuccessService((MasterResponse)response,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params)
    {
        // Only onBeginService is guarded; the POST below goes out even when no listener is set.
        if(serviceListener!=null)
        {
            this.serviceListener.onBeginService(taskCode);
        }

        //create request
        RequestForPassword requestForPassword=(RequestForPassword)params[0];

        Headers headers=new Headers();
        HashMap<String,String> headerMap=headers.setDefaultHeaders();

        RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // The response class argument is null here, and this object serves as both success and
        // error listener.
        restClient.sendGSONRequest(Request.Method.POST,
                "https://api.shop.example/api/shop/checkPassword",requestForPassword, null,
                headerMap,this,this);
    }
}
