/*
 * Sends the quick-home shopping cart's server requests and reports each outcome by posting a
 * QhBasketEvent2 to the default EventBus. The requests cover querying the cart, recomputing
 * totals, changing one line, emptying the cart, deleting lines, loading store site resources and
 * submitting the cart. Each public method fills a request builder taken from a service singleton
 * and runs it as a promise. Its success and failure handlers each build an event tagged with a
 * request type, a success flag and any data or message, and nothing is returned to the caller. The
 * class keeps no mutable state, so calls can come in any order. Most cart requests share the same
 * store fields, taken from a QhStoreInfoBean that must not be null because its getters are called
 * directly.
 */
package cn.com.ixrarex.bailianmobile.quickhome.viewmodel;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCouponContentData;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoods;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhReceiverInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSendInfoData;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSubmitCartResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhBasketEvent2;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhCartService;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhDeleteShoppingCartBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhEmptyShoppingCartBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhModifyShoppingCartBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhQueryCartTotalValueBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhQueryShoppingCartBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder.QhConfirmOrderService;
import cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder.QhSubmitCartBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhQuerySiteResourceBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhStoreService;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhResourceHelper;

import com.bl.sdk.base.BaseViewModel;
import com.bl.sdk.log.Logger;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 购物车ViewModel
 */

public class QhBasketVM extends BaseViewModel {

    /**
     * Tag passed to Logger for every log line this view model writes.
     */
    private static final String TAG = "QhBasketVM";

    /**
     * 查询购物车
     *
     * @param memberId        用户ID
     * @param memberToken     用户Token
     * @param qhStoreInfoBean 当前门店信息
     */
    public void requestQueryCart(String memberId, String memberToken, QhStoreInfoBean qhStoreInfoBean) {
        // The builder is fetched from the shared cart service by request key and cast.
        // shoppingCartType 5 and sendTypeSid 0 are fixed values that every cart request in this
        // class repeats, and the store code is sent as kdjShopId.
        QhQueryShoppingCartBuilder builder = (QhQueryShoppingCartBuilder) QhCartService.getInstance().getRequestBuilder(QhCartService.REQUEST_SHOPPING_CART_QUERY);
        BLSRequest request = builder
                .setMemberId(memberId)
                .setMember_token(memberToken)
                .setShoppingCartType(5)
                .setStoreIndustrySid(qhStoreInfoBean.getStoreType())
                .setKdjShopId(qhStoreInfoBean.getStoreCode())
                .setProvince(qhStoreInfoBean.getProvinceCode())
                .setCity(qhStoreInfoBean.getCityCode())
                .setDistrict(qhStoreInfoBean.getDistrictCode())
                .setSendTypeSid(0)
                .build();
        // getDataPromise comes from BaseViewModel. On success the raw response text goes to
        // afterQueryCart, which builds and posts the event, so this handler posts nothing itself.
        getDataPromise(QhCartService.getInstance(), request)
                .then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        Logger.i(TAG, "then requestQueryCart:" + result.toString());
                        afterQueryCart(result.toString());
                        return null;
                    }
                })
                .except(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        Logger.i(TAG, "except requestQueryCart:" + result.toString());
                        String msg;
                        // A failure may arrive as an Exception or as some other object, so the
                        // message comes from getMessage for the first and toString otherwise;
                        // every except handler below uses this same pattern.
                        if (result instanceof Exception) {
                            msg = ((Exception) result).getMessage();
                        } else {
                            msg = result.toString();
                        }
                        // A failed query still posts an event of the query type, with successful
                        // false and the message, so the subscriber can tell which request failed.
                        QhBasketEvent2 basketEvent = new QhBasketEvent2();
                        basketEvent.setEventType(QhBasketEvent2.EVENT_RREQUEST_SHOPPING_CART_QUERY);
                        basketEvent.setSuccessful(false);
                        basketEvent.setMsg(msg);
                        EventBus.getDefault().post(basketEvent);
                        return null;
                    }
                });
    }

    /**
     * 查询购物车的回调
     *
     * @param result 购物车数据
     */
    private void afterQueryCart(String result) {
        // This parse runs outside the try below, so text that isn't a JSON object makes this
        // method throw before any event is posted. A missing resultInfo only yields null here and
        // is dealt with inside the try.
        JsonObject jsonObject = new Gson().fromJson(result, JsonObject.class);
        JsonObject resultInfo = jsonObject.getAsJsonObject("resultInfo");
        JsonArray goodsGroupList = null;

        // The event is marked successful up front because the request itself succeeded; parse
        // problems further down only leave fields unset.
        QhBasketEvent2 basketEvent = new QhBasketEvent2();
        basketEvent.setEventType(QhBasketEvent2.EVENT_RREQUEST_SHOPPING_CART_QUERY);
        basketEvent.setSuccessful(true);
        try {

            // Any exception in this block is caught below, including a missing resultInfo. The
            // event is then still posted as successful, with whatever summary fields were set
            // before the throw. goodsGroupList is read first, so a missing summary field doesn't
            // empty the goods list.
            goodsGroupList = resultInfo.getAsJsonArray("goodsGroupList");
            // All six get calls come before the first setter, so one absent or mistyped key leaves
            // every summary field on the event unset rather than half filled.
            JSONObject jsonObject1 = new JSONObject(resultInfo.toString());

            String freeFreightMoney = jsonObject1.getString("freeFreightMoney");
            String freightRuleDes = jsonObject1.getString("freightRuleDes");
            int totalGoodsNumber = jsonObject1.getInt("totalGoodsNumber");
            String orderPay = jsonObject1.getString("orderPay");
            String orderAmount = jsonObject1.getString("orderAmount");
            String orderDiscount = jsonObject1.getString("orderDiscount");
//找不到所需参数的值时抛异常

            basketEvent.setFreeFreightMoney(freeFreightMoney);
            basketEvent.setFreightRuleDes(freightRuleDes);
            basketEvent.setTotalGoodsNumber(totalGoodsNumber);
            basketEvent.setOrderPay(orderPay);
            basketEvent.setOrderAmount(orderAmount);
            basketEvent.setOrderDiscount(orderDiscount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is one flat list in which real goods are mixed with placeholder beans marked
        // only by goodsName (flag_space, flag_activity, flag_space_delivery), which set spacer,
        // activity header and bottom rows apart from goods.
        List<QhCartGoodsBean> list = new ArrayList<>();
        // 需要展示在顶部的活动商品列表
        List<QhCartGoodsBean> goodsListActivity = new ArrayList<>();
        // 一般商品列表
        List<QhCartGoodsBean> goodsListNormal = new ArrayList<>();
        // With no groups at all the list stays empty and no bottom row is added, so an empty cart
        // is posted as an empty list.
        if (goodsGroupList != null && goodsGroupList.size() > 0) {

            for (int i = 0; i < goodsGroupList.size(); i++) {
                JsonObject goodsGroupJO = goodsGroupList.get(i).getAsJsonObject();
                // A group without goodsList gets null from getAsJsonArray, and Gson returns null
                // for a null element, so such a group is skipped by the check below just like an
                // empty one.
                JsonArray goodsListJA = goodsGroupJO.getAsJsonArray("goodsList");
                List<QhCartGoodsBean> goodsListTemp = new Gson().fromJson(goodsListJA, new TypeToken<List<QhCartGoodsBean>>() {
                }.getType());
                // 是否是 活动 分类

                int popType = 0;
                // popType defaults to 0 when absent, which sends the group to the normal list; any
                // positive value makes it an activity group.
                JsonElement popTypeJE = goodsGroupJO.get("popType");
                if (popTypeJE != null) {
                    // getAsInt needs a numeric value. A popType that is present but not a number
                    // throws here, and because this loop is outside any try, afterQueryCart then
                    // ends without posting.
                    popType = popTypeJE.getAsInt();
                }
                // Groups with no goods add nothing, neither header nor spacer, so spacers only sit
                // between non-empty groups.
                if (goodsListTemp != null && goodsListTemp.size() > 0) {
                    if (popType > 0) {
                        // A flag_space row is placed before every activity header except the
                        // first.
                        if (goodsListActivity.size() > 0) {
                            // 活动间增加空隙
                            QhCartGoodsBean goodsSpace = new QhCartGoodsBean();
                            goodsSpace.setGoodsName("flag_space");
                            goodsListActivity.add(goodsSpace);
                        }
                        // 增加 活动栏
                        QhCartGoodsBean goodsActName = new QhCartGoodsBean();
                        goodsActName.setGoodsName("flag_activity");
                        // 活動描述
                        String groupDes = "";
                        JsonElement groupDesJE = goodsGroupJO.get("groupDes");
                        if (groupDesJE != null) {
                            groupDes = groupDesJE.getAsString();
                        }

                        // The header bean carries popType as a string in type and the group
                        // description in rule, or an empty string when groupDes is absent.
                        goodsActName.setType(popType + "");
                        goodsActName.setRule(groupDes);
                        goodsListActivity.add(goodsActName);
                        // 然后是具体的商品
                        goodsListActivity.addAll(goodsListTemp);
                    } else {
                        // 普通商品列表前增加空隙
                        if (goodsListNormal.size() > 0) {
                            // Normal groups get no header; consecutive normal groups are separated
                            // only by a flag_space row.
                            QhCartGoodsBean goodsSpace = new QhCartGoodsBean();
                            goodsSpace.setGoodsName("flag_space");
                            goodsListNormal.add(goodsSpace);
                        }
                        goodsListNormal.addAll(goodsListTemp);

                    }

                }

            }
            // Activity groups go above all normal groups whatever their order in the response.
            // Example: groups [normal A with 2 goods, popType 3 group B with 1, normal C with 1]
            // give activity = [header 3, B1] and normal = [A1, A2, space, C1]. The final list is
            // header 3, B1, space, A1, A2, space, C1, flag_space_delivery, which is eight rows.
            if (goodsListActivity.size() > 0) {
                list.addAll(goodsListActivity);
            }
            // The divider between the two sections is added only when both sections have rows.
            if (goodsListActivity.size() > 0 && goodsListNormal.size() > 0) {
                // 活动商品列表和普通商品列表间增加空隙
                QhCartGoodsBean goodsSpace = new QhCartGoodsBean();
                goodsSpace.setGoodsName("flag_space");
                list.add(goodsSpace);
            }
            if (goodsListNormal.size() > 0) {
                list.addAll(goodsListNormal);
            }
            // 列表最底部增加一个 空隙格子
            QhCartGoodsBean lastNode = new QhCartGoodsBean();
            // The bottom row is appended whenever the response had at least one group. If every
            // group was empty, it is the only row in the list.
            lastNode.setGoodsName("flag_space_delivery");
            list.add(lastNode);

        }
        // The list is attached even when empty, and the event is posted once, carrying whichever
        // summary fields were read.
        basketEvent.setCartGoodsBeanList(list);
        EventBus.getDefault().post(basketEvent);
    }

    /**
     * 查询购物再结算
     *
     * @param goodsList       商品集合
     * @param memberId        用户ID
     * @param memberToken     用户Token
     * @param qhStoreInfoBean 当前门店信息
     */
    public void requestQueryCartTotalValue(JsonArray goodsList, String memberId, String memberToken, QhStoreInfoBean qhStoreInfoBean) {
        // Uses the same fixed cart values as the query, but this request leaves out
        // storeIndustrySid and adds the caller's goodsList plus the store's shop code as
        // kdjmerchantID.
        QhQueryCartTotalValueBuilder builder = (QhQueryCartTotalValueBuilder) QhCartService.getInstance().getRequestBuilder(QhCartService.REQUEST_SHOPPING_CART_TOTAL_VALUE);
        BLSRequest request = builder
                .setMemberId(memberId)
                .setMember_token(memberToken)
                .setShoppingCartType(5)
                .setKdjShopId(qhStoreInfoBean.getStoreCode())
                .setProvince(qhStoreInfoBean.getProvinceCode())
                .setCity(qhStoreInfoBean.getCityCode())
                .setDistrict(qhStoreInfoBean.getDistrictCode())
                .setSendTypeSid(0)
                .setGoodsList(goodsList)
                .setKdjmerchantID(qhStoreInfoBean.getShopCode())
                .build();
        getDataPromise(QhCartService.getInstance(), request)
                .then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        Logger.i(TAG, "then requestQueryCartTotalValue:" + result.toString());
                        QhBasketEvent2 basketEvent = new QhBasketEvent2();
                        basketEvent.setEventType(QhBasketEvent2.EVENT_REQUEST_SHOPPING_CART_TOTAL_VALUE);
                        basketEvent.setSuccessful(true);
                        try {
                            // The response is read with opt methods, which give an empty string or
                            // 0 for absent keys instead of throwing, so partial totals are still
                            // set. Only unparsable text, or a missing resultInfo (optJSONObject
                            // returns null and the next call throws), ends up in the catch.
                            JSONObject resultJO = new JSONObject(result.toString());
                            JSONObject resultInfoJO = resultJO.optJSONObject("resultInfo");
                            String freeFreightMoney = resultInfoJO.optString("freeFreightMoney");
                            int totalGoodsNumber = resultInfoJO.optInt("totalGoodsNumber");
                            String orderPay = resultInfoJO.optString("orderPay");
                            String orderAmount = resultInfoJO.optString("orderAmount");
                            String orderDiscount = resultInfoJO.optString("orderDiscount");
                            // freightRuleDes is not read here, unlike in afterQueryCart, so this
                            // event carries only the money and count fields.
                            basketEvent.setFreeFreightMoney(freeFreightMoney);
                            basketEvent.setTotalGoodsNumber(totalGoodsNumber);
                            basketEvent.setOrderPay(orderPay);
                            basketEvent.setOrderAmount(orderAmount);
                            basketEvent.setOrderDiscount(orderDiscount);
                        } catch (Exception e) {
                            Logger.e(TAG, e.getMessage());
                        }
                        // Posted as successful even after the catch ran, so a subscriber can
                        // receive a success event with no totals on it.
                        EventBus.getDefault().post(basketEvent);
                        return null;
                    }
                })
                .except(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        Logger.i(TAG, "except requestQueryCartTotalValue:" + result.toString());
                        String msg;
                        if (result instanceof Exception) {
                            msg = ((Exception) result).getMessage();
                        } else {
                            msg = result.toString();
                        }
                        QhBasketEvent2 basketEvent = new QhBasketEvent2();
                        basketEvent.setEventType(QhBasketEvent2.EVENT_REQUEST_SHOPPING_CART_TOTAL_VALUE);
                        basketEvent.setSuccessful(false);
                        basketEvent.setMsg(msg);
                        EventBus.getDefault().post(basketEvent);
                        return null;
                    }
                });
    }

    /**
     * 修改购物车
     *
     * @param goodsBean       修改的商品
     * @param memberId        用户ID
     * @param memberToken     用户Token
     * @param qhStoreInfoBean 当前门店信息
     */
    public void requestModifyCart(QhCartGoodsBean goodsBean, String memberId, String memberToken,
                                  QhStoreInfoBean qhStoreInfoBean) {

        // The loop stops at the first popDetails entry whose popType is "6". A null or empty
        // popDetails leaves the flag false.
        boolean isRequestQueryCart = false;
        // 获取 商品的 活动标记 如果有 6 需要重新查询购物车
        List<QhGoods.QhPopDetail> popDetail = goodsBean.getPopDetails();
        if (popDetail != null && popDetail.size() > 0) {
            for (int i = 0; i < popDetail.size(); i++) {
                if (TextUtils.equals("6", popDetail.get(i).getPopType())) {
                    isRequestQueryCart = true;
                    break;
                }
            }
        }
        // Copied into a final local because the anonymous handler below can only capture
        // effectively final variables, and isRequestQueryCart is reassigned in the loop.
        final boolean finalIsRequestQueryCart = isRequestQueryCart;

        // Exactly one goods entry is sent, built field by field rather than by serializing the
        // whole bean. It is always marked checked, with type "25" and the store's shop code as
        // kdjmerchantID.
        JsonObject szfGoodsJO = new JsonObject();
        szfGoodsJO.addProperty("goodsId", goodsBean.getGoodsId());
        szfGoodsJO.addProperty("goodsLineNbr", goodsBean.getGoodsLineNbr());
        szfGoodsJO.addProperty("goodsNumber", goodsBean.getGoodsNumber());
        szfGoodsJO.addProperty("checked", true);
        szfGoodsJO.addProperty("kdjmerchantID", qhStoreInfoBean.getShopCode());
        szfGoodsJO.addProperty("type", "25");
        JsonArray goodsJA = new JsonArray();
        goodsJA.add(szfGoodsJO);

        QhModifyShoppingCartBuilder builder = (QhModifyShoppingCartBuilder) QhCartService.getInstance().getRequestBuilder(QhCartService.REQUEST_MODIFY_SHOPPING_CART);
        BLSRequest request = builder
                .setMemberId(memberId)
                .setMember_token(memberToken)
                .setShoppingCartType(5)
                .setStoreIndustrySid(qhStoreInfoBean.getStoreType())
                .setKdjShopId(qhStoreInfoBean.getStoreCode())
                .setProvince(qhStoreInfoBean.getProvinceCode())
                .setCity(qhStoreInfoBean.getCityCode())
                .setDistrict(qhStoreInfoBean.getDistrictCode())
                .setSendTypeSid(0)
                .setGoodsList(goodsJA)
                .setCouponList(null)
                .build();
        getDataPromise(QhCartService.getInstance(), request)
                .then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        Logger.i(TAG, "then requestModifyCart:" + result.toString());
                        QhBasketEvent2 basketEvent = new QhBasketEvent2();
                        basketEvent.setEventType(QhBasketEvent2.EVENT_REQUEST_MODIFY_SHOPPING_CART);
                        basketEvent.setSuccessful(true);
                        // The success event carries only the flag worked out above. The response
                        // body is logged but not parsed, so fresh totals have to come from a
                        // separate call such as requestQueryCart or requestQueryCartTotalValue.
                        basketEvent.setRequestQueryCart(finalIsRequestQueryCart);
                        EventBus.getDefault().post(basketEvent);
                        return null;
                    }
                })
                .except(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        Logger.i(TAG, "except requestModifyCart:" + result.toString());
                        String msg;
                        if (result instanceof Exception) {
                            msg = ((Exception) result).getMessage();
                        } else {
                            msg = result.toString();
                        }
                        QhBasketEvent2 basketEvent = new QhBasketEvent2();
                        basketEvent.setEventType(QhBasketEvent2.EVENT_REQUEST_MODIFY_SHOPPING_CART);
                        basketEvent.setSuccessful(false);
                        basketEvent.setMsg(msg);
                        EventBus.getDefault().post(basketEvent);
                        return null;
                    }
                });
    }

    /**
     * 清空购物车
     *
     * @param memberId        用户ID
     * @param memberToken     用户Token
     * @param qhStoreInfoBean 当前门店信息
     */
    public void requestEmptyCart(String memberId, String memberToken, QhStoreInfoBean qhStoreInfoBean) {
        // Sends the same store fields as the query and no goods list.
        QhEmptyShoppingCartBuilder builder = (QhEmptyShoppingCartBuilder) QhCartService.getInstance().getRequestBuilder(QhCartService.REQUEST_EMPTY_SHOPPING_CART);
        BLSRequest request = builder
                .setMemberId(memberId)
                .setMember_token(memberToken)
                .setShoppingCartType(5)
                .setStoreIndustrySid(qhStoreInfoBean.getStoreType())
                .setKdjShopId(qhStoreInfoBean.getStoreCode())
                .setProvince(qhStoreInfoBean.getProvinceCode())
                .setCity(qhStoreInfoBean.getCityCode())
                .setDistrict(qhStoreInfoBean.getDistrictCode())
                .setSendTypeSid(0)
                .build();
        getDataPromise(QhCartService.getInstance(), request)
                .then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        Logger.i(TAG, "then requestEmptyCart:" + result.toString());
                        // The body is only logged; a successful empty reports no cart data back.
                        QhBasketEvent2 basketEvent = new QhBasketEvent2();
                        basketEvent.setEventType(QhBasketEvent2.EVENT_REQUEST_EMPTY_SHOPPING_CART);
                        basketEvent.setSuccessful(true);
                        EventBus.getDefault().post(basketEvent);
                        return null;
                    }
                })
                .except(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        Logger.i(TAG, "except requestEmptyCart:" + result.toString());
                        String msg;
                        if (result instanceof Exception) {
                            msg = ((Exception) result).getMessage();
                        } else {
                            msg = result.toString();
                        }
                        QhBasketEvent2 basketEvent = new QhBasketEvent2();
                        basketEvent.setEventType(QhBasketEvent2.EVENT_REQUEST_EMPTY_SHOPPING_CART);
                        basketEvent.setSuccessful(false);
                        basketEvent.setMsg(msg);
                        EventBus.getDefault().post(basketEvent);
                        return null;
                    }
                });
    }

    /**
     * 删除购物车中的商品
     *
     * @param goodsBean       要删除的商品信息
     * @param memberId        用户ID
     * @param memberToken     用户Token
     * @param qhStoreInfoBean 当前门店信息
     */
    public void requestDeleteCart(QhCartGoodsBean goodsBean, String memberId, String memberToken, QhStoreInfoBean qhStoreInfoBean) {
        // A null bean is ignored silently, with no request and no event.
        if (goodsBean != null) {
            List<QhCartGoodsBean> goodsBeanList = new ArrayList<>();
            goodsBeanList.add(goodsBean);
            requestDeleteCart(goodsBeanList, memberId, memberToken, qhStoreInfoBean);
        }
    }

    /**
     * 删除购物车商品
     *
     * @param goodsBeanList   要删除的商品信息
     * @param memberId        用户ID
     * @param memberToken     用户Token
     * @param qhStoreInfoBean 当前门店信息
     */
    public void requestDeleteCart(List<QhCartGoodsBean> goodsBeanList, String memberId, String memberToken, QhStoreInfoBean qhStoreInfoBean) {
        // A null or empty list returns without a request or an event, so a subscriber waiting for
        // a delete result receives nothing.
        if (goodsBeanList != null && !goodsBeanList.isEmpty()) {
            JsonArray goodsList = new JsonArray();
            for (QhCartGoodsBean goodsBean : goodsBeanList) {
                // Each bean becomes a JsonObject through a Gson round trip. Every field Gson
                // serializes is sent, and null fields are left out under Gson's default settings.
                String goodsJsonStr = new Gson().toJson(goodsBean);
                JsonObject goodsJsonObj = new Gson().fromJson(goodsJsonStr, JsonObject.class);
                goodsList.add(goodsJsonObj);
            }
            QhDeleteShoppingCartBuilder builder = (QhDeleteShoppingCartBuilder) QhCartService.getInstance().getRequestBuilder(QhCartService.REQUEST_DELETE_SHOPPING_CART);
            BLSRequest request = builder
                    .setMemberId(memberId)
                    .setMember_token(memberToken)
                    .setShoppingCartType(5)
                    .setStoreIndustrySid(qhStoreInfoBean.getStoreType())
                    .setKdjShopId(qhStoreInfoBean.getStoreCode())
                    .setProvince(qhStoreInfoBean.getProvinceCode())
                    .setCity(qhStoreInfoBean.getCityCode())
                    .setDistrict(qhStoreInfoBean.getDistrictCode())
                    .setSendTypeSid(0)
                    .setGoodsList(goodsList)
                    .setCouponList(null)
                    .build();
            getDataPromise(QhCartService.getInstance(), request)
                    .then(new IBLPromiseResultHandler() {
                        @Override
                        public Object onResult(Object result) {
                            Logger.i(TAG, "then requestDeleteCart:" + result.toString());
                            // As with modify, the body is not parsed and the event only reports
                            // success.
                            QhBasketEvent2 basketEvent = new QhBasketEvent2();
                            basketEvent.setEventType(QhBasketEvent2.EVENT_REQUEST_DELETE_SHOPPING_CART);
                            basketEvent.setSuccessful(true);
                            EventBus.getDefault().post(basketEvent);
                            return null;
                        }
                    })
                    .except(new IBLPromiseResultHandler() {
                        @Override
                        public Object onResult(Object result) {
                            Logger.i(TAG, "except requestDeleteCart:" + result.toString());
                            String msg;
                            if (result instanceof Exception) {
                                msg = ((Exception) result).getMessage();
                            } else {
                                msg = result.toString();
                            }
                            QhBasketEvent2 basketEvent = new QhBasketEvent2();
                            basketEvent.setEventType(QhBasketEvent2.EVENT_REQUEST_DELETE_SHOPPING_CART);
                            basketEvent.setSuccessful(false);
                            basketEvent.setMsg(msg);
                            EventBus.getDefault().post(basketEvent);
                            return null;
                        }
                    });
        }
    }

    /**
     * 查询门店资源数据
     *
     * @param shopId     门店ID
     * @param resourceId 资源类型ID
     */
    public void requestSiteResource(String shopId, String resourceId) {
        // This request uses the store service rather than the cart service, with status fixed at
        // 4.
        QhQuerySiteResourceBuilder builder = (QhQuerySiteResourceBuilder) QhStoreService.getInstance().getRequestBuilder(QhStoreService.REQUEST_QUERY_SITE_RESOURCE);
        BLSRequest request = builder
                .setShopId(shopId)
                .setResourceId(resourceId)
                .setStatus(4)
                .build();
        getDataPromise(QhStoreService.getInstance(), request)
                .then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        Logger.i(TAG, "then site resource:" + result.toString());
                        // resourceId is captured by both handlers and set on the event, so a
                        // subscriber that asks for several resources can match each result to its
                        // request.
                        afterGetSiteResource(resourceId, result.toString());
                        return null;
                    }
                })
                .except(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        Logger.i(TAG, "except site resource:" + result.toString());
                        String msg;
                        if (result instanceof Exception) {
                            msg = ((Exception) result).getMessage();
                        } else {
                            msg = result.toString();
                        }
                        QhBasketEvent2 event = new QhBasketEvent2();
                        event.setEventType(QhBasketEvent2.EVENT_REQUEST_SIT_RESOURCE);
                        event.setResourceId(resourceId);
                        event.setSuccessful(false);
                        event.setMsg(msg);
                        EventBus.getDefault().post(event);
                        return null;
                    }
                });
    }

    /**
     * 查询门店资源回调
     *
     * @param resourceId         资源 ID
     * @param siteResourceResult 资源数据
     */
    private void afterGetSiteResource(String resourceId, String siteResourceResult) {
        // filterResources is called before the emptiness check below, with whatever fromJson
        // returned.
        QhResourceListBean resourceListBean = new Gson().fromJson(siteResourceResult, QhResourceListBean.class);
        QhResourceHelper.filterResources(resourceListBean); // 对资源进行简单过滤
        QhBasketEvent2 event = new QhBasketEvent2();
        event.setResourceId(resourceId);
        event.setEventType(QhBasketEvent2.EVENT_REQUEST_SIT_RESOURCE);
        // Success is set only when onlineDeployList has entries. Otherwise the event is still
        // posted with the resource ID and type, but without the bean and without any call to
        // setSuccessful.
        if (resourceListBean != null && resourceListBean.getOnlineDeployList() != null && !resourceListBean.getOnlineDeployList().isEmpty()) {
            event.setQhResourceListBean(resourceListBean);
            event.setSuccessful(true);
        }
        EventBus.getDefault().post(event);
    }

    /**
     * 购物车结算（提交购物车）
     *
     * @param goodsList          购物车商品列表
     * @param couponList         优惠券列表
     * @param kdjShopId          门店Code
     * @param memberId           用户ID
     * @param memberToken        用户Token
     * @param storeIndustrySid   门店行业SID
     * @param qhReceiverInfoBean 收件人信息
     * @param qhSendInfoData     配送信息
     */
    public void submitCart(List<QhCartGoodsBean> goodsList, List<QhCouponContentData> couponList, String kdjShopId,
                           String memberId, String memberToken, String storeIndustrySid, QhReceiverInfoBean qhReceiverInfoBean,
                           QhSendInfoData qhSendInfoData) {

        // goodsList must not be null because its size is read directly. Each bean becomes a
        // JsonObject through the same Gson round trip used for delete.
        JsonArray goodsListJA = new JsonArray();
        for (int i = 0; i < goodsList.size(); i++) {
            QhCartGoodsBean cartGoodsBean = goodsList.get(i);
            String cartGoodsBeanJsonStr = new Gson().toJson(cartGoodsBean);
            JsonObject cartGoodsBeanJO = new Gson().fromJson(cartGoodsBeanJsonStr, JsonObject.class);
            goodsListJA.add(cartGoodsBeanJO);
        }

        // A null or empty coupon list leaves couponList as null rather than an empty array.
        JsonArray couponListJA = null;
        if (couponList != null && !couponList.isEmpty()) {
            couponListJA = new JsonArray();
            for (int i = 0; i < couponList.size(); i++) {
                QhCouponContentData couponContentData = couponList.get(i);
                String csouponContentDataJsonStr = new Gson().toJson(couponContentData);
                JsonObject csouponContentDataJO = new Gson().fromJson(csouponContentDataJsonStr, JsonObject.class);
                couponListJA.add(csouponContentDataJO);
            }
        }

        JsonObject addressInfoJO = null;
        // The address block is built only when address, addressId, city, cityName, province and
        // provinceName are all non-empty. defaultFlag, district and districtName are copied
        // without a check, so they may be empty. If any checked field is empty, addressInfo stays
        // null.
        if (qhReceiverInfoBean != null && !TextUtils.isEmpty(qhReceiverInfoBean.getAddress())
                && !TextUtils.isEmpty(qhReceiverInfoBean.getAddressId()) && !TextUtils.isEmpty(qhReceiverInfoBean.getCity())
                && !TextUtils.isEmpty(qhReceiverInfoBean.getCityName()) && !TextUtils.isEmpty(qhReceiverInfoBean.getProvince())
                && !TextUtils.isEmpty(qhReceiverInfoBean.getProvinceName())) {
            addressInfoJO = new JsonObject();
            addressInfoJO.addProperty("address", qhReceiverInfoBean.getAddress());
            addressInfoJO.addProperty("addressId", qhReceiverInfoBean.getAddressId());
            addressInfoJO.addProperty("city", qhReceiverInfoBean.getCity());
            addressInfoJO.addProperty("cityName", qhReceiverInfoBean.getCityName());
            addressInfoJO.addProperty("defaultFlag", qhReceiverInfoBean.getDefaultFlag());
            addressInfoJO.addProperty("district", qhReceiverInfoBean.getDistrict());
            addressInfoJO.addProperty("districtName", qhReceiverInfoBean.getDistrictName());
            addressInfoJO.addProperty("province", qhReceiverInfoBean.getProvince());
            addressInfoJO.addProperty("provinceName", qhReceiverInfoBean.getProvinceName());
        }

        JsonObject sendInfoJO = null;
        // Delivery info needs both sendType and sendTypeSid to be non-empty. The whole bean is
        // then serialized, not only those two fields; otherwise sendInfoData stays null.
        if (qhSendInfoData != null && !TextUtils.isEmpty(qhSendInfoData.getSendType()) && !TextUtils.isEmpty(qhSendInfoData.getSendTypeSid())) {
            String sendInfoJsonStr = new Gson().toJson(qhSendInfoData);
            sendInfoJO = new Gson().fromJson(sendInfoJsonStr, JsonObject.class);
        }

        // Unlike the other requests, this one runs through the confirm-order service's exec
        // instead of getDataPromise. The shop code and industry SID come from parameters rather
        // than from a store bean.
        QhSubmitCartBuilder builder = (QhSubmitCartBuilder) QhConfirmOrderService.getInstance().getRequestBuilder(QhConfirmOrderService.SUBMIT_CART);
        BLSRequest request = builder
                .setGoodsList(goodsListJA)
                .setCouponList(couponListJA)
                .setKdjShopId(kdjShopId)
                .setMemberId(memberId)
                .setMember_token(memberToken)
                .setStoreIndustrySid(storeIndustrySid)
                .setSendInfoData(sendInfoJO)
                .setAddressInfo(addressInfoJO)
                .build();
        QhConfirmOrderService.getInstance().exec(request)
                .then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        Logger.i(TAG, "then submitCart = " + result.toString());
                        QhSubmitCartResponse qhSubmitCartResponse = null;
                        // A body Gson can't parse only prints a stack trace and leaves the
                        // response null.
                        try {
                            qhSubmitCartResponse = new Gson().fromJson(result.toString(), QhSubmitCartResponse.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        QhBasketEvent2 basketEvent = new QhBasketEvent2();
                        // There are three outcomes. A present resultInfo means success. An absent
                        // resultInfo with a non-empty resultMsg means failure with that message.
                        // Any other case, including a null parse result, leaves both the success
                        // flag and the message unset.
                        if (qhSubmitCartResponse != null && qhSubmitCartResponse.getResultInfo() != null) {
                            basketEvent.setSuccessful(true);
                        } else if (qhSubmitCartResponse != null && qhSubmitCartResponse.getResultInfo() == null && !TextUtils.isEmpty(qhSubmitCartResponse.getResultMsg())) {
                            basketEvent.setMsg(qhSubmitCartResponse.getResultMsg());
                            basketEvent.setSuccessful(false);
                        }
                        basketEvent.setEventType(QhBasketEvent2.EVENT_RREQUEST_SUBMIT_CART);
                        // The parsed response, possibly null, is attached in every case so the
                        // subscriber can read the full response.
                        basketEvent.setQhSubmitCartResponse(qhSubmitCartResponse);
                        EventBus.getDefault().post(basketEvent);
                        return null;
                    }
                })
                .except(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        Logger.i(TAG, "except submitCart = " + result.toString());
                        String msg;
                        if (result instanceof Exception) {
                            msg = ((Exception) result).getMessage();
                        } else {
                            msg = result.toString();
                        }
                        // Transport or service failures post the submit event type with the error
                        // message, in the same way as the other except handlers.
                        QhBasketEvent2 basketEvent = new QhBasketEvent2();
                        basketEvent.setEventType(QhBasketEvent2.EVENT_RREQUEST_SUBMIT_CART);
                        basketEvent.setSuccessful(false);
                        basketEvent.setMsg(msg);
                        EventBus.getDefault().post(basketEvent);
                        return null;
                    }
                });
    }
}
