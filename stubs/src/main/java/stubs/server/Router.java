// Part of the backend stand-in server (stands in for the app's remote servers).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Path -> handler. The kind of a route fixes how its request is read and its answer wrapped:
 * MW  middleware "/app/...htm": body data=DES(json) keyed by the timeStamp header; answer
 *     {"resCode":"00100000","obj":DES(payload),"msg":..}; used by the BLS ids (requests_config.csv),
 *     ApiManager.queryMiddlewareApi and NetworkHelper.query.
 * QH  "/h5-web/...": multipart/form fields; answer {"success":true,"obj":payload,"msg":..}.
 * OPEN open-API service name (NetworkHelper.queryOpenApi, POST JSON to /blgroup-openapi with
 *     "method"); answer {"resCode":"00100000","obj":payload,"msg":..}.
 * RAW a path prefix answered by the handler itself (images).
 */
public final class Router {

    public enum Kind { MW, QH, OPEN }

    /** Writes the whole HTTP answer itself. */
    public interface RawHandler {
        void handle(HttpExchange exchange, State state) throws IOException;
    }

    static final class Route {
        final Kind kind;
        final ApiHandler handler;

        Route(Kind kind, ApiHandler handler) {
            this.kind = kind;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Route> openServices = new LinkedHashMap<>();
    private final Map<String, RawHandler> rawPrefixes = new LinkedHashMap<>();

    public Router mw(String path, ApiHandler handler) {
        return put(routes, normalize(path), new Route(Kind.MW, handler));
    }

    public Router qh(String path, ApiHandler handler) {
        return put(routes, normalize(path), new Route(Kind.QH, handler));
    }

    public Router open(String serviceName, ApiHandler handler) {
        return put(openServices, serviceName, new Route(Kind.OPEN, handler));
    }

    public Router raw(String pathPrefix, RawHandler handler) {
        if (rawPrefixes.put(normalize(pathPrefix), handler) != null) {
            throw new IllegalStateException("route registered twice: " + pathPrefix);
        }
        return this;
    }

    private Router put(Map<String, Route> map, String key, Route route) {
        if (map.put(key, route) != null) {
            throw new IllegalStateException("route registered twice: " + key);
        }
        return this;
    }

    Route find(String path) {
        return routes.get(normalize(path));
    }

    Route findOpen(String serviceName) {
        return openServices.get(serviceName);
    }

    RawHandler findRaw(String path) {
        String p = normalize(path);
        for (Map.Entry<String, RawHandler> e : rawPrefixes.entrySet()) {
            if (p.startsWith(e.getKey())) {
                return e.getValue();
            }
        }
        return null;
    }

    public boolean has(String path) {
        return routes.containsKey(normalize(path));
    }

    static String normalize(String path) {
        String p = path == null ? "/" : path.replaceAll("/{2,}", "/");
        return p.startsWith("/") ? p : "/" + p;
    }
}
