/*
 * Builds the request that reads a cart's contents. The setters store member, token, cart type,
 * store and delivery-address values plus the send type. build() nests the address under
 * addressInfo and the send type under sendInfo, adds useNewSearch true, encodes the body, and tags
 * it with the query id "401". Its fields match QhEmptyShoppingCartBuilder's; the bodies differ
 * only by useNewSearch and the request id.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.cart;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

public class QhQueryShoppingCartBuilder extends BLSRequestBuilder{
    private String memberId;
    private String member_token;
    /**
     * Sent as a JSON number.
     */
    private int shoppingCartType;
    private String storeIndustrySid;
    private String kdjShopId;
    //收货地址省/直辖市
    private String province;
    //收货地址市/区
    private String city;
    //收货地址县/区
    private String district;
    //0 堂食自提/门店提货，1外卖配送
    private int sendTypeSid;

    public QhQueryShoppingCartBuilder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public QhQueryShoppingCartBuilder setMember_token(String member_token) {
        this.member_token = member_token;
        return this;
    }

    public QhQueryShoppingCartBuilder setShoppingCartType(int shoppingCartType) {
        this.shoppingCartType = shoppingCartType;
        return this;
    }

    public QhQueryShoppingCartBuilder setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
        return this;
    }

    public QhQueryShoppingCartBuilder setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
        return this;
    }

    public QhQueryShoppingCartBuilder setProvince(String province) {
        this.province = province;
        return this;
    }

    public QhQueryShoppingCartBuilder setCity(String city) {
        this.city = city;
        return this;
    }

    public QhQueryShoppingCartBuilder setDistrict(String district) {
        this.district = district;
        return this;
    }

    public QhQueryShoppingCartBuilder setSendTypeSid(int sendTypeSid) {
        this.sendTypeSid = sendTypeSid;
        return this;
    }

    /**
     * Unset String fields are written as JSON null and unset ints as 0. For example, a query with
     * only the member and cart type set sends addressInfo with three null values and sendTypeSid
     * 0.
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
        requestObj.addProperty("memberId", memberId);
        requestObj.addProperty("member_token", member_token);
        // Read from QhAppConstant on each build, not kept on the builder.
        requestObj.addProperty("orderSourceCode", QhAppConstant.getChannelid());
        requestObj.addProperty("shoppingCartType", shoppingCartType);
        requestObj.addProperty("storeIndustrySid", storeIndustrySid);
        requestObj.addProperty("kdjShopId", kdjShopId);
        requestObj.add("addressInfo", addressInfoObj);
        requestObj.add("sendInfo", sendInfoObj);

        // Always true; no setter can turn it off.
        requestObj.addProperty("useNewSearch", true);
        // Encode the body and set the query id before super.build(), which reads both from this
        // builder.
        setEncodedParams(requestObj);
        setReqId(QhCartService.REQUEST_SHOPPING_CART_QUERY);

        return super.build();
    }
}
