/*
 * Shows a paged list of kitchen KOT orders for the logged-in shop and refreshes it on demand.
 * onCreate looks up the kitchen category id in the session and builds the adapter on the same list
 * that the network callback fills. It then requests offset 1, and scrolling past the end asks for
 * more pages through fetchOrderForSpecificKotWithOffset. Every request goes through hitWebService,
 * and HandelNetworkCallback either appends the returned records (page load) or clears and refills
 * the list (refresh menu item). Failures hide the progress bar and turn the Volley error type into
 * a snackbar or toast.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.KotKitchenAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.EndlessRecyclerViewScrollListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotOrder.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotOrder.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotOrder.SpecificKitchenRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotOrder.SpecificKitchenResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class KotKitchenActivity extends AppCompatActivity {
    UserSessions userSessions;
    RecyclerView recyclerView;
    private EndlessRecyclerViewScrollListener scrollListener;
    KotKitchenAdapter kotKitchenAdapter;
    /**
     * Shared with kotKitchenAdapter: the adapter is built on this list and setData is handed the
     * same instance, so adds and clears here are what the RecyclerView shows.
     */
    private List<Record> specificKitchenOrderList;
    Toolbar toolbar;
    private ProgressBar loddingProgressbar;
    /**
     * Kitchen category id found once in onCreate. It is null when the session has no KOT list or
     * no entry named Kitchen, and is then sent as null in every request.
     */
    String KotCategoryId;

    /**
     * Minimum number of rows the list must hold before onLoadMore fetches another page.
     */
    int scrollBundleLimit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kot_kitchen);
        userSessions = new UserSessions(getApplicationContext());
        specificKitchenOrderList = new ArrayList<>();
        toolbar = findViewById(R.id.toolbar_kitchen);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.kitchenrecyclerview);
        loddingProgressbar = (ProgressBar)findViewById(R.id.kitchenloddingProgressbar);

        // Must run after userSessions is created above, since getKotCategoryId reads the session's
        // KOT list.
        KotCategoryId = getKotCategoryId("Kitchen");

        kotKitchenAdapter = new KotKitchenAdapter(this, specificKitchenOrderList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(KotKitchenActivity.this,
                LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);

        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(kotKitchenAdapter);
        // The listener's page value is passed straight through as the request offset, the same
        // field the initial load fills with 1.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // More pages load only once the list holds at least scrollBundleLimit rows. A
                // first page of fewer than ten rows never triggers another fetch.
                if (specificKitchenOrderList != null && specificKitchenOrderList.size() >= scrollBundleLimit) {
                    Log.i("ShopProductInfoproduct", "size" + specificKitchenOrderList.size() + scrollBundleLimit);
                    fetchOrderForSpecificKotWithOffset(page);
                    // The bar is also shown by onBeginService. It is hidden again only by a
                    // success for one of the two order task codes or by an error.
                    loddingProgressbar.setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        // Initial load uses offset 1 with the GET task code, so its records are appended to the
        // still-empty list.
        fetchOrderForSpecificKotWithOffset(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.refresh_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Builds the same request as fetchOrderForSpecificKotWithOffset(1) but with the
            // refresh task code, so the success handler replaces the list instead of appending to
            // it.
            case R.id.refresh_homedelivery:
                SpecificKitchenRequest specificKitchenRequest = new SpecificKitchenRequest();
                Info info = new Info();
                info.setShopId(userSessions.getUserShopId());
                info.setKkotCategoryId(KotCategoryId);
                info.setOffset(1);
                specificKitchenRequest.setInfo(info);
                hitWebService(Constants.TASK_CODE_REFRESH_ORDER_FOR_SPECIFIC_KOT_CATEGORY_NAME,specificKitchenRequest);
                break;
            // No break follows finish(), so control falls out of the switch to the super call
            // either way.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //WEB-SERVICE APIS
    public void hitWebService(int taskCode, Object... objects)  {
        Service service = ApiManager.getService(taskCode,new HandelNetworkCallback());
        service.hitWebService(objects);
    }
    /**
     * Receives begin, success and error events for every request from this activity; taskCode
     * tells page loads apart from refreshes.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            loddingProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_GET_ORDER_FOR_SPECIFIC_KOT_CATEGORY_NAME://kitchen orders page request
                    loddingProgressbar.setVisibility(View.GONE);
                    SpecificKitchenResponse specificKitchenResponse = (SpecificKitchenResponse) masterResponse;
                    // An empty page leaves the list and adapter untouched, so fetching past the
                    // last record adds nothing.
                    if (specificKitchenResponse.getKotOrderDetail().getRecords().size() > 0) {
                        specificKitchenOrderList.addAll(specificKitchenResponse.getKotOrderDetail().getRecords());
                        kotKitchenAdapter.setData(specificKitchenOrderList);
                    }
                    break;
                case Constants.TASK_CODE_REFRESH_ORDER_FOR_SPECIFIC_KOT_CATEGORY_NAME://refresh request
                    loddingProgressbar.setVisibility(View.GONE);
                    SpecificKitchenResponse specificKitchenResponse1 = (SpecificKitchenResponse) masterResponse;
                    // Clearing and notifying before the size check makes an empty refresh result
                    // show an empty list instead of the old rows.
                    specificKitchenOrderList.clear();
                    kotKitchenAdapter.notifyDataSetChanged();
                    if (specificKitchenResponse1.getKotOrderDetail().getRecords().size() > 0) {
                        specificKitchenOrderList.addAll(specificKitchenResponse1.getKotOrderDetail().getRecords());
                        kotKitchenAdapter.setData(specificKitchenOrderList);
                    }
                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            loddingProgressbar.setVisibility(View.GONE);
            Log.v("KITCHEN", "SIZE");
            // Stays 0 when the error carries no network response, because reading statusCode then
            // throws a NullPointerException that the catch below swallows.
            int statusCode = 0;
            try {
                statusCode = volleyError.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + statusCode);
            } catch (Exception e) {
                // no network response available
            }
            NetworkResponse errorResponse = volleyError.networkResponse;
            // In Volley, NoConnectionError is a subclass of NetworkError, so this first branch
            // leaves it out and it reaches its own branch below.
            if (volleyError instanceof NetworkError && !(volleyError instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (volleyError instanceof ServerError) {
                // server errors are not shown
            } else if (volleyError instanceof AuthFailureError) {
                // Only a 401 produces the session message; any other auth failure is shown to no
                // one.
                if (statusCode == 401) {
                    showSnackbar("Session expired. Please login again");
                }
            } else if (volleyError instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
            } else if (volleyError instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                // A missing connection is reported twice, as a snackbar at the bottom and as a
                // toast at the top.
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }

        }
    }

    public void fetchOrderForSpecificKotWithOffset(int offset){
        SpecificKitchenRequest specificKitchenRequest = new SpecificKitchenRequest();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setKkotCategoryId(KotCategoryId);
        info.setOffset(offset);
        specificKitchenRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_GET_ORDER_FOR_SPECIFIC_KOT_CATEGORY_NAME,specificKitchenRequest);
    }

    /**
     * Anchored to the activity's content root; any exception while building or showing it is
     * printed and ignored.
     */
    private void showSnackbar(String msg) {
        //Creating a Snackbar.
        try {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void makePositionToast(String message) {
        try {
            Toast mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            // Places the toast at the top centre with no offset instead of the default position.
            mToast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the category id of the first session KOT entry whose name matches ignoring case, so
     * "kitchen" matches "Kitchen". It returns null when nothing matches, and also shows a toast
     * when the session list itself is null.
     */
    public String getKotCategoryId(String KotCategoryName){
        String KotCategoryId = null;

        if(userSessions.getKotId() != null){
            for(int iterator=0; iterator<userSessions.getKotId().size();iterator++){
                // Each element is read as KotId, so any other element type throws
                // ClassCastException.
                if(userSessions.getKotId().get(iterator).getKotCategoryName().equalsIgnoreCase(KotCategoryName)){
                    KotCategoryId = userSessions.getKotId().get(iterator).getKotCategoryId();
                    // Stopping here keeps the first match if several entries share the same name.
                    break;
                }
            }
        }else {
            makePositionToast("You have no KOT, Please contact with Storetek or login once again");
        }
        return KotCategoryId;
    }
}
