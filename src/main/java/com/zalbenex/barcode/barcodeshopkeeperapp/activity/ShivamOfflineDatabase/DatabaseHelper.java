package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AddNewRole.ResponseAddNewRole;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.AllRolesResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AllUserReport.AllUserRecord;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AllUserReport.AllUserReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditorsReport.CreditorsReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.DamagedProduct.DamagedProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.EmployeeDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.EmployeeProductSalesDetailsResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.FavoriteProduct.FavoriteProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.FreeProductInfo.FreeProductInfoResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.B2cs;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.FinalB2csReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.FinalDocReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.FinalHsnReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.GSTROneReportRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.GSTROneReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.Hsn;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.Report;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.Report__1;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.Report__2;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport.GSTRThreeBRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport.GSTRThreeBResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport.GstrDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.ResponseAccessTabs;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.FreeProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.GrnPosProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.GrnPosProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.GrnProductWithFree;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.GetShopExpensesRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.GetShopExpensesResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.GrnDistributorTransactionResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnPosPayDueAmount.GrnpayDueAmountRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor.GrnProductHistoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSingleDistributorTransactionPosInfo.GrnSingleDistributorTransactionResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnStockByDistributor.GrnStockByDistributorResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnStockByDistributor.GrnStockDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnTotalStockPurchasePrice.GrnTotalStockPurchasePriceResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GstCompositionScheme.GstCompositionSchemeRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GstCompositionScheme.GstCompositionSchemeResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GstCompositionScheme.GstDetailForCompositionScheme;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InserAddedProductPkg.InsertAddedProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertShopExpense.InsertShopExpenseRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertShopExpense.InsertShopExpenseResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InvoiceReport.FinalReoprt;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InvoiceReport.InvoiceReportRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.InvoiceReport.InvoiceReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.NewStaffCreation.InsertedResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.NewStaffCreation.NewStaff;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistory.OrderHistory;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Creditdata;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.GstOrderHistoryDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.History;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Order;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.OrderHistoryResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.PastCredit;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.ShopInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.User;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PaymentModePkg.GetPayMentMode;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PaymentModePkg.PaymentModes;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Distributor;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.PrnProductRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.PrnProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductByNameOrBarcode.Field;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductByNameOrBarcode.RequestProductBoth;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.ResponseProductBoth;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport.ProductPerformanceReportRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport.ProductPerformanceReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.PurchaseReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.RequestPurchaseReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.PurchaseDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.PurchaseReportDetailRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.PurchaseReportDetailResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.OrderDetailGst;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.ProductWiseArray;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.ProductWiseArrayGst;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.RequestSalesReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.SaleReportResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.SalesReportGstResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.AllInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.AllProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.RequestForSveGrn;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.RequestSaveForAllProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SavePrnPosProducts.RequestForSavePrn;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.CustomerSearchResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.OrderDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.SettlementRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.SettlementResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.ShopContactOnReceiptRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.ProductInfoRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.ProductInfoResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductTotalStockTotalSellingPrice.ShopProductTotalStockTotalSellingPriceResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.AllStaff;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.EmpRecord;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.GetAllStaff;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.Role;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.Roles;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.Staff;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SupplierDetail.SupplierDetailResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.ProductDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.TopSellingProductsRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.TopSellingProductsResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateExpenses.UpdateExpensesRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateExpenses.UpdateExpensesResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdatePaymentMode.UpdatePaymode;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateRoleTab.UpdateRoleTabs;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes.UserOrCustomerNotesResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CheckoutUpdateRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CheckoutUpdateResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.CreditData;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartKotId;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CartProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CreditNote;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.CustomerResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.GstDetail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.GstInPercentage;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.UserShopingInfo;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.shivamGst_Detail;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.customer_auth_requestModle.CustomerAuthRequest;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.ProductResponse;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.RequestProduct;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.payment_mode_pos.PaymentModeRecord;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.shivamCheckOut.Discountcapture;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.shivamCheckOut.RegisterUser;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.shivamCheckOut.SearchProductBypid;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.uploadData.Info;
import java.lang.reflect.Type;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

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




    /**
     * These values are the real table names used in SQL, so renaming one changes which table an
     * installed database is asked for unless the version is raised too.
     */
    public static final String TABLE_NAME = "supplier_detail";
    public static final String USER_TABLE_NAME = "user";
    public static final String STAFF_TABLE_NAME = "multiLogin";
    public static final String TABS_TABLE_NAME = "tabs";

    public static final String USER_COLUMN_NAME = "name";
    public static final String USER_COLUMN_MOBILE = "mobile";
    public static final String USER_COLUMN_IMAGE = "image";
    public static final String USER_COLUMN_SHOPID = "shopId";


    /**
     * Staff columns reuse "name", "mobile", "shopId" and "password" from the user table, so any
     * query joining the two must qualify them by table.
     */
    public static final String STAFF_COLUMN_NAME = "name";
    public static final String STAFF_COLUMN_MOBILE = "mobile";
    public static final String STAFF_COLUMN_SHOPID = "shopId";
    public static final String STAFF_COLUMN_PASSWORD = "password";
    public static final String STAFF_COLUMN_STAFID = "stafId";
    public static final String STAFF_COLUMN_ROLE = "role";
    public static final String STAFF_COLUMN_ADMIN_FLAG = "admin_flag";



    public static final String TABS_COLUMN_ACCESS_TABNAME = "access_tab_name";
    public static final String TABS_COLUMN_ACCESS_TABID = "access_tabId";
    public static final String TABS_COLUMN_SEGMENT = "segment";
    public static final String TABS_COLUMN_WEBTAB= "webTab";
    public static final String TABS_COLUMN_ISACTIVE= "isActive";
    public static final String TABS_COLUMN_URL= "url";
    public static final String TABS_COLUMN_ICON= "icon";





    public static final String USER_COLUMN_AUTHID = "authId";
    public static final String USER_COLUMN_USERID = "userId";
    public static final String USER_COLUMN_PASSWORD = "password";
    public static final String USER_COLUMN_MOBILEVERIFIED = "mobileVerified";
    public static final String USER_COLUMN_EMAILVERIFIED = "emailVerified";
    public static final String USER_COLUMN_EMAIL = "email";
    public static final String USER_COLUMN_GENDER = "gender";
    public static final String USER_COLUMN_CHANGEABLE = "changeable";
    public static final String USER_COLUMN_ADDRESS = "address";
    public static final String USER_COLUMN_RPG = "rpg";
    public static final String USER_COLUMN_OTP = "otp";
    public static final String USER_COLUMN_ISREFERED = "isRefered";
    public static final String USER_COLUMN_CREATEDTIME = "createdTime";
    public static final String USER_COLUMN_REFERRAL_CODE = "referral_code";
    public static final String USER_COLUMN_REFERRER_CODE = "referrer_code";
    public static final String USER_COLUMN_DOB = "dob";
    public static final String USER_COLUMN_NEW_USER = "new_user";
    public static final String USER_COLUMN_GST_NO="gst_no";

    public static final String USER_SHOP_RELATION_TABLE_NAME = "user_shop_relation";
    public static final String USER_SHOP_RELATION_COLUMN_USER_RELATIONID = "user_relationId";
    public static final String USER_SHOP_RELATION_COLUMN_SHOPID = "shopId";
    public static final String USER_SHOP_RELATION_COLUMN_AUTHID = "authId";
    public static final String USER_SHOP_RELATION_COLUMN_TOTAL_ORDER = "total_order";
    public static final String USER_SHOP_RELATION_COLUMN_TOTAL_REVENUE = "total_revenue";
    public static final String USER_SHOP_RELATION_COLUMN_CREATED_TIME = "created_time";
    public static final String USER_SHOP_RELATION_COLUMN_LAST_PURCHASE = "last_purchase";
    public static final String USER_SHOP_RELATION_COLUMN_LAST_SEEN = "last_seen";
    public static final String USER_SHOP_RELATION_COLUMN_EMPID = "empId";



    public static final String USER_TXN_TABLE_NAME = "user_txn";
    public static final String USER_TXN_COLUMN_RAW = "raw";
    public static final String USER_TXN_COLUMN_TXNID = "txnId";
    public static final String USER_TXN_COLUMN_USRTXNID = "usrtxnId";
    public static final String USER_TXN_COLUMN_AMOUNT = "amount";
    public static final String USER_TXN_COLUMN_FIRSTNAME = "firstname";
    public static final String USER_TXN_COLUMN_EMAIL = "email";
    public static final String USER_TXN_COLUMN_PRODUCTINFO = "productinfo";
    public static final String USER_TXN_COLUMN_GATEWAY = "gateway";
    public static final String USER_TXN_COLUMN_UDF1 = "udf1";
    public static final String USER_TXN_COLUMN_UDF2 = "udf2";
    public static final String USER_TXN_COLUMN_UDF3 = "udf3";
    /**
     * Same column name as the user table's createdTime, so joins must qualify it as well.
     */
    public static final String USER_TXN_COLUMN_CREATEDTIME = "createdTime";
    public static final String USER_TXN_COLUMN_ISVERIFIED = "isVerified";
    public static final String USER_TXN_COLUMN_STATUS = "status";
    public static final String USER_TXN_COLUMN_TXNRAW = "txnRaw";

    Context context;
    UserSessions userSessions;
    /**
     * Nothing is opened here; the file is created or upgraded only on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public DatabaseHelper(Context context){
        // "OfflineDB" is the file name on the device and 6 is the schema version. On first open
        // the framework compares this with the version stored in the file and calls onUpgrade when
        // the stored one is lower, so raise it with every schema change; by default a lower value
        // makes opening fail. The null factory gives default cursors.
        super(context, "OfflineDB", null, DB_VERSION);
        this.context = context;
        userSessions = new UserSessions(context);
    }

    /**
     * Opens the offline shop database. SQLiteOpenHelper calls onCreate only when the database file has
     * no schema yet, so the starter rows below are written once per fresh database and never re-run on
     * later opens.
     */

    // Builds the offline shop tables and seeds some starter rows.
    @Override
    public void onCreate(SQLiteDatabase db) {
        System.out.println("oncrrr running");

        // SQLite reads a double-quoted DEFAULT here as the text '1'. Every kot_no default is
        // stored as text, not as a number.
        String sqlK = "CREATE TABLE  IF NOT EXISTS kot_table(kot_shop_id TEXT NOT NULL , kot_no TEXT NOT NULL DEFAULT \"1\")";
        db.execSQL(sqlK);



        //created new table lending_table
        String sqll = "CREATE TABLE  IF NOT EXISTS lending_table(srNo INTEGER PRIMARY KEY AUTOINCREMENT, orderId TEXT NOT NULL, shopId TEXT NOT NULL, userId BIGINT(11) NOT NULL, creditAmount TEXT NOT NULL, empId TEXT , creditFlag TEXT    , time DATETIME NOT NULL DEFAULT (datetime('now', 'localtime')) )";
        // SQLite ignores the (11) size. Any declared type containing INT gets integer affinity and
        // can hold 64-bit values, so a ten-digit mobile number fits in every BIGINT(11) column.
        db.execSQL(sqll);

        //created a new table supplier_detail
        String sql = "CREATE TABLE  IF NOT EXISTS supplier_detail(supplierId INTEGER PRIMARY KEY AUTOINCREMENT, shopId TEXT NOT NULL, name TEXT NOT NULL, mobile BIGINT(11) NOT NULL, GSTIN TEXT NOT NULL, email TEXT DEFAULT \"N/A\", landLine TEXT DEFAULT \"0\" NOT NULL , address TEXT DEFAULT \"UNKNOWN\" NOT NULL, status TEXT)";
        db.execSQL(sql);

        // This table has no primary key or unique constraint, so the same categoryId can be
        // inserted more than once per shop.
        db.execSQL(" CREATE TABLE IF NOT EXISTS  category (categoryId TEXT,parent_categoryID TEXT DEFAULT \"0\" NOT NULL,Name TEXT NOT NULL,boost TEXT DEFAULT \"0.1\" NOT NULL,categoryDescription TEXT DEFAULT NULL,shopId TEXT  NOT NULL ,homeDelivery TEXT DEFAULT \"N\" NOT NULL,discountEnable TEXT DEFAULT \"Y\" NOT NULL,genric_id TEXT DEFAULT  NULL,image TEXT DEFAULT NULL,isImage TEXT DEFAULT \"N\" NOT NULL,createdTime TEXT )");
        // With REAL and INTEGER affinity, the quoted defaults such as "0" and "1" are stored as
        // numbers: 0.0 for quantity and 1 for categoryId.
        db.execSQL(" CREATE TABLE IF NOT EXISTS product(productCatelogId INTEGER PRIMARY KEY AUTOINCREMENT ,shopId TEXT  NOT NULL,datetime DATETIME DEFAULT (datetime('now', 'localtime')),updated_time DATETIME DEFAULT (datetime('now', 'localtime')) NOT NULL,productName TEXT NOT NULL,barcode TEXT  NOT NULL ,hsn TEXT DEFAULT NULL,categoryId INTEGER DEFAULT \"1\" NOT NULL,IsActive TEXT DEFAULT \"Y\" NOT NULL,homeDelivery TEXT DEFAULT \"N\" NOT NULL,quantity REAL DEFAULT \"0\" NOT NULL,purchaseprice REAL DEFAULT \"0\" NOT NULL,price REAL NOT NULL,sellingPrice REAL NOT NULL,discount REAL DEFAULT \"0\" NOT NULL,description TEXT DEFAULT NULL,productType TEXT DEFAULT NULL,openStock TEXT DEFAULT \"N\" NOT NULL,weight REAL DEFAULT \"0\" NOT NULL,isMeasurable TEXT DEFAULT \"N\" NOT NULL,MeasureUnit TEXT DEFAULT \"NA\" NOT NULL,image TEXT DEFAULT \"http://api.images.example/images/common-images/image-not-found.png\" NOT NULL,IsImage INTEGER DEFAULT \"0\" NOT NULL,boost INTEGER DEFAULT \"0\" NOT NULL,productId INTEGER DEFAULT  NULL,gstPercent INTEGER DEFAULT \"0\" NOT NULL,cess INTEGER DEFAULT \"0\" NOT NULL,isAdded TEXT DEFAULT \"N\" NOT NULL,empId TEXT DEFAULT \"0\" NOT NULL,alertOnProductQuantity INTEGER DEFAULT \"0\" NOT NULL,restrictQty INTEGER DEFAULT \"0\" NOT NULL ,cartMinAmount REAL DEFAULT \"0\" NOT NULL,rouge TEXT DEFAULT \"N\" NOT NULL,offer_product INTEGER DEFAULT \"0\" NOT NULL,offer_present TEXT DEFAULT \"N\" NOT NULL,expiry_date TEXT DEFAULT \"2099-01-01\" NOT NULL)");
        // Id is INTEGER PRIMARY KEY without AUTOINCREMENT. A new row gets the largest current Id
        // plus one, so an Id freed by deleting the top row can be handed out again.
        db.execSQL("CREATE TABLE   IF NOT EXISTS free_product(Id INTEGER PRIMARY KEY, productCatelogId INTEGER NOT NULL DEFAULT \"0\", barcode TEXT NOT NULL, productName TEXT NOT NULL, categoryId INTEGER NOT NULL, IsActive INTEGER NOT NULL DEFAULT \"Y\", quantity REAL NOT NULL, purchaseprice REAL NOT NULL, price REAL NOT NULL, sellingPrice REAL NOT NULL, description TEXT NOT NULL DEFAULT \"NA\", openStock TEXT NOT NULL DEFAULT \"N\", image TEXT NOT NULL DEFAULT \"http://api.images.example/images/common-images/image-not-found.png\", isMeasurable TEXT NOT NULL DEFAULT \"N\",MeasureUnit TEXT DEFAULT\"NA\" NOT NULL, transactionId TEXT DEFAULT NULL, distributorId INTEGER NOT NULL DEFAULT \"-1\", parentBarcode TEXT NOT NULL, OfferPerProduct REAL NOT NULL DEFAULT \"1\", hsn TEXT NOT NULL DEFAULT \"0\", shopId INTEGER NOT NULL DEFAULT \"1\")");
        db.execSQL("CREATE TABLE   IF NOT EXISTS PRN(PRNNo INTEGER PRIMARY KEY AUTOINCREMENT, distributorId INTEGER NOT NULL, shopId INTEGER NOT NULL, barcode TEXT NOT NULL, productName TEXT NOT NULL, quantity REAL NOT NULL, purchasePrice REAL NOT NULL, discount TEXT NOT NULL , gst TEXT NOT NULL DEFAULT \"0\", hsnNo TEXT NOT NULL, mrp REAL NOT NULL, sellingPrice REAL NOT NULL, categoryId INTEGER NOT NULL, cess INTEGER NOT NULL DEFAULT \"0\", transactionId TEXT DEFAULT NULL, entryDate DATETIME NOT NULL DEFAULT (datetime('now', 'localtime')) )");
        db.execSQL("CREATE TABLE IF NOT EXISTS prn_Transaction(Id INTEGER PRIMARY KEY AUTOINCREMENT, prnTransactionId TEXT NOT NULL, shopId INTEGER NOT NULL, distributorId INTEGER NOT NULL, stafId TEXT DEFAULT NULL, total TEXT NOT NULL, dueAmount TEXT NOT NULL, status INTEGER NOT NULL, settledId INTEGER NOT NULL DEFAULT \"0\" ,billing_Date DATE NOT NULL )");

        db.execSQL("CREATE TABLE   IF NOT EXISTS grn(grnNo INTEGER PRIMARY KEY AUTOINCREMENT, invoiceNo TEXT NOT NULL, distributorId INTEGER NOT NULL, shopId INTEGER NOT NULL, barcode TEXT NOT NULL, productName TEXT NOT NULL, quantity REAL NOT NULL, purchasePrice REAL NOT NULL, discount TEXT NOT NULL , gst TEXT NOT NULL DEFAULT \"0\", hsnNo TEXT NOT NULL, mrp REAL NOT NULL, sellingPrice REAL NOT NULL, categoryId INTEGER NOT NULL, cess INTEGER NOT NULL DEFAULT \"0\", entryDate DATETIME NOT NULL DEFAULT (datetime('now', 'localtime')) , flag TEXT NOT NULL, exp_time TEXT NOT NULL DEFAULT \"2099-01-01\", invoiceDate DATETIME NOT NULL DEFAULT (datetime('now', 'localtime')), transactionId TEXT DEFAULT NULL, alertOnProductQuantity INTEGER DEFAULT\"0\" NOT NULL, rouge TEXT NOT NULL DEFAULT \"N\", productType TEXT DEFAULT NULL, measureUnit TEXT DEFAULT\"NA\" NOT NULL, weight REAL NOT NULL DEFAULT \"0\", isMeasurable TEXT NOT NULL DEFAULT \"N\")");
        db.execSQL("CREATE TABLE IF NOT EXISTS grn_Transaction(Id INTEGER PRIMARY KEY AUTOINCREMENT, grnTransactionId TEXT NOT NULL, shopId INTEGER NOT NULL, distributorId INTEGER NOT NULL, stafId TEXT DEFAULT NULL, grnInvoiceNo TEXT DEFAULT NULL, total TEXT NOT NULL, taxable TEXT DEFAULT NULL, gst_type TEXT  DEFAULT NULL, paidAmount TEXT NOT NULL, dueAmount TEXT NOT NULL, paymentMode TEXT NOT NULL, chequeNo TEXT DEFAULT NULL, billing_Date DATE NOT NULL, getDate DATETIME NOT NULL, status INTEGER NOT NULL, settledId INTEGER NOT NULL DEFAULT \"0\")");

        db.execSQL("CREATE TABLE IF NOT EXISTS damageProduct(damageProductId INTEGER PRIMARY KEY AUTOINCREMENT, productCatalogId TEXT NOT NULL, quantity INTEGER NOT NULL, empid INTEGER DEFAULT NULL, date DATETIME NOT NULL DEFAULT (datetime('now', 'localtime')), shopId INTEGER NOT NULL )");

        // productCatelogId is the primary key, so a product can appear at most once in this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS favouriteProduct(productCatelogId INTEGER PRIMARY KEY AUTOINCREMENT, rank INTEGER NOT NULL, shopId INTEGER NOT NULL )");

        db.execSQL("CREATE TABLE IF NOT EXISTS roles(roleId INTEGER PRIMARY KEY AUTOINCREMENT, shopId INTEGER NOT NULL, role_name INTEGER NOT NULL, first_page INTEGER NOT NULL DEFAULT 'Order' )");
        db.execSQL("CREATE TABLE IF NOT EXISTS accessible_tab(sno INTEGER PRIMARY KEY AUTOINCREMENT, roleId INTEGER NOT NULL, access_tabId INTEGER NOT NULL )");
        db.execSQL("CREATE TABLE IF NOT EXISTS tabs(access_tabId INTEGER PRIMARY KEY AUTOINCREMENT, access_tab_name TEXT NOT NULL, url TEXT NOT NULL, segment TEXT NOT NULL, icon TEXT NOT NULL, isActive TEXT NOT NULL DEFAULT 'y', webTab INTEGER NOT NULL DEFAULT 'N' )");


        // This table must exist before the seed insert below. Changing the order makes onCreate
        // throw and leaves the database uncreated.
        String sqls = "CREATE TABLE  IF NOT EXISTS multiLogin(stafId INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT DEFAULT NULL, mobile BIGINT(11) NOT NULL, shopId INTEGER NOT NULL, password TEXT NOT NULL, active TEXT  NOT NULL , admin_flag TEXT NOT NULL, role INTEGER NOT NULL)";
        db.execSQL(sqls);


        // In a freshly created table this single row receives stafId 1 from AUTOINCREMENT. Its
        // shopId is -1, so it belongs to no real shop.
        String sml = "INSERT INTO `multiLogin` (`name`, `mobile`, `shopId`, `password`, `active`, `admin_flag`, `role`) VALUES('Admin', '1122112211', -1, 'staffId-1 for Admin', 'D', '0', 2)";
        db.execSQL(sml);

        String sqlp = "CREATE TABLE  IF NOT EXISTS paymentMode(payModeId INTEGER PRIMARY KEY AUTOINCREMENT, paymentMode TEXT DEFAULT NULL)";
        db.execSQL(sqlp);

        String sqlpm = "CREATE TABLE  IF NOT EXISTS payment_modes(sno INTEGER PRIMARY KEY AUTOINCREMENT, shopId INTEGER NOT NULL,paymodeId INTEGER NOT NULL )";
        db.execSQL(sqlpm);

        // The ids are given explicitly and start at 2. No row with payModeId 1 is seeded.
        String sqlpaymentmode = "INSERT INTO `paymentMode` (`payModeId`, `paymentMode`) VALUES (2, 'Card'), (3, 'Paytm'), (4, 'PhonePe'), (5, 'Swiggy'), (6, 'Google Pay'), (7, 'Zomato')";
        db.execSQL(sqlpaymentmode);


        // Tab ids are fixed and have gaps: 5, 6 and 9 are absent. Because the highest explicit id
        // is 19, AUTOINCREMENT gives the next inserted tab id 20. tabs must be created before this
        // insert runs.
        String sqli = "INSERT INTO `tabs` (`access_tabId`, `access_tab_name`, `url`, `segment`, `icon`, `isActive`, `webTab`) VALUES"
                +"(1, 'Overview', 'Overview', 'Overview', 'icon-speedometer', 'Y', 'Y'),"
                +"(2, 'Transaction', 'Order', 'Order', 'mdi mdi-file-document', 'Y', 'Y'),"
                +"(3, 'Home Delivery', 'Homedelivery1', 'Homedelivery1', 'mdi mdi-truck', 'Y', 'Y'),"
                +"(4, 'Product', 'Shop/productpage', 'shop', 'mdi mdi-cube', 'Y', 'Y'),"
                +"(7, 'Campaign', 'Campaign', 'Campaign', 'mdi mdi-bullhorn', 'N', 'N'),"
                +"(8, 'Billing System', 'ShoppingCart', 'ShoppingCart', 'mdi mdi-cart', 'Y', 'Y'),"
                +"(10, 'Import', 'import/', 'import', 'mdi mdi-file-import', 'N', 'N'),"
                +"(11, 'Report', 'Report/settle_report', 'Report', 'mdi mdi-chart-bar', 'Y', 'Y'),"
                +"(12, 'User', 'User/', 'User', 'mdi mdi-account', 'Y', 'Y'),"
                +"(13, 'Receipt Note', '/Grn', 'Grn', 'mdi mdi-chart-pie', 'Y', 'Y'),"
                +"(14, 'GRN History', '/Grn/grnHistory', 'GrnHistory', 'mdi mdi-format-list-bulleted', 'Y', 'Y'),"
                +"(15, 'Order Settlement', 'Shop/settlement', 'settlement', 'mdi mdi-clipboard-account', 'Y', 'N'),"
                +"(16, 'Review', 'Shop/shop_review', 'shop_review', 'mdi mdi-comment-check-outline', 'Y', 'Y'),"
                +"(17, 'Setting', 'Settings', 'shop_Setting', 'mdi mdi-settings', 'Y', 'Y'),"
                +"(18, 'Kot Kitchen', 'Order', 'Order', 'mdi mdi-file-document', 'Y', 'N'),"
                +"(19, 'Kot Others', 'Order', 'Order', 'mdi mdi-file-document', 'Y', 'N')";
        db.execSQL(sqli);

        // Only logged. With the rows above, the count should be 16.
        long count = DatabaseUtils.queryNumEntries(db,"tabs");
        Log.v("countTabs", ""+count);

        db.execSQL("CREATE TABLE IF NOT EXISTS user(userId INTEGER PRIMARY KEY AUTOINCREMENT, shopId TEXT NOT NULL DEFAULT '1', name TEXT DEFAULT NULL, email TEXT DEFAULT NULL, mobile BIGINT(11) NOT NULL, authId TEXT NOT NULL, address TEXT , gender TEXT NOT NULL, dob DATE DEFAULT NULL, image TEXT  , emailVerified TEXT NOT NULL DEFAULT 'N', mobileVerified TEXT NOT NULL DEFAULT 'N', otp INTEGER NOT NULL, referrer_code TEXT NOT NULL DEFAULT 'qwer', password TEXT, new_user TEXT NOT NULL DEFAULT 'N', rpg TEXT NOT NULL DEFAULT 'N', isRefered TEXT NOT NULL DEFAULT 'N', referral_code TEXT DEFAULT NULL, createdTime DATETIME  NOT NULL DEFAULT (datetime('now', 'localtime')), changeable TEXT NOT NULL DEFAULT 'Y', gst_no TEXT NOT NULL DEFAULT \"NA\")");

        db.execSQL("CREATE TABLE IF NOT EXISTS gst_detail(sno INTEGER PRIMARY KEY AUTOINCREMENT, shopId INTEGER NOT NULL, gstShow TEXT DEFAULT 'N', gstInProductDisplay TEXT NOT NULL DEFAULT 'N', isinclusiveInProduct TEXT NOT NULL DEFAULT 'N', gstPercent INTEGER NOT NULL DEFAULT \"0\")");

        // CURRENT_TIMESTAMP is UTC, while most other tables default to
        // datetime('now','localtime'). Comparing orders.time with those columns mixes time zones.
        // The same applies to user_txn.createdTime, expenses.dateAdded and
        // expensesLog.dateAddedMain.
        db.execSQL("CREATE TABLE IF NOT EXISTS orders ( ordersId TEXT PRIMARY KEY , invId TEXT DEFAULT NULL, shopId INTEGER DEFAULT  NULL, status TEXT NOT NULL , mobile TEXT NOT NULL , raw TEXT NOT NULL ,update_raw TEXT ,isProductProcess TEXT NOT NULL DEFAULT 'N', empId INTEGER NOT NULL DEFAULT '0', time TIMESTAMP  NOT NULL DEFAULT CURRENT_TIMESTAMP)");

        // New carts default to state 'incomplete', shopId 1 and type 'zalbenex' unless the insert
        // sets them.
        String sqlcart = "CREATE TABLE  IF NOT EXISTS cart(cartId INTEGER PRIMARY KEY AUTOINCREMENT, authId TEXT NOT NULL, state TEXT NOT NULL DEFAULT 'incomplete',  shopId INTEGER NOT NULL DEFAULT '1', type TEXT NOT NULL DEFAULT 'zalbenex', time DATETIME  NOT NULL DEFAULT (datetime('now', 'localtime')))";
        db.execSQL(sqlcart);

        String sqluser = "CREATE TABLE  IF NOT EXISTS product_user_action(puId INTEGER PRIMARY KEY AUTOINCREMENT, actionn TEXT NOT NULL, authId TEXT NOT NULL ,  raw TEXT NOT NULL, barcodeid TEXT NOT NULL, time DATETIME  NOT NULL DEFAULT (datetime('now', 'localtime')))";
        db.execSQL(sqluser);

        // total_order and total_revenue have REAL affinity, so the '0' defaults are stored as 0.0.
        // last_seen has no NOT NULL, so an insert may set it to NULL explicitly.
        String sqlrelation = "CREATE TABLE  IF NOT EXISTS user_shop_relation(user_relationId INTEGER PRIMARY KEY AUTOINCREMENT, authId TEXT NOT NULL, shopId INTEGER NOT NULL ,  created_time DATETIME  NOT NULL DEFAULT (datetime('now', 'localtime')), last_seen DATETIME   DEFAULT (datetime('now', 'localtime')), last_purchase TEXT DEFAULT NULL,  total_order REAL NOT NULL DEFAULT '0', total_revenue REAL NOT NULL DEFAULT '0', empId INTEGER DEFAULT NULL)";
        db.execSQL(sqlrelation);


        String sqltxn = "CREATE TABLE  IF NOT EXISTS user_txn(usrtxnId INTEGER PRIMARY KEY AUTOINCREMENT, txnId TEXT NOT NULL, status TEXT NOT NULL ,  isVerified TEXT NOT NULL DEFAULT 'y',  gateway TEXT NOT NULL DEFAULT 'payu',  productinfo TEXT NOT NULL ,  email TEXT NOT NULL,  udf1 TEXT NOT NULL,  udf2 TEXT NOT NULL,  udf3 TEXT NOT NULL,  firstname TEXT NOT NULL,  amount REAL NOT NULL , raw TEXT DEFAULT NULL,  txnRaw TEXT ,  createdTime TIMESTAMP  NOT NULL DEFAULT CURRENT_TIMESTAMP)";
        db.execSQL(sqltxn);

        // shopId is the primary key, so each shop has at most one printer settings row. A second
        // insert for the same shop fails unless it uses a conflict clause.
        db.execSQL("CREATE TABLE   IF NOT EXISTS printer(shopId INTEGER PRIMARY KEY , contact1 TEXT NOT NULL , contact2 TEXT NOT NULL DEFAULT 'NA', gstno_flag TEXT NOT NULL DEFAULT 'Y', fssaiNo_flag TEXT NOT NULL DEFAULT 'N', address_flag TEXT NOT NULL DEFAULT 'Y', mrp_flag TEXT NOT NULL DEFAULT 'Y', sp_flag TEXT NOT NULL DEFAULT 'Y', tnc_content TEXT NOT NULL DEFAULT '1. Exchange only excepted with  in 2 hour of purchase time0X12. No replacement without orignal', thankyou_msg TEXT NOT NULL DEFAULT 'Thankyou for shopping', pname_wrap_flag TEXT NOT NULL DEFAULT 'Y', contact_flag TEXT NOT NULL DEFAULT 'Y', yousaved_flag TEXT NOT NULL DEFAULT 'Y', policy_flag TEXT NOT NULL DEFAULT 'Y', billTag_flag TEXT NOT NULL DEFAULT 'N', printGst TEXT NOT NULL DEFAULT 'Y', footerOne TEXT NOT NULL DEFAULT 'Happy Shopping, Thank you!!', footerTwo TEXT NOT NULL DEFAULT 'Footer Two', footerThree TEXT NOT NULL DEFAULT 'Footer Three', footerOneOnOff TEXT NOT NULL DEFAULT 'Y', footerTwoOnOff TEXT NOT NULL DEFAULT 'N', footerThreeOnOff TEXT NOT NULL DEFAULT 'N', kot_print TEXT NOT NULL DEFAULT 'N', composition TEXT NOT NULL DEFAULT 'N', printer_type TEXT NOT NULL DEFAULT 'addon')");

        String sqlexp = "CREATE TABLE  IF NOT EXISTS expenses(expenseId INTEGER PRIMARY KEY AUTOINCREMENT, shopId INTEGER NOT NULL, empId INTEGER NOT NULL ,  expenseType TEXT NOT NULL ,  flag TEXT NOT NULL ,  amount REAL NOT NULL ,  dateEntered DATE NOT NULL ,  paymentMode TEXT NOT NULL ,  paidTo TEXT DEFAULT NULL ,  comments TEXT DEFAULT NULL ,  IsActive TEXT NOT NULL ,  isUpdated TEXT DEFAULT NULL ,  dateAdded TIMESTAMP  NOT NULL DEFAULT CURRENT_TIMESTAMP)";
        db.execSQL(sqlexp);

        // expenseId here is a plain column, not a key, so one expense can have many log rows.
        // dateAdded may be NULL, while dateAddedMain is always filled with the UTC time the log
        // row is written.
        String sqlexpL = "CREATE TABLE  IF NOT EXISTS expensesLog(expenseLogId INTEGER PRIMARY KEY AUTOINCREMENT, expenseId INTEGER NOT NULL, shopId INTEGER NOT NULL, empId INTEGER NOT NULL ,  expenseType TEXT NOT NULL ,  flag TEXT NOT NULL ,  amount REAL NOT NULL ,  dateEntered DATE NOT NULL ,  paymentMode TEXT NOT NULL ,  paidTo TEXT DEFAULT NULL ,  comments TEXT DEFAULT NULL ,  isUpdated TEXT DEFAULT NULL ,  dateAdded DATE DEFAULT NULL ,  dateAddedMain TIMESTAMP  NOT NULL DEFAULT CURRENT_TIMESTAMP)";
        db.execSQL(sqlexpL);

    }

    /**
     * Only the upgrade hook of this helper appears here; it brings the offline store up to the full
     * set of tables.
     */

    /**
     * oldVersion and newVersion are ignored. Every statement is CREATE TABLE IF NOT EXISTS, so
     * running from any version only creates tables that are absent and leaves existing tables and
     * their rows untouched. A column added to one of these definitions never reaches a table that
     * already exists; only shopId on user is patched at the end.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // kot_table has no primary key, so nothing in the schema prevents two rows for the same
        // kot_shop_id.
        String sqlK = "CREATE TABLE  IF NOT EXISTS kot_table(" +
                "kot_shop_id TEXT  ," +
                " kot_no TEXT NOT NULL DEFAULT \"1\")";
        db.execSQL(sqlK);

        // SQLite ignores the (11) in BIGINT(11); userId just gets INTEGER affinity. time defaults
        // to local time, not UTC.
        String sqll = "CREATE TABLE  IF NOT EXISTS lending_table(" +
                "srNo INTEGER PRIMARY KEY AUTOINCREMENT," +
                " orderId TEXT NOT NULL," +
                " shopId TEXT NOT NULL," +
                " userId BIGINT(11) NOT NULL, creditAmount TEXT NOT NULL, empId TEXT , creditFlag TEXT    , time DATETIME NOT NULL DEFAULT (datetime('now', 'localtime')) )";
        db.execSQL(sqll);

        String sql = "CREATE TABLE  IF NOT EXISTS supplier_detail(" +
                "supplierId INTEGER PRIMARY KEY AUTOINCREMENT," +
                " shopId TEXT NOT NULL," +
                " name TEXT NOT NULL, mobile BIGINT(11) NOT NULL, GSTIN TEXT NOT NULL," +
                " email TEXT DEFAULT \"N/A\", landLine TEXT DEFAULT \"0\" NOT NULL , address TEXT DEFAULT \"UNKNOWN\" NOT NULL, status TEXT)";
        db.execSQL(sql);
        db.execSQL(" CREATE TABLE IF NOT EXISTS  category (" +
                "categoryId TEXT," +
                "parent_categoryID TEXT DEFAULT \"0\" NOT NULL," +
                "Name TEXT NOT NULL," +
                "boost TEXT DEFAULT \"0.1\" NOT NULL," +
                "categoryDescription TEXT DEFAULT NULL," +
                "shopId TEXT  NOT NULL ," +
                "homeDelivery TEXT DEFAULT \"N\" NOT NULL," +
                "discountEnable TEXT DEFAULT \"Y\" NOT NULL," +
                "genric_id TEXT DEFAULT  NULL," +
                "image TEXT DEFAULT NULL," +
                "isImage TEXT DEFAULT \"N\" NOT NULL," +
                "createdTime TEXT )");

        // AUTOINCREMENT on productCatelogId means an id freed by a delete is never handed out
        // again. barcode is NOT NULL but not UNIQUE, so the schema allows the same barcode on
        // several rows.
        db.execSQL(" CREATE TABLE IF NOT EXISTS product(" +
                "productCatelogId INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "shopId TEXT  NOT NULL," +
                "datetime DATETIME DEFAULT (datetime('now', 'localtime'))," +
                "updated_time DATETIME DEFAULT (datetime('now', 'localtime')) NOT NULL," +
                "productName TEXT NOT NULL," +
                "barcode TEXT  NOT NULL ," +
                "hsn TEXT DEFAULT NULL," +
                "categoryId INTEGER DEFAULT \"1\" NOT NULL," +
                "IsActive TEXT DEFAULT \"Y\" NOT NULL," +
                "homeDelivery TEXT DEFAULT \"N\" NOT NULL," +
                "quantity REAL DEFAULT \"0\" NOT NULL," +
                "purchaseprice REAL DEFAULT \"0\" NOT NULL," +
                "price REAL NOT NULL," +
                "sellingPrice REAL NOT NULL," +
                "discount REAL DEFAULT \"0\" NOT NULL," +
                "description TEXT DEFAULT NULL," +
                "productType TEXT DEFAULT NULL," +
                "openStock TEXT DEFAULT \"N\" NOT NULL," +
                "weight REAL DEFAULT \"0\" NOT NULL," +
                "isMeasurable TEXT DEFAULT \"N\" NOT NULL," +
                "MeasureUnit TEXT DEFAULT \"NA\" NOT NULL," +
                "image TEXT DEFAULT \"http://api.shop.example/images/common-images/image-not-found.png\" NOT NULL," +
                "IsImage INTEGER DEFAULT \"0\" NOT NULL," +
                "boost INTEGER DEFAULT \"0\" NOT NULL," +
                "productId INTEGER DEFAULT  NULL," +
                "gstPercent INTEGER DEFAULT \"0\" NOT NULL," +
                "cess INTEGER DEFAULT \"0\" NOT NULL," +
                "isAdded TEXT DEFAULT \"N\" NOT NULL," +
                "empId TEXT DEFAULT \"0\" NOT NULL," +
                "alertOnProductQuantity INTEGER DEFAULT \"0\" NOT NULL," +
                "restrictQty INTEGER DEFAULT \"0\" NOT NULL ," +
                "cartMinAmount REAL DEFAULT \"0\" NOT NULL," +
                "rouge TEXT DEFAULT \"N\" NOT NULL," +
                "offer_product INTEGER DEFAULT \"0\" NOT NULL,offer_present TEXT DEFAULT \"N\" NOT NULL,expiry_date TEXT DEFAULT \"2099-01-01\" NOT NULL)");

        // Id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the rowid. After the
        // highest row is deleted its id can be reused, unlike the AUTOINCREMENT tables here.
        db.execSQL("CREATE TABLE   IF NOT EXISTS free_product(" +
                "Id INTEGER PRIMARY KEY," +
                " productCatelogId INTEGER NOT NULL DEFAULT \"0\"," +
                " barcode TEXT NOT NULL," +
                " productName TEXT NOT NULL," +
                " categoryId INTEGER NOT NULL," +
                " IsActive INTEGER NOT NULL DEFAULT \"Y\"," +
                " quantity REAL NOT NULL," +
                " purchaseprice REAL NOT NULL," +
                " price REAL NOT NULL," +
                " sellingPrice REAL NOT NULL," +
                " description TEXT NOT NULL DEFAULT \"NA\"," +
                " openStock TEXT NOT NULL DEFAULT \"N\"," +
                " image TEXT NOT NULL DEFAULT \"http://api.shop.example/images/common-images/image-not-found.png\"," +
                " isMeasurable TEXT NOT NULL DEFAULT \"N\"," +
                "MeasureUnit TEXT DEFAULT\"NA\" NOT NULL,"+
                " transactionId TEXT DEFAULT NULL," +
                " distributorId INTEGER NOT NULL DEFAULT \"-1\"," +
                " parentBarcode TEXT NOT NULL," +
                " OfferPerProduct REAL NOT NULL DEFAULT \"1\", hsn TEXT NOT NULL DEFAULT \"0\", shopId INTEGER NOT NULL DEFAULT \"1\")");

        db.execSQL("CREATE TABLE   IF NOT EXISTS PRN(" +
                "PRNNo INTEGER PRIMARY KEY AUTOINCREMENT," +
                " distributorId INTEGER NOT NULL," +
                " shopId INTEGER NOT NULL," +
                " barcode TEXT NOT NULL," +
                " productName TEXT NOT NULL," +
                " quantity REAL NOT NULL," +
                " purchasePrice REAL NOT NULL," +
                " discount TEXT NOT NULL , gst TEXT NOT NULL DEFAULT \"0\"," +
                " hsnNo TEXT NOT NULL," +
                " mrp REAL NOT NULL," +
                " sellingPrice REAL NOT NULL," +
                " categoryId INTEGER NOT NULL, cess INTEGER NOT NULL DEFAULT \"0\"," +
                " transactionId TEXT DEFAULT NULL," +
                " entryDate DATETIME NOT NULL DEFAULT (datetime('now', 'localtime')) )");

        db.execSQL("CREATE TABLE IF NOT EXISTS prn_Transaction(" +
                "Id INTEGER PRIMARY KEY AUTOINCREMENT," +
                " prnTransactionId TEXT NOT NULL," +
                " shopId INTEGER NOT NULL," +
                " distributorId INTEGER NOT NULL," +
                " stafId TEXT DEFAULT NULL," +
                " total TEXT NOT NULL," +
                " dueAmount TEXT NOT NULL," +
                " status INTEGER NOT NULL," +
                " settledId INTEGER NOT NULL DEFAULT \"0\" ," +
                "billing_Date DATE NOT NULL )");

        db.execSQL("CREATE TABLE   IF NOT EXISTS grn(" +
                "grnNo INTEGER PRIMARY KEY AUTOINCREMENT," +
                " invoiceNo TEXT NOT NULL," +
                " distributorId INTEGER NOT NULL," +
                " shopId INTEGER NOT NULL," +
                " barcode TEXT NOT NULL," +
                " productName TEXT NOT NULL," +
                " quantity REAL NOT NULL," +
                " purchasePrice REAL NOT NULL," +
                " discount TEXT NOT NULL , gst TEXT NOT NULL DEFAULT \"0\"," +
                " hsnNo TEXT NOT NULL," +
                " mrp REAL NOT NULL," +
                " sellingPrice REAL NOT NULL," +
                " categoryId INTEGER NOT NULL, cess INTEGER NOT NULL DEFAULT \"0\"," +
                " entryDate DATETIME NOT NULL DEFAULT (datetime('now', 'localtime')) ," +
                " flag TEXT NOT NULL, exp_time TEXT NOT NULL DEFAULT \"2099-01-01\", " +
                "invoiceDate DATETIME NOT NULL DEFAULT (datetime('now', 'localtime')), " +
                "transactionId TEXT DEFAULT NULL, " +
                "alertOnProductQuantity INTEGER DEFAULT\"0\" NOT NULL," +
                " rouge TEXT NOT NULL DEFAULT \"N\"," +
                " productType TEXT DEFAULT NULL," +
                " measureUnit TEXT DEFAULT\"NA\" NOT NULL," +
                " weight REAL NOT NULL DEFAULT \"0\"," +
                " isMeasurable TEXT NOT NULL DEFAULT \"N\")");

        db.execSQL("CREATE TABLE IF NOT EXISTS grn_Transaction(" +
                "Id INTEGER PRIMARY KEY AUTOINCREMENT," +
                " grnTransactionId TEXT NOT NULL," +
                " shopId INTEGER NOT NULL," +
                " distributorId INTEGER NOT NULL," +
                " stafId TEXT DEFAULT NULL," +
                " grnInvoiceNo TEXT DEFAULT NULL," +
                " total TEXT NOT NULL," +
                " taxable TEXT DEFAULT NULL," +
                " gst_type TEXT  DEFAULT NULL," +
                " paidAmount TEXT NOT NULL," +
                " dueAmount TEXT NOT NULL," +
                " paymentMode TEXT NOT NULL," +
                " chequeNo TEXT DEFAULT NULL," +
                " billing_Date DATE NOT NULL," +
                " getDate DATETIME NOT NULL," +
                " status INTEGER NOT NULL," +
                " settledId INTEGER NOT NULL DEFAULT \"0\")");

        db.execSQL("CREATE TABLE IF NOT EXISTS damageProduct(" +
                "damageProductId INTEGER PRIMARY KEY AUTOINCREMENT," +
                " productCatalogId TEXT NOT NULL," +
                " quantity INTEGER NOT NULL," +
                " empid INTEGER DEFAULT NULL," +
                " date DATETIME NOT NULL DEFAULT (datetime('now', 'localtime'))," +
                " shopId INTEGER NOT NULL )");

        // productCatelogId is the key, so a product can be a favourite at most once. A second
        // insert for the same id fails unless a conflict clause is used.
        db.execSQL("CREATE TABLE IF NOT EXISTS favouriteProduct(" +
                "productCatelogId INTEGER PRIMARY KEY AUTOINCREMENT," +
                " rank INTEGER NOT NULL," +
                " shopId INTEGER NOT NULL )");

        // ******************************************  ROLES      *****************************************************************
        db.execSQL("CREATE TABLE IF NOT EXISTS roles(" +
                "roleId INTEGER PRIMARY KEY AUTOINCREMENT," +
                " shopId INTEGER NOT NULL," +
                " role_name INTEGER NOT NULL," +
                " first_page INTEGER NOT NULL DEFAULT 'Order' )");
        // ******************************************  ACCESSIBLE TAB     *****************************************************************
        db.execSQL("CREATE TABLE IF NOT EXISTS accessible_tab(" +
                "sno INTEGER PRIMARY KEY AUTOINCREMENT," +
                " roleId INTEGER NOT NULL," +
                " access_tabId INTEGER NOT NULL )");
        // ******************************************  TABS     *****************************************************************
        db.execSQL("CREATE TABLE IF NOT EXISTS tabs(" +
                "access_tabId INTEGER PRIMARY KEY AUTOINCREMENT," +
                " access_tab_name TEXT NOT NULL," +
                " url TEXT NOT NULL," +
                " segment TEXT NOT NULL," +
                " icon TEXT NOT NULL," +
                " isActive TEXT NOT NULL DEFAULT 'y'," +
                " webTab INTEGER NOT NULL DEFAULT 'N' )");
        // ******************************************  MULTI LOGIN     *****************************************************************

        String sqls = "CREATE TABLE  IF NOT EXISTS multiLogin(" +
                "stafId INTEGER PRIMARY KEY AUTOINCREMENT," +
                " name TEXT DEFAULT NULL, mobile BIGINT(11) NOT NULL, shopId INTEGER NOT NULL," +
                " password TEXT NOT NULL, active TEXT  NOT NULL ," +
                " admin_flag TEXT NOT NULL," +
                " role INTEGER NOT NULL)";

        // multiLogin uses stafId as an AUTOINCREMENT key; mobile is NOT NULL but not UNIQUE.
        db.execSQL(sqls);

        String sqlp = "CREATE TABLE  IF NOT EXISTS paymentMode(" +
                "payModeId INTEGER PRIMARY KEY AUTOINCREMENT," +
                " paymentMode TEXT DEFAULT NULL)";

        db.execSQL(sqlp);

        String sqlpm = "CREATE TABLE  IF NOT EXISTS payment_modes(" +
                "sno INTEGER PRIMARY KEY AUTOINCREMENT," +
                " shopId INTEGER NOT NULL," +
                "paymodeId INTEGER NOT NULL )";

        db.execSQL(sqlpm);

        //A MASTER Table of Available User with us
        db.execSQL("CREATE TABLE IF NOT EXISTS user(userId INTEGER PRIMARY KEY AUTOINCREMENT, shopId TEXT NOT NULL DEFAULT '1', name TEXT DEFAULT NULL, email TEXT DEFAULT NULL, mobile BIGINT(11) NOT NULL, authId TEXT NOT NULL, address TEXT , gender TEXT NOT NULL, dob DATE DEFAULT NULL, image TEXT  , emailVerified TEXT NOT NULL DEFAULT 'N', mobileVerified TEXT NOT NULL DEFAULT 'N', otp INTEGER NOT NULL, referrer_code TEXT NOT NULL DEFAULT 'qwer', password TEXT, new_user TEXT NOT NULL DEFAULT 'N', rpg TEXT NOT NULL DEFAULT 'N', isRefered TEXT NOT NULL DEFAULT 'N', referral_code TEXT DEFAULT NULL, createdTime DATETIME  NOT NULL DEFAULT (datetime('now', 'localtime')), changeable TEXT NOT NULL DEFAULT 'Y', gst_no TEXT NOT NULL DEFAULT \"NA\")");

        db.execSQL("CREATE TABLE IF NOT EXISTS gst_detail(sno INTEGER PRIMARY KEY AUTOINCREMENT, shopId INTEGER NOT NULL, gstShow TEXT DEFAULT 'N', gstInProductDisplay TEXT NOT NULL DEFAULT 'N', isinclusiveInProduct TEXT NOT NULL DEFAULT 'N', gstPercent INTEGER NOT NULL DEFAULT \"0\")");

        // ordersId is a TEXT primary key, so inserting the same order id twice fails. time
        // defaults to CURRENT_TIMESTAMP, which is UTC, while most tables here default to
        // datetime('now','localtime'). Convert one side before comparing times across tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS orders ( ordersId TEXT PRIMARY KEY , invId TEXT DEFAULT NULL, shopId INTEGER  , status TEXT NOT NULL , mobile TEXT NOT NULL , raw TEXT NOT NULL ,update_raw TEXT ,isProductProcess TEXT NOT NULL DEFAULT 'N', empId INTEGER NOT NULL DEFAULT '0', time TIMESTAMP  NOT NULL DEFAULT CURRENT_TIMESTAMP)");

        String sqlcart = "CREATE TABLE  IF NOT EXISTS cart(" +
                "cartId INTEGER PRIMARY KEY AUTOINCREMENT," +
                " authId TEXT NOT NULL, state TEXT NOT NULL DEFAULT 'incomplete', " +
                " shopId INTEGER NOT NULL DEFAULT '1', type TEXT NOT NULL DEFAULT 'zalbenex'," +
                " time DATETIME  NOT NULL DEFAULT (datetime('now', 'localtime')))";

        db.execSQL(sqlcart);

        // *******************************************   CART ENDS HERE  ********************************************************************

        String sqluser = "CREATE TABLE  IF NOT EXISTS product_user_action(" +
                "puId INTEGER PRIMARY KEY AUTOINCREMENT," +
                " actionn TEXT NOT NULL, authId TEXT NOT NULL , " +
                " raw TEXT NOT NULL, barcodeid TEXT NOT NULL," +
                " time DATETIME  NOT NULL DEFAULT (datetime('now', 'localtime')))";

        db.execSQL(sqluser);

        String sqlrelation = "CREATE TABLE  IF NOT EXISTS user_shop_relation(" +
                "user_relationId INTEGER PRIMARY KEY AUTOINCREMENT," +
                " authId TEXT NOT NULL, shopId INTEGER NOT NULL , " +
                " created_time DATETIME  NOT NULL DEFAULT (datetime('now', 'localtime'))," +
                " last_seen DATETIME   DEFAULT (datetime('now', 'localtime'))," +
                " last_purchase TEXT DEFAULT NULL, " +
                " total_order REAL NOT NULL DEFAULT '0'," +
                " total_revenue REAL NOT NULL DEFAULT '0'," +
                " empId INTEGER DEFAULT NULL)";

        db.execSQL(sqlrelation);

        // createdTime defaults to CURRENT_TIMESTAMP, which is UTC, unlike the local-time defaults
        // elsewhere.
        String sqltxn = "CREATE TABLE  IF NOT EXISTS user_txn(" +
                "usrtxnId INTEGER PRIMARY KEY AUTOINCREMENT," +
                " txnId TEXT NOT NULL, status TEXT NOT NULL , " +
                " isVerified TEXT NOT NULL DEFAULT 'y', " +
                " gateway TEXT NOT NULL DEFAULT 'payu', " +
                " productinfo TEXT NOT NULL , " +
                " email TEXT NOT NULL, " +
                " udf1 TEXT NOT NULL, " +
                " udf2 TEXT NOT NULL, " +
                " udf3 TEXT NOT NULL, " +
                " firstname TEXT NOT NULL, " +
                " amount REAL NOT NULL ," +
                " raw TEXT DEFAULT NULL, " +
                " txnRaw TEXT , " +
                " createdTime TIMESTAMP  NOT NULL DEFAULT CURRENT_TIMESTAMP)";


        db.execSQL(sqltxn);

        // shopId is the primary key, so each shop has exactly one row of print settings. Saving
        // them again for the same shop needs an update or a replace, not a plain insert.
        db.execSQL("CREATE TABLE   IF NOT EXISTS printer(" +
                "shopId INTEGER PRIMARY KEY ," +
                " contact1 TEXT NOT NULL ," +
                " contact2 TEXT NOT NULL DEFAULT 'NA'," +
                " gstno_flag TEXT NOT NULL DEFAULT 'Y'," +
                " fssaiNo_flag TEXT NOT NULL DEFAULT 'N'," +
                " address_flag TEXT NOT NULL DEFAULT 'Y'," +
                " mrp_flag TEXT NOT NULL DEFAULT 'Y'," +
                " sp_flag TEXT NOT NULL DEFAULT 'Y'," +
                " tnc_content TEXT NOT NULL DEFAULT '1. Exchange only excepted with  in 2 hour of purchase time0X12. No replacement without orignal'," +
                " thankyou_msg TEXT NOT NULL DEFAULT 'Thankyou for shopping'," +
                " pname_wrap_flag TEXT NOT NULL DEFAULT 'Y'," +
                " contact_flag TEXT NOT NULL DEFAULT 'Y'," +
                " yousaved_flag TEXT NOT NULL DEFAULT 'Y'," +
                " policy_flag TEXT NOT NULL DEFAULT 'Y'," +
                " billTag_flag TEXT NOT NULL DEFAULT 'N'," +
                " printGst TEXT NOT NULL DEFAULT 'Y'," +

                " footerOne TEXT NOT NULL DEFAULT 'Happy Shopping, Thank you!!'," +
                " footerTwo TEXT NOT NULL DEFAULT 'Footer Two'," +
                " footerThree TEXT NOT NULL DEFAULT 'Footer Three'," +

                " footerOneOnOff TEXT NOT NULL DEFAULT 'Y'," +
                " footerTwoOnOff TEXT NOT NULL DEFAULT 'N'," +
                " footerThreeOnOff TEXT NOT NULL DEFAULT 'N'," +

                " kot_print TEXT NOT NULL DEFAULT 'N'," +

                " composition TEXT NOT NULL DEFAULT 'N'," +

                " printer_type TEXT NOT NULL DEFAULT 'addon')");

        // dateAdded defaults to CURRENT_TIMESTAMP, which is UTC. dateEntered has no default and
        // must be supplied.
        String sqlexp = "CREATE TABLE  IF NOT EXISTS expenses(" +
                "expenseId INTEGER PRIMARY KEY AUTOINCREMENT," +
                " shopId INTEGER NOT NULL, empId INTEGER NOT NULL , " +
                " expenseType TEXT NOT NULL , " +
                " flag TEXT NOT NULL , " +
                " amount REAL NOT NULL , " +
                " dateEntered DATE NOT NULL , " +
                " paymentMode TEXT NOT NULL , " +
                " paidTo TEXT DEFAULT NULL , " +
                " comments TEXT DEFAULT NULL , " +
                " IsActive TEXT NOT NULL , " +
                " isUpdated TEXT DEFAULT NULL , " +
                " dateAdded TIMESTAMP  NOT NULL DEFAULT CURRENT_TIMESTAMP)";


        db.execSQL(sqlexp);

        // expenseId is not unique here, so one expense can gather several log rows. dateAddedMain
        // records when each log row was written, in UTC.
        String sqlexpL = "CREATE TABLE  IF NOT EXISTS expensesLog(" +
                "expenseLogId INTEGER PRIMARY KEY AUTOINCREMENT," +
                " expenseId INTEGER NOT NULL, shopId INTEGER NOT NULL, empId INTEGER NOT NULL , " +
                " expenseType TEXT NOT NULL , " +
                " flag TEXT NOT NULL , " +
                " amount REAL NOT NULL , " +
                " dateEntered DATE NOT NULL , " +
                " paymentMode TEXT NOT NULL , " +
                " paidTo TEXT DEFAULT NULL , " +
                " comments TEXT DEFAULT NULL , " +
                " isUpdated TEXT DEFAULT NULL , " +
                " dateAdded DATE DEFAULT NULL , " +
                " dateAddedMain TIMESTAMP  NOT NULL DEFAULT CURRENT_TIMESTAMP)";


        db.execSQL(sqlexpL);

        // Older user tables may lack the shopId column; add it when it is missing
        Cursor ccd = db.rawQuery("SELECT * from user limit 0" , null);
        // LIMIT 0 returns no rows, but the cursor still reports the table's column names. They are
        // copied into the array before close, so the loop never touches the closed cursor. This
        // must run after the CREATE for user above, or the query fails on a missing table.
        String[] cn = ccd.getColumnNames();
        ccd.close();
        // Stops at the first column named shopId. Only reaching the last name without a match
        // leads to the ALTER, so it runs at most once per call. The match ignores case because
        // SQLite column names are case-insensitive.
        for (int i = 0; i < cn.length; i++) {
            System.out.println("ccdd columns " + cn[i]);
            if (cn[i].equalsIgnoreCase("shopId")){
                break;
            }else {
                if (i==cn.length-1){
                    // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is
                    // given. Existing rows take that default.
                    db.execSQL("ALTER TABLE user ADD COLUMN shopId Text DEFAULT \"1\" NOT NULL");
                }
            }
        }

        System.out.println("onupgrade running");

    }

    /**
     * Keeps a local SQLite copy of shop data (products, categories, orders, stock entries, staff,
     * printer settings), with tables created in updatetable and category rows read and written here.
     */

    /**
     * Every statement here uses IF NOT EXISTS, so this can run on each start without error or data
     * loss. A table that already exists keeps its old columns, so a column added to one of these
     * statements never reaches existing installs. Only user.shopId is patched in below.
     */
    public void updatetable() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String sqlK = "CREATE TABLE  IF NOT EXISTS kot_table(kot_shop_id TEXT  , kot_no TEXT NOT NULL DEFAULT \"1\")";
        sqLiteDatabase.execSQL(sqlK);
        String sqll = "CREATE TABLE  IF NOT EXISTS lending_table(srNo INTEGER PRIMARY KEY AUTOINCREMENT, orderId TEXT NOT NULL, shopId TEXT NOT NULL, userId BIGINT(11) NOT NULL, creditAmount TEXT NOT NULL, empId TEXT , creditFlag TEXT    , time DATETIME NOT NULL DEFAULT (datetime('now', 'localtime')) )";
        sqLiteDatabase.execSQL(sqll);
        String sql = "CREATE TABLE  IF NOT EXISTS supplier_detail(supplierId INTEGER PRIMARY KEY AUTOINCREMENT, shopId TEXT NOT NULL, name TEXT NOT NULL, mobile BIGINT(11) NOT NULL, GSTIN TEXT NOT NULL, email TEXT DEFAULT \"N/A\", landLine TEXT DEFAULT \"0\" NOT NULL , address TEXT DEFAULT \"UNKNOWN\" NOT NULL, status TEXT)";
        sqLiteDatabase.execSQL(sql);
        // category has no primary key or unique constraint, so inserting the same categoryId twice
        // leaves two rows, and getCategory returns both.
        sqLiteDatabase.execSQL(" CREATE TABLE IF NOT EXISTS  category (categoryId TEXT,parent_categoryID TEXT DEFAULT \"0\" NOT NULL,Name TEXT NOT NULL,boost TEXT DEFAULT \"0.1\" NOT NULL,categoryDescription TEXT DEFAULT NULL,shopId TEXT  NOT NULL ,homeDelivery TEXT DEFAULT \"N\" NOT NULL,discountEnable TEXT DEFAULT \"Y\" NOT NULL,genric_id TEXT DEFAULT  NULL,image TEXT DEFAULT NULL,isImage TEXT DEFAULT \"N\" NOT NULL,createdTime TEXT )");
        sqLiteDatabase.execSQL(" CREATE TABLE IF NOT EXISTS product(productCatelogId INTEGER PRIMARY KEY AUTOINCREMENT ,shopId TEXT  NOT NULL,datetime DATETIME DEFAULT (datetime('now', 'localtime')),updated_time DATETIME DEFAULT (datetime('now', 'localtime')) NOT NULL,productName TEXT NOT NULL,barcode TEXT  NOT NULL ,hsn TEXT DEFAULT NULL,categoryId INTEGER DEFAULT \"1\" NOT NULL,IsActive TEXT DEFAULT \"Y\" NOT NULL,homeDelivery TEXT DEFAULT \"N\" NOT NULL,quantity REAL DEFAULT \"0\" NOT NULL,purchaseprice REAL DEFAULT \"0\" NOT NULL,price REAL NOT NULL,sellingPrice REAL NOT NULL,discount REAL DEFAULT \"0\" NOT NULL,description TEXT DEFAULT NULL,productType TEXT DEFAULT NULL,openStock TEXT DEFAULT \"N\" NOT NULL,weight REAL DEFAULT \"0\" NOT NULL,isMeasurable TEXT DEFAULT \"N\" NOT NULL,MeasureUnit TEXT DEFAULT \"NA\" NOT NULL,image TEXT DEFAULT \"http://api.shop.example/images/common-images/image-not-found.png\" NOT NULL,IsImage INTEGER DEFAULT \"0\" NOT NULL,boost INTEGER DEFAULT \"0\" NOT NULL,productId INTEGER DEFAULT  NULL,gstPercent INTEGER DEFAULT \"0\" NOT NULL,cess INTEGER DEFAULT \"0\" NOT NULL,isAdded TEXT DEFAULT \"N\" NOT NULL,empId TEXT DEFAULT \"0\" NOT NULL,alertOnProductQuantity INTEGER DEFAULT \"0\" NOT NULL,restrictQty INTEGER DEFAULT \"0\" NOT NULL ,cartMinAmount REAL DEFAULT \"0\" NOT NULL,rouge TEXT DEFAULT \"N\" NOT NULL,offer_product INTEGER DEFAULT \"0\" NOT NULL,offer_present TEXT DEFAULT \"N\" NOT NULL,expiry_date TEXT DEFAULT \"2099-01-01\" NOT NULL)");
        // Id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the rowid and the id of a
        // deleted row may be handed out again.
        sqLiteDatabase.execSQL("CREATE TABLE   IF NOT EXISTS free_product(Id INTEGER PRIMARY KEY, productCatelogId INTEGER NOT NULL DEFAULT \"0\", barcode TEXT NOT NULL, productName TEXT NOT NULL, categoryId INTEGER NOT NULL, IsActive INTEGER NOT NULL DEFAULT \"Y\", quantity REAL NOT NULL, purchaseprice REAL NOT NULL, price REAL NOT NULL, sellingPrice REAL NOT NULL, description TEXT NOT NULL DEFAULT \"NA\", openStock TEXT NOT NULL DEFAULT \"N\", image TEXT NOT NULL DEFAULT \"http://api.shop.example/images/common-images/image-not-found.png\", isMeasurable TEXT NOT NULL DEFAULT \"N\",MeasureUnit TEXT DEFAULT\"NA\" NOT NULL, transactionId TEXT DEFAULT NULL, distributorId INTEGER NOT NULL DEFAULT \"-1\", parentBarcode TEXT NOT NULL, OfferPerProduct REAL NOT NULL DEFAULT \"1\", hsn TEXT NOT NULL DEFAULT \"0\", shopId INTEGER NOT NULL DEFAULT \"1\")");
        sqLiteDatabase.execSQL("CREATE TABLE   IF NOT EXISTS PRN(PRNNo INTEGER PRIMARY KEY AUTOINCREMENT, distributorId INTEGER NOT NULL, shopId INTEGER NOT NULL, barcode TEXT NOT NULL, productName TEXT NOT NULL, quantity REAL NOT NULL, purchasePrice REAL NOT NULL, discount TEXT NOT NULL , gst TEXT NOT NULL DEFAULT \"0\", hsnNo TEXT NOT NULL, mrp REAL NOT NULL, sellingPrice REAL NOT NULL, categoryId INTEGER NOT NULL, cess INTEGER NOT NULL DEFAULT \"0\", transactionId TEXT DEFAULT NULL, entryDate DATETIME NOT NULL DEFAULT (datetime('now', 'localtime')) )");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS prn_Transaction(Id INTEGER PRIMARY KEY AUTOINCREMENT, prnTransactionId TEXT NOT NULL, shopId INTEGER NOT NULL, distributorId INTEGER NOT NULL, stafId TEXT DEFAULT NULL, total TEXT NOT NULL, dueAmount TEXT NOT NULL, status INTEGER NOT NULL, settledId INTEGER NOT NULL DEFAULT \"0\" ,billing_Date DATE NOT NULL )");
        sqLiteDatabase.execSQL("CREATE TABLE   IF NOT EXISTS grn(grnNo INTEGER PRIMARY KEY AUTOINCREMENT, invoiceNo TEXT NOT NULL, distributorId INTEGER NOT NULL, shopId INTEGER NOT NULL, barcode TEXT NOT NULL, productName TEXT NOT NULL, quantity REAL NOT NULL, purchasePrice REAL NOT NULL, discount TEXT NOT NULL , gst TEXT NOT NULL DEFAULT \"0\", hsnNo TEXT NOT NULL, mrp REAL NOT NULL, sellingPrice REAL NOT NULL, categoryId INTEGER NOT NULL, cess INTEGER NOT NULL DEFAULT \"0\", entryDate DATETIME NOT NULL DEFAULT (datetime('now', 'localtime')) , flag TEXT NOT NULL, exp_time TEXT NOT NULL DEFAULT \"2099-01-01\", invoiceDate DATETIME NOT NULL DEFAULT (datetime('now', 'localtime')), transactionId TEXT DEFAULT NULL, alertOnProductQuantity INTEGER DEFAULT\"0\" NOT NULL, rouge TEXT NOT NULL DEFAULT \"N\", productType TEXT DEFAULT NULL, measureUnit TEXT DEFAULT\"NA\" NOT NULL, weight REAL NOT NULL DEFAULT \"0\", isMeasurable TEXT NOT NULL DEFAULT \"N\")");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS grn_Transaction(Id INTEGER PRIMARY KEY AUTOINCREMENT, grnTransactionId TEXT NOT NULL, shopId INTEGER NOT NULL, distributorId INTEGER NOT NULL, stafId TEXT DEFAULT NULL, grnInvoiceNo TEXT DEFAULT NULL, total TEXT NOT NULL, taxable TEXT DEFAULT NULL, gst_type TEXT  DEFAULT NULL, paidAmount TEXT NOT NULL, dueAmount TEXT NOT NULL, paymentMode TEXT NOT NULL, chequeNo TEXT DEFAULT NULL, billing_Date DATE NOT NULL, getDate DATETIME NOT NULL, status INTEGER NOT NULL, settledId INTEGER NOT NULL DEFAULT \"0\")");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS damageProduct(damageProductId INTEGER PRIMARY KEY AUTOINCREMENT, productCatalogId TEXT NOT NULL, quantity INTEGER NOT NULL, empid INTEGER DEFAULT NULL, date DATETIME NOT NULL DEFAULT (datetime('now', 'localtime')), shopId INTEGER NOT NULL )");
        // productCatelogId is the whole key, so a product can appear once in this table across all
        // shops; a second insert for the same product fails even with a different shopId.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS favouriteProduct(productCatelogId INTEGER PRIMARY KEY AUTOINCREMENT, rank INTEGER NOT NULL, shopId INTEGER NOT NULL )");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS roles(roleId INTEGER PRIMARY KEY AUTOINCREMENT, shopId INTEGER NOT NULL, role_name INTEGER NOT NULL, first_page INTEGER NOT NULL DEFAULT 'Order' )");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS accessible_tab(sno INTEGER PRIMARY KEY AUTOINCREMENT, roleId INTEGER NOT NULL, access_tabId INTEGER NOT NULL )");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS tabs(access_tabId INTEGER PRIMARY KEY AUTOINCREMENT, access_tab_name TEXT NOT NULL, url TEXT NOT NULL, segment TEXT NOT NULL, icon TEXT NOT NULL, isActive TEXT NOT NULL DEFAULT 'y', webTab INTEGER NOT NULL DEFAULT 'N' )");


        String sqls = "CREATE TABLE  IF NOT EXISTS multiLogin(stafId INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT DEFAULT NULL, mobile BIGINT(11) NOT NULL, shopId INTEGER NOT NULL, password TEXT NOT NULL, active TEXT  NOT NULL , admin_flag TEXT NOT NULL, role INTEGER NOT NULL)";
        sqLiteDatabase.execSQL(sqls);

        String sqlp = "CREATE TABLE  IF NOT EXISTS paymentMode(payModeId INTEGER PRIMARY KEY AUTOINCREMENT, paymentMode TEXT DEFAULT NULL)";
        sqLiteDatabase.execSQL(sqlp);

        String sqlpm = "CREATE TABLE  IF NOT EXISTS payment_modes(sno INTEGER PRIMARY KEY AUTOINCREMENT, shopId INTEGER NOT NULL,paymodeId INTEGER NOT NULL )";
        sqLiteDatabase.execSQL(sqlpm);

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS user(userId INTEGER PRIMARY KEY AUTOINCREMENT, shopId TEXT NOT NULL DEFAULT '1', name TEXT DEFAULT NULL, email TEXT DEFAULT NULL, mobile BIGINT(11) NOT NULL, authId TEXT NOT NULL, address TEXT , gender TEXT NOT NULL, dob DATE DEFAULT NULL, image TEXT  , emailVerified TEXT NOT NULL DEFAULT 'N', mobileVerified TEXT NOT NULL DEFAULT 'N', otp INTEGER NOT NULL, referrer_code TEXT NOT NULL DEFAULT 'qwer', password TEXT, new_user TEXT NOT NULL DEFAULT 'N', rpg TEXT NOT NULL DEFAULT 'N', isRefered TEXT NOT NULL DEFAULT 'N', referral_code TEXT DEFAULT NULL, createdTime DATETIME  NOT NULL DEFAULT (datetime('now', 'localtime')), changeable TEXT NOT NULL DEFAULT 'Y', gst_no TEXT NOT NULL DEFAULT \"NA\")");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS gst_detail(sno INTEGER PRIMARY KEY AUTOINCREMENT, shopId INTEGER NOT NULL, gstShow TEXT DEFAULT 'N', gstInProductDisplay TEXT NOT NULL DEFAULT 'N', isinclusiveInProduct TEXT NOT NULL DEFAULT 'N', gstPercent INTEGER NOT NULL DEFAULT \"0\")");

        // orders uses CURRENT_TIMESTAMP, which SQLite stores in UTC, while most other tables here
        // default to datetime('now','localtime'). Times from the two kinds of column are not
        // directly comparable.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS orders ( ordersId TEXT PRIMARY KEY , invId TEXT DEFAULT NULL, shopId INTEGER DEFAULT NULL, status TEXT NOT NULL , mobile TEXT NOT NULL , raw TEXT NOT NULL ,update_raw TEXT ,isProductProcess TEXT NOT NULL DEFAULT 'N', empId INTEGER NOT NULL DEFAULT '0', time TIMESTAMP  NOT NULL DEFAULT CURRENT_TIMESTAMP)");

        String sqlcart = "CREATE TABLE  IF NOT EXISTS cart(cartId INTEGER PRIMARY KEY AUTOINCREMENT, authId TEXT NOT NULL, state TEXT NOT NULL DEFAULT 'incomplete',  shopId INTEGER NOT NULL DEFAULT '1', type TEXT NOT NULL DEFAULT 'zalbenex', time DATETIME  NOT NULL DEFAULT (datetime('now', 'localtime')))";
        sqLiteDatabase.execSQL(sqlcart);

        String sqluser = "CREATE TABLE  IF NOT EXISTS product_user_action(puId INTEGER PRIMARY KEY AUTOINCREMENT, actionn TEXT NOT NULL, authId TEXT NOT NULL ,  raw TEXT NOT NULL, barcodeid TEXT NOT NULL, time DATETIME  NOT NULL DEFAULT (datetime('now', 'localtime')))";
        sqLiteDatabase.execSQL(sqluser);

        String sqlrelation = "CREATE TABLE  IF NOT EXISTS user_shop_relation(user_relationId INTEGER PRIMARY KEY AUTOINCREMENT, authId TEXT NOT NULL, shopId INTEGER NOT NULL ,  created_time DATETIME  NOT NULL DEFAULT (datetime('now', 'localtime')), last_seen DATETIME   DEFAULT (datetime('now', 'localtime')), last_purchase TEXT DEFAULT NULL,  total_order REAL NOT NULL DEFAULT '0', total_revenue REAL NOT NULL DEFAULT '0', empId INTEGER DEFAULT NULL)";
        sqLiteDatabase.execSQL(sqlrelation);

        // createdTime is also UTC through CURRENT_TIMESTAMP, unlike the localtime columns.
        String sqltxn = "CREATE TABLE  IF NOT EXISTS user_txn(usrtxnId INTEGER PRIMARY KEY AUTOINCREMENT, txnId TEXT NOT NULL, status TEXT NOT NULL ,  isVerified TEXT NOT NULL DEFAULT 'y',  gateway TEXT NOT NULL DEFAULT 'payu',  productinfo TEXT NOT NULL ,  email TEXT NOT NULL,  udf1 TEXT NOT NULL,  udf2 TEXT NOT NULL,  udf3 TEXT NOT NULL,  firstname TEXT NOT NULL,  amount REAL NOT NULL , raw TEXT DEFAULT NULL,  txnRaw TEXT ,  createdTime TIMESTAMP  NOT NULL DEFAULT CURRENT_TIMESTAMP)";
        sqLiteDatabase.execSQL(sqltxn);
        // shopId is the primary key, so there is at most one printer settings row per shop.
        sqLiteDatabase.execSQL("CREATE TABLE   IF NOT EXISTS printer(shopId INTEGER PRIMARY KEY , contact1 TEXT NOT NULL , contact2 TEXT NOT NULL DEFAULT 'NA', gstno_flag TEXT NOT NULL DEFAULT 'Y', fssaiNo_flag TEXT NOT NULL DEFAULT 'N', address_flag TEXT NOT NULL DEFAULT 'Y', mrp_flag TEXT NOT NULL DEFAULT 'Y', sp_flag TEXT NOT NULL DEFAULT 'Y', tnc_content TEXT NOT NULL DEFAULT '1. Exchange only excepted with  in 2 hour of purchase time0X12. No replacement without orignal', thankyou_msg TEXT NOT NULL DEFAULT 'Thankyou for shopping', pname_wrap_flag TEXT NOT NULL DEFAULT 'Y', contact_flag TEXT NOT NULL DEFAULT 'Y', yousaved_flag TEXT NOT NULL DEFAULT 'Y', policy_flag TEXT NOT NULL DEFAULT 'Y', billTag_flag TEXT NOT NULL DEFAULT 'N', printGst TEXT NOT NULL DEFAULT 'Y', footerOne TEXT NOT NULL DEFAULT 'Happy Shopping, Thank you!!', footerTwo TEXT NOT NULL DEFAULT 'Footer Two', footerThree TEXT NOT NULL DEFAULT 'Footer Three', footerOneOnOff TEXT NOT NULL DEFAULT 'Y', footerTwoOnOff TEXT NOT NULL DEFAULT 'N', footerThreeOnOff TEXT NOT NULL DEFAULT 'N', kot_print TEXT NOT NULL DEFAULT 'N', composition TEXT NOT NULL DEFAULT 'N', printer_type TEXT NOT NULL DEFAULT 'addon')");

        // dateAdded is UTC through CURRENT_TIMESTAMP; dateEntered has no default and must be
        // supplied.
        String sqlexp = "CREATE TABLE  IF NOT EXISTS expenses(expenseId INTEGER PRIMARY KEY AUTOINCREMENT, shopId INTEGER NOT NULL, empId INTEGER NOT NULL ,  expenseType TEXT NOT NULL ,  flag TEXT NOT NULL ,  amount REAL NOT NULL ,  dateEntered DATE NOT NULL ,  paymentMode TEXT NOT NULL ,  paidTo TEXT DEFAULT NULL ,  comments TEXT DEFAULT NULL ,  IsActive TEXT NOT NULL ,  isUpdated TEXT DEFAULT NULL ,  dateAdded TIMESTAMP  NOT NULL DEFAULT CURRENT_TIMESTAMP)";
        sqLiteDatabase.execSQL(sqlexp);

        String sqlexpL = "CREATE TABLE  IF NOT EXISTS expensesLog(expenseLogId INTEGER PRIMARY KEY AUTOINCREMENT, expenseId INTEGER NOT NULL, shopId INTEGER NOT NULL, empId INTEGER NOT NULL ,  expenseType TEXT NOT NULL ,  flag TEXT NOT NULL ,  amount REAL NOT NULL ,  dateEntered DATE NOT NULL ,  paymentMode TEXT NOT NULL ,  paidTo TEXT DEFAULT NULL ,  comments TEXT DEFAULT NULL ,  isUpdated TEXT DEFAULT NULL ,  dateAdded DATE DEFAULT NULL ,  dateAddedMain TIMESTAMP  NOT NULL DEFAULT CURRENT_TIMESTAMP)";
        sqLiteDatabase.execSQL(sqlexpL);

        // Older databases may lack user.shopId; add it when no column of that name exists
        String tableUser = "shopId";
        // LIMIT 0 returns no rows but still exposes the table's column names, so this reads the
        // live schema of user without loading any data.
        Cursor ccd = sqLiteDatabase.rawQuery("SELECT * from user limit 0", null);
        String[] cn = ccd.getColumnNames();
        for (int i = 0; i < cn.length; i++) {
            System.out.println("ccdd columns " + cn[i]);
            // SQLite column names are case-insensitive, so a column spelled SHOPID or ShopId also
            // counts as present and must not be added again.
            if (cn[i].equalsIgnoreCase(tableUser)) {
                break;
            } else {
                // The ALTER runs only when the last column has also failed to match, which means
                // no column of that name exists. A match anywhere earlier breaks out first, so the
                // column is added at most once per call.
                if (i == (cn.length - 1)) {
                    // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is
                    // given; existing user rows get "1" as their shopId.
                    sqLiteDatabase.execSQL("ALTER TABLE user ADD COLUMN shopId Text DEFAULT \"1\" NOT NULL");
                }
            }
        }

    }

    /**
     * Inserts one category row built from the record's fields. Returns false when SQLite reports
     * failure (-1), for example when a NOT NULL column such as Name or shopId gets null.
     */
    public boolean addCategory(Record categoryList) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("categoryId", categoryList.getCategoryId());
        contentValues.put("parent_categoryID", categoryList.getParent_categoryID());
        contentValues.put("Name", categoryList.getName());
        contentValues.put("boost", categoryList.getBoost());
        contentValues.put("categoryDescription", categoryList.getCategoryDescription());
        contentValues.put("shopId", categoryList.getShopId());
        contentValues.put("homeDelivery", categoryList.getHomeDelivery());
        contentValues.put("discountEnable", categoryList.getDiscountEnable());
        contentValues.put("genric_id", categoryList.getGenricId());
        contentValues.put("image", categoryList.getImage());
        contentValues.put("isImage", categoryList.getIsImage());
        contentValues.put("createdTime", categoryList.getCreatedTime());
        long result = sqLiteDatabase.insert("category", null, contentValues);
        // The database is closed after every insert, so the next call opens it again through
        // getWritableDatabase.
        sqLiteDatabase.close();
        return ((result == -1) ? false : true);
    }

    /**
     * Returns only the categories whose shopId equals the current session's shop id, as a new
     * list. The list is empty, not null, when nothing matches.
     */
    public ArrayList<Record> getCategory() {
        ArrayList<Record> data = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String sql = "SELECT * FROM category Where shopId=?";
        // The shop id is bound as a text argument; shopId is a TEXT column here, so the comparison
        // is between strings.
        Cursor c = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(userSessions.getUserShopId())});
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop below
        // does not run and an empty list is returned.
        c.moveToFirst();

        while (!c.isAfterLast()) {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so a
            // category table without any of these columns fails here instead of yielding nulls.
            String name = c.getString(c.getColumnIndexOrThrow("Name"));

            String categoryId = c.getString(c.getColumnIndexOrThrow("categoryId"));
            String parentCategoryId = c.getString(c.getColumnIndexOrThrow("parent_categoryID"));
            String boost = c.getString(c.getColumnIndexOrThrow("boost"));

            String categoryDescription = c.getString(c.getColumnIndexOrThrow("categoryDescription"));
            String shopId = c.getString(c.getColumnIndexOrThrow("shopId"));
            String homeDelivery = c.getString(c.getColumnIndexOrThrow("homeDelivery"));
            String discountEnable = c.getString(c.getColumnIndexOrThrow("discountEnable"));
            String GenricId = c.getString(c.getColumnIndexOrThrow("genric_id"));
            String image = c.getString(c.getColumnIndexOrThrow("image"));
            String isImage = c.getString(c.getColumnIndexOrThrow("isImage"));
            String createdTime = c.getString(c.getColumnIndexOrThrow("createdTime"));


            // The constructor takes boost before name, which differs from the table's column
            // order, so keep this argument order in step with Record rather than with the schema.
            Record record = new Record(categoryId, parentCategoryId, boost, name, categoryDescription, shopId, homeDelivery, discountEnable, GenricId, image, isImage, createdTime);
            data.add(record);
            c.moveToNext();
        }
        // The cursor and database are closed only after every row has been copied into Record
        // objects, so the returned list does not depend on either.
        c.close();
        sqLiteDatabase.close();
        return data;
    }

    /**
     * SQLite helper for the shop's offline product data. These methods read and write
     * product rows: inserting products, looking them up by category, catalogue id,
     * name or barcode, and building the response objects from the query results.
     */

    /**
     * Returns the Name of the category with the given id.
     */
    public String getCategoryNameByid(String id) {
        SQLiteDatabase database = getReadableDatabase();
        String selectquery="SELECT Name FROM category WHERE categoryId=?";
        Cursor cursor=database.rawQuery(selectquery,new String[]{String.valueOf(id)});

        // The category id must exist. With no matching row the cursor has no current row and
        // getString throws.
        cursor.moveToFirst();
        return  cursor.getString(cursor.getColumnIndexOrThrow("Name"));
    }


    /**
     * Inserts one product row built from the upload Info and reports whether the insert succeeded.
     */
    public  boolean addProduct(Info info){

        SQLiteDatabase database=getWritableDatabase();
        ContentValues contentValues=new ContentValues();

        contentValues.put("productName",info.getProductName());
        // Null fields are left out of ContentValues, so those columns take the table's default
        // value instead of being written as NULL.
        if (info.getMeasureUnit()!=null)
            contentValues.put("MeasureUnit",info.getMeasureUnit());
        contentValues.put("price",info.getPrice());
        contentValues.put("sellingPrice",info.getSellingPrice());
        if (info.getDiscount()!=null)
            contentValues.put("discount",info.getDiscount());
        contentValues.put("shopId",info.getShopId());
        if (info.getIsMeasurable()!=null)
            contentValues.put("isMeasurable",info.getIsMeasurable());
        if (info.getOpenStock()!=null)
            contentValues.put("openStock",info.getOpenStock());
        if (info.getWeight()!=null)
            contentValues.put("weight",info.getWeight());
        if (info.getGstPercent()!=null)
            contentValues.put("gstPercent",info.getGstPercent());
        if (info.getQuantity()!=null)
            contentValues.put("quantity",info.getQuantity());
        // A missing purchase price is stored as "0" rather than being left unset, so later reads
        // of purchaseprice get a value for rows added here.
        if (info.getPurchaseprice()!=null)
            contentValues.put("purchaseprice",info.getPurchaseprice());
        else
            contentValues.put("purchaseprice","0");
        if (info.getEmpId()!=null)
            contentValues.put("empId",info.getEmpId());
        if (info.getIsAdded()!=null)
            contentValues.put("isAdded",info.getIsAdded());
        contentValues.put("barcode",info.getBarcode());
        if (info.getCategoryId()!=null)
            contentValues.put("categoryId",info.getCategoryId());
        if (info.getHomeDelivery()!=null)
            contentValues.put("homeDelivery",info.getHomeDelivery());
        Log.v("homeactive",String.valueOf(info.getHomeDelivery()));
        if (info.getHsn()!=null)
            contentValues.put("hsn",info.getHsn());
        if (info.getRouge()!=null)
            contentValues.put("rouge",info.getRouge());
        if (info.getProductId()!=null)
            contentValues.put("productId",info.getProductId());

        // The insert yields -1 on error. The database is closed whether or not the row went in.
        long res=database.insert("product",null,contentValues);
        database.close();
        return res != -1;
    }

    /**
     * Wraps the newest catalogue id of the current shop in an InsertAddedProductResponse.
     */
    public InsertAddedProductResponse getlastAddedProductCateglogId() {
        SQLiteDatabase database = getReadableDatabase();
        // This picks the largest productCatelogId among the current shop's rows, taken here as the
        // most recently added one. At least one product must exist for the shop, because with no
        // row moveToFirst fails and getString throws.
        String selectquery="Select productCatelogId FROM product where shopId=? ORDER BY productCatelogId DESC LIMIT 1";
        Cursor cursor=database.rawQuery(selectquery,new String[]{String.valueOf(userSessions.getUserShopId())});

        cursor.moveToFirst();
        String catelogid=cursor.getString(cursor.getColumnIndexOrThrow("productCatelogId"));
        InsertAddedProductResponse insertAddedProductResponse=new InsertAddedProductResponse();
        insertAddedProductResponse.setCatelogId(catelogid);
        return insertAddedProductResponse;
    }

    /**
     * Lists every product of one category for the shop named in the request, in whatever order
     * SQLite returns them. The shop comes from the request, not from the session.
     */
    public TopSellingProductsResponse getProductsbyCategory(TopSellingProductsRequest request) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.TopSellingProducts.Info info=request.getInfo();
        ArrayList<ProductDetail> detailArrayList=new ArrayList<>();
        SQLiteDatabase db=this.getReadableDatabase();


        String query="SELECT * FROM product WHERE categoryId=? AND shopId=?";

        Cursor c=db.rawQuery(query,new String[]{String.valueOf(info.getCategoryId()),String.valueOf(info.getShopId())});
        Log.v("cursorsd",""+c.getCount());
        // An empty result leaves isAfterLast true, so the loop is skipped and an empty list is
        // returned.
        c.moveToFirst();
        while (!c.isAfterLast()){
            ProductDetail detail=new ProductDetail();
            String productCatelogId=c.getString(c.getColumnIndexOrThrow("productCatelogId"));
            String barcode=c.getString(c.getColumnIndexOrThrow("barcode"));
            float quantity=c.getFloat(c.getColumnIndexOrThrow("quantity"));
            String Productname=c.getString(c.getColumnIndexOrThrow("productName"));
            String categoryId=c.getString(c.getColumnIndexOrThrow("categoryId"));
            String isactive=c.getString(c.getColumnIndexOrThrow("IsActive"));
            String gst=c.getString(c.getColumnIndexOrThrow("gstPercent"));
            String openstock=c.getString(c.getColumnIndexOrThrow("openStock"));
            String weight=c.getString(c.getColumnIndexOrThrow("weight"));
            String ismeasurable=c.getString(c.getColumnIndexOrThrow("isMeasurable"));
            String rouge=c.getString(c.getColumnIndexOrThrow("rouge"));
            String measureunit=c.getString(c.getColumnIndexOrThrow("MeasureUnit"));
            float price=c.getFloat(c.getColumnIndexOrThrow("price"));
            String purchasepriece=c.getString(c.getColumnIndexOrThrow("purchaseprice"));
            float sellingprice=c.getFloat(c.getColumnIndexOrThrow("sellingPrice"));


            // The product table supplies no sales figure, so the sold quantity is always 0 here.
            detail.setTotalQuantitySold(0F);
            detail.setCategoryId(categoryId);
            detail.setProductCatelogId(productCatelogId);
            detail.setBarcode(barcode);
            detail.setQuantityInStock(quantity);
            detail.setProductName(Productname);
            detail.setIsActive(isactive);
            detail.setGstPercent(gst);
            detail.setOpenStock(openstock);
            detail.setWeight(weight);
            detail.setIsMeasurable(ismeasurable);

            detail.setRouge(rouge);
            detail.setMeasureUnit(measureunit);
            detail.setPrice(price);
            detail.setPurchaseprice(purchasepriece);
            detail.setSellingPrice(sellingprice);
            detailArrayList.add(detail);

            c.moveToNext();

        }

        TopSellingProductsResponse response=new TopSellingProductsResponse();
        response.setProductDetail(detailArrayList);
        return  response;
    }

    /**
     * Looks up one product of the current shop by catalogue id.
     */
    public ProductDetail getProductbyCatelogid(String catelogId) {

        SQLiteDatabase db=this.getReadableDatabase();


        String query="SELECT * FROM product WHERE productCatelogId=? AND shopId=?";

        Cursor c=db.rawQuery(query,new String[]{String.valueOf(catelogId),String.valueOf(userSessions.getUserShopId())});
        Log.v("cursorsd",""+c.getCount());
        c.moveToFirst();
        ProductDetail detail=new ProductDetail();


        // When no row matches, an empty ProductDetail is returned rather than null. Callers must
        // check its fields, such as productCatelogId, to tell a miss from a hit. Only the first
        // row is used if several match.
        if (c.getCount()>0){

            String productCatelogId=c.getString(c.getColumnIndexOrThrow("productCatelogId"));
            String barcode=c.getString(c.getColumnIndexOrThrow("barcode"));
            float quantity=c.getFloat(c.getColumnIndexOrThrow("quantity"));
            String Productname=c.getString(c.getColumnIndexOrThrow("productName"));
            String categoryId=c.getString(c.getColumnIndexOrThrow("categoryId"));
            String isactive=c.getString(c.getColumnIndexOrThrow("IsActive"));
            String gst=c.getString(c.getColumnIndexOrThrow("gstPercent"));
            String openstock=c.getString(c.getColumnIndexOrThrow("openStock"));
            String weight=c.getString(c.getColumnIndexOrThrow("weight"));
            String ismeasurable=c.getString(c.getColumnIndexOrThrow("isMeasurable"));
            String rouge=c.getString(c.getColumnIndexOrThrow("rouge"));
            String measureunit=c.getString(c.getColumnIndexOrThrow("MeasureUnit"));
            float price=c.getFloat(c.getColumnIndexOrThrow("price"));
            String purchasepriece=c.getString(c.getColumnIndexOrThrow("purchaseprice"));
            float sellingprice=c.getFloat(c.getColumnIndexOrThrow("sellingPrice"));


            detail.setTotalQuantitySold(0F);
            detail.setCategoryId(categoryId);
            detail.setProductCatelogId(productCatelogId);
            detail.setBarcode(barcode);
            detail.setQuantityInStock(quantity);
            detail.setProductName(Productname);
            detail.setIsActive(isactive);
            detail.setGstPercent(gst);
            detail.setOpenStock(openstock);
            detail.setWeight(weight);
            detail.setIsMeasurable(ismeasurable);

            detail.setRouge(rouge);
            detail.setMeasureUnit(measureunit);
            detail.setPrice(price);
            detail.setPurchaseprice(purchasepriece);
            detail.setSellingPrice(sellingprice);

        }

        return  detail;
    }

    /**
     * Builds a partial ProductDetail from the product lookup below. The hsn argument is used only
     * in the log line.
     */
    public ProductDetail getProductbyhsngst(String hsn, String gstPercent) {
        SQLiteDatabase db=this.getReadableDatabase();


        String query="SELECT * FROM product WHERE productCatelogId=? AND shopId=?";

        Cursor c=db.rawQuery(query,new String[]{String.valueOf(gstPercent),String.valueOf(userSessions.getUserShopId())});
        Log.v("cursorsd",""+c.getCount()+" "+hsn+" "+gstPercent);
        c.moveToFirst();
        ProductDetail detail=new ProductDetail();


        // With no match the returned detail is empty. With a match, only the product name and
        // measure unit are filled in.
        if (c.getCount()>0){
            String Productname=c.getString(c.getColumnIndexOrThrow("productName"));
            String Measureunit=c.getString(c.getColumnIndexOrThrow("MeasureUnit"));
            System.out.println("unitedd "+c.getString(c.getColumnIndexOrThrow("hsn"))+" "+c.getString(c.getColumnIndexOrThrow("gstPercent")));
            detail.setProductName(Productname);
            detail.setMeasureUnit(Measureunit);

        }

        return  detail;
    }

    /**
     * Inserts a product received from a GRN under the current shop. The id, when present, is
     * stored as the empId.
     */
    public boolean addProductfromgrn(GrnProductWithFree pl, String id) {

        SQLiteDatabase db=getWritableDatabase();
        // prices rounded to two decimals
        double mrpfinal= (double) Math.round(Double.parseDouble(pl.getMrp())*100)/100;
        double purchasepricefrom= (double) (Math.round(pl.getPurchasePrice().doubleValue()*100))/100;
        double sellingpricefrom= (double) (Math.round(Double.parseDouble(pl.getSellingPrice())*100))/100;

        ContentValues contentValues=new ContentValues();
        contentValues.put("cess",pl.getCess());
        contentValues.put("barcode",pl.getBarcode());
        contentValues.put("productName",pl.getProductName());
        contentValues.put("price",mrpfinal);
        contentValues.put("sellingPrice",sellingpricefrom);
        contentValues.put("shopId",userSessions.getUserShopId());
        if (pl.getGst()!=null)
            contentValues.put("gstPercent",pl.getGst());
        // A zero count leaves quantity out of the insert, so the column takes its table default
        // instead of 0.
        if (pl.getCount()!=0)
            contentValues.put("quantity",pl.getCount());
        contentValues.put("purchaseprice",purchasepricefrom);
        if (id!=null)
            contentValues.put("empId",id);
        if (pl.getCategoryId()!=null)
            contentValues.put("categoryId",pl.getCategoryId());
        // Products added from a GRN are always marked for home delivery and given product type
        // "None", whatever the GRN row holds.
        contentValues.put("homeDelivery","Y");
        if (pl.getRouge()!=null)
            contentValues.put("rouge",pl.getRouge());
        contentValues.put("productType","None");

        long res=db.insert("product",null,contentValues);

        // The insert returns -1 on failure, so true means a row was written.
        return res != -1;
    }

    /**
     * Returns the hsn of the first product row with this catalogue id.
     */
    public String getHsnfrompid(String productCatelogId) {
        SQLiteDatabase database = getReadableDatabase();
        String selectquery="Select hsn from product where productCatelogId=?";
        Cursor cursor=database.rawQuery(selectquery,new String[]{String.valueOf(productCatelogId)});

        // The lookup is not limited to the current shop. It takes the first row with this
        // catalogue id, and it throws when there is none.
        cursor.moveToFirst();
        return  cursor.getString(cursor.getColumnIndexOrThrow("hsn"));
    }

    /**
     * Searches the current shop's products by name or barcode and returns every match as a Record.
     * An empty match gives an empty record list.
     */
    public ResponseProductBoth getProduct(RequestProductBoth data) {
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record> records=new ArrayList<>();
        Field fields=data.getInfo().getField();

        String shopid=userSessions.getUserShopId();
        String productname=fields.getName();
        String barcodenumber=fields.getValue();
        SQLiteDatabase db=getReadableDatabase();


        String query;
        String[] args;

        // The field name chooses the search mode. Only the exact string "productName" searches
        // names, and any other name falls through to the barcode search. The name must be
        // non-null, or equals throws.
        if (productname.equals("productName")){

            query="SELECT * FROM product WHERE productName like ? AND shopId=?";
            // Name lookup matches the text anywhere in productName, and SQLite LIKE ignores ASCII
            // case. A % or _ in the typed text is not escaped, so it acts as a wildcard.
            args=new String[]{"%"+barcodenumber+"%",String.valueOf(userSessions.getUserShopId())};
        }else{

            query="SELECT * FROM product WHERE barcode  like ? AND shopId=?";
            // Barcode lookup matches by suffix only, because the pattern has no trailing %. A
            // value of "4321" finds barcodes ending in 4321, so a typed tail of the barcode finds
            // the full code.
            args=new String[]{"%"+barcodenumber,String.valueOf(userSessions.getUserShopId())};
        }

        Cursor cursor=db.rawQuery(query,args);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            String cess=cursor.getString(cursor.getColumnIndexOrThrow("cess"));
            String barcode=cursor.getString(cursor.getColumnIndexOrThrow("barcode"));
            String alertquantity=cursor.getString(cursor.getColumnIndexOrThrow("alertOnProductQuantity"));
            String boost=cursor.getString(cursor.getColumnIndexOrThrow("boost"));
            String categoryId=cursor.getString(cursor.getColumnIndexOrThrow("categoryId"));
            String cartminamount=cursor.getString(cursor.getColumnIndexOrThrow("cartMinAmount"));
            String catelogid=cursor.getString(cursor.getColumnIndexOrThrow("productCatelogId"));
            String datetime=cursor.getString(cursor.getColumnIndexOrThrow("datetime"));
            String description=cursor.getString(cursor.getColumnIndexOrThrow("description"));
            String discount=cursor.getString(cursor.getColumnIndexOrThrow("discount"));
            String empId=cursor.getString(cursor.getColumnIndexOrThrow("empId"));
            String expirydate=cursor.getString(cursor.getColumnIndexOrThrow("expiry_date"));
            String gst=cursor.getString(cursor.getColumnIndexOrThrow("gstPercent"));
            String homedelevery=cursor.getString(cursor.getColumnIndexOrThrow("homeDelivery"));
            String hsn=cursor.getString(cursor.getColumnIndexOrThrow("hsn"));
            String image=cursor.getString(cursor.getColumnIndexOrThrow("image"));
            String isactive=cursor.getString(cursor.getColumnIndexOrThrow("IsActive"));
            String isadded=cursor.getString(cursor.getColumnIndexOrThrow("isAdded"));
            String ismeasurable=cursor.getString(cursor.getColumnIndexOrThrow("isMeasurable"));
            String measureunit=cursor.getString(cursor.getColumnIndexOrThrow("MeasureUnit"));
            String offerpresent=cursor.getString(cursor.getColumnIndexOrThrow("offer_present"));
            String offerproduct=cursor.getString(cursor.getColumnIndexOrThrow("offer_product"));
            String openstock=cursor.getString(cursor.getColumnIndexOrThrow("openStock"));
            String price=cursor.getString(cursor.getColumnIndexOrThrow("price"));
            String productid=cursor.getString(cursor.getColumnIndexOrThrow("productId"));
            String productname1=cursor.getString(cursor.getColumnIndexOrThrow("productName"));
            String producttype=cursor.getString(cursor.getColumnIndexOrThrow("productType"));
            String purchaseprice=cursor.getString(cursor.getColumnIndexOrThrow("purchaseprice"));
            String quantity=cursor.getString(cursor.getColumnIndexOrThrow("quantity"));
            String restrictquantity=cursor.getString(cursor.getColumnIndexOrThrow("restrictQty"));
            String rouge=cursor.getString(cursor.getColumnIndexOrThrow("rouge"));
            String sellingprice=cursor.getString(cursor.getColumnIndexOrThrow("sellingPrice"));
            String shopid1=cursor.getString(cursor.getColumnIndexOrThrow("shopId"));
            String updatetime=cursor.getString(cursor.getColumnIndexOrThrow("updated_time"));
            String weight=cursor.getString(cursor.getColumnIndexOrThrow("weight"));
            String isimage=cursor.getString(cursor.getColumnIndexOrThrow("IsImage"));

            // The Record takes the row's own shopId, which equals the session shop because of the
            // query filter.
            com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record  record=new com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductInfoByBoth.Record(catelogid,shopid1,productid,
                    categoryId,
                    isactive,
                    homedelevery,
                    productname1,
                    barcode,
                    quantity,
                    price,
                    sellingprice,
                    discount,description,producttype,openstock,weight,ismeasurable,measureunit,image,isimage,boost,datetime,purchaseprice,gst,hsn,rouge);


            records.add(record);
            cursor.moveToNext();

        }
        ResponseProductBoth responseProductBoth=new ResponseProductBoth();
        responseProductBoth.setRecords(records);
        return  responseProductBoth;
    }

    /**
     * Searches the current shop's products for the POS by name, by barcode ending, or by exact
     * barcode. An empty match gives an empty product list.
     */
    public ProductResponse getProductInfo(RequestProduct text) {
        ProductResponse responseProduct=new ProductResponse();
        ArrayList<Product> data=new ArrayList<>();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Info info=text.getInfo();

        String shopid=userSessions.getUserShopId();
        String productname=info.getProductname();
        String barcodenumber=info.getBarcodelastdegit();
        String newbarcode=info.getBarcode();
        SQLiteDatabase db=getReadableDatabase();


        String query;
        String[] args;
        // A non-null product name wins over the last-digits barcode search, so the last digits are
        // ignored whenever a name is given. The block below can still replace both.
        if(productname!=null) {
             query = "SELECT * FROM product WHERE   shopId=? AND productName like ?";
             args = new String[]{String.valueOf(userSessions.getUserShopId()), "%" + productname + "%"};
                System.out.println("Namis" + productname);
        }
        else {
            query = "SELECT * FROM product WHERE   shopId=? AND barcode like ?";
            // This matches barcodes that end with the given digits, like the suffix search in
            // getProduct.
            args = new String[]{String.valueOf(userSessions.getUserShopId()), "%" + barcodenumber};
            System.out.println("Namis" + barcodenumber);
        }
        // an exact scanned barcode takes precedence over name / partial barcode search
        if (newbarcode!=null){
            // Only the full barcode is trimmed. Surrounding whitespace would break the exact =
            // match, while the LIKE patterns above tolerate none of it either.
            newbarcode=newbarcode.trim();
            System.out.println("Namis9" + newbarcode);
            query="SELECT * FROM product WHERE barcode =? AND shopId=?";
            args=new String[]{newbarcode,String.valueOf(userSessions.getUserShopId())};
            System.out.println("Namis" + newbarcode);
        }
        Cursor cursor=db.rawQuery(query,args);
        cursor.moveToFirst();
        System.out.println("mamisj "+cursor.getCount());
        System.out.println("Namis9" + newbarcode+""+cursor.getCount());
        while (!cursor.isAfterLast()){
            String cess=cursor.getString(cursor.getColumnIndexOrThrow("cess"));
            String barcode=cursor.getString(cursor.getColumnIndexOrThrow("barcode"));
            String alertquantity=cursor.getString(cursor.getColumnIndexOrThrow("alertOnProductQuantity"));
            String boost=cursor.getString(cursor.getColumnIndexOrThrow("boost"));
            String categoryId=cursor.getString(cursor.getColumnIndexOrThrow("categoryId"));
            String cartminamount=cursor.getString(cursor.getColumnIndexOrThrow("cartMinAmount"));
            String catelogid=cursor.getString(cursor.getColumnIndexOrThrow("productCatelogId"));
            String datetime=cursor.getString(cursor.getColumnIndexOrThrow("datetime"));
            String description=cursor.getString(cursor.getColumnIndexOrThrow("description"));
            // Discount, price, quantity and selling price are read as floats here, while
            // getProduct reads them as strings.
            float discount=cursor.getFloat(cursor.getColumnIndexOrThrow("discount"));
            String empId=cursor.getString(cursor.getColumnIndexOrThrow("empId"));
            String expirydate=cursor.getString(cursor.getColumnIndexOrThrow("expiry_date"));
            String gst=cursor.getString(cursor.getColumnIndexOrThrow("gstPercent"));
            String homedelevery=cursor.getString(cursor.getColumnIndexOrThrow("homeDelivery"));
            String hsn=cursor.getString(cursor.getColumnIndexOrThrow("hsn"));
            String image=cursor.getString(cursor.getColumnIndexOrThrow("image"));
            String isactive=cursor.getString(cursor.getColumnIndexOrThrow("IsActive"));
            String isadded=cursor.getString(cursor.getColumnIndexOrThrow("isAdded"));
            String ismeasurable=cursor.getString(cursor.getColumnIndexOrThrow("isMeasurable"));
            String measureunit=cursor.getString(cursor.getColumnIndexOrThrow("MeasureUnit"));
            String offerpresent=cursor.getString(cursor.getColumnIndexOrThrow("offer_present"));
            String offerproduct=cursor.getString(cursor.getColumnIndexOrThrow("offer_product"));
            String openstock=cursor.getString(cursor.getColumnIndexOrThrow("openStock"));
            float price=cursor.getFloat(cursor.getColumnIndexOrThrow("price"));
            String productid=cursor.getString(cursor.getColumnIndexOrThrow("productId"));
            String productname1=cursor.getString(cursor.getColumnIndexOrThrow("productName"));
            String producttype=cursor.getString(cursor.getColumnIndexOrThrow("productType"));
            String purchaseprice=cursor.getString(cursor.getColumnIndexOrThrow("purchaseprice"));
            float quantity=cursor.getFloat(cursor.getColumnIndexOrThrow("quantity"));
            String restrictquantity=cursor.getString(cursor.getColumnIndexOrThrow("restrictQty"));
            String rouge=cursor.getString(cursor.getColumnIndexOrThrow("rouge"));
            float sellingprice=cursor.getFloat(cursor.getColumnIndexOrThrow("sellingPrice"));
            String shopid1=cursor.getString(cursor.getColumnIndexOrThrow("shopId"));
            String updatetime=cursor.getString(cursor.getColumnIndexOrThrow("updated_time"));
            String weight=cursor.getString(cursor.getColumnIndexOrThrow("weight"));
            String isimage=cursor.getString(cursor.getColumnIndexOrThrow("IsImage"));

            // The session shop id is passed instead of the row's shopId column. Both are equal
            // because the query filters on shopId.
            Product  record=new Product(catelogid,
                    shopid,
                    productid,
                    categoryId,
                    isactive,
                    homedelevery,
                    productname1,
                    barcode,
                    quantity,
                    price,
                    sellingprice,
                    discount,description,producttype,openstock,weight,ismeasurable,measureunit,image,isimage,boost,datetime,gst,alertquantity,purchaseprice,isadded,hsn,rouge,offerproduct,offerpresent);


            data.add(record);
            cursor.moveToNext();

        }
        responseProduct.setProducts(data);
        return  responseProduct;
    }

    /**
     * SQLite helper for the offline shop data. Product, damage and GRN rows are read and updated here,
     * and the shop-scoped queries take their shop id from the user session.
     */

    /**
     * Looks up products of the session shop by exact barcode. All matching rows are returned, and
     * an unmatched barcode gives an empty record list with a null cart id.
     */
    public com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.ProductResponse getScanProductInfo(String text) {

        com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.ProductResponse response = new com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.ProductResponse();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.Record> data = new ArrayList<>();
        String shopid = userSessions.getUserShopId();
        String name = text;
        SQLiteDatabase db = this.getReadableDatabase();
        // The barcode is bound as a parameter, and the shop id is appended to the SQL text from
        // the session.
        String sql = "SELECT * FROM product WHERE barcode=? AND shopId="+userSessions.getUserShopId();
        System.out.println("Namiss" + name);
        Cursor c = db.rawQuery(sql, new String[]{name});
        c.moveToFirst();
        System.out.println("Namiss" + name+c.getCount());
        // catalogue id of the first matching product, returned as the cart id
        String catelogidd = null;
        if (c.getCount() > 0){
           catelogidd = c.getString(c.getColumnIndexOrThrow("productCatelogId"));

        }

            while(!c.isAfterLast()){
                String cess = c.getString(c.getColumnIndexOrThrow("cess"));
                String barcode = c.getString(c.getColumnIndexOrThrow("barcode"));
                String alertonproductquantity = c.getString(c.getColumnIndexOrThrow("alertOnProductQuantity"));
                String boost = c.getString(c.getColumnIndexOrThrow("boost"));
                String categoryid = c.getString(c.getColumnIndexOrThrow("categoryId"));
                String cartminiamount = c.getString(c.getColumnIndexOrThrow("cartMinAmount"));
                String catelogid = c.getString(c.getColumnIndexOrThrow("productCatelogId"));
                String datetime = c.getString(c.getColumnIndexOrThrow("datetime"));
                String description = c.getString(c.getColumnIndexOrThrow("description"));
                // Discount, price and selling price are read as floats and turned back into
                // strings. A stored 10 therefore comes back as "10.0".
                float discount  = c.getFloat(c.getColumnIndexOrThrow("discount"));
                String empid = c.getString(c.getColumnIndexOrThrow("empId"));
                String expiry = c.getString(c.getColumnIndexOrThrow("expiry_date"));
                String gstpercent = c.getString(c.getColumnIndexOrThrow("gstPercent"));
                String homedelivery = c.getString(c.getColumnIndexOrThrow("homeDelivery"));
                String hsn = c.getString(c.getColumnIndexOrThrow("hsn"));
                String img = c.getString(c.getColumnIndexOrThrow("image"));
                String isactive = c.getString(c.getColumnIndexOrThrow("IsActive"));
                String isadded = c.getString(c.getColumnIndexOrThrow("isAdded"));
                String ismeasurable = c.getString(c.getColumnIndexOrThrow("isMeasurable"));
                String measureunit = c.getString(c.getColumnIndexOrThrow("MeasureUnit"));
                String offerpresent = c.getString(c.getColumnIndexOrThrow("offer_present"));
                String offerproduct = c.getString(c.getColumnIndexOrThrow("offer_product"));
                String openstock = c.getString(c.getColumnIndexOrThrow("openStock"));
                float price = c.getFloat(c.getColumnIndexOrThrow("price"));
                String productid = c.getString(c.getColumnIndexOrThrow("productId"));
                String productnme = c.getString(c.getColumnIndexOrThrow("productName"));
                String producttype = c.getString(c.getColumnIndexOrThrow("productType"));
                String purchaseprice = c.getString(c.getColumnIndexOrThrow("purchaseprice"));
                float quantity = c.getFloat(c.getColumnIndexOrThrow("quantity"));
                String restrictqty = c.getString(c.getColumnIndexOrThrow("restrictQty"));
                String rouge = c.getString(c.getColumnIndexOrThrow("rouge"));
                float sellingprice = c.getFloat(c.getColumnIndexOrThrow("sellingPrice"));
                String shopid1 = c.getString(c.getColumnIndexOrThrow("shopId"));
                String updated_time = c.getString(c.getColumnIndexOrThrow("updated_time"));
                String weight = c.getString(c.getColumnIndexOrThrow("weight"));
                String isimage = c.getString(c.getColumnIndexOrThrow("IsImage"));

                // Weight fills two constructor positions, and several positions are passed as
                // empty strings.
                com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.product_response.Record(userSessions.getUserShopId(), productid, isactive, barcode, String.valueOf(discount), "", producttype, "", "", "", "", img, datetime, String.valueOf(price), productnme, String.valueOf(sellingprice), openstock, weight, ismeasurable, measureunit, weight, categoryid, catelogid, rouge);
                data.add(record);
                c.moveToNext();


            }
            response.setRecords(data);
        response.setCartId(catelogidd);
        return response;
    }
    /**
     * Pages products or damaged products of the session shop and then filters them by request
     * type. The expiry date from the request is echoed back in the response.
     */
    public ProductInfoResponse getAllProduct(ProductInfoRequest request){
        request.getInfo();

        int offset = request.getInfo().getOffset();
        String type = request.getInfo().getType();
        String date = request.getInfo().getDate();
        ProductInfoResponse response = new ProductInfoResponse();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> data1 = new ArrayList<>();
        String shopid = userSessions.getUserShopId();
        SQLiteDatabase db = this.getReadableDatabase();
        String sql;
        System.out.println("damageiop " + offset );
        int limit = 20;
        // Offset is a 1-based page number. Page 1 gives 0, page 2 gives 20 and page 3 gives 40. An
        // offset of 1 or less makes newoffset zero or negative, which selects the 30-row first
        // page for products.
        int newoffset = (offset - 1) * 20;
        if(type!=null&&type.equals("damageProduct")) {

           // Damaged rows use the same 20-row step as products but have no 30-row first page. Page
           // 1 here is LIMIT 20 OFFSET 0.
           sql=  "SELECT * FROM damageProduct WHERE shopId=" + userSessions.getUserShopId() + " Limit " + limit+" OFFSET "+newoffset;
        }
        else {
            if (newoffset > 0) {
                sql = "SELECT * FROM product WHERE shopId=" + userSessions.getUserShopId() +"  LIMIT "+limit+" OFFSET "+newoffset ;
                Log.v("rsorsd", "nn");

            } else {
                // the first page holds 30 rows
                sql = "SELECT * FROM product WHERE shopId=" + userSessions.getUserShopId() +"  LIMIT "+30 ;

            }
        }
            Cursor c = db.rawQuery(sql, null);
            Log.v("cursorsd", "" + c.getCount());
            c.moveToFirst();
            while (!c.isAfterLast()) {
                com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record();
                String isadded=null;
                String productid;
                String isactive=null;
                 String boost;
                String categoryid;
                String expiry = null;
                String productname;
                String price;
                String sellingprice;
                String discount;
                String producttype;
                String purchaseprice;
                String openstock;
                String alertonproductquantity = null;
                 String ismeasurable;
                 String measureunit;
                 String weight;
                 String barcode;
                String homedelivery = null;
                String img;
                String catelogid;
                String quantity = null;
                String datetime;
                String description;
                String gstpercent;
                String hsn;
                String offerpresent;
                String offerproduct;
                // The same damageProduct test as above decides whether c holds damageProduct or
                // product rows.
                if(type!=null&&type.equals("damageProduct")){
                    // damaged rows take the product details from the matching product row, keeping their own quantity
                    String ss = "SELECT * FROM product where productCatelogId = "+c.getString(c.getColumnIndexOrThrow("productCatalogId"))+" AND shopId="+userSessions.getUserShopId();
                    Cursor cc = db.rawQuery(ss,null);
                    Log.v("cursorss",""+cc.getCount());
                    cc.moveToFirst();
                    // When no product row matches, the record keeps only its default values. The
                    // damageProduct filter below still adds it.
                    if(cc.getCount()>0){
                        System.out.println("cessst "+c.getString(c.getColumnIndexOrThrow("quantity")));
                        productname = cc.getString(cc.getColumnIndexOrThrow("productName"));
                        categoryid = cc.getString(cc.getColumnIndexOrThrow("categoryId"));
                        barcode = cc.getString(cc.getColumnIndexOrThrow("barcode"));
                        price = cc.getString(cc.getColumnIndexOrThrow("price"));
                        sellingprice = cc.getString(cc.getColumnIndexOrThrow("sellingPrice"));
                        purchaseprice = cc.getString(cc.getColumnIndexOrThrow("purchaseprice"));
                        isactive = cc.getString(cc.getColumnIndexOrThrow("IsActive"));
                        isadded = cc.getString(cc.getColumnIndexOrThrow("isAdded"));
                        openstock = cc.getString(cc.getColumnIndexOrThrow("openStock"));
                        measureunit = cc.getString(cc.getColumnIndexOrThrow("MeasureUnit"));
                        alertonproductquantity = cc.getString(cc.getColumnIndexOrThrow("alertOnProductQuantity"));
                        boost = cc.getString(cc.getColumnIndexOrThrow("boost"));
                        catelogid = cc.getString(cc.getColumnIndexOrThrow("productCatelogId"));
                        datetime = cc.getString(cc.getColumnIndexOrThrow("datetime"));
                        description = cc.getString(cc.getColumnIndexOrThrow("description"));
                        discount = cc.getString(cc.getColumnIndexOrThrow("discount"));
                        expiry = cc.getString(cc.getColumnIndexOrThrow("expiry_date"));
                        gstpercent = cc.getString(cc.getColumnIndexOrThrow("gstPercent"));
                        homedelivery = cc.getString(cc.getColumnIndexOrThrow("homeDelivery"));
                        hsn = cc.getString(cc.getColumnIndexOrThrow("hsn"));
                        img = cc.getString(cc.getColumnIndexOrThrow("image"));
                        ismeasurable = cc.getString(cc.getColumnIndexOrThrow("isMeasurable"));
                        offerpresent = cc.getString(cc.getColumnIndexOrThrow("offer_present"));
                        offerproduct = cc.getString(cc.getColumnIndexOrThrow("offer_product"));
                        productid = cc.getString(cc.getColumnIndexOrThrow("productId"));
                        producttype = cc.getString(cc.getColumnIndexOrThrow("productType"));

                        // This quantity comes from the damage row, while every other field comes
                        // from the matched product row.
                        quantity = c.getString(c.getColumnIndexOrThrow("quantity"));
                        weight = cc.getString(cc.getColumnIndexOrThrow("weight"));
                        record.setBarcode(barcode);
                        record.setBoost(boost);
                        record.setAlertOnProductQuantity(alertonproductquantity);
                        record.setDatetime(datetime);
                        record.setDescription(description);
                        record.setCategoryId(categoryid);
                        record.setDiscount(discount);
                        record.setExpiryDate(expiry);
                        record.setGstPercent(gstpercent);
                        record.setHomeDelivery(homedelivery);
                        record.setHsn(hsn);
                        record.setImage(img);
                        record.setIsActive(isactive);
                        record.setIsAdded(isadded);
                        record.setIsMeasurable(ismeasurable);
                        record.setMeasureUnit(measureunit);
                        record.setName(productname);
                        record.setOffer_present(offerpresent);
                        record.setOffer_product(offerproduct);
                        record.setOpenStock(openstock);
                        record.setProductCatelogId(catelogid);
                        record.setPrice(price);
                        record.setProductId(productid);
                        record.setProductType(producttype);
                        record.setProductName(productname);
                        record.setPurchaseprice(purchaseprice);
                        record.setQuantity(quantity);
                        record.setSellingPrice(sellingprice);
                        // The shop id comes from the session, not from the matched product row.
                        record.setShopId(shopid);
                        record.setWeight(weight);
                        record.setRouge(cc.getString(cc.getColumnIndexOrThrow("rouge")));
                    }
                }
                else {
                    productname = c.getString(c.getColumnIndexOrThrow("productName"));
                    categoryid = c.getString(c.getColumnIndexOrThrow("categoryId"));
                    barcode = c.getString(c.getColumnIndexOrThrow("barcode"));
                    price = c.getString(c.getColumnIndexOrThrow("price"));
                    sellingprice = c.getString(c.getColumnIndexOrThrow("sellingPrice"));
                    purchaseprice = c.getString(c.getColumnIndexOrThrow("purchaseprice"));
                    isactive = c.getString(c.getColumnIndexOrThrow("IsActive"));
                    isadded = c.getString(c.getColumnIndexOrThrow("isAdded"));
                    openstock = c.getString(c.getColumnIndexOrThrow("openStock"));
                    measureunit = c.getString(c.getColumnIndexOrThrow("MeasureUnit"));
                    alertonproductquantity = c.getString(c.getColumnIndexOrThrow("alertOnProductQuantity"));
                    boost = c.getString(c.getColumnIndexOrThrow("boost"));
                    catelogid = c.getString(c.getColumnIndexOrThrow("productCatelogId"));
                    datetime = c.getString(c.getColumnIndexOrThrow("datetime"));
                    description = c.getString(c.getColumnIndexOrThrow("description"));
                    discount = c.getString(c.getColumnIndexOrThrow("discount"));
                    expiry = c.getString(c.getColumnIndexOrThrow("expiry_date"));
                    gstpercent = c.getString(c.getColumnIndexOrThrow("gstPercent"));
                    homedelivery = c.getString(c.getColumnIndexOrThrow("homeDelivery"));
                    hsn = c.getString(c.getColumnIndexOrThrow("hsn"));
                    img = c.getString(c.getColumnIndexOrThrow("image"));
                    ismeasurable = c.getString(c.getColumnIndexOrThrow("isMeasurable"));
                    offerpresent = c.getString(c.getColumnIndexOrThrow("offer_present"));
                    offerproduct = c.getString(c.getColumnIndexOrThrow("offer_product"));
                    productid = c.getString(c.getColumnIndexOrThrow("productId"));
                    producttype = c.getString(c.getColumnIndexOrThrow("productType"));

                    quantity = c.getString(c.getColumnIndexOrThrow("quantity"));
                    String updated_time = c.getString(c.getColumnIndexOrThrow("updated_time"));
                    weight = c.getString(c.getColumnIndexOrThrow("weight"));





                    record.setBarcode(barcode);
                    record.setBoost(boost);
                    record.setAlertOnProductQuantity(alertonproductquantity);
                    record.setDatetime(datetime);
                    record.setDescription(description);
                    record.setCategoryId(categoryid);
                    record.setDiscount(discount);
                    record.setExpiryDate(expiry);
                    record.setGstPercent(gstpercent);
                    record.setHomeDelivery(homedelivery);
                    record.setHsn(hsn);
                    record.setImage(img);
                    record.setIsActive(isactive);
                    record.setIsAdded(isadded);
                    record.setIsMeasurable(ismeasurable);
                    record.setMeasureUnit(measureunit);
                    // Both the name and productName fields receive the same value.
                    record.setName(productname);
                    record.setOffer_present(offerpresent);
                    record.setOffer_product(offerproduct);
                    record.setOpenStock(openstock);
                    record.setProductCatelogId(catelogid);
                    record.setPrice(price);
                    record.setProductId(productid);
                    record.setProductType(producttype);
                    record.setProductName(productname);
                    record.setPurchaseprice(purchaseprice);
                    record.setQuantity(quantity);
                    record.setSellingPrice(sellingprice);
                    record.setShopId(shopid);
                    record.setWeight(weight);
                    record.setRouge(c.getString(c.getColumnIndexOrThrow("rouge")));
                }

                // keep only the rows that match the requested filter
                if(type.equals("all")) {
                    data1.add(record);
                }
    else         if(type.equals("lowInventry")) {
                            // Both quantity and the alert level must parse as numbers. A product
                            // is kept when its stock is at or below the alert level, so quantity 5
                            // with alert 5 counts as low.
                            if(Double.parseDouble(quantity)<=Double.parseDouble(alertonproductquantity)){
                                data1.add(record);
                            }
                }
                else         if(type.equals("inActive")){
                                if(isactive.equals("N")){

                                    data1.add(record);
                                }

                }
     else         if(type.equals("homeDeliveryOff")){
                                    if(homedelivery.equals("N")){

                                        data1.add(record);

                                    }

                    }
     else         if(type.equals("addedWhileBilling")){
                                        // Any isAdded value other than "N" counts as added while
                                        // billing, not only "Y".
                                        if(!isadded.equals("N")){

                                            data1.add(record);
                                        }

                        }

        else         if(type.equals("expiry")){
                                            // Plain string equality, so the request date and the
                                            // stored expiry_date must use exactly the same format.
                                            if(date.equals(expiry)){
                                                data1.add(record);
                                            }

                            }
     else         if(type.equals("damageProduct")){
                                                data1.add(record);

                                }
                c.moveToNext();
            }

        // Count is the number of rows the page query returned before the type filter, so it can be
        // larger than the number of records. For example, 30 rows fetched with 4 inactive gives
        // count 30 and 4 records under "inActive".
        response.setCount(c.getCount());
        response.setRecords(data1);
        response.setDateForExpiry(date);
        return response;
    }


    /**
     * Searches GRN entries by product name or barcode, returning the latest entry for each
     * matching barcode. The distributor and shop ids in the request do not filter the query.
     */
    public GrnPosProductResponse getProductFromGrnSearch(GrnPosProductRequest text){
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record> data1 = new ArrayList<>();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Info info = text.getInfo();
        String name = info.getProductName();
        String barcode = info.getBarcode();
        String distributorid = info.getDistributorId();
        String shopid = info.getShopId();
        SQLiteDatabase db = this.getReadableDatabase();
        String sql;
        String pattern;
        // latest GRN entry per barcode whose name or barcode matches the search text
        if (name != null) {
            // SQLite LIKE ignores case for ASCII letters by default. A % or _ typed in the search
            // text acts as a wildcard.
            sql = "SELECT * FROM grn AS GRN INNER JOIN (SELECT barcode,max(entryDate) AS entrydate FROM grn WHERE productName like ? GROUP BY barcode ) groupdata ON GRN.barcode = groupdata.barcode AND  GRN.entryDate=groupdata.entrydate";
            pattern = "%" + name + "%";
        } else {
            sql = "SELECT * FROM grn AS GRN INNER JOIN (SELECT barcode,max(entryDate) AS entrydate FROM grn WHERE barcode like ? GROUP BY barcode ) groupdata ON GRN.barcode = groupdata.barcode AND  GRN.entryDate=groupdata.entrydate";
            pattern = "%" + barcode + "%";
        }
        // The join keeps every grn row that shares a barcode's latest entryDate, so two entries on
        // the same latest date both come back.
        Cursor c = db.rawQuery(sql, new String[]{pattern});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record();
            record.setCess(c.getString(c.getColumnIndexOrThrow("cess")));
            record.setId(c.getInt(c.getColumnIndexOrThrow("transactionId")));
            record.setAlertOnProductQuantity(c.getInt(c.getColumnIndexOrThrow("alertOnProductQuantity")));
            // The stored quantity is exposed to callers as the record's count.
            record.setCount(c.getFloat(c.getColumnIndexOrThrow("quantity")));
            record.setCategoryId(c.getString(c.getColumnIndexOrThrow("categoryId")));
            record.setDiscount(c.getString(c.getColumnIndexOrThrow("discount")));
            record.setDistributorId(c.getString(c.getColumnIndexOrThrow("distributorId")));
            record.setExp_time(c.getString(c.getColumnIndexOrThrow("exp_time")));
            record.setGst(c.getInt(c.getColumnIndexOrThrow("gst")));
            record.setHsnNo(c.getString(c.getColumnIndexOrThrow("hsnNo")));
            record.setMeasureUnit(c.getString(c.getColumnIndexOrThrow("measureUnit")));
            record.setMrp(c.getString(c.getColumnIndexOrThrow("mrp")));
            record.setProductName(c.getString(c.getColumnIndexOrThrow("productName")));
            record.setRouge(c.getString(c.getColumnIndexOrThrow("rouge")));
            record.setPurchasePrice(c.getFloat(c.getColumnIndexOrThrow("purchasePrice")));
            record.setSellingPrice(c.getString(c.getColumnIndexOrThrow("sellingPrice")));
            record.setWeight(c.getString(c.getColumnIndexOrThrow("weight")));
            record.setProductType(c.getString(c.getColumnIndexOrThrow("productType")));
            data1.add(record);
            c.moveToNext();

        }
        GrnPosProductResponse responsedata = new GrnPosProductResponse();
        responsedata.setRecords(data1);
        return responsedata;
    }
    /**
     * Overwrites a product row's editable fields from the edit form data. Returns false only when
     * update reports -1.
     */
    public boolean updateProduct(com.zalbenex.barcode.barcodeshopkeeperapp.model.updateData.Info info){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        String measureunit = info.getMeasureUnit();
        // MeasureUnit, empId, rouge and the alert quantity are written only when non-null, so a
        // null keeps the stored value. Every other field is written as given, and a null there
        // stores NULL.
        if(measureunit!=null){
            contentValues.put("MeasureUnit",measureunit);
        }
        if(info.getAlertOnProductQuantity()!=null)
            contentValues.put("alertOnProductQuantity",info.getAlertOnProductQuantity());
        contentValues.put("productName",info.getProductName());
        contentValues.put("price",info.getPrice());
        contentValues.put("sellingPrice",info.getSellingPrice());
        contentValues.put("discount",info.getDiscount());
        contentValues.put("shopId",info.getShopId());
        contentValues.put("isMeasurable",info.getIsMeasurable());
        contentValues.put("openStock",info.getOpenStock());
        contentValues.put("weight",info.getWeight());
        contentValues.put("gstPercent",info.getGstPercent());
        contentValues.put("quantity",info.getQuantity());
        contentValues.put("purchaseprice",info.getPurchaseprice());
        if(info.getEmpId()!=null) {
            contentValues.put("empId", info.getEmpId());
        }
        contentValues.put("IsActive",info.getIsActive());
       contentValues.put("barcode",info.getBarcode());
        contentValues.put("categoryId",info.getCategoryId());
        Log.v("homeactivedatabase",info.getHomeDelivery());
        contentValues.put("homeDelivery",info.getHomeDelivery());
        contentValues.put("hsn",info.getHsn());
        if(info.getRouge()!=null){
            contentValues.put("rouge",info.getRouge());
        }

        // productId is set to the same value used to match productCatelogId in the update below.
        contentValues.put("productId",info.getProductId());


        // The row is found by productCatelogId equal to info.getProductId(), and the same value is
        // written into productId below. update returns the number of rows changed, so an id with
        // no row gives 0, and this method still returns true.
        long result = db.update("product",contentValues,"productCatelogId=?",new String[]{info.getProductId()});


        db.close();
        Log.v("updateresult",""+result);
        if(result==-1){
            return false;

        }
        else {
            return true;
        }



    }

    /**
     * Applies a goods receipt to the product whose productCatelogId equals id. Stock, tax,
     * category, alert level and expiry are replaced from the receipt.
     */
    public boolean updateProductfromgrn(GrnProductWithFree info,String id){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("quantity",info.getCount());
        contentValues.put("categoryId",info.getCategoryId());
        contentValues.put("gstPercent",info.getGst());
        contentValues.put("hsn",info.getHsnNo());
        contentValues.put("cess",info.getCess());
        // A goods receipt always marks the product active, whatever its previous state.
        contentValues.put("IsActive","Y");
        contentValues.put("alertOnProductQuantity",info.getAlertOnProductQuantity());
        contentValues.put("rouge",info.getRouge());
        contentValues.put("expiry_date",info.getExp_time());

  // Offer columns change only when isOffer is exactly "Y". Any other value, including null, leaves
  // the stored offer_present and offer_product as they were.
  if("Y".equals(info.getIsOffer())){
      contentValues.put("offer_present",info.getIsOffer());
      contentValues.put("offer_product",info.getIsOfferOnProduct());
  }


        // As in updateProduct, update reports rows changed, so only -1 maps to false. An unmatched
        // id returns true.
        long result = db.update("product",contentValues,"productCatelogId=?",new String[]{id});

        if(result==-1){
            return false;

        }
        else {
            return true;
        }



    }
    /**
     * Sets IsActive on the product with the given catalogue id and closes the database afterwards.
     */
    public boolean activeProduct(String active,String id){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("IsActive",active);
        long result = db.update("product",contentValues,"productCatelogId=?",new String[]{id});

        db.close();
        Log.v("updateresult",""+result);
        if(result==-1){
            return false;

        }
        else {
            return true;
        }



    }
    /**
     * Returns the quantity of the first product row whose productCatelogId equals id. The active
     * argument is not used, and a NULL quantity reads as 0.
     */
    public float getProductQuantity(String active,String id){
        SQLiteDatabase db = this.getReadableDatabase();
        float quantity = 0;
        // The query is not limited to the session shop, so the first matching row from any shop is
        // used.
        String sql = "Select quantity FROM product Where productCatelogId = ?";
        Cursor c = db.rawQuery(sql,new String[]{id});
        c.moveToFirst();
        if(c!=null){
            quantity = c.getFloat(c.getColumnIndexOrThrow("quantity"));
        }
        return quantity;

    }

    /**
     * SQLite access for suppliers, products, free products and GRN records. Most queries are limited
     * to userSessions.getUserShopId(), so userSessions must be set before those methods are called.
     */


    public boolean setProductQuantity(String qty, String productCatalogueId) {
        boolean isUpdated = false;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("quantity", qty);
        int result = db.update("product", cv, "productCatelogId=?", new String[]{productCatalogueId});
        isUpdated = result != -1;
        return isUpdated;
    }


    /**
     * Inserts a supplier with status "0" and returns its id. The id is read back as the highest
     * supplierId for the session's shop, so it is the new row only when shopId is that same shop.
     */
    public String addName(String name, String mobile, String gstno, String email, String landline, String address, String shopId) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("mobile", mobile);
        contentValues.put("email", email);
        contentValues.put("GSTIN", gstno);
        contentValues.put("landLine", landline);
        contentValues.put("address", address);
        contentValues.put("shopId", shopId);
        contentValues.put("status", "0");

        db.insert("supplier_detail", null, contentValues);
        db.close();

        SQLiteDatabase dbs = this.getReadableDatabase();

        String sql = "SELECT supplierId FROM supplier_detail WHERE shopId=" + userSessions.getUserShopId() + " ORDER BY supplierId DESC LIMIT  1;";
        Cursor c = dbs.rawQuery(sql, null);
        c.moveToFirst();
        String id = c.getString(c.getColumnIndexOrThrow("supplierId"));
        db.close();
        return id;

    }

    public Cursor getNames() {
        SQLiteDatabase db = this.getReadableDatabase();

        String sql = "SELECT * FROM supplier_detail WHERE shopId=" + userSessions.getUserShopId() + " ORDER BY supplierId ASC;";

        // The database stays open: the caller reads the cursor, which fills as it is read.
        Cursor c = db.rawQuery(sql, null);
        return c;
    }


    /**
     * Matches suppliers whose name contains tosearch anywhere. Any % or _ inside tosearch acts as
     * a LIKE wildcard, and an empty string matches every supplier of the shop.
     */
    public ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record> getSearchNames(String tosearch) {
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record> data = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT * FROM supplier_detail WHERE name like ?" + " AND shopId=" + userSessions.getUserShopId();
        Cursor c = db.rawQuery(sql, new String[]{"%" + tosearch + "%"});
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record record;
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {



            String nameindex = c.getString(c.getColumnIndexOrThrow("name"));
            String idindex = c.getString(c.getColumnIndexOrThrow("supplierId"));
            String mobileindex = c.getString(c.getColumnIndexOrThrow("mobile"));
            String gstnoindex = c.getString(c.getColumnIndexOrThrow("GSTIN"));
            String emailindex = c.getString(c.getColumnIndexOrThrow("email"));
            String landlineindex = c.getString(c.getColumnIndexOrThrow("landLine"));
            String addressindex = c.getString(c.getColumnIndexOrThrow("address"));
             record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetSuppliresPosGrn.Record(idindex, mobileindex, nameindex, gstnoindex,landlineindex,emailindex,addressindex);
             data.add(record);
        }
        db.close();
        return data;
    }


    /**
     * Builds the response from every supplier of the session shop. The count equals the number of
     * records returned. status is read only for logging.
     */
    public SupplierDetailResponse getAllNames(){
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.SupplierDetail.Record> data = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT * FROM supplier_detail WHERE shopId=" + userSessions.getUserShopId();

        Cursor c = db.rawQuery(sql, null);
        int i=0;
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SupplierDetail.Record record;

        i=c.getCount();
        Log.v("cursorsize",""+ c.getCount());

        for(c.moveToFirst();!c.isAfterLast();c.moveToNext()){


            String status = c.getString(c.getColumnIndexOrThrow("status"));
            String nameindex = c.getString(c.getColumnIndexOrThrow("name"));
            Log.v("cursorname",""+ nameindex);
            String idindex = c.getString(c.getColumnIndexOrThrow("supplierId"));
            String mobileindex = c.getString(c.getColumnIndexOrThrow("mobile"));
            String gstnoindex = c.getString(c.getColumnIndexOrThrow("GSTIN"));
            String emailindex = c.getString(c.getColumnIndexOrThrow("email"));
            String landlineindex = c.getString(c.getColumnIndexOrThrow("landLine"));
            String addressindex = c.getString(c.getColumnIndexOrThrow("address"));
Log.v("printall",nameindex+" "+status);
             record=new com.zalbenex.barcode.barcodeshopkeeperapp.model.SupplierDetail.Record();
            record.setAddress(addressindex);
            record.setEmail(emailindex);
            record.setGSTIN(gstnoindex);
            record.setMobile(mobileindex);
            record.setName(nameindex);
            record.setLandLine(landlineindex);
            record.setSupplierId(idindex);

            data.add(record);
        }

        db.close();
        SupplierDetailResponse supplierDetailResponse=new SupplierDetailResponse();
        supplierDetailResponse.setRecords(data);
        supplierDetailResponse.setCount(i);

        return supplierDetailResponse;
    }

    public void updateSupplierStatus(String supplierid, String status) {
        SQLiteDatabase db = this.getWritableDatabase();
        String strSQL = "UPDATE supplier_detail SET status = ? WHERE supplierId = ?";

        db.execSQL(strSQL, new Object[]{status, supplierid});
    }

    /**
     * Stores one free item received with a GRN. shopId comes from the session, not from the item,
     * and hsn is written only when it is present.
     */
    public boolean addFreeProductfromGrn(FreeProducts freeProducts) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("barcode", freeProducts.getBarcode());
        contentValues.put("productName", freeProducts.getProductName());
        contentValues.put("price", freeProducts.getMrp());
        contentValues.put("sellingPrice", freeProducts.getSellingPrice());
        contentValues.put("shopId", userSessions.getUserShopId());
        contentValues.put("categoryId", freeProducts.getCategoryId());
        contentValues.put("purchaseprice", freeProducts.getPurchasePrice());
        contentValues.put("quantity", freeProducts.getCount());
        contentValues.put("transactionId", freeProducts.getTransactionId());

        contentValues.put("OfferPerProduct", freeProducts.getOfferPerProduct());
        contentValues.put("parentBarcode",freeProducts.getParentBarcode());

        if (freeProducts.getHsnNo() != null) {
            contentValues.put("hsn", freeProducts.getHsnNo());
        }

        contentValues.put("distributorId",freeProducts.getDistributorId());

        long result = db.insert("free_product", null, contentValues);

        return result != -1;
    }

    public void getFreeProducts(String Id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT * FROM free_product WHERE Id = ?";
        db.rawQuery(sql, new String[]{String.valueOf(Id)});

        db.close();

    }

    /**
     * Returns every free product of the session shop. The count equals the number of records.
     */
    public FreeProductInfoResponse getAllFreeProducts() {
        SQLiteDatabase db = this.getWritableDatabase();

        String sql = "SELECT * FROM free_product WHERE shopId=" + userSessions.getUserShopId();

        FreeProductInfoResponse freeProductInfoResponse = new FreeProductInfoResponse();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.FreeProductInfo.Record> data = new ArrayList<>();

        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();

        while (!c.isAfterLast()) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.FreeProductInfo.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.FreeProductInfo.Record();
            record.setBarcode(c.getString(c.getColumnIndexOrThrow("barcode")));
            record.setCategoryId(c.getString(c.getColumnIndexOrThrow("categoryId")));
            record.setIsActive(c.getString(c.getColumnIndexOrThrow("IsActive")));

            record.setIsMeasurable(c.getString(c.getColumnIndexOrThrow("isMeasurable")));

            record.setPrice(c.getString(c.getColumnIndexOrThrow("price")));

            record.setMeasureUnit(c.getString(c.getColumnIndexOrThrow("MeasureUnit")));

            record.setOfferPerProduct(c.getString(c.getColumnIndexOrThrow("OfferPerProduct")));
            record.setProductName(c.getString(c.getColumnIndexOrThrow("productName")));

            record.setPurchaseprice(c.getString(c.getColumnIndexOrThrow("purchaseprice")));

            record.setQuantity(c.getString(c.getColumnIndexOrThrow("quantity")));

            record.setSellingPrice(c.getString(c.getColumnIndexOrThrow("sellingPrice")));
            data.add(record);
            c.moveToNext();
        }
        db.close();
        freeProductInfoResponse.setCount(c.getCount());
        freeProductInfoResponse.setRecords(data);
        return freeProductInfoResponse;
    }

    /**
     * Saves one GRN as a single all-or-nothing batch. For each product it writes the grn row, then
     * the free item if the product carries an offer, then the stock row, and finally the
     * grn_Transaction header. Any false result or exception ends the transaction without marking
     * it successful, so every row written in this call is rolled back. The helpers call
     * getWritableDatabase(), which on SQLiteOpenHelper returns the same open database, so their
     * writes join this transaction.
     */
    public boolean grnactivity(RequestForSveGrn saveGrnProduct) {


        com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.Info info = saveGrnProduct.getInfo();

        ArrayList<GrnProductWithFree> grnProductCatelogs = (ArrayList<GrnProductWithFree>) info.getProducts();

        // The id is read once, before the transaction starts. The same number then goes into every
        // grn row, every free product and the grn_Transaction header, which is how those rows are
        // tied to each other.
        int maxgrnid = maxgrnno();


        SQLiteDatabase dbms = this.getWritableDatabase();
        try {

            dbms.beginTransaction();

            ArrayList<FreeProducts> freeProducts = new ArrayList<>();
            Log.v("impdist", info.getDistributorId());


            for (GrnProductWithFree grnProductCatelog : grnProductCatelogs) {
                boolean goahead = addGrn(grnProductCatelog, info, maxgrnid);
                if (goahead == false) {
                    dbms.endTransaction();
                    dbms.close();
                    return false;
                }
                if (grnProductCatelog.getIsOffer() != null) {

                    if (grnProductCatelog.getIsOffer().equals("Y")) {

                        FreeProducts freeProducts1 = grnProductCatelog.getFreeProducts();

                        // The free item gets the same transaction id as the GRN that brought it
                        // in.
                        freeProducts1.setTransactionId(maxgrnid);
                        boolean addFreeProductfromGrn = addFreeProductfromGrn(freeProducts1);
                        if (!addFreeProductfromGrn) {
                            dbms.endTransaction();
                            dbms.close();
                          Log.v("freeproduct","FALSE");
                            return false;
                        }
                       Log.v("freeproduct","TRUE");
                    }
                }
                Log.v("insertres","result"+dbms.inTransaction()+" "+dbms.isDbLockedByCurrentThread());
                boolean insertresult= updateOrInsertFromGrnProduct(grnProductCatelog, String.valueOf(info.getEmpId()));

                if (!insertresult) {

                    dbms.endTransaction();
                    dbms.close();
                    return false;
                }
              Log.v("insertrest",insertresult+" ");
            }

            Log.v("insertres","result"+dbms.inTransaction()+" "+dbms.isDbLockedByCurrentThread());
            boolean isGrnDone = grnTransaction(saveGrnProduct, maxgrnid);

            // The session GRN number is changed only when the whole batch has committed.
            if (isGrnDone) {
                userSessions.setgrnno(String.valueOf(maxgrnid));
                // This must come before endTransaction; otherwise endTransaction rolls everything
                // back.
                dbms.setTransactionSuccessful();
                dbms.endTransaction();
                dbms.close();
                return true;
            } else {
                dbms.endTransaction();
                dbms.close();

                return false;
            }


        } catch (Exception ee) {
            ee.printStackTrace();
            dbms.endTransaction();
            dbms.close();
            return false;
        }

    }

    /**
     * An existing product row is matched on barcode, shop and all three prices rounded to two
     * decimals. If the same barcode arrives at a different price, it becomes a new product row
     * instead of adding stock to the old one. When several rows match, the most recent one by
     * datetime is used.
     */
    public boolean updateOrInsertFromGrnProduct(GrnProductWithFree grnProductWithFree, String empid) {

        SQLiteDatabase db = this.getWritableDatabase();
        String catelogid = "";
        float quantity = 0;

        String shopid = userSessions.getUserShopId();

        // Prices are rounded to cents so they compare the same way as Round(...,2) in SQL. For
        // example, an MRP of "49.999" becomes 4999.9, rounds to 5000, and the query then compares
        // against 50.0. A non-numeric MRP or selling price throws NumberFormatException, which
        // grnactivity treats as a failed batch.
        double pricechk = Double.parseDouble(grnProductWithFree.getMrp());
        pricechk = pricechk * 100;
        double price = Math.round(pricechk) / 100.0d;

        // The purchase price goes through float before rounding, so it carries float precision
        // rather than double.
        double purchasechk = grnProductWithFree.getPurchasePrice().floatValue();
        purchasechk = purchasechk * 100;
        double pp = Math.round(purchasechk) / 100.0d;

        double sellingchk = Double.parseDouble(grnProductWithFree.getSellingPrice());
        sellingchk = sellingchk * 100;
        double sp = Math.round(sellingchk) / 100.0d;

        String sql = "SELECT * FROM product WHERE barcode = ? AND shopId = " + shopid + " AND Round(price,2) = " + price + " AND Round(purchaseprice,2) = " + pp + " AND Round(sellingPrice,2) = " + sp + " ORDER BY datetime DESC LIMIT 1";
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(grnProductWithFree.getBarcode())});
        c.moveToFirst();

        if (c.getCount() == 0) {
            // product does not exist, add it
            boolean result = addProductfromgrn(grnProductWithFree, empid);
            if (!result) {
                Log.v("productentered:", "" + result);
                return false;
            }
            Log.v("productentered:", "" + result);

        } else {
            catelogid = c.getString(c.getColumnIndexOrThrow("productCatelogId"));
            quantity = c.getFloat(c.getColumnIndexOrThrow("quantity"));

            // Stock already on hand is added to the incoming count only when it is zero or more.
            // For example, a stored 3 plus an incoming 10 passes 13 on. A negative stored quantity
            // leaves the incoming count as it is. This changes the caller's object.
            if (quantity >= 0)
                grnProductWithFree.setCount(grnProductWithFree.getCount() + quantity);

            boolean result = updateProductfromgrn(grnProductWithFree, catelogid);
            if (!result) {
                Log.v("updateproduct from grn", "error");
                return false;
            }
            Log.v("updateproduct from grn", "fine");
        }
        return true;
    }


    /**
     * Returns 1 when the grn table has no rows at all, or when the session shop has none.
     * Otherwise it returns the transactionId of the shop's row with the highest grnNo, plus one.
     * The emptiness check counts rows for every shop, while the lookup is limited to this shop.
     */
    public int maxgrnno() {
        int maxgrnid = 1;
        SQLiteDatabase dbs = this.getReadableDatabase();

        if (DatabaseUtils.queryNumEntries(dbs, "grn") > 0) {
            Cursor c;
            c = dbs.rawQuery("SELECT grnNo,transactionId FROM grn  WHERE shopId=" + userSessions.getUserShopId() + " ORDER BY grnNo DESC LIMIT 1", null);
            if (c.moveToFirst()) {
                int idfromdb = c.getInt(c.getColumnIndexOrThrow("transactionId"));

                maxgrnid = idfromdb + 1;
                Log.v("maxgrnid", String.valueOf(maxgrnid + "//"));
            }
        }

        dbs.close();
        return maxgrnid;

    }


    /**
     * Writes the header row for one GRN. A non-numeric total or paid value throws here instead of
     * returning false.
     */
    public boolean grnTransaction(RequestForSveGrn saveGrnProduct, int maxgrnid) {

        com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.Info info = saveGrnProduct.getInfo();

        double duepri = Double.parseDouble(info.getTotal()) - Double.parseDouble(info.getPaid());  // to calculate due amount

        SQLiteDatabase db = this.getWritableDatabase();

        // The due amount is rounded to cents. For example, total "100.10" and paid "60" gives 40.1
        // after the subtraction, which becomes 4010 cents and is stored as 40.1.
        long amt = Math.round(100 * duepri);   // to handle rounding errors
        double duepri1 = amt;
        double dueamount = duepri1 / 100;
        Log.v("logamount", "" + dueamount);

        // status is 0 when fully paid, 1 when money is still due, and 2 when more was paid than
        // the total.
        int flag = 0;
        if (dueamount > 0) {
            flag = 1;
        }
        if (dueamount < 0) {
            flag = 2;
        }
        // The timestamp uses the device's default time zone and locale.
        String datePattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat df = new SimpleDateFormat(datePattern);
        Date today = new Date();
        String pdate = df.format(today);
        ContentValues contentValues=new ContentValues();
        contentValues.put("status", flag);
        if(info.getChequeNo()!=null){
            contentValues.put("chequeNo", info.getChequeNo());
        }
        contentValues.put("distributorId", info.getDistributorId());
        contentValues.put("stafId", info.getEmpId());
        contentValues.put("dueAmount", dueamount);
        contentValues.put("grnTransactionId", maxgrnid);
        contentValues.put("billing_Date", info.getInvoiceDate());
        contentValues.put("getDate",pdate);
        contentValues.put("grnInvoiceNo", info.getInvoiceNo());
        contentValues.put("paidAmount", info.getPaid());
        contentValues.put("paymentMode", info.getPayment());
        contentValues.put("shopId",info.getShopId());
        contentValues.put("total",info.getTotal());
        long result = db.insert("grn_Transaction", null, contentValues);

       if(result==-1)
       {
           return false;
       }else
       {
           return true;
       }



    }

    /**
     * Writes one grn line for a product, tagged with the shared transaction id and the flag "grn".
     * A missing discount is stored as "0". cess, alertOnProductQuantity and rouge are left out of
     * the row when they are null.
     */
    public boolean addGrn(GrnProductWithFree grnProductCatelog, com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.Info info, int maxgrnid) {

        SQLiteDatabase db = this.getWritableDatabase();


        ContentValues contentValues = new ContentValues();

        contentValues.put("transactionId", maxgrnid);
        contentValues.put("flag", "grn");
        contentValues.put("invoiceNo", info.getInvoiceNo());
        contentValues.put("invoiceDate", info.getInvoiceDate());
        contentValues.put("shopId", info.getShopId());
        contentValues.put("distributorId", info.getDistributorId());
        contentValues.put("quantity", grnProductCatelog.getCount());
        contentValues.put("barcode", grnProductCatelog.getBarcode());
        contentValues.put("productName", grnProductCatelog.getProductName());
        contentValues.put("purchasePrice", grnProductCatelog.getPurchasePrice());
        if (grnProductCatelog.getDiscount() == null) {
            contentValues.put("discount", "0");
        } else {
            contentValues.put("discount", grnProductCatelog.getDiscount());
        }
        if (grnProductCatelog.getGst() != null) {
            contentValues.put("gst", grnProductCatelog.getGst());
        }
        if (grnProductCatelog.getHsnNo() == null) {
            contentValues.put("hsnNo", "0");
        } else {

            contentValues.put("hsnNo", grnProductCatelog.getHsnNo());
        }

        contentValues.put("mrp", grnProductCatelog.getMrp());
        contentValues.put("sellingPrice", grnProductCatelog.getSellingPrice());
        contentValues.put("categoryId", grnProductCatelog.getCategoryId());
        if (grnProductCatelog.getCess() != null){
            contentValues.put("cess", grnProductCatelog.getCess());
        }
        if (grnProductCatelog.getAlertOnProductQuantity() != null){
            contentValues.put("alertOnProductQuantity", grnProductCatelog.getAlertOnProductQuantity());
        }
        if (grnProductCatelog.getRouge() != null){
            contentValues.put("rouge", grnProductCatelog.getRouge());
        }

        contentValues.put("productType", "None");


        long result = db.insert("grn", null, contentValues);
        Log.v("resultgrn", result + "");

        if (result != -1) {
            return true;
        }

        return false;
    }

    /**
     * Inserts all products in one transaction; if any insert fails, none are kept. An empty
     * product list returns false and writes nothing.
     */
    public boolean insertallproduct(RequestSaveForAllProduct allProduct) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.AllInfo info = allProduct.getInfo();
        List<AllProducts> products = info.getProducts();
        String shopId = info.getShopId();
        SQLiteDatabase dbms = this.getWritableDatabase();

        try {

            dbms.beginTransaction();
            System.out.println("sizeofall " + products.size());
            if (products.size() > 0) {

                for (com.zalbenex.barcode.barcodeshopkeeperapp.model.SaveGrnPosProducte.AllProducts product : products) {

                    String productName = product.getProductName();

                    // isMeasurable is "N" when the measure unit is null or "NA", and "Y"
                    // otherwise. A null unit is stored as "NA". Weight is always "1".
                    String isMeasurableString = "Y";
                    String measureUnit = "NA";

                    if(product.getAlertOnProductQuantity()!=null) {

                        if (!product.getAlertOnProductQuantity().isEmpty()) {
                            String quantity = product.getAlertOnProductQuantity();
                        }
                    }
                    if(product.getRouge()!=null) {

                        if (!product.getRouge().isEmpty()) {
                            String rouge1 = product.getRouge();
                        }
                    }

                    String weight = "1";

                    if(product.getMeasureUnit()!=null) {

                        if (product.getMeasureUnit().equals("NA")) {
                            isMeasurableString = "N";
                        }
                    }

                    if(product.getMeasureUnit()==null){
                        isMeasurableString="N";
                    }

                    if(product.getMeasureUnit()!=null) {

                        measureUnit = product.getMeasureUnit();
                    }


                    System.out.println("resss ");
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("productName", productName);
                    contentValues.put("MeasureUnit", measureUnit);
                    contentValues.put("price", product.getMrp());

                    contentValues.put("sellingPrice", product.getSellingPrice());
                    contentValues.put("shopId", shopId);
                    contentValues.put("isMeasurable", isMeasurableString);
                    contentValues.put("weight", weight);
                    if(product.getGst()!=null){
                        contentValues.put("gstPercent", product.getGst());
                    }else{
                        contentValues.put("gstPercent", "0");
                    }
                    // When count, barcode or categoryId is null, the column is omitted, so it
                    // takes its table default. A null gst or purchase price is stored as "0".
                    if (product.getCount() != null) {
                        contentValues.put("quantity", product.getCount());
                    }

                    if(product.getPurchasePrice()!=null) {
                        contentValues.put("purchaseprice", product.getPurchasePrice());
                    }else{
                        contentValues.put("purchaseprice","0");
                    }

                                contentValues.put("isAdded", "Z");

                    if (product.getBarcode() != null) {
                        contentValues.put("barcode", product.getBarcode());
                    }
                    if (product.getCategoryId() != null) {
                        contentValues.put("categoryId", product.getCategoryId());
                    }
                    if (product.getHsnNo() != null) {
                        contentValues.put("hsn", product.getHsnNo());
                    }
                    if (product.getExp_time() != null) {
                        contentValues.put("expiry_date", product.getExp_time());
                    }

                    long result = dbms.insert("product", null, contentValues);

                    System.out.println("ressss" + result);

                    if (result == -1) {
                        dbms.endTransaction();
                        dbms.close();
                        return false;
                    }
                }
                // Reached only after every insert returned a row id.
                dbms.setTransactionSuccessful();
                dbms.endTransaction();
                dbms.close();
                return true;
            } else {
                dbms.endTransaction();
                dbms.close();
                return false;
            }
        } catch (Exception exc) {

            System.out.println("not working"+exc);
            dbms.endTransaction();
            dbms.close();
            return false;
        }

    }

    /**
     * Writes the same product row as the insertallproduct loop, using values the caller has
     * already worked out. It opens no transaction of its own, so it commits at once unless the
     * caller has one open.
     */
    public boolean insertall(AllProducts product,String measureUnit,String shopId,String isMeasurableString,String weight) {

        SQLiteDatabase dbb = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("productName", product.getProductName());
        contentValues.put("MeasureUnit", measureUnit);
        contentValues.put("price", product.getMrp());
        contentValues.put("sellingPrice", product.getSellingPrice());
        contentValues.put("shopId", shopId);
        contentValues.put("isMeasurable", isMeasurableString);
        contentValues.put("weight", weight);
        if(product.getGst()!=null){
            contentValues.put("gstPercent", product.getGst());
        }else{
            contentValues.put("gstPercent", "0");
        }
        if (product.getCount() != null) {
            contentValues.put("quantity", product.getCount());
        }
        if(product.getPurchasePrice()!=null) {
            contentValues.put("purchaseprice", product.getPurchasePrice());
        }else{
            contentValues.put("purchaseprice","0");
        }
        contentValues.put("isAdded", "Z");
        if (product.getBarcode() != null) {
            contentValues.put("barcode", product.getBarcode());
        }
        if (product.getCategoryId() != null) {
            contentValues.put("categoryId", product.getCategoryId());
        }
        if (product.getHsnNo() != null) {
            contentValues.put("hsn", product.getHsnNo());
        }

        long result = dbb.insert("product", null, contentValues);

        System.out.println("ressss" + result);

        if (result == -1) {
            return false;
        }
        return true;
    }

    /**
     * Local SQLite store for products, goods-received (grn) lines, grn_Transaction payment rows and
     * supplier_detail. Every query here is limited to the shop id from userSessions, so userSessions
     * must be set before any read method runs.
     */

    /**
     * Inserts one product row. It returns false when SQLite rejects the insert, and true
     * otherwise. The database is closed before returning.
     */
    public boolean addAllProduct(Info info){

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("productName", info.getProductName());
        // Optional fields are only put when non-null. A missing field leaves that column to its
        // table default instead of binding an explicit NULL.
        if(info.getMeasureUnit()!=null)
            contentValues.put("MeasureUnit", info.getMeasureUnit());
        contentValues.put("price", info.getPrice());
        contentValues.put("sellingPrice", info.getSellingPrice());
        if(info.getDiscount()!=null)
            contentValues.put("discount", info.getDiscount());
        contentValues.put("shopId", info.getShopId());
        if(info.getIsMeasurable()!=null)
            contentValues.put("isMeasurable", info.getIsMeasurable());
        if(info.getOpenStock()!=null)
            contentValues.put("openStock", info.getOpenStock());
        if(info.getWeight()!=null)
            contentValues.put("weight", info.getWeight());
        if(info.getGstPercent()!=null)
            contentValues.put("gstPercent", info.getGstPercent());

        if (info.getQuantity()!=null)
            contentValues.put("quantity", info.getQuantity());

        // purchaseprice is always written, as "0" when unknown. The stock-value sums in
        // getProductStock multiply it by quantity.
        if (info.getPurchaseprice()!=null)
            contentValues.put("purchaseprice", info.getPurchaseprice());
        else
            contentValues.put("purchaseprice", "0");
        if (info.getEmpId()!=null)
            contentValues.put("empId", info.getEmpId());
        if (info.getIsAdded()!=null)
            contentValues.put("isAdded", info.getIsAdded());
        contentValues.put("barcode", info.getBarcode());
        if(info.getCategoryId()!= null)
            contentValues.put("categoryId", info.getCategoryId());

        if (info.getHomeDelivery()!=null)
            contentValues.put("homeDelivery", info.getHomeDelivery());


        Log.v("homeactive",String.valueOf(info.getHomeDelivery()));

        if (info.getHsn()!=null)
            contentValues.put("hsn", info.getHsn());
        if (info.getRouge()!=null)
            contentValues.put("rouge", info.getRouge());
        if (info.getProductId()!=null)
            contentValues.put("productId", info.getProductId());

        // insert reports failure by returning -1 rather than throwing, which is why the result is
        // checked below.
        long result = db.insert("product", null, contentValues);
        db.close();
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Builds one summary record per distinct grnTransactionId of the current shop. Each record
     * comes from that transaction's row with the highest Id, plus the supplier's name.
     */
    public GrnDistributorTransactionResponse getDistributortransactions() {
        GrnDistributorTransactionResponse response=new GrnDistributorTransactionResponse();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.Record> recordArrayList=new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String shopId = String.valueOf(userSessions.getUserShopId());
        String sql = "SELECT grnTransactionId FROM grn_Transaction WHERE shopId=?";
        // grn_Transaction holds several rows per transaction, so the ids are collapsed into a set
        // first. HashSet iteration order is unspecified, so the records come out in no particular
        // order.
        HashSet<String> uniqueid=new HashSet<String>();
        Cursor cu = db.rawQuery(sql,new String[]{shopId});
        Log.v("cursorsize", ""+cu.getCount());
        cu.moveToFirst();

        while (!cu.isAfterLast()) {
            uniqueid.add(cu.getString(cu.getColumnIndexOrThrow("grnTransactionId")));
            cu.moveToNext();
        }
        // One query per transaction id. Only the first row of each result is read.
        for (String unid: uniqueid
        ) {
            // Latest row of each transaction comes first
            String usql = "SELECT * FROM grn_Transaction WHERE grnTransactionId = ? AND shopId=?"
                    +" Order By Id DESC";

            Cursor c = db.rawQuery(usql,new String[]{unid, shopId});
            c.moveToFirst();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.Record();
            int status=c.getInt(c.getColumnIndexOrThrow("status"));
            String grntransactionid=c.getString(c.getColumnIndexOrThrow("grnTransactionId"));
            String billingdate=c.getString(c.getColumnIndexOrThrow("billing_Date"));
            String paid=c.getString(c.getColumnIndexOrThrow("paidAmount"));
            String total=c.getString(c.getColumnIndexOrThrow("total"));
            String distributorid= c.getString(c.getColumnIndexOrThrow("distributorId"));
            String settledid=c.getString(c.getColumnIndexOrThrow("settledId"));
            int id=c.getInt(c.getColumnIndexOrThrow("Id"));
            String invoiceno= c.getString(c.getColumnIndexOrThrow("grnInvoiceNo"));
            // dueAmount is read as a float and then turned into text, so 150 becomes "150.0".
            // getSingleDistributorAlltransactions reads the same column as a string, so the two
            // lists can format it differently.
            Float due=c.getFloat(c.getColumnIndexOrThrow("dueAmount"));
            String dueamount=String.valueOf(due);
            Log.v("printallgrnid", distributorid);
            Log.v("printallgrn",status+" "+id+" "+distributorid+" "+paid+" "+total);
            // The name comes from a separate lookup per record. If supplier_detail has no row for
            // this supplier and shop, the cursor is empty and getString throws.
            Cursor cc = db.rawQuery("SELECT  name from supplier_detail where supplierId = ?"
                    +" AND shopId=?", new String[]{distributorid, shopId});
            cc.moveToFirst();
            String name =cc.getString(cc.getColumnIndexOrThrow("name"));

            record.setStatus(status);
            record.setBillingDate(billingdate);
            record.setDueAmount(dueamount);
            record.setGrnTransactionId(grntransactionid);
            record.setTotal(total);
            record.setDistributorId(distributorid);
            record.setSettledId(settledid);
            record.setId(id);
            record.setGrnInvoiceNo(invoiceno);
            record.setName(name);
            recordArrayList.add(record);
                c.moveToNext();

            }

            response.setRecords(recordArrayList);

       db.close();
        return response;
    }

    /**
     * Like getDistributortransactions, but for one supplier (supId). It is ordered newest
     * billing_Date first.
     */
    public GrnDistributorTransactionResponse getSingleDistributorAlltransactions(String supId) {
        GrnDistributorTransactionResponse response=new GrnDistributorTransactionResponse();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.Record> recordArrayList=new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Latest row of each transaction of this distributor, with the distributor's name
        String sql = "SELECT T.`Id`,T.`status`,T.`grnTransactionId`,T.`billing_Date`,T.`grnInvoiceNo`,T.`total`,T.`dueAmount`,T.`distributorId`, " +
                "COALESCE(D.`name`, 'NA') AS `name` from (SELECT o.`Id`,o.`grnTransactionId`,o.`billing_Date`,o.`grnInvoiceNo`,o.`total`,o.`dueAmount`" +
                ",o.`status`,o.`distributorId` FROM `grn_Transaction` AS o LEFT JOIN `grn_Transaction` AS b ON o.`grnTransactionId` = b.`grnTransactionId` " +
                "AND o.`Id` < b.`Id` WHERE b.`grnTransactionId` is NULL AND o.`shopId` = ? AND o.`distributorId` = ?"+
                " ) AS T LEFT JOIN `supplier_detail` AS D ON T.`distributorId`= D.`supplierId` WHERE `shopId` = ?"+
                " ORDER BY `billing_Date` DESC";
        String shopId = String.valueOf(userSessions.getUserShopId());
        // Bind order must follow the placeholders: shop and supplier for the inner select, then
        // shop for the outer WHERE.
        Cursor c = db.rawQuery(sql,new String[]{shopId, supId, shopId});
        Log.v("cursorsize", ""+c.getCount());
        c.moveToFirst();
        while (!c.isAfterLast()) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnDistributorTransactionPosInfo.Record();
            int status=c.getInt(c.getColumnIndexOrThrow("status"));
            String billingdate=c.getString(c.getColumnIndexOrThrow("billing_Date"));
            String dueamount=c.getString(c.getColumnIndexOrThrow("dueAmount"));
            String grntransactionid=c.getString(c.getColumnIndexOrThrow("grnTransactionId"));
            String total=c.getString(c.getColumnIndexOrThrow("total"));
            String distributorid= c.getString(c.getColumnIndexOrThrow("distributorId"));
            int id=c.getInt(c.getColumnIndexOrThrow("Id"));
            String invoiceno= c.getString(c.getColumnIndexOrThrow("grnInvoiceNo"));

            Log.v("printallgrnid", distributorid);
            // The record's name is taken from this per-row lookup, not from the name column of the
            // main query. A missing supplier_detail row therefore throws here.
            Cursor cc = db.rawQuery("SELECT  name from supplier_detail where supplierId = ?"
                    +" AND shopId=?", new String[]{distributorid, shopId});
            cc.moveToFirst();
            String name =cc.getString(cc.getColumnIndexOrThrow("name"));

            record.setStatus(status);
            record.setBillingDate(billingdate);
            record.setDueAmount(dueamount);
            record.setGrnTransactionId(grntransactionid);
            record.setTotal(total);
            record.setDistributorId(distributorid);
            record.setId(id);
            record.setGrnInvoiceNo(invoiceno);
            record.setName(name);

            recordArrayList.add(record);
            c.moveToNext();

        }

        response.setRecords(recordArrayList);

        db.close();
        return response;
    }

    /**
     * Offline GRN-number search: the latest row of the shop's GRN whose number is grnNumber, with
     * its supplier's name. An unknown number gives an empty list.
     */
    public ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchGrnHistoryByGrnNumberDistributorName.Record> getSearchGrnByNumber(String grnNumber) {
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchGrnHistoryByGrnNumberDistributorName.Record> data = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT T.*, COALESCE(D.`name`, 'NA') AS `supplierName` FROM `grn_Transaction` AS T LEFT JOIN `supplier_detail` AS D" +
                " ON T.`distributorId` = D.`supplierId` AND D.`shopId` = ? WHERE T.`grnTransactionId` = ? AND T.`shopId` = ?" +
                " ORDER BY T.`Id` DESC LIMIT 1";
        String shopId = String.valueOf(userSessions.getUserShopId());
        Cursor c = db.rawQuery(sql, new String[]{shopId, grnNumber, shopId});
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchGrnHistoryByGrnNumberDistributorName.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchGrnHistoryByGrnNumberDistributorName.Record();
            record.setGrnTransactionId(c.getString(c.getColumnIndexOrThrow("grnTransactionId")));
            record.setBillingDate(c.getString(c.getColumnIndexOrThrow("billing_Date")));
            record.setGrnInvoiceNo(c.getString(c.getColumnIndexOrThrow("grnInvoiceNo")));
            record.setTotal(c.getString(c.getColumnIndexOrThrow("total")));
            record.setDueAmount(c.getString(c.getColumnIndexOrThrow("dueAmount")));
            record.setDistributorId(c.getString(c.getColumnIndexOrThrow("distributorId")));
            record.setStatus(c.getInt(c.getColumnIndexOrThrow("status")));
            record.setSettledId(c.getString(c.getColumnIndexOrThrow("settledId")));
            record.setName(c.getString(c.getColumnIndexOrThrow("supplierName")));
            data.add(record);
        }
        db.close();
        return data;
    }

    /**
     * The argument is matched against grnTransactionId, not distributorId. Every row of that
     * transaction is returned in table order, one record per payment entry.
     */
    public GrnSingleDistributorTransactionResponse getSingleDistributortransactions(String distid) {
        GrnSingleDistributorTransactionResponse response=new GrnSingleDistributorTransactionResponse();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSingleDistributorTransactionPosInfo.Record> recordArrayList=new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String shopId = String.valueOf(userSessions.getUserShopId());
        // The distributor name is still looked up per row from the row's own distributorId.
        String sql = "SELECT * FROM grn_Transaction Where grnTransactionId=? AND shopId=?";
        Cursor c = db.rawQuery(sql,new String[]{distid, shopId});
        Log.v("cursorsize", ""+c.getCount());
        c.moveToFirst();
        while (!c.isAfterLast()) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSingleDistributorTransactionPosInfo.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnSingleDistributorTransactionPosInfo.Record();
            int status=c.getInt(c.getColumnIndexOrThrow("status"));
            String billingdate=c.getString(c.getColumnIndexOrThrow("billing_Date"));
            String grntransactionid=c.getString(c.getColumnIndexOrThrow("grnTransactionId"));
            Float dueamount=c.getFloat(c.getColumnIndexOrThrow("dueAmount"));
            String paid=c.getString(c.getColumnIndexOrThrow("paidAmount"));
            String total=c.getString(c.getColumnIndexOrThrow("total"));
            String distributorid= c.getString(c.getColumnIndexOrThrow("distributorId"));
            int settledid=c.getInt(c.getColumnIndexOrThrow("settledId"));
            int id=c.getInt(c.getColumnIndexOrThrow("Id"));
            String invoiceno= c.getString(c.getColumnIndexOrThrow("grnInvoiceNo"));
            String cheque=c.getString(c.getColumnIndexOrThrow("chequeNo"));
            String paymentmode=c.getString(c.getColumnIndexOrThrow("paymentMode"));
            String stafid=c.getString(c.getColumnIndexOrThrow("stafId"));

            Cursor cc = db.rawQuery("SELECT  name from supplier_detail where supplierId = ?"
                    +" AND shopId=?", new String[]{distributorid, shopId});
            cc.moveToFirst();
            String name =cc.getString(cc.getColumnIndexOrThrow("name"));

            record.setStatus(status);
            record.setBillingDate(billingdate);
            record.setDueAmount(dueamount);
            record.setGrnTransactionId(grntransactionid);
            record.setChequeNo(cheque);
            record.setPaidAmount(paid);
            record.setStafId(stafid);
            record.setPaymentMode(paymentmode);
            record.setSettledId(settledid);
            record.setId(id);
            record.setName(name);
            recordArrayList.add(record);

            Log.v("printallgrn",name+" "+status+" "+id+" "+distributorid+" "+paid+" "+total+" ll "+dueamount);
            c.moveToNext();

        }

        response.setRecords(recordArrayList);

        db.close();
        return response;
    }

    /**
     * Returns every grn line whose transactionId equals the argument in the current shop, one
     * record per line.
     */
    public GrnProductHistoryResponse getGrnProductHistorySingleDistributortransactions(String distid) {
        GrnProductHistoryResponse response=new GrnProductHistoryResponse();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor.Record> recordArrayList=new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT * FROM grn Where transactionId=? AND shopId=?";
        Cursor c = db.rawQuery(sql,new String[]{distid, String.valueOf(userSessions.getUserShopId())});
        Log.v("cursorsizek", ""+c.getCount());
        c.moveToFirst();
        while (!c.isAfterLast()) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor.Record();
            String grnno=c.getString(c.getColumnIndexOrThrow("grnNo"));
            String invoiceno=c.getString(c.getColumnIndexOrThrow("invoiceNo"));
            String distributorid= c.getString(c.getColumnIndexOrThrow("distributorId"));
            String shopid=c.getString(c.getColumnIndexOrThrow("shopId"));
            String barcode=c.getString(c.getColumnIndexOrThrow("barcode"));
            String productname=c.getString(c.getColumnIndexOrThrow("productName"));
            int quantity=c.getInt(c.getColumnIndexOrThrow("quantity"));
            Float pp=c.getFloat(c.getColumnIndexOrThrow("purchasePrice"));
            String discount=c.getString(c.getColumnIndexOrThrow("discount"));
            String gst=c.getString(c.getColumnIndexOrThrow("gst"));
            String hsn= c.getString(c.getColumnIndexOrThrow("hsnNo"));
            String mrp=c.getString(c.getColumnIndexOrThrow("mrp"));
            String sp=c.getString(c.getColumnIndexOrThrow("sellingPrice"));
            String cid=c.getString(c.getColumnIndexOrThrow("categoryId"));
            String cess=c.getString(c.getColumnIndexOrThrow("cess"));
            String entrydate=c.getString(c.getColumnIndexOrThrow("entryDate"));
            String flag= c.getString(c.getColumnIndexOrThrow("flag"));
            String exptime=c.getString(c.getColumnIndexOrThrow("exp_time"));
            String invoicedate=c.getString(c.getColumnIndexOrThrow("invoiceDate"));
            String transactionid=c.getString(c.getColumnIndexOrThrow("transactionId"));

            System.out.println("transactionids "+transactionid+" "+grnno);
            record.setQuantity(quantity);
            record.setMrp(mrp);
            record.setSellingPrice(sp);
            record.setPurchasePrice(pp);
            record.setProductName(productname);
            record.setBarcode(barcode);
            record.setCategoryId(cid);
            record.setCess(cess);
            record.setDiscount(discount);
            record.setDistributorId(distributorid);
            record.setGrnNo(grnno);
            record.setEntryDate(entrydate);
            record.setExpTime(exptime);
            record.setFlag(flag);
            record.setGst(gst);
            record.setInvoiceDate(invoicedate);
            record.setInvoiceNo(invoiceno);
            record.setHsnNo(hsn);
            record.setGrnNo(grnno);

            recordArrayList.add(record);
            c.moveToNext();

        }

        response.setRecords(recordArrayList);

        db.close();
        return response;
    }

    /**
     * Products bought from this supplier, each with its last purchase and the shop's current
     * stock, 20 per page. For example, page 3 gives LIMIT 40,20, which is rows 41 to 60.
     */
    public GrnStockByDistributorResponse getwhattoorder(String supplierid, int ooffset) {
        GrnStockByDistributorResponse response = new GrnStockByDistributorResponse();
        GrnStockDetail detail = new GrnStockDetail();

        // Pages of 20 rows, page numbers start at 1
        int newoffset = (ooffset - 1)*20;

        // The offset is an int built from arithmetic, so it is concatenated into the SQL. Only the
        // string values go through bind parameters.
        SQLiteDatabase db = this.getReadableDatabase();
        // Last purchase of each product from this supplier, joined with the stock left in the shop
        String query = "Select T.`name`, T.`barcode`, T.`productName`, T.`LastPurchasedQty`, " +
                "T.`purchaseprice`, T.`MRP`, T.`sellingPrice`, P.`Stock_Left`, T.`entryDate` as `LastPurchasedDate`" +
                " FROM (SELECT P.`shopId`, P.`barcode`, sum(P.quantity) as `Stock_Left` FROM `product` P Where `barcode` IN " +
                "(SELECT Distinct G.`barcode` FROM `grn` G WHERE G.`distributorid` = ? AND G.`shopId` = ?)" +
                " AND P.`shopId` IN (?) Group By P.`shopId`, P.`barcode`) AS P INNER JOIN" +
                " (Select SD.`supplierID`, SD.`name`, T1.`shopId`, T1.`distributorid`, T1.`barcode`, T1.`productName`, " +
                "T1.`EntryDate`, T1.`quantity` AS `LastPurchasedQty`, T1.`purchaseprice`, " +
                "T1.`MRP`, T1.`sellingPrice` FROM `grn` T1 LEFT JOIN `supplier_detail` SD ON SD.`shopId` = " +
                "T1.`shopId` AND SD.`supplierId` = T1.`distributorId` WHERE `entryDate` IN ( SELECT max(G.`entryDate`)" +
                " as `EntryDate` FROM `grn` G WHERE G.`distributorid` = ? AND G.`shopId` = ?" +
                " Group By G.`shopId`, G.`distributorid`, G.`barcode`) AND " +
                "T1.`distributorid` = ? AND T1.`shopId` = ?) AS T" +
                " ON P.`shopID` = T.`shopId` AND P.`barcode` = T.`barcode` LIMIT "+newoffset+",20";

        String shopId = String.valueOf(userSessions.getUserShopId());
        // Seven values in placeholder order: supplier and shop for the distinct-barcode subquery,
        // and shop for P.shopId IN (?). Then supplier and shop for the latest-entryDate subquery,
        // and supplier and shop for the outer grn filter.
        Cursor c = db.rawQuery(query,new String[]{supplierid, shopId, shopId, supplierid, shopId, supplierid, shopId});
        // Stock_Left is the sum of product.quantity across all product rows with the same barcode
        // in the shop. The INNER JOIN drops purchased barcodes that have no product row.
        c.moveToFirst();
        System.out.println("curseee "+c.getCount());

        List<com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnStockByDistributor.Record> recordList = new ArrayList<>();

        while (!c.isAfterLast()){

            com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnStockByDistributor.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnStockByDistributor.Record();
            record.setName(c.getString(c.getColumnIndexOrThrow("name")));
            record.setBarcode(c.getString(c.getColumnIndexOrThrow("barcode")));
            record.setLastPurchasedDate(c.getString(c.getColumnIndexOrThrow("LastPurchasedDate")));
            record.setMRP(c.getString(c.getColumnIndexOrThrow("MRP")));
            record.setPurchaseprice(c.getString(c.getColumnIndexOrThrow("purchaseprice")));
            record.setLastPurchasedQty(c.getString(c.getColumnIndexOrThrow("LastPurchasedQty")));
            record.setProductName(c.getString(c.getColumnIndexOrThrow("productName")));
            record.setSellingPrice(c.getString(c.getColumnIndexOrThrow("sellingPrice")));
            record.setStockLeft(c.getString(c.getColumnIndexOrThrow("Stock_Left")));

            recordList.add(record);
            c.moveToNext();

        }

        detail.setRecords(recordList);
        response.setGrnStockDetail(detail);

        return response;
    }

    /**
     * Totals over every grn line of the shop. TotalPurchasePrice is the sum of purchasePrice ×
     * quantity. For lines (10.5 × 2) and (4 × 3) it is 21 + 12 = 33.0, and TotalStockInGRN is 5.
     */
    public GrnTotalStockPurchasePriceResponse getGrnProductStock() {
        GrnTotalStockPurchasePriceResponse response=new GrnTotalStockPurchasePriceResponse();

        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT * FROM grn WHERE shopId=?";
        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(userSessions.getUserShopId())});
        Log.v("cursorsize", ""+c.getCount());
        c.moveToFirst();
        double purchaseprice=0.0;
        double quantity=0.0;
        while (!c.isAfterLast()) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor.Record();
            String grnno=c.getString(c.getColumnIndexOrThrow("grnNo"));
            double q=c.getDouble(c.getColumnIndexOrThrow("quantity"));
            double pp=c.getDouble(c.getColumnIndexOrThrow("purchasePrice"));
            double tp=pp*q;
            purchaseprice+=tp;
            quantity+=q;
            c.moveToNext();

        }
        Log.v("purpp",""+purchaseprice);
        // The item count is the number of grn lines, not distinct products. A product received
        // twice counts twice.
        response.setTotalItemInGRN(c.getCount());
        response.setTotalStockInGRN(quantity);
        response.setTotalPurchasePrice(purchaseprice);


        return response;
    }

    /**
     * Totals over every product row of the shop. For rows (qty 2, purchase 10, selling 12) and
     * (qty 3, purchase 5, selling 6), TotalStock is 5, TotalPurchasePrice is 20 + 15 = 35 and
     * TotalSellingPrice is 24 + 18 = 42.
     */
    public ShopProductTotalStockTotalSellingPriceResponse getProductStock() {
        ShopProductTotalStockTotalSellingPriceResponse response = new ShopProductTotalStockTotalSellingPriceResponse();

        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "SELECT * FROM product WHERE shopId=?";
        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(userSessions.getUserShopId())});
        Log.v("cursorsize", ""+c.getCount());
        c.moveToFirst();
        double purchaseprice=0.0;
        double quantity=0.0;
        double sellingprice=0.0;
        while (!c.isAfterLast()) {
            double q=c.getDouble(c.getColumnIndexOrThrow("quantity"));
            double pp=c.getDouble(c.getColumnIndexOrThrow("purchaseprice"));
            double sp=c.getDouble(c.getColumnIndexOrThrow("sellingPrice"));
            double tp=pp*q;
            double tps=sp*q;
            purchaseprice+=tp;
            sellingprice+=tps;
            quantity+=q;
            c.moveToNext();

        }
        Log.v("purpp",""+purchaseprice);
        // TotalItem is the row count, so a barcode stored in several product rows is counted once
        // per row.
        response.setTotalItem(c.getCount());
        response.setTotalStock(quantity);
        response.setTotalPurchasePrice(purchaseprice);
        response.setTotalSellingPrice(sellingprice);



        return response;
    }

    /**
     * SQLite store for offline GRN payments, PRN returns, damaged stock and favourite products, each
     * row keyed by shop id.
     */

    /**
     * Sums dueAmount over every payment row for the distributor in the session shop; overpaid rows
     * carry a negative due and reduce the total, and no rows gives "0.0".
     */
    public String getExtraPaid(String distId) {
        SQLiteDatabase db = getReadableDatabase();
        String sql = "SELECT * FROM grn_Transaction WHERE distributorId = ? AND shopId=?";
        double amount = 0.0;
        Cursor c = db.rawQuery(sql, new String[]{distId, userSessions.getUserShopId()});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            double dueamount = c.getDouble(c.getColumnIndexOrThrow("dueAmount"));
            amount += dueamount;
            c.moveToNext();
        }
        db.close();
        String extrapaid = String.valueOf(amount);
        Log.v("cursorsizeextrapaid", c.getCount() + "// " + extrapaid);
        return extrapaid;
    }

    public boolean CleargrnTransaction(GrnpayDueAmountRequest requestForSveGrn) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnPosPayDueAmount.Info info = requestForSveGrn.getInfo();
        // Both strings must parse as numbers; a null or non-numeric value throws here before any
        // row is written.
        double amount = Double.parseDouble(info.getDueAmount()) - Double.parseDouble(info.getPaid());
        SQLiteDatabase db = getWritableDatabase();
        // Rounding to two decimals stops a tiny floating residue from flipping the status: a due
        // of 150.50 with 150.50 paid must give exactly 0.0 and status 0, and 150.50 due with 100
        // paid gives 50.5 and status 1.
        double dueamount = Math.round(100.0 * amount) / 100.0;
        Log.v("logamount", "" + dueamount);
        // 0 = settled, 1 = amount still due, 2 = overpaid
        int status = 0;
        if (dueamount > 0.0) {
            status = 1;
        }
        if (dueamount < 0.0) {
            status = 2;
        }
        // The payment time is stored as local time in this pattern, while billing_Date keeps the
        // invoice date as given.
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String date = simpleDateFormat.format(new Date());
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", Integer.valueOf(status));
        // Without a cheque number the column is left to its default.
        if (info.getChequeNo() != null) {
            contentValues.put("chequeNo", info.getChequeNo());
        }
        contentValues.put("distributorId", info.getDistributorId());
        contentValues.put("stafId", info.getEmpId());
        contentValues.put("dueAmount", Double.valueOf(dueamount));
        contentValues.put("grnTransactionId", info.getGrnTransactionId());
        contentValues.put("billing_Date", info.getInvoiceDate());
        contentValues.put("getDate", date);
        contentValues.put("grnInvoiceNo", info.getInvoiceNo());
        contentValues.put("paidAmount", info.getPaid());
        contentValues.put("paymentMode", info.getPayment());
        contentValues.put("shopId", info.getShopId());
        contentValues.put("total", info.getTotal());
        long result = db.insert("grn_Transaction", null, contentValues);
        db.close();
        // SQLiteDatabase.insert returns -1 on failure.
        return result != -1L;
    }

    /**
     * Expects a matching row: on an empty result the column reads throw. Only the first match is
     * used.
     */
    public SearchProductBypid SearchingProductByproductCatelogId(String pid, String shopid) {
        SQLiteDatabase db = getReadableDatabase();
        String sql = "Select sellingPrice,cess,gstPercent,purchaseprice,hsn from product where productCatelogId=?"
                + " and shopId=?";
        Cursor c = db.rawQuery(sql, new String[]{pid, shopid});
        c.moveToFirst();
        float pp = c.getFloat(c.getColumnIndexOrThrow("purchaseprice"));
        float gstper = c.getFloat(c.getColumnIndexOrThrow("gstPercent"));
        String hsn = c.getString(c.getColumnIndexOrThrow("hsn"));
        float sp = c.getFloat(c.getColumnIndexOrThrow("sellingPrice"));
        float cess = c.getFloat(c.getColumnIndexOrThrow("cess"));
        return new SearchProductBypid(gstper, pp, hsn, sp, cess);
    }

    public PrnProductResponse getProductFromPrnSearch(PrnProductRequest text) {
        ArrayList<Distributor> data = new ArrayList<>();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Info info = text.getInfo();
        String name = info.getProductName();
        String barcode = info.getBarcode();
        String distId = info.getDistributorId();
        info.getShopId();
        SQLiteDatabase db = getReadableDatabase();
        String sql;
        String[] args;
        // latest GRN entry per barcode, matched by product name or by barcode
        if (name != null) {
            // The subquery finds the newest entryDate per barcode and the join brings back every
            // row with that date, so entries sharing the newest date all appear.
            sql = "SELECT * FROM grn AS GRN INNER JOIN (SELECT barcode,max(entryDate) AS entrydate FROM grn WHERE productName like ?"
                    + "  AND distributorId= ? AND shopId=?"
                    + " GROUP BY barcode ) groupdata ON GRN.barcode = groupdata.barcode AND  GRN.entryDate=groupdata.entrydate";
            // The percent signs make this a substring match; '%' or '_' typed by the user also act
            // as wildcards. Name search is limited to the distributor, barcode search is not.
            args = new String[]{"%" + name + "%", distId, userSessions.getUserShopId()};
        } else {
            sql = "SELECT * FROM grn AS GRN INNER JOIN (SELECT barcode,max(entryDate) AS entrydate FROM grn WHERE barcode like ?"
                    + " AND shopId=?"
                    + " GROUP BY barcode ) groupdata ON GRN.barcode = groupdata.barcode AND  GRN.entryDate=groupdata.entrydate";
            args = new String[]{"%" + barcode + "%", userSessions.getUserShopId()};
        }
        Cursor c = db.rawQuery(sql, args);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Distributor record = new Distributor();
            // transactionId is read twice, as the numeric id and as the string transaction id.
            record.setId(c.getInt(c.getColumnIndexOrThrow("transactionId")));
            record.setCount(c.getInt(c.getColumnIndexOrThrow("quantity")));
            record.setGrnNo(c.getString(c.getColumnIndexOrThrow("grnNo")));
            record.setInvoiceNo(c.getString(c.getColumnIndexOrThrow("invoiceNo")));
            record.setDistributorId(c.getString(c.getColumnIndexOrThrow("distributorId")));
            record.setShopId(c.getString(c.getColumnIndexOrThrow("shopId")));
            record.setBarcode(c.getString(c.getColumnIndexOrThrow("barcode")));
            record.setProductName(c.getString(c.getColumnIndexOrThrow("productName")));
            record.setPurchasePrice(c.getFloat(c.getColumnIndexOrThrow("purchasePrice")));
            record.setDiscount(c.getString(c.getColumnIndexOrThrow("discount")));
            record.setGst(c.getInt(c.getColumnIndexOrThrow("gst")));
            record.setHsnNo(c.getString(c.getColumnIndexOrThrow("hsnNo")));
            record.setMrp(c.getString(c.getColumnIndexOrThrow("mrp")));
            record.setSellingPrice(c.getString(c.getColumnIndexOrThrow("sellingPrice")));
            record.setCategoryId(c.getString(c.getColumnIndexOrThrow("categoryId")));
            record.setCess(c.getString(c.getColumnIndexOrThrow("cess")));
            record.setInvoiceDate(c.getString(c.getColumnIndexOrThrow("invoiceDate")));
            record.setTransactionId(c.getString(c.getColumnIndexOrThrow("transactionId")));
            data.add(record);
            c.moveToNext();
        }
        PrnProductResponse responsedata = new PrnProductResponse();
        responsedata.setDistributor(data);
        // Count always equals the list size, 0 when nothing matched.
        responsedata.setCount(data.size());
        return responsedata;
    }

    public boolean prnactivity(RequestForSavePrn requestForSvePrn) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SavePrnPosProducts.Info info = requestForSvePrn.getInfo();
        ArrayList<Distributor> products = (ArrayList) info.getProducts();
        // Taken once before the loop; every PRN row and the prn_Transaction row share this number,
        // and the session copy is updated only on success.
        int maxprnid = maxprnno();
        SQLiteDatabase dbms = getWritableDatabase();
        try {
            // The helper methods called below fetch the database through getWritableDatabase,
            // which hands back this same open instance, so their writes join this transaction and
            // any early endTransaction without setTransactionSuccessful rolls back every PRN and
            // stock row already written.
            dbms.beginTransaction();
            new ArrayList<>();
            Log.v("impdist", info.getDistributorId());
            for (Distributor product : products) {
                product.setDistributorId(info.getDistributorId());
                product.setShopId(info.getShopId());
                // The PRN row records the quantity returned; updateFromPrnProduct then lowers
                // the stock by it.
                boolean goahead = addPrn(product, info, maxprnid);
                if (!goahead) {
                    dbms.endTransaction();
                    dbms.close();
                    return false;
                }
                Log.v("updateres", "result" + dbms.inTransaction() + " " + dbms.isDbLockedByCurrentThread());
                boolean insertresult = updateFromPrnProduct(product, String.valueOf(info.getEmpId()));
                if (!insertresult) {
                    dbms.endTransaction();
                    dbms.close();
                    return false;
                }
                Log.v("updaterest", insertresult + " ");
            }
            Log.v("updateres", "result" + dbms.inTransaction() + " " + dbms.isDbLockedByCurrentThread());
            boolean prnTransactionResult = prnTransaction(requestForSvePrn, maxprnid);
            if (prnTransactionResult) {
                userSessions.setprnno(String.valueOf(maxprnid));
                dbms.setTransactionSuccessful();
                dbms.endTransaction();
                dbms.close();
                return true;
            }
            dbms.endTransaction();
            dbms.close();
            return false;
        } catch (Exception ee) {
            ee.printStackTrace();
            dbms.endTransaction();
            dbms.close();
            return false;
        }
    }

    // next PRN number for the current shop, 1 when the table is empty
    public int maxprnno() {
        // For example a highest stored prnNo of 7 for the shop gives 8.
        int maxprnid = 1;
        SQLiteDatabase dbs = getReadableDatabase();
        // The emptiness check counts rows of all shops, while the lookup below is limited to the
        // session shop, which may have none yet.
        if (DatabaseUtils.queryNumEntries(dbs, "PRN") > 0L) {
            Cursor c = dbs.rawQuery("SELECT prnNo FROM prn WHERE shopId=" + userSessions.getUserShopId()
                    + " ORDER BY prnNo DESC LIMIT 1", null);
            if (c.moveToFirst()) {
                maxprnid = c.getInt(c.getColumnIndexOrThrow("PRNNo")) + 1;
                Log.v("maxPrnid", maxprnid + "//");
            }
        }
        dbs.close();
        return maxprnid;
    }

    public boolean addPrn(Distributor product,
            com.zalbenex.barcode.barcodeshopkeeperapp.model.SavePrnPosProducts.Info info, int maxprnid) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The PRN number is stored in transactionId, linking these rows to
        // prn_Transaction.prnTransactionId.
        contentValues.put("transactionId", Integer.valueOf(maxprnid));
        contentValues.put("distributorId", info.getDistributorId());
        contentValues.put("shopId", info.getShopId());
        contentValues.put("barcode", product.getBarcode());
        contentValues.put("productName", product.getProductName());
        contentValues.put("quantity", product.getCount());
        contentValues.put("purchasePrice", product.getPurchasePrice());
        // Missing discount and HSN are stored as "0"; a missing cess leaves the column to its
        // default.
        if (product.getDiscount() == null) {
            contentValues.put("discount", "0");
        } else {
            contentValues.put("discount", product.getDiscount());
        }
        contentValues.put("gst", product.getGst());
        if (product.getHsnNo() == null) {
            contentValues.put("hsnNo", "0");
        } else {
            contentValues.put("hsnNo", product.getHsnNo());
        }
        contentValues.put("mrp", product.getMrp());
        contentValues.put("sellingPrice", product.getSellingPrice());
        contentValues.put("categoryId", product.getCategoryId());
        if (product.getCess() != null) {
            contentValues.put("cess", product.getCess());
        }
        long result = db.insert("PRN", null, contentValues);
        Log.v("resultprn", "" + result);
        return result != -1L;
    }

    public boolean updateFromPrnProduct(Distributor product, String empid) {
        SQLiteDatabase db = getWritableDatabase();
        String shopid = userSessions.getUserShopId();
        // prices rounded to two decimals to match the stored product row
        double mrpCents = Math.round(Double.parseDouble(product.getMrp()) * 100.0);
        double price = mrpCents / 100.0;
        // Going through float and back adds noise, e.g. 12.34f widens to about 12.3400001;
        // rounding to cents brings it back to 12.34 so the SQL comparison can match.
        double purchasePrice = product.getPurchasePrice().floatValue();
        double purchaseCents = Math.round(purchasePrice * 100.0);
        double pp = purchaseCents / 100.0;
        double sellingCents = Math.round(Double.parseDouble(product.getSellingPrice()) * 100.0);
        double sp = sellingCents / 100.0;
        // The newest row with this barcode and the same three rounded prices is treated as the
        // stock entry the returned goods came from.
        String sql = "SELECT * FROM product WHERE barcode = ? AND shopId = " + shopid
                + " AND Round(price,2) = " + price + " AND Round(purchaseprice,2) = " + pp
                + " AND Round(sellingPrice,2) = " + sp + " ORDER BY datetime DESC LIMIT 1";
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(product.getBarcode())});
        c.moveToFirst();
        // With no matching stock row nothing is changed and the method still returns true.
        if (c.getCount() > 0) {
            String catelogid = c.getString(c.getColumnIndexOrThrow("productCatelogId"));
            float quantity = c.getFloat(c.getColumnIndexOrThrow("quantity"));
            float stock = product.getCount();
            if (quantity >= 0) {
                // Stock 12.5 with 3 returned leaves 9.5, which updateProductfromprn then writes
                // as the new quantity.
                stock = quantity - product.getCount();
            }
            if (!updateProductfromprn(product, catelogid, stock)) {
                Log.v("updateproduct from prn", "error");
                return false;
            }
            Log.v("updateproduct from prn", "fine");
        }
        return true;
    }

    public boolean updateProductfromprn(Distributor info, String catelogid, float quantity) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Overwrites quantity and category on every product row with this catalog id.
        contentValues.put("quantity", quantity);
        contentValues.put("categoryId", info.getCategoryId());
        return db.update("product", contentValues, "productCatelogId=?", new String[]{catelogid}) != -1L;
    }

    public boolean prnTransaction(RequestForSavePrn requestForSveGrn, int maxprnid) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SavePrnPosProducts.Info info = requestForSveGrn.getInfo();
        double amount = Double.parseDouble(info.getTotal());
        SQLiteDatabase db = getWritableDatabase();
        // dueAmount is the total rounded to two decimals, e.g. "99.999" is stored as 100.0, while
        // total keeps the raw string.
        double dueamount = Math.round(100.0 * amount) / 100.0;
        Log.v("logamount", "" + dueamount);
        // A new PRN transaction is always recorded with status 0.
        int status = 0;
        info.getInvoiceDate();
        ContentValues contentValues = new ContentValues();
        contentValues.put("prnTransactionId", Integer.valueOf(maxprnid));
        contentValues.put("shopId", info.getShopId());
        contentValues.put("distributorId", info.getDistributorId());
        contentValues.put("stafId", info.getEmpId());
        contentValues.put("total", info.getTotal());
        contentValues.put("dueAmount", Double.valueOf(dueamount));
        contentValues.put("billing_Date", info.getInvoiceDate());
        contentValues.put("status", Integer.valueOf(status));
        return db.insert("prn_Transaction", null, contentValues) != -1L;
    }

    public boolean damageActivity(DamagedProductRequest damagedProductRequest) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.DamagedProduct.Info info = damagedProductRequest.getInfo();
        SQLiteDatabase dbms = getWritableDatabase();
        try {
            dbms.beginTransaction();
            float q = getProductQuantity("", info.getProductCatalogId());
            // Quantities are floats so measurable goods work: stock 12.5 with 2 damaged leaves
            // 10.5.
            q -= info.getQuantity();
            ContentValues cc = new ContentValues();
            cc.put("quantity", Float.valueOf(q));
            if (dbms.update("product", cc, "productCatelogId=?", new String[]{info.getProductCatalogId()}) == -1L) {
                dbms.endTransaction();
                dbms.close();
                return false;
            }
            // The insert runs on the same cached database, so a failure here also undoes the stock
            // update above.
            boolean result = InsertDamageProduct(info);
            if (!result) {
                dbms.endTransaction();
                dbms.close();
                return false;
            }
            dbms.setTransactionSuccessful();
            dbms.endTransaction();
            dbms.close();
            return true;
        } catch (Exception ee) {
            ee.printStackTrace();
            dbms.endTransaction();
            dbms.close();
            return false;
        }
    }

    public boolean InsertDamageProduct(com.zalbenex.barcode.barcodeshopkeeperapp.model.DamagedProduct.Info info) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("productCatalogId", info.getProductCatalogId());
        contentValues.put("empid", Integer.valueOf(info.getEmpId()));
        contentValues.put("quantity", Float.valueOf(info.getQuantity()));
        contentValues.put("shopId", info.getShopId());
        return db.insert("damageProduct", null, contentValues) != -1L;
    }

    public boolean removeFavoriteProduct() {
        SQLiteDatabase db = getWritableDatabase();
        try {
            // Deletes the favourites of every shop, since no shopId filter is applied; any error
            // is reported as false.
            String sql = "DELETE FROM favouriteProduct ";
            db.execSQL(sql);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean insertfavouriteProduct(String catalogid, int rank) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cc = new ContentValues();
        cc.put("productCatelogId", catalogid);
        cc.put("rank", Integer.valueOf(rank));
        cc.put("shopId", userSessions.getUserShopId());
        return db.insert("favouriteProduct", null, cc) != -1L;
    }

    // replaces all favourite products, ranked in the given order starting at 1
    public boolean addfavouriteProduct(FavoriteProductRequest request) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.FavoriteProduct.Info info = request.getInfo();
        // An empty list leaves the existing favourites untouched.
        if (info.getProducts().size() <= 0) {
            return false;
        }
        SQLiteDatabase db = getWritableDatabase();
        // The delete and the inserts share this transaction, so a failure part way leaves the
        // previous favourites in place; three products are stored with ranks 1, 2 and 3.
        db.beginTransaction();
        boolean removeresult = removeFavoriteProduct();
        if (!removeresult) {
            db.endTransaction();
            db.close();
            return false;
        }
        int i = 1;
        for (PosProducts prod : info.getProducts()) {
            // A repeated catalog id fails the insert when the table has the primary key created in
            // getCurrentFavouriteProduct, and the whole replacement is rolled back.
            if (!insertfavouriteProduct(prod.getProductCatelogId(), i)) {
                db.endTransaction();
                db.close();
                return false;
            }
            i++;
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
        return true;
    }

    public ProductResponse getCurrentFavouriteProduct() {
        ArrayList<Product> data = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        try {
            // Creating the table if absent lets the join below run before any favourite has been
            // saved.
            db.execSQL("CREATE TABLE IF NOT EXISTS favouriteProduct(productCatelogId INTEGER PRIMARY KEY AUTOINCREMENT, rank INTEGER NOT NULL, shopId INTEGER NOT NULL )");
            String sql = new StringBuilder()
                    .append("SELECT * FROM favouriteProduct AS F INNER JOIN (SELECT * FROM product WHERE shopId=")
                    .append(userSessions.getUserShopId())
                    .append(" )As P ON F.`productCatelogId` = P.`productCatelogId` order by F.`rank` ASC").toString();
            Cursor c = db.rawQuery(sql, null);
            c.moveToFirst();
            while (!c.isAfterLast()) {
                String barcode = c.getString(c.getColumnIndexOrThrow("barcode"));
                String alertonproductquantity = c.getString(c.getColumnIndexOrThrow("alertOnProductQuantity"));
                String boost = c.getString(c.getColumnIndexOrThrow("boost"));
                String categoryid = c.getString(c.getColumnIndexOrThrow("categoryId"));
                c.getString(c.getColumnIndexOrThrow("cartMinAmount"));
                String catelogid = c.getString(c.getColumnIndexOrThrow("productCatelogId"));
                String datetime = c.getString(c.getColumnIndexOrThrow("datetime"));
                String description = c.getString(c.getColumnIndexOrThrow("description"));
                float discount = c.getFloat(c.getColumnIndexOrThrow("discount"));
                c.getString(c.getColumnIndexOrThrow("empId"));
                c.getString(c.getColumnIndexOrThrow("expiry_date"));
                String gstpercent = c.getString(c.getColumnIndexOrThrow("gstPercent"));
                String homedelivery = c.getString(c.getColumnIndexOrThrow("homeDelivery"));
                String hsn = c.getString(c.getColumnIndexOrThrow("hsn"));
                String image = c.getString(c.getColumnIndexOrThrow("image"));
                String isactive = c.getString(c.getColumnIndexOrThrow("IsActive"));
                String isadded = c.getString(c.getColumnIndexOrThrow("isAdded"));
                String ismeasurable = c.getString(c.getColumnIndexOrThrow("isMeasurable"));
                String measureunit = c.getString(c.getColumnIndexOrThrow("MeasureUnit"));
                String offerpresent = c.getString(c.getColumnIndexOrThrow("offer_present"));
                String offerproduct = c.getString(c.getColumnIndexOrThrow("offer_product"));
                String openstock = c.getString(c.getColumnIndexOrThrow("openStock"));
                float price = c.getFloat(c.getColumnIndexOrThrow("price"));
                String productid = c.getString(c.getColumnIndexOrThrow("productId"));
                String productname = c.getString(c.getColumnIndexOrThrow("productName"));
                String producttype = c.getString(c.getColumnIndexOrThrow("productType"));
                String purchaseprice = c.getString(c.getColumnIndexOrThrow("purchaseprice"));
                float quantity = c.getFloat(c.getColumnIndexOrThrow("quantity"));
                c.getString(c.getColumnIndexOrThrow("restrictQty"));
                String rouge = c.getString(c.getColumnIndexOrThrow("rouge"));
                float sellingprice = c.getFloat(c.getColumnIndexOrThrow("sellingPrice"));
                String shop_id = c.getString(c.getColumnIndexOrThrow("shopId"));
                c.getString(c.getColumnIndexOrThrow("updated_time"));
                String weight = c.getString(c.getColumnIndexOrThrow("weight"));
                String isimage = c.getString(c.getColumnIndexOrThrow("IsImage"));
                Product record = new Product(catelogid, shop_id, productid, categoryid, isactive, homedelivery,
                        productname, barcode, quantity, price, sellingprice, discount, description, producttype,
                        openstock, weight, ismeasurable, measureunit, image, isimage, boost, datetime, gstpercent,
                        alertonproductquantity, purchaseprice, isadded, hsn, rouge, offerproduct, offerpresent);
                data.add(record);
                c.moveToNext();
            }
            // always throws; the list built so far is still returned below
            int i = 10 / 0;
        } catch (Exception e) {
            System.out.println("exception " + e.getMessage());
        }
        ProductResponse response = new ProductResponse();
        response.setProducts(data);
        return response;
    }


    public PurchaseReportResponse getPurchaseReport(RequestPurchaseReport requestPurchaseReport) {

        com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.Info info = requestPurchaseReport.getInfo();
        SQLiteDatabase db = getReadableDatabase();
        if (info.getInvoiceDate() == null)
        {
            String pattern = "yyyy-MM";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            String date = simpleDateFormat.format(new Date());
            info.setInvoiceDate(date);
            Log.v("RESULTANTHJ", date);
        }

        String sql;
        String[] args;
        double total_price =0;
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.Record> data = new ArrayList<>();
        if (info.getType() == null){
            info.setType("gst");
        }

        if (info.getType().equals("categoryId")){
            sql =  "Select COALESCE(ct.`name`,'Unkown') AS id,temp.QTY,temp.Total from (Select A.`categoryId`, sum(A.QTY) AS QTY, sum(A.Total) AS Total FROM (SELECT `categoryId`,`flag`, sum(`quantity`) AS QTY , sum(`purchasePrice`*`quantity`) AS Total, `shopId` FROM `grn` WHERE shopId=? AND `flag` = 'grn' AND `invoiceDate` LIKE ? group BY `categoryId` UNION ALL SELECT `categoryId`,`flag`, -1*sum(`quantity`) AS QTY , -1*sum(`purchasePrice`*`quantity`) AS Total, `shopId` FROM `grn` WHERE `flag` = 'prn' AND `invoiceDate` LIKE ? group BY `categoryId` ) AS A GROUP BY A.`categoryId`) AS temp LEFT JOIN `category` AS ct ON ct.`categoryId` = temp.`categoryId` ORDER BY `id` ASC";
            args = new String[]{String.valueOf(userSessions.getUserShopId()), info.getInvoiceDate() + "%", "%" + info.getInvoiceDate() + "%"};
        }
        else {
            String column = quoteIdentifier(info.getType());
            sql = "Select A."+ column +" AS id, sum(A.QTY) As QTY, sum(A.Total) AS Total FROM (SELECT "+ column +",`flag`, sum(`quantity`) AS QTY , sum(`purchasePrice`*`quantity`) AS Total, `shopId` FROM `grn` WHERE shopId=? AND `flag` = 'grn' AND  `invoiceDate` LIKE ? group BY "+ column +" UNION ALL SELECT "+ column +",`flag`, -1*sum(`quantity`) AS QTY , -1*sum(`purchasePrice`*`quantity`) AS Total, `shopId` FROM `grn` WHERE `flag` = 'prn' AND  `invoiceDate` LIKE ? group BY "+ column +" ) AS A GROUP BY A."+ column +" ORDER BY CAST(`id` as UNSIGNED )";
            args = new String[]{String.valueOf(userSessions.getUserShopId()), info.getInvoiceDate() + "%", info.getInvoiceDate() + "%"};
        }


        Cursor c = db.rawQuery(sql,args);
        c.moveToFirst();

        while(!c.isAfterLast()){

                com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.Record();

                total_price += c.getDouble(c.getColumnIndexOrThrow("Total"));

                record.setId(c.getString(c.getColumnIndexOrThrow("id")));
                record.setQTY(c.getLong(c.getColumnIndexOrThrow("QTY")));
                record.setTotal(c.getString(c.getColumnIndexOrThrow("Total")));

                c.moveToNext();

                data.add(record);

        }
        Log.v("RESULTANTC",""+c.getCount());

        com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.OrderDetail orderDetail = new com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchageReport.OrderDetail();
        orderDetail.setRecords(data);
        PurchaseReportResponse purchaseReportResponse = new PurchaseReportResponse();
        purchaseReportResponse.setOrderDetail(orderDetail);
        purchaseReportResponse.setTotal_price(total_price);
        purchaseReportResponse.setCount(c.getCount());
        purchaseReportResponse.setInvoiceDate(info.getInvoiceDate());
        return purchaseReportResponse;
    }


    public PurchaseReportDetailResponse getPurchaseReportDetail(PurchaseReportDetailRequest purchaseReportDetailRequest) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.Info info = purchaseReportDetailRequest.getInfo();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.Record> data = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        if (info.getInvoiceDate() == null)
        {
            String pattern = "yyyy-MM";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            String date = simpleDateFormat.format(new Date());
            info.setInvoiceDate(date);
            Log.v("RESULTANTHJ", date);
        }

        String sql = "Select A.`Month` as Month, A.`distributorId`, A.`DistributorName`, A.`gst` AS id, sum(A.QTY) As QTY, sum(A.Total) AS Total FROM (SELECT strftime('%m',G.`invoiceDate`) as Month, G.`distributorId`, SD.`name` as DistributorName, G.`gst`, G.`flag`, sum(G.`quantity`) AS QTY , sum(G.`purchasePrice`* G.`quantity`) AS Total, G.`shopId` FROM `grn` G LEFT JOIN `supplier_detail` SD ON G.`distributorId` = SD.supplierID WHERE G.shopId=? AND G.`flag` = 'grn' AND `invoiceDate` LIKE ? group BY strftime('%m',G.`invoiceDate`), G.`distributorId`, SD.`name`, G.`gst` UNION ALL SELECT strftime('%m',G.`invoiceDate`) as Month, G.`distributorId`,  SD.`name` as DistributorName, G.`gst`, G.`flag`, -1*sum(G.`quantity`) AS QTY , -1*sum(G.`purchasePrice`* G.`quantity`) AS Total, G.`shopId` FROM `grn` G LEFT JOIN `supplier_detail` SD ON G.`distributorId` = SD.supplierID WHERE  G.`flag` = 'prn' AND `invoiceDate` LIKE ? group BY strftime('%m',G.`invoiceDate`), G.`distributorId`, SD.`name`, G.`gst` ) AS A GROUP BY A.`month`, A.`distributorId`, A.`DistributorName`, A.`gst` ORDER BY A.`Month`, A.`distributorId`, A.`DistributorName`, CAST(`id` as UNSIGNED )";

        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(userSessions.getUserShopId()), info.getInvoiceDate() + "%", info.getInvoiceDate() + "%"});
        c.moveToFirst();

        while(!c.isAfterLast()){

            com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.PurchaseReportDetail.Record();
            record.setDistributorName(c.getString(c.getColumnIndexOrThrow("DistributorName")));
            record.setMonth(c.getString(c.getColumnIndexOrThrow("Month")));
            record.setQTY(c.getLong(c.getColumnIndexOrThrow("QTY")));
            record.setTotal(c.getString(c.getColumnIndexOrThrow("Total")));
            record.setGst(c.getString(c.getColumnIndexOrThrow("id")));
            data.add(record);
            c.moveToNext();
        }
        PurchaseDetail purchaseDetail = new PurchaseDetail();
        purchaseDetail.setRecords(data);
        PurchaseReportDetailResponse purchaseReportDetailResponse = new PurchaseReportDetailResponse();
        purchaseReportDetailResponse.setPurchaseDetail(purchaseDetail);
        purchaseReportDetailResponse.setInvoiceDate(info.getInvoiceDate());
        return purchaseReportDetailResponse;
    }

    public ResponseAddNewRole insertRole(String role, String url) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("role_name",role);
        contentValues.put("shopId",userSessions.getUserShopId());
        db.insert("roles", null, contentValues);


        String sql = "Select * from roles WHERE shopId=? ORDER BY roleId DESC LIMIT 1";

        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(userSessions.getUserShopId())});
        c.moveToFirst();
        ResponseAddNewRole responseAddNewRole = new ResponseAddNewRole();
        responseAddNewRole.setRoleId(c.getString(c.getColumnIndexOrThrow("roleId")));
        responseAddNewRole.setRoleName(c.getString(c.getColumnIndexOrThrow("role_name")));
        return responseAddNewRole;
    }

    public AllRolesResponse getAllRoles() {
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.Record> data = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        String sql = "Select * from roles WHERE shopId= ?";

        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(userSessions.getUserShopId())});
        c.moveToFirst();

        while(!c.isAfterLast()){
            com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.Record();

            record.setRoleId(c.getString(c.getColumnIndexOrThrow("roleId")));
            record.setRoleName(c.getString(c.getColumnIndexOrThrow("role_name")));
            record.setFirstPage(c.getString(c.getColumnIndexOrThrow("first_page")));
            record.setShopId(c.getString(c.getColumnIndexOrThrow("shopId")));
            data.add(record);
            c.moveToNext();
        }

        AllRolesResponse allRolesResponse = new AllRolesResponse();
        allRolesResponse.setCount(c.getCount());
        allRolesResponse.setRecords(data);
        return allRolesResponse;
    }

    public ResponseAccessTabs getSelectedAccessTab(String roleId) {

        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.Record> data = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        String sql = "Select * from accessible_tab Where roleId= ?";

        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(roleId)});
        c.moveToFirst();
        while (!c.isAfterLast()){
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.Record();
            record.setAccessTabId(c.getString(c.getColumnIndexOrThrow("access_tabId")));
            data.add(record);
            c.moveToNext();
        }
        ResponseAccessTabs responseAccessTabs = new ResponseAccessTabs();
        responseAccessTabs.setCount(c.getCount());
        responseAccessTabs.setRecords(data);
        return responseAccessTabs;
    }

    // Only opens the database for writing; nothing is inserted.
    public void insertintoTabs(){
        getWritableDatabase();
    }

    public ResponseAccessTabs getTabsbyRole(String roleId) {
            ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.Record> data = new ArrayList<>();
            SQLiteDatabase db = getReadableDatabase();


        String sql = "SELECT tb.`access_tab_name`, tb.`access_tabId`,tb.`url`,CASE when tb.`access_tabId` = ac.`access_tabId` THEN 1 ELSE 0 END AS Flag FROM `tabs` as tb LEFT JOIN (SELECT * from `accessible_tab` where `roleId` = ? ) as ac ON tb.`access_tabId` = ac.`access_tabId`";



        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(roleId)});
            c.moveToFirst();
            while (!c.isAfterLast()){
                com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.Record();
                Log.v("getflag",c.getString(c.getColumnIndexOrThrow("Flag")));
                record.setAccessTabId(c.getString(c.getColumnIndexOrThrow("access_tabId")));
                record.setFlag(c.getInt(c.getColumnIndexOrThrow("Flag")));
                record.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
                record.setAccessTabName(c.getString(c.getColumnIndexOrThrow("access_tab_name")));
                data.add(record);
                c.moveToNext();
            }
            ResponseAccessTabs responseAccessTabs = new ResponseAccessTabs();
            responseAccessTabs.setCount(c.getCount());
            responseAccessTabs.setRecords(data);
            return responseAccessTabs;
    }

    public boolean updateRoleTab(UpdateRoleTabs updateRoleTabs) {


        try{
            com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateRoleTab.Info info = updateRoleTabs.getInfo();
            SQLiteDatabase db = getWritableDatabase();

            String sql = "DELETE from `accessible_tab` where `roleId`=?";
            db.execSQL(sql, new Object[]{String.valueOf(info.getRoleId())});
            for(int i =0;i<info.getTabList().size();i++){
                if (info.getTabList().get(i).getFlag() == 1)
                {
                    ContentValues con = new ContentValues();
                    con.put("roleId", info.getRoleId());
                    con.put("access_tabId", info.getTabList().get(i).getAccessTabId());
                    long result = db.insert("accessible_tab", null, con);
                    Log.v("insertresult", result + "");
                }
            }

            if (info.getUrl() != null){

                String sql2 = "UPDATE  `roles` SET `first_page` = ?   where `roleId`=?";

                db.execSQL(sql2, new Object[]{String.valueOf(info.getUrl()), String.valueOf(info.getRoleId())});
            }

            return true;
        }catch (Exception ee){
            ee.printStackTrace();
            return false;
        }
    }

    public InsertedResponse insertStaff(NewStaff newStaff) {
        InsertedResponse insertedResponse = new InsertedResponse();
        SQLiteDatabase db = getWritableDatabase();


        com.zalbenex.barcode.barcodeshopkeeperapp.model.NewStaffCreation.Info info = newStaff.getInfo();

        String sql = "SELECT `mobile` FROM `multiLogin` as ml where ml.`mobile` = ? AND ml.shopId = ? AND ml.`active` IN ('Y','N')";

        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(info.getMobile()), String.valueOf(info.getShopId())});
        if (c.getCount() > 0){
            Toast.makeText(context,"Duplicate Entry",Toast.LENGTH_SHORT).show();
            insertedResponse.setResponse("duplicate");
            return insertedResponse;
        }
        else {
            try{
                String sql1 = "UPDATE `multiLogin` SET `active` = 'Y', `name`= ? , `password`= ? WHERE  `mobile` = ? and `active` IN ('Y', 'N', 'D') AND shopId= ?";

                db.execSQL(sql1, new Object[]{String.valueOf(info.getName()), String.valueOf(info.getPassword()), String.valueOf(info.getMobile()), String.valueOf(info.getShopId())});
            }catch (Exception e){
                insertedResponse.setResponse("error 1");
                Toast.makeText(context,"Error on Update 1",Toast.LENGTH_SHORT).show();
                return insertedResponse;
            }
            try{
                String sql2 = "UPDATE `multiLogin` SET `active` = 'D' WHERE  `mobile` = ? and `active` IN ('Y', 'N') AND shopId !=?";

                db.execSQL(sql2, new Object[]{String.valueOf(info.getMobile()), String.valueOf(info.getShopId())});
            }catch (Exception e){
                insertedResponse.setResponse("error 2");
                Toast.makeText(context,"Error on Update 2",Toast.LENGTH_SHORT).show();
                return insertedResponse;
            }
            try {

                // Inserts the staff member unless the mobile number is already active or inactive somewhere.
                String sql3 = "INSERT INTO `multiLogin` (`name`, `mobile`, `shopId`, `password`, `active`, `admin_flag`, `role`) SELECT * FROM (SELECT ? as `name`, ? as `mobile`, ? as `shopId`, ? as `password`, ? as `active`, ? as `admin_flag`, ? as `role`) AS tmp WHERE NOT EXISTS ( SELECT `name` FROM `multiLogin` WHERE `mobile` = ? and `active` IN ('Y', 'N')) LIMIT 1";



                db.execSQL(sql3, new Object[]{
                        String.valueOf(info.getName()),
                        String.valueOf(info.getMobile()),
                        String.valueOf(info.getShopId()),
                        String.valueOf(info.getPassword()),
                        String.valueOf(info.getActive()),
                        String.valueOf(info.getAdminFlag()),
                        String.valueOf(info.getRole()),
                        String.valueOf(info.getMobile())});
            }catch (Exception e){
                insertedResponse.setResponse("error 3");
                Toast.makeText(context,"Error on Update 3",Toast.LENGTH_SHORT).show();
                return insertedResponse;
            }





            insertedResponse.setResponse("inserted");
            return insertedResponse;
        }
    }


    public EmpRecord getAllStaff(GetAllStaff getAllStaff) {
        EmpRecord response = new EmpRecord();
        SQLiteDatabase db = getWritableDatabase();
        long count = DatabaseUtils.queryNumEntries(db,"multiLogin");

        String sql = "SELECT ml.`stafId`,ml.`name`,ml.`mobile`,ml.`shopId`,`password`,ml.`active`,ml.`admin_flag`,ml.`role`,rl.role_name FROM `multiLogin` ml  LEFT JOIN `roles` rl on ml.`role` = rl.roleId WHERE ml.`shopId` = ? AND   ml.`active`<> 'D'";



        Cursor c = db.rawQuery(sql,new String[]{String.valueOf(getAllStaff.getInfo().getShopId())});
        Log.v("sizeofcursor",c.getCount()+"//"+count);
        c.moveToFirst();
        ArrayList<Staff> staffArrayList = new ArrayList<>();
        while (!c.isAfterLast()){

            Staff staff = new Staff();
            staff.setActive(c.getString(c.getColumnIndexOrThrow("active")));
            staff.setAdminFlag(c.getInt(c.getColumnIndexOrThrow("admin_flag")));
            staff.setMobile(c.getString(c.getColumnIndexOrThrow("mobile")));
            staff.setStafId(c.getString(c.getColumnIndexOrThrow("stafId")));
            staff.setName(c.getString(c.getColumnIndexOrThrow("name")));
            staff.setPassword(c.getString(c.getColumnIndexOrThrow("password")));
            staff.setRole(c.getInt(c.getColumnIndexOrThrow("role")));
            staff.setRole_name(c.getString(c.getColumnIndexOrThrow("role_name")));
            staff.setShopId(c.getString(c.getColumnIndexOrThrow("shopId")));
            staffArrayList.add(staff);
            c.moveToNext();
        }
        AllStaff allStaff = new AllStaff();
        allStaff.setCount(staffArrayList.size());
        allStaff.setRecords(staffArrayList);


        Roles roles = new Roles();
        AllRolesResponse allRolesResponse = getAllRoles();
        Role role;
        ArrayList<Role> roleArrayList = new ArrayList<>();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.Record> recordlist = allRolesResponse.getRecords();
        for(int i =0;i<recordlist.size();i++){
            com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.Record record = recordlist.get(i);



             role= new Role(Integer.parseInt(record.getRoleId()),record.getShopId(),record.getRoleName(),record.getFirstPage());

            roleArrayList.add(role);
        }

        roles.setCount(roleArrayList.size());
        roles.setRecords(roleArrayList);
        response.setAllStaff(allStaff);
        response.setRoles(roles);

        return response;
    }

    private static String quoteIdentifier(String name) {
        return "`" + name.replace("`", "``") + "`";
    }

    // Local SQLite store backing the shop app's offline mode.

       /**
        * Lists every mode in paymentMode, since the LEFT JOIN keeps rows the shop has not enabled,
        * ordered by paymodeId.
        */
       public PaymentModes getAvailablePaymentModes(GetPayMentMode getPayMentMode) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.PaymentModePkg.Info info = getPayMentMode.getInfo();
        PaymentModes paymentModes;
        ArrayList<PaymentModeRecord> modeRecordArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

           long cnt  = DatabaseUtils.queryNumEntries(db, "paymentMode");
           Log.v("countPAY",cnt+"");
        // Flag is 1 for the modes the shop has enabled in payment_modes, 0 otherwise
        String SELECT_QUERY = "SELECT B.`paymentMode`,B.`paymodeId`,CASE when A.`paymodeId`=B.`paymodeId` Then 1 Else 0 END AS Flag FROM `paymentMode` B LEFT JOIN (select `paymodeId` from `payment_modes` where `shopId` = ?) A   ON A.`paymodeId` = B.`paymodeId` order by B.`paymodeId`";
        @SuppressLint("Recycle")
        Cursor c_products = db.rawQuery(SELECT_QUERY, new String[]{String.valueOf(info.getShopId())});
           Log.v("cursorpay",c_products.getCount()+"");
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list with count 0 is returned.
        c_products.moveToFirst();
        while (!c_products.isAfterLast()) {
            PaymentModeRecord modeRecord = new PaymentModeRecord();
            modeRecord.setPaymentMode(c_products.getString(c_products.getColumnIndexOrThrow("paymentMode")));
                modeRecord.setFlag(c_products.getInt(c_products.getColumnIndexOrThrow("Flag")));
            modeRecord.setPaymodeId(c_products.getString(c_products.getColumnIndexOrThrow("payModeId")));
                // Each record carries the total row count, not its own position.
                modeRecord.setCount(c_products.getCount());
            modeRecordArrayList.add(modeRecord);
            c_products.moveToNext();
        }
        paymentModes = new PaymentModes();
           paymentModes.setCount(c_products.getCount());
        paymentModes.setRecords(modeRecordArrayList);
        return paymentModes;
    }

     public boolean updatePaymentMode(UpdatePaymode updatePaymode) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdatePaymentMode.Info info = updatePaymode.getInfo();
        ArrayList<PaymentModeRecord> records = info.getRecords();
        SQLiteDatabase db = this.getWritableDatabase();
           String platformQuery = "DELETE FROM payment_modes WHERE shopId= ?";
           // Every mode row for the shop is deleted first, so the records passed in replace the
           // whole set; an empty list leaves the shop with no enabled modes.
           db.execSQL(platformQuery, new Object[]{info.getShopId()});

           for (PaymentModeRecord record : records) {
               // Only records flagged 1 are stored; any other flag value means disabled.
               if (record.getFlag() == 1) {
                   String insert_payment = "INSERT INTO `payment_modes`(`shopId`, `paymodeId`) VALUES (? , ? )";
                   db.execSQL(insert_payment, new Object[]{info.getShopId(), record.getPaymodeId()});
               }
           }
        // Always returns true; a failing execSQL throws instead.
        return true;
    }
    public CustomerResponse checkout_with_register(CustomerRequest customerRequest){
        CustomerResponse customerResponse = new CustomerResponse();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info = customerRequest.getInfo();
        CartProduct cartProduct = new CartProduct();
        CartKotId cartKotId = new CartKotId();

        RegisterUser userdetail ;
        // A missing or empty mobile returns a blank response without touching the database.
        if (info.getMobile() == null || info.getMobile().isEmpty()){
            return customerResponse;
        }
         userdetail = registerUser(info);

        // A failed insert of a new user also yields a blank response.
        if (userdetail==null){
            return customerResponse;
        }else {
            String auth_Id = String.valueOf(userdetail.getAuthid());
            info.setAuthId(userdetail.getAuthid());
            info.setAuth_id(userdetail.getAuthid());
            info.setUserId(userdetail.getUserid());

            Log.v("setdiscount0", " "+info.getDiscount());

            customerResponse = activities(info);
            customerResponse.setCustomer_address(userdetail.getAddress());
            customerResponse.setUserId(userdetail.getUserid());

            //credit_Note by local db
            CreditNote creditNote = getusersCreditNote(userdetail.getUserid(), info.getShopId());
            if (creditNote==null){
                customerResponse.setCreditNotes(null);
            }else {
                customerResponse.setCreditNotes(creditNote);
            }
            customerResponse.setCustomer_name(userdetail.getName());
            customerResponse.setMobile(info.getMobile());
            customerResponse.setCustomerGstNo(userdetail.getGst_no());
            customerResponse.setUpdateName(userdetail.getUpdateName());

            //KotNumber
            if (userSessions.getPrintKOT().equalsIgnoreCase("Y")){
                SQLiteDatabase db = this.getWritableDatabase();
                Cursor c = db.rawQuery("SELECT * FROM kot_table Where kot_shop_id=? order by kot_shop_id desc limit 1",new String[]{String.valueOf(info.getShopId())});

                //no KOT for this shop yet: start from 1
                if (c.getCount()==0){
                    customerResponse.setKotNumber("1");
                }else {
                    c.moveToFirst();
                    customerResponse.setKotNumber(c.getString(c.getColumnIndexOrThrow("kot_no")));
                    Log.v("offlinebillkot",c.getString(c.getColumnIndexOrThrow("kot_no")));
                }
            }

            Log.v("offlinebill",""+customerResponse.getMobile());
            return customerResponse;
        }

    }

    /**
     * Returns null when there is no lending row, the amount does not parse as a float, or it
     * equals zero; otherwise a note with exactly one record from the first row.
     */
    private CreditNote getusersCreditNote(int userid, String shopid) {
        CreditNote creditNote = new CreditNote();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record record6;

        int usernewIdd = userid;
        System.out.println("usernewIdd " + usernewIdd);
        SQLiteDatabase db = this.getWritableDatabase();
        String SELECT_Query = "Select * from lending_table where userId=" + usernewIdd + " AND shopId=?";
        Cursor cursorr = db.rawQuery(SELECT_Query,new String[]{String.valueOf(shopid)});
        cursorr.moveToFirst();
        if (cursorr.getCount() > 0){
            String creditamt = cursorr.getString(cursorr.getColumnIndexOrThrow("creditAmount"));
            String flag = cursorr.getString(cursorr.getColumnIndexOrThrow("creditFlag"));
            String orderid = cursorr.getString(cursorr.getColumnIndexOrThrow("orderId"));
            System.out.println("orderusercredit " + creditamt + " " + flag + " " + orderid);

            float creditAmountValue;
            try {
                creditAmountValue =  Float.parseFloat(creditamt);

            }catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // Both 0.0 and -0.0 compare equal to zero here.
            if (creditAmountValue==0){
                return null;
            }
            else {
                record6 = new com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record();
                record6.setCreditAmount(Float.parseFloat(creditamt));
                record6.setCreditFlag(flag);
                record6.setOrderId(orderid);
                int no = 1;
                creditNote.setCount(no);
                ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Record> arrayList = new ArrayList<>();
                arrayList.add(record6);
                creditNote.setRecords(arrayList);
                return creditNote;
            }
        }else {
            return null;
        }
    }

    /**
     * True only for text that fits an int: "2147483648", " 12" and null all give false.
     */
    public boolean isNumeric(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Looks up the customer by mobile and shop; if absent, inserts a new user with a random OTP
     * and a default gender of male.
     */
    public RegisterUser registerUser(com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info){
        String paymentMode = getPaymentMode(info.getShopId());
        SQLiteDatabase db = this.getWritableDatabase();
        String SELECT_QUERY = "Select * from user where mobile=? AND shopId=?";
        // The mobile is trimmed here and on insert, so a number entered with surrounding spaces
        // matches its stored row.
        Cursor cursor = db.rawQuery(SELECT_QUERY,new String[]{info.getMobile().trim(), String.valueOf(info.getShopId())});
        cursor.moveToFirst();
        if (cursor.getCount()>0){
            int userId = cursor.getInt(cursor.getColumnIndexOrThrow("userId"));
            String customerName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            // The auth id comes from the current time on every call and is not written back for an
            // existing user, so each checkout gets a fresh value.
            long authid = System.currentTimeMillis();
            long authid1 = Math.abs(authid);
            String customerAddress =  cursor.getString(cursor.getColumnIndexOrThrow("address"));
            String updateName = cursor.getString(cursor.getColumnIndexOrThrow("changeable"));
            String gst_no = cursor.getString(cursor.getColumnIndexOrThrow("gst_no"));
            // An existing user is returned with status "500" and the shop's payment mode; a new
            // user gets "200" with name, address and mode left null.
            RegisterUser registerUser = new RegisterUser(userId, customerName, authid1, customerAddress, paymentMode,updateName,gst_no,"already exist","500");
            System.out.println("itexist "+authid1);
            return registerUser;
        }
        else {
            SecureRandom random = new SecureRandom();
            int min = 1111;
            int max = 9999;

            // nextInt is exclusive of the top value so you need to add 1
            int randomNum = random.nextInt(max - min + 1) + min;
            long authiD = System.currentTimeMillis();
            long authiD1 = Math.abs(authiD);
            ContentValues cv = new ContentValues();
            cv.put("mobile",info.getMobile().trim());
            cv.put("authId",authiD1);
            cv.put("otp",randomNum);
            cv.put("gender","male");
            cv.put("shopId",userSessions.getUserShopId());
            long resCode = db.insert("user",null,cv);
            if (resCode==-1){
                return null;
            }else {
                // The new user's id is read back as the highest userId in the table, not taken
                // from the insert result.
                String SELECT_QUERY1 = "Select userId from user ORDER BY userId DESC limit 1";
                Cursor cursor1 = db.rawQuery(SELECT_QUERY1,null);
                cursor1.moveToFirst();
                int  newId = cursor1.getInt(cursor1.getColumnIndexOrThrow("userId"));
                RegisterUser registerUserNew = new RegisterUser(newId, null, authiD1, null, null,null,null,null,"200");
                System.out.println("itexist not"+authiD1);
                return registerUserNew;
            }

        }


    }

    /**
     * Offline checkout store: computes bill totals and GST from local tables and writes bookings and
     * orders. userSessions must be set before shop_gst_details is called.
     */

    /**
     * Returns an empty response when the cart list is null. Otherwise it changes checkout_info0 in
     * place (state, products, totals, GST detail) and inserts a booking and an order. Price,
     * selling price and weight strings must parse as floats, or NumberFormatException is thrown.
     */
    public CustomerResponse activities(com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info checkout_info0) {
        ArrayList<CartProduct> cartList = (ArrayList<CartProduct>) checkout_info0.getProduct();
        CustomerResponse customerResponse = new CustomerResponse();
        float amount_t = 0;
        float discount = 0;
        float return_t_amount = 0;
        GstDetail gtetail1 = null;
        int user_id;
        // A missing user id is reported as 0.
        if (checkout_info0.getUserId() != null) {
            user_id = checkout_info0.getUserId();
        } else {
            user_id = 0;
        }
        String customer_address = "";
        String customer_name = checkout_info0.getCustomerName();
        String customer_type = checkout_info0.getClintType();
        if (cartList != null) {
            gtetail1 = new GstDetail();
            checkout_info0.setState("checkout");
            checkout_info0.getAuthId();
            float totalamt = checkout_info0.getTotalAmount();
            String flag = checkout_info0.getType();
            String shopid = checkout_info0.getShopId();

            for (int j = 0; j < cartList.size(); j++) {
                System.out.println("printtrans " + cartList.get(j).getTransection_type() + cartList.get(j).getGst_percentage() + " " + cartList.get(j).getProductCatelogId() + " " + cartList.get(j).getProductName());
                System.out.println("printtrans " + cartList.get(j).getTransection_type() + cartList.get(j).getGst_percentage());

                CartProduct temp = cartList.get(j);
                float priceInt = Float.parseFloat(temp.getPrice());
                float sellingPriceInt = Float.parseFloat(temp.getSellingPrice());

                // Savings count only where the listed price is above the selling price. Example:
                // price 50, selling 45, quantity 2 saves 10. For a measurable item, quantity is
                // divided by weight first: quantity 1000, weight 500 and a gap of 10 save 20.
                if (priceInt > sellingPriceInt) {
                    if (temp.getIsMeasurable() != null &&
                            (temp.getIsMeasurable().equals("Y")) && !temp.getMeasureUnit().equals("NA")) {
                        float weight = Float.parseFloat(temp.getWeight());
                        discount = discount + (temp.getQuantity() / weight) * (Float.parseFloat(temp.getPrice()) - (Float.parseFloat(temp.getSellingPrice())));
                    } else {
                        discount = discount + (temp.getQuantity()) * (Float.parseFloat(temp.getPrice()) - Float.parseFloat(temp.getSellingPrice()));
                    }
                }
                // A measurable item's price is per weight units, with quantity in the same units.
                // Example: price 60 per 500 and quantity 250 add 30. Items marked "NA" or not "Y"
                // use quantity x price.
                if (temp.getIsMeasurable() != null &&
                        (temp.getIsMeasurable().equals("Y")) && !temp.getMeasureUnit().equals("NA")) {
                    float weight = Float.parseFloat(temp.getWeight());
                    amount_t = amount_t + (Float.parseFloat(temp.getPrice()) / weight) * (temp.getQuantity());
                    System.out.println("amount_t " + amount_t);
                } else {
                    amount_t = amount_t + (temp.getQuantity()) * Float.parseFloat(temp.getPrice());
                    System.out.println("amount_t2 " + amount_t);
                }

                // The GST lookup below searches by pid, so pid is taken from the catalogue id only
                // when that id is numeric. Otherwise the existing pid is kept.
                if (temp.getProductCatelogId() != null && !temp.getProductCatelogId().isEmpty() && isNumeric(temp.getProductCatelogId())) {
                    cartList.get(j).setPid(temp.getProductCatelogId());
                }

                // getBarcodeId must not be null here, or trim throws.
                cartList.get(j).setBarcodeId(temp.getBarcodeId().trim());
                // POS returns arrive with negative quantities. They are made positive here, before
                // the return amount below is summed. temp is the same object as cartList.get(j).
                if ((cartList.get(j).getProcessed_type().equals("POS")) && (cartList.get(j).getTransection_type().equals("return"))) {
                    cartList.get(j).setQuantity(Math.abs(cartList.get(j).getQuantity()));
                    temp.setQuantity(Math.abs(temp.getQuantity()));
                }
                if ((temp.getTransection_type() != null) && (temp.getTransection_type().equals("return"))) {
                    return_t_amount = return_t_amount + temp.getQuantity() * Float.parseFloat(temp.getPrice());
                }
                if ((temp.getProcessed_type() != null) && (temp.getProcessed_type().equals("homedelivery")) || (temp.getProcessed_type().equals("pickfromstore"))) {
                    cartList.get(j).setTransection_type("sell");
                }
            }
            float t_amount_final = 0;
            amount_t = Math.abs(amount_t);
            System.out.println("t_amount " + amount_t);
            // Returned lines were already added into amount_t, so they are subtracted twice to
            // count as negative. Example: a 100 sale and a 30 return make amount_t 130, and 130 -
            // 60 = 70.
            return_t_amount = 2 * return_t_amount;
            t_amount_final = amount_t - return_t_amount;
            System.out.println("t_amountret " + return_t_amount);

            //DiscountCalculation
            if (checkout_info0.getPt() != null && (checkout_info0.getPt().equals("merchant"))) {

            }
            float serviceCharge = 0;

            DecimalFormat df = new DecimalFormat("#.##");

            float d_cal2;
            // Savings percentage of the payable total against the post-return amount. Example: 180
            // paid on 200 gives 10. A zero t_amount_final yields Infinity or NaN under float
            // division rather than an exception.
            d_cal2 = 100.0F - checkout_info0.getTotalAmount() * 100.0F / t_amount_final;
            checkout_info0.setSaved(discount);
            Log.v("d_cal", d_cal2 + " " + checkout_info0.getTotalAmount() + " " + t_amount_final + " ");
            checkout_info0.setSavedPercentage(d_cal2);
            System.out.println("bijj " + checkout_info0.getTotalAmount());
            // The product list returned here replaces the cart, so later GST steps work on its
            // entries.
            Discountcapture discountcalculation = calculatediscountPercentage(checkout_info0.getShopId(), (ArrayList<CartProduct>) checkout_info0.getProduct(), 0, checkout_info0.getTotalAmount());
            if (discountcalculation.getTotalamount() == 0) {
                checkout_info0.setTotalAmount(discountcalculation.getTotalamount());
            }
            checkout_info0.setProduct(discountcalculation.getCartProductList());
            if (discountcalculation.getTotaldiscount() == 0) {
                checkout_info0.setDiscount(Math.round(discountcalculation.getTotaldiscount() * 100) / 100);
                Log.v("setdiscount", " " + checkout_info0.getDiscount());
            }
            // Rounds the discount to two decimals, e.g. 12.346 becomes 1235 / 100 = 12.35.
            checkout_info0.setDiscount(Math.round(checkout_info0.getDiscount() * 100) / 100.0F);
            Log.v("setdiscount2", " " + checkout_info0.getDiscount());
            checkout_info0.setSaved(checkout_info0.getSaved());
            float total;

            checkout_info0.setOrg_amount(t_amount_final);
            checkout_info0.setS_tax(0);
            total = checkout_info0.getTotalAmount();
            // revenue is the amount before the discount is taken off below
            totalamt = total;
            float minTotalForDiscount = 100;
            // For shop "5" with a type set, totals under minTotalForDiscount take no
            // discount, and the discount is zeroed so the response and stored order agree.
            if (shopid.equals("5") && checkout_info0.getTotalAmount() < minTotalForDiscount && checkout_info0.getType() != null) {
                total = total + serviceCharge;
                checkout_info0.setTotal(total);
                checkout_info0.setDiscount(0);
            } else {
                total = total + serviceCharge - (checkout_info0.getDiscount());
                checkout_info0.setTotal(total);
                checkout_info0.setTotalAmount(checkout_info0.getTotalAmount() - checkout_info0.getDiscount());
                checkout_info0.getTotalAmount();
            }

            // shop_gst_details always returns a list with exactly one entry, so index 0 is the
            // only row.
            ArrayList<shivamGst_Detail> gstresponse = shop_gst_details(checkout_info0.getShopId());

            int gst_percentage = 0;
            if (gstresponse.get(0).getIsinclusiveproduct() != null) {
                gst_percentage = gstresponse.get(0).getGstpercent();
            }
            String isGstApply = gstresponse.get(0).getGstshow();
            System.out.println("princp " + gst_percentage + gstresponse.get(0).getGstpercent());

            float total_gst_price = 0;
            float product_price;
            float total_Gst;
            float total_amount_with_gst;

            GstDetail gstDetail = new GstDetail();


            // When GST is not shown, gstDetail keeps no inclusive or notInclusive part and line
            // prices keep no GST fields.
            if ((isGstApply.equals("Y"))) {
                float gst_percentage_product;

                float total_purchaseprice = 0;

                float total_purchaseprice_return = 0;

                com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.NotInclusive notInclusive = null;
                ArrayList<GstInPercentage> inclusivesArraylist = new ArrayList<>();
                int total_price = 0;
                ArrayList<CartProduct> productlist = new ArrayList<>();
                CartProduct cartProduct;
                System.out.println("princ pppp");
                for (int i = 0; i < checkout_info0.getProduct().size(); i++) {

                    cartProduct = checkout_info0.getProduct().get(i);
                    SearchProductBypid product_gst = SearchingProductByproductCatelogId(cartProduct.getPid(), checkout_info0.getShopId());

                    float price_gst = product_gst.getGstpercent();
                    System.out.println("princ sjdfkl");
                    float purchase_price1 = product_gst.getPrice();
                    if (purchase_price1 == 0) {
                        purchase_price1 = 0f;
                    }
                    float totalpurchaseprice = purchase_price1 * (checkout_info0.getProduct().get(i).getQuantity());

                    // The purchase price of sold lines and of returned lines is kept apart so that
                    // their net can be taken.
                    if (!cartProduct.getTransection_type().equals("return")) {
                        total_purchaseprice = total_purchaseprice + totalpurchaseprice;
                    } else {
                        float totalpurchaseprice_return = purchase_price1 * (checkout_info0.getProduct().get(i).getQuantity());
                        total_purchaseprice_return = totalpurchaseprice_return + total_purchaseprice_return;
                    }
                    String hsn_Number = product_gst.getHsn();
                    // A product GST of 0 means the shop-wide percentage is added on top of the
                    // price (notInclusive). Example: 2 x 100 at 5% gives 200, tax 10 and 210, and
                    // the 10 is also added to total.
                    if (price_gst == 0) {
                        if (cartProduct.getIsMeasurable() != null &&
                                (cartProduct.getIsMeasurable().equals("Y")) && !cartProduct.getMeasureUnit().equals("NA")) {
                            float weight = Float.parseFloat(cartProduct.getWeight());
                            float pricei = Float.parseFloat(cartProduct.getSellingPrice());
                            float qnt = cartProduct.getQuantity();
                            product_price = (pricei / weight) * qnt;
                        } else {
                            float pricei = Float.parseFloat(cartProduct.getSellingPrice());

                            float qnt = cartProduct.getQuantity();
                            product_price = pricei * qnt;
                        }
                        total_Gst = (product_price) * gst_percentage / 100;
                        total_amount_with_gst = product_price + total_Gst;
                        System.out.println("ttlgstpricee" + total_Gst + "price" + product_price + "gst" + gst_percentage);
                        GstInPercentage gst_calculation = new GstInPercentage(product_price, price_gst, total_amount_with_gst, total_Gst);
                        cartProduct.setGst_type("notInclusive");
                        cartProduct.setGst_percentage(gst_percentage);
                        if (!cartProduct.getTransection_type().equals("return")) {
                            // The int cast drops fractions from the running sum at every line.
                            // Example: 10.5 and 10.5 give 10, then 20.
                            total_price = (int) (total_price + product_price);
                            total_gst_price += total_Gst;
                            total += total_Gst;
                            System.out.println("ttlgstpricee" + total_gst_price);
                        } else {
                            total_price = (int) (total_price + product_price);
                            total_gst_price = total_Gst + total_gst_price;
                            total = total + total_Gst;
                        }
                    } else {

                        gst_percentage_product = price_gst;

                        if (cartProduct.getIsMeasurable() != null &&
                                (cartProduct.getIsMeasurable().equals("Y")) && !cartProduct.getMeasureUnit().equals("NA")) {
                            float weight = Float.parseFloat(cartProduct.getWeight());
                            float pricei = Float.parseFloat(cartProduct.getSellingPrice());
                            float qnt = cartProduct.getQuantity();
                            product_price = (pricei / weight) * qnt;
                        } else {
                            float pricei = Float.parseFloat(cartProduct.getSellingPrice());

                            float qnt = cartProduct.getQuantity();


                            product_price = pricei * qnt;
                        }
                        DecimalFormat dfo = new DecimalFormat("0.00");
                        // For inclusive lines the selling price already contains GST, so total_Gst
                        // holds the pre-tax amount and total_amount_with_gst holds the tax.
                        // Example: 118 at 18% gives 11800/118 = 100.00 and 118 - 100 = 18.00, each
                        // rounded to two decimals by formatting and re-parsing.
                        total_Gst = Float.parseFloat(dfo.format((product_price * 100) / (gst_percentage_product + 100)));
                        total_amount_with_gst = Float.parseFloat(dfo.format(product_price - total_Gst));
                        System.out.println("totwi" + total_Gst + " " + total_amount_with_gst);
                        GstInPercentage gst_calculation = new GstInPercentage(product_price, price_gst, total_amount_with_gst, total_Gst);

                        if (!cartProduct.getTransection_type().equals("return")) {
                            gst_calculation = new GstInPercentage(product_price, price_gst, total_amount_with_gst, total_Gst);

                        } else {
                            // returned items carry a negative GST percentage
                            gst_percentage_product = -price_gst;
                            gst_calculation = new GstInPercentage(product_price, gst_percentage_product, total_amount_with_gst, total_Gst);
                        }
                        System.out.println("princ " + gst_calculation.getGstPercentage());
                        inclusivesArraylist.add(gst_calculation);

                        cartProduct.setGst_type("inclusive");
                        cartProduct.setGst_percentage(gst_percentage_product);
                    }
                    System.out.println("ttlgstprice" + total_gst_price);
                    cartProduct.setPurchase_price(purchase_price1);
                    if (hsn_Number != null) {
                        cartProduct.setHsn_number(hsn_Number);
                    }
                    productlist.add(cartProduct);

                }
                checkout_info0.setProduct(productlist);
                float netPurchasePrice = total_purchaseprice - total_purchaseprice_return;
                HashMap<Float, Float> hashMap2 = new HashMap<>();
                float sum1 = 0;
                // Sums the gross selling amounts of inclusive lines, returns included with
                // positive values.
                for (int i = 0; i < inclusivesArraylist.size(); i++) {
                    sum1 = sum1 + inclusivesArraylist.get(i).getProductPrice();
                }


                com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Inclusive inclusive = new com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Inclusive();
                inclusive.setGstInPercentages(inclusivesArraylist);

                inclusive.setTotalAmountWithInclusiveGst((double) sum1);
                gstDetail.setInclusive(inclusive);
                float totalAmountWithNotInclusiveGst = total_price + total_gst_price;
                notInclusive = new com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.NotInclusive();
                notInclusive.setNotInclusiveGst(total_gst_price);
                notInclusive.setTotalAmountWithNotInclusiveGst(totalAmountWithNotInclusiveGst);
                notInclusive.setTotalAmountWithoutGst((float) total_price);
                notInclusive.setGstpercent(String.valueOf(gst_percentage));
                gstDetail.setNotInclusive(notInclusive);

            }
            checkout_info0.setGstDetail(gstDetail);
            checkout_info0.setGst_exclusive(String.valueOf(total_gst_price));
            checkout_info0.settAmout(String.valueOf(t_amount_final));
            checkout_info0.setTotal(total);
            // Without GST shown both parts are null, and there is nothing to print.
            if (gstDetail.getNotInclusive() != null) {
                System.out.println("printfoo " + gstDetail.getNotInclusive().getTotalAmountWithNotInclusiveGst() + " " + gstDetail.getNotInclusive().getTotalAmountWithoutGst());
                for (int i = 0; i < checkout_info0.getGstDetail().getInclusive().getGstInPercentages().size(); i++) {
                    System.out.println("printfo " + checkout_info0.getGstDetail().getInclusive().getGstInPercentages().get(i).getGstPercentage());
                }
            }
            // The list from calculate_cess replaces the products before the booking is written.
            List<CartProduct> templist = calculate_cess(checkout_info0.getProduct());
            checkout_info0.setProduct(templist);
            System.out.println("printnow" + checkout_info0.getProduct().get(0).getPurchase_price() + " " + checkout_info0.getProduct().get(0).getSellingPrice());
            // Puts back the pre-discount total that the else branch above reduced, so
            // booking_insert and order_insert store revenue, while the discount is kept separately
            // and the response total stays discounted.
            checkout_info0.setTotalAmount(totalamt);
            System.out.println("printnow" + checkout_info0.getProduct().get(0).getPurchase_price() + " " + checkout_info0.getProduct().get(0).getSellingPrice());
            System.out.println("printtrans2 " + checkout_info0.getTransection_type());

            // The booking is written first, and the id it returns becomes the order id in the
            // response. The order row is a snapshot of checkout_info0 at this point.
            String cartId = booking_insert(checkout_info0);
            System.out.println("printnow" + cartId + " " + checkout_info0.getProduct().get(0).getPurchase_price() + " " + checkout_info0.getProduct().get(0).getSellingPrice());
            order_insert(checkout_info0);
            System.out.println("printnow" + checkout_info0.getProduct().get(0).getPurchase_price() + " " + checkout_info0.getProduct().get(0).getSellingPrice());

            System.out.println("order_upi " + cartId + " " + checkout_info0.getProduct().get(0).getPurchase_price());

            UserShopingInfo userShopingInfo = getusershoppinginfo(String.valueOf(checkout_info0.getAuthId()), checkout_info0.getShopId(), String.valueOf(checkout_info0.getUserId()));

            customerResponse.setAuthId(String.valueOf(checkout_info0.getAuthId()));
            customerResponse.setOrderId(cartId);
            customerResponse.settAmout(String.valueOf(t_amount_final));
            customerResponse.setSavedAmount(String.valueOf(checkout_info0.getSaved()));
            customerResponse.setRevenue(String.valueOf(totalamt));
            customerResponse.setDiscount(String.valueOf(checkout_info0.getDiscount()));
            customerResponse.setTotalSavedAmount(String.valueOf(checkout_info0.getSaved() + checkout_info0.getDiscount()));
            System.out.println("thisis " + t_amount_final + "and" + total + "and " + checkout_info0.getTotalAmount());
            customerResponse.setTotal(String.valueOf(total));
            customerResponse.setGstDetail(gstDetail);
            customerResponse.setGst_exclusive(String.valueOf(total_gst_price));
            customerResponse.setS_tax("0");
            customerResponse.setCustomer_address(customer_address);
            customerResponse.setCustomer_name(customer_name);
            customerResponse.setUserId(user_id);
            // Local time of the device, not the order time read back from storage.
            String pattern = "yyyy-MM-dd HH:mm:ss";

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

            String date = simpleDateFormat.format(new Date());
            customerResponse.setDate(date);
            customerResponse.setUserShopingInfo(userShopingInfo);
        }

        return customerResponse;
    }


    /**
     * Returns an empty UserShopingInfo when no relation row matches. Only the first row is read.
     */
    public UserShopingInfo getusershoppinginfo(String authid, String shopid, String userid) {
        UserShopingInfo userShopingInfo = new UserShopingInfo();

        SQLiteDatabase db = this.getReadableDatabase();
        String slctQuery = "SELECT * FROM user_shop_relation where authId=? and shopId=?";
        Cursor c = db.rawQuery(slctQuery, new String[]{String.valueOf(userid), String.valueOf(shopid)});

        if (c.getCount() > 0) {
            c.moveToFirst();

            userShopingInfo.setTotal(c.getString(c.getColumnIndexOrThrow("total_order")));
            userShopingInfo.setTotalPrices(c.getString(c.getColumnIndexOrThrow("total_revenue")));
            userShopingInfo.setMaxDate(c.getString(c.getColumnIndexOrThrow("last_purchase")));
            userShopingInfo.setMinDate(c.getString(c.getColumnIndexOrThrow("created_time")));
            try {
                // Average spend is revenue / order count. A zero count gives Infinity under float
                // division. The catch sets "0" only when reading or formatting fails.
                float f = c.getFloat(c.getColumnIndexOrThrow("total_revenue")) / c.getInt(c.getColumnIndexOrThrow("total_order"));
                DecimalFormat df = new DecimalFormat("#.##");
                userShopingInfo.setAvgPurchasedPrice(String.valueOf(df.format(f)));
            } catch (Exception e) {
                userShopingInfo.setAvgPurchasedPrice(String.valueOf("0"));
            }

        }

        return userShopingInfo;
    }

    public void order_insert(com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info responses) {

        System.out.println("printtrans1 " + responses.getTransection_type());

        // Orders with no employee are stored with empId -1.
        if (responses.getEmpId() == null) {
            responses.setEmpId(-1);
        }
        System.out.println("hjkl " + responses.getSaved() + " " + responses.getSavedPercentage() + " " + responses.getOrg_amount() + " " + responses.getTotal() + " " + responses.getDiscount() + " " + responses.getTotal_purchase_price() + " n " + responses.getTransection_type());
        Gson gson = new Gson();
        // The whole Info is kept as JSON in raw, so fields changed after this call are not stored
        // in the row.
        String jsonstring = gson.toJson(responses);
        Log.v("printjson", jsonstring);
        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("mobile", responses.getMobile());
        cv.put("ordersId", responses.getCartId());
        cv.put("shopId", responses.getShopId());
        cv.put("status", responses.getState());
        cv.put("empId", responses.getEmpId());
        cv.put("raw", jsonstring);
        db.insert("orders", null, cv);
    }

    /**
     * Always returns one entry. The GST percentage comes from the session, not from the table, so
     * it must be an integer string.
     */
    public ArrayList<shivamGst_Detail> shop_gst_details(String shopid) {

        ArrayList<shivamGst_Detail> temp = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        shivamGst_Detail shivamGstDetail = new shivamGst_Detail();
        String gst_exc = userSessions.getShopGst();
        try {
            String slct_gst_query = "SELECT * FROM `gst_detail` WHERE shopId=?";
            Cursor c = db.rawQuery(slct_gst_query, new String[]{String.valueOf(shopid)});

            if (c.getCount() > 0) {
                c.moveToFirst();
                shivamGstDetail.setSno(c.getString(c.getColumnIndexOrThrow("sno")));
                shivamGstDetail.setShopid(c.getString(c.getColumnIndexOrThrow("shopId")));
                shivamGstDetail.setGstshow(c.getString(c.getColumnIndexOrThrow("gstShow")));
                shivamGstDetail.setGstinproductdisplay(c.getString(c.getColumnIndexOrThrow("gstInProductDisplay")));
                shivamGstDetail.setIsinclusiveproduct(c.getString(c.getColumnIndexOrThrow("isinclusiveInProduct")));
                shivamGstDetail.setGstpercent(Integer.parseInt(gst_exc));

            } else {
                shivamGstDetail.setSno("1");
                shivamGstDetail.setShopid(shopid);
                shivamGstDetail.setGstshow("Y");
                shivamGstDetail.setGstinproductdisplay("Y");
                shivamGstDetail.setIsinclusiveproduct("Y");
                shivamGstDetail.setGstpercent(Integer.parseInt(gst_exc));
            }
            System.out.println("gsteee" + c.getCount());
            temp.add(shivamGstDetail);
            return temp;
        } catch (Exception e) {
            temp.add(shivamGstDetail);
            return temp;
        }

    }

    public String getPaymentMode(String shopId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT B.`paymentMode`,B.`paymodeId`,CASE when A.`paymodeId`= B.`paymodeId` THEN 1 ELSE 0 END AS Flag FROM (SELECT * from `payment_modes` where `shopId` = ? )A INNER JOIN `paymentMode` B ON A.`paymodeId` = B.`paymodeId`";

        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(shopId)});
        c.moveToFirst();
        // Falls back to "Card" when the shop has no mapped payment mode. Otherwise the mode of the
        // first joined row is returned.
        String paymentMode = "Card";
        try {
            if (c.getCount() > 0) {


                paymentMode = c.getString(c.getColumnIndexOrThrow("paymentMode"));


            }
        } catch (Exception e) {

        }
        return paymentMode;
    }




    /**
     * Sums the cart, applying a percentage discount only to items whose category has
     * discountEnable "Y". Returns the net total, the discount on sold items, and the list with
     * each item's isDiscount set to "A" or "N/A". newProduct is the same list as product, so the
     * caller's items are changed in place.
     */
    public Discountcapture calculatediscountPercentage(final String shopid, ArrayList<CartProduct> product, float discount, float total) {
        ArrayList<CartProduct> newProduct = product;
        SQLiteDatabase db = getWritableDatabase();
        // Categories missing from this table count as not discountable.
        String sql = "Select categoryId, Name , discountEnable from category";
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        HashMap<String, String> map  = new HashMap<String, String>();
        while (!c.isAfterLast()){
            map.put(c.getString(c.getColumnIndexOrThrow("categoryId")),  c.getString(c.getColumnIndexOrThrow("discountEnable")));
            c.moveToNext();
        }
        float totalamount = 0;
        float totalDiscount = 0;
        for (int i =0; i < product.size(); i++){
            CartProduct product1 = product.get(i);
            if(!product1.getTransection_type().equals("return")) {
                if(map.get(product1.getCategoryId()) != null && map.get(product1.getCategoryId()).equals("Y")){  // total quantity  = weight = measured unit when measurable yes
                    float currentTotal;
                    if (product1.getIsMeasurable().equals("Y") && !product1.getMeasureUnit().equals("NA")){
                        // Measurable items are priced by weight: quantity 500, weight 1000 and
                        // selling price 40 give 20. Weight and selling price must parse as floats,
                        // or NumberFormatException is thrown.
                        currentTotal = ((product1.getQuantity() / Float.parseFloat(product1.getWeight())) * Float.parseFloat(product1.getSellingPrice()));
                    }else {
                        currentTotal = product1.getQuantity() * Float.parseFloat(product1.getSellingPrice());
                    }
                    totalDiscount = totalDiscount + (currentTotal * discount / 100);
                    totalamount = totalamount + currentTotal;
                    newProduct.get(i).setIsDiscount("A");
                }else {
                    if (product1.getIsMeasurable() != null && product1.getIsMeasurable().equals("Y") && !product1.getMeasureUnit().equals("NA")) {
                        totalamount = totalamount + ((product1.getQuantity() / Float.parseFloat(product1.getWeight())) * Float.parseFloat(product1.getSellingPrice()));
                    } else {
                        totalamount = totalamount + (product1.getQuantity() * Float.parseFloat(product1.getSellingPrice()));
                    }
                    newProduct.get(i).setIsDiscount("N/A");
                }
            }else if(product1.getTransection_type() != null && product1.getTransection_type().equals("return")) {
                if(map.get(product1.getCategoryId()) != null && map.get(product1.getCategoryId()).equals("Y")) {   // total quantity  = weight = measured unit when measurable yes
                    float currentTotal;
                    if (product1.getIsMeasurable() != null && product1.getIsMeasurable().equals("Y")  && !product1.getMeasureUnit().equals("NA")){
                        currentTotal = ((product1.getQuantity() / Float.parseFloat(product1.getWeight())) * Float.parseFloat(product1.getSellingPrice()));
                    }else {
                        currentTotal = (product1.getQuantity() * Float.parseFloat(product1.getSellingPrice()));
                    }
                    // A returned item in a discountable category is taken off net of the discount.
                    // For example, 100 at 10 percent takes 90 off the total, and totalDiscount is
                    // left unchanged.
                    totalamount = totalamount-(currentTotal - (currentTotal * discount / 100));
                    newProduct.get(i).setIsDiscount("A");
                }else {
                    if (product1.getIsMeasurable() != null && product1.getIsMeasurable().equals("Y") && !product1.getMeasureUnit().equals("NA")) {
                        totalamount = totalamount - ((product1.getQuantity() / Float.parseFloat(product1.getWeight())) * Float.parseFloat(product1.getSellingPrice()));
                    } else {
                        totalamount = totalamount - (product1.getQuantity() * Float.parseFloat(product1.getSellingPrice()));
                    }
                    newProduct.get(i).setIsDiscount("N/A");
                }
            }
        }
        return new Discountcapture(totalamount, totalDiscount, newProduct);
    }
    /**
     * For each product, looks up the catalog entry by pid and shop id. It copies the entry's cess
     * rate, a computed cess amount and its purchase price onto the product. The list passed in is
     * changed in place and returned.
     */
    public List<CartProduct> calculate_cess(List<CartProduct> products){
        List<CartProduct> productlist = products;
        for (int i =0; i< productlist.size(); i++){
            CartProduct product = productlist.get(i);
            Log.v("checkpurchase",productlist.get(i).getPurchase_price() +  productlist.get(i).getSellingPrice() + " " + productlist.get(i).getCess_percentage());
            SearchProductBypid product_detail= SearchingProductByproductCatelogId(product.getPid(),product.getShop_id());
            float productCess = product_detail.getCess();
            float sellingPrice = product_detail.getSp();
            float gstPercent = product_detail.getGstpercent();
            Log.v("checkpurchase",product_detail.getPrice() +  " "  + productCess);
            if (productCess > 0){
                float cess_amount;
                if (gstPercent > 0) { // selling price = purchase pirce +gst +cess -> sp/(1+(cess+gst)/100) = p_price ->p_price/(1+cess/100) = _puchase_price;
                    // With sp 130, GST 18 and cess 12, the taxable amount is 130 / 1.30 = 100. The
                    // stored value is then 100 / 1.12 = 89.29 after rounding to two decimals.
                    float taxable_amount = sellingPrice / (1 + (gstPercent + productCess) / 100);
                    cess_amount = taxable_amount / (1 + productCess / 100);   //sp/(1+(cess+gst)/100)/(1+cess/100)
                    cess_amount = (Math.round(cess_amount * 100))/100f  ;
                    product.setCess_percentage(productCess);
                    product.setCessAmount(cess_amount);
                    product.setPurchase_price(product_detail.getPrice());
                    System.out.println("findcessg "+cess_amount + " " + productCess);
                } else {
                    // Without GST, the cess is the part of the price above its rounded cess-free
                    // base. For example, sp 112 at 12 percent gives 112 - 100.00 = 12.
                    cess_amount = (sellingPrice / (1 + (productCess / 100))) ;
                    cess_amount = sellingPrice -  (Math.round(cess_amount * 100))/100f;
                    product.setCess_percentage(productCess);
                    product.setCessAmount(cess_amount);
                    product.setPurchase_price(product_detail.getPrice());
                    System.out.println("findcess "+cess_amount + " " + productCess);
                }
            }else {
                // Products without a positive cess get a cess amount of 0 but still record their
                // cess rate.
                product.setCess_percentage(productCess);
                product.setCessAmount(0);
            }
            product.setPurchase_price(product_detail.getPrice());
            productlist.set(i,product);
        }
        Log.v("checkpurchase",productlist.get(0).getPurchase_price() +  productlist.get(0).getSellingPrice());
        return productlist;
    }

    /**
     * Records a checkout. It makes sure the cart and the auth/shop link exist, stamps the order
     * with a time and a cart id of the form shopZone_shopCode_cartId, and stores one
     * product_user_action row per product. Returns that cart id.
     */
    public String booking_insert(com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info) {

        String catId  = cart_insert(String.valueOf(info.getAuthId()), info.getState(), String.valueOf(info.getShopId()));
        user_shop_relation_insert(String.valueOf(info.getUserId()), String.valueOf(info.getShopId()));
        String pattern = "yyyy-MM-dd HH:mm:ss";
        // Formats in the device's default time zone and locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String date = simpleDateFormat.format(new Date());
        info.setTimestamp(date);
        info.setCartId(userSessions.getShopZone() + "_" + userSessions.getShopCode() + "_" + catId);
        info.setState(info.getState());
        for (CartProduct p : info.getProduct()){
            CartProduct prag = p;
            // Passing the values through Float normalises them, so "10" is stored as "10.0". A
            // non-numeric value throws NumberFormatException.
            if (prag.getDiscount() != null) {
                float rs=0;
                rs = Float.parseFloat(prag.getDiscount());
                prag.setDiscount(String.valueOf(rs));
            }
            if (prag.getPrice() != null ) {
                float rs=0;
                rs = Float.parseFloat(prag.getPrice());
                prag.setPrice(String.valueOf(rs));
            }
            if(prag.getQuantity() != null ) {
                float rs=0;
                rs = prag.getQuantity();
                prag.setQuantity(rs);
            }
            if(prag.getSellingPrice() != null) {
                float rs=0;
                rs = Float.parseFloat(prag.getSellingPrice());
                prag.setSellingPrice(String.valueOf(rs));
            }
            prag.setPurchase_price(prag.getPurchase_price());
            // Every product takes on the order's state, cart id, action, timestamp and auth id
            // before it is saved.
            prag.setState(info.getState());
            prag.setCartId(info.getCartId());
            prag.setAction(info.getAction());
            prag.setTimestamp(info.getTimestamp());
            prag.setAuthId(String.valueOf(info.getAuthId()));
            String s = prag.getShopid()+ prag.getAuthId() + prag.getAction() + p.getBarcodeId() + prag.getCartId();

            productUseraction_insert(prag,p.getBarcodeId());
        }

        return info.getCartId();
    }

    /**
     * Keeps one cart per authId and shopId pair and returns its cartId. Returns null when an
     * insert or update reports -1 or when any exception is thrown.
     */
    public String cart_insert(String authid, String state, String shopid){
        String cartId;
        boolean purchase = false;
        try {
            // A checkout is first stored as "incomplete" and switched to "checkout" at the end,
            // once the cart id is known. This way new and existing carts both end in the checkout
            // state.
            if (state.equals("checkout")){
                state = "incomplete";
                purchase = true;
            }
            SQLiteDatabase db  = this.getReadableDatabase();
            String sql = "select * from cart where authId=? and shopId=?";
            String[] args = new String[]{String.valueOf(authid), String.valueOf(shopid)};
            Cursor c = db.rawQuery(sql, args);
            if (c.getCount() == 0) {
                ContentValues cv = new ContentValues();
                cv.put("authId", authid);
                cv.put("shopId", shopid);
                cv.put("state", state);
                long result = db.insert("cart", null, cv);
                if (result == -1) {
                    return null;
                }
                System.out.println("resultcart " + result);
                String sqls = "select * from cart ";

                Cursor ccc = db.rawQuery(sqls, null);
                ccc.moveToFirst();
                System.out.println("cccquery1 " + authid + " " + shopid+ " " + state);
                System.out.println("cccquery " + ccc.getCount() + " " + ccc.getString(ccc.getColumnIndexOrThrow("cartId")) + " " + ccc.getString(ccc.getColumnIndexOrThrow("authId"))+ " " + ccc.getString(ccc.getColumnIndexOrThrow("shopId"))+ " " + ccc.getString(ccc.getColumnIndexOrThrow("state")));

                String s = "select * from cart where authId="+authid+" and shopId="+shopid;
                // Runs the authId/shopId query again to read the cartId that SQLite generated for
                // the row just inserted.
                Cursor c1 = db.rawQuery(sql, args);
                System.out.println("querys " + c1.getCount());
                c1.moveToFirst();
                cartId = c1.getString(c1.getColumnIndexOrThrow("cartId"));
            } else {
                c.moveToFirst();
                cartId = c.getString(c.getColumnIndexOrThrow("cartId"));
                System.out.println("cccp " + cartId );
            }
            // Only a checkout changes the state of an existing cart. Any other state passed in is
            // stored only when the cart is first created.
            if (purchase){
                ContentValues cv = new ContentValues();
                cv.put("state","checkout");
                long result = db.update("cart", cv, "cartId=?", new String[]{cartId});
                if (result == -1) {
                    return null;
                }
            }
            return cartId;
        }catch (Exception ee){
            ee.printStackTrace();
        }
       return null;
    }
    /**
     * Adds the authId/shopId pair only if it is absent. Errors are printed and ignored.
     */
    public void user_shop_relation_insert(String userid, String shopid){

        try {
            SQLiteDatabase db  = this.getWritableDatabase();
            String sql = "select * from user_shop_relation where authId=? and shopId=?";
            Cursor c = db.rawQuery(sql, new String[]{String.valueOf(userid), String.valueOf(shopid)});
            if (c.getCount() == 0){
                ContentValues cv  = new ContentValues();
                cv.put("authId",userid);
                cv.put("shopId",shopid);
                db.insert("user_shop_relation", null,cv);
            }
        }catch (Exception ee){
            ee.printStackTrace();
        }

    }

    /**
     * Stores the whole product as JSON in raw, and copies its action, authId and barcodeid into
     * their own columns.
     */
    public void productUseraction_insert(CartProduct prag, String barcode) {
        Gson gson = new Gson();
        String jsonstring = gson.toJson(prag);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("actionn",prag.getAction());
        cv.put("authId",prag.getAuthId());
        cv.put("barcodeid",prag.getBarcodeId());
        cv.put("raw",jsonstring);
        db.insert("product_user_action", null, cv);


    }

    /**
     * A null argument leaves that column unchanged. If all three are null, the values are empty
     * and SQLiteDatabase.update throws IllegalArgumentException.
     */
    public boolean update_user_table(String name, String address,String gstno, String userid){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        if (gstno != null) {
            contentValues.put("gst_no", gstno);
        }
        if (name != null) {
            contentValues.put("name", name);
        }
        if (address != null) {
            contentValues.put("address",address);
        }
        long res = db.update("user", contentValues , "userId=?" , new String[]{userid});
        return res != -1;
    }
    /**
     * A null argument leaves that column unchanged. If both are null, the values are empty and
     * SQLiteDatabase.update throws IllegalArgumentException.
     */
    public boolean update_user_table2(String name, String address, String userid){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        if (name != null) {
            contentValues.put("name", name);
        }
        if (address != null) {
            contentValues.put("address",address);
        }
        long res = db.update("user", contentValues , "userId=?" , new String[]{userid});
        return res != -1;
    }

    public CheckoutUpdateResponse checkout_update(String authid, CheckoutUpdateRequest request) {
        CheckoutUpdateResponse response = new CheckoutUpdateResponse();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info  = request.getInfo();
        float total = info.getTotal();

        String shop_id = info.getShopId();
        info.setAuthId(authid);
        String invoice = "";
        if(info.getState() != null && info.getState().equals("purchased")){
            invoice = invoiceId(info.getShopId());
        }else {
            invoice =  invoiceId(info.getShopId());
        }
        info.setInvoiceId(invoice);
        String orderId = info.getOrderId();
        String payment_type = info.getPayment_type();
        String type = info.getType();
        Log.v("payment_type",info.getPayment_type()+ " " +info.getType() + " ");
        HashMap<String, Float> map = info.getPayModes();
        // the last non-zero pay mode decides the payment type
        for (Map.Entry<String, Float> entry : map.entrySet()) {
            if (entry.getValue() != 0.0) {
                Log.v("pay_mode",entry.getKey() + " " + String.valueOf(entry.getValue()));
                payment_type = entry.getKey();
            }
        }

        // Each step runs only if the one before reported success. The first failure sets a message
        // and returns, and any exception ends in "error exception".
        try {
            if (authid != null) {
                if (info.getOrderId() != null) {
                    if (info.getState() != null) {
                        if(info.getShopId() != null){
                            boolean cartu = cart_update(info);
                            if (cartu){
                                System.out.println("order_update"+info.getOrderId());
                                // order_update must succeed before stock is changed, so a failed
                                // order update leaves stock untouched.
                                boolean orderu = order_update(info);
                                if (orderu){
                                    boolean quantityUpdated = quantity_update(info);
                                            if(quantityUpdated) {
                                                // The "Cash" default changes only info. The local
                                                // payment_type stays null, so the fee step below is
                                                // skipped in that case.
                                                if (payment_type == null) {
                                                    info.setPayment_type("Cash");
                                                }
                                                // The fee applies only when the payment type is
                                                // non-null and not "cod", and the order type is not
                                                // "homedelivery".
                                                if (payment_type != null && !payment_type.equals("cod") && !type.equals("homedelivery")) {
                                                    float tdr_percentage = Float.parseFloat(userSessions.getShopTdr());
                                                    float gst_percentage = Float.parseFloat(userSessions.getShopGst());
                                                    // TDR is a percentage fee on the order total, with
                                                    // GST charged on that fee. A total of 1000 with TDR
                                                    // 2 and GST 18 gives a fee of 20 and a stored tdr of
                                                    // 23.6.
                                                    float tdr = total * tdr_percentage / 100;
                                                    float gst = tdr + (tdr * gst_percentage / 100);
                                                    info.setTdr(gst);
                                                }
                                                booking_update(info, authid);
                                                setlendingnotes(info.getUserId(), info.getShopId(), info.getCreditData(), info.getOrderId(), info.getEmpId());
                                                // Exceptions from the transaction insert are printed
                                                // and ignored, so checkout still completes. A false
                                                // result returns "txt not inserted" after all
                                                // earlier writes are done.
                                                try {
                                                    if (info.getRaw() != null) {
                                                        boolean res = user_txn_insert(info);
                                                        if (!res) {
                                                            response.setMessage("txt not inserted");
                                                            return response;
                                                        }
                                                    }
                                                }catch (Exception ex){
                                                    ex.printStackTrace();
                                                }
                                                Log.v("printstate", info.getState());
                                                if (userSessions.getPrintKOT().equalsIgnoreCase("Y")) {
                                                    SQLiteDatabase db = this.getWritableDatabase();
                                                    Cursor cc = db.rawQuery("SELECT * FROM kot_table Where kot_shop_id=? order by kot_shop_id desc limit 1", new String[]{info.getShopId()});
                                                    // The first order of a shop stores "2" as its KOT
                                                    // counter. Later orders add one, and a stored value
                                                    // that is not an integer resets the counter to "2".
                                                    if (cc.getCount() == 0) {

                                                        ContentValues cv = new ContentValues();
                                                        cv.put("kot_shop_id", info.getShopId());
                                                        cv.put("kot_no", "2");
                                                        long r = db.insert("kot_table", null, cv);
                                                        if (r == -1) {
                                                            // Unlike the other failures, this returns null
                                                            // instead of a response, so callers must handle a
                                                            // null result.
                                                            return null;
                                                        }
                                                    } else {
                                                        cc.moveToFirst();
                                                        String kotno = cc.getString(cc.getColumnIndexOrThrow("kot_no"));
                                                        ContentValues cv = new ContentValues();
                                                        try {
                                                            cv.put("kot_no", String.valueOf(Integer.parseInt(kotno) + 1));
                                                        } catch (Exception e) {
                                                            cv.put("kot_no", "2");
                                                        }
                                                        db.update("kot_table", cv, "kot_shop_id=?", new String[]{info.getShopId()});

                                                    }
                                                }
                                                // Only invoiced orders get a message and the invoice
                                                // id. Otherwise the response is returned with
                                                // neither set.
                                                if (info.getIsInvoice() != null && info.getIsInvoice().equals("Y")) {
                                                    response.setMessage("successfull update");
                                                    response.setInvoiceId(info.getInvoiceId());
                                                    return response;
                                                }
                                                return response;
                                            }else {
                                                response.setMessage("order not updated");
                                                return response;
                                            }

                                } else {
                                    response.setMessage("order not updated");
                                    return response;
                                }
                            }
                            else{
                                response.setMessage("cart not updated");
                                return response;
                            }
                        }else{
                       response.setMessage("error shopid");
                       return response;
                   }
                   } else {
                       response.setMessage("error state");
                       return response;
                   }
               } else {
                   response.setMessage("error Orderid");
                   return response;
               }
           } else {
               response.setMessage("error authid");
               return response;
           }

        }catch (Exception e){
            e.printStackTrace();
        }
        response.setMessage("error exception");
        return response;

    }

    /**
     * Without credit data, the row records an amount of 0 and the flag "N". If a row for the user
     * and shop already exists it is updated with these values; otherwise a new row is inserted.
     */
    private void setlendingnotes(long userId, String shopId, CreditData creditData, String orderId, Integer empId) {

        Float amount = 0f;
        String action = "N";
        if (creditData != null)
        {
            amount = creditData.getAmount();
            action = creditData.getAction();
        }
        System.out.println("usernewId "+ userId);
        SQLiteDatabase  db  = this.getWritableDatabase();
        ContentValues cv  = new ContentValues();
        cv.put("creditAmount", amount);
        cv.put("creditFlag", action);
        cv.put("orderId", orderId);
        cv.put("shopId", shopId);
        cv.put("userId", userId);
        cv.put("empId", empId);
        String  sqll = "Select * from lending_table where userId="+userId  + " AND shopId=?";
        Cursor cc = db.rawQuery(sqll,new String[]{String.valueOf(shopId)});
        if (cc.getCount() > 0){
            db.update("lending_table",cv, "userId=?" , new String[]{String.valueOf(userId)});
        }else {
            db.insert("lending_table",null,cv);
        }

    }

    /**
     * Builds an invoice id made of yyyyMM and a running number for the shop.
     */
    public String invoiceId(String shop_id) {
        String pattern = "yyyy-MM";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String currentdate = simpleDateFormat.format(new Date());


        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM `orders` WHERE `shopId` = ?";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(shop_id)});

        // The running number counts every order of the shop, not only those of the current month,
        // so it does not restart when the yyyyMM prefix changes.
        String invoiceNo = String.valueOf(c.getCount() + 1);
        String invID = invoiceNo;

        // pad the running number to at least three digits
        int zeros = 3;
        int numo = invoiceNo.length();
        int f_zeros = zeros - numo;
        for (int i = 1; i <= f_zeros; i++) {
            invID = "0" + invID;
        }
        // With 6 existing orders the number is "007", so the id is yyyyMM followed by 007. From
        // 999 existing orders on the number is used unpadded, as in "1000".
        currentdate = currentdate.replace("-","");

        return currentdate + invID;
    }

    public boolean cart_update(com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info){
         String orderid = info.getOrderId();
         // Order ids are built in booking_insert as shopZone_shopCode_cartId, so removing that
         // prefix gives back the numeric cart id. For example, "Z1_S9_15" gives "15".
         String cartid = orderid.replace(userSessions.getShopZone() +"_"+ userSessions.getShopCode()+"_" ,"");
        SQLiteDatabase db  = this.getWritableDatabase();
        ContentValues cv  = new ContentValues();
        cv.put("state", info.getState());
        long result = db.update("cart",cv,"cartId=?",new String[]{cartid});
        return result != -1;
    }

    public boolean order_update(com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info ){
        Log.v("lengthrowss " ,"" + info.getOrderId());
        SQLiteDatabase db  = this.getWritableDatabase();
        Gson gson = new Gson();
        // The full update request is kept as JSON in update_raw, and isProductProcess is reset to
        // "N" on every update.
        String raw = gson.toJson(info);
                ContentValues cv = new ContentValues();
                cv.put("invId", info.getInvoiceId());
                cv.put("status", info.getState());
                cv.put("isProductProcess","N");
                cv.put("update_raw",raw);
                long result = db.update("orders", cv, "ordersId=?", new String[]{info.getOrderId()});
               return  result != -1 ;


    }
    /**
     * Adjusts stock using the product list saved in the order's raw JSON. Returns false only when
     * no order row matches.
     */
    public boolean quantity_update(com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info ){
        Log.v("lengthrows " ,"" + info.getOrderId());
        SQLiteDatabase db  = this.getReadableDatabase();
        String sql = "SELECT * FROM 'orders' where ordersId like ?" ;
        // The trailing % matches any ordersId that starts with the given id. Only the first
        // matching row is used.
        Cursor c = db.rawQuery(sql,new String[]{info.getOrderId() + "%"});
        c.moveToFirst();
        if (c.getCount() > 0){
            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));
            Gson gson = new Gson();
            Type type1 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>(){}.getType();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info infoo = gson.fromJson(rawdata, type1);
            List<CartProduct> cartProductList = infoo.getProduct();
            Log.v("lengthrow" , rawdata.length() + " "+cartProductList.size());
            for (int i =0 ; i < cartProductList.size(); i++){
                CartProduct cartProduct = cartProductList.get(i);
                com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product product = new com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product();
                product.setProductId(cartProduct.getProductCatelogId());
                product.setQuantity(cartProduct.getQuantity());
                System.out.println("bool " + cartProduct.getProductCatelogId());
                // With stock 10 and quantity 3, a return gives 13 and a sale gives 7.
                Float q = getProductQuantity("Y", cartProduct.getProductCatelogId());

                // returned items go back into stock, sold items are taken out
                if ("Y".equals(cartProduct.getIsReturn())) {
                    q = q + cartProduct.getQuantity();
                }else{
                    q = q - cartProduct.getQuantity();
                }
                boolean t = setProductQuantity(String.valueOf(q), cartProduct.getProductCatelogId());
                System.out.println("bool " + t);
                System.out.println("printcaart " + cartProduct.getIsReturn() + " " + cartProduct.getTransection_type() + " "  + cartProduct.getQuantity() + " "+ cartProduct.getProductName() + " " + cartProduct.getProductCatelogId() + " " + q );
                     }
        }else {
            return false;
        }
        return true;
    }

    /**
     * Offline SQLite store that keeps shop orders, customer relations and transactions, and rebuilds
     * order history responses from the stored JSON.
     */

    /**
     * Adds a finished booking to the customer's running totals for this shop.
     */
    public void booking_update(com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info , String authid) {
        info.getOrderId();
        UserShopingInfo userShopingInfo = getusershoppinginfo(authid, info.getShopId(), String.valueOf(info.getUserId()));
        float total;
        try {
            // Revenue is cumulative: a stored "150.5" plus an order total of 49.5 gives 200.0. A
            // missing or non-numeric stored value restarts the sum from this order alone.
            total = info.getTotal() + Float.parseFloat(userShopingInfo.getTotalPrices());
        } catch (Exception e) {
            total = info.getTotal();
        }
        int visit;
        try {
            // Visit count grows by one per booking, e.g. a stored "3" becomes 4; a missing or
            // unparsable count starts at 1.
            visit = Integer.parseInt(userShopingInfo.getTotal()) + 1;
        } catch (Exception e) {
            visit = 1;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "UPDATE `user_shop_relation` SET total_order=? , `last_purchase`= CURRENT_TIMESTAMP,`last_seen`= CURRENT_TIMESTAMP" + " , 'total_revenue'=? ";
        query += "WHERE `authId`=? AND shopId=?";
        // The row is matched on the order's user id and shop id, and both timestamps are set by
        // SQLite at update time.
        db.execSQL(query, new Object[]{String.valueOf(visit), String.valueOf(total), String.valueOf(info.getUserId()), info.getShopId()});
    }

    /**
     * Saves one checkout-update transaction as a row in the user_txn table, marked unverified. The
     * shop id goes in udf2.
     */
    public boolean user_txn_insert(com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info){
        Gson gson=new Gson();
        String rawstr=gson.toJson(info);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("txnId", info.getOrderId());
        cv.put("productinfo", "Acme Shopping");
        cv.put("firstname", "Acme");
        cv.put("amount", info.getRaw().getResponse().getAmount());
        cv.put("email", "none@email.com");
        cv.put("udf1", info.getAuthId());
        cv.put("udf2", info.getShopId());
        cv.put("udf3", info.getRaw().getMobile());
        cv.put("status", info.getRaw().getStatus());
        cv.put("gateway", "paytm");
        cv.put("isVerified", "N");
        // The whole Info is kept as JSON so the full transaction can be read back later.
        cv.put("raw", rawstr);
        // SQLiteDatabase.insert returns -1 on failure, so true means a row was written.
        if (db.insert("user_txn", null, cv) != -1)
            return true;
        return false;
    }

    /**
     * Rebuilds one page of a shop's order history from the orders table.
     */
    public OrderHistoryResponse getShopHistory(OrderHistory orderHistory)
    {
        OrderHistoryResponse response=new OrderHistoryResponse();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistory.Info inforequest=orderHistory.getInfo();
        List<History> historyList=new ArrayList<>();
        String orderdate=inforequest.getOrderDate();
        String shopid=inforequest.getShopId();
        inforequest.getPayment_type();
        inforequest.getType();
        int offset=inforequest.getOffset().intValue();
        int limit=20;
        // Offset is a 1-based page number; page 3 skips (3-1)*20 = 40 rows and returns rows 41 to
        // 60, page 1 starts at row 0.
        int newoffset=(offset-1)*limit;
            SQLiteDatabase db = this.getReadableDatabase();
            String query;
            String[] queryArgs;
            System.out.println("orderdatef"+orderdate);

            // With no date the whole history of the shop is paged.
            if(orderdate == null)
            {
                // Only purchased, returned and cancelled orders are listed, newest first, at most
                // 20 per page.
                query = "SELECT * FROM `orders` WHERE `shopId` = ? AND (status='purchased' OR status='returned' OR status='cancel')  ORDER BY time DESC LIMIT " + limit + " OFFSET " + newoffset;
                queryArgs = new String[]{String.valueOf(shopid)};
            }
            else {
                // The date is matched as a prefix of time, so a shorter date string selects every
                // order whose timestamp starts with it.
                query = "SELECT * FROM `orders` WHERE `shopId` = ? AND (status='purchased' OR status='returned' OR status='cancel') AND time like ? ORDER BY time DESC LIMIT " + limit + " OFFSET " + newoffset;
                queryArgs = new String[]{String.valueOf(shopid), orderdate + "%"};
            }
            Cursor c = db.rawQuery(query, queryArgs);
            c.moveToFirst();
            Log.v("sizeoh",""+c.getCount());
            while (!c.isAfterLast()) {
                History history=new History();
                ShopInfo shopInfo=new ShopInfo();
                // Shop details come from the current session, not from the stored row.
                shopInfo.setShopId(userSessions.getUserShopId());
                shopInfo.setEmail(userSessions.getShopkeeperEmail());
                shopInfo.setGstNo(userSessions.getShopGstNo());
                shopInfo.setName(userSessions.getShopName());
                List<com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product> productlist=new ArrayList<>();
                String rawdata=c.getString(c.getColumnIndexOrThrow("raw"));
                String updaterawdata=c.getString(c.getColumnIndexOrThrow("update_raw"));
                Gson gson=new Gson();
                Type type11 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {
                }.getType();
                Type type2 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info>() {
                }.getType();
                // The raw column holds the checkout-with-register Info and update_raw holds the
                // checkout-update Info; items, mobile, GST detail and the order's base values come
                // from the first, pay modes, totals and credit values from the second.
                com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info=gson.fromJson(rawdata,type11);
                com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info1=gson.fromJson(updaterawdata,type2);
                List<CartProduct> cartProductList=info.getProduct();
                for(int i=0;i<cartProductList.size();i++)
                {
                    CartProduct cartProduct=cartProductList.get(i);
                    System.out.println("printcaart "+ cartProduct.getTransection_type());
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product product=new com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product();
                    cartProduct.getPid();
                    product.setBarcode(cartProduct.getBarcodeId());
                    product.setBarcodeId(cartProduct.getBarcodeId());
                    product.setProductId(cartProduct.getProductCatelogId());
                    product.setDescription("");
                    product.setDiscount(cartProduct.getDiscount());
                    Log.v("printTotal",""+info.getTotalAmount());
                    product.setIsActive("Y");
                    product.setIsMeasurable(cartProduct.getIsMeasurable());
                    product.setMeasureUnit(cartProduct.getMeasureUnit());
                    product.setName(cartProduct.getProductName());
                    product.setOriginalPrice(String.valueOf(cartProduct.getPurchase_price()));
                    product.setPrice(cartProduct.getPrice());
                    product.setProductTitle(cartProduct.getProductName());
                    product.setProductType("");
                    product.setQuantity(cartProduct.getQuantity());
                    product.setSellingPrice(cartProduct.getSellingPrice());
                    product.setShopId(cartProduct.getShop_id());
                    product.setWeight(cartProduct.getWeight());
                    productlist.add(product);
                }
                User userdetail=new User();
                String sqls="Select * from user where mobile=? AND shopId=?";
                // The customer is matched on the trimmed mobile and the session's shop; with no
                // match the User stays empty.
                Cursor cc=db.rawQuery(sqls, new String[]{info.getMobile().trim(), String.valueOf(userSessions.getUserShopId())});
                cc.moveToFirst();
                if (cc.getCount() > 0)
                {
                    int userid=cc.getInt(cc.getColumnIndexOrThrow("userId"));
                    String name=cc.getString(cc.getColumnIndexOrThrow("name"));
                    String address=cc.getString(cc.getColumnIndexOrThrow("address"));
                    userdetail.setAddress(address);
                    userdetail.setUserId(String.valueOf(userid));
                    userdetail.setMobile(info.getMobile());
                    userdetail.setName(name);
                }
                Order order=new Order();
                com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.PaymentModes paymentModes = new com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.PaymentModes();
                HashMap<String, Float> map = info1.getPayModes();
                for (Map.Entry<String, Float> entry : map.entrySet()) {
                    // Zero amounts are dropped, so only modes that were actually used appear on
                    // the order.
                    if (entry.getValue() != 0) {
                        Log.v("pay_modeo", entry.getKey() + " " + entry.getValue());
                        switch (entry.getKey()) {
                            case "Swiggy":
                                paymentModes.setSwiggy(String.valueOf(entry.getValue()));
                                break;
                            case "Cash":
                                paymentModes.setCash(String.valueOf(entry.getValue()));
                                break;
                            case "Card":
                                paymentModes.setCard(String.valueOf(entry.getValue()));
                                break;
                            case "Paytm":
                                paymentModes.setPaytm(String.valueOf(entry.getValue()));
                                break;
                            case "Google Pay":
                                paymentModes.setGooglePay(String.valueOf(entry.getValue()));
                                break;
                            case "PhonePe":
                                paymentModes.setPhonePe(String.valueOf(entry.getValue()));
                                break;
                            case "Zomato":
                                paymentModes.setZomato(String.valueOf(entry.getValue()));
                                break;
                            // Any key outside the listed modes is reported under Card.
                            default:
                                paymentModes.setCard(String.valueOf(entry.getValue()));
                                break;
                        }
                    }
                }
                order.setId(info.getCartId());
                order.setState(info.getState());
                order.setStatusToken(info.getStatusToken());
                order.setType(info.getType());
                order.setRoundoffAmount(info1.getRoundoffAmount());
                // Price and payment both take the register total, while the order total comes from
                // the update record.
                order.setPrice(String.valueOf(info.getTotal()));
                order.setPaymentModes(paymentModes);
                order.setPayment(String.valueOf(info.getTotal()));
                GstOrderHistoryDetail gstOrderHistoryDetail=new GstOrderHistoryDetail();
                gstOrderHistoryDetail.setInclusive(info.getGstDetail().getInclusive());
                gstOrderHistoryDetail.setNotInclusive(info.getGstDetail().getNotInclusive());
                order.setGstOrderHistoryDetail(gstOrderHistoryDetail);
                order.setTax(String.valueOf(info.getS_tax()));
                order.setDiscount(Double.parseDouble(String.valueOf(info.getDiscount())));
                order.setDiscountPercentage(Double.parseDouble(String.valueOf(info.getDiscountPercentage())));
                order.setInstantDiscount(info1.getInstant_discount());
                order.setTotal(Double.parseDouble(String.valueOf(info1.getTotal())));
                order.setTime(info.getTimestamp());
                order.setStartDate("");
                order.setEndDate("");
                order.setPeriod("");
                if(info1.getCreditData() != null)
                {
                    Creditdata creditdata=new Creditdata(info1.getCreditData().getAmount(),info1.getCreditData().getAction());
                    order.setCreditdata(creditdata);
                }
                PastCredit pastCredit=new PastCredit();
                try {
                    float pastamountpending = info1.getPast_pending();
                    float pastamountcredit = info1.getPast_credit();
                    // Past credit is left null only when both pending and credit are zero.
                    if (pastamountpending == 0 && pastamountcredit == 0) {
                        order.setPastCredit(null);
                    } else {
                        // When both past values are positive the credit branch runs last and wins;
                        // pending 50 and credit 20 yields amount 20 with flag "CR".
                        if (pastamountpending > 0) {
                            pastCredit.setPastAmount(pastamountpending);
                            pastCredit.setPastFlag("P");
                        }
                        if (pastamountcredit > 0) {
                            pastCredit.setPastAmount(pastamountcredit);
                            pastCredit.setPastFlag("CR");
                        }
                        pastCredit.setOrderId(info1.getPast_orderId());
                        order.setPastCredit(pastCredit);
                    }
                }catch(Exception e)
                {
                    e.printStackTrace();
                }
                order.setCredit(info1.getCredit_value());
                order.setPending(info1.getPending_value());
                order.setPending_clear(info1.getPast_pending());
                order.setCredit_clear(info1.getPast_credit());
                order.setGstExclusive(Float.parseFloat(info.getGst_exclusive()));
                order.setOriginalInvoice(info.getOriginal_invoice());
                order.setBillingType(info.getBillingType());
                order.setInvoice(info1.getInvoiceId());
                history.setOrder(order);
                history.setShopInfo(shopInfo);
                history.setUser(userdetail);
                history.setProducts(productlist);
                historyList.add(history);
                c.moveToNext();
            }
        // The requested date is echoed back as given, including null.
        response.setOrderDate(orderdate);
        response.setHistory(historyList);
        return response;
    }

    /**
     * Reads the local orders and user tables and maps stored checkout JSON into response models.
     * userSessions must be assigned before any method here is called, because every method below
     * dereferences it.
     */

    /**
     * Builds order history for one shop from the local orders table. Only one filter applies,
     * picked in this order: order id, then mobile, then invoice; the later ones are ignored once
     * an earlier one is non-null.
     */
    public OrderHistoryResponse getShopHistorybyId(com.zalbenex.barcode.barcodeshopkeeperapp.model.Ordered_details.Order orderHistory) {


        OrderHistoryResponse response =new OrderHistoryResponse();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.Ordered_details.Info inforequest =orderHistory.getInfo();
        List<History> historyList =new ArrayList<>();
        String orderid =inforequest.getOrderId();
        String shopid =inforequest.getShopId();
        String mobile =inforequest.getMobile();
        String invoiceid =inforequest.getInvoice();


        SQLiteDatabase db = this.getReadableDatabase();


        System.out.println("orderdatefind"+orderid);


        String query ="";
        String[] queryArgs;
        if (orderid!=null){
            query =  "SELECT * FROM `orders` WHERE `shopId` = ?"+" AND status"+"='purchased'"+" AND ordersId"+"=? "+
                    " ORDER BY time DESC";
            queryArgs = new String[]{String.valueOf(shopid), orderid};
        }
        else if(mobile!=null){

            query =  "SELECT * FROM `orders` WHERE `shopId` = ?"+" AND status"+"='purchased'"+" AND mobile"+"=? "+
                    " ORDER BY time DESC";
            queryArgs = new String[]{String.valueOf(shopid), mobile};


        }
        else if(invoiceid!=null){

            query =  "SELECT * FROM `orders` WHERE `shopId` = ?"+" AND status"+"='purchased'"+" AND invId"+"=?"+
                    " ORDER BY time DESC";
            queryArgs = new String[]{String.valueOf(shopid), invoiceid};



        }
        else{

            query =  "SELECT * FROM `orders` WHERE `shopId` = ?"+" AND status"+"='purchasedd' "+
                    " ORDER BY time DESC";
            queryArgs = new String[]{String.valueOf(shopid)};


        }




        // On an empty result, moveToFirst fails and isAfterLast is true, so the loop never runs
        // and the response carries an empty history list.
        Cursor c = db.rawQuery(query, queryArgs);
        c.moveToFirst();
        Log.v("sizeoh",""+c.getCount());


        while (!c.isAfterLast()) {

            History history =new History();

            ShopInfo shopInfo =new ShopInfo();

            // Shop details come from the current session, not from the stored row.
            shopInfo.setShopId(userSessions.getUserShopId());
            shopInfo.setEmail(userSessions.getShopkeeperEmail());
            shopInfo.setGstNo(userSessions.getShopGstNo());
            shopInfo.setName(userSessions.getShopName());

            List<com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product>  productlist =new ArrayList<>();

            // Each row keeps two JSON snapshots. raw supplies the products, the customer mobile,
            // GST and the base totals; update_raw supplies the payment modes, the final total and
            // the credit fields. Both must be present, since update_raw.length() and info1 are
            // dereferenced without a null check.
            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));

            String updaterawdata = c.getString(c.getColumnIndexOrThrow("update_raw"));

            Log.v("lengthrow",""+updaterawdata.length());


            Gson gson =new Gson();

            Type type1 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>(){}.getType();
            Type type2 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info>(){}.getType();

            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info  info =gson.fromJson(rawdata,type1);

            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info  info1 =gson.fromJson(updaterawdata,type2);

            Log.v("printinfo1",""+info1.getAuthId());
            List<CartProduct> product =  info.getProduct();
            for(int i=0;i<product.size();i++) {
                CartProduct cartProduct = product.get(i);
                com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product product1 =new com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product();
                cartProduct.getPid();

                product1.setBarcode(cartProduct.getBarcodeId());
                product1.setBarcodeId(cartProduct.getBarcodeId());
                product1.setProductId(cartProduct.getProductCatelogId());
                product1.setDescription("");
                product1.setDiscount(cartProduct.getDiscount());
                Log.v("printTotal",""+info.getTotalAmount());
                product1.setIsActive("Y");
                product1.setIsMeasurable(cartProduct.getIsMeasurable());
                product1.setMeasureUnit(cartProduct.getMeasureUnit());
                product1.setName(cartProduct.getProductName());
                product1.setOriginalPrice(String.valueOf(cartProduct.getPurchase_price()));
                product1.setPrice(cartProduct.getPrice());
                product1.setProductTitle(cartProduct.getProductName());
                product1.setProductType("");
                product1.setQuantity(cartProduct.getQuantity());
                product1.setSellingPrice(cartProduct.getSellingPrice());
                product1.setShopId(cartProduct.getShop_id());
                product1.setWeight(cartProduct.getWeight());
                productlist.add(product1);

            }

            User userdetail =new User();

            String sqls = "Select * from user where mobile=?" + " AND shopId=?";

            // The customer is looked up by the trimmed mobile within the session shop. With no
            // match, the User object is attached with its fields unset.
            Cursor cc = db.rawQuery(sqls, new String[]{info.getMobile().trim(), String.valueOf(userSessions.getUserShopId())});
            cc.moveToFirst();
            if (cc.getCount()>0) {

                int userid = cc.getInt(cc.getColumnIndexOrThrow("userId"));
                String name = cc.getString(cc.getColumnIndexOrThrow("name"));
                String address = cc.getString(cc.getColumnIndexOrThrow("address"));

                userdetail.setAddress(address);
                userdetail.setUserId(String.valueOf(userid));
                userdetail.setMobile(info.getMobile());
                userdetail.setName(name);
            }







            Order order =new Order();

            com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.PaymentModes paymentModes =new com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.PaymentModes();

            HashMap<String,Float> map = info1.getPayModes();

            for (Map.Entry<String,Float> entry : map.entrySet()){

                // Zero amounts are skipped. Amounts are stored as Float text, so 250f becomes
                // "250.0".
                if (entry.getValue()!=0) {

                    Log.v("pay_modeo", entry.getKey() + " " + String.valueOf(entry.getValue()));

                    switch (entry.getKey()) {
                        case "Card":
                            paymentModes.setCard(String.valueOf(entry.getValue()));
                            break;
                        case "PhonePe":
                            paymentModes.setPhonePe(String.valueOf(entry.getValue()));
                            break;
                        case "Paytm":
                            paymentModes.setPaytm(String.valueOf(entry.getValue()));
                            break;
                        case "Swiggy":
                            paymentModes.setSwiggy(String.valueOf(entry.getValue()));
                            break;
                        case "Zomato":
                            paymentModes.setZomato(String.valueOf(entry.getValue()));
                            break;
                        case "Google Pay":
                            paymentModes.setGooglePay(String.valueOf(entry.getValue()));
                            break;
                        case "Cash":
                            paymentModes.setCash(String.valueOf(entry.getValue()));
                            break;

                        // Any key not listed above is recorded through setCard.
                        default:
                            paymentModes.setCard(String.valueOf(entry.getValue()));
                            break;
                    }
                }
            }
            
            order.setId(info.getCartId());
            order.setState(info.getState());
            order.setStatusToken(info.getStatusToken());
            order.setType(info.getType());
            // Price and payment come from raw's total, while the order total below comes from
            // update_raw's total.
            order.setPrice(String.valueOf(info.getTotal()));
            order.setPaymentModes(paymentModes);
            order.setPayment(String.valueOf(info.getTotal()));


            GstOrderHistoryDetail gstOrderHistoryDetail =new GstOrderHistoryDetail();
            gstOrderHistoryDetail.setInclusive(info.getGstDetail().getInclusive());
            gstOrderHistoryDetail.setNotInclusive(info.getGstDetail().getNotInclusive());


            order.setGstOrderHistoryDetail(gstOrderHistoryDetail);
            order.setTax(String.valueOf(info.getS_tax()));
            // The value is passed through its string form, so it must print as a plain number or
            // parseDouble throws.
            order.setDiscount(Double.parseDouble(String.valueOf(info.getDiscount())));
            order.setDiscountPercentage(Double.parseDouble(String.valueOf(info.getDiscountPercentage())));
            order.setInstantDiscount(info1.getInstant_discount());
            order.setTotal(Double.parseDouble(String.valueOf(info1.getTotal())));
            order.setTime(info.getTimestamp());


            order.setStartDate("");
            order.setEndDate("");
            order.setPeriod("");

            if (info1.getCreditData()!=null){
                Creditdata creditdata =new Creditdata(info1.getCreditData().getAmount(),info1.getCreditData().getAction());
                order.setCreditdata(creditdata);
            }

            PastCredit pastCredit =new PastCredit();


             // Any exception here only leaves past credit as it was; the row is still added to the
             // history.
             try {
                 float pastamountpending =  info1.getPast_pending();
                 float pastamountcredit =  info1.getPast_credit();

                 // Both zero means no past balance, and pastCredit stays null. If both are
                 // positive, the credit branch runs second and wins. For example, pending 50 and
                 // credit 20 give amount 20 with flag "CR".
                 if(pastamountpending == 0 && pastamountcredit == 0){

                     order.setPastCredit(null);

                 }else {

                     if(pastamountpending > 0){
                         pastCredit.setPastAmount(pastamountpending);
                         pastCredit.setPastFlag("P");

                     }

                     if(pastamountcredit > 0){
                         pastCredit.setPastAmount(pastamountcredit);
                         pastCredit.setPastFlag("CR");

                     }

                     pastCredit.setOrderId(info1.getPast_orderId());
                     order.setPastCredit(pastCredit);

                 }

             }catch (Exception e){
                e.printStackTrace();
             }

            order.setCredit(info1.getCredit_value());
            order.setPending(info1.getPending_value());
            order.setPending_clear(info1.getPast_pending());
            order.setCredit_clear(info1.getPast_credit());

            // gst_exclusive is stored as text. A null or non-numeric value throws here and aborts
            // the whole lookup.
            order.setGstExclusive(Float.parseFloat(info.getGst_exclusive()));
            order.setOriginalInvoice(info.getOriginal_invoice());
            order.setBillingType(info.getBillingType());
            order.setInvoice(info1.getInvoiceId());
            history.setOrder(order);
            history.setShopInfo(shopInfo);
            history.setUser(userdetail);
            history.setProducts(productlist);
            historyList.add(history);
            c.moveToNext();
        }
        response.setHistory(historyList);


        return  response;
    }

    /**
     * Input that parses as a double is treated as a mobile prefix, and anything else as a name
     * prefix. For example, "98" searches mobile LIKE "98%" and "Ra" searches name LIKE "Ra%".
     * "1e5" also parses as a number, and % or _ in the input act as LIKE wildcards.
     */
    public CustomerSearchResponse searchCustomer(String nameORmobile) {

        CustomerSearchResponse response =new CustomerSearchResponse();

        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.User> userlist =new ArrayList<>();

        String number =null;
        String name =null;
        try {
            Double.parseDouble(nameORmobile);
            number=nameORmobile;

        }
        catch (Exception e){
            name=nameORmobile;

        }

        SQLiteDatabase db = this.getReadableDatabase();
        String sql ="";
        String[] sqlArgs;
        if (number!=null ){
            sql = "Select * from user where mobile " + " like ?" ;
            sqlArgs = new String[]{number + "%"};

        }
        else{
            sql = "Select * from user where name " + " like ?" ;
            sqlArgs = new String[]{name + "%"};

        }



        Cursor c = db.rawQuery(sql, sqlArgs);
        c.moveToFirst();
        Log.v("cusorsize",""+c.getCount());


        while (!c.isAfterLast()){

            com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.User user =new com.zalbenex.barcode.barcodeshopkeeperapp.model.SearchUserPkg.User();

            user.setAddress(c.getString(c.getColumnIndexOrThrow("address")));
            user.setGstNo(c.getString(c.getColumnIndexOrThrow("gst_no")));
            user.setMobile(c.getString(c.getColumnIndexOrThrow("mobile")));
            user.setName(c.getString(c.getColumnIndexOrThrow("name")));
            userlist.add(user);
            c.moveToNext();

        }
        response.setUsers(userlist);



        return response;
    }

    /**
     * Totals the net quantity and sales value per product id across purchased and returned orders
     * of the session shop. Only orders whose time text starts with date are included. The employee
     * list in the response is always empty.
     */
    public EmployeeProductSalesDetailsResponse productwisesales(String date) {
        EmployeeProductSalesDetailsResponse response =new EmployeeProductSalesDetailsResponse();

        List<com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.ProductDetail> productDetailArrayList =new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();


        // time LIKE date% is a prefix match, so date must use the same leading format as the
        // stored time values.
        String query =  "SELECT * FROM `orders` WHERE `shopId` = ?"+" AND ( status"+"='purchased'"+" OR status"+"='returned')"+" AND time like ?"+
                " ORDER BY time DESC";

        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userSessions.getUserShopId()), date + "%"});
        c.moveToFirst();
        Log.v("sizeoh",""+c.getCount());


        HashMap<String,Object> map =new HashMap<>();
        while (!c.isAfterLast()){

            new ArrayList<>();

            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));
            Log.v("lengthrow",""+rawdata.length());



            Gson gson =new Gson();

            Type type1 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>(){}.getType();

            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info  info =gson.fromJson(rawdata,type1);

            List<CartProduct> cartProductList =  info.getProduct();

            for(int i=0;i<cartProductList.size();i++) {

                CartProduct cartProduct =cartProductList.get(i);

                com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.ProductDetail productDetail =new com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.ProductDetail();

                new com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse.Product();
                String pid = cartProduct.getPid();
                String name_product = cartProduct.getProductName();
                float qnt ;

                // Returned lines count negative, so the net quantity for a product is sold minus
                // returned.
                if(cartProduct.getTransection_type().equalsIgnoreCase("return")){
                    qnt = (cartProduct.getQuantity() * -1F);
                }else{
                    qnt = cartProduct.getQuantity();
                }

                String sp = cartProduct.getSellingPrice();

                productDetail.setProductName(name_product);
                productDetail.setQuantity(qnt);
                productDetail.setSp(sp);

                Log.v("pidis ",pid);
                // A repeated pid, whether from another order or the same one, adds its quantity
                // onto the earlier total. The newest detail replaces the stored one, so the name
                // and unit price come from the last row processed for that pid.
                if (map.containsKey(pid)){
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.ProductDetail detail  =(com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.ProductDetail) map.get(pid);
                    productDetail.setQuantity(detail.getQuantity()+qnt);

                }
                map.put(pid,productDetail);

            }
            c.moveToNext();
        }

        Log.v("map2 ",""+map.size());

        // HashMap iteration order is unspecified, so the product list has no fixed order.
        for(Map.Entry<String,Object> hat : map.entrySet()){
            productDetailArrayList.add((com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.ProductDetail) hat.getValue());

            com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.ProductDetail dd =(com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.ProductDetail) hat.getValue();
            Log.v("prdn",dd.getProductName()+" "+ dd.getQuantity());
        }


        for (int i=0;i<productDetailArrayList.size();i++){

            com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.ProductDetail pd =productDetailArrayList.get(i);
            // sp switches here from unit price to line value: net quantity times the last seen
            // unit price. For example, 5 sold and 2 returned at "40" give "120.0".
            pd.setSp(String.valueOf(pd.getQuantity() * Float.valueOf(pd.getSp()) ));

        }


        response.setProductDetail(productDetailArrayList);


        List<EmployeeDetail>  emplist =new ArrayList<>();

        new EmployeeDetail();
        response.setEmployeeDetail(emplist);

        return response;
    }

    /**
     * Builds settlement reports from the `orders` table. Each row carries two JSON columns: "raw"
     * parses as checkout_with_register.Info (products, GST) and "update_raw" parses as
     * checkoutUpdate.Info (discount, pay modes, credit, employee).
     */

    public SettlementResponse getPurchaseReport(SettlementRequest settlementRequest) {
        SettlementResponse response = new SettlementResponse();
        List<OrderDetail> orderDetailList = new ArrayList<>();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.Info inforequest = settlementRequest.getInfo();
        inforequest.getOrder_type();
        String end = inforequest.getEndDate();
        String shopid = inforequest.getShopId();
        String start = inforequest.getStartDate();
        System.out.println("startend "+start+" "+end);
        String query;
        String[] args;
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        // With an end date, BETWEEN compares the stored "yyyy-MM-dd HH:mm:ss" times as text: the
        // bare start date sorts before every time of the start day, and the "%" after the end date
        // (a literal here, sorting after the space) keeps every time of the end day. Without one,
        // the LIKE prefix matches every time that starts with the start value.
        if (end != null) {
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND status='" + "purchased" + "' AND time BETWEEN ? AND ? ORDER BY time DESC";
            args = new String[]{String.valueOf(shopid), start, end + "%"};
        } else {
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND status='" + "purchased" + "'  AND time like ? ORDER BY time DESC";
            args = new String[]{String.valueOf(shopid), start + "%"};
        }

            c = db.rawQuery(query, args);
            // On an empty result, moveToFirst leaves the cursor after the last row. The loop then
            // never runs, every total stays 0 and the list is empty.
            c.moveToFirst();
        Log.v("sizeoh",c.getCount()+"");
        HashMap<String, Object> hashMap = new HashMap<>();
        double totalpurchaseprice=0,totalcollection=0,totalsellingprice=0,totalprice=0,totalduesum=0,totalinstantdiscount=0;
        while (!c.isAfterLast()) {
            new ArrayList<>();
            String rawdata=c.getString(c.getColumnIndexOrThrow("raw"));
            String updaterawdata =c.getString(c.getColumnIndexOrThrow("update_raw"));
            Log.v("lengthrow",""+rawdata.toString());
            Gson gson=new Gson();
            Type listType6 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>(){}.getType();
            Type listType7 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info>(){}.getType();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info =gson.fromJson(rawdata, listType6);
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info1 =gson.fromJson(updaterawdata, listType7);


            List<CartProduct> cartProductList = info.getProduct();
            double ordersellingprice=0, orderpurchaseprice=0, orderprice=0;
            for (int i=0;i<cartProductList.size();i++)
            {
                CartProduct cartProduct =cartProductList.get(i);
                // Selling price and price are stored as strings and parsed for every item. A
                // non-numeric value throws and ends the whole report. For example, quantity 3 at
                // "40.5" adds 121.5.
                ordersellingprice=ordersellingprice+(cartProduct.getQuantity()*Double.parseDouble(cartProduct.getSellingPrice()));
                orderpurchaseprice=orderpurchaseprice+(cartProduct.getQuantity() *cartProduct.getPurchase_price())   ;
                orderprice=orderprice+(cartProduct.getQuantity()*Double.parseDouble(cartProduct.getPrice()));
                System.out.println("orderpricepur"+orderpurchaseprice+" "+cartProduct.getPurchase_price());
                System.out.println("orderpricesell"+ordersellingprice+" "+cartProduct.getSellingPrice());
            }
            OrderDetail orderDetail= new OrderDetail();
                totalinstantdiscount+=info1.getInstant_discount();

                // The instant discount is taken off once per order, not per item. Items summing to
                // 500 with a discount of 20 give 480.
                double ordersellingprice1 = ordersellingprice-info1.getInstant_discount();
                orderDetail.setPaymentType(info1.getPayment_type());
                // Collection is GST plus discounted selling, minus what is still owed. For
                // example, selling 480, gst 24, credit 100, pending 0, past credit 30 and past
                // pending 0 give duesum 70 and collection 434.
                double collection = Double.parseDouble(info.getGst_exclusive())+ordersellingprice1;
                double duesum= (info1.getCredit_value()+info1.getPending_value())-(info1.getPast_credit()+info1.getPast_pending());
                orderDetail.setCollection(collection-duesum);
                orderDetail.setDueSum(duesum);
                orderDetail.setTotalprices(orderprice);
                orderDetail.setTotalSellingPrices(ordersellingprice1);
                orderDetail.setEmpid(String.valueOf(info1.getEmpId()));
                System.out.println("findcr "+info1.getCredit_value()+" " +
                        ""+info1.getPending_value()+" "+info1.getPast_credit()+" "+info1.getPast_pending());
                orderDetail.setCredit(info1.getCredit_value());
                orderDetail.setPending(info1.getPending_value());
                orderDetail.setCreditClear(info1.getPast_credit());
                orderDetail.setPendingClear(info1.getPast_pending());
            Log.v("empisid:",""+info1.getEmpId());
            orderDetail.setGstexclusive(Double.parseDouble(info.getGst_exclusive()));
                HashMap<String,Float> map=info1.getPayModes();
            // Only non-zero pay modes are copied. Keys must match exactly, case included, and any
            // other key is recorded as cash.
            for (Map.Entry<String,Float> entry : map.entrySet()) {
                if (entry.getValue() != 0) {
                    Log.v("pay_modeo",entry.getKey()+" "+String.valueOf(entry.getValue()));


                    switch (entry.getKey()) {
                        case "Cash":
                            orderDetail.setCash(entry.getValue());
                            break;
                        case "Card":
                            orderDetail.setCard(entry.getValue());
                            break;
                        case "Paytm":
                            orderDetail.setPaytm(entry.getValue());
                            break;

                        case "Google Pay":
                            orderDetail.setGooglepay(entry.getValue());
                            break;
                        case "Swiggy":
                            orderDetail.setSwiggy(entry.getValue());
                            break;
                        case "Zomato":
                            orderDetail.setZomato(entry.getValue());
                            break;
                        case "PhonePe":
                            orderDetail.setPhonepay(entry.getValue());
                            break;
                        default:
                            orderDetail.setCash(entry.getValue());
                            break;

                    }
                }
            }

            // Employee id 1 is treated as the admin and gets a fixed name and mobile without a
            // lookup. For any other id, a missing multiLogin row leaves name and mobile unset.
            if (info1.getEmpId()==1)
            {
                orderDetail.setEmployeeMobile("0000000000");
                orderDetail.setEmployeeName("Admin");
            }
            else {
                String sqls = "Select * from multiLogin where stafId=" + info1.getEmpId();
                Cursor cc = db.rawQuery(sqls, null);
                cc.moveToFirst();
                if (cc.getCount() > 0) {
                    String mobile = cc.getString(cc.getColumnIndexOrThrow("mobile"));
                    String name = cc.getString(cc.getColumnIndexOrThrow("name"));
                    orderDetail.setEmployeeMobile(mobile);
                    orderDetail.setEmployeeName(name);
                }
            }

            // Shop totals are taken from this order alone, before it is merged with the employee's
            // earlier orders below. Doing it after the merge would add the earlier orders again.
            totalpurchaseprice=totalpurchaseprice+orderpurchaseprice;
            totalcollection=totalcollection+(orderDetail.getTotalSellingPrices()+orderDetail.getGstexclusive()-orderDetail.getInstantdiscount());
            totalsellingprice=totalsellingprice+(orderDetail.getTotalSellingPrices()-orderDetail.getInstantdiscount());
            totalprice=totalprice+orderprice;
            // merge with the figures already collected for this employee
            if(hashMap.containsKey(String.valueOf(info1.getEmpId()))) {
                // The merge adds each summed field into the new order's object, which then
                // replaces the old entry. Fields not summed here, such as gstexclusive and
                // paymentType, keep only the latest order's value.
                com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.OrderDetail temp = (com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.OrderDetail) hashMap.get(String.valueOf(info1.getEmpId()));
                orderDetail.setTotalprices(orderDetail.getTotalprices() + temp.getTotalprices());
                orderDetail.setCollection(orderDetail.getCollection() + temp.getCollection());
                orderDetail.setTotalSellingPrices(orderDetail.getTotalSellingPrices() + temp.getTotalSellingPrices());
                Log.v("hashmapL",""+temp.getTotalSellingPrices());
                orderDetail.setCash(orderDetail.getCash() + temp.getCash());
                orderDetail.setCard(orderDetail.getCard() + temp.getCard());
                orderDetail.setPhonepay(orderDetail.getPhonepay() + temp.getPhonepay());
                orderDetail.setSwiggy(orderDetail.getSwiggy() + temp.getSwiggy());
                orderDetail.setZomato(orderDetail.getZomato() + temp.getZomato());
                orderDetail.setPaytm(orderDetail.getPaytm() + temp.getPaytm());
                orderDetail.setGooglepay(orderDetail.getGooglepay() + temp.getGooglepay());
                orderDetail.setCredit(orderDetail.getCredit()+temp.getCredit());
                orderDetail.setPending(orderDetail.getPending()+temp.getPending());
                orderDetail.setCreditClear(orderDetail.getCreditClear()+temp.getCreditClear());
                orderDetail.setPendingClear(orderDetail.getPendingClear()+temp.getPendingClear());
                // The due sum is recomputed from the merged credit and pending figures rather than
                // added, so it stays consistent with them.
                orderDetail.setDueSum((orderDetail.getCredit()+orderDetail.getPending())-(orderDetail.getCreditClear()+orderDetail.getPendingClear()));
            }
            // This replaces the earlier entry for the employee, whose figures are already folded
            // into orderDetail.
            hashMap.put(String.valueOf(info1.getEmpId()), orderDetail);
            Log.v("hashmap",""+orderDetail.getTotalSellingPrices());
            c.moveToNext();
        }
        // The list holds one entry per employee in HashMap iteration order, not in time order.
        for (Map.Entry<String, Object> hat : hashMap.entrySet()) {
            orderDetailList.add((OrderDetail) hat.getValue());
            totalduesum += ((OrderDetail) hat.getValue()).getDueSum();
        }
        response.setTotalDueSum(totalduesum);
        // What is still owed was not collected.
        totalcollection-=totalduesum;
        // The bill count is the number of matched order rows, not the number of employees.
        response.setNoOfBilling(c.getCount());
        System.out.println("gstexcc"+ totalcollection);
        // Profit is discounted selling minus purchase cost; GST plays no part in it.
        response.setTotalProfitByShop(totalsellingprice-totalpurchaseprice);
        response.setTotalCollactionPriceByShop(totalcollection);
        response.setTotalPriceByShop(totalprice);
        response.setTotalSellingPriceByShop(totalsellingprice);
        response.setOrderDetail(orderDetailList);
        response.settotaldiscount(totalinstantdiscount);

        return response;
    }


    /**
     * Same shape as the purchase report, for rows with status 'returned'. Returns carry no due
     * figures, so collection is just discounted selling plus GST.
     */
    public SettlementResponse getReturnReport(SettlementRequest settlementRequest) {
        SettlementResponse response = new SettlementResponse();
        List<OrderDetail> orderDetailList = new ArrayList<>();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.Info inforequest = settlementRequest.getInfo();
        inforequest.getOrder_type();
        String end = inforequest.getEndDate();
        String shopid = inforequest.getShopId();
        String start = inforequest.getStartDate();
        String query;
        String[] args;
        Cursor c;
        SQLiteDatabase db = this.getReadableDatabase();
        if (end != null) {
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND status='" + "returned" + "' AND time BETWEEN ? AND ? ORDER BY time DESC";
            args = new String[]{String.valueOf(shopid), start, end + "%"};
        } else {
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND status='" + "returned" + "'  AND time like ? ORDER BY time DESC";
            args = new String[]{String.valueOf(shopid), start + "%"};
        }

            c = db.rawQuery(query, args);
            c.moveToFirst();
        Log.v("sizeoho",c.getCount()+"");
        HashMap<String, Object> hashMap = new HashMap<>();
        double totalpurchaseprice=0,totalcollection=0,totalsellingprice=0,totalprice=0,totalinstantdiscount=0;
        while (!c.isAfterLast()) {
            new ArrayList<>();
            String rawdata=c.getString(c.getColumnIndexOrThrow("raw"));
            String updaterawdata =c.getString(c.getColumnIndexOrThrow("update_raw"));
            Log.v("lengthroww",""+rawdata.toString());
            Log.v("lengthrowu",""+updaterawdata.toString());
            Gson gson=new Gson();
            Type listType6 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>(){}.getType();
            Type listType7 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info>(){}.getType();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info =gson.fromJson(rawdata, listType6);
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info1 =gson.fromJson(updaterawdata, listType7);
            Log.v("printinfo1",info1.getAuthId()+"");
            List<CartProduct> cartProductList = info.getProduct();
            double ordersellingprice=0, orderpurchaseprice=0, orderprice=0;
            for (int i=0;i<cartProductList.size();i++)
            {
                CartProduct cartProduct =cartProductList.get(i);
                ordersellingprice=ordersellingprice+(cartProduct.getQuantity()*Double.parseDouble(cartProduct.getSellingPrice()));
                orderpurchaseprice=orderpurchaseprice+(cartProduct.getQuantity() *cartProduct.getPurchase_price())   ;
                orderprice=orderprice+(cartProduct.getQuantity()*Double.parseDouble(cartProduct.getPrice()));
            }
            OrderDetail orderDetail= new OrderDetail();
            totalinstantdiscount+=info1.getInstant_discount();
            double ordersellingprice1 = ordersellingprice-info1.getInstant_discount();
            orderDetail.setPaymentType(info1.getPayment_type());
            orderDetail.setCollection(ordersellingprice1+Double.parseDouble(info.getGst_exclusive()));
            orderDetail.setTotalprices(orderprice);
            orderDetail.setTotalSellingPrices(ordersellingprice1);
            orderDetail.setEmpid(String.valueOf(info1.getEmpId()));
            HashMap<String,Float> map=info1.getPayModes();
            for (Map.Entry<String,Float> entry : map.entrySet()) {
                if (entry.getValue() != 0) {
                    Log.v("pay_modeo",entry.getKey()+" "+String.valueOf(entry.getValue()));


                    switch (entry.getKey()) {
                        case "Cash":
                            orderDetail.setCash(entry.getValue());
                            break;
                        case "Card":
                            orderDetail.setCard(entry.getValue());
                            break;
                        case "Paytm":
                            orderDetail.setPaytm(entry.getValue());
                            break;

                        case "Google Pay":
                            orderDetail.setGooglepay(entry.getValue());
                            break;
                        case "Swiggy":
                            orderDetail.setSwiggy(entry.getValue());
                            break;
                        case "Zomato":
                            orderDetail.setZomato(entry.getValue());
                            break;
                        case "PhonePe":
                            orderDetail.setPhonepay(entry.getValue());
                            break;
                        default:
                            orderDetail.setCash(entry.getValue());
                            break;

                    }
                }
            }

            if (info1.getEmpId()==1)
            {
                orderDetail.setEmployeeMobile("0000000000");
                orderDetail.setEmployeeName("Admin");
            }
            else {
                // Unlike the purchase report, this lookup is limited to the shop held in the user
                // session.
                String sqls = "Select * from multiLogin where stafId=" + info1.getEmpId()+" AND shopId="+userSessions.getUserShopId();
                Cursor cc = db.rawQuery(sqls, null);
                cc.moveToFirst();
                if (cc.getCount() > 0) {

                    String mobile = cc.getString(cc.getColumnIndexOrThrow("mobile"));
                    String name = cc.getString(cc.getColumnIndexOrThrow("name"));
                    orderDetail.setEmployeeMobile(mobile);
                    orderDetail.setEmployeeName(name);
                }
            }

            totalpurchaseprice=totalpurchaseprice+orderpurchaseprice;
            // Totals again come from this single order, before the per-employee merge.
            totalcollection=totalcollection+orderDetail.getCollection();
            totalsellingprice=totalsellingprice+orderDetail.getTotalSellingPrices();
            totalprice=totalprice+orderprice;
            // merge with the figures already collected for this employee
            if(hashMap.containsKey(String.valueOf(info1.getEmpId()))){
                com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.OrderDetail temp=(com.zalbenex.barcode.barcodeshopkeeperapp.model.Settlement_Report.OrderDetail)hashMap.get(String.valueOf(info1.getEmpId()));
                orderDetail.setTotalprices(orderDetail.getTotalprices()+  temp.getTotalprices());
                orderDetail.setCollection(orderDetail.getCollection()+  temp.getCollection());
                orderDetail.setTotalSellingPrices(orderDetail.getTotalSellingPrices()+  temp.getTotalSellingPrices());
                Log.v("hashmapL",""+temp.getTotalSellingPrices());
                orderDetail.setCash(orderDetail.getCash()+  temp.getCash());
                orderDetail.setCard(orderDetail.getCard()+  temp.getCard());
                orderDetail.setPhonepay(orderDetail.getPhonepay()+  temp.getPhonepay());
                orderDetail.setSwiggy(orderDetail.getSwiggy()+  temp.getSwiggy());
                orderDetail.setZomato(orderDetail.getZomato()+  temp.getZomato());
                orderDetail.setPaytm(orderDetail.getPaytm()+  temp.getPaytm());
                orderDetail.setGooglepay(orderDetail.getGooglepay()+temp.getGooglepay());

            }

            hashMap.put(String.valueOf(info1.getEmpId()), orderDetail);
            c.moveToNext();
        }
        for (Map.Entry<String, Object> hat : hashMap.entrySet()) {
            orderDetailList.add((OrderDetail) hat.getValue());
        }

        response.setNoOfBilling(c.getCount());
        response.setTotalCollactionPriceByShop(totalcollection);
        response.setTotalPriceByShop(totalprice);
        response.setTotalSellingPriceByShop(totalsellingprice);
        response.setOrderDetail(orderDetailList);
        response.setTotalProfitByShop(totalsellingprice-totalpurchaseprice);
        response.settotaldiscount(totalinstantdiscount);
        // Returns never contribute to the due sum.
        response.setTotalDueSum(0.0);

        return response;
    }

    /**
     * Runs the purchase and return reports with the same request and subtracts the return figures
     * from the purchase ones. The due sum comes from purchases only.
     */
    public SettlementResponse getSettleReport(SettlementRequest settlementRequest){

        SettlementResponse purchaseresponse= getPurchaseReport(settlementRequest);
        SettlementResponse returnresponse= getReturnReport(settlementRequest);
        SettlementResponse response = new SettlementResponse();
        System.out.println("retturnresp "+purchaseresponse.getTotalProfitByShop()+ " "+ returnresponse.getTotalProfitByShop().toString()+" "
                +returnresponse.getTotalPriceByShop().toString());
        response.setTotalSellingPriceByShop(purchaseresponse.getTotalSellingPriceByShop()-returnresponse.getTotalSellingPriceByShop());
        response.setTotalPriceByShop(purchaseresponse.getTotalPriceByShop()-returnresponse.getTotalPriceByShop());
        response.setTotalCollactionPriceByShop(purchaseresponse.getTotalCollactionPriceByShop()-returnresponse.getTotalCollactionPriceByShop());
        // For example, 12 purchase rows and 2 return rows give 10 bills.
        response.setNoOfBilling(purchaseresponse.getNoOfBilling()-returnresponse.getNoOfBilling());
        response.setTotalProfitByShop(purchaseresponse.getTotalProfitByShop()-returnresponse.getTotalProfitByShop());
        response.setTotalDueSum(purchaseresponse.getTotalDueSum());
        response.settotaldiscount(purchaseresponse.getTotaldiscount()-returnresponse.getTotaldiscount());
        List<OrderDetail> plist=purchaseresponse.getOrderDetail();
        List<OrderDetail> rlist=returnresponse.getOrderDetail();
        // Each return entry is subtracted from the purchase entry with the same empid, changing
        // the purchase list objects in place. An employee who has returns but no purchases in the
        // window does not appear in the result.
        for (int i=0;i<rlist.size();i++)
        {
            OrderDetail rd=rlist.get(i);
            System.out.println("pdiiis "+rd.getCash());
            for (int j=0;j<plist.size();j++)
            {
                OrderDetail pd=plist.get(j);
                System.out.println("pdiiip "+pd.getCash());
                if (pd.getEmpid().equals(rd.getEmpid()))
                {
                    pd.setCollection(pd.getCollection()-rd.getCollection());
                    pd.setTotalprices(pd.getTotalprices()-rd.getTotalprices());
                    pd.setTotalSellingPrices(pd.getTotalSellingPrices()-rd.getTotalSellingPrices());
                    pd.setGooglepay(pd.getGooglepay()-rd.getGooglepay());
                    pd.setPaytm(pd.getPaytm()-rd.getPaytm());
                    pd.setZomato(pd.getZomato()-rd.getZomato());
                    pd.setSwiggy(pd.getSwiggy()-rd.getSwiggy());
                    pd.setPhonepay(pd.getPhonepay()-rd.getPhonepay());
                    pd.setCard(pd.getCard()-rd.getCard());
                    pd.setCash(pd.getCash()-rd.getCash());
                }
            }
        }
        response.setOrderDetail(plist);
        return response;

    }

    /**
     * SQLite helper that holds per-shop printer settings and builds sales reports from the JSON kept
     * in each order's raw column.
     */

    // Creates the printer row for the shop if missing, then returns the stored settings
    public com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.Record insert_Printer_setting(ShopContactOnReceiptRequest request)
    {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.Record response = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.Record();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopContactOnReceipt.Info info = request.getInfo();
        SQLiteDatabase db = this.getWritableDatabase();
        String contact;
        // When the request has no first contact, the new row gets a fixed placeholder number.
        if(info.getContact1() == null)
        {
            contact = "9999999999";
        }
        else {
            contact = info.getContact1();
        }
        String shopId = String.valueOf(info.getShopId());
        Cursor cc = db.rawQuery("SELECT * FROM printer Where shopId=?", new String[]{shopId});
        // A printer row is inserted only when the shop has none, so each shop keeps a single row.
        // Only shopId and contact1 are written here.
        if(cc.getCount() == 0)
        {
            String sql = "INSERT  INTO printer(shopId,contact1) VALUES(? , ?) ";
            db.execSQL(sql, new Object[]{shopId, contact});
        }
        String sql2 = "SELECT * From printer WHERE shopId=? ";
        Cursor c = db.rawQuery(sql2, new String[]{shopId});
        // A row for this shop is guaranteed by the insert above, so the first row can be read
        // directly.
        c.moveToFirst();
        response.setAddressFlag(c.getString(c.getColumnIndexOrThrow("address_flag")));
        response.setComposition(c.getString(c.getColumnIndexOrThrow("composition")));
        response.setBillTagFlag(c.getString(c.getColumnIndexOrThrow("billTag_flag")));
        response.setContact1(c.getString(c.getColumnIndexOrThrow("contact1")));
        response.setContact2(c.getString(c.getColumnIndexOrThrow("contact2")));
        response.setContactFlag(c.getString(c.getColumnIndexOrThrow("contact_flag")));
        response.setFooterOne(c.getString(c.getColumnIndexOrThrow("footerOne")));
        response.setFooterOneOnOff(c.getString(c.getColumnIndexOrThrow("footerOneOnOff")));
        response.setFooterThree(c.getString(c.getColumnIndexOrThrow("footerThree")));
        response.setFooterThreeOnOff(c.getString(c.getColumnIndexOrThrow("footerThreeOnOff")));
        response.setFooterTwo(c.getString(c.getColumnIndexOrThrow("footerTwo")));
        response.setFooterTwoOnOff(c.getString(c.getColumnIndexOrThrow("footerTwoOnOff")));
        response.setFssaiNoFlag(c.getString(c.getColumnIndexOrThrow("fssaiNo_flag")));
        response.setGstnoFlag(c.getString(c.getColumnIndexOrThrow("gstno_flag")));
        response.setKot_print(c.getString(c.getColumnIndexOrThrow("kot_print")));
        response.setMrpFlag(c.getString(c.getColumnIndexOrThrow("mrp_flag")));
        response.setPnameWrapFlag(c.getString(c.getColumnIndexOrThrow("pname_wrap_flag")));
        response.setPolicyFlag(c.getString(c.getColumnIndexOrThrow("policy_flag")));
        response.setSpFlag(c.getString(c.getColumnIndexOrThrow("sp_flag")));
        response.setThankyouMsg(c.getString(c.getColumnIndexOrThrow("thankyou_msg")));
        response.setShopId(c.getString(c.getColumnIndexOrThrow("shopId")));
        response.setPrintGst(c.getString(c.getColumnIndexOrThrow("printGst")));
        response.setTncContent(c.getString(c.getColumnIndexOrThrow("tnc_content")));
        response.setYousavedFlag(c.getString(c.getColumnIndexOrThrow("yousaved_flag")));
        response.setPrinter_type(c.getString(c.getColumnIndexOrThrow("printer_type")));
        return response;
    }

    /**
     * Sets one printer column for a shop. field is used directly as the column name.
     */
    public boolean update_Printer_Setting(String shopId, String field, String value)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(field, value);
        long result = db.update("printer", contentValues, "shopId=?", new String[]{shopId});
        // A result of 0, meaning no row matched shopId, still counts as success.
        if(result == -1)
        {
            return false;
        }
        Log.v("valueupdated", "" + result);
        return true;
    }

    /**
     * Builds a best-seller list from recent purchased orders, ranked by total quantity sold.
     */
    public TopSellingProductsResponse getTopSellingProducts() {
        long startTime=System.currentTimeMillis();
        TopSellingProductsResponse response = new TopSellingProductsResponse();
        SQLiteDatabase db = this.getReadableDatabase();
        // Only purchased orders from the last 10 days are read, newest first, capped at 30 orders.
        // SQLite's date('now') is in UTC, so the day window is counted in UTC.
        String query = "SELECT * FROM `orders` WHERE `shopId` = ? AND status = 'purchased' AND date(time) >= date('now', '-10 days') ORDER BY time DESC LIMIT 30";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userSessions.getUserShopId())});
        c.moveToFirst();
        Log.v("sizeoh", "" + c.getCount());
        // Quantities are summed per product id across all fetched orders. If pid A has 2 in one
        // order and 3 in another, the total is 5.
        HashMap<String, Float> map = new HashMap<String, Float>();
        // When no order matches, the cursor starts after the last row. The loop is skipped and the
        // response carries an empty list.
        while (!c.isAfterLast()) {
            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));
            Log.v("lengthrow", "" + rawdata.length());
            Gson gson = new Gson();
             Type type = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {}.getType();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info = gson.fromJson(rawdata,type);
            List<CartProduct> cartProductList  = info.getProduct();
             for(int i=0;i< cartProductList.size();i++)
            {
                CartProduct cartProduct = cartProductList.get(i);
                String pid = cartProduct.getPid();
                float quantity = cartProduct.getQuantity();
                Log.v("pidis ", pid);
                if(map.containsKey(pid))
                {
                    float temp = map.get(pid);
                    quantity += temp;
                }
                 map.put(pid,quantity);

            }
            c.moveToNext();
        }
        List<ProductDetail> productlist = new ArrayList<>();
        Log.v("map2 ", ""+map.size());
        // Entries are sorted by quantity, highest first. Collecting into a LinkedHashMap keeps
        // that order through the loop below. Keys are already unique, so the merge function never
        // runs.
        HashMap<String, Float> sorted = map
                .entrySet()
                .stream()
                .sorted(Collections.reverseOrder(Map.Entry.comparingByValue()))
                .collect(
                        Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue,
                                (e1, e2) -> e2, LinkedHashMap::new));
        for (Map.Entry<String, Float> entry : sorted.entrySet()) {
            // One product lookup runs per distinct product id, in descending order of quantity
            // sold.
            ProductDetail product = getProductbyCatelogid(entry.getKey());
                product.setTotalQuantitySold(entry.getValue());
                Log.v("printmax", entry.getKey() + " " + String.valueOf(entry.getValue()) + " ");
                productlist.add(product);
        }
        response.setProductDetail(productlist);
        long endTime=System.currentTimeMillis();
        System.out.println("printgap"+String.valueOf(endTime-startTime));
        return response;
    }

    /**
     * Builds a monthly sales report grouped by GST rate, with returned items deducted from sales
     * at the same rate.
     */
    public SalesReportGstResponse getSalesbyGst(RequestSalesReport inforequest)
    {
        long startTime=System.currentTimeMillis();
    com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info  inforequeset = inforequest.getInfo();
        inforequeset.getRouge();
        String invoicedate = inforequeset.getInvoiceDate();
        String date = inforequeset.getDate();
        SalesReportGstResponse response = new SalesReportGstResponse();
        SQLiteDatabase db = this.getReadableDatabase();
        String pattern = "yyyy-MM";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String cdate = simpleDateFormat.format(new Date());
        String query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') AND time like ? ORDER BY time DESC";
        String timePrefix;
        System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
        // The month prefix is chosen in priority order. An invoice date is cut to its first 7
        // characters, yyyy-MM, and throws if it is shorter. Otherwise the date is used exactly as
        // given. If neither is set, the current month is used.
        if(invoicedate!=null)
        {
            invoicedate = invoicedate.substring(0,7);
            System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
            timePrefix = invoicedate;
        }
        else if(date!=null)
        {
            timePrefix = date;
        }
        else
        {
            timePrefix = cdate;
        }
        // LIKE with a trailing % matches every order whose time text starts with the chosen
        // prefix.
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userSessions.getUserShopId()), timePrefix + "%"});
        c.moveToFirst();
        Log.v("sizeoh", "" + c.getCount());
        // Sold totals by GST rate in map, returned totals in nmap
        TreeMap<String,Object> map = new TreeMap<>();
        TreeMap<String,Object> nmap = new TreeMap<>();
        while(!c.isAfterLast())
        {
            // Each order's raw column holds the cart as JSON, which is parsed into the checkout
            // Info model to reach its products.
            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));
            Log.v("lengthrow",""+ rawdata.length()+" "+rawdata);
            Gson gson = new Gson();
            Type type = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {}.getType();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info = gson.fromJson(rawdata,type);
            List<CartProduct> cartProductList  = info.getProduct();
            for(int i=0;i< cartProductList.size();i++)
            {
                CartProduct cartProduct = cartProductList.get(i);
                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive inclusive = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive();
                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive notInclusive = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive();
                cartProduct.getPid();
                // Quantity is converted to double through its text form.
                double quantity = (Double.valueOf(String.valueOf(cartProduct.getQuantity())));
                double sp = (Double.parseDouble(cartProduct.getSellingPrice()));
                // sp, mrp and cess become line totals: a unit sp of 50 with quantity 3 gives 150.
                sp = sp*quantity;
                double mrp = (Double.parseDouble(cartProduct.getPrice())*quantity);
                double cess = (cartProduct.getCessAmount()*quantity);
                // The rate is truncated to a whole number and made positive, so 12.5 groups under
                // "12" and -5 groups under "5".
                int gst = (int) cartProduct.getGst_percentage();
                if(gst < 0) gst = gst *-1;
                System.out.println("printsellss "+cess+" "+cartProduct.getSellingPrice()+"gst "+gst);
                Log.v("pidop"," "+ cartProduct.getSellingPrice()+" "+cartProduct.getProductName()+" "+cartProduct.getTransection_type());
                // Only a transaction type of "sell" (any case) counts toward sales. Every other
                // type is collected in nmap as a return.
                if(cartProduct.getTransection_type().equalsIgnoreCase("sell"))
                {
                    if(gst > 0)
                    {
                        inclusive.setGst(gst);
                        inclusive.setDiscount(Double.parseDouble(cartProduct.getDiscount()));
                        inclusive.setMrp(mrp);
                        inclusive.setSp(sp);
                        inclusive.setQuantity(quantity);
                        inclusive.setGrandTotal(sp);
                        inclusive.setCess_amount(cess);
                    }
                    else {
                        notInclusive.setGst(0);
                        notInclusive.setDiscount(Double.parseDouble(cartProduct.getDiscount()));
                        notInclusive.setMrp(mrp);
                        notInclusive.setSp(sp);
                        notInclusive.setQuantity(quantity);
                        notInclusive.setGrandTotal(sp);
                        notInclusive.setCess_amount(cess);
                    }
                    Log.v("pidop ", cartProduct.getSellingPrice() + " " + cartProduct.getProductName());
                    // Each line gets new objects that carry the earlier running total for its
                    // rate, then replace the map entry. Quantity, sp, mrp, cess and grand total
                    // are summed. Discount keeps the value from the latest line only.
                    if(map.containsKey("0") && gst == 0 )
                    {
                        // Key "0" only ever holds a NotInclusive and every other key only an
                        // Inclusive. The casts here and in the final loop depend on that split
                        // being kept.
                        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive nottemp = (com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive)  map.get("0");
                        notInclusive.setQuantity(notInclusive.getQuantity()+nottemp.getQuantity());
                        notInclusive.setSp(notInclusive.getSp()+nottemp.getSp());
                        notInclusive.setMrp(notInclusive.getMrp()+nottemp.getMrp());
                        notInclusive.setCess_amount(notInclusive.getCess_amount()+nottemp.getCess_amount());
                        notInclusive.setGrandTotal(notInclusive.getGrandTotal()+nottemp.getGrandTotal());
                        Log.v("pidism ", gst + " " + notInclusive.getSp() + " " + notInclusive.getQuantity());
                        map.put("0", notInclusive);
                    } else if (map.containsKey(String.valueOf(gst)) && gst > 0) {
                        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive temp = (com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive) map.get(String.valueOf(gst));
                        inclusive.setQuantity(inclusive.getQuantity()+temp.getQuantity());
                        inclusive.setSp(inclusive.getSp()+temp.getSp());
                        inclusive.setMrp(inclusive.getMrp()+temp.getMrp());
                        inclusive.setCess_amount(inclusive.getCess_amount()+temp.getCess_amount());
                        inclusive.setGrandTotal(inclusive.getGrandTotal()+temp.getGrandTotal());

                        Log.v("pidism ",  gst+" "+inclusive.getSp()+" "+inclusive.getQuantity());
                        map.put(String.valueOf(gst), inclusive);
                    }
                    else if(gst == 0) {
                        map.put(String.valueOf(gst), notInclusive);
                    }
                    else {
                        map.put(String.valueOf(gst), inclusive);
                    }
                }
                else {
                    if(gst > 0)
                    {
                        inclusive.setGst(gst);
                        inclusive.setDiscount(Double.parseDouble(cartProduct.getDiscount()));
                        inclusive.setMrp(mrp);
                        inclusive.setSp(sp);
                        inclusive.setQuantity(quantity);
                        inclusive.setGrandTotal(sp);
                        inclusive.setCess_amount(cess);
                    }
                    else {
                        notInclusive.setGst(0);
                        notInclusive.setDiscount(Double.parseDouble(cartProduct.getDiscount()));
                        notInclusive.setMrp(mrp);
                        notInclusive.setSp(sp);
                        notInclusive.setQuantity(quantity);
                        notInclusive.setGrandTotal(sp);
                        notInclusive.setCess_amount(cess);
                    }

                    if(nmap.containsKey("0") && gst == 0)
                    {
                        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive nottemp = (com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive)  nmap.get("0");
                        notInclusive.setQuantity(notInclusive.getQuantity()+nottemp.getQuantity());
                        notInclusive.setSp(notInclusive.getSp()+nottemp.getSp());
                        notInclusive.setMrp(notInclusive.getMrp()+nottemp.getMrp());
                        notInclusive.setCess_amount(notInclusive.getCess_amount()+nottemp.getCess_amount());
                        notInclusive.setGrandTotal(notInclusive.getGrandTotal()+nottemp.getGrandTotal());
                        Log.v("pidisn ",gst+" "+ notInclusive.getSp() + " " + notInclusive.getQuantity());
                        nmap.put("0",notInclusive);
                    }
                    else if (nmap.containsKey(String.valueOf(gst)) && gst > 0) {
                        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive temp = (com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive) nmap.get(String.valueOf(gst));
                        inclusive.setQuantity(inclusive.getQuantity()+temp.getQuantity());
                        inclusive.setSp(inclusive.getSp()+temp.getSp());
                        inclusive.setMrp(inclusive.getMrp()+temp.getMrp());
                        inclusive.setCess_amount(inclusive.getCess_amount()+temp.getCess_amount());
                        inclusive.setGrandTotal(inclusive.getGrandTotal()+temp.getGrandTotal());
                        Log.v("pidisn ", gst + " " + inclusive.getSp() + " " + inclusive.getQuantity());
                        nmap.put(String.valueOf(gst),inclusive);
                    }
                    else if(gst == 0) {
                        nmap.put(String.valueOf(gst), notInclusive);
                    }
                    else {
                        nmap.put(String.valueOf(gst), inclusive);
                    }
                }
            }
            c.moveToNext();
        }
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive>  ilist = new ArrayList<>();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive> nlist = new ArrayList<>();
        // Calling map.put on a key that already exists does not change the TreeMap's structure, so
        // updating entries inside this loop does not break the iteration.
        for(Map.Entry<String,Object> entry : map.entrySet())
        {
            // Subtract returned totals of the same GST rate from the sold totals
            if(nmap.containsKey(entry.getKey()))
            {
                if(entry.getKey().equals("0"))
                {
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive current  = (com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive) entry.getValue();
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive other  = (com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive) nmap.get(entry.getKey());
                    current.setQuantity(current.getQuantity()-other.getQuantity());
                    current.setSp(current.getSp()-other.getSp());
                    current.setMrp(current.getMrp()-other.getMrp());
                    current.setGrandTotal(current.getGrandTotal()-other.getGrandTotal());
                    current.setCess_amount(current.getCess_amount()-other.getCess_amount());
                    map.put(entry.getKey(), current);
                }
                else {
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive current  = (com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive) entry.getValue();
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive other  = (com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive) nmap.get(entry.getKey());
                    current.setQuantity(current.getQuantity()-other.getQuantity());
                    current.setSp(current.getSp()-other.getSp());
                    current.setMrp(current.getMrp()-other.getMrp());
                    current.setGrandTotal(current.getGrandTotal()-other.getGrandTotal());
                    current.setCess_amount(current.getCess_amount()-other.getCess_amount());
                    map.put(entry.getKey(), current);
                }
            }
            if(entry.getKey().equals("0"))
            {
                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive temp = (com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive) entry.getValue();
                temp.setGstAmount(0.0);
                // For the zero rate, the whole selling total is taxable and the grand total is
                // reset to match it.
                temp.setTaxable_amount(temp.getSp());
                temp.setGrandTotal(temp.getSp());
                nlist.add(temp);
            }
            else {
                com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive temp = (com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive) entry.getValue();
                double sp = temp.getSp();
                double gst=  temp.getGst();
                // Tax is worked back out of a tax-inclusive price. For sp 118 at 18%, the divisor
                // is 1.18, the taxable amount is 100 and the GST amount is 18.00. Only the GST
                // amount is rounded to two places; the taxable amount keeps full precision.
                gst = (gst/100)+1;
                double taxableamount = sp/gst;
                DecimalFormat form = new DecimalFormat("0.00");
                double nsp = sp -taxableamount;
                System.out.println("nsp "+nsp+" "+taxableamount+" "+gst);
                temp.setGstAmount(Double.parseDouble(form.format(nsp)));
                temp.setTaxable_amount(taxableamount);
                ilist.add(temp);
            }
        }
        ProductWiseArrayGst productWisegst = new ProductWiseArrayGst();
        productWisegst.setInclusive(ilist);
        productWisegst.setNotInclusive(nlist);
        OrderDetailGst orderDetailGst = new OrderDetailGst();
        orderDetailGst.setProductWiseArray(productWisegst);
        response.setOrderDetail(orderDetailGst);
        response.setMonth(timePrefix);
        // The overall total is always reported as 0. Amounts are only given per rate.
        response.setTotal_price((double) 0);
        long endTime=System.currentTimeMillis();
        System.out.println("printgap"+String.valueOf(endTime-startTime)+" "+map.size());
        return response;
    }

    /**
     * SQLite helper class for the offline shop database. Builds sales reports from stored
     * orders, grouped by GST rate or by category.
     */
    /**
     * Builds the GST-wise sales report for one rouge and month. Sales and returns are summed per
     * rate in separate maps, then netted and split into tax-inclusive and zero-rate lists.
     */
    public SalesReportGstResponse getRougeSalesbyGst(RequestSalesReport mSaleRequest){
        long a = System.currentTimeMillis();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info inforequest = mSaleRequest.getInfo();
        String rouge = inforequest.getRouge();
        String invoicedate = inforequest.getInvoiceDate();
        String date = inforequest.getDate();
        SalesReportGstResponse response = new SalesReportGstResponse();
        SQLiteDatabase db = this.getReadableDatabase();
        String pattern = "yyyy-MM";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String cdate=simpleDateFormat.format(new Date());
        String timePrefix;
        System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
        // Precedence is invoice date, then date, then the current month. The invoice date is cut
        // to "yyyy-MM", so it needs at least 7 characters, and the whole month is matched. The
        // date is used as given, so it may be a month or a day prefix.
        if(invoicedate!=null) {
            invoicedate=invoicedate.substring(0,7);
            System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
            timePrefix=invoicedate;
        }
        else if(date!=null){
            timePrefix=date;
        }
        else{
            timePrefix=cdate;
        }
        String query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') " +
                "AND time like ? ORDER BY time DESC";
        // The LIKE prefix only works while `time` is stored as text beginning with "yyyy-MM".
        // userSessions must be assigned before either report method runs.
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userSessions.getUserShopId()), timePrefix+"%"});
        // On an empty result the cursor is already after the last row, so the loop is skipped and
        // empty lists are returned.
        c.moveToFirst();
        Log.v("sizeoh", ""+c.getCount());
        TreeMap<String, Object> map = new TreeMap<>();
        TreeMap<String,Object> nmap=new TreeMap<>();
        while (c.isAfterLast() == false) {
            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));
            Log.v("lengthrow", ""+rawdata.length());
            Gson gson = new Gson();
            Type type1 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {}.getType();
            // Each order row holds its checkout Info as JSON in `raw`. getProduct() must not be
            // null.
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info = gson.fromJson(rawdata,type1);
            List<CartProduct> product = info.getProduct();
            for(int i=0;i<product.size();i++){
                CartProduct cartProduct = product.get(i);
                Inclusive inclusive = new Inclusive();
                NotInclusive notInclusive=new NotInclusive();
                String pid = cartProduct.getPid();
                double quantity = Double.valueOf(String.valueOf(cartProduct.getQuantity()));
                // Line totals are unit values times quantity. For example, a selling price of "50"
                // with quantity 3 gives sp 150.
                double sp=Double.parseDouble(cartProduct.getSellingPrice())*quantity;
                double mrp=Double.parseDouble(cartProduct.getPrice())*quantity;
                double cess=cartProduct.getCessAmount()*quantity;
                int gst=(int)cartProduct.getGst_percentage();
                // A negative rate is flipped so that sales and returns at the same rate share one
                // key.
                if(gst<0)
                    gst=gst*-1;
                System.out.println("printsell"+cartProduct.getTransection_type()+" "+cartProduct.getRouge());
                // Only lines whose rouge equals the requested one are counted, and a line with a
                // null rouge is skipped. If the requested rouge is null, no line matches and the
                // report is empty.
                if(cartProduct.getRouge()!=null && cartProduct.getRouge().equals(rouge)){
                    System.out.println("rougev"+cartProduct.getRouge());
                   // Any transaction type other than "sell", ignoring case, goes into the returns
                   // map nmap. A null type throws here.
                   if(cartProduct.getTransection_type().equalsIgnoreCase("sell")){
                       if(gst>0){
                           inclusive.setGst(gst);
                           inclusive.setDiscount(Double.parseDouble(cartProduct.getDiscount()));
                           inclusive.setMrp(mrp);
                           inclusive.setSp(sp);
                           inclusive.setQuantity(quantity);
                           inclusive.setGrandTotal(sp);
                           inclusive.setCess_amount(cess);
                       }
                       else{
                           notInclusive.setGst(0);
                           notInclusive.setDiscount(Double.parseDouble(cartProduct.getDiscount()));
                           notInclusive.setMrp(mrp);
                           notInclusive.setSp(sp);
                           notInclusive.setQuantity(quantity);
                           notInclusive.setGrandTotal(sp);
                           notInclusive.setCess_amount(cess);
                       }
                       Log.v("pidop ", cartProduct.getSellingPrice()+" "+cartProduct.getProductName());
                       // Rate "0" buckets always hold NotInclusive and every other key holds
                       // Inclusive. The casts here and in the final loop depend on that split.
                       // Keys are strings, so the TreeMap orders them as text, for example "12",
                       // "18", "5".
                       if(map.containsKey("0") && gst==0){
                           NotInclusive nottemp=(NotInclusive)map.get("0");
                           // Each new line object absorbs the running totals of its bucket and
                           // then replaces it. Discount is not summed, so a bucket keeps the
                           // discount of the last line added.
                           notInclusive.setQuantity(notInclusive.getQuantity()+nottemp.getQuantity());
                           notInclusive.setSp(notInclusive.getSp()+nottemp.getSp());
                           notInclusive.setMrp(notInclusive.getMrp()+nottemp.getMrp());
                           notInclusive.setCess_amount(notInclusive.getCess_amount()+nottemp.getCess_amount());
                           notInclusive.setGrandTotal(notInclusive.getGrandTotal()+nottemp.getGrandTotal());
                           Log.v("pidism ", gst+" "+notInclusive.getSp()+" "+notInclusive.getQuantity());
                           map.put("0",notInclusive);
                       }
                       else if(map.containsKey(String.valueOf(gst)) && gst>0){
                           Inclusive temp=(Inclusive) map.get(String.valueOf(gst));
                           inclusive.setQuantity(inclusive.getQuantity()+temp.getQuantity());
                           inclusive.setSp(inclusive.getSp()+temp.getSp());
                           inclusive.setMrp(inclusive.getMrp()+temp.getMrp());
                           inclusive.setCess_amount(inclusive.getCess_amount()+temp.getCess_amount());
                           inclusive.setGrandTotal(inclusive.getGrandTotal()+temp.getGrandTotal());
                           Log.v("pidism ", gst+" "+inclusive.getSp()+" "+inclusive.getQuantity());
                           map.put(String.valueOf(gst),inclusive);

                       }
                       else if(gst==0){
                           map.put(String.valueOf(gst),notInclusive);
                       }
                       else{
                           map.put(String.valueOf(gst),inclusive);

                       }
                   }
                   else{
                       if(gst>0){
                           inclusive.setGst(gst);
                           inclusive.setDiscount(Double.parseDouble(cartProduct.getDiscount()));
                           inclusive.setMrp(mrp);
                           inclusive.setSp(sp);
                           inclusive.setQuantity(quantity);
                           inclusive.setGrandTotal(sp);
                           inclusive.setCess_amount(cess);
                       }
                       else{
                           notInclusive.setGst(0);
                           notInclusive.setDiscount(Double.parseDouble(cartProduct.getDiscount()));
                           notInclusive.setMrp(mrp);
                           notInclusive.setSp(sp);
                           notInclusive.setQuantity(quantity);
                           notInclusive.setGrandTotal(sp);
                           notInclusive.setCess_amount(cess);
                       }
                       if(nmap.containsKey("0") && gst==0){
                           NotInclusive nottemp=(NotInclusive)nmap.get("0");
                           notInclusive.setQuantity(notInclusive.getQuantity()+nottemp.getQuantity());
                           notInclusive.setSp(notInclusive.getSp()+nottemp.getSp());
                           notInclusive.setMrp(notInclusive.getMrp()+nottemp.getMrp());
                           notInclusive.setCess_amount(notInclusive.getCess_amount()+nottemp.getCess_amount());
                           notInclusive.setGrandTotal(notInclusive.getGrandTotal()+nottemp.getGrandTotal());
                           Log.v("pidisn ", gst+" "+notInclusive.getSp()+" "+notInclusive.getQuantity());
                           nmap.put("0",notInclusive);
                       }
                       else if(nmap.containsKey(String.valueOf(gst)) && gst>0){
                           Inclusive temp=(Inclusive) nmap.get(String.valueOf(gst));
                           inclusive.setQuantity(inclusive.getQuantity()+temp.getQuantity());
                           inclusive.setSp(inclusive.getSp()+temp.getSp());
                           inclusive.setMrp(inclusive.getMrp()+temp.getMrp());
                           inclusive.setCess_amount(inclusive.getCess_amount()+temp.getCess_amount());
                           inclusive.setGrandTotal(inclusive.getGrandTotal()+temp.getGrandTotal());
                           Log.v("pidisn ", gst+" "+inclusive.getSp()+" "+inclusive.getQuantity());
                           nmap.put(String.valueOf(gst),inclusive);

                       }
                       else if(gst==0){
                           nmap.put(String.valueOf(gst),notInclusive);
                       }
                       else{
                           nmap.put(String.valueOf(gst),inclusive);

                       }
                   }

                }
            }
            c.moveToNext();
        }
        ArrayList<Inclusive> ilist = new ArrayList<>();
        ArrayList<NotInclusive> nlist=new ArrayList<>();
        // Returned totals are subtracted from sold totals of the same rate, and the result can go
        // negative. A rate that appears only in returns produces no row, because only keys of the
        // sold map are visited.
        for (Map.Entry<String,Object> hat : map.entrySet()) {
            // subtract returned totals from the sold totals of the same GST rate
            if(nmap.containsKey(hat.getKey())){
                if(hat.getKey().equals("0")){
                    NotInclusive s=(NotInclusive)hat.getValue();
                    NotInclusive r=(NotInclusive)nmap.get(hat.getKey());
                    s.setQuantity(s.getQuantity()-r.getQuantity());
                    s.setSp(s.getSp()-r.getSp());
                    s.setMrp(s.getMrp()-r.getMrp());
                    s.setGrandTotal(s.getGrandTotal()-r.getGrandTotal());
                    s.setCess_amount(s.getCess_amount()-r.getCess_amount());
                    map.put(hat.getKey(),s);
                }
                else{
                    Inclusive s=(Inclusive)hat.getValue();
                    Inclusive r=(Inclusive)nmap.get(hat.getKey());
                    s.setQuantity(s.getQuantity()-r.getQuantity());
                    s.setSp(s.getSp()-r.getSp());
                    s.setMrp(s.getMrp()-r.getMrp());
                    s.setGrandTotal(s.getGrandTotal()-r.getGrandTotal());
                    s.setCess_amount(s.getCess_amount()-r.getCess_amount());
                    map.put(hat.getKey(),s);
                }
            }

            // For rate 0 no tax is split out, so the taxable amount and grand total both equal the
            // net sp.
            if(hat.getKey().equals("0")) {
                NotInclusive n=(NotInclusive)hat.getValue();
                n.setGstAmount(0.0);
                n.setTaxable_amount(n.getSp());
                n.setGrandTotal(n.getSp());
                nlist.add(n);
            }
            else{
                Inclusive i = (Inclusive) hat.getValue();
                double sp=i.getSp();
                double gst=i.getGst();
                // The stored selling price already includes GST, so it is split back out: taxable
                // = sp / (1 + gst/100). For example, sp 118 at rate 18 gives percent 1.18, taxable
                // 100 and GST amount 18.00. Only the GST amount is rounded to two places; the
                // taxable amount is kept unrounded.
                double percent = 1+((double)gst)/100;
                double taxableamount = sp/percent;
                DecimalFormat form = new DecimalFormat("0.00");
                double nsp = sp-taxableamount;
                System.out.println("nsp "+nsp+" "+taxableamount+" "+percent);
                i.setGstAmount(Double.parseDouble(form.format(nsp)));
                i.setTaxable_amount(taxableamount);
                ilist.add(i);
            }
        }
        ProductWiseArrayGst productWisegst = new ProductWiseArrayGst();
        productWisegst.setInclusive(ilist);
        productWisegst.setNotInclusive(nlist);
        OrderDetailGst orderDetailGst = new OrderDetailGst();
        orderDetailGst.setProductWiseArray(productWisegst);
        response.setOrderDetail(orderDetailGst);
        // The GST report always sends a total price of 0.0.
        response.setTotal_price(0.0);
        long b = System.currentTimeMillis();
        System.out.println("printgap"+String.valueOf(b-a)+" "+map.size());
        return response;
    }

    /**
     * Builds the category-wise sales report for the selected month. Returns count negatively, so
     * each category shows net quantity and net selling value.
     */
    public SaleReportResponse getSalesbyCategory(RequestSalesReport mSaleRequest){
        long a = System.currentTimeMillis();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info inforequest = mSaleRequest.getInfo();
        String rouge = inforequest.getRouge();
        String invoicedate = inforequest.getInvoiceDate();
        String date = inforequest.getDate();
        SaleReportResponse response = new SaleReportResponse();
        SQLiteDatabase db = this.getReadableDatabase();
        String pattern = "yyyy-MM";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String cdate=simpleDateFormat.format(new Date());
        System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
        String timePrefix;
        if(invoicedate!=null) {
            invoicedate=invoicedate.substring(0,7);
            System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
            timePrefix=invoicedate;
        }
        else if(date!=null){
            timePrefix=date;
        }
        else{
            timePrefix=cdate;
        }
        String query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') " +
                "AND time like ? ORDER BY time DESC";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userSessions.getUserShopId()), timePrefix+"%"});
        c.moveToFirst();
        Log.v("sizeoh", ""+c.getCount());
        TreeMap<String, Object> map = new TreeMap<>();
        while (c.isAfterLast() == false) {
            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));
            Log.v("lengthrow", ""+rawdata.length());
            Gson gson = new Gson();
            Type type1 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {}.getType();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info = gson.fromJson(rawdata,type1);
            List<CartProduct> product = info.getProduct();
            for(int i=0;i<product.size();i++){
                CartProduct cartProduct = product.get(i);
                ProductWiseArray pa = new ProductWiseArray();
                String catid=cartProduct.getCategoryId();
                double quantity;
                // A negative return quantity makes sp negative, so merging nets sales against
                // returns. For example, 2 sold at 10 and 1 returned gives qty 1 and sp 10.
                if(cartProduct.getTransection_type().equalsIgnoreCase("return")){
                    quantity = Double.valueOf(String.valueOf(cartProduct.getQuantity())) * -1;
                }
                else{
                    quantity = Double.valueOf(String.valueOf(cartProduct.getQuantity()));

                }
                double sp=Double.parseDouble(cartProduct.getSellingPrice())*quantity;
                String hsn=cartProduct.getHsn_number();
                // The rate is truncated and not sign-flipped here. A merged category keeps the
                // rate of its last line.
                int gst=(int)cartProduct.getGst_percentage();
                pa.setGst(String.valueOf(gst));
                pa.setCatergory(catid);
                pa.setQty(quantity);
                pa.setSp(String.valueOf(sp));
                System.out.println("printsell"+cartProduct.getTransection_type()+" "+sp+" "+cartProduct.getCategoryId());
                // Lines with a null category id are dropped from the report and from the grand
                // total.
                if(catid!=null && map.size() > 0 && map.containsKey(catid)){
                    System.out.println("printsells"+cartProduct.getTransection_type()+" "+cartProduct.getCartId());
                    ProductWiseArray temp=(ProductWiseArray) map.get(catid);
                    // sp is stored as a String, so it is parsed and re-stringified on every merge.
                    pa.setSp(String.valueOf(Double.parseDouble(pa.getSp())+Double.parseDouble(temp.getSp())));
                    pa.setQty(pa.getQty()+temp.getQty());
                }
                if (catid!=null) {
                    map.put(catid, pa);
                }

                System.out.println("catID "+pa.getSp());
            }
            c.moveToNext();
        }

        List<ProductWiseArray> plist = new ArrayList<>();
        double grandtotal=0;
        for (Map.Entry<String,Object> hat : map.entrySet()) {
            ProductWiseArray productWiseArray = (ProductWiseArray)hat.getValue();
            grandtotal+=Double.parseDouble(productWiseArray.getSp());
            // Ids are swapped for names only after summing. Map keys and ordering stay by id, and
            // the grand total is the net of all categories.
            String name=getCategoryNameByid(productWiseArray.getCatergory());
            productWiseArray.setCatergory(name);
            plist.add(productWiseArray);
        }
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.OrderDetail orderDetail = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.OrderDetail();
        orderDetail.setProductWiseArray(plist);
        response.setOrderDetail(orderDetail);
        response.setMonth(timePrefix);
        response.setTotal_price(grandtotal);
        long b = System.currentTimeMillis();
        System.out.println("printgap"+String.valueOf(b-a)+" "+map.size());
        return response;

    }

    /**
     * Builds sales reports grouped by category and by HSN code from stored orders.
     */

    /**
     * Category-wise sales for one rouge. Lines whose rouge equals the request's are netted per
     * category id over the chosen period, then named and totalled.
     */
    public SaleReportResponse getRougeSalesbyCategory(RequestSalesReport request){
        long a = System.currentTimeMillis();
        String rouge,invoicedate,date;
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info inforequest = request.getInfo();
        rouge = inforequest.getRouge();

         invoicedate = inforequest.getInvoiceDate();
         date = inforequest.getDate();
        SaleReportResponse response = new SaleReportResponse();
        SQLiteDatabase db = this.getReadableDatabase();
        String query;
        String[] args;
        String pattern = "yyyy-MM";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        // The current month in the device's default time zone, used when neither date is given.
        String cdate = simpleDateFormat.format(new Date());
        System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
        // Orders of the invoice month, of the given date, or else of the current month
        if(invoicedate!=null){
            // Cuts the invoice date to its first seven characters ("yyyy-MM-dd" becomes "yyyy-MM")
            // so the LIKE prefix matches the whole month. A value shorter than seven characters
            // throws StringIndexOutOfBoundsException.
            invoicedate = invoicedate.substring(0, 7);
            System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') AND time like ? ORDER BY time DESC";
            args = new String[]{String.valueOf(userSessions.getUserShopId()), invoicedate+"%"};
        }
        else if(date!=null){
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') AND time like ? ORDER BY time DESC";
            // The date is used as given, so a full day selects that day and a "yyyy-MM" value
            // selects that month.
            args = new String[]{String.valueOf(userSessions.getUserShopId()), date+"%"};
        }
        else{
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') AND time like ? ORDER BY time DESC";
            args = new String[]{String.valueOf(userSessions.getUserShopId()), cdate+"%"};
        }
        Cursor c = db.rawQuery(query, args);
        // On an empty result moveToFirst fails and isAfterLast is true, so the loop is skipped.
        // The report then has an empty list and a total of 0.
        c.moveToFirst();
        Log.v("sizeoh",""+c.getCount());
        // TreeMap keeps entries ordered by category id as a string, so "10" comes before "9". It
        // throws NullPointerException if a product has a null category id.
        Map<String, Object> map = new TreeMap<>();


        while (!c.isAfterLast()) {
            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));
            Log.v("lengthrow",""+rawdata.length());
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info;
            Gson gson = new Gson();
            Type type = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {
            }.getType();
            // Each stored "raw" value must be JSON for a checkout Info with a non-null product
            // list.
            info = gson.fromJson(rawdata, type);
            List<CartProduct> product = info.getProduct();
            for (int i = 0; i < product.size(); i++) {
                CartProduct cartProduct = product.get(i);
                if(cartProduct.getRouge()!=null){
                    // A null rouge in the request matches no product, because equals(null) is
                    // false. The report is then empty.
                    if(cartProduct.getRouge().equals(rouge)){
                        System.out.println("rougev"+cartProduct.getRouge());
                        ProductWiseArray pa = new ProductWiseArray();
                        String catid = cartProduct.getCategoryId();
                        double sp;
                        double quantity;
                        // Returned items count with a negative quantity
                        if(
                                cartProduct.getTransection_type().equalsIgnoreCase("return")
                        ){
                            // The transaction type must not be null, or equalsIgnoreCase throws
                            // NullPointerException.
                            quantity = Double.valueOf(cartProduct.getQuantity()) * -1;
                        }
                        else {
                            quantity = Double.valueOf(cartProduct.getQuantity());
                        }
                        sp = Double.parseDouble(cartProduct.getSellingPrice())*quantity;
                        cartProduct.getHsn_number();
                        // The cast truncates, so 12.5 is reported as 12.
                        int gst = (int) cartProduct.getGst_percentage();

                        pa.setGst(String.valueOf(gst));
                        pa.setCatergory(catid);
                        pa.setQty(quantity);
                        pa.setSp(String.valueOf(sp));
                        System.out.println("printsell"+cartProduct.getTransection_type());

                        // Add up the entries of the same category
                        if(map.containsKey(catid)){
                            ProductWiseArray tmp = (ProductWiseArray) map.get(catid);
                            // Only the selling total and quantity carry over when a category
                            // repeats. The new entry replaces the stored one, so its GST is the
                            // last line's. Example: 3 sold at 10 and 1 returned at 10 gives 30 and
                            // -10, stored as sp 20 and qty 2.
                            pa.setSp(String.valueOf(Double.parseDouble(pa.getSp())+Double.parseDouble(tmp.getSp())));
                            double q = tmp.getQty();

                            q+=pa.getQty();
                            pa.setQty(q);
                        }
                        map.put(catid,pa);
                        System.out.println("catID "+pa.getSp());
                    }
                }

            }
            c.moveToNext();
        }
        double grandtotal = 0;



        List<ProductWiseArray> plist = new ArrayList<>();
        for (Map.Entry<String,Object> hat: map.entrySet()
        ) {
            ProductWiseArray productWiseArray = (ProductWiseArray) hat.getValue();
            // The grand total is the net of sales minus returns, summed after grouping.
            grandtotal+= Double.parseDouble(productWiseArray.getSp());
            // The category id is swapped for its name only after grouping, so categories are still
            // merged by id.
            String name = getCategoryNameByid(productWiseArray.getCatergory());
            productWiseArray.setCatergory(name);

            plist.add(productWiseArray);
        }
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.OrderDetail orderDetail = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.OrderDetail();
        orderDetail.setProductWiseArray(plist);
        response.setOrderDetail(orderDetail);
        response.setTotal_price(grandtotal);
         long b = System.currentTimeMillis();
         System.out.println("printgap"+String.valueOf(b-a)+" "+map.size());
         return response;


    }



    /**
     * Product-wise sales with HSN, GST and cess for all products of the period. The rouge in the
     * request plays no part in the filter.
     */
    public SaleReportResponse getSalesbyHsn(RequestSalesReport request){
        long a = System.currentTimeMillis();
        String invoicedate,date;
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info inforequest = request.getInfo();

        inforequest.getRouge();

        invoicedate = inforequest.getInvoiceDate();
        date = inforequest.getDate();
        SaleReportResponse response = new SaleReportResponse();

        SQLiteDatabase db = this.getReadableDatabase();
        String query;
        String[] args;
        String pattern = "yyyy-MM";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        String cdate = simpleDateFormat.format(new Date());
        System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
        // Orders of the invoice month, of the given date, or else of the current month
        if(invoicedate!=null){
            invoicedate = invoicedate.substring(0, 7);
            System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') AND time like ? ORDER BY time DESC";
            args = new String[]{String.valueOf(userSessions.getUserShopId()), invoicedate+"%"};
        }
        else if(date!=null){
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') AND time like ? ORDER BY time DESC";
            args = new String[]{String.valueOf(userSessions.getUserShopId()), date+"%"};
        }
        else{
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') AND time like ? ORDER BY time DESC";
            args = new String[]{String.valueOf(userSessions.getUserShopId()), cdate+"%"};
        }

        Cursor c = db.rawQuery(query, args);
        c.moveToFirst();
        Log.v("sizeoh",""+c.getCount());
        // Keyed by product catalog id, not by HSN, so two products sharing an HSN stay as separate
        // rows. A null product id throws NullPointerException in the TreeMap.
        Map<String, Object> map = new TreeMap<>();
        double grandtotal = 0;

        List<ProductWiseArray> plist = new ArrayList<>();

        while (!c.isAfterLast()) {
            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));
            Log.v("lengthrow",""+rawdata.length());
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info;
            Gson gson = new Gson();
            Type type = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {
            }.getType();
            info = gson.fromJson(rawdata, type);
            List<CartProduct> product = info.getProduct();

            for (int i = 0; i < product.size(); i++) {
                CartProduct cartProduct = product.get(i);
                ProductWiseArray pa = new ProductWiseArray();

                double sp;
                double quantity;
                // Returned items count with a negative quantity
                if(
                        cartProduct.getTransection_type().equalsIgnoreCase("return")
                ){
                    quantity = Double.valueOf(cartProduct.getQuantity()) * -1;
                }
                else {
                    quantity = Double.valueOf(cartProduct.getQuantity());
                }
                sp = Double.parseDouble(cartProduct.getSellingPrice())*quantity;
                String pid = cartProduct.getProductCatelogId();
                String hssn = getHsnfrompid(pid);
                // Products without a known HSN are reported under "0" instead of null.
                if(hssn==null){
                    hssn = "0";
                }
                System.out.println("hssn"+hssn);

                // Math.round rounds half up, so 12.5 becomes 13, unlike the truncating cast in the
                // category report.
                pa.setGst(String.valueOf(Math.round(cartProduct.getGst_percentage())));
                pa.setHsn(hssn);
                pa.setQty(quantity);
                pa.setSp(String.valueOf(sp));
                pa.setCess(String.valueOf(cartProduct.getCessAmount()));
                pa.setTransaction(cartProduct.getTransection_type());
                pa.setPid(pid);
                System.out.println("printhsnn"+cartProduct.getTransection_type()+cartProduct.getCessAmount());

                // Add up the entries of the same product
                if(map.containsKey(pid)){
                    ProductWiseArray tmp = (ProductWiseArray) map.get(pid);
                    // Only sp and qty accumulate here. GST, HSN, cess and transaction type come
                    // from the last line seen for this product id, so cess is not summed.
                    pa.setSp(String.valueOf(Double.parseDouble(pa.getSp())+Double.parseDouble(tmp.getSp())));
                    double q = tmp.getQty();

                    q+=pa.getQty();
                    pa.setQty(q);
                }
                map.put(pid,pa);
                System.out.println("hsnno"+pa.getSp());

            }
            c.moveToNext();
        }



        for (Map.Entry<String,Object> hat: map.entrySet()
        ) {
            ProductWiseArray productWiseArray = (ProductWiseArray) hat.getValue();
            grandtotal+= Double.parseDouble(productWiseArray.getSp());
            System.out.println("hsssnnn"+productWiseArray.getHsn()+" "+productWiseArray.getCess());
            plist.add(productWiseArray);
        }
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.OrderDetail orderDetail = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.OrderDetail();
        orderDetail.setProductWiseArray(plist);
        response.setOrderDetail(orderDetail);
        response.setMonth(invoicedate!=null?invoicedate:date!=null?date:cdate);
        response.setTotal_price(grandtotal);
        long b = System.currentTimeMillis();
        System.out.println("printgap"+String.valueOf(b-a)+" "+map.size());
        return response;


    }

    /**
     * Like getSalesbyHsn, but only products whose rouge equals the request's are counted.
     */
    public SaleReportResponse getRougeSalesbyHsn(RequestSalesReport request){
        long a = System.currentTimeMillis();
        String rouge,invoicedate,date;
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info inforequest = request.getInfo();
        rouge = inforequest.getRouge();

        invoicedate = inforequest.getInvoiceDate();
        date = inforequest.getDate();
        SaleReportResponse response = new SaleReportResponse();
        SQLiteDatabase db = this.getReadableDatabase();
        String query;
        String[] args;
        String pattern = "yyyy-MM";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        String cdate = simpleDateFormat.format(new Date());
        System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
        // Orders of the invoice month, of the given date, or else of the current month
        if(invoicedate!=null){
            invoicedate = invoicedate.substring(0, 7);
            System.out.println("salesdate"+invoicedate+" "+date+" "+cdate);
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') AND time like ? ORDER BY time DESC";
            args = new String[]{String.valueOf(userSessions.getUserShopId()), invoicedate+"%"};
        }
        else if(date!=null){
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') AND time like ? ORDER BY time DESC";
            args = new String[]{String.valueOf(userSessions.getUserShopId()), date+"%"};
        }
        else{
            query = "SELECT * FROM `orders` WHERE `shopId` = ? AND ( status='purchased' OR status='returned') AND time like ? ORDER BY time DESC";
            args = new String[]{String.valueOf(userSessions.getUserShopId()), cdate+"%"};
        }
        Cursor c = db.rawQuery(query, args);
        c.moveToFirst();
        Log.v("sizeoh",""+c.getCount());
        // Grouping is by product catalog id in string order. Rows with a null id throw
        // NullPointerException.
        Map<String, Object> map = new TreeMap<>();


        while (!c.isAfterLast()) {
            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));
            Log.v("lengthrow",""+rawdata.length());
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info;
            Gson gson = new Gson();
            Type type = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {
            }.getType();
            info = gson.fromJson(rawdata, type);
            List<CartProduct> product = info.getProduct();
            for (int i = 0; i < product.size(); i++) {
                CartProduct cartProduct = product.get(i);
                if(cartProduct.getRouge()!=null){
                    if(cartProduct.getRouge().equals(rouge)){
                        ProductWiseArray pa = new ProductWiseArray();
                        double sp;
                        double quantity;
                        // Returned items count with a negative quantity
                        if(
                                cartProduct.getTransection_type().equalsIgnoreCase("return")
                        ){
                            quantity = Double.valueOf(cartProduct.getQuantity()) * -1;
                        }
                        else {
                            quantity = Double.valueOf(cartProduct.getQuantity());
                        }
                        sp = Double.parseDouble(cartProduct.getSellingPrice())*quantity;
                        String pid = cartProduct.getProductCatelogId();
                        String hssn = getHsnfrompid(pid);
                        if(hssn==null){
                            hssn = "0";
                        }
                        System.out.println("hssn"+hssn);

                        // GST is kept unrounded here, so 12.5 stays "12.5".
                        pa.setGst(String.valueOf(cartProduct.getGst_percentage()));
                        pa.setHsn(hssn);
                        pa.setQty(quantity);
                        pa.setSp(String.valueOf(sp));
                        pa.setCess(String.valueOf(cartProduct.getCessAmount()));
                        pa.setTransaction(cartProduct.getTransection_type());
                        pa.setPid(pid);
                        System.out.println("printhsn"+cartProduct.getTransection_type());

                        // Add up the entries of the same product
                        if(map.containsKey(pid)){
                            ProductWiseArray tmp = (ProductWiseArray) map.get(pid);
                            // As in the unfiltered report, sp and qty are summed, while GST, cess
                            // and transaction type are taken from the last matching line for this
                            // product id.
                            pa.setSp(String.valueOf(Double.parseDouble(pa.getSp())+Double.parseDouble(tmp.getSp())));
                            double q = tmp.getQty();

                            q+=pa.getQty();
                            pa.setQty(q);
                        }
                        map.put(pid,pa);
                        System.out.println("hsnno"+pa.getSp());

                    }
                }

            }
            c.moveToNext();
        }
        double grandtotal = 0;



        List<ProductWiseArray> plist = new ArrayList<>();
        for (Map.Entry<String,Object> hat: map.entrySet()
        ) {
            ProductWiseArray productWiseArray = (ProductWiseArray) hat.getValue();
            grandtotal+= Double.parseDouble(productWiseArray.getSp());
            System.out.println("hsssn"+productWiseArray.getHsn());

            plist.add(productWiseArray);
        }
        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.OrderDetail orderDetail = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.OrderDetail();
        orderDetail.setProductWiseArray(plist);
        response.setOrderDetail(orderDetail);
        response.setTotal_price(grandtotal);
        long b = System.currentTimeMillis();
        System.out.println("printgap"+String.valueOf(b-a)+" "+map.size());
        return response;


    }


    /**
     * Builds the three GSTR-1 sections in a fixed order: B2CS rows from GST-wise sales, the HSN
     * summary, then the document summary for the same month.
     */
    public GSTROneReportResponse getgstr1Report(GSTROneReportRequest gstrOneReportRequest) {
        GSTROneReportResponse gstrOneReportResponse = new GSTROneReportResponse();

        com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTROneReport.Info info = gstrOneReportRequest.getInfo();

        String date = info.getMonth();
        String shopid = info.getShopId();
        String rouge = info.getRouge();

        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info salarequest = new com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Info();

        RequestSalesReport requestSalesReport = new RequestSalesReport();

        SalesReportGstResponse salesReportGstResponse;

        salarequest.setRouge(rouge);
        salarequest.setInvoiceDate(date);
        salarequest.setShopId(shopid);
        requestSalesReport.setInfo(salarequest);

        // A null rouge selects getSalesbyGst. Any other value, including an empty string, selects
        // getRougeSalesbyGst. The HSN section below branches the same way, so both sections come
        // from the same source.
        if (rouge == null) {
            System.out.println("totali " + rouge);
            salesReportGstResponse = getSalesbyGst(requestSalesReport);

        } else {
            System.out.println("totalii " + rouge);
            salesReportGstResponse = getRougeSalesbyGst(requestSalesReport);
        }

        // The B2CS total adds the unrounded taxable amounts from both lists. It can therefore
        // differ in the last digit from the sum of the two-decimal row values.
        double total_taxable_amount = 0.0;

        for (int i = 0; i < salesReportGstResponse.getOrderDetail().getProductWiseArray().getInclusive().size(); i++) {
            total_taxable_amount = total_taxable_amount + salesReportGstResponse.getOrderDetail().getProductWiseArray().getInclusive().get(i).getTaxable_amount();
            System.out.println("total_amounto " + salesReportGstResponse.getOrderDetail().getProductWiseArray().getInclusive().get(i).getSp());
        }

        for (int i = 0; i < salesReportGstResponse.getOrderDetail().getProductWiseArray().getNotInclusive().size(); i++) {
            total_taxable_amount = total_taxable_amount + salesReportGstResponse.getOrderDetail().getProductWiseArray().getNotInclusive().get(i).getTaxable_amount();
            System.out.println("total_amountp " + salesReportGstResponse.getOrderDetail().getProductWiseArray().getNotInclusive().get(i).getTaxable_amount());
        }

        System.out.println("total_amount " + total_taxable_amount);

        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive> inclusives = salesReportGstResponse.getOrderDetail().getProductWiseArray().getInclusive();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive> notInclusives = salesReportGstResponse.getOrderDetail().getProductWiseArray().getNotInclusive();

        ArrayList<Report> reports = new ArrayList<>();

        DecimalFormat decform = new DecimalFormat("0.00");


        for (int i = 0; i < inclusives.size(); i++) {

            com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.Inclusive inclusive = inclusives.get(i);
            Report report = new Report();
            report.setType("OE");
            report.setPlaceOfSupply(userSessions.getShopAddress());

            System.out.println("notinc " + notInclusives.size() + " " + inclusive.getGst());

            report.setGst(String.valueOf(inclusive.getGst()));
            report.setQuantity(inclusive.getQuantity());
            report.setSp(inclusive.getSp());
            report.setMrp(inclusive.getMrp());
            // Only the taxable amount is rounded to two places here, for example 84.7458 becomes
            // "84.75". GST, grand total and cess are passed through String.valueOf unformatted.
            report.setTaxableAmount(String.valueOf(decform.format(inclusive.getTaxable_amount())));
            report.setGstAmount(String.valueOf(inclusive.getGstAmount()));
            report.setGrandTotal(String.valueOf(inclusive.getGrandTotal()));
            report.setPlaceOfSupply(userSessions.getShopAddress());
            report.setCessAmount(String.valueOf(inclusive.getCess_amount()));

            reports.add(report);
        }

        for (int i = 0; i < notInclusives.size(); i++) {

            com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.NotInclusive notinclusive = notInclusives.get(i);
            Report report = new Report();
            B2cs b2cs = new B2cs();

            report.setType("OE");
            report.setPlaceOfSupply(userSessions.getShopAddress());

            System.out.println("ghj  " + notinclusive.getGst());
            report.setGst(String.valueOf(notinclusive.getGst()));
            report.setQuantity(notinclusive.getQuantity());
            report.setSp(notinclusive.getSp());
            report.setMrp(notinclusive.getMrp());
            report.setTaxableAmount(String.valueOf(decform.format(notinclusive.getTaxable_amount())));
            report.setGstAmount(String.valueOf(notinclusive.getGstAmount()));
            report.setGrandTotal(String.valueOf(notinclusive.getGrandTotal()));
            report.setPlaceOfSupply(userSessions.getShopAddress());
            report.setType("OE");
            report.setCessAmount(String.valueOf(notinclusive.getCess_amount()));


            reports.add(report);
        }

        B2cs b2cs = new B2cs();
        FinalB2csReport finalB2csReport = new FinalB2csReport();

        b2cs.setReport(reports);
        // The header order is the column order of the B2CS sheet. Keep it aligned with the Report
        // fields if columns are added or moved.
        List<String> summery = new ArrayList<>();
        summery.add("Type");
        summery.add("Place Of Supply");
        summery.add("Rate");
        summery.add("Taxable Value");
        summery.add("Tax");
        summery.add("Cess Amount");
        summery.add("Total");
        summery.add("E-Commerce GSTIN");
        b2cs.setHeader(summery);
        b2cs.setTotalTaxableAmount(total_taxable_amount);


        finalB2csReport.setB2cs(b2cs);
        gstrOneReportResponse.setFinalB2csReport(finalB2csReport);


        /***************************HSN_SUMM*************************/


        SaleReportResponse hsnReportResponse;

        if (rouge == null) {
            System.out.println("totali " + rouge);
            hsnReportResponse = getSalesbyHsn(requestSalesReport);

        } else {
            System.out.println("totalii " + rouge);
            hsnReportResponse = getRougeSalesbyHsn(requestSalesReport);
        }

        double total_C_tax_amount = 0.0;
        double total_S_tax_amount = 0.0;
        double total_taxable_value = 0.0;
        double total_selling_price = 0.0;
        double total_cess_amount = 0.0;
        double total_selling_price1 = 0.0;
        double total_quantity1 = 0.0;

        com.zalbenex.barcode.barcodeshopkeeperapp.model.SalesReportPkg.OrderDetail orderDetail1 = hsnReportResponse.getOrderDetail();
        List<ProductWiseArray> productWiseArray = orderDetail1.getProductWiseArray();
        List<Report__1> hsnreport = new ArrayList<>();

        List<String> summery1 = new ArrayList<>();
        summery1.add("HSN");
        summery1.add("Description");
        summery1.add("UQC");
        summery1.add("Total Quantity");
        summery1.add("Total Value");
        summery1.add("Taxable Value");
        summery1.add("Integrated Tax Amount");
        summery1.add("Central Tax Amount");
        summery1.add("State/UT Tax Amount");
        summery1.add("Cess Amount");


        for (int i = 0; i < productWiseArray.size(); i++) {
            ProductWiseArray productarrays = productWiseArray.get(i);
            // Every row except "return" is included. getTransaction() must not be null, or equals
            // throws.
            if (!productarrays.getTransaction().equals("return")) {

                String hsnno = productarrays.getHsn();

                System.out.println("hsnon " + hsnno);
                // The selling price is treated as tax-inclusive. Despite its name, taxable_amount
                // holds the divisor 1 + rate/100. For example, sp 118 at gst 18 gives 118 / 1.18 =
                // 100 taxable and 18 tax.
                double total_C_taxble_value = Double.parseDouble(productarrays.getGst());
                double taxable_amount = (total_C_taxble_value / 100) + 1;

                double taxable_value = Double.valueOf(productarrays.getSp()) / taxable_amount;
                double gstamount = Double.parseDouble(productarrays.getSp()) - taxable_value;
                // The tax is split equally into central and state halves, so 18 becomes 9 and 9.
                // The integrated tax is always reported as "0".
                double c_s_gst = (gstamount / 2);

                // Looked up by HSN and product id to fill the description and unit columns. A null
                // result would throw at the getters below.
                ProductDetail productDetail = getProductbyhsngst(hsnno, productarrays.getPid());

                Report__1 report__1 = new Report__1();

                // The totals add each value after it is rounded to two places, so they match the
                // sum of the displayed rows rather than the rounding of the exact sum.
                total_C_tax_amount = total_C_tax_amount + Double.parseDouble(decform.format((c_s_gst)));
                total_S_tax_amount = total_S_tax_amount + Double.parseDouble(decform.format((c_s_gst)));
                total_taxable_value = total_taxable_value + Double.parseDouble(decform.format(taxable_value));
                total_selling_price = total_selling_price + Double.parseDouble(decform.format(Double.parseDouble(productarrays.getSp())));
                total_cess_amount = total_cess_amount + Double.parseDouble(decform.format(total_cess_amount));

                report__1.setHsn(hsnno);
                report__1.setDescription(productDetail.getProductName());
                report__1.setUqc(productDetail.getMeasureUnit());
                report__1.setTotalValue(String.valueOf(productarrays.getSp()));
                report__1.setTotalQuantity(String.valueOf(productarrays.getQty()));
                report__1.setTaxableValue(String.valueOf(Double.parseDouble(decform.format(taxable_value))));
                report__1.setCentralTaxAmount(String.valueOf(Double.parseDouble(decform.format((c_s_gst)))));
                report__1.setStateUTTaxAmount(String.valueOf(Double.parseDouble(decform.format((c_s_gst)))));
                report__1.setCessAmount(String.valueOf(Double.parseDouble(decform.format(Double.parseDouble(productarrays.getCess())))));
                report__1.setIntegratedTaxAmount("0");
                System.out.println("poi " + total_selling_price + " " + productarrays.getCess());

                hsnreport.add(report__1);
            }
        }

        for (int i = 0; i < productWiseArray.size(); i++) {

            ProductWiseArray productarrays1 = productWiseArray.get(i);
            // This pass counts only "sell" rows, which is narrower than the not-"return" filter
            // above.
            if (productarrays1.getTransaction().equals("sell")) {
                total_selling_price1 = total_selling_price1 + Double.parseDouble(productWiseArray.get(i).getSp());
                total_quantity1 = total_quantity1 + productWiseArray.get(i).getQty();
            }
        }

        // A fixed "NA" row with zero amounts is always appended last, so the HSN list is never
        // empty even when there are no sales.
        Report__1 report__10 = new Report__1();
        report__10.setHsn("NA");
        report__10.setDescription("NA");
        report__10.setUqc("NA");
        report__10.setTotalQuantity("0");
        report__10.setTaxableValue("0");
        report__10.setTotalValue("0");
        report__10.setCentralTaxAmount("0");
        report__10.setStateUTTaxAmount("0");
        report__10.setCessAmount("0");
        report__10.setIntegratedTaxAmount("0");

        Hsn finalhsnreport = new Hsn();

        hsnreport.add(report__10);

        finalhsnreport.setReport(hsnreport);
        finalhsnreport.setHeader(summery1);
        // The totals are written with String.valueOf on doubles, not decform. Sums of doubles can
        // show extra digits, such as 18.020000000000003.
        finalhsnreport.setTotalCTaxAmount(String.valueOf(total_C_tax_amount));
        finalhsnreport.setTotalSTaxAmount(String.valueOf(total_S_tax_amount));
        finalhsnreport.setTotalSellingPrice(String.valueOf(total_selling_price));
        finalhsnreport.setTotalTaxableValue(String.valueOf(total_taxable_value));


        FinalHsnReport finalHsnReport = new FinalHsnReport();
        finalHsnReport.setHsn(finalhsnreport);
        gstrOneReportResponse.setFinalHsnReport(finalHsnReport);

        // The month is taken again from the request, so the document summary covers the same
        // period as the other two sections.
        FinalDocReport finalDocReport = getgstr1doc(gstrOneReportRequest.getInfo().getMonth());
        gstrOneReportResponse.setFinalDocReport(finalDocReport);

        return gstrOneReportResponse;
    }

    /**
     * Summarises purchased orders of the session's shop whose time starts with the given date
     * string: their count and the lowest and highest invId.
     */
    public FinalDocReport getgstr1doc(String date) {

        FinalDocReport finalDocReport = new FinalDocReport();
        Report__2 report = new Report__2();

        SQLiteDatabase db = this.getReadableDatabase();
        // The shop id is concatenated into the SQL, while the date is bound as a parameter. LIKE
        // with date + "%" makes this a prefix match on the time column.
        String query = "SELECT COUNT(`ordersId`) as order_count, MIN(`invId`)as first_entry,MAX(`invId`) AS last_entry FROM `orders` WHERE `shopId` =" + userSessions.getUserShopId() + " AND `status` = 'purchased' AND `time` LIKE ?";

        Cursor c = db.rawQuery(query, new String[]{date + "%"});
        // An aggregate without GROUP BY always yields exactly one row, so moveToFirst succeeds.
        // With no matching orders, the count is "0" and the MIN/MAX columns are SQL NULL, so
        // getString returns null for both serial numbers.
        c.moveToFirst();

        report.setNatureOfDocument("Invoices for outward supply");
        report.setSrNoFrom(c.getString(c.getColumnIndexOrThrow("first_entry")));
        report.setSrNoTo(c.getString(c.getColumnIndexOrThrow("last_entry")));
        report.setTotalNumber(c.getString(c.getColumnIndexOrThrow("order_count")));
        // No cancellation count is queried; the value is always 0.
        report.setCancelled(0);

        List<String> summary = new ArrayList<>();
        summary.add("Nature of Document");
        summary.add("Sr. No. From");
        summary.add("Sr. No. To");
        summary.add("Total Number");
        summary.add("Cancelled");

        finalDocReport.setReport(report);
        finalDocReport.setHeader(summary);

        return finalDocReport;
    }

    /**
     * Builds GST and invoice reports from the local orders and product tables, scoped to the shop held
     * in userSessions. That field must be assigned before any report method runs, because each one
     * dereferences it.
     */


      /**
       * Totals outward sales and inward purchase tax for purchased orders in the requested month
       * and returns them with their column headers.
       */
      public  GSTRThreeBResponse getgstr3bReport(GSTRThreeBRequest request) {

         com.zalbenex.barcode.barcodeshopkeeperapp.model.GSTRThreeBReport.Info inforequest = request.getInfo();
         GSTRThreeBResponse response=new GSTRThreeBResponse();
         GstrDetail gstrDetail=new GstrDetail();

         String rouge=inforequest.getRouge();

         SQLiteDatabase db = this.getReadableDatabase();
         String selector_pending = "SELECT * FROM `orders` WHERE `shopId` = ? AND " +
                 "( status='purchased' ) AND time like ? ORDER BY time DESC";
         // The month text is matched as a prefix of the stored time, so it must be the leading
         // part of that string.
         Cursor cursor_pending = db.rawQuery(selector_pending, new String[]{
                 String.valueOf(userSessions.getUserShopId()), inforequest.getMonth() + "%"});
         // On an empty result moveToFirst leaves the cursor after the last row, so the loop below
         // never runs and every total stays 0.
         cursor_pending.moveToFirst();
         Log.v("sizeoh", "" + cursor_pending.getCount());

         double outward_taxable_amount=0;
         double outward_tax=0;
         double outward_nil_reted=0;


         double inward_taxable_amount=0;
         double inward_tax=0;



         TreeMap<String, Object> map = new TreeMap<String, Object>();

        ArrayList<CartProduct>list=new ArrayList<CartProduct>();




         while (!cursor_pending.isAfterLast()) {

            // The raw column must hold the order JSON as a non-null string, because length() and
            // the product list are read without checks.
            String rawdata = cursor_pending.getString(cursor_pending.getColumnIndexOrThrow("raw"));
             Log.v("lengthrow", "" + rawdata.length());

             Gson gson=new Gson();
             Type type1=null;
             type1=new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>(){}.getType();
             com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info   info= (com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info)gson.fromJson(rawdata,type1);
             List<CartProduct>cartProductList=info.getProduct();

             for(int i =0;i<cartProductList.size();i++) {

                 CartProduct cartProduct = cartProductList.get(i);

                 System.out.println("rougep "+cartProduct.getRouge()+" "+rouge+" "+cartProduct.getGst_percentage());

                 // A null rouge in the request takes every non-return product. "Y" or "N" takes
                 // only products whose own rouge matches, ignoring case. A product with a null
                 // rouge is counted only when the request rouge is also null.
                 if(rouge==null) {
                     // getTransection_type must be non-null for every product, since it is
                     // dereferenced directly.
                     if(!cartProduct.getTransection_type().equalsIgnoreCase("return")) {
                         String  pid=cartProduct.getPid();
                         float   quantity=cartProduct.getQuantity();
                         String  price=cartProduct.getSellingPrice();
                         float   gst_percentage=cartProduct.getGst_percentage();
                         if(map.containsKey(pid))
                         {

                             CartProduct cartProduct1=(CartProduct) map.get(pid);
                             quantity=cartProduct.getQuantity()+cartProduct1.getQuantity();
                             cartProduct.setQuantity(quantity);

                         }

                         // The stored product carries the summed quantity, so the map keeps one
                         // entry per pid with the running total. The map is cleared after each
                         // order, so merging happens only within a single order.
                         map.put(pid, cartProduct);

                     }

                     System.out.println("rougepc "+cartProduct.getRouge()+" "+rouge+" ");
                 }

                 // When the request rouge is null, both inner branches require rouge != null, so a
                 // product counted above is never added a second time here.
                 if (cartProduct.getRouge() != null) {

                     if(cartProduct.getRouge().equalsIgnoreCase("Y") && rouge!=null) {
                         if (rouge.equalsIgnoreCase("Y"))
                         {
                             if(!cartProduct.getTransection_type().equalsIgnoreCase("return")) {
                                 String  pid=cartProduct.getPid();
                                 float   quantity=cartProduct.getQuantity();
                                 String  price=cartProduct.getSellingPrice();
                                 float   gst_percentage=cartProduct.getGst_percentage();
                                 if(map.containsKey(pid))
                                 {

                                     CartProduct cartProduct1=(CartProduct) map.get(pid);
                                     quantity=cartProduct.getQuantity()+cartProduct1.getQuantity();
                                     cartProduct.setQuantity(quantity);

                                 }

                                 map.put(pid, cartProduct);



                             }


                             System.out.println("rougepo "+cartProduct.getRouge()+" "+rouge);
                         }

                     }
                     else {

                         if (cartProduct.getRouge().equalsIgnoreCase("N") && rouge!=null) {
                             if (rouge.equalsIgnoreCase("N"))
                             {
                                 if(!cartProduct.getTransection_type().equalsIgnoreCase("return")) {
                                     String  pid=cartProduct.getPid();
                                     float   quantity=cartProduct.getQuantity();
                                     String  price=cartProduct.getSellingPrice();
                                     float   gst_percentage=cartProduct.getGst_percentage();
                                     if(map.containsKey(pid))
                                     {

                                         CartProduct cartProduct1=(CartProduct) map.get(pid);
                                         quantity=cartProduct.getQuantity()+cartProduct1.getQuantity();
                                         cartProduct.setQuantity(quantity);

                                     }

                                     map.put(pid, cartProduct);


                                 }
                                 System.out.println("rougepp "+cartProduct.getRouge()+" "+rouge);

                             }

                         }

                     }

                 }

             }


             // collect the merged products of this order
             for (Map.Entry<String, Object>entry : map.entrySet()) {

                 CartProduct cartProduct = (CartProduct) entry.getValue();
                 System.out.println("producc "+cartProduct.getGst_percentage());
                 // The list keeps products across all orders, so the same pid can appear once per
                 // order.
                 list.add(cartProduct);

                 //********** Pucahase Data use to get inward purchase value
                 String sel = "SELECT * FROM product WHERE productCatelogId=? AND shopId=?";
                 Cursor cursor = db.rawQuery(sel, new String[]{
                         entry.getKey(), String.valueOf(userSessions.getUserShopId())});
                 Log.v("cursorsd", "" + cursor.getCount());
                 cursor.moveToFirst();
                 if (cursor.getCount() > 0) {
                     int gstpercent = cursor.getInt(cursor.getColumnIndexOrThrow("gstPercent"));
                     double purchaseprice = cursor.getDouble(cursor.getColumnIndexOrThrow("purchaseprice"));


                     // Inward value is rebuilt from the product table's purchase price rather than
                     // from the order. For example, quantity 2, purchase price 50 and gstPercent
                     // 12 add 100 taxable and 12 tax. Products with no matching row add nothing.
                     double total_purchase_price = cartProduct.getQuantity() * purchaseprice;
                     inward_taxable_amount = inward_taxable_amount + total_purchase_price;
                     double taxAnmount = gstpercent * total_purchase_price / 100;
                     inward_tax = inward_tax + taxAnmount;

                 }


                 //********** End  (Pucahase Data use to get inward purchase value)


             }



             // Clearing here keeps one order's quantities from merging into the next order.
             map.clear();



             cursor_pending.moveToNext();

          }

        //************************ calculation for the other outward


         for(int i=0;i<list.size();i++) {
             CartProduct cartProduct=list.get(i);
             System.out.println("gstval "+cartProduct.getGst_percentage()+cartProduct.getProductName());
             // Products with a rate of 0 or less go into the nil-rated total at their full selling
             // value.
             if (cartProduct.getGst_percentage() > 0) {
                 // outward with gst
                   double one_product_selling_price = Double.parseDouble(cartProduct.getSellingPrice());
                   double total_selling_prices = one_product_selling_price * cartProduct.getQuantity();

                 // here it is sure that gst is greater than 0

                   double  gst_percent=1+cartProduct.getGst_percentage()/100;

                   // The selling price already includes GST, so dividing by (1 + rate/100)
                   // recovers the pre-tax value. For example, price 118, quantity 1 and 18% give a
                   // taxable value of 100 and GST of 18.
                   double taxable_value=total_selling_prices/gst_percent;

                   double gst_amount=total_selling_prices-taxable_value;

                   outward_taxable_amount=outward_taxable_amount+taxable_value;
                   outward_tax=outward_tax+gst_amount;

                 System.out.println("outwar "+outward_taxable_amount+" "+outward_tax+" "+total_selling_prices);



         }
             else {
                 // outward with zero gst
                 double one_product_selling_price = Double.parseDouble(cartProduct.getSellingPrice());
                 double total_selling_prices = one_product_selling_price * cartProduct.getQuantity();
                 outward_nil_reted= outward_nil_reted+total_selling_prices;

             }

         }
         //************************ calculation for the other outward



         DecimalFormat form=new DecimalFormat("0.00");

         // Formatting to "0.00" and parsing back rounds each figure to two decimals.
         gstrDetail.setOutwardTaxableAmount(Double.parseDouble(form.format(outward_taxable_amount)));
         // Tax is split equally into CGST and SGST, so 18 becomes 9 and 9.
         gstrDetail.setOutwardCGST(Double.parseDouble(form.format(outward_tax/2)));
         gstrDetail.setOutwardSGST(Double.parseDouble(form.format(outward_tax/2)));

         gstrDetail.setOtherOutwardSubppilesNilRatedExempted(Double.parseDouble(form.format(outward_nil_reted)));
         // Nil-rated and exempted supplies always report zero CGST and SGST.
         gstrDetail.setOtherOutwardSubppilesNilRatedExemptedCGST(0);
         gstrDetail.setOtherOutwardSubppilesNilRatedExemptedSGST(0);


         gstrDetail.setAllOtherITC(inward_taxable_amount);
         gstrDetail.setAllOtherITCCGST(Double.parseDouble(form.format(inward_tax/2)));
         gstrDetail.setAllOtherITCSGST(Double.parseDouble(form.format(inward_tax/2)));




         // The header labels follow the same order as the values set above.
         List<String>header = new ArrayList<String>();
         header.add("Outward Taxable Amount");
         header.add("Outward CGST");
         header.add("Outward SGST");

         header.add("Other Outward Subppiles(Nil rated,exempted)");
         header.add("Other Outward Subppiles(Nil rated,exempted) CGST");
         header.add("Other Outward Subppiles(Nil rated,exempted) SGST");

         header.add("All Other ITC");
         header.add("All Other ITC CGST");
         header.add("All Other ITC SGST");

         gstrDetail.setHeader(header);

         response.setGstrDetail(gstrDetail);

         return response;
     }

    /**
     * Sums selling price times quantity over every product of purchased orders in the month, with
     * no filter on transaction type, and derives tax at the composition rate.
     */
    public  GstCompositionSchemeResponse getgstCompositionReport(GstCompositionSchemeRequest request) {

        com.zalbenex.barcode.barcodeshopkeeperapp.model.GstCompositionScheme.Info inforequest = request.getInfo();
        GstCompositionSchemeResponse response=new GstCompositionSchemeResponse();
        GstDetailForCompositionScheme  gstDetail=new GstDetailForCompositionScheme();


        SQLiteDatabase db = this.getReadableDatabase();
        String selector_pending = "SELECT * FROM `orders` WHERE `shopId` = ? AND " +
                "( status='purchased' ) AND time like ? ORDER BY time DESC";
        Cursor cursor_pending = db.rawQuery(selector_pending, new String[]{
                String.valueOf(userSessions.getUserShopId()), inforequest.getMonth() + "%"});
        cursor_pending.moveToFirst();
        Log.v("sizeoh", "" + cursor_pending.getCount());


        TreeMap<String, Object> map = new TreeMap<String, Object>();

        double total_selling_prices=0;
        while (!cursor_pending.isAfterLast()) {

            String rawdata = cursor_pending.getString(cursor_pending.getColumnIndexOrThrow("raw"));
            Log.v("lengthrow", "" + rawdata.length());

            Gson gson=new Gson();
            Type type1=null;
            type1=new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>(){}.getType();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info   info= (com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info)gson.fromJson(rawdata,type1);

            List<CartProduct>cartProductList=info.getProduct();
            for(int i =0;i<cartProductList.size();i++) {

                CartProduct cartProduct=cartProductList.get(i);
             double one_product_selling_price = Double.parseDouble(cartProduct.getSellingPrice());
                 total_selling_prices=total_selling_prices+one_product_selling_price*cartProduct.getQuantity();
            }


            cursor_pending.moveToNext();}
        DecimalFormat form=new DecimalFormat("0.00");

        // The whole sales total is treated as including a flat 1% tax. For example, 101 gives a
        // pre-tax value of 100, a tax of 1, and 0.50 each for CGST and SGST.
        double tax=total_selling_prices/1.01;

        double tax_applied=total_selling_prices-tax;

        double cgst=tax_applied/2;
        gstDetail.setTotalAmount(Double.parseDouble(form.format(total_selling_prices)));
        gstDetail.setTotalTax(Double.parseDouble(form.format(tax_applied)));
        gstDetail.setCgstAmount(Double.parseDouble(form.format(cgst)));
        gstDetail.setSgstAmount(Double.parseDouble(form.format(cgst)));





         List<String>header = new ArrayList<String>();
         header.add("Total Amount");
         header.add("Total Tax");
         header.add("CGST Amount");
         header.add("SGST amount");
         gstDetail.setHeader(header);

        response.setGstDetailForCompositionScheme(gstDetail);
         return  response;

    }




     /**
      * Builds one report row per product of each purchased, cancelled or returned order in the month.
      */
     public InvoiceReportResponse getInvoiceReport(InvoiceReportRequest request) {
         InvoiceReportResponse response=new InvoiceReportResponse();
         SQLiteDatabase db = this.getReadableDatabase();
         String selector_pending = "SELECT * FROM `orders` WHERE `shopId` = ? AND " +
                 "( status='purchased' OR status='cancel'  OR status='returned' ) AND time like ? ORDER BY time DESC";
         Cursor cursor_pending = db.rawQuery(selector_pending, new String[]{
                 String.valueOf(userSessions.getUserShopId()), request.getInfo().getMonth() + "%"});
         cursor_pending.moveToFirst();
         float total_taxable_amount;
         float gst_amount=0;
         float returnn=0;
         ArrayList<FinalReoprt>finalReoprts=new ArrayList<FinalReoprt>();
         while (!cursor_pending.isAfterLast()) {

             total_taxable_amount=0;
             gst_amount=0;
             returnn=0;

             String rawdata = cursor_pending.getString(cursor_pending.getColumnIndexOrThrow("raw"));
             // update_raw must also be non-null, since its length is read before parsing.
             String updaterawdata = cursor_pending.getString(cursor_pending.getColumnIndexOrThrow("update_raw"));
             Log.v("lengthrow", "" + updaterawdata.length());
             Gson  gson=new Gson();
             Type type1=null;
             Type type2=null;
             type2=new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info>(){}.getType();
             com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info   info1= (com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info)gson.fromJson(updaterawdata,type2);

             Log.v("lengthrow", "" + rawdata.length());
             type1=new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>(){}.getType();
             com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info   info= (com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info)gson.fromJson(rawdata,type1);
             info1.getInstant_discount();
             String storencin=userSessions.getShopCode()+userSessions.getUserShopId();
             String storename=userSessions.getShopName();
             System.out.println("type2info "+info1.getOrderId());
             List<CartProduct>cartProductList=info.getProduct();
             for(int i =0;i<cartProductList.size();i++) {
                  FinalReoprt finalReoprt=new FinalReoprt();

                  CartProduct cartProduct=cartProductList.get(i);
                  cartProduct.getPurchase_price();
                  String barcode=cartProduct.getBarcodeId();
                  float quantity = cartProduct.getQuantity();
                  float mrp = Float.parseFloat(cartProduct.getPrice());
                  String final_price = cartProduct.getSellingPrice();
                  String hsn = cartProduct.getHsn_number();
                  float gst = cartProduct.getGst_percentage();
                 // The match on "sell" is case-sensitive, unlike the equalsIgnoreCase checks in
                 // the GST report.
                 if(cartProduct.getTransection_type().equals("sell")) {
                     float total_selling_prices = Float.parseFloat(cartProduct.getSellingPrice());
                     float gst_percentage = 1 + cartProduct.getGst_percentage() / 100;
                     float taxable_amount = total_selling_prices / gst_percentage;
                     total_taxable_amount = total_taxable_amount + (float) (Math.round(taxable_amount * 100) / 100);
                     float gst_amount_one = total_selling_prices - taxable_amount;
                     float calculate_tax_amount2 = Math.round(gst_amount_one * 100) / 100;
                     returnn=0;
                     gst_amount=gst_amount+(float)(Math.round(calculate_tax_amount2*100)/100);

                 }
                 if(cartProduct.getTransection_type().equals("return")){
                     // The flag stays 1 until a later "sell" product resets it.
                     returnn=1;
                 }

                 float orderprice = Float.parseFloat(cartProduct.getSellingPrice()) * cartProduct.getQuantity();
                 float subtotal = info.getTotalAmount().floatValue();
                 info.getTotal();
                 info.getCartId();
                 System.out.println("timesttmp"+cartProduct.getTimestamp());


                 finalReoprt.setBarcode(barcode);
                  finalReoprt.setCategory(getCategoryNameByid(cartProduct.getCategoryId()));
                  finalReoprt.setCp(String.valueOf(cartProduct.getPurchase_price()));
                  finalReoprt.setInvoiceNo(info1.getInvoiceId());

                  finalReoprt.setGst(String.valueOf(cartProduct.getGst_percentage()));
                  finalReoprt.setHsn(cartProduct.getHsn_number());

                  finalReoprt.setInstantDiscount(info1.getInstant_discount());
                  finalReoprt.setOrderId(info1.getOrderId());


                  finalReoprt.setOtherunit("");
                  finalReoprt.setPrice(mrp);
                  finalReoprt.setProductName(cartProduct.getProductName());
                  finalReoprt.setQuantity(cartProduct.getQuantity());
                  finalReoprt.setReturnn(returnn);
                  finalReoprt.setSp(cartProduct.getSellingPrice());
                   finalReoprt.setSalesmanName("");
                   finalReoprt.setStorename(userSessions.getShopName());
                   // The store code is the shop code followed directly by the shop id.
                   finalReoprt.setStorencin(userSessions.getShopCode()+userSessions.getUserShopId());
                  System.out.println("syssub "+info.getTotalAmount()+" "+info.getTotal()+info1.getTotal());
                  finalReoprt.setSubtotal(String.valueOf(info.getTotal()));
                  // The timestamp must be a date and a time separated by a space. Without the
                  // space, arr[1] throws.
                  String [] arr = info.getTimestamp().split(" ");
                  finalReoprt.setDate(arr[0]);
                  finalReoprt.setTime(arr[1]);

                  finalReoprt.setTotal(info1.getTotal());
                  finalReoprt.setTotalsp(orderprice);
                  finalReoprts.add(finalReoprt);
             }


             cursor_pending.moveToNext();
         }
         response.setFinalReoprt(finalReoprts);


         return response;

     }


    //_________________________Shopkeeper methods_________________________________


    public ProductPerformanceReportResponse getProductPerfromanceReport(ProductPerformanceReportRequest orderRequest) {

        ProductPerformanceReportResponse response = new ProductPerformanceReportResponse();
        SQLiteDatabase db = this.getReadableDatabase();
        System.out.println("performm " + orderRequest.getInfo().getStartDate() + " " + orderRequest.getInfo().getEndDate());

        String query = "SELECT * FROM `orders` WHERE `shopId` = ? AND (status=" + "'purchased' OR status='returned') AND time BETWEEN ? AND ? ORDER BY time DESC";

        // BETWEEN compares these bounds as text, so the appended "%" is a literal character, not a
        // wildcard. Because "%" sorts after a space, an end bound of "yyyy-MM-dd%" still includes
        // rows stamped "yyyy-MM-dd HH:mm:ss" on that end day; the bare start date sorts before
        // every row of the start day.
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userSessions.getUserShopId()), orderRequest.getInfo().getStartDate(), orderRequest.getInfo().getEndDate() + "%"});
        c.moveToFirst();

        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport.Record> recordlist = new ArrayList<>();


        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop body
        // never runs.
        while (!c.isAfterLast()) {


            String rawdata = c.getString(c.getColumnIndexOrThrow("raw"));
            String updaterawdata = c.getString(c.getColumnIndexOrThrow("update_raw"));

            // Every matched order row must have non-null update_raw and raw. These length logs
            // dereference both.
            Log.v("lengthrow", "" + updaterawdata.length());
            Gson gson = new Gson();

            Type type2 = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info>() {
            }.getType();
            // update_raw is read only for the invoice number. Products, prices and the timestamp
            // all come from raw below.
            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info info1 = gson.fromJson(updaterawdata, type2);


            Log.v("lengthrow", "" + rawdata.length());
            Type type = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {
            }.getType();

            com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info = gson.fromJson(rawdata, type);
            com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport.Record();

            for (int i = 0; i < info.getProduct().size(); i++) {

                CartProduct product = info.getProduct().get(i);
                // The request barcode must be non-null, since equals is called on it.
                if (orderRequest.getInfo().getBarcode().equals(product.getBarcodeId())) {
                    record.setTransectionType("Invoice No.");
                    record.setTransectionNo(info1.getInvoiceId());

                    record.setMRP(product.getPrice());
                    record.setSP(product.getSellingPrice());
                    record.setPP(String.valueOf(product.getPurchase_price()));

                    // Profit is (selling price - purchase price) * quantity. For example, SP
                    // "12.5", PP 10 and qty 3 give 37.5 - 30 = 7.5.
                    float profit = (Float.parseFloat(product.getSellingPrice()) * (product.getQuantity())) - (product.getPurchase_price() * product.getQuantity());
                    // Only a type equal to "return", in any case, is treated as a return. Every
                    // other value counts as a sale, so both profit and quantity keep their sign.
                    if (product.getTransection_type().equalsIgnoreCase("return")) {
                        //transection return
                        profit = profit * -1;
                        // A return flips the signs of both fields, so the example 7.5 profit on
                        // qty 3 becomes -7.5 on -3.
                        record.setQuantity(String.valueOf((product.getQuantity()) * -1));
                    } else {
                        //transection purchased
                        record.setQuantity(String.valueOf(product.getQuantity()));
                    }

                    // This rounds to two decimals through an integer step. For example, 7.456 *
                    // 100 = 745.6, which rounds to 746, and 746 / 100 = 7.46.
                    record.setProfit(String.valueOf((Math.round(profit * 100) / 100.0F)));
                    // The timestamp must hold a date and a time separated by a space. Without the
                    // space, arr[1] throws ArrayIndexOutOfBoundsException.
                    String[] arr = info.getTimestamp().split(" ");


                    record.setDate(arr[0]);
                    record.setTime(arr[1]);
                    recordlist.add(record);
                }
            }
            c.moveToNext();
        }


        // GRN entries are appended after all order entries. The final list is therefore orders
        // newest first, then GRNs newest first, and the two are not interleaved by time.
        query = "SELECT * FROM `grn` WHERE `barcode`=? AND `shopId` = ? AND `entryDate` " +
                "BETWEEN ? AND " +
                "? ORDER BY entryDate DESC";

        // The same text-range rule applies as in the orders query: the "%" suffix keeps entries
        // timed on the end date inside the range.
        Cursor cc = db.rawQuery(query, new String[]{String.valueOf(orderRequest.getInfo().getBarcode()), String.valueOf(userSessions.getUserShopId()), orderRequest.getInfo().getStartDate(), orderRequest.getInfo().getEndDate() + "%"});
        cc.moveToFirst();


        while (!cc.isAfterLast()) {

            com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport.Record record = new com.zalbenex.barcode.barcodeshopkeeperapp.model.ProductPerformanceReport.Record();


            String grnno = cc.getString(cc.getColumnIndexOrThrow("grnNo"));
            String price = cc.getString(cc.getColumnIndexOrThrow("mrp"));
            String sp = cc.getString(cc.getColumnIndexOrThrow("sellingPrice"));
            String pp = cc.getString(cc.getColumnIndexOrThrow("purchasePrice"));
            String quantity = cc.getString(cc.getColumnIndexOrThrow("quantity"));
            String time = cc.getString(cc.getColumnIndexOrThrow("entryDate"));

            record.setTransectionType("GRN No.");
            record.setTransectionNo(grnno);
            record.setMRP(price);
            record.setSP(sp);
            record.setPP(pp);
            record.setQuantity(quantity);
            // A goods receipt books stock rather than a sale, so its profit is fixed at "0".
            record.setProfit("0");
            // entryDate must also be "date time". A value with no space makes arr[1] throw.
            String[] arr = time.split(" ");

            record.setDate(arr[0]);
            record.setTime(arr[1]);
            recordlist.add(record);
            cc.moveToNext();
        }

        response.setFinalReoprt(recordlist);

        return response;

    }


    public InsertShopExpenseResponse insertShopExpense(InsertShopExpenseRequest expenseRequest) {
        InsertShopExpenseResponse response = new InsertShopExpenseResponse();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.InsertShopExpense.Info inforequest = expenseRequest.getInfo();

        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("shopId", inforequest.getShopId());
        // empId and amount are parsed here. Non-numeric text throws NumberFormatException before
        // anything is inserted.
        cv.put("empId", Integer.valueOf(inforequest.getEmpId()));
        cv.put("expenseType", inforequest.getExpenseType());
        cv.put("flag", inforequest.getFlag());
        cv.put("amount", Float.valueOf(inforequest.getAmount()));
        cv.put("dateEntered", inforequest.getDateEntered());
        cv.put("paymentMode", inforequest.getPaymentMode());
        cv.put("paidTo", inforequest.getPaidTo());
        cv.put("comments", inforequest.getComments());
        cv.put("IsActive", inforequest.getIsActive());
        cv.put("isUpdated", inforequest.getIsUpdated());
        // Only a successful insert fills the response, and then with the current month's list for
        // the shop, not the month of dateEntered. A failed insert returns an empty response.
        if (db.insert("expenses", null, cv) != -1) {
            String pattern = "yyyy-MM";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            String date = simpleDateFormat.format(new Date());

            GetShopExpensesRequest request = new GetShopExpensesRequest();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Info info = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Info();
            info.setMonth(date);
            info.setShopId(inforequest.getShopId());
            request.setInfo(info);
            GetShopExpensesResponse response1 = getShopExpense(request);

            response.setRecords(response1.getRecords());
            response.setCount(response1.getCount());
            response.setMonth(response1.getMonth());

        }

        return response;
    }

    public GetShopExpensesResponse getShopExpense(GetShopExpensesRequest getShopExpensesRequest) {

        GetShopExpensesResponse response = new GetShopExpensesResponse();
        String month;
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Info inforequest = getShopExpensesRequest.getInfo();
        try {
            // A missing month defaults to the current "yyyy-MM". Any exception here falls back the
            // same way.
            if (inforequest.getMonth() != null) {
                month = inforequest.getMonth();
            } else {
                String pattern = "yyyy-MM";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                month = simpleDateFormat.format(new Date());
            }
            System.out.println("yoyo" + month);

        } catch (Exception e) {
            String pattern = "yyyy-MM";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            month = simpleDateFormat.format(new Date());
        }

        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record> recordlist = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // This full-table cursor is read only for its count in the debug print.
        String ss = "Select * from expenses";
        Cursor cp = db.rawQuery(ss, null);
        // The INNER JOIN drops any expense whose empId has no matching multiLogin stafId. The
        // dateAdded LIKE "yyyy-MM%" test is a month prefix match.
        String query = "SELECT E.`expenseId`, E.`shopId`, E.`empId`, E.`expenseType`, E.`flag`, E.`amount`, E.`dateEntered`, E.`paymentMode`, E.`paidTo`, E.`comments`, E.`IsActive`, E.`isUpdated`, M.`name` FROM `expenses` AS E INNER JOIN `multiLogin` AS M ON E.`empId` = M.`stafId` WHERE E.`shopId` =? AND `dateAdded` like ? ";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(inforequest.getShopId()), month + "%"});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record r = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record();
            r.setAmount(c.getString(c.getColumnIndexOrThrow("amount")));
            r.setComments(c.getString(c.getColumnIndexOrThrow("comments")));
            r.setExpenseId(c.getString(c.getColumnIndexOrThrow("expenseId")));
            r.setExpenseType(c.getString(c.getColumnIndexOrThrow("expenseType")));
            r.setShopId(c.getString(c.getColumnIndexOrThrow("shopId")));
            r.setDateEntered(c.getString(c.getColumnIndexOrThrow("dateEntered")));
            r.setEmpId(c.getString(c.getColumnIndexOrThrow("empId")));
            r.setEmpName(c.getString(c.getColumnIndexOrThrow("name")));
            r.setFlag(c.getString(c.getColumnIndexOrThrow("flag")));
            r.setIsActive(c.getString(c.getColumnIndexOrThrow("IsActive")));
            r.setIsUpdated(c.getString(c.getColumnIndexOrThrow("isUpdated")));
            r.setPaidTo(c.getString(c.getColumnIndexOrThrow("paidTo")));
            r.setPaymentMode(c.getString(c.getColumnIndexOrThrow("paymentMode")));
            recordlist.add(r);
            c.moveToNext();
        }
        response.setMonth(month);
        // The count is the number of rows the loop added, so it always equals the size of the
        // record list.
        response.setCount(c.getCount());
        System.out.println("cccount " + response.getCount() + month + " " + cp.getCount());

        response.setRecords(recordlist);
        return response;
    }


    public UpdateExpensesResponse updateExpense(UpdateExpensesRequest request) {
        UpdateExpensesResponse response = new UpdateExpensesResponse();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateExpenses.Info info = request.getInfo();

        // The expense id must exist. On a missing id, moveToFirst fails and the first getString
        // throws.
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record record = getShopExpensebyid(info.getExpenseId());
        // The current row is copied into expensesLog before it is overwritten, so the history
        // keeps the prior version. If that insert fails, the expense is left unchanged and an
        // empty response is returned.
        if (insertIntoexpenselog(record)) {
            updateShopExpense(info);

            String pattern = "yyyy-MM";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            String date = simpleDateFormat.format(new Date());

            GetShopExpensesRequest request1 = new GetShopExpensesRequest();
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Info info1 = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Info();
            info1.setMonth(date);
            info1.setShopId(info.getShopId());
            request1.setInfo(info1);
            // The refreshed list is for the current month, even when the edited expense belongs to
            // another month.
            GetShopExpensesResponse response1 = getShopExpense(request1);

            response.setRecords(response1.getRecords());
            response.setCount(response1.getCount());
            response.setMonth(response1.getMonth());
            System.out.println("resio " + response1.getRecords() + " " + response1.getCount());
        }
        System.out.println("resio " + response.getRecords() + " " + response.getCount());

        return response;
    }

    /**
     * This reads one expense without joining multiLogin, so the employee name is left unset.
     * dateAdded is selected but not copied.
     */
    public com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record getShopExpensebyid(String expid) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record r = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT `expenseId`,`shopId`,`empId`,`expenseType`,`flag`,`amount`,`dateEntered`,`paymentMode`,`paidTo`,`comments`,`IsActive`,`isUpdated`,`dateAdded` FROM `expenses` WHERE `expenseId` = ?";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(expid)});
        c.moveToFirst();
        r.setAmount(c.getString(c.getColumnIndexOrThrow("amount")));
        r.setComments(c.getString(c.getColumnIndexOrThrow("comments")));
        r.setExpenseId(c.getString(c.getColumnIndexOrThrow("expenseId")));
        r.setExpenseType(c.getString(c.getColumnIndexOrThrow("expenseType")));
        r.setShopId(c.getString(c.getColumnIndexOrThrow("shopId")));
        r.setDateEntered(c.getString(c.getColumnIndexOrThrow("dateEntered")));
        r.setEmpId(c.getString(c.getColumnIndexOrThrow("empId")));
        r.setFlag(c.getString(c.getColumnIndexOrThrow("flag")));
        r.setIsActive(c.getString(c.getColumnIndexOrThrow("IsActive")));
        r.setIsUpdated(c.getString(c.getColumnIndexOrThrow("isUpdated")));
        r.setPaidTo(c.getString(c.getColumnIndexOrThrow("paidTo")));
        r.setPaymentMode(c.getString(c.getColumnIndexOrThrow("paymentMode")));

        return r;
    }

    /**
     * IsActive and dateAdded are not stored in the log. Log rows are labelled later only from
     * isUpdated.
     */
    public boolean insertIntoexpenselog(com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record inforequest) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();


        cv.put("expenseId",inforequest.getExpenseId() );
        cv.put("shopId", inforequest.getShopId());
        cv.put("empId", inforequest.getEmpId());
        cv.put("expenseType", inforequest.getExpenseType());
        cv.put("flag", inforequest.getFlag());
        cv.put("amount", inforequest.getAmount());
        cv.put("dateEntered", inforequest.getDateEntered());
        cv.put("paymentMode", inforequest.getPaymentMode());
        cv.put("paidTo", inforequest.getPaidTo());
        cv.put("comments", inforequest.getComments());
        cv.put("isUpdated", inforequest.getIsUpdated());
        if (db.insert("expensesLog", null, cv) != -1) {
            return true;
        }
        return false;
    }

    public void updateShopExpense(com.zalbenex.barcode.barcodeshopkeeperapp.model.UpdateExpenses.Info inforequest) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();

        cv.put("shopId", inforequest.getShopId());
        // As on insert, empId and amount must be numeric text.
        cv.put("empId", Integer.valueOf(inforequest.getEmpId()));
        cv.put("expenseType", inforequest.getExpenseType());
        cv.put("flag", inforequest.getFlag());
        cv.put("amount", Float.valueOf(inforequest.getAmount()));
        cv.put("dateEntered", inforequest.getDateEntered());
        cv.put("paymentMode", inforequest.getPaymentMode());
        cv.put("paidTo", inforequest.getPaidTo());
        cv.put("comments", inforequest.getComments());
        cv.put("IsActive", inforequest.getIsActive());
        cv.put("isUpdated", inforequest.getIsUpdated());
        // Rows are matched by expenseId alone, and the count of updated rows is not checked.
        db.update("expenses", cv, "expenseId=?", new String[]{inforequest.getExpenseId()});
    }

    /**
     * Log rows marked 'N' are labelled Inserted and every other log row Updated. The live row
     * counts as Deleted whenever IsActive is not 'Y'.
     */
    public GetShopExpensesResponse getShopExpenseLogbyid(GetShopExpensesRequest getshopexpenserequest) {
        GetShopExpensesResponse response = new GetShopExpensesResponse();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Info inforequest = getshopexpenserequest.getInfo();

        String id = inforequest.getExpenseId();
        ArrayList<com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record> recordlist = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // This query only feeds the count in the debug print below.
        String ss = "Select * from expensesLog where isUpdated='Y'";
        Cursor cp = db.rawQuery(ss, null);
        cp.moveToFirst();
        // Earlier versions from the log followed by the current row, each labelled with its action
        String query = "SELECT EL.`expenseId`, EL.`shopId`, EL.`empId`, EL.`expenseType`, EL.`flag`, EL.`amount`, EL.`dateEntered`, EL.`paymentMode`, EL.`paidTo`, EL.`comments`, M.`name`, EL.`isUpdated`, CASE WHEN EL.`isUpdated` = 'N' THEN 'Inserted'  ELSE 'Updated' END AS Action FROM `expensesLog` AS EL INNER JOIN `multiLogin` AS M ON EL.`empId` = M.`stafId`  WHERE EL.`expenseId` = ?" +
                " UNION ALL " +
                "SELECT E.`expenseId`, E.`shopId`, E.`empId`, E.`expenseType`, E.`flag`, E.`amount`, E.`dateEntered`, E.`paymentMode`, E.`paidTo`, E.`comments`,M.`name`, E.`isUpdated`, " +
                "CASE WHEN E.`isUpdated` = 'N' AND `IsActive` = 'Y' THEN 'Inserted' WHEN E.`isUpdated` = 'Y' AND `IsActive` = 'Y' THEN 'Updated' ELSE 'Deleted'  END AS Action  FROM `expenses` AS E INNER JOIN `multiLogin` AS M ON E.`empId` = M.`stafId` WHERE E.`expenseId` =?";
        // The same id is bound twice, once for each side of the UNION ALL.
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(id), String.valueOf(id)});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record r = new com.zalbenex.barcode.barcodeshopkeeperapp.model.GetShopExpenses.Record();

            r.setAmount(c.getString(c.getColumnIndexOrThrow("amount")));
            r.setComments(c.getString(c.getColumnIndexOrThrow("comments")));
            r.setExpenseId(c.getString(c.getColumnIndexOrThrow("expenseId")));
            r.setExpenseType(c.getString(c.getColumnIndexOrThrow("expenseType")));
            r.setShopId(c.getString(c.getColumnIndexOrThrow("shopId")));
            String updated = c.getString(c.getColumnIndexOrThrow("isUpdated"));
            r.setAction(c.getString(c.getColumnIndexOrThrow("Action")));
            System.out.println("acto "+updated+" "+ c.getString(c.getColumnIndexOrThrow("Action"))+" "+c.getString(c.getColumnIndexOrThrow("isUpdated")));
            r.setDateEntered(c.getString(c.getColumnIndexOrThrow("dateEntered")));
            r.setEmpId(c.getString(c.getColumnIndexOrThrow("empId")));
            r.setFlag(c.getString(c.getColumnIndexOrThrow("flag")));
            r.setIsUpdated(c.getString(c.getColumnIndexOrThrow("isUpdated")));
            r.setPaidTo(c.getString(c.getColumnIndexOrThrow("paidTo")));
            r.setPaymentMode(c.getString(c.getColumnIndexOrThrow("paymentMode")));
            r.setEmpName(c.getString(c.getColumnIndexOrThrow("name")));
            recordlist.add(r);
            c.moveToNext();
        }
        // The month is echoed from the request and does not filter this history.
        response.setMonth(inforequest.getMonth());
        response.setCount(c.getCount());
        System.out.println("cccount " + response.getCount() + " " + cp.getCount() + " " + id);
        response.setRecords(recordlist);
        return response;
    }


    public com.zalbenex.barcode.barcodeshopkeeperapp.model.customer_auth_response.Info bregisterUser(CustomerAuthRequest customerAuthRequest) {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.customer_auth_requestModle.Info myauth= customerAuthRequest.getInfo();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.customer_auth_response.Info infoo=new com.zalbenex.barcode.barcodeshopkeeperapp.model.customer_auth_response.Info();
        SQLiteDatabase db = this.getWritableDatabase();
        String query="Select * from user where mobile=?";
        Cursor c= db.rawQuery(query,new String[]{myauth.getMobile().trim()});
        c.moveToFirst();

        if(c.getCount()>0){
            // user already exist
            int uid=c.getInt(c.getColumnIndexOrThrow("userId"));
            String name=c.getString(c.getColumnIndexOrThrow("name"));
            long authiD = System.currentTimeMillis();
            authiD=Math.abs(authiD);
            System.out.println("itexist "+ authiD);
            infoo.setUserId(uid);
            infoo.setUserName(name);
            infoo.setAuthId(String.valueOf(authiD));
            return infoo;

        }
        else{
            //user not exist


            int otp =  (int)(Math.random() * ((9999-1111)+1))+ 1111;
            long authiD = System.currentTimeMillis();
            authiD=Math.abs(authiD);
            ContentValues cv = new ContentValues();
            cv.put("mobile",myauth.getMobile().trim());
            cv.put("authId", authiD);
            cv.put("otp",otp);
            cv.put("gender","male");
            cv.put("shopId", userSessions.getUserShopId());

            long id= db.insert("user", null, cv);

            if(id==-1)
            {
                return null;
            }
            else{
                String query1="Select userId from user ORDER BY userId DESC limit 1";
                Cursor cl= db.rawQuery(query1,null);
                cl.moveToFirst();

                int useridd=cl.getInt(c.getColumnIndexOrThrow("userId"));
                System.out.println("itexist not"+ authiD);
                System.out.println("itexist not"+ authiD);
                infoo.setUserId(useridd);

                infoo.setAuthId(String.valueOf(authiD));
                return infoo;
            }
        }
    }

    public CustomerResponse bcheckout_with_register(CustomerRequest aRequest) {
        CustomerResponse aResponse=new CustomerResponse();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info request=aRequest.getInfo();
        List<String> categoriesList=new ArrayList<>();
        List<CartProduct> prodList=new ArrayList<>();
        CartProduct itemProductt=new CartProduct();
        CartKotId kotDetail=new CartKotId();

        Log.v("setdiscount0"," "+request.getAuthId()+" "+request.getAuth_id());
        CustomerResponse aResponse1 = activities(request);
        aResponse1.setUserId(request.getUserId());
        aResponse1.setCreditNotes(null);
        aResponse1.setCustomer_name(request.getCustomerName());
        aResponse1.setMobile(request.getMobile());
        Log.v("offlinebill",""+aResponse1.getMobile());

        return aResponse1;
    }




    public AllUserReportResponse getalluserdetails(String shopID) {
        AllUserReportResponse reportResponse=new AllUserReportResponse();
        SQLiteDatabase db = this.getWritableDatabase();
        String query="Select * from user where shopId=?";
        Cursor c= db.rawQuery(query,new String[]{shopID.trim()});
        c.moveToFirst();
        List<AllUserRecord> userlist=new ArrayList<>();
        if(c.getCount()>0){

            while(!c.isAfterLast()){
                String userid=c.getString(c.getColumnIndexOrThrow("userId"));
                String name=c.getString(c.getColumnIndexOrThrow("name"));
                String mobile=c.getString(c.getColumnIndexOrThrow("mobile"));
                String address=c.getString(c.getColumnIndexOrThrow("address"));
                    AllUserRecord record=new AllUserRecord();
                    record.setAddress(address);
                    record.setMobile(mobile);
                    record.setName(name);
                    record.setUserId(userid);
                    userlist.add(record);
                c.moveToNext();
            }
            reportResponse.setRecords(userlist);
            return reportResponse;
        }
        else{
            return null;
        }

    }

    public CreditorsReportResponse getcreditorreport(String shopID) {


        CreditorsReportResponse res=new CreditorsReportResponse();
        SQLiteDatabase db = this.getWritableDatabase();
        String query="select U.`name` as CustName, U.`email` as CustEmail, U.`mobile` as CustMobile, U.`address` as CustAddress, T1.`orderId`, T1.`creditAmount`, T1.`creditFlag`, T1.`time`, ML.`name` as EmployeeName, ML.`mobile` as EmployeeMobile, ML.`active` AS EmployeeActiveOrNot, ML.`admin_flag` as IsAdmin FROM `lending_table` T1 INNER JOIN (SELECT `userID`, max(`time`)as `time` FROM `lending_table` WHERE `shopID` =? GROUP BY `userID`) T2 ON T1.`userID` = T2.`userID` AND T1.`time` = T2.`time`  LEFT JOIN `user` U ON T1.`userID` = U.`userID` LEFT JOIN `multiLogin` ML on T1.`empId` = ML.`stafID` WHERE T1.`creditFlag` IN ('P', 'CR') AND T1.`shopID` =? ORDER BY T1.`time` DESC ";

        Cursor cc= db.rawQuery(query,new String[]{shopID, shopID});
        cc.moveToFirst();
        List<com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditorsReport.Record> alluserlist=new ArrayList<>();
        while(!cc.isAfterLast()){
            String amount=cc.getString(cc.getColumnIndexOrThrow("creditAmount"));
            String flag=cc.getString(cc.getColumnIndexOrThrow("creditFlag"));
            String orderid=cc.getString(cc.getColumnIndexOrThrow("orderId"));
            String CustName=cc.getString(cc.getColumnIndexOrThrow("CustName"));
            String CustEmail=cc.getString(cc.getColumnIndexOrThrow("CustEmail"));
            String CustMobile=cc.getString(cc.getColumnIndexOrThrow("CustMobile"));
            String CustAddress=cc.getString(cc.getColumnIndexOrThrow("CustAddress"));
            String EmployeeName=cc.getString(cc.getColumnIndexOrThrow("EmployeeName"));
            String EmployeeMobile=cc.getString(cc.getColumnIndexOrThrow("EmployeeMobile"));
            String EmployeeActiveOrNot=cc.getString(cc.getColumnIndexOrThrow("EmployeeActiveOrNot"));
            String IsAdmin=cc.getString(cc.getColumnIndexOrThrow("IsAdmin"));
            String time=cc.getString(cc.getColumnIndexOrThrow("time"));
            com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditorsReport.Record aa=new com.zalbenex.barcode.barcodeshopkeeperapp.model.CreditorsReport.Record();
            aa.setCreditAmount(amount);
            aa.setCreditFlag(flag);
            aa.setOrderId(orderid);
            aa.setCustName(CustName);
            aa.setCustEmail(CustEmail);
            aa.setCustMobile(CustMobile);
            aa.setCustAddress(CustAddress);
            aa.setEmployeeName(EmployeeName);
            aa.setEmployeeMobile(EmployeeMobile);
            aa.setEmployeeActiveOrNot(EmployeeActiveOrNot);
            aa.setIsAdmin(IsAdmin);
            aa.setShopName(userSessions.getShopName());
            aa.setTime(time);


            alluserlist.add(aa);
            cc.moveToNext();
        }
        res.setRecords(alluserlist);
        return res;


    }

    public UserOrCustomerNotesResponse customerNotes(String mobile, int s_no) {
        int limit=20;
        limit=(limit*(s_no-1));

        UserOrCustomerNotesResponse aResp=new UserOrCustomerNotesResponse();
        SQLiteDatabase db = this.getReadableDatabase();
        String query1="Select userId from user where mobile=? AND shopId="+userSessions.getUserShopId();
        Cursor c1= db.rawQuery(query1,new String[]{mobile});
        c1.moveToFirst();
        if(c1.getCount()>0){
            long myuid=c1.getLong(c1.getColumnIndexOrThrow("userId"));
            Gson gson = new Gson();
            String query = "SELECT * FROM `orders` WHERE `shopId` = '" + userSessions.getUserShopId()
                    +"' AND status='purchased'  ORDER BY time "
                    +"DESC ";


            Cursor cc = db.rawQuery(query, null);
            cc.moveToFirst();
            List<com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes.History> alluserlist = new ArrayList<>();
            if (cc.getCount() > 0) {
                while (!cc.isAfterLast()) {
                    String rawdata = cc.getString(cc.getColumnIndexOrThrow("raw"));
                    String updaterawdata = cc.getString(cc.getColumnIndexOrThrow("update_raw"));
                    String timee = cc.getString(cc.getColumnIndexOrThrow("time"));
                    String[] timearray=timee.split(" ");

                    Type types = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {
                    }.getType();
                    Type typees = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info>() {
                    }.getType();
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info infoo = gson.fromJson(rawdata, types);
                    com.zalbenex.barcode.barcodeshopkeeperapp.model.checkoutUpdate.Info updateOrder = gson.fromJson(updaterawdata, typees);
                    if(myuid==updateOrder.getUserId() ) {
                        System.out.println(":userid "+updateOrder.getUserId()+" "+timearray[0]);
                        String orderid=cc.getString(cc.getColumnIndexOrThrow("ordersId"));
                        String type=updateOrder.getType();
                        String status=infoo.getStatusToken();
                        double price=infoo.getTotalAmount();

                        double total=0;
                        if(infoo.getTotal()>0){
                            total=updateOrder.getTotal();
                        }
                        else{
                            total=infoo.getTotalAmount();
                        }
                        float discount=infoo.getDiscount();
                        float instantDiscount=updateOrder.getInstant_discount();

                        double subtotal=0;
                        System.out.println("credittt "+updateOrder.getTotal());
                        if(updateOrder.getSubTotal()==null){
                            subtotal=0;
                        }
                        else{
                            subtotal=Double.parseDouble(updateOrder.getSubTotal());
                        }
                        float creditt=updateOrder.getCredit_value();
                        float pending= updateOrder.getPending_value();
                        float creditClear=updateOrder.getPast_credit();
                        float pendingClear=updateOrder.getPast_pending();
                        float pendingUsed=updateOrder.getPending_value();


                             com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes.Order order=new com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes.Order();
                            order.setOrderId(orderid);
                             order.setType(type);
                             order.setStatusToken(status);
                             order.setPrice(price);
                             order.setDiscount(discount);
                             order.setInstantDiscount(instantDiscount);
                             order.setTotal(total);
                             order.setSubtotal(subtotal);
                             order.setTime(String.valueOf(timearray[0]));
                             order.setCredit(creditt);
                             order.setPending(pending);
                             order.setCreditClear(creditClear);
                             order.setPendingClear(pendingClear);
                             order.setPendingUsed(pendingUsed);
                            com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes.History th=new com.zalbenex.barcode.barcodeshopkeeperapp.model.UserOrCustomerNotes.History();
                            th.setOrder(order);
                            alluserlist.add(th);

                    }
                    cc.moveToNext();
                }
                aResp.setHistory(alluserlist);
            return aResp;
        }
            else{
                return null;
            }

    }
        else{
            return null;
        }


    }

    public void jsonconverter() {
        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info info=new com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info();
        ArrayList<CartProduct> cartProductArrayList=new ArrayList<>();
        CartProduct pr=new CartProduct();
        pr.setPid("helo");
        cartProductArrayList.add(pr);
       pr.setGst_type("none");
        cartProductArrayList.add(pr);
        info.setCartId("232e");
        info.setProduct(cartProductArrayList);
        Gson gson=new Gson();
        String json=gson.toJson(info);
        Log.v("printjson ",json);

        Type types = new TypeToken<com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info>() {}.getType();
        com.zalbenex.barcode.barcodeshopkeeperapp.model.checkout_with_register.Info ist=gson.fromJson(json,types);
        Log.v("cat2",""+ist);
        Log.v("categoryLists", " "+ist.getCartId()+" pid: "+ist.getProduct().get(0).getPid());


    }
}
