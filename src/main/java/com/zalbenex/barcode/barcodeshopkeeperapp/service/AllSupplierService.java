/*
 * Fetches supplier details from the GRN endpoint and hands the parsed result to a ServiceListener.
 * hitWebService works only when a listener is present: it signals the start, casts the first
 * argument to the request model, builds the info headers and queues a GSON POST. Volley then calls
 * onResponse or onErrorResponse on this same object, and each forwards to the listener with the
 * stored task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SupplierDetail.RequestAllSuppliers;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SupplierDetail.SupplierDetailResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class AllSupplierService implements Service,Response.ErrorListener,Response.Listener {
    ServiceListener serviceListener=null;
    int taskCode;

    public AllSupplierService(int taskcode,ServiceListener serviceListener){
        // The constructor parameter is spelled taskcode; it is copied into the taskCode field that
        // every callback reports.
        taskCode=taskcode;
        this.serviceListener=serviceListener;

    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if(serviceListener!=null){
            serviceListener.onErrorService(volleyError,taskCode);
        }

    }

    @Override
    public void onResponse(Object response) {
        // The parsed SupplierDetailResponse is cast to MasterResponse and passed on even when
        // null.
        MasterResponse masterResponse=(MasterResponse)response;
        if(serviceListener!=null){
            serviceListener.onSuccessService(masterResponse,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... objects) {
        // A null listener skips the request entirely, not just the notices.
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
            // Only objects[0] is used; it must be a RequestAllSuppliers or the cast throws.
            RequestAllSuppliers requestAllSuppliers = (RequestAllSuppliers) objects[0];
            Headers headers = new Headers();
            HashMap<String, String> map = headers.setGetInfoHeaders();
            RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
            restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/grn/getSupplierDetail", requestAllSuppliers, SupplierDetailResponse.class, map, this, this);
        }
    }
}
