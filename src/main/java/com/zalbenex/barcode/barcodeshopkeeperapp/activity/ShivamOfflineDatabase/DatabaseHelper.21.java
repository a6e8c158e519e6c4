package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.B2cs;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.FinalB2csReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.FinalDocReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.FinalHsnReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.GSTROneReportRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.GSTROneReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.Hsn;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.Report;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.Report__1;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.Report__2;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.ProductWiseArray;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.RequestSalesReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.SaleReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.SalesReportGstResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.ProductDetail;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Read by both report methods for the shop address and shop id. It must be assigned before
     * either method runs, or they fail with a NullPointerException.
     */
    UserSessions userSessions;

    /**
     * Builds the three GSTR-1 sections in a fixed order: B2CS rows from GST-wise sales, the HSN
     * summary, then the document summary for the same month.
     */
    public GSTROneReportResponse getgstr1Report(GSTROneReportRequest gstrOneReportRequest) {
        GSTROneReportResponse gstrOneReportResponse = new GSTROneReportResponse();

        com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.Info info = gstrOneReportRequest.getInfo();

        String date = info.getMonth();
        String shopid = info.getShopId();
        String rouge = info.getRouge();

        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info salarequest = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info();

        RequestSalesReport requestSalesReport = new RequestSalesReport();

        SalesReportGstResponse salesReportGstResponse;

        salarequest.setRouge(rouge);
        salarequest.setInvoiceDate(date);
        salarequest.setShopId(shopid);
        requestSalesReport.setInfo(salarequest);

        // A null rouge selects getSalesbyGst. Any other value, including an empty string, selects
        // getRougeSalesbyGst. The HSN section below branches the same way, so both sections come
        // from the same source.
        if (rouge == null) {
            System.out.println("totali " + rouge);
            salesReportGstResponse = getSalesbyGst(requestSalesReport);

        } else {
            System.out.println("totalii " + rouge);
            salesReportGstResponse = getRougeSalesbyGst(requestSalesReport);
        }

        // The B2CS total adds the unrounded taxable amounts from both lists. It can therefore
        // differ in the last digit from the sum of the two-decimal row values.
        double total_taxable_amount = 0.0;

        for (int i = 0; i < salesReportGstResponse.getOrderDetail().getProductWiseArray().getInclusive().size(); i++) {
            total_taxable_amount = total_taxable_amount + salesReportGstResponse.getOrderDetail().getProductWiseArray().getInclusive().get(i).getTaxable_amount();
            System.out.println("total_amounto " + salesReportGstResponse.getOrderDetail().getProductWiseArray().getInclusive().get(i).getSp());
        }

        for (int i = 0; i < salesReportGstResponse.getOrderDetail().getProductWiseArray().getNotInclusive().size(); i++) {
            total_taxable_amount = total_taxable_amount + salesReportGstResponse.getOrderDetail().getProductWiseArray().getNotInclusive().get(i).getTaxable_amount();
            System.out.println("total_amountp " + salesReportGstResponse.getOrderDetail().getProductWiseArray().getNotInclusive().get(i).getTaxable_amount());
        }

        System.out.println("total_amount " + total_taxable_amount);

        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive> inclusives = salesReportGstResponse.getOrderDetail().getProductWiseArray().getInclusive();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive> notInclusives = salesReportGstResponse.getOrderDetail().getProductWiseArray().getNotInclusive();

        ArrayList<Report> reports = new ArrayList<>();

        DecimalFormat decform = new DecimalFormat("0.00");


        for (int i = 0; i < inclusives.size(); i++) {

            com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive inclusive = inclusives.get(i);
            Report report = new Report();
            report.setType("OE");
            report.setPlaceOfSupply(userSessions.getShopAddress());

            System.out.println("notinc " + notInclusives.size() + " " + inclusive.getGst());

            report.setGst(String.valueOf(inclusive.getGst()));
            report.setQuantity(inclusive.getQuantity());
            report.setSp(inclusive.getSp());
            report.setMrp(inclusive.getMrp());
            // Only the taxable amount is rounded to two places here, for example 84.7458 becomes
            // "84.75". GST, grand total and cess are passed through String.valueOf unformatted.
            report.setTaxableAmount(String.valueOf(decform.format(inclusive.getTaxable_amount())));
            report.setGstAmount(String.valueOf(inclusive.getGstAmount()));
            report.setGrandTotal(String.valueOf(inclusive.getGrandTotal()));
            report.setPlaceOfSupply(userSessions.getShopAddress());
            report.setCessAmount(String.valueOf(inclusive.getCess_amount()));

            reports.add(report);
        }

        for (int i = 0; i < notInclusives.size(); i++) {

            com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive notinclusive = notInclusives.get(i);
            Report report = new Report();
            B2cs b2cs = new B2cs();

            report.setType("OE");
            report.setPlaceOfSupply(userSessions.getShopAddress());

            System.out.println("ghj  " + notinclusive.getGst());
            report.setGst(String.valueOf(notinclusive.getGst()));
            report.setQuantity(notinclusive.getQuantity());
            report.setSp(notinclusive.getSp());
            report.setMrp(notinclusive.getMrp());
            report.setTaxableAmount(String.valueOf(decform.format(notinclusive.getTaxable_amount())));
            report.setGstAmount(String.valueOf(notinclusive.getGstAmount()));
            report.setGrandTotal(String.valueOf(notinclusive.getGrandTotal()));
            report.setPlaceOfSupply(userSessions.getShopAddress());
            report.setType("OE");
            report.setCessAmount(String.valueOf(notinclusive.getCess_amount()));


            reports.add(report);
        }

        B2cs b2cs = new B2cs();
        FinalB2csReport finalB2csReport = new FinalB2csReport();

        b2cs.setReport(reports);
        // The header order is the column order of the B2CS sheet. Keep it aligned with the Report
        // fields if columns are added or moved.
        List<String> summery = new ArrayList<>();
        summery.add("Type");
        summery.add("Place Of Supply");
        summery.add("Rate");
        summery.add("Taxable Value");
        summery.add("Tax");
        summery.add("Cess Amount");
        summery.add("Total");
        summery.add("E-Commerce GSTIN");
        b2cs.setHeader(summery);
        b2cs.setTotalTaxableAmount(total_taxable_amount);


        finalB2csReport.setB2cs(b2cs);
        gstrOneReportResponse.setFinalB2csReport(finalB2csReport);


        /***************************HSN_SUMM*************************/


        SaleReportResponse hsnReportResponse;

        if (rouge == null) {
            System.out.println("totali " + rouge);
            hsnReportResponse = getSalesbyHsn(requestSalesReport);

        } else {
            System.out.println("totalii " + rouge);
            hsnReportResponse = getRougeSalesbyHsn(requestSalesReport);
        }

        double total_C_tax_amount = 0.0;
        double total_S_tax_amount = 0.0;
        double total_taxable_value = 0.0;
        double total_selling_price = 0.0;
        double total_cess_amount = 0.0;
        double total_selling_price1 = 0.0;
        double total_quantity1 = 0.0;

        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.OrderDetail orderDetail1 = hsnReportResponse.getOrderDetail();
        List<ProductWiseArray> productWiseArray = orderDetail1.getProductWiseArray();
        List<Report__1> hsnreport = new ArrayList<>();

        List<String> summery1 = new ArrayList<>();
        summery1.add("HSN");
        summery1.add("Description");
        summery1.add("UQC");
        summery1.add("Total Quantity");
        summery1.add("Total Value");
        summery1.add("Taxable Value");
        summery1.add("Integrated Tax Amount");
        summery1.add("Central Tax Amount");
        summery1.add("State/UT Tax Amount");
        summery1.add("Cess Amount");


        for (int i = 0; i < productWiseArray.size(); i++) {
            ProductWiseArray productarrays = productWiseArray.get(i);
            // Every row except "return" is included. getTransaction() must not be null, or equals
            // throws.
            if (!productarrays.getTransaction().equals("return")) {

                String hsnno = productarrays.getHsn();

                System.out.println("hsnon " + hsnno);
                // The selling price is treated as tax-inclusive. Despite its name, taxable_amount
                // holds the divisor 1 + rate/100. For example, sp 118 at gst 18 gives 118 / 1.18 =
                // 100 taxable and 18 tax.
                double total_C_taxble_value = Double.parseDouble(productarrays.getGst());
                double taxable_amount = (total_C_taxble_value / 100) + 1;

                double taxable_value = Double.valueOf(productarrays.getSp()) / taxable_amount;
                double gstamount = Double.parseDouble(productarrays.getSp()) - taxable_value;
                // The tax is split equally into central and state halves, so 18 becomes 9 and 9.
                // The integrated tax is always reported as "0".
                double c_s_gst = (gstamount / 2);

                // Looked up by HSN and product id to fill the description and unit columns. A null
                // result would throw at the getters below.
                ProductDetail productDetail = getProductbyhsngst(hsnno, productarrays.getPid());

                Report__1 report__1 = new Report__1();

                // The totals add each value after it is rounded to two places, so they match the
                // sum of the displayed rows rather than the rounding of the exact sum.
                total_C_tax_amount = total_C_tax_amount + Double.parseDouble(decform.format((c_s_gst)));
                total_S_tax_amount = total_S_tax_amount + Double.parseDouble(decform.format((c_s_gst)));
                total_taxable_value = total_taxable_value + Double.parseDouble(decform.format(taxable_value));
                total_selling_price = total_selling_price + Double.parseDouble(decform.format(Double.parseDouble(productarrays.getSp())));
                total_cess_amount = total_cess_amount + Double.parseDouble(decform.format(total_cess_amount));

                report__1.setHsn(hsnno);
                report__1.setDescription(productDetail.getProductName());
                report__1.setUqc(productDetail.getMeasureUnit());
                report__1.setTotalValue(String.valueOf(productarrays.getSp()));
                report__1.setTotalQuantity(String.valueOf(productarrays.getQty()));
                report__1.setTaxableValue(String.valueOf(Double.parseDouble(decform.format(taxable_value))));
                report__1.setCentralTaxAmount(String.valueOf(Double.parseDouble(decform.format((c_s_gst)))));
                report__1.setStateUTTaxAmount(String.valueOf(Double.parseDouble(decform.format((c_s_gst)))));
                report__1.setCessAmount(String.valueOf(Double.parseDouble(decform.format(Double.parseDouble(productarrays.getCess())))));
                report__1.setIntegratedTaxAmount("0");
                System.out.println("poi " + total_selling_price + " " + productarrays.getCess());

                hsnreport.add(report__1);
            }
        }

        for (int i = 0; i < productWiseArray.size(); i++) {

            ProductWiseArray productarrays1 = productWiseArray.get(i);
            // This pass counts only "sell" rows, which is narrower than the not-"return" filter
            // above.
            if (productarrays1.getTransaction().equals("sell")) {
                total_selling_price1 = total_selling_price1 + Double.parseDouble(productWiseArray.get(i).getSp());
                total_quantity1 = total_quantity1 + productWiseArray.get(i).getQty();
            }
        }

        // A fixed "NA" row with zero amounts is always appended last, so the HSN list is never
        // empty even when there are no sales.
        Report__1 report__10 = new Report__1();
        report__10.setHsn("NA");
        report__10.setDescription("NA");
        report__10.setUqc("NA");
        report__10.setTotalQuantity("0");
        report__10.setTaxableValue("0");
        report__10.setTotalValue("0");
        report__10.setCentralTaxAmount("0");
        report__10.setStateUTTaxAmount("0");
        report__10.setCessAmount("0");
        report__10.setIntegratedTaxAmount("0");

        Hsn finalhsnreport = new Hsn();

        hsnreport.add(report__10);

        finalhsnreport.setReport(hsnreport);
        finalhsnreport.setHeader(summery1);
        // The totals are written with String.valueOf on doubles, not decform. Sums of doubles can
        // show extra digits, such as 18.020000000000003.
        finalhsnreport.setTotalCTaxAmount(String.valueOf(total_C_tax_amount));
        finalhsnreport.setTotalSTaxAmount(String.valueOf(total_S_tax_amount));
        finalhsnreport.setTotalSellingPrice(String.valueOf(total_selling_price));
        finalhsnreport.setTotalTaxableValue(String.valueOf(total_taxable_value));


        FinalHsnReport finalHsnReport = new FinalHsnReport();
        finalHsnReport.setHsn(finalhsnreport);
        gstrOneReportResponse.setFinalHsnReport(finalHsnReport);

        // The month is taken again from the request, so the document summary covers the same
        // period as the other two sections.
        FinalDocReport finalDocReport = getgstr1doc(gstrOneReportRequest.getInfo().getMonth());
        gstrOneReportResponse.setFinalDocReport(finalDocReport);

        return gstrOneReportResponse;
    }

    /**
     * Summarises purchased orders of the session's shop whose time starts with the given date
     * string: their count and the lowest and highest invId.
     */
    public FinalDocReport getgstr1doc(String date) {

        FinalDocReport finalDocReport = new FinalDocReport();
        Report__2 report = new Report__2();

        SQLiteDatabase db = this.getReadableDatabase();
        // The shop id is concatenated into the SQL, while the date is bound as a parameter. LIKE
        // with date + "%" makes this a prefix match on the time column.
        String query = "SELECT COUNT(`ordersId`) as order_count, MIN(`invId`)as first_entry,MAX(`invId`) AS last_entry FROM `orders` WHERE `shopId` =" + userSessions.getUserShopId() + " AND `status` = 'purchased' AND `time` LIKE ?";

        Cursor c = db.rawQuery(query, new String[]{date + "%"});
        // An aggregate without GROUP BY always yields exactly one row, so moveToFirst succeeds.
        // With no matching orders, the count is "0" and the MIN/MAX columns are SQL NULL, so
        // getString returns null for both serial numbers.
        c.moveToFirst();

        report.setNatureOfDocument("Invoices for outward supply");
        report.setSrNoFrom(c.getString(c.getColumnIndexOrThrow("first_entry")));
        report.setSrNoTo(c.getString(c.getColumnIndexOrThrow("last_entry")));
        report.setTotalNumber(c.getString(c.getColumnIndexOrThrow("order_count")));
        // No cancellation count is queried; the value is always 0.
        report.setCancelled(0);

        List<String> summary = new ArrayList<>();
        summary.add("Nature of Document");
        summary.add("Sr. No. From");
        summary.add("Sr. No. To");
        summary.add("Total Number");
        summary.add("Cancelled");

        finalDocReport.setReport(report);
        finalDocReport.setHeader(summary);

        return finalDocReport;
    }

}
