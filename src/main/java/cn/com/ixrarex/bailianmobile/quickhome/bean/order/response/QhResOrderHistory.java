/*
 * One entry of an order's status history: a status, its display text and its time, with getters
 * only and nothing in the class assigning them.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

/**
 * 订单状态历史
 */
public class QhResOrderHistory {
    private String orderStatus;
    private String displyStatus;
    private String orderTime;

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getDisplyStatus() {
        return displyStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }
}
