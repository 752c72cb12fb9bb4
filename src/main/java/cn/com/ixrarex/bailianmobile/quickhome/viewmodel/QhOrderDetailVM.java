/*
 * Loads one order's details through QhOrderService, turns the response into display items for an
 * order detail screen, and runs the hide and cancel requests for that order. Every outcome is
 * reported as an event on BaseActivity.eventBus, not by a return value. getDetailsInfo parses the
 * response into details and hands it to buttonInfo. For the pay, deposit and balance-payment
 * statuses it also calls getParentGoods, which gives buttonInfo the order-list response and posts
 * the items again. Items are always built as status card, goods, then sundry; getStatusInfo sets
 * needStoreInfo and getGoodsInfo sets storeName, which later steps read.
 */
package cn.com.ixrarex.bailianmobile.quickhome.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsButtonInfo;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItem;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemGoods;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemOne;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemSundry;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhOrderListResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderDetail;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderDetails;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderHistory;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhCancelOrderEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhDetailsContentEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhStoreInfoEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhToastEvent;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhCancelOrderBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhHideOrderBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhOrderDetailBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhOrderService;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhQueryOrderListBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhStoreListBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhCutDownUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhOrderStatus;

import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.base.BaseApplication;
import com.bl.sdk.base.BaseViewModel;
import com.bl.sdk.log.Logger;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 *订单详情
 */

public class QhOrderDetailVM extends BaseViewModel {
    private String TAG = "QhOrderDetailVM";
    /**
     * Last parsed detail response; null until the first getDetailsInfo success, yet getParentGoods
     * and getItemsFromParent read it, so they only produce items after that call has filled it.
     */
    private QhResOrderDetails details;
    /**
     * Receives each parsed response and, for the pay and deposit statuses, the order-list response
     * too; it is created with a reference back to this view model.
     */
    private QhOrderDetailsButtonInfo buttonInfo;
    /**
     * Set by getStatusInfo on every build: true only when the send type is "2". It is read right
     * after the item list is built to decide whether getStoreInfo runs.
     */
    private boolean needStoreInfo = false;
    /**
     * Starts true so that only the first content event posted by this instance carries the clear
     * flag. Every later event, including the second one posted by getParentGoods, appends to what
     * the screen already shows.
     */
    private boolean clearData = true;
    /**
     * Cached by getGoodsInfo before its loop, because formatGoods copies it into every goods item;
     * calling formatGoods on its own leaves the item with whatever name was cached last.
     */
    private String storeName;
    /**
     * Compared with the response's resCode by hideOrder and afterCancelOrder; any other code
     * counts as failure, without a fail toast or event.
     */
    private final String SUCCESS_CODE = "00100000";

    public QhOrderDetailVM() {
        // buttonInfo exists from construction, so getButtonInfo never returns null unless
        // setButtonInfo replaces it.
        buttonInfo = new QhOrderDetailsButtonInfo(this);
    }

    public void getDetailsInfo(String orderNo){
        QhOrderDetailBuilder builder = (QhOrderDetailBuilder) QhOrderService.getInstance().getRequestBuilder(QhOrderService.REQUEST_ORDER_DETAILS);
        BLSRequest req =  builder.setOrderNo(orderNo).build();
        // The callbacks run when the promise settles. details, buttonInfo and clearData are
        // changed there, not by the time this method returns.
        getDataPromise(QhOrderService.getInstance(),req)
                .then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        Logger.i(TAG,"getDetailsInfo then"+result.toString());
                        // Replaces any earlier details. A result that is not valid JSON for
                        // QhResOrderDetails throws here, before anything is posted.
                        details = new Gson().fromJson(result.toString(),QhResOrderDetails.class);
                        // buttonInfo must be initialised before either branch below, since both
                        // getParentGoods and handleAction act on the state it now holds.
                        buttonInfo.init(details);
                        if(TextUtils.equals(details.getOrderStatus(),QhOrderStatus.ORDER_STATUS_PAY) ||
                                QhOrderStatus.isStatusEARNEST(details.getOrderStatus()) ||
                                TextUtils.equals(details.getOrderStatus(),QhOrderStatus.ORDER_STATUS_EARNEST_BALANCE_PAYMENT) ) // 未付款
                        {
                            // These statuses wait for the order-list query before buttonInfo gets
                            // its response. The items are still posted below, so this path posts
                            // two content events for one order.
                            getParentGoods(details.getOrderNo());
                        } else {
                            buttonInfo.handleAction();
                        }
                        // Fixed order: status card first, then one goods row per detail line, then
                        // the sundry summary. getStatusInfo has to run first because it sets
                        // needStoreInfo, which is read at the end of this callback.
                        List<QhOrderDetailsItem> list = new ArrayList<>();
                        list.add(getStatusInfo(details));
                        list.addAll(getGoodsInfo(details));
                        list.add(getOrderSundry(details));
                        QhDetailsContentEvent event = new QhDetailsContentEvent();
                        if(clearData){
                            event.setClear(clearData);
                            clearData = false;
                        }
                        event.addDatas(list);
                        BaseActivity.eventBus.post(event);
                        // The flag is read here instead of from the response directly, so it
                        // reflects the getStatusInfo call made just above.
                        if(needStoreInfo){
                            getStoreInfo(details.getStoreCode());
                        }
                        return null;
                    }
                })
                .except(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        // Failures are only logged; no event is posted, so the screen keeps its
                        // previous content.
                        Logger.i(TAG,"getDetailsInfo except"+result.toString());
                        return null;
                    }
                });
    }
    /**
     * The query is keyed by the current member id and this order number; the callback reuses the
     * details field instead of the list response to build items.
     */
    public void getParentGoods(String orderNo){
        QhQueryOrderListBuilder builder = (QhQueryOrderListBuilder) QhOrderService.getInstance().getRequestBuilder(QhOrderService.REQUEST_QUERY_ORDER_LIST);
        BLSRequest request = builder.setMemberId(QhAppContext.getMemId())
                .setOrderNo(orderNo).build();
        getDataPromise(QhOrderService.getInstance(), request)
                .then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        // Any exception, including a null details when this runs before
                        // getDetailsInfo has succeeded, is swallowed and nothing further is
                        // posted.
                        try {
                            QhOrderListResponse response = new Gson().fromJson(result.toString(), QhOrderListResponse.class);
                            buttonInfo.setResponse(response);
                            QhDetailsContentEvent event = new QhDetailsContentEvent();
                            // Usually false by now because getDetailsInfo has already posted, so
                            // this event is appended rather than replacing the list.
                            if(clearData){
                                event.setClear(clearData);
                                clearData = false;
                            }
                            event.addDatas(getItemsFromParent(response));
                            BaseActivity.eventBus.post(event);
                            // needStoreInfo was just refreshed by the getStatusInfo call inside
                            // getItemsFromParent, so a take-self order requests store info a
                            // second time on this path.
                            if(needStoreInfo){
                                getStoreInfo(details.getStoreCode());
                            }
                            Logger.i("store", "onResult: " + result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .except(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        return null;
                    }
                });
    }
    /**
     * Builds the same three-part list as getDetailsInfo from the details field; the response
     * argument does not change the output.
     */
    public List<QhOrderDetailsItem> getItemsFromParent(QhOrderListResponse response) {
        List<QhOrderDetailsItem> items = new ArrayList<>();
        items.add(getStatusInfo(details));
        items.addAll(getGoodsInfo(details));
        items.add(getOrderSundry(details));
        return items;
    }

    /**
     * The first failing getter or setter stops the rest, so the item returned may be only partly
     * filled; it is never null.
     */
    public QhOrderDetailsItemSundry getOrderSundry(QhResOrderDetails details){
        QhOrderDetailsItemSundry item = new QhOrderDetailsItemSundry();
        try {
            item.setOrderNo(details.getOrderNo());
            item.setOrderTime(details.getOrderTime());
            item.setPayType(details.getPayMet());
            item.setLogisticsInfo(formatLogistics(details));
            item.setDiscountMoneySum(details.getDiscountMoneySum());
            // Actual pay, original price, privilege and freight all pass through formatPrice and
            // so show two decimals when numeric, e.g. "8" becomes "8.00".
            item.setActualPay(formatPrice(details .getNeedMoney()));
            item.setOriginalPrice(formatPrice( details .getSaleMoneySum()));
            item.setPrivilege(formatPrice(details .getDiscountMoneySum()));
            item.setFreight( formatPrice(details .getSendCost()));
            item.setPays(details.getOrderPayList());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
    /**
     * Rounds half up to two places, so "12.345" gives "12.35" and "3" gives "3.00". Non-numeric or
     * null input throws inside the try and is returned unchanged.
     */
    private String formatPrice(String pri){
        String s = pri;
        try {
            s =   new BigDecimal(pri).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    private String formatLogistics(QhResOrderDetails details){
        Context ctx = BaseApplication.getInstance().getApplicationContext();
        String logisticsInfo =  null;
        try {
            // Send type "2" always wins over the time flag; otherwise flags 1, 2 and 3 each pick a
            // string, and any other flag leaves the result null.
            if (TextUtils.equals(details.getSendTypeSid(),"2")) {
                logisticsInfo = ctx.getString(R.string.qh_take_self_txt);
            } else {
                switch (details. getSendTimeFlag()) {
                    case 1:
                        logisticsInfo = ctx.getString(R.string.qh_logistics_type_one);
                        break;
                    case 2:
                        logisticsInfo = ctx.getString(R.string.qh_logistics_type_two);
                        break;

                    case 3:
                        logisticsInfo = ctx.getString(R.string.qh_logistics_type_three);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return logisticsInfo;
    }
    /**
     * Returns an empty list if the detail list is null or a getter throws. Items built before an
     * exception are kept.
     */
    public List<QhOrderDetailsItemGoods> getGoodsInfo(QhResOrderDetails details){
        List<QhOrderDetailsItemGoods> items = new ArrayList<>();
        try {
            storeName = details.getStoreName();
            List<QhResOrderDetail> gd = details.getOrderDetailList();
            // Index decides the layout flags. With three lines, i = 0 shows the title and i = 2
            // shows the divider; a single line gets both.
            for (int i = 0; i < gd.size(); i++) {
                items.add(formatGoods(gd.get(i),i == 0,i == gd.size() - 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }
    private QhOrderDetailsItemGoods formatGoods(QhResOrderDetail r,boolean showTitle,boolean isLast){
        QhOrderDetailsItemGoods item = new QhOrderDetailsItemGoods();
        try {
            item.setIsGift(r.getIsGift());
            item.setShowTitle(showTitle);
            item.setShowDivider(isLast);
            item.setStoreName(storeName);
            // Only goods type "13" sets this flag; every other value, including null, clears it.
            item.setBLCommercial(TextUtils.equals(r.getGoodsType(),"13") ? true : false);
            item.setName(r.getGoodsName());
            item.setNum(""+r.getSaleSum());
            item.setPicUrl(r.getPicUrl());
            // Unlike formatPrice, a price that cannot be parsed here throws to the catch below, so
            // the description and id of this item are never set.
            String s =  new BigDecimal(r.getSalePrice()).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            item.setPrice(s);

            StringBuilder attr = new StringBuilder();
            // Colour and spec are each added only when non-empty, each followed by two spaces, so
            // an item with neither gets an empty description.
            if (!TextUtils.isEmpty(r.getGoodsColor())) {
                attr.append("颜色：" + r.getGoodsColor() + "  ");
            }
            if (!TextUtils.isEmpty(r.getGoodsStan())) {
                attr.append("规格：" + r.getGoodsStan() + "  ");
            }
            item.setDes(attr.toString());
            item.setId(r.getGoodsCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
    /**
     * Besides building the card, this sets needStoreInfo as a side effect, so callers read that
     * flag only after calling it.
     */
    public QhOrderDetailsItemOne getStatusInfo(QhResOrderDetails details){
        QhOrderDetailsItemOne item = new QhOrderDetailsItemOne();
        try {
            item.setStautsCode(details.getOrderStatus());
            // The take-self wording replaces the status text only when the send type is "2" and
            // the status counts as deliver; other cases leave the status text unset here.
            if(TextUtils.equals("2", "" + details.getSendTypeSid())){
                if(QhOrderStatus.isStatusDeliver(details.getOrderStatus())){
                    item.setStautsTxt(BaseApplication.getInstance().getString(R.string.qh_takeself_word));
                }
            }
            item.setOrderNo(details.getOrderNo());
            if(QhOrderStatus.isStatusDelivery(details.getOrderStatus())){
                item.setPost(true);
            }
            // A throw in any step from here on, such as from getFinalTime, skips the address and
            // take-self fields and leaves needStoreInfo at its previous value.
            item.setStatusDes(formatStatusDes(details));
            item.setTypeCode(details.getOrderTypeCode());
            item.setTime(getFinalTime(details));
            item.setAddressee(formatAddressee(details.getReceptName()));
            item.setTel( details.getReceptPhone());
            // The two branches are exclusive: take-self orders show the store block, all others
            // show the formatted receiver address.
            if (TextUtils.equals("2",details.getSendTypeSid())) {
                item.setShowTakeSelf(true);
                needStoreInfo = true;
            } else {
                needStoreInfo = false;
                item.setAddress(formatAddress(details.getReceptAddressDetail()));
                item.setShowAddress(true);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return item;
    }
    /**
     * Chooses the time by status: deposit and balance statuses use the server's end times, the
     * remaining pay statuses go through QhCutDownUtils, and any status not listed returns null.
     */
    public String getFinalTime(QhResOrderDetails details) {
        String time = null;
        String status = details.getOrderStatus();
        if (TextUtils.equals(status, QhOrderStatus.ORDER_STATUS_EARNEST_TO_PAY)) {
            // 支付定金
            time = details.getDepositEndTime();
        } else if (TextUtils.equals(status, QhOrderStatus.ORDER_STATUS_EARNEST_BALANCE_PAYMENT)) {
            time = details.getFinalPayEndTime();
        } else if (TextUtils.equals(status, QhOrderStatus.ORDER_STATUS_EARNEST_PART_PAY)) {
            // 付款
            time = QhCutDownUtils.getInstance().getFinalTime(details.getFinalPayStartTime());
        } else if (TextUtils.equals(status, QhOrderStatus.ORDER_STATUS_PAY)) {
            // 付款
            time = QhCutDownUtils.getInstance().getEndTiem(details.getOrderTime(), details.getActiveTime());
        } else if (QhOrderStatus.isStatusDelivery(status)) {
            // The delivery time comes from the history entry whose status is the shipment status;
            // if there is none, null is passed on to getQuickEndTime.
            time = QhCutDownUtils.getInstance().getQuickEndTime(getDeliveryTime(QhOrderStatus.ORDER_STATUS_SHIPMENT, details));
        }
        return time;
    }
    /**
     * Scans history in list order and stops at the first match, so repeated entries with the same
     * status use the earliest one in the list. A null list throws to the caller.
     */
    private String getDeliveryTime(String status,QhResOrderDetails details) {
        String deliveryTime = null;
        List<QhResOrderHistory> his = details.getOrderHistroryList();
        for (int i = 0; i < his.size(); i++) {
            QhResOrderHistory h = his.get(i);
            if(TextUtils.equals(h.getOrderStatus(),status)){
                deliveryTime = h.getOrderTime();
                break;
            }
        }
        return deliveryTime;
    }
    /**
     * Uses only the first history entry, as display status and time on two lines. An empty or null
     * list gives an empty string.
     */
    private String formatStatusDes(QhResOrderDetails details){
        StringBuilder sb = new StringBuilder();
        try {
            QhResOrderHistory r = details.getOrderHistroryList().get(0);
            sb.append(r.getDisplyStatus());
            sb.append("\n");
            sb.append(r.getOrderTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
    /**
     * Null, empty and the literal text "null" are all treated as missing, so the result is then
     * just the label from resources.
     */
    private String formatAddressee(String str){
        if (TextUtils.isEmpty(str) || TextUtils.equals("null", str))
            str = "";
        try {
            Context ctx = BaseApplication.getInstance().getApplicationContext();
            str = ctx.getString(R.string.qh_addressee_txt) + str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
    /**
     * Same rule as formatAddressee but with the address label; a failure to load the label returns
     * the cleaned value without it.
     */
    private String formatAddress(String str){
        if (TextUtils.isEmpty(str) || TextUtils.equals("null", str))
            str = "";
        try {
            Context ctx = BaseApplication.getInstance().getApplicationContext();
            str = ctx.getString(R.string.qh_address_txt) + str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Only the first store in the response list is used, and an event is posted only when its
     * storeCode equals the one requested. A mismatch or a missing list posts nothing.
     */
    public void getStoreInfo(String storeCode){
        QhStoreListBuilder b = (QhStoreListBuilder) QhOrderService.getInstance().getRequestBuilder(QhOrderService.STORE_LIST);
        BLSRequest req = b.setStoreCode(storeCode).build();
        getDataPromise(QhOrderService.getInstance(),req)
                .then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        try {
                            JSONObject j = (JSONObject) new JSONObject((String) result).optJSONArray("list").opt(0);
                            if(TextUtils.equals(storeCode,j.optString("storeCode"))){
                                QhStoreInfoEvent e = new QhStoreInfoEvent();
                                e.setAddr(j.optString("addr"));
                                e.setPhone(j.optString("phone"));
                                e.setStoreName(j.optString("storeName"));
                                // Opening hours join begin and end with a hyphen, e.g. "08:00" and
                                // "22:00" give "08:00-22:00". A missing field becomes an empty
                                // string, giving "-" alone.
                                e.setTime(j.optString("beginTime") + "-" + j.optString("endTime"));
                                BaseActivity.eventBus.post(e);
                            }
                            Logger.i("store", "onResult: " + result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .except(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        return null;
                    }
                });
    }

    /**
     * True only for the take-self send type after the last getStatusInfo call; false before any
     * details have loaded.
     */
    public boolean isNeedStoreInfo() {
        return needStoreInfo;
    }

    public String getStoreName() {
        return storeName;
    }

    public QhOrderDetailsButtonInfo getButtonInfo() {
        return buttonInfo;
    }

    public void setButtonInfo(QhOrderDetailsButtonInfo buttonInfo) {
        this.buttonInfo = buttonInfo;
    }

    /**
     * A response with a resCode other than SUCCESS_CODE shows no toast at all. Only a failed
     * request posts the fail toast.
     */
    public void hideOrder(String orderNo){
        QhHideOrderBuilder builder = (QhHideOrderBuilder) QhOrderService.getInstance().getRequestBuilder(QhOrderService.REQUEST_HIDE_ORDER);
        BLSRequest request = builder.setMemberId(QhAppContext.getMemId())
                .setOrderNo(orderNo).build();
        getDataPromise(QhOrderService.getInstance(), request)
                .then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        try {
                            // The result is cast to String here; a non-String result throws and is
                            // swallowed by the catch, so no toast appears.
                            JSONObject o = new JSONObject((String) result);
                            if(TextUtils.equals(o.optString("resCode"),SUCCESS_CODE)){
                                BaseActivity.eventBus.post(new QhToastEvent(R.string.qh_order_delete_success));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .except(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        BaseActivity.eventBus.post(new QhToastEvent(R.string.qh_order_delete_fail));
                        return null;
                    }
                });

    }

    public QhResOrderDetails getDetails() {
        return details;
    }

    /**
     * 取消订单
     */
    public void requestCancelOrder(String parentNo,String reason) {
        QhCancelOrderBuilder builder = ((QhCancelOrderBuilder) QhOrderService.getInstance().getRequestBuilder(QhOrderService.REQUEST_CANCEL_ORDER));
        BLSRequest request = builder.setMemberId(QhAppContext.getMemId()).setParentNo(parentNo)
                .setCaneclReasonDesc(reason)
                .build();
        // No state is changed on either outcome; success is only reported as a QhCancelOrderEvent
        // from afterCancelOrder.
        getDataPromise(QhOrderService.getInstance(), request)
                .then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        Logger.i(TAG,"then requestCancelOrder:" + result.toString());
                        afterCancelOrder(result.toString());
                        return null;
                    }
                })
                .except(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        Logger.i(TAG,"except requestCancelOrder:" + result.toString());
                        return null;
                    }
                });
    }
    private void afterCancelOrder(String data) {
        // Parsed with Gson rather than org.json, so a null or empty string gives a null object and
        // nothing is posted.
        JsonObject dataObj = new Gson().fromJson(data, JsonObject.class);
        if (dataObj != null) {
            // A missing resCode or another value posts nothing.
            if (dataObj.get("resCode") != null && SUCCESS_CODE.equals(dataObj.get("resCode").getAsString())) {
                QhCancelOrderEvent event = new QhCancelOrderEvent();
                // The event carries only this fixed type value and no order number, so listeners
                // cannot tell from the event alone which order was cancelled.
                event.setType("5");
                BaseActivity.eventBus.post(event);
            }
        }
    }
}
