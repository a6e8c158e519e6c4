/*
 * Hosts the product report tabs: a TabLayout bound to a ViewPager whose pages come from
 * ProductReportFragmentAdapter. On creation it fetches the shop's category list through the
 * network layer, using the shop id from the session. A progress dialog covers the fetch. A
 * successful response stores its records in the static categoryList. A failure maps Volley error
 * types to snackbar or toast messages.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.ProductReportFragmentAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.ShopCategoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.List;

public class ProductReport extends AppCompatActivity {

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Dialog dialog;
    UserSessions userSessions;
    /**
     * Public static, so it is shared across instances; it is null until the first successful
     * fetch, and each later success replaces it.
     */
    public static List<Record> categoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_report);

        toolbar = findViewById(R.id.toolbar_product_report);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userSessions = new UserSessions(getApplicationContext());
        // The screen orientation is taken from the stored user session.
        setRequestedOrientation(userSessions.getScreenOriantation());

        tabLayout= (TabLayout)findViewById(R.id.product_report_tab);

        viewPager= (ViewPager)findViewById(R.id.product_report_viewpager);

        tabLayout.setupWithViewPager(viewPager);


        ProductReportFragmentAdapter pagerCollectionAdapter = new ProductReportFragmentAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerCollectionAdapter);
        // Keeps one page on each side of the current tab alive, so adjacent tabs are not rebuilt
        // when swiping.
        viewPager.setOffscreenPageLimit(1);

        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        hitWebService(Constants.TASK_CODE_FETCH_CATEGORY,info);

    }

    /**
     * Only the first extra argument reaches the service; calling this with no extra arguments
     * throws ArrayIndexOutOfBoundsException.
     */
    private void hitWebService(int taskCode, Object... objects) {

        Service api = ApiManager.getService(taskCode, new HandelNetworkCallback());
        api.hitWebService(objects[0]);
    }

    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_FETCH_CATEGORY:
                    // The dialog is created on the first fetch and shown again on later ones
                    // instead of creating a new one.
                    if(dialog == null)
                        dialog = Util.showDialog(ProductReport.this);
                    else
                        dialog.show();
                    break;
            }
        }

        @Override
        public void onSuccessService(MasterResponse responseBean, int taskCode) {

            switch (taskCode){
                case Constants.TASK_CODE_FETCH_CATEGORY:
                    Util.dismissDialog(dialog);
                    // The cast relies on the service returning a ShopCategoryResponse for this
                    // task code; a null record list would make size() throw.
                    ShopCategoryResponse shopCategoryResponse = (ShopCategoryResponse) responseBean;
                    categoryList = shopCategoryResponse.getRecords();
                    int size = categoryList.size();
                    Log.i("GrnPosActivity","size "+ size);

                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            Util.dismissDialog(dialog);
            int errorcode=0;
            try{
                // With no network response this throws NullPointerException, which is caught, so
                // errorcode stays 0.
                errorcode=error.networkResponse.statusCode;

                Log.v("ResponseCode=",errorcode+"");
            }catch (Exception e) {
                // No network response available.
            }
            NetworkResponse networkResponse = error.networkResponse;
            // NoConnectionError extends NetworkError but is handled in its own branch. AuthFailureError
            // shows a message only for status 401.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");

            } else if (error instanceof ServerError) {
                // Server errors are not reported to the user.
            } else if (error instanceof AuthFailureError) {

                // An auth failure shows a message only for status 401; any other code, including 0
                // when no response arrived, shows nothing.
                if (errorcode==401) {
                    showSnackbar("Session expired. Please login again");
                }
            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");

            } else if (error instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof TimeoutError) {
                // Error types that match none of these branches show no message.
                showSnackbar("There was a technical error. Please try again");
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow finishes the activity, and the item is still passed on to super afterwards.
        switch (item.getItemId()){
            case android.R.id.home :
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Long snackbar anchored to the activity's content root.
     */
    private void showSnackbar(String text) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Short toast placed at the top centre of the screen.
     */
    public void makePositionToast(String msg) {
        Toast toast = android.widget.Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);

        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }
}
