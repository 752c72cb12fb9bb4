/*
 * Holds category browsing data: ids for a category and its parent, a type string, a goods id, and
 * lists of goods, stores, third-level categories and store manager recommendations. Every accessor
 * only reads or writes its own field, so anything a sender leaves unset stays null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;

import java.util.List;

public class QhCategoryEvent {
    private String categorySid;
    private String parentSid;

    /**
     * A free-form String; no values are checked here, so its meaning rests entirely on the code
     * that sets and reads it.
     */
    private String type;

    private String goodsId;
    /**
     * Each list is stored and returned as the same reference passed in, with no copy and no null
     * check.
     */
    private List<QhGoodsInfoBean> list;

    private List<QhStoreInfoBean> storeList;

    private List<QhCategoryLev3Bean> lev3BeanList;

    /**
     * 门店的经理推荐列表
     */
    private List<QhGoodsInfoBean> storeManagerRecommendedList;

    public List<QhGoodsInfoBean> getStoreManagerRecommendedList() {
        return storeManagerRecommendedList;
    }

    public void setStoreManagerRecommendedList(List<QhGoodsInfoBean> storeManagerRecommendedList) {
        this.storeManagerRecommendedList = storeManagerRecommendedList;
    }

    public List<QhCategoryLev3Bean> getLev3BeanList() {
        return lev3BeanList;
    }

    public void setLev3BeanList(List<QhCategoryLev3Bean> lev3BeanList) {
        this.lev3BeanList = lev3BeanList;
    }

    public List<QhStoreInfoBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<QhStoreInfoBean> storeList) {
        this.storeList = storeList;
    }

    public List<QhGoodsInfoBean> getList() {
        return list;
    }

    public void setList(List<QhGoodsInfoBean> list) {
        this.list = list;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getCategorySid() {

        return categorySid;
    }

    public void setCategorySid(String categorySid) {
        this.categorySid = categorySid;
    }

    public String getParentSid() {
        return parentSid;
    }

    public void setParentSid(String parentSid) {
        this.parentSid = parentSid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


}
