/*
 * Lets the shop turn payment modes on or off and save the choice. onCreate loads the mode records
 * and shows them in a RecyclerView. They come from the server through ApiManager when the
 * session's offline choice is "N", and from the local DatabaseHelper otherwise. Toggles from the
 * adapter arrive in onPayMode, which edits the static paymodeOptionArray in place and enables the
 * update button. Update sends the whole list to the same source the data was loaded from, and on
 * success savePaymentMode stores only the enabled records in the session.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.PaymentModesAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PaymentModePkg.GetPayMentMode;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PaymentModePkg.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PaymentModePkg.PaymentModes;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdatePaymentMode.UpdatePaymode;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRecord;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;

public class PaymentMode extends AppCompatActivity implements PaymentModesAdapter.onPayModeClickListener {

    // Service task codes
    private static final int SERVICE_GET_PAYMENT_MODE = 32;
    private static final int SERVICE_UPDATE_PAYMENT_MODE = 33;

    Button updateButton;
    RecyclerView paymentListView;
    /**
     * Holds the records shown in the list. onPayMode writes flags into it by position and both
     * update paths send it whole, so it must be loaded before any toggle or update.
     */
    public static ArrayList<PaymentModeRecord> paymodeOptionArray;
    private ProgressDialog dialog = null;
    UserSessions userSessions;
    private PaymentModesAdapter adapter;
    DatabaseHelper databaseHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_mode);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        databaseHelper = new DatabaseHelper(this);

        userSessions = new UserSessions(getApplicationContext());
        // Applies the orientation value stored in the session.
        setRequestedOrientation(userSessions.getScreenOriantation());

        paymentListView = (RecyclerView) findViewById(R.id.paymentListView);
        updateButton = (Button) findViewById(R.id.updateButton);
        GetPayMentMode getPayMentMode = new GetPayMentMode();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        getPayMentMode.setInfo(info);
        // Stays disabled until onPayMode reports a change.
        updateButton.setEnabled(false);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UpdatePaymode updatePaymode = new UpdatePaymode();
                com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdatePaymentMode.Info infoRequest = new com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdatePaymentMode.Info();
                infoRequest.setShopId(userSessions.getUserShopId());
                // The full list is sent, with enabled and disabled records alike, carrying the
                // flags as last set by onPayMode.
                infoRequest.setRecords(paymodeOptionArray);
                updatePaymode.setInfo(infoRequest);

                // "N" selects the server; any other value uses the local database, and a null
                // value would throw on equals.
                if (userSessions.getAppChoiceOffline().equals("N")) {
                    hitWebService(SERVICE_UPDATE_PAYMENT_MODE, updatePaymode);
                } else {

                    // On the offline path the session copy is refreshed only when the database
                    // reports success; otherwise an error toast shows and the session keeps its
                    // old modes.
                    boolean isUpdated = databaseHelper.updatePaymentMode(updatePaymode);
                    if (isUpdated) {
                        savePaymentMode(paymodeOptionArray);
                        Toast.makeText(PaymentMode.this, "data updated", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(PaymentMode.this, "data error", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Same rule as the update path: "N" loads from the server and anything else loads from the
        // database.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(SERVICE_GET_PAYMENT_MODE, getPayMentMode);
        } else {

            // The local database is queried with the same request object the server would receive.
            PaymentModes paymentModes = databaseHelper.getAvailablePaymentModes(getPayMentMode);

            adapter = new PaymentModesAdapter(this, this);
            // Replaces the static list with the loaded records before the adapter is attached.
            paymodeOptionArray = paymentModes.getRecords();
            //for set data in recyclerview
            paymentListView.setAdapter(adapter);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            paymentListView.setLayoutManager(mLayoutManager);
            paymentListView.setHasFixedSize(true);
            paymentListView.setAdapter(adapter);
            // Disabled again after a load, since the fresh list has no unsaved toggles.
            updateButton.setEnabled(false);


        }
    }

    private class HandelNetworkCallback implements ServiceListener {


        @Override
        public void onBeginService(int Service_code) {
            // Creates a new dialog at every request start; the success and error handlers dismiss
            // the one stored last.
            dialog = Util.showDialog(PaymentMode.this);
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int Service_code) {

            switch (Service_code) {
                // Same list setup as the offline path in onCreate, but built from the server
                // response.
                case SERVICE_GET_PAYMENT_MODE:
                    PaymentModes paymentModes = (PaymentModes) masterResponse;
                    adapter = new PaymentModesAdapter(PaymentMode.this, PaymentMode.this);
                    paymodeOptionArray = paymentModes.getRecords();
                    //for set data in recyclerview
                    paymentListView.setAdapter(adapter);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(PaymentMode.this, LinearLayoutManager.VERTICAL, false);
                    paymentListView.setLayoutManager(mLayoutManager);
                    paymentListView.setHasFixedSize(true);
                    paymentListView.setAdapter(adapter);
                    updateButton.setEnabled(false);

                    break;


                case SERVICE_UPDATE_PAYMENT_MODE:
                    // The session is updated only after the server confirms, so a failed update
                    // leaves the stored modes unchanged.
                    savePaymentMode(paymodeOptionArray);
                    showSnackbar("Data Updated");

                    break;

            }
            // Runs after either case, so a service code outside the switch still closes the
            // dialog.
            dialog.dismiss();

        }

        @Override
        public void onErrorService(VolleyError volleyError, int Service_code) {
            dialog.dismiss();

            Util.dismissDialog(dialog);

            Toast.makeText(PaymentMode.this, "ERROR=", Toast.LENGTH_SHORT).show();

            try {
                // networkResponse is null when no response arrived; the catch swallows that
                // NullPointerException, and the status code is not used further.
                int responseCode = volleyError.networkResponse.statusCode;

            } catch (Exception e) {

            }
            NetworkResponse errorRes = volleyError.networkResponse;
            // Volley's NoConnectionError extends NetworkError, so this branch also takes
            // no-connection failures.
            if (volleyError instanceof NetworkError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");

            } else if (volleyError instanceof ServerError) {
                {
                    showSnackbar("Staff already exist on this number");
                }

            } else if (volleyError instanceof ParseError) {
                showSnackbar("There was a technical error. Please try again");
            } else if (volleyError instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }

        }

        private void showSnackbar(String msg) {
            Snackbar snack = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
            snack.show();
        }
    }

    private void hitWebService(int Service_code, Object... parameters) {

        // Both known codes build a new callback and Service the same way; any other code sends
        // nothing.
        switch (Service_code) {
            case SERVICE_GET_PAYMENT_MODE:
                Service excuteService_get_payment_mode = ApiManager.getService(Service_code, new PaymentMode.HandelNetworkCallback());
                excuteService_get_payment_mode.hitWebService(parameters);
                break;
            case SERVICE_UPDATE_PAYMENT_MODE:
                Service excuteService_update_payment_mode = ApiManager.getService(Service_code, new PaymentMode.HandelNetworkCallback());
                excuteService_update_payment_mode.hitWebService(parameters);
                break;

            default:
                break;
        }

    }


    @Override
    public void onPayMode(int position, int flag) {
        updateButton.setEnabled(true);
        paymodeOptionArray.get(position).setFlag(flag);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, so no item is passed on to the superclass handler.
        return true;
    }

    /**
     * Keeps only the records whose flag is 1, in order. For flags 1, 0, 1 the session receives the
     * first and third records, and a list with no flag of 1 stores an empty list.
     */
    private void savePaymentMode(ArrayList<PaymentModeRecord> arrayListPaymentMode) {

        ArrayList<PaymentModeRecord> availablePaymodeOptionArray = new ArrayList<>();
        for (PaymentModeRecord availablePaymentMode : arrayListPaymentMode) {
            if (availablePaymentMode.getFlag() == 1) {
                availablePaymodeOptionArray.add(availablePaymentMode);
            }
        }
        userSessions.setPaymentMode(availablePaymodeOptionArray);
    }

    public void makePositionToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        // Places the toast at the top centre, apart from the snackbar at the bottom.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();

    }
}
