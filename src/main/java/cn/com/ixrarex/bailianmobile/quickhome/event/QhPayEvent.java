/*
 * Holds the payment details of one order as plain strings: merchant and sub-merchant ids, order
 * and parent order numbers, amounts, transaction date and time, an expiry time, an order type and
 * a URL. No field is parsed or validated, so amounts and dates stay as text. addPrifxUrl is the
 * only method that alters a stored value rather than replacing it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

public class QhPayEvent {
    //商家订单号
    private String MerOrderNo;
    //子商户号
    private String SubId;
    //交易日期
    private String TranDate;
    //交易时间
    private String TranTime;
    //优惠金额
    private String discountAmt;
    private String MarAfterUrl;
    //商户号
    private String MerId;
    //订单金额
    private String orderAmt;
    // 订单失效日期
    private String orderExpiryEndTime;
    private String noPaymentMethod;
    //订单号
    private String orderNo;
    //订单父号
    private String OrderParentNo;
    private String  orderType;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderParentNo() {
        return OrderParentNo;
    }

    public void setOrderParentNo(String orderParentNo) {
        OrderParentNo = orderParentNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getMarAfterUrl() {
        return MarAfterUrl;
    }

    public void setMarAfterUrl(String marAfterUrl) {
        MarAfterUrl = marAfterUrl;
    }

    /**
     * Prepends pri to MarAfterUrl in place, so each call adds the prefix again. Plain string
     * concatenation applies: with MarAfterUrl still null, pri "ab" gives "abnull", and a null pri
     * gives "null" followed by the URL, so MarAfterUrl should be set first.
     */
    public void addPrifxUrl(String pri){
        this.MarAfterUrl = pri + MarAfterUrl;
    }
    public String getMerOrderNo() {
        return MerOrderNo;
    }

    public void setMerOrderNo(String merOrderNo) {
        MerOrderNo = merOrderNo;
    }

    public String getSubId() {
        return SubId;
    }

    public void setSubId(String subId) {
        SubId = subId;
    }

    public String getTranDate() {
        return TranDate;
    }

    public void setTranDate(String tranDate) {
        TranDate = tranDate;
    }

    public String getTranTime() {
        return TranTime;
    }

    public void setTranTime(String tranTime) {
        TranTime = tranTime;
    }

    public String getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(String discountAmt) {
        this.discountAmt = discountAmt;
    }

    public String getMerId() {
        return MerId;
    }

    public void setMerId(String merId) {
        MerId = merId;
    }

    public String getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(String orderAmt) {
        this.orderAmt = orderAmt;
    }

    public String getOrderExpiryEndTime() {
        return orderExpiryEndTime;
    }

    public void setOrderExpiryEndTime(String orderExpiryEndTime) {
        this.orderExpiryEndTime = orderExpiryEndTime;
    }

    public String getNoPaymentMethod() {
        return noPaymentMethod;
    }

    public void setNoPaymentMethod(String noPaymentMethod) {
        this.noPaymentMethod = noPaymentMethod;
    }
}
