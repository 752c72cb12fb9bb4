package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 提交订单结果 (submitOrderV3): the parent order number to pay, the amount still to pay, when the
 * order was made and the minutes it waits for payment.
 */
public class QhSubmitOrderV3 {
    private String parentOrderNo;
    private String orderNo;
    private String needMoney;
    private String orderTime;
    private String activeTime;

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getNeedMoney() {
        return needMoney;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getActiveTime() {
        return activeTime;
    }
}
