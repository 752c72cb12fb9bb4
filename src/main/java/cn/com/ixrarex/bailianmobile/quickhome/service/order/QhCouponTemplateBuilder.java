/*
 * Builds the coupon-template query from fixed parameters only, so every instance produces the same
 * body under REQUEST_QUERY_COUPON_TEMPLATE.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.order;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 *     "参数": {
 "commonFlag": "GYIG",
 "pageSize": "1",
 "pageNum": "1"
 },
 * 优惠券模板查询
 */
public class QhCouponTemplateBuilder extends BLSRequestBuilder{
    @Override
    public BLSRequest build() {
        JsonObject json=new JsonObject();
        json.addProperty("commonFlag","GYIG");
        // pageSize and pageNum are sent as JSON numbers rather than the strings shown in the class
        // comment, and ask for one item on page one.
        json.addProperty("pageSize",1);
        json.addProperty("pageNum",1);
        setEncodedParams(json);
        setReqId(QhOrderService.REQUEST_QUERY_COUPON_TEMPLATE);
        return super.build();
    }
}
