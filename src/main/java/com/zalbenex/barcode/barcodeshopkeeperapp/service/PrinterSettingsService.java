/*
 * Sends updated printer settings to the server as a POST and reports begin, success and error to a
 * ServiceListener using the task code given at construction. The object passes itself to
 * RestClient as both Response.Listener and Response.ErrorListener. onResponse then forwards the
 * parsed PrinterSettingsResponse, or onErrorResponse forwards the VolleyError.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrinterSettings.PrinterSettingsRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrinterSettings.PrinterSettingsResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class PrinterSettingsService implements Service,Response.ErrorListener,Response.Listener
{
    /**
     * Set by the constructor, which always overwrites the default of 0. Returned in each callback
     * so a shared listener can tell this service's replies apart.
     */
    private int taskCode=0;
    private ServiceListener serviceListener=null;
    public PrinterSettingsService(int taskCode,ServiceListener serviceListener)
    {
        this.taskCode=taskCode;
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
    public void onResponse(Object response)
    {
        if(serviceListener!=null)
        {
            // The cast needs the delivered object to be a MasterResponse; any other type throws
            // ClassCastException.
            serviceListener.onSuccessService((MasterResponse)response,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params)
    {
        // The null check covers only the begin callback. The settings are posted even with no
        // listener, and the outcome is then ignored.
        if(serviceListener!=null)
        {
            serviceListener.onBeginService(taskCode);
        }
    
        //create request
        PrinterSettingsRequest printerSettingsRequest=(PrinterSettingsRequest)params[0];

        //create object of headers
        Headers headers=new Headers();
        //fetch headers
        HashMap<String,String> headerMap=headers.setGetInfoHeaders();

        //create instance of RestClient
        RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
        //call methods
        restClient.sendGSONRequest(Request.Method.POST, "https://api.shop.example/api/Printer/updatePrinterSetting"
                , printerSettingsRequest,PrinterSettingsResponse.class,headerMap,this,this);
    }
}
