// Stand-in for the bundled ad SDK (not served by any registry): the SDK's socket protocol is not
// to be had, so the same GET goes to the tcp:// URL's host and port over HTTP.
package com.torvolia.expressad.socket;

import com.torvolia.expressad.foundation.entity.RequestConfig;
import com.torvolia.expressad.socket.entity.SocketResponse;

public class TcpRequester {
    public SocketResponse request(String url, RequestConfig config, boolean useCache, boolean useSsl) {
        return new HttpRequester().request("http" + url.substring(url.indexOf(':')), useCache, useSsl, config);
    }
}
