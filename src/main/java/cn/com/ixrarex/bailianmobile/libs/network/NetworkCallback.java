package cn.com.ixrarex.bailianmobile.libs.network;

import android.support.annotation.NonNull;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Result of a NetworkHelper request, on the main thread. T (the subclass's type argument) is what
 * the payload is converted to: String keeps the text, other types go through Gson.
 */
public abstract class NetworkCallback<T> {

    public abstract void onSuccess(@NonNull CCResult rawResult, T convertedResult);

    /**
     * result.isSuccess() with an error message: the server answered with a business error.
     */
    public abstract void onFailed(@NonNull CCResult result);

    /** Runs after onSuccess or onFailed. */
    public void onFinally(@NonNull CCResult result) {
    }

    public Type getType() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        return String.class;
    }
}
