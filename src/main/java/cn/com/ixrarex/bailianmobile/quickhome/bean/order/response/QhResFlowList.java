/*
 * Wraps the shipments of a logistics response, one QhResFlow per waybill.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

import java.util.List;

/**
 * 物流单列表
 */
public class QhResFlowList {
    private List<QhResFlow> list;

    public List<QhResFlow> getList() {
        return list;
    }
}
