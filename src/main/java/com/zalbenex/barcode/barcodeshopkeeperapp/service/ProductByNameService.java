/*
 * Looks up product information by posting a RequestProductBoth and relays the ResponseProductBoth
 * or the VolleyError to a ServiceListener tagged with the task code. onResponse drops a null reply
 * instead of forwarding it, so the success callback only ever gets a non-null MasterResponse. The
 * error path has no such filter.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductByNameOrBarcode.RequestProductBoth;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.ResponseProductBoth;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class ProductByNameService implements Service,Response.ErrorListener,Response.Listener
{
    private int taskCode=0;
    private ServiceListener serviceListener=null;

    public ProductByNameService(int taskCode,ServiceListener serviceListener)
    {
        this.taskCode=taskCode;
        this.serviceListener=serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        if(serviceListener!=null)
        {
            this.serviceListener.onErrorService(error,taskCode);
        }
    }

    @Override
    public void onResponse(Object response)
    {
        // The cast runs before the null test. A null reply passes the cast and is then skipped,
        // while a non-MasterResponse object throws ClassCastException.
        MasterResponse masterResponse=(MasterResponse)response;
        if(serviceListener!=null && masterResponse!=null)
        {
            serviceListener.onSuccessService(masterResponse,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params)
    {
        // Only the begin callback is guarded; the lookup is posted even when no listener is set.
        if(serviceListener!=null)
        {
            serviceListener.onBeginService(taskCode);
        }

        // params[0] must be a RequestProductBoth, or this throws after onBeginService has fired.
        RequestProductBoth request=(RequestProductBoth)params[0];

        Headers headers=new Headers();
        //fetch headers
        HashMap<String,String> headerMap=headers.setGetInfoHeaders();

        //create instance of RestClient
        RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
        //call method
        restClient.sendGSONRequest(Request.Method.POST,"https://api.shop.example/api/product/_fetch_product_info",
                request,ResponseProductBoth.class,headerMap,this,this);
    }
}
