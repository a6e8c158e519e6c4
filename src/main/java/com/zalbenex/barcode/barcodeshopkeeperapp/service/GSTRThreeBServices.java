/*
 * Requests the report from the gstr3Breport endpoint and relays it to a ServiceListener.
 * hitWebService posts the GSTRThreeBRequest taken from its first argument and asks for the reply
 * as GSTRThreeBResponse. The request is sent with or without a listener. Replies and errors return
 * to this object, which tags them with the task code and forwards them.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport.GSTRThreeBRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport.GSTRThreeBResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GSTRThreeBServices implements Service,Response.ErrorListener,Response.Listener {

    private ServiceListener serviceListener = null;
    /**
     * Echoed in every callback so one listener can tell this task from others.
     */
    private int taskCode = 0;

    public GSTRThreeBServices(int taskCode,ServiceListener sl){
        this.serviceListener = sl;
        this.taskCode=taskCode;


    }
    @Override
    public void onErrorResponse(VolleyError error) {
        if (serviceListener!=null)
        {
            serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        // The delivered object must be a MasterResponse or null; anything else throws
        // ClassCastException.
        MasterResponse model =(MasterResponse) response;
        if(serviceListener!=null)
        {
            serviceListener.onSuccessService(model,taskCode);
        }

    }

    @Override
    public void hitWebService(Object... requestParams) {
        // Only the notice is skipped when there is no listener; sending still happens.
        if(serviceListener!=null){
            serviceListener.onBeginService(taskCode);

        }
        // Only the first argument is read, and extra arguments are ignored.
        GSTRThreeBRequest model = (GSTRThreeBRequest) requestParams[0];
        Headers headers = new Headers();
        HashMap<String,String> headerParams = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // A new RestClient and header map are built on every call, so no state carries over
        // between requests.
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/report/gstr3Breport",model, GSTRThreeBResponse.class,headerParams,this,this);

    }
}
