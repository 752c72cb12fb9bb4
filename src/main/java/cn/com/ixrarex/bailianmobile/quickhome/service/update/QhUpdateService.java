/*
 * Hands out the builder for each of its two request ids and sends built requests through one
 * shared BLSServiceBaseImp, returning that promise unchanged since no parser is used.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.update;

import com.bl.sdk.net.BLSServiceBaseImp;
import com.bl.sdk.promise.BLPromise;
import com.bl.sdk.service.BLSDataParser;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.service.IBLSService;

/**
 * App update requests: whether this version has an update (355) and where to get it (65).
 */
public class QhUpdateService implements IBLSService {
    public static final String REQUEST_UPDATE_FLAG = "355";
    public static final String REQUEST_CHECK_UPDATE = "65";

    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static QhUpdateService instance = new QhUpdateService();
    private BLSServiceBaseImp serviceBaseImp = new BLSServiceBaseImp();

    private QhUpdateService() {

    }

    public static QhUpdateService getInstance() {
        return instance;
    }

    @Override
    public BLPromise exec(BLSRequest request) {
        // Unlike the store service, exec does not consult getDataParser at all.
        return serviceBaseImp.exec(request);
    }

    @Override
    public BLSRequestBuilder getRequestBuilder(String reqId) {
        BLSRequestBuilder builder = null;
        // Unknown ids reach default and return null; a null reqId makes the String switch throw
        // NullPointerException.
        switch (reqId) {
            case REQUEST_UPDATE_FLAG:
                builder = new QhUpdataBuilder();
                break;
            case REQUEST_CHECK_UPDATE:
                builder = new QhCheckUpdataBuilder();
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
    public Object parseData(BLSDataParser parser, Object srcData) {
        return null;
    }
}
