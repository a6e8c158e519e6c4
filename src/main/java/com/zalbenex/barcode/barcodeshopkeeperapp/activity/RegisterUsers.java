/*
 * Registers a customer at the counter in two network steps. The send button checks the name, a
 * 10-character mobile and a non-empty billing amount, then posts them with the shop id from
 * UserSessions. If the response marks a new user with the same mobile, the returned OTP is stored,
 * the OTP section appears and the send button is hidden. The verify button compares the typed code
 * with that stored OTP before posting it, and either verification result resets the form. Both
 * requests go through hitWebService, whose callback shows and dismisses a shared progress dialog
 * and turns Volley errors into snackbar messages.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.RegisterUserOnCounter.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.RegisterUserOnCounter.RegisterUser;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.RegisterUserOnCounter.ResponseRegisterUser;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.VerifyOtpPackage.OtpVerificationResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.VerifyOtpPackage.VerifyOtp;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

public class RegisterUsers extends AppCompatActivity {

    Button  resetButton,sentOtpButton,verifyOtpButton;
    EditText mobileNumberView,userNameView,billingAmountView,enterOTP;
    LinearLayout OTPverifyLayout;
    UserSessions sessions;
    /**
     * Progress dialog shared by both requests. It is created on the first onBeginService and
     * reused afterwards.
     */
    Dialog dialog;
    /**
     * The first three are captured when the send button is pressed. OTP is set only from a
     * register response and read by the verify button.
     */
    String userName, mobileNumber,billingAmount,OTP;
    /**
     * Holds the latest result dialog so that its Ok handler can dismiss it. Each new result dialog
     * replaces it.
     */
    Dialog msgdialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_users);

        Toolbar toolbar = findViewById(R.id.toolbar_registerUsers);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sentOtpButton = (Button)findViewById(R.id.sentOtpButton);
        userNameView = (EditText)findViewById(R.id.userName);
        billingAmountView = (EditText)findViewById(R.id.billingAmount);
        mobileNumberView = (EditText)findViewById(R.id.userNumber);

        OTPverifyLayout = (LinearLayout)findViewById(R.id.OTPverifyLayout);
        // The OTP section stays hidden until a register response confirms that an OTP was sent.
        OTPverifyLayout.setVisibility(View.GONE);
        verifyOtpButton = (Button)findViewById(R.id.verifyOtpButton);
        enterOTP = (EditText)findViewById(R.id.enterOTP);
        resetButton = (Button)findViewById(R.id.resetButton);

        // Supplies the shop id attached to each register request.
        sessions = new UserSessions(getApplicationContext());

        sentOtpButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try{
                    userName = userNameView.getText().toString();
                    mobileNumber = mobileNumberView.getText().toString();
                } catch (Exception e){

                    alertDialog();
                    return;
                }
                try {
                    billingAmount = billingAmountView.getText().toString();
                    // Only emptiness is checked here; the amount is sent as the typed string.
                    if(billingAmount ==null||billingAmount.equalsIgnoreCase("")){
                        billingAmountView.setError("Billing Amount Error");
                        return;
                    }

                } catch (Exception e){
                    billingAmountView.setError("Billing Amount Error");
                    return;
                }

                // Name and mobile are checked after the billing amount, so an empty billing amount
                // is reported first.
                if(validateEntry(userName,mobileNumber)){

                    com.zalbenex.barcode.barcodeshopkeeperapp.model.RegisterUserOnCounter.RegisterUser registerUser = new RegisterUser();
                    Info info = new Info();
                    info.setUserName(userName);
                    info.setMobile(mobileNumber);
                    info.setBillingAmount(billingAmount);
                    info.setShopId(sessions.getUserShopId());
                    registerUser.setInfo(info);

                    hitWebService(Constants.TASK_CODE_REGISTER_USER,registerUser);
                }
            }
        });

        verifyOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    String otp = enterOTP.getText().toString();
                    if(!otp.equalsIgnoreCase("")){
                        // The typed code is compared case-insensitively with the OTP from the
                        // register response. Before any successful register, OTP is null,
                        // equalsIgnoreCase returns false, and the user sees "Wrong OTP".
                        if(otp.equalsIgnoreCase(OTP)){
                            com.zalbenex.barcode.barcodeshopkeeperapp.model.VerifyOtpPackage.VerifyOtp verifyOtp = new VerifyOtp();
                            com.zalbenex.barcode.barcodeshopkeeperapp.model.VerifyOtpPackage.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.VerifyOtpPackage.Info();
                            // Sends the mobile number captured when send was pressed, not the
                            // field's current contents.
                            info.setMobile(mobileNumber);
                            info.setOtp(otp);
                            verifyOtp.setInfo(info);
                            // hit server for the otp verification status
                            hitWebService(Constants.TASK_CODE_VERIFY_OTP,verifyOtp);

                        } else {
                            enterOTP.setError("Wrong OTP");
                            return;
                        }

                    } else {
                        enterOTP.setError("OTP must not be empty");
                        return;

                    }

                } catch (Exception e){
                    enterOTP.setError("OTP Error");
                    return;
                }

            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESET THE LAYOUT
                resetLayout();
            }
        });

    }

    /**
     * Each call builds a new HandleNetworkCallBack and gets a service for the task code from
     * ApiManager. Any other task code matches no case, so no request is made. params is passed on
     * unchanged; in this class it is always one request model.
     */
    private void hitWebService(int taskCode, Object... params) {
        Service service = null;
        switch (taskCode) {
            case Constants.TASK_CODE_REGISTER_USER:
            case Constants.TASK_CODE_VERIFY_OTP:

                // first get the object of the service api
                service = ApiManager.getService(taskCode,
                        new HandleNetworkCallBack());
                service.hitWebService(params);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                // Closes the activity when the toolbar up arrow is pressed. The event is still
                // passed on to the superclass.
                finish();

                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the name for emptiness, then the mobile for emptiness, then the mobile's length. The
     * first failure puts an error on that field and returns false. Only a length of exactly 10
     * passes: 9 or 11 characters are rejected. The characters themselves are not tested.
     */
    private boolean validateEntry(String userName,String mobileNumber){

        try{

            if(userName.equalsIgnoreCase("")){
                userNameView.setError("User Name field should not empty");
                return false;
            }
            if(mobileNumber.equalsIgnoreCase("")){
                mobileNumberView.setError("Mobile Number not must not be empty");
                return false;
            }
            if(mobileNumber.length()<10||mobileNumber.length()>10){
                mobileNumberView.setError("Mobile Number not must be of 10 degit length");
                return false;
            }

        }  catch (Exception e){

            alertDialog();

        }

        return true;
    }


    // show error on snackBar
    private void showSnackbar(String msg) {
        // Attached to the activity's content root, so it shows over whatever layout is current.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                msg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    // Alert Dialog on error on data entry

    private void alertDialog(){
        // General data-entry error whose Ok button only closes the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set title
        alertDialogBuilder.setTitle("Enter Data Correctly").setMessage("Entered data is not correct");

        /* Setting the icons */
        alertDialogBuilder.setIcon(getResources().getDrawable(
                    R.drawable.ic_info_outline_black_24dp));


        alertDialogBuilder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        alertDialogBuilder.show();


    }


    /**
     * msgType picks the icon: true shows the check icon and false shows the cancel icon.
     */
    private void alertDialog(String title, String msg, boolean msgType) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        /* Setting the icons */
        if (msgType)
            alertDialogBuilder.setIcon(R.drawable.ic_check_circle_black_24dp);
        else
            alertDialogBuilder.setIcon(R.drawable.ic_cancel_black_24dp);

        // set title
        alertDialogBuilder.setTitle(title).setMessage(msg);

        alertDialogBuilder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        // if this button is clicked
                        msgdialog.dismiss();

                    }
                });

        // The dialog cannot be cancelled, so the user must press Ok, whose handler dismisses the
        // dialog stored in msgdialog.
        alertDialogBuilder.setCancelable(false);
        msgdialog = alertDialogBuilder.show();
    }

    /**
     * Clears all four inputs and returns the form to its first step, with the OTP section hidden
     * and the send button shown. The stored OTP and the captured field values are left unchanged.
     */
    private void resetLayout() {
        userNameView.setText("");
        mobileNumberView.setText("");
        billingAmountView.setText("");
        enterOTP.setText("");
        OTPverifyLayout.setVisibility(View.GONE);
        sentOtpButton.setVisibility(View.VISIBLE);
    }

// http response call back of api
    // ************************ Api's network call back
    // **********************//
    private class HandleNetworkCallBack implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {

            // The first request gets the dialog from Util.showDialog. Later requests reuse it and
            // call show again.
            if (dialog == null)
                dialog = Util
                        .showDialog(RegisterUsers.this);
            else if (dialog != null && dialog.isShowing())
                dialog.show();
            else if (!dialog.isShowing())
                dialog.show();

        }

        @SuppressWarnings({"ConstantConditions", "unchecked"})
        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {

            // dismiss the progress dialog
            if (dialog != null && dialog.isShowing()) {
                Util.dismissDialog(dialog);
            }

            // The response is cast by task code, so each task code must come with its matching
            // response type.
            switch (taskCode) {
                case Constants.TASK_CODE_REGISTER_USER:
                    ResponseRegisterUser responseRegisterUser = (ResponseRegisterUser) response;
                    // The OTP step follows only when the server returns "Y" for a new user and
                    // echoes the mobile that was sent. Any other response, including a different
                    // mobile, is reported as an already registered user.
                    if(responseRegisterUser.getIsNewUser().equalsIgnoreCase("Y")
                            && mobileNumber.equalsIgnoreCase(responseRegisterUser.getMobile())) {
                        // OTP is send to the user mobile number
                        OTP = responseRegisterUser.getOtp();
                        OTPverifyLayout.setVisibility(View.VISIBLE);
                        alertDialog("OTP sent", "OTP has been sent on "+mobileNumber, true);
                        // With the send button hidden, no second register request can be made
                        // until resetLayout shows the button again.
                        sentOtpButton.setVisibility(View.GONE);
                    } else {
                        // user is already registered
                       alertDialog("User Registered", "User is already registered with us", false);

                    }
                    break;
                case Constants.TASK_CODE_VERIFY_OTP:
                    OtpVerificationResponse otpVerificationResponse = (OtpVerificationResponse) response;
                    // The form is reset whether or not the mobile is verified. A failed
                    // verification therefore needs a new OTP to be sent.
                    if(otpVerificationResponse.getIsMobileVerified().equalsIgnoreCase("Y")){
                        alertDialog("OTP Verification", "Verified", true);
                        // reset the view layout
                        resetLayout();

                    } else {
                        alertDialog("Error OTP Verification", "Error OTP Verification", false);
                        resetLayout();
                    }
                    break;
            }

        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            // dismiss the progress dialog
            if (dialog != null && dialog.isShowing()) {
                Util.dismissDialog(dialog);
            }

            // networkResponse is null for errors with no HTTP reply, such as a lost connection.
            // The read is wrapped so that statusCode stays 0 in that case.
            int statusCode = 0;
            try {
                statusCode = error.networkResponse.statusCode;
            } catch (Exception e) {
            }

            NetworkResponse networkResponse = error.networkResponse;

            // In Volley, NoConnectionError is a subclass of NetworkError, so it must be tested
            // first to get its own message. An error that matches none of these classes shows no
            // message.
            if (error instanceof NoConnectionError) {
                showSnackbar("Please check your internet connection and try again");
            } else if (error instanceof NetworkError) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof ServerError) {
                showSnackbar("Server Error! please try later");
            } else if (error instanceof AuthFailureError) {
                showSnackbar("Authentication failed! please try again");
            } else if (error instanceof ParseError) {
                showSnackbar("There was a technical(parse) error. Please try again");

            } else if (error instanceof NoConnectionError) {
                showSnackbar("Please check your internet connection and try again");
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }


        }
    }
}
