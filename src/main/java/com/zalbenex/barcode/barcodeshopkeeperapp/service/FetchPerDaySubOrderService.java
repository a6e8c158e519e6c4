/*
 * Loads the per-day subscription sub-orders for a date and reports them to a ServiceListener. The
 * request goes out even when the listener is null, because the listener only gates the notices.
 * Replies are read as PerdaySubscriptionResponse and pass through onResponse, which forwards only
 * non-null results with the task code. Errors pass through onErrorResponse.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Subscription.PerdaySubscriptionResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Subscription.RequestPerdaySubOrder;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class FetchPerDaySubOrderService implements Service, Response.Listener, Response.ErrorListener
{


    ServiceListener serviceListener = null;
    /**
     * Returned with each notice so the caller can route results from several services through one
     * listener.
     */
    int taskCode;

    public FetchPerDaySubOrderService(int taskCode, ServiceListener sl) {
        this.serviceListener = sl;
        this.taskCode=taskCode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (serviceListener!=null) {
            serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        MasterResponse model = (MasterResponse) response;
        // A null reply is dropped silently, and no success or error notice follows.
        if (serviceListener!=null && model!=null)
        {
            serviceListener.onSuccessService(model,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... requestParams) {
        if (serviceListener != null)
        {
            serviceListener.onBeginService(taskCode);
        }
        // Only the first argument is read. It must be a RequestPerdaySubOrder, or the cast throws
        // ClassCastException after the begin notice.
        RequestPerdaySubOrder model = (RequestPerdaySubOrder) requestParams[0];
        Headers headers = new Headers();
        HashMap<String, String> headerParams = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // A fresh RestClient is built for each call from the static application instance.
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/booking/daily_suborder_bydate", model, PerdaySubscriptionResponse.class, headerParams, this, this);
    }
}
