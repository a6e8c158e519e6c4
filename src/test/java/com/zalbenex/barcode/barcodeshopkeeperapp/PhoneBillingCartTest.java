/*
 * Checks the Room-backed phone cart through ShopViewModel. Two items are inserted, the live count
 * and total are awaited, one item is found by barcode, and deleting it updates the total and
 * count.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp;

import static com.zalbenex.barcode.barcodeshopkeeperapp.RoomCartSupport.await;
import static com.zalbenex.barcode.barcodeshopkeeperapp.RoomCartSupport.onBackground;
import static org.junit.Assert.assertEquals;

import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.BillingItem;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.ShopViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneBillingCartTest {

    /**
     * Builds a BillingItem for shop 7. Its product id and barcode are "89" followed by catelogId,
     * so catalog 21 gives barcode 8921. needQuantity is the quantity used in the total.
     */
    private static BillingItem item(String catelogId, String price, String needQuantity) {
        BillingItem b = new BillingItem();
        b.setProductCatelogId(catelogId);
        b.setProductId("89" + catelogId);
        b.setBarcode("89" + catelogId);
        b.setProduct_title("Item " + catelogId);
        b.setPrice(price);
        b.setOriginal_price(price);
        b.setCount("1");
        b.setNeedQuantity(needQuantity);
        b.setOpenStock("N");
        b.setIsMeasurable("N");
        b.setShopId("7");
        b.setCategoryId("1");
        return b;
    }

    @Test
    public void phoneCartTotalsCountsAndRemovesAnItem() throws Exception {
        RoomCartSupport.clearCarts();
        ShopViewModel viewModel = new ShopViewModel(RuntimeEnvironment.getApplication());
        BillingItem tea = item("21", "20", "3");
        viewModel.insertProduct(tea);
        viewModel.insertProduct(item("22", "5", "1"));
        await(viewModel.getLiveCount(), 2);
        // 65 = 20 x 3 for tea plus 5 x 1, so the total multiplies price by needQuantity.
        await(viewModel.getLiveTotal("7"), 65f);
        // Room refuses database queries on the main thread, so getItem runs through onBackground.
        assertEquals("89" + "21", onBackground(() -> viewModel.getItem("8921")).getBarcode());

        viewModel.delete(tea);
        await(viewModel.getLiveCount(), 1);
        // getTotal and getCount recompute the values that getTotalAmount and getCartCount then
        // publish. After tea is deleted only 5 x 1 is left.
        viewModel.getTotal("7");
        viewModel.getCount("7");
        await(viewModel.getTotalAmount(), 5f);
        await(viewModel.getCartCount(), 1);
    }
}
