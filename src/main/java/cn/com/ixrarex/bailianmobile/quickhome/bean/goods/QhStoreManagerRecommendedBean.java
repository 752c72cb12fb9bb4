/*
 * Holds a single list of goods items, which stays null until setList is called or a parser fills
 * it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;

public class QhStoreManagerRecommendedBean {


    private List<QhGoodsInfoBean> list;

    public List<QhGoodsInfoBean> getList() {
        return list;
    }

    public void setList(List<QhGoodsInfoBean> list) {
        this.list = list;
    }



}
