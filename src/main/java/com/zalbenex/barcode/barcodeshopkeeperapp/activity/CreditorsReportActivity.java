/*
 * Shows a shop's customer reports from the local database in one of two lists picked with a
 * spinner, exports customer details to a CSV file, and sends payment reminders over the network.
 * onCreate wires up both RecyclerViews and the spinner. Each spinner choice hides one pair of
 * layouts, shows the other, and loads that list from DatabaseHelper by the session's shop id.
 * Export writes whatever allUserRecordList last held. A send tap on a creditor row reaches
 * messageSend, whose dialog calls back into reminderMessageContent, which sends a request through
 * hitWebService while HandelNetworkCallback shows and closes the shared progress dialog.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.AllUserReportAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.CreditorsReportAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.HomeDeliveryAlertDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.RemindMessageDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AllUserReport.AllUserRecord;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AllUserReport.AllUserReportRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AllUserReport.AllUserReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AllUserReport.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditorsReport.CreditorsReportRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditorsReport.CreditorsReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditorsReport.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ReminderMassage.ReminderMessageRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ReminderMassage.ReminderMessageResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

public class CreditorsReportActivity extends AppCompatActivity implements CreditorsReportAdapter.MessageSendClickListener,RemindMessageDialogFragment.RemindOnClickListener {
    HomeDeliveryAlertDialogFragment homeDeliveryAlertDialogFragment;
    RecyclerView recyclerView,recyclerView1;
    CreditorsReportAdapter creditorsReportAdapter;
    AllUserReportAdapter allUserReportAdapter;
    UserSessions userSessions;
    /**
     * Holds the creditor rows last loaded, either from the local database by the spinner or from a
     * creditors report network response.
     */
    List<Record> creditorsReportList;
    /**
     * Starts empty and is replaced only when the "All" choice loads from the database, so an
     * export made before that writes just the header line.
     */
    List<AllUserRecord> allUserRecordList;
    DatabaseHelper databaseHelper;
    Toolbar toolbar;
    Spinner selectBySpinner;
    LinearLayout user_layout,creditor_layout,user_recycle_layout,creditor_recycle_layout;
    /**
     * Progress dialog shared by the network callbacks and export; onBeginService creates it and
     * the other paths dismiss it.
     */
    private Dialog dialog;
    Button Exportbtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creditors_report);
        toolbar = (Toolbar) findViewById(R.id.creditorsreporttoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        databaseHelper=new DatabaseHelper(this);
        userSessions = new UserSessions(this);
        creditorsReportList= new ArrayList<>();
        allUserRecordList= new ArrayList<>();
        Exportbtn=(Button)findViewById(R.id.exportbtn);
        // Locks the screen to the orientation stored in the user session rather than following the
        // device.
        setRequestedOrientation(userSessions.getScreenOriantation());
        user_layout=(LinearLayout)findViewById(R.id.user_layout);
        user_recycle_layout=(LinearLayout)findViewById(R.id.user_recyclelayout);
        creditor_layout=(LinearLayout)findViewById(R.id.creditor_layout);
        creditor_recycle_layout=(LinearLayout)findViewById(R.id.creditor_recycle_layout);
        recyclerView = (RecyclerView) findViewById(R.id.creditorsrecyclerview);
        // The activity is passed as the row click listener, so a send tap on a creditor row lands
        // in messageSend.
        creditorsReportAdapter = new CreditorsReportAdapter(this,this);
        RecyclerView.LayoutManager linearlayoutmanager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(linearlayoutmanager);
        creditorsReportAdapter.setHasStableIds(true);
        // A pool size of zero for view type 0 means rows that scroll off are not kept for reuse,
        // so each newly shown row gets a freshly created holder.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        recyclerView.setAdapter(creditorsReportAdapter);


        //second Recycle View

        recyclerView1 = (RecyclerView) findViewById(R.id.usersrecyclerview);
        // This adapter gets no click listener, so rows in the all-users list do not start
        // reminders.
        allUserReportAdapter = new AllUserReportAdapter(this);
        RecyclerView.LayoutManager linearlayoutmanager1 = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration1 = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView1.addItemDecoration(dividerItemDecoration1);
        recyclerView1.setLayoutManager(linearlayoutmanager1);
        allUserReportAdapter.setHasStableIds(true);
        // Same no-reuse pool setting as the creditors list, applied to the users list.
        recyclerView1.getRecycledViewPool().setMaxRecycledViews(0, 0);
        recyclerView1.setAdapter(allUserReportAdapter);


        selectBySpinner = (Spinner) findViewById(R.id.typeofproductreport);

        // The order of these labels is what the switch below relies on: index 0 is "All", index 1
        // is "Creditor Product", so reordering or inserting labels changes which branch runs.
        ArrayList<String> groupBy_ArrayList = new ArrayList<>();
        groupBy_ArrayList.add("All");
        groupBy_ArrayList.add("Creditor Product");

        ArrayAdapter<String> data_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, groupBy_ArrayList);
        data_adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        selectBySpinner.setAdapter(data_adapter);

        selectBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android also reports the spinner's starting selection, so the "All" list is
                // normally loaded when the screen opens without a user tap.
                switch (position){
                    case 0:
                        creditor_layout.setVisibility(View.GONE);
                        creditor_recycle_layout.setVisibility(View.GONE);
                        user_layout.setVisibility(View.VISIBLE);
                        user_recycle_layout.setVisibility(View.VISIBLE);
                        AllUserReportRequest allUserReportRequest = new AllUserReportRequest();
                        com.zalbenex.barcode.barcodeshopkeeperapp.model.AllUserReport.Info allUserReportRequest_Info = new Info();
                        allUserReportRequest_Info.setShopId(userSessions.getUserShopId());
                        allUserReportRequest.setInfo(allUserReportRequest_Info);
                        // Rows come from the local database keyed by shop id. If the helper
                        // returns null, the previous list and adapter contents are left as they
                        // were.
                        AllUserReportResponse allUserReportResponse=databaseHelper.getalluserdetails(userSessions.getUserShopId());
                        if(allUserReportResponse!=null){
                            allUserRecordList=allUserReportResponse.getRecords();
                            allUserReportAdapter.setAllUserList((ArrayList<AllUserRecord>) allUserRecordList);
                        }
                        break;

                    case 1:
                        user_layout.setVisibility(View.GONE);
                        user_recycle_layout.setVisibility(View.GONE);
                        creditor_layout.setVisibility(View.VISIBLE);
                        creditor_recycle_layout.setVisibility(View.VISIBLE);
                        CreditorsReportRequest creditorsReportRequest = new CreditorsReportRequest();
                        com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditorsReport.Info creditorsReportRequest_Info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditorsReport.Info();
                        creditorsReportRequest_Info.setShopId(userSessions.getUserShopId());
                        creditorsReportRequest.setInfo(creditorsReportRequest_Info);

                        // Reads creditor rows from the local database by shop id; on a null result
                        // the list shown before stays in place.
                        CreditorsReportResponse creditorsReportResponse=databaseHelper.getcreditorreport(userSessions.getUserShopId());
                        if(creditorsReportResponse!=null){
                            creditorsReportList=creditorsReportResponse.getRecords();
                            creditorsReportAdapter.setCreditorsList((ArrayList<Record>) creditorsReportList);
                        }
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Exportbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
    export(view);
            }
        });
}
    /**
     * Builds the whole CSV in memory and then writes it in one go. It always uses the users list,
     * whichever spinner choice is showing.
     */
    public void export(View view){
        getApplicationContext();
        // File name is the shop name plus a fixed suffix; for a shop named "Corner Shop" it
        // becomes "Corner Shop-UserDetails.csv".
        String csvFile = userSessions.getShopName() + "-UserDetails"+".csv";
        try{
            StringBuilder data = new StringBuilder();
            // Header line with three columns; each row below adds a newline first, so the file has
            // no trailing line break.
            data.append(  "User Name" +  "," + "Mobile" +  "," + "Address");
            System.out.println("alluserrecordlistp"+allUserRecordList.size());
            for (int i = 0; i < allUserRecordList.size(); i++)
            {
                // Rows are joined with bare commas and the address is not quoted, so a comma in the
                // address would add a column. For example, "12, Main Road" is stored and written
                // as "12 Main Road". The change is made on the record itself, not only in the CSV
                // text.
                if(allUserRecordList.get(i).getAddress()!=null && allUserRecordList.get(i).getAddress().contains(","))
                {
                    allUserRecordList.get(i).setAddress(allUserRecordList.get(i).getAddress().replaceAll(",",""));
                }
                // Only the name passes through Util.csvField; mobile and address are written as
                // they are. A null address is appended as the text "null" by string concatenation.
                // For mobile 9876543210 and address "12 Main Road" the row ends ",9876543210,12
                // Main Road".
                data.append("\n"+Util.csvField(allUserRecordList.get(i).getName())+ "," +allUserRecordList.get(i).getMobile()+ ","
                        +allUserRecordList.get(i).getAddress());
            }
            System.out.println("alluserrecord"+data.toString());
            // Saves to the shared public Downloads folder. FileWriter replaces any file of the
            // same name, so exporting again overwrites the earlier export for that shop.
            File file = new File(Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DOWNLOADS), csvFile);
            List<String> userHeader = new ArrayList<>();
            userHeader.add("User Name");
            userHeader.add("Mobile");
            userHeader.add("Address");
            FileWriter writer = new FileWriter(file);
            writer.write(String.valueOf(data));
            writer.flush();
            writer.close();
            Util.dismissDialog(dialog);
            AlertDialog.Builder adialog = new AlertDialog.Builder(CreditorsReportActivity.this);
            // The success message repeats the file name built above, so both must change together.
            adialog.setMessage(userSessions.getShopName() + "-UserDetails"+".csv saved on Download");
            adialog.setTitle("User Detail File Saved");
            adialog.setCancelable(true);
            final AlertDialog alertDialog = adialog.create();
            alertDialog.show();
            System.out.println("done done");
        }
        catch(Exception e){
            AlertDialog.Builder adialog = new AlertDialog.Builder(CreditorsReportActivity.this);
            adialog.setMessage("There are some Technical. Please Contact us.");
            adialog.setTitle("User Detail File Error");
            adialog.setCancelable(true);
            final AlertDialog alertDialog = adialog.create();
            alertDialog.show();
            System.out.println("eee"+e);
        }
    }

    /**
     * Each call gets a new callback object. The task code picks the service in ApiManager and also
     * tells the callback which branch to run on success or error.
     */
    public void hitWebService(int taskCode, Object... req) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());

        service.hitWebService(req);
    }

    @Override
    public void messageSend(Record record) {
        // The session flag is compared without regard to case, so "y" also counts. Any other value
        // shows an alert dialog tagged "reminderMessage" instead of the reminder editor.
        if(userSessions.getReminderMessage().equalsIgnoreCase("Y")){
            // Passes the row's credit amount, credit flag and customer mobile to the reminder
            // dialog, which reports back through reminderMessageContent on this activity.
            RemindMessageDialogFragment remindMessageDialogFragment = RemindMessageDialogFragment.getInstance(CreditorsReportActivity.this,
                    record.getCreditAmount(),record.getCreditFlag(),record.getCustMobile());
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            remindMessageDialogFragment.show(fragmentTransaction, "Dialog");
        }else {
            homeDeliveryAlertDialogFragment = HomeDeliveryAlertDialogFragment.getInstance(CreditorsReportActivity.this, "reminderMessage");
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            homeDeliveryAlertDialogFragment.show(fragmentTransaction, "Dialog");
        }

    }

    @Override
    public void reminderMessageContent(String mobileNumber) {
        // Called by the reminder dialog with the customer's mobile. The request pairs that mobile
        // with the session's shop id, and the result comes back to HandelNetworkCallback under the
        // reminder task code.
        ReminderMessageRequest reminderMessageRequest= new ReminderMessageRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.ReminderMassage.Info reminderMessage_request_info= new com.zalbenex.barcode.barcodeshopkeeperapp.model.ReminderMassage.Info();
        reminderMessage_request_info.setMobile(mobileNumber);
        reminderMessage_request_info.setShopId(userSessions.getUserShopId());
        reminderMessageRequest.setInfo(reminderMessage_request_info);
        hitWebService(Constants.TASK_CODE_REMINDER_MESSAGE_FOR_EXTRA_PAID_AND_REMAINING,reminderMessageRequest);
    }

    /**
     * Uses the application context and pins the short toast to the top centre of the screen
     * instead of the default bottom position.
     */
    public void makePositionToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * Attaches to the activity's content root so the long snackbar shows whichever list layout is
     * visible.
     */
    public void showSnackbar(String msg){
        Snackbar snackbar_home = Snackbar
                .make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        snackbar_home.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Search opens UserSearchActivity on top of this screen, while the toolbar's up arrow
        // closes this activity. Both cases still fall through to the superclass result.
        switch (id){
            case R.id.search_order:
                Intent SerachintentHisrtory= new Intent(this,UserSearchActivity.class);
                startActivity(SerachintentHisrtory);
                break;
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Inner class so the callbacks can reach the shared progress dialog, the creditors list and
     * the snackbar helper of the enclosing activity.
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            // A new progress dialog is created only when none is showing, so overlapping requests
            // share one dialog instead of stacking several.
            if (dialog == null || !dialog.isShowing())
                dialog = Util.showDialog(CreditorsReportActivity.this);
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            // The dialog is closed before the task code is checked, so it also closes for task
            // codes the switch does not handle.
            Util.dismissDialog(dialog);
            switch (taskCode) {
                case Constants.TASK_CODE_CREDITORS_REPORT:
                    CreditorsReportResponse creditorsReportResponse = (CreditorsReportResponse) masterResponse;
                    // A network creditors report replaces the list that the spinner loaded from
                    // the database and refreshes the adapter.
                    creditorsReportList=creditorsReportResponse.getRecords();
                    creditorsReportAdapter.setCreditorsList((ArrayList<Record>) creditorsReportList);
                    break;
                // A reminder response changes nothing on screen; only a failure gives the user
                // feedback.
                case Constants.TASK_CODE_REMINDER_MESSAGE_FOR_EXTRA_PAID_AND_REMAINING:
                    ReminderMessageResponse reminderMessageResponse = (ReminderMessageResponse) masterResponse;
                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            Util.dismissDialog(dialog);
            // Only reminder failures show a message; any other failed task just closes the
            // progress dialog without telling the user.
            if (taskCode == Constants.TASK_CODE_REMINDER_MESSAGE_FOR_EXTRA_PAID_AND_REMAINING)
                showSnackbar("Could not send reminder. Please try again.");
        }
    }

}
