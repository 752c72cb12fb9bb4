/*
 * Wraps a single QhOrderDetailsItemGoods reference, which is null until setGoods is called; the
 * getter returns that same object.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemGoods;

public class QhJumpGoodsDetailEvent {
    private QhOrderDetailsItemGoods goods;

    public QhOrderDetailsItemGoods getGoods() {
        return goods;
    }

    public void setGoods(QhOrderDetailsItemGoods goods) {
        this.goods = goods;
    }
}
