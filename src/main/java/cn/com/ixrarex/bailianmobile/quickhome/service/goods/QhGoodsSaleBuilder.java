/*
 * Builds the goods sale request from three string identifiers set through fluent setters. They are
 * written into a JSON object that becomes the encoded params under REQUEST_GOODS_SALE.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.goods;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

public class QhGoodsSaleBuilder extends BLSRequestBuilder {

    private String storeIndustrySid;
    private String storeCode;
    private String goodsCode;

    public QhGoodsSaleBuilder setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
        return this;
    }

    public QhGoodsSaleBuilder setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public QhGoodsSaleBuilder setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject req = new JsonObject();
        // A field that is never set stays null and is added as JSON null rather than left out.
        req.addProperty("storeIndustrySid",storeIndustrySid);
        req.addProperty("storeCode",storeCode);
        req.addProperty("goodsCode",goodsCode);
        setEncodedParams(req);
        setReqId(QhGoodsService.REQUEST_GOODS_SALE);
        return super.build();
    }
}
