/*
 * One goods line of an order, prepared for display: picture URL or a default icon id, quantity and
 * whether to show it, goods code, attribute text and name. Only setters are defined, so a caller
 * builds the item field by field and nothing here validates or derives any value.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

/**
 * 订单中的一件商品 (picture, count, name and attributes).
 */
public class QhOrderBeanItem {
    private String picUrl;
    private int count;
    private int defaultIcon;
    private String goodsCode;
    private boolean showNum;
    private String attr;
    private String goodsName;

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setShowNum(boolean showNum) {
        this.showNum = showNum;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
