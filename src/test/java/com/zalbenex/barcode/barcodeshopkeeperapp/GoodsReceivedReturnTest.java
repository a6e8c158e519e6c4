/*
 * Walks the offline supplier flows of a shop through their screens under Robolectric. It adds a
 * supplier and goods on the GRN screen and saves the GRN with its invoice and payment. It also
 * returns goods, pays and settles dues, and searches suppliers and GRNs. Screens are opened with
 * Robolectric.buildActivity, dialogs are found by fragment tag, and list rows are laid out by
 * BackendScreenSupport.row before their views are clicked or read. Stock is checked by summing
 * product quantities in the local database. Each test begins with a shop 7 login, one Grocery
 * category and an empty selection list; grnHeader writes earlier GRNs straight to the database
 * when a test needs them.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.row;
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

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.AllSupplierActivty;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.DistributorTransactionDetailPosActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.DistributorTransactionHistoryActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.GrnPosActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.GrnStockByDistributor;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.PrnPosActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.SaveGrnActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSingleDistributorTransactionPosInfo.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.RequestForSveGrn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.BackendStandIn;

/**
 * Offline: add a supplier and receive goods from it through GrnPosActivity and
 * SaveGrnActivity, then return one product through PrnPosActivity; the local stock follows.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsReceivedReturnTest {

    private UserSessions session;
    /**
     * The local database the screens write to; tests use it to seed suppliers and GRNs and to read
     * stock back.
     */
    private DatabaseHelper db;

    @Before
    public void loginAndCategory() throws Exception {
        // Earlier tests' carts are cleared so each test's screens start empty.
        RoomCartSupport.clearCarts();
        session = new UserSessions(RuntimeEnvironment.getApplication());
        session.createUserLoginSession("7");
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // selectedList is static, so GRNs selected for settling in one test would stay selected in
        // the next without this.
        DistributorTransactionDetailPosActivity.selectedList.clear();
        // Shop 7 needs a category, since every product dialog here picks position 0 of the
        // category spinner.
        com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record category = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record();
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

    /**
     * Runs the main looper 30 times with short sleeps between, so work finishing on other threads
     * gets its results posted and handled; it waits a fixed time and checks no condition.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Dialogs of the GRN and return screens are shown under the tag dialog; the assertion names
     * the failure when none is open.
     */
    private static View dialogView(FragmentActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull("dialog shown", dialog);
        return dialog.getView();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Sums quantity over all product rows with this barcode, of any shop; where no row exists the
     * sum is SQL NULL, and the tests expect it to read as 0.
     */
    private float stock(String barcode) {
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT SUM(quantity) FROM product WHERE barcode=?", new String[]{barcode})) {
            c.moveToFirst();
            return c.getFloat(0);
        }
    }

    /**
     * Uses unit position 0, the first of the dialog's unit list.
     */
    private void addGrnProduct(GrnPosActivity grn, String barcode, String name, String qty, String pp) throws Exception {
        addGrnProduct(grn, barcode, name, qty, pp, 0);
    }

    /** As above, with the measure unit at that position of the dialog's unit list (1 is Kg). */
    private void addGrnProduct(GrnPosActivity grn, String barcode, String name, String qty, String pp, int unit) throws Exception {
        // MRP 50 and selling price 45 are fixed below, so a purchase price must stay under 45 to
        // pass the dialog's checks; 40 and 30 do.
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
        ((Spinner) d.findViewById(R.id.measureunit)).setSelection(unit);
        // Idling after the selections lets the spinners' listeners run before the add button reads
        // them.
        idle();
        d.findViewById(R.id.addGrn).performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Opens the GRN screen and adds supplier "Ravi Traders" through its dialog. */
    private GrnPosActivity grnWithNewSupplier() throws Exception {
        GrnPosActivity grn = Robolectric.buildActivity(GrnPosActivity.class).setup().get();
        grn.findViewById(R.id.add_suppliers).performClick();
        idle();
        View s = dialogView(grn);
        type(s, R.id.addsupplierName, "Ravi Traders");
        type(s, R.id.addSupplierMobile, "9876543210");
        type(s, R.id.addSupplierGstin, "27ABCDE1234F1Z5");
        type(s, R.id.addSupplieraddress, "Market Road");
        s.findViewById(R.id.button_done).performClick();
        idle();
        // The supplier's name on the GRN screen shows the new supplier was saved and selected.
        assertEquals("Ravi Traders", text(grn, R.id.distributor_name));
        return grn;
    }

    /** Next on the GRN screen, then the save screen as it opens. */
    private SaveGrnActivity next(GrnPosActivity grn) throws Exception {
        grn.findViewById(R.id.next).performClick();
        idle();
        // Robolectric records the started intent but does not start the activity, so the save
        // screen is built from that intent.
        Intent save = shadowOf(grn).getNextStartedActivity();
        assertEquals(SaveGrnActivity.class.getName(), save.getComponent().getClassName());
        SaveGrnActivity saveGrn = Robolectric.buildActivity(SaveGrnActivity.class, save).setup().get();
        idle();
        return saveGrn;
    }

    /**
     * The invoice date field is a TextView, so it is set directly like the two edit fields.
     */
    private void save(SaveGrnActivity saveGrn, String invoice, String paid) throws Exception {
        ((EditText) saveGrn.findViewById(R.id.invoiceno)).setText(invoice);
        ((EditText) saveGrn.findViewById(R.id.paidamount)).setText(paid);
        ((TextView) saveGrn.findViewById(R.id.invoicedate)).setText("2024-01-15");
        saveGrn.findViewById(R.id.saveGrn).performClick();
        idle();
    }

    /** Receives 10 of 8901001 (edited to 6) and 5 of 8901002 from a new supplier: 390 in all, 300 paid. */
    private void receiveGoods() throws Exception {
        GrnPosActivity grn = grnWithNewSupplier();
        addGrnProduct(grn, "8901001", "Rice", "10", "40");
        addGrnProduct(grn, "8901002", "Sugar", "5", "30");
        RecyclerView cart = grn.findViewById(R.id.grn_product_recycler_view);
        assertEquals(2, cart.getAdapter().getItemCount());

        // edit the quantity of the first row (Rice) to 6 with the keypad dialog
        row(cart, 0).findViewById(R.id.grn_quantity_count).performClick();
        idle();
        View e = dialogView(grn);
        // The keypad is cleared first, so pressing 6 gives a quantity of 6 alone.
        e.findViewById(R.id.clear_image_button).performClick();
        e.findViewById(R.id.button6).performClick();
        e.findViewById(R.id.button_done).performClick();
        idle();
        // With Rice at 6 × 40 = 240 and Sugar at 5 × 30 = 150 the GRN totals 390; paying 300
        // leaves 90 due.
        save(next(grn), "INV-1", "300");
    }

    /** The supplier's transactions screen, as the supplier list opens it. */
    private DistributorTransactionDetailPosActivity supplierTransactions() {
        // The first supplier record is the one opened; Ravi Traders is added before any other in
        // the tests that call this.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DistributorTransactionDetailPosActivity.class)
                .putExtra(AllSupplierActivty.SUPPLIER_ID, db.getAllNames().getRecords().get(0).getSupplierId());
        return Robolectric.buildActivity(DistributorTransactionDetailPosActivity.class, open).setup().get();
    }

    @Test
    public void receiveGoodsFromNewSupplierRaisesStock() throws Exception {
        receiveGoods();
        // 6, not the 10 first entered, shows the keypad edit reached the saved stock.
        assertEquals(6f, stock("8901001"), 0.001f);
        assertEquals(5f, stock("8901002"), 0.001f);
    }

    /** Opens the return screen and picks Ravi Traders and Rice, which opens the quantity dialog. */
    private PrnPosActivity returnRice() throws Exception {
        PrnPosActivity prn = Robolectric.buildActivity(PrnPosActivity.class).setup().get();
        ((SearchView) prn.findViewById(R.id.prn_search_suppliers)).setQuery("Ravi", false);
        idle();
        RecyclerView suppliers = prn.findViewById(R.id.prnsuppliersrecyclerView);
        // measure(0, 0) measures with UNSPECIFIED specs, and layout then binds the rows so
        // position 0 has a view holder to click.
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
        return prn;
    }

    @Test
    public void returnToSupplierLowersStock() throws Exception {
        receiveGoods();
        PrnPosActivity prn = returnRice();
        View d = dialogView(prn);
        // 7 is more than the 6 bought, so the dialog refuses it with a toast; 3 is accepted next.
        type(d, R.id.addquantity, "7");
        d.findViewById(R.id.addGrn).performClick();
        idle();
        assertEquals("Quantity should be less than or equal to bought Quantity ", ShadowToast.getTextOfLatestToast());
        type(d, R.id.addquantity, "3");
        d.findViewById(R.id.addGrn).performClick();
        idle();
        prn.findViewById(R.id.savePrn).performClick();
        idle();
        // 6 received less 3 returned leaves 3.
        assertEquals(3f, stock("8901001"), 0.001f);
    }

    @Test
    public void firstReturnOfTheShopKeepsTheFractionOfAWeighedStock() throws Exception {
        GrnPosActivity grn = grnWithNewSupplier();
        // Unit position 1 is Kg, so 12.5 is a weighed quantity.
        addGrnProduct(grn, "8901001", "Rice", "12.5", "40", 1);
        save(next(grn), "INV-1", "0");
        assertEquals(12.5f, stock("8901001"), 0.001f);
        // a return that another shop saved on this device
        com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Distributor other = new com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Distributor();
        other.setBarcode("8902002");
        other.setProductName("Oil");
        other.setCount(1);
        other.setPurchasePrice(90f);
        other.setGst(0);
        other.setMrp("100");
        other.setSellingPrice("95");
        other.setCategoryId("1");
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SavePrnPosProducts.Info otherShop = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SavePrnPosProducts.Info();
        otherShop.setShopId("8");
        otherShop.setDistributorId("1");
        assertTrue(db.addPrn(other, otherShop, 1));

        PrnPosActivity prn = returnRice();
        View d = dialogView(prn);
        type(d, R.id.addquantity, "3");
        d.findViewById(R.id.addGrn).performClick();
        idle();
        prn.findViewById(R.id.savePrn).performClick();
        idle();
        // 12.5 less 3 gives 9.5, so the fraction has to survive the return.
        assertEquals(9.5f, stock("8901001"), 0.001f);
    }

    @Test
    public void grnWithBlankPaidIsSavedWithTheWholeTotalDue() throws Exception {
        GrnPosActivity grn = grnWithNewSupplier();
        addGrnProduct(grn, "8901001", "Rice", "10", "40");
        // A blank paid amount is saved as nothing paid, so the whole 10 × 40 = 400 is due.
        save(next(grn), "INV-4", "");
        assertEquals(10f, stock("8901001"), 0.001f);
        RecyclerView grns = supplierTransactions().findViewById(R.id.transactionDetailrecyclerView);
        assertEquals("400.00", text(row(grns, 0), R.id.dueAmount));
    }

    @Test
    public void grnSaveScreenShowsItsTaxTotalsWhereTheDecimalMarkIsAComma() throws Exception {
        java.util.Locale before = java.util.Locale.getDefault();
        // The German locale writes the decimal mark as a comma; the old default is restored in
        // finally so later tests are not affected.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            GrnPosActivity grn = grnWithNewSupplier();
            addGrnProduct(grn, "8901001", "Rice", "10", "40");
            SaveGrnActivity saveGrn = next(grn);
            // No GST was entered, so the totals are zero, written with the comma.
            assertEquals("0,00", text(saveGrn, R.id.totalTax));
            assertEquals("0,00", text(saveGrn, R.id.totalCgst));
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void grnProductWithFreeProduct() throws Exception {
        GrnPosActivity grn = grnWithNewSupplier();
        addGrnProduct(grn, "8901001", "Rice", "10", "40");
        RecyclerView cart = grn.findViewById(R.id.grn_product_recycler_view);
        // The offer button on the Rice row opens the free product dialog for that row.
        row(cart, 0).findViewById(R.id.addfreeProduct).performClick();
        idle();
        View f = dialogView(grn);
        type(f, R.id.addgrnbarCode, "8901009");
        type(f, R.id.addgrnproductname, "Salt");
        type(f, R.id.addquantity, "2");
        type(f, R.id.addpurchaseprice, "5");
        type(f, R.id.addmrp, "10");
        type(f, R.id.addsp, "8");
        ((Spinner) f.findViewById(R.id.categorySpinner)).setSelection(0);
        idle();
        f.findViewById(R.id.addGrnfreeProduct).performClick();
        idle();
        // The free product adds a second cart row, and the Rice row's button turns into Remove
        // Offer.
        assertEquals(2, cart.getAdapter().getItemCount());
        assertEquals("Remove Offer", text(row(cart, 0), R.id.addfreeProduct));

        // 400 covers the 10 × 40 total of the Rice.
        save(next(grn), "INV-2", "400");
        assertEquals(10f, stock("8901001"), 0.001f);
        assertEquals(2f, stock("8901009"), 0.001f);
        // The free_product row links the free item to the barcode of the product it came with.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT parentBarcode, quantity FROM free_product WHERE barcode='8901009'", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("8901001", c.getString(0));
            assertEquals(2f, c.getFloat(1), 0.001f);
        }
    }

    @Test
    public void supplierListAndSearch() throws Exception {
        // addName returns the new supplier's id, which the opened screen is expected to receive.
        db.addName("Ravi Traders", "9876543210", "27ABCDE1234F1Z5", "", "", "Market Road", "7");
        String mehta = db.addName("Mehta Foods", "9876500000", "27ABCDE1234F1Z6", "", "", "Station Road", "7");
        AllSupplierActivty list = Robolectric.buildActivity(AllSupplierActivty.class).setup().get();
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.allSupplierrecyclerView)).getAdapter().getItemCount());
        ((SearchView) list.findViewById(R.id.distributor_search_view)).setQuery("meh", false);
        idle();
        // The lowercase query meh matches Mehta Foods and not Ravi Traders, so the search list
        // holds one row.
        RecyclerView found = list.findViewById(R.id.searchSupplierrecyclerView);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(1, found.getAdapter().getItemCount());
        View hit = row(found, 0);
        assertEquals("Mehta Foods", text(hit, R.id.supplierName));
        hit.findViewById(R.id.supplierDetailLayout).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(DistributorTransactionDetailPosActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(mehta, open.getStringExtra(AllSupplierActivty.SUPPLIER_ID));
    }

    @Test
    public void supplierTransactionsAndHistory() throws Exception {
        receiveGoods();
        DistributorTransactionDetailPosActivity detail = supplierTransactions();
        RecyclerView grns = detail.findViewById(R.id.transactionDetailrecyclerView);
        assertEquals(1, grns.getAdapter().getItemCount());
        View grnRow = row(grns, 0);
        assertEquals("INV-1", text(grnRow, R.id.invoiceNo));
        assertEquals("390.00", text(grnRow, R.id.totalgrndistributor));
        assertEquals("90.00", text(grnRow, R.id.dueAmount));
        grnRow.performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        DistributorTransactionHistoryActivity history = Robolectric.buildActivity(DistributorTransactionHistoryActivity.class, open).setup().get();
        // The shop's first GRN is numbered 1.
        assertEquals("Ravi Traders (GRN No. - 1)", text(history, R.id.distributornametransactionhistory));
        RecyclerView payments = history.findViewById(R.id.transactionDetailhistoryrecyclerView);
        assertEquals(1, payments.getAdapter().getItemCount());
        assertEquals("300.00", text(row(payments, 0), R.id.paidAmount_history));
        // The history lists the one payment of 300 and the two products, Rice and Sugar.
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.productDetailhistoryrecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void payDueAmountLowersTheDue() throws Exception {
        receiveGoods();
        // A second supplier with its own GRN, 150 due, checks that paying one supplier's due
        // reloads only that supplier's list.
        grnHeader(db.addName("Mehta Foods", "9876500000", "27ABCDE1234F1Z6", "", "", "Station Road", "7"), 2, "2024-01-20", "200", "50");
        DistributorTransactionDetailPosActivity detail = supplierTransactions();
        RecyclerView grns = detail.findViewById(R.id.transactionDetailrecyclerView);
        row(grns, 0).findViewById(R.id.duePaynow).performClick();
        idle();
        // The pay-due dialog is tagged Dialog, with a capital D, unlike the product dialogs.
        View d = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("Dialog")).getView();
        EditText paid = d.findViewById(R.id.paidDueamount);
        paid.setText("100");
        d.findViewById(R.id.paydue).performClick();
        // 100 is more than the 90 due, so the field shows an error and nothing is paid.
        assertEquals("Paid amount should not be greater than Due amount", paid.getError().toString());
        paid.setText("40");
        d.findViewById(R.id.paydue).performClick();
        idle();
        assertEquals("Payment Successfull", ShadowToast.getTextOfLatestToast());
        // the list reloaded holds this supplier's GRN only, not Mehta Foods'
        assertEquals(1, grns.getAdapter().getItemCount());
        // 90 due less 40 paid leaves 50.
        assertEquals("50.00", text(row(grns, 0), R.id.dueAmount));
    }

    /** A GRN header as SaveGrnActivity writes it offline. */
    private void grnHeader(String supplierId, int grnNo, String invoiceDate, String total, String paid) {
        // Writes one header through db.grnTransaction with the GRN number given, invoice INV- plus
        // that number, employee 1 and cash payment.
        Info info = new Info();
        info.setShopId("7");
        info.setEmpId(1);
        info.setDistributorId(supplierId);
        info.setInvoiceNo("INV-" + grnNo);
        info.setInvoiceDate(invoiceDate);
        info.setTotal(total);
        info.setPaid(paid);
        info.setPayment("Cash");
        RequestForSveGrn request = new RequestForSveGrn();
        request.setInfo(info);
        assertTrue(db.grnTransaction(request, grnNo));
    }

    @Test
    public void grnNumberSearchOfflineFindsTheGrnInTheLocalDatabase() throws Exception {
        String supplier = db.addName("Ravi Traders", "9876543210", "27ABCDE1234F1Z5", "", "", "Market Road", "7");
        // GRN 123 is 390 with 300 paid, so 90 due; GRN 124 is fully paid.
        grnHeader(supplier, 123, "2024-01-10", "390", "300");
        grnHeader(supplier, 124, "2024-01-12", "200", "200");
        DistributorTransactionDetailPosActivity detail = Robolectric.buildActivity(DistributorTransactionDetailPosActivity.class).setup().get();
        ((SearchView) detail.findViewById(R.id.grn_search_view)).setQuery("123", false);
        // The screen is opened with no supplier, and the query 123 must find GRN 123 alone, not
        // 124.
        idle();
        RecyclerView found = detail.findViewById(R.id.searchtransactiongrnHistory);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(1, found.getAdapter().getItemCount());
        View hit = row(found, 0);
        assertEquals("123", text(hit, R.id.search_grn_number));
        assertEquals("Ravi Traders", text(hit, R.id.search_distributorName));
        assertEquals("INV-123", text(hit, R.id.search_invoiceNo));
        assertEquals("90.00", text(hit, R.id.search_dueAmount));
    }

    @Test
    public void settleExtraPaidAgainstADue() throws Exception {
        BackendStandIn.start();
        BackendStandIn.reset();
        String supplier = db.addName("Ravi Traders", "9876543210", "27ABCDE1234F1Z5", "", "", "Market Road", "7");
        // GRN 1 is overpaid by 500 − 390 = 110, and GRN 2 has 200 − 50 = 150 due.
        grnHeader(supplier, 1, "2024-01-10", "390", "500");
        grnHeader(supplier, 2, "2024-01-20", "200", "50");
        DistributorTransactionDetailPosActivity detail = supplierTransactions();
        RecyclerView grns = detail.findViewById(R.id.transactionDetailrecyclerView);
        // A long click starts the selection and the plain click adds the other GRN; the balance of
        // the two is 150 − 110 = 40.
        row(grns, 1).performLongClick();
        row(grns, 0).performClick();
        assertEquals("\u20b9 40.0", text(detail, R.id.overAllBalanceSum));
        detail.findViewById(R.id.settleButton).performClick();
        idle();
        View s = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("multiple_settle")).getView();
        // The settle dialog shows the due, the advance as a negative amount, and their sum.
        assertEquals("\u20b9 150.00", text(s, R.id.dueAmountView));
        assertEquals("\u20b9 -110.00", text(s, R.id.advanceAmountView));
        assertEquals("\u20b9 40.00", text(s, R.id.subtotalViewView));
        // The settle call answers 200 with an empty body, and the reload of the supplier's GRNs
        // answers with no records.
        BackendStandIn.answer("api/grn/multipleSettle", 200, "");
        BackendStandIn.answer("api/grn/grnTransactionInfoBySupplier", "{\"records\":[]}");
        s.findViewById(R.id.paydueButton).performClick();
        // The reload request comes after the settle has gone through, so waiting for it waits for
        // the settle.
        BackendScreenSupport.waitForRequests("api/grn/grnTransactionInfoBySupplier", 1);
        String sent = BackendScreenSupport.body("api/grn/multipleSettle");
        // The request is expected to carry the subtotal of 40 and GRN 1 among its GRN transaction
        // ids.
        assertTrue(sent, sent.contains("\"subtotal\":40.0") && sent.contains("\"grnTransactionId\":\"1\""));
        // The selection is emptied after settling.
        assertEquals(0, DistributorTransactionDetailPosActivity.selectedList.size());

        // The history of the settling payment (as the server lists it) shows the GRNs it settled.
        Record settling = new Record();
        // A payment of mode settled on GRN 2 is the kind whose row opens the list of GRNs it
        // settled.
        settling.setId(9);
        settling.setGrnTransactionId("2");
        settling.setPaymentMode("settled");
        settling.setStatus(0);
        settling.setDueAmount(0f);
        settling.setSettledId(0);
        settling.setPaidAmount("110");
        settling.setBillingDate("2024-01-20");
        ArrayList<Record> payments = new ArrayList<>();
        payments.add(settling);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DistributorTransactionHistoryActivity.class)
                .putExtra("List", payments).putExtra("grnTransactionId", "2")
                .putExtra("distributorName", "Ravi Traders").putExtra("singleOrderTotal", "200");
        DistributorTransactionHistoryActivity history = Robolectric.buildActivity(DistributorTransactionHistoryActivity.class, open).setup().get();
        // Clicking the payment mode asks the backend for the settled invoices; the answer names
        // INV-1.
        BackendStandIn.answer("api/grn/settledTransactionInfo",
                "{\"records\":[{\"grnInvoiceNo\":\"INV-1\",\"billing_Date\":\"2024-01-10\",\"paidAmount\":\"110\"}]}");
        row(history.findViewById(R.id.transactionDetailhistoryrecyclerView), 0).findViewById(R.id.paymentmode_history).performClick();
        // The dialog appears only after the reply is handled on the main looper.
        BackendScreenSupport.waitFor(() -> history.getSupportFragmentManager().findFragmentByTag("Dialog") != null);
        View settled = ((DialogFragment) history.getSupportFragmentManager().findFragmentByTag("Dialog")).getView();
        assertEquals("INV-1", text(row(settled.findViewById(R.id.settledGrnRecyclerView), 0), R.id.extrapaidinvoiceno));
    }

    @Test
    public void stockByDistributor() throws Exception {
        receiveGoods();
        DistributorTransactionDetailPosActivity detail = supplierTransactions();
        detail.findViewById(R.id.grnstockcheckbutton).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        GrnStockByDistributor stock = Robolectric.buildActivity(GrnStockByDistributor.class, open).setup().get();
        RecyclerView rows = stock.findViewById(R.id.grnstockrecyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The order of the stock rows is not fixed, so the Rice row is chosen by its barcode.
        View rice = text(row(rows, 0), R.id.grnstockbarcode).equals("8901001") ? row(rows, 0) : row(rows, 1);
        assertEquals("Rice", text(rice, R.id.grnstockname));
        // Both the last purchase and the stock left are 6, the edited quantity.
        assertEquals("6", text(rice, R.id.lastpurchaseqty));
        assertEquals("6", text(rice, R.id.grnstockleft));
    }

    @Test
    public void wrongGrnEntriesShowTheirMessages() throws Exception {
        GrnPosActivity grn = grnWithNewSupplier();
        // Next with an empty cart shows a snackbar instead of opening the save screen.
        grn.findViewById(R.id.next).performClick();
        idle();
        assertEquals("Add Product for GRN", text(grn, com.google.android.material.R.id.snackbar_text));

        grn.findViewById(R.id.addProductGrn).performClick();
        idle();
        View d = dialogView(grn);
        type(d, R.id.addgrnbarCode, "8901001");
        type(d, R.id.addgrnproductname, "Rice");
        type(d, R.id.addquantity, "10");
        type(d, R.id.addpurchaseprice, "40");
        type(d, R.id.addmrp, "50");
        type(d, R.id.addsp, "55");
        ((Spinner) d.findViewById(R.id.categorySpinner)).setSelection(0);
        idle();
        d.findViewById(R.id.addGrn).performClick();
        // 55 is above the MRP of 50.
        assertEquals("Selling Price should be less than or equal to MRP", ShadowToast.getTextOfLatestToast());
        type(d, R.id.addsp, "38");
        d.findViewById(R.id.addGrn).performClick();
        // 38 is below the purchase price of 40.
        assertEquals("Purchase Price should be less than Selling Price ", ShadowToast.getTextOfLatestToast());
        // 45 lies between 40 and 50, so the product is added.
        type(d, R.id.addsp, "45");
        d.findViewById(R.id.addGrn).performClick();
        idle();

        SaveGrnActivity saveGrn = next(grn);
        EditText invoice = saveGrn.findViewById(R.id.invoiceno);
        // Saving checks the invoice number, then the date, then the cheque number of a cheque
        // payment, one error per click.
        saveGrn.findViewById(R.id.saveGrn).performClick();
        assertEquals("Invoice Number must not empty", invoice.getError().toString());
        invoice.setText("INV-3");
        TextView date = saveGrn.findViewById(R.id.invoicedate);
        date.setText("");
        saveGrn.findViewById(R.id.saveGrn).performClick();
        assertEquals("Date must not empty", date.getError().toString());
        date.setText("2024-01-15");
        ((Spinner) saveGrn.findViewById(R.id.paymentSpinner)).setSelection(1);
        // Payment spinner position 1 is expected to need a cheque number.
        idle();
        saveGrn.findViewById(R.id.saveGrn).performClick();
        assertEquals("Enter Cheque Number", ((EditText) saveGrn.findViewById(R.id.chequeNumberText)).getError().toString());
        // None of the refused saves added stock.
        assertEquals(0f, stock("8901001"), 0.001f);
    }

    @Test
    public void dialogsOpenWhileTheirScreenIsRecreatedCloseWithoutACrash() throws Exception {
        // Two GRNs, so one can be long-clicked and the other added for settling.
        String supplier = db.addName("Ravi Traders", "9876543210", "27ABCDE1234F1Z5", "", "", "Market Road", "7");
        grnHeader(supplier, 1, "2024-01-10", "390", "500");
        grnHeader(supplier, 2, "2024-01-20", "200", "50");
        org.robolectric.android.controller.ActivityController<DistributorTransactionDetailPosActivity> detail =
                Robolectric.buildActivity(DistributorTransactionDetailPosActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                        DistributorTransactionDetailPosActivity.class).putExtra(AllSupplierActivty.SUPPLIER_ID, supplier)).setup();
        RecyclerView grns = detail.get().findViewById(R.id.transactionDetailrecyclerView);
        // The pay-due dialog of the first GRN is opened before the screen is recreated.
        row(grns, 0).findViewById(R.id.duePaynow).performClick();
        idle();
        assertNotNull(detail.get().getSupportFragmentManager().findFragmentByTag("Dialog"));
        // a rotation re-creates each dialog without what its screen handed it
        detail.recreate();
        idle();
        // No dialog is expected under the tag afterwards, and recreation must not throw.
        org.junit.Assert.assertNull(detail.get().getSupportFragmentManager().findFragmentByTag("Dialog"));

        grns = detail.get().findViewById(R.id.transactionDetailrecyclerView);
        row(grns, 1).performLongClick();
        row(grns, 0).performClick();
        detail.get().findViewById(R.id.settleButton).performClick();
        idle();
        assertNotNull(detail.get().getSupportFragmentManager().findFragmentByTag("multiple_settle"));
        // The settle dialog is checked the same way.
        detail.recreate();
        idle();
        org.junit.Assert.assertNull(detail.get().getSupportFragmentManager().findFragmentByTag("multiple_settle"));

        // the cheque number dialog, with the save screen as its listener
        GrnPosActivity grn = grnWithNewSupplier();
        addGrnProduct(grn, "8901001", "Rice", "10", "40");
        grn.findViewById(R.id.next).performClick();
        idle();
        org.robolectric.android.controller.ActivityController<SaveGrnActivity> save =
                Robolectric.buildActivity(SaveGrnActivity.class, shadowOf(grn).getNextStartedActivity()).setup();
        // The cheque number dialog is built with the save screen as its listener and shown
        // directly.
        new com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.ChequeNumberDialog(save.get())
                .show(save.get().getSupportFragmentManager(), "cheque");
        idle();
        save.recreate();
        idle();
        org.junit.Assert.assertNull(save.get().getSupportFragmentManager().findFragmentByTag("cheque"));

        // the settled invoices list, on a GRN's payment history
        org.robolectric.android.controller.ActivityController<DistributorTransactionHistoryActivity> history =
                Robolectric.buildActivity(DistributorTransactionHistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                        DistributorTransactionHistoryActivity.class).putExtra("List", new ArrayList<Record>()).putExtra("grnTransactionId", "2")
                        .putExtra("distributorName", "Ravi Traders").putExtra("singleOrderTotal", "200")).setup();
        // The settled GRN dialog is shown with an empty list under the tag Dialog before the
        // history screen is recreated.
        new com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.SettleExtraPaidGrnDialogFragment(new ArrayList<>())
                .show(history.get().getSupportFragmentManager(), "Dialog");
        idle();
        history.recreate();
        idle();
        org.junit.Assert.assertNull(history.get().getSupportFragmentManager().findFragmentByTag("Dialog"));
    }
}
