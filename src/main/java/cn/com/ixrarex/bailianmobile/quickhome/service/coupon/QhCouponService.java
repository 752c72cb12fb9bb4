/*
 * Singleton coupon service that maps three request ids to their builders and runs built requests
 * through one shared BLSServiceBaseImp. A caller gets the instance, asks getRequestBuilder for the
 * builder matching an id, fills and builds it, and passes the request to exec. exec returns the
 * base promise, and chains it through parseData only when getDataParser supplies a parser.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.coupon;

import com.bl.sdk.net.BLSServiceBaseImp;
import com.bl.sdk.promise.BLPromise;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSDataParser;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.service.IBLSService;

public class QhCouponService implements IBLSService{

    /**
     * Each builder stamps one of these ids through setReqId, and getRequestBuilder switches on the
     * same strings, so a value must match in both places.
     */
    public static final String REQUEST_QUERY_COUPON_TEMPLATE_BY_SCHEDULE = "315";
    public static final String REQUEST_SEND_COUPON_BY_TEMPLATES ="517";
    public static final String REQUEST_MY_COUPON_LIST ="108";
    /**
     * Created eagerly when the class loads; the private constructor makes it the only instance.
     */
    private static QhCouponService instance = new QhCouponService();

    private QhCouponService(){

    }

    public static QhCouponService getInstance(){
        return instance;
    }

    private BLSServiceBaseImp serviceBaseImp = new BLSServiceBaseImp();

    @Override
    public BLPromise exec(BLSRequest request) {
        final BLSDataParser parser = getDataParser(request);
        // getDataParser in this class returns null, so this branch is skipped and exec hands back
        // the base promise unchanged.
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
        // An id outside the three constants leaves builder null. A null reqId throws
        // NullPointerException from the string switch.
        switch (reqId){
            case REQUEST_QUERY_COUPON_TEMPLATE_BY_SCHEDULE:
                builder = new QhQueryCouponTemplateByScheduleBuilder();
                break;
            case REQUEST_SEND_COUPON_BY_TEMPLATES:
                builder = new QhSendCouponByTemplatesBuilder();
                break;
            case REQUEST_MY_COUPON_LIST:
                builder = new QhMyCouponListBuilder();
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
