/*
 * Lets the user complete a GRN for the cart passed in through the intent: it shows the cart total
 * and a tax breakdown per GST rate, and collects invoice number, invoice date, paid amount and
 * payment mode. LiveData observers on the GRN view model keep the total text and the taxable field
 * current, and hitServerForSaveGrn later reads those values rather than working them out again.
 * Saving checks the form and builds a RequestForSveGrn. Depending on the session's offline choice,
 * the request is posted through ApiManager with the inner HandelNetworkCallback or written with
 * DatabaseHelper. Either success path clears the cart and the session's supplier, then shows a
 * dialog with the GRN number whose OK button finishes the activity.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.GrnPosViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Tupples.SaveGrnSummary;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.ChequeNumberDialog;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.GrnProductWithFree;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.RequestForSveGrn;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.SaveGrnResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own spinner selection listener, so onItemSelected below decides whether the cheque
 * number row is shown.
 */
public class SaveGrnActivity extends AppCompatActivity implements  AdapterView.OnItemSelectedListener,ChequeNumberDialog.OnButtonClickListener{
    private Toolbar toolbar;
    /**
     * Holds the same object as grnViewModel, because ViewModelProviders returns one cached view
     * model per activity and class.
     */
    private GrnPosViewModel grnPosViewModel;
    /**
     * These labels fill the spinner, and the text "Cheque" is compared literally in onItemSelected
     * and hitServerForSaveGrn, so a renamed entry would stop the cheque row and cheque number from
     * working.
     */
    private ArrayList<String> paymentMode_ArrayList;
    /**
     * Its text is set by the getPOSTotal observer, and hitServerForSaveGrn reads it back as the
     * total to send.
     */
    private  TextView   total;
    private EditText invoiceno;
    GrnPosViewModel grnViewModel;
    private EditText paidAmount;
    private Button saveGrn;
    private Spinner paymentSpinner;
    private UserSessions userSessions;
    String TAG = SaveGrnActivity.class.getName();
    /**
     * Progress dialog for the network call, created on the first onBeginService and reused after
     * that.
     */
    private Dialog dialog;
    /**
     * Cart lines received from the calling screen and sent unchanged as the request's products.
     */
    private List<GrnProductWithFree> final_grn_cart_Product_List;
    private  TextView selectdate;
    /**
     * Reset to today's date on each tap of the date field and used to open the picker on that day.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    LinearLayout chequeNumberLayout;
    EditText chequeNumberText;
    DatabaseHelper databaseHelper;
    /**
     * Two-decimal text of the POS taxable amount; it stays null until the observer receives a
     * non-null value, and it is sent as the request's taxable field.
     */
    String taxable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_grn);
        // Pans the window so the focused field stays in view above the keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Initialize the view
        setSupportActionBar(toolbar = (Toolbar) findViewById(R.id.toolbar_home));
        // The up arrow this shows is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        grnPosViewModel= ViewModelProviders.of(this).get(GrnPosViewModel.class);

        databaseHelper = new DatabaseHelper(SaveGrnActivity.this);


        paymentMode_ArrayList = new ArrayList<>();
        paymentMode_ArrayList.add("Cash");
        paymentMode_ArrayList.add("Cheque");
        paymentMode_ArrayList.add("Card");
        paymentMode_ArrayList.add("Ebanking");

        total=findViewById(R.id.total);
        userSessions = new UserSessions(this);
        // The caller must put a serializable list of GrnProductWithFree under the key "List";
        // without it the size call in the log line below throws.
        final_grn_cart_Product_List= (List<GrnProductWithFree>) getIntent().getSerializableExtra("List");
        Log.i("SaveGrnActivity","size "+final_grn_cart_Product_List.size());
        invoiceno=findViewById(R.id.invoiceno);
        paidAmount=findViewById(R.id.paidamount);
        saveGrn=findViewById(R.id.saveGrn);
        selectdate=findViewById(R.id.invoicedate);
        paymentSpinner=findViewById(R.id.paymentSpinner);
          grnViewModel= ViewModelProviders.of(this).get(GrnPosViewModel.class);
        selectdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Get Current Date
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);


                    DatePickerDialog datePickerDialog = new DatePickerDialog(SaveGrnActivity.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    c.set(year,monthOfYear,dayOfMonth);
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                    String startDate = format.format(c.getTime());

                                    selectdate.setText(startDate);

                                }
                            }, mYear, mMonth, mDay);


                   datePickerDialog.show();

                }
            });


        // Opens a date picker on today's date and writes the chosen day into the date field, which
        // hitServerForSaveGrn requires to be non-empty.
        selectdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(SaveGrnActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Calendar and the picker both count months from zero, so
                                // monthOfYear is passed through unchanged; picking March gives 2
                                // here and prints as "03".
                                c.set(year,monthOfYear,dayOfMonth);
                                // The fixed pattern and English locale keep the text in ASCII
                                // digits in yyyy-MM-dd form, whatever the device language.
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                String startDate = format.format(c.getTime());

                                selectdate.setText(startDate);

                            }
                        }, mYear, mMonth, mDay);


                datePickerDialog.show();

            }
        });

        // Every rate row starts hidden, and the summary observer below only ever makes rows
        // visible, so a row appears only after a summary for its rate arrives.
        LinearLayout gst0Layout=findViewById(R.id.summaryLayout0);
        LinearLayout gst5Layout=findViewById(R.id.summaryLayout5);
        LinearLayout gst12Layout=findViewById(R.id.summaryLayout12);
        LinearLayout gst18Layout=findViewById(R.id.summaryLayout18);
        LinearLayout gst28Layout=findViewById(R.id.summaryLayout28);

        gst0Layout.setVisibility(View.GONE);
        gst5Layout.setVisibility(View.GONE);
        gst12Layout.setVisibility(View.GONE);
        gst18Layout.setVisibility(View.GONE);
        gst28Layout.setVisibility(View.GONE);

        // Each update adds up taxable and tax over all summaries for the totals row. A summary
        // whose gst is 0, 5, 12, 18 or 28 also fills that rate's row, and a summary with any other
        // rate counts only toward the totals.
        grnViewModel.getGrnSummary().observe(this, new Observer<List<SaveGrnSummary>>() {
            @Override
            public void onChanged(List<SaveGrnSummary> saveGrnSummaries) {
               // The cast requires the delivered list to be an ArrayList; any other List type
               // throws ClassCastException here.
               ArrayList<SaveGrnSummary> summaryArrayList=(ArrayList<SaveGrnSummary>) saveGrnSummaries;
                // Both sums start at zero, so an empty summary list shows "0.00" in every totals
                // field.
                Float totalTaxable=0F,totalTax=0F;
                for(SaveGrnSummary grnSummary: summaryArrayList){
                    totalTaxable=totalTaxable+grnSummary.getTaxable();
                    totalTax=totalTax+grnSummary.getTax();

                    // The rate's tax is split evenly into the two halves shown as CGST and SGST.
                    float perTaxSummery=grnSummary.getTax();

                    if(grnSummary.getGst()==0) {
                        gst0Layout.setVisibility(View.VISIBLE);
                        TextView taxrate0 = findViewById(R.id.taxrate0);
                        TextView taxable0 = findViewById(R.id.taxable0);
                        TextView cgst0 = findViewById(R.id.cgst0);
                        TextView sgst0 = findViewById(R.id.sgst0);
                        TextView totalTax0 = findViewById(R.id.totalTax0);


                        taxrate0.setText(grnSummary.getGst()+"");
                        taxable0.setText(getRoundUptoTwoDigit(grnSummary.getTaxable()));
                        // A tax of 24.6 gives 12.3 per half, shown as "12.30".
                        cgst0.setText(getRoundUptoTwoDigit(perTaxSummery / 2));
                        sgst0.setText(getRoundUptoTwoDigit(perTaxSummery / 2));
                        totalTax0.setText(grnSummary.getTax()+"");
                    }
                   else if(grnSummary.getGst()==5) {
                        gst5Layout.setVisibility(View.VISIBLE);
                        TextView taxrate5 = findViewById(R.id.taxrate5);
                        TextView taxable5 = findViewById(R.id.taxable5);
                        TextView cgst5 = findViewById(R.id.cgst5);
                        TextView sgst5 = findViewById(R.id.sgst5);
                        TextView totalTax5 = findViewById(R.id.totalTax5);

                        taxrate5.setText(grnSummary.getGst()+"");
                        taxable5.setText(getRoundUptoTwoDigit(grnSummary.getTaxable()));
                        cgst5.setText(getRoundUptoTwoDigit(perTaxSummery / 2));
                        sgst5.setText(getRoundUptoTwoDigit(perTaxSummery / 2));
                        totalTax5.setText(getRoundUptoTwoDigit(grnSummary.getTax()));
                    }
                   else if(grnSummary.getGst()==12) {
                        gst12Layout.setVisibility(View.VISIBLE);
                        TextView taxrate12 = findViewById(R.id.taxrate12);
                        TextView taxable12 = findViewById(R.id.taxable12);
                        TextView cgst12 = findViewById(R.id.cgst12);
                        TextView sgst12 = findViewById(R.id.sgst12);
                        TextView totalTax12 = findViewById(R.id.totalTax12);

                        taxrate12.setText(grnSummary.getGst()+"");
                        taxable12.setText(getRoundUptoTwoDigit(grnSummary.getTaxable()));
                        cgst12.setText(getRoundUptoTwoDigit(perTaxSummery / 2));
                        sgst12.setText(getRoundUptoTwoDigit(perTaxSummery / 2));
                        totalTax12.setText(getRoundUptoTwoDigit(grnSummary.getTax()));
                    }
                   else if(grnSummary.getGst()==18) {
                        gst18Layout.setVisibility(View.VISIBLE);
                        TextView taxrate18 = findViewById(R.id.taxrate18);
                        TextView taxable18 = findViewById(R.id.taxable18);
                        TextView cgst18 = findViewById(R.id.cgst18);
                        TextView sgst18 = findViewById(R.id.sgst18);
                        TextView totalTax18 = findViewById(R.id.totalTax18);

                        taxrate18.setText(grnSummary.getGst()+"");
                        taxable18.setText(getRoundUptoTwoDigit(grnSummary.getTaxable()));
                        cgst18.setText(getRoundUptoTwoDigit(perTaxSummery / 2));
                        sgst18.setText(getRoundUptoTwoDigit(perTaxSummery / 2));
                        totalTax18.setText(getRoundUptoTwoDigit(grnSummary.getTax()));
                    }
                    if(grnSummary.getGst()==28) {
                        gst28Layout.setVisibility(View.VISIBLE);
                        TextView taxrate0 = findViewById(R.id.taxrate28);
                        TextView taxable0 = findViewById(R.id.taxable28);
                        TextView cgst0 = findViewById(R.id.cgst28);
                        TextView sgst0 = findViewById(R.id.sgst28);
                        TextView totalTax0 = findViewById(R.id.totalTax28);


                        taxrate0.setText(grnSummary.getGst()+"");
                        taxable0.setText(getRoundUptoTwoDigit(grnSummary.getTaxable()));
                        cgst0.setText(getRoundUptoTwoDigit(perTaxSummery / 2));
                        sgst0.setText(getRoundUptoTwoDigit(perTaxSummery / 2));
                        totalTax0.setText(getRoundUptoTwoDigit(grnSummary.getTax()));
                    }

                }

                // The totals row is refreshed on every update, even when no rate row matched.
                TextView totalTaxableView = findViewById(R.id.totalTaxable);
                TextView totalCgstView =findViewById(R.id.totalCgst);
                TextView totalSgstView =findViewById(R.id.totalSgst);
                TextView totalTaxView =findViewById(R.id.totalTax);
                // The Float overload formats directly; 103.456 is shown as "103.46".
                totalTaxableView.setText(getRoundUptoTwoDigit(totalTaxable));
                // The inner call turns the Float into plain text, and the outer String overload
                // parses that text and formats it to two decimals. A total tax of 25.5 gives
                // "12.75" and then "12.75" again.
                totalCgstView.setText(getRoundUptoTwoDigit(String.valueOf(totalTax/ 2)));
                totalSgstView.setText(getRoundUptoTwoDigit(String.valueOf( totalTax / 2)));
                totalTaxView.setText(getRoundUptoTwoDigit(String.valueOf(totalTax)));

            }
        });

      // Shown or hidden by onItemSelected; hitServerForSaveGrn reads its text only when "Cheque"
      // is selected.
      chequeNumberLayout = findViewById(R.id.chequeNumberLayout);
      chequeNumberText = findViewById(R.id.chequeNumberText);

        // A null value leaves the previous total text in place, so the save step reads the last
        // non-null total. String.format uses the default locale here.
        grnPosViewModel.getPOSTotal().observe(this, new Observer<Float>() {
            @Override
            public void onChanged(Float saleTotal) {
                if (saleTotal != null) {
                    total.setText(String.format("%.2f",saleTotal));
                }
            }
        });

        // Only stores the formatted value in the taxable field for the request; nothing on screen
        // shows it.
        grnPosViewModel.getPOSTaxable().observe(this, new Observer<Float>() {
            @Override
            public void onChanged(Float saleTotal) {
                if (saleTotal != null) {
                    taxable=String.format("%.2f",saleTotal);
                }
            }
        });

        // Hides the keyboard left open by the text fields when the spinner is touched.
        paymentSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager in = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // list.
                return false;
            }
        });

        // The closed spinner uses the app's spinner_item layout, while the open list uses the
        // platform's single-choice rows.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,R.layout.spinner_item,paymentMode_ArrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        paymentSpinner.setAdapter(dataAdapter);
        paymentSpinner.setOnItemSelectedListener(this);

        // Saving happens only on this click; nothing is sent while the user edits.
        saveGrn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hitServerForSaveGrn();
            }
        });


    }



    /**
     * Checks the form in a fixed order (total, invoice number, date, then a cheque number when
     * "Cheque" is chosen), and the first failure marks the field or shows a snackbar and returns
     * before anything is sent or stored. After that it sends the request to the server or writes
     * it to the local database, based on the session's offline choice.
     */
    public void hitServerForSaveGrn() {

        RequestForSveGrn requestForSveGrn = new RequestForSveGrn();

        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setEmpId(userSessions.getStaffId());
        String total1=total.getText().toString();
        String invoiceNo=invoiceno.getText().toString();
        String paidAmount1=paidAmount.getText().toString();
        String invoicedate=selectdate.getText().toString();

        // The total comes from the observed text view; blank or whitespace-only text stops the
        // save.
        if(total1!=null&&!total1.trim().isEmpty()) {

            info.setTotal(total1);
        }
        else{
            showSnackbar("Total must not empty");
            return;

        }

        // An empty paid field is sent as "0" instead of blocking the save.
        if(paidAmount1!=null&&!paidAmount1.trim().isEmpty()) {
              info.setPaid(paidAmount1);

        }else{
               info.setPaid("0");
        }

        // The invoice number is required; a blank value puts an error on the field as well as
        // showing the snackbar.
        if(invoiceNo!=null&&!invoiceNo.trim().isEmpty()) {
            info.setTotal(invoiceNo);
        }else{
            invoiceno.setError("Invoice Number must not empty");
            showSnackbar("Invoice Number must not empty");
            return;
        }

        // The date field is filled only through the picker, so it is blank until a date has been
        // chosen.
        if(invoicedate!=null&&!invoicedate.trim().isEmpty()) {
        info.setInvoiceDate(invoicedate);
        }else{
            selectdate.setError("Date must not empty");
            showSnackbar("Date must not empty");
            return;
        }
            // These setters run after the checks above, so they decide the total, taxable, date
            // and number values that the request carries.
            info.setTotal(String.valueOf(total.getText()));

          // Sends whatever the taxable observer last stored, which is null if it never got a
          // non-null value.
          info.setTaxable(taxable);

        info.setInvoiceDate(String.valueOf(selectdate.getText()));
        info.setInvoiceNo(String.valueOf(invoiceno.getText()));
        // The adapter always holds four items and the spinner starts on the first one, so with no
        // change by the user this is "Cash".
        String paymentMode=paymentSpinner.getSelectedItem().toString();
         // Only the cheque mode needs a number; a blank one shows a field error without a snackbar
         // and stops the save. Other modes send no cheque number.
         if(paymentMode.equals("Cheque")){
             if(TextUtils.isEmpty(chequeNumberText.getText())){
                 chequeNumberText.setError("Enter Cheque Number");
                 return;
             }else {
                 info.setChequeNo(chequeNumberText.getText().toString());
             }
         }
        info.setPayment(paymentMode);
        // The distributor comes from the supplier chosen earlier and stored in the session; both
        // success paths later reset it to "".
        info.setDistributorId(userSessions.getSuppliersId());
         info.setProducts( final_grn_cart_Product_List);
        Log.v("setdistid",userSessions.getSuppliersId());
        requestForSveGrn.setInfo(info);

        // Only the exact value "N" takes the server path; any other value writes locally.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_SAVE_GRN_PRODUCT_POS, requestForSveGrn);
        } else {
            // A true result gets the same cleanup as a server success, but the GRN number shown
            // comes from the session, not from a response.
            boolean result = databaseHelper.grnactivity(requestForSveGrn);
            if (result) {
                showSnackbar("Successful");
                grnPosViewModel.deleteGrnPos();
                userSessions.setSupplierDetail(null, null, null, null);
                userSessions.setSuppliersId("");
                saveDialog(userSessions.getgrnno());
            } else {
                // The failure message appends the distributor id that was put in the request.
                showSnackbar("There was a parse error. Please try again"+info.getDistributorId());
            }
        }

    }

    /**
     * Only the GRN save task code is handled, and any other code does nothing. The varargs are
     * passed on as they are, here the single request object.
     */
    public void hitWebService(int taskCode, Object... objects) {
        switch (taskCode) {
            case Constants.TASK_CODE_SAVE_GRN_PRODUCT_POS:
                // Progress, success and error for this call all arrive in HandelNetworkCallback.
                Service service = ApiManager.getService(taskCode, new SaveGrnActivity.HandelNetworkCallback());
                service.hitWebService(objects);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The cheque row is visible only while "Cheque" is selected. Any exception, such as a
            // non-String item, is caught and ignored, leaving the row as it was.
            if (((String) parent.getItemAtPosition(position)).equals("Cheque"))
            {
                chequeNumberLayout.setVisibility(View.VISIBLE);
            }else
            {
                chequeNumberLayout.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void updateChequeNumber(String chequeNumber) {

    }

    /**
     * The up arrow finishes the activity, and the call still goes on to the superclass and returns
     * its result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Attached to the activity's content root, so it shows at the bottom of whatever layout is
     * current.
     */
    private void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }
    private void makeToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
    /**
     * Parses the text as a float and formats it to two decimals; "7.5" gives "7.50". Text that is
     * not a number throws NumberFormatException.
     */
    private String getRoundUptoTwoDigit(String amount){
        float amt=Float.parseFloat(amount);
        amount=String.format("%.2f",amt);
        return  amount;
    }
    /**
     * Formats directly without parsing, for values that are already floats.
     */
    private String getRoundUptoTwoDigit(Float amount){
        return  String.format("%.2f",amount);
    }



    /**
     * Receives the lifecycle of the save call: onBeginService shows the progress dialog, and the
     * success and error callbacks both dismiss it before reacting.
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            // A failure while showing the dialog is only printed, so the request still goes ahead
            // without a visible progress dialog.
            try {
                if (dialog == null)
                    dialog = Util.showDialog(SaveGrnActivity.this);
                else
                    dialog.show();
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            Util.dismissDialog(dialog);
            switch (taskCode) {
                case Constants.TASK_CODE_SAVE_GRN_PRODUCT_POS:
                    // The save task code always pairs with a SaveGrnResponse, so the cast is tied
                    // to the task code checked above.
                    SaveGrnResponse saveGrnResponse = (SaveGrnResponse) masterResponse;
                    grnPosViewModel.deleteGrnPos();
                    userSessions.setSupplierDetail(null,null,null,null);
                    userSessions.setSuppliersId("");
                    saveDialog(saveGrnResponse.getGrnNo());
                    break;

            }
        }


        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            Util.dismissDialog(dialog);
            // Stays 0 when the error carries no network response, because reading the status then
            // throws and the catch keeps the default.
            int status_code = 0;
            try {
                status_code = volleyError.networkResponse.statusCode;
            } catch (Exception exp) {
                exp.printStackTrace();
            }
            // Connectivity, server, timeout and unknown errors show a snackbar, and most of them
            // also show a toast at the top.
            if (volleyError instanceof NetworkError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof ServerError) {
                showSnackbar("There was some Technical Error. Please try again");
               makePositionToast("There was some Technical Error. Please try again");
            } else if (volleyError instanceof AuthFailureError) {
                // Authentication failures are only logged with their status code, and the user
                // sees no message.
                Log.v("Response", status_code + "");
            } else if (volleyError instanceof ParseError) {
                showSnackbar("There was a parse error. Please try again");
            } else if (volleyError instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("Network seems to be slow. Please try again");
                makePositionToast("Network seems to be slow. Please try again");
            } else {
                showSnackbar("There was a technical error. Please try again");
            }
        }




    }

    /**
     * Shared by the online and offline success paths to report the GRN number before leaving the
     * screen.
     */
    private void saveDialog(String grnNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SaveGrnActivity.this);
        builder.setTitle("GRN Saved");

        builder.setMessage("GRN Number is "+grnNo);
        // Add the buttons
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        // Not cancelable, so back or an outside tap cannot dismiss it; only OK closes it, and OK
        // finishes the activity.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Uses the application context and places the toast at the top center, so it does not overlap
     * the snackbar at the bottom.
     */
    public void makePositionToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    private void grnTransactionOffline(RequestForSveGrn reqObj) {
        reqObj.getInfo();
    }




}
