package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Only the upgrade hook of this helper appears here; it brings the offline store up to the full
 * set of tables.
 */
public class DatabaseHelper extends SQLiteOpenHelper{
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

}
