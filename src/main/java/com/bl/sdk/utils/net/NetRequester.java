/*
 * Builds and sends one JSON request through a fluent chain: buildUrlId and the build methods fill
 * a request builder, and then() runs it on an IBLSService. The result reaches the caller's handler
 * only while the Context given at construction is still alive. The builder is created lazily as a
 * JsonRequestBuilder unless openApi has already installed an OpenApiBuilder. The service defaults
 * to BLSServiceBaseImp unless openApi or buildService replace it. The status becomes EXCEPTION
 * when a body-building callback fails.
 */
package com.bl.sdk.utils.net;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bl.sdk.log.Logger;
import com.bl.sdk.net.BLSServiceBaseImp;
import com.bl.sdk.net.BLSServiceOpenApiImp;
import com.bl.sdk.promise.BLPromise;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.IBLSService;
import com.bl.sdk.service.openapi.model.BLSAccessToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@NBSInstrumented
public final class NetRequester {

    private static final String TAG = "NetRequester";

    /**
     * Held weakly so a pending request does not keep the Context alive; once the Context is
     * collected, results are dropped.
     */
    private WeakReference<Context> mWeakContext = null;
    private IBuild mJsonBuilder;

    private IBLSService mServiceBaseImp = new BLSServiceBaseImp();

    // 结果处理接口
    private IBLPromiseResultHandler mHandler;

    /**
     * Status codes for mRequestStatus; within this class only EXCEPTION is ever assigned.
     */
    public static final int SUCCESS = 1;    // 网络数据请求成功

    public static final int FAIL = 2;   // 网络数据请求失败

    public static final int EXCEPTION = 3;  // 请求抛出了异常

    public static final int RUNNING = 4;    // 当前时间正在执行网络请求

    public static final int WAIT = 5;       // 当前请求正在等待请求结果

    private int mRequestStatus;             // 请求状态

    private String mReqId;

    private List<NetRequester> mNextRequester;

    public int getRequestStatus() {
        return mRequestStatus;
    }

    protected void setRequestStatus(int status) {
        this.mRequestStatus = status;
    }

    /**
     * 请求的上下文, 以弱引用保存
     */
    public NetRequester(Context context) {
        mWeakContext = new WeakReference<>(context);
    }

    public static NetRequester newInstance(Context context) {
        return new NetRequester(context);
    }

    /**
     * 发送请求，宿主仍存活时回调 handler
     */
    public BLPromise then(IBLPromiseResultHandler handler) {
        // When an id was given, the builder receives it again through buildReqId before building.
        // then requires buildUrlId or a build call first; otherwise mJsonBuilder is still null and
        // the build below throws NullPointerException.
        if (!TextUtils.isEmpty(mReqId)) {
            if (mJsonBuilder == null) {
                setBuilder();
            }
            mJsonBuilder.buildReqId(mReqId);
        }
        // The chained handler logs the result, forwards it through handleHostDestroy and returns
        // null, so the promise returned by then resolves to null rather than to the data.
        return mServiceBaseImp.exec(mJsonBuilder.build()).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object data) {
                if (data != null) {
                    Logger.i(TAG, data.toString() + "=======请求结果======");
                }
                handleHostDestroy(data, handler);
                return null;
            }
        });
    }

    protected List<NetRequester> getNextRequester() {
        return mNextRequester;
    }

    /**
     * A collected Context or a finishing Activity drops the result silently. Any other live
     * Context, such as an Application, always receives it.
     */
    private void handleHostDestroy(Object data, IBLPromiseResultHandler handler) {
        if (mWeakContext != null) {
            Context context = mWeakContext.get();
            if (context != null) {
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        handler.onResult(data);
                    }
                } else {
                    handler.onResult(data);
                }
            }
        }
    }

    /**
     * Keeps the id here as well as on the builder, so then() can apply it again through
     * buildReqId.
     */
    public NetRequester buildUrlId(String reqId) {
        this.mReqId = reqId;
        if (mJsonBuilder == null) {
            setBuilder();
        }
        mJsonBuilder.setReqId(reqId);
        return this;
    }

    public String getReqId() {
        return this.mReqId;
    }

    /**
     * Keeps any existing builder, which is how an OpenApiBuilder installed by openApi survives
     * later build calls.
     */
    private void setBuilder() {
        if (mJsonBuilder == null) {
            mJsonBuilder = JsonRequestBuilder.newInstance();
        }
    }

    /**
     * Replaces both the builder and the service, discarding any id or body already set, so call it
     * before buildUrlId and the build methods. It also overrides an earlier buildService.
     */
    public NetRequester openApi(BLSAccessToken accessToken) {
        mJsonBuilder = new OpenApiBuilder();
        ((OpenApiBuilder) mJsonBuilder).setAccessToken(accessToken);
        mServiceBaseImp = new BLSServiceOpenApiImp();
        return this;
    }

    /**
     * 通过手动添加参数的方式构建 JSONObject
     */
    public NetRequester buildJSONObject(@NonNull OnRequestBuilder<JSONObject> onJsonBuilder) {
        // If the callback or serialization throws, no body is set and the exception is rethrown
        // unchecked to the caller.
        setBuilder();
        try {
            JSONObject jsonObject = new JSONObject();
            onJsonBuilder.onBuild(jsonObject);
            buildString(NBSJSONObjectInstrumentation.toString(jsonObject));
        } catch (Exception e) {
            setRequestStatus(EXCEPTION);
            throw new RuntimeException(e);
        }
        return this;
    }

    public interface OnRequestBuilder<T> {
        void onBuild(T builder) throws Exception;
    }

    /**
     * 通过手动添加参数的方式构建 JsonObject
     */
    public NetRequester buildJsonObject(@NonNull OnRequestBuilder<JsonObject> onRequestBuilder) {
        // Unlike buildJSONObject, this passes the body straight to the builder without going
        // through buildString, so the body is not logged.
        setBuilder();
        try {
            JsonObject jsonObject = new JsonObject();
            onRequestBuilder.onBuild(jsonObject);
            mJsonBuilder.buildJson(jsonObject.toString());
        } catch (Exception e) {
            setRequestStatus(EXCEPTION);
            throw new RuntimeException(e);
        }
        return this;
    }

    /**
     * 通过自定义实体创建 Json
     */
    public <T> NetRequester buildEntity(T model, @NonNull OnRequestEntityBuilder<T> onRequestEntityBuilder) {
        // The customizing callback runs only for a non-null model, but the model is serialized in
        // either case.
        if (model != null) {
            onRequestEntityBuilder.onRequestEntityBuilder(model);
        }
        Gson gson = new Gson();
        buildString(NBSGsonInstrumentation.toJson(gson, model));
        return this;
    }

    /**
     * 设置请求参数
     */
    public NetRequester buildString(String jsonStr) {
        setBuilder();
        Logger.i(TAG, "======请求参数=====" + jsonStr);
        mJsonBuilder.buildJson(jsonStr);
        return this;
    }

    /**
     * Sets the service used by then(); a later openApi call replaces it again.
     */
    public NetRequester buildService(IBLSService serviceBaseImp) {
        mServiceBaseImp = serviceBaseImp;
        return this;
    }

    /**
     * 通过实体创建请求
     */
    public <T> NetRequester buildEntity(T model) {
        buildEntity(model, new OnRequestEntityBuilder<T>() {
            @Override
            public void onRequestEntityBuilder(T model) {

            }
        });
        return this;
    }

    public interface OnRequestEntityBuilder<T> {
        /**
         * @param model entity for http to build a request
         */
        void onRequestEntityBuilder(T model);
    }

    protected IBLPromiseResultHandler getHandler() {
        return mHandler;
    }

    /**
     * @return 当前对象，便于链式调用
     */
    public NetRequester setHandler(IBLPromiseResultHandler handler) {
        mHandler = handler;
        return this;
    }

    /**
     * Creates the list on first use; nothing prevents the same requester from being added more
     * than once.
     */
    public void addNextRequester(NetRequester nextRequester) {
        if (mNextRequester == null) {
            mNextRequester = new ArrayList<>();
        }
        mNextRequester.add(nextRequester);
    }
}
