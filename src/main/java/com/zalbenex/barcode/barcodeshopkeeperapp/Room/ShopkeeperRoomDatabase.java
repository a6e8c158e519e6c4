/*
 * Builds and holds the single Room database for the billing, POS, GRN and PRN tables, and hands
 * out its BillingDao to repositories.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.Room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Dao.BillingDao;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.BillingItem;
import com.zalbenex.barcode.barcodeshopkeeperapp.Room.Entity.PosProducts;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetGrnPosProduct.Record;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.PrnProduct.Distributor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Database(entities = {BillingItem.class, PosProducts.class, Record.class, Distributor.class}, version = 57, exportSchema = false)
public abstract class ShopkeeperRoomDatabase extends RoomDatabase {
    public abstract BillingDao billingDao();

    private static ShopkeeperRoomDatabase INSTANCE;
    private static final int NUMBER_OF_THREADS = 4;
    static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    // Lazily creates the instance under a class lock, checking again inside the lock so two racing
    // threads build only one database. The application context is used so the singleton does not
    // keep a passed Activity alive.
    public static ShopkeeperRoomDatabase getDatabase(final Context mContext) {
        if (INSTANCE == null) {
            synchronized (ShopkeeperRoomDatabase.class) {
                if (INSTANCE == null) {
                    // With destructive fallback, raising the version without a migration drops and
                    // recreates all tables, so stored carts and records are lost.
                    INSTANCE = Room.databaseBuilder(mContext.getApplicationContext(),
                            ShopkeeperRoomDatabase.class,"shopkeeperDatabase.db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }

}
