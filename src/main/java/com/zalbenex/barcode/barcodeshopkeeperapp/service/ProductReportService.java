/*
 * Requests a product report for a shop by posting a ProductReportRequest and relays the
 * ProductReportResponse or the VolleyError to a ServiceListener, using the task code from the
 * constructor. This object acts as both the success and the error callback for RestClient. The
 * listener check guards only the callbacks, so the request is always sent.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Product_Report.ProductReportRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Product_Report.ProductReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class ProductReportService implements Service,Response.Listener,Response.ErrorListener
{
    private ServiceListener serviceListener=null;
    /**
     * Returned unchanged in every callback so a shared listener can tell which service answered.
     */
    private int taskCode;
    public ProductReportService(int taskCode,ServiceListener serviceListener)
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
        // Only the begin notification is skipped when no listener is set.
        if(serviceListener!=null)
        {
            serviceListener.onBeginService(taskCode);
        }

        // Empty or wrongly typed params throw here, after onBeginService has already been called.
        ProductReportRequest productReportRequest=(ProductReportRequest)params[0];

        Headers headers=new Headers();
        HashMap<String,String> headerMap=headers.setGetInfoHeaders();

        RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shop.example/api/product/get_product_report_by_shop"
                ,productReportRequest,ProductReportResponse.class,headerMap,this,this);
    }
}
