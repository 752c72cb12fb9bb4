// Stand-in for the Tingyun (networkbench) APM agent: AsyncTask hook, passes straight to execute().
package com.networkbench.agent.impl.instrumentation;

import android.os.AsyncTask;

public class NBSAsyncTaskInstrumentation {
    @SafeVarargs
    public static <P, G, R> AsyncTask<P, G, R> execute(AsyncTask<P, G, R> task, P... params) {
        return task.execute(params);
    }
}
