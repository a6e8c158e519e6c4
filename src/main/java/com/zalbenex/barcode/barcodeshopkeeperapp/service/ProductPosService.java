/*
 * Fetches product details for a shop by posting a RequestProduct and hands the ProductResponse or
 * the VolleyError to a ServiceListener, tagged with the task code. All of hitWebService sits
 * inside the listener null check, so nothing is sent without a listener. The shop id from the
 * request is logged before sending.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.ProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.RequestProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class ProductPosService implements Service ,Response.Listener, Response.ErrorListener
{
    ServiceListener serviceListener=null;

    int taskCode;

    /**
     * The parameter differs from the field only in letter case, so the field can be assigned
     * without a this qualifier.
     */
    public ProductPosService(int taskcode, ServiceListener serviceListener) {
        taskCode = taskcode;
        this.serviceListener=serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        if(serviceListener!=null)
        {
            serviceListener.onErrorService(error,taskCode);


        }

    }

    @Override
    public void onResponse(Object response) {

        if(serviceListener!=null) {
            // The cast needs the delivered object to be a MasterResponse; any other type throws
            // ClassCastException.
            serviceListener.onSuccessService((MasterResponse) response,taskCode);

        }
    }

    @Override
    public void hitWebService(Object... params)
    {
        if(serviceListener!=null)
        {
            serviceListener.onBeginService(taskCode);

            // params[0] must be a RequestProduct, or this throws after onBeginService has fired.
            RequestProduct request = (RequestProduct)params[0];

            // request.getInfo() must be non-null, or this throws NullPointerException before the
            // request is sent.
            Log.v("ShopId=",request.getInfo().getShopId());

            Headers headers=new Headers();
            //fetch headers
            HashMap<String,String> headerMap=headers.setGetInfoHeaders();

            RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
            restClient.sendGSONRequest(Request.Method.POST,
                    "https://api.shop.example/api/product/get_product_detail",
                    request, ProductResponse.class,headerMap,this,this);
        }
    }

}
