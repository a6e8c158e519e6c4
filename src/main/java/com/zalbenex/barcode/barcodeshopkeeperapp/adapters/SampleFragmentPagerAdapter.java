/*
 * Supplies the order-history tabs for a ViewPager: normally three titled tabs, or only the first
 * one in offline mode. getItem builds the fragment for a position and keeps a reference to it.
 * filterDate later uses those references to pass the date-filter flag to whichever tab fragments
 * exist. The tab count comes from the title array, so the offline setting limits which positions
 * getItem is asked for.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.NewOrderHistory;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.AllOrderHistoryFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.FuttkrOrderHistoryFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.SelfOrderHistoryFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * The order matches getItem: position 0 is AllOrderHistoryFragment, 1 is
     * SelfOrderHistoryFragment and 2 is FuttkrOrderHistoryFragment.
     */
    String tabTitile[] = new String[]{"All", "Billing POS", "Home Delivery"};
    AllOrderHistoryFragment allOrderHistoryFragment;
    FuttkrOrderHistoryFragment futtkrOrderHistoryFragment;
    NewOrderHistory newOrderHistory;
    SelfOrderHistoryFragment selfOrderHistoryFragment;
    UserSessions userSessions;

    /**
     * Leaves userSessions null and keeps all three tabs.
     */
    public SampleFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public SampleFragmentPagerAdapter(NewOrderHistory newOrderHistory, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.newOrderHistory = newOrderHistory;
        Context context = newOrderHistory.getApplicationContext();
        this.userSessions = new UserSessions(context);
        // Offline mode shows only the "All" tab
        if (userSessions.getAppChoiceOffline().equals("Y")) {
            this.tabTitile = new String[]{"All"};
        }
    }


    @Override
    public Fragment getItem(int position) {
        // Each call creates a new fragment and overwrites the stored reference for that tab.
        // Positions beyond 2 return null.
        if (position == 0) {
            this.allOrderHistoryFragment = new AllOrderHistoryFragment();
            return this.allOrderHistoryFragment;
        } else if (position == 1) {
            this.selfOrderHistoryFragment = new SelfOrderHistoryFragment();
            return this.selfOrderHistoryFragment;
        } else if (position != 2) {
            return null;
        } else {
            this.futtkrOrderHistoryFragment = new FuttkrOrderHistoryFragment();
            return this.futtkrOrderHistoryFragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads the title array directly, so position must be below getCount.
        return this.tabTitile[position];
    }

    @Override
    public int getCount() {
        return this.tabTitile.length;
    }

    /**
     * Forwards to each fragment that getItem has built; each field stays null until its tab's
     * fragment is created.
     */
    public void filterDate(boolean isFilter) {
        if (this.allOrderHistoryFragment != null) {
            this.allOrderHistoryFragment.allFilterDate(isFilter);
        }
        if (this.selfOrderHistoryFragment != null) {
            this.selfOrderHistoryFragment.selfFilterDate(isFilter);
        }
        if (this.futtkrOrderHistoryFragment != null) {
            this.futtkrOrderHistoryFragment.futtkrFilterDate(isFilter);
        }
    }
}
