/*
 * Shows the purchased items of one order, identified by the "orderId" and "invoiceId" extras of
 * the launching Intent. onCreate builds a request with the shop id, state "purchased" and offset
 * 1, reads the order history from the offline database synchronously and gives it to the adapter.
 * hitWebserver and HandelNetworkCallback provide the matching network path for the order-details
 * task: a blocking dialog is shown when the call begins, and on success the list is replaced by
 * the response's history. Errors dismiss the dialog and show a message chosen by the Volley error
 * type.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.OdrerSearchAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.History;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.OrderHistoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ordered_details.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ordered_details.Order;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class UserShoppingDetailActivity extends AppCompatActivity{
    private RecyclerView recyclerView;
    private Dialog dialog;
    /**
     * This reference is replaced, not filled, on each result; the adapter only sees new data
     * through setData.
     */
    List<History> userOrderHistoryList;
    private UserSessions userSessions;
    private OdrerSearchAdapter odrerSearchAdapter;
    String orderId;
    DatabaseHelper databaseHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_shopping_detail);
        //initializing the ShivamOfflineDatabase
        databaseHelper = new DatabaseHelper(this);
        Toolbar toolbar=findViewById(R.id.toolbarusershoppingOrderSearch);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        userOrderHistoryList=new ArrayList<>();
        userSessions=new UserSessions(getApplicationContext());
        //show orientaton type
        setRequestedOrientation(userSessions.getScreenOriantation());
        Intent intent=getIntent();
        // getStringExtra returns null when the extra is absent, so the request is then built with
        // a null order id.
        orderId=intent.getStringExtra("orderId");
        recyclerView=findViewById(R.id.user_shopping_order_search_recyclerview);
         LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The cast holds here because the list was just created as an ArrayList.
        odrerSearchAdapter= new OdrerSearchAdapter(UserShoppingDetailActivity.this,UserShoppingDetailActivity.this, (ArrayList<History>) userOrderHistoryList);
        recyclerView.setAdapter(odrerSearchAdapter);
        Order orderHistoryRequest=new Order();
        Info info=new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setState("purchased");
        info.setOrderId(orderId);
        info.setInvoice(intent.getStringExtra("invoiceId"));
        // Offset 1 requests the first page of the order's history.
        info.setOffSet(1);
        orderHistoryRequest.setInfo(info);
        // order details are always read from the offline database
        OrderHistoryResponse orderHistoryResponse=databaseHelper.getShopHistorybyId(orderHistoryRequest);
        // The adapter was built with the empty list from onCreate; setData below is what hands it
        // the database result.
        userOrderHistoryList=orderHistoryResponse.getHistory();
        odrerSearchAdapter.setData((ArrayList<History>) userOrderHistoryList);
    }

    /**
     * Only params[0] is sent as the request body; the reply is delivered to a new
     * HandelNetworkCallback.
     */
    public void hitWebserver(int taskCode, Object... params) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(params[0]);
    }

    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    public void makePositionToast(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER | Gravity.TOP, 0, 0);
        toast.show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            switch (taskCode) {
                // The dialog is created on first use and then reused, so repeated calls show one
                // dialog instead of stacking new ones.
                case Constants.TASK_CODE_GET_ORDER_DETAILS:
                    try {
                        if (dialog==null){
                            dialog= Util.showDialog(UserShoppingDetailActivity.this);
                        }else {
                            dialog.show();
                        }

                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            // The dialog is dismissed before the response is handled, so it closes even if
            // handling the response throws.
            try {
                if (dialog!=null)
                    Util.dismissDialog(dialog);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
            switch (taskCode) {
                case Constants.TASK_CODE_GET_ORDER_DETAILS:
                    // The response's history replaces the current list instead of being appended,
                    // so each reply shows one order only.
                    OrderHistoryResponse searchOrderHistoryResponse=(OrderHistoryResponse)masterResponse;
                    userOrderHistoryList=searchOrderHistoryResponse.getHistory();
                    odrerSearchAdapter.setData((ArrayList<History>) userOrderHistoryList);
                    break;
            }
        }
        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            try {
                if (dialog!=null)
                    Util.dismissDialog(dialog);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
            // Stays 0 when there is no network response, because reading statusCode then throws
            // and the exception is swallowed.
            int responseCode=0;
            try {
                responseCode=error.networkResponse.statusCode;
                Log.v("ResponseCode=",responseCode+"");
            } catch (Exception ex) {

            }

            NetworkResponse output = error.networkResponse;

            Util.dismissDialog(dialog);
            // This check also matches Volley's NoConnectionError, which extends NetworkError, so a
            // lost connection shows the no-connection snackbar and toast from this branch.
            if (error instanceof NetworkError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof ServerError) {
                switch (taskCode)
                {
                    // A server error on the order-details request is reported as "No order found".
                    case Constants.TASK_CODE_GET_ORDER_DETAILS:
                        showSnackbar("No order found");
                        break;
                }
            } else if (error instanceof AuthFailureError) {
            } else if (error instanceof ParseError) {
                showSnackbar("There was a technical error. Please try again");
            } else if (error instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }
}
