// Part of the backend stand-in server (stands in for the app's remote servers).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Scan-and-buy: the page a member starts on (getReturnPage), the scan-buy stores by distance (549,
 * 548), the scan cart of a member in a store (query 536, add by barcode 534, edit 537) and its
 * submit (535) into an unpaid order of type 46 in the shared order store. Seed section "scan":
 * {stores: [storeCode], maxLimitNum, bags: [{name, pkgType, price}]}. State list "scanCarts":
 * {memberId, storeCode, tokenId, bizId, lines: [{sid, barCode, goodsCode, goodsName, price,
 * quantity, isChecked}]}; state list "scanMembers": members who have seen the introduction.
 * The two bag rows (name and code both the bag's name) always close the cart's item list; the app
 * keeps their counts itself and sends them only with the submit (pkgList with pkgType).
 */
public final class ScanApi implements Domain {

    static final String CARTS = "scanCarts";
    static final String ORDER_TYPE = "46";

    @Override
    public void register(Router router, State state) {
        router.mw("/app/cart/getReturnPage.htm", ScanApi::returnPage);
        router.mw("/app/cart/queryAllStore.htm", ScanApi::stores);
        router.mw("/app/cart/queryNearbyStore.htm", ScanApi::stores);
        router.mw("/app/cart/queryScanCart.htm", ScanApi::query);
        router.mw("/app/cart/addScanCart.htm", ScanApi::add);
        router.mw("/app/cart/editScanCart.htm", ScanApi::edit);
        router.mw("/app/cart/submitScanCart.htm", ScanApi::submit);
    }

    /**
     * "01" introduction the first time, then "02" store choice; "03" with currentShopInfo while the
     * member has goods in a scan cart; "04" (login) for an unknown member.
     */
    static JsonElement returnPage(ApiRequest req) {
        State state = req.state();
        String member;
        try {
            member = OrderApi.memberId(req);
        } catch (ApiException e) {
            return Json.obj("returnPage", "04");
        }
        synchronized (state) {
            for (JsonElement e : state.list(CARTS)) {
                JsonObject cart = e.getAsJsonObject();
                if (member.equals(Json.str(cart, "memberId")) && cart.getAsJsonArray("lines").size() > 0) {
                    return Json.obj("returnPage", "03", "currentShopInfo", storeInfo(state.find("stores", "storeCode", Json.str(cart, "storeCode"))));
                }
            }
            JsonArray seen = state.list("scanMembers");
            for (JsonElement e : seen) {
                if (member.equals(e.getAsString())) {
                    return Json.obj("returnPage", "02");
                }
            }
            seen.add(member);
            return Json.obj("returnPage", "01");
        }
    }

    /** The scan-buy stores nearest the position first (lantitude/longitude), paged by pageNo/pageSize. */
    static JsonElement stores(ApiRequest req) {
        State state = req.state();
        final double lat = req.number("lantitude", 0);
        final double lon = req.number("longitude", 0);
        List<JsonObject> stores = new ArrayList<>();
        synchronized (state) {
            for (JsonElement code : scan(state).getAsJsonArray("stores")) {
                JsonObject store = state.find("stores", "storeCode", code.getAsString());
                if (store != null) {
                    stores.add(store);
                }
            }
        }
        if (lat != 0 || lon != 0) {
            Collections.sort(stores, (a, b) -> Double.compare(distance(a, lat, lon), distance(b, lat, lon)));
        }
        int pageNo = Math.max(1, req.integer("pageNo", 1));
        int pageSize = Math.max(1, req.integer("pageSize", 30));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < stores.size() && i < pageNo * pageSize; i++) {
            JsonObject info = storeInfo(stores.get(i));
            if (lat != 0 || lon != 0) {
                info.addProperty("distance", Math.round(distance(stores.get(i), lat, lon)));
            }
            list.add(info);
        }
        return Json.obj("list", list, "pageNo", pageNo, "pageSize", pageSize, "totalCount", stores.size());
    }

    /** The member's cart in the store (made empty on the first query). */
    static JsonElement query(ApiRequest req) throws ApiException {
        String member = OrderApi.memberId(req);
        State state = req.state();
        synchronized (state) {
            return answer(state, cart(state, member, store(req)), null);
        }
    }

    /** One more of the goods with the scanned barcode, checked; the answer's currItem is its line. */
    static JsonElement add(ApiRequest req) throws ApiException {
        String member = OrderApi.memberId(req);
        State state = req.state();
        JsonArray items = req.arr("cartItems");
        String barCode = items.size() == 0 ? null : Json.str(items.get(0).getAsJsonObject(), "barCode");
        int quantity = items.size() == 0 ? 1 : Math.max(1, items.get(0).getAsJsonObject().get("quantity").getAsInt());
        synchronized (state) {
            String storeCode = store(req);
            JsonObject goods = barCode == null ? null : state.find("goods", "barCode", barCode.trim());
            if (goods == null) {
                throw new ApiException("未识别的商品条码：" + (barCode == null ? "" : barCode));
            }
            if (!Carts.soldIn(goods, storeCode)) {
                throw new ApiException("本店暂无此商品：" + Json.str(goods, "salesName"));
            }
            JsonObject cart = cart(state, member, storeCode);
            JsonObject line = line(cart, Json.str(goods, "sid"));
            int wanted = (line == null ? 0 : line.get("quantity").getAsInt()) + quantity;
            if (wanted > intOf(goods, "saleStockSum")) {
                throw new ApiException("库存不足：" + Json.str(goods, "salesName"));
            }
            if (checkedCount(cart) + quantity > maxLimitNum(state)) {
                throw new ApiException("商品数量已达上限");
            }
            if (line == null) {
                line = Json.obj("sid", Json.str(goods, "sid"), "barCode", Json.str(goods, "barCode"),
                        "goodsCode", Json.str(goods, "sid"), "goodsName", Json.str(goods, "salesName"),
                        "price", Json.str(goods, "salePrice"), "quantity", 0, "isChecked", "1");
                cart.getAsJsonArray("lines").add(line);
            }
            line.addProperty("quantity", wanted);
            line.addProperty("isChecked", "1");
            return answer(state, cart, line);
        }
    }

    /**
     * The app's lines of the cart (by sid): flag "d" or quantity 0 removes a line, otherwise its
     * quantity and isChecked are taken. Refused when the token is stale or the checked count
     * would pass the limit.
     */
    static JsonElement edit(ApiRequest req) throws ApiException {
        String member = OrderApi.memberId(req);
        State state = req.state();
        synchronized (state) {
            JsonObject cart = cart(state, member, store(req));
            token(cart, req);
            JsonArray lines = Json.copy(cart.getAsJsonArray("lines"));
            for (JsonElement e : req.arr("cartItems")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject line = null;
                for (JsonElement l : lines) {
                    if (Json.str(l.getAsJsonObject(), "sid").equals(Json.str(item, "sid"))) {
                        line = l.getAsJsonObject();
                    }
                }
                if (line == null) {
                    continue;
                }
                int quantity = (int) Math.floor(Double.parseDouble(Json.str(item, "quantity")));
                if ("d".equals(Json.str(item, "flag")) || quantity <= 0) {
                    lines.remove(line);
                    continue;
                }
                JsonObject goods = state.find("goods", "sid", Json.str(line, "sid"));
                if (quantity > intOf(goods, "saleStockSum")) {
                    throw new ApiException("库存不足：" + Json.str(line, "goodsName"));
                }
                line.addProperty("quantity", quantity);
                line.addProperty("isChecked", "1".equals(Json.str(item, "isChecked")) ? "1" : "0");
            }
            JsonObject edited = Json.obj("lines", lines);
            if (checkedCount(edited) > maxLimitNum(state)) {
                throw new ApiException("商品数量已达上限");
            }
            cart.add("lines", lines);
            return answer(state, cart, null);
        }
    }

    /**
     * The checked lines and the bags of pkgList (pkgType, count) become one unpaid scan-buy order;
     * its lines leave the cart. The app reads {resultCode "200", resultInfo} or a resultMsg.
     */
    static JsonElement submit(ApiRequest req) throws ApiException {
        String member = OrderApi.memberId(req);
        State state = req.state();
        synchronized (state) {
            JsonObject cart = null;
            for (JsonElement e : state.list(CARTS)) {
                JsonObject c = e.getAsJsonObject();
                if (member.equals(Json.str(c, "memberId")) && Json.str(c, "tokenId").equals(req.str("tokenId"))) {
                    cart = c;
                }
            }
            if (cart == null) {
                return Json.obj("resultCode", "400", "resultMsg", "购物车已失效，请重新扫码");
            }
            JsonArray details = new JsonArray();
            JsonArray left = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : cart.getAsJsonArray("lines")) {
                JsonObject line = e.getAsJsonObject();
                if (!"1".equals(Json.str(line, "isChecked"))) {
                    left.add(line);
                    continue;
                }
                BigDecimal sum = money(line).multiply(new BigDecimal(Json.str(line, "quantity")));
                total = total.add(sum);
                details.add(Json.obj("goodsCode", Json.str(line, "goodsCode"), "goodsName", Json.str(line, "goodsName"),
                        "picUrl", state.imageUrl("goods-" + Json.str(line, "sid")), "salePrice", Json.str(line, "price"),
                        "saleSum", Json.str(line, "quantity")));
            }
            if (details.size() == 0) {
                return Json.obj("resultCode", "300", "resultMsg", "请选择要结算的商品");
            }
            for (JsonElement e : req.arr("pkgList")) {
                JsonObject pkg = e.getAsJsonObject();
                JsonObject bag = bag(state, Json.str(pkg, "pkgType"));
                int count = pkg.has("count") ? (int) pkg.get("count").getAsDouble() : 0;
                if (bag == null || count <= 0) {
                    continue;
                }
                total = total.add(new BigDecimal(Json.str(bag, "price")).multiply(BigDecimal.valueOf(count)));
                details.add(Json.obj("goodsCode", Json.str(bag, "name"), "goodsName", Json.str(bag, "name"),
                        "picUrl", "", "salePrice", Json.str(bag, "price"), "saleSum", String.valueOf(count)));
            }
            for (JsonElement e : cart.getAsJsonArray("lines")) {
                if ("1".equals(Json.str(e.getAsJsonObject(), "isChecked"))) {
                    JsonObject goods = state.find("goods", "sid", Json.str(e.getAsJsonObject(), "sid"));
                    goods.addProperty("saleStockSum", String.valueOf(intOf(goods, "saleStockSum")
                            - e.getAsJsonObject().get("quantity").getAsInt()));
                }
            }
            JsonObject store = state.find("stores", "storeCode", Json.str(cart, "storeCode"));
            JsonObject account = state.find("accounts", "member_id", member);
            String due = total.setScale(2, RoundingMode.HALF_UP).toPlainString();
            JsonObject order = Orders.create(state, Json.obj("memberId", member, "storeCode", Json.str(cart, "storeCode"),
                    "orderTypeCode", ORDER_TYPE, "sendTypeSid", "2", "orderDetailList", details, "needMoney", due,
                    "saleMoneySum", due, "receptName", Json.str(account, "nickName"), "receptPhone", Json.str(account, "mobile"),
                    "receptAddressDetail", Json.str(store, "addr")));
            cart.add("lines", left);
            cart.addProperty("tokenId", state.nextId("T"));
            JsonObject info = new JsonObject();
            for (String key : new String[]{"orderNo", "parentOrderNo", "needMoney", "orderTime", "activeTime",
                    "omsNotifyUrl", "packageId", "industrySid", "storeName"}) {
                info.addProperty(key, Json.str(order, key));
            }
            return Json.obj("resultCode", "200", "resultMsg", "", "resultInfo", info);
        }
    }

    // ---- helpers (call holding the State lock) ----

    private static JsonObject scan(State state) {
        return state.object("scan");
    }

    private static int maxLimitNum(State state) {
        JsonElement max = scan(state).get("maxLimitNum");
        return max == null ? Integer.MAX_VALUE : max.getAsInt();
    }

    private static JsonObject bag(State state, String pkgType) {
        JsonArray bags = scan(state).has("bags") ? scan(state).getAsJsonArray("bags") : new JsonArray();
        for (JsonElement e : bags) {
            if (pkgType != null && pkgType.equals(Json.str(e.getAsJsonObject(), "pkgType"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A scan-buy store of the request's storeCode. */
    private static String store(ApiRequest req) throws ApiException {
        String code = req.require("storeCode");
        for (JsonElement e : scan(req.state()).getAsJsonArray("stores")) {
            if (code.equals(e.getAsString())) {
                return code;
            }
        }
        throw new ApiException("该门店暂不支持扫码购");
    }

    private static JsonObject cart(State state, String member, String storeCode) {
        for (JsonElement e : state.list(CARTS)) {
            JsonObject c = e.getAsJsonObject();
            if (member.equals(Json.str(c, "memberId")) && storeCode.equals(Json.str(c, "storeCode"))) {
                return c;
            }
        }
        JsonObject store = state.find("stores", "storeCode", storeCode);
        JsonObject c = Json.obj("memberId", member, "storeCode", storeCode, "tokenId", state.nextId("T"),
                "bizId", Json.str(store, "comSid"), "lines", new JsonArray());
        state.list(CARTS).add(c);
        return c;
    }

    private static void token(JsonObject cart, ApiRequest req) throws ApiException {
        if (!Json.str(cart, "tokenId").equals(req.str("tokenId"))) {
            throw new ApiException("购物车已更新，请刷新后重试");
        }
    }

    private static JsonObject line(JsonObject cart, String sid) {
        for (JsonElement e : cart.getAsJsonArray("lines")) {
            if (sid.equals(Json.str(e.getAsJsonObject(), "sid"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int checkedCount(JsonObject cart) {
        int n = 0;
        for (JsonElement e : cart.getAsJsonArray("lines")) {
            if ("1".equals(Json.str(e.getAsJsonObject(), "isChecked"))) {
                n += e.getAsJsonObject().get("quantity").getAsInt();
            }
        }
        return n;
    }

    private static BigDecimal money(JsonObject line) {
        return new BigDecimal(Json.str(line, "price"));
    }

    private static int intOf(JsonObject o, String key) {
        String v = Json.str(o, key);
        return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    /** The cart as ScCartBean reads it: goods lines, then the two bag rows; currItem when given. */
    private static JsonObject answer(State state, JsonObject cart, JsonObject current) {
        String token = Json.str(cart, "tokenId");
        JsonArray items = new JsonArray();
        BigDecimal checked = BigDecimal.ZERO;
        boolean all = cart.getAsJsonArray("lines").size() > 0;
        for (JsonElement e : cart.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            if ("1".equals(Json.str(line, "isChecked"))) {
                checked = checked.add(money(line).multiply(new BigDecimal(Json.str(line, "quantity"))));
            } else {
                all = false;
            }
            items.add(item(cart, line, token));
        }
        JsonArray bags = scan(state).has("bags") ? scan(state).getAsJsonArray("bags") : new JsonArray();
        for (JsonElement e : bags) {
            JsonObject bag = e.getAsJsonObject();
            JsonObject row = Json.obj("sid", "bag" + Json.str(bag, "pkgType"), "barCode", "", "goodsCode", Json.str(bag, "name"),
                    "goodsName", Json.str(bag, "name"), "price", Json.str(bag, "price"), "quantity", "0", "isChecked", "1");
            JsonObject out = item(cart, row, token);
            out.addProperty("pkgType", Json.str(bag, "pkgType"));
            items.add(out);
        }
        double total = checked.setScale(2, RoundingMode.HALF_UP).doubleValue();
        JsonObject out = Json.obj("tokenId", token, "bizId", Json.str(cart, "bizId"), "memberId", Json.str(cart, "memberId"),
                "storeCode", Json.str(cart, "storeCode"), "isAllChecked", all ? "1" : "0", "activityTotal", "0.00",
                "fullDis", "0.00", "bulkDis", "0.00", "timeDis", "0.00", "limitedTimeDis", "0.00",
                "allGoodsTotalMoney", total, "goodsTotalMoney", total, "maxLimitNum", maxLimitNum(state), "cartItems", items);
        if (current != null) {
            out.add("currItem", item(cart, current, token));
        }
        return out;
    }

    private static JsonObject item(JsonObject cart, JsonObject line, String token) {
        return Json.obj("sid", Json.str(line, "sid"), "barCode", Json.str(line, "barCode"), "goodsCode", Json.str(line, "goodsCode"),
                "goodsName", Json.str(line, "goodsName"), "price", Double.parseDouble(Json.str(line, "price")),
                "promotionPrice", Json.str(line, "price"), "storeCode", Json.str(cart, "storeCode"),
                "isChecked", Json.str(line, "isChecked"), "quantity", Json.str(line, "quantity"), "tokenId", token,
                "flagWeight", "N");
    }

    private static JsonObject storeInfo(JsonObject store) {
        return Json.obj("storeName", Json.str(store, "storeName"), "addr", Json.str(store, "addr"),
                "storeCode", Json.str(store, "storeCode"), "storeType", Json.str(store, "storeType"));
    }

    private static double distance(JsonObject store, double lat, double lon) {
        return HomeApi.distance(lat, lon, Double.parseDouble(Json.str(store, "latitude")), Double.parseDouble(Json.str(store, "longitude")));
    }
}
