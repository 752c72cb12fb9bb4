/*
 * Builds a goods-by-category query whose six parameters, paging and sort included, all travel as
 * strings. Each setter stores one value and returns the builder for chaining; build copies every
 * field into one JSON body under the goods-of-category API request id.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.store;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 根据类目查询所有商品分类接口
 */
public class QhGoodsOfCategoryidApiBuilder extends BLSRequestBuilder {
    /**
     * Like every field here except kw, this starts as null and is added as a JSON null if never
     * set.
     */
    private String fl;
    /**
     * Defaults to an empty string, so kw is sent as "" rather than null when setKw is never
     * called.
     */
    private String kw = "";
    //当前页码
    private String pageNo;
    //每页显示的数据条数
    private String pageSize;
    //排序规则
    private String pageSort;
    //商品类目ID
    private String q;

    public QhGoodsOfCategoryidApiBuilder setFl(String fl) {
        this.fl = fl;
        return this;
    }

    public QhGoodsOfCategoryidApiBuilder setKw(String kw) {
        this.kw = kw;
        return this;
    }

    /**
     * The page number is a string here, e.g. "1", not an int as in some sibling builders.
     */
    public QhGoodsOfCategoryidApiBuilder setPageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public QhGoodsOfCategoryidApiBuilder setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public QhGoodsOfCategoryidApiBuilder setPageSort(String pageSort) {
        this.pageSort = pageSort;
        return this;
    }

    public QhGoodsOfCategoryidApiBuilder setQ(String q) {
        this.q = q;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fl", fl);
        jsonObject.addProperty("kw", kw);
        jsonObject.addProperty("pageNo", pageNo);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageSort", pageSort);
        jsonObject.addProperty("q", q);
        setEncodedParams(jsonObject);
        setReqId(QhStoreService.REQUEST_GOODS_OF_CATEGORY_API);

        return super.build();
    }
}
