// Stand-in for the Tingyun (networkbench) APM agent: URLConnection hook, returns its argument.
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public class NBSInstrumentation {
    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
