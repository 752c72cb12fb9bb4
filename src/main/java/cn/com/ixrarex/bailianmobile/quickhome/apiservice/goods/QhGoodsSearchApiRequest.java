/*
 * Forwards a goods search to the middleware search endpoint. The caller chains setters for the
 * field list, keyword, paging, sort, query string and a QhGoodSearchBean callback. query() puts
 * all six values, still as strings, into the parameter map under their own names and returns the
 * ApiCall from ApiManager.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodSearchBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 描述：商品搜索
 */

public class QhGoodsSearchApiRequest extends QhBaseRequest{
    private ApiCallback<QhGoodSearchBean> apiCallback;
    private String  fl;
    /**
     * Starts as an empty string, so an unset keyword is sent as "" while the other unset string
     * fields are sent as null.
     */
    private String  kw = "";
    private String  pageNo;
    /**
     * Paging values are held as strings and passed on unchanged; nothing here parses them or
     * checks that they are numbers.
     */
    private String  pageSize;
    private String  pageSort;
    private String  q;

    public QhGoodsSearchApiRequest setFl(String fl) {
        this.fl = fl;
        return this;
    }

    public QhGoodsSearchApiRequest setKw(String kw) {
        this.kw = kw;
        return this;
    }

    public QhGoodsSearchApiRequest setPageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public QhGoodsSearchApiRequest setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public QhGoodsSearchApiRequest setPageSort(String pageSort) {
        this.pageSort = pageSort;
        return this;
    }

    public QhGoodsSearchApiRequest setQ(String q) {
        this.q = q;
        return this;
    }

    public QhGoodsSearchApiRequest setApiCallback(ApiCallback<QhGoodSearchBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        params.put("fl", fl);
        params.put("kw", kw);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("pageSort", pageSort);
        params.put("q", q);
        return ApiManager.queryMiddlewareApi("/app/goods/searchApi.htm", params, apiCallback);
    }

}
