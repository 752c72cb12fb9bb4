package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderDetails;

/**
 * 去支付事件: first with only the order id (details to be queried), then with the details.
 */
public class QhGoPayEvent {
    private String orderId;
    private QhResOrderDetails details;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public QhResOrderDetails getDetails() {
        return details;
    }

    public void setDetails(QhResOrderDetails details) {
        this.details = details;
    }
}
