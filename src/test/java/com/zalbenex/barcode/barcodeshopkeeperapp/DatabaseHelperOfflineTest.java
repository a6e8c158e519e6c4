package com.zalbenex.barcode.barcodeshopkeeperapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.RequestProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperOfflineTest {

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

    private List<Product> billingSearch(DatabaseHelper databaseHelper, String lastDigits) {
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
        new UserSessions(context).createUserLoginSession("7");
        DatabaseHelper databaseHelper = new DatabaseHelper(context);

        assertTrue(databaseHelper.addProduct(upload("7", "Tea 250g", "8901234512345")));
        assertTrue(databaseHelper.addProduct(upload("8", "Other shop tea", "8909999912345")));

        List<Product> found = billingSearch(databaseHelper, "12345");
        assertEquals(1, found.size());
        assertEquals("Tea 250g", found.get(0).getProductName());
        assertEquals(110f, found.get(0).getSellingPrice(), 0.001f);
        assertEquals(5f, found.get(0).getQuantity(), 0.001f);
        assertEquals(0, billingSearch(databaseHelper, "54321").size());
    }
}
