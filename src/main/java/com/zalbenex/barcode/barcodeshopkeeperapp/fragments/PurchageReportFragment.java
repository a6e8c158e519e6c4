/*
 * Shows a monthly purchase report for the user's shop, grouped by GST, HSN or category. A spinner
 * selection or a month picked in the dialog builds an Info request, then either sends it to a web
 * service or reads the local database, depending on the session's offline flag. Both paths end in
 * the same handling: they fill the list adapter, set the grand total and the empty-state label,
 * and store the returned invoice month in selectedDate. Later requests reuse selectedDate and
 * selectedType, so the spinner and the month picker keep each other's last choice.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.PurchaseReportDetailsActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.PurchaseReportAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.MonthYearPickerDialog;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.PurchaseReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.RequestPurchaseReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fragment that also acts as the date-set listener, so the month-year dialog reports the picked
 * month back into onDateSet.
 */
public class PurchageReportFragment extends Fragment implements DatePickerDialog.OnDateSetListener{
    RecyclerView purchageReportRecyclerView;
    UserSessions userSessions;
    /**
     * Holds the records from the latest response. It is replaced by each online or offline result,
     * and set to null after a server error.
     */
    List<Record> purchaseReportList;
    TextView no_purchase_Report_TextView, purchaseReportSubTotalTextView;
    PurchaseReportAdapter purchaseReportAdapter;
    TextView monthPicker,typeView;
    /**
     * selectedDate is the report month in year-month text, taken from the last response;
     * selectedType is the grouping key last chosen in the spinner.
     */
    String selectedDate = null,selectedType;
    String type = null;
    private Dialog dialog;
    Spinner groupBySpinner;
    Button purchaseReportDetailButton;
    LinearLayout purchaseReportSubTotalLayout;
    /**
     * Parses the year-month text returned in the response; the ENGLISH locale keeps the parse
     * independent of the device language.
     */
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
    /**
     * Display pattern for the month label: short month name, comma, four-digit year. It uses the
     * device default locale.
     */
    DateFormat targetFormat = new SimpleDateFormat("MMM, yyyy");
    DatabaseHelper databaseHelper;
    private int mYear, mMonth, mDay;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // Session, list and database helper are created here, before onViewCreated, because the
        // spinner listener and onDateSet read them.
        View rootview = inflater.inflate(R.layout.purchase_report_fragment, container, false);
        userSessions = new UserSessions(getActivity());
        purchaseReportList=new ArrayList<>();
        databaseHelper=new DatabaseHelper(getContext());
        return rootview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        monthPicker= view.findViewById(R.id.monthPicker);
        typeView= view.findViewById(R.id.type);
        groupBySpinner= view.findViewById(R.id.groupBySpinner);
        purchaseReportSubTotalTextView= view.findViewById(R.id.purchasereportsbtotal);
        purchaseReportSubTotalLayout= view.findViewById(R.id.purchasereportsbtotallayout);
        no_purchase_Report_TextView=view.findViewById(R.id.nopurchasereport);
        purchaseReportDetailButton=view.findViewById(R.id.purchasedetail);

        // Display labels in this order; the listener maps position 0, 1 and 2 to the request keys,
        // so reordering these items changes which key is sent.
        final ArrayList groupBy_ArrayList = new ArrayList();
        groupBy_ArrayList.add("GST");
        groupBy_ArrayList.add("HSN");
        groupBy_ArrayList.add("Category");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, groupBy_ArrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        groupBySpinner.setAdapter(dataAdapter);
        // Each selection, including the first one the spinner reports after its adapter is set,
        // triggers a new report request.
        groupBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                Info info = new Info();
                // Position to key mapping: 0 gives "gst", 1 gives "hsnNo", 2 gives "categoryId".
                // The key is also stored in selectedType for later month changes.
                if(position==0){
                    info.setType("gst");
                    selectedType="gst";
                }else if(position==1){
                    info.setType("hsnNo");
                    selectedType="hsnNo";
                } else if (position==2){
                    info.setType("categoryId");
                    selectedType="categoryId";
                }
                info.getType();
                // The shop id from the session scopes every report request.
                info.setShopId(userSessions.getUserShopId());
                // selectedDate is null until a response has been handled, so the first request
                // carries no invoice date; after that, the month from the last response is sent
                // again.
                if (selectedDate != null) {
                    info.setInvoiceDate(selectedDate);
                }
                RequestPurchaseReport purchaseReport = new RequestPurchaseReport(info);
                // Online mode asks the server (task 67), offline mode reads the local database
                if (userSessions.getAppChoiceOffline().equals("N")) {
                    hitWebService(Constants.TASK_CODE_PURCHASE_REPORT, purchaseReport);
                }
                else {

                    // The offline lookup runs on the calling thread and returns synchronously, so
                    // the UI is updated right away without the progress dialog.
                    PurchaseReportResponse purchaseReportResponse=databaseHelper.getPurchaseReport(purchaseReport);

                    purchaseReportList = purchaseReportResponse.getOrderDetail().getRecords();

                    // An empty result shows the "no report" label, hides the subtotal row and sets
                    // a zero total. The empty list is still passed to the adapter so old rows are
                    // cleared.
                    if (purchaseReportList.size() == 0) {
                        no_purchase_Report_TextView.setVisibility(View.VISIBLE);
                        purchaseReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
                        purchaseReportAdapter.setPurchaseList((ArrayList<Record>) purchaseReportList);
                        purchaseReportSubTotalLayout.setVisibility(View.GONE);
                    } else {
                        no_purchase_Report_TextView.setVisibility(View.GONE);
                        purchaseReportSubTotalLayout.setVisibility(View.VISIBLE);
                        // A total of exactly 0.0 is shown as a plain "0" after the currency sign;
                        // any other value goes through the shared rupee formatter.
                        if( purchaseReportResponse.getTotal_price()==0.0){
                            purchaseReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
                        }
                        else {
                            purchaseReportSubTotalTextView.setText("Grand Total: " +
                                    Util.getFormatedRsString(getActivity(), purchaseReportResponse.getTotal_price()));
                        }
                        purchaseReportAdapter.setPurchaseList((ArrayList<Record>) purchaseReportList);
                    }
                    // The month the response reports becomes the current month, so the next
                    // request reuses it.
                    selectedDate=purchaseReportResponse.getInvoiceDate();
                    // The type label mirrors the spinner text, not the request key; for example,
                    // position 1 shows "HSN" while "hsnNo" was sent.
                    typeView.setText(groupBySpinner.getSelectedItem().toString());
                    try {
                        // Converts the year-month text into the display pattern. A null or
                        // malformed month throws, is caught and logged, and leaves the month label
                        // unchanged.
                        String reformattedStr = targetFormat.format(originalFormat.parse(selectedDate));
                        monthPicker.setText(reformattedStr);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        purchageReportRecyclerView = view.findViewById(R.id.purchageReportRecyclerView);
        purchaseReportAdapter = new PurchaseReportAdapter(getContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        purchageReportRecyclerView.setLayoutManager(layoutManager);
        // Stable ids let the RecyclerView match rows across the full list replacements done by
        // setPurchaseList.
        purchaseReportAdapter.setHasStableIds(true);
        // A pool size of zero for view type 0 means no detached view holders of that type are kept
        // for reuse, so new rows of that type get fresh holders.
        purchageReportRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        purchageReportRecyclerView.setAdapter(purchaseReportAdapter);

        LinearLayout monthPickerLayout= view.findViewById(R.id.monthPickerLayout);
        // Tapping the month area opens the month-year dialog; the chosen month comes back through
        // onDateSet.
        monthPickerLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                createDialogWithoutDateField();
            }
        });
        // Opens the detail screen with no extras, so nothing from this fragment's current
        // selection is passed to it.
        purchaseReportDetailButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(getActivity(), PurchaseReportDetailsActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * The task code selects the service, and the HandelNetworkCallback instance receives begin,
     * success and error events tagged with that same code. The varargs are forwarded unchanged as
     * the request body objects.
     */
    public void hitWebService(int taskCode, Object... objects) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(objects);
    }
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Log.v("DATE_DATE", "year=" + year+" "+month);
        // The month number is used as received and padded to two digits. For example, month 3
        // becomes "03", so result reads year, hyphen, "03".
        String monthStr=String.valueOf(month);
        if(monthStr.length()<2){
            monthStr="0"+monthStr;
        }

        String result=""+year+"-"+monthStr;
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setInvoiceDate(result);
        // selectedType holds whatever the spinner handler last stored; it is null until a
        // selection has been handled.
        info.setType(selectedType);

        RequestPurchaseReport purchaseReport = new RequestPurchaseReport(info);
        // Online mode only sends the request; the list, total and month label are updated later in
        // onSuccessService.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_PURCHASE_REPORT, purchaseReport);
        }
        else {
            PurchaseReportResponse purchaseReportResponse=databaseHelper.getPurchaseReport(purchaseReport);
            purchaseReportList=purchaseReportResponse.getOrderDetail().getRecords();

            if (purchaseReportList.size() == 0) {
                no_purchase_Report_TextView.setVisibility(View.VISIBLE);
                purchaseReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
                purchaseReportAdapter.setPurchaseList((ArrayList<Record>) purchaseReportList);
                purchaseReportSubTotalLayout.setVisibility(View.GONE);
            } else {
                no_purchase_Report_TextView.setVisibility(View.GONE);
                purchaseReportSubTotalLayout.setVisibility(View.VISIBLE);
                if( purchaseReportResponse.getTotal_price()==0.0){
                    purchaseReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
                }
                else {
                    purchaseReportSubTotalTextView.setText("Grand Total: " +
                            Util.getFormatedRsString(getActivity(), purchaseReportResponse.getTotal_price()));
                }
                purchaseReportAdapter.setPurchaseList((ArrayList<Record>) purchaseReportList);
            }
            // As in the spinner path, the response's month replaces the picked one, so the label
            // shows what the report actually covers.
            selectedDate=purchaseReportResponse.getInvoiceDate();
            typeView.setText(groupBySpinner.getSelectedItem().toString());
            try {
                String reformattedStr = targetFormat.format(originalFormat.parse(selectedDate));
                monthPicker.setText(reformattedStr);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
        Log.v("RESULTANT_YEAR", result);


    }
    /**
     * Receives the service lifecycle. The progress dialog opened in onBeginService is stored in a
     * shared field, so the success and error paths can dismiss it.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            // Replaces the dialog field on each request. Overlapping requests would leave only the
            // newest dialog reachable for dismissal.
            dialog = Util.showDialog(getContext());
        }
        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {

            // The dialog is dismissed before any parsing, so a failure in the handling below does
            // not leave it on screen.
            Util.dismissDialog(dialog);
            switch (taskCode) {
                case Constants.TASK_CODE_PURCHASE_REPORT: {

                    // The cast depends on the service for this task code returning a
                    // PurchaseReportResponse; other task codes fall through the switch untouched.
                    PurchaseReportResponse purchaseReportResponse = (PurchaseReportResponse) masterResponse;
                    purchaseReportList = purchaseReportResponse.getOrderDetail().getRecords();
                    if (purchaseReportList.size() == 0) {
                        no_purchase_Report_TextView.setVisibility(View.VISIBLE);
                        purchaseReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
                        purchaseReportAdapter.setPurchaseList((ArrayList<Record>) purchaseReportList);
                        purchaseReportSubTotalLayout.setVisibility(View.GONE);
                    } else {
                        no_purchase_Report_TextView.setVisibility(View.GONE);
                        purchaseReportSubTotalLayout.setVisibility(View.VISIBLE);
                        if( purchaseReportResponse.getTotal_price()==0.0){
                            purchaseReportSubTotalTextView.setText("Grand Total: " + getResources().getString(R.string.Rs) + " 0");
                        }
                        else {
                            purchaseReportSubTotalTextView.setText("Grand Total: " +
                                    Util.getFormatedRsString(getActivity(), purchaseReportResponse.getTotal_price()));
                        }
                        purchaseReportAdapter.setPurchaseList((ArrayList<Record>) purchaseReportList);
                    }
                    // Only here, in online mode, does selectedDate get its first value, which
                    // later spinner selections then send.
                    selectedDate=purchaseReportResponse.getInvoiceDate();
                    typeView.setText(groupBySpinner.getSelectedItem().toString());
                    try {
                        String reformattedStr = targetFormat.format(originalFormat.parse(selectedDate));
                        monthPicker.setText(reformattedStr);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    break;
                }

            }
        }
        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {

            Util.dismissDialog(dialog);
            // Stays 0 when the error has no network response.
            int statusCode = 0;
            try {
                // When the error carries no network response, this access throws; the exception is
                // caught and statusCode keeps 0, so it is only meaningful for errors that reached
                // the server.
                statusCode = volleyError.networkResponse.statusCode;
            }catch (Exception exp) {
                exp.printStackTrace();
            }
            // Branches are tested in order and the first matching error class wins, so each error
            // produces one user message at most.
            if (volleyError instanceof NetworkError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof ServerError) {
                // A server error clears the table, shows the empty-state label and a zero total,
                // but leaves the subtotal row's visibility and the month label as they were.
                purchaseReportList=null;

                purchaseReportAdapter.setPurchaseList((ArrayList<Record>) purchaseReportList);
                purchaseReportSubTotalTextView.setText("Grand Total: " +getResources().getString(R.string.Rs)+ " 0");
                no_purchase_Report_TextView.setVisibility(View.VISIBLE);
            } else if (volleyError instanceof AuthFailureError) {

                // Authentication failures only log the status code; the user sees no message.
                Log.v("Response", statusCode + "");
            } else if (volleyError instanceof ParseError) {
                showSnackbar("There was a parse error. Please try again");
            } else if (volleyError instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            } else {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }
    /**
     * Shows a long snackbar on the activity's content view. Without an attached activity it falls
     * back to a toast. Any exception is logged and swallowed, so a message failure never crashes
     * the caller.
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
     * The dialog shows only month and year fields; this fragment is registered as its listener, so
     * the selection arrives in onDateSet.
     */
    private void createDialogWithoutDateField() {

        MonthYearPickerDialog pd = new MonthYearPickerDialog();

        pd.setListener(this);
        pd.show(getFragmentManager(), "MonthYearPickerDialog");
    }

    /**
     * Short toast pinned to the top centre of the screen. Exceptions, for example from a missing
     * context, are logged and ignored.
     */
    public  void  makePositionToast(String msg){
            try {
                Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
                // Gravity TOP combined with horizontal centring and zero x and y offsets places
                // the toast flush at the top edge.
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                toast.show();
            }catch (Exception exp) {
                exp.printStackTrace();
            }

    }
}
