/*
 * Flat record of one deployed content item's text, media, jump and ordering fields.
 */
package com.ixrarex.bailianmobile.component.login.bean;

public class ResUnitBean {
    public String contentId;
    public String contentText;
    public String deployId;
    public String deployName;
    public String hint;
    public String jumpCode;
    public String jumpId;
    public String jumpType;
    public String jumpUrl;
    public String mediaUrl;
    public String pCatalog;
    public String pName;
    public String picDesc1;
    public String picDesc2;
    /**
     * An int, so it is 0 until set, unlike the string fields, which start null.
     */
    public int priority;
    public String qId;
    public String qName;
    public String resourceId;
}
