/*
 * Tests PrnPOSViewModel's Room list of distributor lines. Two lines are inserted, their count and
 * total are awaited, then one line is deleted and both values are awaited again. awaitMatch
 * returns a value only once its predicate accepts it, which is how the test skips a null total or
 * one left from before a change.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp;

import static com.zalbenex.barcode.barcodeshopkeeperapp.RoomCartSupport.await;
import static com.zalbenex.barcode.barcodeshopkeeperapp.RoomCartSupport.awaitMatch;
import static org.junit.Assert.assertEquals;

import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PrnPOSViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Distributor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrnCartTest {

    /**
     * MRP, selling price and primary purchase price are fixed; count, purchase price, discount,
     * GST and cess are the values the total is built from.
     */
    private static Distributor line(String barcode, int count, float purchasePrice, String discount, int gst, String cess) {
        Distributor d = new Distributor();
        d.setBarcode(barcode);
        d.setProductName("Item " + barcode);
        d.setCategoryId("1");
        d.setHsnNo("0");
        d.setMrp("30");
        d.setSellingPrice("28");
        d.setPrimaryPP(30f);
        d.setCount(count);
        d.setPurchasePrice(purchasePrice);
        d.setDiscount(discount);
        d.setGst(gst);
        d.setCess(cess);
        return d;
    }

    @Test
    public void prnListCountsTotalsAndDeletesALine() throws Exception {
        RoomCartSupport.clearCarts();
        PrnPOSViewModel viewModel = new PrnPOSViewModel(RuntimeEnvironment.getApplication());
        // P1: 3 × 20 − 6 = 54, and 54 × 1.13 = 61.02 with 12% GST and 1% cess; adding P2's 10
        // gives 71.02.
        viewModel.insertPrnPosProduct(line("P1", 3, 20f, "6.0", 12, "1"));
        viewModel.insertPrnPosProduct(line("P2", 1, 10f, "0.0", 0, "0"));
        await(viewModel.getPRNProductCount(), 2);
        // (3 × 20 - 6) plus 12% GST and 1% cess, plus 10
        assertEquals(71.02f, awaitMatch(viewModel.getPrnPOSTotal(), t -> t != null), 0.001f);

        // The row order is not assumed, so the P1 line is chosen by its barcode.
        List<Distributor> lines = awaitMatch(viewModel.getPOSPrnProducts(), l -> l != null && l.size() == 2);
        viewModel.deletePrnProduct("P1".equals(lines.get(0).getBarcode()) ? lines.get(0) : lines.get(1));
        await(viewModel.getPRNProductCount(), 1);
        // The predicate t < 71 skips the 71.02 total still held from before the delete, leaving
        // P2's 10.
        assertEquals(10f, awaitMatch(viewModel.getPrnPOSTotal(), t -> t != null && t < 71f), 0.001f);
    }
}
