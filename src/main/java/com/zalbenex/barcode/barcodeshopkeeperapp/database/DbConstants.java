package com.zalbenex.barcode.barcodeshopkeeperapp.database;

import android.net.Uri;

public interface DbConstants {

    String AUTHORITY = "com.zalbenex.barcode.barcodeshopkeeperapp.provider";
    String BASE_URI = "content://"+AUTHORITY+"/";

    String TABLE_NAME_BILLING = "billing";
    String TABLE_NAME_ADS = "ads";

    /**
     * Billing column names. Some Java names differ from the stored names, such as
     * COLUMN_NAME_KEY_PRODUCTNAME being "product_title" and COLUMN_NAME_KEY_PRODUCT_CATEGORY being
     * "categoryId", so queries should use the constants rather than retyped strings.
     */
    String COLUMN_NAME_KEY_ID = "id";
    String COLUMN_NAME_KEY_PRODUCTID = "productId";
    String COLUMN_NAME_KEY_PRODUCTNAME = "product_title";
    String COLUMN_NAME_KEY_Image = "image";
    String COLUMN_NAME_KEY_PRICE = "price";
    String COLUMN_NAME_KEY_ORIGINALPRICE = "original_price";
    String COLUMN_NAME_KEY_COUNT = "count";
    String COLUMN_NAME_KEY_DISCOUNTPERCENTAGE = "discount";
    String COLUMN_NAME_KEY_BARCODE = "barcode";
    String COLUMN_NAME_KEY_CARTID = "cartId";
    String COLUMN_NAME_KEY_WEIGHT = "weight";
    String COLUMN_NAME_KEY_DESCRIPTION = "description";
    String COLUMN_NAME_KEY_PRODUCTTYPE = "productType";
    String COLUMN_NAME_KEY_OPENSTOCK = "openStock";
    String COLUMN_NAME_KEY_ISMEASURABLE = "isMeasurable";
    String COLUMN_NAME_KEY_MEASUREUNIT = "measureUnit";
    String COLUMN_NAME_KEY_DATETIME = "datetime";
    String COLUMN_NAME_KEY_SHOPID = "shopId";
    String COLUMN_NAME_KEY_ROUNDPRICE = "roundPrice";
    String COLUMN_NAME_KEY_PRODUCT_CATEGORY = "categoryId";
    String COLUMN_NAME_KEY_NEEDQUANTITY = "needQuantity";

    /**
     * Column names of the ads table.
     */
    String COLUMN_NAME_KEY_AID = "aid";
    String COLUMN_NAME_KEY_TITLE = "title";
    String COLUMN_NAME_KEY_IMG = "img";
    String COLUMN_NAME_KEY_LINK = "link";

    String COLUMN_NAME_KEY_PRODUCTGROUP = "productGroup";
    String COLUMN_NAME_KEY_SIZEID     = "sizeId";
    String COLUMN_NAME_KEY_COLORID     = "colorId";
    String COLUMN_NAME_KEY_MANUFACTURER = "manufacturer";

    /**
     * One code per table, 1 for billing and 2 for ads; the two must stay distinct.
     */
    int CODE_BILLING = 1;

    Uri URI_BILLING = Uri.parse(BASE_URI + TABLE_NAME_BILLING);
    Uri URI_ADS = Uri.parse(BASE_URI + TABLE_NAME_ADS);

    /**
     * Every billing column is TEXT except two. The id is INTEGER PRIMARY KEY, which SQLite fills
     * in when an insert leaves it out. count is REAL, so it can hold fractional quantities.
     * Prices, weight and stock are stored as text, so readers must parse them.
     */
    String CREATE_TABLE_BILLING =
            "CREATE TABLE " + TABLE_NAME_BILLING + "("
                    + COLUMN_NAME_KEY_ID + " INTEGER PRIMARY KEY , " + COLUMN_NAME_KEY_PRODUCTID + " TEXT , " + COLUMN_NAME_KEY_PRODUCTNAME + " TEXT , " + COLUMN_NAME_KEY_Image + " TEXT , "
                    + COLUMN_NAME_KEY_PRICE + " TEXT , " + COLUMN_NAME_KEY_ORIGINALPRICE + " TEXT , " + COLUMN_NAME_KEY_COUNT + " REAL , " + COLUMN_NAME_KEY_DISCOUNTPERCENTAGE + " TEXT , "
                    + COLUMN_NAME_KEY_BARCODE + " TEXT , " + COLUMN_NAME_KEY_CARTID + " TEXT , " + COLUMN_NAME_KEY_WEIGHT + " TEXT , "
                    + COLUMN_NAME_KEY_DESCRIPTION + " TEXT , " + COLUMN_NAME_KEY_PRODUCTTYPE + " TEXT , " + COLUMN_NAME_KEY_OPENSTOCK + " TEXT , "
                    + COLUMN_NAME_KEY_ISMEASURABLE + " TEXT , " + COLUMN_NAME_KEY_MEASUREUNIT + " TEXT , " + COLUMN_NAME_KEY_DATETIME + " TEXT , "
                    + COLUMN_NAME_KEY_SHOPID + " TEXT , " + COLUMN_NAME_KEY_ROUNDPRICE + " TEXT , " + COLUMN_NAME_KEY_PRODUCT_CATEGORY + " TEXT , "
                    + COLUMN_NAME_KEY_NEEDQUANTITY + " TEXT " + " ) ";


    int CODE_ADS = 2;
    /**
     * As with billing, aid is an INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves
     * it out.
     */
    String CREATE_TABLE_ADS = "CREATE TABLE " + TABLE_NAME_ADS + "(" + COLUMN_NAME_KEY_AID
                    + " INTEGER PRIMARY KEY , " + COLUMN_NAME_KEY_TITLE + " TEXT , " + COLUMN_NAME_KEY_IMG + " TEXT , " + COLUMN_NAME_KEY_LINK + " TEXT " + " ) ";

    /**
     * SQLite turns foreign-key enforcement off by default on each connection, so this has to be
     * run on every open rather than once.
     */
    public static final String ENABLE_FOREIGN_KEY_CONSTRAINTS = "PRAGMA Foreign_keys =  ON;";
}
