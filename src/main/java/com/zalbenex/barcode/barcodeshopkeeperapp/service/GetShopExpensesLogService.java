/*
 * Fetches the expense log with one POST. It uses the same GetShopExpensesRequest body and
 * GetShopExpensesResponse reply type as the expense service, but a different endpoint. The
 * ServiceListener hears onBeginService when hitWebService starts, then onSuccessService or
 * onErrorService from the client callbacks, each tagged with the constructor's taskCode. A null
 * listener silences these events, but the request is still sent.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.GetShopExpensesRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.GetShopExpensesResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GetShopExpensesLogService implements Service, Response.ErrorListener, Response.Listener {


    /**
     * Set once in the constructor and never changed, so overlapping calls on one instance report
     * the same code.
     */
    private int taskCode;
    private ServiceListener serviceListener = null;

    public GetShopExpensesLogService(int taskCode,ServiceListener serviceListener) {
        this.serviceListener = serviceListener;
        this.taskCode = taskCode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (this.serviceListener != null) {
            this.serviceListener.onErrorService(error, this.taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        // The object handed over must be a MasterResponse, or this cast throws.
        if (this.serviceListener != null) {
            this.serviceListener.onSuccessService((MasterResponse) response, this.taskCode);
        }

    }

    @Override
    public void hitWebService(Object... projects) {

        // The begin event precedes reading the argument, so a bad argument throws after the
        // listener saw the start.
        if (this.serviceListener != null) {
            this.serviceListener.onBeginService(this.taskCode);
        }
        // Only the first argument is read; none at all throws ArrayIndexOutOfBoundsException.
        GetShopExpensesRequest shopExpenses = (GetShopExpensesRequest) projects[0];
        Headers headers = new Headers();
        HashMap<String, String> headerParams = headers.setGetInfoHeaders();
        // The client is built on the static application instance, so that field must be set before
        // this method runs.
        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        String url = "https://api.barcodeshop.example/api/Expenses/getExpensesLog";
        client.sendGSONRequest(Request.Method.POST, url, shopExpenses, GetShopExpensesResponse.class, headerParams, this, this);

    }
}
