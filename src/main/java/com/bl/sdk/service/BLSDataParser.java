/*
 * Abstract base for parsers that turn a payload into a BLSBaseModel. setData copies the top-level
 * members of a JSON object into a map, and subclasses read that map through getJsonMap inside
 * invoke.
 */
package com.bl.sdk.service;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns a payload (JSON object text or JsonObject) into a model. setData is called by the service
 * before invoke.
 */
public abstract class BLSDataParser {

    protected Gson myGson = new Gson();
    private Map<String, JsonElement> jsonMap = new HashMap<>();

    public void setData(Object data) {
        // A fresh map on each call, so keys from an earlier payload never survive.
        jsonMap = new HashMap<>();
        // Null data leaves the map empty.
        if (data == null) {
            return;
        }
        // A JsonElement is used as is; anything else is parsed from its toString.
        JsonElement element = data instanceof JsonElement ? (JsonElement) data : new JsonParser().parse(data.toString());
        // An array or primitive payload leaves the map empty.
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                jsonMap.put(entry.getKey(), entry.getValue());
            }
        }
    }

    protected Map<String, JsonElement> getJsonMap() {
        return jsonMap;
    }

    public abstract BLSBaseModel invoke() throws IllegalStateException;
}
