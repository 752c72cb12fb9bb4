/*
 * Singleton service for the order confirmation flow: it maps eleven string request ids to their
 * builder classes and runs built requests through one shared BLSServiceBaseImp. A caller takes a
 * builder from getRequestBuilder, casts it to the concrete type to set its fields, builds it, and
 * hands the request to exec. Because getDataParser returns null, exec returns the base service's
 * promise without the parseData step.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder;

import com.bl.sdk.net.BLSServiceBaseImp;
import com.bl.sdk.promise.BLPromise;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSDataParser;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.service.IBLSService;

public class QhConfirmOrderService implements IBLSService {
    /**
     * Each id is a string matched with equals in the switch below. Values must stay distinct,
     * because two constants with the same value used as case labels will not compile.
     */
    public static final String CONFIRM_ORDER_QUERY_COUPONS = "362";//查询优惠券
    public static final String QUERY_MEMBER_POINT = "133";//查询会员积分
    public static final String QUERY_BALANCE = "246";//查询余额
    public static final String QUERY_RIGHTS_ACTION = "369";//查询权益类型
    public static final String QUERY_ACCMS_ACCT_MAST_INFO = "244";//查询账户信息
    public static final String VALID_PAY_PWD = "153";//校验支付密码是否正确
    public static final String SUBMIT_ORDER_V3 = "366";//提交订单
    public static final String CAL_DELIVERY = "364";//送货费
    public static final String SUBMIT_CART = "247";//提交进货单
    public static final String WALLET_QUERY_BALANCE = "272";//钱包查询余额
    public static final String QUERY_HOME_RECEIVER_INFO = "316";//家的会员接口
    /**
     * Created eagerly at class load; with the private constructor, every caller shares this
     * instance and its serviceBaseImp.
     */
    private static QhConfirmOrderService instance = new QhConfirmOrderService();
    private BLSServiceBaseImp serviceBaseImp = new BLSServiceBaseImp();

    private QhConfirmOrderService() {

    }

    public static QhConfirmOrderService getInstance() {
        return instance;
    }

    @Override
    public BLPromise exec(BLSRequest request) {
        // The parser is looked up once per request and captured by the handler. A non-null parser
        // would add a then step whose parseData result becomes the promise value.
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
        // A null reqId makes this String switch throw NullPointerException. An id with no case
        // returns null, so callers must check the result before casting it.
        switch (reqId) {
            case QUERY_MEMBER_POINT:
                builder = new QhQueryMemberPointBuilder();
                break;
            case QUERY_BALANCE:
                builder = new QhQueryBalanceBuilder();
                break;
            case QUERY_RIGHTS_ACTION:
                builder = new QhQueryRightsActionBuilder();
                break;
            case QUERY_ACCMS_ACCT_MAST_INFO:
                builder = new QhAccmsAcctMastInfoBuilder();
                break;
            case WALLET_QUERY_BALANCE:
                builder = new QhWalletQueryBalanceBuilder();
                break;
            case VALID_PAY_PWD:
                builder = new QhValidPayPwdBuilder();
                break;
            case SUBMIT_ORDER_V3:
                builder = new QhSubmitOrderBuilder();
                break;
            case CAL_DELIVERY:
                builder = new QhCaculateDeliveryBuilder();
                break;
            case SUBMIT_CART:
                builder = new QhSubmitCartBuilder();
                break;
            case CONFIRM_ORDER_QUERY_COUPONS:
                builder = new QhConfirmOrderQueryCouponsBuilder();
                break;
            case QUERY_HOME_RECEIVER_INFO:
                builder = new QhQueryHomeReceiverInfoBuilder();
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
