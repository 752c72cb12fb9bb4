package cn.com.ixrarex.bailianmobile.quickhome.network;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Result of an ApiManager request. T is the type argument of the subclass: String gets the raw
 * payload, any other type the payload parsed with Gson. Delivered on the main thread unless
 * setMainThread(false).
 */
public abstract class ApiCallback<T> {

    private boolean mainThread = true;

    public abstract void onSuccess(T t);

    public abstract void onError(Exception exception);

    public Type getType() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        return String.class;
    }

    public boolean mainThread() {
        return mainThread;
    }

    public void setMainThread(boolean mainThread) {
        this.mainThread = mainThread;
    }
}
