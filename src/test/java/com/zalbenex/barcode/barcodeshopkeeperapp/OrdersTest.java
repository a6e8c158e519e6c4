/*
 * Exercises order history, order detail, order search, bill export and the multi-store sale screen
 * under Robolectric. The offline tests seed one sale straight into the local database through
 * DatabaseHelper, using checkout_with_register and then checkout_update. They then read that sale
 * back through NewOrderHistory's All tab, the detail screen, the search screen and the PDF screen.
 * The multi-store tests use BackendStandIn for the product lookup and order placement and inspect
 * the JSON the store screen posts. Small helpers find the All tab's list, search a view tree for
 * text, and replace PdfDocument so the export can write a real file.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp;

import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.body;
import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.loggedInShop;
import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.row;
import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.waitFor;
import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.waitForRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.HistoryDetailProductActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.NewOrderHistory;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.OrderSearchActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.PdfOrderActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.StoreBillingPosActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.AllOrderHistoryFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CheckoutUpdateRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.login.MultiStoreChildShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import backend.BackendStandIn;

/** An offline sale in order history, its detail, order search and bill PDF; a multi-store sale. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * The customer mobile on the seeded sale. It is ten digits long, unlike the five digits the
     * SMS test types.
     */
    private static final String MOBILE = "9876543210";

    /** The session an owner login of shop 41 leaves (offline is the default). */
    private static UserSessions loggedIn() {
        // Shop id 41 here has to match the shopId put on the seeded product and checkout. Screens
        // built later read these values through their own UserSessions on the same application.
        UserSessions s = new UserSessions(RuntimeEnvironment.getApplication());
        s.createUserLoginSession("41");
        s.setShopZone("Z1");
        s.setShopCode("S9");
        s.setShopTdr("0");
        s.setShopGst("0");
        s.setShopName("Corner Store");
        return s;
    }

    /** Saves a cash sale of 2 x soap (MRP 50, selling 45) the way BillingPosActivity does offline; returns the invoice. */
    private static String saveOfflineSale(UserSessions s) {
        // The product row must exist before checkout, because the cart line points to the catalog
        // id read back just after the insert.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info product =
                new com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info();
        product.setProductName("Soap");
        product.setBarcode("8901");
        product.setShopId("41");
        product.setCategoryId("1");
        product.setPrice(50f);
        product.setSellingPrice("45");
        product.setPurchaseprice("30");
        product.setGstPercent("18");
        product.setQuantity("10");
        assertTrue(db.addProduct(product));
        // The catalog id read back after the insert is used below as both pid and productCatelogId
        // on the cart line.
        String catelogId = new DatabaseHelper(RuntimeEnvironment.getApplication()).getlastAddedProductCateglogId().getCatelogId();

        CartProduct line = new CartProduct();
        line.setBarcodeId("8901");
        line.setProductName("Soap");
        line.setPid(catelogId);
        line.setProductCatelogId(catelogId);
        line.setCategoryId("1");
        line.setIsMeasurable("N");
        line.setMeasureUnit("NA");
        line.setWeight("1");
        line.setEmpId(String.valueOf(s.getStaffId()));
        // A quantity of 2 at selling price 45 gives 90. That figure is used as the checkout total,
        // the cash amount and the paid total.
        line.setQuantity(2f);
        line.setTransection_type("sell");
        line.setDiscount("0");
        line.setPrice("50.0");
        line.setSellingPrice("45.0");
        line.setProcessed_type("POS");
        line.setShop_id("41");
        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info checkout =
                new com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info();
        checkout.setMobile(MOBILE);
        checkout.setShopId("41");
        checkout.setEmpId(s.getStaffId());
        checkout.setAction("purchase");
        checkout.setTotalAmount(90f);
        checkout.setProduct(new ArrayList<>(Collections.singletonList(line)));
        checkout.setUpdated_user("Y");
        checkout.setType("POS");
        CustomerRequest register = new CustomerRequest();
        register.setInfo(checkout);
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // checkout_with_register creates the order and returns the order id, user id and auth id
        // that the update step needs.
        CustomerResponse verified = db.checkout_with_register(register);

        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info paid =
                new com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info();
        // A single Cash mode of 90 covers the whole total.
        HashMap<String, Float> modes = new HashMap<>();
        modes.put("Cash", 90f);
        paid.setPayModes(modes);
        paid.setOrderId(verified.getOrderId());
        paid.setShopId("41");
        paid.setEmpId(s.getStaffId());
        paid.setState("purchased");
        paid.setPayment("self");
        paid.setType("POS");
        paid.setPayment_type("POS_PAY");
        paid.setTotal(90f);
        paid.setUserId(verified.getUserId());
        paid.setSubTotal(" 90.00");
        paid.setIsInvoice("Y");
        CheckoutUpdateRequest update = new CheckoutUpdateRequest();
        update.setInfo(paid);
        // checkout_update marks the order purchased and returns the invoice id. The tests match it
        // against the detail heading, the search query and the PDF file name.
        String invoice = db.checkout_update(verified.getAuthId(), update).getInvoiceId();
        assertNotNull(invoice);
        return invoice;
    }

    /**
     * NewOrderHistory hosts several fragments; only the AllOrderHistoryFragment's list is used. If
     * that fragment is not attached, an AssertionError fails the test straight away instead of
     * failing later on a null view.
     */
    private static RecyclerView historyList(NewOrderHistory history) {
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (f instanceof AllOrderHistoryFragment) {
                return f.getView().findViewById(R.id.recycler_view_history);
            }
        }
        throw new AssertionError("no All tab");
    }

    /**
     * Walks the view tree depth first and returns on the first TextView whose text contains the
     * string, so a part of the message is enough to match.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean showsMessage(Activity a, String text) {
        // Idling the main looper first lets any posted UI updates run before the window's views
        // are searched.
        shadowOf(Looper.getMainLooper()).idle();
        return shows(a.getWindow().getDecorView(), text);
    }

    /** Robolectric has no PDF writer behind android.graphics.pdf.PdfDocument: pages draw on a bitmap, writeTo writes a PDF header. */
    @Implements(PdfDocument.class)
    public static class PdfWriterStandIn {
        /**
         * An empty constructor, so no native PdfDocument state is created.
         */
        @Implementation
        protected void __constructor__() {
        }

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            // Each page draws on a canvas backed by a new ARGB bitmap of the page's size, so the
            // drawing code has a real surface. The bitmap is then dropped.
            Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
            // PdfDocument.Page has no public constructor, so it is built by reflection from the
            // canvas and the page info.
            return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                    ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
        }

        @Implementation
        protected void finishPage(PdfDocument.Page page) {
        }

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            // Writes a minimal PDF header and end marker, then closes the stream, so the exported
            // file exists and is not empty.
            out.write("%PDF-1.4\n%%EOF\n".getBytes());
            out.close();
        }

        @Implementation
        protected void close() {
        }
    }

    @Test
    @Config(shadows = PdfWriterStandIn.class)
    public void offlineSaleIsInHistoryItsDetailOrderSearchAndABillPdf() throws Exception {
        String invoice = saveOfflineSale(loggedIn());

        // The seeded sale is the only order in the database, which is why the All tab is expected
        // to hold exactly one row.
        NewOrderHistory history = Robolectric.buildActivity(NewOrderHistory.class).setup().get();
        RecyclerView list = historyList(history);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View sale = row(list, 0);
        assertTrue(((TextView) sale.findViewById(R.id.total_order_amount)).getText().toString().contains("90.00"));
        // The label shows the order's type, POS, set at checkout.
        assertEquals("POS", ((TextView) sale.findViewById(R.id.futtkr_lable)).getText().toString().trim());
        sale.findViewById(R.id.knoworderhistorydetail).performClick();
        // The row starts the detail screen through the application context, so the intent is taken
        // from the application's shadow rather than the activity's.
        Intent detailIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HistoryDetailProductActivity.class.getName(), detailIntent.getComponent().getClassName());

        HistoryDetailProductActivity detail = Robolectric.buildActivity(HistoryDetailProductActivity.class, detailIntent).setup().get();
        // The heading puts the prefix "INV - " before the invoice id returned by checkout_update.
        assertEquals("Invoice No. : INV - " + invoice, ((TextView) detail.findViewById(R.id.invoicenumber)).getText().toString());
        RecyclerView products = detail.findViewById(R.id.product_RecyclerView);
        assertEquals(1, products.getAdapter().getItemCount());

        // the order is found by its invoice number
        OrderSearchActivity search = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        ((Spinner) search.findViewById(R.id.groupByorderSearchSpinner)).setSelection(2);
        // Idling lets the spinner's selection callback run before the query is submitted, so the
        // search runs in the chosen mode.
        shadowOf(Looper.getMainLooper()).idle();
        ((SearchView) search.findViewById(R.id.order_search_invoice)).setQuery(invoice, true);
        RecyclerView found = search.findViewById(R.id.order_search_recyclerview);
        // The adapter may only be set once results arrive, so null is checked before counting.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        assertTrue(((TextView) row(found, 0).findViewById(R.id.total_order_amount)).getText().toString().contains("90.00"));

        // its bill as a PDF
        shadowOf(detail).clickMenuItem(R.id.Export_bill);
        // The export menu item opens PdfOrderActivity rather than writing the file itself.
        Intent pdfIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(PdfOrderActivity.class.getName(), pdfIntent.getComponent().getClassName());
        // The storage permissions are granted before the screen is built, so the export does not
        // stop to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // visible() attaches the window, so the bill rows are laid out and can be read and drawn.
        PdfOrderActivity pdf = Robolectric.buildActivity(PdfOrderActivity.class, pdfIntent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View line = row(pdf.findViewById(R.id.gstbillingrecyclerview), 0);
        // The quantity is a float, so 2 shows as "2.0".
        assertEquals("2.0", ((TextView) line.findViewById(R.id.gstbillingqty)).getText().toString());
        // the exported lines carry no GST percent: 2 x 45 is all subtotal, no GST amount
        assertEquals("90.00", ((TextView) line.findViewById(R.id.gstbillingtotal)).getText().toString());
        assertEquals("90.00", ((TextView) line.findViewById(R.id.gstbillingsubtotal)).getText().toString());
        assertEquals("0.00", ((TextView) line.findViewById(R.id.gstbillinggstvalue)).getText().toString());
        pdf.findViewById(R.id.buttongenerate).performClick();
        // The file is expected in the app's external files directory "TestFolder", named after the
        // invoice.
        File bill = new File(pdf.getExternalFilesDir("TestFolder"), "Order_" + invoice + ".pdf");
        assertTrue(bill.exists());
        // After writing the file, the screen offers it through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(pdf).getNextStartedActivity().getAction());
    }

    @Test
    public void pickingTheShownDateAgainListsItsSaleOnce() throws Exception {
        UserSessions s = loggedIn();
        s.setOrderHistoryDate(true);
        saveOfflineSale(s);
        // Sets every order's time to one fixed value; the seeded sale is the only order. The
        // picker below can then choose that same day.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL("UPDATE orders SET time = '2024-03-05 10:30:00'");
        NewOrderHistory history = Robolectric.buildActivity(NewOrderHistory.class).setup().get();
        RecyclerView list = historyList(history);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View dateLabel = null;
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (f instanceof AllOrderHistoryFragment) {
                dateLabel = f.getView().findViewById(R.id.selectdataorderhistory);
            }
        }
        // The same day is picked twice. The count must still be 1 after the second pick, so
        // re-applying the filter must not list the sale again.
        for (int i = 0; i < 2; i++) {
            dateLabel.performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePickerDialog months are zero-based, so month index 2 matches the month written
            // into orders.time above.
            picker.updateDate(2024, 2, 5);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling runs the reload posted by the positive button before the rows are counted.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void billBySmsRefusesAShortMobileNumber() throws Exception {
        saveOfflineSale(loggedIn());
        NewOrderHistory history = Robolectric.buildActivity(NewOrderHistory.class).setup().get();
        RecyclerView list = historyList(history);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.knoworderhistorydetail).performClick();
        Intent detailIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HistoryDetailProductActivity detail = Robolectric.buildActivity(HistoryDetailProductActivity.class, detailIntent).setup().get();

        // The menu item opens a dialog whose field takes the customer's mobile number.
        shadowOf(detail).clickMenuItem(R.id.send_mail);
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.customer_email)).setText("98765");
        // Submitting a five-digit number is expected to be refused with an on-screen message
        // instead of sending the bill.
        ask.findViewById(R.id.submit_email).performClick();
        assertTrue(showsMessage(detail, "Enter Customer's Mobile Number"));
    }

    @Test
    public void multiStoreSaleIsSentToTheChosenChildShop() throws Exception {
        // Clears Room carts left by earlier tests, so the cart starts empty and its count reaches
        // exactly 1.
        RoomCartSupport.clearCarts();
        UserSessions s = loggedInShop();
        MultiStoreChildShop branch = new MultiStoreChildShop();
        branch.setChildShopName("Branch East");
        branch.setChildShopId("77");
        // The only child shop. The spinner shows "None" ahead of the child shops, as the final
        // assertion shows, so index 1 picks Branch East.
        s.setMultiStoreChildShops(Collections.singletonList(branch));
        s.setFavoriteProduct(new ArrayList<>());
        // The product-detail reply that the search box uses. Its shopId 41 matches the logged-in
        // shop, which is also sent as parentShopId.
        BackendStandIn.answer("api/product/get_product_detail", "{\"products\":[{\"productCatelogId\":\"5\",\"shopId\":\"41\","
                + "\"categoryId\":\"1\",\"IsActive\":\"Y\",\"productName\":\"Soap\",\"barcode\":\"8901\",\"quantity\":10,\"price\":50,"
                + "\"sellingPrice\":45,\"isMeasurable\":\"N\",\"MeasureUnit\":\"NA\",\"weight\":\"1\",\"gstPercent\":\"18\","
                + "\"purchaseprice\":\"30\",\"offer_present\":\"N\"}]}");
        // The placement reply; its invoiceId appears in the confirmation dialog.
        BackendStandIn.answer("api/MultiStoreOrder/multiStoreOrderinfo", "{\"invoiceId\":\"MS-12\"}");
        StoreBillingPosActivity store = Robolectric.buildActivity(StoreBillingPosActivity.class).setup().get();

        ((SearchView) store.findViewById(R.id.search_view)).setQuery("Soap", false);
        RecyclerView results = store.findViewById(R.id.search_recycler_view);
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        // Clicking the search result's layout adds the product to the cart.
        row(results, 0).findViewById(R.id.itemParentLayout).performClick();
        RecyclerView cart = store.findViewById(R.id.recycler_view);
        waitFor(() -> cart.getAdapter().getItemCount() == 1);
        ((Spinner) store.findViewById(R.id.childshopnamespinner)).setSelection(1);
        // Idling lets the spinner's listener record the chosen child shop before Done is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        store.findViewById(R.id.donebutton).performClick();

        String path = "api/MultiStoreOrder/multiStoreOrderinfo";
        waitForRequests(path, 1);
        JsonObject info = JsonParser.parseString(body(path)).getAsJsonObject().getAsJsonObject("info");
        // childShopId comes from the chosen branch and parentShopId from the session.
        assertEquals("77", info.get("childShopId").getAsString());
        assertEquals("41", info.get("parentShopId").getAsString());
        assertEquals("8901", info.getAsJsonArray("products").get(0).getAsJsonObject().get("barcode").getAsString());
        // The "Please wait" dialog shows until the reply is read.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("INVOICE"));
        AlertDialog placed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("INVOICE ID is MS-12", shadowOf(placed).getMessage().toString());
        // Confirming the invoice dialog is expected to empty the cart and reset the spinner to
        // "None", ready for the next sale.
        placed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> cart.getAdapter().getItemCount() == 0);
        assertEquals("None", ((Spinner) store.findViewById(R.id.childshopnamespinner)).getSelectedItem());
    }

    @Test
    public void multiStoreDoneNeedsACartAndAChildShop() throws Exception {
        UserSessions s = loggedInShop();
        // No child shops and an empty cart, so Done has neither of the things it needs.
        s.setMultiStoreChildShops(new ArrayList<>());
        s.setFavoriteProduct(new ArrayList<>());
        StoreBillingPosActivity store = Robolectric.buildActivity(StoreBillingPosActivity.class).setup().get();
        store.findViewById(R.id.donebutton).performClick();
        assertTrue(showsMessage(store, "Please, Select Valid Child Shop"));
        // The refusal happens before any request, so nothing is recorded for the placement path.
        assertTrue(BackendStandIn.requests("api/MultiStoreOrder/multiStoreOrderinfo").isEmpty());
    }

    @Test
    public void dateFilterDialogOpenWhileTheScreenIsRecreatedClosesWithoutACrash() {
        loggedIn();
        // The controller is kept rather than just its activity, so the screen can be re-created
        // further down.
        org.robolectric.android.controller.ActivityController<NewOrderHistory> screen = Robolectric.buildActivity(NewOrderHistory.class).setup();
        shadowOf(screen.get()).clickMenuItem(R.id.filter_date);
        shadowOf(Looper.getMainLooper()).idle();
        // The date-filter menu item shows its dialog as a fragment tagged "dialog".
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("dialog"));
        // a rotation re-creates the dialog without its listener
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After re-creation, no fragment with that tag should remain: the restored dialog is
        // dismissed rather than left without a listener.
        org.junit.Assert.assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("dialog"));
    }
}
