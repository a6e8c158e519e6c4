package com.zalbenex.barcode.barcodeshopkeeperapp;

import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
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

import java.util.Arrays;

import backend.BackendStandIn;

/** J3, J35, J37: the tablet hub's drawer, the overview, logging out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class HubTest {

    private UserSessions session;

    @Before
    public void login() {
        session = BackendScreenSupport.loggedInShop();
        session.setHomeDelivery("Y");
    }

    private static AccessTab tab(int id) {
        AccessTab t = new AccessTab();
        t.setTabId(id);
        return t;
    }

    @Test
    public void theOwnersDrawerOpensAScreenForEveryItem() {
        CartPosActivity hub = Robolectric.buildActivity(CartPosActivity.class).setup().get();
        Menu menu = ((NavigationView) hub.findViewById(R.id.pos_nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible() || item.hasSubMenu() || item.getItemId() == R.id.pos_logout_billig) continue;
            hub.onNavigationItemSelected(item);
            assertNotNull(item.getTitle() + " opens nothing", shadowOf(hub).getNextStartedActivity());
        }
        hub.onNavigationItemSelected(menu.findItem(R.id.overview));
        assertEquals(OverViewPosActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStaffDrawerShowsOnlyTheItemsOfItsAccessTabs() {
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
    }

    @Test
    public void theOverviewShowsTheShopsFigures() throws Exception {
        BackendStandIn.answer("api/shop/fetchShopTotalHomedeliveryOrderAndRevenue",
                "{\"no_of_billing\":12,\"total_collaction_price_by_shop\":\"3450.5\"}");
        OverViewPosActivity overview = Robolectric.buildActivity(OverViewPosActivity.class).setup().get();
        TextView orders = overview.findViewById(R.id.numberoforder);
        TextView revenue = overview.findViewById(R.id.totalrevenue);
        waitFor(() -> orders.getText().toString().equals("12"));
        assertTrue(revenue.getText().toString().contains("3,450.50"));
    }

    @Test
    public void loggingOutReturnsToTheLogin() throws Exception {
        CartPosActivity hub = Robolectric.buildActivity(CartPosActivity.class).setup().get();
        Menu menu = ((NavigationView) hub.findViewById(R.id.pos_nav_view)).getMenu();
        hub.onNavigationItemSelected(menu.findItem(R.id.pos_logout_billig));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent[] next = {app.getNextStartedActivity()};
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(session.isUserLoggedIn());
    }
}
