/*
 * Robolectric tests, run with the xlarge-land qualifier, that drive CartPosActivity's carts,
 * tables and navigation drawer, the overview screen and logout. Before each test, login() takes
 * the logged-in owner session from BackendScreenSupport.loggedInShop() with home delivery on.
 * Staff tests change that session's access tabs and role before building the hub. Cart contents go
 * in through PosBillingViewModel before the hub starts, and overview figures come from canned
 * BackendStandIn answers. Results are read from started intents, toasts, dialog fragments and view
 * text.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp;

import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PosBillingViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.BillingPosActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.CartPosActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.MainActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.OverViewPosActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.login.AccessTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendStandIn;

/** The tablet hub's carts and drawer, the overview, logging out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class HubTest {

    /**
     * Set in login() before each test; tests change its access tabs, staff role, home delivery
     * flag and cart phone numbers to steer what the hub shows.
     */
    private UserSessions session;

    @Before
    public void login() {
        session = BackendScreenSupport.loggedInShop();
        // Home delivery on is the default here; the subscriptions test turns it off to reach the
        // home delivery alert instead of a screen.
        session.setHomeDelivery("Y");
    }

    /**
     * Builds an access tab with only its id set; tests pass lists of these to setAccessTab to
     * decide which drawer items and cart taps a staff user gets.
     */
    private static AccessTab tab(int id) {
        AccessTab t = new AccessTab();
        t.setTabId(id);
        return t;
    }

    /** Opens the hub, taps a shown drawer item and returns the intent of the screen it starts. */
    static Intent fromDrawer(int item, Class<?> screen) {
        CartPosActivity hub = Robolectric.buildActivity(CartPosActivity.class).setup().get();
        MenuItem shown = ((NavigationView) hub.findViewById(R.id.pos_nav_view)).getMenu().findItem(item);
        // Visibility is asserted first, so a caller asking for an item the current session hides
        // fails here rather than later on a missing intent.
        assertTrue(shown.isVisible());
        hub.onNavigationItemSelected(shown);
        // getNextStartedActivity also removes the intent from the shadow's queue, so it is read
        // once, checked and returned.
        Intent opened = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return opened;
    }

    @Test
    public void theOwnersDrawerOpensAScreenForEveryItem() {
        CartPosActivity hub = Robolectric.buildActivity(CartPosActivity.class).setup().get();
        Menu menu = ((NavigationView) hub.findViewById(R.id.pos_nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Hidden items and submenu headers open nothing, and logout is tested on its own in
            // loggingOutReturnsToTheLogin, where its screen starts later from the application
            // rather than the hub.
            if (!item.isVisible() || item.hasSubMenu() || item.getItemId() == R.id.pos_logout_billig) continue;
            hub.onNavigationItemSelected(item);
            // Because each read clears the queued intent, every item is checked only against the
            // screen its own tap started.
            assertNotNull(item.getTitle() + " opens nothing", shadowOf(hub).getNextStartedActivity());
        }
        // The loop only proves that something opened; the overview item is then checked by target
        // class.
        hub.onNavigationItemSelected(menu.findItem(R.id.overview));
        assertEquals(OverViewPosActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStaffDrawerShowsOnlyTheItemsOfItsAccessTabs() {
        // Tabs 1 and 13 with staff role 2 are expected to leave overview, GRN and PRN visible and
        // hide the six other items checked below.
        session.setAccessTab(Arrays.asList(tab(1), tab(13)));
        session.setStaffRoleId(2);
        Menu menu = ((NavigationView) Robolectric.buildActivity(CartPosActivity.class).setup().get()
                .findViewById(R.id.pos_nav_view)).getMenu();
        assertTrue(menu.findItem(R.id.overview).isVisible());
        assertTrue(menu.findItem(R.id.pos_grnPos).isVisible());
        assertTrue(menu.findItem(R.id.pos_prnPos).isVisible());
        assertFalse(menu.findItem(R.id.pos_sales_report).isVisible());
        assertFalse(menu.findItem(R.id.pos_order_History).isVisible());
        assertFalse(menu.findItem(R.id.pos_createStaffActivity).isVisible());
        assertFalse(menu.findItem(R.id.pos_registered_users).isVisible());
        assertFalse(menu.findItem(R.id.pos_order_settlement).isVisible());
        assertFalse(menu.findItem(R.id.pos_subscription).isVisible());
    }

    @Test
    public void aStaffDrawerShowsCustomersSettlementAndSubscriptionsByTheirTabs() {
        // Tabs 3, 12 and 15 are expected to show registered users, register users, settlement and
        // subscriptions; home delivery N sends the subscription tap to the alert path.
        session.setAccessTab(Arrays.asList(tab(3), tab(12), tab(15)));
        session.setStaffRoleId(2);
        session.setHomeDelivery("N");
        CartPosActivity hub = Robolectric.buildActivity(CartPosActivity.class).setup().get();
        Menu menu = ((NavigationView) hub.findViewById(R.id.pos_nav_view)).getMenu();
        for (int id : new int[]{R.id.pos_registered_users, R.id.pos_register_users, R.id.pos_order_settlement, R.id.pos_subscription}) {
            assertTrue(menu.findItem(id).isVisible());
        }
        // without home delivery, subscriptions give the home delivery alert as Home Delivery does
        hub.onNavigationItemSelected(menu.findItem(R.id.pos_subscription));
        // Idling the main looper lets the dialog's fragment transaction commit before the fragment
        // manager is queried.
        shadowOf(Looper.getMainLooper()).idle();
        // The tap starts no screen; a fragment tagged dialog is shown instead.
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertNotNull(hub.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void theOverviewShowsTheShopsFigures() throws Exception {
        // Canned answers for the overview's two requests; revenue comes back as the string 3450.5.
        BackendStandIn.answer("api/shop/fetchShopTotalHomedeliveryOrderAndRevenue",
                "{\"no_of_billing\":12,\"total_collaction_price_by_shop\":\"3450.5\"}");
        BackendStandIn.answer("api/shop/fetchShopCode", "{\"shopcode\":\"SC7\"}");
        OverViewPosActivity overview = Robolectric.buildActivity(OverViewPosActivity.class).setup().get();
        TextView orders = overview.findViewById(R.id.numberoforder);
        TextView revenue = overview.findViewById(R.id.totalrevenue);
        // Waits until both answers have landed: the order count shown as 12 and the shop code
        // saved into the session.
        waitFor(() -> orders.getText().toString().equals("12") && session.getShopCode() != null);
        // 3450.5 is expected with a grouping comma and two decimals, as 3,450.50.
        assertTrue(revenue.getText().toString().contains("3,450.50"));
        // no stored shop code: the fetched one is shared on the first open
        overview.findViewById(R.id.shareLayout).performClick();
        // The shared text is the share_app_url string followed by a code that ends in the fetched
        // SC7.
        assertEquals(overview.getString(R.string.share_app_url) + "41FUTSC7",
                shadowOf(overview).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void loggingOutReturnsToTheLogin() throws Exception {
        CartPosActivity hub = Robolectric.buildActivity(CartPosActivity.class).setup().get();
        Menu menu = ((NavigationView) hub.findViewById(R.id.pos_nav_view)).getMenu();
        hub.onNavigationItemSelected(menu.findItem(R.id.pos_logout_billig));
        // Logout's next screen is looked for on the application's shadow, not the hub's, since the
        // start is expected to come from the application context.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Polled because the screen starts asynchronously after the tap.
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent[] next = {app.getNextStartedActivity()};
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // Besides opening the login screen, logout must leave the session not logged in.
        assertFalse(session.isUserLoggedIn());
    }

    /**
     * Builds a cart line for shop 41 with stock 10, one unit needed and no measuring; price and
     * selling price both take sellingPrice, and the barcode is 89 followed by the catalog id. For
     * example line("11", 2, 2, 10f) puts 2 units at 10 each into cart 2.
     */
    private static PosProducts line(String catelogId, int cartId, int count, float sellingPrice) {
        PosProducts p = new PosProducts();
        p.setProductCatelogId(catelogId);
        p.setShopId("41");
        p.setCategoryId("1");
        p.setProductName("Item " + catelogId);
        p.setBarcode("89" + catelogId);
        p.setCount(count);
        p.setCartId(cartId);
        p.setPrice(sellingPrice);
        p.setSellingPrice(sellingPrice);
        p.setNeedQuantity(1);
        p.setIsMeasurable("N");
        p.setMeasureUnit("NA");
        p.setStock(10);
        return p;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The billing screen a tap on the hub opened, with its cart id. */
    private static int openedCart(CartPosActivity hub) {
        // Consumes the next started intent, checks it targets BillingPosActivity and returns its
        // cartId extra, or -1 when the extra is absent.
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(BillingPosActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("cartId", -1);
    }

    @Test
    public void itemsOfACartShowOnlyInThatCartAndItsTable() throws Exception {
        // Three phone carts, with a number stored only for cart 3; that number is expected later
        // as cart three's label.
        session.setUserMobileTotalNoCart("3");
        session.setUserMobileCart3("9876543210");
        PosBillingViewModel carts = new PosBillingViewModel(RuntimeEnvironment.getApplication());
        // Cart 2 gets two lines, 2 × 10 and 1 × 5.5; cart 101 gets one line that the tables list
        // reads.
        carts.insertPosProduct(line("11", 2, 2, 10f));
        carts.insertPosProduct(line("12", 2, 1, 5.5f));
        carts.insertPosProduct(line("13", 101, 1, 20f));
        // Waits until the cart 101 line is counted before the hub is built.
        RoomCartSupport.await(carts.getPOSProductCount(101), 1);

        CartPosActivity hub = Robolectric.buildActivity(CartPosActivity.class).setup().get();
        View two = hub.findViewById(R.id.carttwo);
        // Subtotal of cart 2: 2 × 10 + 1 × 5.5 = 25.50.
        waitFor(() -> text(two, R.id.subtotalamount).equals("25.50"));
        // noofproduct counts lines, so it is 2 although the units come to 3.
        assertEquals("2", text(two, R.id.noofproduct));
        assertEquals(2, ((RecyclerView) two.findViewById(R.id.fragment_recycler_view)).getAdapter().getItemCount());
        // Cart two has no stored phone number, so its label is Unknown.
        assertEquals("Unknown", text(two, R.id.phoneNumberName));
        // Every other cart, the return cart included, must stay empty: neither cart 2's lines nor
        // cart 101's line may show in them.
        for (int cart : new int[]{R.id.cartone, R.id.cartthree, R.id.cartfour, R.id.cartreturn}) {
            View other = hub.findViewById(cart);
            assertEquals("0", text(other, R.id.noofproduct));
            assertEquals(0, ((RecyclerView) other.findViewById(R.id.fragment_recycler_view)).getAdapter().getItemCount());
        }
        assertEquals("9876543210", text(hub.findViewById(R.id.cartthree), R.id.phoneNumberName));

        RecyclerView tables = hub.findViewById(R.id.carttable).findViewById(R.id.recycler_view);
        // Row 2 opens cart 102 in the next test, so row 1 is cart 101, shown as table 2 and
        // Running because of its line; row 0 has no line and shows Empty.
        waitFor(() -> tables.getAdapter().getItemCount() == 3
                && "Running".equals(text(BackendScreenSupport.row(tables, 1), R.id.tablestatus)));
        assertEquals("Empty", text(BackendScreenSupport.row(tables, 0), R.id.tablestatus));
        assertEquals("2", text(BackendScreenSupport.row(tables, 1), R.id.tableno));
    }

    @Test
    public void tappingACartOpensBillingForItsCartId() {
        session.setUserMobileTotalNoCart("3");
        CartPosActivity hub = Robolectric.buildActivity(CartPosActivity.class).setup().get();
        // Each triple holds the cart view, its click view and the expected cartId; the return cart
        // reuses cartClickView_4, so every lookup is scoped by the outer cart view.
        int[][] taps = {{R.id.cartone, R.id.cartClickView_1, 1}, {R.id.carttwo, R.id.cartClickView_2, 2},
                {R.id.cartthree, R.id.cartClickView_3, 3}, {R.id.cartfour, R.id.cartClickView_4, 4},
                {R.id.cartreturn, R.id.cartClickView_4, CartPosActivity.RETURN_CART}};
        for (int[] tap : taps) {
            hub.findViewById(tap[0]).findViewById(tap[1]).performClick();
            assertEquals(tap[2], openedCart(hub));
        }
        RecyclerView tables = hub.findViewById(R.id.carttable).findViewById(R.id.recycler_view);
        // Idles the looper so the table adapter has bound its rows before row 2 is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        BackendScreenSupport.row(tables, 2).findViewById(R.id.tablelayout).performClick();
        assertEquals(102, openedCart(hub));
    }

    @Test
    public void aStaffWithoutBillingTabIsRefusedAndOneWithItGetsIn() {
        // Tabs 1 and 13 carry no billing access, so a cart tap shows the refusal toast and starts
        // no screen.
        session.setAccessTab(Arrays.asList(tab(1), tab(13)));
        session.setStaffRoleId(2);
        CartPosActivity hub = Robolectric.buildActivity(CartPosActivity.class).setup().get();
        hub.findViewById(R.id.cartone).findViewById(R.id.cartClickView_1).performClick();
        assertEquals("You have no permission to access this page ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(hub).getNextStartedActivity());

        // Swapping tab 13 for 8 grants billing; a new hub is built after the change and its return
        // cart opens RETURN_CART.
        session.setAccessTab(Arrays.asList(tab(1), tab(8)));
        hub = Robolectric.buildActivity(CartPosActivity.class).setup().get();
        hub.findViewById(R.id.cartreturn).findViewById(R.id.cartClickView_4).performClick();
        assertEquals(CartPosActivity.RETURN_CART, openedCart(hub));
    }
}
