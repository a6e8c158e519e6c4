/*
 * Login screen for a shop point-of-sale app. It signs in an owner or an employee against the
 * server, copies the reply into UserSessions and the local database, then opens either
 * CartPosActivity or BillingActivity and closes itself. A login runs as a chain of requests sent
 * through hitWebservice, with each reply handled in HandelNetworkCallback.onSuccessService: the
 * login reply leads to the task-174 request, then the date check in getDate, then the receipt
 * printer settings, and finally onLoginSuccess, which also starts the category fetch and a
 * periodic WorkManager job. The field shop_id carries the shop from the login reply to each later
 * step, and one shared progress dialog is shown and hidden around the requests. When the session
 * already holds a logged-in user, onCreate skips the form and opens the billing screen chosen by
 * screen size and the stored toggle.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.GrnPosViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PosBillingViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.CheckAuthorisedUserWorker;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.ShopCategoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.ShopContactOnReceiptRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.ShopContactOnReceiptResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffLoginPack.StaffLogin;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SubscriptionShop.Detail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SubscriptionShop.SubscriptionRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SubscriptionShop.SubscriptionResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdatePaymentMode.UpdatePaymode;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.login.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.login.LoginRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.login.LoginResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRecord;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.DateLogout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The activity is its own spinner listener, so the owner or employee choice updates loginType
 * directly.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * One progress dialog shared by every request. It is created on the first onBeginService, then
     * reused with show() and dismissed when a reply or an error arrives.
     */
    private ProgressDialog dialog = null;
    EditText passwordLogin, mobile ;
    AlarmManager alarmManager;
    PendingIntent pendingIntent;
    /**
     * Filled only by the payment-mode reply, which puts it in the session unfiltered.
     */
    private List<PaymentModeRecord> paymennt_Mode_List;
    Button login;
    TextView errorView,privacy;
    String userMobile;
    FirebaseCrashlytics crashlytics;
    Spinner loginTypeView;
    /**
     * Spinner entries. The position, not the text, decides the login type, so index 0 must stay
     * the owner entry.
     */
    private ArrayList<String> loginArrayList;
    /**
     * These are compile-time constants, so they can serve as case labels in the login switch.
     * loginType always holds one of them.
     */
    final int staffLogintype=2;
    final int adminLogintype=1;
    /**
     * Shop id from the latest login reply. getDate, the printer-settings steps and onLoginSuccess
     * all read it, so it is set before the task-174 request is sent.
     */
    String shop_id;
    DatabaseHelper databaseHelper;
    /**
     * Starts as the owner type, matching spinner position 0, which onCreate selects.
     */
    int loginType=1;
    UserSessions sessions;

    LinearLayout loginLayout;
    /**
     * Static, so the values measured in onCreate stay visible to onLoginSuccess. screenSize holds
     * the Configuration size bucket and diagonalInches the physical diagonal in inches.
     */
    static int  screenSize;
    static double diagonalInches;
    /**
     * Receipt-settings records from the last shop-contact reply. Only the first entry is ever
     * read.
     */
    List<Record> shopContactList;
    ImageButton screenOriantion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crashlytics= FirebaseCrashlytics.getInstance();
        setContentView(R.layout.activity_main);
        databaseHelper=new DatabaseHelper(this);
        privacy=(TextView)findViewById(R.id.privacy);
        loginTypeView=findViewById(R.id.loginTypeView);
        screenOriantion=(ImageButton)findViewById(R.id.screenRotaionBtn);
        loginArrayList=new ArrayList<String>();
        loginArrayList.add("Owner");
        loginArrayList.add("Employee");
        try {
            // Any running DateLogout service is stopped here. It is started again only when a
            // logged-in user is sent on to a billing screen, so the login form runs without it.
            stopService(new Intent(getApplicationContext(), DateLogout.class));
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            // getStringExtra returns null when the extra is absent. The equals call then throws
            // and the empty catch swallows it, so a plain launch skips the expiry screen.
            String ssubscription_end=getIntent().getStringExtra("subscriptionend");
            if(ssubscription_end.equals("Y")){
                subscriptionover();
            }
        }catch (Exception e){

        }
        try{

            // Same null-and-catch pattern: only a caller that passes "Y" gets the automatic-time
            // reminder.
            String ssubscription_end=getIntent().getStringExtra("timenotautomatic");
            if(ssubscription_end.equals("Y")){
                showSnackbar("Please set your Date/time to Automatic");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        loginTypeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // hide keyboard when touched
                InputMethodManager input = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // drop-down after the keyboard is hidden.
                input.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
        //data allowed in spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(
                this, R.layout.login_spinner_item, loginArrayList) ;
        // Drop down layout style - list view with radio button
        dataAdapter
                .setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        loginTypeView.setAdapter(dataAdapter);
        loginTypeView.setOnItemSelectedListener(this);




        paymennt_Mode_List = new ArrayList<>();

        DisplayMetrics dm = new DisplayMetrics();

        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Pixels divided by dots per inch gives each side in inches. The int pixel count is
        // promoted to float, so nothing is truncated. Example: 1200 by 1920 pixels at 240 dpi
        // gives 5 and 8 inches.
        float  yInches= dm.heightPixels/dm.ydpi;
        float  xInches= dm.widthPixels/dm.xdpi;

        // Pythagoras on the two sides. The 5 by 8 inch example gives about 9.43, which counts as
        // large. A phone of 1080 by 2340 pixels at 400 dpi gives about 2.7 and 5.85 inches, a
        // diagonal near 6.44, which falls below the 7-inch threshold used below.
        diagonalInches = Math.sqrt(xInches*xInches + yInches*yInches);
        sessions = new UserSessions(getApplicationContext());
        //this is the best way to find screen size
        screenSize =(this.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK);

        System.out.println("running periodicc " + sessions.isUserLoggedIn());

        loginLayout=(LinearLayout)findViewById(R.id.loginLayout);
        // Forces the owner entry on every start, so loginType and the spinner agree before any
        // click.
        loginTypeView.setSelection(0);
        loginType=adminLogintype;
        // if user already has login for all size screen then check for layout oreantiation
         if(screenSize==Configuration.SCREENLAYOUT_SIZE_XLARGE || diagonalInches>=7.0  ) {
            Log.v("ScreenSize", "greater");
            screenOriantion.setVisibility(View.VISIBLE);


            // Already signed in: restart DateLogout and skip the form. On large screens "N" opens
            // CartPosActivity and "Y" opens BillingActivity. The small-screen branch below maps
            // the toggle the other way round.
            if (sessions.isUserLoggedIn()) {
                startService(new Intent(getApplicationContext(), DateLogout.class));
                if (sessions.getScreenToggle().equals("N")) {
                    Intent i = new Intent(MainActivity.this,CartPosActivity.class);
                    startActivity(i);
                }else if (sessions.getScreenToggle().equals("Y")){
                    Intent i = new Intent(MainActivity.this,BillingActivity.class);
                    startActivity(i);
                }
                // finish() runs even when the toggle is neither "N" nor "Y". In that case no
                // screen is started.
                finish();

            }
        }else {
            // Small screens hide the rotate button and store 1, the value of
            // Configuration.ORIENTATION_PORTRAIT, as the locked orientation.
            screenOriantion.setVisibility(View.GONE);
            sessions.setLockScreenOiantaion(1);
            Log.v("ScreenSize", "smallerk " + sessions.isUserLoggedIn());

            if (sessions.isUserLoggedIn()) {
                startService(new Intent(getApplicationContext(), DateLogout.class));
                if (sessions.getScreenToggle().equals("N")) {
                    Intent i = new Intent(MainActivity.this,BillingActivity.class);
                    startActivity(i);
                }else if (sessions.getScreenToggle().equals("Y")){
                    Intent i = new Intent(MainActivity.this,CartPosActivity.class);
                    startActivity(i);
                }
                finish();

            }
        }


        // finish() does not end onCreate, so the form wiring and the permission request below
        // still run when a logged-in user was sent on above.
        passwordLogin = (EditText) findViewById(R.id.input_password);
        mobile = (EditText) findViewById(R.id.input_mobile);

        login = (Button) findViewById(R.id.btn_login);
        errorView=(TextView)findViewById(R.id.errorView_mainActvity);


        // Opens the in-app PrivacyPolicy activity, not a browser.
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(MainActivity.this, PrivacyPolicy.class);
                startActivity(browserIntent);

            }
        });
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService can return null, so the keyboard is hidden only when a manager
                // was obtained.
                if (inputManager!=null){
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                switch (loginType) {
                    case adminLogintype:
                        // Both login types need the raw mobile text to be exactly 10 characters
                        // and the password to be non-empty. The mobile is trimmed only when copied
                        // into the request.
                        if (mobile.getText().length()==10 && !passwordLogin.getText().toString().equals("")){


                            LoginRequest request=new LoginRequest();
                            Info info=new Info();
                            info.setPassword(passwordLogin.getText().toString());
                            info.setMobile(mobile.getText().toString().trim());
                            errorView.setVisibility(View.GONE);


                            request.setInfo(info);
                            // An owner login is sent only while the device uses automatic date and
                            // time. Otherwise the user is asked to switch it on and no request is
                            // made.
                            if (isTimeAutomatic(getApplicationContext())) {
                                hitWebservice(Constants.TASK_CODE_LOGIN, request);
                            }else{

                                showSnackbar("Make the Date & Time To Automatic");
                            }

                        }else {
                            errorView.setVisibility(View.VISIBLE);
                            showSnackbar("Either Mobile Number or Password is incorrect");
                        }


                        break;
                    case staffLogintype:
                        if (mobile.getText().length()==10 && !passwordLogin.getText().toString().equals("")) {
                            StaffLogin staffRequest = new StaffLogin();
                            com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffLoginPack.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffLoginPack.Info();
                            // The entered mobile is kept because the staff reply handler stores it
                            // as the shopkeeper mobile, in place of a value from the response.
                            userMobile=mobile.getText().toString().trim();
                            info.setPassword(passwordLogin.getText().toString());
                            info.setMobile(userMobile);

                            errorView.setVisibility(View.GONE);
                            staffRequest.setInfo(info);
                            hitWebservice(Constants.TASK_CODE_STAFFLOGIN, staffRequest);
                        }else {
                            errorView.setVisibility(View.VISIBLE);
                            showSnackbar("Either Mobile Number or Password is incorrect");

                        }
                        break;


                }


            }
        });


        // The rotate button, visible only on large screens, requests the opposite of the current
        // orientation: portrait becomes landscape and anything else becomes portrait.
        screenOriantion.setOnClickListener(v -> {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });


        // Permission prompting starts from every onCreate, whether or not the user is already
        // logged in.
        takePermissions();


        System.out.println("isTime " + isTimeAutomatic(this));
        System.out.println("logged " + sessions.isUserLoggedIn());

    }

    /**
     * Reads the system automatic-time setting. From API 17 it lives in Settings.Global, before
     * that in Settings.System. A missing setting defaults to 0, which counts as not automatic.
     */
    public static boolean isTimeAutomatic(Context c) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            return Settings.Global.getInt(c.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
        else
            return Settings.System.getInt(c.getContentResolver(), Settings.System.AUTO_TIME, 0) == 1;
    }


    public void takePermissions() {
        // Opens a prompt only when the storage access check fails.
        if (!isPermissionGranted()) {
            takePermission();
        }
    }
    private boolean isPermissionGranted() {
        // On Android 11 and later the check is all-files access. Earlier versions check the
        // READ_EXTERNAL_STORAGE runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            int readExternalStoragePermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
            return readExternalStoragePermission == PackageManager.PERMISSION_GRANTED;
        }
    }
    private void takePermission() {
        // Android 11 and later: open the all-files access settings page for this package with
        // request code 100. If that intent cannot be started, fall back to the general page
        // without package data. Either way the answer arrives in onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                startActivityForResult(intent, 100);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, 100);
            }
        } else {
            //below android 11
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return with code 100 is examined. If access is still missing, the
        // settings page is opened again.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    // perform action when allow permission success
                    Toast.makeText(MainActivity.this, "granted", Toast.LENGTH_SHORT).show();

                } else {
                    takePermission();
                }

            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, since the request asked for a single permission. A denial
        // calls takePermission again, which prompts once more.
        if (grantResults.length > 0 && requestCode == 101) {
            boolean readExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (readExternalStorage) {
                Toast.makeText(MainActivity.this, "read for 10 or below", Toast.LENGTH_SHORT).show();
            } else {
                takePermission();
            }
        }
    }



    private void showSnackbar(String s) {
        // Long snackbar anchored to the activity's root content view.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), s, Snackbar.LENGTH_LONG);
        snackbar.show();
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 selects the owner type; any other position selects staff.
        if(loginTypeView.getSelectedItemPosition()==0 ) {
            loginType=adminLogintype;

        }else {
            loginType=staffLogintype;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }







    /**
     * Builds a payment-mode request for the shop in the current session. Its reply replaces the
     * session payment list in onSuccessService.
     */
    public void hitServerForPaymentMode() {
        PaymentModeRequest paymentModeRequest = new PaymentModeRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.Info paymentPosInfo = new com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.Info();
        paymentPosInfo.setShopId(sessions.getUserShopId());
        paymentModeRequest.setInfo(paymentPosInfo);
        hitWebservice(Constants.TASK_CODE_PAYMENT_MODE, paymentModeRequest);
    }

    /**
     * When the offline choice flag is "N", the settings are fetched from the server and handled in
     * onSuccessService; otherwise they come from the local database. The login handlers set this
     * flag to "Y" just before the task-174 request, and getDate reaches here from that reply, so
     * during a login the local branch runs.
     */
    public void hitServerForShopPrinterDetail(String shopId) {
        ShopContactOnReceiptRequest shopContactOnReceiptRequest = new ShopContactOnReceiptRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.Info();
        info.setShopId(shopId);
        shopContactOnReceiptRequest.setInfo(info);
        if (sessions.getAppChoiceOffline().equals("N")) {
            hitWebservice(Constants.TASK_CODE_SHOP_CONTACT_ON_RECEIPT, shopContactOnReceiptRequest);
        }else {
            // insert_Printer_setting returns the record whose flags are copied below.
            // onLoginSuccess runs first and calls finish(), but finish does not stop this method,
            // so every session write below still happens.
            Record response= databaseHelper.insert_Printer_setting(shopContactOnReceiptRequest);
            // Uses the shop_id field rather than the shopId argument; getDate passes that same
            // field.
            onLoginSuccess(shop_id);
            sessions.setShopReceiptContactOne(response.getContact1());
            sessions.setShopReceiptContactTwo(response.getContact2());
            sessions.setPrintGstOnReceipt(response.getPrintGst());
            sessions.setPrintGstNumberOnReceipt(response.getGstnoFlag());
            sessions.setPrintShopkeeperAddressOnReceipt(response.getAddressFlag());
            sessions.setPrintShopkeeperContactNumberOnReceipt(response.getContactFlag());
            sessions.setPrintMRPOnReceipt(response.getMrpFlag());
            sessions.setPrintSPOnReceipt(response.getSpFlag());
            sessions.setPrintYouSavedAmountOnReceipt(response.getYousavedFlag());
            sessions.setPrintTermsAndConditionOnReceipt(response.getPolicyFlag());
            sessions.setPrintProductNameInWrapOnReceipt(response.getPnameWrapFlag());

            sessions.setFooterOne(response.getFooterOne());
            sessions.setFooterTwo(response.getFooterTwo());
            sessions.setFooterThree(response.getFooterThree());
            sessions.setPrintFooterOneOnReceipt(response.getFooterOneOnOff());
            sessions.setPrintFooterTwoOnReceipt(response.getFooterTwoOnOff());
            sessions.setPrintFooterThreeOnReceipt(response.getFooterThreeOnOff());
            sessions.setPrintKOT(response.getKot_print());
            sessions.setCompositionScheme(response.getComposition());
            sessions.setPrintFssaiNumberOnReceipt(response.getFssaiNoFlag());
            sessions.setPrintTypeInbuiltAddon(response.getPrinter_type());
        }

    }
    /**
     * Sent when the server holds no receipt settings yet. It stores the shopkeeper mobile as the
     * first receipt contact, and the reply is handled in the insert/update case.
     */
    public void hitServerForInsertShopContactOnPrinterDetail(String shopId) {
        ShopContactOnReceiptRequest shopContactOnReceiptRequest = new ShopContactOnReceiptRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.Info();
        info.setShopId(shopId);
        info.setContact1(sessions.getShopkeeperMobile());
        shopContactOnReceiptRequest.setInfo(info);
        hitWebservice(Constants.TASK_CODE_INSERT_UPDATE_SHOP_CONTACT_ON_RECEIPT, shopContactOnReceiptRequest);

    }


    /**
     * Last step of a login: re-enables the button, marks the session logged in for this shop,
     * starts the category fetch, schedules the authorisation check and opens the billing screen.
     */
    public void onLoginSuccess(String user_shop_id) {
        login.setEnabled(true);

        sessions.createUserLoginSession(user_shop_id);
        com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Info();
        info.setShopId(user_shop_id);
        // The category reply arrives after this activity has been told to finish. Its handler
        // writes only to the database and the session.
        hitWebservice(Constants.TASK_CODE_FETCH_CATEGORY, info);
        Log.v("hereisshopid",sessions.getUserShopId());
        // Runs CheckAuthorisedUserWorker every 15 minutes, the shortest periodic interval
        // WorkManager allows, and only while the device is charging.
        PeriodicWorkRequest userLoginRequest = new PeriodicWorkRequest.Builder(
                // check logout request
                CheckAuthorisedUserWorker.class, 15, TimeUnit.MINUTES
        )
                .setConstraints(new Constraints.Builder()
                        .setRequiresCharging(true).
                                build()).build();
        System.out.println("running periodic");
        WorkManager instance = WorkManager.getInstance(this);
        // KEEP leaves an already enqueued job named "checkthetime" in place, so repeated logins do
        // not stack duplicate workers.
        instance.enqueueUniquePeriodicWork("checkthetime", ExistingPeriodicWorkPolicy.KEEP,
                userLoginRequest);

        // Stores the orientation at login time. The small-screen branch below overwrites it with 1
        // (portrait).
        sessions.setLockScreenOiantaion(this.getResources().getConfiguration().orientation);
        Log.v("user_shop_id", user_shop_id);
        // if user already above 7 inches or xlarge screen size use the toggle to set paymentScreen
        // else use billing scrren when user log in for first time
        if(screenSize==Configuration.SCREENLAYOUT_SIZE_XLARGE ||diagonalInches>=7.0 ) {
            Log.v("ScreenSize", "greater");
            startService(new Intent(getApplicationContext(), DateLogout.class));

            if (sessions.getScreenToggle().equals("N")) {
                Intent i = new Intent(MainActivity.this,CartPosActivity.class);
                startActivity(i);
            } else if (sessions.getScreenToggle().equals("Y")) {
                Intent i = new Intent(MainActivity.this,BillingActivity.class);
                startActivity(i);
            }
            finish();

        }else {
            Log.v("ScreenSize", "smaller");
            sessions.setLockScreenOiantaion(1);
            startService(new Intent(getApplicationContext(), DateLogout.class));
            if (sessions.getScreenToggle().equals("N")) {
                Intent i = new Intent(MainActivity.this,BillingActivity.class);
                startActivity(i);
            }  else if (sessions.getScreenToggle().equals("Y")) {
                Intent i = new Intent(MainActivity.this,CartPosActivity.class);
                startActivity(i);
            }
            finish();
        }

    }

    public void onLoginFailed() {
        // Only re-enables the button. The error handler decides which message to show.
        login.setEnabled(true);
    }


    //method for hitting the web service
    private void hitWebservice(int _taskType, Object... params) {

        // Every case builds a service for its task code through ApiManager, with a fresh
        // HandelNetworkCallback, and passes params on unchanged. A code without a case sends
        // nothing. Replies come back to onBeginService, onSuccessService or onErrorService with
        // the same task code.
        switch (_taskType) {
            case Constants.TASK_CODE_LOGIN:
                Service loginService = ApiManager.getService(_taskType, new HandelNetworkCallback());
                loginService.hitWebService(params);
                break;
            case Constants.TASK_CODE_STAFFLOGIN:
                Service loginStaffService = ApiManager.getService(_taskType, new HandelNetworkCallback());
                loginStaffService.hitWebService(params);
                break;
            case Constants.TASK_CODE_FETCH_CATEGORY:
                Service shopcategoryListService = ApiManager.getService(Constants.TASK_CODE_FETCH_CATEGORY, new HandelNetworkCallback());
                shopcategoryListService.hitWebService(params);
                break;

            case Constants.TASK_CODE_PAYMENT_MODE:
                Service paymentService = ApiManager.getService(_taskType, new HandelNetworkCallback());
                paymentService.hitWebService(params);
                break;
            case Constants.TASK_CODE_SHOP_CONTACT_ON_RECEIPT:
                Service shopDetailService = ApiManager.getService(_taskType, new HandelNetworkCallback());
                shopDetailService.hitWebService(params);
                break;
            case Constants.TASK_CODE_INSERT_UPDATE_SHOP_CONTACT_ON_RECEIPT:
                Service shopInsertDetailService = ApiManager.getService(_taskType, new HandelNetworkCallback());
                shopInsertDetailService.hitWebService(params);
                break;

            // Task 174 carries the SubscriptionRequest built in the login handlers. Its reply is
            // read as a SubscriptionResponse.
            case 174:
                Service ShopSubscirib = ApiManager.getService(174, new MainActivity.HandelNetworkCallback());
                ShopSubscirib.hitWebService(params);
                break;

        }
    }

    private void getDate() {
        // Checks the server's today date, saved from the login reply, with OnlineDate. A true
        // result logs the user out and shows the expiry screen, ending the chain. False continues
        // with the receipt printer settings.
        OnlineDate onlineDate = new OnlineDate(getApplicationContext());
        boolean dd = onlineDate.logoutdatemethod((sessions.getTodayDate()));
        if (dd) {
            sessions.setIsUserLogin(false);
            subscriptionover();
        } else {
            hitServerForShopPrinterDetail(shop_id);
        }
    }



    //assigning the shopid and mobile for crash reporting
    private  void logCrashVersion(String shopId, String mobile){
        // Prefixing with "" turns a null id or mobile into the text "null", so setCustomKey always
        // receives a string.
        FirebaseCrashlytics.getInstance().setCustomKey("shopId", "" + shopId);
        FirebaseCrashlytics.getInstance().setCustomKey("mobile", "" + mobile);

    }



    // back press sends the app to the background instead of closing the login screen
    @Override
    public void onBackPressed()
    {
        moveTaskToBack(true);
    }

    //showing a toast at the top of the screen

    public void makePositionToast(String s){
        Toast toast = Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT);
        // Pins the toast to the top centre with no offset.
        toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
        toast.show();
    }


    //saving the active payment modes in the session
    private void savePaymentMode(ArrayList<PaymentModeRecord> modeRecords){
        // Keeps only records whose flag is 1; for flags 1, 0, 1 two records are saved. This
        // replaces the full list the login handler stored just before.
        ArrayList<PaymentModeRecord> mode=new ArrayList<>();
        for (PaymentModeRecord mode1:modeRecords){
            if (mode1.getFlag()==1){
                mode.add(mode1);
            }
        }

        sessions.setPaymentMode(mode);


    }


    // when user subscription is over
    public void subscriptionover(){
        // Opens the expiry screen on top; this activity is not finished.
        Intent intent=new Intent(MainActivity.this,SubscriptionExpired.class);
        startActivity(intent);
    }
    
    
    
    /////// +++++++++++++++++ NETWORK CALL BACK CLASS ++++++++
    
    
    
    
    
    private class HandelNetworkCallback implements ServiceListener {


        /**
         * Every request creates a new HandelNetworkCallback, but all of them share the outer
         * dialog, sessions and shop_id, and tell replies apart by task code. The first request
         * creates the dialog through Util.showDialog, and later requests reuse it.
         */
        @Override
        public void onBeginService(int taskCode) {
            if (dialog == null) {
                dialog = Util.showDialog(MainActivity.this);
            } else {
                dialog.show();
            }
        }


        //this is the handel whe network calls arrive
        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {
            // A failure while dismissing is only printed, so the reply is still processed.
            try {

                if (dialog != null) {
                    Util.dismissDialog(dialog);
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }

            switch (taskCode) {
                case Constants.TASK_CODE_LOGIN:
                        LoginResponse loginResponse = (LoginResponse) response;
                        // shop_id is set here, before any later step in the chain reads it.
                        shop_id = loginResponse.getShopId();
                        sessions.setdate(loginResponse.getShoplastdate());
                        // Today's date from the server, kept for the check in getDate.
                        sessions.setTodayDate(loginResponse.getTodaydate());
                        sessions.setKotFlag(loginResponse.getKotflag());
                        sessions.setShopTdr(loginResponse.getShoptdr());
                        sessions.setShopGst(loginResponse.getShopgst());
                        sessions.setShopZone(loginResponse.getZoneId());
                        sessions.setShopkeeperEmail(loginResponse.getEmail());
                        sessions.setShopkeeperMobile(loginResponse.getMobile());
                        sessions.setWebKey(loginResponse.getWebkey());
                        sessions.setSaffLogin(false);
                        sessions.setShopName(loginResponse.getName());
                        sessions.setShopGstNo(loginResponse.getShopGstNo());
                    sessions.setShopAddress(loginResponse.getAddress());
                    sessions.setSuperUser(1);
                    sessions.setCreditSkipModel(loginResponse.getCreditModel());
                    sessions.setSkipMobile(loginResponse.getSkipNumber());


                        sessions.setIsShowCustomerName(loginResponse.getIsUserNameSearch());

                        sessions.setShopCode(loginResponse.getShopCode());

                    ////Saving the payment Mode as user details
                    sessions.setPaymentMode(loginResponse.getPaymentModeRecordList());
                    System.out.println("paymsize1 " + loginResponse.getPaymentModeRecordList().size());
                    UpdatePaymode updatePaymodeRequest= new UpdatePaymode();
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdatePaymentMode.Info updatePayModeInfo=new com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdatePaymentMode.Info();
                    updatePayModeInfo.setShopId(loginResponse.getShopId());
                    updatePayModeInfo.setRecords((ArrayList) loginResponse.getPaymentModeRecordList());
                    updatePaymodeRequest.setInfo(updatePayModeInfo);
                    // Writes all records from the reply to the local database. The returned
                    // boolean decides what the session keeps.
                    boolean success=databaseHelper.updatePaymentMode(updatePaymodeRequest);
                    if (success){
                        savePaymentMode((ArrayList) loginResponse.getPaymentModeRecordList());
                    }else {
                        Toast.makeText(MainActivity.this,"data error",Toast.LENGTH_SHORT).show();
                    }
                    ////////////////////////////////////////Saving of payment Mode is Done



                    sessions.setAccessTab(loginResponse.getAccessTabs());
                    sessions.setPrinterType(loginResponse.getPrinterSize());
                    sessions.setProductAddedWhileBilling(loginResponse.getProductAddedWhileBilling());
                    sessions.setDisableShop(loginResponse.getDisableShop());
                    sessions.setHomeDelivery(loginResponse.getHomeDelivery());
                    sessions.setIngredient(loginResponse.getIngredient());
                    sessions.setPrintGstOnReceipt(loginResponse.getPrintGst());
                    sessions.setMrpSpEditWhileBilling(loginResponse.getEditMrpSpOnBilling());
                    sessions.setCreateStaffFlag(loginResponse.getCreateStaffFlag());
                    // The session key is the password from the reply followed directly by the shop
                    // id, with no separator.
                    sessions.setSessinKey(loginResponse.getPassword()+loginResponse.getShopId());
                    sessions.setKotId(loginResponse.getKotId());
                    System.out.println("getroge " + loginResponse.getRoge());
                    sessions.setRogue(loginResponse.getRoge());
                    sessions.setLoyality(loginResponse.getLoyalty());
                    sessions.setReminderMessage(loginResponse.getReminder());
                    sessions.setFssaiNumber(loginResponse.getFssaiNumber());
                    sessions.setGstBilling(loginResponse.getGstBilling());
                    sessions.setGstBillingSellersDetails(loginResponse.getBusinessBillingSellerDetails());
                    sessions.setLowQunatityBilling(loginResponse.getLowQuantityBilling());

                    // multi Store Variable

                    sessions.setMultiStore(loginResponse.getMultiStore());
                    sessions.setMultiStoreChildShops(loginResponse.getMultiStoreChildShop());
                    sessions.setMultiStoreEditDeleteProduct(loginResponse.getEditProduct());

                    logCrashVersion(shop_id,loginResponse.getMobile());

                    // A shop flagged offline ends the login here: the session is cleared, the user
                    // is marked logged out and the Room cart and GRN tables are emptied, with no
                    // further request. Any other value sets the offline choice flag to "Y" and
                    // continues with task 174.
                    if (loginResponse.getShopisoffline().equals("Y")){
                        showSnackbar("subscription valid for online version");
                        sessions.clearPreferences();
                        sessions.setIsUserLogin(false);
                        PosBillingViewModel viewPosBillingModel;
                        GrnPosViewModel grnPosViewModel;
                        viewPosBillingModel=new PosBillingViewModel(getApplication());
                        grnPosViewModel=new GrnPosViewModel(getApplication());

                        viewPosBillingModel.deleteAllCart();
                        grnPosViewModel.deleteGrnPos();
                    
                    }
                    else {
                        sessions.setAppChoiceOffline("Y");
                        com.zalbenex.barcode.barcodeshopkeeperapp.model.SubscriptionShop.Info finfo=new com.zalbenex.barcode.barcodeshopkeeperapp.model.SubscriptionShop.Info();
                        finfo.setShopId(shop_id);
                        SubscriptionRequest requestn=new SubscriptionRequest();
                        requestn.setInfo(finfo);
                        hitWebservice(174,requestn);
                    }

                    break;
                case Constants.TASK_CODE_STAFFLOGIN:
                        // Staff replies use the same LoginResponse type as owner replies.
                        LoginResponse staffLoginResponse = (LoginResponse) response;

                    sessions.setdate(staffLoginResponse.getShoplastdate());
                    sessions.setTodayDate(staffLoginResponse.getTodaydate());

                        shop_id = staffLoginResponse.getShopId();
                        sessions.setShopkeeperEmail(staffLoginResponse.getEmail());
                        sessions.setShopGstNo(staffLoginResponse.getShopGstNo());
                        sessions.setShopName(staffLoginResponse.getName());
                        sessions.setShopkeeperMobile(userMobile);
                        sessions.setWebKey(staffLoginResponse.getWebkey());
                        sessions.setShopAddress(staffLoginResponse.getAddress());
                        sessions.setShopCode(staffLoginResponse.getShopCode());
                        // An admin_flag of 1 sets the staff-login flag to false, as for an owner.
                        // superUser stays 0 for every employee.
                        if (staffLoginResponse.getAdmin_flag() == 1) {
                            sessions.setSaffLogin(false);
                        } else {
                            sessions.setSaffLogin(true);
                        }
                        sessions.setSuperUser(0);
                        sessions.setStaffId(staffLoginResponse.getStaffId());
                    sessions.setCreditSkipModel(staffLoginResponse.getCreditModel());
                    sessions.setSkipMobile(staffLoginResponse.getSkipNumber());
                    sessions.setIsShowCustomerName(staffLoginResponse.getIsUserNameSearch());
                    // Unlike the owner path, the staff payment list is stored as received, with no
                    // database update and no active-only filter.
                    sessions.setPaymentMode(staffLoginResponse.getPaymentModeRecordList());
                        sessions.setAccessTab(staffLoginResponse.getAccessTabs());
                        sessions.setStaffRoleId(staffLoginResponse.getStaffRoleId());
                    sessions.setPrinterType(staffLoginResponse.getPrinterSize());
                    sessions.setProductAddedWhileBilling(staffLoginResponse.getProductAddedWhileBilling());
                    sessions.setDisableShop(staffLoginResponse.getDisableShop());
                    sessions.setHomeDelivery(staffLoginResponse.getHomeDelivery());
                    sessions.setIngredient(staffLoginResponse.getIngredient());
                    sessions.setPrintGstOnReceipt(staffLoginResponse.getPrintGst());
                    sessions.setMrpSpEditWhileBilling(staffLoginResponse.getEditMrpSpOnBilling());
                    sessions.setCreateStaffFlag(staffLoginResponse.getCreateStaffFlag());
                    sessions.setSessinKey(staffLoginResponse.getPassword()+staffLoginResponse.getShopId());
                    sessions.setKotId(staffLoginResponse.getKotId());
                    sessions.setRogue(staffLoginResponse.getRoge());
                    sessions.setLoyality(staffLoginResponse.getLoyalty());
                    sessions.setFssaiNumber(staffLoginResponse.getFssaiNumber());
                    sessions.setGstBilling(staffLoginResponse.getGstBilling());
                    sessions.setGstBillingSellersDetails(staffLoginResponse.getBusinessBillingSellerDetails());
                    sessions.setLowQunatityBilling(staffLoginResponse.getLowQuantityBilling());

                    // multi Store Variable

                    sessions.setMultiStore(staffLoginResponse.getMultiStore());
                    sessions.setMultiStoreChildShops(staffLoginResponse.getMultiStoreChildShop());
                    sessions.setMultiStoreEditDeleteProduct(staffLoginResponse.getEditProduct());

                    // Same offline check as the owner path: "Y" clears the session and local
                    // tables; anything else continues with task 174.
                    if (staffLoginResponse.getShopisoffline().equals("Y")){

                        showSnackbar("subscription valid for online version");
                        sessions.clearPreferences();
                        sessions.setIsUserLogin(false);
                        PosBillingViewModel viewPosBillingModel;
                        GrnPosViewModel grnPosViewModel;
                        viewPosBillingModel=new PosBillingViewModel(getApplication());
                        grnPosViewModel=new GrnPosViewModel(getApplication());

                        viewPosBillingModel.deleteAllCart();
                        grnPosViewModel.deleteGrnPos();

                    }
                    else {
                        sessions.setAppChoiceOffline("Y");
                        com.zalbenex.barcode.barcodeshopkeeperapp.model.SubscriptionShop.Info finfo=new com.zalbenex.barcode.barcodeshopkeeperapp.model.SubscriptionShop.Info();
                        finfo.setShopId(shop_id);
                        SubscriptionRequest requestn=new SubscriptionRequest();
                        requestn.setInfo(finfo);
                        hitWebservice(174,requestn);
                    }

                        // Here the crash keys are set after the offline branch, so they are
                        // recorded even when the session was just cleared.
                        logCrashVersion(shop_id,staffLoginResponse.getMobile());

                    break;
                case Constants.TASK_CODE_FETCH_CATEGORY:
                    // The cast assumes getRecords returns an ArrayList. Each category is added to
                    // the local database before the whole response is stored in the session.
                    ShopCategoryResponse shopCategoryResponse = (ShopCategoryResponse) response;
                    ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record>
                            offlinecategorylist
                            = (ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record>) shopCategoryResponse.getRecords();
                    for(com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record categorylist:offlinecategorylist){
                        Log.v("boostis",categorylist.getBoost()+" ||| "+categorylist.getName()+" "+categorylist.getShopId());
                        databaseHelper.addCategory(categorylist);
                    }
                    sessions.setShopCategory(shopCategoryResponse);

                    break;
                case Constants.TASK_CODE_PAYMENT_MODE:
                        // Stores every record, active or not, in the session and keeps the list in
                        // paymennt_Mode_List.
                        PaymentModeResponse paymentResponse = (PaymentModeResponse) response;
                        paymennt_Mode_List = paymentResponse.getRecords();
                        sessions.setPaymentMode(paymennt_Mode_List);
                        int size = paymennt_Mode_List.size();
                        Log.i("devuser", "payment Api hit Successfully " + Integer.toString(size));
                    break;
                case Constants.TASK_CODE_SHOP_CONTACT_ON_RECEIPT:
                    ShopContactOnReceiptResponse shopContactOnReceiptResponse = (ShopContactOnReceiptResponse) response;
                    shopContactList = shopContactOnReceiptResponse.getPrinterDetail().getRecords();
                    // An empty reply means the shop has no receipt settings yet, so they are
                    // created with the shopkeeper mobile instead of finishing the login. Otherwise
                    // only the first record's values are copied, after onLoginSuccess has started
                    // the next screen.
                    if (shopContactList.size() == 0) {
                        hitServerForInsertShopContactOnPrinterDetail(shop_id);
                    } else {

                        onLoginSuccess(shop_id);
                        sessions.setShopReceiptContactOne(shopContactList.get(0).getContact1());
                        sessions.setShopReceiptContactTwo(shopContactList.get(0).getContact2());
                        sessions.setPrintGstOnReceipt(shopContactList.get(0).getPrintGst());
                        sessions.setPrintGstNumberOnReceipt(shopContactList.get(0).getGstnoFlag());
                        sessions.setPrintShopkeeperAddressOnReceipt(shopContactList.get(0).getAddressFlag());
                        sessions.setPrintShopkeeperContactNumberOnReceipt(shopContactList.get(0).getContactFlag());
                        sessions.setPrintMRPOnReceipt(shopContactList.get(0).getMrpFlag());
                        sessions.setPrintSPOnReceipt(shopContactList.get(0).getSpFlag());
                        sessions.setPrintYouSavedAmountOnReceipt(shopContactList.get(0).getYousavedFlag());
                        sessions.setPrintTermsAndConditionOnReceipt(shopContactList.get(0).getPolicyFlag());
                        sessions.setPrintProductNameInWrapOnReceipt(shopContactList.get(0).getPnameWrapFlag());

                        sessions.setFooterOne(shopContactList.get(0).getFooterOne());
                        sessions.setFooterTwo(shopContactList.get(0).getFooterTwo());
                        sessions.setFooterThree(shopContactList.get(0).getFooterThree());
                        sessions.setPrintFooterOneOnReceipt(shopContactList.get(0).getFooterOneOnOff());
                        sessions.setPrintFooterTwoOnReceipt(shopContactList.get(0).getFooterTwoOnOff());
                        sessions.setPrintFooterThreeOnReceipt(shopContactList.get(0).getFooterThreeOnOff());
                        sessions.setPrintKOT(shopContactList.get(0).getKot_print());
                        sessions.setCompositionScheme(shopContactList.get(0).getComposition());
                        sessions.setPrintFssaiNumberOnReceipt(shopContactList.get(0).getFssaiNoFlag());
                        sessions.setPrintTypeInbuiltAddon(shopContactList.get(0).getPrinter_type());

                    }
                    break;
                case Constants.TASK_CODE_INSERT_UPDATE_SHOP_CONTACT_ON_RECEIPT:
                    ShopContactOnReceiptResponse shopContactOnReceiptResponse1 = (ShopContactOnReceiptResponse) response;
                    shopContactList = shopContactOnReceiptResponse1.getPrinterDetail().getRecords();
                    // Only the two contact numbers are copied from the insert reply. If it is
                    // still empty, nothing more happens and no billing screen is opened.
                    if (shopContactList.size() > 0) {
                        onLoginSuccess(shop_id);
                        sessions.setShopReceiptContactOne(shopContactList.get(0).getContact1());
                        sessions.setShopReceiptContactTwo(shopContactList.get(0).getContact2());
                    }
                    break;

                case 174:

                // The subscription detail is saved whole before the date check.
                SubscriptionResponse reportResponse = (SubscriptionResponse) response;

                System.out.println("reponame " + reportResponse.getSubscriptionDetail().getName() + " "
                        + reportResponse.getSubscriptionDetail().getSubscription_last_date());

                Detail detail =  reportResponse.getSubscriptionDetail();
                sessions.setTotalSubscriptionDetail(detail);


                // Continues the chain to either the expiry screen or the printer-settings step.
                getDate();
                break;


            }

        }

        //Method of server failure



        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            // Any failed request re-enables login. The stored email and mobile are cleared, except
            // when the category request fails after a completed login.
            dialog.dismiss();
            onLoginFailed();

            if (taskCode != Constants.TASK_CODE_FETCH_CATEGORY) {
                sessions.setShopkeeperEmail("");
                sessions.setShopkeeperMobile("");
            }
            errorView.setVisibility(View.VISIBLE);

            // Stays 0 when the error has no network response: reading statusCode then throws, and
            // the exception is ignored.
            int statusCode = 0;
            try {
                statusCode = error.networkResponse.statusCode;
            } catch (Exception ignored) {

            }
            NetworkResponse networkResponse = error.networkResponse;
            // The types are tested in this order, and the first match decides the message. A
            // server error that is neither a 401 nor from the category fetch shows only the error
            // view.
            if (error instanceof NetworkError) {
                makePositionToast("No internet connection.");
                showSnackbar("No internet connection.");
            } else if (error instanceof ServerError) {

                // A 401 is treated as wrong login details.
                if (statusCode == 401) {
                    errorView.setVisibility(View.VISIBLE);
                    showSnackbar("Please enter correct details");
                } else if (taskCode == Constants.TASK_CODE_FETCH_CATEGORY) {
                    showSnackbar("categories not fetched");
                }
            } else if (error instanceof ParseError) {


                showSnackbar("There was a technical error. Please try again");
            } else if (error instanceof NoConnectionError) {
                showSnackbar("Please check your internet connection and try again");
            } else if (error instanceof TimeoutError) {

                showSnackbar("There was a technical error. Please try again");
            }

        }

    }


}
