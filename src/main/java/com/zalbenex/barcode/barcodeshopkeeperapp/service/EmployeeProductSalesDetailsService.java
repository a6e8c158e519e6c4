/*
 * Requests the product sales report by employee and relays the result to a ServiceListener. When a
 * listener is set, hitWebService signals the start, casts its first argument to the report request
 * and posts it with headers from Headers. The reply is parsed as
 * EmployeeProductSalesDetailsResponse, comes back to onResponse and is forwarded with the task
 * code. Errors follow the same path through onErrorResponse.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.EmployeeProductSalesDetailsRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.EmployeeProductSalesDetailsResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class EmployeeProductSalesDetailsService implements Service, Response.ErrorListener, Response.Listener{

    /**
     * Set once in the constructor and reported unchanged with every callback.
     */
    private int taskCode = 0;

    private ServiceListener serviceListener = null;
    public EmployeeProductSalesDetailsService(int taskCode, ServiceListener sl){

        this.taskCode = taskCode;
        this.serviceListener = sl;
    }
    @Override
    public void onErrorResponse(VolleyError error) {

        if (serviceListener != null){
            serviceListener.onErrorService(error, taskCode);
        }

    }

    @Override
    public void onResponse(Object response) {
        // The client must deliver a MasterResponse or null, or this cast throws ClassCastException
        // before any notice is sent.
        MasterResponse employeeProductSalesDetails = (MasterResponse) response;
        if (serviceListener != null){
            serviceListener.onSuccessService(employeeProductSalesDetails, taskCode);
        }


    }

    @Override
    public void hitWebService(Object... requestParams) {
        // Without a listener the whole request is skipped, not just the notices.
        if (serviceListener != null){
            serviceListener.onBeginService(taskCode);

            EmployeeProductSalesDetailsRequest employeeProductSalesDetailsRequest = (EmployeeProductSalesDetailsRequest) requestParams[0];
            Headers headers = new Headers();
            HashMap<String, String> headerParams = headers.setGetInfoHeaders();
            RestClient restClient = new RestClient(ShopkeeperApplication.shopkeeperApplication);
            // A new RestClient is created for each call from the application instance held in
            // ShopkeeperApplication's static field.
            restClient.sendGSONRequest(Request.Method.POST, "https://api.shopkeeper.example/api/report/product_report_by_emp", employeeProductSalesDetailsRequest, EmployeeProductSalesDetailsResponse.class, headerParams, this, this);
        }

    }
}
