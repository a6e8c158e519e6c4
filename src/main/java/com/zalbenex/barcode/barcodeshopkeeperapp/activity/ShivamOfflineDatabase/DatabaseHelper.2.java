package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

public class DatabaseHelper extends SQLiteOpenHelper {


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
        super(context, "OfflineDB", null, 6);
        this.context = context;
        userSessions = new UserSessions(context);
    }


}
