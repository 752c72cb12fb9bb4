// Part of the backend stand-in server (stands in for the app's remote servers).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Coupons: the member's coupons by state and page (108), the coupon centre's templates on
 * schedule for a shop, also the home's store-coupon popup (315), and receiving coupons of
 * templates (517). Seed "couponTemplates": {couponTemplateId (numeric), couponTypeId (style id
 * 10..21), couponType, couponName, couponDesc, offsetAmount, minAmount, validType ("1" = valid
 * effectDays days after receiving, else enableTimeFrom..To), maxNumDay (stock a day),
 * dayCouponCount (taken today), maxNumPerUser, maxNumPerUserDay, stores ([] = every store)}.
 * "userCoupons": {memberId, couponCode, couponTemplateId, couponTypeId, couponType, couponName,
 * couponDesc, offsetAmount, minAmount, effectiveTime, expireTime, signinAcquire, status (0 unused,
 * 1 used, 3 given away; an unused one past expireTime reads as 2 expired)}, the records checkout
 * (BasketApi) offers and marks used.
 */
public final class CouponApi implements Domain {

    static final String TEMPLATES = "couponTemplates";
    static final String USER_COUPONS = "userCoupons";

    @Override
    public void register(Router router, State state) {
        router.mw("/app/myCoupon/queryMyCouponList.htm", CouponApi::myCoupons);
        router.mw("/app/myCollect/queryCouponTemplateBySchedule.htm", CouponApi::templatesBySchedule);
        router.mw("/app/myCollect/sendCouponByTemplates.htm", CouponApi::receive);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String today() {
        return now().substring(0, 10);
    }

    /** The member of the userToken, or null for a guest. */
    private static String memberOf(ApiRequest req) {
        String token = req.memberToken();
        JsonObject account = token == null ? null : req.state().find("accounts", "member_token", token);
        return account == null ? null : Json.str(account, "member_id");
    }

    /** A coupon's state now: unused ones past their end read as expired (2). */
    static int status(JsonObject coupon) {
        int status = coupon.has("status") ? coupon.get("status").getAsInt() : 0;
        String end = Json.str(coupon, "expireTime");
        if (status == 0 && end != null && now().compareTo(end) > 0) {
            return 2;
        }
        return status;
    }

    /** {list, currentPage, pages, total}: the member's coupons in one state, newest first. */
    static JsonElement myCoupons(ApiRequest req) throws ApiException {
        String member = memberOf(req);
        if (member == null) {
            throw new ApiException("请先登录");
        }
        int status = req.integer("status", 0);
        int pageNum = Math.max(1, req.integer("pageNum", 1));
        int pageSize = Math.max(1, req.integer("pageSize", 15));
        List<JsonObject> mine = new ArrayList<>();
        synchronized (req.state()) {
            JsonArray all = req.state().list(USER_COUPONS);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (member.equals(Json.str(c, "memberId")) && status(c) == status) {
                    mine.add(c);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < mine.size() && i < pageNum * pageSize; i++) {
                JsonObject c = Json.copy(mine.get(i));
                c.addProperty("status", status);
                list.add(c);
            }
            int pages = (mine.size() + pageSize - 1) / pageSize;
            return Json.obj("list", list, "currentPage", pageNum, "pages", pages, "total", mine.size());
        }
    }

    /**
     * {list, total}: the templates serving the shop, with the member's counts and whether he may
     * still receive each (canAcquireCoupon "Y"/"N", isAcquiredCoupon).
     */
    static JsonElement templatesBySchedule(ApiRequest req) {
        String member = memberOf(req);
        String shop = req.str("shopId");
        int pageNum = Math.max(1, req.integer("pageNum", 1));
        int pageSize = Math.max(1, req.integer("pageSize", 20));
        State state = req.state();
        synchronized (state) {
            List<JsonObject> serving = new ArrayList<>();
            for (JsonElement e : state.list(TEMPLATES)) {
                if (serves(e.getAsJsonObject(), shop)) {
                    serving.add(e.getAsJsonObject());
                }
            }
            JsonArray list = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < serving.size() && i < pageNum * pageSize; i++) {
                JsonObject t = serving.get(i);
                JsonObject c = Json.copy(t);
                c.remove("stores");
                int[] counts = counts(state, member, Json.str(t, "couponTemplateId"));
                c.addProperty("userCouponCount", counts[0]);
                c.addProperty("userDayCouponCount", counts[1]);
                c.addProperty("isAcquiredCoupon", counts[0] > 0 ? "Y" : "N");
                c.addProperty("canAcquireCoupon", refusal(t, counts) == null ? "Y" : "N");
                list.add(c);
            }
            return Json.obj("list", list, "total", serving.size());
        }
    }

    /**
     * Gives the member one coupon of each template (couponTemplateIds) at the shop; refused with
     * the reason when a template does not serve the shop, has no stock left today or the member
     * already has his share of it. {list: the coupons received}.
     */
    static JsonElement receive(ApiRequest req) throws ApiException {
        String member = memberOf(req);
        if (member == null) {
            throw new ApiException("请先登录");
        }
        JsonArray ids = req.arr("couponTemplateIds");
        if (ids.size() == 0) {
            throw new ApiException("缺少参数 couponTemplateIds");
        }
        State state = req.state();
        synchronized (state) {
            List<JsonObject> templates = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject t = state.find(TEMPLATES, "couponTemplateId", id.getAsString());
                if (t == null || !serves(t, req.str("shopId"))) {
                    throw new ApiException("优惠券不存在或不适用于当前门店");
                }
                String refusal = refusal(t, counts(state, member, Json.str(t, "couponTemplateId")));
                if (refusal != null) {
                    throw new ApiException(refusal);
                }
                templates.add(t);
            }
            JsonArray received = new JsonArray();
            for (JsonObject t : templates) {
                JsonObject coupon = couponOf(state, member, t);
                state.list(USER_COUPONS).add(coupon);
                t.addProperty("dayCouponCount", intOf(t, "dayCouponCount") + 1);
                received.add(Json.copy(coupon));
            }
            return Json.obj("list", received);
        }
    }

    /** Why the member may not receive the template now, or null. */
    private static String refusal(JsonObject t, int[] counts) {
        if (intOf(t, "dayCouponCount") >= intOf(t, "maxNumDay")) {
            return "优惠券已抢光";
        }
        if (counts[0] >= intOf(t, "maxNumPerUser")) {
            return "您已领取过该优惠券";
        }
        if (counts[1] >= intOf(t, "maxNumPerUserDay")) {
            return "今日领取次数已达上限";
        }
        return null;
    }

    /** [coupons of the template the member holds, of them received today]. */
    private static int[] counts(State state, String member, String templateId) {
        int[] counts = new int[2];
        if (member == null) {
            return counts;
        }
        for (JsonElement e : state.list(USER_COUPONS)) {
            JsonObject c = e.getAsJsonObject();
            if (member.equals(Json.str(c, "memberId")) && templateId.equals(Json.str(c, "couponTemplateId"))) {
                counts[0]++;
                String got = Json.str(c, "acquireTime");
                if (got != null && got.startsWith(today())) {
                    counts[1]++;
                }
            }
        }
        return counts;
    }

    private static JsonObject couponOf(State state, String member, JsonObject t) {
        String now = now();
        String from;
        String to;
        if ("1".equals(Json.str(t, "validType"))) {
            from = now;
            to = new SimpleDateFormat("yyyy-MM-dd 23:59:59", Locale.CHINA)
                    .format(new Date(System.currentTimeMillis() + intOf(t, "effectDays") * 86400000L));
        } else {
            from = Json.str(t, "enableTimeFrom");
            to = Json.str(t, "enableTimeTo");
        }
        JsonObject c = Json.obj("memberId", member, "couponCode", state.nextId("CP"),
                "couponTemplateId", Json.str(t, "couponTemplateId"), "couponTypeId", Json.str(t, "couponTypeId"),
                "couponType", Json.str(t, "couponType"), "couponName", Json.str(t, "couponName"),
                "couponDesc", Json.str(t, "couponDesc"), "offsetAmount", Json.str(t, "offsetAmount"),
                "effectiveTime", from, "expireTime", to, "signinAcquire", Json.str(t, "signinAcquire"),
                "acquireTime", now, "status", 0);
        if (t.has("minAmount")) {
            c.addProperty("minAmount", Json.str(t, "minAmount"));
        }
        return c;
    }

    /** The coupons an order used (couponIds: their couponCodes) become unused again. */
    static void giveBack(State state, String member, JsonObject order) {
        if (!order.has("couponIds")) {
            return;
        }
        for (JsonElement id : order.getAsJsonArray("couponIds")) {
            for (JsonElement e : state.list(USER_COUPONS)) {
                JsonObject c = e.getAsJsonObject();
                if (member.equals(Json.str(c, "memberId")) && id.getAsString().equals(Json.str(c, "couponCode"))) {
                    c.addProperty("status", 0);
                }
            }
        }
    }

    private static boolean serves(JsonObject t, String shop) {
        JsonArray stores = t.has("stores") ? t.getAsJsonArray("stores") : new JsonArray();
        if (stores.size() == 0 || shop == null || shop.isEmpty()) {
            return true;
        }
        for (JsonElement s : stores) {
            if (shop.equals(s.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static int intOf(JsonObject o, String key) {
        try {
            return Integer.parseInt(Json.str(o, key));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
