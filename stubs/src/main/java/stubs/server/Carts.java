// Part of the backend stand-in server (stands in for the app's remote servers).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The one cart store, shared by every domain that reads or changes carts: State list "cartLines",
 * one line per member, store (kdjShopId) and goods: {memberId, kdjShopId, kdjmerchantID,
 * storeIndustrySid, goodsId, goodsNumber, checked, shoppingCartId, type}. Goods names, prices and
 * stock come from the seed "goods", priced at the store by {@link #atStore}. HomeApi registers the
 * cart query (401) and add (402) on it; the basket's changes (modify, delete, empty, ...) use the
 * same lines.
 */
public final class Carts {

    public static final String LINES = "cartLines";

    private Carts() {
    }

    /** The account of a member id, or ApiException when nobody is signed in under it. */
    public static JsonObject member(State state, String memberId) throws ApiException {
        JsonObject account = memberId == null ? null : state.find("accounts", "member_id", memberId);
        if (account == null) {
            throw new ApiException("请先登录");
        }
        return account;
    }

    /** The member's lines for one store (all stores when storeCode is null); live objects. */
    public static JsonArray lines(State state, String memberId, String storeCode) {
        JsonArray out = new JsonArray();
        synchronized (state) {
            for (JsonElement e : state.list(LINES)) {
                JsonObject line = e.getAsJsonObject();
                if (memberId.equals(Json.str(line, "memberId"))
                        && (storeCode == null || storeCode.equals(Json.str(line, "kdjShopId")))) {
                    out.add(line);
                }
            }
        }
        return out;
    }

    public static JsonObject line(State state, String memberId, String storeCode, String goodsId) {
        for (JsonElement e : lines(state, memberId, storeCode)) {
            if (goodsId.equals(Json.str(e.getAsJsonObject(), "goodsId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Adds number of a goods to the member's cart of a store. Returns null when done, else the
     * reason it was refused (goods not sold there, out of stock, over the personal limit).
     */
    public static String add(State state, String memberId, String storeCode, String merchantId, String industrySid,
                             String goodsId, int number) {
        synchronized (state) {
            JsonObject goods = state.find("goods", "sid", goodsId);
            if (goods == null || !soldIn(goods, storeCode)) {
                return "该商品在当前门店不可售";
            }
            JsonObject line = line(state, memberId, storeCode, goodsId);
            int now = line == null ? 0 : line.get("goodsNumber").getAsInt();
            int wanted = now + number;
            if (wanted > intOf(goods, "saleStockSum")) {
                return "库存不足";
            }
            int limit = intOf(goods, "limitBuyPersonal");
            if (limit > 0 && wanted > limit) {
                return "该商品每人限购" + limit + "件";
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("shoppingCartId", state.nextId("SC"));
                line.addProperty("memberId", memberId);
                line.addProperty("kdjShopId", storeCode);
                line.addProperty("kdjmerchantID", merchantId);
                line.addProperty("storeIndustrySid", industrySid);
                line.addProperty("goodsId", goodsId);
                line.addProperty("checked", true);
                line.addProperty("type", "25");
                state.list(LINES).add(line);
            }
            line.addProperty("goodsNumber", wanted);
            return null;
        }
    }

    /**
     * The cart as the 401 answer carries it: {resultCode, resultMsg, resultInfo:{totalGoodsNumber,
     * orderAmount, orderDiscount, orderPay, totalPrice, freeFreightMoney, freightRuleDes, goodsGroupList:[{popType,
     * groupDes, goodsList:[lines with goods name, picture and prices]}]}}. Totals count checked lines.
     */
    public static JsonObject answer(State state, String memberId, String storeCode) {
        JsonArray goodsList = new JsonArray();
        int totalNumber = 0;
        BigDecimal amount = BigDecimal.ZERO;
        synchronized (state) {
            for (JsonElement e : lines(state, memberId, storeCode)) {
                JsonObject line = e.getAsJsonObject();
                JsonObject seed = state.find("goods", "sid", Json.str(line, "goodsId"));
                JsonObject goods = seed == null ? null : atStore(state, Json.str(line, "kdjShopId"), seed);
                int number = line.get("goodsNumber").getAsInt();
                BigDecimal price = goods == null ? BigDecimal.ZERO : new BigDecimal(Json.str(goods, "salePrice"));
                BigDecimal total = price.multiply(BigDecimal.valueOf(number));
                JsonObject item = Json.copy(line);
                item.remove("memberId");
                item.addProperty("goodsName", goods == null ? "" : Json.str(goods, "salesName"));
                item.addProperty("goodsPicUrl", goods == null ? "" : Json.str(goods, "pic"));
                item.addProperty("goodsUrl", goods == null ? "" : Json.str(goods, "pic"));
                item.addProperty("salePrice", price);
                item.addProperty("oldSalePrice", price);
                item.addProperty("normalSalePrice", price);
                item.addProperty("referencePrice", goods == null ? price : new BigDecimal(Json.str(goods, "basePrice")));
                item.addProperty("totalPrice", total);
                item.addProperty("stor", goods == null ? 0 : intOf(goods, "saleStockSum"));
                item.addProperty("brandName", goods == null ? "" : Json.str(goods, "brandCnName"));
                item.addProperty("isGift", "0");
                item.addProperty("shoppingCartType", "5");
                item.addProperty("limitBuyPersonSum", goods == null ? "" : Json.str(goods, "limitBuyPersonSum"));
                goodsList.add(item);
                if (!line.has("checked") || line.get("checked").getAsBoolean()) {
                    totalNumber += number;
                    amount = amount.add(total);
                }
            }
        }
        JsonArray groups = new JsonArray();
        if (goodsList.size() > 0) {
            groups.add(Json.obj("popType", 0, "groupDes", "", "goodsList", goodsList));
        }
        String freeLimit = freeLimit(state, storeCode);
        JsonObject info = new JsonObject();
        info.addProperty("totalGoodsNumber", totalNumber);
        info.addProperty("orderAmount", money(amount));
        info.addProperty("orderDiscount", "0.00");
        info.addProperty("orderPay", money(amount));
        info.addProperty("totalPrice", money(amount));
        info.addProperty("freeFreightMoney", freeLimit);
        info.addProperty("freightRuleDes", "满" + freeLimit + "元免运费");
        info.add("goodsGroupList", groups);
        return Json.obj("resultCode", "200", "resultMsg", "成功", "resultInfo", info);
    }

    /** Sum of the member's goods numbers in a store's cart (all lines). */
    public static int count(State state, String memberId, String storeCode) {
        int n = 0;
        for (JsonElement e : lines(state, memberId, storeCode)) {
            n += e.getAsJsonObject().get("goodsNumber").getAsInt();
        }
        return n;
    }

    /**
     * A copy of the goods as lists, detail and cart give it at a store: salePrice is its timed price
     * there (seed "realPrices", priceType 12) when it has one, limitBuyPersonSum its per-person
     * limit as a number ("-1" for none), which is what the app reads there.
     */
    static JsonObject atStore(State state, String storeCode, JsonObject goods) {
        JsonObject copy = Json.copy(goods);
        JsonObject p = realPrice(state, storeCode, Json.str(goods, "sid"));
        if (p != null) {
            copy.addProperty("salePrice", Json.str(p, "salePrice"));
        }
        int limit = intOf(goods, "limitBuyPersonal");
        copy.addProperty("limitBuyPersonSum", limit > 0 ? String.valueOf(limit) : "-1");
        return copy;
    }

    /** The seed "realPrices" entry of a goods at a shop (or at every shop), or null. */
    static JsonObject realPrice(State state, String shopId, String sid) {
        synchronized (state) {
            for (JsonElement e : state.list("realPrices")) {
                JsonObject p = e.getAsJsonObject();
                if (sid.equals(Json.str(p, "goodsSid")) && (shopId == null || !p.has("shopId") || shopId.equals(Json.str(p, "shopId")))) {
                    return p;
                }
            }
        }
        return null;
    }

    static boolean soldIn(JsonObject goods, String storeCode) {
        JsonArray stores = goods.getAsJsonArray("stores");
        if (stores == null || storeCode == null) {
            return stores == null;
        }
        for (JsonElement s : stores) {
            if (storeCode.equals(s.getAsString())) {
                return true;
            }
        }
        return false;
    }

    static int intOf(JsonObject o, String key) {
        String s = Json.str(o, key);
        try {
            return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String freeLimit(State state, String storeCode) {
        JsonObject store = storeCode == null ? null : state.find("stores", "storeCode", storeCode);
        JsonObject map = store == null ? null : store.getAsJsonObject("fastHomeMap");
        String limit = map == null ? null : Json.str(map, "FreeLimit");
        return limit == null ? "0" : limit;
    }
}
