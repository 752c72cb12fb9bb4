/*
 * Holds a shopping cart (id, amount, free-freight threshold, store, per-line goods and coupons)
 * and turns it into JSON text. toString walks the goodsList field and nests each line's goods and
 * store as objects. getGoodsListString instead reads a separate "goodsList" entry through the base
 * model's get lookup and writes each goods item under different key names. Both build a Gson tree
 * and serialize it through the instrumented Gson toJson call.
 */
package com.bl.sdk.service.search.model;

import com.bl.sdk.service.BLSBaseModel;
import com.bl.sdk.service.model.BLSBaseList;
import com.bl.sdk.service.model.BLSGoods;
import com.bl.sdk.service.model.BLSPopInfo;
import com.bl.sdk.service.model.BLSStore;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class BLSCart extends BLSBaseModel {

    private String shoppingCartId;
    private double cartAmount;
    private double freeFreightMoney;
    private List<BLSCartGoods> goodsList;
    /**
     * Kept and exposed through its accessors, but toString does not write it.
     */
    private List<BLSPopInfo> couponList;
    private BLSStore store;

    public BLSCart(String classType) {
        super(classType);
    }

    @Override
    public String toString() {
        // toString needs store and goodsList to be non-null, because store.toString() and the
        // for-each loop dereference them without checks. The cart-level store goes in as the
        // string returned by store.toString(), so it appears quoted, unlike the per-line stores,
        // which are nested objects.
        JsonObject cartObj = new JsonObject();
        //购物车id
        cartObj.addProperty("shoppingCartId", shoppingCartId);
        //购物车金额
        cartObj.addProperty("cartAmount", cartAmount);
        //满多少减多钱免邮
        cartObj.addProperty("freeFreightMoney", freeFreightMoney);
        //门店信息
        cartObj.addProperty("store", store.toString());

        // Each cart line becomes one object holding a nested goods object, a nested store object,
        // and the line's own lineNumber, checked flag and goodsNumber. An empty goodsList gives
        // "goodsList": []. Each line's goods and store must be non-null, since their getters are
        // called directly.
        JsonArray goodsArray = new JsonArray();
        for (BLSCartGoods cartGoods : goodsList) {
            JsonObject subObj = new JsonObject();
            JsonObject goodsObj = new JsonObject();
            //商品信息
            BLSGoods goods = cartGoods.getGoods();
            //商品编码
            goodsObj.addProperty("goodsId", goods.getGoodsId());
            //商品名称
            goodsObj.addProperty("goodsName", goods.getGoodsName());
            //物料sid
            goodsObj.addProperty("mdmGoodsSid", goods.getMdmGoodsSid());
            //限购数量
            goodsObj.addProperty("limitBuyPersonCount", goods.getLimitBuyPersonCount());
            //图片地址
            goodsObj.addProperty("goodsImgUrl", goods.getGoodsImgUrl());
            //云仓类型
            goodsObj.addProperty("yuntype", goods.getYunType());
            //商品价格
            goodsObj.addProperty("goodsPrice", goods.getGoodsPrice());
            //市场价
            goodsObj.addProperty("marketPrice", goods.getMarketPrice());
            //直降金额
            goodsObj.addProperty("promotionPrice", goods.getPromotionPrice());
            //商品类型
            goodsObj.addProperty("goodsType", goods.getGoodsType());
            //是否7天无理由退换货
            goodsObj.addProperty("is7Return", goods.is7Return());
            subObj.add("goods", goodsObj);

            //门店信息
            BLSStore store = cartGoods.getStore();
            // Only three store values are copied. The store type is written under the key
            // "lineNumber" inside this store object, which is separate from the line-level
            // lineNumber added to subObj below.
            JsonObject storeObj = new JsonObject();
            //门店类型
            storeObj.addProperty("lineNumber", store.getStoreType());
            //商圈编码
            storeObj.addProperty("shopCode", store.getShopCode());
            //门店编码
            storeObj.addProperty("storeCode", store.getStoreCode());
            subObj.add("store", storeObj);
            subObj.addProperty("lineNumber", cartGoods.getLineNumber());
            //是否选中
            subObj.addProperty("checked", cartGoods.isChecked());
            //数量
            subObj.addProperty("goodsNumber", cartGoods.getGoodsNumber());
            goodsArray.add(subObj);
        }
        //商品列表
        cartObj.add("goodsList", goodsArray);

        Gson gson = new Gson();
        return NBSGsonInstrumentation.toJson(gson, cartObj);
    }

    /**
     * Reads the "goodsList" entry from the base model's key lookup, not the goodsList field, so
     * the two can differ. When the entry is missing, the result is the empty object {}. When it is
     * present, it must be a BLSBaseList whose elements are BLSGoods, or the casts throw
     * ClassCastException.
     */
    public String getGoodsListString(){
        JsonObject params = new JsonObject();
        BLSBaseModel blsGoodsList = get("goodsList");
        if(blsGoodsList != null){
            JsonArray goodsList = new JsonArray();
            BLSBaseList list = (BLSBaseList)blsGoodsList;
            List<BLSBaseModel> models = list.getList();
            for(BLSBaseModel model : models){
                BLSGoods goods = (BLSGoods)model;
                JsonObject object = new JsonObject();
                // Keys are renamed for this payload: goodsId becomes goodsSid, goodsName becomes
                // goodsSalesName and goodsPrice becomes salePrice. The stock count is written
                // under both stockNum and limitBuySum.
                object.addProperty("goodsSid", goods.getGoodsId());
                object.addProperty("goodsSalesName", goods.getGoodsName());
                object.addProperty("salePrice", goods.getGoodsPrice());
                object.addProperty("stockNum", goods.getStockCount());
                object.addProperty("pictureUrl", goods.getGoodsImgUrl());
                object.addProperty("mdmGoodsSid", goods.getMdmGoodsSid());
                object.addProperty("limitBuySum", goods.getStockCount());
                object.addProperty("limitBuyPersonSum", goods.getLimitBuyPersonCount());
                object.addProperty("yunType", goods.getYunType());
                goodsList.add(object);
            }
            params.add("goodsList", goodsList);
        }
        Gson gson = new Gson();
        return NBSGsonInstrumentation.toJson(gson, params);
    }

    public String getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public double getCartAmount() {
        return cartAmount;
    }

    public void setCartAmount(double cartAmount) {
        this.cartAmount = cartAmount;
    }

    public double getFreeFreightMoney() {
        return freeFreightMoney;
    }

    public void setFreeFreightMoney(double freeFreightMoney) {
        this.freeFreightMoney = freeFreightMoney;
    }

    public List<BLSCartGoods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<BLSCartGoods> goodsList) {
        this.goodsList = goodsList;
    }

    public List<BLSPopInfo> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<BLSPopInfo> couponList) {
        this.couponList = couponList;
    }

    public BLSStore getStore() {
        return store;
    }

    public void setStore(BLSStore store) {
        this.store = store;
    }
}
