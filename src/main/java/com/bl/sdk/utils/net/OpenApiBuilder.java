/*
 * Extends the JSON builder so that build() merges the token string of a set access token into the
 * body as accessToken. Without a token the body is built unchanged.
 */
package com.bl.sdk.utils.net;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.openapi.model.BLSAccessToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Open API builder: the JSON body also carries the access token.
 */
public class OpenApiBuilder extends JsonRequestBuilder {

    private BLSAccessToken accessToken;

    public OpenApiBuilder setAccessToken(BLSAccessToken accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    @Override
    public BLSRequest build() {
        if (accessToken != null && accessToken.getAccessToken() != null) {
            // A missing body is read as "{}", so a token alone becomes a body with only
            // accessToken.
            JsonElement body = new JsonParser().parse(encodedParams == null ? "{}" : encodedParams);
            // A body that parses to an array or a primitive is left as it is; addProperty replaces
            // an existing key, so repeated builds keep one accessToken.
            if (body.isJsonObject()) {
                body.getAsJsonObject().addProperty("accessToken", accessToken.getAccessToken());
                setEncodedParams(body.toString());
            }
        }
        return super.build();
    }
}
