/*
 * Drives MainActivity's login form under Robolectric against BackendStandIn, where start() answers
 * get_Subscription_detial for every test so each accepted login ends on SubscriptionExpired.
 * login() selects the type spinner position, 0 for owner and 1 for staff, calls onItemSelected
 * directly, fills mobile and password and taps login, and expiredScreenAfter() waits for and
 * checks the started screen. Tests then inspect the request body, what UserSessions saved, the
 * error view for rejected input and the app's manifest flags and permissions.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp;

import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.MainActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.PrivacyPolicy;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.SubscriptionExpired;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/** Owner and staff login against the stand-in (always lapsed), wrong entries, privacy link. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void start() {
        BackendStandIn.start();
        // MainActivity asks Environment.isExternalStorageManager(), which reads the first external storage dir.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("storage");
        BackendStandIn.reset();
        // Turns automatic time on in global settings before any login screen is created.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        BackendStandIn.answer("api/shop/get_Subscription_detial",
                "{\"subs_detail\":{\"name\":\"Reseller One\",\"contact_1\":\"9000000001\",\"email\":\"help@reseller.example\"}}");
    }

    private MainActivity login(int type, String mobile, String password) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Spinner loginType = a.findViewById(R.id.loginTypeView);
        loginType.setSelection(type);
        // onItemSelected is called directly with the chosen position so the activity acts on the
        // login type before the fields are filled and the button is tapped.
        a.onItemSelected(loginType, null, type, type);
        ((EditText) a.findViewById(R.id.input_mobile)).setText(mobile);
        ((EditText) a.findViewById(R.id.input_password)).setText(password);
        a.findViewById(R.id.btn_login).performClick();
        return a;
    }

    private Intent expiredScreenAfter(MainActivity a) throws InterruptedException {
        // The login answer arrives asynchronously, so the test waits until a started screen is
        // queued before consuming it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent[] next = {shadowOf(a).getNextStartedActivity()};
        assertEquals(SubscriptionExpired.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void ownerLoginStoresTheSessionAndOpensTheExpiredScreenWithTheContacts() throws Exception {
        BackendStandIn.answer("api/shop/login", "{\"shopId\":\"41\",\"name\":\"Corner Store\",\"mobile\":\"9876543210\","
                + "\"payment_mode\":[],\"shopisoffline\":\"N\"}");
        Intent next = expiredScreenAfter(login(0, "9876543210", "secret"));

        assertEquals(JsonParser.parseString("{\"info\":{\"mobile\":\"9876543210\",\"password\":\"secret\"}}"),
                JsonParser.parseString(BackendStandIn.requests("api/shop/login").get(0).body()));
        UserSessions s = new UserSessions(RuntimeEnvironment.getApplication());
        assertEquals("Corner Store", s.getShopName());
        // The shop name is saved, yet the session is not marked logged in once the expired screen
        // opens.
        assertFalse(s.isUserLoggedIn());
        // Built from the started intent; the contact and name shown come from the
        // get_Subscription_detial answer set in start().
        SubscriptionExpired expired = Robolectric.buildActivity(SubscriptionExpired.class, next).setup().get();
        assertEquals("9000000001", ((TextView) expired.findViewById(R.id.contact1)).getText().toString());
        assertEquals("Reseller One", ((TextView) expired.findViewById(R.id.name)).getText().toString());
        // On a phone: http:// services, path access on Android 10, and the storage request's settings page.
        android.content.pm.ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        // The app must allow cleartext traffic, request legacy external storage and declare
        // MANAGE_EXTERNAL_STORAGE.
        assertTrue((info.flags & android.content.pm.ApplicationInfo.FLAG_USES_CLEARTEXT_TRAFFIC) != 0 && info.hasRequestedLegacyExternalStorage());
        assertTrue(java.util.Arrays.asList(RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(info.packageName,
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions).contains(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE));
    }

    @Test
    public void staffLoginSendsTheStaffRequestAndKeepsTheTypedMobile() throws Exception {
        BackendStandIn.answer("api/shop/staffLogin", "{\"shopId\":\"41\",\"name\":\"Corner Store\",\"staffId\":5,"
                + "\"admin_flag\":0,\"payment_mode\":[],\"shopisoffline\":\"N\"}");
        expiredScreenAfter(login(1, "9123456780", "staffpass"));

        // Staff login goes to staffLogin, not login, and its body carries the typed mobile.
        assertTrue(BackendStandIn.requests("api/shop/staffLogin").get(0).body().contains("9123456780"));
        UserSessions s = new UserSessions(RuntimeEnvironment.getApplication());
        // The typed mobile is kept as the shopkeeper mobile, and the session is flagged as a staff
        // login.
        assertEquals("9123456780", s.getShopkeeperMobile());
        assertTrue(s.getStaffLogin());
    }

    @Test
    public void aNineDigitMobileOrAnEmptyPasswordShowsTheErrorAndSendsNothing() {
        // Nine digits is one short of the ten-digit mobiles the other tests get through with.
        MainActivity short9 = login(0, "987654321", "secret");
        assertEquals(View.VISIBLE, short9.findViewById(R.id.errorView_mainActvity).getVisibility());
        MainActivity noPassword = login(1, "9876543210", "");
        assertEquals(View.VISIBLE, noPassword.findViewById(R.id.errorView_mainActvity).getVisibility());
        // Neither rejected entry may send any request at all.
        assertTrue(BackendStandIn.requests().isEmpty());
    }

    @Test
    public void thePrivacyLinkOpensThePolicy() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.privacy).performClick();
        assertEquals(PrivacyPolicy.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
