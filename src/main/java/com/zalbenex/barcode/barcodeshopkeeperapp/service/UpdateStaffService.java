/*
 * Posts a staff member's details to the server and passes the reply on to a ServiceListener.
 * hitWebService signals onBeginService and sends the StaffDetail given as the first argument. No
 * response class is passed to RestClient. The response that Volley delivers to onResponse is cast
 * to MasterResponse and forwarded. Errors go to onErrorService with the same task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffDetailPkg.StaffDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class UpdateStaffService implements Service, Response.Listener, Response.ErrorListener {
    ServiceListener serviceListener = null;
    int taskCode;

    public UpdateStaffService(int taskCode, ServiceListener serviceListener) {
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
        // The cast runs before the listener check. A non-null response that is not a
        // MasterResponse throws even when no listener is set, while a null response passes through
        // as null.
        MasterResponse masterResponse = (MasterResponse) response;
        if (serviceListener != null) {
            serviceListener.onSuccessService(masterResponse, taskCode);

        }
    }

    @Override
    public void hitWebService(Object... params) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }
        // params[0] must be a StaffDetail. A wrong or missing argument throws after the begin
        // callback.
        StaffDetail staffDetail = (StaffDetail) params[0];
        Headers headers = new Headers();
        HashMap<String, String> defaultHeaders = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/shop/updateStaff", staffDetail, null, defaultHeaders, this, this);
    }
}
