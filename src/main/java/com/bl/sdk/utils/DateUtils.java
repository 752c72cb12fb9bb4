package com.bl.sdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * e.g. 2018-06-01 09:30:00
     */
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * e.g. 20180601093000, the timestamp format of the request bodies
     */
    public static final String YMD_FORMAT_SEVEN = "yyyyMMddHHmmss";

    public static String getCurrentTimeInString(String pattern) {
        return getCurrentTimeInString(new SimpleDateFormat(pattern, Locale.CHINA));
    }

    public static String getCurrentTimeInString(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /**
     * Null when the text does not match the pattern.
     */
    public static Date stringToDate(String dateStr, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Remaining time as minutes and seconds, e.g. 95000 gives "01:35".
     */
    public static String millisecondToMinutesecond(long millis) {
        long totalSeconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
}
