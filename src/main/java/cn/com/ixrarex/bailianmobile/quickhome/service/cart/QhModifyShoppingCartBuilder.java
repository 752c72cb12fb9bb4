/*
 * Builds the request that changes cart entries, such as goods or coupons. The setters store
 * member, cart, store, address and send-type values, the cart id, and caller-built JSON arrays of
 * the changed goods and coupons. build() groups the address under addressInfo and the send type
 * under sendInfo, adds the arrays under goodsList and couponList, then encodes and tags the body
 * with the modify id. The field set and body layout are the same as in
 * QhDeleteShoppingCartBuilder; only the id passed to setReqId differs.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.cart;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class QhModifyShoppingCartBuilder extends BLSRequestBuilder{
    private String memberId;
    private String member_token;
    /**
     * Sent as a JSON number, matching the delete, empty and query builders.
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
    // 购物车sid
    private String shoppingCartId ;
    //	修改的商品条目
    private JsonArray goodsList ;
    //  修改的优惠券
    private JsonArray couponList ;

    public QhModifyShoppingCartBuilder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public QhModifyShoppingCartBuilder setMember_token(String member_token) {
        this.member_token = member_token;
        return this;
    }

    public QhModifyShoppingCartBuilder setShoppingCartType(int shoppingCartType) {
        this.shoppingCartType = shoppingCartType;
        return this;
    }

    public QhModifyShoppingCartBuilder setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
        return this;
    }

    public QhModifyShoppingCartBuilder setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
        return this;
    }

    public QhModifyShoppingCartBuilder setProvince(String province) {
        this.province = province;
        return this;
    }

    public QhModifyShoppingCartBuilder setCity(String city) {
        this.city = city;
        return this;
    }

    public QhModifyShoppingCartBuilder setDistrict(String district) {
        this.district = district;
        return this;
    }

    public QhModifyShoppingCartBuilder setSendTypeSid(int sendTypeSid) {
        this.sendTypeSid = sendTypeSid;
        return this;
    }

    public QhModifyShoppingCartBuilder setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
        return this;
    }

    public QhModifyShoppingCartBuilder setCouponList(JsonArray couponList) {
        this.couponList = couponList;
        return this;
    }

    public QhModifyShoppingCartBuilder setGoodsList(JsonArray goodsList) {
        this.goodsList = goodsList;
        return this;
    }

    /**
     * Values not set go out as JSON null for Strings and arrays and as 0 for the ints. For
     * example, a request built without setGoodsList carries "goodsList":null, and one without
     * setSendTypeSid carries sendTypeSid 0, the pick-up mode.
     */
    @Override
    public BLSRequest build() {
        JsonObject addressInfoObj = new JsonObject();
        addressInfoObj.addProperty("province", province);
        addressInfoObj.addProperty("city", city);
        addressInfoObj.addProperty("district", district);

        // The send mode is wrapped in its own object instead of being a top-level key.
        JsonObject sendInfoObj = new JsonObject();
        sendInfoObj.addProperty("sendTypeSid",sendTypeSid);

        JsonObject requestObj = new JsonObject();
        requestObj.addProperty("memberId", memberId);
        requestObj.addProperty("member_token", member_token);
        // The source code comes from QhAppConstant on each build rather than from a setter.
        requestObj.addProperty("orderSourceCode", QhAppConstant.getChannelid());
        requestObj.addProperty("shoppingCartType", shoppingCartType);
        requestObj.addProperty("storeIndustrySid", storeIndustrySid);
        requestObj.addProperty("kdjShopId", kdjShopId);
        requestObj.add("addressInfo", addressInfoObj);
        requestObj.add("sendInfo", sendInfoObj);
        requestObj.addProperty("shoppingCartId", shoppingCartId);
        requestObj.add("goodsList",goodsList);
        requestObj.add("couponList",couponList);

        // Set the encoded body and the modify id before super.build(), which builds the request
        // from this state.
        setEncodedParams(requestObj);
        setReqId(QhCartService.REQUEST_MODIFY_SHOPPING_CART);

        return super.build();
    }
}
