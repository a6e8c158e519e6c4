/*
 * Shows the shop's POS order history as a paged list, with an optional filter by date.
 * onCreateView builds the list and requests offset 1. The endless scroll listener then asks for
 * later offsets. Picking a date, or turning the filter off through selfFilterDate, clears the list
 * and starts again at offset 1. Every request goes through fetchPosOrderHistoryWithOffset and
 * hitWebserver. Replies come back through HandelNetworkCallback, which appends rows to
 * posHistoryList, the list the adapter draws. The fields date (the filter that is sent) and
 * orderDate (the date of the last reply) carry state between calls.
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

public class SelfOrderHistoryFragment extends Fragment{

    private TextView emptyhistoryView,orderHistoryDate_TextView;
    private ProgressBar loddingProgressbar;
    private RecyclerView recyclerView;
    private HistoryAdapter adapter;
    /**
     * The same list instance is handed to the adapter. It is cleared and filled in place, so the
     * adapter only reflects a change after a notify or setData call.
     */
    private List<History> posHistoryList;
    UserSessions userSessions;
    private int mYear, mMonth, mDay;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * date is sent with every request and is null when no date filter applies. orderDate holds the
     * date of the previous reply, so a reply for a different date can be spotted and the old rows
     * dropped.
     */
    String date,orderDate;
    int scrollBundleLimit=10;//  more pages are loaded only once the list holds at least this many items
    LinearLayout selectDateLinearLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.allhistory, container, false);

        userSessions = new UserSessions(getActivity());

        recyclerView= (RecyclerView) rootview.findViewById(R.id.recycler_view_history);
        emptyhistoryView = (TextView) rootview.findViewById(R.id.emptyhistoryView);
        orderHistoryDate_TextView = (TextView) rootview.findViewById(R.id.selectdataorderhistory);
        loddingProgressbar = (ProgressBar) rootview.findViewById(R.id.homedeliveryloddingProgressbar);
        selectDateLinearLayout = (LinearLayout) rootview.findViewById(R.id.selectdatelayout);


        posHistoryList = new ArrayList<>();

        // The adapter keeps a reference to posHistoryList, not a snapshot, which is why the code
        // clears the list rather than replacing it.
        adapter = new HistoryAdapter(getActivity(), posHistoryList);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);


        // The date-selection row is shown only when the session flag is set. The success callback
        // uses the visibility of this row to decide whether to run its date handling.
        if (!userSessions.getOrderHistoryDate()){
            selectDateLinearLayout.setVisibility(View.GONE);
        }else {
            selectDateLinearLayout.setVisibility(View.VISIBLE);
        }

        /*Load more listener*/

        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            // The page number from the listener is passed straight through as the request offset,
            // and the current date filter goes with it.
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // A first page of fewer than 10 items never triggers paging.
                if (posHistoryList!=null && posHistoryList.size()>=scrollBundleLimit)
                {
                    // Size and limit are joined with no separator, so a size of 12 and a limit of
                    // 10 logs "size1210".
                    Log.i("ShopProductInfoproduct", "size"+posHistoryList.size()+scrollBundleLimit);
                    fetchPosOrderHistoryWithOffset(page,date);
                    // onBeginService also shows the bar. The success and error callbacks hide it.
                    loddingProgressbar.setVisibility(View.VISIBLE);

                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        orderHistoryDate_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The picker opens at today's date. The same Calendar is later set to the picked
                // day before it is formatted.
                final Calendar calendar = Calendar.getInstance();
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);


                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonthte) {

                                // monthOfYear is zero-based, like Calendar.MONTH, so it can be
                                // passed straight through without adding one.
                                calendar.set(year, monthOfYear, dayOfMonthte);

                                // Locale.ENGLISH keeps the digits ASCII whatever the device locale
                                // is. The pattern gives a four-digit year and a zero-padded
                                // two-digit month and day.
                                SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                                date=simpleDateFormat.format(calendar.getTime());


                                // Rows are cleared and paging is reset before the fetch, so the
                                // new date's rows start at offset 1 and are not appended after
                                // rows of the old date.
                                posHistoryList.clear();
                                adapter.notifyDataSetChanged();
                                scrollListener.resetState(); // restart paging for the newly chosen date
                                fetchPosOrderHistoryWithOffset(1,date);

                                orderHistoryDate_TextView.setText(date);


                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();


            }
        });

        /**
         * disabling recyclerview nested scrolling
         **/
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        // On first creation date is still null, so this request carries no date. The label may
        // later be filled from the reply.
        fetchPosOrderHistoryWithOffset(1, date);

        // The list was created empty above and the fetch is asynchronous, so this branch runs on
        // every creation. It shows the RecyclerView and hides the empty text.
        if (posHistoryList.size()==0)
        {
            setVisibilityHistoryDetails();
        }

        return rootview;
    }


    /**
     * offset is a page number: callers pass 1 for the first page and the scroll listener's page
     * after that. The type is fixed to "POS", and a null date is sent as it is.
     */
    public  void fetchPosOrderHistoryWithOffset(int offset, String date){

        OrderHistory orderHistory=new OrderHistory();
        Info info=new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setOffset(offset);
        info.setOrderDate(date);
        info.setType("POS");

        Log.v("OrderShopId=", userSessions.getUserShopId());

        orderHistory.setInfo(info);
        hitWebserver(Constants.TASK_CODE_ORDER_HISTORY_SELF,orderHistory);

    }

    /**
     * taskCode picks the service that ApiManager returns, and only params[0] is sent as the
     * request body. Calling this with no params throws ArrayIndexOutOfBoundsException.
     */
    public void hitWebserver(int taskCode, Object... params){

        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(params[0]);
    }

    /**
     * The snackbar is anchored to the activity's content view. When the fragment is detached, a
     * toast is tried instead. Exceptions are printed rather than thrown, so a message that fails
     * to show never breaks the network callbacks.
     */
    private void showSnackbar(String msg) {
        try{
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
                snackbar.show();
            } else {
                makePositionToast(msg);
            }
        }catch (Exception exp){
            exp.printStackTrace();
        }

    }

    public void makePositionToast(String msg){
        try{
            Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            // Places the toast at the top centre with no offset.
            toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
            toast.show();
        }catch (Exception exp){
            exp.printStackTrace();
        }
    }

    /**
     * Always shows the list and hides the empty text, whatever the list holds.
     */
    public void setVisibilityHistoryDetails(){
            recyclerView.setVisibility(View.VISIBLE);
            emptyhistoryView.setVisibility(View.INVISIBLE);

    }

    /**
     * Unchecking drops the filter and reloads from offset 1 with a null date. Checking only
     * reveals the date row and sends no request; the next fetch happens when a date is picked.
     */
    public void selfFilterDate(boolean isChecked){

        if (!isChecked)
        {
            if (emptyhistoryView.getVisibility()==View.VISIBLE)
            {
                emptyhistoryView.setVisibility(View.GONE);
            }

            // Hiding the row also switches off the date handling in onSuccessService, which only
            // runs while this row is visible.
            selectDateLinearLayout.setVisibility(View.GONE);
            date=null;
            posHistoryList.clear();
            adapter.notifyDataSetChanged();
            scrollListener.resetState();
            fetchPosOrderHistoryWithOffset(1, null);

        }else{

            selectDateLinearLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Receives the callbacks for every request made by hitWebserver. onBeginService and
     * onSuccessService act only on TASK_CODE_ORDER_HISTORY_SELF.
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            switch (taskCode){

                case Constants.TASK_CODE_ORDER_HISTORY_SELF:
                    loddingProgressbar.setVisibility(View.VISIBLE);
                    break;

            }
        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {

            switch (taskCode){

                case Constants.TASK_CODE_ORDER_HISTORY_SELF:
                    try{

                        loddingProgressbar.setVisibility(View.GONE);

                        // The cast relies on the service for this task code returning an
                        // OrderHistoryResponse. A failed cast, or any other exception below, is
                        // caught and printed, and no rows are added.
                        OrderHistoryResponse historyResponse= (OrderHistoryResponse) response;



                        /**
                         * Below we check whether date textview is visible or not. when open order history fragment both no order and select date textview is displayed.
                         * select date textview is there when date textview no order and date both are displayed
                         * START
                         **/
                        if (selectDateLinearLayout.getVisibility()==View.VISIBLE )
                        {
                            /*Below if condition for opening order history page at first time. At that time select data textview is 'Select Date'*/

                            if (orderHistoryDate_TextView.getText().toString().trim().equalsIgnoreCase("Select Date") && historyResponse.getHistory().size()==0)
                            {
                                emptyhistoryView.setVisibility(View.VISIBLE);

                            }else {

                                emptyhistoryView.setVisibility(View.GONE);
                            }

                            // This check runs after the one above and sets the final visibility:
                            // the empty text shows only when the reply is for a date other than
                            // orderDate and has no rows.
                            if (!historyResponse.getOrderDate().trim().equalsIgnoreCase(orderDate) && historyResponse.getHistory().size()==0){

                                emptyhistoryView.setVisibility(View.VISIBLE);
                            }else {

                                emptyhistoryView.setVisibility(View.GONE);
                            }
                                // A reply for a new date drops the rows of the previous date
                                // before the append below. For example, with orderDate "X" and a
                                // reply dated "Y", the list is cleared; a second page for "Y" is
                                // appended.
                                if (!historyResponse.getOrderDate().trim().equalsIgnoreCase(orderDate) )
                                {
                                    posHistoryList.clear();
                                    adapter.notifyDataSetChanged();
                                }

                            // Stored after the comparisons so that later pages for the same date
                            // compare equal and are appended.
                            orderDate=historyResponse.getOrderDate();

                                // On the first load the label still reads "Select Date". It is
                                // replaced with the date the server used, and that date becomes
                                // the filter, so later pages request the same day.
                                if (orderHistoryDate_TextView.getText().toString().trim().equalsIgnoreCase("Select Date"))
                                {
                                    orderHistoryDate_TextView.setText(historyResponse.getOrderDate());
                                    date=historyResponse.getOrderDate();
                                }

                        }
                        /*END*/


                            posHistoryList.addAll(historyResponse.getHistory());
                            // Passes the same list instance the adapter already holds.
                            adapter.setData(posHistoryList);

                        }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {

            loddingProgressbar.setVisibility(View.GONE);

            // statuscode stays 0 when the error carries no networkResponse, because the exception
            // from reading it is swallowed.
            int statuscode = 0;

            try {

                statuscode = error.networkResponse.statusCode;

                Log.v("ResponseCode=", statuscode+"");
            }catch (Exception e){

            }

            NetworkResponse response = error.networkResponse;
            // In Volley, NoConnectionError is a subclass of NetworkError. It is excluded here so
            // that it reaches its own branch further down.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {

                showSnackbar("Network seems to be slow. Please try again");

            } else if (error instanceof ServerError) {

                // For this task, any ServerError is reported as there being no more orders.
                if (taskCode==Constants.TASK_CODE_ORDER_HISTORY_SELF){

                    showSnackbar("No more Order found in your shop");

                }

            } else if (error instanceof AuthFailureError) {
                // An AuthFailureError with any status other than 401, including 0, shows no
                // message.
                if (statuscode==401){
                    showSnackbar("Session expired. Please login again");
                }

            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");

            } else if (error instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                // With no connection, both a snackbar and a top-positioned toast are shown.
                makePositionToast("No internet connection.");


            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");


            }
        }
    }

}
