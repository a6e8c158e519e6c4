/*
 * Shows a shop's settlement report for home-delivery orders and lets the user narrow it to one
 * date or to a date range. onViewCreated binds the views, fills the mode spinner, attaches the
 * list adapter and sends an undated request for the user's shop. The date labels open pickers
 * whose onDateSet handlers build SettlementRequest objects and send them through hitWebService.
 * Every request goes to ApiManager with a HandelNetworkCallback, which shows a progress dialog
 * when the request starts and then either fills the totals, footfall count and order list or shows
 * an error message. The placeholder texts of the two date labels also act as state: a range
 * request is sent only once neither label still shows its placeholder.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.OnlineOrderSettlementReportAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.OrderDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.SettlementRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.SettlementResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * View references and request state live in fields so that the date-picker listeners and the
 * network callback, which run later, can read and update them.
 */
public class OnlineOrderSettlementReportFragment extends Fragment {

    Spinner groupBySpinner;
    UserSessions userSessions;
    private LinearLayout startDateLinearLayout;
    private LinearLayout endDateLinearLayout;
    private TextView start_Date_TextView;
    private TextView end_Date_TextView;
    private TextView total_Selling_price_TextView;
    private TextView total_Mrp_TextView;
    private TextView total_Profit_TextView;
    RecyclerView settlementReportRecyclerView;
    /**
     * Progress dialog created in onBeginService and kept here so the success and error handlers
     * can dismiss it; each new request replaces it.
     */
    Dialog dialog;
    /**
     * Last order list received; it is null when the response carries no order details.
     */
    List<OrderDetail> orderDetail_List;
    private int mYear;
    private int mMonth;
    private int mDay;
    private TextView no_Amount_received_TextView;
    private TextView customer_Footfall_TextView;
    /**
     * Set by the spinner listener to "Particular Date" or "Range Date"; getStartDate compares it
     * against the same literal, so both places must change together.
     */
    String groupType;
    OnlineOrderSettlementReportAdapter  onlineOrderSettlementReportAdapter;
    /**
     * Lets each opened date picker act on at most one onDateSet. It is reset to 0 when a picker
     * opens and set to 1 once a date is handled or cancel is pressed, after which later onDateSet
     * calls for that picker do nothing.
     */
    int hitflag=0;


    public OnlineOrderSettlementReportFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Only inflates here; view lookups wait for onViewCreated. userSessions is created now
        // because the later callbacks read the shop id and offline choice from it.
        View rootview = inflater.inflate(R.layout.fragment_online_order_settlement_report, container, false);
        userSessions = new UserSessions(getActivity());




        return rootview;
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        startDateLinearLayout=view.findViewById(R.id.orderonlinestartdatelinearlayout);
        endDateLinearLayout=view.findViewById(R.id.orderonlineenddatelinearlayout);
        groupBySpinner=view.findViewById(R.id.orderonlinegroupByDateSpinner);
        total_Selling_price_TextView=view.findViewById(R.id.orderonlineshoptotalsellingprice);
        total_Mrp_TextView=view.findViewById(R.id.orderonlineshoptotalmrp);
        total_Profit_TextView=view.findViewById(R.id.orderonlineshoptotalprofit);
        customer_Footfall_TextView=view.findViewById(R.id.orderonlinecustomerFootfallView);
        settlementReportRecyclerView=view.findViewById(R.id.orderonlinesettlementReportRecyclerView);
        start_Date_TextView = view.findViewById(R.id.orderonlinesettlementstartdate);
        end_Date_TextView = view.findViewById(R.id.orderonlinesettlementenddate);
        no_Amount_received_TextView = view.findViewById(R.id.orderonlinesettlementnoamountreceived);


        // Positions 0 and 1 of this list map to the two cases in the spinner listener below, so
        // the order must match.
        ArrayList<String> groupBy_ArrayList = new ArrayList<>();
        groupBy_ArrayList.add("Particular Date");
        groupBy_ArrayList.add("Range Date");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, groupBy_ArrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        groupBySpinner.setAdapter(dataAdapter);



        onlineOrderSettlementReportAdapter= new OnlineOrderSettlementReportAdapter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        settlementReportRecyclerView.setLayoutManager(layoutManager);
        // Must come before setAdapter, because RecyclerView rejects a stable-id change once the
        // adapter has registered observers.
        onlineOrderSettlementReportAdapter.setHasStableIds(true);
        // Disables pooling for view type 0, so rows of that type are inflated fresh instead of
        // being reused from the pool.
        settlementReportRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        settlementReportRecyclerView.setAdapter(onlineOrderSettlementReportAdapter);

        // The first load sends no dates. onSuccessService then writes the response's end date into
        // the start label, because that label still shows its placeholder.
        hitServerForSettlement(userSessions.getUserShopId());

        start_Date_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               getStartDate();
            }
        });

        end_Date_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEndDateSelector();
            }
        });


        groupBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Both cases reset the labels to their placeholders. This clears any earlier
                // choice, so a range request waits until both dates are picked again.
                switch (position) {
                    case 0:
                        groupType = "Particular Date";
                        // Single-date mode hides the end-date row, so only the start picker can be
                        // reached.
                        endDateLinearLayout.setVisibility(View.GONE);
                        startDateLinearLayout.setVisibility(View.VISIBLE);
                        start_Date_TextView.setText("Select Start Date");
                        end_Date_TextView.setText("Select End Date");



                        break;
                    case 1:
                        groupType = "Range Date";
                        endDateLinearLayout.setVisibility(View.VISIBLE);
                        startDateLinearLayout.setVisibility(View.VISIBLE);
                        start_Date_TextView.setText("Select Start Date");
                        end_Date_TextView.setText("Select End Date");


                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    public void getStartDate(){
        // Opens the picker on today's date. The same Calendar is reused in onDateSet: set keeps
        // the time of day, but only the date part is formatted.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // current year
        mMonth = c.get(Calendar.MONTH); // current month
        mDay = c.get(Calendar.DAY_OF_MONTH); // current day
        hitflag=0;
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // monthOfYear is zero-based like Calendar.MONTH, so a picked March arrives
                        // as 2 and formats as 03.
                        c.set(year,monthOfYear,dayOfMonth);


                        // Locale.ENGLISH keeps the digits ASCII whatever the device locale, giving
                        // the yyyy-MM-dd form sent in the request.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        String startDate = format.format(c.getTime());

                        // groupType is null until the spinner's first onItemSelected call. This
                        // branch sends a single-date request for the picked date.
                        if(groupType.trim().equalsIgnoreCase("Particular Date") && hitflag==0 ) {
                           // Setting the flag here also makes the range block below skip, so in
                           // single-date mode only this one request goes out.
                           hitflag=1;
                            start_Date_TextView.setText(startDate);
                            SettlementRequest settlementRequest = new SettlementRequest();
                            Info info = new Info();
                            info.setShopId(userSessions.getUserShopId());
                            // Reads the date back from the label that was just set, so it equals
                            // startDate.
                            info.setStartDate(start_Date_TextView.getText().toString().trim());
                            info.setOrder_type("homedelivery");
                            settlementRequest.setInfo(info);
                            hitWebService(Constants.TASK_CODE_SETTLEMENT_REPORT, settlementRequest);

                        }
                        // Still 0 here only in range mode. The start date is recorded, and a range
                        // request goes out only if the end label already shows a date; with the
                        // end label still on its placeholder, nothing is sent until
                        // onEndDateSelector completes the pair.
                        if(hitflag==0) {
                            hitflag=1;
                            start_Date_TextView.setText(startDate);


                            if(!start_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select Start Date") && !end_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select End Date")){
                                hitServerForRangeSettlement(userSessions.getUserShopId(),start_Date_TextView.getText().toString(),end_Date_TextView.getText().toString());
                            }
                        }

                    }
                }, mYear, mMonth, mDay);
        // The custom cancel button sets hitflag to 1, so any onDateSet that arrives after cancel
        // leaves the labels and the server untouched.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            Log.v("APP_FLOW", "ONCancel");
                            hitflag=1;
                            datePickerDialog.dismiss();
                        }
                    }
                }
        );
        // Outside taps do not close the picker, so it ends through its own buttons.
        datePickerDialog.setCanceledOnTouchOutside(false);
        datePickerDialog.show();

    }

    /**
     * Records the end date and requests the range once a start date is also shown. It does not
     * check groupType and relies on the end row being hidden in single-date mode.
     */
    public void onEndDateSelector(){
        hitflag=0;
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // current year
        mMonth = c.get(Calendar.MONTH); // current month
        mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        c.set(year,monthOfYear,dayOfMonth);

                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        String endDate = format.format(c.getTime());

                        if(hitflag==0) {
                            hitflag=1;
                         end_Date_TextView.setText(endDate);
                            // Same both-labels test as in getStartDate, so the request fires from
                            // whichever picker completes the pair.
                            if(!start_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select Start Date") && !end_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select End Date")){
                                hitServerForRangeSettlement(userSessions.getUserShopId(),start_Date_TextView.getText().toString(),end_Date_TextView.getText().toString());
                            }
                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            Log.v("APP_FLOW", "ONCancel");
                            hitflag=1;
                            datePickerDialog.dismiss();
                        }
                    }
                }
        );
        datePickerDialog.setCanceledOnTouchOutside(false);
        datePickerDialog.show();
    }

    /**
     * Sends only the shop id and order type, with no start or end date; the reply's end date is
     * then used to fill the start label.
     */
    public void hitServerForSettlement(String shopid){

        SettlementRequest settlementRequest=new SettlementRequest();
        Info info=new Info();
        info.setShopId(shopid);
        info.setOrder_type("homedelivery");
        settlementRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_SETTLEMENT_REPORT, settlementRequest);

    }

    /**
     * Dates arrive as the yyyy-MM-dd strings shown in the labels and are sent unchanged.
     */
    public void hitServerForRangeSettlement(String shopid,String startDate, String endDate){

        SettlementRequest settlementRequest=new SettlementRequest();
        Info info=new Info();
        info.setShopId(shopid);
        info.setStartDate(startDate);
        info.setEndDate(endDate);
        info.setOrder_type("homedelivery");
        settlementRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_SETTLEMENT_REPORT, settlementRequest);
    }

    /**
     * method to hit web service to fetch the online order settlement report
     *
     * @param taskCode is method constant to declare the method
     *                 caller and handel subsequent server operations
     */
    private void hitWebService(int taskCode, Object... objects) {
        // Only TASK_CODE_SETTLEMENT_REPORT is handled; any other task code returns without a
        // request. Only the first vararg is sent as the request.
        Service service;
        switch (taskCode) {
            case Constants.TASK_CODE_SETTLEMENT_REPORT:
                // A new callback is created for each call. Its methods also switch on the task
                // code, so the code passed here must match the cases there.
                service = ApiManager.getService(taskCode, new HandelNetworkCallback());
                service.hitWebService(objects[0]);
                break;
        }
    }

    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_SETTLEMENT_REPORT:
                    // Stored in the shared field so that the success or error path can dismiss it.
                    dialog = Util.showDialog(getActivity());
                    break;

            }
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            switch (taskCode) {
                case Constants.TASK_CODE_SETTLEMENT_REPORT:
                    Util.dismissDialog(dialog);
                    SettlementResponse settlementResponse=(SettlementResponse) masterResponse;
                    // A placeholder still in the start label means no start date was picked, as on
                    // the first load or after a mode change, so the server's end date is shown
                    // there instead.
                    if(start_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select Start Date")){
                        start_Date_TextView.setText(settlementResponse.getEndDate());
                    }

                    // Null details mean there is nothing to report. Totals and footfall read 0,
                    // the adapter receives the null list and the no-amount notice appears.
                    if(settlementResponse.getOrderDetail()==null){
                        total_Selling_price_TextView.setText("0");
                        total_Mrp_TextView.setText("0");
                        total_Profit_TextView.setText("0");
                        customer_Footfall_TextView.setText("0");
                        orderDetail_List=settlementResponse.getOrderDetail();
                        // The cast relies on the response holding an ArrayList; a null list passes
                        // the cast unchanged.
                        onlineOrderSettlementReportAdapter.setSettlementList((ArrayList<OrderDetail>) orderDetail_List);
                        no_Amount_received_TextView.setVisibility(View.VISIBLE);

                    }
                    else{
                        no_Amount_received_TextView.setVisibility(View.GONE);
                  // The three totals are formatted for display through Util.getFormatedRsString.
                  // Footfall is the response's billing count shown as a plain integer.
                  total_Selling_price_TextView.setText(Util.getFormatedRsString(getActivity(),settlementResponse.getTotalCollactionPriceByShop()));
                    total_Mrp_TextView.setText(Util.getFormatedRsString(getActivity(),settlementResponse.getTotalPriceByShop()));
                    total_Profit_TextView.setText(Util.getFormatedRsString(getActivity(),settlementResponse.getTotalProfitByShop()));
                    customer_Footfall_TextView.setText(Integer.toString(settlementResponse.getNoOfBilling()));
                    orderDetail_List=settlementResponse.getOrderDetail();

                    onlineOrderSettlementReportAdapter.setSettlementList((ArrayList<OrderDetail>) orderDetail_List);
                    }
                    break;

            }
        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {

            // Dismissed before any check, so the progress dialog closes even when no message is
            // shown.
            Util.dismissDialog(dialog);

            // Messages appear only when getAppChoiceOffline returns "N"; otherwise an error just
            // closes the dialog.
            if (userSessions.getAppChoiceOffline().equals("N")) {
                int statusCode = 0;
                // networkResponse can be null when no HTTP reply arrived. The catch then leaves
                // statusCode at 0, and it is used only in the auth-failure log.
                try {
                    statusCode = volleyError.networkResponse.statusCode;
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
                if (volleyError instanceof NetworkError) {
                    // The network case shows both a snackbar and a top toast with the same text.
                    showSnackbar("No internet connection.");               makePositionToast("No internet connection.");
                } else if (volleyError instanceof ServerError) {
                    showSnackbar("There was  Technical Error. Please try again");

                } else if (volleyError instanceof AuthFailureError) {
                    // Auth failures show nothing to the user; only the status code is logged.
                    Log.v("Response", statusCode + "");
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
    }
    /**
     * Anchors the snackbar to the activity's content view. With no activity attached it falls back
     * to a toast, and any exception is printed and swallowed.
     */
    private void showSnackbar(String msg) {
        try {
            if (getActivity() != null) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
                snackbar.show();
            } else {
                makePositionToast(msg);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
    /**
     * Short toast placed at the top centre; any exception is printed and swallowed, so callers
     * never see a failure.
     */
    public void makePositionToast(String msg) {
        try {
            Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
