// Part of the backend stand-in server (stands in for the app's remote servers).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The home page's own data: stores around a position (searchMerchantByCategory), nearby stores'
 * store-manager goods (queryShopsGoods), the last order's store, and add to cart (402) on the
 * shared Carts. Elsewhere: the cart query (401) is BasketApi's, coupons by schedule CouponApi's,
 * category tree, goods search, promotions, real prices and one store's manager goods
 * CategoryApi's, stores by address AddressApi's.
 * Seed read: stores, goods, storeManagerGoods, accounts, orders.
 */
public final class HomeApi implements Domain {

    /** Stores farther than this from the position are not "nearby" (metres). */
    static final double RANGE_METRES = 15000;

    @Override
    public void register(Router router, State state) {
        router.mw("/app/site/searchMerchantByCategory.htm", HomeApi::storesByPosition);
        router.mw("/app/fmsOwnerCategory/queryShopsGoods.htm", HomeApi::shopsGoods);
        router.mw("/app/order/getStoreInfo.htm", HomeApi::lastOrderStore);
        shared(router, "/app/search/addCartV3.htm", HomeApi::addCart);
    }

    /** Paths other domains also serve: registered here unless one of them already did. */
    private static void shared(Router router, String path, ApiHandler handler) {
        if (!router.has(path)) {
            router.mw(path, handler);
        }
    }

    // ---- stores ----

    /** {list:[stores within range, nearest first, with "distance" in metres], lantitude, longitude}. */
    static JsonElement storesByPosition(ApiRequest req) throws ApiException {
        double lat = req.number("lantitude", Double.NaN);
        double lon = req.number("longitude", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lon)) {
            throw new ApiException("缺少定位信息");
        }
        return storesAround(req.state(), lat, lon);
    }

    static JsonObject storesAround(State state, double lat, double lon) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (state) {
            for (JsonElement e : state.list("stores")) {
                JsonObject s = Json.copy(e.getAsJsonObject());
                double d = distance(lat, lon, Double.parseDouble(Json.str(s, "latitude")), Double.parseDouble(Json.str(s, "longitude")));
                if (d <= RANGE_METRES) {
                    s.addProperty("distance", String.valueOf(Math.round(d)));
                    found.add(s);
                }
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(Long.parseLong(Json.str(a, "distance")), Long.parseLong(Json.str(b, "distance")));
            }
        });
        JsonArray list = new JsonArray();
        for (JsonObject s : found) {
            list.add(s);
        }
        return Json.obj("list", list, "lantitude", String.valueOf(lat), "longitude", String.valueOf(lon));
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject store(State state, String storeCode) throws ApiException {
        JsonObject s = storeCode == null ? null : state.find("stores", "storeCode", storeCode);
        if (s == null) {
            throw new ApiException("门店不存在: " + storeCode);
        }
        return s;
    }

    // ---- nearby stores' goods ----

    /** A seed goods as the lists read it: pic as {"10005":[url]}, both limit keys. */
    static JsonObject goodsForApp(JsonObject g) {
        JsonObject out = Json.copy(g);
        out.remove("stores");
        JsonArray pics = new JsonArray();
        pics.add(Json.str(g, "pic"));
        out.add("pic", Json.obj("10005", pics));
        out.addProperty("limitBuySum", Json.str(g, "limitBuyPersonal"));
        return out;
    }

    /** The store manager's picks of one store that it still sells, in seed order, priced there. */
    private static List<JsonObject> managerGoods(State state, String storeCode) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (state) {
            JsonArray sids = state.object("storeManagerGoods").getAsJsonArray(storeCode);
            if (sids != null) {
                for (JsonElement sid : sids) {
                    JsonObject g = state.find("goods", "sid", sid.getAsString());
                    if (g != null && Carts.soldIn(g, storeCode)) {
                        out.add(Carts.atStore(state, storeCode, g));
                    }
                }
            }
        }
        return out;
    }

    /** {list:[{bizid, shopCode, shopMerchantCode, goods:[first pageCount picks]}]} per listed store. */
    static JsonElement shopsGoods(ApiRequest req) throws ApiException {
        String[] bizids = req.str("bizid", "").split(",");
        String[] shops = req.str("shopCode", "").split(",");
        String[] merchants = req.str("shopMerchantCode", "").split(",");
        int count = Math.max(1, req.integer("pageCount", 4));
        JsonArray list = new JsonArray();
        for (int i = 0; i < shops.length; i++) {
            if (shops[i].isEmpty()) {
                continue;
            }
            JsonArray goods = new JsonArray();
            List<JsonObject> picks = managerGoods(req.state(), shops[i]);
            for (int k = 0; k < picks.size() && k < count; k++) {
                goods.add(goodsForApp(picks.get(k)));
            }
            list.add(Json.obj("bizid", i < bizids.length ? bizids[i] : "", "shopCode", shops[i],
                    "shopMerchantCode", i < merchants.length ? merchants[i] : "", "goods", goods));
        }
        return Json.obj("list", list);
    }

    // ---- last order ----

    /**
     * The member's latest order (Orders' records) as {receptAddressDetail, storeAddress, merchantId,
     * storeCode}; empty when the member has no order.
     */
    static JsonElement lastOrderStore(ApiRequest req) throws ApiException {
        State state = req.state();
        String memberId = req.require("memberId");
        JsonObject last = null;
        synchronized (state) {
            String lastTime = null;
            for (JsonElement e : state.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                String time = Json.str(o, "orderTime");
                if (time == null && o.has("minutesAgo")) {
                    time = Orders.time(System.currentTimeMillis() - o.get("minutesAgo").getAsLong() * 60000L);
                }
                if (memberId.equals(Json.str(o, "memberId")) && (last == null || String.valueOf(time).compareTo(String.valueOf(lastTime)) > 0)) {
                    last = o;
                    lastTime = time;
                }
            }
            if (last == null) {
                return new JsonObject();
            }
            String storeCode = Json.str(last, "storeCode");
            JsonObject store = storeCode == null ? null : state.find("stores", "storeCode", storeCode);
            return Json.obj("receptAddressDetail", Json.str(last, "receptAddressDetail"),
                    "storeAddress", store == null ? null : Json.str(store, "addr"),
                    "merchantId", store == null ? null : Json.str(store, "shopCode"),
                    "storeCode", storeCode);
        }
    }

    // ---- cart ----

    /** Adds the goodsList lines; {resultCode:"200", resultInfo: cart} or the refusal's code and text. */
    static JsonElement addCart(ApiRequest req) throws ApiException {
        State state = req.state();
        String memberId = Json.str(Carts.member(state, req.require("memberId")), "member_id");
        String shop = req.require("kdjShopId");
        store(state, shop);
        for (JsonElement e : req.arr("goodsList")) {
            JsonObject item = e.getAsJsonObject();
            int number = Carts.intOf(item, "goodsNumber");
            if (number <= 0) {
                throw new ApiException("商品数量不正确");
            }
            String refused = Carts.add(state, memberId, shop, Json.str(item, "kdjmerchantID"), req.str("storeIndustrySid"),
                    Json.str(item, "goodsId"), number);
            if (refused != null) {
                return Json.obj("resultCode", "500", "resultMsg", refused);
            }
        }
        return Carts.answer(state, memberId, shop);
    }
}
