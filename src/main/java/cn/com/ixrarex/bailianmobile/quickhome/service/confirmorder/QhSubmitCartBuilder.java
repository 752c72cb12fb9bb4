/*
 * Assembles the submit-cart request, id SUBMIT_CART, as one JsonObject that mixes caller-set
 * values with fixed flags. Setters chain and only store values. Nothing is checked until build,
 * which reads every field, and the channel id, at that moment.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class QhSubmitCartBuilder extends BLSRequestBuilder {
    /**
     * Goods and coupons arrive as ready JsonArrays and are added to the body as given; this
     * builder does not look inside them.
     */
    private JsonArray goodsList;
    private JsonArray couponList;

    private String memberId;
    private String member_token;
    private String kdjShopId;
    private String storeIndustrySid;
    private JsonObject sendInfoData;
    private JsonObject addressInfo;

    public QhSubmitCartBuilder setGoodsList(JsonArray goodsList) {
        this.goodsList = goodsList;
        return this;
    }

    public QhSubmitCartBuilder setCouponList(JsonArray couponList) {
        this.couponList = couponList;
        return this;
    }

    public QhSubmitCartBuilder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public QhSubmitCartBuilder setMember_token(String member_token) {
        this.member_token = member_token;
        return this;
    }

    public QhSubmitCartBuilder setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
        return this;
    }

    public String getStoreIndustrySid() {
        return storeIndustrySid;
    }

    public QhSubmitCartBuilder setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
        return this;
    }

    public JsonObject getSendInfoData() {
        return sendInfoData;
    }

    public QhSubmitCartBuilder setSendInfoData(JsonObject sendInfoData) {
        this.sendInfoData = sendInfoData;
        return this;
    }

    public JsonObject getAddressInfo() {
        return addressInfo;
    }

    public QhSubmitCartBuilder setAddressInfo(JsonObject addressInfo) {
        this.addressInfo = addressInfo;
        return this;
    }

    @Override
    public BLSRequest build() {

        JsonObject jsonObject = new JsonObject();
        // ecpMember, quickBuyFlag, useNewSearch and shoppingCartType are constant strings;
        // useNewSearch is the string "true", not a JSON boolean.
        jsonObject.addProperty("ecpMember","ecp");
        jsonObject.add("goodsList", goodsList);
        jsonObject.add("couponList", couponList);
        // orderSourceCode is read from QhAppConstant.getChannelid() on each build, so a channel
        // change made before build is picked up.
        jsonObject.addProperty("orderSourceCode",QhAppConstant.getChannelid());
        // addProperty turns unset strings into JSON null, and add stores null arrays or objects as
        // JSON null, so each key exists in the JsonObject even when its value was never set.
        jsonObject.addProperty("memberId",memberId);
        jsonObject.addProperty("member_token",member_token);
        jsonObject.addProperty("quickBuyFlag","0");
        jsonObject.addProperty("kdjShopId",kdjShopId);
        jsonObject.addProperty("useNewSearch","true");
        jsonObject.addProperty("shoppingCartType","5");
        jsonObject.addProperty("storeIndustrySid",storeIndustrySid);
        jsonObject.add("sendInfoData",sendInfoData);
        jsonObject.add("addressInfo",addressInfo);


        // The JsonObject itself is passed here, unlike the HashMap-based builders, which pass a
        // Gson string.
        setEncodedParams(jsonObject);
        setReqId(QhConfirmOrderService.SUBMIT_CART);
        return super.build();
    }
}
