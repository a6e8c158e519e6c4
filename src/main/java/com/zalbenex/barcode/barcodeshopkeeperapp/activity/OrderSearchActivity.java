/*
 * Lets the user look up purchased orders for the session's shop by order id, mobile number or
 * invoice, with a spinner choosing which search field is shown. Each submitted query is wrapped in
 * an Order/Info request that carries the shop id and the state "purchased". If the session's
 * offline choice is "N", the request goes to the web service and the result comes back through the
 * inner network listener. Otherwise the local DatabaseHelper is queried directly. Both paths end
 * by handing the returned History list to the shared adapter, which the RecyclerView shows.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.OdrerSearchAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.History;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.OrderHistoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ordered_details.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Ordered_details.Order;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchActivity extends AppCompatActivity {

    private UserSessions userSessions;
    private RecyclerView recyclerView;
    /**
     * Three separate search fields share the same screen slot; the spinner listener keeps exactly
     * one of them visible at a time.
     */
    private SearchView searchView,mobile_SearchView,invoice_SearchView;
    private OdrerSearchAdapter odrerSearchAdapter;
    /**
     * Replaced as a whole by each search result (never appended to), whether the result comes from
     * the network callback or from the local database.
     */
    List<History> searchOrderHistoryList;
    /**
     * Progress dialog created lazily on the first network request and then reused by show/dismiss
     * for later requests.
     */
    private Dialog dialog;
    DatabaseHelper databaseHelper;
    Spinner groupBySpinner;
    String groupType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarOrderSearch);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        databaseHelper=new DatabaseHelper(this);
        toolbar.setTitle("Order Detail");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        searchOrderHistoryList= new ArrayList<>();
        userSessions = new UserSessions(getApplicationContext());
        // Orientation comes from a per-user session setting rather than from the manifest.
        setRequestedOrientation(userSessions.getScreenOriantation());
        searchView=(SearchView)findViewById(R.id.order_search_search_view);
        mobile_SearchView=(SearchView)findViewById(R.id.order_search_mobile_view);
        invoice_SearchView=(SearchView)findViewById(R.id.order_search_invoice);
        searchView.setFocusable(true);
        groupBySpinner = (Spinner) findViewById(R.id.groupByorderSearchSpinner);
        recyclerView = (RecyclerView) findViewById(R.id.order_search_recyclerview);
        // The adapter starts with the empty list; later results reach it only through setData, not
        // by mutating this list.
        odrerSearchAdapter = new OdrerSearchAdapter(this,OrderSearchActivity.this , searchOrderHistoryList);


        // The insertion order matters: spinner positions 0, 1 and 2 map to the order id, mobile
        // and invoice cases in the selection listener below.
        ArrayList<String> groupBy_ArrayList = new ArrayList<String>();
        groupBy_ArrayList.add("Order Id" );
        groupBy_ArrayList.add("Mobile Number");
        groupBy_ArrayList.add("Invoice");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, groupBy_ArrayList);

        dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        groupBySpinner.setAdapter(dataAdapter);


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String orderid) {
                // Runs the search first, then attaches a fresh layout manager and the adapter on
                // every submit. Results from the offline path are therefore already set when the
                // view binds, while network results arrive later through setData.
                hitServerForOrderSearch(orderid);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(odrerSearchAdapter);
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does nothing; a query is sent only on submit.
                return false;
            }
        });
        mobile_SearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String mobile) {
                      hitServerForOrderSearchmobile(mobile);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(odrerSearchAdapter);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newmobile) {
                return false;
            }
        });


        invoice_SearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String invoice) {

                hitServerForOrderSearchInvoice(invoice);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(odrerSearchAdapter);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newinvoice) {
                return false;
            }
        });


        groupBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {

                // Show only the search field matching the selected search type
                switch (position) {
                    // The spinner reports its initial selection of position 0, so the order id
                    // field is the one visible when the screen opens.
                    case 0:
                        groupType = "Order Id";
                        mobile_SearchView.setVisibility(View.GONE);
                        invoice_SearchView.setVisibility(View.GONE);
                        searchView.setVisibility(View.VISIBLE);

                        break;

                    case 1:
                        groupType = "Mobile Number";
                        mobile_SearchView.setVisibility(View.VISIBLE);
                        invoice_SearchView.setVisibility(View.GONE);
                        searchView.setVisibility(View.GONE);
                        break;

                    case 2:
                        groupType = "Invoice";
                        mobile_SearchView.setVisibility(View.GONE);
                        searchView.setVisibility(View.GONE);
                        invoice_SearchView.setVisibility(View.VISIBLE);
                        break;

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }
    /**
     * Builds an order id query. The offline branch runs synchronously on the calling thread, while
     * the online branch returns immediately and delivers results later through the callback.
     */
    public void hitServerForOrderSearch(String orderid) {

        Order order_Detail=new Order();
        Info info=new Info();
        info.setOrderId(orderid);

        info.setShopId(userSessions.getUserShopId().toString());
        // Restricts results to purchased orders; all three search methods send this same state.
        info.setState("purchased");

        Log.v("search_Oder_Detail","+"+userSessions.getUserShopId().toString()+ "and OrderId = "+orderid);
        order_Detail.setInfo(info);

        // Only the exact value "N" selects the network path; any other value reads from the local
        // database instead.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebserver(Constants.TASK_CODE_GET_ORDER_DETAILS, order_Detail);
        }else {

            // The same database method serves all three search types; which Info field is filled
            // (order id, mobile or invoice) is what tells the queries apart.
            OrderHistoryResponse searchOrderHistoryResponse=databaseHelper.getShopHistorybyId(order_Detail);
            searchOrderHistoryList = searchOrderHistoryResponse.getHistory();
            // The cast assumes getHistory returns an ArrayList; a different List implementation
            // would throw ClassCastException here.
            odrerSearchAdapter.setData((ArrayList<History>) searchOrderHistoryList);
        }

    }

    public void hitServerForOrderSearchmobile(String mobile){

        Order order_Detail=new Order();
        Info info=new Info();
        info.setMobile(mobile);
        // Only the mobile search sets an offset, here 1; the order id and invoice queries leave it
        // unset.
        info.setOffSet(1);
        info.setShopId(userSessions.getUserShopId().toString());
        info.setState("purchased");
        Log.v("search_Oder_Detail","+"+userSessions.getUserShopId().toString()+ "and mobile = "+mobile);
        order_Detail.setInfo(info);

        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebserver(Constants.TASK_CODE_GET_ORDER_DETAILS, order_Detail);
        }else{

            OrderHistoryResponse searchOrderHistoryResponse=databaseHelper.getShopHistorybyId(order_Detail);
            searchOrderHistoryList = searchOrderHistoryResponse.getHistory();
            odrerSearchAdapter.setData((ArrayList<History>) searchOrderHistoryList);

        }

    }

    /**
     * Same flow as the other two searches, keyed by invoice and without a log line.
     */
    public void hitServerForOrderSearchInvoice(String invoice){

        Order order_Detail=new Order();
        Info info=new Info();
        info.setInvoice(invoice);
        info.setShopId(userSessions.getUserShopId().toString());
        info.setState("purchased");
        order_Detail.setInfo(info);

        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebserver(Constants.TASK_CODE_GET_ORDER_DETAILS, order_Detail);
        }else{

            OrderHistoryResponse searchOrderHistoryResponse=databaseHelper.getShopHistorybyId(order_Detail);
            searchOrderHistoryList = searchOrderHistoryResponse.getHistory();
            odrerSearchAdapter.setData((ArrayList<History>) searchOrderHistoryList);
        }

    }

    //**************************************************services*************************************************
    public void hitWebserver(int taskCode, Object... objects) {
        // A new callback instance is created per request, but all instances share the activity's
        // dialog and result list.
        Service service = ApiManager.getService(taskCode, new OrderSearchActivity.HandelNetworkCallback());
        service.hitWebService(objects[0]);
    }


    /**
     * Receives the request lifecycle for web calls. onBeginService shows progress, then exactly
     * one of onSuccessService or onErrorService dismisses it and updates the UI.
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {

            // The dialog is shown only for the order details task code; other codes pass through
            // with no visible progress.
            switch (taskCode) {
                case Constants.TASK_CODE_GET_ORDER_DETAILS:
                    try {
                        // The first call creates and shows the dialog through Util; later calls
                        // re-show the stored instance instead of creating another.
                        if (dialog == null)
                            dialog= Util.showDialog(OrderSearchActivity.this);
                        else
                            dialog.show();

                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    break;
            }

        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            // Dismissed before the result is handled, so the dialog is closed even if the cast or
            // setData below throws.
            try {
                if (dialog != null)
                    Util.dismissDialog(dialog);
            } catch (Exception exp) {
                exp.printStackTrace();
            }

            switch (taskCode) {

                case Constants.TASK_CODE_GET_ORDER_DETAILS:
                    // The cast relies on ApiManager's service for this task code producing an
                    // OrderHistoryResponse.
                    OrderHistoryResponse searchOrderHistoryResponse = (OrderHistoryResponse) masterResponse;
                    searchOrderHistoryList = searchOrderHistoryResponse.getHistory();

                    odrerSearchAdapter.setData((ArrayList<History>) searchOrderHistoryList);

                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            try{
                if (dialog != null){
                    Util.dismissDialog(dialog);
                }

            } catch (Exception exp){
                exp.printStackTrace();
            }

            try{
                // networkResponse is null for errors that never got an HTTP reply, such as no
                // connection or a timeout. The empty catch swallows that case, so only real status
                // codes get logged.
                int code = volleyError.networkResponse.statusCode;
                Log.v("ResponseCode=","" +code);
            } catch (Exception exp){

            }

            NetworkResponse response = volleyError.networkResponse;

            // Dismisses the dialog a second time outside any try, after the guarded dismissal
            // above.
            Util.dismissDialog(dialog);

            // In Volley, NoConnectionError is a subclass of NetworkError, so connection failures
            // are caught by this first branch; the later NoConnectionError branch only repeats the
            // same messages.
            if (volleyError instanceof NetworkError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof ServerError) {

                // Volley reports HTTP error statuses as ServerError or its subclass. Any such
                // status for an order lookup, for example a 404, is shown to the user as "No order
                // found" rather than as a generic failure.
                switch (taskCode) {
                    case Constants.TASK_CODE_GET_ORDER_DETAILS:
                        showSnackbar("No order found");

                        break;
                }



            } else if (volleyError instanceof AuthFailureError) {
            } else if (volleyError instanceof ParseError) {
                // Malformed or unexpected response bodies get the same generic retry message as
                // timeouts; authentication failures in the branch above show nothing at all.
                showSnackbar("There was a technical error. Please try again");
            } else if (volleyError instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if(volleyError instanceof TimeoutError){
                showSnackbar("There was a technical error. Please try again");
            }

        }
    }

    //******************************************************************************************************

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        Log.v("menu Item_id",""+id);

        // The toolbar's back arrow, enabled in onCreate, closes this screen instead of navigating
        // to a parent activity.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);


    }

    private void showSnackbar(String message) {
        // Anchored to the window's content root, so it works whichever search field is currently
        // visible.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }


    public void makePositionToast(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        // Placed at the top centre of the screen so it stays clear of the bottom snackbar shown
        // for the same network error.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }
}
