// Stand-in for the bundled ad SDK (not served by any registry): a click URL request's values.
package com.torvolia.expressad.socket.entity;

import android.content.Context;

import com.torvolia.expressad.foundation.entity.RequestConfig;

public class SocketRequestParams {
    private final Context context;
    private final String url;
    private final String userAgent;
    private final String referer;
    private final RequestConfig config;
    private final boolean useCache;
    private final boolean useSsl;
    private final int timeout;
    private final boolean encodeUrl;

    public SocketRequestParams(Context context, String url, String userAgent, String referer,
                               RequestConfig config, boolean useCache, boolean useSsl, int timeout,
                               boolean encodeUrl) {
        this.context = context;
        this.url = url;
        this.userAgent = userAgent;
        this.referer = referer;
        this.config = config;
        this.useCache = useCache;
        this.useSsl = useSsl;
        this.timeout = timeout;
        this.encodeUrl = encodeUrl;
    }

    public Context getContext() { return context; }

    public String getUrl() { return url; }

    public String getUserAgent() { return userAgent; }

    public String getReferer() { return referer; }

    public RequestConfig getConfig() { return config; }

    public boolean isUseCache() { return useCache; }

    public boolean isUseSsl() { return useSsl; }

    public int getTimeout() { return timeout; }

    public boolean isEncodeUrl() { return encodeUrl; }
}
