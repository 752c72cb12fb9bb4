/*
 * Carries the outcome of one confirm-order request from the code that runs it to whoever receives
 * it. eventType names which request this is, isSuccessful and msg report how it went, and the
 * matching payload field holds the data. Each field is independent and has a plain getter and
 * setter. Nothing resets the other fields, so fields unrelated to the event stay null, false or 0
 * unless the sender set them. Lists and beans are kept by reference, not copied, so sender and
 * receiver share the same objects.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.config.QhCashierUnsupportPaymentConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.config.QhConfirmOrderPayTypeConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCalDeliveryBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryAccmsAcctMastInfoResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryBalanceResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryCouponsDataBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryMemberPointResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryRightsActionResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSubmitCartResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSubmitOrderV3;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhValidPayPwdResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhWalletQueryBalanceResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;

import java.util.List;

/**
 * One instance describes one result. The receiver should read eventType first and then only the
 * fields that result fills, since the class does not tie any payload field to any event type.
 */
public class QhConfirmOrderEvent {


    /**
     * 根据当前定位位置请求门店
     */
    public static final int EVENT_REQUEST_STORE_LIST_BY_ADDRESS = 1;
    /**
     * 下订单
     */
    public static final int EVENT_SUBMIT_ORDER = 3;

    /**
     * 查询会员积分
     */
    public static final int EVENT_QUERY_MEMBER_POINT = 6;
    /**
     * 查询余额
     */
    public static final int EVENT_QUERY_BALANCE = 7;
    /**
     * 权益查询
     */
    public static final int EVENT_QUERY_RIGHTS_ACTION = 8;

    /**
     * The constants here are distinct but not contiguous: 2, 4, 5, 12 and 18 are not used among
     * those shown. A new constant must take a value no other constant has, or a receiver switching
     * on eventType would treat two different results as one.
     */
    public static final int EVENT_QUERY_ACCMS_ACCT_MAST_INFO = 9;
    /**
     * 查询快速生活钱包余额
     */
    public static final int EVENT_WALLET_QUERY_BALANCE = 10;
    /**
     * 验证支付密码
     */
    public static final int EVENT_VALID_PAY_PWD = 11;
    /**
     * 查询默认地址
     */
    public static final int EVENT_QUERY_DEFAULT_ADDRESS = 13;
    /**
     * 查询支付方式
     */
    public static final int EVENT_QUERY_PAY_TYPE_CONFIG = 14;
    /**
     * 查询支付结果页配置数据
     */
    public static final int EVENT_QUERY_CASHIER_UNSUPPORT_PAYMENT_CONFIG = 15;
    /**
     * 为了获取购物车信息
     */
    public static final int EVENT_SUBMIT_CART_FOR_INIT = 16;
    /**
     * 下单前的预提交购物车
     */
    public static final int EVENT_SUBMIT_CART_BEFORE_SUBMIT_ORDER = 17;
    /**
     * 计算配送费
     */
    public static final int EVENT_CAL_DELIVERY = 19;
    /**
     * 计算配送费
     */
    public static final int EVENT_CAL_DELIVERY_FOR_COUPON_DIALOG = 20;
    /**
     * 优惠券查询
     */
    public static final int EVENT_QUERY_COUPON = 21;
    /**
     * 为了优惠券弹窗的优惠券查询
     */
    public static final int EVENT_QUERY_COUPON_FOR_COUPON_DIALOG = 22;

    /**
     * 请求赠品资源位
     */
    public static final int EVENT_REQUEST_SIT_RESOURCE = 23;

    /**
     * 消息状态
     * false-失败
     * true-成功
     **/
    private boolean isSuccessful;
    /**
     * Free text set next to isSuccessful. It is null until setMsg is called, so a receiver should
     * not assume it is present for either success or failure.
     */
    private String msg;
    /**
     * 消息类型
     *
     * @see QhConfirmOrderEvent#EVENT_REQUEST_STORE_LIST_BY_ADDRESS
     * @see QhConfirmOrderEvent#EVENT_QUERY_MEMBER_POINT
     * @see QhConfirmOrderEvent#EVENT_QUERY_BALANCE
     * @see QhConfirmOrderEvent#EVENT_QUERY_RIGHTS_ACTION
     * @see QhConfirmOrderEvent#EVENT_QUERY_ACCMS_ACCT_MAST_INFO
     * @see QhConfirmOrderEvent#EVENT_QUERY_DEFAULT_ADDRESS
     * @see QhConfirmOrderEvent#EVENT_QUERY_PAY_TYPE_CONFIG
     * @see QhConfirmOrderEvent#EVENT_CAL_DELIVERY
     * @see QhConfirmOrderEvent#EVENT_SUBMIT_CART_FOR_INIT
     * @see QhConfirmOrderEvent#EVENT_SUBMIT_CART_BEFORE_SUBMIT_ORDER
     * @see QhConfirmOrderEvent#EVENT_QUERY_COUPON
     * @see QhConfirmOrderEvent#EVENT_SUBMIT_ORDER
     * @see QhConfirmOrderEvent#EVENT_QUERY_CASHIER_UNSUPPORT_PAYMENT_CONFIG
     */
    private int eventType;

    /**
     * 门店信息和门店配送费
     */
    private QhStoreListInfoBean qhStoreListInfoBean;
    /**
     * 查询默认地址
     */
    private QhPreAddrInfoBean qhPreAddrInfoBean;

    /**
     * One list of pay-type config beans. It is stored and returned as the same reference, so a
     * change the receiver makes to the list is seen by anyone else holding it. It is null when
     * never set.
     */
    private List<QhConfirmOrderPayTypeConfigBean> qhConfirmOrderPayTypeConfigBeens;
    /**
     * 配置tab页的支付方式
     */
    private List<QhCashierUnsupportPaymentConfigBean> qhCashierUnsupportPaymentConfigBeens;
    /**
     * Only one field of this type exists. When more than one event type carries a submit-cart
     * response, eventType is the only thing that tells the receiver which request this response
     * answers.
     */
    private QhSubmitCartResponse qhSubmitCartResponse;
    /**
     * Holds the submitted order result. Like the other payloads, it is not cleared when eventType
     * changes, so reusing an instance can leave a stale order here.
     */
    private QhSubmitOrderV3 qhSubmitOrderV3;
    /**
     * 根据美菜配送单号查配送信息
     */
    private QhCalDeliveryBean qhCalDeliveryBean;
    /**
     * 优惠券bean
     */
    private QhQueryCouponsDataBean qhQueryCouponsDataBean;
    /**查询会员积分*/
    private QhQueryMemberPointResponse qhQueryMemberPointResponse;
    /**
     *权益查询
     */
    private QhQueryRightsActionResponse qhQueryRightsActionResponse;
    /**查询权益点实际值*/
    private QhQueryAccmsAcctMastInfoResponse qhQueryAccmsAcctMastInfoResponse;
    /**查询余额*/
    private QhQueryBalanceResponse qhQueryBalanceResponse;
    /**查询快速生活钱包余额*/
    private QhWalletQueryBalanceResponse qhWalletQueryBalanceResponse;
    /**验证支付密码*/
    private QhValidPayPwdResponse qhValidPayPwdResponse;

    /**
     * A plain identifier kept next to qhResourceListBean. The two are set separately, so either
     * one can be null while the other is filled.
     */
    private String resourceId;

    private QhResourceListBean qhResourceListBean;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public QhResourceListBean getQhResourceListBean() {
        return qhResourceListBean;
    }

    public void setQhResourceListBean(QhResourceListBean qhResourceListBean) {
        this.qhResourceListBean = qhResourceListBean;
    }

    /**
     * Returns 0 when setEventType was never called. Every constant starts at 1, so 0 matches none
     * of them and a switch on it falls to its default.
     */
    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public QhStoreListInfoBean getQhStoreListInfoBean() {
        return qhStoreListInfoBean;
    }

    public void setQhStoreListInfoBean(QhStoreListInfoBean qhStoreListInfoBean) {
        this.qhStoreListInfoBean = qhStoreListInfoBean;
    }

    /**
     * This is the only status flag. It is false by default, so an event sent without
     * setSuccessful(true) reads as a failure.
     */
    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }

    public QhSubmitCartResponse getQhSubmitCartResponse() {
        return qhSubmitCartResponse;
    }

    public void setQhSubmitCartResponse(QhSubmitCartResponse qhSubmitCartResponse) {
        this.qhSubmitCartResponse = qhSubmitCartResponse;
    }

    public QhSubmitOrderV3 getQhSubmitOrderV3() {
        return qhSubmitOrderV3;
    }

    public void setQhSubmitOrderV3(QhSubmitOrderV3 qhSubmitOrderV3) {
        this.qhSubmitOrderV3 = qhSubmitOrderV3;
    }

    public QhCalDeliveryBean getQhCalDeliveryBean() {
        return qhCalDeliveryBean;
    }

    public void setQhCalDeliveryBean(QhCalDeliveryBean qhCalDeliveryBean) {
        this.qhCalDeliveryBean = qhCalDeliveryBean;
    }

    public QhQueryCouponsDataBean getQhQueryCouponsDataBean() {
        return qhQueryCouponsDataBean;
    }

    public void setQhQueryCouponsDataBean(QhQueryCouponsDataBean qhQueryCouponsDataBean) {
        this.qhQueryCouponsDataBean = qhQueryCouponsDataBean;
    }

    public QhQueryMemberPointResponse getQhQueryMemberPointResponse() {
        return qhQueryMemberPointResponse;
    }

    public void setQhQueryMemberPointResponse(QhQueryMemberPointResponse qhQueryMemberPointResponse) {
        this.qhQueryMemberPointResponse = qhQueryMemberPointResponse;
    }

    public QhQueryRightsActionResponse getQhQueryRightsActionResponse() {
        return qhQueryRightsActionResponse;
    }

    public void setQhQueryRightsActionResponse(QhQueryRightsActionResponse qhQueryRightsActionResponse) {
        this.qhQueryRightsActionResponse = qhQueryRightsActionResponse;
    }

    public QhQueryAccmsAcctMastInfoResponse getQhQueryAccmsAcctMastInfoResponse() {
        return qhQueryAccmsAcctMastInfoResponse;
    }

    public void setQhQueryAccmsAcctMastInfoResponse(QhQueryAccmsAcctMastInfoResponse qhQueryAccmsAcctMastInfoResponse) {
        this.qhQueryAccmsAcctMastInfoResponse = qhQueryAccmsAcctMastInfoResponse;
    }

    public QhQueryBalanceResponse getQhQueryBalanceResponse() {
        return qhQueryBalanceResponse;
    }

    public void setQhQueryBalanceResponse(QhQueryBalanceResponse qhQueryBalanceResponse) {
        this.qhQueryBalanceResponse = qhQueryBalanceResponse;
    }

    public QhWalletQueryBalanceResponse getQhWalletQueryBalanceResponse() {
        return qhWalletQueryBalanceResponse;
    }

    public void setQhWalletQueryBalanceResponse(QhWalletQueryBalanceResponse qhWalletQueryBalanceResponse) {
        this.qhWalletQueryBalanceResponse = qhWalletQueryBalanceResponse;
    }

    public QhValidPayPwdResponse getQhValidPayPwdResponse() {
        return qhValidPayPwdResponse;
    }

    public void setQhValidPayPwdResponse(QhValidPayPwdResponse qhValidPayPwdResponse) {
        this.qhValidPayPwdResponse = qhValidPayPwdResponse;
    }

    public void setQhPreAddrInfoBean(QhPreAddrInfoBean qhPreAddrInfoBean) {
        this.qhPreAddrInfoBean = qhPreAddrInfoBean;
    }

    public QhPreAddrInfoBean getQhPreAddrInfoBean() {
        return qhPreAddrInfoBean;
    }

    /**
     * Returns the stored list itself rather than a copy. It may be null.
     */
    public List<QhConfirmOrderPayTypeConfigBean> getQhConfirmOrderPayTypeConfigBeens() {
        return qhConfirmOrderPayTypeConfigBeens;
    }

    public void setQhConfirmOrderPayTypeConfigBeens(List<QhConfirmOrderPayTypeConfigBean> qhConfirmOrderPayTypeConfigBeens) {
        this.qhConfirmOrderPayTypeConfigBeens = qhConfirmOrderPayTypeConfigBeens;
    }

    public List<QhCashierUnsupportPaymentConfigBean> getQhCashierUnsupportPaymentConfigBeens() {
        return qhCashierUnsupportPaymentConfigBeens;
    }

    public void setQhCashierUnsupportPaymentConfigBeens(List<QhCashierUnsupportPaymentConfigBean> qhCashierUnsupportPaymentConfigBeens) {
        this.qhCashierUnsupportPaymentConfigBeens = qhCashierUnsupportPaymentConfigBeens;
    }
}
