/*
 * Runs an offline phone-size sale through BillingActivity and CheckoutActivity against the local
 * database. Before each test the Room carts are cleared and shop 41 is logged in with zero TDR and
 * GST and no payment modes. One product row is also written straight into the product table: Tea,
 * barcode 8901, selling price 20, category 3. The tests add that product by scanning its barcode
 * or by tapping category and product cards, then check the cart and total. They follow checkout
 * through to a saved purchased order and check that an unknown barcode and a nine-digit mobile are
 * refused.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp;

import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.BillingActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.CheckoutActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A phone-size sale, offline (the default), from the barcode to the saved order. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSaleTest {

    /**
     * Kept so the test can read the customer order id that checkout stores in the session.
     */
    private UserSessions session;
    private DatabaseHelper db;

    @Before
    public void loggedInShopWithTea() throws Exception {
        RoomCartSupport.clearCarts();
        session = BackendScreenSupport.loggedInShop();
        session.setShopTdr("0");
        session.setShopGst("0");
        session.setPaymentMode(new java.util.ArrayList<>());
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The row is written with raw column names; categoryId 3 ties it to the Drinks category
        // the card test inserts.
        ContentValues tea = new ContentValues();
        tea.put("shopId", "41");
        tea.put("productName", "Tea");
        tea.put("barcode", "8901");
        tea.put("price", 25);
        tea.put("sellingPrice", 20);
        tea.put("quantity", 10);
        tea.put("weight", 1);
        tea.put("categoryId", "3");
        db.getWritableDatabase().insert("product", null, tea);
    }

    private void scan(BillingActivity billing, String barcode) {
        ((EditText) billing.findViewById(R.id.billing_barcode)).setText(barcode);
        // Typing a barcode and pressing add is how the tests enter a product, standing in for a
        // scan.
        billing.findViewById(R.id.billing_add).performClick();
    }

    /** A finger's tap on the middle of the row's view with this id: the row itself decides who takes it. */
    private static void tap(View row, int id) {
        View v = row.findViewById(id);
        // Converts the centre of the target view into row coordinates by adding each ancestor's
        // left and top, up to but not including the row itself.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        for (View p = v; p != row; p = (View) p.getParent()) {
            x += p.getLeft();
            y += p.getTop();
        }
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point make a tap. Because the row dispatches them, the
        // row's own touch handling decides which view takes the click. Idling then runs the
        // handlers that were posted.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTappedCategoryCardShowsItsProductsAndATappedProductCardGoesToTheCart() throws Exception {
        ContentValues drinks = new ContentValues();
        drinks.put("categoryId", "3");
        drinks.put("Name", "Drinks");
        drinks.put("shopId", "41");
        db.getWritableDatabase().insert("category", null, drinks);
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
        RecyclerView products = billing.findViewById(R.id.billing_products);
        RecyclerView categories = billing.findViewById(R.id.billing_categories);
        // The Drinks card is expected at row 1 of the category list.
        tap(BackendScreenSupport.row(categories, 1), R.id.billingcategoryname);
        waitFor(() -> products.getAdapter().getItemCount() == 1);
        tap(BackendScreenSupport.row(products, 0), R.id.topsellingproductname);
        RecyclerView cart = billing.findViewById(R.id.billing_cart);
        waitFor(() -> cart.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aScannedSaleChecksOutAndSavesItsOrder() throws Exception {
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
        RecyclerView cart = billing.findViewById(R.id.billing_cart);
        TextView total = billing.findViewById(R.id.billing_total);
        scan(billing, "8901");
        waitFor(() -> cart.getAdapter().getItemCount() == 1);
        // Scanning the same barcode again raises the line's quantity instead of adding a row, so
        // the total becomes 2 x 20 = 40.00 with one row.
        scan(billing, "8901");
        waitFor(() -> total.getText().toString().contains("40.00"));
        assertEquals(1, cart.getAdapter().getItemCount());

        billing.findViewById(R.id.billing_checkout).performClick();
        // Checkout starts the next screen after some work, so the test waits until a started
        // intent is queued.
        waitFor(() -> shadowOf(billing).peekNextStartedActivity() != null);
        Intent[] next = {shadowOf(billing).getNextStartedActivity()};
        assertEquals(CheckoutActivity.class.getName(), next[0].getComponent().getClassName());
        // No mobile was typed, so the checkout intent is expected to carry "11111111".
        assertEquals("11111111", next[0].getStringExtra("mobileno"));

        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, next[0]).setup().get();
        assertTrue(((TextView) checkout.findViewById(R.id.total_price)).getText().toString().contains("40.00"));
        // Paying without a receipt saves the order and returns to billing with the extra "payment"
        // set to true.
        checkout.findViewById(R.id.noreceiptconfirm_payment).performClick();
        Intent back = shadowOf(checkout).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("payment", false));

        // The order id saved in the session identifies the order row the checkout wrote.
        try (Cursor order = db.getReadableDatabase().rawQuery("SELECT status FROM orders WHERE ordersId=?",
                new String[]{session.getCustomerOrderId()})) {
            assertTrue(order.moveToFirst());
            assertEquals("purchased", order.getString(0));
        }
        // After payment the cart is emptied.
        waitFor(() -> cart.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anUnknownBarcodeOrAWrongMobileStopsTheSale() throws Exception {
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
        scan(billing, "0000");
        // An unknown barcode only shows a toast and leaves the cart unchanged.
        assertEquals("Product not found", ShadowToast.getTextOfLatestToast());
        scan(billing, "8901");
        RecyclerView cart = billing.findViewById(R.id.billing_cart);
        waitFor(() -> cart.getAdapter().getItemCount() == 1);
        EditText mobile = billing.findViewById(R.id.billing_mobile);
        // Nine digits is refused as a mobile number.
        mobile.setText("987654321");
        billing.findViewById(R.id.billing_checkout).performClick();
        assertEquals("Not a valid mobile number", mobile.getError().toString());
        // The error stops the sale, so no checkout screen is started.
        assertNull(shadowOf(billing).getNextStartedActivity());
    }
}
