/*
 * Shows the stock records for one supplier, whose id arrives in the "SupplierId" intent extra, as
 * a list that grows page by page while the user scrolls. onCreate wires the toolbar, adapter and
 * an endless scroll listener, then loads the first page through fetchGrnStockOffset. Each page
 * comes either from the web service, with the result delivered later to HandelNetworkCallback, or
 * straight from the local DatabaseHelper when the session's offline choice is anything other than
 * "N". Both paths append records to grnStockList, the list the adapter was built on, and hand it
 * back to the adapter. Network failures become a snackbar, and a lost connection also gets a
 * top-centred toast.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.GrnStockByDistributorAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.EndlessRecyclerViewScrollListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnStockByDistributor.GrnStockByDistributorRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnStockByDistributor.GrnStockByDistributorResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnStockByDistributor.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnStockByDistributor.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class GrnStockByDistributor extends AppCompatActivity {
    private Toolbar toolbar;
    /**
     * Read once in onCreate from the "SupplierId" extra and used to filter every page, online or
     * offline; it stays null if the extra is absent.
     */
    String supplierId;
    private UserSessions userSessions;
    private RecyclerView recyclerView;
    GrnStockByDistributorAdapter grnStockByDistributorAdapter;
    private ProgressBar loddingProgressbar;
    DatabaseHelper databaseHelper;
    /**
     * Collects every loaded page in load order; this class only appends to it and never clears it.
     */
    List<Record> grnStockList;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Further pages are requested only while the list holds at least this many records. Example:
     * a first page of 10 records leaves the size at 10, which reaches 10, so scrolling asks for
     * page 2.
     */
    int scrollBundleLimit = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grn_stock_by_distributor);
        // Created before any fetch because the offline branch of fetchGrnStockOffset reads from
        // it, possibly already during the first load at the end of onCreate.
        databaseHelper = new DatabaseHelper(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar_grnstock);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userSessions = new UserSessions(getApplicationContext());
        grnStockList = new ArrayList<>();
        supplierId = getIntent().getStringExtra("SupplierId");
        recyclerView = (RecyclerView)findViewById(R.id.grnstockrecyclerview);
        loddingProgressbar =(ProgressBar)findViewById(R.id.grnstockloddingProgressbar);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
        // The adapter is built on grnStockList, the same list that later fetches append to and
        // pass back through setData.
        grnStockByDistributorAdapter = new GrnStockByDistributorAdapter(this,grnStockList);
        recyclerView.setAdapter(grnStockByDistributorAdapter);
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                if (grnStockList != null && grnStockList.size() >= scrollBundleLimit) {
                    // The bar is shown before the request; the offline branch hides it before
                    // returning, and the network callbacks hide it when the request completes.
                    loddingProgressbar.setVisibility(View.VISIBLE);
                    fetchGrnStockOffset(page);
                }
            }
        };
        // Adds the scroll listener to RecyclerView
        recyclerView.addOnScrollListener(scrollListener);
        // The list was just created empty, so page 1 is always requested here on creation.
        if(grnStockList.size() == 0 || grnStockList == null)
        {
            fetchGrnStockOffset(1);
        }
    }


    /**
     * Builds the request for one page from the session's shop id, this supplier and the page
     * number as offset, then routes it by the session's offline choice. Online, the records arrive
     * later in HandelNetworkCallback.onSuccessService. Offline, they are read and appended before
     * this method returns, so no service callbacks run.
     */
    public void fetchGrnStockOffset(int offSet)
    {
        GrnStockByDistributorRequest grnStockByDistributorRequest = new GrnStockByDistributorRequest();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setSupplierID(supplierId);
        info.setOffset(offSet);
        grnStockByDistributorRequest.setInfo(info);
        // equals is case-sensitive, so only the exact value "N" selects the web service; every
        // other value reads the local database.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_GRN_STOCK_BY_DISTRIBUTOR,grnStockByDistributorRequest);
        } else {
            // The database lookup takes the same supplier id and page number that the web request
            // would carry.
            GrnStockByDistributorResponse grnStockByDistributorResponse=databaseHelper.getwhattoorder(supplierId,offSet);
            loddingProgressbar.setVisibility(View.GONE);
            // Appending keeps earlier pages, so page 2's rows follow page 1's in the list.
            grnStockList.addAll(grnStockByDistributorResponse.getGrnStockDetail().getRecords());
            Log.v("GRNSTOCK","SIZE"+grnStockList.size());
            grnStockByDistributorAdapter.setData(grnStockList);
            // notifyDataSetChanged is called only when the list is still empty, for example when
            // the first page returns no records.
            if(grnStockList.size()==0){
                grnStockByDistributorAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Only the first argument is sent. The task code picks the service and comes back as taskCode
     * in every callback.
     */
    private void hitWebService(int TaskCode,Object... params){
        Service service = ApiManager.getService(TaskCode,new HandelNetworkCallback());
        service.hitWebService(params[0]);
    }

    /**
     * Success and error both hide the progress bar that onBeginService shows.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode){
            loddingProgressbar.setVisibility(View.VISIBLE);
        }
        @Override
        public void onSuccessService(MasterResponse response, int taskCode){
            // Only the stock task code is handled; a success reported for any other code changes
            // nothing and leaves the bar visible.
            switch (taskCode){
                case Constants.TASK_CODE_GRN_STOCK_BY_DISTRIBUTOR:
                    loddingProgressbar.setVisibility(View.GONE);
                    // A response of any other type for this task code would throw
                    // ClassCastException here.
                    GrnStockByDistributorResponse grnStockByDistributorResponse = (GrnStockByDistributorResponse) response;
                    grnStockList.addAll(grnStockByDistributorResponse.getGrnStockDetail().getRecords());
                    Log.v("GRNSTOCK","SIZE"+grnStockList.size());
                    grnStockByDistributorAdapter.setData(grnStockList);
                    if(grnStockList.size()==0){
                        grnStockByDistributorAdapter.notifyDataSetChanged();
                    }

                    break;
            }
        }
        @Override
        public void onErrorService(VolleyError error, int taskCode){

            loddingProgressbar.setVisibility(View.GONE);
            NetworkResponse networkResponse = null;
            // When error.networkResponse is null, reading it throws, the catch swallows that and
            // statusCode stays 0, so the 401 check below cannot match.
            int statusCode=0;
            try{
                statusCode=error.networkResponse.statusCode;
                Log.v("ResponseCode=",statusCode+"");
                networkResponse = error.networkResponse;
            }catch(Exception ex){

            }

            // Volley's NoConnectionError extends NetworkError, so it is excluded here to reach its
            // own branch further down.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof ServerError) {
            } else if (error instanceof AuthFailureError) {
                // An AuthFailureError with any other status, or with 0 because no response was
                // available, shows no message.
                if(statusCode==401) {
                    showSnackbar("Session expired. Please login again");
                }
            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
            } else if (error instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                // Lost connection is the only case here that also shows a toast.
                makePositionToast("No internet connection.");
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }

        }
    }

    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Places a short toast at the top centre with zero offsets, while the snackbar appears along
     * the bottom of the content view.
     */
    public void makePositionToast(String text) {
        Toast toast = Toast.makeText(getApplicationContext(),text, Toast.LENGTH_SHORT);
        toast.setGravity (Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity; super is still called and its result
        // returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
