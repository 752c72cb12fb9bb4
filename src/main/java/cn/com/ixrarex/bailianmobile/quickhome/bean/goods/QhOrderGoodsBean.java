/*
 * A goods entry in an order list, holding only its picture URL and its sold quantity as an int.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

/**
 * 订单列表中的商品
 */
public class QhOrderGoodsBean {
    private String picUrl;
    private int saleSum;

    public String getPicUrl() {
        return picUrl;
    }

    public int getSaleSum() {
        return saleSum;
    }
}
