// Stand-in for the bundled ad SDK (not served by any registry): a placement's strategy, as the ad
// server sends it.
package com.torvolia.core.o0;

public class mn {
    private final int autoRefresh;
    private final int refreshType;
    private final long refreshInterval;

    /**
     * @param autoRefresh 1 turns auto refresh on
     * @param refreshType 2 takes the unit group's interval
     * @param refreshIntervalMs the placement's interval
     */
    public mn(int autoRefresh, int refreshType, long refreshIntervalMs) {
        this.autoRefresh = autoRefresh;
        this.refreshType = refreshType;
        this.refreshInterval = refreshIntervalMs;
    }

    public int o00n() {
        return autoRefresh;
    }

    public int mn() {
        return refreshType;
    }

    public long o0o0() {
        return refreshInterval;
    }
}
