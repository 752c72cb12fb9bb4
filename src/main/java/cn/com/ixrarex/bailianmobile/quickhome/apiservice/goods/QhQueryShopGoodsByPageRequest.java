/*
 * Fetches one page of goods for a single store from the middleware API. Chained setters fill in
 * the store identifiers, channel, paging values and a QhSMRPageGoodsBean callback. query() copies
 * all six values into a parameter map under their field names, adding no checks or defaults, and
 * returns the ApiCall from ApiManager.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhSMRPageGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品查询
 *
 */
public class QhQueryShopGoodsByPageRequest extends QhBaseRequest {
    private ApiCallback<QhSMRPageGoodsBean> apiCallback;
    private String bizid;
    /**
     * Unlike the multi-store request, which always sends 1, this request takes the channel from
     * the caller, and it is 0 if never set.
     */
    private int channelSid;
    private String shopCode;
    private String shopMerchantCode;
    /**
     * currentPage and pageSize are also 0 until set and are passed on unchanged; this class does
     * not check that they are positive or within any range.
     */
    private int currentPage;
    private int pageSize;

    public QhQueryShopGoodsByPageRequest setBizid(String bizid) {
        this.bizid = bizid;
        return this;
    }

    public QhQueryShopGoodsByPageRequest setChannelSid(int channelSid) {
        this.channelSid = channelSid;
        return this;
    }

    public QhQueryShopGoodsByPageRequest setShopCode(String shopCode) {
        this.shopCode = shopCode;
        return this;
    }

    public QhQueryShopGoodsByPageRequest setShopMerchantCode(String shopMerchantCode) {
        this.shopMerchantCode = shopMerchantCode;
        return this;
    }

    public QhQueryShopGoodsByPageRequest setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public QhQueryShopGoodsByPageRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public QhQueryShopGoodsByPageRequest setApiCallback(ApiCallback<QhSMRPageGoodsBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        params.put("bizid", bizid);
        params.put("channelSid", channelSid);
        params.put("shopCode", shopCode);
        params.put("shopMerchantCode", shopMerchantCode);
        params.put("currentPage", currentPage);
        params.put("pageSize", pageSize);
        return ApiManager.queryMiddlewareApi("/app/fmsOwnerCategory/queryGoodsPage.htm", params, apiCallback);
    }
}
