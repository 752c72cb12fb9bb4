// Part of the backend stand-in server (stands in for the member address service, the map's place
// search and the store-location service).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Delivery addresses per member (seed "addresses"; defaultFlag "0" = the default), the place search
 * by keyword or position over seed "places" (location "lon,lat"), geocoding an address text, and
 * stores by position or address with their distance (metres), all stores for the map and one
 * store's detail. Region names of the picker's ids come from seed "regions".
 */
public final class AddressApi implements Domain {

    /** A store delivers to positions within this distance (metres). */
    static final double DELIVERY_RANGE = 3000;
    /** Places listed around a position lie within this distance (metres). */
    static final double NEARBY_RANGE = 3000;

    @Override
    public void register(Router router, State state) {
        router.mw("/app/myInformation/getDeliveryAddress.htm", AddressApi::addressList);
        router.mw("/app/myInformation/queryAddressDetail.htm", AddressApi::addressDetail);
        router.mw("/app/myInformation/addDeliveryAddress.htm", req -> saveAddress(req, null));
        router.mw("/app/myInformation/updDeliveryAddress.htm", req -> saveAddress(req, req.require("address_id")));
        router.mw("/app/myInformation/delDeliveryAddress.htm", AddressApi::deleteAddress);
        router.mw("/app/myInformation/setDefaultDeliveryAddress.htm", AddressApi::setDefault);
        router.mw("/app/site/queryAddressListByKey.htm", AddressApi::placesByKey);
        router.mw("/app/site/queryAddressListByLoc.htm", AddressApi::placesByLocation);
        router.mw("/app/lbs/addressToLocation.htm", AddressApi::addressToLocation);
        router.mw("/app/site/nsRangeByPosOrAddr.htm", AddressApi::storesInRange);
        router.mw("/app/nsupplyer/queryAllStorePage.htm", AddressApi::storePage);
        router.mw("/app/nsupplyer/findAllStore.htm", AddressApi::allStores);
        router.mw("/app/nsupplyer/findStoreDetailForDJAPP.htm", AddressApi::storeDetail);
    }

    // ---- addresses -------------------------------------------------------------------------

    private static String memberId(ApiRequest req) throws ApiException {
        String token = req.memberToken();
        JsonObject account = token == null ? null : req.state().find("accounts", "member_token", token);
        if (account == null) {
            throw new ApiException("登录已失效，请重新登录");
        }
        return Json.str(account, "member_id");
    }

    private static JsonObject ownAddress(ApiRequest req, String memberId, String addressId) throws ApiException {
        JsonObject a = req.state().find("addresses", "addressId", addressId);
        if (a == null || !memberId.equals(Json.str(a, "memberId"))) {
            throw new ApiException("地址不存在");
        }
        return a;
    }

    /** {"list":[address]}: the member's addresses, the default first. */
    static JsonElement addressList(ApiRequest req) throws ApiException {
        String memberId = memberId(req);
        JsonArray list = new JsonArray();
        synchronized (req.state()) {
            for (JsonElement e : req.state().list("addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (memberId.equals(Json.str(a, "memberId"))) {
                    JsonObject out = listItem(a);
                    if ("0".equals(Json.str(a, "defaultFlag"))) {
                        JsonArray sorted = new JsonArray();
                        sorted.add(out);
                        sorted.addAll(list);
                        list = sorted;
                    } else {
                        list.add(out);
                    }
                }
            }
        }
        return Json.obj("list", list);
    }

    private static JsonObject listItem(JsonObject a) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"addressId", "receiverName", "receiverMphone", "provinceName", "cityName",
                "districtName", "address", "defaultFlag"}) {
            out.addProperty(key, Json.str(a, key));
        }
        return out;
    }

    /** The list keys plus the region ids as numbers. */
    static JsonElement addressDetail(ApiRequest req) throws ApiException {
        String memberId = memberId(req);
        synchronized (req.state()) {
            JsonObject a = ownAddress(req, memberId, req.require("addressId"));
            JsonObject out = listItem(a);
            for (String key : new String[]{"province", "city", "district"}) {
                out.addProperty(key, Integer.parseInt(Json.str(a, key) == null ? "0" : Json.str(a, key)));
            }
            return out;
        }
    }

    /** Adds (addressId null) or rewrites an address from the form fields; answers its id. */
    static JsonElement saveAddress(ApiRequest req, String addressId) throws ApiException {
        String memberId = memberId(req);
        String name = req.require("receiver_name");
        String mobile = req.require("receiver_mphone");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiException("请输入正确的手机号");
        }
        String street = req.require("address");
        int province = req.integer("province", 0);
        if (province == 0) {
            throw new ApiException("请选择所在地区");
        }
        State state = req.state();
        JsonObject regions = state.object("regions");
        synchronized (state) {
            JsonObject a;
            if (addressId == null) {
                a = new JsonObject();
                a.addProperty("addressId", state.nextId(""));
                a.addProperty("memberId", memberId);
                state.list("addresses").add(a);
            } else {
                a = ownAddress(req, memberId, addressId);
            }
            a.addProperty("receiverName", name);
            a.addProperty("receiverMphone", mobile);
            String[] keys = {"province", "city", "district"};
            for (String key : keys) {
                String id = String.valueOf(req.integer(key, 0));
                a.addProperty(key, id);
                a.addProperty(key + "Name", "0".equals(id) ? "" : Json.str(regions, id));
            }
            a.addProperty("address", street);
            String flag = "0".equals(req.str("default_flag")) ? "0" : "1";
            if ("0".equals(flag)) {
                clearDefault(state, memberId);
            }
            a.addProperty("defaultFlag", flag);
            return Json.obj("addressId", Json.str(a, "addressId"));
        }
    }

    private static void clearDefault(State state, String memberId) {
        for (JsonElement e : state.list("addresses")) {
            JsonObject other = e.getAsJsonObject();
            if (memberId.equals(Json.str(other, "memberId"))) {
                other.addProperty("defaultFlag", "1");
            }
        }
    }

    static JsonElement deleteAddress(ApiRequest req) throws ApiException {
        String memberId = memberId(req);
        String id = req.require("address_id");
        synchronized (req.state()) {
            ownAddress(req, memberId, id);
            Iterator<JsonElement> it = req.state().list("addresses").iterator();
            while (it.hasNext()) {
                if (id.equals(Json.str(it.next().getAsJsonObject(), "addressId"))) {
                    it.remove();
                }
            }
        }
        return Json.obj("addressId", id);
    }

    /** Makes one address the member's only default ("0"). */
    static JsonElement setDefault(ApiRequest req) throws ApiException {
        String memberId = memberId(req);
        String id = req.require("address_id");
        synchronized (req.state()) {
            JsonObject a = ownAddress(req, memberId, id);
            if ("0".equals(req.str("default_flag", "0"))) {
                clearDefault(req.state(), memberId);
                a.addProperty("defaultFlag", "0");
            } else {
                a.addProperty("defaultFlag", "1");
            }
        }
        return Json.obj("addressId", id);
    }

    // ---- places ----------------------------------------------------------------------------

    /** Input tips: places whose name or street holds the keywords; those in the city first, or only them with citylimit. */
    static JsonElement placesByKey(ApiRequest req) throws ApiException {
        String key = req.require("keywords").trim();
        String city = req.str("city");
        boolean cityLimit = "true".equals(req.str("citylimit"));
        List<JsonObject> inCity = new ArrayList<>();
        List<JsonObject> others = new ArrayList<>();
        synchronized (req.state()) {
            for (JsonElement e : req.state().list("places")) {
                JsonObject p = e.getAsJsonObject();
                if (!contains(Json.str(p, "name"), key) && !contains(Json.str(p, "address"), key)) {
                    continue;
                }
                if (city != null && !city.isEmpty() && city.equals(Json.str(p, "city"))) {
                    inCity.add(p);
                } else if (!cityLimit || city == null || city.isEmpty()) {
                    others.add(p);
                }
            }
        }
        inCity.addAll(others);
        JsonArray tips = new JsonArray();
        for (JsonObject p : inCity) {
            tips.add(Json.obj("name", Json.str(p, "name"), "district", district(p),
                    "address", Json.str(p, "address"), "location", Json.str(p, "location")));
        }
        return Json.obj("tips", tips);
    }

    /** Places around "lon,lat", nearest first: [{name, address}] with the full address text. */
    static JsonElement placesByLocation(ApiRequest req) throws ApiException {
        double[] at = lonLat(req.require("location"));
        if (at == null) {
            throw new ApiException("位置格式错误");
        }
        List<JsonObject> near = new ArrayList<>();
        final List<Double> dist = new ArrayList<>();
        synchronized (req.state()) {
            for (JsonElement e : req.state().list("places")) {
                JsonObject p = e.getAsJsonObject();
                double[] pl = lonLat(Json.str(p, "location"));
                double d = HomeApi.distance(at[1], at[0], pl[1], pl[0]);
                if (d <= NEARBY_RANGE) {
                    int i = 0;
                    while (i < dist.size() && dist.get(i) <= d) {
                        i++;
                    }
                    near.add(i, p);
                    dist.add(i, d);
                }
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject p : near) {
            out.add(Json.obj("name", Json.str(p, "name"), "address", fullAddress(p)));
        }
        return out;
    }

    /** AMap geocode shape: {"count":n,"geocodes":[{"location":"lon,lat"}]}. */
    static JsonElement addressToLocation(ApiRequest req) throws ApiException {
        JsonObject p = geocode(req.state(), req.str("address"));
        JsonArray codes = new JsonArray();
        if (p != null) {
            codes.add(Json.obj("formatted_address", fullAddress(p), "location", Json.str(p, "location")));
        }
        return Json.obj("count", codes.size(), "geocodes", codes);
    }

    /** The place an address text names: by street or name, else the first place of its district. */
    static JsonObject geocode(State state, String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        synchronized (state) {
            for (JsonElement e : state.list("places")) {
                JsonObject p = e.getAsJsonObject();
                if (contains(text, Json.str(p, "address")) || contains(text, Json.str(p, "name"))) {
                    return p;
                }
            }
            for (JsonElement e : state.list("places")) {
                JsonObject p = e.getAsJsonObject();
                if (contains(text, Json.str(p, "district")) && (contains(text, Json.str(p, "city")) || contains(text, Json.str(p, "province")))) {
                    return p;
                }
            }
        }
        return null;
    }

    private static String district(JsonObject p) {
        String province = Json.str(p, "province");
        String city = Json.str(p, "city");
        return province + (city.equals(province) ? "" : city) + Json.str(p, "district");
    }

    public static String fullAddress(JsonObject p) {
        return district(p) + Json.str(p, "address");
    }

    // ---- stores ----------------------------------------------------------------------------

    /**
     * Stores delivering to a position, or to the address text (geocoded) when one is sent, nearest
     * first, with the position used ("lantitude" as the app spells it).
     */
    static JsonElement storesInRange(ApiRequest req) throws ApiException {
        double lat = req.number("lantitude", 0);
        double lon = req.number("longitude", 0);
        String address = req.str("address");
        if (address != null && !address.trim().isEmpty()) {
            JsonObject p = geocode(req.state(), address);
            if (p == null) {
                throw new ApiException("无法识别该地址，请重新选择");
            }
            double[] pl = lonLat(Json.str(p, "location"));
            lon = pl[0];
            lat = pl[1];
        } else if (lat == 0 && lon == 0) {
            throw new ApiException("缺少位置信息");
        }
        JsonArray list = new JsonArray();
        for (JsonObject s : storesByDistance(req.state(), lat, lon)) {
            if ("1".equals(Json.str(s, "isDistributeSupport"))) {
                list.add(s);
            }
        }
        return Json.obj("list", list, "lantitude", String.valueOf(lat), "longitude", String.valueOf(lon));
    }

    /** Every store by distance from the position, a page at a time (pageNo from 1, pageSize). */
    static JsonElement storePage(ApiRequest req) throws ApiException {
        double lat = req.number("lantitude", Double.NaN);
        double lon = req.number("longitude", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lon)) {
            throw new ApiException("缺少位置信息");
        }
        int pageNo = Math.max(1, req.integer("pageNo", 1));
        int size = Math.max(1, req.integer("pageSize", 10));
        List<JsonObject> all = storesByDistance(req.state(), lat, lon);
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * size; i < all.size() && i < pageNo * size; i++) {
            list.add(all.get(i));
        }
        return Json.obj("list", list, "totalCount", all.size(), "pageNo", pageNo);
    }

    /** Copies of the stores with "distance" (metres) and whether they deliver to the position. */
    static List<JsonObject> storesByDistance(State state, double lat, double lon) {
        List<JsonObject> out = new ArrayList<>();
        List<Double> dist = new ArrayList<>();
        synchronized (state) {
            for (JsonElement e : state.list("stores")) {
                JsonObject s = Json.copy(e.getAsJsonObject());
                double d = HomeApi.distance(lat, lon, Double.parseDouble(Json.str(s, "latitude")), Double.parseDouble(Json.str(s, "longitude")));
                s.addProperty("distance", String.valueOf(Math.round(d)));
                s.addProperty("isDistributeSupport", d <= DELIVERY_RANGE ? "1" : "0");
                int i = 0;
                while (i < dist.size() && dist.get(i) <= d) {
                    i++;
                }
                out.add(i, s);
                dist.add(i, d);
            }
        }
        return out;
    }

    /** {"list":[{storeName, comSid, logo, storeCode, storeType, longitude, lantitude}]} */
    static JsonElement allStores(ApiRequest req) {
        JsonArray list = new JsonArray();
        synchronized (req.state()) {
            for (JsonElement e : req.state().list("stores")) {
                JsonObject s = e.getAsJsonObject();
                list.add(Json.obj("storeName", Json.str(s, "storeName"), "comSid", Json.str(s, "comSid"),
                        "logo", Json.str(s, "logo"), "storeCode", Json.str(s, "storeCode"),
                        "storeType", Json.str(s, "storeType"), "longitude", Json.str(s, "longitude"),
                        "lantitude", Json.str(s, "latitude")));
            }
        }
        return Json.obj("list", list);
    }

    static JsonElement storeDetail(ApiRequest req) throws ApiException {
        String code = req.require("storeCode");
        String type = req.str("storeType");
        synchronized (req.state()) {
            JsonObject s = req.state().find("stores", "storeCode", code);
            if (s == null || (type != null && !type.equals(Json.str(s, "storeType")))) {
                throw new ApiException("门店不存在");
            }
            return Json.copy(s);
        }
    }

    // ---- geometry --------------------------------------------------------------------------

    static double[] lonLat(String location) {
        if (location == null) {
            return null;
        }
        String[] parts = location.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean contains(String text, String part) {
        return text != null && part != null && !part.isEmpty() && text.contains(part);
    }
}
