/*
 * Holds a list of goods info beans, stored and returned as the same reference with no copy or null
 * check.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;

import java.util.List;

public class QhBrandEvent {
    private List<QhGoodsInfoBean> brandList;
    public List<QhGoodsInfoBean> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<QhGoodsInfoBean> brandList) {
        this.brandList = brandList;
    }

}
