/*
 * Shows the shop's order history as tabbed pages backed by SampleFragmentPagerAdapter. The toolbar
 * menu either opens an OrderHistoryDate dialog or starts OrderSearchActivity. The dialog reports
 * back through onDone, which saves the filter choice in UserSessions and passes it to the adapter.
 * hitserver builds a request scoped to the shop and hands it to hitWebserver, which sends it
 * through ApiManager. HandelNetworkCallback receives the result, shows and dismisses the shared
 * progress dialog, and turns Volley errors into snackbars and toasts.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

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
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SampleFragmentPagerAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.OrderHistoryDate;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.History;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class NewOrderHistory extends AppCompatActivity implements OrderHistoryDate.OnClickListener {
    SampleFragmentPagerAdapter adapter;
    ViewPager viewPager;
    TabLayout tabLayout;
    public static boolean orderHistoryDate=false;
    private UserSessions userSessions;
    List<History> allHistoryList;
    DatabaseHelper databaseHelper;
    /**
     * Progress dialog, null until the first order history request starts; after that the same
     * instance is reshown rather than rebuilt.
     */
    private Dialog dialog;
    /**
     * The session object must exist before the orientation line, since the stored orientation is
     * read from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_history);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("Order History");
        setSupportActionBar(toolbar);
        databaseHelper= new DatabaseHelper(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userSessions=new UserSessions(getApplicationContext());
        setRequestedOrientation(userSessions.getScreenOriantation());
        allHistoryList= new ArrayList<>();
        viewPager= findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.slidingTab);
        tabLayout.setupWithViewPager(viewPager);
        adapter = new SampleFragmentPagerAdapter (this,getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive, so swiping between nearby
        // tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(2);
    }
    /**
     * Only TASK_CODE_ORDER_HISTORY_ALL is handled. Any other code matches no case and sends
     * nothing. The request carries just the shop id taken from the session.
     */
    public void hitserver(int task_Con) {
        switch (task_Con) {
            case Constants.TASK_CODE_ORDER_HISTORY_ALL:
                com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistory.OrderHistory orderHistory
                        = new com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistory.OrderHistory();
                com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistory.Info info
                        = new com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistory.Info();
                info.setShopId(userSessions.getUserShopId());
                Log.v("OrderShopId=", userSessions.getUserShopId());
                orderHistory.setInfo(info);
                hitWebserver(Constants.TASK_CODE_ORDER_HISTORY_ALL, orderHistory);
                break;
        }
    }
    /**
     * A new instance is created per request, but every instance reads and writes the activity's
     * single dialog field, so overlapping requests share one progress dialog.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {

            switch (taskCode) {
                case Constants.TASK_CODE_ORDER_HISTORY_ALL:
                    try {
                        // The dialog is created once through Util.showDialog and reused on later
                        // requests, so repeated loads do not stack dialogs. For other task codes
                        // no dialog is shown at all.
                        if (dialog == null) {
                            dialog= Util.showDialog(NewOrderHistory.this);
                        } else
                            dialog.show();
                        // start progress dialog
                    }catch (Exception exp)
                    {
                        exp.printStackTrace();
                    }
                    break;
            }
        }

        /**
         * Only the progress dialog is dismissed here; the response itself is not read by this
         * activity.
         */
        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
             try {


                if (dialog != null) {
                    Util.dismissDialog(dialog);
                }
            }catch (Exception exp)
            {
                exp.printStackTrace();
            }

        }

        /**
         * The dialog is dismissed first, and the message shown then depends on which Volley error
         * subclass arrived.
         */
        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            Util.dismissDialog(dialog);
            // For the customer auth task, the stored mobile and email are overwritten with the
            // marker value "not".
            if (taskCode == Constants.TASK_CODE_customer_authId) {
                userSessions.setCustomer_mobile("not");
                userSessions.setCustomerEmailId("not");
            }

            try {
                // networkResponse is absent when no HTTP reply arrived, for example on no
                // connection or a timeout. The empty catch lets logging fail without stopping the
                // messages below.
                int code = volleyError.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + code);
            } catch (Exception exp) {

            }
            NetworkResponse networkResponse = volleyError.networkResponse;
            Util.dismissDialog(dialog);
            // In Volley, NoConnectionError extends NetworkError, so a missing connection is
            // handled by this first branch with both a snackbar and a toast.
            if (volleyError instanceof NetworkError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof ServerError || volleyError instanceof AuthFailureError) {
                // server and auth errors are not shown
            } else if (volleyError instanceof ParseError) {
                showSnackbar("There was a technical error. Please try again");
            } else if (volleyError instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }


        }
    }

    /**
     * Hit the server for specific request id. The response is passed to the network callback.
     *
     * @param taskCode  - Unique code for particular task
     * @param jsonValue - request object for the task
     */
    public void hitWebserver(int taskCode, Object... jsonValue) {
        // Only the three order history task codes are sent; any other code is ignored. Only
        // jsonValue[0] is used as the request body, so callers must pass at least one value.
        if (taskCode == Constants.TASK_CODE_ORDER_HISTORY_ALL || taskCode == Constants.TASK_CODE_ORDER_HISTORY_FUTTKR || taskCode == Constants.TASK_CODE_ORDER_HISTORY_SELF) {
            Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
            service.hitWebService(jsonValue[0]);
        }
    }


    /**
     * Returning true makes the inflated filter and search items appear in the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.order_history_menu, menu);
        return true;
    }

    private void showSnackbar(String value) {
        // LENGTH_INDEFINITE keeps the message on screen until it is dismissed or replaced by
        // another snackbar.
        Snackbar snackbar = Snackbar.make(this.findViewById(android.R.id.content), value, Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
    }

    /**
     * Called by OrderHistoryDate when the user confirms. The choice is persisted in the session
     * first and then pushed to the adapter, so its pages can read either source.
     */
    @Override
    public void onDone(boolean isFilter) {
        userSessions.setOrderHistoryDate(isFilter);
        adapter.filterDate(isFilter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {


            case android.R.id.home:
                finish();
                break;
            case R.id.filter_date:
                // This activity is passed both as the context and as the OnClickListener that
                // later receives onDone.
                OrderHistoryDate orderHistoryDate = new OrderHistoryDate(NewOrderHistory.this,this);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                orderHistoryDate.show(ft, "dialog");
                break;
            case R.id.search_order:


                Intent i = new Intent(NewOrderHistory.this, OrderSearchActivity.class);
                startActivity(i);
                break;
        }
        // Handled items still reach the superclass call after their own action.
        return super.onOptionsItemSelected(item);
    }
    public void makePositionToast(String message) {
        Toast toast = Toast.makeText(getApplicationContext(),
                message, Toast.LENGTH_SHORT);
        // Places the toast at the top centre of the screen with zero x and y offsets, instead of
        // the default bottom position.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }
}
