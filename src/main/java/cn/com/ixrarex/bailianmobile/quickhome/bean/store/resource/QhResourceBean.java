/*
 * Carries one configured content item: display text (title, hint, picture descriptions, display
 * content), link data (jumpUrl, jumpType, jumpId, mediaUrl), deployment and plan identifiers, a
 * priority, a start and end time, a status, and an optional attached QhStoreInfoBean. Every member
 * is a plain field with a getter and setter, with no validation, defaults or derived values. Any
 * ordering by priority or filtering by time or status is therefore done by the code that reads
 * these items.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource;

import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;

public class QhResourceBean {
    private String title;
    private String hint;
    private String jumpUrl;
    private String picDesc1;
    private String picDesc2;
    private String displayContent;
    /**
     * Holds a reference to a store record; the setter stores the object it is given without
     * copying, so later changes to that object show up here.
     */
    private QhStoreInfoBean storeInfoBean;
    /**
     * These identifiers and priority are primitive ints, so an item whose value was never set
     * reads as 0 and cannot be told apart from one set to 0.
     */
    private int deployId;
    private int contentId;
    private int planId;
    private int resourceId;
    private int priority;
    /**
     * Times are longs with no unit fixed here; compare them only with values taken from the same
     * source.
     */
    private long startTime;
    private String deployName;
    private long endTime;
    /**
     * Status is free text; nothing here restricts it to known values.
     */
    private String status;
    //补充字段
    private String jumpType;
    /**
     * jumpId is a String while the other identifiers are ints, so the two kinds cannot be used
     * interchangeably without conversion.
     */
    private String jumpId;
    private String planName;
    private String mediaUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public QhStoreInfoBean getStoreInfoBean() {
        return storeInfoBean;
    }

    public void setStoreInfoBean(QhStoreInfoBean storeInfoBean) {
        this.storeInfoBean = storeInfoBean;
    }

    public int getDeployId() {
        return deployId;
    }

    public void setDeployId(int deployId) {
        this.deployId = deployId;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getDeployName() {
        return deployName;
    }

    public void setDeployName(String deployName) {
        this.deployName = deployName;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getPicDesc1() {
        return picDesc1;
    }

    public void setPicDesc1(String picDesc1) {
        this.picDesc1 = picDesc1;
    }

    public String getPicDesc2() {
        return picDesc2;
    }

    public void setPicDesc2(String picDesc2) {
        this.picDesc2 = picDesc2;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDisplayContent() {
        return displayContent;
    }

    public void setDisplayContent(String displayContent) {
        this.displayContent = displayContent;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpId() {
        return jumpId;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
