package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;

/**
 * One page of a store's "store manager recommended" goods (queryGoodsPage.htm).
 */
public class QhSMRPageGoodsBean {

    private int count;      // total number of recommended goods
    private List<QhGoodsInfoBean> list;

    public int getCount() {
        return count;
    }

    public List<QhGoodsInfoBean> getList() {
        return list;
    }
}
