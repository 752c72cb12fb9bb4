package cn.com.ixrarex.bailianmobile.quickhome.event;

/**
 * 取消订单事件. type: "1" cancel a quick-home order with a reason, "2" cancel a scan-code order,
 * "3" open the quick-home cancel dialog, "4" open the scan-code cancel dialog, "5" cancelled from
 * the detail page; no type asks the detail host to open the cancel dialog.
 */
public class QhCancelOrderEvent {
    private String type;
    private String parentOrderNo;
    private String cancelOrderReason;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    public String getCancelOrderReason() {
        return cancelOrderReason;
    }

    public void setCancelOrderReason(String cancelOrderReason) {
        this.cancelOrderReason = cancelOrderReason;
    }
}
