/*
 * Holds the string constants that name each URL category as interface fields.
 */
package cn.com.ixrarex.bailianmobile.libs.network;

public interface UrlType {

	String CLOUD_H5 = "cloud_h5";
	String H5 = "h5";
	String Lottery = "lottery";
	String Mp = "mp";
	String Pay = "pay";
	String appMw = "appMw";
	String openApi = "openApi";

}
