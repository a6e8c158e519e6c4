/*
 * Submits staff login details as a JSON POST and reports the result to a ServiceListener.
 * hitWebService calls onBeginService, then sends the StaffLogin object through RestClient, asks
 * for a LoginResponse and registers this instance for both outcomes. onResponse checks the parsed
 * result for null before forwarding it and substitutes a ParseError when it is null. Every
 * callback carries the taskCode given at construction.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffLoginPack.StaffLogin;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.login.LoginResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class StaffLoginService implements Service,Response.Listener,Response.ErrorListener {

    ServiceListener serviceListener = null;
    int taskCode;

    public StaffLoginService(int taskCode, ServiceListener serviceListener) {


        this.serviceListener=serviceListener;
        this.taskCode=taskCode;

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        if (serviceListener!=null) {

            serviceListener.onErrorService(volleyError,taskCode);

        }

    }

    @Override
    public void onResponse(Object o) {

        // The cast runs before any check, so an object that is not a MasterResponse throws here
        // even when no listener is set.
        MasterResponse masterResponse=(MasterResponse)o;

        // A null response is passed on as an error, because the staff login handler reads its
        // fields. The listener then always hears back after onBeginService.
        if (serviceListener!=null && masterResponse!=null) {

            serviceListener.onSuccessService(masterResponse,taskCode);

        } else if (serviceListener!=null) {

            // A freshly built ParseError has no network response attached, so error handlers
            // should not expect one in this case.
            serviceListener.onErrorService(new ParseError(),taskCode);

        }
    }

    @Override
    public void hitWebService(Object... params) {

        if (serviceListener!=null) {

            serviceListener.onBeginService(taskCode);

        }
        // params[0] must be a StaffLogin; any other arguments are ignored.
        StaffLogin staffLogin=(StaffLogin) params[0];

        Headers headers=new Headers();
        HashMap<String,String> hashMap=headers.setGetInfoHeaders();
        RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // The reply is parsed as LoginResponse, which must be a MasterResponse for the cast in
        // onResponse to succeed.
        restClient.sendGSONRequest(Request.Method.POST,"https://api.shopkeeper.example/api/shop/staffLogin",staffLogin,
                LoginResponse.class,hashMap,this,this);

    }
}
