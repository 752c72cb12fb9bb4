/*
 * Builds the order-list query in one of two modes: a page of orders of the fixed type list, or a
 * single order looked up by number. build picks the mode from orderNo and serializes a map with
 * Gson under REQUEST_QUERY_ORDER_LIST.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.order;

import android.text.TextUtils;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询订单列表
 */
public class QhQueryOrderListBuilder extends BLSRequestBuilder {
    private String memberId;//	会员号
    private String orderNo;//	订单编号
    /**
     * Fixed to the single type "25"; no setter changes it.
     */
    private String[] orderTypeList={"25"};//	订单类型
    /**
     * Stays 0 if setPageSize is never called.
     */
    private int pageSize;//	每页显示条目数
    private String pageNo;//	页码

    public QhQueryOrderListBuilder() {

    }

    /**
     * 页码
     *
     * @param pageNo
     * @return
     */
    public QhQueryOrderListBuilder setPageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    /**
     * 订单
     *
     * @param orderNo
     * @return
     */
    public QhQueryOrderListBuilder setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    /**
     * 会员号
     *
     * @param memberId
     * @return
     */
    public QhQueryOrderListBuilder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    /**
     * 每页显示条目数
     *
     * @param pageSize
     * @return
     */
    public QhQueryOrderListBuilder setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public BLSRequest build() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        // A null or empty orderNo selects paging. For example, pageNo "2" and pageSize 10 send
        // memberId, pageNumber "2", pageSize 10 and orderTypeList ["25"], while orderNo "A1" sends
        // only memberId and orderNo.
        if (TextUtils.isEmpty(orderNo)) {
            // The key is pageNumber even though the setter is named setPageNo.
            map.put("pageNumber", pageNo);
            map.put("pageSize", pageSize);
            map.put("orderTypeList", orderTypeList);
        } else {
            map.put("orderNo", orderNo);
        }
        // Unlike the JsonObject builders, this one passes the params as an already serialized JSON
        // string.
        setEncodedParams(new Gson().toJson(map));
        setReqId(QhOrderService.REQUEST_QUERY_ORDER_LIST);
        return super.build();
    }
}
