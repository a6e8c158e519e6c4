/*
 * Posts an IngredientFromProductTableRequest with the info headers and reports back to a
 * ServiceListener under a fixed taskCode. The caller invokes hitWebService with the request.
 * RestClient then calls onResponse or onErrorResponse on this same object, which forward the
 * parsed IngredientFromProductTableResponse or the VolleyError along with the taskCode.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.IngredientFromProductTable.IngredientFromProductTableRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.IngredientFromProductTable.IngredientFromProductTableResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class IngredientFromProductTableService implements Service, Response.ErrorListener,Response.Listener {



    /**
     * Optional; a null listener silences the begin, success and error callbacks without stopping
     * the request.
     */
    private ServiceListener serviceListener = null;
    private int taskCode;


    public IngredientFromProductTableService( int taskCode,ServiceListener serviceListener) {

        this.serviceListener = serviceListener;

        this.taskCode = taskCode;
        
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        if(serviceListener != null){
            // Errors are not retried here; the listener receives the VolleyError as it is.
            serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {

        if(serviceListener != null){

            // The parsed body is passed on as the base MasterResponse, so a listener that needs
            // the concrete type has to cast again.
            serviceListener.onSuccessService((MasterResponse) response,taskCode);
        }

    }

    @Override
    public void hitWebService(Object... params) {
        if(serviceListener != null){
            serviceListener.onBeginService(taskCode);
        }

        // params[0] must be an IngredientFromProductTableRequest; nothing else in the array is
        // used.
        IngredientFromProductTableRequest  request = (IngredientFromProductTableRequest) params[0];

        Headers headers = new Headers();


        HashMap<String,String> headerData = headers.setGetInfoHeaders();

        // A new client is created on every call from the application instance held in
        // ShopkeeperApplication's static field.
        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        client.sendGSONRequest(Request.Method.POST, "https://api.backend.example/api/Ingredient/getIngrediantsFromProductTable" , request , IngredientFromProductTableResponse.class,headerData,this,this);

    }
}
