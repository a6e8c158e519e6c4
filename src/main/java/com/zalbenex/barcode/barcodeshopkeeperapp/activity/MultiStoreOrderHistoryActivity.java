/*
 * Lists the current shop's multi-store order history in a vertical RecyclerView with dividers
 * between rows. onCreate wraps the shop id from UserSessions in a history request and sends it
 * through hitWebService. HandelNetworkCallback shows the progress bar when the call begins and
 * hides it on success or error. On success the server's records replace multiStoreOrderHistory and
 * are passed to the adapter with setData; on error the list stays as it was, which is empty if
 * nothing loaded yet.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.MultiStoreOrderHistoryAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderHistory.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderHistory.MultiStoreOrderHistoryRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderHistory.MultiStoreOrderHistoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderHistory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class MultiStoreOrderHistoryActivity extends AppCompatActivity {
    Toolbar toolbar;
    UserSessions userSessions;
    /**
     * Empty until the history reply arrives; the adapter is built around it so no rows show in the
     * meantime.
     */
    List<Record> multiStoreOrderHistory;
    MultiStoreOrderHistoryAdapter multiStoreOrderHistoryAdapter;
    private RecyclerView recyclerView;
    private ProgressBar loddingProgressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_store_order_history);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userSessions = new UserSessions(getApplicationContext());
        multiStoreOrderHistory = new ArrayList<>();

        recyclerView = (RecyclerView) findViewById(R.id.multistoreordehistoryrecyclerview);
        loddingProgressbar = (ProgressBar) findViewById(R.id.multistoreordehistoryprogressbar);

        multiStoreOrderHistoryAdapter = new MultiStoreOrderHistoryAdapter(this, multiStoreOrderHistory);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Draws a divider between rows along the vertical scroll direction.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        // Tells RecyclerView that data changes never change its own size, so it can skip
        // re-measuring itself when the adapter updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(multiStoreOrderHistoryAdapter);
        MultiStoreOrderHistoryRequest multiStoreOrderHistoryRequest = new MultiStoreOrderHistoryRequest();
        Info info=new Info();
        info.setShopId(userSessions.getUserShopId());
        multiStoreOrderHistoryRequest.setInfo(info);
        // Single request; its reply is matched by the same task code in onSuccessService.
        hitWebService(Constants.TASK_CODE_PARENT_SHOP_MULTISTORE_ORDER_HISTORY, multiStoreOrderHistoryRequest);
    }

    public void hitWebService(int taskCode, Object... objects) {
        // Each call creates a new callback instance, and ApiManager chooses the Service that
        // serves the task code.
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(objects);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes the screen; the event is still passed on to the superclass
            // afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            loddingProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            MultiStoreOrderHistoryResponse multiStoreOrderHistoryResponse;
            switch (taskCode) {
                // Only this task code is handled; a success reply under any other code leaves the
                // progress bar visible.
                case Constants.TASK_CODE_PARENT_SHOP_MULTISTORE_ORDER_HISTORY:
                    loddingProgressbar.setVisibility(View.GONE);
                    multiStoreOrderHistoryResponse = (MultiStoreOrderHistoryResponse) masterResponse;
                    multiStoreOrderHistory = multiStoreOrderHistoryResponse.getRecords();

                    multiStoreOrderHistoryAdapter.setData(multiStoreOrderHistory);

                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            // Errors only hide the progress bar; no message is shown and the list is left
            // unchanged.
            loddingProgressbar.setVisibility(View.GONE);
        }
    }
}
