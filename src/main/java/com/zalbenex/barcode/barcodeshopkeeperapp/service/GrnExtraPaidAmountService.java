/*
 * Fetches an extra paid amount with one POST carrying a GrnExtraPaidRequest and relays the result
 * to a ServiceListener. The flow has three steps: onBeginService from hitWebService, the client
 * request with this object as both listeners, then onSuccessService or onErrorService from the
 * callbacks. Each step is tagged with the taskCode passed to the constructor. A null listener
 * silences the events but still lets the request go out.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.grnextrapaidamount.GrnExtraPaidRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.grnextrapaidamount.GrnExtraPaidResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GrnExtraPaidAmountService implements Service, Response.Listener, Response.ErrorListener {
    /**
     * Fixed at construction and echoed to the listener, so one listener can serve several
     * services.
     */
    private int taskCode = 0;
    private ServiceListener serviceListener = null;

    public GrnExtraPaidAmountService(int taskCode,
                                 ServiceListener serviceListener) {
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (this.serviceListener != null) {
            // Passes the VolleyError through unchanged; interpreting it is left to the listener.
            this.serviceListener.onErrorService(error, this.taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        if (this.serviceListener != null) {
            // Throws ClassCastException if the delivered object is not a MasterResponse.
            this.serviceListener.onSuccessService((MasterResponse) response, this.taskCode);
        }
    }

    @Override
    public void hitWebService(Object... projects) {
        if (this.serviceListener != null) {
            this.serviceListener.onBeginService(this.taskCode);
        }
        // Needs a GrnExtraPaidRequest first; because onBeginService already ran, a bad argument
        // fails after the start was reported.
        GrnExtraPaidRequest grnExtraPaidRequest = (GrnExtraPaidRequest) projects[0];
        Headers headers = new Headers();
        HashMap<String, String> headerParams = headers.setGetInfoHeaders();
        // Depends on the static application instance being set before this call.
        RestClient client = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        String url = "https://api.barcodeshop.example/api/grn/getExtraPaidAmount";
        // GrnExtraPaidResponse.class is the parse target for the reply that reaches onResponse.
        client.sendGSONRequest(Request.Method.POST, url, grnExtraPaidRequest, GrnExtraPaidResponse.class, headerParams, this, this);

    }
}
