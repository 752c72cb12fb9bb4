package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.text.TextUtils;

import com.bl.sdk.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Deadlines and remaining times of orders. Times are "yyyy-MM-dd HH:mm:ss" (DateUtils.DEFAULT_FORMAT).
 */
public class QhCutDownUtils {

    /** Returned by getPayTime once the deadline has passed. */
    public static final String OUT_OF_TIME = "out_of_time";

    /** Quick delivery promises arrival within this time after the goods leave the store. */
    private static final long QUICK_DELIVERY_MILLIS = 60 * 60 * 1000L;

    private static final QhCutDownUtils INSTANCE = new QhCutDownUtils();

    private QhCutDownUtils() {
    }

    public static QhCutDownUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Payment deadline of an unpaid order: the order time plus activeTime minutes. When either
     * cannot be read the deadline is now, so no countdown runs.
     */
    public String getEndTiem(String orderTime, String activeTime) {
        Date start = DateUtils.stringToDate(orderTime, DateUtils.DEFAULT_FORMAT);
        long end = System.currentTimeMillis();
        if (start != null && !TextUtils.isEmpty(activeTime)) {
            try {
                end = start.getTime() + Long.parseLong(activeTime.trim()) * 60 * 1000L;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return format(new Date(end), DateUtils.DEFAULT_FORMAT);
    }

    /**
     * Time left until endTime as "mm:ss" (or "HH:mm:ss" from one hour on); OUT_OF_TIME when it
     * has passed or cannot be read.
     */
    public String getPayTime(String endTime) {
        Date end = DateUtils.stringToDate(endTime, DateUtils.DEFAULT_FORMAT);
        if (end == null) {
            return OUT_OF_TIME;
        }
        long left = end.getTime() - System.currentTimeMillis();
        if (left <= 0) {
            return OUT_OF_TIME;
        }
        long seconds = left / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return DateUtils.millisecondToMinutesecond(left);
    }

    /**
     * When paying the balance of a deposit order opens, without seconds; the text as given when
     * it cannot be read.
     */
    public String getFinalTime(String finalPayStartTime) {
        Date start = DateUtils.stringToDate(finalPayStartTime, DateUtils.DEFAULT_FORMAT);
        if (start == null) {
            return finalPayStartTime == null ? "" : finalPayStartTime;
        }
        return format(start, "yyyy-MM-dd HH:mm");
    }

    /**
     * Expected arrival of a quick-delivery order ("HH:mm"), from the time it went out; "" when
     * that time is unknown.
     */
    public String getQuickEndTime(String deliveryStartTime) {
        Date start = DateUtils.stringToDate(deliveryStartTime, DateUtils.DEFAULT_FORMAT);
        if (start == null) {
            return "";
        }
        return format(new Date(start.getTime() + QUICK_DELIVERY_MILLIS), "HH:mm");
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
