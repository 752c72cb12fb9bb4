package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

/**
 * Real-time price of one goods item (/h5-web/kdj/product/real/price.html). priceType "12" is a
 * timed sale price.
 */
public class QhGoodsLimitPriceBean {

    private String goodsSid;
    private String priceType;
    private String salePrice;

    public String getGoodsSid() {
        return goodsSid;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getSalePrice() {
        return salePrice;
    }
}
