/*
 * Builds the goods detail query from a goods sid, store id, merchant id and info type. They are
 * written into a JSON object that becomes the encoded params under REQUEST_QUERY_GOODS_DETAIL.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.goods;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

public class QhQueryGoodsDetailBuilder extends BLSRequestBuilder {

    private String goodsSid;
    private String storeId;
    private String merchantId;
    /**
     * Sent as 0 if setInfoType is never called, because build adds it unconditionally.
     */
    private int infoType;

    public QhQueryGoodsDetailBuilder setGoodsSid(String goodsSid) {
        this.goodsSid = goodsSid;
        return this;
    }

    public QhQueryGoodsDetailBuilder setInfoType(int infoType) {
        this.infoType = infoType;
        return this;
    }

    public QhQueryGoodsDetailBuilder setMerchantId(String merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public QhQueryGoodsDetailBuilder setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject req = new JsonObject();
        // The ids are held and sent as JSON strings; only infoType goes out as a number.
        req.addProperty("goodsSid",goodsSid);
        req.addProperty("storeId",storeId);
        req.addProperty("merchantId",merchantId);
        req.addProperty("infoType",infoType);

        setEncodedParams(req);
        setReqId(QhGoodsService.REQUEST_QUERY_GOODS_DETAIL);
        return super.build();
    }
}
