/*
 * Base for data entities that can be observed for binding and turned into JSON with Gson after a
 * `Checker.check` pass on the entity.
 */
package com.bl.sdk.entity;

import android.databinding.BaseObservable;

import com.bl.sdk.utils.Checker;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class BaseEntity extends BaseObservable {
    /**
     * Gson skips transient fields by default, so `createCause` never appears in `toJson` output.
     */
    public transient String createCause;

    public String toJson() {
        Checker.check(this);
        return NBSGsonInstrumentation.toJson( new Gson(), this );
    }
}
