package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Opens the offline shop database. SQLiteOpenHelper calls onCreate only when the database file has
 * no schema yet, so the starter rows below are written once per fresh database and never re-run on
 * later opens.
 */
public class DatabaseHelper extends SQLiteOpenHelper{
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


}
