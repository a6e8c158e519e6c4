/*
 * Shows a paged, scrollable list of due-sum history entries for the logged-in shop, filtered by a
 * type and a date range that the launching intent supplies. onCreate reads those extras, binds the
 * adapter to one shared list, asks for the first page and attaches an endless-scroll listener that
 * asks for later pages. Each request is built by fetchDueSumDetail and sent through ApiManager
 * with a fresh HandelNetworkCallback, which appends each response's history to the shared list and
 * pushes that list to the adapter. The progress bar is shown when a request begins and hidden when
 * it succeeds or fails.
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
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.DueSumDetailAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.EndlessRecyclerViewScrollListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditPendingHistory.CreditPendingHistoryRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditPendingHistory.CreditPendingHistoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditPendingHistory.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.History;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class DueSumDetailActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    UserSessions userSessions;
    /**
     * Holds every page received so far; successive responses are appended, never replaced, and the
     * adapter is given this same instance, which onSuccessService later casts to ArrayList, so it
     * must stay the ArrayList created in onCreate.
     */
    private List<History> dueSumHistoryList;
    private DueSumDetailAdapter dueSumDetailAdapter;
    private ProgressBar loddingProgressbar;
    /**
     * Minimum item count before onLoadMore will request another page.
     */
    int scrollBundleLimit = 10;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Filled once from intent extras and reused unchanged for every page request; endDate may be
     * null when the extra is absent.
     */
    String type,startDate, endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_due_sum_detail);
        toolbar = findViewById(R.id.duesumdetailtoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dueSumHistoryList = new ArrayList<>();

        recyclerView = findViewById(R.id.duesumrecyclerview);
        loddingProgressbar = findViewById(R.id.dueSumloddingProgressbar);

        userSessions = new UserSessions(getApplicationContext());
        // Orientation comes from the stored session setting rather than the layout.
        setRequestedOrientation(userSessions.getScreenOriantation());

        getIntent();
        type = getIntent().getStringExtra("type");
        // The start date is read from the "date" extra, not a "startDate" key.
        startDate = getIntent().getStringExtra("date");
        endDate = getIntent().getStringExtra("endDate");

        // The adapter starts over the still-empty list; rows appear only after onSuccessService
        // fills it.
        dueSumDetailAdapter = new DueSumDetailAdapter(this,this,dueSumHistoryList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(dueSumDetailAdapter);

        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // More pages are requested only while at least scrollBundleLimit (10) items are
                // held. If the first response has fewer than 10 items, scrolling never asks for
                // more.
                if (dueSumHistoryList != null && dueSumHistoryList.size() >= scrollBundleLimit) {
                    Log.i("ShopProductInfoproduct", "size" + dueSumHistoryList.size() + scrollBundleLimit);
                        // The listener's page number is sent as the request offset, the same field
                        // that the first request in onCreate sets to 1.
                        fetchDueSumDetail(page,startDate,endDate);
                        loddingProgressbar.setVisibility(View.VISIBLE);
                   }
                }
        };

        // The first page is requested before the scroll listener is attached, so scrolling cannot
        // trigger a request while no data is held.
        fetchDueSumDetail(1,startDate,endDate);
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Only params[0] is sent; the remaining arguments are ignored, and calling with no params
     * throws ArrayIndexOutOfBoundsException.
     */
    public void hitWebserver(int taskID, Object... params) {
        Service service = ApiManager.getService(taskID,
                new HandelNetworkCallback());
        service.hitWebService(params[0]);
    }

    /**
     * Builds the request body from the session's shop id, the given offset and dates and the
     * intent's type, then sends it under the due-sum task code.
     */
    public void fetchDueSumDetail(int offset, String startDate, String endDate) {
        CreditPendingHistoryRequest creditPendingHistoryRequest = new CreditPendingHistoryRequest();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setOffset(offset);
        info.setStartDate(startDate);
        // With no end date the field is left at Info's default rather than being set to null
        // explicitly.
        if (endDate != null){
            info.setEndDate(endDate);
        }
        info.setType(type);
        creditPendingHistoryRequest.setInfo(info);

        hitWebserver(Constants.TASK_CODE_SETTLE_REPORT_DUE_SUM_DETAILS, creditPendingHistoryRequest);
    }

    /**
     * Begin and success only react to the due-sum task code, while the error path below handles
     * every task the same way.
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskId) {
            switch (taskId) {
                case Constants.TASK_CODE_SETTLE_REPORT_DUE_SUM_DETAILS:
                    loddingProgressbar.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskId) {
            switch (taskId) {
                case Constants.TASK_CODE_SETTLE_REPORT_DUE_SUM_DETAILS:
                    try {
                        // Hidden before parsing, so the spinner disappears even if the cast or
                        // append below fails.
                        loddingProgressbar.setVisibility(View.GONE);
                        CreditPendingHistoryResponse creditPendingHistoryResponse = (CreditPendingHistoryResponse) masterResponse;
                        // A wrong response type or a null history list throws here; the catch only
                        // prints it, leaving the list and the adapter unchanged.
                        dueSumHistoryList.addAll(creditPendingHistoryResponse.getHistory());
                        dueSumDetailAdapter.setData((ArrayList<History>) dueSumHistoryList);

                    }catch (Exception exp){
                        exp.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskId) {
            loddingProgressbar.setVisibility(View.GONE);
            // Stays 0 when the error carries no network response, as with connection failures,
            // because reading it throws and the catch swallows that; the value is only logged for
            // auth failures.
            int statusCode = 0;
            try {
                statusCode = volleyError.networkResponse.statusCode;
            } catch (Exception exp) {
                exp.printStackTrace();
            }
            // Branches are tested in order, so the first matching error class decides the message;
            // a network error shows both a snackbar and a top toast.
            if (volleyError instanceof NetworkError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof ServerError) {
                showSnackbar("There was  Technical Error. Please try again");
            } else if (volleyError instanceof AuthFailureError) {
                // An auth failure shows the user nothing and only logs the status code.
                Log.v("Response", "" + statusCode);
            } else if (volleyError instanceof ParseError) {
                showSnackbar("There was a parse error. Please try again");
            } else if (volleyError instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("Network seems to be slow. Please try again");
            } else {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }

    private void showSnackbar(String msg) {
        try {
            // Anchored to the activity's content root; any failure building or showing it is
            // printed and ignored.
            final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
            snackbar.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public void makePositionToast(String message) {
        try {
            final Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            // Places the toast at the top centre with no offset, away from the bottom snackbar.
            toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow closes this screen; the super call still runs and
                // supplies the return value.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
