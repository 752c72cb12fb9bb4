package com.bl.lib.banner;

/**
 * Margins around the banner, in pixels; left plus right is taken off the banner's width.
 */
public class SimpleBannerMargin {
    public int left;
    public int right;
    public int top;
    public int bottom;
}
