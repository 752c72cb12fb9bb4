/*
 * Single service entry for the scan-code-buy requests. A caller picks a builder by request id
 * through getRequestBuilder, fills it in and builds it, then passes the BLSRequest to exec, which
 * forwards it to one shared BLSServiceBaseImp. Each builder's setReqId uses one of the id
 * constants here, and each of those constants is matched by a case in the switch. Since
 * getDataParser returns null, exec returns the base implementation's promise unchanged.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.service;

import com.bl.sdk.net.BLSServiceBaseImp;
import com.bl.sdk.promise.BLPromise;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSDataParser;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.service.IBLSService;

public class SCService implements IBLSService {

    public static final String REQUEST_ADD_CART = "534";
    public static final String REQUEST_SUBMIT_CART = "535";
    public static final String REQUEST_QUERY_CART = "536";
    public static final String REQUEST_EDIT_CART = "537";
    public static final String REQUEST_GET_RETURN_PAGE = "538";
    public static final String REQUEST_GET_NEARBY_STORE = "548";
    public static final String REQUEST_GET_ALL_STORE = "549";

    /**
     * Eagerly created singleton; the private constructor leaves getInstance as the only way to
     * reach it.
     */
    private static SCService instance = new SCService();
    /**
     * One network implementation shared by every exec call made through the singleton.
     */
    private BLSServiceBaseImp serviceBaseImp = new BLSServiceBaseImp();

    private SCService() {
    }

    public static SCService getInstance() {
        return instance;
    }

    @Override
    public BLPromise exec(BLSRequest request) {
        final BLSDataParser parser = getDataParser(request);
        if (parser != null) {
            // With a parser, the raw result would go through parseData in a promise continuation
            // before reaching the caller.
            return serviceBaseImp.exec(request).then(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object value) {
                    return parseData(parser, value);
                }
            });
        } else {
            return serviceBaseImp.exec(request);
        }
    }

    @Override
    public BLSRequestBuilder getRequestBuilder(String reqId) {
        BLSRequestBuilder builder = null;
        // A switch on a String throws NullPointerException for a null reqId. Any id not listed,
        // such as the order-list id set by ScQueryOrderListBuilder, yields null. For example,
        // "537" returns a new ScEditCartBuilder, and each call makes a fresh builder.
        switch (reqId) {
        case REQUEST_SUBMIT_CART:
            builder = new ScSubmitCartBuilder();
            break;
        case REQUEST_QUERY_CART:
            builder = new ScQueryCartBuilder();
            break;
        case REQUEST_ADD_CART:
            builder = new ScAddCartBuilder();
            break;
        case REQUEST_EDIT_CART:
            builder = new ScEditCartBuilder();
            break;
        case REQUEST_GET_RETURN_PAGE:
            builder = new ScGetReturnPageBuilder();
            break;
        case REQUEST_GET_NEARBY_STORE:
            builder = new ScNearbyStoreBuilder();
            break;
        case REQUEST_GET_ALL_STORE:
            builder = new ScAllStoreBuilder();
            break;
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
    public Object parseData(BLSDataParser dataParser, Object o) {
        return null;
    }
}
