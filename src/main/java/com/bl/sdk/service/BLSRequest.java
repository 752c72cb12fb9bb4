package com.bl.sdk.service;

/**
 * A built request: id, resolved URL, HTTP method, service type and JSON body (encrypted only when
 * sent).
 */
public class BLSRequest {

    private String id;
    private String url;
    private String method;
    private String serviceType;
    private String path;
    private String params;
    private int timeout;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /** Path (middleware) or service name (open API) of the request id. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public String toString() {
        return "BLSRequest{id=" + id + ", url=" + url + ", params=" + params + "}";
    }
}
