package com.prirovan;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The backend as the tests see it: an HTTP server on this machine that answers each path with the
 * reply a test sets and records the bodies it was sent. It sets api.base before Api is loaded, so
 * touch it (a static field of the test class) before the app's classes load.
 */
public final class TestServer {
    public static final String BASE;
    private static final Map<String, String> replies = new ConcurrentHashMap<>();
    /** Each request as "path body", in the order they came. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    static {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                requests.add(path + " " + read(exchange.getRequestBody()));
                String reply = replies.getOrDefault(path, "{\"status\":0,\"msg\":\"no reply set for " + path + "\"}");
                byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
            BASE = "http://127.0.0.1:" + server.getAddress().getPort();
            System.setProperty("api.base", BASE);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private TestServer() {
    }

    /** Answers every request to the path of url (an Api URL) with json; clears nothing else. */
    public static void reply(String url, String json) {
        replies.put(url.substring(BASE.length()), json);
    }

    /** Forgets the replies and the recorded requests, and lets clicks through: call it in each test's @Before. */
    public static void reset() {
        replies.clear();
        requests.clear();
        // ButterKnife's click guard is one static flag: a test that ended on a click leaves it off.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The body of the last request sent to url (an Api URL), or null when none was. */
    public static String lastBody(String url) {
        String path = url.substring(BASE.length()) + " ";
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).startsWith(path)) {
                return requests.get(i).substring(path.length());
            }
        }
        return null;
    }

    /** Runs the main looper until done holds (a request's reply has reached the screen), 5 s at most. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the requests under way finish and their callbacks run, for a test that expects no change. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
