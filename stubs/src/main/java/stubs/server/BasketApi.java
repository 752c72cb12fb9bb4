// Part of the backend stand-in server (stands in for the app's remote servers).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Basket, checkout and payment hand-off: the cart changes (modify, delete, empty, totals, submit)
 * and the cart query with gift promotions on the shared {@link Carts} store (a line may carry
 * "gifts", the chosen gift goods ids), the confirm-order queries (receiver, delivery fee, usable
 * coupons, points, ECP, BL card, balance, rights), the pay-password check, order submission (into
 * the shared {@link Orders} store, State list "orders") and the pay-success coupon. My seed
 * section "basket" holds the delivery fee, gift promotions and the members' assets (points, ECP,
 * BL card and balance in hundredths of a yuan, pay password).
 */
public final class BasketApi implements Domain {

    private static final String PAY_PWD_OK = "00100000";

    @Override
    public void register(Router router, State state) {
        router.mw("/app/search/queryFastHomeCartGroup.htm", req -> cartAnswer(req.state(), member(req), req.require("kdjShopId")));
        router.mw("/app/search/modifyCart.htm", BasketApi::modifyCart);
        router.mw("/app/search/deleteCart.htm", BasketApi::deleteCart);
        router.mw("/app/search/emptyCart.htm", BasketApi::emptyCart);
        router.mw("/app/search/queryCartTotalValue.htm", BasketApi::totalValue);
        router.mw("/app/search/submitCart.htm", BasketApi::submitCart);
        router.mw("/app/myInformation/queryHomeReceiverInfo.htm", BasketApi::defaultReceiver);
        router.mw("/app/search/calculateDelivery.htm", BasketApi::calculateDelivery);
        router.mw("/app/search/queryOrderCoupons.htm", BasketApi::orderCoupons);
        router.mw("/app/member/queryMemberPoint.htm", req -> Json.obj("point", asset(req.state(), member(req), "point")));
        router.mw("/app/accms/queryAcctMastInfo.htm", req -> Json.obj("balance", asset(req.state(), memberOr(req, "memberNo"), "ecp")));
        router.mw("/app/accms/queryBalance.htm", req -> Json.obj("balance", asset(req.state(), memberOr(req, "memberNo"), "blCard")));
        router.mw("/app/wallet/queryBalance.htm", req -> Json.obj("balance", asset(req.state(), memberOr(req, "userId"), "balance")));
        router.mw("/app/member/queryRightsAction.htm", req -> Json.obj("isOpen", asset(req.state(), memberOr(req, "memberId"), "ecpOpen")));
        router.mw("/app/member/validPayPwd.htm", BasketApi::validPayPwd);
        router.mw("/app/search/submitOrderV3.htm", BasketApi::submitOrder);
        router.mw("/app/myCoupon/queryCouponTemplate.htm", BasketApi::couponTemplates);
        router.mw("/app/myCoupon/shakeForCoupon.htm", BasketApi::shakeForCoupon);
    }

    // ---------------------------------------------------------------- cart endpoints

    /**
     * 235: sets each listed line's goodsNumber (stock and limit checked; 0 takes the line out),
     * its checked flag and, when sent, its chosen gifts (seleGiftList).
     */
    static JsonElement modifyCart(ApiRequest req) throws ApiException {
        State state = req.state();
        String memberId = member(req);
        String store = req.require("kdjShopId");
        synchronized (state) {
            for (JsonElement e : req.arr("goodsList")) {
                JsonObject item = e.getAsJsonObject();
                String goodsId = Json.str(item, "goodsId");
                JsonObject line = goodsId == null ? null : Carts.line(state, memberId, store, goodsId);
                if (line == null) {
                    throw new ApiException("购物车中没有该商品");
                }
                int number = Carts.intOf(item, "goodsNumber");
                checkNumber(goods(state, goodsId, store), number);
                if (number <= 0) {
                    state.list(Carts.LINES).remove(line);
                    continue;
                }
                line.addProperty("goodsNumber", number);
                if (item.has("checked") && !item.get("checked").isJsonNull()) {
                    line.addProperty("checked", item.get("checked").getAsBoolean());
                }
                if (item.has("seleGiftList") && item.get("seleGiftList").isJsonArray()) {
                    line.add("gifts", chosenGifts(state, goodsId, item.getAsJsonArray("seleGiftList")));
                }
            }
            return cartAnswer(state, memberId, store);
        }
    }

    /** 236: takes each listed goods' goodsNumber off its line (the basket sends the whole number); a line at 0 goes. */
    static JsonElement deleteCart(ApiRequest req) throws ApiException {
        State state = req.state();
        String memberId = member(req);
        String store = req.require("kdjShopId");
        synchronized (state) {
            for (JsonElement e : req.arr("goodsList")) {
                JsonObject item = e.getAsJsonObject();
                String goodsId = Json.str(item, "goodsId");
                JsonObject line = goodsId == null ? null : Carts.line(state, memberId, store, goodsId);
                if (line != null) {
                    int left = line.get("goodsNumber").getAsInt() - Carts.intOf(item, "goodsNumber");
                    if (left <= 0) {
                        state.list(Carts.LINES).remove(line);
                    } else {
                        line.addProperty("goodsNumber", left);
                    }
                }
            }
            return cartAnswer(state, memberId, store);
        }
    }

    /** 237: every line of the member's cart at the store goes. */
    static JsonElement emptyCart(ApiRequest req) throws ApiException {
        State state = req.state();
        String memberId = member(req);
        String store = req.require("kdjShopId");
        synchronized (state) {
            for (JsonElement e : Carts.lines(state, memberId, store)) {
                state.list(Carts.LINES).remove(e);
            }
            return cartAnswer(state, memberId, store);
        }
    }

    /** 234: the sent lines' checked flags (and gift choices) are kept; totals are of the checked lines. */
    static JsonElement totalValue(ApiRequest req) throws ApiException {
        State state = req.state();
        String memberId = member(req);
        String store = req.require("kdjShopId");
        synchronized (state) {
            for (JsonElement e : req.arr("goodsList")) {
                JsonObject item = e.getAsJsonObject();
                String goodsId = Json.str(item, "goodsId");
                JsonObject line = goodsId == null ? null : Carts.line(state, memberId, store, goodsId);
                if (line != null && item.has("checked") && !item.get("checked").isJsonNull()) {
                    line.addProperty("checked", item.get("checked").getAsBoolean());
                }
                if (line != null && item.has("seleGiftList") && item.get("seleGiftList").isJsonArray()) {
                    line.add("gifts", chosenGifts(state, goodsId, item.getAsJsonArray("seleGiftList")));
                }
            }
            JsonObject answer = cartAnswer(state, memberId, store);
            answer.getAsJsonObject("resultInfo").remove("goodsGroupList");
            return answer;
        }
    }

    /**
     * Checks the submitted lines against the cart and the stock and prices them: resultInfo
     * {goodsList (confirm-order rows), orderAmount, orderDiscount, orderPay, totalGoodsNumber,
     * storeName, freightRuleDes, timeliness, sendType}.
     */
    static JsonElement submitCart(ApiRequest req) throws ApiException {
        State state = req.state();
        String memberId = member(req);
        String store = req.require("kdjShopId");
        synchronized (state) {
            JsonArray rows = new JsonArray();
            BigDecimal amount = BigDecimal.ZERO;
            BigDecimal pay = BigDecimal.ZERO;
            int pieces = 0;
            for (JsonElement e : req.arr("goodsList")) {
                String goodsId = Json.str(e.getAsJsonObject(), "goodsId");
                JsonObject line = Carts.line(state, memberId, store, goodsId);
                if (line == null) {
                    throw new ApiException("商品已不在购物车中");
                }
                JsonObject goods = Carts.atStore(state, store, goods(state, goodsId, store));
                int number = line.get("goodsNumber").getAsInt();
                if (number > stock(goods)) {
                    throw new ApiException(Json.str(goods, "salesName") + " 库存不足");
                }
                pieces += number;
                amount = amount.add(money(goods, "basePrice").multiply(BigDecimal.valueOf(number)));
                pay = pay.add(money(goods, "salePrice").multiply(BigDecimal.valueOf(number)));
                JsonArray giftInfo = new JsonArray();
                for (JsonElement g : gifts(line)) {
                    JsonObject gift = state.find("goods", "sid", g.getAsString());
                    if (gift != null) {
                        giftInfo.add(Json.obj("goodsId", g.getAsString(), "gifName", Json.str(gift, "salesName"), "goodsNumber", "1"));
                    }
                }
                rows.add(Json.obj("goodsId", goodsId, "goodsName", Json.str(goods, "salesName"),
                        "goodsNumber", String.valueOf(number), "normalSalePrice", Json.str(goods, "salePrice"),
                        "goodsPicUrl", Json.str(goods, "pic"), "if7Refund", "1", "giftInfoList", giftInfo));
            }
            if (rows.size() == 0) {
                throw new ApiException("请选择要结算的商品");
            }
            JsonObject storeObj = store(state, store);
            JsonObject fast = storeObj.getAsJsonObject("fastHomeMap");
            JsonObject info = Json.obj("goodsList", rows, "orderAmount", fmt(amount), "orderDiscount", fmt(amount.subtract(pay)),
                    "orderPay", fmt(pay), "totalGoodsNumber", pieces, "storeName", Json.str(storeObj, "storeName"),
                    "storeAddress", Json.str(storeObj, "addr"),
                    "freightRuleDes", freightRule(state, storeObj),
                    "timeliness", fast == null ? "" : "预计" + Json.str(fast, "DelTime") + "小时送达");
            return Json.obj("resultInfo", info, "resultMsg", "");
        }
    }

    // ---------------------------------------------------------------- confirm-order queries

    /** The member's default address (defaultFlag "1"), else the first one. */
    static JsonElement defaultReceiver(ApiRequest req) throws ApiException {
        String memberId = member(req);
        JsonObject first = null;
        synchronized (req.state()) {
            for (JsonElement e : req.state().list("addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (memberId.equals(Json.str(a, "memberId"))) {
                    if ("1".equals(Json.str(a, "defaultFlag"))) {
                        return Json.copy(a);
                    }
                    if (first == null) {
                        first = a;
                    }
                }
            }
        }
        if (first == null) {
            throw new ApiException("暂无收货地址");
        }
        return Json.copy(first);
    }

    /**
     * Delivery fee of each order (orderList: kdjShopId, sendType "1" home / "2" self pickup,
     * orderAmount, addressId) and the coupons' discount: {deliveryCharge, freightDiscount, ticketMoney}.
     */
    static JsonElement calculateDelivery(ApiRequest req) throws ApiException {
        State state = req.state();
        String memberId = member(req);
        BigDecimal charge = BigDecimal.ZERO;
        BigDecimal orderPay = BigDecimal.ZERO;
        synchronized (state) {
            for (JsonElement e : req.arr("orderList")) {
                JsonObject order = e.getAsJsonObject();
                JsonObject storeObj = store(state, Json.str(order, "kdjShopId"));
                BigDecimal pay = new BigDecimal(Json.str(order, "orderAmount") == null ? "0" : Json.str(order, "orderAmount"));
                orderPay = orderPay.add(pay);
                if ("2".equals(Json.str(order, "sendType"))) {
                    continue;
                }
                JsonObject address = address(state, memberId, Json.str(order, "addressId"));
                if (address != null && !String.valueOf(Json.str(storeObj, "cityCode")).equals(Json.str(address, "city"))) {
                    throw new ApiException("收货地址超出门店配送范围");
                }
                if (pay.compareTo(freeLimit(storeObj)) < 0) {
                    charge = charge.add(new BigDecimal(Json.str(section(state), "deliveryFee")));
                }
            }
            BigDecimal ticket = BigDecimal.ZERO;
            for (JsonElement e : req.arr("couponList")) {
                JsonObject chosen = e.getAsJsonObject();
                JsonObject coupon = userCoupon(state, memberId, Json.str(chosen, "couponRuleId"));
                if (coupon == null || !usable(coupon, orderPay)) {
                    throw new ApiException("优惠券不可用");
                }
                ticket = ticket.add(new BigDecimal(Json.str(coupon, "offsetAmount")));
            }
            if (ticket.compareTo(orderPay) > 0) {
                ticket = orderPay;
            }
            return Json.obj("deliveryCharge", fmt(charge), "freightDiscount", "0.00", "ticketMoney", fmt(ticket));
        }
    }

    /** The member's unused, unexpired coupons whose threshold the goods reach (goodsList: salePrice, goodsNumber). */
    static JsonElement orderCoupons(ApiRequest req) throws ApiException {
        State state = req.state();
        String memberId = member(req);
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement e : req.arr("goodsList")) {
            JsonObject g = e.getAsJsonObject();
            amount = amount.add(new BigDecimal(Json.str(g, "salePrice")).multiply(new BigDecimal(Json.str(g, "goodsNumber"))));
        }
        JsonArray out = new JsonArray();
        synchronized (state) {
            for (JsonElement e : state.list("userCoupons")) {
                JsonObject c = e.getAsJsonObject();
                if (memberId.equals(Json.str(c, "memberId")) && usable(c, amount)) {
                    JsonArray codes = new JsonArray();
                    codes.add(couponCode(c));
                    out.add(Json.obj("couponRuleId", couponCode(c), "couponCodes", codes,
                            "descriptionInformation", Json.str(c, "couponName"),
                            "timeInformation", Json.str(c, "effectiveTime") + " 至 " + Json.str(c, "expireTime"),
                            "couponsInDenominations", Json.str(c, "offsetAmount"), "selected", false, "stateSecurities", "0"));
                }
            }
        }
        return Json.obj("couponList", out);
    }

    /** pwd is the MD5 of the member's pay password: {resCode, resMsg}. */
    static JsonElement validPayPwd(ApiRequest req) throws ApiException {
        String memberId = memberOr(req, "memberId");
        String pwd = asset(req.state(), memberId, "payPwd");
        if (pwd.isEmpty()) {
            return Json.obj("resCode", "00100002", "resMsg", "未设置支付密码");
        }
        if (!md5(pwd).equals(req.str("pwd"))) {
            return Json.obj("resCode", "00100001", "resMsg", "支付密码错误");
        }
        return Json.obj("resCode", PAY_PWD_OK, "resMsg", "验证成功");
    }

    // ---------------------------------------------------------------- orders

    /**
     * Makes an order from the submitted lines (goodsList of goodsId/goodsNumber, kdjShopId,
     * sendType, addressId, couponList, integral/ecp/blCard/balance amounts) with its amounts,
     * takes the goods out of the cart and the stock, uses the coupons and deductions:
     * {parentOrderNo, orderNo, needMoney}.
     */
    static JsonElement submitOrder(ApiRequest req) throws ApiException {
        State state = req.state();
        String memberId = member(req);
        String store = req.require("kdjShopId");
        String sendType = req.str("sendType", "1");
        synchronized (state) {
            JsonObject storeObj = store(state, store);
            JsonArray details = new JsonArray();
            BigDecimal amount = BigDecimal.ZERO;
            BigDecimal pay = BigDecimal.ZERO;
            JsonArray items = req.arr("goodsList");
            if (items.size() == 0) {
                throw new ApiException("订单中没有商品");
            }
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                String goodsId = Json.str(item, "goodsId");
                JsonObject goods = Carts.atStore(state, store, goods(state, goodsId, store));
                int number = Integer.parseInt(Json.str(item, "goodsNumber"));
                if (number <= 0 || number > stock(goods)) {
                    throw new ApiException(Json.str(goods, "salesName") + " 库存不足");
                }
                amount = amount.add(money(goods, "basePrice").multiply(BigDecimal.valueOf(number)));
                pay = pay.add(money(goods, "salePrice").multiply(BigDecimal.valueOf(number)));
                details.add(Json.obj("goodsCode", goodsId, "goodsName", Json.str(goods, "salesName"), "picUrl", Json.str(goods, "pic"),
                        "salePrice", Json.str(goods, "salePrice"), "saleSum", number, "isGift", 0, "goodsType", "1"));
                JsonObject line = Carts.line(state, memberId, store, goodsId);
                if (line != null) {
                    for (JsonElement g : gifts(line)) {
                        JsonObject gift = state.find("goods", "sid", g.getAsString());
                        if (gift != null) {
                            details.add(Json.obj("goodsCode", g.getAsString(), "goodsName", Json.str(gift, "salesName"), "picUrl", Json.str(gift, "pic"),
                                    "salePrice", "0.00", "saleSum", 1, "isGift", 1, "goodsType", "1"));
                        }
                    }
                }
            }
            BigDecimal sendCost = BigDecimal.ZERO;
            JsonObject address = null;
            if (!"2".equals(sendType)) {
                address = address(state, memberId, req.str("addressId"));
                if (address == null) {
                    throw new ApiException("请选择收货地址");
                }
                if (pay.compareTo(freeLimit(storeObj)) < 0) {
                    sendCost = new BigDecimal(Json.str(section(state), "deliveryFee"));
                }
            }
            BigDecimal ticket = BigDecimal.ZERO;
            JsonArray usedCoupons = new JsonArray();
            for (JsonElement e : req.arr("couponList")) {
                JsonObject coupon = userCoupon(state, memberId, Json.str(e.getAsJsonObject(), "couponRuleId"));
                if (coupon == null || !usable(coupon, pay)) {
                    throw new ApiException("优惠券不可用");
                }
                ticket = ticket.add(new BigDecimal(Json.str(coupon, "offsetAmount")));
                usedCoupons.add(coupon);
            }
            if (ticket.compareTo(pay) > 0) {
                ticket = pay;
            }
            BigDecimal due = pay.add(sendCost).subtract(ticket);
            JsonArray payList = new JsonArray();
            JsonObject assets = assets(state, memberId);
            // points are counted in hundredths of a yuan, like ECP, BL card and balance; each is
            // recorded under a pay code the order detail lists as a deduction
            String[][] deductions = {{"integral", "point", "积分", "08"}, {"ecp", "ecp", "ECP", "24"},
                    {"blCard", "blCard", "百联卡", "58"}, {"balance", "balance", "余额账户", "29"}};
            BigDecimal[] used = new BigDecimal[deductions.length];
            for (int i = 0; i < deductions.length; i++) {
                used[i] = new BigDecimal(req.str(deductions[i][0], "0"));
                BigDecimal have = new BigDecimal(Json.str(assets, deductions[i][1]) == null ? "0" : Json.str(assets, deductions[i][1]))
                        .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
                if (used[i].signum() < 0 || used[i].compareTo(have) > 0) {
                    throw new ApiException(deductions[i][2] + "余额不足");
                }
                due = due.subtract(used[i]);
            }
            if (due.signum() < 0) {
                throw new ApiException("抵扣金额超过订单金额");
            }
            for (int i = 0; i < deductions.length; i++) {
                if (used[i].signum() > 0) {
                    int left = new BigDecimal(Json.str(assets, deductions[i][1])).subtract(used[i].multiply(BigDecimal.valueOf(100))).intValue();
                    assets.addProperty(deductions[i][1], String.valueOf(left));
                    payList.add(Json.obj("payCode", deductions[i][3], "payName", deductions[i][2], "payAmount", fmt(used[i])));
                }
            }
            for (JsonElement c : usedCoupons) {
                c.getAsJsonObject().addProperty("status", 1);
            }
            // the coupon is counted in the order's discount (discountMoneySum), as checkout counts it,
            // so its record is under no code the detail lists as a deduction
            if (ticket.signum() > 0) {
                payList.add(Json.obj("payCode", "coupon", "payName", "优惠券", "payAmount", fmt(ticket)));
            }
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                JsonObject goods = goods(state, Json.str(item, "goodsId"), store);
                goods.addProperty("saleStockSum", String.valueOf(stock(goods) - Integer.parseInt(Json.str(item, "goodsNumber"))));
                JsonObject line = Carts.line(state, memberId, store, Json.str(item, "goodsId"));
                if (line != null) {
                    state.list(Carts.LINES).remove(line);
                }
            }
            JsonArray couponIds = new JsonArray();
            for (JsonElement c : usedCoupons) {
                couponIds.add(couponCode(c.getAsJsonObject()));
            }
            JsonObject order = Orders.create(state, Json.obj("memberId", memberId, "storeCode", store,
                    "orderDetailList", details, "needMoney", fmt(due), "saleMoneySum", fmt(amount),
                    "discountMoneySum", fmt(amount.subtract(pay).add(ticket)), "sendCost", fmt(sendCost),
                    "sendTypeSid", "2".equals(sendType) ? "2" : "1",
                    "receptName", address == null ? "" : Json.str(address, "receiverName"),
                    "receptPhone", address == null ? "" : Json.str(address, "receiverMphone"),
                    "receptAddressDetail", address == null ? Json.str(storeObj, "addr")
                            : Json.str(address, "provinceName") + Json.str(address, "cityName") + Json.str(address, "districtName") + Json.str(address, "address"),
                    "couponIds", couponIds, "orderPayList", payList));
            if (due.signum() == 0) {
                Orders.setStatus(order, Orders.STATUS_PAID, "订单已支付");
            }
            String orderNo = Json.str(order, "orderNo");
            return Json.obj("parentOrderNo", Json.str(order, "parentOrderNo"), "orderNo", orderNo, "needMoney", fmt(due),
                    "orderTime", Json.str(order, "orderTime"), "activeTime", Json.str(order, "activeTime"),
                    "omsNotifyUrl", Json.str(order, "omsNotifyUrl"), "packageId", Json.str(order, "packageId"),
                    "industrySid", Json.str(order, "industrySid"));
        }
    }

    /** Templates a paid order may win (list of couponTemplates). */
    static JsonElement couponTemplates(ApiRequest req) {
        synchronized (req.state()) {
            return Json.obj("list", Json.copy(req.state().list("couponTemplates")));
        }
    }

    /** Once per paid order: the member gets a coupon of the first template. */
    static JsonElement shakeForCoupon(ApiRequest req) throws ApiException {
        State state = req.state();
        String memberId = member(req);
        String orderNo = req.require("orderNo");
        synchronized (state) {
            JsonObject order = Orders.find(state, memberId, orderNo);
            if (order == null || Orders.STATUS_UNPAID.equals(Json.str(order, "orderStatus"))
                    || Orders.STATUS_CANCELLED.equals(Json.str(order, "orderStatus"))) {
                throw new ApiException("订单未支付");
            }
            if (order.has("shakeCoupon")) {
                throw new ApiException("该订单已领取过优惠券");
            }
            JsonArray templates = state.list("couponTemplates");
            if (templates.size() == 0) {
                throw new ApiException("优惠券已领完");
            }
            JsonObject t = templates.get(0).getAsJsonObject();
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            String end = new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(new Date(System.currentTimeMillis() + 7L * 86400000L));
            JsonObject coupon = Json.obj("memberId", memberId, "couponCode", state.nextId("CP"),
                    "couponTemplateId", Json.str(t, "couponTemplateId"), "couponTypeId", Json.str(t, "couponTypeId"),
                    "couponName", Json.str(t, "couponName"), "couponType", Json.str(t, "couponType"),
                    "couponDesc", Json.str(t, "couponDesc"), "offsetAmount", Json.str(t, "offsetAmount"),
                    "effectiveTime", now, "expireTime", end, "signinAcquire", "N", "status", 0);
            if (t.has("minAmount")) {
                coupon.addProperty("minAmount", Json.str(t, "minAmount"));
            }
            state.list("userCoupons").add(coupon);
            order.addProperty("shakeCoupon", Json.str(coupon, "couponCode"));
            return Json.obj("couponName", Json.str(t, "couponName"), "couponAmount", Json.str(t, "offsetAmount"),
                    "couponCode", Json.str(coupon, "couponCode"), "expireTime", end);
        }
    }

    // ---------------------------------------------------------------- helpers

    /**
     * The cart answer of the shared store (Carts.answer), with each goods of a gift promotion
     * (basket.giftPromotions) in its own group, carrying popDetails and its gifts (seleGiftList,
     * chosen ones checked).
     */
    static JsonObject cartAnswer(State state, String memberId, String storeCode) {
        synchronized (state) {
            JsonObject answer = Carts.answer(state, memberId, storeCode);
            JsonObject info = answer.getAsJsonObject("resultInfo");
            JsonArray groups = info.getAsJsonArray("goodsGroupList");
            if (groups.size() == 0) {
                return answer;
            }
            JsonArray normal = groups.get(0).getAsJsonObject().getAsJsonArray("goodsList");
            JsonArray out = new JsonArray();
            for (int i = normal.size() - 1; i >= 0; i--) {
                JsonObject bean = normal.get(i).getAsJsonObject();
                JsonObject promotion = promotion(state, Json.str(bean, "goodsId"));
                if (promotion == null) {
                    continue;
                }
                JsonObject line = Carts.line(state, memberId, storeCode, Json.str(bean, "goodsId"));
                addGifts(state, bean, promotion, gifts(line));
                JsonArray list = new JsonArray();
                list.add(bean);
                out.add(Json.obj("popType", Integer.parseInt(Json.str(promotion, "popType")),
                        "groupDes", Json.str(promotion, "popName"), "goodsList", list));
                normal.remove(i);
            }
            if (normal.size() > 0) {
                out.add(groups.get(0));
            }
            info.add("goodsGroupList", out);
            return answer;
        }
    }

    private static void addGifts(State state, JsonObject bean, JsonObject promotion, JsonArray chosen) {
        JsonArray pops = new JsonArray();
        pops.add(Json.obj("popType", Json.str(promotion, "popType"), "popName", Json.str(promotion, "popName")));
        bean.add("popDetails", pops);
        JsonArray gifts = new JsonArray();
        for (JsonElement g : promotion.getAsJsonArray("gifts")) {
            JsonObject gift = state.find("goods", "sid", g.getAsString());
            if (gift != null) {
                gifts.add(Json.obj("goodsId", g.getAsString(), "goodsName", Json.str(gift, "salesName"),
                        "goodsPicUrl", Json.str(gift, "pic"), "salePrice", money(gift, "salePrice"), "goodsNumber", 1,
                        "isGift", "1", "stor", stock(gift), "checked", chosen.contains(g)));
            }
        }
        bean.add("seleGiftList", gifts);
    }

    /** The gifts marked checked in a sent seleGiftList that the goods' promotion offers and that are in stock. */
    private static JsonArray chosenGifts(State state, String goodsId, JsonArray sent) throws ApiException {
        JsonObject promotion = promotion(state, goodsId);
        JsonArray out = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject g = e.getAsJsonObject();
            if (!g.has("checked") || !g.get("checked").getAsBoolean()) {
                continue;
            }
            JsonElement id = g.get("goodsId");
            JsonObject gift = id == null ? null : state.find("goods", "sid", id.getAsString());
            if (promotion == null || !promotion.getAsJsonArray("gifts").contains(id) || gift == null) {
                throw new ApiException("该赠品不属于此活动");
            }
            if (stock(gift) <= 0) {
                throw new ApiException("赠品已领完");
            }
            out.add(id);
        }
        return out;
    }

    private static JsonObject promotion(State state, String goodsId) {
        JsonObject section = section(state);
        if (!section.has("giftPromotions")) {
            return null;
        }
        for (JsonElement e : section.getAsJsonArray("giftPromotions")) {
            if (goodsId != null && goodsId.equals(Json.str(e.getAsJsonObject(), "goodsId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject goods(State state, String goodsId, String storeCode) throws ApiException {
        JsonObject goods = state.find("goods", "sid", goodsId);
        if (goods == null) {
            throw new ApiException("商品不存在");
        }
        if (goods.has("stores") && !goods.getAsJsonArray("stores").contains(Json.tree(storeCode))) {
            throw new ApiException("本店暂无此商品");
        }
        return goods;
    }

    private static void checkNumber(JsonObject goods, int number) throws ApiException {
        if (number > stock(goods)) {
            throw new ApiException("库存不足");
        }
        String limit = Json.str(goods, "limitBuyPersonal");
        if (limit != null && limit.matches("[1-9][0-9]*") && number > Integer.parseInt(limit)) {
            throw new ApiException("限购" + limit + "件");
        }
    }

    private static JsonObject store(State state, String storeCode) throws ApiException {
        JsonObject store = state.find("stores", "storeCode", storeCode);
        if (store == null) {
            throw new ApiException("门店不存在");
        }
        return store;
    }

    private static JsonObject address(State state, String memberId, String addressId) {
        JsonObject a = state.find("addresses", "addressId", addressId);
        return a != null && memberId.equals(Json.str(a, "memberId")) ? a : null;
    }

    private static JsonObject userCoupon(State state, String memberId, String code) {
        for (JsonElement e : state.list("userCoupons")) {
            JsonObject c = e.getAsJsonObject();
            if (memberId.equals(Json.str(c, "memberId")) && code != null && code.equals(couponCode(c))) {
                return c;
            }
        }
        return null;
    }

    private static String couponCode(JsonObject coupon) {
        String code = Json.str(coupon, "couponCode");
        return code != null ? code : Json.str(coupon, "couponTemplateId");
    }

    /** Unused (status 0), within its dates, and the amount reaches its threshold (minAmount, else above its value). */
    private static boolean usable(JsonObject coupon, BigDecimal amount) {
        String status = Json.str(coupon, "status");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String from = Json.str(coupon, "effectiveTime");
        String to = Json.str(coupon, "expireTime");
        if (!"0".equals(status) || (from != null && now.compareTo(from) < 0) || (to != null && now.compareTo(to) > 0)) {
            return false;
        }
        String min = Json.str(coupon, "minAmount");
        BigDecimal value = new BigDecimal(Json.str(coupon, "offsetAmount"));
        return min != null ? amount.compareTo(new BigDecimal(min)) >= 0 : amount.compareTo(value) > 0;
    }

    private static BigDecimal freeLimit(JsonObject store) {
        JsonObject fast = store.getAsJsonObject("fastHomeMap");
        String limit = fast == null ? null : Json.str(fast, "FreeLimit");
        return new BigDecimal(limit == null || limit.isEmpty() ? "0" : limit);
    }

    private static String freightRule(State state, JsonObject store) {
        return "满" + freeLimit(store).toPlainString() + "元免运费，不满收取运费" + Json.str(section(state), "deliveryFee") + "元";
    }

    private static JsonObject section(State state) {
        return state.object("basket");
    }

    private static JsonObject assets(State state, String memberId) {
        JsonObject all = section(state).has("assets") ? section(state).getAsJsonObject("assets") : new JsonObject();
        if (!all.has(memberId)) {
            all.add(memberId, new JsonObject());
            section(state).add("assets", all);
        }
        return all.getAsJsonObject(memberId);
    }

    private static String asset(State state, String memberId, String key) {
        synchronized (state) {
            String v = Json.str(assets(state, memberId), key);
            return v == null ? ("payPwd".equals(key) ? "" : "0") : v;
        }
    }

    private static int stock(JsonObject goods) {
        try {
            return (int) Double.parseDouble(Json.str(goods, "saleStockSum"));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static BigDecimal money(JsonObject goods, String key) {
        String v = Json.str(goods, key);
        return new BigDecimal(v == null || v.isEmpty() ? "0" : v);
    }

    private static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The caller's member: by its token, else by the memberId parameter (an account). */
    static String member(ApiRequest req) throws ApiException {
        String token = req.memberToken();
        if (token != null) {
            JsonObject account = req.state().find("accounts", "member_token", token);
            if (account != null) {
                return Json.str(account, "member_id");
            }
        }
        return Json.str(Carts.member(req.state(), req.str("memberId")), "member_id");
    }

    private static JsonArray gifts(JsonObject line) {
        return line.has("gifts") ? line.getAsJsonArray("gifts") : new JsonArray();
    }

    private static String memberOr(ApiRequest req, String param) throws ApiException {
        String id = req.str(param);
        if (id != null && req.state().find("accounts", "member_id", id) != null) {
            return id;
        }
        return member(req);
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
