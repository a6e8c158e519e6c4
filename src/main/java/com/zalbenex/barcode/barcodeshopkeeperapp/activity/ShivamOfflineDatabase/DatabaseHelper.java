package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the database name, the version and the table and column name constants
 * for the offline database.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // Database Version
    private static final int DB_VERSION = 6;

    // Database Name
    public static final String DB_NAME = "OfflineDB";

    /**
     * Every value in this class is used as an SQL identifier. It must match the column or table
     * name already stored on the device. Changing a value renames nothing in an existing database,
     * so reads and writes would then target a column the old table lacks.
     */
    public static final String PRINTER_TABLE_NAME = "printer";
    public static final String PRINTER_COLUMN_PRINTER_TYPE = "printer_type";
    public static final String PRINTER_COLUMN_FOOTERONE = "footerOne";
    public static final String PRINTER_COLUMN_FOOTERTWO = "footerTwo";
    public static final String PRINTER_COLUMN_FOOTERTHREE = "footerThree";
    public static final String PRINTER_COLUMN_FOOTERONE_ONOFF = "footerOneOnOff";
    public static final String PRINTER_COLUMN_FOOTERTWO_ONOFF = "footerTwoOnOff";
    public static final String PRINTER_COLUMN_FOOTERTHREE_ONOFF = "footerThreeOnOff";
    /**
     * The two header flags start with a capital letter, unlike the footer flags. SQLite compares
     * identifiers without regard to case, so the stored column matches either way. Keep the value
     * as written so that every query spells it the same.
     */
    public static final String PRINTER_COLUMN_HEADERONE_ONOFF = "HeaderOneOnOff";
    public static final String PRINTER_COLUMN_HEADERTWO_ONOFF = "HeaderTwoOnOff";
    public static final String PRINTER_COLUMN_SHOPID = "shopId";
    public static final String PRINTER_COLUMN_COMPOSITION = "composition";
    public static final String PRINTER_COLUMN_PRINTGST = "printGst";
    public static final String PRINTER_COLUMN_KOT_PRINT = "kot_print";


    /**
     * The printer table keeps these display flags next to the footer and header switches. Adding a
     * flag needs both a constant here and a column in the stored table.
     */
    public static final String PRINTER_COLUMN_FSSAINO_FLAG = "fssaiNo_flag";
    public static final String PRINTER_COLUMN_ADDRESS_FLAG = "address_flag";
    public static final String PRINTER_COLUMN_CONTACT_FLAG = "contact_flag";
    public static final String PRINTER_COLUMN_MRP_FLAG = "mrp_flag";
    public static final String PRINTER_COLUMN_PNAME_WRAP_FLAG = "pname_wrap_flag";
    public static final String PRINTER_COLUMN_GSTNO_FLAG = "gstno_flag";
    public static final String PRINTER_COLUMN_POLICY_FLAG = "policy_flag";
    public static final String PRINTER_COLUMN_SP_FLAG = "sp_flag";
    public static final String PRINTER_COLUMN_YOUSAVED_FLAG = "yousaved_flag";
    public static final String PRINTER_COLUMN_BILLTAG_FLAG = "billTag_flag";
    public static final String PRINTER_COLUMN_CONTACT1 = "contact1";
    public static final String PRINTER_COLUMN_CONTACT2 = "contact2";
    public static final String PRINTER_COLUMN_THANKYOU_MSG = "thankyou_msg";
    public static final String PRINTER_COLUMN_TNC_CONTENT = "tnc_content";


    /**
     * ORDERS TABLE
     */
    public static final String ORDERS_TABLE_NAME = "orders";
    /**
     * The value is "ordersId", not "orderId", while LENDING_ORDER_ID uses "orderId". Use each
     * constant with its own table rather than assuming one spelling.
     */
    public static final String ORDER_COLUMN_ORDERID = "ordersId";
    /**
     * "shopId" is the value in most tables in this class. A query that joins two of them must
     * qualify shopId with its table name, or SQLite rejects it as an ambiguous column name.
     */
    public static final String ORDER_COLUMN_SHOPID = "shopId";
    public static final String ORDER_COLUMN_EMPID = "empId";
    public static final String ORDER_COLUMN_TIME = "time";
    public static final String ORDER_COLUMN_RAW = "raw";
    public static final String ORDER_COLUMN_UPDATE_RAW = "update_raw";
    public static final String ORDER_COLUMN_MOBILE = "mobile";
    public static final String ORDER_COLUMN_STATUS = "status";
    public static final String ORDER_COLUMN_INVID = "invId";
    public static final String ORDER_COLUMN_ISPRODUCTPROCESS = "isProductProcess";


    /**
     * The table and one of its columns share the name "paymentMode". SQLite accepts this, but a
     * query must not mix up PAYMENT_MODE_TABLE_NAME with PAYMENT_MODE_COLUMN_PAYMENTMODE. The
     * expenses and GRN transaction tables also use "paymentMode" as a column.
     */
    public static final String PAYMENT_MODE_TABLE_NAME = "paymentMode";
    public static final String PAYMENT_MODE_COLUMN_PAYMENTMODE = "paymentMode";
    public static final String PAYMENT_MODE_COLUMN_PAYMODEID = "payModeId";

    /**
     * This is a different table from "paymentMode" above. Its "paymodeId" and that table's
     * "payModeId" differ only in case, so SQLite treats them as the same identifier.
     */
    public static final String PAYMENT_MODES_TABLE_NAME = "payment_modes";
    public static final String PAYMENT_MODES_COLUMN_SHOPID = "shopId";
    public static final String PAYMENT_MODES_COLUMN_PAYMODEID = "paymodeId";
    public static final String PAYMENT_MODES_COLUMN_SNO = "sno";



    /**
     * Roles table
     */
    public static final String ROLES_TABLE_NAME = "roles";
    public static final String ROLES_COLUMN_SHOPID = "shopId";
    public static final String ROLES_COLUMN_ROLEID = "roleId";
    public static final String ROLES_COLUMN_ROLE_NAME = "role_name";
    public static final String ROLES_COLUMN_FIRSTPAGE = "first_page";

    /**
     * accessible tab table
     */
    public static final String ACCESSIBLE_TABLE_NAME = "accessible_tab";
    /**
     * The value "roleId" is the same as ROLES_COLUMN_ROLEID. A join of roles and accessible_tab
     * needs table-qualified names.
     */
    public static final String ACCESSIBLE_COLUMN_ROLEID = "roleId";
    public static final String ACCESSIBLE_COLUMN_ACCESS_TABID = "access_tabId";
    public static final String ACCESSIBLE_COLUMN_SNO = "sno";


    /**
     * staff
     */
    public static final String STAFF_COLUMN_ACTIVE = "active";

    /**
     * Category
     */
    public static final String CATEGORY_TABLE_NAME = "category";
    public static final String CATEGORY_COLUMN_SHOP_ID = "shopId";
    public static final String CATEGORY_COLUMN_CATEGORY_ID = "categoryId";
    public static final String CATEGORY_COLUMN_NAME = "Name";
    public static final String CATEGORY_COLUMN_PARENT_CATEGORY_ID = "parent_categoryID";
    /**
     * "genric_id" stays spelled as it stands. The stored column carries this exact name, so a
     * respelled value would miss it.
     */
    public static final String CATEGORY_COLUMN_GENERIC_ID = "genric_id";
    public static final String CATEGORY_COLUMN_CREATED_TIME = "createdTime";
    public static final String CATEGORY_COLUMN_CATEGORY_DESCRIPTION = "categoryDescription";
    /**
     * "image" and "boost" are also product column names, and "categoryId" is a product column too.
     * Joins of category and product must qualify all three.
     */
    public static final String CATEGORY_COLUMN_IMAGE = "image";
    public static final String CATEGORY_COLUMN_DISCOUNT_ENABLE = "discountEnable";
    public static final String CATEGORY_COLUMN_HOME_DELIVERY = "homeDelivery";
    public static final String CATEGORY_COLUMN_IS_IMAGE = "isImage";
    public static final String CATEGORY_COLUMN_BOOST = "boost";

    /**
     * Product
     */
    public static final String PRODUCT_TABLE_NAME = "product";
    public static final String PRODUCT_COLUMN_SHOPID = "shopId";
    public static final String PRODUCT_COLUMN_EMPID = "empId";
    public static final String PRODUCT_COLUMN_PRODUCTID = "productId";
    public static final String PRODUCT_COLUMN_PRODUCTNAME = "productName";
    public static final String PRODUCT_COLUMN_PRODUCTTYPE = "productType";
    public static final String PRODUCT_COLUMN_PRICE = "price";
    public static final String PRODUCT_COLUMN_DESCRIPTION = "description";
    public static final String PRODUCT_COLUMN_IMAGE = "image";
    /**
     * "IsImage" here and "isImage" in the category table are one identifier to SQLite. Only the
     * Java strings differ.
     */
    public static final String PRODUCT_COLUMN_ISIMAGE = "IsImage";
    public static final String PRODUCT_COLUMN_ISACTIVE = "IsActive";
    public static final String PRODUCT_COLUMN_BARCODE = "barcode";
    public static final String PRODUCT_COLUMN_HSN = "hsn";
    public static final String PRODUCT_COLUMN_QUANTITY = "quantity";
    public static final String PRODUCT_COLUMN_OPENSTOCK = "openStock";
    public static final String PRODUCT_COLUMN_ALERTONPRODUCTQUANTITY = "alertOnProductQuantity";
    public static final String PRODUCT_COLUMN_RESTRICTQTY = "restrictQty";
    public static final String PRODUCT_COLUMN_SELLINGPRICE = "sellingPrice";
    public static final String PRODUCT_COLUMN_PURCHASEPRICE = "purchaseprice";
    /**
     * The product, favourite and free product tables spell this "productCatelogId". The damage
     * table uses "productCatalogId", which is a different column name, so a join must take each
     * table's own constant.
     */
    public static final String PRODUCT_COLUMN_CATELOGID = "productCatelogId";
    public static final String PRODUCT_COLUMN_CATEGORYID = "categoryId";
    public static final String PRODUCT_COLUMN_ISMEASURABLE = "isMeasurable";
    public static final String PRODUCT_COLUMN_MEASUREUNIT = "MeasureUnit";
    public static final String PRODUCT_COLUMN_DATETIME = "datetime";
    public static final String PRODUCT_COLUMN_HOMEDELIVERY = "homeDelivery";
    public static final String PRODUCT_COLUMN_ROUGE = "rouge";
    public static final String PRODUCT_COLUMN_WEIGHT = "weight";
    public static final String PRODUCT_COLUMN_DISCOUNT = "discount";
    public static final String PRODUCT_COLUMN_GSTPERCENT = "gstPercent";
    public static final String PRODUCT_COLUMN_CESS = "cess";
    public static final String PRODUCT_COLUMN_EXPIRY_DATE = "expiry_date";
    public static final String PRODUCT_COLUMN_OFFER_PRODUCT = "offer_product";
    public static final String PRODUCT_COLUMN_OFFER_PRESENT = "offer_present";
    public static final String PRODUCT_COLUMN_BOOST = "boost";
    public static final String PRODUCT_COLUMN_CARTMINAMOUNT = "cartMinAmount";
    public static final String PRODUCT_COLUMN_ISADDED = "isAdded";
    public static final String PRODUCT_COLUMN_UPDATED_TIME = "updated_time";


    /**
     * expenses
     */
    public static final String EXPENSES_TABLE_NAME = "expenses";
    public static final String EXPENSES_COLUMN_SHOPID = "shopId";
    public static final String EXPENSES_COLUMN_EMPID = "empId";
    public static final String EXPENSES_COLUMN_EXPENSEID = "expenseId";
    public static final String EXPENSES_COLUMN_EXPENSETYPE = "expenseType";
    public static final String EXPENSES_COLUMN_AMOUNT = "amount";
    public static final String EXPENSES_COLUMN_PAYMENTMODE = "paymentMode";
    public static final String EXPENSES_COLUMN_DATEADDED = "dateAdded";
    public static final String EXPENSES_COLUMN_DATEENTERED = "dateEntered";
    public static final String EXPENSES_COLUMN_COMMENTS = "comments";
    public static final String EXPENSES_COLUMN_PAIDTO = "paidTo";
    public static final String EXPENSES_COLUMN_ISACTIVE = "IsActive";
    public static final String EXPENSES_COLUMN_FLAG = "flag";
    /**
     * The expenses and expensesLog tables reuse the same value for most columns. A query over both
     * must qualify every shared column name.
     */
    public static final String EXPENSES_COLUMN_ISUPDATED = "isUpdated";


    public static final String EXPENSESLOG_TABLE_NAME = "expensesLog";
    public static final String EXPENSESLOG_COLUMN_SHOPID = "shopId";
    public static final String EXPENSESLOG_COLUMN_EXPENSELOGID = "expenseLogId";
    public static final String EXPENSESLOG_COLUMN_EXPENSEID = "expenseId";
    public static final String EXPENSESLOG_COLUMN_EMPID = "empId";
    public static final String EXPENSESLOG_COLUMN_DATEADDED = "dateAdded";
    public static final String EXPENSESLOG_COLUMN_DATEENTERED = "dateEntered";
    /**
     * Only the log table has this column, so a copy from expenses into expensesLog has no source
     * column for it.
     */
    public static final String EXPENSESLOG_COLUMN_DATEADDEDMAIN = "dateAddedMain";
    public static final String EXPENSESLOG_COLUMN_EXPENSETYPE = "expenseType";
    public static final String EXPENSESLOG_COLUMN_COMMENTS = "comments";
    public static final String EXPENSESLOG_COLUMN_AMOUNT = "amount";
    public static final String EXPENSESLOG_COLUMN_PAYMENTMODE = "paymentMode";
    public static final String EXPENSESLOG_COLUMN_PAIDTO = "paidTo";
    public static final String EXPENSESLOG_COLUMN_FLAG = "flag";
    public static final String EXPENSESLOG_COLUMN_ISUPDATED = "isUpdated";

    /**
     * grn
     */
    public static final String GRN_TABLE_NAME = "grn";
    public static final String GRN_COLUMN_SHOP_ID = "shopId";
    public static final String GRN_COLUMN_TRANSACTION_ID = "transactionId";
    public static final String GRN_COLUMN_GRN_NO = "grnNo";
    public static final String GRN_COLUMN_PRODUCT_NAME = "productName";
    public static final String GRN_COLUMN_PRODUCT_TYPE = "productType";
    public static final String GRN_COLUMN_DISTRIBUTOR_ID = "distributorId";
    public static final String GRN_COLUMN_INVOICE_NO = "invoiceNo";
    public static final String GRN_COLUMN_INVOICE_DATE = "invoiceDate";
    public static final String GRN_COLUMN_BARCODE = "barcode";
    public static final String GRN_COLUMN_MRP = "mrp";
    public static final String GRN_COLUMN_PURCHASE_PRICE = "purchasePrice";
    public static final String GRN_COLUMN_SELLING_PRICE = "sellingPrice";
    public static final String GRN_COLUMN_WEIGHT = "weight";
    public static final String GRN_COLUMN_QUANTITY = "quantity";
    public static final String GRN_COLUMN_ISMEASURABLE = "isMeasurable";
    public static final String GRN_COLUMN_MEASUREUNIT = "measureUnit";
    public static final String GRN_COLUMN_CATEGORY_ID = "categoryId";
    public static final String GRN_COLUMN_HSN_NO = "hsnNo";
    public static final String GRN_COLUMN_DISCOUNT = "discount";
    public static final String GRN_COLUMN_GST = "gst";
    public static final String GRN_COLUMN_CESS = "cess";
    public static final String GRN_COLUMN_ENTRY_DATE = "entryDate";
    public static final String GRN_COLUMN_ROUGE = "rouge";
    public static final String GRN_COLUMN_FLAG = "flag";
    public static final String GRN_COLUMN_EXP_TIME = "exp_time";
    public static final String GRN_COLUMN_ALERTONPRODUCTQUANTITY = "alertOnProductQuantity";

    /**
     * grnTransaction
     */
    public static final String GRN_TRANSACTION_TABLE_NAME = "grn_Transaction";
    /**
     * "Id" is a separate column from "grnTransactionId". The PRN transaction and free product
     * tables also use "Id", so joins among them need qualification.
     */
    public static final String GRN_TRANSACTION_COLUMN_ID = "Id";
    public static final String GRN_TRANSACTION_COLUMN_GRNTRANSACTION_ID = "grnTransactionId";
    public static final String GRN_TRANSACTION_COLUMN_SHOP_ID = "shopId";
    public static final String GRN_TRANSACTION_COLUMN_DISTRIBUTOR_ID = "distributorId";
    /**
     * "stafId" stays spelled as it stands, in both the GRN and PRN transaction tables.
     */
    public static final String GRN_TRANSACTION_COLUMN_STAF_ID = "stafId";
    public static final String GRN_TRANSACTION_COLUMN_TOTAL = "total";
    public static final String GRN_TRANSACTION_COLUMN_GST_TYPE = "gst_type";
    public static final String GRN_TRANSACTION_COLUMN_GRN_INVOICENO = "grnInvoiceNo";
    public static final String GRN_TRANSACTION_COLUMN_BILLING_DATE = "billing_Date";
    public static final String GRN_TRANSACTION_COLUMN_STATUS = "status";
    public static final String GRN_TRANSACTION_COLUMN_PAID_AMOUNT = "paidAmount";
    public static final String GRN_TRANSACTION_COLUMN_DUE_AMOUNT = "dueAmount";
    public static final String GRN_TRANSACTION_COLUMN_SETTLED_ID = "settledId";
    public static final String GRN_TRANSACTION_COLUMN_GET_DATE = "getDate";
    public static final String GRN_TRANSACTION_COLUMN_CHEQUENO = "chequeNo";
    public static final String GRN_TRANSACTION_COLUMN_PAYMENT_MODE = "paymentMode";
    public static final String GRN_TRANSACTION_COLUMN_TAXABLE = "taxable";


    /**
     * prn
     */
    public static final String PRN_TABLE_NAME = "PRN";
    public static final String PRN_COLUMN_SHOP_ID = "shopId";
    public static final String PRN_COLUMN_TRANSACTION_ID = "transactionId";
    public static final String PRN_COLUMN_PRN_NO = "PRNNo";
    public static final String PRN_COLUMN_PRODUCT_NAME = "productName";
    public static final String PRN_COLUMN_DISTRIBUTOR_ID = "distributorId";
    public static final String PRN_COLUMN_BARCODE = "barcode";
    public static final String PRN_COLUMN_MRP = "mrp";
    public static final String PRN_COLUMN_PURCHASE_PRICE = "purchasePrice";
    public static final String PRN_COLUMN_SELLING_PRICE = "sellingPrice";
    public static final String PRN_COLUMN_QUANTITY = "quantity";
    public static final String PRN_COLUMN_CATEGORY_ID = "categoryId";
    public static final String PRN_COLUMN_HSN_NO = "hsnNo";
    public static final String PRN_COLUMN_DISCOUNT = "discount";
    public static final String PRN_COLUMN_GST = "gst";
    public static final String PRN_COLUMN_CESS = "cess";
    public static final String PRN_COLUMN_ENTRY_DATE = "entryDate";

    /**
     * Prn transaction
     */

    public static final String PRN_TRANSACTION_TABLE_NAME = "prn_Transaction";
    public static final String PRN_TRANSACTION_COLUMN_ID = "Id";
    public static final String PRN_TRANSACTION_COLUMN_PRNTRANSACTION_ID = "prnTransactionId";
    public static final String PRN_TRANSACTION_COLUMN_SHOP_ID = "shopId";
    public static final String PRN_TRANSACTION_COLUMN_DISTRIBUTOR_ID = "distributorId";
    public static final String PRN_TRANSACTION_COLUMN_STAF_ID = "stafId";
    public static final String PRN_TRANSACTION_COLUMN_STATUS = "status";
    public static final String PRN_TRANSACTION_COLUMN_BILLING_DATE = "billing_Date";
    public static final String PRN_TRANSACTION_COLUMN_DUE_AMOUNT = "dueAmount";
    public static final String PRN_TRANSACTION_COLUMN_SETTLED_ID = "settledId";
    public static final String PRN_TRANSACTION_COLUMN_TOTAL = "total";


    /**
     * FAVOURITE PRODUCT
     */
    public static final String FAVOURITE_TABLE_NAME = "favouriteProduct";
    public static final String FAVOURITE_COLUMN_SHOPID = "shopId";
    public static final String FAVOURITE_COLUMN_PRODUCT_CATELOGID = "productCatelogId";
    public static final String FAVOURITE_COLUMN_RANK = "rank";


    // Column names
    public static final String COLUMN_NAME = "name";
    /**
     * These constants carry no table prefix. COLUMN_ID holds "supplierId", not "id".
     * COLUMN_SHOP_ID, COLUMN_STATUS and COLUMN_MOBILE repeat values used by the orders and
     * transaction tables, so which table they belong to comes only from the query that uses them.
     */
    public static final String COLUMN_ID = "supplierId";
    public static final String COLUMN_MOBILE = "mobile";
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_ADDRESS = "address";
    public static final String COLUMN_LANDLINE = "landLine";
    public static final String COLUMN_GSTNO = "GSTIN";
    public static final String COLUMN_SHOP_ID = "shopId";
    public static final String COLUMN_STATUS = "status";

    /**
     * damageProduct
     */
    public static final String DAMAGE_TABLE_NAME = "damageProduct";
    public static final String DAMAGE_COLUMN_DAMAGE_PRODUCTID = "damageProductId";
    public static final String DAMAGE_COLUMN_SHOPID = "shopId";
    /**
     * "empid" is lower case here and "empId" elsewhere. SQLite matches the two as the same
     * identifier.
     */
    public static final String DAMAGE_COLUMN_EMPID = "empid";
    public static final String DAMAGE_COLUMN_PRODUCT_CATALOGID = "productCatalogId";
    public static final String DAMAGE_COLUMN_QUANTITY = "quantity";
    public static final String DAMAGE_COLUMN_DATE = "date";

    /**
     * PRODUCT USER ACTION TABLE
     */
    public static final String PRODUCT_USER_ACTION_TABLE_NAME = "product_user_action";
    public static final String PRODUCT_USER_ACTION_COLUMN_PUID = "puId";
    public static final String PRODUCT_USER_ACTION_COLUMN_AUTHID = "authId";
    /**
     * "actionn" stays spelled as it stands, because the stored column carries this exact name.
     */
    public static final String PRODUCT_USER_ACTION_COLUMN_ACTION = "actionn";
    public static final String PRODUCT_USER_ACTION_COLUMN_BARCODEID = "barcodeid";
    public static final String PRODUCT_USER_ACTION_COLUMN_TIME = "time";
    public static final String PRODUCT_USER_ACTION_COLUMN_RAW = "raw";

    /**
     * CART TABLE
     */
    public static final String CART_TABLE_NAME = "cart";
    public static final String CART_COLUMN_CARTID = "cartId";
    public static final String CART_COLUMN_AUTHID = "authId";
    public static final String CART_COLUMN_SHOPID = "shopId";
    public static final String CART_COLUMN_STATE = "state";
    public static final String CART_COLUMN_TYPE = "type";
    public static final String CART_COLUMN_TIME = "time";

    /**
     * KOT TABLE
     */
    public static final String KOT_TABLE_NAME = "kot_table";
    /**
     * The KOT columns use their own "kot_" prefix, so this table's shop column is "kot_shop_id",
     * not "shopId". A filter by shop must use KOT_SHOP_ID.
     */
    public static final String KOT_NO = "kot_no";
    public static final String KOT_SHOP_ID = "kot_shop_id";

    /**
     * LENDING table
     */
    public static final String LENDING_TABLE_NAME = "lending_table";
    /**
     * "srNo" is this table's own serial column. Other tables in this class use "sno" for theirs.
     */
    public static final String LENDING_SR_NO = "srNo";
    public static final String LENDING_SHOP_ID = "shopId";
    public static final String LENDING_ORDER_ID = "orderId";
    public static final String LENDING_EMP_ID = "empId";
    public static final String LENDING_USER_ID = "userId";
    public static final String LENDING_TIME = "time";
    public static final String LENDING_CREDIT_AMOUNT = "creditAmount";
    public static final String LENDING_CREDIT_FLAG = "creditFlag";

    /**
     * gstdetail table
     */

    public static final String GSTDETAIL_TABLE_NAME = "gst_detail";
    /**
     * "sno" is also a column of payment_modes and accessible_tab. Qualify it in any join across
     * these tables.
     */
    public static final String GSTDETAIL_COLUMN_SNO = "sno";
    public static final String GSTDETAIL_COLUMN_SHOPID = "shopId";
    public static final String GSTDETAIL_COLUMN_GSTPERCENT = "gstPercent";
    public static final String GSTDETAIL_COLUMN_ISINCLUSIVEINPRODUCT = "isinclusiveInProduct";
    public static final String GSTDETAIL_COLUMN_GSTINPRODUCTDISPLAY = "gstInProductDisplay";
    public static final String GSTDETAIL_COLUMN_GSTSHOW = "gstShow";


    /**
     * FREE PRODUCT Table
     */
    public static final String FREE_PRODUCT_TABLE_NAME = "free_product";
    public static final String FREE_PRODUCT_COLUMN_ID = "Id";
    public static final String FREE_PRODUCT_COLUMN_SHOPID = "shopId";
    public static final String FREE_PRODUCT_COLUMN_DISTRIBUTOR_ID = "distributorId";
    public static final String FREE_PRODUCT_COLUMN_CATELOG_ID = "productCatelogId";
    public static final String FREE_PRODUCT_COLUMN_PRODUCT_NAME = "productName";
    public static final String FREE_PRODUCT_COLUMN_CATEGORY_ID = "categoryId";
    public static final String FREE_PRODUCT_COLUMN_DESCRIPTION = "description";
    public static final String FREE_PRODUCT_COLUMN_ISACTIVE = "IsActive";
    public static final String FREE_PRODUCT_COLUMN_TRANSACTION_ID = "transactionId";
    public static final String FREE_PRODUCT_COLUMN_BARCODE = "barcode";
    /**
     * "parentBarcode" is distinct from "barcode" in the same table, so both names must be kept
     * apart when writing a free product row.
     */
    public static final String FREE_PRODUCT_COLUMN_PARENT_BARCODE = "parentBarcode";
    public static final String FREE_PRODUCT_COLUMN_HSN = "hsn";
    public static final String FREE_PRODUCT_COLUMN_QUANTITY = "quantity";
    public static final String FREE_PRODUCT_COLUMN_OPENSTOCK = "openStock";
    public static final String FREE_PRODUCT_COLUMN_PRICE = "price";
    /**
     * "OfferPerProduct" starts with a capital letter. It exists only in the free product table,
     * and the product table has no column of that name.
     */
    public static final String FREE_PRODUCT_COLUMN_OFFERPER_PRODUCT = "OfferPerProduct";
    public static final String FREE_PRODUCT_COLUMN_SELLINGPRICE = "sellingPrice";
    public static final String FREE_PRODUCT_COLUMN_PURCHASEPRICE = "purchaseprice";
    public static final String FREE_PRODUCT_COLUMN_IMAGE = "image";
    public static final String FREE_PRODUCT_COLUMN_ISMEASURABLE = "isMeasurable";
    public static final String FREE_PRODUCT_COLUMN_MEASUREUNIT = "MeasureUnit";


}
