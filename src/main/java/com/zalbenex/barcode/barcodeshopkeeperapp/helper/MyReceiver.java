package com.zalbenex.barcode.barcodeshopkeeperapp.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives "com.example.Broadcast", which service.AlarmService sends (extra "MyData" = 1000)
 * when the server reports the stored session as deleted. The user is then logged out the way
 * CheckAuthorisedUserWorker does it for the same answer.
 */
public class MyReceiver extends BroadcastReceiver {

    public MyReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra("MyData", 0) == 1000) {
            UserSessions userSessions = new UserSessions(context);
            userSessions.clearPreferences();
            userSessions.setIsUserLogin(false);
            userSessions.logoutFromService();
        }
    }
}
