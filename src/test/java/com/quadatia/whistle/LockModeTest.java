/*
 * Checks lock mode under Robolectric. leaveAndWait pauses a screen, gives the main looper 100 ms
 * and returns the next service the application started, which is how the tests see whether leaving
 * the app starts BaroLoggerService. The first test turns lock mode on through settings and expects
 * the service to start only when the main screen is left, not while moving to settings, and to
 * stop again on return. The second checks the service's foreground notification and its STOP
 * action. The third checks that after an uncaught exception a stored lock mode is not taken over.
 */
package com.quadatia.whistle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LockModeTest {

    /**
     * The application is an Observer, whose lock mode the third test writes and reads.
     */
    private final Observer app = (Observer) RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);

    private Intent leaveAndWait(ActivityController<?> controller) {
        controller.pause();
        // Gives any work posted to the main looper on pause 100 ms to run before the started
        // service is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowApp.getNextStartedService();
    }

    @Test
    public void lockModeStartsServiceInBackgroundAndStopsItOnReturn() {
        ActivityController<WhipActivity> main = Robolectric.buildActivity(WhipActivity.class).setup();
        // With lock mode still off, leaving the main screen must start no service.
        assertNull(leaveAndWait(main));
        main.resume();

        main.get().findViewById(Ids.gearbt).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // The main screen is paused as it would be when settings opens over it.
        main.pause();
        ActivityController<settings_screen> settings = Robolectric.buildActivity(settings_screen.class, intent).setup();
        settings.get().findViewById(Ids.lock_bt).performClick();
        // Turning lock on requests exactly one permission, POST_NOTIFICATIONS.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(settings.get()).getLastRequestedPermission().requestedPermissions);
        // Moving between the app's own screens starts nothing.
        settings.pause();
        main.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(shadowApp.getNextStartedService());

        // With lock mode now on, leaving the main screen starts BaroLoggerService, and resuming it
        // stops that service.
        assertEquals(BaroLoggerService.class.getName(), leaveAndWait(main).getComponent().getClassName());
        main.resume();
        assertEquals(BaroLoggerService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void serviceShowsForegroundNotificationWithStopAction() {
        BaroLoggerService service = Robolectric.buildService(BaroLoggerService.class).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(Strings.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(Strings.text_notification), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(WhipActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // The first action is the STOP action, and its PendingIntent targets the service with the
        // action "STOP".
        Notification.Action stop = notification.actions[0];
        assertEquals("STOP", stop.title.toString());
        Intent stopIntent = shadowOf(stop.actionIntent).getSavedIntent();
        assertEquals("STOP", stopIntent.getAction());
        assertEquals(BaroLoggerService.class.getName(), stopIntent.getComponent().getClassName());
    }

    @Test
    public void afterUncaughtExceptionLockModeIsStoredButNotTakenOver() throws Exception {
        // The exception is thrown on its own thread and joined, so any uncaught-exception handling
        // has finished before lock mode is set.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        crashing.start();
        crashing.join();
        app.setLockMode(1);
        // The value 1 still reaches the "whistle_lk" preference, while getLockMode keeps returning
        // 0.
        assertEquals(1, app.getSharedPreferences("whistleactivity", Context.MODE_PRIVATE).getInt("whistle_lk", 0));
        assertEquals(0, app.getLockMode());
    }
}
