/*
 * Posts a KotMappingDetailRequest with the info headers and relays the reply to a ServiceListener
 * with a fixed taskCode. Unlike the sibling services, hitWebService does everything inside the
 * listener null check. With no listener it neither announces the start nor sends the request. With
 * a listener it reports onBeginService, sends the request, and later forwards the
 * KotMappingDetailResponse or the VolleyError.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.KotMappingDetailRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.KotMappingDetailResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class KotMappingDetailService  implements Service, Response.ErrorListener,Response.Listener {

    /**
     * Passed back in each callback so the listener can match the callback to this request.
     */
    private int taskCode = 0;
    private ServiceListener serviceListener = null;


    public KotMappingDetailService(int taskCode,ServiceListener serviceListener) {
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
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
            // The cast assumes KotMappingDetailResponse is a MasterResponse; otherwise this throws
            // ClassCastException.
            serviceListener.onSuccessService((MasterResponse) response,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... param) {

        // With a null listener the method returns without making any network call.
        if(serviceListener != null){
            serviceListener.onBeginService(taskCode);

            // Only param[0] is read, and it must be a KotMappingDetailRequest.
            KotMappingDetailRequest request = (KotMappingDetailRequest) param[0];

            Headers headers = new Headers();
            HashMap<String, String> headerData = headers.setGetInfoHeaders();

            RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
            client.sendGSONRequest(Request.Method.POST, "https://api.backend.example/api/KotMapping/getDetailOfKotMapping", request, KotMappingDetailResponse.class, headerData, this, this);
        }

    }
}
