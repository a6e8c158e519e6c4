/*
 * Shows the shop's contact and subscription details, first filling the text views from a Detail
 * cached in UserSessions, and logging the user out when no cached detail exists. A nested
 * ServiceListener can refresh the same views from a network response for task code 174, and it
 * also stores the subscription last date back into the session. The progress dialog is shared
 * across callbacks: onBeginService opens it, and the success and error callbacks both close it.
 * Error responses become snackbars or a top-centred toast, depending on the Volley error type.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.NetworkError;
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

public class ContactUs extends AppCompatActivity {
    LinearLayout contact2layout;
    /**
     * Holds the progress dialog from the most recent onBeginService; a later begin replaces the
     * reference before the earlier one is dismissed.
     */
    Dialog dialog;
    TextView contact1,contact2,address,name,email,notes1,notes2,notes3,notes4,notes5,sublastdate;
    /**
     * Created in onCreate before getsubscriptionshopdetail runs, because both that method and the
     * network callbacks read and write the session through it.
     */
    UserSessions userSessions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarOrderSearch);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("Contact Us");

        // All view lookups must finish before getsubscriptionshopdetail is called, because it
        // writes into these fields directly.
        contact2layout=findViewById(R.id.contact2layout);
        contact1=findViewById(R.id.contact1);
        contact2=findViewById(R.id.contact2);
        address=findViewById(R.id.address);
        name=findViewById(R.id.name);
        email=findViewById(R.id.email);
        notes1=findViewById(R.id.notes1);
        notes2=findViewById(R.id.notes2);
        notes3=findViewById(R.id.notes3);
        notes4=findViewById(R.id.notes4);
        notes5=findViewById(R.id.notes5);
        sublastdate=findViewById(R.id.subscriptionlastdate);

        userSessions=new UserSessions(this);
        // Orientation comes from the value saved in the session, so this screen follows the
        // app-wide preference.
        setRequestedOrientation(userSessions.getScreenOriantation());

        // Wraps the session's shop id in an Info and places it in a SubscriptionRequest.
        Info mainShopInfo =new Info();
        mainShopInfo.setShopId(userSessions.getUserShopId());
        SubscriptionRequest request=new SubscriptionRequest();
        request.setInfo(mainShopInfo);

        getsubscriptionshopdetail();

    }

    /**
     * Fills the views from the session's cached Detail; a field is overwritten only when its value
     * is non-null and non-empty, so any blank value keeps the layout's default text.
     */
    private void getsubscriptionshopdetail() {
        Detail detail = userSessions.getTotalSubscriptionDetail();
        if (detail != null) {
            if (detail.getSubscription_last_date() != null && !detail.getSubscription_last_date().isEmpty()) {
                sublastdate.setText(detail.getSubscription_last_date());
            }
            if (detail.getName() != null && !detail.getName().isEmpty()) {
                name.setText(detail.getName());
            }
            if (detail.getAddress() != null && !detail.getAddress().isEmpty()) {
                address.setText(detail.getAddress());
            }
            if (detail.getContact_1() != null && !detail.getContact_1().isEmpty()) {
                // Only a value exactly 10 characters long is shown: "9876543210" appears, while
                // the 11-character "09876543210" leaves the view untouched.
                if (detail.getContact_1().length() == 10) {
                    contact1.setText(detail.getContact_1());
                }
            }
            // Unlike contact1, a missing or non-10-character second contact hides its whole row
            // instead of leaving default text.
            if (detail.getContact_2() != null && !detail.getContact_2().isEmpty()
                    && detail.getContact_2().length() == 10) {
                contact2.setText(detail.getContact_2());
            } else {
                contact2layout.setVisibility(View.GONE);
            }
            if (detail.getEmail() != null && !detail.getEmail().isEmpty()) {
                email.setText(detail.getEmail());
            }

            if (detail.getNotes_1() != null && !detail.getNotes_1().isEmpty()) {
                // Each note gets a letter label and two spaces, e.g. "Open daily" becomes "a):
                // Open daily".
                notes1.setText("a):" + "  " + detail.getNotes_1());
            }
            if (detail.getNotes_2() != null && !detail.getNotes_2().isEmpty()) {
                notes2.setText("b):" + "  " + detail.getNotes_2());
            }
            if (detail.getNotes_3() != null && !detail.getNotes_3().isEmpty()) {
                notes3.setText("c):" + "  " + detail.getNotes_3());
            }
            if (detail.getNotes_4() != null && !detail.getNotes_4().isEmpty()) {
                notes4.setText("d):" + "  " + detail.getNotes_4());
            }
            if (detail.getNotes_5() != null && !detail.getNotes_5().isEmpty()) {
                notes5.setText("e):" + "  " + detail.getNotes_5());
            }
        } else {
            // With no cached detail the screen cannot be filled, so the session is wiped, the
            // login flag is cleared and then logout runs with the application context.
            userSessions.clearPreferences();
            userSessions.setIsUserLogin(false);
            userSessions.logout(getApplication());
        }
    }
    /**
     * ApiManager chooses the Service for taskCode and wires it to a new HandelNetworkCallback; the
     * varargs are passed through unchanged as the request payload.
     */
    public void hitWebService(final int taskCode, Object... objects) {
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(objects);
    }
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            dialog = Util.showDialog(ContactUs.this);
        }

        @Override
        public void onSuccessService(MasterResponse baseModel, int taskCode) {

            // Dismissed before the switch so the dialog closes even for unmatched task codes or
            // when parsing below throws.
            Util.dismissDialog(dialog);

            // Only 174 is handled; any other code just closes the dialog.
            switch (taskCode) {

                // subscription shop detail response
                case 174:
                    try {
                        // A wrong response type or a null detail throws here or below; the catch
                        // logs it and leaves the views as they were.
                        SubscriptionResponse reportResponse = (SubscriptionResponse) baseModel;
                        System.out.println("reponame "+reportResponse.getSubscriptionDetail().getName() +" "+reportResponse.getSubscriptionDetail().getSubscription_last_date());
                        // Stores the fresh last date in the session before the views are updated.
                        userSessions.setdate(reportResponse.getSubscriptionDetail().getSubscription_last_date());
                        Detail detail = reportResponse.getSubscriptionDetail();


                        if (detail.getSubscription_last_date() != null && !detail.getSubscription_last_date().isEmpty()) {
                            sublastdate.setText(detail.getSubscription_last_date());
                        }
                        if (detail.getName() != null && !detail.getName().isEmpty()) {
                            name.setText(detail.getName());
                        }
                        if (detail.getAddress() != null && !detail.getAddress().isEmpty()) {
                            address.setText(detail.getAddress());
                        }
                        if (detail.getContact_1() != null && !detail.getContact_1().isEmpty()) {
                            if (detail.getContact_1().length() == 10) {
                                contact1.setText(detail.getContact_1());
                            }
                        }
                        // Unlike the cached path, an invalid second contact leaves
                        // contact2layout's visibility unchanged, so a row hidden at startup stays
                        // hidden even when a valid number arrives here.
                        if (detail.getContact_2() != null && !detail.getContact_2().isEmpty()) {
                            if (detail.getContact_2().length() == 10) {
                                contact2.setText(detail.getContact_2());
                            }
                        }
                        if (detail.getEmail() != null && !detail.getEmail().isEmpty()) {
                            email.setText(detail.getEmail());
                        }
                        if (detail.getNotes_1() != null && !detail.getNotes_1().isEmpty()) {
                            notes1.setText( "a):" + "  " + detail.getNotes_1());
                        }
                        if (detail.getNotes_2() != null && !detail.getNotes_2().isEmpty()) {
                            notes2.setText("b):" + "  " + detail.getNotes_2());
                        }
                        if (detail.getNotes_3() != null && !detail.getNotes_3().isEmpty()) {
                            notes3.setText("c):" + "  " + detail.getNotes_3());
                        }
                        if (detail.getNotes_4() != null && !detail.getNotes_4().isEmpty()) {
                            notes4.setText("d):" + "  " + detail.getNotes_4());
                        }
                        if (detail.getNotes_5() != null && !detail.getNotes_5().isEmpty()) {
                            notes5.setText("e):" + "  " + detail.getNotes_5());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {

            Util.dismissDialog(dialog);

            // Stays 0 when the error carries no networkResponse, because that field access throws
            // and is caught.
            int statusCode = 0;
            try {
                statusCode = error.networkResponse.statusCode;
            } catch (Exception exp) {
                exp.printStackTrace();
            }

            // Network errors show both a snackbar and a toast; parse, timeout and unmatched errors
            // show a snackbar only.
            if (error instanceof NetworkError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof ServerError) {
                // Server errors are only logged with their status code, so the user sees nothing
                // beyond the dialog closing.
                Log.v("Response", statusCode + "");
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

    public void makePositionToast(String message) {
        Toast toast = Toast.makeText(getApplicationContext(),
                message, Toast.LENGTH_SHORT);
        // Pins the toast at the top centre with zero x and y offsets.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();

    }

    public void showSnackbar(String str) {
        // Anchored to the activity's root content view, so it needs no particular layout id to
        // exist.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), str, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
      //Use onBackPressed() so that the current activity is popped out of the stack
        onBackPressed();
        // Returning true tells the framework that up navigation was handled.
        return true;
    }
}
