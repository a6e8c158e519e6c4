/*
 * Shows the shop's home screen: buttons that open billing or barcode upload, a share action, a
 * bottom navigation bar, and order-count and revenue figures. onCreate reads the session and
 * builds the share code or requests it. It then wires the listeners and requests the home-delivery
 * overview. Requests go through hitWebService to ApiManager, and the inner HandelNetworkCallback
 * gets begin, success and error events keyed by the service code passed in. Those callbacks write
 * the shared dialog field and shopCodeDeep, so shopCodeDeep stays null until a shop code is known.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SampleFragmentPagerAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.HomeDeliveryAlertDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryOverview.HomeDeliveryOverviewRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryOverview.HomeDeliveryOverviewResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.ShopCategoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCodePkg.GetShopCode;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCodePkg.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCodePkg.ShopCodeResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class OverViewPosActivity extends AppCompatActivity {

    // Service task codes
    private static final int SERVICE_GET_SHOP_CATEGORY = 20;
    /**
     * Each code is passed to ApiManager.getService and handed back to every callback, which
     * switches on it to pick the response type and the error handling.
     */
    private static final int SERVICE_GET_SHOP_CODE = 120;
    private static final int SERVICE_GET_HOME_DELIVERY_OVERVIEW = 121;

    Toolbar toolbar;
    BottomNavigationView bottomNavigationView;
    private UserSessions userSessions;
    private Dialog dialog;
    TextView uploadProduct_TextView;
    TextView startBilling_TextView;
    TabLayout tabLayout;
    ViewPager viewPager;
    SampleFragmentPagerAdapter sampleFragmentPagerAdapter;
    /**
     * Category names followed by a final "None", rebuilt by dataForCategorySpinner when a category
     * response arrives; being static, it outlives this activity instance and is shared across the
     * process.
     */
    public static ArrayList product_Info_Product_CategoryList;
    /**
     * Raw category records from the last category response; dataForCategorySpinner calls size() on
     * it, so it must be assigned before that method runs, as the success handler does.
     */
    public static List<Record> categoryList;
    LinearLayout shareLayout;
    /**
     * Shop id, then "FUT", then the stored shop code, or the one fetched when none was stored.
     */
    String shopCodeDeep = null;
    TextView numberOfOrderTextView, totalRevenueTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_view_pos);


        toolbar = (Toolbar) findViewById(R.id.overviewtoolbar);
        setSupportActionBar(toolbar);
        // The up arrow is handled in onOptionsItemSelected, which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userSessions = new UserSessions(this);
        // The session may not hold a shop code yet. In that case it is requested, and the response
        // writes it to the session and builds shopCodeDeep from it.
        String shopCode = userSessions.getShopCode();
        if (shopCode != null) {
            // For shop id 42 and stored code AB12 this yields "42FUTAB12", the suffix later
            // appended to the share URL.
            shopCodeDeep = userSessions.getUserShopId() + "FUT" + shopCode;

        } else {
            Log.v("SHOP_CODE", "NULL");
            GetShopCode getShopCode = new GetShopCode(new Info(userSessions.getUserShopId()));
            hitWebService(SERVICE_GET_SHOP_CODE, getShopCode);
        }

        startBilling_TextView = (TextView) findViewById(R.id.overview_start_billing);
        uploadProduct_TextView = (TextView) findViewById(R.id.overview_upload_product);
        shareLayout = (LinearLayout) findViewById(R.id.shareLayout);
        numberOfOrderTextView = (TextView) findViewById(R.id.numberoforder);
        totalRevenueTextView = (TextView) findViewById(R.id.totalrevenue);

        // shopCode is the value read when onCreate ran, captured by the lambda. When it was null,
        // the lambda depends on the fetch having set shopCodeDeep. If that fetch has not finished
        // or has failed, the tap starts another fetch and returns without sharing, so the user
        // must tap again.
        shareLayout.setOnClickListener(v -> {
            if (shopCode != null) {
                shopCodeDeep = userSessions.getUserShopId() + "FUT" + shopCode;
            }
            if (shopCodeDeep == null) {
                hitWebService(SERVICE_GET_SHOP_CODE, new GetShopCode(new Info(userSessions.getUserShopId())));
                return;
            }
            // The message title uses the shop name, and the link is the share_app_url string
            // followed by shopCodeDeep.
            Util.shareWhatsapp(this, getString(R.string.share_intent_title, userSessions.getShopName()), getString(R.string.share_app_url) + shopCodeDeep, userSessions.getShopName());
        });

        startBilling_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both size values are read from MainActivity's static fields, so they hold
                // whatever MainActivity stored. A screenSize of 4 or a diagonal of 6.5 inches or
                // more opens CartPosActivity, so a 7-inch device goes there, while a 5.5-inch
                // device with another screenSize opens BillingActivity.
                if (MainActivity.screenSize == 4 || MainActivity.diagonalInches >= 6.5) {
                    Intent intent = new Intent(OverViewPosActivity.this, CartPosActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(OverViewPosActivity.this, BillingActivity.class);
                    startActivity(intent);
                }
            }
        });

        uploadProduct_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OverViewPosActivity.this, UploadBarcode.class);
                startActivity(intent);
            }
        });

        // Replaces the session object created above; the listeners read the field when they run,
        // so they use this instance.
        userSessions = new UserSessions(this);

        bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation);

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.products:
                        Intent res = new Intent(OverViewPosActivity.this, ShopProductInfoActivity.class);
                        startActivity(res);
                        break;

                    case R.id.ordersDetail:
                        // The flag is compared case-insensitively to "Y"; any other value shows
                        // the alert dialog instead of opening HomeDelivery, and a null value would
                        // throw here.
                        if (userSessions.getHomeDelivery().equalsIgnoreCase("Y")) {
                            Intent orderdetail = new Intent(OverViewPosActivity.this, HomeDelivery.class);
                            startActivity(orderdetail);
                        } else {
                            HomeDeliveryAlertDialogFragment phoneNo = HomeDeliveryAlertDialogFragment.getInstance(OverViewPosActivity.this, "homedeliveryAlert");
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            phoneNo.show(ft, "dialog");
                        }
                        break;
                }
                // Returning true marks the tapped item as selected for every menu id, including
                // ids with no case.
                return true;
            }
        });
        // Sent on every onCreate after the order and revenue views have been looked up, so the
        // success handler can write to them.
        HomeDeliveryOverviewRequest homeDeliveryOverviewRequest = new HomeDeliveryOverviewRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryOverview.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryOverview.Info();
        info.setShopId(userSessions.getUserShopId());
        homeDeliveryOverviewRequest.setInfo(info);
        hitWebService(SERVICE_GET_HOME_DELIVERY_OVERVIEW, homeDeliveryOverviewRequest);
    }

    /**
     * Each call builds a fresh HandelNetworkCallback and a Service from ApiManager for the code;
     * the varargs are passed through unchanged.
     */
    private void hitWebService(int Service_code, Object... parameters) {
        Service excuteService = ApiManager.getService(Service_code, new HandelNetworkCallback());
        excuteService.hitWebService(parameters);
    }

    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int Service_code) {

            // The category code shows no dialog; the other two create the dialog once and reuse
            // it. Because they share one dialog, when the shop-code and overview requests overlap,
            // the first to finish dismisses it for both.
            switch (Service_code) {
                case SERVICE_GET_SHOP_CATEGORY:
                    break;
                case SERVICE_GET_HOME_DELIVERY_OVERVIEW:
                    if (dialog == null) {
                        dialog = Util.showDialog(OverViewPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                case SERVICE_GET_SHOP_CODE:
                    if (dialog == null) {
                        dialog = Util.showDialog(OverViewPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
            }
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int Service_code) {

            switch (Service_code) {
                case SERVICE_GET_SHOP_CATEGORY:
                    Util.dismissDialog(dialog);
                    ShopCategoryResponse shopCategoryResponse = (ShopCategoryResponse) masterResponse;
                    categoryList = shopCategoryResponse.getRecords();
                    // Fills the static spinner list from categoryList, which is why categoryList
                    // is assigned on the line before.
                    product_Info_Product_CategoryList = dataForCategorySpinner();
                    int size;
                    size = categoryList.size();
                    Log.i("GrnPosActivity", "size " + size);

                    break;
                case SERVICE_GET_HOME_DELIVERY_OVERVIEW:
                    Util.dismissDialog(dialog);
                    HomeDeliveryOverviewResponse homeDeliveryOverviewResponse = (HomeDeliveryOverviewResponse) masterResponse;
                    // The billing count is converted with intValue before display, and the revenue
                    // value is turned into a Double and formatted by Util.getFormatedRsString.
                    numberOfOrderTextView.setText(Integer.toString(homeDeliveryOverviewResponse.getNoOfBilling().intValue()));
                    totalRevenueTextView.setText(Util.getFormatedRsString(OverViewPosActivity.this, Double.valueOf(homeDeliveryOverviewResponse.getTotalCollactionPriceByShop())));
                    break;
                case SERVICE_GET_SHOP_CODE:
                    Util.dismissDialog(dialog);
                    ShopCodeResponse shopCodeResponse = (ShopCodeResponse) masterResponse;
                    // Saved to the session so that later launches find a code in onCreate and skip
                    // this request.
                    userSessions.setShopCode(shopCodeResponse.getShopcode());
                    shopCodeDeep = userSessions.getUserShopId() + "FUT" + shopCodeResponse.getShopcode();
                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError volleyError, int Service_code) {

            // Runs for every error, including the category code, whose begin step showed no
            // dialog.
            Util.dismissDialog(dialog);

            // networkResponse is null when no HTTP response arrived, such as on a timeout or lost
            // connection; the catch swallows that NullPointerException, so only real status codes
            // get logged.
            try {
                int responseCode = volleyError.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + responseCode);
            } catch (Exception e) {

            }
            NetworkResponse errorRes;
            errorRes = volleyError.networkResponse;
            // In Volley NoConnectionError extends NetworkError, so it is excluded here to reach
            // the later NoConnectionError branch with its own messages.
            if (volleyError instanceof NetworkError && !(volleyError instanceof NoConnectionError)) {
                if (Service_code == SERVICE_GET_SHOP_CATEGORY) {
                    Util.internetAlertMessage(OverViewPosActivity.this);
                } else {
                    showSnackbar("Network seems to be slow. Please try again");


                }
            } else if (volleyError instanceof ServerError) {
                // For codes other than category, a server error only closes the dialog and shows
                // nothing else.
                if (Service_code == SERVICE_GET_SHOP_CATEGORY) {
                    Util.categoryAlertMessage(OverViewPosActivity.this);
                }
            } else if (volleyError instanceof AuthFailureError) {
                {
                    // The snackbar shows for any code, but the session is cleared and the user
                    // logged out only for the category request.
                    showSnackbar("Session expired, Please login again");
                    if (Service_code == SERVICE_GET_SHOP_CATEGORY) {
                        userSessions.clearPreferences();
                        userSessions.setIsUserLogin(false);
                        userSessions.logout(OverViewPosActivity.this.getApplication());
                    }
                }
            } else if (volleyError instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
                if (Service_code == SERVICE_GET_SHOP_CATEGORY) {
                    Util.categoryAlertMessage(OverViewPosActivity.this);
                }
            } else if (volleyError instanceof NoConnectionError) {
                if (Service_code == SERVICE_GET_SHOP_CATEGORY) {
                    Util.internetAlertMessage(OverViewPosActivity.this);
                } else {
                    showSnackbar("No internet connection.");
                    // Shown both as a snackbar at the bottom and as a toast at the top of the
                    // screen.
                    makePositionToast("No internet connection.");
                }
            } else if (volleyError instanceof TimeoutError) {
                if (Service_code == SERVICE_GET_SHOP_CATEGORY) {
                    Util.slowInternetAlertMessage(OverViewPosActivity.this);
                } else {
                    showSnackbar("There was a technical error. Please try again");
                }
            }
        }
    }


    /**
     * Builds a new list on each call: each record's name in order, then "None" last. For records
     * named Grocery and Dairy the result is [Grocery, Dairy, None], and an empty categoryList
     * gives just [None]. It writes the static field and also returns it, so the caller's
     * assignment stores the same list.
     */
    public ArrayList dataForCategorySpinner() {
        product_Info_Product_CategoryList = new ArrayList();
        int i;
        int size = categoryList.size();
        for (i = 0; i < categoryList.size(); i++) {
            product_Info_Product_CategoryList.add(categoryList.get(i).getName());

        }
        product_Info_Product_CategoryList.add("None");
        return product_Info_Product_CategoryList;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After finishing, the call still falls through to the superclass handler.
                finish();

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showSnackbar(String msg) {
        Snackbar snack = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        snack.show();
    }

    public void makePositionToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();

    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so the home item is highlighted again after another
        // screen was opened from the bar; the navigation listener has no case for home_page, so
        // selecting it starts no activity.
        super.onResume();
        //Setting home page selected
        bottomNavigationView.setSelectedItemId(R.id.home_page);
    }

}
