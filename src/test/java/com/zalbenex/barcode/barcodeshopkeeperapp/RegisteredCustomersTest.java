/*
 * Tests the screen that lists a shop's registered customers and the screen that registers a new
 * customer with a one-time code. Each test logs a shop in and registers JSON replies with
 * BackendStandIn for the request paths the screen calls. It then opens the activity with the
 * intent the hub's drawer builds, drives its views, and waits for asynchronous replies to reach
 * the UI. It checks what is shown and the request bodies recorded for each path.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp;

import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.body;
import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.loggedInShop;
import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.row;
import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.waitFor;
import static com.zalbenex.barcode.barcodeshopkeeperapp.BackendScreenSupport.waitForRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.RegisterUsers;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.RegiteredUsers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;

/** Registered customers and registering one with its OTP. */
@RunWith(RobolectricTestRunner.class)
public class RegisteredCustomersTest {

    @Test
    public void registeredCustomersAreListedFromTheHubsDrawer() throws Exception {
        // The shop is logged in before the screen opens, because the request body checked at the
        // end is expected to carry shop id 41.
        loggedInShop();
        // Two records are answered, so the wait below expects exactly two rows, in the order the
        // reply lists them.
        BackendStandIn.answer("api/user/registered_user_info",
                "{\"records\":[{\"name\":\"Ravi\",\"mobile\":\"9876500002\",\"amount\":\"120\",\"createdTime\":\"2024-03-05 10:00:00\"},"
                + "{\"name\":\"Sita\",\"mobile\":\"9876500004\",\"amount\":\"80\",\"createdTime\":\"2024-03-06 10:00:00\"}]}");
        // The activity is built from the intent the hub's drawer item produces, so this test
        // exercises the same entry as a tap in the drawer.
        RegiteredUsers screen = Robolectric.buildActivity(RegiteredUsers.class,
                HubTest.fromDrawer(R.id.pos_registered_users, RegiteredUsers.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.allRegisteredUserRecycler);
        // The adapter is attached only after the reply is handled, so the wait needs both a
        // non-null adapter and two items before any row is read.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("Ravi", ((TextView) row(list, 0).findViewById(R.id.userNameView)).getText().toString());
        assertEquals("Sita", ((TextView) row(list, 1).findViewById(R.id.userNameView)).getText().toString());
        assertTrue(body("api/user/registered_user_info").contains("\"shopId\":\"41\""));
    }

    @Test
    public void customerIsRegisteredWithTheOtpAndAWrongOtpIsRefused() throws Exception {
        loggedInShop();
        // The pre-registration reply carries the code 4321, which the verify steps below treat as
        // the only accepted code.
        BackendStandIn.answer("api/user/new_user_pre_registretion", "{\"isNewUser\":\"Y\",\"mobile\":\"9876500003\",\"otp\":\"4321\"}");
        BackendStandIn.answer("api/us6291107160962er/new_user_verified", "{\"isMobileVerified\":\"Y\"}");
        RegisterUsers screen = Robolectric.buildActivity(RegisterUsers.class,
                HubTest.fromDrawer(R.id.pos_register_users, RegisterUsers.class)).setup().get();
        ((EditText) screen.findViewById(R.id.userName)).setText("Meena");
        ((EditText) screen.findViewById(R.id.userNumber)).setText("98765");
        ((EditText) screen.findViewById(R.id.billingAmount)).setText("250");
        // A five-digit number is refused on the field itself; the error text is asserted exactly
        // as the screen sets it.
        screen.findViewById(R.id.sentOtpButton).performClick();
        assertEquals("Mobile Number not must be of 10 degit length", String.valueOf(((EditText) screen.findViewById(R.id.userNumber)).getError()));

        ((EditText) screen.findViewById(R.id.userNumber)).setText("9876500003");
        screen.findViewById(R.id.sentOtpButton).performClick();
        // The OTP layout turns visible only after the pre-registration reply, so the body check
        // follows this wait.
        waitFor(() -> screen.findViewById(R.id.OTPverifyLayout).getVisibility() == View.VISIBLE);
        assertTrue(body("api/user/new_user_pre_registretion").contains("\"billingAmount\":\"250\""));

        EditText otp = screen.findViewById(R.id.enterOTP);
        otp.setText("1111");
        // 1111 differs from the answered 4321, so the screen sets "Wrong OTP" on the field and
        // sends no verification request, as the empty request list confirms.
        screen.findViewById(R.id.verifyOtpButton).performClick();
        assertEquals("Wrong OTP", String.valueOf(otp.getError()));
        assertTrue(BackendStandIn.requests("api/us6291107160962er/new_user_verified").isEmpty());

        otp.setText("4321");
        screen.findViewById(R.id.verifyOtpButton).performClick();
        // With the matching code one verification request goes out; the "Verified" dialog and the
        // hidden OTP layout follow its reply.
        waitForRequests("api/us6291107160962er/new_user_verified", 1);
        waitFor(() -> "Verified".equals(String.valueOf(shadowMessage())));
        assertEquals(View.GONE, screen.findViewById(R.id.OTPverifyLayout).getVisibility());
    }

    /**
     * Returns the message text of the latest dialog, or null if no dialog was shown or it has no
     * standard message view; String.valueOf turns that null into "null", so the wait above keeps
     * polling.
     */
    private static CharSequence shadowMessage() {
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        TextView message = shown == null ? null : shown.findViewById(android.R.id.message);
        return message == null ? null : message.getText();
    }
}
