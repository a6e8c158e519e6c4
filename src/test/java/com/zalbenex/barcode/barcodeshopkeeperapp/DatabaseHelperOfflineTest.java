/*
 * Exercises the offline DatabaseHelper against the app's local SQLite database under Robolectric.
 * Products written by addProduct must be found by the billing search of the logged-in shop. A
 * checkout must create an order row and leave out the GST parts for a shop whose gst_detail row
 * says 'N'. A payment update must land in user_txn. Each test first creates a login session,
 * because the helper's queries are expected to follow the session's shop id, and then reads tables
 * back with raw SQL or through the helper.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.RequestProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Raw;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Response;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperOfflineTest {

    /**
     * Builds the upload model of one product with fixed prices (120 price, 110 selling, 10
     * discount) and a quantity of 5, so only the shop, name and barcode vary between calls.
     */
    private Info upload(String shopId, String name, String barcode) {
        Info productInfo = new Info();
        productInfo.setProductName(name);
        productInfo.setPrice(120f);
        productInfo.setSellingPrice("110.0");
        productInfo.setDiscount("10.0");
        productInfo.setShopId(shopId);
        productInfo.setQuantity("5");
        productInfo.setGstPercent("5");
        productInfo.setIsAdded("Z");
        productInfo.setBarcode(barcode);
        return productInfo;
    }

    /**
     * Builds a billing search request that carries only the last digits of a barcode, and returns
     * the products the helper matches to them.
     */
    private List<Product> billingSearch(DatabaseHelper databaseHelper, String lastDigits) {
        // Written out in full because the uploadData Info is the one imported, and the model
        // packages each have their own Info.
        com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info info =
                new com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info();
        info.setBarcodelastdegit(lastDigits);
        RequestProduct requestProduct = new RequestProduct();
        requestProduct.setInfo(info);
        return databaseHelper.getProductInfo(requestProduct).getProducts();
    }

    @Test
    public void uploadedProductIsFoundByBillingSearchOfItsShopOnly() {
        Context context = RuntimeEnvironment.getApplication();
        // The session's shop, 7, is the one the search is expected to keep to.
        new UserSessions(context).createUserLoginSession("7");
        DatabaseHelper databaseHelper = new DatabaseHelper(context);

        assertTrue(databaseHelper.addProduct(upload("7", "Tea 250g", "8901234512345")));
        assertTrue(databaseHelper.addProduct(upload("8", "Other shop tea", "8909999912345")));

        // Both stored barcodes end in 12345, so a single result shows the other shop's product was
        // left out by shop, not by barcode.
        List<Product> found = billingSearch(databaseHelper, "12345");
        assertEquals(1, found.size());
        assertEquals("Tea 250g", found.get(0).getProductName());
        // The selling price was stored from the string 110.0 and comes back as the float 110.
        assertEquals(110f, found.get(0).getSellingPrice(), 0.001f);
        assertEquals(5f, found.get(0).getQuantity(), 0.001f);
        // No stored barcode ends in 54321, so an empty list is expected rather than null.
        assertEquals(0, billingSearch(databaseHelper, "54321").size());
    }

    @Test
    public void checkoutOfAShopThatShowsNoGstIsSavedWithoutGstParts() {
        Context context = RuntimeEnvironment.getApplication();
        UserSessions session = new UserSessions(context);
        session.createUserLoginSession("7");
        session.setShopGst("0");
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        // The checkout reads this shop's gst_detail row; gstShow 'N' is the case under test, which
        // is why both GST parts are expected to be null.
        databaseHelper.getWritableDatabase().execSQL("INSERT INTO gst_detail(shopId, gstShow) VALUES (7, 'N')");
        assertTrue(databaseHelper.addProduct(upload("7", "Tea 250g", "8901234512345")));
        // The catalog id of the product just added serves as both pid and catalog id, so the cart
        // line points at a stored product.
        String pid = databaseHelper.getlastAddedProductCateglogId().getCatelogId();

        CartProduct line = new CartProduct();
        line.setBarcodeId("8901234512345");
        line.setProductName("Tea 250g");
        line.setPid(pid);
        line.setProductCatelogId(pid);
        line.setIsMeasurable("N");
        line.setMeasureUnit("NA");
        // Two at the selling price of 110 make the 220 total set below.
        line.setQuantity(2f);
        line.setTransection_type("sell");
        line.setProcessed_type("POS");
        line.setPrice("120.0");
        line.setSellingPrice("110.0");
        line.setShop_id("7");
        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info checkout =
                new com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info();
        checkout.setMobile("9876543210");
        checkout.setShopId("7");
        checkout.setTotalAmount(220f);
        checkout.setProduct(new ArrayList<>(Collections.singletonList(line)));
        checkout.setType("POS");
        CustomerRequest request = new CustomerRequest();
        request.setInfo(checkout);

        CustomerResponse bill = databaseHelper.checkout_with_register(request);
        assertNotNull(bill.getOrderId());
        assertNull(bill.getGstDetail().getNotInclusive());
        assertNull(bill.getGstDetail().getInclusive());
        // try-with-resources closes the cursor even when an assertion inside fails.
        try (Cursor c = databaseHelper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM orders WHERE ordersId=?", new String[]{bill.getOrderId()})) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
        }
    }

    @Test
    public void checkoutUpdateWithGatewayDataIsSavedAsAUserTransaction() {
        Context context = RuntimeEnvironment.getApplication();
        new UserSessions(context).createUserLoginSession("7");
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        Response payment = new Response();
        payment.setStatus("success");
        payment.setAmount("220.0");
        Raw raw = new Raw();
        raw.setStatus("success");
        raw.setMobile("9876543210");
        raw.setResponse(payment);
        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info update =
                new com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info();
        update.setOrderId("42");
        update.setAuthId("1700000000000");
        update.setShopId("7");
        update.setRaw(raw);

        // The order id, the shop id, and the gateway amount and status are expected in the txnId,
        // udf2, amount and status columns; the amount was sent as the string 220.0 and is read
        // back as a number.
        assertTrue(databaseHelper.user_txn_insert(update));
        try (Cursor c = databaseHelper.getReadableDatabase().rawQuery("SELECT txnId, udf2, amount, status FROM user_txn", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("42", c.getString(0));
            assertEquals("7", c.getString(1));
            assertEquals(220.0, c.getDouble(2), 0.001);
            assertEquals("success", c.getString(3));
        }
    }
}
