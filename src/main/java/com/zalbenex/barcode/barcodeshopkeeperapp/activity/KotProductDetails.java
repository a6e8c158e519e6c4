/*
 * Shows the product lines of one KOT category within an order and lets the user advance that
 * category's status with an accept button and a done button. onCreate reads the order id, KOT
 * number and category id from the launching Intent, wires the list adapter, registers both button
 * listeners and finally requests the products. HandelNetworkCallback receives every response,
 * branches on the task code, fills the adapter and shows or hides the buttons according to the
 * status token returned. Each button sends a status update carrying the category name looked up
 * from the session's KOT list. The loading dialog is opened in onBeginService and kept in the
 * shared dialog field so that the success and error paths can dismiss it.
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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.KotProductDetailAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatusUpdate.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatusUpdate.KotOrderStatusUpdateRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatusUpdate.KotOrderStatusUpdateResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotProduct.IngredientProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotProduct.SpecificKotProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotProduct.SpecificKotProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.List;

public class KotProductDetails extends AppCompatActivity {

    KotProductDetailAdapter kotProductDetailAdapter;
    /**
     * Stays null until the product fetch succeeds; it is then replaced by the response's list and
     * handed to the adapter through setData.
     */
    List<IngredientProduct> productList;
    RecyclerView recyclerView;

    /**
     * These three values come from Intent extras and stay fixed for the screen's lifetime;
     * getStringExtra yields null for an extra that was not supplied.
     */
    String orderId;
    String kotNumber;
    /**
     * Sent with both the product fetch and every status update, and used as the key for looking up
     * the category name.
     */
    String kotCategoryId;
    Button acceptButton, doneButton;

    TextView kotOrderId_Textview,kotNumber_Textview;
    Toolbar toolbar;
    UserSessions userSessions;
    /**
     * Status token from the product fetch; updatedIngredientStatus holds the token from the first
     * record of an update response.
     */
    String ingredientStatus;
    String updatedIngredientStatus;
    /**
     * Holds the dialog opened by the most recent onBeginService; both callback outcomes dismiss
     * whatever this field currently references.
     */
    Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kot_product_details);

        // Must exist before any click, because the button handlers read the shop id and the KOT
        // list from it.
        userSessions = new UserSessions(getApplicationContext());

        toolbar=(Toolbar)findViewById(R.id.toolbar_kotproductdetail);
        setSupportActionBar(toolbar);
        // The toolbar was installed as the action bar on the previous line, which is what makes
        // the up arrow appear; its taps are handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent=getIntent();
        orderId=intent.getStringExtra("orderId");
        kotNumber=intent.getStringExtra("kotNumber");
        kotCategoryId=intent.getStringExtra("kotCategoryId");

        acceptButton = (Button) findViewById(R.id.acceptorder);
        doneButton = (Button) findViewById(R.id.doneorder);
        kotOrderId_Textview = (TextView)findViewById(R.id.specifickotorderid);
        kotNumber_Textview = (TextView)findViewById(R.id.specifickotnumber);
        recyclerView = (RecyclerView)findViewById(R.id.productdetailkotrecyclerview);

        kotOrderId_Textview.setText("Order Id : "+orderId);
        kotNumber_Textview.setText("KOT - : "+kotNumber);

        // productList is not assigned yet at this point, so rows only appear once the fetch
        // callback calls setData.
        kotProductDetailAdapter = new KotProductDetailAdapter(this,productList);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(kotProductDetailAdapter);

        // Accept sends the status token "90"; the server's reply decides which buttons remain
        // visible.
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                KotOrderStatusUpdateRequest kotOrderStatusUpdateRequest=new KotOrderStatusUpdateRequest();
                Info info = new Info();
                info.setOrderId(orderId);
                info.setKotCategoryId(kotCategoryId);
                // Can be null when the session has no KOT list or no entry matches this id; the
                // request is then sent with a null name.
                info.setKotCategoryName(getKotCategoryName(kotCategoryId));
                info.setIngredientStatus("90");
                info.setShopId(userSessions.getUserShopId());

                kotOrderStatusUpdateRequest.setInfo(info);
                hitWebService(Constants.TASK_CODE_UPDATE_ORDER_STATUS_KOT_CATEGORY_NAME,kotOrderStatusUpdateRequest);
            }
        });

        // Done sends the token "100" in a request that is otherwise identical to the accept one.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                KotOrderStatusUpdateRequest kotOrderStatusUpdateRequest=new KotOrderStatusUpdateRequest();
                Info info = new Info();
                info.setOrderId(orderId);
                info.setKotCategoryId(kotCategoryId);
                info.setKotCategoryName(getKotCategoryName(kotCategoryId));
                info.setIngredientStatus("100");
                info.setShopId(userSessions.getUserShopId());

                kotOrderStatusUpdateRequest.setInfo(info);
                hitWebService(Constants.TASK_CODE_UPDATE_ORDER_STATUS_KOT_CATEGORY_NAME,kotOrderStatusUpdateRequest);
            }
        });

        SpecificKotProductRequest specificKotProductRequest=new SpecificKotProductRequest();
        // Fully qualified because the imported Info is the status-update model, not the
        // product-fetch model.
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotProduct.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotProduct.Info();
        info.setOrderId(orderId);
        info.setKotCategoryId(kotCategoryId);
        specificKotProductRequest.setInfo(info);
        // Issued last, after both listeners exist, so the buttons can already react once the
        // callback sets their visibility.
        hitWebService(Constants.TASK_CODE_GET_PRODUCT_FOR_SPECIFIC_KOT_CATEGORY_NAME, specificKotProductRequest);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
            {
                // After finish the switch is left and super still supplies the return value.
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call creates a fresh callback, and ApiManager selects the service by task code; the
     * varargs are forwarded unchanged as the request payload.
     */
    public void hitWebService(int taskCode, Object... objects) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(objects);
    }

    //Method used to show SnackBar
    private void showSnackbar(String text) {
        // Any failure while building the Snackbar, such as a missing content view, is only
        // printed, so callers never see an exception.
        try {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
            snackbar.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public void makePositionToast(String msg) {
        try {
            Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            // Places the toast at the top centre with no offset.
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
            toast.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Handles the product fetch and the status update in the same callback; the task code tells
     * the two responses apart.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {

            dialog = Util.showDialog(KotProductDetails.this);

        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {

            switch (taskCode) {
                case Constants.TASK_CODE_GET_PRODUCT_FOR_SPECIFIC_KOT_CATEGORY_NAME: {
                    Util.dismissDialog(dialog);
                    SpecificKotProductResponse specificKotProductResponse = (SpecificKotProductResponse) response;
                    productList=specificKotProductResponse.getIngredientProduct();
                    kotProductDetailAdapter.setData(productList);

                    ingredientStatus=specificKotProductResponse.getIngredientStatus();
                    // Matching ignores case. "0" shows only accept, "90" shows only done and "100"
                    // hides both. Any other token leaves both buttons as they were.
                    if(ingredientStatus.equalsIgnoreCase("0")) {
                        doneButton.setVisibility(View.GONE);
                        acceptButton.setVisibility(View.VISIBLE);
                    }else if(ingredientStatus.equalsIgnoreCase("90"))
                    {
                        acceptButton.setVisibility(View.GONE);
                        doneButton.setVisibility(View.VISIBLE);
                    }else if(ingredientStatus.equalsIgnoreCase("100"))
                    {
                        acceptButton.setVisibility(View.GONE);
                        doneButton.setVisibility(View.GONE);
                    }

                }
                break;

                case Constants.TASK_CODE_UPDATE_ORDER_STATUS_KOT_CATEGORY_NAME: {
                    Util.dismissDialog(dialog);
                    KotOrderStatusUpdateResponse kotOrderStatusUpdateResponse=(KotOrderStatusUpdateResponse)response;

                   // Only a positive count reads the first record; with a count of 0 nothing
                   // changes, so both buttons keep their current state.
                   if(kotOrderStatusUpdateResponse.getCount()>0){

                       updatedIngredientStatus=kotOrderStatusUpdateResponse.getRecords().get(0).getIngredientStatusToken();

                       // Unlike the fetch branch, there is no "0" case here, so a "0" reply leaves
                       // the buttons unchanged.
                       if(updatedIngredientStatus.equalsIgnoreCase("90")) {
                           acceptButton.setVisibility(View.GONE);
                           doneButton.setVisibility(View.VISIBLE);
                       }else if (updatedIngredientStatus.equalsIgnoreCase("100"))
                       {
                           acceptButton.setVisibility(View.GONE);
                           doneButton.setVisibility(View.GONE);
                       }

                   }



                }
                break;

            }

        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            Util.dismissDialog(dialog);
            Log.v("KITCHEN","SIZE");

            // Stays 0 when there is no networkResponse, because reading it throws and the empty
            // catch ignores that exception.
            int statusCode = 0;
            try {
                statusCode = error.networkResponse.statusCode;
                Log.v("ResponseCode=",statusCode+"");
            } catch (Exception exp) {
            }
            NetworkResponse response = error.networkResponse;
            // NoConnectionError is a Volley subclass of NetworkError, so it is excluded here; it
            // then reaches its own branch below.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof ServerError) {
            } else if (error instanceof AuthFailureError) {
                // Only a 401 produces a message; an auth failure with any other status code is
                // silent.
                if (statusCode == 401) {
                    showSnackbar("Session expired. Please login again");
                }
            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
            } else if (error instanceof NoConnectionError) {
                // A lost connection is reported twice, once as a Snackbar and once as a top toast.
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }

    /**
     * Scans the session's KOT list in order and returns the name of the first entry whose id
     * matches ignoring case. For example, entries {id "3", name "Bar"} and {id "5", name "Grill"}
     * with kotCategoryId "5" return "Grill". The result is null when nothing matches or when the
     * list is null; only the null-list case also shows a toast.
     */
    public String getKotCategoryName(String kotCategoryId)
    {
        String kotCategoryName = null;
        if(userSessions.getKotId()!=null) {
            for (int index = 0; index < userSessions.getKotId().size(); index++) {

                if (userSessions.getKotId().get(index).getKotCategoryId().equalsIgnoreCase(kotCategoryId)) {
                    kotCategoryName = userSessions.getKotId().get(index).getKotCategoryName();
                    break;
                }
            }
        }else{
            makePositionToast("You have no KOT, Please contact with Kitchenly or login once again");
        }
        return kotCategoryName;
    }

}
