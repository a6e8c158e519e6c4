/*
 * Posts a LogoutRequest through RestClient and reports begin, success and error to a
 * ServiceListener under a fixed task code. All of hitWebService sits inside the listener null
 * check, so with no listener nothing is sent at all. The reply is parsed as LogoutResponse and
 * handed on through onResponse.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.LogoutPassword.LogoutRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.LogoutPassword.LogoutResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class PasswordChangeLogoutService implements Service, Response.Listener, Response.ErrorListener
{
    /**
     * Package-private, so other classes in this package can read or replace the listener and task
     * code directly.
     */
    ServiceListener serviceListener=null;
    int taskCode;

    public PasswordChangeLogoutService(int taskCode, ServiceListener serviceListener)
    {
        this.taskCode=taskCode;
        this.serviceListener=serviceListener;
    }
    @Override
    public void onErrorResponse(VolleyError error)
    {
        if(this.serviceListener!=null)
        {
            serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response)
    {
        if(this.serviceListener!=null)
        {
            // The cast needs the delivered object to be a MasterResponse; any other type throws
            // ClassCastException.
            serviceListener.onSuccessService((MasterResponse)response,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params)
    {
        if(this.serviceListener!=null)
        {
            serviceListener.onBeginService(taskCode);

            // params[0] must be a LogoutRequest. An empty array or another type throws here, after
            // onBeginService has already been called.
            LogoutRequest logoutRequest=(LogoutRequest)params[0];


            Headers headers=new Headers();
            HashMap<String,String> headerMap=headers.setGetInfoHeaders();

            RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
            // The arguments are the method, the endpoint, the request object, the class to parse
            // the reply into, the headers, and then this twice, as success and error listener.
            restClient.sendGSONRequest(Request.Method.POST,
                    "https://api.shop.example/api/shop/getSessionKey",
                    logoutRequest,LogoutResponse.class,headerMap,this,this);
        }
    }
}
