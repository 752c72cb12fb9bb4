package com.bl.sdk.net;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The server setting: when the system property qh.server holds an origin (for example
 * http://127.0.0.1:18080), every request URL is sent to that origin with its path and query kept.
 * Without the property URLs are left as they are.
 */
public final class ServerOverride {

    public static final String PROPERTY = "qh.server";

    private ServerOverride() {
    }

    public static String apply(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.trim().isEmpty() || url == null) {
            return url;
        }
        try {
            return server.trim().replaceAll("/+$", "") + new URL(url).getFile();
        } catch (MalformedURLException e) {
            return url;
        }
    }
}
