/*
 * Wraps a list of flow records given at construction. setData can replace it later, and the list
 * is held by reference, not copied.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.order.flow.QhFlowInfo;

import java.util.List;

public class QhFlowEvent {

    public QhFlowEvent(List<QhFlowInfo> data) {
        this.data = data;
    }
    private List<QhFlowInfo> data;

    public void setData(List<QhFlowInfo> data) {
        this.data = data;
    }

    public List<QhFlowInfo> getData() {
        return data;
    }


}
