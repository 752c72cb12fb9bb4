package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 提交订单结果 (submitOrderV3): the parent order number to pay, the amount still to pay, when the
 * order was made and the minutes it waits for payment, and what the cashier needs to notify the
 * order's server (omsNotifyUrl, packageId) and to leave out payments (industrySid).
 */
public class QhSubmitOrderV3 {
    private String parentOrderNo;
    private String orderNo;
    private String needMoney;
    private String orderTime;
    private String activeTime;
    private String omsNotifyUrl;
    private String packageId;
    private String industrySid;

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

    public String getOmsNotifyUrl() {
        return omsNotifyUrl;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getIndustrySid() {
        return industrySid;
    }
}
