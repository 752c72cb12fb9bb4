/*
 * Builds the request that sends coupons for a list of template ids to a user at a shop, tied to a
 * business id. Unlike the JsonObject builders, it collects the fields in a HashMap. It then
 * serialises the map to a JSON string with Gson through an instrumented wrapper and passes that
 * string as the encoded params under REQUEST_SEND_COUPON_BY_TEMPLATES.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.coupon;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class QhSendCouponByTemplatesBuilder extends BLSRequestBuilder {

    private String userToken;           // 用户token
    private String shopId;              // 发券的门店id
    private String businessId;          // 订单号
    /**
     * The list is stored by reference, so changes the caller makes to it before build are included
     * in the request.
     */
    private List<Long> couponTemplateIds; // 优惠券模板ID

    public String getUserToken() {
        return userToken;
    }

    public QhSendCouponByTemplatesBuilder setUserToken(String userToken) {
        this.userToken = userToken;
        return this;
    }

    public String getShopId() {
        return shopId;
    }

    public QhSendCouponByTemplatesBuilder setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public String getBusinessId() {
        return businessId;
    }

    public QhSendCouponByTemplatesBuilder setBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }

    public List<Long> getCouponTemplateIds() {
        return couponTemplateIds;
    }

    public QhSendCouponByTemplatesBuilder setCouponTemplateIds(List<Long> couponTemplateIds) {
        this.couponTemplateIds = couponTemplateIds;
        return this;
    }

    @Override
    public BLSRequest build() {
        // A map lets Gson turn the Long list into a JSON array directly. Key order in the output
        // follows HashMap iteration, not the order of the put calls.
        Map<String,Object> map = new HashMap<>();
        map.put("userToken",userToken);
        map.put("channelId", QhAppConstant.getChannelid());
        map.put("shopId",shopId);
        map.put("businessId",businessId);
        map.put("couponTemplateIds",couponTemplateIds);

        Gson gson = new Gson();
        // The string form is what gets encoded, so setEncodedParams receives text here rather than
        // a JsonObject.
        String req = NBSGsonInstrumentation.toJson(gson,map);

        setEncodedParams(req);
        setReqId(QhCouponService.REQUEST_SEND_COUPON_BY_TEMPLATES);
        return super.build();
    }
}
