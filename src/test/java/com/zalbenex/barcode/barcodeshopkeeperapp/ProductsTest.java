package com.zalbenex.barcode.barcodeshopkeeperapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

    @Before
    public void login() throws Exception {
        BackendScreenSupport.forgetEarlierFileRoots();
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

    private BarcodeProductUpload fillUpload(String barcode, String name, String mrp, String sp, String pp, String qty) {
        // as the drawer's upload screen opens it: the barcode typed and Done pressed
        UploadBarcode start = Robolectric.buildActivity(UploadBarcode.class).setup().get();
        EditText code = start.findViewById(R.id.barcode);
        code.setText(barcode);
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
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
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.uploadbutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void uploadByBarcodeShowsInAllProductsAndLowInventoryThenExports() throws Exception {
        BarcodeProductUpload upload = fillUpload("8901234567890", "Basmati Rice", "120", "110", "90", "3");
        assertEquals("Product Uploaded Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isFinishing());

        ShopProductInfoActivity info = Robolectric.buildActivity(ShopProductInfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView all = info.findViewById(R.id.shopProductinforecyclerview);
        assertEquals(1, all.getAdapter().getItemCount());
        assertEquals("[Grocery, None]", ShopProductInfoActivity.product_Info_Product_CategoryList.toString());

        ExportData export = Robolectric.buildActivity(ExportData.class).setup().get();
        ((Button) export.findViewById(R.id.exportdatabutton)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        ExportData export = Robolectric.buildActivity(ExportData.class).setup().get();
        export.findViewById(R.id.exportdatabutton).performClick();
        assertEquals("No products to export", ShadowToast.getTextOfLatestToast());
    }
}
