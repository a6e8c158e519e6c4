/*
 * Fetches the role tabs from the shop backend by POSTing a RequestAccessTabs body and reports the
 * outcome to a ServiceListener. The caller builds the service with a task code and a listener,
 * then calls hitWebService. That method signals onBeginService, builds the headers and sends the
 * request with this object registered as both the success and the error listener. The network
 * layer later calls onResponse or onErrorResponse, and each passes the outcome to the listener
 * tagged with the same task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.RequestAccessTabs;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.ResponseAccessTabs;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GetAccessTabsService implements Service, Response.Listener, Response.ErrorListener {
    /**
     * May stay null; each callback checks it, and the request is still sent without a listener.
     */
    ServiceListener serviceListener = null;


    int taskCode;


    public GetAccessTabsService(int taskCode, ServiceListener serviceListener) {

        this.taskCode = taskCode;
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

        // The cast expects the parsed ResponseAccessTabs to be a MasterResponse; any other type
        // throws ClassCastException here.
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


        RequestAccessTabs requestAccessTabs = (RequestAccessTabs) args[0];
        Headers headers = new Headers();
        HashMap<String, String> headerParams = headers.setGetInfoHeaders();

        String endPointUrl = "http://api.shop-backend.example/api/shop/getRoleTabs";

        RestClient gsonObjectRequest = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        gsonObjectRequest.sendGSONRequest(Request.Method.POST, endPointUrl, requestAccessTabs, ResponseAccessTabs.class, headerParams, this, this);
    }
}
