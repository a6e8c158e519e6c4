/*
 * Shows a shop's GRN transactions, either for all suppliers or, when the launching Intent carries
 * a supplier id, for just that supplier, and lets the user search, open, pay and settle them. Each
 * load takes one of two paths, chosen by the session's offline setting. One path sends a request
 * through hitWebService, with the result arriving in HandelNetworkCallback.onSuccessService; the
 * other reads DatabaseHelper directly and fills the same adapters at once. Adapter taps and dialog
 * callbacks first store the row's details in fields, then start the load that later reads those
 * fields to open the history screen or the pay dialog. Rows picked for a multi-settle live in the
 * static selectedList with their due amounts summed in amountToBalance, and each search, close or
 * tap switches which of the three RecyclerViews is visible.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.DistributorTransactionAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchGrnHistoryAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchSupplierDetailAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.PayDistributorDueAmountDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.SettleMultipleDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.SupplierRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.SupplierResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.GrnDistributorTransactionRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.GrnDistributorTransactionResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSingleDistributorTransactionPosInfo.GrnSinglDistributorTransactionRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSingleDistributorTransactionPosInfo.GrnSingleDistributorTransactionResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnTotalStockPurchasePrice.GrnTotalStockPurchasePriceRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnTotalStockPurchasePrice.GrnTotalStockPurchasePriceResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultipleTransactionSettle.RequestMultipleSettle;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchGrnHistoryByGrnNumberDistributorName.SearchGrnHistoryByGrnNumberDistributorNameRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchGrnHistoryByGrnNumberDistributorName.SearchGrnHistoryByGrnNumberDistributorNameResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TransactionBySupplierPkg.RequestTransaction;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.grnextrapaidamount.GrnExtraPaidRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.grnextrapaidamount.GrnExtraPaidResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class DistributorTransactionDetailPosActivity extends AppCompatActivity implements DistributorTransactionAdapter.DistributorOnItemClickListener, SettleMultipleDialogFragment.MultipleSettleListner, PayDistributorDueAmountDialogFragment.OnRefreshActivityClickListener,SearchGrnHistoryAdapter.SearchGrnOnItemClickListener,SearchSupplierDetailAdapter.SearchSupplierClickListner {

    /**
     * Holds only the most recent blocking progress dialog from Util.showDialog. Each
     * onBeginService that creates one replaces this reference, so when two requests overlap, the
     * success and error handlers dismiss whichever dialog was stored last.
     */
    private Dialog dialog = null;
    /**
     * Records for the all-GRN view. Each server or database load replaces the whole list rather
     * than merging into it, and search reset and close put it back into the adapter.
     */
    private List<Record> transactionInfoList = null;
    /**
     * Records for the single-supplier view, filled by the TRANSACTION_BYSUPPLIER response or by
     * getSingleDistributorAlltransactions when offline.
     */
    private List<Record> singleSupplierTransactionInfoList = null;
    /**
     * Supplier-name search results, from the server's GET_SUPPLIERS response or from
     * getSearchNames when offline.
     */
    List<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record> SearchSuppliersList;
    /**
     * Stays unassigned until the first GRN-number search returns; only then does the search
     * adapter receive real data through setAdapterData.
     */
    private List<com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchGrnHistoryByGrnNumberDistributorName.Record> search_Grn_History;
    /**
     * Line items of one GRN, sent as the "List" extra to DistributorTransactionHistoryActivity.
     * The cast to Serializable there needs the concrete list to be serializable.
     */
    private List<com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSingleDistributorTransactionPosInfo.Record> single_Distributor_Transaction_List;
    TextView allBalanceSumView;
    /**
     * One tag is used both to show the settle fragment and to look it up again in removeFragment,
     * so the two must stay equal.
     */
    String TAG_MULTIPLE_SETTLE = "multiple_settle";
    private UserSessions userSessions;
    /**
     * Decides the mode: null means the all-GRN view, non-null means one supplier. It is set from
     * the Intent in onCreate or by onSearchSupplierClick, and read by the search reset, the close
     * listener, onRefreshActivity and the settle-success reload.
     */
    String supplierId;
    SettleMultipleDialogFragment settleMultipleDialogFragment;
    /**
     * Together with distributorName and singleOrderTotal, this is filled by the tap handlers
     * before the single-GRN load starts. The load reads them, possibly later, when it builds the
     * history Intent.
     */
    String grnTransactionId;
    String singleOrderTotal;
    LinearLayout finalBalanceLayout;
    private DistributorTransactionAdapter distributorTransactionAdapter;
    private SearchGrnHistoryAdapter searchGrnHistoryAdapter;
    private SearchSupplierDetailAdapter searchSupplierDetailAdapter;
    /**
     * Set to 1 whenever a single supplier is shown and to 0 for the all-GRN view.
     */
    int isLongCLick=0;
    int screenSize=0;
    /**
     * Running sum of the due amounts of every entry in selectedList, shown in allBalanceSumView
     * while at least one row is selected.
     */
    float amountToBalance;
    float ALL_BALANCE,ADVANCED_BALANCE;
    /**
     * Static, so it is shared by every instance of this activity and outlives each one. It is
     * cleared on back press, on home with a selection, and after a successful settle. Keys are
     * adapter positions, so tapping the same position twice toggles that row.
     */
    public static HashMap<Integer, Record> selectedList = new HashMap<>();
    private ProgressBar progressBar;
    private RecyclerView distributorGrnTransactionRecyclerView;
    private RecyclerView searchTransactionGrnHistoryRecyclerView;
    private RecyclerView search_Supplier_Gst_History_Recycler_View;
    private LinearLayout grn_Product_Info_Linear_Layout;
    private SearchView grnSearchView;
    private TextView total_Number_Of_Item_Text_View;
    private TextView grn_History_Heading_Text_View;
    private TextView total_Stock_Text_View;
    private TextView total_Purchase_Price_Text_View;
    private LinearLayout distributorHeadingLinearLayout;
    private LinearLayout grnhistoryHeadingLinearLayout;

    Button grnStockCheckButton;
    String distributorName;
    /**
     * The three totals hold the last values read from the server or database. They are stored as
     * doubles and shown without decimals, except the purchase price, which keeps two.
     */
    double total_Item ;
    double total_Stock ;
    double total_Purchase_Price ;
    /**
     * Details of the row being paid, set by onPaydueAmount or onPaySearchgrndueAmount and read
     * whenever PayDistributorDueAmountDialogFragment is built. extrapaid is filled by the
     * extra-paid lookup in between.
     */
    String invoiceNo,dueAmount,total,transactionId,extrapaid,invoiceDate;
    private Toolbar toolbar;
    String distributorId;
    /**
     * Records from the extra-paid response. Only the first record's sum is read.
     */
    private List<com.zalbenex.barcode.barcodeshopkeeperapp.model.grnextrapaidamount.Record> extra_Paid_List;
    DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any of the findViewById calls below; otherwise they
        // return null.
        setContentView(R.layout.activity_distributor_transaction_detail_pos);
        toolbar = findViewById(R.id.toolbar_home);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With ADJUST_NOTHING the soft keyboard overlays the screen, and the window is neither
        // resized nor panned when the search field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        extra_Paid_List = new ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.grnextrapaidamount.Record>();
        databaseHelper = new DatabaseHelper(this);

        progressBar = findViewById(R.id.progresssearchBar);
        grn_History_Heading_Text_View = findViewById(R.id.grnHistoryheading);
        grnhistoryHeadingLinearLayout = findViewById(R.id.grnhistory_heading);
        distributorHeadingLinearLayout = findViewById(R.id.distributorheading);

        userSessions = new UserSessions(this);
        transactionInfoList = new ArrayList<>();
        SearchSuppliersList = new ArrayList<>();
        singleSupplierTransactionInfoList = new ArrayList<>();
        single_Distributor_Transaction_List=new ArrayList<>();

        distributorGrnTransactionRecyclerView = findViewById(R.id.transactionDetailrecyclerView);
        searchTransactionGrnHistoryRecyclerView=findViewById(R.id.searchtransactiongrnHistory);
        search_Supplier_Gst_History_Recycler_View=findViewById(R.id.searchsuppliergsthistory);

        finalBalanceLayout = findViewById(R.id.settleAllLayout);
        finalBalanceLayout.setVisibility(View.GONE);
        allBalanceSumView = findViewById(R.id.overAllBalanceSum);
        grnSearchView = findViewById(R.id.grn_search_view);
        grn_Product_Info_Linear_Layout = findViewById(R.id.grnproductinfolayout);
        total_Number_Of_Item_Text_View=findViewById(R.id.grntotalitem);
        total_Stock_Text_View=findViewById(R.id.grntotalstock);
        total_Purchase_Price_Text_View=findViewById(R.id.grntotalpurchaseprice);
        grnStockCheckButton=findViewById(R.id.grnstockcheckbutton);

        String shopId = userSessions.getUserShopId();
        Intent intent = getIntent();
        // A missing extra yields null here, which puts the screen into the all-GRN mode.
        supplierId = intent.getStringExtra(AllSupplierActivty.SUPPLIER_ID);
        isLongCLick=0;
        amountToBalance = 0;
        // Recomputes the selection total from entries left in the static map, for example by
        // another instance. Two stored dues of "150.50" and "49.50" give 200.0. A non-numeric due
        // string makes Float.parseFloat throw NumberFormatException.
        for (Record selected : selectedList.values()) {
            amountToBalance += Float.parseFloat(selected.getDueAmount());
        }

        // The last argument tells the adapter its mode: 1 when a supplier id arrived, 0 otherwise.
        // It is fixed here and not updated when onSearchSupplierClick later sets supplierId.
        distributorTransactionAdapter = new DistributorTransactionAdapter(this, this, transactionInfoList, supplierId != null ? 1 : 0);
        distributorGrnTransactionRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        distributorGrnTransactionRecyclerView.setLayoutManager(layoutManager);
        // Stable ids must be set before setAdapter, because RecyclerView throws
        // IllegalStateException if this changes while the adapter has registered observers.
        distributorTransactionAdapter.setHasStableIds(true);
        // A pool size of zero for view type 0 stops detached rows of that type from being kept for
        // reuse, so such rows get freshly created holders.
        distributorGrnTransactionRecyclerView.getRecycledViewPool().setMaxRecycledViews(0,0);
        distributorGrnTransactionRecyclerView.setAdapter(distributorTransactionAdapter);
        // The search adapter is built with the still-unassigned history list; results reach it
        // later through setAdapterData.
        searchGrnHistoryAdapter=new SearchGrnHistoryAdapter(this,search_Grn_History,this);
        searchSupplierDetailAdapter=new SearchSupplierDetailAdapter(this);


        Button settleButton= findViewById(R.id.settleButton);
        settleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Calling dailog fragment
                Collection<Record> values = selectedList.values();
                // Copies the static map's values into a new list so the dialog gets a snapshot;
                // HashMap gives no order, so the dialog may list rows in any order.
                ArrayList<Record> listOfTransaction = new ArrayList<>(values);
                // The fragment reports back through settleTheTransactions, which sends the request
                // and removes this fragment.
                settleMultipleDialogFragment = new SettleMultipleDialogFragment(listOfTransaction);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                settleMultipleDialogFragment.show(fragmentTransaction,TAG_MULTIPLE_SETTLE);
            }
        });

        // Search view for search grn by grn Id or distributor name
        grnSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView perform its default action on submit;
                // searching itself is driven only by text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke first restores the list of the current mode: the single-supplier
                // list when a supplier id is set, else the all-GRN list. The cast needs the stored
                // list to be an ArrayList, or it throws ClassCastException.
                distributorTransactionAdapter.setAdapterData((ArrayList<Record>) (supplierId != null ? singleSupplierTransactionInfoList : transactionInfoList));
                grnhistoryHeadingLinearLayout.setVisibility(View.VISIBLE);
                distributorHeadingLinearLayout.setVisibility(View.GONE);
                searchTransactionGrnHistoryRecyclerView.setVisibility(View.GONE);
                search_Supplier_Gst_History_Recycler_View.setVisibility(View.GONE);
                distributorGrnTransactionRecyclerView.setVisibility(View.VISIBLE);
                grn_Product_Info_Linear_Layout.setVisibility(View.VISIBLE);
                // Only 3 or more characters reach the search. Shorter non-empty text just leaves
                // the reset list showing, and empty text also clears focus.
                if(newText.length()>=3){
                    // Returning false after a search tells SearchView the change was not fully
                    // handled, so it may show suggestions if any are configured.
                    hitServerForSearchParticularGrn(newText);
                    return false;
                }
                else if(newText.isEmpty())
                {
                    grnSearchView.clearFocus();
                }
                // Returning true marks the change as handled for shorter or empty text.
                return true;
            }
        });

        //Search view close
        grnSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                    // Restores the current mode's list on close without touching the product-info
                    // layout.
                    distributorGrnTransactionRecyclerView.setVisibility(View.VISIBLE);
                    distributorTransactionAdapter.setAdapterData((ArrayList<Record>) (supplierId != null ? singleSupplierTransactionInfoList : transactionInfoList));
                    search_Supplier_Gst_History_Recycler_View.setVisibility(View.GONE);
                    searchTransactionGrnHistoryRecyclerView.setVisibility(View.GONE);
                    grnhistoryHeadingLinearLayout.setVisibility(View.VISIBLE);
                    distributorHeadingLinearLayout.setVisibility(View.GONE);
                // Returning true overrides SearchView's default close behaviour, so the typed
                // query is not cleared and the view is not collapsed.
                return true;
            }
        });

        grnStockCheckButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current supplierId under the key "SupplierId". The button is shown
                // only when onCreate started in supplier mode.
                Intent intent1=new Intent(DistributorTransactionDetailPosActivity.this,GrnStockByDistributor.class);
                intent1.putExtra("SupplierId",supplierId);
                startActivity(intent1);
            }
        });

        // Picks the mode once at start-up: a supplier id shows that supplier's history and the
        // stock button, while no id shows all GRNs and hides it.
        if (supplierId != null) {
            System.out.println("supplierid " + supplierId);
            grn_History_Heading_Text_View.setText("Supplier History");
            isLongCLick=1;
            grnStockCheckButton.setVisibility(View.VISIBLE);
            // The session's offline choice equal to "N" routes loads to the server; any other
            // value reads the local database. Every load in this class repeats this test.
            if(userSessions.getAppChoiceOffline().equals("N")) {
                hitServcerForSpecificId(shopId, supplierId);
            }
            else
            {
                GrnDistributorTransactionResponse grnDistributorTransactionResponse =
                        databaseHelper.getSingleDistributorAlltransactions(supplierId);
                // Offline, the list is replaced and shown at once, with no progress dialog.
                singleSupplierTransactionInfoList = grnDistributorTransactionResponse.getRecords();
                Log.i("distributor", "size " + singleSupplierTransactionInfoList.size());
                distributorTransactionAdapter.setAdapterData((ArrayList<Record>) singleSupplierTransactionInfoList);
            }
        }
        else
        {
            grn_History_Heading_Text_View.setText("GRN History");
            isLongCLick=0;
            grnStockCheckButton.setVisibility(View.GONE);
            if(userSessions.getAppChoiceOffline().equals("N")) {
                hitServerForGrnDistributorTransaction(shopId);
            }
            else
            {
                GrnDistributorTransactionResponse grnDistributorTransactionResponse =
                        databaseHelper.getDistributortransactions();
                transactionInfoList = grnDistributorTransactionResponse.getRecords();
                Log.i("distributor", "size " + transactionInfoList.size());
                distributorTransactionAdapter.setAdapterData((ArrayList<Record>) transactionInfoList);
                // In the all-GRN view the totals follow the list. Online, the same call is made
                // from the list's success handler instead.
                hitServerForTotalStockPurchasePrice(userSessions.getUserShopId());
            }
        }
    }

    /**
     * Always goes to the network; callers check the offline setting first. The response is handled
     * in onSuccessService, which then chains the totals request.
     */
    public void hitServerForGrnDistributorTransaction(String shopid) {

        GrnDistributorTransactionRequest grnDistributorTransactionRequest=
                new GrnDistributorTransactionRequest();
        Info info=new Info();
        info.setShopId(shopid);
        grnDistributorTransactionRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_INFO_FOR_DISTRIBUTOR_TRANSACTION,grnDistributorTransactionRequest);
    }

    public void hitServerForTotalStockPurchasePrice(String shopid) {

        GrnTotalStockPurchasePriceRequest grnTotalStockPurchasePriceRequest=
                new GrnTotalStockPurchasePriceRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnTotalStockPurchasePrice.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnTotalStockPurchasePrice.Info();
        info.setShopId(shopid);
        grnTotalStockPurchasePriceRequest.setInfo(info);

        // The totals come from the server when the offline choice is "N", otherwise from
        // DatabaseHelper, which formats them here directly.
        if(userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_GRN_TOTAL_STOCK_PURCHASE_PRICE, grnTotalStockPurchasePriceRequest);
        }
        else
        {
            grn_Product_Info_Linear_Layout.setVisibility(View.VISIBLE);
            // The ".00" part always prints two fraction digits, and the integer part may be empty,
            // so 0.5 shows as ".50". The pattern without a fraction rounds counts to whole numbers
            // using DecimalFormat's default HALF_EVEN rounding.
            DecimalFormat IndianCurrencyFormat = new DecimalFormat("##,##,###.00");
            DecimalFormat decimalFormat = new DecimalFormat("##,##,###");
            GrnTotalStockPurchasePriceResponse grnTotalStockPurchasePriceResponse =
                    databaseHelper.getGrnProductStock();
            total_Item=grnTotalStockPurchasePriceResponse.getTotalItemInGRN();
            total_Stock=grnTotalStockPurchasePriceResponse.getTotalStockInGRN();
            total_Purchase_Price=grnTotalStockPurchasePriceResponse.getTotalPurchasePrice();
            total_Number_Of_Item_Text_View.setText(getResources().getString(R.string.totalItem)+" "+decimalFormat.format(total_Item));
            total_Stock_Text_View.setText(getResources().getString(R.string.totalStock)+" "+decimalFormat.format(total_Stock));
            total_Purchase_Price_Text_View.setText(getResources().getString(R.string.totalPurchasePrice)+" "+ getString(R.string.Rs)
            +" "+IndianCurrencyFormat.format(total_Purchase_Price));
        }
    }

    /**
     * Online, the history screen opens only when the response arrives. Offline, it opens
     * immediately. In both cases grnTransactionId, distributorName and singleOrderTotal must
     * already be set by the caller, because the Intent reads them.
     */
    public void hitServerForGrnSingleDistributorTransaction(String grndistributorId) {

        GrnSinglDistributorTransactionRequest grnSinglDistributorTransactionRequest=
                new GrnSinglDistributorTransactionRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSingleDistributorTransactionPosInfo.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSingleDistributorTransactionPosInfo.Info();
        info.setGrnTransactionId(grndistributorId);
        grnSinglDistributorTransactionRequest.setInfo(info);

        if(userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_ALL_INFO_FOR_SINGLE_DISTRIBUTOR_TRANSACTION, grnSinglDistributorTransactionRequest);
        }
        else
        {
            GrnSingleDistributorTransactionResponse grnSingleDistributorTransactionResponse =
                    databaseHelper.getSingleDistributortransactions(grndistributorId);
            single_Distributor_Transaction_List=grnSingleDistributorTransactionResponse.getRecords();
            Log.i("SingleDistributor", "size " + single_Distributor_Transaction_List.size());
            Intent intent = new Intent(this, DistributorTransactionHistoryActivity.class);
            intent.putExtra("List", (Serializable) single_Distributor_Transaction_List);
            intent.putExtra("grnTransactionId",grnTransactionId);
            intent.putExtra("distributorName",distributorName);
            intent.putExtra("singleOrderTotal",singleOrderTotal);
            Log.v("grnTransactionId1",grnTransactionId);
            startActivity(intent);
        }
    }

    /**
     * Fetches the supplier's extra-paid sum and then opens the pay dialog with the row details
     * stored in fields. Online this is done from the success or error handler, offline from the
     * database value right here.
     */
    public void hitServerForGrnExtraPaidAmount(String distributorId) {

        GrnExtraPaidRequest grnExtraPaidRequest=
                new GrnExtraPaidRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.grnextrapaidamount.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.grnextrapaidamount.Info();
        info.setDistributorId(distributorId);
        info.setShopId(userSessions.getUserShopId());
        grnExtraPaidRequest.setInfo(info);
        if(userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(Constants.TASK_CODE_GRN_EXTRA_PAID_AMOUNT, grnExtraPaidRequest);
        }
            else
            {
                // Offline no request dialog was shown for this lookup, so only a dialog left from
                // an earlier request is dismissed.
                if (dialog != null) {
                    Util.dismissDialog(dialog);
                }
                // The database value replaces any extrapaid left from an earlier payment before
                // the dialog is built.
                extrapaid=databaseHelper.getExtraPaid(distributorId);
                Log.v("extraall",distributorId+"//"+transactionId+"//"+invoiceNo+"//"+dueAmount+"//"+total+"//"+extrapaid+"//"+invoiceDate);

                PayDistributorDueAmountDialogFragment payDistributorDueAmountDialogFragment =
                        new PayDistributorDueAmountDialogFragment(distributorId,transactionId,invoiceNo,dueAmount,total,
                                extrapaid,invoiceDate,DistributorTransactionDetailPosActivity.this);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                payDistributorDueAmountDialogFragment.show(fragmentTransaction,"Dialog");

            }

    }
    /**
     * Chooses between a GRN-number search and a supplier-name search, then switches the visible
     * list to the matching results RecyclerView.
     */
    public void hitServerForSearchParticularGrn(String grnNumber){
        SearchGrnHistoryByGrnNumberDistributorNameRequest searchGrnHistoryByGrnNumberDistributorNameRequest=
                new SearchGrnHistoryByGrnNumberDistributorNameRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchGrnHistoryByGrnNumberDistributorName.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchGrnHistoryByGrnNumberDistributorName.Info();
        info.setShopId(userSessions.getUserShopId());

        // Double.parseDouble trims whitespace and also accepts forms like "1e3", "12.5" and "NaN",
        // which all go to the GRN-number search. The raw text is sent (or looked up offline), not the
        // parsed value.
        try {
            // Numeric text is treated as a GRN number, anything else as a supplier name
            Double.parseDouble(grnNumber);

            // The id is set only on this path; the name path builds a different request in
            // hitServerForSuppliers.
            info.setGrnTransactionId(grnNumber);
            searchGrnHistoryByGrnNumberDistributorNameRequest.setInfo(info);
            if(userSessions.getAppChoiceOffline().equals("N")) {
                hitWebService(Constants.TASK_CODE_SEARCH_GRN_FROM_GRN_NUMBER_DISTRIBUTOR_NAME,searchGrnHistoryByGrnNumberDistributorNameRequest);
            }
            else
            {
                search_Grn_History = databaseHelper.getSearchGrnByNumber(grnNumber);
                searchGrnHistoryAdapter.setAdapterData((ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchGrnHistoryByGrnNumberDistributorName.Record>) search_Grn_History);
            }

            // The view switches before an online response arrives, so until then the search list
            // shows whatever the adapter last held.
            searchTransactionGrnHistoryRecyclerView.setVisibility(View.VISIBLE);
            distributorGrnTransactionRecyclerView.setVisibility(View.GONE);
            grnhistoryHeadingLinearLayout.setVisibility(View.VISIBLE);
            distributorHeadingLinearLayout.setVisibility(View.GONE);
            grn_Product_Info_Linear_Layout.setVisibility(View.GONE);
            search_Supplier_Gst_History_Recycler_View.setVisibility(View.GONE);
            // The decoration is added only once, because each call would otherwise stack another
            // divider on the same RecyclerView.
            if (searchTransactionGrnHistoryRecyclerView.getItemDecorationCount() == 0) {
                searchTransactionGrnHistoryRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            }
            // A new layout manager is set on every search, which resets the scroll position of the
            // results list.
            RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(getApplicationContext());
            searchTransactionGrnHistoryRecyclerView.setLayoutManager(layoutManager2);
            searchTransactionGrnHistoryRecyclerView.setAdapter(searchGrnHistoryAdapter);

        } catch(NumberFormatException e){
            // The length check repeats the caller's threshold of three characters, so it only
            // matters for other callers. Shorter names still switch to the supplier list without
            // loading anything.
            if(grnNumber.length()>=3){
                if(userSessions.getAppChoiceOffline().equals("N")) {
                    hitServerForSuppliers(grnNumber);
                }
                else
                {
                    // Offline there is no begin callback to show the progress bar, so it is only
                    // hidden here.
                    progressBar.setVisibility(View.GONE);
                    List<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record> NameList = databaseHelper.getSearchNames(grnNumber);
                    SearchSuppliersList=NameList;
                    searchSupplierDetailAdapter.setSearchSuppliers((ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record>) NameList);
                }
            }
            grnhistoryHeadingLinearLayout.setVisibility(View.GONE);
            distributorHeadingLinearLayout.setVisibility(View.VISIBLE);
            search_Supplier_Gst_History_Recycler_View.setVisibility(View.VISIBLE);
            searchTransactionGrnHistoryRecyclerView.setVisibility(View.GONE);
            distributorGrnTransactionRecyclerView.setVisibility(View.GONE);
            grn_Product_Info_Linear_Layout.setVisibility(View.GONE);
            RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(getApplicationContext());
            search_Supplier_Gst_History_Recycler_View.setLayoutManager(layoutManager2);
            search_Supplier_Gst_History_Recycler_View.setAdapter(searchSupplierDetailAdapter);
        }
    }
    /**
     * Always a network call. Results arrive in the GET_SUPPLIERS success case, which fills
     * searchSupplierDetailAdapter.
     */
    public  void hitServerForSuppliers(String name){

        SupplierRequest supplierRequest = new SupplierRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Info();
        info.setName(name);
        info.setShopId(userSessions.getUserShopId());
        supplierRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_GET_SUPPLIERS, supplierRequest);
    }
    /**
     * Gets a Service from ApiManager for the task code with a new callback object, then starts the
     * request. Codes not listed fall to the empty default and send nothing.
     */
    public void hitWebService(int taskCode, Object... objects) {
        switch (taskCode) {
            case Constants.TASK_CODE_GET_SUPPLIERS: // supplier search
                Service supplierDetailService = ApiManager.getService(Constants.TASK_CODE_GET_SUPPLIERS, new HandelNetworkCallback());
                supplierDetailService.hitWebService(objects);
                break;
            case Constants.TASK_CODE_INFO_FOR_DISTRIBUTOR_TRANSACTION: // all GRN transactions of the shop
                Service distributorTransactionService = ApiManager.getService(Constants.TASK_CODE_INFO_FOR_DISTRIBUTOR_TRANSACTION, new HandelNetworkCallback());
                distributorTransactionService.hitWebService(objects);
                break;
            case Constants.TASK_CODE_TRANSACTION_BYSUPPLIER: // transactions of one supplier
                Service transactionService = ApiManager.getService(Constants.TASK_CODE_TRANSACTION_BYSUPPLIER, new HandelNetworkCallback());
                // Only the first argument is passed for this task and for the multi-settle task,
                // so callers must supply at least one object; the other tasks receive the whole
                // array.
                transactionService.hitWebService(objects[0]);
                break;
            case Constants.TASK_CODE_ALL_INFO_FOR_SINGLE_DISTRIBUTOR_TRANSACTION: // single GRN transaction detail
                Service singleDistributorTransactionService = ApiManager.getService(Constants.TASK_CODE_ALL_INFO_FOR_SINGLE_DISTRIBUTOR_TRANSACTION, new HandelNetworkCallback());
                singleDistributorTransactionService.hitWebService(objects);
                break;
            case Constants.TASK_CODE_GRN_TOTAL_STOCK_PURCHASE_PRICE: // total stock and purchase price
                Service totalStockPurchasePriceService = ApiManager.getService(Constants.TASK_CODE_GRN_TOTAL_STOCK_PURCHASE_PRICE, new HandelNetworkCallback());
                totalStockPurchasePriceService.hitWebService(objects);
                break;
            case Constants.TASK_CODE_GRN_EXTRA_PAID_AMOUNT: // extra paid amount
                Service grnExtraPaidService = ApiManager.getService(Constants.TASK_CODE_GRN_EXTRA_PAID_AMOUNT, new HandelNetworkCallback());
                grnExtraPaidService.hitWebService(objects);
                break;
            case Constants.TASK_CODE_SETTLED_MULTIPLE_TRANSACTION: // settle multiple transactions
                Service settleMulltipleService = ApiManager.getService(Constants.TASK_CODE_SETTLED_MULTIPLE_TRANSACTION, new HandelNetworkCallback());
                settleMulltipleService.hitWebService(objects[0]);
                break;
            case Constants.TASK_CODE_SEARCH_GRN_FROM_GRN_NUMBER_DISTRIBUTOR_NAME: // GRN search by number
                Service searchHistoryService = ApiManager.getService(Constants.TASK_CODE_SEARCH_GRN_FROM_GRN_NUMBER_DISTRIBUTOR_NAME, new HandelNetworkCallback());
                searchHistoryService.hitWebService(objects);
                break;
            default:
        }
    }

    /**
     * Receives begin, success and error events for every request started in hitWebService and
     * routes them by task code. All instances write to the activity's shared fields and views.
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            // Search and supplier-name requests use the inline progress bar so typing is not
            // blocked; every other task shows a blocking dialog.
            switch (taskCode) {
                case Constants.TASK_CODE_GET_SUPPLIERS:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case Constants.TASK_CODE_INFO_FOR_DISTRIBUTOR_TRANSACTION:
                    dialog = Util.showDialog(DistributorTransactionDetailPosActivity.this);
                    break;
                case Constants.TASK_CODE_TRANSACTION_BYSUPPLIER:
                    dialog = Util.showDialog(DistributorTransactionDetailPosActivity.this);
                    break;
                case Constants.TASK_CODE_ALL_INFO_FOR_SINGLE_DISTRIBUTOR_TRANSACTION:
                    dialog = Util.showDialog(DistributorTransactionDetailPosActivity.this);
                    break;
                case Constants.TASK_CODE_GRN_TOTAL_STOCK_PURCHASE_PRICE:
                    dialog = Util.showDialog(DistributorTransactionDetailPosActivity.this);
                    break;
                case Constants.TASK_CODE_GRN_EXTRA_PAID_AMOUNT:
                    // For the extra-paid lookup an existing dialog object is shown again instead
                    // of creating another one.
                    if (dialog == null)
                        dialog = Util.showDialog(DistributorTransactionDetailPosActivity.this);
                    else
                        dialog.show();
                    break;
                case Constants.TASK_CODE_SETTLED_MULTIPLE_TRANSACTION:
                    dialog = Util.showDialog(DistributorTransactionDetailPosActivity.this);
                    break;
                case Constants.TASK_CODE_SEARCH_GRN_FROM_GRN_NUMBER_DISTRIBUTOR_NAME:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                default:
            }
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            // The stored dialog is dismissed for every task, including those that only showed the
            // progress bar, where the field may still point at an earlier dialog.
            Util.dismissDialog(dialog);
            switch (taskCode) {
                case Constants.TASK_CODE_INFO_FOR_DISTRIBUTOR_TRANSACTION:
                    GrnDistributorTransactionResponse grnDistributorTransactionResponse = (GrnDistributorTransactionResponse) masterResponse;
                    transactionInfoList = grnDistributorTransactionResponse.getRecords();
                    Log.i("distributor", "size " + transactionInfoList.size());
                    distributorTransactionAdapter.setAdapterData((ArrayList<Record>) transactionInfoList);
                   // Chains the totals request after the list. Its begin callback stores a new
                   // dialog, which the totals response then dismisses.
                   hitServerForTotalStockPurchasePrice(userSessions.getUserShopId());

                    break;
                case Constants.TASK_CODE_GRN_TOTAL_STOCK_PURCHASE_PRICE:
                    grn_Product_Info_Linear_Layout.setVisibility(View.VISIBLE);
                    DecimalFormat IndianCurrencyFormat = new DecimalFormat("##,##,###.00");
                    DecimalFormat decimalFormat = new DecimalFormat("##,##,###");
                    GrnTotalStockPurchasePriceResponse grnTotalStockPurchasePriceResponse = (GrnTotalStockPurchasePriceResponse) masterResponse;
                    total_Item=grnTotalStockPurchasePriceResponse.getTotalItemInGRN();
                    total_Stock=grnTotalStockPurchasePriceResponse.getTotalStockInGRN();
                    total_Purchase_Price=grnTotalStockPurchasePriceResponse.getTotalPurchasePrice();
                    total_Number_Of_Item_Text_View.setText(getResources().getString(R.string.totalItem)+" "+decimalFormat.format(total_Item));
                    total_Stock_Text_View.setText(getResources().getString(R.string.totalStock)+" "+decimalFormat.format(total_Stock));
                    total_Purchase_Price_Text_View.setText(getResources().getString(R.string.totalPurchasePrice)+" "+ getString(R.string.Rs)
                            +" "+IndianCurrencyFormat.format(total_Purchase_Price));

                    break;
                // The history Intent reads grnTransactionId, distributorName and singleOrderTotal
                // as they are when this response arrives, not when the row was tapped.
                case Constants.TASK_CODE_ALL_INFO_FOR_SINGLE_DISTRIBUTOR_TRANSACTION:
                    GrnSingleDistributorTransactionResponse grnSingleDistributorTransactionResponse = (GrnSingleDistributorTransactionResponse) masterResponse;
                    single_Distributor_Transaction_List=grnSingleDistributorTransactionResponse.getRecords();
                    Log.i("SingleDistributor", "size " + single_Distributor_Transaction_List.size());
                    Intent intent = new Intent(DistributorTransactionDetailPosActivity.this, DistributorTransactionHistoryActivity.class);
                    intent.putExtra("List", (Serializable) single_Distributor_Transaction_List);
                    intent.putExtra("grnTransactionId",grnTransactionId);
                    intent.putExtra("distributorName",distributorName);
                    intent.putExtra("singleOrderTotal",singleOrderTotal);
                    Log.v("grnTransactionId1",grnTransactionId);
                    startActivity(intent);
                    break;
                case Constants.TASK_CODE_GET_SUPPLIERS:
                    progressBar.setVisibility(View.GONE);
                    SupplierResponse supplierResponse = (SupplierResponse) masterResponse;
                    SearchSuppliersList = supplierResponse.getRecords();
                    searchSupplierDetailAdapter.setSearchSuppliers((ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record>) SearchSuppliersList);
                    break;
                case Constants.TASK_CODE_GRN_EXTRA_PAID_AMOUNT:
                    if (dialog != null) {
                        Util.dismissDialog(dialog);
                    }
                    GrnExtraPaidResponse grnExtraPaidResponse=(GrnExtraPaidResponse)masterResponse;
                    extra_Paid_List=grnExtraPaidResponse.getRecords();
                    // Only the first record's sum is used, and it replaces extrapaid before the
                    // pay dialog is built from the stored row fields.
                    extrapaid= extra_Paid_List.get(0).getSUMDueAmount();

                    PayDistributorDueAmountDialogFragment payDistributorDueAmountDialogFragment =
                            new PayDistributorDueAmountDialogFragment(distributorId,transactionId,invoiceNo,dueAmount,total,extrapaid,invoiceDate,DistributorTransactionDetailPosActivity.this);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    payDistributorDueAmountDialogFragment.show(fragmentTransaction,"Dialog");
                    break;
                case Constants.TASK_CODE_SETTLED_MULTIPLE_TRANSACTION:
                    Log.i("SETTLED_MULTIPLE", "SUCCESS");
                    // The settle went to the server, so the list is reloaded from the server for
                    // the supplier now shown (the supplierId field), or all GRNs without one.
                    selectedList.clear();
                    amountToBalance = 0;
                    finalBalanceLayout.setVisibility(View.GONE);
                    if (supplierId != null) {
                        hitServcerForSpecificId(userSessions.getUserShopId(),supplierId);
                    } else {
                        hitServerForGrnDistributorTransaction(userSessions.getUserShopId());
                    }
                    break;

                case Constants.TASK_CODE_SEARCH_GRN_FROM_GRN_NUMBER_DISTRIBUTOR_NAME:
                    progressBar.setVisibility(View.GONE);
                    SearchGrnHistoryByGrnNumberDistributorNameResponse searchGrnHistoryByGrnNumberDistributorNameResponse=(SearchGrnHistoryByGrnNumberDistributorNameResponse) masterResponse;
                    // Replaces the previous results. The RecyclerView was already switched to this
                    // adapter by hitServerForSearchParticularGrn.
                    search_Grn_History = searchGrnHistoryByGrnNumberDistributorNameResponse.getRecords();
                    Log.v("FETDHYUTIRTYEYHH", "" + search_Grn_History.size());
                    searchGrnHistoryAdapter.setAdapterData((ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchGrnHistoryByGrnNumberDistributorName.Record>) search_Grn_History);
                    break;

                case Constants.TASK_CODE_TRANSACTION_BYSUPPLIER:
                    GrnDistributorTransactionResponse distribGrnDistributorTransactionResponse = (GrnDistributorTransactionResponse) masterResponse;
                    // Replaces the single-supplier list used by the search reset and close
                    // listener, then shows it.
                    singleSupplierTransactionInfoList = distribGrnDistributorTransactionResponse.getRecords();
                    Log.i("distributor", "size " + singleSupplierTransactionInfoList.size());
                    distributorTransactionAdapter.setAdapterData((ArrayList<Record>) singleSupplierTransactionInfoList);
                    break;

            }
        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            Util.dismissDialog(dialog);
            if (taskCode == Constants.TASK_CODE_GET_SUPPLIERS || taskCode == Constants.TASK_CODE_SEARCH_GRN_FROM_GRN_NUMBER_DISTRIBUTOR_NAME) {
                progressBar.setVisibility(View.GONE);
            }
            Log.i("SETTLED_MULTIPLE", "ERROR");
            int statusCode = 0;
            // The try block keeps statusCode at 0 when the error carries no networkResponse, as
            // with connection or timeout errors.
            try {
                statusCode = volleyError.networkResponse.statusCode;
            } catch (Exception e) {
                // do nothing
            }
            NetworkResponse response = volleyError.networkResponse;
            if (volleyError instanceof NetworkError) {
                makeToast("No internet connection.");
                showSnackbar("No internet connection.");
            } else if (volleyError instanceof AuthFailureError) {
                // An auth failure with any status other than 401 shows no message.
                if (statusCode == 401) {
                    // Auth - session expired
                    showSnackbar("Session expired. Please login again");
                }
            } else if (volleyError instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try " +
                        "again");
            } else if (volleyError instanceof NoConnectionError) {
                makeToast("No internet connection.");
                showSnackbar("No internet connection.");
            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("Network seems to be slow. Please try " +
                        "again");
                makeToast("Network seems to be slow. Please try " + "again");
            } else if (taskCode == Constants.TASK_CODE_GRN_EXTRA_PAID_AMOUNT) {
                PayDistributorDueAmountDialogFragment payDistributorDueAmountDialogFragment =
                        new PayDistributorDueAmountDialogFragment(distributorId,transactionId,invoiceNo,dueAmount,total,extrapaid,invoiceDate,DistributorTransactionDetailPosActivity.this);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                payDistributorDueAmountDialogFragment.show(fragmentTransaction,"Dialog");
            }
            else if(taskCode == Constants.TASK_CODE_GET_SUPPLIERS && volleyError instanceof ServerError){
                progressBar.setVisibility(View.GONE);
                distributorGrnTransactionRecyclerView.setVisibility(View.VISIBLE);
                searchTransactionGrnHistoryRecyclerView.setVisibility(View.GONE);
                search_Supplier_Gst_History_Recycler_View.setVisibility(View.GONE);
                distributorHeadingLinearLayout.setVisibility(View.GONE);
                grnhistoryHeadingLinearLayout.setVisibility(View.VISIBLE);
                    showSnackbar("Supplier does not found");
                    makeToast("Supplier does not found");
            }
            else if(taskCode == Constants.TASK_CODE_SEARCH_GRN_FROM_GRN_NUMBER_DISTRIBUTOR_NAME && volleyError instanceof ServerError){
                progressBar.setVisibility(View.GONE);
                distributorGrnTransactionRecyclerView.setVisibility(View.VISIBLE);
                searchTransactionGrnHistoryRecyclerView.setVisibility(View.GONE);
                search_Supplier_Gst_History_Recycler_View.setVisibility(View.GONE);
                distributorHeadingLinearLayout.setVisibility(View.GONE);
                grnhistoryHeadingLinearLayout.setVisibility(View.VISIBLE);
                    showSnackbar("GRN number does not found");
                    makeToast("GRN number does not found");
            }
            else if (volleyError instanceof ServerError) {
                showSnackbar("No Distributor added to your shop");
            }
        }

    }




    @Override
    public void onShowTransactionInfo(String grnDistributorId, String transactionId,String distributorname,String total) {
        this.grnTransactionId = transactionId;
        this.distributorName=distributorname;
        this.singleOrderTotal=total;
        hitServerForGrnSingleDistributorTransaction(grnDistributorId);
    }

    @Override
    public void onPaydueAmount(String distributorId, String transactionId,String invoiceNo,String dueAmount,String total,String invoiceDate) {

        Log.i(getLocalClassName(), "dueamount " + dueAmount);
        Log.i(getLocalClassName(), "distributorId " + distributorId);
        this.distributorId=distributorId;
        this.transactionId=transactionId;
        this.invoiceNo=invoiceNo;
        this.dueAmount=dueAmount;
        this.total=total;
        this.invoiceDate=invoiceDate;
        hitServerForGrnExtraPaidAmount(distributorId);

    }

    @Override
    public void onSelectForPay(int position, Record distributor) {

        if (!selectedList.containsKey(position)) {
            //add in list
            selectedList.put(position, distributor);
            amountToBalance += Float.parseFloat(distributor.getDueAmount());
        } else {
            //remove from list
            amountToBalance -= Float.parseFloat(distributor.getDueAmount());
            selectedList.remove(position);
        }
        if (selectedList.size() > 0){
            finalBalanceLayout.setVisibility(View.VISIBLE);
            allBalanceSumView.setText(getResources().getString(R.string.Rs)+" "+ amountToBalance);
        } else {
            finalBalanceLayout.setVisibility(View.GONE);
        }
        // Rebinds every row so the adapter can redraw selection state for all positions, not only
        // the tapped one.
        distributorTransactionAdapter.notifyDataSetChanged();
        Log.v("amountToBalance", " = " + amountToBalance + " Size=" + selectedList.size() + " key = " + position);
    }

    @Override
    public void settleTheTransactions(com.zalbenex.barcode.barcodeshopkeeperapp.model.MultipleTransactionSettle.Info info) {
        info.setStaffId(userSessions.getStaffId().toString());
        info.setShopId(userSessions.getUserShopId());
        RequestMultipleSettle requestMultipleSettle = new RequestMultipleSettle(info);
        hitWebService(Constants.TASK_CODE_SETTLED_MULTIPLE_TRANSACTION,requestMultipleSettle);
        removeFragment();
    }
    private void showSnackbar(String message) {
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }
    private void removeFragment() {
        // Dismisses the dialog if it is showing, then removes any fragment still registered under
        // the tag, which also covers a dialog that is not currently visible.
        if (settleMultipleDialogFragment != null && settleMultipleDialogFragment.isVisible()){
            settleMultipleDialogFragment.dismiss();
        }
        FragmentManager fm = getSupportFragmentManager();
        SettleMultipleDialogFragment sd = (SettleMultipleDialogFragment) fm.findFragmentByTag(TAG_MULTIPLE_SETTLE);
        if (sd != null) {
            fm.beginTransaction().remove(sd).commit();

        }
    }
    /**
     * Reloads the supplier's list in single-supplier mode, otherwise the all-GRN list.
     */
    @Override
    public void onRefreshActivity(String shopId) {
        // Four cases follow from mode and offline setting. Offline, the list is read and shown at
        // once; online, it arrives through the matching success handler.
        if(supplierId != null && userSessions.getAppChoiceOffline().equals("N")) {
            hitServcerForSpecificId(shopId, supplierId);
        }
        else if(supplierId != null)
        {
            singleSupplierTransactionInfoList = databaseHelper.getSingleDistributorAlltransactions(supplierId).getRecords();
            distributorTransactionAdapter.setAdapterData((ArrayList<Record>) singleSupplierTransactionInfoList);
        }
        else if(userSessions.getAppChoiceOffline().equals("N")) {
            hitServerForGrnDistributorTransaction(shopId);
        }
        else
        {
            GrnDistributorTransactionResponse grnDistributorTransactionResponse =
                    databaseHelper.getDistributortransactions();
            transactionInfoList = grnDistributorTransactionResponse.getRecords();
            Log.i("distributor", "size " + transactionInfoList.size());
            distributorTransactionAdapter.setAdapterData((ArrayList<Record>) transactionInfoList);
            // Only the offline all-GRN case reloads the totals here; online, the list's success
            // handler chains them.
            hitServerForTotalStockPurchasePrice(userSessions.getUserShopId());
        }
    }

    @Override
    public void onShowSearchgrnTransactionInfo(String grnDistributorId, String transactionId, String distributorname) {
        this.grnTransactionId = transactionId;
        this.distributorName=distributorname;
        // Switches back from the search results to the main list before the load, so the history
        // screen opens over the normal view.
        searchTransactionGrnHistoryRecyclerView.setVisibility(View.GONE);
        distributorGrnTransactionRecyclerView.setVisibility(View.VISIBLE);
        grn_Product_Info_Linear_Layout.setVisibility(View.VISIBLE);
        hitServerForGrnSingleDistributorTransaction(grnDistributorId);
    }

    @Override
    public void onPaySearchgrndueAmount(String distributorId, String transactionId, String invoiceNo, String dueAmount, String total) {
        searchTransactionGrnHistoryRecyclerView.setVisibility(View.GONE);
        distributorGrnTransactionRecyclerView.setVisibility(View.VISIBLE);
        grn_Product_Info_Linear_Layout.setVisibility(View.VISIBLE);
        this.distributorId=distributorId;
        this.transactionId=transactionId;
        this.invoiceNo=invoiceNo;
        this.dueAmount=dueAmount;
        this.total=total;
        hitServerForGrnExtraPaidAmount(distributorId);
    }

    @Override
    public void onSearchSupplierClick(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record supplier) {
        grnhistoryHeadingLinearLayout.setVisibility(View.VISIBLE);
        distributorHeadingLinearLayout.setVisibility(View.GONE);
        search_Supplier_Gst_History_Recycler_View.setVisibility(View.GONE);
        distributorGrnTransactionRecyclerView.setVisibility(View.VISIBLE);
        supplierId = supplier.getSupplierId();
        isLongCLick=1;
        if(userSessions.getAppChoiceOffline().equals("N")) {
            hitServcerForSpecificId(userSessions.getUserShopId(),supplierId);
        }
        else
        {
            GrnDistributorTransactionResponse grnDistributorTransactionResponse =
                    databaseHelper.getSingleDistributorAlltransactions(supplierId);
            singleSupplierTransactionInfoList = grnDistributorTransactionResponse.getRecords();
            Log.i("distributor", "size " + singleSupplierTransactionInfoList.size());
            distributorTransactionAdapter.setAdapterData((ArrayList<Record>) singleSupplierTransactionInfoList);
        }
    }

    /**
     * Always a network call for one supplier's transactions; results arrive in the
     * TRANSACTION_BYSUPPLIER success case.
     */
    private void hitServcerForSpecificId(String shopId,String supplierId) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.TransactionBySupplierPkg.Info info1 = new com.zalbenex.barcode.barcodeshopkeeperapp.model.TransactionBySupplierPkg.Info(shopId,supplierId);
        RequestTransaction requestTransaction = new RequestTransaction(info1);
        hitWebService(Constants.TASK_CODE_TRANSACTION_BYSUPPLIER,requestTransaction);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (selectedList.size() > 0) {
                distributorTransactionAdapter.refressAdapter();
                finalBalanceLayout.setVisibility(View.GONE);
                selectedList.clear();
                amountToBalance = 0;
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        selectedList.clear();
    }
    /**
     * Shows a short toast at the top centre of the screen, using the application context rather
     * than the activity.
     */
    public void makeToast(String msg){
        Toast toast= Toast.makeText(getApplicationContext(),msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,0);

        toast.show();
    }
}
