package com.bl.sdk.service;

import com.google.gson.JsonObject;

/**
 * Outcome of one request as the handlers fill it: code (>0 success, <0 failure), data text and,
 * for object payloads, the JsonObject.
 */
public class BLSResponse {

    private int code;
    private String data;
    private JsonObject json;
    private BLSRequest request;

    public BLSResponse() {
    }

    public BLSResponse(BLSRequest request) {
        this.request = request;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public JsonObject getJson() {
        return json;
    }

    public void setJson(JsonObject json) {
        this.json = json;
    }

    public BLSRequest getRequest() {
        return request;
    }
}
