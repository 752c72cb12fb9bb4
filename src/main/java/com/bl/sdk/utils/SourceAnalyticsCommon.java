package com.bl.sdk.utils;

import android.app.Activity;

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsDataAnalysis;

import org.json.JSONObject;

/**
 * Analytics events of the sdk's callers, sent through SensorsDataAnalysis.
 */
public class SourceAnalyticsCommon {
    /**
     * Page view: name is the page id, id the category id, supJson extra properties.
     */
    public static void uploadtagSource(Activity act, String name, String id, String memberId, JSONObject supJson) {
        SensorsDataAnalysis.trackPageView(act, name, id, memberId, supJson);
    }

    public static void doClickResource(Activity act, String memberId) {
        SensorsDataAnalysis.trackClickResource(act, memberId);
    }

    /**
     * Add to cart: classCode is sent as the product type, bcode as the brand, entrance as the state.
     */
    public static void doAddCart(Activity act, String memberId, String productID, String productName,
                                 String classCode, String bcode, double unitPrice, int quantity,
                                 String entrance, String machineId) {
        SensorsDataAnalysis.trackAddCart(act, memberId, productID, productName, classCode, bcode,
                unitPrice, quantity, entrance, machineId);
    }
}
