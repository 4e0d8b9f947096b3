// Stand-in for the bundled ad SDK (not served by any registry): the ad server's failure report is
// written to the Android log instead.
package com.torvolia.expressad.socket.report;

import android.util.Log;

import com.torvolia.expressad.foundation.entity.RequestConfig;

public class SocketErrorReporter {
    private static final SocketErrorReporter INSTANCE = new SocketErrorReporter();

    public static SocketErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(String url, String errorMessage, RequestConfig config, String referer,
                       boolean useCache, boolean useSsl, int timeout) {
        Log.w("SocketErrorReporter", url + " failed: " + errorMessage);
    }
}
