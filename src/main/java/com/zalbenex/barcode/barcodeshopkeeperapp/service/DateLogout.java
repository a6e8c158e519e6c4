/*
 * Runs in the background as a started Android service and periodically checks whether the device
 * clock is set automatically. If it is, it asks OnlineDate about today's date; if it is not, it
 * logs out at once. Either logout path clears the login flag, deletes the POS billing cart and GRN
 * entries, and starts MainActivity with an extra naming the reason. onStartCommand schedules the
 * check on a java.util.Timer, whose task runs on the timer's own thread, and onDestroy cancels it.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

import com.zalbenex.barcode.barcodeshopkeeperapp.Room.GrnPosViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PosBillingViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.MainActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.OnlineDate;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class DateLogout extends Service {

    /**
     * The timer and task are held in fields so onDestroy can cancel the schedule.
     */
    Timer myTimer;
    TimerTask myTask;

    UserSessions sessions;
    public DateLogout() {
    }

    /**
     * Returning null means clients cannot bind; the service works only when started.
     */
    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        // A fresh UserSessions helper is created on each start command and shared with the timer
        // task, which uses it to clear the login flag.
        sessions = new UserSessions(this);
            myTimer = new Timer();
            myTask = new TimerTask() {
                @Override
                public void run() {
                    System.out.println("servicee ");
                           // Automatic time goes to the online date check; manual time takes the
                           // immediate logout path below.
                           if(isTimeAutomatic(getApplicationContext())){
                               getDate();
                           }else{
                               // Manual device time is not trusted: log the user out and clear local carts
                               sessions.setIsUserLogin(false);

                               System.out.println("loggg " + sessions.isUserLoggedIn());
                               Intent intent = new Intent(getApplicationContext(),MainActivity.class);

                               // The value "Y" under "timenotautomatic" carries the logout reason
                               // to MainActivity; getDate uses "subscriptionend" instead.
                               intent.putExtra("timenotautomatic","Y");
                               intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                               // FLAG_ACTIVITY_NEW_TASK is required because the activity is
                               // started from a service context rather than from an activity.
                               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                               PosBillingViewModel shoppingCartViewModel = new PosBillingViewModel(getApplication());
                               GrnPosViewModel grnPosViewModel = new GrnPosViewModel(getApplication());

                               // Both stores are deleted before the activity is launched.
                               shoppingCartViewModel.deleteAllCart();
                               grnPosViewModel.deleteGrnPos();

                               getApplication().startActivity(intent);

                           }
                }
            };

            // The first run comes after 60,000 ms (one minute), then every 900,000 ms (fifteen
            // minutes). Because the rate is fixed, runs that start late are followed by quick
            // catch-up runs.
            myTimer.scheduleAtFixedRate(myTask, 60000, 900000);


        // START_NOT_STICKY means the system does not recreate this service after killing it unless
        // start intents are still pending.
        return Service.START_NOT_STICKY;
    }


    /**
     * API 17 (JELLY_BEAN_MR1) and later read AUTO_TIME from Settings.Global, earlier versions from
     * Settings.System. A missing setting defaults to 0, so the method returns false and the time
     * counts as manual.
     */
    public static boolean isTimeAutomatic(Context c) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (Settings.Global.getInt(c.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1)
                return true;
        } else {
            if (Settings.System.getInt(c.getContentResolver(), Settings.System.AUTO_TIME, 0) == 1)
                return true;
        }

        return false;
    }



    private void getDate() {
        try {
            // Only the local date in yyyy-MM-dd form is passed on, and the logout below happens
            // only when logoutdatemethod returns true.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String currentDate = sdf.format(new Date());
            OnlineDate onlineTime = new OnlineDate(getApplicationContext());
            boolean onser = onlineTime.logoutdatemethod(currentDate);

            System.out.println("onser " + onser);
            if (onser) {

                sessions.setIsUserLogin(false);
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("subscriptionend", "Y");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PosBillingViewModel shoppingCartViewModel = new PosBillingViewModel(getApplication());
                GrnPosViewModel grnPosViewModel = new GrnPosViewModel(getApplication());
                shoppingCartViewModel.deleteAllCart();
                grnPosViewModel.deleteGrnPos();
                getApplication().startActivity(intent);
            }

        } catch (Exception e) {
            // Exceptions are printed and swallowed; an uncaught exception in a TimerTask would end
            // the Timer thread and stop all later checks.
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
       super.onDestroy();
       // Both null checks cover an onDestroy that comes before any start command has created the
       // timer.
       if (myTimer!=null) myTimer.cancel();
       if (myTask!=null) myTask.cancel();
    }
}
