/*
 * Builds the order-list request in one of two modes, chosen by whether an order number is set: a
 * paged listing or a single-order lookup. Unlike the other builders, it collects params in a
 * HashMap and serializes them to a JSON string with Gson. The request id comes from
 * QhOrderService, not SCService.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.service;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhOrderService;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单列表请求
 */
@NBSInstrumented
public class ScQueryOrderListBuilder extends BLSRequestBuilder {


    /**
     * Sent in list mode only, as a JSON array holding one string.
     */
    private String[] orderTypeList = {"46"};


    private String orderNo;
    private String memberId;
    private String pageNo;
    /**
     * Stays 0 when setPageSize is not called.
     */
    private int pageSize;

    public ScQueryOrderListBuilder setPageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public ScQueryOrderListBuilder setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public ScQueryOrderListBuilder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public ScQueryOrderListBuilder setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public BLSRequest build() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", memberId);
        // 无订单号时按分页查询列表，否则查询单个订单
        if (TextUtils.isEmpty(orderNo)) {
            // For example, an orderNo of null or "" takes this branch and adds pageNumber,
            // pageSize, orderTypeList and outPlantCode after memberId. An orderNo of "A1" sends
            // only memberId and orderNo.
            params.put("pageNumber", pageNo);
            params.put("pageSize", pageSize);
            params.put("orderTypeList", orderTypeList);
            params.put("outPlantCode", "5");
        } else {
            params.put("orderNo", orderNo);
        }
        Gson gson = new Gson();
        // gson is a freshly created Gson, so the instanceof test is always true and the
        // NetworkBench wrapper does the serialization.
        String request = gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, params) : gson.toJson(params);
        setEncodedParams(request);
        // The id is QhOrderService's, which returns this builder; SCService.getRequestBuilder has no
        // case for it.
        setReqId(QhOrderService.REQUEST_QUERY_SC_ORDER_LIST);
        return super.build();
    }
}
