// Stand-in for the bundled ad SDK (not served by any registry): the placement strategy store. The
// ad server that fills it is not rebuilt; strategies are kept in memory, put there by whoever
// plays the server.
package com.torvolia.core.o0;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class no {
    private static final no INSTANCE = new no();
    private final Map<String, mn> strategies = new ConcurrentHashMap<>();

    public static no o(Context context) {
        return INSTANCE;
    }

    /** The placement's strategy, or null when the server sent none. */
    public mn o(String placementId) {
        return strategies.get(placementId);
    }

    public void put(String placementId, mn strategy) {
        strategies.put(placementId, strategy);
    }
}
