package com.zalbenex.barcode.barcodeshopkeeperapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.zalbenex.barcode.barcodeshopkeeperapp.Room.ShopkeeperRoomDatabase;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Room runs its queries and the app's AsyncTasks on background threads and delivers LiveData on
 * the main looper: these helpers wait for that, and run the synchronous DAO calls off the main
 * thread as the screens do.
 */
final class RoomCartSupport {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private RoomCartSupport() {
    }

    /** Empties the four cart tables (the database instance outlives a single test). */
    static void clearCarts() throws Exception {
        onBackground(() -> {
            ShopkeeperRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables();
            return null;
        });
    }

    static <T> T onBackground(Callable<T> call) throws Exception {
        return BACKGROUND.submit(call).get();
    }

    /** Observes until the latest delivered value equals expected; fails with the last value. */
    static <T> T await(LiveData<T> data, T expected) {
        return awaitMatch(data, value -> Objects.equals(value, expected));
    }

    static <T> T awaitMatch(LiveData<T> data, Predicate<T> done) {
        List<T> seen = new ArrayList<>();
        Observer<T> observer = seen::add;
        data.observeForever(observer);
        try {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (!seen.isEmpty() && done.test(seen.get(seen.size() - 1))) {
                    return seen.get(seen.size() - 1);
                }
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            data.removeObserver(observer);
        }
        throw new AssertionError("no matching value; delivered " + seen);
    }
}
