/*
 * Bridges quick-home code to other CC components through static methods: each one builds a CC
 * addressed to a component name and action. All of them except getUserInfoFromMComponent fire the
 * call with callAsync. getUserInfoFromMComponent calls the login component synchronously, parses
 * the reply with Gson and stores the result in QhAppContext; logout clears that stored value.
 * location turns the location component's reply into a QhLocationEvent on EventBus and writes the
 * region into QhAppConstant. The static weChatAppId, set through setWeChatAppId, is shared state
 * that doShare reads.
 */
package cn.com.ixrarex.bailianmobile.quickhome.component;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhLocationResultBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhServiceCfg;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhUserInfo;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhLocationEvent;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class QhHandleMainCompnentHelper {
    /**
     * Holds null until setWeChatAppId is called; while it is empty, doShare leaves the key out.
     */
    private static String weChatAppId;

    //更新购物车数量
    public static void updateGoodsNumber(int goodsNumber, boolean hasLoopAnim) {
        // Badge text: 0 or below gives "", 100 gives "99+", 7 gives "7". It is sent with the
        // animation flag to BHFragmentComponent's updateNumber without a callback.
        String goodsNumberStr = "";
        if (goodsNumber <= 0) {
            goodsNumberStr = "";
        } else if (goodsNumber > 99) {
            goodsNumberStr = "99+";
        } else {
            goodsNumberStr = "" + goodsNumber;
        }

        CC cc = CC.obtainBuilder("BHFragmentComponent")
                .setActionName("updateNumber")
                .addParam("shoppingNumber", goodsNumberStr)
                .addParam("startAnim", hasLoopAnim)
                .build();
        cc.callAsync(null);
    }

    public static QhUserInfo getUserInfoFromMComponent() {
        QhUserInfo userInfo = null;
        // call() runs synchronously, so the caller blocks until the login component answers.
        CCResult cr = CC.obtainBuilder("LoginComponent").setActionName("actionUserInfo").build().call();
        if (cr != null && cr.getCode() == CCResult.CODE_SUCCESS && cr.getData() != null) {
            try {
                JSONObject jsonObject = cr.getData();
                String serviceCfgStr = jsonObject.optString("serviceCfg");
                String userInfoStr = jsonObject.optString("userInfo");
                Gson gson = new Gson();
                // An absent key gives "", which Gson parses to null. The service config is
                // attached only when the user info itself parsed.
                QhServiceCfg qhServiceCfg = gson.fromJson(serviceCfgStr, QhServiceCfg.class);
                userInfo = gson.fromJson(userInfoStr, QhUserInfo.class);
                if (userInfo != null) {
                    userInfo.setServiceCfg(qhServiceCfg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This runs on every call, so a failed call, missing data or a parse exception stores null
        // and clears any earlier user.
        QhAppContext.setQhUserInfo(userInfo);
        return userInfo;
    }

    public static void logout(Context context) {
        CC cc = CC.obtainBuilder("LoginComponent")
                .setContext(context)
                .setActionName("actionLogoutForResult")
                .build();
        cc.callAsync();

        // Local user info is cleared as soon as the logout request is sent, without waiting for
        // its result.
        QhAppContext.setQhUserInfo(null);
    }

    public static void addOnScrollListener(int scrollOffset) {
        // Forwards the scroll offset to BHFragmentComponent with the fixed type "2005".
        CC cc = CC.obtainBuilder("BHFragmentComponent")
                .setActionName("scrollHomeFragment")
                .addParam("scrolled", scrollOffset)
                .addParam("type", "2005")
                .build();
        cc.callAsync(null);
    }

    public static void gotoLogin() {
        CC cc = CC.obtainBuilder("BHFragmentComponent")
                .setActionName("jumpLogin")
                .build();
        cc.callAsync(null);
    }

    public static void doShare(Context context, String title, String content, String url) {
        // Shares without share details by delegating with null.
        doShare(context, title, content, url, null);
    }

    public static void doShare(Context context, String title, String content, String url, String shareDetails) {
        JSONObject jsonObject = new JSONObject();
        try {
            // weChatAppId and shareDetails are added only when non-empty. A JSONException stops
            // filling the remaining keys, but the share is still sent with whatever was put.
            if (!TextUtils.isEmpty(weChatAppId)) {
                jsonObject.put("weChatAppId", weChatAppId);
            }
            jsonObject.put("title", title);
            jsonObject.put("content", content);
            jsonObject.put("url", url);
            jsonObject.put("flag", "huiShare");
            if(!TextUtils.isEmpty(shareDetails)){
                jsonObject.put("shareDetails", shareDetails);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        CC cc = CC.obtainBuilder("ShareComponent")
                .setActionName("comShare")
                .setContext(context)
                .setParams(jsonObject)
                .build();

        // The callback is empty, so the share outcome is not used.
        cc.callAsync(new IComponentCallback() {
            @Override
            public void onResult(CC cc, CCResult result) {

            }
        });
    }

    public static void location(int requestCode) {
        CC cc = CC.obtainBuilder("LocationComponent")
                .setActionName("getLocation")
                .setTimeout(4000L)
                .build();

        cc.callAsync(new IComponentCallback() {
            @Override
            public void onResult(CC cc, CCResult result) {
                // An event is posted on every outcome, and requestCode lets subscribers match it
                // to their own request.
                QhLocationEvent event = new QhLocationEvent();
                event.setRequestCode(requestCode);
                if (result != null && result.getCode() == CCResult.CODE_SUCCESS && result.getData() != null) {
                    JSONObject jsonObject = result.getData();
                    Gson gson = new Gson();
                    QhLocationResultBean qhLocationResultBean = gson.fromJson(jsonObject.toString(), QhLocationResultBean.class);
                    event.setQhLocationResultBean(qhLocationResultBean);
                    // The global province, city and district are overwritten only when a location
                    // bean was parsed.
                    if (qhLocationResultBean != null) {
                        QhAppConstant.PROVINCE = qhLocationResultBean.getProvince();
                        QhAppConstant.CITY = qhLocationResultBean.getCity();
                        QhAppConstant.DISTRICT = qhLocationResultBean.getDistrict();
                    }
                }
                // The result code is derived after the bean is set, or left unset on failure, so
                // locationResult sees the final event.
                event.setResultCode(QhLocationEvent.locationResult(event));
                EventBus.getDefault().post(event);
            }

        });
    }

    public static void setWeChatAppId(String weChatAppId) {
        QhHandleMainCompnentHelper.weChatAppId = weChatAppId;
    }

    /**
     * Opens the url through WebComponent's startWeb with the activity as context; a JSONException
     * from put skips the call.
     */
    public static void gotoiIxrarexH5(String url,Activity activity){
        JSONObject json=new JSONObject();
        try {
            json.put("url",url);
            CC cc = CC.obtainBuilder("WebComponent")
                    .setContext(activity)
                    .setActionName("startWeb")
                    .setParams(json)
                    .build();
            cc.callAsync();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
