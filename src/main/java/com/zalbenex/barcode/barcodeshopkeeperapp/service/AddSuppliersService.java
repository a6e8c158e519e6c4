/*
 * Posts a new supplier record to the GRN add-suppliers endpoint and reports back to a
 * ServiceListener. hitWebService does all of its work only when a listener is present: it signals
 * the start, casts the first argument, builds the info headers and queues a GSON POST. Volley
 * later calls onResponse or onErrorResponse on this object, and each passes the outcome on with
 * the stored task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AddSuppliers.AddSupplierResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AddSuppliers.RequestAddSupplier;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class AddSuppliersService implements Service,Response.Listener,Response.ErrorListener {
    ServiceListener serviceListener=null;
    int taskCode;
    public AddSuppliersService(int taskCode,ServiceListener serviceListener){

        this.taskCode=taskCode;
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
        // The cast expects the parsed AddSupplierResponse to be a MasterResponse; a null response
        // is forwarded as null.
        MasterResponse masterResponse=(MasterResponse)response;
        if(serviceListener!=null)
            serviceListener.onSuccessService(masterResponse,taskCode);
    }

    @Override
    public void hitWebService(Object... objects) {
        // Without a listener the whole call is a no-op, so no request reaches the server.
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
            // Only objects[0] is read, and it must be a RequestAddSupplier.
            RequestAddSupplier requestAddSupplier = (RequestAddSupplier) objects[0];
            Headers headers = new Headers();
            HashMap<String, String> map = headers.setGetInfoHeaders();
            RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
            restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/grn/addSuppliers", requestAddSupplier, AddSupplierResponse.class, map, this, this);
        }


    }
}
