/*
 * One confirm-order line with read-only fields. Prices and counts are strings, so parse them
 * before any maths.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import java.util.List;

/**
 * 确认订单页的一行商品
 */
public class QhGoodsBean {
    private String goodsName;
    private String goodsNumber;
    private String normalSalePrice;
    private String goodsPicUrl;
    private String if7Refund;   // "1" 支持七天无理由退货
    /**
     * The gifts belonging to this line; the list stays null until filled.
     */
    private List<GiftInfoBean> giftInfoList;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public String getNormalSalePrice() {
        return normalSalePrice;
    }

    public String getGoodsPicUrl() {
        return goodsPicUrl;
    }

    public String getIf7Refund() {
        return if7Refund;
    }

    public List<GiftInfoBean> getGiftInfoList() {
        return giftInfoList;
    }

    /**
     * 赠品
     */
    public static class GiftInfoBean {
        private String gifName;
        /**
         * The gift's count, kept as a string like the parent line's goodsNumber.
         */
        private String goodsNumber;

        public String getGifName() {
            return gifName;
        }

        public String getGoodsNumber() {
            return goodsNumber;
        }
    }
}
