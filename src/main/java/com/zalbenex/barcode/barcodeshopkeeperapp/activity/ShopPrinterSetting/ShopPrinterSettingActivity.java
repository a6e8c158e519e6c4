/*
 * Shows and edits the current shop's receipt-printing settings: paper width, inbuilt or add-on
 * device, USB or Bluetooth connection, header, footer and terms text, and a set of "Y"/"N" print
 * flags. onCreate binds the views, restores the saved choices from UserSessions and wires the
 * listeners, then calls hitServerForPrinterData. That method loads the shop's printer record from
 * the server when getAppChoiceOffline is "N", or from DatabaseHelper otherwise. Both paths end in
 * setLayout, which checks switches from the record, writes every flag back to UserSessions and
 * only then attaches onEditParams. Later toggles go through onEditParams, which sends each change
 * to the server or to the local database; UserSessions is the shared store that every path writes
 * to.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShopPrinterSetting;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.AddGstBillingSellersDetailsDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.AddLogoOrSignatureFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.AddShopContactForReceiptDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.SelectBlutoohPrinterNameDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.BluetoothPrinter;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrinterSettings.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrinterSettings.PrinterSettingsRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopAccount.AccountInfoResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopAccount.GetShopAccountInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.ShopContactOnReceiptRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.ShopContactOnReceiptResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the Bluetooth picker's callbacks, so SelectBlutoohPrinterNameDialogFragment reports a
 * submitted or cancelled printer name back to this activity.
 */
public class ShopPrinterSettingActivity extends AppCompatActivity implements SelectBlutoohPrinterNameDialogFragment.OnBluetoothClickListener {
    private Toolbar toolbar;
    /**
     * Each switch mirrors one "Y"/"N" flag kept in UserSessions. Most of them get an onEditParams
     * listener in setLayout. printkotnoswitch, printtqty and printlogo get their own listeners in
     * onCreate instead.
     */
    private SwitchCompat printGstOnReceiptSwitchCompat, printHeaderOneOnReceiptSwitchCompat, printHeaderTwoOnReceiptSwitchCompat, printShopkeeperContactOnReceiptSwitchCompat, printShopkeeperAddressOnReceiptSwitchCompat,
            printMRPOnReceiptSwitchCompat, printSPOnReceiptSwitchCompat, printTermsAndConditionOnReceiptSwitchCompat, printYouSavedOnReceiptSwitchCompat, printProductNameInWrapOnReceiptSwitchCompat,
            printFooterOneOnReceiptSwitchCompat, printFooterTwoOnReceiptSwitchCompat, printFooterThreeOnReceiptSwitchCompat, printKOTOnReceiptSwitchCompat, printFssaiNumberOnReceiptSwitchCompat,
            printGstNumberOnReceiptSwitchCompat, printkotnoswitch, printtqty,printlogo;
    private RadioGroup printerDeviceTypeRadoGroup, connectionradioGroup;
    /**
     * Paper-width, device-type and connection radio buttons; the saved values are restored into
     * them in onCreate before their groups get listeners.
     */
    private RadioButton printer58mmRadioButton, printer80mmRadioButton, printerAddonRadioButton, printerInbuiltRadioButton, bluetoothPrinterButton, usbPrinterButton;
    LinearLayout  bluetoothPrinterLinearLayout;
    /**
     * Header, footer and terms rows come in pairs. The plain layout shows the saved text, the Edit
     * layout holds an EditText and submit button, and only one of each pair is visible at a time.
     */
    private RelativeLayout headerOnelayout, headerOneEditlayout, headerTwolayout, headerTwoEditlayout, footerOnelayout, footerOneEditlayout, footerTwoEditlayout, footerTwolayout, footerThreelayout, footerThreeEditlayout, termOnelayout, termOneEditlayout;
    private TextView footerOneTextview, footerThreeTextview, footerTwoTextview, termOneTextview, headerOneTextview, headerTwoTextview, bluetoothPrinterTextView,bluetoothPrintrName;
    private EditText headerOneEditText, headerTwoEditText, footerOneEditText, footerTwoEditText, footerThreeEditText, termOneEditText;
    private ImageButton editFooterOneImageButton, editFooterThreeImageButton, editFooterTwoImageButton, editHeaderOneImageButton, editHeaderTwoImageButton, editTermOneImageButton;
    private Button footerTwoSubmitButton, footerOneSubmitButton, footerThreeSubmitButton, headerOneSubmitButton, headerTwoSubmitButton, termOneSubmitButton;
    private RadioGroup radioGroup;
    /**
     * printerType and printerDeviceType hold the last value chosen in the radio listeners just
     * before it is stored in UserSessions.
     */
    String printerType, printerDeviceType, printerName = "None";
    UserSessions userSessions;
    BluetoothPrinter bluetoothPrinter;
    /**
     * Raw list of paired Bluetooth device names. It is filled only below Android S, or on S and
     * later once both Bluetooth runtime permissions are granted; otherwise it stays empty.
     */
    ArrayList pairedDeviceName;
    Spinner bluetoothPrinterSpinner;
    /**
     * Recreated each time the picker is opened, whether from the printer-name row or from choosing
     * the Bluetooth connection radio.
     */
    SelectBlutoohPrinterNameDialogFragment selectBlutoohPrinterNameDialogFragment;
    CardView  add_Contact_On_Receipt_CardView,bluetoothSelectPrinterView,printKOTCardView,gstbillingdetailsCardView,shopimagedetails;
    /**
     * Records returned for TASK_CODE_SHOP_CONTACT_ON_RECEIPT; only the first one is passed to
     * setLayout.
     */
    List<Record> shopContactList;
    /**
     * Local store used instead of the server whenever getAppChoiceOffline is not exactly "N".
     */
    DatabaseHelper databaseHelper;


    /**
     * The order of steps matters here. Views are bound before any listener uses them. Saved radio
     * choices are restored before their groups get listeners, so restoring does not write the
     * session again or open the Bluetooth picker. The printer record is loaded last, because
     * setLayout touches almost every bound view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_printer_setting);
        // Created first because hitServerForPrinterData, called at the end of onCreate, reads from
        // it synchronously in offline mode.
        databaseHelper=new DatabaseHelper(this);

        toolbar = findViewById(R.id.printersettingtoolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first or getSupportActionBar has no toolbar to act on; the
        // home arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userSessions = new UserSessions(getApplicationContext());
        bluetoothPrinter = new BluetoothPrinter();
        pairedDeviceName = new ArrayList();
        shopContactList = new ArrayList<>();

        printtqty = findViewById(R.id.printtqtyonbill);
        bluetoothPrinterButton = findViewById(R.id.bluetoothPrinter);
        printkotnoswitch = findViewById(R.id.printkotno);
        shopimagedetails = findViewById(R.id.shopimagedetails);


        // From Android S on, Bluetooth connect and scan are runtime permissions. With both
        // granted, the Bluetooth radio is enabled and the paired names are read. Otherwise the
        // missing ones are requested, and the result arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
                bluetoothPrinterButton.setEnabled(true);
                pairedDeviceName = bluetoothPrinter.getPairedDeviceName();
            } else {
                // Debug output to standard out only; it has no effect on the flow.
                System.out.println("check thepermission");


                // Missing permissions are requested together with request code 1, or SCAN alone with code 2.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // If permission is not granted request permission

                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}, 1);
                    System.out.println("check thepermissiongr");

                }
                else if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_SCAN}, 2);
                }

            }
        } else {
            // Below Android S there is no runtime Bluetooth permission to check, so the radio is
            // enabled and the paired names are read at once.
            bluetoothPrinterButton.setEnabled(true);
            pairedDeviceName = bluetoothPrinter.getPairedDeviceName();
        }

        // The radio is disabled only when both permissions are denied. If just one is denied, its
        // enabled state is left as it is. onRequestPermissionsResult re-enables it once both are
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED) {
                bluetoothPrinterButton.setEnabled(false);
            }
        }

        radioGroup = findViewById(R.id.printertype);
        printerDeviceTypeRadoGroup = findViewById(R.id.printertypeinbuilt);
        printer80mmRadioButton = findViewById(R.id.eightymmprinter);
        printer58mmRadioButton = findViewById(R.id.fiftyeightmmprinter);
        printerAddonRadioButton = findViewById(R.id.addonprinter);
        printerInbuiltRadioButton = findViewById(R.id.inbuiltprinter);
        usbPrinterButton = findViewById(R.id.usbPrinter);
        printHeaderOneOnReceiptSwitchCompat = findViewById(R.id.printheader1);
        printHeaderTwoOnReceiptSwitchCompat = findViewById(R.id.printheader2);
        connectionradioGroup = findViewById(R.id.printerconnectiontype);
        bluetoothPrinterLinearLayout = findViewById(R.id.bluetoothprinternamelayout);
        bluetoothPrinterTextView = findViewById(R.id.bluetoothprinternametextview);
        bluetoothPrintrName=findViewById(R.id.availablebluetoothprinternametextview);
        bluetoothSelectPrinterView=findViewById(R.id.bluetoothSelectPrinter);
        add_Contact_On_Receipt_CardView = findViewById(R.id.add_contact_on_receipt);
        printGstOnReceiptSwitchCompat = findViewById(R.id.printgstonbill);
        printFssaiNumberOnReceiptSwitchCompat = findViewById(R.id.printfssainumberonbill);
        printGstNumberOnReceiptSwitchCompat = findViewById(R.id.printgstnumberonbill);
        printShopkeeperContactOnReceiptSwitchCompat = findViewById(R.id.printcontactonbill);
        printShopkeeperAddressOnReceiptSwitchCompat = findViewById(R.id.printaddressonbill);
        printMRPOnReceiptSwitchCompat = findViewById(R.id.printmrponbill);
        printSPOnReceiptSwitchCompat = findViewById(R.id.printsponbill);
        printYouSavedOnReceiptSwitchCompat = findViewById(R.id.printyousaveonbill);
        printTermsAndConditionOnReceiptSwitchCompat = findViewById(R.id.printtermsconditiononbill);
        printProductNameInWrapOnReceiptSwitchCompat = findViewById(R.id.printwrapproductNameonbill);
        printFooterOneOnReceiptSwitchCompat = findViewById(R.id.printfooteroneonbill);
        printFooterTwoOnReceiptSwitchCompat = findViewById(R.id.printfootertwoonbill);
        printFooterThreeOnReceiptSwitchCompat = findViewById(R.id.printfooterthreeonbill);
        printKOTOnReceiptSwitchCompat = findViewById(R.id.printkot);
        footerOnelayout = findViewById(R.id.footeronelayout);
        footerTwolayout = findViewById(R.id.footertwolayout);
        footerThreelayout = findViewById(R.id.footerthreelayout);
        footerOneEditlayout = findViewById(R.id.editfooteronelayout);
        footerTwoEditlayout = findViewById(R.id.editfootertwolayout);
        footerThreeEditlayout = findViewById(R.id.editfooterthreelayout);
        footerOneTextview = findViewById(R.id.footeronetextview);
        footerTwoTextview = findViewById(R.id.footertwotextview);
        footerThreeTextview = findViewById(R.id.footerthreetextview);
        editFooterOneImageButton = findViewById(R.id.editfooterone);
        editFooterTwoImageButton = findViewById(R.id.editfootertwo);
        editFooterThreeImageButton = findViewById(R.id.editfooterthree);
        footerOneSubmitButton = findViewById(R.id.submitfooterone);
        footerTwoSubmitButton = findViewById(R.id.submitfooterttwo);
        footerThreeSubmitButton = findViewById(R.id.submitfooterthree);
        headerOnelayout = findViewById(R.id.headeronelayout);
        headerTwolayout = findViewById(R.id.headertwolayout);
        headerOneEditlayout = findViewById(R.id.editheaderonelayout);
        headerTwoEditlayout = findViewById(R.id.editheadertwolayout);
        headerOneTextview = findViewById(R.id.headeronetextview);
        headerTwoTextview = findViewById(R.id.headertwotextview);
        editHeaderOneImageButton = findViewById(R.id.editheaderone);
        editHeaderTwoImageButton = findViewById(R.id.editheadertwo);
        headerOneSubmitButton = findViewById(R.id.submitheaderone);
        headerTwoSubmitButton = findViewById(R.id.submitheadertwo);
        headerOneEditText = findViewById(R.id.headeroneedittext);
        headerTwoEditText = findViewById(R.id.headertwoedittext);
        termOnelayout = findViewById(R.id.termonelayout);
        termOneEditlayout = findViewById(R.id.edittermonelayout);
        termOneTextview = findViewById(R.id.termonetextview);
        editTermOneImageButton = findViewById(R.id.edittermone);
        termOneSubmitButton = findViewById(R.id.submittermone);
        termOneEditText = findViewById(R.id.termoneedittext);
        footerOneEditText = findViewById(R.id.footeroneedittext);
        footerTwoEditText = findViewById(R.id.footertwoedittext);
        footerThreeEditText = findViewById(R.id.footerthreeedittext);
        printKOTCardView = findViewById(R.id.printkotcardview);
        gstbillingdetailsCardView = findViewById(R.id.gstbillingdetails);

        printlogo = findViewById(R.id.printlogo);


        // Each tap builds a new logo or signature dialog and shows it under the tag "dialog"; this
        // activity does not read any result from it.
        shopimagedetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddLogoOrSignatureFragment addLogoOrSignatureFragment = AddLogoOrSignatureFragment.getInstance( ShopPrinterSettingActivity.this );
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                addLogoOrSignatureFragment.show(fragmentTransaction, "dialog");            }
        });

        // The KOT card is shown only when getIngredient equals "Y", ignoring case. Any other value
        // hides it, including "y " with a trailing space, because the value is not trimmed.
        if(userSessions.getIngredient().equalsIgnoreCase("Y")){
            printKOTCardView.setVisibility(View.VISIBLE);
        }else{
            printKOTCardView.setVisibility(View.GONE);
        }

        // Turns the checked state into "Y" or "N" and stores it with setKotFlag. The saved value
        // is restored at the end of onCreate, after this listener is already attached.
        printkotnoswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PrinterSettingsRequest printerSettingsRequest = new PrinterSettingsRequest();
                Info info = new Info();
                String status = "N";
                if (isChecked) {
                    status = "Y";
                }

                userSessions.setKotFlag(status);
                info.setKot_no(status);
                info.setShopId(userSessions.getUserShopId());
                printerSettingsRequest.setInfo(info);


                System.out.println("Helll ");


            }
        });

        // Stores the checked state as "Y" or "N" with setTQtyFlag. setLayout later restores the
        // switch from getTQty.
        printtqty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                String status = "N";
                if (isChecked) {
                    status = "Y";
                }

                userSessions.setTQtyFlag(status);
            }
        });


        // Logo printing can be turned on only when a shop logo string longer than two characters
        // is stored. For example, with a stored logo of "ab" the check fails: a toast appears and
        // setChecked(false) re-enters this listener with isChecked false, which stores "N".
        printlogo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                String status = "N";
                if (isChecked) {
                    status = "Y";
                }

                if(status =="Y") {
                    // The null and empty tests come before length() so a missing logo never calls
                    // methods on null; any string of length 0 to 2 is rejected.
                    if(userSessions.getShopLogo()!=null && !userSessions.getShopLogo().isEmpty() && userSessions.getShopLogo().length()>2){
                        userSessions.setPrintLogo(status);
                    }else{
                        Toast.makeText(getApplicationContext(), "Please Upload Logo ", Toast.LENGTH_SHORT).show();
                        printlogo.setChecked(false);
                    }

                }else{
                    // Turning the switch off needs no logo check and always stores "N".
                    userSessions.setPrintLogo(status);
                }

                System.out.println("Helll ");


            }
        });

        // The logo listener is already attached, so restoring "Y" runs the logo check again. If
        // the logo has been removed since, the switch flips back off and "N" is stored. Restoring
        // "N" on an unchecked switch fires nothing, because the state does not change.
        if(userSessions.getPrintLogo().equalsIgnoreCase("Y")) {
            printlogo.setChecked(true);
        }else{
            printlogo.setChecked(false);
        }


        bluetoothPrinterLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the printer-name row reopens the picker, whatever the current connection
                // choice.
                selectBlutoohPrinterNameDialogFragment = SelectBlutoohPrinterNameDialogFragment.getInstance(ShopPrinterSettingActivity.this);
                FragmentManager fr = getSupportFragmentManager();
                FragmentTransaction ft = fr.beginTransaction();
                selectBlutoohPrinterNameDialogFragment.show(ft, "Dialog");
            }
        });

        // The stored width is trimmed and compared without case. "80" checks the 80mm radio and
        // "58" the 58mm one; any other value leaves the layout's default.
        if (userSessions.getPrinterType().trim().equalsIgnoreCase("80")) {
            printer80mmRadioButton.setChecked(true);
        } else if (userSessions.getPrinterType().trim().equalsIgnoreCase("58")) {
            printer58mmRadioButton.setChecked(true);
        }
        // Restored the same way: "addon" or "inbuilt", trimmed and compared without case.
        if (userSessions.getPrintTypeInbuiltAddon().trim().equalsIgnoreCase("addon")) {
            printerAddonRadioButton.setChecked(true);
        } else if (userSessions.getPrintTypeInbuiltAddon().trim().equalsIgnoreCase("inbuilt")) {
            printerInbuiltRadioButton.setChecked(true);
        }
        // Verbose log of the restored device type; it does not change any state.
        Log.v("PrinterDeviceType", "Type" + userSessions.getPrintTypeInbuiltAddon());
        // Maps the checked radio id to the stored width string: the 80mm radio stores "80" and the
        // 58mm radio stores "58". Other ids fall through the switch and store nothing.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.eightymmprinter:
                        printer80mmRadioButton.setChecked(true);
                        printer58mmRadioButton.setChecked(false);
                        printerType = "80";
                        userSessions.setPrinterType(printerType);
                        break;
                    case R.id.fiftyeightmmprinter:
                        printer58mmRadioButton.setChecked(true);
                        printer80mmRadioButton.setChecked(false);
                        printerType = "58";
                        userSessions.setPrinterType(printerType);
                        break;
                }

            }
        });
        // Maps the checked radio id to "addon" or "inbuilt" and stores it with
        // setPrintTypeInbuiltAddon; other ids store nothing.
        printerDeviceTypeRadoGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.addonprinter:
                        printerAddonRadioButton.setChecked(true);
                        printerInbuiltRadioButton.setChecked(false);
                        printerDeviceType = "addon";
                        userSessions.setPrintTypeInbuiltAddon(printerDeviceType);
                        break;
                    case R.id.inbuiltprinter:
                        printerInbuiltRadioButton.setChecked(true);
                        printerAddonRadioButton.setChecked(false);
                        printerDeviceType = "inbuilt";
                        userSessions.setPrintTypeInbuiltAddon(printerDeviceType);
                        break;

                }

            }
        });
        // Only PRINTER_BLUETOOTH selects the Bluetooth radio and shows the printer card; any other
        // stored preference falls back to USB. This happens before the group listener is set, so
        // restoring Bluetooth does not pop up the picker.
        if (userSessions.getPrinterPreference() == UserSessions.PRINTER_BLUETOOTH) {
            bluetoothPrinterButton.setChecked(true);
            bluetoothSelectPrinterView.setVisibility(View.VISIBLE);
        } else {
            usbPrinterButton.setChecked(true);
            bluetoothSelectPrinterView.setVisibility(View.GONE);

        }
        // Choosing Bluetooth stores the preference, shows the printer card and opens the picker
        // right away. If the picker is cancelled, onDialogCancelprinterName switches back to USB.
        // Choosing USB hides the card.
        connectionradioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.usbPrinter:
                        userSessions.setPrinterPreference(UserSessions.PRINTER_USB);
                        bluetoothSelectPrinterView.setVisibility(View.GONE);
                        break;
                    case R.id.bluetoothPrinter:
                        userSessions.setPrinterPreference(UserSessions.PRINTER_BLUETOOTH);
                        bluetoothSelectPrinterView.setVisibility(View.VISIBLE);
                        selectBlutoohPrinterNameDialogFragment = SelectBlutoohPrinterNameDialogFragment.getInstance(ShopPrinterSettingActivity.this);
                        FragmentManager fr = getSupportFragmentManager();
                        FragmentTransaction ft = fr.beginTransaction();
                        selectBlutoohPrinterNameDialogFragment.show(ft, "Dialog");
                        break;
                }
            }
        });
        add_Contact_On_Receipt_CardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new contact dialog is built on each tap and shown under the tag "dialog".
                AddShopContactForReceiptDialogFragment addShopContactForReceiptDialogFragment = AddShopContactForReceiptDialogFragment.getInstance(ShopPrinterSettingActivity.this);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                addShopContactForReceiptDialogFragment.show(fragmentTransaction, "dialog");
            }
        });
        // A stored name of "N" means no printer has been picked and is shown as "None", the same
        // rule onDialogSubmitprinterName applies.
        if (userSessions.getBlutoothPrinterName().equalsIgnoreCase("N")) {
            bluetoothPrintrName.setText("None");
        } else {
            bluetoothPrintrName.setText(userSessions.getBlutoothPrinterName());
        }

        // The edit buttons only swap the display row for the edit row. Nothing is stored until the
        // matching submit button is pressed.
        editHeaderOneImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headerOnelayout.setVisibility(View.GONE);
                headerOneEditlayout.setVisibility(View.VISIBLE);

            }
        });
        editHeaderTwoImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headerTwolayout.setVisibility(View.GONE);
                headerTwoEditlayout.setVisibility(View.VISIBLE);
            }
        });
        editTermOneImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                termOnelayout.setVisibility(View.GONE);
                termOneEditlayout.setVisibility(View.VISIBLE);
            }
        });
        editFooterOneImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                footerOnelayout.setVisibility(View.GONE);
                footerOneEditlayout.setVisibility(View.VISIBLE);
            }
        });
        editFooterTwoImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                footerTwolayout.setVisibility(View.GONE);
                footerTwoEditlayout.setVisibility(View.VISIBLE);

            }
        });
        editFooterThreeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                footerThreelayout.setVisibility(View.GONE);
                footerThreeEditlayout.setVisibility(View.VISIBLE);
            }
        });
        // Submit handlers share one rule. Empty input shows a snackbar and leaves the row in edit
        // mode with nothing stored. Otherwise the text is copied to the label, the display row
        // returns, and the label's text is saved in UserSessions.
        termOneSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(termOneEditText.getText().toString())) {
                    termOneTextview.setText(termOneEditText.getText().toString());
                    termOnelayout.setVisibility(View.VISIBLE);
                    termOneEditlayout.setVisibility(View.GONE);
                    // The session value is read back from the label, so it matches exactly what is
                    // displayed.
                    userSessions.setTermOne(termOneTextview.getText().toString());
                } else {
                    showSnackbar("Please Insert the value");
                }
            }
        });
        headerOneSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(headerOneEditText.getText().toString())) {
                    headerOneTextview.setText(headerOneEditText.getText().toString());
                    headerOnelayout.setVisibility(View.VISIBLE);
                    headerOneEditlayout.setVisibility(View.GONE);
                    userSessions.setHeaderOne(headerOneTextview.getText().toString());
                } else {
                    showSnackbar("Please Insert the value");
                }
            }
        });
        headerTwoSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(headerTwoEditText.getText().toString())) {
                    headerTwoTextview.setText(headerTwoEditText.getText().toString());
                    headerTwolayout.setVisibility(View.VISIBLE);
                    headerTwoEditlayout.setVisibility(View.GONE);
                    userSessions.setHeaderTwo(headerTwoTextview.getText().toString());
                } else {
                    showSnackbar("Please Insert the value");

                }
            }
        });
        footerOneSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(footerOneEditText.getText().toString())) {
                    footerOneTextview.setText(footerOneEditText.getText().toString());
                    footerOnelayout.setVisibility(View.VISIBLE);
                    footerOneEditlayout.setVisibility(View.GONE);
                    userSessions.setFooterOne(footerOneTextview.getText().toString());

                } else {
                    showSnackbar("Please Insert the value");
                }
            }
        });
        footerTwoSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(footerTwoEditText.getText().toString())) {
                    footerTwoTextview.setText(footerTwoEditText.getText().toString());
                    footerTwolayout.setVisibility(View.VISIBLE);
                    footerTwoEditlayout.setVisibility(View.GONE);
                    userSessions.setFooterTwo(footerTwoTextview.getText().toString());
                } else {
                    showSnackbar("Please Insert the value");
                }
            }
        });
        footerThreeSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(footerThreeEditText.getText().toString())) {
                    footerThreeTextview.setText(footerThreeEditText.getText().toString());
                    footerThreelayout.setVisibility(View.VISIBLE);
                    footerThreeEditlayout.setVisibility(View.GONE);
                    userSessions.setFooterThree(footerThreeTextview.getText().toString());
                } else {
                    showSnackbar("Please Insert the value");
                }
            }
        });
        // The GST seller-details card is shown only when getGstBilling equals "Y", ignoring case;
        // its tap handler is attached either way.
        if (userSessions.getGstBilling().equalsIgnoreCase("Y")) {
            gstbillingdetailsCardView.setVisibility(View.VISIBLE);
        } else {
            gstbillingdetailsCardView.setVisibility(View.GONE);

        }
        gstbillingdetailsCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddGstBillingSellersDetailsDialogFragment addGstBillingSellersDetailsDialogFragment = AddGstBillingSellersDetailsDialogFragment.getInstance(ShopPrinterSettingActivity.this);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                addGstBillingSellersDetailsDialogFragment.show(fragmentTransaction, "dialog");
            }
        });
        // There is no else branch, so the layout's default stays unless the flag is "Y". The
        // listener set earlier fires and writes "Y" back to the session.
        if (userSessions.getKotFlag().equalsIgnoreCase("Y")) {
            printkotnoswitch.setChecked(true);
        }

        // Must stay last: setLayout, reached from here directly offline or after the server
        // replies online, sets text and switches on views bound above.
        hitServerForPrinterData();
    }

    /**
     * The request code and the grant array are not checked. Both permissions are read again
     * directly, so requests made with code 1 or code 2 are handled alike. If either is still
     * missing, nothing changes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
            bluetoothPrinterButton.setEnabled(true);
            // Paired names can be read only now that the connect permission is granted.
            pairedDeviceName = bluetoothPrinter.getPairedDeviceName();
        }
    }

    /**
     * Cancelling the picker falls back to USB. setChecked on the USB radio fires the connection
     * listener, which stores PRINTER_USB and hides the card; the next line stores the same value
     * again.
     */
    @Override
    public void onDialogCancelprinterName(String printername) {

        usbPrinterButton.setChecked(true);
        userSessions.setPrinterPreference(UserSessions.PRINTER_USB);

    }

    @Override
    public void onDialogSubmitprinterName(String printername) {
        // "N" is shown as "None", the same rule used when onCreate restores the name. This method
        // only updates the label and writes nothing to UserSessions.
        if (printername.equalsIgnoreCase("N")) {
            bluetoothPrintrName.setText("None");
        } else {
            bluetoothPrintrName.setText(printername);
        }

    }
    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        // The toolbar's home arrow closes this screen; every item still reaches the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    //--------------------------------------------------SERVER HIT ROUTINE----------------------------------------------------------------------//
    private void hitServer(int taskCode, Object... params) {
        // ApiManager picks the Service for the task code. Each call gets its own
        // HandelNetworkCallback, and the task code is handed back to it so the callback can tell
        // which request finished.
        Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
        // The request objects are forwarded unchanged as varargs.
        service.hitWebService(params);
    }

    /**
     * One progress dialog is shared by every request from this screen. It is created on the first
     * request and shown again for later ones.
     */
    private ProgressDialog dialog = null;

    /**
     * Receives the begin, success and error events for every request sent through hitServer and
     * dispatches on the task code.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            // Only the first request creates the dialog through Util.showDialog; after that, the
            // existing dialog is shown again.
            if (dialog == null)
                dialog = Util.showDialog(ShopPrinterSettingActivity.this);
            else
                dialog.show();
        }

        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {
            // The dialog is dismissed before any branch runs, so it closes even for task codes
            // that match no case.
            Util.dismissDialog(dialog);
            MasterResponse masterResponse;
            switch (taskCode) {
                case Constants.TASK_CODE_SHOP_CONTACT_ON_RECEIPT:
                    masterResponse = response;
                    ShopContactOnReceiptResponse shopContactOnReceiptResponse = (ShopContactOnReceiptResponse) masterResponse;
                    // Records come from the response's printer detail. setLayout below receives
                    // the first record, or null when the list is empty.
                    shopContactList = shopContactOnReceiptResponse.getPrinterDetail().getRecords();
                    // Only the first record is used. An empty list passes null, so every flag is
                    // stored as "N" and the switches are still wired.
                    setLayout(shopContactList.isEmpty() ? null : shopContactList.get(0));
                    break;
                // Flag updates don't read the response body. Each case reads the switch's current
                // state and stores it. For example, turning MRP on sends "Y", and on success the
                // switch is still checked, so "Y" is stored. If the user switched it off again
                // before the reply, "N" is stored instead.
                case Constants.TASK_CODE_UPDATE_GST_NUMBER_FLAG_IN_PRINTER_SETTINGS:
                    masterResponse = response;
                    String printgst = "N";
                    if (printGstNumberOnReceiptSwitchCompat.isChecked()) {
                        printgst = "Y";
                    }
                    userSessions.setPrintGstNumberOnReceipt(printgst);
                    break;
                // onEditParams already stored the KOT flag before sending; this stores it once
                // more from the switch.
                case Constants.TASK_CODE_UPDATE_PRINT_KOT:
                    masterResponse = response;
                    String printKOT = "N";
                    if (printKOTOnReceiptSwitchCompat.isChecked()) {
                        printKOT = "Y";
                    }
                    userSessions.setPrintKOT(printKOT);
                    break;
                case Constants.TASK_CODE_UPDATE_FOOTER_THREE_FLAG_IN_PRINTER_SETTINGS:
                    masterResponse = response;
                    String printFooterThree = "N";
                    if (printFooterThreeOnReceiptSwitchCompat.isChecked()) {
                        printFooterThree = "Y";
                    }
                    userSessions.setPrintFooterThreeOnReceipt(printFooterThree);
                    break;
                case Constants.TASK_CODE_UPDATE_FOOTER_TWO_FLAG_IN_PRINTER_SETTINGS:
                    masterResponse = response;
                    String printFooterTwo = "N";
                    if (printFooterTwoOnReceiptSwitchCompat.isChecked()) {
                        printFooterTwo = "Y";
                    }
                    userSessions.setPrintFooterTwoOnReceipt(printFooterTwo);
                    break;
                case Constants.TASK_CODE_UPDATE_FOOTER_ONE_FLAG_IN_PRINTER_SETTINGS:
                    masterResponse = response;
                    String printFooterOne = "N";
                    if (printFooterOneOnReceiptSwitchCompat.isChecked()) {
                        printFooterOne = "Y";
                    }
                    userSessions.setPrintFooterOneOnReceipt(printFooterOne);
                    break;
                case Constants.TASK_CODE_UPDATE_PRODUCT_NAME_WRAP_FLAG_IN_PRINTER_SETTINGS:
                    masterResponse = response;
                    String printProductNameInWrap = "N";
                    if (printProductNameInWrapOnReceiptSwitchCompat.isChecked()) {
                        printProductNameInWrap = "Y";
                    }
                    userSessions.setPrintProductNameInWrapOnReceipt(printProductNameInWrap);
                    break;
                case Constants.TASK_CODE_UPDATE_YOU_SAVED_FLAG_IN_PRINTER_SETTINGS:
                    masterResponse = response;
                    String printYouSaved = "N";
                    if (printYouSavedOnReceiptSwitchCompat.isChecked()) {
                        printYouSaved = "Y";
                    }
                    userSessions.setPrintYouSavedAmountOnReceipt(printYouSaved);

                    break;
                case Constants.TASK_CODE_UPDATE_POLICY_FLAG_IN_PRINTER_SETTINGS:
                    masterResponse = response;
                    String printTermAndCondition = "N";
                    if (printTermsAndConditionOnReceiptSwitchCompat.isChecked()) {
                        printTermAndCondition = "Y";
                    }
                    userSessions.setPrintTermsAndConditionOnReceipt(printTermAndCondition);
                    break;
                case Constants.TASK_CODE_ACCOUNT_UPDATE_PRINT_GST:
                    masterResponse = response;
                    String printGst = "N";
                    if (printGstOnReceiptSwitchCompat.isChecked()) {
                        printGst = "Y";
                    }
                    userSessions.setPrintGstOnReceipt(printGst);
                    break;
                case Constants.TASK_CODE_UPDATE_SP_FLAG_IN_PRINTER_SETTINGS:
                    masterResponse = response;
                    String printSp = "N";
                    if (printSPOnReceiptSwitchCompat.isChecked()) {
                        printSp = "Y";
                    }
                    userSessions.setPrintSPOnReceipt(printSp);
                    break;
                case Constants.TASK_CODE_UPDATE_MRP_FLAG_IN_PRINTER_SETTINGS:
                    masterResponse = response;
                    String printMrp = "N";
                    if (printMRPOnReceiptSwitchCompat.isChecked()) {
                        printMrp = "Y";
                    }
                    userSessions.setPrintMRPOnReceipt(printMrp);
                    break;
                case Constants.TASK_CODE_UPDATE_CONTACT_FLAG_IN_PRINTER_SETTINGS:
                    masterResponse = response;
                    String printContact = "N";
                    if (printShopkeeperContactOnReceiptSwitchCompat.isChecked()) {
                        printContact = "Y";
                    }
                    userSessions.setPrintShopkeeperContactNumberOnReceipt(printContact);
                    break;
                case Constants.TASK_CODE_UPDATE_ADDRESS_FLAG_IN_PRINTER_SETTINGS:
                    masterResponse = response;
                    String printAddress = "N";
                    if (printShopkeeperAddressOnReceiptSwitchCompat.isChecked()) {
                        printAddress = "Y";
                    }
                    userSessions.setPrintShopkeeperAddressOnReceipt(printAddress);
                    break;
                case Constants.TASK_CODE_ACCOUNT_UPDATE_PRINT_FSSAI_NUMBER:
                    masterResponse = response;
                    String printFssaiNo = "N";
                    if (printFssaiNumberOnReceiptSwitchCompat.isChecked()) {
                        printFssaiNo = "Y";
                    }
                    userSessions.setPrintFssaiNumberOnReceipt(printFssaiNo);
                    break;
                // Footer text cases copy the EditText into the label, return to the display row
                // and save the label's text, the same steps the footer submit buttons take.
                case Constants.TASK_CODE_UPDATE_FOOTER_ONE_IN_PRINTER_SETTINGS:
                    footerOneTextview.setText(footerOneEditText.getText().toString());
                    footerOnelayout.setVisibility(View.VISIBLE);
                    footerOneEditlayout.setVisibility(View.GONE);
                    userSessions.setFooterOne(footerOneTextview.getText().toString());
                    break;
                case Constants.TASK_CODE_UPDATE_FOOTER_TWO_IN_PRINTER_SETTINGS:
                    footerTwoTextview.setText(footerTwoEditText.getText().toString());
                    footerTwolayout.setVisibility(View.VISIBLE);
                    footerTwoEditlayout.setVisibility(View.GONE);
                    userSessions.setFooterTwo(footerTwoTextview.getText().toString());
                    break;
                case Constants.TASK_CODE_UPDATE_FOOTER_THREE_IN_PRINTER_SETTINGS:
                    footerThreeTextview.setText(footerThreeEditText.getText().toString());
                    footerThreelayout.setVisibility(View.VISIBLE);
                    footerThreeEditlayout.setVisibility(View.GONE);
                    userSessions.setFooterThree(footerThreeTextview.getText().toString());
                    break;
                // Casts the response to AccountInfoResponse and takes its first record.
                case Constants.TASK_CODE_SHOP_ACCOUNT:
                    masterResponse = response;
                    AccountInfoResponse accountInfoResponse = (AccountInfoResponse) masterResponse;
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopAccount.Record record = accountInfoResponse.getRecords().get(0);
                    break;


            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            // The dialog is dismissed first, so it closes whichever error type arrives.
            Util.dismissDialog(dialog);
            // Stays 0 when there is no HTTP response. For connection failures and timeouts Volley
            // leaves networkResponse null, and reading statusCode throws inside the try.
            int errorCode = 0;
            try {
                errorCode = error.networkResponse.statusCode;

            } catch (Exception e) {
            }

            NetworkResponse response = error.networkResponse;
            // The instanceof checks run in order and only the first match shows a message.
            if (error instanceof NetworkError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");

            } else if (error instanceof ServerError) {
                // Server errors show the skip-number message for task 88 and "Not Updated" for
                // every other task code.
                if (taskCode == Constants.TASK_CODE_ACCOUNT_UPDATE_SKIP_USER_NUMBER) {
                    showSnackbar("Skip Number not updated now. try again");
                } else {
                    showSnackbar("Not Updated");
                }
            } else if (error instanceof AuthFailureError) {
                // An auth failure shows the session message only for status 401. Any other code,
                // for example 403 or 0, shows nothing.
                if (errorCode == 401) {
                    showSnackbar("Session expired. Please login again");
                }
            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
            } else if (error instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }
        }


    }

    /**
     * One listener class serves all the flag switches and dispatches on the view id. Each case
     * turns the checked state into "Y" or "N", puts it into a fresh Info with the shop id and
     * wraps that in a PrinterSettingsRequest. Online, the request is sent and the session is
     * updated in onSuccessService. Offline, DatabaseHelper updates one column, and the session
     * changes only when that returns true.
     */
    private class onEditParams implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
            PrinterSettingsRequest printerSettingsRequest = new PrinterSettingsRequest();
            Info info = new Info();
            // Ids with no case, such as the logo and KOT-number switches, are ignored. Those
            // switches use their own listeners anyway.
            switch (compoundButton.getId()) {
                case R.id.printgstonbill:
                    String printGst = "N";
                    if (ischecked) {
                        printGst = "Y";
                    }
                    info.setPrintGst(printGst);
                    info.setShopId(userSessions.getUserShopId());
                    printerSettingsRequest.setInfo(info);

                    // Online mode requires exactly "N", case-sensitive; any other value, including
                    // "n", takes the database branch.
                    if (userSessions.getAppChoiceOffline().equals("N")) {
                        hitServer(Constants.TASK_CODE_ACCOUNT_UPDATE_PRINT_GST, printerSettingsRequest);
                    }else{
                        // The column name is passed as a string literal, so it has to match what
                        // update_Printer_Setting expects. For example, checking GST offline
                        // updates "printGst" to "Y" and, on true, stores "Y" in the session.
                        boolean res= databaseHelper.update_Printer_Setting(userSessions.getUserShopId(),"printGst",printGst);
                        if(res){
                            userSessions.setPrintGstOnReceipt(printGst);
                        }else{
                            // On failure the switch keeps its new position while the session keeps
                            // the old value; only the snackbar shows the difference.
                            showSnackbar("Not Updated");
                        }
                    }
                    break;
                case R.id.printfssainumberonbill:
                    String printFssaiNumber = "N";
                    if (ischecked) {
                        printFssaiNumber = "Y";
                    }
                    info.setFssaiNo_flag(printFssaiNumber);
                    info.setShopId(userSessions.getUserShopId());
                    printerSettingsRequest.setInfo(info);
                    if (userSessions.getAppChoiceOffline().equals("N")) {
                        hitServer(Constants.TASK_CODE_ACCOUNT_UPDATE_PRINT_FSSAI_NUMBER, printerSettingsRequest);
                    }else{
                        boolean res= databaseHelper.update_Printer_Setting(userSessions.getUserShopId(),"fssaiNo_flag",printFssaiNumber);
                        if(res){
                            userSessions.setPrintFssaiNumberOnReceipt(printFssaiNumber);
                        }else{
                            showSnackbar("Not Updated");
                        }
                    }
                    break;
                case R.id.printgstnumberonbill:
                    String printGstNumber = "N";
                    if (ischecked) {
                        printGstNumber = "Y";
                    }
                    info.setGstno_flag(printGstNumber);
                    info.setShopId(userSessions.getUserShopId());
                    printerSettingsRequest.setInfo(info);
                    if (userSessions.getAppChoiceOffline().equals("N")) {
                        hitServer(Constants.TASK_CODE_UPDATE_GST_NUMBER_FLAG_IN_PRINTER_SETTINGS, printerSettingsRequest);
                    }else{
                        boolean res= databaseHelper.update_Printer_Setting(userSessions.getUserShopId(),"gstno_flag",printGstNumber);
                        if(res){
                            userSessions.setPrintGstNumberOnReceipt(printGstNumber);
                        }else{
                            showSnackbar("Not Updated");
                        }
                    }
                    break;
                case R.id.printcontactonbill:
                    String printContact = "N";
                    if (ischecked) {
                        printContact = "Y";
                    }
                    info.setContact_flag(printContact);
                    info.setShopId(userSessions.getUserShopId());
                    printerSettingsRequest.setInfo(info);
                    if (userSessions.getAppChoiceOffline().equals("N")) {
                        hitServer(Constants.TASK_CODE_UPDATE_CONTACT_FLAG_IN_PRINTER_SETTINGS, printerSettingsRequest);
                    }else{
                        boolean res= databaseHelper.update_Printer_Setting(userSessions.getUserShopId(),"contact_flag",printContact);
                        if(res){
                            userSessions.setPrintShopkeeperContactNumberOnReceipt(printContact);
                        }else{
                            showSnackbar("Not Updated");
                        }
                    }
                    break;
                case R.id.printaddressonbill:
                    String printAddress = "N";
                    if (ischecked) {
                        printAddress = "Y";
                    }
                    info.setAddress_flag(printAddress);
                    info.setShopId(userSessions.getUserShopId());
                    printerSettingsRequest.setInfo(info);
                    if (userSessions.getAppChoiceOffline().equals("N")) {
                        hitServer(Constants.TASK_CODE_UPDATE_ADDRESS_FLAG_IN_PRINTER_SETTINGS, printerSettingsRequest);
                    }else{
                        boolean res= databaseHelper.update_Printer_Setting(userSessions.getUserShopId(),"address_flag",printAddress);
                        if(res){
                            userSessions.setPrintShopkeeperAddressOnReceipt(printAddress);
                        }else{
                            showSnackbar("Not Updated");
                        }
                    }
                    break;
                case R.id.printmrponbill:
                    String printMrp = "N";
                    if (ischecked) {
                        printMrp = "Y";
                    }
                    info.setMrp_flag(printMrp);
                    info.setShopId(userSessions.getUserShopId());
                    printerSettingsRequest.setInfo(info);
                    if (userSessions.getAppChoiceOffline().equals("N")) {
                        hitServer(Constants.TASK_CODE_UPDATE_MRP_FLAG_IN_PRINTER_SETTINGS, printerSettingsRequest);
                    }else{
                        boolean res= databaseHelper.update_Printer_Setting(userSessions.getUserShopId(),"mrp_flag",printMrp);
                        if(res){
                            userSessions.setPrintMRPOnReceipt(printMrp);
                        }else{
                            showSnackbar("Not Updated");
                        }
                    }
                    break;
                case R.id.printsponbill:
                    String printSp = "N";
                    if (ischecked) {
                        printSp = "Y";
                    }
                    info.setSp_flag(printSp);
                    info.setShopId(userSessions.getUserShopId());
                    printerSettingsRequest.setInfo(info);
                    if (userSessions.getAppChoiceOffline().equals("N")) {
                        hitServer(Constants.TASK_CODE_UPDATE_SP_FLAG_IN_PRINTER_SETTINGS, printerSettingsRequest);
                    }else{
                        boolean res= databaseHelper.update_Printer_Setting(userSessions.getUserShopId(),"sp_flag",printSp);
                        if(res){
                            userSessions.setPrintSPOnReceipt(printSp);
                        }else{
                            showSnackbar("Not Updated");
                        }
                    }
                    break;
                case R.id.printtermsconditiononbill:
                    String printTerm = "N";
                    if (ischecked) {
                        printTerm = "Y";
                    }
                    info.setPolicy_flag(printTerm);
                    info.setShopId(userSessions.getUserShopId());
                    printerSettingsRequest.setInfo(info);
                    if (userSessions.getAppChoiceOffline().equals("N")) {
                        hitServer(Constants.TASK_CODE_UPDATE_POLICY_FLAG_IN_PRINTER_SETTINGS, printerSettingsRequest);
                    }else{
                        boolean res= databaseHelper.update_Printer_Setting(userSessions.getUserShopId(),"policy_flag",printTerm);
                        if(res){
                            userSessions.setPrintTermsAndConditionOnReceipt(printTerm);
                        }else{
                            showSnackbar("Not Updated");
                        }
                    }
                    break;
                case R.id.printyousaveonbill:
                    String printYouSave = "N";
                    if (ischecked) {
                        printYouSave = "Y";
                    }
                    info.setYousaved_flag(printYouSave);
                    info.setShopId(userSessions.getUserShopId());
                    printerSettingsRequest.setInfo(info);
                    if (userSessions.getAppChoiceOffline().equals("N")) {
                        hitServer(Constants.TASK_CODE_UPDATE_YOU_SAVED_FLAG_IN_PRINTER_SETTINGS, printerSettingsRequest);
                    }else{
                        boolean res= databaseHelper.update_Printer_Setting(userSessions.getUserShopId(),"yousaved_flag",printYouSave);
                        if(res){
                            userSessions.setPrintYouSavedAmountOnReceipt(printYouSave);
                        }else{
                            showSnackbar("Not Updated");
                        }
                    }
                    break;
                case R.id.printwrapproductNameonbill:
                    String printProduct = "N";
                    if (ischecked) {
                        printProduct = "Y";
                    }
                    info.setPname_wrap_flag(printProduct);
                    info.setShopId(userSessions.getUserShopId());
                    printerSettingsRequest.setInfo(info);
                    if (userSessions.getAppChoiceOffline().equals("N")) {
                        hitServer(Constants.TASK_CODE_UPDATE_PRODUCT_NAME_WRAP_FLAG_IN_PRINTER_SETTINGS, printerSettingsRequest);
                    }else{
                        boolean res= databaseHelper.update_Printer_Setting(userSessions.getUserShopId(),"pname_wrap_flag",printProduct);
                        if(res){
                            userSessions.setPrintProductNameInWrapOnReceipt(printProduct);
                        }else{
                            showSnackbar("Not Updated");
                        }
                    }
                    break;
                case R.id.printfooteroneonbill:
                    String printFooterOne = "N";
                    if (ischecked) {
                        printFooterOne = "Y";
                    }
                    info.setFooterOneOnOff(printFooterOne);
                    info.setShopId(userSessions.getUserShopId());
                    printerSettingsRequest.setInfo(info);
                    if (userSessions.getAppChoiceOffline().equals("N")) {
                        hitServer(Constants.TASK_CODE_UPDATE_FOOTER_ONE_FLAG_IN_PRINTER_SETTINGS, printerSettingsRequest);
                    }else{
                        boolean res= databaseHelper.update_Printer_Setting(userSessions.getUserShopId(),"footerOneOnOff",printFooterOne);
                        if(res){
                            userSessions.setPrintFooterOneOnReceipt(printFooterOne);
                        }else{
                            showSnackbar("Not Updated");
                        }
                    }
                    break;
                case R.id.printfootertwoonbill:
                    String printFooterTwo = "N";
                    if (ischecked) {
                        printFooterTwo = "Y";
                    }
                    info.setFooterTwoOnOff(printFooterTwo);
                    info.setShopId(userSessions.getUserShopId());
                    printerSettingsRequest.setInfo(info);
                    if (userSessions.getAppChoiceOffline().equals("N")) {
                        hitServer(Constants.TASK_CODE_UPDATE_FOOTER_TWO_FLAG_IN_PRINTER_SETTINGS, printerSettingsRequest);
                    }else{
                        boolean res= databaseHelper.update_Printer_Setting(userSessions.getUserShopId(),"footerTwoOnOff",printFooterTwo);
                        if(res){
                            userSessions.setPrintFooterTwoOnReceipt(printFooterTwo);
                        }else{
                            showSnackbar("Not Updated");
                        }
                    }
                    break;
                case R.id.printfooterthreeonbill:
                    String printFooterThree = "N";
                    if (ischecked) {
                        printFooterThree = "Y";
                    }
                    info.setFooterThreeOnOff(printFooterThree);
                    info.setShopId(userSessions.getUserShopId());
                    printerSettingsRequest.setInfo(info);
                    if (userSessions.getAppChoiceOffline().equals("N")) {
                        hitServer(Constants.TASK_CODE_UPDATE_FOOTER_THREE_FLAG_IN_PRINTER_SETTINGS, printerSettingsRequest);
                    }else{
                        boolean res= databaseHelper.update_Printer_Setting(userSessions.getUserShopId(),"footerThreeOnOff",printFooterThree);
                        if(res){
                            userSessions.setPrintFooterThreeOnReceipt(printFooterThree);
                        }else{
                            showSnackbar("Not Updated");
                        }
                    }
                    break;
                // Unlike the other flags, KOT is stored in the session before branching. It
                // therefore holds the new value even if the server call fails or the database
                // update returns false.
                case R.id.printkot:
                    String printkot = "N";
                    if (ischecked) {
                        printkot = "Y";
                    }
                    userSessions.setPrintKOT(printkot);
                    info.setKot_print(printkot);
                    info.setShopId(userSessions.getUserShopId());
                    printerSettingsRequest.setInfo(info);
                    if (userSessions.getAppChoiceOffline().equals("N")) {
                        hitServer(Constants.TASK_CODE_UPDATE_PRINT_KOT, printerSettingsRequest);
                    }else{
                        boolean res= databaseHelper.update_Printer_Setting(userSessions.getUserShopId(),"kot_print",printkot);
                        if(res){
                            userSessions.setPrintKOT(printkot);
                        }else{
                            showSnackbar("Not Updated");
                        }
                    }
                    break;
                // Both header flags live only in UserSessions. They are never sent to the server
                // or the database, and setLayout restores them from the session rather than from
                // the record.
                case R.id.printheader1:
                    String printHeaderOne = "N";
                    if (ischecked) {
                        printHeaderOne = "Y";
                    }
                    userSessions.setPrintHeaderOneOnReceipt(printHeaderOne);
                    break;
                case R.id.printheader2:
                    String printHeaderTwo = "N";
                    if (ischecked) {
                        printHeaderTwo = "Y";
                    }
                    userSessions.setPrintHeaderTwoOnReceipt(printHeaderTwo);
                    break;

            }
        }
    }


    /**
     * Builds an account-info request for the session's shop id and sends it as
     * TASK_CODE_SHOP_ACCOUNT; onSuccessService reads the first record of the reply.
     */
    private void hitServerForData() {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopAccount.Info infoData = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopAccount.Info(userSessions.getUserShopId());

        GetShopAccountInfo getShopAccountInfo = new GetShopAccountInfo(infoData);
        hitServer(Constants.TASK_CODE_SHOP_ACCOUNT, getShopAccountInfo);
    }


    /**
     * Builds one request holding the shop id and uses it for both modes. Online, setLayout runs
     * later, from onSuccessService. If the server call fails, setLayout never runs and the flag
     * switches stay without their onEditParams listeners.
     */
    private void hitServerForPrinterData() {
        ShopContactOnReceiptRequest shopContactOnReceiptRequest = new ShopContactOnReceiptRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.Info();
        info.setShopId(userSessions.getUserShopId());
        shopContactOnReceiptRequest.setInfo(info);

        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitServer(Constants.TASK_CODE_SHOP_CONTACT_ON_RECEIPT, shopContactOnReceiptRequest);
        }else{
            // Offline, the database returns a Record straight away for the same request, and
            // setLayout runs at once.
            Record record=databaseHelper.insert_Printer_setting(shopContactOnReceiptRequest);
            setLayout(record);

        }

    }

    /**
     * Turns one printer record into switch states and session flags. Switches are only ever
     * checked here, never unchecked. Listeners are attached after all setChecked calls, so
     * restoring the record sends no updates.
     */
    private void setLayout(Record record) {
        // Every flag starts at "N" and becomes "Y" only on a case-insensitive "Y" match. A null
        // record throws on the first getter, so all sixteen flags are stored as "N".
        String printGst = "N";
        String printGstNumber = "N";
        String printAddress = "N";
        String printContact = "N";
        String printMrp = "N";
        String printSp = "N";
        String printYouSave = "N";
        String printTermsAndCondition = "N";
        String printProductNameWrap = "N";
        String printFooterOne = "N";
        String printFooterTwo = "N";
        String printFooterThree = "N";
        String printKOT = "N";
        String printFssaiNumber = "N";
        String printHeaderOne = "N";
        String printHeaderTwo = "N";

        // Flags read before a failure keep their value; the rest stay "N"
        try {
            // Worked case: if the record has printGst "Y" and a null FSSAI flag, the GST switch is
            // checked and the FSSAI getter throws. Only printGst reaches the session as "Y".
            if (record.getPrintGst().equalsIgnoreCase("Y")) {
                printGstOnReceiptSwitchCompat.setChecked(true);
                printGst = "Y";
            }
            if (record.getFssaiNoFlag().equalsIgnoreCase("Y")) {
                printFssaiNumberOnReceiptSwitchCompat.setChecked(true);
                printFssaiNumber = "Y";
            }
            if (record.getGstnoFlag().equalsIgnoreCase("Y")) {
                printGstNumberOnReceiptSwitchCompat.setChecked(true);
                printGstNumber = "Y";
            }
            if (record.getAddressFlag().equalsIgnoreCase("Y")) {
                printShopkeeperAddressOnReceiptSwitchCompat.setChecked(true);
                printAddress = "Y";
            }
            if (record.getContactFlag().equalsIgnoreCase("Y")) {
                printShopkeeperContactOnReceiptSwitchCompat.setChecked(true);
                printContact = "Y";
            }
            if (record.getMrpFlag().equalsIgnoreCase("Y")) {
                printMRPOnReceiptSwitchCompat.setChecked(true);
                printMrp = "Y";
            }
            if (record.getSpFlag().equalsIgnoreCase("Y")) {
                printSPOnReceiptSwitchCompat.setChecked(true);
                printSp = "Y";
            }
            if (record.getYousavedFlag().equalsIgnoreCase("Y")) {
                printYouSavedOnReceiptSwitchCompat.setChecked(true);
                printYouSave = "Y";
            }
            if (record.getPolicyFlag().equalsIgnoreCase("Y")) {
                printTermsAndConditionOnReceiptSwitchCompat.setChecked(true);
                printTermsAndCondition = "Y";
            }
            if (record.getPnameWrapFlag().equalsIgnoreCase("Y")) {
                printProductNameInWrapOnReceiptSwitchCompat.setChecked(true);
                printProductNameWrap = "Y";
            }
            if (record.getFooterOneOnOff().equalsIgnoreCase("Y")) {
                printFooterOneOnReceiptSwitchCompat.setChecked(true);
                printFooterOne = "Y";
            }
            if (record.getFooterTwoOnOff().equalsIgnoreCase("Y")) {
                printFooterTwoOnReceiptSwitchCompat.setChecked(true);
                printFooterTwo = "Y";
            }
            if (record.getFooterThreeOnOff().equalsIgnoreCase("Y")) {
                printFooterThreeOnReceiptSwitchCompat.setChecked(true);
                printFooterThree = "Y";
            }
            // The KOT switch is restored like the other flags, but its onEditParams listener is
            // not attached yet, so nothing is sent.
            if (record.getKot_print().equalsIgnoreCase("Y")) {
                printKOTOnReceiptSwitchCompat.setChecked(true);
                printKOT = "Y";
            }
            // Footer texts from the record fill both the label and the EditText. The session
            // values read at the end of this method override them whenever they are not null.
            if (record.getFooterOne() != null) {
                footerOneTextview.setText(record.getFooterOne());
                footerOneEditText.setText(record.getFooterOne());
            }
            if (record.getFooterTwo() != null) {
                footerTwoTextview.setText(record.getFooterTwo());
                footerTwoEditText.setText(record.getFooterTwo());
            }
            if (record.getFooterThree() != null) {
                footerThreeTextview.setText(record.getFooterThree());
                footerThreeEditText.setText(record.getFooterThree());
            }
            // The header flags come from UserSessions, not the record, because only the session
            // stores them.
            if (userSessions.getPrintHeaderOneOnReceipt().equalsIgnoreCase("Y")) {
                printHeaderOneOnReceiptSwitchCompat.setChecked(true);
                printHeaderOne = "Y";
            }
            if (userSessions.getPrintHeaderTwoOnReceipt().equalsIgnoreCase("Y")) {
                printHeaderTwoOnReceiptSwitchCompat.setChecked(true);
                printHeaderTwo = "Y";
            }
        } catch (Exception e) {
        }

        // Stored after the try block, so these writes happen even when a getter failed; the
        // session always ends up matching the checked switches.
        userSessions.setPrintGstOnReceipt(printGst);
        userSessions.setPrintGstNumberOnReceipt(printGstNumber);
        userSessions.setPrintShopkeeperAddressOnReceipt(printAddress);
        userSessions.setPrintShopkeeperContactNumberOnReceipt(printContact);
        userSessions.setPrintMRPOnReceipt(printMrp);
        userSessions.setPrintSPOnReceipt(printSp);
        userSessions.setPrintYouSavedAmountOnReceipt(printYouSave);
        userSessions.setPrintTermsAndConditionOnReceipt(printTermsAndCondition);
        userSessions.setPrintProductNameInWrapOnReceipt(printProductNameWrap);
        userSessions.setPrintFooterOneOnReceipt(printFooterOne);
        userSessions.setPrintFooterTwoOnReceipt(printFooterTwo);
        userSessions.setPrintFooterThreeOnReceipt(printFooterThree);
        userSessions.setPrintKOT(printKOT);
        userSessions.setPrintFssaiNumberOnReceipt(printFssaiNumber);
        userSessions.setPrintHeaderOneOnReceipt(printHeaderOne);
        userSessions.setPrintHeaderTwoOnReceipt(printHeaderTwo);


        // Each switch gets its own onEditParams instance; the instances hold no state, so sharing
        // one would behave the same.
        printGstOnReceiptSwitchCompat.setOnCheckedChangeListener(new onEditParams());
        printFssaiNumberOnReceiptSwitchCompat.setOnCheckedChangeListener(new onEditParams());
        printGstNumberOnReceiptSwitchCompat.setOnCheckedChangeListener(new onEditParams());
        printShopkeeperAddressOnReceiptSwitchCompat.setOnCheckedChangeListener(new onEditParams());
        printShopkeeperContactOnReceiptSwitchCompat.setOnCheckedChangeListener(new onEditParams());
        printMRPOnReceiptSwitchCompat.setOnCheckedChangeListener(new onEditParams());
        printSPOnReceiptSwitchCompat.setOnCheckedChangeListener(new onEditParams());
        printTermsAndConditionOnReceiptSwitchCompat.setOnCheckedChangeListener(new onEditParams());
        printYouSavedOnReceiptSwitchCompat.setOnCheckedChangeListener(new onEditParams());
        printProductNameInWrapOnReceiptSwitchCompat.setOnCheckedChangeListener(new onEditParams());
        printFooterOneOnReceiptSwitchCompat.setOnCheckedChangeListener(new onEditParams());
        printFooterTwoOnReceiptSwitchCompat.setOnCheckedChangeListener(new onEditParams());
        printFooterThreeOnReceiptSwitchCompat.setOnCheckedChangeListener(new onEditParams());
        printKOTOnReceiptSwitchCompat.setOnCheckedChangeListener(new onEditParams());

        // print header

        printHeaderOneOnReceiptSwitchCompat.setOnCheckedChangeListener(new onEditParams());
        // Both header switches are wired here too; their onEditParams cases write only to
        // UserSessions.
        printHeaderTwoOnReceiptSwitchCompat.setOnCheckedChangeListener(new onEditParams());

        System.out.println("ittt");

        // The printtqty listener from onCreate is already attached, so a state change here writes
        // the same value straight back through setTQtyFlag.
        if (userSessions.getTQty().equalsIgnoreCase("Y")) {
            printtqty.setChecked(true);
        } else {
            printtqty.setChecked(false);

        }

        // Session texts override what the record filled in above. For example, with a record
        // footer of "Thanks" and a session footer of "Visit again", both the label and the
        // EditText end up showing "Visit again".
        if (userSessions.getFooterOne() != null) {
            footerOneTextview.setText(userSessions.getFooterOne());
            footerOneEditText.setText(userSessions.getFooterOne());
        }
        if (userSessions.getFooterTwo() != null) {
            footerTwoTextview.setText(userSessions.getFooterTwo());
            footerTwoEditText.setText(userSessions.getFooterTwo());
        }
        if (userSessions.getHeaderOne() != null) {
            headerOneTextview.setText(userSessions.getHeaderOne());
            headerOneEditText.setText(userSessions.getHeaderOne());
        }
        if (userSessions.getHeaderTwo() != null) {
            headerTwoTextview.setText(userSessions.getHeaderTwo());
            headerTwoEditText.setText(userSessions.getHeaderTwo());
        }
        if (userSessions.getFooterThree() != null) {
            footerThreeTextview.setText(userSessions.getFooterThree());
            footerThreeEditText.setText(userSessions.getFooterThree());
        }
        // The terms text comes only from the session and is never read from the record.
        if (userSessions.getTermOne() != null) {
            termOneTextview.setText(userSessions.getTermOne());
            termOneEditText.setText(userSessions.getTermOne());
        }

    }


    private void showSnackbar(String text) {
        // Anchored to the content root so it works without a specific parent view; shown for the
        // long duration.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    public void makePositionToast(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        // Placed at the top centre, with no offset, so the toast does not sit on top of the
        // snackbar shown at the bottom for the same error.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }
}
