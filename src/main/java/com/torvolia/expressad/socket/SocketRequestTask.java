/*
 * Resolves a starting URL by requesting it over TCP or HTTP(S) and following redirect responses,
 * then either passes the result straight to the listener or hands it to
 * SocketRequestHelper.loadUrl for loading. execute first calls resolveUrl, which fills a
 * SocketResult and keeps the last SocketResponse in a field. When loading is needed, the callback
 * object is passed along with the shared semaphore. Each callback path ends in complete, which
 * marks success, notifies the listener and releases one permit. Cancellation is read from the
 * inherited taskState before each request and again after resolution.
 */
package com.torvolia.expressad.socket;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.torvolia.expressad.foundation.entity.RequestConfig;
import com.torvolia.expressad.foundation.thread.task.CommonTask;
import com.torvolia.expressad.foundation.utils.UrlChecker;
import com.torvolia.expressad.params.UrlSuffixBuilder;
import com.torvolia.expressad.socket.entity.SocketRequestParams;
import com.torvolia.expressad.socket.entity.SocketResponse;
import com.torvolia.expressad.socket.entity.SocketResult;
import com.torvolia.expressad.socket.report.SocketErrorReporter;

import java.net.URI;
import java.util.concurrent.Semaphore;

public final class SocketRequestTask extends CommonTask {

    /**
     * Request type values that resolveUrl stores in the result only when a request fails: 1 for
     * https, 2 for other non-tcp URLs, 3 for tcp.
     */
    public static final int TYPE_HTTP = 2;

    /**
     * Caps the requests in one resolution; if all ten responses are redirects, the loop ends
     * without setting the result URL to the last target.
     */
    private static final int MAX_REDIRECTS = 10;

    public static final int TYPE_TCP = 3;

    public static final int TYPE_HTTPS = 1;

    private static final String TAG = "SocketRequestTask";
    /**
     * Starts with zero permits, so awaitSignal blocks until complete releases one; the same
     * semaphore is handed to loadUrl.
     */
    private final Semaphore semaphore = new Semaphore(0);

    private SocketRequestListener listener;
    private SocketResult result;
    private String url;
    private String userAgent;
    private Context context;
    private String referer;
    private RequestConfig config;
    private SocketTaskState state;
    private boolean useCache;
    private boolean useSsl;
    private int timeout;
    private SocketResponse socketResponse;
    private boolean encodeUrl;

    public SocketRequestTask(final SocketRequestParams params) {
        context = params.getContext();
        url = params.getUrl();
        userAgent = params.getUserAgent();
        referer = params.getReferer();
        config = params.getConfig();
        useCache = params.isUseCache();
        useSsl = params.isUseSsl();
        timeout = params.getTimeout();
        encodeUrl = params.isEncodeUrl();
    }


    private void releaseWait() {
        semaphore.release();
    }

    private void awaitSignal() {
        semaphore.acquireUninterruptibly();
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {
    }

    /**
     * The builder's suffix is appended only when encoding is enabled and the suffix is non-empty;
     * otherwise the URL is returned unchanged.
     */
    private String withSuffix(final String url) {
        if (encodeUrl) {
            final String suffix = UrlSuffixBuilder.getSuffix(url);
            if (!TextUtils.isEmpty(suffix)) {
                return url + suffix;
            }
        }
        return url;
    }

    public final void setState(final SocketTaskState taskStateValue) {
        state = taskStateValue;
    }


    /**
     * Delegates to SocketRequestHelper.checkUrl with the shared result; the callback's onFinish
     * and onError ignore the returned flag.
     */
    private boolean isAllowed(final String url) {
        return SocketRequestHelper.checkUrl(url, result);
    }


    public final void setListener(final SocketRequestListener socketRequestListener) {
        listener = socketRequestListener;
    }

    @Override
    public final void execute() {
        result = new SocketResult();
        result.setUrl(url);
        this.result = resolveUrl(url);
        // Any non-null result with a non-empty URL is marked successful here, including one where
        // resolveUrl stopped after an error response.
        if (this.result != null && !TextUtils.isEmpty(this.result.getUrl())) {
            this.result.setSuccess(true);
        }

        // A task stopped during resolution still notifies the listener, which then receives the
        // null that resolveUrl returned.
        if (taskState != CommonTask.State.RUNNING) {
            if (listener != null) {
                listener.onResult(this.result);
            }
            return;
        }
        // The last response's status code goes into the result before loading, so the listener
        // sees the code of the final request.
        if (this.result.isNeedLoad()) {
            if (socketResponse != null) {
                this.result.setCode(socketResponse.statusCode);
            }
            SocketRequestHelper.loadUrl(this.result, socketResponse, userAgent, referer, context, callback, listener, semaphore);
        } else {
            if (listener != null) {
                listener.onResult(this.result);
            }
        }

    }


    /**
     * isStopped always returns false, so the loader is never asked to stop through this callback.
     */
    private final SocketWebLoader.Callback callback = new SocketWebLoader.Callback() {
        @Override
        public final boolean isStopped() {
            return false;
        }

        @Override
        public final void onFinish(final String url, final String content) {
            isAllowed(url);
            result.setContent(content);
            complete();
        }

        @Override
        public final void onError(final String url, final String errorMessage, final String content) {
            if (!TextUtils.isEmpty(errorMessage)) {
                result.setErrorMessage(errorMessage);
            }
            if (!TextUtils.isEmpty(content)) {
                result.setContent(content);
            }
            isAllowed(url);
            complete();
        }

        // Completes only when the URL passes the check, and returns the same flag to the loader.
        @Override
        public final boolean onOverrideUrl(final String url) {
            boolean allowed = isAllowed(url);
            if (allowed) {
                complete();
            }
            return allowed;
        }

        @Override
        public final boolean onRedirect(final String url) {
            boolean allowed = isAllowed(url);
            if (allowed) {
                complete();
            }
            return allowed;
        }

        // Synchronizes on the callback instance; each call notifies the listener again and adds
        // one more permit, so repeated callbacks release repeated waits.
        private void complete() {
            synchronized (this) {
                result.setSuccess(true);
                if (listener != null) {
                    listener.onResult(result);
                }
                releaseWait();
            }
        }
    };


    private SocketResult resolveUrl(final String url) {
        String localUrl = withSuffix(url);
        SocketResult result = new SocketResult();
        TcpRequester tcpHelper = new TcpRequester();

        HttpRequester httpHelper = new HttpRequester();
        String protocol = "";
        String host = "";
        int type;
        try {
            // Scheme and authority are read only from network URLs; a parse failure leaves them
            // empty, so a relative first redirect then falls to the final else branch.
            if (URLUtil.isNetworkUrl(localUrl)) {
                URI uri = URI.create(localUrl);
                protocol = uri.getScheme();
                host = uri.getRawAuthority();
            }
        } catch (Exception ignored) {
        }
        // Follows redirects until a final response, an error or the redirect limit
        for (int i = 0; i < MAX_REDIRECTS; i++) {
            // Cancellation is checked before each request, and the partial result is discarded by
            // returning null.
            if (taskState != CommonTask.State.RUNNING) {
                return null;
            }
            // The prefix checks are case-sensitive.
            if (localUrl.startsWith("tcp")) {
                socketResponse = tcpHelper.request(localUrl, config, useCache, useSsl);
                type = TYPE_TCP;
            } else {
                socketResponse = httpHelper.request(localUrl, useCache, useSsl, config);
                type = localUrl.startsWith("https") ? TYPE_HTTPS : TYPE_HTTP;
            }
            if (socketResponse == null) {
                result.setUrl(localUrl);
                result.setSuccess(false);
                break;
            } else {
                if (!TextUtils.isEmpty(socketResponse.errorMessage)) {
                    result.setUrl(localUrl);
                    result.setErrorMessage(socketResponse.errorMessage);
                    result.setRequestType(type);
                    result.setCode(socketResponse.getErrorCode());
                    result.setSuccess(false);
                    // Failures are reported only for the first request in the chain, not for
                    // redirect targets.
                    if (i == 0) {
                        SocketErrorReporter.getInstance().report(localUrl, socketResponse.errorMessage, config, referer, useCache, useSsl, timeout);
                    }
                    break;
                }

                // A 200 ends resolution with its content kept and marks the result for loading.
                if (socketResponse.statusCode == 200) {
                    result.setNeedLoad(true);
                    result.setUrl(localUrl);
                    result.setSuccess(true);
                    result.setContent(socketResponse.content);
                    break;
                }

                if (socketResponse.statusCode == 301 || socketResponse.statusCode == 302 || socketResponse.statusCode == 303
                        || socketResponse.statusCode == 307 || socketResponse.statusCode == 308) {

                    result.setSuccess(true);
                    result.increaseRedirectCount();
                    // A redirect without a location is treated as the final URL and loaded as is.
                    if (TextUtils.isEmpty(socketResponse.location)) {
                        result.setNeedLoad(true);
                        result.setUrl(localUrl);
                        break;
                    }
                    final String location = socketResponse.location;
                    // Matches both http and https targets, since the check is a prefix test.
                    if (location.startsWith("http")) {
                        localUrl = location;
                        // A later relative location is resolved against this URL's scheme and host.
                        Uri locationUri = Uri.parse(location);
                        protocol = locationUri.getScheme();
                        host = locationUri.getEncodedAuthority();
                    } else if (location.startsWith("/") && !TextUtils.isEmpty(protocol) && !TextUtils.isEmpty(host)) {
                        // A relative location is resolved once against the last absolute URL's scheme and host (with its port)
                        localUrl = protocol + "://" + host + location;
                        // Clearing these prevents a second consecutive relative location from
                        // being joined to the same host.
                        host = null;
                        protocol = null;
                    } else {
                        result.setNeedLoad(true);
                        result.setUrl(location);
                        break;
                    }
                    // A target that the checker treats as final stops the chain before any suffix
                    // is added.
                    if (UrlChecker.Rules.isFinalUrl(localUrl)) {
                        result.setNeedLoad(true);
                        result.setUrl(localUrl);
                        break;
                    }
                    localUrl = withSuffix(localUrl);
                } else {
                    result.setNeedLoad(false);
                    result.setUrl(localUrl);
                    if (i == 0) {
                        SocketErrorReporter.getInstance().report(localUrl, socketResponse.errorMessage, config, referer, useCache, useSsl, timeout);
                    }
                    break;
                }
            }
        }
        return result;
    }


}
