/*
 * Tells a shop owner that the subscription has expired and shows the provider's name, address,
 * contacts and email. onCreate sets up the toolbar and views, applies the screen orientation saved
 * in UserSessions and fills the fields from the subscription detail stored in the session. If no
 * detail is stored, it clears the session and logs the user out. The HandelNetworkCallback path
 * can fill the same fields from a response with task code 174; it shows a progress dialog while a
 * request runs and a snackbar or toast on failure.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SubscriptionShop.Detail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SubscriptionShop.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SubscriptionShop.SubscriptionRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SubscriptionShop.SubscriptionResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

public class SubscriptionExpired extends AppCompatActivity {
    ImageButton backbutton;
    /**
     * Contact fields are set only from non-empty values, so any missing value keeps the layout's
     * own text.
     */
    TextView contact1,contact2,email,address,name,sublastdate;
    Dialog dialog;
    UserSessions userSessions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_expired);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarOrderSearch);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("Subscription Expired");

        backbutton=(ImageButton)findViewById(R.id.backbutton);
        contact1=(TextView)findViewById(R.id.contact1);
        contact2=(TextView)findViewById(R.id.contact2);
        address=(TextView)findViewById(R.id.address);
        name =(TextView)findViewById(R.id.name);
        email=(TextView)findViewById(R.id.email);
        sublastdate=(TextView)findViewById(R.id.subscriptionlastdate);


        userSessions=new UserSessions(this);

        // Orientation comes from the saved session setting rather than the device.
        setRequestedOrientation(userSessions.getScreenOriantation());

        com.zalbenex.barcode.barcodeshopkeeperapp.model.SubscriptionShop.Info info=new Info();
        info.setShopId(userSessions.getUserShopId());
        System.out.println("userSessshop "+userSessions.getUserShopId());

        SubscriptionRequest subscriptionRequest=new SubscriptionRequest();
        subscriptionRequest.setInfo(info);


        // Reads only the locally stored detail; no network request is made here.
        getsubscriptionshopdetail();


        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });



    }

    /**
     * Copies each non-null, non-empty field of the stored detail onto its view; a null detail
     * means the session has no subscription record, so preferences are cleared, the login flag is
     * reset and the user is logged out.
     */
    private void getsubscriptionshopdetail() {
        Detail detail=userSessions.getTotalSubscriptionDetail();
        if(detail!=null){
            if(detail.getName()!=null && !detail.getName().isEmpty()){
                name.setText(detail.getName());
            }
            if(detail.getAddress()!=null && !detail.getAddress().isEmpty()){
                address.setText(detail.getAddress());
            }
            if(detail.getContact_1()!=null && !detail.getContact_1().isEmpty()){
                contact1.setText(detail.getContact_1());
            }
            if(detail.getContact_2()!=null && !detail.getContact_2().isEmpty()){
                contact2.setText(detail.getContact_2());
            }
            if(detail.getEmail()!=null && !detail.getEmail().isEmpty()){
                email.setText(detail.getEmail());
            }



        }else{
            userSessions.clearPreferences();
            userSessions.setIsUserLogin(false);
            userSessions.logout(getApplication());

        }
    }

    /**
     * Each call builds a service for taskCode with a new callback and forwards the args array to
     * it.
     */
    public void hitWebService(int taskCode, Object... args) {
        Service service;
        service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(args);
    }

    /**
     * Every request shows the dialog on begin and dismisses it on success or error, whatever the
     * task code.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(final int code) {
            dialog = Util.showDialog(SubscriptionExpired.this);
        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {

            Util.dismissDialog(dialog);
            // Only task code 174 is handled; any other code just closes the dialog. The fields are
            // filled with the same non-empty rule as the stored detail.
            switch (taskCode) {
                case 174:
                    SubscriptionResponse reportResponse = (SubscriptionResponse) response;
                    Detail detail=reportResponse.getSubscriptionDetail();
                    if(detail.getName()!=null && !detail.getName().isEmpty()){
                        name.setText(detail.getName());
                    }
                    if(detail.getAddress()!=null && !detail.getAddress().isEmpty()){
                        address.setText(detail.getAddress());
                    }
                    if(detail.getContact_1()!=null && !detail.getContact_1().isEmpty()){
                        contact1.setText(detail.getContact_1());
                    }
                    if(detail.getContact_2()!=null && !detail.getContact_2().isEmpty()){
                        contact2.setText(detail.getContact_2());
                    }
                    if(detail.getEmail()!=null && !detail.getEmail().isEmpty()){
                        email.setText(detail.getEmail());
                    }

                    break;

            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            Util.dismissDialog(dialog);
            // Stays 0 when the error carries no HTTP response, since reading
            // networkResponse.statusCode then throws and is caught.
            int responseCode = 0;
            try {

                NetworkResponse response = error.networkResponse;
                responseCode = response.statusCode;

            } catch (Exception exp) {
                exp.printStackTrace();
            }
            // Branches are checked in order and only the first match runs; a ServerError only logs
            // the status code, and any error that matches no branch gets the generic message.
            if (error instanceof NetworkError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof ServerError) {
                String responsevalue = "" + responseCode;
                Log.v("Response", responsevalue);
            } else if (error instanceof ParseError) {
                showSnackbar("There was a parse error. Please try again");
            } else if (error instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");

            } else {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }

    /**
     * Shown at the top centre of the screen, in addition to the bottom snackbar, so the
     * no-connection message is hard to miss.
     */
    public void makePositionToast(String message) {
        Toast mToast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.TOP|Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * Anchored to the activity's content view and shown for LENGTH_LONG.
     */
    public void showSnackbar(String msg) {

        Snackbar snackbar = Snackbar
                .make(this.findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);

        snackbar.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
