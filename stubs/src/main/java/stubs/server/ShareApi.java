// Part of the backend stand-in server (stands in for the app's remote servers).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Share view models' endpoints (salesman share tasks, "old brings new" invite card, activity page
 * by code; the invite ad slot is CoreApi's queryAdDeploy) and the app update check (355, 65) with
 * the package download; the sdk's stores-by-GPS query (603). Seed sections: shareTasks,
 * shareActivities, shareInvite, appUpdate.
 */
public final class ShareApi implements Domain {

    static final String DOWNLOAD_PREFIX = "/download/";

    @Override
    public void register(Router router, State state) {
        router.mw("/app/share/getShareStationTask.htm", ShareApi::shareStationTask);
        router.mw("/app/share/getOldBringNew.htm", ShareApi::oldBringNew);
        router.mw("/app/share/findDeliveryByCode.htm", ShareApi::deliveryByCode);
        router.mw("/app/version/queryUpdateFlag.htm", ShareApi::updateFlag);
        router.mw("/app/version/checkUpdate.htm", ShareApi::checkUpdate);
        router.raw(DOWNLOAD_PREFIX, ShareApi::download);
        router.mw("/app/site/nsStoreByGps.htm", ShareApi::storesByGps);
    }

    /** 603 (the sdk's BLSSiteService): {"list":[store]}, every store nearest first, with its distance. */
    static JsonElement storesByGps(ApiRequest req) throws ApiException {
        double lat = req.number("lantitude", Double.NaN);
        double lon = req.number("longitude", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lon)) {
            throw new ApiException("缺少位置信息");
        }
        return Json.obj("list", Json.arr(AddressApi.storesByDistance(req.state(), lat, lon)));
    }

    /**
     * {"data":{channelId, ad_uid, bizCd, storeCd, taskCode, token}} of the member's task: the one
     * with the taskCode sent, else the member's first task. The member must be one of its salesmen.
     */
    static JsonElement shareStationTask(ApiRequest req) throws ApiException {
        String memberId = req.require("memberId");
        String taskCode = req.str("taskCode");
        JsonObject task = null;
        synchronized (req.state()) {
            for (JsonElement e : req.state().list("shareTasks")) {
                JsonObject t = e.getAsJsonObject();
                if (taskCode == null ? hasMember(t, memberId) : taskCode.equals(Json.str(t, "taskCode"))) {
                    task = t;
                    break;
                }
            }
        }
        if (task == null) {
            throw new ApiException(taskCode == null ? "暂无分享任务" : "分享任务不存在");
        }
        if (!hasMember(task, memberId)) {
            throw new ApiException("您不是该任务的导购");
        }
        String code = Json.str(task, "taskCode");
        JsonObject data = Json.obj("channelId", Json.str(task, "channelId"), "ad_uid", Json.str(task, "ad_uid"),
                "bizCd", Json.str(task, "bizCd"), "storeCd", Json.str(task, "storeCd"), "taskCode", code,
                "token", "shareToken=" + code + "-" + memberId);
        return Json.obj("data", data);
    }

    private static boolean hasMember(JsonObject task, String memberId) {
        for (JsonElement m : task.getAsJsonArray("memberIds")) {
            if (memberId.equals(m.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The invite card for the logged-in member, with the member's own invite code (made once). */
    static JsonElement oldBringNew(ApiRequest req) throws ApiException {
        String memberId = req.str("memberId");
        String token = req.memberToken();
        JsonObject account = memberId == null ? null : req.state().find("accounts", "member_id", memberId);
        if (account == null || token == null || !token.equals(Json.str(account, "member_token"))) {
            throw new ApiException("请先登录");
        }
        synchronized (req.state()) {
            JsonObject invite = req.state().object("shareInvite");
            JsonObject codes = req.state().object("inviteCodes");
            if (!codes.has(memberId)) {
                codes.addProperty(memberId, req.state().nextId("IV"));
            }
            return Json.obj("mainTitle", Json.str(invite, "mainTitle"), "describe", Json.str(invite, "describe"),
                    "iconUrl", Json.str(invite, "iconUrl"), "receiveUrl", Json.str(invite, "receiveUrl"),
                    "miniCode", codes.get(memberId).getAsString());
        }
    }

    /** {"mdPuburl"} of the activity with the code sent. */
    static JsonElement deliveryByCode(ApiRequest req) throws ApiException {
        JsonObject activity = req.state().find("shareActivities", "activityCode", req.require("activityCode"));
        if (activity == null) {
            throw new ApiException("活动不存在或已结束");
        }
        return Json.obj("mdPuburl", Json.str(activity, "mdPuburl"));
    }

    /** 355: {"update_flag":"1"} when the version sent is older than the seed's appUpdate.version. */
    static JsonElement updateFlag(ApiRequest req) throws ApiException {
        String latest = Json.str(req.state().object("appUpdate"), "version");
        return Json.obj("update_flag", compare(req.require("version"), latest) < 0 ? "1" : "0");
    }

    /** 65: {"update":"1","url":package} for an older version of the app and level, else {"update":"0"}. */
    static JsonElement checkUpdate(ApiRequest req) throws ApiException {
        JsonObject app = req.state().object("appUpdate");
        boolean newer = req.require("appId").equals(Json.str(app, "appId"))
                && req.str("level", "release").equals(Json.str(app, "level"))
                && compare(req.require("appVersion"), Json.str(app, "version")) < 0;
        JsonObject out = Json.obj("update", newer ? "1" : "0");
        if (newer) {
            out.addProperty("url", req.state().origin() + DOWNLOAD_PREFIX + Json.str(app, "apkName"));
        }
        return out;
    }

    /** Dotted versions compared number by number; a missing part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** GET /download/<apkName>: the update package (a small zip naming the version), else 404. */
    static void download(com.sun.net.httpserver.HttpExchange exchange, State state) throws IOException {
        JsonObject app = state.object("appUpdate");
        String name = exchange.getRequestURI().getPath().substring(DOWNLOAD_PREFIX.length());
        if (!name.equals(Json.str(app, "apkName"))) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((Json.str(app, "appId") + " " + Json.str(app, "version")).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        byte[] body = bytes.toByteArray();
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }
}
