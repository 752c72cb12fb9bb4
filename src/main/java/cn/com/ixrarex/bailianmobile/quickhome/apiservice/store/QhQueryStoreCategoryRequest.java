/*
 * Fetches one page of a shop's category information for a channel, with a sort order. The result
 * is delivered as a QhCategoryInfoBean. The setters fill fields that query() copies into the
 * parameter map, so they must all be called before query(). Unset strings are sent as null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.store;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询店铺类目分类信息
 */
public class QhQueryStoreCategoryRequest extends QhBaseRequest {
    private ApiCallback<QhCategoryInfoBean> apiCallback;

    private String channelSid;
    private String shopCode;
    /**
     * Passed through unchanged as the "order" parameter; no values are checked here.
     */
    private String order;
    /**
     * pageNo and pageSize default to 0 when not set, and both are sent as Integer values rather
     * than text.
     */
    private int pageNo;
    private int pageSize;

    public QhQueryStoreCategoryRequest setChannelSid(String channelSid) {
        this.channelSid = channelSid;
        return this;
    }

    public QhQueryStoreCategoryRequest setShopCode(String shopCode) {
        this.shopCode = shopCode;
        return this;
    }

    public QhQueryStoreCategoryRequest setOrder(String order) {
        this.order = order;
        return this;
    }

    public QhQueryStoreCategoryRequest setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public QhQueryStoreCategoryRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public QhQueryStoreCategoryRequest setApiCallback(ApiCallback<QhCategoryInfoBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopCode", shopCode);
        params.put("channelSid", channelSid);
        params.put("order", order);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        return ApiManager.queryMiddlewareApi("/app/category/info.htm", params, apiCallback);
    }
}
