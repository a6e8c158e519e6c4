/*
 * Drives the tablet billing screen under Robolectric the way a shop owner would. login() signs
 * shop 7 in through UserSessions and seeds two products in the local DatabaseHelper. Each test
 * then opens BillingPosActivity for a cart id and feeds it scanner key events, clicks and dialog
 * input. Results are read back from the screen's views, snackbars and toasts, and from the orders
 * and product tables through raw SQL. Background work only reaches the screen once the main looper
 * is drained, so almost every action is followed by idle(), and dialog fragments are looked up by
 * tag after their transaction has run.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.BillingPosActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.PdfConverterActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GstBillingSellersDetail.businessBillingSellerDetails;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Offline (the app's default): sales on the tablet billing screen opened from cart 1, saved in
 * the local database; the GST bill as PDF; the checks the screen makes on wrong entries.
 */
@RunWith(RobolectricTestRunner.class)
public class PosBillingTest {

    /**
     * Barcode of the seeded soap; scan() types it, and stock() reads its quantity back.
     */
    private static final String SOAP = "8901234567890";
    /**
     * Session of the logged-in shop, also read after a sale for the last invoice id.
     */
    private UserSessions session;
    /**
     * Local database, seeded in login() and queried directly for saved orders and stock.
     */
    private DatabaseHelper db;

    @Before
    public void login() throws Exception {
        // Empties the Room carts of an earlier test, so cart 1 opens with no lines and the count
        // awaited at the end of a sale can reach zero.
        RoomCartSupport.clearCarts();
        session = new UserSessions(RuntimeEnvironment.getApplication());
        // what an owner's login leaves in the session (MainActivity)
        session.createUserLoginSession("7");
        session.setPaymentMode(new ArrayList<>());
        session.setShopGst("0");
        session.setShopTdr("0");
        session.setSkipMobile('Y');
        session.setCreditSkipModel('Y');
        session.setPrinterType("80");
        // Soap stocks 10 at MRP 40 and sells at 35; milk stocks 10 at MRP 30 and sells at 28.
        // Every total and stock asserted below is derived from these two rows.
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.addProduct(product("Soap", SOAP, 40f, "35"));
        db.addProduct(product("Milk", "8909876543210", 30f, "28"));
    }

    /**
     * Builds a product of shop 7, category 1, with stock 10. The MRP goes in as a float and the
     * selling price as text, as Info's setters take them.
     */
    private static Info product(String name, String barcode, float mrp, String sp) {
        Info i = new Info();
        i.setProductName(name);
        i.setBarcode(barcode);
        i.setPrice(mrp);
        i.setSellingPrice(sp);
        i.setShopId("7");
        i.setQuantity("10");
        i.setCategoryId("1");
        return i;
    }

    /** The screen as a cart fragment of CartPosActivity opens it. */
    private BillingPosActivity openCart1() throws Exception {
        // The cartId extra picks the cart the screen works on: cart 1 here, and cart 5 in the
        // return test below.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BillingPosActivity.class).putExtra("cartId", 1);
        // setup() runs create, start, resume and the first layout, so views can be clicked at
        // once.
        BillingPosActivity a = Robolectric.buildActivity(BillingPosActivity.class, i).setup().get();
        idle();
        return a;
    }

    /**
     * Drains the main looper twenty times with a 10 ms sleep between rounds, about 200 ms in all.
     * Results that database and Room threads post afterwards still reach the screen; a single idle
     * could run before those threads have posted.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A scan gun types the code and Enter as key events. */
    private static void scan(BillingPosActivity a, String code) throws Exception {
        // Every event shares one timestamp and is a key-down only.
        long t = SystemClock.uptimeMillis();
        for (char c : (code + "\n").toCharArray()) {
            // Only digits and the newline map correctly. For example, '7' gives KEYCODE_0 + 7 =
            // KEYCODE_7, while any other character would land on an unrelated key code.
            int key = c == '\n' ? KeyEvent.KEYCODE_ENTER : KeyEvent.KEYCODE_0 + (c - '0');
            a.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, key, 0, 0, 0, 0, 0, InputDevice.SOURCE_KEYBOARD));
        }
        idle();
    }

    /**
     * Returns the item view bound at an adapter position.
     */
    private static View row(RecyclerView list, int position) {
        // A list that has had no layout pass has no view holders, and the lookup below would
        // return null. Measuring the list and laying it out in an 800 by 1200 box binds the rows
        // that fit, so the position must be among them.
        list.measure(0, 0);
        list.layout(0, 0, 800, 1200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Idles first so the show() of a dialog fragment has been committed, then finds the fragment
     * by the tag "dialog". If no such fragment is showing, the cast value is null and getView()
     * throws.
     */
    private static View dialog(BillingPosActivity a) throws Exception {
        idle();
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Text of the Material snackbar under the window's decor view, or null when none is attached.
     */
    private static String snackbar(BillingPosActivity a) {
        return findText(a.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
    }

    /**
     * Depth-first search that returns the text of the first view with the id, or null when no view
     * in the tree has it.
     */
    private static String findText(View v, int id) {
        if (v.getId() == id) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String s = findText(((ViewGroup) v).getChildAt(i), id);
                if (s != null) return s;
            }
        }
        return null;
    }

    /**
     * Reads the orders row for the session's last invoice id, fails unless it exists with status
     * "purchased", and returns its update_raw JSON text.
     */
    private String updateRawOfLastOrder() {
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT status, update_raw FROM orders WHERE invId=?",
                new String[]{session.getLastInvoiceId()})) {
            assertTrue("order saved", c.moveToFirst());
            assertEquals("purchased", c.getString(0));
            return c.getString(1);
        }
    }

    /**
     * The cursor is assumed to have a row, so an unknown barcode makes getFloat throw.
     */
    private float stock(String barcode) {
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT quantity FROM product WHERE barcode=?", new String[]{barcode})) {
            c.moveToFirst();
            return c.getFloat(0);
        }
    }

    @Test
    public void cashSaleWithQuantityAndInstantDiscountIsSavedAndOfferedWithoutPrinter() throws Exception {
        BillingPosActivity a = openCart1();
        // The soap is scanned (1 × 35), and milk is picked from the results for "Mil" (28), so the
        // cart holds two lines.
        scan(a, SOAP);
        ((SearchView) a.findViewById(R.id.search_view)).setQuery("Mil", false);
        idle();
        // Row 0 of the search results is the milk, the only seeded name that contains "Mil".
        row(a.findViewById(R.id.search_recycler_view), 0).findViewById(R.id.itemParentLayout).performClick();
        idle();
        RecyclerView cart = a.findViewById(R.id.recycler_view);
        assertEquals(2, cart.getAdapter().getItemCount());

        // three soaps, through the quantity keypad
        row(cart, 0).findViewById(R.id.qty_with_without_unit_layout).performClick();
        View keypad = dialog(a);
        // Key 3 and then Done set the soap line to 3, so the subtotal becomes 3 × 35 + 28 = 133.
        keypad.findViewById(R.id.button3).performClick();
        keypad.findViewById(R.id.button_done).performClick();
        idle();
        assertEquals("₹ 133.00", text(a.findViewById(android.R.id.content), R.id.sub_total_amount));
        // the keypad again: tapping the quantity starts from the three, so Done keeps them
        row(cart, 0).findViewById(R.id.qty_with_without_unit_layout).performClick();
        keypad = dialog(a);
        keypad.findViewById(R.id.quantity_change).performClick();
        keypad.findViewById(R.id.button_done).performClick();
        idle();
        assertEquals("₹ 133.00", text(a.findViewById(android.R.id.content), R.id.sub_total_amount));

        a.findViewById(R.id.skipButton).performClick();
        idle();
        a.findViewById(R.id.instant_discount).performClick();
        View discount = dialog(a);
        ((EditText) discount.findViewById(R.id.instant_discount_value)).setText("10");
        // A flat discount of 10 takes 133 down to a grand total of 123, and the cash field is
        // filled with that total.
        discount.findViewById(R.id.instant_discount_done).performClick();
        idle();
        assertEquals("₹ 123.00", text(a.findViewById(android.R.id.content), R.id.grand_total_amount));
        assertEquals("123.00", text(a.findViewById(android.R.id.content), R.id.cash_payment));

        // The receipt button saves the sale before offering the bill.
        a.findViewById(R.id.receipt_Button).performClick();
        idle();
        // no printer attached: the bill is offered without printing
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("SkipBill"));
        String order = updateRawOfLastOrder();
        // The saved order JSON must carry both the discount and the discounted total.
        assertTrue(order, order.contains("\"instant_discount\":10.0") && order.contains("\"total\":123.0"));
        // Stock falls by the three soaps sold: 10 − 3 = 7.
        assertEquals(7f, stock(SOAP), 0.001);
        // Waits for cart 1 to hold no lines, so the sale has emptied its cart.
        RoomCartSupport.await(new com.zalbenex.barcode.barcodeshopkeeperapp.Room.PosBillingViewModel(a.getApplication()).getPOSProductCount(1), 0);
    }

    /** A soap (35) for a new customer, verified, paid as given; the 15 left over goes to the option. */
    private static void onCustomerAccount(BillingPosActivity a, String mobile, String paid, int option) throws Exception {
        // The mobile number must pass verification before the payment step; the button then reads
        // "Verified".
        scan(a, SOAP);
        ((EditText) a.findViewById(R.id.entermobileno)).setText(mobile);
        a.findViewById(R.id.verify_checkout_user).performClick();
        idle();
        assertEquals("Verified", text(a.findViewById(android.R.id.content), R.id.verify_checkout_user));

        ((EditText) a.findViewById(R.id.cash_payment)).setText(paid);
        // Idling lets the screen recompute what is left after the typed payment: 35 − 20 = 15 on
        // credit, or 50 − 35 = 15 of change when the sale is left pending.
        idle();
        // Choosing credit or pending opens the customer dialog, whose name and address are filled
        // before submitting.
        a.findViewById(option).performClick();
        View customer = dialog(a);
        ((EditText) customer.findViewById(R.id.customer_name)).setText("Asha");
        ((EditText) customer.findViewById(R.id.customer_address)).setText("12 Market Road");
        customer.findViewById(R.id.credit_submit_button).performClick();
        idle();
        // In both cases the amount field then shows 15.00.
        assertEquals("15.00", text(a.findViewById(android.R.id.content), R.id.credit_amount_enter));
    }

    @Test
    public void creditSaleToACustomer() throws Exception {
        BillingPosActivity a = openCart1();
        // 20 paid of 35: the rest is taken on credit for a customer with name and address
        onCustomerAccount(a, "9876543210", "20", R.id.credit_radiobutton);
        // The sale is completed without a receipt.
        a.findViewById(R.id.no_Receipt_Button).performClick();
        // the customer's "Name Updated" snackbar may still be up; this one follows once that has
        // slid out, so the clock is moved on in short steps until it shows
        boolean paid = false;
        // At most 100 steps of 50 ms, so five seconds of looper time.
        for (int i = 0; i < 100 && !paid; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            paid = "Payment Completed Successfully".equals(snackbar(a));
        }
        assertTrue("no payment snackbar", paid);
        String order = updateRawOfLastOrder();
        // The order records the 15 left unpaid as a credit with action "CR".
        assertTrue(order, order.contains("\"creditdata\":{\"action\":\"CR\",\"amount\":15.0}"));
    }

    @Test
    public void receiptOnACreditOrPendingSaleIsOfferedWithoutPrinter() throws Exception {
        // 20 paid of 35 on credit, then 50 paid of 35 with the change left pending
        for (int option : new int[]{R.id.credit_radiobutton, R.id.pending_radiobutton}) {
            // A fresh screen is built for each option, and a different mobile number is used so
            // that each round is a new customer.
            BillingPosActivity a = openCart1();
            boolean credit = option == R.id.credit_radiobutton;
            onCustomerAccount(a, credit ? "9876543210" : "9876543211", credit ? "20" : "50", option);
            a.findViewById(R.id.receipt_Button).performClick();
            idle();
            // As in the cash sale, no printer is attached, so the bill is offered through the
            // "SkipBill" fragment.
            assertNotNull(a.getSupportFragmentManager().findFragmentByTag("SkipBill"));
        }
    }

    @Test
    public void cartLineIsRenamedFromItsActionDialog() throws Exception {
        BillingPosActivity a = openCart1();
        scan(a, SOAP);
        RecyclerView cart = a.findViewById(R.id.recycler_view);
        // only spaces keep the name; a new name replaces it
        for (String[] entered : new String[][]{{"   ", "Soap"}, {"Bath Soap", "Bath Soap"}}) {
            // The edit icon opens the line's action dialog, and its rename button opens a second
            // dialog prefilled with the current name.
            row(cart, 0).findViewById(R.id.edit_image_view).performClick();
            dialog(a).findViewById(R.id.editName_button).performClick();
            View rename = dialog(a);
            // After the first round the name is still "Soap", so both rounds open on that name.
            assertEquals("Soap", text(rename, R.id.editProductName));
            ((EditText) rename.findViewById(R.id.editProductName)).setText(entered[0]);
            rename.findViewById(R.id.product_name_done).performClick();
            idle();
            // A blank entry of spaces leaves "Soap", while "Bath Soap" replaces it on the cart
            // row.
            assertEquals(entered[1], text(row(cart, 0), R.id.product_name));
        }
    }

    @Test
    public void gstBillIsMadeAsPdf() throws Exception {
        // GST billing is turned on with one seller record built by Gson, in which only the company
        // name and the GST number are set.
        session.setGstBilling("Y");
        businessBillingSellerDetails seller = new Gson().fromJson(
                "{\"companyName\":\"Zal Stores\",\"GSTNo\":\"27ABCDE1234F1Z5\"}", businessBillingSellerDetails.class);
        session.setGstBillingSellersDetails(Collections.singletonList(seller));
        BillingPosActivity a = openCart1();
        scan(a, SOAP);
        // The gstbilling menu item switches this sale to a GST bill before payment.
        shadowOf(a).clickMenuItem(R.id.gstbilling);
        a.findViewById(R.id.skipButton).performClick();
        idle();
        a.findViewById(R.id.no_Receipt_Button).performClick();
        idle();

        // The bill is handed to PdfConverterActivity through the started intent, which the test
        // then builds itself to read the page views.
        Intent bill = shadowOf(a).getNextStartedActivity();
        assertEquals(PdfConverterActivity.class.getName(), bill.getComponent().getClassName());
        PdfConverterActivity pdf = Robolectric.buildActivity(PdfConverterActivity.class, bill).setup().get();
        View page = pdf.findViewById(R.id.ll_pdflayout);
        // The bill number is the invoice just saved; one soap gives a single line and a net value
        // of 35.00.
        assertEquals(session.getLastInvoiceId(), text(page, R.id.billnumber));
        assertEquals("Zal Stores", text(page, R.id.sellername));
        assertEquals("NET INVOICE VALUE:  Rs. 35.00", text(page, R.id.totalamount));
        assertEquals(1, ((RecyclerView) pdf.findViewById(R.id.gstbillingrecyclerview)).getAdapter().getItemCount());
        // Writing the page (android.graphics.pdf.PdfDocument) is native code that Robolectric lacks.
    }

    @Test
    public void wrongEntriesShowTheirMessages() throws Exception {
        BillingPosActivity a = openCart1();
        View screen = a.findViewById(android.R.id.content);
        // Skipping with an empty cart is refused with a snackbar.
        a.findViewById(R.id.skipButton).performClick();
        idle();
        assertEquals("Add Product in cart", snackbar(a));

        scan(a, SOAP);
        EditText mobile = a.findViewById(R.id.entermobileno);
        // A five-digit number is rejected. The error is set on the field during the click, so no
        // idle is needed before it is read.
        mobile.setText("98765");
        a.findViewById(R.id.verify_checkout_user).performClick();
        assertEquals("Please Enter correct number", String.valueOf(mobile.getError()));

        a.findViewById(R.id.skipButton).performClick();
        idle();
        a.findViewById(R.id.instant_discount).performClick();
        View discount = dialog(a);
        ((EditText) discount.findViewById(R.id.instant_discount_value)).setText("35");
        // A discount equal to the subtotal of 35 is refused, because it must be strictly less.
        discount.findViewById(R.id.instant_discount_done).performClick();
        assertEquals("Instant Discount should be less than Subtotal", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.instant_discount).performClick();
        discount = dialog(a);
        ((EditText) discount.findViewById(R.id.instant_discount_value)).setText("150");
        // 150 entered as a percentage is over 100 and is refused.
        discount.findViewById(R.id.instant_discount_percent).performClick();
        discount.findViewById(R.id.instant_discount_done).performClick();
        assertEquals("Percentage must not be greater than 100", ShadowToast.getTextOfLatestToast());

        // 20 received for a 35 bill, and no credit chosen: the due amount is flagged, nothing saved
        ((EditText) a.findViewById(R.id.cash_payment)).setText("20");
        idle();
        a.findViewById(R.id.receipt_Button).performClick();
        idle();
        TextView due = a.findViewById(R.id.due_Amount);
        // 35 − 20 leaves 15 due, shown in red.
        assertEquals("15.00", due.getText().toString());
        assertEquals(a.getResources().getColor(R.color.red), due.getCurrentTextColor());
        // The last invoice id still reads "NA", so no order was saved.
        assertEquals("NA", session.getLastInvoiceId());
    }

    @Test
    public void returnCartTakesTheGoodsBackAgainstTheParentInvoice() throws Exception {
        // Cart 5 opens the screen in return mode, which first asks for the invoice the goods came
        // from.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BillingPosActivity.class).putExtra("cartId", 5);
        BillingPosActivity a = Robolectric.buildActivity(BillingPosActivity.class, i).setup().get();
        idle();
        assertEquals("Return Billing", text(a.findViewById(android.R.id.content), R.id.pageHeadeText));
        AlertDialog parent = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Parent Invoice Number", shadowOf(parent).getTitle());
        ((EditText) shadowOf(parent).getView()).setText("202401001");
        // The dialog's view is itself the EditText, so the parent invoice is typed straight into
        // it before confirming.
        parent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        scan(a, SOAP);
        a.findViewById(R.id.skipButton).performClick();
        idle();
        a.findViewById(R.id.no_Receipt_Button).performClick();
        idle();
        // The return is completed without a receipt.
        assertEquals("Payment Completed Successfully", snackbar(a));
        // A return is kept in the raw column with status "returned", and its JSON links it to the
        // parent invoice.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT status, raw FROM orders WHERE invId=?",
                new String[]{session.getLastInvoiceId()})) {
            assertTrue("return saved", c.moveToFirst());
            assertEquals("returned", c.getString(0));
            assertTrue(c.getString(1), c.getString(1).contains("\"isReturn\":\"Y\"")
                    && c.getString(1).contains("\"original_invoice\":\"202401001\""));
        }
        // The returned soap goes back into stock: 10 + 1 = 11.
        assertEquals(11f, stock(SOAP), 0.001);
    }

    @Test
    public void editedTotalOfAMeasurableLineSetsItsWeight() throws Exception {
        // Loose rice is measured in kilograms, with MRP 60, a selling price of 50 and a pack
        // weight of 2.
        Info rice = product("Loose Rice", "8900000000021", 60f, "50");
        rice.setIsMeasurable("Y");
        rice.setMeasureUnit("K");
        rice.setWeight("2");
        db.addProduct(rice);
        BillingPosActivity a = openCart1();
        scan(a, "8900000000021");
        RecyclerView cart = a.findViewById(R.id.recycler_view);
        // a scanned line is 1 kg at 50 (its row shows 100 for the 2 kg pack): a total of 100 buys 2 kg
        row(cart, 0).findViewById(R.id.show_total).performClick();
        View keypad = dialog(a);
        // Typing 1, 0, 0 and Done sets the line total to 100. At 50 a kilogram that is 100 / 50 =
        // 2 kg, shown as "2.0", and the subtotal becomes 100.00.
        keypad.findViewById(R.id.button1).performClick();
        keypad.findViewById(R.id.button0).performClick();
        keypad.findViewById(R.id.button0).performClick();
        keypad.findViewById(R.id.button_done).performClick();
        idle();
        assertEquals("2.0", text(row(cart, 0), R.id.quantity_count));
        assertEquals("\u20b9 100.00", text(a.findViewById(android.R.id.content), R.id.sub_total_amount));
    }
}
