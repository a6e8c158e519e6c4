/*
 * Shows the shop's products that expire on a chosen date as a list that loads more pages as the
 * user scrolls. onCreate loads page 1 for today's date, and picking a new date loads page 1 for
 * that date; the scroll listener asks for later pages of the same date. fetchProductWithOffset
 * builds the request, then either sends it to the web service, whose reply arrives in
 * HandelNetworkCallback, or reads the offline database right away. Both paths merge results the
 * same way: productList is cleared when the response's date differs from expiryDate, then the new
 * records are appended. The fields date and expiryDate carry state between these calls.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ExpiryReport;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.ExpireProductInfoAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.EndlessRecyclerViewScrollListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.ProductInfoRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.ProductInfoResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ExpiryReportActivity extends AppCompatActivity {
    private Dialog dialog;
    private TextView selectExpiryDateTextView;
    private RecyclerView expiryProductInfoRecyclerView;
    private ExpireProductInfoAdapter expireProductInfoAdapter;
    /**
     * Backing list shared with the adapter: it is cleared and appended in place by both the online
     * and offline paths, so the adapter and this field must keep referring to the same list.
     */
    public List<Record> productList;
    /**
     * Number of rows that must be reached before scrolling asks for another page.
     */
    int scrollBundleLimit = 10;
    private EndlessRecyclerViewScrollListener scrollListener;
    Toolbar toolbar;
    private ProgressBar loddingProgressbar;
    UserSessions userSessions;
    DatabaseHelper databaseHelper;
    /**
     * Date of the last merged response. It is compared with each new response's date to decide
     * between replacing and appending; null makes the next response always replace the list,
     * because equalsIgnoreCase(null) is false.
     */
    String expiryDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expiry_report);
        databaseHelper = new DatabaseHelper(this);
        toolbar = (Toolbar) findViewById(R.id.expiryreporttoolbar);
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userSessions = new UserSessions(getApplicationContext());
        // Initialize recycle view items
        productList = new ArrayList<>();

        selectExpiryDateTextView = (TextView)findViewById(R.id.selectexpirydate);
        expiryProductInfoRecyclerView = (RecyclerView) findViewById(R.id.expiarProductinforecyclerview);
        loddingProgressbar = (ProgressBar) findViewById(R.id.expiarproductloddingProgressbar);
        selectExpiryDateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // These fields only seed the picker with today's date; they are not read anywhere
                // else here.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(ExpiryReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based like Calendar.MONTH, so it can go
                                // straight into c.set; for example, month index 2 formats with the
                                // "MM" pattern as 03.
                                c.set(year, monthOfYear, dayOfMonth);
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                date = dateFormat.format(c.getTime());
                                // Resetting the listener restarts page counting for the new date.
                                // Clearing expiryDate makes the coming page 1 replace the old rows
                                // even when the same date is picked again.
                                scrollListener.resetState();
                                expiryDate = null;
                                fetchProductWithOffset(1, date);
                                // In offline mode the fetch above runs synchronously, so its
                                // "Select Date" check still sees the old label text before this
                                // line replaces it.
                                selectExpiryDateTextView.setText(date);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ExpiryReportActivity.this,LinearLayoutManager.VERTICAL,false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                expiryProductInfoRecyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        expiryProductInfoRecyclerView.addItemDecoration(dividerItemDecoration);
        expiryProductInfoRecyclerView.setLayoutManager(mLayoutManager);
        expiryProductInfoRecyclerView.setHasFixedSize(true);
        expiryProductInfoRecyclerView.setNestedScrollingEnabled(false);
        expireProductInfoAdapter = new ExpireProductInfoAdapter(ExpiryReportActivity.this,productList);
        expiryProductInfoRecyclerView.setAdapter(expireProductInfoAdapter);

        // The page number the listener passes to onLoadMore is sent unchanged as the request
        // offset.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {


            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    // Pages on only once at least 10 rows (scrollBundleLimit) are loaded. A first
                    // page of fewer than 10 never triggers another request. The request uses the
                    // field date, which holds the last date fetched.
                    if(productList!=null&&productList.size()>=scrollBundleLimit)
                        {
                        Log.i("ShopProductInfoproduct","size"+productList.size()+scrollBundleLimit);
                        loddingProgressbar.setVisibility(View.VISIBLE);
                        fetchProductWithOffset(page, date);
                       }
            }
        };
        expiryProductInfoRecyclerView.addOnScrollListener(scrollListener);

        // The initial load uses today's date and stores it in date, so scrolling before any date
        // is picked pages through today's expiries.
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        date = dateFormat.format(c.getTime());
        fetchProductWithOffset(1, date);
    }

    int mYear, mMonth, mDay;
    /**
     * The last requested date, written by onCreate and the picker, and read by onLoadMore so later
     * pages match the first one.
     */
    String date;

    /**
     * offset is a 1-based page number. Results are merged into productList either here (offline)
     * or in HandelNetworkCallback (online), so a caller must not assume the list is updated when
     * this method returns.
     */
    public void fetchProductWithOffset(int offset, String date) {
        ProductInfoRequest productInfoRequest = new ProductInfoRequest();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setOffset(offset);
        info.setType("expiry");
        info.setDate(date);
        productInfoRequest.setInfo(info);
        // Only the value "N" sends the request to the server; any other stored choice reads the
        // local database.
        if (userSessions.getAppChoiceOffline().equals("N")){
            hitWebService(Constants.TASK_CODE_SHOP_PRODUCT_INFO, productInfoRequest);
        }else {
            // getting productinfo data from the offline database
            ProductInfoResponse productInfoResponse =databaseHelper.getAllProduct(productInfoRequest);
            // The database read above has already finished, so the progress bar that onLoadMore
            // showed is hidden at once.
            loddingProgressbar.setVisibility(View.GONE);
            if (productInfoResponse!=null){
                // A response for a different date than the one last merged replaces the list. For
                // example, after a date pick expiryDate is null, so the rows are cleared; page 2
                // of the same date matches expiryDate and is appended.
                if (!productInfoResponse.getDateForExpiry().trim().equalsIgnoreCase(expiryDate)) {
                    productList.clear();
                    expireProductInfoAdapter.notifyDataSetChanged();
                }
                productList.addAll((ArrayList) productInfoResponse.getRecords());
                expireProductInfoAdapter.setData((ArrayList)productList);
                if (productList.size()==0){
                    expireProductInfoAdapter.notifyDataSetChanged();
                }
                // The label shows the response's date only while it still holds the "Select Date"
                // placeholder, which in practice means the first load.
                if (selectExpiryDateTextView.getText().toString().equalsIgnoreCase("Select Date")){
                    selectExpiryDateTextView.setText(productInfoResponse.getDateForExpiry());
                }
                // Stored after merging so the next page of this date is appended rather than
                // replacing the list.
                expiryDate=productInfoResponse.getDateForExpiry();
            }
        }


    }

    /**
     * Only the first vararg is sent; the result comes back through a new HandelNetworkCallback.
     */
    private void hitWebService(int taskCode, Object... params) {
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
    /**
     * Receives the web service results for this screen and merges product pages exactly like the
     * offline branch of fetchProductWithOffset.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            switch (taskCode) {
                // The blocking dialog is only for the category task; the progress bar below is
                // shown for every task.
                case Constants.TASK_CODE_FETCH_CATEGORY:
                    if (dialog == null) {
                        dialog = Util.showDialog(ExpiryReportActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
            }
            loddingProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {

            switch (taskCode) {
                case Constants.TASK_CODE_SHOP_PRODUCT_INFO:
                    loddingProgressbar.setVisibility(View.GONE);
                    ProductInfoResponse productInfoResponse = (ProductInfoResponse) masterResponse;
                    // Same replace-or-append rule as the offline branch: a response whose date
                    // differs from expiryDate clears the list first.
                    if (! productInfoResponse.getDateForExpiry().trim().equalsIgnoreCase(expiryDate)) {
                        productList.clear();
                        expireProductInfoAdapter.notifyDataSetChanged();
                    }
                    productList.addAll(productInfoResponse.getRecords());
                    expireProductInfoAdapter.setData((ArrayList) productList);
                    if (productList.size()==0){
                        expireProductInfoAdapter.notifyDataSetChanged();
                    }
                    if (selectExpiryDateTextView.getText().toString().equalsIgnoreCase("Select Date")){
                        selectExpiryDateTextView.setText(productInfoResponse.getDateForExpiry());
                    }
                    expiryDate=productInfoResponse.getDateForExpiry();
                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            loddingProgressbar.setVisibility(View.GONE);
            Util.dismissDialog(dialog);
            // Stays 0 when the error carries no network response, because reading statusCode then
            // throws and the exception is swallowed.
            int responseCode=0;
            try {
                responseCode=error.networkResponse.statusCode;
                Log.v("ResponseCode=",responseCode+"");
            } catch (Exception ex) {

            }
            if (taskCode==Constants.TASK_CODE_SHOP_PRODUCT_INFO)
                if (responseCode==400){
                    productList.clear();
                    expireProductInfoAdapter.notifyDataSetChanged();
                }
            NetworkResponse output = error.networkResponse;

            // Volley's NoConnectionError extends NetworkError, so this first branch leaves it out
            // and a lost connection reaches its own branch below.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");

            } else if (error instanceof ServerError) {
            } else if (error instanceof AuthFailureError) {
                // The session message is shown only for an actual 401 status, not for every
                // AuthFailureError.
                if (responseCode == 401)
                    showSnackbar("Session expired. Please login again");
            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");

            } else if (error instanceof NoConnectionError) {
                // A lost connection is reported both as a snackbar and as a toast near the top of
                // the screen.
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");

            }
        }
    }
}
