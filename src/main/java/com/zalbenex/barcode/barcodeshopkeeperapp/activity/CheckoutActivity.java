/*
 * Runs the last step of a point-of-sale sale. It reads the order summary and cart lines from the
 * launching Intent, lays out the items and totals, and takes payment, with an optional instant
 * discount or round-off. For a verified customer, any shortfall or excess can be booked as credit
 * ("CR") or pending ("P"). The amount typed into payValueView drives creditAmount and decides
 * which of the two radio buttons is enabled, while the flag field records the choice. Confirming
 * builds a CheckoutUpdateRequest and either sends it through ApiManager, with the result coming
 * back in HandelNetworkCallback, or writes it to DatabaseHelper in offline mode. A receipt is then
 * printed on the printer chosen from the session settings.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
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
import com.google.gson.Gson;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.ShopViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.PaymentGvAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.PaymentSpinnerAdpater;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.UserSearchSuggestionAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.database.DbConstants;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.CreditPosDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.PosInstantDiscountDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.BluetoothPrinter;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.PrinterFormate;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.CheckoutRequest.CheckoutRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.CheckoutRequest.CheckoutResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.CheckoutRequest.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.CustomerSearchResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.SearchUser;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.User;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CheckoutUpdateRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CheckoutUpdateResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CreditData;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.PastCredit;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Raw;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Response;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.NotInclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRecord;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.tax.TaxDetails;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.update_pos_user.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.update_pos_user.UpdateUserRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.sumniprint.SunmiPrintHelper;
import com.zcs.sdk.DriverManager;
import com.zcs.sdk.Printer;
import com.zcs.sdk.Sys;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Implements four listener interfaces so the dialogs and adapters created here, each given this
 * activity as its listener, can call back into the screen.
 */
public class CheckoutActivity extends AppCompatActivity implements CreditPosDialogFragment.OnCreditClickListener, UserSearchSuggestionAdapter.userSuggetionClickListener,
        PosInstantDiscountDialogFragment.OnClickListener, PaymentGvAdapter.paymentTypeOnItemClickListener {

    String discount;
    LinearLayout discountLayout, taxLinearLayout;
    TextView mobile_display;
    TextView price;
    TextView total_price_view;
    CheckoutRequest checkoutRequest;
    String discountPercentage;
    UserSessions userSessions;
    Toolbar toolbar;
    TextView tax_view, total_due_amount;
    String gstExclusive, c_name, c_address, credit_c_name, credit_c_address;
    String saveAmount;
    String maxDicount = "NA";
    /**
     * Parsed from orderDetails index 11; stays 0.0 when that text is not a number, and is passed
     * to every receipt print call.
     */
    double totalSavedAmount = 0.0;
    /**
     * Raw grand-total string from orderDetails index 1, never changed after createItemListLayout
     * sets it; onDoneInstant subtracts each discount from this base, so a new discount replaces
     * the old one instead of stacking.
     */
    private String total_amount;
    EditText searchUserNameView, mobile_No;
    RecyclerView userSearchRecyclerview;
    UserSearchSuggestionAdapter userSearchSuggestionAdapter;
    TextView payValueView;
    private String finalbill;
    /**
     * Payment mode label used as the single key of the payModes map; null until the spinner or the
     * payment grid reports a selection.
     */
    String mode;
    private ExecutorService mSingleThreadExecutor;
    private DriverManager mDriverManager;
    private Sys mSys;
    private Printer mPrinter;
    /**
     * Absolute value of creditAmount at confirmation time, sent as the credit or pending amount.
     */
    float credit_Pending_Amount;
    ArrayList<PaymentModeRecord> paymentModeRecords = new ArrayList<>();
    /**
     * Round-off difference, the rounded total minus the unrounded total, kept to two decimals; 0
     * until the round button is used, then sent as roundoffAmount and given to the 80mm and 58mm
     * print calls.
     */
    double rem_amount;
    String selectedPaymentValue = "Cash";
    private ProgressDialog dialog;
    Spinner paymentSpinner;
    TextView creditAmount;
    TextView cp_line;
    /**
     * Static, so the last chosen payment position outlives this activity instance and is what the
     * next checkout screen starts with.
     */
    static int selectedPositionSpinner = 0;
    /**
     * Result of initialising the built-in print service in onCreate; 1 routes receipts to
     * SunmiPrintHelper, any other value to printerFormate.printMatrixText.
     */
    int sunmiPrinter = 0;

    private static final String TAG = "MPOSSDK";
    /**
     * Credit/pending choice: "CR" once the credit radio is accepted, "P" for pending, empty when
     * neither; read by the done button and copied into CreditData.
     */
    private String flag;
    /**
     * Set once in onCreate from the customer mobile; gates the credit/pending controls, the
     * payment watcher and the credit fields of the request.
     */
    boolean verified = false;
    RadioGroup credit_pending_radio_group;
    LinearLayout cp_due_amount, d_amount;
    TextView past_credit;
    TextView past_extra_paid;
    LinearLayout past_credit_layout;
    LinearLayout past_extra_paid_layout;
    RelativeLayout no_Receipt_button, confirm_payment_button;
    private List<TaxDetails> taxDetails;
    RadioButton creditbutton, pendingbutton;
    Button verifyUser;
    Button doneButton;
    PrinterFormate printerFormate;

    ShopViewModel shopViewModel;

    String usermobile = "";
    CreditData creditData;
    DatabaseHelper databaseHelper;
    private List<Product> cartProductForPrint;
    /**
     * Earlier credit or pending balance for this customer, from the creditdata extra; null when
     * none was passed, which selects the simpler payment arithmetic throughout.
     */
    Record creditNote_item = null;
    CreditPosDialogFragment creditPosDialogFragment;

    Inclusive inclusive;
    NotInclusive notInclusive;
    SunmiPrintHelper sunmiPrintHelper;

    /**
     * Recomputed from the instant discount label inside checkout_payment_confimation; every
     * confirm path calls that before printing, so the receipt gets the value just sent.
     */
    float instantDiscountAmount;
    float instantDiscount;
    TextView instantDiscountAmountTextView;
    PosInstantDiscountDialogFragment posInstantDiscountDialogFragment;
    LinearLayout instantDiscountLayout;
    TextView roundamount;
    TextView taxlabel;
    Button roundbutton;
    /**
     * Round-off toggle state, true while the total is shown rounded.
     */
    boolean roundbuttoncolor = false;
    LinearLayout creditpendinglayout;
    LinearLayout customer_verifier;
    /**
     * Last instant discount string applied, such as "10%" or "50"; replayed through onDoneInstant
     * when round-off is turned off, so the total returns to its discounted, unrounded value.
     * Starts as "0", a flat discount of nothing.
     */
    String fidiscount = "0";

    /**
     * Customer search while a mobile number is typed. With 3 to 9 characters, or any length under
     * 10 once the verify button reads "Verified", it sends a search. Exactly 10 characters only
     * logs, and other lengths hide the suggestion list.
     */
    private TextWatcher mobilenumberTextWatcher = new TextWatcher() {
        String beforeChangeNumber = null;
        String afterChangeNumber = null;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int text) {
            afterChangeNumber = s.toString();

            if (afterChangeNumber.length() < 10 && verifyUser.getText().toString().trim().equalsIgnoreCase("Verified")) {
                getCustomerSuggestion(s.toString());
            } else if (afterChangeNumber.length() > 2 && afterChangeNumber.length() < 10) {
                Log.v("AppFlow", "onTextCgabge");

                getCustomerSuggestion(s.toString());
                Log.v("AppFlow", afterChangeNumber.length() + "textLength=" + text);
            } else if (afterChangeNumber.length() == 10) {
                Log.v("AppFlow", afterChangeNumber.length() + "text=10=Length=" + text);
            } else {
                Log.v("AppFlow", afterChangeNumber.length() + "textLength=" + text);
                resetSearchInvoice();

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Reads the Intent, wires every listener and fixes, for the life of the screen, whether the
     * customer is verified and whether a past balance applies. Order matters: createItemListLayout
     * looks up total_price_view and price and sets total_amount, so it must run before any code
     * below reads those or attaches a watcher.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_checkout);
        databaseHelper = new DatabaseHelper(this);

        toolbar = findViewById(R.id.toolbarCheckout);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Temporary title; createItemListLayout overwrites it with the formatted grand total.
        toolbar.setTitle("90");
        toolbar.setTitleTextColor(getResources().getColor(R.color.black));
        /* Adding custom icon from drawable folder */
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        userSessions = new UserSessions(getApplicationContext());

        roundbutton = findViewById(R.id.round_button);
        roundamount = findViewById(R.id.round_Amount);
        credit_pending_radio_group = findViewById(R.id.credit_pending_radio_group);
        cp_line = findViewById(R.id.cp_line);
        d_amount = findViewById(R.id.d_amount);
        cp_due_amount = findViewById(R.id.cp_due_amount);
        past_credit_layout = findViewById(R.id.past_credit_layout);
        past_extra_paid_layout = findViewById(R.id.past_extra_paid_layout);
        past_credit = findViewById(R.id.past_credit);
        past_extra_paid = findViewById(R.id.past_extra_paid);
        total_due_amount = findViewById(R.id.total_due_amount);
        creditAmount = findViewById(R.id.credit_amount_enter);
        doneButton = findViewById(R.id.donebutton);
        mobile_display = findViewById(R.id.mobile_number_checkout);
        no_Receipt_button = findViewById(R.id.noreceiptconfirm_payment);
        confirm_payment_button = findViewById(R.id.confirm_payment);

        instantDiscountLayout = findViewById(R.id.instantdiscount);
        instantDiscountAmountTextView = findViewById(R.id.instantdiscountamount);

        discountLayout = findViewById(R.id.discountlayout);
        taxLinearLayout = findViewById(R.id.taxlinearlayout);
        taxlabel = findViewById(R.id.checkout_tax_label);
        tax_view = findViewById(R.id.tax);
        mobile_display.setText("" + userSessions.getCustomerMobileNo());
        payValueView = findViewById(R.id.cash_payment);

        sunmiPrintHelper = SunmiPrintHelper.getInstance();

        // Start with no credit or pending choice, so getFlag is non-null from here on.
        setFlag("");

        // The Bluetooth printer is initialised only when the printer preference is Bluetooth and the API
        // level is below 31.
        if (userSessions.getPrinterPreference() == UserSessions.PRINTER_BLUETOOTH && Build.VERSION.SDK_INT < 31)
            BluetoothPrinter.InitPrinter(this);

        // Opens the instant discount dialog with this activity passed as its listener.
        instantDiscountLayout.setOnClickListener((v) -> {
            posInstantDiscountDialogFragment = PosInstantDiscountDialogFragment.getInstance(CheckoutActivity.this);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            posInstantDiscountDialogFragment.show(ft, "dialog");
        });

        shopViewModel = ViewModelProviders.of(this).get(ShopViewModel.class);
        Intent intent = getIntent();
        // orderDetails is one comma-separated string. This code reads index 0 (price before
        // discount), 1 (grand total), 4 (user name), 5 (order id), 6 (date-time), 10 (exclusive
        // GST) and 11 (saved amount). The extra must be present with at least 12 fields, or
        // onCreate throws.
        String[] data = ((String) intent.getExtras().get("orderDetails")).split(",");
        if (intent.getStringExtra("max_disc") != null)
            maxDicount = intent.getStringExtra("max_disc");
        discount = intent.getStringExtra("discount");
        discountPercentage = intent.getStringExtra("dicountPercentage");

        finalbill = data[1].toString().trim();
        intent.getStringExtra("getdataforcheckout");
        Gson json2 = new Gson();
        // Must be non-null, since the next check calls equalsIgnoreCase on it.
        usermobile = intent.getStringExtra("mobileno");

        creditpendinglayout = findViewById(R.id.credit_pending_radio);
        creditbutton = findViewById(R.id.credit_radiobutton);
        pendingbutton = findViewById(R.id.pending_radiobutton);
        customer_verifier = findViewById(R.id.customer_verifier);

        // When the mobile equals either of these two literal values, the credit/pending group
        // stays hidden and verified is false. Any other number shows the group and the customer
        // verifier, and turns on credit handling.
        if (usermobile.equalsIgnoreCase("11111111") || usermobile.equalsIgnoreCase("1111111111")) {
            creditpendinglayout.setVisibility(View.GONE);

            verified = false;
        } else {
            payValueView.setClickable(true);
            creditpendinglayout.setVisibility(View.VISIBLE);

            verified = true;
            customer_verifier.setVisibility(View.VISIBLE);
        }

        c_name = getIntent().getStringExtra("c_Name");
        c_address = getIntent().getStringExtra("c_Address");

        // Gson returns null for a null JSON string, so a missing creditdata extra leaves
        // creditNote_item null.
        creditNote_item = json2.fromJson(intent.getStringExtra("creditdata"), Record.class);
        System.out.println("creditdatanot " + creditNote_item);
        // Serializable extras are cast without checks; taxDetails must be non-null because
        // createItemListLayout iterates over it.
        taxDetails = (List<TaxDetails>) intent.getSerializableExtra("productDetails");
        cartProductForPrint = (List<Product>) intent.getSerializableExtra("cartProductForReceipt");
        notInclusive = (NotInclusive) intent.getSerializableExtra("notInclusive");
        inclusive = (Inclusive) intent.getSerializableExtra("inclusive");

        printerFormate = new PrinterFormate();
        printerFormate.usbPrinterCheck(this);

        // For the inbuilt print option the built-in print service is tried first; printerFormate's
        // SDK is initialised only when that service does not report 1.
        if (userSessions.getPrintTypeInbuiltAddon().equalsIgnoreCase("inbuilt")) {
            sunmiPrinter = SunmiPrintHelper.getInstance().initSunmiPrinterService(this);
            if (sunmiPrinter != 1)
                printerFormate.initSdk(this);
        }

        String datetime = data[6];

        String username = data[4];
        String orderID = data[5];
        // Grand total as a double for the print calls and for the past-balance arithmetic below.
        double totalAmount = Double.parseDouble(data[1]);
        System.out.println("dataaa" + data[1] + data[10]);
        // Cashback values are fixed at zero here and passed unchanged to every print call.
        float appliedCashback = 0;
        float superappliedCashback = 0;
        float splitappliedCashback = 0;


        /*TaxDetail*/
        gstExclusive = data[10];
        saveAmount = data[11];
        userSessions.setUserName(username);
        // A non-numeric saved amount only logs the exception and leaves totalSavedAmount at 0.0.
        try {
            totalSavedAmount = Double.parseDouble(saveAmount);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        // Subtotal float extra, 0 when absent; passed to printing and, inside
        // checkout_payment_confimation, sent as the request's subTotal.
        float subTotal = getIntent().getFloatExtra("subTotal", 0);
        // Builds the item rows and sets price, total_price_view, total_amount and the prefilled
        // payment; the credit code below reads total_price_view, so this call must stay above it.
        createItemListLayout(taxDetails, data);

        // Credit and pending handling exists only for a verified customer.
        if (verified) {
            if (creditNote_item != null) {

                // P: the customer has an earlier extra payment of getCreditAmount. The due is that
                // balance minus this bill, so 100 held against a 500 bill gives -400.00, which
                // enables credit and disables pending. A balance that exactly covers the bill
                // disables both.
                if (creditNote_item.getCreditFlag().equalsIgnoreCase("P")) {
                    past_credit_layout.setVisibility(View.GONE);

                    creditbutton.setEnabled(false);
                    past_extra_paid.setText(String.valueOf(creditNote_item.getCreditAmount()));
                    float da = (float) (creditNote_item.getCreditAmount() - totalAmount);
                    total_due_amount.setText(String.format("%.2f", da));
                    creditAmount.setText(total_due_amount.getText());
                    if (da < 0) {
                        creditbutton.setEnabled(true);
                        pendingbutton.setEnabled(false);
                    }

                    if (da == 0) {
                        credit_pending_radio_group.clearCheck();
                        creditbutton.setEnabled(false);
                        pendingbutton.setEnabled(false);
                    }
                } else {
                    pendingbutton.setEnabled(false);
                    creditAmount.setText(total_due_amount.getText());
                    past_credit_layout.setVisibility(View.VISIBLE);
                    past_extra_paid_layout.setVisibility(View.GONE);
                    past_credit.setText(String.valueOf(creditNote_item.getCreditAmount()));
                    float da = (float) (totalAmount + (creditNote_item.getCreditAmount()));
                    total_due_amount.setText(String.format("%.2f", da));
                }

                // Recomputes the due whenever the displayed grand total changes, as after an
                // instant discount; each run clears the radio selection so a choice made against
                // the old total is not kept.
                total_price_view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (creditNote_item == null) {
                            total_due_amount.setText(total_price_view.getText());
                            creditAmount.setText("0");
                            credit_pending_radio_group.clearCheck();
                            creditbutton.setEnabled(false);
                            pendingbutton.setEnabled(false);
                        } else {

                            if (creditNote_item.getCreditFlag().equalsIgnoreCase("CR")) {
                                String netamount = total_price_view.getText().toString();
                                String totalgrand;
                                // The displayed total carries the R.string.Rs prefix and a space;
                                // once the prefix is removed, Float.parseFloat ignores the leading
                                // space.
                                if (netamount.contains(getResources().getString(R.string.Rs)))
                                    totalgrand = netamount.replace(getResources().getString(R.string.Rs), "");
                                else
                                    totalgrand = netamount;
                                float da = creditNote_item.getCreditAmount() + Float.parseFloat(totalgrand);
                                total_due_amount.setText(String.format("%.2f", da));
                                credit_pending_radio_group.clearCheck();
                                creditbutton.setEnabled(true);
                                pendingbutton.setEnabled(false);
                                creditAmount.setText(total_due_amount.getText());

                            } else if (creditNote_item.getCreditFlag().equalsIgnoreCase("P")) {

                                String netamount = total_price_view.getText().toString();
                                String totalgrand;
                                if (netamount.contains(getResources().getString(R.string.Rs)))
                                    totalgrand = netamount.replace(getResources().getString(R.string.Rs), "");
                                else
                                    totalgrand = netamount;

                                // Same arithmetic as the P case above, on the new total: balance
                                // 100 and total 450 give -350.00, which enables credit.
                                float da = creditNote_item.getCreditAmount() - Float.parseFloat(totalgrand);
                                total_due_amount.setText(String.format("%.2f", da));
                                credit_pending_radio_group.clearCheck();
                                creditbutton.setEnabled(false);
                                pendingbutton.setEnabled(true);
                                if (da < 0) {
                                    creditbutton.setEnabled(true);
                                    pendingbutton.setEnabled(false);
                                }
                                if (da == 0) {
                                    creditbutton.setEnabled(false);
                                    pendingbutton.setEnabled(false);
                                }
                                creditAmount.setText(total_due_amount.getText());
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }

                });
            } else {
                // Without a past balance, the past-credit blocks are hidden, both radios start
                // disabled and unchecked, and the due equals the grand total.
                past_credit_layout.setVisibility(View.GONE);
                past_extra_paid_layout.setVisibility(View.GONE);
                d_amount.setVisibility(View.GONE);
                cp_line.setVisibility(View.GONE);
                creditbutton.setEnabled(false);
                pendingbutton.setEnabled(false);
                creditbutton.setChecked(false);
                pendingbutton.setChecked(false);
                String grandtotalfinal = String.valueOf(total_price_view.getText());
                String totalgrand;
                if (grandtotalfinal.contains(getResources().getString(R.string.Rs)))
                    totalgrand = grandtotalfinal.replace(getResources().getString(R.string.Rs), "");
                else
                    totalgrand = grandtotalfinal;
                // The due text keeps the leading space left after the prefix is removed; later
                // parsing tolerates it.
                total_due_amount.setText(totalgrand);

            }

            pendingbutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // A credit or pending entry needs a customer name. Without one, the check
                        // is undone and the credit dialog opens, so the radio only stays checked
                        // after a name has reached c_name.
                        if (c_name == null) {

                            setFlag("");
                            // Unchecking here fires this listener again with isChecked false,
                            // which does nothing.
                            pendingbutton.setChecked(false);
                            creditPosDialogFragment = CreditPosDialogFragment.getInstance(CheckoutActivity.this, c_address, c_name);
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            creditPosDialogFragment.show(ft, "dialog");
                        } else {
                            pendingbutton.setChecked(true);
                            setFlag("P");
                        }
                        System.out.println("print check " + c_name + " " + getFlag());
                    }
                }
            });

            creditbutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Same name rule as the pending radio; with a name present, the flag
                        // becomes "CR".
                        if (c_name == null) {
                            setFlag("");
                            creditbutton.setChecked(false);
                            creditPosDialogFragment = CreditPosDialogFragment.getInstance(CheckoutActivity.this, c_address, c_name);
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            creditPosDialogFragment.show(ft, "dialog");
                        } else {

                            setFlag("CR");
                        }
                    }
                }
            });

            // Recomputes the leftover after each edit of the amount paid and decides which radio
            // the cashier may pick.
            payValueView.addTextChangedListener(new TextWatcher() {
                float beforeChange = 0;
                float afterChange = 0;

                @Override
                public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
                }

                @Override
                public void onTextChanged(CharSequence s, int p2, int p3, int p4) {
                    // Any edit drops an earlier credit/pending choice, so the cashier must choose
                    // again for the new amount.
                    creditbutton.setChecked(false);
                    pendingbutton.setChecked(false);

                    setFlag("");

                    // A lone minus sign is treated as zero and the field is emptied; that setText
                    // runs this watcher again with empty text.
                    if (s.toString().equalsIgnoreCase("-")) {
                        s = "0";
                        payValueView.setText("");
                    }

                    final String pays;
                    String netamount;
                    String totalgrand;

                    if (s.toString().isEmpty())
                        pays = "0";
                    else
                        pays = s.toString();

                    // With no past balance, the leftover is the amount paid minus the total.
                    // Paying 450 on a 500 total gives -50.00 and enables credit. Paying 550 gives
                    // 50.00 and enables pending. Paying exactly 500 enables neither.
                    if (verified && creditNote_item == null) {

                        if (s.toString().isEmpty())
                            s = "0";
                        netamount = total_price_view.getText().toString();
                        if (netamount.contains(getResources().getString(R.string.Rs)))
                            totalgrand = netamount.replace(getResources().getString(R.string.Rs), "");
                        else
                            totalgrand = netamount;

                        float fda = Float.parseFloat(s.toString()) - Float.parseFloat(totalgrand);

                        creditAmount.setText(String.format("%.2f", fda));
                        if (fda > 0) {
                            pendingbutton.setEnabled(true);
                            creditbutton.setEnabled(false);
                        } else if (fda < 0) {
                            pendingbutton.setEnabled(false);
                            creditbutton.setEnabled(true);
                        } else {
                            pendingbutton.setEnabled(false);
                            creditbutton.setEnabled(false);
                        }

                    } else {
                        // Reached only with a past balance, since this watcher is registered only
                        // for verified customers. CR: the leftover is the payment minus the due
                        // set above. With a due of 600, paying 450 gives -150.00 (credit), 650
                        // gives 50.00 (pending) and 600 disables both.
                        if (creditNote_item.getCreditFlag().equalsIgnoreCase("CR")) {
                            netamount = pays.toString();

                            if (netamount.contains(getResources().getString(R.string.Rs)))
                                totalgrand = netamount.replace(getResources().getString(R.string.Rs), "");
                            else
                                totalgrand = netamount;

                            float fda = Float.parseFloat(total_due_amount.getText().toString());
                            float da = Float.parseFloat(totalgrand) - fda;
                            creditAmount.setText(String.format("%.2f", da));
                            credit_pending_radio_group.clearCheck();
                            creditbutton.setEnabled(true);
                            pendingbutton.setEnabled(false);
                            if (da > 0) {
                                creditbutton.setEnabled(false);
                                pendingbutton.setEnabled(true);
                            }
                            if (da == 0) {
                                credit_pending_radio_group.clearCheck();
                                creditbutton.setEnabled(false);
                                pendingbutton.setEnabled(false);
                            }
                        } else if (creditNote_item.getCreditFlag().equalsIgnoreCase("P")) {
                            netamount = pays.toString();
                            if (netamount.contains(getResources().getString(R.string.Rs)))
                                totalgrand = netamount.replace(getResources().getString(R.string.Rs), "");
                            else
                                totalgrand = netamount;

                            // P: here the due is balance minus bill, usually negative, so adding
                            // it to the payment gives the leftover. A due of -400 and a payment of
                            // 300 give -100.00, which enables credit; a payment of 450 gives 50.00
                            // and keeps pending.
                            float fda = Float.parseFloat(total_due_amount.getText().toString());
                            float da;
                            if (fda < 0) {

                                da = Float.parseFloat(totalgrand) + fda;
                            } else {

                                da = Float.parseFloat(totalgrand) + fda;
                            }
                            creditAmount.setText(String.format("%.2f", da));
                            credit_pending_radio_group.clearCheck();
                            creditbutton.setEnabled(false);
                            pendingbutton.setEnabled(true);
                            if (da < 0) {
                                creditbutton.setEnabled(true);
                                pendingbutton.setEnabled(false);
                            }
                            if (da == 0) {
                                creditbutton.setEnabled(false);
                                pendingbutton.setEnabled(false);
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

            });
        } else {
            // Unverified sale: the amount paid cannot be edited and the past-balance and due rows
            // are hidden.
            payValueView.setEnabled(false);
            past_credit_layout.setVisibility(View.GONE);
            past_extra_paid_layout.setVisibility(View.GONE);

            d_amount.setVisibility(View.GONE);
            cp_line.setVisibility(View.GONE);
        }

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Shows a name prompt instead of checking out when a credit or pending radio
                    // is checked but no customer name is stored yet.
                    boolean shownamedialog = false;
                    if (creditbutton.isChecked() || pendingbutton.isChecked()) {
                        if (c_name == null)
                            shownamedialog = true;
                        else
                            shownamedialog = false;
                    }
                    if (shownamedialog)
                        Toast.makeText(CheckoutActivity.this, "Enter Customer Name", Toast.LENGTH_SHORT).show();
                    else {

                        // An empty amount stops here. A non-numeric creditAmount further down
                        // throws and is swallowed by the catch at the end, so nothing is
                        // confirmed.
                        if (payValueView.getText().toString().isEmpty()) {
                            Toast.makeText(CheckoutActivity.this, "Enter Amount", Toast.LENGTH_SHORT).show();
                        } else {
                            // With a nonzero past balance, the chosen flag must match the checked
                            // radio. If no flag is set, checkout goes ahead only when the leftover
                            // is exactly zero.
                            if (creditNote_item != null && creditNote_item.getCreditAmount() != 0 && verified) {
                                if (getFlag().equalsIgnoreCase("CR")) {
                                    if (creditbutton.isChecked()) {
                                        // Checkout request first, then printing; the request step
                                        // refreshes instantDiscountAmount, which the print call
                                        // reads.
                                        checkout_payment_confimation();

                                        // Printer choice: type "80" prints the 80mm layout.
                                        // Otherwise the inbuilt setting prints through
                                        // SunmiPrintHelper when its service initialised to 1, or
                                        // through printMatrixText, and any other setting prints
                                        // the 58mm layout. Only the 80mm and 58mm calls receive
                                        // rem_amount. The same choice repeats in each branch below
                                        // and in confirm_payment_button.
                                        if (userSessions.getPrinterType().trim().equalsIgnoreCase("80"))
                                            printerFormate.printTransaction80mm(userSessions, CheckoutActivity.this, userSessions.getCustomerMobileNo(),
                                                    datetime, null, userSessions.getUserName(), 0, 0,
                                                    notInclusive, inclusive, orderID, userSessions.getCustomerMobileNo(), gstExclusive, subTotal, totalAmount,
                                                    null, totalSavedAmount, 0, appliedCashback, superappliedCashback, splitappliedCashback, instantDiscountAmount, 0, "mobilePos", 0, taxDetails, userSessions.getInvoiceId(), rem_amount);

                                        else {

                                            if (userSessions.getPrintTypeInbuiltAddon().equalsIgnoreCase("inbuilt")) {
                                                Log.v("SUNMI", "Printer" + sunmiPrinter);
                                                if (sunmiPrinter == 1)
                                                    SunmiPrintHelper.getInstance().printExample(CheckoutActivity.this, userSessions, userSessions.getCustomerMobileNo(),
                                                            datetime, null, userSessions.getUserName(), 0, 0,
                                                            notInclusive, inclusive, orderID, userSessions.getCustomerMobileNo(), gstExclusive, subTotal, totalAmount, null,
                                                            totalSavedAmount, 0, appliedCashback, superappliedCashback, splitappliedCashback, instantDiscountAmount, 0, "mobilePos", 0, taxDetails, userSessions.getInvoiceId());

                                                else
                                                    printerFormate.printMatrixText(0, userSessions, CheckoutActivity.this, userSessions.getCustomerMobileNo(),
                                                            datetime, null, userSessions.getUserName(), 0, 0,
                                                            notInclusive, inclusive, orderID, userSessions.getCustomerMobileNo(), gstExclusive, subTotal, totalAmount,
                                                            null, totalSavedAmount, 0, appliedCashback, superappliedCashback, splitappliedCashback, instantDiscountAmount, 0, "mobilePos", 0, taxDetails, userSessions.getInvoiceId());


                                            } else {
                                                Log.v("SUNMI", "IN");
                                                printerFormate.printTransaction58mm(userSessions, CheckoutActivity.this, userSessions.getCustomerMobileNo(),
                                                        datetime, null, userSessions.getUserName(), 0, 0,
                                                        notInclusive, inclusive, orderID, userSessions.getCustomerMobileNo(), gstExclusive, subTotal, totalAmount,
                                                        null, totalSavedAmount, 0, appliedCashback, superappliedCashback, splitappliedCashback, instantDiscountAmount, 0, "mobilePos", 0, taxDetails, userSessions.getInvoiceId(), rem_amount);

                                            }
                                        }

                                    } else
                                        Toast.makeText(CheckoutActivity.this, "Select Valid Option", Toast.LENGTH_SHORT).show();

                                } else if (getFlag().equalsIgnoreCase("P")) {
                                    if (pendingbutton.isChecked()) {
                                        checkout_payment_confimation();

                                        if (userSessions.getPrinterType().trim().equalsIgnoreCase("80"))
                                            printerFormate.printTransaction80mm(userSessions, CheckoutActivity.this, userSessions.getCustomerMobileNo(),
                                                    datetime, null, userSessions.getUserName(), 0, 0,
                                                    notInclusive, inclusive, orderID, userSessions.getCustomerMobileNo(), gstExclusive, subTotal, totalAmount, null,
                                                    totalSavedAmount, 0, appliedCashback, superappliedCashback, splitappliedCashback, instantDiscountAmount, 0, "mobilePos", 0, taxDetails, userSessions.getInvoiceId(), rem_amount);

                                        else {

                                            if (userSessions.getPrintTypeInbuiltAddon().equalsIgnoreCase("inbuilt")) {
                                                Log.v("SUNMI", "Printer" + sunmiPrinter);
                                                if (sunmiPrinter == 1)
                                                    SunmiPrintHelper.getInstance().printExample(CheckoutActivity.this, userSessions, userSessions.getCustomerMobileNo(),
                                                            datetime, null, userSessions.getUserName(), 0, 0,
                                                            notInclusive, inclusive, orderID, userSessions.getCustomerMobileNo(), gstExclusive, subTotal, totalAmount, null,
                                                            totalSavedAmount, 0, appliedCashback, superappliedCashback, splitappliedCashback, instantDiscountAmount, 0, "mobilePos", 0, taxDetails, userSessions.getInvoiceId());

                                                else
                                                    printerFormate.printMatrixText(0, userSessions, CheckoutActivity.this, userSessions.getCustomerMobileNo(),
                                                            datetime, null, userSessions.getUserName(), 0, 0,
                                                            notInclusive, inclusive, orderID, userSessions.getCustomerMobileNo(), gstExclusive, subTotal, totalAmount,
                                                            null, totalSavedAmount, 0, appliedCashback, superappliedCashback, splitappliedCashback, instantDiscountAmount, 0, "mobilePos", 0, taxDetails, userSessions.getInvoiceId());


                                            } else {
                                                Log.v("SUNMI", "IN");
                                                printerFormate.printTransaction58mm(userSessions, CheckoutActivity.this, userSessions.getCustomerMobileNo(),
                                                        datetime, null, userSessions.getUserName(), 0, 0,
                                                        notInclusive, inclusive, orderID, userSessions.getCustomerMobileNo(), gstExclusive, subTotal, totalAmount,
                                                        null, totalSavedAmount, 0, appliedCashback, superappliedCashback, splitappliedCashback, instantDiscountAmount, 0, "mobilePos", 0, taxDetails, userSessions.getInvoiceId(), rem_amount);

                                            }
                                        }

                                    } else
                                        Toast.makeText(CheckoutActivity.this, "Select Valid Option", Toast.LENGTH_SHORT).show();
                                } else if (Double.parseDouble(String.valueOf(creditAmount.getText())) == 0) {
                                    // A past balance but no flag chosen: a zero leftover needs no
                                    // ledger entry, so checkout proceeds and prints.
                                    checkout_payment_confimation();

                                    if (userSessions.getPrinterType().trim().equalsIgnoreCase("80"))
                                        printerFormate.printTransaction80mm(userSessions, CheckoutActivity.this, userSessions.getCustomerMobileNo(),
                                                datetime, null, userSessions.getUserName(), 0, 0,
                                                notInclusive, inclusive, orderID, userSessions.getCustomerMobileNo(), gstExclusive, subTotal, totalAmount, null,
                                                totalSavedAmount, 0, appliedCashback, superappliedCashback, splitappliedCashback, instantDiscountAmount, 0, "mobilePos", 0, taxDetails, userSessions.getInvoiceId(), rem_amount);

                                    else {
                                        if (userSessions.getPrintTypeInbuiltAddon().equalsIgnoreCase("inbuilt")) {
                                            Log.v("SUNMI", "Printer" + sunmiPrinter);
                                            if (sunmiPrinter == 1)
                                                SunmiPrintHelper.getInstance().printExample(CheckoutActivity.this, userSessions, userSessions.getCustomerMobileNo(),
                                                        datetime, null, userSessions.getUserName(), 0, 0,
                                                        notInclusive, inclusive, orderID, userSessions.getCustomerMobileNo(), gstExclusive, subTotal, totalAmount, null,
                                                        totalSavedAmount, 0, appliedCashback, superappliedCashback, splitappliedCashback, instantDiscountAmount, 0, "mobilePos", 0, taxDetails, userSessions.getInvoiceId());

                                            else
                                                printerFormate.printMatrixText(0, userSessions, CheckoutActivity.this, userSessions.getCustomerMobileNo(),
                                                        datetime, null, userSessions.getUserName(), 0, 0,
                                                        notInclusive, inclusive, orderID, userSessions.getCustomerMobileNo(), gstExclusive, subTotal, totalAmount, null,
                                                        totalSavedAmount, 0, appliedCashback, superappliedCashback, splitappliedCashback, instantDiscountAmount, 0, "mobilePos", 0, taxDetails, userSessions.getInvoiceId());


                                        } else {
                                            Log.v("SUNMI", "IN");
                                            printerFormate.printTransaction58mm(userSessions, CheckoutActivity.this, userSessions.getCustomerMobileNo(),
                                                    datetime, null, userSessions.getUserName(), 0, 0,
                                                    notInclusive, inclusive, orderID, userSessions.getCustomerMobileNo(), gstExclusive, subTotal, totalAmount, null,
                                                    totalSavedAmount, 0, appliedCashback, superappliedCashback, splitappliedCashback, instantDiscountAmount, 0, "mobilePos", 0, taxDetails, userSessions.getInvoiceId(), rem_amount);

                                        }
                                    }
                                } else
                                    Toast.makeText(CheckoutActivity.this, "Select Valid Option", Toast.LENGTH_SHORT).show();
                            } else {
                                System.out.println("1creddd " + Double.parseDouble(String.valueOf(creditAmount.getText())));
                                // Without a usable past balance, a nonzero leftover must first be
                                // assigned to credit or pending; a zero leftover checks out
                                // directly.
                                if (Float.parseFloat(creditAmount.getText().toString()) != 0 && (!creditbutton.isChecked() && !pendingbutton.isChecked())) {
                                    Toast.makeText(CheckoutActivity.this, "Select Valid Option", Toast.LENGTH_SHORT).show();
                                } else {
                                    System.out.println("2creddd " + Double.parseDouble(String.valueOf(creditAmount.getText())));
                                    checkout_payment_confimation();
                                    if (userSessions.getPrinterType().trim().equalsIgnoreCase("80"))
                                        printerFormate.printTransaction80mm(userSessions, CheckoutActivity.this, userSessions.getCustomerMobileNo(),
                                                datetime, null, userSessions.getUserName(), 0, 0,
                                                notInclusive, inclusive, orderID, userSessions.getCustomerMobileNo(), gstExclusive, subTotal, totalAmount, null,
                                                totalSavedAmount, 0, appliedCashback, superappliedCashback, splitappliedCashback, instantDiscountAmount, 0, "mobilePos", 0, taxDetails, userSessions.getInvoiceId(), rem_amount);
                                    else {
                                        if (userSessions.getPrintTypeInbuiltAddon().equalsIgnoreCase("inbuilt")) {
                                            Log.v("SUNMI", "Printer" + sunmiPrinter);
                                            if (sunmiPrinter == 1)
                                                SunmiPrintHelper.getInstance().printExample(CheckoutActivity.this, userSessions, userSessions.getCustomerMobileNo(),
                                                        datetime, null, userSessions.getUserName(), 0, 0,
                                                        notInclusive, inclusive, orderID, userSessions.getCustomerMobileNo(), gstExclusive, subTotal, totalAmount, null,
                                                        totalSavedAmount, 0, appliedCashback, superappliedCashback, splitappliedCashback, instantDiscountAmount, 0, "mobilePos", 0, taxDetails, userSessions.getInvoiceId());
                                            else
                                                printerFormate.printMatrixText(0, userSessions, CheckoutActivity.this, userSessions.getCustomerMobileNo(),
                                                        datetime, null, userSessions.getUserName(), 0, 0,
                                                        notInclusive, inclusive, orderID, userSessions.getCustomerMobileNo(), gstExclusive, subTotal, totalAmount, null,
                                                        totalSavedAmount, 0, appliedCashback, superappliedCashback, splitappliedCashback, instantDiscountAmount, 0, "mobilePos", 0, taxDetails, userSessions.getInvoiceId());

                                        } else {
                                            Log.v("SUNMI", "IN");
                                            printerFormate.printTransaction58mm(userSessions, CheckoutActivity.this, userSessions.getCustomerMobileNo(),
                                                    datetime, null, userSessions.getUserName(), 0, 0,
                                                    notInclusive, inclusive, orderID, userSessions.getCustomerMobileNo(), gstExclusive, subTotal, totalAmount, null,
                                                    totalSavedAmount, 0, appliedCashback, superappliedCashback, splitappliedCashback, instantDiscountAmount, 0, "mobilePos", 0, taxDetails, userSessions.getInvoiceId(), rem_amount);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse failures in the checks above land here and only print the stack trace;
                    // the screen stays open.
                    e.printStackTrace();
                }

            }
        });

        // Confirms and prints with none of the amount or credit checks the done button makes.
        confirm_payment_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkout_payment_confimation();

                if (userSessions.getPrinterType().trim().equalsIgnoreCase("80"))
                    printerFormate.printTransaction80mm(userSessions, CheckoutActivity.this, userSessions.getCustomerMobileNo(),
                            datetime, null, userSessions.getUserName(), 0, 0,
                            notInclusive, inclusive, orderID, userSessions.getCustomerMobileNo(), gstExclusive, subTotal, totalAmount,
                            null, totalSavedAmount, 0, appliedCashback, superappliedCashback, splitappliedCashback, instantDiscountAmount, 0, "mobilePos", 0, taxDetails, userSessions.getInvoiceId(), rem_amount);

                else {
                    if (userSessions.getPrintTypeInbuiltAddon().equalsIgnoreCase("inbuilt")) {
                        Log.v("SUNMI", "Printer" + sunmiPrinter);
                        if (sunmiPrinter == 1)
                            SunmiPrintHelper.getInstance().printExample(CheckoutActivity.this, userSessions, userSessions.getCustomerMobileNo(),
                                    datetime, null, userSessions.getUserName(), 0, 0,
                                    notInclusive, inclusive, orderID, userSessions.getCustomerMobileNo(), gstExclusive, subTotal, totalAmount, null,
                                    totalSavedAmount, 0, appliedCashback, superappliedCashback, splitappliedCashback, instantDiscountAmount, 0, "mobilePos", 0, taxDetails, userSessions.getInvoiceId());

                        else
                            printerFormate.printMatrixText(0, userSessions, CheckoutActivity.this, userSessions.getCustomerMobileNo(),
                                    datetime, null, userSessions.getUserName(), 0, 0,
                                    notInclusive, inclusive, orderID, userSessions.getCustomerMobileNo(), gstExclusive, subTotal, totalAmount,
                                    null, totalSavedAmount, 0, appliedCashback, superappliedCashback, splitappliedCashback, instantDiscountAmount, 0, "mobilePos", 0, taxDetails, userSessions.getInvoiceId());


                    } else {
                        Log.v("SUNMI", "IN");
                        printerFormate.printTransaction58mm(userSessions, CheckoutActivity.this, userSessions.getCustomerMobileNo(),
                                datetime, null, userSessions.getUserName(), 0, 0,
                                notInclusive, inclusive, orderID, userSessions.getCustomerMobileNo(), gstExclusive, subTotal, totalAmount,
                                null, totalSavedAmount, 0, appliedCashback, superappliedCashback, splitappliedCashback, instantDiscountAmount, 0, "mobilePos", 0, taxDetails, userSessions.getInvoiceId(), rem_amount);

                    }
                }

            }
        });
        // Confirms the checkout without printing a receipt.
        no_Receipt_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkout_payment_confimation();


            }
        });


        roundbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Flip the round-off state first; the branches below act on the new state.
                    if (roundbuttoncolor)
                        roundbuttoncolor = false;
                    else
                        roundbuttoncolor = true;

                    String grandtotalfinal;
                    // With a past balance the due is rounded; otherwise the grand total is.
                    if (creditNote_item == null) {
                        grandtotalfinal = total_price_view.getText().toString();
                    } else {
                        grandtotalfinal = String.valueOf(total_due_amount.getText());
                    }
                    String totalgrand;
                    if (grandtotalfinal.contains(getResources().getString(R.string.Rs)))
                        totalgrand = grandtotalfinal.replace(getResources().getString(R.string.Rs), "");
                    else
                        totalgrand = grandtotalfinal;

                    // Example: 123.45 rounds to 123, so rem_amount is 123 - 123.45; formatting
                    // with ".##" gives "-.45", which parses back to -0.45. A total of 123.60
                    // rounds to 124 and gives 0.4.
                    int r_amount = Math.round(Float.parseFloat(totalgrand));
                    rem_amount = Double.parseDouble(String.valueOf(r_amount)) - Double.parseDouble(totalgrand);
                    DecimalFormat noFormat = new DecimalFormat(".##");
                    rem_amount = Double.parseDouble(noFormat.format(rem_amount));
                    System.out.println("rem_am " + rem_amount);
                    if (roundbuttoncolor) {
                        // A zero difference only shows a toast, yet the toggle has already
                        // flipped, so the next press takes the off path.
                        if (rem_amount != 0) {
                            roundamount.setText("" + r_amount);

                            roundbutton.setBackground(getResources().getDrawable(R.drawable.add_roundoff_button));

                            Log.v("INSTANT DISCOUNT= ", "TotalGrandTotal =" + grandtotalfinal + " After Parse =" + totalgrand);
                            float final_grandtotal = Float.parseFloat(totalgrand);
                            // With a past balance only the due is replaced, leaving
                            // total_price_view and its watcher alone; without one, the grand total
                            // is replaced.
                            if (creditNote_item != null)
                                total_due_amount.setText("" + r_amount);
                            else
                                total_price_view.setText(getFormatedString(r_amount));

                            toolbar.setTitle(getFormatedString(r_amount));

                            // The rounded figure goes into the amount paid, with a minus sign when
                            // only pending is enabled. That setText runs the payment watcher,
                            // which recomputes creditAmount and clears the radios.
                            if (creditbutton.isEnabled()) {
                                payValueView.setText(String.valueOf(r_amount));
                            } else if (pendingbutton.isEnabled()) {
                                payValueView.setText("-" + String.valueOf(r_amount));
                            } else {
                                payValueView.setText(String.valueOf(r_amount));
                            }

                        } else {
                            makeToast("No need to Round Off");
                        }
                    } else {
                        // Off path: the last instant discount is replayed through onDoneInstant,
                        // which rebuilds the total from total_amount. With no discount, fidiscount
                        // "0" restores the original unrounded total, and with a past balance the
                        // total_price_view change recomputes the due through its watcher.
                        roundamount.setText("");
                        roundbutton.setBackground(getResources().getDrawable(R.drawable.add_round_button));

                        float final_grandtotal = Float.parseFloat(totalgrand);
                        String l_instantDiscountAmountTxt = String.valueOf(instantDiscountAmountTextView.getText().toString());
                        onDoneInstant(fidiscount);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Fills the spinner from the session's payment modes; any exception is only logged.
        try {
            Log.v("PAymentMOdeSize = ", "" + userSessions.getPaymentMode().size());
            paymentSpinner((ArrayList<PaymentModeRecord>) userSessions.getPaymentMode());
            for (int i = 0; i < userSessions.getPaymentMode().size(); i++) {
                System.out.println("userpay " + userSessions.getPaymentMode().get(i).getPaymentMode() + " " + userSessions.getPaymentMode().get(i).getPaymodeId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The grid gets its own list, built like the spinner's with Cash first and then the
        // session modes, so a grid position picks the same record from paymentModeRecords in
        // onpaymentTypeClick.
        List<PaymentModeRecord> paymentModeRecordArrayList = new ArrayList<PaymentModeRecord>();
        PaymentModeRecord paymentModeRecord = new PaymentModeRecord();
        paymentModeRecord.setPaymentMode("Cash");
        paymentModeRecord.setPaymodeId("cash");
        paymentModeRecordArrayList.add(paymentModeRecord);
        paymentModeRecordArrayList.addAll(userSessions.getPaymentMode());
        // initializing our adapter class.
        PaymentGvAdapter paymentGvAdapter = new PaymentGvAdapter(this, paymentModeRecordArrayList, this);
        GridView paymentGridView = findViewById(R.id.idGVcourses);
        paymentGridView.setAdapter(paymentGvAdapter);

        // Customer suggestion adapter, with this activity receiving clicks on a suggestion.
        userSearchSuggestionAdapter = new UserSearchSuggestionAdapter(this, this, null);
        final Dialog dialog = new Dialog(this);

        // Opens the credit dialog on demand so the name and address can be set or edited before
        // choosing credit or pending.
        customer_verifier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creditPosDialogFragment = CreditPosDialogFragment.getInstance(CheckoutActivity.this, c_address, c_name);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                creditPosDialogFragment.show(ft, "dialog");
            }
        });

    }

    /**
     * Adds a Cash entry with id "cash", then the given modes, to the field paymentModeRecords, and
     * binds that list to the spinner. The list is appended to, not replaced, so a second call
     * would duplicate entries; onCreate calls it once.
     */
    private void paymentSpinner(ArrayList<PaymentModeRecord> payments) {
        paymentSpinner = (Spinner) findViewById(R.id.paymentSpinner);
        PaymentModeRecord paymentModeRecord = new PaymentModeRecord();
        paymentModeRecord.setPaymentMode("Cash");
        paymentModeRecord.setPaymodeId("cash");
        paymentModeRecords.add(paymentModeRecord);
        paymentModeRecords.addAll(payments);
        PaymentSpinnerAdpater dataAdapter = new PaymentSpinnerAdpater(this, paymentModeRecords);
        paymentSpinner.setAdapter(dataAdapter);
        paymentSpinner.setOnItemSelectedListener(new CheckoutActivity.spinnerSeletedListener());
    }

    /**
     * Grid tap: saves the position in the static selection and reads the mode label from
     * paymentModeRecords, which shares the grid's order.
     */
    @Override
    public void onpaymentTypeClick(int pos) {
        selectedPositionSpinner = pos;
        mode = paymentModeRecords.get(pos).getPaymentMode();
        System.out.println("selpos" + pos + " " + mode);
    }

    /**
     * Spinner selection sets mode from the selected record's toString. In every case
     * selectedPositionSpinner ends up equal to the chosen position, since both branches write
     * position whenever it differs.
     */
    private class spinnerSeletedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // On selecting a spinner item
            String spinnerValue = parent.getItemAtPosition(position).toString();
            mode = paymentSpinner.getSelectedItem().toString();
            Log.v("VALUE_SPINNER", "POSITION=" + position + "spinnerValue = " + paymentSpinner.getSelectedItem().toString()
                    + " and selectedPositionSpinner=" + selectedPositionSpinner);

            if (position != 0 && position != selectedPositionSpinner) {
                selectedPositionSpinner = position;
            } else {
                if (position == 0 && selectedPositionSpinner != position) {
                    selectedPositionSpinner = position;
                }
            }


        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Receives a name and address for a credit customer and passes them to hitServerForUserUpdate.
     */
    @Override
    public void updateCustomerNameAndAddress(String credit_customerName, String credit_customerAddress) {
        credit_customerName = credit_customerName;
        credit_customerAddress = credit_customerAddress;
        Log.v("Creditaddress", "name =  " + credit_customerName + " " + credit_customerAddress);
        hitServerForUserUpdate(credit_customerName, credit_customerAddress);
    }

    /**
     * Keeps the new name and address in credit_c_name and credit_c_address. Online, they become
     * c_name and c_address only when the update succeeds in HandelNetworkCallback. Offline, the
     * local table is updated and c_name is set at once. Either way, a non-null c_name is what lets
     * the credit and pending radios stay checked. The user id is the userId extra, 0 when absent.
     */
    public void hitServerForUserUpdate(String credit_customerName, String credit_customerAddress) {
        UpdateUserRequest updateUserRequest = new UpdateUserRequest();
        Info info = new Info();

        info.setUserId(getIntent().getIntExtra("userId", 0));
        info.setName(credit_customerName);
        info.setAddress(credit_customerAddress);
        updateUserRequest.setInfo(info);
        credit_c_address = credit_customerAddress;
        credit_c_name = credit_customerName;
        // An offline setting of "N" means online; any other value uses the local database.
        if (userSessions.getAppChoiceOffline().equals("N"))
            hitWebServiceForUserUpdate(Constants.TASK_CODE_UPDATE_USER_NAME_ADDRESS, updateUserRequest);
        else {
            databaseHelper.update_user_table2(credit_customerName, credit_c_address, String.valueOf(info.getUserId()));
            c_name = credit_c_name;
            c_address = credit_c_address;
            userSessions.setUserName(c_name);
            Toast.makeText(CheckoutActivity.this, "Updated", Toast.LENGTH_SHORT).show();
            Log.v("updated ", "done");
        }
    }

    /**
     * Only TASK_CODE_UPDATE_USER_NAME_ADDRESS sends anything; its result arrives in
     * HandelNetworkCallback under the same task code.
     */
    public void hitWebServiceForUserUpdate(int taskCode, Object... objects) {
        switch (taskCode) {
            case Constants.TASK_CODE_UPDATE_USER_NAME_ADDRESS:
                Service service = ApiManager.getService(taskCode, new CheckoutActivity.HandelNetworkCallback());
                service.hitWebService(objects);
                break;
        }
    }

    /**
     * Returns the credit/pending flag; onCreate sets it to an empty string early, so it is
     * non-null afterwards.
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Builds the checkout update from session ids, the displayed amounts, the credit choice and
     * any past balance, then sends it online or writes it offline. The done, confirm and
     * no-receipt buttons each call it before any printing.
     */
    private void checkout_payment_confimation() {

        Response detailsPayment = new Response();
        detailsPayment.setStatus("success");
        detailsPayment.setAmount("" + total_amount);
        detailsPayment.setBankcode("xxxx");
        detailsPayment.setBankRefNum("xxxx");
        detailsPayment.setTxnid("xxxx");
        detailsPayment.setField1("ShopCode=" + userSessions.getUserShopId());
        detailsPayment.setMode("CASH");
        detailsPayment.setPGTYPE("xxxx");
        detailsPayment.setErrorMessage("xxxx");

        CheckoutUpdateRequest checkoutUpdateRequest = new CheckoutUpdateRequest();

        Raw raw = new Raw();
        raw.setStatus("success");
        raw.setMobile("" + userSessions.getCustomerMobileNo());
        raw.setResponse(detailsPayment);

        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info();

        Log.v("ShopId=", userSessions.getUserShopId());
        Log.v("OrderID=", userSessions.getCustomerOrderId());
        Log.v("MobileN0=", raw.getMobile());
        // Order, shop and staff ids come from the session, not from the orderDetails extra.
        info.setOrderId(userSessions.getCustomerOrderId());
        info.setShopId(userSessions.getUserShopId());
        info.setState("purchased");
        info.setPayment("self");
        info.setRaw(null);
        info.setType("mobilePos");

        info.setEmpId(userSessions.getStaffId());
        // Price text without its prefix; the setSubTotal further down replaces it with the
        // subTotal extra.
        String subTotal = String.valueOf(price.getText());
        if (subTotal.contains(getResources().getString(R.string.Rs)))
            subTotal = subTotal.replace(getResources().getString(R.string.Rs), "");
        info.setSubTotal(subTotal);
        info.setRoundoffAmount(rem_amount);
        String netamount = total_price_view.getText().toString();
        String totalgrand;
        if (netamount.contains(getResources().getString(R.string.Rs)))
            totalgrand = netamount.replace(getResources().getString(R.string.Rs), "");
        else
            totalgrand = netamount;

        // Grand total as displayed, after any instant discount and round-off; it is parsed for
        // setTotal below, so a non-numeric display makes this method throw.
        String total = totalgrand;

        System.out.println("total_pricee " + netamount);

        if (verified) {

            try {
                // creditAmount is signed, negative when the customer underpaid, but the request
                // carries its absolute value, with the direction given by the flag. For example,
                // -150.00 with "CR" sends 150 as credit_value; text that does not parse counts as
                // 0.
                credit_Pending_Amount = Float.parseFloat(String.valueOf(creditAmount.getText()));
                credit_Pending_Amount = credit_Pending_Amount < 0 ? credit_Pending_Amount * -1 : credit_Pending_Amount;
            } catch (NumberFormatException nfe) {
                credit_Pending_Amount = 0;
            }
            // Credit data is attached only when a radio is checked, the amount is nonzero and a
            // flag exists.
            if ((creditbutton.isChecked() || pendingbutton.isChecked()) && credit_Pending_Amount != 0 && getFlag() != null) {
                creditData = new CreditData();
                creditData.setAction(getFlag());
                creditData.setAmount(credit_Pending_Amount);
                info.setCreditData(creditData);
                if (getFlag().equalsIgnoreCase("CR"))
                    info.setCredit_value(credit_Pending_Amount);
                else if (getFlag().equalsIgnoreCase("P"))
                    info.setPending_value(credit_Pending_Amount);
            }

            // Any past balance is reported as well: a "CR" flag goes into past_credit and any
            // other flag into past_pending, along with its order id.
            if (creditNote_item != null) {
                PastCredit pastCredit = new PastCredit();
                pastCredit.setCreditAmount(creditNote_item.getCreditAmount());
                pastCredit.setCreditFlag(creditNote_item.getCreditFlag());
                pastCredit.setOrderId(creditNote_item.getOrderId());
                info.setPastCredit(pastCredit);
                System.out.println("pastCredit " + creditNote_item.getCreditAmount() + " " + creditNote_item.getCreditFlag() + " " + creditNote_item.getOrderId());

                if (creditNote_item.getCreditFlag().equalsIgnoreCase("CR"))
                    info.setPast_credit(creditNote_item.getCreditAmount());
                else
                    info.setPast_pending(creditNote_item.getCreditAmount());
                info.setPast_orderId(creditNote_item.getOrderId());
            }

        }

        float fTotal;
        try {
            // The whole amount paid is booked under the single selected mode; an amount that does
            // not parse leaves payModes unset and the request is still sent.
            fTotal = Float.parseFloat(payValueView.getText().toString());
            HashMap<String, Float> paymentMap = new HashMap<>();
            paymentMap.clear();

            String paymentMode = mode;
            System.out.println("paymm " + paymentMode);
            paymentMap.put(paymentMode, fTotal);

            info.setPayModes(paymentMap);
        } catch (NumberFormatException exp) {
            exp.printStackTrace();
        }

        System.out.println("ftotal " + total);

        info.setTotal(Float.parseFloat(total));
        // Replaces the price-based subtotal set earlier.
        info.setSubTotal("" + getIntent().getFloatExtra("subTotal", 0));
        // An empty label or "00.00" means no instant discount. Otherwise the prefix is removed and
        // the rest parsed, falling back to 0, and the value is also kept in instantDiscountAmount
        // for the print calls that follow.
        if (TextUtils.isEmpty(instantDiscountAmountTextView.getText()) || instantDiscountAmountTextView.getText().toString().equalsIgnoreCase("00.00")) {
            instantDiscountAmount = 0;
            info.setInstant_discount(0);
        } else {
            try {
                instantDiscountAmount = Float.parseFloat(instantDiscountAmountTextView.getText().toString().replace(getResources().getString(R.string.Rs), ""));
            } catch (NumberFormatException e) {
                instantDiscountAmount = 0;
            }

            info.setInstant_discount(instantDiscountAmount);
        }
        info.setIsInvoice("Y");
        info.setUserId(getIntent().getIntExtra("userId", 0));
        checkoutUpdateRequest.setInfo(info);
        Log.v("onCheckoutUpdate", "going to hit");
        // Online, the result is handled in HandelNetworkCallback under TASK_CODE_CHECKOUTUPDATE.
        if (userSessions.getAppChoiceOffline().equals("N"))
            hitWebservice(Constants.TASK_CODE_CHECKOUTUPDATE, userSessions.getCustomerAuthId(), checkoutUpdateRequest);
        else {
            // Offline, the database returns the response directly and the screen moves on at once.
            CheckoutUpdateResponse checkoutUpdateResponse = databaseHelper.checkout_update(userSessions.getCustomerAuthId(), checkoutUpdateRequest);
            checkout_update_response(checkoutUpdateResponse);

        }
    }

    /**
     * Offline success: stores the invoice id and resets the customer fields in the session. It
     * empties the cart through shopViewModel.deleteAll and opens BillingActivity with
     * payment=true. FLAG_ACTIVITY_CLEAR_TOP removes this screen when BillingActivity is below it
     * in the task.
     */
    private void checkout_update_response(CheckoutUpdateResponse checkoutUpdateResponse) {
        String invoiceId = checkoutUpdateResponse.getInvoiceId();
        userSessions.setInvoiceId(invoiceId);

        Intent intent = new Intent(CheckoutActivity.this, BillingActivity.class);
        userSessions.setCustomerAuthId("");
        userSessions.setCustomerEmailId("not");
        userSessions.setCustomer_mobile(usermobile);
        shopViewModel.deleteAll();
        intent.putExtra("payment", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Gets a Service for the task code from ApiManager with a new callback and passes the
     * arguments through unchanged.
     */
    public void hitWebservice(int task_code, Object... objects) {

        if (task_code == Constants.TASK_CODE_CHECKOUTUPDATE) {
            Service service = ApiManager.getService(task_code, new CheckoutActivity.HandelNetworkCallback());
            service.hitWebService(objects);
        } else {
            Service service = ApiManager.getService(task_code, new CheckoutActivity.HandelNetworkCallback());
            service.hitWebService(objects);
        }
    }

    /**
     * Applies an instant discount given as a percent ("10%") or a flat amount ("50"), always
     * subtracting from total_amount. Percent: 10% of a 200.00 price is 20.00, so a total_amount of
     * 236 becomes 216.00. Flat: refused when the displayed total minus it is zero or less;
     * otherwise 50 off 236 gives 186.00. Round-off is then reset.
     */
    @Override
    public void onDoneInstant(String instantdiscount) {

        Log.v("DISC=", instantdiscount.toString());
        fidiscount = instantdiscount;
        float instantDiscount = 0.0F;
        Float ins = Float.valueOf(instantDiscount);
        // total_amount must hold a number; createItemListLayout sets it from orderDetails index 1.
        float final_grandtotal = Float.parseFloat(total_amount);
        Float l_instantdiscountamount;
        Float l_finalTotalamount;
        final String netamount = String.valueOf(total_price_view.getText());
        String totalgrand;
        if (netamount.contains(getResources().getString(R.string.Rs)))
            totalgrand = netamount.replace(getResources().getString(R.string.Rs), "");
        else
            totalgrand = netamount;

        Log.v("INSTANT DISCOUNT= ", "TotalGrandTotal =" + netamount + " After Parse =" + totalgrand);
        float final_grandtotalReal = Float.parseFloat(totalgrand);

        if (instantdiscount.contains("%")) {
            String replacedPer = instantdiscount.replace("%", "");
            Log.v("DISC=", replacedPer.toString());

            Float l_instantdiscount = Float.parseFloat(replacedPer);
            // Percentages above 100 are refused with a toast and nothing changes; exactly 100 is
            // accepted.
            if (l_instantdiscount > 100) {
                makeToast("Percentage must not be greater than 100");
                return;
            } else {
                // The price text must contain the prefix, which createItemListLayout puts there,
                // or totalsub stays null and parsing fails.
                String totalamount = (String) price.getText();
                String totalsub = null;
                if (totalamount.contains(getResources().getString(R.string.Rs)))
                    totalsub = totalamount.replace(getResources().getString(R.string.Rs), "");

                Float finalsub = Float.parseFloat(totalsub);
                float finalintantdiscountpercentage = finalsub;
                l_instantdiscountamount = Float.valueOf("" + finalintantdiscountpercentage * l_instantdiscount / 100);
                instantDiscountAmountTextView.setText(getFormatedString(l_instantdiscountamount));
                l_finalTotalamount = final_grandtotal - l_instantdiscountamount;
                total_price_view.setText(getFormatedString(l_finalTotalamount));
                // Setting payValueView runs its watcher when one is registered, recomputing
                // creditAmount and clearing the radios.
                payValueView.setText(String.format("%.2f", l_finalTotalamount));
                toolbar.setTitle(getFormatedString(l_finalTotalamount));

            }

        } else {
            Float l_instantdiscount = Float.parseFloat(instantdiscount);
            if ((final_grandtotalReal - l_instantdiscount) <= 0) {
                makeToast("Instant Discount should be less than Subtotal");
                return;
            } else {
                instantDiscountAmountTextView.setText(getFormatedString(l_instantdiscount));
                l_finalTotalamount = (final_grandtotal - l_instantdiscount);
                total_price_view.setText(getFormatedString(l_finalTotalamount));
                payValueView.setText(String.format("%.2f", l_finalTotalamount));
                toolbar.setTitle(getFormatedString(l_finalTotalamount));
            }
        }
        // A new discount turns the round-off display and toggle off.
        roundamount.setText("");
        roundbuttoncolor = false;
        roundbutton.setBackground(getResources().getDrawable(R.drawable.add_round_button));

    }

    /**
     * Adds one row per TaxDetails to parentLayout, showing name, quantity, unit price and line
     * amount. It then fills the summary: the price from data[0], the discount, the discounted
     * price and the exclusive tax. The grand total from data[1] also becomes total_amount and the
     * toolbar title, and, without a past balance, the prefilled amount paid.
     */
    public void createItemListLayout(List<TaxDetails> taxDetails, String[] data) {
        LinearLayout parentLayout = (LinearLayout) findViewById(R.id.parentLinear);
        Float finalAmount = null;
        final Resources resources = this.getResources();
        int i = 2;
        int px = 0;
        for (TaxDetails product : taxDetails) {
            LinearLayout childLayout = new LinearLayout(this);

            LinearLayout.LayoutParams params = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                params = new LinearLayout.LayoutParams(new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.WRAP_CONTENT,
                        TableLayout.LayoutParams.WRAP_CONTENT,
                        3f));

            childLayout.setOrientation(LinearLayout.HORIZONTAL);
            // The first row gets a top margin of 20dp (i=2 times 10). Each later row gets i times
            // 5, so 15dp, 20dp, 25dp and so on down the list.
            if (i == 2) {
                px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i * 10, resources.getDisplayMetrics()));
                params.setMargins(0, px, 0, 0);
            } else {
                px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i * 5, resources.getDisplayMetrics()));
                params.setMargins(0, px, 0, 0);
            }
            childLayout.setLayoutParams(params);

            TextView tv3 = new TextView(this);
            tv3.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT, 1f));
            tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv3.setPadding(10, 0, 0, 0);
            tv3.setText(product.getProductname().toString());

            TextView tv5 = new TextView(this);
            tv5.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT, 1f));
            tv5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv5.setGravity(Gravity.CENTER_HORIZONTAL);

            TextView tv1 = new TextView(this);
            tv1.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT, 1f));
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv1.setGravity(Gravity.CENTER_HORIZONTAL);

            TextView tv = new TextView(this);
            tv.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT, 1f));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);

            Float qty = product.getQuantity();
            final float sellingPrice = Float.valueOf(product.getSellingprice());

            // Measurable items are priced per weight: line amount = price / weight * quantity, so
            // 60 per 500 GM with quantity 250 gives 30.00. Unit codes K, L, GM and M map to
            // labels; any other code shows "U".
            if (product.getIsMeasurable().equalsIgnoreCase("Y") && !product.getMeasureUnit().equalsIgnoreCase("NA")) {

                String weight = product.getWeight();
                finalAmount = ((sellingPrice / Float.parseFloat(weight)) * qty);
                String mesureUnit = "U";

                if (product.getMeasureUnit().equalsIgnoreCase("K"))
                    mesureUnit = "Kg";
                else if (product.getMeasureUnit().equalsIgnoreCase("L"))
                    mesureUnit = "L";
                else if (product.getMeasureUnit().equalsIgnoreCase("GM"))
                    mesureUnit = "GM";
                else if (product.getMeasureUnit().equalsIgnoreCase("M"))
                    mesureUnit = "M";

                tv1.setText(String.format("%.2f", product.getQuantity()) + " " + mesureUnit);

                // A weight of "1" shows the price per unit (60.00/Kg); other weights show it per
                // that amount (60.00/500GM).
                if (weight.equals("1"))
                    tv5.setText(getString(R.string.Rs) + " " + String.format("%.2f", Float.parseFloat(product.getSellingprice())) + "/" + mesureUnit);
                else
                    tv5.setText(getString(R.string.Rs) + " " + String.format("%.2f", Float.parseFloat(product.getSellingprice())) + "/" + weight + mesureUnit);

            } else {
                // Countable items show the quantity without decimals, and their line amount is
                // price times quantity.
                finalAmount = sellingPrice * qty;
                tv1.setText("" + String.format("%.0f", product.getQuantity()));
                tv5.setText(getString(R.string.Rs) + " " + String.format("%.2f", Float.parseFloat(product.getSellingprice())));
            }

            tv.setText(getString(R.string.Rs) + " " + String.format("%.2f", finalAmount));

            childLayout.addView(tv3);
            childLayout.addView(tv1);
            childLayout.addView(tv5);
            childLayout.addView(tv);

            parentLayout.addView(childLayout, parentLayout.getChildCount(), params);
            i++;
            px = px + px;
        }

        String actual_price = data[0];
        price = (TextView) findViewById(R.id.price);
        price.setText(getString(R.string.Rs) + " " + String.format("%.2f", Float.parseFloat(actual_price)));

        // The discount extra must parse as a number, since it is read here and again below without
        // a guard.
        if (Float.parseFloat(discount) > 0) {
            discountLayout.setVisibility(View.VISIBLE);
            TextView discount_rs = (TextView) findViewById(R.id.disount_rs);
            discount_rs.setText(getString(R.string.Rs) + " " + discount);
        } else
            discountLayout.setVisibility(View.GONE);

        TextView percent = (TextView) findViewById(R.id.percent);

        TextView discounted_price = (TextView) findViewById(R.id.disounted_money);
        // Discounted price = price minus discount, e.g. 250.00 - 14.00 = 236.00.
        Float dicounted_rs_float = Float.parseFloat(actual_price.toString()) - Float.parseFloat(discount);

        String dicounted_rs_formet = String.format(getString(R.string.Rs) + " %.2f", dicounted_rs_float);
        discounted_price.setText(dicounted_rs_formet);

        // The tax row shows only for a positive exclusive GST value from data[10].
        if (gstExclusive != null && Float.parseFloat(gstExclusive) > 0) {
            taxLinearLayout.setVisibility(View.VISIBLE);
            tax_view.setText(getString(R.string.Rs) + " " + String.format("%.2f", Float.parseFloat(gstExclusive)));
        } else
            taxLinearLayout.setVisibility(View.GONE);

        total_price_view = (TextView) findViewById(R.id.total_price);
        String total_price = data[1];
        total_amount = total_price;
        total_price_view.setText(getString(R.string.Rs) + " " + String.format("%.2f", Float.parseFloat(total_price)));

        // With a past balance the amount paid is not prefilled, so the cashier enters it against
        // the due.
        if (creditNote_item == null)
            payValueView.setText(String.format("%.2f", Float.parseFloat(total_price)));

        toolbar.setTitle(getString(R.string.Rs) + " " + String.format("%.2f", Float.parseFloat(total_price)));
    }

    /**
     * The Up arrow finishes the screen; the item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Log.v("menu Item_id", "" + id);

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the Bluetooth printer connection whether or not onCreate initialised it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BluetoothPrinter.closeConnection();
    }

    /**
     * Prefix, a space, then two decimals: 123 becomes the prefix followed by " 123.00".
     */
    private String getFormatedString(float amount) {
        return getResources().getString(R.string.Rs) + " " + String.format("%.2f", amount);
    }

    private void makeToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    /**
     * Clears the name field and sends the typed digits with the shop id as a
     * TASK_CODE_CUSTOMER_SEARCH request; matches are shown by the search branch of
     * onSuccessService.
     */
    private void getCustomerSuggestion(String number) {

        com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.Info searchUserInfo = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.Info();
        searchUserInfo.setUserMobile(number);
        searchUserInfo.setShopId(userSessions.getUserShopId());
        searchUserNameView.setText("");
        hitWebservice(Constants.TASK_CODE_CUSTOMER_SEARCH, new SearchUser(searchUserInfo));

    }

    /**
     * Hides the customer suggestion list.
     */
    private void resetSearchInvoice() {
        userSearchRecyclerview.setVisibility(View.GONE);
    }

    /**
     * Picking a suggestion fills the mobile field, stores the mobile in checkoutRequest, hides the
     * list and dismisses the dialog field.
     */
    @Override
    public void onUserSuggetionClick(User user) {
        mobile_No.setText(user.getMobile());
        user.getName();
        user.getAddress();
        user.getGstNo();
        getDataForCheckout(user.getMobile());
        System.out.println("chmobile" + user.getMobile() + user.getName());
        resetSearchInvoice();
        dialog.dismiss();
    }

    /**
     * Hides the keyboard and sets the chosen mobile on checkoutRequest's info.
     */
    private void getDataForCheckout(String mobile) {
        Util.hideKeyboard2nd(this);
        checkoutRequest.getInfo().setMobile(mobile);
    }

    // Network Callback for NetworkService
    private class HandelNetworkCallback implements ServiceListener {

        /**
         * Shows a long snackbar on the activity's content view.
         */
        private void showSnackbar(String msg) {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
            snackbar.show();
        }

        /**
         * Each request opens a progress dialog stored in the dialog field; the success and error
         * paths dismiss it.
         */
        @Override
        public void onBeginService(int taskCode) {
            dialog = Util.showDialog(CheckoutActivity.this);
        }

        /**
         * Dispatches on task code; each branch casts the response to the type that task returns.
         */
        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {
            Util.dismissDialog(dialog);
            // Online checkout success: the same session reset and cart wipe as
            // checkout_update_response, plus the verify marker set to "none", then this activity
            // finishes.
            if (taskCode == Constants.TASK_CODE_CHECKOUTUPDATE) {
                userSessions.setVerifyNumber("none");
                Log.v("checkout_updateSuccess", taskCode + "success");
                CheckoutUpdateResponse checkoutUpdateResponse = (CheckoutUpdateResponse) response;
                String invoiceId = checkoutUpdateResponse.getInvoiceId();
                userSessions.setInvoiceId(invoiceId);

                Intent intent = new Intent(CheckoutActivity.this, BillingActivity.class);
                userSessions.setCustomerAuthId("");
                userSessions.setCustomerEmailId("not");
                userSessions.setCustomer_mobile(usermobile);
                shopViewModel.deleteAll();
                intent.putExtra("payment", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
            } else if (taskCode == Constants.TASK_CODE_CUSTOMER_SEARCH_NAME) {

                // Name search results are shown only while the name field has more than two
                // characters; otherwise the list is hidden.
                if (searchUserNameView.getText().toString().length() > 2) {
                    CustomerSearchResponse customerSearchResponse = (CustomerSearchResponse) response;
                    Log.v("AppFlow", "" + customerSearchResponse.getUsers().size());
                    userSearchSuggestionAdapter.setUsersData(customerSearchResponse.getUsers());
                    userSearchRecyclerview.setVisibility(View.VISIBLE);
                } else {
                    resetSearchInvoice();
                }
            } else if (taskCode == Constants.TASK_CODE_CUSTOMER_SEARCH) {
                // Results are used only if the field still has 3 to 9 characters when they arrive;
                // otherwise the list is hidden, so answers to an older prefix are dropped once the
                // number is complete.
                if (mobile_No.getText().toString().length() > 2 && mobile_No.getText().toString().length() < 10) {
                    CustomerSearchResponse customerSearchResponse = (CustomerSearchResponse) response;
                    Log.v("AppFlown", "" + customerSearchResponse.getUsers().size());
                    userSearchSuggestionAdapter.setUsersData(customerSearchResponse.getUsers());
                    userSearchRecyclerview.setVisibility(View.VISIBLE);
                } else {
                    resetSearchInvoice();
                }
            } else if (taskCode == Constants.TASK_CODE_CHECKOUTACTIVITY) {
                // Stores the order id and, when GST details are present, replaces the notInclusive
                // and inclusive values that the print calls read.
                if (dialog != null) {
                    Util.dismissDialog(dialog);
                }
                CheckoutResponse checkoutResponse = (CheckoutResponse) response;

                userSessions.setCustomerOrderId(checkoutResponse.getOrderId());

                if (checkoutResponse.getGstDetail() != null) {
                    notInclusive = checkoutResponse.getGstDetail().getNotInclusive();
                    notInclusive.getGstpercent();
                    notInclusive.getNotInclusiveGst();
                    notInclusive.getTotalAmountWithNotInclusiveGst();
                    notInclusive.getTotalAmountWithoutGst();
                    inclusive = checkoutResponse.getGstDetail().getInclusive();
                }
            } else if (taskCode == Constants.TASK_CODE_UPDATE_USER_NAME_ADDRESS) {
                // Online name update succeeded: the pending name and address become current, which
                // lets the credit and pending radios stay checked.
                c_name = credit_c_name;
                c_address = credit_c_address;
                Toast.makeText(CheckoutActivity.this, "Updated", Toast.LENGTH_SHORT).show();
                Log.v("updated ", "done");
            }
        }

        /**
         * Deletes every row at DbConstants.URI_BILLING only when given a null array; a call with
         * no arguments passes an empty array and deletes nothing.
         */
        private void deleteRecord(Object... args) {
            if (args == null) {
                ContentResolver contentResolver = ShopkeeperApplication.shopkeeperApplication.getContentResolver();
                contentResolver.delete(DbConstants.URI_BILLING, null, null);
            }
        }

        /**
         * networkResponse is null for errors with no HTTP reply, so the status-code log is wrapped
         * in a try. The dialog is dismissed before a message is chosen by error type.
         */
        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            try {
                int statusCode = error.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + statusCode);
            } catch (Exception e) {

            }

            NetworkResponse response = error.networkResponse;
            Util.dismissDialog(dialog);
            // Volley's NoConnectionError extends NetworkError, so this first branch leaves it out.
            // ServerError and AuthFailureError only dismiss the dialog and show no message.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                showSnackbar("Network seems to be slow. Please try again");
            } else if (error instanceof ServerError || error instanceof AuthFailureError) {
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
