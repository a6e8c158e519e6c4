/*
 * Searches customers by posting a SearchUser object and forwards the parsed
 * CustomerSearchResponse, or the Volley error, to a ServiceListener. Callers construct it with a
 * task code and listener, then call hitWebService with the search object. The listener sees
 * onBeginService before the request and one result callback afterwards, each carrying the same
 * task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.CustomerSearchResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.SearchUser;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class CustomerSearchService implements Service, Response.ErrorListener, Response.Listener {

    ServiceListener serviceListener = null;
    /**
     * Set in the constructor and echoed unchanged in every callback, so the listener can tell
     * which request answered.
     */
    int taskCode;

    public CustomerSearchService(int taskcode, ServiceListener serviceListener) {
        taskCode = taskcode;
        this.serviceListener = serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (serviceListener != null) {
            serviceListener.onErrorService(error, taskCode);
        }

    }

    @Override
    public void onResponse(Object response) {
        // Requires CustomerSearchResponse to be a MasterResponse subtype; otherwise this cast
        // throws ClassCastException.
        MasterResponse masterResponse = (MasterResponse) response;
        if (serviceListener != null) {
            serviceListener.onSuccessService(masterResponse, taskCode);
        }
    }

    @Override
    public void hitWebService(Object... parameters) {

        // A null listener means no begin callback and no request.
        if (null != serviceListener) {
            serviceListener.onBeginService(taskCode);
            // parameters[0] must be present and be a SearchUser; otherwise an exception is thrown
            // here after onBeginService.
            SearchUser user = (SearchUser) parameters[0];
            Headers headers = new Headers();
            HashMap<String, String> mHeaders = headers.setGetInfoHeaders();
            RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
            // Sent as a POST with the Headers map; this instance receives both success and error.
            restClient.sendGSONRequest(Request.Method.POST, "http://api.shopkeeper.example/api/user/customerSearch", user, CustomerSearchResponse.class, mHeaders, this, this);

        }
    }
}
