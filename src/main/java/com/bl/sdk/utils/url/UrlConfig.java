/*
 * Property keys and the asset file name that UrlUtils uses to read per-environment URLs and look
 * them up.
 */
package com.bl.sdk.utils.url;

public interface UrlConfig {
    String CONFIG = "url_config.properties";
    String M = "m";
    String H5 = "h5";
    String CLOUD_H5 = "cloud_h5";
    String Pay = "pay";
    String Mp = "mp";
    String Red_Package="redPackage";
    String Domain="domain";
    String Lottery = "lottery";

}
