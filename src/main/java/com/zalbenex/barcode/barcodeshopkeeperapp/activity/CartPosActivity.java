/*
 * Runs the point-of-sale cart screen. onCreate sets up the toolbar and the navigation drawer, then
 * sets which drawer items are visible from session flags and the staff access-tab list. It adds
 * six cart fragments to fixed containers, registers a broadcast receiver, and may start a
 * KOT-mapping request and a push-token update through hitWebService. HandelNetworkCallback handles
 * the replies. It shares one progress dialog field, stores results in the session or the static
 * kot_mapping_List, and turns Volley errors into messages. Drawer taps open other activities.
 * onResume rebuilds only the table fragment, and onDestroy unregisters the receiver.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PosBillingViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.GSTROneReport.GstrOneReportActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.Loyalty.LoyalitySetup;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShopExpenses.ShopExpensesActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Constants;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.MasterResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.cart.CartFragmentFour;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.cart.CartFragmentOne;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.cart.CartFragmentTable;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.cart.CartFragmentThree;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.cart.CartFragmentTwo;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.cart.ReutnFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.HomeDeliveryAlertDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.MyReceiver;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GcmUpdate.GcmUpdateRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GcmUpdate.Info;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.KotMappingDetailRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.KotMappingDetailResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ApiManager;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.Service;
import com.zalbenex.barcode.barcodeshopkeeperapp.network.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class CartPosActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private Toolbar toolbar;
    private TextView shopkeeperMobile;
    private TextView shopkeeperEmail;
    /**
     * Progress dialog shared by every HandelNetworkCallback instance. onBeginService creates it
     * only when none is showing, and each success or error handler dismisses it.
     */
    Dialog dialog;
    /**
     * Session store created in onCreate. Every drawer-visibility method, the request builders and
     * the error handler read their flags from it, so nothing else in this class can run before
     * onCreate assigns it.
     */
    private UserSessions userSessions;
    private NavigationView navigationView;
    PosBillingViewModel viewModel;
    public static final int RETURN_CART = 5;
    /**
     * Broadcast receiver registered in onCreate for the "com.example.Broadcast" action and
     * unregistered in onDestroy. Its null check there covers the case where onCreate never reached
     * registration.
     */
    MyReceiver loginReceiver;
    /**
     * Static KOT category mapping shared with other classes. onCreate sets it to an empty list
     * after the requests are started, and the KOT success branch replaces it with the server's
     * record list.
     */
    public static List<Record> kot_mapping_List;

    /**
     * Builds the screen in a fixed order. The toolbar and session come first, then the drawer. The
     * two drawer methods that use session flags run before the access-tab method, so any item that
     * setNavigationDrawer hides ends up depending only on the staff's access tabs. Then the header
     * text, the fragment transaction, the receiver and the optional network calls follow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_pos);
        toolbar = findViewById(R.id.toolbar_home);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userSessions = new UserSessions(this);
        // Orientation comes from the saved session value, so the screen may be locked to portrait
        // or landscape before any fragment is added.
        setRequestedOrientation(userSessions.getScreenOriantation());

        String idd = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        System.out.println("idd "+idd);
        viewModel = new PosBillingViewModel(getApplication());


        DrawerLayout drawer = findViewById(R.id.pos_drawer_layout);
        // The toggle is tied to the toolbar, and syncState puts its drawer icon in step with the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        toggle.syncState();

        navigationView = findViewById(R.id.pos_nav_view);
        // The header is inflated here in code, so the mobile and email views further down are
        // looked up inside this returned view rather than through the activity.
        View headerView = navigationView.inflateHeaderView(R.layout.nav_header_billing);
        navigationView.setNavigationItemSelectedListener(this);

        setProductReportDrawer();
        setMultiStoreDrawer();
        // The full access-tab filter is applied only when a tab list exists and the staff role id
        // is not 3. Otherwise only the staff-creation and role items are adjusted by the
        // create-staff flag. For example, a role id of 3 skips the tab filter even when a tab list
        // is stored.
        if (userSessions.getAccessTab() != null && userSessions.getStaffRoleId()!=3) {
            setNavigationDrawer();
        }else {
            setDrawerForCreateStaffAndDefineRole();
        }
        shopkeeperMobile = (TextView) headerView.findViewById(R.id.shopkeeperMobile);
        // Concatenating with an empty string turns a null session value into the text "null"
        // rather than throwing.
        shopkeeperMobile.setText(userSessions.getShopkeeperMobile() + "");

        shopkeeperEmail = (TextView) headerView.findViewById(R.id.shopkeeperEmail);
        shopkeeperEmail.setText(userSessions.getShopkeeperEmail() + "");

        FragmentManager fragmentManager = getSupportFragmentManager();
        // All six cart containers are filled in one transaction, so they appear together once it
        // commits. The table container is filled again with a new instance on every onResume.
        FragmentTransaction ft = fragmentManager.beginTransaction();

        CartFragmentOne cartFragmentOne = new CartFragmentOne();
        CartFragmentTwo cartFragmentTwo = new CartFragmentTwo();
        CartFragmentThree cartFragmentThree = new CartFragmentThree();
        CartFragmentFour cartFragmentFour = new CartFragmentFour();
        ReutnFragment reutnFragment = new ReutnFragment();
        CartFragmentTable cartFragmentTable = new CartFragmentTable();

        ft.add(R.id.cartone, cartFragmentOne);
        ft.add(R.id.carttwo, cartFragmentTwo);
        ft.add(R.id.cartthree, cartFragmentThree);
        ft.add(R.id.cartfour, cartFragmentFour);
        ft.add(R.id.cartreturn, reutnFragment);
        ft.add(R.id.carttable, cartFragmentTable);

        ft.commit();

        IntentFilter filter = new IntentFilter("com.example.Broadcast");
        loginReceiver = new MyReceiver();
        registerReceiver(loginReceiver,filter);

        // The KOT mapping is requested only for shops whose ingredient flag is "Y" (compared
        // ignoring case). The same flag also decides in setProductReportDrawer whether the KOT
        // drawer items are shown.
        if (userSessions.getIngredient().equalsIgnoreCase("Y")){
            hitServerForCategoryKot();
        }
        // The token update is sent only while the session's refreshed flag reads "true". The
        // success handler overwrites that flag with a different value, so later launches skip this
        // block until the flag is set to "true" again.
        if (userSessions.getTokenRefreshed().equalsIgnoreCase("true")) {
            GcmUpdateRequest request = new GcmUpdateRequest();
            Info info = new Info();
            info.setGcmId(userSessions.getGsmId());
            info.setAuthId(userSessions.getCustomerAuthId());
            Log.v("TOKEN","AuthId set");
            info.setMobile(userSessions.getShopkeeperMobile());
            info.setShopId(userSessions.getUserShopId());
            Log.v("TOKEN","shopId="+userSessions.getUserShopId());
            // Sends the device's secure Android id as the unique id, read again from the content
            // resolver with the same call as the logged value above.
            info.setUniqueId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            request.setInfo(info);
            // 16: send the refreshed push token to the server
            hitWebService(Constants.TASK_CODE_UPDATE_GCM_KEY, userSessions.getUserShopId(), request);
        }
        // Set after the requests are started, so any list left from an earlier screen is cleared.
        // It stays empty when the ingredient flag is not "Y", because no KOT request is sent then.
        kot_mapping_List = new ArrayList<>();
    }

    /**
     * No menu resource is inflated, so the toolbar shows only what the superclass provides.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The home (up) item closes this activity. Every item is still passed to the superclass, whose
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * This method is used to generate service request for internet connected task
     *
     * @param taskCode  to identify the service
     * @param inputData input data for service
     */
    public void hitWebService(int taskCode, Object... inputData) {
        Service apiService = ApiManager.getService(taskCode, new HandelNetworkCallback());
        apiService.hitWebService(inputData);
    }

    /**
     * Builds a request that holds only the session shop id. The reply reaches the KOT branch of
     * onSuccessService, which replaces kot_mapping_List.
     */
    public void hitServerForCategoryKot(){
        KotMappingDetailRequest request = new KotMappingDetailRequest();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.KotMappingDetail.Info();
        info.setShopId(userSessions.getUserShopId());
        request.setInfo(info);
        // 109: fetch the KOT category mapping
        hitWebService(Constants.TASK_CODE_SHOP_KOT_CATEGORY_NAME, request);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.overview) {
            Intent intent = new Intent(this, OverViewPosActivity.class);
            startActivity(intent);
        } else if (id == R.id.pos_order_History) {
            Intent intent = new Intent(this, NewOrderHistory.class);
            startActivity(intent);
        } else if (id == R.id.pos_grnPos) {
            Intent intent = new Intent(this, GrnPosActivity.class);
            startActivity(intent);
        } else if (id == R.id.pos_createCategory) {
            Intent intent = new Intent(this, CreateCategory.class);
            startActivity(intent);
        } else if (id == R.id.pos_prnPos) {
            Intent intent = new Intent(this, PrnPosActivity.class);
            startActivity(intent);
        } else if (id == R.id.pos_grnTransactionPos) {
            Intent i = new Intent(this, DistributorTransactionDetailPosActivity.class);
            startActivity(i);
        } else if (id == R.id.pos_product_info) {
            Intent i = new Intent(this, ShopProductInfoActivity.class);
            startActivity(i);
        } else if (id == R.id.pos_Radical_product_info) {
            Intent i = new Intent(this, RadicalProductsActivity.class);
            startActivity(i);
        } else if (id == R.id.pos_damage_product_info) {
            Intent i = new Intent(this, DamageProductActivity.class);
            startActivity(i);
        } else if (id == R.id.pos_favorite_product_info) {
            Intent i = new Intent(this, AddFavoriteProductActivity.class);
            startActivity(i);
        }  else if (id == R.id.pos_allSupplerDetails) {
            Intent i = new Intent(this, AllSupplierActivty.class);
            startActivity(i);
        } else if (id == R.id.pos_shopAccount) {
            Intent i = new Intent(this, ShopAccount.class);
            startActivity(i);
        } else if (id == R.id.pos_createStaffActivity) {
            Intent i = new Intent(this, CreateStaffLogin.class);
            startActivity(i);
        } else if (id == R.id.pos_roles) {
            Intent i = new Intent(this, Roles.class);
            startActivity(i);
        } else if (id == R.id.pos_paymode) {
            Intent i = new Intent(this, PaymentMode.class);
            startActivity(i);
        } else if (id == R.id.pos_upload_barcode) {
            Intent intent = new Intent(this, UploadBarcode.class);
            startActivity(intent);
        } else if (id == R.id.pos_all_upload_barcode) {
            Intent intent = new Intent(this, AllProductUploadActivity.class);
            startActivity(intent);
        } else if (id == R.id.pos_HomeDelivery) {
            // Compared ignoring case, so "y" also opens the home-delivery screen. Any other value,
            // including an empty string, shows the alert fragment.
            if (userSessions.getHomeDelivery().equalsIgnoreCase("Y")) {
                Intent intent = new Intent(this, HomeDelivery.class);
                startActivity(intent);
            } else {
                HomeDeliveryAlertDialogFragment dialog = HomeDeliveryAlertDialogFragment.getInstance(this, "homedeliveryAlert");
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                dialog.show(ft, "dialog");
            }
        } else if (id == R.id.pos_subscription) {
            if (userSessions.getHomeDelivery().equalsIgnoreCase("Y")) {
                Intent intent = new Intent(this, Subscription.class);
                startActivity(intent);
            } else {
                HomeDeliveryAlertDialogFragment dialog = HomeDeliveryAlertDialogFragment.getInstance(this, "homedeliveryAlert");
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                dialog.show(ft, "dialog");
            }
        } else if (id == R.id.pos_sattelment_report) {
            Intent intent = new Intent(this, SettlementReportActivity.class);
            startActivity(intent);
        } else if (id == R.id.pos_order_settlement) {
            Intent intent = new Intent(this, OrderSettlementActivity.class);
            startActivity(intent);
        }  else if (id == R.id.pos_kot_category) {
            Intent intent = new Intent(this, KotCategoryActivity.class);
            startActivity(intent);
        }  else if (id == R.id.pos_kot_kitchen) {
            Intent intent = new Intent(this, KotKitchenActivity.class);
            startActivity(intent);
        }  else if (id == R.id.pos_kot_other) {
            Intent intent = new Intent(this, KotTandooriActivity.class);
            startActivity(intent);
        }  else if (id == R.id.pos_kot_admin) {
            Intent intent = new Intent(this, AdminKotActivity.class);
            startActivity(intent);
        } else if (id == R.id.pos_sales_report) {
            Intent intent = new Intent(this, ReportActivity.class);
            // Sales and purchase reports open the same ReportActivity. Only the REPORT_KEY extra
            // tells them apart.
            intent.putExtra(ReportActivity.REPORT_KEY, ReportActivity.SALES_REPORT);
            startActivity(intent);
        } else if (id == R.id.pos_product_performace_report) {
            Intent intent = new Intent(this, ProductPerformanceReportActivity.class);
            startActivity(intent);
        } else if (id == R.id.pos_purchase_report) {
            Intent intent = new Intent(this, ReportActivity.class);
            intent.putExtra(ReportActivity.REPORT_KEY, ReportActivity.PURCHASE_REPORT);
            startActivity(intent);
        } else if (id == R.id.pos_product_report) {
            Intent intent = new Intent(this, ProductReport.class);
            startActivity(intent);
        } else if (id == R.id.pos_export){
            Intent intent = new Intent(this, ExportData.class);
            startActivity(intent);
        } else if (id == R.id.import_excel){
            Intent intent = new Intent(this, ImportActivity.class);
            startActivity(intent);
        } else if (id == R.id.pos_product_delivery_review) {
            if (userSessions.getHomeDelivery().equalsIgnoreCase("Y")) {
                Intent i = new Intent(this, ProductDeliveryReviewActivity.class);
                startActivity(i);
            } else {
                HomeDeliveryAlertDialogFragment dialog = HomeDeliveryAlertDialogFragment.getInstance(this, "homedeliveryAlert");
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                dialog.show(ft, "dialog");
            }
        } else if (id == R.id.pos_creditors_report) {
            Intent intent = new Intent(this, CreditorsReportActivity.class);
            startActivity(intent);
        } else if (id == R.id.pos_registered_users) {
            Intent intent = new Intent(this, RegiteredUsers.class);
            startActivity(intent);
        } else if (id == R.id.pos_register_users) {
            Intent intent = new Intent(this, RegisterUsers.class);
            startActivity(intent);
        }else if (id == R.id.pos_multi_store_order) {
            Intent intent = new Intent(this, MultiStoreOrderActivity.class);
            startActivity(intent);
        } else if (id == R.id.pos_gstrone_report) {
            Intent intent = new Intent(this, GstrOneReportActivity.class);
            startActivity(intent);
        }else if (id == R.id.pos_loyality) {
            Intent intent = new Intent(this, LoyalitySetup.class);
            startActivity(intent);
        }else if (id == R.id.update_me) {
            Intent intent = new Intent(this, UpdateActivity.class);
            startActivity(intent);
        } else if (id == R.id.pos_expense) {
            Intent intent = new Intent(this, ShopExpensesActivity.class);
            startActivity(intent);
        }else if (id == R.id.pos_employee_sale_report) {
            Intent intent = new Intent(this, EmployeeProductSaleDetailsActivity.class);
            startActivity(intent);
        } else if (id == R.id.pos_multi_store_billing) {
            Intent intent = new Intent(this, StoreBillingPosActivity.class);
            startActivity(intent);
        } else if (id == R.id.pos_invoice_report) {
            Intent intent = new Intent(this, InvoiceReport.class);
            startActivity(intent);
        } else if (id == R.id.pos_multi_store_order_History) {
            Intent intent = new Intent(this, MultiStoreOrderHistoryActivity.class);
            startActivity(intent);
        } else if (id == R.id.pos_logout_billig) {
            // Preferences are cleared before the login flag is written as false, so that flag
            // survives the clear. The logout call comes last and receives the application rather
            // than this activity.
            userSessions.clearPreferences();
            userSessions.setIsUserLogin(false);
            userSessions.logout(getApplication());
        } else if (id == R.id.contact_us) {
            Intent i = new Intent(this, ContactUs.class);
            startActivity(i);
        }
        // Every selection closes the drawer, including unknown ids.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.pos_drawer_layout);

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * This method is used to show snackbar
     *
     * @param message message to be displayed
     */
    private void showSnackbar(String message) {
        try {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            snackbar.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Shows a short toast pinned to the top centre with no offset. Like showSnackbar, it catches
     * and prints any exception.
     */
    public void makePositionToast(String message) {
        try {
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.pos_drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            AlertDialog.Builder orderSearchDialog = new AlertDialog.Builder(this);
            orderSearchDialog.setTitle("Exit");
            orderSearchDialog.setMessage("Want to Exit !");

            // The button labelled "NO" is registered as the positive button and only dismisses.
            // The exit path is the negative button.
            orderSearchDialog.setPositiveButton("NO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setNegativeButton("EXIT", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Before finishing, the current customer is reset. The auth id becomes empty,
                    // and the mobile and email become the text "not".
                    userSessions.setCustomerAuthId("");
                    userSessions.setCustomer_mobile("not");
                    userSessions.setCustomerEmailId("not");
                    finish();
                }
            }).show();
        }
    }

    /**
     * Handles the progress dialog, results and errors of the web service calls
     */
    private class HandelNetworkCallback implements ServiceListener {
        @Override
        public void onBeginService(int taskCode) {
            // If the GCM and KOT requests overlap, they share one dialog. The first of them to
            // finish dismisses it, even while the other is still running.
            if (dialog == null || !dialog.isShowing()) {
                dialog = Util.showDialog(CartPosActivity.this);
            }
        }

        @Override
        public void onSuccessService(MasterResponse dataModel, int taskCode) {
            Util.dismissDialog(dialog);
            switch (taskCode) {
                case Constants.TASK_CODE_UPDATE_GCM_KEY:
                    userSessions.setTokenRefreshed("fasle");
                    break;
                case Constants.TASK_CODE_SHOP_KOT_CATEGORY_NAME:
                    // The cast depends on the service for this task code returning a
                    // KotMappingDetailResponse. Any other type would throw ClassCastException
                    // here.
                    KotMappingDetailResponse kotMappingDetailResponse = (KotMappingDetailResponse) dataModel;
                    kot_mapping_List = kotMappingDetailResponse.getRecords();
                    break;
            }
        }

        @Override
        public void onErrorService(VolleyError error, int taskCode) {
            Util.dismissDialog(dialog);
            int statusCode = 0;
            // networkResponse can be null, for example when no reply was received. The resulting
            // exception is caught and the status falls back to 0, which keeps the 401 check below
            // from firing.
            try {
                statusCode = error.networkResponse.statusCode;
            } catch (Exception e) {
                statusCode = 0;
            }
            NetworkResponse response = error.networkResponse;
            // NoConnectionError is a subclass of NetworkError in Volley. It is excluded here so
            // that it reaches its own branch with the separate messages below.
            if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                if(userSessions.getAppChoiceOffline().equals("N")){
                    showSnackbar("Network seems to be slow. Please try again");
                    finish();
                }
            } else if (error instanceof ServerError) {
                showSnackbar("There was a technical error. Please try again");
            } else if (error instanceof AuthFailureError) {
                // An authentication failure shows a message only when the status is 401. With any
                // other status, including the fallback 0, nothing is shown.
                if (statusCode == 401)
                    showSnackbar("Session expired. Please login again");
            } else if (error instanceof ParseError) {
                showSnackbar("There was a Parse error. Please try again");
            } else if (error instanceof NoConnectionError) {
                System.out.println("offit ");
                if(userSessions.getAppChoiceOffline().equals("N")) {
                    showSnackbar("No internet connection.");
                    // Shows both a snackbar and a top toast before finishing. The toast is tied to
                    // the application, so it can still appear after this activity has gone.
                    makePositionToast("No internet connection.");
                    finish();
                }
            } else if (error instanceof TimeoutError) {
                showSnackbar("There was a technical error. Please try again");
            }
        }
    }

    /**
     * First hides every item the staff access list can control. It then walks the tab list and
     * shows the group for each tab id it knows. For example, tabs holding report_Tab and
     * KOT_KITCHEN show the ten report items and the kitchen item, while KOT category and KOT admin
     * stay hidden even when the ingredient flag is "Y". An empty list leaves all of these hidden.
     * Repeated tab ids only set the same items visible again.
     */
    private void setNavigationDrawer() {
        navigationView.getMenu().findItem(R.id.pos_export).setVisible(false);
        navigationView.getMenu().findItem(R.id.import_excel).setVisible(false);
        navigationView.getMenu().findItem(R.id.overview).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_HomeDelivery).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_subscription).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_order_History).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_upload_barcode).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_all_upload_barcode).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_grnPos).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_grnTransactionPos).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_allSupplerDetails).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_prnPos).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_roles).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_paymode).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_createStaffActivity).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_shopAccount).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_product_info).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_sattelment_report).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_sales_report).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_purchase_report).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_product_performace_report).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_creditors_report).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_registered_users).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_register_users).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_order_settlement).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_Radical_product_info).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_product_delivery_review).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_kot_category).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_kot_kitchen).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_kot_other).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_kot_admin).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_gstrone_report).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_employee_sale_report).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_invoice_report).setVisible(false);
        navigationView.getMenu().findItem(R.id.contact_us).setVisible(false);


        // The list is fetched from the session again for each index and for each comparison in the
        // else-if chain. Each tab id shows at most one group, and unknown ids are skipped.
        for (int i = 0; i < userSessions.getAccessTab().size(); i++) {

            if (userSessions.getAccessTab().get(i).getTabId() == Constants.overView_Tab) {
                navigationView.getMenu().findItem(R.id.overview).setVisible(true);
            } else if (userSessions.getAccessTab().get(i).getTabId() == Constants.paymentMode_Tab) {
                navigationView.getMenu().findItem(R.id.pos_paymode).setVisible(true);
            } else if (userSessions.getAccessTab().get(i).getTabId() == Constants.homeDelivery_Tab) {
                navigationView.getMenu().findItem(R.id.pos_HomeDelivery).setVisible(true);
                navigationView.getMenu().findItem(R.id.pos_subscription).setVisible(true);
            } else if (userSessions.getAccessTab().get(i).getTabId() == Constants.orderHistory_Tab) {
                navigationView.getMenu().findItem(R.id.pos_order_History).setVisible(true);
            } else if (userSessions.getAccessTab().get(i).getTabId() == Constants.uploadProduct_Tab) {
                navigationView.getMenu().findItem(R.id.pos_upload_barcode).setVisible(true);
                navigationView.getMenu().findItem(R.id.pos_all_upload_barcode).setVisible(true);
                navigationView.getMenu().findItem(R.id.pos_product_info).setVisible(true);
                navigationView.getMenu().findItem(R.id.pos_Radical_product_info).setVisible(true);
            } else if (userSessions.getAccessTab().get(i).getTabId() == Constants.newGrn_Tab) {
                navigationView.getMenu().findItem(R.id.pos_grnPos).setVisible(true);
                navigationView.getMenu().findItem(R.id.pos_prnPos).setVisible(true);
            } else if (userSessions.getAccessTab().get(i).getTabId() == Constants.grnHistory_Tab) {
                navigationView.getMenu().findItem(R.id.pos_grnTransactionPos).setVisible(true);
                navigationView.getMenu().findItem(R.id.pos_allSupplerDetails).setVisible(true);
            } else if (userSessions.getAccessTab().get(i).getTabId() == Constants.report_Tab) {
                navigationView.getMenu().findItem(R.id.pos_sattelment_report).setVisible(true);
                navigationView.getMenu().findItem(R.id.pos_sales_report).setVisible(true);
                navigationView.getMenu().findItem(R.id.pos_purchase_report).setVisible(true);
                navigationView.getMenu().findItem(R.id.pos_product_performace_report).setVisible(true);
                navigationView.getMenu().findItem(R.id.contact_us).setVisible(true);
                navigationView.getMenu().findItem(R.id.pos_export).setVisible(true);
                navigationView.getMenu().findItem(R.id.pos_creditors_report).setVisible(true);
                navigationView.getMenu().findItem(R.id.pos_gstrone_report).setVisible(true);
                navigationView.getMenu().findItem(R.id.pos_invoice_report).setVisible(true);
                navigationView.getMenu().findItem(R.id.pos_employee_sale_report).setVisible(true);
            } else if (userSessions.getAccessTab().get(i).getTabId() == 12) {
                navigationView.getMenu().findItem(R.id.pos_registered_users).setVisible(true);
                navigationView.getMenu().findItem(R.id.pos_register_users).setVisible(true);
            } else if (userSessions.getAccessTab().get(i).getTabId() == 15) {
                navigationView.getMenu().findItem(R.id.pos_order_settlement).setVisible(true);
            } else if (userSessions.getAccessTab().get(i).getTabId() == Constants.KOT_KITCHEN) {
                navigationView.getMenu().findItem(R.id.pos_kot_kitchen).setVisible(true);
            } else if (userSessions.getAccessTab().get(i).getTabId() == Constants.KOT_OTHERS) {
                navigationView.getMenu().findItem(R.id.pos_kot_other).setVisible(true);
            }
        }
    }

    /**
     * Applies shop-level visibility in a fixed order, and later checks override earlier ones. For
     * example, with shop id "81" and ingredient flag "N", the product report is first made visible
     * and then hidden by the ingredient else branch. With offline choice "Y", loyalty is hidden
     * even when the loyalty flag is "Y".
     */
    private void setProductReportDrawer() {
        if (userSessions.getUserShopId().equalsIgnoreCase("81")) {
            navigationView.getMenu().findItem(R.id.pos_product_report).setVisible(true);
        } else {

            navigationView.getMenu().findItem(R.id.pos_product_report).setVisible(false);
        }
        if (userSessions.getIngredient().equalsIgnoreCase("Y")){
            navigationView.getMenu().findItem(R.id.pos_kot_category).setVisible(true);
            navigationView.getMenu().findItem(R.id.pos_kot_kitchen).setVisible(true);
            navigationView.getMenu().findItem(R.id.pos_kot_other).setVisible(true);
            navigationView.getMenu().findItem(R.id.pos_kot_admin).setVisible(true);
        }else {
            navigationView.getMenu().findItem(R.id.pos_product_report).setVisible(false);
            navigationView.getMenu().findItem(R.id.pos_kot_category).setVisible(false);
            navigationView.getMenu().findItem(R.id.pos_kot_kitchen).setVisible(false);
            navigationView.getMenu().findItem(R.id.pos_kot_other).setVisible(false);
            navigationView.getMenu().findItem(R.id.pos_kot_admin).setVisible(false);
        }
        if (userSessions.getLoyality().equalsIgnoreCase("Y")){
            navigationView.getMenu().findItem(R.id.pos_loyality).setVisible(true);
        }else {
            navigationView.getMenu().findItem(R.id.pos_loyality).setVisible(false);
        }
        // This check is case-sensitive, while the import check below ignores case. A lowercase "y"
        // therefore hides import but leaves loyalty, creditors and the billing item as set above.
        if (userSessions.getAppChoiceOffline().equals("Y")) {
            navigationView.getMenu().findItem(R.id.pos_loyality).setVisible(false);
            navigationView.getMenu().findItem(R.id.pos_creditors_report).setVisible(true);
            navigationView.getMenu().findItem(R.id.billing_pos_System).setVisible(false);
        }
        if (userSessions.getAppChoiceOffline().equalsIgnoreCase("Y")){
            navigationView.getMenu().findItem(R.id.import_excel).setVisible(false);
        }else {
            navigationView.getMenu().findItem(R.id.import_excel).setVisible(true);
        }
    }

    /**
     * Used only when the access-tab filter is skipped. It touches just the roles and create-staff
     * items, and leaves all other items as the layout and the two earlier methods set them.
     */
    private void setDrawerForCreateStaffAndDefineRole() {
        if (userSessions.getCreateStaffFlag().equalsIgnoreCase("Y")) {
            navigationView.getMenu().findItem(R.id.pos_roles).setVisible(true);
            navigationView.getMenu().findItem(R.id.pos_createStaffActivity).setVisible(true);
        } else {
            navigationView.getMenu().findItem(R.id.pos_roles).setVisible(false);
            navigationView.getMenu().findItem(R.id.pos_createStaffActivity).setVisible(false);
        }
    }

    /**
     * Resets all three multi-store items to hidden, then shows them by flag. "Z" shows order
     * history and store billing, and "Y" shows the multi-store order. Any other value leaves all
     * three hidden. The flag is a single value, so the "Z" group and the "Y" item never appear
     * together.
     */
    private void setMultiStoreDrawer() {
        navigationView.getMenu().findItem(R.id.pos_multi_store_billing).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_multi_store_order_History).setVisible(false);
        navigationView.getMenu().findItem(R.id.pos_multi_store_order).setVisible(false);

        if (userSessions.getMultiStore().equalsIgnoreCase("Z")) {
            navigationView.getMenu().findItem(R.id.pos_multi_store_order_History).setVisible(true);
            navigationView.getMenu().findItem(R.id.pos_multi_store_billing).setVisible(true);
        }
        if (userSessions.getMultiStore().equalsIgnoreCase("Y")) {
            navigationView.getMenu().findItem(R.id.pos_multi_store_order).setVisible(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        CartFragmentTable cartFragmentTable = new CartFragmentTable();
        ft.replace(R.id.carttable, cartFragmentTable);
        ft.commit();

    }
}
