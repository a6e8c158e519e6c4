/*
 * Shows one customer's purchase history, taking the customer's mobile number and name from the
 * launching intent. onCreate wires a RecyclerView to an adapter that shares the userDetailList
 * instance, then loads the first page through hitServerForUserReport. That method reads the
 * history from the local DatabaseHelper and appends it to that list. HandelNetworkCallback handles
 * web-service results the same way: it toggles the loading bar, appends history rows for the
 * user-report task code, and maps Volley errors to snackbar messages. Tapping a row opens
 * UserShoppingDetailActivity for that order.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.UserReportAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.EndlessRecyclerViewScrollListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes.History;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes.UserOrCustomerNotesRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes.UserOrCustomerNotesResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class UserReport extends AppCompatActivity implements UserReportAdapter.UserReportAdapterOnClickListener {
    private Toolbar toolbar;
    private RecyclerView uesr_Report_RecyclerView;
    private ProgressBar loddingProgressbar;
    /**
     * The list must hold more rows than this before the scroll listener looks for a next page.
     */
    int scrollBundleLimit=10;
    private Dialog dialog;
    private UserReportAdapter userReportAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Owned by this activity but handed to the adapter at construction, so both the local lookup
     * and the network callback append to the very list the adapter displays; rows accumulate and
     * are never cleared.
     */
    List<History> userDetailList;
    /**
     * Both come from the intent extras "mobile" and "name"; mobileNumber is also the key for the
     * local history lookup, so a launch without it searches with null.
     */
    String mobileNumber,customername;
    UserSessions userSessions;
    private TextView customerMobile,customerName;

    DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_report);
        databaseHelper=new DatabaseHelper(this);
        //setting toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar_user_report);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userSessions = new UserSessions(getApplicationContext());
        setRequestedOrientation(userSessions.getScreenOriantation());

        userDetailList = new ArrayList<>();
        uesr_Report_RecyclerView = (RecyclerView) findViewById(R.id.userreportrecyclerView);
        loddingProgressbar = (ProgressBar) findViewById(R.id.userreportloddingProgressbar);
        customerMobile= (TextView) findViewById(R.id.customermobile);
        customerName= (TextView) findViewById(R.id.customername);

        // Read before the adapter and headers are set up, so the header texts and the first lookup
        // both see these values.
        mobileNumber = getIntent().getStringExtra("mobile");
        customername = getIntent().getStringExtra("name");

        RecyclerView.LayoutManager mLayoutManager= new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(uesr_Report_RecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        uesr_Report_RecyclerView.addItemDecoration(dividerItemDecoration);
        uesr_Report_RecyclerView.setLayoutManager(mLayoutManager);
        uesr_Report_RecyclerView.setHasFixedSize(true);
        uesr_Report_RecyclerView.setNestedScrollingEnabled(false);
        userReportAdapter=new UserReportAdapter(this,userDetailList,this);

        uesr_Report_RecyclerView.setAdapter(userReportAdapter);
        customerMobile.setText(mobileNumber);
        customerName.setText(customername);

        //Infinite scroll listener added to recyclerView for pagination.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list

                if(userDetailList !=null) {

                    if (userDetailList.size() > scrollBundleLimit) {
                        // The local lookup already returned the whole history with page 1, so
                        // there is no next page to load and no loading bar to show.
                    }
                }
            }
        };

        uesr_Report_RecyclerView.addOnScrollListener(scrollListener);
        // The first load uses offset 1; later pages would come only from the scroll listener.
        hitServerForUserReport(1);

    }


    public void hitServerForUserReport(int offset)
    {

        //Setting request object with shop, state, mobile and offset
        UserOrCustomerNotesRequest userOrCustomerNotesRequest = new UserOrCustomerNotesRequest();
        Info info = new Info();
        info.setShop_id(userSessions.getUserShopId());
        info.setState("purchased");
        info.setMobile(mobileNumber);
        info.setOffSet(offset);
        userOrCustomerNotesRequest.setInfo(info);
        // The local history lookup is keyed by mobile and offset; a null result appends nothing
        // and leaves the list as it was.
        UserOrCustomerNotesResponse userOrCustomerNotesResponse=databaseHelper.customerNotes(mobileNumber,offset);
        if(userOrCustomerNotesResponse!=null)
        {
            userDetailList.addAll(userOrCustomerNotesResponse.getHistory());
            userReportAdapter.userdetailList(userDetailList);
        }
        // When nothing was found the list is still empty, and notifyDataSetChanged is called
        // directly on the adapter.
        if(userDetailList.size()==0)
        {
            userReportAdapter.notifyDataSetChanged();
        }
    }

    /**
     * objects must hold at least one element, and only objects[0] reaches the service.
     */
    private void hitWebService(int taskCode, Object... objects) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(objects[0]);
    }
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int i) {
            // Shown when a request starts; both onSuccessService and onErrorService hide it again.
            loddingProgressbar.setVisibility(View.VISIBLE);

        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {
            loddingProgressbar.setVisibility(View.GONE);
            UserOrCustomerNotesResponse userOrCustomerNotesResponse;
            switch (taskCode) {

                case Constants.TASK_CODE_SHOP_USER_REPORT:
                    // Assumes the service for this task code returns a
                    // UserOrCustomerNotesResponse. Its history is appended, not swapped in, so two
                    // successful calls show both batches, one after the other.
                    userOrCustomerNotesResponse = (UserOrCustomerNotesResponse) response;
                    userDetailList.addAll(userOrCustomerNotesResponse.getHistory());
                    userReportAdapter.userdetailList(userDetailList);
                    if(userDetailList.size()==0)
                    {
                        userReportAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError error, int i) {

            loddingProgressbar.setVisibility(View.GONE);
            // Messages are shown only when the offline-choice flag is exactly "N"; with any other
            // value, failures pass silently apart from hiding the loading bar.
            if(userSessions.getAppChoiceOffline().equals("N")) {
                int status = 0;
                try {

                    // When no HTTP response arrived, as on a lost connection or timeout,
                    // networkResponse is null. The resulting exception is swallowed and status
                    // stays 0.
                    status = error.networkResponse.statusCode;
                    Log.v("ResponseCode=", "" + status);
                } catch (Exception Ignore) {
                }

                NetworkResponse errorResponse = error.networkResponse;
                // In Volley, NoConnectionError extends NetworkError, so it is excluded here to
                // reach its own branch below; without the exclusion a missing connection would
                // show the slow-network text.
                if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                    showSnackbar("Network seems to be slow. Please try again");
                } else if (error instanceof ServerError) {

                } else if (error instanceof AuthFailureError) {

                    // Only a 401 status gives the session-expired message; an auth failure with
                    // status 0 or another code shows nothing.
                    if (status == 401) {
                        showSnackbar("Session expired. Please login again");
                    }

                } else if (error instanceof ParseError) {
                    showSnackbar("There was a Parse error. Please try again");

                } else if (error instanceof NoConnectionError) {
                    showSnackbar("No internet connection.");
                    // A lost connection is reported twice: by the snackbar at the bottom and by a
                    // short toast at the top.
                    makePositionToast("No internet connection.");

                } else if (error instanceof TimeoutError) {
                    showSnackbar("There was a technical error. Please try again");

                }

            }
        }
    }

    @Override
    public void userOrderDetail(String orderId) {
        // The order id from the tapped row is passed as the "orderId" extra.
        Intent intent = new Intent(UserReport.this, UserShoppingDetailActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final int id = item.getItemId();
        if (id == android.R.id.home) {
            // After finish(), the item is still passed to the superclass, and its result is
            // returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showSnackbar(String text) {
        // Anchored on the window's root content view, so it works whatever layout is inflated.
        final Snackbar mySnackbar = Snackbar.make(findViewById(android.R.id.content),
                text,
                Snackbar.LENGTH_LONG);
        mySnackbar.show();
    }

    public void makePositionToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg,
                Toast.LENGTH_SHORT);
        // Zero offsets place the toast flush at the top centre.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }
}
