/*
 * Robolectric tests for the KOT screens: mapping categories to kitchens, a kitchen accepting and
 * finishing an order, a second kitchen fetching its own orders, and the admin tabs. Each test
 * calls kitchens() first, which logs a shop in and stores two kitchens, 1 Kitchen and 2 Others, in
 * the session. Screens are built after their endpoints get canned BackendStandIn answers, and the
 * test waits for a list to fill before tapping rows and buttons. Results are checked through
 * started intents, button visibility and the info object in the JSON body sent to the backend.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp;

import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.body;
import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.loggedInShop;
import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.row;
import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.waitFor;
import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.waitForRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.AdminKotActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.KotCategoryActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.KotKitchenActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.KotOrderProductActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.KotProductDetails;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.KotTandooriActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.login.KotId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.BackendStandIn;

/** Categories mapped to kitchens, kitchen orders marked done, admin tabs. */
@RunWith(RobolectricTestRunner.class)
public class KotTest {

    /**
     * One endpoint serves the kitchen's accept and done taps and the admin's done tap; tests
     * re-answer it before each tap with the ingredientStatusToken to return.
     */
    private static final String UPDATE = "api/KotMapping/updateKotOrderStatus";

    private static KotId kot(String id, String name) {
        KotId k = new KotId();
        k.setKotCategoryId(id);
        k.setKotCategoryName(name);
        return k;
    }

    /**
     * Logs a shop in and stores kitchens 1 Kitchen and 2 Others in its session, which the screens
     * filter and label orders by.
     */
    private static void kitchens() {
        UserSessions sessions = loggedInShop();
        sessions.setKotId(Arrays.asList(kot("1", "Kitchen"), kot("2", "Others")));
    }

    @Test
    public void categoryIsMappedToAnotherKitchen() throws Exception {
        kitchens();
        // Category c1, Breads, is mapped to kitchen 1, and both kitchens are offered as choices,
        // so the list shows one row for Breads.
        BackendStandIn.answer("api/shop/fetch_categories", "{\"records\":[{\"categoryId\":\"c1\",\"Name\":\"Breads\"}]}");
        BackendStandIn.answer("api/KotMapping/getDistinctKotIdFromCategoryTable",
                "{\"records\":[{\"kotCategoryId\":\"1\",\"kotCategoryName\":\"Kitchen\"},{\"kotCategoryId\":\"2\",\"kotCategoryName\":\"Others\"}]}");
        BackendStandIn.answer("api/KotMapping/getDetailOfKotMapping",
                "{\"records\":[{\"categoryId\":\"c1\",\"kotCategoryId\":\"1\",\"kotCategoryName\":\"Kitchen\"}]}");
        KotCategoryActivity screen = Robolectric.buildActivity(KotCategoryActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.kotcategoryrecyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View mapping = row(list, 0);
        assertEquals("Breads", ((TextView) mapping.findViewById(R.id.categorynameadapter)).getText().toString());

        mapping.findViewById(R.id.editkotname).performClick();
        // The edit tap shows its dialog through a fragment transaction, so the test waits until
        // the fragment tagged dialog exists before using its view.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        ((Spinner) dialog.findViewById(R.id.kotspinner)).setSelection(1);
        dialog.findViewById(R.id.updatekotbutton).performClick();
        // Waits until exactly one update request has arrived before reading its body.
        waitForRequests("api/KotMapping/updateCategoryKot", 1);
        JsonObject sent = JsonParser.parseString(body("api/KotMapping/updateCategoryKot")).getAsJsonObject().getAsJsonObject("info");
        assertEquals("c1", sent.get("categoryId").getAsString());
        assertEquals("2", sent.get("kotCategoryId").getAsString());
    }

    @Test
    public void kitchenOrderIsAcceptedAndDone() throws Exception {
        kitchens();
        // One order for kitchen 1; the request body must name kotCategoryId 1, showing this screen
        // asks for its own kitchen's orders.
        BackendStandIn.answer("api/KotMapping/getKotorder",
                "{\"kotOrderDetail\":{\"records\":[{\"orderId\":\"900\",\"kotCategoryId\":\"1\",\"kotOrderNumber\":\"3\"}]}}");
        KotKitchenActivity kitchen = Robolectric.buildActivity(KotKitchenActivity.class).setup().get();
        RecyclerView list = kitchen.findViewById(R.id.kitchenrecyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(body("api/KotMapping/getKotorder").contains("\"kotCategoryId\":\"1\""));
        row(list, 0).findViewById(R.id.kotkitcheorderid_layout).performClick();
        Intent opened = shadowOf(kitchen).getNextStartedActivity();
        assertEquals(KotProductDetails.class.getName(), opened.getComponent().getClassName());

        BackendStandIn.answer("api/KotMapping/getKotProduct", "{\"ingredientStatus\":\"0\",\"ingredientProduct\":[{\"productName\":\"Naan\",\"quantity\":\"2\",\"MeasureUnit\":\"NA\"}]}");
        BackendStandIn.answer(UPDATE, "{\"count\":1,\"records\":[{\"ingredientStatusToken\":\"90\"}]}");
        // Built from the intent the row tap started, so the detail screen gets the same extras the
        // kitchen list put in.
        KotProductDetails detail = Robolectric.buildActivity(KotProductDetails.class, opened).setup().get();
        // With ingredientStatus 0 from getKotProduct the screen offers Accept and hides Done.
        waitFor(() -> detail.findViewById(R.id.acceptorder).getVisibility() == View.VISIBLE
                && detail.findViewById(R.id.doneorder).getVisibility() == View.GONE);
        assertEquals("Naan", ((TextView) row(detail.findViewById(R.id.productdetailkotrecyclerview), 0)
                .findViewById(R.id.productnamekotdetail)).getText().toString());
        // Accept is answered with token 90 and turns Done visible.
        detail.findViewById(R.id.acceptorder).performClick();
        waitFor(() -> detail.findViewById(R.id.doneorder).getVisibility() == View.VISIBLE);
        // Re-answered with token 100 before Done is tapped, so that tap gets a different reply.
        BackendStandIn.answer(UPDATE, "{\"count\":1,\"records\":[{\"ingredientStatusToken\":\"100\"}]}");
        detail.findViewById(R.id.doneorder).performClick();
        waitFor(() -> detail.findViewById(R.id.doneorder).getVisibility() == View.GONE);
        // The update body is expected to carry status 100 and the kitchen name Kitchen.
        JsonObject sent = JsonParser.parseString(body(UPDATE)).getAsJsonObject().getAsJsonObject("info");
        assertEquals("100", sent.get("ingredientStatus").getAsString());
        assertEquals("Kitchen", sent.get("kotCategoryName").getAsString());
    }

    @Test
    public void otherKitchenAsksForItsOwnOrders() throws Exception {
        kitchens();
        BackendStandIn.answer("api/KotMapping/getKotorder",
                "{\"kotOrderDetail\":{\"records\":[{\"orderId\":\"901\",\"kotCategoryId\":\"2\",\"kotOrderNumber\":\"4\"}]}}");
        // The second kitchen's screen labels rows as Order Id followed by the id and sends
        // kotCategoryId 2 in its request.
        KotTandooriActivity other = Robolectric.buildActivity(KotTandooriActivity.class).setup().get();
        RecyclerView list = other.findViewById(R.id.tandoorirecyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Order Id : 901", ((TextView) row(list, 0).findViewById(R.id.kotkitcheorderid)).getText().toString());
        assertTrue(body("api/KotMapping/getKotorder").contains("\"kotCategoryId\":\"2\""));
    }

    @Test
    public void adminTabsListOrdersAPendingOrderOffersNoDoneACompletedOneIsMarkedDone() throws Exception {
        kitchens();
        // Two orders share one answer: 902 at status 100 with one product and 903 at status 0 with
        // none; every tab's request gets this same answer.
        BackendStandIn.answer("api/KotMapping/getPendingOrderInfo", "{\"orderInfo\":[{\"orderId\":\"902\",\"ingredientStatus\":\"100\","
                + "\"Total\":1,\"kotCategoryId\":\"1\",\"kot_count\":\"5\",\"AllOrderProduct\":[{\"productName\":\"Dal\",\"quantity\":\"1\",\"MeasureUnit\":\"NA\"}]},"
                + "{\"orderId\":\"903\",\"ingredientStatus\":\"0\",\"Total\":1,\"kotCategoryId\":\"1\",\"kot_count\":\"6\",\"AllOrderProduct\":[]}]}");
        AdminKotActivity admin = Robolectric.buildActivity(AdminKotActivity.class).setup().get();
        ViewPager pager = admin.findViewById(R.id.kot_admin_info_viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        // Five tabs, each sending its own getPendingOrderInfo request, so five are awaited.
        waitForRequests("api/KotMapping/getPendingOrderInfo", 5);
        // the Done tab asks for the orders the admin marked done (110)
        assertTrue(BackendStandIn.requests("api/KotMapping/getPendingOrderInfo").stream()
                .anyMatch(r -> r.body().contains("\"ingredientStatusToken\":\"110\"")));
        RecyclerView all = admin.findViewById(R.id.allkotorderrecyclerview);
        // Rows come in answer order: row 0 is 902, shown Completed from status 100, row 1 is 903,
        // shown Pending from status 0.
        waitFor(() -> all.getAdapter().getItemCount() == 2);
        View pending = row(all, 1);
        assertEquals("Pending", ((TextView) pending.findViewById(R.id.kotorderstatus)).getText().toString());
        pending.findViewById(R.id.kotkitcheorderid_layout).performClick();
        // A pending order opens a product screen offering neither Accept nor Done.
        KotOrderProductActivity waiting = Robolectric.buildActivity(KotOrderProductActivity.class, shadowOf(admin).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, waiting.findViewById(R.id.doneorder).getVisibility());
        assertEquals(View.GONE, waiting.findViewById(R.id.acceptorder).getVisibility());
        View order = row(all, 0);
        assertEquals("Completed", ((TextView) order.findViewById(R.id.kotorderstatus)).getText().toString());
        order.findViewById(R.id.kotkitcheorderid_layout).performClick();
        Intent opened = shadowOf(admin).getNextStartedActivity();
        assertEquals(KotOrderProductActivity.class.getName(), opened.getComponent().getClassName());

        // The admin's done tap is answered with token 110, and the body sent must carry status
        // 110.
        BackendStandIn.answer(UPDATE, "{\"count\":1,\"records\":[{\"ingredientStatusToken\":\"110\"}]}");
        KotOrderProductActivity products = Robolectric.buildActivity(KotOrderProductActivity.class, opened).setup().get();
        assertEquals(View.VISIBLE, products.findViewById(R.id.doneorder).getVisibility());
        products.findViewById(R.id.doneorder).performClick();
        waitFor(() -> products.findViewById(R.id.doneorder).getVisibility() == View.GONE);
        assertEquals("110", JsonParser.parseString(body(UPDATE)).getAsJsonObject().getAsJsonObject("info").get("ingredientStatus").getAsString());
    }
}
