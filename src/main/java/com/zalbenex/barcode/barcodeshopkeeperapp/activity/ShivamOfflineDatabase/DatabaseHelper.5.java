package com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShivamOfflineDatabase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;
import java.util.ArrayList;

/**
 * Keeps a local SQLite copy of shop data (products, categories, orders, stock entries, staff,
 * printer settings), with tables created in updatetable and category rows read and written here.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * getCategory reads the shop id from this field, so it must be assigned before that method is
     * called.
     */
    UserSessions userSessions;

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


}
