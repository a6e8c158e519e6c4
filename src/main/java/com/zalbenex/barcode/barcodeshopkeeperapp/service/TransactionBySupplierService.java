/*
 * Posts a RequestTransaction to the GRN transaction-by-supplier endpoint, parses the reply as
 * GrnDistributorTransactionResponse and passes it on to a ServiceListener. When a listener is
 * present, hitWebService calls onBeginService and then sends the request, with this object as both
 * the success and the error listener. Without a listener, no request is made. Each callback
 * carries the taskCode fixed at construction.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.GrnDistributorTransactionResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TransactionBySupplierPkg.RequestTransaction;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class TransactionBySupplierService implements Service,Response.Listener,Response.ErrorListener {

    ServiceListener serviceListener = null;
    /**
     * Returned with every callback so the listener can tell this request apart from others it
     * handles.
     */
    int taskCode;

    public TransactionBySupplierService(int taskCode, ServiceListener serviceListener) {
        this.taskCode = taskCode;
        this.serviceListener = serviceListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        if (serviceListener!=null)
        {
            serviceListener.onErrorService(volleyError,taskCode);
        }

    }

    @Override
    public void onResponse(Object o) {
        if (serviceListener!=null)
        {
            // The listener sees only the MasterResponse type. After a successful parse, the actual
            // object is a GrnDistributorTransactionResponse.
            serviceListener.onSuccessService((MasterResponse) o,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... params) {
        if (serviceListener!=null)
        {
            serviceListener.onBeginService(taskCode);
            // The first argument must be a RequestTransaction. The reply model comes from a
            // different package, GrnDistributorTransactionPosInfo.
            RequestTransaction requestTransaction=(RequestTransaction)params[0];
            Headers headers=new Headers();
            HashMap<String,String> hashMap=headers.setGetInfoHeaders();
            RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
            restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/grn/grnTransactionInfoBySupplier",requestTransaction,GrnDistributorTransactionResponse.class,hashMap,this,this);
        }
    }
}
