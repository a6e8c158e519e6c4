/*
 * Sends a HomeDeliveryOverviewRequest as a POST through RestClient and relays the outcome to one
 * ServiceListener, tagged with the taskCode given at construction. hitWebService announces the
 * start, builds the default headers and hands this object to the client as both the success and
 * the error callback, so onResponse or onErrorResponse later reports back.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryOverview.HomeDeliveryOverviewRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryOverview.HomeDeliveryOverviewResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class HomeDeliveryOverviewService implements Service, Response.Listener, Response.ErrorListener {

    /**
     * Echoed in every listener callback so that a listener driving several services can tell which
     * call finished.
     */
    private int taskCode = 0;
    /**
     * May be null; all callbacks are then dropped, but the request is still sent.
     */
    private ServiceListener serviceListener = null;



    public HomeDeliveryOverviewService(int taskCode,ServiceListener ser) {
        this.taskCode = taskCode;
        this.serviceListener = ser;
    }



    @Override
    public void onErrorResponse(VolleyError error) {
        if(serviceListener != null){
            serviceListener.onErrorService(error,taskCode);
        }

    }


    @Override
    public void onResponse(Object response) {
        if(serviceListener != null){
            // The cast assumes HomeDeliveryOverviewResponse is a MasterResponse; otherwise this
            // throws ClassCastException.
            serviceListener.onSuccessService((MasterResponse) response,taskCode);
        }

    }

    @Override
    public void hitWebService(Object... param) {
        if(serviceListener != null){
            serviceListener.onBeginService(taskCode);
        }


        // Only the first argument is read. An empty array throws ArrayIndexOutOfBoundsException
        // and another type throws ClassCastException, both after onBeginService has already fired.
        HomeDeliveryOverviewRequest request = (HomeDeliveryOverviewRequest) param[0];

        Headers headers = new Headers();
        HashMap<String, String> headersData = headers.setDefaultHeaders();

        RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST,
                "https://api.backend.example/api/shop/fetchShopTotalHomedeliveryOrderAndRevenue" , request,
                HomeDeliveryOverviewResponse.class, headersData, this, this);
    }
}
