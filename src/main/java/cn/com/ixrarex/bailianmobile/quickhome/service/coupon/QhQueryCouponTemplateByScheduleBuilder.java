/*
 * Builds the query for coupon templates by schedule. The setters hold the token, buid, shop id and
 * paging values. build copies them into a JSON object, adds the channel id from QhAppConstant at
 * build time, and hands the object to the base builder under
 * REQUEST_QUERY_COUPON_TEMPLATE_BY_SCHEDULE.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.coupon;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

public class QhQueryCouponTemplateByScheduleBuilder extends BLSRequestBuilder {

    private String userToken;
    private String buid;
    private String shopId;
    
    /**
     * Paging values that are never set go out as 0.
     */
    private int pageNum;
    private int pageSize;

    public QhQueryCouponTemplateByScheduleBuilder setUserToken(String userToken) {
        this.userToken = userToken;
        return this;
    }

    public QhQueryCouponTemplateByScheduleBuilder setBuid(String buid) {
        this.buid = buid;
        return this;
    }

    public QhQueryCouponTemplateByScheduleBuilder setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public QhQueryCouponTemplateByScheduleBuilder setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public QhQueryCouponTemplateByScheduleBuilder setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject req = new JsonObject();
        // A null string field passed to Gson's addProperty is stored as JSON null, not left out.
        req.addProperty("userToken",userToken);
        req.addProperty("buid",buid);
        req.addProperty("shopId",shopId);
        // The channel id is read each time build runs rather than stored by a setter, so the
        // current value is always used.
        req.addProperty("channelId", QhAppConstant.getChannelid());
        req.addProperty("pageSize",pageSize);
        req.addProperty("pageNum",pageNum);

        setEncodedParams(req);
        setReqId(QhCouponService.REQUEST_QUERY_COUPON_TEMPLATE_BY_SCHEDULE);
        return super.build();
    }
}
