/*
 * Base of the service models: a class type name fixed at construction, plus named child models in
 * a map made on first put; get returns null before any put or for an unknown key.
 */
package com.bl.sdk.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the service models: a class type name and named child models.
 */
public class BLSBaseModel {

    /**
     * transient, so Gson leaves both fields out when it writes or reads a model (e.g.
     * BLSStore.toString).
     */
    private transient String classType;
    private transient Map<String, BLSBaseModel> children;

    public BLSBaseModel(String classType) {
        this.classType = classType;
    }

    public String getClassType() {
        return classType;
    }

    public BLSBaseModel get(String key) {
        return children == null ? null : children.get(key);
    }

    public void put(String key, BLSBaseModel model) {
        if (children == null) {
            children = new HashMap<>();
        }
        children.put(key, model);
    }
}
