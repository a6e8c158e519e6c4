/*
 * Shows one past order in full and lets the user reprint it, export it to a PDF screen or send its
 * bill by SMS. onCreate reads the product list, Order, ShopInfo and User from the launching Intent
 * and fills the header. It then picks a payment and balance layout by order type: home delivery or
 * store pickup, POS, or mobilePos. After that, loadData builds the item rows and amount summary,
 * and the inclusive GST entries are merged into one row per tax slab. Several balance branches
 * rewrite the shared Order's total, and loadData and the menu handlers, which run later, read that
 * changed value. The SMS path runs from an input dialog through a confirmation to hitWebservice,
 * whose callback owns the progress dialog field.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.OrderDetailProductAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.BluetoothPrinter;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.InclusiveGstCalculation;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.PrinterFormate;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Creditdata;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.GstOrderHistoryDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Order;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.PastCredit;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.PaymentModes;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.ShopInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.User;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Recieved_order_detail.OrderRecieve;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Sms_bill.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Sms_bill.SendSms;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.NotInclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;
import com.zalbenex.barcode.barcodeshopkeeperapp.sumniprint.SunmiPrintHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Almost all state lives in fields that onCreate fills in one pass. The options-menu handlers, the
 * SMS dialog methods and onDestroy read those fields afterwards. The inner callback class also
 * writes the progress dialog field. Any field that a print or export call passes along is
 * therefore set before the menu can be used.
 */
public class HistoryDetailProductActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private FloatingActionButton sendMail;
    private UserSessions userSession;
    /**
     * Deserialized from the "productDetails" extra and used as is, not copied. Its size gives the
     * item count. The same list feeds the RecyclerView adapter, the hand-built rows in loadData,
     * every print call and the export conversion.
     */
    private List<Product> historyProductList;
    /**
     * Taken from the order. When it is null, both orderHistoryInclusive and
     * orderHistoryNotInclusive stay null, the GST slab table is hidden, and the print and export
     * calls receive those nulls unchanged.
     */
    private GstOrderHistoryDetail gstOrderHistoryDetail;
    private Order order;
    private ShopInfo shopInfo;
    User user;
    /**
     * The inclusive part drives the per-slab GST table built at the end of onCreate. Both parts
     * are handed to the printers and to the PDF export exactly as they came from the order.
     */
    private Inclusive orderHistoryInclusive;
    private NotInclusive orderHistoryNotInclusive;
    LinearLayout gst_Detail_LinearLayout,gst_percent_0_LinearLayout,gst_percent_5_LinearLayout,gst_percent_12_LinearLayout;
    LinearLayout gst_percent_18_LinearLayout,gst_percent_28_LinearLayout,gst_percent_othet_LinearLayout;
    TextView gst_percent_0_itemvalue_TextView,gst_percent_0_cgst_TextView,gst_percent_0_sgst_TextView,gst_percent_0_tax_TextView;
    TextView gst_percent_5_itemvalue_TextView,gst_percent_5_cgst_TextView,gst_percent_5_sgst_TextView,gst_percent_5_tax_TextView;
    TextView gst_percent_12_itemvalue_TextView,gst_percent_12_cgst_TextView,gst_percent_12_sgst_TextView,gst_percent_12_tax_TextView;
    TextView gst_percent_18_itemvalue_TextView,gst_percent_18_cgst_TextView,gst_percent_18_sgst_TextView,gst_percent_18_tax_TextView;
    TextView gst_percent_28_itemvalue_TextView,gst_percent_28_cgst_TextView,gst_percent_28_sgst_TextView,gst_percent_28_tax_TextView;
    TextView gst_percent_other_itemvalue_TextView,gst_percent_other_cgst_TextView,gst_percent_other_sgst_TextView,gst_percent_other_tax_TextView;
    TextView invoicenumberTextView;
    /**
     * Number of product lines, not the sum of quantities. A list holding one product at quantity 5
     * still counts as 1 and takes the singular label.
     */
    int itemNumber;
    /**
     * Shared by the balance branches in onCreate. POS starts it at the order total. Each
     * old-balance branch then overwrites it with the order total minus the old-balance amount
     * before computing the paid figure.
     */
    double total;
    /**
     * Set in loadData from the order's loyalty amount. The print calls read the order's getter
     * directly instead of this field.
     */
    float loyalityUsed;
    /**
     * Filled in loadData. The print calls pass it as a string through String.valueOf, so 12.5
     * reaches them as "12.5".
     */
    float gstExclusiveAmount;
    /**
     * Written twice in dialogAcceptAction, once before validation and once after. Whatever the
     * user typed last is kept here, even when that entry was rejected.
     */
    private String customerMobileNumber = null;
    LinearLayout loyalityRewardsPointLinearLayout;
    TextView loyalityRewardsPointTextView;
    String TAG = "OrderDetail" ;
    /**
     * The progress dialog that the network callback opens in onBeginService and closes in
     * onSuccessService or onErrorService. createEmialDialog declares a local Dialog with the same
     * name, which hides this field inside that method.
     */
    private ProgressDialog dialog;
    PrinterFormate printerFormate;
    /**
     * Parsed from the order's price string in loadData, falling back to 0 when parsing fails. It
     * is passed as the subtotal to every printer call and to the PDF export.
     */
    double subTotal = 0;
    /**
     * Holds the result of the inbuilt printer service initialisation in onCreate. The print menu
     * uses that helper only when the value is 1, and in every other case it prints through
     * printerFormate.
     */
    int sunmiPrinter = 0;
    TextView orderStatusView_TextView;
    LinearLayout orderStatusLayout;
    LinearLayout order_amount_detail,parent_linear_layout,store_name_prderId,date_time;
    TextView onlineTransactionAmount;
    /**
     * Filled only in the POS and mobilePos branches. For delivery and pickup orders it stays null.
     */
    PaymentModes paymentModes;
    private ImageView circleCheckboxView;
    private String customerMobile;
    TextView pastCreditAmountView,itemCountView,creditPendingTag,grandTotalView,pastCreditTag,shopNameTextView,shopGstNumberTextView;
    ImageView pastCreditImage;
    TextView creditPendingAmountView;
    /**
     * crptag holds "Remaining: " or "Extra Paid: ", depending on which credit case was shown, and
     * stays null when neither was shown. The export forwards it so the PDF can label the balance
     * row. time is set in loadData from the order.
     */
    String time,crptag = null;
    /**
     * The order's own instant discount. It is set in loadData and passed separately from the
     * percentage discount to the printers and the export, while the screen shows the two added
     * together.
     */
    float instantDiscount;
    /**
     * Kept as the raw string from the order. loadData parses it with Float.parseFloat, so text
     * that is not numeric throws there and ends loadData.
     */
    String taxAmount;

    /**
     * Builds the whole screen in one pass. It reads the four Intent extras, binds the views, fills
     * the customer and order-type text, chooses the payment and balance layout by order type and
     * applies the status token. It then calls loadData, builds the GST slab rows and prepares the
     * printer helpers. The order of these steps matters. The balance branches may change the
     * order's total and set total and crptag before loadData reads them. The final cashback block
     * overrides the row visibility chosen earlier.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_detail_product);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarOrderSearch);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("Order Detail");

        sendMail = (FloatingActionButton)findViewById(R.id.fab);
        userSession = new UserSessions(this);

        // Orientation comes from the stored session setting. The same UserSessions object is read
        // again later for the printer preference, printer type, inbuilt/add-on choice and shop id.
        setRequestedOrientation(userSession.getScreenOriantation());
        store_name_prderId = (LinearLayout) findViewById(R.id.store_name_prderId);

        // The Bluetooth printer is initialised only when Bluetooth is the chosen printer and the
        // device runs below Android S. onDestroy closes the connection under the same SDK check
        // but does not check the preference.
        if (userSession.getPrinterPreference() == UserSessions.PRINTER_BLUETOOTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            BluetoothPrinter.InitPrinter(this);
        }

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        recyclerView = (RecyclerView)findViewById(R.id.recycler_view_history);
        gst_Detail_LinearLayout = (LinearLayout)findViewById(R.id.gstdetail);
        gst_percent_0_LinearLayout = (LinearLayout)findViewById(R.id.gstpercent_0);
        gst_percent_5_LinearLayout = (LinearLayout)findViewById(R.id.gstpercent_5);
        gst_percent_12_LinearLayout = (LinearLayout)findViewById(R.id.gstpercent_12);
        gst_percent_18_LinearLayout = (LinearLayout)findViewById(R.id.gstpercent_18);
        gst_percent_28_LinearLayout = (LinearLayout)findViewById(R.id.gstpercent_28);
        gst_percent_othet_LinearLayout = (LinearLayout)findViewById(R.id.gstpercent_other);

        gst_percent_0_itemvalue_TextView = (TextView) findViewById(R.id.gstpercent_0_itemvalue);
        gst_percent_0_cgst_TextView = (TextView) findViewById(R.id.gstpercent_0_cgst);
        gst_percent_0_sgst_TextView = (TextView) findViewById(R.id.gstpercent_0_sgst);
        gst_percent_0_tax_TextView = (TextView) findViewById(R.id.gstpercent_0_tax);

        gst_percent_5_itemvalue_TextView = (TextView) findViewById(R.id.gstpercent_5_itemvalue);
        gst_percent_5_cgst_TextView = (TextView) findViewById(R.id.gstpercent_5_cgst);
        gst_percent_5_sgst_TextView = (TextView) findViewById(R.id.gstpercent_5_sgst);
        gst_percent_5_tax_TextView = (TextView) findViewById(R.id.gstpercent_5_tax);

        gst_percent_12_itemvalue_TextView = (TextView) findViewById(R.id.gstpercent_12_itemvalue);
        gst_percent_12_cgst_TextView = (TextView) findViewById(R.id.gstpercent_12_cgst);
        gst_percent_12_sgst_TextView = (TextView) findViewById(R.id.gstpercent_12_sgst);
        gst_percent_12_tax_TextView = (TextView) findViewById(R.id.gstpercent_12_tax);

        gst_percent_18_itemvalue_TextView = (TextView) findViewById(R.id.gstpercent_18_itemvalue);
        gst_percent_18_cgst_TextView = (TextView) findViewById(R.id.gstpercent_18_cgst);
        gst_percent_18_sgst_TextView = (TextView) findViewById(R.id.gstpercent_18_sgst);
        gst_percent_18_tax_TextView = (TextView) findViewById(R.id.gstpercent_18_tax);

        gst_percent_28_itemvalue_TextView = (TextView) findViewById(R.id.gstpercent_28_itemvalue);
        gst_percent_28_cgst_TextView = (TextView) findViewById(R.id.gstpercent_28_cgst);
        gst_percent_28_sgst_TextView = (TextView) findViewById(R.id.gstpercent_28_sgst);
        gst_percent_28_tax_TextView = (TextView) findViewById(R.id.gstpercent_28_tax);


        gst_percent_other_itemvalue_TextView = (TextView) findViewById(R.id.gstpercent_other_itemvalue);
        gst_percent_other_cgst_TextView = (TextView) findViewById(R.id.gstpercent_other_cgst);
        gst_percent_other_sgst_TextView = (TextView) findViewById(R.id.gstpercent_other_sgst);
        gst_percent_other_tax_TextView = (TextView) findViewById(R.id.gstpercent_other_tax);
        invoicenumberTextView =(TextView)findViewById(R.id.invoicenumber);


        Intent intent = getIntent();
        // The "productDetails" extra is required. Without it the list is null and the size() call
        // on the next line throws, so this screen cannot open without a product list.
        historyProductList = (List<Product>) intent.getSerializableExtra("productDetails");
        itemNumber = historyProductList.size();
        // The "order" extra is required as well, because its GST detail is read right away. The
        // GST detail itself may be null, and the branch a few lines down handles that case.
        order = (Order) intent.getSerializableExtra("order");
        gstOrderHistoryDetail = order.getGstOrderHistoryDetail();
        shopInfo = (ShopInfo) intent.getSerializableExtra("shop_Info");
        // The user arrives as a Parcelable, unlike the other extras, which are Serializable. A
        // missing user makes the mobile check below throw.
        user = (User) intent.getParcelableExtra("user");
        // A null mobile is replaced with the eight-digit value tested just below. This keeps the
        // later equalsIgnoreCase calls, the mobile text view and the print calls from receiving
        // null.
        if (user.getMobile()==null) {
            user.setMobile("11111111");
        }

        itemCountView = (TextView)findViewById(R.id.itemCountView);
        creditPendingTag = (TextView)findViewById(R.id.creditPendingTag);
        grandTotalView = (TextView)findViewById(R.id.grandTotalView);
        pastCreditTag = (TextView)findViewById(R.id.pastCreditTag);
        pastCreditAmountView = (TextView)findViewById(R.id.pastCreditAmountView);
        pastCreditImage = (ImageView)findViewById(R.id.pastCreditImage);



        // The if has no braces, so it governs only the following statement. The
        // store-name/order-id block is hidden when the mobile equals either digit string, and
        // shown as the layout defines otherwise.
        if (user.getMobile().equalsIgnoreCase("11111111") || user.getMobile().equalsIgnoreCase("1111111111"))

        store_name_prderId.setVisibility(View.GONE);
        // Both GST parts are read only when the order carries GST detail. The not-inclusive part
        // is dereferenced at once for logging, so it must be non-null whenever the detail exists.
        if ((gstOrderHistoryDetail!=null)){
            orderHistoryInclusive = gstOrderHistoryDetail.getInclusive();

            orderHistoryNotInclusive = gstOrderHistoryDetail.getNotInclusive();
            System.out.println("ordernot " + orderHistoryNotInclusive.getTotalAmountWithoutGst());
        }

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        TextView totalAmountView_count = (TextView)findViewById(R.id.totalAmountView_count);
        // This line runs before any balance branch changes the order's total. The header therefore
        // keeps the total exactly as received, while loadData's total row may later show an
        // adjusted value.
        totalAmountView_count.setText("Amount: "+getResources().getString(R.string.Rs)+" "+order.getTotal());

        parent_linear_layout = (LinearLayout) findViewById(R.id.parentLinear);
        order_amount_detail = (LinearLayout) findViewById(R.id.order_Amount_Detail);
        date_time=(LinearLayout)findViewById(R.id.linear_date_orderId);
        shopNameTextView = (TextView)findViewById(R.id.shop_name);
        shopGstNumberTextView = (TextView)findViewById(R.id.shop_gstinnumber);
        loyalityRewardsPointTextView = (TextView)findViewById(R.id.loyalityrewardpointtextview);
        loyalityRewardsPointLinearLayout = (LinearLayout)findViewById(R.id.loyalityrewardpointlayout);



        // Example: with 3 products the label reads " Items  ( 3 )", and with 1 it reads " Item  (
        // 1 )". A count of 0 also takes the singular branch.
        if (itemNumber>1){
            itemCountView.setText(" Items "+" "+"("+" "+itemNumber+" "+")");
        }else {
            itemCountView.setText(" Item "+" "+"("+" "+itemNumber+" "+")");
        }


        // The floating button starts the same SMS flow as the send_mail menu item. Both go through
        // sendMail to createEmialDialog.
        sendMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMail();
            }
        });


               Log.v("HISTORY","VALUE"+order.getCredit());

        RecyclerView product_RecyclerView = (RecyclerView)findViewById(R.id.product_RecyclerView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL,false);
        // The raw ArrayList cast requires the deserialized list to actually be an ArrayList. The
        // adapter also receives the order, for use in its rows.
        OrderDetailProductAdapter orderDetailProductRecyclerView = new OrderDetailProductAdapter(this, (ArrayList) historyProductList,order);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(product_RecyclerView.getContext(),
                DividerItemDecoration.VERTICAL);



        product_RecyclerView.setAdapter(orderDetailProductRecyclerView);
        product_RecyclerView.addItemDecoration(dividerItemDecoration);
        product_RecyclerView.setLayoutManager(mLayoutManager);
        product_RecyclerView.setHasFixedSize(true);
        // Setting the pool size to 0 for view type 0 stops row views from being recycled. Each row
        // is inflated fresh instead of reusing a view that still carries another product's state.
        product_RecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);


        TextView orderTypeView = (TextView)findViewById(R.id.orderType);
        orderStatusView_TextView = (TextView)findViewById(R.id.orderstatusView);
        orderStatusLayout = (LinearLayout)findViewById(R.id.orderStatusLayout);
        circleCheckboxView = (ImageView)findViewById(R.id.circleCheckboxView);

        // This first label applies to every order type. The payment branches below and status
        // token 80 can overwrite it, for example with "Pay : Cash on Delivery" for delivery or
        // pickup COD orders.
        if (order.getType().equalsIgnoreCase("homedelivery")){
            if (order.getPayment_type().equalsIgnoreCase("cod")){
                orderTypeView.setText("Cash On Delivery , Home Delivery");
            }else {
                orderTypeView.setText("Paid , Home Delivery");
            }
        }
        else {
            orderTypeView.setText("Paid , "+order.getType());
        }
        TextView userNameView = (TextView)findViewById(R.id.userNameView);
        TextView userAddressView = (TextView)findViewById(R.id.userAddressView);
        TextView mobileView = (TextView)findViewById(R.id.mobileView);

        // Any exception while reading or setting the name is logged and the view shows "Unknown"
        // instead.
        try {
            userNameView.setText(user.getName());
        }
        catch (Exception exp){
            userNameView.setText("Unknown");
            exp.printStackTrace();
        }

        try {
            // Each "//" in the address is replaced by a space, so "Street//City" becomes "Street
            // City". A null address throws inside the try and falls back to "Unknown".
            userAddressView.setText(user.getAddress().replace("//"," "));
        }
        catch (Exception exp){
            userAddressView.setText("Unknown");
            exp.printStackTrace();
        }

        mobileView.setText(user.getMobile());

        TextView paymentModeOnline_cod = (TextView) findViewById(R.id.paymentModeOnline_cod);
        onlineTransactionAmount = (TextView) findViewById(R.id.onlineTransactionAmount);
        TextView paidGullakAmount = (TextView)findViewById(R.id.paidGullakAmount);
        TextView paidGullakAmount_Price = (TextView)findViewById(R.id.paidGullakAmountprice);
        LinearLayout layout_paymentModeGullak = (LinearLayout)findViewById(R.id.layout_paymentModeGullak);
        LinearLayout layout_paymentModeGullak_Price = (LinearLayout)findViewById(R.id.layout_paymentModeGullakprice);
        LinearLayout layout_paymentModeOnline_cod = (LinearLayout)findViewById(R.id.layout_paymentModeOnline_cod);
        LinearLayout layout_paymentMode_Cash = (LinearLayout)findViewById(R.id.cash_layout);
        LinearLayout layout_paymentMode_Card = (LinearLayout)findViewById(R.id.card_layout);
        LinearLayout layout_paymentMode_Paytm = (LinearLayout)findViewById(R.id.paytm_layout);
        LinearLayout layout_paymentMode_Phonepe = (LinearLayout)findViewById(R.id.phonepe_layout);
        LinearLayout layout_paymentMode_googlepay = (LinearLayout)findViewById(R.id.googlepay_layout);
        LinearLayout layout_paymentMode_swiggy = (LinearLayout)findViewById(R.id.swiggy_layout);
        LinearLayout layout_paymentMode_zomato = (LinearLayout)findViewById(R.id.zomato_layout);
        TextView paidCashAmount = (TextView) findViewById(R.id.paidcashAmount);
        TextView paidCardAmount = (TextView) findViewById(R.id.paidcardAmount);
        TextView paidPaytmAmount = (TextView) findViewById(R.id.paidpaytmAmount);
        TextView paidPhonepeAmount = (TextView) findViewById(R.id.paidphonepeAmount);
        TextView paidGooglePayAmount = (TextView) findViewById(R.id.paidgooglepayAmount);
        TextView paidSwiggyAmount = (TextView) findViewById(R.id.paidswiggyAmount);
        TextView paidZomatoAmount = (TextView) findViewById(R.id.paidzomatoAmount);


        // The split-cashback row pair is set only in the cashback block after the status handling.
        // That block shows it when the split cashback is positive and hides it otherwise.
        LinearLayout layout_paymentModeSplit = (LinearLayout)findViewById(R.id.layout_paymentModeSplit);
        LinearLayout layout_paymentModeSplit_Price = (LinearLayout)findViewById(R.id.layout_paymentModeSplitprice);
        TextView view1 = (TextView) findViewById(R.id.paymentModeSplit);
        TextView view2 = (TextView) findViewById(R.id.paymentModeSplitprice);
        TextView paidSplitAmount = (TextView)findViewById(R.id.paidSplitAmount);
        TextView paidSplitAmount_Price = (TextView)findViewById(R.id.paidSplitAmountprice);

        // The pending, credit/pending, past-credit and grand-total rows all start hidden. Each
        // branch below makes visible only the rows its case needs.
        LinearLayout pendingLayout = (LinearLayout)findViewById(R.id.pendingLayout);
        pendingLayout.setVisibility(View.GONE);
        TextView pendingAmountView = (TextView)findViewById(R.id.pendingAmountView);
        float pendingUsed = 0;


        // Only a nonzero pendingUsed is copied, so the local value stays 0 otherwise. Later
        // branches test pendingUsed > 0, so a negative value is treated like none.
        if (order.getPendingUsed() != 0){
            pendingUsed = order.getPendingUsed();
        }

        LinearLayout creditpendingLayout = (LinearLayout)findViewById(R.id.creditpendingLayout);
        creditPendingAmountView = (TextView)findViewById(R.id.creditPendingAmountView);
        creditpendingLayout.setVisibility(View.GONE);

        // Read once here. Only the POS and mobilePos branches use it, as their fallback or extra
        // old-balance source.
        PastCredit pastCredit = order.getPastCredit();
        LinearLayout pastCreditLayout = (LinearLayout)findViewById(R.id.pastCreditLayout);
        pastCreditLayout.setVisibility(View.GONE);
        LinearLayout grandTotalLayout = (LinearLayout)findViewById(R.id.grandTotalLayout);
        grandTotalLayout.setVisibility(View.GONE);

        // Delivery and pickup orders are shown by payment type: "cod" shows the total as due on
        // delivery, the named cashback type shows the super-cashback amount, and any other type is
        // treated as paid online.
        if (order.getType().equalsIgnoreCase("homedelivery") || order.getType().equalsIgnoreCase("pickfromstore")){
            if (order.getPayment_type().equalsIgnoreCase("cod")){
                orderTypeView.setText("Pay : Cash on Delivery");
                layout_paymentModeOnline_cod.setVisibility(View.VISIBLE);
                paymentModeOnline_cod.setText("Cash On Delivery");
                onlineTransactionAmount.setText(getFloatPrice(order.getTotal()));
            }else if(order.getPayment_type().equalsIgnoreCase("gullak")){
                orderTypeView.setText("Paid : Shopzy's Gullak");
                layout_paymentModeOnline_cod.setVisibility(View.GONE);
                layout_paymentModeGullak.setVisibility(View.VISIBLE);
                layout_paymentModeGullak_Price.setVisibility(View.VISIBLE);
                paidGullakAmount.setText(getString(R.string.Rs) +" "+ String.format("%.2f",order.getSuper_cashback_discount()));
                paidGullakAmount_Price.setText(getString(R.string.Rs) +" "+ String.format("%.2f",order.getSuper_cashback_discount()));
                if (pendingUsed>0){
                    pendingLayout.setVisibility(View.VISIBLE);
                    pendingAmountView.setText(getResources().getString(R.string.Rs)+" "+String.format("%.2f",pendingUsed));
                    float pendtotal = order.getSuper_cashback_discount() - pendingUsed;
                    paidGullakAmount.setText(getFloatPrice(pendtotal));
                    paidGullakAmount_Price.setText(getFloatPrice(pendtotal));
                }
            }
            else {
                orderTypeView.setText("Paid : Online");
                layout_paymentModeOnline_cod.setVisibility(View.VISIBLE);
                paymentModeOnline_cod.setText("Paid : Online");
                onlineTransactionAmount.setText(getFloatPrice(order.getTotal()));
                // For online-paid orders the cashback rows appear only when the order has a
                // cashback discount. The final cashback block in onCreate may still override this
                // choice.
                if (order.getCashback_discount()>0){
                    layout_paymentModeGullak.setVisibility(View.VISIBLE);
                    layout_paymentModeGullak_Price.setVisibility(View.VISIBLE);
                    paidGullakAmount.setText(getString(R.string.Rs) +" "+ String.format("%.2f",order.getCashback_discount()));
                    paidGullakAmount_Price.setText(getString(R.string.Rs) +" "+ String.format("%.2f",order.getCashback_discount()));
                }else {
                    layout_paymentModeGullak.setVisibility(View.GONE);
                    layout_paymentModeGullak_Price.setVisibility(View.GONE);
                }
            }
            // These two values and the credit and pending figures drive the balance rows.
            // credit_clear and pending_clear describe an older balance settled on this order,
            // while credit and pending describe what this order left open or overpaid.
            float credit_clear = order.getCredit_clear();
            float pending_clear = order.getPending_clear();
            float currentCreditAmount = 0;

            float credit = order.getCredit();
            float pending = order.getPending();

            // When both are positive, credit wins. Example: total 500 with credit 200 shows 300.00
            // and records currentCreditAmount -200. Total 500 with pending 50 and no credit shows
            // 550.00 and records +50.
            if (credit>0 || pending>0){
                creditpendingLayout.setVisibility(View.VISIBLE);
                double afterCreditTotal = order.getTotal();
                if (credit>0){
                    creditPendingAmountView.setText(getString(R.string.Rs) +" "+ String.format("%.2f",credit));
                    afterCreditTotal = afterCreditTotal-credit;
                    currentCreditAmount = -credit;
                    creditPendingTag.setText("Remaining ");
                    crptag = "Remaining: ";

                }else if (pending>0){
                    creditPendingAmountView.setText(getString(R.string.Rs) +" "+ String.format("%.2f",pending));
                    creditPendingTag.setText("Extra Paid ");
                    afterCreditTotal += pending;
                    currentCreditAmount = pending;
                    crptag = "Extra Paid: ";
                }
                onlineTransactionAmount.setText(getFloatPrice(afterCreditTotal));
            }
            // Only one old-balance source is shown, checked in this order: pendingUsed, then
            // pending_clear, then credit_clear. Example: total 500 and pendingUsed 100 give total
            // 400, an order total raised to 600, a grand total of 600 - 100 = 500 and a paid
            // amount of 400 + 0 + 100 = 500.
            if (pendingUsed>0){
                pastCreditLayout.setVisibility(View.VISIBLE);
                grandTotalLayout.setVisibility(View.VISIBLE);
                float pastCreditAmount;
                pastCreditAmount = pendingUsed;
                pastCreditTag.setText(" Old Balance :");
                total = order.getTotal() - pastCreditAmount;
                // This changes the shared Order object itself. loadData's total row, the print
                // calls, the SMS revenue and the export all read the raised value. The export
                // subtracts pendingUsed again to get the net invoice price.
                order.setTotal(order.getTotal() + pastCreditAmount);
                pastCreditAmountView.setText(getFloatPrice(pendingUsed));
                if (Build.VERSION.SDK_INT >= 21) {
                    pastCreditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_remove_black_24dp));
                } else {
                    Drawable someVectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_remove_black_24dp,null);
                    pastCreditImage.setImageDrawable(someVectorDrawable);
                }
                double totals;
                // After the raise, the order total minus the old balance equals the original
                // total, so this shows the absolute value of the original total. For any
                // non-negative total that is simply the original total.
                if ((order.getTotal() - pastCreditAmount) < 0){
                    totals = pastCreditAmount - order.getTotal();
                }else{
                    totals = order.getTotal() - pastCreditAmount;
                }
                grandTotalView.setText(getFloatPrice(totals));
                // total plus pastCreditAmount equals the original order total. The paid figure
                // here is therefore the original total plus currentCreditAmount. Example: 500 with
                // credit 200 gives 300.
                double alltotal = total+currentCreditAmount+ pastCreditAmount;
                onlineTransactionAmount.setText(getFloatPrice(alltotal));
            }
            else if (pending_clear>0){
                pastCreditLayout.setVisibility(View.VISIBLE);
                grandTotalLayout.setVisibility(View.VISIBLE);
                float pastCreditAmount;
                pastCreditAmount = pending_clear;
                pastCreditTag.setText(" Old Balance :");
                total = order.getTotal() - pastCreditAmount;
                order.setTotal(order.getTotal() + pastCreditAmount);
                pastCreditAmountView.setText(getFloatPrice(pending_clear));
                if (Build.VERSION.SDK_INT >= 21) {
                    pastCreditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_remove_black_24dp));
                } else {
                    Drawable someVectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_remove_black_24dp,null);
                    pastCreditImage.setImageDrawable(someVectorDrawable);
                }
                double totals;
                if ((order.getTotal() - pastCreditAmount) < 0){
                    totals = pastCreditAmount - order.getTotal();
                }else{
                    totals = order.getTotal() - pastCreditAmount;
                }
                grandTotalView.setText(getFloatPrice(totals));
                double alltotal = total+currentCreditAmount+ pastCreditAmount;
                onlineTransactionAmount.setText(getFloatPrice(alltotal));
            }
            else  if (credit_clear>0){
                pastCreditLayout.setVisibility(View.VISIBLE);
                grandTotalLayout.setVisibility(View.VISIBLE);
                float pastCreditAmount;
                pastCreditAmount = credit_clear;
                pastCreditTag.setText(" Old Balance :");
                total = order.getTotal() - pastCreditAmount;
                order.setTotal(order.getTotal() - pastCreditAmount);
                pastCreditAmountView.setText(getFloatPrice(pastCreditAmount));
                if (Build.VERSION.SDK_INT >= 21) {
                    pastCreditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_orange_24dp));
                } else {
                    Drawable someVectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_add_orange_24dp,null);
                    pastCreditImage.setImageDrawable(someVectorDrawable);
                }
                double totals = pastCreditAmount + order.getTotal();
                grandTotalView.setText(getFloatPrice(totals));
                double alltotal = total+currentCreditAmount+ pastCreditAmount;
                onlineTransactionAmount.setText(getFloatPrice(alltotal));

            }
        }

        else {
            // POS orders are labelled as paid at the counter. Their balance rows come from the
            // order's credit/pending fields or, failing those, from creditdata. Old balances come
            // from credit_clear, pending_clear or pastCredit, and the amount actually paid is
            // split into up to seven payment-mode rows.
            if (order.getType().equals("POS")) {
                orderStatusView_TextView.setText("POS");
                orderTypeView.setText(" Paid : At Counter");
                paymentModeOnline_cod.setText(" Paid : At Counter");

                Creditdata creditdata = order.getCreditdata();
                float creditAmount = 0;

                // total starts as the unadjusted order total. An old-balance branch below may
                // replace it with the total minus the old balance.
                total = order.getTotal();
                onlineTransactionAmount.setText(getFloatPrice(total));
                // The reward-points row appears only for a positive value and shows it with two
                // decimals, for example 12.50.
                float rewardPoint = order.getLoyaltyRewardPoint();
                if (rewardPoint > 0) {
                    loyalityRewardsPointLinearLayout.setVisibility(View.VISIBLE);
                    loyalityRewardsPointTextView.setText(String.format("%.2f", rewardPoint));
                } else {
                    loyalityRewardsPointLinearLayout.setVisibility(View.GONE);
                }
                float currentCreditAmount = 0;
                float pastCreditAmount = 0;
                float credit = order.getCredit();
                float pending = order.getPending();
                // The order's own credit and pending values take precedence. creditdata is
                // consulted only when both are zero or negative.
                if(credit>0 || pending> 0) {
                    creditpendingLayout.setVisibility(View.VISIBLE);
                    double afterCreditTotal = total;
                    if (credit > 0) {
                        creditPendingAmountView.setText(getString(R.string.Rs) + " " + String.format("%.2f", credit));
                        afterCreditTotal = afterCreditTotal - credit;
                        currentCreditAmount = -credit;
                        creditPendingTag.setText("Remaining ");
                        crptag = "Remaining: ";

                    } else if (pending > 0) {
                        creditPendingAmountView.setText(getString(R.string.Rs) + " " + String.format("%.2f", pending));
                        creditPendingTag.setText("Extra Paid ");
                        afterCreditTotal += pending;
                        currentCreditAmount = pending;
                        crptag = "Extra Paid: ";
                    }
                    System.out.println("aftercredittotl " + total + " " + creditAmount + " " + afterCreditTotal + " " + currentCreditAmount);
                    onlineTransactionAmount.setText(getFloatPrice(afterCreditTotal));
                }
                else {
                    // With action "CR" the creditdata amount is subtracted and the row is labelled
                    // Remaining, and with "P" it is added and labelled Extra Paid. Any other
                    // action still shows the amount but leaves the paid figure at the total.
                    // Example: total 500 with CR 150 shows 350.00.
                    if (creditdata != null) {


                        credit = creditdata.getAmount();
                        creditpendingLayout.setVisibility(View.VISIBLE);
                        creditPendingAmountView.setText(getString(R.string.Rs) + " " + String.format("%.2f", credit));

                        double afterCreditTotal = total;
                        if (creditdata.getAction().equals("CR")) {
                            afterCreditTotal = afterCreditTotal - credit;
                            currentCreditAmount = -credit;
                            creditPendingTag.setText("Remaining ");
                            crptag = "Remaining: ";

                        } else if (creditdata.getAction().equals("P")) {
                            creditPendingTag.setText("Extra Paid ");
                            afterCreditTotal = afterCreditTotal + credit;
                            currentCreditAmount = credit;
                            crptag = "Extra Paid: ";

                        }
                        System.out.println("aftercredittot " + total + " " + credit + " " + afterCreditTotal + " " + currentCreditAmount);
                        onlineTransactionAmount.setText(getFloatPrice(afterCreditTotal));

                    }
                }





                // In POS, credit_clear is checked before pending_clear, the reverse of the
                // delivery branch. pastCredit is used only when neither is positive.
                float credit_clear = order.getCredit_clear();
                float pending_clear = order.getPending_clear();
                if (credit_clear>0 || pending_clear>0){
                    pastCreditLayout.setVisibility(View.VISIBLE);
                    grandTotalLayout.setVisibility(View.VISIBLE);
                    if (credit_clear>0){
                        pastCreditAmount = credit_clear;
                        pastCreditTag.setText(" Old Balance :");
                        total = order.getTotal() - pastCreditAmount;
                        // Lowers the shared order total by the old balance, just as the delivery
                        // branch does for credit_clear. The pendingUsed step further down reads
                        // this lowered value.
                        order.setTotal(order.getTotal() -pastCreditAmount);
                        pastCreditAmountView.setText(getFloatPrice(pastCreditAmount));
                        if (Build.VERSION.SDK_INT >= 21) {
                            pastCreditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_orange_24dp));
                        } else {
                            Drawable someVectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_add_orange_24dp,null);
                            pastCreditImage.setImageDrawable(someVectorDrawable);
                        }
                        double totals =  pastCreditAmount + order.getTotal();
                        grandTotalView.setText(getFloatPrice(totals));
                    }else if (pending_clear>0){
                        pastCreditTag.setText(" Old Balance :");
                        pastCreditAmountView.setText(getFloatPrice(pending_clear));
                        if (Build.VERSION.SDK_INT >= 21) {
                            pastCreditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_remove_black_24dp));
                        } else {
                            Drawable someVectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_remove_black_24dp,null);
                            pastCreditImage.setImageDrawable(someVectorDrawable);
                        }
                        // Raises the shared order total by pending_clear, so the
                        // absolute-difference check below again comes out at the original total.
                        // Example: total 300 and pending_clear 50 give an order total of 350 and a
                        // grand total of 300.
                        pastCreditAmount = pending_clear;
                        total = order.getTotal() - pastCreditAmount;
                        order.setTotal(order.getTotal() + pastCreditAmount);
                        double totals;
                        if ((order.getTotal() - pastCreditAmount) < 0) {
                            totals = pastCreditAmount - order.getTotal();
                        } else {
                            totals = order.getTotal() - pastCreditAmount;
                        }
                        grandTotalView.setText(getFloatPrice(totals));
                    }
                    Log.v("AllTotal:", " total:" + total + " pastCreditAmount:" +
                            pastCreditAmount + " currentCreditAmount:" + currentCreditAmount);
                    // Example: total 500 with credit 200 and credit_clear 100 gives total 400,
                    // currentCreditAmount -200, and a paid figure of 400 - 200 + 100 = 300.
                    double alltotal = total+currentCreditAmount+pastCreditAmount;
                    onlineTransactionAmount.setText(getFloatPrice(alltotal));

                }else if (pastCredit != null) {
                    TextView grandTotalView = (TextView) findViewById(R.id.grandTotalView);
                    TextView pastCreditTag = (TextView) findViewById(R.id.pastCreditTag);
                    TextView pastCreditAmountView = (TextView) findViewById(R.id.pastCreditAmountView);
                    ImageView pastCreditImage = (ImageView) findViewById(R.id.pastCreditImage);

                    pastCreditLayout.setVisibility(View.VISIBLE);
                    grandTotalLayout.setVisibility(View.VISIBLE);

                    // A "CR" flag, compared ignoring case, lowers the order total, shows the add
                    // icon and sets the grand total to the old balance plus the new total. Any
                    // other flag raises the total and shows the absolute difference with the
                    // remove icon.
                    if (pastCredit.getPastFlag().equalsIgnoreCase("CR")) {
                        pastCreditTag.setText(" Old Balance :");
                        pastCreditAmount = pastCredit.getPastAmount();
                        total = order.getTotal() - pastCreditAmount;
                        order.setTotal(order.getTotal() - pastCreditAmount);
                        pastCreditAmountView.setText(getFloatPrice(pastCredit.getPastAmount()));
                        if (Build.VERSION.SDK_INT >= 21) {
                            pastCreditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_orange_24dp));
                        } else {
                            Drawable someVectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_add_orange_24dp, null);
                            pastCreditImage.setImageDrawable(someVectorDrawable);
                        }
                        double totals = pastCredit.getPastAmount() + order.getTotal();
                        grandTotalView.setText(getFloatPrice(totals));
                    } else {
                        pastCreditTag.setText(" Old Balance :");
                        pastCreditAmountView.setText(getFloatPrice(pastCredit.getPastAmount()));
                        if (Build.VERSION.SDK_INT >= 21) {
                            pastCreditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_remove_black_24dp));
                        } else {
                            Drawable someVectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_remove_black_24dp, null);
                            pastCreditImage.setImageDrawable(someVectorDrawable);
                        }
                        double totals;
                        pastCreditAmount = pastCredit.getPastAmount();
                        total = order.getTotal() - pastCreditAmount;
                        // Raising the total first makes the following difference equal the
                        // original total. Example: total 400 with a past amount of 60 gives an
                        // order total of 460 and a grand total of 400.
                        order.setTotal(order.getTotal() + pastCreditAmount);
                        if ((order.getTotal() - pastCreditAmount) < 0) {
                            totals = pastCreditAmount - order.getTotal();
                        } else {
                            totals = order.getTotal() - pastCreditAmount;
                        }
                        grandTotalView.setText(getFloatPrice(totals));
                    }
                    Log.v("AllTotal:", " total:" + total + " pastCreditAmount:" +
                            pastCreditAmount + " currentCreditAmount:" + currentCreditAmount);
                    double alltotal = total + currentCreditAmount + pastCreditAmount;
                    onlineTransactionAmount.setText(getFloatPrice(alltotal));
                }

                // Shows or hides the cashback rows for POS by the cashback discount. The final
                // cashback block in onCreate can override this choice.
                if (order.getCashback_discount() > 0) {
                    layout_paymentModeGullak.setVisibility(View.VISIBLE);
                    layout_paymentModeGullak_Price.setVisibility(View.VISIBLE);
                    paidGullakAmount.setText(getString(R.string.Rs) + " " + String.format("%.2f", order.getCashback_discount()));
                    paidGullakAmount_Price.setText(getString(R.string.Rs) + " " + String.format("%.2f", order.getCashback_discount()));
                } else {
                    layout_paymentModeGullak.setVisibility(View.GONE);
                    layout_paymentModeGullak_Price.setVisibility(View.GONE);
                }

                // The pending-used figure replaces the paid amount with the order total minus
                // pendingUsed, using the total as possibly changed above. Example: total 500 and
                // pendingUsed 120 show 380.00. The online/COD row stays visible only while that
                // result is positive.
                if (pendingUsed>0){
                    pendingLayout.setVisibility(View.VISIBLE);
                    pendingAmountView.setText(getResources().getString(R.string.Rs)+" "+String.format("%.2f",pendingUsed));
                    double pendtotal = order.getTotal() - pendingUsed;
                    onlineTransactionAmount.setText(getFloatPrice(pendtotal));
                    if (pendtotal > 0){
                        layout_paymentModeOnline_cod.setVisibility(View.VISIBLE);
                    }
                    else {
                        layout_paymentModeOnline_cod.setVisibility(View.GONE);
                    }
                }

                // Each mode defaults to 0 and is parsed on its own. A null or non-numeric string
                // for one mode is logged and leaves that mode at 0 without affecting the others.
                float cashAmount = 0, cardAmount = 0,paytmAmount=0,phonepeAmount = 0,
                    googlepayAmount=0,swiggyAmount = 0,zomatoAmount = 0;
                paymentModes = order.getPaymentModes();


                if (paymentModes != null)
                {


                    // Float.valueOf throws on null as well as on bad text, and both cases are
                    // caught here, so a missing cash field simply keeps cashAmount at 0.
                    try {
                        cashAmount = Float.valueOf(paymentModes.getCash());
                    }
                    catch (Exception exp){

                        exp.printStackTrace();
                    }

                    try {
                        cashAmount = Float.valueOf(paymentModes.getCash());
                    }
                    catch (Exception exp){

                        exp.printStackTrace();
                    }

                    try {
                        cardAmount = Float.valueOf(paymentModes.getCard());
                    }
                    catch (Exception exp){

                        exp.printStackTrace();
                    }
                    try {
                        paytmAmount = Float.valueOf(paymentModes.getPaytm());
                    }
                    catch (Exception exp){

                        exp.printStackTrace();
                    }
                    try {
                        phonepeAmount = Float.valueOf(paymentModes.getPhonePe());
                    }
                    catch (Exception exp){

                        exp.printStackTrace();
                    }
                    try {
                        googlepayAmount = Float.valueOf(paymentModes.getGooglePay());
                    }
                    catch (Exception exp){

                        exp.printStackTrace();
                    }
                    try {
                        swiggyAmount = Float.valueOf(paymentModes.getSwiggy());
                    }
                    catch (Exception exp){

                        exp.printStackTrace();
                    }
                    try {
                        zomatoAmount = Float.valueOf(paymentModes.getZomato());
                    }
                    catch (Exception exp){

                        exp.printStackTrace();
                    }
                }

                // Each payment-mode row is shown only when its amount is positive. Zero, negative
                // or unparsed amounts hide the row.
                if (cashAmount>0){
                    layout_paymentMode_Cash.setVisibility(View.VISIBLE);
                    paidCashAmount.setText(getString(R.string.Rs) +" "+ String.format("%.2f",cashAmount));
                }else {
                    layout_paymentMode_Cash.setVisibility(View.GONE);
                }

                if (cardAmount>0){
                    layout_paymentMode_Card.setVisibility(View.VISIBLE);
                    paidCardAmount.setText(getString(R.string.Rs) +" "+ String.format("%.2f",cardAmount));
                }else {
                    layout_paymentMode_Card.setVisibility(View.GONE);
                }

                if (paytmAmount>0){
                    layout_paymentMode_Paytm.setVisibility(View.VISIBLE);
                    paidPaytmAmount.setText(getString(R.string.Rs) +" "+ String.format("%.2f",paytmAmount));
                }else {
                    layout_paymentMode_Paytm.setVisibility(View.GONE);
                }

                if (phonepeAmount>0){
                    layout_paymentMode_Phonepe.setVisibility(View.VISIBLE);
                    paidPhonepeAmount.setText(getString(R.string.Rs) +" "+ String.format("%.2f",phonepeAmount));
                }else {
                    layout_paymentMode_Phonepe.setVisibility(View.GONE);
                }

                if (googlepayAmount>0){
                    layout_paymentMode_googlepay.setVisibility(View.VISIBLE);
                    paidGooglePayAmount.setText(getString(R.string.Rs) +" "+ String.format("%.2f",googlepayAmount));
                }else {
                    layout_paymentMode_googlepay.setVisibility(View.GONE);
                }
                if (swiggyAmount>0){
                    layout_paymentMode_swiggy.setVisibility(View.VISIBLE);
                    paidSwiggyAmount.setText(getString(R.string.Rs) +" "+ String.format("%.2f",swiggyAmount));
                }else {
                    layout_paymentMode_swiggy.setVisibility(View.GONE);
                }

                if (zomatoAmount>0){
                    layout_paymentMode_zomato.setVisibility(View.VISIBLE);
                    paidZomatoAmount.setText(getString(R.string.Rs) +" "+ String.format("%.2f",zomatoAmount));
                }else {
                    layout_paymentMode_zomato.setVisibility(View.GONE);
                }
            }
            else {
                // mobilePos differs from POS in three ways. It reads only creditdata, not the
                // order's own credit/pending fields. It never changes the order total. It replaces
                // the paid figure with the sum of the payment modes whenever they exist. Any other
                // order type outside the delivery/pickup branch gets none of these payment rows
                // filled.
                if (order.getType().equals("mobilePos")) {
                    orderStatusView_TextView.setText("MobilePOS");
                    orderTypeView.setText(" Paid : At Counter");
                    paymentModeOnline_cod.setText(" Paid : At Counter");

                    Creditdata creditdata = order.getCreditdata();
                    // totall is a local copy that is never reduced here, so the old-balance
                    // arithmetic below adds to the full total.
                    double totall = order.getTotal();
                    System.out.println("totalorder2 " + order.getTotal());
                    onlineTransactionAmount.setText(getFloatPrice(totall));


                    float currentCreditAmount = 0;
                    if (creditdata != null) {
                        float credit = creditdata.getAmount();
                        creditpendingLayout.setVisibility(View.VISIBLE);
                        // Looks up the same view as the creditPendingTag field under a local name.
                        // The text set below therefore lands on the field's view too.
                        TextView creditPendingTag = (TextView) findViewById(R.id.creditPendingTag);
                        creditPendingAmountView.setText(getString(R.string.Rs) + " " + String.format("%.2f", credit));
                        double afterCreditTotal = totall;
                        if (creditdata.getAction().equals("CR")) {
                            afterCreditTotal = afterCreditTotal - credit;
                            currentCreditAmount = -credit;
                            creditPendingTag.setText("Remaining ");
                            crptag = "Remaining: ";


                        } else if (creditdata.getAction().equals("P")) {
                            creditPendingTag.setText("Extra Paid ");
                            afterCreditTotal += credit;
                            currentCreditAmount = credit;
                            crptag = "Extra Paid: ";
                        }
                        onlineTransactionAmount.setText(getFloatPrice(afterCreditTotal));
                    }

                    // Because the total is not reduced first, the paid figure includes the old
                    // balance on top. Example: total 500 with creditdata CR 200 and past amount
                    // 100 gives 500 - 200 + 100 = 400.
                    if (pastCredit != null){
                        TextView grandTotalView = (TextView)findViewById(R.id.grandTotalView) ;
                        TextView pastCreditTag = (TextView)findViewById(R.id.pastCreditTag);
                        TextView pastCreditAmountView = (TextView)findViewById(R.id.pastCreditAmountView);
                        ImageView pastCreditImage = (ImageView)findViewById(R.id.pastCreditImage);
                        float  pastCreditAmount;

                        pastCreditLayout.setVisibility(View.VISIBLE);
                        grandTotalLayout.setVisibility(View.VISIBLE);

                        if (pastCredit.getPastFlag().equalsIgnoreCase("CR")){
                            pastCreditTag.setText(" Old Balance :");
                            pastCreditAmount = pastCredit.getPastAmount();
                            pastCreditAmountView.setText(getFloatPrice(pastCredit.getPastAmount()));
                            if (Build.VERSION.SDK_INT >= 21) {
                                pastCreditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_orange_24dp));
                            } else {
                                Drawable someVectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_add_orange_24dp,null);
                                pastCreditImage.setImageDrawable(someVectorDrawable);
                            }
                            double totals = pastCredit.getPastAmount()+ order.getTotal();
                            grandTotalView.setText(getFloatPrice(totals));
                        }else {
                            pastCreditTag.setText(" Old Balance :");
                            pastCreditAmountView.setText(getFloatPrice(pastCredit.getPastAmount()));
                            if (Build.VERSION.SDK_INT >= 21) {
                                pastCreditImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_remove_black_24dp));
                            } else {
                                Drawable someVectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_remove_black_24dp,null);
                                pastCreditImage.setImageDrawable(someVectorDrawable);
                            }
                            // Without a prior raise, this is the plain absolute difference.
                            // Example: total 500 and past amount 100 give 400, while total 80 and
                            // past amount 100 give 20.
                            double totals;
                            pastCreditAmount = pastCredit.getPastAmount();
                            if ((order.getTotal() - pastCreditAmount) < 0){
                                totals = pastCreditAmount - order.getTotal();
                            }else{
                                totals = order.getTotal() - pastCreditAmount;
                            }
                            grandTotalView.setText(getFloatPrice(totals));
                        }
                        Log.v("AllTotal:"," total:"+totall+" pastCreditAmount:"+pastCreditAmount+" currentCreditAmount:"+currentCreditAmount);
                        double alltotal = totall+currentCreditAmount+pastCreditAmount;
                        onlineTransactionAmount.setText(getFloatPrice(alltotal));
                    }

                    if (order.getCashback_discount()>0){
                        layout_paymentModeGullak.setVisibility(View.VISIBLE);
                        layout_paymentModeGullak_Price.setVisibility(View.VISIBLE);
                        paidGullakAmount.setText(getString(R.string.Rs) +" "+ String.format("%.2f",order.getCashback_discount()));
                        paidGullakAmount_Price.setText(getString(R.string.Rs) +" "+ String.format("%.2f",order.getCashback_discount()));
                    }else {
                        layout_paymentModeGullak.setVisibility(View.GONE);
                        layout_paymentModeGullak_Price.setVisibility(View.GONE);
                    }

                    // Same pending-used override as in POS. The paid figure becomes the order
                    // total minus pendingUsed, and the online/COD row stays visible only while the
                    // result is positive.
                    if (pendingUsed>0){
                        pendingLayout.setVisibility(View.VISIBLE);
                        pendingAmountView.setText(getResources().getString(R.string.Rs)+" "+String.format("%.2f",pendingUsed));
                        double pendtotal = order.getTotal() - pendingUsed;
                        onlineTransactionAmount.setText(getFloatPrice(pendtotal));
                        if (pendtotal>0){
                            layout_paymentModeOnline_cod.setVisibility(View.VISIBLE);
                        }
                        else {
                            layout_paymentModeOnline_cod.setVisibility(View.GONE);
                        }
                    }

                    float cashAmount = 0, cardAmount = 0,paytmAmount=0,phonepeAmount = 0,
                            googlepayAmount=0,swiggyAmount = 0,zomatoAmount = 0;
                    // The per-try assignments to this value are all replaced by the sum computed
                    // after the last parse, so only that sum is used.
                    float totalpaidAmount = 0;
                    paymentModes = order.getPaymentModes();


                    if (paymentModes != null)
                    {


                        try {
                            cashAmount = Float.valueOf(paymentModes.getCash());
                            totalpaidAmount = Float.valueOf(paymentModes.getCash());
                        }
                        catch (Exception exp){

                            exp.printStackTrace();
                        }

                        try {
                            cashAmount = Float.valueOf(paymentModes.getCash());
                            totalpaidAmount = Float.valueOf(paymentModes.getCash());

                        }
                        catch (Exception exp){

                            exp.printStackTrace();
                        }

                        try {
                            cardAmount = Float.valueOf(paymentModes.getCard());
                            totalpaidAmount = Float.valueOf(paymentModes.getCard());

                        }
                        catch (Exception exp){

                            exp.printStackTrace();
                        }
                        try {
                            paytmAmount = Float.valueOf(paymentModes.getPaytm());
                            totalpaidAmount = Float.valueOf(paymentModes.getPaytm());

                        }
                        catch (Exception exp){

                            exp.printStackTrace();
                        }
                        try {
                            phonepeAmount = Float.valueOf(paymentModes.getPhonePe());
                            totalpaidAmount = Float.valueOf(paymentModes.getPhonePe());

                        }
                        catch (Exception exp){

                            exp.printStackTrace();
                        }
                        try {
                            googlepayAmount = Float.valueOf(paymentModes.getGooglePay());
                            totalpaidAmount = Float.valueOf(paymentModes.getGooglePay());

                        }
                        catch (Exception exp){

                            exp.printStackTrace();
                        }
                        try {
                            swiggyAmount = Float.valueOf(paymentModes.getSwiggy());
                            totalpaidAmount = Float.valueOf(paymentModes.getSwiggy());

                        }
                        catch (Exception exp){
                            exp.printStackTrace();
                        }
                        try {
                            zomatoAmount = Float.valueOf(paymentModes.getZomato());
                            totalpaidAmount = Float.valueOf(paymentModes.getZomato());

                        }
                        catch (Exception exp){

                            exp.printStackTrace();
                        }
                        // The paid figure becomes the sum of all seven modes, replacing any
                        // credit, old-balance or pending-used figure shown above. Example: cash
                        // 200 and card 150 show 350.00. Without paymentModes the earlier figure
                        // stays.
                        totalpaidAmount = cashAmount + cardAmount + paytmAmount + phonepeAmount + googlepayAmount + swiggyAmount + zomatoAmount;
                        onlineTransactionAmount.setText(getString(R.string.Rs) + " " + String.format("%.2f", totalpaidAmount));
                    }

                    if (cashAmount>0){
                        layout_paymentMode_Cash.setVisibility(View.VISIBLE);
                        paidCashAmount.setText(getString(R.string.Rs) +" "+ String.format("%.2f",cashAmount));
                    }else {
                        layout_paymentMode_Cash.setVisibility(View.GONE);
                    }

                    if (cardAmount>0){
                        layout_paymentMode_Card.setVisibility(View.VISIBLE);
                        paidCardAmount.setText(getString(R.string.Rs) +" "+ String.format("%.2f",cardAmount));
                    }else {
                        layout_paymentMode_Card.setVisibility(View.GONE);
                    }

                    if (paytmAmount>0){
                        layout_paymentMode_Paytm.setVisibility(View.VISIBLE);
                        paidPaytmAmount.setText(getString(R.string.Rs) +" "+ String.format("%.2f",paytmAmount));
                    }else {
                        layout_paymentMode_Paytm.setVisibility(View.GONE);
                    }

                    if (phonepeAmount>0){
                        layout_paymentMode_Phonepe.setVisibility(View.VISIBLE);
                        paidPhonepeAmount.setText(getString(R.string.Rs) +" "+ String.format("%.2f",phonepeAmount));
                    }else {
                        layout_paymentMode_Phonepe.setVisibility(View.GONE);
                    }

                    if (googlepayAmount>0){
                        layout_paymentMode_googlepay.setVisibility(View.VISIBLE);
                        paidGooglePayAmount.setText(getString(R.string.Rs) +" "+ String.format("%.2f",googlepayAmount));
                    }else {
                        layout_paymentMode_googlepay.setVisibility(View.GONE);
                    }
                    if (swiggyAmount>0){
                        layout_paymentMode_swiggy.setVisibility(View.VISIBLE);
                        paidSwiggyAmount.setText(getString(R.string.Rs) +" "+ String.format("%.2f",swiggyAmount));
                    }else {
                        layout_paymentMode_swiggy.setVisibility(View.GONE);
                    }

                    if (zomatoAmount>0){
                        layout_paymentMode_zomato.setVisibility(View.VISIBLE);
                        paidZomatoAmount.setText(getString(R.string.Rs) +" "+ String.format("%.2f",zomatoAmount));
                    }
                    else {
                        layout_paymentMode_zomato.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Status tokens are matched as strings, ignoring case. 90 is Cancelled (red). 40 is
        // Confirmed, 60 Packed, 70 On the way and 80 Delivered, each with its own colour and a
        // check icon. 30 is Waiting, with the icon hidden. Any other token leaves the view as set
        // before. The try only logs failures.
        try {
            if (order.getStatusToken() != null && !order.getStatusToken().isEmpty()){
                if (order.getStatusToken().equalsIgnoreCase("90")){
                    orderStatusView_TextView.setText("Cancelled");
                    // Both SDK paths set the same background colour. They differ only in loading
                    // the vector icon through VectorDrawableCompat below API 21.
                    if (Build.VERSION.SDK_INT >= 21){
                        orderStatusLayout.setBackgroundColor(getResources().getColor(R.color.red));
                        circleCheckboxView.setImageDrawable(getResources().getDrawable(R.drawable.ic_cancel_white));
                    }else {
                        orderStatusLayout.setBackgroundColor(getResources().getColor(R.color.red));
                        Drawable someVectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_white,null);
                        circleCheckboxView.setImageDrawable(someVectorDrawable);
                    }
                }
                else if (order.getStatusToken().equalsIgnoreCase("40")){
                    if (Build.VERSION.SDK_INT >= 21){
                        orderStatusLayout.setBackgroundColor(getResources().getColor(R.color.literGreen));
                        circleCheckboxView.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_circle_white));
                    }
                    else {
                        orderStatusLayout.setBackgroundColor(getResources().getColor(R.color.literGreen));
                        Drawable someVectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_check_circle_white,null);
                        circleCheckboxView.setImageDrawable(someVectorDrawable);
                    }
                    orderStatusView_TextView.setText("Order has been Confirmed");
                }
                else if (order.getStatusToken().equalsIgnoreCase("60")){
                    if (Build.VERSION.SDK_INT >= 21){
                        orderStatusLayout.setBackgroundColor(getResources().getColor(R.color.packed_status));
                        circleCheckboxView.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_circle_white));
                    }
                    else {
                        orderStatusLayout.setBackgroundColor(getResources().getColor(R.color.packed_status));
                        Drawable someVectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_check_circle_white,null);
                        circleCheckboxView.setImageDrawable(someVectorDrawable);
                    }
                    orderStatusView_TextView.setText("Order has been Packed");

                }
                else if (order.getStatusToken().equalsIgnoreCase("70")){
                    if (Build.VERSION.SDK_INT >= 21){
                        orderStatusLayout.setBackgroundColor(getResources().getColor(R.color.outfor));
                        circleCheckboxView.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_circle_white));
                    }
                    else {
                        orderStatusLayout.setBackgroundColor(getResources().getColor(R.color.outfor));
                        Drawable someVectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_check_circle_white, null);
                        circleCheckboxView.setImageDrawable(someVectorDrawable);
                    }
                    orderStatusView_TextView.setText("Order is on the way");

                }
                else if (order.getStatusToken().equalsIgnoreCase("80")){
                    if (Build.VERSION.SDK_INT >= 21){
                        orderStatusLayout.setBackgroundColor(getResources().getColor(R.color.delivered));
                        circleCheckboxView.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_circle_white));
                    }
                    else {
                        orderStatusLayout.setBackgroundColor(getResources().getColor(R.color.delivered));
                        Drawable someVectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_check_circle_white, null);
                        circleCheckboxView.setImageDrawable(someVectorDrawable);
                    }
                    orderStatusView_TextView.setText("Order Successfully Delivered");

                    // For a delivered order paid by COD, the order-type text changes from the
                    // pending wording to paid wording.
                    if (order.getPayment_type().equalsIgnoreCase("cod")){
                        orderTypeView.setText("Paid : Cash on Delivery");
                    }
                }
                else if (order.getStatusToken().equalsIgnoreCase("30")){
                    if (Build.VERSION.SDK_INT >= 21){
                        orderStatusLayout.setBackgroundColor(getResources().getColor(R.color.PriviousPrimary1));
                        circleCheckboxView.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_circle_white));
                    }
                    else {
                        orderStatusLayout.setBackgroundColor(getResources().getColor(R.color.PriviousPrimary1));
                        Drawable someVectorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_check_circle_white,null);
                        circleCheckboxView.setImageDrawable(someVectorDrawable);
                    }
                    orderStatusView_TextView.setText("Waiting for confirmation");
                    circleCheckboxView.setVisibility(View.GONE);
                }
            }else {
                // Without a status token, types "scan" and "pay" get fixed labels. Other types
                // keep whatever label an earlier branch set, such as POS or MobilePOS.
                if (order.getType().equalsIgnoreCase("scan")){
                    orderStatusView_TextView.setText("Scan Pay Go");
                }
                if (order.getType().equalsIgnoreCase("pay")){
                    orderStatusView_TextView.setText("Shopzy Pay");
                }
            }
        }
        catch (Exception exception){
            exception.printStackTrace();
        }

        // This runs after every payment branch, so its visibility choice wins. Example: an online
        // order with cashback 40 but a super cashback of 0 had its cashback rows shown earlier,
        // and they are hidden here. When the cashback discount is not positive, all four rows are
        // hidden.
        if (order.getCashback_discount()>0){
            if (order.getSuper_cashback_discount()>0){
                layout_paymentModeGullak.setVisibility(View.VISIBLE);
                layout_paymentModeGullak_Price.setVisibility(View.VISIBLE);
                paidGullakAmount.setText(getString(R.string.Rs)+" "+String.format("%.2f",order.getSuper_cashback_discount()));
                paidGullakAmount_Price.setText(getString(R.string.Rs)+" "+String.format("%.2f",order.getSuper_cashback_discount()));
            }else {
                layout_paymentModeGullak.setVisibility(View.GONE);
                layout_paymentModeGullak_Price.setVisibility(View.GONE);
            }
            // The split rows depend on the split cashback only, and only when the order has some
            // cashback discount.
            if (order.getSplit_cashback_discount()>0){
                layout_paymentModeSplit.setVisibility(View.VISIBLE);
                layout_paymentModeSplit_Price.setVisibility(View.VISIBLE);
                paidSplitAmount.setText(getString(R.string.Rs)+" "+String.format("%.2f",order.getSplit_cashback_discount()));
                paidSplitAmount_Price.setText(getString(R.string.Rs)+" "+String.format("%.2f",order.getSplit_cashback_discount()));
            }else {
                layout_paymentModeSplit.setVisibility(View.GONE);
                layout_paymentModeSplit_Price.setVisibility(View.GONE);
            }

        }else {
            layout_paymentModeGullak.setVisibility(View.GONE);
            layout_paymentModeGullak_Price.setVisibility(View.GONE);
            layout_paymentModeSplit.setVisibility(View.GONE);
            layout_paymentModeSplit_Price.setVisibility(View.GONE);
        }


        //Load Data
        try {
            // Runs after the balance branches, so loadData reads the order total as changed there.
            // An exception inside it is only logged and leaves the remaining summary views as the
            // layout defines them.
            loadData();
        }
        catch (Exception exp){
            exp.printStackTrace();
        }


        // The slab table is built only from inclusive GST data with a positive inclusive total.
        // Not-inclusive data never adds rows here.
        if ((orderHistoryInclusive!=null)){
            if(orderHistoryInclusive.getTotalAmountWithInclusiveGst()>0) {
                gst_Detail_LinearLayout.setVisibility(View.VISIBLE);
                Log.v("STATE_FLOW", "----------inclusive---------------");
                // Merges entries that share a percentage. Example: (5%, tax 2.5, base 50) and (5%,
                // tax 1.0, base 20) become one key 5.0 with tax 3.5 and base 70. A 12% entry
                // becomes a second key.
                HashMap<Float, InclusiveGstCalculation> hashMap = new HashMap<Float, InclusiveGstCalculation>();

                for (int i = 0; i < orderHistoryInclusive.getGstInPercentages().size(); i++) {
                    InclusiveGstCalculation inclusiveGstCalculation = new InclusiveGstCalculation();
                    inclusiveGstCalculation.setGst_amount(orderHistoryInclusive.getGstInPercentages().get(i).getGstAmount());
                    inclusiveGstCalculation.setTotalAmoubtWithoutGst(orderHistoryInclusive.getGstInPercentages().get(i).getTotalAmountWithoutGst());
                    // On a repeat percentage, the new object receives the sums of the stored and
                    // new amounts and replaces the stored one. The map therefore always holds
                    // running totals per percentage.
                    if (hashMap.containsKey(orderHistoryInclusive.getGstInPercentages().get(i).getGstPercentage())) {

                        float gst_amount_ext = hashMap.get(orderHistoryInclusive.getGstInPercentages().get(i).getGstPercentage()).getGst_amount();
                        float totalAmoubtWithoutGst_ext = hashMap.get(orderHistoryInclusive.getGstInPercentages().get(i).getGstPercentage()).getTotalAmoubtWithoutGst();
                        float gst_amount_new = inclusiveGstCalculation.getGst_amount();
                        float totalAmoubtWithoutGstnew = inclusiveGstCalculation.getTotalAmoubtWithoutGst();
                        float gst_amount_total = gst_amount_ext + gst_amount_new;
                        float totalAmoubtWithoutGstnew_totat = totalAmoubtWithoutGst_ext + totalAmoubtWithoutGstnew;
                        inclusiveGstCalculation.setGst_amount(gst_amount_total);
                        inclusiveGstCalculation.setTotalAmoubtWithoutGst(totalAmoubtWithoutGstnew_totat);

                        hashMap.put(orderHistoryInclusive.getGstInPercentages().get(i).getGstPercentage(), inclusiveGstCalculation);

                        Log.i("HashMap", "size " + gst_amount_ext + " " + totalAmoubtWithoutGst_ext + " " + gst_amount_new + " " + totalAmoubtWithoutGstnew + " " + gst_amount_total + " " + totalAmoubtWithoutGstnew_totat + " " + inclusiveGstCalculation);

                        Log.i("HashMap", "size " + orderHistoryInclusive.getGstInPercentages().get(i).getGstPercentage() + " " + inclusiveGstCalculation);
                        Log.i("HashMap+UPDATE", "percentage " + orderHistoryInclusive.getGstInPercentages().get(i).getGstPercentage());
                    } else {
                        hashMap.put(orderHistoryInclusive.getGstInPercentages().get(i).getGstPercentage(), inclusiveGstCalculation);
                        Log.i("HashMap+NEW", "percentage " + orderHistoryInclusive.getGstInPercentages().get(i).getGstPercentage()
                                + " " + inclusiveGstCalculation.getGst_amount() + " " + inclusiveGstCalculation.getTotalAmoubtWithoutGst());
                    }


                }
                Log.i("HashMap", "size " + hashMap.size());
                // Iterates the merged slabs. HashMap gives no fixed order, which matters only
                // where several keys write to the same row.
                for (Float key : hashMap.keySet()) {
                    Log.i("hashmap", "key " + key);
                    // Half the percentage is shown as each of CGST and SGST. Example: key 18 shows
                    // "9.0 %" twice, and key 5 shows "2.5 %".
                    float percen = key / 2;
                    // The amount's text is padded and cut to 11 characters. Example: 423.7 becomes
                    // "423.7" followed by spaces. Float.parseFloat trims those spaces, giving
                    // 423.70 on screen. Text longer than 11 characters is cut, may fail to parse,
                    // and then leaves itemvalue at 0.
                    String value = hashMap.get(key).getTotalAmoubtWithoutGst() + "             ";
                    String value_substring = value.substring(0, 11);
                    Log.i("Map", "value " + value_substring + " " + percen);
                    String percent = percen + "%        ";
                    String percent_substring = percent.substring(0, 6);
                    float tax = hashMap.get(key).getGst_amount();
                    Log.v("TAX", "tax " + tax);

                    float itemvalue = 0;
                    try {
                        itemvalue = Float.parseFloat(value_substring);
                    } catch (NumberFormatException exp) {
                        exp.printStackTrace();
                    }

                    // The Float key is unboxed and compared exactly, so 5.0 fills the 5% row and
                    // 5.5 falls through to the "other" row. Several other percentages each
                    // overwrite that single row, and the last one iterated remains.
                    if (key == 0) {
                        gst_percent_0_LinearLayout.setVisibility(View.VISIBLE);
                        gst_percent_0_itemvalue_TextView.setText(String.format("%.2f", itemvalue));
                        gst_percent_0_cgst_TextView.setText(percen + " %");
                        gst_percent_0_sgst_TextView.setText(percen + " %");
                        gst_percent_0_tax_TextView.setText(String.format("%.2f", tax));

                    } else if (key == 5) {
                        gst_percent_5_LinearLayout.setVisibility(View.VISIBLE);
                        gst_percent_5_itemvalue_TextView.setText(String.format("%.2f", itemvalue));
                        gst_percent_5_cgst_TextView.setText(percen + " %");
                        gst_percent_5_sgst_TextView.setText(percen + " %");
                        gst_percent_5_tax_TextView.setText(String.format("%.2f", tax));

                    } else if (key == 12) {
                        gst_percent_12_LinearLayout.setVisibility(View.VISIBLE);
                        gst_percent_12_itemvalue_TextView.setText(String.format("%.2f", itemvalue));
                        gst_percent_12_cgst_TextView.setText(percen + " %");
                        gst_percent_12_sgst_TextView.setText(percen + " %");
                        gst_percent_12_tax_TextView.setText(String.format("%.2f", tax));

                    } else if (key == 18) {
                        gst_percent_18_LinearLayout.setVisibility(View.VISIBLE);
                        gst_percent_18_itemvalue_TextView.setText(String.format("%.2f", itemvalue));
                        gst_percent_18_cgst_TextView.setText(percen + " %");
                        gst_percent_18_sgst_TextView.setText(percen + " %");
                        gst_percent_18_tax_TextView.setText(String.format("%.2f", tax));

                    } else if (key == 28) {
                        gst_percent_28_LinearLayout.setVisibility(View.VISIBLE);
                        gst_percent_28_itemvalue_TextView.setText(String.format("%.2f", itemvalue));
                        gst_percent_28_cgst_TextView.setText(percen + " %");
                        gst_percent_28_sgst_TextView.setText(percen + " %");
                        gst_percent_28_tax_TextView.setText(String.format("%.2f", tax));

                    } else {
                        gst_percent_othet_LinearLayout.setVisibility(View.VISIBLE);
                        gst_percent_other_itemvalue_TextView.setText(String.format("%.2f", itemvalue));
                        gst_percent_other_cgst_TextView.setText(percen + " %");
                        gst_percent_other_sgst_TextView.setText(percen + " %");
                        gst_percent_other_tax_TextView.setText(String.format("%.2f", tax));
                    }

                }

            }else {
            // Inclusive data exists but its inclusive total is not positive, so the slab table is
            // hidden.
            gst_Detail_LinearLayout.setVisibility(View.GONE);
        }
             }else {
            gst_Detail_LinearLayout.setVisibility(View.GONE);
        }

        // The USB printer check runs for every order. With the inbuilt setting, the inbuilt
        // service is started, and printerFormate's SDK is initialised only when that start did not
        // return 1. The print menu depends on the same value.
        printerFormate = new PrinterFormate();
        printerFormate.usbPrinterCheck(this);
        if (userSession.getPrintTypeInbuiltAddon().equalsIgnoreCase("inbuilt")){
            sunmiPrinter = SunmiPrintHelper.getInstance().initSunmiPrinterService(this);
            if (sunmiPrinter!=1){
                printerFormate.initSdk(this);
            }
        }

        System.out.println("helloroung "+order.getRoundoffAmount());


     }


    /**
     * Appends one row per product to parent_linear_layout and fills the amount summary: item
     * value, discount, round-off, delivery, tax, GST-exclusive amount, loyalty and total. It also
     * fills the date, shop, order id and invoice lines. Along the way it sets taxAmount,
     * gstExclusiveAmount, loyalityUsed, instantDiscount, subTotal and time for the print and
     * export handlers. Parse errors after the row loop are not caught here, so they end the method
     * early.
     */
    private void loadData() {

        Gson gson = new Gson();

        Intent intent = getIntent();
        String json2 = intent.getExtras().getString("ORDER_DETAIL");
        Type orderRecieveType = new TypeToken<OrderRecieve>() {}.getType();

        List<Product> productItemList= historyProductList;
        int lastpx = 0;

        //Dynamic Add List of Item
        if (productItemList.size()>0) {
            try {
                for (Product productItem : productItemList) {
                    LinearLayout linearLayout = new LinearLayout(this);

                    // Rows are built only on KitKat and later. On older versions the loop runs but
                    // adds nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // Each row copies a TableLayout.LayoutParams with weight 3. Each of the
                        // four cells below has weight 1, so spare width is split equally among
                        // name, quantity, unit price and line total.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,3f));
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                        Resources r = getResources();
                        int px;
                        // lastpx starts at 0, so the first margin converts 0 dp to 0 px and adding
                        // it keeps lastpx at 0. Every later row repeats this, so each row gets a
                        // zero top margin and the lastpx == 2 case does not occur from this start.
                        if (lastpx == 2) {
                            px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lastpx * 10, r.getDisplayMetrics()));
                        } else {
                            px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lastpx * 5, r.getDisplayMetrics()));
                        }

                        params.setMargins(0,px, 0, 0);
                        linearLayout.setLayoutParams(params);

                        TextView item = new TextView(this);
                        TableLayout.LayoutParams itemparams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1f);
                        item.setLayoutParams(itemparams);
                        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        // The 50 is in raw pixels, not dp, so the name's left inset changes with
                        // screen density.
                        item.setPadding(50,0,0,0);
                        item.setText(productItem.getName().toString());


                        TextView qty = new TextView(this);
                        TableLayout.LayoutParams qtyparams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1f);
                        qty.setLayoutParams(qtyparams);
                        qty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        qty.setGravity(Gravity.CENTER_HORIZONTAL);

                        TextView price = new TextView(this);
                        TableLayout.LayoutParams priceparams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1f);

                        price.setLayoutParams(priceparams);
                        price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        price.setGravity(Gravity.CENTER_HORIZONTAL);


                        // Measurable products, marked "Y" ignoring case, show quantity with two
                        // decimals and a unit: K is Kg, GM is Gm, U and M stay as they are, and
                        // any other code is shown as L.
                        if (productItem.getIsMeasurable().equalsIgnoreCase("Y")){
                            String perUnitKg = productItem.getWeight();
                            String unit;
                            if (productItem.getMeasureUnit().equalsIgnoreCase("K")){
                                unit = "Kg";
                            }else if (productItem.getMeasureUnit().equalsIgnoreCase("GM")){
                                unit = "Gm";
                            } else if (productItem.getMeasureUnit().equalsIgnoreCase("U")){
                                unit = "U";
                            } else if (productItem.getMeasureUnit().equalsIgnoreCase("M")){
                                unit = "M";
                            }else {
                                unit = "L";
                            }

                            qty.setText(String.format("%.2f",productItem.getQuantity())+" "+unit);
                            // The weight is compared as exact text, so only "1" takes the per-unit
                            // path, and "1.0" goes to the scaled path. Example: selling price 40,
                            // weight "0.5", unit K shows "20.00/0.5Kg" after the Rs string.
                            if (perUnitKg.equals("1")){
                                price.setText(getString(R.string.Rs) +" "+String.format("%.2f",Float.parseFloat(productItem.getSellingPrice()))+"/"+unit);
                            }else {
                                price.setText(getString(R.string.Rs) +" "+String.format("%.2f",Float.parseFloat(productItem.getSellingPrice())*Float.parseFloat(perUnitKg))+"/"+perUnitKg+unit);
                            }

                        }else {
                            // Countable products show the quantity rounded half-up to a whole
                            // number, so 2.6 shows as "3", with the plain selling price.
                            qty.setText(""+String.format("%.0f",productItem.getQuantity()));
                            price.setText(getString(R.string.Rs) +" "+String.format("%.2f",Float.parseFloat(productItem.getSellingPrice())));
                        }

                        TextView sub1 = new TextView(this);
                        TableLayout.LayoutParams sub1params = new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1f);
                        sub1.setLayoutParams(sub1params);
                        sub1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);


                        sub1.setGravity(Gravity.CENTER_HORIZONTAL);
                        // The line total is always quantity times selling price, ignoring the
                        // weight. Example: quantity 2.5 at selling price 40 shows 100.00, even
                        // when the price cell shows a per-0.5 figure.
                        Float f1 = productItem.getQuantity();
                        float quantity = Float.valueOf(f1);
                        Float floatkg = Float.valueOf(productItem.getSellingPrice());
                        float finalprice =  (quantity * floatkg );
                        sub1.setText(getResources().getString(R.string.Rs)+" "+String.format("%.2f",finalprice));


                        //Add TextViews to the row layout
                        linearLayout.addView(item);
                        linearLayout.addView(qty);
                        linearLayout.addView(price);
                        linearLayout.addView(sub1);
                        // Add LinerLayout in LinearLayout
                        parent_linear_layout.addView(linearLayout, parent_linear_layout.getChildCount(), params);
                        lastpx = lastpx + px;

                    }
                }

            }
            catch (Exception exception){
            }
        }
        
        String actual_price = order.getPrice();

        // toString requires a non-null percentage. Its text is compared against "0.0" further down
        // to decide whether the percentage is shown.
        String orderDisCountPercentage = order.getDiscountPercentage().toString();
        Log.v("PERCENTAGEEEE","VALUE  "+orderDisCountPercentage);
        Double discount_price = order.getDiscount();
        instantDiscount = order.getInstantDiscount();
        float pDiscount = 0.0f;
        // A null discount leaves pDiscount at 0. Text that does not parse is logged and also
        // leaves 0.
        if (discount_price!=null) {
            try {
                pDiscount = Float.parseFloat(String.valueOf(discount_price));
            } catch (NumberFormatException exp) {
                exp.printStackTrace();
            }
        }
        // The discount shown on screen is the sum of both discounts. Example: a discount of 10 and
        // an instant discount of 5 show 15.00.
        float instantDiscount_ = pDiscount + instantDiscount;

        taxAmount = order.getTax();
        gstExclusiveAmount = order.getGstExclusive();
        // Captured after onCreate's balance branches, so the total row shows the adjusted order
        // total rather than the header's original figure.
        double total_price = order.getTotal();
        try {
            // subTotal comes from the same price string as the item-value row. Unparsable or null
            // text gives 0 here, although the item-value row below would still throw on it.
            subTotal  = Double.parseDouble(order.getPrice());
        }catch (Exception ex){
            ex.printStackTrace();
            subTotal = 0;
        }
        time = order.getTime();

        LinearLayout producttotalLayout = (LinearLayout)findViewById(R.id.order_Amount_Detail);
        //SHOP ITEM VALUE
        TextView price = (TextView) findViewById(R.id.price);
        // Item value is the order price string parsed and shown with two decimals. A null or
        // non-numeric price throws here and ends loadData.
        price.setText(getResources().getString(R.string.Rs)+" "+String.format("%.2f",Float.parseFloat(actual_price)));
        //DISCOUNT PERCENT
        LinearLayout disPercentLinearLayout = (LinearLayout)findViewById(R.id.discountpercentlayout);
        TextView disPercent = (TextView) findViewById(R.id.discountpercent);
        TextView discount_rs = (TextView)findViewById(R.id.disount_rs);
        float maxDischount = 0;

        // A null maximum discount stays 0, and non-numeric text is logged and also leaves 0. A
        // value of 0 or below counts as no maximum.
        try {
            if (order.getMax_disc()!=null) {
                maxDischount = Float.parseFloat(order.getMax_disc());
            }
        }catch (NumberFormatException exp){
            exp.printStackTrace();
        }

        // The discount row is hidden only when the combined discount is exactly 0. Text is
        // appended to whatever the label already holds. Example: percentage "10.0" and maximum 50
        // append "(10.0 %)(Max disc:50.0)", and a percentage of "0.0" with maximum 50 appends only
        // "(Max disc:50.0)".
        if (instantDiscount_ == 0){
            disPercentLinearLayout.setVisibility(View.GONE);
        }else {
            disPercentLinearLayout.setVisibility(View.VISIBLE);
            discount_rs.setText(getResources().getString(R.string.Rs)+" "+String.format("%.2f",instantDiscount_));
            if (maxDischount>0 &&  !orderDisCountPercentage.equalsIgnoreCase("0.0")){
                disPercent.append("("+orderDisCountPercentage+" %)(Max disc:" + maxDischount+")");
            }
            else if (!orderDisCountPercentage.equalsIgnoreCase("0.0")){
                disPercent.append("("+orderDisCountPercentage+" %)");
            }else if (maxDischount>0) {
                disPercent.append("(Max disc:" + maxDischount + ")");
            }

        }

         LinearLayout roundPercentLinearLayout = (LinearLayout)findViewById(R.id.roundpercentlayout);
         TextView view = (TextView) findViewById(R.id.roundpercent);
         TextView round_rs = (TextView) findViewById(R.id.round_rs);

        try {
            // A nonzero round-off shows its raw String.valueOf text after a literal rupee sign,
            // without two-decimal formatting, so 0.4 appears as "0.4". When it is zero the row
            // keeps its layout visibility.
            if (order.getRoundoffAmount()!=0) {
                double roundOffPrice = order.getRoundoffAmount();
                roundPercentLinearLayout.setVisibility(View.VISIBLE);
                round_rs.setText("₹ " + String.valueOf(roundOffPrice));
            }
        }catch (NumberFormatException exp){
            exp.printStackTrace();
        }

        //DELIVERY Charge
        LinearLayout deliveryChargeLayour = (LinearLayout)findViewById(R.id.deliveryChargeLayout);
        TextView deliveryChargeView = (TextView) findViewById(R.id.deliveryChargeView);
        // The delivery row is hidden only when the charge is exactly 0. Any other value, including
        // a negative one, is shown.
        if (order.getDelivery_charge()==0){
            deliveryChargeLayour.setVisibility(View.GONE);
        }else {
            deliveryChargeLayour.setVisibility(View.VISIBLE);
            deliveryChargeView.setText(Util.getFormatedRsString(this, order.getDelivery_charge()));
        }
        //DISCOUNT PRICE

        TextView discounted_price= (TextView) findViewById(R.id.disounted_money);
        // Price minus discount. Example: 500 - 50 gives 450.00. The text is set, but its layout is
        // hidden right after.
        Float dicounted_rs_float = Float.parseFloat(actual_price.toString()) - Float.parseFloat(discount_price.toString());
        String dicounted_rs_formet=String.format(getResources().getString(R.string.Rs)+" %.2f", dicounted_rs_float);
        discounted_price.setText(dicounted_rs_formet);
        LinearLayout DiscountedPriceLayout = (LinearLayout)findViewById(R.id.DiscountedPriceLayout);
        DiscountedPriceLayout.setVisibility(View.GONE);

        LinearLayout taxLinearLayout = (LinearLayout)findViewById(R.id.taxlayout);
        // The tax row appears only for a parsed tax above 0 and shows it with two decimals.
        if (Float.parseFloat(taxAmount)>0) {
            taxLinearLayout.setVisibility(View.VISIBLE);
            TextView tax_view = (TextView) findViewById(R.id.tax);
            tax_view.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f",Float.parseFloat(taxAmount)));
        }
        else{
            taxLinearLayout.setVisibility(View.GONE);
        }
        LinearLayout gstExclusiveLinearLayout = (LinearLayout)findViewById(R.id.gstexclusivelayout);
        // gstExclusiveAmount is stored in the field first, so the print calls receive it even when
        // this row is hidden.
        if (gstExclusiveAmount>0) {
            gstExclusiveLinearLayout.setVisibility(View.VISIBLE);
            TextView gstExclusiveTextView = (TextView) findViewById(R.id.gstexclusivetextview);
            gstExclusiveTextView.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f",gstExclusiveAmount));
        }
        else{
            gstExclusiveLinearLayout.setVisibility(View.GONE);
        }
        // As with the tax and GST-exclusive rows, loyalty used is shown only when positive.
        loyalityUsed = order.getLoyaltyAmountUsed();
        LinearLayout loyalityUsedLinearLayout = (LinearLayout)findViewById(R.id.loyalityusedlayout);
        if (loyalityUsed>0) {
            loyalityUsedLinearLayout.setVisibility(View.VISIBLE);
            TextView loyalityUsedTextView = (TextView) findViewById(R.id.loyalityusedtextview);
            loyalityUsedTextView.setText(getResources().getString(R.string.Rs) + " " + String.format("%.2f",loyalityUsed));
        }
        else{
            loyalityUsedLinearLayout.setVisibility(View.GONE);
        }
        //TOTAL PRICE
        TextView total_price_view=(TextView)findViewById(R.id.total_price);
        total_price_view.setText(getFloatPrice(total_price));

        Log.v("Total::","orderTotal="+order.getTotal());



        //DATE VIEW
        TextView dateView = (TextView)findViewById(R.id.date_view);
        dateView.setText("Date : "+time);

        shopNameTextView.setText("Shop Name : "+shopInfo.getName());
        String shopGstNumber = shopInfo.getGstNo();
        // A GST number of "0", ignoring case, blanks the line. Any other value is prefixed with
        // "GST No : ".
        if (shopGstNumber.equalsIgnoreCase("0")){
            shopGstNumberTextView.setText("");
        }
        else {
            shopGstNumberTextView.setText("GST No : "+shopInfo.getGstNo());
        }

        //ORDER ID
        TextView orderIdView = (TextView)findViewById(R.id.orderId_view);
        orderIdView.setText("Order ID : "+order.getId());
        // A returned order shows a return-invoice line. Other orders show an invoice line only
        // when an invoice number exists, and otherwise keep the layout's text.
        if (order.getState().equals("returned")){
            invoicenumberTextView.setText("Return invoice : RINV - "+order.getInvoice());
        }else if (order.getInvoice()!=null){
            invoicenumberTextView.setText("Invoice No. : INV - "+order.getInvoice());
        }
    }

    /**
     * Inflates the order-detail menu that holds the send, print and export items handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_orderdetail, menu);
        return true;
    }

    /**
     * Converts dp to whole pixels using the display density. Example: 10 dp at density 2.0 gives
     * 20.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Item ids are tested with separate if statements, not else-if. Every path returns the
     * superclass result, except the export branch, which can return early when the discount cannot
     * be parsed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.send_mail) {
            sendMail();
        }
        if (item.getItemId() == R.id.print_bill) {

            // A printer type of "80", trimmed and ignoring case, prints the 80mm layout.
            // Otherwise, the inbuilt setting prints through the inbuilt helper when its start
            // returned 1 and through printerFormate's matrix printing when it did not, and any
            // other setting prints the 58mm layout. All paths receive the order total as adjusted
            // in onCreate.
            if (userSession.getPrinterType().trim().equalsIgnoreCase("80")){
                printerFormate.printTransaction80mm(userSession,this,"1111111111",time,historyProductList,user.getName(),
                        order.getCredit_clear(),order.getPending_clear(),orderHistoryNotInclusive,orderHistoryInclusive,
                        order.getId(), user.getMobile(),String.valueOf(gstExclusiveAmount),subTotal,order.getTotal(),
                        order.getCreditdata(),0.0,order.getDiscount(),
                        order.getAppliedCashback(),order.getAppliedSuperCashback(),order.getAppliedSpllitCashBAck(),
                        instantDiscount,order.getPendingUsed(),order.getType(),order.getLoyaltyAmountUsed(),
                        null,order.getInvoice(),order.getRoundoffAmount());
            }
            else {
                if (userSession.getPrintTypeInbuiltAddon().equalsIgnoreCase("inbuilt")){
                    if (sunmiPrinter==1){
                        SunmiPrintHelper.getInstance().printExample(this,userSession,"1111111111",time,historyProductList,user.getName(),
                                order.getCredit_clear(),order.getPending_clear(),orderHistoryNotInclusive,orderHistoryInclusive,
                                order.getId(), user.getMobile(),String.valueOf(gstExclusiveAmount),subTotal,order.getTotal(),
                                order.getCreditdata(),0.0,order.getDiscount(),
                                order.getAppliedCashback(),order.getAppliedSuperCashback(),order.getAppliedSpllitCashBAck(),
                                instantDiscount,order.getPendingUsed(),order.getType(),order.getLoyaltyAmountUsed(),
                                null,order.getInvoice());
                    }else {
                        printerFormate.printMatrixText(0,userSession,this,"1111111111",time,historyProductList,user.getName(),
                                order.getCredit_clear(),order.getPending_clear(),orderHistoryNotInclusive,orderHistoryInclusive,
                                order.getId(), user.getMobile(),String.valueOf(gstExclusiveAmount),subTotal,order.getTotal(),
                                order.getCreditdata(),0.0,order.getDiscount(),
                                order.getAppliedCashback(),order.getAppliedSuperCashback(),order.getAppliedSpllitCashBAck(),
                                instantDiscount,order.getPendingUsed(),order.getType(),order.getLoyaltyAmountUsed(),
                                null,order.getInvoice());
                    }

                }else {
                    printerFormate.printTransaction58mm(userSession,this,"1111111111",time,historyProductList,user.getName(),
                            order.getCredit_clear(),order.getPending_clear(),orderHistoryNotInclusive,orderHistoryInclusive,
                            order.getId(), user.getMobile(),String.valueOf(gstExclusiveAmount),subTotal,order.getTotal(),
                            order.getCreditdata(),0.0,order.getDiscount(),
                            order.getAppliedCashback(),order.getAppliedSuperCashback(),order.getAppliedSpllitCashBAck(),
                            instantDiscount,order.getPendingUsed(),order.getType(),order.getLoyaltyAmountUsed(),
                            null,order.getInvoice(),order.getRoundoffAmount());
                }

            }
        }

        // Copies each product into a PosProducts entry and starts PdfOrderActivity. The extras
        // include shop and user data, subtotal, discounts, balance labels, the on-screen paid and
        // remaining texts, GST parts, invoice and time. The net invoice price is recomputed from
        // the order total.
        if (item.getItemId() == R.id.Export_bill){
            ArrayList<PosProducts> productsList = new ArrayList<>();
            for (int i = 0 ; i<historyProductList.size();i++){
                Product product = historyProductList.get(i);
                PosProducts products = new PosProducts();
                products.setProductName(product.getName());
                // Count is fixed at 1, and the real quantity travels in needQuantity.
                products.setCount(1);
                products.setProductId(product.getProductId());
                products.setBarcode(product.getBarcode());
                products.setDescription(product.getDescription());
                products.setDiscount(product.getDiscount());
                products.setIsMeasurable(product.getIsMeasurable());
                products.setMeasureUnit(product.getMeasureUnit());
                products.setWeight(product.getWeight());
                products.setShopId(product.getShopId());
                // Original price, price and selling price are strings converted with
                // Float.valueOf. Null or non-numeric values throw out of this handler, because
                // nothing here catches them.
                products.setPurchasePrice(Float.valueOf(product.getOriginalPrice()));
                products.setPrice(Float.valueOf(product.getPrice()));
                products.setNeedQuantity(product.getQuantity());
                products.setSellingPrice(Float.valueOf(product.getSellingPrice()));
                productsList.add(products);
            }
            Intent nn = new Intent(this, PdfOrderActivity.class);
            nn.putExtra("shop_Info",shopInfo);
            nn.putExtra("productDetails",productsList);
            nn.putExtra("subtotal",subTotal);
            // Passes the text currently shown, with its Rs prefix, not a number. The PDF screen
            // receives exactly what the balance branches displayed.
            nn.putExtra("paidamount", onlineTransactionAmount.getText());
            nn.putExtra("remamount",creditPendingAmountView.getText());
            nn.putExtra("creditpendingtag",crptag);
            System.out.println("subtott "+subTotal);
            nn.putExtra("instantdiscount", instantDiscount);
            // String.valueOf turns a null discount into "null", which fails to parse. That takes
            // the early return, so no export starts.
            float pDiscount;
            try {
                pDiscount = Float.parseFloat(String.valueOf(order.getDiscount()));
            } catch (NumberFormatException exp) {
                exp.printStackTrace();
                return super.onOptionsItemSelected(item);
            }
            nn.putExtra("pdiscount",pDiscount);
            float pInstantDiscount = instantDiscount;
            float creditclear = order.getCredit_clear();
            float pendingclear = order.getPending_clear();
            float pendingUsed = order.getPendingUsed();
            double totalamount = order.getTotal();
            System.out.println("ordertotal "+totalamount);
            // Only one adjustment applies, checked as credit_clear, then pending_clear, then
            // pendingUsed. Example: an online order with original total 500 and pendingUsed 100
            // arrives here at 600 after onCreate's raise, so netinvoiceprice is 500. With
            // credit_clear 100 the total arrives at 400 and becomes 500.
            if (creditclear >0 || pendingclear>0 || pendingUsed>0){
                if (creditclear >0){
                    totalamount = totalamount + creditclear;
                }else if(pendingclear>0){
                    totalamount=totalamount - pendingclear;
                }
                else if(pendingUsed>0){
                    totalamount=totalamount - pendingUsed;
                }

            }
            nn.putExtra("creditclear",creditclear);
            nn.putExtra("pendingclear",pendingclear);
            nn.putExtra("netinvoiceprice",totalamount);
            nn.putExtra("ordernotinclusive",orderHistoryNotInclusive);
            System.out.println("ordernot2 "+(orderHistoryNotInclusive != null ? orderHistoryNotInclusive.getTotalAmountWithoutGst() : null));
            nn.putExtra("orderinclusive",orderHistoryInclusive);
            nn.putExtra("invoiceno",order.getInvoice());
            nn.putExtra("userdetail",user);
            nn.putExtra("time",time);
            startActivity(nn);

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Entry point shared by the floating button and the send_mail menu item.
     */
    private void sendMail() {

        createEmialDialog();
    }
    /**
     * Opens the mobile-number dialog. Its submit button hands the dialog and field to
     * dialogAcceptAction. The dialog here is a local that hides the progress dialog field of the
     * same name.
     */
    public void createEmialDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_customer_email);
        dialog.setTitle("Shopzy! Billing");
        final EditText mobile = (EditText) dialog.findViewById(R.id.customer_email);


        // Each setInputType call replaces the previous input type, so the value passed last is the
        // one in effect when the dialog shows.
        mobile.setInputType(32);

        mobile.setInputType(3);
        dialog.getWindow().setSoftInputMode(20);
        dialog.show();

        Button submit=(Button) dialog.findViewById(R.id.submit_email);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogAcceptAction(dialog,mobile);
            }
        });

    }
    private void showSnakbar(String msg){
        Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)),msg, Snackbar.LENGTH_LONG);
            snackbar.show();
        }

    private String makeBill() {
        return "not ready";
    }
    /**
     * Dismisses the input dialog before checking the entry, so after a rejection the user reopens
     * it from the button or menu. Only the length is checked. Entries of 10 to 12 characters pass,
     * while empty entries and entries of 9 or 13 characters are rejected with a snackbar.
     */
    public void dialogAcceptAction(Dialog dialog,EditText mobilefield) {
        String mobile_cust = mobilefield.getText().toString();

        customerMobileNumber = mobile_cust;

        String m1 = makeBill();

        dialog.dismiss();

        if (mobile_cust.equals("")|| mobile_cust.equals(null) || mobile_cust.length()<10 || mobile_cust.length()>12){
            showSnakbar("Enter Customer's Mobile Number");
        }
        else {


            customerMobileNumber = mobile_cust;

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Confirmation");
            alertDialogBuilder.setMessage("Confirm Mobile Number: "+customerMobileNumber);
            // Send builds the SMS request: the order id, the shop id from the session, the entered
            // number, the shop name, and the order total as revenue. The total is the one possibly
            // adjusted in onCreate.
            alertDialogBuilder.setPositiveButton("Send",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Log.v("Click","Clicked_on_Submit");
                    String order_Id = order.getId();
                    SendSms sendSms = new SendSms();
                    Info info = new Info();
                    info.setOrderId(order_Id);
                    info.setShopId(userSession.getUserShopId());

                    info.setMobile(mobile_cust);
                    info.setShop_name(shopInfo.getName());
                    info.setRevenue(String.valueOf(order.getTotal()));
                    sendSms.setInfo(info);
                    hitWebservice(Constants.TASK_CODE_SEND_BILL_SMS,sendSms);
                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    createEmialDialog();
                }
            }).show();

        }
    }

    /**
     * Only the bill-SMS task code is dispatched, and any other code does nothing. The varargs
     * array is passed to the service as given, here holding the one SendSms object, and results
     * arrive on a new callback instance.
     */
    public void hitWebservice(int task_code, Object... objects) {
        if (task_code == Constants.TASK_CODE_SEND_BILL_SMS) {
            Service service = ApiManager.getService(task_code, new HandelNetworkCallback());
            service.hitWebService(objects);
        }
    }

    /**
     * A non-static inner class, so it can reach the activity's progress dialog field, its views
     * and finish().
     */
    private class HandelNetworkCallback implements ServiceListener {

        @Override
        public void onBeginService(int taskCode) {
            // The progress dialog is kept in a field so the result callbacks can close it.
            dialog =  Util.showDialog(HistoryDetailProductActivity.this);

           }

        /**
         * On success the progress dialog is closed and a confirmation snackbar is shown. The
         * detail screen then finishes.
         */
        @Override
        public void onSuccessService(MasterResponse masterResponse, int taskCode) {

            Util.dismissDialog( dialog);
            if (taskCode == Constants.TASK_CODE_SEND_BILL_SMS){
                showSnackbar("Message has been sent");
                finish();
            }
        }
        /**
         * Same snackbar helper as the activity's own, anchored to the content view of the
         * activity.
         */
        private void showSnackbar(String msg){
            Snackbar snackbar = Snackbar.make((findViewById(android.R.id.content)),msg, Snackbar.LENGTH_LONG);
            snackbar.show();
        }

        /**
         * Closes the progress dialog and chooses a snackbar message by the Volley error class.
         * Unmatched error types close the dialog without any message.
         */
        @Override
        public void onErrorService(VolleyError volleyError, int taskCode) {
            // networkResponse is null for errors that got no HTTP reply, such as a lost
            // connection. The empty catch keeps that null from stopping the rest of the error
            // handling.
            try
            {
                int statusCode = volleyError.networkResponse.statusCode;
                Log.v("ResponseCode=",""+statusCode);
            }catch (Exception e)
            {
            }

            NetworkResponse response = volleyError.networkResponse;
            Util.dismissDialog( dialog);

            // Volley's NoConnectionError extends NetworkError, so it is checked first. Server and
            // auth failures show no message.
            if (volleyError instanceof NoConnectionError) {
                showSnackbar("Please check your internet connection and try again");
            } else if (volleyError instanceof NetworkError) {
                showSnackbar("Network seems to be slow. Please try again");

            } else if (volleyError instanceof ServerError) {

            } else if (volleyError instanceof AuthFailureError) {

            } else if (volleyError instanceof ParseError) {
                showSnackbar("There was a technical error. Please try again");
            } else if (volleyError instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }

    /**
     * Parses the text and formats it with two decimals after the Rs string. Example: "12.5" gives
     * the Rs string, a space, then 12.50. Null or non-numeric text throws NumberFormatException.
     */
    public String getFloatPrice(String value){
        return getResources().getString(R.string.Rs)+" "+String.format("%.2f",Float.parseFloat(value));
    }

    /**
     * Float overload, chosen when the argument's static type is float, as with the credit and
     * old-balance amounts above.
     */
    public String getFloatPrice(float value){
        return getResources().getString(R.string.Rs)+" "+String.format("%.2f",value);
    }

    /**
     * Double overload, used for the order totals. String.format uses the default locale, so the
     * decimal separator follows the device settings.
     */
    public String getFloatPrice(double value){
        return getResources().getString(R.string.Rs)+" "+String.format("%.2f",value);
    }

    /**
     * Closes the Bluetooth printer on versions below Android S, whatever printer preference was
     * chosen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            BluetoothPrinter.closeConnection();
        }
    }

    /**
     * Renders a single 792 by 1120 page holding a scaled icon and two fixed text lines. The page
     * is saved as order.pdf under the app-specific external directory "TestFolder". An IOException
     * while writing is only logged, and the document is closed either way.
     */
    private void generatePDF(String datatoprint) {
        // creating an object variable
        // for our PDF document.
        PdfDocument pdfDocument = new PdfDocument();

        // two variables for paint "paint" is used
        // for drawing shapes and we will use "title"
        // for adding text in our PDF file.
        Paint paint = new Paint();
        Paint title = new Paint();

        // page width and height used for the page info below.
        int pageHeight = 1120;
        int pagewidth = 792;

        // Decodes a drawable resource into a bitmap, which the next step scales to 140 by 140 with
        // filtering turned off.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.futtkr_notification);

        // creating a variable for scaled Bitmap.
        Bitmap scaledbmp = Bitmap.createScaledBitmap(bmp, 140, 140, false);
        // Page 1 of the document, sized to the width and height above.
        PdfDocument.PageInfo mypageInfo = new PdfDocument.PageInfo.Builder(pagewidth, pageHeight, 1).create();

        // below line is used for setting
        // our page to pdf document.
        PdfDocument.Page myPage = pdfDocument.startPage(mypageInfo);

        // creating an object variable for our Canvas.
        Canvas canvas = myPage.getCanvas();

        // below line is used to draw our image on our PDF file.
        // the first parameter of our drawbitmap method is
        // our bitmap
        // second parameter is position from left
        // next parameter is position from top and last
        // one is our variable for paint.
        canvas.drawBitmap(scaledbmp, 56, 40, paint);

        // below line is used for adding typeface for
        // our text which we will be adding in our PDF file.
        title.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

        // below line is used for setting text size
        // which we will be displaying in our PDF file.
        title.setTextSize(15);

        // below line is sued for setting color
        // of our text inside our PDF file.
        title.setColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // below line is used to draw text in our PDF file.
        // the first parameter is our text, second parameter
        // is position from start, third parameter is position from top
        // and then we are passing our variable of paint which is title.
        canvas.drawText("A portal for IT professionals.", 209, 100, title);
        canvas.drawText("Geeks for Geeks", 209, 80, title);

        // reset the title style.
        title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        title.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        title.setTextSize(15);

        // below line is used for setting
        // our text to center of PDF.
        title.setTextAlign(Paint.Align.CENTER);

        // after adding all attributes to our
        // PDF file we will be finishing our page.
        pdfDocument.finishPage(myPage);

        // below line is used to set the name of
        // our PDF file and its path.
        File directoryToStore = this.getExternalFilesDir("TestFolder");

        // mkdir creates only the last folder level. The app-specific parent path is obtained again
        // in the line below for the file itself.
        if (!directoryToStore.exists())directoryToStore.mkdir();

        File file = new File(this.getExternalFilesDir("TestFolder"), "order.pdf");

        try {
            // after creating a file name we will
            // write our PDF file to that location.
            pdfDocument.writeTo(new FileOutputStream(file));
            FileWriter writer = new FileWriter(file);
            writer.append(datatoprint);
            writer.close();
            // below line is to print toast message
            // on completion of PDF generation.
            Toast.makeText(this, "PDF file generated successfully.", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // below line is used
            // to handle error
            e.printStackTrace();
        }
        // after storing our pdf to that
        // location we are closing our PDF file.
        pdfDocument.close();
    }
    }
