// Part of the backend stand-in server (stands in for the app's remote servers).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Configuration and CMS resources: config by key (521 / QhQueryConfigByKeyRequest), url-all
 * (login ServiceCfg, 304), site resources (400 / 559 and their twins) and the login ad slot.
 */
public final class CoreApi implements Domain {

    @Override
    public void register(Router router, State state) {
        router.mw("/app/fmsConfig/getKey.htm", CoreApi::configByKey);
        router.mw("/app/login/getUrlAll.htm", req -> Json.copy(req.state().object("serviceCfg")));
        router.mw("/app/site/querySiteResourse.htm", req -> resourceList(req.state(), req.require("resourceId"), req.str("shopId")));
        router.mw("/app/siteResourse/queryResourseV1.htm", CoreApi::resourcesByIds);
        router.mw("/app/site/queryAdDeploy.htm", CoreApi::adDeploy);
    }

    /** {"key":k,"value":text}; non-text values are JSON with quotes written as &quot;. */
    static JsonElement configByKey(ApiRequest req) throws ApiException {
        String key = req.require("key");
        JsonElement value = req.state().object("configs").get(key);
        if (value == null || value.isJsonNull()) {
            throw new ApiException("配置项不存在: " + key);
        }
        String text = value.isJsonPrimitive() ? value.getAsString() : Json.GSON.toJson(value).replace("\"", "&quot;");
        return Json.obj("key", key, "value", text);
    }

    /** Payload is an array of {"resourceId", "onlineDeployList"}, one per requested id. */
    static JsonElement resourcesByIds(ApiRequest req) throws ApiException {
        JsonArray out = new JsonArray();
        for (String id : req.require("resourceIds").split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(resourceList(req.state(), id.trim(), req.str("shopId")));
            }
        }
        return out;
    }

    /** {"otherResource":[{"advList":[deploys of the resource]}]} */
    static JsonElement adDeploy(ApiRequest req) throws ApiException {
        JsonObject other = req.obj("otherresource");
        String id = other == null ? null : Json.str(other, "resourceId");
        if (id == null) {
            throw new ApiException("缺少参数 resourceId");
        }
        JsonObject item = new JsonObject();
        item.add("advList", resourceList(req.state(), id, null).get("onlineDeployList"));
        JsonArray otherResource = new JsonArray();
        otherResource.add(item);
        return Json.obj("otherResource", otherResource);
    }

    /** The online deploys of one resource slot for a shop (slots without shopIds serve every shop). */
    static JsonObject resourceList(State state, String resourceId, String shopId) {
        JsonArray deploys = new JsonArray();
        long now = System.currentTimeMillis();
        synchronized (state) {
            for (JsonElement e : state.list("resources")) {
                JsonObject slot = e.getAsJsonObject();
                if (!resourceId.equals(Json.str(slot, "resourceId")) || !servesShop(slot, shopId)) {
                    continue;
                }
                for (JsonElement d : slot.getAsJsonArray("deploys")) {
                    JsonObject deploy = d.getAsJsonObject();
                    long start = deploy.has("startTime") ? deploy.get("startTime").getAsLong() : 0;
                    long end = deploy.has("endTime") ? deploy.get("endTime").getAsLong() : 0;
                    if ((start == 0 || start <= now) && (end == 0 || now <= end)) {
                        deploys.add(Json.copy(deploy));
                    }
                }
            }
        }
        JsonObject list = new JsonObject();
        try {
            list.addProperty("resourceId", Integer.parseInt(resourceId));
        } catch (NumberFormatException e) {
            list.addProperty("resourceId", resourceId);
        }
        list.add("onlineDeployList", deploys);
        return list;
    }

    private static boolean servesShop(JsonObject slot, String shopId) {
        JsonArray shops = slot.has("shopIds") ? slot.getAsJsonArray("shopIds") : new JsonArray();
        if (shops.size() == 0 || shopId == null) {
            return true;
        }
        for (JsonElement s : shops) {
            if (shopId.equals(s.getAsString())) {
                return true;
            }
        }
        return false;
    }
}
