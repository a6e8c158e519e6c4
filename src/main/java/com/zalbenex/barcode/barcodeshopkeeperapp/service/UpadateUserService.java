/*
 * Sends an updated user record to the server as a JSON POST and reports progress to a
 * ServiceListener. The caller builds the service with a task code and a listener, then calls
 * hitWebService with the request. onBeginService fires at once. Later Volley calls either
 * onResponse or onErrorResponse, and each forwards to the listener with the same task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.update_pos_user.UpdateUserRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class UpadateUserService implements Service, Response.Listener, Response.ErrorListener{
    /**
     * This code is passed back in every listener callback, so one listener shared by several
     * services can tell which call a callback belongs to.
     */
    private int taskCode = 0;
    private ServiceListener serviceListener = null;

    public UpadateUserService (int taskCode, ServiceListener serviceListener){
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }


    @Override
    public void hitWebService(Object... params) {
        if(serviceListener!=null)
            serviceListener.onBeginService(taskCode);
        // The first vararg must be an UpdateUserRequest. If it is missing or of another type, this
        // line throws after onBeginService has already been signalled.
        UpdateUserRequest updateRequest=(UpdateUserRequest) params[0];
        Headers headers = new Headers();
        HashMap<String, String> defaultHeaders = headers.setDefaultHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/user/updateUser", updateRequest, null, defaultHeaders, this, this);


    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if(serviceListener!=null)
            serviceListener.onErrorService(volleyError,taskCode);

    }

    @Override
    public void onResponse(Object response) {
        // The response body is ignored and success is reported with null, so the listener learns
        // only that the call completed.
        if(serviceListener!=null)
            serviceListener.onSuccessService(null,taskCode);

    }
}
