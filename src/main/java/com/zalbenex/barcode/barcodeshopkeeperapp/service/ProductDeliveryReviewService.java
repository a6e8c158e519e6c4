/*
 * Posts a ProductDeliveryReviewRequest and relays the ProductDeliveryReviewResponse or the
 * VolleyError to a ServiceListener, tagged with the task code from the constructor. This object is
 * registered with RestClient as both listener and error listener, so either onResponse or
 * onErrorResponse delivers the outcome. A null listener only suppresses the callbacks; it does not
 * stop the request.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductDeliveryReview.ProductDeliveryReviewRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductDeliveryReview.ProductDeliveryReviewResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class ProductDeliveryReviewService implements Service,Response.Listener,Response.ErrorListener
{
    private ServiceListener serviceListener=null;
    /**
     * Echoed back in every callback so a listener shared by several services can tell this one's
     * replies apart.
     */
    private int taskCode;
    public ProductDeliveryReviewService(int taskCode,ServiceListener serviceListener)
    {
        this.serviceListener=serviceListener;
        this.taskCode=taskCode;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        if(serviceListener!=null)
            serviceListener.onErrorService(error,taskCode);
    }

    @Override
    public void onResponse(Object response)
    {
        // The cast needs the delivered object to be a MasterResponse; any other type throws
        // ClassCastException.
        if(serviceListener!=null)
            serviceListener.onSuccessService((MasterResponse)response,taskCode);
    }

    @Override
    public void hitWebService(Object... params)
    {
        // The POST below runs whether or not this check passes.
        if(serviceListener!=null)
        {
            serviceListener.onBeginService(taskCode);
        }

        // Empty or wrongly typed params throw here, after the listener was already told the call
        // began.
        ProductDeliveryReviewRequest productDeliveryReviewRequest=(ProductDeliveryReviewRequest)params[0];

        Headers headers=new Headers();
        HashMap<String,String> headerMap=headers.setGetInfoHeaders();

        RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST,
                "https://api.shop.example/api/shop/shop_review",
                productDeliveryReviewRequest,ProductDeliveryReviewResponse.class,headerMap,this,this);
    }
}
