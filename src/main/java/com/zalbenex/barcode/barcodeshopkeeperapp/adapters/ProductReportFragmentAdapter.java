/*
 * Two pages: position 0 is the POS report and every other position is the online-order report. The
 * title array gives the labels and the page count.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.ProductReporPostFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.ProductReportOnlineOrderFragment;

/**
 * Tabs of the product report: POS sales and online orders.
 */
public class ProductReportFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Index order matches getItem: 0 is Pos, 1 is Online Order.
     */
    String[] title = {"Pos", "Online Order"};

    public ProductReportFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new ProductReporPostFragment();
        }
        return new ProductReportOnlineOrderFragment();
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
