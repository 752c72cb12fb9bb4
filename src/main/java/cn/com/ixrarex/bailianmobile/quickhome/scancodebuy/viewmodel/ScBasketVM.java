/*
 * Drives the basket screen with three service calls through SCService: query the cart, edit its
 * items and submit it. Each request is assembled from a request builder and includes the current
 * member id from QhAppContext. No method returns a result; every outcome is posted as a
 * ScBasketEvent on BaseActivity.eventBus. Type 1 carries a cart snapshot, type 4 a successful
 * submit, and type 3 any failure. Query and edit share afterGetCart, which parses the body
 * straight into ScCartBean, while submit first inspects a result code in the body. Edit failures
 * also set an edit flag so subscribers can tell them apart from query or submit failures.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.viewmodel;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScCartBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.event.ScBasketEvent;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.service.SCService;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.service.ScEditCartBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.service.ScQueryCartBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.service.ScSubmitCartBuilder;

import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.base.BaseViewModel;
import com.bl.sdk.log.Logger;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class ScBasketVM extends BaseViewModel {

    private String TAG = ScBasketVM.class.getSimpleName();

    /**
     * Loads the member's cart for one store; on success the subscriber receives a type 1 event
     * with the parsed cart.
     */
    public void requestQueryCart(String storeCode) {
        ScQueryCartBuilder scQueryCartBuilder = (ScQueryCartBuilder) SCService.getInstance().getRequestBuilder(SCService.REQUEST_QUERY_CART);
        BLSRequest request = scQueryCartBuilder
                .setStoreCode(storeCode)
                .setMemberId(QhAppContext.getMemId())
                .build();
        // then receives the raw response, turned into a string; except receives either an
        // Exception or some other failure object.
        getDataPromise(SCService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then " + "requestQueryCart=" + result.toString());
                afterGetCart(result.toString());
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except " + "requestQueryCart=" + result.toString());
                String msg;
                // An Exception contributes its message; any other failure object contributes its
                // toString() text as the event message.
                if (result instanceof Exception) {
                    Exception e = (Exception) result;
                    msg = e.getMessage();
                } else {
                    msg = result.toString();
                }
                ScBasketEvent event = new ScBasketEvent();
                event.setType(3);
                event.setMsg(msg);
                BaseActivity.eventBus.post(event);
                return null;
            }
        });
    }

    /**
     * Parses the whole response into ScCartBean without checking any status field, unlike
     * afterSubmitCart, and posts it as type 1.
     */
    private void afterGetCart(String jData) {

        ScBasketEvent event = new ScBasketEvent();
        event.setType(1);

        Gson gson = new Gson();
        ScCartBean bean = NBSGsonInstrumentation.fromJson(gson, jData, ScCartBean.class);
        event.setBean(bean);
        BaseActivity.eventBus.post(event);
    }

    /**
     * Sends the full item list together with the token; a successful edit is treated like a query
     * and posts the refreshed cart as type 1.
     */
    public void requestEditCart(String tokenId, String storeCode,List<ScCartBean.CartItemsBean> list) {
        ScEditCartBuilder scAddCartBuilder = (ScEditCartBuilder) SCService.getInstance().getRequestBuilder(SCService.REQUEST_EDIT_CART);
        BLSRequest request = scAddCartBuilder
                .setStoreCode(storeCode)
                .setMemberId(QhAppContext.getMemId())
                .setmList(list)
                .setTokenId(tokenId)
                .build();
        getDataPromise(SCService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then " + "requestEditCart=" + result.toString());
                afterGetCart(result.toString());
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except " + "requestEditCart=" + result.toString());
                String msg;
                if (result instanceof Exception) {
                    Exception e = (Exception) result;
                    msg = e.getMessage();
                } else {
                    msg = result.toString();
                }
                ScBasketEvent event = new ScBasketEvent();
                event.setType(3);
                event.setMsg(msg);
                // Distinguishes a failed edit from the other type 3 failures this class posts,
                // which leave the flag unset.
                event.setEditCart(true);
                BaseActivity.eventBus.post(event);
                return null;
            }
        });
    }

    /**
     * Submits the given items with the activity total and token; the server's reply is judged in
     * afterSubmitCart, not by the promise alone.
     */
    public void requestsubmitCart(String tokenId, String activityTotal,List<ScCartBean.CartItemsBean> list) {
        ScSubmitCartBuilder scSubmitCartBuilder = (ScSubmitCartBuilder) SCService.getInstance().getRequestBuilder(SCService.REQUEST_SUBMIT_CART);
        BLSRequest request = scSubmitCartBuilder
                .setActivityTotal(activityTotal)
                .setMemberId(QhAppContext.getMemId())
                .setPkgList(list)
                .setTokenId(tokenId)
                .build();
        getDataPromise(SCService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then " + "requestsubmitCart=" + result.toString());
                afterSubmitCart(result.toString());
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except " + "requestsubmitCart=" + result.toString());
                String msg;
                if (result instanceof Exception) {
                    Exception e = (Exception) result;
                    msg = e.getMessage();
                } else {
                    msg = result.toString();
                }
                ScBasketEvent event = new ScBasketEvent();
                event.setType(3);
                event.setMsg(msg);
                BaseActivity.eventBus.post(event);
                return null;
            }
        });
    }

    /**
     * Decides success from the body: {"resultCode":"200","resultInfo":{...}} posts type 4 with
     * resultInfo attached, while {"resultCode":"500","resultMsg":"x"} posts type 3 with message
     * "x". optString yields an empty string when resultCode is absent, so such a body counts as a
     * failure.
     */
    private void afterSubmitCart(String jData) {
        try {
            ScBasketEvent event = new ScBasketEvent();
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(jData);
            if (TextUtils.equals("200", jsonObject.optString("resultCode"))) {
                event.setType(4);
                // getJSONObject throws when resultInfo is missing, which sends a "200" reply
                // without it to the catch block as a failure.
                JSONObject resultJson = jsonObject.getJSONObject("resultInfo");
                event.setJsonObject(resultJson);
            } else {
                event.setType(3);
                String msg = jsonObject.optString("resultMsg");
                event.setMsg(msg);
            }
            BaseActivity.eventBus.post(event);
        } catch (JSONException e) {
            e.printStackTrace();
            ScBasketEvent event = new ScBasketEvent();
            event.setType(3);
            event.setMsg(e.getMessage());
            BaseActivity.eventBus.post(event);
        }
    }
}
