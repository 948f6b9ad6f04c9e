// Stand-in for the app's API server: a local HTTP server answering every endpoint of http/api/*.kt.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the app's REST calls with the {code, msg, data} envelope (code 200 = success). Calls
 * whose path has no "authPass" need the token the app sends raw in the Authorization header;
 * without a live one they get code 401, which the app takes as "not logged in / login expired".
 * All state is in memory and starts from apiserver/seed.json on every start.
 */
public final class ApiServer {

    private static final String SEARCH_ALL = "course/search/authPass/all/";

    interface Handler {
        JsonElement handle(Req req);
    }

    /** Handlers by "METHOD path" (path without the leading "/"). */
    static final class Router {
        private final Map<String, Handler> routes = new HashMap<>();

        void on(String method, String path, Handler h) {
            routes.put(method + " " + path, h);
        }

        Handler find(String method, String path) {
            Handler h = routes.get(method + " " + path);
            if (h == null) h = routes.get(method + " " + (path.endsWith("/") ? path.substring(0, path.length() - 1) : path + "/"));
            return h;
        }

        boolean knows(String path) {
            for (String key : routes.keySet()) {
                String p = key.substring(key.indexOf(' ') + 1);
                if (p.equals(path) || p.equals(path + "/") || (p + "/").equals(path)) return true;
            }
            return false;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Store store;
    private final Router router = new Router();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        Views views = new Views(store);
        ContentRoutes content = new ContentRoutes(store, views);
        new AccountRoutes(store, views).register(router);
        content.register(router);
        new SocialRoutes(store, views, content).register(router);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "apiserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with fresh state from the seed. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API server on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** For example "http://127.0.0.1:8080/"; ends in "/" as Retrofit requires. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to the phone, as its owner would read it; null if none was sent. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSms.get(phone);
        }
    }

    /**
     * Publishes a new app release, as the operator would: the version check then offers it, and
     * its package is served (as a seed file) at files/seed/app-<versionCode>.apk.
     */
    public void releaseApp(String versionCode, int updateFlag, String versionContent) {
        synchronized (store) {
            Model.AppVersion av = store.seed.appVersion;
            av.versionCode = versionCode;
            av.updateFlag = updateFlag;
            av.versionContent = versionContent;
            av.downloadUrl = baseUrl + "files/seed/app-" + versionCode + ".apk";
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = start(port);
        System.out.println("[api] serving " + server.baseUrl());
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            while (path.startsWith("/")) path = path.substring(1);
            if (path.startsWith("files/")) {
                serveFile(ex, URLDecoder.decode(path.substring(6), StandardCharsets.UTF_8));
            } else if (ex.getRequestMethod().equalsIgnoreCase("PUT")) {
                putObject(ex, URLDecoder.decode(path, StandardCharsets.UTF_8));
            } else if (isObject(path)) {
                serveFile(ex, path);
            } else {
                serveApi(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, envelope(500, "服务器发生错误", null));
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, String rawPath) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        Req req = new Req();
        String path = rawPath;
        if (rawPath.startsWith(SEARCH_ALL)) {
            req.pathParam = URLDecoder.decode(rawPath.substring(SEARCH_ALL.length()).replace("+", "%2B"), StandardCharsets.UTF_8);
            path = SEARCH_ALL;
        } else {
            path = URLDecoder.decode(rawPath, StandardCharsets.UTF_8);
        }
        Handler handler = router.find(method, path);
        if (handler == null) {
            int status = router.knows(path) ? 405 : 404;
            send(ex, status, envelope(status, status == 405 ? "请求方法不支持" : "请求地址不存在", null));
            return;
        }
        readQuery(ex.getRequestURI().getRawQuery(), req.query);
        byte[] body = readAll(ex.getRequestBody());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")
                ? Multipart.boundary(contentType) : null;
        if (boundary != null) {
            req.parts = Multipart.parse(body, boundary);
        } else if (body.length > 0) {
            try {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) req.body = json.getAsJsonObject();
            } catch (JsonParseException ignored) {
                // Not JSON: the handler sees an empty body.
            }
        }
        String token = ex.getRequestHeaders().getFirst("Authorization");
        if (token != null) {
            token = token.trim();
            if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        }
        req.token = token;
        JsonObject answer;
        synchronized (store) {
            req.user = store.userByToken(token);
            try {
                if (req.user == null && !path.contains("authPass")) {
                    throw new ApiException(ApiException.TOKEN,
                            token == null || token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
                }
                answer = envelope(200, "success", handler.handle(req));
            } catch (ApiException e) {
                answer = envelope(e.code, e.getMessage(), null);
            }
        }
        send(ex, 200, answer);
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Object storage (the app's OSS uploads, sent here by the system property badminton.oss.url):
     * a PUT keeps the body under its path, which is then served at that same URL.
     */
    private void putObject(HttpExchange ex, String name) throws IOException {
        byte[] data = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        synchronized (store) {
            store.files.put(name, new Files.Stored(data, type == null || type.isEmpty() ? Files.guessType(name) : type));
        }
        ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(data)) + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(200, -1);
    }

    private boolean isObject(String path) {
        synchronized (store) {
            return store.files.containsKey(path);
        }
    }

    /** Uploads and seed media; honours "Range: bytes=N-" so downloads can resume. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        Files.Stored f;
        synchronized (store) {
            f = store.files.get(name);
        }
        if (f == null && name.startsWith("seed/") && !name.contains("..")) f = Files.seedFile(name);
        if (f == null) {
            send(ex, 404, envelope(404, "文件不存在", null));
            return;
        }
        int from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String start = range.substring(6, range.indexOf('-') < 0 ? range.length() : range.indexOf('-'));
            try {
                from = Math.max(0, Integer.parseInt(start.trim()));
            } catch (NumberFormatException ignored) {
                from = 0;
            }
        }
        ex.getResponseHeaders().set("Content-Type", f.type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        if (from > 0) {
            if (from >= f.data.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + f.data.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (f.data.length - 1) + "/" + f.data.length);
        }
        int length = f.data.length - from;
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(from > 0 ? 206 : 200, -1);
            return;
        }
        ex.sendResponseHeaders(from > 0 ? 206 : 200, length == 0 ? -1 : length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(f.data, from, length);
        }
    }

    private static void readQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String val = eq < 0 ? "" : pair.substring(eq + 1);
            into.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(val, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
