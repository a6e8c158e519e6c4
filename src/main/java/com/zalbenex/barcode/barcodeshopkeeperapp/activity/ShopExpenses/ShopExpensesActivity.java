/*
 * Lists a shop's expenses for one month and lets the user add, edit or delete entries or change
 * the month. Each action builds a request from the session's shop and staff ids and then branches
 * on the session's offline choice: "N" sends it through ApiManager, and the answer comes back on
 * HandelNetworkCallback; any other value runs it against the local DatabaseHelper at once. Both
 * branches end the same way: the response's records replace the adapter's list, and the response's
 * month is stored in selectedDate and shown in the month label.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShopExpenses;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.ShopExpensesAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.MonthYearPickerDialog;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.ShopExpenseInsertDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.GetShopExpensesRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.GetShopExpensesResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertShopExpense.InsertShopExpenseRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertShopExpense.InsertShopExpenseResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateExpenses.UpdateExpensesRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateExpenses.UpdateExpensesResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own listener for three sources: the adapter's row actions (delete, edit, show log),
 * the insert/edit dialog fragment's callbacks, and the month picker's date-set callback.
 */
public class ShopExpensesActivity extends AppCompatActivity implements ShopExpensesAdapter.ShopExpensesClickListener, ShopExpenseInsertDialogFragment.OnExpensesClickListener, DatePickerDialog.OnDateSetListener {
    Toolbar toolbar;
    LinearLayout monthPickerLayout;
    TextView monthPickerTextView;
    RecyclerView recyclerView;

    ShopExpenseInsertDialogFragment shopExpenseInsertDialogFragment;
    ShopExpensesAdapter shopExpensesAdapter;
    /**
     * Replaced only when a response has at least one record, so after an empty response it still
     * holds the earlier records while the adapter shows an empty list.
     */
    List<Record> expenseeList;
    /**
     * Parses the month string that responses return, e.g. "yyyy-MM" with month 03; its fixed
     * English locale keeps that parse independent of the device's language.
     */
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
    /**
     * Formats the parsed month for the label, e.g. month 03 of year Y becomes "Mar, Y"; with no
     * locale given, the month name follows the device's default locale.
     */
    DateFormat targetFormat = new SimpleDateFormat("MMM, yyyy");
    /**
     * Holds the month last returned by a response, or the "yyyy-MM-01" string that onDateSet
     * builds while an online request is still pending.
     */
    String selectedDate = null;
    UserSessions userSessions;
    /**
     * The progress dialog shared by every web call; onBeginService checks it so that calls made
     * close together do not stack dialogs.
     */
    Dialog dialog;
    DatabaseHelper databaseHelper;
    /**
     * Sets up the views and the empty adapter, then loads the first month straight away, online or
     * from the local database.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_expenses);
        databaseHelper = new DatabaseHelper(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        monthPickerLayout = (LinearLayout) findViewById(R.id.shopexpensemonthpickerlayout);
        monthPickerTextView = (TextView) findViewById(R.id.shopexpensemonthpicker);
        recyclerView = (RecyclerView) findViewById(R.id.expesesrecyclerview);
        userSessions = new UserSessions(getApplicationContext());
        expenseeList = new ArrayList<>();
        shopExpensesAdapter = new ShopExpensesAdapter(this, expenseeList,this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        shopExpensesAdapter.setHasStableIds(true);
        // A maximum of 0 for view type 0 means rows of that type are never kept in the shared
        // recycled pool, so fresh row views are created instead of reused ones.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        recyclerView.setAdapter(shopExpensesAdapter);
        monthPickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialogWithoutDateField();
            }
        });


        //get Call For Expenses List
        GetShopExpensesRequest getShopExpensesRequest = new GetShopExpensesRequest();
        // selectedDate is always null at this point, so the first request goes out without a
        // month, and the month shown comes from the response's getMonth.
        Info getShopExpensesRequestInfo = new Info();
        getShopExpensesRequestInfo.setShopId(userSessions.getUserShopId());
        if(selectedDate != null){
            getShopExpensesRequestInfo.setMonth(selectedDate);
        }

        getShopExpensesRequest.setInfo(getShopExpensesRequestInfo);
        // Only the exact string "N" takes the web path; any other value, including a different
        // case, reads the local database.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_GET_SHOP_EXPENSES, getShopExpensesRequest);
        } else {
            GetShopExpensesResponse getShopExpensesResponse =  databaseHelper.getShopExpense(getShopExpensesRequest);
            // Both branches hand the response's records to the adapter; the size check only
            // decides whether expenseeList is replaced as well.
            if(getShopExpensesResponse.getRecords().size()>0){
                expenseeList = getShopExpensesResponse.getRecords();
                shopExpensesAdapter.setList(expenseeList);
            }else{
                shopExpensesAdapter.setList(getShopExpensesResponse.getRecords());
            }
            selectedDate = getShopExpensesResponse.getMonth();
            try {
                // DateFormat.parse ignores trailing text, so a month returned with a day part
                // still parses; any other failure, such as a null month, is printed and leaves the
                // label as it was.
                String targetDateString = targetFormat.format(originalFormat.parse( selectedDate));
                monthPickerTextView.setText(targetDateString);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.shop_expense_menu, menu);
        return true;
    }

    /**
     * Home closes the activity and the add item opens the insert dialog; both then fall through to
     * the superclass call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.addexpense:
                //Open DialogFragment
                shopExpenseInsertDialogFragment =  ShopExpenseInsertDialogFragment.getINSTANCE(this, null);
                // Passes null where editExpenses passes the tapped record, so the same fragment is
                // opened empty here.
                FragmentTransaction ft= getSupportFragmentManager().beginTransaction();
                shopExpenseInsertDialogFragment.show(ft, "dialog");
                break;

        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call gets a new HandelNetworkCallback, and serviceCode picks both the service and the
     * branch of onSuccessService that handles its response.
     */
    public void hitWebService(int serviceCode, Object... obj) {
        Service mService = ApiManager.getService(serviceCode, new HandelNetworkCallback());
        mService.hitWebService(obj);
    }

    /**
     * Builds the same update request as onUpdateExpenses, copying every field from the record and
     * marking it updated; the record's isActive value is sent as it stands.
     */
    @Override
    public void deleteExpenses(Record record) {
        UpdateExpensesRequest updateExpensesRequest = new UpdateExpensesRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateExpenses.Info info =new com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateExpenses.Info();
        info.setShopId(userSessions.getUserShopId());
        info.setEmpId(userSessions.getStaffId());
        info.setExpenseId(record.getExpenseId());
        info.setExpenseType(record.getExpenseType());
        // The record keeps its amount as a string, so it must parse as a float here or the request
        // is never built.
        info.setAmount(Float.parseFloat(record.getAmount()));
        info.setPaymentMode(record.getPaymentMode());
        info.setFlag(record.getFlag());
        info.setDateEntered(record.getDateEntered());
        info.setComments(record.getComments());
        info.setPaidTo(record.getPaidTo());
        info.setIsActive(record.getIsActive());
        info.setIsUpdated("Y");
        updateExpensesRequest.setInfo(info);
        // Offline, the update response already carries the month's refreshed list, which replaces
        // the adapter's rows right away.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_UPDATE_SHOP_EXPENSES, updateExpensesRequest);
        } else {
            UpdateExpensesResponse updateExpensesResponse =  databaseHelper.updateExpense(updateExpensesRequest);
            if(updateExpensesResponse.getRecords().size()>0){
                System.out.println("sizeu"+updateExpensesResponse.getRecords().size());
                expenseeList = updateExpensesResponse.getRecords();
                shopExpensesAdapter.setList(expenseeList);
            }else{
                shopExpensesAdapter.setList(updateExpensesResponse.getRecords());
            }
            selectedDate = updateExpensesResponse.getMonth();
            try {
                String targetDateString = targetFormat.format(originalFormat.parse( selectedDate));
                monthPickerTextView.setText(targetDateString);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }



    }

    @Override
    public void editExpenses(Record record) {
        // Hands the tapped record to the dialog fragment, whose changes come back through
        // onUpdateExpenses.
        shopExpenseInsertDialogFragment =   ShopExpenseInsertDialogFragment.getINSTANCE(this, record);
        FragmentTransaction ft= getSupportFragmentManager().beginTransaction();
        shopExpenseInsertDialogFragment.show(ft, "dialog");
    }

    @Override
    public void showExpensesLog(Record record) {
        Intent intent = new Intent(this, ShowShopExpenseLogActivity.class);
        // Only the expense id is passed, under the key "expenseId", for the log screen to read.
        intent.putExtra("expenseId", record.getExpenseId());
        startActivity(intent);
    }

    /**
     * Receives the pick made in MonthYearPickerDialog; the day argument is ignored and every query
     * is made for the whole month.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Log.v("DATE_DATE", "year=" + year + " " + monthOfYear);
        // monthOfYear is used exactly as the picker passes it, with no offset added; it is padded
        // to two digits, e.g. 3 becomes "03" and 11 stays "11".
        String month = String.valueOf(monthOfYear);
        if (month.length() < 2) {
            month = "0" + month;
        }
        // Online requests send the month as its first day, e.g. year Y and month 03 give
        // "Y-03-01".
        selectedDate = "" + year + "-" + month + "-" + "01";

        GetShopExpensesRequest getShopExpensesRequest = new GetShopExpensesRequest();
        Info getShopExpensesRequestInfo = new Info();
        getShopExpensesRequestInfo.setShopId(userSessions.getUserShopId());
        getShopExpensesRequestInfo.setMonth(selectedDate);
        getShopExpensesRequest.setInfo(getShopExpensesRequestInfo);

        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_GET_SHOP_EXPENSES, getShopExpensesRequest);
        } else {
            // the offline database filters by "yyyy-MM" without the day part
            getShopExpensesRequestInfo.setMonth("" + year + "-" + month);
            getShopExpensesRequest.setInfo(getShopExpensesRequestInfo);
            GetShopExpensesResponse getShopExpensesResponse =  databaseHelper.getShopExpense(getShopExpensesRequest);
            if(getShopExpensesResponse.getRecords().size()>0){
                expenseeList = getShopExpensesResponse.getRecords();
                shopExpensesAdapter.setList(expenseeList);
            }else{
                shopExpensesAdapter.setList(getShopExpensesResponse.getRecords());
            }
            // The response's month overwrites the "yyyy-MM-01" form set above, so the label always
            // shows what the database actually returned.
            selectedDate = getShopExpensesResponse.getMonth();
            try {
                String targetDateString = targetFormat.format(originalFormat.parse( selectedDate));
                monthPickerTextView.setText(targetDateString);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }

    /**
     * Called back by the dialog fragment with the entered values; the amount already arrives as a
     * float, unlike the update path.
     */
    @Override
    public void onInsertExpenses(String expenseType, float amount, String modeOfPayment, String expenseFlag, String onDate, String paidto, String desc) {

        //Request For Insert Expenses
        InsertShopExpenseRequest insertShopExpenseRequest = new InsertShopExpenseRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertShopExpense.Info info =new com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertShopExpense.Info();

        info.setShopId(userSessions.getUserShopId());
        info.setEmpId(userSessions.getStaffId());
        info.setExpenseType(expenseType);
        info.setAmount(amount);
        info.setPaymentMode(modeOfPayment);
        info.setFlag(expenseFlag);
        info.setDateEntered(onDate);
        info.setPaidTo(paidto);
        info.setComments(desc);
        // New entries start active and not updated, while both update paths send isUpdated "Y".
        info.setIsActive("Y");
        info.setIsUpdated("N");
        insertShopExpenseRequest.setInfo(info);
        // The insert response carries the refreshed list and month, so no separate reload call is
        // needed after adding.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_INSERT_SHOP_EXPENSES, insertShopExpenseRequest);
        } else {
            InsertShopExpenseResponse insertShopExpenseResponse =  databaseHelper.insertShopExpense(insertShopExpenseRequest);
            if(insertShopExpenseResponse.getRecords().size()>0){
                expenseeList = insertShopExpenseResponse.getRecords();
                shopExpensesAdapter.setList(expenseeList);
            }else{
                shopExpensesAdapter.setList(insertShopExpenseResponse.getRecords());
            }


            selectedDate = insertShopExpenseResponse.getMonth();
            try {
                String targetDateString = targetFormat.format(originalFormat.parse( selectedDate));
                monthPickerTextView.setText(targetDateString);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }



    }

    /**
     * Called by the dialog fragment after an edit; the request it builds is the same as in
     * deleteExpenses, so both paths must be kept in step.
     */
    @Override
    public void onUpdateExpenses(Record record) {
        UpdateExpensesRequest updateExpensesRequest = new UpdateExpensesRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateExpenses.Info info =new com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateExpenses.Info();
        info.setShopId(userSessions.getUserShopId());
        info.setEmpId(userSessions.getStaffId());
        info.setExpenseId(record.getExpenseId());
        info.setExpenseType(record.getExpenseType());
        info.setAmount(Float.parseFloat(record.getAmount()));
        info.setPaymentMode(record.getPaymentMode());
        info.setFlag(record.getFlag());
        info.setDateEntered(record.getDateEntered());
        info.setComments(record.getComments());
        info.setPaidTo(record.getPaidTo());
        info.setIsActive(record.getIsActive());
        info.setIsUpdated("Y");
        updateExpensesRequest.setInfo(info);
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_UPDATE_SHOP_EXPENSES, updateExpensesRequest);
        } else {
            UpdateExpensesResponse updateExpensesResponse =  databaseHelper.updateExpense(updateExpensesRequest);
            if(updateExpensesResponse.getRecords().size()>0){
                expenseeList = updateExpensesResponse.getRecords();
                shopExpensesAdapter.setList(expenseeList);
            }else{
                shopExpensesAdapter.setList(updateExpensesResponse.getRecords());
            }
            selectedDate = updateExpensesResponse.getMonth();
            try {
                String targetDateString = targetFormat.format(originalFormat.parse( selectedDate));
                monthPickerTextView.setText(targetDateString);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }



    }

    /**
     * Turns web results into list and label updates on behalf of hitWebService; it is an inner
     * class, so it writes the activity's fields directly.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int serviceCode) {
            // A new progress dialog is created only when none exists or the old one has been
            // closed.
            if (dialog == null || !dialog.isShowing()) dialog = Util.showDialog(ShopExpensesActivity.this);
        }

        @Override
        public void onSuccessService(MasterResponse mr, int serviceCode) {
            // The dialog is dismissed before the branch on serviceCode, so it closes even for a
            // code no case handles.
            Util.dismissDialog(dialog);

            // Each case casts mr to the response type that belongs to its service code; the code
            // and the response type must match or the cast fails.
            switch (serviceCode) {
                case Constants.TASK_CODE_GET_SHOP_EXPENSES:
                    GetShopExpensesResponse getShopExpensesResponse = (GetShopExpensesResponse) mr;
                    if(getShopExpensesResponse.getRecords().size()>0){
                        expenseeList = getShopExpensesResponse.getRecords();
                        shopExpensesAdapter.setList(expenseeList);
                    }else{
                        shopExpensesAdapter.setList(getShopExpensesResponse.getRecords());
                    }
                    selectedDate = getShopExpensesResponse.getMonth();
                    try {
                        String targetDateString = targetFormat.format(originalFormat.parse( selectedDate));
                        monthPickerTextView.setText(targetDateString);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    break;
                case Constants.TASK_CODE_INSERT_SHOP_EXPENSES:
                    InsertShopExpenseResponse insertShopExpenseResponse = (InsertShopExpenseResponse) mr;
                    if(insertShopExpenseResponse.getRecords().size()>0){
                        expenseeList = insertShopExpenseResponse.getRecords();
                        shopExpensesAdapter.setList(expenseeList);
                    }else{
                        shopExpensesAdapter.setList(insertShopExpenseResponse.getRecords());
                    }


                    // As offline, the insert response decides which month is shown afterwards, not
                    // the month picked last.
                    selectedDate = insertShopExpenseResponse.getMonth();
                    try {
                        String targetDateString = targetFormat.format(originalFormat.parse( selectedDate));
                        monthPickerTextView.setText(targetDateString);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    break;
                case Constants.TASK_CODE_UPDATE_SHOP_EXPENSES:
                    UpdateExpensesResponse updateExpensesResponse = (UpdateExpensesResponse) mr;
                    if(updateExpensesResponse.getRecords().size()>0){
                        expenseeList = updateExpensesResponse.getRecords();
                        shopExpensesAdapter.setList(expenseeList);
                    }else{
                        shopExpensesAdapter.setList(updateExpensesResponse.getRecords());
                    }
                    selectedDate = updateExpensesResponse.getMonth();
                    try {
                        String targetDateString = targetFormat.format(originalFormat.parse( selectedDate));
                        monthPickerTextView.setText(targetDateString);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    break;
            }
        }

        /**
         * Any failure, whatever the service, closes the progress dialog and shows the same
         * message; the list and the month label stay as they were.
         */
        @Override
        public void onErrorService(VolleyError error, int serviceCode) {
            Util.dismissDialog(dialog);
            Toast.makeText(ShopExpensesActivity.this, "Could not complete the request. Please try again.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the month-year picker with this activity as its listener, so a pick arrives in
     * onDateSet.
     */
    private void createDialogWithoutDateField() {
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setListener(this);
        pd.show(getSupportFragmentManager(), "MonthYearPickerDialog");
    }
}
