package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CheckoutUpdateResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CreditData;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartKotId;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.NotInclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;
import java.util.ArrayList;
import java.util.List;

public class BillingPosActivity extends AppCompatActivity implements SearchProductBarcodePosAdapter.OnItemClickListener, BillingPosAdapter.BillingOnItemClickListener,
                                                                    MyPosMrpDialogFragment.OnClickListener, MyPosDialogFragment.OnProductClickListener, BillWithoutPrinting.clickListnerNoPrint,
                                                                    PosInstantDiscountDialogFragment.OnClickListener, PosAddProductDialogFragment.OnClickListener,
                                                                    CreditPosDialogFragment.OnCreditClickListener, EditProductNameDialogFragment.OnProductnameClickListener,
                                                                    KeyBoardDialogFragment.OnClickListener, UserSearchSuggestionAdapter.userSuggetionClickListener,
                                                                    EditCustomerNameDialogFragment.OnCustiomerNameClickListener, FreeProductDialogfragment.FreeProductDialogFragmentListener,
                                                                    FavoriteProductGridViewAdapter.GridOnItemClickListener, TopSellingProductAdapter.TopSellingProductOnItemClickListener, CategoryListAdapter.OnCategoryClickListener {

    private Dialog dialog;
    private EditText cash_Payment;
    private ProgressBar progressBar;
    public float applidecashback;
    public float splitCashback;
    public float superSplitCashback;
    public float subTotalPrint;
    public String gstExclusive;
    public float savedAmount;
    public float total;
    public float discount;
    float LoyaltyAmountUsed;
    public float instant_Discount_Amount;
    double rem_amount;
    boolean gstBilling;
    RelativeLayout receipt_Button;

    String dateTime;
    String invoiceId;
    CreditData creditData;
    private UserSessions userSessions;
    com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record creditNote_item = null;
    NotInclusive notInclusive = null;
    Inclusive inclusive = null;
    public String customerName;
    String userName;
    String customerMobileNo;
    String orderId;
    String updatedcustomername = null;

    List<CartKotId> cartKotIdsList;
    private List<PosProducts> cart_KOT_One_Product_List;
    private List<PosProducts> cart_KOT_Two_Product_List;
    private List<PosProducts> cart_Product_List;

    String kotNumber;
    int cartId;

    /**
     * Handles the server reply to checkout. A non-null invoice id is the only success signal.
     * Otherwise the server message is shown and no session value, print or reset happens.
     */
    public void checkout_update_response(CheckoutUpdateResponse checkoutUpdateResponse) {

        if (checkoutUpdateResponse.getInvoiceId() != null) {

            invoiceId = checkoutUpdateResponse.getInvoiceId();
            userSessions.setLastInvoiceId(invoiceId);
            creditModelSkip();

            System.out.println("println "  + getPrint() + " " + total + " " + gstExclusive);

            // Snapshot of the finished bill, written before any printing. The fallback printer
            // branch reads these session values back, so they must be stored first. They also
            // outlive the reset below.
            userSessions.setLastTotal(total);
            userSessions.setCartId(cartId);
            userSessions.setLastInclusive(inclusive);
            userSessions.setLastNotInclusive(notInclusive);
            userSessions.setCreditItem(creditNote_item);
            // Copies the pending return invoice id into the last-bill record before it is cleared
            // at the end of this method.
            userSessions.setLastReturnInvId(userSessions.getUserInvoiceReturn());
            userSessions.setCartProduct(cart_Product_List);
            userSessions.setUserName(customerName);
            userSessions.setLastOrderId(orderId);
            userSessions.setLastAppliedCashback(applidecashback);
            userSessions.setLastSuperAppliedCashback(superSplitCashback);
            userSessions.setLastSplitSuperappliedCashback(splitCashback);
            userSessions.setLastGstexclusive(gstExclusive);
            System.out.println("gstexc7"+ gstExclusive);
            userSessions.setLastSavingAmount(savedAmount);
            userSessions.setLastSubtotal(subTotalPrint);
            userSessions.setCreditData(creditData);
            userSessions.setLastDiscount(discount);
            userSessions.setLastInstantDiscount(instant_Discount_Amount);
            userSessions.setLastLoyaltyAmountUsed(LoyaltyAmountUsed);
            userSessions.setLastDate(dateTime);
            userSessions.setLastpaid(cash_Payment.getText().toString());

            // Only a print setting of 1 prints. Any other value finishes the bill with a snackbar
            // and no receipt.
            if (getPrint() == 1) {
                // A pending customer name edit replaces the name for this receipt only and is then
                // consumed. The session copy saved above keeps the earlier name.
                if (updatedcustomername != null) {
                    customerName = updatedcustomername;
                    updatedcustomername = null;
                }

               receipt_Button.setClickable(true);
                System.out.println("systemtot9 "+ total );

                // The PDF screen starts before the thermal print. The cast is needed for putExtra,
                // and it throws ClassCastException if the cart list is not an ArrayList.
                if(gstBilling){
                    System.out.println("systemtotgst "+ userSessions.getLastGstexclusive());
                    Intent intent = new Intent(BillingPosActivity.this, PdfConverterActivity.class);
                    intent.putExtra("productDetails", (ArrayList<PosProducts>) cart_Product_List);
                    startActivity(intent);

                }

                // Any exception from printing ends up here, including from a null printer type or
                // flag. This covers the missing-index case in the KOT split below. The bill still
                // counts as completed, because the session clear and reset after this block still
                // run.
                try {
                    if (userSessions.getPrinterType().trim().equalsIgnoreCase("80")) {
                        printTransaction80mm(kotNumber, cart_Product_List, customerName, creditNote_item, notInclusive, inclusive,
                                orderId, customerMobileNo, gstExclusive, subTotalPrint, total, creditData, savedAmount,
                                discount, LoyaltyAmountUsed, instant_Discount_Amount, invoiceId,cartId,rem_amount);

                        // Kitchen slips print only when both the ingredient and print-KOT flags
                        // are "Y", ignoring case. They always print after the customer receipt.
                        if(userSessions.getIngredient().equalsIgnoreCase("Y")&&userSessions.getPrintKOT().equalsIgnoreCase("Y")){

                            // With one kitchen, the whole cart goes on a single slip.
                            if (cartKotIdsList.size() == 1) {

                                cartKotIdsList.get(0).getId();

                                printKotTransaction80mm(cart_Product_List,kotNumber);

                            } else {

                                // Split the cart between the two kitchens by KOT category
                                for (int i = 0; i < cart_Product_List.size(); i++) {
                                    // Items whose KOT category matches the first KOT id go to slip
                                    // one. Every other item goes to slip two, including items for
                                    // any third id. An empty KOT id list makes get(0) throw
                                    // IndexOutOfBoundsException.
                                    if (kotCategoryId(cart_Product_List.get(i).getCategoryId()).equalsIgnoreCase(cartKotIdsList.get(0).getId())) {
                                        cart_KOT_One_Product_List.add(cart_Product_List.get(i));
                                    } else {
                                        cart_KOT_Two_Product_List.add(cart_Product_List.get(i));
                                    }
                                }

                                // Both slips are sent even when one of the lists is empty.
                                printKotTransaction80mm(cart_KOT_One_Product_List,kotNumber);

                                printKotTransaction80mm(cart_KOT_Two_Product_List, kotNumber);
                            }
                        }

                    } else if (userSessions.getPrinterType().equalsIgnoreCase("58")){
                        // The 58mm path follows the same receipt-then-KOT order as the 80mm path,
                        // using the 58mm print methods.
                        printTransaction58mm(kotNumber, cart_Product_List, customerName, creditNote_item, notInclusive, inclusive,
                                orderId, customerMobileNo, gstExclusive, subTotalPrint, total, creditData, savedAmount,
                                discount, LoyaltyAmountUsed, instant_Discount_Amount, invoiceId,cartId,rem_amount);
                        if(userSessions.getIngredient().equalsIgnoreCase("Y")&&userSessions.getPrintKOT().equalsIgnoreCase("Y")){

                            if (cartKotIdsList.size() == 1) {

                                cartKotIdsList.get(0).getId();

                                printKOTTransaction58mm(cart_Product_List,kotNumber);

                            } else {

                                for (int i = 0; i < cart_Product_List.size(); i++) {
                                    if (kotCategoryId(cart_Product_List.get(i).getCategoryId()).equalsIgnoreCase(cartKotIdsList.get(0).getId())) {
                                        cart_KOT_One_Product_List.add(cart_Product_List.get(i));
                                    } else {
                                        cart_KOT_Two_Product_List.add(cart_Product_List.get(i));
                                    }
                                }

                                printKOTTransaction58mm(cart_KOT_One_Product_List,kotNumber);

                                printKOTTransaction58mm(cart_KOT_Two_Product_List, kotNumber);

                            }
                        }

                    }else {
                        // Unknown printer type: print an 80mm receipt from the values saved in the session
                        printTransaction80mm(kotNumber, userSessions.getCartProduct(), userSessions.getUserName(), userSessions.getCreditItem(), userSessions.getLastNotInclusive(), userSessions.getLastInclusive(),
                                userSessions.getLastOrderId(), userSessions.getCustomerMobileNo(), userSessions.getLastGstexclusive(), userSessions.getLastSubTotal(), userSessions.getLastTotal(), userSessions.getCreditData(),
                                userSessions.getLastSavingAmount(), userSessions.getLastDiscount(), LoyaltyAmountUsed, instant_Discount_Amount, invoiceId, cartId,rem_amount);

                        if(userSessions.getIngredient().equalsIgnoreCase("Y")&&userSessions.getPrintKOT().equalsIgnoreCase("Y")){

                            if (cartKotIdsList.size() == 1) {

                                cartKotIdsList.get(0).getId();

                                printKotTransaction80mm(cart_Product_List,kotNumber);

                            } else {

                                for (int i = 0; i < cart_Product_List.size(); i++) {
                                    if (kotCategoryId(cart_Product_List.get(i).getCategoryId()).equalsIgnoreCase(cartKotIdsList.get(0).getId())) {
                                        cart_KOT_One_Product_List.add(cart_Product_List.get(i));
                                    } else {
                                        cart_KOT_Two_Product_List.add(cart_Product_List.get(i));
                                    }
                                }

                                printKotTransaction80mm(cart_KOT_One_Product_List,kotNumber);

                                printKotTransaction80mm(cart_KOT_Two_Product_List, kotNumber);
                            }
                        }

                    }
                } catch (Exception exception) {
                    showSnackbar("We are unable to print try in next bill");
                }

            }  else {
                userSessions.setLastTotal(total);
                if(gstBilling){
                    System.out.println("systemtotgst4 "+ userSessions.getLastGstexclusive());
                    Intent intent = new Intent(BillingPosActivity.this, PdfConverterActivity.class);
                    intent.putExtra("productDetails", (ArrayList<PosProducts>) cart_Product_List);
                    startActivity(intent);

                }
                showSnackbar("Payment Completed Successfully");
            }
            // Cleared after its value was copied to the last-return id, so the next bill does not
            // carry the same return.
            userSessions.setUserInvoiceReturn("");
            // Must run after the session snapshot and after printing, because both read the bill
            // fields.
            reset();
            System.out.println("systemtotgst44 "+ userSessions.getLastGstexclusive());
            Log.i("BillingPos", "update Api hit Successfully " + total);
        } else {
            showSnackbar(checkoutUpdateResponse.getMessage());
        }
    }

    /**
     * Shows a loading indicator when a request with the given resource id starts. Ids not listed
     * here show nothing.
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int resource) {

            // Most ids share one dialog. It is created on first use and shown again afterwards, so
            // repeated requests do not stack dialogs.
            switch (resource) {
                case 9: {
                    try {
                        if (dialog == null) {
                            dialog = Util.showDialog(BillingPosActivity.this);
                        } else {
                            dialog.show();
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    break;
                }
                case 20: {
                    if (dialog == null) {
                        dialog = Util.showDialog(BillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                }
                case 39: {

                    // This id uses the inline progress bar instead of the dialog.
                    progressBar.setVisibility(View.VISIBLE);

                    break;
                }
                case 40: {
                    try {
                        if (dialog == null) {
                            // The first dialog for this id is created 1000 ms later on the current
                            // thread's looper. Until then, dialog stays null.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog = Util.showDialog(BillingPosActivity.this);
                                }
                            } ,1000);
                        } else {
                            dialog.show();
                        }

                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    break;
                }
                case 42: {
                    try {
                        if (dialog == null) {
                            dialog = Util.showDialog(BillingPosActivity.this);
                        } else {
                            dialog.show();
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    break;
                }
                case 43: {
                    if (dialog == null) {
                        dialog = Util.showDialog(BillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                }
                case 72: {
                    if (dialog == null) {
                        dialog = Util.showDialog(BillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                }
                case 80: {
                    if (dialog == null) {
                        dialog = Util.showDialog(BillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                }
                case 128: {
                    if (dialog == null) {
                        dialog = Util.showDialog(BillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                }
                case 131: {
                    if (dialog == null) {
                        dialog = Util.showDialog(BillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                }
                case 151: {
                    if (dialog == null) {
                        dialog = Util.showDialog(BillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                }
                case 152: {
                    if (dialog == null) {
                        dialog = Util.showDialog(BillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
