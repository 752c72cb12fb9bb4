/*
 * Singleton service that hands out request builders for two config request ids and runs built
 * requests through one shared BLSServiceBaseImp. A caller gets a builder from getRequestBuilder,
 * fills and builds it, then passes the request to exec. Since getDataParser returns null, exec
 * returns the base promise without a parseData step.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.config;

import com.bl.sdk.net.BLSServiceBaseImp;
import com.bl.sdk.promise.BLPromise;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSDataParser;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.service.IBLSService;

public class QhConfigService implements IBLSService {
    /**
     * Ids are compared as strings in getRequestBuilder, so constants used as case labels must keep
     * distinct values or the switch will not compile.
     */
    public static final String REQUEST_GET_CONFIG_BY_KEY = "521";

    public static final String REQUEST_GET_URL_ALL = "304"; //APP服务端集合
    private static QhConfigService instance = new QhConfigService();
    private BLSServiceBaseImp serviceBaseImp = new BLSServiceBaseImp();

    private QhConfigService() {

    }

    public static QhConfigService getInstance() {
        return instance;
    }

    @Override
    public BLPromise exec(BLSRequest request) {
        // With a parser, a then step replaces the raw response with parseData's result; without
        // one, the base service's promise is returned as is.
        final BLSDataParser parser = getDataParser(request);
        if (parser != null) {
            return serviceBaseImp.exec(request).then(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object o) {
                    return parseData(parser, o);
                }
            });
        } else {
            return serviceBaseImp.exec(request);
        }

    }


    @Override
    public BLSRequestBuilder getRequestBuilder(String reqId) {
        BLSRequestBuilder builder  = null;
        // A null reqId makes this String switch throw NullPointerException, and an unknown id
        // returns null.
        switch (reqId) {
            case REQUEST_GET_CONFIG_BY_KEY:
                builder = new QhGetConfigByKeyBuilder();
                break;
            case REQUEST_GET_URL_ALL:
                builder = new QhGetUrlAllBuilder();
            default:
                break;
        }
        return builder;
    }

    @Override
    public BLSDataParser getDataParser(BLSRequest request) {
        return null;
    }

    @Override
    public Object parseData(BLSDataParser parser, Object srcData) {
        return null;
    }
}
