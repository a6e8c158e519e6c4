/*
 * Shows a per-product performance report for a chosen date range, built from the local offline
 * database. The barcode can be typed, read through the camera scanner activity, or collected from
 * a hardware scanner's key events in dispatchKeyEvent. Either date picker opens only once the
 * barcode field is non-empty. Picking a date writes it into its TextView. When neither TextView
 * still shows its placeholder text, hitServerForRangeStockReport asks DatabaseHelper for records,
 * hands them to the adapter and sums four totals. The adapter's userinvoiceDetail callback opens
 * UserShoppingDetailActivity for an invoice id.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.snackbar.Snackbar;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.ProductPerformanceReportAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSingleDistributorTransactionPosInfo.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport.ProductPerformanceReportRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport.ProductPerformanceReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.reader.BarcodeCaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ProductPerformanceReportActivity extends AppCompatActivity implements  ProductPerformanceReportAdapter.PerformanceReportAdapterOnClickListener {

    /**
     * Request code passed to startActivityForResult in scan; onActivityResult uses it to recognise
     * the scanner's result.
     */
    private static final int RC_BARCODE_CAPTURE = 9001;
    /**
     * Results arriving with this request code are ignored in onActivityResult instead of being
     * passed to super.
     */
    private static final int APP_DETAIL_SETTING = 8001;
    RecyclerView ReportRecyclerView;
    ProductPerformanceReportAdapter reportAdapter;
    UserSessions userSessions;
    LinearLayout barcode_Button;
    Dialog dialog;
    TextView start_Date_TextView, end_Date_TextView,total_spentonstock,total_stockbought,total_profit,total_stocksell;
    EditText productbarcode;
    private Toolbar toolbar;
    private List<Record> single_Distributor_Transaction_List;
    /**
     * Set to today's date just before each picker opens and used as that picker's initial
     * selection.
     */
    private int mYear, mMonth, mDay;
    DatabaseHelper databaseHelper;
    /**
     * Guard shared by both date pickers. Opening a picker resets it to 0, and the first onDateSet
     * or a Cancel sets it to 1. Each open picker therefore applies at most one date and runs at
     * most one query.
     */
    int hitflag = 0;
    /**
     * Running totals that hitServerForRangeStockReport resets to zero and recomputes on each
     * query.
     */
    double spentonstock = 0.0, totalstockbought = 0.0, totalprofit = 0.0, totalstocksell = 0.0;
    /**
     * Buffer of characters typed by a hardware scanner; dispatchKeyEvent clears it after each
     * Enter that completes a code.
     */
    String barcode ="";
    /**
     * The adapter is built with this list, and hitServerForRangeStockReport later replaces the
     * reference with the database result and passes it on through setData.
     */
    List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport.Record> stockReportList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_performance_report);
        databaseHelper = new DatabaseHelper(this);
        userSessions = new UserSessions(this);
        // The screen orientation comes from the stored user session.
        setRequestedOrientation(userSessions.getScreenOriantation());


        toolbar = findViewById(R.id.productperformancereporttoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        barcode_Button = findViewById(R.id.barcode_Button);
        start_Date_TextView = (TextView) findViewById(R.id.settlementstartdate);
        end_Date_TextView = (TextView) findViewById(R.id.settlementenddate);
        productbarcode = (EditText) findViewById(R.id.productbarcode);
        total_spentonstock = (TextView) findViewById(R.id.total_spentonstock);
        total_stockbought = (TextView) findViewById(R.id.total_stockbought);
        total_profit = (TextView) findViewById(R.id.total_profit);
        total_stocksell = (TextView) findViewById(R.id.total_stocksell);

        // The adapter starts with an empty list; rows appear only after a report query.
        stockReportList = new ArrayList<>();
        ReportRecyclerView = findViewById(R.id.performancereportrecyclerview);
        reportAdapter = new ProductPerformanceReportAdapter(this, stockReportList, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(ReportRecyclerView.getContext(), LinearLayout.VERTICAL);
        ReportRecyclerView.addItemDecoration(dividerItemDecoration);
        ReportRecyclerView.setLayoutManager(layoutManager);
        ReportRecyclerView.setHasFixedSize(true);
        ReportRecyclerView.setNestedScrollingEnabled(false);
        ReportRecyclerView.setAdapter(reportAdapter);

        // Both date pickers require a barcode first, because the report query filters by the text
        // in productbarcode.
        start_Date_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (productbarcode.getText() != null && !productbarcode.getText().toString().isEmpty())
                    dateSelector();
                else
                    makePositionToast("Enter the Barcode");
            }
        });

        end_Date_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (productbarcode.getText() != null && !productbarcode.getText().toString().isEmpty())
                    onEndDateSelector();
                else
                    makePositionToast("Enter the Barcode");
            }
        });

        barcode_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button keeps a second tap from starting another scan.
                // onActivityResult re-enables it after a successful scan result, and the else
                // branch below re-enables it right away when permission must be asked for first.
                barcode_Button.setEnabled(false);
                System.out.println("hjkl df");
                try {
                    if (checkCameraPermission()) {
                        scan();
                    } else {
                        // The scan does not start after the request; the user taps the button
                        // again once the camera permission is granted.
                        askPermission();
                        barcode_Button.setEnabled(true);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    private boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(ProductPerformanceReportActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests CAMERA with request code 5; the rationale check does not change the request that is
     * made.
     */
    private void askPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    5);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    5);
        }
    }


    /**
     * Starts BarcodeCaptureActivity with autofocus on and flash off; its result comes back to
     * onActivityResult under RC_BARCODE_CAPTURE.
     */
    private void scan() {
        try {
            Intent intent = new Intent(ProductPerformanceReportActivity.this, BarcodeCaptureActivity.class);
            intent.putExtra("AutoFocus", true);
            intent.putExtra("UseFlash", false);
            startActivityForResult(intent, RC_BARCODE_CAPTURE);
        } catch (Exception e) {
            System.out.println("sdf" + e);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_BARCODE_CAPTURE) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    Barcode barcode = data.getParcelableExtra("Barcode");
                    String contents = barcode.displayValue;
                    // The scanned value is only placed in the field; the report runs once a date
                    // is picked.
                    productbarcode.setText(contents.trim());

                    barcode_Button.setEnabled(true);

                } else {
                    barcode_Button.setEnabled(true);
                }
            }
        } else if (requestCode == APP_DETAIL_SETTING) {
            // Returning from the app settings screen needs no handling.
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }


    /**
     * Opens the start-date picker at today's date. A chosen date is formatted as yyyy-MM-dd with
     * an English locale. DatePicker months are zero-based, so day 5 of month index 2 becomes a
     * string ending in "-03-05".
     */
    public void dateSelector() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        hitflag = 0;


        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Log.v("APP_FLOW", "onDateSet");
                c.set(year, monthOfYear, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                String StartDate = sdf.format(c.getTime());

                if (hitflag == 0) {
                    hitflag = 1;
                    start_Date_TextView.setText(StartDate);
                    // The query runs only when both TextViews have left their placeholder texts,
                    // compared case-insensitively after trimming. Picking just one date therefore
                    // only fills in that field.
                    if (!(start_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select Start Date")) && !(end_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select End Date"))) {
                        hitServerForRangeStockReport(userSessions.getUserShopId(), start_Date_TextView.getText().toString(), end_Date_TextView.getText().toString());
                    }
                }

            }
        }, mYear, mMonth, mDay);

        // The custom Cancel button sets hitflag before dismissing, so any onDateSet that still
        // fires for this picker is ignored.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    Log.v("APP_FLOW", "ONCancel");
                    hitflag = 1;
                    datePickerDialog.dismiss();
                }
            }
        });
        // Only the start picker is blocked from closing on an outside touch; the end picker keeps
        // the default.
        datePickerDialog.setCanceledOnTouchOutside(false);

        datePickerDialog.show();

    }



    /**
     * Mirrors dateSelector for the end date. It writes to end_Date_TextView and uses the same
     * hitflag guard and the same both-dates check before querying.
     */
    public void onEndDateSelector() {

        hitflag = 0;

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(ProductPerformanceReportActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                c.set(year, monthOfYear, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                String EndDate = sdf.format(c.getTime());
                if (hitflag == 0) {
                    hitflag = 1;
                     end_Date_TextView.setText(EndDate);
                    if (!(start_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select Start Date")) && !(end_Date_TextView.getText().toString().trim().equalsIgnoreCase("Select End Date"))) {
                        hitServerForRangeStockReport(userSessions.getUserShopId(), start_Date_TextView.getText().toString(), end_Date_TextView.getText().toString());
                    }
                }

            }
        }, mYear, mMonth, mDay);

        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    Log.v("APP_FLOW", "ONCancel");
                    hitflag = 1;
                    datePickerDialog.dismiss();
                }
            }
        });

        datePickerDialog.show();
    }

    /**
     * The request's Info carries the shop id from the session, the two date strings and the
     * current barcode text. The info object is attached before its dates are filled in, which
     * works because the request holds that same object.
     */
    public void hitServerForRangeStockReport(String shopid, String StartDate, String EndDate) {
        ProductPerformanceReportRequest ReportRequest = new ProductPerformanceReportRequest();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        ReportRequest.setInfo(info);
        info.setStartDate(StartDate);
        info.setEndDate(EndDate);
        info.setBarcode(productbarcode.getText().toString());

        // Totals restart from zero so a new range never adds to the previous one.
        spentonstock = 0.0;
        totalstockbought = 0.0;
        totalprofit = 0.0;
        totalstocksell = 0.0;

        reportAdapter.notifyDataSetChanged();
        stockReportList.clear();
        // The report is built from the local offline database.
        ProductPerformanceReportResponse response = databaseHelper.getProductPerfromanceReport(ReportRequest);

            // The field now points to the database result, so later reads use that list and not
            // the one the adapter was constructed with.
            stockReportList = response.getFinalReoprt();
            reportAdapter.setData(stockReportList);

        // Records with a null transaction type are skipped. A type of "Invoice No." counts as a
        // sale and adds its quantity to totalstocksell. Any other type is a purchase: PP ×
        // quantity goes to spentonstock and the quantity goes to totalstockbought. Profit is added
        // for every typed record. For example, a purchase with PP "10" and quantity "3" plus an
        // invoice with quantity "2" give spent 30.0, bought 3.0 and sold 2.0.
        for (int i = 0; i < stockReportList.size(); i++) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport.Record s = stockReportList.get(i);

            if(s.getTransectionType() != null) {
                if (!s.getTransectionType().equalsIgnoreCase("Invoice No."))
                    spentonstock += Double.parseDouble(s.getPP()) * Double.parseDouble(s.getQuantity());

                if (!s.getTransectionType().equalsIgnoreCase("Invoice No."))
                    totalstockbought += Double.parseDouble(s.getQuantity());

                totalprofit += Double.parseDouble(s.getProfit());

                if (s.getTransectionType().equalsIgnoreCase("Invoice No."))
                    totalstocksell += Double.parseDouble(s.getQuantity());
            }
        }
        // String.valueOf of a double always shows a decimal part, so 30 is shown as "30.0".
        total_spentonstock.setText(String.valueOf(spentonstock));
        total_stockbought.setText(String.valueOf(totalstockbought));
        total_profit.setText(String.valueOf(totalprofit));
        total_stocksell.setText(String.valueOf(totalstocksell));

        // With no records the totals already read 0.0; the toast tells the user that nothing
        // matched.
        if (stockReportList.size() == 0) {
            makePositionToast("No Data Found");
        }



    }

    /**
     * Looks up the Service for the task code with a fresh callback and forwards every parameter to
     * it.
     */
    public void hitWebService(int taskCode, Object... objparams) {
        Service api = ApiManager.getService(taskCode, new HandelNetworkCallback());
        api.hitWebService(objparams);
    }


    /**
     * Shows the progress dialog when a call begins and dismisses it on success or error. Success
     * does nothing further for any task code.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            dialog = Util.showDialog(ProductPerformanceReportActivity.this);
        }

        @Override
        public void onSuccessService(MasterResponse responseBean, int taskCode) {
            Util.dismissDialog(dialog);
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            Util.dismissDialog(dialog);
            int errorcode = 0;
            try {
                // networkResponse is null when no response was received; the catch then leaves
                // errorcode at 0.
                errorcode = error.networkResponse.statusCode;

            } catch (Exception exp) {
                exp.printStackTrace();
            }

            // In Volley, NoConnectionError is a subclass of NetworkError, so it is handled by this
            // first branch.
            if (error instanceof NetworkError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");

            } else if (error instanceof ServerError) {
                // Server errors are only logged with their status code; the user sees no message.
                Log.v("Response", "" + errorcode);
            } else if (error instanceof ParseError) {
                showSnackbar("There was a parse error. Please try again");

            } else if (error instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            } else {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }


    /**
     * Shows a short toast at the top centre of the screen.
     */
    public void makePositionToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    public void showSnackbar(String text) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Passes the id string to the detail screen as the "invoiceId" extra.
     */
    @Override
    public void userinvoiceDetail(String recordInfo) {

        Intent intent = new Intent(this, UserShoppingDetailActivity.class);
        intent.putExtra("invoiceId",recordInfo);
        startActivity(intent);
    }



    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button.
        onBackPressed();
        return true;
    }

    // Collects keystrokes from a hardware barcode scanner until Enter is pressed.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyAction = event.getAction();
        char pressedKey;

        // Events whose source value equals KEYCODE_UNKNOWN (0) go to the default dispatch and are
        // not buffered. For every other event super is not called, so these keys do not reach the
        // focused view.
        if (event.getSource() == KeyEvent.KEYCODE_UNKNOWN) {
            return super.dispatchKeyEvent(event);
        } else if (keyAction == KeyEvent.ACTION_DOWN) {
            // Every key-down that yields a character is appended, including Enter's own newline character.
            pressedKey = (char) event.getUnicodeChar();
            // getUnicodeChar returns 0 for keys that produce no character, such as shift, so those
            // are not buffered.
            if (pressedKey != 0)
                barcode = barcode + pressedKey;


        }
        // Enter's own newline is already in the buffer, so a length above 1 means at least one
        // real character arrived. For example, keys 1, 2, 3 and Enter build "123\n", which becomes
        // "123" in the field before the buffer is cleared.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && barcode.length() > 1) {
            barcode = barcode.replace("\n", "");
            productbarcode.setText(barcode);
            System.out.println("scannn " + barcode);
            barcode = "";
            return false;


        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // Other keys stay buffered until Enter and are not marked as handled.
        return false;
    }


}
