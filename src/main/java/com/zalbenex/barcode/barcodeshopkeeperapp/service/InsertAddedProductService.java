/*
 * Sends an UploadRequest to the product billing insert endpoint with the default headers and
 * reports progress to a ServiceListener. hitWebService calls onBeginService, casts its first
 * argument and posts it. The parsed InsertAddedProductResponse or the VolleyError comes back
 * through onResponse or onErrorResponse, each tagged with the taskCode.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InserAddedProductPkg.InsertAddedProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.UploadRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class InsertAddedProductService implements Service, Response.Listener, Response.ErrorListener {

    /**
     * Identifies this call in the listener callbacks when one listener handles several services.
     */
    private int taskCode = 0;
    private ServiceListener serviceListener = null;

    public InsertAddedProductService(int taskCode, ServiceListener serviceListener) {
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }


    @Override
    public void hitWebService(Object... requestPayload) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }
        // The payload type is UploadRequest, not a request class of its own. Passing anything else
        // throws ClassCastException after the begin callback.
        UploadRequest request = (UploadRequest) requestPayload[0];

        Headers headers = new Headers();
        // Uses the default headers here, not the info headers that the ingredient and order calls
        // use.
        HashMap<String, String> headersData = headers.setDefaultHeaders();

        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST,
                "https://api.backend.example/api/product/insertProductBilling", request,
                InsertAddedProductResponse.class, headersData, this, this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (serviceListener != null) {
            serviceListener.onErrorService(error, taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        if (serviceListener != null) {
            // Forwarded as a MasterResponse, so the concrete InsertAddedProductResponse is only
            // available through a further cast.
            serviceListener.onSuccessService((MasterResponse) response, taskCode);
        }
    }
}
