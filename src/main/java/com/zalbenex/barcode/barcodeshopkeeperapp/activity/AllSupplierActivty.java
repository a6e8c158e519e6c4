/*
 * Shows the suppliers of the user's shop in a list and opens a supplier's transaction screen when
 * one is tapped. When the session's offline choice is "N" the full list and name searches go to
 * the server through ApiManager services; otherwise both come from the local DatabaseHelper. A
 * search needs at least three characters and swaps the full-list RecyclerView for the search
 * RecyclerView; shorter text swaps back. Each network request gets its own HandleNetworkCallBack,
 * which snapshots searchRequestCount so that a search reply arriving after a newer search or a
 * cleared query is dropped.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchSupplierDetailAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SupplierDetailAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.SupplierRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.SupplierResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SupplierDetail.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SupplierDetail.RequestAllSuppliers;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SupplierDetail.SupplierDetailResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both adapters' click listener interfaces, so taps in either list come back here and
 * lead to the same detail activity.
 */
public class AllSupplierActivty extends AppCompatActivity implements SupplierDetailAdapter.SupplierClickListner, SearchSupplierDetailAdapter.SearchSupplierClickListner {
    private Dialog dialog;
    private UserSessions userSessions;
    SupplierDetailAdapter supplierDetailAdapter;
    SearchSupplierDetailAdapter searchSupplierDetailAdapter;
    RecyclerView allSupplierrecyclerView;
    RecyclerView searchSupplierrecyclerView;
    /**
     * Intent extra key under which the tapped supplier's id is passed to
     * DistributorTransactionDetailPosActivity.
     */
    public static String SUPPLIER_ID = "supplierId";
    private SearchView searchView;
    /**
     * Latest search result, replaced on every qualifying query, whether it came from the server or
     * the database.
     */
    List<Record> SearchSuppliersList;
    DatabaseHelper databaseHelper;
    /**
     * Generation counter for searches: it rises on each server search and on each text change
     * under three characters, and a search reply is shown only if the counter has not moved since
     * its request was sent.
     */
    private int searchRequestCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_supplier_activty);
        Toolbar toolbar = findViewById(R.id.toolbar_home);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        databaseHelper = new DatabaseHelper(this);
        SearchSuppliersList = new ArrayList<>();
        searchView = findViewById(R.id.distributor_search_view);


        userSessions = new UserSessions(getApplicationContext());
        // Orientation comes from the stored session preference rather than the device.
        setRequestedOrientation(userSessions.getScreenOriantation());
        // The all-suppliers request is built from the shop id in every case but is only sent in
        // online mode.
        Info info = new Info(userSessions.getUserShopId());
        RequestAllSuppliers requestAllSuppliers = new RequestAllSuppliers(info);
        allSupplierrecyclerView = findViewById(R.id.allSupplierrecyclerView);
        searchSupplierrecyclerView = findViewById(R.id.searchSupplierrecyclerView);
        supplierDetailAdapter = new SupplierDetailAdapter(this);
        searchSupplierDetailAdapter = new SearchSupplierDetailAdapter(this);

        supplierDetailAdapter.setHasStableIds(true);
        allSupplierrecyclerView.setAdapter(supplierDetailAdapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        allSupplierrecyclerView.setLayoutManager(mLayoutManager);
        // A pool size of 0 for view type 0 means views of that type are never kept for reuse once
        // scrapped.
        allSupplierrecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Example: "ab" takes the else branch and shows the full list, while "abc" starts
                // a search.
                if (newText.length() >= 3) {
                    // "N" selects the server; any other value reads from the local database.
                    if (userSessions.getAppChoiceOffline().equals("N")) {
                        hitServerForSuppliers(newText);
                    } else {
                        SearchSuppliersList = databaseHelper.getSearchNames(newText);
                        searchSupplierDetailAdapter.setSearchSuppliers((ArrayList<Record>) SearchSuppliersList);
                        searchSupplierrecyclerView.setVisibility(View.VISIBLE);
                    }

                    searchSupplierrecyclerView.setVisibility(View.VISIBLE);
                    allSupplierrecyclerView.setVisibility(View.GONE);
                    // The layout manager and adapter of the search list are set again on every
                    // qualifying keystroke; the search adapter is first attached here.
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(AllSupplierActivty.this.getApplicationContext());
                    searchSupplierrecyclerView.setLayoutManager(layoutManager);
                    searchSupplierrecyclerView.setAdapter(searchSupplierDetailAdapter);

                } else {
                    // Bumping the counter makes any in-flight server search stale, so its reply
                    // cannot reopen the search list after the query was shortened.
                    searchRequestCount++;
                    if (newText.isEmpty()) {
                        searchView.clearFocus();
                    }
                    searchSupplierrecyclerView.setVisibility(View.GONE);
                    allSupplierrecyclerView.setVisibility(View.VISIBLE);

                    return true;
                }
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                searchSupplierrecyclerView.setVisibility(View.GONE);
                allSupplierrecyclerView.setVisibility(View.VISIBLE);
                return true;
            }
        });
        // Initial load of the full list, by the same online/offline choice as searching.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_ALL_SUPPLIERS, requestAllSuppliers);
        } else {
            SupplierDetailResponse supplierDetailResponse = databaseHelper.getAllNames();
            // The cast needs the records to be an ArrayList at runtime; another List type would
            // throw ClassCastException.
            supplierDetailAdapter.setSuppliers((ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.SupplierDetail.Record>) supplierDetailResponse.getRecords());
        }
    }

    /**
     * Sends params[0] as the request body for a known task code; other codes do nothing, and any
     * further params are ignored.
     */
    private void hitWebService(int taskCode, Object... params) {
        switch (taskCode) {
            // all suppliers of the shop
            case Constants.TASK_CODE_ALL_SUPPLIERS: {
                // A fresh callback per request, so each one owns its dialog and its snapshot of
                // searchRequestCount.
                Service service = ApiManager.getService(taskCode, new HandleNetworkCallBack());
                service.hitWebService(params[0]);
                break;
            }
            // suppliers matching a name
            case Constants.TASK_CODE_GET_SUPPLIERS: {
                Service service = ApiManager.getService(taskCode, new HandleNetworkCallBack());
                service.hitWebService(params[0]);
                break;
            }
        }

    }

    public void hitServerForSuppliers(String newText) {
        SupplierRequest supplierRequest = new SupplierRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Info();
        info.setName(newText);
        info.setShopId(userSessions.getUserShopId());

        supplierRequest.setInfo(info);

        // The counter is raised before hitWebService builds the callback, so the callback records
        // this new value as its id.
        searchRequestCount++;
        hitWebService(Constants.TASK_CODE_GET_SUPPLIERS, supplierRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;

        }
        // Home finishes the activity but the item is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSupplierClick(com.zalbenex.barcode.barcodeshopkeeperapp.model.SupplierDetail.Record supplier) {
        Intent intent = new Intent(this, DistributorTransactionDetailPosActivity.class);
        intent.putExtra(SUPPLIER_ID, supplier.getSupplierId());
        startActivity(intent);
    }

    @Override
    public void onSearchSupplierClick(Record supplier) {
        Intent intent = new Intent(this, DistributorTransactionDetailPosActivity.class);
        intent.putExtra(SUPPLIER_ID, supplier.getSupplierId());
        startActivity(intent);
        searchSupplierrecyclerView.setVisibility(View.GONE);
        allSupplierrecyclerView.setVisibility(View.VISIBLE);
        // Clearing the query also runs the text-change listener's short-text branch, which bumps
        // the counter and clears focus.
        searchView.setQuery("", false);
        searchView.clearFocus();
    }

    public void makePositionToast(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        // Places the toast at the top, horizontally centred, with no offset.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * A new instance is made per request. Every request stores its progress dialog in the one
     * shared dialog field, so with overlapping requests the field refers to the latest one; each
     * instance dismisses the dialog it opened itself.
     */
    private class HandleNetworkCallBack implements ServiceListener {
        /**
         * Read once, when this callback is constructed, from the outer activity's counter.
         */
        private final int searchRequestId = searchRequestCount;
        private Dialog ownDialog;

        @Override
        public void onBeginService(int taskCode) {
            // Both fields get the new dialog; the shared field is overwritten by later requests,
            // the own field is not.
            dialog = ownDialog = Util.showDialog(AllSupplierActivty.this);
        }

        @Override
        public void onSuccessService(MasterResponse result, int taskCode) {
            // Dismissing the dialog this request opened leaves dialogs of overlapping requests
            // alone.
            Util.dismissDialog(ownDialog);
            switch (taskCode) {
                case Constants.TASK_CODE_ALL_SUPPLIERS: {

                    SupplierDetailResponse supplierDetailResponse = (SupplierDetailResponse) result;
                    supplierDetailAdapter.setSuppliers((ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.SupplierDetail.Record>) supplierDetailResponse.getRecords());
                    break;
                }
                case Constants.TASK_CODE_GET_SUPPLIERS: {
                    // Example: the search for "abc" is sent with id 5; typing "abcd" raises the
                    // counter to 6, so the reply for id 5 is discarded and only the reply for id 6
                    // is shown.
                    if (searchRequestId != searchRequestCount) {
                        break;
                    }
                    SupplierResponse supplierResponse = (SupplierResponse) result;
                    SearchSuppliersList = supplierResponse.getRecords();
                    searchSupplierDetailAdapter.setSearchSuppliers((ArrayList<Record>) SearchSuppliersList);
                    searchSupplierrecyclerView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            Util.dismissDialog(ownDialog);
            int statusCode = 0;
            // When no response arrived, networkResponse is null, the access throws, and statusCode
            // stays 0.
            try {
                statusCode = error.networkResponse.statusCode;
            } catch (Exception e) {

            }
            NetworkResponse response = error.networkResponse;
            if (error instanceof NetworkError) {

                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof ServerError) {
                // Applies to both task codes, and also hides search results and shows the full
                // list again.
                showSnackbar("No Distributor added to your shop");
                searchSupplierrecyclerView.setVisibility(View.GONE);
                allSupplierrecyclerView.setVisibility(View.VISIBLE);
            } else if (error instanceof AuthFailureError) {
                // Only a 401 status shows the session message; other authentication failures are
                // silent.
                if (statusCode == 401) {
                    showSnackbar("Session expired. Please login again");
                }
            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
            } else if (error instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }
        }

        private void showSnackbar(String text) {
            Snackbar snackbar = Snackbar
                    .make(findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);

            snackbar.show();
        }
    }
}
