/*
 * Wraps the promotion labels returned for goods; each entry pairs a goods sid with a rule type.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;

/**
 * Answer of /app/goods/getpopinfos.htm.
 */
public class QhGoodsPopoInfosBean {

    private List<QhGoodsPopinfos> list;

    public List<QhGoodsPopinfos> getList() {
        return list;
    }
}
