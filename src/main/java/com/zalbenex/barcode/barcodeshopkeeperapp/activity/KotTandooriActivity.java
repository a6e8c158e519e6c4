/*
 * Lists the KOT orders of the category whose session name is "Others", using endless-scroll paging
 * and a refresh menu item. onCreate resolves that category's id from the session's KOT list, binds
 * the adapter to a list this activity owns, attaches the scroll listener and requests offset 1.
 * Paged responses are appended to the shared list, while a refresh response clears the list before
 * refilling it. Both requests use the same payload shape and differ only in task code, which is
 * what lets one callback tell appending from replacing. The progress bar is shown when a request
 * begins and hidden on success or error.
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

public class KotTandooriActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    KotKitchenAdapter kotKitchenAdapter;
    /**
     * The adapter receives this same list object; paging appends to it and refresh clears it, and
     * each change is pushed to the adapter with setData.
     */
    private List<Record> specificTandooriOrderList;
    private ProgressBar loddingProgressbar;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Threshold for further paging: onLoadMore fetches only while at least 10 rows are loaded.
     * For example, 9 rows means no fetch and 10 rows means the next page is requested. A first
     * page of fewer than 10 rows therefore never triggers a second one.
     */
    int scrollBundleLimit=10;
    /**
     * Resolved once in onCreate and reused by every request; it is null if the session has no
     * entry named "Others".
     */
    String KotCategoryId;
    UserSessions userSessions;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kot_tandoori);

        userSessions=new UserSessions(getApplicationContext());
        specificTandooriOrderList = new ArrayList<>();
        toolbar=(Toolbar)findViewById(R.id.toolbar_tandoori);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (RecyclerView)findViewById(R.id.tandoorirecyclerview);
        loddingProgressbar = (ProgressBar)findViewById(R.id.tandooriloddingProgressbar);

        // Must run after userSessions is created, since the lookup reads the session's KOT list.
        KotCategoryId = getKotCategoryId("Others");

        kotKitchenAdapter = new KotKitchenAdapter(this,specificTandooriOrderList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(kotKitchenAdapter);

        // The page number supplied by the listener is forwarded as the request offset.
        scrollListener=new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                if(specificTandooriOrderList!=null && specificTandooriOrderList.size()>=scrollBundleLimit) {
                    fetchOrderForSpecificKotWithOffset(page);
                    // onBeginService also shows the bar, so this only makes it visible slightly
                    // earlier.
                    loddingProgressbar.setVisibility(View.VISIBLE);
                }

                }

        };

        recyclerView.addOnScrollListener(scrollListener);

        // The initial load uses offset 1, the same offset refresh uses.
        fetchOrderForSpecificKotWithOffset(1);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.refresh_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
            {
                finish();

            }
            break;

            // Same payload as the first page, but its task code makes the callback clear the list
            // instead of appending to it.
            case R.id.refresh_homedelivery:
            {
                SpecificKitchenRequest specificKitchenRequest = new SpecificKitchenRequest();

                Info info=new Info();
                info.setShopId(userSessions.getUserShopId());
                info.setKkotCategoryId(KotCategoryId);
                info.setOffset(1);

                specificKitchenRequest.setInfo(info);
                hitWebService(Constants.TASK_CODE_REFRESH_ORDER_FOR_SPECIFIC_KOT_CATEGORY_NAME, specificKitchenRequest);

            }

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void hitWebService(int taskCode, Object... objects) {
        // A new callback per request; all of them share the activity's list and progress bar.
        Service service = ApiManager.getService(taskCode, new KotTandooriActivity.HandelNetworkCallback());
        service.hitWebService(objects);
    }

    /**
     * Builds the paging request for the resolved category; offsetLimit is sent as the offset
     * without any change.
     */
    public void fetchOrderForSpecificKotWithOffset(int offsetLimit)
    {
        SpecificKitchenRequest specificKitchenRequest = new SpecificKitchenRequest();

        Info info=new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setKkotCategoryId(KotCategoryId);
        info.setOffset(offsetLimit);

        specificKitchenRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_GET_ORDER_FOR_SPECIFIC_KOT_CATEGORY_NAME, specificKitchenRequest);
    }

    //Method used to show SnackBar
    private void showSnackbar(String text) {
        // Exceptions from the Snackbar are printed and swallowed.
        try {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
            snackbar.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public void makePositionToast(String msg) {
        try {
            Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
            toast.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {

            loddingProgressbar.setVisibility(View.VISIBLE);


        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {

            switch (taskCode) {
                case Constants.TASK_CODE_GET_ORDER_FOR_SPECIFIC_KOT_CATEGORY_NAME: {

                    loddingProgressbar.setVisibility(View.GONE);
                    SpecificKitchenResponse specificKitchenResponse = (SpecificKitchenResponse)response;

                    // An empty page adds nothing and leaves the adapter untouched, so earlier rows
                    // remain visible.
                    if(specificKitchenResponse.getKotOrderDetail().getRecords().size()>0) {

                        // The accumulated list is passed to setData, not just the new page, so the
                        // adapter always sees every loaded record.
                        specificTandooriOrderList.addAll(specificKitchenResponse.getKotOrderDetail().getRecords());
                        kotKitchenAdapter.setData(specificTandooriOrderList);

                    }

                }
                break;

                case Constants.TASK_CODE_REFRESH_ORDER_FOR_SPECIFIC_KOT_CATEGORY_NAME: {

                    loddingProgressbar.setVisibility(View.GONE);
                    SpecificKitchenResponse specificKitchenResponse = (SpecificKitchenResponse)response;

                    // Clearing and notifying first means a refresh that returns no records ends
                    // with an empty list on screen.
                    specificTandooriOrderList.clear();
                    kotKitchenAdapter.notifyDataSetChanged();

                    if(specificKitchenResponse.getKotOrderDetail().getRecords().size()>0) {

                        specificTandooriOrderList.addAll(specificKitchenResponse.getKotOrderDetail().getRecords());
                        kotKitchenAdapter.setData(specificTandooriOrderList);

                    }

                }
                break;

            }

        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            loddingProgressbar.setVisibility(View.GONE);

            // Remains 0 when no networkResponse exists, because the exception from reading it is
            // ignored.
            int statusCode = 0;
            try {
                statusCode = error.networkResponse.statusCode;
                Log.v("ResponseCode=", statusCode + "");
            } catch (Exception exp) {
            }
            NetworkResponse response = error.networkResponse;
            // NoConnectionError is excluded here because it subclasses NetworkError; this keeps it
            // for the dedicated branch further down.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof ServerError) {
                showSnackbar("There was a technical error. Please try again");
            } else if (error instanceof AuthFailureError) {
                // Only a 401 shows the session message; any other auth failure shows nothing.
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
    }

    /**
     * Mirror of the name lookup: it returns the id of the first entry whose name matches ignoring
     * case, so "others" would match an entry named "Others". The result is null when there is no
     * match or no list, and a toast appears only when the list is null.
     */
    public String getKotCategoryId(String kotCategoryName)
    {
        String kotcategoryid = null;
        if(userSessions.getKotId()!=null) {
            for (int index = 0; index < userSessions.getKotId().size(); index++) {

                if (userSessions.getKotId().get(index).getKotCategoryName().equalsIgnoreCase(kotCategoryName)) {
                    kotcategoryid = userSessions.getKotId().get(index).getKotCategoryId();
                    break;
                }
            }
        }else{
            makePositionToast("You have no KOT, Please contact with Kitchenly or login once again");
        }
        return kotcategoryid;
    }
}
