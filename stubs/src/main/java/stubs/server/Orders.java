// Part of the backend stand-in server (stands in for the app's remote servers).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The one order store, shared by every domain that makes or reads orders: State list "orders",
 * one record per (child) order, in the shape of the order detail (QhResOrderDetails keys:
 * orderNo, parentOrderNo, orderStatus, orderTime, orderTypeCode, activeTime (minutes to pay),
 * industrySid, needMoney, saleMoneySum, discountMoneySum, sendCost, omsNotifyUrl, packageId,
 * payMet, receptName, receptPhone, receptAddressDetail, sendTimeFlag, sendTypeSid ("1" delivery,
 * "2" self pick-up), storeCode, storeName, takeCode, orderDetailList[], orderHistroryList[] (newest
 * first), orderPayList[]) plus memberId, hidden, cancelReason, couponIds and logistics {company,
 * deliveryNo, orderLogistics[]}. Checkout (BasketApi) makes orders with {@link #create}; OrderApi
 * lists, shows, cancels and hides them. Seed orders may give "minutesAgo" instead of a time.
 */
public final class Orders {

    public static final String LIST = "orders";
    public static final String STATUS_UNPAID = "1001";
    public static final String STATUS_PAID = "1002";
    public static final String STATUS_CANCELLED = "1029";
    /** Minutes an unpaid order waits for payment before it is cancelled. */
    public static final String PAY_MINUTES = "30";

    private Orders() {
    }

    /** "yyyy-MM-dd HH:mm:ss" of a moment. */
    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    /** Text the order pages show for a status. */
    public static String statusText(String status) {
        switch (status == null ? "" : status) {
            case "1001": return "待付款";
            case "1002": return "待审核";
            case "1003": return "拣货中";
            case "1004": return "待配送";
            case "1005": return "配送中";
            case "1006": return "待自提";
            case "1007": return "已完成";
            case "1011": return "已超时";
            case "1029": return "已取消";
            case "1100": return "已拒收";
            default: return "处理中";
        }
    }

    /**
     * Makes an unpaid order from checkout. Required: memberId, storeCode, orderDetailList
     * [{goodsCode, goodsName, picUrl, salePrice, saleSum}], needMoney; optional: sendTypeSid
     * (default "1"), recept*, saleMoneySum, discountMoneySum, sendCost, orderTypeCode (default
     * "25"), parentOrderNo (to put several orders under one payment), couponIds. Returns the
     * stored record (live).
     */
    public static JsonObject create(State state, JsonObject order) {
        synchronized (state) {
            JsonObject o = Json.copy(order);
            long now = System.currentTimeMillis();
            String orderNo = state.nextId("Q");
            o.addProperty("orderNo", orderNo);
            if (Json.str(o, "parentOrderNo") == null) {
                o.addProperty("parentOrderNo", state.nextId("P"));
            }
            o.addProperty("orderTime", time(now));
            o.addProperty("orderStatus", STATUS_UNPAID);
            defaults(state, o);
            JsonArray history = new JsonArray();
            history.add(history(STATUS_UNPAID, "订单已提交，等待付款", time(now)));
            o.add("orderHistroryList", history);
            state.list(LIST).add(o);
            return o;
        }
    }

    /** Fills what the store, the totals and the delivery kind decide. */
    private static void defaults(State state, JsonObject o) {
        JsonObject store = state.find("stores", "storeCode", Json.str(o, "storeCode"));
        if (store != null) {
            putIfAbsent(o, "storeName", Json.str(store, "storeName"));
            putIfAbsent(o, "industrySid", Json.str(store, "comSid"));
        }
        putIfAbsent(o, "orderTime", time(System.currentTimeMillis()));
        putIfAbsent(o, "orderTypeCode", "25");
        putIfAbsent(o, "sendTypeSid", "1");
        putIfAbsent(o, "activeTime", PAY_MINUTES);
        putIfAbsent(o, "packageId", Json.str(o, "orderNo").replaceAll("\\D", ""));
        putIfAbsent(o, "omsNotifyUrl", state.origin() + "/oms/payNotify");
        putIfAbsent(o, "payMet", "在线支付");
        putIfAbsent(o, "sendCost", "0");
        putIfAbsent(o, "discountMoneySum", "0");
        putIfAbsent(o, "saleMoneySum", Json.str(o, "needMoney"));
        if (!o.has("sendTimeFlag")) {
            o.addProperty("sendTimeFlag", 1);
        }
        if ("2".equals(Json.str(o, "sendTypeSid"))) {
            putIfAbsent(o, "takeCode", Json.str(o, "packageId") + (int) (Math.random() * 9000 + 1000));
        }
        if (!o.has("orderDetailList")) {
            o.add("orderDetailList", new JsonArray());
        }
        if (!o.has("orderPayList")) {
            o.add("orderPayList", new JsonArray());
        }
        if (!o.has("hidden")) {
            o.addProperty("hidden", false);
        }
    }

    private static void putIfAbsent(JsonObject o, String key, String value) {
        if (Json.str(o, key) == null && value != null) {
            o.addProperty(key, value);
        }
    }

    static JsonObject history(String status, String text, String time) {
        return Json.obj("orderStatus", status, "displyStatus", text, "orderTime", time);
    }

    /** Moves an order to a status, newest history entry first. */
    public static void setStatus(JsonObject order, String status, String text) {
        order.addProperty("orderStatus", status);
        JsonArray history = order.has("orderHistroryList") ? order.getAsJsonArray("orderHistroryList") : new JsonArray();
        JsonArray next = new JsonArray();
        next.add(history(status, text, time(System.currentTimeMillis())));
        next.addAll(history);
        order.add("orderHistroryList", next);
    }

    /**
     * Every order, seed times resolved and unpaid orders past their deadline cancelled (live
     * objects; call holding the State lock when changing them).
     */
    public static List<JsonObject> all(State state) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (state) {
            long now = System.currentTimeMillis();
            for (JsonElement e : state.list(LIST)) {
                JsonObject o = e.getAsJsonObject();
                resolveSeedTimes(o, now);
                if (!o.has("hidden")) {
                    defaults(state, o);
                }
                if (STATUS_UNPAID.equals(Json.str(o, "orderStatus")) && now >= deadline(o)) {
                    setStatus(o, STATUS_CANCELLED, "超时未支付，订单已自动取消");
                    o.addProperty("cancelReason", "超时未支付");
                }
                out.add(o);
            }
        }
        return out;
    }

    /** When an unpaid order is cancelled: its time plus activeTime minutes. */
    static long deadline(JsonObject o) {
        long minutes;
        try {
            minutes = Long.parseLong(Json.str(o, "activeTime").trim());
        } catch (RuntimeException e) {
            minutes = Long.parseLong(PAY_MINUTES);
        }
        return millis(Json.str(o, "orderTime")) + minutes * 60000L;
    }

    private static void resolveSeedTimes(JsonObject o, long now) {
        if (o.has("minutesAgo")) {
            o.addProperty("orderTime", time(now - o.remove("minutesAgo").getAsLong() * 60000L));
        }
        if (o.has("orderHistroryList")) {
            for (JsonElement h : o.getAsJsonArray("orderHistroryList")) {
                JsonObject entry = h.getAsJsonObject();
                if (entry.has("minutesAgo")) {
                    entry.addProperty("orderTime", time(now - entry.remove("minutesAgo").getAsLong() * 60000L));
                }
            }
        }
        JsonObject logistics = o.has("logistics") ? o.getAsJsonObject("logistics") : null;
        if (logistics != null && logistics.has("orderLogistics")) {
            for (JsonElement h : logistics.getAsJsonArray("orderLogistics")) {
                JsonObject entry = h.getAsJsonObject();
                if (entry.has("minutesAgo")) {
                    entry.addProperty("time", time(now - entry.remove("minutesAgo").getAsLong() * 60000L));
                }
            }
        }
    }

    /** The member's order with this number, or null (hidden ones too). */
    public static JsonObject find(State state, String memberId, String orderNo) {
        for (JsonObject o : all(state)) {
            if (orderNo != null && orderNo.equals(Json.str(o, "orderNo"))
                    && (memberId == null || memberId.equals(Json.str(o, "memberId")))) {
                return o;
            }
        }
        return null;
    }

    /** The member's orders under one parent (one payment). */
    public static List<JsonObject> ofParent(State state, String memberId, String parentNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(state)) {
            if (parentNo != null && parentNo.equals(Json.str(o, "parentOrderNo"))
                    && memberId != null && memberId.equals(Json.str(o, "memberId"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** Sum of a money field over orders, two decimals. */
    static String sum(List<JsonObject> orders, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            String v = Json.str(o, key);
            if (v != null && !v.isEmpty()) {
                total = total.add(new BigDecimal(v));
            }
        }
        return total.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
