// Part of the backend stand-in server (stands in for the app's remote servers).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Category and goods: the category tree (405), goods search by category / keyword / brand with
 * sort and paging (525), the category of a goods (555), store-manager goods by page (561),
 * promotion labels (557) and offers (90), goods detail (41) and sales (558), real prices (QH).
 * The cart (query, add, modify, delete) is HomeApi's and BasketApi's, on the shared Carts store.
 * Seed: "categories", "goods", "promotions", "realPrices", "storeManagerGoods", "goodsSales".
 */
public final class CategoryApi implements Domain {

    @Override
    public void register(Router router, State state) {
        router.mw("/app/category/info.htm", req -> Json.obj("resultInfo", Json.copy(req.state().list("categories"))));
        router.mw("/app/goods/searchApi.htm", CategoryApi::search);
        router.mw("/app/fmsOwnerCategory/queryGoodsCategory.htm", CategoryApi::categoryOfGoods);
        router.mw("/app/fmsOwnerCategory/queryGoodsPage.htm", CategoryApi::storeManagerGoods);
        router.mw("/app/goods/getpopinfos.htm", CategoryApi::popinfos);
        router.mw("/app/goods/queryFavourable.htm", CategoryApi::favourable);
        router.mw("/app/goods/queryGoodsDetail.htm", CategoryApi::detail);
        router.mw("/app/goods/queryGoodsSale.htm", CategoryApi::sale);
        router.qh("/h5-web/kdj/product/real/price.html", CategoryApi::realPrices);
    }

    // ---- goods search (Solr-like: q clauses joined by " AND ", kw, pageSort, fl, paging) ----

    static JsonElement search(ApiRequest req) throws ApiException {
        State state = req.state();
        String storeCode = null;
        List<String[]> clauses = new ArrayList<>();
        for (String clause : req.str("q", "").split(" AND ")) {
            int colon = clause.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String field = clause.substring(0, colon).trim();
            String value = clause.substring(colon + 1).trim();
            if ("shopCode".equals(field)) {
                storeCode = value;
            } else {
                clauses.add(new String[]{field, value});
            }
        }
        if (storeCode == null) {
            throw new ApiException("缺少门店");
        }
        String kw = req.str("kw", "").trim();
        List<JsonObject> hits = new ArrayList<>();
        synchronized (state) {
            for (JsonElement e : state.list("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (Carts.soldIn(g, storeCode) && matches(g, clauses) && hasKeyword(g, kw)) {
                    hits.add(Carts.atStore(state, storeCode, g));
                }
            }
        }
        sort(hits, req.str("pageSort", ""), state);
        String[] fl = req.str("fl", "").split(",");
        boolean brandsOnly = isBrandsOnly(fl);
        List<JsonObject> rows = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject g : hits) {
            JsonObject row = project(g, fl);
            // a brand-only field list asks for the brands: one row each
            if (!brandsOnly || seen.add(row.toString())) {
                rows.add(row);
            }
        }
        int size = Math.max(1, req.integer("pageSize", 10));
        int from = Math.max(0, req.integer("pageNo", 0)) * size;
        JsonArray content = new JsonArray();
        for (int i = from; i < rows.size() && i < from + size; i++) {
            content.add(rows.get(i));
        }
        return Json.obj("totalCount", rows.size(), "content", content);
    }

    private static boolean matches(JsonObject g, List<String[]> clauses) {
        for (String[] c : clauses) {
            String field = c[0];
            String value = c[1];
            if (field.startsWith("pageCat_")) {
                String cat = field.substring("pageCat_".length());
                if (!cat.equals(Json.str(g, "fatherCategoryId")) && !cat.equals(Json.str(g, "categoryId"))) {
                    return false;
                }
            } else if ("brandSid".equals(field)) {
                if (!anyOf(value).contains(Json.str(g, "brandSid"))) {
                    return false;
                }
            }
            // storeCode, channelSid, marketOn, saleStockStatus:*, salePrice:* hold for every seed goods
        }
        return true;
    }

    /** "x" or "(x OR y)" as a set. */
    private static Set<String> anyOf(String value) {
        String v = value.replace("(", "").replace(")", "").replace("\"", "");
        Set<String> out = new LinkedHashSet<>();
        for (String s : v.split(" OR ")) {
            out.add(s.trim());
        }
        return out;
    }

    private static boolean hasKeyword(JsonObject g, String kw) {
        if (kw.isEmpty()) {
            return true;
        }
        for (String key : new String[]{"salesName", "brandCnName", "brandEnName"}) {
            String s = Json.str(g, key);
            if (s != null && s.toLowerCase().contains(kw.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /** Sorts by the known keys of pageSort (saleStockStatus, salePrice, saleSum), in order. */
    private static void sort(List<JsonObject> hits, String pageSort, State state) {
        List<Comparator<JsonObject>> keys = new ArrayList<>();
        for (String part : pageSort.split(",")) {
            String[] p = part.trim().split("\\s+");
            if (p.length == 0 || p[0].isEmpty()) {
                continue;
            }
            final String field = p[0];
            final boolean desc = p.length > 1 && "desc".equalsIgnoreCase(p[1]);
            if (!"saleStockStatus".equals(field) && !"salePrice".equals(field) && !"saleSum".equals(field)) {
                continue;
            }
            Comparator<JsonObject> c = Comparator.comparingDouble(g -> "saleSum".equals(field)
                    ? saleSum(state, Json.str(g, "sid")) : number(Json.str(g, field)));
            keys.add(desc ? c.reversed() : c);
        }
        for (int i = keys.size() - 1; i >= 0; i--) {
            Collections.sort(hits, keys.get(i));
        }
    }

    private static boolean isBrandsOnly(String[] fl) {
        for (String f : fl) {
            if (!f.trim().startsWith("brand")) {
                return false;
            }
        }
        return fl.length > 0;
    }

    /** The fields of fl; pic_10005 is answered as pic {"10005":[url]}, limits under both keys. */
    private static JsonObject project(JsonObject g, String[] fl) {
        JsonObject row = new JsonObject();
        for (String f : fl) {
            String key = f.trim();
            if (key.startsWith("pic")) {
                row.add("pic", picMap(g));
            } else if (key.startsWith("limitBuyPerson")) {
                row.add("limitBuyPersonSum", orEmpty(g, "limitBuyPersonSum"));
                row.add("limitBuyPersonal", orEmpty(g, "limitBuyPersonal"));
            } else if (g.has(key)) {
                row.add(key, g.get(key));
            }
        }
        return row;
    }

    private static JsonObject picMap(JsonObject g) {
        JsonArray urls = new JsonArray();
        urls.add(Json.str(g, "pic"));
        return Json.obj("10005", urls);
    }

    private static JsonElement orEmpty(JsonObject g, String key) {
        return Json.tree(Json.str(g, key) == null ? "" : Json.str(g, key));
    }

    // ---- category, store-manager goods, promotions, detail ----

    /** {categorySid: level-4 sid, parentSid: level-3 sid} of a goods. */
    static JsonElement categoryOfGoods(ApiRequest req) throws ApiException {
        JsonObject g = goods(req.state(), req.require("goodsSid"));
        return Json.obj("categorySid", Json.str(g, "categoryId"), "parentSid", Json.str(g, "fatherCategoryId"));
    }

    /** {count, list} of the store's store-manager goods, page currentPage (from 1). */
    static JsonElement storeManagerGoods(ApiRequest req) throws ApiException {
        State state = req.state();
        String storeCode = req.require("shopCode");
        JsonArray all = new JsonArray();
        synchronized (state) {
            JsonElement sids = state.object("storeManagerGoods").get(storeCode);
            if (sids != null && sids.isJsonArray()) {
                for (JsonElement sid : sids.getAsJsonArray()) {
                    JsonObject g = state.find("goods", "sid", sid.getAsString());
                    if (g != null && Carts.soldIn(g, storeCode)) {
                        all.add(listItem(Carts.atStore(state, storeCode, g)));
                    }
                }
            }
        }
        int size = Math.max(1, req.integer("pageSize", 10));
        int from = (Math.max(1, req.integer("currentPage", 1)) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            page.add(all.get(i));
        }
        return Json.obj("count", all.size(), "list", page);
    }

    private static JsonObject listItem(JsonObject g) {
        JsonObject item = Json.copy(g);
        item.remove("stores");
        item.add("pic", picMap(g));
        return item;
    }

    /** {list:[{goodsDetSid, ruletype, ...}]}: the promotions of the asked goods in the shop. */
    static JsonElement popinfos(ApiRequest req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : req.arr("list")) {
            JsonObject item = e.getAsJsonObject();
            for (JsonObject p : promotions(req.state(), Json.str(item, "goodsDetSid"), Json.str(item, "shopid"))) {
                JsonObject label = Json.copy(p);
                label.addProperty("ruletype", Json.str(p, "ruletype"));
                out.add(label);
            }
        }
        return Json.obj("list", out);
    }

    /** Offers of the goods on its detail page: {list:[{goodsDetSid, activityId, ruletype, ruleid, memo, rules}]}. */
    static JsonElement favourable(ApiRequest req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : req.arr("list")) {
            JsonObject item = e.getAsJsonObject();
            for (JsonObject p : promotions(req.state(), Json.str(item, "goodsDetSid"), Json.str(item, "shopid"))) {
                JsonObject offer = Json.copy(p);
                offer.remove("shopIds");
                offer.addProperty("ruletype", Integer.parseInt(Json.str(p, "ruletype")));
                out.add(offer);
            }
        }
        return Json.obj("list", out);
    }

    private static List<JsonObject> promotions(State state, String goodsSid, String shopId) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (state) {
            for (JsonElement e : state.list("promotions")) {
                JsonObject p = e.getAsJsonObject();
                JsonArray shops = p.getAsJsonArray("shopIds");
                boolean inShop = shops == null || shops.size() == 0 || shopId == null || shops.contains(Json.tree(shopId));
                if (inShop && goodsSid != null && goodsSid.equals(Json.str(p, "goodsDetSid"))) {
                    out.add(p);
                }
            }
        }
        return out;
    }

    /** Goods detail of a store: names, prices, stock, limit, pictures, category/brand/supplier/company ids. */
    static JsonElement detail(ApiRequest req) throws ApiException {
        State state = req.state();
        String storeCode = req.require("storeId");
        JsonObject g = goods(state, req.require("goodsSid"));
        if (!Carts.soldIn(g, storeCode)) {
            throw new ApiException("该商品在当前门店不可售");
        }
        JsonObject store = state.find("stores", "storeCode", storeCode);
        JsonObject atStore = Carts.atStore(state, storeCode, g);
        JsonArray pictures = new JsonArray();
        pictures.add(Json.obj("url", Json.str(g, "pic")));
        JsonObject d = new JsonObject();
        d.addProperty("goodsSid", Long.parseLong(Json.str(g, "sid")));
        d.addProperty("goodsSalesName", Json.str(g, "salesName"));
        d.addProperty("salePrice", Double.parseDouble(Json.str(g, "basePrice")));
        d.addProperty("promotionPrice", Double.parseDouble(Json.str(atStore, "salePrice")));
        d.addProperty("stor", Json.str(g, "saleStockSum"));
        d.addProperty("limitBuyPersonSum", Json.str(atStore, "limitBuyPersonSum"));
        d.add("pictures", pictures);
        d.add("product", Json.obj("mdmCategory", Json.obj("sid", Long.parseLong(Json.str(g, "categoryId"))),
                "brand", Json.obj("id", Json.str(g, "brandSid"))));
        d.add("com", Json.obj("id", store == null ? "" : Json.str(store, "comSid")));
        return d;
    }

    /** {data:{saleSum}} from the seed "goodsSales". */
    static JsonElement sale(ApiRequest req) throws ApiException {
        return Json.obj("data", Json.obj("saleSum", saleSum(req.state(), req.require("goodsCode"))));
    }

    private static double saleSum(State state, String sid) {
        JsonElement n = state.object("goodsSales").get(sid);
        return n == null || n.isJsonNull() ? 0 : n.getAsDouble();
    }

    /** QH: the timed prices (priceType "12") of the asked goods in the shop. */
    static JsonElement realPrices(ApiRequest req) throws ApiException {
        String shopId = req.require("shopId");
        JsonArray out = new JsonArray();
        for (String sid : req.str("goodsSid", "").split(",")) {
            JsonObject p = Carts.realPrice(req.state(), shopId, sid.trim());
            if (p != null) {
                out.add(Json.obj("goodsSid", sid.trim(), "priceType", Json.str(p, "priceType"), "salePrice", Json.str(p, "salePrice")));
            }
        }
        return out;
    }

    private static JsonObject goods(State state, String sid) throws ApiException {
        JsonObject g = state.find("goods", "sid", sid);
        if (g == null) {
            throw new ApiException("商品不存在");
        }
        return g;
    }

    private static double number(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : new BigDecimal(s).doubleValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
