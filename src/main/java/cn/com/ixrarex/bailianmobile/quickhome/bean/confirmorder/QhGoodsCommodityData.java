/*
 * Goods entry set once through the constructor and with no setters. With a Gson built to exclude
 * fields without @Expose, all three fields are still written.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import com.google.gson.annotations.Expose;

/**
 * 查询可用优惠券及提交订单时传的商品 (built by the confirm-order screen).
 */
public class QhGoodsCommodityData {
    @Expose
    private String goodsId;
    @Expose
    private String salePrice;
    @Expose
    private String goodsNumber;

    public QhGoodsCommodityData(String goodsId, String salePrice, String goodsNumber) {
        this.goodsId = goodsId;
        this.salePrice = salePrice;
        this.goodsNumber = goodsNumber;
    }
}
