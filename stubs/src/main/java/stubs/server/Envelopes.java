// Part of the backend stand-in server (stands in for the app's remote servers).
package stubs.server;

import cn.com.ixrarex.bailianmobile.libs.network.interceptor.DES;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * The three answer envelopes the app reads.
 */
public final class Envelopes {

    public static final String RES_CODE_OK = "00100000";

    private Envelopes() {
    }

    /** QH API: {"success":true,"obj":payload,"msg":""}. */
    public static JsonObject qhOk(JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("obj", payload == null ? JsonNull.INSTANCE : payload);
        o.addProperty("msg", "");
        return o;
    }

    public static JsonObject qhFail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.add("obj", JsonNull.INSTANCE);
        o.addProperty("msg", msg);
        return o;
    }

    /** Middleware: "obj" is DES(payload JSON text) with the request's key. */
    public static JsonObject mwOk(JsonElement payload, String key) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("resCode", RES_CODE_OK);
        o.addProperty("obj", DES.encryptDES(Json.GSON.toJson(payload == null ? new JsonObject() : payload), key));
        o.addProperty("msg", "成功");
        return o;
    }

    public static JsonObject mwFail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("resCode", code);
        o.addProperty("obj", "");
        o.addProperty("msg", msg);
        return o;
    }

    /** Open API / BLS: {"resCode":"00100000","obj":payload,"msg":""}. */
    public static JsonObject openOk(JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("resCode", RES_CODE_OK);
        o.add("obj", payload == null ? JsonNull.INSTANCE : payload);
        o.addProperty("msg", "");
        return o;
    }

    public static JsonObject openFail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("resCode", code);
        o.addProperty("msg", msg);
        return o;
    }
}
