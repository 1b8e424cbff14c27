// The small working replacement of the app's backend, for development and tests. This file is
// its HTTP side: the JDK's own server on localhost, form POSTs in, JSON out, the placeholder
// images of img/ served as they are; Store.java holds the records and logic.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class BackendServer {

    private final HttpServer http;
    private final Path dir;
    private final Store store;

    private BackendServer(HttpServer http, Path dir) throws IOException {
        this.http = http;
        this.dir = dir;
        this.store = new Store(dir.resolve("seed.json"), baseUrl() + "img/");
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on 127.0.0.1 (0 = a free port) with a fresh copy of the seed. */
    public static BackendServer start(int port) throws IOException {
        Path dir = Paths.get(System.getProperty("stubserver.dir", "stubs/server"));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        try {
            return new BackendServer(http, dir);
        } catch (IOException | RuntimeException e) {
            http.stop(0);
            throw e;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The code last made for that phone by smsCode.do (stands in for the SMS gateway), or null. */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("img/")) {
                Path file = dir.resolve("img").resolve(path.substring(4));
                if (path.substring(4).matches("[\\w-]+\\.png") && Files.isRegularFile(file)) {
                    send(ex, 200, "image/png", Files.readAllBytes(file));
                } else {
                    send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String json;
            int status = 200;
            try {
                json = store.reply(path, form(body));
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                json = "{\"code\":\"500\",\"flag\":false,\"msg\":\"服务器内部错误\",\"data\":null}";
            }
            send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** application/x-www-form-urlencoded, UTF-8 (what OkHttp's FormBody sends). */
    private static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            String value = i < 0 ? "" : pair.substring(i + 1);
            f.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return f;
    }

    /** Runs on its own: port from args[0], else 8080; keeps running until killed. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + server.baseUrl() + " (data: " + server.dir.toAbsolutePath() + ")");
        System.out.println("Seeded accounts (phone / password / authCode / xkOpened / b_code):");
        for (String line : server.store.accounts()) {
            System.out.println("  " + line);
        }
    }
}
