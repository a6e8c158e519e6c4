/*
 * getItem creates pages by position, and the title array supplies their labels. Its length of
 * three sets the page count.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.BToCsReportFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.FinalDocReportFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.HsnReportFragment;

/** Tabs of the GSTR-1 report: B2CS, HSN and documents. */
public class GstrOneReportFragmentAdapter extends FragmentPagerAdapter {

    /**
     * The order must match getItem: 0 is B2CS, 1 is HSN, 2 is Documents.
     */
    String[] title = {"B2CS", "HSN", "Documents"};

    public GstrOneReportFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new BToCsReportFragment();
            case 1:
                return new HsnReportFragment();
            // Position 2, and any position outside 0..1, gives the documents page.
            default:
                return new FinalDocReportFragment();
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
