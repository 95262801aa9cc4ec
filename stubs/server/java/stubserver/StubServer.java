// Stand-in for the app's backend: an in-process HTTP server on 127.0.0.1 answering the paths of unnamed.ApiService.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Start with {@code StubServer s = StubServer.start();}, point SpUtil "real_host" at {@code s.baseUrl()},
 * and {@code s.stop()} at the end. {@code s.store} holds the accounts and content, with test-only setters.
 * Besides the API paths it serves the lesson audio under /audio/ (files in stubs/server/audio) and a
 * solid-colour placeholder PNG for any /img/NAME.png.
 */
public final class StubServer {
    static final String AUDIO_DIR = "stubs/server/audio";

    public final Store store;
    private final Api api;
    private final HttpServer http;
    private final String base;

    private StubServer(Store store) throws IOException {
        this.store = store;
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.api = new Api(store, base);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static StubServer start() {
        return start(Store.load());
    }

    public static StubServer start(Store store) {
        try {
            return new StubServer(store);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "http://127.0.0.1:PORT/", with the trailing slash the app's relative paths need. */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StubServer s = start();
        System.out.println("[stub-server] listening on " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            if (path.startsWith("audio/")) {
                serveAudio(ex, path.substring(6));
                return;
            }
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", placeholderPng(path.substring(4)));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            try (InputStream in = ex.getRequestBody()) {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                byte[] body = in.readAllBytes();
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parse(new String(body, StandardCharsets.UTF_8), params);
                }
                if (path.equals("qiniu/upload")) {
                    // The Qiniu stand-in's upload: the file is the body; the answer is Qiniu's, not the envelope.
                    JsonObject saved = QiniuUpload.save(store, params.get("token"), params.get("key"), body);
                    JsonObject answer = saved != null ? saved : Store.obj("error", "expired token");
                    System.out.println("[stub-server] POST /" + path + " -> " + (saved != null ? 200 : 401));
                    send(ex, saved != null ? 200 : 401, "application/json;charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            JsonObject out = api.call(URLDecoder.decode(path, StandardCharsets.UTF_8), params);
            int status = out == null ? 404 : 200;
            if (out == null) {
                out = Api.envelope(new Api.R(0, "no such path: " + path));
            }
            System.out.println("[stub-server] " + ex.getRequestMethod() + " /" + path + " -> "
                    + out.getAsJsonObject("data").get("code"));
            String json = out.toString().replace("{base}", base);
            send(ex, status, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private void serveAudio(HttpExchange ex, String name) throws IOException {
        Path p = Paths.get(AUDIO_DIR, name);
        if (!name.matches("[a-z0-9-]+\\.wav") || !Files.exists(p)) {
            send(ex, 404, "text/plain", "no such audio".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "audio/wav", Files.readAllBytes(p));
    }

    /** A 64x64 PNG of one colour picked from the name, dark enough for white text on it. */
    static byte[] placeholderPng(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.6f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
