package com.zalbenex.barcode.barcodeshopkeeperapp.application;

import androidx.core.content.FileProvider;

import com.zalbenex.barcode.barcodeshopkeeperapp.Room.ShopkeeperRoomDatabase;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The app's Application for tests (robolectric.properties). Robolectric runs every test of a run in
 * one class loader, so a fresh Application per test is not enough: the process-wide singletons would
 * still hold an earlier test's Room database (whose screens keep observing it), snackbar queue and
 * file roots. Each test starts without them, as a freshly started app does.
 */
public class TestShopkeeperApplication extends ShopkeeperApplication {
    @Override
    public void onCreate() {
        try {
            forget(ShopkeeperRoomDatabase.class, "INSTANCE");
            forget(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager");
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void forget(Class<?> owner, String field) throws ReflectiveOperationException {
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}
