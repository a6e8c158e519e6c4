/*
 * Builds an on-screen invoice from order data passed in the launching Intent and from the shop
 * details held in UserSessions, then turns that layout into a shareable PDF. onCreate fills every
 * view: seller, buyer, totals, the product list and a GST breakdown that groups tax amounts by
 * rate. Tapping the generate button draws the finished layout into one bitmap. createPdf then cuts
 * that bitmap into page-sized slices with splitBitmap, writes them as a PdfDocument into the app's
 * external files folder and offers the file through a share chooser. Two flags carry state between
 * taps: boolean_permission gates the first generation and boolean_save switches later taps to
 * opening the saved file.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.PdfConverterAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.InclusiveGstCalculation;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GstBillingSellersDetail.businessBillingSellerDetails;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.ShopInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.User;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.GstInPercentage;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.NotInclusive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Nothing is regenerated after the first successful save, because boolean_save stays true for the
 * life of the activity.
 */
public class PdfOrderActivity extends AppCompatActivity {

    Toolbar toolbar;

    TextView tv_link;
    Button btn_generate;
    ImageView iv_image;

    Bitmap bitmap;
    ProgressDialog progressDialog;

    /**
     * Set to true only when storage permission is already held in fn_permission or granted in
     * onRequestPermissionsResult; until then the generate button does nothing.
     */
    boolean boolean_permission;
    /**
     * The PDF written by the latest createPdf call; it is also the file handed to the share
     * chooser.
     */
    File filePath;
    /**
     * Path of the saved PDF relative to getExternalFilesDir(null), for example
     * "/TestFolder/Order_X.pdf"; viewPdf prepends that directory to rebuild the full file.
     */
    String file_name_path = "";
    ImageView logo_imageview;
    ImageView sig_imageview;

    TextView billNumber;
    TextView sellers;
    TextView sellersAddress;
    TextView sellersName;
    TextView sellersPhone;
    TextView sellersGstin;

    TextView buyersName;
    TextView buyersAddress;
    TextView buyersPhone;
    TextView buyersGstin;

    TextView date;
    TextView companyPanNo;

    TextView shopNameTextView;
    TextView shopGstNumberTextView;

    TextView subTotalAmountTextView;
    TextView discountAmountTextView;
    TextView creditAmountTextView;
    TextView pendingAmountTextView;
    TextView texexeAmountTextView;
    TextView totalAmountTextView;

    LinearLayout gst_Detail_LinearLayout;
    LinearLayout gst_percent_0_LinearLayout;
    TextView gst_percent_0_itemvalue_TextView;
    TextView gst_percent_0_cgst_TextView;
    TextView gst_percent_0_sgst_TextView;
    TextView gst_percent_0_igst_TextView;
    TextView gst_percent_0_tax_TextView;

    LinearLayout gst_percent_5_LinearLayout;
    TextView gst_percent_5_itemvalue_TextView;
    TextView gst_percent_5_cgst_TextView;
    TextView gst_percent_5_sgst_TextView;
    TextView gst_percent_5_igst_TextView;
    TextView gst_percent_5_tax_TextView;

    LinearLayout gst_percent_12_LinearLayout;
    TextView gst_percent_12_itemvalue_TextView;
    TextView gst_percent_12_cgst_TextView;
    TextView gst_percent_12_sgst_TextView;
    TextView gst_percent_12_igst_TextView;
    TextView gst_percent_12_tax_TextView;

    LinearLayout gst_percent_18_LinearLayout;
    TextView gst_percent_18_itemvalue_TextView;
    TextView gst_percent_18_cgst_TextView;
    TextView gst_percent_18_sgst_TextView;
    TextView gst_percent_18_igst_TextView;
    TextView gst_percent_18_tax_TextView;

    LinearLayout gst_percent_28_LinearLayout;
    TextView gst_percent_28_itemvalue_TextView;
    TextView gst_percent_28_cgst_TextView;
    TextView gst_percent_28_sgst_TextView;
    TextView gst_percent_28_igst_TextView;
    TextView gst_percent_28_tax_TextView;

    LinearLayout gst_percent_othet_LinearLayout;
    TextView gst_percent_other_itemvalue_TextView;
    TextView gst_percent_other_cgst_TextView;
    TextView gst_percent_other_sgst_TextView;
    TextView gst_percent_other_igst_TextView;
    TextView gst_percent_other_tax_TextView;


    LinearLayout ll_pdflayout;

    LinearLayout order_amount_detail;


    Inclusive orderinclusive;
    NotInclusive orderHistoryNotInclusive;


    /**
     * The same request code is used for both storage permission requests, so
     * onRequestPermissionsResult cannot tell which one it is answering.
     */
    public static int REQUEST_PERMISSIONS = 1;
    /**
     * Becomes true once createPdf has written the file, after which the generate button opens the
     * PDF instead of writing it again.
     */
    boolean boolean_save;

    RecyclerView recyclerView;
    PdfConverterAdapter pdfConverterAdapter;

    List<PosProducts> productsList;
    String companyPan = "NA";
    /**
     * Overwritten in onCreate with the nine characters at indexes 2 to 10 of the padded GST
     * number, shown as the seller PAN.
     */
    String companyPanSunbString = "          ";
    UserSessions userSessions;

    double netinvoiceprice;
    double subtotalbill;
    /**
     * Amounts read as floats from the Intent; each defaults to 0 when the extra is absent, which
     * keeps its line hidden in the totals section.
     */
    float instantdiscount, pdiscount, creditclr, pendingclr;
    String invoiceno;
    String time;

    ShopInfo shopInfo;

    TextView bankaAccountNumberTextView;
    TextView bankNameTextView;
    TextView branchandifcTextView;
    TextView branchname;

    TextView sellerpanno;

    TextView orderStatusView_TextView;
    LinearLayout banklayout;

    TextView itemCountView;
    TextView totalpaid, totalremain;
    User userdetail;


    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    DateFormat targetFormat = new SimpleDateFormat("d MMM, yyyy");


    /**
     * Everything is filled once here from the Intent extras and the session, so the layout is
     * complete before the user can tap generate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_order);
        userSessions = new UserSessions(getApplicationContext());
        toolbar = findViewById(R.id.pdfgenerator);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intents = getIntent();
        // The shop info is read here, but the later steps of onCreate fill the seller fields from
        // UserSessions instead.
        shopInfo = (ShopInfo) intents.getSerializableExtra("shop_Info");

        totalpaid = findViewById(R.id.totalpaid);
        totalremain = findViewById(R.id.totalremain);

        // The paid and remaining lines stay hidden unless their extras arrive; the remaining line
        // needs both the amount and the credit/pending label.
        totalpaid.setVisibility(View.GONE);
        totalremain.setVisibility(View.GONE);

        btn_generate = findViewById(R.id.buttongenerate);


        logo_imageview = findViewById(R.id.logo_imageview);
        sig_imageview = findViewById(R.id.sig_imageview);
        ll_pdflayout = findViewById(R.id.ll_pdflayout);

        billNumber = findViewById(R.id.billnumber);
        sellers = findViewById(R.id.seller);
        sellersAddress = findViewById(R.id.selleraddress);
        sellersName = findViewById(R.id.sellername);
        banklayout = findViewById(R.id.banklayout);
        sellersPhone = findViewById(R.id.sellerphone);
        sellersGstin = findViewById(R.id.sellergstinno);
        sellerpanno = findViewById(R.id.sellerpanno);

        buyersName = findViewById(R.id.buyersname);
        buyersAddress = findViewById(R.id.buyersaddress);
        buyersPhone = findViewById(R.id.buyersphone);
        buyersGstin = findViewById(R.id.buyersgstinno);

        date = findViewById(R.id.date);
        companyPanNo = findViewById(R.id.companypan);

        subTotalAmountTextView = findViewById(R.id.subtotal);
        discountAmountTextView = findViewById(R.id.discountpdf);
        creditAmountTextView = findViewById(R.id.creditpdf);
        pendingAmountTextView = findViewById(R.id.pendingpdf);
        texexeAmountTextView = findViewById(R.id.texexepdf);
        totalAmountTextView = findViewById(R.id.totalamount);


        gst_Detail_LinearLayout = findViewById(R.id.gstdetail);
        gst_percent_0_LinearLayout = findViewById(R.id.gstpercent_0);
        gst_percent_5_LinearLayout = findViewById(R.id.gstpercent_5);
        gst_percent_12_LinearLayout = findViewById(R.id.gstpercent_12);
        gst_percent_18_LinearLayout = findViewById(R.id.gstpercent_18);
        gst_percent_28_LinearLayout = findViewById(R.id.gstpercent_28);
        gst_percent_othet_LinearLayout = findViewById(R.id.gstpercent_other);


        gst_percent_0_itemvalue_TextView = findViewById(R.id.gstpercent_0_itemvalue);
        gst_percent_0_cgst_TextView = findViewById(R.id.gstpercent_0_cgst);
        gst_percent_0_sgst_TextView = findViewById(R.id.gstpercent_0_sgst);
        gst_percent_0_igst_TextView = findViewById(R.id.gstpercent_0_igst);
        gst_percent_0_tax_TextView = findViewById(R.id.gstpercent_0_tax);

        gst_percent_5_itemvalue_TextView = findViewById(R.id.gstpercent_5_itemvalue);
        gst_percent_5_cgst_TextView = findViewById(R.id.gstpercent_5_cgst);
        gst_percent_5_sgst_TextView = findViewById(R.id.gstpercent_5_sgst);
        gst_percent_5_igst_TextView = findViewById(R.id.gstpercent_5_igst);
        gst_percent_5_tax_TextView = findViewById(R.id.gstpercent_5_tax);

        gst_percent_12_itemvalue_TextView = findViewById(R.id.gstpercent_12_itemvalue);
        gst_percent_12_cgst_TextView = findViewById(R.id.gstpercent_12_cgst);
        gst_percent_12_sgst_TextView = findViewById(R.id.gstpercent_12_sgst);
        gst_percent_12_igst_TextView = findViewById(R.id.gstpercent_12_igst);
        gst_percent_12_tax_TextView = findViewById(R.id.gstpercent_12_tax);

        gst_percent_18_itemvalue_TextView = findViewById(R.id.gstpercent_18_itemvalue);
        gst_percent_18_cgst_TextView = findViewById(R.id.gstpercent_18_cgst);
        gst_percent_18_sgst_TextView = findViewById(R.id.gstpercent_18_sgst);
        gst_percent_18_igst_TextView = findViewById(R.id.gstpercent_18_igst);
        gst_percent_18_tax_TextView = findViewById(R.id.gstpercent_18_tax);

        gst_percent_28_itemvalue_TextView = findViewById(R.id.gstpercent_28_itemvalue);
        gst_percent_28_cgst_TextView = findViewById(R.id.gstpercent_28_cgst);
        gst_percent_28_sgst_TextView = findViewById(R.id.gstpercent_28_sgst);
        gst_percent_28_igst_TextView = findViewById(R.id.gstpercent_28_igst);
        gst_percent_28_tax_TextView = findViewById(R.id.gstpercent_28_tax);

        gst_percent_other_itemvalue_TextView = findViewById(R.id.gstpercent_other_itemvalue);
        gst_percent_other_cgst_TextView = findViewById(R.id.gstpercent_other_cgst);
        gst_percent_other_sgst_TextView = findViewById(R.id.gstpercent_other_sgst);
        gst_percent_other_igst_TextView = findViewById(R.id.gstpercent_other_igst);
        gst_percent_other_tax_TextView = findViewById(R.id.gstpercent_other_tax);


        bankaAccountNumberTextView = findViewById(R.id.bankaccountnumber);
        bankNameTextView = findViewById(R.id.bankname);
        branchandifcTextView = findViewById(R.id.branchifsc);
        branchname = findViewById(R.id.branchname);


        Intent intent = getIntent();
        // The product list must arrive as a Serializable extra; it is passed straight to the
        // adapter that renders one row per product.
        productsList = (List<PosProducts>) intent.getSerializableExtra("productDetails");
        netinvoiceprice = intent.getDoubleExtra("netinvoiceprice", 0);
        subtotalbill = intent.getDoubleExtra("subtotal", 0);
        instantdiscount = intent.getFloatExtra("instantdiscount", 0);
        pdiscount = intent.getFloatExtra("pdiscount", 0);
        creditclr = intent.getFloatExtra("creditclear", 0);
        pendingclr = intent.getFloatExtra("pendingclear", 0);

        orderinclusive = (Inclusive) intent.getSerializableExtra("orderinclusive");
        orderHistoryNotInclusive = (NotInclusive) intent.getSerializableExtra("ordernotinclusive");
        invoiceno = intent.getStringExtra("invoiceno");
        userdetail = intent.getParcelableExtra("userdetail");
        time = intent.getStringExtra("time");

        String pam = intent.getStringExtra("paidamount");
        String ram = intent.getStringExtra("remamount");
        String cptag = intent.getStringExtra("creditpendingtag");

        if (pam != null) {
            totalpaid.setText("Paid: " + pam);
            totalpaid.setVisibility(View.VISIBLE);
        }
        if (ram != null && cptag != null) {
            totalremain.setText(cptag + " " + ram);
            totalremain.setVisibility(View.VISIBLE);
        }
        //Setting List view
        recyclerView = findViewById(R.id.gstbillingrecyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        // The list cannot scroll here, so every product row has to be laid out inside ll_pdflayout
        // for it to appear in the captured bitmap.
        pdfConverterAdapter = new PdfConverterAdapter(this, productsList);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setLayoutManager(mLayoutManager);
        // Keeps up to 50 off-screen item views cached so the list holds on to its bound rows.
        recyclerView.setItemViewCacheSize(50);
        recyclerView.setAdapter(pdfConverterAdapter);

        billNumber.setText(invoiceno);


        // The logo stays hidden unless the stored Base64 string decodes. A decoding error is
        // swallowed and leaves it hidden.
        logo_imageview.setVisibility(View.GONE);
        try {
            String previouslyEncodedImage = userSessions.getShopLogo();
            if (previouslyEncodedImage != null) {
                if (!previouslyEncodedImage.isEmpty()) {
                    // Base64.decode throws IllegalArgumentException on malformed input, and the
                    // empty catch below absorbs it. decodeByteArray returns null for bytes that
                    // are not an image, which shows an empty ImageView.
                    byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                    logo_imageview.setImageBitmap(bitmap);
                    logo_imageview.setVisibility(View.VISIBLE);
                    System.out.println("hell logo " + b);
                }
            }
        } catch (Exception e) {

        }

        // The signature image is only ever made visible here, so without a stored signature it
        // keeps whatever visibility the layout declares.
        String EncodedImage = userSessions.getsig();
        if (EncodedImage != null) {
            try {
                if (!EncodedImage.isEmpty()) {
                    byte[] bb = Base64.decode(EncodedImage, Base64.DEFAULT);
                    Bitmap bitmapp = BitmapFactory.decodeByteArray(bb, 0, bb.length);
                    sig_imageview.setImageBitmap(bitmapp);
                    sig_imageview.setVisibility(View.VISIBLE);
                    System.out.println("hell sign");
                }
            } catch (Exception e) {

            }
        }

        sellersAddress.setText(" " + userSessions.getShopAddress());
        sellersName.setText((userSessions.getShopName()));
        sellersPhone.setText("Contact No:-" + userSessions.getShopReceiptContactOne());
        sellersGstin.setText("GST No:- " + userSessions.getShopGstNo());
        // Ten spaces of padding make substring(2, 11) safe even for a short or empty GST number.
        // For example "AB1234567890" gives "123456789", and an empty number gives nine spaces.
        companyPan = userSessions.getShopGstNo() + "          ";

        companyPanSunbString = companyPan.substring(2, 11);
        sellerpanno.setText("Pan No:- " + companyPanSunbString);
        // When sellers' billing details exist, the first entry supplies the bank lines and
        // replaces the PAN taken from the shop GST number. An empty or null list hides the whole
        // bank block.
        if (userSessions.getGstBillingSellersDetails() != null) {
            if (!userSessions.getGstBillingSellersDetails().isEmpty()) {
                bankaAccountNumberTextView.setText(userSessions.getGstBillingSellersDetails().get(0).getAccountNo());
                bankNameTextView.setText(userSessions.getGstBillingSellersDetails().get(0).getBankName());
                branchname.setText(userSessions.getGstBillingSellersDetails().get(0).getBankBranch());
                branchandifcTextView.setText(userSessions.getGstBillingSellersDetails().get(0).getIFSCode());
                // The same padding and slicing rule as above, applied to the first entry's GST
                // number.
                companyPan = userSessions.getGstBillingSellersDetails().get(0).getGSTNo() + "          ";
                companyPanSunbString = companyPan.substring(2, 11);
                sellerpanno.setText("Pan No:- " + companyPanSunbString);

            } else {
                bankaAccountNumberTextView.setText("NA");
                bankNameTextView.setText("NA");
                branchandifcTextView.setText("NA");
                banklayout.setVisibility(View.GONE);
            }
        } else {
            bankaAccountNumberTextView.setText("NA");
            bankNameTextView.setText("NA");
            branchandifcTextView.setText("NA");
            banklayout.setVisibility(View.GONE);
        }
        // Only the text before the first space of the time extra is shown, so "X Y" displays "X".
        // A null time throws inside the try and leaves the date view unchanged.
        try {
            String f_time[] = time.split(" ");
            date.setText(f_time[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (userdetail != null) {
            String buyname = userdetail.getName() == null ? "NA" : userdetail.getName();
            String buyaddress = userdetail.getAddress() == null ? "NA" : userdetail.getAddress();
            String buyphone = userdetail.getMobile() == null ? "NA" : userdetail.getMobile();
            // A phone number of eight or ten ones is treated as a placeholder customer, and the
            // buyer labels are shown with no values.
            if (buyphone.equalsIgnoreCase("11111111") || buyphone.equalsIgnoreCase("1111111111")) {
                buyersName.setText("Name:-");
                buyersAddress.setText("Address:-");
                buyersPhone.setText("Phone No:-");
            } else {
                buyersName.setText("Name:- " + buyname);
                buyersAddress.setText(" " + buyaddress);
                buyersPhone.setText("Phone No:- " + buyphone);
            }
        } else {
            buyersName.setText("Name:- NA");
            buyersAddress.setText("Address:- NA");
            buyersPhone.setText("Phone No:- NA");
        }
        // This must run before any tap, because it sets boolean_permission when both storage
        // permissions are already held.
        fn_permission();
        // A tap opens the saved PDF after the first save. Before that it generates the PDF, but
        // only once permission is known.
        btn_generate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (boolean_save) {
                    viewPdf(file_name_path);
                } else if (boolean_permission) {
                    progressDialog = new ProgressDialog(PdfOrderActivity.this);
                    progressDialog.setMessage("Please wait");
                    // The layout is captured at its current laid-out size; a zero width or height
                    // makes Bitmap.createBitmap throw, so this relies on the screen having been
                    // drawn first.
                    bitmap = loadBitmapFromView(ll_pdflayout, ll_pdflayout.getWidth(), ll_pdflayout.getHeight());
                    createPdf();
                }
            }
        });

        userSessions.getLastTotal();
        float pdis = 0;
        float idis = 0;

        pdis = pdiscount;
        idis = instantdiscount;


        subTotalAmountTextView.setText("Sub Total :   Rs. " + String.format("%.2f", subtotalbill));

        // Both discounts are merged into one line; for example pdiscount 10 and instantdiscount 5
        // show "Discount :   Rs. 15.00".
        if (pdis > 0 || idis > 0) {
            idis = idis + pdis;
            discountAmountTextView.setVisibility(View.VISIBLE);
            discountAmountTextView.setText("Discount :   Rs. " + String.format("%.2f", idis));
        }


        // Only one old-balance line can appear: a positive credit wins, and pending is shown only
        // when credit is zero or negative.
        if (creditclr > 0) {
            creditAmountTextView.setVisibility(View.VISIBLE);
            creditAmountTextView.setText("Old Balance : + Rs. " + String.format("%.2f", creditclr));

        } else if (pendingclr > 0) {
            pendingAmountTextView.setVisibility(View.VISIBLE);
            pendingAmountTextView.setText("Old Balance : - Rs. " + String.format("%.2f", pendingclr));

        }

        totalAmountTextView.setText("NET INVOICE VALUE:  Rs. " + String.format("%.2f", netinvoiceprice));


        // The whole GST breakdown is shown only when an inclusive block exists with a positive
        // total; otherwise it is hidden at the else branch.
        if (orderinclusive != null && orderinclusive.getTotalAmountWithInclusiveGst() > 0) {
            gst_Detail_LinearLayout.setVisibility(View.VISIBLE);
            if (orderHistoryNotInclusive != null) {
                if (orderHistoryNotInclusive.getTotalAmountWithoutGst() != null) {
                    Log.v("STATE_FLOW", "==========NotInclusiveGst--------------");
                    // The not-inclusive totals fill the row laid out for 0 %, with CGST and SGST
                    // each half the parsed rate; for example 18 gives "9.0 %". A rate string that
                    // is not a number throws here.
                    float percentage = Float.parseFloat(orderHistoryNotInclusive.getGstpercent());
                    float cgst = percentage / 2f;
                    // Padding to at least 11 characters keeps substring from throwing, and longer
                    // values are cut to 11. Float.parseFloat ignores the trailing spaces, so
                    // "1234.5" pads, parses back to 1234.5 and is shown as 1234.50.
                    String itemvalue = orderHistoryNotInclusive.getTotalAmountWithoutGst() + "             ";
                    itemvalue = itemvalue.substring(0, 11);
                    String cgstpercent = cgst + "%        ";
                    cgstpercent = cgstpercent.substring(0, 6);

                    gst_percent_0_itemvalue_TextView.setText(String.format("%.2f", Float.parseFloat(itemvalue)));
                    // The row stays visible only for a positive item value; a value that fails to
                    // parse hides it.
                    try {
                        if (Double.parseDouble(itemvalue) > 0)
                            gst_percent_0_LinearLayout.setVisibility(View.VISIBLE);
                        else
                            gst_percent_0_LinearLayout.setVisibility(View.GONE);

                    } catch (Exception e) {
                        gst_percent_0_LinearLayout.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                    gst_percent_0_cgst_TextView.setText(cgst + " %");
                    gst_percent_0_sgst_TextView.setText(cgst + " %");
                    gst_percent_0_tax_TextView.setText(String.format("%.2f", orderHistoryNotInclusive.getNotInclusiveGst()));

                    System.out.println("gst00 " + itemvalue + " " + cgst + " " + orderHistoryNotInclusive.getNotInclusiveGst());


                }

            }
            Log.v("STATE_FLOW", "----------inclusive---------------");
            // Inclusive entries are merged by GST percentage, summing tax and untaxed amounts. For
            // example two 5% entries with tax 2.5 and 1.5 on bases 50 and 30 become one 5% key
            // holding 4.0 and 80.0.
            HashMap<Float, InclusiveGstCalculation> inclusiveGstCalculationHashMap = new HashMap<>();
            for (int k = 0; k < orderinclusive.getGstInPercentages().size(); k++) {
                InclusiveGstCalculation inclusiveGstCalculation = new InclusiveGstCalculation();
                inclusiveGstCalculation.setGst_amount(orderinclusive.getGstInPercentages().get(k).getGstAmount());
                inclusiveGstCalculation.setTotalAmoubtWithoutGst(orderinclusive.getGstInPercentages().get(k).getTotalAmountWithoutGst());

                // On a repeat rate the fresh object receives the summed values and replaces the
                // stored one, so each key always holds the running totals.
                if (inclusiveGstCalculationHashMap.containsKey(orderinclusive.getGstInPercentages().get(k).getGstPercentage()) == true) {
                    float oldGstAmount = inclusiveGstCalculationHashMap.get(orderinclusive.getGstInPercentages().get(k).getGstPercentage()).getGst_amount();
                    float oldTotalAmountwithoutGst = inclusiveGstCalculationHashMap.get(orderinclusive.getGstInPercentages().get(k).getGstPercentage()).getTotalAmoubtWithoutGst();

                    float newGstAmount = inclusiveGstCalculation.getGst_amount();
                    float newTotalAmountWithoutGst = inclusiveGstCalculation.getTotalAmoubtWithoutGst();

                    float updatedGstAmount = oldGstAmount + newGstAmount;
                    float updateTotalAmountWithoutGst = oldTotalAmountwithoutGst + newTotalAmountWithoutGst;

                    inclusiveGstCalculation.setGst_amount(updatedGstAmount);
                    inclusiveGstCalculation.setTotalAmoubtWithoutGst(updateTotalAmountWithoutGst);
                    inclusiveGstCalculationHashMap.put(orderinclusive.getGstInPercentages().get(k).getGstPercentage(), inclusiveGstCalculation);

                    Log.i("HashMap", "size " + oldGstAmount + " " + oldTotalAmountwithoutGst + " " + newGstAmount + " " + newTotalAmountWithoutGst + " " + updatedGstAmount + " " + updateTotalAmountWithoutGst + " " + inclusiveGstCalculation);

                    Log.i("HashMap", "size " + orderinclusive.getGstInPercentages().get(k).getGstPercentage() + " " + inclusiveGstCalculation);
                    Log.i("HashMap+UPDATE", "percentage " + orderinclusive.getGstInPercentages().get(k).getGstPercentage());
                } else {
                    inclusiveGstCalculationHashMap.put(orderinclusive.getGstInPercentages().get(k).getGstPercentage(), inclusiveGstCalculation);
                    Log.i("HashMap+NEW", "percentage " + orderinclusive.getGstInPercentages().get(k).getGstPercentage() + " " + inclusiveGstCalculation.getGst_amount() + " " + inclusiveGstCalculation.getTotalAmoubtWithoutGst());

                }
            }
            Log.i("HashMap", "size " + inclusiveGstCalculationHashMap.size());
            // Each rate fills the row for that rate. A 0 key writes nothing, so the 0 row keeps
            // the not-inclusive figures set above. Every rate other than 0, 5, 12, 18 and 28
            // writes the same "other" row, and HashMap iteration order is unspecified, so with
            // several such rates the row shows whichever one comes last.
            Set<Float> Key = inclusiveGstCalculationHashMap.keySet();
            for (Float key : Key) {
                Log.i("hashmap", "key " + key);
                float cgstpercent = key / 2f;
                // The same 11-character pad and cut as the not-inclusive row, applied to the
                // merged untaxed amount.
                String itemvalue = inclusiveGstCalculationHashMap.get(key).getTotalAmoubtWithoutGst() + "             ";
                itemvalue = itemvalue.substring(0, 11);
                Log.i("Map", "value " + itemvalue + " " + cgstpercent);

                String cgstpercents = cgstpercent + "%        ";
                cgstpercents = cgstpercents.substring(0, 6);
                float taxAmount = inclusiveGstCalculationHashMap.get(key).getGst_amount();
                Log.v("TAX", "tax " + taxAmount);


                // Stays 0 when the cut string does not parse, so the row then shows 0.00 as its
                // item value.
                float itemvalues = 0;
                try {
                    itemvalues = Float.parseFloat(itemvalue);
                } catch (NumberFormatException exp) {
                    exp.printStackTrace();
                }
                // The boxed Float key is unboxed and compared numerically, so only exact values
                // such as 5.0f match a branch.
                if (key == 0) { //0 gst

                } else if (key == 5) {  //5 gst

                    gst_percent_5_LinearLayout.setVisibility(View.VISIBLE);
                    gst_percent_5_itemvalue_TextView.setText(String.format("%.2f", itemvalues));
                    gst_percent_5_cgst_TextView.setText(cgstpercent + " %");
                    gst_percent_5_sgst_TextView.setText(cgstpercent + " %");
                    gst_percent_5_tax_TextView.setText(String.format("%.2f", taxAmount));

                } else if (key == 12) {     //12 gst

                    gst_percent_12_LinearLayout.setVisibility(View.VISIBLE);
                    gst_percent_12_itemvalue_TextView.setText(String.format("%.2f", itemvalues));
                    gst_percent_12_cgst_TextView.setText(cgstpercent + " %");
                    gst_percent_12_sgst_TextView.setText(cgstpercent + " %");
                    gst_percent_12_tax_TextView.setText(String.format("%.2f", taxAmount));

                } else if (key == 18) {    //18gst

                    gst_percent_18_LinearLayout.setVisibility(View.VISIBLE);
                    gst_percent_18_itemvalue_TextView.setText(String.format("%.2f", itemvalues));
                    gst_percent_18_cgst_TextView.setText(cgstpercent + " %");
                    gst_percent_18_sgst_TextView.setText(cgstpercent + " %");
                    gst_percent_18_tax_TextView.setText(String.format("%.2f", taxAmount));


                } else if (key == 28) {   //28gst
                    gst_percent_28_LinearLayout.setVisibility(View.VISIBLE);
                    gst_percent_28_itemvalue_TextView.setText(String.format("%.2f", itemvalues));
                    gst_percent_28_cgst_TextView.setText(cgstpercent + " %");
                    gst_percent_28_sgst_TextView.setText(cgstpercent + " %");
                    gst_percent_28_tax_TextView.setText(String.format("%.2f", taxAmount));


                } else {                  //others gst

                    gst_percent_othet_LinearLayout.setVisibility(View.VISIBLE);
                    gst_percent_other_itemvalue_TextView.setText(String.format("%.2f", itemvalues));
                    gst_percent_other_cgst_TextView.setText(cgstpercent + " %");
                    gst_percent_other_sgst_TextView.setText(cgstpercent + " %");
                    gst_percent_other_tax_TextView.setText(String.format("%.2f", taxAmount));

                }


            }

        } else {
            gst_Detail_LinearLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the given size. Content outside that size is
     * clipped, and a zero size throws from createBitmap.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    /**
     * Needs the bitmap field to hold the full-layout capture taken in the click handler, and both
     * ll_pdflayout and invoiceno to be set. It writes, shares and marks the file as saved.
     */
    private void createPdf() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // The display size is only logged; page sizes come from the layout and the slices, not
        // from the screen.
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        float hight = displaymetrics.heightPixels;
        float width = displaymetrics.widthPixels;
        if (width < 1080) {
            System.out.println("width: " + width + " " + hight);
        }

        int convertHighet = (int) hight, convertWidth = (int) width;

        PdfDocument document = null;
        PdfDocument.PageInfo pageInfo = null;
        PdfDocument.Page page = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            document = new PdfDocument();
        }

        System.out.println("getheight " + ll_pdflayout.getHeight() + " " + ll_pdflayout.getWidth() + " " + getResources().getDisplayMetrics().density);
        // one page per 1700dp slice of the layout
        int pagse = (int) Math.floor((ll_pdflayout.getHeight() / ((getResources().getDisplayMetrics().density * 1700) + 10))) + 1;

        Bitmap[] barray = splitBitmap(bitmap, pagse);


        for (int i = 1; i <= pagse; i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Each page is 200 px wider than the layout and 300 px taller than its slice.
                // Drawing at (100, 100) leaves a 100 px margin on the left and top and at least
                // 100 px on the right and bottom.
                pageInfo = new PdfDocument.PageInfo.Builder(ll_pdflayout.getWidth() + 200, barray[i - 1].getHeight() + 300, i).create();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                page = document.startPage(pageInfo);
            }
            Canvas canvas = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                canvas = page.getCanvas();
            }
            Paint paint = new Paint();
            // The bitmap field is replaced by each slice in turn, so after the loop it holds the
            // last slice, not the whole layout.
            bitmap = barray[i - 1];
            paint.setColor(Color.BLUE);
            canvas.drawBitmap(bitmap, 100, 100, null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                document.finishPage(page);
            }
        }


        // write the document content
        String directory_path = getExternalFilesDir("TestFolder").toString();
        File file = new File(directory_path);
        if (!file.exists()) {
            file.mkdir();
        }
        // The name depends only on the invoice number, and any existing file is deleted first, so
        // generating the same invoice again replaces the earlier PDF.
        String targetPdf = "Order_" + invoiceno;
        filePath = new File(getExternalFilesDir("TestFolder"), targetPdf + ".pdf");

        if (filePath.exists()) {
            filePath.delete();
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                document.writeTo(new FileOutputStream(filePath));
            }

            // Set before the URI is built and the chooser is started, so an exception from those
            // later steps still leaves the file marked as saved.
            boolean_save = true;

            // FileProvider.getUriForFile throws IllegalArgumentException unless this authority
            // matches a provider whose paths cover the file; the same string is used in viewPdf.
            Uri data = FileProvider
                    .getUriForFile(
                            this,
                            "com.futkr.barcode.barcodeshopkeeperapp.fileprovider",
                            filePath);

            // The relative path viewPdf expects, since getExternalFilesDir("TestFolder") is the
            // TestFolder subfolder of getExternalFilesDir(null).
            file_name_path = "/TestFolder/" + targetPdf + ".pdf";

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/pdf");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Data");
            // Receiving apps can read the content URI only because of this read grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, data);
            startActivity(Intent.createChooser(intent, "send mail"));


        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();

        }
        // The document is closed whether or not writing succeeded, which frees its pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            document.close();
        }


    }

    /**
     * Each missing permission is requested on its own unless the system says a rationale should be
     * shown. The flag is set here only when both are already granted; otherwise the answer arrives
     * in onRequestPermissionsResult.
     */
    private void fn_permission() {
        if ((ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {

            if (!ActivityCompat.shouldShowRequestPermissionRationale(PdfOrderActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(PdfOrderActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS);
            }
            if (!ActivityCompat.shouldShowRequestPermissionRationale(PdfOrderActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(PdfOrderActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS);
            }

        } else {
            boolean_permission = true;


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {

            // Only the first result is checked. Each request holds one permission, so any single
            // grant arriving here enables generation.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                boolean_permission = true;


            } else {
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();

            }
        }
    }

    /**
     * The toolbar's up arrow closes this screen; other items fall through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the full path from the app's external files folder plus the stored relative name,
     * and opens it in any PDF viewer through a read-granted content URI.
     */
    private void viewPdf(String name) {

        Uri path = FileProvider.getUriForFile(
                getApplicationContext(),
                "com.futkr.barcode.barcodeshopkeeperapp.fileprovider",
                new File(getExternalFilesDir(null).getAbsolutePath() + name));

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no PDF viewer installed
            Toast.makeText(this, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Cuts the bitmap into xCount horizontal strips starting at multiples of 1700 dp. Strip
     * heights come from the layout's height, so the bitmap must match ll_pdflayout's size, as the
     * click handler ensures.
     */
    public Bitmap[] splitBitmap(Bitmap bitmap, int xCount) {
        Bitmap[] bitmaps = new Bitmap[xCount];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int div = height / xCount;
        float dpi = getResources().getDisplayMetrics().density;

        int k = ll_pdflayout.getHeight();
        ArrayList<Integer> tt = new ArrayList<>();
        // Every strip is a full 1700 dp except the last, which takes what remains. With density 2
        // and height 5000 px the heights are 3400 and 1600.
        for (int i = 0; i < xCount; i++) {
            if (k >= (int) (1700 * dpi)) {
                tt.add((int) (1700 * dpi));
            } else {
                tt.add(k);
            }
            k = k - ((int) (1700 * dpi));
        }
        System.out.println("pppdd " + tt.get(0) + " " + (1700 * dpi) + " " + xCount);
        for (int i = 0; i < xCount; i++) {
            // createBitmap with a source region throws when the strip runs past the bitmap's
            // bottom, so the heights above must sum to no more than the bitmap height.
            bitmaps[i] = Bitmap.createBitmap(bitmap, 0, (int) (1700 * dpi) * i, width, tt.get(i));
            System.out.println("pppddd " + i);
        }

        return bitmaps;
    }


}
