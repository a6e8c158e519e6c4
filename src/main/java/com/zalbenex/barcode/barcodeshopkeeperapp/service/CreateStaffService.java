/*
 * Posts a NewStaff object to the staff-creation endpoint, expecting an InsertedResponse, and
 * forwards the result to a ServiceListener tagged with the constructor's task code. hitWebService
 * must be called with the staff object as its first argument; Volley then calls onResponse or
 * onErrorResponse on this same object.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.NewStaffCreation.InsertedResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.NewStaffCreation.NewStaff;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class CreateStaffService implements Service,Response.Listener,Response.ErrorListener {

    ServiceListener serviceListener=null;
    /**
     * Set once in the constructor and passed back unchanged with every listener callback.
     */
    int taskCode;

    public CreateStaffService(int taskCode,ServiceListener serviceListener){

        this.serviceListener=serviceListener;
        this.taskCode=taskCode;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        if (serviceListener!=null){
            serviceListener.onErrorService(error,taskCode);
        }

    }

    @Override
    public void onResponse(Object response) {

        MasterResponse masterResponse=(MasterResponse) response;
        if (serviceListener!=null){
            serviceListener.onSuccessService(masterResponse,taskCode);
        }

    }

    @Override
    public void hitWebService(Object... parameters) {
        // Only the begin notification depends on the listener. Unlike most of the other services
        // here, the request below is still sent when the listener is null, and its callbacks then
        // do nothing.
        if (serviceListener!=null){

            serviceListener.onBeginService(taskCode);
        }

        // An empty parameters array or a first element that is not a NewStaff throws here, after
        // onBeginService has already run.
        NewStaff newStaff=(NewStaff) parameters[0];

        Headers headers=new Headers();
        HashMap<String, String> mHeaders = headers.setGetInfoHeaders();
        RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST,
                "http://api.shopkeeper.example/api/shop/createStaff",newStaff,InsertedResponse.class,mHeaders,this,this);

    }
}
