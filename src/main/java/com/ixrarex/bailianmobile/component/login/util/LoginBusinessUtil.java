package com.ixrarex.bailianmobile.component.login.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Url query parsing and password strength for the login flows.
 */
public class LoginBusinessUtil {

    /**
     * Password strength levels sent as pwdStrength and stored in UserInfo.
     */
    private static final String STRENGTH_WEAK = "1";
    private static final String STRENGTH_MEDIUM = "2";
    private static final String STRENGTH_STRONG = "3";

    /**
     * Query parameters of a url, each name with all its values in order. Example:
     * "http://a/b?request_id=7&x=1&x=2" gives {request_id:[7], x:[1, 2]}. A null url or one without
     * a query gives an empty map.
     */
    public static Map<String, List<String>> getQueryParams(String url) {
        Map<String, List<String>> params = new LinkedHashMap<>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        String query = url.substring(start + 1);
        int fragment = query.indexOf('#');
        if (fragment >= 0) {
            query = query.substring(0, fragment);
        }
        for (String pair : query.split("&")) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq >= 0 ? pair.substring(0, eq) : pair);
            String value = eq >= 0 ? decode(pair.substring(eq + 1)) : "";
            List<String> values = params.get(key);
            if (values == null) {
                values = new ArrayList<>();
                params.put(key, values);
            }
            values.add(value);
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /**
     * Strength of a password: "1" weak (fewer than 9 characters or one kind of character), "2"
     * medium (two kinds), "3" strong (three or more kinds). Kinds are digits, lower case, upper
     * case and symbols.
     */
    public static String getJudgeStrength(String pwd) {
        if (TextUtils.isEmpty(pwd) || pwd.length() < 9) {
            return STRENGTH_WEAK;
        }
        int kinds = 0;
        if (pwd.matches(".*[0-9].*")) {
            kinds++;
        }
        if (pwd.matches(".*[a-z].*")) {
            kinds++;
        }
        if (pwd.matches(".*[A-Z].*")) {
            kinds++;
        }
        if (pwd.matches(".*[^\\w\\s].*")) {
            kinds++;
        }
        if (kinds >= 3) {
            return STRENGTH_STRONG;
        } else if (kinds == 2) {
            return STRENGTH_MEDIUM;
        }
        return STRENGTH_WEAK;
    }

    /**
     * Strength of the password the user just logged in with, computed on the device; compared with
     * the stored UserInfo.pwdStrength.
     */
    public static String getLocationPwdStength(String pwd) {
        return getJudgeStrength(pwd);
    }
}
