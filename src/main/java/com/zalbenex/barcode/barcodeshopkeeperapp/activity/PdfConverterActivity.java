/*
 * Builds an invoice screen for the most recent sale and turns it into a shareable PDF. onCreate
 * binds every view and hands the product list from the launching Intent to PdfConverterAdapter for
 * the item rows. It then fills seller, buyer, date, totals and a per-rate GST breakdown from
 * values held in UserSessions. fn_permission and onRequestPermissionsResult set
 * boolean_permission, which the generate button needs before it snapshots ll_pdflayout into a
 * bitmap and calls createPdf. createPdf writes that bitmap as one page under the app's external
 * files folder, offers it through a send chooser, and sets boolean_save so later taps call viewPdf
 * on the stored path instead.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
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
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.InclusiveGstCalculation;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Views are filled once, in onCreate, and the PDF captures them exactly as drawn at the moment of
 * the button tap.
 */
public class PdfConverterActivity extends AppCompatActivity {

    /**
     * Item value, CGST, SGST, IGST and tax cells for each fixed rate row (0, 5, 12, 18, 28 and one
     * row for any other rate); onCreate fills only the rows whose rate appears in the inclusive
     * GST data.
     */
    TextView gst_percent_0_itemvalue_TextView, gst_percent_0_cgst_TextView,
            gst_percent_0_sgst_TextView, gst_percent_0_igst_TextView,
            gst_percent_0_tax_TextView, gst_percent_5_itemvalue_TextView,
            gst_percent_5_cgst_TextView, gst_percent_5_sgst_TextView,
            gst_percent_5_igst_TextView, gst_percent_5_tax_TextView,
            gst_percent_12_itemvalue_TextView, gst_percent_12_cgst_TextView,
            gst_percent_12_sgst_TextView, gst_percent_12_igst_TextView,
            gst_percent_12_tax_TextView, gst_percent_18_itemvalue_TextView,
            gst_percent_18_cgst_TextView, gst_percent_18_sgst_TextView,
            gst_percent_18_igst_TextView, gst_percent_18_tax_TextView,
            gst_percent_28_itemvalue_TextView, gst_percent_28_cgst_TextView,
            gst_percent_28_sgst_TextView, gst_percent_28_igst_TextView,
            gst_percent_28_tax_TextView, gst_percent_other_itemvalue_TextView,
            gst_percent_other_cgst_TextView, gst_percent_other_sgst_TextView,
            gst_percent_other_igst_TextView, gst_percent_other_tax_TextView,
            bankaAccountNumberTextView, bankNameTextView, branchandifcTextView;
    /**
     * Summary lines below the item table; discount, credit, pending, remaining and tax-exclusive
     * lines become visible only when their condition holds, while paid and total are always set.
     */
    TextView subTotalAmountTextView, discountAmountTextView, pendingAmountTextView,
            creditAmountTextView, totalAmountTextView, remview, paidview, texexeAmountTextView;
    /**
     * gst_Detail_LinearLayout wraps the whole breakdown, and each other layout is one rate row,
     * made visible only when that rate has an entry.
     */
    LinearLayout gst_Detail_LinearLayout, gst_percent_0_LinearLayout, gst_percent_5_LinearLayout,
            gst_percent_12_LinearLayout, gst_percent_18_LinearLayout, gst_percent_28_LinearLayout,
            gst_percent_othet_LinearLayout;
    LinearLayout order_amount_detail;
    List<PosProducts> productsList;
    PdfConverterAdapter pdfConverterAdapter;
    RecyclerView recyclerView;
    UserSessions userSessions;
    Bitmap bitmap;
    ProgressDialog progressDialog;
    /**
     * Request code shared by both storage permission requests and checked in
     * onRequestPermissionsResult.
     */
    public static int REQUEST_PERMISSIONS = 1;
    /**
     * True once storage access is granted; while it is false, the generate button does nothing.
     */
    boolean boolean_permission;
    TextView tv_link, billNumber, sellers, sellersAddress, sellersName, sellersPhone, sellersGstin,
            buyersName, buyersAddress, buyersPhone, buyersGstin, date, shopGstNumberTextView, shopNameTextView;
    TextView itemCountView, orderStatusView_TextView;
    /**
     * Path of the written PDF relative to getExternalFilesDir(null), set by createPdf and read by
     * viewPdf; it stays empty until a PDF is written.
     */
    String file_name_path = "";
    Button btn_generate;
    LinearLayout ll_pdflayout;
    Toolbar toolbar;
    TextView companyPanNo;

    /**
     * Absolute file that createPdf writes and then shares.
     */
    File filePath;
    ImageView iv_image;
    /**
     * Set after a successful write, so the button switches from generating a PDF to opening the
     * saved one.
     */
    boolean boolean_save;
    /**
     * Holds the seller GST number padded with spaces before slicing; it keeps NA when no seller
     * details exist.
     */
    String companyPan = "NA";
    /**
     * Holds the nine characters cut from companyPan (indices 2 to 10) that are shown as the PAN.
     */
    String companyPanSunbString = "          ";
    /**
     * The stored last-sale date must match yyyy-MM-dd to parse; targetFormat below renders it as
     * day, short month name and year in the device's default locale.
     */
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    DateFormat targetFormat = new SimpleDateFormat("d MMM, yyyy");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_pdf_converter);

        userSessions = new UserSessions(getApplicationContext());

        toolbar = findViewById(R.id.pdfgenerator);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called; the up
        // arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btn_generate = findViewById(R.id.buttongenerate);
        ll_pdflayout = findViewById(R.id.ll_pdflayout);

        billNumber = findViewById(R.id.billnumber);

        sellers = findViewById(R.id.seller);
        sellersAddress = findViewById(R.id.selleraddress);
        sellersName = findViewById(R.id.sellername);
        sellersPhone = findViewById(R.id.sellerphone);
        sellersGstin = findViewById(R.id.sellergstinno);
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
        remview = findViewById(R.id.rempdf);
        paidview = findViewById(R.id.paidpdf);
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

        // The launching Intent must carry the list as a Serializable under productDetails; if the
        // extra is absent, the adapter receives null.
        productsList = (List<PosProducts>) getIntent().getSerializableExtra("productDetails");

        recyclerView = findViewById(R.id.gstbillingrecyclerview);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        // PdfConverterAdapter draws one row per product, so the item table in the PDF comes from
        // this list.
        pdfConverterAdapter = new PdfConverterAdapter(PdfConverterActivity.this, productsList);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(pdfConverterAdapter);

        // Bill number
        billNumber.setText(userSessions.getLastInvoiceId());

        // seller details
        if ((userSessions.getGstBillingSellersDetails() != null) && (!userSessions.getGstBillingSellersDetails().isEmpty())) {
            // Only the first seller entry is used for every seller and bank field.
            sellersAddress.setText("Address:- " + userSessions.getGstBillingSellersDetails().get(0).getAddress());
            sellersName.setText(userSessions.getGstBillingSellersDetails().get(0).getCompanyName());
            sellersPhone.setText("Contact No:-" + userSessions.getShopReceiptContactOne());
            sellersGstin.setText("GST No:- " + userSessions.getGstBillingSellersDetails().get(0).getGSTNo());
            bankaAccountNumberTextView.setText(userSessions.getGstBillingSellersDetails().get(0).getAccountNo());
            bankNameTextView.setText(userSessions.getGstBillingSellersDetails().get(0).getBankName());
            // Branch and IFSC share one line, joined with an ampersand.
            branchandifcTextView.setText(userSessions.getGstBillingSellersDetails().get(0).getBankBranch() + "&" + userSessions.getGstBillingSellersDetails().get(0).getIFSCode());

            // PAN part of the GST number, padded so short numbers don't throw
            companyPan = userSessions.getGstBillingSellersDetails().get(0).getGSTNo() + "          ";
            // For example, a 15-character GST number becomes 25 characters after padding, and the
            // nine characters at indices 2 through 10 are shown.
            companyPanSunbString = companyPan.substring(2, 11);
            companyPanNo.setText(companyPanSunbString);
        } else {
            // Without seller details, every seller and bank field shows NA.
            sellersAddress.setText("Address:- " + "NA");
            sellersName.setText("Name:- " + "NA");
            sellersPhone.setText("Contact No:- " + "NA");
            sellersGstin.setText("GST No:- " + "NA");
            bankaAccountNumberTextView.setText("NA");
            bankNameTextView.setText("NA");
            branchandifcTextView.setText("NA");
            companyPanNo.setText("NA");
        }

        // date
        try {
            // If parsing throws a ParseException, the date view keeps whatever text the layout
            // gave it.
            Date printDate = originalFormat.parse(userSessions.getLastDate());
            String formattedDate = targetFormat.format(printDate);
            date.setText(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // When the stored customer mobile number equals this fixed string, every buyer field shows
        // NA instead of the session's customer data.
        if (userSessions.getCustomerMobileNo().equalsIgnoreCase("1111111111")) {
            buyersName.setText("Name:- " + "NA");
            buyersAddress.setText("Address:- " + "NA");
            buyersPhone.setText("Phone No:- " + "NA");
            buyersGstin.setText("GST No:- " + "NA");
        } else {
            buyersName.setText("Name:- " + userSessions.getUserName());
            buyersAddress.setText("Address:- " + userSessions.getUserAddress());
            buyersPhone.setText("Phone No:- " + userSessions.getCustomerMobileNo());
            buyersGstin.setText("GST No:- " + userSessions.getUserGstNo());
        }

        // Checks or requests storage permissions once per creation; the outcome reaches
        // boolean_permission either here or in onRequestPermissionsResult.
        fn_permission();

        btn_generate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // After the first successful save, taps open the stored file instead of writing it
                // again.
                if (boolean_save) {
                    viewPdf(file_name_path);
                } else {
                    if (boolean_permission) {
                        progressDialog = new ProgressDialog(PdfConverterActivity.this);
                        progressDialog.setMessage("Please wait");

                        // Snapshots ll_pdflayout at its current size, which needs a nonzero width
                        // and height from layout; by the time the user can tap the button, layout
                        // has run.
                        bitmap = loadBitmapFromView(ll_pdflayout, ll_pdflayout.getWidth(), ll_pdflayout.getHeight());
                        createPdf();
                    }
                }
            }
        });

        // totalamount starts from the stored last total and is adjusted below only for display;
        // the session values themselves are not changed here.
        float totalamount = userSessions.getLastTotal();

        float pDiscount = userSessions.getLastDiscount();
        float instantDiscount = userSessions.getLastInstantDiscount();

        subTotalAmountTextView.setText("Sub Total :" + "   Rs. " + String.format("%.2f", userSessions.getLastSubTotal()));
        // Both discounts are combined into one displayed line and taken off the total; for
        // example, a total of 500 with discounts of 20 and 10 shows Discount Rs. 30.00 and leaves
        // 470.
        if ((pDiscount > 0) || (instantDiscount > 0)) {
            pDiscount = pDiscount + instantDiscount;
            totalamount = totalamount - pDiscount;
            discountAmountTextView.setVisibility(View.VISIBLE);
            discountAmountTextView.setText("Discount :" + "   Rs. " + String.format("%.2f", pDiscount));
        }
        // The old balance from the credit item moves the total: CR adds it, P subtracts it, and
        // any other flag leaves it untouched; continuing the example, a CR amount of 50 turns 470
        // into 520.
        if (userSessions.getCreditItem()!= null){
            String action = userSessions.getCreditItem().getCreditFlag();
            Float amount = userSessions.getCreditItem().getCreditAmount().floatValue();
            if (action.equalsIgnoreCase("CR")){
                totalamount += amount;
                creditAmountTextView.setVisibility(View.VISIBLE);
                creditAmountTextView.setText("Old Balance : + Rs. " + String.format("%.2f", amount) );
            }else if (action.equalsIgnoreCase("P")){
                totalamount -= amount;
                pendingAmountTextView.setVisibility(View.VISIBLE);
                pendingAmountTextView.setText("Old Balance : - Rs. " + String.format("%.2f", amount));
            }
        }
        // These credit data lines are display only and never change totalamount; CR shows a
        // remaining balance and P shows an extra paid amount.
        if (userSessions.getCreditData() != null){
            System.out.println("lasttott44 " + userSessions.getCreditData().getAction());
            String action = userSessions.getCreditData().getAction();
            Float amount = userSessions.getCreditData().getAmount();
            if (action.equalsIgnoreCase("CR")){
                remview.setVisibility(View.VISIBLE);
                remview.setText("Remaining : + Rs. " + String.format("%.2f", amount));
            }else if (action.equalsIgnoreCase("P")){
                remview.setVisibility(View.VISIBLE);
                remview.setText("Extra Paid : - Rs. " + String.format("%.2f", amount));
            }
        }
        paidview.setVisibility(View.VISIBLE);
        // The paid amount is concatenated as returned, without the two-decimal formatting used by
        // the other lines.
        paidview.setText("Paid : + Rs. " + userSessions.getLastPaid());
        // Exclusive tax arrives as a string and is shown only when it parses to more than zero; it
        // is not added to totalamount.
        String tgstExclusive = userSessions.getLastGstexclusive();
        System.out.println("tgstt" + tgstExclusive);
        if (tgstExclusive != null) {
            float gstTaxFloat = Float.parseFloat(tgstExclusive);
            if (gstTaxFloat > 0.0) {
                texexeAmountTextView.setVisibility(View.VISIBLE);
                texexeAmountTextView.setText("Tax (exc) :" + "   Rs. " + String.format("%.2f", gstTaxFloat));
            }
        }

        // The net value reflects the combined discount and the CR or P old-balance adjustment
        // computed above.
        totalAmountTextView.setText("NET INVOICE VALUE:" + "  Rs. " + String.format("%.2f", totalamount));
        // The GST breakdown appears only when inclusive data exists with a positive total;
        // otherwise the whole section is hidden.
        if ((userSessions.getLastInclusive() != null) && (userSessions.getLastInclusive().getTotalAmountWithInclusiveGst() > 0.0)) {
            gst_Detail_LinearLayout.setVisibility(View.VISIBLE);
            Log.v("STATE_FLOW", "----------inclusive---------------");
            // Groups the inclusive GST entries by percentage, summing the tax and the taxable
            // value for each rate.
            final HashMap<Float, InclusiveGstCalculation> gstInPercentageHashMap = new HashMap<>();

            for (int i = 0; i < +userSessions.getLastInclusive().getGstInPercentages().size(); i++) {
                InclusiveGstCalculation inclusiveGstCalculation = new InclusiveGstCalculation();
                inclusiveGstCalculation.setGst_amount(userSessions.getLastInclusive().getGstInPercentages().get(i).getGstAmount());
                inclusiveGstCalculation.setTotalAmoubtWithoutGst(userSessions.getLastInclusive().getGstInPercentages().get(i).getTotalAmountWithoutGst());
                // A repeated rate replaces its map entry with a new object holding the sums; for
                // example, two 5 percent entries with tax 10 and 15 and values 200 and 300 end as
                // one entry with tax 25 and value 500.
                if (gstInPercentageHashMap.containsKey(userSessions.getLastInclusive().getGstInPercentages().get(i).getGstPercentage())) {
                    final float older_gst_total_amt = gstInPercentageHashMap.get(userSessions.getLastInclusive().getGstInPercentages().get(i).getGstPercentage()).getGst_amount();
                    final float older_toaltoalamt_lessgst = gstInPercentageHashMap.get(userSessions.getLastInclusive().getGstInPercentages().get(i).getGstPercentage()).getTotalAmoubtWithoutGst();
                    float newamt_gt = inclusiveGstCalculation.getGst_amount();
                    float newtotalamt_withoutgst = inclusiveGstCalculation.getTotalAmoubtWithoutGst();
                    float summed_gst_amt = older_gst_total_amt + newamt_gt;
                    float summed_totalamt_withoutgst = older_toaltoalamt_lessgst + newtotalamt_withoutgst;

                    inclusiveGstCalculation.setGst_amount(summed_gst_amt);
                    inclusiveGstCalculation.setTotalAmoubtWithoutGst(summed_totalamt_withoutgst);
                    gstInPercentageHashMap.put(userSessions.getLastInclusive().getGstInPercentages().get(i).getGstPercentage(), inclusiveGstCalculation);

                    Log.i("HashMap", "size " + older_gst_total_amt + " " + older_toaltoalamt_lessgst + " " + newamt_gt + " " + newtotalamt_withoutgst + " " + summed_gst_amt + " " + summed_totalamt_withoutgst + " " + inclusiveGstCalculation);
                    Log.i("HashMap", "size " + userSessions.getLastInclusive().getGstInPercentages().get(i).getGstPercentage() + " " + inclusiveGstCalculation);
                    Log.i("HashMap+UPDATE", "percentage " + userSessions.getLastInclusive().getGstInPercentages().get(i).getGstPercentage());
                } else {
                    gstInPercentageHashMap.put(userSessions.getLastInclusive().getGstInPercentages().get(i).getGstPercentage(), inclusiveGstCalculation);
                    Log.i("HashMap+NEW", "percentage " + userSessions.getLastInclusive().getGstInPercentages().get(i).getGstPercentage() + " " + inclusiveGstCalculation.getGst_amount() + " " + inclusiveGstCalculation.getTotalAmoubtWithoutGst());
                }
            }
            Log.i("HashMap", "size " + gstInPercentageHashMap.size());

            // HashMap iteration order is unspecified, but each listed rate writes to its own fixed
            // row, so order does not change those rows.
            for (float gstPercent : gstInPercentageHashMap.keySet()) {
                Log.i("hashmap", "key " + gstPercent);  //Print Key of Hash Map

                // Half the rate goes to each of CGST and SGST; for example, 18 gives 9.0,
                // displayed as 9.0 %.
                float cgst = gstPercent / 2;

                // The taxable value is padded, cut to 11 characters and parsed back;
                // Float.parseFloat ignores the trailing spaces, so 1234.5678 comes back as
                // 1234.5678, and a parse failure leaves itemValue at 0.
                String tAmountWithoutGst = gstInPercentageHashMap.get(gstPercent).getTotalAmoubtWithoutGst() + "             ";
                tAmountWithoutGst = tAmountWithoutGst.substring(0, 11);

                Log.i("Map", "value " + tAmountWithoutGst + " " + cgst); // Print total amount and gst
                String sgst = cgst + "%        ";
                sgst = sgst.substring(0, 6);
                float tax = gstInPercentageHashMap.get(gstPercent).getGst_amount();
                Log.v("TAX", "tax " + tax);

                float itemValue = 0f;

                try {
                    itemValue = Float.parseFloat(tAmountWithoutGst);
                } catch (NumberFormatException exp) {
                    exp.printStackTrace();
                }

                System.out.println("gstnoo " + userSessions.getGstBillingSellersDetails().get(0).getGSTNo() + " ");

                // Replacing an empty buyer GST number with NA, stored back into the session, gives
                // the substring(0, 1) comparisons below a character to read.
                if (userSessions.getUserGstNo().isEmpty()) userSessions.setUserGstNo("NA");

                // Exact float comparison works for these whole-number rates because they are
                // stored exactly as floats. The 0 percent row always shows the halves as CGST and
                // SGST, without the GST number check.
                if (gstPercent == 0) {
                    gst_percent_0_LinearLayout.setVisibility(View.VISIBLE);
                    gst_percent_0_itemvalue_TextView.setText(String.format("%.2f", itemValue));
                    gst_percent_0_cgst_TextView.setText(cgst + " %");
                    gst_percent_0_sgst_TextView.setText(cgst + " %");
                    gst_percent_0_tax_TextView.setText(String.format("%.2f", tax));
                } else if (gstPercent == 5) {
                    gst_percent_5_LinearLayout.setVisibility(View.VISIBLE);
                    System.out.println("itemvalue " + itemValue);
                    gst_percent_5_itemvalue_TextView.setText(String.format("%.2f", itemValue));

                    // When the first characters of the seller and buyer GST numbers match, the
                    // rate is split into equal CGST and SGST; otherwise the full rate goes under
                    // IGST and the CGST and SGST cells keep their layout text.
                    if (userSessions.getGstBillingSellersDetails().get(0).getGSTNo().substring(0, 1).equalsIgnoreCase(userSessions.getUserGstNo().substring(0, 1))) {
                        gst_percent_5_cgst_TextView.setText(cgst + " %");
                        gst_percent_5_sgst_TextView.setText(cgst + " %");
                    } else {
                        gst_percent_5_igst_TextView.setText(gstPercent + " %");
                    }
                    gst_percent_5_tax_TextView.setText(String.format("%.2f", tax));
                } else if (gstPercent == 12) {
                    gst_percent_12_LinearLayout.setVisibility(View.VISIBLE);
                    gst_percent_12_itemvalue_TextView.setText(String.format("%.2f", itemValue));

                    if (userSessions.getGstBillingSellersDetails().get(0).getGSTNo().substring(0, 1).equalsIgnoreCase(userSessions.getUserGstNo().substring(0, 1))) {
                        gst_percent_12_cgst_TextView.setText(cgst + " %");
                        gst_percent_12_sgst_TextView.setText(cgst + " %");
                    } else {
                        gst_percent_12_igst_TextView.setText(gstPercent + " %");
                    }
                    gst_percent_12_tax_TextView.setText(String.format("%.2f", tax));
                } else if (gstPercent == 18) {
                    gst_percent_18_LinearLayout.setVisibility(View.VISIBLE);
                    gst_percent_18_itemvalue_TextView.setText(String.format("%.2f", itemValue));

                    if (userSessions.getGstBillingSellersDetails().get(0).getGSTNo().substring(0, 1).equalsIgnoreCase(userSessions.getUserGstNo().substring(0, 1))) {
                        gst_percent_18_cgst_TextView.setText(cgst + " %");
                        gst_percent_18_sgst_TextView.setText(cgst + " %");
                    } else {
                        gst_percent_18_igst_TextView.setText(gstPercent + " %");
                    }
                    gst_percent_18_tax_TextView.setText(String.format("%.2f", tax));
                } else if (gstPercent == 28) {
                    gst_percent_28_LinearLayout.setVisibility(View.VISIBLE);
                    gst_percent_28_itemvalue_TextView.setText(String.format("%.2f", itemValue));

                    if (userSessions.getGstBillingSellersDetails().get(0).getGSTNo().substring(0, 1).equalsIgnoreCase(userSessions.getUserGstNo().substring(0, 1))) {
                        gst_percent_28_cgst_TextView.setText(cgst + " %");
                        gst_percent_28_sgst_TextView.setText(cgst + " %");
                    } else {
                        gst_percent_28_igst_TextView.setText(gstPercent + " %");
                    }
                    gst_percent_28_tax_TextView.setText(String.format("%.2f", tax));
                } else {
                    // Every rate outside the fixed list writes to this single row, so when several
                    // such rates exist, the one iterated last is what remains shown.
                    gst_percent_othet_LinearLayout.setVisibility(View.VISIBLE);
                    gst_percent_other_itemvalue_TextView.setText(String.format("%.2f", itemValue));

                    if (userSessions.getGstBillingSellersDetails().get(0).getGSTNo().substring(0, 1).equalsIgnoreCase(userSessions.getUserGstNo().substring(0, 1))) {
                        gst_percent_other_cgst_TextView.setText(cgst + " %");
                        gst_percent_other_sgst_TextView.setText(cgst + " %");
                    } else {
                        gst_percent_other_igst_TextView.setText(gstPercent + " %");
                    }
                    gst_percent_other_tax_TextView.setText(String.format("%.2f", tax));

                }
            }

        } else {
            gst_Detail_LinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the given size; a width or height of zero
     * makes Bitmap.createBitmap throw, and any part of the view outside that size is clipped.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    /**
     * Writes the captured bitmap as a one-page PDF sized to the screen in pixels, saves it, shows
     * its location and opens a send chooser for it.
     */
    private void createPdf() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // The page takes the full display height and width in pixels, so the snapshot is stretched
        // to the screen's aspect ratio.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        float hight = displaymetrics.heightPixels;
        float width = displaymetrics.widthPixels;

        int convertHighet = (int) hight, convertWidth = (int) width;

        PdfDocument document = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            document = new PdfDocument();
        }
        PdfDocument.PageInfo pageInfo = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            pageInfo = new PdfDocument.PageInfo.Builder(convertWidth, convertHighet, 1).create();
        }
        PdfDocument.Page page = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            page = document.startPage(pageInfo);
        }
        Canvas canvas = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            canvas = page.getCanvas();
        }

        Paint paint = new Paint();
        // A fresh Paint floods the page with its default colour, which the full-page bitmap then
        // draws over.
        canvas.drawPaint(paint);

        // Scaling to exactly the page size lets the snapshot fill the page from its top-left
        // corner.
        bitmap = Bitmap.createScaledBitmap(bitmap, convertWidth, convertHighet, true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The page must be finished before writeTo is called, or the document cannot be
            // written.
            document.finishPage(page);
        }

        // Files go under the app-specific external files directory, in a GSTBillingPdf_location
        // subfolder that is created when missing.
        File file = new File(getExternalFilesDir(null).getAbsolutePath(), "GSTBillingPdf_location");

        if (!file.exists()) {
            file.mkdirs();
        }
        // The name is DEMO followed by the last invoice id, so regenerating for the same invoice
        // overwrites the earlier file.
        String fileName = "DEMO" + userSessions.getLastInvoiceId();
        // This relative path is kept for viewPdf, which rebuilds the absolute path from the same
        // base directory.
        file_name_path = "/GSTBillingPdf_location/" + fileName + ".pdf";
        filePath = new File(getExternalFilesDir(null).getAbsolutePath() + file_name_path);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                document.writeTo(new FileOutputStream(filePath));
                Util.alertMessage(PdfConverterActivity.this, "Pdf Location", "Location is: " + filePath);

                // FileProvider turns the file path into a content URI; the authority must match a
                // provider declared for the app whose paths cover this folder, or getUriForFile
                // throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(PdfConverterActivity.this, "com.futkr.barcode.barcodeshopkeeperapp.fileprovider", filePath);

                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/pdf");
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Data");
                // The read grant lets the receiving app open the content URI.
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(emailIntent, "send mail"));
            }
            // Reached only when writeTo did not throw; from here on, the button opens the saved
            // file.
            btn_generate.setText("Check PDF");
            boolean_save = true;
        } catch (IOException e) {
            e.printStackTrace();
            // After a write failure, boolean_save stays false, so the button keeps its generate
            // role and the user can tap again.
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Closing releases the document whether or not the write succeeded.
            document.close();
        }
    }

    /**
     * When either storage permission is missing, requests read and write as two separate requests,
     * skipping each one the system says needs a rationale; boolean_permission is set here only
     * when both are already granted.
     */
    private void fn_permission() {
        if ((ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            if ((ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE))) {
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS);
            }
            if ((ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS);
            }
        } else {
            boolean_permission = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            // Only the first result of each callback is checked, so any granted reply under this
            // request code enables generation.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                boolean_permission = true;
            } else {
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar up arrow closes this screen.
            case android.R.id.home:
                finish();
                return super.onOptionsItemSelected(item);

            default:

                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens the PDF at path, taken as relative to getExternalFilesDir(null), in any app that
     * handles application/pdf; with no such app, a short toast is shown instead.
     */
    private void viewPdf(String path) {
        Uri filePath = FileProvider.getUriForFile(getApplicationContext(),
                "com.futkr.barcode.barcodeshopkeeperapp.fileprovider", new File(getExternalFilesDir(null).getAbsolutePath() + path));
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(filePath, "application/pdf");
        // Without this read grant, the viewer app could not open the content URI.
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }

}
