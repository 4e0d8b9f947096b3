// Stand-in for the bundled ad SDK (not served by any registry): a one-shot timer whose task runs
// on the main looper.
package com.torvolia.core.common.o0n;

import android.os.Handler;
import android.os.Looper;

public class n_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long delayMs;
    private final Runnable task;

    /** The SDK's third argument is not used by this stand-in. */
    public n_2(long delayMs, Runnable task, boolean unused) {
        this.delayMs = delayMs;
        this.task = task;
    }

    public void o() {
        handler.postDelayed(task, delayMs);
    }

    public void n() {
        handler.removeCallbacks(task);
    }
}
