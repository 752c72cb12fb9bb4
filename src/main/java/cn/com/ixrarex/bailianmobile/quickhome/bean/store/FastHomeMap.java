/*
 * Holds eight settings, each kept as a raw String with a plain getter and setter. It does no
 * parsing, checking or defaulting of its own. The times, the limit and the two messages therefore
 * reach callers exactly as received, possibly null, and any conversion to numbers or clock times
 * has to happen where they are used.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.store;

public class FastHomeMap {
    /**
     * Field names start with capitals. Where a mapper binds by field name, as Gson does by
     * default, incoming keys must match this exact casing, and renaming a field changes which key
     * fills it.
     */
    private String DailyStartTime;
    private String DelTime;
    private String LogisticsStartTime;
    private String OvernightAfterMessage;
    private String OvernightBeforeMessage;
    private String FreeLimit;
    private String DailyEndTime;
    private String LogisticsEndTime;

    public String getDailyStartTime() {
        return DailyStartTime;
    }

    public void setDailyStartTime(String dailyStartTime) {
        DailyStartTime = dailyStartTime;
    }

    public String getDelTime() {
        return DelTime;
    }

    public void setDelTime(String delTime) {
        DelTime = delTime;
    }

    public String getLogisticsStartTime() {
        return LogisticsStartTime;
    }

    public void setLogisticsStartTime(String logisticsStartTime) {
        LogisticsStartTime = logisticsStartTime;
    }

    public String getOvernightAfterMessage() {
        return OvernightAfterMessage;
    }

    public void setOvernightAfterMessage(String overnightAfterMessage) {
        OvernightAfterMessage = overnightAfterMessage;
    }

    public String getOvernightBeforeMessage() {
        return OvernightBeforeMessage;
    }

    public void setOvernightBeforeMessage(String overnightBeforeMessage) {
        OvernightBeforeMessage = overnightBeforeMessage;
    }

    public String getFreeLimit() {
        return FreeLimit;
    }

    public void setFreeLimit(String freeLimit) {
        FreeLimit = freeLimit;
    }

    public String getDailyEndTime() {
        return DailyEndTime;
    }

    public void setDailyEndTime(String dailyEndTime) {
        DailyEndTime = dailyEndTime;
    }

    public String getLogisticsEndTime() {
        return LogisticsEndTime;
    }

    public void setLogisticsEndTime(String logisticsEndTime) {
        LogisticsEndTime = logisticsEndTime;
    }
}
