package com.zalbenex.barcode.barcodeshopkeeperapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.GrnPosActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.PrnPosActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.SaveGrnActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs J7, J8, J10 offline: add a supplier and receive goods from it through GrnPosActivity and
 * SaveGrnActivity, then return one product through PrnPosActivity; the local stock follows.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsReceivedReturnTest {

    private UserSessions session;
    private DatabaseHelper db;

    @Before
    public void loginAndCategory() throws Exception {
        RoomCartSupport.clearCarts();
        session = new UserSessions(RuntimeEnvironment.getApplication());
        session.createUserLoginSession("7");
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        Record category = new Record();
        category.setCategoryId("11");
        category.setName("Grocery");
        category.setShopId("7");
        category.setParent_categoryID("0");
        category.setBoost("0.1");
        category.setHomeDelivery("N");
        category.setDiscountEnable("Y");
        category.setIsImage("N");
        db.addCategory(category);
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static View dialogView(FragmentActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull("dialog shown", dialog);
        return dialog.getView();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private float stock(String barcode) {
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT SUM(quantity) FROM product WHERE barcode=?", new String[]{barcode})) {
            c.moveToFirst();
            return c.getFloat(0);
        }
    }

    private void addGrnProduct(GrnPosActivity grn, String barcode, String name, String qty, String pp) throws Exception {
        grn.findViewById(R.id.addProductGrn).performClick();
        idle();
        View d = dialogView(grn);
        type(d, R.id.addgrnbarCode, barcode);
        type(d, R.id.addgrnproductname, name);
        type(d, R.id.addquantity, qty);
        type(d, R.id.addpurchaseprice, pp);
        type(d, R.id.addmrp, "50");
        type(d, R.id.addsp, "45");
        ((Spinner) d.findViewById(R.id.categorySpinner)).setSelection(0);
        idle();
        d.findViewById(R.id.addGrn).performClick();
        idle();
    }

    /** Adds supplier "Ravi Traders" and receives 10 of 8901001 (edited to 6) and 5 of 8901002. */
    private void receiveGoods() throws Exception {
        ActivityController<GrnPosActivity> controller = Robolectric.buildActivity(GrnPosActivity.class).setup();
        GrnPosActivity grn = controller.get();
        grn.findViewById(R.id.add_suppliers).performClick();
        idle();
        View s = dialogView(grn);
        type(s, R.id.addsupplierName, "Ravi Traders");
        type(s, R.id.addSupplierMobile, "9876543210");
        type(s, R.id.addSupplierGstin, "27ABCDE1234F1Z5");
        type(s, R.id.addSupplieraddress, "Market Road");
        s.findViewById(R.id.button_done).performClick();
        idle();
        assertEquals("Ravi Traders", ((TextView) grn.findViewById(R.id.distributor_name)).getText().toString());

        addGrnProduct(grn, "8901001", "Rice", "10", "40");
        addGrnProduct(grn, "8901002", "Sugar", "5", "30");
        RecyclerView cart = grn.findViewById(R.id.grn_product_recycler_view);
        assertEquals(2, cart.getAdapter().getItemCount());

        // edit the quantity of the first row (Rice) to 6 with the keypad dialog
        cart.measure(0, 0);
        cart.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = cart.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(R.id.grn_quantity_count).performClick();
        idle();
        View e = dialogView(grn);
        e.findViewById(R.id.clear_image_button).performClick();
        e.findViewById(R.id.button6).performClick();
        e.findViewById(R.id.button_done).performClick();
        idle();

        grn.findViewById(R.id.next).performClick();
        idle();
        Intent save = shadowOf(grn).getNextStartedActivity();
        assertEquals(SaveGrnActivity.class.getName(), save.getComponent().getClassName());
        SaveGrnActivity saveGrn = Robolectric.buildActivity(SaveGrnActivity.class, save).setup().get();
        idle();
        ((EditText) saveGrn.findViewById(R.id.invoiceno)).setText("INV-1");
        ((EditText) saveGrn.findViewById(R.id.paidamount)).setText("300");
        ((TextView) saveGrn.findViewById(R.id.invoicedate)).setText("2024-01-15");
        saveGrn.findViewById(R.id.saveGrn).performClick();
        idle();
    }

    @Test
    public void receiveGoodsFromNewSupplierRaisesStock() throws Exception {
        receiveGoods();
        assertEquals(6f, stock("8901001"), 0.001f);
        assertEquals(5f, stock("8901002"), 0.001f);
    }

    @Test
    public void returnToSupplierLowersStock() throws Exception {
        receiveGoods();
        PrnPosActivity prn = Robolectric.buildActivity(PrnPosActivity.class).setup().get();
        ((SearchView) prn.findViewById(R.id.prn_search_suppliers)).setQuery("Ravi", false);
        idle();
        RecyclerView suppliers = prn.findViewById(R.id.prnsuppliersrecyclerView);
        suppliers.measure(0, 0);
        suppliers.layout(0, 0, 1000, 1000);
        suppliers.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        ((SearchView) prn.findViewById(R.id.prn_search_product)).setQuery("Rice", false);
        idle();
        RecyclerView products = prn.findViewById(R.id.prnproductrecyclerview);
        products.measure(0, 0);
        products.layout(0, 0, 1000, 1000);
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        View d = dialogView(prn);
        type(d, R.id.addquantity, "7");
        d.findViewById(R.id.addGrn).performClick();
        idle();
        assertEquals("Quantity should be less than or equal to bought Quantity ", ShadowToast.getTextOfLatestToast());
        type(d, R.id.addquantity, "3");
        d.findViewById(R.id.addGrn).performClick();
        idle();
        prn.findViewById(R.id.savePrn).performClick();
        idle();
        assertEquals(3f, stock("8901001"), 0.001f);
    }
}
