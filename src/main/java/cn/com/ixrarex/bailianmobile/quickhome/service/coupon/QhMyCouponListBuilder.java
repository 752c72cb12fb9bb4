/*
 * Builds the request for the user's coupon list. The fluent setters store the token, status and
 * paging values, and build writes them, with fixed extra fields, into a JSON object that becomes
 * the encoded params under REQUEST_MY_COUPON_LIST.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.coupon;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

public class QhMyCouponListBuilder extends BLSRequestBuilder{

    private String userToken;

    /**
     * An int that is never set stays 0 and is still sent, because build adds every field.
     */
    private int status;

    private int pageNum;

    private int pageSize;
    
    public QhMyCouponListBuilder setUserToken(String userToken) {
        this.userToken = userToken;
        return this;
    }

    public QhMyCouponListBuilder setStatus(int status) {
        this.status = status;
        return this;
    }

    public QhMyCouponListBuilder setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public QhMyCouponListBuilder setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject req = new JsonObject();
        req.addProperty("userToken",userToken);
        req.addProperty("status",status);
        req.addProperty("pageNum",pageNum);
        req.addProperty("pageSize",pageSize);
        // These are sent the same way on every request and cannot be set by callers: the two
        // filters go out as empty strings and isKDJFlag as "Y".
        req.addProperty("couponChannelType","");
        req.addProperty("couponType","");
        req.addProperty("isKDJFlag","Y");

        // The params and the request id must be set before super.build(), which assembles the
        // BLSRequest from them.
        setEncodedParams(req);
        setReqId(QhCouponService.REQUEST_MY_COUPON_LIST);
        return super.build();
    }
}
