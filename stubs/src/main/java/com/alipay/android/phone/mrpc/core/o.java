// Stand-in for the Alipay security SDK (com.alipay.*): the RPC client factory. The Alipay gateway can't be reached here, so each service call
// makes no request and answers as a failed call: a result object with success false, a String
// {"success":false}, false, 0 or null.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class o implements ad {
    private final Context context;

    public o(Context context) {
        this.context = context;
    }

    @Override
    public <T> T a(final Class<T> service, e config) {
        Object client = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        return failedAnswer(method.getReturnType());
                    }
                });
        return service.cast(client);
    }

    private static Object failedAnswer(Class<?> type) throws ReflectiveOperationException {
        if (type == String.class) {
            return "{\"success\":false}";
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == void.class || type.isInterface() || type.isPrimitive()) {
            return null;
        }
        Object result = type.getDeclaredConstructor().newInstance();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals("success") && f.getType() == boolean.class) {
                    f.setAccessible(true);
                    f.setBoolean(result, false);
                }
            }
        }
        return result;
    }
}
