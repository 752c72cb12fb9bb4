package cn.com.ixrarex.bailianmobile.libs.util;

import com.bl.sdk.utils.DateUtils;

public class DateUtil {
    /**
     * e.g. 20180601093000, the timestamp format of the login requests
     */
    public static final String COMPLETE_FORMAT_FOUR = "yyyyMMddHHmmss";

    public static String getCurrentTimeInString(String pattern) {
        return DateUtils.getCurrentTimeInString(pattern);
    }
}
