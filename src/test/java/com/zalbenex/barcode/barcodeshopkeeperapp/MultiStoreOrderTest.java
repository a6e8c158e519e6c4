/*
 * Drives the multi-store order screens under Robolectric, with BackendStandIn giving a canned JSON
 * reply for each API path. The first test opens a new order from the list and edits a product's
 * accepted quantity through a dialog. It then accepts the order, checks the JSON body that was
 * posted, and hands the accept screen's result back to the list so the list's status text changes.
 * The second test goes from the order history list into one order's products and checks the
 * request that fetched them. Each test logs in through loggedInShop() and registers its answers
 * before building the screens that request them.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp;

import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.body;
import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.loggedInShop;
import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.row;
import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.waitFor;
import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.waitForRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.AcceptMultiStoreOrderActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.MultiStoreOrderActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.MultiStoreOrderHistoryActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.MultiStoreOrderHistoryProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendStandIn;

/** A multi-store order accepted with an edited quantity; order history and its products. */
@RunWith(RobolectricTestRunner.class)
public class MultiStoreOrderTest {

    /**
     * One product line that both tests use as the reply from the accept-detail and history-product
     * endpoints. Its childCategoryId c1 matches the category reply, so the row's category shows
     * "Bath". The ordered quantity is 10: the edit dialog refuses 12 and takes 8.
     */
    private static final String PRODUCTS = "{\"MultiStoreOrder\":[{\"productName\":\"Soap\",\"barcode\":\"8901\",\"childCategoryId\":\"c1\","
            + "\"parentCategoryId\":\"c1\",\"mrp\":\"40\",\"sellingPrice\":\"35\",\"quantity\":\"10\",\"acceptedQuantity\":\"10\",\"status\":\"1\"}]}";

    @Test
    public void orderIsAcceptedWithAnEditedQuantity() throws Exception {
        loggedInShop();
        // The reply has a single order with status "0", which the list row is expected to show as
        // "New".
        BackendStandIn.answer("api/MultiStoreOrder/getMultiStoreOrder", "{\"records\":[{\"invoiceId\":\"INV7\",\"status\":\"0\"}]}");
        BackendStandIn.answer("api/shop/fetch_categories", "{\"records\":[{\"categoryId\":\"c1\",\"Name\":\"Bath\"}]}");
        BackendStandIn.answer("api/MultiStoreOrder/getOrderDetailForAccept", PRODUCTS);
        ActivityController<MultiStoreOrderActivity> orders = Robolectric.buildActivity(MultiStoreOrderActivity.class).setup();
        RecyclerView list = orders.get().findViewById(R.id.multistoreorderdetailrecyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("New", ((TextView) row(list, 0).findViewById(R.id.multistoreorderstatus)).getText().toString());
        row(list, 0).findViewById(R.id.multistoreorderdetail_layout).performClick();
        // The row starts the accept screen for a result. Its intent is captured here and used
        // twice: to build the accept screen, and at the end to route that screen's result back to
        // the list.
        Intent opened = shadowOf(orders.get()).getNextStartedActivityForResult().intent;

        // Building the screen from the captured intent gives it the invoice, which later shows up
        // as INV7 in the posted body.
        ActivityController<AcceptMultiStoreOrderActivity> accept = Robolectric.buildActivity(AcceptMultiStoreOrderActivity.class, opened).setup();
        RecyclerView products = accept.get().findViewById(R.id.multistoreorderacceptrecyclerview);
        waitFor(() -> products.getAdapter().getItemCount() == 1);
        View soap = row(products, 0);
        assertEquals("Bath", ((TextView) soap.findViewById(R.id.product_info_category)).getText().toString());
        soap.findViewById(R.id.editacceptedquantity).performClick();
        // The edit dialog is a DialogFragment found by the tag "Dialog". Showing it is a fragment
        // transaction, so the test waits for it instead of reading it straight after the click.
        waitFor(() -> accept.get().getSupportFragmentManager().findFragmentByTag("Dialog") != null);
        View dialog = ((DialogFragment) accept.get().getSupportFragmentManager().findFragmentByTag("Dialog")).getView();
        EditText quantity = dialog.findViewById(R.id.multistore_edit_accepted_quantity);

        // More than was ordered is refused with a message; 8 with a reason is taken.
        quantity.setText("12");
        dialog.findViewById(R.id.multistore_edit_done).performClick();
        // A non-null error on the field means 12 was refused. The dialog stays open, so the same
        // views are reused for the second try.
        assertNotNull(quantity.getError());
        quantity.setText("8");
        ((EditText) dialog.findViewById(R.id.multistore_edit_reject_reason)).setText("2 damaged");
        dialog.findViewById(R.id.multistore_edit_done).performClick();
        // Waiting for the row to show 8 confirms the edit reached the adapter before the order is
        // accepted.
        waitFor(() -> "8".equals(((TextView) row(products, 0).findViewById(R.id.acceptedquantitytextview)).getText().toString()));

        accept.get().findViewById(R.id.acceptmultiStoreorder).performClick();
        String path = "api/AcceptMultiStoreOrder/acceptMultiStoreOrderInfo";
        // The accept request is sent off the click, so the test waits until one request to this
        // path is recorded before reading its body.
        waitForRequests(path, 1);
        JsonObject info = JsonParser.parseString(body(path)).getAsJsonObject().getAsJsonObject("info");
        // 199 is the status posted for an accepted order; the history test shows the same status
        // as "Completed".
        assertEquals("199", info.get("status").getAsString());
        assertEquals("INV7", info.get("invoiceId").getAsString());
        JsonObject sentProduct = info.getAsJsonArray("products").get(0).getAsJsonObject();
        assertEquals("8", sentProduct.get("acceptedQuantity").getAsString());
        assertEquals("2 damaged", sentProduct.get("rejectReason").getAsString());
        waitFor(() -> accept.get().isFinishing());
        // Robolectric does not pass results between activities that were built separately. The
        // accept screen's result code and intent are therefore fed to the list with receiveResult,
        // under the same request intent.
        shadowOf(orders.get()).receiveResult(opened, shadowOf(accept.get()).getResultCode(), shadowOf(accept.get()).getResultIntent());
        // The list updates the row from the delivered result, and its status now reads
        // "Completed".
        assertEquals("Completed", ((TextView) row(list, 0).findViewById(R.id.multistoreorderstatus)).getText().toString());
    }

    @Test
    public void historyListsOrdersAndTheProductsOfOne() throws Exception {
        loggedInShop();
        // The history reply uses status 199, which the row is expected to show as "Completed".
        BackendStandIn.answer("api/MultiStoreOrder/getMultiStoreOrderHistory", "{\"records\":[{\"invoiceId\":\"INV7\",\"status\":\"199\"}]}");
        BackendStandIn.answer("api/shop/fetch_categories", "{\"records\":[{\"categoryId\":\"c1\",\"Name\":\"Bath\"}]}");
        BackendStandIn.answer("api/MultiStoreOrder/getOrderHistoryProductDetailForMultiStoreParentShop", PRODUCTS);
        MultiStoreOrderHistoryActivity history = Robolectric.buildActivity(MultiStoreOrderHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.multistoreordehistoryrecyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Completed", ((TextView) row(list, 0).findViewById(R.id.multistoreorderhistorystatus)).getText().toString());
        row(list, 0).findViewById(R.id.multistoreorderhistory_layout).performClick();
        // The history row starts the product screen with a plain start rather than for a result,
        // so the intent comes from getNextStartedActivity.
        Intent opened = shadowOf(history).getNextStartedActivity();

        MultiStoreOrderHistoryProductActivity products = Robolectric.buildActivity(MultiStoreOrderHistoryProductActivity.class, opened).setup().get();
        // The history product screen reuses the accept screen's recycler view id.
        RecyclerView rows = products.findViewById(R.id.multistoreorderacceptrecyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Soap", ((TextView) row(rows, 0).findViewById(R.id.product_info_name)).getText().toString());
        // This is checked as a raw substring, so it depends on the body being compact JSON with no
        // space after the colon.
        assertTrue(body("api/MultiStoreOrder/getOrderHistoryProductDetailForMultiStoreParentShop").contains("\"type\":\"complete\""));
    }
}
