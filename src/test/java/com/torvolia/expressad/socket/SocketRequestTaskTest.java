package com.torvolia.expressad.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.torvolia.expressad.foundation.entity.RequestConfig;
import com.torvolia.expressad.socket.entity.SocketRequestParams;
import com.torvolia.expressad.socket.entity.SocketResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The test plays the ad's click server on 127.0.0.1 and runs each task as its task runner would. */
@RunWith(RobolectricTestRunner.class)
public class SocketRequestTaskTest {

    private HttpServer server;
    private String base;
    /**
     * Concurrent collections, because the server handles requests on its own threads while the
     * test thread reads them.
     */
    private final Map<String, String[]> routes = new ConcurrentHashMap<>();
    private final List<String> requested = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the OS pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requested.add(path);
            String[] route = routes.getOrDefault(path, new String[]{"404", "missing"});
            int status = Integer.parseInt(route[0]);
            // Redirects get an empty body and a Location header; every other status sends the
            // route's second value as its body.
            byte[] body = status / 100 == 3 ? new byte[0] : route[1].getBytes(StandardCharsets.UTF_8);
            if (status / 100 == 3) exchange.getResponseHeaders().add("Location", route[1]);
            // A length of -1 tells HttpServer that no body follows, which covers redirects and
            // empty bodies.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void route(String path, int status, String locationOrBody) {
        routes.put(path, new String[]{String.valueOf(status), locationOrBody});
    }

    private static SocketResult run(String url) {
        SocketRequestTask task = new SocketRequestTask(new SocketRequestParams(RuntimeEnvironment.getApplication(),
                url, "test-agent", null, new RequestConfig(), false, false, 5000, false));
        List<SocketResult> results = new ArrayList<>();
        task.setListener(results::add);
        // run is called directly, so the task finishes on the test thread before the results are
        // read.
        task.run();
        assertEquals(1, results.size());
        return results.get(0);
    }

    private static int reports(String url) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SocketErrorReporter")) {
            // The trailing space stops a URL ending in "/a" from matching a longer one such as
            // "/ab".
            if (item.msg.startsWith(url + " ")) count++;
        }
        return count;
    }

    @Test
    public void redirectChainEndingIn200IsLoaded() {
        route("/a", 302, base + "/b");
        route("/b", 301, base + "/c");
        route("/c", 200, "landing");
        SocketResult result = run(base + "/a");
        assertEquals(base + "/c", result.getUrl());
        assertEquals("landing", result.getContent());
        assertEquals(200, result.getCode());
        // Two redirects were followed before the 200 at /c.
        assertEquals(2, result.getRedirectCount());
        assertTrue(result.isSuccess());
        // /c is requested twice and /a and /b once each.
        assertEquals(Arrays.asList("/a", "/b", "/c", "/c"), requested);
    }

    @Test
    public void relativeLocationIsResolvedOnlyOnce() {
        route("/a", 307, "/b");
        route("/b", 302, "/c");
        SocketResult result = run(base + "/a");
        // The first relative Location, /b, is resolved against base and fetched; the second, /c,
        // comes back unresolved as the result URL and is never requested.
        assertEquals("/c", result.getUrl());
        assertEquals(Arrays.asList("/a", "/b"), requested);
    }

    @Test
    public void relativeLocationFollowsTheHostOfTheLastRedirect() {
        String other = "http://localhost:" + server.getAddress().getPort();
        route("/a", 302, other + "/b");
        route("/b", 302, "/c");
        route("/c", 200, "landing");
        SocketResult result = run(base + "/a");
        // The relative /c resolves against the localhost host of the previous redirect, not the
        // starting 127.0.0.1.
        assertEquals(other + "/c", result.getUrl());
        assertEquals("landing", result.getContent());
    }

    @Test
    public void storeLinkEndsTheChain() {
        route("/a", 302, "market://details?id=com.example.app");
        SocketResult result = run(base + "/a");
        assertEquals("market://details?id=com.example.app", result.getUrl());
        assertTrue(result.isSuccess());
        assertEquals(Arrays.asList("/a"), requested);
    }

    @Test
    public void onlyAFailedFirstRequestIsReported() throws IOException {
        run(base + "/gone");
        // A 404 on the first URL is logged once under SocketErrorReporter.
        assertEquals(1, reports(base + "/gone"));

        route("/a", 302, base + "/later");
        run(base + "/a");
        // /later also answers 404, but it is reached through a redirect, so nothing is logged for
        // it.
        assertEquals(0, reports(base + "/later"));

        int port;
        // Binding a socket and then closing it yields a port with nothing listening, so the
        // connection is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = closed.getLocalPort();
        }
        String refused = "http://127.0.0.1:" + port + "/a";
        SocketResult result = run(refused);
        assertFalse(result.getErrorMessage().isEmpty());
        assertEquals(1, reports(refused));
    }

    @Test
    public void tcpUrlGoesThroughTheTcpRequester() {
        route("/t", 200, "over tcp");
        // Same local server, but the tcp scheme routes the request through the task's TCP
        // requester, and the body comes back the same.
        SocketResult result = run("tcp://127.0.0.1:" + server.getAddress().getPort() + "/t");
        assertEquals("over tcp", result.getContent());
        assertEquals(Arrays.asList("/t"), requested);
    }
}
