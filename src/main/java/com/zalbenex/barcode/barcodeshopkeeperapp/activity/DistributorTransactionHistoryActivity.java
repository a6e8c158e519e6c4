/*
 * Shows one GRN transaction of a distributor in two switchable tabs: a payment list and a product
 * list. The payment list comes ready-made from the launching intent. The product list is fetched
 * from the server when the session's offline choice is "N", and is otherwise read from the local
 * DatabaseHelper. Taps on payment rows come back through the adapter listener and start one of two
 * further web requests, whose replies open a SettleExtraPaidGrnDialogFragment. Every web request
 * goes through hitWebService and the shared HandelNetworkCallback, which shows and dismisses the
 * single progress dialog held in the dialog field.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.DistributorTransactionHistoryAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SingleDistributorTransactionAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.SettleExtraPaidGrnDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnExtraPaidTransactionInfo.GrnExtraPaidTransactionInfoRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnExtraPaidTransactionInfo.GrnExtraPaidTransactionInfoResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnExtraPaidTransactionInfo.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor.GrnProductHistoryRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor.GrnProductHistoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSettleExtraAmountInfo.SettleExtraPaidAmountInfoRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's click listener and passes itself to
 * SingleDistributorTransactionAdapter, so taps on payment rows call onShowGrnSettleExtraPaid and
 * onShowGrnSettleExtraPaidTransaction here.
 */
public class DistributorTransactionHistoryActivity extends AppCompatActivity implements SingleDistributorTransactionAdapter.SingleDistributorTransactionOnclickListener {

    /**
     * Used only on the offline path, in grnproductSingleHistory.
     */
    DatabaseHelper databaseHelper;
    /**
     * Starts empty in onCreate and is replaced by the records of each settle-info response before
     * they go to the dialog fragment.
     */
    List<Record> GrnExtraPaidTransactionList;
    private Toolbar toolbar;
    private TextView distributornametransactionhistory;
    private TextView payHistory;
    private TextView productMoreInfo;
    /**
     * One progress dialog for all requests: onBeginService creates it on the first request and
     * only re-shows it afterwards, and every success path dismisses it.
     */
    private Dialog dialog;
    private LinearLayout historyofProduct;
    private LinearLayout transactionHistoryLinearLayout;
    private RecyclerView transactionHistoryRecyclerView;
    private RecyclerView productDetailhistoryrecyclerView;
    private SingleDistributorTransactionAdapter singleDistributorTransactionAdapter;
    private DistributorTransactionHistoryAdapter distributorTransactionHistoryAdapter;
    /**
     * Filled from the intent's "List" extra through an unchecked cast of the Serializable. The
     * activity never changes it; it only hands it to the payment adapter.
     */
    List<com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSingleDistributorTransactionPosInfo.Record> singleTransactionHistory_List;
    /**
     * Read from the "singleOrderTotal" extra and passed unchanged to the payment adapter.
     */
    String singleOrderTotal;
    /**
     * Holds the product rows of this GRN. onCreate sets it to an empty list, and then either the
     * server reply or the database query replaces it.
     */
    List<com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor.Record> grn_Product_History_List;
    private TextView grn_Number;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_transaction_history);
        toolbar = findViewById(R.id.toolbar_home);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        UserSessions userSessions = new UserSessions(getApplicationContext());
        // Orientation comes from the stored session setting, not from the manifest.
        setRequestedOrientation(userSessions.getScreenOriantation());
        databaseHelper = new DatabaseHelper(this);
        GrnExtraPaidTransactionList = new ArrayList<>();
        transactionHistoryRecyclerView = findViewById(R.id.transactionDetailhistoryrecyclerView);
        productDetailhistoryrecyclerView =findViewById(R.id.productDetailhistoryrecyclerView);
        // The launching intent must carry "List", "singleOrderTotal", "distributorName" and
        // "grnTransactionId". The last of these is read again in
        // hitServerForGrnSingleDistributorTransaction and in the offline branch.
        singleTransactionHistory_List = (List<com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSingleDistributorTransactionPosInfo.Record>) getIntent().getSerializableExtra("List");
        singleOrderTotal=getIntent().getStringExtra("singleOrderTotal");
        // The third argument makes this activity the row-click listener, which ties the payment
        // rows to the settle requests below.
        singleDistributorTransactionAdapter = new SingleDistributorTransactionAdapter(DistributorTransactionHistoryActivity.this, singleTransactionHistory_List,this,singleOrderTotal);
        transactionHistoryRecyclerView.addItemDecoration(new DividerItemDecoration(DistributorTransactionHistoryActivity.this, DividerItemDecoration.VERTICAL));
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        transactionHistoryRecyclerView.setLayoutManager(mLayoutManager);
        transactionHistoryRecyclerView.setAdapter(singleDistributorTransactionAdapter);
        productMoreInfo=findViewById(R.id.moreInfo);
        payHistory=findViewById(R.id.payhistory);
        historyofProduct=findViewById(R.id.historyofProduct);
        transactionHistoryLinearLayout=findViewById(R.id.historyofgrntransaction);
        distributornametransactionhistory=findViewById(R.id.distributornametransactionhistory);
        // Builds the header from two extras; for example, name "X" and id "12" give "X (GRN No. -
        // 12)".
        distributornametransactionhistory.setText(getIntent().getStringExtra("distributorName")+" (GRN No. - "+getIntent().getStringExtra("grnTransactionId")+")");
        grn_Product_History_List = new ArrayList<>();
        // Only the exact value "N" takes the server path. Any other value loads the product list
        // from the local database, and that load happens at once within onCreate.
        if(userSessions.getAppChoiceOffline().equals("N"))
        {
            hitServerForGrnSingleDistributorTransaction();

        }else {
           grnproductSingleHistory(getIntent().getStringExtra("grnTransactionId"));
        }



        // Product tab: styles this button as selected and the pay button as plain, hides both
        // payment views and shows both product views. The pay listener below does the reverse, so
        // the two must be kept in step.
        productMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payHistory.setBackgroundColor(getResources().getColor(R.color.white));
                payHistory.setTextColor(getResources().getColor(R.color.darkiconheadingtextcolor));
                productMoreInfo.setBackground(getResources().getDrawable(R.drawable.round_corner_grn_button));
                productMoreInfo.setTextColor(getResources().getColor(R.color.white));
                transactionHistoryRecyclerView.setVisibility(View.GONE);
                transactionHistoryLinearLayout.setVisibility(View.GONE);
                historyofProduct.setVisibility(View.VISIBLE);
                productDetailhistoryrecyclerView.setVisibility(View.VISIBLE);
            }
        });

        // Payment tab: the mirror of the product listener, restoring the payment views and hiding
        // the product views.
        payHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productMoreInfo.setBackgroundColor(getResources().getColor(R.color.white));
                productMoreInfo.setTextColor(getResources().getColor(R.color.darkiconheadingtextcolor));
                payHistory.setBackground(getResources().getDrawable(R.drawable.round_corner_grn_button));
                payHistory.setTextColor(getResources().getColor(R.color.white));
                historyofProduct.setVisibility(View.GONE);
                productDetailhistoryrecyclerView.setVisibility(View.GONE);
                transactionHistoryRecyclerView.setVisibility(View.VISIBLE);
                transactionHistoryLinearLayout.setVisibility(View.VISIBLE);
            }
        });

    }
    /**
     * Sends only the grnTransactionId. The reply arrives asynchronously in onSuccessService under
     * the same task code, which binds the product list.
     */
    public void hitServerForGrnSingleDistributorTransaction() {
        GrnProductHistoryRequest getGrnSingleDistributorRequest=new GrnProductHistoryRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor.Info();
        info.setGrnTransactionId(getIntent().getStringExtra("grnTransactionId"));
        getGrnSingleDistributorRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_HISTORY_OF_GRN_PRODUCT_FOR_SINGLE_DISTRIBUTOR, getGrnSingleDistributorRequest);
    }
    /**
     * Wraps the row's settled id in a request; onSuccessService shows the returned records in the
     * settle dialog.
     */
    public void hitServerForGrnSettleExtraPaid(int settledId) {

        SettleExtraPaidAmountInfoRequest settledExtraAmountinfoRequest=new SettleExtraPaidAmountInfoRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSettleExtraAmountInfo.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSettleExtraAmountInfo.Info();
        info.setSettledId(settledId);
        settledExtraAmountinfoRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_GRN_SETTLED_EXTRA_PAID_AMOUNT_INFO, settledExtraAmountinfoRequest);
    }

    /**
     * Like hitServerForGrnSettleExtraPaid, but sends an Id under a different task code; the reply
     * is handled the same way.
     */
    public void hitServerForGrnSettleExtraPaidTransaction(int Id) {

        GrnExtraPaidTransactionInfoRequest grnExtraPaidTransactionInfoRequest=new GrnExtraPaidTransactionInfoRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnExtraPaidTransactionInfo.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnExtraPaidTransactionInfo.Info();
        info.setId(Id);
        grnExtraPaidTransactionInfoRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_GRN_SETTLED_EXTRA_PAID_AMOUNT_TRANSACTION_INFO, grnExtraPaidTransactionInfoRequest);
    }

    /**
     * Makes a fresh Service and callback for each call, keyed by task code. The task code is what
     * routes the later begin, success and error events inside HandelNetworkCallback, and params is
     * passed on as-is.
     */
    public void hitWebService(int taskCode, Object... params){
        Service service= ApiManager.getService(taskCode,new HandelNetworkCallback());
        service.hitWebService(params);
    }

    /**
     * Called by the payment adapter when a row asks for its settled extra-paid info.
     */
    @Override
    public void onShowGrnSettleExtraPaid(int settledid) {
        hitServerForGrnSettleExtraPaid(settledid);
    }

    /**
     * Called by the payment adapter for a row's extra-paid transaction info.
     */
    @Override
    public void onShowGrnSettleExtraPaidTransaction(int Id) {
        hitServerForGrnSettleExtraPaidTransaction(Id);
    }


    /**
     * Inner class, so it reads and writes the activity's dialog, lists and views directly. Success
     * handling and error handling branch on the task code each request was started with.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
           // All three task codes show the progress dialog the same way. A task code not listed
           // here starts without any dialog.
           switch (taskCode)
           {
               case  Constants.TASK_CODE_HISTORY_OF_GRN_PRODUCT_FOR_SINGLE_DISTRIBUTOR:

                   try
                   {
                       // The dialog is built once by Util.showDialog and kept in the field, so
                       // later requests only call show on it. Exceptions are printed and
                       // swallowed, so a failed show does not stop the request.
                       if (dialog == null)
                       {
                           dialog = Util.showDialog(DistributorTransactionHistoryActivity.this);
                       }
                       else
                       {
                           dialog.show();
                       }
                   }catch (Exception exp)
                   {
                       exp.printStackTrace();
                   }
                   break;
               case  Constants.TASK_CODE_GRN_SETTLED_EXTRA_PAID_AMOUNT_INFO:
                   try
                   {
                       if (dialog == null)
                       {
                           dialog = Util.showDialog(DistributorTransactionHistoryActivity.this);
                       }
                       else
                       {
                           dialog.show();
                       }
                   }catch (Exception exp)
                   {
                       exp.printStackTrace();
                   }
                   break;
               case  Constants.TASK_CODE_GRN_SETTLED_EXTRA_PAID_AMOUNT_TRANSACTION_INFO:
                   try
                   {
                       if (dialog == null)
                       {
                           dialog = Util.showDialog(DistributorTransactionHistoryActivity.this);
                       }
                       else
                       {
                           dialog.show();
                       }
                   }catch (Exception exp)
                   {
                       exp.printStackTrace();
                   }
                   break;
           }

        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            switch (taskCode)
            {
                // Dismisses the progress dialog, then binds the product list to a new adapter and
                // layout manager.
                case Constants.TASK_CODE_HISTORY_OF_GRN_PRODUCT_FOR_SINGLE_DISTRIBUTOR:
                    try
                    {
                        if (dialog != null)
                        {
                            Util.dismissDialog(dialog);
                        }
                    }catch (Exception exp)
                    {
                        exp.printStackTrace();
                    }
                    GrnProductHistoryResponse grnProductHistoryResponse = (GrnProductHistoryResponse) masterResponse;
                    grn_Product_History_List = grnProductHistoryResponse.getRecords();
                    distributorTransactionHistoryAdapter = new DistributorTransactionHistoryAdapter(DistributorTransactionHistoryActivity.this, grn_Product_History_List);
                    // A new divider decoration is added on each successful reply.
                    productDetailhistoryrecyclerView.addItemDecoration(new DividerItemDecoration(DistributorTransactionHistoryActivity.this, DividerItemDecoration.VERTICAL));
                    RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(getApplicationContext());
                    productDetailhistoryrecyclerView.setLayoutManager(mLayoutManager1);
                    productDetailhistoryrecyclerView.setAdapter(distributorTransactionHistoryAdapter);
                    break;
                case Constants.TASK_CODE_GRN_SETTLED_EXTRA_PAID_AMOUNT_INFO:
                    try
                    {
                        if (dialog != null)
                        {
                            Util.dismissDialog(dialog);
                        }
                    }catch (Exception exp)
                    {
                        exp.printStackTrace();
                    }

                    // This case and the next parse the reply the same way and open the same
                    // fragment with the tag "Dialog". Only the task code, and so the request that
                    // was sent, differs.
                    GrnExtraPaidTransactionInfoResponse settledGrnsResponse=(GrnExtraPaidTransactionInfoResponse) masterResponse;
                    GrnExtraPaidTransactionList= settledGrnsResponse.getRecords();
                    SettleExtraPaidGrnDialogFragment settleExtraPaidGrnDialogFragment=new SettleExtraPaidGrnDialogFragment(GrnExtraPaidTransactionList);
                    FragmentTransaction fragmentTransaction1 = getSupportFragmentManager().beginTransaction();
                    settleExtraPaidGrnDialogFragment.show(fragmentTransaction1, "Dialog");
                    break;
                case Constants.TASK_CODE_GRN_SETTLED_EXTRA_PAID_AMOUNT_TRANSACTION_INFO:
                    try
                    {
                        if (dialog != null)
                        {
                            Util.dismissDialog(dialog);
                        }
                    }catch (Exception exp)
                    {
                        exp.printStackTrace();
                    }
                    GrnExtraPaidTransactionInfoResponse settledGrnsResponse1=(GrnExtraPaidTransactionInfoResponse) masterResponse;
                    GrnExtraPaidTransactionList= settledGrnsResponse1.getRecords();
                    SettleExtraPaidGrnDialogFragment settleExtraPaidGrnDialogFragment1=new SettleExtraPaidGrnDialogFragment(GrnExtraPaidTransactionList);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    settleExtraPaidGrnDialogFragment1.show(fragmentTransaction, "Dialog");
                     break;
            }

        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            // Dismisses the dialog before reporting. Every error then maps to at most one snackbar
            // message.
            Util.dismissDialog(dialog);
            // Stays 0 when the error has no networkResponse, for example when there is no
            // connection. In that case the 401 check below fails and nothing is shown for an
            // AuthFailureError.
            int statusCode = 0;
            try {
                statusCode = error.networkResponse.statusCode;
            }
            catch (Exception e)
            {

            }
            NetworkResponse errorResponse = error.networkResponse;

            // In Volley, NoConnectionError is a subclass of NetworkError, so it is excluded here
            // to reach its own message further down.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof ServerError) {
                // A ServerError on the product-history request is silent, which leaves the product
                // list empty. Server errors from the two settle requests show the distributor
                // message.
                if (taskCode != Constants.TASK_CODE_HISTORY_OF_GRN_PRODUCT_FOR_SINGLE_DISTRIBUTOR) {
                    showSnackbar("No Distributor added to your shop");
                }
            } else if (error instanceof AuthFailureError) {
                // Only a 401 produces the session message; auth failures with any other status
                // show nothing.
                if (statusCode == 401)
                    showSnackbar("Session expired. Please login again");
            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
            } else if (error instanceof NoConnectionError) {
                showSnackbar("Please check your internet connection and try again");
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow (android.R.id.home, enabled in onCreate) closes this screen; all
        // other items go to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Attaches a long snackbar to the window's content root, so it works whichever tab is showing.
     */
    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.
                make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.show();

    }
    ///productHistoryOfgrn............
    public void grnproductSingleHistory(String id) {
        // Offline path, called from onCreate with the grnTransactionId extra. No progress dialog
        // is shown on this path, so the dismiss only matters if one is already open.
        try {
            if (dialog != null) {
                Util.dismissDialog(dialog);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        // Reads the product rows for this id from the local database, which are used in place of
        // the server's GrnProductHistoryResponse.
        GrnProductHistoryResponse grnProductHistoryResponse = databaseHelper.getGrnProductHistorySingleDistributortransactions(id);
        grn_Product_History_List = grnProductHistoryResponse.getRecords();
        System.out.println("grn_list " + grn_Product_History_List.size());
        // The binding steps repeat those of the online success case, so both paths leave the
        // product tab with the same setup.
        distributorTransactionHistoryAdapter = new DistributorTransactionHistoryAdapter(DistributorTransactionHistoryActivity.this, grn_Product_History_List);
        productDetailhistoryrecyclerView.addItemDecoration(new DividerItemDecoration(DistributorTransactionHistoryActivity.this, DividerItemDecoration.VERTICAL));
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        productDetailhistoryrecyclerView.setLayoutManager(mLayoutManager);
        productDetailhistoryrecyclerView.setAdapter(distributorTransactionHistoryAdapter);
    }}
