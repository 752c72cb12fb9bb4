// Part of the backend stand-in server (stands in for the app's remote servers).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Small JSON helpers for the handlers.
 */
public final class Json {

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    public static JsonElement parse(String text) {
        return new JsonParser().parse(text);
    }

    public static JsonElement tree(Object value) {
        return GSON.toJsonTree(value);
    }

    /** {"k1": v1, "k2": v2, ...} from alternating keys and values (values through Gson). */
    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            o.add(String.valueOf(keyValues[i]), v instanceof JsonElement ? (JsonElement) v : tree(v));
        }
        return o;
    }

    public static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    /** Deep copy, so a handler can change an answer without touching the state. */
    public static <T extends JsonElement> T copy(T element) {
        @SuppressWarnings("unchecked")
        T c = (T) element.deepCopy();
        return c;
    }

    /** A member as text, or null (absent, JSON null). */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
