/*
 * Drives two forced-logout checks and the push message handler directly, without their schedulers.
 * The date check of DateLogout is run once by taking its TimerTask through reflection.
 * CheckAuthorisedUserWorker is built from the application's WorkManager configuration and run on
 * the calling thread. Each of these tests then reads the session and the next started activity.
 * Push tests feed a RemoteMessage to the messaging service and read the posted notification's
 * content intent or channel. The session set up before each test belongs to shop 41 with an end
 * date 30 days ahead, so nothing logs out unless a test changes the clock setting, the date or the
 * backend reply.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.firebase.messaging.RemoteMessage;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.MainActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.NewOrderHistory;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.SubscriptionExpired;
import com.zalbenex.barcode.barcodeshopkeeperapp.firebaseServices.MyfirebaseMessgaingService;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.CheckAuthorisedUserWorker;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.login.AccessTab;
import com.zalbenex.barcode.barcodeshopkeeperapp.service.DateLogout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.Executor;

import backend.BackendStandIn;

/** Forced logout (manual clock, lapsed date) and push messages. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutAndPushTest {

    private Context app;
    private UserSessions session;

    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        // MainActivity asks Environment.isExternalStorageManager(), which reads the first external storage dir.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("storage");
        session = new UserSessions(app);
        session.createUserLoginSession("41");
        // A date 30 days ahead counts as valid; the lapsed-date test moves it to yesterday.
        session.setdate(LocalDate.now().plusDays(30).toString());
    }

    /** Runs DateLogout's periodic check once, as its timer does. */
    private Intent runDateCheck(boolean automaticClock) throws Exception {
        // The tests expect 0 here, a manual clock, to log out whatever the end date.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, automaticClock ? 1 : 0);
        DateLogout service = Robolectric.buildService(DateLogout.class).create().get();
        // onStartCommand sets up the timer and the task that the two fields below hold.
        service.onStartCommand(new Intent(), 0, 1);
        Field timer = DateLogout.class.getDeclaredField("myTimer");
        Field task = DateLogout.class.getDeclaredField("myTask");
        timer.setAccessible(true);
        // The timer is cancelled before the task is run by hand, so the check runs once, on this
        // thread, and not again later.
        task.setAccessible(true);
        ((Timer) timer.get(service)).cancel();
        ((TimerTask) task.get(service)).run();
        // getNextStartedActivity returns null when the check started nothing, which the valid-date
        // case asserts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aManualClockLogsOut() throws Exception {
        Intent next = runDateCheck(false);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Y", next.getStringExtra("timenotautomatic"));
        assertFalse(session.isUserLoggedIn());
    }

    @Test
    public void aLapsedDateLogsOutToTheExpiredScreenAndAValidOneDoesNot() throws Exception {
        // With an automatic clock and a date ahead, no screen opens and the session stays.
        assertNull(runDateCheck(true));
        assertTrue(session.isUserLoggedIn());

        session.setdate(LocalDate.now().minusDays(1).toString());
        Intent next = runDateCheck(true);
        assertEquals("Y", next.getStringExtra("subscriptionend"));
        assertFalse(session.isUserLoggedIn());
        // MainActivity is built with the logout intent to show that its subscriptionend extra
        // sends the user on to SubscriptionExpired.
        MainActivity login = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(SubscriptionExpired.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Runs CheckAuthorisedUserWorker once, made by the app's WorkManager configuration as WorkManager makes it. */
    private void runAuthorisationCheck(String answer) throws Exception {
        BackendStandIn.answer("api/shop/getSessionKey", answer);
        // A direct executor runs every task on the calling thread, so doWork finishes before it
        // returns.
        Executor now = Runnable::run;
        // The worker comes from the app's own worker factory, as WorkManager would make it, rather
        // than from its constructor.
        Configuration config = ((Configuration.Provider) app).getWorkManagerConfiguration();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, now, new WorkManagerTaskExecutor(now), config.getWorkerFactory(), null, null);
        // createWorkerWithDefaultFallback makes the worker by reflection when the factory returns
        // null.
        Worker check = (Worker) config.getWorkerFactory().createWorkerWithDefaultFallback(app, CheckAuthorisedUserWorker.class.getName(), params);
        // doWork reports success with either backend reply; the outcome of the check shows only in
        // the session.
        assertEquals(ListenableWorker.Result.success(), check.doWork());
        // The request is sent in the background, so the test waits until it is recorded and then
        // idles the main looper for about half a second so the reply can be handled there.
        BackendScreenSupport.waitForRequests("api/shop/getSessionKey", 1);
        for (int i = 0; i < 25; i++) { Thread.sleep(20); shadowOf(android.os.Looper.getMainLooper()).idle(); }
    }

    @Test
    public void theAuthorisationCheckLogsOutAUserTheBackendDeletedAndNoOther() throws Exception {
        BackendStandIn.start();
        BackendStandIn.reset();
        // This session key is expected in the body of the request.
        session.setSessinKey("pass41");
        runAuthorisationCheck("{\"records\":[{\"isDelete\":\"N\"}]}");
        assertTrue(session.isUserLoggedIn());
        assertTrue(BackendScreenSupport.body("api/shop/getSessionKey").contains("pass41"));

        BackendStandIn.reset();
        runAuthorisationCheck("{\"records\":[{\"isDelete\":\"Y\"}]}");
        // The logout follows the reply, so it is waited for instead of asserted at once.
        BackendScreenSupport.waitFor(() -> !session.isUserLoggedIn());
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private String openedBy(String type, String body, int id) {
        // Every data source gets empty media info so that a sound the service plays can be
        // prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        MyfirebaseMessgaingService service = Robolectric.buildService(MyfirebaseMessgaingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("shop@fcm.example")
                .addData("type", type).addData("title", "Shop").addData("desc", body).build());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is the one the notification is expected under: the digits of the order or kitchen
        // order number in the body, as 1234 from ORD_1234.
        return shadowOf(shadowOf(manager).getNotification(id).contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void aPushMessageOpensTheScreenItNamesWhereTheAccessTabsAllow() {
        assertEquals(NewOrderHistory.class.getName(), openedBy("order", "New order ORD_1234", 1234));
        AccessTab reports = new AccessTab();
        reports.setTabId(11);
        // A staff member whose only access tab is 11 is expected to land on MainActivity instead
        // of the screen the push names.
        session.setAccessTab(Collections.singletonList(reports));
        session.setStaffRoleId(2);
        assertEquals(MainActivity.class.getName(), openedBy("Kitchen", "Kitchen order KOT_77", 77));
    }

    @Test
    public void aPictureMessageIsPostedOnTheMessageChannel() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // The img field makes this a picture message.
        Robolectric.buildService(MyfirebaseMessgaingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("shop@fcm.example")
                .addData("type", "offer").addData("title", "Sale").addData("desc", "Half price").addData("img", "file:///none.png").build());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // This test posts one notification, so the first one is the picture message.
        assertEquals(app.getString(R.string.messageChannelId), shadowOf(manager).getAllNotifications().get(0).getChannelId());
    }
}
