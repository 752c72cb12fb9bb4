/*
 * Routes store-side requests by id: getRequestBuilder turns one of the id constants into a new
 * builder for that request, and exec sends any built request through one shared BLSServiceBaseImp
 * and returns its promise. exec first asks getDataParser for a parser and, only when one is given,
 * chains parseData onto the promise. As getDataParser here returns null, every request's promise
 * comes back unchanged.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.store;

import com.bl.sdk.net.BLSServiceBaseImp;
import com.bl.sdk.promise.BLPromise;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSDataParser;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.service.IBLSService;

/**
 * Single entry point for the store, category, store-goods and site-resource requests. It maps a
 * request id to its builder and runs every built request through one shared BLSServiceBaseImp.
 */
public class QhStoreService implements IBLSService {

    /**地址转经纬度*/
    public static final String REQUEST_ADDRESS_TO_LOCATION = "50";
    /**按品类搜索门店*/
    public static final String REQUEST_SEARCH_STORE_LIST = "195";
    /**按位置或地址查询门店*/
    public static final String REQUEST_QUERY_STORE_LIST = "203";
    /**站点资源位*/
    public static final String REQUEST_QUERY_SITE_RESOURCE = "400";
    /**门店类目*/
    public static final String REQUEST_QUERY_STORE_CATEGORY = "405";
    /**门店商品列表*/
    public static final String REQUEST_QUERY_GOODS_LIST = "406";
    /**类目商品搜索*/
    public static final String REQUEST_GOODS_OF_CATEGORY_API = "525";
    /**全部门店*/
    public static final String REQUEST_FIND_ALL_STORE = "530";
    /**门店详情*/
    public static final String REQUEST_STORE_DETAILS = "531";
    /**附近门店分页*/
    public static final String REQUEST_ALL_STORE = "532";
    /**店长推荐*/
    public static final String REQUEST_STORE_MANAGER_RECOMMENDED = "539";
    /**商品所属类目*/
    public static final String REQUEST_GOODS_OF_CATEGORY = "555";
    /**资源位（多个）*/
    public static final String REQUEST_QUERY_RESOURCE = "559";
    /**门店商品分页*/
    public static final String REQUEST_QUERY_SHOP_GOODS_PAGE = "561";
    /**多门店商品*/
    public static final String REQUEST_QUERY_SHOPS_GOODS = "562";

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns the
     * same object.
     */
    private static QhStoreService instance = new QhStoreService();

    /**
     * One base executor shared by every request this service sends.
     */
    private BLSServiceBaseImp serviceBaseImp = new BLSServiceBaseImp();

    /**
     * Private so the static instance stays the only one.
     */
    private QhStoreService() {

    }

    public static QhStoreService getInstance() {
        return instance;
    }

    @Override
    public BLPromise exec(BLSRequest request) {
        // final so the anonymous handler below can capture it.
        final BLSDataParser parser = getDataParser(request);
        if (parser != null) {
            // The handler hands the parser and the raw result to parseData and returns what it
            // returns.
            return serviceBaseImp.exec(request).then(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object obj) {
                    return parseData(parser, obj);
                }
            });
        }
        // With no parser the base promise is returned as is, so the raw result reaches the caller.
        return serviceBaseImp.exec(request);
    }

    /**
     * Unknown ids return null. A null reqId throws NullPointerException.
     */
    @Override
    public BLSRequestBuilder getRequestBuilder(String reqId) {
        // Starts null so an id that matches no case falls through to the final return.
        BLSRequestBuilder builder = null;
        // A String switch compares with equals, so the id must match the constant's text exactly,
        // e.g. "203" and not " 203".
        switch (reqId) {
            // Each case makes a fresh builder, so no builder is shared between requests.
            case REQUEST_ADDRESS_TO_LOCATION:
                builder = new QhAddressChangeLatitudeAndLongitudeBuilder();
                break;
            case REQUEST_SEARCH_STORE_LIST:
                builder = new QhSearchStoreListBuilder();
                break;
            case REQUEST_QUERY_STORE_LIST:
                builder = new QhQueryStoreListBuilder();
                break;
            case REQUEST_QUERY_SITE_RESOURCE:
                builder = new QhQuerySiteResourceBuilder();
                break;
            case REQUEST_QUERY_STORE_CATEGORY:
                builder = new QhQueryStoreCategoryBuilder();
                break;
            case REQUEST_QUERY_GOODS_LIST:
                builder = new QhQueryGoodsListBuilder();
                break;
            case REQUEST_GOODS_OF_CATEGORY_API:
                builder = new QhGoodsOfCategoryidApiBuilder();
                break;
            case REQUEST_FIND_ALL_STORE:
                builder = new QhFindAllStoreBuilder();
                break;
            case REQUEST_STORE_DETAILS:
                builder = new QhStoreDetailsBuilder();
                break;
            case REQUEST_ALL_STORE:
                builder = new QhAllStoreBuilder();
                break;
            case REQUEST_STORE_MANAGER_RECOMMENDED:
                builder = new QhStoreManagerRecommendedBuilder();
                break;
            case REQUEST_GOODS_OF_CATEGORY:
                builder = new QhGoodsOfCategoryidBuilder();
                break;
            case REQUEST_QUERY_RESOURCE:
                builder = new QhQueryResourceBuilder();
                break;
            case REQUEST_QUERY_SHOP_GOODS_PAGE:
                builder = new QhQueryShopGoodsPageBuilder();
                break;
            case REQUEST_QUERY_SHOPS_GOODS:
                builder = new QhQueryShopsGoodsBuilder();
                break;
        }
        // Null here means the id matched no case; callers must check before calling build.
        return builder;
    }

    @Override
    public BLSDataParser getDataParser(BLSRequest request) {
        // Returning null makes exec skip the parsing step for every request.
        return null;
    }

    @Override
    public Object parseData(BLSDataParser parser, Object dataObj) {
        // Not reached from exec while getDataParser returns null.
        return null;
    }
}
