/*
 * Builds the goods search request from a JSON string the caller has already prepared, and passes
 * it through unchanged as the encoded params under REQUEST_GOODS_SEARCH_API.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.goods;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;

public class QhGoodsSearchApiBuilder extends BLSRequestBuilder {

    private String jsonParam;

    public QhGoodsSearchApiBuilder setJsonParam(String jsonParam) {
        this.jsonParam = jsonParam;
        return this;
    }

    @Override
    public BLSRequest build() {
        setEncodedParams(jsonParam);
        setReqId(QhGoodsService.REQUEST_GOODS_SEARCH_API);
        return super.build();
    }
}
