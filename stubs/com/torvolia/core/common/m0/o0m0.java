// Stand-in for the bundled ad SDK (not served by any registry): a unit group's info, as the ad
// server sends it.
package com.torvolia.core.common.m0;

public class o0m0 {
    private final long refreshInterval;

    public o0m0(long refreshIntervalMs) {
        this.refreshInterval = refreshIntervalMs;
    }

    /** The unit group's own refresh interval in ms. */
    public long oo0n() {
        return refreshInterval;
    }
}
