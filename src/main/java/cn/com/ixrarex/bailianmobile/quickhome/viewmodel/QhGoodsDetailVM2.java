/*
 * A view model for a goods detail page whose cart belongs to one store. initVariables reads the
 * launch JSON and fills the store fields, falling back to the current store. It then sends three
 * requests without waiting between them: goods detail, sales count and cart contents. Replies
 * reach the page as EventBus posts and observable fields. The detail reply also starts the
 * discount query and sets the stock and purchase limit that guard adding. Add and reduce choose
 * between add, modify and delete from goodsNum and the cart bean the page supplies. Each success
 * of these re-queries the cart, which rebuilds the totals and the freight hint.
 */
package cn.com.ixrarex.bailianmobile.quickhome.viewmodel;

import android.annotation.SuppressLint;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhFavourableBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhBasketEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhGoodsDetailEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhGoodsDetailMessageEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhGoodsFavourableEvent;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhAddShoppingCartBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhCartService;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhDeleteShoppingCartBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhModifyShoppingCartBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhQueryShoppingCartBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.goods.QhGoodsSaleBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.goods.QhGoodsService;
import cn.com.ixrarex.bailianmobile.quickhome.service.goods.QhQueryFavourableBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.goods.QhQueryGoodsDetailBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;

import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.base.BaseApplication;
import com.bl.sdk.base.BaseViewModel;
import com.bl.sdk.log.Logger;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class QhGoodsDetailVM2 extends BaseViewModel {
    /**
     * Log tag used by every Logger call in this class.
     */
    private final String TAG = "QhGoodsDetailVM";
    //运费提示
    public ObservableField<String> goodsDetailHint = new ObservableField<>("");
    //总价
    public ObservableField<String> totalValue = new ObservableField<>("¥0.0");
    /**
     * Count of all goods in the cart, refreshed by both the modify reply and the cart query reply.
     */
    public ObservableInt totalGoodsNumber = new ObservableInt(0);
    //免运费金额
    public ObservableDouble freeFreightMoney = new ObservableDouble(-1);
    public ObservableField<String> goodsSalesName = new ObservableField<>();
    /**
     * Quantity of this goods in the cart as the page knows it. requestAddCart and
     * requestDeleteCart read it to pick add, modify or delete. It changes only after a modify
     * succeeds or the page's own line is deleted.
     */
    public ObservableInt goodsNum = new ObservableInt(0);
    /**
     * Taken from BaseActivity's static bus when this view model is created; every event below is
     * posted on it.
     */
    private EventBus eventBus = BaseActivity.eventBus;
    /**
     * The store fields here stay null unless initVariables finds a current store; every request
     * builder below reads them.
     */
    private String merchantId;
    private String goodsId;
    private String shopSid;
    private String storeIndustrySid;
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    /**
     * Stock of the goods. It stays 0 until a detail reply sets it, so requestAddCart refuses any
     * add before then.
     */
    private int stor = 0;
    /**
     * Per-person purchase limit; -1 or any value of 0 or less means no limit is enforced.
     */
    private int limitBuyPersonSum = -1;
    /**
     * Cart line for this goods, supplied by the page through setCartGoodsBean. Add and reduce
     * overwrite its goodsNumber before sending it.
     */
    private QhCartGoodsBean cartGoodsBean;

    /**
     * Turned on when stock is 0 or less; nothing in this class turns it back off.
     */
    public ObservableBoolean hasNothing = new ObservableBoolean(false);

    /**
     * Must run before any other request method, since it fills the store fields they all send.
     */
    @Override
    public JSONObject initVariables(String paramJson) {
        Logger.i(TAG, "json=" + paramJson);
        JSONObject goodsObj = null;
        JSONObject storeObj = null;
        try {
            // An empty parameter gives empty objects, so every opt lookup below falls back to its
            // default.
            if (TextUtils.isEmpty(paramJson)) {
                goodsObj = new JSONObject();
                storeObj = new JSONObject();
            } else {
                goodsObj = new JSONObject(paramJson);
                // storeInfo is read back as text and parsed again; when absent, "{}" gives an
                // empty object.
                storeObj = new JSONObject(goodsObj.optString("storeInfo", "{}"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (storeObj == null) {
            storeObj = new JSONObject();
        }

        // goodsId stays null when the parameter could not be parsed.
        if (goodsObj != null) {
            goodsId = goodsObj.optString("goodsId");
        }

        //设置门店信息
        QhStoreInfoBean bean = QhAppContext.getCurrentStore();
        if (bean != null) {
            // Each value comes from storeInfo when that key exists, else from the current store.
            // For example, storeInfo {"shopSid":"A"} gives shopSid "A" and merchantId from the
            // bean's shop code.
            merchantId = storeObj.optString("merchantId", bean.getShopCode());
            shopSid = storeObj.optString("shopSid", bean.getStoreCode());
            storeIndustrySid = storeObj.optString("storeIndustrySid", bean.getStoreType());
            provinceCode = storeObj.optString("provinceCode", bean.getProvinceCode());
            cityCode = storeObj.optString("cityCode", bean.getCityCode());
            districtCode = storeObj.optString("districtCode", bean.getDistrictCode());
        }
        // The three requests are fired back to back without waiting; each reply is handled on its
        // own and can arrive in any order.
        requestQueryGoodsDetail(goodsId);
        requestQueryGoodsSale();
        requestQueryCart();
        // Returns the parsed parameter, or null when it could not be parsed.
        return goodsObj;
    }

    private void requestQueryGoodsSale() {
        QhGoodsSaleBuilder goodsSaleBuilder = (QhGoodsSaleBuilder) QhGoodsService.getInstance().getRequestBuilder(QhGoodsService.REQUEST_GOODS_SALE);
        BLSRequest request = goodsSaleBuilder.setGoodsCode(goodsId)
                .setStoreCode(shopSid)
                .setStoreIndustrySid(storeIndustrySid)
                .build();
        getDataPromise(QhGoodsService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object value) {
                Logger.i(TAG, "then requestQueryGoodsSale = " + value.toString());
                try {
                    JSONObject jsonObject = new JSONObject(value.toString());
                    JSONObject mJsonObject = jsonObject.getJSONObject("data");
                    // saleSum is read as a number and cut to an int, so 12.7 becomes 12. A missing
                    // or zero value posts nothing.
                    int mSaleSum = (int) mJsonObject.optDouble("saleSum", 0);
                    if (mSaleSum != 0) {
                        QhGoodsDetailEvent event = new QhGoodsDetailEvent();
                        // Type "2" marks a sales-count event; the detail reply uses type "1" on
                        // the same event class.
                        event.setType("2");
                        event.setSaleSum(String.valueOf(mSaleSum));
                        eventBus.post(event);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object value) {
                Logger.i(TAG, "except requestQueryGoodsSale = " + value.toString());
                return null;
            }
        });
    }

    /**
     * 根据goodsId查找商品
     *
     * @param goodsId 商品id
     */
    public void requestQueryGoodsDetail(String goodsId) {
        // The goods id comes from the argument, while the store and merchant come from the fields
        // set in initVariables.
        QhQueryGoodsDetailBuilder goodsDetBuilder = (QhQueryGoodsDetailBuilder) QhGoodsService.getInstance().getRequestBuilder(QhGoodsService.REQUEST_QUERY_GOODS_DETAIL);
        //请求输入参数的整合、并构造出
        BLSRequest request = goodsDetBuilder.setGoodsSid(goodsId)
                .setStoreId(shopSid)
                .setMerchantId(merchantId)
                .setInfoType(1)
                .build();
        getDataPromise(QhGoodsService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object value) {
                // The raw reply text is parsed by afterGetGoodsDetail; a failure is only logged.
                afterGetGoodsDetail(value.toString());
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object value) {
                Logger.i(TAG, "except goodsDetail = " + value.toString());
                return null;
            }
        });
    }

    /**
     * 获得商品详情数据
     *
     * @param goodsDetailInfo 要显示的商品详情数据
     */
    private void afterGetGoodsDetail(String goodsDetailInfo) {
        Logger.i(TAG, "goodsDetailInfo = " + goodsDetailInfo);
        Gson gson = new Gson();
        // Gson returns null for empty text, which the check below turns into an early return with
        // no event.
        JsonObject goodsDetailObj = gson.fromJson(goodsDetailInfo, JsonObject.class);
        //当验证出参没有得到成功的值时
        if (goodsDetailObj == null) {
            return;
        }
        QhGoodsDetailEvent event = new QhGoodsDetailEvent();
        event.setType("1");
        //获取商品详情成功后 获取优惠信息
        requestQueryFavourable(goodsDetailObj);

        //获取图片
        List<String> goodsPicture = new ArrayList<>();
        JsonArray pictureArray = goodsDetailObj.getAsJsonArray("pictures");
        if (pictureArray != null && pictureArray.size() > 0) {
            for (int i = 0; i < pictureArray.size(); i++) {
                // Each picture entry must be an object holding a url string; the order of the
                // array is kept.
                goodsPicture.add(pictureArray.get(i).getAsJsonObject().get("url").getAsString());
            }
        }
        //获取商品名称
        String goodsSalesName = goodsDetailObj.get("goodsSalesName").getAsString();

        event.setGoodsSalesName(goodsSalesName);
        event.setPromotionPrice(goodsDetailObj.get("promotionPrice").getAsFloat());
        event.setSalePrice(goodsDetailObj.get("salePrice").getAsFloat());
        event.setGoodsPicture(goodsPicture);
        // Stock defaults to "0" when the field is absent or JSON null.
        JsonElement storJE = goodsDetailObj.get("stor");
        String goodsStor = "0";
        if (storJE != null && !storJE.isJsonNull()) {
            goodsStor = storJE.getAsString();
        }
        JsonElement limitBuyPersonSumJE = goodsDetailObj.get("limitBuyPersonSum");
        String goodsLimit = "-1";
        if (limitBuyPersonSumJE != null && !limitBuyPersonSumJE.isJsonNull()) {
            goodsLimit = limitBuyPersonSumJE.getAsString();
        }

        // A value that cannot be parsed leaves stor at its previous value.
        if (!TextUtils.isEmpty(goodsStor) && !TextUtils.equals("null", goodsStor)) {
            try {
                stor = Integer.parseInt(goodsStor);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // "-1" is skipped, which leaves limitBuyPersonSum unchanged; a value that cannot be parsed
        // resets it to -1.
        if (!TextUtils.isEmpty(goodsLimit) && !TextUtils.equals("null", goodsLimit) && !TextUtils.equals("-1", goodsLimit)) {
            try {
                limitBuyPersonSum = Integer.parseInt(goodsLimit);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                limitBuyPersonSum = -1;
            }
        }

        // Zero or negative stock, including the default "0" for a missing field, marks the goods
        // as unavailable.
        if (stor <= 0) {
            hasNothing.set(true);
        }

        // stor and limitBuyPersonSum are updated before this post, so listeners reading the
        // getters get the new values.
        eventBus.post(event);
    }

    /**
     * 获取商品详情成功后 获取优惠
     */
    private void requestQueryFavourable(JsonObject goodsDetailObj) {
        try {
            // goodsSid, the category sid and com.id are required. If any is missing, the outer
            // catch logs it and no discount request is sent.
            long gooodsDetSid = goodsDetailObj.get("goodsSid").getAsLong();
            long categoryid = goodsDetailObj.getAsJsonObject("product").getAsJsonObject("mdmCategory").get("sid").getAsLong();
            long brandSid = -1;
            // Brand and supplier are optional: a missing object or field leaves -1 and the request
            // still goes out.
            try {
                brandSid = goodsDetailObj.getAsJsonObject("product").getAsJsonObject("brand").get("id").getAsLong();
            } catch (Exception e) {
                e.printStackTrace();
            }
            int supplySid = -1;
            try {
                supplySid = goodsDetailObj.getAsJsonObject("supplier").get("id").getAsInt();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String buid = goodsDetailObj.getAsJsonObject("com").get("id").getAsString();

            QhQueryFavourableBuilder favourableBuilder = (QhQueryFavourableBuilder) QhGoodsService.getInstance().getRequestBuilder(QhGoodsService.REQUEST_QUERY_GOODS_FAVOURABLE);
            BLSRequest request = favourableBuilder
                    .setMemberid(1)
                    .setSysid(1103)
                    .setGoodsDetSid(gooodsDetSid)
                    .setBrandSid(brandSid)
                    .setCategoryid(categoryid)
                    .setSupplySid(supplySid)
                    .setBuid(buid)
                    .setShopid(shopSid)
                    .build();

            getDataPromise(QhGoodsService.getInstance(), request).then(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object value) {
                    Logger.i(TAG, "favourable then:" + value.toString());
                    afterGetFavourable(value.toString());
                    return null;
                }
            }).except(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object value) {
                    Logger.i(TAG, "favourable except:" + value.toString());
                    return null;
                }
            });
        } catch (Exception e) {
            // Only the message is logged; the page gets no discount event.
            Logger.e(TAG, e.getMessage());
            return;
        }
    }

    /**
     * 处理优惠信息
     */
    private void afterGetFavourable(String s) {
        Gson gson = new Gson();
        // Empty reply text gives null and nothing is posted.
        JsonObject dataObj = gson.fromJson(s, JsonObject.class);
        if (dataObj == null) {
            return;
        }
        JsonArray dataArray = dataObj.getAsJsonArray("list");
        if (dataArray != null) {
            List<QhFavourableBean> list = new ArrayList<>();
            for (int i = 0; i < dataArray.size(); i++) {
                // Each entry is parsed on its own into a QhFavourableBean.
                QhFavourableBean favourableBean = new Gson().fromJson(dataArray.get(i), QhFavourableBean.class);
                // Only rule types 1, 2, 6 and 7 are kept. For example, entries with types 1, 3 and
                // 6 give a list of two beans.
                if (favourableBean.getRuletype() == 1 || favourableBean.getRuletype() == 2 ||
                        favourableBean.getRuletype() == 6 || favourableBean.getRuletype() == 7) {
                    list.add(favourableBean);
                }
            }
            // No event is posted when no entry matches, so the page keeps whatever it showed
            // before.
            if (list.size() != 0) {
                QhGoodsFavourableEvent event = new QhGoodsFavourableEvent();
                event.setList(list);
                eventBus.post(event);
            }

        }
    }

    /**
     * 请求添加到购物车
     */
    public void requestAddCart() {
        int currGoodsNum = goodsNum.get();
        // The limit check runs first. With a limit of 2 and goodsNum 2, the page gets the message
        // "该商品限购2件" and nothing is sent.
        if (limitBuyPersonSum > 0 && currGoodsNum >= limitBuyPersonSum) {
            QhGoodsDetailMessageEvent event = new QhGoodsDetailMessageEvent();
            event.setMsg("该商品限购" + limitBuyPersonSum + "件");
            eventBus.post(event);
        } else if (currGoodsNum >= stor) {
            QhGoodsDetailMessageEvent event = new QhGoodsDetailMessageEvent();
            event.setMsg("该商品仅剩" + (stor < 0 ? "0" : ("" + stor)) + "件");
            eventBus.post(event);
        } else {
            // If the goods is already in the cart, its line is raised by one through modify, which
            // needs cartGoodsBean set. Otherwise one unit is added as a new line.
            if (goodsNum.get() > 0) {
                cartGoodsBean.setGoodsNumber(goodsNum.get() + 1);
                requestModifyCart(cartGoodsBean);
            } else {
                // With goodsNum 0 and no existing line, a fresh line with quantity 1 is requested.
                requestAddCart(goodsId, 1);
            }
        }
    }

    /**
     * 添加商品到购物车
     *
     * @param goodsId 商品id
     */
    public void requestAddCart(String goodsId, int goodsNumber) {
        QhAddShoppingCartBuilder builder = (QhAddShoppingCartBuilder) QhCartService.getInstance().getRequestBuilder(QhCartService.REQUEST_SHOPPING_CART_ADD);
        BLSRequest request = builder
                .setMemberId(QhAppContext.getMemId())
                .setShoppingCartType("5")
                .setStoreIndustrySid(storeIndustrySid)
                .setKdjShopId(shopSid)
                .setGoodsId(goodsId)
                .setGoodsNumber(goodsNumber)
                .setType(25)
                .setKdjmerchantID(merchantId)
                .build();

        // The reply is parsed with org.json; a parse failure is only logged and no basket event is
        // posted.
        getDataPromise(QhCartService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object value) {
                Logger.i(TAG, "then requestAddCart:" + value.toString());
                try {
                    QhBasketEvent basketEvent = new QhBasketEvent();
                    JSONObject object = new JSONObject(value.toString());
                    // Success is resultCode "200" compared as text. Only then is the cart
                    // re-queried to refresh totals and goodsNum sources.
                    if (TextUtils.equals("200", object.getString("resultCode"))) {
                        requestQueryCart();
                        basketEvent.setAddCartSuccess(true);
                        basketEvent.setFavourableAddCartSuccess(true);

                    } else {
                        basketEvent.setAddCartSuccess(false);
                        basketEvent.setFavourableAddCartSuccess(false);
                        basketEvent.setHintMsg(object.getString("resultMsg"));
                    }
                    // The footprint flag is set true whatever the result code, unlike the other
                    // two flags.
                    basketEvent.setFootprintAddCartSuccess(true);
                    eventBus.post(basketEvent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object value) {
                Logger.i(TAG, "except requestAddCart:" + value.toString());
                // The error text is the exception message when the failure is an Exception, else
                // the value's string form.
                String msg;
                if (value instanceof Exception) {
                    msg = ((Exception) value).getMessage();
                } else {
                    msg = value.toString();
                }
                QhGoodsDetailMessageEvent event = new QhGoodsDetailMessageEvent();
                event.setMsg(msg);
                eventBus.post(event);
                return null;
            }
        });
    }

    /**
     * 请求更改购物车数据
     */
    public void requestModifyCart(QhCartGoodsBean goodsBean) {
        // The request carries a single-line goods list built by hand, always marked checked.
        JsonObject goodsObj = new JsonObject();
        goodsObj.addProperty("goodsId", goodsBean.getGoodsId());
        goodsObj.addProperty("goodsLineNbr", goodsBean.getGoodsLineNbr());
        goodsObj.addProperty("goodsNumber", goodsBean.getGoodsNumber());
        goodsObj.addProperty("checked", true);
        goodsObj.addProperty("kdjmerchantID", merchantId);
        goodsObj.addProperty("type", "25");

        JsonArray goodsArray = new JsonArray();
        goodsArray.add(goodsObj);

        QhModifyShoppingCartBuilder modifyCartBuilder = (QhModifyShoppingCartBuilder) QhCartService.getInstance().getRequestBuilder(QhCartService.REQUEST_MODIFY_SHOPPING_CART);
        BLSRequest request = modifyCartBuilder
                .setMemberId(QhAppContext.getMemId())
                .setMember_token(QhAppContext.getMemberToken())
                .setShoppingCartType(5)
                .setStoreIndustrySid(storeIndustrySid)
                .setKdjShopId(shopSid)
                .setProvince(provinceCode)
                .setCity(cityCode)
                .setDistrict(districtCode)
                .setSendTypeSid(0)
                .setGoodsList(goodsArray)
                .setCouponList(null)
                .build();
        getDataPromise(QhCartService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object value) {
                Logger.i(TAG, "then requestModifyCart:" + value.toString());
                try {
                    JSONObject object = new JSONObject(value.toString());
                    // A non-200 result shows resultMsg and stops, so goodsNum and totals keep
                    // their old values.
                    if (!TextUtils.equals("200", object.optString("resultCode"))) {
                        QhGoodsDetailMessageEvent event = new QhGoodsDetailMessageEvent();
                        event.setMsg(object.optString("resultMsg"));
                        eventBus.post(event);
                        return null;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
                // goodsNum takes the bean's number, which the caller already set to the new
                // quantity, so it changes only after success.
                goodsNum.set(goodsBean.getGoodsNumber());
                // Totals are updated from this reply at once; the cart query that follows then
                // rebuilds the freight hint and basket list.
                afterModifyCart(value.toString());
                requestQueryCart();
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object value) {
                Logger.i(TAG, "except requestModifyCart:" + value.toString());
                String msg;
                // Same error-text rule as for adding to the cart.
                if (value instanceof Exception) {
                    msg = ((Exception) value).getMessage();
                } else {
                    msg = value.toString();
                }
                QhGoodsDetailMessageEvent event = new QhGoodsDetailMessageEvent();
                event.setMsg(msg);
                eventBus.post(event);
                return null;
            }
        });
    }

    /**
     * 修改购物车完成后
     */
    @SuppressLint("DefaultLocale")
    private void afterModifyCart(String data) {
        Gson gson = new Gson();
        JsonObject resultObj = gson.fromJson(data, JsonObject.class);
        // Reads totalPrice and totalGoodsNumber from resultInfo; the float price is widened when
        // passed to DoubleUtils.formatPrice.
        JsonObject modifyResultObj = resultObj.getAsJsonObject("resultInfo");
        float orderPay = modifyResultObj.get("totalPrice").getAsFloat();
        totalValue.set("¥" + DoubleUtils.formatPrice(orderPay));
        totalGoodsNumber.set(modifyResultObj.get("totalGoodsNumber").getAsInt());
    }


    /**
     * 减少商品数量，数量为1时从购物车删除
     */
    public void requestDeleteCart() {
        // Does nothing when the page has not set a cart line.
        if (cartGoodsBean != null) {
            // Above 1 the quantity drops by one through modify; for example goodsNum 3 sends a
            // line with quantity 2.
            if (goodsNum.get() > 1) {
                cartGoodsBean.setGoodsNumber(goodsNum.get() - 1);
                requestModifyCart(cartGoodsBean);
            } else {
                // At quantity 1 the line is deleted rather than set to 0. The bean is sent with
                // number 1, and the display shows 0 once the delete succeeds.
                cartGoodsBean.setGoodsNumber(1);
                requestDeleteCart(cartGoodsBean);
            }
        }
    }

    /**
     * 从购物车删除
     *
     * @param goodsBean 购物车商品
     */
    public void requestDeleteCart(QhCartGoodsBean goodsBean) {
        // A null bean sends nothing.
        if (goodsBean != null) {
            List<QhCartGoodsBean> goodsBeanList = new ArrayList<>();
            goodsBeanList.add(goodsBean);
            if (goodsBeanList.isEmpty()) {
                return;
            }
            JsonArray goodsArray = new JsonArray();
            // The bean is turned into JSON with Gson, so every field Gson writes from it goes into
            // the request.
            for (QhCartGoodsBean bean : goodsBeanList) {
                Gson gson = new Gson();
                String goodsStr = gson.toJson(bean);
                JsonObject goodsObj = gson.fromJson(goodsStr, JsonObject.class);
                goodsArray.add(goodsObj);
            }
            QhDeleteShoppingCartBuilder deleteCartBuilder = (QhDeleteShoppingCartBuilder) QhCartService.getInstance().getRequestBuilder(QhCartService.REQUEST_DELETE_SHOPPING_CART);
            BLSRequest request = deleteCartBuilder
                    .setMemberId(QhAppContext.getMemId())
                    .setMember_token(QhAppContext.getMemberToken())
                    .setShoppingCartType(5)
                    .setStoreIndustrySid(storeIndustrySid)
                    .setKdjShopId(shopSid)
                    .setProvince(provinceCode)
                    .setCity(cityCode)
                    .setDistrict(districtCode)
                    .setSendTypeSid(0)
                    .setGoodsList(goodsArray)
                    .setCouponList(null)
                    .build();
            getDataPromise(QhCartService.getInstance(), request).then(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object value) {
                    Logger.i(TAG, "then requestDeleteCart:" + value.toString());
                    // Reference comparison: goodsNum is zeroed only when the deleted bean is the
                    // same object as cartGoodsBean, so deleting another line leaves it as is.
                    if (goodsBean == cartGoodsBean) {
                        goodsNum.set(0);
                    }
                    // The cart is queried again after any reply that reaches this handler, to
                    // refresh totals and the basket list.
                    requestQueryCart();
                    return null;
                }
            }).except(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object value) {
                    Logger.i(TAG, "except requestDeleteCart:" + value.toString());
                    String msg;
                    // Same error-text rule as for adding to the cart.
                    if (value instanceof Exception) {
                        msg = ((Exception) value).getMessage();
                    } else {
                        msg = value.toString();
                    }
                    QhGoodsDetailMessageEvent event = new QhGoodsDetailMessageEvent();
                    event.setMsg(msg);
                    eventBus.post(event);
                    return null;
                }
            });
        }
    }

    /**
     * 请求查询购物车
     */
    public void requestQueryCart() {
        QhQueryShoppingCartBuilder queryCartBuilder = (QhQueryShoppingCartBuilder) QhCartService.getInstance().getRequestBuilder(QhCartService.REQUEST_SHOPPING_CART_QUERY);
        BLSRequest request = queryCartBuilder
                .setMemberId(QhAppContext.getMemId())
                .setMember_token(QhAppContext.getMemberToken())
                .setShoppingCartType(5)
                .setStoreIndustrySid(storeIndustrySid)
                .setKdjShopId(shopSid)
                .setProvince(provinceCode)
                .setCity(cityCode)
                .setDistrict(districtCode)
                .setSendTypeSid(0)
                .build();
        getDataPromise(QhCartService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object value) {
                Logger.i(TAG, "then requestQueryCart:" + value.toString());
                afterQueryCart(value.toString());
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            // A failed cart query is dropped without a message, and the observable fields keep
            // their previous values.
            @Override
            public Object onResult(Object value) {
                return null;
            }
        });
    }

    /**
     * 查询购物车返回后
     */
    private void afterQueryCart(String cartData) {
        Gson gson = new Gson();
        JsonObject resultObj = gson.fromJson(cartData, JsonObject.class);
        JsonObject resultInfoObj = resultObj.getAsJsonObject("resultInfo");
        List<QhCartGoodsBean> list = new ArrayList<>();
        try {
            // Converted to org.json so getDouble and getInt throw on missing keys. Any failure
            // skips the rest of the block, including the freight hint.
            JSONObject object = new JSONObject(resultInfoObj.toString());
            freeFreightMoney.set(object.getDouble("freeFreightMoney"));
            totalGoodsNumber.set(object.getInt("totalGoodsNumber"));
            double orderPay = object.getDouble("orderPay");
            totalValue.set("¥" + DoubleUtils.formatPrice(orderPay));

            // isNull is true for both a missing key and JSON null, so such carts keep an empty
            // list.
            if (!object.isNull("goodsGroupList")) {
                JsonArray goodsGroupArray = resultInfoObj.getAsJsonArray("goodsGroupList");
                if (goodsGroupArray != null && goodsGroupArray.size() > 0) {
                    for (int i = 0; i < goodsGroupArray.size(); i++) {
                        // The goodsList of each group is flattened into one list, keeping group
                        // order.
                        JsonArray goodsArray = goodsGroupArray.get(i).getAsJsonObject().getAsJsonArray("goodsList");
                        Gson gmson = new Gson();
                        Type type = new TypeToken<List<QhCartGoodsBean>>() {
                        }.getType();
                        List<QhCartGoodsBean> cartGoodsBeanList = gmson.fromJson(goodsArray, type);
                        if (cartGoodsBeanList != null && cartGoodsBeanList.size() > 0) {
                            list.addAll(cartGoodsBeanList);
                        }
                    }
                }
            }
            // Runs after freeFreightMoney is set above, since the hint reads it.
            updateOrderPayInfo(orderPay, list);
            Logger.i(TAG, "totalValue= " + totalValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The basket event is posted even when parsing failed, carrying whatever lines were
        // collected, possibly none.
        QhBasketEvent basketEvent = new QhBasketEvent();
        basketEvent.setCartGoodsBeanList(list);
        eventBus.post(basketEvent);
    }

    /**
     * 更新购物车页面订单支付信息
     *
     * @param list 购物车商品集合list
     */
    private void updateOrderPayInfo(double totalValue, List<QhCartGoodsBean> list) {
        // The hint has three cases: empty cart, total at or above the threshold, and total below
        // it.
        String hint;
        // BigDecimal is used for an exact comparison and subtraction of the two doubles.
        BigDecimal totalValueBD = new BigDecimal(totalValue);
        BigDecimal freeFreightMoneyBD = new BigDecimal(freeFreightMoney.get());
        //以给定的十进制格式符号规则初始化新的DecimalFormat对象
        DecimalFormat df = new DecimalFormat("0.00");

        // With an empty cart the hint only states the threshold, in the double's default text, for
        // example 49.0.
        if (list == null || list.isEmpty()) {
            hint = "满 " + freeFreightMoney.get() + " 元免首重运费";
        } else {
            // A total equal to the threshold already counts as free delivery.
            if (totalValueBD.compareTo(freeFreightMoneyBD) >= 0) {
                hint = BaseApplication.getInstance().getString(R.string.free_delivery_hint, freeFreightMoney.get());
            } else {
                // Otherwise the shortfall is shown with two decimals; for a threshold of 49 and a
                // total of 30.5 it reads 18.50.
                BigDecimal remainBD = freeFreightMoneyBD.subtract(totalValueBD);
                String remain = df.format(remainBD.doubleValue());
                hint = BaseApplication.getInstance().getString(R.string.need_more_money_free_delivery_hint_2, remain);
            }
        }
        goodsDetailHint.set(hint);
    }

    /**
     * Returns 0 until a detail reply sets the stock.
     */
    public int getStor() {
        return stor;
    }

    /**
     * Must be set before the page adds or reduces while goodsNum is above 0, since those paths
     * change and send this bean.
     */
    public void setCartGoodsBean(QhCartGoodsBean cartGoodsBean) {
        this.cartGoodsBean = cartGoodsBean;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public QhCartGoodsBean getCartGoodsBean() {
        return cartGoodsBean;
    }

    public ObservableInt getGoodsNum() {
        return goodsNum;
    }

    /**
     * -1 means no limit has been read from the detail reply.
     */
    public int getLimitBuyPersonSum() {
        return limitBuyPersonSum;
    }
}
