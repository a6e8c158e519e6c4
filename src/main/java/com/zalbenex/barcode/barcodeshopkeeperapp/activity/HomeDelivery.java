/*
 * Lists a shop's home delivery orders, loading further pages as the user scrolls and replacing the
 * whole list from a refresh menu item. onCreate builds the list with its adapter and scroll
 * listener and requests page 1. Fetching and refreshing both go through hitWebService with
 * different task codes, and HandleNetworkCallBack uses the code to choose which progress bar to
 * show and hide and whether to append to allHomeDeleiveryList or replace its contents. The latest
 * response is also stored in the static homeDeliveryOrderLists, which outlives this instance.
 * Errors are reported with a snackbar, and connection failures also get a top-centred toast.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.HomeDeliveryOrderAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.EndlessRecyclerViewScrollListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList.History;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList.HomeDeliveryOrders;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList.HomeDeliveryRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.HomeDeliveryRequestList.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class HomeDelivery extends AppCompatActivity
{

    RecyclerView orderListView;
    /**
     * Public and static, so it keeps the last successful fetch or refresh response across activity
     * instances until the next one overwrites it.
     */
    public static HomeDeliveryOrders homeDeliveryOrderLists = null;
    UserSessions sessions;
    public static int new_homeDelivery_count = 0;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * loddingProgressbar follows page fetches and refreshLoadingProgressbar follows refreshes, so
     * each kind of request has its own indicator.
     */
    private ProgressBar loddingProgressbar,refreshLoadingProgressbar;
    HomeDeliveryOrderAdapter adapter = null;
    private Dialog dialog = null;
    /**
     * Paging continues only while the list holds at least this many orders; for example, 6 orders
     * after page 1 give 6 < 10, so scrolling requests nothing more.
     */
    int scrollBundleLimit = 10;
    /**
     * The casts to ArrayList elsewhere in this class hold only because onCreate assigns an
     * ArrayList here. Fetched pages are appended to it, and a refresh clears and refills it.
     */
    List<History> allHomeDeleiveryList;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_delivery);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_homeDelivery);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sessions = new UserSessions(getApplicationContext());
        // The orientation stored in the session is applied on every creation of the activity.
        setRequestedOrientation(sessions.getScreenOriantation());
        loddingProgressbar = (ProgressBar)findViewById(R.id.homedeliveryorderloddingProgressbar);
        refreshLoadingProgressbar = (ProgressBar)findViewById(R.id.homedeliveryorderrefreshloddingProgressbar);
        orderListView = (RecyclerView) this.findViewById(R.id.orderDetial_homeDelivery_recyclerView);
        allHomeDeleiveryList = new ArrayList<>();
        adapter = new HomeDeliveryOrderAdapter(this, (ArrayList<History>) allHomeDeleiveryList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        orderListView.setLayoutManager(mLayoutManager);
        orderListView.setHasFixedSize(true);
        // Must come before setAdapter, since RecyclerView.Adapter rejects a change to stable ids
        // once it has registered observers; the adapter must then give each item a distinct id.
        adapter.setHasStableIds(true);
        orderListView.setAdapter(adapter);
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                if (allHomeDeleiveryList != null && allHomeDeleiveryList.size() >= scrollBundleLimit) {
                    Log.i("ShopProductInfoproduct","size"+allHomeDeleiveryList.size()+scrollBundleLimit);
                    // More pages load only while the list holds at least scrollBundleLimit
                    // entries, so a first page of fewer than 10 stops paging. The listener's page
                    // number is used as the offset.
                    fetchAllHomeDeliveryOrderWithOffset(page);
                    loddingProgressbar.setVisibility(View.VISIBLE);
                }
            }
        };
        // Adds the scroll listener to RecyclerView
        orderListView.addOnScrollListener(scrollListener);
        // Page 1 is requested on every creation, so a recreated activity starts from an empty list
        // and refetches from the beginning.
        fetchAllHomeDeliveryOrderWithOffset(1);
    }

    /**
     * Sends one page request with the session's shop id and the given page number as offset. The
     * orders arrive asynchronously in HandleNetworkCallBack under the fetch task code and are
     * appended to the list there.
     */
    public void fetchAllHomeDeliveryOrderWithOffset(int offset){
        HomeDeliveryRequest homeDeliveryRequest = new HomeDeliveryRequest();
        Info info = new Info();
        info.setShop_id(sessions.getUserShopId());
        info.setOffSet(offset);
        homeDeliveryRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_FETCH_HOME_DELIVERY_ORDER,homeDeliveryRequest);
    }

    /**
     * Notifies the adapter each time the activity becomes visible again, so rows are redrawn from
     * the current list contents on return from another screen.
     */
    protected void onStart() {
        super.onStart();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.refresh_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                finish();
                break;
            // A refresh always asks for page 1 under its own task code, so the callback replaces
            // the list instead of appending and uses the refresh progress bar rather than the
            // paging one.
            case R.id.refresh_homedelivery:
                HomeDeliveryRequest homeDeliveryRequest = new HomeDeliveryRequest();
                Info info = new Info();
                info.setShop_id(sessions.getUserShopId());
                info.setOffSet(1);
                homeDeliveryRequest.setInfo(info);
                hitWebService(Constants.TASK_CODE_REFRESH_HOME_DELIVERY_ORDER,homeDeliveryRequest);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Callers must pass at least one argument, because only params[0] is sent. The task code
     * selects the service and comes back in every callback.
     */
    private void hitWebService(int TaskCode, Object... params){
        Service service = ApiManager.getService(TaskCode,new HandleNetworkCallBack());
        service.hitWebService(params[0]);
    }

    private class HandleNetworkCallBack  implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            // The progress bar that matches the task code is shown; any other code shows nothing.
            switch(taskCode) {
                case Constants.TASK_CODE_FETCH_HOME_DELIVERY_ORDER:
                    loddingProgressbar.setVisibility(View.VISIBLE);
                    break;
                case Constants.TASK_CODE_REFRESH_HOME_DELIVERY_ORDER:
                    refreshLoadingProgressbar.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onSuccessService(MasterResponse Response, int taskCode){
            switch(taskCode) {
                case Constants.TASK_CODE_FETCH_HOME_DELIVERY_ORDER:
                    loddingProgressbar.setVisibility(View.GONE);
                    // The response is cast to HomeDeliveryOrders and stored in the static field
                    // before its history is used.
                    homeDeliveryOrderLists = (HomeDeliveryOrders) Response;
                    Log.v("HOME_DELIVEY","SIZE="+homeDeliveryOrderLists.getHistory().size());
                    // Appending keeps earlier pages, so after two pages of 10 orders each the list
                    // holds 20, with page 1's orders first.
                    allHomeDeleiveryList.addAll(homeDeliveryOrderLists.getHistory());
                    adapter.setData((ArrayList<History>) allHomeDeleiveryList);
                    break;
                case Constants.TASK_CODE_REFRESH_HOME_DELIVERY_ORDER:
                    refreshLoadingProgressbar.setVisibility(View.GONE);
                    homeDeliveryOrderLists = (HomeDeliveryOrders) Response;
                    Log.v("HOME_DELIVEY","SIZE="+homeDeliveryOrderLists.getHistory().size());
                    // Clearing and then notifying lets the adapter built on this list show the
                    // empty state before the new first page is added and handed back through
                    // setData.
                    allHomeDeleiveryList.clear();
                    adapter.notifyDataSetChanged();
                    allHomeDeleiveryList.addAll(homeDeliveryOrderLists.getHistory());
                    adapter.setData((ArrayList<History>) allHomeDeleiveryList);
                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode){
            // The error path does not check which task failed, so whichever progress bar is
            // visible is hidden; a failure while both are showing hides both.
            if(loddingProgressbar.getVisibility()==View.VISIBLE){
                loddingProgressbar.setVisibility(View.GONE);
            }
            if(refreshLoadingProgressbar.getVisibility()==View.VISIBLE){
                refreshLoadingProgressbar.setVisibility(View.GONE);
            }

            NetworkResponse networkResponse = null;
            int statusCode=0;
            // When error.networkResponse is null, reading it throws, the catch ignores that and
            // statusCode stays 0, so the 401 check below cannot match.
            try{
                statusCode=error.networkResponse.statusCode;
                networkResponse = error.networkResponse;
            }catch(Exception ex){

            }

            // Volley's NoConnectionError extends NetworkError, so a lost connection lands in this
            // first branch and shows both the snackbar and the toast.
            if(error instanceof NetworkError){
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            }
            else if(error instanceof ServerError){
                showSnackbar("There was a technical error. Please try again");
            }
            else if(error instanceof AuthFailureError){
                // Any other auth failure status, including 0 when no response was available, shows
                // no message.
                if(statusCode==401) {
                    showSnackbar("Session expired. Please login again");
                }
            }
            else if(error instanceof ParseError){
                showSnackbar("There was a Parse error. Please try again");
            }
            else if(error instanceof NoConnectionError){
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            }
            else if(error instanceof TimeoutError){
                showSnackbar("There was a technical error. Please try again");
            }
        }
        /**
         * Declared inside the callback class, so findViewById resolves against the enclosing
         * activity and the snackbar attaches to its content root.
         */
        private void showSnackbar(String message) {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    /**
     * Needs homeDeliveryOrderLists to be set, which happens only after a successful fetch or
     * refresh. It rebuilds the list with a new adapter and layout manager over that response's
     * history. It then stores in the session how many orders have the status token "30", compared
     * ignoring case.
     */
    private void UpdateOrderDetailRecyclerView()
    {
        adapter = new HomeDeliveryOrderAdapter(HomeDelivery.this,(ArrayList<History>)homeDeliveryOrderLists.getHistory());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(HomeDelivery.this, LinearLayoutManager.VERTICAL, false);
        orderListView.setLayoutManager(mLayoutManager);
        orderListView.setHasFixedSize(true);
        adapter.setHasStableIds(true);
        orderListView.setAdapter(adapter);
        ArrayList<History> homeDeleiveryList = (ArrayList<History>) homeDeliveryOrderLists.getHistory();
        int newOrderCount = 0;
        for(int i=0;i<homeDeleiveryList.size();i++){
            if(homeDeleiveryList.get(i).getOrder().getStatusToken().equalsIgnoreCase("30")){
                newOrderCount++;
            }
        }
        sessions.setNewNotificationCount(newOrderCount);
        ViewCompat.setNestedScrollingEnabled(orderListView, false);
    }

    /**
     * Reads the asset named "test_file" line by line and only logs each line. An IOException is
     * printed, and the finally block closes the reader whether or not reading succeeded.
     */
    private void readAssesFile()
    {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(getAssets().open("test_file")));

            // do reading, usually loop until end of file reading
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                //process line
                Log.v("MY_ASSETS",mLine);
            }
        } catch (IOException e) {
            //log the exception
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    //log the exception
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Places a short toast at the top centre with zero offsets, and it is shown alongside the
     * snackbar for connection errors.
     */
    public void makePositionToast(String text) {
        Toast toast = Toast.makeText(getApplicationContext(),text, Toast.LENGTH_SHORT);
        toast.setGravity (Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }
}
