/*
 * Compares the date stored in UserSessions with a given date, both parsed as yyyy-MM-dd, to decide
 * whether the stored date has already been reached.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.content.Context;

import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OnlineDate {
    Context context;
    UserSessions userSessions;

    public OnlineDate(Context cont) {
        context = cont;
    }

    /**
     * Returns true when the session date is the same day as saveCurrentDate or earlier. Both
     * values hold only year, month and day, so times of day never affect the result. If either
     * string fails to parse, the exception is only printed, that Date stays null, and the getTime
     * call below then throws a NullPointerException.
     */
    public boolean logoutdatemethod(String saveCurrentDate) {

        userSessions = new UserSessions(context);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null, date2 = null;
        String currentDateandTime = saveCurrentDate;

        try {
            date1 = formatter.parse(userSessions.getdate());

            date2 = formatter.parse(currentDateandTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        System.out.println("usersession " + date1 + (userSessions.getdate()));
        long date1InMilliseconds = date1.getTime();
        long date2InMilliseconds = date2.getTime();
        return date1InMilliseconds <= date2InMilliseconds;
    }
}
