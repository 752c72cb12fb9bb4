/*
 * Maps order-related service names to the request builders that produce them, and runs built
 * requests through one shared BLSServiceBaseImp. Callers look up a builder with getRequestBuilder
 * using one of the string constants, fill it and build it, then pass the request to exec. The
 * builders stamp their requests with the same constants, so each constant both selects a builder
 * and identifies the request. The response-parsing hooks return null, so exec hands back the base
 * implementation's promise unchanged.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.order;

import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.service.ScQueryOrderListBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.firstmedicine.QhSelectIsfirstMediByMemIdBuilder;

import com.bl.sdk.net.BLSServiceBaseImp;
import com.bl.sdk.promise.BLPromise;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSDataParser;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.service.IBLSService;

/**
 *  订单业务 类
 *
 */
public class QhOrderService implements IBLSService {
    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static QhOrderService instance = new QhOrderService();
    /**
     * One executor shared by every request this service runs.
     */
    private BLSServiceBaseImp serviceBaseImp;
    /**
     * 是否为首单
     */
    public static final String SELECT_IS_FIRST_MEDI_BY_MEMID = "426";
    /**
     * 订购订单列表
     */
    public static final String REQUEST_QUERY_ORDER_LIST = "361";

    /**
     * 订单详情
     */
    public static final String REQUEST_ORDER_DETAILS = "160";;

    /**
     * 取消订单
     */
    public static final String REQUEST_CANCEL_ORDER = "167";

    /**
     * 隐藏订单
     */
    public static final String REQUEST_HIDE_ORDER = "360";

    /**
     * 查询订单提交地址
     */
    public static final String REQUEST_QUERY_PRE_ORDER_ADDR = "515";

    /**
     * 查询扫码购任务详情
     */
    public static final String REQUEST_QUERY_SC_ORDER_LIST = "550";

    /**
     * 查询优惠券模板
     */
    public static final String REQUEST_QUERY_COUPON_TEMPLATE = "114";
    /**
     * 领取红包
     */
    public static final String REQUEST_QUERY_SHAKE_FOR_COUPON = "113";

    /**
     * 查询门店
     */
    public static final String STORE_LIST = "194";

    /**
     * 查询配送员信息
     */
    public static final String FLOW_INFO = "173";

    public static QhOrderService getInstance() {
        return instance;
    }

    private QhOrderService() {
        serviceBaseImp = new BLSServiceBaseImp();
    }

    @Override
    public BLPromise exec(final BLSRequest request) {
        // getDataParser returns null for every request here, so exec always takes the first
        // branch.
        final BLSDataParser parser = getDataParser(request);
        if (parser == null) {
            return serviceBaseImp.exec(request);
        } else {
            // This branch would chain parseData onto the raw result; since parseData returns null,
            // a promise on this path would resolve to null.
            return serviceBaseImp.exec(request).then(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object o) {
                    return parseData(parser, o);
                }
            });
        }
    }

    //派发请求
    @Override
    public BLSRequestBuilder getRequestBuilder(String serviceName) {
        // A chain of equals checks against the constants. An unknown name yields null, and a null
        // name throws NullPointerException at the first check. Each call returns a new builder, so
        // builder state is never shared between requests; for example, "173" gives a new
        // QhFlowInfoBuilder. The scan-code order list and first-medicine constants map to builders
        // from other packages.
        return serviceName.equals(REQUEST_QUERY_ORDER_LIST) ? new QhQueryOrderListBuilder() :
                serviceName.equals(REQUEST_QUERY_PRE_ORDER_ADDR) ? new QhQueryPreOrderAddrBuilder() :
                serviceName.equals(REQUEST_CANCEL_ORDER) ? new QhCancelOrderBuilder()
                        : serviceName.equals(REQUEST_HIDE_ORDER) ? new QhHideOrderBuilder()
                        : serviceName.equals(SELECT_IS_FIRST_MEDI_BY_MEMID) ? new QhSelectIsfirstMediByMemIdBuilder()
                        : serviceName.equals(REQUEST_ORDER_DETAILS) ? new QhOrderDetailBuilder() :
                        serviceName.equals(STORE_LIST) ? new QhStoreListBuilder() :
                                serviceName.equals(FLOW_INFO) ? new QhFlowInfoBuilder() :
                                        serviceName.equals(REQUEST_QUERY_SC_ORDER_LIST) ? new ScQueryOrderListBuilder() :
                                                serviceName.equals(REQUEST_QUERY_COUPON_TEMPLATE) ? new QhCouponTemplateBuilder() :
                                                        serviceName.equals(REQUEST_QUERY_SHAKE_FOR_COUPON) ? new QhShakeForCouponBuilder() : null;
    }

    //派发返回数据解析
    @Override
    public BLSDataParser getDataParser(BLSRequest request) {
        // No request gets a parser, which keeps exec on its pass-through branch.
        return null;
    }

    //派发转换后的返回数据的处理
    @Override
    public Object parseData(BLSDataParser parser, Object o) {
        return null;
    }
}
