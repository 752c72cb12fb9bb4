/*
 * One goods line of an order as the server returns it: code, name, colour, specification, type,
 * picture, unit price, quantity, gift flag and purchase type. It is read-only, and it is nested in
 * both QhResOrderList and QhResOrderDetails.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

/**
 * 订单商品明细
 */
public class QhResOrderDetail {
    private String goodsCode;
    private String goodsName;
    private String goodsColor;
    private String goodsStan;
    /**
     * A value of "13" marks what QhOrderDetailsItemGoods records through its isBLCommercial flag.
     */
    private String goodsType;
    private String picUrl;
    /**
     * salePrice is a string to be parsed before arithmetic, while saleSum is already an int
     * quantity.
     */
    private String salePrice;
    private int saleSum;
    /**
     * An int, where 1 marks a gift; a goods row built from a gift line opens no detail page.
     */
    private int isGift;
    private String purchaseType;

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsColor() {
        return goodsColor;
    }

    public String getGoodsStan() {
        return goodsStan;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public int getSaleSum() {
        return saleSum;
    }

    public int getIsGift() {
        return isGift;
    }

    public String getPurchaseType() {
        return purchaseType;
    }
}
