/*
 * Runs as background work that asks the server for the user's records by shop id and session key,
 * and logs the session out when the first record is marked deleted. doWork builds the request from
 * values kept in UserSessions and hands it to the service for task code 108. The reply reaches
 * HandelNetworkCallback, which reads the records and clears the session. userSessions is set in
 * doWork and read by the callback, so it exists before any reply arrives.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.helper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.VolleyError;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.LogoutPassword.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.LogoutPassword.LogoutRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.LogoutPassword.LogoutResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.LogoutPassword.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class CheckAuthorisedUserWorker extends Worker {

    List<Record> list;
    UserSessions userSessions;
    public CheckAuthorisedUserWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }
    @NonNull
    @Override
    public Result doWork() {

        userSessions=new UserSessions(getApplicationContext());
        list=new ArrayList<>();

        LogoutRequest logoutRequest=new LogoutRequest();
        Info info=new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setSessionKey(userSessions.getSessinKey());
        logoutRequest.setInfo(info);
        hitWebService(108,logoutRequest);

        // Success is returned as soon as the request is handed off, without waiting for the reply,
        // so neither a server error nor the logout changes the work's result.
        return Result.success();
    }

    public void hitWebService(int taskCode, Object... objects) {
        Service service = ApiManager.getService(taskCode, new CheckAuthorisedUserWorker.HandelNetworkCallback());
        service.hitWebService(objects);
    }

    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {

        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {

            LogoutResponse resp=(LogoutResponse)response;
            list=resp.getRecords();

            // the server marks a deleted user with "Y"; log the session out then
            if(list != null && !list.isEmpty() && list.get(0).getIsDelete().equalsIgnoreCase("Y")){
                userSessions.clearPreferences();
                userSessions.setIsUserLogin(false);
                userSessions.logoutFromService();
            }

        }

        /**
         * Errors are ignored, leaving the session as it was.
         */
        @Override
        public void onErrorService(VolleyError error, int taskCode) {

        }
    }

}
