/*
 * Carries the outcome of one request, either a raw response string or an exception, and delivers
 * it to an ApiCallback. The fluent setters fill it in, and handle then picks the success or error
 * path. On success the string is converted to the callback's type with Gson. Both paths post to
 * the main-thread handler when the callback asks for the main thread.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.net.UnknownHostException;

@NBSInstrumented
public class ApiResponse<T> {
    private String result;
    private boolean error;
    private Exception exception;
    private ApiCallback<T> apiCallback;
    private String errorMsg;
    private ApiCall apiCall;

    /**
     * result and exception each set the error flag, so whichever is called last decides which path
     * handle takes.
     */
    public ApiResponse result(String result) {
        this.result = result;
        error = false;
        return this;
    }

    public ApiResponse exception(Exception exception) {
        this.exception = exception;
        error = true;
        return this;
    }

    public ApiResponse apiCallback(ApiCallback<T> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public ApiResponse apiCall(ApiCall apiCall) {
        this.apiCall = apiCall;
        return this;
    }

    /**
     * Nothing is delivered when no callback is set or the call has been canceled.
     */
    public void handle() {
        if (apiCallback == null) {
            return;
        }

        if (apiCall != null && apiCall.isCanceled()) {
            return;
        }

        if (error) {
            handleError();
        } else {
            handleSuccess();
        }
    }

    /**
     * 处理数据成功
     */
    private void handleSuccess() {
        T t;
        try {
            Type type = apiCallback.getType();
            // A String target receives the raw text without parsing; any conversion failure is
            // sent to onError with the parse exception instead.
            if (type == String.class) {
                t = (T) result;
            } else {
                Gson gson = new Gson();
                t = (T) NBSGsonInstrumentation.fromJson(gson, result, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            error = true;
            exception = e;
            handleError();
            return;
        }
        handleSuccessOnThread(t);
    }

    private void handleError() {
        handleErrorOnThread(exception);
    }

    private void handleSuccessOnThread(final T t) {
        if (apiCallback.mainThread()) {
            ApiContext.getInstance().getMainThreadHanlder().post(new Runnable() {
                @Override
                public void run() {
                    apiCallback.onSuccess(t);
                }
            });
        } else {
            apiCallback.onSuccess(t);
        }
    }

    private void handleErrorOnThread(final Exception e) {
        final Exception ex;
        // An unknown-host failure is replaced by a plain Exception with a fixed connection-failure
        // message; other exceptions pass through unchanged.
        if (e instanceof UnknownHostException) {
            ex = new Exception("连接网络失败！");
        } else {
            ex = e;
        }
        if (apiCallback.mainThread()) {
            ApiContext.getInstance().getMainThreadHanlder().post(new Runnable() {
                @Override
                public void run() {
                    apiCallback.onError(ex);
                }
            });
        } else {
            apiCallback.onError(ex);
        }
    }
}
