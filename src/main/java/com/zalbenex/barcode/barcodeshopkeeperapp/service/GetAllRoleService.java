/*
 * Fetches all roles from the shop backend by POSTing a GetAllRoles body and parsing the answer as
 * AllRolesResponse. hitWebService first signals onBeginService, then builds headers with
 * setGetInfoHeaders and sends the request, passing this object as both listeners. The later
 * onResponse or onErrorResponse call forwards the outcome to the ServiceListener together with the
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
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.AllRolesResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.GetAllRoles;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GetAllRoleService implements Service, Response.ErrorListener, Response.Listener {
    /**
     * Optional: each use is null-checked, and the request is sent even when it is null.
     */
    ServiceListener serviceListener = null;
    /**
     * Fixed at construction and echoed in all three callbacks, which lets one listener serve
     * several services.
     */
    int taskCode;


    public GetAllRoleService(int taskCode, ServiceListener serviceListener) {

        this.serviceListener = serviceListener;
        this.taskCode = taskCode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (serviceListener != null) {
            serviceListener.onErrorService(error, taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        MasterResponse masterResponse = (MasterResponse) response;

        if (serviceListener != null) {
            serviceListener.onSuccessService(masterResponse, taskCode);
        }

    }

    @Override
    public void hitWebService(Object... args) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }

        // Requires args[0] to be a GetAllRoles; an empty array or another type throws after
        // onBeginService has already been signalled.
        GetAllRoles requestGetAllRoles = (GetAllRoles) args[0];
        Headers headers = new Headers();
        HashMap<String, String> headerparams = headers.setGetInfoHeaders();
        RestClient gsonRequest = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        String endPointUrl = "http://api.shop-backend.example/api/shop/getAllRoles";
        gsonRequest.sendGSONRequest(Request.Method.POST, endPointUrl, requestGetAllRoles, AllRolesResponse.class, headerparams, this, this);
    }


}
