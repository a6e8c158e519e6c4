package com.zalbenex.barcode.barcodeshopkeeperapp.activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.RequestOfferProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.User;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateCustomersNamepkg.UpdateCustomerNameRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.update_pos_user.UpdateUserRequest;
import java.util.Random;
import java.util.UUID;

public class BillingPosActivity extends AppCompatActivity implements
        SearchProductBarcodePosAdapter.OnItemClickListener, BillingPosAdapter.BillingOnItemClickListener, MyPosMrpDialogFragment.OnClickListener,
        MyPosDialogFragment.OnProductClickListener, BillWithoutPrinting.clickListnerNoPrint,
        PosInstantDiscountDialogFragment.OnClickListener, PosAddProductDialogFragment.OnClickListener, CreditPosDialogFragment.OnCreditClickListener,
        EditProductNameDialogFragment.OnProductnameClickListener, KeyBoardDialogFragment.OnClickListener,
        UserSearchSuggestionAdapter.userSuggetionClickListener, EditCustomerNameDialogFragment.OnCustiomerNameClickListener,
        FreeProductDialogfragment.FreeProductDialogFragmentListener, FavoriteProductGridViewAdapter.GridOnItemClickListener,
        TopSellingProductAdapter.TopSellingProductOnItemClickListener, CategoryListAdapter.OnCategoryClickListener {

    TextView customerNameView;
    String updatedcustomername = null;
    String dataPendingForPrint = null;
    public String customerAddress;
    public String customerName;
    double dueAmount = 0;
    String currentUserName;
    String currentUserAddress;
    String currentUserGstNo;
    private TextView customer_Name_TextView;
    private TextView customer_Address;
    private LinearLayout customer_address_name_LinearLayout;
    private EditText mobile_No;

    String creditCustomerName;
    String creditCustomerAddress;

    public static int widthOfLayout;
    private Button verifyUser;
    int cartId;

    private LinearLayout cartLayout;
    private EditText cash_Payment;
    DatabaseHelper databaseHelper;
    public float grandTotal;
    private TextView instant_Discount_Amount_TextView;
    MyPosDialogFragment myPosDialogFragment;
    MyPosMrpDialogFragment myPosMrpDialogFragment;
    private TextView net_Invoice_Amount;
    private LinearLayout parentLayout;
    PosProducts posProducts;
    private int print;
    TextView roundamount;
    Button roundbutton;
    private TextView sub_Total_Amount;
    String subtotalamount;
    public float total;
    TextView totalView;
    public float updatedGrandTotal;
    public float updatedTotal;
    public int userId;
    private UserSessions userSessions;
    PosBillingViewModel viewModel;
    int creditPendingAvailable;
    boolean roundbuttoncolor;

    @Override
    public void onAddProduct(String barcode, String productName, float mrp, float sp, int gst, String unit) {
        posProducts = new PosProducts();
        String productBarcode = "";

        try {
            // products without a barcode are added as loose items with a generated barcode
            if (barcode == null || barcode.trim().equals("")) {
                posProducts.setIsMeasurable("Y");
                posProducts.setOpenStock("Y");
                // Loose items sold in grams start at a weight of 100; any other unit starts at 1.
                if (unit.equalsIgnoreCase("GM")) {
                    posProducts.setWeight("100");
                    posProducts.setMeasureUnit(unit);
                } else {
                    posProducts.setWeight("1");
                    posProducts.setMeasureUnit(unit);
                }

                String barcode_proName = productName.replaceAll("\\s+", "");
                if (barcode_proName != null && !barcode_proName.equalsIgnoreCase("") && !barcode_proName.isEmpty() && !barcode_proName.equalsIgnoreCase("other")) {
                    // The barcode is the name with all whitespace removed plus shop and staff ids,
                    // e.g. "Red Rice" in shop 12 by staff 3 gives "RedRiceS12E3".
                    productBarcode = barcode_proName + "S" + userSessions.getUserShopId() + "E" + userSessions.getStaffId();
                } else {
                    // An empty or "other" name alone would give every such item the same barcode,
                    // so a random number and the current time are appended to tell entries apart.
                    productBarcode = barcode_proName + "S" + userSessions.getUserShopId() + "E" + userSessions.getStaffId() + "R" + getRandomNumber() + "D" + getCurrentTime();
                }
            } else {
                try {
                    // Line breaks are stripped so the stored barcode holds only the code
                    // characters.
                    productBarcode = barcode.replace("\n", "");
                    posProducts.setIsMeasurable("N");
                    posProducts.setOpenStock("N");
                    posProducts.setWeight("0");
                    posProducts.setMeasureUnit("NA");
                } catch (Exception e) {
                    productBarcode = barcode;
                }
            }

        } catch (Exception exp) {
            exp.printStackTrace();
        }
        try {
            posProducts.setBarcode(productBarcode.trim());
            posProducts.setProductName(productName.trim());
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        // The selling price is capped at the MRP, e.g. sp 120 with mrp 100 stores 100.
        if (sp > mrp) {
            posProducts.setSellingPrice(mrp);
        } else {
            posProducts.setSellingPrice(sp);
        }

        posProducts.setPrice(mrp);
        posProducts.setShopId(userSessions.getUserShopId());
        posProducts.setCartId(cartId);
        posProducts.setCount(1);
        posProducts.setNeedQuantity(1);
        posProducts.setCategoryId("1");
        posProducts.setGstPercent(gst + "");
        posProducts.setIsAdded("Y");
        posProducts.setStock(0);
        posProducts.setEmpId(userSessions.getStaffId());
        Util.hideKeyboard2nd(BillingPosActivity.this);
        uploadAddedProduct(posProducts);
    }

    public String createBarcodeID() {
        // This gives 32 uppercase hex characters, since the UUID's dashes are removed.
        String uniqueID = UUID.randomUUID().toString().replaceAll("-", "").toUpperCase();
        return uniqueID;
    }


    public int getRandomNumber() {
        Random r = new Random();
        int low = 0;
        int high = 1000;
        // nextInt(1000) yields 0 to 999, so the +1 makes the range 1 to 1000 inclusive, never 0.
        int result = r.nextInt(high - low) + low + 1;
        return result;

    }

    public int getPrint() {
        return print;
    }

    public void setPrint(int print) {
        this.print = print;
    }

    @Override
    public void onEditNameClick(PosProducts posProducts) {
        // The cart width is stored in the public static field each time a dialog opens, so it
        // reflects the cart's current width.
        widthOfLayout = cartLayout.getWidth();
        myPosDialogFragment = MyPosDialogFragment.getInstance(this, posProducts);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        myPosDialogFragment.show(ft, "dialog");
        myPosDialogFragment.setListnerForUpdate(this);
    }

    @Override
    public void onEditQuantityClick(PosProducts posProducts, int key) {
        widthOfLayout = cartLayout.getWidth();
        // Quantity edits always open the dialog; each edit handler passes its own code (101, 201,
        // 301, 401) along with the MRP/SP edit setting.
        myPosMrpDialogFragment = MyPosMrpDialogFragment.getInstance(this, posProducts, 101, userSessions.getMrpSpEditWhileBilling());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        myPosMrpDialogFragment.show(ft, "dialog");

    }

    @Override
    public void onEditMrpClick(PosProducts posProducts, int key) {
        widthOfLayout = cartLayout.getWidth();
        // MRP edits open only when the session allows MRP/SP editing during billing.
        if (userSessions.getMrpSpEditWhileBilling().equalsIgnoreCase("Y")) {
            myPosMrpDialogFragment = MyPosMrpDialogFragment.getInstance(this, posProducts, 201, userSessions.getMrpSpEditWhileBilling());
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            myPosMrpDialogFragment.show(ft, "dialog");
        }
    }

    @Override
    public void onEditSellingPriceClick(PosProducts posProducts, int key) {
        widthOfLayout = cartLayout.getWidth();
        // Selling price edits open only when the session allows MRP/SP editing during billing.
        if (userSessions.getMrpSpEditWhileBilling().equalsIgnoreCase("Y")) {
            myPosMrpDialogFragment = MyPosMrpDialogFragment.getInstance(this, posProducts, 301, userSessions.getMrpSpEditWhileBilling());
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            myPosMrpDialogFragment.show(ft, "dialog");
        }
    }

    @Override
    public void onDeleteClick(PosProducts posProducts) {
        viewModel.deleteProduct(posProducts);
    }

    @Override
    public void onOfferClick(PosProducts posProducts) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.Info info =
                new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.Info(posProducts.getOfferProduct());
        // The parent product's name and catalog id are saved in fields before request 131, so they
        // remain available after this method returns.
        parentProductName = posProducts.getProductName();
        parentCatelogId = posProducts.getProductCatelogId();
        RequestOfferProduct requestOfferProduct = new RequestOfferProduct(info);
        hitWebService(131, requestOfferProduct);

    }

    String parentCatelogId;

    String parentProductName;

    @Override
    public void onEditTotalClick(PosProducts posProducts, int key) {
        widthOfLayout = cartLayout.getWidth();
        myPosMrpDialogFragment = MyPosMrpDialogFragment.getInstance(this, posProducts, 401, userSessions.getMrpSpEditWhileBilling());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        myPosMrpDialogFragment.show(ft, "dialog");
    }


    private String flag;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }




    @Override
    public void onDone(PosProducts posProducts) {
        // Items marked free are saved with a selling price of 0, whatever was entered.
        if (posProducts.getFree() != null && posProducts.getFree().equals("Y")) {
            posProducts.setSellingPrice(0);
        }
        viewModel.updateProduct(posProducts);
    }

    @Override
    public void onSkipBill() {
        // Skipping the bill drops any data that was waiting to be printed.
        dataPendingForPrint = null;
    }

    @Override
    public void updateProductName(PosProducts p) {
        viewModel.updateProduct(p);
    }

    @Override
    public void returnProduct(PosProducts p) {

        viewModel.updateProduct(p);
        if (p.getIsMeasurable().equals("Y") && !p.getMeasureUnit().equals("NA")) {
            float sp = p.getSellingPrice() / Float.parseFloat(p.getWeight());
            float mrp = p.getPrice() / Float.parseFloat(p.getWeight());
            p.setSellingPrice(sp);
            p.setPrice(mrp);
        }
    }

    @Override
    public void deletecartProduct(PosProducts p) {
        viewModel.deleteProduct(p);
    }

    @Override
    public void onDoneInstant(String instantDiscount) {
        int count = parentLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            EditText et = (EditText) findViewById(i);
            et.setText("");
        }

        Log.v("DISC=", instantDiscount.toString());
        String grandtotalfinal = String.valueOf(totalView.getText());
        String totalgrand;
        // The displayed totals carry the currency symbol, which must be stripped before parsing.
        if (grandtotalfinal.contains(getResources().getString(R.string.Rs))) {
            totalgrand = grandtotalfinal.replace(getResources().getString(R.string.Rs), "");
        } else {
            totalgrand = grandtotalfinal;
        }

        Log.v("INSTANT DISCOUNT= ", "TotalGrandTotal =" + grandtotalfinal + " After Parse =" + totalgrand);
        // The result is unused; this only throws NumberFormatException when the displayed total is
        // not numeric.
        Float.parseFloat(totalgrand);

        if (instantDiscount.contains("%")) {
            String parts = instantDiscount.replace("%", "");
            Log.v("DISC=", parts.toString());
            Float discountinstant = Float.parseFloat(parts);
            // Only values above 100 are rejected, so a 100% discount is accepted.
            if (discountinstant > 100) {
                makeToast("Percentage must not be greater than 100");
                return;
            }

            String subtotalamount = (String) sub_Total_Amount.getText();
            String total_sub = null;
            if (subtotalamount.contains(getResources().getString(R.string.Rs))) {
                total_sub = subtotalamount.replace(getResources().getString(R.string.Rs), "");
            }
            Float subTotal = Float.parseFloat(total_sub);
            // The percentage applies to the subtotal, e.g. subtotal 200 with "10%" gives a
            // discount of 20.
            Float finalDiscount = Float.valueOf(subTotal * discountinstant / 100 + "");

            instant_Discount_Amount_TextView.setText(getFormatedString(finalDiscount));

            updatedTotal = total - finalDiscount;
            net_Invoice_Amount.setText(getFormatedString(updatedTotal));

            updatedGrandTotal = grandTotal - finalDiscount;
            totalView.setText(getFormatedString(updatedGrandTotal));
            // The grand total is rounded to two decimals and parsed back, e.g. 183.456 becomes
            // 183.46, so the due amount uses the same value shown in the cash field.
            String cashPaymentStr = String.format("%.2f", updatedGrandTotal);
            updatedGrandTotal = Float.parseFloat(cashPaymentStr);
            // With no pending credit the cash field is filled with the full amount, leaving
            // nothing due; otherwise cash is 0 and the whole total becomes due.
            if (creditPendingAvailable == 0) {
                cash_Payment.setText(cashPaymentStr);
            } else {
                cash_Payment.setText("0");
            }
            float cashPayment = Float.parseFloat(String.valueOf(cash_Payment.getText()));
            dueAmount = updatedGrandTotal - cashPayment;
            viewModel.setDueAmount(dueAmount);
        } else {
            Float instantdiscount = Float.parseFloat(instantDiscount);
            // The flat discount must be strictly below the total; a discount equal to the total is
            // rejected too.
            if (total - instantdiscount <= 0) {
                makeToast("Instant Discount should be less than Subtotal");
                return;
            } else {
                instant_Discount_Amount_TextView.setText(getFormatedString(instantdiscount.toString()));
                updatedTotal = total - instantdiscount;
                net_Invoice_Amount.setText(getFormatedString(updatedTotal));
                updatedGrandTotal = grandTotal - instantdiscount;
                totalView.setText(getFormatedString(updatedGrandTotal));
                String cashPaymentStr = String.format("%.2f", updatedGrandTotal);
                updatedGrandTotal = Float.parseFloat(cashPaymentStr);
                if (creditPendingAvailable == 0) {
                    cash_Payment.setText(cashPaymentStr);
                } else {
                    cash_Payment.setText("0");
                }
                float cashPayment = Float.parseFloat(String.valueOf(cash_Payment.getText()));
                dueAmount = updatedGrandTotal - cashPayment;
                viewModel.setDueAmount(dueAmount);
            }
        }
        // Any earlier rounding was based on the previous total, so the round amount and button
        // state are reset after a discount.
        roundamount.setText("");
        roundbuttoncolor = false;
        roundbutton.setBackground(getResources().getDrawable(R.drawable.add_round_button));
    }

    public void hitServerForUserUpdate(String creditCustomerName, String creditCustomerAddress) {
        UpdateUserRequest updateUserRequest = new UpdateUserRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.update_pos_user.Info info =
                new com.zalbenex.barcode.barcodeshopkeeperapp.model.update_pos_user.Info();
        info.setUserId(userId);
        info.setName(creditCustomerName);
        info.setAddress(creditCustomerAddress);
        updateUserRequest.setInfo(info);
        // The update uses the current userId field together with the given name and address.
        hitWebServiceForUserUpdate(42, updateUserRequest);
    }

    @Override
    public void updateCustomerNameAndAddress(String credit_customerName, String credit_customerAddress) {
        creditCustomerName = credit_customerName;
        creditCustomerAddress = credit_customerAddress;
        Log.v("Creditaddress", "name =  " + creditCustomerName + " " + creditCustomerAddress);
        // Online mode sends the change to the server; offline mode updates the local table and
        // refreshes the shown name and address only if that update returns true.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitServerForUserUpdate(creditCustomerName, creditCustomerAddress);
        } else {
            Log.v("printupdate", userId + "");
            boolean res = databaseHelper.update_user_table(creditCustomerName, creditCustomerAddress, currentUserGstNo,
                    String.valueOf(userId));
            if (res) {
                showSnackbar("Name Updated");
                customer_address_name_LinearLayout.setVisibility(View.VISIBLE);
                customerAddress = creditCustomerAddress;
                customerName = creditCustomerName;
                customer_Address.setText(customerAddress);
                customer_Name_TextView.setText(customerName);
            }
        }

        // The keyboard is hidden on both the online and offline paths.
        Util.hideKeyboard(BillingPosActivity.this);
    }


    @Override
    public void onVerify(String mobileNo) {

        String verify = verifyUser.getText().toString();
        if (verify != null) {
            Log.v("getMobileText", verifyUser.getText().toString().trim() + " match Verify");
            // The flow runs only while the button reads "Verify" (case ignored); any other text
            // means the customer was already verified.
            if (verify.trim().equalsIgnoreCase("Verify")) {
                CustomerRequest customerRequest = getDataForRegisterCheckout(mobileNo);
                // A null request stops here, before the fragment is removed or any checkout
                // starts.
                if (customerRequest == null) {
                    return;
                }

                mobile_No.setError(null);

                removeFragment();
                // Online mode checks out through the server with code 40; offline mode goes
                // through the local path.
                if (userSessions.getAppChoiceOffline().equals("N")) {
                    hitServerForCheckOut(40, customerRequest);
                } else {
                    shivaaymethod(customerRequest);
                }
                mobile_No.setError(null);
            } else {
                showSnackbar("Already verified");
                Log.v("False", verify.trim() + " match Verify");
            }
        }
    }

    @Override
    public void onUserSuggetionClick(User user) {
        mobile_No.setText(user.getMobile());
        // The customer's name, address and GST number are stored before checkout data is fetched
        // for the chosen mobile number.
        currentUserName = user.getName();
        currentUserAddress = user.getAddress();
        currentUserGstNo = user.getGstNo();
        getDataForCheckout(user.getMobile());
        resetSearchInvoice();
    }

    @Override
    public void updateCustomerName(String userNameTxt, String address, String gstNo) {

        Log.v("App flow", "uodated name =" + userNameTxt);
        UpdateCustomerNameRequest updateCustomerNameRequest = new UpdateCustomerNameRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateCustomersNamepkg.Info info =
                new com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateCustomersNamepkg.Info();
        info.setAuthId(userSessions.getCustomerAuthId());
        info.setCustomerName(userNameTxt);
        info.setCustomerAddress(address);
        info.setCustomerGstNumber(gstNo);
        // Null or empty inputs are kept as "" and others are trimmed, while the request info keeps
        // the values as passed.
        if (userNameTxt != null && !userNameTxt.isEmpty()) {
            currentUserName = userNameTxt.trim();
        } else {
            currentUserName = "";
        }

        if (address != null && !address.isEmpty()) {
            currentUserAddress = address.trim();
        } else {
            currentUserAddress = "";
        }
        if (gstNo != null && !gstNo.isEmpty()) {
            currentUserGstNo = gstNo.trim();
        } else {
            currentUserGstNo = "";
        }
        updateCustomerNameRequest.setInfo(info);
        // Online mode sends the request with code 80; offline mode writes the trimmed values to
        // the local user table and updates the shown name only on success.
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebService(80, updateCustomerNameRequest);
        } else {
            Log.v("printupdate", userId + "");
            boolean res = databaseHelper.update_user_table(currentUserName,
                    currentUserAddress, currentUserGstNo, String.valueOf(userId));
            if (res) {
                showSnackbar("Name Updated");
                customerNameView.setText(currentUserName);
                updatedcustomername = currentUserName;
            }
        }
    }
}
