/*
 * Sends the shop contact details shown on receipts to the server as a POST and reports the result
 * to a ServiceListener. The listener, if set, hears onBeginService. The request is then sent
 * whether or not a listener exists. Volley answers through onResponse or onErrorResponse on this
 * object. These forward the outcome with the task code so a shared listener can tell which call
 * finished.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.ShopContactOnReceiptRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.ShopContactOnReceiptResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class ShopContactOnReceiptService implements Service, Response.ErrorListener, Response.Listener {
    /**
     * Package-private; returned to the listener on every callback.
     */
    int taskCode;
    /**
     * Package-private and optional; null only silences notifications, not the request.
     */
    ServiceListener serviceListener;

    public ShopContactOnReceiptService( int taskCode, ServiceListener serviceListener){
        this.taskCode=taskCode;
        this.serviceListener=serviceListener;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // Hands Volley errors to the listener unchanged.
        if(serviceListener!=null){
            this.serviceListener.onErrorService(error,taskCode);
        }

    }

    @Override
    public void onResponse(Object response) {
        if(serviceListener!=null){
            // Casts the reply for the listener; a type other than MasterResponse throws
            // ClassCastException, a null reply is passed on as null.
            this.serviceListener.onSuccessService((MasterResponse)response,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... data) {
        // Only the begin notice is guarded; the code after this block runs even with no listener.
        if(serviceListener!=null){
            serviceListener.onBeginService(taskCode);
        }

        // perparing request for contact on receipt
        ShopContactOnReceiptRequest shopContactOnReceiptRequest=(ShopContactOnReceiptRequest)data[0];
        // Headers are recreated for every call.
        Headers headers=new Headers();
        HashMap<String, String> headerNames=headers.setGetInfoHeaders();
        // A RestClient is created per request on the application instance.
        RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
        // Both callbacks return to this object, and the reply is read as
        // ShopContactOnReceiptResponse.
        restClient.sendGSONRequest(Request.Method.POST,"https://api.shopkeeper.example/api/shop/printerInfo", shopContactOnReceiptRequest, ShopContactOnReceiptResponse.class,headerNames,this,this);


    }
}
