/*
 * Posts an IngredientStockProductRequest to the stock-update endpoint with the info headers and
 * relays the reply to a ServiceListener. The constructor binds a taskCode and a listener.
 * hitWebService fires onBeginService and then sends the request. Whichever of onResponse or
 * onErrorResponse the library invokes forwards the outcome with that taskCode.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient_Stock_Product.IngredientStockProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ingredient_Stock_Product.IngredientStockProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class IngredientStockProductService implements Service, Response.ErrorListener,Response.Listener {


    /**
     * Null is allowed and simply suppresses every callback.
     */
    private ServiceListener serviceListener = null;
    private int taskCode;


    public IngredientStockProductService( int taskCode,ServiceListener serviceListener) {

        this.serviceListener = serviceListener;

        this.taskCode = taskCode;
        
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        if(serviceListener != null){
            // The listener receives the raw VolleyError; no error body is parsed here.
            serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {

        if(serviceListener != null){

            // Success is forwarded as the base MasterResponse, so a listener that needs
            // IngredientStockProductResponse fields has to cast again.
            serviceListener.onSuccessService((MasterResponse) response,taskCode);
        }

    }

    @Override
    public void hitWebService(Object... params) {
        if(serviceListener != null){
            serviceListener.onBeginService(taskCode);
        }

        // Only params[0] is read; extra arguments are ignored.
        IngredientStockProductRequest  request = (IngredientStockProductRequest) params[0];

        Headers headers = new Headers();


        // Uses the same info headers as the other ingredient calls, unlike the default headers
        // used by the billing and overview services.
        HashMap<String,String> headerData = headers.setGetInfoHeaders();

        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        client.sendGSONRequest(Request.Method.POST, "https://api.backend.example/api/Ingredient/updateStockInProductTable", request , IngredientStockProductResponse.class,headerData,this,this);

    }
}
