/*
 * Runs a point-of-sale billing screen. Products enter a Room-backed cart from a text search, a
 * hardware scanner's key stream, favourite, top-selling and category grids, offer pop-ups and a
 * manual add dialog. LiveData observers on PosBillingViewModel redraw the cart list, item count,
 * subtotal and stock whenever that cart changes. Every server call goes through ApiManager with a
 * HandelNetworkCallback, which switches on the same task code to show progress, apply the result
 * or report the error. Checkout figures, customer fields, the due amount and the payment-mode rows
 * live in activity fields that reset and resetCheckout clear together. A USB printer is found,
 * permitted and written to through broadcast receivers, and text that cannot be printed waits in
 * dataPendingForPrint until permission arrives or the bill is skipped.
 */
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
import android.content.res.Resources;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.MyDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.FreeProductsResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.RequestOfferProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InserAddedProductPkg.InsertAddedProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrder.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrder.MultiStoreOrderProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrder.MultiStoreOrderRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrder.MultiStoreOrderResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.CustomerSearchResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.User;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.ShopCategoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.ProductDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.TopSellingProductsRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.TopSellingProductsResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateCustomersNamepkg.UpdateCustomerNameRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CreditData;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartKotId;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.NotInclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.UserShopingInfo;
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
 * The activity implements the click and result interfaces of its adapters and dialog fragments, so
 * each of those components calls back into one of the methods below with this activity as the only
 * receiver. The cart itself is never held here as the source of truth: it is always read back from
 * Room through viewModel, and local lists are only snapshots delivered by LiveData.
 */
public class StoreBillingPosActivity extends AppCompatActivity implements SearchProductBarcodePosAdapter.OnItemClickListener, BillingPosAdapter.BillingOnItemClickListener, MyPosMrpDialogFragment.OnClickListener, MyPosDialogFragment.OnProductClickListener, BillWithoutPrinting.clickListnerNoPrint, PosInstantDiscountDialogFragment.OnClickListener, PosAddProductDialogFragment.OnClickListener, CreditPosDialogFragment.OnCreditClickListener, EditProductNameDialogFragment.OnProductnameClickListener, KeyBoardDialogFragment.OnClickListener, UserSearchSuggestionAdapter.userSuggetionClickListener, EditCustomerNameDialogFragment.OnCustiomerNameClickListener, FreeProductDialogfragment.FreeProductDialogFragmentListener, FavoriteProductGridViewAdapter.GridOnItemClickListener, TopSellingProductAdapter.TopSellingProductOnItemClickListener, CategoryListAdapter.OnCategoryClickListener, AdapterView.OnItemSelectedListener {
    ImageButton closeSuggesion;
    private RecyclerView recyclerView;
    private RecyclerView search_recycler_view;
    private BillingPosAdapter billingPosAdapter;
    private SearchProductBarcodePosAdapter searchProductBarcodePosAdapter;
    private ProgressBar progressBar;
    private SearchView searchView;
    ImageView editCustomerName;
    ImageView searchByNameView;
    private Button verifyUser;
    private EditText mobile_No, cash_Payment;
    private LinearLayout parentLayout;
    private LinearLayout parentCreditPendingLayout;
    LinearLayout netInvoiceLayout;
    LinearLayout loyalityLayout;
    LinearLayout gullakLayout;
    LinearLayout verifyUserLayout;
    LinearLayout taxExcLayout;
    LinearLayout discountLayout;
    LinearLayout showNameLayout;
    RelativeLayout recyclerparentlayout;
    private RelativeLayout calculation;
    private RelativeLayout paymentmode;

    RelativeLayout receipt_Button;
    TextView customerNameView;
    LinearLayout searchNameLayout;
    TextView itemStockTextView;
    TextView totalStockInCartTextView;
    ImageView printernotConnectedImageView;
    private EditText receiveAmount;
    TextView pageHeadeTextView;
    TextView loyaltyPointView;
    TextView loyaltyAmountView;
    RelativeLayout no_Receipt_Button,favoriteProductGridLayout,categoryWiseTopSellingProductLayout,topSellingProductGridLayout;
    RecyclerView gridViewrecyclerView,topSellingProductRecyclerView,categoryWiseTopSellingProductRecyclerView;
    FavoriteProductGridViewAdapter favoriteProductGridViewAdapter;
    CategoryListAdapter categoryListAdapter;
    ImageButton dismissfavoriteproductlistImageButton,dismissTopSellingProductlistImageButton,dismissCategoryWiseTopSellingProductlistImageButton;
    RecyclerView categoryListRecyclerView;
    RecyclerView userSearchRecyclerview;
    UserSearchSuggestionAdapter userSearchSuggestionAdapter;
    TopSellingProductAdapter topSellingProductAdapter;
    EditText searchUserNameView;
    private Toolbar toolbar;
    private TextView sub_Total_Amount, discount_Amount, tax_Exe_Amount, instant_Discount_Amount_TextView,
            net_Invoice_Amount, gullak_Amount, credit_Pending_Amount_TextView, creditAmount, customer_Address, customer_Name_TextView, dueAmountTextView;
    TextView totalView;
    private TextView creditPendingTextView;
    /**
     * Totals after an instant discount, computed in onDoneInstant from total and grandTotal.
     * updatedGrandTotal is rounded to two decimals by formatting it with "%.2f" and parsing it
     * back before the due amount is derived from it, so the cash field and the due figure use the
     * same rounded value.
     */
    public float updatedGrandTotal, updatedTotal;
    private ImageButton customer_Address_Edit, lastPrintButton;
    private LinearLayout customer_address_name_LinearLayout;
    private LinearLayout instantDiscountImageButton;
    private LinearLayout user_Info_Layout;
    LinearLayout invoiceBillLayouts;
    private TextView average_Shopping_TextView, shopping_Times_TextView, first_Visit_TextView, last_Visit_TextView,
            returnAmount, loyality_Point_TextView, total_Shopping_TextView;

    /**
     * Replaced wholesale by the getPosProducts observer each time the Room cart changes. The
     * multistore Done button and getDataForRegisterCheckout iterate this list, so they always see
     * the rows last delivered by LiveData rather than a list edited in this class.
     */
    private List<PosProducts> cart_Product_List;
    private List<PosProducts> cart_KOT_One_Product_List;
    /**
     * Holds the latest product search result; the product search and scan-gun success branches
     * replace it with the list from the server response.
     */
    private List<Product> product_List;
    /**
     * Favourite products loaded either from the server or from the local DatabaseHelper and then
     * copied into the session with setFavoriteProduct; the favourite grid is built from the
     * session copy, not from this field.
     */
    public ArrayList<Product> product_List_Data;
    public List<ProductDetail> top_Selling_Product_List,top_Selling_Category_Product_List;

    private List<Record> categoryList;
    private List<PosProducts> cart_KOT_Two_Product_List;
    /**
     * Static alias set in onCreate to the list object product_List held at that moment. Later
     * reassignments of product_List in the network callback leave this alias pointing at that
     * first list.
     */
    public static ArrayList<Product> ListAdapter_Data;
    CreditData creditData;
    com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record creditNote_item = null;
    NotInclusive notInclusive=null;
    Inclusive inclusive = null;
    /**
     * Cart partition key passed to every viewModel query, insert and delete and written into each
     * new PosProducts row. onCreate fixes it before any observer is attached, so all LiveData
     * streams watch the same cart.
     */
    int cartId;
    String value = "";
    /**
     * Mirror of the row count from getPOSProductCount; the multistore Done button refuses to send
     * an order while it is 0.
     */
    int productCount;
    KeyBoardDialogFragment keyBoardDialogFragment;
    /**
     * Tag that removeFragment looks up so a keyboard dialog still registered in the fragment
     * manager is removed even if the held reference is not visible.
     */
    private final String TAG_MOBILE_KEYBOARD = "keyboardDialog";
    private Dialog dialog;
    /**
     * Checkout figures shared by the instant-discount flow and the two reset methods; reset and
     * resetCheckout set every one of these back to 0 together, so a new value added here must be
     * cleared in both places.
     */
    public float grandTotal, total, discount, applidecashback, splitCashback, superSplitCashback, creditamount, savedAmount;
    public float credit_Pending_Amount;
    public float instant_Discount_Amount;
    /**
     * Last non-null subtotal delivered by the getPOSTotal observer; it keeps its previous value
     * when the observer receives null.
     */
    public float subTotalPrint;
    String subtotalamount;
    /**
     * KOT category ids collected for the checkout request. getDataForRegisterCheckout turns each
     * into a CartKotId with status "0" and also appends it to cartKotIdsList; both reset methods
     * clear the two lists.
     */
    List<String> kotCategoryIdList;
    List<CartKotId> cartKotIdsList;
    String parentProductName;
    String parentCatelogId;

    /**
     * Backing list of the payment spinner. paymentSpinner adds a Cash record first and then the
     * session modes, so spinner position p corresponds to session mode p - 1; for example position
     * 2 is the second session mode.
     */
    ArrayList<PaymentModeRecord> paymentModeRecords = new ArrayList<>();
    Spinner paymentSpinner;
    ArrayList<String> paymentList = null;
    PosBillingViewModel viewModel;
    /**
     * Spinner position whose payment row is currently hidden; 0 means Cash, which has no row of
     * its own among the created rows.
     */
    int selectedPositionSpinner = 0;
    /**
     * Integer flags compared with SEARCH_FOR_NAME in the name-search watcher; SEARCH_FOR_NAME
     * starts equal to YES.
     */
    int YES = 1, NO = 0;
    private UserSessions userSessions;
    /**
     * Static value passed as the force argument of claimInterface in print; print takes the
     * no-print dialog path if it is null.
     */
    private static Boolean forceCLaim = true;
    int SEARCH_FOR_NAME = 1;

    String customerMobileNo;
    public Integer userId;
    String creditCustomerName;
    String creditCustomerAddress;
    String currentUserName = null;
    String currentUserAddress = null;
    String currentUserGstNo = null;
    /**
     * Shop id copied from the session in onCreate; requests below read the shop id from
     * userSessions directly.
     */
    String SHOP_ID = "";

    /**
     * Device id of the USB printer chosen by usbPrinterCheck; the detach receiver compares the
     * removed device against it to decide whether to report the printer as disconnected.
     */
    int deviceAttchedId;
    BillWithoutPrinting noPrintBilldialog;

    String authId;
    public String customerName;
    public String customerAddress;
    public String customerGstNo;
    public String creditflag;
    public String creditorderid;
    public String gstExclusive;
    String orderId;
    EditCustomerNameDialogFragment editCustomerNameDialogFragment;
    String userName;
    /**
     * Returned by usbPrinterCheck when USB devices are attached but none has been accepted as a
     * printer; the success path returns 200.
     */
    final int PRINT_ERROR_CODE = 400;
    /**
     * 0 means no pending credit. When it is non-zero, onDoneInstant puts "0" in the cash field
     * instead of the grand total, which leaves the whole grand total as due. Both resets set it
     * back to 0.
     */
    int creditPendingAvailable = 0;
    private String flag;
    DatabaseHelper databaseHelper;
    /**
     * Loyalty amount and loyalty note id applied to the current bill; both reset methods clear
     * them.
     */
    float LoyaltyAmountUsed = 0;
    int usedLoyaltyNoteId = 0;
    private PendingIntent mPermissionIntent;
    /**
     * Action string of the PendingIntent given to requestPermission; mUsbReceiver is registered
     * for the same string, so the two uses must stay identical or the permission result is never
     * received.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private UsbManager mUsbManager;
    private UsbDevice mDevice;
    private UsbDeviceConnection mConnection;
    private UsbInterface mInterface;
    private UsbEndpoint mEndPoint;
    Iterator<UsbDevice> mDeviceIterator;
    HashMap<String, UsbDevice> mDeviceList;
    private int print;
    int BluetoothPrinterDeviceClass = 1664, readBufferPosition;
    BluetoothDevice bluetoothDevice;
    OutputStream outputStream;
    BluetoothAdapter bluetoothAdapter;
    BluetoothSocket socket;
    byte[] testBytes, readBuffer;
    /**
     * Set from the GST billing menu item; when true, getDataForRegisterCheckout marks the request
     * with billing type B2B.
     */
    boolean gstBilling = false;
    InputStream inputStream;
    String invoiceId;
    /**
     * Sentinel mobile number. When it is the stored number for a cart the mobile field is shown
     * empty, and when the current customer number equals it any cart change resets checkout.
     */
    String defaultNumber="11111111";
    String dateTime;
    volatile boolean stopWorker;
    Thread workerThread;



    /**
     * Builds the whole screen. userSessions is created before any setting is read, the lists are
     * allocated before the adapters receive them, and createLayoutForPayMode runs before
     * paymentSpinner because spinner positions are later mapped onto the view ids it assigns. The
     * LiveData observers are attached to the fixed cartId and stay active for the activity's
     * lifecycle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_billing_pos);
        pageHeadeTextView = findViewById(R.id.pageHeadeText);
        databaseHelper = new DatabaseHelper(this);
        //enable orientation
        userSessions = new UserSessions(this);
        // Orientation and printer type both come from UserSessions, which is why userSessions is
        // created on the line above before either is read.
        setRequestedOrientation(userSessions.getScreenOriantation());
        // The Bluetooth printer is initialised only when the session's printer preference is
        // Bluetooth; onDestroy closes the Bluetooth connection whatever the preference.
        if (userSessions.getPrinterPreference() == UserSessions.PRINTER_BLUETOOTH) {
            BluetoothPrinter.InitPrinter(StoreBillingPosActivity.this);
        }
        product_List = new ArrayList<>();
        product_List_Data = new ArrayList<>();
        cart_Product_List = new ArrayList<>();
        cart_KOT_One_Product_List = new ArrayList<>();
        cart_KOT_Two_Product_List = new ArrayList<>();
        top_Selling_Product_List = new ArrayList<>();
        top_Selling_Category_Product_List = new ArrayList<>();
        categoryList = new ArrayList<>();
        // getChildShop returns a new list that replaces the empty one; it starts with "None" and
        // is handed to the child shop spinner adapter further down.
        childShopNameList= new ArrayList<>();
        childShopNameList = getChildShop();

        keyBoardDialogFragment = KeyBoardDialogFragment.getInstance(this);
        dialog = getDialog(this);

        loyaltyPointView = findViewById(R.id.loyaltyPointView);
        loyaltyAmountView = findViewById(R.id.loyaltyAmountView);
        loyalityLayout = findViewById(R.id.loyalityLayout);
        // cartId is fixed here; every observer and cart operation below uses this value.
        cartId = -8;
        cartLayout = findViewById(R.id.billingrecyclerview);

        // The view model is created as a plain object here, so this instance belongs to this
        // activity instance; its LiveData is observed with the activity as lifecycle owner.
        viewModel = new PosBillingViewModel(getApplication());
        user_Info_Layout = findViewById(R.id.userInfolayout);
        SHOP_ID = userSessions.getUserShopId();
        ListAdapter_Data = (ArrayList) product_List;
        toolbar = (Toolbar) findViewById(R.id.toolbar_home);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recycler_view);
        search_recycler_view = findViewById(R.id.search_recycler_view);
        calculation = findViewById(R.id.calculation);
        paymentmode = findViewById(R.id.payment_mode);
        progressBar = findViewById(R.id.progressBar);
        searchView = findViewById(R.id.search_view);
        verifyUser = findViewById(R.id.verify_checkout_user);
        // The button text doubles as state: other code treats the text "Verified" as a verified
        // customer and "Verify" as not yet verified, and both reset methods set it back to
        // "Verify".
        verifyUser.setText("Verify");
        verifyUserLayout = findViewById(R.id.verifyUserLayout);
        mobile_No = findViewById(R.id.entermobileno);
        cash_Payment = findViewById(R.id.cash_payment);
        recyclerparentlayout = findViewById(R.id.recycler_parent_layout);
        parentLayout = findViewById(R.id.payment_mode_method);
        parentCreditPendingLayout = findViewById(R.id.credit_pending);
        closeSuggesion = findViewById(R.id.closeSearch);
        netInvoiceLayout = findViewById(R.id.net_invoice_value_layout);
        gullakLayout = findViewById(R.id.gullak_layout);
        taxExcLayout = findViewById(R.id.tax_exc_layout);
        discountLayout = findViewById(R.id.discount_layout);
        showNameLayout = findViewById(R.id.showNameLayout);
        customerNameView = findViewById(R.id.UserNameView);
        editCustomerName = findViewById(R.id.editNameButton);
        searchByNameView = findViewById(R.id.searchNameButton);
        searchNameLayout = findViewById(R.id.searchNameLayout);
        itemStockTextView = findViewById(R.id.itemstock);
        totalStockInCartTextView = findViewById(R.id.totalstockincart);
        printernotConnectedImageView = findViewById(R.id.printernotconnected);
        gridViewrecyclerView = findViewById(R.id.favorite_product_grid_view);
        favoriteProductGridLayout = findViewById(R.id.favoriteproductgridlayout);
        dismissfavoriteproductlistImageButton = findViewById(R.id.dismissfavoriteproductlist);
        topSellingProductGridLayout = findViewById(R.id.topsellingproductgridlayout);
        topSellingProductRecyclerView = findViewById(R.id.topsellingproductrecyclerview);
        categoryWiseTopSellingProductLayout = findViewById(R.id.categorywiseproductlayout);
        categoryListRecyclerView = findViewById(R.id.categorylistrecyclerview);
        categoryWiseTopSellingProductRecyclerView = findViewById(R.id.categorywiseproductrecyclerview);
        dismissTopSellingProductlistImageButton = findViewById(R.id.dismisstopselingproductlist);
        dismissCategoryWiseTopSellingProductlistImageButton = findViewById(R.id.dismisscategoryproductlist);
        doneButton = findViewById(R.id.donebutton);
        childShopNameSpinner = findViewById(R.id.childshopnamespinner);

        // Payment-mode setup is wrapped together so a bad session list does not stop onCreate. The
        // row layout has to exist before the spinner is wired, because the spinner listener finds
        // rows by the ids the layout step assigns.
        try {
            createLayoutForPayMode();
            paymentSpinner((ArrayList<PaymentModeRecord>) userSessions.getPaymentMode());
        }catch (Exception exp) {
            exp.printStackTrace();
        }
        kotCategoryIdList = new ArrayList<>();
        cartKotIdsList = new ArrayList<>();

        user_searchnameLayout = findViewById(R.id.user_nameLayout);

        // With customer names enabled the name search row is shown and the name display row
        // hidden; otherwise the whole name search block is hidden.
        if (userSessions.getIsShowCustomername().equals("Y")) {
            user_searchnameLayout.setVisibility(View.VISIBLE);
            searchNameLayout.setVisibility(View.VISIBLE);
            showNameLayout.setVisibility(View.GONE);
        } else {
            user_searchnameLayout.setVisibility(View.GONE);
        }

        // Opens the name edit dialog prefilled with the current customer fields; the dialog's
        // result arrives in updateCustomerName, which sends it to the server.
        editCustomerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.hideKeyboard2nd(StoreBillingPosActivity.this);
                editCustomerNameDialogFragment = EditCustomerNameDialogFragment.getInstance(StoreBillingPosActivity.this, customerName, customerAddress, customerGstNo);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                editCustomerNameDialogFragment.show(ft, "dialog");
            }
        });

        invoiceBillLayouts = findViewById(R.id.invoiceBillLayouts);
        userSearchSuggestionAdapter = new UserSearchSuggestionAdapter(this, this, null);
        userSearchRecyclerview = findViewById(R.id.userSearchRecyclerview);
        RecyclerView.LayoutManager uLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        userSearchRecyclerview.setLayoutManager(uLayoutManager);
        userSearchRecyclerview.setHasFixedSize(true);
        userSearchRecyclerview.setAdapter(userSearchSuggestionAdapter);
        // A pool size of zero for view type 0 makes the suggestion list inflate fresh rows instead
        // of reusing recycled ones.
        userSearchRecyclerview.getRecycledViewPool().setMaxRecycledViews(0, 0);
        searchUserNameView = findViewById(R.id.searchUserName);
        searchUserNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                return;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.v("AppFlow=", "Count=" + i2);
                // While SEARCH_FOR_NAME equals YES, more than two characters while verified reset
                // checkout and two or fewer hide the suggestion list. When the flag holds anything
                // else, this one change is skipped and the flag is set back to YES so the next
                // change is handled. Example: typing "abc" while verified reaches length 3 and
                // resets checkout.
                if (SEARCH_FOR_NAME == YES) {
                    if (charSequence.toString().length() > 2 && verifyUser.getText().toString().trim().equalsIgnoreCase("Verified")) {
                        resetCheckout();
                    } else if (charSequence.toString().length() <= 2) {
                        resetSearchInvoice();
                    }
                } else {
                    SEARCH_FOR_NAME = YES;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                return;
            }
        });
        // The name search button drops the current checkout and clears the mobile field before
        // focusing the name box, so a verified customer is never carried over into a new name
        // search.
        searchByNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetCheckout();
                mobile_No.setText("");
                searchUserNameView.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchUserNameView, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        sub_Total_Amount = findViewById(R.id.sub_total_amount);
        discount_Amount = findViewById(R.id.discount_amount);
        tax_Exe_Amount = findViewById(R.id.tax_exc_amount);
        gullak_Amount = findViewById(R.id.gullak_amount);
        instant_Discount_Amount_TextView = findViewById(R.id.instant_discount_amount);
        net_Invoice_Amount = findViewById(R.id.net_invoice_amount);
        credit_Pending_Amount_TextView = findViewById(R.id.credit_pending_amount);
        no_Receipt_Button = findViewById(R.id.no_Receipt_Button);
        receipt_Button = findViewById(R.id.receipt_Button);
        creditAmount = findViewById(R.id.credit_amount_enter);
        customer_Address = findViewById(R.id.address);
        customer_Name_TextView = findViewById(R.id.credit_amount_customer_name);
        creditPendingTextView = findViewById(R.id.credit_pending_text);
        dueAmountTextView = findViewById(R.id.due_Amount);
        instantDiscountImageButton = findViewById(R.id.instant_discount);
        skipButton = findViewById(R.id.skipButton);
        receiveAmount = findViewById(R.id.enter_receive_amount);
        returnAmount = findViewById(R.id.return_ampunt);
        total_Shopping_TextView = findViewById(R.id.totalshopping);
        average_Shopping_TextView = findViewById(R.id.averageshopping);
        shopping_Times_TextView = findViewById(R.id.shoppingtime);
        first_Visit_TextView = findViewById(R.id.fistshopping);
        last_Visit_TextView = findViewById(R.id.lastshopping);
        loyality_Point_TextView = findViewById(R.id.loyality_point);
        loyality_Point_Layout = findViewById(R.id.loyality_point_layout);
        customer_Address_Edit = findViewById(R.id.customer_address_edit);
        customer_address_name_LinearLayout = findViewById(R.id.customer_address_name);
        // ADJUST_NOTHING keeps the layout fixed when the soft keyboard opens instead of resizing
        // or panning the billing panels.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL));

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        billingPosAdapter = new BillingPosAdapter(this, this);
        // The cart adapter starts empty; the getPosProducts observer feeds it each new row list.
        recyclerView.setAdapter(billingPosAdapter);

        // The search adapter first holds product_List; the product search callback later swaps in
        // each server result through setData.
        searchProductBarcodePosAdapter = new SearchProductBarcodePosAdapter(this, this, product_List);
        search_recycler_view.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                String text = newText;
                // Queries of three or more characters send a server request through
                // hitServerForProduct and swap the payment and calculation panels for the result
                // list; shorter ones restore the panels, and an empty query also drops focus.
                // Example: "ri" keeps the panels, "ric" sends a name search.
                if (newText.length() >= 3) {
                    hitServerForProduct(newText);
                    recyclerparentlayout.setVisibility(View.VISIBLE);
                    paymentmode.setVisibility(View.GONE);
                    calculation.setVisibility(View.GONE);
                    // The local filter runs at once on whatever the adapter already holds; the
                    // server response replaces that data later through setData.
                    searchProductBarcodePosAdapter.filter(text);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    search_recycler_view.setLayoutManager(mLayoutManager);
                    search_recycler_view.setAdapter(searchProductBarcodePosAdapter);
                    return false;
                }
                if (newText.isEmpty()) {
                    searchView.clearFocus();
                }
                recyclerparentlayout.setVisibility(View.GONE);
                paymentmode.setVisibility(View.VISIBLE);
                calculation.setVisibility(View.VISIBLE);
                return true;
            }
        });
        // Closing the search view restores the payment and calculation panels and hides the result
        // list.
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
                // Setting an empty query with submit false triggers no search; the panels are then
                // restored directly.
                searchView.setQuery("", false);
                searchView.clearFocus();
                recyclerparentlayout.setVisibility(View.GONE);
                paymentmode.setVisibility(View.VISIBLE);
                calculation.setVisibility(View.VISIBLE);
            }
        });
        // The row count feeds productCount for the Done button and the "count /" label next to the
        // stock total.
        viewModel.getPOSProductCount(cartId).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer count) {
                productCount = count;
                itemStockTextView.setText(Integer.toString(count) + " /");
            }
        });
        // Each change to this cart's rows replaces cart_Product_List and the adapter data. If a
        // customer was already verified, or the current customer number is the sentinel, checkout
        // is reset so figures calculated before the change are cleared.
        viewModel.getPosProducts(cartId).observe(this, new Observer<List<PosProducts>>() {
            @Override
            public void onChanged(@Nullable List<PosProducts> posProducts) {
                cart_Product_List = posProducts;
                billingPosAdapter.setData((ArrayList) posProducts);
                if (verifyUser.getText() == "Verified") {
                    resetCheckout();
                }else if (customerMobileNo !=null && customerMobileNo.equals(defaultNumber)){
                    resetCheckout();
                }
            }
        });

        // The watcher is attached before the stored number is written into the field below, so
        // restoring the number also runs the watcher's length checks.
        mobile_No.addTextChangedListener(mobilenumberTextWatcher);
        // Restores the mobile number stored for this cart id, with ids 1 to 4 each having their
        // own slot and any other id using the return cart slot; the sentinel number is shown as an
        // empty field.
        if (cartId == 1) {
            String userMobile = userSessions.getUserMobileCart1();
            if (userMobile.equals(defaultNumber)){
                mobile_No.setText("");
            }else {
                mobile_No.setText(userMobile);
            }

        } else if (cartId == 2) {
            String userMobile = userSessions.getUserMobileCart2();
            if (userMobile.equals(defaultNumber)){
                mobile_No.setText("");
            }else {
                mobile_No.setText(userMobile);
            }
        } else if (cartId == 3) {
            String userMobile = userSessions.getUserMobileCart3();
            if (userMobile.equals(defaultNumber)){
                mobile_No.setText("");
            }else {
                mobile_No.setText(userMobile);
            }
        } else if (cartId == 4) {
            String userMobile = userSessions.getUserMobileCart4();
            if (userMobile.equals(defaultNumber)){
                mobile_No.setText("");
            }else {
                mobile_No.setText(userMobile);
            }
        } else {
            String userMobile = userSessions.getUserMobileCartReturn();
            if (userMobile.equals(defaultNumber)){
                mobile_No.setText("");
            }else {
                mobile_No.setText(userMobile);
            }
        }
        totalView = findViewById(R.id.grand_total_amount);
        // A null total leaves the label at the Concat_Rs text and leaves subTotalPrint at its
        // previous value; a value such as 125.5 is shown with two decimals as "125.50" after the
        // currency prefix.
        viewModel.getPOSTotal(cartId).observe(this, new Observer<Float>() {
            @Override
            public void onChanged(@Nullable Float amount) {
                sub_Total_Amount.setText(getResources().getString(R.string.Concat_Rs));
                if (amount != null) {
                    sub_Total_Amount.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f", amount));
                    subTotalPrint = amount;
                }
            }
        });
        // A null stock total shows " 0"; any value is shown with two decimals.
        viewModel.getPOSTotalStock(cartId).observe(this, new Observer<Float>() {
            @Override
            public void onChanged(@Nullable final Float amount) {
                if (amount == null) {
                    totalStockInCartTextView.setText(" 0");
                } else {
                    totalStockInCartTextView.setText(String.format("%.2f", amount));
                }
            }
        });

        // Discard asks for confirmation, then deletes every row of this cart and puts the child
        // shop spinner back on "None".
        RelativeLayout discartView = (RelativeLayout) findViewById(R.id.discartButton);
        discartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(StoreBillingPosActivity.this).setTitle("Are you sure?").setMessage("You Want to delete cart.").setPositiveButton("Yes", (dialog, which) -> {
                    viewModel.deleteCart(cartId);
                    childShopNameSpinner.setSelection(0);
                    dialog.dismiss();
                }).setNegativeButton("No", (dialog, which) -> dialog.dismiss()).show();
            }
        });
        RelativeLayout addButton = (RelativeLayout) findViewById(R.id.addButton);
        // The manual add button is visible only when the session allows adding products while
        // billing; the same setting decides elsewhere whether an unknown product opens the add
        // dialog.
        if (userSessions.getProductAddedWhileBilling().trim().equalsIgnoreCase("Y")) {
            addButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.GONE);
        }
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                posAddProductDialogFragment = PosAddProductDialogFragment.getInstance(StoreBillingPosActivity.this, "", null);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                posAddProductDialogFragment.show(ft, "dialog");
            }
        });
        // The child shop spinner lists "None" plus each child shop name; the activity's
        // onItemSelected does nothing, so the selection is only read when Done is pressed.
        ArrayAdapter<String> gstDataAdapter = new ArrayAdapter<String>(this, R.layout.spinneritem, childShopNameList);
        gstDataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        childShopNameSpinner.setAdapter(gstDataAdapter);
        childShopNameSpinner.setOnItemSelectedListener(this);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A multistore order needs at least one cart row and a child shop other than
                // "None"; when either condition fails, each failing condition shows its own
                // snackbar.
                if (productCount > 0 && !childShopNameSpinner.getSelectedItem().toString().equalsIgnoreCase("None")) {
                    MultiStoreOrderRequest multiStoreOrderRequest = new MultiStoreOrderRequest();
                    Info info = new Info();
                    info.setParentShopId(userSessions.getUserShopId());
                    // The spinner text is turned back into an id by name; a name with no match
                    // yields "".
                    info.setChildShopId(getChildShopId(childShopNameSpinner.getSelectedItem().toString()));
                    info.setEmpId(userSessions.getStaffId());
                    List<MultiStoreOrderProduct> cart_List = new ArrayList<>();
                    for (PosProducts posProducts : cart_Product_List) {
                        MultiStoreOrderProduct multiStoreOrderProduct = new MultiStoreOrderProduct();
                        multiStoreOrderProduct.setBarcode(posProducts.getBarcode());
                        multiStoreOrderProduct.setPid(posProducts.getProductCatelogId());
                        if (posProducts.getProductName() != null) {
                            multiStoreOrderProduct.setProductName(posProducts.getProductName());
                        }
                        multiStoreOrderProduct.setCategoryId((posProducts.getCategoryId()));
                        multiStoreOrderProduct.setPurchasePrice(posProducts.getPurchasePrice());
                        // Quantity sent is count times needQuantity, both parsed from their string
                        // forms: 2 packs of an item whose needQuantity is 500 send 1000.0.
                        Float quantity = Float.parseFloat(String.valueOf(posProducts.getCount())) * Float.parseFloat(String.valueOf(posProducts.getNeedQuantity()));
                        multiStoreOrderProduct.setQuantity(quantity);
                        multiStoreOrderProduct.setGst((posProducts.getGstPercent()));
                        multiStoreOrderProduct.setProductType("None");
                        Log.v("GSTPERCENT",""+posProducts.getGstPercent());
                        // A missing HSN is sent as "0", and a missing discount is sent as "0"
                        // below.
                        if(posProducts.getHsn() == null){
                            multiStoreOrderProduct.setHsnNo("0");

                        }else{
                            multiStoreOrderProduct.setHsnNo((posProducts.getHsn()));
                        }
                        String discount = posProducts.getDiscount();
                        if (discount == null) {
                            multiStoreOrderProduct.setDiscount("0");
                        } else {
                            multiStoreOrderProduct.setDiscount(discount);
                        }
                        String price = String.valueOf(posProducts.getPrice());
                        if (posProducts.getPrice() <= 0) {
                            new AlertDialog.Builder(StoreBillingPosActivity.this).setTitle("Mrp Error!").setMessage("Mrp must be greater than zero.").setPositiveButton("ok", (dialog, which) -> dialog.dismiss()).show();
                        }
                        multiStoreOrderProduct.setMrp((price));
                        String sellingPrice = String.valueOf(posProducts.getSellingPrice());
                        if (posProducts.getSellingPrice() == 0) {
                            new AlertDialog.Builder(StoreBillingPosActivity.this).setTitle("Selling Price Error!").setMessage("Selling Price must be greater than zero.").setPositiveButton("ok", (dialog, which) -> dialog.dismiss()).show();
                        }
                        multiStoreOrderProduct.setSellingPrice((sellingPrice));

                        multiStoreOrderProduct.setRouge((posProducts.getRouge()));
                        multiStoreOrderProduct.setMeasureUnit((posProducts.getMeasureUnit()));
                        multiStoreOrderProduct.setWeight((posProducts.getWeight()));
                        cart_List.add(multiStoreOrderProduct);
                    }
                    info.setProducts(cart_List);
                    Log.v("MULTISTORE","Info"+cart_List);
                    multiStoreOrderRequest.setInfo(info);
                    hitWebService(Constants.TASK_CODE_PARENT_SHOP_MULTISTORE_ORDER, multiStoreOrderRequest);
                } else {
                    if (productCount == 0) {
                        showSnackbar("Add Product in cart");
                    }
                    if (childShopNameSpinner.getSelectedItem().toString().equalsIgnoreCase("None")) {
                        showSnackbar("Please, Select Valid Child Shop");
                    }
                }
            }
        });


        // The due amount in the view model starts at 0 before any checkout step runs.
        viewModel.setDueAmount(0.0);
        instantDiscountImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The instant discount dialog opens only after the customer step is settled,
                // meaning the skip button reads "Enter Number" or the verify button reads
                // "Verified", and only while total is above 0.
                if (skipButton.getText().toString().trim().equals("Enter Number") || verifyUser.getText().toString().trim().equals("Verified")) {
                    if (total <= 0) {
                        makeToast("Subtotal must be greater than zero ( 0 ) to give Intant Discount");
                        return;
                    }
                    posInstantDiscountDialogFragment = PosInstantDiscountDialogFragment.getInstance(StoreBillingPosActivity.this);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    posInstantDiscountDialogFragment.show(ft, "dialog");
                } else {
                    makeToast("You Need to Verify number or Skip Number");
                }

            }
        });
        // The USB printer is probed at startup; any exception only produces a toast so the screen
        // still opens.
        try {
            usbPrinterCheck();
        } catch (Exception e) {
            makeToast("Error to connect Printer");
        }
        // Favourite products are fetched once per session: when the session holds none they come
        // from the server if offline mode is "N", otherwise from the local database, and are
        // stored in the session either way (on the server path, inside the success callback).
        if (userSessions.getFavoriteProduct() == null) {
            RequestProduct requestProduct = new RequestProduct();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info();
            info.setShopId(userSessions.getUserShopId());
            requestProduct.setInfo(info);
            if (userSessions.getAppChoiceOffline().equals("N")) {
                hitWebService(Constants.TASK_CODE_GET_ADDED_FAVORITE_PRODUCT, requestProduct);
            } else {
                ProductResponse response = databaseHelper.getCurrentFavouriteProduct();
                product_List_Data = (ArrayList<Product>) response.getProducts();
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
        // One TopSellingProductAdapter backs both the top-selling grid and the category product
        // grid, so loading either list replaces what both grids show.
        topSellingProductAdapter = new TopSellingProductAdapter(this, top_Selling_Product_List, this);
        // Both product grids use six columns.
        RecyclerView.LayoutManager topSellingLayoutManager = new GridLayoutManager(getApplicationContext(), 6);
        topSellingProductRecyclerView.setLayoutManager(topSellingLayoutManager);
        topSellingProductRecyclerView.setAdapter(topSellingProductAdapter);
        RecyclerView.LayoutManager catwiseLayoutManager = new GridLayoutManager(getApplicationContext(), 6);
        categoryWiseTopSellingProductRecyclerView.setLayoutManager(catwiseLayoutManager);
        categoryWiseTopSellingProductRecyclerView.setAdapter(topSellingProductAdapter);
        // The category strip is a horizontal list whose adapter gets new records after the
        // category fetch succeeds.
        categoryListAdapter = new CategoryListAdapter(this, categoryList, this);
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(categoryListRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL);
        categoryListRecyclerView.addItemDecoration(dividerItemDecoration2);
        categoryListRecyclerView.setLayoutManager(mLayoutManager2);
        categoryListRecyclerView.setHasFixedSize(true);
        categoryListRecyclerView.setAdapter(categoryListAdapter);
        categoryListRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        // Each dismiss button hides its own panel and brings the payment and calculation panels
        // back.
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

    ArrayList<String> childShopNameList;
    Spinner childShopNameSpinner;
    Button doneButton;

    /**
     * Builds the spinner entries: "None" at index 0, then the child shop names in session order,
     * so two child shops give a list of three entries.
     */
    private ArrayList<String> getChildShop() {
        ArrayList<String> childShop = new ArrayList<>();
        childShop.add("None");
        for (int i = 0; i < userSessions.getMultiStoreChildShops().size(); i++) {
            childShop.add(userSessions.getMultiStoreChildShops().get(i).getChildShopName());
        }
        return childShop;
    }

    /**
     * Returns the id of the first child shop whose name matches ignoring case; "" when nothing
     * matches, including for "None".
     */
    private String getChildShopId(String shopName) {
        String childShopId = "";
        for (int i = 0; i < userSessions.getMultiStoreChildShops().size(); i++) {
            if (userSessions.getMultiStoreChildShops().get(i).getChildShopName().equalsIgnoreCase(shopName)) {
                childShopId = userSessions.getMultiStoreChildShops().get(i).getChildShopId();
                break;
            }
        }
        return childShopId;
    }

    private LinearLayout cartLayout;
    /**
     * Static, so its value is shared across instances; onStart and each edit handler refresh it
     * from the cart layout before opening a dialog.
     */
    public static int widthOfLayout;

    @Override
    protected void onStart() {
        super.onStart();
        // In onStart the layout may not yet be measured, in which case getWidth returns 0; the
        // edit handlers read the width again when a dialog is opened.
        widthOfLayout = cartLayout.getWidth();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The attach and detach receivers are registered each time the activity resumes and
        // unregistered in onDestroy.
        IntentFilter usbIntentFilter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        registerReceiver(mUsbAttachReceiver, usbIntentFilter);
        usbIntentFilter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED);
        registerReceiver(mUsbDetachReceiver, usbIntentFilter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(mUsbAttachReceiver);
        unregisterReceiver(mUsbDetachReceiver);
        // The Bluetooth connection is closed whether or not the Bluetooth printer was initialised
        // in onCreate.
        BluetoothPrinter.closeConnection();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.activity_billing_pos_menu, menu);
        menu.findItem(R.id.returninv);
        // The menu item at index 1 is hidden when GST billing is "N"; this depends on the item
        // order in activity_billing_pos_menu.
        if (userSessions.getGstBilling().equalsIgnoreCase("N")) {
            menu.getItem(1).setVisible(false);
        } else {
            menu.getItem(1).setVisible(true);

        }

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            // The category panel toggles. Opening it hides the favourite and top-selling panels
            // and the payment and calculation panels. Categories are fetched only while
            // categoryList is empty; after that the strip is shown again and the product grid
            // stays hidden until a category is tapped.
            case R.id.categorytopsellingproduct:
                if (categoryWiseTopSellingProductLayout.getVisibility() == View.VISIBLE) {
                    categoryWiseTopSellingProductLayout.setVisibility(View.GONE);
                    recyclerparentlayout.setVisibility(View.GONE);
                    paymentmode.setVisibility(View.VISIBLE);
                    calculation.setVisibility(View.VISIBLE);
                } else {
                    if (favoriteProductGridLayout.getVisibility() == View.VISIBLE) {
                        favoriteProductGridLayout.setVisibility(View.GONE);
                    } if (topSellingProductGridLayout.getVisibility() == View.VISIBLE) {
                        topSellingProductGridLayout.setVisibility(View.GONE);
                    }
                    categoryWiseTopSellingProductLayout.setVisibility(View.VISIBLE);
                    recyclerparentlayout.setVisibility(View.GONE);
                    paymentmode.setVisibility(View.GONE);
                    calculation.setVisibility(View.GONE);
                    if(categoryList.size() == 0) {
                        com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Info();
                        info.setShopId(userSessions.getUserShopId());
                        hitWebService(Constants.TASK_CODE_FETCH_CATEGORY, info);
                    }else{
                        categoryListRecyclerView.setVisibility(View.VISIBLE);
                        categoryWiseTopSellingProductRecyclerView.setVisibility(View.GONE);
                    }

                }
                break;
            case R.id.favoriteproduct:
                if (favoriteProductGridLayout.getVisibility() == View.VISIBLE) {
                    favoriteProductGridLayout.setVisibility(View.GONE);
                    recyclerparentlayout.setVisibility(View.GONE);
                    paymentmode.setVisibility(View.VISIBLE);
                    calculation.setVisibility(View.VISIBLE);
                } else {
                    // The favourite panel opens only when the session holds a favourite list, and
                    // a new adapter over the session list is built each time it opens; otherwise a
                    // top toast reports that none exist.
                    if (userSessions.getFavoriteProduct() != null) {
                        if (topSellingProductGridLayout.getVisibility() == View.VISIBLE) {
                            topSellingProductGridLayout.setVisibility(View.GONE);
                        }
                        if (categoryWiseTopSellingProductLayout.getVisibility() == View.VISIBLE) {
                            categoryWiseTopSellingProductLayout.setVisibility(View.GONE);
                        }
                        favoriteProductGridViewAdapter = new FavoriteProductGridViewAdapter(this, (ArrayList<Product>) userSessions.getFavoriteProduct(), this);
                        RecyclerView.LayoutManager gridViewLayoutManager = new GridLayoutManager(getApplicationContext(), 6);
                        gridViewrecyclerView.setLayoutManager(gridViewLayoutManager);
                        gridViewrecyclerView.setAdapter(favoriteProductGridViewAdapter);
                        favoriteProductGridLayout.setVisibility(View.VISIBLE);
                        recyclerparentlayout.setVisibility(View.GONE);
                        paymentmode.setVisibility(View.GONE);
                        calculation.setVisibility(View.GONE);
                    } else {

                        makePositionToast("There is no any favorite product added in your shop");

                    }
                }
                break;
            case R.id.gstbilling:
                // Unchecking GST billing is always allowed; checking it requires seller details in
                // the session, and without them an alert is shown and the item stays unchecked.
                if (item.isChecked()) {
                    item.setChecked(false);
                    gstBilling = false;
                } else {
                    if (userSessions.getGstBillingSellersDetails() == null || userSessions.getGstBillingSellersDetails().isEmpty()) {
                        Util.alertMessage(StoreBillingPosActivity.this, "Add Data For Business Billing", "For business biling add details from printer setting Page .");
                    } else {
                        item.setChecked(true);
                        gstBilling = true;
                    }
                }

                break;
            // The top-selling panel fetches its products from the server every time it is opened,
            // unlike the category list, which is fetched once.
            case R.id.topsellingproduct:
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
                    TopSellingProductsRequest topSellingProductsRequest = new TopSellingProductsRequest();
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts
                            .Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.Info();
                    info.setShopId(userSessions.getUserShopId());
                    topSellingProductsRequest.setInfo(info);
                    hitWebService(Constants.TASK_CODE_GET_TOP_SELLING_PRODUCTS, topSellingProductsRequest);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a service for the task code through ApiManager with a new HandelNetworkCallback; both
     * branches build it the same way, and the task code decides which request is sent and which
     * case of the callback receives the answer.
     */
    public void hitWebService(int tastkCode, Object... objects) {
        if (tastkCode == Constants.TASK_CODE_GET_PRODUCT_POS) {
            Service service = ApiManager.getService(tastkCode, new HandelNetworkCallback());
            service.hitWebService(objects);
        } else {
            Service service = ApiManager.getService(tastkCode, new HandelNetworkCallback());
            service.hitWebService(objects);
        }
    }

    /**
     * Turns a typed query into a product request, choosing between a barcode-suffix search and a
     * name search depending on whether the text parses as a number.
     */
    public void hitServerForProduct(String product_info) {
        RequestProduct requestProduct = new RequestProduct();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info();
        info.setShopId(userSessions.getUserShopId());
        info.setLowQuantityBilling(userSessions.getLowQunatityBilling());
        info.setProductAddedWhileBilling(userSessions.getProductAddedWhileBilling());
        try {
            // only numbers are checked here; a 5-digit number is treated as the last digits of a barcode
            Double.parseDouble(product_info);
            // Numeric input of any other length sends nothing: "123" or "1234567" return without a
            // request, while "12345" searches by the last barcode digits. Non-numeric text, caught
            // below, searches by product name.
            if (product_info.length() == 5) {
                info.setBarcodelastdegit(product_info);
                requestProduct.setInfo(info);
                hitWebService(Constants.TASK_CODE_GET_PRODUCT_POS, requestProduct);
            }
        } catch (NumberFormatException exp) {
            info.setProductname(product_info);
            requestProduct.setInfo(info);
            hitWebService(Constants.TASK_CODE_GET_PRODUCT_POS, requestProduct);
        }
    }

    /**
     * The scanner path sends the full barcode with the scan-gun task code, so the answer reaches
     * the scan-gun case of HandelNetworkCallback, which adds a single match directly or lists
     * several.
     */
    public void hitServerForProductFromScanGun(String product_info) {
        RequestProduct requestProduct = new RequestProduct();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info();
        info.setShopId(userSessions.getUserShopId());
        info.setProductAddedWhileBilling(userSessions.getProductAddedWhileBilling());
        try {
            info.setBarcode(product_info);

        } catch (NumberFormatException exp) {
            exp.printStackTrace();
        }
        Util.hideKeyboard2nd(StoreBillingPosActivity.this);
        requestProduct.setInfo(info);
        hitWebServiceForScanGun(Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN, requestProduct);
    }

    /**
     * Only the scan-gun task code is sent; any other code passed here does nothing.
     */
    public void hitWebServiceForScanGun(int taskCode, Object... objects) {
        switch (taskCode) {
            case Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN:
                Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
                service.hitWebService(objects);
                break;
        }
    }

    /**
     * Only the user update task code is sent; any other code passed here does nothing.
     */
    public void hitWebServiceForUserUpdate(int taskCode, Object... objects) {
        switch (taskCode) {
            case Constants.TASK_CODE_UPDATE_USER_NAME_ADDRESS:
                Service service = ApiManager.getService(taskCode, new HandelNetworkCallback());
                service.hitWebService(objects);
                break;
        }
    }

    /**
     * Uses the userId field set by the checkout flow. The success callback copies
     * creditCustomerName and creditCustomerAddress into the customer fields, which
     * updateCustomerNameAndAddress sets before calling here.
     */
    public void hitServerForUserUpdate(String creditCustomerName, String creditCustomerAddress) {
        UpdateUserRequest updateUserRequest = new UpdateUserRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.update_pos_user.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.update_pos_user.Info();
        info.setUserId(userId);
        info.setName(creditCustomerName);
        info.setAddress(creditCustomerAddress);
        updateUserRequest.setInfo(info);
        hitWebServiceForUserUpdate(Constants.TASK_CODE_UPDATE_USER_NAME_ADDRESS, updateUserRequest);
    }

    MyPosDialogFragment myPosDialogFragment;
    /**
     * Set by onAddProduct and read back when the added-product upload succeeds, where it receives
     * the server's catalogue id and is inserted into the cart.
     */
    PosProducts posProducts;
    PosAddProductDialogFragment posAddProductDialogFragment;
    MyPosMrpDialogFragment myPosMrpDialogFragment;
    PosInstantDiscountDialogFragment posInstantDiscountDialogFragment;
    CreditPosDialogFragment creditPosDialogFragment;

    /**
     * Refreshes the layout width, opens the product dialog and then registers this activity for
     * its update callbacks.
     */
    @Override
    public void onEditNameClick(PosProducts posProducts) {
        widthOfLayout = cartLayout.getWidth();
        myPosDialogFragment = MyPosDialogFragment.getInstance(StoreBillingPosActivity.this, posProducts);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        myPosDialogFragment.show(ft, "dialog");
        myPosDialogFragment.setListnerForUpdate(this);
    }

    /**
     * The quantity dialog always opens; the MRP and selling-price entries below open the same
     * fragment only when the session allows editing them. Quantity, MRP and selling price pass
     * 101, 201 and 301 respectively.
     */
    @Override
    public void onEditQuantityClick(PosProducts posProducts, int mrpValue) {
        widthOfLayout = cartLayout.getWidth();
        myPosMrpDialogFragment = MyPosMrpDialogFragment.getInstance(StoreBillingPosActivity.this, posProducts, 101, userSessions.getMrpSpEditWhileBilling());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        myPosMrpDialogFragment.show(ft, "dialog");
    }

    @Override
    public void onEditMrpClick(PosProducts posProducts, int mrpValue) {
        widthOfLayout = cartLayout.getWidth();
        if (userSessions.getMrpSpEditWhileBilling().equalsIgnoreCase("Y")) {
            myPosMrpDialogFragment = MyPosMrpDialogFragment.getInstance(StoreBillingPosActivity.this, posProducts, 201, userSessions.getMrpSpEditWhileBilling());
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            myPosMrpDialogFragment.show(ft, "dialog");
        }
    }

    @Override
    public void onEditSellingPriceClick(PosProducts posProducts, int mrpValue) {
        widthOfLayout = cartLayout.getWidth();
        if (userSessions.getMrpSpEditWhileBilling().equalsIgnoreCase("Y")) {
            myPosMrpDialogFragment = MyPosMrpDialogFragment.getInstance(StoreBillingPosActivity.this, posProducts, 301, userSessions.getMrpSpEditWhileBilling());
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            myPosMrpDialogFragment.show(ft, "dialog");
        }
    }

    @Override
    public void onEditTotalClick(PosProducts posProducts, int totalValue) {
    }

    /**
     * Removes the row from Room; the cart observer then refreshes the list and totals.
     */
    @Override
    public void onDeleteClick(PosProducts posProducts) {
        viewModel.deleteProduct(posProducts);
    }

    /**
     * Remembers the parent product's name and catalogue id before asking for its free products,
     * because the free-product dialog and onAddFreeProduct read them after the response.
     */
    @Override
    public void onOfferClick(PosProducts posProducts) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.Info(posProducts.getOfferProduct());
        parentProductName = posProducts.getProductName();
        parentCatelogId = posProducts.getProductCatelogId();
        RequestOfferProduct requestOfferProduct = new RequestOfferProduct(info);
        hitWebService(Constants.TASK_CODE_GET_FREE_PRODUCT, requestOfferProduct);
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * A product marked free gets selling price 0 before the row is updated; any other value of the
     * free flag leaves the price as edited.
     */
    @Override
    public void onDone(PosProducts posProducts) {
        if (posProducts.getFree() != null) {
            if (posProducts.getFree().equals("Y")) {
                posProducts.setSellingPrice(0.0F);
            }
        }
        viewModel.updateProduct(posProducts);
    }

    /**
     * Skipping the bill drops the text waiting to be printed, so a later USB permission grant
     * prints nothing.
     */
    @Override
    public void onSkipBill() {
        dataPendingForPrint = null;
    }

    @Override
    public void updateProductName(PosProducts posProducts) {
        viewModel.updateProduct(posProducts);
    }

    /**
     * The update is requested first; for a measurable product with a real unit the selling price
     * and MRP on the passed object are then divided by its weight.
     */
    @Override
    public void returnProduct(PosProducts posProducts) {
        viewModel.updateProduct(posProducts);
        if (posProducts.getIsMeasurable().equals("Y")) {
            if (!posProducts.getMeasureUnit().equals("NA")) {
                float sellingPrice = (posProducts.getSellingPrice() / Float.parseFloat(posProducts.getWeight()));
                float mrp = (posProducts.getPrice() / Float.parseFloat(posProducts.getWeight()));
                posProducts.setSellingPrice(sellingPrice);
                posProducts.setPrice(mrp);
            }
        }
    }

    @Override
    public void deletecartProduct(PosProducts posProducts) {
        viewModel.deleteProduct(posProducts);
    }

    /**
     * Applies an instant discount typed as a percentage ("10%") or an amount ("25"). The
     * payment-mode fields are cleared first, then the discount is subtracted from both total and
     * grandTotal, the labels are updated, the cash field is set, and the due amount is recomputed.
     */
    @Override
    public void onDoneInstant(String instantDiscount) {
        // Payment-mode EditTexts are found by ids 0 to childCount - 1, the ids
        // createLayoutForPayMode assigns.
        int i = parentLayout.getChildCount();
        for (int j = 0; j < i; j++) {
            EditText editText = (EditText) findViewById(j);
            editText.setText("");
        }
        Log.v("DISC=", instantDiscount.toString());
        // The grand total label is parsed only as a check; Float.parseFloat throws if the text is
        // not numeric once the currency prefix is removed.
        String grandtotalfinal = String.valueOf(totalView.getText());
        String totalgrand;
        if (grandtotalfinal.contains(getResources().getString(R.string.Rs))) {
            totalgrand = grandtotalfinal.replace(getResources().getString(R.string.Rs), "");
        } else {
            totalgrand = grandtotalfinal;
        }
        Log.v("INSTANT DISCOUNT= ", "TotalGrandTotal =" + grandtotalfinal + " After Parse =" + totalgrand);
        Float.parseFloat(totalgrand);
        // Percentage branch: the rate is applied to the subtotal label, then subtracted from total
        // and grandTotal. Example: subtotal 200.00, "10%" gives 20; with total 200 and grandTotal
        // 210 the net invoice becomes 180 and the grand total 190. Rates above 100 are rejected.
        if (instantDiscount.contains("%")) {
            String substr = instantDiscount;
            String parts = substr.replace("%", "");
            Log.v("DISC=", parts.toString());
            Float instantdiscount = Float.parseFloat(parts);
            if (instantdiscount > 100) {
                makeToast("Percentage must not be greater than 100");
                return;
            }
            String subtotalamount = (String) sub_Total_Amount.getText();
            String total_sub = null;
            if (subtotalamount.contains(getResources().getString(R.string.Rs))) {
                total_sub = subtotalamount.replace(getResources().getString(R.string.Rs), "");
            }
            Float subTotal = Float.parseFloat(total_sub);
            Float finalDiscount = subTotal * instantdiscount / 100;
            instant_Discount_Amount_TextView.setText(getFormatedString(String.valueOf(finalDiscount)));
            updatedTotal = total - finalDiscount;
            net_Invoice_Amount.setText(getFormatedString(updatedTotal));
            updatedGrandTotal = grandTotal - finalDiscount;
            totalView.setText(getFormatedString(updatedGrandTotal));
            // The grand total is rounded to two decimals once and the same string goes into the
            // cash field, so with no pending credit the due amount comes out as 0.
            String cashPaymentStr = String.format("%.2f", updatedGrandTotal);
            updatedGrandTotal = Float.parseFloat(cashPaymentStr);
            // With no pending credit the cash field receives the whole discounted grand total;
            // with pending credit it receives "0", so the due amount equals the grand total, for
            // example 190.
            if (creditPendingAvailable == 0) {
                cash_Payment.setText(cashPaymentStr);
            } else {
                cash_Payment.setText("0");
            }
            float cashPayment = Float.parseFloat(String.valueOf(cash_Payment.getText()));
            dueAmount = updatedGrandTotal - cashPayment;
            viewModel.setDueAmount(dueAmount);
        } else {
            // Amount branch: the discount must leave a positive total. With total 150, a discount
            // of 150 gives 0 and is rejected, while 149 leaves a net invoice of 1.
            Float instantdiscount = Float.parseFloat(instantDiscount);
            float checkTotal = total - instantdiscount;
            if (checkTotal <= 0) {
                makeToast("Instant Discount should be less than Subtotal");
                return;
            }
            instant_Discount_Amount_TextView.setText(getFormatedString(String.valueOf(instantdiscount)));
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

    /**
     * Builds a cart row from the manual add dialog and uploads it; the row only enters the cart
     * when the upload response supplies a catalogue id.
     */
    @Override
    public void onAddProduct(String barcode, String productname, float price, float sellingPrice, int gstpercent, String unit) {
        posProducts = new PosProducts();
        String productBarcode = "";
        try {
            if (barcode.trim().equals("") || barcode == null) {
                posProducts.setIsMeasurable("Y");
                posProducts.setOpenStock("Y");
                // A product added without a barcode becomes measurable open stock, with weight
                // "100" for unit GM and "1" for any other unit.
                if (unit.equalsIgnoreCase("GM")) {
                    posProducts.setWeight("100");
                    posProducts.setMeasureUnit(unit);
                } else {
                    posProducts.setWeight("1");
                    posProducts.setMeasureUnit(unit);
                }
                String barcode_proName = productname.replaceAll("\\s+", "");
                // A barcode is generated from the name without whitespace plus shop and staff ids:
                // name "Green Tea", shop "12" and staff 3 give "GreenTeaS12E3". An empty name or
                // "other" also gets "R", a random number, "D" and today's date.
                if (barcode_proName != null && !barcode_proName.equalsIgnoreCase("") && !barcode_proName.isEmpty() && !barcode_proName.equalsIgnoreCase("other")) {
                    productBarcode = barcode_proName + "S" + userSessions.getUserShopId() + "E" + userSessions.getStaffId();
                } else {
                    productBarcode = barcode_proName + "S" + userSessions.getUserShopId() + "E" + userSessions.getStaffId() + "R" + getRandomNumber() + "D" + getCurrentDate();
                }

            } else {
                try {
                    // A scanned barcode keeps its text minus newlines and makes the product
                    // non-measurable, with weight "0" and unit "NA".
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
            posProducts.setProductName(productname.trim());
        } catch (Exception exp) {
        	exp.printStackTrace();
		}

        // The selling price is capped at the MRP: MRP 50 with selling price 60 stores 50.
        if (sellingPrice > price) {
            posProducts.setSellingPrice(price);
        } else {
            posProducts.setSellingPrice(sellingPrice);
        }
        posProducts.setPrice(price);
        posProducts.setShopId(userSessions.getUserShopId());
        posProducts.setCartId(cartId);
        // A manual row starts at count 1 and needQuantity 1, category "1", stock 0 and marked as
        // added.
        posProducts.setCount(1);
        posProducts.setNeedQuantity((float) 1);

        posProducts.setCategoryId("1");

        posProducts.setGstPercent(gstpercent + "");

        posProducts.setIsAdded("Y");

        posProducts.setStock(0.0F);
        posProducts.setEmpId(userSessions.getStaffId());
        Util.hideKeyboard2nd(this);
        // The upload response decides whether the row is inserted; see the added-product case of
        // HandelNetworkCallback.
        uploadAddedProduct(posProducts);
    }

    /**
     * A random UUID with dashes removed and upper-cased, giving 32 hexadecimal characters.
     */
    public String createBarcodeID() {
        return UUID.randomUUID().toString().replaceAll("-", "").toUpperCase();
    }

    /**
     * nextInt(1000) plus 1, so the result lies from 1 to 1000 inclusive.
     */
    public int getRandomNumber() {
        Random r = new Random();

        return r.nextInt(1001 - 1) + 1;
    }

    public int getPrint() {
        return print;
    }

    public void setPrint(int print) {
        this.print = print;
    }

    /**
     * Stores the dialog's name and address before sending, because the user update success
     * callback copies these two fields into the displayed customer details.
     */
    @Override
    public void updateCustomerNameAndAddress(String credit_customerName, String credit_customerAddress) {
        creditCustomerName = credit_customerName;
        creditCustomerAddress = credit_customerAddress;
        Log.v("Creditaddress", "name =  " + creditCustomerName + " " + creditCustomerAddress);
        hitServerForUserUpdate(creditCustomerName, creditCustomerAddress);
        Util.hideKeyboard(this);
    }

    /**
     * Setting the mobile text runs mobilenumberTextWatcher; the chosen user's name, address and
     * GST number become the pending customer values, and the suggestion list is hidden.
     */
    @Override
    public void onUserSuggetionClick(User user) {
        mobile_No.setText(user.getMobile());
        currentUserName = user.getName();
        currentUserAddress = user.getAddress();
        currentUserGstNo = user.getGstNo();
        resetSearchInvoice();
    }

    /**
     * The new values are held in currentUserName, currentUserAddress and currentUserGstNo; they
     * are copied into the customer fields only in the success callback. A null or empty value is
     * kept as "", and others are trimmed.
     */
    @Override
    public void updateCustomerName(String customerName, String customerAddress, String customerGstNo) {
        Log.v("App flow", "uodated name =" + customerName);
        UpdateCustomerNameRequest updateCustomerNameRequest = new UpdateCustomerNameRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateCustomersNamepkg.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateCustomersNamepkg.Info();
        info.setAuthId(userSessions.getCustomerAuthId());
        info.setCustomerName(customerName);
        info.setCustomerAddress(customerAddress);
        info.setCustomerGstNumber(customerGstNo);

        if (customerName != null && !customerName.isEmpty()) {
            currentUserName = customerName.trim();
        } else {
            currentUserName = "";
        }
        if (customerAddress != null && !customerAddress.isEmpty()) {
            currentUserAddress = customerAddress.trim();
        } else {
            currentUserAddress = "";
        }
        if (customerGstNo != null && !customerGstNo.isEmpty()) {
            currentUserGstNo = customerGstNo.trim();
        } else {
            currentUserGstNo = "";
        }
        updateCustomerNameRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_UPDATE_CUSTOMER_NAME, updateCustomerNameRequest);

    }


    /**
     * Adds an offer's free product as its own cart row with GST "0" and free "Y", linked to the
     * parent through parentCatelogId.
     */
    @Override
    public void onAddFreeProduct(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.Record freeProduct) {
        Log.v("FREE_PRODUCT", "NAME = " + freeProduct.getParentBarcode());
        PosProducts posProducts = new PosProducts();
        int count = 1;
        float quantity = 1;
        posProducts.setBarcode(freeProduct.getBarcode());
        posProducts.setShopId(userSessions.getUserShopId());
        posProducts.setCartId(cartId);
        posProducts.setCount(count);
        // A measurable product with a real unit is stored per unit of weight: selling price 120
        // with weight "500" stores 0.24 and needQuantity 500, and 500 × 0.24 gives back 120.
        if (freeProduct.getIsMeasurable().equals("Y") && !freeProduct.getMeasureUnit().equals("NA")) {
            float sellingPrice = (Float.parseFloat(freeProduct.getSellingPrice()) / Float.parseFloat(freeProduct.getWeight()));
            float mrp = (Float.parseFloat(freeProduct.getPrice()) / Float.parseFloat(freeProduct.getWeight()));

            posProducts.setNeedQuantity(Float.parseFloat(freeProduct.getWeight()));
            posProducts.setSellingPrice(sellingPrice);
            posProducts.setPrice(mrp);
        } else {
            posProducts.setNeedQuantity(quantity);

            posProducts.setSellingPrice(Float.parseFloat(freeProduct.getSellingPrice()));
            posProducts.setPrice(Float.parseFloat(freeProduct.getPrice()));
        }
        posProducts.setCategoryId(freeProduct.getCategoryId());

        posProducts.setGstPercent("0");
        posProducts.setIsMeasurable(freeProduct.getIsMeasurable());
        posProducts.setOpenStock(freeProduct.getOpenStock());
        posProducts.setMeasureUnit(freeProduct.getMeasureUnit());
        posProducts.setProductCatelogId(freeProduct.getProductCatelogId());
        posProducts.setProductName(freeProduct.getProductName());
        posProducts.setWeight(freeProduct.getWeight());
        posProducts.setMeasureUnit(freeProduct.getMeasureUnit());
        posProducts.setIsMeasurable(freeProduct.getIsMeasurable());
        posProducts.setStock(Float.parseFloat(freeProduct.getQuantity()));
        posProducts.setRouge("N");
        posProducts.setFree("Y");
        posProducts.setParentCatelogId(parentCatelogId);
        Log.v("FreeProductId=", "" + freeProduct.getId());
        // The catalogue id is overwritten with the offer id plus "_offer", for example "42_offer",
        // so the lookup in checkProductInRoomDbSearch finds the free row separately from the paid
        // row of the same product.
        posProducts.setProductCatelogId(freeProduct.getId() + "_offer");
        new checkProductInRoomDbSearch(viewModel, posProducts).execute(new String[]{posProducts.getProductCatelogId(), Integer.toString(cartId)});
    }

    /**
     * Adds a favourite grid product to the cart, using the same per-weight conversion as the other
     * add paths and 0 for a missing purchase price.
     */
    @Override
    public void onGridViewClick(Product product) {
        PosProducts posProducts = new PosProducts();
        int count = 1;
        float quantity = 1;
        posProducts.setBarcode(product.getBarcode());
        posProducts.setShopId(userSessions.getUserShopId());
        posProducts.setCartId(cartId);
        posProducts.setCount(count);
        if (product.getIsMeasurable().equals("Y") && !product.getMeasureUnit().equals("NA")) {
            float sellingPrice = (product.getSellingPrice() / Float.parseFloat(product.getWeight()));
            float mrp = (product.getPrice() / Float.parseFloat(product.getWeight()));

            posProducts.setNeedQuantity(Float.parseFloat(product.getWeight()));
            posProducts.setSellingPrice(sellingPrice);
            posProducts.setPrice(mrp);
        } else {
            posProducts.setNeedQuantity(quantity);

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
        posProducts.setStock(product.getQuantity());
        posProducts.setRouge(product.getRouge());
        posProducts.setHsn((product.getHsn()));

        if(product.getPurchaseprice()!=null) {
            posProducts.setPurchasePrice(Float.parseFloat(product.getPurchaseprice()));
        }else{
            posProducts.setPurchasePrice(0.0F);
        }
        Log.v("CART", "INSERT" + product.getProductName());
        Log.v("INSERT_CALL", "CALLED " + cartId);
        // executeOnExecutor with THREAD_POOL_EXECUTOR lets this lookup run alongside other
        // AsyncTasks instead of queueing on the serial default executor used by execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new checkProductInRoomDbSearch(viewModel, posProducts).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{posProducts.getProductCatelogId(), Integer.toString(cartId)});
        } else {
            new checkProductInRoomDbSearch(viewModel, posProducts).execute(new String[]{posProducts.getProductCatelogId(), Integer.toString(cartId)});
        }
    }

    /**
     * Adds a top-selling product; the stock comes from getQuantityInStock, and a missing purchase
     * price becomes 0.
     */
    @Override
    public void onTopSellingProductClick(ProductDetail product) {
        PosProducts posProducts = new PosProducts();
        int count = 1;
        float quantity = 1;
        posProducts.setBarcode(product.getBarcode());
        posProducts.setShopId(userSessions.getUserShopId());
        posProducts.setCartId(cartId);
        posProducts.setCount(count);
        if (product.getIsMeasurable().equals("Y") && !product.getMeasureUnit().equals("NA")) {
            float sellingPrice = (product.getSellingPrice() / Float.parseFloat(product.getWeight()));
            float mrp = (product.getPrice() / Float.parseFloat(product.getWeight()));

            posProducts.setNeedQuantity(Float.parseFloat(product.getWeight()));
            posProducts.setSellingPrice(sellingPrice);
            posProducts.setPrice(mrp);
        } else {
            posProducts.setNeedQuantity(quantity);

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

        if(product.getPurchaseprice()!=null) {
            posProducts.setPurchasePrice(Float.parseFloat(product.getPurchaseprice()));
        }else{
            posProducts.setPurchasePrice(0.0F);
        }
        Log.v("CART", "INSERT" + product.getProductName());
        Log.v("INSERT_CALL", "CALLED " + cartId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new checkProductInRoomDbSearch(viewModel, posProducts).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{posProducts.getProductCatelogId(), Integer.toString(cartId)});
        } else {
            new checkProductInRoomDbSearch(viewModel, posProducts).execute(new String[]{posProducts.getProductCatelogId(), Integer.toString(cartId)});
        }
    }

    /**
     * Fetches top-selling products for one category; the response fills the shared top-selling
     * adapter and shows the category product grid.
     */
    @Override
    public void onCategoryClick(String categoryId) {
        TopSellingProductsRequest topSellingProductsRequest = new TopSellingProductsRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts
                .Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.Info();
        info.setShopId(userSessions.getUserShopId());
        info.setCategoryId(categoryId);
        topSellingProductsRequest.setInfo(info);
        hitWebService(Constants.TASK_CODE_TOP_SELLING_PRODUCTS_BY_CATEGORY, topSellingProductsRequest);

    }

    /**
     * Child shop spinner selection needs no immediate action, because the Done handler reads the
     * selected item when pressed.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Looks up a cart row by catalogue id (strings[0]) and cart id (strings[1]) in the background
     * and then merges or inserts. The result code is 0 for inserted, 1 for unchanged, 2 for count
     * increased and 3 for quantity increased; onPostExecute only reacts to 1 and to the offer
     * flag.
     */
    private class checkProductInRoomDbSearch extends AsyncTask<String, Void, Integer> {

        PosBillingViewModel viewModel;
        PosProducts productInfo;

        public checkProductInRoomDbSearch(PosBillingViewModel posBillingViewModel, PosProducts productInfo) {
            this.viewModel = posBillingViewModel;
            this.productInfo = productInfo;
            Log.i("CART", "async class call");
        }

        @Override
        protected Integer doInBackground(String... strings) {

            PosProducts posProducts = viewModel.getPOSProduct(strings[0], Integer.parseInt(strings[1]));
            if (null != posProducts) {
                Log.v("CART", strings[0] + " POSPRODUCT=" + posProducts.getProductName());
                // A non-measurable product already in the cart gains one unit, for example count 2
                // becomes 3.
                if (!posProducts.getIsMeasurable().equalsIgnoreCase("Y")) {
                    Log.i("CART", "COUNT");
                    int quantity = posProducts.getCount() + 1;
                    posProducts.setCount(quantity);
                    viewModel.updateProduct(posProducts);
                    return 2;
                } else if (posProducts.getIsMeasurable().equalsIgnoreCase("Y") && !posProducts.getMeasureUnit().equalsIgnoreCase("NA")) {
                    float needQuantity = posProducts.getNeedQuantity() + Float.parseFloat(posProducts.getWeight());
                    Log.i("CART", "NeedQuantity " + needQuantity);
                    posProducts.setNeedQuantity(needQuantity);
                    viewModel.updateProduct(posProducts);
                    return 3;
                } else {
                    Log.i("CART", "1  NeedQuantity");
                    return 1;
                }

            } else {
                // A new product is inserted as built by the caller.
                Log.v("CART", "NULL" + strings[0]);
                viewModel.insertPosProduct(productInfo);
                return 0;
            }

        }

        /**
         * On the main thread: closes the search list, moves focus to the verify button, hides the
         * keyboard and removes any keyboard dialog before reporting the result.
         */
        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            if (recyclerparentlayout.getVisibility() == View.VISIBLE) {
                recyclerparentlayout.setVisibility(View.GONE);
                paymentmode.setVisibility(View.VISIBLE);
                calculation.setVisibility(View.VISIBLE);
            }
            verifyUser.requestFocus();
            Util.hideKeyboard2nd(StoreBillingPosActivity.this);
            removeFragment();
            if (integer == 1) {
                showSnackbar("Already Present in Cart. Please increase count to buy more");
            }
            // A product flagged as an offer triggers a free-product request; its name and
            // catalogue id are remembered for the dialog and the free row.
            if (productInfo.getIsOffer() != null) {
                if (productInfo.getIsOffer() == "Y") {
                    parentProductName = productInfo.getProductName();
                    parentCatelogId = productInfo.getProductCatelogId();
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetOfferProductPkg.Info(productInfo.getOfferProduct());
                    RequestOfferProduct requestOfferProduct = new RequestOfferProduct(info);
                    hitWebService(Constants.TASK_CODE_GET_FREE_PRODUCT, requestOfferProduct);
                }
            }
        }
    }

    /**
     * Passes a newly built PosProducts with no fields set to updateProduct.
     */
    public void update() {
        PosProducts posProducts = new PosProducts();
        viewModel.updateProduct(posProducts);
    }

    /**
     * Builds the checkout request for a mobile number, or returns null after flagging the problem
     * to the user.
     */
    private CustomerRequest getDataForRegisterCheckout(String mobile) {
        try {
            // The mobile must parse as a number: "98x" marks the field with an error and returns
            // null.
            Double.valueOf(Double.parseDouble(mobile));
        } catch (NumberFormatException exp) {
            mobile_No.setError("Not a valid mobile number");
            return null;
        }
        int staffId = userSessions.getStaffId();
        CustomerRequest customerRequest = new CustomerRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info();
        info.setMobile(mobile);
        info.setShopId(userSessions.getUserShopId());
        info.setEmpId(userSessions.getStaffId());
        info.setAction("purchase");
        // The number is saved in the slot of this cart id; a return cart also switches the action
        // to "return" and attaches the stored original invoice when there is one.
        if (cartId == 1) {
            userSessions.setUserMobileCart1(mobile);
        } else if (cartId == 2) {
            userSessions.setUserMobileCart2(mobile);
        } else if (cartId == 3) {
            userSessions.setUserMobileCart3(mobile);
        } else if (cartId == 4) {
            userSessions.setUserMobileCart4(mobile);
        } else if (cartId == CartPosActivity.RETURN_CART) {
            info.setAction("return");
            String originalInvoice = userSessions.getUserInvoiceReturn();
            if (!originalInvoice.isEmpty()) {
                info.setOriginal_invoice(originalInvoice);
            }
            userSessions.setUserMobileCartReturn(mobile);
        }
        // The total is taken from the subtotal label; a label without the currency prefix gives 0.
        float amount;
        String totalamount = null;
        String subtotalamount = (String) sub_Total_Amount.getText();
        if (subtotalamount.contains(getResources().getString(R.string.Rs))) {
            totalamount = subtotalamount.replace(getResources().getString(R.string.Rs), "");
        }
        if (totalamount != null) {
            amount = Float.parseFloat(totalamount);
        }else{
            amount = 0;
        }
        info.setTotalAmount(amount);

        List<CartProduct> cart_List = new ArrayList<>();
        for (PosProducts posProducts : cart_Product_List) {
            CartProduct cartProduct = new CartProduct();
            cartProduct.setBarcodeId(posProducts.getBarcode());
            if (posProducts.getProductName() != null) {
                cartProduct.setProductName(posProducts.getProductName());
            }
            cartProduct.setPid(posProducts.getProductCatelogId());
            cartProduct.setCategoryId((posProducts.getCategoryId()));
            cartProduct.setWeight((posProducts.getWeight()));
            cartProduct.setIsMeasurable((posProducts.getIsMeasurable()));
            cartProduct.setMeasureUnit((posProducts.getMeasureUnit()));
            cartProduct.setEmpId(String.valueOf(staffId));
            cartProduct.setFree(posProducts.getFree());
            if (posProducts.getIsAdded() != null) {
                cartProduct.setIsAdded("Y");
            }
            // Quantity is count × needQuantity sent as an absolute value: count -1 with
            // needQuantity 1 sends 1 marked as a return, and any row in the return cart is marked
            // as a return too.
            Float quantity = Float.parseFloat(String.valueOf(posProducts.getCount())) * Float.parseFloat(String.valueOf(posProducts.getNeedQuantity()));
            cartProduct.setQuantity(Math.abs(quantity));
            if (quantity < 0 || cartId == CartPosActivity.RETURN_CART) {
                cartProduct.setIsReturn("Y");
                cartProduct.setTransection_type("return");
            } else {
                cartProduct.setTransection_type("sell");
            }
            String discount = posProducts.getDiscount();
            if (discount == null) {
                cartProduct.setDiscount("0");
            } else {
                cartProduct.setDiscount(discount);
            }
            String price = String.valueOf(posProducts.getPrice());
            // An MRP of 0 or less stops the whole request with an alert and returns null.
            if (posProducts.getPrice() <= 0) {
                new AlertDialog.Builder(this).setTitle("Mrp Error!").setMessage("Mrp must be greater than zero.").setPositiveButton("ok", (dialog, which) -> dialog.dismiss()).show();
                return null;
            }
            cartProduct.setPrice((price));
            String sellingPrice = String.valueOf(posProducts.getSellingPrice());
            // A selling price of 0 is rejected only for rows whose free flag is "N".
            if (posProducts.getSellingPrice() == 0 && posProducts.getFree().equals("N")) {
                new AlertDialog.Builder(this).setTitle("Selling Price Error!").setMessage("Selling Price must be greater than zero.").setPositiveButton("ok", (dialog, which) -> dialog.dismiss()).show();
                return null;
            }
            cartProduct.setSellingPrice((sellingPrice));

            //set processed type
            cartProduct.setProcessed_type("POS");
            cartProduct.setShop_id(userSessions.getUserShopId());
            Log.v("ROUGE_ITEM", posProducts.getRouge() + "_HERE");
            cartProduct.setRouge((posProducts.getRouge()));
            cart_List.add(cartProduct);
        }
        info.setProduct(cart_List);
        // KOT ids are attached only when the ingredient setting is "Y" and at least one category
        // id was collected.
        if (userSessions.getIngredient().equalsIgnoreCase("Y")) {
            if (kotCategoryIdList != null && kotCategoryIdList.size() > 0) {
                List<CartKotId> cartKotIds = new ArrayList<>();
                for (int i = 0; i < kotCategoryIdList.size(); i++) {
                    CartKotId cartKotId = new CartKotId();
                    cartKotId.setId(kotCategoryIdList.get(i));
                    cartKotId.setStatus("0");
                    cartKotIds.add(cartKotId);
                    cartKotIdsList.add(cartKotId);
                }
                info.setKotId(cartKotIds);
            }
        }

        info.setUpdated_user("Y");
        info.setType("POS");
        if (gstBilling) {
            info.setBillingType("B2B");
        }
        Log.i("tyu", "total " + amount);
        customerRequest.setInfo(info);
        Log.v("KOTHASHMAP", "" + kotCategoryIdList.size());
        return customerRequest;
    }

    /**
     * Creates one row per session payment mode, each holding a label and a read-only amount box.
     * Ids encode the index: for the third mode (j = 2) the EditText gets 2, the TextView 102 and
     * the row 202, which is how the spinner listener and the resets find them.
     */
    public void createLayoutForPayMode() {
        parentLayout = (LinearLayout) findViewById(R.id.payment_mode_method);
        Resources resources = this.getResources();
        int j = 0;
        for (PaymentModeRecord payment: userSessions.getPaymentMode()) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setWeightSum(2);
            linearLayout.setPadding(5, 5, 5, 5);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(5, 0, 5, 0);
            TextView textView = new TextView(this);
            LinearLayout.LayoutParams _params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            textView.setLayoutParams(_params1);
            textView.setText(payment.getPaymentMode());
            textView.setTextColor(resources.getColor(R.color.textColor));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            textView.setGravity(Gravity.LEFT);
            textView.setId(j + 100);
            EditText editText = new EditText(this);
            LinearLayout.LayoutParams _params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            // Amount boxes start unfocusable, uneditable and without a cursor; both reset methods
            // put them back into this state.
            editText.setFocusable(false);
            editText.setPadding(5, 5, 5, 5);
            editText.setFocusableInTouchMode(false);
            if (Build.VERSION.SDK_INT >= 16) {
                editText.setBackground(getResources().getDrawable(R.drawable.squareboxpaymentmode));
            }
            editText.setCursorVisible(false);
            editText.setClickable(false);
            editText.setId(j);
            linearLayout.setId(j + 200);
            Log.i("posActivity", "id " + j);
            _params2.setMargins(40, 0, 0, 0);
            editText.setLayoutParams(_params2);
            editText.setGravity(Gravity.LEFT);
            linearLayout.addView(textView);
            linearLayout.addView(editText);
            parentLayout.addView(linearLayout, parentLayout.getChildCount(), params);
            j++;
        }
    }

    private void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        snackbar.show();

    }

    /**
     * Maps a USB device class code to readable text; usbPrinterCheck compares the same numeric
     * codes directly.
     */
    private String translateDeviceClass(int deviceClass) {
        switch (deviceClass) {
            case 0:
                return "USB class indicating that the class is determined on a per-interface basis";
            case 1:
                return "USB class for audio devices";
            case 2:
                return "USB class for communication devices";
            case 3:
                return "USB class for human interface devices (for example, mice and keyboards)";
            case 5:
                return "USB class for physical devices";
            case 6:
                return "USB class for still image devices (digital cameras)";
            case 7:
                return "USB class for printers";
            case 8:
                return "USB class for mass storage devices";
            case 9:
                return "USB class for USB hubs";
            case 10:
                return "USB class for CDC devices (communications device class)";
            case 11:
                return "USB class for content smart card devices";
            case 13:
                return "USB class for content security devices";
            case 14:
                return "USB class for video devices";
            case 224:
                return "USB class for wireless controller devices";
            case 239:
                return "USB class for wireless miscellaneous devices";
            case 254:
                return "Application specific USB class";
            case 255:
                return "Vendor specific USB class";
            default:
                return "Unknown USB class!";
        }
    }

    /**
     * Collects characters from input devices into barcode and sends the buffer as a scan when
     * Enter arrives. Events with a known source are not passed to super, so the focused view does
     * not receive them.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // events without a source go the normal way; the rest is collected as scanner input
        if (event.getSource() == InputDevice.SOURCE_UNKNOWN) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            char pressedKey = (char) event.getUnicodeChar();
            // Every key-down from a real input source adds its character to the buffer, and that
            // includes Enter, which adds '\n'. Keys that have no character (getUnicodeChar() 0)
            // add nothing.
            if (pressedKey != 0)
                barcode += pressedKey;
        }
        // Worked example: keys "8", "9", "0" then Enter build "890\n", which is longer than 1, so
        // "890" is sent and the buffer emptied. An Enter on an empty buffer leaves only "\n",
        // which is too short and is kept.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && barcode.length() > 1) {
            barcodeScanGun = barcode.replace("\n", "");
            hitServerForProductFromScanGun(barcode.replace("\n", ""));
            barcode = "";
            return false;
        }
        // Back closes the screen directly.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Handles a tap on a search result. A product with a non-null active flag is added through the
     * Room lookup; otherwise it opens the add dialog prefilled with the last scanned barcode if
     * adding is allowed.
     */
    @Override
    public void onClick(int position) {
        Product product = searchProductBarcodePosAdapter.getItemAt(position);
        if (product.getIsActive() != null) {
            PosProducts posProducts = new PosProducts();
            int count = 1;
            float quantity = 1;
            posProducts.setBarcode(product.getBarcode());
            posProducts.setShopId(product.getShopId());
            posProducts.setCartId(cartId);
            posProducts.setCount(count);
            if (product.getIsMeasurable().equals("Y") && !product.getMeasureUnit().equals("NA")) {
                float sellingPrice = (product.getSellingPrice() / Float.parseFloat(product.getWeight()));
                float mrp = (product.getPrice() / Float.parseFloat(product.getWeight()));

                posProducts.setNeedQuantity(Float.parseFloat(product.getWeight()));
                posProducts.setSellingPrice(sellingPrice);
                posProducts.setPrice(mrp);
            } else {
                posProducts.setNeedQuantity(quantity);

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
            // The purchase price is parsed directly here, unlike the grid paths, which substitute
            // 0 when it is null.
            posProducts.setPurchasePrice(Float.parseFloat(product.getPurchaseprice()));
            posProducts.setHsn((product.getHsn()));
            Log.v("PRODUCTS_INFO",""+product.getOffer_present());
            // Offer products carry their offer reference so onPostExecute can ask for the free
            // item.
            if(product.getOffer_present().equals("Y")){
                Log.v("WithIn","test");
                posProducts.setIsOffer("Y");
                posProducts.setOfferProduct(product.getOffer_product());
            }
            Log.v("INSERT_CALL", "CALLED " + cartId);
            new checkProductInRoomDbSearch(viewModel, posProducts).execute(new String[]{posProducts.getProductCatelogId(), Integer.toString(cartId)});
        } else {
            if (userSessions.getProductAddedWhileBilling().trim().equalsIgnoreCase("Y")) {
                posAddProductDialogFragment = PosAddProductDialogFragment.getInstance(StoreBillingPosActivity.this, barcodeScanGun, product);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                posAddProductDialogFragment.show(ft, "dialog");
            } else {
                showSnackbar("Product Not Found");
                makePositionToast("Product Not Found");
            }

        }
        // Whatever was chosen, the query is cleared and the billing panels restored.
        searchView.setQuery("", false);
        searchView.clearFocus();
        recyclerparentlayout.setVisibility(View.GONE);
        verifyUser.requestFocus();
        paymentmode.setVisibility(View.VISIBLE);
        calculation.setVisibility(View.VISIBLE);
    }


    @Override
    public void onVerify(String mobileNo) {


    }

    /**
     * Reacts to mobile number edits: drops a verified customer when the number gets shorter than
     * 10 characters, and hides the suggestion list at other lengths.
     */
    private TextWatcher mobilenumberTextWatcher = new TextWatcher() {
        String beforeChangeNumber = null;
        String afterChangeNumber = null;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (!TextUtils.isEmpty(charSequence)) {
                beforeChangeNumber = charSequence.toString();
                // The text before the change is checked as well, so shortening a verified 10-digit
                // number resets checkout even before the new text is examined.
                if (beforeChangeNumber.length() < 10 && verifyUser.getText().toString().trim().equalsIgnoreCase("Verified")) {
                    resetCheckout();
                }
            } else {
                beforeChangeNumber = "";
            }

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            int textLength = i2;
            afterChangeNumber = charSequence.toString();
            // Lengths under 10 while verified reset checkout; from 3 to 9 otherwise nothing
            // changes here; exactly 10 and lengths 0 to 2 hide the suggestion list.
            if (afterChangeNumber.length() < 10 && verifyUser.getText().toString().trim().equalsIgnoreCase("Verified")) {
                resetCheckout();
            } else if (afterChangeNumber.length() > 2 && afterChangeNumber.length() < 10) {
                Log.v("AppFlow", "onTextCgabge");
                Log.v("AppFlow", afterChangeNumber.length() + "textLength=" + textLength);
            } else if (afterChangeNumber.length() == 10) {
                resetSearchInvoice();
                Log.v("AppFlow", afterChangeNumber.length() + "text=10=Length=" + textLength);
            } else {
                resetSearchInvoice();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Hides the soft keyboard using the window token of the given field.
     */
    private void setHideSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    // To show soft keyboard
    public void showSoftKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        inputMethodManager.showSoftInput(view, 0);
    }

    /**
     * Prefixes the R.string.Rs text and formats two decimals: 12.5 becomes the prefix followed by
     * " 12.50".
     */
    private String getFormatedString(float amount) {
        return getResources().getString(R.string.Rs) + " " + String.format("%.2f", amount);
    }

    /**
     * Same as the float version but parses the text first, so non-numeric text throws
     * NumberFormatException.
     */
    private String getFormatedString(String amountText) {
        return getResources().getString(R.string.Rs) + " " + String.format("%.2f", Float.parseFloat(amountText));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Due amount shared by onDoneInstant, myTextWatcher and the resets; each change is pushed to
     * viewModel.setDueAmount.
     */
    double dueAmount = 0.0;

    private void makeToast(String str) {
        Toast.makeText(StoreBillingPosActivity.this, str, Toast.LENGTH_LONG).show();
    }

    /**
     * Dismisses the held keyboard dialog if it is visible, then removes any fragment still
     * registered under the keyboard tag.
     */
    private void removeFragment() {
        if (keyBoardDialogFragment != null && keyBoardDialogFragment.isVisible()) {
            keyBoardDialogFragment.dismiss();
        }
        FragmentManager manager = getSupportFragmentManager();
        KeyBoardDialogFragment prev = (KeyBoardDialogFragment) manager.findFragmentByTag(TAG_MOBILE_KEYBOARD);
        if (prev != null) {
            manager.beginTransaction().remove(prev).commit();
        }
    }

    /**
     * A non-cancelable progress dialog; onBeginService creates one through Util.showDialog only
     * when this field is null, otherwise it shows this one.
     */
    private Dialog getDialog(Context context) {
        ProgressDialog mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setTitle("Processing Your Request");
        mProgressDialog.setMessage("Please wait! Do not press Back Button");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        return mProgressDialog;
    }

    /**
     * Short toast pinned to the top centre of the screen.
     */
    public void makePositionToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * Full reset after a bill: everything resetCheckout clears, plus the cart rows, the subtotal
     * label, the spinner position and the stored mobile for this cart. resetCheckout keeps the
     * cart and the subtotal.
     */
    public void reset() {

        if (user_Info_Layout.getVisibility() == View.VISIBLE) {
            user_Info_Layout.setVisibility(View.GONE);
        }
        verifyUser.setText("Verify");
        verifyUser.setClickable(true);
        kotCategoryIdList.clear();
        cartKotIdsList.clear();
        paymentSpinner.setSelection(0);
        cash_Payment.removeTextChangedListener(myTextWatcher);
        if (creditData != null) {
            creditData = null;
        }
        grandTotal = 0;
        total = 0;
        discount = 0;
        applidecashback = 0;
        splitCashback = 0;
        superSplitCashback = 0;
        creditamount = 0;
        customerAddress = null;
        customerName = null;
        customerMobileNo = null;
        creditflag = null;
        creditorderid = null;
        gstExclusive = null;
        orderId = null;
        authId = null;
        setFlag("");
        userId = 0;
        credit_Pending_Amount = 0;
        LoyaltyAmountUsed = 0;
        usedLoyaltyNoteId = 0;
        // Deleting the cart makes the observers deliver an empty list and new totals.
        viewModel.deleteCart(cartId);
        sub_Total_Amount.setText("0.00");
        totalView.setText("0.00");
        net_Invoice_Amount.setText("0.00");
        gullak_Amount.setText("0.00");
        credit_Pending_Amount_TextView.setText("0.00");
        discount_Amount.setText("0.00");
        tax_Exe_Amount.setText("0.00");
        instant_Discount_Amount_TextView.setText("0.00");
        loyality_Point_TextView.setText("0.00");
        dueAmount = 0;
        viewModel.setDueAmount(0.0);
        creditAmount.setText("0");
        // Clears the stored mobile for this cart; any id other than 1 to 3 clears the slot of cart
        // 4.
        if (cartId == 1) {
            userSessions.setUserMobileCart1("");
        } else if (cartId == 2) {
            userSessions.setUserMobileCart2("");
        } else if (cartId == 3) {
            userSessions.setUserMobileCart3("");
        } else {
            userSessions.setUserMobileCart4("");
        }
        mobile_No.setText("");
        EditText editText;
        int i = parentLayout.getChildCount();
        // Each payment box found by id loses its watcher from the same index of watchers and is
        // emptied and disabled.
        for (int j = 0; j < i; j++) {
            editText = (EditText) findViewById(j);
            if (editText != null){
                editText.removeTextChangedListener(watchers[j]);
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.setCursorVisible(false);
                editText.setClickable(false);
                editText.setEnabled(false);
                editText.setText("");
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
        returnAmount.setText(getResources().getString(R.string.Concat_Rs));
        parentCreditPendingLayout.setVisibility(View.GONE);
        netInvoiceLayout.setVisibility(View.GONE);
        gullakLayout.setVisibility(View.GONE);

        taxExcLayout.setVisibility(View.GONE);
        discountLayout.setVisibility(View.GONE);

        resetNameSearch();
        creditPendingAvailable = 0;
        kotNumber = null;
    }
    /**
     * Clears the customer and payment state without touching the cart rows, and also makes both
     * receipt buttons unclickable; called whenever the cart or the customer changes after
     * verification.
     */
    public void resetCheckout() {
        if (user_Info_Layout.getVisibility() == View.VISIBLE) {
            user_Info_Layout.setVisibility(View.GONE);
        }
        verifyUser.setText("Verify");
        verifyUser.setClickable(true);
        kotCategoryIdList.clear();
        cartKotIdsList.clear();
        cash_Payment.removeTextChangedListener(myTextWatcher);
        if (creditData != null) {
            creditData = null;
        }
        grandTotal = 0;
        total = 0;
        discount = 0;
        applidecashback = 0;
        splitCashback = 0;
        superSplitCashback = 0;
        creditamount = 0;
        customerAddress = null;
        customerName = null;
        customerMobileNo = null;
        creditflag = null;
        creditorderid = null;
        gstExclusive = null;
        orderId = null;
        authId = null;
        setFlag("");
        userId = 0;
        credit_Pending_Amount = 0;
        LoyaltyAmountUsed = 0;
        usedLoyaltyNoteId = 0;
        totalView.setText("0.00");
        net_Invoice_Amount.setText("0.00");
        gullak_Amount.setText("0.00");
        credit_Pending_Amount_TextView.setText("0.00");
        discount_Amount.setText("0.00");
        tax_Exe_Amount.setText("0.00");
        instant_Discount_Amount_TextView.setText("0.00");
        loyality_Point_TextView.setText("0.00");
        cash_Payment.setText("0");
        dueAmount = 0;
        viewModel.setDueAmount(0.0);
        // The logged value reads the due amount back from the view model.
        Log.v("DueAmount", "" + String.valueOf(viewModel.getDueAmount().getValue()));
        creditAmount.setText("0");
        int i = parentLayout.getChildCount();
        for (int j = 0; j < i; j++) {
            EditText editText = (EditText) findViewById(j);
            if (editText != null){
                editText.removeTextChangedListener(watchers[j]);
                editText.setText("");
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.setCursorVisible(false);
                editText.setClickable(false);
                editText.setEnabled(false);
            }
        }
        cash_Payment.setClickable(false);
        cash_Payment.setFocusable(false);
        cash_Payment.setFocusableInTouchMode(false);
        cash_Payment.setCursorVisible(false);
        cash_Payment.setEnabled(false);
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
        resetNameSearch();
        creditPendingAvailable = 0;
        kotNumber = null;
    }

    /**
     * Shows the invoice panels again and hides customer suggestions.
     */
    private void resetSearchInvoice() {
        invoiceBillLayouts.setVisibility(View.VISIBLE);
        userSearchRecyclerview.setVisibility(View.GONE);
    }

    /**
     * Clears the name box and restores the name search row, only when customer names are enabled.
     */
    private void resetNameSearch() {
        if (userSessions.getIsShowCustomername().equals("Y")) {
            searchUserNameView.setText("");
            searchNameLayout.setVisibility(View.VISIBLE);
            showNameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the single scan result at index 0 of the list, so it expects at least one element. An
     * inactive result opens the add dialog with the scanned barcode when allowed, otherwise it
     * reports the product as not found.
     */
    public void addFromScanGun(List<Product> product_List) {
        PosProducts posProducts = new PosProducts();
        Product product = product_List.get(0);
        if (product_List.get(0).getIsActive() != null) {
            int count = 1;
            float quantity = 1;
            posProducts.setBarcode(product_List.get(0).getBarcode());
            posProducts.setShopId(product_List.get(0).getShopId());
            posProducts.setCartId(cartId);
            posProducts.setCount(count);
            // "Y".equals keeps a null measurable flag from throwing; such a product is stored as
            // count-based.
            if ("Y".equals(product_List.get(0).getIsMeasurable()) && !product_List.get(0).getMeasureUnit().equals("NA")) {
                float sellingPrice = (product_List.get(0).getSellingPrice() / Float.parseFloat(product_List.get(0).getWeight()));
                float mrp = (product_List.get(0).getPrice() / Float.parseFloat(product_List.get(0).getWeight()));

                posProducts.setNeedQuantity(Float.parseFloat(product_List.get(0).getWeight()));
                posProducts.setSellingPrice(sellingPrice);
                posProducts.setPrice(mrp);
            } else {
                posProducts.setNeedQuantity(quantity);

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
            posProducts.setPurchasePrice(Float.parseFloat(product_List.get(0).getPurchaseprice()));
            posProducts.setHsn((product_List.get(0).getHsn()));
            Log.v("INSERT_CALL", "CALLED " + cartId);
            new checkProductInRoomDbSearch(viewModel, posProducts).execute(new String[]{posProducts.getProductCatelogId(), Integer.toString(cartId)});
            verifyUser.requestFocus();
            Util.hideKeyboard2nd(StoreBillingPosActivity.this);
            removeFragment();
        } else {
            if (userSessions.getProductAddedWhileBilling().trim().equalsIgnoreCase("Y")) {
                Log.v("MASTERTABLE", "PRODUCT" + product_List.get(0).getProductCatelogId());
                posAddProductDialogFragment = PosAddProductDialogFragment.getInstance(StoreBillingPosActivity.this, barcodeScanGun, product);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                posAddProductDialogFragment.show(ft, "dialog");
            } else {
                showSnackbar("Product Not Found");
                makePositionToast("Product Not Found");
            }

        }
    }

    /**
     * Keeps the hidden payment row in step with the spinner: the row of the selected mode is
     * hidden and emptied, and the previously hidden row is shown again.
     */
    private class spinnerSeletedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            adapterView.getItemAtPosition(position).toString();
            Log.v("VALUE_SPINNER", "POSITION=" + position + " and selectedPositionSpinner=" + selectedPositionSpinner);
            // Example: moving from position 2 to 3 shows row 201 again, hides row 202 and empties
            // EditText 2. Choosing Cash (position 0) only shows the previous row again.
            if (position != 0 && position != selectedPositionSpinner) {
                // show the row of the previously selected mode again and hide the row of the new one
                if (selectedPositionSpinner != 0) {
                    LinearLayout paymentLayout_Previous = (LinearLayout) findViewById(selectedPositionSpinner + 200 - 1);
                    paymentLayout_Previous.setVisibility(View.VISIBLE);
                }
                ((LinearLayout) findViewById(position + 200 - 1)).setVisibility(View.GONE);
                ((EditText) findViewById(position - 1)).setText("");
                selectedPositionSpinner = position;
            } else if (position == 0 && selectedPositionSpinner != position) {
                if (selectedPositionSpinner != 0) {
                    LinearLayout paymentLayout_Previous = (LinearLayout) findViewById(selectedPositionSpinner + 200 - 1);
                    paymentLayout_Previous.setVisibility(View.VISIBLE);
                }

                selectedPositionSpinner = position;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    /**
     * Cash is added ahead of the session modes so that position 0 never maps to a payment row; the
     * records are appended to paymentModeRecords, which is not cleared here.
     */
    private void paymentSpinner(ArrayList<PaymentModeRecord> payments) {
        paymentSpinner = findViewById(R.id.paymentSpinner);
        PaymentModeRecord payment = new PaymentModeRecord();
        payment.setPaymentMode("Cash");
        payment.setPaymodeId("cash");
        paymentModeRecords.add(payment);
        paymentModeRecords.addAll(payments);
        PaymentSpinnerAdpater dataAdapter = new PaymentSpinnerAdpater(this, paymentModeRecords);
        paymentSpinner.setAdapter(dataAdapter);
        paymentSpinner.setOnItemSelectedListener(new spinnerSeletedListener());

    }

    /**
     * Sends a manually added product to the server; the response decides whether posProducts is
     * inserted into the cart.
     */
    private void uploadAddedProduct(PosProducts posProducts) {
        UploadRequest uploadRequest = new UploadRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info productInfo = new com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info();
        String productNameStr = posProducts.getProductName().trim();

        productInfo.setProductName(productNameStr);

        productInfo.setMeasureUnit(posProducts.getMeasureUnit());

        productInfo.setIsAdded("Y");

        productInfo.setEmpId(String.valueOf(posProducts.getEmpId()));

        // Discount is MRP minus selling price as text: 50 and 45 give "5.0".
        String discount = String.valueOf(posProducts.getPrice() - posProducts.getSellingPrice());

        productInfo.setPrice(posProducts.getPrice());
        productInfo.setSellingPrice(String.valueOf(posProducts.getSellingPrice()));


        productInfo.setDiscount(discount + "");

        productInfo.setShopId(userSessions.getUserShopId());

        productInfo.setIsMeasurable(posProducts.getIsMeasurable());
        productInfo.setOpenStock(posProducts.getOpenStock());


        productInfo.setWeight(posProducts.getWeight());

        // The upload always sends GST "0"; the percentage from the dialog stays only on the cart
        // row.
        productInfo.setGstPercent("0");


        productInfo.setBarcode(posProducts.getBarcode());

        productInfo.setCategoryId(posProducts.getCategoryId());

        productInfo.setHomeDelivery("N");
        uploadRequest.setInfo(productInfo);
        hitWebService(Constants.TASK_CODE_ADDED_PRODUCT, uploadRequest);
    }

    /**
     * Returns today's date in dd-MM-yyyy form. It is used as the "D" part
     * of generated barcodes.
     */
    String getCurrentDate() {
        // SimpleDateFormat without a Locale uses the device's default locale and time zone; the
        // current time is also printed to standard output.
        Date date = null;
        Calendar cal = null;
        cal = Calendar.getInstance();
        date = cal.getTime();
        System.out.println("Current time => " + date);
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        return df.format(date);
    }

    /**
     * Scanner buffer filled by dispatchKeyEvent and emptied after each sent scan.
     */
    String barcode = "";
    /**
     * Last scanned code, without newlines; used to prefill the add dialog when the scan finds
     * nothing.
     */
    String barcodeScanGun;

    /**
     * Receives the answer to requestPermission. On a grant it opens the device, takes interface 0
     * and its first OUT endpoint, then prints any text that was waiting; on a denial it only shows
     * a toast.
     */
    final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (usbDevice != null) {
                            try {
                                mConnection = mUsbManager.openDevice(usbDevice);
                                mInterface = usbDevice.getInterface(0);
                                // The first OUT endpoint becomes mEndPoint, which print uses for
                                // every transfer.
                                for (int i = 0; i < mInterface.getEndpointCount(); i++) {
                                    if (mInterface.getEndpoint(i).getDirection() == UsbConstants.USB_DIR_OUT) {
                                        mEndPoint = mInterface.getEndpoint(i);
                                        break;
                                    }
                                }
                                // Printing happens here only if billWithoutPrintingDialog stored
                                // text earlier; exceptions during setup are swallowed.
                                if (dataPendingForPrint != null) {
                                    print(mConnection, mInterface, dataPendingForPrint);

                                }

                            } catch (Exception exp) {
                            }
                        }

                    } else {
                        Toast.makeText(context, "PERMISSION DENIED FOR THIS DEVICE", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        }
    };
    /**
     * Text waiting for a printer; set by billWithoutPrintingDialog and cleared by print after
     * sending or by onSkipBill.
     */
    String dataPendingForPrint = null;

    /**
     * Without an interface, a connection or the claim flag, the text goes to the no-print dialog
     * and is kept as pending. Otherwise the interface is claimed and three transfers follow: the
     * text, the sequence built in COMMAND and the openDrawerCommand bytes.
     */
    private void print(UsbDeviceConnection connection, UsbInterface usbInterface, String data) {
        try {
            // getBytes uses the platform default charset.
            testBytes = data.getBytes();

        } catch (RuntimeException exp) {
            exp.printStackTrace();
        }
        if (null == usbInterface) {

            billWithoutPrintingDialog(data);
        } else if (null == connection) {
            billWithoutPrintingDialog(data);
        } else if (StoreBillingPosActivity.forceCLaim == null) {
            billWithoutPrintingDialog(data);
        } else {
            try {
                connection.claimInterface(usbInterface, StoreBillingPosActivity.forceCLaim);
            } catch (RuntimeException exp) {
                exp.printStackTrace();
            }
            // The Runnable is invoked with run(), so the transfers execute on the calling thread
            // and finish before dataPendingForPrint is cleared.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String GS = String.valueOf((char) 29);
                    String ESC = String.valueOf((char) 27);
                    String COMMAND = ESC + "@";
                    COMMAND += GS + "V" + (char) (1);
                    byte[] cut_paper = null;

                    try {
                        cut_paper = COMMAND.getBytes();
                    } catch (RuntimeException exp) {
                        exp.printStackTrace();
                    }
                    try {
                        // Each transfer waits up to 2000 ms; a negative result shows an alert and
                        // skips the transfers still to come.
                        final int bytetransfer = connection.bulkTransfer(mEndPoint, testBytes, testBytes.length, 2000);
                        if (bytetransfer < 0) {
                            Util.alertMessage(StoreBillingPosActivity.this, "Printer Error", "Unable to print, Please check your printer connection or printer roll.");
                            return;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        final int bytetransfer = connection.bulkTransfer(mEndPoint, cut_paper, cut_paper.length, 2000);
                        if (bytetransfer < 0) {
                            Util.alertMessage(StoreBillingPosActivity.this, "Printer Error", "Unable to print, Please check your printer connection or printer roll.");
                            return;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // openDrawerCommand is called twice here and builds a new, identical array
                        // each time.
                        final int bytetransfer = connection.bulkTransfer(mEndPoint, openDrawerCommand(), openDrawerCommand().length, 2000);
                        if (bytetransfer < 0) {
                            Util.alertMessage(StoreBillingPosActivity.this, "Printer Error", "Unable to print, Please check your printer connection or printer roll.");
                            return;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }

            }).run();
            dataPendingForPrint = null;
        }
    }

    /**
     * Returns a fixed five-byte sequence in a new array on each call; print sends it as its third
     * transfer.
     */
    private byte[] openDrawerCommand() {
        byte[] openCmd = new byte[5];
        openCmd[0] = (byte) 27;
        openCmd[1] = (byte) 112;
        openCmd[2] = (byte) 0;
        openCmd[3] = (byte) 25;
        openCmd[4] = (byte) -6;
        return openCmd;
    }

    /**
     * Starts from {27, 33, 0} and ORs 0x20 into the last byte: 0 | 0x20 = 32, so the result is
     * {27, 33, 32}.
     */
    private byte[] getCommand1() {
        byte[] format = new byte[]{27, 33, 0};
        format[2] = ((byte) (format[2] | 0x20));
        return format;
    }

    private byte[] getCommand() {

        // COMMAND is empty, so the returned array has length 0.
        String ESC = String.valueOf((char) 27);
        String COMMAND = "";
        byte[] cut_paper = null;
        try {
            cut_paper = COMMAND.getBytes();
        } catch (RuntimeException exp) {
            exp.printStackTrace();
        }
        return cut_paper;
    }

    /**
     * The three helpers wrap the text between ESC, "!" and a mode byte, and ESC, "!" and 0; they
     * differ only in that mode byte, which is 8 here, 16 and 32 in the next two.
     */
    private String makeBold(String string) {
        String ESC = String.valueOf((char) 27);
        String COMMAND = ESC + "!" + (char) (8);
        COMMAND += string + ESC + "!" + (char) (0);
        return COMMAND;
    }

    private String makeHeightDouble(String string) {
        String ESC = String.valueOf((char) 27);
        String COMMAND = ESC + "!" + (char) (16);
        COMMAND += string + ESC + "!" + (char) (0);
        return COMMAND;
    }

    private String makeWidthDouble(String string) {
        String ESC = String.valueOf((char) 27);
        String COMMAND = ESC + "!" + (char) (32);
        COMMAND += string + ESC + "!" + (char) (0);
        return COMMAND;
    }

    /**
     * Stores the text as pending before showing the skip dialog, so a later permission grant can
     * still print it unless onSkipBill clears it.
     */
    public void billWithoutPrintingDialog(String data) {
        dataPendingForPrint = data;
        FragmentManager fm = getSupportFragmentManager();
        noPrintBilldialog = BillWithoutPrinting.newInstance();
        noPrintBilldialog.show(fm, "SkipBill");
        noPrintBilldialog.setLisener(this);
    }

    MyDialogFragment alertDialog;

    /**
     * Scans attached USB devices for a printer. A device of class 0 or 2 whose first interface has
     * class 7, labelled printers in translateDeviceClass, is opened and has the permission
     * receiver registered; the last such device found wins.
     */
    public int usbPrinterCheck() {
        UsbDevice printerDevice = null;
        mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        mDeviceList = mUsbManager.getDeviceList();
        if (mDeviceList.size() > 0) {
            mDeviceIterator = mDeviceList.values().iterator();
            while (mDeviceIterator.hasNext()) {
                printerDevice = mDeviceIterator.next();
                if (  printerDevice.getDeviceClass() == 0 || printerDevice.getDeviceClass() == 2) {
                    if (printerDevice.getInterface(0).getInterfaceClass() == 7) {
                        mDevice = printerDevice;
                        deviceAttchedId = mDevice.getDeviceId();
                        mConnection = mUsbManager.openDevice(mDevice);
                        mPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION), 0);
                        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
                        registerReceiver(mUsbReceiver, filter);
                    }
                }
            }
            // mDevice is a field and is not cleared here, so a printer accepted on an earlier call
            // still counts as found.
            if (mDevice == null) {
                printernotConnectedImageView.setVisibility(View.VISIBLE);
                return PRINT_ERROR_CODE;
            }
            printernotConnectedImageView.setVisibility(View.GONE);
            // The permission result arrives in mUsbReceiver, which completes the connection.
            mUsbManager.requestPermission(mDevice, mPermissionIntent);
        }
        // With no USB devices at all the method returns 200 and leaves the printer icon as it was.
        return 200;
    }

    /**
     * Shows a message dialog tagged with the message text; a failure to show it is only logged.
     */
    public void createNoPrinterConnectedFragment(String msg) {
        alertDialog = null;
        FragmentManager fm = getSupportFragmentManager();
        alertDialog = MyDialogFragment.newInstance(msg);
        try {
            alertDialog.show(fm, msg);
        } catch (Exception exp) {
            exp.printStackTrace();
        }

    }

    UserShopingInfo userShopingInfo;

    Button skipButton;

    LinearLayout loyality_Point_Layout;
    LinearLayout user_searchnameLayout;

    String kotNumber;

    /**
     * Text watchers indexed like the payment boxes; the resets remove watchers[j] from the box
     * with id j.
     */
    TextWatcher[] watchers;

    /**
     * Keeps the due amount equal to the grand total minus what was typed into the cash field,
     * using the difference between the old and new value of each edit. Typing "200" with due 500:
     * "2" gives 498, "20" gives 480 and "200" gives 300.
     */
    private TextWatcher myTextWatcher = new TextWatcher() {
        float beforeChange = 0, afterChange = 0;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.v("OnChange=", "BeforeChange=" + charSequence.toString());
            Log.v("duebe4", "dueAmount=" + dueAmount);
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
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.v("OnChange=", "AfterChange=" + charSequence.toString());
            try {
                afterChange = Float.parseFloat(charSequence.toString());
            } catch (NumberFormatException exp) {
                afterChange = 0;
                exp.printStackTrace();
            }
            float diff = afterChange - beforeChange;
            Log.v("OnChange=", "diff=" + diff);
            Log.v("dueAmount=before", "dueAmount=" + dueAmount);
            dueAmount -= diff;
            // Locale.US guarantees a dot as decimal separator, so parseDouble accepts the
            // formatted value in any device locale.
            dueAmount = Double.parseDouble(String.format(Locale.US, "%.2f", dueAmount));
            Log.v("OnChange=", "UpdatedDueAmount=" + dueAmount);
            viewModel.setDueAmount(dueAmount);

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Shows change to return as received minus cash: 500 received against 430 cash shows 70.00. If
     * either value fails to parse, both are taken as 0.
     */
    private TextWatcher calculatorWatcher = new TextWatcher() {
        float receiveAmount = 0, cashAmount = 0;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.v("OnChange=", "AfterChange=" + charSequence.toString());
            try {
                receiveAmount = Float.parseFloat(charSequence.toString());
                cashAmount = Float.parseFloat(cash_Payment.getText().toString());
            } catch (NumberFormatException exp) {
                receiveAmount = cashAmount = 0;
            }
            float getReturn = receiveAmount - cashAmount;
            returnAmount.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f", getReturn));
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * A newly attached device closes the no-print and disconnected dialogs and runs the printer
     * scan again.
     */
    BroadcastReceiver mUsbAttachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                if (noPrintBilldialog != null && noPrintBilldialog.getDialog() != null && noPrintBilldialog.getDialog().isShowing()) {
                    noPrintBilldialog.dismiss();
                }
                if (alertDialog != null && alertDialog.getDialog() != null && alertDialog.getDialog().isShowing()) {
                    alertDialog.dismiss();
                }
                try {
                    usbPrinterCheck();
                } catch (Exception e) {
                    makeToast("Error to connect Printer");
                }
            }
        }
    };

    /**
     * Any detach clears mConnection; the disconnected dialog and icon appear only when the removed
     * device has the stored printer id, otherwise the icon is hidden.
     */
    BroadcastReceiver mUsbDetachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                mConnection = null;
                if (usbDevice != null && deviceAttchedId == usbDevice.getDeviceId()) {
                    createNoPrinterConnectedFragment("Printer Disconnected");
                    printernotConnectedImageView.setVisibility(View.VISIBLE);
                } else {
                    printernotConnectedImageView.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Single receiver for every request started here; each case is keyed by the task code the
     * request was sent with, so a new request type needs matching cases in the begin, success and
     * error methods.
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            // Most requests show the shared progress dialog, creating one through Util.showDialog
            // only if the field is null; the product search shows the small progress bar instead,
            // so the result list stays usable.
            switch (taskCode) {
                case Constants.TASK_CODE_FETCH_CATEGORY:
                    if (dialog == null) {
                        dialog = Util.showDialog(StoreBillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                case Constants.TASK_CODE_GET_PRODUCT_POS:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case Constants.TASK_CODE_UPDATE_USER_NAME_ADDRESS:
                    try {
                        if (dialog == null) {
                            dialog = Util.showDialog(StoreBillingPosActivity.this);
                        } else {
                            dialog.show();
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    break;
                case Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN:
                    if (dialog == null) {
                        dialog = Util.showDialog(StoreBillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                case Constants.TASK_CODE_ADDED_PRODUCT:
                    if (dialog == null) {
                        dialog = Util.showDialog(StoreBillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                case Constants.TASK_CODE_UPDATE_CUSTOMER_NAME:
                    if (dialog == null) {
                        dialog = Util.showDialog(StoreBillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                case Constants.TASK_CODE_GET_ADDED_FAVORITE_PRODUCT:
                    if (dialog == null) {
                        dialog = Util.showDialog(StoreBillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                case Constants.TASK_CODE_GET_FREE_PRODUCT:
                    if (dialog == null) {
                        dialog = Util.showDialog(StoreBillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                case Constants.TASK_CODE_GET_TOP_SELLING_PRODUCTS:
                    if (dialog == null) {
                        dialog = Util.showDialog(StoreBillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                case Constants.TASK_CODE_TOP_SELLING_PRODUCTS_BY_CATEGORY:
                    if (dialog == null) {
                        dialog = Util.showDialog(StoreBillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
                case Constants.TASK_CODE_PARENT_SHOP_MULTISTORE_ORDER:
                    if (dialog == null) {
                        dialog = Util.showDialog(StoreBillingPosActivity.this);
                    } else {
                        dialog.show();
                    }
                    break;
            }
        }

        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {
            switch (taskCode) {

                case Constants.TASK_CODE_FETCH_CATEGORY:
                    try {
                        if (dialog != null) {
                            Util.dismissDialog(dialog);
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    categoryListRecyclerView.setVisibility(View.VISIBLE);
                    ShopCategoryResponse shopCategoryResponse = (ShopCategoryResponse) masterResponse;
                    // categoryList is replaced, so the next opening of the category panel skips
                    // the fetch.
                    categoryList = shopCategoryResponse.getRecords();
                    categoryListAdapter.setData((ArrayList<Record>) categoryList);

                    break;
                case Constants.TASK_CODE_GET_PRODUCT_POS:
                    progressBar.setVisibility(View.GONE);
                    ProductResponse response = (ProductResponse) masterResponse;

                    // Replaces the search result and feeds it to the search adapter.
                    product_List = response.getProducts();
                    int size = product_List.size();

                    searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);
                    Log.i("gautam", "productsize= " + size);
                    break;
                case Constants.TASK_CODE_UPDATE_USER_NAME_ADDRESS:
                    try {
                        if (dialog != null && dialog.isShowing()) {
                            Util.dismissDialog(dialog);
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    // Shows the customer details using the name and address stored before the
                    // request.
                    customer_address_name_LinearLayout.setVisibility(View.VISIBLE);
                    customerAddress = creditCustomerAddress;
                    customerName = creditCustomerName;
                    customer_Address.setText(customerAddress);
                    customer_Name_TextView.setText(customerName);
                    Log.i("Creditaddress", "User update Api hit Successfully " + total);
                    break;
                case Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN:
                    try {
                        if (dialog != null) {
                            Util.dismissDialog(dialog);
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    ProductResponse productResponse1 = (ProductResponse) masterResponse;
                    product_List = productResponse1.getProducts();

                    // Several matches open the search list for the user to pick; one result is
                    // added directly by addFromScanGun.
                    if (product_List.size() > 1) {
                        paymentmode.setVisibility(View.GONE);
                        calculation.setVisibility(View.GONE);

                        recyclerparentlayout.setVisibility(View.VISIBLE);
                        RecyclerView.LayoutManager searchProductBarcodeLayout = new LinearLayoutManager(getApplicationContext());
                        search_recycler_view.setLayoutManager(searchProductBarcodeLayout);
                        search_recycler_view.setAdapter(searchProductBarcodePosAdapter);
                        searchProductBarcodePosAdapter.setData((ArrayList<Product>) product_List);
                    } else {
                        addFromScanGun(product_List);
                    }
                    break;
                case Constants.TASK_CODE_ADDED_PRODUCT:
                    try {
                        if (dialog != null) {
                            Util.dismissDialog(dialog);
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    InsertAddedProductResponse insertAddedProductResponse = (InsertAddedProductResponse) masterResponse;
                    // A catalogue id of "0" means the product was not accepted; otherwise the held
                    // posProducts gets the id and is inserted into the cart.
                    if (!insertAddedProductResponse.getCatelogId().equalsIgnoreCase("0")) {
                        posProducts.setProductCatelogId(insertAddedProductResponse.getCatelogId());
                        viewModel.insertPosProduct(posProducts);
                    } else {
                        makeToast("Search product from search bar to add in cart");
                        showSnackbar("Search product from search bar to add in cart");
                    }
                    break;
                case Constants.TASK_CODE_CUSTOMER_SEARCH:
                    // Results are shown only while the mobile field still holds 3 to 9 characters,
                    // so an answer arriving after the number was completed or cleared just hides
                    // the list.
                    if (mobile_No.getText().toString().length() > 2 && mobile_No.getText().toString().length() < 10) {
                        CustomerSearchResponse customerSearchResponse = (CustomerSearchResponse) masterResponse;
                        Log.v("AppFlow", "" + customerSearchResponse.getUsers().size());
                        userSearchSuggestionAdapter.setUsersData(customerSearchResponse.getUsers());
                        userSearchRecyclerview.setVisibility(View.VISIBLE);
                        invoiceBillLayouts.setVisibility(View.GONE);
                    } else {
                        resetSearchInvoice();
                    }
                    break;
                case Constants.TASK_CODE_CUSTOMER_SEARCH_NAME:
                    // Name results are shown only while the name box holds more than two
                    // characters.
                    if (searchUserNameView.getText().toString().length() > 2) {
                        CustomerSearchResponse customerSearchResponse = (CustomerSearchResponse) masterResponse;
                        Log.v("AppFlow", "" + customerSearchResponse.getUsers().size());
                        userSearchSuggestionAdapter.setUsersData(customerSearchResponse.getUsers());
                        userSearchRecyclerview.setVisibility(View.VISIBLE);
                        invoiceBillLayouts.setVisibility(View.GONE);
                    } else {
                        resetSearchInvoice();
                    }
                    break;
                case Constants.TASK_CODE_UPDATE_CUSTOMER_NAME:
                    showSnackbar("Name Updated");
                    // The pending values from updateCustomerName become the customer fields only
                    // now, after the server confirmed them.
                    customerName = currentUserName;
                    customerAddress = currentUserAddress;
                    customerGstNo = currentUserGstNo;
                    customerNameView.setText(currentUserName);
                    try {
                        if (dialog != null) {
                            Util.dismissDialog(dialog);
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    break;
                case Constants.TASK_CODE_GET_ADDED_FAVORITE_PRODUCT:
                    // Favourites are stored in the session so later openings of the favourite
                    // panel need no request.
                    Util.dismissDialog(dialog);
                    ProductResponse productResponse = (ProductResponse) masterResponse;
                    product_List_Data = (ArrayList<Product>) productResponse.getProducts();
                    userSessions.setFavoriteProduct(product_List_Data);
                    break;
                case Constants.TASK_CODE_GET_FREE_PRODUCT:
                    try {
                        if (dialog != null) {
                            Util.dismissDialog(dialog);
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }

                    FreeProductsResponse freeProductsResponse = (FreeProductsResponse) masterResponse;

                    // Only the first free product record is offered, together with the remembered
                    // parent product name.
                    if(freeProductsResponse.getCount() > 0){
                        FreeProductDialogfragment fragment= FreeProductDialogfragment.getInstance(freeProductsResponse.getRecords().get(0), parentProductName);
                        FragmentTransaction ft= getSupportFragmentManager().beginTransaction();
                        fragment.show(ft,"dialog");
                        Log.v("FreeProduct","count = "+freeProductsResponse.getCount());
                    }
                    Log.v("FreeProduct","count = "+freeProductsResponse.getCount());
                    break;
                case Constants.TASK_CODE_GET_TOP_SELLING_PRODUCTS:
                    try {
                        if (dialog != null) {
                            Util.dismissDialog(dialog);
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    TopSellingProductsResponse topSellingProductsResponse = (TopSellingProductsResponse) masterResponse;
                    // Fills the shared adapter used by both product grids.
                    top_Selling_Product_List = topSellingProductsResponse.getProductDetail();
                    topSellingProductAdapter.setData((ArrayList<ProductDetail>) top_Selling_Product_List);
                    break;
                case Constants.TASK_CODE_TOP_SELLING_PRODUCTS_BY_CATEGORY:
                    try {
                        if (dialog != null) {
                            Util.dismissDialog(dialog);
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    // The category product grid becomes visible only when its data arrives.
                    categoryWiseTopSellingProductRecyclerView.setVisibility(View.VISIBLE);
                    TopSellingProductsResponse topSellingCatelogyProductsResponse = (TopSellingProductsResponse) masterResponse;
                    top_Selling_Category_Product_List = topSellingCatelogyProductsResponse.getProductDetail();
                    topSellingProductAdapter.setData((ArrayList<ProductDetail>) top_Selling_Category_Product_List);
                    break;
                case Constants.TASK_CODE_PARENT_SHOP_MULTISTORE_ORDER:
                    try {
                        if (dialog != null) {
                            Util.dismissDialog(dialog);
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                    MultiStoreOrderResponse multiStoreOrderResponse = (MultiStoreOrderResponse) masterResponse;
                    // The confirmation dialog shows the invoice id; its OK button clears the cart.
                    saveDialog(multiStoreOrderResponse.getInvoiceId());
                    break;
            }
        }

        /**
         * Closes progress indicators and the search list, then reports the failure by task code
         * and error type.
         */
        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            if(dialog != null && dialog.isShowing()) {
                Util.dismissDialog(dialog);
            }
            if (recyclerparentlayout.getVisibility() == View.VISIBLE) {
                recyclerparentlayout.setVisibility(View.GONE);
                paymentmode.setVisibility(View.VISIBLE);
                calculation.setVisibility(View.VISIBLE);
            }
            progressBar.setVisibility(View.GONE);
            int statusCode = 0;
            if (taskCode == Constants.TASK_CODE_ADDED_PRODUCT) {
                makeToast("Unable to add product");
                showSnackbar("Unable to add product");
            }
            if(taskCode == Constants.TASK_CODE_CUSTOMER_SEARCH){
                resetSearchInvoice();
            }
            // The status code stays 0 when the error carries no network response.
            try {
                statusCode = volleyError.networkResponse.statusCode;
                Log.v("ResponseCode=", "" + statusCode);
            }catch (Exception e){

            }
            NetworkResponse response = volleyError.networkResponse;
            if ((taskCode == Constants.Task_CODE_Billing_Product && statusCode == 400) ||(taskCode == Constants.TASK_CODE_PRODUCT_BY_NAME_BARCODE)) {
                showSnackbar("Unkown Product!! Upload this product");
            }
            // Error types are checked in order and only the first matching branch runs.
            if (volleyError instanceof NetworkError) {
                makePositionToast("No internet connection.");
                showSnackbar("No internet connection.");
            } else if (volleyError instanceof ServerError) {
                // A 400 for a scanned barcode opens the add dialog prefilled with that barcode
                // when adding is allowed, otherwise it reports the product as not found.
                if (taskCode == Constants.TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN && statusCode == 400) {
                    if (userSessions.getProductAddedWhileBilling().trim().equalsIgnoreCase("Y")) {
                        posAddProductDialogFragment = PosAddProductDialogFragment.getInstance(StoreBillingPosActivity.this, barcodeScanGun, null);
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        posAddProductDialogFragment.show(ft, "dialog");
                    } else {
                        showSnackbar("Product Not Found");
                        makePositionToast("Product Not Found");
                    }
                } else if (taskCode == Constants.TASK_CODE_GET_PRODUCT_POS && statusCode == 400) {
                    showSnackbar("Product Not Found");
                    makePositionToast("Product Not Found");
                    paymentmode.setVisibility(View.VISIBLE);
                    calculation.setVisibility(View.VISIBLE);
                    recyclerparentlayout.setVisibility(View.GONE);
                }

            } else if (volleyError instanceof AuthFailureError) {
                Log.v("Response", "" + statusCode);
            } else if (volleyError instanceof ParseError) {
                showSnackbar("There was a parse error. Please try again");
            } else if (volleyError instanceof NoConnectionError) {
                showSnackbar("No internet connection.");
                makePositionToast("No internet connection.");
            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("Network seems to be slow. Please try again");
                makePositionToast("Network seems to be slow. Please try again");
            }
        }
    }
    /**
     * The dialog cannot be cancelled, so the OK button is the only way out; it deletes the cart
     * and resets the child shop spinner to "None".
     */
    private void saveDialog(String invoiceId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(StoreBillingPosActivity.this);
        builder.setTitle("ORDER PLACED");
        builder.setMessage("INVOICE ID is " + invoiceId);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                viewModel.deleteCart(cartId);
                childShopNameSpinner.setSelection(0);
            }
        });
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();

    }

}
