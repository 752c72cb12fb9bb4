package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 提交订单结果 (submitOrderV3): the parent order number to pay.
 */
public class QhSubmitOrderV3 {
    private String parentOrderNo;
    private String orderNo;

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
