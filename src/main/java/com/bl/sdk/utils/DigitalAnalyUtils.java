package com.bl.sdk.utils;

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsAnalysisUtil;

/**
 * Source location of the page the user came from (resource position type, id and content id),
 * kept by SensorsAnalysisUtil in the "DigitalAnalyUtils" preferences.
 */
public class DigitalAnalyUtils {
    private static final DigitalAnalyUtils instance = new DigitalAnalyUtils();

    private DigitalAnalyUtils() {
    }

    public static DigitalAnalyUtils getInstance() {
        return instance;
    }

    public void setSourcePageLocationType(String type) {
        SensorsAnalysisUtil.getInstance().setResourceType(type);
    }

    public void setSourcePageLocationID(String id) {
        SensorsAnalysisUtil.getInstance().setResourceId(id);
    }

    public void setSourcePageLocationContentID(String contentId) {
        SensorsAnalysisUtil.getInstance().setDeployId(contentId);
    }

    /**
     * "id_-_contentId_-_type", or "" while any part is unknown; sent as bl_ad with cart requests.
     */
    public String getInfo() {
        return SensorsAnalysisUtil.getInstance().getWholeStationInfo();
    }
}
