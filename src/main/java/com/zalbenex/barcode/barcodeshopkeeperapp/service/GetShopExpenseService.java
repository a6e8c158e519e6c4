/*
 * Requests a shop's expenses with one POST and forwards begin, success and error events to a
 * ServiceListener along with a caller-chosen taskCode. hitWebService builds fresh headers and a
 * fresh client on each call and passes this object as both response listeners. The reply is parsed
 * into GetShopExpensesResponse. The listener is optional: without one the request still goes out,
 * but its result is dropped.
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

public class GetShopExpenseService implements Service, Response.ErrorListener, Response.Listener {



    /**
     * It has no initializer, but the constructor always sets it, and it is echoed in every
     * callback.
     */
    private int taskCode;
    private ServiceListener serviceListener = null;


    public GetShopExpenseService(int taskCode,ServiceListener serviceListener) {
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
        if (this.serviceListener != null) {
            // The cast fails with ClassCastException unless the delivered object is a
            // MasterResponse.
            this.serviceListener.onSuccessService((MasterResponse) response, this.taskCode);
        }
    }

    @Override
    public void hitWebService(Object... projects) {
        // Only the notification depends on the listener; the request below runs either way.
        if (this.serviceListener != null) {
            this.serviceListener.onBeginService(this.taskCode);
        }
        // Needs a GetShopExpensesRequest in the first slot; missing or mistyped input throws after
        // onBeginService has already fired.
        GetShopExpensesRequest shopExpenses = (GetShopExpensesRequest) projects[0];
        Headers headers = new Headers();
        HashMap<String, String> headerParams = headers.setGetInfoHeaders();
        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        String url = "https://api.barcodeshop.example/api/Expenses/getExpenses";
        // Body, headers and response type go to RestClient, which calls back onResponse or
        // onErrorResponse on this object.
        client.sendGSONRequest(Request.Method.POST, url, shopExpenses, GetShopExpensesResponse.class, headerParams, this, this);

    }
}
