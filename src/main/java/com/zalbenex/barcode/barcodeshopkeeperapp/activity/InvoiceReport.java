/*
 * Exports one month of invoice lines for the logged-in user's shop as a CSV file and hands the
 * file to a share chooser. Tapping the date row opens a MonthYearPickerDialog whose callback,
 * onDateSet, stores the chosen month in date and shows it. The export button then builds a request
 * from the session's shop id and that month, asks the local DatabaseHelper for the report, keeps
 * the rows in invoiceDetailList and calls export. export writes data.csv in app-specific external
 * storage and shares it through a FileProvider URI. A Volley callback class drives a progress
 * dialog and error messages for requests sent with hitWebService.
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
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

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
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.MonthYearPickerDialog;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InvoiceReport.FinalReoprt;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InvoiceReport.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InvoiceReport.InvoiceReportRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InvoiceReport.InvoiceReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

public class InvoiceReport extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    Spinner spinner;
    TextView selectdate;
    LinearLayout selectdatelayout;
    /**
     * Month chosen in the picker, as year, hyphen and two-digit month. It stays null until
     * onDateSet runs, and the export button does nothing while it is null.
     */
    String  date;
    Button exportbtn;
    /**
     * Progress dialog shared by the network callback, so that begin events reuse it instead of
     * stacking new dialogs.
     */
    private Dialog dialog;
    Toolbar toolbar;
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Rows of the last report read from the database. The export button handler sets it just
     * before calling export, which iterates it and so needs it non-null.
     */
    List<FinalReoprt> invoiceDetailList;
    View view;
    DatabaseHelper databaseHelper;
    UserSessions userSessions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_report);
        // Local database that the report is read from; the export button path sends no web
        // request.
        databaseHelper=new DatabaseHelper(this);

        //set toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar_invoice_report);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        exportbtn=(Button)findViewById(R.id.exportbtn) ;
        // Session store that supplies the shop id placed in each report request.
        userSessions=new UserSessions(getApplicationContext());
        selectdatelayout=(LinearLayout)findViewById(R.id.datepickerlayout);
        selectdate=(TextView)findViewById(R.id.datepickertextview);
        selectdatelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the month/year picker. Its result arrives in onDateSet because this
                // activity is registered as the listener.
                createDialogWithoutDateField();
            }
        });
        exportbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no month chosen the tap is ignored, and no message is shown.
                if (date !=null) {
                    InvoiceReportRequest invoiceReportRequest =new InvoiceReportRequest();
                    Info info=new Info();
                    info.setShopId(userSessions.getUserShopId());
                    info.setMonth(date);
                    System.out.println("shopp "+date+info.getShopId());
                    invoiceReportRequest.setInfo(info);
                    // The report is read inside the click handler, on the UI thread. The response
                    // is dereferenced directly, so getInvoiceReport must not return null.
                    InvoiceReportResponse invoiceResponse=databaseHelper.getInvoiceReport(invoiceReportRequest);
                    invoiceDetailList=invoiceResponse.getFinalReoprt();
                   // A null row list means there is no data for that month and shows a snackbar.
                   // An empty but non-null list still exports, giving a file with only the header
                   // row.
                   if (invoiceDetailList!=null) {

                       // export does not read its View argument, so passing the view field here,
                       // which this class never assigns, has no effect.
                       export(view);
                   }else{
                       showSnackbar("Data not found");
                   }
                }
            }
        });
    }

    /**
     * Shows the picker as a DialogFragment through the support fragment manager, tagged
     * MonthYearPickerDialog.
     */
    private void createDialogWithoutDateField() {
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        FragmentManager fragmentManager = getSupportFragmentManager();
        pd.setListener(this);
        pd.show(fragmentManager, "MonthYearPickerDialog");
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        String monthString=String.valueOf(month);
        if (monthString.length()<2) {
            monthString="0"+monthString;
        }
         date=year+"-"+monthString;
        System.out.println(
                "dateee " + date);
        selectdate.setText(date);
    }

    /**
     * Sends a request through the service ApiManager returns for taskCode. Each call gets a fresh
     * HandelNetworkCallback, but all of them share the dialog field.
     */
    public void hitWebService(int taskCode, Object... params) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(params);
    }
  /**
   * Short toast pinned to the top centre of the screen, shown next to the snackbar for some
   * network errors.
   */
  public void makePositionToast(String s) {

        Toast toast = Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }
    /**
     * Long snackbar anchored to the activity's root content view.
     */
    public void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            // Creates a new progress dialog only when none is showing, so overlapping requests
            // share one.
            if (dialog == null || !dialog.isShowing())
                dialog = Util.showDialog(InvoiceReport.this);
        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {
            Util.dismissDialog(dialog);
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            Util.dismissDialog(dialog);
            // Stays 0 when the error carries no network response, because reading statusCode then
            // throws and the exception is caught below.
            int responsecodeerror = 0;
            try {
                responsecodeerror = error.networkResponse.statusCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Branches are tested in order, so an error that matches several instanceof checks
            // gets the message of the first one.
            if (error instanceof NetworkError) {
                showSnackbar("No internet connection.");
               makePositionToast("No internet connection.");
            } else if (error instanceof ServerError) {
                showSnackbar("There was some Technical Error. Please try again");
                makePositionToast("There was some Technical Error. Please try again");
            } else if (error instanceof AuthFailureError) {
                // An auth failure only logs the status code; the user sees no message.
                Log.v("Response", "" + responsecodeerror);
            } else if (error instanceof ParseError) {
                showSnackbar("There was a parse error. Please try again");
            } else if (error instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof TimeoutError) {
                showSnackbar("Network seems to be slow. Please try again");
               makePositionToast("Network seems to be slow. Please try again");
            } else {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }
    /**
     * Builds the whole CSV in memory, one line per row with 21 columns in the header's order, then
     * overwrites data.csv and opens a share chooser for it. Free-text fields (store name, product
     * name, category, salesman name) go through Util.csvField. The rest are concatenated as they
     * are, so a null reference is written as the text null.
     */
    public void export(View v) {

        StringBuilder data= new StringBuilder();
        data.append("StoreNCIN,StoreName,orderId,InvoiceNo,Product Name,Barcode,Quantity,SP,Total Selling Price,CP,Total,Subtotal,Category,GST,HSN,Instant Discount,Other Unit Of Product,Salesman Name,Return,Date,Time");
        for(int i=0;i<invoiceDetailList.size();i++){
            try {
                String s = invoiceDetailList.get(i).getProductName();

            }catch (NumberFormatException exp){
                exp.printStackTrace();
            }
            // Each row starts with a newline, so the file has no line break after its last row.
            data.append("\n"
                    +invoiceDetailList.get(i).getStorencin()+","
                    +Util.csvField(invoiceDetailList.get(i).getStorename())+","
                    +invoiceDetailList.get(i).getOrderId() +","
                    +invoiceDetailList.get(i).getInvoiceNo() +","
                    +Util.csvField(invoiceDetailList.get(i).getProductName())+","
                    +invoiceDetailList.get(i).getBarcode()+","
                    +invoiceDetailList.get(i).getQuantity()+","
                    +invoiceDetailList.get(i).getSp() +","
                    +invoiceDetailList.get(i).getTotalsp() +","
                    +invoiceDetailList.get(i).getCp() +","
                    +invoiceDetailList.get(i).getTotal() +","
                    +invoiceDetailList.get(i).getSubtotal()+","
                    +Util.csvField(invoiceDetailList.get(i).getCategory())+","
                    +invoiceDetailList.get(i).getGst() +","
                    +invoiceDetailList.get(i).getHsn() +","
                    +invoiceDetailList.get(i).getInstantDiscount() +","
                    +invoiceDetailList.get(i).getOtherunit()+","
                    +Util.csvField(invoiceDetailList.get(i).getSalesmanName()) +","
                    +invoiceDetailList.get(i).getReturnn()+","
                    +invoiceDetailList.get(i).getDate()+","
                    +invoiceDetailList.get(i).getTime());

        }
        try {
            Context context = getApplicationContext();
            // getExternalFilesDir can return null when shared storage is unavailable. The
            // exception that follows is caught below and reported in the snackbar.
            File directoryToStore=getBaseContext().getExternalFilesDir("TestFolder");
            if (!directoryToStore.exists())
            {
                directoryToStore.mkdir();
            }



            File file= new File(getBaseContext().getExternalFilesDir("TestFolder"),"data.csv");

            // FileWriter without append truncates the file, so each export replaces the previous
            // data.csv. It writes in the platform default charset.
            FileWriter out= new FileWriter(file);

            out.write(String.valueOf(data));
            out.flush();
            out.close();

            // The authority must equal the one declared for the FileProvider in the manifest. If
            // it does not, getUriForFile throws IllegalArgumentException, the catch below reports
            // it, and no chooser opens.
            Uri uri= FileProvider.getUriForFile(context,"com.futkr.barcode.barcodeshopkeeperapp.fileprovider",file );
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/csv");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Data");
            // Grants the app picked in the chooser read access to the content URI; without this
            // flag the receiver could not open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM,uri);

            // Wraps the send intent in a chooser titled send mail, so the user picks the target
            // app on every export.
            startActivity(Intent.createChooser(intent,"send mail"));


        }catch (Exception e){
            // Any failure while writing or sharing is printed and shown to the user.
            e.printStackTrace();
            showSnackbar("Could not export the report. Please try again");
        }


    }    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button, and returning true marks the event
        // as handled.
        onBackPressed();
        return true;
    }
}
