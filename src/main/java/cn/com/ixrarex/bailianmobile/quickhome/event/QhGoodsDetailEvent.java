/*
 * Carries goods-detail data whose filled fields depend on type: for "1" the name, prices and
 * pictures; for "2" the sales count. Each setter stores its value as given, and nothing is
 * validated.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import java.util.List;

/**
 * Goods detail data for the detail page. Type "1": name, prices and pictures; type "2": sales count.
 */
public class QhGoodsDetailEvent {
    private String type;
    /**
     * A string count, so it arrives already formatted and is never parsed here.
     */
    private String saleSum;
    private String goodsSalesName;
    /**
     * Both prices are floats that default to 0.0, so an unset price reads the same as a zero
     * price.
     */
    private float promotionPrice;
    private float salePrice;
    private List<String> goodsPicture;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSaleSum() {
        return saleSum;
    }

    public void setSaleSum(String saleSum) {
        this.saleSum = saleSum;
    }

    public String getGoodsSalesName() {
        return goodsSalesName;
    }

    public void setGoodsSalesName(String goodsSalesName) {
        this.goodsSalesName = goodsSalesName;
    }

    public float getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(float promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public List<String> getGoodsPicture() {
        return goodsPicture;
    }

    public void setGoodsPicture(List<String> goodsPicture) {
        this.goodsPicture = goodsPicture;
    }
}
