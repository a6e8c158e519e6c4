/*
 * Posts an IngredientRequest with the info headers and passes the result to a ServiceListener
 * under the taskCode fixed at construction. hitWebService signals onBeginService and then sends.
 * The library later calls onResponse with an IngredientResponse or onErrorResponse, and each
 * forwards to the listener with the same taskCode.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient.IngredientRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient.IngredientResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class IngredientService implements Service, Response.ErrorListener,Response.Listener  {



    private ServiceListener serviceListener = null;
    /**
     * Set once in the constructor and never changed, so every callback from this instance carries
     * the same code.
     */
    private int taskCode;


    public IngredientService( int taskCode,ServiceListener serviceListener) {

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

        // This null check lets the service run with no listener at all.
        if(serviceListener != null){

            serviceListener.onSuccessService((MasterResponse) response,taskCode);
        }

    }

    @Override
    public void hitWebService(Object... params) {
        if(serviceListener != null){
            serviceListener.onBeginService(taskCode);
        }

        // The cast fails with ClassCastException if the caller passes another request type first,
        // and onBeginService has by then already been reported.
        IngredientRequest request = (IngredientRequest) params[0];

        Headers headers = new Headers();


        HashMap<String,String> headerData = headers.setGetInfoHeaders();

        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // Passing this twice makes this object both the success and the error listener.
        client.sendGSONRequest(Request.Method.POST, "https://api.backend.example/api/Ingredient/getProductIngrediants" , request , IngredientResponse.class,headerData,this,this);

    }
}
