/*
 * Wraps one QhGoodsInfoBean that stays null until setBean is called; the getter hands back the
 * same reference that was set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;

public class QhSelectedBrandEvent {
    private QhGoodsInfoBean bean;

    public QhGoodsInfoBean getBean() {
        return bean;
    }

    public void setBean(QhGoodsInfoBean bean) {
        this.bean = bean;
    }
}
