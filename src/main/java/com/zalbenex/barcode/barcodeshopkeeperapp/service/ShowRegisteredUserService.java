/*
 * Fetches registered-user information by posting a RequestUserToSow body and reports back to a
 * ServiceListener. hitWebService announces the start, then hands the request, the expected
 * ResponseAllRegistered type and the header map to a new RestClient. This object receives both the
 * parsed result and any VolleyError. Both outcomes carry the taskCode passed in, so a listener
 * shared by several services can route the reply to the right handler.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.RegisteredUserZone.RequestUserToSow;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.RegisteredUserZone.ResponseAllRegistered;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class ShowRegisteredUserService implements Service,Response.ErrorListener,Response.Listener
{
    ServiceListener serviceListener;
    int taskCode;

    /**
     * The listener may be null; the request is then still sent, but no callbacks fire.
     */
    public ShowRegisteredUserService(int taskcode, ServiceListener serviceListener)
    {
        this.serviceListener=serviceListener;
        this.taskCode=taskcode;

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        if (serviceListener!=null)
        {
            serviceListener.onErrorService(volleyError,taskCode);
        }
    }

    @Override
    public void onResponse(Object o) {

        if (serviceListener!=null)
        {
            serviceListener.onSuccessService((MasterResponse) o,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params) {

        if (serviceListener!=null) {
            serviceListener.onBeginService(taskCode);
        }
        // An empty params array throws ArrayIndexOutOfBoundsException, and an argument of another
        // type throws ClassCastException. Either happens after onBeginService has already been
        // called.
        RequestUserToSow requestUserToSow=(RequestUserToSow)params[0];
        Headers headers=new Headers();
        HashMap<String,String> hashMap=headers.setGetInfoHeaders();
        RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/user/registered_user_info",requestUserToSow,ResponseAllRegistered.class,hashMap,this,this);
    }
}
