/*
 * Drives three screens in Robolectric: home delivery orders, subscriptions and delivery reviews.
 * Each test logs in a shop, gives backend.BackendStandIn a canned answer for each endpoint path,
 * builds the activity and waits for the list to load. It then clicks controls and checks both the
 * screen text and the JSON body last sent to an endpoint. The order test steps one order from New
 * to Accepted, packed and Delivered with a part payment. The subscription test marks one daily
 * delivery as delivered. The review test reads the average ratings.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.HomeDelivery;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ProductDeliveryReviewActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ProductListDetailHomeDelivery;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.Subscription;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.ActiveSubscriptionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home delivery orders through their status steps and payment, subscriptions, delivery reviews. */
@RunWith(RobolectricTestRunner.class)
public class HomeDeliveryTest {

    /**
     * Every status change of an order posts to this path. The tests wait on the running request
     * count, so 1, 2 and 3 match the accept, packed and delivered steps.
     */
    private static final String UPDATE = "api/booking/update_order_status";

    @Test
    public void orderIsListedOpenedAcceptedPackedAndDeliveredWithItsPayment() throws Exception {
        loggedInShop();
        // One cash-on-delivery order with status token 30. The screen shows it with the tag "New",
        // and its total of 450 is the base for the credit worked out later.
        backend.BackendStandIn.answer("api/booking/order_placed", "{\"history\":[{\"order\":{\"id\":\"501\",\"time\":\"05-Mar-2024 10:30:00\","
                + "\"total\":\"450\",\"payment_type\":\"cod\",\"statusToken\":\"30\",\"type\":\"homedelivery\"},"
                + "\"userInfo\":{\"name\":\"Asha\",\"mobile\":\"9876500000\",\"address\":\"12 Main St//Town\"},"
                + "\"product\":[{\"productTitle\":\"Rice\",\"sellingPrice\":\"45\",\"originalPrice\":\"50\",\"quantity\":\"10\","
                + "\"isMeasurable\":\"N\",\"barcode\":\"890001\"}]}]}");
        // The status update is answered with an empty body (the service reads no answer).
        backend.BackendStandIn.answer(UPDATE, "");
        HomeDelivery list = Robolectric.buildActivity(HomeDelivery.class).setup().get();
        RecyclerView orders = list.findViewById(R.id.orderDetial_homeDelivery_recyclerView);
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        View order = row(orders, 0);
        assertEquals("Asha", ((TextView) order.findViewById(R.id.name_orderDetail)).getText().toString());
        assertEquals("New", ((TextView) order.findViewById(R.id.acceptedTag_orderDetail)).getText().toString());
        // The order list request must carry the logged-in shop's id.
        assertTrue(body("api/booking/order_placed").contains("\"shop_id\":\"41\""));

        order.findViewById(R.id.knowOrderDetail).performClick();
        // Robolectric records the started intent instead of opening the screen, so the detail
        // activity is built from that intent. This gives it the same extras the list passed.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductListDetailHomeDelivery.class.getName(), opened.getComponent().getClassName());
        ProductListDetailHomeDelivery detail = Robolectric.buildActivity(ProductListDetailHomeDelivery.class, opened).setup().get();
        RecyclerView products = detail.findViewById(R.id.hd_detail_products);
        assertEquals("Rice", ((TextView) row(products, 0).findViewById(R.id.titleHD)).getText().toString());

        detail.findViewById(R.id.hd_detail_accept).performClick();
        // The status change is sent asynchronously. The test waits for the request before checking
        // the status label, which would otherwise still show the old value.
        waitForRequests(UPDATE, 1);
        waitFor(() -> "Accepted".equals(((TextView) detail.findViewById(R.id.hd_detail_status)).getText().toString()));
        detail.findViewById(R.id.hd_detail_packed).performClick();
        waitForRequests(UPDATE, 2);
        waitFor(() -> detail.findViewById(R.id.hd_detail_delivered).getVisibility() == View.VISIBLE);
        // body returns the latest request, so this checks the token sent by the packed step, not
        // the accept step.
        assertEquals("60", JsonParser.parseString(body(UPDATE)).getAsJsonObject().get("statusToken").getAsString());

        // Cash on delivery: the customer pays 400 of 450, the 50 left goes on credit.
        detail.findViewById(R.id.hd_detail_delivered).performClick();
        // The payment form appears as a fragment tagged "payment" only after the click, so the
        // test polls for it before reading its views.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("payment") != null);
        View payment = detail.getSupportFragmentManager().findFragmentByTag("payment").getView();
        ((EditText) payment.findViewById(R.id.homedeliverycash_payment)).setText("400");
        // The test waits for the credit option to become enabled after the cash amount is entered,
        // then clicks it.
        waitFor(() -> payment.findViewById(R.id.homedelivery_credit_radiobutton).isEnabled());
        payment.findViewById(R.id.homedelivery_credit_radiobutton).performClick();
        payment.findViewById(R.id.donepayment).performClick();
        waitForRequests(UPDATE, 3);
        JsonObject delivered = JsonParser.parseString(body(UPDATE)).getAsJsonObject();
        assertEquals("80", delivered.get("statusToken").getAsString());
        assertEquals("501", delivered.get("orderId").getAsString());
        // Credit is the part of the total not paid in cash: 450 − 400 = 50.
        assertEquals(50f, delivered.get("credit").getAsFloat(), 0.001f);
        waitFor(() -> "Delivered".equals(((TextView) detail.findViewById(R.id.hd_detail_status)).getText().toString()));
        // The shared static order list in HomeDelivery must also hold the new token 80, not just
        // the detail screen.
        assertEquals("80", HomeDelivery.homeDeliveryOrderLists.getHistory().get(0).getOrder().getStatusToken());
    }

    @Test
    public void perDayDeliveryIsMarkedDeliveredAndActiveSubscriptionsAreListed() throws Exception {
        // Turns on home delivery for the logged-in shop.
        loggedInShop().setHomeDelivery("Y");
        // One pending daily delivery of 2 Milk at 25. That gives the 50 expected later as
        // suborder_amount.
        backend.BackendStandIn.answer("api/booking/daily_suborder_bydate", "{\"currentDate\":\"2024-03-05\",\"history\":[{\"ordreId\":\"S1\","
                + "\"address\":\"A//B\",\"mobile\":\"9876500001\",\"orderStatus\":\"pending\","
                + "\"product\":[{\"productname\":\"Milk\",\"sellingprice\":\"25\",\"quantity\":2}]}]}");
        // One active subscription. The active subscription list must show exactly this one row.
        backend.BackendStandIn.answer("api/booking/suborder", "{\"history\":[{\"order\":{\"id\":\"77\",\"price\":\"500\",\"discount\":0,"
                + "\"total\":500,\"payment\":\"online\",\"type\":\"Subscription\"},\"shopInfo\":{\"name\":\"Corner\",\"date\":\"2024-03-01\"},\"products\":[]}]}");
        backend.BackendStandIn.answer("api/booking/suborder_status", "");
        // The intent comes from HubTest.fromDrawer for the pos_subscription drawer item.
        Subscription screen = Robolectric.buildActivity(Subscription.class,
                HubTest.fromDrawer(R.id.pos_subscription, Subscription.class)).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPagerPerday);
        // The pager and the static subscription adapter are filled asynchronously. Waiting for the
        // count of 1 ensures both endpoints have answered before any row is read.
        waitFor(() -> pager.getAdapter() != null && ActiveSubscriptionFragment.subscriptionAdapter != null
                && ActiveSubscriptionFragment.subscriptionAdapter.getItemCount() == 1);
        RecyclerView daily = screen.findViewById(R.id.recycler_view1);
        View delivery = row(daily, 0);
        assertEquals("S1", ((TextView) delivery.findViewById(R.id.orderIdView)).getText().toString());

        delivery.findViewById(R.id.deliveredbutton).performClick();
        waitForRequests("api/booking/suborder_status", 1);
        // The delivered fields are sent inside a nested "info" object, not at the top level.
        JsonObject sent = JsonParser.parseString(body("api/booking/suborder_status")).getAsJsonObject().getAsJsonObject("info");
        assertEquals("delivered", sent.get("status").getAsString());
        assertEquals(50f, sent.get("suborder_amount").getAsFloat(), 0.001f);
        // The row is looked up again because the list redraws after the update. A view held from
        // before the click could show stale text.
        waitFor(() -> "delivered".equals(((TextView) row(daily, 0).findViewById(R.id.statusView)).getText().toString()));
    }

    @Test
    public void deliveryReviewsShowTheirAverages() throws Exception {
        loggedInShop();
        // An average product rating of 4.5 and one delivery review, whose comment is read from the
        // first row.
        backend.BackendStandIn.answer("api/shop/shop_review", "{\"avg_product\":\"4.5\",\"avg_delivery\":\"4\",\"review_detail\":"
                + "[{\"type\":\"delivery\",\"rating\":\"4\",\"orderId\":\"501\",\"name\":\"Asha\",\"mobile\":\"9876500000\",\"comment\":\"On time\",\"date\":\"2024-03-05 10:00:00\"}]}");
        ProductDeliveryReviewActivity screen = Robolectric.buildActivity(ProductDeliveryReviewActivity.class).setup().get();
        TextView average = screen.findViewById(R.id.averageproductreviw);
        // endsWith is used because the view may show the number after other text. The check then
        // waits only for the average itself.
        waitFor(() -> average.getText().toString().endsWith("4.5"));
        RecyclerView reviews = screen.findViewById(R.id.productdeliveryreviewrecyclerview);
        assertEquals("On time", ((TextView) row(reviews, 0).findViewById(R.id.product_delivery_review_comment)).getText().toString());
    }
}
