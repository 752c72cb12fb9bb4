package cn.com.ixrarex.bailianmobile.quickhome.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class QhDateUtil {
    public static final String YMD_FORMAT_ONE = "yyyy-MM-dd";

    /**
     * Formats a millisecond time with the given pattern, e.g. (0, YMD_FORMAT_ONE) gives "1970-01-01" in UTC.
     */
    public static String getTimeStr(long millis, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
    }
}
