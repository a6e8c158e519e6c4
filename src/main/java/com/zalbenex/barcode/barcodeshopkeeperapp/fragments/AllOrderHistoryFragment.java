/*
 * Lists a shop's order history of type "all", page by page, optionally narrowed to one date chosen
 * in a date picker. fetchAllOrderHistoryWithOffset is the single entry point. When the session's
 * offline choice is "N" it sends the request to a web service, and HandelNetworkCallback handles
 * the reply; otherwise it reads the same request synchronously from the local DatabaseHelper. Both
 * paths append results to allHistoryList, the list the adapter shows. They also reconcile shared
 * state: date (the filter sent with each request), orderDate (the date of the last response) and
 * the date label. Picking a date, or turning the filter off through allFilterDate, clears the
 * list, resets paging and starts again from page 1.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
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

public class AllOrderHistoryFragment extends Fragment {
    private RecyclerView recyclerView;
    private TextView emptyhistoryView;
    private ProgressBar loddingProgressbar;
    /**
     * Every row received for the current date, shared with the adapter. It is cleared whenever the
     * date changes.
     */
    private List<History> allHistoryList;
    private HistoryAdapter adapter;
    UserSessions userSessions;

    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * A page is only requested by scrolling once at least this many rows are loaded, so a first
     * page of fewer than 10 rows never asks for page two.
     */
    int scrollBundleLimit = 10;
    DatabaseHelper databaseHelper;
    /**
     * Date sent with each request, in yyyy-MM-dd when picked. It is null until the user picks one
     * or a response's date is adopted, and null again after allFilterDate(false).
     */
    String  date;
    private TextView orderHistoryDate_TextView;
    LinearLayout selectDateLinearLayout;
    /**
     * Today's date, used only as the picker's initial selection.
     */
    private int mYear, mMonth, mDay;
    /**
     * Date reported by the most recent response. A response with a different date clears the list
     * before its rows are added. It starts null.
     */
    String orderDate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.allhistory,container,false);
        // Everything, including the first fetch, happens in onCreateView, so these helpers and
        // views must exist before fetchAllOrderHistoryWithOffset runs near the end.
        userSessions=new UserSessions(getActivity());
        databaseHelper=new DatabaseHelper(getContext());

        recyclerView = (RecyclerView) rootview.findViewById(R.id.recycler_view_history);
        emptyhistoryView = (TextView) rootview.findViewById(R.id.emptyhistoryView);
        orderHistoryDate_TextView = (TextView) rootview.findViewById(R.id.selectdataorderhistory);
        loddingProgressbar = (ProgressBar) rootview.findViewById(R.id.homedeliveryloddingProgressbar);
        selectDateLinearLayout = (LinearLayout) rootview.findViewById(R.id.selectdatelayout);

        allHistoryList = new ArrayList<>();
        adapter = new HistoryAdapter(getActivity(), allHistoryList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // The session setting decides whether the date row starts visible. allFilterDate can
        // change it later.
        if (!userSessions.getOrderHistoryDate()) {
            selectDateLinearLayout.setVisibility(View.GONE);
        } else {
            selectDateLinearLayout.setVisibility(View.VISIBLE);
        }

        Log.v("Allord ", String.valueOf(allHistoryList.size()));

        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The current date is sent so that later pages stay on the date being shown.
                if (allHistoryList != null && allHistoryList.size() >= scrollBundleLimit) {
                    Log.i("ShopProductInfoproduct", "size" + allHistoryList.size() + scrollBundleLimit);
                    loddingProgressbar.setVisibility(View.VISIBLE);
                    fetchAllOrderHistoryWithOffset(page,date);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        orderHistoryDate_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // c is reused in onDateSet, so the picked date replaces today's in the same
                // Calendar.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based like Calendar's, so month index
                                // 0 is stored as is and printed as 01 by the MM pattern.
                                // Locale.ENGLISH keeps the digits ASCII under any device locale.
                                c.set(year, monthOfYear, dayOfMonth);
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                date = sdf.format(c.getTime());

                                // Resetting the listener before refetching page 1 keeps later
                                // scrolls from continuing the old date's page numbers.
                                scrollListener.resetState();
                                // The old rows are cleared here, so picking the date already shown
                                // also starts from an empty list.
                                allHistoryList.clear();
                                adapter.notifyDataSetChanged();
                                fetchAllOrderHistoryWithOffset(1,date);
                                // The label is set only after the fetch. In offline mode the fetch
                                // has already compared the old label text with "Select Date" by
                                // then.
                                orderHistoryDate_TextView.setText(date);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();


            }
        });
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        // First load asks for page 1 with the current date, which is null when the fragment is
        // first created.
        fetchAllOrderHistoryWithOffset(1,date);

        if (allHistoryList.size() == 0) {
            setVisibilityHistoryDetails();
        }


        return rootview;
    }

    public void setVisibilityHistoryDetails() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyhistoryView.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the request from the shop id, the page offset, the date and the fixed type "all".
     * Offset 1 is the first page.
     */
    public void fetchAllOrderHistoryWithOffset(int offset, String date) {

        OrderHistory orderHistory = new OrderHistory();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setOffset(offset);
        info.setOrderDate(date);
        info.setType("all");
        Log.v("OrderShopId=", userSessions.getUserShopId());
         orderHistory.setInfo(info);

        Log.v("printord",info.getOrderDate()+" fie");

        // Only the exact value "N" goes online. Every other value reads the local database.
        if(userSessions.getAppChoiceOffline().equals("N")){
            hitWebserver(Constants.TASK_CODE_ORDER_HISTORY_ALL, orderHistory);
        }else {
            loddingProgressbar.setVisibility(View.VISIBLE);
            // Runs on the calling thread, so the spinner is shown and hidden within this one call.
            OrderHistoryResponse historyResponse=databaseHelper.getShopHistory(orderHistory);
            loddingProgressbar.setVisibility(View.INVISIBLE);
            if(historyResponse!=null) {
                // Unlike the online path, this path also needs a non-null date before reconciling
                // dates. A first load with no date skips this block and just appends rows.
                if (selectDateLinearLayout.getVisibility() == View.VISIBLE && date != null) {

                    if (orderHistoryDate_TextView.getText().toString().trim().equalsIgnoreCase("Select Date") && historyResponse.getHistory().size() == 0) {
                        emptyhistoryView.setVisibility(View.VISIBLE);

                    } else {
                        emptyhistoryView.setVisibility(View.GONE);
                    }
                    //orderdate
                    if (!historyResponse.getOrderDate().trim().equalsIgnoreCase(orderDate) && historyResponse.getHistory().size() == 0) {
                        emptyhistoryView.setVisibility(View.VISIBLE);

                    } else {
                        emptyhistoryView.setVisibility(View.GONE);
                    }
                    // equalsIgnoreCase(null) is false, so while orderDate is null the first
                    // response also clears. For example, orderDate null and response date D clears
                    // the list, then orderDate becomes D, and a later page dated D keeps the
                    // loaded rows.
                    if(!historyResponse.getOrderDate().trim().equalsIgnoreCase(orderDate) ){
                        Log.v("orderHistory","orderdate"+orderDate+historyResponse.getOrderDate());
                        allHistoryList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    orderDate = historyResponse.getOrderDate();

                    // While the label still shows the "Select Date" placeholder, the response's
                    // date is adopted for both the label and date. Scrolling then asks for more
                    // pages of that same date.
                    if (orderHistoryDate_TextView.getText().toString().trim().equalsIgnoreCase("Select Date")) {
                        orderHistoryDate_TextView.setText(historyResponse.getOrderDate());
                        date = historyResponse.getOrderDate();
                    }
                }

                // Rows are appended after any clear above, so a new date starts from its own first
                // page.
                allHistoryList.addAll(historyResponse.getHistory());
                adapter.setData(allHistoryList);

                // After any non-null offline result, the list is shown, and the empty text is
                // hidden only when there are rows.
                recyclerView.setVisibility(View.VISIBLE);
                if (allHistoryList.size() > 0) {
                    emptyhistoryView.setVisibility(View.INVISIBLE);
                }
            }else {
                // A null result from the database only shows a Snackbar and leaves the list as it
                // was.
                showSnackbar("it is null");
            }
            loddingProgressbar.setVisibility(View.GONE);
        }

    }

    /**
     * Only objects[0] is sent. Extra arguments are ignored, and calling with none throws
     * ArrayIndexOutOfBoundsException.
     */
    public void hitWebserver(int taskCode, Object... objects) {

        Service service = ApiManager.getService(taskCode,new HandelNetworkCallback());
        service.hitWebService(objects[0]);

    }

    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            switch (taskCode) {
                // The spinner is shown only for the history task code.
                case Constants.TASK_CODE_ORDER_HISTORY_ALL: {
                  loddingProgressbar.setVisibility(View.VISIBLE);
                }
            }
        }
        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_ORDER_HISTORY_ALL: {
                    // The cast and the date checks run inside try, so an unexpected response type
                    // or a null date or list is printed instead of crashing, and the rest of that
                    // reply is skipped.
                    try {
                        loddingProgressbar.setVisibility(View.GONE);

                        OrderHistoryResponse historyResponse = (OrderHistoryResponse) masterResponse;

                        //orderhistory text
                        if (selectDateLinearLayout.getVisibility() == View.VISIBLE) {
                            if (orderHistoryDate_TextView.getText().toString().trim().equalsIgnoreCase("Select Date") && historyResponse.getHistory().size() == 0) {

                                emptyhistoryView.setVisibility(View.VISIBLE);

                            } else {
                                emptyhistoryView.setVisibility(View.GONE);
                            }
                            //orderdate
                            if (!historyResponse.getOrderDate().trim().equalsIgnoreCase(orderDate) && historyResponse.getHistory().size() == 0) {
                                emptyhistoryView.setVisibility(View.VISIBLE);

                            } else {
                                emptyhistoryView.setVisibility(View.GONE);
                            }
                            if(!historyResponse.getOrderDate().trim().equalsIgnoreCase(orderDate) ){
                                Log.v("orderHistory","orderdate"+orderDate+historyResponse.getOrderDate());
                                allHistoryList.clear();
                                adapter.notifyDataSetChanged();
                            }
                            orderDate = historyResponse.getOrderDate();

                            if (orderHistoryDate_TextView.getText().toString().trim().equalsIgnoreCase("Select Date")) {
                                orderHistoryDate_TextView.setText(historyResponse.getOrderDate());
                                date = historyResponse.getOrderDate();
                            }
                        }


                        allHistoryList.addAll(historyResponse.getHistory());
                        adapter.setData(allHistoryList);

                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }


                }
            }

        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {

            loddingProgressbar.setVisibility(View.GONE);

            // Stays 0 when there is no networkResponse, because reading it then throws and the
            // catch ignores it.
            int statusCode = 0;
            try {
                statusCode = volleyError.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + statusCode);
            } catch (Exception exp) {
            }

            NetworkResponse response = volleyError.networkResponse;
            // In Volley, NoConnectionError is a NetworkError subclass, so it is tested before the
            // NetworkError branch. Swapping the order would show the slow-network message instead.
            if (volleyError instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof ServerError) {
                showSnackbar("There was a technical error. Please try again");
            } else if (volleyError instanceof AuthFailureError) {
                // Only a 401 produces a message. Other auth failures stay silent.
                if (statusCode == 401) {
                    showSnackbar("Session expired. Please login again");
                }
            } else if (volleyError instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
            } else if (volleyError instanceof NetworkError) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }
    /**
     * Falls back to a Toast when the fragment has no activity. Exceptions are printed, not thrown.
     */
    private void showSnackbar(String text) {

        try {
            if (getActivity() != null) {
                Snackbar mSnackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
                mSnackbar.show();
            } else {
                makePositionToast(text);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
    public void makePositionToast(String msg) {

        try {
            Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * With false, the date filter is switched off: the row is hidden, date is reset to null, the
     * list is cleared, paging is reset and page 1 is fetched with no date. With true, the row is
     * only shown, and nothing is fetched until a date is picked.
     */
    public void allFilterDate(boolean datefill){

        if(!datefill){
            if(emptyhistoryView.getVisibility()==View.VISIBLE){
                emptyhistoryView.setVisibility(View.GONE);
            }
            selectDateLinearLayout.setVisibility(View.GONE);
            date= null;
            allHistoryList.clear();
            adapter.notifyDataSetChanged();
            scrollListener.resetState();
            fetchAllOrderHistoryWithOffset(1,date);


        }else{
            selectDateLinearLayout.setVisibility(View.VISIBLE);

        }
    }


}
