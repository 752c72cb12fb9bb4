package cn.com.ixrarex.bailianmobile.quickhome.event;

/**
 * 订单状态需要刷新 (a pay countdown ran out); type "1" means the scan-code list.
 */
public class QhNotifyOrderEvent {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
