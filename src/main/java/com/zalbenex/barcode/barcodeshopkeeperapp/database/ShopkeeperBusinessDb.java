/*
 * Opens the app's SQLite database through SQLiteOpenHelper and versions it, creating the billing
 * table on first use.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ShopkeeperBusinessDb extends SQLiteOpenHelper {
    /**
     * Raising this makes onUpgrade run on the next open, which drops the billing table with all
     * its rows before recreating it.
     */
    public static final int DATABASE_VERSION = 5;
    public static final String DATABASE_NAME = "shopkeeperDatabase.db";
    public static final String TAG = "DatabaseHelper";



    public ShopkeeperBusinessDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);

        if (!db.isReadOnly()) {
            db.execSQL(DbConstants.ENABLE_FOREIGN_KEY_CONSTRAINTS);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(DbConstants.CREATE_TABLE_BILLING);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // An upgrade from any older version discards all billing data; no migration is attempted.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + DbConstants.TABLE_NAME_BILLING);
        onCreate(sqLiteDatabase);
    }
}
