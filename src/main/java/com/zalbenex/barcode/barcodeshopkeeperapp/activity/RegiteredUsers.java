/*
 * Shows the shop's registered users in a list fetched from the server when the screen is created.
 * onCreate wires the toolbar and views, then hitServerForRegisteredUsers builds a request holding
 * the session's shop id and hands it to hitService, which asks ApiManager for a service bound to a
 * HandleNetworkCallBack. That callback runs onBeginService before the call and then
 * onSuccessService or onErrorService. It shares the progress dialog, RecyclerView and empty view
 * with the activity. Success with at least one record fills the list; otherwise the empty view is
 * shown.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.AllregisteredUsersAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.RegisteredUserZone.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.RegisteredUserZone.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.RegisteredUserZone.RequestUserToSow;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.RegisteredUserZone.ResponseAllRegistered;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;

public class RegiteredUsers extends AppCompatActivity {

    /**
     * Progress dialog shared by the three callbacks; it stays null until the first onBeginService
     * creates it.
     */
    Dialog dialog;
    UserSessions userSessions;
    RecyclerView recyclerView;
    TextView emptyView;
    AllregisteredUsersAdapter allregisteredUsersAdapter;
    ArrayList<Record> arrayList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regitered_users);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The session supplies the shop id that the request is scoped to.
        userSessions = new UserSessions(ShopkeeperApplication.shopkeeperApplication);

        recyclerView = (RecyclerView) findViewById(R.id.allRegisteredUserRecycler);
        emptyView = (TextView) findViewById(R.id.emptyView);

        // Runs on every onCreate, so a recreated activity fetches the list again.
        hitServerForRegisteredUsers();
    }

    /**
     * The payload nests an Info carrying only the shop id inside a RequestUserToSow, passed on as
     * the single vararg.
     */
    private void hitServerForRegisteredUsers() {
        RequestUserToSow requestUserToSow = new RequestUserToSow();
        Info info = new Info();

        info.setShopId(userSessions.getUserShopId());
        requestUserToSow.setInfo(info);

        hitService(Constants.TASK_CODE_SHOWREGISTERED_USER, requestUserToSow);
    }

    /**
     * Only the registered-users task code builds a service; any other code does nothing. Each call
     * gets a new callback object.
     */
    private void hitService(int task, Object... params) {
        Service service;
        switch (task) {
            case Constants.TASK_CODE_SHOWREGISTERED_USER:
                service = ApiManager.getService(task, new HandleNetworkCallBack());
                service.hitWebService(params);
                break;

            default:
                break;
        }

    }

    private void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home finishes the activity but still returns whatever the superclass returns.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inner class, so it reaches the activity's dialog and views directly.
     */
    private class HandleNetworkCallBack implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {

            // The first call creates the dialog through Util.showDialog. Later calls toggle it: a
            // showing dialog is dismissed and a hidden one is shown again.
            if (dialog == null) {
                dialog = Util.showDialog(RegiteredUsers.this);
            } else if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            } else if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        @Override
        public void onSuccessService(MasterResponse result, int taskCode) {
            if (dialog != null && dialog.isShowing()) {
                Util.dismissDialog(dialog);
            }
            switch (taskCode) {

                case Constants.TASK_CODE_SHOWREGISTERED_USER:
                    ResponseAllRegistered responseAllRegistered = (ResponseAllRegistered) result;
                    // A null or empty record list falls to the else branch and shows the empty
                    // view instead of the list.
                    if (responseAllRegistered.getRecords() != null && responseAllRegistered.getRecords().size() > 0) {

                        allregisteredUsersAdapter = new AllregisteredUsersAdapter(RegiteredUsers.this, (ArrayList<Record>) responseAllRegistered.getRecords());

                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                        recyclerView.setLayoutManager(mLayoutManager);

                        allregisteredUsersAdapter.setHasStableIds(true);
                        // Allowing zero pooled views for view type 0 means rows scrolled away are
                        // not kept for reuse, so new row views are created as needed.
                        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                        recyclerView.setVisibility(RecyclerView.VISIBLE);
                        emptyView.setVisibility(View.GONE);

                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
                        recyclerView.addItemDecoration(dividerItemDecoration);

                        // The adapter is attached last, after layout manager, visibility and
                        // divider are set.
                        recyclerView.setAdapter(allregisteredUsersAdapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            if (dialog != null && dialog.isShowing()) {
                Util.dismissDialog(dialog);
            }
            // Stays 0 when networkResponse is null, because the read throws and the empty catch
            // swallows it.
            int statusCode = 0;
            try {
                statusCode = error.networkResponse.statusCode;
            } catch (Exception e) {
            }
            NetworkResponse response = error.networkResponse;
            // In Volley, NoConnectionError is a subclass of NetworkError, so it must be tested
            // before the NetworkError branch. Otherwise a missing connection would get the "slow
            // network" message. An error matching no branch shows no message.
            if (error instanceof NoConnectionError) {
                showSnackbar("Please check your internet connection and try again");
            } else if (error instanceof ServerError) {
                // A server or authentication error also hides the list and shows the empty view.
                // The other errors leave the views as they were.
                showSnackbar("Server Error! please try later");
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else if (error instanceof AuthFailureError) {
                showSnackbar("Authentication failed! please try later");
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else if (error instanceof ParseError) {
                showSnackbar("There was a technical(parse) error. Please try again");
            } else if (error instanceof NetworkError) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof TimeoutError) {
                // TimeoutError is not a NetworkError in Volley, so it reaches this last branch
                // only when nothing earlier matched.
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }
}
