/*
 * Shows and edits shop settings: it copies billing-related flags from a Record into switches and
 * into UserSessions, and each switch then writes its new Y/N value back to the session as the user
 * toggles it. onCreate builds a Record from the session and calls setLayout, which sets the
 * switches before attaching one onEditParams listener per switch, so restoring state does not fire
 * edits. Server calls go through hitServer with a HandelNetworkCallback, which shows a progress
 * dialog on start. On success it either redraws from the first returned Record or copies the
 * matching switch's current state into the session. Disabling the shop takes two steps: the switch
 * opens a reason dialog, and the update is sent only from onDisableShopReasonSelectedListener. The
 * screen also adjusts a table count kept in the session, clears a cart tied to it, and lists
 * paired Bluetooth printers for selection.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PosBillingViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShopPrinterSetting.ShopPrinterSettingActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.DisableShopReasonHomeDeliveryDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.HomeDeliveryAlertDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.BluetoothPrinter;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopAccount.AccountInfoResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopAccount.GetShopAccountInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopAccount.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopAccount.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateAccount.UpdateAccountInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Settings screen for the shop account; it receives the chosen disable reason from the reason
 * dialog and printer choices from a spinner, both through the interfaces it implements.
 */
public class ShopAccount extends AppCompatActivity implements DisableShopReasonHomeDeliveryDialogFragment.OnDisableShopClickListener,  AdapterView.OnItemSelectedListener {
    /**
     * Progress dialog shown while a request runs; onBeginService sets it and both the success and
     * error callbacks dismiss it. The field holds one dialog, so a second request started before
     * the first finishes replaces the reference.
     */
    private ProgressDialog dialog = null;

    /**
     * Bound in onCreate; setLayout and the success callback read their checked state to decide the
     * Y/N values written to UserSessions.
     */
    SwitchCompat creditModelSwitch, skipUserNUmberSwitch, disableShopSwitchCompat, showCustomersNameSwitch, productAddedWhileBillingSwitch,editScreenToggle,lowQuantityBillingSwitchCompat;
    SwitchCompat editMrpSpWhileBillingSwitchCompat;

    TextView reasonforshopdisableTextView, add_Contact_On_Receipt_TextView;
    DisableShopReasonHomeDeliveryDialogFragment disableShopReasonHomeDeliveryDialogFragment;

    UserSessions userSessions;
    /**
     * Set to 'Y' when the disable-shop switch opens the reason dialog and back to 'N' when that
     * switch is turned off.
     */
    char disableShopChar = 'N';

    /**
     * Reason picked in the disable dialog, kept so the success callback can show it once the
     * server accepts the update.
     */
    String shopDisableReason;
    LinearLayout reasonforshopdisableLinearLayout;
    RelativeLayout creditlayout;
    LinearLayout homedeliveryLayout;
    ImageButton increasetable;
    ImageButton decreasetable;
    TextView totaltable;

    RelativeLayout relativeLayout;
    CardView bluetoothSelectPrinterView;
    /**
     * Name of the selected Bluetooth printer; starts as "None" and goes back to it when the
     * spinner has no selection.
     */
    String printerName = "None";
    /**
     * Paired device names, indexed to match spinner positions; stays empty when Bluetooth
     * permissions are missing on Android 12 and later.
     */
    ArrayList pairedDeviceName;
    BluetoothPrinter bluetoothPrinter;
    LinearLayout bluetoothPrinterLinearLayout;String printerType;
    Spinner bluetoothPrinterSpinner;

    /**
     * Binds views, hides the credit and home-delivery sections depending on the offline choice,
     * loads paired printers and wires the table counter. It finishes by seeding the switches from
     * the session through setLayout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_account);

        Toolbar accountToolbar = (Toolbar) findViewById(R.id.accountToolbar);
        setSupportActionBar(accountToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userSessions = new UserSessions(getApplicationContext());
        creditlayout=findViewById(R.id.creditlayout);
        homedeliveryLayout=findViewById(R.id.homedeliveryLayout);
        // Any offline choice other than "N" hides the credit and home-delivery sections.
        if(!userSessions.getAppChoiceOffline().equals("N")){
            creditlayout.setVisibility(View.GONE);
            homedeliveryLayout.setVisibility(View.GONE);
        }

        bluetoothPrinter = new BluetoothPrinter();
        pairedDeviceName = new ArrayList();
        // From Android 12 (API 31), listing paired devices needs both BLUETOOTH_CONNECT and
        // BLUETOOTH_SCAN granted at runtime; older versions read the list directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
                pairedDeviceName = bluetoothPrinter.getPairedDeviceName();
            } else {
                System.out.println("check thepermission");
                // Each missing permission is requested on its own, with request codes 1 and 2; on
                // this path pairedDeviceName stays the empty list created above.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 1);
                    System.out.println("check thepermissiongr");
                }

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_SCAN}, 2);
                }
            }
        }else{
            pairedDeviceName = bluetoothPrinter.getPairedDeviceName();

        }

        // Orientation is applied from the saved session value each time the screen is created.
        setRequestedOrientation(userSessions.getScreenOriantation());
        totaltable=findViewById(R.id.totaltable);
        increasetable=findViewById(R.id.increasetable);
        decreasetable=findViewById(R.id.decreasetable);
        // One view model is captured by both table buttons and used to delete cart rows.
        PosBillingViewModel viewModel = new PosBillingViewModel(getApplication());
        // The table count is stored as a string and must parse as an integer for both buttons to
        // work.
        totaltable.setText(userSessions.getUserMobileTotalNoCart());
        // Table carts are keyed by table number offset by 100
        increasetable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Raises the count by one, up to a cap of 26, then clears the cart with id tot +
               // 100 from both the view model and the session map. For example, a count of 5
               // becomes 6 and cart 105 is removed; at 26 a tap does nothing.
               int tot= Integer.parseInt(userSessions.getUserMobileTotalNoCart());
               if(tot<26){

                   System.out.println("itswork "+tot);

               String stot=String.valueOf(tot+1);
                totaltable.setText(stot);
                userSessions.setUserMobileTotalNoCart(stot);
                int cartId= tot+100;
                viewModel.deleteCart(cartId);
                HashMap<Integer, String> hashMap2 = userSessions.getUserMobileCartall();
                if(hashMap2!=null) {
                    System.out.println("printmap " + hashMap2);

                    // The map is written back only when it held the key, so an absent cart leaves
                    // the session unchanged.
                    if (hashMap2.containsKey(cartId)){
                        hashMap2.remove(cartId);
                        userSessions.setUserMobileCartall(hashMap2);
                    }
                }}

            }
        });

        decreasetable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lowers the count by one, with a floor of 1, and clears cart tot + 100 using the
                // count before the change. For example, 5 becomes 4 and cart 105 is removed; at 1
                // a tap does nothing.
                int tot= Integer.parseInt(userSessions.getUserMobileTotalNoCart());
                if(tot>1){
                String stot=String.valueOf(tot-1);
                userSessions.setUserMobileTotalNoCart(stot);
                totaltable.setText(stot);

                    int cartId= tot+100;
                    viewModel.deleteCart(cartId);
                    HashMap<Integer, String> hashMap2 = userSessions.getUserMobileCartall();
                    if(hashMap2!=null) {
                        System.out.println("printmap " + hashMap2);

                        if (hashMap2.containsKey(cartId)){
                            hashMap2.remove(cartId);
                            userSessions.setUserMobileCartall(hashMap2);
                        }
                    }
                }
            }
        });

        // Fields are bound here; setLayout later looks up the credit and skip-number switches
        // again by the same ids.
        creditModelSwitch = (SwitchCompat) findViewById(R.id.creditModelSwitch);
        skipUserNUmberSwitch = (SwitchCompat) findViewById(R.id.skipUserNumber);
        bluetoothSelectPrinterView = (CardView) findViewById(R.id.bluetoothSelectPrinter);
        showCustomersNameSwitch = (SwitchCompat) findViewById(R.id.showCustomersName);
        productAddedWhileBillingSwitch = (SwitchCompat) findViewById(R.id.productaddedwhilebilling);
        disableShopSwitchCompat = (SwitchCompat) findViewById(R.id.disableshop);
        reasonforshopdisableTextView = (TextView)findViewById(R.id.reasonforshopdisable);
        reasonforshopdisableLinearLayout = (LinearLayout)findViewById(R.id.reasonforshopdisablelayout);
        editMrpSpWhileBillingSwitchCompat = (SwitchCompat) findViewById(R.id.editmrpsponbiling);
        editScreenToggle = (SwitchCompat) findViewById(R.id.editscreentoggle);
        // Set before setLayout attaches the listener, so restoring the toggle does not open the
        // relaunch dialog.
        if(userSessions.getScreenToggle().equals("Y")){
            editScreenToggle.setChecked(true);
        }else{
            editScreenToggle.setChecked(false);
        }
        bluetoothPrinterLinearLayout = (LinearLayout)findViewById(R.id.bluetoothprinternamelayout);
        lowQuantityBillingSwitchCompat = (SwitchCompat) findViewById(R.id.lowquantitybillingswitch);

        // Tapping the printer settings row opens ShopPrinterSettingActivity.
        relativeLayout = (RelativeLayout) findViewById(R.id.printersettings);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShopAccount.this, ShopPrinterSettingActivity.class);
                startActivity(intent);
            }
        });

        // Builds a Record from session values so setLayout handles cached settings the same way it
        // handles a server response.
        Record shop=new Record();
        shop.setName(userSessions.getShopName());
        shop.setCreditModel(userSessions.getCreditModel());
        shop.setSkipNumber(userSessions.getSkipMobile());
        shop.setIsUserNameSearch(userSessions.getIsShowCustomername());
        shop.setProductAddedWhileBilling(userSessions.getProductAddedWhileBilling());
        shop.setEditMrpSpOnBilling(userSessions.getMrpSpEditWhileBilling());
        shop.setLowQuantityBilling(userSessions.getLowQunatityBilling());
        System.out.println("editmrpp "+userSessions.getMrpSpEditWhileBilling());

        setLayout(shop);


    }
    /**
     * Requests the account record for the current shop; the reply arrives in onSuccessService
     * under TASK_CODE_SHOP_ACCOUNT and redraws the switches.
     */
    private void hitServerForData(){
        Info info = new Info(userSessions.getUserShopId());
        GetShopAccountInfo accountInfo = new GetShopAccountInfo(info);
        hitServer(Constants.TASK_CODE_SHOP_ACCOUNT,accountInfo);
    }

    /**
     * Each call gets a fresh HandelNetworkCallback; the taskCode that callback receives selects
     * how the reply is handled.
     */
    private void hitServer(int taskCode, Object...params){
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        service.hitWebService(params);
    }

    /**
     * Called by the reason dialog. It sends the disable flag, the reason and the shop id as
     * TASK_CODE_ACCOUNT_UPDATE_DISABLE_SHOP; the success callback then saves the flag and shows
     * the stored reason.
     */
    @Override
    public void onDisableShopReasonSelectedListener(String reason, char disableShop) {
        shopDisableReason = reason;
        com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateAccount.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateAccount.Info();
        info.setDisableShop(disableShop);
        info.setDisableReason(shopDisableReason);
        info.setShopId(userSessions.getUserShopId());
        UpdateAccountInfo accountInfo = new UpdateAccountInfo(info);
        hitServer(Constants.TASK_CODE_ACCOUNT_UPDATE_DISABLE_SHOP,accountInfo);
    }


    /**
     * Position i indexes pairedDeviceName directly, so the spinner must be filled from that same
     * list in the same order; the choice is saved to the session at once.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        printerName = pairedDeviceName.get(i).toString();
        userSessions.setBlutoothPrinterName(printerName);
    }

    /**
     * Clears only the field; the printer name already saved in the session is kept.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        printerName="None";
    }

    /**
     * The toolbar up arrow closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Handles replies for hitServer requests; each update task stores the flag read from its
     * switch when the reply arrives, not when the request was sent.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            // The returned dialog is kept in the shared field so the later callbacks can dismiss
            // it.
            dialog = Util.showDialog(ShopAccount.this);
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            Util.dismissDialog(dialog);
            switch (taskCode){
                case Constants.TASK_CODE_SHOP_ACCOUNT :
                    AccountInfoResponse accountInfoResponse = (AccountInfoResponse) masterResponse;
                    // Only the first record of the response is applied to the layout.
                    Record shopdata = accountInfoResponse.getRecords().get(0);

                    setLayout(shopdata);
                    break;
                case Constants.TASK_CODE_ACCOUNT_UPDATE_CREDIT_MODEL :
                    // Each update case rebuilds its Y/N value from the switch, in the char or
                    // String form that its session setter takes.
                    char pendingMode = 'N';
                    if(creditModelSwitch.isChecked()){
                        pendingMode = 'Y';
                    }
                    userSessions.setCreditSkipModel(pendingMode);
                    break;
                case Constants.TASK_CODE_ACCOUNT_UPDATE_SKIP_USER_NUMBER :
                    char skipPendingMode = 'N';
                    if(skipUserNUmberSwitch.isChecked()){
                        skipPendingMode = 'Y';
                    }
                    userSessions.setSkipMobile(skipPendingMode);
                    break;
                case Constants.TASK_CODE_ACCOUNT_UPDATE_SHOW_CUSTOMER_NUMBER :
                    String isShow = "N";
                    if(showCustomersNameSwitch.isChecked()){
                        isShow = "Y";
                    }
                    userSessions.setIsShowCustomerName(isShow);
                    break;
                case Constants.TASK_CODE_ACCOUNT_UPDATE_PRODUCT_ADDED_WHILE_BILLING :
                    String isChecked = "N";
                    if(productAddedWhileBillingSwitch.isChecked()){
                        isChecked = "Y";
                    }
                    userSessions.setProductAddedWhileBilling(isChecked);
                    break;
                case Constants.TASK_CODE_ACCOUNT_UPDATE_DISABLE_SHOP :
                    String isDisableShopChecked = "N";
                    if(disableShopSwitchCompat.isChecked()){
                        isDisableShopChecked = "Y";
                    }
                    userSessions.setDisableShop(isDisableShopChecked);
                    // The reason shown is the one saved by onDisableShopReasonSelectedListener.
                    reasonforshopdisableTextView.setText(shopDisableReason);
                    break;
                case Constants.TASK_CODE_ACCOUNT_UPDATE_EDIT_MRP_SP :
                    String eidtMrpSp = "N";
                    if(editMrpSpWhileBillingSwitchCompat.isChecked()){
                        eidtMrpSp = "Y";
                    }
                    userSessions.setMrpSpEditWhileBilling(eidtMrpSp);
                    break;
                case Constants.TASK_CODE_ACCOUNT_UPDATE_LOW_QUANTITY:
                    String isLOwQuantity = "N";
                    if(lowQuantityBillingSwitchCompat.isChecked()){
                        isLOwQuantity = "Y";
                    }
                    userSessions.setLowQunatityBilling(isLOwQuantity);
                    break;

            }
        }

        /**
         * Errors are reported only when the offline choice is "N"; the progress dialog is
         * dismissed in every case.
         */
        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            Util.dismissDialog(dialog);
            if(userSessions.getAppChoiceOffline().equals("N")) {
                int statusCode = 0;
                // If networkResponse is absent this read throws; the catch leaves statusCode at 0,
                // so the 401 check below does not match.
                try {
                    statusCode = volleyError.networkResponse.statusCode;
                } catch (Exception exp) {

                }
                NetworkResponse response = volleyError.networkResponse;
                // Types are tested in order and the first match decides the message. ServerError
                // is reported only for the skip-number update and AuthFailureError only with a 401
                // status; other cases show nothing.
                if (volleyError instanceof NetworkError) {
                    showSnackbar("No internet connection.");
                    makePositionToast("No internet connection.");
                } else if (volleyError instanceof ServerError) {
                    if (taskCode == Constants.TASK_CODE_ACCOUNT_UPDATE_SKIP_USER_NUMBER) {
                        showSnackbar("Skip Number not updated now. try again");
                    }
                } else if (volleyError instanceof AuthFailureError) {
                    if (statusCode == 401) {
                        showSnackbar("Session expired. Please login again");
                    }
                } else if (volleyError instanceof ParseError) {
                    showSnackbar("There was a Parse error. Please try again");
                } else if (volleyError instanceof NoConnectionError) {
                    showSnackbar("No internet connection.");
                    makePositionToast("No internet connection.");
                } else if (volleyError instanceof TimeoutError) {
                    showSnackbar("There was a technical error. Please try again");
                }
            }
        }
    }

    /**
     * Copies each "Y" flag from the record into its switch and a local value, then writes all six
     * values to the session, so any flag that is not "Y" is saved as N. Switches are only turned
     * on here, never off.
     */
    private void setLayout(Record shop){
        TextView shopName = (TextView) findViewById(R.id.shopName);
        // These locals shadow the fields of the same name and resolve to the same views.
        SwitchCompat creditModelSwitch = (SwitchCompat) findViewById(R.id.creditModelSwitch);
        SwitchCompat skipUserNUmberSwitch = (SwitchCompat) findViewById(R.id.skipUserNumber);
        char pendingMode = 'N';
        char skipPendingMode = 'N';
        String isShow = "N";
        String isProductAddedWhileBillingValue = "N";
        String isPrintGstOnReceiptValue = "N";
        String editMrpSp = "N";
        String lowprodcutquantity="N";
        // If a getter returns null, its equals call throws; the catch stops the remaining checks,
        // so those flags keep "N" and are written to the session as N below.
        try {
            shopName.setText("" + shop.getName());
            // The credit, skip-number and customer-name flags must be exactly "Y"; the MRP/SP and
            // low-quantity flags also accept "y".
            if (shop.getCreditModel().equals("Y")) {
                creditModelSwitch.setChecked(true);
                pendingMode = 'Y';
            }
            System.out.println("skiuserswitch "+shop.getSkipNumber());
            if (shop.getSkipNumber().equals("Y")) {
                skipUserNUmberSwitch.setChecked(true);
                skipPendingMode = 'Y';
            }
            if (shop.getIsUserNameSearch().equals("Y")) {
                showCustomersNameSwitch.setChecked(true);
                isShow = "Y";
            }
            if (shop.getProductAddedWhileBilling().equals("Y")) {
                productAddedWhileBillingSwitch.setChecked(true);
                isProductAddedWhileBillingValue = "Y";
            }
            if (shop.getEditMrpSpOnBilling().equalsIgnoreCase("Y")) {
                editMrpSpWhileBillingSwitchCompat.setChecked(true);
                editMrpSp= "Y";
            }
            if (shop.getLowQuantityBilling().equalsIgnoreCase("Y")) {
                lowQuantityBillingSwitchCompat.setChecked(true);
                lowprodcutquantity= "Y";
            }
        }catch(Exception exp){
            System.out.println("exxxxx "+exp);
        }

        userSessions.setCreditSkipModel(pendingMode);
        userSessions.setSkipMobile(skipPendingMode);
        userSessions.setIsShowCustomerName(isShow);
        userSessions.setProductAddedWhileBilling(isProductAddedWhileBillingValue);
        userSessions.setMrpSpEditWhileBilling(editMrpSp);
        userSessions.setLowQunatityBilling(lowprodcutquantity);


        // Listeners are attached last so the setChecked calls above do not trigger onEditParams on
        // the first pass; each switch gets its own instance with its own Info object.
        creditModelSwitch.setOnCheckedChangeListener(new onEditParams());
        skipUserNUmberSwitch.setOnCheckedChangeListener(new onEditParams());
        showCustomersNameSwitch.setOnCheckedChangeListener(new onEditParams());
        productAddedWhileBillingSwitch.setOnCheckedChangeListener(new onEditParams());
        disableShopSwitchCompat.setOnCheckedChangeListener(new onEditParams());
        editMrpSpWhileBillingSwitchCompat.setOnCheckedChangeListener(new onEditParams());
        editScreenToggle.setOnCheckedChangeListener(new onEditParams());
        lowQuantityBillingSwitchCompat.setOnCheckedChangeListener(new onEditParams());
    }
    /**
     * Long snackbar anchored to the activity's content root.
     */
    private void showSnackbar(String value){
        Snackbar snack = Snackbar.make(findViewById(android.R.id.content), value, Snackbar.LENGTH_LONG);
        snack.show();
    }
    /**
     * Single handler for all eight switches, dispatched on the view id. Most cases write the new
     * flag to the session at once, while disable-shop and the screen toggle also open dialogs.
     */
    private class onEditParams implements CompoundButton.OnCheckedChangeListener {
        /**
         * Used for disable-shop requests sent by this instance; only the flag and shop id are set
         * on it.
         */
        com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateAccount.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateAccount.Info();
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Defaults to 'N', so a switch turned off stores N.
            char isChecked = 'N';
            switch (compoundButton.getId()){

                case R.id.creditModelSwitch :
                    if(b == true){
                        isChecked = 'Y';
                    }
                    userSessions.setCreditSkipModel(isChecked);
                    break;
                case R.id.skipUserNumber :
                    if(b == true){
                        isChecked = 'Y';
                    }
                    userSessions.setSkipMobile(isChecked);

                    System.out.println("skiuser "+isChecked);
                    break;

                case R.id.showCustomersName:
                    if(b == true){
                        isChecked = 'Y';
                    }
                    userSessions.setIsShowCustomerName(String.valueOf(isChecked));
                    break;
                case R.id.productaddedwhilebilling:
                    if(b == true){
                        isChecked = 'Y';
                    }
                    userSessions.setProductAddedWhileBilling(String.valueOf(isChecked));
                    break;
                case R.id.disableshop:
                    // Disabling the shop is allowed only when home delivery is "Y" in any case;
                    // otherwise the switch is turned back off and an alert dialog is shown.
                    String homeDelivery = userSessions.getHomeDelivery();
                    if(homeDelivery.equalsIgnoreCase("Y")) {

                        if (b == true) {
                            isChecked = 'Y';
                        }
                        if (isChecked == 'Y') {
                            // The server update is sent once a reason has been picked in the dialog
                            disableShopChar = 'Y';
                            // The reason row becomes visible as soon as the dialog opens, before a
                            // reason is chosen.
                            disableShopReasonHomeDeliveryDialogFragment = DisableShopReasonHomeDeliveryDialogFragment.getInstance(ShopAccount.this, isChecked);
                            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            disableShopReasonHomeDeliveryDialogFragment.show(fragmentTransaction, "dialog");
                            reasonforshopdisableLinearLayout.setVisibility(View.VISIBLE);
                        } else {
                            // Turning the switch off sends the update right away with no reason
                            // and hides the reason row.
                            disableShopChar = 'N';
                            reasonforshopdisableLinearLayout.setVisibility(View.GONE);
                            info.setDisableShop(isChecked);
                            info.setShopId(userSessions.getUserShopId());
                            UpdateAccountInfo accountInfo = new UpdateAccountInfo(info);
                            hitServer(Constants.TASK_CODE_ACCOUNT_UPDATE_DISABLE_SHOP, accountInfo);
                        }
                    }else{
                        disableShopSwitchCompat.setChecked(false);
                        HomeDeliveryAlertDialogFragment homeDeliveryAlertDialogFragment = HomeDeliveryAlertDialogFragment.getInstance(ShopAccount.this,"homedeliveryAlert");
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        homeDeliveryAlertDialogFragment.show(ft, "dialog");
                    }
                    break;
                // The MRP/SP editing flag is saved to the session at once as Y or N.
                case R.id.editmrpsponbiling:
                    String isShow = "N";
                    if(b == true){
                        isShow = "Y";
                    }
                    System.out.println("editmrp "+isShow );
                    userSessions.setMrpSpEditWhileBilling(isShow);
                    break;
                case R.id.editscreentoggle:

                    // The new value is saved before the dialog opens; the dialog cannot be
                    // dismissed without choosing one of its buttons.
                    String isShowtoggle = b ? "Y" : "N";
                    userSessions.setScreenToggle(isShowtoggle);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(ShopAccount.this);
                    dialog.setMessage("Press Relaunch button to toggle the Device View");
                    dialog.setTitle("Device View");
                    dialog.setNegativeButton("No",new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog, int which){
                                    // Revert the toggle and reload this screen
                                    if(isShowtoggle.equals("N")){
                                        userSessions.setScreenToggle("Y");
                                    }else{
                                        userSessions.setScreenToggle("N");
                                    }
                                    // Finishing and restarting with the same intent reruns
                                    // onCreate, which reads the reverted value; the zero
                                    // transitions make the reload appear instant.
                                    finish();
                                    overridePendingTransition(0, 0);
                                    startActivity(getIntent());
                                    overridePendingTransition(0, 0);
                                }
                            })
                            .setCancelable(false)
                            .setPositiveButton("Relaunch",new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog, int which){
                                    // Relaunch opens MainActivity and keeps the saved value; this
                                    // screen is not finished here.
                                    Intent i = new Intent(ShopAccount.this, MainActivity.class);
                                    startActivity(i);

                                }
                            });
                    AlertDialog alertDialog = dialog.create();
                    alertDialog.show();


                    break;
                // The low-quantity billing flag is saved to the session at once as Y or N.
                case R.id.lowquantitybillingswitch:
                    String spproductlowquantity = "N";
                    if(b == true){
                        spproductlowquantity = "Y";
                    }
                    userSessions.setLowQunatityBilling(spproductlowquantity);
                    break;

            }
        }
    }
    /**
     * Short toast pinned to the top centre of the screen, shown alongside the snackbar for
     * connection errors.
     */
    public void makePositionToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }
}
