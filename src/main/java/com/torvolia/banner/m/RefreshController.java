/*
 * Schedules a banner refresh for one ad unit. start reads the unit's config, picks a delay and
 * hands refreshTask to a new n_2, while cancel calls n() on that n_2 and clears the scheduled
 * flag. The listener is held weakly, and if it is gone when the task runs, the controller cancels
 * itself. setAdUnitId must be called before start, and so must setAdapter if the unit group's
 * interval should apply.
 */
package com.torvolia.banner.m;

import android.text.TextUtils;

import com.torvolia.banner.unitgroup.api.CustomBannerAdapter;
import com.torvolia.core.common.m0.o0m0;
import com.torvolia.core.common.o0.o0n;
import com.torvolia.core.common.o0n.n_2;
import com.torvolia.core.o0.mn;
import com.torvolia.core.o0.no;

import java.lang.ref.WeakReference;

public class RefreshController {

    n_2 timer;
    WeakReference<com.torvolia.banner.o.n_2> listenerRef;
    String adUnitId;
    CustomBannerAdapter adapter;

    private Runnable refreshTask;

    private boolean scheduled = false;

    public RefreshController(final com.torvolia.banner.o.n_2 listener) {
        listenerRef = new WeakReference<>(listener);
        refreshTask = new Runnable() {
            @Override
            public void run() {
                // Cleared first so isScheduled reports false once the task has run, until start
                // sets it again.
                scheduled = false;
                com.torvolia.banner.o.n_2 listener1 = listenerRef != null ? listenerRef.get() : null;
                if (listener1 != null) {
                    listener1.timeUpRefreshView();
                } else {
                    cancel();
                }
            }
        };
    }

    private void refreshView() {
        com.torvolia.banner.o.n_2 listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            listener.timeUpRefreshView();
        } else {
            cancel();
        }
    }

    public final synchronized void start() {
        if (TextUtils.isEmpty(this.adUnitId)) {
            return;
        }

        mn abBean = no.o(o0n.m().on()).o(adUnitId);
        // Any earlier timer is stopped even if the config below turns out to be missing or
        // disabled, so a disabled unit ends up with no pending refresh.
        if (timer != null) {
            cancel();
        }
        if (abBean == null || abBean.o00n() != 1) {
            return;
        }
        scheduled = true;
        // Prefer the unit group's own interval, then the placement's, with a floor of 2000
        long refreshTime = 0;
        if (abBean.mn() == 2 && adapter != null) {
            o0m0 unitGroupInfo = adapter.getUnitGroupInfo();
            if (unitGroupInfo != null) {
                refreshTime = unitGroupInfo.oo0n();
            }
        }
        if (refreshTime <= 0) {
            refreshTime = abBean.o0o0();
        }
        // Example: if the unit group gives 0 and the placement gives 1500, then 1500 is used and
        // raised to 2000. A unit group value of 30000 is used as is.
        if (refreshTime <= 2000) {
            refreshTime = 2000;
        }
        timer = new n_2(refreshTime, refreshTask, false);
        timer.o();
    }

    public final synchronized void cancel() {
        if (timer != null) {
            timer.n();
        }
        timer = null;
        scheduled = false;
    }

    public final void setAdUnitId(String adUnitID) {
        this.adUnitId = adUnitID;
    }

    public final boolean isScheduled() {
        return scheduled;
    }

    public final void setAdapter(CustomBannerAdapter adapter) {
        this.adapter = adapter;
    }

}
