/*
 * Turns one row, already split into columns, into a request id, service type, path, HTTP method
 * and cache lifetime. Missing trailing columns get defaults. isOpenApi tells the two service kinds
 * apart without regard to case.
 */
package com.bl.sdk.net;

/**
 * One request row of requests_config.csv: requestId;service;path;httpMethod;cacheSeconds.
 * service is "appMw" (middleware, DES form body) or "openApi" (JSON body).
 */
public class BLRequestTrait {

    public static final String SERVICE_APP_MW = "appMw";
    public static final String SERVICE_OPEN_API = "openApi";

    private String requestId;
    private String serviceType;
    private String path;
    private String httpMethod;
    private int cacheSeconds;

    /**
     * Returns null for rows that are not request rows (blank, comments, too few columns).
     */
    public static BLRequestTrait configFromTokens(String[] tokens) {
        // The first three columns are required, while the method and cacheSeconds columns may be
        // left out.
        if (tokens == null || tokens.length < 3) {
            return null;
        }
        String id = tokens[0].trim();
        // A leading "#" marks a comment row.
        if (id.isEmpty() || id.startsWith("#")) {
            return null;
        }
        BLRequestTrait trait = new BLRequestTrait();
        trait.requestId = id;
        trait.serviceType = tokens[1].trim();
        trait.path = tokens[2].trim();
        // A missing or blank method becomes POST, and any other value is upper-cased, so " get "
        // becomes "GET".
        trait.httpMethod = tokens.length > 3 && !tokens[3].trim().isEmpty() ? tokens[3].trim().toUpperCase() : "POST";
        if (tokens.length > 4) {
            try {
                // Text that is not a number gives 0, and a missing column leaves the field at 0;
                // BLCacheOption treats 0, and any negative value, as not cacheable.
                trait.cacheSeconds = Integer.parseInt(tokens[4].trim());
            } catch (NumberFormatException ignore) {
                trait.cacheSeconds = 0;
            }
        }
        return trait;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public boolean isOpenApi() {
        return SERVICE_OPEN_API.equalsIgnoreCase(serviceType);
    }

    public String getPath() {
        return path;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public int getCacheSeconds() {
        return cacheSeconds;
    }
}
