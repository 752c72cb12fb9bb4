/*
 * Builds the request that empties a cart. It carries the same member, token, cart-type, store,
 * address and send-type values as the cart query. It has no cart id, goods or coupon fields, so
 * the body identifies the cart only through those values. build() nests the address and send type,
 * encodes the body, and tags it with the empty-cart id before the base builder creates the
 * request.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.cart;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

public class QhEmptyShoppingCartBuilder extends BLSRequestBuilder{
    private String memberId;
    private String member_token;
    /**
     * Written to the body as a JSON number.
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

    public QhEmptyShoppingCartBuilder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public QhEmptyShoppingCartBuilder setMember_token(String member_token) {
        this.member_token = member_token;
        return this;
    }

    public QhEmptyShoppingCartBuilder setShoppingCartType(int shoppingCartType) {
        this.shoppingCartType = shoppingCartType;
        return this;
    }

    public QhEmptyShoppingCartBuilder setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
        return this;
    }

    public QhEmptyShoppingCartBuilder setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
        return this;
    }

    public QhEmptyShoppingCartBuilder setProvince(String province) {
        this.province = province;
        return this;
    }

    public QhEmptyShoppingCartBuilder setCity(String city) {
        this.city = city;
        return this;
    }

    public QhEmptyShoppingCartBuilder setDistrict(String district) {
        this.district = district;
        return this;
    }

    public QhEmptyShoppingCartBuilder setSendTypeSid(int sendTypeSid) {
        this.sendTypeSid = sendTypeSid;
        return this;
    }

    /**
     * Unset String fields are written as JSON null and unset ints as 0. For example, an address
     * with only the province set sends {"province":…, "city":null, "district":null}.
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
        // Read from QhAppConstant at build time rather than stored on the builder.
        requestObj.addProperty("orderSourceCode", QhAppConstant.getChannelid());
        requestObj.addProperty("shoppingCartType", shoppingCartType);
        requestObj.addProperty("storeIndustrySid", storeIndustrySid);
        requestObj.addProperty("kdjShopId", kdjShopId);
        requestObj.add("addressInfo", addressInfoObj);
        requestObj.add("sendInfo", sendInfoObj);

        // Both the encoded body and the request id must be set before super.build(); the id "237"
        // is the empty-cart key in QhCartService.
        setEncodedParams(requestObj);
        setReqId(QhCartService.REQUEST_EMPTY_SHOPPING_CART);

        return super.build();
    }
}
