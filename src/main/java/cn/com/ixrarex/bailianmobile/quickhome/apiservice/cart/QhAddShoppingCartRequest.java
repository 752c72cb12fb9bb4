/*
 * Builds the request that adds one goods item to a shopping cart. The item's id, quantity, type
 * and merchant go into a single JSON object wrapped in a one-element array. The member id and the
 * store and cart settings go into the outer map, which query sends to the addCartV3 endpoint.
 * Every setter returns this, so calls can be chained before query, and the callback receives the
 * raw String reply.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.cart;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.bl.sdk.utils.DigitalAnalyUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 往购物车里添加商品接口
 */
public class QhAddShoppingCartRequest extends QhBaseRequest {

    private String memberId; // 用户ID
    private String shoppingCartType; // 购物车类型
    private String storeIndustrySid; // 店铺类型
    private String kdjShopId; // 门店ID
    private String goodsId; // 商品ID
    /**
     * Stays 0 if setGoodsNumber is never called, and that 0 is sent as it is.
     */
    private int goodsNumber; // 新增购买商品的数量
    /**
     * Like goodsNumber, this defaults to 0 and is passed through unchanged, with no check here.
     */
    private int type;
    private String kdjmerchantID; // 商家ID


    public QhAddShoppingCartRequest setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public QhAddShoppingCartRequest setShoppingCartType(String shoppingCartType) {
        this.shoppingCartType = shoppingCartType;
        return this;
    }

    public QhAddShoppingCartRequest setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
        return this;
    }

    public QhAddShoppingCartRequest setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
        return this;
    }

    public QhAddShoppingCartRequest setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public QhAddShoppingCartRequest setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
        return this;
    }

    public QhAddShoppingCartRequest setType(int type) {
        this.type = type;
        return this;
    }

    public QhAddShoppingCartRequest setKdjmerchantID(String kdjmerchantID) {
        this.kdjmerchantID = kdjmerchantID;
        return this;
    }

    private ApiCallback<String> apiCallback;

    public QhAddShoppingCartRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {

        JsonObject bodyObj = new JsonObject();
        bodyObj.addProperty("goodsId", goodsId);
        bodyObj.addProperty("goodsNumber", goodsNumber);
        bodyObj.addProperty("type", type);
        bodyObj.addProperty("kdjmerchantID", kdjmerchantID);
        // Each query call asks the DigitalAnalyUtils singleton for its current info and embeds it
        // in the item object.
        bodyObj.addProperty("bl_ad", DigitalAnalyUtils.getInstance().getInfo());
        // goodsList is sent as an array, so the single item is wrapped in a one-element JsonArray.
        JsonArray body = new JsonArray();
        body.add(bodyObj);

        Map<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        // The order source comes from the app-wide channel id, not from any setter.
        map.put("orderSourceCode", QhAppConstant.getChannelid());
        map.put("shoppingCartType", shoppingCartType);
        map.put("storeIndustrySid", storeIndustrySid);
        map.put("kdjShopId", kdjShopId);
        map.put("useNewSearch", true);
        map.put("goodsList", body);
        return ApiManager.queryMiddlewareApi("/app/search/addCartV3.htm", map, apiCallback);
    }
}
