package com.zalbenex.barcode.barcodeshopkeeperapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/** Shared set-up of the screens that only call the backend: the stand-in, a logged-in shop, waiting for replies. */
final class BackendScreenSupport {

    private BackendScreenSupport() {
    }

    /** Starts the stand-in afresh and leaves the session as an owner login of shop 41 does. */
    static UserSessions loggedInShop() {
        BackendStandIn.start();
        BackendStandIn.reset();
        UserSessions sessions = new UserSessions(RuntimeEnvironment.getApplication());
        sessions.createUserLoginSession("41");
        return sessions;
    }

    /** Idles the main looper until the condition holds (Volley delivers there). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    static void waitForRequests(String path, int count) throws InterruptedException {
        waitFor(() -> BackendStandIn.requests(path).size() >= count);
    }

    /** Lays out a list so its rows exist, and returns row i. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    static String body(String path) {
        List<BackendStandIn.Request> sent = BackendStandIn.requests(path);
        return sent.get(sent.size() - 1).body();
    }
}
