/*
 * Builds the add-to-cart request. The setters chain and store one goods line plus the cart's
 * member, type and store values on the builder. build() places the goods line in a one-element
 * goodsList array inside the request body, encodes the body, and tags it with QhCartService's add
 * id before the base builder creates the request. Call the setters in any order and call build()
 * last.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.cart;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.utils.DigitalAnalyUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Holds a single item per request, so adding several goods takes one builder and one build() per
 * item.
 */
public class QhAddShoppingCartBuilder extends BLSRequestBuilder{
    private String memberId;
    /**
     * Kept as a String and sent as a JSON string, while the other cart builders send
     * shoppingCartType as a number.
     */
    private String shoppingCartType;
    private String storeIndustrySid;
    private String kdjShopId;
    /**商品sid**/
    private String goodsId;
    /**商品数量**/
    private int goodsNumber;
    /**0 堂食自提 1外卖配送**/
    private int type;
    private String kdjmerchantID;
    public QhAddShoppingCartBuilder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public QhAddShoppingCartBuilder setShoppingCartType(String shoppingCartType) {
        this.shoppingCartType = shoppingCartType;
        return this;
    }

    public QhAddShoppingCartBuilder setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
        return this;
    }

    public QhAddShoppingCartBuilder setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
        return this;
    }

    public QhAddShoppingCartBuilder setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public QhAddShoppingCartBuilder setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
        return this;
    }

    public QhAddShoppingCartBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public QhAddShoppingCartBuilder setKdjmerchantID(String kdjmerchantID) {
        this.kdjmerchantID = kdjmerchantID;
        return this;
    }

    /**
     * Builds the body in two levels, with the goods object nested inside the array. bl_ad is read
     * from DigitalAnalyUtils when build() runs, not when a setter is called. A String field left
     * unset is written as JSON null and an int left unset as 0, so a type never set goes out as 0,
     * which the field comment calls dine-in pick-up.
     */
    @Override
    public BLSRequest build() {
        JsonObject goodsListObj = new JsonObject();
        goodsListObj.addProperty("goodsId", goodsId);
        goodsListObj.addProperty("goodsNumber", goodsNumber);
        goodsListObj.addProperty("type", type);
        goodsListObj.addProperty("kdjmerchantID", kdjmerchantID);
        goodsListObj.addProperty("bl_ad", DigitalAnalyUtils.getInstance().getInfo());

        JsonArray goodsListArray = new JsonArray();
        goodsListArray.add(goodsListObj);

        JsonObject requestObj = new JsonObject();
        requestObj.addProperty("memberId", memberId);
        requestObj.addProperty("orderSourceCode", QhAppConstant.getChannelid());
        requestObj.addProperty("shoppingCartType", shoppingCartType);
        requestObj.addProperty("storeIndustrySid", storeIndustrySid);
        requestObj.addProperty("kdjShopId", kdjShopId);
        // useNewSearch is always sent as true, and no setter changes it.
        requestObj.addProperty("useNewSearch", true);
        requestObj.add("goodsList",goodsListArray);

        // Both the encoded body and the request id must be on the builder before super.build()
        // reads its state. "402" is also the key that QhCartService.getRequestBuilder maps to this
        // class.
        setEncodedParams(requestObj);
        setReqId(QhCartService.REQUEST_SHOPPING_CART_ADD);


        return super.build();
    }
}
