package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.snackbar.Snackbar;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.BillingPosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.CategoryListAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.FavoriteProductGridViewAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchProductBarcodePosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.TopSellingProductAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.UserSearchSuggestionAdapter;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CheckoutUpdateRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CheckoutUpdateResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CreditData;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.PastCredit;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Raw;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Response;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartKotId;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRecord;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BillingPosActivity extends AppCompatActivity implements SearchProductBarcodePosAdapter.OnItemClickListener,
        BillingPosAdapter.BillingOnItemClickListener, MyPosMrpDialogFragment.OnClickListener, MyPosDialogFragment.OnProductClickListener,
        BillWithoutPrinting.clickListnerNoPrint, PosInstantDiscountDialogFragment.OnClickListener, PosAddProductDialogFragment.OnClickListener,
        CreditPosDialogFragment.OnCreditClickListener, EditProductNameDialogFragment.OnProductnameClickListener, KeyBoardDialogFragment.OnClickListener,
        UserSearchSuggestionAdapter.userSuggetionClickListener, EditCustomerNameDialogFragment.OnCustiomerNameClickListener,
        FreeProductDialogfragment.FreeProductDialogFragmentListener, FavoriteProductGridViewAdapter.GridOnItemClickListener,
        TopSellingProductAdapter.TopSellingProductOnItemClickListener, CategoryListAdapter.OnCategoryClickListener {
    private TextView instant_Discount_Amount_TextView;
    TextView totalView;
    private EditText cash_Payment;
    private TextView creditAmount;
    private RadioButton creditRadioButton;
    DatabaseHelper databaseHelper;
    private RadioButton pendingRedioButton;
    Spinner paymentSpinner;
    private LinearLayout parentLayout;
    CreditData creditData;
    public float instant_Discount_Amount;
    public float discount;
    public float credit_Pending_Amount;
    /**
     * Null means no past credit note is applied at checkout.
     */
    com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record creditNote_item = null;
    private EditText mobile_No;
    public float applidecashback;
    private Dialog dialog;
    private TextView sub_Total_Amount;
    private  List<PosProducts> cart_Product_List;
    String value;
    public int userId;
    public float splitCashback,superSplitCashback;
    private UserSessions userSessions;
    float LoyaltyAmountUsed;
    int usedLoyaltyNoteId;
    PosProducts posProducts;
    /**
     * Sent as the round-off amount at checkout.
     */
    double rem_amount;
    List<String> kotCategoryIdList;
    List<CartKotId> cartKotIdsList;
    public float total;
    boolean gstBilling;
    String authId;
    /**
     * 1 to 4 are the regular carts, 5 is the return cart, and 100 and up are extra carts.
     */
    int cartId;
    String orderId;

    /**
     * Returns null and shows an error when the mobile number isn't numeric, when any product has a
     * price of zero or less, or when a selling price is exactly zero without a free marker.
     * Callers must treat null as "don't check out". The mobile number is already saved to the
     * session for this cart before products are checked.
     */
    private CustomerRequest getDataForRegisterCheckout(String value) {
        try {
            // Parsed only to validate. Any string Java reads as a double passes. Only
            // NumberFormatException is caught, so value must not be null.
            Double.valueOf(Double.parseDouble(value));
        } catch (NumberFormatException e1) {
            this.mobile_No.setError("Not a valid mobile number");
            return null;
        }

        int staffId = userSessions.getStaffId();
        final CustomerRequest customerRequest = new CustomerRequest();
        final com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info();
        info.setMobile(value);
        info.setShopId(userSessions.getUserShopId());
        info.setEmpId(userSessions.getStaffId());
        info.setAction("purchase");

        // Cart ids 1 to 4 have their own session slots, ids of 100 and up share one map keyed by
        // cartId, and 5 is the return cart. Any other id stores no number.
        if (cartId == 1) {
            userSessions.setUserMobileCart1(value);
        } else if (cartId == 2) {
            userSessions.setUserMobileCart2(value);
        } else if (cartId == 3) {
            userSessions.setUserMobileCart3(value);
        } else if (cartId == 4) {
            userSessions.setUserMobileCart4(value);
        } else if (cartId >= 100) {
            // The whole map is read, updated and written back, so other carts' numbers are kept.
            HashMap<Integer, String> map = userSessions.getUserMobileCartall();
            if (map != null) {
                map.put(cartId, value);
                userSessions.setUserMobileCartall(map);
            } else {
                map = new HashMap<Integer, String>();
                map.put(cartId, value);
                userSessions.setUserMobileCartall(map);
            }
        } else if (cartId == 5) {
            // In the return cart the action becomes "return", and the original invoice is attached
            // only when one is stored.
            info.setAction("return");
            String original_invoice = userSessions.getUserInvoiceReturn();
            if (!original_invoice.isEmpty()) {
                info.setOriginal_invoice(original_invoice);
            }
            userSessions.setUserMobileCartReturn(value);
        }


        String subtotalamount = (String) sub_Total_Amount.getText();
        String totalamount = null;
        if (subtotalamount.contains(getResources().getString(R.string.Rs)))
            totalamount = subtotalamount.replace(getResources().getString(R.string.Rs), "");
        // Without the currency symbol the total is taken as zero
        float amount = (totalamount != null) ? Float.parseFloat(totalamount) : 0.0f;
        info.setTotalAmount(amount);


        List<CartProduct> cart_List = new ArrayList<CartProduct>();
        for (PosProducts posProducts : cart_Product_List) {
            CartProduct cartProduct = new CartProduct();

            cartProduct.setBarcodeId(posProducts.getBarcode());
            if (posProducts.getProductName() != null) {
                cartProduct.setProductName(posProducts.getProductName());
            }
            if (posProducts.getGstPercent() != null) {
                cartProduct.setGst_percentage(Float.valueOf(posProducts.getGstPercent()));
            }
            if (posProducts.getRouge() != null) {
                cartProduct.setRouge(posProducts.getRouge());
                System.out.println("printkk  " + cartProduct.getRouge() + " " + posProducts.getGstPercent() + posProducts.getProductCatelogId());
            }
            cartProduct.setPid(posProducts.getProductCatelogId());
            cartProduct.setProductCatelogId(posProducts.getProductCatelogId());
            cartProduct.setCategoryId(posProducts.getCategoryId());
            cartProduct.setWeight(posProducts.getWeight());
            cartProduct.setIsMeasurable(posProducts.getIsMeasurable());
            cartProduct.setMeasureUnit(posProducts.getMeasureUnit());
            cartProduct.setEmpId(String.valueOf(staffId));
            cartProduct.setFree(posProducts.getFree());


            // Any non-null isAdded value is sent as "Y".
            if (posProducts.getIsAdded() != null) {
                cartProduct.setIsAdded("Y");
            }


            // Quantity is count times needQuantity. For example, a count of 2 and a need of 1.5
            // give 3.0, and a count of -1 and a need of 2 give -2. Only the absolute value is
            // sent; the direction goes in the transaction type.
            Float quantity = Float.parseFloat(String.valueOf(posProducts.getCount())) *
                    Float.parseFloat(String.valueOf(posProducts.getNeedQuantity()));
            cartProduct.setQuantity(Math.abs(quantity));
            // A negative line is a return in any cart, and every line in cart 5 is a return
            // whatever its sign.
            if (quantity < 0 || cartId == 5) {
                cartProduct.setIsReturn("Y");
                cartProduct.setTransection_type("return");
            } else {
                cartProduct.setTransection_type("sell");
            }

            // A missing discount is sent as "0".
            String disc = posProducts.getDiscount();
            if (disc == null) {
                cartProduct.setDiscount("0");
            } else {
                cartProduct.setDiscount(disc);
            }


            if (userSessions.getIngredient().equalsIgnoreCase("Y")) {
                cartProduct.setKotCategoryName(kotCategoryName(posProducts.getCategoryId()));
                String kotCatId = kotCategoryId(posProducts.getCategoryId());
                cartProduct.setKotCategoryId(kotCatId);
                Log.v("CATEGORYID", "CATEGORY" + kotCatId);
                addKotIdInList(kotCatId);
            }

            String prodPrice = String.valueOf(posProducts.getPrice());
            // One bad price abandons the whole request, so a partial cart is never sent.
            if (posProducts.getPrice() > 0) {
                cartProduct.setPrice(prodPrice);
            } else {
                new AlertDialog.Builder(this).setTitle("Mrp Error!")
                        .setMessage("Mrp must be greater than zero.")

                        // Specifying a listener allows you to take an action before dismissing the dialog.
                        // The dialog is automatically dismissed when a dialog button is clicked.
                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                return null;
            }


            String prodSellingPrice = String.valueOf(posProducts.getSellingPrice());
            Log.d("selling", posProducts.getSellingPrice() + "  " + posProducts.getFree());
            // Only a selling price of exactly zero is rejected, and not when the product has a
            // free marker.
            if (posProducts.getSellingPrice() != 0 || posProducts.getFree() != null) {
                cartProduct.setSellingPrice(prodSellingPrice);
            } else {
                new AlertDialog.Builder(this).setTitle("Selling Price Error!")
                        .setMessage("Selling Price must be greater than zero.")

                        // Specifying a listener allows you to take an action before dismissing the dialog.
                        // The dialog is automatically dismissed when a dialog button is clicked.
                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                return null;
            }

            cartProduct.setProcessed_type("POS");
            cartProduct.setShop_id(userSessions.getUserShopId());
            Log.v("ROUGE_ITEM", posProducts.getRouge() + "_HERE");
            cartProduct.setRouge(posProducts.getRouge());
            cart_List.add(cartProduct);

        }


        info.setProduct(cart_List);

        // Each KOT id is sent with status "0" and also appended to cartKotIdsList, which keeps
        // growing across calls. cartKotIdsList must be non-null when the ingredient flag is "Y"
        // and ids exist.
        if (userSessions.getIngredient().equalsIgnoreCase("Y")) {
            if (kotCategoryIdList != null && kotCategoryIdList.size() > 0) {
                List<CartKotId> cartKotId = new ArrayList<>();
                for (int i = 0; i < kotCategoryIdList.size(); i++) {
                    CartKotId kotId = new CartKotId();
                    kotId.setId(kotCategoryIdList.get(i));
                    kotId.setStatus("0");
                    cartKotId.add(kotId);
                    cartKotIdsList.add(kotId);
                }
                info.setKotId(cartKotId);
            }
        }

        info.setUpdated_user("Y");
        info.setType("POS");
        // The billing type is set only for GST billing and is otherwise left unset.
        if (gstBilling) {
            info.setBillingType("B2B");
        }
        Log.i("tyu", "total " + amount);
        customerRequest.setInfo(info);
        // kotCategoryIdList must be non-null even when the ingredient flag is off, since it is
        // read here unconditionally.
        Log.v("KOTHASHMAP", "" + kotCategoryIdList.size());
        return customerRequest;
    }

/**
 * Adds one row per payment mode: label id i+100, input id i, row id i+200.
 * checkout_payment_confimation depends on these ids. Each call appends new rows, so calling it
 * twice duplicates ids. With more than 100 modes, input and label ids overlap.
 */
public void createLayoutForPayMode() {
    parentLayout = (LinearLayout) findViewById(R.id.payment_mode_method);
    getResources();
    int i = 0;
    for (PaymentModeRecord paymentModeRecord:
         userSessions.getPaymentMode() ) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setWeightSum(2.0f);
        linearLayout.setPadding(5,5,5,5);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParamsLL = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1);
        layoutParamsLL.setMargins(5, 0, 5, 0);
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams layoutParamstv = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT,1);
        textView.setLayoutParams(layoutParamstv);
        textView.setText(paymentModeRecord.getPaymentMode());
        textView.setTextColor(getResources().getColor(R.color.textColor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        textView.setGravity(Gravity.LEFT);
        textView.setId(i+100);
        EditText editText = new EditText(this);
        LinearLayout.LayoutParams layoutParamsETV = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT,1);
        // The inputs can't be focused or clicked, so the user can't type into them directly.
        editText.setFocusable(false);
        editText.setPadding(5,5,5,5);
        editText.setFocusableInTouchMode(false);
        // setBackground needs API 16, so older devices keep the default background.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            editText.setBackground(getResources().getDrawable(R.drawable.squareboxpaymentmode));
        }
        editText.setCursorVisible(false);
        editText.setClickable(false);
        editText.setId(i);
        linearLayout.setId(i+200);
        Log.i("posActivity","id "+i);
        layoutParamsETV.setMargins(40, 0, 0, 0);
        editText.setLayoutParams(layoutParamsETV);
        editText.setGravity(Gravity.LEFT);
        linearLayout.addView(textView);
        linearLayout.addView(editText);
        parentLayout.addView(linearLayout,parentLayout.getChildCount(),layoutParamsLL);
        i++;
    }
}
    /**
     * Builds the checkout update from the screen's current text fields and session, then sends it
     * to the server or writes it to the local database.
     */
    private void checkout_payment_confimation(){

        Response detailsPayment= new Response();
        detailsPayment.setStatus("success");
        detailsPayment.setAmount("");
        detailsPayment.setBankcode("xxxx");
        detailsPayment.setBankRefNum("xxxx");
        detailsPayment.setTxnid("xxxx");
        detailsPayment.setField1("ShopCode="+userSessions.getUserShopId());
        detailsPayment.setMode("CASH");
        detailsPayment.setPGTYPE("xxxx");
        detailsPayment.setErrorMessage("xxxx");

        CheckoutUpdateRequest request = new CheckoutUpdateRequest();
        Raw raw = new Raw();
        raw.setStatus("success");
        raw.setMobile(""+userSessions.getCustomerMobileNo());
        raw.setResponse(detailsPayment);
        final com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info();
        HashMap<String,Float> paymentMode = new HashMap<>();
        Float cashValue = null;
        // An empty or non-numeric cash field leaves cashValue null, and then the spinner's mode is
        // left out of the map.
        try {
            cashValue =  Float.parseFloat(String.valueOf(cash_Payment.getText()));
        }
        catch (NumberFormatException exp){
            exp.printStackTrace();
        }

        // The spinner's mode goes in first, and rows below skip keys already present, so a row
        // named like the spinner mode never overwrites the cash field's value.
        if (cashValue!=null) {
            String spinnerPaymentMode = paymentSpinner.getSelectedItem().toString();
            Log.v("spinnerPaymentMode:",spinnerPaymentMode);
            paymentMode.put(spinnerPaymentMode,cashValue);
        }
        // The loop finds rows by the ids set in createLayoutForPayMode (field i, label i+100), so
        // it must run after that method, and parentLayout must hold only those rows or
        // findViewById returns null.
        int count= parentLayout.getChildCount();
        for(int i=0;i<count;i++) {
            float value = 0f;
            EditText editText  = (EditText)findViewById(i);
            TextView textView = (TextView) findViewById(i+100);
            try {
                // A blank or non-numeric row still lands in the map with 0, so every configured
                // mode is always sent.
                if (!TextUtils.isEmpty(editText.getText()) && editText.getText() != null) {
                    value = Float.parseFloat(String.valueOf(editText.getText()));
                }
            }
            catch (NumberFormatException exp){
                exp.printStackTrace();
            }
            String key=String.valueOf(textView.getText());
            if(!paymentMode.containsKey(key)) {
                paymentMode.put(key, value);
            }
            int size = paymentMode.size();

            Log.d("Value ","Val "+ value+ " "+key+" "+size);
        }


        info.setOrderId(orderId);
        info.setShopId(userSessions.getUserShopId());
        info.setEmpId(userSessions.getStaffId());

        if(cartId == 5){
            info.setState("returned");
        }else{
            info.setState("purchased");
        }
        info.setPayment("self");
        info.setType("POS");
        info.setPayment_type("POS_PAY");
        Log.i("BillingPosActivity","revenue "+total+" "+applidecashback+" "+discount);
        String totalAmount = null;
        // The total is read back from the displayed text with the currency symbol stripped. For
        // example, the symbol followed by "120.50" gives 120.5.
        String finalTotal =  String.valueOf(totalView.getText());
        if (finalTotal.contains(getResources().getString(R.string.Rs)))
            totalAmount = finalTotal.replace(getResources().getString(R.string.Rs), "");
        float ftotal=0;
        try {
            ftotal = Float.parseFloat(totalAmount);
        }catch (NumberFormatException e){}

        info.setTotal(ftotal);
        info.setCashback_deduct(applidecashback);
        info.setSpllit_cashback_deduct(splitCashback);
        info.setSuper_cashback_deduct(superSplitCashback);
        info.setPayModes(paymentMode);
        try {
            // An empty or non-numeric credit field counts as 0, which skips credit data below.
            credit_Pending_Amount = Float.parseFloat(String.valueOf(creditAmount.getText()));
        }
        catch (NumberFormatException exp){
            credit_Pending_Amount = 0;
        }
        // Credit data goes out only when a credit or pending option is checked, the amount is
        // nonzero and a flag exists. "CR" also fills credit_value and "P" fills pending_value. Any
        // other flag sends only the CreditData.
        if ((creditRadioButton.isChecked()||pendingRedioButton.isChecked())&&credit_Pending_Amount!=0&&  getFlag()!=null){
            creditData = new CreditData();
            creditData.setAction(getFlag());
            creditData.setAmount(credit_Pending_Amount);
            info.setCreditData(creditData);
            if (getFlag().equalsIgnoreCase("CR")){
                info.setCredit_value(credit_Pending_Amount);
            }else if (getFlag().equalsIgnoreCase("P")){
                info.setPending_value(credit_Pending_Amount);
            }

        }

        // A selected past credit note is carried over with its own order id. Its credit flag must
        // be non-null.
        if (creditNote_item!=null){
            PastCredit pastCredit = new PastCredit();
            pastCredit.setCreditAmount(creditNote_item.getCreditAmount());
            pastCredit.setCreditFlag(creditNote_item.getCreditFlag());
            pastCredit.setOrderId(creditNote_item.getOrderId());
            info.setPastCredit(pastCredit);
            if (creditNote_item.getCreditFlag().equalsIgnoreCase("CR")){
                info.setPast_credit(creditNote_item.getCreditAmount());
            }else if (creditNote_item.getCreditFlag().equalsIgnoreCase("P")){
                info.setPast_pending(creditNote_item.getCreditAmount());
            }
            info.setPast_orderId(creditNote_item.getOrderId());

        }
        //providing loyalty
        if(LoyaltyAmountUsed>0){
            info.setLoyaltyAmountUsed(LoyaltyAmountUsed);
            info.setLoyaltyNoteId(usedLoyaltyNoteId);
        }
        info.setDiscount(discount);
        info.setUserId(userId);
        // The text "00.00" counts as no discount. The field is reset to 0 in that case, and also
        // when parsing fails.
        if (!(TextUtils.isEmpty(instant_Discount_Amount_TextView.getText()))&&!(instant_Discount_Amount_TextView.getText().toString().equalsIgnoreCase("00.00"))){
            try{
                instant_Discount_Amount =  Float.parseFloat(instant_Discount_Amount_TextView.getText().toString().replace(getResources().getString(R.string.Rs),""));
            }
            catch (NumberFormatException exp){
                instant_Discount_Amount = 0;
            }
            info.setInstant_discount(instant_Discount_Amount);
        }
        else{
            instant_Discount_Amount = 0;
            info.setInstant_discount(0);
        }

        // subTotal stays null when the symbol is missing, and is sent as null.
        String subTotal = null;
        String finaSubTotal =  String.valueOf(sub_Total_Amount.getText());
        if (finaSubTotal.contains(getResources().getString(R.string.Rs)))
            subTotal = finaSubTotal.replace(getResources().getString(R.string.Rs), "");

        info.setSubTotal(subTotal);
        info.setIngredient(userSessions.getIngredient());
        info.setIsInvoice("Y");

        info.setRaw(null);

        Log.v("onUpdate", "going to hit= " + authId + " " + orderId);

        request.setInfo(info);
        Log.v("onCheckoutUpdate", "going to hit=" + info.getOrderId());
        info.setRoundoffAmount(rem_amount);
        // "N" means online and sends the update to the server. Any other value writes to the local
        // database and handles the response right away.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            //updating status on server
           hitWebserviceForUpdate(9, authId, request);
     }
     else
     {
      CheckoutUpdateResponse checkoutUpdateResponse=  databaseHelper.checkout_update(authId,request);
      checkout_update_response(checkoutUpdateResponse);
     }
   }


    /**
     * Only task code 9 is handled. Any other code does nothing.
     */
    public void hitWebserviceForUpdate(int task_code, Object... parameters) {
        if (task_code == 9)
        {
            Service getService = ApiManager.getService(task_code, new HandelNetworkCallback());
            getService.hitWebService(parameters);
        }
    }

    private void showSnackbar(String status){
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), status,
                Snackbar.LENGTH_LONG);
        snackbar.show();
    }
}
