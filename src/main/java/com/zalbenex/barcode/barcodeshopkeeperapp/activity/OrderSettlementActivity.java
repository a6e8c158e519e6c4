/*
 * Shows a shop's order settlements for a chosen date range as a paged list, along with the total
 * settled and unsettled amounts. onCreate binds the views and wires an adapter and an
 * endless-scroll listener to one shared orderDetailsList. It also sets up two date pickers that
 * fill the startDate and endDate fields. Every load goes through fetchOrderSettlement, which sends
 * the shop id, offset and dates to the web service. HandelNetworkCallback then appends the
 * returned rows to the shared list and rewrites the totals. An offset of 0 empties the list first,
 * while a later page extends it.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.OrderSettlementAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.OrderSettlementDialogfragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.EndlessRecyclerViewScrollListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderSettlement.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderSettlement.OrderDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderSettlement.OrderSettlementRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderSettlement.OrderSettlementResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Implements the adapter's click listener, so a tap on a row is delivered to
 * showOrderSettlementDetail with that row's OrderDetail.
 */
public class OrderSettlementActivity extends AppCompatActivity implements OrderSettlementAdapter.OrderSettlementClickListener {
    private Toolbar toolbar;
    private UserSessions userSessions;
    /**
     * The single list instance that the adapter is given in onCreate; fetchOrderSettlement clears
     * it for offset 0 and onSuccessService appends each response's rows to it.
     */
    private List<OrderDetail> orderDetailsList;
    private RecyclerView orderSettlementRecyclerView;
    private ProgressBar loddingProgressbar;
    private TextView totalSettledAmountTextView, totalUnSettledAmountTextView, start_Date_TextView, end_Date_TextView;
    /**
     * Minimum number of rows the list must already hold before onLoadMore asks for another page.
     */
    int scrollBundleLimit = 10;
    OrderSettlementAdapter orderSettlementAdapter;
    private LinearLayout startDateOrderSettlementLinearLayout, endDateOrderSettlementLinearLayout;
    LinearLayout order_Settlement_Linear_Layout;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * These fields are reset to today's year, month and day each time a picker opens, and only
     * seed that picker's initial selection.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Dates in yyyy-MM-dd form, written by the pickers; both are still null when onCreate makes
     * its first fetch.
     */
    String startDate, endDate;
    OrderSettlementDialogfragment orderSettlementDialogfragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_settlement);
        toolbar = (Toolbar) findViewById(R.id.toolbar_ordersettlement);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userSessions = new UserSessions(this);
        setRequestedOrientation(userSessions.getScreenOriantation());
        orderDetailsList = new ArrayList<>();
        orderSettlementRecyclerView = (RecyclerView) findViewById(R.id.ordersettlementrecyclerview);
        loddingProgressbar = (ProgressBar) findViewById(R.id.loddingProgressbar);
        order_Settlement_Linear_Layout = (LinearLayout) findViewById(R.id.ordersettlementlayout);
        totalSettledAmountTextView = (TextView) findViewById(R.id.totalsettledamount);
        totalUnSettledAmountTextView = (TextView) findViewById(R.id.totalunsettledamount);
        startDateOrderSettlementLinearLayout = (LinearLayout) findViewById(R.id.ordersettlementstartdatelinearlayout);
        endDateOrderSettlementLinearLayout = (LinearLayout) findViewById(R.id.ordersettlementenddatelinearlayout);
        start_Date_TextView = (TextView) findViewById(R.id.ordersettlementstartdate);
        end_Date_TextView = (TextView) findViewById(R.id.ordersettlementenddate);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // The adapter receives the same orderDetailsList object and this activity as its click
        // listener.
        orderSettlementAdapter = new OrderSettlementAdapter(OrderSettlementActivity.this, orderDetailsList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(OrderSettlementActivity.this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        orderSettlementRecyclerView.addItemDecoration(dividerItemDecoration);
        orderSettlementRecyclerView.setLayoutManager(mLayoutManager);
        orderSettlementRecyclerView.setHasFixedSize(true);
        orderSettlementRecyclerView.setNestedScrollingEnabled(false);
        orderSettlementRecyclerView.setAdapter(orderSettlementAdapter);
        // The listener calls onLoadMore with its own page counter, and that counter is restarted
        // through resetState whenever a new date range is fetched.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // More pages are requested only once the list already holds at least
                // scrollBundleLimit (10) rows, so a first result of fewer than 10 rows never
                // triggers paging. The listener's page number is sent as the offset.
                if (orderDetailsList != null && orderDetailsList.size() >= scrollBundleLimit) {
                    fetchOrderSettlement(page, startDate, endDate);
                    // The progress bar is also shown by onBeginService for this task code.
                    loddingProgressbar.setVisibility(View.VISIBLE);
                }
            }
        };
        orderSettlementRecyclerView.addOnScrollListener(scrollListener);
        start_Date_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same Calendar object is later set to the picked day, so the formatted string
                // reflects the user's choice rather than today. Both DatePicker and Calendar count
                // months from zero, so monthOfYear can be passed straight to set, and the MM
                // pattern prints it one-based (the third month becomes "03").
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR); // current year
                mMonth = c.get(Calendar.MONTH); // current month
                mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(OrderSettlementActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                c.set(year, monthOfYear, dayOfMonth);
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                startDate = sdf.format(c.getTime());
                                // A new range is fetched only once the end date has also been
                                // picked, which is detected by the end label no longer showing its
                                // placeholder text. resetState makes paging for the new range
                                // start over, and offset 0 empties the old rows.
                                if (!end_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select End Date")) {
                                    scrollListener.resetState();
                                    fetchOrderSettlement(0, startDate, endDate);
                                }
                                // The start label is updated after the check above, so this
                                // picker's own placeholder state never affects that check.
                                start_Date_TextView.setText(startDate);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        end_Date_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR); // current year
                mMonth = c.get(Calendar.MONTH); // current month
                mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(OrderSettlementActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                c.set(year, monthOfYear, dayOfMonth);
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                endDate = sdf.format(c.getTime());
                                // Mirror of the start picker: the fetch runs only when a start
                                // date is already shown, using both stored date strings.
                                if (!start_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select Start Date")) {
                                    scrollListener.resetState();
                                    fetchOrderSettlement(0, startDate, endDate);
                                }
                                end_Date_TextView.setText(endDate);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        // Initial load, made before any date has been picked, so both date arguments are null
        // here.
        fetchOrderSettlement(0, startDate, endDate);
    }

    /**
     * offSet is 0 for a fresh range or the scroll listener's page number for later pages. The shop
     * id is read from the saved user session on every call.
     */
    public void fetchOrderSettlement(int offSet, String startDate, String endDate) {
        OrderSettlementRequest orderSettlementRequest = new OrderSettlementRequest();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setOffset(offSet);
        info.setStartDate(startDate);
        info.setEndDate(endDate);
        orderSettlementRequest.setInfo(info);
        // A new range (offset 0) starts from an empty list; only its later pages add to it.
        if (offSet == 0) {
            orderDetailsList.clear();
            // Pushing the emptied list to the adapter clears the old rows from the screen while
            // the request is in flight.
            orderSettlementAdapter.setData(orderDetailsList);
        }
        hitWebService(Constants.TASK_CODE_ORDER_SETTLEMENT, orderSettlementRequest);
    }

    /**
     * The service is looked up by task code, and a new callback instance is attached to each
     * request. Only the first element of params is sent as the request body.
     */
    private void hitWebService(int api_name, Object... params) {
        Service _service = ApiManager.getService(api_name, new HandelNetworkCallback());
        _service.hitWebService(params[0]);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the item is still passed on to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showOrderSettlementDetail(OrderDetail orderDetail) {
        // The dialog is built with the application context and the tapped row, then shown through
        // a new fragment transaction under the tag "dialog".
        orderSettlementDialogfragment = OrderSettlementDialogfragment.getInstance(getApplicationContext(), orderDetail);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        orderSettlementDialogfragment.show(ft, "dialog");
    }


    /**
     * Each callback method switches on the task code; TASK_CODE_ORDER_SETTLEMENT is the only case
     * handled, so other codes change nothing on success or begin.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int api_name) {
            switch (api_name) {
                case Constants.TASK_CODE_ORDER_SETTLEMENT:
                    loddingProgressbar.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onSuccessService(MasterResponse result, int api_name) {
            switch (api_name) {
                case Constants.TASK_CODE_ORDER_SETTLEMENT:
                    // DecimalFormat applies only the last grouping interval, which is three
                    // digits, so 1234567.5 is formatted as "1,234,567.50". With no 0 in the
                    // integer part, 0.5 is formatted as ".50".
                    DecimalFormat formatter = new DecimalFormat("##,##,##,###.00");
                    loddingProgressbar.setVisibility(View.GONE);
                    // The totals layout becomes visible on the first successful response and stays
                    // visible afterwards.
                    order_Settlement_Linear_Layout.setVisibility(View.VISIBLE);
                    // The cast assumes ApiManager returns an OrderSettlementResponse for this task
                    // code.
                    OrderSettlementResponse orderSettlementResponse = (OrderSettlementResponse) result;
                    // Each page's rows are appended to the same list the adapter holds, so later
                    // pages of a range extend its earlier ones.
                    orderDetailsList.addAll(orderSettlementResponse.getOrderDetail());
                    // Zero or negative totals skip the formatter and print the literal 0.0, so
                    // zero appears as "0.0" and not ".00".
                    if (orderSettlementResponse.getTotalSettledAmount() > 0) {
                        totalSettledAmountTextView.setText(getResources().getString(R.string.total_settle_amount) + " " + getString(R.string.Rs) + " " + formatter.format(orderSettlementResponse.getTotalSettledAmount()));
                    } else {
                        totalSettledAmountTextView.setText(getResources().getString(R.string.total_settle_amount) + " " + getString(R.string.Rs) + " " + 0.0);
                    }
                    if (orderSettlementResponse.getTotalUnsettledAmount() > 0) {
                        totalUnSettledAmountTextView.setText(getResources().getString(R.string.total_unsettle_amount) + " " + getString(R.string.Rs) + " " + formatter.format(orderSettlementResponse.getTotalUnsettledAmount()));
                    } else {
                        totalUnSettledAmountTextView.setText(getResources().getString(R.string.total_unsettle_amount) + " " + getString(R.string.Rs) + " " + 0.0);
                    }
                    // Passing the same list object again makes the adapter redraw with the rows
                    // just appended.
                    orderSettlementAdapter.setData(orderDetailsList);
                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError error, int api_name) {
            // On error the list and the totals keep whatever they showed before (a new range's
            // list was emptied when it was asked for).
            loddingProgressbar.setVisibility(View.GONE);
        }
    }
}
