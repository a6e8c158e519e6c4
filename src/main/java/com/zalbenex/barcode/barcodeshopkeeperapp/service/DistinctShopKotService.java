/*
 * Posts a KotMappingDetailRequest to the endpoint that returns distinct KOT ids from the category
 * table, and passes the parsed reply to a ServiceListener. The request is built and sent only
 * inside the listener check, so a service made with a null listener does nothing. The reply is
 * read as KotMappingDetailResponse, arrives at onResponse and is forwarded as a MasterResponse
 * with the task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.KotMappingDetailRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.KotMappingDetailResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class DistinctShopKotService  implements Service,Response.ErrorListener,Response.Listener {

    /**
     * Set once by the constructor and echoed on every callback so the listener can match results
     * to the call it made.
     */
    private int taskCode = 0;

    //Listeners
    private ServiceListener serviceListener = null;


    public DistinctShopKotService(int taskCode, ServiceListener sl){
        this.taskCode = taskCode;
        this.serviceListener = sl;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        if (serviceListener != null){
            serviceListener.onErrorService(error, taskCode);
        }

    }

    @Override
    public void onResponse(Object response) {
        // Whatever the client delivers must be a MasterResponse or null; otherwise this cast
        // throws ClassCastException.
        MasterResponse kotMappingDetailResponse = (MasterResponse) response;
        if (serviceListener!= null){
            serviceListener.onSuccessService(kotMappingDetailResponse, taskCode);
        }

    }

    @Override
    public void hitWebService(Object... requestParams) {
        if (serviceListener != null){
            serviceListener.onBeginService(taskCode);
            // Only the first parameter is used and any further arguments are ignored.
            KotMappingDetailRequest kotMappingDetailRequest = (KotMappingDetailRequest) requestParams[0];
            Headers headers = new Headers();
            HashMap<String, String> headerParams = headers.setGetInfoHeaders();
            RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
            // The same object serves as success and error listener, so both outcomes come back
            // through this class and carry its task code.
            restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/KotMapping/getDistinctKotIdFromCategoryTable", kotMappingDetailRequest, KotMappingDetailResponse.class, headerParams, this, this);

        }
    }
}
