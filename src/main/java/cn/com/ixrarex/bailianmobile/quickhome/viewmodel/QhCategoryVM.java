/*
 * Backs a store's category screen. It loads the category tree, pages of goods per category,
 * store-manager recommended goods, the shopping cart and nearby stores, and reports results by
 * posting QhCategoryEvent or QhCategoryBasketEvent objects on an EventBus rather than returning
 * them. Most requests build a BLSRequest from the current store and user, run it as a promise, and
 * pass the response string to a private parser. Goods lists then go through one chain,
 * requestPopinfos, afterPopinfos and requestSalePrice, which changes the beans in place and posts
 * the caller's event only at its end. Page counters, in-flight flags and the last cart contents
 * are kept in fields between calls.
 */
package cn.com.ixrarex.bailianmobile.quickhome.viewmodel;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev1Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev2Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsLimitPriceBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopinfos;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhSMRPageGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhUserInfo;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhCategoryBasketEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhCategoryEvent;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhAddShoppingCartBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhCartService;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhDeleteShoppingCartBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhQueryShoppingCartBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.goods.QhGoodsPopinfosBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.goods.QhGoodsService;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhGoodsOfCategoryidApiBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhGoodsOfCategoryidBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhQueryShopGoodsPageBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhQueryStoreCategoryBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhQueryStoreListBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhSearchStoreListBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhStoreService;

import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.base.BaseFragment;
import com.bl.sdk.base.BaseViewModel;
import com.bl.sdk.log.Logger;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View model whose results travel only as bus events, so a screen must subscribe to the same bus
 * as the eventBus field to see them; the event type strings "1" to "7" tell the kinds of
 * QhCategoryEvent apart.
 */
public class QhCategoryVM extends BaseViewModel {
    /**
     * Member credentials for the cart calls; cart methods return early while this is null, and
     * setUserInfo can replace or clear it at any time.
     */
    private QhUserInfo userInfo;
    private final String TAG = "QhCategoryVM";

    /**
     * Store whose codes build every goods, category, cart and price request; most public requests
     * do nothing while it is null.
     */
    private QhStoreInfoBean currStore;
    /**
     * Flattened cart contents from the most recent successful cart query; afterQueryCart clears
     * and refills it, and getCartGoodsNum reads it.
     */
    private List<QhCartGoodsBean> cartlist;
    /**
     * Bus for most events, taken once in the constructor from the static BaseFragment.eventBus.
     */
    private EventBus eventBus;

    /** 商品翻页 */
    private int pageNo = 0;

    /**
     * In-flight guard for getGoods, so a second page request is ignored until the first one's
     * success or failure handler clears it.
     */
    private boolean isRequestForGoods;

    /** 商品翻页 */
    private int storeManagerRecommendedPageNo = 1;

    /**
     * In-flight guard for requestStoreManagerRecommendedPage, cleared in both of its handlers.
     */
    private boolean isRequeststoreManagerRecommended = false;

    /**
     * Total recommended goods reported by the last page response; it starts at 50 so the paging
     * bound in requestStoreManagerRecommendedPage allows requests before any response arrives.
     */
    private int storeManagerRecommendedCount = 50;


    /**
     * Builds with an empty cart list; the bus reference is read from BaseFragment at this point,
     * so a later change to that static field does not reach this instance.
     */
    public QhCategoryVM(QhStoreInfoBean currStore,QhUserInfo userInfo) {
        this.userInfo = userInfo;
        this.currStore = currStore;
        cartlist = new ArrayList<QhCartGoodsBean>();
        eventBus = BaseFragment.eventBus;
    }

    /**
     * Later requests use the new store, but pageNo and the recommended page counter are not reset
     * here.
     */
    public void setCurrStore(QhStoreInfoBean currStore) {
        this.currStore = currStore;
    }

    /**
     * 查询商品
     */
    public void getGoods(String category,String goodsid) {
        // Drops the call when no store is set or a page is already loading, so fast repeated
        // scrolling cannot request the same page twice.
        if (currStore==null||isRequestForGoods){
            return;
        }
        isRequestForGoods=true;
        final String categorySid = category;
        // The category id becomes a field name in the search query, e.g. category "123" gives the
        // filter pageCat_123:* and the sort key pageCat_123.
        String pageSort = "pageCat_" + category;
        // Search query string: the store's storeCode goes into the shopCode term and its shopCode
        // into the storeCode term, and only listed goods of channel 1 that have a stock status and
        // a sale price are matched.
        String q = "shopCode:" + currStore.getStoreCode() +
                " AND storeCode:" + currStore.getShopCode() +
                " AND " + pageSort +
                ":* AND channelSid:1" +
                " AND marketOn:1 AND saleStockStatus:* AND salePrice:*";
        QhGoodsOfCategoryidApiBuilder builder = (QhGoodsOfCategoryidApiBuilder) QhStoreService.getInstance().getRequestBuilder(QhStoreService.REQUEST_GOODS_OF_CATEGORY_API);
        // Requests a fixed field list, ten goods per page, at the page number held in pageNo,
        // sorted by stock status, then category order, then goods score.
        BLSRequest request = builder.setFl("sid,basePrice,salePrice,salesName,pic_10005,brandSid,"+
                "limitBuySum,limitBuyPersonSum,saleStockSum,saleStockStatus").
                setPageNo(pageNo + "").
                setPageSize("10").
                setPageSort("saleStockStatus desc," + pageSort + ",goodsScore desc").
                setQ(q).
                build();
        getDataPromise(QhStoreService.getInstance(), request).
                then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        // Clears the guard before parsing, so a throw in afterGetGoods does not
                        // leave the next page blocked.
                        isRequestForGoods = false;
                        Logger.i(TAG, "then getGoods:" + result.toString());
                        // pageNo advances only on success, so after a failure the next call asks
                        // for the same page again.
                        pageNo++ ;
                        afterGetGoods(result.toString(),categorySid,goodsid);
                        return null;
                    }
                }).except(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        // On failure a type "1" event with no list is posted, on
                        // BaseActivity.eventBus rather than the eventBus field.
                        isRequestForGoods = false;
                        QhCategoryEvent event = new QhCategoryEvent();
                        event.setType("1");
                        BaseActivity.eventBus.post(event);
                        Logger.i(TAG, "except getGoods:" + result.toString());
                        return null;
                    }
                });
    }

    /**
     * 处理商品数据
     */
    private void afterGetGoods(String result,String category,String goodsid){
        // Parses one page of goods, passes the category and goods id on to the type "1" event, and
        // posts that event either at once or after the goods are enriched.
        try {
            JSONObject json = new JSONObject(result);
            Type type = new TypeToken<List<QhGoodsInfoBean>>() {
            }.getType();
            Gson gson = new Gson();
            // Throws JSONException when "content" is absent. That is caught below, where a type "1"
            // event with no list is posted, as on failure.
            List<QhGoodsInfoBean> list = gson.fromJson(json.getString("content"), type);

            QhCategoryEvent event = new QhCategoryEvent();
            event.setType("1");
            event.setList(list);
            event.setGoodsId(goodsid);
            event.setCategorySid(category);
            // A non-empty page goes through requestPopinfos, which posts this event only after
            // promotions and live prices are merged into the beans; an empty or null page is
            // posted at once.
            if (list!=null&&list.size()>0){
                requestPopinfos(list,event);
            }else {
                eventBus.post(event);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            QhCategoryEvent event = new QhCategoryEvent();
            event.setType("1");
            eventBus.post(event);
        }
    }

    /**
     * 查询购物车
     */
    public void requestQueryCart(final boolean startAnim) {
        // Needs both a store and a logged-in user; without them no request is sent and no event is
        // posted.
        if (currStore == null || userInfo == null)
            return;
        QhQueryShoppingCartBuilder builder = (QhQueryShoppingCartBuilder) QhCartService.getInstance().getRequestBuilder(QhCartService.REQUEST_SHOPPING_CART_QUERY);
        // Cart query scoped to cart type 5 and to the current store's industry, code and province,
        // city and district codes.
        BLSRequest request = builder.
                setMemberId(userInfo.getMember_id()).
                setMember_token(userInfo.getMember_token()).
                setShoppingCartType(5).
                setStoreIndustrySid(currStore.getStoreType()).
                setKdjShopId(currStore.getStoreCode()).
                setProvince(currStore.getProvinceCode()).
                setCity(currStore.getCityCode()).
                setDistrict(currStore.getDistrictCode()).
                setSendTypeSid(0).
                build();

        getDataPromise(QhCartService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then requestQueryCart:" + result.toString());
                afterQueryCart(result.toString(),startAnim);
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except requestQueryCart:" + result.toString());
                // Shows the exception's message when the failure value is an Exception, otherwise
                // its string form.
                String hintMsg = result instanceof Exception ? ((Exception) result).getMessage() : result.toString();
                QhCategoryBasketEvent event = new QhCategoryBasketEvent();
                // userInfo is read again when the failure arrives, so if it was cleared meanwhile
                // the hint is an empty string.
                event.setHintMsg(userInfo == null ? "" : hintMsg);
                eventBus.post(event);
                return null;
            }
        });


    }

    /**
     * 处理购物车数据
     */
    private void afterQueryCart(String result,boolean startAnim){
         // Parses the cart response, flattens the goods of every group into cartlist, and posts
         // one basket event with the list, the total count and the startAnim flag.
         Gson gson = new Gson();
         JsonObject jsonObject = gson.fromJson(result,JsonObject.class);
         JsonObject resultObj = jsonObject.getAsJsonObject("resultInfo");
         JsonArray groupListArray = null;
         int totalGoodsNumber=0;

         // Any parse problem is caught here; for example, if resultInfo is missing then resultObj
         // is null, its toString throws, groupListArray stays null and totalGoodsNumber stays 0.
         try {
             org.json.JSONObject jo = new org.json.JSONObject(resultObj.toString());
             // optInt gives 0 when totalGoodsNumber is absent or not a number.
             totalGoodsNumber = jo.optInt("totalGoodsNumber",0);
             groupListArray = resultObj.getAsJsonArray("goodsGroupList");
         } catch (Exception e) {
             e.printStackTrace();
         }
         // The list is cleared even when parsing failed above, so a bad response leaves the cart
         // empty and the event reports 0 goods.
         cartlist.clear();
         if (groupListArray!=null&&groupListArray.size()>0){
             // Each group's goodsList is appended in order; a group with no goodsList or an empty
             // one adds nothing.
             for (int i = 0; i < groupListArray.size(); i++) {
                 JsonObject goodsGroup = groupListArray.get(i).getAsJsonObject();
                 JsonArray list = goodsGroup.getAsJsonArray("goodsList");
                 Gson gson1 = new Gson();
                 Type type = new TypeToken<List<QhCartGoodsBean>>(){}.getType();
                 List<QhCartGoodsBean> goodsBeanList = gson1.fromJson(list,type);
                 if (goodsBeanList!=null&&goodsBeanList.size()>0){
                     cartlist.addAll(goodsBeanList);
                 }
             }
         }

        QhCategoryBasketEvent event = new QhCategoryBasketEvent();
        event.setStartAnim(startAnim);
        event.setCartGoodsBeanList(cartlist);
        event.setTotalGoodsNumber(totalGoodsNumber);
        eventBus.post(event);

    }

    /**
     * 加入购物车
     */
    public void requestAddCart(final String goodId, final int count) {
        // Adding needs a store and a user; otherwise nothing is sent and no event is posted.
        if (currStore==null||userInfo==null){
            return;
        }
        QhAddShoppingCartBuilder builder = (QhAddShoppingCartBuilder) QhCartService.getInstance().getRequestBuilder(QhCartService.REQUEST_SHOPPING_CART_ADD);
        // Cart type "5" and type 25 go with the store's codes, the goods id and the requested
        // count.
        BLSRequest request = builder.
                setMemberId(userInfo.getMember_id()).
                setShoppingCartType("5").
                setStoreIndustrySid(currStore.getStoreType()).
                setKdjShopId(currStore.getStoreCode()).
                setGoodsId(goodId).
                setGoodsNumber(count).
                setType(25).
                setKdjmerchantID(currStore.getShopCode()).
                build();

        getDataPromise(QhCartService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then requestAddCart:" + result.toString());

                try {
                    QhCategoryBasketEvent event = new QhCategoryBasketEvent();
                    JSONObject json = new JSONObject(result.toString());
                    String code = json.getString("resultCode");
                    // Only resultCode "200" counts as success. It starts a fresh cart query with
                    // animation and reports the added count. Any other code reports failure with
                    // the server's resultMsg as the hint.
                    if (TextUtils.equals("200",code)){
                        // The query runs asynchronously, so this add event is posted before the
                        // refreshed cart event arrives.
                        requestQueryCart(true);
                        event.setAddCartSuccess(true);
                        event.setFavourableAddCartSuccess(true);
                        event.setGoodsNumber(count);
                    }else {
                        event.setAddCartSuccess(false);
                        event.setFavourableAddCartSuccess(false);
                        event.setHintMsg(json.getString("resultMsg"));
                    }
                    // The footprint flag is set to true whether the add succeeded or not.
                    event.setFootprintAddCartSuccess(true);
                    eventBus.post(event);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except requestAddCart:" + result.toString());

                String hintMsg = result instanceof Exception ? ((Exception) result).getMessage() : result.toString();
                QhCategoryBasketEvent event = new QhCategoryBasketEvent();
                // On a transport failure only a hint is posted; the success flags are left unset.
                event.setHintMsg(hintMsg);
                eventBus.post(event);
                return null;
            }
        });
    }

    /**
     * 删除购物车
     */
    public void requestDeleteCart(QhCartGoodsBean cartGoodsBean){
        // Wraps a single cart item as a one-element list so both overloads share one request path;
        // a null item sends nothing.
        if (cartGoodsBean==null){
            return;
        }
        List<QhCartGoodsBean> list = new ArrayList<>();
        list.add(cartGoodsBean);
        requestDeleteCart(list);
    }

    /**
     * 删除多个
     */
    public void requestDeleteCart(List<QhCartGoodsBean> cartGoodsBeanList){
        // Nothing is sent without a store, a user, or at least one item to delete.
        if (currStore==null||userInfo==null||cartGoodsBeanList==null||cartGoodsBeanList.isEmpty()){ return;}

        JsonArray jsonArray = new JsonArray();

        // Each bean is turned into JSON text with Gson and read back as a JsonObject, giving the
        // JsonArray element that setGoodsList takes.
        for (QhCartGoodsBean goodsBean : cartGoodsBeanList) {
            Gson gs = new Gson();
            String jsonstring;
            jsonstring = gs.toJson(goodsBean);
            gs = new Gson();
            JsonObject jsonObject = gs.fromJson(jsonstring, JsonObject.class);
            jsonArray.add(jsonObject);
        }


        QhDeleteShoppingCartBuilder builder = (QhDeleteShoppingCartBuilder) QhCartService.getInstance().getRequestBuilder(QhCartService.REQUEST_DELETE_SHOPPING_CART);
        // Same cart type 5, store and region scope as the cart query, with the goods to remove and
        // no coupon list.
        BLSRequest request = builder.
                setMemberId(userInfo.getMember_id()).
                setMember_token(userInfo.getMember_token()).
                setShoppingCartType(5).
                setStoreIndustrySid(currStore.getStoreType()).
                setKdjShopId(currStore.getStoreCode()).
                setProvince(currStore.getProvinceCode()).
                setCity(currStore.getCityCode()).
                setDistrict(currStore.getDistrictCode()).
                setSendTypeSid(0).
                setGoodsList(jsonArray).
                setCouponList(null).
                build();

        getDataPromise(QhCartService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then requestDeleteCart:" + result.toString());
                // Success posts nothing directly; the follow-up cart query posts a basket event
                // with startAnim true and the updated list.
                requestQueryCart(true);
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except requestDeleteCart:" + result.toString());

                String hintMsg = result instanceof Exception ? ((Exception) result).getMessage() : result.toString();
                QhCategoryBasketEvent event = new QhCategoryBasketEvent();
                event.setHintMsg(hintMsg);
                eventBus.post(event);
                return null;
            }
        });
    }

    /**
     * 查询店铺全量商品分类
     */
    public void requestStoreCategory() {
        // Loads the whole category tree in one call: page 0 with up to 999 entries, ordered by
        // sortOrder.
        if (currStore == null)
            return;
        QhQueryStoreCategoryBuilder builder = (QhQueryStoreCategoryBuilder) QhStoreService.getInstance().getRequestBuilder(QhStoreService.REQUEST_QUERY_STORE_CATEGORY);
        BLSRequest request = builder.
                setShopCode(currStore.getStoreCode()).
                setChannelSid("1").
                setOrder("sortOrder asc").
                setPageNo(0).
                setPageSize(999).
                build();

        getDataPromise(QhStoreService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then store category:" + result.toString());
                afterGetStoreCategory(result.toString());
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                // A failure is only logged, so no type "6" event is posted.
                Logger.i(TAG, "except store category:" + result.toString());
                return null;
            }
        });
    }

    /**
     * 处理分类数据
     */
    private void afterGetStoreCategory(String result){
        // Collects third-level categories found under level-2 nodes whose name contains the
        // literal text shown, keeping their tree order, and posts them as a type "6" event.
        try {
            JSONObject json = new JSONObject(result);
            Type type = new TypeToken<List<QhCategoryLev1Bean>>() {
            }.getType();
            Gson gson = new Gson();
            // optString gives an empty string when resultInfo is absent, and Gson then returns
            // null for the list.
            List<QhCategoryLev1Bean> list = gson.fromJson(json.optString("resultInfo"), type);
            List<QhCategoryLev3Bean> Lev3list = new ArrayList<>();
            for (int i=0;i<list.size();i++){
                // Level-1 nodes with no children are skipped by the null test in the loop
                // condition.
                for (int j=0;list.get(i).getChildNode()!=null&&j<list.get(i).getChildNode().size();j++){
                    QhCategoryLev2Bean second = list.get(i).getChildNode().get(j);
                    // Only level-2 nodes that have a name containing that text and a non-null
                    // child list contribute their level-3 children.
                    if (second!=null&&second.getName()!=null&&second.getName().contains("导航")&&second.getChildNode()!=null){
                        for (int k=0;k<list.get(i).getChildNode().get(j).getChildNode().size();k++){
                            Lev3list.add(list.get(i).getChildNode().get(j).getChildNode().get(k));
                        }
                    }
                }
            }

            QhCategoryEvent event = new QhCategoryEvent();
            event.setType("6");
            event.setLev3BeanList(Lev3list);
            eventBus.post(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据商品Id查询分类
     */
    public void requestGoodsOfCategoryId(final String goodsId) {
        // Looks up which category a goods id belongs to, for example so the screen can jump to it;
        // without a store nothing is sent.
        if (currStore == null) {
            return;
        }
        QhGoodsOfCategoryidBuilder builder = (QhGoodsOfCategoryidBuilder) QhStoreService.getInstance().getRequestBuilder(QhStoreService.REQUEST_GOODS_OF_CATEGORY);
        BLSRequest request = builder.
                setBizid(currStore.getStoreType()).
                setGoodsSid(goodsId).
                setShopCode(currStore.getStoreCode()).
                setShopMerchantCode(currStore.getShopCode()).
                build();
        getDataPromise(QhStoreService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then requestGoodsOfCategoryId:" + result.toString());

                QhCategoryEvent event = new QhCategoryEvent();
                try {
                    JSONObject json = new JSONObject(result.toString());
                    event.setType("2");
                    // optString returns an empty string for a missing field, so the type "2" event
                    // carries "" rather than null for an absent categorySid or parentSid.
                    event.setCategorySid(json.optString("categorySid"));
                    event.setParentSid(json.optString("parentSid"));
                    event.setGoodsId(goodsId);
                    eventBus.post(event);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                // A failure is only logged; no event reaches the screen.
                Logger.i(TAG, "except requestGoodsOfCategoryId:" + result.toString());

                return null;
            }
        });
    }

    /**
     * 活动信息
     */
    public void requestPopinfos(final List<QhGoodsInfoBean> list,final Object object){
        // Without a store this returns at once and the given event is never posted.
        if (currStore == null) {
            return;
        }
        QhGoodsPopinfosBuilder builder = (QhGoodsPopinfosBuilder) QhGoodsService.getInstance().getRequestBuilder(QhGoodsService.REQUEST_GET_POPINFOS);
        // The promotion query covers the whole given list of goods for the store's company and
        // store code.
        BLSRequest request = builder.
                setList(list).
                setBuid(currStore.getComSid()).
                setShopid(currStore.getStoreCode()).
                build();
        getDataPromise(QhGoodsService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "requestPopinfos then" + result.toString());
                // Promotions are merged into the beans first, then live prices are fetched; the
                // caller's event is posted only once that price call ends.
                afterPopinfos(list,result.toString());
                requestSalePrice(list,object);
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "requestPopinfos except" + result.toString());
                // If promotions fail, prices are not fetched and the event is posted with the
                // goods as they are; a null event means nothing is posted.
                if (object!=null){
                    eventBus.post(object);
                }
                return null;
            }
        });
    }

    /**
     * 查询商品实时价格
     */
    private void requestSalePrice(final List<QhGoodsInfoBean> list, final Object object) {
        // As in requestPopinfos, a missing store means the event passed in is never posted.
        if (currStore == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("bizId", currStore.getStoreType());
        params.put("shopId", currStore.getStoreCode());
        StringBuilder idBuilder = new StringBuilder();
        // Joins goods sids with commas and no trailing comma, e.g. sids 11, 12, 13 give
        // "11,12,13".
        for (int i = 0; i < list.size(); i++) {
            idBuilder.append(list.get(i).getSid());
            if (i != list.size() - 1)
                idBuilder.append(",");
        }
        params.put("goodsSid", idBuilder.toString());
        ApiManager.queryQhApi("/h5-web/kdj/product/real/price.html", params, new ApiCallback<List<QhGoodsLimitPriceBean>>() {
            @Override
            public void onSuccess(List<QhGoodsLimitPriceBean> data) {
                if (data != null && data.size()>0){
                    for (int i=0;i<data.size() ; i++) {
                        QhGoodsLimitPriceBean limitPriceBean = data.get(i);
                        // Only price entries of type "12" change a good's sale price; other
                        // entries are ignored.
                        if (TextUtils.equals("12", limitPriceBean.getPriceType())) {
                            for (int j = 0; j < list.size(); j++) {
                                QhGoodsInfoBean goodsInfoBean = list.get(j);
                                // Matches by sid and updates the first good with that sid only.
                                if (TextUtils.equals(goodsInfoBean.getSid(), limitPriceBean.getGoodsSid())){
                                    goodsInfoBean.setSalePrice(limitPriceBean.getSalePrice());
                                    break;
                                }
                            }
                        }
                    }
                }
                // The event is posted after the prices are applied, so listeners see the final
                // prices; a null event posts nothing.
                if (object!=null){
                    eventBus.post(object);
                }
            }

            @Override
            public void onError(Exception ex) {
                Logger.i(TAG, "requestSalePrice onError: " + ex.getMessage());
                // A price failure still posts the event, with the sale prices that came with the
                // goods.
                if (object!=null){
                    eventBus.post(object);
                }
            }
        });
    }


    /**
     * 处理活动数据
     */
    private void afterPopinfos(List<QhGoodsInfoBean> list,String value){
         // Attaches promotion entries to the goods they name, changing the beans of the given list
         // in place; a parse failure leaves the goods without promotions.
         try {
             JSONObject json = new JSONObject(value.toString());
             Type type = new TypeToken<List<QhGoodsPopinfos>>() {
             }.getType();
             Gson gson = new Gson();
             // getString throws when "list" is missing, and the catch below then skips every
             // promotion.
             List<QhGoodsPopinfos> popinfosList = gson.fromJson(json.getString("list"), type);
             for (int i=0;i<popinfosList.size();i++){
                 QhGoodsPopinfos popinfos = popinfosList.get(i);
                 // Only rule types 1, 2, 6 and 7 are attached to goods; entries of any other rule
                 // type are dropped.
                 if (TextUtils.equals("1",popinfos.getRuletype())||TextUtils.equals("2",popinfos.getRuletype())||
                         TextUtils.equals("6",popinfos.getRuletype())||TextUtils.equals("7",popinfos.getRuletype())){
                     for (int k=0;k<list.size();k++){
                         QhGoodsInfoBean infoBean = list.get(k);
                         // Each entry goes to the first good whose sid equals its goodsDetSid; an
                         // entry whose sid matches no good is dropped.
                         if (TextUtils.equals(popinfos.getGoodsDetSid(),infoBean.getSid())){
                             infoBean.addPopinfos(popinfos);
                             break;
                         }
                     }
                 }
             }
         } catch (JSONException e) {
             e.printStackTrace();
         }
    }

    /**
     * 根据地址搜索门店
     */
    private void requestStoreListByAddress(String address) {
        // Address search runs through the service's exec directly instead of getDataPromise, and a
        // failure is only logged.
        QhQueryStoreListBuilder builder = (QhQueryStoreListBuilder) QhStoreService.getInstance().getRequestBuilder(QhStoreService.REQUEST_QUERY_STORE_LIST);
        BLSRequest request = builder.setAddress(address).build();
        QhStoreService.getInstance().
                exec(request).
                then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        String res = result.toString();
                        Logger.i(TAG, "then requestStoreListByAddress = " + res);
                        afterGetStoreList(res);
                        return null;
                    }
                }).
                except(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        Logger.i(TAG, "except requestStoreListByAddress = " + result.toString());
                        return null;
                    }
                });
    }

    /**
     * Posts a type "3" event only when the response parses and holds at least one store; an empty
     * or null list posts nothing.
     */
    private void afterGetStoreList(String res) {
        Gson gson = new Gson();
        QhStoreListInfoBean storeListInfoBean = gson.fromJson(res, QhStoreListInfoBean.class);
        if (storeListInfoBean != null) {
            List<QhStoreInfoBean> storeList = storeListInfoBean.getList();
            if (storeList != null && storeList.size() > 0) {
                QhCategoryEvent event = new QhCategoryEvent();
                event.setType("3");
                event.setStoreList(storeList);
                eventBus.post(event);
            }
        }
    }

    /**
     * 查询附近门店（有定位时按定位，否则按地址）
     */
    public void requestAddressStoreList() {
        // Both coordinates must be non-empty for a GPS search; if either is missing the address
        // search is used.
        if (!TextUtils.isEmpty(QhAppContext.getLatitude()) && !TextUtils.isEmpty(QhAppContext.getLongitude())) {
            requestStoreListByGps();
        } else {
            String address = "";
            // Address order: the user's saved address first, then the current store's province,
            // city, district and street joined without spaces.
            if (!TextUtils.isEmpty(QhAppContext.getUserAddress())) {
                address = QhAppContext.getUserAddress();
            } else if (currStore != null) {
                address = currStore.getProvinceName() + currStore.getCityName() + currStore.getDistrictName() + currStore.getAddr();
            } else {
                //没有地址，不请求
                return;
            }
            requestStoreListByAddress(address);
        }
    }

    /**
     * Converts the stored coordinate strings to Double; a non-numeric string throws
     * NumberFormatException before any request is sent.
     */
    private void requestStoreListByGps() {
        QhSearchStoreListBuilder builder = (QhSearchStoreListBuilder) QhStoreService.getInstance().getRequestBuilder(QhStoreService.REQUEST_SEARCH_STORE_LIST);
        BLSRequest request = builder.setGpsPosition(new Double(QhAppContext.getLatitude()), new Double(QhAppContext.getLongitude())).build();
        QhStoreService.getInstance().exec(request).
                then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        String resultString = result.toString();
                        Logger.i(TAG, "then requestStoreListByGps = " + resultString);
                        afterGetStoreList(resultString);
                        return null;
                    }
                }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except requestStoreListByGps = " + result.toString());
                return null;
            }
        });
    }


    /**
     * Quantity in the cart for a goods id, from the last cart query; 0 when the id is absent, and
     * the first match wins if an id appears in several groups.
     */
    public int getCartGoodsNum(String goodsId){
        int num = 0;
        for(int i=0;i<cartlist.size();i++){
            if (TextUtils.equals(goodsId,cartlist.get(i).getGoodsId())){
                num = cartlist.get(i).getGoodsNumber();
                break;
            }
        }
        return num;
    }

    /**
     * Lets the screen reset paging, for example to 0 when it switches category, since getGoods
     * only ever moves pageNo forward.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setUserInfo(QhUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Loads every goods item of a category in one call (page 0, up to 999) with the same query and
     * sort as getGoods, without touching pageNo or the in-flight guard.
     */
    public void getAllGoods(final String categorySid) {
        if (currStore==null){
            return;
        }
        String pageSort = "pageCat_" + categorySid;
        String q = "shopCode:" + currStore.getStoreCode() +
                " AND storeCode:" + currStore.getShopCode() +
                " AND " + pageSort +
                ":* AND channelSid:1" +
                " AND marketOn:1 AND saleStockStatus:* AND salePrice:*";
        QhGoodsOfCategoryidApiBuilder builder = (QhGoodsOfCategoryidApiBuilder) QhStoreService.getInstance().getRequestBuilder(QhStoreService.REQUEST_GOODS_OF_CATEGORY_API);
        BLSRequest request = builder.setFl("sid,basePrice,salePrice,salesName,pic_10005,brandSid,"+
                "limitBuySum,limitBuyPersonSum,saleStockSum,saleStockStatus").
                setPageNo("0").
                setPageSize("999").
                setPageSort("saleStockStatus desc," + pageSort + ",goodsScore desc").
                setQ(q).
                build();
        getDataPromise(QhStoreService.getInstance(),request).
                then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        Logger.i(TAG,"then getAllGoods:"+result.toString());
                        afterGetAllGoods(result.toString(),categorySid);
                        return null;
                    }
                }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                // On failure, a type "1" event with no list is posted on BaseActivity.eventBus, as
                // in getGoods.
                QhCategoryEvent event = new QhCategoryEvent();
                event.setType("1");
                BaseActivity.eventBus.post(event);
                Logger.i(TAG,"except getAllGoods:"+result.toString());
                return null;
            }
        });

    }

    /**
     * 处理商品数据
     */
    private void afterGetAllGoods(String result,String category){
        // Posts the full list at once as a type "4" event, then enriches it in slices of ten
        // through requestPopinfos.
        try {
            JSONObject json = new JSONObject(result);
            Type type = new TypeToken<List<QhGoodsInfoBean>>() {
            }.getType();
            Gson gson = new Gson();
            List<QhGoodsInfoBean> list = gson.fromJson(json.getString("content"), type);
            QhCategoryEvent event = new QhCategoryEvent();
            event.setType("4");
            event.setList(list);
            event.setCategorySid(category);
            // This event is posted before enrichment, so its beans get promotions and live prices
            // later, changed in place.
            eventBus.post(event);
             // Number of slices is the list size divided by ten, rounded up; for example, 23 goods
             // give 2 full slices plus 1, so 3.
             int page = list.size()/10;
             if (list.size()%10!=0){
                 page = page +1;
             }
             // Only the first slice carries an event, type "5", posted once that slice's prices
             // are done; later slices pass null, so their completion posts nothing.
             for (int i=0;i<page;i++){
                 if (i==0){
                     QhCategoryEvent e = new QhCategoryEvent();
                     e.setType("5");
                     requestPopinfos(interceptList(list,0,10),e);
                 }else {
                     // Slice i covers indices i*10 up to i*10+10; interceptList clamps the end, so
                     // the last slice of 23 goods is 20 to 23.
                     requestPopinfos(interceptList(list,i*10,i*10+10),null);
                 }
             }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 店长推荐商品
     */
    public void requestStoreManagerRecommendedPage(final QhStoreInfoBean store) {
        // Ignores the call while a recommended page is loading.
        if (isRequeststoreManagerRecommended){
            return;
        }
        // Stops paging once the start index passes the reported count; with a count of 50, pages 1
        // to 6 are requested (page 6 gives 50, not above 50) and page 7 gives 60 and is refused.
        if ((storeManagerRecommendedPageNo-1)*10>storeManagerRecommendedCount){
            return;
        }
        isRequeststoreManagerRecommended=true;
        QhQueryShopGoodsPageBuilder builder = (QhQueryShopGoodsPageBuilder) QhStoreService.getInstance().getRequestBuilder(QhStoreService.REQUEST_QUERY_SHOP_GOODS_PAGE);
        // Uses the store passed in rather than currStore, asking for ten goods of channel 1 on the
        // current page number.
        BLSRequest request = builder.
                setBizid(store.getStoreType()).
                setChannelSid(1).
                setShopCode(store.getStoreCode()).
                setShopMerchantCode(store.getShopCode()).
                setCurrentPage(storeManagerRecommendedPageNo).
                setPageSize(10).
                build();

        getDataPromise(QhStoreService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                isRequeststoreManagerRecommended=false;
                Logger.i(TAG, "then requestStoreManagerRecommendedPage:" + result.toString());
                // The page number advances only on success; after a failure the same page is asked
                // for again.
                storeManagerRecommendedPageNo++ ;
                Gson gson = new Gson();
                QhSMRPageGoodsBean qhSMRPageGoodsBean = gson.fromJson(result.toString(), QhSMRPageGoodsBean.class);
                // The count from each response replaces the earlier bound used by the paging check
                // above.
                storeManagerRecommendedCount = qhSMRPageGoodsBean.getCount();
                QhCategoryEvent event = new QhCategoryEvent();
                event.setType("7");
                event.setStoreManagerRecommendedList(qhSMRPageGoodsBean.getList());
                // The type "7" event is posted only after promotions and live prices are merged
                // into the recommended goods.
                requestPopinfos(qhSMRPageGoodsBean.getList(),event);
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                isRequeststoreManagerRecommended=false;
                Logger.i(TAG, "except requestStoreManagerRecommendedPage:" + result.toString());
                // Failure posts a type "7" event with no list, so the screen can end its loading
                // state.
                QhCategoryEvent event = new QhCategoryEvent();
                event.setType("7");
                eventBus.post(event);
                return null;
            }
        });
    }

    /**
     * 店长推荐页码加一
     */
    public void addStoreManagerRecommendedPageNo(){
        // Lets the screen skip a page without a request; the paging bound then uses the higher
        // number.
        storeManagerRecommendedPageNo++;
    }

    /**
     * 集合截取
     */
    private List<QhGoodsInfoBean> interceptList(List<QhGoodsInfoBean> lists, int fromIndex, int toIndex) {
        // Copies references to the elements from fromIndex up to, but not including, toIndex into
        // a new list, so changes to those beans are seen in the source list too.
        List<QhGoodsInfoBean> mList = new ArrayList<>();
        // Clamps only the end index; a fromIndex at or past the end gives an empty list.
        if (toIndex>lists.size()){
            toIndex=lists.size();
        }
        for (int i=fromIndex;i<toIndex;i++){
            mList.add(lists.get(i));
        }
        return mList;
    }

    public int getStoreManagerRecommendedPageNo() {
        return storeManagerRecommendedPageNo;
    }

    public void setStoreManagerRecommendedPageNo(int storeManagerRecommendedPageNo) {
        this.storeManagerRecommendedPageNo = storeManagerRecommendedPageNo;
    }

    public boolean isRequestForGoods() {
        return isRequestForGoods;
    }

    /**
     * Lets the screen clear the getGoods guard by hand, which reopens paging even if a request is
     * still running.
     */
    public void setRequestForGoods(boolean requestForGoods) {
        isRequestForGoods = requestForGoods;
    }

    public boolean isRequeststoreManagerRecommended() {
        return isRequeststoreManagerRecommended;
    }

    /**
     * Same for the recommended-goods guard checked by requestStoreManagerRecommendedPage.
     */
    public void setRequeststoreManagerRecommended(boolean requeststoreManagerRecommended) {
        isRequeststoreManagerRecommended = requeststoreManagerRecommended;
    }
}
