package com.bl.sdk.promise;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of an asynchronous task. The task settles it once with resolve or reject, from any
 * thread; handlers added with then/except run on the main thread, in the order they were added.
 * A handler that throws rejects the next promise with the exception.
 */
public class BLPromise {
    private static final int PENDING = 0;
    private static final int RESOLVED = 1;
    private static final int REJECTED = 2;

    private int state = PENDING;
    private Object value;
    private final List<Runnable> callbacks = new ArrayList<>();

    /**
     * Runs handler with the value once resolved; a rejection is passed down the chain unchanged.
     * The returned promise resolves with what handler returns.
     */
    public BLPromise then(final IBLPromiseResultHandler<Object, ?> handler) {
        final BLPromise next = new BLPromise();
        whenSettled(new Runnable() {
            @Override
            public void run() {
                if (state == RESOLVED) {
                    next.settleWith(handler, value);
                } else {
                    next.reject(value);
                }
            }
        });
        return next;
    }

    /**
     * Runs handler with the failure (an Exception or the failed response) once rejected; a value is
     * passed down the chain unchanged. The returned promise resolves with what handler returns.
     */
    public BLPromise except(final IBLPromiseResultHandler<Object, ?> handler) {
        final BLPromise next = new BLPromise();
        whenSettled(new Runnable() {
            @Override
            public void run() {
                if (state == REJECTED) {
                    next.settleWith(handler, value);
                } else {
                    next.resolve(value);
                }
            }
        });
        return next;
    }

    public void resolve(Object result) {
        settle(RESOLVED, result);
    }

    public void reject(Object reason) {
        settle(REJECTED, reason);
    }

    private void settleWith(IBLPromiseResultHandler<Object, ?> handler, Object input) {
        Object result;
        try {
            result = handler.onResult(input);
        } catch (Exception e) {
            reject(e);
            return;
        }
        resolve(result);
    }

    private void settle(int newState, Object newValue) {
        List<Runnable> toRun;
        synchronized (this) {
            // Only the first settle counts.
            if (state != PENDING) {
                return;
            }
            state = newState;
            value = newValue;
            toRun = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (Runnable r : toRun) {
            runOnMain(r);
        }
    }

    private void whenSettled(Runnable r) {
        synchronized (this) {
            if (state == PENDING) {
                callbacks.add(r);
                return;
            }
        }
        // Posted, so it runs after handlers already posted by settle.
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void runOnMain(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            r.run();
            return;
        }
        new Handler(main).post(r);
    }
}
