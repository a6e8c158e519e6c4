/*
 * Shows a scrolling list of free-product records for the user's shop, loaded either from a web
 * service page by page or from the local database. onCreate sets up the toolbar, the recycler
 * view, an adapter over the shared list and an endless scroll listener, then asks for page 1.
 * fetchFreeProductWithOffset builds a request from the shop id and page number and either sends it
 * through ApiManager or fills the list from DatabaseHelper. Network replies reach the inner
 * HandelNetworkCallback, which appends the records on success or maps the Volley error type to a
 * snackbar message.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity.FreeProductDetail;

import android.app.Dialog;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.FreeProductInfoAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.EndlessRecyclerViewScrollListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.FreeProductInfo.FreeProductInfoRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.FreeProductInfo.FreeProductInfoResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.FreeProductInfo.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.FreeProductInfo.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class FreeProductInfo extends AppCompatActivity {

    UserSessions userSessions;
    private RecyclerView freeProductInfoRecyclerView;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Public and static, but replaced by a new empty list in every onCreate. The same list object
     * is handed to the adapter at construction and again through setData, so adapter and activity
     * read the same rows.
     */
    public static List<Record> freeProductList;
    private ProgressBar loddingProgressbar;
    private FreeProductInfoAdapter freeProductInfoAdapter;
    private Dialog dialog;
    /**
     * Row count the list must reach before scrolling asks for another page; see onLoadMore.
     */
    int scrollBundleLimit = 10;
    DatabaseHelper databaseHelper;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_product_info);
         databaseHelper = new DatabaseHelper(this);

        toolbar = findViewById(R.id.expiryreporttoolbar);
        setSupportActionBar(toolbar);
        // Showing the up arrow is what produces the android.R.id.home selection handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userSessions = new UserSessions(getApplicationContext());

        // Must be created before the adapter is built below, because the adapter is given this
        // list object.
        freeProductList = new ArrayList<>();
        freeProductInfoRecyclerView = findViewById(R.id.freeproductinforecyclerview);
        loddingProgressbar = findViewById(R.id.freeproductloddingProgressbar);


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FreeProductInfo.this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(freeProductInfoRecyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        freeProductInfoRecyclerView.addItemDecoration(dividerItemDecoration);
        freeProductInfoRecyclerView.setLayoutManager(mLayoutManager);
        freeProductInfoRecyclerView.setHasFixedSize(true);
        freeProductInfoRecyclerView.setNestedScrollingEnabled(false);
        freeProductInfoAdapter = new FreeProductInfoAdapter(this, freeProductList);
        freeProductInfoRecyclerView.setAdapter(freeProductInfoAdapter);

        // The cast holds because mLayoutManager was built as a LinearLayoutManager above.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // More pages are requested only while the list holds at least scrollBundleLimit
                // (10) rows, so a list of fewer than 10 never triggers another fetch.
                if (freeProductList !=null && freeProductList.size() >= scrollBundleLimit) {
                    loddingProgressbar.setVisibility(View.VISIBLE);
                    fetchFreeProductWithOffset(page);
                }
            }
        };
        freeProductInfoRecyclerView.addOnScrollListener(scrollListener);
        // The first page is requested directly, so the size check in onLoadMore does not apply to
        // it.
        fetchFreeProductWithOffset(1);
    }

    public void fetchFreeProductWithOffset(int page) {
        // The request wraps an Info object: the shop id from the session plus the page value, sent
        // unchanged as the offset. For example, fetchFreeProductWithOffset(3) sends offset 3 for
        // the current shop.
        FreeProductInfoRequest freeProductInfoRequest = new FreeProductInfoRequest();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setOffset(page);
        freeProductInfoRequest.setInfo(info);

        // Only the value "N" goes to the network. Any other value reads the local database, where
        // the page number is not used and every call reloads the full getAllFreeProducts result.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_GET_FREE_PRODUCTS_INFO, freeProductInfoRequest);
        } else {
                    FreeProductInfoResponse freeProductInfoResponse = databaseHelper.getAllFreeProducts();
                    // The list is cleared first, so each call replaces what is already listed.
                    freeProductList.clear();
                    freeProductList.addAll(freeProductInfoResponse.getRecords());
                    Log.v("FREEPRODUCT", "" + freeProductList.size());
                    // notifyDataSetChanged is called here only when the list is empty; for a
                    // non-empty list any refresh is left to setData.
                    freeProductInfoAdapter.setData(freeProductList);
                    if (freeProductList.size() == 0) {
                        freeProductInfoAdapter.notifyDataSetChanged();
                    }
                    loddingProgressbar.setVisibility(View.GONE);
                }
    }

    /**
     * ApiManager picks the service by serviceId and gets a new callback per call. Only the first
     * vararg is sent, so callers must pass the request object first.
     */
    private void hitWebService(int serviceId, Object... obj) {
        Service service = ApiManager.getService(serviceId, new HandelNetworkCallback());
        service.hitWebService(obj[0]);
    }

    /*It will Show the Snackbar to User for notify any information or error*/
    private void showSnackbar(String msg) {
        // Anchored to the activity's root content view, so it needs no particular view from the
        // layout.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * * This is creating a custom toast position
     *
     * @param msg (Pass the message which is want to use)
     */
    public void makePositionToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        // Placed at the top centre of the screen with no offset.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    /*This is a inner class for handling network response*/
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int serviceId) {

            // Only TASK_CODE_FETCH_CATEGORY opens the blocking dialog. It is built once and
            // re-shown on later calls, and the same field is dismissed in onErrorService.
            switch (serviceId) {
                case Constants.TASK_CODE_FETCH_CATEGORY:

                    if (dialog == null) {
                        dialog = Util.showDialog(FreeProductInfo.this);
                    } else {
                        dialog.show();
                    }
                    break;
            }
            // Runs for every service id, outside the switch.
            loddingProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccessService(MasterResponse response, int serviceId) {

            // Replies for other service ids are ignored here, and for them the progress bar stays
            // visible.
            switch (serviceId) {
                case Constants.TASK_CODE_GET_FREE_PRODUCTS_INFO:
                  loddingProgressbar.setVisibility(View.GONE);
                    FreeProductInfoResponse freeProductInfoResponse = (FreeProductInfoResponse) response;
                    // Records from the response to service 153 are appended to the list.
                    freeProductList.addAll(freeProductInfoResponse.getRecords());
                    Log.v("FREEPRODUCT",""+freeProductList.size());
                    freeProductInfoAdapter.setData(freeProductList);
                    if (freeProductList.size() == 0) {
                        freeProductInfoAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }


        @Override
        public void onErrorService(VolleyError error, int serviceId) {
            loddingProgressbar.setVisibility(View.GONE);
            Util.dismissDialog(dialog);
            // Stays 0 when the error has no networkResponse. Reading statusCode then throws, and
            // the catch swallows it.
            int responseCode = 0;
            try {
                responseCode = error.networkResponse.statusCode;
                Log.v("ResponseCode=", responseCode + "");
            } catch (Exception e) {
                /*ignore*/
            }
            NetworkResponse networkResponse = error.networkResponse;
            // In Volley, NoConnectionError is a subtype of NetworkError. That is why it is
            // excluded here, so it can reach its own branch further down and show both a snackbar
            // and a toast.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof ServerError) {
                showSnackbar("There was a technical error. Please try again");
            } else if (error instanceof AuthFailureError) {
                // Auth failures with any code other than 401 show no message.
                if (responseCode == 401) {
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
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes this screen. The call still falls through to super, and its result is
                // returned.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
