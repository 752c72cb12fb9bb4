/*
 * Builds the site-resource query from a shop id, one resource id and a status, logs the JSON body,
 * then hands it to the base builder under the site-resource request id.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.store;

import com.bl.sdk.log.Logger;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 查询站位信息
 */
public class QhQuerySiteResourceBuilder extends BLSRequestBuilder {

    /**
     * 门店id
     */
    private String shopId;

    /**
     * 资源id
     */
    private String resourceId;

    /**
     * 状态
     */
    private int status;

    public QhQuerySiteResourceBuilder setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public QhQuerySiteResourceBuilder setResourceId(String resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    /**
     * An unset status is sent as 0.
     */
    public QhQuerySiteResourceBuilder setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("shopId", shopId);
        jsonObject.addProperty("resourceId", resourceId);
        jsonObject.addProperty("status", status);
        // The whole body is logged before encoding, shopId and resourceId included; the same
        // object is then passed on unchanged.
        Logger.i("****request:" + new Gson().toJson(jsonObject));
        setEncodedParams(jsonObject);
        setReqId(QhStoreService.REQUEST_QUERY_SITE_RESOURCE);
        return super.build();
    }
}
