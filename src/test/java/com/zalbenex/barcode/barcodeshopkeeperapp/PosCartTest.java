/*
 * Tests PosBillingViewModel's Room cart directly, with no screen involved. Lines are inserted into
 * two carts, then per-cart counts and totals are awaited through RoomCartSupport.await until they
 * reach the expected value. The cart id keeps carts apart, so the same catalogue id can sit in
 * cart 1 and cart 2 as separate lines, and deleting one cart leaves the other untouched.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp;

import static com.zalbenex.barcode.barcodeshopkeeperapp.RoomCartSupport.await;
import static com.zalbenex.barcode.barcodeshopkeeperapp.RoomCartSupport.onBackground;

import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PosBillingViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PosCartTest {

    /**
     * Builds a one-unit, non-measurable line of shop 7 whose MRP and selling price are equal.
     */
    private static PosProducts line(String catelogId, int cartId, float sellingPrice) {
        PosProducts p = new PosProducts();
        p.setProductCatelogId(catelogId);
        p.setShopId("7");
        p.setCategoryId("1");
        p.setProductName("Item " + catelogId);
        p.setBarcode("89" + catelogId);
        p.setCount(1);
        p.setCartId(cartId);
        p.setPrice(sellingPrice);
        p.setSellingPrice(sellingPrice);
        p.setNeedQuantity(1);
        p.setIsMeasurable("N");
        return p;
    }

    @Test
    public void cartCountsTotalsAndDeletesItsOwnLines() throws Exception {
        RoomCartSupport.clearCarts();
        PosBillingViewModel viewModel = new PosBillingViewModel(RuntimeEnvironment.getApplication());
        viewModel.insertPosProduct(line("11", 1, 10f));
        viewModel.insertPosProduct(line("12", 1, 5.5f));
        viewModel.insertPosProduct(line("11", 2, 99f));
        await(viewModel.getPOSProductCount(1), 2);

        // scanning item 11 again raises its count, as BillingPosActivity does
        PosProducts item = onBackground(() -> viewModel.getPOSProduct("11", 1));
        item.setCount(item.getCount() + 1);
        viewModel.updateProduct(item);
        // With item 11 now at count 2, the total is 2 × 10 + 5.5 = 25.5; the line at 99 belongs to
        // cart 2 and is not counted.
        await(viewModel.getPOSTotal(1), 25.5f);

        viewModel.deleteProduct(item);
        await(viewModel.getPOSProductCount(1), 1);
        // Deleting item 11 leaves only the 5.5 line in cart 1.
        await(viewModel.getPOSTotal(1), 5.5f);

        // discarding cart 2 leaves cart 1 alone
        viewModel.deleteCart(2);
        await(viewModel.getPOSProductCount(2), 0);
        await(viewModel.getPOSProductCount(1), 1);
    }
}
