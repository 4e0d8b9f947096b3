// Stand-in for the bundled ad SDK (not served by any registry): the final-URL check and the web
// load that SocketRequestTask hands a 200 to.
package com.torvolia.expressad.socket;

import android.content.Context;

import com.torvolia.expressad.foundation.utils.UrlChecker;
import com.torvolia.expressad.socket.entity.SocketResponse;
import com.torvolia.expressad.socket.entity.SocketResult;

import java.util.concurrent.Semaphore;

public class SocketRequestHelper {
    /** True for a final URL, which then becomes the result's URL. */
    public static boolean checkUrl(String url, SocketResult result) {
        if (!UrlChecker.Rules.isFinalUrl(url)) return false;
        result.setUrl(url);
        return true;
    }

    /** Loads the result's URL; the callback reports to the listener and releases the permit. */
    public static void loadUrl(SocketResult result, SocketResponse response, String userAgent,
                               String referer, Context context, SocketWebLoader.Callback callback,
                               SocketRequestListener listener, Semaphore semaphore) {
        new SocketWebLoader(callback).load(result.getUrl());
        semaphore.acquireUninterruptibly();
    }
}
