/*
 * Posts a loyalty deactivation request and relays the outcome to a ServiceListener, tagged with
 * the task code given at construction. hitWebService announces the start and then sends the
 * request, with this object as both the success and the error callback, so results return through
 * onResponse or onErrorResponse. When no listener is set, nothing is sent at all.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.DeactiveLoyltyPkg.RequestDeactivateLoyalty;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class DeactivateLoyaltyService implements Service, Response.ErrorListener,Response.Listener{

    ServiceListener serviceListener = null;
    /**
     * Passed back with every event so one listener can tell apart the several services it started.
     */
    int taskCode;

    public DeactivateLoyaltyService(int taskCode, ServiceListener sl) {
        this.taskCode=taskCode;
        this.serviceListener=sl;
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
        // The delivered object must be a MasterResponse or null; any other type throws
        // ClassCastException here, before the listener is checked.
        MasterResponse model = (MasterResponse) response;
        if (serviceListener!=null)
        {
            serviceListener.onSuccessService(model,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... requestParams) {

        if (serviceListener != null)
        {
            serviceListener.onBeginService(taskCode);
            // Only the first argument is read. The listener has already been told the task began,
            // so an empty call or a wrong type throws after that notice.
            RequestDeactivateLoyalty requestDeactivateLoyalty = (RequestDeactivateLoyalty) requestParams[0];
            Headers headers = new Headers();
            HashMap<String, String> headerParams = headers.setGetInfoHeaders();
            RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
            // No response class is given to the client here, while most services in this package
            // name one.
            restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/Loyalty/deactivateLoyalty", requestDeactivateLoyalty, null, headerParams, this, this);
        }

    }
}
