package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;

/**
 * Recommended goods of several stores at once (queryShopsGoods.htm), one entry per store.
 */
public class QhMultiSMRGoodsBean {

    private List<QhStoreSMRGoodsBean> list;

    public List<QhStoreSMRGoodsBean> getList() {
        return list;
    }

    /**
     * A store's recommended goods. bizid, shopCode and shopMerchantCode match the store's
     * storeType, storeCode and shopCode.
     */
    public static class QhStoreSMRGoodsBean {
        private String bizid;
        private String shopCode;
        private String shopMerchantCode;
        private List<QhGoodsInfoBean> goods;

        public String getBizid() {
            return bizid;
        }

        public String getShopCode() {
            return shopCode;
        }

        public String getShopMerchantCode() {
            return shopMerchantCode;
        }

        public List<QhGoodsInfoBean> getGoods() {
            return goods;
        }
    }
}
