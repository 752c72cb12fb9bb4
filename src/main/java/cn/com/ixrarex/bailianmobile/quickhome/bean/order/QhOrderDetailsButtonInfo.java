/*
 * Drives the two action buttons and the delete button of an order detail screen and prepares the
 * payment request. init stores the order details and resets the buttons. setResponse then stores
 * the order list response, takes the parent order number and balance from its first group, and
 * runs handleAction, which maps the detail's status to button texts and actions; since
 * handleAction reads details, init must come first. Clicks dispatch on the stored string resource
 * ids and post cancel, bar-code or pay events on the shared event bus. For payment,
 * formatDataByStatus turns response groups into QhOrderBean objects and toPay builds the pay event
 * from the first of them.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.BR;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.config.QhCashierUnsupportPaymentConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhOrderListResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderDetail;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderDetails;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderGroup;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderList;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhCancelOrderEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhLookBarCodeEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhPayEvent;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhOrderStatus;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhOrderDetailVM;

import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.base.BaseApplication;
import com.bl.sdk.log.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Data-binding observable: each button setter calls notifyPropertyChanged with its BR id so bound
 * views refresh.
 */
@NBSInstrumented
public class QhOrderDetailsButtonInfo extends BaseObservable {

    public static final String TAG = "QhOrderDetailsButtonInfo";

    private boolean btnDelShow;
    private boolean btnOneShow;
    private boolean btnTwoShow;

    /**
     * Hold the string resource id of each button's action, used both for its label and as the
     * click key; 0 after clear matches no action, so a click then does nothing.
     */
    private int btnOneAction = 0;
    private int btnTwoAction = 0;

    /**
     * Sentinel meaning no button: setBtnInfo gives no text for it, which hides that button.
     */
    private int defaultStrID = -1;

    private Spanned btnOneTxt;
    private String btnTwoTxt;
    private String orderNo;
    private String orderParentNo;
    private QhOrderDetailVM vm;

    private QhResOrderDetails details;

    private QhOrderListResponse response;
    /**
     * Amount for the crown-pay label; init takes the detail's needMoney and setResponse replaces
     * it with the first group's allNeedMoney.
     */
    private String balance;
    private String shareImgUrl;
    private String shareTitle;
    private String shareDes;

    public QhOrderDetailsButtonInfo(QhOrderDetailVM vm) {
        this.vm = vm;
    }

    /**
     * Hides both action buttons and empties their actions; the delete button keeps its last state.
     */
    public void clear() {
        setBtnTwoShow( false);
        setBtnOneShow( false);
        btnOneAction = 0;
        btnTwoAction = 0;
    }

    /**
     * Must run before setResponse or handleAction, which read details; resetting first keeps
     * action buttons of a previous order from lingering.
     */
    public void init(QhResOrderDetails details) {
        clear();
        this.orderNo = details.getOrderNo();
        this.orderParentNo = details.getParentOrderNo();
        this.details = details;
        this.balance = details.getNeedMoney();
    }

    /**
     * Assumes the list has at least one group, since get(0) throws on an empty list. It ends by
     * rebuilding the buttons, so init must have set details already.
     */
    public void setResponse(QhOrderListResponse response) {
        this.response = response;
        this.orderParentNo = response.getList().get(0).getParentOrderNo();
        this.balance = response.getList().get(0).getAllNeedMoney();
        handleAction();
    }

    /**
     * Branches are checked in order and only the first match applies; a status that matches none
     * leaves the buttons as they are. Pay and earnest statuses show cancel and pay, pick-self
     * shows only the bar-code button, and the last branch shows only pay.
     */
    public void handleAction() {
        String s = details.getOrderStatus();
        //待付款
        if (QhOrderStatus.isStatusPay(s) || QhOrderStatus.isStatusEARNEST(s)) {
            setBtnInfo(R.string.qh_od_cancel, R.string.qh_od_to_pay, false);
        }
        //已取消
        else if (QhOrderStatus.isStatusCancel(s)) {
            setBtnInfo(defaultStrID, defaultStrID, true);
        }
        //待审核
        else if (QhOrderStatus.isStatusCheck(s)) {
            setBtnInfo(defaultStrID, defaultStrID, false);
        }
        //待发货
        else if (QhOrderStatus.isStatusDeliver(s)) {
            setBtnInfo(defaultStrID, defaultStrID, false);
        }
        //配送中
        else if (QhOrderStatus.isStatusDelivery(s)) {
            setBtnInfo(defaultStrID, defaultStrID, false);
        }
        //待自提
        else if (QhOrderStatus.isStatusPickSelf(s)) {
            setBtnInfo(defaultStrID, R.string.qh_od_look_bar_code, false);
        }
        //已超时
        else if (QhOrderStatus.isStatusOutOfTime(s)) {
            setBtnInfo(defaultStrID, defaultStrID, true);
        }
        //已完成
        else if (QhOrderStatus.isStatusComplete(s)) {
            setBtnInfo(defaultStrID, defaultStrID, true);
        }
        //已退货
        else if (QhOrderStatus.isStatusRejected(s)) {
            setBtnInfo(defaultStrID, defaultStrID, true);
        }
        //取消失败或取消中
        else if (QhOrderStatus.isStatusCancelFail(s) || QhOrderStatus.isStatusOnCancel(s)) {
            setBtnInfo(defaultStrID, defaultStrID, false);
        }
        //状态1044：只显示去支付
        else if (TextUtils.equals(s, QhOrderStatus.ORDER_STATUS_EARNEST_BALANCE_PAYMENT)) {
            setBtnInfo(defaultStrID, R.string.qh_od_to_pay, false);
        }

    }

    /**
     * 设置按钮
     */
    private void setBtnInfo(int actionOne, int actionTwo, boolean showDel) {
        // Labels come from the application's string resources; for example
        // setBtnInfo(qh_od_cancel, qh_od_to_pay, false) shows cancel as button one, pay as button
        // two, and hides delete.
        Context context = BaseApplication.getInstance().getApplicationContext();
        Spanned strOne = null;
        String strTwo = null;

        // Stored raw, including -1, which clickAction matches to nothing.
        btnOneAction = actionOne;
        btnTwoAction = actionTwo;

        if (actionOne != defaultStrID) {
            // For the crown-pay label the balance is wrapped in a red font tag, e.g. balance 12.50
            // gives the crown-pay text, 12.50 in red, then the yuan text.
            if (actionOne == R.string.qh_crown_pay) {
                String value = details.getNeedMoney();
                if (!TextUtils.isEmpty(balance)) {
                    value = balance;
                }
                String str = context.getString(R.string.qh_crown_pay) + "<font color=\"red\">" + balance + "</font>" + context.getString(R.string.qh_yuan) ;
                strOne = Html.fromHtml(str);
            } else {
                strOne = Html.fromHtml(context.getString(actionOne));
            }
        }

        if (actionTwo != defaultStrID) {
            strTwo = context.getString(actionTwo);
        }

        setBtnOneTxt(strOne);
        // Visibility follows the text: a sentinel action leaves the text null and
        // TextUtils.isEmpty then hides the button.
        setBtnOneShow( !TextUtils.isEmpty(strOne));
        setBtnTwoTxt(strTwo);
        setBtnTwoShow( !TextUtils.isEmpty(strTwo));
        setBtnDelShow( showDel);
    }

    /**
     * 按钮点击处理
     */
    private void clickAction(int action, View v) {
        // The cancel event carries the detail's parent order number rather than its own order
        // number.
        if (action == R.string.qh_od_cancel) {
            QhCancelOrderEvent event = new QhCancelOrderEvent();
            event.setParentOrderNo(details.getParentOrderNo());
            BaseActivity.eventBus.post(event);
        } else if (action == R.string.qh_od_to_pay) {
            toPay();
        } else if(action == R.string.qh_od_look_bar_code) {
            //显示提货码
            QhLookBarCodeEvent event = new QhLookBarCodeEvent();
            // The pick-up code is read from details, so init must have run.
            event.setQrcode(details.getTakeCode());
            BaseActivity.eventBus.post(event);
        }
    }

    /**
     * 支付
     */
    private void toPay() {
        // Any failure, such as a null response, an unparsable time or amount, or an empty bean
        // list, is caught and printed, and no pay event is posted.
        try {
            // Beans are rebuilt from the stored response on every call; the first bean is the
            // first single order of the first group, or that group's merged bean when it has no
            // single orders.
            List<QhOrderBean> newList = formatDataByStatus(response.getList());
            //取第一个订单
            QhOrderBean bean = newList.get(0);
            // Locale.CHINA fixes the format symbols; the two output patterns split the order time
            // into a yyyyMMdd date and an HHmmss time.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            SimpleDateFormat sdfTransDate = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            SimpleDateFormat sdfTransTime = new SimpleDateFormat("HHmmss", Locale.CHINA);
            QhPayEvent payEvent = new QhPayEvent();

            payEvent.setMerId(QhAppContext.getRealMerId());

            //支付后回调的地址
            payEvent.setMarAfterUrl(bean.getOmsNotifyUrl());

            //订单号用父订单号
            payEvent.setMerOrderNo(bean.getOrderParentNo());

            //后台发来的支付截至时间
            payEvent.setOrderExpiryEndTime(bean.getActiveTime());
            //订单 子 Id
            payEvent.setSubId("[" + bean.getSubID().substring(0, bean.getSubID().length() - 1) + "]");
            //下单时间作为交易日期和时间
            Date date = sdf.parse(bean.getTime());
            // The order time must match yyyy-MM-dd HH:mm:ss, or parse throws and payment is
            // abandoned.
            payEvent.setTranDate(sdfTransDate.format(date));
            payEvent.setTranTime(sdfTransTime.format(date));

            //订单总金额
            BigDecimal needPay = new BigDecimal(bean.getNeedPay());
            // Rounded half-up to two decimals, e.g. 12.345 becomes 12.35 and 8 becomes 8.00; a
            // null or non-numeric string throws.
            String orderAmt = needPay.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            payEvent.setOrderAmt(orderAmt);

            BigDecimal disAmt = new BigDecimal(bean.getDisAmt());
            // Same rounding for the amount the bean took from changeMoney, allNeedMoney or
            // needMoney.
            String discountAmt = disAmt.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            payEvent.setDiscountAmt(discountAmt);

            // These two come from this object's fields set by init and setResponse, not from the
            // bean, so they can differ from merOrderNo.
            payEvent.setOrderNo(orderNo);
            payEvent.setOrderParentNo(orderParentNo);

            // Only the first config whose industry id equals the detail's industry id is used; its
            // unsupported list is written as a JSON array, e.g. 1 and 3 become "[1,3]". With no
            // match, no unsupported list is set.
            if (QhAppContext.getConfigs() != null && !QhAppContext.getConfigs().isEmpty()) {
                List<QhCashierUnsupportPaymentConfigBean> list = QhAppContext.getConfigs();
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(details.getIndustrySid(), list.get(i).getIndustryId())) {
                        Gson gson = new Gson();
                        List<Integer> integers = list.get(i).getUnsupported();
                        Type type = new TypeToken<List<Integer>>() {
                        }.getType();
                        payEvent.setNoPaymentMethod(NBSGsonInstrumentation.toJson(gson, integers, type));
                        break;
                    }
                }
            }
            // Posting on the shared bus hands the request to whichever subscriber handles
            // QhPayEvent.
            BaseActivity.eventBus.post(payEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts each response group in order and appends its beans to one list. An exception stops
     * the loop but the beans built so far are still returned; a null list yields an empty one.
     */
    public static List<QhOrderBean> formatDataByStatus(List<QhResOrderGroup> bs) {
        List<QhOrderBean> newList = new ArrayList<>();
        try {
            for (int i = 0; i < bs.size(); i++) {
                // These locals only seed the call; handleOrderList reassigns its own copies, so
                // results come back only through the beans added to newList.
                QhOrderBean bean = null;
                int totalCount = 0;
                String tempStoreName = null;
                QhResOrderGroup b = bs.get(i);
                handleOrderList(newList, totalCount, bean, b, tempStoreName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newList;
    }

    /**
     * Orders with status 1001 or 1002 are merged into one bean made for the first of them. Every other
     * order gets its own bean, which is added right away. For example, three orders all with
     * status 1001 give one bean with subID "A,B,C,", all items, and the summed count.
     */
    private static void handleOrderList(List<QhOrderBean> newList, int totalCount, QhOrderBean bean, QhResOrderGroup b, String tempStoreName) {
        // A null order list throws, which formatDataByStatus catches.
        List<QhResOrderList> listOrder = b.getOrderList();
        QhOrderBean mergedBean = null;
        int mergedCount = 0;
        for (int j = 0; j < listOrder.size(); j++) {
            QhResOrderList list = listOrder.get(j);
            boolean splitFlag = true;
            boolean first = TextUtils.equals(QhOrderStatus.ORDER_STATUS_PAY, list.getOrderStatus()) || TextUtils.equals(QhOrderStatus.ORDER_STATUS_CHECK, list.getOrderStatus());
            if (first) {
                splitFlag = false;
            }
            // A later merged order reuses the merged bean instead of making a new one.
            if (splitFlag || mergedBean == null) {
                if (!splitFlag) {
                    bean = new QhOrderBean();
                    bean.setSpilt(false);
                    mergedBean = bean;
                } else {
                    bean = new QhOrderBean();
                    bean.setSpilt(true);
                    // A single order starts its count from zero, while a merged order continues
                    // from mergedCount, so counts add up only across merged orders.
                    totalCount = 0;
                }
            } else {
                bean = mergedBean;
            }
            if (!splitFlag) {
                totalCount = mergedCount;
            }
            // Industry id 4000 uses the order's store name; any other id uses a fixed resource
            // string.
            Context context = BaseApplication.getInstance().getApplicationContext();
            String storeName = context.getString(R.string.qh_bl_store_name);
            if (TextUtils.equals(list.getIndustrySid(), "4000")) {
                storeName = list.getStoreName();
            }
            // For a merged bean these setters run once per merged order, so the last merged
            // order's values stay, while subID, items and the count add up.
            bean.setName(storeName);
            bean.setType(list.getOrderTypeCode());
            bean.setStats(list.getOrderStatus());

            bean.setTime(list.getOrderTime());
            bean.setOrderNo(list.getOrderNo());
            bean.setOrderParentNo(list.getParentOrderNo());
            bean.setOmsNotifyUrl(b.getOmsNotifyUrl());
            // The trailing comma is what toPay strips before bracketing the ids.
            bean.addSubID(list.getPackageId() + ",");
            bean.setActiveTime(list.getActiveTime() + "");
            // Falls back to the order phone only when accountNo is null, not when it is empty.
            String phone = list.getAccountNo() == null ? list.getOrderPhone() : list.getAccountNo();
            bean.setAccountNo(phone);
            // changeMoney, when present, takes priority over both other amounts.
            String disAmt = list.getAllNeedMoney() != null ? list.getAllNeedMoney() : list.getNeedMoney();
            if (list.getChangeMoney() != null) {
                disAmt = list.getChangeMoney();
            }
            bean.setDisAmt(disAmt);
            bean.setExtrFlag(list.getExtrFlag());
            bean.setAliasOrderNo(list.getAliasOrderNo());
            bean.setSendTypeSid(list.getSendTypeSid() + "");
            bean.setFinalPayEndTime(list.getFinalPayEndTime());
            bean.setFinalPayStartTime(list.getFinalPayStartTime());
            bean.setDepositEndTime(list.getDepositEndTime());
            bean.setgBuyId(list.getGbuyId());
            bean.setCheckLevel(list.getCheckLevel());

            List<QhOrderBeanItem> items = new ArrayList<>();
            // Must follow setStats, because getOrderItem reads the bean's status to decide on the
            // deadline flag.
            totalCount = getOrderItem(totalCount, items, list, bean);
            bean.setTotalCount(totalCount);
            if (splitFlag) {
                // A single order pays its own needMoney; the merged bean prefers allNeedMoney.
                bean.setNeedPay(list.getNeedMoney());
                bean.setItems(items);
                newList.add(bean);
            } else {
                tempStoreName = checkHasMoreStore(bean, tempStoreName, j, list);
                bean.setNeedPay(list.getAllNeedMoney() != null ? list.getAllNeedMoney() : list.getNeedMoney());
                bean.addItems(items);
                // Kept so the next merged order continues the count, e.g. 2 units then 3 units
                // give 5.
                mergedCount = totalCount;
            }
        }
        // Appended after the loop, so a group's merged bean always follows its single-order beans.
        if (mergedBean != null) {
            newList.add(mergedBean);
        }
    }

    /**
     * Returns the name to compare with the next merged order. From the second order of the group
     * on, the flag is overwritten with whether this name differs from the remembered one, so only
     * the last comparison stays. On an exception the old name is returned.
     */
    private static String checkHasMoreStore(QhOrderBean bean, String tempStoreName, int j, QhResOrderList list) {
        try {
            Context context = BaseApplication.getInstance().getApplicationContext();
            String name = context.getString(R.string.qh_bl_store_name);
            if (TextUtils.equals(list.getIndustrySid(), "4000")) {
                name = list.getStoreName();
            }
            if (j > 0) {
                boolean hasStore = !TextUtils.equals(tempStoreName, name);
                bean.setHasMoreStore(hasStore);
            }
            tempStoreName = name;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempStoreName;
    }

    /**
     * Turns each detail line into an item and adds its saleSum to the count passed in, returning
     * the new total. On an exception the count so far is returned and the items added so far stay
     * in the list.
     */
    private static int getOrderItem(int totalCount, List<QhOrderBeanItem> items, QhResOrderList list, QhOrderBean bean) {
        try {
            List<QhResOrderDetail> orderDetailList = list.getOrderDetailList();
            // isMP is only written when there is at least one detail line.
            if (orderDetailList.size() > 0) {
                bean.setMP(TextUtils.equals(list.getIndustrySid(), "4000"));
            }

            for (int k = 0; k < orderDetailList.size(); k++) {
                QhResOrderDetail detail = orderDetailList.get(k);
                QhOrderBeanItem item = new QhOrderBeanItem();
                item.setPicUrl(detail.getPicUrl());
                item.setCount(detail.getSaleSum());
                item.setDefaultIcon(R.drawable.qh_cate0);
                item.setGoodsCode(detail.getGoodsCode());

                setItemNameAndAttr(detail, item);

                items.add(item);
                totalCount += detail.getSaleSum();
                boolean showTime = false;
                // 状态为1001的订单中，含购买类型6、11、13的商品时显示截止时间
                if (TextUtils.equals(bean.getStats(), QhOrderStatus.ORDER_STATUS_PAY)) {
                    showTime = (TextUtils.equals(detail.getPurchaseType(), "6") || TextUtils.equals(detail.getPurchaseType(), "11")
                            || TextUtils.equals(detail.getPurchaseType(), "13"));
                    // Only written when true, so a later item without these purchase types cannot
                    // clear it.
                    if (showTime) {
                        bean.setShowCutTime(showTime);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalCount;
    }

    /**
     * Color and spec are each added with a label and two spaces, e.g. color red and spec L give
     * "颜色：red  规格：L  "; with neither, attr stays unset.
     */
    private static void setItemNameAndAttr(QhResOrderDetail detail, QhOrderBeanItem item) {
        StringBuilder attr = new StringBuilder();
        StringBuilder name = new StringBuilder();
        name.append(detail.getGoodsName());
        if (!TextUtils.isEmpty(detail.getGoodsColor())) {
            attr.append("颜色：" + detail.getGoodsColor()+ "  ");
        }
        if (!TextUtils.isEmpty(detail.getGoodsStan())) {
            attr.append("规格：" + detail.getGoodsStan()+ "  ");
        }
        // Quantity display is turned on for every item built here.
        item.setShowNum(true);

        if (attr.length() > 0) {
            item.setAttr(attr.toString());
        }
        item.setGoodsName(name.toString());
    }

    /**
     * Runs the action stored by the last setBtnInfo call for button one.
     */
    public void btnOneClick(View view) {
        clickAction(btnOneAction, view);
        Logger.d(TAG, "btnOneClick: ");
    }

    public void btnTwoClick(View view) {
        Logger.d(TAG, "btnTwoClick: ");
        clickAction(btnTwoAction, view);
    }

    @Bindable
    public boolean isBtnDelShow() {
        return btnDelShow;
    }

    /**
     * Each button setter notifies its own BR property so bound views update right away.
     */
    public void setBtnDelShow(boolean btnDelShow) {
        this.btnDelShow = btnDelShow;
        notifyPropertyChanged(BR.btnDelShow);

    }

    @Bindable
    public boolean isBtnOneShow() {
        return btnOneShow;
    }

    public void setBtnOneShow(boolean btnOneShow) {
        this.btnOneShow = btnOneShow;
        notifyPropertyChanged(BR.btnOneShow);
    }

    @Bindable
    public boolean isBtnTwoShow() {
        return btnTwoShow;
    }

    public void setBtnTwoShow(boolean btnTwoShow) {
        this.btnTwoShow = btnTwoShow;
        notifyPropertyChanged(BR.btnTwoShow);
    }

    @Bindable
    public Spanned getBtnOneTxt() {
        return btnOneTxt;
    }

    public void setBtnOneTxt(Spanned btnOneTxt) {
        this.btnOneTxt = btnOneTxt;
        notifyPropertyChanged(BR.btnOneTxt);
    }

    @Bindable
    public String getBtnTwoTxt() {
        return btnTwoTxt;
    }

    public void setBtnTwoTxt(String btnTwoTxt) {
        this.btnTwoTxt = btnTwoTxt;
        notifyPropertyChanged(BR.btnTwoTxt);
    }

    /**
     * The share fields are only stored and returned here.
     */
    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDes() {
        return shareDes;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * Replaces the amount used in the crown-pay label until init or setResponse writes it again.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }
}
