/*
 * Shows a single list of order history for the shop held in the session. onCreate builds a request
 * with the shop id. When the session's offline choice is "N", it sends the request through
 * ApiManager; otherwise it reads the result from DatabaseHelper.getShopHistory. Both paths store
 * the first entry's shop email, or a fallback, in the session and bind the list to a one-column
 * grid through HistoryAdapter. When the list has items, both paths also hide the empty-state
 * views. HandelNetworkCallback drives the online path, showing a progress dialog when a request
 * starts and mapping Volley errors to snackbars.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.HistoryAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.GridSpacingItemDecoration;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.History;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.OrderHistoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.List;

public class OrderHistory extends AppCompatActivity {
    private RecyclerView recyclerView;
    DatabaseHelper databaseHelper;
    private List<History> historyList;
    private HistoryAdapter adapter;
    public Button startshopping;
    private UserSessions userSessions;
    private TextView emptyhistoryView;
    /**
     * Set by onBeginService and dismissed by the success and error callbacks; it stays null on the
     * offline path.
     */
    private ProgressDialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("Order History");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        databaseHelper= new DatabaseHelper(this);
        userSessions = new UserSessions(getApplicationContext());
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_history);
        emptyhistoryView = (TextView) findViewById(R.id.emptyhistoryView);
        startshopping = (Button) findViewById(R.id.shoppingbtn);
        // The start shopping button only closes this screen, so the user returns to the previous
        // activity on the back stack.
        startshopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //For Hitting Server
        com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistory.OrderHistory orderHistory = new com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistory.OrderHistory();

        //Info object for the order history request
        com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistory.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistory.Info();
        info.setShopId(userSessions.getUserShopId());
        Log.v("OrderShopId=", userSessions.getUserShopId());
        orderHistory.setInfo(info);
        // Only the exact string "N" selects the network request. Any other value, including "n",
        // reads from the local database. A null value would throw here, because equals is called
        // on it.
        if (userSessions.getAppChoiceOffline().equals("N")){
            hitWebserver(Constants.TASK_CODE_ORDER_HISTORY_ALL, orderHistory);
        }
        else {
            // This toast is shown before the database read and appears whatever that read returns.
            Toast.makeText(OrderHistory.this, "ORder History succeess", Toast.LENGTH_SHORT).show();
             OrderHistoryResponse orderHistoryResponse=databaseHelper.getShopHistory(orderHistory);

            // A null result leaves the list unbound and shows a snackbar that stays until
            // dismissed.
            if (orderHistoryResponse!=null) {
                historyList = orderHistoryResponse.getHistory();

                // The fallback is kept when the list is empty or the first entry has no email.
                // Only the first History entry is ever checked.
                String Shopkeeper_email = "yourEmailID@example.com";
                if (!historyList.isEmpty()) {
                    History singleList = historyList.get(0);
                    if (singleList.getShopInfo().getEmail() != null) {
                        Shopkeeper_email = singleList.getShopInfo().getEmail().toString();
                    }
                }
                userSessions.setShopkeeperEmail(Shopkeeper_email);

                adapter = new HistoryAdapter(OrderHistory.this, this.historyList);
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
                recyclerView.setLayoutManager(mLayoutManager);
                // The spacing is 10dp converted by dpToPx, for example 20 px on a density 2.0
                // screen.
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);
                // When the list is empty, the recycler view and empty-state views keep their
                // layout defaults, so the empty message and start shopping button stay visible.
                if (historyList.size() != 0) {
                    setVisibilityHistoryDetails();
                }
            }
            else {
                showSnackbar("it is null");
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
        // Only TASK_CODE_ORDER_HISTORY_ALL is sent; other codes are ignored. Only jsonValue[0]
        // becomes the request body, so at least one value must be passed.
        if (taskCode == Constants.TASK_CODE_ORDER_HISTORY_ALL ) {
            Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
            service.hitWebService(jsonValue[0]);
        }
    }

        private void showSnackbar(String value) {
            Snackbar snackbar = Snackbar.make(this.findViewById(android.R.id.content), value, Snackbar.LENGTH_INDEFINITE);
            snackbar.show();
        }

        /**
         * Converting dp to pixel
         */
        private int dpToPx(int dp) {
            // applyDimension multiplies dp by the display density, and rounding gives whole
            // pixels. For example, 10dp at density 2.625 is 26.25, which rounds to 26 px.
            Resources r = getResources();
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
        }

    /**
     * INVISIBLE, rather than GONE, hides the empty message and button while they still keep their
     * space in the layout.
     */
    public void setVisibilityHistoryDetails(){
        recyclerView.setVisibility(View.VISIBLE);
        emptyhistoryView.setVisibility(View.INVISIBLE);
        startshopping.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
        }
        // Home still reaches the superclass call after finish.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Receives the request lifecycle for hitWebserver calls; all three methods share the
     * activity's dialog field.
     */
    private class HandelNetworkCallback implements ServiceListener {
        /**
         * Each start stores a newly created dialog in the field, so the success and error handlers
         * dismiss whichever one was created last.
         */
        @Override
        public void onBeginService(int taskCode) {
            // start progress dialog
            dialog= Util.showDialog(OrderHistory.this);

        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            // The dialog is dismissed for any task code; only the order history task then reads
            // the response.
            Util.dismissDialog(dialog);
            if (taskCode == Constants.TASK_CODE_ORDER_HISTORY_ALL) {
                Toast.makeText(OrderHistory.this, "ORder History succeess", Toast.LENGTH_SHORT).show();
                // The cast relies on the service for this task code returning an
                // OrderHistoryResponse; any other type would throw ClassCastException.
                OrderHistoryResponse orderHistoryResponse = (OrderHistoryResponse) masterResponse;
                historyList = orderHistoryResponse.getHistory();
                //email shopkeeper;
                String Shopkeeper_email = "yourEmailID@example.com";
                if (!historyList.isEmpty()) {
                    History singleList = historyList.get(0);
                    if (singleList.getShopInfo().getEmail() != null) {
                        Shopkeeper_email = singleList.getShopInfo().getEmail().toString();
                    }
                }
                userSessions.setShopkeeperEmail(Shopkeeper_email);

                adapter = new HistoryAdapter(OrderHistory.this, historyList);
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(OrderHistory.this, 1);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);
                if (historyList.size() != 0) {
                    setVisibilityHistoryDetails();
                }
            Util.dismissDialog(dialog);

            }
        }

        /**
         * The dialog is dismissed whatever the error type, and only some Volley error subclasses
         * produce a snackbar.
         */
        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {

            // For the customer auth task, the stored mobile and email are overwritten with the
            // marker value "not".
            if (taskCode == Constants.TASK_CODE_customer_authId) {
                userSessions.setCustomer_mobile("not");
                userSessions.setCustomerEmailId("not");
            }

            // networkResponse is absent when no HTTP reply arrived. The empty catch keeps logging
            // from stopping the messages below.
            try {
                int code = volleyError.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + code);
            } catch (Exception exp) {
            }

            NetworkResponse networkResponse = volleyError.networkResponse;
            Util.dismissDialog(dialog);
            // In Volley, NoConnectionError extends NetworkError, so it is excluded here in order
            // to reach its own connection message further down.
            if (volleyError instanceof NetworkError && !(volleyError instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (volleyError instanceof ServerError || volleyError instanceof AuthFailureError) {
                // server and auth errors are not shown
            } else if (volleyError instanceof ParseError) {
                showSnackbar("There was a technical error. Please try again");
            } else if (volleyError instanceof NoConnectionError) {
                showSnackbar("Please check your internet connection and try again");
            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }

}
