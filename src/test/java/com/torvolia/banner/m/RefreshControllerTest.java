/*
 * Checks how RefreshController times banner refreshes. serve stores a placement strategy (mn) for
 * "unit" in the no store and gives the controller an adapter that reports a unit-group interval.
 * idle advances the main looper, where n_2 posts its task, and refreshes counts listener calls.
 * Refresh type 2 takes the unit-group interval; otherwise, including type 2 with a unit-group
 * interval of 0, the placement interval applies, raised to at least 2000 ms. Auto refresh 0 or a
 * null ad unit id leaves no timer, cancel stops a running one, and a collected listener makes its
 * controller drop its timer.
 */
package com.torvolia.banner.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torvolia.banner.unitgroup.api.CustomBannerAdapter;
import com.torvolia.core.common.m0.o0m0;
import com.torvolia.core.common.o0.o0n;
import com.torvolia.core.o0.mn;
import com.torvolia.core.o0.no;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The test plays the ad server (placement strategies) and the banner (the refresh listener). */
@RunWith(RobolectricTestRunner.class)
public class RefreshControllerTest {

    private int refreshes;
    /**
     * The test holds this listener strongly, so it is never collected.
     */
    private final com.torvolia.banner.o.n_2 listener = () -> refreshes++;
    private final RefreshController controller = new RefreshController(listener);

    @Before
    public void initCore() {
        // Initialises the core's Context, which serve passes to no.o, before the ad unit id is
        // set.
        o0n.m().init(RuntimeEnvironment.getApplication());
        controller.setAdUnitId("unit");
    }

    private void serve(mn strategy, final long unitGroupIntervalMs) {
        no.o(o0n.m().on()).put("unit", strategy);
        controller.setAdapter(new CustomBannerAdapter() {
            @Override
            public o0m0 getUnitGroupInfo() {
                return new o0m0(unitGroupIntervalMs);
            }
        });
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void refreshesAfterUnitGroupIntervalWhenPlacementSaysTwo() {
        serve(new mn(1, 2, 30000), 5000);
        controller.start();
        // 4999 ms is one short of the 5000 ms unit-group interval; the placement's 30000 ms is not
        // used.
        idle(4999);
        assertEquals(0, refreshes);
        idle(1);
        assertEquals(1, refreshes);
    }

    @Test
    public void otherwisePlacementIntervalNeverUnder2000() {
        serve(new mn(1, 1, 30000), 5000);
        controller.start();
        // Refresh type 1 uses the placement's 30000 ms and ignores the 5000 ms unit-group
        // interval.
        idle(29999);
        assertEquals(0, refreshes);
        idle(1);
        assertEquals(1, refreshes);

        // Type 2 with a unit-group interval of 0 falls back to the placement's 1500 ms, which is
        // raised to 2000 ms.
        serve(new mn(1, 2, 1500), 0);
        controller.start();
        idle(1999);
        assertEquals(1, refreshes);
        idle(1);
        assertEquals(2, refreshes);
    }

    @Test
    public void noTimerWhenRefreshOffOrNoAdUnitIdAndCancelStopsIt() {
        serve(new mn(0, 1, 3000), 0);
        controller.start();
        // With auto refresh set to 0, start creates no timer at all.
        assertNull(controller.timer);

        serve(new mn(1, 1, 3000), 0);
        controller.setAdUnitId(null);
        controller.start();
        assertNull(controller.timer);

        controller.setAdUnitId("unit");
        controller.start();
        // cancel right after start, so 10 s of looper time passes with no refresh.
        controller.cancel();
        idle(10000);
        assertEquals(0, refreshes);
    }

    @Test
    public void collectedListenerCancelsTheTimer() {
        // Only the orphan controller refers to this listener, through listenerRef, so the garbage
        // collector may take it.
        RefreshController orphan = new RefreshController(new com.torvolia.banner.o.n_2() {
            @Override
            public void timeUpRefreshView() {
                refreshes++;
            }
        });
        orphan.setAdUnitId("unit");
        serve(new mn(1, 1, 3000), 0);
        orphan.start();
        controller.start();
        // Stops as soon as listenerRef is cleared, trying gc at most 50 times.
        for (int i = 0; i < 50 && orphan.listenerRef.get() != null; i++) System.gc();
        idle(3000);
        // Only the test's own controller refreshed; the orphan's timer ran, found no listener and
        // was set to null.
        assertEquals(1, refreshes);
        assertNull(orphan.timer);
        assertNotNull(controller.timer);
    }
}
