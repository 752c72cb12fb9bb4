/*
 * Builds the request that loads the member's cart contents, grouped for delivery. The caller sets
 * the member identity, cart and store values, the delivery area and a send type. query packs
 * province, city and district into an addressInfo object and the send type into a sendInfo object.
 * It places both beside the flat values in the map and sends it to the queryFastHomeCartGroup
 * endpoint, with a String result.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.cart;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 *  获取购物车商品列表
 */
public class QhQueryShoppingCartRequest extends QhBaseRequest {
    private String memberId; // 用户ID
    private String member_token; // 用户令牌
    /**
     * Held as an int here, while the add-to-cart request sends the same key as a String.
     */
    private int shoppingCartType; // 购物车类型
    private String storeIndustrySid; // 店铺类型
    private String kdjShopId; // 门店ID
    private String province; // 省
    private String city; // 市
    private String district; // 区/县
    /**
     * Stays 0 if setSendTypeSid is never called, and that 0 is sent inside sendInfo.
     */
    private int sendTypeSid;

    public QhQueryShoppingCartRequest setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public QhQueryShoppingCartRequest setMember_token(String member_token) {
        this.member_token = member_token;
        return this;
    }

    public QhQueryShoppingCartRequest setShoppingCartType(int shoppingCartType) {
        this.shoppingCartType = shoppingCartType;
        return this;
    }

    public QhQueryShoppingCartRequest setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
        return this;
    }

    public QhQueryShoppingCartRequest setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
        return this;
    }

    public QhQueryShoppingCartRequest setProvince(String province) {
        this.province = province;
        return this;
    }

    public QhQueryShoppingCartRequest setCity(String city) {
        this.city = city;
        return this;
    }

    public QhQueryShoppingCartRequest setDistrict(String district) {
        this.district = district;
        return this;
    }

    public QhQueryShoppingCartRequest setSendTypeSid(int sendTypeSid) {
        this.sendTypeSid = sendTypeSid;
        return this;
    }

    private ApiCallback<String> apiCallback;

    public QhQueryShoppingCartRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        // Gson's addProperty turns a null String into a JSON null, so an unset province, city or
        // district still appears in addressInfo with a null value.
        JsonObject bodyAddrObj = new JsonObject();
        bodyAddrObj.addProperty("province",province);
        bodyAddrObj.addProperty("city", city);
        bodyAddrObj.addProperty("district", district);

        JsonObject bodySendObj = new JsonObject();
        bodySendObj.addProperty("sendTypeSid",sendTypeSid);

        Map<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("member_token", member_token);
        // Taken from the app-wide channel id, as in the add-to-cart request, not from a setter.
        map.put("orderSourceCode", QhAppConstant.getChannelid());
        map.put("shoppingCartType", shoppingCartType);
        map.put("storeIndustrySid", storeIndustrySid);
        map.put("kdjShopId", kdjShopId);
        map.put("addressInfo", bodyAddrObj);
        map.put("sendInfo", bodySendObj);
        // Sent as a constant true, matching the add-to-cart request; no setter changes it.
        map.put("useNewSearch", true);
        return ApiManager.queryMiddlewareApi("/app/search/queryFastHomeCartGroup.htm", map, apiCallback);
    }
}
