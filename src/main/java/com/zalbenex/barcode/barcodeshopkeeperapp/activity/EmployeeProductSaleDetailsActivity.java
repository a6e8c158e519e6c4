/*
 * Shows one day's product sales, either for all employees or narrowed to one, and lets the user
 * share that list as a CSV file. Picking a date calls hitServerForEmployee with no employee
 * filter. It either sends a request through ApiManager, whose reply reaches HandelNetworkCallback,
 * or reads the same response type from DatabaseHelper when the session's offline choice is not
 * "N". Both paths refill employeeDetailList and the employee spinner, with "All" first, and hand
 * productDetailList to the adapter. Choosing a later spinner entry repeats the query for the
 * stored date and that employee's staff id, and the export button shares the current product list.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.EmployeeProductSaleDetailsAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.EmployeeDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.EmployeeProductSalesDetailsRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.EmployeeProductSalesDetailsResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.ProductDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EmployeeProductSaleDetailsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    List<ProductDetail> productDetailList;
    /**
     * Raw list of spinner labels, shared statically; dataForEmployeeSpinner replaces it with "All"
     * followed by one name per employeeDetailList entry.
     */
    public static ArrayList employeeList;
    EmployeeProductSaleDetailsAdapter employeeProductSaleDetailsAdapter;
    RecyclerView recyclerView;
    LinearLayout spinnerLayout;
    Spinner spinner;
    /**
     * Spinner position i refers to index i - 1 of this list, because position 0 is the extra "All"
     * label.
     */
    public static ArrayList<EmployeeDetail> employeeDetailList;
    private Dialog dialog;
    TextView selectdate;
    private Toolbar toolbar;
    private int mYear,mMonth,mDay;
    /**
     * The last picked date as yyyy-MM-dd; onItemSelected reuses it so that an employee filter
     * stays on the same day.
     */
    String date;
    int empId = 0;
    Button exportbtn;
    View view;
    UserSessions userSessions;
    DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_product_sale_details);

        exportbtn = findViewById(R.id.exportbtn);
        databaseHelper = new DatabaseHelper(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar_employee_product_sale);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userSessions = new UserSessions(getApplicationContext());
        employeeDetailList = new ArrayList<>();
        productDetailList = new ArrayList<>();
        employeeList = new ArrayList();

        recyclerView = (RecyclerView)findViewById(R.id.employeeproductsalerecyclerview);
        selectdate = (TextView) findViewById(R.id.datepickertextview);
        spinnerLayout = (LinearLayout)findViewById(R.id.employeespinnerlayout);
        spinner = (Spinner) findViewById(R.id.employeespinner);

        // The adapter starts on the empty list; later results reach it through setData rather than
        // through this field.
        employeeProductSaleDetailsAdapter = new EmployeeProductSaleDetailsAdapter(this,productDetailList);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        employeeProductSaleDetailsAdapter.setHasStableIds(true);
        // A pool size of zero for view type 0 means rows of that type are never kept for reuse, so
        // each one is created fresh.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        recyclerView.setAdapter(employeeProductSaleDetailsAdapter);

        selectdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The calendar starts at today so the dialog opens on the current date, and
                // onDateSet reuses the same instance to format the chosen day.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR); // current year
                mMonth = c.get(Calendar.MONTH); // current month
                mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                DatePickerDialog datePickerDialog = new DatePickerDialog(EmployeeProductSaleDetailsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The dialog passes a zero-based month, as Calendar expects, and the
                        // format then writes it one-based and zero-padded with English digits.
                        c.set(year, monthOfYear, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        date = sdf.format(c.getTime());

                        // A new date always starts unfiltered (empid 0), so the spinner list is
                        // rebuilt from that day's full employee set.
                        hitServerForEmployee(date, 0);
                        selectdate.setText(date);
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        exportbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Export runs only when the last result held at least one product.
                if (productDetailList.size() > 0) {
                    export(view);
                }
            }
        });

    }


    public void hitServerForEmployee(String selectDate, int empid){

        EmployeeProductSalesDetailsRequest employeeProductSalesDetailsRequest = new EmployeeProductSalesDetailsRequest();
        Info info = new Info();
            info.setShopId(userSessions.getUserShopId());
            info.setStartDate(selectDate);
        // With an empid of 0 or less, EmpId stays unset and the request covers every employee.
        if(empid > 0){
            info.setEmpId(String.valueOf(empid));
        }

        employeeProductSalesDetailsRequest.setInfo(info);
        // Only the exact value "N" sends the request to the server; any other value reads the
        // local database.
        if(userSessions.getAppChoiceOffline().equals("N")){
            hitServer(Constants.TASK_CODE_GET_EMPLOYEE_PRODUCT_SALE_REPORT, employeeProductSalesDetailsRequest);
        }else{
            EmployeeProductSalesDetailsResponse employeeProductSalesDetailsResponse=  databaseHelper.productwisesales(selectDate);
            // The spinner is rebuilt only when the response lists employees; otherwise the
            // previous spinner and employeeDetailList are kept.
            if (!employeeProductSalesDetailsResponse.getEmployeeDetail().isEmpty()) {
                spinnerLayout.setVisibility(View.VISIBLE);
                try {
                    // If the returned list is not an ArrayList, the cast throws and the list falls
                    // back to empty, so the spinner then shows only "All".
                    employeeDetailList = (ArrayList<EmployeeDetail>) employeeProductSalesDetailsResponse.getEmployeeDetail();

                } catch (Exception e) {
                    employeeDetailList = new ArrayList<>();

                }
                employeeList = dataForEmployeeSpinner();
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,R.layout.spinneritem, employeeList);
                dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
                spinner.setAdapter(dataAdapter);
                // Spinner reports its initial selection, position 0, to onItemSelected, which
                // sends nothing for that position, so rebuilding the spinner does not start
                // another request.
                spinner.setOnItemSelectedListener(this);
            }
            // Replaces the field itself, so a later export reads these rows.
            productDetailList = employeeProductSalesDetailsResponse.getProductDetail();
            Log.v("DATATATATATTA", "SIZE" + productDetailList.size());
            Log.v("DATATATATATTA", "SIZE    p" + employeeDetailList.size());
            employeeProductSaleDetailsAdapter.setData(productDetailList);
        }

    }

    /**
     * Only the first extra argument is sent; taskCode picks the service and is passed back to the
     * callback so it can choose how to read the reply.
     */
    public void hitServer(int taskCode, Object... objects) {
        Service service = ApiManager
                .getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(objects[0]);
    }

    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            // Reuses a dialog that is still showing, so overlapping requests do not stack progress
            // dialogs.
            if (dialog == null || !dialog.isShowing()) {
                dialog = Util.showDialog(EmployeeProductSaleDetailsActivity.this);
            }
        }

        @Override
        public void onSuccessService(MasterResponse dataObject, int taskCode) {
            Util.dismissDialog(dialog);

            switch (taskCode) {
                case Constants.TASK_CODE_GET_EMPLOYEE_PRODUCT_SALE_REPORT: {
                  // The cast relies on the service for this task code returning an
                  // EmployeeProductSalesDetailsResponse.
                  EmployeeProductSalesDetailsResponse employeeProductSalesDetailsResponse = (EmployeeProductSalesDetailsResponse) dataObject;
                    if (!employeeProductSalesDetailsResponse.getEmployeeDetail().isEmpty()) {
                        spinnerLayout.setVisibility(View.VISIBLE);
                        try {
                            employeeDetailList = (ArrayList<EmployeeDetail>) employeeProductSalesDetailsResponse.getEmployeeDetail();

                        } catch (Exception e) {
                            employeeDetailList = new ArrayList<>();

                        }
                        employeeList = dataForEmployeeSpinner();
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(EmployeeProductSaleDetailsActivity.this,R.layout.spinneritem, employeeList);
                        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
                        spinner.setAdapter(dataAdapter);
                        spinner.setOnItemSelectedListener(EmployeeProductSaleDetailsActivity.this);
                    }
                    productDetailList = employeeProductSalesDetailsResponse.getProductDetail();
                    Log.v("DATATATATATTA", "SIZE" + productDetailList.size());
                    Log.v("DATATATATATTA", "SIZE    p" + employeeDetailList.size());
                    // This mirrors the offline branch of hitServerForEmployee, so both sources
                    // update the spinner and list in the same way.
                    employeeProductSaleDetailsAdapter.setData(productDetailList);
                }
                break;
            }
            }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            Util.dismissDialog(dialog);
            // resCode stays 0 when the error carries no network response, because reading
            // statusCode then throws and the exception is swallowed.
            int resCode = 0;
            try {
                resCode = error.networkResponse.statusCode;
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            // Branch order matters: in Volley, NoConnectionError is a subclass of NetworkError, so
            // no-connection failures land in this first branch.
            if (error instanceof NetworkError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof ServerError) {
                showSnackbar("There was some Technical Error. Please try again");
                makePositionToast("There was some Technical Error. Please try again");
            } else if (error instanceof AuthFailureError) {
                // Auth failures only log the status code and show the user nothing.
                Log.v("Response", resCode + "");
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen instead of going to a parent activity.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the employee spinner is handled, keyed by its view id, because this activity is
        // registered as that spinner's listener.
        switch (adapterView.getId()) {
            case R.id.employeespinner:
                try {
                    String id = "";
                    // Example: with labels ["All", "A", "B"], picking position 2 reads
                    // employeeDetailList.get(1), parses its staff id and queries the stored date
                    // for that employee. A staff id that is not numeric throws
                    // NumberFormatException, which is caught, so no request is sent.
                    if(i > 0){
                        id = employeeDetailList.get(i - 1).getStafId();
                        hitServerForEmployee(date, Integer.parseInt(id));
                    }

                    Log.v("SPINNNNNNNN","ID"+ id);
                } catch (Exception e) {
                    empId = 0;
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public void makePositionToast(String response) {
        Toast toast = Toast.makeText(getApplicationContext(), response,
                Toast.LENGTH_SHORT);
        // Shows the toast at the top centre of the screen rather than the default position.
        toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showSnackbar(String response) {
        // Anchored to the window's content root, so the snackbar appears whatever layout is on
        // screen.
        Snackbar snackbar = Snackbar.make(
                findViewById(android.R.id.content), response,
                Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * This replaces the shared employeeList field as well as returning it. Position 0 is "All";
     * the later positions follow employeeDetailList order. If reading a name throws, the names
     * gathered so far are returned.
     */
    public ArrayList dataForEmployeeSpinner() {
        // Builds a new list rather than clearing the old one, so an adapter built from an earlier
        // list keeps its own labels.
        employeeList=new ArrayList();
        employeeList.add("All");
        try {
            for (int i = 0; i < employeeDetailList.size(); i++) {
                employeeList.add(employeeDetailList.get(i).getName());
            }
        } catch (Exception e) {
        }
        return employeeList;
    }

    /**
     * The CSV has a header line, then one line per product. Fields are joined with commas; only a
     * product name holding a comma, quote or newline is quoted. For example, a product "Tea" with
     * quantity 3 and SP 40 gives the line "Tea,3,40".
     */
    public void export(View view)
    {
        StringBuilder data = new StringBuilder();
        data.append("Product Name,Quantity,SP");
        for (int i = 0; i < productDetailList.size(); i++) {
            try{
                productDetailList.get(i).getProductName();
            }    catch (NumberFormatException exp){
                exp.printStackTrace();
            }

            // Only the name goes through Util.csvField; quantity and SP are written with plain
            // string conversion.
            data.append("\n"+ Util.csvField(productDetailList.get(i).getProductName())+ ","
                    + productDetailList.get(i).getQuantity() + ","
                    + productDetailList.get(i).getSp());
        }
        try {
            Context context = getApplicationContext();

            File directoryToStore = getBaseContext().getExternalFilesDir("TestFolder");
            // getExternalFilesDir points at this app's own folder on external storage, which needs
            // no storage permission; the folder is created if it does not exist.
            if (!directoryToStore.exists()){
                directoryToStore.mkdir();
            }
            // The file name is fixed, so each export overwrites the previous data.csv.
            File file= new File(getBaseContext().getExternalFilesDir("TestFolder"),"data.csv");

            FileWriter out = new FileWriter(file);
            out.write(String.valueOf(data));
            out.flush();
            // The writer is flushed and closed before the file is shared, so the receiving app
            // reads the complete text.
            out.close();

            // FileProvider turns the file into a content URI; getUriForFile throws
            // IllegalArgumentException if the authority or path is not set up for a provider, and
            // the catch below handles that.
            final Uri uri = FileProvider.getUriForFile(context, "com.futkr.barcode.barcodeshopkeeperapp.fileprovider",file);
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/csv"); // Specify an explicit MIME data type
            intent.putExtra(Intent.EXTRA_SUBJECT, "Data"); // Provide an optional subject line for the message
            // Grants the receiving app temporary read access to the content URI, which it could
            // not open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM,uri);
            // The chooser lets the user pick any app that accepts a text/csv attachment.
            startActivity(Intent.createChooser(intent, "send mail"));

        }catch(Exception ex)
        {
            ex.printStackTrace();
            // Any failure while writing or sharing ends here, so the user sees one generic message
            // instead of a crash.
            showSnackbar("Could not export data. Please try again");
        }
    }

}
