package com.bl.sdk.service.openapi.model;

/**
 * Open API access token (the "accessToken" answer of the open API handler).
 */
public class BLSAccessToken {

    private String accessToken;
    private long expiresIn;

    public BLSAccessToken() {
    }

    public BLSAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
