/*
 * Shows the log entries of one shop expense, picked by the "expenseId" intent extra, in a vertical
 * list. onCreate builds a request from the session's shop id and that expense id. It then sends
 * the request through the network service when the offline choice is "N", and otherwise reads the
 * same request from the local database right away. In network mode, HandelNetworkCallback shows a
 * spinner when the call begins, dismisses it on success or error, and passes the response's
 * records to the adapter. The toolbar's up arrow finishes the activity.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShopExpenses;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.ShowShopExpenseLogAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.GetShopExpensesRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.GetShopExpensesResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class ShowShopExpenseLogActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ShowShopExpenseLogAdapter showShopExpenseLogAdapter;
    /**
     * Starts as the empty list the adapter is built with, then is replaced by whichever records
     * list arrives, so it always names the list the adapter shows.
     */
    List<Record> expenseLogList;
    UserSessions userSessions;
    /**
     * Spinner owned by the callback; it is kept here so later calls can check whether one is
     * already showing and dismiss it.
     */
    Dialog dialog;
    /**
     * Read from the intent; getStringExtra gives null when the extra is absent, and that null goes
     * into the request as is.
     */
    String expenseId;
    Toolbar toolbar;

    DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_shop_expense_log);

        databaseHelper = new DatabaseHelper(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The action bar exists here because the toolbar was installed on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.expeseslogrecyclerview);

        userSessions = new UserSessions(getApplicationContext());

        expenseLogList = new ArrayList<>();

        Intent intent = getIntent();
        expenseId = intent.getStringExtra("expenseId");

        showShopExpenseLogAdapter = new ShowShopExpenseLogAdapter(ShowShopExpenseLogActivity.this, expenseLogList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        // setHasStableIds throws once an adapter has observers, so this must stay before
        // setAdapter.
        showShopExpenseLogAdapter.setHasStableIds(true);
        // With a pool size of 0 for view type 0, no scrapped row holder of that type is kept for
        // reuse, so rows are inflated again as they appear.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);

        recyclerView.setAdapter(showShopExpenseLogAdapter);


        GetShopExpensesRequest getShopExpensesRequest = new GetShopExpensesRequest();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setExpenseId(expenseId);
        getShopExpensesRequest.setInfo(info);


        // Only the exact value "N" goes to the network; any other value reads the local database
        // instead.
        if(userSessions.getAppChoiceOffline().equals("N"))
        {
            hitWebService(Constants.TASK_CODE_GET_SHOP_EXPENSES_LOG, getShopExpensesRequest);

        }
        else {

            // Synchronous read in onCreate with no spinner; the result is handed to the adapter in
            // the same way as the network path.
            GetShopExpensesResponse resp = databaseHelper.getShopExpenseLogbyid(getShopExpensesRequest);

            expenseLogList = resp.getRecords();
            showShopExpenseLogAdapter.setList(expenseLogList);
        }
    }

    /**
     * ApiManager picks the service for the task code and ties it to a callback bound to this
     * activity; the varargs are passed through unchanged.
     */
    public void hitWebService(int taskCode, Object... params) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(params);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            // Shows a new spinner only when none is visible, so repeated begin events don't stack
            // dialogs.
            if (dialog == null || !dialog.isShowing())
                dialog = Util.showDialog(ShowShopExpenseLogActivity.this);
            // Show Spinner
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            Util.dismissDialog(dialog);
            // Only the expense-log task code is handled; any other code just dismisses the
            // spinner.
            switch (taskCode) {

                case Constants.TASK_CODE_GET_SHOP_EXPENSES_LOG:

                    GetShopExpensesResponse resp = (GetShopExpensesResponse) masterResponse;

                    expenseLogList = resp.getRecords();
                    showShopExpenseLogAdapter.setList(expenseLogList);

                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            // On failure the spinner is closed, a message is shown and the list stays as it was.
            Util.dismissDialog(dialog);
            Toast.makeText(ShowShopExpenseLogActivity.this, "Could not load expense log. Please try again.", Toast.LENGTH_LONG).show();
        }
    }
}
