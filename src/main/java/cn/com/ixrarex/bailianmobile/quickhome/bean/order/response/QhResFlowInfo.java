/*
 * One tracking step of a shipment: the time it happened and its description text, both strings.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

/**
 * 物流跟踪信息
 */
public class QhResFlowInfo {
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
