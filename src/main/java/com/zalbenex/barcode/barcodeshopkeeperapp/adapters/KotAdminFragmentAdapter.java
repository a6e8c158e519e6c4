/*
 * getItem maps each tab position to a new fragment for one order state, and the title array
 * supplies the labels. The page count is its length, five.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.AllKotOrderFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.ComPleteNowKotOrderFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.DoneKotOrderFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.InProgressKotFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.PendingKotOrderFragment;

/**
 * The five tabs of AdminKotActivity, one per KOT order state.
 */
public class KotAdminFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Index i names the page getItem returns for i; keep both in the same order when adding a
     * state.
     */
    String[] title = {"All", "Pending", "In Progress", "Complete Now", "Done"};

    public KotAdminFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new AllKotOrderFragment();
            case 1:
                return new PendingKotOrderFragment();
            case 2:
                return new InProgressKotFragment();
            case 3:
                return new ComPleteNowKotOrderFragment();
            // Position 4, and any position past 3, gives the Done page.
            default:
                return new DoneKotOrderFragment();
        }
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
