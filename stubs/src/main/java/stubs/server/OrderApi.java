// Part of the backend stand-in server (stands in for the app's remote servers).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Orders (the store is {@link Orders}): list by page (361) and the scan-buy list (550), detail
 * (160), logistics (173), cancel with a reason (167), hide (360), first-medicine flag (426) and
 * the store of an order with its phone (194), and the cashier's pay notify (the orders'
 * omsNotifyUrl, a form post). Order mutations answer {"resCode":"00100000"} inside the payload, as
 * the app checks it there.
 */
public final class OrderApi implements Domain {

    private static final Set<String> CANCELLABLE = new HashSet<>(Arrays.asList("1001", "1002", "1041"));
    private static final Set<String> FINISHED = new HashSet<>(Arrays.asList("1007", "1011", "1029", "1100"));
    private static final String SCAN_TYPE = "46";

    @Override
    public void register(Router router, State state) {
        router.mw("/app/order/queryOrderList.htm", OrderApi::orderList);
        router.mw("/app/order/queryScanOrderList.htm", OrderApi::scanOrderList);
        router.mw("/app/order/queryOrderDetail.htm", OrderApi::detail);
        router.mw("/app/order/queryFlowInfo.htm", OrderApi::flow);
        router.mw("/app/order/cancelOrder.htm", OrderApi::cancel);
        router.mw("/app/order/hideOrder.htm", OrderApi::hide);
        router.mw("/app/order/selectIsFirstMediByMemId.htm", OrderApi::firstMedicine);
        router.mw("/app/nsupplyer/queryStoreList.htm", OrderApi::storeOf);
        router.qh("/oms/payNotify", OrderApi::payNotify);
    }

    /** The caller: memberId parameter, else the member of the token. */
    static String memberId(ApiRequest req) throws ApiException {
        String id = req.str("memberId");
        if (id == null && req.memberToken() != null) {
            JsonObject account = req.state().find("accounts", "member_token", req.memberToken());
            id = account == null ? null : Json.str(account, "member_id");
        }
        return Json.str(Carts.member(req.state(), id), "member_id");
    }

    /**
     * Paged groups (one per parent order, newest first) of the member's visible orders of the
     * requested types; with orderNo, the group of that order (QhOrderListResponse).
     */
    static JsonElement orderList(ApiRequest req) throws ApiException {
        String member = memberId(req);
        State state = req.state();
        synchronized (state) {
            String orderNo = req.str("orderNo");
            if (orderNo != null) {
                JsonObject order = Orders.find(state, member, orderNo);
                if (order == null) {
                    throw new ApiException("订单不存在");
                }
                JsonArray list = new JsonArray();
                list.add(group(Orders.ofParent(state, member, Json.str(order, "parentOrderNo")), false));
                return Json.obj("list", list);
            }
            return page(req, member, types(req, "25"), false);
        }
    }

    /** The scan-and-buy orders (type 46), paged like the order list. */
    static JsonElement scanOrderList(ApiRequest req) throws ApiException {
        String member = memberId(req);
        synchronized (req.state()) {
            String orderNo = req.str("orderNo");
            if (orderNo != null) {
                JsonObject order = Orders.find(req.state(), member, orderNo);
                if (order == null) {
                    throw new ApiException("订单不存在");
                }
                JsonArray list = new JsonArray();
                list.add(group(Orders.ofParent(req.state(), member, Json.str(order, "parentOrderNo")), true));
                return Json.obj("list", list);
            }
            return page(req, member, types(req, SCAN_TYPE), true);
        }
    }

    private static Set<String> types(ApiRequest req, String fallback) {
        Set<String> types = new HashSet<>();
        for (JsonElement e : req.arr("orderTypeList")) {
            types.add(e.getAsString());
        }
        if (types.isEmpty()) {
            types.add(fallback);
        }
        return types;
    }

    private static JsonObject page(ApiRequest req, String member, Set<String> types, boolean scan) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : Orders.all(req.state())) {
            if (member.equals(Json.str(o, "memberId")) && !o.get("hidden").getAsBoolean()
                    && types.contains(Json.str(o, "orderTypeCode"))) {
                orders.add(o);
            }
        }
        // newest first; of orders made in the same second, the one made last
        Collections.reverse(orders);
        Collections.sort(orders, (a, b) -> Json.str(b, "orderTime").compareTo(Json.str(a, "orderTime")));
        for (JsonObject o : orders) {
            String parent = Json.str(o, "parentOrderNo");
            if (!groups.containsKey(parent)) {
                groups.put(parent, new ArrayList<>());
            }
            groups.get(parent).add(o);
        }
        int pageNumber = Math.max(1, req.integer("pageNumber", 1));
        int pageSize = Math.max(1, req.integer("pageSize", 10));
        List<List<JsonObject>> all = new ArrayList<>(groups.values());
        JsonArray list = new JsonArray();
        for (int i = (pageNumber - 1) * pageSize; i < all.size() && i < pageNumber * pageSize; i++) {
            list.add(group(all.get(i), scan));
        }
        return Json.obj("list", list, "pageNumber", pageNumber, "pageSize", pageSize,
                "totalCount", all.size(), "totalPage", (all.size() + pageSize - 1) / pageSize);
    }

    /** One parent order with its child orders as the list rows read them. */
    private static JsonObject group(List<JsonObject> orders, boolean scan) {
        JsonObject first = orders.get(0);
        String allNeedMoney = Orders.sum(orders, "needMoney");
        JsonArray rows = new JsonArray();
        for (JsonObject o : orders) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"orderNo", "parentOrderNo", "orderStatus", "orderTime", "orderTypeCode",
                    "activeTime", "industrySid", "packageId", "sendTypeSid", "storeName", "storeCode", "receptName",
                    "receptPhone", "receptAddressDetail", "payMet", "needMoney", "saleMoneySum", "omsNotifyUrl"}) {
                if (o.has(key)) {
                    row.add(key, Json.copy(o.get(key)));
                }
            }
            row.addProperty("orderStatusDesc", Orders.statusText(Json.str(o, "orderStatus")));
            row.addProperty("orderPhone", Json.str(o, "receptPhone"));
            row.addProperty("extrCode", Json.str(o, "takeCode"));
            row.addProperty("allNeedMoney", allNeedMoney);
            if (scan) {
                row.addProperty("sendCost", 0);
                row.addProperty("storeAddress", Json.str(o, "receptAddressDetail"));
            } else {
                row.addProperty("sendCost", Json.str(o, "sendCost"));
            }
            row.add("orderDetailList", Json.copy(o.getAsJsonArray("orderDetailList")));
            rows.add(row);
        }
        return Json.obj("parentOrderNo", Json.str(first, "parentOrderNo"), "allNeedMoney", allNeedMoney,
                "omsNotifyUrl", Json.str(first, "omsNotifyUrl"), "orderList", rows);
    }

    /** The order as the detail page reads it (QhResOrderDetails). */
    static JsonElement detail(ApiRequest req) throws ApiException {
        String member = memberId(req);
        synchronized (req.state()) {
            JsonObject o = Orders.find(req.state(), member, req.require("orderNo"));
            if (o == null || o.get("hidden").getAsBoolean()) {
                throw new ApiException("订单不存在");
            }
            JsonObject out = Json.copy(o);
            for (String internal : new String[]{"memberId", "hidden", "logistics", "couponIds", "cancelReason"}) {
                out.remove(internal);
            }
            return out;
        }
    }

    /** Logistics of an order: always one entry (company and number empty until it is shipped). */
    static JsonElement flow(ApiRequest req) throws ApiException {
        String member = memberId(req);
        synchronized (req.state()) {
            JsonObject o = Orders.find(req.state(), member, req.require("orderNo"));
            if (o == null) {
                throw new ApiException("订单不存在");
            }
            JsonObject logistics = o.has("logistics") ? Json.copy(o.getAsJsonObject("logistics")) : new JsonObject();
            for (String key : new String[]{"company", "deliveryNo"}) {
                if (!logistics.has(key)) {
                    logistics.addProperty(key, "");
                }
            }
            if (!logistics.has("orderLogistics")) {
                logistics.add("orderLogistics", new JsonArray());
            }
            JsonArray list = new JsonArray();
            list.add(logistics);
            return Json.obj("list", list);
        }
    }

    /**
     * Cancels every order under the parent with the reason. Unpaid and unchecked orders only; an
     * order already cancelled answers success again.
     */
    static JsonElement cancel(ApiRequest req) throws ApiException {
        String member = memberId(req);
        String parentNo = req.require("parentNo");
        String reason = req.str("caneclReasonDesc");
        if (reason == null || reason.trim().isEmpty()) {
            throw new ApiException("请选择取消原因");
        }
        State state = req.state();
        synchronized (state) {
            List<JsonObject> orders = Orders.ofParent(state, member, parentNo);
            if (orders.isEmpty()) {
                throw new ApiException("订单不存在");
            }
            boolean allCancelled = true;
            for (JsonObject o : orders) {
                String status = Json.str(o, "orderStatus");
                if (!Orders.STATUS_CANCELLED.equals(status)) {
                    allCancelled = false;
                    if (!CANCELLABLE.contains(status)) {
                        throw new ApiException("订单" + Orders.statusText(status) + "，不能取消");
                    }
                }
            }
            if (!allCancelled) {
                for (JsonObject o : orders) {
                    Orders.setStatus(o, Orders.STATUS_CANCELLED, "订单已取消（" + reason.trim() + "）");
                    o.addProperty("cancelReason", reason.trim());
                    CouponApi.giveBack(state, member, o);
                }
            }
            return Json.obj("resCode", Envelopes.RES_CODE_OK, "msg", "订单已取消");
        }
    }

    /**
     * The cashier's word that an order is paid: the unpaid orders under the parent merOrderNo whose
     * package is in SubId ("[a,b]"; every one when absent) become paid.
     */
    static JsonElement payNotify(ApiRequest req) throws ApiException {
        String parentNo = req.require("merOrderNo");
        Set<String> packages = new HashSet<>();
        for (String p : req.str("SubId", "").replaceAll("[\\[\\]\\s]", "").split(",")) {
            if (!p.isEmpty()) {
                packages.add(p);
            }
        }
        State state = req.state();
        synchronized (state) {
            boolean found = false;
            for (JsonObject o : Orders.all(state)) {
                if (parentNo.equals(Json.str(o, "parentOrderNo"))
                        && (packages.isEmpty() || packages.contains(Json.str(o, "packageId")))) {
                    found = true;
                    if (Orders.STATUS_UNPAID.equals(Json.str(o, "orderStatus"))) {
                        Orders.setStatus(o, Orders.STATUS_PAID, "订单已支付");
                    }
                }
            }
            if (!found) {
                throw new ApiException("订单不存在");
            }
            return Json.obj("resCode", Envelopes.RES_CODE_OK, "msg", "支付成功");
        }
    }

    /** Hides a finished, cancelled or refused order from the member's lists. */
    static JsonElement hide(ApiRequest req) throws ApiException {
        String member = memberId(req);
        synchronized (req.state()) {
            JsonObject o = Orders.find(req.state(), member, req.require("orderNo"));
            if (o == null || o.get("hidden").getAsBoolean()) {
                throw new ApiException("订单不存在");
            }
            if (!FINISHED.contains(Json.str(o, "orderStatus"))) {
                throw new ApiException("订单" + Orders.statusText(Json.str(o, "orderStatus")) + "，不能删除");
            }
            o.addProperty("hidden", true);
            return Json.obj("resCode", Envelopes.RES_CODE_OK, "msg", "订单删除成功");
        }
    }

    /** "1" when the member has ordered from the first-medicine (pharmacy) service: account flag. */
    static JsonElement firstMedicine(ApiRequest req) throws ApiException {
        String member = memberId(req);
        JsonObject account = req.state().find("accounts", "member_id", member);
        String flag = Json.str(account, "isFirstMedi");
        return Json.obj("isFirstMedi", flag == null ? "0" : flag);
    }

    /** The store of an order (pick-up place and phone): list with the one store of the code. */
    static JsonElement storeOf(ApiRequest req) throws ApiException {
        JsonObject store = req.state().find("stores", "storeCode", req.require("storeCode"));
        JsonArray list = new JsonArray();
        if (store != null) {
            String addr = Json.str(store, "addr");
            list.add(Json.obj("storeCode", Json.str(store, "storeCode"), "storeName", Json.str(store, "storeName"),
                    "addr", addr, "phone", Json.str(store, "phone"),
                    "beginTime", Json.str(store, "shopBeginTime"), "endTime", Json.str(store, "shopEndTime")));
        }
        return Json.obj("list", list);
    }
}
