/*
 * Singleton goods service that maps six request ids to their builders and executes built requests
 * through its own BLSServiceBaseImp. A caller gets the instance, asks getRequestBuilder for the
 * builder matching an id, fills and builds it, and passes the request to exec. exec returns the
 * base promise, chained through parseData only when getDataParser supplies a parser. Here
 * getDataParser returns null, so results come back as the base executor produced them.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.goods;

import com.bl.sdk.net.BLSServiceBaseImp;
import com.bl.sdk.promise.BLPromise;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSDataParser;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.service.IBLSService;

public class QhGoodsService implements IBLSService {

    /**
     * Each builder stamps its id through setReqId, and getRequestBuilder matches the same strings,
     * so they must stay identical in both places.
     */
    public static final String REQUEST_QUERY_GOODS_DETAIL = "41";
    public static final String REQUEST_QUERY_GOODS_FAVOURABLE = "90";
    public static final String REQUEST_QUERY_PICTURE_BY_PARAM = "518";
    public static final String REQUEST_GOODS_SEARCH_API = "525";
    public static final String REQUEST_GET_POPINFOS = "557";
    public static final String REQUEST_GOODS_SALE = "558";

    /**
     * Created when the class loads; the private constructor keeps callers on getInstance.
     */
    private static QhGoodsService instance = new QhGoodsService();

    private QhGoodsService(){

    }

    public static QhGoodsService getInstance(){
        return instance;
    }

    /**
     * This is an instance field of the singleton, so every goods request shares this one base
     * executor.
     */
    private BLSServiceBaseImp serviceBaseImp = new BLSServiceBaseImp();

    @Override
    public BLPromise exec(BLSRequest request) {
        final BLSDataParser parser = getDataParser(request);
        if(parser != null){
            BLPromise promise = serviceBaseImp.exec(request);
            promise = promise.then(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object obj) {
                    return parseData(parser, obj);
                }
            });
            return promise;
        }
        return serviceBaseImp.exec(request);
    }


    @Override
    public BLSRequestBuilder getRequestBuilder(String reqId) {
        BLSRequestBuilder builder = null;
        // An unknown id returns null, and a null reqId throws NullPointerException from the string
        // switch.
        switch (reqId){
            case REQUEST_QUERY_GOODS_DETAIL:
                builder = new QhQueryGoodsDetailBuilder();
                break;
            case REQUEST_QUERY_GOODS_FAVOURABLE:
                builder = new QhQueryFavourableBuilder();
                break;
            case REQUEST_QUERY_PICTURE_BY_PARAM:
                builder = new QhQueryPictureByParamBuilder();
                break;
            case REQUEST_GOODS_SEARCH_API:
                builder = new QhGoodsSearchApiBuilder();
                break;
            case REQUEST_GOODS_SALE:
                builder = new QhGoodsSaleBuilder();
                break;
            case REQUEST_GET_POPINFOS:
                builder = new QhGoodsPopinfosBuilder();
                break;
        }
        return builder;
    }

    @Override
    public BLSDataParser getDataParser(BLSRequest req) {
        return null;
    }

    @Override
    public Object parseData(BLSDataParser parser, Object dataObj) {
        return null;
    }
}
