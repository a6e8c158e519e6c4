/*
 * Updates the KOT mapping of a category on the server and reports the outcome to a
 * ServiceListener. hitWebService runs only when a listener exists: it signals the start, casts the
 * first argument to the update request, builds the info headers and queues a GSON POST. Volley
 * calls back into onResponse or onErrorResponse on this same object, and both forward to the
 * listener with the task code given at construction.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.CategoryKotUpdate.CategoryKotUpdateRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.CategoryKotUpdate.CategoryKotUpdateResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class CategoryKotUpdateService implements Service,Response.ErrorListener,Response.Listener{

    private int taskCode = 0;
    private ServiceListener serviceListener = null;

    public CategoryKotUpdateService(int taskCode, ServiceListener serviceListener) {
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (this.serviceListener != null)
            this.serviceListener.onErrorService(volleyError, this.taskCode);

    }

    @Override
    public void onResponse(Object response) {
        // The parsed CategoryKotUpdateResponse must be a MasterResponse for this cast; a null
        // result is forwarded as is.
        MasterResponse masterResponse = (MasterResponse) response;

        if (this.serviceListener != null)
            this.serviceListener.onSuccessService(masterResponse, this.taskCode);
    }

    @Override
    public void hitWebService(Object... object) {
        // With no listener nothing is sent, so callers must supply one for the update to happen.
        if (this.serviceListener != null) {
            this.serviceListener.onBeginService(this.taskCode);
            // Reads only object[0]; any other type there throws ClassCastException.
            CategoryKotUpdateRequest categoryKotUpdateRequest = (CategoryKotUpdateRequest) object[0];
            Headers headers = new Headers();
            HashMap<String, String> map = headers.setGetInfoHeaders();
            RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
            restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/KotMapping/updateCategoryKot", categoryKotUpdateRequest, CategoryKotUpdateResponse.class, map, this, this);
        }
    }
}
