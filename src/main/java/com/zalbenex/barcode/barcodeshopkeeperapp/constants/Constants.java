/*
 * Holds the app's fixed values in one interface: server addresses built by appending a path to one
 * base address, integer task codes, tab ids, order-status strings, two negative cart ids and a key
 * string. Java makes every field here public static final. Each URL is live_Url plus a literal, so
 * each is a compile-time constant expression that the compiler copies into every class that reads
 * it, and changing the base takes recompiling those classes too. Nothing here holds state or runs
 * logic; the values are only read.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.constants;

/**
 * A class that implements this interface can use these names unqualified. The modifiers written on
 * each field repeat what Java already applies to every interface field, so leaving them off would
 * change nothing.
 */
public interface Constants
{
    /**
     * Every URL_ constant in this interface is built from this base. The base ends in a slash and
     * each path literal starts without one, so concatenation gives exactly one separator:
     * URL_LOGIN becomes the base followed directly by api/shop/login. A base without its trailing
     * slash would run the host name straight into the first path segment.
     */
    public static final String live_Url="https://api.pos-backend.example/";

    /**
     * Go by the path string, not the constant name: this one, named for an auth id, ends in
     * api/user/register.
     */
    public static final String URL_GET_AUTH_ID=live_Url+"api/user/register";
    /**
     * Path segments are sent exactly as typed, spelling included, so altering any letter of a
     * segment changes which address is requested.
     */
    public static final String URL_REGISTER_USER_AT_COUNTER=live_Url+"api/user/new_user_pre_registretion";
    public static final String URL_SHOWREGISTERED_USER=live_Url+"api/user/registered_user_info";
    public static final String URL_VERIFY_OTP=live_Url+"api/us6291107160962er/new_user_verified";
    public static final String URL_REMINDER_MESSAGE_FOR_EXTRA_PAID_AND_REMAINING=live_Url+"api/user/user_balance_notification";

    public static final String URL_LOGIN =live_Url+"api/shop/login";
    /**
     * Staff login has its own path, separate from shop login, and its name-matched code is
     * TASK_CODE_STAFFLOGIN (28), not TASK_CODE_LOGIN (1).
     */
    public static final String URL_STAFFLOGIN =live_Url+"api/shop/staffLogin";
    public static final String URL_GETPAYMODE =live_Url+"api/shop/getAvailabePayMode";
    public static final String URL_GET_PASSWORD_VERIFICATION =live_Url+"api/shop/checkPassword";
    public static final String URL_GET_ORDER_DETAILS=live_Url+"api/booking/txn_search";
    /**
     * The name-matched code for this path is TASK_CODE_REGISTER_CHECKOUT_POS (40). The URL name
     * carries an extra FETCH_, so a search for the exact shared suffix would miss this pair.
     */
    public static final String URL_FETCH_REGISTER_CHECKOUT_POS=live_Url+"api/booking/checkout_with_register";
    public static final String URL_Billing_Product=live_Url+"api/product/info";
    /**
     * A plain key string rather than an address. It doesn't start from live_Url and, unlike the
     * task codes around it, is a String.
     */
    public static final String USER_SHOP_ID = "user_shop_id";
    /**
     * Task codes are plain ints, and this one takes 0, so 0 is an assigned code value here. Many
     * codes share a suffix with a URL_ constant, as this one does with URL_UPLOADDATA. That
     * pairing lies only in the names; nothing in this interface links the two values.
     */
    public static final int TASK_CODE_UPLOADDATA = 0;
    public static final int TASK_CODE_GETINFO = 2;
    public static final int TASK_CODE_UPDATEDATA = 3;
    public static final int TASK_CODE_GET_ORDER_DETAILS = 4;
    /**
     * Value 1 is also overView_Tab's. Tab ids and task codes draw from the same int range, so a
     * bare number doesn't show which set it came from.
     */
    public static final int TASK_CODE_LOGIN = 1;
    public static final int TASK_CODE_REGISTER_USER = 22;
    public static final int TASK_CODE_permission_camera = 5;
    public static final int TASK_CODE_customer_authId = 6;
    /**
     * The name mixes cases (Task_CODE_ then Billing_Product). Java names are case-sensitive, so
     * references must spell it exactly this way.
     */
    public static final int Task_CODE_Billing_Product = 7;
    /**
     * Values 77, 78 and 79 belong to this code, TASK_CODE_USERSEARCH_BYNUMBER and
     * TASK_CODE_CUSTOMER_SEARCH_NAME. The single customer-search path in this interface is
     * URL_SEARCH_CUSTOMER.
     */
    public static final int TASK_CODE_CUSTOMER_SEARCH = 77;
    public static final int TASK_CODE_VERIFY_OTP = 23;
    public static final int TASK_CODE_REMINDER_MESSAGE_FOR_EXTRA_PAID_AND_REMAINING = 130;
    public static final int TASK_CODE_GETACCESS_TABS = 36;
    /**
     * The ten tab constants take ids 1, 2, 3, 4, 8, 9, 10, 11, 13 and 14. No tab here uses 5, 6, 7
     * or 12, so counting from 1 to 14 meets four ids with no tab name.
     */
    public static final int defineRole_Tab = 9;
    public static final int paymentMode_Tab = 10;
    public static final int overView_Tab = 1;
    public static final int orderHistory_Tab = 2;
    public static final int homeDelivery_Tab = 3;
    public static final int uploadProduct_Tab = 4;
    public static final int billingPos_Tab = 8;
    public static final int newGrn_Tab = 13;
    public static final int grnHistory_Tab = 14;
    public static final int report_Tab = 11;

    public static final String URL_GETALL_STAFF = live_Url + "api/shop/fetchStaff";
    public static final String URL_GETACCESS_TABS = live_Url + "api/shop/getRoleTabs";

    public static final int TASK_CODE_CUSTOMER_SEARCH_NAME = 79;
    public static final int TASK_CODE_GET_PRODUCT_POS =39;

    /**
     * The create, delete and update staff paths match by name the codes 29, 34 and 31. The fetch
     * path URL_GETALL_STAFF matches TASK_CODE_GET_ALL_STAFF (30), whose name has one more
     * underscore.
     */
    public static final String URL_CREATE_STAFF=live_Url+"api/shop/createStaff";
    public static final String URL_DELETE_STAFF=live_Url+"api/shop/deleteStaff";
    public static final String URL_UPDATE_STAFF=live_Url+"api/shop/updateStaff";
    /**
     * The double underscore is part of this name. A reference written with a single underscore
     * won't compile.
     */
    public static final String URL__GETALL_ROLES = live_Url + "api/shop/getAllRoles";
    public static final String URL_UPDATE_ROLE_TABS = live_Url + "api/shop/updateRoleTab";

    public static final int TASK_CODE_DELETE_STAFF = 34;
    public static final String URL_UPDATE_PAYMODE=live_Url+"api/shop/updatePaymentMode";

    public static final int TASK_CODE_REGISTER_CHECKOUT_POS =40 ;
    public static final int TASK_CODE_GETALL_ROLES = 35;
    /**
     * This name differs only by a final S from TASK_CODE_GET_SUBSCRIPTION further down. The two
     * hold different values (27 and 174), so picking the wrong name silently selects the other
     * code.
     */
    public static final int TASK_CODE_GET_SUBSCRIPTIONS = 27;
    public static final int TASK_CODE_TRANSACTION_BYSUPPLIER = 56;
    public static final int TASK_CODE_SHOP_CONTACT_ON_RECEIPT = 105;
    public static final int TASK_CODE_UPDATE_SHOP_KOT_CATEGORY_NAME = 110;
    public static final int TASK_CODE_GRN_SETTLED_EXTRA_PAID_AMOUNT = 58;
    public static final int TASK_CODE_ACCOUNT_UPDATE = 54;
    public static final int TASK_CODE_ACCOUNT_UPDATE_PRODUCT_ADDED_WHILE_BILLING = 90;
    public static final int TASK_CODE_ACCOUNT_UPDATE_LOW_QUANTITY = 161;
    public static final int TASK_CODE_GRN_SETTLED_EXTRA_PAID_AMOUNT_TRANSACTION_INFO = 61;
    public static final int TASK_CODE_ACCOUNT_UPDATE_SHOW_CUSTOMER_NUMBER = 89;
    /**
     * Status constants are Strings while task codes are ints. This "110" shares its digits with
     * the int TASK_CODE_UPDATE_SHOP_KOT_CATEGORY_NAME, but String.equals returns false for any
     * Integer argument, so the two never compare equal.
     */
    public static final String STATUS_CODE_COMPLETE_KOT_ORDER = "110";
    public static final int TASK_CODE_ACCOUNT_UPDATE_PRINT_GST = 97;
    public static final int TASK_CODE_ORDER_SETTLEMENT = 85;
    public static final int TASK_CODE_UPDATE_SUBORDER = 26;
    /**
     * KOT_KITCHEN (18) and KOT_OTHERS (19) carry the same numbers as
     * TASK_CODE_RECIEVE_HOME_DELIVERY and TASK_CODE_DECLINE_HOME_DELIVERY. A switch that lists a
     * KOT constant and its same-valued task code as case labels fails to compile on the duplicate
     * label.
     */
    public static final int KOT_KITCHEN = 18;
    public static final int TASK_CODE_SETUP_NEW_LOYALTY = 124;
    public static final int TASK_CODE_ACCOUNT_UPDATE_EDIT_MRP_SP = 98;

    public static final int TASK_CODE_SEND_BILL_SMS = 13;
    public static final int TASK_CODE_OVERVIEW_HOMEDELIVERY_NUMBER_REVENUE = 121;
    public static final int TASK_CODE_SETTLE_REPORT_DUE_SUM_DETAILS = 84;
    public static final int TASK_CODE_GETALL_PAYMODE = 32;
    public static final String URL_SUBSRIPTION_PERDAY =live_Url+"api/booking/daily_suborder_bydate";
    public static final String URL_UPDATEORDERSTATUS = live_Url + "api/booking/suborder_status";
    public static final String URL_ACTIVE_SUBSCRIPTION = live_Url + "api/booking/suborder";
    public static final int TASK_CODE_SUBSCRIPTION_PERDAY = 25;
    public static final String URL_GET_SUBSCRIPTION =live_Url+"api/shop/get_Subscription_detial";
    public static final String URL_UPDATE_USER_NAME_ADDRESS =live_Url+"api/user/updateUser";
    public static final String URL_UPDATE_CUSTOMERS_NAME=live_Url+"api/user/updateCustomerName";
    public static final String URL_GET_PRODUCT_FOR_SPECIFIC_KOT_CATEGORY_NAME=live_Url+"api/KotMapping/getKotProduct";
    public static final String URL_GET_ALL_SUPPLIERS =live_Url+"api/grn/getSupplierDetail";
    public static final int TASK_CODE_ALL_SUPPLIERS = 55;
    public static final int TASK_CODE_GET_SUPPLIERS = 44;

    /**
     * DAMAGE_PRODUCT_CARTID (-1) and ADD_FAVORITE_PRODUCT_CARTID (-2) are the only negative values
     * in the interface. They differ from each other, from 0 and from every positive code here.
     */
    public static final int DAMAGE_PRODUCT_CARTID = -1;
    public static final int ADD_FAVORITE_PRODUCT_CARTID = -2;
    public static final int TASK_CODE_GET_PRODUCT_POS_FROM_SCAN_GUN = 43;
    public static final String URL_SEARCH_GRN_PRODUCTBYNAME_AND_BARCODE =live_Url+"api/grn/getGrnProduct";
    public static final int TASK_CODE_SEARCH_GRN_PRODUCT = 46;
    public static final int TASK_CODE_UPDATE_USER_NAME_ADDRESS = 42;
    public static final int TASK_CODE_GRN_STOCK_BY_DISTRIBUTOR = 104;
    public static final String URL_ADD_SUPPLIER =live_Url+"api/grn/addSuppliers";
    public static final int TASK_CODE_ADD_SUPPLIERS = 45;
    public static final int TASK_CODE_HISTORY_OF_GRN_PRODUCT_FOR_SINGLE_DISTRIBUTOR=52;
    public static final int TASK_CODE_SHOP_PRODUCT_INFO = 62;
    public static final int TASK_CODE_PAY_GRN_DUEAMOUNT=51;
    public static final String URL_GRN_STOCK_BY_DISTRIBUTOR =live_Url+"api/grn/getRemainingStockByDistributor";

    public static final String URL_HISTORY_OF_GRN_PRODUCT_FOR_SINGLE_DISTRIBUTOR = live_Url + "api/grn/grnProductDetailInfo";

    public static final int TASK_CODE_INSERT_UPDATE_SHOP_CONTACT_ON_RECEIPT = 106;
    public static final int TASK_CODE_SHOP_USER_REPORT = 107;

    public static final String URL_ORDER_SETTLEMENT =live_Url+"api/shop/order_settlement";
    public static final int TASK_CODE_GRN_SETTLED_EXTRA_PAID_AMOUNT_INFO = 60;
    public static final String URL_SHOP_PRODUCT_TOTAL_STOCK_SELLING_PRICE =live_Url+"api/product/get_product_by_shop";
    public static final int TASK_CODE_PASSWORD_CHECK = 123;
    public static final int TASK_CODE_UPDATE_ORDER_STATUS_KOT_CATEGORY_NAME = 115;
    public static final int TASK_CODE_SHOP_HOMEDELIVERY_OFF_PRODUCT = 74;
    public static final String URL_CREDITORS_REPORT =live_Url+"api/report/creditorsReport";
    public static final String URL_GET_GSTR_ONE_REPORT =live_Url+"api/report/gstr1_report";
    public static final String URL_GET_GSTR_THREE_B_REPORT =live_Url+"api/report/gstr3Breport";
    public static final String URL_PAY_GRN_DUEAMOUNT =live_Url+"api/grn/payDueAmount";
    public static final int TASK_CODE_GRN_TOTAL_STOCK_PURCHASE_PRICE = 65;
    public static final String URL_GRN_SETTLED_EXTRA_PAID_AMOUNT =live_Url+"api/grn/settleExtraPaidAmount";
    public static final String URL_GRN_SETTLED_EXTRA_PAID_AMOUNT_INFO =live_Url+"api/grn/settledInfo";
    public static final String URL_GRN_SETTLED_EXTRA_PAID_AMOUNT_TRANSACTION_INFO =live_Url+"api/grn/settledTransactionInfo";


    public static final int TASK_CODE_GET_SHOP_DISTINCT_KOT = 111;
    public static final int TASK_CODE_GET_SHOP_CODE = 120;
    public static final String URL_INFO_FOR_DISTRIBUTOR_TRANSACTION =live_Url+"api/grn/updateGrnTransactionInfo";
    public static final int TASK_CODE_ADD_NEW_ROLE = 38;
    public static final int TASK_CODE_DECLINE_HOME_DELIVERY = 19;
    public static final int TASK_CODE_ROUGE_SALES_BYGST_REPORT = 117;
    public static final int TASK_CODE_CREDITORS_REPORT = 101;
    public static final int TASK_CODE_STOCK_IN_PRODUCT_TABLE_INGREDIENT = 103;
    public static final int TASK_CODE_UPDATE_ORDER_STATUS_KOT = 116;
    public static final int TASK_CODE_SHOP_PRODUCT_ADDED_WHILE_BILLING = 81;
    public static final int TASK_CODE_ALL_INFO_FOR_SINGLE_DISTRIBUTOR_TRANSACTION = 50;
    public static final int TASK_CODE_INSERT_UPDATE_INGREDIENT = 96;
    public static final String URL_GET_INGREDIENT =live_Url+"api/Ingredient/getProductIngrediants";
    public static final String URL_INSERT_UPDATE_INGREDIENT =live_Url+"api/Ingredient/insertIngredients";
    public static final String URL_SEARCH_INGREDIENT_FROM_PRODUCT_TABLE =live_Url+"api/Ingredient/getIngrediantsFromProductTable";
    public static final String URL_STOCK_IN_PRODUCT_TABLE_INGREDIENT =live_Url+"api/Ingredient/updateStockInProductTable";
    public static final String URL_SAVE_GRN_PRODUCT =live_Url+"api/grn/uploadGrn";
    public static final int TASK_CODE_DAMAGED_PRODUCT = 126;

    public static final int KOT_OTHERS = 19;
    public static final int TASK_CODE_DEACTIVATE_LOYALTY = 125;
    /**
     * Kitchen-level statuses are "100" here and "90" for STATUS_CODE_ACCEPT_BY_SPECIFIC_KITCHEN.
     * That "90" is the same string as STATUS_CODE_CANCLE, so equals can't tell those two apart,
     * and a String switch with both as case labels won't compile.
     */
    public static final String STATUS_CODE_COMPLETE_BY_SPECIFIC_KITCHEN = "100";
    /**
     * Status values are decimal digits held as Strings, so they sort as text, not as numbers.
     * "100".compareTo("30") is negative because '1' sorts before '3'. Numeric order needs
     * Integer.parseInt first, which gives 100 greater than 30.
     */
    public static final String STATUS_CODE_PACKED = "60";
    public static final String STATUS_CODE_CONFIRM = "40";
    public static final String URL_GET_FREE_PRODUCTS_INFO =live_Url+"api/shop/fetchFreeProductsByShop";
    public static final int TASK_CODE_ROUGE_SALES_BYCAT_REPORT = 118;
    public static final int TASK_CODE_PRODUCT_REPORT = 75;
    public static final String URL_TO_UPLOAD_IMAGE = live_Url + "api/booking/image_upload";
    public static final String URL_UPLOAD_CATEGORY = live_Url + "api/booking/category_update";
    public static final String URL_ORDER_HISTORY = live_Url + "api/booking/shop_history";

    public static final int TASK_CODE_CREATE_STAFF = 29;
    /**
     * Named statuses are "0", "30", "40", "60", "70", "80", "90", "100" and "110". The values 10,
     * 20 and 50 have no status name here, so a status string outside this list matches none of
     * these constants.
     */
    public static final String STATUS_CODE_SHIPPED = "70";
    public static final String URL_SHOP_PRODUCT_DELIVERY_REVIEW =live_Url+"api/shop/shop_review";
    public static final int TASK_CODE_FETCH_HOME_DELIVERY_ORDER = 17;
    public static final String URL_UPDATE_GCM_KEY =live_Url+"api/shop/shop_gcmId";
    public static final int TASK_CODE_CHECKOUTUPDATE = 9;
    public static final String STATUS_CODE_DELIVERED = "80";
    public static final String URL_UPDATE_PAYMENT_MODE = live_Url + "api/booking/get_shop_paymode";
    public static final int TASK_CODE_CHECKOUTACTIVITY = 8;
    public static final String URL_FETCH_HOME_DELIVERY_ORDER = live_Url + "api/booking/order_placed";
    public static final String URL_CHECKOUTACTIVITY = live_Url + "api/booking/activities";
    public static final int TASK_CODE_FETCH_CATEGORY = 20;
    public static final String URL_ALL_INFO_FOR_SINGLE_DISTRIBUTOR_TRANSACTION =live_Url+"api/grn/transactionInfo";
    /**
     * The order-history codes run 10, 11 and 12 (TASK_CODE_ORDER_HISTORY_ALL,
     * TASK_CODE_ORDER_HISTORY_SELF and this one), while this interface defines a single
     * URL_ORDER_HISTORY path.
     */
    public static final int TASK_CODE_ORDER_HISTORY_FUTTKR = 12;
    public static final int TASK_CODE_RECIEVE_HOME_DELIVERY = 18;
    public static final String URL_RECIEVE_HOME_DELIVERY = live_Url + "api/booking/update_order_status";
    public static final String URL_CHECKOUTUPDATE = live_Url + "api/booking/update";
    public static final String URL_FETCH_CATEGORY = live_Url + "api/shop/fetch_categories";

    public static final int TASK_CODE_ORDER_HISTORY_ALL = 10;
    public static final int TASK_CODE_SHOP_PRODUCT_DELIVERY_REVIEW = 86;
    public static final int TASK_CODE_ACCOUNT_UPDATE_CREDIT_MODEL = 87;
    public static final int TASK_CODE_UPDATE_CATEGORY_STATUS = 21;
    public static final String URL_UPDATE_CATEGORY_STATUS =live_Url+"api/shop/update_categories_status";
    public static final int TASK_CODE_ORDER_HISTORY_SELF = 11;
    public static final String STATUS_CODE_CANCLE = "90";
    public static final int TASK_CODE_SHOP_PRODUCT_INFO_OFFSET = 63;
    public static final int TASK_CODE_USERSEARCH_BYNUMBER = 78;
    public static final String URL_GET_TOP_SELLING_PRODUCTS =live_Url+"api/product/get_top_selling_product";
    public static final int TASK_CODE_USER_REPORT = 76;
    public static final String URL_USER_REPORT =live_Url+"api/user/get_user_report_by_shop";
    public static final int TASK_CODE_ACCOUNT_UPDATE_DISABLE_SHOP = 91;
    public static final String URL_PRODUCT_REPORT =live_Url+"api/product/get_product_report_by_shop";
    public static final String STATUS_CODE_NEW = "30";
    public static final int TASK_CODE_ACCEPT_MULTISTORE_ORDERD =164;
    /**
     * Despite GET in its name, the path this builds ends in api/Printer/updatePrinterSetting.
     */
    public static final String URL_GET_SHOP_PRINTER_SETTINGS = live_Url + "api/Printer/updatePrinterSetting";
    /**
     * The value is a capitalised word, and String.equals is case-sensitive, so "subscription" in
     * lower case won't match it, though equalsIgnoreCase would.
     */
    public static final String SUBSCRIPTION_ORDER = "Subscription";
    public static final String URL_SHOP_LOGOUT_WHEN_PASSWORD_CHANGE =live_Url+"api/shop/getSessionKey";
    public static final int TASK_CODE_UPDATE_CUSTOMER_NAME = 80;
    public static final int TASK_CODE_SEARCH_PRODUCT_FOR_PRN = 92;
    public static final String STATUS_CODE_ACCEPT_BY_SPECIFIC_KITCHEN = "90";
    public static final String URL_SAVE_PRN_PRODUCT =live_Url+"api/prn/uploadPrn";
    public static final int TASK_CODE_SAVE_PRN_PRODUCT_POS = 94;
    public static final int TASK_CODE_ADDED_PRODUCT = 72;
    public static final int TASK_CODE_INSERT_SHOP_EXPENSES = 132;
    public static final int TASK_CODE_REFRESH_HOME_DELIVERY_ORDER = 83;
    /**
     * At 184 this is the largest int code in the interface, so any new code above 184 can't
     * collide with a value declared here.
     */
    public static final int TASK_CODE_CREATE_CATEGORY = 184;
    public static final String URL_GET_SHOP_EXPENSES =live_Url+"api/Expenses/getExpenses";
    public static final String URL_GET_LOYALTY =live_Url+"api/Loyalty/getLoyalty";
    public static final int TASK_CODE_GET_LOYALTY = 122;
    public static final int TASK_CODE_GET_SHOP_EXPENSES = 133;
    public static final String URL_ACCEPT_MULTISTORE_ORDERD =live_Url+"api/AcceptMultiStoreOrder/acceptMultiStoreOrderInfo";
    public static final String URL_PRODUCTINFO_BY_NAME_BARCODE =live_Url+"api/product/_fetch_product_info";
    public static final String URL_DEACTIVATE_LOYALTY =live_Url+"api/Loyalty/deactivateLoyalty";
    public static final int TASK_CODE_SAVE_GRN_PRODUCT_POS = 48;
    public static final String URL_GET_ADDED_FAVORITE_PRODUCT =live_Url+"api/FavoriteProduct/getFavoriteProductForUpdate";
    public static final int TASK_CODE_UPDATE_GCM_KEY = 16;
    public static final String URL_DAMAGED_PRODUCT =live_Url+"api/DamagedProduct/damageProductInfo";
    public static final String URL_FAVORITE_PRODUCT =live_Url+"api/FavoriteProduct/addFavoriteProduct";
    public static final String URL_FETCH_PRODUCT_POS =live_Url+"api/product/get_product_detail";
    public static final int TASK_CODE_PRODUCT_BY_NAME_BARCODE = 14;
    public static final int TASK_CODE_SHOP_PRODUCT_INFO_DELETE_PRODUCT = 64;
    public static final String URL_UPLOADDATA =live_Url+"api/product/insertProduct";
    public static final int TASK_CODE_ACCOUNT_UPDATE_PRINT_FSSAI_NUMBER = 158;
    public static final int TASK_CODE_ALERT_ON_PRODUCT = 82;
    public static final int TASK_CODE_SHOP_LOGOUT_WHEN_PASSWORD_CHANGE = 108;
    public static final int TASK_CODE_GET_ADDED_FAVORITE_PRODUCT = 128;
    public static final int TASK_CODE_UPDATE_SHOP_EXPENSES = 134;
    public static final int TASK_CODE_GRN_EXTRA_PAID_AMOUNT = 57;
    public static final int TASK_CODE_GET_FREE_PRODUCT = 131;
    public static final int TASK_CODE_SETTLED_MULTIPLE_TRANSACTION = 59;
    public static final int TASK_CODE_GET_EMPLOYEE_PRODUCT_SALE_REPORT = 160;
    public static final int TASK_CODE_GET_SALES_REPORT_ORDER_WISE = 154;

    public static final int TASK_CODE_SHOP_KOT_CATEGORY_NAME = 109;

    public static final int TASK_CODE_GET_GSTR_ONE_REPORT = 155;
    public static final int TASK_CODE_SETTLEMENT_REPORT = 68;
    public static final int TASK_CODE_REFRESH_ORDER_FOR_SPECIFIC_KOT_CATEGORY_NAME = 113;
    /**
     * The only status string below "30". Being a String, it never equals the int
     * TASK_CODE_UPLOADDATA, which is also 0.
     */
    public static final String STATUS_CODE_NEW_FROM_KOT = "0";
    public static final int TASK_CODE_GET_GSTR_THREE_B_REPORT = 156;
    public static final int TASK_CODE_SHOP_INACTIVE_PRODUCT = 73;
    public static final String URL_MULTISTORE_ORDER =live_Url+"api/MultiStoreOrder/multiStoreOrderinfo";
    public static final int TASK_CODE_GET_FREE_PRODUCTS_INFO = 153;
    public static final int TASK_CODE_PURCHASE_REPORT_DETAILS = 99;
    public static final int TASK_CODE_UPDATE_ROLE_TABS = 37;
    public static final String URL_GET_GST_BILLING_SELLERS_DETAILS =live_Url+"api/gstBillingSellerDetail/insertUpdateSellerDetails";
    public static final int TASK_CODE_SEARCH_INGREDIENT_FROM_PRODUCT_TABLE = 102;
    public static final int TASK_CODE_PARENT_SHOP_MULTISTORE_ORDER = 165;
    public static final int TASK_CODE_GET_ORDER_FOR_SPECIFIC_KOT_CATEGORY_NAME = 112;
    public static final int TASK_CODE_GET_GRN_PRODUCT_POS_FROM_SCAN_GUN = 47;
    public static final int TASK_CODE_STAFFLOGIN = 28;
    public static final int TASK_CODE_ROUGE_SALES_BYHSN_REPORT = 119;
    public static final String URL_GET_GST_COMPOSITION_SCHEME_REPORT =live_Url+"api/report/gstCompositionSchemeReport";
    public static final int TASK_CODE_GET_GST_COMPOSITION_SCHEME = 157;
    public static final String URL_UPDATE_ORDER_STATUS_KOT = live_Url + "api/KotMapping/getPendingOrderInfo";
    public static final String URL_PURCHASE_REPORT =live_Url+"api/shop/getPurchageReport";
    public static final int TASK_CODE_GET_GST_BILLING_SELLERS_DETAILS = 159;
    public static final int TASK_CODE_SHOP_ACCOUNT = 53;
    public static final String URL_GET_SHOP_CODE =live_Url+"api/shop/fetchShopCode";
    /**
     * The expense codes run 132 to 135 for insert, get, update and log. Each matches by name a URL
     * constant whose path sits under api/Expenses.
     */
    public static final int TASK_CODE_GET_SHOP_EXPENSES_LOG = 135;
    public static final String URL_GET_SHOP_DISTINCT_KOT =live_Url+"api/KotMapping/getDistinctKotIdFromCategoryTable";
    public static final String URL_PURCHASE_REPORT_DETAILS =live_Url+"api/report/purchaseReportDetail";
    public static final int TASK_CODE_MULTISTORE_ORDERDETAIL = 162;
    public static final String URL_SHOP_KOT_CATEGORY_NAME =live_Url+"api/KotMapping/getDetailOfKotMapping";
    public static final String URL_GET_SHOP_EXPENSES_LOG =live_Url+"api/Expenses/getExpensesLog";
    public static final String URL_MULTISTORE_ORDERDETAIL =live_Url+"api/MultiStoreOrder/getMultiStoreOrder";
    public static final int TASK_CODE_TOP_SELLING_PRODUCTS_BY_CATEGORY = 152;

    public static final String URL_MULTISTORE_ORDER_HISTORY =live_Url+"api/MultiStoreOrder/getMultiStoreOrderHistory";
    public static final String URL_SEARCH_CUSTOMER =live_Url+"api/user/customerSearch";

    public static final int TASK_CODE_GET_ALL_STAFF = 30;
    public static final int TASK_CODE_PURCHASE_REPORT = 67;

    public static final String URL_GET_ORDER_FOR_SPECIFIC_KOT_CATEGORY_NAME =live_Url+"api/KotMapping/getKotorder";
    public static final String URL_SEARCH_SUPPLIER_BYNAME =live_Url+"api/grn/getSuppliers";
    public static final String URL_UPDATE_SHOP_KOT_CATEGORY_NAME =live_Url+"api/KotMapping/updateCategoryKot";

    public static final String URL_SEND_BILL_SMS =live_Url+"api/booking/send_sms";

    public static final String URL_MULTISTORE_ORDERDETAIL_FOR_ACCEPT =live_Url+"api/MultiStoreOrder/getOrderDetailForAccept";
    public static final String URL_GET_TOP_SELLING_PRODUCTS_BY_CATEGORY =live_Url+"api/product/get_top_selling_product_by_category";
    public static final String URL_ROUGE_SALE_HSN_REPORT =live_Url+"api/report/rouge_item_sales_report_by_hsn";
    public static final int TASK_CODE_GET_TOP_SELLING_PRODUCTS = 151;
    /**
     * This path reads roge_item where its two neighbours read rouge_item, and the request goes to
     * exactly the string written. Its name-matched code is TASK_CODE_ROUGE_SALES_BYCAT_REPORT
     * (118), between the GST (117) and HSN (119) codes.
     */
    public static final String URL_ROUGE_SALE_CAT_REPORT =live_Url+"api/report/roge_item_sales_report_by_category";
    public static final String URL_ROUGE_SALE_GST_REPORT =live_Url+"api/report/sales_report_rouge_item_by_gst";
    public static final String URL_GET_SALES_REPORT_ORDER_WISE =live_Url+"api/report/orderReport";
    public static final String URL_GET_FREE_PRODUCTS =live_Url+"api/product/getFreeProduct";
    public static final String URL_SETTLED_MULTIPLE_TRANSACTION =live_Url+"api/grn/multipleSettle";
    public static final int TASK_CODE_SALES_BYHSN_REPORT = 100;

    public static final String URL_SETTLEMENT_REPORT =live_Url+"api/report/settle_report";
    public static final String URL_SALE_GST_REPORT =live_Url+"api/report/sales_report_by_gst";

    public static final String URL_SHOP_USER_REPORT =live_Url+"api/user/customerNotes";
    public static final int TASK_CODE_GET_PRN_PRODUCT_POS_FROM_SCAN_GUN = 93;

    /**
     * Ten TASK_CODE_ACCOUNT_UPDATE codes are declared (54, 87 to 91, 97, 98, 158 and 161), and
     * this is the only URL here with account update in its name.
     */
    public static final String URL_UPDATE_ACCOUNT_INFO =live_Url+"api/shop/setShopParam";
    public static final String URL_SETTLE_REPORT_DUE_SUM_DETAILS=live_Url+"api/booking/credit_pending_history";

    public static final String URL_SHOP_PRODUCT_INFO =live_Url+"api/shop/fetch_products_by_shop";
    public static final String URL_ADD_NEW_ROLE =live_Url+"api/shop/addNewRole";
    public static final String URL_GET_SHOP_ACCOUNT = live_Url + "api/shop/getShopDetail";
    public static final String URL_UPDATE_ORDER_STATUS_KOT_CATEGORY_NAME =live_Url+"api/KotMapping/updateKotOrderStatus";

    public static final String URL_GRN_EXTRA_PAID_AMOUNT=live_Url+"api/grn/getExtraPaidAmount";
    public static final String URL_GRN_TOTAL_STOCK_PURCHASE_PRICE =live_Url+"api/grn/get_grn_products_by_shop";

    public static final String URL_INSERT_SHOP_EXPENSES =live_Url+"api/Expenses/insertExpenses";
    /**
     * This matches by name TASK_CODE_UPDATEDATA (3). TASK_CODE_UPDATEDATA_BY_NAME (15) has no URL
     * constant of matching name in this interface.
     */
    public static final String URL_UPDATEDATA =live_Url+"api/product/_update_product_info";
    public static final String URL_SHOP_CONTACT_ON_RECEIPT =live_Url+"api/shop/printerInfo";

    public static final String URL_SHOP_PRODUCT_INFO_DELETE_PRODUCT =live_Url+"api/shop/update_shop_product_info";
    public static final int TASK_CODE_GET_INGREDIENT = 95;
    public static final int TASK_CODE_GET_PRODUCT_FOR_SPECIFIC_KOT_CATEGORY_NAME = 114;

    public static final String URL_GETINFO =live_Url+"api/product/_get_info";
    public static final String URL_GET_EMPLOYEE_PRODUCT_SALE_REPORT =live_Url+"api/report/product_report_by_emp";
    public static final String URL_INSERT_PRODUCT_BILLING =live_Url+"api/product/insertProductBilling";
    public static final String URL_MULTISTORE_ORDER_HISTORY_PRODUCT_DETAIL =live_Url+"api/MultiStoreOrder/getOrderHistoryProductDetailForMultiStoreParentShop";
    public static final String URL_OVERVIEW_HOMEDELIVERY_NUMBER_REVENUE =live_Url+"api/shop/fetchShopTotalHomedeliveryOrderAndRevenue";
    public static final String URL_SALE_CAT_REPORT =live_Url+"api/report/sales_report_by_category";
    public static final String URL_SALE_HSN_REPORT =live_Url+"api/report/sales_report_by_hsn";
    public static final String URL_SEARCH_GRN_FROM_GRN_NUMBER_DISTRIBUTOR_NAME =live_Url+"api/grn/search_grn_from_grn_number_and_distributor_name";
    public static final String URL_SEARCH_PRODUCT_FOR_PRN =live_Url+"api/prn/prnProduct";
    public static final String URL_SETUP_NEWLOYALTY =live_Url+"api/Loyalty/setUployalty";
    public static final String URL_TRANSACTION_BY_SUPPLIER =live_Url+"api/grn/grnTransactionInfoBySupplier";
    public static final String URL_UPDATE_SHOP_EXPENSES =live_Url+"api/Expenses/updateExpenses";

    public static final int TASK_CODE_ACCOUNT_UPDATE_SKIP_USER_NUMBER = 88;
    public static final int TASK_CODE_FAVORITE_PRODUCT = 129;
    /**
     * This matches by name URL_GET_SUBSCRIPTION, not the 27 held by TASK_CODE_GET_SUBSCRIPTIONS.
     */
    public static final int TASK_CODE_GET_SUBSCRIPTION = 174;
    public static final int TASK_CODE_INFO_FOR_DISTRIBUTOR_TRANSACTION = 49;
    public static final int TASK_CODE_MULTISTORE_ORDERDETAIL_FOR_ACCEPT = 163;
    public static final int TASK_CODE_PARENT_SHOP_MULTISTORE_ORDER_HISTORY = 166;
    public static final int TASK_CODE_PARENT_SHOP_MULTISTORE_ORDER_HISTORY_PRODUCT_DETAIL = 167;
    public static final int TASK_CODE_PAYMENT_MODE = 41;
    public static final int TASK_CODE_SALES_BYCAT_REPORT = 70;
    public static final int TASK_CODE_SALES_BYGST_REPORT = 69;
    public static final int TASK_CODE_SEARCH_GRN_FROM_GRN_NUMBER_DISTRIBUTOR_NAME = 71;
    public static final int TASK_CODE_SHOP_DAMAGE_PRODUCT = 127;
    public static final int TASK_CODE_SHOP_PRODUCT_TOTAL_STOCK_SELLING_PRICE = 66;
    public static final int TASK_CODE_SHOWREGISTERED_USER = 24;
    public static final int TASK_CODE_UPDATEDATA_BY_NAME = 15;
    public static final int TASK_CODE_UPDATE_PAYMODE = 33;
    /**
     * The value 150 follows straight after the printer-settings run ending at 149, though it is
     * declared apart from that block.
     */
    public static final int TASK_CODE_UPDATE_PRINT_KOT = 150;
    public static final int TASK_CODE_UPDATE_STAFF = 31;

    // printer settings
    public static final int TASK_CODE_UPDATE_ADDRESS_FLAG_IN_PRINTER_SETTINGS = 136;
    /**
     * The flag codes from the address flag (136) up to the product-name-wrap flag (143) are
     * consecutive, one per receipt field, so each code is 136 plus the field's position in this
     * list. The SP flag sits at position 3, giving 139.
     */
    public static final int TASK_CODE_UPDATE_CONTACT_FLAG_IN_PRINTER_SETTINGS = 137;
    public static final int TASK_CODE_UPDATE_MRP_FLAG_IN_PRINTER_SETTINGS = 138;
    public static final int TASK_CODE_UPDATE_SP_FLAG_IN_PRINTER_SETTINGS = 139;
    public static final int TASK_CODE_UPDATE_GST_NUMBER_FLAG_IN_PRINTER_SETTINGS = 140;
    public static final int TASK_CODE_UPDATE_POLICY_FLAG_IN_PRINTER_SETTINGS = 141;
    public static final int TASK_CODE_UPDATE_YOU_SAVED_FLAG_IN_PRINTER_SETTINGS = 142;
    public static final int TASK_CODE_UPDATE_PRODUCT_NAME_WRAP_FLAG_IN_PRINTER_SETTINGS = 143;
    /**
     * Footers come as flag and text pairs: flags take 144 to 146 and the matching texts take 147
     * to 149, so a footer's text code is its flag code plus 3 (144 becomes 147).
     */
    public static final int TASK_CODE_UPDATE_FOOTER_ONE_FLAG_IN_PRINTER_SETTINGS = 144;
    public static final int TASK_CODE_UPDATE_FOOTER_TWO_FLAG_IN_PRINTER_SETTINGS = 145;
    public static final int TASK_CODE_UPDATE_FOOTER_THREE_FLAG_IN_PRINTER_SETTINGS = 146;
    public static final int TASK_CODE_UPDATE_FOOTER_ONE_IN_PRINTER_SETTINGS = 147;
    public static final int TASK_CODE_UPDATE_FOOTER_TWO_IN_PRINTER_SETTINGS = 148;
    public static final int TASK_CODE_UPDATE_FOOTER_THREE_IN_PRINTER_SETTINGS = 149;
    /**
     * The header codes jump to 176, above 174 (TASK_CODE_GET_SUBSCRIPTION), instead of continuing
     * the printer run. Texts take 176 and 177 and their flags 178 and 179, so a header's flag code
     * is its text code plus 2.
     */
    public static final int TASK_CODE_UPDATE_HEADER_ONE_IN_PRINTER_SETTINGS = 176;
    public static final int TASK_CODE_UPDATE_HEADER_TWO_IN_PRINTER_SETTINGS = 177;
    public static final int TASK_CODE_UPDATE_HEADER_ONE_FLAG_IN_PRINTER_SETTINGS = 178;
    public static final int TASK_CODE_UPDATE_HEADER_TWO_FLAG_IN_PRINTER_SETTINGS = 179;
    /**
     * The value 182 leaves 180 and 181 unassigned in this interface. Unlike the footers and
     * headers, this text code has no flag code declared beside it.
     */
    public static final int TASK_CODE_UPDATE_TERM_ONE_IN_PRINTER_SETTINGS = 182;
}
