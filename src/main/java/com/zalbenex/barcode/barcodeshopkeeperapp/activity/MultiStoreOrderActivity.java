/*
 * Shows the current shop's multi-store orders in a vertical RecyclerView and lets the user open
 * one for acceptance in another screen. onCreate builds a request carrying the shop id from
 * UserSessions and sends it through hitWebService. HandelNetworkCallback shows and hides the
 * progress bar and swaps the server's records into the adapter. When a row is accepted its index
 * is kept in acceptedPosition, and the Record returned by AcceptMultiStoreOrderActivity replaces
 * the entry at that index, so acceptOrderList must run before the matching onActivityResult.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.MultiStoreOrderAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetail.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetail.MultiStoreOrderDetailRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetail.MultiStoreOrderDetailResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetail.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MultiStoreOrderActivity extends AppCompatActivity implements MultiStoreOrderAdapter.MultiStoreOrderClickListener {
    Toolbar toolbar;
    UserSessions userSessions;
    private RecyclerView recyclerView;
    private ProgressBar loddingProgressbar;
    MultiStoreOrderAdapter multiStoreOrderAdapter;
    /**
     * Starts empty so the adapter has a list before the network reply arrives; replaced by the
     * server's list on success.
     */
    List<Record> multiStoreOrderList;
    Record record;
    /**
     * Index of the row last sent for acceptance; read back in onActivityResult to know which entry
     * to replace.
     */
    int acceptedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_store_order);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userSessions = new UserSessions(getApplicationContext());
        multiStoreOrderList = new ArrayList<>();
        record = new Record();

        // Applies the screen orientation stored in the user's session before the views are set up.
        setRequestedOrientation(userSessions.getScreenOriantation());
        recyclerView = (RecyclerView) findViewById(R.id.multistoreorderdetailrecyclerview);
        loddingProgressbar = (ProgressBar) findViewById(R.id.multistoreorderdetailProgressbar);

        // The activity is both context and click listener, so row actions arrive in
        // acceptOrderList.
        multiStoreOrderAdapter = new MultiStoreOrderAdapter(this, multiStoreOrderList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(multiStoreOrderAdapter);
        MultiStoreOrderDetailRequest multiStoreOrderDetailRequest = new MultiStoreOrderDetailRequest();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        multiStoreOrderDetailRequest.setInfo(info);
        // The only request sent here; its reply comes back to HandelNetworkCallback under the same
        // task code.
        hitWebService(Constants.TASK_CODE_MULTISTORE_ORDERDETAIL, multiStoreOrderDetailRequest);
    }

    public void hitWebService(int taskCode, Object... objects) {
        // ApiManager picks the Service for the task code; each call gets a new callback object,
        // which still writes to this activity's fields.
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(objects);
    }

    @Override
    public void acceptOrderList(int position, List<Record> multiStoreProductList) {
        Intent intent = new Intent(this, AcceptMultiStoreOrderActivity.class);
        // The whole list is passed, cast to Serializable, along with the tapped index, so the next
        // screen picks out the order itself.
        intent.putExtra("List", (Serializable) multiStoreProductList);
        intent.putExtra("position", position);
        acceptedPosition = position;
        // Request code 2 is what onActivityResult checks to recognise this screen's reply.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("RESULT", "VALUE" + requestCode);
        // The returned Record is applied only for request code 2 with result code 0 and non-null
        // data; anything else leaves the list unchanged.
        if (requestCode == 2 && resultCode == 0 && data != null) {
            record = (Record) data.getSerializableExtra("result");
            // An empty list is skipped, so a result that arrives before any orders loaded writes
            // nothing.
            if (multiStoreOrderList.size() > 0) {
                if (multiStoreOrderList != null) {
                    multiStoreOrderList.set(acceptedPosition, record);
                    multiStoreOrderAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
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
            MultiStoreOrderDetailResponse multiStoreOrderDetailResponse;
            switch (taskCode) {
                case Constants.TASK_CODE_MULTISTORE_ORDERDETAIL:
                    loddingProgressbar.setVisibility(View.GONE);
                    multiStoreOrderDetailResponse = (MultiStoreOrderDetailResponse) masterResponse;
                    // Replacing the field keeps later updates from onActivityResult aimed at the
                    // list the adapter was handed.
                    multiStoreOrderList = multiStoreOrderDetailResponse.getRecords();
                    multiStoreOrderAdapter.setData(multiStoreOrderList);
                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            // On failure only the progress bar is hidden; the list keeps whatever it held before.
            loddingProgressbar.setVisibility(View.GONE);
        }
    }
}
