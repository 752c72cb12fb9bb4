/*
 * Full detail of a single order: identifiers, status and times, money totals, delivery and
 * recipient data, the store, and three lists for goods lines, status history and payment lines.
 * Every scalar is a read-only string except sendTimeFlag. Amounts therefore have to be parsed
 * before arithmetic, as QhResOrderPay does with BigDecimal. The same order also appears in summary
 * form as a QhResOrderList inside a QhResOrderGroup, sharing orderNo and parentOrderNo with it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

import java.util.List;

/**
 * 订单详情
 */
public class QhResOrderDetails {
    private String orderNo;
    /**
     * Links this order to its QhResOrderGroup, which can hold several child orders under the same
     * parent number.
     */
    private String parentOrderNo;
    private String orderStatus;
    private String orderTime;
    private String orderTypeCode;
    /**
     * activeTime and the deposit and final-pay times are raw strings; nothing here parses or
     * compares them.
     */
    private String activeTime;
    private String depositEndTime;
    private String finalPayEndTime;
    private String finalPayStartTime;
    private String industrySid;
    /**
     * needMoney, saleMoneySum, discountMoneySum and sendCost are decimal amounts kept as strings;
     * parse them, for example with BigDecimal, before any arithmetic.
     */
    private String needMoney;
    private String saleMoneySum;
    private String discountMoneySum;
    private String sendCost;
    /**
     * The same field exists on QhResOrderGroup for the whole parent order.
     */
    private String omsNotifyUrl;
    private String packageId;
    private String payMet;
    private String receptName;
    private String receptPhone;
    private String receptAddressDetail;
    /**
     * The only int scalar here; it stays 0 when nothing sets it.
     */
    private int sendTimeFlag;
    private String sendTypeSid;
    private String storeCode;
    private String storeName;
    private String takeCode;
    /**
     * The same QhResOrderDetail type that QhResOrderList uses for its goods lines.
     */
    private List<QhResOrderDetail> orderDetailList;
    /**
     * Status history in the order the response gives it; each entry pairs a status code with
     * display text and a time.
     */
    private List<QhResOrderHistory> orderHistroryList;
    /**
     * Payment and discount lines. Call formatPrice() on an entry before getFormatPrice, which
     * returns null until then.
     */
    private List<QhResOrderPay> orderPayList;

    public String getOrderNo() {
        return orderNo;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderTypeCode() {
        return orderTypeCode;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public String getDepositEndTime() {
        return depositEndTime;
    }

    public String getFinalPayEndTime() {
        return finalPayEndTime;
    }

    public String getFinalPayStartTime() {
        return finalPayStartTime;
    }

    public String getIndustrySid() {
        return industrySid;
    }

    public String getNeedMoney() {
        return needMoney;
    }

    public String getSaleMoneySum() {
        return saleMoneySum;
    }

    public String getDiscountMoneySum() {
        return discountMoneySum;
    }

    public String getSendCost() {
        return sendCost;
    }

    public String getOmsNotifyUrl() {
        return omsNotifyUrl;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPayMet() {
        return payMet;
    }

    public String getReceptName() {
        return receptName;
    }

    public String getReceptPhone() {
        return receptPhone;
    }

    public String getReceptAddressDetail() {
        return receptAddressDetail;
    }

    public int getSendTimeFlag() {
        return sendTimeFlag;
    }

    public String getSendTypeSid() {
        return sendTypeSid;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public List<QhResOrderDetail> getOrderDetailList() {
        return orderDetailList;
    }

    public List<QhResOrderHistory> getOrderHistroryList() {
        return orderHistroryList;
    }

    public List<QhResOrderPay> getOrderPayList() {
        return orderPayList;
    }
}
