/*
 * Backs a discounted-goods page: it builds search queries for the current store's goods and
 * brands, then passes each goods page through three chained requests (search, popinfos, then a
 * real-price lookup) and posts the finished list as a QhCategoryEvent on the shared EventBus. Cart
 * queries and cart additions update the observable totals and post QhFavourableBasketEvent, and a
 * config lookup posts sort options as QhFavourableEvent. The store bean, pageNo and the
 * isRequestForGoods flag are shared across these flows. Wherever the goods chain posts its event,
 * or stops because the store is null, it also clears the flag. Results reach the UI only through
 * posted events and the observable fields.
 */
package cn.com.ixrarex.bailianmobile.quickhome.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsLimitPriceBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopinfos;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhSortType;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhBrandEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhCategoryEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhFavourableBasketEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhFavourableEvent;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhAddShoppingCartBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhCartService;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhQueryShoppingCartBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.config.QhConfigService;
import cn.com.ixrarex.bailianmobile.quickhome.service.config.QhGetConfigByKeyBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.goods.QhGoodsPopinfosBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.goods.QhGoodsService;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhGoodsOfCategoryidApiBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhStoreService;

import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.base.BaseViewModel;
import com.bl.sdk.log.Logger;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 特价页
 */

public class QhFavourableVM extends BaseViewModel {
    private final String TAG = "QhFavourableVM";
    /**
     * Zero-based page index sent with each goods search. requestGoods adds one after every
     * successful response, so repeated calls fetch successive pages until setPageNo resets it.
     */
    private int pageNo = 0;
    /**
     * Goods per search page. Brand lookups ignore it and always ask for 999 rows in a single page.
     */
    private int pageSize = 24;
    /**
     * Store whose codes go into every query. It is taken from QhAppContext at construction, and
     * setBean ignores null, so once it is non-null it stays non-null. Most public requests return
     * at once while it is null.
     */
    private QhStoreInfoBean bean;
    /**
     * True when the last parsed cart query gave zero or fewer goods; it starts true.
     */
    public ObservableBoolean isGoodsEmpty;

    /**
     * Cart order total as text, copied from orderPay; it starts as "0.0".
     */
    public ObservableField<String> totalValue;
    public ObservableInt totalGoodsNumber;

    /**
     * Stays at -1 until a cart query reads a value for it.
     */
    public ObservableDouble freeFreightMoney;//免运费

    /**
     * Goods from all cart groups, flattened into one list. It is rebuilt on each successful cart
     * query and read by getCartGoodsNum.
     */
    private List<QhCartGoodsBean> cartlist;

    /**
     * This class only clears the flag when the goods chain ends; setRequestForGoods is the only
     * member here that can set it true.
     */
    private boolean isRequestForGoods = false;//是否正在请求特价商品

    /**
     * One event instance is reused for every goods result, and each post replaces its list.
     */
    private QhCategoryEvent qhCategoryEvent;
    /**
     * Shared bus taken from BaseActivity at construction. Every result in this class is delivered
     * through it.
     */
    private EventBus eventBus;

    public QhFavourableVM() {
        bean = QhAppContext.getCurrentStore();
        cartlist = new ArrayList<>();
        isGoodsEmpty = new ObservableBoolean(true);
        totalValue = new ObservableField<>("0.0");
        totalGoodsNumber = new ObservableInt(0);
        freeFreightMoney = new ObservableDouble(-1);

        qhCategoryEvent = new QhCategoryEvent();
        eventBus = BaseActivity.eventBus;
    }

    /**
     * 根据关键字获取商品信息
     */
    public void getKeyGoods(String key, String q, String othersort) {
        // q is appended directly after "saleStockStatus:*", so extra clauses need their own
        // leading " AND ". For example, q " AND brandSid:7" gives "...saleStockStatus:* AND
        // brandSid:7", and an empty q leaves the query as it is. key is sent separately as the
        // keyword.
        if (bean == null) return;
        String s = "shopCode:" + bean.getStoreCode() + " AND storeCode:" + bean.getShopCode()
                + " AND channelSid:" + 1 + " AND marketOn:1 AND saleStockStatus:*" + q;

        QhGoodsOfCategoryidApiBuilder builder = (QhGoodsOfCategoryidApiBuilder) QhStoreService.getInstance().getRequestBuilder(QhStoreService.REQUEST_GOODS_OF_CATEGORY_API);
        // othersort is appended directly after "saleStockStatus desc", so stock status is always
        // the first sort key. A second key needs its own leading comma, as in ",salePrice asc".
        // pageNo and pageSize are sent as strings.
        BLSRequest request = builder.setFl("sid,basePrice,salePrice,salesName,pic_10005,brandSid,brandCnName,brandEnName,limitBuySum,limitBuyPersonSum,saleStockSum,saleStockStatus")
                .setPageNo(pageNo + "").setPageSize(pageSize + "").setKw(key).setPageSort("saleStockStatus desc" + othersort).setQ(s).build();
        requestGoods(request);

    }

    /**
     * Runs a goods search and hands a success on to afterGetGoods. On failure it posts the shared
     * category event with a null list and clears the flag, so subscribers see null for a failed or
     * empty page.
     */
    private void requestGoods(BLSRequest request){
        getDataPromise(QhStoreService.getInstance(), request).then(new IBLPromiseResultHandler<Object, Object>() {

            @Override
            public Object onResult(Object response) {
                Logger.i("QhFavourableVM", "requestGoods then" + response.toString());
                // The counter moves on before parsing, so an empty or unparseable page still
                // counts as fetched, and the next call asks for the following page.
                pageNo++;
                afterGetGoods(response.toString());
                return null;
            }

        }).except(new IBLPromiseResultHandler<Object, Object>() {
            @Override
            public Object onResult(Object m) {

                Logger.i("QhFavourableVM", "requestGoods except" + m.toString());
                qhCategoryEvent.setList(null);
                eventBus.post(qhCategoryEvent);
                isRequestForGoods = false;
                return null;
            }
        });
    }
    /**
     * 获取一级分类下的所有商品信息
     */
    public void getGoods(String id, String q, String pageSort) {
        // Same query as getKeyGoods with no keyword, plus a pageCat_<id>:* clause that keeps only
        // goods carrying that category field. For example, id "3" adds " AND pageCat_3:*".
        if (bean == null) return;
        String s = "shopCode:" + bean.getStoreCode() + " AND storeCode:" + bean.getShopCode() + " AND pageCat_" + id + ":*"
                + " AND channelSid:" + 1 + " AND marketOn:1 AND saleStockStatus:*" + q;

        QhGoodsOfCategoryidApiBuilder builder = (QhGoodsOfCategoryidApiBuilder) QhStoreService.getInstance().getRequestBuilder(QhStoreService.REQUEST_GOODS_OF_CATEGORY_API);
        // pageSort follows "saleStockStatus desc" with no separator, so it must start with a comma
        // when it adds a key.
        BLSRequest request = builder.setFl("sid,basePrice,salePrice,salesName,pic_10005,brandSid,brandCnName,brandEnName,limitBuySum,limitBuyPersonSum,saleStockSum,saleStockStatus")
                .setPageNo(pageNo + "").setPageSize(pageSize + "").setPageSort("saleStockStatus desc" + pageSort).setQ(s).build();
        requestGoods(request);

    }

    /**
     * Reads the content array as goods beans. A non-empty list continues to requestPopinfos. An
     * empty list, a null content value, a missing content key or bad JSON posts a null list and
     * clears the flag.
     */
    private void afterGetGoods(String response) {
        try {
            JSONObject object = new JSONObject(response);
            List<QhGoodsInfoBean> list = new Gson().fromJson(object.getString("content"), new TypeToken<List<QhGoodsInfoBean>>() {
            }.getType());

            if (list != null && list.size() > 0) {
                requestPopinfos(list);
            } else {
                qhCategoryEvent.setList(null);
                eventBus.post(qhCategoryEvent);
                isRequestForGoods = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            qhCategoryEvent.setList(null);
            eventBus.post(qhCategoryEvent);
            isRequestForGoods = false;
        }
    }

    /**
     * 请求商品定时抢购价
     */
    private void requestSalePrice(List<QhGoodsInfoBean> list) {
        //bean为空就不去请求商品的价格
        if (bean == null) {
            isRequestForGoods = false;
            return;
        }
        // Price lookup parameters: the store type as bizId and the store code as shopId.
        Map<String, Object> params = new HashMap<>();
        params.put("bizId", bean.getStoreType());
        params.put("shopId", bean.getStoreCode());
        // Joins the sids with commas and no trailing comma. For example, sids 11, 12 and 13 give
        // "11,12,13", and a one-item list gives just "11".
        StringBuilder goodsSid = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            goodsSid.append(list.get(i).getSid());
            if (i != list.size() - 1) {
                goodsSid.append(",");
            }
        }
        params.put("goodsSid", goodsSid.toString());
        // Success and error both post the same list. If the price lookup fails, the goods still
        // carry their search prices and any popinfos already attached.
        ApiManager.queryQhApi("/h5-web/kdj/product/real/price.html", params, new ApiCallback<List<QhGoodsLimitPriceBean>>() {
            @Override
            public void onSuccess(List<QhGoodsLimitPriceBean> t) {
                // Only records whose priceType equals "12" change a price. Each one writes its
                // salePrice into the first goods bean with the same sid, so a later record for
                // that sid overwrites an earlier one.
                if (t != null && t.size() > 0) {
                    for (int i = 0; i < t.size(); i++) {
                        QhGoodsLimitPriceBean limitBean = t.get(i);

                        //定时抢购价
                        if (TextUtils.equals("12", limitBean.getPriceType())) {
                            for (int m = 0; m < list.size(); m++) {
                                QhGoodsInfoBean qhGoodsInfoBean = list.get(m);
                                if (TextUtils.equals(qhGoodsInfoBean.getSid(), limitBean.getGoodsSid())) {
                                    qhGoodsInfoBean.setSalePrice(limitBean.getSalePrice());
                                    break;
                                }
                            }
                        }
                    }
                }
                // This is the same list instance that afterPopinfos changed, so it carries both
                // the attached popinfos and the replaced prices.
                qhCategoryEvent.setList(list);
                eventBus.post(qhCategoryEvent);

                isRequestForGoods = false;
            }

            @Override
            public void onError(Exception e) {

                Logger.i(TAG, "requestSalePrice onError: " + e.getMessage());
                qhCategoryEvent.setList(list);
                eventBus.post(qhCategoryEvent);
                isRequestForGoods = false;

            }
        });
    }

    /**
     * 请求商品的 popinfos
     */
    public void requestPopinfos(List<QhGoodsInfoBean> list) {
        //bean为空就不去请求商品的 popinfos
        if (bean == null) {
            isRequestForGoods = false;
            return;
        }
        // Sends the whole goods list together with the store's comSid and store code.
        QhGoodsPopinfosBuilder builder = (QhGoodsPopinfosBuilder) QhGoodsService.getInstance().getRequestBuilder(QhGoodsService.REQUEST_GET_POPINFOS);
        BLSRequest request = builder.setList(list).setBuid(bean.getComSid()).setShopid(bean.getStoreCode()).build();
        getDataPromise(QhGoodsService.getInstance(), request).then(new IBLPromiseResultHandler<Object, Object>() {
            @Override
            public Object onResult(Object response) {

                Logger.i(TAG, "requestPopinfos then" + response.toString());
                // Popinfos are attached before the price request, and that request is what finally
                // posts the list and clears the flag. It runs even when parsing the popinfos hit
                // bad JSON, because afterPopinfos catches JSONException.
                afterPopinfos(list, response.toString());
                requestSalePrice(list);
                return null;
            }
        })
                .except(new IBLPromiseResultHandler<Object, Object>() {
                    @Override
                    public Object onResult(Object response) {
                        Logger.i(TAG, "requestPopinfos except" + response.toString());

                        // A failed popinfos call skips the price lookup but still posts the goods
                        // list, not null, so the page shows the goods without promotions.
                        qhCategoryEvent.setList(list);
                        eventBus.post(qhCategoryEvent);
                        isRequestForGoods = false;

                        return null;
                    }
                });
    }

    /**
     * Changes goodsList in place and posts nothing; the caller continues the chain.
     */
    private void afterPopinfos(List<QhGoodsInfoBean> goodsList, String response) {
        try {
            JSONObject object = new JSONObject(response);
            List<QhGoodsPopinfos> popinfos = new Gson().fromJson(object.getString("list"), new TypeToken<List<QhGoodsPopinfos>>() {}.getType());

            //只把规则类型为 1、2、6、7 的促销信息挂到对应商品上
            for (int i = 0; i < popinfos.size(); i++) {
                QhGoodsPopinfos popinfo = popinfos.get(i);
                if (TextUtils.equals("1", popinfo.getRuletype()) || TextUtils.equals("2", popinfo.getRuletype())
                        || TextUtils.equals("6", popinfo.getRuletype()) || TextUtils.equals("7", popinfo.getRuletype())) {
                    // Each popinfo that qualifies is attached only to the first goods bean whose
                    // sid equals its goodsDetSid. Popinfos that match no goods are dropped.
                    for (int m = 0; m < goodsList.size(); m++) {
                        QhGoodsInfoBean goodsInfoBean = goodsList.get(m);
                        if (TextUtils.equals(popinfo.getGoodsDetSid(), goodsInfoBean.getSid())) {
                            goodsInfoBean.addPopinfos(popinfo);
                            break;
                        }
                    }
                }
            }

        } catch (JSONException e) {
            // On bad JSON or a missing list key, the goods keep only the popinfos attached before
            // the failure.
            e.printStackTrace();
        }
    }

    /**
     * 请求 购物车数据
     */
    public void requestQueryCart() {
        // Without a store, nothing is requested and no basket event is posted.
        if (bean == null) return;
        QhQueryShoppingCartBuilder builder = (QhQueryShoppingCartBuilder) QhCartService.getInstance().getRequestBuilder(QhCartService.REQUEST_SHOPPING_CART_QUERY);
        // The store type and region codes come from QhAppContext.getCurrentStore(), while the shop
        // id comes from bean, so the two can differ after setBean.
        BLSRequest request = builder.setMemberId(QhAppContext.getMemId()).setMember_token(QhAppContext.getMemberToken()).setShoppingCartType(5)
                .setStoreIndustrySid(QhAppContext.getCurrentStore().getStoreType()).setKdjShopId(bean.getStoreCode())
                .setProvince(QhAppContext.getCurrentStore().getProvinceCode()).setCity(QhAppContext.getCurrentStore().getCityCode())
                .setDistrict(QhAppContext.getCurrentStore().getDistrictCode())
                .setSendTypeSid(0).build();
        getDataPromise(QhCartService.getInstance(), request).then(new IBLPromiseResultHandler<Object, Object>() {
            @Override
            public Object onResult(Object response) {
                Logger.i(TAG, "then requestQueryCart:" + response.toString());
                afterQueryCart(response.toString());
                return null;
            }
        }).except(new IBLPromiseResultHandler<Object, Object>() {
            @Override
            public Object onResult(Object response) {
                Logger.i(TAG, "except requestQueryCart:" + response.toString());
                String msg;
                // The failure value may be an Exception or another object; either way it becomes
                // the hint text.
                if (response instanceof Exception) {
                    msg = ((Exception) response).getMessage();
                } else {
                    msg = response.toString();
                }

                QhFavourableBasketEvent basketEvent = new QhFavourableBasketEvent();
                // The hint is blanked when the user is not logged in, so a guest gets an event
                // with an empty message.
                basketEvent.setHintMsg(QhAppContext.isLogin() ? msg : "");
                eventBus.post(basketEvent);

                return null;
            }
        });

    }

    /**
     * Parses the cart response, updates the observable totals, joins the goodsList arrays of every
     * group into cartlist and posts cartlist in a new basket event.
     */
    private void afterQueryCart(String str) {
        Gson gson = new Gson();
        JsonObject jsonObject = gson.fromJson(str, JsonObject.class);
        JsonArray goodsGroupList = null;
        JsonObject resultInfo = jsonObject.getAsJsonObject("resultInfo");
        try {
            goodsGroupList = resultInfo.getAsJsonArray("goodsGroupList");
            JSONObject jsonObject1 = new JSONObject(resultInfo.toString());
            // These fields are set one at a time. If a key is missing, the earlier fields keep
            // their new values and the later ones keep their old values. goodsGroupList is read
            // first, so the goods still come through.
            freeFreightMoney.set(jsonObject1.getDouble("freeFreightMoney"));
            totalGoodsNumber.set(jsonObject1.getInt("totalGoodsNumber"));
            totalValue.set(  ""+ jsonObject1.getDouble("orderPay"));
            Logger.i(TAG, "totalValue= "+totalValue);
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Uses whatever totalGoodsNumber holds after the try, which is the previous value if
        // reading it failed.
        isGoodsEmpty.set(totalGoodsNumber.get() <= 0);
        // cartlist is emptied even when goodsGroupList could not be read, so a response without
        // groups posts an empty list.
        cartlist.clear();
        if (goodsGroupList != null && goodsGroupList.size() > 0) {
            // Groups are joined in order. For example, groups of 2 and 3 goods give a cartlist of
            // 5 entries.
            for (int i = 0; i < goodsGroupList.size(); i++) {
                JsonArray jsonArray = goodsGroupList.get(i).getAsJsonObject().getAsJsonArray("goodsList");
                Gson gson1 = new Gson();
                List<QhCartGoodsBean> list = gson1.fromJson(jsonArray, new TypeToken<List<QhCartGoodsBean>>() {}.getType());
                if (list != null && list.size() > 0) {
                    cartlist.addAll(list);
                }
            }
        }

        QhFavourableBasketEvent basketEvent = new QhFavourableBasketEvent();
        basketEvent.setCartGoodsBeanList(cartlist);
        eventBus.post(basketEvent);
    }

    /**
     * 请求加入购物车
     */
    public void requestAddCart(String goodsId, int goodsNumber) {
        // The cart type is sent here as the string "5", while the cart query sends it as a number.
        if (bean == null) return;
        QhAddShoppingCartBuilder builder = (QhAddShoppingCartBuilder) QhCartService.getInstance().getRequestBuilder(QhCartService.REQUEST_SHOPPING_CART_ADD);

        BLSRequest request = builder.setMemberId(QhAppContext.getMemId()).setShoppingCartType("5")
                .setStoreIndustrySid(QhAppContext.getCurrentStore().getStoreType()).setKdjShopId(bean.getStoreCode())
                .setGoodsId(goodsId).setGoodsNumber(goodsNumber).setType(25)
                .setKdjmerchantID(bean.getShopCode()).build();

        getDataPromise(QhCartService.getInstance(), request).then(new IBLPromiseResultHandler<Object, Object>() {
            @Override
            public Object onResult(Object response) {

                Logger.i(TAG, "then requestAddCart:" + response.toString());
                try {
                    QhFavourableBasketEvent basketEvent = new QhFavourableBasketEvent();

                    JSONObject jsonObject = new JSONObject(response.toString());
                    // Only resultCode "200" counts as success. Success also starts a new cart
                    // query, which later posts its own basket event with the fresh totals.
                    if (TextUtils.equals("200", jsonObject.getString("resultCode"))) {
                        requestQueryCart();

                        basketEvent.setAddCartSuccess(true);
                        basketEvent.setFavourableAddCartSuccess(true);
                    } else {
                        basketEvent.setAddCartSuccess(false);
                        basketEvent.setFavourableAddCartSuccess(false);

                        // The server's resultMsg becomes the hint. If it is missing, the
                        // JSONException skips the post entirely.
                        basketEvent.setHintMsg(jsonObject.getString("resultMsg"));
                    }
                    // This flag is set true whatever the resultCode.
                    basketEvent.setFootprintAddCartSuccess(true);
                    eventBus.post(basketEvent);
                } catch (JSONException e) {
                    // If the response is unparseable or has no resultCode, nothing is posted.
                    e.printStackTrace();
                }
                return null;
            }
        }).except(new IBLPromiseResultHandler<Object, Object>() {
            @Override
            public Object onResult(Object response) {
                Logger.i(TAG, "except requestAddCart:" + response.toString());
                String msg;
                if (response instanceof Exception) {
                    msg = ((Exception) response).getMessage();
                } else {
                    msg = response.toString();
                }
                // Transport failures post an event with only the hint set. Unlike the cart query,
                // the message is kept for guests too.
                QhFavourableBasketEvent basketEvent = new QhFavourableBasketEvent();
                basketEvent.setHintMsg(msg);
                eventBus.post(basketEvent);
                return null;
            }
        });

    }

    /**
     * 请求当前分类的商品品牌
     */
    public void getCategoryIdBrands(String jumpId) {
        // Requests only the brand fields, across up to 999 goods in the category, and only for
        // goods that have a salePrice.
        if (bean == null) return;
        String pageSort = "pageCat_" + jumpId;
        String q = "shopCode:" + bean.getStoreCode() + " AND storeCode:" + bean.getShopCode()
                + " AND pageCat_" + jumpId + ":* AND channelSid:1 AND marketOn:1 AND saleStockStatus:* AND salePrice:*";
        QhGoodsOfCategoryidApiBuilder builder = (QhGoodsOfCategoryidApiBuilder) QhStoreService.getInstance()
                .getRequestBuilder(QhStoreService.REQUEST_GOODS_OF_CATEGORY_API);
        // The category field is the second sort key after a comma. For example, jumpId "5" gives
        // "saleStockStatus desc,pageCat_5".
        BLSRequest request = builder.setFl("brandSid,brandCnName,brandEnName").setPageNo("" + 0).setPageSize("" + 999)
                .setPageSort("saleStockStatus desc," + pageSort).setQ(q)
                .build();
        requestBrands(request);
    }

    /**
     * Each outcome posts a new QhBrandEvent, with a null brand list on failure. Unlike the goods
     * search, it leaves pageNo and the busy flag untouched.
     */
    private void  requestBrands(BLSRequest request){
        getDataPromise(QhStoreService.getInstance(), request)
                .then(new IBLPromiseResultHandler<Object, Object>() {

                    @Override
                    public Object onResult(Object response) {
                        Logger.i(TAG, "requestBrands then" + response.toString());
                        afterGetBrands(response.toString());


                        return null;
                    }

                }).except(new IBLPromiseResultHandler<Object, Object>() {
            @Override
            public Object onResult(Object m) {

                Logger.i(TAG, "requestBrands except" + m.toString());
                QhBrandEvent qhBrandEvent = new QhBrandEvent();
                qhBrandEvent.setBrandList(null);
                eventBus.post(qhBrandEvent);

                return null;
            }
        });
    }

    /**
     * Each brand row is parsed as a goods bean that carries only the brand fields. Repeated brands
     * from different goods are not merged here.
     */
    private void afterGetBrands(String goodsJson) {
        try {
            JSONObject object = new JSONObject(goodsJson);
            List<QhGoodsInfoBean> brandList = new Gson().fromJson(object.getString("content"), new TypeToken<List<QhGoodsInfoBean>>() {}.getType());
            QhBrandEvent qhBrandEvent = new QhBrandEvent();
            qhBrandEvent.setBrandList(brandList);
            eventBus.post(qhBrandEvent);
        } catch (JSONException e) {
            e.printStackTrace();
            QhBrandEvent qhBrandEvent = new QhBrandEvent();
            qhBrandEvent.setBrandList(null);
            eventBus.post(qhBrandEvent);
        }

    }

    /**
     * 根据关键字获取商品品牌
     */
    public void getKeyGoodsBrands(String key) {
        // The same brand lookup as getCategoryIdBrands, but it covers the whole store, is filtered
        // by keyword instead of category, and sorts only by saleStockStatus.
        if (bean == null) return;
        String q = "shopCode:" + bean.getStoreCode() + " AND storeCode:" + bean.getShopCode()
                + " AND channelSid:" + 1 + " AND marketOn:1 AND saleStockStatus:* AND salePrice:*";

        QhGoodsOfCategoryidApiBuilder builder = (QhGoodsOfCategoryidApiBuilder) QhStoreService.getInstance()
                .getRequestBuilder(QhStoreService.REQUEST_GOODS_OF_CATEGORY_API);
        BLSRequest request = builder.setFl("brandSid,brandCnName,brandEnName").setKw(key).setPageNo("" + 0).setPageSize(999 + "")
                .setPageSort("saleStockStatus desc").setQ(q)
                .build();
        requestBrands(request);

    }

    /**
     * 获取商品在购物车中的数量
     */
    public int getCartGoodsNum(String id) {
        // Returns the goodsNumber of the first cart entry with that goods id. It returns 0 when
        // nothing matches or when no cart query has filled cartlist yet.
        int count = 0;
        for (int i = 0; i < cartlist.size(); i++) {
            if (TextUtils.equals(id, cartlist.get(i).getGoodsId())) {
                count = cartlist.get(i).getGoodsNumber();
                break;
            }
        }
        return count;
    }


    /**
     * Null is ignored and the previous store is kept.
     */
    public void setBean(QhStoreInfoBean bean) {
        if (null != bean) {
            this.bean = bean;
        }
    }

    public int getPageNo() {
        return pageNo;
    }

    /**
     * Setting 0 makes the next goods search fetch the first page again.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * 排序的类型
     */
    public void querySortTypeConfig() {
        // Fetches the config entry app_good_sort_type and posts its list of sort types as a
        // QhFavourableEvent of type "1".
        QhGetConfigByKeyBuilder builder = (QhGetConfigByKeyBuilder) QhConfigService.getInstance()
                .getRequestBuilder(QhConfigService.REQUEST_GET_CONFIG_BY_KEY);
        BLSRequest request = builder.setKey("app_good_sort_type").build();
        getDataPromise(QhCartService.getInstance(), request).then(new IBLPromiseResultHandler<Object, Object>() {
            @Override
            public Object onResult(Object response) {

                Logger.i(TAG, "then querySortTypeConfig:" + response.toString());
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(response.toString(), JsonObject.class);
                    if (jsonObject != null && jsonObject.get("value") != null) {
                        // The config value holds JSON with quotes escaped as &quot;, so they are
                        // restored before parsing. If the value is missing, nothing is posted.
                        // Failures are only logged.
                        String value = jsonObject.get("value").getAsString().replaceAll("&quot;", "\"");
                        List<QhSortType> config = gson.fromJson(value, new TypeToken<List<QhSortType>>() {
                        }.getType());
                        QhFavourableEvent event = new QhFavourableEvent();
                        event.setSortTypeList(config);
                        event.setType("1");
                        eventBus.post(event);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                return null;
            }
        }).except(new IBLPromiseResultHandler<Object, Object>() {
            @Override
            public Object onResult(Object response) {
                Logger.i(TAG, "except querySortTypeConfig:" + response.toString());
                return null;
            }
        });
    }


    /**
     * Reports the busy flag, which stays as set until the current goods chain clears it.
     */
    public boolean isRequestForGoods() {
        return isRequestForGoods;
    }

    public void setRequestForGoods(boolean requestForGoods) {
        isRequestForGoods = requestForGoods;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Affects only goods searches built after the call; brand lookups keep 999.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
