// Stand-in for the Tingyun (networkbench) APM agent: marker interface of traced classes; no tracing.
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
