/*
 * Builds the request for a cart's total value. The setters take the address, send type, cart id, a
 * caller-built goods array and member/store values. build() nests the address and send type,
 * places kdjmerchantID at the top level of the body, and always adds useNewSearch true. It then
 * encodes the body and tags it with the total-value id. This builder has no storeIndustrySid
 * field, unlike the query, add, empty, modify and delete builders.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.cart;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class QhQueryCartTotalValueBuilder extends BLSRequestBuilder{
    //收货地址省/直辖市
    private String province;
    //收货地址市/区
    private String city;
    //收货地址县/区
    private String district;
    //0 堂食自提/门店提货，1外卖配送
    private int sendTypeSid;
    //购物车sid
    private String shoppingCartId;
    //kdj门店
    private String kdjmerchantID;
    //商品条目
    private JsonArray goodsList;
    private String kdjShopId;
    private int shoppingCartType;
    private String memberId;
    private String member_token;

    public QhQueryCartTotalValueBuilder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public QhQueryCartTotalValueBuilder setMember_token(String member_token) {
        this.member_token = member_token;
        return this;
    }

    public QhQueryCartTotalValueBuilder setKdjmerchantID(String kdjmerchantID) {
        this.kdjmerchantID = kdjmerchantID;
        return this;
    }

    public QhQueryCartTotalValueBuilder setShoppingCartType(int shoppingCartType) {
        this.shoppingCartType = shoppingCartType;
        return this;
    }

    public QhQueryCartTotalValueBuilder setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
        return this;
    }

    public QhQueryCartTotalValueBuilder setProvince(String province) {
        this.province = province;
        return this;
    }

    public QhQueryCartTotalValueBuilder setCity(String city) {
        this.city = city;
        return this;
    }

    public QhQueryCartTotalValueBuilder setDistrict(String district) {
        this.district = district;
        return this;
    }

    public QhQueryCartTotalValueBuilder setSendTypeSid(int sendTypeSid) {
        this.sendTypeSid = sendTypeSid;
        return this;
    }

    public QhQueryCartTotalValueBuilder setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
        return this;
    }

    public QhQueryCartTotalValueBuilder setGoodsList(JsonArray goodsList) {
        this.goodsList = goodsList;
        return this;
    }

    /**
     * Fields left unset are written as JSON null for Strings and the array, and as 0 for the ints.
     * For example, without setShoppingCartType the body carries "shoppingCartType":0.
     */
    @Override
    public BLSRequest build() {
        JsonObject addressInfoObj = new JsonObject();
        addressInfoObj.addProperty("province", province);
        addressInfoObj.addProperty("city", city);
        addressInfoObj.addProperty("district", district);

        JsonObject sendInfoObj = new JsonObject();
        sendInfoObj.addProperty("sendTypeSid",sendTypeSid);


        JsonObject requestObj = new JsonObject();
        requestObj.add("addressInfo", addressInfoObj);
        requestObj.add("sendInfo", sendInfoObj);
        requestObj.addProperty("kdjmerchantID", kdjmerchantID);
        requestObj.add("goodsList",goodsList);
        requestObj.addProperty("kdjShopId", kdjShopId);
        requestObj.addProperty("shoppingCartType", shoppingCartType);
        requestObj.addProperty("shoppingCartId", shoppingCartId);
        // Always true, with no setter, as in the add and query builders.
        requestObj.addProperty("useNewSearch", true);
        requestObj.addProperty("orderSourceCode", QhAppConstant.getChannelid());
        requestObj.addProperty("memberId", memberId);
        requestObj.addProperty("member_token", member_token);


        // The encoded body and the id "234" must both be set before super.build() creates the
        // request.
        setEncodedParams(requestObj);

        setReqId(QhCartService.REQUEST_SHOPPING_CART_TOTAL_VALUE);


        return super.build();
    }
}
