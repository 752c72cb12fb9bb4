/*
 * Carries the order number to copy, fixed once at construction.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

/**
 * 复制订单号事件
 */
public class QhCopyEvent {
    private String orderNo;

    public QhCopyEvent(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
