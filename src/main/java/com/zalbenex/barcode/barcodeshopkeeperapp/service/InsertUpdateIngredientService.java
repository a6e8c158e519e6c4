/*
 * Posts an InsertUpdateIngredientRequest to the ingredient insert endpoint with the info headers
 * and forwards the outcome to a ServiceListener. Callers construct it with a taskCode and a
 * listener, then call hitWebService with the request. onBeginService fires before sending. Later,
 * onResponse or onErrorResponse relays the InsertUpdateIngredientResponse or the VolleyError with
 * the same taskCode.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertUpdateIngredient.InsertUpdateIngredientRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertUpdateIngredient.InsertUpdateIngredientResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class InsertUpdateIngredientService implements Service, Response.ErrorListener,Response.Listener {
  
    /**
     * Optional; null means there are no begin, success or error notifications.
     */
    private ServiceListener serviceListener = null;
    /**
     * Has no default, so it always holds the value passed to the constructor.
     */
    private int taskCode;


    public InsertUpdateIngredientService(int taskCode,ServiceListener serviceListener) {

        this.serviceListener = serviceListener;
        this.taskCode = taskCode;
        
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        if(serviceListener != null){
            serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {

        if(serviceListener != null){

            // Only the base MasterResponse type is passed. The accompanying taskCode is the only
            // sign of which service produced it.
            serviceListener.onSuccessService((MasterResponse) response,taskCode);
        }

    }

    @Override
    public void hitWebService(Object... params) {
        if(serviceListener != null){
            serviceListener.onBeginService(taskCode);
        }

        // A wrong type or a missing argument throws here, after onBeginService has already been
        // reported.
        InsertUpdateIngredientRequest  request = (InsertUpdateIngredientRequest) params[0];

        Headers headers = new Headers();


        HashMap<String,String> headerData = headers.setGetInfoHeaders();

        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // This object is passed as both the success and the error listener.
        client.sendGSONRequest(Request.Method.POST, "https://api.backend.example/api/Ingredient/insertIngredients" , request , InsertUpdateIngredientResponse.class,headerData,this,this);

    }
}
