/*
 * Checks the rating prompt that WhipActivity's onCreate may show. launch builds the main screen a
 * given number of times and returns how many dialogs have been shown so far, so counts add up
 * across calls within a test. The first test expects a dialog on every third launch: LATER keeps
 * the cycle going and the negative button ends it. The second expects the positive button to open
 * the store page and end the prompts too. The third switches RateApp's static language and
 * restores the static labels afterwards.
 */
package com.quadatia.whistle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateAppTest {

    /** Starts the main screen as often as given; returns how many rating dialogs are up then. */
    private static int launch(int times) {
        // Each setup runs onCreate, which calls RateApp.rateAppIfDue; e.g. launch(2) then
        // launch(1) returns 0, then 1.
        for (int i = 0; i < times; i++) Robolectric.buildActivity(WhipActivity.class).setup();
        return ShadowDialog.getShownDialogs().size();
    }

    private static void press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Runs the work the click posted before checking that the dialog closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void everyThirdLaunchShowsDialogUntilNoThanks() {
        assertEquals(0, launch(2));
        assertEquals(1, launch(1));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate App", shadowOf(dialog).getTitle().toString());
        assertEquals("LATER", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        press(DialogInterface.BUTTON_NEUTRAL);
        // After LATER, launches 4 and 5 add no dialog and launch 6 adds the second one.
        assertEquals(1, launch(2));
        assertEquals(2, launch(1));
        press(DialogInterface.BUTTON_NEGATIVE);
        // After the negative button, six more launches add no dialog, so the total stays 2.
        assertEquals(2, launch(6));
    }

    @Test
    public void rateOpensStorePageAndStopsDialogs() {
        launch(3);
        press(DialogInterface.BUTTON_POSITIVE);
        // The store Intent is read from the application's record of started activities.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.quadatia.whistle", store.getDataString());
        // The total stays 1: choosing to rate ends the prompts just as the negative button does.
        assertEquals(1, launch(6));
    }

    @Test
    public void italianDeviceGetsItalianLabels() {
        // The labels are static and switching the language rewrites them, so they are saved here
        // and restored in finally to keep other tests in English.
        String[] english = {RateApp.title, RateApp.message, RateApp.laterLabel, RateApp.rateLabel, RateApp.noThanksLabel};
        String language = RateApp.language;
        RateApp.language = "it";
        try {
            launch(3);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Vota App", shadowOf(dialog).getTitle().toString());
            assertEquals("VOTA", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            assertEquals("NO, GRAZIE", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        } finally {
            RateApp.language = language;
            RateApp.title = english[0];
            RateApp.message = english[1];
            RateApp.laterLabel = english[2];
            RateApp.rateLabel = english[3];
            RateApp.noThanksLabel = english[4];
        }
    }
}
