/*
 * Shows a paged list of home-delivery order history for the signed-in user's shop, optionally
 * filtered by a date. onCreateView sets up the list, the endless-scroll listener and the date
 * picker, then requests page 1. Each request goes through fetchHomeDeliveryOrderHistoryWithOffset,
 * which builds an OrderHistory body, and then through hitWebserver, which hands that body to the
 * service chosen by the task code. Results come back through HandelNetworkCallback, which appends
 * them to homeDeliveryHistoryList, the list the adapter displays. Picking a date, or hiding the
 * filter through futtkrFilterDate, clears that list and resets the scroll listener before page 1
 * is requested again.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.HistoryAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.EndlessRecyclerViewScrollListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistory.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistory.OrderHistory;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.History;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.OrderHistoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FuttkrOrderHistoryFragment extends Fragment {

    UserSessions userSessions;
    /**
     * Backs the adapter directly. It is filled only by onSuccessService and emptied whenever the
     * date filter changes.
     */
    private List<History> homeDeliveryHistoryList;
    private HistoryAdapter adapter;
    private RecyclerView recyclerView;
    private TextView emptyhistoryView;
    private EndlessRecyclerViewScrollListener scrollListener;
    private ProgressBar loddingProgressbar;
    /**
     * Minimum number of loaded entries before scrolling asks for another page.
     */
    int scrollBundleLimit = 10;
    private TextView orderHistoryDate_TextView;
    /**
     * Date sent with each request as "yyyy-MM-dd". It is null on the first load and after the
     * filter is hidden, and it is taken from the server's response when no date has been picked
     * yet.
     */
    String date;
    private int mYear, mMonth, mDay;
    /**
     * Order date of the last successful response. onSuccessService compares it with the next
     * response to detect that the date has changed.
     */
    String orderDate;
    LinearLayout selectDateLinearLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.allhistory, container, false);
        userSessions = new UserSessions(getActivity());
        recyclerView = (RecyclerView) rootview.findViewById(R.id.recycler_view_history);
        emptyhistoryView = (TextView) rootview.findViewById(R.id.emptyhistoryView);
        orderHistoryDate_TextView = (TextView) rootview.findViewById(R.id.selectdataorderhistory);
        loddingProgressbar = (ProgressBar) rootview.findViewById(R.id.homedeliveryloddingProgressbar);
        selectDateLinearLayout = (LinearLayout) rootview.findViewById(R.id.selectdatelayout);
        homeDeliveryHistoryList = new ArrayList<>();
        adapter = new HistoryAdapter(getActivity(), homeDeliveryHistoryList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // A session flag decides whether the date selector is offered at all. onSuccessService
        // does its date handling only while this layout is visible.
        if(!userSessions.getOrderHistoryDate()){
         selectDateLinearLayout.setVisibility(View.GONE);
        }else {
            selectDateLinearLayout.setVisibility(View.VISIBLE);
        }

        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // More pages are requested only once the list holds at least scrollBundleLimit
                // (10) entries. A list of exactly 10 triggers loading.
                if (homeDeliveryHistoryList!= null &&
                        homeDeliveryHistoryList.size() >= scrollBundleLimit) {
                    Log.i("ShopProductInfoproduct", "size" + (homeDeliveryHistoryList.size()) + scrollBundleLimit);
                    // The page number counted by the scroll listener is sent as the request
                    // offset, with the same date filter as the current list.
                    fetchHomeDeliveryOrderHistoryWithOffset(page,date);
                    loddingProgressbar.setVisibility(View.VISIBLE);
                }

            }
        };

        recyclerView.addOnScrollListener(scrollListener);
        orderHistoryDate_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date. The same Calendar is then set to the chosen
                // day and formatted.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Calendar months are zero-based, so picking month index 2, day 5
                                // formats as "yyyy-03-05".
                                c.set(year, monthOfYear, dayOfMonth);
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                date = formatter.format(c.getTime());
                                 // The scroll listener's page count is reset and the list is
                                 // emptied before page 1 is fetched. This keeps results for the
                                 // new date from being appended after the old date's rows.
                                 scrollListener.resetState();
                                homeDeliveryHistoryList.clear();
                                adapter.notifyDataSetChanged();
                                fetchHomeDeliveryOrderHistoryWithOffset(1, date);
                                orderHistoryDate_TextView.setText(date);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        fetchHomeDeliveryOrderHistoryWithOffset(1, date);
        // When the list is empty at this point, the recycler is shown and the empty-history text
        // is hidden.
        if (homeDeliveryHistoryList.size() == 0) {
            setVisibilityHistoryDetails();
        }

        return rootview;
    }


    /**
     * Builds the request for one page. The offset is the page number: 1 for a fresh load, and the
     * scroll listener's page afterwards. The date is set as given, including null.
     */
    public void fetchHomeDeliveryOrderHistoryWithOffset(int offset, String date) {
        OrderHistory orderHistory = new OrderHistory();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setOffset(offset);
        info.setType("homedelivery");
        Log.v("OrderShopId=", userSessions.getUserShopId());
        info.setOrderDate(date);
        orderHistory.setInfo(info);

        hitWebserver(Constants.TASK_CODE_ORDER_HISTORY_FUTTKR, orderHistory);
    }

    /**
     * Only the first extra argument is sent as the request body. Calling this without one throws
     * ArrayIndexOutOfBoundsException. The service reports back to a new HandelNetworkCallback.
     */
    public void hitWebserver(int taskCode, Object... objects) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(objects[0]);

    }

    /**
     * The snackbar is anchored to the activity's content view. When the fragment has no activity,
     * a toast is shown instead. Any exception is only printed.
     */
    private void showSnackbar(String text) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
                snackbar.show();
            } else {
                makePositionToast(text);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Shows a short toast at the top centre of the screen. Any exception is only printed.
     */
    public void makePositionToast(String msg) {
        try {
            Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
            toast.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public void setVisibilityHistoryDetails() {
        recyclerView.setVisibility(View.VISIBLE);
        // INVISIBLE hides the empty-history text but keeps the space it takes up in the layout.
        emptyhistoryView.setVisibility(View.INVISIBLE);
    }

    /**
     * Receives the service callbacks for the history task code. It turns the progress bar on and
     * off and merges each response into the list.
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_ORDER_HISTORY_FUTTKR:
                    loddingProgressbar.setVisibility(View.VISIBLE);
                    break;

            }
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_ORDER_HISTORY_FUTTKR:
                    loddingProgressbar.setVisibility(View.GONE);
                    OrderHistoryResponse historyResponse = (OrderHistoryResponse) masterResponse;

                    // The date bookkeeping below runs only while the selector is shown. With the
                    // selector hidden, the response rows are simply appended.
                    if (selectDateLinearLayout.getVisibility() == View.VISIBLE) {
                        // "Select Date" is the selector's text before any date has been picked or
                        // taken from a response.
                        if (orderHistoryDate_TextView.getText().toString().trim().equalsIgnoreCase("Select Date") && historyResponse.getHistory().size() == 0) {
                            emptyhistoryView.setVisibility(View.VISIBLE);
                        } else {
                            emptyhistoryView.setVisibility(View.GONE);
                        }
                        // This test runs after the one above and sets the same view again, so its
                        // outcome is the one that remains.
                        if (!(historyResponse.getOrderDate().trim().equalsIgnoreCase(orderDate)) && historyResponse.getHistory().size() == 0) {
                            emptyhistoryView.setVisibility(View.VISIBLE);
                        } else {
                            emptyhistoryView.setVisibility(View.GONE);
                        }

                        // A response for a different date than the last one replaces the list
                        // instead of extending it. orderDate starts as null, and
                        // equalsIgnoreCase(null) is false, so the first response always clears the
                        // list.
                        if (!(historyResponse.getOrderDate().trim().equalsIgnoreCase(orderDate))) {
                            homeDeliveryHistoryList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        orderDate = historyResponse.getOrderDate();

                        // When no date has been picked yet, the server's date is adopted both for
                        // display and for later page requests, so scrolling keeps to that date.
                        if (orderHistoryDate_TextView.getText().toString().trim().equalsIgnoreCase("Select Date")) {
                            orderHistoryDate_TextView.setText(historyResponse.getOrderDate());
                            date = historyResponse.getOrderDate();
                        }
                    }
                    homeDeliveryHistoryList.addAll(historyResponse.getHistory());
                    adapter.setData(homeDeliveryHistoryList);
                    break;

            }
        }

        @Override

        public void onErrorService(VolleyError volleyError, int taskCode) {
            loddingProgressbar.setVisibility(View.GONE);
            int statusCode = 0;
            try {
                // When the error has no network response, the exception is swallowed here and
                // statusCode stays 0.
                statusCode = volleyError.networkResponse.statusCode;
                Log.v("ResponseCode=", statusCode + "");
            } catch (Exception e) {

            }
            NetworkResponse networkResponse = volleyError.networkResponse;
            // In Volley, NoConnectionError is a subclass of NetworkError. It is excluded here so
            // that it reaches its own branch further down.
            if (volleyError instanceof NetworkError && !(volleyError instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (volleyError instanceof ServerError) {
                showSnackbar("There was a technical error. Please try again");
            } else if (volleyError instanceof AuthFailureError) {
                // An auth failure with any status other than 401 shows no message.
                if (statusCode == 401) {
                    showSnackbar("Session expired. Please login again");
                }
            } else if (volleyError instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
            } else if (volleyError instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }
        }

    }

    //setVisibility Date
    public void futtkrFilterDate(boolean dateView) {
        // Hiding the filter drops the date and reloads page 1 unfiltered. The clear in
        // onSuccessService runs only while the selector is visible, so the list is cleared here
        // first.
        if (!dateView) {
            if (emptyhistoryView.getVisibility() == View.VISIBLE) {
                emptyhistoryView.setVisibility(View.GONE);
            }
            selectDateLinearLayout.setVisibility(View.GONE);
            date = null;
            homeDeliveryHistoryList.clear();
            adapter.notifyDataSetChanged();
            scrollListener.resetState();
            fetchHomeDeliveryOrderHistoryWithOffset(1, date);
        } else {
            // Showing the selector does not reload. The current list stays until a date is picked.
            selectDateLinearLayout.setVisibility(View.VISIBLE);
        }
    }
}
