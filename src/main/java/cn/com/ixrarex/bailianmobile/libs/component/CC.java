package cn.com.ixrarex.bailianmobile.libs.component;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A call to a component action: CC.obtainBuilder(componentName).setActionName(..)...build(), then
 * call() or callAsync(..). Components are registered by name with registerComponent; the reply
 * comes through invokeCallback(callId, result), during onCall or later from any thread.
 * <p>
 * call() runs onCall on the calling thread and waits for the reply (at most the timeout, if set).
 * Do not wait on the main thread for a component that replies from the main thread later.
 * callAsync runs onCall on the main thread and gives the result to the callback on the main thread.
 */
public class CC {
    private static final String TAG = "CC";

    private static final Map<String, IComponent> COMPONENTS = new ConcurrentHashMap<>();
    /** Calls waiting for their reply, by call id. */
    private static final Map<String, CC> PENDING = new ConcurrentHashMap<>();
    private static final AtomicInteger CALL_INDEX = new AtomicInteger();
    private static volatile Application application;

    private final String componentName;
    private final String actionName;
    private final Context context;
    private final JSONObject params;
    private final long timeout;
    private final List<ICCInterceptor> interceptors;
    private final String callId;

    private volatile boolean canceled;
    private CCResult result;
    private boolean finished;
    private IComponentCallback callback;
    private final CountDownLatch done = new CountDownLatch(1);

    private CC(Builder builder) {
        componentName = builder.componentName;
        actionName = builder.actionName;
        context = builder.context;
        params = builder.params;
        timeout = builder.timeout;
        interceptors = builder.interceptors;
        callId = componentName + ":" + actionName + ":" + CALL_INDEX.incrementAndGet();
    }

    /**
     * Gives calls without a context the application as context. Called by the Application.
     */
    public static void init(Application app) {
        application = app;
    }

    /**
     * Makes component answer calls addressed to component.getName(), replacing an earlier one of
     * that name.
     */
    public static void registerComponent(IComponent component) {
        COMPONENTS.put(component.getName(), component);
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    /**
     * Delivers the reply of the call with this id. A reply to a call that is over (answered,
     * canceled or timed out) is dropped.
     */
    public static void invokeCallback(String callId, CCResult result) {
        CC cc = callId == null ? null : PENDING.get(callId);
        if (cc == null) {
            log("dropped reply to finished call " + callId);
            return;
        }
        cc.finish(result != null ? result
                : CCResult.error(CCResult.CODE_ERROR_NULL_RESULT, "null result from " + callId));
    }

    static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Runs the call and returns its result; never null.
     */
    public CCResult call() {
        start();
        try {
            if (timeout > 0) {
                if (!done.await(timeout, TimeUnit.MILLISECONDS)) {
                    timeOut();
                    // Another thread may still be storing the result.
                    done.await();
                }
            } else {
                done.await();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            cancel();
        }
        synchronized (this) {
            return result;
        }
    }

    public void callAsync() {
        callAsync(null);
    }

    /**
     * Runs the call on the main thread; the result goes to callback (may be null) on the main
     * thread.
     */
    public void callAsync(IComponentCallback callback) {
        this.callback = callback;
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                start();
            }
        });
        if (timeout > 0) {
            mainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    timeOut();
                }
            }, timeout);
        }
    }

    private void start() {
        synchronized (this) {
            // Canceled before it started.
            if (finished) {
                return;
            }
            PENDING.put(callId, this);
        }
        for (ICCInterceptor interceptor : interceptors) {
            if (appliesTo(interceptor) && interceptor.beforeCall(this)) {
                finish(CCResult.error(CCResult.CODE_ERROR_INTERCEPTED,
                        "call " + callId + " stopped by " + interceptor.getClass().getName()));
                return;
            }
        }
        IComponent component = COMPONENTS.get(componentName);
        if (component == null) {
            finish(CCResult.error(CCResult.CODE_ERROR_NO_COMPONENT_FOUND,
                    "no component named " + componentName));
            return;
        }
        try {
            boolean replyLater = component.onCall(this);
            if (!replyLater && !isFinished()) {
                finish(CCResult.error(CCResult.CODE_ERROR_NULL_RESULT,
                        componentName + " gave no result for action " + actionName));
            }
        } catch (Exception e) {
            log("component " + componentName + " threw on " + actionName + ": " + e);
            finish(CCResult.error(CCResult.CODE_ERROR_EXCEPTION, String.valueOf(e.getMessage())));
        }
    }

    private void finish(CCResult ccResult) {
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
        }
        PENDING.remove(callId);
        for (ICCInterceptor interceptor : interceptors) {
            if (appliesTo(interceptor)) {
                try {
                    ccResult = interceptor.afterResult(this, ccResult);
                } catch (RuntimeException e) {
                    // e.g. a result that does not convert; the caller still gets an answer.
                    log(interceptor.getClass().getName() + " failed on " + callId + ": " + e);
                    ccResult = CCResult.error(CCResult.CODE_ERROR_EXCEPTION, String.valueOf(e.getMessage()));
                }
            }
        }
        synchronized (this) {
            result = ccResult;
        }
        done.countDown();
        final IComponentCallback cb = callback;
        if (cb != null) {
            final CCResult r = ccResult;
            Runnable deliver = new Runnable() {
                @Override
                public void run() {
                    cb.onResult(CC.this, r);
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                deliver.run();
            } else {
                mainHandler().post(deliver);
            }
        }
    }

    private synchronized boolean isFinished() {
        return finished;
    }

    private void timeOut() {
        if (!isFinished()) {
            canceled = true;
            finish(CCResult.error(CCResult.CODE_ERROR_TIMEOUT, "call " + callId + " timed out after " + timeout + " ms"));
        }
    }

    /**
     * An interceptor names the component it is for; one without a name is for any.
     */
    private boolean appliesTo(ICCInterceptor interceptor) {
        String name = interceptor.getComponentName();
        return name == null || name.length() == 0 || name.equals(componentName);
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Ends the call with a canceled result; the component's later reply is dropped.
     */
    public void cancel() {
        canceled = true;
        finish(CCResult.error(CCResult.CODE_ERROR_CANCELED, "call " + callId + " canceled"));
    }

    public boolean isCanceled() {
        return canceled;
    }

    public String getCallId() {
        return callId;
    }

    /**
     * The caller's context, or the application when the caller gave none.
     */
    public Context getContext() {
        return context != null ? context : application;
    }

    public String getActionName() {
        return actionName;
    }

    /**
     * May be null when the caller gave no parameters.
     */
    public JSONObject getParams() {
        return params;
    }

    public static class Builder {
        private final String componentName;
        private String actionName;
        private Context context;
        private JSONObject params;
        private long timeout;
        private final List<ICCInterceptor> interceptors = new ArrayList<>();

        private Builder(String componentName) {
            this.componentName = componentName;
        }

        public Builder setActionName(String actionName) {
            this.actionName = actionName;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setParams(JSONObject params) {
            this.params = params;
            return this;
        }

        public Builder addParam(String key, Object value) {
            if (params == null) {
                params = new JSONObject();
            }
            try {
                params.put(key, value);
            } catch (JSONException e) {
                log("bad param " + key + ": " + e.getMessage());
            }
            return this;
        }

        /**
         * Milliseconds after which the call ends with a timeout result; 0 waits without limit.
         */
        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * Adds an interceptor that sees the call before the component and its result after.
         */
        public Builder addInterceptor(ICCInterceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public CC build() {
            return new CC(this);
        }
    }
}
