/*
 * Searches GRN history on the server by GRN number and distributor name, and hands the result to a
 * ServiceListener. The caller passes the search request as the first argument to hitWebService.
 * When a listener is set, hitWebService announces the start and posts the request; without one, it
 * does nothing. The reply comes back through onResponse or onErrorResponse, and either way the
 * listener receives the same task code given to the constructor.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchGrnHistoryByGrnNumberDistributorName.SearchGrnHistoryByGrnNumberDistributorNameRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchGrnHistoryByGrnNumberDistributorName.SearchGrnHistoryByGrnNumberDistributorNameResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class SearchGrnHistoryByGrnNumberDistributorNameService implements Service, Response.ErrorListener,Response.Listener {

    /**
     * Returned to the listener with each callback to mark which call it belongs to.
     */
    private int taskCode=0;
    /**
     * Null is allowed; it suppresses both the callbacks and the request itself.
     */
    private ServiceListener serviceListener=null;

    public SearchGrnHistoryByGrnNumberDistributorNameService(int taskCode,ServiceListener serviceListener){
            this.taskCode=taskCode;
            this.serviceListener=serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Any Volley error for this search is passed on unchanged.
        if(serviceListener!=null){
            this.serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        if(this.serviceListener!=null){
            // Casts the reply to MasterResponse. A reply of another type throws ClassCastException
            // here instead of reaching the listener.
            this.serviceListener.onSuccessService((MasterResponse)response,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... data) {
        // Everything below, including the cast of data[0], runs only when a listener is present.
        if(serviceListener!=null){
            this.serviceListener.onBeginService(taskCode);

            //prepare request for serach repot
            SearchGrnHistoryByGrnNumberDistributorNameRequest searchGrnHistoryByGrnNumberDistributorNameRequest=(SearchGrnHistoryByGrnNumberDistributorNameRequest) data[0];
            // Headers are built fresh for each search.
            Headers headers=new Headers();
            // The map from setGetInfoHeaders is sent as the request headers of the POST below.
            HashMap< String, String > headerNames=headers.setGetInfoHeaders();
            // The client is bound to the application instance, not to any activity.
            RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
            // This object receives both callbacks, and the reply is read as the search response
            // type.
            restClient.sendGSONRequest(Request.Method.POST,"https://api.shopkeeper.example/api/grn/search_grn_from_grn_number_and_distributor_name",searchGrnHistoryByGrnNumberDistributorNameRequest, SearchGrnHistoryByGrnNumberDistributorNameResponse.class,headerNames,this,this);
        }


    }
}
