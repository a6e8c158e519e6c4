/*
 * Retrieves the shop's staff list by POSTing a GetAllStaff body to the fetchStaff endpoint and
 * parsing the reply as EmpRecord. The service is built with a task code and a listener.
 * hitWebService notifies onBeginService, builds the headers and sends the request with this object
 * registered for both outcomes. The later onResponse or onErrorResponse hands the result to the
 * listener with that task code.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syderix.volley.RestClient;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Headers;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.EmpRecord;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.GetAllStaff;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.HashMap;

public class GetAllStaffService implements Service, Response.ErrorListener, Response.Listener {
    ServiceListener serviceListener = null;
    int taskCode;


    public GetAllStaffService(int taskCode, ServiceListener serviceListener) {

        this.serviceListener = serviceListener;
        this.taskCode = taskCode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (serviceListener != null) {
            serviceListener.onErrorService(error, taskCode);
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast succeeds only if the parsed EmpRecord is a MasterResponse, and the listener
        // receives it typed as that base class.
        MasterResponse masterResponse = (MasterResponse) response;

        if (serviceListener != null) {
            serviceListener.onSuccessService(masterResponse, taskCode);
        }

    }

    @Override
    public void hitWebService(Object... args) {
        if (serviceListener != null) {
            serviceListener.onBeginService(taskCode);
        }

        // args[0] must be a GetAllStaff; a missing or wrong argument throws here after
        // onBeginService.
        GetAllStaff requestGetAllStaff = (GetAllStaff) args[0];


        Headers headers = new Headers();
        HashMap<String, String> headerparams = headers.setGetInfoHeaders();
        RestClient gsonRequest = new RestClient(ShopkeeperApplication.shopkeeperApplication);
        String endPointUrl = "http://api.shop-backend.example/api/shop/fetchStaff";
        gsonRequest.sendGSONRequest(Request.Method.POST, endPointUrl, requestGetAllStaff, EmpRecord.class, headerparams, this, this);

    }


}
