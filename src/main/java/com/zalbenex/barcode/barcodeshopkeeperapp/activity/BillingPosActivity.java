package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.MyDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.ProductDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CreditData;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartKotId;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.NotInclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.UserShopingInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRecord;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class BillingPosActivity extends AppCompatActivity implements SearchProductBarcodePosAdapter.OnItemClickListener, BillingPosAdapter.BillingOnItemClickListener,
        MyPosMrpDialogFragment.OnClickListener, MyPosDialogFragment.OnProductClickListener,
        BillWithoutPrinting.clickListnerNoPrint, PosInstantDiscountDialogFragment.OnClickListener, PosAddProductDialogFragment.OnClickListener,
        CreditPosDialogFragment.OnCreditClickListener, EditProductNameDialogFragment.OnProductnameClickListener,
        KeyBoardDialogFragment.OnClickListener, UserSearchSuggestionAdapter.userSuggetionClickListener, EditCustomerNameDialogFragment.OnCustiomerNameClickListener, FreeProductDialogfragment.FreeProductDialogFragmentListener,
        FavoriteProductGridViewAdapter.GridOnItemClickListener, TopSellingProductAdapter.TopSellingProductOnItemClickListener, CategoryListAdapter.OnCategoryClickListener{

    /**
     * Static, so the value is shared by every instance of the activity.
     */
    public static int widthOfLayout;
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    ImageButton closeSuggesion;


    private UserSessions userSessions;


    public String gstExclusive;


    /**
     * Static, so this list is shared by every instance of the activity and stays reachable after
     * the activity is destroyed.
     */
    public static ArrayList<Product> ListAdapter_Data;
    public ArrayList<Product> product_List_Data;
    public float grandTotal, total;
    public float discount, subTotalPrint;
    public float creditamount, applidecashback;
    public float credit_Pending_Amount = 0;
    public int userId;
    List<CartKotId> cartKotIdsList;
    UserShopingInfo userShopingInfo;
    public float instant_Discount_Amount;
    public float savedAmount;
    public float updatedTotal;
    private String flag;
    public String creditflag;
    public String creditorderid;
    public String customerName;
    public String customerGstNo;
    public String customerAddress;
    public float updatedGrandTotal;
    TextView itemStockTextView;
    public float splitCashback;
    public float superSplitCashback;
    String orderId, kotNumber, invoiceId, parentProductName;
    private BillingPosAdapter billingPosAdapter;
    List<String> kotCategoryIdList;
    private Dialog dialog;
    private SearchView searchView;
    public List<ProductDetail> top_Selling_Category_Product_List;
    public List<ProductDetail> top_Selling_Product_List;
    MyPosDialogFragment myPosDialogFragment;
    MyPosMrpDialogFragment myPosMrpDialogFragment;
    PosInstantDiscountDialogFragment posInstantDiscountDialogFragment;
    PosAddProductDialogFragment posAddProductDialogFragment;
    CreditPosDialogFragment creditPosDialogFragment;
    BillWithoutPrinting noPrintBilldialog;
    KeyBoardDialogFragment keyBoardDialogFragment;
    EditCustomerNameDialogFragment editCustomerNameDialogFragment;

    String updatedcustomername = null;
    private UsbDevice mDevice;
    private UsbDeviceConnection mConnection;
    private UsbInterface mInterface;
    private UsbEndpoint mEndPoint;
    private UsbManager mUsbManager;
    private PendingIntent mPermissionIntent;
    byte[] testBytes;
    OutputStream outputStream;
    InputStream inputStream;
    Thread workerThread;
    byte[] readBuffer;
    int readBufferPosition;
    /**
     * volatile so that a change made on one thread is seen by workerThread on its next read.
     */
    volatile boolean stopWorker;
    BluetoothDevice bluetoothDevice;
    BluetoothSocket socket;
    private static Boolean forceCLaim = true;
    MyDialogFragment alertDialog;
    int deviceAttchedId;
    String dataPendingForPrint = null;
    BluetoothAdapter bluetoothAdapter;
    com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record creditNote_item = null;
    CreditData creditData;
    String creditCustomerName;
    String creditCustomerAddress;
    NotInclusive notInclusive = null;
    Inclusive inclusive = null;
    String dateTime;
    /**
     * Kept in step with the received-amount field by myTextWatcher and always rounded to two
     * decimals after an edit.
     */
    double dueAmount = 0;
    int productCount;
    RelativeLayout topSellingProductGridLayout;
    RelativeLayout categoryWiseTopSellingProductLayout;
    RelativeLayout recyclerparentlayout;
    Button skipButton;
    FavoriteProductGridViewAdapter favoriteProductGridViewAdapter;
    RecyclerView topSellingProductRecyclerView;
    ImageButton dismissTopSellingProductlistImageButton;

    ImageButton dismissfavoriteproductlistImageButton;
    RecyclerView categoryWiseTopSellingProductRecyclerView;
    ImageButton dismissCategoryWiseTopSellingProductlistImageButton;

    RecyclerView categoryListRecyclerView;
    CategoryListAdapter categoryListAdapter;
    String parentCatelogId;
    String customerMobileNo;
    TextView customerNameView;

    private final String TAG_MOBILE_KEYBOARD = "keyboardDialog";
    String defaultNumber="11111111";


    private RelativeLayout paymentmode;
    ArrayList<PaymentModeRecord> paymentModeRecords = new ArrayList<>();
    Spinner paymentSpinner;
    ArrayList<String> paymentList = null;
    int selectedPositionSpinner = 0;

    private LinearLayout user_Info_Layout;

    int YES = 1;
    int NO = 0;

    int SEARCH_FOR_NAME = 1;

    String currentUserName = null;
    String currentUserAddress = null;
    String currentUserGstNo = null;

    double rem_amount;

    String SHOP_ID = "";
    final int PRINT_ERROR_CODE = 400;
    UserSearchSuggestionAdapter userSearchSuggestionAdapter;
    RecyclerView userSearchRecyclerview;

    private ImageButton lastPrintButton;
    int creditPendingAvailable = 0;
    float LoyaltyAmountUsed = 0;
    int usedLoyaltyNoteId = 0;
    String value = "";

    PosBillingViewModel viewModel;
    private List<PosProducts> cart_Product_List;
    private List<PosProducts> cart_KOT_One_Product_List;
    private List<PosProducts> cart_KOT_Two_Product_List;

    private RecyclerView search_recycler_view;

    private SearchProductBarcodePosAdapter searchProductBarcodePosAdapter;
    private EditText cash_Payment;
    private TextView returnAmount, credit_Pending_Amount_TextView, discount_Amount, gullak_Amount, loyality_Point_TextView;
    RelativeLayout receipt_Button;
    private TextView sub_Total_Amount, creditAmount, creditPendingTextView, net_Invoice_Amount, tax_Exe_Amount;
    private TextView instant_Discount_Amount_TextView, customer_Name_TextView, last_Visit_TextView, total_Shopping_TextView, first_Visit_TextView, average_Shopping_TextView;
    private TextView shopping_Times_TextView, dueAmountTextView, customer_Address;
    private EditText receiveAmount, mobile_No;
    private RadioGroup radioGroup;
    private RecyclerView recyclerView;
    private ImageButton customer_Address_Edit;
    private ProgressBar progressBar;
    private List<Product> product_List;
    private List<Record> categoryList;
    RelativeLayout no_Receipt_Button;
    TopSellingProductAdapter topSellingProductAdapter;
    RelativeLayout favoriteProductGridLayout;
    RecyclerView gridViewrecyclerView;
    private RadioButton creditRadioButton, pendingRedioButton;

    private LinearLayout parentLayout;
    TextView roundamount, totalView;
    Button roundbutton;

    private Toolbar toolbar;
    private LinearLayout cartLayout, parentCreditPendingLayout, instantDiscountImageButton, customer_address_name_LinearLayout;
    private RelativeLayout calculation;
    LinearLayout invoiceBillLayouts, discountLayout, loyalityLayout, netInvoiceLayout, taxExcLayout, loyality_Point_Layout, gullakLayout, credirModelLayout, verifyUserLayout, showNameLayout, user_searchnameLayout, searchNameLayout;
    ImageView editCustomerName, printernotConnectedImageView, searchByNameView;
    EditText searchUserNameView;
    private Button verifyUser;
    TextView pageHeadeTextView, totalStockInCartTextView, loyaltyPointView, loyaltyAmountView;
    private int print;

    String barcodeScanGun;
    String barcode = "";

    int BluetoothPrinterDeviceClass = 1664;

    Utils utils;
    DatabaseHelper databaseHelper;
    PosProducts posProducts;
    String userName;
    final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only this action is handled, so the PendingIntent used to ask for USB permission
            // must carry the same string.
            if (ACTION_USB_PERMISSION.equals(action)) {
                // This locks on the receiver object, not on the activity.
                synchronized (this) {

                    UsbDevice device1 = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (device1 != null) {
                            try {
                                mConnection = mUsbManager.openDevice(device1);
                                // Assumes the printer's first interface is the one to print
                                // through.
                                UsbInterface intf = device1.getInterface(0);
                                mInterface = intf;
                                // Keeps the first OUT (host-to-device) endpoint, since printing
                                // only sends data. break stops at that first match.
                                for (int i = 0; i < mInterface.getEndpointCount(); i++) {
                                    if (mInterface.getEndpoint(i).getDirection() == UsbConstants.USB_DIR_OUT) {
                                        mEndPoint = mInterface.getEndpoint(i);
                                        break;
                                    }
                                }
                                // A print that was waiting for permission is sent as soon as the
                                // connection is open.
                                if (dataPendingForPrint != null)
                                    print(mConnection, mInterface, dataPendingForPrint);
                            } catch (Exception exp) {

                            }


                        }
                    } else {
                        // Shown when the user refuses the permission request. No connection is
                        // opened in that case.
                        Toast.makeText(context, "PERMISSION DENIED FOR THIS DEVICE", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    /**
     * Reacts to a USB device being plugged in.
     */
    BroadcastReceiver mUsbAttachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                // a printer was plugged in: close the "no printer" dialogs before checking it
                if (noPrintBilldialog != null && noPrintBilldialog.getDialog() != null && noPrintBilldialog.getDialog().isShowing()) {
                    noPrintBilldialog.dismiss();
                }
                if (alertDialog != null && alertDialog.getDialog() != null && alertDialog.getDialog().isShowing()) {
                    alertDialog.dismiss();
                }
                // A failure while checking the new device shows a toast instead of ending the
                // receiver with an exception.
                try {
                    usbPrinterCheck();
                } catch (Exception e) {
                    makeToast("Error to connect Printer");
                }
            }
        }
    };
    /**
     * Reacts to a USB device being removed.
     */
    BroadcastReceiver mUsbDetachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // The connection is dropped for any detached device, not only the printer.
                mConnection = null;
                // The "Printer Disconnected" dialog and icon appear only when the detached
                // device's id matches deviceAttchedId. Any other detach hides the icon.
                if (device != null && deviceAttchedId == device.getDeviceId()) {
                    createNoPrinterConnectedFragment("Printer Disconnected");
                    printernotConnectedImageView.setVisibility(View.VISIBLE);
                } else {
                    printernotConnectedImageView.setVisibility(View.GONE);
                }
            }
        }
    };
    HashMap<String, UsbDevice> mDeviceList;
    Iterator<UsbDevice> mDeviceIterator;

    /**
     * Tracks the due amount as the received amount is typed.
     */
    private TextWatcher myTextWatcher = new TextWatcher() {
        // These values persist between callbacks. beforeTextChanged stores the old amount, and
        // onTextChanged reads it for the same edit, because Android calls the two in that order.
        float beforeChange = 0, afterChange = 0;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.v("OnChange=", "BeforeChange=" + charSequence.toString());
            Log.v("duebe4","dueAmount="+dueAmount);


            if (!TextUtils.isEmpty(charSequence)) {
                try {
                    beforeChange = Float.parseFloat(charSequence.toString());
                } catch (NumberFormatException exp) {
                    beforeChange = 0;
                    exp.printStackTrace();
                }

            } else {
                beforeChange = 0;

            }


            // Any change to the received amount unchecks the credit and pending choices, so either
            // one has to be picked again against the new due amount.
            if (creditRadioButton.isChecked()){
                creditRadioButton.setChecked(false);
            }

            if (pendingRedioButton.isChecked()){
                pendingRedioButton.setChecked(false);
            }

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.v("OnChange=", "AfterChange=" + charSequence.toString());
            float diff;
            try {
                afterChange = Float.parseFloat(charSequence.toString());
            } catch (NumberFormatException exp) {
                afterChange = 0;
                exp.printStackTrace();
            }

            diff = afterChange - beforeChange;
            Log.v("OnChange=", "diff=" + diff);
            Log.v("dueAmount=before","dueAmount="+dueAmount);
            // Each edit moves the due amount by the change in the received amount rather than
            // recomputing it from the total. For example, with 500.00 due, changing "100" to "150"
            // gives a diff of 50 and leaves 450.00 due. Text that does not parse counts as 0, so
            // clearing the field adds the old value back.
            dueAmount -= (double) diff;


            // Rounds to two places after every edit so float and double error cannot build up over
            // many keystrokes. Locale.US keeps the decimal point a '.', which Double.parseDouble
            // needs; a locale that writes ',' would make the parse throw.
            dueAmount = Double.parseDouble(String.format(Locale.US, "%.2f",dueAmount));
            Log.v("OnChange=", "UpdatedDueAmount=" + dueAmount);

            // Pushes the new value to the view model so whatever observes the due amount is
            // updated.
            viewModel.setDueAmount(dueAmount);

        }

        @Override
        public void afterTextChanged(Editable editable) {


        }
    };

    /**
     * Shows the change to return as the received amount is typed.
     */
    private TextWatcher calculatorWatcher = new TextWatcher() {
        // This float shadows the EditText field of the same name for the whole watcher.
        float receiveAmount = 0;
        float cashAmount = 0;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.v("OnChange=", "AfterChange=" + charSequence.toString());
            try {
                receiveAmount = Float.parseFloat(charSequence.toString());
                cashAmount = Float.parseFloat(cash_Payment.getText().toString());
            } catch (NumberFormatException e) {
                receiveAmount = 0;
                cashAmount = 0;
            }
            // Change due is received minus cash. For example, 500 received against 430 gives
            // 70.00. The result is negative when less is received. If either field fails to parse,
            // both become 0 and 0.00 is shown.
            float getReturn = receiveAmount - cashAmount;
            returnAmount.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f", getReturn));

        }

        @Override
        public void afterTextChanged(Editable editable) {


        }
    };


    /**
     * Drives customer suggestions and resets checkout as the mobile number is typed.
     */
    private TextWatcher mobilenumberTextWatcher = new TextWatcher() {
        String beforeChangeNumber = null, afterChangeNumber = null;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int count, int after) {

            if (!TextUtils.isEmpty(charSequence)) {
                beforeChangeNumber = charSequence.toString();

                // The same reset is also tried before the edit, using the old text. Both checks
                // compare the verify button's label, trimmed and case-insensitive, against
                // "Verified".
                if (beforeChangeNumber.length() < 10 && verifyUser.getText().toString().trim().equalsIgnoreCase("Verified")) {
                    resetCheckout();
                }
            } else {
                beforeChangeNumber = "";

            }

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int textlength, int count) {

            afterChangeNumber = charSequence.toString();

            // The verified check comes first. Shortening a verified number therefore resets
            // checkout at any length under 10, including 1 or 2 digits, where the plain suggestion
            // branch below would not run.
            if (afterChangeNumber.length() < 10 && verifyUser.getText().toString().trim().equalsIgnoreCase("Verified")) {
                resetCheckout();
                getCustomerSuggestion(charSequence.toString());

            } else if (afterChangeNumber.length() > 2 && afterChangeNumber.length() < 10) {
                Log.v("AppFlow", "onTextCgabge");
                getCustomerSuggestion(charSequence.toString());
                Log.v("AppFlow", afterChangeNumber.length() + "textLength=" + count);
            } else if (afterChangeNumber.length() == 10) {
                resetSearchInvoice();

                Log.v("AppFlow", afterChangeNumber.length() + "text=10=Length=" + count);

            } else {
                resetSearchInvoice();

            }
        }

        @Override
        public void afterTextChanged(Editable editable) {


        }
    };

    String authId;

    String subtotalamount;
    int cartId;
    boolean gstBilling = false;
    TextWatcher[] watchers;

    boolean roundbuttoncolor = false;


}
