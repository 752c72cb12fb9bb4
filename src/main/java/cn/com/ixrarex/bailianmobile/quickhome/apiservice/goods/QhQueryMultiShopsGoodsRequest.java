/*
 * Queries goods under categories for several stores at once through the middleware API. query()
 * walks the store list once and builds three parallel comma-separated strings from each store's
 * type, store code and shop code. It sends them with the page count and a fixed channelSid of 1,
 * so the Nth value in each string belongs to the same store.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhMultiSMRGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据多个卖场，查询大类下商品列表
 *
 */
public class QhQueryMultiShopsGoodsRequest extends QhBaseRequest {
    private ApiCallback<QhMultiSMRGoodsBean> apiCallback;
    private List<QhStoreInfoBean> stores;
    private int pageCount;

    public QhQueryMultiShopsGoodsRequest setStores(List<QhStoreInfoBean> stores) {
        this.stores = stores;
        return this;
    }

    public QhQueryMultiShopsGoodsRequest setPageCount(int pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    public QhQueryMultiShopsGoodsRequest setApiCallback(ApiCallback<QhMultiSMRGoodsBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        // These stay empty strings if the store list is null or empty, and they are sent that way.
        String bizid = "";
        String shopCode = "";
        String shopMerchantCode = "";
        if (this.stores != null && this.stores.size() > 0) {
            int index = 0;
            // For two stores with store types 1 and 2, bizid becomes "1,2". shopCode is built from
            // getStoreCode and shopMerchantCode from getShopCode, in the same store order.
            for (QhStoreInfoBean store : stores) {
                // The loop index decides whether a comma is added, so every store keeps its
                // position in all three strings even when a value is empty.
                if (index == 0) {
                    bizid = store.getStoreType();
                } else {
                    bizid += "," + store.getStoreType();
                }
                if (index == 0) {
                    shopCode = store.getStoreCode();
                } else {
                    shopCode += "," + store.getStoreCode();
                }
                if (index == 0) {
                    shopMerchantCode = store.getShopCode();
                } else {
                    shopMerchantCode += "," + store.getShopCode();
                }
                index++;
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("bizid", bizid);
        // channelSid is always 1 here and goes in as an Integer, while pageCount is 0 unless
        // setPageCount was called.
        params.put("channelSid", 1);
        params.put("pageCount", pageCount);
        params.put("shopCode", shopCode);
        params.put("shopMerchantCode", shopMerchantCode);
        return ApiManager.queryMiddlewareApi("/app/fmsOwnerCategory/queryShopsGoods.htm", params, apiCallback);
    }
}
