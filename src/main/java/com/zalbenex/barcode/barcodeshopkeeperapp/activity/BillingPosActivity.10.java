package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PosBillingViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.BillingPosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.CategoryListAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.FavoriteProductGridViewAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.PaymentSpinnerAdpater;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CreditData;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartKotId;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRecord;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This is the point-of-sale billing screen for one cart, identified by cartId. It receives
 * callbacks from the product, search and category adapters and from the billing dialogs.
 */
public class BillingPosActivity extends AppCompatActivity implements
        SearchProductBarcodePosAdapter.OnItemClickListener,
        BillingPosAdapter.BillingOnItemClickListener,
        MyPosMrpDialogFragment.OnClickListener,
        MyPosDialogFragment.OnProductClickListener,
        BillWithoutPrinting.clickListnerNoPrint,
        PosInstantDiscountDialogFragment.OnClickListener,
        PosAddProductDialogFragment.OnClickListener,
        CreditPosDialogFragment.OnCreditClickListener,
        EditProductNameDialogFragment.OnProductnameClickListener,
        KeyBoardDialogFragment.OnClickListener,
        UserSearchSuggestionAdapter.userSuggetionClickListener,
        EditCustomerNameDialogFragment.OnCustiomerNameClickListener,
        FreeProductDialogfragment.FreeProductDialogFragmentListener,
        FavoriteProductGridViewAdapter.GridOnItemClickListener,
        TopSellingProductAdapter.TopSellingProductOnItemClickListener,
        CategoryListAdapter.OnCategoryClickListener
{
    private TextView creditAmount;
    private UserSessions userSessions;
    /**
     * The due amount is also set in viewModel. Both are reset together.
     */
    double dueAmount = 0D;
    private List<Product> product_List;
    private TextView loyality_Point_TextView;
    RelativeLayout no_Receipt_Button, receipt_Button;
    private TextView sub_Total_Amount, net_Invoice_Amount, credit_Pending_Amount_TextView, discount_Amount, tax_Exe_Amount,
            gullak_Amount, instant_Discount_Amount_TextView;
    private TextView returnAmount;
    private EditText cash_Payment, receiveAmount;
    private EditText mobile_No;
    private LinearLayout parentLayout, user_Info_Layout;
    private RadioButton creditRadioButton, pendingRedioButton;
    private RadioGroup radioGroup;
    private Button verifyUser;

    private LinearLayout parentCreditPendingLayout;
    LinearLayout netInvoiceLayout, gullakLayout, taxExcLayout, discountLayout;


    public float total,discount,applidecashback,splitCashback,superSplitCashback;
    public float creditamount;
    public float grandTotal;
    public float credit_Pending_Amount;


    public String customerName, customerAddress;
    public String creditflag, creditorderid,gstExclusive;
    String orderId,authId;
    public int userId;
    String customerMobileNo;
    /**
     * This array is indexed by the same number as the payment field ids inside parentLayout.
     */
    TextWatcher[] watchers;
    float LoyaltyAmountUsed;
    int usedLoyaltyNoteId;
    private TextWatcher myTextWatcher;
    CreditData creditData;
    String barcodeScanGun;
    PosAddProductDialogFragment posAddProductDialogFragment;
    PosBillingViewModel viewModel;
    KeyBoardDialogFragment keyBoardDialogFragment;
    TextView roundamount;
    Button roundbutton,skipButton;
    boolean roundbuttoncolor;
    TextView totalView;
   LinearLayout credirModelLayout;
   ArrayList<PaymentModeRecord> paymentModeRecords;
    /**
     * Values 1 to 3 and 100 or more each have their own mobile-number storage. Any other value
     * shares the cart 4 slot.
     */
    int cartId;
    List<String> kotCategoryIdList;
    List<CartKotId> cartKotIdsList;
   Spinner paymentSpinner;
    String kotNumber;
   int creditPendingAvailable;

    public String addFixLength(int length, String space) {

        // The text is padded with 18 spaces and cut to length. For example, addFixLength(5, "Tea")
        // gives "Tea  " and addFixLength(2, "Milk") gives "Mi". A length above space.length() + 18
        // throws StringIndexOutOfBoundsException.
        String blank = space + "                  ";
        Log.v("addFixLength=", "" + blank.substring(0, length).length());
        return blank.substring(0, length);

    }

    /**
     * This centres text by putting margin - 1 spaces on each side. For example, "Total" with
     * length 20 gives newlen 15, margin 7 and 6 spaces per side, so 17 characters. A newlen of 1
     * or less returns the text unchanged, and margin - 1 must not exceed the 48-space buffer.
     */
    public String addMargin(String space, int length) {
        String blank, finalspace;
        int spacelen = space.length();
        int newlen = length - spacelen;
        finalspace = "";
        if (newlen > 1) {
            int margin = newlen / 2;
            blank = "                                                ";
            finalspace += blank.substring(0, margin - 1);
            return finalspace + space + finalspace;
        } else return space;

    }

    /**
     * This is a full reset for a new bill. Unlike resetCheckout(), it also deletes this cart's
     * rows, clears the stored mobile number, the sub-total and the mobile field, and resets the
     * payment mode.
     */
    public void reset() {
       if(user_Info_Layout.getVisibility()==View.VISIBLE){
           user_Info_Layout.setVisibility(View.GONE);
       }
       verifyUser.setText("Verify");
       verifyUser.setClickable(true);
       kotCategoryIdList.clear();
       cartKotIdsList.clear();


       // Index 0 is the "Cash" entry that paymentSpinner() always inserts first, so the reset
       // falls back to cash.
       paymentSpinner.setSelection(0);
        // The watcher comes off before cash_Payment is set to "0" below, so the reset doesn't
        // trigger the payment recalculation.
        cash_Payment.removeTextChangedListener(myTextWatcher);
        if(creditData!=null){
            creditData= null;
        }


        grandTotal = 0F;
        if(userSessions.getCreditModel().equals("Y"))
        {
            credirModelLayout.setVisibility(View.VISIBLE);
        }else{
            credirModelLayout.setVisibility(View.GONE);
        }

        total = 0F;
        discount = 0F;
        applidecashback = 0F;
        splitCashback = 0F;
        superSplitCashback = 0F;
        creditamount = 0F;
        customerAddress = null;
        customerName = null;
        customerMobileNo = null;
        creditflag = null;
        creditorderid = null;
        gstExclusive  = null;
        orderId = null;
        authId = null;
        setFlag("");
        userId = 0;
        credit_Pending_Amount = 0F;

        LoyaltyAmountUsed = 0F;
        usedLoyaltyNoteId = 0;
        roundamount.setText("");
        roundbuttoncolor = false;
        roundbutton.setBackground(getResources().getDrawable(R.drawable.add_round_button));
       viewModel.deleteCart(cartId);
        sub_Total_Amount.setText("" + "0.00");
        totalView.setText("" + "0.00");
        net_Invoice_Amount.setText("" + "0.00");
        gullak_Amount.setText("" + "0.00");
        credit_Pending_Amount_TextView.setText("" + "0.00");
        discount_Amount.setText("" + "0.00");
        tax_Exe_Amount.setText("" + "0.00");
        instant_Discount_Amount_TextView.setText("" + "0.00");
        loyality_Point_TextView.setText("" + "0.00");
        dueAmount = 0D;
        // The activity field and the view model's due amount are both zeroed so they stay in step.
        viewModel.setDueAmount(0D);
        creditAmount.setText("0");
        // The stored mobile number is cleared per cart. Carts 1, 2 and 3 have their own slots and
        // any cartId of 100 or more goes into the shared map. Every other value, including 4 and
        // anything from 5 to 99, falls through to the cart 4 slot.
        if (cartId == 1) {
            userSessions.setUserMobileCart1("");
        } else if (cartId == 2) {
            userSessions.setUserMobileCart2("");
        } else if (cartId == 3) {
            userSessions.setUserMobileCart3("");
        }else if(cartId>=100) {
            // A null map means no cart at or above 100 has been stored yet, so a new map holding
            // just this cart is saved instead.
            HashMap<Integer,String> map = userSessions.getUserMobileCartall();
            if(map!=null) {
                map.put(cartId, "");
                userSessions.setUserMobileCartall(map);
            }else{
                HashMap<Integer,String>nmap = new HashMap<>();
                nmap.put(cartId,"");
                userSessions.setUserMobileCartall(nmap);
            }
        } else {
            userSessions.setUserMobileCart4("");
        }

        mobile_No.setText("");
        int count = parentLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            // Each child of parentLayout is looked up by an id equal to its position, so the
            // payment fields must carry ids 0 to count-1, and watchers[i] must be the watcher
            // attached to the field with id i. A child whose id doesn't match is skipped without
            // being cleared.
            EditText textView = (EditText) findViewById(i);
            if (textView != null) {
                textView.removeTextChangedListener(watchers[i]);
                textView.setFocusable(false);
                textView.setFocusableInTouchMode(false);
                textView.setCursorVisible(false);
                textView.setClickable(false);
                textView.setEnabled(false);
                textView.setText("");
            }
        }
        cash_Payment.setClickable(false);
        cash_Payment.setFocusable(false);
        cash_Payment.setFocusableInTouchMode(false);
        cash_Payment.setCursorVisible(false);
        cash_Payment.setEnabled(false);
        cash_Payment.setText("0");
        receiveAmount.setText("");
        receiveAmount.setClickable(false);
        receiveAmount.setFocusable(false);
        receiveAmount.setFocusableInTouchMode(false);
        receiveAmount.setCursorVisible(false);
        receiveAmount.setEnabled(false);
        creditRadioButton.setEnabled(false);
        pendingRedioButton.setEnabled(false);
        // Each radio button is unchecked before the group's clearCheck() further down, so both are
        // cleared even while disabled.
        if (creditRadioButton.isChecked()) {
            creditRadioButton.setChecked(false);
        }
        if (pendingRedioButton.isChecked()) {
            pendingRedioButton.setChecked(false);
        }
        no_Receipt_Button.setClickable(false);
        receipt_Button.setClickable(false);
        returnAmount.setText(getResources().getString(R.string.Concat_Rs));
        parentCreditPendingLayout.setVisibility(View.GONE);
        netInvoiceLayout.setVisibility(View.GONE);
        gullakLayout.setVisibility(View.GONE);
        taxExcLayout.setVisibility(View.GONE);
        discountLayout.setVisibility(View.GONE);
        // These run last because creditModelSkip() decides the skip button and credit layout
        // visibility again from the session settings, after the fields above are cleared.
        resetNameSearch();
        creditModelSkip();
        radioGroup.clearCheck();
        creditPendingAvailable = 0;
        kotNumber = null;


    }

    /**
     * This clears payment, customer and credit state but keeps the cart items and the sub-total,
     * so the same cart can be checked out again.
     */
    public void resetCheckout() {
        if(user_Info_Layout.getVisibility()==View.VISIBLE){
            user_Info_Layout.setVisibility(View.GONE);
        }
        roundbuttoncolor = false;
        roundbutton.setBackground(getResources().getDrawable(R.drawable.add_round_button));
        roundamount.setText("");
        verifyUser.setText("Verify");
        verifyUser.setClickable(true);
        kotCategoryIdList.clear();
        cartKotIdsList.clear();
        cash_Payment.removeTextChangedListener(myTextWatcher);
        if(creditData!=null){
            creditData= null;
        }
        grandTotal = 0F;
        total = 0F;
        discount = 0F;
        applidecashback = 0F;
        splitCashback = 0F;
        superSplitCashback = 0F;
        creditamount = 0F;
        customerAddress = null;
        customerName = null;
        customerMobileNo = null;
        creditflag = null;
        creditorderid = null;
        gstExclusive  = null;
        orderId = null;
        authId = null;
        setFlag("");
        userId = 0;
        credit_Pending_Amount = 0F;
        LoyaltyAmountUsed = 0F;
        usedLoyaltyNoteId = 0;
        totalView.setText("" + "0.00");
        net_Invoice_Amount.setText("" + "0.00");
        gullak_Amount.setText("" + "0.00");
        credit_Pending_Amount_TextView.setText("" + "0.00");
        discount_Amount.setText("" + "0.00");
        tax_Exe_Amount.setText("" + "0.00");
        instant_Discount_Amount_TextView.setText("" + "0.00");
        loyality_Point_TextView.setText("" + "0.00");
        cash_Payment.setText("0");
        dueAmount = 0D;
        viewModel.setDueAmount(0D);
        Log.v("DueAmount",""+String.valueOf(viewModel.getDueAmount().getValue()));
        creditAmount.setText("0");
        int count = parentLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            EditText textView = (EditText) findViewById(i);
            if (textView != null) {
                textView.removeTextChangedListener(watchers[i]);
                textView.setText("");
                textView.setFocusable(false);
                textView.setFocusableInTouchMode(false);
                textView.setCursorVisible(false);
                textView.setClickable(false);
                textView.setEnabled(false);
            }
        }
        cash_Payment.setClickable(false);
        cash_Payment.setFocusable(false);
        cash_Payment.setFocusableInTouchMode(false);
        cash_Payment.setCursorVisible(false);
        cash_Payment.setEnabled(false);
        creditRadioButton.setEnabled(false);
        pendingRedioButton.setEnabled(false);
        if (creditRadioButton.isChecked()) {
            creditRadioButton.setChecked(false);
        }
        if (pendingRedioButton.isChecked()) {
            pendingRedioButton.setChecked(false);
        }
        no_Receipt_Button.setClickable(false);
        receipt_Button.setClickable(false);
        receiveAmount.setText("");
        receiveAmount.setClickable(false);
        receiveAmount.setFocusable(false);
        receiveAmount.setFocusableInTouchMode(false);
        receiveAmount.setCursorVisible(false);
        receiveAmount.setEnabled(false);
        returnAmount.setText(getResources().getString(R.string.Concat_Rs));
        parentCreditPendingLayout.setVisibility(View.GONE);
        netInvoiceLayout.setVisibility(View.GONE);
        gullakLayout.setVisibility(View.GONE);
        taxExcLayout.setVisibility(View.GONE);
        discountLayout.setVisibility(View.GONE);
        radioGroup.clearCheck();
        resetNameSearch();
        creditModelSkip();
        creditPendingAvailable = 0;
        kotNumber = null;


    }



    public void addFromScanGun(List<Product> product_List) {
        PosProducts posProducts = new PosProducts();
        // Only the first product is used. An empty list throws IndexOutOfBoundsException before
        // anything is added.
        Product product = product_List.get(0);
        System.out.println("psize " + product_List.size());
        // A null active flag sends the scan to the else branch, which either offers the
        // add-product dialog or reports "Product Not Found", depending on the session setting.
        if (product_List.get(0).getIsActive() != null) {
            posProducts.setBarcode(product_List.get(0).getBarcode());
            posProducts.setShopId(product_List.get(0).getShopId());
            posProducts.setCartId(cartId);
            posProducts.setCount(1);
            if (product_List.get(0).equals("Y") && (!product_List.get(0).getMeasureUnit().equals("NA"))) {
                float temp1 = 0F;
                float temp2 = 0F;
                // The per-unit price is the pack price divided by the pack weight, and the
                // quantity is set to that weight. For example, a selling price of 60 with weight
                // "0.5" gives 120 per unit and a quantity of 0.5, so the line still totals 60. The
                // weight must parse as a number; "0" yields Infinity.
                temp1 = product_List.get(0).getSellingPrice() / (Float.parseFloat(product_List.get(0).getWeight()));
                temp2 = product_List.get(0).getPrice() / (Float.parseFloat(product_List.get(0).getWeight()));
                posProducts.setNeedQuantity(Float.parseFloat(product_List.get(0).getWeight()));
                posProducts.setSellingPrice(temp1);
                posProducts.setPrice(temp2);
            } else {
                posProducts.setNeedQuantity(1.0F);
                posProducts.setSellingPrice(product_List.get(0).getSellingPrice());
                posProducts.setPrice(product_List.get(0).getPrice());
            }
            posProducts.setWeight(product_List.get(0).getWeight());
            posProducts.setCategoryId(product_List.get(0).getCategoryId());
            posProducts.setGstPercent(product_List.get(0).getGstPercent());
            posProducts.setIsMeasurable(product_List.get(0).getIsMeasurable());
            posProducts.setOpenStock(product_List.get(0).getOpenStock());
            posProducts.setMeasureUnit(product_List.get(0).getMeasureUnit());
            posProducts.setProductCatelogId(product_List.get(0).getProductCatelogId());
            posProducts.setProductName(product_List.get(0).getProductName());
            posProducts.setStock(product_List.get(0).getQuantity());
            posProducts.setRouge(product_List.get(0).getRouge());
            // The purchase price arrives as a string and must be numeric, or NumberFormatException
            // stops the insert.
            posProducts.setPurchasePrice(Float.parseFloat(product_List.get(0).getPurchaseprice()));
            posProducts.setHsn(product_List.get(0).getHsn());


            Log.v("INSERT_CALL", "CALLED " + cartId);

            // The insert runs through an AsyncTask keyed by catalog id and cartId, so the row may
            // not be in the cart yet when the lines below run.
            new checkProductInRoomDbSearch(viewModel, posProducts).execute(posProducts.getProductCatelogId(), Integer.toString(cartId));
            verifyUser.requestFocus();
            Util.hideKeyboard2nd(this);


            // The on-screen keyboard dialog is closed only after a successful add. The not-found
            // path leaves it open.
            removeFragment();

        } else {
            if(userSessions.getProductAddedWhileBilling().trim().equalsIgnoreCase("Y")){
                Log.v("MASTERTABLE", "PRODUCT" + product_List.get(0).getProductCatelogId());
                posAddProductDialogFragment = PosAddProductDialogFragment.getInstance(BillingPosActivity.this, barcodeScanGun, product);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                posAddProductDialogFragment.show(fragmentTransaction, "dialog");
            }else{
                showSnackbar("Product Not Found");
                makePositionToast("Product Not Found");
            }

        }
    }

    private void setHideSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void showSoftKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view takes focus first because the input method only shows for the focused view.
        view.requestFocus();
        inputMethodManager.showSoftInput(view, 0);
    }


    private void creditModelSkip() {
        // With skipping allowed, the verify-user layout is shown along with the skip button.
        // Otherwise only the skip button is hidden, and the layout's visibility is left as it was.
        if(userSessions.getSkipMobile().equals("Y")) {
            skipButton.setVisibility(View.VISIBLE);
            verifyUserLayoutVisibility(true);
        }else {
            skipButton.setVisibility(View.GONE);
        }
        if (userSessions.getCreditModel().equals("Y")) {
            credirModelLayout.setVisibility(View.VISIBLE);
        }else{
            credirModelLayout.setVisibility(View.GONE);
        }
    }

    private String getFormatedString(float aFloat) {
        String formated =  getResources().getString(R.string.Rs) + " " + String
                .format("%.2f", aFloat);
        return formated;
    }

    /**
     * The argument must be numeric, or NumberFormatException is thrown. "%.2f" uses the default
     * locale, so "7.5" becomes "7.50" after the currency symbol, and some locales use a comma as
     * the decimal separator.
     */
    private String getFormatedString(String aString) {
        String formated = getResources().getString(R.string.Rs) + " " + String
                .format("%.2f", Float.parseFloat(aString));
        return formated;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    private void makeToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    private void removeFragment() {

        // The held instance is dismissed first. A dialog tagged "keyboardDialog" that the
        // FragmentManager restored after the activity was recreated is not this field, so it is
        // looked up by tag and removed too.
        if (keyBoardDialogFragment != null) {
            if (keyBoardDialogFragment.isVisible())
                keyBoardDialogFragment.dismiss();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        KeyBoardDialogFragment prevodalogKeyboard = (KeyBoardDialogFragment) fragmentManager.findFragmentByTag("keyboardDialog");
        if (prevodalogKeyboard != null) {
            fragmentManager.beginTransaction().remove(prevodalogKeyboard).commit();
        }

    }

    /**
     * The dialog can't be cancelled by Back or by a touch outside it, so it stays up until code
     * dismisses it.
     */
    private Dialog getDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Processing Your Request");
        progressDialog.setMessage("Please wait! Do not press Back Button");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    public void makePositionToast(String msg){
        // The application context is used and the toast is placed at the top centre, so it isn't
        // covered by the bottom keyboard.
        Toast toast=Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP| Gravity.CENTER_HORIZONTAL,0,0);
        toast.show();
    }


    private void paymentSpinner(ArrayList<PaymentModeRecord> response) {
        paymentSpinner = (Spinner) findViewById(R.id.paymentSpinner);
        // "Cash" always comes first, followed by the modes from the server
        PaymentModeRecord payment = new PaymentModeRecord();
        payment.setPaymentMode("Cash");
        payment.setPaymodeId("cash");
        // Entries are appended to the existing list, so the records are added to whatever
        // paymentModeRecords already holds.
        paymentModeRecords.add(payment);
        paymentModeRecords.addAll(response);

        PaymentSpinnerAdpater dataAdapter = new PaymentSpinnerAdpater(this, paymentModeRecords);
        paymentSpinner.setAdapter(dataAdapter);
        paymentSpinner.setOnItemSelectedListener(new spinnerSeletedListener());
    }

}
