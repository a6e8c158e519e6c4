/*
 * Loads suppliers with a POST built from a SupplierRequest and reports the outcome to a
 * ServiceListener. Like the shop-code service, it sends nothing unless a listener is present, so
 * the begin event, the request and later callbacks all depend on that listener. Results return
 * through onResponse and errors through onErrorResponse, each passing along the taskCode fixed at
 * construction.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.SupplierRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.SupplierResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GetSuppliersService implements Service, Response.Listener, Response.ErrorListener {

    private ServiceListener serviceListener = null;
    /**
     * Echoed to the listener in every callback; it never changes after construction.
     */
    private int taskCode;

    public GetSuppliersService(int taskCode, ServiceListener serviceListener) {
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Forwards the client error untouched; no retry or wrapping happens here.
        if (this.serviceListener != null) {
            this.serviceListener.onErrorService(error, this.taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        if (this.serviceListener != null) {
            // Assumes the parsed reply is a MasterResponse; otherwise the cast throws
            // ClassCastException.
            this.serviceListener.onSuccessService((MasterResponse) response, this.taskCode);
        }
    }

    @Override
    public void hitWebService(Object... projects) {
        // With a null listener the method returns without sending anything.
        if (this.serviceListener != null) {
            this.serviceListener.onBeginService(this.taskCode);
            // Takes only the first argument; an empty list throws ArrayIndexOutOfBoundsException,
            // and another type throws ClassCastException.
            SupplierRequest supplierRequest = (SupplierRequest) projects[0];
            Headers headers = new Headers();
            HashMap<String, String> headerParams = headers.setGetInfoHeaders();
            RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
            String url = "https://api.barcodeshop.example/api/grn/getSuppliers";

            // The reply is parsed into SupplierResponse and delivered to onResponse on this same
            // object.
            client.sendGSONRequest(Request.Method.POST, url, supplierRequest, SupplierResponse.class, headerParams, this, this);
        }
    }
}
