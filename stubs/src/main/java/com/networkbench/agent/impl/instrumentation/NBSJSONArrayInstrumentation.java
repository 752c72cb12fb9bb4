// Stand-in for the Tingyun (networkbench) APM agent: org.json JSONArray hook, passes through.
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONArray;
import org.json.JSONException;

public class NBSJSONArrayInstrumentation {
    public static JSONArray init(String json) throws JSONException {
        return new JSONArray(json);
    }
}
