/*
 * Posts an expense update and hands the parsed server reply back to a ServiceListener.
 * hitWebService signals onBeginService, casts the first argument to UpdateExpensesRequest and
 * sends it with UpdateExpensesResponse as the expected response type. Volley then calls onResponse
 * or onErrorResponse on this object. Both callbacks forward to the listener with the task code
 * given at construction.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateExpenses.UpdateExpensesRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateExpenses.UpdateExpensesResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class UpdateExpensesService implements Service, Response.ErrorListener, Response.Listener {
    ServiceListener serviceListener;

    int taskCode;

    public UpdateExpensesService(int taskCode, ServiceListener serviceListener) {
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
        if (serviceListener != null) {
            // This is the only service in this group that forwards the response object instead of
            // null. The cast requires the parsed object to be a MasterResponse, otherwise it
            // throws a ClassCastException inside the callback.
            serviceListener.onSuccessService((MasterResponse) response, taskCode);

        }

    }

    @Override
    public void hitWebService(Object... params) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);


        }
        UpdateExpensesRequest updateExpensesRequest=(UpdateExpensesRequest)params[0];
        Headers headers = new Headers();
        HashMap<String, String> defaultHeaders = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // Passing UpdateExpensesResponse.class, rather than null as the other services here do,
        // tells RestClient which type to build from the reply body.
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/Expenses/updateExpenses", updateExpensesRequest, UpdateExpensesResponse.class, defaultHeaders, this, this);


    }
}
