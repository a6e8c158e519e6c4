/*
 * Background service that, when created, asks the server whether the current shop session has been
 * invalidated after a password change. onCreate reads the shop id and session key from
 * UserSessions, wraps them in a logout request and dispatches it through ApiManager under a fixed
 * task code. The inner callback checks the first returned record and, when it is marked as
 * deleted, sends an app-wide broadcast; errors and the start notice are ignored. onHandleIntent
 * only logs, so the check runs once per service creation, not once per intent.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.android.volley.VolleyError;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.LogoutPassword.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.LogoutPassword.LogoutRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.LogoutPassword.LogoutResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.LogoutPassword.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class AlarmService extends IntentService {
    /**
     * Holds the records from the latest successful response; each success replaces it.
     */
    List<Record> list;
    UserSessions userSessions;


    public AlarmService() {
        // IntentService uses this string to name its worker thread.
        super("test-service");
    }


    @Override
    public void onCreate() {
        super.onCreate();

        Log.v("ALARMMANAGER_3","oncreateservice");
        this.userSessions = new UserSessions(getApplicationContext());
        list = new ArrayList<>();
        LogoutRequest logoutRequest = new LogoutRequest();
        Info info = new Info();
        info.setShopId(this.userSessions.getUserShopId());
        info.setSessionKey(this.userSessions.getSessinKey());
        logoutRequest.setInfo(info);
        // The request is queued from onCreate rather than onHandleIntent, so delivering further
        // intents to a running instance does not repeat the check.
        hitWebService(Constants.TASK_CODE_SHOP_LOGOUT_WHEN_PASSWORD_CHANGE,logoutRequest);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.v("ALARMMANAGER_3","handleservice");
        Log.v("ALARMMANAGER","service");
    }

    public void hitWebService(int taskCode, Object... object) {
        // ApiManager chooses the wrapper for this task code; the fresh callback object below
        // receives its outcome.
        Service service =ApiManager.getService(taskCode,new HandelNetworkCallback());
        service.hitWebService(object);
    }

    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {

        }

        @Override
        public void onSuccessService(MasterResponse o, int taskCode) {
            LogoutResponse logoutResponse=(LogoutResponse)o;
            list=logoutResponse.getRecords();
            // Only the first record is inspected; an empty list means no broadcast is sent.
            if(list.size()>0)
                Log.v("ALARMMANAGER_6",""+list.get(0).getIsDelete());

            // A deleted session is announced to the app by broadcast
            if(list.size()>0 && list.get(0).getIsDelete().equalsIgnoreCase("Y")){
                Log.v("ALARMMANAGER_6",""+list.get(0).getIsDelete());
                // The broadcast carries the action set below and an int extra MyData of 1000 for
                // whatever receiver listens for that action.
                Intent i = new Intent();
                i.setAction("com.example.Broadcast");
                i.putExtra("MyData",1000);
                sendBroadcast(i);
            }
        }

        /**
         * Failures are swallowed, so a network error simply means the session is not checked this
         * time.
         */
        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {

        }
    }
}
