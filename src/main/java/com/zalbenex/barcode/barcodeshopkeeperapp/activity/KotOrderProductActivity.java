/*
 * Shows the products of one KOT order handed over by the launching intent and lets the user mark
 * the order done. onCreate reads the order id, the KOT number, the product list and up to two
 * category names with their statuses from intent extras, and passes them to
 * KotOrderProductAdapter. It shows the done button only when every category status present is
 * "100". Tapping done sends an order status update with ingredient status "110" through
 * hitWebService. HandelNetworkCallback shows a dialog while the request runs and hides the button
 * once the server reports updated records.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.KotOrderProductAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatus.AllOrderProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatusUpdate.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatusUpdate.KotOrderStatusUpdateRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatusUpdate.KotOrderStatusUpdateResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotProduct.IngredientProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class KotOrderProductActivity extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;
    List<IngredientProduct> productList;
    List<AllOrderProduct> allProductList;
    KotOrderProductAdapter kotOrderProductAdapter;
    /**
     * Filled from intent extras in onCreate; each is null when its extra is missing.
     */
    String orderId,kotNumber,ingredientStatus;
    UserSessions userSessions;
    /**
     * Progress dialog from Util.showDialog, stored so that both the success and error callbacks
     * can dismiss it; each onBeginService replaces the reference.
     */
    Dialog dialog;
    String kotCategoryName;
    /**
     * Status of the first KOT category; compared with "100" to decide whether the done button
     * appears.
     */
    String kotCategoryNameStatus;
    /**
     * The second category's name and status are optional; a null second status makes the
     * done-button check look only at the first category.
     */
    String kotCategoryNameTwo;
    String kotCategoryNameTwoStatus = null;
    Button acceptButton,doneButton;
    TextView kotOrderId_Textview, kotNumber_Textview;
    String updatedIngredientStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kot_order_product);
        userSessions = new UserSessions(getApplicationContext());
        toolbar = findViewById(R.id.toolbar_kotproductdetail);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        allProductList = new ArrayList<>();
        Intent intent=getIntent();
        orderId = intent.getStringExtra("orderId");
        kotNumber =intent.getStringExtra("kotNumber");
        ingredientStatus = intent.getStringExtra("ingredientStatus");
        // getSerializableExtra returns null when the extra is absent, so in that case the empty
        // list created above is replaced by null before the adapter receives it.
        allProductList = (List<AllOrderProduct>) intent.getSerializableExtra("AllProduct");

        kotCategoryName = intent.getStringExtra("kotCategoryName");
        kotCategoryNameStatus = intent.getStringExtra("kotCategoryNameStatus");
        kotCategoryNameTwo = intent.getStringExtra("kotCategoryNameTwo");
        kotCategoryNameTwoStatus = intent.getStringExtra("kotCategoryNameTwoStatus");

        acceptButton = (Button)findViewById(R.id.acceptorder);
        doneButton = (Button)findViewById(R.id.doneorder);
        recyclerView = findViewById(R.id.productdetailkotrecyclerview);
        kotOrderId_Textview = (TextView) findViewById(R.id.kotorderid);
        kotNumber_Textview = (TextView) findViewById(R.id.kotnumber);

        // The adapter gets both category names and statuses, the same values that decide the done
        // button below.
        kotOrderProductAdapter = new KotOrderProductAdapter(this,allProductList,new UserSessions(getApplicationContext()),kotCategoryName,kotCategoryNameStatus,kotCategoryNameTwo,kotCategoryNameTwoStatus);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(kotOrderProductAdapter);

        // With no second status, the first must equal "100" ignoring case; with a second status,
        // both must. For example, statuses "100" and "50" leave the button as the layout defines
        // it. This block only ever makes the button visible and never hides it.
        if(kotCategoryNameTwoStatus == null) {
            if ( kotCategoryNameStatus!=null && kotCategoryNameStatus.equalsIgnoreCase("100")) {
                doneButton.setVisibility(View.VISIBLE);
            }
        } else {
            // kotCategoryNameTwoStatus is already non-null in this branch, so in effect this
            // guards only the first status.
            if (kotCategoryNameStatus!=null && kotCategoryNameTwoStatus != null) {
                if (kotCategoryNameStatus.equalsIgnoreCase("100") && kotCategoryNameTwoStatus.equalsIgnoreCase("100")) {
                    doneButton.setVisibility(View.VISIBLE);
                }
            }
        }

        kotOrderId_Textview.setText("Order Id : "+ orderId);
        kotNumber_Textview.setText("KOT - : "+ kotNumber);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request names only the order and the shop, not a category, and always asks
                // for ingredient status "110".
                KotOrderStatusUpdateRequest kotOrderStatusUpdateRequest = new KotOrderStatusUpdateRequest();
                Info info = new Info();
                info.setOrderId(orderId);
                info.setIngredientStatus("110");
                info.setShopId(userSessions.getUserShopId());
                kotOrderStatusUpdateRequest.setInfo(info);
                hitWebService(Constants.TASK_CODE_UPDATE_ORDER_STATUS_KOT_CATEGORY_NAME,kotOrderStatusUpdateRequest);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //WEB-SERVICE APIS
    public void hitWebService(int taskCode, Object... objects)  {
        Service service = ApiManager.getService(taskCode,new HandelNetworkCallback());
        service.hitWebService(objects);
    }
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            // Kept in the field so the matching success or error callback can dismiss it.
            dialog = Util.showDialog(KotOrderProductActivity.this);

        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            Util.dismissDialog(dialog);
            switch (taskCode) {
                case Constants.TASK_CODE_UPDATE_ORDER_STATUS_KOT_CATEGORY_NAME://order status update request

                    KotOrderStatusUpdateResponse kotOrderStatusUpdateResponse = (KotOrderStatusUpdateResponse) masterResponse;
                    // A count of 0 leaves the button visible, so done can be tapped again.
                    if(kotOrderStatusUpdateResponse.getCount() > 0){
                        doneButton.setVisibility(View.GONE);
                    }
                    break;

            }
        }

        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            Util.dismissDialog(dialog);
            Log.v("KITCHEN", "SIZE");
            // Remains 0 when there is no network response, since the NullPointerException from
            // reading it is caught below.
            int statusCode = 0;
            try {
                statusCode = volleyError.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + statusCode);
            } catch (Exception e) {
                // no network response available
            }
            NetworkResponse errorResponse = volleyError.networkResponse;
            // In Volley, NoConnectionError is a subclass of NetworkError, so this first branch
            // leaves it out and it reaches its own branch below.
            if (volleyError instanceof NetworkError && !(volleyError instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (volleyError instanceof ServerError) {
                // server errors are not shown
            } else if (volleyError instanceof AuthFailureError) {
                // Auth failures with any status other than 401 show nothing.
                if (statusCode == 401) {
                    showSnackbar("Session expired. Please login again");
                }
            } else if (volleyError instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
            } else if (volleyError instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                // Shown both as a bottom snackbar and as a top-centred toast.
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }

        }
    }
    /**
     * Anchored to the content root; any exception is printed and dropped.
     */
    private void showSnackbar(String msg) {
        //Creating a Snackbar.
        try {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void makePositionToast(String message) {
        try {
            Toast mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            // Top centre with zero offsets instead of the default placement.
            mToast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
