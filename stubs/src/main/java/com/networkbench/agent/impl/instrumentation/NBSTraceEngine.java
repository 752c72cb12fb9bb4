// Stand-in for the Tingyun (networkbench) APM agent: method tracing hook; does nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {
    public static void startTracing(String name) {
    }
}
