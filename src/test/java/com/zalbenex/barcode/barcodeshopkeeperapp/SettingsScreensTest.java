/*
 * Drives the shop's settings screens under Robolectric as a user would. Each test builds an
 * activity, sets switches, fields and spinners, and clicks buttons. It then checks what
 * UserSessions, DatabaseHelper or the requests recorded by BackendStandIn hold afterwards. Before
 * every test, shop 7 is logged into a fresh UserSessions. Shared helpers run queued main-looper
 * work after clicks, give the window a fixed size so lists bind their rows, poll for results
 * handled after network replies, and reach the views of fragments and dialogs shown through the
 * support FragmentManager. Several tests build a screen a second time to check that a setting
 * survives the rebuild.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ContactUs;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.CreateStaffLogin;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.Loyalty.LoyalitySetup;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.PaymentMode;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.Roles;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase.DatabaseHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShopAccount;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShopExpenses.ShopExpensesActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShopExpenses.ShowShopExpenseLogActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShopPrinterSetting.ShopPrinterSettingActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.UpdateActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SubscriptionShop.Detail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

/** Shop settings, printer, staff, roles, payment modes, loyalty, expenses, contact, update. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Shop id logged in before every test and reused by request() for the printer-setting lookup.
     */
    static final String SHOP = "7";
    Context ctx;
    UserSessions sessions;

    /**
     * Runs before each test so every screen finds a logged-in shop; the session object is kept so
     * tests can read back what the screens stored.
     */
    @Before
    public void login() {
        ctx = RuntimeEnvironment.getApplication();
        sessions = new UserSessions(ctx);
        sessions.createUserLoginSession(SHOP);
    }

    /**
     * Runs every task queued on the main looper; posted UI work such as fragment transactions and
     * adapter updates stays pending until the looper is idled.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * Gives the whole window an exact 1080 by 4000 pixel size and lays it out. A RecyclerView
     * creates row views only during layout, so without this getChildAt(0) returns null. The tall
     * height leaves room for every row of the short lists used here.
     */
    static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 4000);
        idle();
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, 25 ms apart (about 5 seconds), idling the looper each round so
        // callbacks posted from other threads get to run.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) { Thread.sleep(25); idle(); }
        // Fails the test if the condition never became true within the polling budget.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the view of the fragment now in the given container; idling first lets a pending
     * replace or popBackStack finish, so the new fragment is found rather than the old one.
     */
    static View fragmentView(AppCompatActivity a, int containerId) {
        idle();
        return a.getSupportFragmentManager().findFragmentById(containerId).getView();
    }

    /**
     * Finds a shown dialog fragment by the tag it was shown with; idling first lets the show
     * transaction complete so the fragment exists.
     */
    static View dialogView(AppCompatActivity a, String tag) {
        idle();
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return f.getView();
    }

    static void set(View root, int id, String text) { ((TextView) root.findViewById(id)).setText(text); }

    /**
     * Idles after the click so work the click posted has run before the caller checks results.
     */
    static void click(View root, int id) { root.findViewById(id).performClick(); idle(); }

    /**
     * Turns two ShopAccount switches on, then builds a second ShopAccount that must show both
     * checked, so their state must come from storage rather than the first activity.
     */
    @Test
    public void shopSettingsAreKept() {
        sessions.setPrintGstOnReceipt("Y"); // set on the printer screen; the account screen must keep it
        ShopAccount account = Robolectric.buildActivity(ShopAccount.class).setup().get();
        ((SwitchCompat) account.findViewById(R.id.lowquantitybillingswitch)).setChecked(true);
        ((SwitchCompat) account.findViewById(R.id.skipUserNumber)).setChecked(true);
        // The flag is expected in the session straight after setChecked, with no save step.
        assertEquals("Y", sessions.getLowQunatityBilling());

        ShopAccount again = Robolectric.buildActivity(ShopAccount.class).setup().get();
        assertTrue(((SwitchCompat) again.findViewById(R.id.lowquantitybillingswitch)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.skipUserNumber)).isChecked());
        assertEquals("Y", sessions.getPrintGstOnReceipt());
    }

    @Test
    public void printerSettingsReceiptContactsAndFootersAreKept() {
        ShopPrinterSettingActivity printer = Robolectric.buildActivity(ShopPrinterSettingActivity.class).setup().get();
        ((SwitchCompat) printer.findViewById(R.id.printgstonbill)).setChecked(true);
        ((SwitchCompat) printer.findViewById(R.id.printkotno)).setChecked(true);
        // Chooses the 58 mm option, read back later as printer type "58".
        click(printer.findViewById(android.R.id.content), R.id.fiftyeightmmprinter);
        // The footer takes two clicks: the edit button opens the field, and the submit button
        // stores the text as footer one.
        click(printer.findViewById(android.R.id.content), R.id.editfooterone);
        set(printer.findViewById(android.R.id.content), R.id.footeroneedittext, "Thank you, visit again");
        click(printer.findViewById(android.R.id.content), R.id.submitfooterone);

        // No idle here because dialogView idles before it looks the dialog up.
        printer.findViewById(R.id.add_contact_on_receipt).performClick();
        View contacts = dialogView(printer, "dialog");
        set(contacts, R.id.receiptcontactone, "98765");
        click(contacts, R.id.savereceiptcontact);
        // A 5-digit number is refused with an error on the field, and the same dialog stays open
        // so the number can be corrected in it.
        assertEquals("Enter a 10 digit mobile number", ((EditText) contacts.findViewById(R.id.receiptcontactone)).getError().toString());
        set(contacts, R.id.receiptcontactone, "9876543210");
        click(contacts, R.id.savereceiptcontact);

        assertEquals("Y", sessions.getPrintGstOnReceipt());
        assertEquals("58", sessions.getPrinterType());
        assertEquals("Y", sessions.getKotFlag());
        // The total-quantity flag was never touched on this screen and is expected to read "N".
        assertEquals("N", sessions.getTQty());
        assertEquals("Thank you, visit again", sessions.getFooterOne());
        assertEquals("9876543210", sessions.getShopReceiptContactOne());
        // Contact two was left empty and is expected to be stored as "NA".
        assertEquals("NA", sessions.getShopReceiptContactTwo());
        ShopPrinterSettingActivity again = Robolectric.buildActivity(ShopPrinterSettingActivity.class).setup().get();
        assertTrue(((SwitchCompat) again.findViewById(R.id.printgstonbill)).isChecked());
        // Besides the session, the local database must have the contact: insert_Printer_setting is
        // given a request carrying only the shop id and must return a record whose first contact
        // is the saved number.
        assertEquals("9876543210", new DatabaseHelper(ctx).insert_Printer_setting(request()).getContact1());
    }

    @Test
    public void logoPrintingStaysOnWhenThePrinterScreenIsReopened() {
        // A shop logo is put in the session before the screen opens, so the logo switch is
        // exercised with a logo present.
        sessions.setShoplogo("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
        ShopPrinterSettingActivity printer = Robolectric.buildActivity(ShopPrinterSettingActivity.class).setup().get();
        ((SwitchCompat) printer.findViewById(R.id.printlogo)).setChecked(true);
        // A second instance of the screen must show the switch still on, and the session must hold
        // "Y".
        ShopPrinterSettingActivity again = Robolectric.buildActivity(ShopPrinterSettingActivity.class).setup().get();
        assertTrue(((SwitchCompat) again.findViewById(R.id.printlogo)).isChecked());
        assertEquals("Y", sessions.getPrintLogo());
    }

    /**
     * Builds a receipt-contact request whose Info carries only SHOP; no other field is set.
     */
    static com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.ShopContactOnReceiptRequest request() {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.ShopContactOnReceiptRequest r = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.ShopContactOnReceiptRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.Info i = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.Info();
        i.setShopId(SHOP);
        r.setInfo(i);
        return r;
    }

    /**
     * Opens the create-staff form from the options menu, fills it and submits it. Spinner position
     * 1 is chosen, so the role spinner needs at least two entries; the staff test inserts a
     * Cashier role first.
     */
    private void newStaff(CreateStaffLogin a, String mobile, String name) {
        shadowOf(a).clickMenuItem(R.id.createStaff);
        View form = fragmentView(a, R.id.fragmentContainer);
        ((Spinner) form.findViewById(R.id.roleSpinner)).setSelection(1);
        // A layout pass after choosing the role lets the form settle before its text fields are
        // filled.
        layout(a);
        set(form, R.id.staffMobile, mobile);
        set(form, R.id.staffName, name);
        set(form, R.id.staffPassword, "1234");
        click(form, R.id.submitButton);
    }

    @Test
    public void staffLoginsAreCreatedListedUpdatedAndDeleted() throws Exception {
        BackendStandIn.start();
        // Reset is called so that the request counts checked at the end of this test are its own.
        BackendStandIn.reset();
        // these services take the reply body as empty (response class null)
        BackendStandIn.answer("api/shop/updateStaff", 200, "");
        BackendStandIn.answer("api/shop/deleteStaff", 200, "");
        // Gives the role spinner an entry to select at position 1.
        new DatabaseHelper(ctx).insertRole("Cashier", "");
        CreateStaffLogin a = Robolectric.buildActivity(CreateStaffLogin.class).setup().get();

        // A 5-digit mobile is rejected with an error on the field.
        newStaff(a, "98765", "Short");
        View form = fragmentView(a, R.id.fragmentContainer);
        assertEquals("Mobile NUmber is Invalid", ((EditText) form.findViewById(R.id.staffMobile)).getError().toString());
        // Popping the back stack closes the rejected form so the next newStaff starts from the
        // list screen.
        a.getSupportFragmentManager().popBackStack();
        idle();

        // After each valid submit the container is expected to show the staff list again, which
        // must then hold exactly 2 rows.
        newStaff(a, "9000000001", "Asha");
        newStaff(a, "9000000002", "Ravi");
        layout(a);
        RecyclerView list = fragmentView(a, R.id.fragmentContainer).findViewById(R.id.staffrecyclerview);
        assertEquals(2, list.getAdapter().getItemCount());

        // Clicking a row opens the staff form filled for editing; only the name changes.
        list.getChildAt(0).findViewById(R.id.empLayout).performClick();
        View edit = fragmentView(a, R.id.fragmentContainer);
        layout(a);
        set(edit, R.id.staffName, "Asha K");
        click(edit, R.id.submitButton);
        // The update reply is handled asynchronously, so the test polls the activity's static
        // staff list until its first entry carries the new name.
        waitFor(() -> "Asha K".equals(CreateStaffLogin.staffArrayList.get(0).getName()));

        layout(a);
        list = fragmentView(a, R.id.fragmentContainer).findViewById(R.id.staffrecyclerview);
        // The second row is opened and deleted; the static list shrinks to one entry once the
        // delete reply is handled.
        list.getChildAt(1).findViewById(R.id.empLayout).performClick();
        click(fragmentView(a, R.id.fragmentContainer), R.id.staffDelete);
        waitFor(() -> CreateStaffLogin.staffArrayList.size() == 1);
        // Exactly one delete request and one update request must have reached the backend.
        assertEquals(1, BackendStandIn.requests("api/shop/deleteStaff").size());
        assertEquals(1, BackendStandIn.requests("api/shop/updateStaff").size());
    }

    @Test
    public void aNewRoleGetsItsAccessTabsStored() {
        Roles a = Robolectric.buildActivity(Roles.class).setup().get();
        shadowOf(a).clickMenuItem(R.id.createRole);
        View dialog = dialogView(a, "fragment_add_role");
        // Submitting with an empty name must set an error on the name field instead of adding a
        // role.
        click(dialog, R.id.addRoleButton);
        assertEquals("Role name can not be empty", ((EditText) dialog.findViewById(R.id.roleNameEdit)).getError().toString());
        set(dialog, R.id.roleNameEdit, "Cashier");
        click(dialog, R.id.addRoleButton);
        layout(a);
        RecyclerView roles = fragmentView(a, R.id.fragment_container).findViewById(R.id.allRoleRecyclerView);
        assertEquals(1, roles.getAdapter().getItemCount());
        // The id of the role just created, read from the static Roles.ROLES_ALL list, is used
        // later to look up its stored tabs.
        String roleId = Roles.ROLES_ALL.get(0).getRoleId();

        // Opening the role shows its access tabs as checkbox rows; more than 2 rows are needed
        // because rows 0 and 2 are toggled.
        roles.getChildAt(0).performClick();
        layout(a);
        View tabs = fragmentView(a, R.id.fragment_container);
        RecyclerView tabList = tabs.findViewById(R.id.allTabStatusRecyclerView);
        assertTrue(tabList.getAdapter().getItemCount() > 2);
        ((CheckBox) tabList.getChildAt(0).findViewById(R.id.checkboxView)).performClick();
        ((CheckBox) tabList.getChildAt(2).findViewById(R.id.checkboxView)).performClick();
        ((Spinner) tabs.findViewById(R.id.selectHomePage)).setSelection(2);
        // Rows 0 and 2 were clicked once each, and home-page spinner position 2 was chosen; layout
        // applies these before saving.
        layout(a);
        click(tabs, R.id.saveButton);

        List<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.Record> stored = new DatabaseHelper(ctx).getTabsbyRole(roleId).getRecords();
        // Clicked rows 0 and 2 are stored with flag 1 and the untouched row 1 with 0, so each tab
        // starts at 0 and one click turns it on.
        assertEquals(1, stored.get(0).getFlag());
        assertEquals(0, stored.get(1).getFlag());
        assertEquals(1, stored.get(2).getFlag());
        // The role's first page must equal the url of the third stored tab, matching spinner
        // position 2, so the spinner lists tabs in stored order.
        assertEquals(stored.get(2).getUrl(), new DatabaseHelper(ctx).getAllRoles().getRecords().get(0).getFirstPage());
    }

    @Test
    public void paymentModesSwitchOnAndOff() {
        PaymentMode a = Robolectric.buildActivity(PaymentMode.class).setup().get();
        // Layout is needed here so the payment list has row views to click.
        layout(a);
        RecyclerView list = a.findViewById(R.id.paymentListView);
        // Update stays disabled until a switch changes.
        assertFalse(a.findViewById(R.id.updateButton).isEnabled());
        ((SwitchCompat) list.getChildAt(0).findViewById(R.id.paymodeswitch)).performClick();
        ((SwitchCompat) list.getChildAt(1).findViewById(R.id.paymodeswitch)).performClick();
        ((SwitchCompat) list.getChildAt(1).findViewById(R.id.paymodeswitch)).performClick();
        // Row 0 was switched once and row 1 twice, which leaves row 1 as it started.
        a.findViewById(R.id.updateButton).performClick();

        List<PaymentModeRecord> active = sessions.getPaymentMode();
        // Only one mode is active, so every row started off: row 0 is on after one click, and row
        // 1 is back off after two.
        assertEquals(1, active.size());
        assertEquals(PaymentMode.paymodeOptionArray.get(0).getPaymentMode(), active.get(0).getPaymentMode());
        // Building the screen again refills the static paymodeOptionArray from storage, whose
        // flags must read 1 for row 0 and 0 for row 1.
        PaymentMode again = Robolectric.buildActivity(PaymentMode.class).setup().get();
        assertEquals(1, PaymentMode.paymodeOptionArray.get(0).getFlag());
        assertEquals(0, PaymentMode.paymodeOptionArray.get(1).getFlag());
    }

    @Test
    public void theCartsPaymentSpinnerOffersOnlyTheActiveModes() throws Exception {
        // Carts are cleared before cart 1 is opened below.
        RoomCartSupport.clearCarts();
        PaymentMode a = Robolectric.buildActivity(PaymentMode.class).setup().get();
        layout(a);
        RecyclerView list = a.findViewById(R.id.paymentListView);
        ((SwitchCompat) list.getChildAt(1).findViewById(R.id.paymodeswitch)).performClick();
        ((SwitchCompat) list.getChildAt(2).findViewById(R.id.paymodeswitch)).performClick();
        ((SwitchCompat) list.getChildAt(2).findViewById(R.id.paymodeswitch)).performClick();
        // Row 1 was switched once and row 2 twice, so only row 1 ends up on.
        a.findViewById(R.id.updateButton).performClick();

        // Opens the billing screen for cart id 1, passed as an intent extra.
        Intent cart = new Intent(ctx, com.zalbenex.barcode.barcodeshopkeeperapp.activity.BillingPosActivity.class).putExtra("cartId", 1);
        Spinner pay = Robolectric.buildActivity(com.zalbenex.barcode.barcodeshopkeeperapp.activity.BillingPosActivity.class, cart)
                .setup().get().findViewById(R.id.paymentSpinner);
        idle();
        // Two entries are expected: "Cash" at position 0, then the one mode switched on; row 2,
        // switched twice, must not appear.
        assertEquals(2, pay.getAdapter().getCount());
        assertEquals("Cash", pay.getAdapter().getItem(0));
        assertEquals(PaymentMode.paymodeOptionArray.get(1).getPaymentMode(), pay.getAdapter().getItem(1));
    }

    @Test
    public void loyaltyIsSetUpAndDeactivatedBehindThePassword() throws Exception {
        BackendStandIn.start();
        BackendStandIn.reset();
        // The loyalty fetch is answered with an empty record list, and setup is answered with
        // LoyaltyID 12.
        BackendStandIn.answer("api/Loyalty/getLoyalty", "{\"count\":0,\"records\":[]}");
        BackendStandIn.answer("api/Loyalty/setUployalty", "{\"LoyaltyID\":12}");
        BackendStandIn.answer("api/shop/checkPassword", 200, "");
        BackendStandIn.answer("api/Loyalty/deactivateLoyalty", 200, "");
        LoyalitySetup a = Robolectric.buildActivity(LoyalitySetup.class).setup().get();
        // Waits for the first loyalty fetch, then sleeps and idles once more so its reply is
        // handled before the form is filled.
        waitFor(() -> BackendStandIn.requests("api/Loyalty/getLoyalty").size() == 1);
        Thread.sleep(200); idle();
        View root = a.findViewById(android.R.id.content);
        // All six reward and redeem fields get 10.
        for (int id : new int[]{R.id.amountRewardEdit, R.id.pointRewardEdit, R.id.redeemAmountEdit, R.id.redeemPointEdit, R.id.eligiblePointToRedeem, R.id.minamountToRedeem}) set(root, id, "10");
        // The redeem label is rebuilt from the field values, here a point count and a rupee amount
        // of 10 each.
        assertEquals("10 points are worth Rs 10", ((TextView) a.findViewById(R.id.redeemPointLable)).getText().toString());
        SwitchCompat toggle = a.findViewById(R.id.enableLoyaltySwitch);
        // Turning loyalty on with no expiry date shows a toast and flips the switch back off.
        toggle.setChecked(true);
        assertEquals("Expiry Date can not Empty", ShadowToast.getTextOfLatestToast());
        assertFalse(toggle.isChecked());

        set(root, R.id.expirytimetextview, "2030-12-31");
        // With an expiry date filled in, switching on instead opens a password dialog tagged
        // "dialog".
        toggle.setChecked(true);
        View password = dialogView(a, "dialog");
        set(password, R.id.passwordEdit, "owner-pass");
        click(password, R.id.passwordSubmit);
        waitFor(() -> BackendStandIn.requests("api/Loyalty/setUployalty").size() == 1);
        // The typed password must appear in the checkPassword body and the expiry date in the
        // setup body.
        assertTrue(BackendStandIn.requests("api/shop/checkPassword").get(0).body().contains("owner-pass"));
        assertTrue(BackendStandIn.requests("api/Loyalty/setUployalty").get(0).body().contains("2030-12-31"));
        // After a successful setup the switch is hidden.
        waitFor(() -> toggle.getVisibility() == View.GONE);

        toggle.setChecked(false);
        // Cancelling the password dialog puts the switch back on, so deactivation also needs the
        // password.
        click(dialogView(a, "dialog"), R.id.passwordCancel);
        assertTrue(toggle.isChecked());
        toggle.setChecked(false);
        View again = dialogView(a, "dialog");
        set(again, R.id.passwordEdit, "owner-pass");
        click(again, R.id.passwordSubmit);
        waitFor(() -> BackendStandIn.requests("api/Loyalty/deactivateLoyalty").size() == 1);
        // The deactivation body must carry 12, the id returned by setup.
        assertTrue(BackendStandIn.requests("api/Loyalty/deactivateLoyalty").get(0).body().contains("12"));
    }

    @Test
    public void expensesAreAddedEditedListedAndLogged() {
        ShopExpensesActivity a = Robolectric.buildActivity(ShopExpensesActivity.class).setup().get();
        shadowOf(a).clickMenuItem(R.id.addexpense);
        // The add form is a dialog; position 1 is chosen in each of its three spinners.
        View form = dialogView(a, "dialog");
        ((Spinner) form.findViewById(R.id.expensetypespinner)).setSelection(1);
        ((Spinner) form.findViewById(R.id.paymentmodespinner)).setSelection(1);
        ((Spinner) form.findViewById(R.id.flagspinner)).setSelection(1);
        set(form, R.id.expenseamount, "500");
        set(form, R.id.enterdate, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        set(form, R.id.expensepaidto, "Landlord");
        // The date field holds today's date as yyyy-MM-dd, so the entry is dated the day the test
        // runs.
        click(form, R.id.insertupdatebutton);
        layout(a);
        RecyclerView list = a.findViewById(R.id.expesesrecyclerview);
        assertEquals(1, list.getAdapter().getItemCount());

        // The edit button opens the same form filled with the saved expense; only the amount
        // changes.
        list.getChildAt(0).findViewById(R.id.editexpense).performClick();
        View edit = dialogView(a, "dialog");
        set(edit, R.id.expenseamount, "650");
        // Saving an edit brings up a framework android.app.AlertDialog, not an appcompat one,
        // whose positive button confirms the change.
        click(edit, R.id.insertupdatebutton);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        layout(a);
        TextView amount = ((RecyclerView) a.findViewById(R.id.expesesrecyclerview)).getChildAt(0).findViewById(R.id.expenseamountadapter);
        // Uses contains because the row may show the amount alongside other text.
        assertTrue(amount.getText().toString().contains("650"));

        ((RecyclerView) a.findViewById(R.id.expesesrecyclerview)).getChildAt(0).findViewById(R.id.log).performClick();
        // Robolectric records started activities without launching them, so the log intent is
        // taken and built into its own activity.
        Intent log = shadowOf(a).getNextStartedActivity();
        ShowShopExpenseLogActivity logScreen = Robolectric.buildActivity(ShowShopExpenseLogActivity.class, log).setup().get();
        layout(logScreen);
        // The log screen must show at least one row; no exact count is required.
        assertTrue(((RecyclerView) logScreen.findViewById(R.id.expeseslogrecyclerview)).getAdapter().getItemCount() >= 1);
    }

    @Test
    public void contactUsShowsTheShopDetailAndUpdateOpensTheStore() {
        Detail detail = new Detail();
        detail.setName("Zalbenex Support");
        detail.setContact_1("9123456789");
        // A 5-digit second contact is set, and its layout is expected to be hidden.
        detail.setContact_2("12345");
        detail.setNotes_1("Open daily");
        sessions.setTotalSubscriptionDetail(detail);
        ContactUs c = Robolectric.buildActivity(ContactUs.class).setup().get();
        assertEquals("Zalbenex Support", ((TextView) c.findViewById(R.id.name)).getText().toString());
        assertEquals("9123456789", ((TextView) c.findViewById(R.id.contact1)).getText().toString());
        assertEquals(View.GONE, c.findViewById(R.id.contact2layout).getVisibility());
        // Notes are shown with the prefix "a):  " in front of the stored text.
        assertEquals("a):  Open daily", ((TextView) c.findViewById(R.id.notes1)).getText().toString());

        UpdateActivity u = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        u.findViewById(R.id.updateappbutton).performClick();
        Intent store = shadowOf(u).getNextStartedActivity();
        assertNotNull(store);
        // The update button must open a market: URI for this app's own package name.
        assertEquals("market://details?id=" + u.getPackageName(), store.getDataString());
    }
}
