/*
 * Sends open API requests on the shared pool, with the same early rejection as the base class. The
 * thread builds one JSON body and POSTs it to the request URL through BLSOpenApiHandler. The body
 * holds every main open API config entry except url, then method (the request path), member_token,
 * timestamp and the params parsed as JSON. The answer settles the promise through the inherited
 * taskHandler.
 */
package com.bl.sdk.net;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import com.bl.sdk.promise.BLPromise;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSResponse;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Open API requests: POST JSON {"method": service, "params": body, + the open API common values
 * (sn, v, format, ...)} to the open API URL; answered by resCode/obj (see BLSOpenApiHandler).
 */
public class BLSServiceOpenApiImp extends BLSServiceBaseImp {

    @Override
    public BLPromise exec(final BLSRequest request) {
        final BLPromise promise = new BLPromise();
        if (request == null || request.getUrl() == null) {
            promise.reject(new Exception("unknown request id " + (request == null ? null : request.getId())));
            return promise;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JsonObject body = new JsonObject();
                    // Config entries go in first, so a config key named method, member_token,
                    // timestamp or params is replaced by the value added after it.
                    for (Map.Entry<String, String> e : BLRequestConfig.getInstance().getMainOpenApiConfig().entrySet()) {
                        // url is where the body is sent, not a body field.
                        if (!"url".equals(e.getKey())) {
                            body.addProperty(e.getKey(), e.getValue());
                        }
                    }
                    body.addProperty("method", request.getPath());
                    body.addProperty("member_token", NetworkConfig.memberToken);
                    body.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
                    // Null params become an empty object; params that are not valid JSON throw
                    // here and reject the promise.
                    body.add("params", new JsonParser().parse(request.getParams() == null ? "{}" : request.getParams()));
                    BLSOpenApiHandler handler = new BLSOpenApiHandler(request.getTimeout(), taskHandler(promise));
                    // No extra headers are passed for open API calls.
                    String resp = handler.queryData("POST", request.getUrl(), body.toString(), null);
                    handler.handleResponse(new BLSResponse(request), resp);
                } catch (Exception e) {
                    promise.reject(e);
                }
            }
        });
        return promise;
    }
}
