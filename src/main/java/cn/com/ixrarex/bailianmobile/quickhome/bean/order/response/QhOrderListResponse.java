/*
 * Top-level order list response: one QhResOrderGroup per parent order, each holding its child
 * orders.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

import java.util.List;

/**
 * 订单列表(按父订单分组)
 */
public class QhOrderListResponse {
    private List<QhResOrderGroup> list;

    public List<QhResOrderGroup> getList() {
        return list;
    }
}
