/*
 * Keeps the shop app's settings, login state, receipt print options, supplier choices, per-cart
 * customer numbers and the figures of the last printed bill in the application's default
 * SharedPreferences. Every setter writes through one Editor made in the constructor and commits at
 * once. Every getter reads the same store with a fixed fallback, most often "N", "Y", "NA", an
 * empty string, zero or null. Lists, maps and model objects are turned into JSON with Gson on
 * write and parsed back with a TypeToken on read, so a list getter whose key was never written
 * returns null. Logout clears the whole store, then deletes the Firebase instance id off the main
 * thread, empties local billing data through two Room view models, and restarts MainActivity.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.helper;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.GrnPosViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.PosBillingViewModel;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.MainActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.application.ShopkeeperApplication;
import com.zalbenex.barcode.barcodeshopkeeperapp.constants.Util;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GstBillingSellersDetail.businessBillingSellerDetails;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.History;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.ShopCategoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SubscriptionShop.Detail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CreditData;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.NotInclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.login.AccessTab;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.login.KotId;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.login.MultiStoreChildShop;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRecord;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * Each key constant below is a plain string in one shared namespace, so two constants with the
 * same value read and write the same stored entry. When adding a key, choose a string no other
 * constant already uses.
 */
public class UserSessions {
    // Sharedpref file name
    public static final String PREFER_NAME = "Authentication";

    // All Shared Preferences Keys
    public static final String KOT_FLAG = "N";

    /**
     * Stored as an int and changed in place by increaseNotificationCount and
     * decreaseNotificationCount, not only by the plain setter.
     */
    public static final String NEW_NOTIFICATION_COUNT = "new_notification_count";

    /**
     * Set true by createUserLoginSession or setIsUserLogin, read by isUserLoggedIn, and removed
     * with everything else by clearPreferences and logout, after which the getter falls back to
     * false.
     */
    public static final String IS_USER_LOGIN = "IsUserLoggedIn";

    public static final String TOTAL_QUANTITY_ON_BILL = "totalquantityonbill";
    public static final String SHOP_HOMEDELIVERY = "homedelivery";
    public static final String SHOP_INGREDIENT = "ingredient";
    public static final String SHOP_BLUTOOTH_PRINTER_NAME = "printername";
    /**
     * Written together with the login flag in createUserLoginSession; getUserShopId returns "Not
     * available" until then.
     */
    public static final String USER_SHOP_ID = "USER_SHOP_ID";

    public static final String STAFF_LOGIN = "staffLogin";

    /**
     * The shop name from the shop's settings, a separate entry from SHOP_NAMELAST, which holds the
     * name copied into the last print.
     */
    public static final String SHOP_NAME = "Shop_Name";
    /**
     * Written only by setLastPrintData and read by getShopNameOnPrint, so it keeps the name that
     * was on the last receipt even after setShopName changes SHOP_NAME.
     */
    public static final String SHOP_NAMELAST = "shopName";

    public static final String SHOP_GST_NO = "Shop_Gst_No";

    /**
     * The shop address set through setShopAddress; SHOP_ADDRESSLAST below is a different entry
     * written only by setLastPrintData.
     */
    public static final String SHOP_ADDRESS = "Shop_Address";
    public static final String SHOP_ADDRESSLAST = "shopAddress";

    public static final String SHOPKEEPER_MOBILE = "Shopkeeper_Mobile";
    public static final String SHOPKEEPER_EMAIL = "Shopkeeper_Email";
    public static final String DISABLE_SHOP = "disableshop";
    public static final String IS_SHOW_CUSTOMERNAME = "isShowCustomerName";
    public static final String SHOP_GST = "gst";
    public static final String WEB_KEY = "webkey";

    public static final String COMPOSITION_SCHEME = "compositionscheme";
    public static final String SUPPLIER_NAME = "supplierName";
    public static final String SUPPLIER_GSTTIN = "supplierGstTin";
    public static final String SUPPLIER_MOBILE = "supplierMobile";
    /**
     * Written both by setSupplierDetail and by setSuppliersId, so either path changes what
     * getSuppliersId returns.
     */
    public static final String SUPPLIERS_ID = "supplierId";

    /**
     * The PRN supplier values live under their own four keys, so choosing a PRN supplier leaves
     * the plain supplier entries untouched and the reverse.
     */
    public static final String PRN_SUPPLIERS_ID = "prnSupplierId";
    public static final String PRN_SUPPLIER_NAME = "prnSupplierName";
    public static final String PRN_SUPPLIER_GSTTIN = "prnSupplierGstTin";
    public static final String PRN_SUPPLIER_MOBILE = "prnSupplierMobile";
    public static final String CREDIT_MODEL = "credit_model";
    public static final String SKIP_MOBILE = "skip_mobile";
    public static final String CREDIT_PENDING = "creditPending";
    public static final String DATE_TIME = "dateTime";
    public static final String GST_NO = "gstNo";
    public static final String GST_BILLING_SELLERS_DETAILS_OF_SHOP = "gst billing seller of shop";

    public static final String PAYMENT_MODE_OF_SHOP = "paymode of shop";

    public static final String MULTI_STORE_CHILD_SHOP = "multiStore child shop";

    public static final String TAB_PERMISSION_FOR_STAFF = "tab permission of shop";
    public static final String SHOP_CATEGORY = "shopcategory";
    public static final String KOT_ID_OF_SHOP = "kot of shop";


    /**
     * Holds the session key string passed to setSessinKey; getSessinKey returns an empty string
     * when none was stored.
     */
    public static final String SHOP_SESSION_KEY = "sessinKey";

    public static final String SHOP_MOBILE = "shopMobile";

    public static final String CUSTOMER_MOBILE_NO = "Customer_mobile_no";
    public static final String CUSTOMER_EMAIL_ID = "Customer_email_id";
    public static final String CUSTOMER_AUTH_ID = "Customer_auth_id";
    public static final String CUSTOMER_ORDER_ID = "Customer_order_id";
    public static final String SHOP_FAVORITE_PRODUCT_LIST = "favoriteproduct";
    /**
     * Holds a Gson JSON object built from a HashMap of cart number to customer mobile, not a plain
     * string value.
     */
    public static final String USER_MOBILE_NO_CARTALL = "mobilecartall";
    public static final String USER_MOBILE_TOTAL_NO_CART = "mobiletotalcart11";
    /**
     * Each of the four cart slots and the return cart keeps its customer mobile under its own key,
     * so the slots never overwrite each other.
     */
    public static final String USER_MOBILE_NO_CART1 = "mobilecart1";
    public static final String USER_MOBILE_NO_CART2 = "mobilecart2";
    public static final String USER_MOBILE_NO_CART3 = "mobilecart3";
    public static final String USER_MOBILE_NO_CART4 = "mobilecart4";
    public static final String USER_MOBILE_NO_CART_RETURN = "mobilecartreturn";
    public static final String USER_INVOICE_NO_RETURN = "invoicecartreturn";
    public static final String USER_PAYMENT_ALL = "paymentall";

    /**
     * Holds the whole ShopProductInfo Record list as one JSON string, so each read or write of the
     * list parses or writes all of it at once.
     */
    public static final String SHOP_PRODUCT_LIST = "product";

    public static final String AUTO_SCAN_MODE = "auto_scan_mode";

    public static final String SUPER_USER = "super_user";

    public static final String STAFF_ID = "staffId";

    public static final String STAFF_ROLE_ID = "staffRoleId";
    public static final String GSM_ID = "latest_gsm_id";
    public static final String TOKEN_REFRESHED = "token_refreshed";

    /**
     * The application-wide default store read by every getter; it is the same store every other
     * UserSessions instance reads, so a value committed through one instance is seen through all.
     */
    SharedPreferences pref;
    /**
     * One editor kept for the object's lifetime; each setter puts its values and then calls
     * commit, which writes synchronously on the calling thread and returns a success flag that is
     * ignored here.
     */
    SharedPreferences.Editor editor;

    /**
     * GST billing, low-quantity billing and multi-store are kept as "Y"/"N" strings, and their
     * getters fall back to "N".
     */
    public static final String SHOP_GST_BILLING = "gstBilling";
    public static final String SHOP_LOW_QUANTITY_BILLING = "lowQuantityBilling";
    public static final String IS_PRODUCT_TABLE_EMPTY = "IsProductTableEmpty";
    public static final String SHOP_MULTI_STORE = "multiStore";

    public static final String SHOP_MULTI_STORE_EDIT_DELETE_PRODUCT = "multiStoreeditdeleteproduct";
    public static final String SHOP_ROGUE_FLAG = "rogue";
    public static final String REGISTER_RESPONSE = "registerResponse";

    public static final String SHOP_TDR = "tdr";

    //-------------------------- to get and set lastprint data-------------------//
    public static final String SERVER_DATA = "serverData";


    //-------------------------------------------------------------------//

    public static final String LOCK_SCREEN_OIANTAION = "ScreenOriantaion";

    //------------------------zone id --------------------------------------//
    public static final String SHOP_ZONE = "zone_id";
    /**
     * Shop code and zone are plain strings whose getters return null until set.
     */
    public static final String SHOP_CODE = "shop_code";
    public static final String SHOP_LOYALITY_FLAG = "loyality";


    /**
     * Read by getAppChoiceOffline, which falls back to "Y" when the key is absent.
     */
    public static final String APP_CHOICE="AppChoice";




    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    /*******************************************
     * Fields Key for printer Preferences
     ********************************************/

    public static final String PRINTER_PREFERENCE = "printerPreference";

    /**
     * A string entry; getPrinterType falls back to "80mm" when nothing is stored.
     */
    public static final String PRINTER_TYPE = "printer_type";

    /**
     * Also the fallback of getPrinterPreference, so a device that never chose a printer reads as
     * USB.
     */
    public static final int PRINTER_USB = 1;
    /**
     * The other value setPrinterPreference is expected to receive; any int is stored as given,
     * with no check against these two.
     */
    public static final int PRINTER_BLUETOOTH = 2;
    public static final String FOOTER_ONE = "footerone";
    public static final String HEADER_ONE = "header1";
    public static final String HEADER_TWO = "header2";
    public static final String TERM_ONE = "term";
    public static final String FOOTER_TWO = "footertwo";
    public static final String FOOTER_THREE = "footerthree";
    /**
     * Stored as a string and read with a fallback of "N".
     */
    public static final String PRINTER_CONNECTED = "printerconnected";

    /**
     * The receipt print toggles below are "Y"/"N" strings; most getters fall back to "Y", but
     * footer two, footer three, header two and KOT fall back to "N".
     */
    public static final String SHOP_PRINT_GST_ON_RECEIPT = "printgstonreceipt";
    public static final String SHOP_PRINT_GST_NUMBER_ON_RECEIPT = "printgstnumberonreceipt";
    public static final String PRINT_SHOPKEEPER_CONTACT_NUMBER_ON_RECEIPT = "printcontactnumberonreceipt";
    public static final String PRINT_KOT_RECEIPT = "printkot";
    public static final String PRINT_SHOP_FSSAI_NUMBER_ON_RECEIPT = "printfssainumberonreceipt";
    public static final String SHOP_INBUILT_PRINTER_TYPE = "inbuiltprintertype";

    public static final String PRINT_SHOPKEEPER_ADDRESS_ON_RECEIPT = "printaddressonreceipt";
    public static final String PRINT_MRP_ON_RECEIPT = "printmrponreceipt";
    public static final String PRINT_SP_ON_RECEIPT = "printsponreceipt";
    public static final String PRINT_YOU_SAVED_AMOUNT_ON_RECEIPT = "printyousaveamountonreceipt";
    public static final String PRINT_TERMS_AND_CONDITION_ON_RECEIPT = "printtermsandconditiononreceipt";
    public static final String PRINT_PRODUCT_NAME_IN_WRAP_ON_RECEIPT = "printproductnameinwraponreceipt";

    //-------------Print data----------------------//
    public static final String LAST_Print_USER_NAME = "user name";
    /**
     * The last-print customer name, address and GST number are read with a fallback of "NA".
     */
    public static final String LAST_Print_USER_ADDRESS = "user address";
    public static final String LAST_Print_USER_GST_NO = "user Gstno";

    /**
     * The last-bill keys that follow are written one at a time by separate setters, each with its
     * own commit, so a crash between calls can leave a mix of old and new bill values.
     */
    public static final String LAST_ORDER_ID = "orderId";


    /**
     * Invoice id, order id, return invoice id and date are strings with an "NA" fallback; cart id
     * is an int with a zero fallback.
     */
    public static final String LAST_INVOICE_ID = "lastinvoiceId";
    public static final String LAST_CART_ID = "lastcartId";
    /**
     * Totals, discounts, savings, loyalty and cashback amounts are stored as floats and read back
     * with 0 when absent.
     */
    public static final String LAST_TOTAL = "total";
    public static final String LAST_SUBTOTAL = "sub total";
    public static final String LAST_SAVED_Amount = "saveAmount";
    public static final String LAST_PAID = "paid";
    public static final String LAST_DISCOUNT = "discount";
    public static final String LAST_INSTANT_DISCOUNT = "instantdiscount";
    public static final String LAST_LOYALITY_AMOUNT_USED = "loyalityamountused";
    public static final String LAST_DATE = "date";
    public static final String LAST_SUPER_APPLIED_CASHBACK = "superappliedcashback";
    public static final String LAST_SPLIT_SUPERAPPLIED_CASHBACK = "splitsuperappliedcashback";
    public static final String LAST_APPLIED_CASHBACK = "appliedcashback";
    /**
     * The cart lines, credit item, credit data and the two GST breakdowns of the last print are
     * stored as Gson JSON.
     */
    public static final String LAST_PRINT_CART_PRODUCT = "cart product";
    public static final String LAST_PRINT_CREDIT_ITEM = "credit item";
    public static final String LAST_PRINT_CREDIT_DATA = "credit data";
    public static final String LAST_PRINT_INCLUSIVE = "inclusive";
    public static final String LAST_PRINT_NOT_INCLUSIVE = "not inclusive";
    public static final String LAST_GSTEXCLUSIVE = "gstExclusive";
    public static final String LASTRETURNINVID = "lastReturnInvId";
    //-------------------------------------------------------//

    public static final String INVOICE_ID = "invoiceId";

    /**
     * GRN and PRN numbers are stored as strings, not ints, and read back with "0" when absent, so
     * callers parse them before doing arithmetic.
     */
    public static final String MAX_PRN_NO = "prnNo";
    public static final String MAX_GRN_NO = "grnNo";

    public static final String PRINT_FOOTER_ONE_ON_RECEIPT = "printfooteroneonreceipt";
    public static final String PRINT_FOOTER_TWO_ON_RECEIPT = "printfootertwoonreceipt";
    public static final String PRINT_FOOTER_THREE_ON_RECEIPT = "printfooterthreeonreceipt";
    public static final String PRINT_HEADER_ONE_ON_RECEIPT = "printheaderoneonreceipt";
    public static final String PRINT_HEADER_TWO_ON_RECEIPT = "printheadertwoonreceipt";
    public static final String PRINT_LOGO = "sjkdlf";


    public static final String SHOP_LOGO = "y";
    /**
     * A "Y"/"N" flag with an "N" fallback in getProductAddedWhileBilling.
     */
    public static final String PRODUCT_ADDED_WHILE_BILLING = "productAddedWhileBilling";
    public static final String SHOP_EDIT_MRP_SP_WHILE_BILLING = "editspmrp";
    public static final String SHOP_EDIT_SCREEN_TOGGLE = "screentoggle";
    public static final String ONLINE_SIG = "k";
    public static final String ONLINE_DATE = "Y";
    public static final String SUBSCRIBER = "Y";
    public static final String VERIFY_NUMBER = "none";
    /**
     * A boolean entry, read with a false fallback.
     */
    public static final String ORDER_HISTORY_DATE = "orderhistorydate";
    /**
     * The three order-history keys hold raw JSON strings supplied by callers; their getters parse
     * them as a List of History.
     */
    public static final String ORDER_HISTORY_SELF = "cash mode";
    public static final String ORDER_HISTORY_FUTTKR = "Futtkr App";
    public static final String ORDER_HISTORY_ALL = "all arder";
    /**
     * A "Y"/"N" flag read with an "N" fallback.
     */
    public static final String SHOP_CREATE_STAFF_FLAG = "createStaffFlag";
    public static final String OFFER_PRODUCT = "offer_product";
    /**
     * Serves twice: String.valueOf(USER_ID) gives the key "1" used by setUserId and getUserId, and
     * the same 1 is the fallback getUserId returns when nothing was stored.
     */
    public static final int USER_ID = 1;
    public static final String TODAY_DATE = "";
    /**
     * Reminder message, FSSAI number and the two receipt contacts are plain strings with fallbacks
     * of "N", "NA" and an empty string.
     */
    public static final String SHOP_REMINDER_MESSAGE = "remindermessage";
    public static final String SHOP_FSSAI_NUMBER = "fssainumber";
    public static final String SHOP_RECEIPT_CONTACT_ONE = "shopContactOne";
    public static final String SHOP_RECEIPT_CONTACT_TWO = "shopContactTwo";


    // Constructor
    @SuppressLint("CommitPrefEdits")
    public UserSessions(Context context) {
        // The context is kept only to start MainActivity and to show the logout dialog; the
        // preferences themselves come from the application object.
        this._context = context;
        // Reads the static application instance, so ShopkeeperApplication.shopkeeperApplication
        // must be non-null before any UserSessions is built, whatever context is passed.
        pref = PreferenceManager.getDefaultSharedPreferences(ShopkeeperApplication.shopkeeperApplication);
        // The editor is created once here and reused by every setter and by clearPreferences and
        // logout.
        editor = pref.edit();
    }

    /**
     * Writes all eight last-print values and commits them in one step, so they become visible
     * together; getServerData, getRegisterResponse, getShopNameOnPrint, getShopMobile, getGstNo,
     * getDateTime and getCreditPending read them back with a null fallback.
     */
    public void setLastPrintData(String serverData, String registerResponse, String shopName, String shopAddress, String shopMobile, String GstNo, String dateTime, String creditPending) {

        editor.putString(SERVER_DATA, serverData);
        editor.putString(REGISTER_RESPONSE, registerResponse);
        editor.putString(SHOP_NAMELAST, shopName);
        editor.putString(SHOP_ADDRESSLAST, shopAddress);
        editor.putString(SHOP_MOBILE, shopMobile);
        editor.putString(GST_NO, GstNo);
        editor.putString(DATE_TIME, dateTime);
        editor.putString(CREDIT_PENDING, creditPending);
        // One commit for all eight puts; a caller reading right after this returns sees every new
        // value.
        editor.commit();
    }


    /**
     * Stores whatever int is passed, normally PRINTER_USB or PRINTER_BLUETOOTH.
     */
    public void setPrinterPreference(int printer) {
        editor.putInt(PRINTER_PREFERENCE, printer);
        editor.commit();
    }

    /**
     * Falls back to PRINTER_USB, which is 1.
     */
    public int getPrinterPreference() {
        return pref.getInt(PRINTER_PREFERENCE, PRINTER_USB);
    }

    /**
     * Returns null until setLastPrintData has run once, so callers that build a reprint from it
     * must check for null.
     */
    public String getServerData() {
        return pref.getString(SERVER_DATA, null);
    }

    public String getRegisterResponse() {
        return pref.getString(REGISTER_RESPONSE, null);
    }

    public String getShopNameOnPrint() {
        return pref.getString(SHOP_NAMELAST, null);
    }

    /**
     * Stores the orientation int as passed; getScreenOriantation reads the same key.
     */
    public void setLockScreenOiantaion(int orientation) {
        editor.putInt(LOCK_SCREEN_OIANTAION, orientation);
        editor.commit();
    }

    public int getScreenOriantation() {
        return pref.getInt(LOCK_SCREEN_OIANTAION, PRINTER_USB);
    }

    /**
     * The parameters come as name, id, mobile, GSTIN, while the stored order differs; callers must
     * pass the id second and the GSTIN last.
     */
    public void setSupplierDetail(String supplierName, String Id, String supplierMobile, String supplierGstTin) {

        // The four supplier entries are committed together, so name, mobile, GSTIN and id stay
        // from the same supplier.
        editor.putString(SUPPLIER_NAME, supplierName);
        editor.putString(SUPPLIER_GSTTIN, supplierGstTin);
        editor.putString(SUPPLIER_MOBILE, supplierMobile);
        editor.putString(SUPPLIERS_ID, Id);

        editor.commit();
    }

    /**
     * Same argument order as setSupplierDetail, but writes only the PRN keys, so the two supplier
     * choices stay independent.
     */
    public void setPrnSupplierDetail(String supplierName, String Id, String supplierMobile, String supplierGstTin) {

        editor.putString(PRN_SUPPLIER_NAME, supplierName);
        editor.putString(PRN_SUPPLIER_GSTTIN, supplierGstTin);
        editor.putString(PRN_SUPPLIER_MOBILE, supplierMobile);
        editor.putString(PRN_SUPPLIERS_ID, Id);

        editor.commit();
    }

    /**
     * The shop code is stored as given; getShopCode returns null until it is set.
     */
    public void setShopCode(String shopCode) {
        editor.putString(SHOP_CODE, shopCode);
        editor.commit();
    }

    public String getShopCode() {
        return pref.getString(SHOP_CODE, null);
    }

    public void setShopZone(String shopZone) {
        editor.putString(SHOP_ZONE, shopZone);
        editor.commit();
    }

    public String getShopZone() {
        return pref.getString(SHOP_ZONE, null);
    }

    /**
     * The TDR value is kept as a string with a null fallback, so callers parse and check it
     * themselves.
     */
    public void setShopTdr(String shopTdr) {
        editor.putString(SHOP_TDR, shopTdr);
        editor.commit();
    }

    public String getShopTdr() {
        return pref.getString(SHOP_TDR, null);
    }

    /**
     * Stores the GST flag or value under the "gst" key; getShopGst returns null until set.
     */
    public void setShopGst(String shopGst) {
        editor.putString(SHOP_GST, shopGst);
        editor.commit();
    }

    public String getShopGst() {
        return pref.getString(SHOP_GST, null);
    }


    /**
     * A "Y"/"N" string; getIsShowCustomername returns "N" when nothing was stored.
     */
    public void setIsShowCustomerName(String iscustomerName) {
        editor.putString(IS_SHOW_CUSTOMERNAME, iscustomerName);
        editor.commit();
    }

    public String getIsShowCustomername() {
        return pref.getString(IS_SHOW_CUSTOMERNAME, "N");
    }

    /**
     * Supplier name, mobile and GSTIN getters return null until setSupplierDetail runs, while
     * getSuppliersId returns an empty string.
     */
    public String getSupplierName() {
        return pref.getString(SUPPLIER_NAME, null);
    }


    public String getSupplierMobile() {
        return pref.getString(SUPPLIER_MOBILE, null);
    }

    public String getSupplierGsttin() {
        return pref.getString(SUPPLIER_GSTTIN, null);
    }

    /**
     * The PRN supplier getters mirror the plain ones and also return null until
     * setPrnSupplierDetail runs.
     */
    public String getPrnSupplierName() {

        return pref.getString(PRN_SUPPLIER_NAME, null);
    }

    public String getPrnSupplierMobile() {
        return pref.getString(PRN_SUPPLIER_MOBILE, null);
    }

    public String getPrnSupplierGsttin() {

        return pref.getString(PRN_SUPPLIER_GSTTIN, null);
    }

    /**
     * The char is stored as a one-character string, for example 'Y' becomes "Y"; getCreditModel
     * falls back to "N" when nothing was set.
     */
    public void setCreditSkipModel(char status) {

        editor.putString(CREDIT_MODEL, String.valueOf(status));
        editor.commit();
    }

    /**
     * Same char-to-string storing as setCreditSkipModel, for example 'N' becomes "N", with an "N"
     * fallback in getSkipMobile.
     */
    public void setSkipMobile(char checkSkip) {
        editor.putString(SKIP_MOBILE, String.valueOf(checkSkip));
        editor.commit();
    }

    public String getCreditModel() {

        return pref.getString(CREDIT_MODEL, "N");
    }

    public String getSkipMobile() {

        return pref.getString(SKIP_MOBILE, "N");

    }

    /**
     * Reads the mobile written by setLastPrintData, not the shopkeeper mobile from
     * setShopkeeperMobile, which lives under a different key.
     */
    public String getShopMobile() {
        return pref.getString(SHOP_MOBILE, null);
    }

    /**
     * The GST number of the last print from setLastPrintData, a separate entry from SHOP_GST_NO
     * read by getShopGstNo.
     */
    public String getGstNo() {
        return pref.getString(GST_NO, null);


    }

    /**
     * The date-time string of the last print; null until setLastPrintData runs.
     */
    public String getDateTime() {
        return pref.getString(DATE_TIME, null);
    }

    /**
     * The pending credit string of the last print; null until setLastPrintData runs.
     */
    public String getCreditPending() {

        return pref.getString(CREDIT_PENDING, null);

    }

//----------------------------------------------------------------------------------------------------

    // Create login session
    public void createUserLoginSession(String shopId) {
        // Storing login value as TRUE
        editor.putBoolean(IS_USER_LOGIN, true);
        // The login flag and the shop id are committed in one write, so both become visible at the
        // same moment.
        editor.putString(UserSessions.USER_SHOP_ID, shopId);
        // commit changes
        editor.commit();
    }

    /**
     * A boolean staff flag; getStaffLogin reads false when the key is absent, as after logout.
     */
    public void setSaffLogin(boolean value) {
        editor.putBoolean(STAFF_LOGIN, value);
        editor.commit();
    }

    /**
     * Stored as an int; getIsSuperUser returns 0 when nothing was set.
     */
    public void setSuperUser(int superUser) {
        editor.putInt(SUPER_USER, superUser);
        editor.commit();
    }

    public int getIsSuperUser() {
        return pref.getInt(SUPER_USER, 0);
    }

    public boolean getStaffLogin() {
        return pref.getBoolean(STAFF_LOGIN, false);
    }

    /**
     * Takes a boxed Integer that putInt unboxes, so passing null throws a NullPointerException.
     */
    public void setStaffId(Integer staffId) {
        editor.putInt(STAFF_ID, staffId);
        editor.commit();
    }

    /**
     * Falls back to 1 when no staff id was stored, so an unset id and staff 1 look the same to
     * callers.
     */
    public Integer getStaffId() {
        return pref.getInt(STAFF_ID, 1);
    }

    public void setStaffRoleId(int staffRoleId) {
        editor.putInt(STAFF_ROLE_ID, staffRoleId);
        editor.commit();
    }

    /**
     * Falls back to -1, which lets callers tell an unset role from any real role id.
     */
    public Integer getStaffRoleId() {
        return pref.getInt(STAFF_ROLE_ID, -1);
    }

    /**
     * The web key string is stored as given; getWebKey returns null until set.
     */
    public void setWebKey(String webKey) {
        editor.putString(WEB_KEY, webKey);
        editor.commit();
    }

    public String getWebKey() {
        return pref.getString(WEB_KEY, null);
    }

    /**
     * Replaces the count outright; the increase and decrease methods below change it relative to
     * the stored value.
     */
    public void setNewNotificationCount(int count) {
        editor.putInt(NEW_NOTIFICATION_COUNT, count);
        editor.commit();
    }

    public int getNewNotificationCount() {
        return pref.getInt(NEW_NOTIFICATION_COUNT, 0);
    }

    /**
     * Reads, adds one and writes back as separate steps; a stored 3 becomes 4, and an absent key
     * reads as 0 and becomes 1.
     */
    public void increaseNotificationCount() {
        int defaultVal = pref.getInt(NEW_NOTIFICATION_COUNT, 0);
        editor.putInt(NEW_NOTIFICATION_COUNT, ++defaultVal);
        editor.commit();
    }

    /**
     * Subtracts one from the stored value with no lower bound, so from 0 it writes -1.
     */
    public void decreaseNotificationCount() {
        int defaultVal = pref.getInt(NEW_NOTIFICATION_COUNT, 0);
        editor.putInt(NEW_NOTIFICATION_COUNT, --defaultVal);
        editor.commit();
    }

    /**
     * The shopkeeper mobile; getShopkeeperMobile returns an empty string until set.
     */
    public void setShopkeeperMobile(String mobile) {
        editor.putString(SHOPKEEPER_MOBILE, mobile);
        editor.commit();
    }

    public String getShopkeeperMobile() {
        return pref.getString(SHOPKEEPER_MOBILE, "");
    }


    // 1st and 2nd shop contact number for the receipt
    public void setShopReceiptContactOne(String contactOne) {
        // Both receipt contacts fall back to an empty string, so an unset contact can be told
        // apart from a stored one by checking for emptiness.
        editor.putString(SHOP_RECEIPT_CONTACT_ONE, contactOne);
        editor.commit();
    }

    public String getShopReceiptContactOne() {
        return pref.getString(SHOP_RECEIPT_CONTACT_ONE, "");
    }

    public void setShopReceiptContactTwo(String contactTwo) {
        editor.putString(SHOP_RECEIPT_CONTACT_TWO, contactTwo);
        editor.commit();
    }

    public String getShopReceiptContactTwo() {
        return pref.getString(SHOP_RECEIPT_CONTACT_TWO, "");
    }

    /**
     * Customer auth id and order id fall back to empty strings, the same values
     * clearCustomerSession writes.
     */
    public void setCustomerAuthId(String auth_id) {
        editor.putString(CUSTOMER_AUTH_ID, auth_id);
        editor.commit();
    }

    public void setCustomerOrderId(String orderId) {
        editor.putString(CUSTOMER_ORDER_ID, orderId);
        editor.commit();
    }

    public String getCustomerOrderId() {
        return pref.getString(CUSTOMER_ORDER_ID, "");
    }

    public String getCustomerAuthId() {
        return pref.getString(CUSTOMER_AUTH_ID, "");
    }

    /**
     * A boolean toggle read with a false fallback, so scanning stays manual until set.
     */
    public void setAutoScanMode(boolean mode) {
        editor.putBoolean(AUTO_SCAN_MODE, mode);
        editor.commit();
    }

    public boolean getAutoScanMode() {
        return pref.getBoolean(AUTO_SCAN_MODE, false);
    }

    /**
     * The customer mobile is read by getCustomerMobileNo, which falls back to "not" when absent.
     */
    public void setCustomer_mobile(String customerMobile) {
        editor.putString(CUSTOMER_MOBILE_NO, customerMobile);
        editor.commit();
    }

    /**
     * The customer email is read by getCustomerEmailId, which falls back to "not".
     */
    public void setCustomerEmailId(String customerEmailId) {
        editor.putString(CUSTOMER_EMAIL_ID, customerEmailId);
        editor.commit();
    }

    /**
     * getShopkeeperEmail falls back to a fixed non-empty string rather than null or empty when
     * this was never set.
     */
    public void setShopkeeperEmail(String shopkeeperEmail) {
        editor.putString(SHOPKEEPER_EMAIL, shopkeeperEmail);
        editor.commit();
    }


    public String getShopkeeperEmail() {
        return pref.getString(SHOPKEEPER_EMAIL, "email.example@gmail.com");
    }

    /**
     * Stores the printer width or type string; getPrinterType returns "80mm" when absent.
     */
    public void setPrinterType(String PrinterType) {
        editor.putString(PRINTER_TYPE, PrinterType);
        editor.commit();
    }


    public String getPrinterType() {
        return pref.getString(PRINTER_TYPE, "80mm");
    }


    /**
     * A "Y"/"N" flag with an "N" fallback.
     */
    public void setProductAddedWhileBilling(String toggle) {
        editor.putString(PRODUCT_ADDED_WHILE_BILLING, toggle);
        editor.commit();
    }

    public String getProductAddedWhileBilling() {
        return pref.getString(PRODUCT_ADDED_WHILE_BILLING, "N");
    }

    /**
     * Stored under SHOP_NAME; getShopName returns "NA" until set.
     */
    public void setShopName(String shopName) {
        editor.putString(SHOP_NAME, shopName);
        editor.commit();
    }
    public String getShopName() {
        return pref.getString(SHOP_NAME, "NA");
    }

    /**
     * Stored under SHOP_GST_NO; getShopGstNo returns "NA" until set.
     */
    public void setShopGstNo(String shopGstNo) {
        editor.putString(SHOP_GST_NO, shopGstNo);
        editor.commit();
    }


    /**
     * A "Y"/"N" flag read with an "N" fallback, so a shop reads as enabled until this is stored.
     */
    public void setDisableShop(String disableshop) {
        editor.putString(DISABLE_SHOP, disableshop);
        editor.commit();
    }

    public String getDisableShop() {
        return pref.getString(DISABLE_SHOP, "N");
    }

    /**
     * Home delivery and ingredient flags are "Y"/"N" strings with an "N" fallback.
     */
    public void setHomeDelivery(String homedelivery) {
        editor.putString(SHOP_HOMEDELIVERY, homedelivery);
        editor.commit();
    }


    public String getHomeDelivery() {
        return pref.getString(SHOP_HOMEDELIVERY, "N");
    }

    public void setIngredient(String ingredient) {
        editor.putString(SHOP_INGREDIENT, ingredient);
        editor.commit();
    }


    public String getIngredient() {
        return pref.getString(SHOP_INGREDIENT, "N");
    }

    /**
     * Falls back to "Y", so GST prints on receipts until turned off.
     */
    public void setPrintGstOnReceipt(String printgst) {
        editor.putString(SHOP_PRINT_GST_ON_RECEIPT, printgst);
        editor.commit();
    }

    public String getPrintGstOnReceipt() {
        return pref.getString(SHOP_PRINT_GST_ON_RECEIPT, "Y");
    }

    /**
     * Falls back to "Y", so MRP and SP editing during billing is allowed until turned off.
     */
    public void setMrpSpEditWhileBilling(String toggle) {
        editor.putString(SHOP_EDIT_MRP_SP_WHILE_BILLING, toggle);
        editor.commit();

    }

    public String getMrpSpEditWhileBilling() {
        return pref.getString(SHOP_EDIT_MRP_SP_WHILE_BILLING, "Y");
    }

    /**
     * A "Y"/"N" flag read with an "N" fallback.
     */
    public void setScreenToggle(String toggle) {
        editor.putString(SHOP_EDIT_SCREEN_TOGGLE, toggle);
        editor.commit();

    }

    public String getScreenToggle() {
        return pref.getString(SHOP_EDIT_SCREEN_TOGGLE, "N");
    }


    /**
     * A "Y"/"N" flag read with an "N" fallback.
     */
    public void setCreateStaffFlag(String toggle) {
        editor.putString(SHOP_CREATE_STAFF_FLAG, toggle);
        editor.commit();
    }

    public String getCreateStaffFlag() {
        return pref.getString(SHOP_CREATE_STAFF_FLAG, "N");
    }


    /**
     * Stored as given under the "rogue" key, with an "N" fallback.
     */
    public void setRogue(String rogue) {
        editor.putString(SHOP_ROGUE_FLAG, rogue);
        editor.commit();
    }

    public String getRogue() {
        return pref.getString(SHOP_ROGUE_FLAG, "N");
    }


    /**
     * The GST billing flag falls back to "N".
     */
    public void setGstBilling(String gstBilling) {
        editor.putString(SHOP_GST_BILLING, gstBilling);
        editor.commit();
    }

    public String getGstBilling() {
        return pref.getString(SHOP_GST_BILLING, "N");
    }


    /**
     * The low-quantity billing flag falls back to "N".
     */
    public void setLowQunatityBilling(String lowQuantityBilling) {
        editor.putString(SHOP_LOW_QUANTITY_BILLING, lowQuantityBilling);
        editor.commit();
    }

    public String getLowQunatityBilling() {
        return pref.getString(SHOP_LOW_QUANTITY_BILLING, "N");
    }

    /**
     * The loyalty flag falls back to "N".
     */
    public void setLoyality(String lq) {
        editor.putString(SHOP_LOYALITY_FLAG, lq);
        editor.commit();
    }

    public String getLoyality() {
        return pref.getString(SHOP_LOYALITY_FLAG, "N");
    }

    /**
     * The reminder text falls back to "N" when none was stored, not to an empty string.
     */
    public void setReminderMessage(String reminderMessage) {
        editor.putString(SHOP_REMINDER_MESSAGE, reminderMessage);
        editor.commit();
    }

    public String getReminderMessage() {
        return pref.getString(SHOP_REMINDER_MESSAGE, "N");
    }


    /**
     * The FSSAI number falls back to "NA".
     */
    public void setFssaiNumber(String fssainumber) {
        editor.putString(SHOP_FSSAI_NUMBER, fssainumber);
        editor.commit();
    }

    public String getFssaiNumber() {
        return pref.getString(SHOP_FSSAI_NUMBER, "NA");
    }

    /**
     * The Bluetooth printer name falls back to "N" when none was saved, so callers compare against
     * "N" to see that no printer was chosen.
     */
    public void setBlutoothPrinterName(String inbuilt_printer_name) {
        editor.putString(SHOP_BLUTOOTH_PRINTER_NAME, inbuilt_printer_name);
        editor.commit();
    }

    public String getBlutoothPrinterName() {
        return pref.getString(SHOP_BLUTOOTH_PRINTER_NAME, "N");
    }


    /**
     * Falls back to "NA" until setShopAddress runs.
     */
    public String getShopAddress() {
        return pref.getString(SHOP_ADDRESS, "NA");
    }

    public void setShopAddress(String shopAddress) {

        editor.putString(SHOP_ADDRESS, shopAddress);
        editor.commit();
    }

    public String getShopGstNo() {
        return pref.getString(SHOP_GST_NO, "NA");
    }

    /**
     * Falls back to "not", the same value clearCustomerSession writes, so a cleared and a
     * never-set mobile read alike.
     */
    public String getCustomerMobileNo() {
        return pref.getString(CUSTOMER_MOBILE_NO, "not");
    }

    /**
     * Falls back to "not", while clearCustomerSession writes an empty string here, so a cleared
     * email and a never-set email read differently.
     */
    public String getCustomerEmailId() {
        return pref.getString(CUSTOMER_EMAIL_ID, "not");
    }

    /**
     * Reads the login flag with a false fallback, so a cleared store reads as logged out.
     */
    public boolean isUserLoggedIn() {
        return pref.getBoolean(IS_USER_LOGIN, false);
    }

    /**
     * Sets only the flag; unlike createUserLoginSession it leaves the stored shop id as it is.
     */
    public void setIsUserLogin(boolean login) {
        editor.putBoolean(IS_USER_LOGIN, login);
        editor.commit();
    }

    /**
     * A boolean entry with a false fallback.
     */
    public boolean getOrderHistoryDate() {
        return pref.getBoolean(ORDER_HISTORY_DATE, false);
    }

    public void setOrderHistoryDate(boolean date) {
        editor.putBoolean(ORDER_HISTORY_DATE, date);
        editor.commit();
    }

    // get shop id
    public String getUserShopId() {
        // "Not available" is returned until createUserLoginSession has stored an id, and again
        // after the store is cleared.
        return pref.getString(USER_SHOP_ID, "Not available");
    }


    /*************************************************************
     * *************** To clear all Preferences * ***********************
     ***************************************************************
     */

    public void clearPreferences() {
        // Clearing all data from Shared Preferences
        editor.clear();
        // Removes every key in the default store, including login, staff, print settings and
        // last-bill data, so every getter then returns its fallback; Room data and the Firebase id
        // are not touched here, unlike logout.
        editor.commit();
    }

    //-----------------------------------------------------------------------------------

    // return total no OF cart

    public void setUserMobileTotalNoCart(String mobile) {
        // The cart count is stored as a string.
        editor.putString(USER_MOBILE_TOTAL_NO_CART, mobile);
        editor.commit();
    }

    public String getUserMobileTotalNoCart() {
        // Falls back to "6" when no cart count was stored.
        return pref.getString(USER_MOBILE_TOTAL_NO_CART, "6");
    }

    //-----------------------------------------------------------------------------------

    // return hashmap of all cart and mobile numbers

    public void setUserMobileCartall(HashMap<Integer, String> map) {
        // Gson writes map keys as JSON property names, so a map of 1 to "a" is stored as
        // {"1":"a"}.
        Gson gson = new Gson();
        String mob = gson.toJson(map);
        editor.putString(USER_MOBILE_NO_CARTALL, mob);
        editor.commit();
    }

    public HashMap<Integer, String> getUserMobileCartall() {
        Gson gson = new Gson();
        // A null string makes Gson return null, so this getter returns null until
        // setUserMobileCartall has run.
        String json = pref.getString(USER_MOBILE_NO_CARTALL, null);
        Type type = new TypeToken<HashMap<Integer, String>>() {
        }.getType();
        // The TypeToken tells Gson to turn the "1" property names back into Integer keys, so
        // {"1":"a"} reads back as a map of 1 to "a".
        HashMap<Integer, String> recordsList = gson.fromJson(json, type);
        return recordsList;
    }

    //-----------------------------------------------------------------------------------

    // cartwise mobile phone numbers of customer

    public void setUserMobileCart1(String mobile) {
        // Each cart slot setter overwrites only its own slot.
        editor.putString(USER_MOBILE_NO_CART1, mobile);
        editor.commit();
    }

    /**
     * Each cart slot getter falls back to an empty string, so an empty slot has no stored customer
     * mobile.
     */
    public String getUserMobileCart1() {
        return pref.getString(USER_MOBILE_NO_CART1, "");
    }

    public void setUserMobileCart2(String mobile) {
        editor.putString(USER_MOBILE_NO_CART2, mobile);
        editor.commit();
    }

    public String getUserMobileCart2() {
        return pref.getString(USER_MOBILE_NO_CART2, "");
    }

    public void setUserMobileCart3(String mobile) {
        editor.putString(USER_MOBILE_NO_CART3, mobile);
        editor.commit();
    }

    public String getUserMobileCart4() {
        return pref.getString(USER_MOBILE_NO_CART4, "");
    }

    public String getUserMobileCartReturn() {
        return pref.getString(USER_MOBILE_NO_CART_RETURN, "");
    }

    /**
     * The return invoice number falls back to an empty string.
     */
    public String getUserInvoiceReturn() {
        return pref.getString(USER_INVOICE_NO_RETURN, "");
    }


    public void setUserMobileCart4(String mobile) {
        editor.putString(USER_MOBILE_NO_CART4, mobile);
        editor.commit();
    }

    public void setUserInvoiceReturn(String invoiceNo) {
        editor.putString(USER_INVOICE_NO_RETURN, invoiceNo);
        editor.commit();
    }

    public void setUserMobileCartReturn(String mobile) {
        editor.putString(USER_MOBILE_NO_CART_RETURN, mobile);
        editor.commit();
    }

    public String getUserMobileCart3() {
        return pref.getString(USER_MOBILE_NO_CART3, "");
    }

    /**
     * The customer name is stored under the last-print key, so it is what getUserName returns for
     * the next reprint.
     */
    public void setUserName(String userName) {
        editor.putString(LAST_Print_USER_NAME, userName);
        editor.commit();
    }

    /**
     * An int entry; getLastCartId returns 0 until set.
     */
    public void setCartId(int cartId) {
        editor.putInt(LAST_CART_ID, cartId);
        editor.commit();
    }

    public int getLastCartId() {
        return pref.getInt(LAST_CART_ID, 0);
    }

    public String getUserName() {
        return pref.getString(LAST_Print_USER_NAME, "NA");
    }


    public void setUserAddress(String userAddress) {
        editor.putString(LAST_Print_USER_ADDRESS, userAddress);
        editor.commit();
    }

    public String getUserAddress() {
        return pref.getString(LAST_Print_USER_ADDRESS, "NA");
    }

    public void setUserGstNo(String GstNo) {
        editor.putString(LAST_Print_USER_GST_NO, GstNo);
        editor.commit();
    }

    public String getUserGstNo() {
        return pref.getString(LAST_Print_USER_GST_NO, "NA");
    }

    /**
     * The order id of the last bill; getLastOrderId returns "NA" until set.
     */
    public void setLastOrderId(String orderId) {
        editor.putString(LAST_ORDER_ID, orderId);
        editor.commit();
    }

    public String getLastOrderId() {
        return pref.getString(LAST_ORDER_ID, "NA");
    }

    /**
     * The return invoice id of the last bill; getLastReturnInvId returns "NA" until set.
     */
    public void setLastReturnInvId(String reurnInvId) {
        editor.putString(LASTRETURNINVID, reurnInvId);
        editor.commit();
    }

    public String getLastReturnInvId() {
        return pref.getString(LASTRETURNINVID, "NA");
    }

    /**
     * Stored as a string; getLastGstexclusive falls back to "0".
     */
    public void setLastGstexclusive(String last_gstExclusive) {
        editor.putString(LAST_GSTEXCLUSIVE, last_gstExclusive);
        editor.commit();
    }

    public String getLastGstexclusive() {
        return pref.getString(LAST_GSTEXCLUSIVE, "0");
    }


    /**
     * The last invoice id, with an "NA" fallback.
     */
    public void setLastInvoiceId(String invoiceId) {
        editor.putString(LAST_INVOICE_ID, invoiceId);
        editor.commit();
    }

    public String getLastInvoiceId() {
        return pref.getString(LAST_INVOICE_ID, "NA");
    }


    /**
     * Paid amount is kept as a string with a "0" fallback, while total and subtotal below are
     * floats, so callers parse this one.
     */
    public String getLastPaid() {
        return pref.getString(LAST_PAID, "0");
    }

    public void setLastpaid(String last_paid) {
        editor.putString(LAST_PAID, last_paid);
        editor.commit();
    }


    /**
     * Stored as a float, so values carry float precision; getLastTotal returns 0 when absent.
     */
    public void setLastTotal(float total) {
        editor.putFloat(LAST_TOTAL, total);
        editor.commit();
    }

    public float getLastTotal() {
        return pref.getFloat(LAST_TOTAL, 0);
    }

    public void setLastSubtotal(float total) {
        editor.putFloat(LAST_SUBTOTAL, total);
        editor.commit();
    }

    public float getLastSubTotal() {
        return pref.getFloat(LAST_SUBTOTAL, 0);
    }

    /**
     * The saved amount of the last bill, read back with 0 when absent.
     */
    public void setLastSavingAmount(float savedAmount) {
        editor.putFloat(LAST_SAVED_Amount, savedAmount);
        editor.commit();
    }

    public float getLastSavingAmount() {
        return pref.getFloat(LAST_SAVED_Amount, 0);
    }

    /**
     * The last discount and instant discount are separate float entries, each with a 0 fallback.
     */
    public void setLastDiscount(float discount) {
        editor.putFloat(LAST_DISCOUNT, discount);
        editor.commit();
    }

    public float getLastDiscount() {
        return pref.getFloat(LAST_DISCOUNT, 0);
    }

    public void setLastInstantDiscount(float discount) {
        editor.putFloat(LAST_INSTANT_DISCOUNT, discount);
        editor.commit();
    }

    public float getLastInstantDiscount() {
        return pref.getFloat(LAST_INSTANT_DISCOUNT, 0);
    }

    /**
     * The loyalty amount used on the last bill, read back with 0 when absent.
     */
    public void setLastLoyaltyAmountUsed(float loyaltyAmountUsed) {
        editor.putFloat(LAST_LOYALITY_AMOUNT_USED, loyaltyAmountUsed);
        editor.commit();
    }

    public float getLastLoyaltyAmountUsed() {
        return pref.getFloat(LAST_LOYALITY_AMOUNT_USED, 0);
    }

    /**
     * The last bill's date string, with an "NA" fallback.
     */
    public void setLastDate(String currentDate) {
        editor.putString(LAST_DATE, currentDate);
        editor.commit();
    }

    public String getLastDate() {
        return pref.getString(LAST_DATE, "NA");
    }

    /**
     * The three cashback amounts of the last bill are separate float entries, each read back with
     * 0 when absent.
     */
    public void setLastAppliedCashback(float Cashbak) {
        editor.putFloat(LAST_APPLIED_CASHBACK, Cashbak);
        editor.commit();
    }

    public float getLastAppliedCashback() {
        return pref.getFloat(LAST_APPLIED_CASHBACK, 0);
    }

    public void setLastSuperAppliedCashback(float Cashbak) {
        editor.putFloat(LAST_SUPER_APPLIED_CASHBACK, Cashbak);
        editor.commit();
    }

    public float getLastSuperAppliedCashback() {
        return pref.getFloat(LAST_SUPER_APPLIED_CASHBACK, 0);
    }

    public void setLastSplitSuperappliedCashback(float splitsuperappliedCashback) {
        editor.putFloat(LAST_SPLIT_SUPERAPPLIED_CASHBACK, splitsuperappliedCashback);
        editor.commit();
    }

    public float getLastSplitSuperAppliedCashback() {
        return pref.getFloat(LAST_SPLIT_SUPERAPPLIED_CASHBACK, 0);
    }


    /**
     * A separate invoice-id entry from LAST_INVOICE_ID; getInvoiceId falls back to "NA".
     */
    public void setInvoiceId(String invoiceId) {
        editor.putString(INVOICE_ID, invoiceId);
        editor.commit();
    }

    public String getInvoiceId() {
        return pref.getString(INVOICE_ID, "NA");
    }

    /**
     * Changes only the id, leaving the supplier name, mobile and GSTIN stored by setSupplierDetail
     * as they were.
     */
    public void setSuppliersId(String suppliersId) {
        editor.putString(SUPPLIERS_ID, suppliersId);
        editor.commit();
    }

    public String getSuppliersId() {
        return pref.getString(SUPPLIERS_ID, "");
    }

    /**
     * Changes only the PRN supplier id, leaving the other PRN supplier fields as they were.
     */
    public void setPrnSuppliersId(String suppliersId) {
        editor.putString(PRN_SUPPLIERS_ID, suppliersId);
        editor.commit();
    }

    public String getPrnSuppliersId() {
        return pref.getString(PRN_SUPPLIERS_ID, "");
    }

    /**
     * Serialises the whole payment-mode list to one JSON array string.
     */
    public void setPaymentMode(List<PaymentModeRecord> paymentModel) {
        Gson gson = new Gson();
        String payMode = gson.toJson(paymentModel);
        editor.putString(PAYMENT_MODE_OF_SHOP, payMode);
        editor.commit();
    }

    public List<PaymentModeRecord> getPaymentMode() {
        Gson gson = new Gson();
        String json = pref.getString(PAYMENT_MODE_OF_SHOP, null);
        Type type = new TypeToken<List<PaymentModeRecord>>() {
        }.getType();
        // Returns null when nothing was stored, since Gson gives null for a null JSON string;
        // callers must check before iterating.
        List<PaymentModeRecord> paymentModeList = gson.fromJson(json, type);
        return paymentModeList;
    }


    /**
     * Stores the child-shop list as one JSON array; getMultiStoreChildShops returns null until
     * set.
     */
    public void setMultiStoreChildShops(List<MultiStoreChildShop> multiStoreChildShops) {
        Gson gson = new Gson();
        String payMode = gson.toJson(multiStoreChildShops);
        editor.putString(MULTI_STORE_CHILD_SHOP, payMode);
        editor.commit();
    }

    public List<MultiStoreChildShop> getMultiStoreChildShops() {
        Gson gson = new Gson();
        String json = pref.getString(MULTI_STORE_CHILD_SHOP, null);
        Type type = new TypeToken<List<MultiStoreChildShop>>() {
        }.getType();
        List<MultiStoreChildShop> multiStoreChildShopList = gson.fromJson(json, type);
        return multiStoreChildShopList;
    }

    /**
     * Stores the favourite product list as one JSON array; the getter returns null until set.
     */
    public void setFavoriteProduct(List<Product> listProduct) {
        Gson gson = new Gson();
        String favoriteProduct = gson.toJson(listProduct);
        editor.putString(SHOP_FAVORITE_PRODUCT_LIST, favoriteProduct);
        editor.commit();
    }

    public List<Product> getFavoriteProduct() {
        Gson gson = new Gson();
        String json = pref.getString(SHOP_FAVORITE_PRODUCT_LIST, null);
        Type type = new TypeToken<List<Product>>() {
        }.getType();
        List<Product> favoriteProductList = gson.fromJson(json, type);
        return favoriteProductList;
    }

    /**
     * Stores the full product Record list in one entry, so every call serialises and rewrites the
     * whole list.
     */
    public void setProductList(List<Record> listProduct) {
        Gson gson = new Gson();
        String favoriteProduct = gson.toJson(listProduct);
        editor.putString(SHOP_PRODUCT_LIST, favoriteProduct);
        editor.commit();
    }

    public List<Record> getProductList() {
        Gson gson = new Gson();
        String json = pref.getString(SHOP_PRODUCT_LIST, null);
        Type type = new TypeToken<List<Record>>() {
        }.getType();
        List<Record> favoriteProductList = gson.fromJson(json, type);
        return favoriteProductList;
    }

    /**
     * The KOT id list is stored as JSON and read back with a null result until set.
     */
    public void setKotId(List<KotId> kotIds) {
        Gson gson = new Gson();
        String kotId = gson.toJson(kotIds);
        editor.putString(KOT_ID_OF_SHOP, kotId);
        editor.commit();
    }

    public List<KotId> getKotId() {
        Gson gson = new Gson();
        String json = pref.getString(KOT_ID_OF_SHOP, null);
        Type type = new TypeToken<List<KotId>>() {
        }.getType();
        List<KotId> kotIdList = gson.fromJson(json, type);
        return kotIdList;
    }

    /**
     * The seller-detail list is stored as JSON and read back with a null result until set.
     */
    public void setGstBillingSellersDetails(List<businessBillingSellerDetails> sellersDetails) {
        Gson gson = new Gson();
        String businessBillingSellerDetails = gson.toJson(sellersDetails);
        editor.putString(GST_BILLING_SELLERS_DETAILS_OF_SHOP, businessBillingSellerDetails);
        editor.commit();
    }

    public List<businessBillingSellerDetails> getGstBillingSellersDetails() {
        Gson gson = new Gson();
        String json = pref.getString(GST_BILLING_SELLERS_DETAILS_OF_SHOP, null);
        Type type = new TypeToken<List<businessBillingSellerDetails>>() {
        }.getType();
        List<businessBillingSellerDetails> businessBillingSellerDetailsList = gson.fromJson(json, type);
        return businessBillingSellerDetailsList;
    }


    /**
     * Stores the staff tab permissions as a JSON list; getAccessTab returns null until set,
     * including after logout clears the store.
     */
    public void setAccessTab(List<AccessTab> accessTab) {
        Gson gson = new Gson();
        String tab = gson.toJson(accessTab);
        editor.putString(TAB_PERMISSION_FOR_STAFF, tab);
        editor.commit();
    }


    public List<AccessTab> getAccessTab() {
        Gson gson = new Gson();
        String json = pref.getString(TAB_PERMISSION_FOR_STAFF, null);
        Type type = new TypeToken<List<AccessTab>>() {
        }.getType();
        List<AccessTab> access_Tab_List = gson.fromJson(json, type);
        return access_Tab_List;
    }

    /**
     * Stores the cart lines of the last printed bill as JSON so a reprint can rebuild them.
     */
    public void setCartProduct(List<PosProducts> cart_product) {
        Gson gson = new Gson();
        String cartProduct = gson.toJson(cart_product);
        editor.putString(LAST_PRINT_CART_PRODUCT, cartProduct);
        editor.commit();
    }

    public List<PosProducts> getCartProduct() {
        Gson gson = new Gson();
        // A null string makes Gson return null, so this returns null when no cart was saved.
        String json = pref.getString(LAST_PRINT_CART_PRODUCT, null);
        Type type = new TypeToken<List<PosProducts>>() {
        }.getType();
        List<PosProducts> cartProduct_List = gson.fromJson(json, type);
        return cartProduct_List;

    }


    /**
     * Stores one Record from the checkout_with_register package, a different type from the
     * ShopProductInfo Record used by the product list.
     */
    public void setCreditItem(com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record creditNote_item) {
        Gson gson = new Gson();
        String credit = gson.toJson(creditNote_item);
        editor.putString(LAST_PRINT_CREDIT_ITEM, credit);
        editor.commit();
    }

    public com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record getCreditItem() {
        Gson gson = new Gson();
        String json = pref.getString(LAST_PRINT_CREDIT_ITEM, "");
        // Parses straight into the Record class; the stored JSON must match that class or Gson
        // throws a JsonSyntaxException.
        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record obj = gson.fromJson(json,
                com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record.class);
        return obj;

    }

    /**
     * Stores the credit data object as JSON for the last print.
     */
    public void setCreditData(CreditData creditData) {
        Gson gson = new Gson();
        String credit = gson.toJson(creditData);
        editor.putString(LAST_PRINT_CREDIT_DATA, credit);
        editor.commit();
    }

    public CreditData getCreditData() {
        Gson gson = new Gson();
        String json = pref.getString(LAST_PRINT_CREDIT_DATA, "");
        // Parses with the class itself, not a TypeToken, since the value is one object and not a
        // generic list.
        CreditData obj = gson.fromJson(json, CreditData.class);
        return obj;

    }

    /**
     * Stores the inclusive GST breakdown of the last print as JSON.
     */
    public void setLastInclusive(Inclusive inclusiveGst) {
        Gson gson = new Gson();
        String inclusive = gson.toJson(inclusiveGst);
        editor.putString(LAST_PRINT_INCLUSIVE, inclusive);
        editor.commit();
    }

    public Inclusive getLastInclusive() {
        Gson gson = new Gson();
        String json = pref.getString(LAST_PRINT_INCLUSIVE, "");
        Inclusive obj = gson.fromJson(json, Inclusive.class);
        return obj;

    }

    /**
     * A "Y"/"N" flag read with an "N" fallback.
     */
    public void setMultiStore(String toggle) {
        editor.putString(SHOP_MULTI_STORE, toggle);
        editor.commit();
    }

    public String getMultiStore() {
        return pref.getString(SHOP_MULTI_STORE, "N");
    }

    /**
     * A "Y"/"N" flag read with an "N" fallback.
     */
    public void setMultiStoreEditDeleteProduct(String toggle) {
        editor.putString(SHOP_MULTI_STORE_EDIT_DELETE_PRODUCT, toggle);
        editor.commit();
    }

    public String getMultiStoreEditDeleteProduct() {
        return pref.getString(SHOP_MULTI_STORE_EDIT_DELETE_PRODUCT, "N");
    }


    /**
     * Stores the not-inclusive GST breakdown of the last print as JSON.
     */
    public void setLastNotInclusive(NotInclusive notInclusive) {
        Gson gson = new Gson();
        String credit = gson.toJson(notInclusive);
        editor.putString(LAST_PRINT_NOT_INCLUSIVE, credit);
        editor.commit();
    }

    public NotInclusive getLastNotInclusive() {
        Gson gson = new Gson();
        String json = pref.getString(LAST_PRINT_NOT_INCLUSIVE, "");
        NotInclusive obj = gson.fromJson(json, NotInclusive.class);
        return obj;

    }


    public void setOfferProduct() {
    }

    /**
     * Stores the string as passed, with no parsing; it must be a JSON array of History objects for
     * getOrderHistoryAll to read it.
     */
    public void setOrderHistoryAll(String ordersRes) {
        editor.putString(ORDER_HISTORY_ALL, ordersRes);
        editor.commit();
    }

    /**
     * Parses the stored string as a List of History, returns null when the key is absent, and
     * throws a JsonSyntaxException if the stored text is not such an array.
     */
    public List<History> getOrderHistoryAll() {
        Gson gson = new Gson();
        String json = pref.getString(ORDER_HISTORY_ALL, null);
        Type type = new TypeToken<List<History>>() {
        }.getType();
        List<History> recordsList = gson.fromJson(json, type);
        return recordsList;
    }

    /**
     * Same raw-string storing as setOrderHistoryAll, under its own key.
     */
    public void setOrderHistorySelf(String ordersRes) {
        editor.putString(ORDER_HISTORY_SELF, ordersRes);
        editor.commit();
    }

    public List<History> getOrderHistorySelf() {
        Gson gson = new Gson();
        String json = pref.getString(ORDER_HISTORY_SELF, null);
        Type type = new TypeToken<List<History>>() {
        }.getType();
        List<History> recordsList = gson.fromJson(json, type);
        return recordsList;
    }

    /**
     * Same raw-string storing as setOrderHistoryAll, under its own key.
     */
    public void setOrderHistoryFuttkr(String ordersRes) {
        editor.putString(ORDER_HISTORY_FUTTKR, ordersRes);
        editor.commit();
    }

    public List<History> getOrderHistoryFuttkr() {
        Gson gson = new Gson();
        String json = pref.getString(ORDER_HISTORY_FUTTKR, null);
        Type type = new TypeToken<List<History>>() {
        }.getType();
        List<History> recordsList = gson.fromJson(json, type);
        return recordsList;
    }

    /**
     * Resets the four customer fields in one commit; the mobile goes back to "not", matching its
     * getter's fallback, and the other three become empty strings.
     */
    public void clearCustomerSession() {
        editor.putString(CUSTOMER_MOBILE_NO, "not");
        editor.putString(CUSTOMER_EMAIL_ID, "");
        editor.putString(CUSTOMER_AUTH_ID, "");
        editor.putString(CUSTOMER_ORDER_ID, "");
        editor.commit();
    }

    /**
     * The latest messaging id string; getGsmId returns null until set.
     */
    public void setGsmId(String gsmId) {
        editor.putString(GSM_ID, gsmId);
        editor.commit();
    }

    public String getGsmId() {
        return pref.getString(GSM_ID, null);
    }

    /**
     * Kept as a string, not a boolean, so getTokenRefreshed returns the text "false" when unset
     * and callers compare strings.
     */
    public void setTokenRefreshed(String tokenRefreshed) {
        editor.putString(TOKEN_REFRESHED, tokenRefreshed);
        editor.commit();
    }

    public String getTokenRefreshed() {
        return pref.getString(TOKEN_REFRESHED, "false");
    }


    /**
     * Stores the generated session id; getSessinKey returns an empty string until set.
     */
    public void setSessinKey(String generated_sessionId) {
        editor.putString(SHOP_SESSION_KEY, generated_sessionId);
        editor.commit();
    }

    public String getSessinKey() {
        return pref.getString(SHOP_SESSION_KEY, "");
    }

    /**
     * Restart the app at MainActivity without clearing the session
     */
    public void logoutFromService() {
        // Restarts at MainActivity and leaves every stored preference in place, unlike logout.
        Intent i = new Intent(_context, MainActivity.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ACTIVITY_NEW_TASK is needed because the stored context need not be an Activity, and
        // starting an activity from a non-Activity context requires it.
        _context.startActivity(i);
        Log.v("logoutFromService", "called");
    }


    /**
     * Kept as a field so the dialog shown in onPreExecute can be reached and dismissed later in
     * onPostExecute.
     */
    Dialog dialog;

    /**
     * Clears every preference at once, then runs the remaining logout steps in order: show the
     * dialog, delete the Firebase instance id, dismiss the dialog, empty the billing and GRN data
     * through the view models, and start MainActivity.
     */
    public void logout(Application application) {
        // Clearing all data from Shared Preferences
        editor.clear();
        // The commit happens before the background task starts, so stored data is gone even if the
        // later steps fail.
        editor.commit();
        // onPreExecute and onPostExecute run on the main thread and doInBackground on a worker
        // thread, which keeps the blocking Firebase call off the UI thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                // Any exception while showing the dialog is swallowed, so logout continues; dialog
                // may then still be null, which the check in onPostExecute allows for.
                try {

                    dialog = Util.showDialog(_context);
                    super.onPreExecute();
                } catch (Exception e) {

                }
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // deleteInstanceId is a blocking call that can throw IOException, which is why
                    // it runs here and not on the main thread.
                    FirebaseInstanceId.getInstance().deleteInstanceId();
                    // Logs whatever id getId returns after the deletion.
                    Log.v("GCM_MESSAGINGSERVICE", "" + FirebaseInstanceId.getInstance().getId());
                } catch (IOException e) {
                    // A failed deletion is only printed; the task still returns and onPostExecute
                    // still restarts the app.
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // The null and isShowing checks cover the case where showing the dialog failed or
                // it was already closed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Intent i = new Intent(_context, MainActivity.class);
                // Closing all the Activities
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Add new Flag to start new Activity
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PosBillingViewModel viewPosBillingModel;
                GrnPosViewModel grnPosViewModel;
                // Both view models are built from the Application passed to logout, not from the
                // stored context.
                viewPosBillingModel = new PosBillingViewModel(application);
                grnPosViewModel = new GrnPosViewModel(application);
                // Local cart and GRN data are deleted only after the preferences are cleared and
                // the Firebase step has finished.
                viewPosBillingModel.deleteAllCart();
                grnPosViewModel.deleteGrnPos();
                // The new MainActivity starts last, after the local data has been handed off for
                // deletion.
                _context.startActivity(i);
            }

        }.execute();
    }


    /**
     * Falls back to "Y", so the GST number prints until turned off.
     */
    public void setPrintGstNumberOnReceipt(String printgst_number) {
        editor.putString(SHOP_PRINT_GST_NUMBER_ON_RECEIPT, printgst_number);
        editor.commit();
    }

    public String getPrintGstNumberOnReceipt() {
        return pref.getString(SHOP_PRINT_GST_NUMBER_ON_RECEIPT, "Y");
    }

    /**
     * Falls back to "Y", so the contact number prints until turned off.
     */
    public void setPrintShopkeeperContactNumberOnReceipt(String printcontact_number) {
        editor.putString(PRINT_SHOPKEEPER_CONTACT_NUMBER_ON_RECEIPT, printcontact_number);
        editor.commit();
    }

    public String getPrintShopkeeperContactNumberOnReceipt() {
        return pref.getString(PRINT_SHOPKEEPER_CONTACT_NUMBER_ON_RECEIPT, "Y");
    }


    /**
     * Falls back to "Y", so the FSSAI number prints until turned off.
     */
    public void setPrintFssaiNumberOnReceipt(String fssainumber) {
        editor.putString(PRINT_SHOP_FSSAI_NUMBER_ON_RECEIPT, fssainumber);
        editor.commit();
    }

    public String getPrintFssaiNumberOnReceipt() {
        return pref.getString(PRINT_SHOP_FSSAI_NUMBER_ON_RECEIPT, "Y");
    }

    /**
     * Stores the inbuilt printer type string; getPrintTypeInbuiltAddon returns "addon" when
     * nothing was stored.
     */
    public void setPrintTypeInbuiltAddon(String printtype) {
        editor.putString(SHOP_INBUILT_PRINTER_TYPE, printtype);
        editor.commit();
    }

    public String getPrintTypeInbuiltAddon() {
        return pref.getString(SHOP_INBUILT_PRINTER_TYPE, "addon");
    }


    /**
     * Falls back to "Y", so the address prints until turned off.
     */
    public void setPrintShopkeeperAddressOnReceipt(String address) {
        editor.putString(PRINT_SHOPKEEPER_ADDRESS_ON_RECEIPT, address);
        editor.commit();
    }

    public String getPrintShopkeeperAddressOnReceipt() {
        return pref.getString(PRINT_SHOPKEEPER_ADDRESS_ON_RECEIPT, "Y");
    }


    /**
     * MRP and SP toggles both fall back to "Y".
     */
    public void setPrintMRPOnReceipt(String printmrp) {
        editor.putString(PRINT_MRP_ON_RECEIPT, printmrp);
        editor.commit();
    }

    public String getPrintMRPOnReceipt() {
        return pref.getString(PRINT_MRP_ON_RECEIPT, "Y");
    }

    public void setPrintSPOnReceipt(String printSP) {
        editor.putString(PRINT_SP_ON_RECEIPT, printSP);
        editor.commit();
    }

    public String getPrintSPOnReceipt() {
        return pref.getString(PRINT_SP_ON_RECEIPT, "Y");
    }

    /**
     * Falls back to "Y", so the saved amount prints until turned off.
     */
    public void setPrintYouSavedAmountOnReceipt(String youSavedAmountOnReceipt) {
        editor.putString(PRINT_YOU_SAVED_AMOUNT_ON_RECEIPT, youSavedAmountOnReceipt);
        editor.commit();
    }

    public String getPrintYouSavedAmountOnReceipt() {
        return pref.getString(PRINT_YOU_SAVED_AMOUNT_ON_RECEIPT, "Y");
    }

    /**
     * Falls back to "Y", so terms print until turned off.
     */
    public void setPrintTermsAndConditionOnReceipt(String termsAndConditionOnReceipt) {
        editor.putString(PRINT_TERMS_AND_CONDITION_ON_RECEIPT, termsAndConditionOnReceipt);
        editor.commit();
    }

    public String getPrintTermsAndConditionOnReceipt() {
        return pref.getString(PRINT_TERMS_AND_CONDITION_ON_RECEIPT, "Y");
    }

    /**
     * Falls back to "Y", so product names wrap until turned off.
     */
    public void setPrintProductNameInWrapOnReceipt(String printProductNameInWrapOnReceipt) {
        editor.putString(PRINT_PRODUCT_NAME_IN_WRAP_ON_RECEIPT, printProductNameInWrapOnReceipt);
        editor.commit();
    }

    public String getPrintProductNameInWrapOnReceipt() {
        return pref.getString(PRINT_PRODUCT_NAME_IN_WRAP_ON_RECEIPT, "Y");
    }

    /**
     * Footer one prints by default, with a "Y" fallback, while footers two and three fall back to
     * "N".
     */
    public void setPrintFooterOneOnReceipt(String footerOneOnReceipt) {
        editor.putString(PRINT_FOOTER_ONE_ON_RECEIPT, footerOneOnReceipt);
        editor.commit();
    }

    public String getPrintFooterOneOnReceipt() {
        return pref.getString(PRINT_FOOTER_ONE_ON_RECEIPT, "Y");
    }

    public void setPrintFooterTwoOnReceipt(String footerTwoOnReceipt) {
        editor.putString(PRINT_FOOTER_TWO_ON_RECEIPT, footerTwoOnReceipt);
        editor.commit();
    }

    public String getPrintFooterTwoOnReceipt() {
        return pref.getString(PRINT_FOOTER_TWO_ON_RECEIPT, "N");
    }

    public void setPrintFooterThreeOnReceipt(String footerThreeOnReceipt) {
        editor.putString(PRINT_FOOTER_THREE_ON_RECEIPT, footerThreeOnReceipt);
        editor.commit();
    }

    public String getPrintFooterThreeOnReceipt() {
        return pref.getString(PRINT_FOOTER_THREE_ON_RECEIPT, "N");
    }

    /**
     * KOT printing falls back to "N", so it stays off until enabled.
     */
    public void setPrintKOT(String print) {
        editor.putString(PRINT_KOT_RECEIPT, print);
        editor.commit();
    }

    public String getPrintKOT() {
        return pref.getString(PRINT_KOT_RECEIPT, "N");
    }

    /**
     * Header one prints by default, with a "Y" fallback, while header two falls back to "N".
     */
    public void setPrintHeaderOneOnReceipt(String headerOneOnReceipt) {
        editor.putString(PRINT_HEADER_ONE_ON_RECEIPT, headerOneOnReceipt);
        editor.commit();
    }

    public String getPrintHeaderOneOnReceipt() {
        return pref.getString(PRINT_HEADER_ONE_ON_RECEIPT, "Y");
    }

    public void setPrintHeaderTwoOnReceipt(String headerTwoOnReceipt) {
        editor.putString(PRINT_HEADER_TWO_ON_RECEIPT, headerTwoOnReceipt);
        editor.commit();
    }

    public String getPrintHeaderTwoOnReceipt() {
        return pref.getString(PRINT_HEADER_TWO_ON_RECEIPT, "N");
    }

    /**
     * The header, term and footer text getters fall back to a single space rather than null, so an
     * unset line can still be printed as text.
     */
    public void setHeaderOne(String headerOne) {
        editor.putString(HEADER_ONE, headerOne);
        editor.commit();
    }

    public String getHeaderOne() {
        return pref.getString(HEADER_ONE, " ");
    }

    public void setTermOne(String termOne) {
        editor.putString(TERM_ONE, termOne);
        editor.commit();
    }

    public String getTermOne() {
        return pref.getString(TERM_ONE, " ");
    }

    public void setHeaderTwo(String headerTwo) {
        editor.putString(HEADER_TWO, headerTwo);
        editor.commit();
    }

    public String getHeaderTwo() {
        return pref.getString(HEADER_TWO, " ");
    }

    public void setFooterOne(String footerOne) {
        editor.putString(FOOTER_ONE, footerOne);
        editor.commit();
    }

    public String getFooterOne() {
        return pref.getString(FOOTER_ONE, " ");
    }

    public void setFooterTwo(String footerTwo) {
        editor.putString(FOOTER_TWO, footerTwo);
        editor.commit();
    }

    public String getFooterTwo() {
        return pref.getString(FOOTER_TWO, " ");
    }

    public void setFooterThree(String footerThree) {
        editor.putString(FOOTER_THREE, footerThree);
        editor.commit();
    }

    public String getFooterThree() {
        return pref.getString(FOOTER_THREE, " ");
    }


    /**
     * The composition scheme flag falls back to "N".
     */
    public void setCompositionScheme(String compositionScheme) {
        editor.putString(COMPOSITION_SCHEME, compositionScheme);
        editor.commit();
    }

    public String getCompositionScheme() {
        return pref.getString(COMPOSITION_SCHEME, "N");
    }


    /**
     * The printer connection state is stored as a "Y"/"N" string with an "N" fallback.
     */
    public void setPrinterConnected(String status) {
        editor.putString(PRINTER_CONNECTED, status);
        editor.commit();
    }

    public String getPrinterConnected() {
        return pref.getString(PRINTER_CONNECTED, "N");
    }


    /**
     * The app choice falls back to "Y" when nothing was stored.
     */
    public void setAppChoiceOffline(String appChoiceOffline) {
        editor.putString(APP_CHOICE, appChoiceOffline);
        editor.commit();
    }

    public String getAppChoiceOffline() {
        return pref.getString(APP_CHOICE, "Y");
    }

    /**
     * The GRN number is stored as a string and read back with "0" when absent.
     */
    public void setgrnno(String grn) {
        editor.putString(MAX_GRN_NO, grn);
        editor.commit();
    }

    public String getgrnno() {
        return pref.getString(MAX_GRN_NO, "0");
    }

    /**
     * The PRN number is stored as a string and read back with "0" when absent.
     */
    public void setprnno(String prn) {
        editor.putString(MAX_PRN_NO, prn);
        editor.commit();
    }

    public String getprnno() {
        return pref.getString(MAX_PRN_NO, "0");
    }


    public void setdate(String date) {
        editor.putString(ONLINE_DATE, date);
        editor.commit();
    }

    public String getdate() {
        return pref.getString(ONLINE_DATE, "2022-11-31");
    }

    public void setSubscriber(String subscriber) {
        editor.putString(SUBSCRIBER, subscriber);
        editor.commit();
    }

    public String getsubscriber() {
        return pref.getString(SUBSCRIBER, "Y");
    }


    /**
     * The key is String.valueOf(USER_ID), which is "1".
     */
    public void setUserId(int userId) {
        editor.putInt(String.valueOf(USER_ID), userId);
        editor.commit();
    }

    /**
     * Reads key "1" and falls back to USER_ID, so an unset id reads as 1.
     */
    public int getUserId() {
        return pref.getInt(String.valueOf(USER_ID), USER_ID);
    }


    /**
     * A "Y"/"N" flag read with an "N" fallback.
     */
    public void setKotFlag(String kot) {
        editor.putString(KOT_FLAG, kot);
        editor.commit();
    }

    public String getKotFlag() {
        return pref.getString(KOT_FLAG, "N");
    }


    /**
     * The total-quantity flag is stored as a string and read back with "N" when absent.
     */
    public void setTQtyFlag(String totalQuantity) {
        editor.putString(TOTAL_QUANTITY_ON_BILL, totalQuantity);
        editor.commit();
    }

    public String getTQty() {
        return pref.getString(TOTAL_QUANTITY_ON_BILL, "N");
    }

    /**
     * Stores the whole category response as one JSON object.
     */
    public void setShopCategory(ShopCategoryResponse shopCategoryResponse) {
        Gson gson = new Gson();
        String category = gson.toJson(shopCategoryResponse);
        editor.putString(SHOP_CATEGORY, category);
        editor.commit();
    }

    public ShopCategoryResponse getShopCategory() {
        Gson gson = new Gson();
        String json = pref.getString(SHOP_CATEGORY, null);
        // A TypeToken of a non-generic class works the same as passing ShopCategoryResponse.class;
        // a null stored string yields null.
        Type type = new TypeToken<ShopCategoryResponse>() {
        }.getType();
        ShopCategoryResponse list = gson.fromJson(json, type);
        return list;
    }

    public static final String TOTAL_SUBSCRIPTION_DETAIL = null;

    public void setTotalSubscriptionDetail(Detail detail) {
        Gson gson = new Gson();
        String payMode = gson.toJson(detail);
        editor.putString(UserSessions.TOTAL_SUBSCRIPTION_DETAIL, payMode);
        editor.commit();
    }

    public Detail getTotalSubscriptionDetail() {
        Gson gson = new Gson();
        String json = pref.getString(UserSessions.TOTAL_SUBSCRIPTION_DETAIL, null);
        Type type = new TypeToken<Detail>() {
        }.getType();
        Detail detail = gson.fromJson(json, type);
        return detail;
    }

    public void setTodayDate(String date) {
        editor.putString(TODAY_DATE, date);
        editor.commit();
    }

    public String getTodayDate() {
        return pref.getString(TODAY_DATE, "2023-02-02");
    }

    public void setVerifyNumber(String verifyNumber) {
        editor.putString(VERIFY_NUMBER, verifyNumber);
        editor.commit();
    }

    public String getVerifyNumber() {
        return pref.getString(VERIFY_NUMBER, "");
    }


    /**
     * The logo string is stored as given; getShopLogo returns an empty string when none was saved.
     */
    public void setShoplogo(String logo) {
        editor.putString(SHOP_LOGO, logo);
        editor.commit();
    }

    public String getShopLogo() {
        return pref.getString(SHOP_LOGO, "");
    }

    public void setsig(String sig) {
        editor.putString(ONLINE_SIG, sig);
        editor.commit();
    }

    public String getsig() {
        return pref.getString(ONLINE_SIG, "");
    }


    //-----------------------------------------------------------------------------------

    // return hashmap of all Payment method

    public void setUserPaymentall(HashMap<String, Float> mappayment) {
        // Gson writes each entry as a property with a number value, so a map of "cash" to 10.5 is
        // stored as {"cash":10.5}.
        Gson gson = new Gson();
        String mob = gson.toJson(mappayment);
        editor.putString(USER_PAYMENT_ALL, mob);
        editor.commit();
    }

    public HashMap<String, Float> getUserPaymentall() {
        Gson gson = new Gson();
        // A null string makes Gson return null, so this returns null until setUserPaymentall has
        // run.
        String json = pref.getString(USER_PAYMENT_ALL, null);
        Type type = new TypeToken<HashMap<String, Float>>() {
        }.getType();
        // The TypeToken restores the values as Float objects, so a stored {"cash":10.5} reads back
        // as a map of "cash" to 10.5f.
        HashMap<String, Float> paymentMap = gson.fromJson(json, type);
        return paymentMap;
    }

    /**
     * The print-logo flag is stored as a string.
     */
    public void setPrintLogo(String logo) {
        editor.putString(PRINT_LOGO, logo);
        editor.commit();
    }

    /**
     * Falls back to "N", so the logo is not printed until the flag is set.
     */
    public String getPrintLogo() {
        return pref.getString(PRINT_LOGO, "N");
    }
}
