/*
 * Carries a list of QhStroeResourceIdBean by reference. The list is null until setBeanList is
 * called, and no copy or emptiness check is made.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStroeResourceIdBean;

import java.util.List;

public class QhStoreDetailsConfigureEvent {
    private List<QhStroeResourceIdBean> beanList;

    public List<QhStroeResourceIdBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<QhStroeResourceIdBean> beanList) {
        this.beanList = beanList;
    }
}
