package com.zalbenex.barcode.barcodeshopkeeperapp.activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PosBillingViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.BillingPosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.CategoryListAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.FavoriteProductGridViewAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchProductBarcodePosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.TopSellingProductAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.UserSearchSuggestionAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.FreeProductsResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InserAddedProductPkg.InsertAddedProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.CustomerSearchResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.ShopCategoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.ProductDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.TopSellingProductsResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CheckoutUpdateResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CreditData;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartKotId;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.LoyaltyNotes;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.NotInclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.UserShopingInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.ProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;
import java.util.ArrayList;
import java.util.List;

/**
 * The point-of-sale billing screen. It is the callback target for its list adapters and billing
 * dialogs, and it drives checkout, payment entry, receipt and KOT printing from network responses.
 */
public class BillingPosActivity extends AppCompatActivity implements SearchProductBarcodePosAdapter.OnItemClickListener, BillingPosAdapter.BillingOnItemClickListener, MyPosMrpDialogFragment.OnClickListener, MyPosDialogFragment.OnProductClickListener, BillWithoutPrinting.clickListnerNoPrint, PosInstantDiscountDialogFragment.OnClickListener, PosAddProductDialogFragment.OnClickListener, CreditPosDialogFragment.OnCreditClickListener, EditProductNameDialogFragment.OnProductnameClickListener, KeyBoardDialogFragment.OnClickListener, UserSearchSuggestionAdapter.userSuggetionClickListener, EditCustomerNameDialogFragment.OnCustiomerNameClickListener, FreeProductDialogfragment.FreeProductDialogFragmentListener, FavoriteProductGridViewAdapter.GridOnItemClickListener, TopSellingProductAdapter.TopSellingProductOnItemClickListener, CategoryListAdapter.OnCategoryClickListener{
    public static int widthOfLayout;
    CreditData creditData;
    List<CartKotId> cartKotIdsList;
    public float superSplitCashback;
    public float splitCashback;
    public float applidecashback;
    private Dialog dialog;
    private RecyclerView search_recycler_view;
    RecyclerView categoryListRecyclerView, categoryWiseTopSellingProductRecyclerView, userSearchRecyclerview;
    private List<Record> categoryList;
    CategoryListAdapter categoryListAdapter;
    private SearchProductBarcodePosAdapter searchProductBarcodePosAdapter;
    private LinearLayout parentLayout, cartLayout, user_Info_Layout, customer_address_name_LinearLayout, parentCreditPendingLayout;
    LinearLayout netInvoiceLayout, credirModelLayout, gullakLayout, invoiceBillLayouts, showNameLayout, loyality_Point_Layout, discountLayout, loyalityLayout, taxExcLayout;
    private EditText mobile_No, receiveAmount, cash_Payment;
    private TextView customer_Name_TextView,average_Shopping_TextView;
    private TextView customer_Address,last_Visit_TextView, loyality_Point_TextView, first_Visit_TextView,total_Shopping_TextView, shopping_Times_TextView, discount_Amount,tax_Exe_Amount;
    private TextView credit_Pending_Amount_TextView, gullak_Amount, sub_Total_Amount, net_Invoice_Amount, creditPendingTextView;
    private TextView dueAmountTextView;
    private RadioButton creditRadioButton, pendingRedioButton;
    private RadioGroup radioGroup;
    private LinearLayout instantDiscountImageButton;
    private Button verifyUser;
    EditText searchUserNameView;
    private List<Product> product_List;
    PosProducts posProducts;
    private RelativeLayout paymentmode,calculation;
    private ProgressBar progressBar;
    private List<PosProducts> cart_Product_List,cart_KOT_One_Product_List,cart_KOT_Two_Product_List;

    public ArrayList<Product> product_List_Data;
    public List<ProductDetail> top_Selling_Product_List;
    public List<ProductDetail> top_Selling_Category_Product_List;

    public float total;
    private TextWatcher myTextWatcher, calculatorWatcher;
    TextWatcher[] watchers;
    UserShopingInfo userShopingInfo;
    public float instant_Discount_Amount;
    PosBillingViewModel viewModel;
    /**
     * dueAmount is the amount still to settle: positive means underpaid and negative means
     * overpaid. It is recomputed on checkout and adjusted by every amount-field edit.
     */
    double dueAmount = 0.0, rem_amount;
    KeyBoardDialogFragment keyBoardDialogFragment;
    TextView customerNameView;
    public float discount,savedAmount, creditamount;
    float LoyaltyAmountUsed;
    int usedLoyaltyNoteId;
    String customerMobileNo, dateTime,invoiceId,kotNumber;
    public String customerAddress, customerName;
    public float subTotalPrint, grandTotal;
    /**
     * Checkout compares the returned mobile number with this value to tell a customer without a
     * profile from a known one.
     */
    String defaultNumber = "11111111", currentUserName, creditCustomerAddress, currentUserAddress, currentUserGstNo, creditCustomerName;
    public String creditorderid;
    /**
     * 1 while the first credit note is "CR" or "P"; 0 otherwise.
     */
    int creditPendingAvailable;
    RelativeLayout no_Receipt_Button,receipt_Button,recyclerparentlayout;
    private UserSessions userSessions;
    String orderId;
    public String customerGstNo;
    String barcode,parentProductName;
    boolean gstBilling;
    public String gstExclusive,creditflag;
    UserSearchSuggestionAdapter userSearchSuggestionAdapter;
    public int userId;
    String authId,subtotalamount;

    TopSellingProductAdapter topSellingProductAdapter;
    com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record creditNote_item = null;
    NotInclusive notInclusive = null;
    Inclusive inclusive = null;
    ImageView editCustomerName;


    LinearLayout searchNameLayout;

    TextView totalView, loyaltyPointView, loyaltyAmountView;
    Button skipButton;

    int cartId;
    /**
     * Routes every successful network response to the screen update for its task code. Each branch
     * dismisses the progress dialog before touching the views.
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onSuccessService(MasterResponse response, int taskCode) {
            ProductResponse productResponse;
            CustomerResponse checkoutResponse;
            InsertAddedProductResponse insertAddedProductResponse;
            CheckoutUpdateResponse checkoutUpdateResponse;
            CustomerSearchResponse customerSearchResponse;
            ShopCategoryResponse shopCategoryResponse;
            TopSellingProductsResponse topSellingProductsResponse;
            FreeProductsResponse freeProductsResponse;
            // Each task code matches one request type. Codes not listed here are ignored.
            switch (taskCode) {
                case 39://search product list
                    progressBar.setVisibility(View.GONE);
                    productResponse=(ProductResponse)response;
                    product_List=productResponse.getProducts();
                    int size = product_List.size();
                    // setData takes an ArrayList, so this cast requires the response to hold one;
                    // any other List type throws ClassCastException.
                    searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);
                    Log.i("alex", "productsize= " + size);
                    break;
                case 40://checkout with  register
                    try {
                        // Dismissal errors are swallowed so that a dialog which is already gone
                        // cannot stop the response from being handled.
                        if (dialog!=null)
                            Util.dismissDialog(dialog);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    try {
                        int width = cash_Payment.getWidth();
                        Log.v("width", "edittext " + width);
                        instantDiscountImageButton.setClickable(true);
                        checkoutResponse=(CustomerResponse)response;

                        // After a successful checkout, the verify button is locked so the same
                        // customer is not verified again for this bill.
                        verifyUser.setText("Verified");
                        verifyUser.setClickable(false);
                        // When the response has no GST detail, notInclusive and inclusive keep
                        // whatever they held before. Those values are later stored and printed
                        // with the bill.
                        if(checkoutResponse.getGstDetail()!=null){
                            notInclusive = checkoutResponse.getGstDetail().getNotInclusive();
                            notInclusive.getGstpercent();
                            notInclusive.getNotInclusiveGst();
                            notInclusive.getTotalAmountWithNotInclusiveGst();
                            notInclusive.getTotalAmountWithoutGst();

                            inclusive = checkoutResponse.getGstDetail().getInclusive();
                        }



                        if(checkoutResponse.getUserShopingInfo()!=null){
                            userShopingInfo = checkoutResponse.getUserShopingInfo();
                            total_Shopping_TextView.setText(getResources().getString(R.string.Rs)+" "+userShopingInfo.getTotalPrices());
                            average_Shopping_TextView.setText(getResources().getString(R.string.Rs)+" "+userShopingInfo.getAvgPurchasedPrice());
                            shopping_Times_TextView.setText(userShopingInfo.getTotal());
                            first_Visit_TextView.setText(userShopingInfo.getMinDate());
                            last_Visit_TextView.setText(userShopingInfo.getMaxDate());
                            LoyaltyNotes loyaltyNotes = userShopingInfo.getLoyaltyNotes();
                            ImageView infoView = findViewById(R.id.loyalityInfoView);
                            // loyaltyNotes is captured by the click listener, so the conditions
                            // shown are those of this checkout response.
                            if(loyaltyNotes!=null){
                                loyalityLayout.setVisibility(View.VISIBLE);
                                loyaltyPointView.setText(String.format("%.2f",loyaltyNotes.getLoyaltyPoint()));
                                loyaltyAmountView.setText(Util.getFormatedRsString(BillingPosActivity.this,loyaltyNotes.getNormalizeAmount()));
                                infoView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Util.alertMessage(BillingPosActivity.this, "Loyalty Info", loyaltyNotes.getConditions());
                                    }
                                });
                            }
                            else {
                                loyalityLayout.setVisibility(View.GONE);
                            }


                            Log.v("userShopingInfo",""+"total"+userShopingInfo.getTotalPrices()+"average"+userShopingInfo.getAvgPurchasedPrice()+"shoppingtime"+userShopingInfo.getTotal()+"max"+userShopingInfo.getMaxDate());
                        }

                        subtotalamount = String.valueOf(sub_Total_Amount.getText());
                        orderId=checkoutResponse.getOrderId();
                        kotNumber=checkoutResponse.getKotNumber();
                        LoyaltyAmountUsed = checkoutResponse.getLoyaltyAmountUsed();
                        usedLoyaltyNoteId = checkoutResponse.getLoyaltyNoteId();
                        // The loyalty row is shown only for a positive amount used. Otherwise it
                        // is hidden and reset to a zero display.
                        if(LoyaltyAmountUsed>0) {
                            loyality_Point_Layout.setVisibility(View.VISIBLE);
                            loyality_Point_TextView.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f",LoyaltyAmountUsed));
                        }
                        else {
                            loyality_Point_TextView.setText(getResources().getString(R.string.Rs) + " " + "00.00");
                            loyality_Point_Layout.setVisibility(View.GONE);
                        }
                        userSessions.setCustomerAuthId(checkoutResponse.getAuthId());
                        dateTime = checkoutResponse.getDate();
                        authId = checkoutResponse.getAuthId();
                        Log.i("onCheckout", "authId " + authId);
                        // Float.parseFloat throws on null or non-numeric text. Any such failure in
                        // these server fields lands in the outer catch, leaving the payment fields
                        // disabled and no listeners attached.
                        total = Float.parseFloat(checkoutResponse.getTotal());
                        savedAmount = Float.parseFloat(checkoutResponse.getSavedAmount());
                        applidecashback = Float.parseFloat(checkoutResponse.getApplied_cashback());
                        splitCashback = Float.parseFloat(checkoutResponse.getApplied_spllitCashBAck());
                        superSplitCashback = Float.parseFloat(checkoutResponse.getApplied_super_cashback());
                        discount = Float.parseFloat(checkoutResponse.getDiscount());
                        customerAddress = checkoutResponse.getCustomer_address();
                        customerName = checkoutResponse.getCustomer_name();
                        customerGstNo = checkoutResponse.getCustomerGstNo();
                        userId = checkoutResponse.getUserId();
                        gstExclusive = checkoutResponse.getGst_exclusive();
                        // This block has its own catch, so a missing session flag or update-name
                        // value does not abort the rest of the checkout setup.
                        try {
                            if (userSessions.getIsShowCustomername().equals("Y")) {
                                searchUserNameView.setText("");
                                searchNameLayout.setVisibility(View.GONE);
                                showNameLayout.setVisibility(View.VISIBLE);
                                if (customerName != null && !customerName.isEmpty()) {
                                    customerNameView.setText(customerName);
                                } else {
                                    customerNameView.setText("Enter Name");
                                }
                                if (checkoutResponse.getUpdateName().equals("Y")) {
                                    editCustomerName.setVisibility(View.VISIBLE);
                                } else {
                                    editCustomerName.setVisibility(View.GONE);
                                }
                            }
                        }catch (Exception exp){
                            exp.printStackTrace();
                        }
                        customerMobileNo = checkoutResponse.getMobile();
                        userSessions.setCustomer_mobile(customerMobileNo);

                        // The default number hides the customer info and credit layouts and offers
                        // the skip button. Any other number shows customer info, and shows the
                        // credit layout only when the session credit model flag is "Y".
                        if (checkoutResponse.getMobile().equals(defaultNumber)) {
                            verifyUserLayoutVisibility(false);
                            user_Info_Layout.setVisibility(View.GONE);
                            skipButton.setVisibility(View.VISIBLE);
                            credirModelLayout.setVisibility(View.GONE);
                        } else {
                            verifyUserLayoutVisibility(true);
                            user_Info_Layout.setVisibility(View.VISIBLE);
                            skipButton.setVisibility(View.GONE);
                            if (userSessions.getCreditModel().equals("Y")) {
                                credirModelLayout.setVisibility(View.VISIBLE);
                            } else
                                credirModelLayout.setVisibility(View.GONE);
                        }

                        if (discount == 0.00) {
                            discount_Amount.setText(getResources().getString(R.string.Concat_Rs));
                            discountLayout.setVisibility(View.GONE);
                        } else {
                            discount_Amount.setText(getResources().getString(R.string.Rs)+" "+String.format("%.2f",discount));
                            discountLayout.setVisibility(View.VISIBLE);
                        }
                        // Exclusive tax is shown only when present and non-zero. A non-numeric
                        // value throws into the outer catch.
                        if (gstExclusive!= null && Float.parseFloat(gstExclusive) != 0.00) {
                            tax_Exe_Amount.setText(getFormatedString(gstExclusive));
                            taxExcLayout.setVisibility(View.VISIBLE);
                        } else {
                            tax_Exe_Amount.setText(getResources().getString(R.string.Concat_Rs));
                            taxExcLayout.setVisibility(View.GONE);
                        }
                        // The cashback row is shown only when the applied cashback is above 0.
                        if (checkoutResponse.getApplied_cashback() != null && !(Float.parseFloat(checkoutResponse.getApplied_cashback()) <= 0.0)) {
                            gullak_Amount.setText(getFormatedString(checkoutResponse.getApplied_cashback()));
                            gullakLayout.setVisibility(View.VISIBLE);
                        } else {
                            gullak_Amount.setText(getResources().getString(R.string.Concat_Rs));
                            gullakLayout.setVisibility(View.GONE);
                        }
                        if (total == 0.00) {
                            net_Invoice_Amount.setText(getResources().getString(R.string.Concat_Rs));
                        } else {
                            net_Invoice_Amount.setText(getResources().getString(R.string.Rs)+" "+String.format("%.2f",total));
                        }

                        if (checkoutResponse.getCreditNotes() != null) {
                            parentCreditPendingLayout.setVisibility(View.VISIBLE);
                            netInvoiceLayout.setVisibility(View.VISIBLE);
                            // Only the first credit-note record is used. An empty record list
                            // throws here, and the outer catch then skips the rest of the checkout
                            // setup.
                            creditNote_item = checkoutResponse.getCreditNotes().getRecords().get(0);

                            creditflag = creditNote_item.getCreditFlag();
                            creditamount = creditNote_item.getCreditAmount();
                            creditorderid = creditNote_item.getOrderId();
                            Log.i("BillingPosActivity", "flag amount " + creditflag + " " + creditamount);
                            // The first credit note changes what is payable. A "CR" note adds its
                            // amount to the total, and a "P" (extra paid) note subtracts it. For
                            // example, with total 500 and creditamount 120, "CR" gives 620 and "P"
                            // gives 380. Any other flag leaves grandTotal equal to total and
                            // clears creditPendingAvailable.
                            if (creditflag.equalsIgnoreCase("CR")) {
                                creditPendingAvailable = 1;
                                grandTotal = total + creditamount;
                                creditPendingTextView.setText("Credit");
                                credit_Pending_Amount_TextView.setText(getResources().getString(R.string.Rs)+" "+String.format("%.2f",creditamount));
                                totalView.setText(getResources().getString(R.string.Rs)+" "+String.format("%.2f",grandTotal));
                            } else if (creditflag.equalsIgnoreCase("P")) {
                                creditPendingAvailable = 1;
                                grandTotal = total - creditamount;
                                creditPendingTextView.setText("Extra Paid");
                                credit_Pending_Amount_TextView.setText(getResources().getString(R.string.Rs)+" "+String.format("%.2f",creditamount));
                                totalView.setText(getResources().getString(R.string.Rs)+" "+String.format("%.2f",grandTotal));
                            }else {
                                creditPendingAvailable = 0;
                                grandTotal = total;
                                creditPendingTextView.setText("Credit/Extra Paid");
                                credit_Pending_Amount_TextView.setText("0");
                                totalView.setText(getResources().getString(R.string.Rs)+" "+String.format("%.2f",grandTotal));
                            }


                        } else {
                            creditNote_item = null;
                            grandTotal = total;
                            totalView.setText(getResources().getString(R.string.Rs)+" "+String.format("%.2f",total));
                        }

                        // The payment inputs and receipt buttons become usable only after a
                        // successful checkout response.
                        cash_Payment.setClickable(true);
                        cash_Payment.setFocusable(true);
                        cash_Payment.setCursorVisible(true);
                        cash_Payment.setFocusableInTouchMode(true);
                        cash_Payment.setEnabled(true);
                        receiveAmount.setClickable(true);
                        receiveAmount.setFocusable(true);
                        receiveAmount.setFocusableInTouchMode(true);
                        receiveAmount.setCursorVisible(true);
                        receiveAmount.setEnabled(true);
                        no_Receipt_Button.setClickable(true);
                        receipt_Button.setClickable(true);


                        cash_Payment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(hasFocus){
                                    // The cart layout width is recorded in the static field just
                                    // before each keyboard is shown, so it reflects the current
                                    // layout size.
                                    widthOfLayout = cartLayout.getWidth();
                                    keyBoardDialogFragment = KeyBoardDialogFragment.getInstance(BillingPosActivity.this);
                                    keyBoardDialogFragment.setView(cash_Payment);
                                    FragmentManager fm = getSupportFragmentManager();
                                    FragmentTransaction ft;
                                    // The isAdded check stops the same keyboard dialog from being
                                    // shown twice. executePendingTransactions commits the show
                                    // right away, so a focus change and a click arriving back to
                                    // back see the fragment as already added.
                                    if (!keyBoardDialogFragment.isAdded()) {
                                        synchronized (this) {
                                            fm = getSupportFragmentManager();
                                            ft = fm.beginTransaction();
                                            keyBoardDialogFragment.show(ft, "dialog");
                                        }
                                    }
                                    fm.executePendingTransactions();
                                }

                            }
                        });
                        // A click listener is needed as well as the focus listener. Tapping a
                        // field that already has focus fires no focus change, so without it the
                        // keyboard could not be reopened.
                        cash_Payment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                widthOfLayout = cartLayout.getWidth();
                                keyBoardDialogFragment = KeyBoardDialogFragment.getInstance(BillingPosActivity.this);
                                keyBoardDialogFragment.setView(cash_Payment);
                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft;
                                if (!keyBoardDialogFragment.isAdded()) {
                                    synchronized (this) {
                                        fm = getSupportFragmentManager();
                                        ft = fm.beginTransaction();
                                        keyBoardDialogFragment.show(ft, "dialog");
                                    }
                                }
                                fm.executePendingTransactions();
                            }
                        });

                        receiveAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if(hasFocus){
                                    widthOfLayout = cartLayout.getWidth();
                                    keyBoardDialogFragment = KeyBoardDialogFragment.getInstance(BillingPosActivity.this);
                                    keyBoardDialogFragment.setView(receiveAmount);
                                    FragmentManager fm = getSupportFragmentManager();
                                    FragmentTransaction ft;
                                    if (!keyBoardDialogFragment.isAdded()) {
                                        synchronized (this) {
                                            fm = getSupportFragmentManager();
                                            ft = fm.beginTransaction();
                                            keyBoardDialogFragment.show(ft, "dialog");
                                        }
                                    }
                                    fm.executePendingTransactions();

                                }

                            }
                        });
                        receiveAmount.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                widthOfLayout = cartLayout.getWidth();
                                keyBoardDialogFragment = KeyBoardDialogFragment.getInstance(BillingPosActivity.this);
                                keyBoardDialogFragment.setView(receiveAmount);
                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft;
                                if (!keyBoardDialogFragment.isAdded()) {
                                    synchronized (this) {
                                        fm = getSupportFragmentManager();
                                        ft = fm.beginTransaction();
                                        keyBoardDialogFragment.show(ft, "dialog");
                                    }
                                }
                                fm.executePendingTransactions();
                            }
                        });

                        // The amount to prefill comes back out of the displayed grand total by
                        // removing the R.string.Rs prefix. For example, the prefix followed by "
                        // 620.00" becomes " 620.00", which Float.parseFloat accepts because it
                        // trims whitespace. If the prefix is missing, total_bill_amount stays null
                        // and the parse below throws.
                        String totalamountpaid = (String)totalView.getText();
                        String total_bill_amount = null;
                        if(totalamountpaid.contains(getResources().getString(R.string.Rs))){
                            total_bill_amount = totalamountpaid.replace(getResources().getString(R.string.Rs),"");
                        }

                        // With no pending credit, the cash field is prefilled with the full bill
                        // so the due amount starts at 0. With a credit or extra-paid note, it
                        // starts at "0" so the due amount equals the grand total.
                        if (creditPendingAvailable==0){
                            cash_Payment.setText(String.format("%.2f",Float.parseFloat(total_bill_amount)));
                        }else {
                            cash_Payment.setText("0");
                        }
                        Log.i("alex", "Api hit Successfully");
                        try {
                            float billamount = Float.parseFloat(String.valueOf(total_bill_amount));
                            float enteredamount = 0.0f;
                            if (!TextUtils.isEmpty(cash_Payment.getText()))
                                enteredamount = Float.parseFloat(String.valueOf(cash_Payment.getText()));
                            // This is the starting point that the per-field watchers then adjust.
                            // For example, a bill of 620 with 620 entered gives 0, and a bill of
                            // 620 with 0 entered gives 620.
                            dueAmount = billamount - enteredamount;
                            viewModel.setDueAmount(dueAmount);
                        }catch (NumberFormatException exp){
                            exp.printStackTrace();
                        }

                        cash_Payment.addTextChangedListener(myTextWatcher);
                        // The loop below looks up each field with findViewById(i), so it only
                        // works if every child of parentLayout is an EditText whose view id equals
                        // its index, from 0 up to childCount - 1. If any child has another id or
                        // is not an EditText, the lookup or cast throws, the outer catch swallows
                        // it, and the remaining setup (the receive-amount watcher and the receipt
                        // button) is skipped.
                        int childCount = parentLayout.getChildCount();
                        watchers = new TextWatcher[childCount];
                        for(int i=0;i<childCount;i++){
                            final EditText editText = (EditText)findViewById(i);
                            editText.setClickable(true);
                            editText.setCursorVisible(true);
                            editText.setFocusable(true);
                            editText.setFocusableInTouchMode(true);
                            editText.setEnabled(true);

                            // On API 21 and later, the system soft keyboard is suppressed on focus
                            // so that only the in-app keyboard dialog appears.
                            if (Build.VERSION.SDK_INT >= 21) editText.setShowSoftInputOnFocus(false);

                            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View view, boolean hasFocus) {
                                    if(hasFocus){
                                        widthOfLayout = cartLayout.getWidth();

                                        keyBoardDialogFragment = KeyBoardDialogFragment.getInstance(BillingPosActivity.this);
                                        keyBoardDialogFragment.setView(editText);
                                        FragmentManager fm = getSupportFragmentManager();
                                        FragmentTransaction ft;
                                        if (!keyBoardDialogFragment.isAdded()) {
                                            synchronized (this) {
                                                fm = getSupportFragmentManager();
                                                ft = fm.beginTransaction();
                                                keyBoardDialogFragment.show(ft, "dialog");
                                            }
                                        }
                                    fm.executePendingTransactions();
                                    }

                                }
                            });
                            editText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    widthOfLayout = cartLayout.getWidth();

                                    keyBoardDialogFragment = KeyBoardDialogFragment.getInstance(BillingPosActivity.this);
                                    keyBoardDialogFragment.setView(editText);
                                    FragmentManager fm = getSupportFragmentManager();
                                    FragmentTransaction ft;
                                    if (!keyBoardDialogFragment.isAdded()) {
                                        synchronized (this) {
                                            fm = getSupportFragmentManager();
                                            ft = fm.beginTransaction();
                                            keyBoardDialogFragment.show(ft, "dialog");
                                        }
                                    }
                                    fm.executePendingTransactions();
                                }
                            });
                            // Each amount field keeps dueAmount current by subtracting only the
                            // change in its own value, not the whole value. For example, with
                            // dueAmount 620 and the field going from "" to "200", diff is 200 and
                            // due becomes 420; editing "200" to "20" gives diff -180 and due
                            // becomes 600. Text that cannot be parsed counts as 0.
                            TextWatcher textWatcher = new TextWatcher() {
                                float beforeChange=0.0f, afterChange=0.0f;

                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                                    Log.v("OnChange=","BeforeChange="+charSequence.toString());
                                    if(!TextUtils.isEmpty(charSequence)) {
                                        try{
                                            beforeChange = Float.parseFloat(charSequence.toString());
                                        }catch (NumberFormatException e){
                                            beforeChange = 0.0f;
                                        }
                                    }
                                    else {
                                        beforeChange=0.0f;
                                    }

                                    // Any edit to an amount clears the credit or pending choice,
                                    // so the cashier has to pick the payment mode again for the
                                    // new due amount.
                                    if(creditRadioButton.isChecked()){
                                        creditRadioButton.setChecked(false);
                                        radioGroup.clearCheck();
                                    }
                                    if(pendingRedioButton.isChecked())
                                    {
                                        pendingRedioButton.setChecked(false);
                                        radioGroup.clearCheck();
                                    }
                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                                    try {
                                        Log.v("OnChange=","AfterChange="+charSequence.toString());
                                        try {
                                            afterChange = Float.parseFloat(charSequence.toString());
                                        }catch (Exception e){
                                            afterChange = 0.0f;
                                        }
                                        float diff = afterChange-beforeChange;
                                        Log.v("OnChange=","diff="+diff);
                                        dueAmount -= diff;
                                        // Rounding to two decimals after each edit lets the exact
                                        // dueAmount == 0.0 test in the receipt handler be reached.
                                        // Without it, float differences can leave a value like
                                        // 1.0E-5.
                                        dueAmount = Double.parseDouble(String.format("%.2f", dueAmount));

                                        Log.v("OnChange=","UpdatedDueAmount="+dueAmount);
                                        viewModel.setDueAmount(dueAmount);

                                    }catch (NumberFormatException exp){
                                        exp.printStackTrace();
                                    }

                                }

                                @Override
                                public void afterTextChanged(Editable editable) {

                                }
                            };
                            editText.addTextChangedListener(textWatcher);
                            // Each watcher is kept at the same index as its field.
                            watchers[i] = textWatcher;
                        }

                        receiveAmount.addTextChangedListener(calculatorWatcher);


                        // A receipt is only issued when the due amount settles one of three ways:
                        // exactly 0; positive with credit chosen; or negative with pending chosen.
                        // Credit and pending both need a customer address. Any other state shakes
                        // the due amount in red instead.
                        receipt_Button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Log.v("Receip","clicked "+dueAmount);
                                if(dueAmount==0.0){
                                    Log.v("Receipt Button","cicked");
                                    userSessions.setUserAddress(customerAddress);
                                    userSessions.setUserGstNo(customerGstNo);
                                    userSessions.setUserName(customerName);
                                    // The button is disabled before checkout so a second tap
                                    // cannot submit the same bill again. It is re-enabled when the
                                    // address check fails, or when the checkout update response is
                                    // handled with printing on.
                                    receipt_Button.setClickable(false);
                                    setPrint(1);

                                    checkout_payment_confimation();
                                } else if((dueAmount>0) && creditRadioButton.isChecked()){
                                    receipt_Button.setClickable(false);
                                    userSessions.setUserAddress(customerAddress);
                                    userSessions.setUserGstNo(customerGstNo);
                                    userSessions.setUserName(customerName);
                                    if((customer_Address.getText().toString()==null) || (TextUtils.isEmpty(customer_Address.getText().toString().trim()))){
                                        showSnackbar("For credit customer address should not be empty");
                                        receipt_Button.setClickable(true);
                                    }else {
                                        checkout_payment_confimation();
                                        setPrint(1);
                                    }

                                }else if(dueAmount<0 && pendingRedioButton.isChecked()){
                                    receipt_Button.setClickable(false);
                                    userSessions.setUserAddress(customerAddress);
                                    userSessions.setUserGstNo(customerGstNo);
                                    userSessions.setUserName(customerName);
                                    if((customer_Address.getText().toString()==null) || (TextUtils.isEmpty(customer_Address.getText().toString().trim()))){
                                        showSnackbar("For pending customer address should not be empty");
                                        receipt_Button.setClickable(true);
                                    }
                                    else {
                                        checkout_payment_confimation();
                                        setPrint(1);
                                    }
                                }else{
                                    Animation animation = AnimationUtils.loadAnimation(BillingPosActivity.this, R.anim.shake_animation);
                                    dueAmountTextView.setTextColor(getResources().getColor(R.color.red));
                                    dueAmountTextView.startAnimation(animation);
                                }
                            }
                        });

                    }catch (Exception exp){
                        exp.printStackTrace();
                    }
                    break;//checkout With register
                case 42://to update credit pending address details
                    try {
                        if (dialog!=null && dialog.isShowing())
                            Util.dismissDialog(dialog);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    customer_address_name_LinearLayout.setVisibility(View.VISIBLE);
                    // The credit customer's address and name, staged before the update request,
                    // become the customer details only after it succeeds.
                    customerAddress = creditCustomerAddress;
                    customerName = creditCustomerName;
                    customer_Address.setText(customerAddress);
                    customer_Name_TextView.setText(customerName);

                    Log.i("Creditaddress", "User update Api hit Successfully " + total);
                    break;
                case 151://get top Selling
                    try {
                        if (dialog!=null)
                            Util.dismissDialog(dialog);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    topSellingProductsResponse=(TopSellingProductsResponse)response;
                    top_Selling_Product_List=topSellingProductsResponse.getProductDetail();

                    topSellingProductAdapter.setData(top_Selling_Product_List);
                    break;

                case 152://category wise top Selling
                    try {
                        if (dialog!=null)
                            Util.dismissDialog(dialog);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    // The category list is shown only once its data has arrived.
                    categoryWiseTopSellingProductRecyclerView.setVisibility(View.VISIBLE);
                    topSellingProductsResponse=(TopSellingProductsResponse)response;
                    top_Selling_Category_Product_List=topSellingProductsResponse.getProductDetail();
                    Log.v("top_sell",""+top_Selling_Category_Product_List.get(0).getCategory());
                    topSellingProductAdapter.setData(top_Selling_Category_Product_List);
                    break;

                case 43://get products on enter
                    try {
                        if (dialog!=null)
                            Util.dismissDialog(dialog);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    ProductResponse productResponse43=(ProductResponse)response;
                    product_List=productResponse43.getProducts();
                    int sizel = product_List.size();


                    System.out.println("sizel "+sizel);
                    // With more than one match, the cashier picks from a list that replaces the
                    // payment and calculation panels. With one match, or none, the list goes
                    // straight to addFromScanGun.
                    if(sizel>1) {
                        paymentmode.setVisibility(View.GONE);
                        calculation.setVisibility(View.GONE);
                        recyclerparentlayout.setVisibility(View.VISIBLE);
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        search_recycler_view.setLayoutManager(layoutManager);
                        search_recycler_view.setAdapter(searchProductBarcodePosAdapter);
                        searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);
                    }
                    else{
                        addFromScanGun(product_List);
                    }
                    break;

                case 131:
                    try {
                        if (dialog!=null)
                            Util.dismissDialog(dialog);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    freeProductsResponse = (FreeProductsResponse)response;
                    // Only the first offered free product is shown, together with the name of the
                    // product that triggered it.
                    if(freeProductsResponse.getCount()>0) {
                        FreeProductDialogfragment freeProductDialogfragment = FreeProductDialogfragment.getInstance(freeProductsResponse.getRecords().get(0), parentProductName);
                        FragmentManager fm1 = getSupportFragmentManager();
                        FragmentTransaction ft;
                        ft = fm1.beginTransaction();
                        freeProductDialogfragment.show(ft, "dialog");

                    Log.v("FreeProduct", "count = "+freeProductsResponse.getCount());
                    }
                Log.v("FreeProduct", "count = "+freeProductsResponse.getCount());
                break;
                case 72://insert search product
                    try {
                        if (dialog!=null)
                            Util.dismissDialog(dialog);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    insertAddedProductResponse=(InsertAddedProductResponse)response;
                    Log.v("catelogID",insertAddedProductResponse.getCatelogId());
                    // A catalogue id of "0" means the product cannot be added this way. The
                    // pending posProducts is then not inserted into the local cart.
                    if(!insertAddedProductResponse.getCatelogId().equalsIgnoreCase("0")){
                        // posProducts is prepared before the insert request, and it only receives
                        // its catalogue id and reaches the view model on success.
                        posProducts.setProductCatelogId(insertAddedProductResponse.getCatelogId());
                        viewModel.insertPosProduct(posProducts);
                    }
                    else{
                        makeToast("Search product from search bar to add in cart");
                        showSnackbar("Search product from search bar to add in cart");
                    }
                    break;
                // The suggestions are applied only while the mobile field still holds 3 to 9
                // characters. A response that arrives after the user has cleared or finished the
                // number resets the search view instead of reopening the list.
                case 77:
                    if(mobile_No.getText().toString().length()>2 && mobile_No.getText().toString().length()<10) {
                        customerSearchResponse = (CustomerSearchResponse) response;
                        Log.v("AppFlow", "" + customerSearchResponse.getUsers().size());
                        userSearchSuggestionAdapter.setUsersData(customerSearchResponse.getUsers());
                        userSearchRecyclerview.setVisibility(View.VISIBLE);
                        invoiceBillLayouts.setVisibility(View.GONE);
                    }else {
                        resetSearchInvoice();
                    }
                    break;

                case 79://on search user
                    // A late name-search response is likewise shown only while the search text is
                    // longer than 2 characters; otherwise the search view is reset.
                    if(searchUserNameView.getText().toString().length()>2) {
                        customerSearchResponse = (CustomerSearchResponse) response;
                        Log.v("AppFlow", "" + customerSearchResponse.getUsers().size());
                        userSearchSuggestionAdapter.setUsersData(customerSearchResponse.getUsers());
                        userSearchRecyclerview.setVisibility(View.VISIBLE);
                        invoiceBillLayouts.setVisibility(View.GONE);
                    }else {
                        resetSearchInvoice();
                    }
                    break;
                case 80:
                    showSnackbar("Name Updated");
                    // The edited name, address and GST number are staged in the current* fields
                    // before the request. They replace the customer values only once the server
                    // confirms.
                    customerName = currentUserName;
                    customerAddress = currentUserAddress;
                    customerGstNo = currentUserGstNo;
                    customerNameView.setText(currentUserName);
                    try {
                        if (dialog!=null)
                            Util.dismissDialog(dialog);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    break;
                case 128://favorite products
                    Util.dismissDialog(dialog);
                    productResponse=(ProductResponse)response;
                    product_List_Data =(ArrayList<Product>) productResponse.getProducts();
                    // Favourite products are cached in the session as well as kept in this
                    // activity.
                    userSessions.setFavoriteProduct(product_List_Data);

                    break;
                case 9:
                    Util.dismissDialog(dialog);
                    checkoutUpdateResponse=(CheckoutUpdateResponse)response;
                    invoiceId=checkoutUpdateResponse.getInvoiceId();
                    userSessions.setLastInvoiceId(invoiceId);
                    creditModelSkip();
                    // The amount paid is saved even when no receipt is printed.
                    userSessions.setLastpaid(cash_Payment.getText().toString());
                    // The last-bill values are written to the session before printing. Printing,
                    // and printers other than 80 or 58, then have them available after reset()
                    // clears this screen.
                    if(getPrint()==1 ) {
                        receipt_Button.setClickable(true);
                        userSessions.setCartId(cartId);
                        userSessions.setLastInclusive(inclusive);
                        userSessions.setLastNotInclusive(notInclusive);
                        userSessions.setCreditItem(creditNote_item);
                        userSessions.setLastReturnInvId(userSessions.getUserInvoiceReturn());
                        userSessions.setCartProduct(cart_Product_List);
                        userSessions.setUserName(customerName);
                        userSessions.setLastOrderId(orderId);
                        userSessions.setLastAppliedCashback(applidecashback);
                        userSessions.setLastSuperAppliedCashback(superSplitCashback);
                        userSessions.setLastSplitSuperappliedCashback(splitCashback);
                        userSessions.setLastGstexclusive(gstExclusive);
                        System.out.println("gstexc3"+ gstExclusive);
                        userSessions.setLastSavingAmount(savedAmount);
                        userSessions.setLastSubtotal(subTotalPrint);
                        userSessions.setLastDiscount(discount);
                        userSessions.setLastInstantDiscount(instant_Discount_Amount);
                        userSessions.setLastLoyaltyAmountUsed(LoyaltyAmountUsed);
                        userSessions.setLastDate(dateTime);
                        userSessions.setLastpaid(cash_Payment.getText().toString());
                        // For GST billing, the cart is also handed to PdfConverterActivity,
                        // whether or not a receipt is printed.
                        if (gstBilling) {
                            System.out.println("systemtotgst1 "+ userSessions.getLastGstexclusive());
                            Intent intent = new Intent(BillingPosActivity.this, PdfConverterActivity.class);
                            intent.putExtra("productDetails", (ArrayList<PosProducts>) cart_Product_List);
                            startActivity(intent);
                        }

                        try {
                            if(userSessions.getPrinterType().trim().equalsIgnoreCase("80")) {
                                printTransaction80mm(kotNumber, cart_Product_List, customerName,creditNote_item,notInclusive,inclusive,orderId,customerMobileNo,gstExclusive,subTotalPrint,total,creditData,savedAmount,discount,LoyaltyAmountUsed,instant_Discount_Amount,invoiceId,cartId,rem_amount);
                                if(userSessions.getIngredient().equalsIgnoreCase("Y") && userSessions.getPrintKOT().equalsIgnoreCase("Y")){
                                    // With one KOT id, the whole cart goes on a single KOT slip.
                                    // Otherwise, items whose category maps to the first KOT id go
                                    // on one slip and every other item on a second, so at most two
                                    // KOT slips are printed.
                                    if(cartKotIdsList.size()==1){
                                        cartKotIdsList.get(0).getId();
                                        printKotTransaction80mm(cart_Product_List,kotNumber);
                                    }else {
                                        for (int i = 0; i<cart_Product_List.size(); i++){
                                            if(kotCategoryId(cart_Product_List.get(i).getCategoryId()).equalsIgnoreCase(cartKotIdsList.get(0).getId())){
                                                cart_KOT_One_Product_List.add(cart_Product_List.get(i));
                                            }else {
                                                cart_KOT_Two_Product_List.add(cart_Product_List.get(i));
                                            }
                                        }
                                        printKotTransaction80mm(cart_KOT_One_Product_List,kotNumber);
                                        printKotTransaction80mm(cart_KOT_Two_Product_List,kotNumber);
                                    }
                                }

                            }
                            else if(userSessions.getPrinterType().equalsIgnoreCase("58")) {
                                printTransaction58mm(kotNumber, cart_Product_List, customerName,creditNote_item,notInclusive,inclusive,orderId,customerMobileNo,gstExclusive,subTotalPrint,total,creditData,savedAmount,discount,LoyaltyAmountUsed,instant_Discount_Amount,invoiceId,cartId,rem_amount);
                                if(userSessions.getIngredient().equalsIgnoreCase("Y") && userSessions.getPrintKOT().equalsIgnoreCase("Y")){
                                    if(cartKotIdsList.size()==1){
                                        cartKotIdsList.get(0).getId();
                                        printKOTTransaction58mm(cart_Product_List,kotNumber);
                                    }
                                    else {
                                        for (int i = 0; i<cart_Product_List.size(); i++){
                                            if(kotCategoryId(cart_Product_List.get(i).getCategoryId()).equalsIgnoreCase(cartKotIdsList.get(0).getId())){
                                                cart_KOT_One_Product_List.add(cart_Product_List.get(i));
                                            }else {
                                                cart_KOT_Two_Product_List.add(cart_Product_List.get(i));
                                            }
                                        }
                                        printKOTTransaction58mm(cart_KOT_One_Product_List,kotNumber);
                                        printKOTTransaction58mm(cart_KOT_Two_Product_List,kotNumber);
                                    }
                                }
                            }
                            else {
                                // other printer types print the 80mm receipt from the saved session values
                                printTransaction80mm(kotNumber, userSessions.getCartProduct(), userSessions.getUserName(), userSessions.getCreditItem(), userSessions.getLastNotInclusive(), userSessions.getLastInclusive(), userSessions.getLastOrderId(), userSessions.getCustomerMobileNo(), userSessions.getLastGstexclusive(), userSessions.getLastSubTotal(), userSessions.getLastTotal(), userSessions.getCreditData(), userSessions.getLastSavingAmount(), userSessions.getLastDiscount(), LoyaltyAmountUsed, instant_Discount_Amount, invoiceId, cartId, rem_amount);
                                if(userSessions.getIngredient().equalsIgnoreCase("Y") && userSessions.getPrintKOT().equalsIgnoreCase("Y")){
                                    if(cartKotIdsList.size()==1){
                                        cartKotIdsList.get(0).getId();
                                        printKotTransaction80mm(cart_Product_List,kotNumber);
                                    }
                                    else {
                                        for (int i = 0; i<cart_Product_List.size(); i++){
                                            if(kotCategoryId(cart_Product_List.get(i).getCategoryId()).equalsIgnoreCase(cartKotIdsList.get(0).getId())){
                                                cart_KOT_One_Product_List.add(cart_Product_List.get(i));
                                            }else {
                                                cart_KOT_Two_Product_List.add(cart_Product_List.get(i));
                                            }
                                        }
                                        printKotTransaction80mm(cart_KOT_One_Product_List,kotNumber);
                                        printKotTransaction80mm(cart_KOT_Two_Product_List,kotNumber);
                                    }
                                }
                            }

                        }catch (Exception ex){
                            showSnackbar("We are unable to print try in next bill");
                        }

                    }else {
                        if (gstBilling) {
                            System.out.println("systemtotgst3 "+ userSessions.getLastGstexclusive());
                            Intent intent = new Intent(BillingPosActivity.this, PdfConverterActivity.class);
                            intent.putExtra("productDetails", (ArrayList<PosProducts>) cart_Product_List);
                            startActivity(intent);
                        }
                        showSnackbar("Payment Completed Successfully");
                    }
                    userSessions.setUserInvoiceReturn("");
                    reset();
                    Log.i("alex", "update Api hit Successfully " + total);
                    break;
                case 20:
                    try {
                        if (dialog!=null)
                            Util.dismissDialog(dialog);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    categoryListRecyclerView.setVisibility(View.VISIBLE);
                    shopCategoryResponse = (ShopCategoryResponse) response;
                    categoryList = shopCategoryResponse.getRecords();
                    categoryListAdapter.setData(categoryList);
                    break;
            }
        }
    }

}
