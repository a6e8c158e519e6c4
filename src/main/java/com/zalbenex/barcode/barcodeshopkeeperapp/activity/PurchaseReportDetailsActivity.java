/*
 * Shows one month of a shop's purchase report as a list of distributor rows, taken from the web
 * service when the session's offline choice is "N" and from the local database otherwise. The
 * first load sends only the shop ID, and the month label is filled from the invoice date that
 * comes back with the response. A month chosen in the month-year dialog arrives in onDateSet,
 * which sends the same request with a "yyyy-MM" month added. Network results arrive through the
 * inner callback, which shares the row list, progress dialog and labels with the activity. Export
 * writes that same row list to a CSV file and offers it to another app.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.PurchaseReportDetailsAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.MonthYearPickerDialog;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.PurchaseReportDetailRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.PurchaseReportDetailResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnDateSetListener so the month-year dialog can pass its chosen year and month
 * straight to onDateSet.
 */
public class PurchaseReportDetailsActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    private View view;
    private Toolbar toolbar;

    RecyclerView purchaseReportDetailsRecyclerView;
    PurchaseReportDetailsAdapter purchaseReportDetailsAdapter;
    TextView no_purchase_Report_TextView;
    DatabaseHelper databaseHelper;
    private Dialog dialog;
    UserSessions userSessions;
    TextView monthPicker;
    LinearLayout monthPickerLayout;
    /**
     * Holds the rows currently shown and the rows that export writes; each load replaces it, and a
     * server error sets it to null, which blocks export.
     */
    List<Record> purchaseReportDetailList;
    /**
     * selectedDate holds the "yyyy-MM" month from the last response, not the month the user
     * picked.
     */
    String selectedDate = null, selectedType;
    /**
     * originalFormat parses the response month, and targetFormat turns it into a short month name,
     * a comma and a four-digit year; targetFormat has no locale, so the month name follows the
     * device default.
     */
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
    DateFormat targetFormat = new SimpleDateFormat("MMM, yyyy");
    /**
     * longFormat prints quantities as whole numbers with no grouping and drops any fraction by
     * rounding. decimalFormat always gives two decimals but no forced leading zero, so 1234.5
     * becomes "1234.50" and 0.0 becomes ".00".
     */
    DecimalFormat longFormat = new DecimalFormat("#######");
    DecimalFormat decimalFormat = new DecimalFormat("#######.00");



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_report_details);

        databaseHelper = new DatabaseHelper(this);
        userSessions = new UserSessions(this);
        purchaseReportDetailList = new ArrayList<>();

        // Applies the orientation saved in the session before the toolbar and list are set up.
        setRequestedOrientation(userSessions.getScreenOriantation());
        toolbar = findViewById(R.id.purchasereportdetailtoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        purchaseReportDetailsAdapter = new PurchaseReportDetailsAdapter(this);
        monthPicker = findViewById(R.id.purchasereportdetailmonthPicker);
        monthPickerLayout = findViewById(R.id.purchasereportdetailmonthPickerLayout);
        no_purchase_Report_TextView = findViewById(R.id.purchasereportdetailnopurchasereport);

        purchaseReportDetailsRecyclerView = findViewById(R.id.purchasereportdetailrecyclerview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PurchaseReportDetailsActivity.this);
        purchaseReportDetailsRecyclerView.setLayoutManager(layoutManager);
        // Must come before setAdapter, because RecyclerView refuses to change stable ids once the
        // adapter has observers.
        purchaseReportDetailsAdapter.setHasStableIds(true);
        // A pool size of 0 for view type 0 means rows of that type that scroll off are thrown
        // away, so every newly shown row gets a freshly created holder.
        purchaseReportDetailsRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        purchaseReportDetailsRecyclerView.setAdapter(purchaseReportDetailsAdapter);

        // The first request carries only the shop ID and no invoice date, so the month shown
        // depends on what the response returns from getInvoiceDate.
        PurchaseReportDetailRequest purchaseReportDetailRequest = new PurchaseReportDetailRequest();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        purchaseReportDetailRequest.setInfo(info);
        // Only "N" goes to the network; any other value reads the database right here and gets the
        // response back directly.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_PURCHASE_REPORT_DETAILS, purchaseReportDetailRequest);
        } else {
            PurchaseReportDetailResponse purchaseReportDetailResponse = databaseHelper.getPurchaseReportDetail(purchaseReportDetailRequest);
            purchaseReportDetailList = purchaseReportDetailResponse.getPurchaseDetail().getRecords();
            // An empty result shows the empty-state text; in both branches the adapter gets the
            // new list, so old rows are replaced.
            if (purchaseReportDetailList.size() == 0) {
                no_purchase_Report_TextView.setVisibility(View.VISIBLE);
                // The cast expects getRecords to return an ArrayList; any other List type would
                // throw ClassCastException here.
                purchaseReportDetailsAdapter.setPurchaseList((ArrayList<Record>) purchaseReportDetailList);
            } else {
                no_purchase_Report_TextView.setVisibility(View.GONE);
                purchaseReportDetailsAdapter.setPurchaseList((ArrayList<Record>) purchaseReportDetailList);
            }
            selectedDate = purchaseReportDetailResponse.getInvoiceDate();
            try {
                // If the date cannot be parsed, the exception is caught and the label keeps its
                // previous text.
                String formattedDate = targetFormat.format(originalFormat.parse(selectedDate));
                monthPicker.setText(formattedDate);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }


        // Tapping the month area opens the month-year dialog; its result comes back through
        // onDateSet.
        monthPickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createDialogWithoutDateField();
            }
        });

    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        String monthStr = String.valueOf(month);
        // Pads single-digit months so the request month matches the "yyyy-MM" pattern: month 7
        // becomes "07", and month 11 stays "11".
        if (monthStr.length() < 2) {
            monthStr = "0" + monthStr;
        }
        String result = year + "-" + monthStr;
        PurchaseReportDetailRequest purchaseReportDetailRequest = new PurchaseReportDetailRequest();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setInvoiceDate(result);
        purchaseReportDetailRequest.setInfo(info);
        // Uses the same online/offline split as onCreate, this time with the invoice date set; the
        // label is still taken from the response's date, not from the picked values.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_PURCHASE_REPORT_DETAILS, purchaseReportDetailRequest);
        } else {
            PurchaseReportDetailResponse purchaseReportDetailResponse = databaseHelper.getPurchaseReportDetail(purchaseReportDetailRequest);
            purchaseReportDetailList = purchaseReportDetailResponse.getPurchaseDetail().getRecords();
            if (purchaseReportDetailList.size() == 0) {
                no_purchase_Report_TextView.setVisibility(View.VISIBLE);
                purchaseReportDetailsAdapter.setPurchaseList((ArrayList<Record>) purchaseReportDetailList);
            } else {
                no_purchase_Report_TextView.setVisibility(View.GONE);
                purchaseReportDetailsAdapter.setPurchaseList((ArrayList<Record>) purchaseReportDetailList);
            }
            selectedDate = purchaseReportDetailResponse.getInvoiceDate();
            try {
                String formattedDate = targetFormat.format(originalFormat.parse(selectedDate));
                monthPicker.setText(formattedDate);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }

    }



    /*------------------------------------------Network Request stuff start--------------------------------------*/
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            // Keeps the progress dialog in the activity field so the success and error callbacks
            // can dismiss it; a second request overwrites the field.
            dialog = Util.showDialog(PurchaseReportDetailsActivity.this);
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            // The dialog is dismissed before any branch, so it closes even if reading the response
            // fails.
            Util.dismissDialog(dialog);

            // Only the purchase report task code is handled; for any other code the dialog closes
            // and nothing else changes.
            switch (taskCode) {
                case Constants.TASK_CODE_PURCHASE_REPORT_DETAILS:
                    // The cast expects the service for this task code to return a
                    // PurchaseReportDetailResponse.
                    PurchaseReportDetailResponse purchaseReportDetailResponse = (PurchaseReportDetailResponse) masterResponse;
                    purchaseReportDetailList = purchaseReportDetailResponse.getPurchaseDetail().getRecords();
                    if (purchaseReportDetailList.size() == 0) {
                        no_purchase_Report_TextView.setVisibility(View.VISIBLE);
                        purchaseReportDetailsAdapter.setPurchaseList((ArrayList<Record>) purchaseReportDetailList);
                    } else {
                        no_purchase_Report_TextView.setVisibility(View.GONE);
                        purchaseReportDetailsAdapter.setPurchaseList((ArrayList<Record>) purchaseReportDetailList);
                    }
                    selectedDate = purchaseReportDetailResponse.getInvoiceDate();
                    try {
                        String formattedDate = targetFormat.format(originalFormat.parse(selectedDate));
                        monthPicker.setText(formattedDate);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            Util.dismissDialog(dialog);

            // statusCode stays 0 when the error has no network response, because reading it then
            // throws and the exception is caught; the value is used only in the auth-failure log.
            int statusCode = 0;
            try {
                statusCode = volleyError.networkResponse.statusCode;
            } catch (Exception exp) {
                exp.printStackTrace();
            }

            // The error types are checked in order and only the first match runs; connectivity
            // errors show both a snackbar and a toast at the top of the screen.
            if (volleyError instanceof NetworkError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof ServerError) {
                // A server error clears the list and shows the empty-state text, and the null list
                // also makes the export menu item do nothing.
                purchaseReportDetailList = null;
                purchaseReportDetailsAdapter.setPurchaseList((ArrayList<Record>) purchaseReportDetailList);
                no_purchase_Report_TextView.setVisibility(View.VISIBLE);
            } else if (volleyError instanceof AuthFailureError) {
                Log.v("Response", "" + statusCode);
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

    public void hitWebService(int taskCode, Object... objects) {
        // Each call builds a new service and a new callback for the task code; the objects are
        // passed on to the service unchanged.
        Service service = ApiManager.getService(taskCode, new PurchaseReportDetailsActivity.HandelNetworkCallback());
        service.hitWebService(objects);
    }
    /*------------------------------------------Network Request stuff end--------------------------------------*/

    /*                                                (Month and Year picker dialog)*/
    private void createDialogWithoutDateField() {
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The activity is set as the listener before showing the dialog, so the picked month
        // reaches onDateSet.
        pd.setListener(this);
        pd.show(fragmentManager, "MonthYearPickerDialog");

    }

    public void makePositionToast(String msg) {
        // Uses the application context and places the toast at the top centre with no offset.
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    public void showSnackbar(String msg) {
        // Attaches the snackbar to the content root so it does not depend on any particular child
        // view.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.exportmenu:
                // Exports only when there are rows; a null or empty list makes the item do
                // nothing.
                if (purchaseReportDetailList != null && purchaseReportDetailList.size() > 0) {
                    export(view);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.purchase_detail_menu, menu);
        // Returning true makes the inflated export menu visible.
        return true;
    }

    public void export(View view) {
        // Builds the whole CSV in memory: one header line, then one line per record in list order.
        StringBuilder data = new StringBuilder();
        data.append("Distributor Name,GST,Quantity,Total");
        for (int i = 0; i < purchaseReportDetailList.size(); i++) {
            double totalpurchase = 0.0;
            try {
                // A total that is not a number stays 0.0, so its row shows ".00".
                totalpurchase = Double.parseDouble(purchaseReportDetailList.get(i).getTotal());
            } catch (NumberFormatException exp) {
                exp.printStackTrace();
            }
            // Only the distributor name goes through Util.csvField; GST is written as-is and
            // quantity is formatted as a whole number.
            data.append("\n" + Util.csvField(purchaseReportDetailList.get(i).getDistributorName()) + "," + purchaseReportDetailList.get(i).getGst() + "," + longFormat.format(purchaseReportDetailList.get(i).getQTY()) + "," + decimalFormat.format(totalpurchase));
        }

        try {
            Context context = getApplicationContext();
            // Uses the app's own external files directory named "TestFolder" and creates it if it
            // is missing.
            File directoryToStore = getBaseContext().getExternalFilesDir("TestFolder");
            if (!directoryToStore.exists()) {
                directoryToStore.mkdir();
            }
            // The file name is fixed, so each export overwrites the previous data.csv.
            File file = new File(getBaseContext().getExternalFilesDir("TestFolder"), "data.csv");
            FileWriter writer = new FileWriter(file);
            writer.write(String.valueOf(data));
            // Flushing and closing before sharing ensures the receiving app reads the complete
            // file.
            writer.flush();
            writer.close();
            // FileProvider turns the file into a content URI; the authority must match a provider
            // declared in the app manifest, or this call throws.
            Uri uri = FileProvider.getUriForFile(context, "com.futkr.barcode.barcodeshopkeeperapp.fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/csv");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Data");
            // Grants the chosen app read access to the content URI so it can open the attachment.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Shows a chooser so the user picks the app that sends or saves the CSV.
            startActivity(Intent.createChooser(intent, "send mail"));
        } catch (Exception ex) {
            // Any failure while writing or sharing is only printed; the user sees no message.
            ex.printStackTrace();
        }

    }

}
