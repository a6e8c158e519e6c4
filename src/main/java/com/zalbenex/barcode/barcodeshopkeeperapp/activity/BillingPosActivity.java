package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PosBillingViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.BillingPosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.CategoryListAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.FavoriteProductGridViewAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.PaymentSpinnerAdpater;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchProductBarcodePosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.TopSellingProductAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.UserSearchSuggestionAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.BluetoothPrinter;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.InclusiveGstCalculation;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.MyDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.FreeProductsResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.RequestOfferProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InserAddedProductPkg.InsertAddedProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.CustomerSearchResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.SearchUser;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.User;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.ShopCategoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.ProductDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.TopSellingProductsRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.TopSellingProductsResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateCustomersNamepkg.UpdateCustomerNameRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CheckoutUpdateRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CheckoutUpdateResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CreditData;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.PastCredit;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Raw;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Response;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartKotId;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.GstInPercentage;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.LoyaltyNotes;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.NotInclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.UserShopingInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.ProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.RequestProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRecord;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.update_pos_user.UpdateUserRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.UploadRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * Billing screen for one cart, chosen by the "cartId" intent extra. The activity is the listener
 * for every dialog fragment and adapter it opens, so results from those flows come back through
 * these interfaces.
 *
 * Adapters and dialog fragments report back through the listener interfaces this activity
 * implements. Data comes from the web service or from DatabaseHelper, depending on the session's
 * offline choice.
 *
 * The billing screen for one cart. Scan-gun input, search results, grid, top-selling and offer
 * taps all build a PosProducts line with count 1 for the current cartId. Each path then hands the
 * line to checkProductInRoomDbSearch with its catalogue id and cart id.
 *
 * This activity is the callback target for the billing adapters and the POS dialog fragments.
 *
 * Point-of-sale billing screen. It acts as the click listener for its product adapters and dialog
 * fragments.
 *
 * This is the point-of-sale billing screen for one cart, identified by cartId. It receives
 * callbacks from the product, search and category adapters and from the billing dialogs.
 *
 * Billing screen that receives callbacks from the product, cart, category and customer adapters
 * and from the billing dialog fragments. Most actions branch on the offline setting between a web
 * call and the local database.
 *
 * This is the billing screen of the POS. It implements the listener interfaces of its adapters and
 * dialog fragments so they can call back into it.
 *
 * The point-of-sale billing screen. It is the callback target for its list adapters and billing
 * dialogs, and it drives checkout, payment entry, receipt and KOT printing from network responses.
 */
public class BillingPosActivity extends AppCompatActivity implements SearchProductBarcodePosAdapter.OnItemClickListener, BillingPosAdapter.BillingOnItemClickListener,
        MyPosMrpDialogFragment.OnClickListener, MyPosDialogFragment.OnProductClickListener,
        BillWithoutPrinting.clickListnerNoPrint, PosInstantDiscountDialogFragment.OnClickListener, PosAddProductDialogFragment.OnClickListener,
        CreditPosDialogFragment.OnCreditClickListener, EditProductNameDialogFragment.OnProductnameClickListener,
        KeyBoardDialogFragment.OnClickListener, UserSearchSuggestionAdapter.userSuggetionClickListener, EditCustomerNameDialogFragment.OnCustiomerNameClickListener, FreeProductDialogfragment.FreeProductDialogFragmentListener,
        FavoriteProductGridViewAdapter.GridOnItemClickListener, TopSellingProductAdapter.TopSellingProductOnItemClickListener, CategoryListAdapter.OnCategoryClickListener{

    /**
     * Static, so the value is shared by every instance of the activity.
     *
     * This field is static, so it is shared by every instance of this activity.
     */
    public static int widthOfLayout;
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    ImageButton closeSuggesion;


    // for saving userinfo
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
    /**
     * A zero value means "not set". Printing then falls back to the values stored in the session.
     * A cashback value of zero here means the receipt uses the last values saved in the session.
     */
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
    //Credit Pending Work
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
    //KeyBoard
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
    /**
     * Null means no past credit note is applied at checkout.
     */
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
     *
     * The due amount is also set in viewModel. Both are reset together.
     * This is the bill amount minus the amount paid: above 0 is still owed, below 0 is overpaid.
     * The receipt buttons accept only an exact 0, or a sign that matches the credit or pending
     * option.
     * dueAmount is the amount still to settle: positive means underpaid and negative means
     * overpaid. It is recomputed on checkout and adjusted by every amount-field edit.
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
    /**
     * Copied onto every free offer line added by onAddFreeProduct.
     */
    String parentCatelogId;
    String customerMobileNo;
    TextView customerNameView;

    private final String TAG_MOBILE_KEYBOARD = "keyboardDialog";
    /**
     * A mobile equal to this is treated as no customer on the receipt.
     * Placeholder mobile number for customers with no number.
     * Checkout compares the returned mobile number with this value to tell a customer without a
     * profile from a known one.
     */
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

    /**
     * rem_amount is passed unchanged to every reprint below.
     * Sent as the round-off amount at checkout.
     */
    double rem_amount;

    String SHOP_ID = "";
    final int PRINT_ERROR_CODE = 400;
    UserSearchSuggestionAdapter userSearchSuggestionAdapter;
    RecyclerView userSearchRecyclerview;

    private ImageButton lastPrintButton;
    /**
     * The value is 1 when the first credit note is CR or P and 0 for any other flag. It decides
     * whether the cash field is prefilled with the total.
     * 1 while the first credit note is "CR" or "P"; 0 otherwise.
     */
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
    /**
     * barcode collects scan-gun characters until Enter; barcodeScanGun holds the last complete
     * code.
     */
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
            dueAmount -= diff;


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
    /**
     * Cart that every line added from this screen is tagged with.
     * 1 to 4 are the regular carts, 5 is the return cart, and 100 and up are extra carts.
     * Values 1 to 3 and 100 or more each have their own mobile-number storage. Any other value
     * shares the cart 4 slot.
     */
    int cartId;
    boolean gstBilling = false;
    /**
     * This array is indexed by the same number as the payment field ids inside parentLayout.
     * There is one watcher per child of parentLayout, stored at that child's index.
     */
    TextWatcher[] watchers;

    boolean roundbuttoncolor = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_billing_pos);
        pageHeadeTextView = (TextView)findViewById(R.id.pageHeadeText);
        userSessions = new UserSessions(this);
        setRequestedOrientation(userSessions.getScreenOriantation());
        databaseHelper = new DatabaseHelper(this);
        // The Bluetooth printer is initialised only when printer preference 2 is selected.
        if (userSessions.getPrinterPreference() == UserSessions.PRINTER_BLUETOOTH) {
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

                            String totalViewText=String.valueOf(totalView.getText());
                            String totalWithoutRupee="";
                            if (totalViewText.contains(getResources().getString(R.string.Rs))) {
                                totalWithoutRupee = totalViewText.replace(getResources().getString(R.string.Rs), "");
                            } else {
                                totalWithoutRupee = totalViewText;
                            }
                            // This rounds the displayed grand total and keeps the difference in
                            // rem_amount. For example, 123.46 rounds to 123, so rem_amount =
                            // -0.46; 123.50 rounds to 124, so rem_amount = +0.50.
                            int round_value=Math.round(Float.parseFloat(totalWithoutRupee));
                            roundamount.setText(""+round_value);
                            rem_amount = Double.parseDouble(String.valueOf(round_value)) - Double.parseDouble(totalWithoutRupee);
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

                                float totalgrand = Float.parseFloat(totalWithoutRupee);
                                String instantdiscount= String.valueOf(instant_Discount_Amount_TextView.getText());

                                String grandtotalfinal = String.valueOf(instant_Discount_Amount_TextView.getText());
                                String instantd="";
                                if (totalViewText.contains(getResources().getString(R.string.Rs))) {
                                    instantd = grandtotalfinal.replace(getResources().getString(R.string.Rs), "");
                                } else {
                                    instantd = grandtotalfinal;
                                }

                                String grandtotalfinal1= String.valueOf(sub_Total_Amount.getText());
                                String grandtotal1="";
                                if (totalViewText.contains(getResources().getString(R.string.Rs))) {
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

                                Log.v("INSTANT DISCOUNT= ", "TotalGrandTotal =" + totalViewText + "" + " After Parse =" + totalWithoutRupee);
                                float totalgrand = Float.parseFloat(totalWithoutRupee);

                                String grandtotalfinal = String.valueOf(instant_Discount_Amount_TextView.getText());
                                String instantd="";
                                if (totalViewText.contains(getResources().getString(R.string.Rs))) {
                                    instantd = grandtotalfinal.replace(getResources().getString(R.string.Rs), "");
                                } else {
                                    instantd = grandtotalfinal;
                                }

                                String grandtotalfinal1= String.valueOf(sub_Total_Amount.getText());
                                String grandtotal1="";
                                if (totalViewText.contains(getResources().getString(R.string.Rs))) {
                                    grandtotal1 = grandtotalfinal1.replace(getResources().getString(R.string.Rs), "");
                                } else {
                                    grandtotal1 = grandtotalfinal1;
                                }

                                Float  instantdiscount_val =  Float.parseFloat(instantd);
                                // Round-off is switched on here, so rem_amount is added to the
                                // total. For example, 123.46 + (-0.46) = 123.00, which is the
                                // value shown and used for cash and due.
                                updatedTotal = (float) ((Float.parseFloat(grandtotal1) - instantdiscount_val) + rem_amount);
                                Log.v("instnt ",totalWithoutRupee +" "+rem_amount);


                                updatedGrandTotal = (float) (Float.parseFloat(totalWithoutRupee)+rem_amount);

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
                            hitServerForCheckOut(Constants.TASK_CODE_REGISTER_CHECKOUT_POS, checkOutRequest);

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

        billingPosAdapter = new BillingPosAdapter(this, this);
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
                if (newText.isEmpty()) {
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
                                hitServerForCheckOut(Constants.TASK_CODE_REGISTER_CHECKOUT_POS, checkOutRequest);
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
                                hitServerForCheckOut(Constants.TASK_CODE_REGISTER_CHECKOUT_POS, checkOutRequest);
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
                AlertDialog.Builder builder = new AlertDialog.Builder(BillingPosActivity.this);
                builder.setTitle("Are you sure?")
                        .setMessage("You Want to delete cart.")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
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
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public final void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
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
                        hitServerForCheckOut(Constants.TASK_CODE_REGISTER_CHECKOUT_POS, checkOutRequest);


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
                hitWebService(Constants.TASK_CODE_GET_ADDED_FAVORITE_PRODUCT, requestProduct);
            } else {
                ProductResponse productResponse = databaseHelper.getCurrentFavouriteProduct();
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

    @Override
    protected void onStart() {
        super.onStart();
        // Static so other classes can read the cart width. getWidth() reports 0 until the view has
        // been through a layout pass.
        widthOfLayout = cartLayout.getWidth();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attach and detach use separate receivers, each with its own filter.
        final IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        registerReceiver(mUsbAttachReceiver, filter);
        final IntentFilter filter1 = new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED);
        registerReceiver(mUsbDetachReceiver, filter1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on onResume having registered both receivers.
        unregisterReceiver(mUsbAttachReceiver);
        unregisterReceiver(mUsbDetachReceiver);
        BluetoothPrinter.closeConnection();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_billing_pos_menu, menu);
        MenuItem item = menu.findItem(R.id.returninv);

        // Only cartId 5 shows the return-invoice item and the return header.
        if (cartId == CartPosActivity.RETURN_CART) {
            item.setVisible(true);
            pageHeadeTextView.setText(R.string.return_billingpage_header);
        } else {
            pageHeadeTextView.setText(R.string.billing_pos_page_header);
            item.setVisible(false);
        }
        if (userSessions.getGstBilling().equalsIgnoreCase("N")) {
            // This hides the item by its position, not by id, so it depends on the GST entry
            // staying second in activity_billing_pos_menu. equalsIgnoreCase means "n" also hides
            // it.
            menu.getItem(1).setVisible(false);//GST
        } else {
            menu.getItem(1).setVisible(true);
        }
        return true;
    }

    /**
     * Hiding the layout also resets the verify button's text and makes it clickable again for the
     * next number.
     */
    void verifyUserLayoutVisibility(boolean visibility) {
        if (visibility) {
            skipButton.setText("SKIP NUMBER");
            verifyUserLayout.setVisibility(View.VISIBLE);

        } else {
            skipButton.setText("Enter Number");
            verifyUser.setText("Verify");
            verifyUser.setClickable(true);
            verifyUserLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.returninv:
                showReturnInvoice();
                break;
            // The top-selling, favourite and category panels are mutually exclusive. Opening one
            // hides the other two and the payment and calculation panels. Closing it brings
            // payment and calculation back.
            case R.id.topsellingproduct: {

                if (topSellingProductGridLayout.getVisibility() == View.VISIBLE) {
                    topSellingProductGridLayout.setVisibility(View.GONE);
                    recyclerparentlayout.setVisibility(View.GONE);
                    paymentmode.setVisibility(View.VISIBLE);
                    calculation.setVisibility(View.VISIBLE);
                } else {
                    if (favoriteProductGridLayout.getVisibility() == View.VISIBLE) {
                        favoriteProductGridLayout.setVisibility(View.GONE);
                    }
                    if (categoryWiseTopSellingProductLayout.getVisibility() == View.VISIBLE) {
                        categoryWiseTopSellingProductLayout.setVisibility(View.GONE);
                    }

                    topSellingProductGridLayout.setVisibility(View.VISIBLE);
                    recyclerparentlayout.setVisibility(View.GONE);
                    paymentmode.setVisibility(View.GONE);
                    calculation.setVisibility(View.GONE);
                    // Online, the top-selling list is filled later by the network callback.
                    // Offline, it is read from the database and shown at once.
                    TopSellingProductsRequest topSellingProductsRequest = new TopSellingProductsRequest();
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.Info();
                    info.setShopId(userSessions.getUserShopId());
                    topSellingProductsRequest.setInfo(info);
                    // Only "N" selects the web service here, and any other value reads the local
                    // database. The favourites case below tests for "Y" instead. A value that is
                    // neither "Y" nor "N" therefore reads top sellers from the database but
                    // favourites from the session cache.
                    if (userSessions.getAppChoiceOffline().equals("N")) {
                        hitWebService(Constants.TASK_CODE_GET_TOP_SELLING_PRODUCTS, topSellingProductsRequest);
                    } else {
                        TopSellingProductsResponse topSellingProductsResponse = databaseHelper.getTopSellingProducts();
                        top_Selling_Product_List = topSellingProductsResponse.getProductDetail();
                        topSellingProductAdapter.setData(top_Selling_Product_List);
                    }
                }
                break;
            }
            case R.id.favoriteproduct: {
                if (favoriteProductGridLayout.getVisibility() == View.VISIBLE) {
                    favoriteProductGridLayout.setVisibility(View.GONE);
                    recyclerparentlayout.setVisibility(View.GONE);
                    paymentmode.setVisibility(View.VISIBLE);
                    calculation.setVisibility(View.VISIBLE);
                } else {
                    // Offline favourites are reloaded from the database on every open and written
                    // to the session, so the online path reads whatever list was cached last.
                    if (userSessions.getAppChoiceOffline().equals("Y")) {


                        ProductResponse productResponseOffline = databaseHelper.getCurrentFavouriteProduct();
                        // The cast requires getProducts() to return an ArrayList. Any other List
                        // type throws ClassCastException.
                        product_List_Data = (ArrayList<Product>) productResponseOffline.getProducts();
                        userSessions.setFavoriteProduct(product_List_Data);
                        if (topSellingProductGridLayout.getVisibility() == View.VISIBLE) {
                            topSellingProductGridLayout.setVisibility(View.GONE);
                        }
                        if (categoryWiseTopSellingProductLayout.getVisibility() == View.VISIBLE) {
                            categoryWiseTopSellingProductLayout.setVisibility(View.GONE);
                        }
                        favoriteProductGridViewAdapter = new FavoriteProductGridViewAdapter(this, product_List_Data, this);

                        // The favourites grid shows six products per row.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 6);
                        gridViewrecyclerView.setLayoutManager(gridLayoutManager);
                        gridViewrecyclerView.setAdapter(favoriteProductGridViewAdapter);

                        favoriteProductGridLayout.setVisibility(View.VISIBLE);
                        recyclerparentlayout.setVisibility(View.GONE);
                        paymentmode.setVisibility(View.GONE);
                        calculation.setVisibility(View.GONE);
                    } else {
                        // Online favourites come only from the session cache. A null cache shows a
                        // message and leaves the panels as they are.
                        if (userSessions.getFavoriteProduct() != null) {

                            if (topSellingProductGridLayout.getVisibility() == View.VISIBLE) {
                                topSellingProductGridLayout.setVisibility(View.GONE);
                            }
                            if (categoryWiseTopSellingProductLayout.getVisibility() == View.VISIBLE) {
                                categoryWiseTopSellingProductLayout.setVisibility(View.GONE);
                            }
                            favoriteProductGridViewAdapter = new FavoriteProductGridViewAdapter(this, (ArrayList<Product>) userSessions.getFavoriteProduct(), this);

                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 6);
                            gridViewrecyclerView.setLayoutManager(gridLayoutManager);
                            gridViewrecyclerView.setAdapter(favoriteProductGridViewAdapter);

                            favoriteProductGridLayout.setVisibility(View.VISIBLE);
                            recyclerparentlayout.setVisibility(View.GONE);
                            paymentmode.setVisibility(View.GONE);
                            calculation.setVisibility(View.GONE);
                        } else {
                            makePositionToast("There is no any favorite product added in your shop");
                        }
                    }
                }
                break;

            }
            case R.id.lastprintmenu: {
                if (!(userSessions.getCartProduct() == null)) {
                    try {
                        // Reprints the last bill from values kept in the session. The printer type
                        // "80" or "58" picks the paper width, and any other value falls back to
                        // the 80 mm layout.
                        if (userSessions.getPrinterType().trim().equalsIgnoreCase("80")) {
                            printTransaction80mm(kotNumber, userSessions.getCartProduct(), userSessions.getUserName(), userSessions.getCreditItem(),
                                    userSessions.getLastNotInclusive(), userSessions.getLastInclusive(), userSessions.getLastOrderId(), userSessions.getCustomerMobileNo(),
                                    userSessions.getLastGstexclusive(), userSessions.getLastSubTotal(), userSessions.getLastTotal(), userSessions.getCreditData(),
                                    userSessions.getLastSavingAmount(), userSessions.getLastDiscount(), userSessions.getLastLoyaltyAmountUsed(), userSessions.getLastInstantDiscount(), userSessions.getLastInvoiceId(), userSessions.getLastCartId(), rem_amount);
                        } else if (userSessions.getPrinterType().trim().equalsIgnoreCase("58")) {
                            printTransaction58mm(kotNumber, userSessions.getCartProduct(), userSessions.getUserName(), userSessions.getCreditItem(),
                                    userSessions.getLastNotInclusive(), userSessions.getLastInclusive(), userSessions.getLastOrderId(), userSessions.getCustomerMobileNo(),
                                    userSessions.getLastGstexclusive(), userSessions.getLastSubTotal(), userSessions.getLastTotal(), userSessions.getCreditData(),
                                    userSessions.getLastSavingAmount(), userSessions.getLastDiscount(), userSessions.getLastLoyaltyAmountUsed(), userSessions.getLastInstantDiscount(), userSessions.getLastInvoiceId(), userSessions.getLastCartId(), rem_amount);
                        } else {
                            printTransaction80mm(kotNumber, userSessions.getCartProduct(), userSessions.getUserName(), userSessions.getCreditItem(),
                                    userSessions.getLastNotInclusive(), userSessions.getLastInclusive(), userSessions.getLastOrderId(), userSessions.getCustomerMobileNo(),
                                    userSessions.getLastGstexclusive(), userSessions.getLastSubTotal(), userSessions.getLastTotal(), userSessions.getCreditData(),
                                    userSessions.getLastSavingAmount(), userSessions.getLastDiscount(), LoyaltyAmountUsed, userSessions.getLastInstantDiscount(), userSessions.getLastInvoiceId(), userSessions.getLastCartId(), rem_amount);

                        }
                    } catch (RuntimeException exp) {
                        exp.printStackTrace();
                        showSnackbar("Sorry ,Unable to print");
                    }
                    // This returns without calling super. Every other path ends at the super call
                    // below.
                    return true;
                } else {
                    new AlertDialog.Builder(BillingPosActivity.this).setTitle("No Data")
                            .setMessage("No Data Available To Print.")
                            .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss())
                            .show();
                }

            }
            break;
            case R.id.gstbilling: {
                if (item.isChecked()) {
                    item.setChecked(false);
                    gstBilling = false;
                } else {
                    // GST billing can only be switched on once seller details exist. Otherwise the
                    // item stays unchecked and gstBilling stays false.
                    if (userSessions.getGstBillingSellersDetails() == null || userSessions.getGstBillingSellersDetails().isEmpty()) {
                        Util.alertMessage(this, "Add Data For Business Billing", "For business biling add details from printer setting Page .");
                    } else {
                        item.setChecked(true);
                        gstBilling = true;
                    }
                }
            }
            break;
            case R.id.categorytopsellingproduct: {
                if (categoryWiseTopSellingProductLayout.getVisibility() == View.VISIBLE) {
                    categoryWiseTopSellingProductLayout.setVisibility(View.GONE);
                    recyclerparentlayout.setVisibility(View.GONE);
                    paymentmode.setVisibility(View.VISIBLE);
                    calculation.setVisibility(View.VISIBLE);

                } else {
                    if (favoriteProductGridLayout.getVisibility() == View.VISIBLE) {
                        favoriteProductGridLayout.setVisibility(View.GONE);
                    }
                    if (topSellingProductGridLayout.getVisibility() == View.VISIBLE) {
                        topSellingProductGridLayout.setVisibility(View.GONE);
                    }
                    categoryWiseTopSellingProductLayout.setVisibility(View.VISIBLE);
                    recyclerparentlayout.setVisibility(View.GONE);
                    paymentmode.setVisibility(View.GONE);
                    calculation.setVisibility(View.GONE);
                    // Categories are fetched only while the list is empty. Once loaded, reopening
                    // the panel shows the category list again and hides the product grid.
                    if (categoryList.size() == 0) {
                        com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Info();
                        info.setShopId(userSessions.getUserShopId());

                        if (userSessions.getAppChoiceOffline().equals("N")) {

                            hitWebService(Constants.TASK_CODE_FETCH_CATEGORY, info);
                        } else {
                            categoryListRecyclerView.setVisibility(View.VISIBLE);
                            // Offline, a null category table falls back to the web service.
                            if (databaseHelper.getCategory() == null) {
                                hitWebService(Constants.TASK_CODE_FETCH_CATEGORY, info);
                            } else {
                                categoryList = databaseHelper.getCategory();
                            }
                            categoryListAdapter.setData(categoryList);

                        }

                    } else {
                        categoryListRecyclerView.setVisibility(View.VISIBLE);
                        categoryWiseTopSellingProductRecyclerView.setVisibility(View.GONE);
                    }
                }
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The task code selects the service from ApiManager, and each call gets a new
     * HandelNetworkCallback to receive the response. Both branches currently do the same thing.
     */
    public void hitWebService(int taskCode, Object... params) {


        if (taskCode == Constants.TASK_CODE_GET_PRODUCT_POS) {
            Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
            service.hitWebService(params);
        } else {

            Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
            service.hitWebService(params);
        }
    }

    /**
     * Builds a product search from typed input. Online, the result arrives through the network
     * callback. Offline, it fills the search adapter directly.
     */
    public void hitServerForProduct(String product_info) {
        RequestProduct requestProduct = new RequestProduct();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setLowQuantityBilling(userSessions.getLowQunatityBilling());
        info.setProductAddedWhileBilling(userSessions.getProductAddedWhileBilling());

        try {

            // A numeric input is looked up by its last barcode digits, anything else by product name
            Double.parseDouble(product_info);

            // Numeric input is only sent when it is exactly five characters long, as the last
            // barcode digits. For example, "12345" is looked up this way, while "123" or "1234567"
            // sends no request and shows nothing. Double.parseDouble also accepts forms such as
            // "1.5e2", so that five-character input also takes this path.
            if (product_info.length() == 5) {
                info.setBarcodelastdegit(product_info);
                requestProduct.setInfo(info);
                if (userSessions.getAppChoiceOffline().equals("N")) {
                    hitWebService(Constants.TASK_CODE_GET_PRODUCT_POS, requestProduct);
                } else {


                    // The offline lookup runs synchronously, so the progress bar is hidden
                    // straight away. Online, the network callback handles it.
                    progressBar.setVisibility(View.GONE);

                    ProductResponse productResponseOffline = databaseHelper.getProductInfo(requestProduct);
                    product_List = productResponseOffline.getProducts();


                    int productSize = product_List.size();

                    if (productSize > 0) {
                        System.out.println("printgss "+product_List.get(0).getGstPercent());
                    }

                    // An empty offline result just empties the list here, with no "not found"
                    // message, unlike the name search below.
                    searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);
                    Log.i("gautam", "productsize= " + productSize);
                }
            }


        } catch (NumberFormatException e) {


            // Anything Double.parseDouble rejects is searched by product name. For example, "Milk"
            // lands here.
            info.setProductname(product_info);
            requestProduct.setInfo(info);

            if (userSessions.getAppChoiceOffline().equals("N")) {
                hitWebService(Constants.TASK_CODE_GET_PRODUCT_POS, requestProduct);
            } else {

                progressBar.setVisibility(View.GONE);
                ProductResponse productResponseOffline = databaseHelper.getProductInfo(requestProduct);
                product_List = productResponseOffline.getProducts();

                if (product_List.size() > 0) {
                    int productSize = product_List.size();
                    searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);
                    Log.i("gautam", "productsize= " + productSize);
                } else {
                    showSnackbar("Product Not Found");

                    makePositionToast("Product Not Found");

                    paymentmode.setVisibility(View.VISIBLE);
                    calculation.setVisibility(View.VISIBLE);
                    recyclerparentlayout.setVisibility(View.GONE);

                }
            }

        }


    }

    /**
     * Looks up a scanned barcode. Online it goes through task 43. Offline it either adds the
     * product, offers a choice, or offers to create it.
     */
    public void hitServerForProductFromScanGun(String product_info) {
        RequestProduct requestProduct = new RequestProduct();
        Info info = new Info();
        info.setShopId(userSessions.getUserShopId());
        info.setProductAddedWhileBilling(userSessions.getProductAddedWhileBilling());

        // Scan-gun input is always sent as a full barcode, never as last digits or a name.
        try {
            info.setBarcode(product_info);
        } catch (NumberFormatException exp) {

            exp.printStackTrace();
        }
        Util.hideKeyboard2nd(this);
        requestProduct.setInfo(info);
        System.out.println("mamis9" + product_info);
        if (userSessions.getAppChoiceOffline().equals("N")) {
            hitWebServiceForScanGun(Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN, requestProduct);
        } else {

            try {

                ProductResponse productResponseOffline = databaseHelper.getProductInfo(requestProduct);
                if (productResponseOffline.getProducts().size() != 0) {

                    product_List = productResponseOffline.getProducts();
                    int productSize = product_List.size();
                    System.out.println("sizel "+productSize);
                    // More than one offline match opens the picker list instead of adding
                    // directly. A single match goes straight to the cart.
                    if (productSize > 1) {
                        paymentmode.setVisibility(View.GONE);
                        calculation.setVisibility(View.GONE);
                        recyclerparentlayout.setVisibility(View.VISIBLE);

                        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(getApplicationContext());
                        search_recycler_view.setLayoutManager(mLayoutManager2);
                        search_recycler_view.setAdapter(searchProductBarcodePosAdapter);
                        searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);
                    } else {
                        addFromScanGun(product_List);
                    }


                } else {
                    if (userSessions.getProductAddedWhileBilling().trim().equalsIgnoreCase("Y")) {
                        // The add-product dialog is given the barcodeScanGun field, not
                        // product_info. It opens only when adding products while billing is set to
                        // "Y".
                        posAddProductDialogFragment = PosAddProductDialogFragment.getInstance(BillingPosActivity.this, barcodeScanGun, null);
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        posAddProductDialogFragment.show(fragmentTransaction, "dialog");
                        System.out.println("psize1 "+product_List.size());
                    } else {
                        showSnackbar("Product Not Found");

                        makePositionToast("Product Not Found");
                    }
                }


            } catch (Exception e) {

            }


        }

    }

    /**
     * Only task 43 is sent. Any other code does nothing.
     */
    public void hitWebServiceForScanGun(int taskCode, Object... params) {

        switch (taskCode) {
            case Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN: {
                Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
                service.hitWebService(params);
            }
            break;


        }
    }

    /**
     * Only task 40 is sent, and only params[0] goes to the service. Calling it with no params
     * throws ArrayIndexOutOfBoundsException.
     */
    public void hitServerForCheckOut(int taskCode, Object... params) {

        switch (taskCode) {
            case Constants.TASK_CODE_REGISTER_CHECKOUT_POS: {
                Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
                service.hitWebService(params[0]);
            }
            break;


        }
    }

    /**
     * Only task 42 is sent. Any other code does nothing.
     */
    public void hitWebServiceForUserUpdate(int taskCode, Object... params) {

        switch (taskCode) {
            case Constants.TASK_CODE_UPDATE_USER_NAME_ADDRESS: {
                Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
                service.hitWebService(params);
            }
            break;

        }
    }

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
                    productBarcode = barcode_proName + "S" + userSessions.getUserShopId() + "E" + userSessions.getStaffId() + "R" + getRandomNumber() + "D" + getCurrentDate();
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
        return UUID.randomUUID().toString().replaceAll("-", "").toUpperCase();
    }

    public int getRandomNumber() {
        Random r = new Random();
        int low = 0;
        int high = 1000;
        // nextInt(1000) yields 0 to 999, so the +1 makes the range 1 to 1000 inclusive, never 0.
        return r.nextInt(high - low) + low + 1;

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
        hitWebService(Constants.TASK_CODE_GET_FREE_PRODUCT, requestOfferProduct);

    }

    @Override
    public void onEditTotalClick(PosProducts posProducts, int key) {
        widthOfLayout = cartLayout.getWidth();
        myPosMrpDialogFragment = MyPosMrpDialogFragment.getInstance(this, posProducts, 401, userSessions.getMrpSpEditWhileBilling());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        myPosMrpDialogFragment.show(ft, "dialog");
    }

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
        hitWebServiceForUserUpdate(Constants.TASK_CODE_UPDATE_USER_NAME_ADDRESS, updateUserRequest);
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
                    hitServerForCheckOut(Constants.TASK_CODE_REGISTER_CHECKOUT_POS, customerRequest);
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
            hitWebService(Constants.TASK_CODE_UPDATE_CUSTOMER_NAME, updateCustomerNameRequest);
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

    @Override
    public void onAddFreeProduct(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.Record productDetail) {

        Log.v("FREE_PRODUCT", "NAME = " + productDetail.getParentBarcode());
        PosProducts posProducts = new PosProducts();

        posProducts.setBarcode(productDetail.getBarcode());
        posProducts.setShopId(userSessions.getUserShopId());
        posProducts.setCartId(cartId);
        posProducts.setCount(1);

        if (productDetail.getIsMeasurable().equals("Y") && !productDetail.getMeasureUnit().equals("NA")) {
            // Per-unit prices as in onGridViewClick. A selling price of 50 for weight 500 gives
            // 0.1 per unit and quantity 500.
            float weightUnit = Float.parseFloat(productDetail.getSellingPrice()) / Float.parseFloat(productDetail.getWeight());
            float newMrp = Float.parseFloat(productDetail.getPrice()) / Float.parseFloat(productDetail.getWeight());
            posProducts.setNeedQuantity(Float.parseFloat(productDetail.getWeight()));
            posProducts.setSellingPrice(weightUnit);

            posProducts.setPrice(newMrp);
        } else {
            posProducts.setNeedQuantity(1.0f);
            posProducts.setSellingPrice(Float.parseFloat(productDetail.getSellingPrice()));
            posProducts.setPrice(Float.parseFloat(productDetail.getPrice()));
        }
        posProducts.setCategoryId(productDetail.getCategoryId());
        // Free offer lines always carry a GST percent of "0".
        posProducts.setGstPercent("0");
        posProducts.setIsMeasurable(productDetail.getIsMeasurable());
        posProducts.setOpenStock(productDetail.getOpenStock());
        posProducts.setMeasureUnit(productDetail.getMeasureUnit());
        posProducts.setProductCatelogId(productDetail.getProductCatelogId());
        posProducts.setProductName(productDetail.getProductName());
        posProducts.setWeight(productDetail.getWeight());
        posProducts.setMeasureUnit(productDetail.getMeasureUnit());
        posProducts.setIsMeasurable(productDetail.getIsMeasurable());
        posProducts.setStock(Float.parseFloat(productDetail.getQuantity()));
        posProducts.setRouge("N");
        posProducts.setFree("Y");
        posProducts.setParentCatelogId(parentCatelogId);
        Log.v("FreeProductId=", "" + productDetail.getId());
        // This replaces the catalogue id set above. The "_offer" suffix keys the free line apart
        // from a regular line for the same product in the cart lookup.
        posProducts.setProductCatelogId(productDetail.getId() + "_offer");
        new checkProductInRoomDbSearch(viewModel, posProducts).execute(posProducts.getProductCatelogId(), Integer.toString(cartId));
    }

    @Override
    public void onGridViewClick(Product product) {
        // Same mapping as onClick for a grid tap, taking the shop id from the session.
        PosProducts posProducts = new PosProducts();
        posProducts.setBarcode(product.getBarcode());
        posProducts.setShopId(userSessions.getUserShopId());
        posProducts.setCartId(cartId);
        posProducts.setCount(1);

        if (product.getIsMeasurable().equals("Y") && !product.getMeasureUnit().equals("NA")) {
            // A weight of zero or less is replaced by "1" before dividing, so the per-unit prices
            // stay finite. This changes the passed product itself.
            if (Float.parseFloat(product.getWeight()) <= 0) {
                product.setWeight("1");
            }
            // Measurable items are stored as a per-unit price times a needed quantity. A selling
            // price of 50 for weight 500 gives 0.1 per unit with quantity 500.
            float weightUnit = product.getSellingPrice() / Float.parseFloat(product.getWeight());
            float newMrp = product.getPrice() / Float.parseFloat(product.getWeight());
            posProducts.setNeedQuantity(Float.parseFloat(product.getWeight()));
            posProducts.setSellingPrice(weightUnit);
            posProducts.setPrice(newMrp);
        } else {
            posProducts.setNeedQuantity(1.0f);
            posProducts.setSellingPrice(product.getSellingPrice());
            posProducts.setPrice(product.getPrice());
        }
        posProducts.setCategoryId(product.getCategoryId());
        posProducts.setGstPercent(product.getGstPercent());
        posProducts.setIsMeasurable(product.getIsMeasurable());
        posProducts.setOpenStock(product.getOpenStock());
        posProducts.setMeasureUnit(product.getMeasureUnit());
        posProducts.setProductCatelogId(product.getProductCatelogId());
        posProducts.setProductName(product.getProductName());
        posProducts.setWeight(product.getWeight());
        posProducts.setMeasureUnit(product.getMeasureUnit());
        posProducts.setIsMeasurable(product.getIsMeasurable());

        posProducts.setStock(product.getQuantity());
        posProducts.setRouge(product.getRouge());
        posProducts.setHsn(product.getHsn());
        Log.v("CART", "INSERT" + product.getProductName());
        Log.v("INSERT_CALL", "CALLED " + cartId);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The thread pool lets successive taps run their cart lookups in parallel rather than
            // queuing on the serial default executor.
            new checkProductInRoomDbSearch(viewModel, posProducts).executeOnExecutor(AsyncTask
                    .THREAD_POOL_EXECUTOR, posProducts.getProductCatelogId(),
                    Integer.toString(cartId));
        } else {
            new checkProductInRoomDbSearch(viewModel, posProducts).execute(posProducts.getProductCatelogId(), Integer.toString(cartId));
        }
    }

    @Override
    public void onTopSellingProductClick(ProductDetail product) {
        // Same mapping as onGridViewClick, but stock comes from the top-selling quantity in stock.
        PosProducts posProducts = new PosProducts();
        posProducts.setBarcode(product.getBarcode());
        posProducts.setShopId(userSessions.getUserShopId());
        posProducts.setCartId(cartId);
        posProducts.setCount(1);
        product.setSellingPrice(product.getSellingPrice());
        if (product.getIsMeasurable().equals("Y") && !product.getMeasureUnit().equals("NA")) {
            if (Float.parseFloat(product.getWeight()) <= 0) {
                product.setWeight("1");
            }
            float weight_base_selling_unit = product.getSellingPrice() / Float.parseFloat(product.getWeight());
            float weight_base_mrp_unit = product.getPrice() / Float.parseFloat(product.getWeight());
            posProducts.setNeedQuantity(Float.parseFloat(product.getWeight()));
            posProducts.setSellingPrice(weight_base_selling_unit);
            posProducts.setPrice(weight_base_mrp_unit);

        } else {
            posProducts.setNeedQuantity(1.0f);
            posProducts.setSellingPrice(product.getSellingPrice());
            posProducts.setPrice(product.getPrice());

        }

        posProducts.setCategoryId(product.getCategoryId());
        posProducts.setGstPercent(product.getGstPercent());
        posProducts.setIsMeasurable(product.getIsMeasurable());
        posProducts.setOpenStock(product.getOpenStock());
        posProducts.setMeasureUnit(product.getMeasureUnit());
        posProducts.setProductCatelogId(product.getProductCatelogId());
        posProducts.setProductName(product.getProductName());
        posProducts.setWeight(product.getWeight());
        posProducts.setMeasureUnit(product.getMeasureUnit());
        posProducts.setIsMeasurable(product.getIsMeasurable());

        posProducts.setStock(product.getQuantityInStock());
        posProducts.setRouge(product.getRouge());
        Log.v("CART", "INSERT" + product.getProductName());
        Log.v("INSERT_CALL", "CALLED " + cartId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new checkProductInRoomDbSearch(viewModel, posProducts).executeOnExecutor(AsyncTask
                    .THREAD_POOL_EXECUTOR, posProducts.getProductCatelogId(),
                    Integer.toString(cartId));
        } else {
            new checkProductInRoomDbSearch(viewModel, posProducts).execute(posProducts.getProductCatelogId(), Integer.toString(cartId));
        }
    }

    @Override
    public void onCategoryClick(String categoryId) {
        System.out.println("printcli");
        TopSellingProductsRequest topSellingProductsRequest = new TopSellingProductsRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.Info();
        info.setShopId(userSessions.getUserShopId());
        info.setCategoryId(categoryId);
        topSellingProductsRequest.setInfo(info);
        // With the offline choice "N" the category list comes from web service call 152. Otherwise
        // it is read from the local database and shown here at once.
        if (userSessions.getAppChoiceOffline().equals("N"))
            hitWebService(Constants.TASK_CODE_TOP_SELLING_PRODUCTS_BY_CATEGORY, topSellingProductsRequest);
        else {
            categoryWiseTopSellingProductRecyclerView.setVisibility(View.VISIBLE);
            TopSellingProductsResponse topsellingProductbychoice = databaseHelper.getProductsbyCategory(topSellingProductsRequest);

            top_Selling_Category_Product_List = topsellingProductbychoice.getProductDetail();
            topSellingProductAdapter.setData(top_Selling_Category_Product_List);
        }
    }

    // Scan gun input arrives as key events; characters are collected until Enter.
    @Override
    public boolean dispatchKeyEvent(KeyEvent e) {
        char pressedKey;
        // Events with no known source bypass the scan-gun buffer and get normal dispatch, so
        // on-screen input is not collected as barcode characters.
        if (e.getSource() == InputDevice.SOURCE_UNKNOWN) {
            return super.dispatchKeyEvent(e);
        }
        if (e.getAction() == KeyEvent.ACTION_DOWN) {
            pressedKey = (char) e.getUnicodeChar();
            // Every key-down that yields a character is appended, including Enter, which arrives
            // here as '\n' and is stripped before the lookup.
            if (pressedKey != 0)
                barcode += pressedKey;
        }
        boolean shouldCallParent;
        // The length test is greater than 1 because the '\n' from this Enter is already in the
        // buffer. Scanning "123" then Enter gives "123\n", length 4, and looks up "123"; a lone
        // Enter gives length 1 and is ignored.
        if (e.getAction() == KeyEvent.ACTION_DOWN
                && e.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && barcode.length() > 1) {
            // The scanned code is kept so onClick can pass it to the add-product dialog when no
            // product matches.
            barcodeScanGun = barcode.replace("\n", "");
            hitServerForProductFromScanGun(barcode.replace("\n", ""));
            // Resetting the buffer only after a lookup lets characters from several key events
            // build one code.
            barcode = "";
            shouldCallParent = false;
        } else if (e.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            shouldCallParent = true;
        } else
            shouldCallParent = false;
        // Any other event returns false without calling super, so it is not dispatched to the
        // views.
        return shouldCallParent;
    }

    @Override
    public void onClick(int position) {
        Product product = searchProductBarcodePosAdapter.getItemAt(position);
        // A null active flag marks a search row with no catalogue product behind it. Such a row is
        // not added to the cart.
        if (product.getIsActive() != null) {
            PosProducts posProducts = new PosProducts();
            posProducts.setBarcode(product.getBarcode());
            // Unlike the other add paths, the shop id here comes from the product, not the
            // session.
            posProducts.setShopId(product.getShopId());
            posProducts.setCartId(cartId);
            posProducts.setCount(1);

            if (product.getIsMeasurable().equals("Y") && !product.getMeasureUnit().equals("NA")) {
                if (Float.parseFloat(product.getWeight()) <= 0) {
                    product.setWeight("1");
                }
                float weight_base_selling_unit = product.getSellingPrice() / Float.parseFloat(product.getWeight());
                float weight_base_mrp_unit = product.getPrice() / Float.parseFloat(product.getWeight());
                posProducts.setNeedQuantity(Float.parseFloat(product.getWeight()));
                posProducts.setSellingPrice(weight_base_selling_unit);
                posProducts.setPrice(weight_base_mrp_unit);

            } else {
                posProducts.setNeedQuantity(1.0f);
                posProducts.setSellingPrice(product.getSellingPrice());
                posProducts.setPrice(product.getPrice());
            }

            posProducts.setCategoryId(product.getCategoryId());
            posProducts.setGstPercent(product.getGstPercent());
            posProducts.setIsMeasurable(product.getIsMeasurable());
            posProducts.setOpenStock(product.getOpenStock());
            posProducts.setMeasureUnit(product.getMeasureUnit());
            System.out.println("boool" + " " + product.getProductCatelogId());
            posProducts.setProductCatelogId(product.getProductCatelogId());
            posProducts.setProductName(product.getProductName());
            posProducts.setWeight(product.getWeight());
            posProducts.setMeasureUnit(product.getMeasureUnit());
            posProducts.setIsMeasurable(product.getIsMeasurable());
            posProducts.setStock(product.getQuantity());
            posProducts.setRouge(product.getRouge());
            // The purchase price is parsed only on this path, so a non-numeric value throws here.
            posProducts.setPurchasePrice(Float.parseFloat(product.getPurchaseprice()));
            posProducts.setHsn(product.getHsn());

            Log.v("PRODUCTS_INFO", "" + product.getOffer_present());
            // Only this path copies offer data onto the cart line.
            if (product.getOffer_present().equals("Y")) {
                Log.v("WithIn", "test");
                posProducts.setIsOffer("Y");
                posProducts.setOfferProduct(product.getOffer_product());

            }
            Log.v("INSERT_CALL", "CALLED " + cartId);
            new checkProductInRoomDbSearch(viewModel, posProducts).execute(posProducts.getProductCatelogId(), Integer.toString(cartId));
        } else {
            // Unknown products open the add-product dialog with the last scanned code only when
            // the shop setting is "Y"; otherwise the user sees "Product Not Found".
            if (userSessions.getProductAddedWhileBilling().trim().equalsIgnoreCase("Y")) {
                posAddProductDialogFragment = PosAddProductDialogFragment.getInstance(this, barcodeScanGun, product);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                posAddProductDialogFragment.show(ft, "dialog");
                System.out.println("psize2" + " " + product_List.size());
            } else {
                showSnackbar("Product Not Found");
                makePositionToast("Product Not Found");
            }
        }

        // The search UI resets after either branch: the query is cleared, results are hidden, and
        // the payment and calculation panels are shown again.
        searchView.setQuery("", false);
        searchView.clearFocus();
        recyclerparentlayout.setVisibility(View.GONE);
        verifyUser.requestFocus();
        paymentmode.setVisibility(View.VISIBLE);
        calculation.setVisibility(View.VISIBLE);
    }

    public void update() {
        PosProducts posProducts = new PosProducts();
        viewModel.updateProduct(posProducts);
    }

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
        } else if (cartId == CartPosActivity.RETURN_CART) {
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
            if (quantity < 0 || cartId == CartPosActivity.RETURN_CART) {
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

        if(cartId == CartPosActivity.RETURN_CART){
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
           hitWebserviceForUpdate(Constants.TASK_CODE_CHECKOUTUPDATE, authId, request);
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
        if (task_code == Constants.TASK_CODE_CHECKOUTUPDATE)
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

    private String translateDeviceClass(int deviceClass) {
        switch (deviceClass) {

            case UsbConstants.USB_CLASS_APP_SPEC:
                return "Application specific USB class";
            case UsbConstants.USB_CLASS_AUDIO:
                return "USB class for audio devices";
            case UsbConstants.USB_CLASS_CDC_DATA:
                return "USB class for CDC devices (communications device class)";
            case UsbConstants.USB_CLASS_COMM:
                return "USB class for communication devices";
            case UsbConstants.USB_CLASS_CONTENT_SEC:
                return "USB class for content security devices";
            case UsbConstants.USB_CLASS_CSCID:
                return "USB class for content smart card devices";
            case UsbConstants.USB_CLASS_HID:
                return "USB class for human interface devices (for example, mice and keyboards)";
            case UsbConstants.USB_CLASS_HUB:
                return "USB class for USB hubs";
            case UsbConstants.USB_CLASS_MASS_STORAGE:
                return "USB class for mass storage devices";
            case UsbConstants.USB_CLASS_MISC:
                return "USB class for wireless miscellaneous devices";
            case UsbConstants.USB_CLASS_PER_INTERFACE:
                return "USB class indicating that the class is determined on a per-interface basis";
            case UsbConstants.USB_CLASS_PHYSICA:
                return "USB class for physical devices";
            case UsbConstants.USB_CLASS_PRINTER:
                return "USB class for printers";
            case UsbConstants.USB_CLASS_STILL_IMAGE:
                return "USB class for still image devices (digital cameras)";
            case UsbConstants.USB_CLASS_VENDOR_SPEC:
                return "Vendor specific USB class";
            case UsbConstants.USB_CLASS_VIDEO:
                return "USB class for video devices";
            case UsbConstants.USB_CLASS_WIRELESS_CONTROLLER:
                return "USB class for wireless controller devices";
        }
        return "Unknown USB class!";
    }

    private void print(final UsbDeviceConnection connection, final UsbInterface usbInterface, String data) {

        Log.v("PRINT_CALL", "PrintHit");
        try {
            testBytes = data.getBytes();

        } catch (RuntimeException exp) {
            exp.printStackTrace();

        }

        if (usbInterface == null) {
            billWithoutPrintingDialog(data);
        } else {
            if (connection == null) {
                billWithoutPrintingDialog(data);
            } else {
                if (forceCLaim == null) {
                    billWithoutPrintingDialog(data);
                } else {
                    try {
                        connection.claimInterface(usbInterface, forceCLaim);

                    } catch (RuntimeException exp) {
                        exp.printStackTrace();
                    }
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {

                            // send command to print cut paper
                            String GS = String.valueOf((char) 29);
                            String ESC = String.valueOf((char) 27);
                            String COMMAND = ESC + "@";

                            // feed paper and cut
                            COMMAND = COMMAND + GS + "V" + ((char) 1);
                            byte[] cut_paper = null;

                            try {
                                cut_paper = COMMAND.getBytes();
                            } catch (RuntimeException exp) {
                                exp.printStackTrace();
                            }
                            try {
                                int bytetransfer = connection.bulkTransfer(mEndPoint, testBytes, testBytes.length, 2000);
                                if (bytetransfer < 0) {
                                    Util.alertMessage(BillingPosActivity.this,
                                            "Printer Error",
                                            "Unable to print, Please check your printer connection or printer roll.");

                                    return;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            try {
                                int transferByte = connection.bulkTransfer(mEndPoint, cut_paper, cut_paper.length, 2000);
                                if (transferByte < 0) {
                                    Util.alertMessage(BillingPosActivity.this,
                                            "Printer Error",
                                            "Unable to print, Please check your printer connection or printer roll.");

                                    return;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            try {
                                int transferByte = connection.bulkTransfer(mEndPoint, openDrawerCommand(), openDrawerCommand().length, 2000);
                                if (transferByte < 0) {
                                    Util.alertMessage(BillingPosActivity.this,
                                            "Printer Error",
                                            "Unable to print, Please check your printer connection or printer roll.");

                                    return;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    });
                    thread.run();
                    dataPendingForPrint = null;
                }
            }
        }
    }

    private void print(final UsbDeviceConnection connection, final UsbInterface usbInterface, final String data, final byte[] arr) {


        try {
            testBytes = data.getBytes();

        } catch (RuntimeException exp) {
            exp.printStackTrace();

        }

        if (usbInterface == null) {
            billWithoutPrintingDialog(data);
        } else {
            if (connection == null) {
                billWithoutPrintingDialog(data);
            } else {
                if (forceCLaim == null) {
                    billWithoutPrintingDialog(data);
                } else {
                    try {
                        connection.claimInterface(usbInterface, forceCLaim);

                    } catch (RuntimeException exp) {
                        exp.printStackTrace();
                    }
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {

                            // send command to print cut paper
                            String GS = String.valueOf((char) 29);
                            String ESC = String.valueOf((char) 27);
                            String COMMAND = ESC + "@";

                            // feed paper and cut
                            COMMAND += (GS + "V") + ((char) 1);

                            byte[] cut_paper = null;

                            try {
                                cut_paper = COMMAND.getBytes();
                            } catch (RuntimeException exp) {
                                exp.printStackTrace();
                            }
                            try {
                                byte[] ESC_ALIGN_CENTER = new byte[]{0x1B, 'a', 0x01};
                                byte[] ESC_ALIGN_LEFT = new byte[]{0x1B, 'a', 0x00};

                                connection.bulkTransfer(mEndPoint, ESC_ALIGN_CENTER, ESC_ALIGN_CENTER.length, 1000);

                                connection.bulkTransfer(mEndPoint, arr, arr.length, 2000);
                                connection.bulkTransfer(mEndPoint, ESC_ALIGN_LEFT, ESC_ALIGN_LEFT.length, 1000);
                                int bytetransfer = connection.bulkTransfer(mEndPoint, testBytes, testBytes.length, 2000);
                                if (bytetransfer < 0) {
                                    Util.alertMessage(BillingPosActivity.this,
                                            "Printer Error",
                                            "Unable to print, Please check your printer connection or printer roll.");


                                    return;
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }


                            try {
                                int transferByte = connection.bulkTransfer(mEndPoint, cut_paper, cut_paper.length, 2000);
                                if (transferByte < 0) {
                                    Util.alertMessage(BillingPosActivity.this,
                                            "Printer Error",
                                            "Unable to print, Please check your printer connection or printer roll.");

                                    return;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            try {
                                int transferByte = connection.bulkTransfer(mEndPoint, openDrawerCommand(), openDrawerCommand().length, 2000);
                                if (transferByte < 0) {
                                    Util.alertMessage(BillingPosActivity.this,
                                            "Printer Error",
                                            "Unable to print, Please check your printer connection or printer roll.");


                                    return;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    });
                    thread.run();
                    dataPendingForPrint = null;
                }
            }
        }
    }

    private byte[] openDrawerCommand(){
        return new byte[]{0x1B, 'p', 0x00, 0x19, (byte) 0xFA};
    }

    private byte[] getCommand1() {
        byte[] data = new byte[3];
        data[0] = (byte) 0x1B;
        data[1] = 0x21;
        data[2] = 0x00;

        data[2] |= 0x20; // double width
        return data;
    }

    private byte[] getCommand() {
        String.valueOf((char) 0x1B);


        String COMMAND = "";
        byte[] dd = null;
        try {
            dd = COMMAND.getBytes();
        } catch (RuntimeException exp) {
            exp.printStackTrace();
        }
        return dd;
    }

    private String makeBold(String data) {

        String ESC = String.valueOf((char) 27);
        String startBold = ESC + "!\u0008",
                endBold = ESC + "!\u0000";

        return startBold + data + endBold;
    }

    private String makeHeightDouble(String data) {

        String ESC = String.valueOf((char) 27);
        String startMeasure = ESC + "!" + "\u0010",
                endMeasure = ESC + "!" + "\u0000";

        return startMeasure + data + endMeasure;
    }

    private String makeWidthDouble(String data) {

        String ESC = String.valueOf((char) 27);
        String startMeasure = ESC + "!" + " ",
                endMeasure = ESC + "!" + "\u0000";

        return startMeasure + data + endMeasure;
    }

    public void billWithoutPrintingDialog(String dataToPrint) {
        dataPendingForPrint = dataToPrint;
        FragmentManager fm = getSupportFragmentManager();
        noPrintBilldialog = BillWithoutPrinting.newInstance();
        noPrintBilldialog.show(fm, "SkipBill");
        noPrintBilldialog.setLisener(this);

    }

    public int usbPrinterCheck() {


        mUsbManager = (UsbManager) getSystemService(USB_SERVICE);
        mDeviceList = mUsbManager.getDeviceList();
        if (mDeviceList.size() > 0) {
            mDeviceIterator = mDeviceList.values().iterator();

            while (mDeviceIterator.hasNext()) {
                UsbDevice usbDevice1 = mDeviceIterator.next();

                if ((usbDevice1.getDeviceClass() == 0) || (usbDevice1.getDeviceClass() == 2)) {
                    if (usbDevice1.getInterface(0).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                        mDevice = usbDevice1;
                        deviceAttchedId = usbDevice1.getDeviceId();
                        mConnection = mUsbManager.openDevice(usbDevice1);
                        mPermissionIntent = PendingIntent.getBroadcast(BillingPosActivity.this, 0, new Intent("com.android.example.USB_PERMISSION"), 0);
                        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
                        registerReceiver(mUsbReceiver, filter);
                    }
                }

            }
            if (mDevice == null) {
                printernotConnectedImageView.setVisibility(View.VISIBLE);

                return 400;
            } else {
                printernotConnectedImageView.setVisibility(View.GONE);
                mUsbManager.requestPermission(mDevice, mPermissionIntent);
            }
        }

        return 200;
    }

    public void createNoPrinterConnectedFragment(String title) {
        alertDialog = null;
        FragmentManager fm = getSupportFragmentManager();
        alertDialog = MyDialogFragment.newInstance(title);
        try {
            alertDialog.show(fm, title);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Builds the 80mm receipt text and sends it to the Bluetooth or USB printer
    public void printTransaction80mm(String kotNumber, List<PosProducts> cart_Product_list, String userName, com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record creditNote_item,
                                     NotInclusive notInclusiveGst1, Inclusive inclusiveGst1, String orderId, String usermobile, String tgstExclusive, float subTotalPrint, Float totalamount,
                                     CreditData creditData, Float totalSaving, Float pDiscount, Float loyaltyAmountUsed, float instantDiscount, String invoiceId, int cartId, double roundOffAmount) {

        new String();
        String dataToPrint = "  \n";

        String shopName = userSessions.getShopName();
        String shoMobile = userSessions.getShopReceiptContactOne();
        String shopmobile = userSessions.getShopReceiptContactTwo();
        String shopAddress = userSessions.getShopAddress();
        String shopGstNO = userSessions.getShopGstNo();
        String fssaiNumber = userSessions.getFssaiNumber();
        String space = " ";
        byte[] logoData = null;
        // Decoding and scaling errors are swallowed, so the text part of the receipt still prints.
        if (userSessions.getPrintLogo().equalsIgnoreCase("Y")) {
            try {
                String previouslyEncodedImage = userSessions.getShopLogo();
                if (previouslyEncodedImage != null && !previouslyEncodedImage.isEmpty()) {
                    logoData = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(logoData, 0, logoData.length);
                    // The logo is forced to 150×150 pixels whatever its aspect ratio.
                    Bitmap resbitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, false);
                    logoData = Utils.decodeBitmap(resbitmap);
                    System.out.println("hell logo " + logoData);
                }
            } catch (Exception e) {

            }
        }
        // 42 matches the width of the dash separator lines used throughout the receipt.
        String shop_name = addMargin(shopName, 42);

        // cartId 5 is handled as a return. It adds a "Revised Invoice" heading and prints return
        // and original bill numbers instead of the bill number.
        if (cartId == CartPosActivity.RETURN_CART) {
            dataToPrint = dataToPrint + makeHeightDouble(addMargin("Revised Invoice", 42)) + "\n";
        }

        dataToPrint = dataToPrint + makeHeightDouble(shop_name.toUpperCase()) + "\n\n";

        if (userSessions.getPrintHeaderOneOnReceipt().equalsIgnoreCase("Y") && userSessions.getHeaderOne() != null) {
            String shop_name1 = addMargin(userSessions.getHeaderOne(), 42);
            dataToPrint = dataToPrint + makeHeightDouble(shop_name1) + "\n";
        }
        if (userSessions.getPrintHeaderTwoOnReceipt().equalsIgnoreCase("Y") && userSessions.getHeaderTwo() != null) {
            String shop_name2 = addMargin(userSessions.getHeaderTwo(), 42);
            dataToPrint = dataToPrint + makeHeightDouble(shop_name2) + "\n";
        }

        if (userSessions.getPrintShopkeeperAddressOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + space + shopAddress + "\n";
        }

        if (userSessions.getPrintShopkeeperContactNumberOnReceipt().equalsIgnoreCase("Y")) {
            // "NA" in the second contact means only the first number is printed.
            if (shopmobile.equalsIgnoreCase("NA")) {
                dataToPrint = dataToPrint + makeBold(space + "Contact No : " + shoMobile + "\n");
            } else {
                dataToPrint = dataToPrint + makeBold(space + "Contact No : " + shoMobile + "," + shopmobile + "\n");
            }
        }

        if (userSessions.getPrintGstNumberOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + space + "GST No : " + shopGstNO + "\n";
            if (userSessions.getCompositionScheme().equalsIgnoreCase("Y")) {
                dataToPrint = dataToPrint + "         (Under Composition)\n";
            }
        }
        if (userSessions.getPrintFssaiNumberOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + space + "Fssai Number : " + fssaiNumber + "\n";
        }
        // Without a set dateTime, the last date kept in the session is printed.
        String date = dateTime;
        if (date == null) {
            date = userSessions.getLastDate();
        }
        dataToPrint = dataToPrint + space + "Date : " + date + "\n";
        String twoSpace = "  ";

        // A present invoiceId is printed with an "INV - " prefix, while returns always show
        // orderId.
        if (invoiceId != null) {
            if (cartId == CartPosActivity.RETURN_CART) {
                dataToPrint = dataToPrint + "Return Bill No : " + orderId + "\n";
                dataToPrint = dataToPrint + "Org. Bill : " + userSessions.getUserInvoiceReturn() + "\n";
            } else {
                dataToPrint = dataToPrint + space + "Bill No : " + "INV - " + invoiceId + "\n";
            }
        } else {
            if (cartId == CartPosActivity.RETURN_CART) {
                dataToPrint = dataToPrint + "Return Bill No : " + orderId + "\n";
                dataToPrint = dataToPrint + "Org. Bill : " + userSessions.getUserInvoiceReturn() + "\n";
            } else {
                dataToPrint = dataToPrint + space + "Bill No : " + orderId + "\n";
            }
        }
        if (userSessions.getKotFlag().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + "Kot Number : " + makeHeightDouble(kotNumber) + "\n";
        }

        // A null mobile or the default number means no customer, so both the name and the mobile
        // become "NA".
        if (usermobile == null || usermobile.equalsIgnoreCase(defaultNumber)) {
            userName = "NA";
            usermobile = "NA";
        } else {
            if (userName == null)
                userName = "NA";
        }
        // A mobile replaced by "NA" above still passes this check, so the customer block then
        // prints with NA values. Only the 8- and 10-digit all-ones numbers hide it.
        if (!usermobile.equalsIgnoreCase("11111111") && !usermobile.equalsIgnoreCase("1111111111")) {
            dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
            dataToPrint = dataToPrint + twoSpace + "Name : " + userName + "\n";
            dataToPrint = dataToPrint + twoSpace + "Mobile : " + usermobile + "\n";
            System.out.println("usermobiles" + usermobile);
        }

        // CR shows the amount still owed, and P shows the amount paid beyond the bill.
        Float creditPendingAmout = 0.0f;
        if (creditData != null) {
            String action = creditData.getAction();
            if (action.equalsIgnoreCase("CR")) {
                creditPendingAmout = creditData.getAmount();
                dataToPrint = dataToPrint + twoSpace + "Remaining : " + String.format("%.2f", creditPendingAmout) + "\n";
            } else if (action.equalsIgnoreCase("P")) {
                creditPendingAmout = creditData.getAmount();
                dataToPrint = dataToPrint + twoSpace + "Extra Paid : " + String.format("%.2f", creditPendingAmout) + "\n";
            }
        }
        dataToPrint = dataToPrint + makeBold("------------------------------------------\n");

        // The header spacing must line up with the column widths used per row below. Flag values
        // other than Y or N print no header.
        if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y") && userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + makeBold("SNo" + twoSpace + "NAME" + twoSpace + space + twoSpace + "QTY" + twoSpace + "   MRP" + twoSpace + "   SP" + twoSpace + "  TOTAL\n");
        } else if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + makeBold("SNo" + twoSpace + "NAME" + twoSpace + "      " + twoSpace + "QTY" + twoSpace + "   SP" + twoSpace + "  TOTAL\n");
        } else if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + makeBold("SNo" + twoSpace + "NAME" + twoSpace + "      " + twoSpace + "QTY" + twoSpace + "   MRP" + twoSpace + "  TOTAL\n");
        } else if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("N") && userSessions.getPrintSPOnReceipt().equalsIgnoreCase("N")) {
            dataToPrint = dataToPrint + makeBold("SNo" + twoSpace + "NAME" + twoSpace + "           " + twoSpace + "QTY" + twoSpace + "  TOTAL\n");
        }

        dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
        String price = "";
        int size = cart_Product_list.size();
        float totalquantity = 0.0f;

        for (int i = 0; i < size; i++) {
            String productname = "";
            String pName = "";
            // The name column is cut to 9, 14 or 19 characters, depending on how many price
            // columns are shown. The padding is at least as long as the cut, so short or empty
            // names never make substring throw. For example, "Tea" becomes "Tea      " at width 9.
            if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y") && userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y")) {
                pName = cart_Product_list.get(i).getProductName() + "            ";
                productname = pName.substring(0, 9);
            } else if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y")) {
                pName = cart_Product_list.get(i).getProductName() + "                 ";
                productname = pName.substring(0, 14);
            } else if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y")) {
                pName = cart_Product_list.get(i).getProductName() + "                 ";
                productname = pName.substring(0, 14);
            } else if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("N") && userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("N")) {
                pName = cart_Product_list.get(i).getProductName() + "                      ";
                productname = pName.substring(0, 19);
            }

            String pSPrice = String.valueOf(cart_Product_list.get(i).getSellingPrice());
            String prodsprice = "";
            if (pSPrice.length() > 1) {
                // Prices are cut to 5 characters, so 120.5 stays "120.5" but 1234.5 prints
                // "1234.". A single-character value gets a leading space to right-shift it.
                prodsprice = (pSPrice + "     ").substring(0, 5);
            } else {
                prodsprice = (" " + pSPrice + "      ").substring(0, 5);
            }
            String pPrice = String.valueOf(cart_Product_list.get(i).getPrice());
            price = "";
            if (pSPrice.length() > 1)
                price = (pPrice + "      ").substring(0, 5);
            else
                price = (" " + pPrice + "     ").substring(0, 5);

            String prodquantity = "";
            // Measured items with a real unit count their need quantity, and all others count
            // units. Both kinds are summed into the same total quantity.
            if (cart_Product_list.get(i).getIsMeasurable().equalsIgnoreCase("Y") && !cart_Product_list.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                prodquantity = addFixLength(5, String.valueOf(cart_Product_list.get(i).getNeedQuantity()));
                totalquantity = totalquantity + cart_Product_list.get(i).getNeedQuantity();
            } else {
                totalquantity = totalquantity + cart_Product_list.get(i).getCount();
                prodquantity = addFixLength(5, String.valueOf(cart_Product_list.get(i).getCount()));
            }
            String measureUnit = null;
            String measureValue = null;
            String totalshopone = "";
            if (cart_Product_list.get(i).getIsMeasurable().equalsIgnoreCase("Y") && !cart_Product_list.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                String unit = cart_Product_list.get(i).getMeasureUnit();
                // An unrecognised unit code leaves measureUnit null, which suppresses the
                // pack-size line after the item.
                if (unit.equalsIgnoreCase("K")) {
                    measureUnit = "Kg";
                } else if (unit.equalsIgnoreCase("M")) {
                    measureUnit = "M";
                } else if (unit.equalsIgnoreCase("L")) {
                    measureUnit = "L";
                } else if (unit.equalsIgnoreCase("U")) {
                    measureUnit = "U";
                } else if (unit.equalsIgnoreCase("GM")) {
                    measureUnit = "GM";
                } else if (unit.equalsIgnoreCase("M")) {
                    measureUnit = "M";
                }

                measureValue = cart_Product_list.get(i).getWeight();
                // A measured item's line total is need quantity divided by pack weight, times
                // selling price. For example, 500 of a "1000" pack at 60 gives 0.5 × 60 = 30.00.
                // The price is parsed from the 5-character SP column text, so the total follows
                // what is printed, not the full stored price.
                totalshopone = String.format("%.2f", (cart_Product_list.get(i).getNeedQuantity() / Float.parseFloat(measureValue)) * Float.parseFloat(prodsprice));

            } else {
                totalshopone = String.format("%.2f", (Float.parseFloat(prodquantity)) * Float.parseFloat(prodsprice));
            }
            String totalshop = "";
            // The line total is cut to 5 characters as well, so "1234.50" prints as "1234.".
            if (pSPrice.length() > 1)
                totalshop = (totalshopone + "     ").substring(0, 5);
            else totalshop = (" " + totalshopone + "     ").substring(0, 5);

            String si_no = String.valueOf(i + 1);
            // The serial number is cut to 2 characters, so item 100 prints as "10".
            String siNo = (si_no + "  ").substring(0, 2);

            if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y") && userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y")) {
                dataToPrint = dataToPrint + siNo + twoSpace + productname + space + prodquantity + space + " " + price + twoSpace + " " + prodsprice + twoSpace + totalshop;
                // pName still carries its padding, so it is always longer than the cut width. With
                // wrapping on, a second line with the rest of the name and its trailing spaces is
                // always added.
                if (userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y")) {
                    if (pName.length() > 9) {
                        dataToPrint = dataToPrint + "\n";
                        pName = pName.substring(9);
                        dataToPrint = dataToPrint + twoSpace + pName;
                    }
                }
            } else if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("Y")) {
                dataToPrint = dataToPrint + siNo + twoSpace + productname + space + prodquantity + space + " " + prodsprice + twoSpace + totalshop;
                if (userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y")) {
                    if (pName.length() > 14) {
                        dataToPrint = dataToPrint + "\n";
                        pName = pName.substring(14);
                        dataToPrint = dataToPrint + twoSpace + pName;
                    }
                }

            } else if (userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("Y")) {
                dataToPrint = dataToPrint + siNo + twoSpace + productname + space + prodquantity + twoSpace + " " + price + twoSpace + totalshop;
                if (userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y")) {
                    if (pName.length() > 14) {
                        dataToPrint = dataToPrint + "\n";
                        pName = pName.substring(14);
                        dataToPrint = dataToPrint + twoSpace + pName;
                    }
                }
            } else if (userSessions.getPrintSPOnReceipt().equalsIgnoreCase("N") && userSessions.getPrintMRPOnReceipt().equalsIgnoreCase("N")) {
                dataToPrint = dataToPrint + siNo + twoSpace + productname + space + prodquantity + twoSpace + totalshop;
                if (userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y")) {
                    if (pName.length() > 19) {
                        dataToPrint = dataToPrint + "\n";
                        pName = pName.substring(19);
                        dataToPrint = dataToPrint + twoSpace + pName;
                    }
                }
            }
            dataToPrint = dataToPrint + "\n";
            // Measured items get a pack-size line. For example, weight "500" with unit GM prints
            // "(/500GM)".
            if (measureUnit != null) {
                dataToPrint = dataToPrint + "(" + "/" + measureValue + measureUnit + ")" + "\n";
            }
        }
        dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
        Log.i("PrintBill", "size " + size + " " + dataToPrint);
        // The decimals depend on the length of the float text. "3.0" prints as 3.0, "12.5" (length
        // 4) prints as 12.50, and longer texts such as "2.125" get three decimals.
        if (userSessions.getTQty().equalsIgnoreCase("Y")) {
            String ts = String.valueOf(totalquantity);
            if (ts.length() <= 3) {
                dataToPrint = dataToPrint + "      Item Count : " + String.format("%.1f", totalquantity) + "\n";
            } else if (ts.length() == 4) {
                dataToPrint = dataToPrint + "      Item Count : " + String.format("%.2f", totalquantity) + "\n";
            } else {
                dataToPrint = dataToPrint + "      Item Count : " + String.format("%.3f", totalquantity) + "\n";
            }
        }
        dataToPrint = dataToPrint + "      Sub Total : " + "  Rs. " + String.format("%.2f", subTotalPrint) + "\n";
        Float total = totalamount;
        if (pDiscount > 0 || instantDiscount > 0) {
            // pDiscount now holds product plus instant discount. The savings line further down
            // reuses this combined value.
            pDiscount = pDiscount + instantDiscount;
            total = total - pDiscount;
            dataToPrint = dataToPrint + "       Discount : " + "  Rs. " + String.format("%.2f", pDiscount) + "\n";
        }

        // Round off may be negative, and it is added to the total as it is.
        if (roundOffAmount != 0) {
            total = total + Float.parseFloat(String.valueOf(roundOffAmount));
            dataToPrint = dataToPrint + "       Round Off : " + "  Rs. " + String.format("%.2f", roundOffAmount) + "\n";
        }
        Log.i("PrintBill", "size " + total);

        // CR adds the customer's old balance to the total, and P subtracts it.
        if (creditNote_item != null) {
            String action = creditNote_item.getCreditFlag();
            Float totalcreditAmount = creditNote_item.getCreditAmount().floatValue();

            if (action.equalsIgnoreCase("CR")) {
                total = total + totalcreditAmount;
                dataToPrint = dataToPrint + "    Old Balance : " + "+" + " Rs. " + String.format("%.2f", totalcreditAmount) + "\n";
            } else if (action.equalsIgnoreCase("P")) {
                total = total - totalcreditAmount;
                dataToPrint = dataToPrint + "    Old Balance : " + "-" + " Rs. " + String.format("%.2f", totalcreditAmount) + "\n";
            }
        }

        // Exclusive tax is printed only. total is not changed here.
        if (tgstExclusive!=null) {
            float gstTaxFloat = Float.parseFloat(tgstExclusive);
            if (gstTaxFloat > 0) {

                dataToPrint = dataToPrint + "      Tax (exc) : " + "  Rs. " + String.format("%.2f", gstTaxFloat) + "\n";
            }
        }

        // A zero cashback field falls back to the last value kept in the session. The same applies
        // to the two split values below.
        float applidecash = applidecashback;
        if (applidecash == 0){
            applidecash= userSessions.getLastAppliedCashback();
        }

        float superSplitApplied = superSplitCashback;
        if (superSplitApplied == 0){
            superSplitApplied= userSessions.getLastSuperAppliedCashback();
        }

        float splitCashback1 = splitCashback;
        if (splitCashback1 == 0){
            splitCashback1= userSessions.getLastSplitSuperAppliedCashback();
        }
        String appliedcoin = String.valueOf(applidecash);
        Log.i("PrintBill", "size " + appliedcoin);
        if (appliedcoin != null){
            float appliedCashback = Float.parseFloat(appliedcoin);
            float futtkr_coin = 0.0f;
            if (superSplitApplied != 0){
                futtkr_coin = superSplitApplied;
            }
            float shopCoin = 0.0f;
            if (splitCashback1 != 0){
                shopCoin = splitCashback1;
            }

            // Coin lines appear only when the applied cashback is positive. Each coin line also
            // needs its own amount to be above zero.
            if (appliedCashback > 0f) {
                if (futtkr_coin > 0f) {
                    dataToPrint = dataToPrint + "    Futtkr Coin : " + "  Rs. " + String.format("%.2f", futtkr_coin);
                    dataToPrint = dataToPrint + "\n";
                }
                if(shopCoin > 0f){
                    dataToPrint = dataToPrint + "      Shop Coin : " + "  Rs. " + String.format("%.2f", shopCoin);
                    dataToPrint = dataToPrint + "\n";
                }
            }
        }

        if (loyaltyAmountUsed > 0) {
            dataToPrint = dataToPrint + "    Loyalty" + "     :   Rs. " + String.format("%.2f", loyaltyAmountUsed);
            dataToPrint = dataToPrint + "\n";
        }

        // The net value is totalamount, minus the combined discounts, plus round off, plus or
        // minus the old balance. For example, 500 − (20 + 5) − 0.50 + 100 (CR) = 574.50. Exclusive
        // tax, coins and loyalty are printed above but are not applied to this figure.
        dataToPrint = dataToPrint + makeHeightDouble("\n NET INVOICE VALUE:" + "  Rs. " + String.format("%.2f", total)) + "\n";
        dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
        if (userSessions.getPrintYouSavedAmountOnReceipt().equalsIgnoreCase("Y") && totalSaving > 0) {
            Float savin = totalSaving + pDiscount;
            dataToPrint = dataToPrint + makeBold("  Total Savings : " + "  Rs. " + String.format("%.2f", savin)) + "\n";
            dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
        }

        // Only the first mode with a positive amount is printed, in this fixed order, so a split
        // payment shows a single mode. Lookup errors are caught so the rest of the receipt still
        // prints.
        HashMap<String, Float> userPaymentall = userSessions.getUserPaymentall();
        if (userPaymentall != null) {
            try {
                if (userPaymentall.get("Cash") != null && userPaymentall.get("Cash") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Cash \n";
                } else if (userPaymentall.get("Card") != null && userPaymentall.get("Card") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Card \n";
                } else if (userPaymentall.get("Zomato") != null && userPaymentall.get("Zomato") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Zomato \n";
                } else if (userPaymentall.get("Swiggy") != null && userPaymentall.get("Swiggy") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Swiggy \n";
                } else if (userPaymentall.get("PhonePe") != null && userPaymentall.get("PhonePe") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: PhonePe \n";
                } else if (userPaymentall.get("Google Pay") != null && userPaymentall.get("Google Pay") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Google Pay \n";
                } else if (userPaymentall.get("Paytm") != null && userPaymentall.get("Paytm") > 0) {
                    dataToPrint = dataToPrint + "Payment Mode: Paytm \n";
                }
            }catch (Exception ee){
                System.out.println("Excc"+ee);
            }
        }

        if (userSessions.getPrintGstOnReceipt().equalsIgnoreCase("Y")) {
            String excIncGST = "";
            try {
                String gstData = "";
                gstData = gstData + "GST Detail\n";
                gstData = gstData + twoSpace + "ItemValue" + twoSpace + "  CGST     " + " SGST   " + twoSpace + "TAX\n";
                if(notInclusiveGst1 != null && notInclusiveGst1.getTotalAmountWithoutGst() != null) {

                    Log.v("STATE_FLOW", "==========NotInclusiveGst--------------");
                    // Half the GST percentage is shown as both CGST and SGST. For example, 18
                    // becomes "9.0%  ", padded or cut to 6 characters.
                    float talf_gst = Math.abs(Float.parseFloat(notInclusiveGst1.getGstpercent()) / 2);

                    String tAmountWithoutGst = (notInclusiveGst1.getTotalAmountWithoutGst() + "             ").substring(0, 11);

                    String cGST = (talf_gst + "%        ").substring(0, 6);

                    excIncGST = excIncGST + twoSpace + tAmountWithoutGst + twoSpace + "  " + cGST + twoSpace + cGST + twoSpace + notInclusiveGst1.getNotInclusiveGst();

                    excIncGST = excIncGST + "\n";

                }

                if(inclusiveGst1 != null && inclusiveGst1.getTotalAmountWithInclusiveGst() > 0.0){

                    Log.v("STATE_FLOW", "----------inclusive---------------");
                    // The map is keyed by GST percentage. HashMap iteration order is not sorted,
                    // so rate rows can print in any order.
                    HashMap<Float, InclusiveGstCalculation> hashMap = new HashMap<Float, InclusiveGstCalculation>();

                    // Sum GST amounts and taxable values per GST percentage
                    for (int k = 0; k < inclusiveGst1.getGstInPercentages().size(); k++) {
                        final InclusiveGstCalculation calculation = new InclusiveGstCalculation();
                        calculation.setGst_amount(inclusiveGst1.getGstInPercentages().get(k).getGstAmount());
                        calculation.setTotalAmoubtWithoutGst(inclusiveGst1.getGstInPercentages().get(k).getTotalAmountWithoutGst());
                        // For a percentage seen before, the new object replaces the stored one,
                        // carrying the summed GST and taxable values. For example, two 5% items
                        // with GST 2.38 and 4.76 give 7.14.
                        if (hashMap.containsKey(inclusiveGst1.getGstInPercentages().get(k).getGstPercentage())) {
                            float gst_amount_temp = hashMap.get(inclusiveGst1.getGstInPercentages().get(k).getGstPercentage()).getGst_amount();
                            float total_without_gst_temp = hashMap.get(inclusiveGst1.getGstInPercentages().get(k).getGstPercentage()).getTotalAmoubtWithoutGst();
                            float gst_amount = calculation.getGst_amount();
                            float total_without_gst =  calculation.getTotalAmoubtWithoutGst();
                            float new_that_gst_amount = gst_amount_temp + gst_amount;
                            float new_that_without_gst = total_without_gst_temp + total_without_gst ;
                            calculation.setGst_amount(new_that_gst_amount);
                            calculation.setTotalAmoubtWithoutGst(new_that_without_gst);
                            hashMap.put(inclusiveGst1.getGstInPercentages().get(k).getGstPercentage(), calculation);
                            Log.i("HashMap", "size " + gst_amount_temp + " " + total_without_gst_temp
                                    + " " + gst_amount + " " + total_without_gst + " " + new_that_gst_amount
                                    + " " + new_that_without_gst + " " + calculation);
                            Log.i("HashMap", "size " + inclusiveGst1.getGstInPercentages().get(k).getGstPercentage()+
                                    " " + calculation);
                            Log.i("HashMap+UPDATE", "percentage "
                                    + inclusiveGst1.getGstInPercentages().get(k).getGstPercentage());
                        } else {
                            hashMap.put(inclusiveGst1.getGstInPercentages().get(k).getGstPercentage(), calculation);
                            Log.i("HashMap+NEW", "percentage "
                                    + inclusiveGst1.getGstInPercentages().get(k).getGstPercentage()+ " " +
                                    "" + calculation.getGst_amount() + " " + calculation.getTotalAmoubtWithoutGst());

                        }
                    }
                    Log.i("HashMap", "size " + hashMap.size() );
                    for (Float key : hashMap.keySet()) {
                        Log.i("hashmap", "key " +key);
                        float talf_gst = Math.abs(key / 2);
                        // The taxable value is formatted to 2 decimals and fitted to 11
                        // characters. Rows whose value is not above zero are skipped.
                        String tAmountWithoutGst = (String.format("%.2f",  hashMap.get(key).getTotalAmoubtWithoutGst()) + "             ").substring(0, 11);
                        Log.i("Map", "value " +tAmountWithoutGst + " " + talf_gst);
                        float tax_Amt = hashMap.get(key).getGst_amount();
                        String cGST = (talf_gst + "%        ").substring(0, 6);
                        if(tAmountWithoutGst!=null && Float.parseFloat(tAmountWithoutGst) > 0){
                            excIncGST = excIncGST + twoSpace + tAmountWithoutGst + twoSpace + "  " + cGST + twoSpace + cGST + twoSpace + String.format("%.2f", tax_Amt);
                            excIncGST = excIncGST + "\n";
                        }
                    }
                    // The GST header and every row, including the not-inclusive row built above,
                    // are appended only here, inside the inclusive branch. Without inclusive
                    // amounts the whole GST block is dropped.
                    if (excIncGST!=null && !excIncGST.isEmpty()) {
                        Log.v("ExcIncGST", excIncGST);
                        dataToPrint = dataToPrint + gstData + excIncGST;
                    }
                }
            }catch (Exception exp){
                exp.printStackTrace();
            }
            // The separator prints even when the GST block ended up empty or failed.
            dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
        }
        if(userSessions.getPrintTermsAndConditionOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint = dataToPrint + userSessions.getTermOne();
        }


        dataToPrint = dataToPrint + "\n\n";
        if (userSessions.getPrintFooterOneOnReceipt().equalsIgnoreCase("Y")) {
            String retailerName = addMargin(userSessions.getFooterOne(), 42);
            dataToPrint = dataToPrint + retailerName + "\n";
        }
        if (userSessions.getPrintFooterTwoOnReceipt().equalsIgnoreCase("Y")) {
            String retailerName = addMargin(userSessions.getFooterTwo(), 42);
            dataToPrint = dataToPrint + retailerName + "\n";
        }
        if (userSessions.getPrintFooterThreeOnReceipt().equalsIgnoreCase("Y")) {
            String retailerName = addMargin(userSessions.getFooterThree(), 42);
            dataToPrint = dataToPrint + retailerName;
        }

        // The trailing blank lines advance the paper after the footer.
        dataToPrint = dataToPrint + "\n\n\n\n\n\n";

        Log.v("DataToPrint", dataToPrint);

        // Preference 2 sends the receipt over Bluetooth, with the logo as a separate job before
        // the text. Other preferences print over USB. logoData can be null if no stored logo was
        // decoded.
        if (userSessions.getPrinterPreference() == UserSessions.PRINTER_BLUETOOTH) {
            if (userSessions.getPrintLogo().equalsIgnoreCase("Y")) {
                BluetoothPrinter.IntentPrint(logoData);
            }
            BluetoothPrinter.IntentPrint(dataToPrint);
        } else {
            if (userSessions.getPrintLogo().equalsIgnoreCase("Y")) {
                print(mConnection, mInterface, dataToPrint, logoData);
            } else {
                print(mConnection, mInterface, dataToPrint);
            }
        }
    }

    /**
     * Builds the text of a 58mm receipt for a transaction (shop header, bill details, item lines,
     * totals, cashback, payment mode, GST breakdown and footer) and sends it to the printer.
     */
    public void printTransaction58mm(String kotNumber, List<PosProducts> cart_Product_List, String userName, com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record creditNote_item, NotInclusive notincsubtotal, Inclusive incsubtotal, String orderId, String userMobile, String tgstExclusive, float subTotalPrint, Float totalamount, CreditData jobj, Float totalSaving, Float pDiscount,float loyaltyAmountUsed,float instantDiscount, String invoiceId,int cartId,double roundoff_amount) {

        String data = new String();
        String space2 = "   ";

        String dataToPrint = "  " + "\n";
        String shopName = userSessions.getShopName();
        String shopMobile = userSessions.getShopReceiptContactOne();
        String shopMobile2 = userSessions.getShopReceiptContactTwo();
        String shopAddress = userSessions.getShopAddress();
        String gstNo = userSessions.getShopGstNo();
        String fssaiNumber = userSessions.getFssaiNumber();
        // 32 characters is the line width used throughout for 58mm paper.
        shopName = addMargin(shopName, 32);

        byte[] b = null;
        Bitmap bitmap = null;
        // Logo is decoded from Base64 and scaled to 150x150 before conversion. Any exception is
        // swallowed so the text receipt still prints.
        if (userSessions.getPrintLogo().equalsIgnoreCase("Y")) {
            try {
                String previouslyEncodedImage = userSessions.getShopLogo();

                if (previouslyEncodedImage != null && !previouslyEncodedImage.isEmpty()) {

                    b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
                    bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                    Bitmap resbitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, false);
                    b = Utils.decodeBitmap(resbitmap);

                    System.out.println("hell logo " + b);
                }
            } catch (Exception e) {

            }
        }

     // cartId 5 marks a revised invoice. It adds this title and, further down, the original bill
     // number.
     if(cartId ==CartPosActivity.RETURN_CART)
        {
           String revisedinvoiceName = "Revised Invoice";
            revisedinvoiceName = addMargin(revisedinvoiceName,32);
            dataToPrint +=makeHeightDouble(revisedinvoiceName)+"\n";
        }

        shopName = shopName.toUpperCase();
        shopName = makeHeightDouble(shopName);

        dataToPrint += shopName + "\n" + "\n";

        // A header prints only when its flag is Y and the text is non-null.
        if (userSessions.getPrintHeaderOneOnReceipt().equalsIgnoreCase("Y")) {
            if (userSessions.getHeaderOne() != null) {
                String headerName = userSessions.getHeaderOne();
                headerName = addMargin(headerName, 32);
                headerName = makeHeightDouble(headerName);
                dataToPrint += headerName + "\n";
            }

        }
        if (userSessions.getPrintHeaderTwoOnReceipt().equalsIgnoreCase("Y")) {
            if (userSessions.getHeaderTwo() != null) {
                String headerName = userSessions.getHeaderTwo();
                headerName = addMargin(headerName, 32);
                headerName = makeHeightDouble(headerName);
                dataToPrint += headerName + "\n";
            }

        }
        if (userSessions.getPrintShopkeeperAddressOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint += shopAddress + "\n";
        }
        if (userSessions.getPrintShopkeeperContactNumberOnReceipt().equalsIgnoreCase("Y")) {
            // A second contact of "NA" is left off.
            if (shopMobile2.equalsIgnoreCase("NA"))
                dataToPrint += makeBold("Contact No : " + shopMobile + "\n");
            else
                dataToPrint += makeBold("Contact No : " + shopMobile + "," + shopMobile2 + "\n");
        }
        if (userSessions.getPrintGstNumberOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint += "GST No : " + gstNo + "\n";
            // The composition note prints only under the GST number.
            if (userSessions.getCompositionScheme().equalsIgnoreCase("Y")) {
                dataToPrint += "         (Under Composition)" + "\n";
            }

        }
        if (userSessions.getPrintFssaiNumberOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint += "Fssai Number : " + fssaiNumber + "\n";
        }
        // When no transaction time is set, the last stored date is printed.
        String date = dateTime;
        if(date==null){
            date = userSessions.getLastDate();
        }

        dataToPrint += "Date : " + date + "\n";

        // With an invoice id the bill number gets the INV prefix; without one the order id is
        // printed instead.
        if (invoiceId != null) {
            if (cartId == CartPosActivity.RETURN_CART)
            {
                dataToPrint += "Bill No : " + "INV - " + invoiceId + "\n";
                dataToPrint += "Org. Bill : "+userSessions.getUserInvoiceReturn()+ "\n";
            }
            else{
                dataToPrint += "Bill No : " + "INV - " + invoiceId + "\n";

            }

        } else {
            dataToPrint += "Bill No : " + orderId + "\n";
        }

        if (userSessions.getKotFlag().equalsIgnoreCase("Y")) {

            // KOT number is printed double height.
            dataToPrint += "Kot Number : " + makeHeightDouble(kotNumber) + "\n";

        }

        // A missing mobile or the placeholder number marks a walk-in customer. After this block
        // userMobile is never null.
        if (userMobile == null || userMobile.equalsIgnoreCase(defaultNumber)) {
            userName = "NA";
            userMobile = "NA";
        } else {
            if (userName == null) {
                userName = "NA";
            }
        }
        // The customer block is skipped for NA and for both 8- and 10-digit placeholder numbers.
        if (!userMobile.equalsIgnoreCase("11111111") && !userMobile.equalsIgnoreCase("1111111111")) {
            dataToPrint += makeBold("------------------------------------------" + "\n");
            dataToPrint += "Name : " + userName + "\n";
            dataToPrint += "Mobile : " + userMobile + "\n";
        }
        Float creditAmount = 0f;
        // CR prints the remaining credit and P the extra amount paid. Any other action prints
        // nothing.
        if (jobj != null) {
            if (jobj.getAction().equalsIgnoreCase("CR")) {

                 creditAmount= jobj.getAmount();
                dataToPrint += "Remaining : " + String.format("%.2f",creditAmount) + "\n";

            } else if (jobj.getAction().equalsIgnoreCase("P")) {
                creditAmount= jobj.getAmount();
                dataToPrint += "Extra Paid : " + String.format("%.2f",creditAmount) + "\n";
            }
        }

        dataToPrint += makeBold("--------------------------------" + "\n");

        dataToPrint += makeBold("NAME      QTY     SP   TOTAL" + "\n");
        dataToPrint += makeBold("--------------------------------" + "\n");

        // An empty cart prints the column headers with no item lines.
        int size = cart_Product_List.size();
        float totalquantity = 0;
        for (int i = 0; i < size; i++) {


            String pName = (cart_Product_List.get(i).getProductName()) + "         ";
            // Pads with 9 spaces before cutting, so the name column is always exactly 9 characters
            // and short names cannot throw.
            String productName = pName.substring(0, 9);

            // This 5-character column text is what the line total below is parsed from. The
            // printed total is therefore computed from the price exactly as it appears in the
            // column. For example, 12.5 becomes "12.5 ".
            String sPrice = String.valueOf(cart_Product_List.get(i).getSellingPrice());
            if (sPrice.length() > 1) {
                sPrice = (sPrice + "     ").substring(0, 5);
            } else {
                sPrice = (" " + sPrice + "  ").substring(0, 5);
            }
            String pPrice = String.valueOf(cart_Product_List.get(i).getPrice());
            if (sPrice.length() > 1) {
                pPrice = (pPrice + "      ").substring(0, 5);
            } else {
                pPrice = (" " + pPrice + "     ").substring(0, 5);
            }


            String qty;
            // An item counts as measurable only when the flag is Y and the unit is not NA. The
            // same test repeats for the total and the unit line, so keep the two in step.
            if((cart_Product_List.get(i).getIsMeasurable().equalsIgnoreCase("Y") && !cart_Product_List.get(i).getMeasureUnit().equalsIgnoreCase("NA")))
            {
                // Measurable items show the needed quantity and others the count. Both are added
                // to the item total.
                qty = (cart_Product_List.get(i).getNeedQuantity() + "     ").substring(0, 5);
                totalquantity += cart_Product_List.get(i).getNeedQuantity();
            }
            else
            {
                qty = (cart_Product_List.get(i).getCount() + "     ").substring(0, 5);
                totalquantity+= cart_Product_List.get(i).getCount();
            }
            String t_price;
            String measuringUnit = null;
             String weight = null;

            if((cart_Product_List.get(i).getIsMeasurable().equalsIgnoreCase("Y") && !cart_Product_List.get(i).getMeasureUnit().equalsIgnoreCase("NA")))
            {
                measuringUnit = cart_Product_List.get(i).getMeasureUnit();
                String units=null;
                if(measuringUnit.equalsIgnoreCase("K")){
                    units="Kg";
                }else if(measuringUnit.equalsIgnoreCase("M")){
                    units="M";
                }else if(measuringUnit.equalsIgnoreCase("L")){
                    units="L";
                } else if(measuringUnit.equalsIgnoreCase("U")) {
                    units = "U";
                }else if(measuringUnit.equalsIgnoreCase("GM")){
                    units="GM";
                }else if(measuringUnit.equalsIgnoreCase("M")){
                    units="M";
                }

                // An unrecognised unit code leaves units null. In that case no "(/weight unit)"
                // line is printed for the item.
                measuringUnit = units;
                weight =  cart_Product_List.get(i).getWeight();
                // Line total is need quantity divided by the pack weight times the unit price. For
                // example, need 500, weight "1000" and price 80.0 give 40.00. A weight that does
                // not parse as a number throws NumberFormatException, which nothing in this method
                // catches.
                t_price = String.format("%.2f",(cart_Product_List.get(i).getNeedQuantity()/Float.parseFloat(weight)) * Float.parseFloat(sPrice));
            }

            else {
                t_price =  String.format("%.2f",cart_Product_List.get(i).getCount() * Float.parseFloat(sPrice));
            }


            if (t_price.length() > 1) {
                // Line total column is 8 characters wide.
                t_price = (t_price + "     ").substring(0, 8);
            } else {
                t_price = (" " + t_price + "     ").substring(0, 8);
            }


            dataToPrint += productName + "  " + qty + "  " + sPrice + " " + t_price;

            if(userSessions.getPrintProductNameInWrapOnReceipt().equalsIgnoreCase("Y")) {
                // pName always carries 9 trailing spaces, so this is true for any non-empty name.
                // The wrapped line holds the rest of the name plus that padding. For example,
                // "Basmati Rice" prints "Basmati R", then "ice" on the next line.
                if(pName.length()>9){
                    dataToPrint += "\n";
                    productName = pName.substring(9);
                    dataToPrint += productName;
                }

            }


            dataToPrint += "\n";

            if (measuringUnit != null){
                String  unit = "(/"+weight+measuringUnit+")";
                dataToPrint += unit+"\n";
            }
        }


        dataToPrint += makeBold("--------------------------------" + "\n");


        if(userSessions.getTQty().equalsIgnoreCase("Y")) {
            String ts = String.valueOf(totalquantity);

            // Decimal places follow the length of the float's text form. 3.0 prints "3.0", 12.5
            // prints "12.50", and 125.25 prints "125.250".
            if(ts.length()<=3) {
                dataToPrint += "      Item Count : " + String.format("%.1f",totalquantity) + "\n";
            }
            else if(ts.length()==4){
                dataToPrint += "      Item Count : " + String.format("%.2f",totalquantity) + "\n";
            }
            else
            {
                dataToPrint += "      Item Count : " + String.format("%.3f",totalquantity) + "\n";
            }
        }

        dataToPrint += "      Sub Total :   Rs. " + String.format("%.2f",subTotalPrint) + "\n";


        // The instant discount is folded into pDiscount before it is subtracted. The merged value
        // is reused for Total Savings further down, so keep this step before that one.
        if (pDiscount > 0 || instantDiscount>0) {
            pDiscount = pDiscount+ instantDiscount;
            totalamount = totalamount - pDiscount;
            dataToPrint += "      Discount :   Rs. " + String.format("%.2f",pDiscount) + "\n";
        }
        // The double round-off is converted to float through its text form and applied after the
        // discount.
        if(roundoff_amount!=0.0){
            float roundoff_amounts = Float.parseFloat(String.valueOf(roundoff_amount));
            totalamount = totalamount+roundoff_amounts;
            dataToPrint += "       Round Off :   Rs. " + String.format("%.2f",roundoff_amount) + "\n";
        }
        Log.i("PrintBill","size "+totalamount);
        // Old balance: CR adds the amount to the net value and P subtracts it. Any other flag
        // leaves the total unchanged.
        if (creditNote_item != null) {

            String action  = creditNote_item.getCreditFlag();
            Float amount  =   creditNote_item.getCreditAmount().floatValue();
            if (action.equalsIgnoreCase("CR")) {
                totalamount += amount;
                dataToPrint += "    Old Balance : + Rs. " + String.format("%.2f",amount) + "\n";
            } else if (action.equalsIgnoreCase("P")) {
                totalamount -= amount;
                dataToPrint += "    Old Balance : - Rs. " + String.format("%.2f",amount)+ "\n";
            }
        }
        if (tgstExclusive != null) {
            float gstval = Float.parseFloat(tgstExclusive);
            if (gstval > 0) {
                dataToPrint += "      Tax (exc) :   Rs. " + String.format("%.2f",gstval) + "\n";
            }

        }

        // A zero cashback field falls back to the value stored in the session for the last
        // transaction.
        float tot_cashback = applidecashback;
        if(tot_cashback==0){
            tot_cashback = userSessions.getLastAppliedCashback();
        }
        float t_cb = superSplitCashback;
        if(t_cb ==0){
            t_cb= userSessions.getLastSuperAppliedCashback();
        }

        float t_fcb = splitCashback;
        if(t_fcb==0){
            t_fcb= userSessions.getLastSplitSuperAppliedCashback();
        }

        String t_cashback = String.valueOf(tot_cashback);
        Log.i("PrintBill","size "+t_cashback);
        // String.valueOf never returns null, so this block always runs. The coin lines print only
        // when the total applied cashback is above zero.
        if (t_cashback != null) {
            float cashback = Float.parseFloat(t_cashback);

            float superSplitCashback = 0;
            float magicSplitCashback = 0;
            if (t_cb != 0f) {
                superSplitCashback = t_cb;
            }
            if (t_fcb != 0f) {
                magicSplitCashback = t_fcb;
            }

            if (cashback > 0) {

                if (superSplitCashback > 0.0f) {
                    dataToPrint += "    Futtkr Coin :   Rs. " +String.format("%.2f",superSplitCashback) ;
                    dataToPrint += "\n";
                }
                if (magicSplitCashback > 0.0f) {
                    dataToPrint += "      Shop Coin :   Rs. " + String.format("%.2f",magicSplitCashback);
                    dataToPrint += "\n";
                }
            }
        }
        if(loyaltyAmountUsed>0.0f){
            dataToPrint +="    Loyalty     : Rs. "+String.format("%.2f",loyaltyAmountUsed);
            dataToPrint += "\n";
        }


        dataToPrint +=makeHeightDouble("\n NET INVOICE VALUE: " +" "+" Rs. " + String.format("%.2f",totalamount))+"\n";


        dataToPrint+= makeBold("--------------------------------" + "\n");
        if (userSessions.getPrintYouSavedAmountOnReceipt().equalsIgnoreCase("Y")) {
            if (totalSaving > 0) {
                // Savings include the combined product and instant discount computed above.
                Float totalSaviedMoney = totalSaving + pDiscount;
                dataToPrint += makeBold("  Total Savings :   Rs. " +String.format("%.2f",totalSaviedMoney)) + "\n";
                dataToPrint+= makeBold("--------------------------------" + "\n");
            }
        }

        // Only the first mode with a positive amount is printed, checked in this fixed order.
        HashMap<String, Float> map = userSessions.getUserPaymentall();
        if (map != null) {
            try {
                if (map.get("Cash") != null && map.get("Cash").floatValue() > 0.0f) {
                    dataToPrint += "Payment Mode: " + "Cash" + " \n";
                } else if (map.get("Card") != null && map.get("Card").floatValue() > 0.0f) {
                    dataToPrint += "Payment Mode: " + "Card" + " \n";
                } else if (map.get("Zomato") != null && map.get("Zomato").floatValue() > 0.0f) {
                    dataToPrint += "Payment Mode: " + "Zomato" + " \n";
                } else if (map.get("Swiggy") != null && map.get("Swiggy").floatValue() > 0.0f) {
                    dataToPrint += "Payment Mode: " + "Swiggy" + " \n";
                } else if (map.get("PhonePe") != null && map.get("PhonePe").floatValue() > 0.0f) {
                    dataToPrint += "Payment Mode: " + "PhonePe" + " \n";
                } else if (map.get("Google Pay") != null && map.get("Google Pay").floatValue() > 0.0f) {
                    dataToPrint += "Payment Mode: " + "Google Pay" + " \n";
                } else if (map.get("Paytm") != null && map.get("Paytm").floatValue() > 0.0f) {
                    dataToPrint += "Payment Mode: " + "Paytm" + " \n";
                }
            } catch (Exception ee) {
                System.out.println("Excc" + ee);
            }
        }


        if (userSessions.getPrintGstOnReceipt().equalsIgnoreCase("Y")) {

            String ExcIncGST = "";
            try {
                String gstDataToPrint ="GST Detail"+"\n";
                gstDataToPrint += "ItemValue  CGST    SGST   TAX" + "\n";

                if (notincsubtotal != null){
                    if(notincsubtotal.getTotalAmountWithoutGst()!=null){
                        Log.v("STATE_FLOW","==========NotInclusiveGst--------------");
                        // CGST and SGST are each half the rate. For example, a rate of 18 prints
                        // 9.0% in both columns.
                        float gstpercent = Math.abs(Float.parseFloat(notincsubtotal.getGstpercent()) / 2);
                        String t_extraspace = notincsubtotal.getTotalAmountWithoutGst()+"             ";
                        String t_extraspaces = t_extraspace.substring(0, 11);
                        String gstPercents = gstpercent+"%        ";
                        String gstPerEdits = gstPercents.substring(0, 6);
                        // The 11-character column text is parsed back to decide whether the row
                        // prints. A parse failure drops to the catch below, and the GST rows are
                        // then skipped.
                        if (t_extraspaces !=null  && Float.parseFloat(t_extraspaces) > 0) {
                            ExcIncGST  = ExcIncGST + t_extraspaces + "  " +gstPerEdits + gstPerEdits + notincsubtotal.getNotInclusiveGst();
                            ExcIncGST  = ExcIncGST+"\n";
                        }
                    }


                }

                if (incsubtotal != null && incsubtotal.getTotalAmountWithInclusiveGst()>0){
                    Log.v("STATE_FLOW","----------inclusive---------------");
                    // Keyed by GST rate so that several entries at the same rate print as one row.
                    // Rows come out in HashMap order, not input order.
                    HashMap<Float,InclusiveGstCalculation> hashMap = new HashMap<>();
                    for (int k=0;k<incsubtotal.getGstInPercentages().size() ;k++) {
                        InclusiveGstCalculation inclusiveGstCalculation = new InclusiveGstCalculation();
                        inclusiveGstCalculation.setGst_amount( incsubtotal.getGstInPercentages().get(k).getGstAmount());
                        inclusiveGstCalculation.setTotalAmoubtWithoutGst( incsubtotal.getGstInPercentages().get(k).getTotalAmountWithoutGst());
                        // For a repeated rate, a fresh object holding the summed tax and taxable
                        // amounts replaces the stored one.
                        if(hashMap.containsKey(incsubtotal.getGstInPercentages().get(k).getGstPercentage())){
                            // same GST rate already present: add amounts to the existing entry
                            float gst_Amount = hashMap.get( incsubtotal.getGstInPercentages().get(k).getGstPercentage()).getGst_amount() +  inclusiveGstCalculation.getGst_amount() ;
                            float total_AmountWithoutGst = hashMap.get(incsubtotal.getGstInPercentages().get(k).getGstPercentage()).getTotalAmoubtWithoutGst() + inclusiveGstCalculation.getTotalAmoubtWithoutGst();
                            Log.i("HashMap","size "+ hashMap.get( incsubtotal.getGstInPercentages().get(k).getGstPercentage()).getGst_amount() + " "+hashMap.get(incsubtotal.getGstInPercentages().get(k).getGstPercentage()).getTotalAmoubtWithoutGst() +" "+inclusiveGstCalculation.getGst_amount() + " " + inclusiveGstCalculation.getTotalAmoubtWithoutGst() + " " + gst_Amount +" "+total_AmountWithoutGst + " "+inclusiveGstCalculation);
                            inclusiveGstCalculation.setGst_amount(gst_Amount );
                            inclusiveGstCalculation.setTotalAmoubtWithoutGst(total_AmountWithoutGst);
                            hashMap.put(incsubtotal.getGstInPercentages().get(k).getGstPercentage(),inclusiveGstCalculation);

                            Log.i("HashMap","size "+ incsubtotal.getGstInPercentages().get(k).getGstPercentage() + " "+inclusiveGstCalculation);
                            Log.i("HashMap+UPDATE","percentage "+ incsubtotal.getGstInPercentages().get(k).getGstPercentage());
                        }
                        else{
                            // first entry for this GST rate
                            hashMap.put(incsubtotal.getGstInPercentages().get(k).getGstPercentage(),inclusiveGstCalculation);
                            Log.i("HashMap+NEW","percentage "+ incsubtotal.getGstInPercentages().get(k).getGstPercentage() + " "+
                                    inclusiveGstCalculation.getGst_amount() + " " +  inclusiveGstCalculation.getTotalAmoubtWithoutGst());
                        }
                    }
                    Log.i("HashMap","size "+hashMap.size());
                    for (Float key:hashMap.keySet()) {
                        Log.i("hashmap","key "+key);
                        float gstpercent = Math.abs( key/ 2);
                        // Taxable value is padded then cut to an 11-character column, and the rate
                        // text to 6 characters.
                        String t_extraspace = String.format("%.2f",hashMap.get(key).getTotalAmoubtWithoutGst())+"             ";
                        String t_extraspaces = t_extraspace.substring(0, 11);
                        Log.i("Map","value "+t_extraspaces+" "+gstpercent);
                        String gstPercents = gstpercent+"%        ";
                        String gstPerEdits = gstPercents.substring(0, 6);
                        float tax = hashMap.get(key).getGst_amount();
                        ExcIncGST  = ExcIncGST + t_extraspaces + "  " +gstPerEdits + gstPerEdits +String.format("%.2f",tax);
                        ExcIncGST  = ExcIncGST+"\n";
                    }
                    if (ExcIncGST != null && !ExcIncGST.isEmpty()) {
                        Log.v("ExcIncGST",ExcIncGST);
                        dataToPrint += gstDataToPrint+ExcIncGST;
                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            dataToPrint += makeBold("--------------------------------" + "\n");
        }


        if (userSessions.getPrintTermsAndConditionOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint += userSessions.getTermOne();
        }
        dataToPrint += "\n";
        dataToPrint += "\n";

        if (userSessions.getPrintFooterOneOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint += space2;
            dataToPrint += userSessions.getFooterOne();
            dataToPrint += space2;
            dataToPrint += "\n";
        }
        if (userSessions.getPrintFooterTwoOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint += space2;
            dataToPrint += userSessions.getFooterTwo();
            dataToPrint += space2;
            dataToPrint += "\n";
        }
        if (userSessions.getPrintFooterThreeOnReceipt().equalsIgnoreCase("Y")) {
            dataToPrint += space2;
            dataToPrint += userSessions.getFooterThree();
            dataToPrint += space2;
        }

        dataToPrint += "\n" + "\n" + "\n" + "\n";
        Log.v("DataToPrint", dataToPrint);
        // Preference 2 sends the logo bytes and then the text through BluetoothPrinter. Otherwise
        // the text goes to the USB connection, with the logo only when logo printing is on.
        if (userSessions.getPrinterPreference() == UserSessions.PRINTER_BLUETOOTH){
            if (userSessions.getPrintLogo().equalsIgnoreCase("Y")) {

                BluetoothPrinter.IntentPrint(b);
            }
            BluetoothPrinter.IntentPrint(dataToPrint);
        } else {

            if (userSessions.getPrintLogo().equalsIgnoreCase("Y")) {
                print(mConnection, mInterface, dataToPrint, b);
            } else {
                print(mConnection, mInterface, dataToPrint);
            }
        }

    }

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

        /**
         * Builds an upload request from a product added at the counter. Online it goes to the
         * server. Offline it is written to the local database and, once it has a catalog id,
         * inserted into the POS cart.
         */
        private void uploadAddedProduct(PosProducts posProducts) {
            String productNameStr;
            UploadRequest uploadRequest= new UploadRequest();

            com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info productInfo = new com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info();
            productNameStr = posProducts.getProductName().trim();
            productInfo.setProductName(productNameStr);
            productInfo.setMeasureUnit(posProducts.getMeasureUnit());
            productInfo.setIsAdded("Y");
            productInfo.setEmpId(String.valueOf(posProducts.getEmpId()));
            // Discount is the difference between price and selling price, computed in float. For
            // example, 100 and 85.5 give "14.5", and equal prices give "0.0".
            String discount = String.valueOf(posProducts.getPrice().floatValue() - posProducts.getSellingPrice().floatValue());
            productInfo.setPrice(posProducts.getPrice());
            productInfo.setSellingPrice(String.valueOf(posProducts.getSellingPrice()));
            productInfo.setDiscount("" + discount);
            productInfo.setShopId(userSessions.getUserShopId());
            productInfo.setIsMeasurable(posProducts.getIsMeasurable());
            productInfo.setOpenStock(posProducts.getOpenStock());
            productInfo.setWeight(posProducts.getWeight());
            productInfo.setGstPercent("0");
            productInfo.setBarcode(posProducts.getBarcode());
            productInfo.setCategoryId(posProducts.getCategoryId());
            productInfo.setHomeDelivery("N");
            uploadRequest.setInfo(productInfo);

            // Only the exact value "N" sends the product to the server. Any other value, including
            // a different case, stores it in the local database.
            if(userSessions.getAppChoiceOffline().equals("N")){
                hitWebService(Constants.TASK_CODE_ADDED_PRODUCT, uploadRequest);
            }else {
                boolean done=  databaseHelper.addProduct(productInfo);
                if(done){
                    InsertAddedProductResponse productResponse = databaseHelper.getlastAddedProductCateglogId();
                    // A catalog id of "0" is treated as no usable id. The product is already saved
                    // in the local database, but it is not put in the cart, and the user is told
                    // to add it through search instead.
                    if(!productResponse.getCatelogId().equalsIgnoreCase("0")){
                        posProducts.setProductCatelogId(productResponse.getCatelogId());
                        viewModel.insertPosProduct(posProducts);
                    }else {
                        makeToast("Search product from search bar to add in cart");
                        showSnackbar("Search product from search bar to add in cart");
                    }

                }else {
                    showSnackbar("Error product not added");
                }

            }
        }

        /*get today's date*/
        String getCurrentDate() {
            Date c = Calendar.getInstance().getTime();
            System.out.println("Current time => " + c);
            // Only day-month-year is produced, with no time of day, despite the method name.
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            return df.format(c);
        }

        private void getCustomerSuggestion(String number) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.Info();
            info.setUserMobile(number);
            info.setShopId(SHOP_ID);
            // Clears the name field so that only the mobile search is active. The name search
            // below clears the mobile field for the same reason.
            searchUserNameView.setText("");
            if(userSessions.getAppChoiceOffline().equals("N")){
                hitWebService(Constants.TASK_CODE_CUSTOMER_SEARCH, new SearchUser(info));
            }else {
                searchCustomer(number);
            }

        }

        private void searchCustomer(String number) {
            // Offline search starts only after three characters. Shorter input hides the
            // suggestion list and shows the invoice layout again.
            if (number.length() > 2) {
                CustomerSearchResponse  customerSearchResponse  = databaseHelper.searchCustomer(number);
                Log.v("AppFlow","k"+customerSearchResponse.getUsers().size());
                userSearchSuggestionAdapter.setUsersData(customerSearchResponse.getUsers());
                userSearchRecyclerview.setVisibility(View.VISIBLE);
                invoiceBillLayouts.setVisibility(View.GONE);
            } else {
                resetSearchInvoice();
            }
        }

        private void getCustomerSuggestion_name(String name) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.Info();
            info.setUserName(name);
            info.setShopId(SHOP_ID);
            mobile_No.setText("");
            if(userSessions.getAppChoiceOffline().equals("N")){
                hitWebService(Constants.TASK_CODE_CUSTOMER_SEARCH_NAME, new SearchUser(info));
            }else {
                // The offline name search goes through the same method as the mobile search, so
                // the same three-character minimum applies and the name is passed to the same
                // database lookup.
                searchCustomer(name);
            }

        }

        private void resetSearchInvoice() {

            invoiceBillLayouts.setVisibility(View.VISIBLE);
            userSearchRecyclerview.setVisibility(View.GONE);
        }

        private void getDataForCheckout(String mobile) {
            Util.hideKeyboard2nd(BillingPosActivity.this);
            // Checkout requires exactly 10 characters. No check on the characters themselves is
            // made here.
            if (mobile.length() == 10) {
                CustomerRequest customerRequest = getDataForRegisterCheckout(mobile);
                // On a null request the method returns early, so the fragment stays and any
                // existing error on the mobile field is kept.
                if (customerRequest == null) {
                    return;
                }

                mobile_No.setError(null);
                removeFragment();
                if(userSessions.getAppChoiceOffline().equals("N")){
                    hitServerForCheckOut(Constants.TASK_CODE_REGISTER_CHECKOUT_POS, customerRequest);
                }else {
                    shivaaymethod(customerRequest);
                }


                mobile_No.setError(null);
            } else {
                mobile_No.setError("Please Enter correct number");
            }
        }

        private void resetNameSearch() {

            // The name search fields are reset only when the shop shows customer names. Otherwise
            // this method does nothing.
            if(userSessions.getIsShowCustomername().equals("Y")) {
                searchUserNameView.setText("");
                searchNameLayout.setVisibility(View.VISIBLE);
                showNameLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Returns the KOT category name of the first mapping whose category id matches, ignoring
         * case. Returns "NA" when the mapping list is null or nothing matches.
         */
        public String kotCategoryName(String categoryId){
            String kotName= "NA";
            if(CartPosActivity.kot_mapping_List!=null) {
                for(int i=0;i<CartPosActivity.kot_mapping_List.size();i++)
                {
                   if(CartPosActivity.kot_mapping_List.get(i).getCategoryId().equalsIgnoreCase(categoryId))
                   {
                       kotName = CartPosActivity.kot_mapping_List.get(i).getKotCategoryName();
                       break;
                   }
               }
               return kotName;
           }else{
                return kotName;
           }
        }

    /**
     * Same lookup as kotCategoryName, but it returns the KOT category id, with "0" when there is
     * no list or no match.
     */
    public String kotCategoryId(String categoryId){
        String kotId="0";
        if(CartPosActivity.kot_mapping_List!=null) {
            for(int i=0;i<CartPosActivity.kot_mapping_List.size();i++)
            {
                if(CartPosActivity.kot_mapping_List.get(i).getCategoryId().equalsIgnoreCase(categoryId))
                {
                    kotId = CartPosActivity.kot_mapping_List.get(i).getKotCategoryId();
                    break;
                }
            }
            return kotId;
        }else{
            return kotId;
        }
    }

        /**
         * Keeps kotCategoryIdList free of duplicates, so each KOT category is recorded once no
         * matter how many items share it.
         */
        public void addKotIdInList(String newEntry) {
            if(!kotCategoryIdList.contains(newEntry)){
                Log.v("CATEGORYID","dddddddddd");
                kotCategoryIdList.add(newEntry);
            }
        }

        /**
         * Builds the plain-text KOT ticket for an 80 mm printer: a header, one row per item with
         * an optional unit line, then a closing rule.
         */
        public void printKotTransaction80mm(List<PosProducts> cart_Product_List,String kotNumber){
            String dataToPrint = String.valueOf(new StringBuilder());
            dataToPrint =dataToPrint +"  "+ "\n";
            String shopName=  userSessions.getShopName();
            // The KOT name in the header comes only from the first item's category, so the list
            // must hold at least one item, and the header matches the other items only if they
            // share that KOT category.
            String KotName=  kotCategoryName(cart_Product_List.get(0).getCategoryId());
            String space1 = " ";
            // 42 matches the width of the dash rules on the 80 mm ticket, and the 58 mm version
            // uses 32 in the same way.
            String marginShopName = addMargin(shopName,42);
            dataToPrint = dataToPrint+makeHeightDouble(marginShopName.toUpperCase()) +"\n\n";
            dataToPrint = dataToPrint+space1 +"Date : "+dateTime +"\n";
            String space3 = "  ";
            dataToPrint = dataToPrint+ space1+"KOT Name  : "+KotName +"\n";
            dataToPrint = dataToPrint+ space1+"KOT No. : "+kotNumber +"\n";
            dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
            dataToPrint = dataToPrint + makeBold(space3+"NAME"+space3+"    "+space3+"   "+space3+"      "+space3+"     "+space3+"    QTY\n");
            dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
            for (int i = 0, size = cart_Product_List.size(); i < size; i++) {
                String pName =  cart_Product_List.get(i).getProductName() + "                                    ";
                // Pads the name with 36 spaces and then cuts it to exactly 36 characters, so every
                // row starts its quantity at the same column. Longer names are truncated, and
                // "Tea" becomes "Tea" plus 33 spaces.
                String productName = pName.substring(0, 36);
                String qty = null;
                // The measured quantity is printed only when the item is measurable and has a real
                // unit. Otherwise the item count is used.
                if (cart_Product_List.get(i).getIsMeasurable().equalsIgnoreCase("Y") &&
                        !cart_Product_List.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                    qty =  addFixLength(5,String.valueOf(cart_Product_List.get(i).getNeedQuantity()));
                } else {
                    qty = addFixLength(5,String.valueOf(cart_Product_List.get(i).getCount()));
                }
                String unit = null;
                if (cart_Product_List.get(i).getIsMeasurable().equalsIgnoreCase("Y")&&
                        !cart_Product_List.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                    String measuringUnit = cart_Product_List.get(i).getMeasureUnit();
                    // Unit codes without a mapping here leave unit null, so no unit line is
                    // printed for that item.
                    if (measuringUnit.equalsIgnoreCase("K")) {
                        unit = "Kg";
                    } else if (measuringUnit.equalsIgnoreCase("L")) {
                        unit = "L";
                    } else if (measuringUnit.equalsIgnoreCase("U")) {
                        unit = "U";
                    } else if (measuringUnit.equalsIgnoreCase("GM")) {
                        unit = "GM";
                    } else if (measuringUnit.equalsIgnoreCase("M")) {
                        unit = "M";
                    }
                }
                dataToPrint = dataToPrint +space3+ productName + space1 + qty;
                dataToPrint = dataToPrint + "\n";

                if(unit!= null){
                    dataToPrint = dataToPrint +"(" +  unit +")"+"\n";
                }
            }
            dataToPrint = dataToPrint + makeBold("------------------------------------------\n");
            Log.v("DataToPrint",dataToPrint);
            // Blank lines are appended after logging, so the log shows only the ticket body while
            // the printer still feeds paper past the last rule.
            dataToPrint = dataToPrint +"\n\n\n"+ "\n\n\n";
            // Preference 2 prints through Bluetooth. Every other value writes to the USB
            // connection and interface held by this activity.
            if(userSessions.getPrinterPreference() == UserSessions.PRINTER_BLUETOOTH){
                BluetoothPrinter.IntentPrint(dataToPrint);
            }else {
                print(mConnection,mInterface, dataToPrint);
            }
        }

        /**
         * Builds the 58 mm KOT ticket with the same layout as the 80 mm version but narrower
         * columns.
         */
        public void printKOTTransaction58mm(List<PosProducts> cart_Product_List,String kotNumber){
            String dataToPrint = String.valueOf(new StringBuilder());
            dataToPrint =dataToPrint +"  "+ "\n";
            String shopName=  userSessions.getShopName();
            String KotName=  kotCategoryName(cart_Product_List.get(0).getCategoryId());
            String marginShopName = addMargin(shopName,32);
            dataToPrint = dataToPrint+makeHeightDouble(marginShopName.toUpperCase()) +"\n\n";
            dataToPrint = dataToPrint+"Date : "+dateTime +"\n";
            dataToPrint = dataToPrint +"KOT Name  : "+KotName +"\n";
            dataToPrint = dataToPrint +"KOT No : "+kotNumber +"\n";
            dataToPrint = dataToPrint + makeBold("--------------------------------\n");
            dataToPrint = dataToPrint + makeBold("NAME                        QTY\n");
            dataToPrint = dataToPrint + makeBold("--------------------------------\n");
            for (int i = 0, size = cart_Product_List.size(); i < size; i++) {
                String pName =  cart_Product_List.get(i).getProductName() + "                          ";
                // Same padding idea as the 80 mm ticket but 26 wide. Name, one space and a
                // 3-character quantity take 30 of the 32 columns.
                String productName = pName.substring(0, 26);
                String qty = null;
                if (cart_Product_List.get(i).getIsMeasurable().equalsIgnoreCase("Y") &&
                  !cart_Product_List.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                    // Adds spaces and then keeps the first three characters, giving the 58 mm
                    // quantity column a fixed width of 3. A count of 7 prints as "7" followed by
                    // two spaces.
                    qty = cart_Product_List.get(i).getNeedQuantity() + "     ";
                    qty = qty.substring(0, 3);
                } else {
                    qty = cart_Product_List.get(i).getCount() + "     ";
                    qty = qty.substring(0, 3);
                }
                String unit = null;
                if (cart_Product_List.get(i).getIsMeasurable().equalsIgnoreCase("Y")&&
                        !cart_Product_List.get(i).getMeasureUnit().equalsIgnoreCase("NA")) {
                    String measuringUnit = cart_Product_List.get(i).getMeasureUnit();
                    if (measuringUnit.equalsIgnoreCase("K")) {
                        unit = "Kg";
                    } else if (measuringUnit.equalsIgnoreCase("L")) {
                        unit = "L";
                    } else if (measuringUnit.equalsIgnoreCase("U")) {
                        unit = "U";
                    } else if (measuringUnit.equalsIgnoreCase("GM")) {
                        unit = "GM";
                    } else if (measuringUnit.equalsIgnoreCase("M")) {
                        unit = "M";
                    }
                }
                dataToPrint = dataToPrint + productName + " " + qty;
                dataToPrint = dataToPrint + "\n";

                if(unit!= null){
                    dataToPrint = dataToPrint +"(" +  unit +")"+"\n";
                }
             }
            dataToPrint = dataToPrint + makeBold("--------------------------------\n");
            Log.v("DataToPrint",dataToPrint);
            dataToPrint = dataToPrint +"\n\n\n"+ "\n\n\n";
            if(userSessions.getPrinterPreference() == UserSessions.PRINTER_BLUETOOTH){
                BluetoothPrinter.IntentPrint(dataToPrint);
            }else {
                print(mConnection,mInterface, dataToPrint);
            }
        }

        /**
         * Asks for the parent invoice of a return and prefills the box with the stored value. The
         * dialog cannot be cancelled, so either Save or SKIP always decides the stored value.
         */
        void showReturnInvoice(){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("Parent Invoice Number");

            final EditText edittext = new EditText(this);
            edittext.setHint("Enter Invoice No");
            edittext.setText(userSessions.getUserInvoiceReturn());
            builder.setView(edittext);
            builder.setMessage("Original Invoice number");

            builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    String youEditTextValue = edittext.getText().toString();
                    // Saves whatever was typed, including empty text.
                    userSessions.setUserInvoiceReturn(youEditTextValue);
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton("SKIP", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    // SKIP always clears the stored parent invoice number, even if one was saved
                    // before.
                    userSessions.setUserInvoiceReturn("");
                    dialog.dismiss();
                }
            });

            builder.setCancelable(false);
            builder.show();
        }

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
                                    // after several edits.
                                    dueAmount = Double.parseDouble(String.format(Locale.US, "%.2f", dueAmount));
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
                            setPrint(1);
                            checkout_payment_confimation();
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
                            setPrint(1);
                            checkout_payment_confimation();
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

    private class HandelNetworkCallback implements ServiceListener {
    /**
     * Shows a loading indicator when a request with the given resource id starts. Ids not listed
     * here show nothing.
     */
        @Override
        public void onBeginService(int resource) {

            // Most ids share one dialog. It is created on first use and shown again afterwards, so
            // repeated requests do not stack dialogs.
            switch (resource) {
                case Constants.TASK_CODE_CHECKOUTUPDATE: {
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
                case Constants.TASK_CODE_FETCH_CATEGORY: {
                    if (dialog == null) {
                        dialog = Util.showDialog(BillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                }
                case Constants.TASK_CODE_GET_PRODUCT_POS: {

                    // This id uses the inline progress bar instead of the dialog.
                    progressBar.setVisibility(View.VISIBLE);

                    break;
                }
                case Constants.TASK_CODE_REGISTER_CHECKOUT_POS: {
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
                case Constants.TASK_CODE_UPDATE_USER_NAME_ADDRESS: {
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
                case Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN: {
                    if (dialog == null) {
                        dialog = Util.showDialog(BillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                }
                case Constants.TASK_CODE_ADDED_PRODUCT: {
                    if (dialog == null) {
                        dialog = Util.showDialog(BillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                }
                case Constants.TASK_CODE_UPDATE_CUSTOMER_NAME: {
                    if (dialog == null) {
                        dialog = Util.showDialog(BillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                }
                case Constants.TASK_CODE_GET_ADDED_FAVORITE_PRODUCT: {
                    if (dialog == null) {
                        dialog = Util.showDialog(BillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                }
                case Constants.TASK_CODE_GET_FREE_PRODUCT: {
                    if (dialog == null) {
                        dialog = Util.showDialog(BillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                }
                case Constants.TASK_CODE_GET_TOP_SELLING_PRODUCTS: {
                    if (dialog == null) {
                        dialog = Util.showDialog(BillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                }
                case Constants.TASK_CODE_TOP_SELLING_PRODUCTS_BY_CATEGORY: {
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

    /**
     * Routes every successful network response to the screen update for its task code. Each branch
     * dismisses the progress dialog before touching the views.
     */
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
                case Constants.TASK_CODE_GET_PRODUCT_POS://search product list
                    progressBar.setVisibility(View.GONE);
                    productResponse=(ProductResponse)response;
                    product_List=productResponse.getProducts();
                    int size = product_List.size();
                    // setData takes an ArrayList, so this cast requires the response to hold one;
                    // any other List type throws ClassCastException.
                    searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);
                    Log.i("alex", "productsize= " + size);
                    break;
                case Constants.TASK_CODE_REGISTER_CHECKOUT_POS://checkout with  register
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
                                        dueAmount = Double.parseDouble(String.format(Locale.US, "%.2f", dueAmount));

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
                case Constants.TASK_CODE_UPDATE_USER_NAME_ADDRESS://to update credit pending address details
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
                case Constants.TASK_CODE_GET_TOP_SELLING_PRODUCTS://get top Selling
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

                case Constants.TASK_CODE_TOP_SELLING_PRODUCTS_BY_CATEGORY://category wise top Selling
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

                case Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN://get products on enter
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

                case Constants.TASK_CODE_GET_FREE_PRODUCT:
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
                case Constants.TASK_CODE_ADDED_PRODUCT://insert search product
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
                case Constants.TASK_CODE_CUSTOMER_SEARCH:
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

                case Constants.TASK_CODE_CUSTOMER_SEARCH_NAME://on search user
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
                case Constants.TASK_CODE_UPDATE_CUSTOMER_NAME:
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
                case Constants.TASK_CODE_GET_ADDED_FAVORITE_PRODUCT://favorite products
                    Util.dismissDialog(dialog);
                    productResponse=(ProductResponse)response;
                    product_List_Data =(ArrayList<Product>) productResponse.getProducts();
                    // Favourite products are cached in the session as well as kept in this
                    // activity.
                    userSessions.setFavoriteProduct(product_List_Data);

                    break;
                case Constants.TASK_CODE_CHECKOUTUPDATE:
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
                case Constants.TASK_CODE_FETCH_CATEGORY:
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

    /**
     * A single handler serves every request, so the dialog and layout cleanup above the task
     * checks runs for every failure. Messages are chosen by taskCode together with the Volley
     * error type.
     */
        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            if (dialog != null && dialog.isShowing()) {
                Util.dismissDialog(dialog);
            }

            // If the search results are showing, they are swapped back for the payment and
            // calculation panels so the bill stays usable after a failed request.
            if (recyclerparentlayout.getVisibility() == View.VISIBLE) {
                recyclerparentlayout.setVisibility(View.GONE);
                paymentmode.setVisibility(View.VISIBLE);
                calculation.setVisibility(View.VISIBLE);
            }
            progressBar.setVisibility(View.GONE);

            // A failed task 40 marks the customer's mobile and email with "not" instead of keeping
            // the earlier values.
            if (taskCode == Constants.TASK_CODE_REGISTER_CHECKOUT_POS) {
                userSessions.setCustomer_mobile("not");
                userSessions.setCustomerEmailId("not");
            }

            if (taskCode == Constants.TASK_CODE_ADDED_PRODUCT) {
                makeToast("Unable to add product");
                showSnackbar("Unable to add product");
            }
            if (taskCode == Constants.TASK_CODE_CUSTOMER_SEARCH) {
                resetSearchInvoice();
            }

            // When the error carries no network response, statusCode stays 0, so none of the 400
            // checks below can match.
            int statusCode = 0;
            try {
                statusCode = error.networkResponse.statusCode;
                Log.v("ResponseCode=", statusCode + "");
            } catch (Exception e) {

            }
            final NetworkResponse response = error.networkResponse;
            if((taskCode == Constants.Task_CODE_Billing_Product && statusCode==400) || taskCode == Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE){
                showSnackbar("Unkown Product!! Upload this product");
            }
            if (error instanceof NetworkError) {
                makePositionToast("No internet connection.");

                showSnackbar("No internet connection.");
            } else if (error instanceof ServerError) {
                // A 400 on task 43 means the scanned barcode is unknown. The add-product dialog
                // opens prefilled with barcodeScanGun only when the session allows adding products
                // during billing.
                if (taskCode == Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN && statusCode == 400) {
                    if (userSessions.getProductAddedWhileBilling().trim().equalsIgnoreCase("Y")) {

                        posAddProductDialogFragment = PosAddProductDialogFragment.getInstance(BillingPosActivity.this, barcodeScanGun,null);
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        posAddProductDialogFragment.show(fragmentTransaction, "dialog");
                        System.out.println("psize1 " + product_List.size());
                    } else {
                        showSnackbar("Product Not Found");
                        makePositionToast("Product Not Found");
                    }
                }else if(taskCode == Constants.TASK_CODE_GET_PRODUCT_POS && statusCode == 400){
                    showSnackbar("Product Not Found");
                    makePositionToast("Product Not Found");
                    paymentmode.setVisibility(View.VISIBLE);
                    calculation.setVisibility(View.VISIBLE);
                    recyclerparentlayout.setVisibility(View.GONE);
                }

            } else if (error instanceof AuthFailureError) {
                Log.v("Response", statusCode + "");
            } else if (error instanceof ParseError) {
                showSnackbar("There was a parse error. Please try again");

            } else if (error instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (error instanceof TimeoutError) {
                showSnackbar("Network seems to be slow. Please try again");
                makePositionToast("Network seems to be slow. Please try again");
            }
            // A failed task 42 unchecks the credit or pending choice, so the radio group does not
            // show a mode that was never applied.
            if (taskCode == Constants.TASK_CODE_UPDATE_USER_NAME_ADDRESS) {
                if (creditRadioButton.isChecked()) {
                    creditRadioButton.setChecked(false);
                    radioGroup.clearCheck();
                }
                if (pendingRedioButton.isChecked()) {
                    pendingRedioButton.setChecked(false);
                    radioGroup.clearCheck();
                }
            }


        }

    }

    //------------------------------------------ROOM DATABASE CART DATABASE PRODUCTS ---------------------------------

    private class checkProductInRoomDbSearch extends AsyncTask<String, Void, Integer> {
        /**
         * The task uses the view model passed to its constructor, which shadows the activity's
         * field of the same name.
         */
        PosBillingViewModel viewModel;
        PosProducts productInfo;

        public checkProductInRoomDbSearch(PosBillingViewModel viewModel,
                                          PosProducts productInfo) {
            this.viewModel = viewModel;
            this.productInfo = productInfo;
            Log.i("CART", "async class call");

        }

        @Override
        protected Integer doInBackground(String... strings) {
            // The codes are kept as numbers because onPostExecute only tests for 1. Any other
            // value leaves the cart as already updated.
            int flag = 0;/*0->ADDED TO CART;1->ALREADY IN CART;2->INCREASE COUNT;3->INCREASE NEED QUANTITY*/


            // strings must hold at least two values, and the second must parse as an int, or the
            // task throws before touching the cart.
            PosProducts posProducts = viewModel.getPOSProduct(strings[0], Integer.parseInt(strings[1]));
            if (posProducts != null) {

                Log.v("CART", strings[0] + " POSPRODUCT=" + posProducts.getProductName());
                // Any value other than "Y" counts as non-measurable, so one more unit is added.
                if (!posProducts.getIsMeasurable().equalsIgnoreCase("Y")) {
                    Log.i("CART", "COUNT");
                    int quantity = posProducts.getCount();
                    posProducts.setCount(quantity + 1);
                    viewModel.updateProduct(posProducts);
                    flag = 2;

                } else if (posProducts.getIsMeasurable().equalsIgnoreCase("Y") && !posProducts.getMeasureUnit().equalsIgnoreCase("NA")) {
                    // A measurable item grows by its own unit weight. For example, a need quantity
                    // of 1.5 with weight "0.5" becomes 2.0.
                    float needQuantity = posProducts.getNeedQuantity();
                    float originalQuantity = Float.parseFloat(posProducts.getWeight());
                    float quantityBuyed = needQuantity + originalQuantity;
                    Log.i("CART", "NeedQuantity " + quantityBuyed);
                    posProducts.setNeedQuantity(quantityBuyed);
                    viewModel.updateProduct(posProducts);
                    flag = 3;
                } else {
                    Log.i("CART", "1  NeedQuantity");
                    flag = 1;
                }
            } else {
                Log.v("CART", "NULL" + strings[0]);
                viewModel.insertPosProduct(productInfo);
                flag = 0;
            }
            return flag;
        }

        @Override
        protected void onPostExecute(Integer flag) {
            super.onPostExecute(flag);
            // onPostExecute runs on the main thread, so the view changes happen here, while the
            // database work stays in doInBackground.
            if (recyclerparentlayout.getVisibility() == View.VISIBLE) {
                recyclerparentlayout.setVisibility(View.GONE);
                paymentmode.setVisibility(View.VISIBLE);
                calculation.setVisibility(View.VISIBLE);
            }
            verifyUser.requestFocus();
            Util.hideKeyboard2nd(BillingPosActivity.this);
            removeFragment();
            if(flag == 1){
                showSnackbar("Already Present in Cart. Please increase count to buy more");
            }
            // The offer lookup depends on the scanned productInfo, not on the cart row. It runs
            // whatever the cart outcome was, including flag 1.
            if (productInfo.getIsOffer() != null && "Y".equals(productInfo.getIsOffer())){
                // The parent product's name and catalogue id are stored in fields before task 131
                // is sent.
                parentProductName = productInfo.getProductName();
                parentCatelogId = productInfo.getProductCatelogId();
                com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.Info( productInfo.getOfferProduct());
                RequestOfferProduct requestOfferProduct=new RequestOfferProduct(info);
                hitWebService(Constants.TASK_CODE_GET_FREE_PRODUCT,requestOfferProduct);
            }
        }
    }

    //------------------------------------------END ROOM DATABASE CART DATABASE PRODUCTS ---------------------------------
    //------------------------------------------SPINNER HANDLER-----------------------------------------------------------
    private class spinnerSeletedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            parent.getItemAtPosition(position).toString();
            LinearLayout paymentLayout_Previous;
            Log.v("VALUE_SPINNER", "POSITION=" + position + " and selectedPositionSpinner=" + selectedPositionSpinner);
            // payment layouts have ids 200 above the ids of their amount fields
            if (position != 0 && position != selectedPositionSpinner) {
                if (selectedPositionSpinner != 0) {
                    // Selecting a payment method hides its layout (id position + 199) and shows
                    // the previously chosen one again. For example, moving from position 2 to 4
                    // shows id 201, hides id 203 and clears the amount field with id 3.
                    paymentLayout_Previous = (LinearLayout) findViewById(selectedPositionSpinner + 200 - 1);
                    paymentLayout_Previous.setVisibility(View.VISIBLE);
                }
                LinearLayout paymentLayout = (LinearLayout) findViewById(position + 200 - 1);
                paymentLayout.setVisibility(View.GONE);

                EditText etAddAmount = (EditText) findViewById(position - 1);
                etAddAmount.setText("");
                selectedPositionSpinner = position;
            } else if (position == 0 && selectedPositionSpinner != position) {
                if (selectedPositionSpinner != 0) {
                    paymentLayout_Previous = (LinearLayout) findViewById(selectedPositionSpinner + 200 - 1);
                    paymentLayout_Previous.setVisibility(View.VISIBLE);
                }
                selectedPositionSpinner = position;

            }


        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
