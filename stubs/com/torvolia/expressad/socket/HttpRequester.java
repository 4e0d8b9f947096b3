// Stand-in for the bundled ad SDK (not served by any registry): one GET with redirects not
// followed, through HttpURLConnection.
package com.torvolia.expressad.socket;

import com.torvolia.expressad.foundation.entity.RequestConfig;
import com.torvolia.expressad.socket.entity.SocketResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequester {
    private static final int TIMEOUT_MS = 10000;

    public SocketResponse request(String url, boolean useCache, boolean useSsl, RequestConfig config) {
        SocketResponse response = new SocketResponse();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setUseCaches(useCache);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            response.statusCode = connection.getResponseCode();
            response.location = connection.getHeaderField("Location");
            InputStream body = response.statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (body != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = body.read(buffer)) > 0; ) out.write(buffer, 0, n);
                body.close();
                response.content = out.toString("UTF-8");
            }
        } catch (IOException e) {
            response.errorMessage = e.toString();
        } finally {
            if (connection != null) connection.disconnect();
        }
        return response;
    }
}
