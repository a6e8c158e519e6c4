/*
 * Posts a category status change to the server and relays the outcome to a ServiceListener keyed
 * by task code. hitWebService signals onBeginService and then queues the request through
 * RestClient. The class itself is registered as both the success and the error listener, so
 * exactly one of onResponse or onErrorResponse later reports back with the stored task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.updateCategoryHomeDeliveryStatus.UpdateCategoryStatus;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class UpdateCategoryStatusService implements Service, Response.ErrorListener, Response.Listener {

    ServiceListener serviceListener;
    int taskCode;

    public UpdateCategoryStatusService(int taskCode, ServiceListener serviceListener) {
        this.serviceListener = serviceListener;
        this.taskCode = taskCode;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (serviceListener != null) {
            serviceListener.onErrorService(volleyError, taskCode);
        }

    }

    @Override
    public void onResponse(Object response) {
        if (serviceListener != null) {
            // Success carries a null response object, so callers cannot inspect anything the
            // server returned.
            serviceListener.onSuccessService(null, taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }
        // params[0] must be an UpdateCategoryStatus. A wrong type throws a ClassCastException
        // after the begin callback has fired.
        UpdateCategoryStatus updateCategoryStatus = (UpdateCategoryStatus) params[0];
        Headers headers = new Headers();
        // The headers come from setGetInfoHeaders, whereas UpadateUserService and
        // UploadDataService use setDefaultHeaders.
        HashMap<String, String> defaultHeaders = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/shop/update_categories_status", updateCategoryStatus, null, defaultHeaders, this, this);
    }
}
