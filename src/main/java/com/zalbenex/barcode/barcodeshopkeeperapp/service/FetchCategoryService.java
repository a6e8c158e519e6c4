/*
 * Fetches a shop's categories and hands the parsed reply to a ServiceListener. hitWebService sends
 * the request whether or not a listener is set; only the begin, success and error notices depend
 * on it. The request body is the Info object given as the first argument, and the reply is read as
 * ShopCategoryResponse.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.ShopCategoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class FetchCategoryService implements Service, Response.Listener, Response.ErrorListener {
    ServiceListener serviceListener = null;
    int taskCode;

    public FetchCategoryService(int taskCode, ServiceListener sl) {
        this.taskCode=taskCode;
        this.serviceListener=sl;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (serviceListener!=null)
        {
            serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        MasterResponse model = (MasterResponse) response;
        // A null reply produces no callback at all, so a listener waiting on this task hears
        // nothing in that case.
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
        // Read after the begin notice. An empty argument list throws
        // ArrayIndexOutOfBoundsException, and a non-Info argument throws ClassCastException.
        Info model = (Info) requestParams[0];
        Headers headers = new Headers();
        HashMap<String, String> headerParams = headers.setGetInfoHeaders();
        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // This object fills both callback roles and adds the task code before forwarding.
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/shop/fetch_categories", model, ShopCategoryResponse.class, headerParams, this, this);

    }
}
