/*
 * Supplies the tabs of the settlement report screen. The title array provides the tab titles, and
 * its length sets the number of tabs. When the stored offline choice is "Y", the array shrinks to
 * "Pos" alone, so only the POS report fragment is ever requested. Otherwise a second tab holds the
 * online order report.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.SettlementReportActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.OnlineOrderSettlementReportFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.SettlementReportFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

public class SettlementReportFragmrntAdapter extends FragmentPagerAdapter {

    /**
     * getCount and getPageTitle both read this array, so the tab count and titles stay in step.
     */
    String[] title = {"Pos","Online Order"};
    UserSessions userSessions ;

    public SettlementReportFragmrntAdapter(SettlementReportActivity settlementReportActivity, FragmentManager fm) {
        super(fm);

        // The application context is enough here because UserSessions only reads the stored
        // offline setting.
        Context context = settlementReportActivity.getApplicationContext();

        userSessions = new UserSessions(context);

        String appChoiceOffline = userSessions.getAppChoiceOffline();

        // Offline mode shows only the POS tab
        if (appChoiceOffline.equals("Y"))
        {
            String[] newtitle = {"Pos"};
            title = newtitle;
        }
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls getItem only when the FragmentManager does not already hold
        // the fragment for that position, so each page's fragment is created here once. getCount
        // is at most 2, so only positions 0 and 1 are ever requested.
        switch (position) {
            case 0: {
                SettlementReportFragment settlementReportFragment = new SettlementReportFragment();
                return settlementReportFragment;
            }

            case 1: {
                OnlineOrderSettlementReportFragment onlineOrderSettlementReportFragment = new OnlineOrderSettlementReportFragment();
                return onlineOrderSettlementReportFragment;
            }

        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position ranges from 0 to getCount() - 1, which is always inside the array.
        return title[position];
    }

    @Override
    public int getCount() {
        return title.length;
    }
}
