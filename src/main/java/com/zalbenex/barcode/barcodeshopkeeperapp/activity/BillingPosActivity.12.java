package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.LoyaltyNotes;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.NotInclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.UserShopingInfo;
import java.util.List;

/**
 * This is the billing screen of the POS. It implements the listener interfaces of its adapters and
 * dialog fragments so they can call back into it.
 */
public class BillingPosActivity extends AppCompatActivity implements  SearchProductBarcodePosAdapter.OnItemClickListener ,BillingPosAdapter.BillingOnItemClickListener, MyPosMrpDialogFragment.OnClickListener,
        MyPosDialogFragment.OnProductClickListener, BillWithoutPrinting.clickListnerNoPrint, PosInstantDiscountDialogFragment.OnClickListener, PosAddProductDialogFragment.OnClickListener,CreditPosDialogFragment.OnCreditClickListener,
        EditProductNameDialogFragment.OnProductnameClickListener,KeyBoardDialogFragment.OnClickListener, UserSearchSuggestionAdapter.userSuggetionClickListener,EditCustomerNameDialogFragment.OnCustiomerNameClickListener,
        FreeProductDialogfragment.FreeProductDialogFragmentListener,FavoriteProductGridViewAdapter.GridOnItemClickListener, TopSellingProductAdapter.TopSellingProductOnItemClickListener,
        CategoryListAdapter.OnCategoryClickListener{

    private LinearLayout instantDiscountImageButton;
    private RadioButton creditRadioButton,pendingRedioButton;
    private RadioGroup radioGroup;

    Button skipButton;
    private EditText cash_Payment, receiveAmount;

    TextView customerNameView;
    private TextView customer_Address;

    public float savedAmount,discount;

    private Button verifyUser;

    private TextView creditPendingTextView, credit_Pending_Amount_TextView;

    RelativeLayout no_Receipt_Button, receipt_Button;

    private LinearLayout parentLayout, cartLayout,parentCreditPendingLayout;

    public int userId;
    /**
     * This is the bill amount minus the amount paid: above 0 is still owed, below 0 is overpaid.
     * The receipt buttons accept only an exact 0, or a sign that matches the credit or pending
     * option.
     */
    double dueAmount = 0.0;
    private TextView dueAmountTextView;

    UserShopingInfo userShopingInfo;

    // for saving userinfo
    private UserSessions userSessions;
    private TextView total_Shopping_TextView, average_Shopping_TextView,shopping_Times_TextView,
            first_Visit_TextView,last_Visit_TextView;
    private TextView loyality_Point_TextView,discount_Amount,net_Invoice_Amount,sub_Total_Amount,gullak_Amount,tax_Exe_Amount;

    public String gstExclusive;
    String customerMobileNo;
    private LinearLayout user_Info_Layout;
    LinearLayout loyality_Point_Layout;
    public String customerName,customerAddress,customerGstNo;
    public float total;
    public float grandTotal;
    public float instant_Discount_Amount;
    private List<PosProducts> cart_Product_List;
    String defaultNumber = "11111111";

    //KeyBoard
    KeyBoardDialogFragment keyBoardDialogFragment;
    /**
     * This field is static, so it is shared by every instance of this activity.
     */
    public static int widthOfLayout;

    String dateTime;

    TextView totalView;
    /**
     * There is one watcher per child of parentLayout, stored at that child's index.
     */
    TextWatcher[] watchers;
    private TextWatcher calculatorWatcher;

    private TextWatcher myTextWatcher;
    PosBillingViewModel viewModel;
    LinearLayout showNameLayout;
    EditText searchUserNameView;
    String subtotalamount;
    String orderId;
    String kotNumber;
    float LoyaltyAmountUsed;
    int usedLoyaltyNoteId;
    LinearLayout searchNameLayout;
    String barcode;

    //Credit Pending Work
    public String creditorderid;
    public String creditflag;
    public float creditamount;
    com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record creditNote_item = null;
    NotInclusive notInclusive = null;
    Inclusive inclusive = null;
    String authId;
    DatabaseHelper databaseHelper;

    /**
     * The value is 1 when the first credit note is CR or P and 0 for any other flag. It decides
     * whether the cash field is prefilled with the total.
     */
    int creditPendingAvailable;
    public float subTotalPrint;

    LinearLayout loyalityLayout;
    TextView loyaltyPointView,loyaltyAmountView;

    LinearLayout credirModelLayout,gullakLayout,netInvoiceLayout,discountLayout,taxExcLayout;

    ImageView editCustomerName;
    public float applidecashback;
    public float splitCashback;
    public float superSplitCashback;

    /**
     * Runs the checkout for the given request through databaseHelper. It fills the customer,
     * totals and credit views from the response, sets the starting due amount, and wires the
     * keypad and receipt listeners. Every step sits in one try, so a failure anywhere stops all
     * later steps and keeps whatever was already set.
     */
    public void shivaaymethod(CustomerRequest checkoutRequest) {


        try {
             int width = cash_Payment.getWidth();
            Log.v("width","edittext "+width);


            instantDiscountImageButton.setClickable(true);
            CustomerResponse checkoutResponse = databaseHelper.checkout_with_register(checkoutRequest);
            verifyUser.setText("Verified");
            verifyUser.setClickable(false);
            System.out.println("gstexxx"+checkoutResponse.getGst_exclusive() +userSessions.getLastGstexclusive());
            if (checkoutResponse.getGstDetail() != null) {
                notInclusive = checkoutResponse.getGstDetail().getNotInclusive();
                inclusive = checkoutResponse.getGstDetail().getInclusive();
            }

            if (checkoutResponse.getUserShopingInfo() != null) {
                userShopingInfo = checkoutResponse.getUserShopingInfo();
                // customer purchased info
                total_Shopping_TextView.setText(getResources().getString(R.string.Rs) + " " + userShopingInfo.getTotalPrices());
                average_Shopping_TextView.setText(getResources().getString(R.string.Rs) + " " + userShopingInfo.getAvgPurchasedPrice());
                shopping_Times_TextView.setText(userShopingInfo.getTotal());

                    first_Visit_TextView.setText(userShopingInfo.getMinDate());

                    last_Visit_TextView.setText(userShopingInfo.getMaxDate());

                final LoyaltyNotes loyaltyNotes = userShopingInfo.getLoyaltyNotes();
                ImageView loyalityInfoView = (ImageView) findViewById(R.id.loyalityInfoView);
                // Loyalty details are shown only when the response carries notes. The info icon
                // then shows their conditions.
                if(loyaltyNotes != null){
                    loyalityLayout.setVisibility(View.VISIBLE);
                    loyaltyPointView.setText(String.format("%.2f",loyaltyNotes.getLoyaltyPoint()));
                    loyaltyAmountView.setText(Util.getFormatedRsString(BillingPosActivity.this,loyaltyNotes.getNormalizeAmount()));
                    loyalityInfoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Util.alertMessage(BillingPosActivity.this,"Loyalty Info",loyaltyNotes.getConditions());
                        }
                    });
                }
                else
                    loyalityLayout.setVisibility(View.GONE);
                Log.v("userShopingInfo","total" + userShopingInfo.getTotalPrices() + "average" + userShopingInfo.getAvgPurchasedPrice()+
                "shoppingtime"+userShopingInfo.getTotal()+"max"+userShopingInfo.getMaxDate());
            }
            subtotalamount = String.valueOf(sub_Total_Amount.getText());
            orderId = checkoutResponse.getOrderId();
            kotNumber = checkoutResponse.getKotNumber();


            // Loyality Point
            LoyaltyAmountUsed = checkoutResponse.getLoyaltyAmountUsed();
            usedLoyaltyNoteId = checkoutResponse.getLoyaltyNoteId();
            // The loyalty row is shown only when some amount was used; otherwise it gets a zero
            // text and is hidden.
            if (LoyaltyAmountUsed > 0) {
                loyality_Point_Layout.setVisibility(View.VISIBLE);
                loyality_Point_TextView.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f",LoyaltyAmountUsed));

            } else {
                loyality_Point_TextView.setText(getResources().getString(R.string.Rs) + " " + "00.00");
                loyality_Point_Layout.setVisibility(View.GONE);
            }


            // auth id
            userSessions.setCustomerAuthId(checkoutResponse.getAuthId());

            dateTime = checkoutResponse.getDate();
            authId = checkoutResponse.getAuthId();
            Log.i("onCheckout", "authId " + authId);
            // total, savedAmount and discount arrive as strings. A null or non-numeric value
            // throws here and ends setup through the outer catch.
            total = Float.parseFloat(checkoutResponse.getTotal());
            System.out.println("systemtot "+ total);
            savedAmount = Float.parseFloat(checkoutResponse.getSavedAmount());
            discount = Float.parseFloat(checkoutResponse.getDiscount());
            customerAddress = checkoutResponse.getCustomer_address();
            customerName = checkoutResponse.getCustomer_name();
            customerGstNo = checkoutResponse.getCustomerGstNo();
            userId = checkoutResponse.getUserId();
            gstExclusive = checkoutResponse.getGst_exclusive();

            // This block has its own try, so a null flag from the session or the response skips
            // only the name block and not the rest of setup.
            try{
                if(userSessions.getIsShowCustomername().equals("Y")){
                    searchUserNameView.setText("");
                    searchNameLayout.setVisibility(View.GONE);
                    showNameLayout.setVisibility(View.VISIBLE);
                    if(customerName != null && !customerName.isEmpty())
                        customerNameView.setText(customerName);
                    else
                        customerNameView.setText("Enter name");
                    if(checkoutResponse.getUpdateName().equals("Y"))
                        editCustomerName.setVisibility(View.VISIBLE);
                    else
                        editCustomerName.setVisibility(View.GONE);
                }

            }catch (Exception exp){
                exp.printStackTrace();
            }

            customerMobileNo = checkoutResponse.getMobile();
            userSessions.setCustomer_mobile(customerMobileNo);
            // A response mobile equal to defaultNumber hides the customer info and the credit
            // options and shows the skip button. Any other number shows them, with the credit
            // options further gated on the session's credit model flag.
            if (checkoutResponse.getMobile().equals(defaultNumber)) {
                verifyUserLayoutVisibility(false);
                user_Info_Layout.setVisibility(View.GONE);

                skipButton.setVisibility(View.VISIBLE);
                credirModelLayout.setVisibility(View.GONE);
            } else {
               verifyUserLayoutVisibility(true);

                user_Info_Layout.setVisibility(View.VISIBLE);
                skipButton.setVisibility(View.GONE);
                if(userSessions.getCreditModel().equals("Y"))
                    credirModelLayout.setVisibility(View.VISIBLE);
                else
                    credirModelLayout.setVisibility(View.GONE);
            }


            // A zero discount shows the placeholder string and hides the row; a zero total, below,
            // likewise shows the placeholder.
            if (discount == 0) {
                discount_Amount.setText(getResources().getString(R.string.Concat_Rs));
                discountLayout.setVisibility(View.GONE);
            }
            else {
                discount_Amount.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f", discount));
                discountLayout.setVisibility(View.VISIBLE);
            }

            // gstExclusive must parse as a number; non-numeric text throws into the outer catch.
            // The row is shown only for a nonzero value.
            if(gstExclusive != null && Float.parseFloat(gstExclusive) != 0){
                tax_Exe_Amount.setText(getFormatedString(gstExclusive));
                taxExcLayout.setVisibility(View.VISIBLE);
            }
            else{
                tax_Exe_Amount.setText(getResources().getString(R.string.Concat_Rs));
                taxExcLayout.setVisibility(View.GONE);
            }
            // The applied cashback row is shown only for a value above 0. A null value, or 0 and
            // below, hides it.
            if(checkoutResponse.getApplied_cashback() != null && !(Float.parseFloat(checkoutResponse.getApplied_cashback()) <= 0)){
                gullak_Amount.setText(getFormatedString(checkoutResponse.getApplied_cashback()));
                gullakLayout.setVisibility(View.VISIBLE);
            }
            else{
                gullak_Amount.setText(getResources().getString(R.string.Concat_Rs));
                gullakLayout.setVisibility(View.GONE);
            }

            if (total == 0) {
                net_Invoice_Amount.setText(getResources().getString(R.string.Concat_Rs));
            }
            else {
                net_Invoice_Amount.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f", total));
            }

            if(checkoutResponse.getCreditNotes() != null){
                parentCreditPendingLayout.setVisibility(View.VISIBLE);
                netInvoiceLayout.setVisibility(View.VISIBLE);
                // Only the first credit note record is used. The records list must not be empty,
                // since get(0) would then throw into the outer catch and stop the rest of setup.
                creditNote_item =  checkoutResponse.getCreditNotes().getRecords().get(0);
                creditflag = creditNote_item.getCreditFlag();
                creditamount = creditNote_item.getCreditAmount();
                creditorderid = creditNote_item.getOrderId();

                Log.i("BillingPosActivity","flag amount "+creditflag + " " + creditamount);
                if(creditflag.equalsIgnoreCase("CR")){
                    creditPendingAvailable = 1;
                    // A CR note adds to the bill, e.g. a total of 500 and a credit of 50 give a
                    // grand total of 550.
                    grandTotal = total + creditamount;
                    creditPendingTextView.setText("Credit");
                    credit_Pending_Amount_TextView.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f", creditamount));
                    totalView.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f", grandTotal));
                }
                else if (creditflag.equalsIgnoreCase("P")){
                    creditPendingAvailable = 1;
                    // NEED TO DO THIS CHECK PROPERLY
                    grandTotal = total - creditamount;
                    creditPendingTextView.setText("Extra Paid");
                    credit_Pending_Amount_TextView.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f", creditamount));
                    totalView.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f", grandTotal));
                }
                else{
                    // Any other flag keeps the grand total equal to the net total and lets the
                    // cash field be prefilled.
                    creditPendingAvailable = 0;
                    grandTotal = total;
                    creditPendingTextView.setText("Credit/Extra Paid");
                    credit_Pending_Amount_TextView.setText("0");
                    totalView.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f", grandTotal));
                }
            }
            else{
                // creditPendingAvailable is not changed here, so the prefill below follows
                // whatever value it already holds.
                creditNote_item = null;
                grandTotal = total;
                totalView.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f", total));
            }

            // The payment fields are enabled only here, after every parse above has passed. If an
            // earlier step throws, they stay as they were.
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



            //Click listener for showing the keyboard
            cash_Payment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        // The width is stored in the static field before the keyboard dialog is
                        // fetched, so it holds the cart width at the moment the keyboard opens.
                        widthOfLayout = cartLayout.getWidth();
                        keyBoardDialogFragment = KeyBoardDialogFragment.getInstance(BillingPosActivity.this);
                        keyBoardDialogFragment.setView(cash_Payment);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        // The focus and click listeners can both open the keyboard. The isAdded
                        // check keeps the dialog from being shown twice.
                        // executePendingTransactions commits the show at once, so the next check
                        // already sees it added.
                        if (!keyBoardDialogFragment.isAdded()) {
                            synchronized (this) {

                                fragmentManager = getSupportFragmentManager();
                                FragmentTransaction ft = fragmentManager.beginTransaction();
                                keyBoardDialogFragment.show(ft, "dialog");

                            }
                        }
                        fragmentManager.executePendingTransactions();
                    }
                }
            });

            //Click listener for showing the keyboard

            cash_Payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    widthOfLayout = cartLayout.getWidth();
                    keyBoardDialogFragment = KeyBoardDialogFragment.getInstance(BillingPosActivity.this);
                    keyBoardDialogFragment.setView(cash_Payment);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (!keyBoardDialogFragment.isAdded()) {
                        synchronized (this) {

                            fragmentManager = getSupportFragmentManager();
                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            keyBoardDialogFragment.show(ft, "dialog");

                        }
                    }
                    fragmentManager.executePendingTransactions();
                }
            });


            receiveAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        widthOfLayout = cartLayout.getWidth();
                        keyBoardDialogFragment = KeyBoardDialogFragment.getInstance(BillingPosActivity.this);
                        keyBoardDialogFragment.setView(receiveAmount);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        if (!keyBoardDialogFragment.isAdded()) {
                            synchronized (this) {

                                fragmentManager = getSupportFragmentManager();
                                FragmentTransaction ft = fragmentManager.beginTransaction();
                                keyBoardDialogFragment.show(ft, "dialog");

                            }
                        }
                        fragmentManager.executePendingTransactions();
                    }
                }
            });


            receiveAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    widthOfLayout = cartLayout.getWidth();
                    keyBoardDialogFragment = KeyBoardDialogFragment.getInstance(BillingPosActivity.this);
                    keyBoardDialogFragment.setView(receiveAmount);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (!keyBoardDialogFragment.isAdded()) {
                        synchronized (this) {

                            fragmentManager = getSupportFragmentManager();
                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            keyBoardDialogFragment.show(ft, "dialog");

                        }
                    }
                    fragmentManager.executePendingTransactions();
                }
            });

            // prefill the cash payment with the total bill amount
            String totalamountpaid = (String) totalView.getText();
            // The bill amount is read back from totalView with the currency string removed. For
            // example, the Rs string followed by " 550.00" leaves " 550.00", which parseFloat
            // accepts because it trims spaces. If the text lacks that string, this stays null: the
            // prefill below then throws into the outer catch, while the due calculation only
            // reaches its own catch.
            String total_bill_amount = null;

            if (totalamountpaid.contains(getResources().getString(R.string.Rs))) {
                total_bill_amount = totalamountpaid.replace(getResources().getString(R.string.Rs), "");
            }

            // With a credit or extra-paid note the field starts at 0, so the whole grand total
            // shows as due. Otherwise it starts at the full amount and nothing is due.
            if(creditPendingAvailable == 0)
                cash_Payment.setText(String.format("%.2f",Float.parseFloat(total_bill_amount)));
            else
                cash_Payment.setText("0");


            Log.i("jordan", "Api hit Successfully");

                try {
                    float totalBill = Float.parseFloat(String.valueOf(total_bill_amount));
                    float amountPaid = TextUtils.isEmpty(cash_Payment.getText()) ? 0 : Float.parseFloat(String.valueOf(cash_Payment.getText()));
                    // With no credit note, the field was prefilled with the same two-decimal
                    // total, so this gives 0. With a CR note of 50 on a total of 500, the field
                    // holds 0 and the due is 550.
                    dueAmount = totalBill - amountPaid;
                    viewModel.setDueAmount(dueAmount);
                } catch (NumberFormatException exp) {
                    exp.printStackTrace();
                }
                // This watcher is added only after the prefill above, so setting the prefilled
                // amount does not reach myTextWatcher.
                cash_Payment.addTextChangedListener(myTextWatcher);
                //GETTING THE PARENT LAYOUT TO SETUP LISTENER FOR ALL THE GRIDLAYOUT CHILD
                int childCount = parentLayout.getChildCount();
                watchers = new TextWatcher[childCount];
                for (int i = 0; i < childCount; i++) {
                    // The loop index is used as a view id, so the children of parentLayout must
                    // carry ids 0 to childCount-1. A missing id gives null here, and the outer
                    // catch then ends setup before calculatorWatcher and the receipt button
                    // listeners are attached.
                    final EditText editText = findViewById(i);
                    editText.setClickable(true);
                    editText.setCursorVisible(true);
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.setEnabled(true);


                    if (Build.VERSION.SDK_INT >= 21) {
                        // On API 21 and above this stops the system soft keyboard, so these fields
                        // are filled through KeyBoardDialogFragment. Older versions skip the call.
                        editText.setShowSoftInputOnFocus(false);
                    }

                    editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean b) {
                            if (b) {
                                widthOfLayout = cartLayout.getWidth();
                                keyBoardDialogFragment = KeyBoardDialogFragment.getInstance(BillingPosActivity.this);
                                keyBoardDialogFragment.setView(editText);
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                if (!keyBoardDialogFragment.isAdded()) {
                                    synchronized (this) {

                                        fragmentManager = getSupportFragmentManager();
                                        FragmentTransaction ft = fragmentManager.beginTransaction();
                                        keyBoardDialogFragment.show(ft, "dialog");

                                    }
                                }
                                fragmentManager.executePendingTransactions();
                            }
                        }
                    });
                    editText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            widthOfLayout = cartLayout.getWidth();
                            keyBoardDialogFragment = KeyBoardDialogFragment.getInstance(BillingPosActivity.this);
                            keyBoardDialogFragment.setView(editText);
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            if (!keyBoardDialogFragment.isAdded()) {
                                synchronized (this) {

                                    fragmentManager = getSupportFragmentManager();
                                    FragmentTransaction ft = fragmentManager.beginTransaction();
                                    keyBoardDialogFragment.show(ft, "dialog");

                                }
                            }
                            fragmentManager.executePendingTransactions();
                        }
                    });
                    // Each field gets its own watcher, so beforeChange always belongs to that one
                    // field.
                    TextWatcher textWatcher = new TextWatcher() {
                        float beforeChange = 0f;
                        float afterChange = 0f;

                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            Log.v("OnChange=", "BeforeChange=" + charSequence.toString());
                            // The old value is captured before every edit so onTextChanged can
                            // work out the difference. Empty or non-numeric text counts as 0.
                            if (!TextUtils.isEmpty(charSequence))
                                try {
                                    beforeChange = Float.parseFloat(charSequence.toString());
                                } catch (NumberFormatException exp) {
                                    beforeChange = 0f;
                                }
                            else
                                beforeChange = 0f;


                            // Any edit of an amount field clears the credit and pending choice.
                            // The option has to be picked again against the new due amount before
                            // a nonzero due is accepted.
                            if (creditRadioButton.isChecked()){
                                creditRadioButton.setChecked(false);
                                radioGroup.clearCheck();

                            }

                            if (pendingRedioButton.isChecked()){
                                pendingRedioButton.setChecked(false);
                                radioGroup.clearCheck();

                            }
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            try {
                                Log.v("OnChange=", "AfterChange=" + charSequence.toString());
                                try {
                                    afterChange = Float.parseFloat(charSequence.toString());
                                } catch (Exception v) {
                                    afterChange = 0.0f;
                                }
                                // Only the change is applied, not the field's full value. For
                                // example, the field going from 100 to 150 gives a diff of 50 and
                                // lowers dueAmount by 50. Text that does not parse counts as 0, so
                                // clearing a field adds its old value back to the due.
                                float diff = afterChange - beforeChange;
                                Log.v("OnChange=", "diff=" + diff);
                                /* if diff is negative then due amount is more by diff else due amount is less by diff*/
                                dueAmount -= diff;

                                try {
                                    // This rounds to two places, e.g. 49.999 -> "50.00" -> 50.0,
                                    // so the exact zero test on the receipt button can still match
                                    // after several edits. String.format follows the default
                                    // locale; where it writes a decimal comma, parseDouble throws
                                    // and the catch leaves dueAmount unrounded.
                                    dueAmount = Double.parseDouble(String.format("%.2f", dueAmount));
                                    Log.v("OnChange=", "UpdatedDueAmount=" + dueAmount);
                                    viewModel.setDueAmount(dueAmount);
                                } catch (NumberFormatException exp) {
                                    exp.printStackTrace();
                                }
                            } catch (NumberFormatException exp) {
                                exp.printStackTrace();
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    };
                    editText.addTextChangedListener(textWatcher);
                    watchers[i] = textWatcher;
                }






            /* setting listeners for amount paid text views */
            receiveAmount.addTextChangedListener(calculatorWatcher);

            receipt_Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.v("Receip","clicked "+dueAmount);
                    // An exact zero due goes straight to checkout. A positive due needs the credit
                    // option and a negative one the pending option, and both also need a non-empty
                    // customer address. The button is made unclickable before checkout so a second
                    // tap cannot submit again, and it is re-enabled when the address check fails.
                    if (dueAmount == 0) {
                        Log.v("Receipt Button", "cicked");
                        userSessions.setUserAddress(customerAddress);
                        userSessions.setUserGstNo(customerGstNo);
                        userSessions.setUserName(customerName);
                        receipt_Button.setClickable(false);
                        setPrint(1);
                        checkout_payment_confimation();
                    }
                    else if (dueAmount > 0 && creditRadioButton.isChecked()) {
                        receipt_Button.setClickable(false);
                        userSessions.setUserAddress(customerAddress);
                        userSessions.setUserGstNo(customerGstNo);
                        userSessions.setUserName(customerName);
                        if (customer_Address.getText().toString() == null || TextUtils.isEmpty(customer_Address.getText().toString().trim())) {

                            showSnackbar("For credit customer address should not be empty");
                            receipt_Button.setClickable(true);

                        } else {
                            checkout_payment_confimation();
                            setPrint(1);
                        }


                    } else if (dueAmount < 0 && pendingRedioButton.isChecked()) {
                        receipt_Button.setClickable(false);
                        userSessions.setUserAddress(customerAddress);
                        userSessions.setUserGstNo(customerGstNo);
                        userSessions.setUserName(customerName);
                        if (customer_Address.getText().toString() == null || TextUtils.isEmpty(customer_Address.getText().toString().trim())) {

                            showSnackbar("For pending customer address should not be empty");
                            receipt_Button.setClickable(true);

                        } else {
                            checkout_payment_confimation();
                            setPrint(1);
                        }


                    } else {
                        // Any other combination of due amount and option only flashes the due
                        // amount in red.
                        Animation shakeBill = AnimationUtils.loadAnimation(BillingPosActivity.this, R.anim.shake_animation);
                        dueAmountTextView.setTextColor(getResources().getColor(R.color.red));
                        dueAmountTextView.startAnimation(shakeBill);
                    }

                }
            });

            // click listener of no receipt button

            no_Receipt_Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This truncates toward zero and stores the result back in the field. For
                    // example, 12.6 becomes 12 and -0.4 becomes 0, so any due smaller than one in
                    // size counts as settled here. Later edits and the receipt button then start
                    // from the truncated value.
                    dueAmount = (int) dueAmount;
                    Log.v("Receip", "clicked" + dueAmount);
                    // These are the same three cases as the receipt button, but with setPrint(0).
                    // After checkout, the bill details are also stored in userSessions through its
                    // setters.
                    if (dueAmount == 0 || dueAmount == 0.0) {
                        Log.v("No Receipt Button", "cicked");
                        no_Receipt_Button.setClickable(false);
                        setPrint(0);
                        checkout_payment_confimation();
                        userSessions.setLastSubtotal(subTotalPrint);
                        userSessions.setLastInclusive(inclusive);
                        userSessions.setLastNotInclusive(notInclusive);
                        userSessions.setCreditItem(creditNote_item);
                        userSessions.setCartProduct(cart_Product_List);
                        userSessions.setUserName(customerName);
                        userSessions.setUserAddress(customerAddress);
                        userSessions.setUserGstNo(customerGstNo);
                        userSessions.setLastOrderId(orderId);
                        userSessions.setLastAppliedCashback(applidecashback);
                        userSessions.setLastSuperAppliedCashback(superSplitCashback);
                        userSessions.setLastSplitSuperappliedCashback(splitCashback);
                        userSessions.setLastSavingAmount(savedAmount);
                        userSessions.setLastDiscount(discount);
                        userSessions.setLastInstantDiscount(instant_Discount_Amount);
                        userSessions.setLastLoyaltyAmountUsed(LoyaltyAmountUsed);
                        userSessions.setLastDate(dateTime);
                    }
                    else if (dueAmount > 0 && creditRadioButton.isChecked()) {
                        no_Receipt_Button.setClickable(false);
                        if (customer_Address.getText().toString() == null || TextUtils.isEmpty(customer_Address.getText().toString().trim())) {

                            showSnackbar("For credit customer address should not be empty");
                            no_Receipt_Button.setClickable(true);

                        } else {
                            checkout_payment_confimation();
                            userSessions.setLastInclusive(inclusive);
                            userSessions.setLastNotInclusive(notInclusive);
                            userSessions.setCreditItem(creditNote_item);
                            userSessions.setCartProduct(cart_Product_List);
                            userSessions.setUserName(customerName);
                            userSessions.setLastOrderId(orderId);
                            userSessions.setLastSubtotal(subTotalPrint);
                            userSessions.setLastAppliedCashback(applidecashback);
                            userSessions.setLastSuperAppliedCashback(superSplitCashback);
                            userSessions.setLastSplitSuperappliedCashback(splitCashback);
                            userSessions.setLastGstexclusive(gstExclusive);
                            System.out.println("gstexc5"+gstExclusive);
                            userSessions.setLastSavingAmount(savedAmount);
                            userSessions.setLastDiscount(discount);
                            userSessions.setLastInstantDiscount(instant_Discount_Amount);
                            userSessions.setLastLoyaltyAmountUsed(LoyaltyAmountUsed);
                            userSessions.setLastDate(dateTime);
                            userSessions.setUserAddress(customerAddress);
                            userSessions.setUserGstNo(customerGstNo);
                            setPrint(0);
                        }

                    } else if (dueAmount < 0 && pendingRedioButton.isChecked()) {
                        no_Receipt_Button.setClickable(false);
                        if (customer_Address.getText().toString() == null || TextUtils.isEmpty(customer_Address.getText().toString().trim())) {

                            showSnackbar("For pending customer address should not be empty");
                            no_Receipt_Button.setClickable(true);

                        } else {
                        checkout_payment_confimation();
                            userSessions.setLastInclusive(inclusive);
                            userSessions.setLastNotInclusive(notInclusive);
                            userSessions.setCreditItem(creditNote_item);
                            userSessions.setCartProduct(cart_Product_List);
                            userSessions.setUserName(customerName);
                            userSessions.setLastOrderId(orderId);
                            userSessions.setLastAppliedCashback(applidecashback);
                            userSessions.setLastSuperAppliedCashback(superSplitCashback);
                            userSessions.setLastSplitSuperappliedCashback(splitCashback);
                            userSessions.setLastGstexclusive(gstExclusive);
                            System.out.println("gstexc6"+gstExclusive);
                            userSessions.setLastSavingAmount(savedAmount);
                            userSessions.setLastSubtotal(subTotalPrint);
                            userSessions.setLastDiscount(discount);
                            userSessions.setLastInstantDiscount(instant_Discount_Amount);
                            userSessions.setLastLoyaltyAmountUsed(LoyaltyAmountUsed);
                            userSessions.setLastDate(dateTime);
                            userSessions.setUserAddress(customerAddress);
                            userSessions.setUserGstNo(customerGstNo);
                            setPrint(0);
                        }

                    } else {
                        // Any other combination only shakes the due amount, here in the secondary
                        // colour.
                        Animation shakeBill = AnimationUtils.loadAnimation(BillingPosActivity.this, R.anim.shake_animation);
                        dueAmountTextView.setTextColor(getResources().getColor(R.color.colorSecondry));
                        dueAmountTextView.startAnimation(shakeBill);

                    }
                }
            });

        } catch (Exception exp) {
            exp.printStackTrace();

        }
    }

}
