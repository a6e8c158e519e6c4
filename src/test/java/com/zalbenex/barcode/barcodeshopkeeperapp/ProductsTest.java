/*
 * Walks the product screens from end to end under Robolectric. It covers uploads by barcode or by
 * name, the product-info tabs, editing, labels, damage and return, favourites, products added
 * during billing, bulk upload and import from spreadsheets, and category changes. Offline tests
 * work on the local DatabaseHelper, which login() seeds with shop 7 and the Grocery category.
 * Online tests set the session's offline choice to "N", give replies per path through
 * BackendStandIn.answer, and wait on BackendScreenSupport for requests and view changes. Screens
 * hand over through started intents, which nextStarted() takes and passes to the next
 * buildActivity.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.widget.ListView;
import backend.BackendStandIn;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.CreateCategory;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ImportActivity;
import android.app.Activity;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.AddFavoriteProductActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.AllProductUploadActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.BillingPosActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.DamageProductActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.RadicalProductsActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ExpiryReport.ExpiryReportActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.FreeProductDetail.FreeProductInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.adapters.AddFavoriteProductPosAdapter;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.FreeProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.robolectric.shadows.ShadowMimeTypeMap;
import java.io.FileOutputStream;
import java.util.List;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.BarcodeGeneratorActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.EditShopProductInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShopSearchProductInfoActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.UploadProductByname;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.ShopAllProductInfoFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.ShopDamageProductInfoFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.ShopHomeDeliveryOffProductInfoFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.ShopInactiveProductInfoFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.ShopLowInventryInfoFragment;
import static org.junit.Assert.assertNotNull;
import android.view.inputmethod.EditorInfo;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.BarcodeProductUpload;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.UploadBarcode;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ExportData;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShopProductInfoActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

/**
 * Product jobs offline (the app's default): upload by barcode, the product list and its tabs,
 * export; and the checks an upload makes.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    /**
     * Each test starts logged in as shop 7, with one category in the local database: Grocery, id
     * 1, parent 0. Upload forms offer it as category item 0.
     */
    @Before
    public void login() throws Exception {
        UserSessions s = new UserSessions(RuntimeEnvironment.getApplication());
        s.createUserLoginSession("7");
        Record category = new Record();
        category.setCategoryId("1");
        category.setName("Grocery");
        category.setShopId("7");
        category.setParent_categoryID("0");
        category.setBoost("0.1");
        category.setHomeDelivery("N");
        category.setDiscountEnable("Y");
        category.setIsImage("N");
        new DatabaseHelper(RuntimeEnvironment.getApplication()).addCategory(category);
    }

    /**
     * Fills the barcode upload form and presses upload, returning the form so a test can read the
     * outcome. A refused form stays open and shows a toast. The category is always item 0
     * (Grocery) and the GST always item 2.
     */
    private BarcodeProductUpload fillUpload(String barcode, String name, String mrp, String sp, String pp, String qty) {
        // as the drawer's upload screen opens it: the barcode typed and Done pressed
        UploadBarcode start = Robolectric.buildActivity(UploadBarcode.class).setup().get();
        // On the start screen, the barcode is typed and the keyboard's Done action submits it.
        EditText code = start.findViewById(R.id.barcode);
        code.setText(barcode);
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Done starts BarcodeProductUpload, and its intent is taken from the application's queue
        // of started activities.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BarcodeProductUpload a = Robolectric.buildActivity(BarcodeProductUpload.class, i).setup().get();
        ((EditText) a.findViewById(R.id.productName)).setText(name);
        ((EditText) a.findViewById(R.id.originalprice)).setText(mrp);
        ((EditText) a.findViewById(R.id.sellingpricebarcode)).setText(sp);
        ((EditText) a.findViewById(R.id.pruchasePricebarcode)).setText(pp);
        ((EditText) a.findViewById(R.id.quatitybarcode)).setText(qty);
        Spinner category = a.findViewById(R.id.categorySpinner);
        category.setSelection(0);
        ((Spinner) a.findViewById(R.id.gstSpinner)).setSelection(2);
        // Idling lets the spinner selections deliver their callbacks before the click reads them.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.uploadbutton).performClick();
        // A second idle lets the work posted by the upload finish before the caller checks the
        // toast or the database.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void uploadByBarcodeShowsInAllProductsAndLowInventoryThenExports() throws Exception {
        // Stock 3 is kept, so the same product can later count as low inventory.
        BarcodeProductUpload upload = fillUpload("8901234567890", "Basmati Rice", "120", "110", "90", "3");
        assertEquals("Product Uploaded Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isFinishing());

        // A new screen lists the one product. The category list it shares through a static field
        // holds Grocery followed by "None".
        ShopProductInfoActivity info = Robolectric.buildActivity(ShopProductInfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView all = info.findViewById(R.id.shopProductinforecyclerview);
        assertEquals(1, all.getAdapter().getItemCount());
        assertEquals("[Grocery, None]", ShopProductInfoActivity.product_Info_Product_CategoryList.toString());

        ExportData export = Robolectric.buildActivity(ExportData.class).setup().get();
        ((Button) export.findViewById(R.id.exportdatabutton)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The export writes products.xls under the app's "Export" folder; row 0 is the header, and
        // row 1 holds the product's barcode and name.
        File xls = new File(export.getExternalFilesDir("Export"), "products.xls");
        try (FileInputStream in = new FileInputStream(xls)) {
            HSSFSheet sheet = new HSSFWorkbook(in).getSheetAt(0);
            assertEquals("Index Barcode", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("8901234567890", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals("Basmati Rice", sheet.getRow(1).getCell(1).getStringCellValue());
        }
    }

    @Test
    public void uploadChecksNameMrpStockAndPurchasePrice() {
        // Each call builds fresh screens with one wrong field: an empty name, an empty MRP, zero
        // stock, and a purchase price of 115 above the selling price of 110.
        fillUpload("111", "", "120", "110", "90", "3");
        assertEquals("Enter Product Name", ShadowToast.getTextOfLatestToast());
        fillUpload("111", "Sugar", "", "110", "90", "3");
        assertEquals("Enter MRP ", ShadowToast.getTextOfLatestToast());
        fillUpload("111", "Sugar", "120", "110", "90", "0");
        assertEquals("Stock should not zero or empty", ShadowToast.getTextOfLatestToast());
        fillUpload("111", "Sugar", "120", "110", "115", "3");
        assertEquals("Purchase Price should not  empty  or greater than equal to Selling Price", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportWithNoProductsSaysSo() {
        // With nothing uploaded, the export only shows a toast.
        ExportData export = Robolectric.buildActivity(ExportData.class).setup().get();
        export.findViewById(R.id.exportdatabutton).performClick();
        assertEquals("No products to export", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A single drain of the main looper, enough for these screens' posted work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next intent started through the application and removes it from the queue, so each
     * call returns a later one.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Finds the fragment whose class is exactly the tab's, so a subclass does not match.
     */
    private static RecyclerView tabList(ShopProductInfoActivity info, Class<?> tab) {
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == tab) {
                // The low-inventory and damage tabs each have their own list id; every other tab
                // uses the all-products id.
                return (RecyclerView) ((ViewGroup) f.getView()).findViewById(tab == ShopLowInventryInfoFragment.class
                        ? R.id.shopLoeinventryProductinforecyclerview : tab == ShopDamageProductInfoFragment.class
                        ? R.id.shopdamageproductinforecyclerview : R.id.shopProductinforecyclerview);
            }
        }
        // Reached when the tab's fragment has not been added to the screen.
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void uploadByNameThenSearchFindsItAndOpensTheEditor() {
        // Choosing the name radio button sends the typed name to the by-name form instead of a
        // barcode.
        UploadBarcode start = Robolectric.buildActivity(UploadBarcode.class).setup().get();
        ((RadioButton) start.findViewById(R.id.pruductNameRadio)).setChecked(true);
        ((EditText) start.findViewById(R.id.productNameUpload)).setText("Toor Dal");
        start.findViewById(R.id.DoneButton).performClick();
        // The name typed on the first screen arrives prefilled in the form.
        UploadProductByname a = Robolectric.buildActivity(UploadProductByname.class, nextStarted()).setup().get();
        idle();
        assertEquals("Toor Dal", ((EditText) a.findViewById(R.id.productname)).getText().toString());
        ((EditText) a.findViewById(R.id.originalprice)).setText("150");
        ((EditText) a.findViewById(R.id.sellingprice)).setText("140");
        ((EditText) a.findViewById(R.id.pruchasePricebarcode)).setText("120");
        ((EditText) a.findViewById(R.id.quatitybarcode)).setText("10");
        ((Spinner) a.findViewById(R.id.categorySpinner)).setSelection(0);
        ((Spinner) a.findViewById(R.id.gstSpinner)).setSelection(2);
        idle();
        // A product uploaded by name needs a weight unit, so the first press is refused and the
        // form stays open.
        a.findViewById(R.id.uploadbutton).performClick();
        assertEquals("Select Weight's Measure Unit", ShadowToast.getTextOfLatestToast());
        ((RadioButton) a.findViewById(R.id.kilogramRadio)).setChecked(true);
        ((EditText) a.findViewById(R.id.productweight)).setText("1");
        // With kilogram chosen and weight 1, the same form is accepted and closes.
        a.findViewById(R.id.uploadbutton).performClick();
        assertEquals("Product Uploaded Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());

        ShopProductInfoActivity info = Robolectric.buildActivity(ShopProductInfoActivity.class).setup().get();
        idle();
        assertEquals(1, tabList(info, ShopAllProductInfoFragment.class).getAdapter().getItemCount());
        // The search menu item starts the search screen, which is built from that intent.
        shadowOf(info).clickMenuItem(R.id.productinfo_search);
        ShopSearchProductInfoActivity search = Robolectric.buildActivity(ShopSearchProductInfoActivity.class, nextStarted()).setup().get();
        ((SearchView) search.findViewById(R.id.product_info_search_view)).setQuery("Toor", false);
        idle();
        RecyclerView found = search.findViewById(R.id.search_shopProductinforecyclerview);
        assertEquals(1, found.getAdapter().getItemCount());
        // The found row's edit button opens the editor, which shows the stock of 10 as "10.0".
        BackendScreenSupport.row(found, 0).findViewById(R.id.search_editproduct).performClick();
        EditShopProductInfo edit = Robolectric.buildActivity(EditShopProductInfo.class, nextStarted()).setup().get();
        assertEquals("Toor Dal", ((EditText) edit.findViewById(R.id.productinfoproductname)).getText().toString());
        assertEquals("10.0", ((EditText) edit.findViewById(R.id.productinfostock)).getText().toString());
    }

    @Test
    public void editPriceStockAlertAndActiveMovesItIntoTheTabs() {
        fillUpload("8901234567890", "Basmati Rice", "120", "110", "90", "3");
        ShopProductInfoActivity info = Robolectric.buildActivity(ShopProductInfoActivity.class).setup().get();
        idle();
        RecyclerView all = tabList(info, ShopAllProductInfoFragment.class);
        BackendScreenSupport.row(all, 0).findViewById(R.id.editproduct).performClick();
        EditShopProductInfo edit = Robolectric.buildActivity(EditShopProductInfo.class, nextStarted()).setup().get();
        ((EditText) edit.findViewById(R.id.productinfosp)).setText("130");
        // A selling price of 130 is over the MRP of 120 and is refused.
        edit.findViewById(R.id.updateproductinfo).performClick();
        assertEquals("Selling Price should not be greater than Mrp", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.productinfosp)).setText("105");
        ((EditText) edit.findViewById(R.id.productinfostock)).setText("2");
        ((EditText) edit.findViewById(R.id.productinfoalertQuantity)).setText("5");
        ((RadioButton) edit.findViewById(R.id.isactivedisable)).setChecked(true);
        ((RadioButton) edit.findViewById(R.id.homedeliverydisable)).setChecked(true);
        // Stock 2 under an alert of 5, inactive, and home delivery off: this time the update is
        // accepted and the editor closes.
        edit.findViewById(R.id.updateproductinfo).performClick();
        assertTrue(edit.isFinishing());

        // A fresh screen reads the saved values, so each tab reflects the edit.
        info = Robolectric.buildActivity(ShopProductInfoActivity.class).setup().get();
        idle();
        // The one product now also shows in the low-inventory, inactive and home-delivery-off
        // tabs.
        assertEquals(1, tabList(info, ShopLowInventryInfoFragment.class).getAdapter().getItemCount());
        assertEquals(1, tabList(info, ShopInactiveProductInfoFragment.class).getAdapter().getItemCount());
        assertEquals(1, tabList(info, ShopHomeDeliveryOffProductInfoFragment.class).getAdapter().getItemCount());
        View row = BackendScreenSupport.row(tabList(info, ShopAllProductInfoFragment.class), 0);
        // The all-products row shows the new selling price of 105.
        assertEquals("105", ((TextView) row.findViewById(R.id.product_info_sp)).getText().toString());
    }

    @Test
    public void editedGstOfThreePercentIsSaved() {
        fillUpload("8901234567890", "Basmati Rice", "120", "110", "90", "3");
        ShopProductInfoActivity info = Robolectric.buildActivity(ShopProductInfoActivity.class).setup().get();
        idle();
        BackendScreenSupport.row(tabList(info, ShopAllProductInfoFragment.class), 0).findViewById(R.id.editproduct).performClick();
        EditShopProductInfo edit = Robolectric.buildActivity(EditShopProductInfo.class, nextStarted()).setup().get();
        ((Spinner) edit.findViewById(R.id.productinfogstSpinner)).setSelection(1);
        // GST item 1 is the 3 percent rate; the idle delivers the selection before the update.
        idle();
        edit.findViewById(R.id.updateproductinfo).performClick();
        assertTrue(edit.isFinishing());

        info = Robolectric.buildActivity(ShopProductInfoActivity.class).setup().get();
        idle();
        BackendScreenSupport.row(tabList(info, ShopAllProductInfoFragment.class), 0).findViewById(R.id.editproduct).performClick();
        edit = Robolectric.buildActivity(EditShopProductInfo.class, nextStarted()).setup().get();
        // Reopening the editor from a fresh list must select "3" again, so the rate was saved.
        assertEquals("3", ((Spinner) edit.findViewById(R.id.productinfogstSpinner)).getSelectedItem().toString());
    }

    @Test
    public void barcodeLabelIsDrawnFromTheProductRow() {
        fillUpload("8901234567890", "Basmati Rice", "120", "110", "90", "3");
        ShopProductInfoActivity info = Robolectric.buildActivity(ShopProductInfoActivity.class).setup().get();
        idle();
        // The row's label button opens the label screen for the product's barcode.
        BackendScreenSupport.row(tabList(info, ShopAllProductInfoFragment.class), 0).findViewById(R.id.labelprint).performClick();
        BarcodeGeneratorActivity label = Robolectric.buildActivity(BarcodeGeneratorActivity.class, nextStarted()).setup().get();
        assertEquals("8901234567890", ((TextView) label.findViewById(R.id.barcode)).getText().toString());
        ((Spinner) label.findViewById(R.id.receiptsizespinner)).setSelection(1);
        idle();
        // Receipt size item 1 is chosen, then the button handler is called directly with a null
        // view; a drawable must then be set on the image view.
        label.barCodeButton(null);
        assertNotNull(((ImageView) label.findViewById(R.id.imageView)).getDrawable());
    }

    /**
     * Types the text into the search view, waits for results and clicks the first result row, so
     * the query must match the wanted product first.
     */
    private static void pick(SearchView search, RecyclerView results, String text) throws Exception {
        search.setQuery(text, false);
        idle();
        BackendScreenSupport.row(results, 0).findViewById(R.id.itemParentLayout).performClick();
    }

    /**
     * Returns the stock as stored text for callers to parse; the cursor is assumed to have a row.
     */
    private static String stock(String barcode) {
        android.database.Cursor c = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT quantity FROM product WHERE barcode=?", new String[]{barcode});
        c.moveToFirst();
        return c.getString(0);
    }

    @Test
    public void markDamagedThenReturnIt() throws Exception {
        // Clears the Room carts, so the damage list starts with no lines.
        RoomCartSupport.clearCarts();
        fillUpload("8901234567890", "Basmati Rice", "120", "110", "90", "3");
        fillUpload("8901234567891", "Sugar", "50", "45", "40", "4");
        DamageProductActivity a = Robolectric.buildActivity(DamageProductActivity.class).setup().get();
        SearchView search = a.findViewById(R.id.search_product);
        RecyclerView results = a.findViewById(R.id.search_damage_product_recycler_view);
        RecyclerView cart = a.findViewById(R.id.recycler_view);
        pick(search, results, "Suga");
        pick(search, results, "Basm");
        // Waits until both picks show as lines.
        BackendScreenSupport.waitFor(() -> cart.getAdapter().getItemCount() == 2);
        a.findViewById(R.id.damageproductsubmitbutton).performClick();
        // Submitting records the damage and empties the list.
        BackendScreenSupport.waitFor(() -> cart.getAdapter().getItemCount() == 0);
        // both cart lines are recorded
        assertEquals(3f, Float.parseFloat(stock("8901234567891")), 0f);
        assertEquals(2f, Float.parseFloat(stock("8901234567890")), 0f);
        ShopProductInfoActivity info = Robolectric.buildActivity(ShopProductInfoActivity.class).setup().get();
        idle();
        // The damage tab lists both products.
        assertEquals(2, tabList(info, ShopDamageProductInfoFragment.class).getAdapter().getItemCount());

        // In a second round, a rice line is picked again and marked as a return.
        pick(search, results, "Basm");
        BackendScreenSupport.waitFor(() -> cart.getAdapter().getItemCount() == 1);
        BackendScreenSupport.row(cart, 0).findViewById(R.id.edit_image_view).performClick();
        idle();
        View dialog = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("Dialog")).getView();
        // The line's action dialog offers "Return", and choosing it sets the line's quantity to
        // −1.
        assertEquals("Return", ((TextView) dialog.findViewById(R.id.returndamageproduct)).getText().toString());
        dialog.findViewById(R.id.returndamageproductlayout).performClick();
        BackendScreenSupport.waitFor(() -> ((TextView) BackendScreenSupport.row(cart, 0).findViewById(R.id.quantity_count)).getText().toString().equals("-1"));
        a.findViewById(R.id.damageproductsubmitbutton).performClick();
        BackendScreenSupport.waitFor(() -> cart.getAdapter().getItemCount() == 0);
        // Submitting a −1 line puts one unit back: 2 + 1 = 3.
        assertEquals(3f, Float.parseFloat(stock("8901234567890")), 0f);
    }

    @Test
    public void favouritesAreSavedInTheOrderTheyWereDraggedTo() throws Exception {
        RoomCartSupport.clearCarts();
        fillUpload("8901234567890", "Basmati Rice", "120", "110", "90", "3");
        fillUpload("8901234567891", "Sugar", "50", "48", "40", "9");
        AddFavoriteProductActivity a = Robolectric.buildActivity(AddFavoriteProductActivity.class).setup().get();
        SearchView search = a.findViewById(R.id.search_product);
        RecyclerView results = a.findViewById(R.id.search_damage_product_recycler_view);
        RecyclerView favourites = a.findViewById(R.id.recycler_view);
        pick(search, results, "Basm");
        BackendScreenSupport.waitFor(() -> favourites.getAdapter().getItemCount() == 1);
        pick(search, results, "Suga");
        BackendScreenSupport.waitFor(() -> favourites.getAdapter().getItemCount() == 2);
        ((AddFavoriteProductPosAdapter) favourites.getAdapter()).onRowMoved(1, 0);
        // Rice was picked first, and the adapter's move of row 1 to row 0 puts Sugar first before
        // the list is saved.
        a.findViewById(R.id.favoriteproductsubmitbutton).performClick();
        assertTrue(a.isFinishing());
        // Both the database's current favourites and the session's copy keep the dragged order.
        List<Product> saved = new DatabaseHelper(RuntimeEnvironment.getApplication()).getCurrentFavouriteProduct().getProducts();
        assertEquals("Sugar", saved.get(0).getProductName());
        assertEquals("Basmati Rice", saved.get(1).getProductName());
        assertEquals("Sugar", new UserSessions(RuntimeEnvironment.getApplication()).getFavoriteProduct().get(0).getProductName());
    }

    @Test
    public void productAddedWhileBillingIsListedAsRadical() throws Exception {
        RoomCartSupport.clearCarts();
        UserSessions session = new UserSessions(RuntimeEnvironment.getApplication());
        // With products-added-while-billing switched on, the billing screen's add button opens a
        // product dialog.
        session.setProductAddedWhileBilling("Y");
        session.setPaymentMode(new java.util.ArrayList<>());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BillingPosActivity.class).putExtra("cartId", 1);
        BillingPosActivity billing = Robolectric.buildActivity(BillingPosActivity.class, i).setup().get();
        idle();
        billing.findViewById(R.id.addButton).performClick();
        idle();
        View dialog = ((DialogFragment) billing.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        ((EditText) dialog.findViewById(R.id.addproductName)).setText("Loose Jaggery");
        ((EditText) dialog.findViewById(R.id.addMrp)).setText("60");
        ((EditText) dialog.findViewById(R.id.addSp)).setText("55");
        // Done saves Loose Jaggery with MRP 60 and a selling price of 55.
        dialog.findViewById(R.id.button_done).performClick();
        idle();

        RadicalProductsActivity radical = Robolectric.buildActivity(RadicalProductsActivity.class).setup().get();
        RecyclerView list = radical.findViewById(R.id.shopProductAddedWhileBillingrecyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = BackendScreenSupport.row(list, 0);
        assertEquals("Loose Jaggery", ((TextView) row.findViewById(R.id.product_info_name)).getText().toString());
        // The product-added-while-billing list shows it with "Billing" as where it came from.
        assertEquals("Billing", ((TextView) row.findViewById(R.id.product_info_addedfrom)).getText().toString());
    }

    /** A scan gun types the code and Enter as key events. */
    private static void scan(Activity a, String code) {
        // As in the billing tests, only digits and Enter map to the right keys, and the events go
        // to whichever activity is given.
        long t = SystemClock.uptimeMillis();
        for (char c : (code + "\n").toCharArray()) {
            int key = c == '\n' ? KeyEvent.KEYCODE_ENTER : KeyEvent.KEYCODE_0 + (c - '0');
            a.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, key, 0, 0, 0, 0, 0, InputDevice.SOURCE_KEYBOARD));
        }
        idle();
    }

    @Test
    public void radicalScanOpensTheFoundProductInTheEditor() throws Exception {
        // offline, the app's default: the product is looked up in the local database
        fillUpload("8901234567890", "Basmati Rice", "120", "110", "90", "3");
        // Offline, scanning the uploaded barcode opens EditShopProductInfo, whose "Search_List"
        // extra starts with the match.
        RadicalProductsActivity offline = Robolectric.buildActivity(RadicalProductsActivity.class).setup().get();
        scan(offline, "8901234567890");
        Intent edit = shadowOf(offline).getNextStartedActivity();
        assertEquals(EditShopProductInfo.class.getName(), edit.getComponent().getClassName());
        assertEquals("Basmati Rice", ((List<Product>) edit.getSerializableExtra("Search_List")).get(0).getProductName());

        // online: the reply to the scan (task 43) opens it and takes the progress bar away
        BackendScreenSupport.loggedInShop().setAppChoiceOffline("N");
        // These replies cover the category and product fetches made when the screen opens and the
        // detail lookup for the scanned code.
        BackendStandIn.answer("api/shop/fetch_categories", "{\"records\":[]}");
        BackendStandIn.answer("api/shop/fetch_products_by_shop", "{\"records\":[]}");
        BackendStandIn.answer("api/product/get_product_detail", "{\"products\":[{\"productCatelogId\":\"5\",\"shopId\":\"41\","
                + "\"productName\":\"Soap\",\"barcode\":\"8901\",\"IsActive\":\"Y\"}]}");
        RadicalProductsActivity online = Robolectric.buildActivity(RadicalProductsActivity.class).setup().get();
        // Waiting for the product fetch makes the scan come after the opening requests.
        BackendScreenSupport.waitForRequests("api/shop/fetch_products_by_shop", 1);
        scan(online, "8901");
        // The editor opens once the detail reply is handled, with "Soap" first in its list.
        BackendScreenSupport.waitFor(() -> shadowOf(online).peekNextStartedActivity() != null);
        edit = shadowOf(online).getNextStartedActivity();
        assertEquals(EditShopProductInfo.class.getName(), edit.getComponent().getClassName());
        assertEquals("Soap", ((List<Product>) edit.getSerializableExtra("Search_List")).get(0).getProductName());
        assertEquals(View.GONE, online.findViewById(R.id.loddingProgressbar).getVisibility());
    }

    @Test
    public void radicalSearchFieldTakesTheKeyboardsTyping() {
        RadicalProductsActivity radical = Robolectric.buildActivity(RadicalProductsActivity.class).setup().get();
        SearchView search = radical.findViewById(R.id.product_info_search_view);
        // The search view is expanded and its text field focused, so the activity passes key
        // events to it.
        search.setIconified(false);
        idle();
        search.findViewById(androidx.appcompat.R.id.search_src_text).requestFocus();
        long t = SystemClock.uptimeMillis();
        // A key-down and a key-up for M, sent with no shift state, type a lowercase "m".
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            radical.dispatchKeyEvent(new KeyEvent(t, t, action, KeyEvent.KEYCODE_M, 0, 0, 0, 0, 0, InputDevice.SOURCE_KEYBOARD));
        }
        idle();
        assertEquals("m", search.getQuery().toString());
    }

    @Test
    public void radicalRowOfAProductWithoutStockFlagUnitOrDateDeletesThatProduct() throws Exception {
        BackendScreenSupport.loggedInShop().setAppChoiceOffline("N");
        BackendStandIn.answer("api/shop/fetch_categories", "{\"records\":[]}");
        // Two products were added while billing. The first has its stock flag, unit and date set;
        // the second has none of these, and each must still be deletable.
        BackendStandIn.answer("api/shop/fetch_products_by_shop", "{\"records\":["
                + "{\"productCatelogId\":\"11\",\"productName\":\"Loose Jaggery\",\"isAdded\":\"Y\",\"openStock\":\"N\","
                + "\"MeasureUnit\":\"NA\",\"datetime\":\"2024-01-05\"},"
                + "{\"productCatelogId\":\"12\",\"productName\":\"Loose Tamarind\",\"isAdded\":\"Y\"}]}");
        String delete = "api/shop/update_shop_product_info";
        // Each delete request is answered with an empty body.
        BackendStandIn.answer(delete, "");
        RadicalProductsActivity radical = Robolectric.buildActivity(RadicalProductsActivity.class).setup().get();
        RecyclerView list = radical.findViewById(R.id.shopProductAddedWhileBillingrecyclerview);
        BackendScreenSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        BackendScreenSupport.row(list, 0).findViewById(R.id.deleteproduct).performClick();
        // The delete button asks for confirmation, and the positive button confirms it.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        BackendScreenSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // the second product now sits in the first row
        View row = BackendScreenSupport.row(list, 0);
        // After the first delete, the second product sits in the first row.
        assertEquals("Loose Tamarind", ((TextView) row.findViewById(R.id.product_info_name)).getText().toString());
        row.findViewById(R.id.deleteproduct).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Two delete requests are awaited, and the last body must name catalogue id 12, the
        // product in the second row.
        BackendScreenSupport.waitForRequests(delete, 2);
        assertTrue(BackendScreenSupport.body(delete), BackendScreenSupport.body(delete).contains("\"productCatelogId\":\"12\""));
    }

    @Test
    public void newProductsImageIsSavedUnderItsBarcode() throws Exception {
        BackendStandIn.start();
        BackendStandIn.reset();
        new UserSessions(RuntimeEnvironment.getApplication()).setAppChoiceOffline("N");
        // the barcode is not in the shop yet
        BackendStandIn.answer("api/product/_fetch_product_info", 400, "{}");
        BackendStandIn.answer("api/product/insertProduct", "");
        // A 40 × 30 JPEG is written to the app's files dir and returned later as the picked image.
        File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        UploadBarcode start = Robolectric.buildActivity(UploadBarcode.class).setup().get();
        EditText code = start.findViewById(R.id.barcode);
        code.setText("8901234567890");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        BarcodeProductUpload a = Robolectric.buildActivity(BarcodeProductUpload.class, nextStarted()).setup().get();
        // The delete_detail button reads "CANCEL" once the lookup reply has been handled, so the
        // picking and typing below come after it.
        BackendScreenSupport.waitFor(() -> ((Button) a.findViewById(R.id.delete_detail)).getText().toString().equals("CANCEL"));
        a.findViewById(R.id.addproductimage).performClick();
        // The image button starts an activity for a result; its intent is answered with RESULT_OK
        // and the picture's file Uri.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ((EditText) a.findViewById(R.id.productName)).setText("Basmati Rice");
        ((EditText) a.findViewById(R.id.originalprice)).setText("120");
        ((EditText) a.findViewById(R.id.sellingpricebarcode)).setText("110");
        ((EditText) a.findViewById(R.id.pruchasePricebarcode)).setText("90");
        ((EditText) a.findViewById(R.id.quatitybarcode)).setText("3");
        ((Spinner) a.findViewById(R.id.categorySpinner)).setSelection(0);
        idle();
        a.findViewById(R.id.uploadbutton).performClick();
        // The image is stored under the shop id followed by the barcode: "7" + "8901234567890"
        // gives 78901234567890.jpg.
        BackendScreenSupport.waitForRequests("api/product/insertProduct", 1);
        // the screens look a product's image up by shop id and barcode
        assertTrue(new File(a.getExternalFilesDir("ImgFolder"), "78901234567890.jpg").exists());
    }

    /** Opens the upload screen for a barcode the shop has, as the given record, and picks it. */
    private static BarcodeProductUpload pickExisting(String gst) throws Exception {
        // The reply must be given before the form opens, because the form looks the barcode up as
        // it starts.
        answerExisting(gst);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BarcodeProductUpload.class).putExtra("barcode", "8901234567890");
        BarcodeProductUpload a = Robolectric.buildActivity(BarcodeProductUpload.class, i).setup().get();
        // The record picker is shown once the lookup returns; the test waits until it exists and
        // has a view.
        BackendScreenSupport.waitFor(() -> a.multipleProductFragment != null && a.multipleProductFragment.getView() != null);
        RecyclerView records = a.multipleProductFragment.getView().findViewById(R.id.list);
        // Clicking record 0 fills the form from it, and the idle lets that finish.
        BackendScreenSupport.row(records, 0).performClick();
        idle();
        return a;
    }

    /** The server's reply for a barcode the shop has: one record, with the given GST or none. */
    private static void answerExisting(String gst) {
        // One record of shop 7, category 1, with MRP 120, selling price 110, purchase price 90 and
        // stock 3. A null gst leaves the key out rather than sending an empty value.
        BackendStandIn.answer("api/product/_fetch_product_info", "{\"records\":[{\"productCatelogId\":\"5\",\"shopId\":\"7\","
                + "\"categoryId\":\"1\",\"IsActive\":\"Y\",\"homeDelivery\":\"N\",\"rouge\":\"N\",\"productName\":\"Basmati Rice\","
                + "\"barcode\":\"8901234567890\",\"quantity\":\"3\",\"price\":\"120\",\"sellingPrice\":\"110\",\"discount\":\"10\","
                + "\"MeasureUnit\":\"NA\",\"purchaseprice\":\"90\"" + (gst == null ? "" : ",\"gst\":\"" + gst + "\"") + "}]}");
    }

    @Test
    public void pickingAnExistingRecordWithoutSharedCategoriesOrWithAnUnlistedGst() throws Exception {
        BackendStandIn.start();
        BackendStandIn.reset();
        new UserSessions(RuntimeEnvironment.getApplication()).setAppChoiceOffline("N");
        // the screen restored in a new process: the upload screen that shares the categories never ran
        UploadBarcode.categoryList = null;
        // With no category list, the category spinner falls back to "None", while the listed GST
        // of 5 is selected as given. The update button shows because the record already exists.
        BarcodeProductUpload a = pickExisting("5");
        assertTrue(a.findViewById(R.id.updatebutton).isShown());
        assertEquals("None", ((Spinner) a.findViewById(R.id.categorySpinner)).getSelectedItem());
        assertEquals("5", ((Spinner) a.findViewById(R.id.gstSpinner)).getSelectedItem());

        // Once the categories come from the database, category 1 selects Grocery. Both a missing
        // GST and the unlisted 7 select "0".
        UploadBarcode.categoryList = new DatabaseHelper(RuntimeEnvironment.getApplication()).getCategory();
        for (String gst : new String[]{null, "7"}) {
            a = pickExisting(gst);
            assertEquals("Grocery", ((Spinner) a.findViewById(R.id.categorySpinner)).getSelectedItem());
            assertEquals("0", ((Spinner) a.findViewById(R.id.gstSpinner)).getSelectedItem());
        }
    }

    @Test
    public void productPickerIsNotRestoredOverTheFormWhenTheScreenIsRecreated() throws Exception {
        BackendStandIn.start();
        BackendStandIn.reset();
        new UserSessions(RuntimeEnvironment.getApplication()).setAppChoiceOffline("N");
        answerExisting(null);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BarcodeProductUpload.class).putExtra("barcode", "8901234567890");
        // The controller is kept so that the same activity can be recreated.
        org.robolectric.android.controller.ActivityController<BarcodeProductUpload> c = Robolectric.buildActivity(BarcodeProductUpload.class, i).setup();
        BackendScreenSupport.waitFor(() -> c.get().multipleProductFragment != null && c.get().multipleProductFragment.getView() != null);
        // recreate() destroys the activity and rebuilds it from its saved state, as a
        // configuration change would.
        c.recreate();
        BarcodeProductUpload a = c.get();
        BackendScreenSupport.waitFor(() -> a.multipleProductFragment != null && a.multipleProductFragment.getView() != null);
        // Choosing a new product on the rebuilt screen must leave no MultipleProductFragment,
        // including one restored from saved state.
        a.multipleProductFragment.getView().findViewById(R.id.newProduct_button).performClick();
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            assertTrue(f + " is left over the form", !(f instanceof com.zalbenex.barcode.barcodeshopkeeperapp.fragments.MultipleProductFragment));
        }
    }

    @Test
    public void uploadWithoutSellingPriceSellsAtTheMrp() {
        // The selling price is left empty.
        fillUpload("8901234567890", "Basmati Rice", "120", "", "90", "3");
        assertEquals("Product Uploaded Successfully", ShadowToast.getTextOfLatestToast());
        android.database.Cursor c = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT sellingPrice FROM product WHERE barcode=?", new String[]{"8901234567890"});
        c.moveToFirst();
        // The saved selling price equals the MRP of 120.
        assertEquals(120f, Float.parseFloat(c.getString(0)), 0f);
    }

    /**
     * Writes the workbook to the app's files dir and returns a FileProvider Uri for it.
     */
    private static Uri sheet(String name, Workbook book) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            book.write(out);
        }
        // The MIME types for xls and xlsx are registered so that a type can be found for the Uri's
        // extension.
        ShadowMimeTypeMap types = shadowOf(MimeTypeMap.getSingleton());
        types.addExtensionMimeTypeMapping("xls", "application/vnd.ms-excel");
        types.addExtensionMimeTypeMapping("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        Uri uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.futkr.barcode.barcodeshopkeeperapp.fileprovider", file);
        // as a document picker hands it over (the JVM cannot open the provider's file descriptor)
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            // The supplier opens a new stream on the file for each read.
            try {
                return new FileInputStream(file);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    /**
     * Creates row r with string cells from column 0, so numbers are written as text.
     */
    private static void row(Sheet sheet, int r, String... cells) {
        Row row = sheet.createRow(r);
        for (int c = 0; c < cells.length; c++) {
            row.createCell(c).setCellValue(cells[c]);
        }
    }

    @Test
    public void bulkUploadFromXlsxShowsInProductsAndTheExpiryReport() throws Exception {
        // An expiry date of today, written as dd-MMM-yyyy in the sheet, puts the product in the
        // expiry report.
        String today = new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.ENGLISH).format(new java.util.Date());
        XSSFWorkbook book = new XSSFWorkbook();
        Sheet s = book.createSheet("Sheet1");
        // The header has eleven columns, and the data row below fills them in the same order.
        row(s, 0, "product name", "barcode", "category", "quantity", "purchase price", "mrp", "sale price",
                "measure unit", "gst percent", "hsn", "expiry date");
        row(s, 1, "Green Tea", "8900000000011", "Grocery", "12", "80", "100", "95", "unit", "5", "", today);
        Uri uri = sheet("products.xlsx", book);

        // Storage permission is granted before the upload screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AllProductUploadActivity a = Robolectric.buildActivity(AllProductUploadActivity.class).setup().get();
        a.findViewById(R.id.uploadbtn).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // The picker returns the sheet's Uri, and one idle is enough for the result snackbar.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        assertEquals("All Products are Successfully Updated.", snackbarText(a));

        ShopProductInfoActivity info = Robolectric.buildActivity(ShopProductInfoActivity.class).setup().get();
        idle();
        // The sheet's one row becomes the one listed product.
        assertEquals(1, tabList(info, ShopAllProductInfoFragment.class).getAdapter().getItemCount());
        shadowOf(info).clickMenuItem(R.id.productinfo_expiry_report);
        ExpiryReportActivity expiry = Robolectric.buildActivity(ExpiryReportActivity.class, nextStarted()).setup().get();
        RecyclerView expiring = expiry.findViewById(R.id.expiarProductinforecyclerview);
        assertEquals(1, expiring.getAdapter().getItemCount());
        // The report's date field shows today in yyyy-MM-dd.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new java.util.Date()),
                ((TextView) expiry.findViewById(R.id.selectexpirydate)).getText().toString());
    }

    @Test
    public void bulkUploadGivesEachRowWithoutBarcodeItsOwnBarcode() throws Exception {
        XSSFWorkbook book = new XSSFWorkbook();
        Sheet s = book.createSheet("Sheet1");
        row(s, 0, "product name", "barcode", "category", "quantity", "purchase price", "mrp", "sale price",
                "measure unit", "gst percent", "hsn", "expiry date");
        // Rows 1 to 40 share every value except the name and leave the barcode column empty.
        for (int r = 1; r <= 40; r++) {
            row(s, r, "Loose Item " + r, "", "Grocery", "1", "8", "10", "10", "unit", "0", "", "01-Jan-2099");
        }
        Uri uri = sheet("loose.xlsx", book);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AllProductUploadActivity a = Robolectric.buildActivity(AllProductUploadActivity.class).setup().get();
        a.findViewById(R.id.uploadbtn).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        assertEquals("All Products are Successfully Updated.", snackbarText(a));
        // COUNT(*) and COUNT(DISTINCT barcode) are both 40, so every row was saved and no two rows
        // share a generated barcode.
        try (android.database.Cursor c = new DatabaseHelper(a).getReadableDatabase()
                .rawQuery("SELECT COUNT(DISTINCT barcode), COUNT(*) FROM product", null)) {
            c.moveToFirst();
            assertEquals(40, c.getInt(1));
            assertEquals(40, c.getInt(0));
        }
    }

    @Test
    public void freeProductInfoListsTheFreeProducts() {
        // A free product with count 4 and offer 1, tied to a parent barcode, is added the way a
        // goods receipt adds it; the free-products menu then lists it once.
        FreeProducts free = new FreeProducts();
        free.setBarcode("8900000000099");
        free.setProductName("Free Spoon");
        free.setCategoryId("1");
        free.setCount(4);
        free.setPurchasePrice(0f);
        free.setSellingPrice("0");
        free.setMrp("10");
        free.setDistributorId("1");
        free.setParentBarcode("8901234567890");
        free.setOfferPerProduct("1");
        new DatabaseHelper(RuntimeEnvironment.getApplication()).addFreeProductfromGrn(free);
        ShopProductInfoActivity info = Robolectric.buildActivity(ShopProductInfoActivity.class).setup().get();
        shadowOf(info).clickMenuItem(R.id.productinfo_free_products);
        FreeProductInfo screen = Robolectric.buildActivity(FreeProductInfo.class, nextStarted()).setup().get();
        RecyclerView list = screen.findViewById(R.id.freeproductinforecyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Returns null when no snackbar is showing.
     */
    private static String snackbarText(Activity a) {
        TextView t = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /** Opens the import screen and picks the workbook as its file. */
    private static ImportActivity importXls(String name, Workbook book) throws Exception {
        Uri uri = sheet(name, book);
        // Environment.isExternalStorageManager() reads the first external storage dir
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("storage");
        // The import button starts a file picker for a result.
        ImportActivity a = Robolectric.buildActivity(ImportActivity.class).setup().get();
        a.findViewById(R.id.import_excel_file).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        return a;
    }

    @Test
    public void importFromXlsUpdatesPriceAndStockOnTheServer() throws Exception {
        // The lookup finds the barcode as product 5.
        BackendScreenSupport.loggedInShop();
        BackendStandIn.answer("api/product/_fetch_product_info", "{\"records\":[{\"productCatelogId\":\"5\",\"productName\":\"Basmati Rice\","
                + "\"barcode\":\"8901234567890\",\"price\":\"120\",\"gst\":\"5\",\"categoryId\":\"1\",\"homeDelivery\":\"N\",\"weight\":\"1\"}]}");
        // UpdateService reads the reply with no class: only an empty body counts as success
        BackendStandIn.answer("api/product/_update_product_info", "");
        HSSFWorkbook book = new HSSFWorkbook();
        Sheet s = book.createSheet("Sheet1");
        // The sheet uses the export's header. A price of 99 and a unit of 7 must reach the update
        // request as sellingPrice and quantity.
        row(s, 0, "Index Barcode", "Name", "Price", "Unit");
        row(s, 1, "8901234567890", "Basmati Rice", "99", "7");
        ImportActivity a = importXls("import.xls", book);
        BackendScreenSupport.waitForRequests("api/product/_update_product_info", 1);
        String sent = BackendScreenSupport.body("api/product/_update_product_info");
        assertTrue(sent, sent.contains("\"sellingPrice\":\"99\"") && sent.contains("\"quantity\":\"7\""));
        ListView list = a.findViewById(R.id.listView);
        // The imported row then appears once in the list view.
        BackendScreenSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
    }

    @Test
    public void importFromXlsLooksUpABarcodeStoredAsANumber() throws Exception {
        BackendScreenSupport.loggedInShop();
        // An empty records reply is enough, since only the lookup request is checked.
        BackendStandIn.answer("api/product/_fetch_product_info", "{\"records\":[]}");
        HSSFWorkbook book = new HSSFWorkbook();
        Sheet s = book.createSheet("Sheet1");
        row(s, 0, "Index Barcode", "Name", "Price", "Unit");
        row(s, 1, "", "Basmati Rice", "99", "7");
        // spreadsheets keep a long digit string as a number
        s.getRow(1).getCell(0).setCellValue(8901234567890d);
        importXls("numeric.xls", book);
        BackendScreenSupport.waitForRequests("api/product/_fetch_product_info", 1);
        String sent = BackendScreenSupport.body("api/product/_fetch_product_info");
        // The lookup must carry the barcode as its digits in quotes, not as a double's text such
        // as 8.90123456789E12.
        assertTrue(sent, sent.contains("\"8901234567890\""));
    }

    @Test
    public void createCategoryThenSwitchItsHomeDelivery() throws Exception {
        BackendScreenSupport.loggedInShop();
        BackendStandIn.answer("api/booking/category_update", "{}");
        CreateCategory a = Robolectric.buildActivity(CreateCategory.class).setup().get();
        // The store spinner shows first.
        Spinner store = a.findViewById(R.id.storespin);
        assertTrue(store.isShown());
        // Item 4 of the store spinner brings up the category name field.
        store.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.findViewById(R.id.catname).isShown());
        a.findViewById(R.id.submit_button).performClick();
        // Submitting with an empty name sends no request.
        assertEquals(0, BackendStandIn.requests("api/booking/category_update").size());
        ((EditText) a.findViewById(R.id.catname)).setText("Snacks");
        ((Spinner) a.findViewById(R.id.catspin)).setSelection(1);
        // Category spinner item 1 sends homeDelivery "N" in the update.
        a.findViewById(R.id.submit_button).performClick();
        BackendScreenSupport.waitForRequests("api/booking/category_update", 1);
        BackendScreenSupport.waitFor(() -> "Category Updated. Please Relogin to app".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(BackendScreenSupport.body("api/booking/category_update").contains("\"name\":\"Snacks\""));
        assertTrue(BackendScreenSupport.body("api/booking/category_update").contains("\"homeDelivery\":\"N\""));

        ((EditText) a.findViewById(R.id.catname)).setText("Snacks");
        ((Spinner) a.findViewById(R.id.catspin)).setSelection(0);
        // Submitting again with item 0 sends a second request; its body must carry homeDelivery
        // "Y".
        a.findViewById(R.id.submit_button).performClick();
        BackendScreenSupport.waitForRequests("api/booking/category_update", 2);
        assertTrue(BackendScreenSupport.body("api/booking/category_update").contains("\"homeDelivery\":\"Y\""));
    }

    @Test
    public void measurableFavouriteKeepsItsPricesWhenItsRowIsBoundAgain() throws Exception {
        // Loose rice is sold by the kilogram in 0.5 kg packs, at a selling price of 40 and an MRP
        // of 50.
        RoomCartSupport.clearCarts();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info rice = new com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info();
        rice.setProductName("Loose Rice");
        rice.setBarcode("8900000000021");
        rice.setShopId("7");
        rice.setCategoryId("1");
        rice.setQuantity("10");
        rice.setPrice(50f);
        rice.setSellingPrice("40");
        rice.setIsMeasurable("Y");
        rice.setMeasureUnit("K");
        rice.setWeight("0.5");
        new DatabaseHelper(RuntimeEnvironment.getApplication()).addProduct(rice);
        AddFavoriteProductActivity a = Robolectric.buildActivity(AddFavoriteProductActivity.class).setup().get();
        RecyclerView favourites = a.findViewById(R.id.recycler_view);
        pick(a.findViewById(R.id.search_product), a.findViewById(R.id.search_damage_product_recycler_view), "Loose");
        BackendScreenSupport.waitFor(() -> favourites.getAdapter().getItemCount() == 1);
        // the 0.5 kg pack at 40 shows the same prices each time its row is bound (a refresh, a scroll)
        for (int bind = 0; bind < 2; bind++) {
            View row = BackendScreenSupport.row(favourites, 0);
            assertEquals("40.00", ((TextView) row.findViewById(R.id.show_sp)).getText().toString());
            assertEquals("50.00", ((TextView) row.findViewById(R.id.show_mrp)).getText().toString());
            assertEquals("40.00", ((TextView) row.findViewById(R.id.show_total)).getText().toString());
            // notifyDataSetChanged makes the next round read a freshly bound row.
            favourites.getAdapter().notifyDataSetChanged();
        }
        // and is kept at the price of its 0.5 kg, which billing divides by the weight
        a.findViewById(R.id.favoriteproductsubmitbutton).performClick();
        // The saved favourite keeps the selling price of 40.
        assertEquals(40f, new UserSessions(RuntimeEnvironment.getApplication()).getFavoriteProduct().get(0).getSellingPrice(), 0.001f);
    }

    /**
     * Builds an ingredient record with stock 5 and the given measurable flag and unit.
     */
    private static com.zalbenex.barcode.barcodeshopkeeperapp.model.IngredientFromProductTable.Record ingredient(String name, String measurable, String unit) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.IngredientFromProductTable.Record r = new com.zalbenex.barcode.barcodeshopkeeperapp.model.IngredientFromProductTable.Record();
        r.setProductName(name);
        r.setQuantity("5");
        r.setIsMeasurable(measurable);
        r.setMeasureUnit(unit);
        return r;
    }

    @Test
    public void ingredientSearchRowShowsNoUnitForAnItemWithoutOne() {
        // The host activity only supplies a context; the adapter starts empty, with a click
        // handler that does nothing.
        ShopProductInfoActivity host = Robolectric.buildActivity(ShopProductInfoActivity.class).setup().get();
        com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchIngredientFromProductTableAdapter adapter =
                new com.zalbenex.barcode.barcodeshopkeeperapp.adapters.SearchIngredientFromProductTableAdapter(host, new java.util.ArrayList<>(), position -> { });
        // A bare RecyclerView with a linear layout manager, so row() can bind the adapter's one
        // row.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        list.setAdapter(adapter);
        // each search's result is shown in the row the one before used
        for (String[] item : new String[][]{{"Flour", "Y", "K", "Kg"}, {"Eggs", "N", "K", ""}, {"Flour", "Y", "K", "Kg"}, {"Salt", "Y", "NA", ""}}) {
            // Flour, measurable in K, shows "Kg". Eggs are not measurable and show nothing even
            // with K. Flour again must show "Kg" after the blank row. Salt with unit NA shows
            // nothing.
            adapter.setData(new java.util.ArrayList<>(java.util.Collections.singletonList(ingredient(item[0], item[1], item[2]))));
            assertEquals(item[3], ((TextView) BackendScreenSupport.row(list, 0).findViewById(R.id.ingredient_search_unit)).getText().toString());
        }
    }

    @Test
    public void leavingProductInfoBeforeItsOnlineTotalsArriveDoesNotCrash() throws Exception {
        // Online, the All tab fetches totals when it opens. The reply of 2 items and stock 5 makes
        // its totals layout visible.
        BackendScreenSupport.loggedInShop().setAppChoiceOffline("N");
        BackendStandIn.answer("api/shop/fetch_categories", "{\"records\":[]}");
        BackendStandIn.answer("api/shop/fetch_products_by_shop", "{\"records\":[]}");
        BackendStandIn.answer("api/product/get_product_by_shop", "{\"TotalItem\":2,\"TotalStock\":5,\"TotalSellingPrice\":100,\"TotalPurchasePrice\":80}");
        org.robolectric.android.controller.ActivityController<ShopProductInfoActivity> screen = Robolectric.buildActivity(ShopProductInfoActivity.class).setup();
        // the totals of the All tab arrive and show
        BackendScreenSupport.waitFor(() -> screen.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShopAllProductInfoFragment
                && f.getView().findViewById(R.id.shopproductinfolayout).getVisibility() == View.VISIBLE));
        ShopAllProductInfoFragment all = (ShopAllProductInfoFragment) screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopAllProductInfoFragment).findFirst().get();
        // the totals asked for again as on opening; the user leaves once the reply is on its way
        boolean[] replyPostedAndHandled = {false, false};
        // Volley's request queue, taken from the app's shared instance.
        com.android.volley.RequestQueue queue = com.syderix.volley.NaukriVolley.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue();
        // For the totals URL, the listener records when the network reply has been dispatched and
        // when the request has finished.
        com.android.volley.RequestQueue.RequestEventListener watch = (request, event) -> {
            if (request.getUrl().endsWith("api/product/get_product_by_shop")) {
                replyPostedAndHandled[0] |= event == com.android.volley.RequestQueue.RequestEvent.REQUEST_NETWORK_DISPATCH_FINISHED;
                replyPostedAndHandled[1] |= event == com.android.volley.RequestQueue.RequestEvent.REQUEST_FINISHED;
            }
        };
        queue.addRequestEventListener(watch);
        try {
            all.hitServerForTotalStockSellingPrice("41");
            // Waits up to 400 × 20 ms = 8 s for the reply to be dispatched.
            for (int i = 0; i < 400 && !replyPostedAndHandled[0]; i++) {
                Thread.sleep(20);
            }
            // The screen is paused, stopped and destroyed before the main looper runs the
            // response.
            screen.pause().stop().destroy();
            // Idling runs the response after the screen has gone. REQUEST_FINISHED must then have
            // been seen, and any exception in the response handler would surface here.
            idle();
            assertTrue(replyPostedAndHandled[1]);
        } finally {
            // The queue outlives the test, so the listener is removed even when an assertion
            // fails.
            queue.removeRequestEventListener(watch);
        }
    }
}
