// Backend stand-in server: answers, on one origin, every endpoint the app calls on its remote
// servers (middleware, QH API, open API) plus placeholder images.
package stubs.server;

import cn.com.ixrarex.bailianmobile.libs.network.DynamicKeyManager;
import cn.com.ixrarex.bailianmobile.libs.network.interceptor.DES;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start: {@code StubServer.main(new String[]{"18080"})} (blocks), or in a test
 * {@code String origin = StubServer.startInProcess();} which binds a free port, sets the system
 * property qh.server to the origin and returns it; {@code StubServer.current()} gives that server
 * (state(), stop()).
 */
public final class StubServer {

    public static final int DEFAULT_PORT = 18080;
    public static final String OPEN_API_PATH = "/blgroup-openapi";

    private static volatile StubServer current;

    private final HttpServer http;
    private final ExecutorService executor;
    private final Router router = new Router();
    private final State state;
    private final String origin;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        origin = "http://127.0.0.1:" + http.getAddress().getPort();
        state = new State(State.loadSeedText(), origin);
        router.raw(Images.PREFIX, new Images());
        for (Domain domain : Domains.ALL) {
            domain.register(router, state);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
    }

    /** Starts on the port (0 = a free one). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        current = server;
        log("stand-in server on " + server.origin);
        return server;
    }

    /** Starts on a free port, points the app at it (qh.server) and returns its origin. */
    public static String startInProcess() throws IOException {
        StubServer server = start(0);
        System.setProperty("qh.server", server.origin);
        return server.origin;
    }

    public static StubServer current() {
        return current;
    }

    public String origin() {
        return origin;
    }

    public State state() {
        return state;
    }

    public Router router() {
        return router;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        if (current == this) {
            current = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
    }

    /** The server's log (stdout); e.g. SMS codes are printed here. */
    public static void log(String message) {
        System.out.println("[stub-server] " + message);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = Router.normalize(exchange.getRequestURI().getPath());
            Router.RawHandler raw = router.findRaw(path);
            if (raw != null) {
                raw.handle(exchange, state);
                return;
            }
            Map<String, String> headers = headers(exchange);
            byte[] body = readAll(exchange.getRequestBody());
            JsonObject answer;
            if (OPEN_API_PATH.equals(path)) {
                answer = openApi(exchange, path, headers, body);
            } else {
                Router.Route route = router.find(path);
                if (route == null) {
                    log("no endpoint: " + exchange.getRequestMethod() + " " + path);
                    send(exchange, 404, Envelopes.openFail("404", "no endpoint " + path));
                    return;
                }
                answer = route.kind == Router.Kind.MW
                        ? middleware(exchange, path, route, headers, body)
                        : qhApi(exchange, path, route, headers, body);
            }
            send(exchange, 200, answer);
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, Envelopes.openFail("500", String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private JsonObject middleware(HttpExchange exchange, String path, Router.Route route, Map<String, String> headers,
                                  byte[] body) throws Exception {
        String timeStamp = headers.get("timestamp");
        if (timeStamp == null) {
            return Envelopes.mwFail("00100002", "缺少timeStamp");
        }
        String key = DynamicKeyManager.getEncryptKey(timeStamp);
        Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
        form.putAll(form(exchange.getRequestURI().getRawQuery()));
        JsonObject params;
        if (form.containsKey("data")) {
            JsonElement p = Json.parse(DES.decryptDES(form.get("data"), key));
            params = p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
        } else {
            params = toJson(form);
        }
        ApiRequest request = new ApiRequest(Router.Kind.MW, path, exchange.getRequestMethod(), headers, params,
                decryptOrNull(headers.get("membertoken"), key), decryptOrNull(headers.get("devicekey"), key), state);
        log(request.toString());
        try {
            return Envelopes.mwOk(route.handler.handle(request), key);
        } catch (ApiException e) {
            return Envelopes.mwFail(e.getCode(), e.getMessage());
        }
    }

    private JsonObject qhApi(HttpExchange exchange, String path, Router.Route route, Map<String, String> headers,
                             byte[] body) {
        Map<String, String> form = new HashMap<>(form(exchange.getRequestURI().getRawQuery()));
        String contentType = headers.get("content-type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            form.putAll(multipart(contentType, body));
        } else {
            form.putAll(form(new String(body, StandardCharsets.UTF_8)));
        }
        ApiRequest request = new ApiRequest(Router.Kind.QH, path, exchange.getRequestMethod(), headers, toJson(form),
                null, null, state);
        log(request.toString());
        try {
            return Envelopes.qhOk(route.handler.handle(request));
        } catch (ApiException e) {
            return Envelopes.qhFail(e.getMessage());
        }
    }

    private JsonObject openApi(HttpExchange exchange, String path, Map<String, String> headers, byte[] body) {
        JsonElement parsed = body.length == 0 ? new JsonObject() : Json.parse(new String(body, StandardCharsets.UTF_8));
        JsonObject json = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        String method = Json.str(json, "method");
        Router.Route route = method == null ? null : router.findOpen(method);
        if (route == null) {
            log("no open-API service: " + method);
            return Envelopes.openFail("00100404", "no service " + method);
        }
        JsonObject params = json.has("params") && json.get("params").isJsonObject()
                ? json.getAsJsonObject("params") : new JsonObject();
        ApiRequest request = new ApiRequest(Router.Kind.OPEN, method, exchange.getRequestMethod(), headers, params,
                Json.str(json, "member_token"), Json.str(json, "sn"), state);
        log(request.toString());
        try {
            return Envelopes.openOk(route.handler.handle(request));
        } catch (ApiException e) {
            return Envelopes.openFail(e.getCode(), e.getMessage());
        }
    }

    private static String decryptOrNull(String text, String key) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return DES.decryptDES(text, key);
        } catch (Exception e) {
            return null;
        }
    }

    private static Map<String, String> headers(HttpExchange exchange) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) {
                map.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
        }
        return map;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (Exception ignore) {
                    map.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return map;
    }

    private static Map<String, String> multipart(String contentType, byte[] body) {
        Map<String, String> map = new HashMap<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return map;
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.UTF_8);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            int n = head.indexOf("name=\"");
            if (n >= 0) {
                map.put(head.substring(n + 6, head.indexOf('"', n + 6)), value);
            }
        }
        return map;
    }

    private static JsonObject toJson(Map<String, String> form) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : form.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        return o;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = Json.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
