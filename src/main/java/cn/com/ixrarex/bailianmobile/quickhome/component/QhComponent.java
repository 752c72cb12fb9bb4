/*
 * Acts as the quick-home module's entry point on the CC component bus: onCall matches the action
 * string and hands the CC to one private handler, which answers through CC.invokeCallback keyed by
 * the call id. Most handlers answer before returning. They draw on store state in QhAppContext,
 * the qh_history file in app storage, newly built fragments or EventBus posts. Navigation handlers
 * open QhRouter routes when the CC context is an Activity, and two of them first refresh the user
 * info through QhHandleMainCompnentHelper. The cart-count action answers later, from the promise
 * handlers of a QhCartService request.
 */
package cn.com.ixrarex.bailianmobile.quickhome.component;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseApplication;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhToQuickHomeParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhHomeOnHiddenChangedEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhHomeScrollToTopEvent;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.category.BLCategoryFragment;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.QhBasketForBlFragment;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.QhHomeForBlFragment;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhCartService;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhQueryShoppingCartBuilder;

import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.utils.FileUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under the name returned by getName; callers reach each action below by that name plus
 * an action string.
 */
public class QhComponent implements IComponent {
    @Override
    public String getName() {
        return "quickhome";
    }

    @Override
    public boolean onCall(CC cc) {
        // Actions are tested one at a time with equals on the literal, so a null or unknown action
        // name matches none and falls through to the final false.
        String actionName = cc.getActionName();
        //前台功能
        if ("clearHistoricalGoods".equals(actionName)) {
            clearHistoricalGoods(cc);
            return false;
        }
        if ("getHistoricalGoods".equals(actionName)) {
            getHistoricalGoods(cc);
            return false;
        }
        if ("getCurrentStore".equals(actionName)) {
            getCurrentStore(cc);
            return false;
        }
        if ("home_onHiddenChanged".equals(actionName)) {
            home_onHiddenChanged(cc);
            return false;
        }
        if ("getQhCartGoodsNumber".equals(actionName)) {
            getQhCartGoodsNumber(cc);
            // Unlike the other branches this returns true, because this action's callback is sent
            // later from the cart request's promise handlers rather than before onCall returns.
            return true;
        }
        if ("home_scroll2Top".equals(actionName)) {
            home_scroll2Top(cc);
            return false;
        }
        //跳转
        if ("gotoQuickHomeCategory".equals(actionName)) {
            gotoQuickHomeCategory(cc);
            return false;
        }
        if ("gotoQuickFavourable".equals(actionName)) {
            gotoQuickFavourable(cc);
            return false;
        }
        //初始化
        if ("init".equals(actionName)) {
            gotoInit(cc);
            return false;
        }
        //跳转
        if ("goHome".equals(actionName)) {
            gotoHome(cc);
            return false;
        }
        //tab页获取
        if ("getQhBasketForBlFragment".equals(actionName)) {
            // All three tab-fragment actions share one handler, which switches on the action name
            // again to pick the fragment.
            getForBlFragment(cc);
            return false;
        }
        //tab页获取
        if ("getQhHomeForBlFragment".equals(actionName)) {
            getForBlFragment(cc);
            return false;
        }
        //tab页获取
        if ("getQhCategoryForBlFragment".equals(actionName)) {
            getForBlFragment(cc);
            return false;
        }

        //路由跳转
        if ("navigate".equals(actionName)) {
            // navigate returns false on every path, after it has already invoked the callback.
            return navigate(cc);
        }
        return false;
    }


    /**
     * optString gives "" for an absent key, so path and param are never null. For "/home" the raw
     * param is wrapped as tab 0 data in a QhToQuickHomeParams JSON before routing, while other
     * paths pass param unchanged. A null or non-Activity context sends an error result and returns
     * early.
     */
    private boolean navigate(CC cc) {
        try {
            JSONObject paramObj = cc.getParams();
            if (paramObj != null) {
                String path = paramObj.optString("path");
                String param = paramObj.optString("param");
                Context context = cc.getContext();
                if (context != null && context instanceof Activity) {
                    if ("/home".equals(path)) {
                        param = new QhToQuickHomeParams.Builder().specifyTab(0, param).buildJson();
                    }
                    QhRouter.navigate((Activity)context, path, param);
                } else {
                    CC.invokeCallback(cc.getCallId(), CCResult.error("activity为空"));
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after a normal route, after a caught exception and when params are null, so
        // callers see success in all three cases.
        CC.invokeCallback(cc.getCallId(), CCResult.success("success", "success"));
        return false;
    }

    /**
     * Each call builds a new fragment instance. An action name outside the three cases leaves
     * fragment null, and the success result then carries a null "fragment" value.
     */
    private void getForBlFragment(CC cc) {
        Fragment fragment = null;
        switch (cc.getActionName()) {
            case "getQhBasketForBlFragment":
                fragment = new QhBasketForBlFragment();
                break;
            case "getQhHomeForBlFragment":
                fragment = new QhHomeForBlFragment();
                break;
            case "getQhCategoryForBlFragment":
                fragment = new BLCategoryFragment();
                break;
            default:
                break;
        }
        CC.invokeCallback(cc.getCallId(), CCResult.success("fragment", fragment));
    }

    /**
     * Opens map_qh_home on tab 0 with no tab data. When the context is not an Activity nothing
     * opens, but success is still reported.
     */
    private void gotoHome(CC cc) {
        QhToQuickHomeParams.Builder builder = new QhToQuickHomeParams.Builder();
        builder.specifyTab(0, null);
        if (cc.getContext() != null && (cc.getContext() instanceof Activity)) {
            QhRouter.navigate((Activity) cc.getContext(), "map_qh_home", builder.buildJson());
        }
        CC.invokeCallback(cc.getCallId(), CCResult.success("success", "success"));
    }

    /**
     * Passes the networkType param ("" when the key is absent) to QhBaseApplication.initQh. With
     * null params initialisation is skipped, yet success is reported either way.
     */
    private void gotoInit(CC cc) {
        try {
            JSONObject paramObj = cc.getParams();
            if (paramObj != null) {
                String networkType = paramObj.optString("networkType");
                QhBaseApplication.initQh(cc.getContext(), networkType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CC.invokeCallback(cc.getCallId(), CCResult.success("success", "success"));
    }

    private void gotoQuickFavourable(CC cc) {
        // Refreshes the user info stored in QhAppContext before routing; the returned value is not
        // used here.
        QhHandleMainCompnentHelper.getUserInfoFromMComponent();
        Context context = cc.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            JSONObject paramObj = cc.getParams();
            // Null params become an empty object, so the favourable route receives at least "{}".
            if (paramObj == null) {
                paramObj = new JSONObject();
            }
            QhRouter.navigate(activity, "map_qh_favourable", paramObj.toString());
        }
        CC.invokeCallback(cc.getCallId(), CCResult.success("success", "success"));
    }

    private void gotoQuickHomeCategory(CC cc) {
        // Refreshes the user info in QhAppContext first, as gotoQuickFavourable does, before
        // reading the store, tab and tab-data params.
        QhHandleMainCompnentHelper.getUserInfoFromMComponent();
        String errorMsg = null;
        try {
            JSONObject paramObj = cc.getParams();
            if (paramObj != null) {
                String qhStoreInfoBeanJson = paramObj.optString("storeBean");
                String tabId = paramObj.optString("tabId");
                String tabNeedData = paramObj.optString("tabNeedData");
                Gson gson = new Gson();
                // storeBean arrives as a JSON string and is parsed with Gson into the store bean
                // passed to specifyStore.
                QhStoreInfoBean qhStoreInfoBean = gson.fromJson(qhStoreInfoBeanJson, QhStoreInfoBean.class);
                QhToQuickHomeParams.Builder builder = new QhToQuickHomeParams.Builder();

                // Integer.parseInt throws when tabId is missing (optString gives "") or not
                // numeric, such as "2a". The catch then sets the error message and the error
                // result below is sent. With tabId "2", tab 2 is selected.
                String paramString = builder.specifyTab(Integer.parseInt(tabId), tabNeedData)
                        .specifyStore(qhStoreInfoBean)
                        .buildJson();
                Context context = cc.getContext();
                if (context instanceof Activity) {
                    Activity activity = (Activity)context;
                    QhRouter.navigate(activity, "map_qh_home_v2", paramString);
                }
                // A canceled call gets no callback here or in the error path below.
                if (!cc.isCanceled()) {
                    CC.invokeCallback(cc.getCallId(), CCResult.success("success", "success"));
                }
                // The return skips the error callback. That callback is reached only after an
                // exception, or for null params, in which case errorMsg is still null.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorMsg = "gotoQuickHomeCategory failed.";
        }
        if (!cc.isCanceled()) {
            CC.invokeCallback(cc.getCallId(), CCResult.error("message", errorMsg));
        }
    }

    private void home_scroll2Top(CC cc) {
        // Posts the event with goTop true on the default EventBus and reports success without
        // waiting for any subscriber.
        QhHomeScrollToTopEvent event = new QhHomeScrollToTopEvent();
        event.setGoTop(true);
        EventBus.getDefault().post(event);
        CC.invokeCallback(cc.getCallId(), CCResult.success("success", "success"));
    }

    private void getQhCartGoodsNumber(CC cc) {
        String errorMsg = null;
        try {
            JSONObject paramObj = cc.getParams();
            if (paramObj != null) {
                String memberId = paramObj.optString("memberId");
                String memberToken = paramObj.optString("memberToken");
                // Checks run in order: current store, then memberId, then memberToken. The first
                // one missing sets the error message.
                QhStoreInfoBean qhStoreInfoBean = QhAppContext.getCurrentStore();
                if (qhStoreInfoBean == null) {
                    errorMsg = "当前门店为空";
                } else if (TextUtils.isEmpty(memberId)) {
                    errorMsg = "memberId 为空";
                } else if (TextUtils.isEmpty(memberToken)) {
                    errorMsg = "memberToken 为空";
                } else {
                    QhQueryCartProcessor processor = new QhQueryCartProcessor(cc, qhStoreInfoBean, memberId, memberToken);
                    // The request is started and the method returns with no callback of its own;
                    // the processor's handlers send the result.
                    processor.requestQueryCart();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorMsg = "getQhCartGoodsNumber failed.";
        }
        if (!cc.isCanceled()) {
            CC.invokeCallback(cc.getCallId(), CCResult.error("message", errorMsg));
        }
    }

    /**
     * Keeps the CC and the inputs of one cart query so the anonymous promise handlers can reach
     * them when the response arrives.
     */
    static class QhQueryCartProcessor {

        CC cc;
        QhStoreInfoBean qhStoreInfoBean;
        String memberId;
        String memberToken;

        public QhQueryCartProcessor(CC cc, QhStoreInfoBean qhStoreInfoBean,
                                    String memberId, String memberToken) {
            this.cc = cc;
            this.qhStoreInfoBean = qhStoreInfoBean;
            this.memberId = memberId;
            this.memberToken = memberToken;
        }

        public void requestQueryCart(){
            QhQueryShoppingCartBuilder builder = (QhQueryShoppingCartBuilder)QhCartService.getInstance()
                    .getRequestBuilder(QhCartService.REQUEST_SHOPPING_CART_QUERY);
            // The query uses the member credentials plus the store's type, code and province, city
            // and district codes. The constants 5 and 0 go into the cart type and send type.
            BLSRequest request = builder.setMemberId(memberId)
                    .setMember_token(memberToken)
                    .setShoppingCartType(5)
                    .setStoreIndustrySid(qhStoreInfoBean.getStoreType())
                    .setKdjShopId(qhStoreInfoBean.getStoreCode())
                    .setProvince(qhStoreInfoBean.getProvinceCode())
                    .setCity(qhStoreInfoBean.getCityCode())
                    .setDistrict(qhStoreInfoBean.getDistrictCode())
                    .setSendTypeSid(0)
                    .build();
            QhCartService.getInstance().exec(request)
                    .then(new IBLPromiseResultHandler() {
                        @Override
                        public Object onResult(Object value) {
                            Gson gson = new Gson();
                            // The body is parsed with Gson, then resultInfo is copied into an
                            // org.json object to read totalGoodsNumber. When resultInfo is absent,
                            // getAsJsonObject returns null and the toString call throws inside the
                            // try. A missing totalGoodsNumber makes getInt throw. Either way the
                            // catch sends the error result.
                            JsonObject jsonObject = gson.fromJson(value.toString(), JsonObject.class);
                            JsonObject resultInfoObj = jsonObject.getAsJsonObject("resultInfo");
                            try {
                                JSONObject resultInfo = new JSONObject(resultInfoObj.toString());
                                int totalGoodsNumber = resultInfo.getInt("totalGoodsNumber");
                                String goodsNumberStr = "";
                                // Badge text: 0 or below gives "", 150 gives "99+", 42 gives "42".
                                // This is the same rule as updateGoodsNumber in
                                // QhHandleMainCompnentHelper.
                                if (totalGoodsNumber <= 0) {
                                    goodsNumberStr = "";
                                } else if (totalGoodsNumber > 99) {
                                    goodsNumberStr = "99+";
                                } else {
                                    goodsNumberStr = "" + totalGoodsNumber;
                                }
                                if (!cc.isCanceled()) {
                                    JSONObject paramMap = new JSONObject();
                                    paramMap.put("shoppingNumber", goodsNumberStr);
                                    // This path always reports startAnim as false.
                                    paramMap.put("startAnim", false);
                                    CC.invokeCallback(cc.getCallId(), CCResult.success(paramMap));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                if (!cc.isCanceled()) {
                                    CC.invokeCallback(cc.getCallId(), CCResult.error("message", "未查询到购物车商品数据"));
                                }
                            }

                            return null;
                        }
                    }).except(new IBLPromiseResultHandler() {
                        @Override
                        public Object onResult(Object value) {
                            String errorMsg = null;
                            // The failure value becomes the error message: an Exception's
                            // getMessage, otherwise the value's toString.
                            if (value instanceof Exception) {
                                errorMsg = ((Exception)value).getMessage();
                            } else {
                                errorMsg = value.toString();
                            }
                            if (!cc.isCanceled()) {
                                CC.invokeCallback(cc.getCallId(), CCResult.error("message", errorMsg));
                            }
                            return null;
                        }
                    });
        }
    }


    private void home_onHiddenChanged(CC cc) {
        // With null params no event is posted, but success is still reported below.
        JSONObject paramObj = cc.getParams();
        if (paramObj != null) {
            try {
                // optBoolean gives false when "hidden" is absent or not a boolean, so a missing
                // flag posts an event with hidden false.
                boolean hide = paramObj.optBoolean("hidden");
                QhHomeOnHiddenChangedEvent event = new QhHomeOnHiddenChangedEvent();
                event.setHidden(hide);
                EventBus.getDefault().post(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        CC.invokeCallback(cc.getCallId(), CCResult.success("success", "success"));
    }

    private void getCurrentStore(CC cc) {
        JSONObject jsonObject = new JSONObject();
        try {
            Gson gson = new Gson();
            QhStoreInfoBean storeInfoBean = QhAppContext.getCurrentStore();
            // Gson serialises a null current store as the text "null", so the key is present even
            // when no store is set.
            jsonObject.put("currentStore", gson.toJson(storeInfoBean));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CC.invokeCallback(cc.getCallId(), CCResult.success(jsonObject));
    }

    private void getHistoricalGoods(CC cc) {
        JSONObject jsonObject = new JSONObject();
        // getFilesDir is read from the CC context, so this action needs a non-null context.
        File file = new File(cc.getContext().getFilesDir(), "qh_history");
        // When qh_history is not a regular file, the result is an empty JSON object without the
        // "HistoricalGoods" key.
        if (file.isFile()) {
            try {
                String his = FileUtils.readStringFromFile(file);
                jsonObject.put("HistoricalGoods", his);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        CC.invokeCallback(cc.getCallId(), CCResult.success(jsonObject));
    }

    private void clearHistoricalGoods(CC cc) {
        File file = new File(cc.getContext().getFilesDir(), "qh_history");
        // Empties qh_history by overwriting it with "" (append false) instead of deleting it, so a
        // later getHistoricalGoods still finds a file and returns "".
        FileUtils.writeStringToFile(file.getPath(), "", false);
        CC.invokeCallback(cc.getCallId(), CCResult.success("success", "success"));
    }

}
