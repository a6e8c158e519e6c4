/*
 * Supplies a two-page pager: position 0 creates a PerdayDeliveryFragment and position 1 an
 * ActiveSubscriptionFragment. Tab titles come from the title array at the same index. The page
 * count is the array length, so the titles and the getItem cases must stay in step.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.ActiveSubscriptionFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.PerdayDeliveryFragment;

public class SubscriprtionFragmentAdapter extends FragmentPagerAdapter {

    String[] title = {"Perday Delivery", "Active Subscription"};
    DailyOrderAdapter.orderStatusUpdateListener listener;

    public SubscriprtionFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setOrderStatusListener(DailyOrderAdapter.orderStatusUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls getItem only when its manager holds no fragment for that
        // position yet, so a new instance is built at most once per position while it is kept. Any
        // index other than 0 or 1 yields null.
        switch (i)
        {
            case 0:
                PerdayDeliveryFragment perdayDeliveryFragment = new PerdayDeliveryFragment();

                return perdayDeliveryFragment;
            case 1:
                ActiveSubscriptionFragment activeSubscriptionFragment = new ActiveSubscriptionFragment();
                return activeSubscriptionFragment;
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }

    @Override
    public int getCount() {
        return title.length;
    }
}
