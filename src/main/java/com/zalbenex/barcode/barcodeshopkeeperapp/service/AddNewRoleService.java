/*
 * Posts a new-role request for a shop and relays the result to a ServiceListener through the task
 * code given at construction. hitWebService notifies the listener, builds headers and queues a
 * GSON POST with this object as both Volley callbacks. Unlike some sibling wrappers, the request
 * is sent even when no listener exists, and a null parsed response is dropped rather than
 * forwarded.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AddNewRole.RequestAddNewRole;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AddNewRole.ResponseAddNewRole;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class AddNewRoleService implements Service,Response.ErrorListener,Response.Listener {

    ServiceListener serviceListener=null;
    int taskCode;

    public AddNewRoleService(int taskCode,ServiceListener serviceListener){
        this.serviceListener=serviceListener;
        this.taskCode=taskCode;

    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (serviceListener != null)
            serviceListener.onErrorService(volleyError, taskCode);
    }

    @Override
    public void onResponse(Object response) {
        MasterResponse masterResponse = (MasterResponse) response;
        // When the parsed response is null, the listener hears neither success nor error, so a
        // caller waiting on one of them gets no callback.
        if(serviceListener!=null && masterResponse!=null){
                serviceListener.onSuccessService(masterResponse, taskCode);
        }

    }


    @Override
    public void hitWebService(Object... objects) {
        // Only the notice is guarded; the request below still goes out with a null listener, and
        // its result is then discarded in the callbacks.
        if(serviceListener!=null) {
            serviceListener.onBeginService(taskCode);
        }
        // The first argument must be a RequestAddNewRole; a missing argument or another type
        // throws before anything is queued.
        RequestAddNewRole requestAddNewRole = (RequestAddNewRole) objects[0];
        Headers headers = new Headers();
        HashMap<String, String> map = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/shop/addNewRole"
                , requestAddNewRole, ResponseAddNewRole.class,
                map, this, this);

    }
}
