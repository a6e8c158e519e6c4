/*
 * Robolectric tests for the shop's report screens: sales, purchase, settlement, GST exports,
 * invoice, employee, creditor, product and order-settlement reports. Every test starts as shop 41,
 * logged in through UserSessions. The helpers product(), receiveGoods() and sale() write
 * categories, products, goods receipts and bills straight into DatabaseHelper, and then a report
 * activity is built over that data. Tests that need the server start and reset BackendStandIn,
 * register JSON replies per path and inspect recorded request bodies. idle(), pickMonth() and
 * pickToday() drive the main looper and the app's pickers, so asynchronous loads finish before
 * views are read.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.GSTROneReport.GstrOneReportActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.OrderSettlementActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ReportActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.SettlementReportActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.SalesReportFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.Spinner;

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CheckoutUpdateRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.PurchaseReportDetailsActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.RequestForSveGrn;

import java.io.File;

import backend.BackendStandIn;

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.DueSumDetailActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CreditData;

import jxl.Sheet;
import jxl.Workbook;

import android.app.DatePickerDialog;

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.EmployeeProductSaleDetailsActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.InvoiceReport;

import org.robolectric.shadows.ShadowDialog;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.CreditorsReportActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.UserReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.UserShoppingDetailActivity;

import android.widget.EditText;

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ProductPerformanceReportActivity;

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ProductReport;

import org.robolectric.shadows.ShadowToast;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.UserSearchActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.OnlineOrderSettlementReportFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Both fields are set up again before each test by loggedIn(), so no test sees rows or session
 * values written by another.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    private UserSessions session;
    private DatabaseHelper db;

    /**
     * The shop name set here is the prefix of every exported file name checked below. GST and TDR
     * are set to "0" before any report screen opens.
     */
    @Before
    public void loggedIn() {
        session = new UserSessions(RuntimeEnvironment.getApplication());
        session.createUserLoginSession("41");
        session.setShopName("Corner Store");
        session.setShopGst("0");
        session.setShopTdr("0");
        session.setShopZone("Z1");
        session.setShopCode("S9");
        // The helper is opened on the same application context the activities use, so rows written
        // through it are what the report screens read.
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /** A category and a product (MRP 50, selling 45, bought at 30, GST 18%, HSN 3401) as the product screens save them. */
    private String product(String barcode, String name) {
        // Each call adds category 11 again; every cart line and goods receipt below uses category
        // 11, which is why reports grouped by category show "Grocery".
        Record category = new Record();
        category.setCategoryId("11");
        category.setName("Grocery");
        category.setShopId("41");
        category.setParent_categoryID("0");
        category.setBoost("0.1");
        category.setHomeDelivery("N");
        category.setDiscountEnable("Y");
        category.setIsImage("N");
        db.addCategory(category);
        com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info p = new com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info();
        p.setProductName(name);
        p.setBarcode(barcode);
        p.setShopId("41");
        p.setCategoryId("11");
        p.setPrice(50f);
        p.setSellingPrice("45");
        p.setPurchaseprice("30");
        p.setGstPercent("18");
        p.setHsn("3401");
        p.setQuantity("10");
        // Adding must succeed, otherwise the catalog id read next would not belong to the product
        // added here.
        assertTrue(db.addProduct(p));
        // The catalog id of the product just added is the pid the tests pass to line(), which
        // stores it as both pid and catalog id.
        return db.getlastAddedProductCateglogId().getCatelogId();
    }

    private String sale(String barcode, String name, String pid, float qty, String mobile) {
        // A sale with nothing on credit, so the whole bill is paid in cash.
        return sale(barcode, name, pid, qty, mobile, 0f);
    }

    /** A sale of qty x the product, the part `credit` taken on credit ("CR") and the rest in cash, saved as BillingPosActivity saves it offline; returns the invoice. */
    private String sale(String barcode, String name, String pid, float qty, String mobile, float credit) {
        // Wraps the one product in a single cart line and saves it as one bill.
        return sale(mobile, credit, line(barcode, name, pid, qty));
    }

    /** A cart line of qty x the product at 45. */
    private CartProduct line(String barcode, String name, String pid, float qty) {
        // Every line is priced at MRP 50 and sold at 45 with 18% GST, whatever product it names;
        // the totals asserted in the tests rely on that fixed price.
        CartProduct line = new CartProduct();
        line.setBarcodeId(barcode);
        line.setProductName(name);
        line.setPid(pid);
        line.setProductCatelogId(pid);
        line.setCategoryId("11");
        line.setGst_percentage(18f);
        line.setIsMeasurable("N");
        line.setMeasureUnit("NA");
        line.setWeight("1");
        // The staff id comes from the session, so the sale is booked under the same employee the
        // employee reports read.
        line.setEmpId(String.valueOf(session.getStaffId()));
        line.setQuantity(qty);
        line.setTransection_type("sell");
        line.setDiscount("0");
        line.setPrice("50.0");
        line.setSellingPrice("45.0");
        line.setProcessed_type("POS");
        line.setShop_id("41");
        return line;
    }

    /** One bill of the given cart lines, saved as sale(...) above saves it; returns the invoice. */
    private String sale(String mobile, float credit, CartProduct... lines) {
        // Quantity is summed over all lines because every line sells at 45; for example 2 of one
        // product plus 1 of another gives 3 and a total of 135.
        float qty = 0;
        for (CartProduct l : lines) qty += l.getQuantity();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info checkout =
                new com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info();
        checkout.setMobile(mobile);
        checkout.setShopId("41");
        checkout.setEmpId(session.getStaffId());
        checkout.setAction("purchase");
        checkout.setTotalAmount(45f * qty);
        checkout.setProduct(new ArrayList<>(Arrays.asList(lines)));
        checkout.setUpdated_user("Y");
        checkout.setType("POS");
        CustomerRequest register = new CustomerRequest();
        register.setInfo(checkout);
        // First step: registers the customer by mobile and creates the order; the order id, user
        // id and auth id it returns feed the second step.
        CustomerResponse verified = db.checkout_with_register(register);

        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info paid =
                new com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info();
        HashMap<String, Float> modes = new HashMap<>();
        // Cash is the bill minus the credit; a bill of 1 x 45 with 15 on credit pays 30 in cash.
        modes.put("Cash", 45f * qty - credit);
        paid.setPayModes(modes);
        // Credit data is attached only when credit > 0, so plain sales carry no "CR" entry.
        if (credit > 0) {
            CreditData onCredit = new CreditData();
            onCredit.setAction("CR");
            onCredit.setAmount(credit);
            paid.setCreditData(onCredit);
            paid.setCredit_value(credit);
        }
        paid.setOrderId(verified.getOrderId());
        paid.setShopId("41");
        paid.setEmpId(session.getStaffId());
        paid.setState("purchased");
        paid.setPayment("self");
        paid.setType("POS");
        paid.setPayment_type("POS_PAY");
        paid.setTotal(45f * qty);
        paid.setUserId(verified.getUserId());
        // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale is.
        paid.setSubTotal(String.format(java.util.Locale.ENGLISH, " %.2f", 45f * qty));
        paid.setIsInvoice("Y");
        CheckoutUpdateRequest update = new CheckoutUpdateRequest();
        update.setInfo(paid);
        // Second step: settles the order under the auth id from the first and returns the invoice
        // id that the tests compare with screens and exports.
        return db.checkout_update(verified.getAuthId(), update).getInvoiceId();
    }

    /**
     * Twenty rounds of idling with 5 ms sleeps give background work time to post its results back
     * to the main looper; one idle can run before those results arrive.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /**
     * Casts the found view to TextView, so the id must belong to a text view inside v.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void salesReportByGstCategoryAndHsn() throws Exception {
        // Two bills of 2 and 1 at 45 make 3 sold for 135, all at 18% and HSN 3401, so each
        // grouping shows a single row.
        String pid = product("8901", "Soap");
        sale("8901", "Soap", pid, 2f, "9876543210");
        sale("8901", "Soap", pid, 1f, "9876543211");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra(ReportActivity.REPORT_KEY, ReportActivity.SALES_REPORT);
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, i).setup().get();
        idle();
        View screen = a.findViewById(R.id.container);
        // GST first: one 18% line of 3 sold at 45
        RecyclerView gst = screen.findViewById(R.id.salesReportInclusive);
        // GST grouping is the default, and one rate gives one row: rate 18, total 3 x 45 = 135.0.
        assertEquals(1, gst.getAdapter().getItemCount());
        View row = BackendScreenSupport.row(gst, 0);
        assertEquals("18", text(row, R.id.gstValueView));
        assertEquals("135.0", text(row, R.id.grandTotalView));

        Spinner groupBy = screen.findViewById(R.id.groupBySpinner);
        RecyclerView list = screen.findViewById(R.id.salesReportRecyclerView);
        // On this screen, index 1 of the spinner groups by category and index 2 by HSN, as the
        // rows asserted after each selection show.
        groupBy.setSelection(1);
        idle();
        // The grand total is formatted with two decimals, while the GST row above shows the raw
        // float 135.0.
        assertEquals("Grand Total: ₹ 135.00", text(screen, R.id.salesreportsbtotal));
        assertEquals("Grocery", text(BackendScreenSupport.row(list, 0), R.id.groupByView));
        groupBy.setSelection(2);
        idle();
        assertEquals("3401", text(BackendScreenSupport.row(list, 0), R.id.groupByView));
        assertEquals("135.00", text(BackendScreenSupport.row(list, 0), R.id.totalView));
    }

    @Test
    public void salesReportKeepsAPickedMonthAcrossGroupings() throws Exception {
        // The only sale is dated now, so a much earlier month has no sales at all.
        String pid = product("8901", "Soap");
        sale("8901", "Soap", pid, 2f, "9876543210");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra(ReportActivity.REPORT_KEY, ReportActivity.SALES_REPORT);
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, i).setup().get();
        idle();
        View screen = a.findViewById(R.id.container);
        screen.findViewById(R.id.monthPickerLayout).performClick();
        // A month long before the sale, which must show the empty view.
        pickMonth(a, 2020, 1);
        // a month without sales stays chosen through category, HSN and back to GST
        for (int group : new int[]{1, 2, 0}) {
            ((Spinner) screen.findViewById(R.id.groupBySpinner)).setSelection(group);
            // The month label and the empty view are checked after each regrouping, so changing
            // the grouping must not reset the picked month or reload the current one.
            idle();
            assertEquals("Jan, 2020", text(screen, R.id.monthPicker));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.nosalesreport).getVisibility());
        }
    }

    @Test
    public void salesReportOpensFromTheDrawerExtra() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra(ReportActivity.REPORT_KEY, ReportActivity.SALES_REPORT);
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, i).setup().get();
        // A single idle is enough here because the test only needs the fragment attached, not any
        // data loaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SalesReportFragment);
        assertEquals("Sales Report", a.getTitle().toString());
    }

    /** Picks year and month in the app's MonthYearPickerDialog and presses OK. */
    private static void pickMonth(FragmentActivity a, int year, int month) throws Exception {
        // Idles first so the dialog fragment shown by the click is attached and can be found by
        // its tag. Callers pass month as the 1-based picker value (Calendar.MONTH + 1 elsewhere).
        idle();
        Dialog d = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("MonthYearPickerDialog")).getDialog();
        ((NumberPicker) d.findViewById(R.id.picker_year)).setValue(year);
        ((NumberPicker) d.findViewById(R.id.picker_month)).setValue(month);
        ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles after OK so the reload triggered by the picked month finishes before the caller
        // reads the screen.
        idle();
    }

    private static String read(File f) throws Exception {
        // Reads the whole file with the platform default charset.
        return new String(java.nio.file.Files.readAllBytes(f.toPath()));
    }

    @Test
    public void orderWiseSalesReportOfAMonthIsSharedAsCsv() throws Exception {
        // The server is started and reset before any reply is registered, since the request counts
        // and bodies checked below are meant to be this test's own.
        BackendStandIn.start();
        BackendStandIn.reset();
        String path = "api/report/orderReport";
        BackendStandIn.answer(path, "{\"final_reoprt\":[{\"invType\":\"B2C\",\"invNo\":\"7\",\"invDate\":\"2026-11-03\","
                + "\"partyName\":\"Asha\",\"amount\":118,\"cgst\":9,\"sgst\":9,\"taxableAmount\":100,\"grossAMount\":118}]}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra(ReportActivity.REPORT_KEY, ReportActivity.SALES_REPORT);
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, i).setup().get();
        // The menu item opens the order-wise dialog fragment tagged "SalesReportOrderWise", which
        // the next lines look up after idling.
        shadowOf(a).clickMenuItem(R.id.orderwise_report);
        idle();
        DialogFragment orderWise = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SalesReportOrderWise");
        orderWise.getView().findViewById(R.id.salesreportorderwisemonthPickerLayout).performClick();
        pickMonth(a, 2026, 11);
        // Picking a month sends the order report request with the month written as year and month,
        // which the body check confirms.
        BackendScreenSupport.waitForRequests(path, 1);
        assertTrue(BackendScreenSupport.body(path).contains("\"month\":\"2026-11\""));
        // The dialog goes away once the CSV is written, so waiting for its tag to vanish puts the
        // file read after the write.
        BackendScreenSupport.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("SalesReportOrderWise") == null);
        File csv = new File(a.getExternalFilesDir("TestFolder"), "Corner Store salesReportOrderWise.csv");
        // The expected last line shows the screen's formatting: amount 118 as 118.00, CGST and
        // SGST as 9.0, a column the reply leaves out as 0.00, and taxable and gross with two
        // decimals. The whole file is the failure message.
        assertTrue(read(csv), read(csv).endsWith("\nB2C,7,2026-11-03,Asha,118.00,9.0,9.0,0.00,100.00,118.00"));
        // The export hands the file on through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
    }

    /** Goods received from a supplier, saved as SaveGrnActivity saves them offline. */
    private void receiveGoods(String invoiceDate) {
        // The supplier id returned here is written into distributorId, which the purchase detail
        // shows by name.
        String supplier = db.addName("Ravi Traders", "9876543210", "27ABCDE1234F1Z5", "", "", "Market Road", "41");
        // Two lines: 10 x 30 at 18% (300) and 5 x 20 at 5% (100), 400 in all, both in category 11
        // and dated by the invoiceDate argument.
        String json = "{\"info\":{\"shopId\":\"41\",\"empId\":0,\"distributorId\":\"" + supplier + "\",\"invoiceNo\":\"INV-1\","
                + "\"invoiceDate\":\"" + invoiceDate + "\",\"total\":\"400\",\"taxable\":\"0\",\"paid\":\"400\",\"payment\":\"Cash\",\"products\":["
                + "{\"categoryId\":\"11\",\"cess\":\"0\",\"discount\":\"0\",\"gst\":18,\"hsnNo\":\"3401\",\"mrp\":\"50\",\"primaryPP\":30,"
                + "\"purchasePrice\":30,\"sellingPrice\":\"45\",\"quantity\":10,\"barcode\":\"8901\",\"productName\":\"Soap\","
                + "\"alertOnProductQuantity\":0,\"weight\":\"1\",\"measureUnit\":\"NA\",\"rouge\":\"N\",\"exp_time\":\"2040-01-01\"},"
                + "{\"categoryId\":\"11\",\"cess\":\"0\",\"discount\":\"0\",\"gst\":5,\"hsnNo\":\"1006\",\"mrp\":\"30\",\"primaryPP\":20,"
                + "\"purchasePrice\":20,\"sellingPrice\":\"28\",\"quantity\":5,\"barcode\":\"8902\",\"productName\":\"Rice\","
                + "\"alertOnProductQuantity\":0,\"weight\":\"1\",\"measureUnit\":\"NA\",\"rouge\":\"N\",\"exp_time\":\"2040-01-01\"}]}}";
        // The goods receipt must be saved, or the purchase reports below would have nothing to
        // show.
        assertTrue(db.grnactivity(new com.google.gson.Gson().fromJson(json, RequestForSveGrn.class)));
    }

    @Test
    public void purchaseReportOfAMonthAndItsDetail() throws Exception {
        product("8901", "Soap");
        // The receipt is dated inside the month the test picks later, so before that pick the
        // report shows its empty state.
        receiveGoods("2026-11-20");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra(ReportActivity.REPORT_KEY, ReportActivity.PURCHASE_REPORT);
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, i).setup().get();
        idle();
        View screen = a.findViewById(R.id.container);
        // Before any month is picked, the screen shows its empty view.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nopurchasereport).getVisibility());
        screen.findViewById(R.id.monthPickerLayout).performClick();
        pickMonth(a, 2026, 11);
        // by GST: 18% 10 x 30 and 5% 5 x 20
        RecyclerView list = screen.findViewById(R.id.purchageReportRecyclerView);
        // Grouped by GST there are two rows, listed with the 5% row first: 5 x 20 = 100.00. The
        // grand total is 300 + 100 = 400.00.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Grand Total: ₹ 400.00", text(screen, R.id.purchasereportsbtotal));
        View first = BackendScreenSupport.row(list, 0);
        assertEquals("5", text(first, R.id.groupByView));
        assertEquals("100.00", text(first, R.id.totalView));
        ((Spinner) screen.findViewById(R.id.groupBySpinner)).setSelection(2);
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Grocery", text(BackendScreenSupport.row(list, 0), R.id.groupByView));

        screen.findViewById(R.id.purchasedetail).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(PurchaseReportDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail activity is built from the captured intent, so it gets whatever extras the
        // report screen passed.
        PurchaseReportDetailsActivity d = Robolectric.buildActivity(PurchaseReportDetailsActivity.class, detail).setup().get();
        d.findViewById(R.id.purchasereportdetailmonthPickerLayout).performClick();
        pickMonth(d, 2026, 11);
        RecyclerView rows = d.findViewById(R.id.purchasereportdetailrecyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 is the 18% line from the supplier: 10 x 30 = 300.00.
        View row = BackendScreenSupport.row(rows, 1);
        assertEquals("Ravi Traders", text(row, R.id.productreportdistributorname));
        assertEquals("18", text(row, R.id.productreportgroupByView));
        assertEquals("300.00", text(row, R.id.productreporttotalView));
        // a month without purchases shows no rows
        d.findViewById(R.id.purchasereportdetailmonthPickerLayout).performClick();
        // The month before the receipt has no purchases, so the list empties and the empty view
        // shows.
        pickMonth(d, 2026, 10);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, d.findViewById(R.id.purchasereportdetailnopurchasereport).getVisibility());
    }

    @Test
    public void settlementReportOfTodayAndItsCreditDueSum() throws Exception {
        BackendStandIn.start();
        BackendStandIn.reset();
        String pid = product("8901", "Soap");
        sale("8901", "Soap", pid, 2f, "9876543210");
        // The second bill is 1 x 45 with 15 on credit, so 30 is paid in cash.
        String invoice = sale("8901", "Soap", pid, 1f, "9876543211", 15f);
        SettlementReportActivity a = Robolectric.buildActivity(SettlementReportActivity.class).setup().get();
        idle();
        View screen = a.findViewById(R.id.settlement_report_viewpager);
        // Selling total is 45 x 3 = 135.00, and MRP total is 50 x 3 = 150.00.
        assertEquals("₹ 135.00", text(screen, R.id.shoptotalsellingprice));
        assertEquals("₹ 150.00", text(screen, R.id.shoptotalmrp));
        // 15 of the second bill was taken on credit: owed, not collected
        assertEquals("₹ 120.00", text(screen, R.id.shoptotalcollection));
        // The due sum shows the raw float 15.0, while the money fields above are formatted with a
        // rupee sign and two decimals.
        assertEquals("15.0", text(screen, R.id.shoptotalduesum));
        assertEquals("2", text(screen, R.id.customerFootfallView));
        RecyclerView staff = screen.findViewById(R.id.settlementReportRecyclerView);
        View row = BackendScreenSupport.row(staff, 0);
        // The staff row carries the 15 taken on credit, formatted as 15.00.
        assertEquals("15.00", text(row, R.id.credit));

        // the credit taken opens its due-sum detail, which the server answers
        String path = "api/booking/credit_pending_history";
        // The reply names the invoice of the credit bill, so the detail row can be matched against
        // it.
        BackendStandIn.answer(path, "{\"history\":[{\"order\":{\"id\":\"2\",\"invoice\":\"" + invoice + "\",\"type\":\"POS\","
                + "\"time\":\"2026-12-17 10:00:00\",\"price\":\"50\",\"tax\":\"0\",\"discount\":0,\"instantDiscount\":0,\"total\":45,"
                + "\"gstExclusive\":0,\"payment\":\"self\",\"credit\":15,\"pending\":0,\"credit_clear\":0,\"pending_clear\":0},"
                + "\"shopInfo\":{\"name\":\"Corner Store\"},\"user\":{\"name\":\"asha\",\"mobile\":\"9876543211\"}}]}");
        row.findViewById(R.id.credit).performClick();
        // The detail intent is read from the application's started activities.
        Intent due = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DueSumDetailActivity.class.getName(), due.getComponent().getClassName());
        assertEquals("Credit", due.getStringExtra("type"));
        // Built from the captured intent, so the "Credit" type extra reaches the screen and is
        // sent in the request body.
        DueSumDetailActivity d = Robolectric.buildActivity(DueSumDetailActivity.class, due).setup().get();
        RecyclerView dues = d.findViewById(R.id.duesumrecyclerview);
        BackendScreenSupport.waitFor(() -> dues.getAdapter().getItemCount() == 1);
        assertTrue(BackendScreenSupport.body(path).contains("\"type\":\"Credit\""));
        View entry = BackendScreenSupport.row(dues, 0);
        assertEquals("Invoice No. : INV - " + invoice, text(entry, R.id.order_id));
        assertEquals("Credit: ₹ 15.00/-", text(entry, R.id.order_credit));
        // The lower-case user name in the reply is expected capitalised in the row.
        assertEquals("Asha", text(entry, R.id.shop_name));
    }

    @Test
    public void settlementReportOfARangeCountsTheBillsAndReturnsOfItsFirstDay() throws Exception {
        String pid = product("8901", "Soap");
        sale("8901", "Soap", pid, 2f, "9876543210");
        String returned = sale("8901", "Soap", pid, 1f, "9876543211");
        // Every order is moved to one fixed day so the one-day range covers both bills; then the
        // second bill alone is marked returned.
        db.getWritableDatabase().execSQL("UPDATE orders SET time = '2024-03-05 10:30:00'");
        db.getWritableDatabase().execSQL("UPDATE orders SET status = 'returned' WHERE invId = ?", new Object[]{returned});
        com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.Info range =
                new com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.Info();
        range.setShopId("41");
        range.setStartDate("2024-03-05");
        range.setEndDate("2024-03-05");
        com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.SettlementRequest request =
                new com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.SettlementRequest();
        request.setInfo(range);
        // The purchase-side figure counts only the bill not returned: 1 bill of 2 x 45 = 90. The
        // return report counts the returned bill of 1 x 45 = 45.
        assertEquals(Integer.valueOf(1), db.getPurchaseReport(request).getNoOfBilling());
        assertEquals(90.0, db.getPurchaseReport(request).getTotalSellingPriceByShop(), 0.001);
        assertEquals(Integer.valueOf(1), db.getReturnReport(request).getNoOfBilling());
        assertEquals(45.0, db.getReturnReport(request).getTotalSellingPriceByShop(), 0.001);
    }

    @Test
    public void settlementReportOfflineShowsOnlyThePosTab() {
        // No online choice is set in this test, so the pager shows only the "Pos" tab.
        SettlementReportActivity a = Robolectric.buildActivity(SettlementReportActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.settlement_report_viewpager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("Pos", pager.getAdapter().getPageTitle(0));
    }

    /**
     * Existence is asserted first, with the file name as the message, so a missing export fails by
     * name rather than inside jxl.
     */
    private static Sheet sheet(File xls, int index) throws Exception {
        assertTrue(xls.getName(), xls.exists());
        return Workbook.getWorkbook(xls).getSheet(index);
    }

    @Test
    public void gstrOneThreeBAndCompositionExportsOfAMonth() throws Exception {
        String pid = product("8901", "Soap");
        String invoice = sale("8901", "Soap", pid, 2f, "9876543210");
        // The sale is dated now, so the current month is picked; the year-month string matches the
        // exported file names.
        java.util.Calendar now = java.util.Calendar.getInstance();
        String month = String.format(java.util.Locale.ENGLISH, "%1$tY-%1$tm", now);
        GstrOneReportActivity a = Robolectric.buildActivity(GstrOneReportActivity.class).setup().get();
        ViewPager tabs = a.findViewById(R.id.gstronereportviewpager);
        // Three tabs are expected: B2CS, HSN and documents, as the rows read later show.
        assertEquals(3, tabs.getAdapter().getCount());
        a.findViewById(R.id.gstrreportmonthPickerLayout).performClick();
        pickMonth(a, now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1);
        File folder = a.getExternalFilesDir("TestFolder");

        a.findViewById(R.id.exportgstronereportbutton).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        File gstr1 = new File(folder, "Corner Store " + month + " GSTR1Report.xls");
        // The B2CS row of 2 x 45 = 90 at 18% inclusive shows rate 18, taxable 90 / 1.18 = 76.27,
        // tax 90 - 76.27 = 13.73 and total 90.0.
        Sheet b2cs = sheet(gstr1, 0);
        assertEquals("B2CS", b2cs.getName());
        assertEquals("18", b2cs.getCell(2, 1).getContents());
        assertEquals("76.27", b2cs.getCell(3, 1).getContents());
        assertEquals("13.73", b2cs.getCell(4, 1).getContents());
        assertEquals("90.0", b2cs.getCell(6, 1).getContents());
        Sheet hsn = sheet(gstr1, 1);
        assertEquals("3401", hsn.getCell(0, 1).getContents());
        // The HSN sheet shows quantity 2.0, and column 7 shows 6.86, half of the 13.73 tax.
        assertEquals("2.0", hsn.getCell(3, 1).getContents());
        assertEquals("6.86", hsn.getCell(7, 1).getContents());
        Sheet docs = sheet(gstr1, 2);
        // The documents sheet names the invoice returned by sale().
        assertEquals(invoice, docs.getCell(1, 1).getContents());
        // the tabs show what was exported
        idle();
        // Idles first so the tabs are filled from the same month before their rows are read.
        assertEquals("18", text(BackendScreenSupport.row(a.findViewById(R.id.btocsreportrecyclerview), 0), R.id.btocsrate));
        assertEquals("3401", text(BackendScreenSupport.row(a.findViewById(R.id.hsnreportrecyclerview), 0), R.id.gstronehsn));
        // The third tab shows the document range, which starts at the one invoice.
        tabs.setCurrentItem(2);
        idle();
        assertEquals(invoice, text(a.findViewById(android.R.id.content), R.id.gstronesrnofrom));

        // The same month is still picked, so no new pick is needed before this export.
        a.findViewById(R.id.exportgstrthreebreportbutton).performClick();
        Sheet threeB = sheet(new File(folder, "Corner Store " + month + " GSTR3BReport.xls"), 0);
        assertEquals("Gstr3B", threeB.getName());
        // 90 sold at 18% inclusive: taxable 76.27, CGST and SGST 6.86 each
        assertEquals("76.27", threeB.getCell(0, 1).getContents());
        assertEquals("6.86", threeB.getCell(1, 1).getContents());
        assertEquals("6.86", threeB.getCell(2, 1).getContents());

        a.findViewById(R.id.exportgstcompositionschemebutton).performClick();
        Sheet composition = sheet(new File(folder, "Corner Store " + month + " GSTCompositionScheme.xls"), 0);
        // Column 0 holds the month's 90.0 of sales.
        assertEquals("90.0", composition.getCell(0, 1).getContents());
        assertEquals("0.89", composition.getCell(1, 1).getContents());
    }

    @Test
    public void invoiceReportOfAMonthIsSharedAsCsv() throws Exception {
        String pid = product("8901", "Soap");
        String rice = product("8902", "Rice");
        // One bill of two lines, 2 of one product and 1 of the other, so 3 x 45 = 135 in all.
        String invoice = sale("9876543210", 0f, line("8901", "Soap", pid, 2f), line("8902", "Rice", rice, 1f));
        java.util.Calendar now = java.util.Calendar.getInstance();
        InvoiceReport a = Robolectric.buildActivity(InvoiceReport.class).setup().get();
        a.findViewById(R.id.datepickerlayout).performClick();
        pickMonth(a, now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1);
        // The export is started only after a month is picked; without one it starts nothing, as a
        // later test checks.
        a.findViewById(R.id.exportbtn).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        // The CSV holds a header plus one line per product of the bill, three lines in all.
        String[] lines = read(new File(a.getExternalFilesDir("TestFolder"), "data.csv")).split("\n");
        // one line per product of the bill
        assertEquals(3, lines.length);
        assertEquals("Rice", lines[2].split(",")[4]);
        String[] line = lines[1].split(",");
        assertEquals(invoice, line[3]);
        assertEquals("Soap", line[4]);
        assertEquals("8901", line[5]);
        assertEquals("2.0", line[6]);
        // Column 10 holds 135.0, the whole bill's total (3 x 45), on the line of a product that
        // alone sold 2 x 45.
        assertEquals("135.0", line[10]);
        assertEquals("Grocery", line[12]);
        assertEquals("3401", line[14]);
    }

    @Test
    public void employeeSalesReportOfADay() throws Exception {
        String pid = product("8901", "Soap");
        sale("8901", "Soap", pid, 2f, "9876543210");
        sale("8901", "Soap", pid, 1f, "9876543211");
        EmployeeProductSaleDetailsActivity a = Robolectric.buildActivity(EmployeeProductSaleDetailsActivity.class).setup().get();
        a.findViewById(R.id.datepickertextview).performClick();
        // The tap opens a platform date picker, which is set to today and confirmed.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar now = java.util.Calendar.getInstance();
        picker.updateDate(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH), now.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        RecyclerView list = a.findViewById(R.id.employeeproductsalerecyclerview);
        // Both bills are of the same product, so they merge into one row: quantity 2 + 1 = 3.0 and
        // 3 x 45 = 135.0.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = BackendScreenSupport.row(list, 0);
        assertEquals("Soap", text(row, R.id.sale_product_name));
        assertEquals("3.0", text(row, R.id.sale_product_quantity));
        assertEquals("135.0", text(row, R.id.sale_product_sp));
    }

    @Test
    public void employeeSalesReportOfAChosenEmployee() throws Exception {
        BackendStandIn.start();
        BackendStandIn.reset();
        // Online mode, so the screen asks the server for employees and their sales instead of
        // reading the local database.
        session.setAppChoiceOffline("N");
        String path = "api/report/product_report_by_emp";
        BackendStandIn.answer(path, "{\"employeeDetail\":[{\"stafId\":\"5\",\"name\":\"Asha\"},{\"stafId\":\"9\",\"name\":\"Ravi\"}],\"productDetail\":[]}");
        EmployeeProductSaleDetailsActivity a = Robolectric.buildActivity(EmployeeProductSaleDetailsActivity.class).setup().get();
        a.findViewById(R.id.datepickertextview).performClick();
        pickToday();
        Spinner employees = a.findViewById(R.id.employeespinner);
        // The spinner holds the two employees the reply lists plus one more entry at index 0, so
        // the count reaches 3 once the reply is handled.
        BackendScreenSupport.waitFor(() -> employees.getCount() == 3);
        // Index 2 is the second employee listed, whose id 9 must appear in the next request; index
        // 1 then sends id 5.
        employees.setSelection(2);
        BackendScreenSupport.waitFor(() -> BackendScreenSupport.body(path).contains("\"empId\":\"9\""));
        employees.setSelection(1);
        BackendScreenSupport.waitFor(() -> BackendScreenSupport.body(path).contains("\"empId\":\"5\""));
    }

    @Test
    public void creditorAReminderTheUsersReportAndAShoppingDetail() throws Exception {
        BackendStandIn.start();
        BackendStandIn.reset();
        // Reminder messages are switched on in the session before the creditors screen is built.
        session.setReminderMessage("Y");
        String pid = product("8901", "Soap");
        String invoice = sale("8901", "Soap", pid, 1f, "9876543211", 15f);
        CreditorsReportActivity a = Robolectric.buildActivity(CreditorsReportActivity.class).setup().get();
        ((Spinner) a.findViewById(R.id.typeofproductreport)).setSelection(1);
        // Index 1 of the type spinner is what lists this customer's 15 on credit as an "Old
        // Balance" row.
        idle();
        RecyclerView creditors = a.findViewById(R.id.creditorsrecyclerview);
        View creditor = BackendScreenSupport.row(creditors, 0);
        assertEquals("9876543211", text(creditor, R.id.creditorsadaptermobile));
        assertEquals("15.0", text(creditor, R.id.creditorsadapteramount));
        assertEquals("Old Balance", text(creditor, R.id.creditorsadapterstatus));

        // a reminder of what is owed goes to the customer through the server
        creditor.findViewById(R.id.creditpendingremindmessage).performClick();
        idle();
        View remind = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("Dialog")).getView();
        // The reminder text is built from the owed amount and the shop name set in loggedIn().
        assertEquals("Please settle ₹ 15.0 Remaining at Corner Store.", text(remind, R.id.remindmessage));
        remind.findViewById(R.id.sendmessagebutton).performClick();
        String path = "api/user/user_balance_notification";
        // Sending posts one notification request carrying the creditor's mobile.
        BackendScreenSupport.waitForRequests(path, 1);
        assertTrue(BackendScreenSupport.body(path).contains("\"mobile\":\"9876543211\""));

        // Tapping the creditor row opens that customer's report.
        creditor.performClick();
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(UserReport.class.getName(), report.getComponent().getClassName());
        UserReport u = Robolectric.buildActivity(UserReport.class, report).setup().get();
        RecyclerView orders = u.findViewById(R.id.userreportrecyclerView);
        assertEquals(1, orders.getAdapter().getItemCount());
        View order = BackendScreenSupport.row(orders, 0);
        // The one bill: total 45.00, 30.00 paid in cash and 15.00 remaining as old balance.
        assertEquals("45.00", text(order, R.id.user_report_total));
        assertEquals("30.00", text(order, R.id.user_report_paid));
        assertEquals("15.00 (Old Balance)", text(order, R.id.user_report_remaining));
        // Tapping the bill opens its shopping detail, listing the one invoice.
        order.findViewById(R.id.user_report_adapter_layout).performClick();
        Intent detail = shadowOf(u).getNextStartedActivity();
        assertEquals(UserShoppingDetailActivity.class.getName(), detail.getComponent().getClassName());
        UserShoppingDetailActivity d = Robolectric.buildActivity(UserShoppingDetailActivity.class, detail).setup().get();
        RecyclerView bought = d.findViewById(R.id.user_shopping_order_search_recyclerview);
        assertEquals(1, bought.getAdapter().getItemCount());
        assertEquals("Invoice No. : INV - " + invoice, text(BackendScreenSupport.row(bought, 0), R.id.order_id));
    }

    /** Sets today in the latest date picker and presses OK. */
    private static void pickToday() throws Exception {
        // Reads the latest dialog, so the caller must have just opened a date picker;
        // Calendar.MONTH is already 0-based, as updateDate expects.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar now = java.util.Calendar.getInstance();
        picker.updateDate(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH), now.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void productPerformanceOfABarcodeOverDates() throws Exception {
        // %tF gives today as year-month-day, used as the receipt date so it falls inside the range
        // picked below.
        String today = String.format(java.util.Locale.ENGLISH, "%tF", java.util.Calendar.getInstance());
        String pid = product("8901", "Soap");
        receiveGoods(today);
        String invoice = sale("8901", "Soap", pid, 2f, "9876543210");
        ProductPerformanceReportActivity a = Robolectric.buildActivity(ProductPerformanceReportActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.productbarcode)).setText("8901");
        a.findViewById(R.id.settlementstartdate).performClick();
        // The start date is picked only after the barcode is entered, since a date tap without one
        // only shows a toast.
        pickToday();
        a.findViewById(R.id.settlementenddate).performClick();
        pickToday();
        RecyclerView list = a.findViewById(R.id.performancereportrecyclerview);
        // today's sale of 2 (bought at 30, sold at 45) and the GRN of 10, both counted from the first day of the range
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is today's sale of 2; the receipt line is the other row.
        View sold = BackendScreenSupport.row(list, 0);
        assertEquals(invoice, text(sold, R.id.report_inv_grn));
        // Profit is 2 x (45 - 30) = 30.0.
        assertEquals("30.0", text(sold, R.id.report_profit));
        View screen = a.findViewById(android.R.id.content);
        // Only the 8901 line of the receipt counts: 10 bought at 30 makes 300.0 spent; 2 were
        // sold.
        assertEquals("300.0", text(screen, R.id.total_spentonstock));
        assertEquals("10.0", text(screen, R.id.total_stockbought));
        assertEquals("2.0", text(screen, R.id.total_stocksell));
        // tapping the invoice opens its bill
        sold.findViewById(R.id.report_inv_grn).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        // The bill screen is built from the intent the invoice tap started, and shows the single
        // invoice.
        UserShoppingDetailActivity d = Robolectric.buildActivity(UserShoppingDetailActivity.class, detail).setup().get();
        RecyclerView bought = d.findViewById(R.id.user_shopping_order_search_recyclerview);
        assertEquals(1, bought.getAdapter().getItemCount());
        assertEquals("Invoice No. : INV - " + invoice, text(BackendScreenSupport.row(bought, 0), R.id.order_id));
    }

    @Test
    public void productReportOfPosSalesFromTheServer() throws Exception {
        BackendStandIn.start();
        BackendStandIn.reset();
        // Categories are answered too, since the product report screen requests them.
        BackendStandIn.answer("api/shop/fetch_categories", "{\"records\":[{\"categoryId\":\"11\",\"name\":\"Grocery\"}]}");
        String path = "api/product/get_product_report_by_shop";
        BackendStandIn.answer(path, "{\"endDate\":\"2026-12-17\",\"productDetail\":[{\"productName\":\"Soap\",\"barcode\":\"8901\","
                + "\"total_quantity_sold\":3,\"openStock\":\"N\",\"MeasureUnit\":\"NA\"}]}");
        ProductReport a = Robolectric.buildActivity(ProductReport.class).setup().get();
        ViewPager tabs = a.findViewById(R.id.product_report_viewpager);
        assertEquals("Pos", tabs.getAdapter().getPageTitle(0));
        // the Pos tab asks for POS sales, the Online Order tab beside it for pick-from-store ones
        BackendScreenSupport.waitForRequests(path, 2);
        assertTrue(BackendStandIn.requests(path).stream().anyMatch(r -> r.body().contains("\"processedType\":\"POS\"")));
        RecyclerView list = a.findViewById(R.id.productreportposrecyclerView);
        BackendScreenSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = BackendScreenSupport.row(list, 0);
        assertEquals("Soap", text(row, R.id.product_report_name));
        assertEquals("8901", text(row, R.id.product_report_barcode));
        // Dropping ".0" lets the check pass whether the quantity is shown as 3 or 3.0.
        assertEquals("3", text(row, R.id.product_report_stock_sold).replace(".0", ""));
    }

    @Test
    public void wrongEntriesShowTheirMessages() throws Exception {
        // the performance report asks for a barcode before a date
        ProductPerformanceReportActivity p = Robolectric.buildActivity(ProductPerformanceReportActivity.class).setup().get();
        p.findViewById(R.id.settlementstartdate).performClick();
        // Tapping a date with no barcode entered only shows this toast.
        assertEquals("Enter the Barcode", ShadowToast.getTextOfLatestToast());
        // a sales export with no rows
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra(ReportActivity.REPORT_KEY, ReportActivity.SALES_REPORT);
        ReportActivity sales = Robolectric.buildActivity(ReportActivity.class, i).setup().get();
        idle();
        sales.findViewById(R.id.salesreportexport).performClick();
        // Exporting with no rows shows a toast instead of writing a file.
        assertEquals("No data available for export", ShadowToast.getTextOfLatestToast());
        // an invoice export with no month does nothing
        InvoiceReport invoices = Robolectric.buildActivity(InvoiceReport.class).setup().get();
        invoices.findViewById(R.id.exportbtn).performClick();
        // With no month picked, the invoice export starts no activity.
        assertEquals(null, shadowOf(invoices).getNextStartedActivity());
    }

    @Test
    public void gstrExportWithoutAMonthShowsItsMessage() {
        GstrOneReportActivity a = Robolectric.buildActivity(GstrOneReportActivity.class).setup().get();
        ((Button) a.findViewById(R.id.exportgstronereportbutton)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The message is searched for over the whole window tree, because the kind of view that
        // shows it is not fixed by the test.
        assertTrue(findText(a.findViewById(android.R.id.content).getRootView(), "Please select month for export"));
    }

    @Test
    public void customerSearchFromTheCreditorsMenuOpensTheirReport() throws Exception {
        String pid = product("8901", "Soap");
        sale("8901", "Soap", pid, 1f, "9876543211");
        CreditorsReportActivity c = Robolectric.buildActivity(CreditorsReportActivity.class).setup().get();
        // The search menu item on the creditors screen opens the customer search.
        shadowOf(c).clickMenuItem(R.id.search_order);
        Intent open = shadowOf(c).getNextStartedActivity();
        assertEquals(UserSearchActivity.class.getName(), open.getComponent().getClassName());
        UserSearchActivity a = Robolectric.buildActivity(UserSearchActivity.class, open).setup().get();
        idle();
        // offline, the first three digits search the local customers
        ((SearchView) a.findViewById(R.id.search_customernamemobile)).setQuery("987", false);
        idle();
        RecyclerView found = a.findViewById(R.id.creditorssearchuserrecyclerview);
        // getChildCount counts the rows laid out, so exactly one customer matched the query.
        assertEquals(1, found.getChildCount());
        View customer = found.getChildAt(0);
        assertEquals("9876543211", text(customer, R.id.usersearchmobile));
        customer.performClick();
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(UserReport.class.getName(), report.getComponent().getClassName());
        // The mobile number goes to the customer report as an extra, and the search screen
        // finishes itself.
        assertEquals("9876543211", report.getStringExtra("mobile"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void onlineOrderSettlementFromTheServer() throws Exception {
        BackendStandIn.start();
        BackendStandIn.reset();
        session.setAppChoiceOffline("N");
        String path = "api/report/settle_report";
        // The large values check grouping separators: 1234568 is expected as "₹ 1,234,568.00", and
        // 200.5 as "₹ 200.50".
        BackendStandIn.answer(path, "{\"endDate\":\"2026-12-17\",\"no_of_billing\":3,\"total_price_by_shop\":1300,"
                + "\"total_collaction_price_by_shop\":1234568,\"total_profit_by_shop\":200.5,"
                + "\"total_selling_price_by_shop\":1234568,\"total_due_sum\":0,\"order_detail\":["
                + "{\"payment_type\":\"Cash\",\"total_selling_prices\":1234567.5},{\"payment_type\":\"Card\",\"total_selling_prices\":0.5}]}");
        View screen = onlineSettlementTab(path);
        RecyclerView rows = screen.findViewById(R.id.orderonlinesettlementReportRecyclerView);
        BackendScreenSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("₹ 1,234,568.00", text(screen, R.id.orderonlineshoptotalsellingprice));
        assertEquals("₹ 1,300.00", text(screen, R.id.orderonlineshoptotalmrp));
        assertEquals("₹ 200.50", text(screen, R.id.orderonlineshoptotalprofit));
        assertEquals("3", text(screen, R.id.orderonlinecustomerFootfallView));
        View cash = BackendScreenSupport.row(rows, 0);
        assertEquals("Cash", text(cash, R.id.onlineorderpaymenttype));
        // Payment rows use the same grouping without the rupee sign; the expected text for 0.5 has
        // no leading zero.
        assertEquals("1,234,567.50", text(cash, R.id.onlineordertotalsellingprice));
        assertEquals(".50", text(BackendScreenSupport.row(rows, 1), R.id.onlineordertotalsellingprice));
    }

    @Test
    public void onlineOrderSettlementOfAPickedDay() throws Exception {
        BackendStandIn.start();
        BackendStandIn.reset();
        session.setAppChoiceOffline("N");
        String path = "api/report/settle_report";
        BackendStandIn.answer(path, "{\"endDate\":\"2026-12-17\"}");
        View screen = onlineSettlementTab(path);
        idle();
        // choosing "Particular Date" again puts the start field back to its placeholder
        Spinner groupBy = screen.findViewById(R.id.orderonlinegroupByDateSpinner);
        // Moving to index 1 and back to 0 must put the start field back to its "Select Start Date"
        // text.
        groupBy.setSelection(1);
        idle();
        groupBy.setSelection(0);
        idle();
        assertEquals("Select Start Date", text(screen, R.id.orderonlinesettlementstartdate));
        // The count is taken before the pick, so the wait below expects exactly one more request,
        // the one for the picked day.
        int sent = BackendStandIn.requests(path).size();
        screen.findViewById(R.id.orderonlinesettlementstartdate).performClick();
        pickToday();
        // the picked day is asked for
        BackendScreenSupport.waitForRequests(path, sent + 1);
        String today = String.format(java.util.Locale.ENGLISH, "%tF", java.util.Calendar.getInstance());
        assertTrue(BackendScreenSupport.body(path).contains("\"startDate\":\"" + today + "\""));
        // The request keeps the home-delivery order type together with the picked start date.
        assertTrue(BackendScreenSupport.body(path).contains("\"order_type\":\"homedelivery\""));
    }

    /** Opens the settlement report's "Online Order" tab and waits for its home delivery request. */
    private static View onlineSettlementTab(String path) throws Exception {
        // Switching to tab 1 makes the online fragment load; two requests are awaited and one must
        // be for home delivery. The helper returns the view of the first
        // OnlineOrderSettlementReportFragment, and get() throws if there is none.
        SettlementReportActivity a = Robolectric.buildActivity(SettlementReportActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.settlement_report_viewpager);
        assertEquals("Online Order", pager.getAdapter().getPageTitle(1));
        pager.setCurrentItem(1);
        BackendScreenSupport.waitForRequests(path, 2);
        assertTrue(BackendStandIn.requests(path).stream().anyMatch(r -> r.body().contains("\"order_type\":\"homedelivery\"")));
        return a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OnlineOrderSettlementReportFragment).findFirst().get().getView();
    }

    /**
     * Builds a settlement reply with one row of 100 paid per order id; the totals stay fixed at
     * 200 settled whatever the number of ids.
     */
    private static String settlements(String... orderIds) {
        StringBuilder rows = new StringBuilder();
        // A comma goes before every row but the first, so ids B1 and B2 give two objects in the
        // array.
        for (String id : orderIds) rows.append(rows.length() == 0 ? "" : ",").append("{\"order_id\":\"").append(id).append("\",\"paid\":100,\"created\":\"2024-03-05\"}");
        return "{\"total_sattled_amount\":200,\"total_unsattled_amount\":0,\"order_detail\":[" + rows + "]}";
    }

    @Test
    public void orderSettlementsOfARangeFromTheHubsDrawerAndASecondRangeShowsOnlyItsOwn() throws Exception {
        BackendStandIn.start();
        BackendStandIn.reset();
        String path = "api/shop/order_settlement";
        BackendStandIn.answer(path, settlements("A1"));
        // Opened through the hub's drawer intent; the first load without picked dates is answered
        // with the single row A1.
        OrderSettlementActivity a = Robolectric.buildActivity(OrderSettlementActivity.class,
                HubTest.fromDrawer(R.id.pos_order_settlement, OrderSettlementActivity.class)).setup().get();
        RecyclerView rows = a.findViewById(R.id.ordersettlementrecyclerview);
        BackendScreenSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The next reply is registered before the dates are picked, so the new range is answered
        // with B1 and B2.
        BackendStandIn.answer(path, settlements("B1", "B2"));
        a.findViewById(R.id.ordersettlementstartdate).performClick();
        pickToday();
        a.findViewById(R.id.ordersettlementenddate).performClick();
        pickToday();
        BackendScreenSupport.waitFor(() -> "B1".equals(text(BackendScreenSupport.row(rows, 0), R.id.order_settlement_order_id)));
        String today = String.format(java.util.Locale.ENGLISH, "%tF", java.util.Calendar.getInstance());
        // Both picked dates are today, and they appear in the body in start-then-end order.
        assertTrue(BackendScreenSupport.body(path).contains("\"startDate\":\"" + today + "\",\"endDate\":\"" + today + "\""));
        // Only the start date is picked again; the list must then show C1 and C2.
        BackendStandIn.answer(path, settlements("C1", "C2"));
        a.findViewById(R.id.ordersettlementstartdate).performClick();
        pickToday();
        BackendScreenSupport.waitFor(() -> "C1".equals(text(BackendScreenSupport.row(rows, 0), R.id.order_settlement_order_id)));
        // Two rows means the new reply replaced the earlier rows instead of being added to them.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("C2", text(BackendScreenSupport.row(rows, 1), R.id.order_settlement_order_id));
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the string;
     * contentEquals also matches styled text.
     */
    private static boolean findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) if (findText(g.getChildAt(k), text)) return true;
        }
        return false;
    }
}
