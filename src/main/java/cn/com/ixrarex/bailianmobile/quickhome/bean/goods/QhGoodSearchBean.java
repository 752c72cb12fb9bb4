package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;

/**
 * Answer of /app/goods/searchApi.htm: one page of goods.
 */
public class QhGoodSearchBean {

    private List<QhGoodsInfoBean> content;

    public List<QhGoodsInfoBean> getContent() {
        return content;
    }
}
