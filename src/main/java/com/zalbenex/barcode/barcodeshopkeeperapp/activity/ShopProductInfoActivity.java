/*
 * onCreate chooses where categories come from by the session's offline setting. Online, it sends a
 * request, and the callback fills the two static lists and builds the tabs. Offline, it reads the
 * local database and does the same at once. Either way the static lists are assigned before
 * setUpTabs runs, and the pager has no adapter until then. dispatchKeyEvent collects typed
 * characters in barcode until Enter, and the menu handler only finishes this screen or starts
 * others.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ExpiryReport.ExpiryReportActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.FreeProductDetail.FreeProductInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.ShopAllProductInfoFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.ShopDamageProductInfoFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.ShopHomeDeliveryOffProductInfoFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.ShopInactiveProductInfoFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.ShopLowInventryInfoFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.ShopCategoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Product information: tabs for all, low-inventory, inactive, damaged and home-delivery-off
 * products. The shop's categories load first (task 20 online, the local database offline) into the
 * static lists the product screens read; the tabs are set up after that. The menu opens the
 * product search, the expiry report and the free-product list; a scan gun's barcode opens the
 * search with that barcode.
 */
public class ShopProductInfoActivity extends AppCompatActivity {

    /**
     * Public and static, so it belongs to no instance and keeps the last loaded list after this
     * activity finishes. Each load, in onCreate or in the success callback, replaces it.
     */
    public static List<Record> categoryList;
    /**
     * Names built by dataForCategorySpinner from the current categoryList, with "None" last. It is
     * rebuilt right after categoryList is assigned, so the two stay in step.
     */
    public static ArrayList product_Info_Product_CategoryList;

    private UserSessions userSessions;
    private DatabaseHelper databaseHelper;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Dialog dialog;
    /**
     * Characters typed since the last Enter. dispatchKeyEvent appends to it and empties it when
     * Enter arrives.
     */
    String barcode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_product_info);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_shopproductinfo);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userSessions = new UserSessions(this);
        // The orientation stored in the session is applied before any tab is built.
        setRequestedOrientation(userSessions.getScreenOriantation());
        databaseHelper = new DatabaseHelper(this);
        viewPager = (ViewPager) findViewById(R.id.productinfoviewpager);
        tabLayout = (TabLayout) findViewById(R.id.productinfotablayout);

        // Only the exact value "N" takes the network path; every other value reads categories from
        // the local database.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            Info info = new Info();
            info.setShopId(userSessions.getUserShopId());
            // The result arrives in HandelNetworkCallback, which builds the tabs. Until then the
            // pager has no adapter and shows no pages.
            Service service = ApiManager.getService(Constants.TASK_CODE_FETCH_CATEGORY, new HandelNetworkCallback());
            service.hitWebService(info);
        } else {
            // Offline, the lists are filled and the tabs built synchronously, in the same order
            // the network callback uses.
            categoryList = databaseHelper.getCategory();
            product_Info_Product_CategoryList = dataForCategorySpinner();
            setUpTabs();
        }
    }

    /**
     * Category names in categoryList order with "None" appended last.
     */
    public ArrayList dataForCategorySpinner() {
        ArrayList names = new ArrayList();
        // For categories Dairy and Snacks the result is [Dairy, Snacks, None]; an empty
        // categoryList gives [None].
        for (int i = 0; i < categoryList.size(); i++) {
            names.add(categoryList.get(i).getName());
        }
        names.add("None");
        return names;
    }

    private void setUpTabs() {
        // Must run after categoryList and product_Info_Product_CategoryList are set. Each call
        // attaches a new adapter.
        viewPager.setAdapter(new ProductInfoPagerAdapter(getSupportFragmentManager()));
        // With five pages, a limit of 4 puts every page within reach of whichever one is selected.
        // All five fragments therefore stay alive once created instead of being destroyed on
        // swipes.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
    }

    private static class ProductInfoPagerAdapter extends FragmentPagerAdapter {

        /**
         * This order decides the tabs: getItem's positions must match these titles, and the array
         * length is the page count.
         */
        private final String[] titles = {"All", "Low Inventory", "Inactive", "Damaged", "Home Delivery Off"};

        ProductInfoPagerAdapter(FragmentManager fm) {
            // Only the selected page's fragment reaches RESUMED; the other pages stop at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 0 and any position outside 1..4 fall to the default All page.
            switch (position) {
                case 1:
                    return new ShopLowInventryInfoFragment();
                case 2:
                    return new ShopInactiveProductInfoFragment();
                case 3:
                    return new ShopDamageProductInfoFragment();
                case 4:
                    return new ShopHomeDeliveryOffProductInfoFragment();
                default:
                    return new ShopAllProductInfoFragment();
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.shop_product_info_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow closes this screen and returns to whatever started it.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.productinfo_search) {
            startActivity(new Intent(this, ShopSearchProductInfoActivity.class));
            return true;
        } else if (id == R.id.productinfo_expiry_report) {
            startActivity(new Intent(this, ExpiryReportActivity.class));
            return true;
        } else if (id == R.id.productinfo_free_products) {
            startActivity(new Intent(this, FreeProductInfo.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A scan gun types the barcode followed by Enter; the collected barcode opens the product
     * search with it.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back and events whose source is SOURCE_CLASS_NONE go straight to normal dispatch. Back
        // keeps working, and such events are never added to barcode.
        if (event.getSource() == InputDevice.SOURCE_CLASS_NONE || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        // Only key-down events are collected; each key's up event goes to normal dispatch
        // unchanged.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                // Newlines are stripped first. A buffer of 8901234 opens the search with
                // "8901234". An Enter with an empty buffer is consumed but opens nothing.
                String scanned = barcode.replace("\n", "");
                barcode = "";
                if (scanned.length() > 0) {
                    Intent intent = new Intent(this, ShopSearchProductInfoActivity.class);
                    intent.putExtra("barcodeScanGun", scanned);
                    startActivity(intent);
                }
                return true;
            }
            // getUnicodeChar gives 0 for keys with no character, such as Shift, so those add
            // nothing to the buffer.
            char aChar = (char) event.getUnicodeChar();
            if (aChar != 0) {
                barcode = barcode + aChar;
            }
        }
        // Collected characters are still passed on, so the focused view receives them too.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Callbacks for the category request started in onCreate. As an inner class it writes the
     * activity's fields and calls setUpTabs directly.
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            // One dialog is created per activity and shown again on later requests.
            if (dialog == null) {
                dialog = Util.showDialog(ShopProductInfoActivity.this);
            } else {
                dialog.show();
            }
        }

        @Override
        public void onSuccessService(MasterResponse data, int taskCode) {
            Util.dismissDialog(dialog);
            // Replies for any other task code are ignored. This one is cast to
            // ShopCategoryResponse before its records are read.
            if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                categoryList = ((ShopCategoryResponse) data).getRecords();
                product_Info_Product_CategoryList = dataForCategorySpinner();
                setUpTabs();
            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            Util.dismissDialog(dialog);
            // NetworkError is tested before TimeoutError, and any other error is reported as no
            // category. setUpTabs is not called on any error path, so the tabs stay empty.
            if (error instanceof NetworkError) {
                Util.internetAlertMessage(ShopProductInfoActivity.this);
            } else if (error instanceof TimeoutError) {
                Util.slowInternetAlertMessage(ShopProductInfoActivity.this);
            } else {
                Util.categoryAlertMessage(ShopProductInfoActivity.this);
            }
        }
    }
}
