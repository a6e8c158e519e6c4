/*
 * Checks the GRN cart kept by GrnPosViewModel in a Robolectric test. It adds two priced lines and
 * a free line on a background thread. It links the free line to its parent row and checks the link
 * in both directions. It then waits for the view model's observed count and summaries and checks
 * the taxable amount and tax for each GST rate. Finally it unlinks and deletes the free line.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp;

import static com.zalbenex.barcode.barcodeshopkeeperapp.RoomCartSupport.await;
import static com.zalbenex.barcode.barcodeshopkeeperapp.RoomCartSupport.awaitMatch;
import static com.zalbenex.barcode.barcodeshopkeeperapp.RoomCartSupport.onBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalbenex.barcode.barcodeshopkeeperapp.Room.GrnPosViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Tupples.SaveGrnSummary;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GrnCartTest {

    /**
     * Builds a cart line with fixed product fields. Only the barcode, count, purchase price,
     * discount and GST rate change between calls, so they are the only inputs the cart totals
     * below can depend on.
     */
    private static Record line(String barcode, float count, float purchasePrice, String discount, int gst) {
        Record r = new Record();
        r.setBarcode(barcode);
        r.setProductName("Item " + barcode);
        r.setDistributorId("3");
        r.setCategoryId("1");
        r.setHsnNo("0");
        r.setMrp("60");
        r.setSellingPrice("55");
        r.setPrimaryPP(60f);
        r.setCess("0");
        r.setGst(gst);
        r.setCount(count);
        r.setPurchasePrice(purchasePrice);
        r.setDiscount(discount);
        r.setFree("N");
        return r;
    }

    @Test
    public void grnListSumsTaxableAndTaxPerRate() throws Exception {
        // Empties the carts first so the expected counts of 3 and then 2 cannot include rows left
        // over from another test.
        RoomCartSupport.clearCarts();
        GrnPosViewModel viewModel = new GrnPosViewModel(RuntimeEnvironment.getApplication());
        onBackground(() -> viewModel.insertGrnPosProduct(line("A1", 4, 25f, "10.0", 18)));
        onBackground(() -> viewModel.insertGrnPosProduct(line("B2", 2, 50f, "0.0", 5)));
        // a free line for A1, linked as GrnPosActivity links it
        Record free = line("F3", 1, 0f, null, 0);
        free.setFree("Y");
        free.setParentBarcode("A1");
        // The insert returns the new row id. The next call stores that id on the parent A1 as its
        // child position, which is the link checked on the following two lines.
        long freeId = onBackground(() -> viewModel.insertGrnPosProduct(free));
        onBackground(() -> { viewModel.updateFreeProductPosition(freeId, "A1"); return null; });
        assertEquals(String.valueOf(freeId), onBackground(() -> viewModel.getGrnPosSingleProduct("A1")).getChildPosition());
        assertEquals("F3", onBackground(() -> viewModel.getProductByParent("A1")).getBarcode());

        // Blocks until the observed count reaches 3, so the summary read next already holds all
        // three lines.
        await(viewModel.getGRNProductCount(), 3);
        // Waits for one summary row per cart line. The rows are checked by GST rate rather than by
        // position, so their order does not matter.
        List<SaveGrnSummary> summary = awaitMatch(viewModel.getGrnSummary(), rows -> rows != null && rows.size() == 3);
        for (SaveGrnSummary row : summary) {
            // A1 is 4 × 25 = 100 less its 10 discount, giving 90 at 18%. B2 is 2 × 50 = 100 at 5%
            // with no discount. The free line is 0, so the taxes are 16.2, 5 and 0.
            float taxable = row.getGst() == 18 ? 90f : row.getGst() == 5 ? 100f : 0f;
            assertEquals(taxable, row.getTaxable(), 0.001f);
            assertEquals(taxable * row.getGst() / 100f, row.getTax(), 0.001f);
        }
        assertEquals(190f, awaitMatch(viewModel.getPOSTaxable(), t -> t != null), 0.001f);
        // The total adds the taxable sum 190 to the taxes 16.2 + 5, giving 211.2.
        assertEquals(211.2f, awaitMatch(viewModel.getPOSTotal(), t -> t != null), 0.001f);

        // removing the offer unlinks and deletes the free line
        onBackground(() -> { viewModel.updateFreeProductPosition(-1L, "A1"); viewModel.deleteFreeProduct("A1"); return null; });
        assertNull(onBackground(() -> viewModel.getProductByParent("A1")));
        // The count drops from 3 to 2, which shows that only the free line was deleted and A1 and
        // B2 stay.
        await(viewModel.getGRNProductCount(), 2);
    }
}
