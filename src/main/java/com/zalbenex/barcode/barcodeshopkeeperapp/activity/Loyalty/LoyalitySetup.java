/*
 * Lets a shopkeeper view, create or deactivate the shop's loyalty settings. These are a reward
 * amount and points, redeem points and amount, minimum points and minimum amount to redeem, and an
 * expiry date. On creation it asks the server for the shop's current loyalty record. The reply
 * either fills and locks the form, or unlocks it and shows an enable switch. Toggling the switch
 * checks the form and then opens a password dialog. A successful password check sends a setup or a
 * deactivate request, and every reply goes through one callback class that updates the same
 * widgets and the shared switch flag and loyalty id.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity.Loyalty;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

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
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.PasswordDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.DeactiveLoyltyPkg.RequestDeactivateLoyalty;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Loyltysetup.GetLoyaltyDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Loyltysetup.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Loyltysetup.LoyaltyDetailResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Loyltysetup.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PasswordCheck.RequestForPassword;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.setLoyaltyPkg.ResponseNewSetupLoyalty;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.setLoyaltyPkg.SetUpLoyalityForShop;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Implements the password dialog's callback, so a submitted password arrives in onPaswordSubmit
 * and a dismissed dialog arrives in onCancel.
 */
public class LoyalitySetup extends AppCompatActivity implements PasswordDialogFragment.onPasswordSubmit{
   EditText amountRewardEdit,pointRewardEdit,redeemAmountEdit,redeemPointEdit,eligiblePointToRedeem,minAmountToRedeemEditText;
   TextView rewardPointLable,redeemPointLable,expiraydateTextView;
   LinearLayout expirytimeLinearLayout;
   SwitchCompat enableLoyaltySwitch;
   String reedemAmount,reedemPoint,rewardAmount,rewardPoint;
   /**
    * Progress dialog opened by onBeginService and closed by the success or error handler. Every
    * request shares this one field, so it holds the dialog of the most recently started call.
    */
   Dialog dialog;
   UserSessions userSessions;
   /**
    * Server id of the shop's loyalty record, taken from the lookup reply when it returns one
    * record or from the setup reply. The deactivate request sends it, and it stays 0 if neither
    * reply has set it.
    */
   int loyaltyId;
   /**
    * Set to true only around programmatic flips of the switch, so the checked-change listener
    * returns at once instead of running validation and opening the password dialog again.
    */
   boolean revertingSwitch;
   /**
    * Today's date, written when the expiry picker opens and used as the picker's initial
    * selection.
    */
   private int mYear, mMonth, mDay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyality_setup);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
       rewardPointLable = (TextView)findViewById(R.id.rewardPointLable);
       redeemPointLable = (TextView)findViewById(R.id.redeemPointLable);
        // Placeholder label values shown until the watchers below recompute them from the edit
        // fields.
        rewardPointLable.setText(getString(R.string.rewardpointlabel,100,5));
        redeemPointLable.setText(getString(R.string.redeempointlabel,1,1));
        userSessions=new UserSessions(getApplicationContext());
        Info info2=new Info(userSessions.getUserShopId());
        GetLoyaltyDetail getLoyaltyDetail=new GetLoyaltyDetail(info2);
        // Sends the shop id to fetch its loyalty record. HandelNetworkCallback handles the reply
        // under TASK_CODE_GET_LOYALTY, filling the edit fields looked up below.
        hitWebService(Constants.TASK_CODE_GET_LOYALTY,getLoyaltyDetail);

        redeemAmountEdit=(EditText)findViewById(R.id.redeemAmountEdit);
        redeemPointEdit=(EditText)findViewById(R.id.redeemPointEdit);
        pointRewardEdit=(EditText)findViewById(R.id.pointRewardEdit);
        amountRewardEdit=(EditText)findViewById(R.id.amountRewardEdit);
        eligiblePointToRedeem=(EditText)findViewById(R.id.eligiblePointToRedeem);
        minAmountToRedeemEditText =(EditText)findViewById(R.id.minamountToRedeem);
        enableLoyaltySwitch=(SwitchCompat) findViewById(R.id.enableLoyaltySwitch);
        expirytimeLinearLayout=(LinearLayout)findViewById(R.id.expirytimelayout);
        expiraydateTextView=(TextView)findViewById(R.id.expirytimetextview);
        TextWatcher textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both values default to 0 and keep it when a field is empty or not an integer.
                // For example, amount "200" with points empty formats the label with 200 and 0.
                int amount=0,point=0;
                try{
                     amount = Integer.parseInt(amountRewardEdit.getText().toString());
                }catch (Exception e){}
                try {
                     point = Integer.parseInt(pointRewardEdit.getText().toString());
                }catch (Exception e){}
                rewardPointLable.setText(getString(R.string.rewardpointlabel,amount,point));
                pointRewardEdit.getText();
            }
        };
        // The same watcher is attached to both reward fields, so editing either one rebuilds the
        // label from the current text of both.
        amountRewardEdit.addTextChangedListener(textWatcher);
        pointRewardEdit.addTextChangedListener(textWatcher);

        TextWatcher textWatcher2=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
              int reedemAmount=0,reedemPoint=0;
                try{
                    reedemAmount = Integer.parseInt(redeemAmountEdit.getText().toString());
                }catch (Exception e){}
                try {
                    reedemPoint = Integer.parseInt(redeemPointEdit.getText().toString());
                }catch (Exception e){}
                // The label receives points first and amount second, the reverse of the reward
                // label's argument order.
                redeemPointLable.setText(getString(R.string.redeempointlabel,reedemPoint,reedemAmount));
            }
        };
        redeemAmountEdit.addTextChangedListener(textWatcher2);
        redeemPointEdit.addTextChangedListener(textWatcher2);



        expirytimeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker opens only while no expiry date is shown. Once a date is picked, or
                // loaded from the server, tapping this row does nothing.
                if (TextUtils.isEmpty(expiraydateTextView.getText().toString())) {

                    // Process to get Current Date
                    final Calendar c = Calendar.getInstance();
                    // Month is zero-based here, which is what DatePickerDialog expects, so no
                    // adjustment is needed.
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);


                    DatePickerDialog datePickerDialog = new DatePickerDialog(LoyalitySetup.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    // Reuses the same Calendar to turn the picked year, zero-based
                                    // month and day into a Date. The date is formatted as
                                    // four-digit year, two-digit month and two-digit day joined by
                                    // hyphens, and Locale.ENGLISH keeps the digits ASCII whatever
                                    // the device locale.
                                    c.set(year, monthOfYear, dayOfMonth);
                                    SimpleDateFormat sdf = new SimpleDateFormat(
                                            "yyyy-MM-dd", Locale.ENGLISH);
                                    String expiryDate = sdf.format(c.getTime());

                                    expiraydateTextView.setText(expiryDate);
                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }
            }
        });

    }

    /**
     * Gets a Service for the task code from ApiManager with a fresh callback, then passes the
     * request objects on. The task code is what later tells the callback which branch of its
     * success or error handler to run.
     */
    public void hitWebService(int taskCode, Object... vars) {
        Service mService = ApiManager.getService(taskCode,new LoyalitySetup.HandelNetworkCallback());
        mService.hitWebService(vars);
    }
    @Override
    public void onPaswordSubmit(String passwordSubmit) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.PasswordCheck.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.PasswordCheck.Info(passwordSubmit,userSessions.getUserShopId());
        RequestForPassword requestForPassword=new RequestForPassword(info);
        hitWebService(Constants.TASK_CODE_PASSWORD_CHECK,requestForPassword);
    }

    @Override
    public void onCancel() {
        revertingSwitch=true;
        if (enableLoyaltySwitch.isChecked()) {
            enableLoyaltySwitch.setChecked(false);
        } else {
            enableLoyaltySwitch.setChecked(true);
        }
        revertingSwitch=false;
    }

    /**
     * Receives begin, success and error events for every request this activity sends. It switches
     * on the task code and works directly on the activity's widgets and fields.
     */
    private class HandelNetworkCallback implements ServiceListener {

        public HandelNetworkCallback() {
        }

        @Override
        public void onBeginService(int taskCode) {
           // Shows a blocking progress dialog for the call about to start. Both the success and
           // error handlers dismiss it first.
           dialog=Util.showDialog(LoyalitySetup.this);
        }

        @Override

        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            Util.dismissDialog(dialog);

            switch (taskCode) {
                case Constants.TASK_CODE_GET_LOYALTY:

                    LoyaltyDetailResponse loyaltyDetailResponse=(LoyaltyDetailResponse)masterResponse;
                    // Exactly one record means a loyalty scheme exists. Its values are shown,
                    // every field is locked, and the switch is hidden, so the form becomes
                    // read-only.
                    if(loyaltyDetailResponse.getCount()==1){
                        Record loyality=loyaltyDetailResponse.getRecords().get(0);
                          eligiblePointToRedeem.setText(loyality.getMinPointToRedeem());
                          minAmountToRedeemEditText.setText(loyality.getMinAmtToRedeemLP());
                          amountRewardEdit.setText(loyality.getRewardAmountKey());
                          pointRewardEdit.setText(loyality.getRewardPointValue());
                          redeemPointEdit.setText(loyality.getRedeemPointKey());
                          redeemAmountEdit.setText(loyality.getRedeemAmountValue());
                          expiraydateTextView.setText(loyality.getExpiryDate());
                          // Kept so a later deactivate request can name this record.
                          loyaltyId=loyality.getLoyaltyID();
                          eligiblePointToRedeem.setEnabled(false);
                          amountRewardEdit.setEnabled(false);
                          pointRewardEdit.setEnabled(false);
                          redeemPointEdit.setEnabled(false);
                          redeemAmountEdit.setEnabled(false);
                          // The state is set before the listener below is attached, so this change
                          // does not run the validation or password flow.
                          enableLoyaltySwitch.setChecked(true);
                          minAmountToRedeemEditText.setEnabled(false);
                        enableLoyaltySwitch.setVisibility(View.GONE);
                    }
                    // No record means no scheme exists. The fields are unlocked and the switch
                    // shown unchecked so the user can set one up. A count other than 0 or 1 leaves
                    // the form as the layout defined it.
                    if(loyaltyDetailResponse.getCount()==0) {
                        enableLoyaltySwitch.setVisibility(View.VISIBLE);
                       eligiblePointToRedeem.setEnabled(true);
                        amountRewardEdit.setEnabled(true);
                        pointRewardEdit.setEnabled(true);
                        redeemPointEdit.setEnabled(true);
                        redeemAmountEdit.setEnabled(true);
                        minAmountToRedeemEditText.setEnabled(true);
                        enableLoyaltySwitch.setChecked(false);
                    }

                    // Attached only after a successful lookup, and only after the initial state
                    // above is applied.
                    enableLoyaltySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Ignores flips made by onCancel or by the error and setup-failure
                            // paths.
                            if (revertingSwitch) return;

                            // Integer.parseInt throws on an empty or non-numeric field, which
                            // jumps to the catch below. So reaching the check after these lines
                            // means all six fields hold integers.
                            try {
                                int redeemAmount=Integer.parseInt(redeemAmountEdit.getText().toString());
                                int redeempoint=Integer.parseInt(redeemPointEdit.getText().toString());
                                int rewardAmount=Integer.parseInt(amountRewardEdit.getText().toString());
                                int rewardPoint=Integer.parseInt(pointRewardEdit.getText().toString());
                                int eligiblePoint=Integer.parseInt(eligiblePointToRedeem.getText().toString());
                                int minimumAmount=Integer.parseInt(minAmountToRedeemEditText.getText().toString());
                                // Rejects a missing expiry date or any value of zero. For example,
                                // reward amount 100, reward points 0 and everything else filled
                                // fails here with the general message.
                                if(TextUtils.isEmpty(redeemAmountEdit.getText())  || TextUtils.isEmpty(expiraydateTextView.getText().toString())
                                        || redeemAmount==0|| redeempoint==0
                                        || rewardAmount==0|| rewardPoint==0 || eligiblePoint==0||minimumAmount==0 ){
                                    // The expiry message takes priority when the date is missing,
                                    // even if other fields are also zero.
                                    if(TextUtils.isEmpty(expiraydateTextView.getText().toString())){
                                        makePositionToast("Expiry Date can not Empty");
                                    }else{
                                        makePositionToast("Please fill all necessary field");
                                    }
                                    // Undoes the user's toggle so the switch reflects that nothing
                                    // was saved.
                                    if(isChecked) {
                                        enableLoyaltySwitch.setChecked(false);
                                    }else{
                                        enableLoyaltySwitch.setChecked(true);
                                    }
                                    return;
                                }
                                // The password dialog gets this activity as its callback. Setup or
                                // deactivation only happens after the password check succeeds.
                                PasswordDialogFragment passwordDialogFragment=PasswordDialogFragment.getInstance(LoyalitySetup.this);
                                FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
                                passwordDialogFragment.show(fragmentTransaction,"dialog");
                            }catch (NumberFormatException e){
                                makePositionToast("Enter valid value");
                                makePositionToast("Enter valid value_2");
                                if(isChecked) {
                                    enableLoyaltySwitch.setChecked(false);
                                }else{
                                    enableLoyaltySwitch.setChecked(true);
                                }

                            }






                        }
                    });





                    break;
                case Constants.TASK_CODE_PASSWORD_CHECK:

                    makePositionToast("Verified");
                    // Only five fields are parsed here. The minimum amount is parsed further down,
                    // and only after its field is checked for emptiness.
                    int redeemAmount=Integer.parseInt(redeemAmountEdit.getText().toString());
                    int redeempoint=Integer.parseInt(redeemPointEdit.getText().toString());
                    int rewardAmount=Integer.parseInt(amountRewardEdit.getText().toString());
                    int rewardPoint=Integer.parseInt(pointRewardEdit.getText().toString());
                    int eligiblePoint=Integer.parseInt(eligiblePointToRedeem.getText().toString());

                    // The switch state decides the action: checked means the user is turning
                    // loyalty on and a setup request is built, unchecked means a deactivate
                    // request for the stored loyaltyId.
                    if(enableLoyaltySwitch.isChecked()){
                        com.zalbenex.barcode.barcodeshopkeeperapp.model.setLoyaltyPkg.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.setLoyaltyPkg.Info();
                        info.setIsActive("Y");
                        // Set to 0 first and replaced with the entered minimum amount when that
                        // field is filled.
                        info.setMinAmtToRedeemLP(0);
                        info.setShopId(userSessions.getUserShopId());
                        info.setRedeemPointKey(redeempoint);
                        info.setRedeemAmountValue(redeemAmount);
                        info.setRewardAmountKey(rewardAmount);
                        info.setRewardPointValue(rewardPoint);
                        info.setMinPointToRedeem(eligiblePoint);
                        // The listener attached after a failed lookup checks neither the expiry
                        // date nor the minimum amount, so both are checked here before anything is
                        // sent.
                        if(TextUtils.isEmpty(expiraydateTextView.getText()) || TextUtils.isEmpty(minAmountToRedeemEditText.getText())){
                            if(TextUtils.isEmpty(expiraydateTextView.getText())){
                                showSnackbar("Please Enter Expiary Date");
                            }
                            if( TextUtils.isEmpty(minAmountToRedeemEditText.getText())){
                                showSnackbar("Please Enter Minimum Amount To Redeme");
                            }
                            // Nothing is sent, so the switch returns to off. The flag keeps that
                            // flip from reopening the password dialog.
                            revertingSwitch=true;
                            enableLoyaltySwitch.setChecked(false);
                            revertingSwitch=false;

                        }else {
                           int minimumAmount=Integer.parseInt(minAmountToRedeemEditText.getText().toString());

                            info.setMinAmtToRedeemLP(minimumAmount);
                            info.setExpiryDate(expiraydateTextView.getText().toString());
                            SetUpLoyalityForShop setUpLoyalityForShop=new SetUpLoyalityForShop(info);
                            hitWebService(Constants.TASK_CODE_SETUP_NEW_LOYALTY,setUpLoyalityForShop);
                        }
                    }else{
                     // Sends the stored record id with status "N". It uses 0 if no record id was
                     // ever received.
                     com.zalbenex.barcode.barcodeshopkeeperapp.model.DeactiveLoyltyPkg.Info info3=new com.zalbenex.barcode.barcodeshopkeeperapp.model.DeactiveLoyltyPkg.Info(loyaltyId,"N");
                     RequestDeactivateLoyalty requestDeactivateLoyalty=new RequestDeactivateLoyalty(info3);
                     hitWebService(Constants.TASK_CODE_DEACTIVATE_LOYALTY,requestDeactivateLoyalty);
                    }

                    break;
                case Constants.TASK_CODE_SETUP_NEW_LOYALTY:
                    // Stores the id of the new record so it can be deactivated later. The form is
                    // then locked and the switch hidden, the same read-only state as a lookup that
                    // returns one record.
                    ResponseNewSetupLoyalty responseNewSetupLoyalty=(ResponseNewSetupLoyalty)masterResponse;
                    loyaltyId=responseNewSetupLoyalty.getLoyaltyID();
                      makePositionToast("New Loyalty Activated");
                    eligiblePointToRedeem.setEnabled(false);
                    amountRewardEdit.setEnabled(false);
                    pointRewardEdit.setEnabled(false);
                    redeemPointEdit.setEnabled(false);
                    redeemAmountEdit.setEnabled(false);
                    minAmountToRedeemEditText.setEnabled(false);
                    enableLoyaltySwitch.setChecked(true);
                    enableLoyaltySwitch.setVisibility(View.GONE);
                    break;
                case Constants.TASK_CODE_DEACTIVATE_LOYALTY:
                    makePositionToast("Loyalty Deactivated");
                    // Only the six edit fields are cleared. The expiry date, the switch and the
                    // fields' enabled state stay as they were. Clearing the text fires both
                    // watchers, so the labels reformat with 0 for every value.
                    redeemAmountEdit.setText("");
                    redeemPointEdit.setText("");
                    pointRewardEdit.setText("");
                    amountRewardEdit.setText("");
                    eligiblePointToRedeem.setText("");
                    minAmountToRedeemEditText.setText("");
                    break;



            }
        }


        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            Util.dismissDialog(dialog);

            Log.v("KITCHEN", "SIZE");

            int responseCode = 0;
            // Password, setup and deactivate requests all start from a switch toggle, so a failure
            // in any of them reverts that toggle under the flag.
            if (taskCode == Constants.TASK_CODE_PASSWORD_CHECK || taskCode == Constants.TASK_CODE_SETUP_NEW_LOYALTY || taskCode == Constants.TASK_CODE_DEACTIVATE_LOYALTY){

                // Password verification, setup or deactivation failed, so flip the switch back to
                // the state it had before the user toggled it.
                revertingSwitch=true;
                if(enableLoyaltySwitch.isChecked()) {
                    enableLoyaltySwitch.setChecked(false);
                }else{
                    enableLoyaltySwitch.setChecked(true);
                }
                revertingSwitch=false;

            }
            // If the lookup fails, the switch still gets a listener so the user can try a setup.
            // The fields and switch keep whatever state the layout gave them.
            if(taskCode==Constants.TASK_CODE_GET_LOYALTY){

                enableLoyaltySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (revertingSwitch) return;

                        try {
                            int redeemAmount=Integer.parseInt(redeemAmountEdit.getText().toString());
                            int redeempoint=Integer.parseInt(redeemPointEdit.getText().toString());
                            int rewardAmount=Integer.parseInt(amountRewardEdit.getText().toString());
                            int rewardPoint=Integer.parseInt(pointRewardEdit.getText().toString());
                            int eligiblePoint=Integer.parseInt(eligiblePointToRedeem.getText().toString());

                            // This check covers only five fields and does not test the expiry date
                            // or minimum amount. Those two are checked after the password is
                            // verified.
                            if(TextUtils.isEmpty(redeemAmountEdit.getText())
                                    || redeemAmount==0|| redeempoint==0
                                    || rewardAmount==0|| rewardPoint==0 || eligiblePoint==0){
                                makePositionToast("Enter valid value_1");
                                if(isChecked) {
                                    enableLoyaltySwitch.setChecked(false);
                                }else{
                                    enableLoyaltySwitch.setChecked(true);
                                }
                                return;
                            }
                            PasswordDialogFragment passwordDialogFragment=PasswordDialogFragment.getInstance(LoyalitySetup.this);
                            FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
                            passwordDialogFragment.show(fragmentTransaction,"dialog");
                        }catch (NumberFormatException e){
                            makePositionToast("Enter valid value_2");
                            if(isChecked) {
                                enableLoyaltySwitch.setChecked(false);
                            }else{
                                enableLoyaltySwitch.setChecked(true);
                            }

                        }






                    }
                });


            }

            // The response code stays 0 when the error carries no network response, because the
            // exception is caught and ignored.
            try {
                //Getting response code from the error
                responseCode = volleyError.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + responseCode);
            } catch (Exception e) {
            }
            //The Response from the server (which is bytes)
            NetworkResponse response = volleyError.networkResponse;

            // NoConnectionError is a subclass of NetworkError in Volley. It is excluded here so it
            // reaches its own branch below instead of getting the slow-network message.
            if (volleyError instanceof NetworkError && !(volleyError instanceof NoConnectionError)) {
                //Please Try Again
                showSnackbar("Network seems to be slow. Please try again");
            } else if (volleyError instanceof ServerError) {
                //There was a Server Error, please login again
                showSnackbar("Server Error. Please login again");
            } else if (volleyError instanceof AuthFailureError) {
                // An authentication failure shows a message only for status 401. With any other
                // code, or with no response (0), nothing is shown.
                if (responseCode == 401) {
                    //Session Expired, please login again
                    showSnackbar("Session expired. Please login again");
                }
            } else if (volleyError instanceof ParseError) {
                //There was a Parse error. Please try again
                showSnackbar("There was a Parse error. Please try again");
            } else if (volleyError instanceof NoConnectionError) {
                //No Internet Connection
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof TimeoutError) {
                //There was a technical error. Please try again
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }












    /**
     * Anchors the snackbar to the activity's content view. Failures are only printed, so the
     * message is dropped instead of crashing the caller.
     */
    private void showSnackbar(String text) {
        try {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT);
            snackbar.show();
        }catch (Exception exp)
        {
            exp.printStackTrace();
        }
    }
    /**
     * Shows a short toast at the top center of the screen instead of the default bottom position.
     * Exceptions are printed and swallowed.
     */
    public void makePositionToast(String msg) {
        try {
            Toast t = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            t.show();
        }catch (Exception exp)
        {
            exp.printStackTrace();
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
}
