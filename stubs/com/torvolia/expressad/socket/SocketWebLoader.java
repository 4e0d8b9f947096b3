// Stand-in for the bundled ad SDK (not served by any registry): its browser-like loader, fetching
// through HttpRequester and telling the callback of each redirect and of the end.
package com.torvolia.expressad.socket;

import com.torvolia.expressad.socket.entity.SocketResponse;

import java.net.URI;

public class SocketWebLoader {
    private static final int MAX_REDIRECTS = 20;

    public interface Callback {
        boolean isStopped();

        void onFinish(String url, String content);

        void onError(String url, String message, String content);

        boolean onOverrideUrl(String url);

        boolean onRedirect(String url);
    }

    private final Callback callback;

    public SocketWebLoader(Callback callback) {
        this.callback = callback;
    }

    public void load(String url) {
        HttpRequester requester = new HttpRequester();
        for (int hop = 0; hop <= MAX_REDIRECTS && !callback.isStopped(); hop++) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                if (!callback.onOverrideUrl(url)) callback.onError(url, "cannot load " + url, null);
                return;
            }
            SocketResponse response = requester.request(url, false, url.startsWith("https"), null);
            if (response.errorMessage != null) {
                callback.onError(url, response.errorMessage, response.content);
                return;
            }
            if (response.statusCode / 100 != 3 || response.location == null) {
                if (response.statusCode == 200) callback.onFinish(url, response.content);
                else callback.onError(url, "HTTP " + response.statusCode, response.content);
                return;
            }
            url = URI.create(url).resolve(response.location).toString();
            if (callback.onRedirect(url)) return;
        }
        if (!callback.isStopped()) callback.onError(url, "too many redirects", null);
    }
}
