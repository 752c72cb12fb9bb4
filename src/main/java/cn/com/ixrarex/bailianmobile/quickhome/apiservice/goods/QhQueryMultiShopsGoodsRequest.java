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
        // The three strings are comma-joined lists in store order. For example, two stores give
        // bizid "t1,t2" and shopCode "c1,c2".
        String bizid = "";
        String shopCode = "";
        String shopMerchantCode = "";
        if (this.stores != null && this.stores.size() > 0) {
            // A null element in stores throws NullPointerException. A null or empty stores list
            // leaves all three strings as "".
            for (QhStoreInfoBean store : stores) {
                // Emptiness, not the loop index, decides whether a comma is added. If the first
                // store's value is empty, the next store's value starts the string.
                if (TextUtils.isEmpty(bizid)) {
                    bizid = store.getStoreType();
                } else {
                    bizid += "," + store.getStoreType();
                }
                if (TextUtils.isEmpty(shopCode)) {
                    shopCode = store.getStoreCode();
                } else {
                    shopCode += "," + store.getStoreCode();
                }
                if (TextUtils.isEmpty(shopMerchantCode)) {
                    shopMerchantCode = store.getShopCode();
                } else {
                    shopMerchantCode += "," + store.getShopCode();
                }
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("bizid", bizid);
        // channelSid is always the int 1 here and cannot be set by the caller.
        params.put("channelSid", 1);
        // pageCount is 0 if setPageCount was never called.
        params.put("pageCount", pageCount);
        params.put("shopCode", shopCode);
        params.put("shopMerchantCode", shopMerchantCode);
        return ApiManager.queryMiddlewareApi("/app/fmsOwnerCategory/queryShopsGoods.htm", params, apiCallback);
    }
}
