/*
 * Posts the set of role tabs to the server and tells a ServiceListener when the call starts,
 * succeeds or fails. The caller passes an UpdateRoleTabs as the first argument to hitWebService.
 * This object acts as both Volley listeners, and each callback passes the stored task code through
 * unchanged so a shared listener can route it.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateRoleTab.UpdateRoleTabs;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class UpdateRoleTabService implements Service, Response.ErrorListener, Response.Listener {
    private int taskCode;
    private ServiceListener serviceListener;

    public UpdateRoleTabService(int taskCode, ServiceListener serviceListener) {
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (serviceListener != null)
            serviceListener.onErrorService(error, taskCode);
    }

    @Override
    public void onResponse(Object response) {
        // Success is signalled with a null response, so nothing returned by the server reaches the
        // listener.
        if (serviceListener != null)
            serviceListener.onSuccessService(null, taskCode);
    }

    @Override
    public void hitWebService(Object... params) {
        if (serviceListener != null)
            serviceListener.onBeginService(taskCode);
        // A missing or differently typed first argument throws here, after onBeginService was
        // already sent.
        UpdateRoleTabs updateRoleTabs = (UpdateRoleTabs) params[0];
        Headers headers = new Headers();
        HashMap<String, String> defaultHeaders = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/shop/updateRoleTab", updateRoleTabs, null, defaultHeaders, this, this);
    }
}
