/*
 * A process-wide singleton that sends requests through one `BLSServiceBaseImp` and reports the
 * outcome to callers. `request` builds the request and returns the promise. `call` attaches
 * success and failure handlers to it. On success the raw value is parsed with Gson into the type
 * argument that the `BLHttpResult` subclass declares. `onSuccess` or `onFail`, then `onFinish`, is
 * called either on the thread that settled the promise or, when asked, on the main thread through
 * a shared `Handler` in `InnerBlhttp`.
 */
package com.bl.sdk.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bl.sdk.promise.BLPromise;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BLHttpPromise {
    private BLSServiceBaseImp serviceImpl;
    public static BLHttpPromise getInstance() {
        return InnerBlhttp.instance;
    }
    private BLHttpPromise() {
        serviceImpl = new BLSServiceBaseImp();
    }

    public BLPromise request(BLSRequestBuilder builder) {
        return serviceImpl.exec( builder.build() );
    }

    public void request(BLSRequestBuilder builder, IBLPromiseResultHandler success, IBLPromiseResultHandler fail) {
        request( builder ).then( success ).except( fail );
    }

    public void call(BLSRequestBuilder builder, BLHttpResult result) {
        call( false, builder, result );
    }

    public void call(final boolean isMainLooper, BLSRequestBuilder builder, final BLHttpResult result) {
        request( builder, new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object o) {
                if (result != null) {
                    // Parsing only happens when `result` is an instance of a subclass that binds a
                    // concrete type argument, such as an anonymous `new BLHttpResult<Foo>(){}`;
                    // otherwise `o` is passed on unparsed.
                    Type type = result.getClass().getGenericSuperclass();
                    if (type != null && type instanceof ParameterizedType) {
                        ParameterizedType pt = (ParameterizedType) type;
                        Type[] ts = pt.getActualTypeArguments();
                        Gson gson = new Gson();
                        // The value is turned into a string first, so the promise may deliver
                        // either JSON text or an object whose `toString` is JSON; `ts[0]` is the
                        // first declared type argument.
                        o = NBSGsonInstrumentation.fromJson( gson, String.valueOf( o ), ts[0] );
                    }

                    callBack( true, result, o, isMainLooper );
                }
                return null;
            }
        }, new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object o) {
                if (result != null) {
                    callBack( false, result, o, isMainLooper );
                }
                return null;
            }
        } );
    }

    private void callBack(boolean success, BLHttpResult result, Object data, boolean isMainLooper) {
        // When true, the callbacks are queued as a message to the main looper instead of running
        // on the current thread.
        if (isMainLooper) {
            InnerBlhttp.handler.obtainMessage( InnerBlhttp.BLHTTP_MSGID, new BLHttpData( result, success, data ) ).sendToTarget();
        } else {
            callBack( success, result, data );
        }
    }

    private void callBack(boolean success, BLHttpResult result, Object data) {
        if (success) {
            result.onSuccess( data );
        } else {
            // Exceptions are reduced to their message. Any other value becomes its string form, so
            // a null payload arrives as "null".
            result.onFail( String.valueOf( data instanceof Exception ? ((Exception) data).getMessage() : data ) );
        }
        // Runs after both outcomes, so `onFinish` always follows exactly one of `onSuccess` or
        // `onFail`.
        result.onFinish( success );
    }

    /**
     * 数据
     */
    private class BLHttpData {
        boolean isSuccess;
        BLHttpResult result;
        Object data;

        BLHttpData(BLHttpResult result, boolean isSuccess, Object data) {
            this.result = result;
            this.isSuccess = isSuccess;
            this.data = data;
        }
    }

    /**
     * 静态内部类单例
     */
    private static class InnerBlhttp {
        /**
         * Message id that `BLHttpHandler` checks, so messages with any other `what` are ignored.
         */
        static final int BLHTTP_MSGID = 41120;
        static BLHttpPromise instance = new BLHttpPromise();
        /**
         * Created when `InnerBlhttp` is first loaded, bound to the main looper whatever thread
         * triggers that load.
         */
        static BLHttpHandler handler = new BLHttpHandler();
    }

    /**
     * 在主线程反馈消息
     */
    static final class BLHttpHandler extends Handler {
        public BLHttpHandler() {
            super( Looper.getMainLooper() );
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == InnerBlhttp.BLHTTP_MSGID) {
                BLHttpData message = (BLHttpData) msg.obj;
                // Unpacks the queued data and reruns the direct `callBack` on the main thread.
                BLHttpPromise.getInstance().callBack( message.isSuccess, message.result, message.data );
            }
        }
    }

}
