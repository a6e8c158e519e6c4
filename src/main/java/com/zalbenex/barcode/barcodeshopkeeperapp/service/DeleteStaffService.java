/*
 * Posts a staff deletion request and reports completion to a ServiceListener under a fixed task
 * code. hitWebService sends the start notice only when a listener exists, but it sends the request
 * either way. This object handles both the reply and any error.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.DeleteStaff.DeleteMyStaff;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class DeleteStaffService implements Service, Response.ErrorListener,Response.Listener
{

    private ServiceListener serviceListener = null;
    private int taskCode = 0;


    public DeleteStaffService (int taskCode, ServiceListener sl)
    {
        this.taskCode = taskCode;
        this.serviceListener=sl;

    }
    @Override
    public void onErrorResponse(VolleyError error) {
        if (serviceListener!=null)
        {
            serviceListener.onErrorService(error, taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        if (serviceListener!=null)
        {
            // The server's reply is dropped and success is reported with a null model, so callers
            // learn only that the call completed.
            serviceListener.onSuccessService(null,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... requestParams) {

        if (serviceListener!=null)
        {
            serviceListener.onBeginService(taskCode);
        }
        // Read after the begin notice. A call with no arguments, or with a first argument of
        // another type, throws here and sends nothing.
        DeleteMyStaff deleteMyStaffRequest = (DeleteMyStaff) requestParams[0];
        Headers headers = new Headers();
        HashMap<String, String> headerParams = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // No response class is passed to the client, and onResponse ignores whatever body the
        // client delivers.
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/shop/deleteStaff", deleteMyStaffRequest, null, headerParams, this, this);

    }
}
