/*
 * Checks the main screen under Robolectric, with a freshly set-up WhipActivity for each test.
 * click presses a view and returns the Intent of the activity it started, and label reads the
 * frequency text. liveToneThread scans all threads for a running ToneThread, so the tone's
 * background work can be seen and joined. The tests cover the initial screen and its registration
 * with Observer, starting and stopping the tone, a ToneThread stopped before it starts, picking
 * and cancelling presets through ListScreen, and the info and review buttons.
 */
package com.quadatia.whistle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WhipActivityTest {

    private final WhipActivity activity = Robolectric.buildActivity(WhipActivity.class).setup().get();

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private String label() {
        return ((TextView) activity.findViewById(Ids.seek_label)).getText().toString();
    }

    /**
     * Returns the first live ToneThread found, or null; if several are running, which one comes
     * back depends on the map's order.
     */
    private static ToneThread liveToneThread() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof ToneThread && thread.isAlive()) return (ToneThread) thread;
        }
        return null;
    }

    @Test
    public void startShowsControlsOnObserver() {
        Observer app = (Observer) RuntimeEnvironment.getApplication();
        for (int id : new int[]{Ids.power_bt, Ids.gridbt, Ids.gearbt, Ids.infobt, Ids.reviewbt}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        // Preset 0, 1000 Hz, is selected at creation.
        assertEquals("1000 Hz", label());
        assertSame(activity, app.currentActivity);
        // Only checks that some observer is registered on the process lifecycle, not which one.
        assertTrue(((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount() > 0);
    }

    @Test
    public void powerButtonStartsAndStopsTheTone() throws Exception {
        View power = activity.findViewById(Ids.power_bt);
        // Backgrounds are compared by constant state because getDrawable returns a new Drawable
        // object on each call.
        assertSame(activity.getDrawable(Drawables.bt_off).getConstantState(), power.getBackground().getConstantState());
        power.performClick();
        ToneThread tone = liveToneThread();
        assertNotNull(tone);
        assertSame(activity.getDrawable(Drawables.bt_on).getConstantState(), power.getBackground().getConstantState());
        // Stop once the thread writes to its AudioTrack, so it has begun its loop.
        long deadline = System.currentTimeMillis() + 5000;
        // Polls every 5 ms for up to 5 s; once the deadline passes, the test clicks anyway and
        // relies on the join below.
        while (!Arrays.toString(tone.getStackTrace()).contains("AudioTrack") && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        power.performClick();
        // Waits up to 5 s for the thread to end; the next assertion fails if it is still running.
        tone.join(5000);
        assertFalse(tone.isAlive());
        assertSame(activity.getDrawable(Drawables.bt_off).getConstantState(), power.getBackground().getConstantState());
    }

    @Test
    public void toneStoppedBeforeItsThreadRunsEnds() throws Exception {
        ToneThread tone = new ToneThread();
        // The stop comes before start, so the thread must notice it when it runs and end instead
        // of looping.
        tone.stopTone();
        tone.start();
        tone.join(5000);
        assertFalse(tone.isAlive());
    }

    @Test
    public void presetPickedInGridSetsFrequencyAndCloseKeepsIt() {
        Intent pick = click(Ids.gridbt);
        assertEquals(ListScreen.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> labels = pick.getStringArrayListExtra("listCountry");
        // The label and icon lists are expected to match in size, one icon per row.
        assertEquals(((ArrayList<?>) pick.getSerializableExtra("listFlag")).size(), labels.size());

        ListScreen list = Robolectric.buildActivity(ListScreen.class, pick).setup().get();
        GridView grid = list.findViewById(Ids.gridView1);
        // Row 2 is built straight from the adapter; it is the 10000 Hz preset.
        View row = grid.getAdapter().getView(2, null, grid);
        assertEquals(labels.get(2), ((TextView) row.findViewById(Ids.textView1)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(Ids.imageView1)).getDrawable());
        grid.performItemClick(row, 2, 0);
        assertTrue(list.isFinishing());
        // The result is not delivered automatically here, so it is handed to the main screen's
        // onActivityResult by hand.
        shadowOf(activity).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(labels.get(2), label());

        pick = click(Ids.gridbt);
        list = Robolectric.buildActivity(ListScreen.class, pick).setup().get();
        list.findViewById(Ids.closebt).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
        // A cancelled result must leave the earlier pick, so the label still reads "10000 Hz".
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, shadowOf(list).getResultIntent());
        assertEquals(labels.get(2), label());
    }

    @Test
    public void infoButtonOpensInfoScreenAndCloseFinishesIt() {
        Intent info = click(Ids.infobt);
        assertEquals(info_screen.class.getName(), info.getComponent().getClassName());
        info_screen screen = Robolectric.buildActivity(info_screen.class, info).setup().get();
        screen.findViewById(Ids.closebt).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void reviewButtonOpensStorePage() {
        Intent review = click(Ids.reviewbt);
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertEquals("market://details?id=com.quadatia.whistle", review.getDataString());
    }
}
