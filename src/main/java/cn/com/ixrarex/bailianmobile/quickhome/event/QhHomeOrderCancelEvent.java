package cn.com.ixrarex.bailianmobile.quickhome.event;

/**
 * 订单取消成功事件; type "1" means a scan-code order, no type a quick-home order.
 */
public class QhHomeOrderCancelEvent {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
