/*
 * Wraps one QhStoreInfoBean that stays null until set; the getter returns the stored reference
 * unchanged.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;

public class QhStoreDetailsEvent {
    private QhStoreInfoBean bean;

    public QhStoreInfoBean getBean() {
        return bean;
    }

    public void setBean(QhStoreInfoBean bean) {
        this.bean = bean;
    }
}
