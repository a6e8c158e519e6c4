package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PosBillingViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.BillingPosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.CategoryListAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.FavoriteProductGridViewAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchProductBarcodePosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.TopSellingProductAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.UserSearchSuggestionAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.CreditPosDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.EditCustomerNameDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.EditProductNameDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.FreeProductDialogfragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.KeyBoardDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.MyPosDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.MyPosMrpDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.PosAddProductDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.PosInstantDiscountDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.BillWithoutPrinting;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.BluetoothPrinter;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.ProductDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartKotId;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.ProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.RequestProduct;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Billing screen for one cart, chosen by the "cartId" intent extra. The activity is the listener
 * for every dialog fragment and adapter it opens, so results from those flows come back through
 * these interfaces.
 */
public class BillingPosActivity extends AppCompatActivity implements SearchProductBarcodePosAdapter.OnItemClickListener,
        BillingPosAdapter.BillingOnItemClickListener, MyPosMrpDialogFragment.OnClickListener, MyPosDialogFragment.OnProductClickListener,
        BillWithoutPrinting.clickListnerNoPrint, PosInstantDiscountDialogFragment.OnClickListener, PosAddProductDialogFragment.OnClickListener,
        CreditPosDialogFragment.OnCreditClickListener, EditProductNameDialogFragment.OnProductnameClickListener,
        KeyBoardDialogFragment.OnClickListener, UserSearchSuggestionAdapter.userSuggetionClickListener,
        EditCustomerNameDialogFragment.OnCustiomerNameClickListener, FreeProductDialogfragment.FreeProductDialogFragmentListener,
        FavoriteProductGridViewAdapter.GridOnItemClickListener, TopSellingProductAdapter.TopSellingProductOnItemClickListener,
        CategoryListAdapter.OnCategoryClickListener {


    List<String> kotCategoryIdList;
    List<CartKotId> cartKotIdsList;
    KeyBoardDialogFragment keyBoardDialogFragment;
    String customerMobileNo;
    EditText searchUserNameView;
    private EditText mobile_No, cash_Payment;
    private UserSessions userSessions;
    private BillingPosAdapter billingPosAdapter;
    LinearLayout taxExcLayout;
    private LinearLayout cartLayout;
    private Button verifyUser;
    LinearLayout invoiceBillLayouts, credirModelLayout;
    private LinearLayout user_Info_Layout;
    int productCount, cartId;
    Spinner paymentSpinner;
    private EditText receiveAmount;
    private TextView sub_Total_Amount, discount_Amount,
            tax_Exe_Amount, gullak_Amount, net_Invoice_Amount,
            credit_Pending_Amount_TextView, creditPendingTextView, dueAmountTextView,
            total_Shopping_TextView, average_Shopping_TextView, shopping_Times_TextView, first_Visit_TextView,
            last_Visit_TextView, loyality_Point_TextView;
    private RadioGroup radioGroup;
    private LinearLayout parentCreditPendingLayout, parentLayout;
    private TextView creditAmount, customer_Name_TextView, customer_Address, returnAmount, instant_Discount_Amount_TextView;
    private RadioButton creditRadioButton, pendingRedioButton;
    private List<PosProducts> cart_Product_List;
    private List<PosProducts> cart_KOT_One_Product_List;
    private List<PosProducts> cart_KOT_Two_Product_List;
    public  List<ProductDetail>  top_Selling_Product_List;
    public  List<ProductDetail>  top_Selling_Category_Product_List;
    private List<Product> product_List;
    public static ArrayList<Product> ListAdapter_Data;
    public ArrayList<Product> product_List_Data;
    private List<Record> categoryList;
    private LinearLayout customer_address_name_LinearLayout;
    LinearLayout loyality_Point_Layout,loyalityLayout;
    private ImageButton customer_Address_Edit;
    private LinearLayout instantDiscountImageButton;
    ImageButton closeSuggesion,dismissfavoriteproductlistImageButton,dismissTopSellingProductlistImageButton,dismissCategoryWiseTopSellingProductlistImageButton;
    LinearLayout netInvoiceLayout, gullakLayout, discountLayout,showNameLayout,searchNameLayout,user_searchnameLayout;
    CreditPosDialogFragment creditPosDialogFragment;
    EditCustomerNameDialogFragment editCustomerNameDialogFragment;
    PosInstantDiscountDialogFragment posInstantDiscountDialogFragment;
    RelativeLayout receipt_Button, no_Receipt_Button,recyclerparentlayout,favoriteProductGridLayout,topSellingProductGridLayout,categoryWiseTopSellingProductLayout;
    private RelativeLayout calculation,paymentmode;
    double rem_amount;
    public float total, grandTotal,subTotalPrint;
    public float updatedTotal,updatedGrandTotal;
    PosProducts posProducts;
    PosAddProductDialogFragment posAddProductDialogFragment;
    TextView customerNameView,itemStockTextView,loyaltyPointView,loyaltyAmountView,roundamount,totalStockInCartTextView,totalView;
    ImageView editCustomerName, searchByNameView,printernotConnectedImageView;
    Button  skipButton;
    Button roundbutton;
    RecyclerView userSearchRecyclerview,gridViewrecyclerView,topSellingProductRecyclerView,categoryWiseTopSellingProductRecyclerView,categoryListRecyclerView;
    UserSearchSuggestionAdapter userSearchSuggestionAdapter;
    TopSellingProductAdapter topSellingProductAdapter;
    CategoryListAdapter categoryListAdapter;
    private SearchProductBarcodePosAdapter searchProductBarcodePosAdapter;
    public String customerName,customerAddress,customerGstNo;
    int YES;
    private Toolbar toolbar;
    private Dialog dialog;
    TextView pageHeadeTextView;
    private RecyclerView search_recycler_view,recyclerView;
    private SearchView searchView;
    private ProgressBar progressBar;
    DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_billing_pos);
        pageHeadeTextView = (TextView)findViewById(R.id.pageHeadeText);
        userSessions = new UserSessions(this);
        setRequestedOrientation(userSessions.getScreenOriantation());
        databaseHelper = new DatabaseHelper(this);
        // The Bluetooth printer is initialised only when printer preference 2 is selected.
        if (userSessions.getPrinterPreference() == 2) {
            BluetoothPrinter.InitPrinter(this);
        }
        product_List = new ArrayList<>();
        product_List_Data = new ArrayList<>();
        cart_Product_List = new ArrayList<>();
        cart_KOT_One_Product_List = new ArrayList<>();
        cart_KOT_Two_Product_List = new ArrayList<>();
        top_Selling_Product_List = new ArrayList<>();
        top_Selling_Category_Product_List = new ArrayList<>();
        categoryList = new ArrayList<>();
        keyBoardDialogFragment = KeyBoardDialogFragment.getInstance(this);
        dialog = getDialog(this);
        loyaltyPointView = (TextView)findViewById(R.id.loyaltyPointView);
        loyaltyAmountView = (TextView)findViewById(R.id.loyaltyAmountView);
        loyalityLayout = (LinearLayout)findViewById(R.id.loyalityLayout);
        TextView rssign = (TextView)findViewById(R.id.rssign);
        rssign.setText(getResources().getString(R.string.Rs)+" ");
        // The fallback is the field's current value, which is still 0 here. A missing extra
        // therefore gives cart 0, and the mobile-restore chain below treats that as the return
        // cart.
        cartId = getIntent().getIntExtra("cartId", cartId);
        cartLayout = (LinearLayout) findViewById(R.id.billingrecyclerview);
        viewModel = new PosBillingViewModel(getApplication());
        skipButton = findViewById(R.id.skipButton);
        credirModelLayout = (LinearLayout) findViewById(R.id.credirModelLayout);
        user_Info_Layout = findViewById(R.id.userInfolayout);
        SHOP_ID = userSessions.getUserShopId();
        // The static field refers to the same list object as product_List, not a copy, so changes
        // through either name are seen by both. The cast works only because product_List was
        // created as an ArrayList just above.
        ListAdapter_Data = (ArrayList<Product>) product_List;

        toolbar = (Toolbar) findViewById(R.id.toolbar_home);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        search_recycler_view = (RecyclerView) findViewById(R.id.search_recycler_view);
        calculation =(RelativeLayout) findViewById(R.id.calculation);
        paymentmode =(RelativeLayout)findViewById(R.id.payment_mode);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        searchView = findViewById(R.id.search_view);

        verifyUser = findViewById(R.id.verify_checkout_user);
        verifyUser.setText("Verify");
        verifyUserLayout = findViewById(R.id.verifyUserLayout);
        mobile_No = findViewById(R.id.entermobileno);
        cash_Payment = findViewById(R.id.cash_payment);
        recyclerparentlayout = (RelativeLayout) findViewById(R.id.recycler_parent_layout);
        parentLayout = (LinearLayout) findViewById(R.id.payment_mode_method);
        parentCreditPendingLayout = (LinearLayout) findViewById(R.id.credit_pending);
        closeSuggesion = (ImageButton) findViewById(R.id.closeSearch);
        netInvoiceLayout = (LinearLayout) findViewById(R.id.net_invoice_value_layout);
        gullakLayout = (LinearLayout) findViewById(R.id.gullak_layout);
        taxExcLayout = (LinearLayout) findViewById(R.id.tax_exc_layout);
        discountLayout = (LinearLayout) findViewById(R.id.discount_layout);
        showNameLayout = (LinearLayout) findViewById(R.id.showNameLayout);
        customerNameView = (TextView) findViewById(R.id.UserNameView);
        editCustomerName = (ImageView) findViewById(R.id.editNameButton);
        searchByNameView = (ImageView) findViewById(R.id.searchNameButton);
        searchNameLayout = (LinearLayout) findViewById(R.id.searchNameLayout);
        itemStockTextView = (TextView)findViewById(R.id.itemstock);
        totalStockInCartTextView = (TextView)findViewById(R.id.totalstockincart);
        printernotConnectedImageView =(ImageView) findViewById(R.id.printernotconnected);
        gridViewrecyclerView = (RecyclerView)findViewById(R.id.favorite_product_grid_view);
        favoriteProductGridLayout = (RelativeLayout)findViewById(R.id.favoriteproductgridlayout);
        dismissfavoriteproductlistImageButton = (ImageButton) findViewById(R.id.dismissfavoriteproductlist);

        topSellingProductGridLayout = (RelativeLayout)findViewById(R.id.topsellingproductgridlayout);
        topSellingProductRecyclerView = (RecyclerView)findViewById(R.id.topsellingproductrecyclerview);

        categoryWiseTopSellingProductLayout = (RelativeLayout)findViewById(R.id.categorywiseproductlayout);
        categoryListRecyclerView = (RecyclerView)findViewById(R.id.categorylistrecyclerview);
        categoryWiseTopSellingProductRecyclerView = (RecyclerView)findViewById(R.id.categorywiseproductrecyclerview);

        dismissTopSellingProductlistImageButton = (ImageButton)findViewById(R.id.dismisstopselingproductlist);
        dismissCategoryWiseTopSellingProductlistImageButton = (ImageButton)findViewById(R.id.dismisscategoryproductlist);

        roundbutton=(Button) findViewById(R.id.round_button);
        roundamount=(TextView) findViewById(R.id.round_Amount);
        // Toggles rounding of the grand total and recalculates totals and due amount
        roundbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Round-off is allowed only after the customer step is finished: either the number
                // was skipped (the label now reads "Enter Number") or it was verified.
                if(skipButton.getText().toString().trim().equals("Enter Number")||verifyUser.getText().toString().trim().equals("Verified") ) {

                    // A zero or negative total would round to nothing useful, so it is refused
                    // with a message.
                    if (total <= 0) {
                        makeToast("Subtotal must be greater than zero ( 0 ) to give Round Off");
                    } else {

                        try {
                            // The flag is flipped before any parsing. The branch below follows the
                            // new state: false removes the round-off and true applies it.
                            if (roundbuttoncolor) {
                                roundbuttoncolor = false;

                            }else {
                                roundbuttoncolor = true;

                            }

                            String abc=String.valueOf(totalView.getText());
                            String xyz="";
                            if (abc.contains(getResources().getString(R.string.Rs))) {
                                xyz = abc.replace(getResources().getString(R.string.Rs), "");
                            } else {
                                xyz = abc;
                            }
                            // This rounds the displayed grand total and keeps the difference in
                            // rem_amount. For example, 123.46 rounds to 123, so rem_amount =
                            // -0.46; 123.50 rounds to 124, so rem_amount = +0.50.
                            int round_value=Math.round(Float.parseFloat(xyz));
                            roundamount.setText(""+round_value);
                            rem_amount = Double.parseDouble(String.valueOf(round_value)) - Double.parseDouble(xyz);
                            // The ".##" pattern cuts the float/double difference back to at most
                            // two decimals, so a value like -0.4599999 becomes -0.46 before it is
                            // added to the total.
                            DecimalFormat noformat =  new DecimalFormat(".##");
                            rem_amount = Double.parseDouble(noformat.format(rem_amount));
                            // Round-off is switched off here. The grand total is rebuilt as
                            // grandTotal minus the instant discount, the round label is cleared,
                            // and rem_amount is reset to 0 so nothing carries over.
                            if (!roundbuttoncolor) {
                                rem_amount=0;
                                roundamount.setText("");
                                roundbutton.setBackground(getResources().getDrawable(R.drawable.add_round_button));

                                float totalgrand = Float.parseFloat(xyz);
                                String instantdiscount= String.valueOf(instant_Discount_Amount_TextView.getText());

                                String grandtotalfinal = String.valueOf(instant_Discount_Amount_TextView.getText());
                                String instantd="";
                                if (abc.contains(getResources().getString(R.string.Rs))) {
                                    instantd = grandtotalfinal.replace(getResources().getString(R.string.Rs), "");
                                } else {
                                    instantd = grandtotalfinal;
                                }

                                String grandtotalfinal1= String.valueOf(sub_Total_Amount.getText());
                                String grandtotal1="";
                                if (abc.contains(getResources().getString(R.string.Rs))) {
                                    grandtotal1 = grandtotalfinal1.replace(getResources().getString(R.string.Rs), "");
                                } else {
                                    grandtotal1 = grandtotalfinal1;
                                }

                                Float  instantdiscount_val =  Float.parseFloat(instantd);

                                updatedTotal = (Float.parseFloat(grandtotal1)- instantdiscount_val);
                                Log.v("updatetot ",Float.parseFloat(grandtotal1) +" " + instantdiscount_val);

                                updatedGrandTotal = grandTotal -instantdiscount_val;

                                totalView.setText(getFormatedString(updatedGrandTotal));
                                // The value is formatted to two decimals and parsed back, so the
                                // amount stored, the amount in the cash field and the amount used
                                // for the due calculation all match the displayed figure.
                                String temp = String.format("%.2f", updatedGrandTotal);

                                updatedGrandTotal =Float.parseFloat(temp);

                                // With no credit pending, cash is pre-filled with the full amount,
                                // so due becomes 0. Otherwise cash starts at 0, so the whole total
                                // shows as due.
                                if (creditPendingAvailable == 0) {
                                    cash_Payment.setText(temp);

                                } else {
                                    cash_Payment.setText("0");

                                }
                                float cashpay;
                                cashpay = Float.parseFloat(String.valueOf(cash_Payment.getText()));
                                // due = grand total - cash. Pushing it into the view model fires
                                // the due-amount observer, which turns the credit/pending radio
                                // buttons on or off.
                                dueAmount = updatedGrandTotal - cashpay;
                                viewModel.setDueAmount(dueAmount);

                            } else {
                                roundbutton.setBackground(getResources().getDrawable(R.drawable.add_roundoff_button));

                                Log.v("INSTANT DISCOUNT= ", "TotalGrandTotal =" + abc + "" + " After Parse =" + xyz);
                                float totalgrand = Float.parseFloat(xyz);

                                String grandtotalfinal = String.valueOf(instant_Discount_Amount_TextView.getText());
                                String instantd="";
                                if (abc.contains(getResources().getString(R.string.Rs))) {
                                    instantd = grandtotalfinal.replace(getResources().getString(R.string.Rs), "");
                                } else {
                                    instantd = grandtotalfinal;
                                }

                                String grandtotalfinal1= String.valueOf(sub_Total_Amount.getText());
                                String grandtotal1="";
                                if (abc.contains(getResources().getString(R.string.Rs))) {
                                    grandtotal1 = grandtotalfinal1.replace(getResources().getString(R.string.Rs), "");
                                } else {
                                    grandtotal1 = grandtotalfinal1;
                                }

                                Float  instantdiscount_val =  Float.parseFloat(instantd);
                                // Round-off is switched on here, so rem_amount is added to the
                                // total. For example, 123.46 + (-0.46) = 123.00, which is the
                                // value shown and used for cash and due.
                                updatedTotal = (float) ((Float.parseFloat(grandtotal1) - instantdiscount_val) + rem_amount);
                                Log.v("instnt ",xyz +" "+rem_amount);


                                updatedGrandTotal = (float) (Float.parseFloat(xyz)+rem_amount);

                                totalView.setText(getFormatedString(updatedGrandTotal));
                                String temp = String.format("%.2f", updatedGrandTotal);

                                updatedGrandTotal =Float.parseFloat(temp);

                                if (creditPendingAvailable == 0) {
                                    cash_Payment.setText(temp);

                                } else {
                                    cash_Payment.setText("0");

                                }
                                float cashpay;
                                cashpay = Float.parseFloat(String.valueOf(cash_Payment.getText()));
                                dueAmount = updatedGrandTotal - cashpay;
                                viewModel.setDueAmount(dueAmount);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }else {
                    makeToast("You Need to Verify number or Skip Number");
                }
            }
        });

        // Payment mode setup failures are only logged, so the screen still opens without the
        // spinner.
        try {
            createLayoutForPayMode();
            paymentSpinner((ArrayList) userSessions.getPaymentMode());


        } catch (Exception exp) {
            exp.printStackTrace();
        }



        kotCategoryIdList = new ArrayList<>();

        cartKotIdsList = new ArrayList<>();


        user_searchnameLayout = (LinearLayout) findViewById(R.id.user_nameLayout);

        // With the "Y" setting, the name search row is shown and the read-only name row is hidden.
        if (userSessions.getIsShowCustomername().equals("Y")) {
            user_searchnameLayout.setVisibility(View.VISIBLE);
            searchNameLayout.setVisibility(View.VISIBLE);
            showNameLayout.setVisibility(View.GONE);
        } else {
            user_searchnameLayout.setVisibility(View.GONE);
        }



        editCustomerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.hideKeyboard2nd(BillingPosActivity.this);
                editCustomerNameDialogFragment = editCustomerNameDialogFragment.getInstance(BillingPosActivity.this,customerName,customerAddress,customerGstNo);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                editCustomerNameDialogFragment.show(fragmentTransaction, "dialog");
            }
        });

        // The Done key checks out only when exactly 10 characters are entered. Returning false
        // leaves the action unconsumed, so the default IME handling still runs.
        mobile_No.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (mobile_No.getText().length() == 10) {

                        CustomerRequest checkOutRequest = getDataForRegisterCheckout(mobile_No.getText().toString());

                        // A null request means the checkout data could not be built, so nothing is
                        // sent.
                        if (checkOutRequest == null) {
                            return false;
                        }

                        mobile_No.setError(null);
                        removeFragment();

                        // An offline choice of "N" sends the request to the server with code 40.
                        // Any other value uses the local path instead.
                        if (userSessions.getAppChoiceOffline().equals("N")) {
                            hitServerForCheckOut(40, checkOutRequest);

                        } else {
                            shivaaymethod(checkOutRequest);

                        }
                        mobile_No.setError(null);

                    } else {

                        mobile_No.setError("Please Enter correct number");
                    }

                    return false;
                }
                return false;
            }
        });
        invoiceBillLayouts = (LinearLayout) findViewById(R.id.invoiceBillLayouts);
        userSearchSuggestionAdapter = new UserSearchSuggestionAdapter(this,this,null);
        userSearchRecyclerview = (RecyclerView) findViewById(R.id.userSearchRecyclerview);
        RecyclerView.LayoutManager userLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        userSearchRecyclerview.setLayoutManager(userLayoutManager);
        userSearchRecyclerview.setHasFixedSize(true);
        userSearchRecyclerview.setAdapter(userSearchSuggestionAdapter);
        // Setting the pool size for view type 0 to 0 means those rows are never reused from the
        // pool, so each bind gets a newly created holder.
        userSearchRecyclerview.getRecycledViewPool().setMaxRecycledViews(0, 0);

        searchUserNameView = (EditText) findViewById(R.id.searchUserName);
        searchUserNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.v("AppFlow=", "Count=" + count);
                // When the flag is not YES, exactly one text change is ignored and the flag is set
                // back to YES. Text set by code can use this to avoid starting a suggestion
                // lookup.
                if (SEARCH_FOR_NAME == YES) {
                    // Suggestions start at 3 or more characters. A verified checkout is reset
                    // first, because picking a different customer would invalidate it. Shorter
                    // text clears the search results.
                    if (s.toString().length() > 2 && verifyUser.getText().toString().trim().equalsIgnoreCase("Verified")) {
                        resetCheckout();
                        getCustomerSuggestion_name(s.toString().trim());
                    } else if (s.toString().length() > 2) {
                        getCustomerSuggestion_name(s.toString().trim());
                    } else {
                        resetSearchInvoice();
                    }
                } else {
                    SEARCH_FOR_NAME = YES;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchByNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searching by name starts a fresh customer lookup, so the checkout and the typed
                // number are cleared first.
                resetCheckout();
                mobile_No.setText("");
                searchUserNameView.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchUserNameView, InputMethodManager.SHOW_IMPLICIT);
            }
        });


        sub_Total_Amount = (TextView) findViewById(R.id.sub_total_amount);
        discount_Amount = (TextView) findViewById(R.id.discount_amount);
        tax_Exe_Amount = (TextView) findViewById(R.id.tax_exc_amount);
        gullak_Amount = (TextView) findViewById(R.id.gullak_amount);
        instant_Discount_Amount_TextView = (TextView) findViewById(R.id.instant_discount_amount);
        net_Invoice_Amount = (TextView) findViewById(R.id.net_invoice_amount);
        credit_Pending_Amount_TextView = (TextView) findViewById(R.id.credit_pending_amount);
        creditRadioButton = (RadioButton) findViewById(R.id.credit_radiobutton);
        pendingRedioButton = (RadioButton) findViewById(R.id.pending_radiobutton);



        no_Receipt_Button = (RelativeLayout) findViewById(R.id.no_Receipt_Button);
        receipt_Button = (RelativeLayout) findViewById(R.id.receipt_Button);
        radioGroup = (RadioGroup) findViewById(R.id.credit_pending_radio_group);
        creditAmount = (TextView) findViewById(R.id.credit_amount_enter);
        customer_Address = (TextView) findViewById(R.id.address);
        customer_Name_TextView = (TextView) findViewById(R.id.credit_amount_customer_name);
        creditPendingTextView = (TextView) findViewById(R.id.credit_pending_text);
        dueAmountTextView = (TextView) findViewById(R.id.due_Amount);
        instantDiscountImageButton = (LinearLayout) findViewById(R.id.instant_discount);
        receiveAmount = (EditText) findViewById(R.id.enter_receive_amount);
        returnAmount = (TextView) findViewById(R.id.return_ampunt);
        total_Shopping_TextView = (TextView) findViewById(R.id.totalshopping);
        average_Shopping_TextView = (TextView) findViewById(R.id.averageshopping);
        shopping_Times_TextView = (TextView) findViewById(R.id.shoppingtime);
        first_Visit_TextView = (TextView) findViewById(R.id.fistshopping);
        last_Visit_TextView = (TextView) findViewById(R.id.lastshopping);
        loyality_Point_TextView = (TextView) findViewById(R.id.loyality_point);
        loyality_Point_Layout = (LinearLayout) findViewById(R.id.loyality_point_layout);
        customer_Address_Edit = (ImageButton) findViewById(R.id.customer_address_edit);
        customer_address_name_LinearLayout = (LinearLayout) findViewById(R.id.customer_address_name);



        // The keyboard overlays the screen instead of resizing it, so the bottom panels keep their
        // positions while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        billingPosAdapter = new BillingPosAdapter(this, (BillingPosAdapter.BillingOnItemClickListener) this);
        recyclerView.setAdapter(billingPosAdapter);

        searchProductBarcodePosAdapter = new SearchProductBarcodePosAdapter(this, this, product_List);
        search_recycler_view.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Product search starts at 3 or more characters. Results replace the payment and
                // calculation panels, filter the local list first and then query the server.
                // Shorter text brings the panels back.
                if (newText.length() >= 3) {
                    recyclerparentlayout.setVisibility(View.VISIBLE);
                    paymentmode.setVisibility(View.GONE);
                    calculation.setVisibility(View.GONE);
                    String userInput = newText;
                    searchProductBarcodePosAdapter.filter(userInput);
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                    search_recycler_view.setLayoutManager(layoutManager);
                    search_recycler_view.setAdapter(searchProductBarcodePosAdapter);
                   hitServerForProduct(newText);
                    return false;

                } else
                if (newText == "") {
                    searchView.setQuery("", false);
                    searchView.clearFocus();

                }

                recyclerparentlayout.setVisibility(View.GONE);
                paymentmode.setVisibility(View.VISIBLE);
                calculation.setVisibility(View.VISIBLE);
                return true;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                recyclerparentlayout.setVisibility(View.GONE);
                paymentmode.setVisibility(View.VISIBLE);
                calculation.setVisibility(View.VISIBLE);
                return true;
            }
        });
        closeSuggesion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.setQuery("", false);
                searchView.clearFocus();
                recyclerparentlayout.setVisibility(View.GONE);
                paymentmode.setVisibility(View.VISIBLE);
                calculation.setVisibility(View.VISIBLE);



            }
        });
        creditModelSkip();
        System.out.println("locaat " + Environment.getExternalStorageDirectory());
        // Skipping needs at least one item. productCount comes from the count observer below, so
        // it is 0 until that observer first fires.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(productCount>0) {
                    // The button text is its state. "SKIP NUMBER" checks out with defaultNumber;
                    // any other label returns to number entry and shows the verify layout again.
                    if (skipButton.getText().toString().equals("SKIP NUMBER")) {
                        if (verifyUser.getText().toString().equals("Verified")) {
                            // A verified customer is reset first, so the skip checkout does not
                            // inherit that customer's state.
                            resetCheckout();
                            CustomerRequest checkOutRequest = getDataForRegisterCheckout(defaultNumber);
                            if (checkOutRequest == null) {
                                return;
                            }
                            mobile_No.setError(null);
                            removeFragment();
                            if (userSessions.getAppChoiceOffline().equals("N")) {
                                hitServerForCheckOut(40, checkOutRequest);
                            } else {
                                shivaaymethod(checkOutRequest);


                            }

                        } else {
                            CustomerRequest checkOutRequest = getDataForRegisterCheckout(defaultNumber);
                            if (checkOutRequest == null) {
                                return;
                            }
                            mobile_No.setError(null);
                            removeFragment();
                            if (userSessions.getAppChoiceOffline().equals("N")) {
                                hitServerForCheckOut(40, checkOutRequest);
                            } else {
                                shivaaymethod(checkOutRequest);


                            }
                        }

                    } else {
                        resetCheckout();
                        verifyUserLayoutVisibility(true);


                    }
                }else{
                    showSnackbar("Add Product in cart");
                }
            }
        });

        viewModel.getPOSProductCount(cartId).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer aInteger) {
                productCount = aInteger;
                itemStockTextView.setText(Integer.toString(aInteger)+" /");
            }
        });


        // Each cart change replaces the list and rebinds the adapter. If checkout was already
        // done, for a verified customer or the default number, it is reset because its totals no
        // longer match the cart.
        viewModel.getPosProducts(cartId).observe(this, new Observer<List<PosProducts>>() {
            @Override
            public void onChanged(List<PosProducts> posProducts) {
               cart_Product_List=posProducts;
               billingPosAdapter.setData((ArrayList<PosProducts>) posProducts);
                if (verifyUser.getText()=="Verified" || (customerMobileNo!=null && customerMobileNo.equals(defaultNumber))) {
                    resetCheckout();

                }
            }
        });

        mobile_No.addTextChangedListener(mobilenumberTextWatcher);
        // This restores the mobile number stored for this cart. Carts 1 to 4 each have their own
        // session slot, ids 100 and above are looked up in a map keyed by cartId, and any other id
        // is the return cart. The default number is always shown as an empty field.
        if (cartId == 1) {

            String custMobile = userSessions.getUserMobileCart1();


            if (custMobile.equals(defaultNumber)) {
                mobile_No.setText("");
            } else {
                mobile_No.setText(custMobile);
            }


        } else if (cartId == 2) {
            String custMobile = userSessions.getUserMobileCart2();
            if (custMobile.equals(defaultNumber)) {
                mobile_No.setText("");
            } else {
                mobile_No.setText(custMobile);

            }

        } else if(cartId==3){
            String custMobile = userSessions.getUserMobileCart3();

            if (custMobile.equals(defaultNumber)) {
                mobile_No.setText("");
            } else {
                mobile_No.setText(custMobile);
            }


        } else if(cartId==4){
            String custMobile = userSessions.getUserMobileCart4();

            if (custMobile.equals(defaultNumber)) {
                mobile_No.setText("");
            } else {
                mobile_No.setText(custMobile);
            }


        }
        else if (cartId>=100) {
            // A missing map or a missing key both leave the field empty, so a cart with no stored
            // number starts blank.
            HashMap<Integer, String> custMobile = userSessions.getUserMobileCartall();
            if (custMobile != null) {
                System.out.println("printmap "+custMobile);
                if (custMobile.containsKey(cartId)) {
                    String selectedMobile=custMobile.get(cartId);
                    if (selectedMobile.equals(defaultNumber)) {
                        mobile_No.setText("");
                    } else {
                        mobile_No.setText(selectedMobile);
                    }
                }else{
                    mobile_No.setText("");
                }
            }else{
                mobile_No.setText("");
            }
        }
 else {
                String custMobile = userSessions.getUserMobileCartReturn();


                if (custMobile.equals(defaultNumber)) {
                    mobile_No.setText("");
                } else {
                    mobile_No.setText(custMobile);
                }
               // Only the return-cart branch opens the return invoice view.
               showReturnInvoice();

        }


        totalView = (TextView)findViewById(R.id.grand_total_amount);

        // The placeholder is set first. A null sum, as from an empty cart, leaves the placeholder
        // in place instead of a stale amount.
        viewModel.getPOSTotal(cartId).observe(this, new Observer<Float>() {
            @Override
            public void onChanged(Float aFloat) {
                sub_Total_Amount.setText(getResources().getString(R.string.Concat_Rs));
                if (aFloat != null) {
                    sub_Total_Amount.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f", aFloat));
                    subTotalPrint=aFloat;
                }
            }
        });
        // A null stock sum is shown as 0.
        viewModel.getPOSTotalStock(cartId).observe(this,new Observer<Float>() {
            @Override
            public void onChanged(Float aFloat) {
                if (aFloat==null){
                    totalStockInCartTextView.setText(" 0");

                }else {
                    totalStockInCartTextView.setText(String.format("%.2f", (aFloat)));

                }
            }
        });

        RelativeLayout discartView = (RelativeLayout) findViewById(R.id.discartButton);
        discartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder((Context)BillingPosActivity.this);
                builder.setTitle((CharSequence)"Are you sure?")
                        .setMessage((CharSequence)"You Want to delete cart.")
                        .setPositiveButton((CharSequence)"Yes", (DialogInterface.OnClickListener)(new DialogInterface.OnClickListener() {
                            public final void onClick(DialogInterface dialog, int which) {
                                viewModel.deleteCart(cartId);
                                // For an unverified, non-default customer, clearing the cart also
                                // clears the number stored for this cart. Otherwise the checkout
                                // state is reset through reset().
                                if (!verifyUser.getText().toString().equalsIgnoreCase("Verified")&&(customerMobileNo==null || !customerMobileNo.equals(defaultNumber))) {
                              if(cartId==1){
                                  userSessions.setUserMobileCart1("");

                              }else if(cartId==2){
                                  userSessions.setUserMobileCart2("");

                              }else if(cartId==3) {
                                  userSessions.setUserMobileCart3("");

                              }else if(cartId>=100){
                                  // The map is created on first use. The key is set to "" rather
                                  // than removed, and an empty value also restores as an empty
                                  // field.
                                  HashMap<Integer,String> allcartmobile = userSessions.getUserMobileCartall();
                                  if (allcartmobile==null){
                                       allcartmobile = new HashMap<>();
                                      allcartmobile.put(cartId,"");
                                      userSessions.setUserMobileCartall(allcartmobile);


                                  }else{
                                      allcartmobile.put(cartId,"");
                                      userSessions.setUserMobileCartall(allcartmobile);
                                  }
                              }
                              else{
                                  userSessions.setUserMobileCart4("");

                              }
                                  mobile_No.setText("");
                                }else{
                                    reset();
                                }
                                dialog.dismiss();
                            }
                        }))
                        .setNegativeButton((CharSequence)"No", (DialogInterface.OnClickListener)(new DialogInterface.OnClickListener() {
                            public final void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })).show();
            }
        });




        //////////////////add button method//////////
        RelativeLayout addButton = (RelativeLayout)findViewById(R.id.addButton);
        // The add-product button appears only when the "Y" setting allows adding products during
        // billing.
        if (userSessions.getProductAddedWhileBilling().trim().equalsIgnoreCase("Y")) {
            addButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.GONE);
        }
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                posAddProductDialogFragment = posAddProductDialogFragment.getInstance(BillingPosActivity.this,"",null);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                posAddProductDialogFragment.show(fragmentTransaction, "dialog");
            }
        });


        verifyUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.hideKeyboard2nd(BillingPosActivity.this);
                CustomerRequest checkOutRequest;
                // Verify uses the same 10-character rule as the Done key.
                if (mobile_No.getText().length() == 10) {

                    checkOutRequest = getDataForRegisterCheckout(mobile_No.getText().toString());
                    if (checkOutRequest == null) {
                        return;
                    }
                        mobile_No.setError(null);

                    removeFragment();
                    // When customer names are shown and a name was typed, the request is marked to
                    // update the name with the typed text.
                    if(userSessions.getIsShowCustomername().equals("Y")&&searchUserNameView.getText()!=null && !searchUserNameView.getText().toString().isEmpty()){
                        checkOutRequest.getInfo().setIsUpdateName("Y");
                        checkOutRequest.getInfo().setCustomerName(searchUserNameView.getText().toString());
                    }

                    if (userSessions.getAppChoiceOffline().equals("N")) {
                        hitServerForCheckOut(40, checkOutRequest);


                    } else {

                        shivaaymethod(checkOutRequest);
                    }
                    mobile_No.setError(null);


                }
                else {

                    mobile_No.setError("Please Enter correct number");

                }
            }
        });

        // The due amount decides which settlement option is allowed. Exactly 0 disables both. A
        // positive value (customer still owes) enables credit only. A negative value enables
        // pending only.
        viewModel.getDueAmount().observe(this, new Observer<Double>() {
            @Override
            public void onChanged(Double myDueAmount) {
                Log.v("BillingPosActivity","dueAmount = Start " + myDueAmount);
                String strDueAmount =  String.format("%.2f", myDueAmount);
                dueAmountTextView.setText(""+strDueAmount);
                // clearCheck reports id -1 to the change listener. The switch below has no case
                // for -1, so that call does nothing.
                radioGroup.clearCheck();
                if( myDueAmount == 0 ){
                    creditRadioButton.setEnabled(false);
                    pendingRedioButton.setEnabled(false);
                    if( creditRadioButton.isChecked()){
                        creditRadioButton.setChecked(false);
                    }
                    if( pendingRedioButton.isChecked()){
                        pendingRedioButton.setChecked(false);
                    }
                }else if (  myDueAmount > 0 ){
                    Log.v("BillingPosActivity","dueAmount = >0 " + myDueAmount);
                    creditRadioButton.setEnabled(true);
                    pendingRedioButton.setEnabled(false);
                    if( pendingRedioButton.isChecked()){
                        pendingRedioButton.setChecked(false);
                    }
                } else  {
                    Log.v("BillingPosActivity","dueAmount = <0 " + myDueAmount);
                    pendingRedioButton.setEnabled(true);
                    if( creditRadioButton.isChecked()){
                        creditRadioButton.setChecked(false);
                    }
                    creditRadioButton.setEnabled(false);
                }
            }
        });

        // This seeds due as 0.0 after the observer is registered, so both radio buttons start
        // disabled. LiveData delivers the value once the activity is started.
        viewModel.setDueAmount(0.0);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.credit_radiobutton:
                        Log.v("BillingPosActivity","radigroup = first id of credit");
                        if( creditRadioButton.isChecked() ) {
                            Log.v("BillingPosActivity","radigroup = creditRadioButton is checked");
                            customer_address_name_LinearLayout.setVisibility(View.VISIBLE);
                            creditAmount.setText(String.format("%.2f",viewModel.getDueAmount().getValue()));
                            // The flag records the chosen settlement: "CR" for credit and "P" for
                            // pending.
                            setFlag("CR");
                            // Credit needs a customer address, so the address dialog opens when
                            // none is set. Name and address are shown right away with whatever
                            // values are currently held.
                            if(customerAddress==null || customerAddress.isEmpty()){
                                creditPosDialogFragment = creditPosDialogFragment.getInstance(BillingPosActivity.this,customerAddress,customerName);
                                FragmentTransaction ft =getSupportFragmentManager().beginTransaction();
                                creditPosDialogFragment.show(ft,"dialog");
                                customer_Address.setText(customerAddress);
                                customer_Name_TextView.setText(customerName);

                            }else{
                                customer_Address.setText(customerAddress);
                                customer_Name_TextView.setText(customerName);
                            }

                            // The edit listener is replaced every time the option is checked, so
                            // the latest branch's handler is the one that runs.
                            customer_Address_Edit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                     creditPosDialogFragment = creditPosDialogFragment.getInstance(BillingPosActivity.this,customerAddress,customerName);
                                    FragmentTransaction ft =getSupportFragmentManager().beginTransaction();
                                    creditPosDialogFragment.show(ft,"dialog");
                                }
                            });

                        } else {
                            Log.v("BillingPosActivity","radigroup = creditRadiobutton is not checked");
                            customer_address_name_LinearLayout.setVisibility(View.GONE);
                        }

                        break;
                    case R.id.pending_radiobutton:
                        Log.v("BillingPosActivity","radigroup = first id of pending");
                        if( pendingRedioButton.isChecked()) {
                            Log.v("BillingPosActivity","radigroup = pendingRedioButton is  checked");
                            customer_address_name_LinearLayout.setVisibility(View.VISIBLE);
                            // A negative due is shown as a positive pending amount. For example,
                            // -25.50 is displayed as 25.50.
                            double pendingAmount = viewModel.getDueAmount().getValue();
                            if( pendingAmount < 0 ){
                                pendingAmount = pendingAmount * -1;
                            }
                            creditAmount.setText(String.format("%.2f",pendingAmount));
                              setFlag("P");
                            if(customerAddress==null) {
                                 creditPosDialogFragment = creditPosDialogFragment.getInstance(BillingPosActivity.this, "", "");
                                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                creditPosDialogFragment.show(ft, "dialog");
                            }else{
                                customer_Address.setText(customerAddress);
                                customer_Name_TextView.setText(customerName);
                            }

                            customer_Address_Edit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    creditPosDialogFragment = creditPosDialogFragment.getInstance(BillingPosActivity.this,customerAddress,customerName);
                                    FragmentTransaction ft =getSupportFragmentManager().beginTransaction();
                                    creditPosDialogFragment.show(ft,"dialog");
                                }
                            });

                        } else {
                            Log.v("BillingPosActivity","radigroup = pendingRedioButton is not checked");
                            customer_address_name_LinearLayout.setVisibility(View.GONE);
                        }
                        break;
                }
            }

        });


        instantDiscountImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Instant discount has the same rule as round-off: the customer step must be
                // finished and the total must be above zero.
                if(skipButton.getText().toString().trim().equals("Enter Number")||verifyUser.getText().toString().trim().equals("Verified") ) {

                    if (total <= 0) {
                        makeToast("Subtotal must be greater than zero ( 0 ) to give Intant Discount");
                    } else {
                        posInstantDiscountDialogFragment = posInstantDiscountDialogFragment
                                .getInstance(BillingPosActivity.this);
                        FragmentTransaction ft = getSupportFragmentManager()
                                .beginTransaction();
                        posInstantDiscountDialogFragment.show(ft, "dialog");
                    }
                }else {
                    makeToast("You Need to Verify number or Skip Number");
                }
            }
        });

        // A printer check failure shows a message instead of stopping the screen from opening.
        try {
            usbPrinterCheck();
        }catch (Exception e){
            makeToast("Error to connect Printer");
        }
        // Favourite products are loaded only when the session has none. Online uses request code
        // 128, while offline reads them from the local database and stores them in the session
        // straight away.
        if(userSessions.getFavoriteProduct()==null) {
            RequestProduct requestProduct = new RequestProduct();
            Info info = new Info();
            info.setShopId(userSessions.getUserShopId());
            requestProduct.setInfo(info);
            if (userSessions.getAppChoiceOffline().equals("N")) {
                hitWebService(128, requestProduct);
            } else {
                ProductResponse productResponse = (ProductResponse) databaseHelper.getCurrentFavouriteProduct();
                product_List_Data = (ArrayList<Product>) productResponse.getProducts();
                userSessions.setFavoriteProduct(product_List_Data);
            }
        }



                dismissfavoriteproductlistImageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        favoriteProductGridLayout.setVisibility(View.GONE);
                        recyclerparentlayout.setVisibility(View.GONE);
                        paymentmode.setVisibility(View.VISIBLE);
                        calculation.setVisibility(View.VISIBLE);

                    }
                });

        topSellingProductAdapter = new TopSellingProductAdapter(this,top_Selling_Product_List,this);
        // Both top-selling grids use 6 columns and share one adapter instance, so they always show
        // the same list.
        GridLayoutManager topSellingMGridLayoutManager = new GridLayoutManager(getApplicationContext(), 6);
        topSellingProductRecyclerView.setLayoutManager(topSellingMGridLayoutManager);
        topSellingProductRecyclerView.setAdapter(topSellingProductAdapter);

        GridLayoutManager topSellingCategoryWiseMGridLayoutManager = new GridLayoutManager(getApplicationContext(), 6);
        categoryWiseTopSellingProductRecyclerView.setLayoutManager(topSellingCategoryWiseMGridLayoutManager);
        categoryWiseTopSellingProductRecyclerView.setAdapter(topSellingProductAdapter);

        //////category list///////
        categoryListAdapter = new CategoryListAdapter(this,categoryList,this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(categoryListRecyclerView.getContext(),LinearLayoutManager.HORIZONTAL);
        categoryListRecyclerView.addItemDecoration(dividerItemDecoration);
        categoryListRecyclerView.setLayoutManager(mLayoutManager);
        categoryListRecyclerView.setHasFixedSize(true);
        categoryListRecyclerView.setAdapter(categoryListAdapter);
        // Category views are not reused from the pool either.
        categoryListRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);

        // Closing any product overlay brings back the payment and calculation panels that the
        // overlay hid.
        dismissTopSellingProductlistImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topSellingProductGridLayout.setVisibility(View.GONE);
                favoriteProductGridLayout.setVisibility(View.GONE);
                recyclerparentlayout.setVisibility(View.GONE);
                paymentmode.setVisibility(View.VISIBLE);
                calculation.setVisibility(View.VISIBLE);

            }
        });

        dismissCategoryWiseTopSellingProductlistImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryWiseTopSellingProductLayout.setVisibility(View.GONE);
                recyclerparentlayout.setVisibility(View.GONE);
                paymentmode.setVisibility(View.VISIBLE);
                calculation.setVisibility(View.VISIBLE);

            }
        });

    }
}
