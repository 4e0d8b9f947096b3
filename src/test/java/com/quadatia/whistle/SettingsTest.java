/*
 * Checks that the five settings switches, the Observer application's getters and the
 * "whistleactivity" preferences agree. SWITCHES, KEYS and the array modes returns are parallel, so
 * index i links a switch, its preference key and its getter. openSettings reaches the settings
 * screen the way the user does, through the main screen's gear button. One test clicks every
 * switch, then checks the getters, the stored values and the checked state after reopening. The
 * other writes all keys first, reruns the application's onCreate so the values are read back, then
 * checks the switches.
 */
package com.quadatia.whistle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Entry i pairs with KEYS[i] and modes()[i]; e.g. torch_bt goes with "whistle_th" and
     * getThreshold.
     */
    private static final int[] SWITCHES = {Ids.vibration_bt, Ids.torch_bt, Ids.tap_bt, Ids.menu_bt, Ids.lock_bt};
    private static final String[] KEYS = {"whistle_vb", "whistle_th", "whistle_tc", "whistle_mn", "whistle_lk"};

    private final Observer app = (Observer) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("whistleactivity", Context.MODE_PRIVATE);

    private settings_screen openSettings() {
        WhipActivity main = Robolectric.buildActivity(WhipActivity.class).setup().get();
        main.findViewById(Ids.gearbt).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(settings_screen.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(settings_screen.class, intent).setup().get();
    }

    /**
     * Reads the getters afresh on each call, so the values reflect the clicks made before it.
     */
    private int[] modes(Observer observer) {
        return new int[]{observer.getVibrationMode(), observer.getThreshold(), observer.getTapCount(),
                observer.getMenuMode(), observer.getLockMode()};
    }

    @Test
    public void switchesStoreModesAndShowThemWhenReopened() {
        settings_screen settings = openSettings();
        for (int id : SWITCHES) settings.findViewById(id).performClick();
        for (int i = 0; i < KEYS.length; i++) {
            assertEquals(1, modes(app)[i]);
            // The default of 0 tells a stored 1 apart from a missing key.
            assertEquals(1, prefs.getInt(KEYS[i], 0));
        }
        settings.findViewById(Ids.closebt).performClick();
        assertTrue(settings.isFinishing());

        settings = openSettings();
        for (int id : SWITCHES) assertTrue(((Switch) settings.findViewById(id)).isChecked());
        // A second click on a checked switch turns it off; the default of 1 on the next line
        // proves that 0 was written.
        settings.findViewById(Ids.torch_bt).performClick();
        assertEquals(0, app.getThreshold());
        assertEquals(0, prefs.getInt("whistle_th", 1));
    }

    @Test
    public void savedModesAreReadBackAtStartAndShowTheirSwitchesOn() {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : KEYS) editor.putInt(key, 1);
        editor.commit();
        // Rerunning onCreate makes the application read the preferences written just above.
        app.onCreate();
        assertEquals(1, app.getMenuMode());
        settings_screen settings = openSettings();
        for (int id : SWITCHES) assertTrue(((Switch) settings.findViewById(id)).isChecked());
    }
}
