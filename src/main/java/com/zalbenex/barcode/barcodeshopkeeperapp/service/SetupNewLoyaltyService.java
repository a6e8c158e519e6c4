/*
 * Sends a new loyalty setup for a shop to the server and reports back through a ServiceListener.
 * hitWebService runs only when a listener exists. It signals the start, casts the first argument
 * to the loyalty setup request, builds headers and posts. The server's reply or a failure returns
 * through onResponse or onErrorResponse, each forwarded with the task code given at construction.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.setLoyaltyPkg.ResponseNewSetupLoyalty;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.setLoyaltyPkg.SetUpLoyalityForShop;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class SetupNewLoyaltyService implements Service, Response.ErrorListener, Response.Listener {
    /**
     * Package-private. It carries no initializer and is always set by the constructor.
     */
    int taskCode;
    /**
     * Null disables both the request and every callback.
     */
    ServiceListener serviceListener=null;

    public SetupNewLoyaltyService(int taskCode, ServiceListener serviceListener){
        this.taskCode=taskCode;
        this.serviceListener=serviceListener;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // Forwards the Volley error unchanged to the listener.
        if(serviceListener!=null){
            this.serviceListener.onErrorService(error,taskCode);
        }

    }

    @Override
    public void onResponse(Object response) {
        if(this.serviceListener!=null){

            // The cast requires the reply to be a MasterResponse; a mismatch throws
            // ClassCastException, null passes through.
            this.serviceListener.onSuccessService((MasterResponse)response,taskCode);
        }
    }

    @Override
    public void hitWebService(Object... data) {
        // Everything that builds and sends the request sits inside this check.
        if(this.serviceListener!=null){
            this.serviceListener.onBeginService(taskCode);
            // data[0] must hold the setup object; an empty or wrongly typed argument throws after
            // onBeginService.
            SetUpLoyalityForShop setUpLoyalityForShop=(SetUpLoyalityForShop) data[0];
            // The local variable shares the class's name. On the next line, Headers resolves to
            // this instance, not the type, so setGetInfoHeaders runs on the object.
            Headers Headers=new Headers();
            HashMap<String, String> headerNames=Headers.setGetInfoHeaders();
            RestClient restClient=new RestClient(ShopkeeperApplication.shopkeeperApplication);
            // This object serves as both listeners; ResponseNewSetupLoyalty is the expected reply
            // type.
            restClient.sendGSONRequest(Request.Method.POST,"https://api.shopkeeper.example/api/Loyalty/setUployalty",setUpLoyalityForShop, ResponseNewSetupLoyalty.class,headerNames,this,this);
        }
    }
}
