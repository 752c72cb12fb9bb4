/*
 * Loads three remote config entries by key through QhQueryConfigByKeyRequest and stores the parsed
 * results in app-wide state. Each reply is a JSON object whose "value" field is a string holding
 * JSON with quotes escaped as &quot;, so the handler unescapes it before parsing. The returned
 * calls are not registered through putApiCall. Errors are only printed, and stored state is left
 * unchanged on failure.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.apiservice.config.QhQueryConfigByKeyRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.bean.config.QhCashierUnsupportPaymentConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreType;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.lang.reflect.Type;
import java.util.List;

public class QhConfigPresenter extends QhBasePresenter {

    public QhConfigPresenter(QhBaseView iView) {
        super(iView);
    }

    /**
     * 查询收银台config
     */
    public void queryCashierUnsupportPaymentConfig() {
        ApiCallback<String> apiCallback = new ApiCallback<String>() {
            @Override
            public void onSuccess(String responseString) {
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = NBSGsonInstrumentation.fromJson(gson, responseString, JsonObject.class);
                    // A null reply object or a missing "value" key leaves the stored configs as
                    // they were.
                    if(jsonObject == null || jsonObject.get("value") == null){
                        return;
                    }
                    String responseValue = jsonObject.get("value").getAsString();
                    // For example, [{&quot;a&quot;:1}] becomes [{"a":1}], which Gson can then
                    // parse.
                    responseValue = responseValue.replaceAll("&quot;", "\"");
                    // The anonymous TypeToken subclass keeps the List element type, so Gson builds
                    // QhCashierUnsupportPaymentConfigBean items instead of maps.
                    Type type = new TypeToken<List<QhCashierUnsupportPaymentConfigBean>>() {
                    }.getType();
                    List<QhCashierUnsupportPaymentConfigBean> cashierUnsupportPaymentConfigBeen =  NBSGsonInstrumentation.fromJson(gson, responseValue, type);
                    // Each successful parse replaces the whole stored list.
                    QhAppContext.setConfigs(cashierUnsupportPaymentConfigBeen);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception exception) {
                exception.printStackTrace();
            }
        };
        // The handler only stores state and does no view work, so it is marked as not needing the
        // main thread.
        apiCallback.setMainThread(false);
        new QhQueryConfigByKeyRequest()
                .setKey("app_cashier_unsupported_payment")
                .setApiCallback(apiCallback)
                .query();
    }

    /**
     * 查询门店类型
     */
    public void queryStoreType() {
        ApiCallback<String> apiCallback = new ApiCallback<String>() {
            @Override
            public void onSuccess(String responseString) {
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = NBSGsonInstrumentation.fromJson(gson, responseString, JsonObject.class);
                    // Same check as the cashier handler, written as a positive guard; a reply
                    // without "value" changes nothing.
                    if (jsonObject != null && jsonObject.get("value") != null) {
                        String responseValue = jsonObject.get("value").getAsString();
                        responseValue = responseValue.replaceAll("&quot;", "\"");
                        Type type = new TypeToken<List<QhStoreType>>() {
                        }.getType();
                        List<QhStoreType> storeTypeList = NBSGsonInstrumentation.fromJson(gson, responseValue, type);
                        // Replaces the app-wide store-type list with the parsed one.
                        QhAppContext.setStoreTypeList(storeTypeList);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception exception) {
                exception.printStackTrace();
            }
        };
        apiCallback.setMainThread(false);
        new QhQueryConfigByKeyRequest()
                .setKey("app_store_type_config")
                .setApiCallback(apiCallback)
                .query();
    }

    /**
     * Sets the channel id to "23" only when the config value is exactly "Y". Any other value, or
     * an error, leaves the channel id as it was, and nothing here ever resets it.
     */
    public void queryChannelId() {
        ApiCallback<String> apiCallback = new ApiCallback<String>() {
            @Override
            public void onSuccess(String responseString) {
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = NBSGsonInstrumentation.fromJson(gson, responseString, JsonObject.class);
                    if(jsonObject == null || jsonObject.get("value") == null){
                        return;
                    }
                    String responseValue = jsonObject.get("value").getAsString();
                    responseValue = responseValue.replaceAll("&quot;", "\"");
                    // TextUtils.equals is case-sensitive, so "y" or "Y " does not match.
                    if(TextUtils.equals("Y",responseValue)){
                        QhAppConstant.setChannelid("23");
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception exception) {
                exception.printStackTrace();
            }
        };
        apiCallback.setMainThread(false);
        new QhQueryConfigByKeyRequest()
                .setKey("app_channelid_config")
                .setApiCallback(apiCallback)
                .query();
    }
}
