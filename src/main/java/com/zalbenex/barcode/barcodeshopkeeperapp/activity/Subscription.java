/*
 * Shows a shop's daily subscription orders and its active subscriptions as two tabs, and lets the
 * user change a daily order's status. onCreate sends two requests for the session's shop, and
 * HandelNetworkCallback stores each response in static fields and refreshes the fragments. The
 * per-day list lives in DAILY_SUBSCRIPTION, and onOrderStatusListener reads it by index. A status
 * change records the row position and new status first, so the success callback can patch that row
 * in place instead of refetching the list. Picking a date in PerdayDeliveryFragment calls setDate,
 * which reloads the per-day list for that date.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.DailyOrderAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SubscriprtionFragmentAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.ActiveSubscriptionFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.PerdayDeliveryFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AllSubscriptionPack.GetAllSubscription;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.OrderHistoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Subscription.History;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Subscription.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Subscription.PerdaySubscriptionResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Subscription.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Subscription.RequestPerdaySubOrder;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateOrderStatusPackage.UpdateOrderStatus;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;

public class Subscription extends AppCompatActivity implements DailyOrderAdapter.orderStatusUpdateListener, PerdayDeliveryFragment.datePickerListener {

    /**
     * Per-day orders from the latest per-day response, replaced whole on each one; being static,
     * it is shared beyond this activity instance, and rows are addressed by adapter position.
     */
    public static ArrayList<History> DAILY_SUBSCRIPTION;
    /**
     * Dates taken from the latest per-day response; they are only logged here.
     */
    public static String currentDate;
    public static String orderDate;
    /**
     * Active subscriptions from the get-subscriptions response; it starts empty so it can be read
     * before that response arrives.
     */
    public static ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.History> historyArrayList = new ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.History>();
    TabLayout tabLayout;
    ViewPager viewPager;
    SubscriprtionFragmentAdapter subscriprtionFragmentAdapter;
    /**
     * Progress dialog shared by every request except get-subscriptions; a second overlapping
     * request replaces the reference, so only the last dialog shown is dismissed.
     */
    private ProgressDialog dialog = null;
    UserSessions sessions;
    /**
     * Row index and status of the pending sub-order update, read back when its success response
     * arrives; starting another update before then overwrites both.
     */
    private int position;
    private String updateStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        sessions = new UserSessions(getApplicationContext());
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewPagerPerday);
        tabLayout.setupWithViewPager(viewPager);

        Toolbar toolbar = (Toolbar) findViewById(R.id.subscriptionToolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Subscription");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //Hit once for getting the daily Subscription
        RequestPerdaySubOrder perdaySubOrder = new RequestPerdaySubOrder();
        Info info = new Info();
        info.setShopId(sessions.getUserShopId());
        perdaySubOrder.setInfo(info);
        hitwebServer(Constants.TASK_CODE_SUBSCRIPTION_PERDAY, perdaySubOrder);

        //Hit second time to get Active Subscription

        com.zalbenex.barcode.barcodeshopkeeperapp.model.AllSubscriptionPack.GetAllSubscription getAllSubscription = new GetAllSubscription();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.AllSubscriptionPack.Info info1 = new com.zalbenex.barcode.barcodeshopkeeperapp.model.AllSubscriptionPack.Info();
        info1.setShopId(sessions.getUserShopId());
        getAllSubscription.setInfo(info1);
        hitwebServer(Constants.TASK_CODE_GET_SUBSCRIPTIONS, getAllSubscription);




    }

    /**
     * Each known task code builds a service with a new callback and sends only the first argument;
     * an unknown code sends nothing.
     */
    public void hitwebServer(int taskcode, Object... object) {
        Service service;
        switch (taskcode) {
            case Constants.TASK_CODE_SUBSCRIPTION_PERDAY:
                service = ApiManager.getService(taskcode, new HandelNetworkCallback());
                service.hitWebService(object[0]);
                break;

            case Constants.TASK_CODE_UPDATE_SUBORDER:
                service = ApiManager.getService(taskcode, new HandelNetworkCallback());
                service.hitWebService(object[0]);
                break;
            case Constants.TASK_CODE_GET_SUBSCRIPTIONS:
                service = ApiManager.getService(taskcode, new HandelNetworkCallback());
                service.hitWebService(object[0]);
                break;
        }
    }

    @Override
    public void onOrderStatusListener(String orderstatus, int postion) {
        Toast.makeText(this, "status:" + orderstatus, Toast.LENGTH_SHORT).show();
        UpdateOrderStatus updateOrderStatus = new UpdateOrderStatus();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateOrderStatusPackage.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateOrderStatusPackage.Info();
        History history = DAILY_SUBSCRIPTION.get(postion);
        ArrayList<Product> productList = (ArrayList<Product>) history.getProduct();
        // The sub-order amount is the sum of selling price times quantity, e.g. "10.5" × 2 plus
        // "3" × 1 gives 24.0; a price that is not a number makes Float.parseFloat throw.
        float grandTotal = 0;
        for (int i = 0; i < productList.size(); i++) {
            float subTotal = Float.parseFloat(productList.get(i).getSellingprice());
            float total = subTotal * productList.get(i).getQuantity();
            grandTotal = grandTotal + total;
        }
        info.setStatus(orderstatus);
        info.setSuborder(history.getOrdreId());
        info.setSuborderAmount(grandTotal);
        updateOrderStatus.setInfo(info);
        // Saved before sending so the success handler knows which row to update and to what.
        position = postion;
        this.updateStatus = orderstatus;
        hitwebServer(Constants.TASK_CODE_UPDATE_SUBORDER, updateOrderStatus);
    }

    @Override
    public void setDate(String currentDate) {
        RequestPerdaySubOrder perdaySubOrder = new RequestPerdaySubOrder();
        Info info = new Info();
        info.setShopId(sessions.getUserShopId());
        info.setDate(currentDate);
        perdaySubOrder.setInfo(info);
        hitwebServer(Constants.TASK_CODE_SUBSCRIPTION_PERDAY, perdaySubOrder);
    }


    /**
     * Receives the begin, success and error events for all three task codes; the get-subscriptions
     * request never shows the progress dialog, so both end paths skip dismissing it for that code.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            if (taskCode != Constants.TASK_CODE_GET_SUBSCRIPTIONS) { //no progress dialog for the active subscription request
                dialog = Util.showDialog(Subscription.this);
            }

        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {
            if (taskCode != Constants.TASK_CODE_GET_SUBSCRIPTIONS) { //no progress dialog was shown for the active subscription request
                Util.dismissDialog(dialog);
            }
            switch (taskCode) {
                case Constants.TASK_CODE_SUBSCRIPTION_PERDAY:
                    PerdaySubscriptionResponse perdaySubscriptionResponse = (PerdaySubscriptionResponse) response;
                    Toast.makeText(Subscription.this, "Success", Toast.LENGTH_LONG).show();
                    DAILY_SUBSCRIPTION = (ArrayList<History>) perdaySubscriptionResponse.getHistory();
                    currentDate = perdaySubscriptionResponse.getCurrentDate();
                    orderDate = perdaySubscriptionResponse.getOrderDate();
                    Log.v("CurrentDate", "" + currentDate + "Order Date:" + orderDate + "Size=" + DAILY_SUBSCRIPTION.size());
                    // The first per-day response creates the tab adapter and registers this
                    // activity as the listener for both the row adapter and the date picker; later
                    // responses only refresh the per-day fragment, because the pager already holds
                    // the adapter.
                    if (subscriprtionFragmentAdapter == null) {
                        subscriprtionFragmentAdapter = new SubscriprtionFragmentAdapter(getSupportFragmentManager());
                        DailyOrderAdapter.setListner(Subscription.this);
                        PerdayDeliveryFragment.setListener(Subscription.this);
                        viewPager.setAdapter(subscriprtionFragmentAdapter);
                    } else {
                        PerdayDeliveryFragment.refreahAdapter();
                    }
                    break;
                case Constants.TASK_CODE_UPDATE_SUBORDER:
                    Toast.makeText(Subscription.this, "Updated", Toast.LENGTH_SHORT).show();
                    // Patches the saved row with the new status locally rather than fetching the
                    // list again.
                    DAILY_SUBSCRIPTION.get(position).setOrderStatus(updateStatus);
                    PerdayDeliveryFragment.refreahAdapter();
                    break;
                case Constants.TASK_CODE_GET_SUBSCRIPTIONS:
                    OrderHistoryResponse orderHistoryResponse = (OrderHistoryResponse) response;

                    // The active-subscription fragment is refreshed after the static list is
                    // replaced, so it redraws from the new data.
                    historyArrayList = (ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.History>) orderHistoryResponse.getHistory();

                    ActiveSubscriptionFragment.refreshAdapter();

                    break;

            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            // networkResponse is null when no HTTP response arrived, so reading the status code is
            // wrapped in a catch that ignores the failure.
            try {

                NetworkResponse response = error.networkResponse;
                int responseCode = response.statusCode;
                Log.v("ResponseCode=", "" + responseCode);
            } catch (Exception e) {

            }
            NetworkResponse response = error.networkResponse;

            if (taskCode != Constants.TASK_CODE_GET_SUBSCRIPTIONS) {
                Util.dismissDialog(dialog);
            }
            // NoConnectionError is itself a NetworkError, so it is excluded here to reach its own
            // message below; ServerError and AuthFailureError show nothing.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof ServerError) {
            } else if (error instanceof AuthFailureError) {
            } else if (error instanceof ParseError) {
                showSnackbar("There was a technical error. Please try again");
            } else if (error instanceof NoConnectionError) {
                showSnackbar("Please check your internet connection and try again");
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }

        }
    }


    /**
     * Anchored to the activity's content view, so it shows whichever tab is visible.
     */
    private void showSnackbar(String msg) {

        Snackbar snackbar = Snackbar
                .make(this.findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);

        snackbar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
