/*
 * A mutable row of the logistics timeline. A caller sets the date and text of each tracking step
 * and marks the first and last rows itself.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.flow;

/**
 * 物流页一行: date, text, and whether it is the first (newest) or last row.
 */
public class QhFlowInfo {
    private String date;
    private String info;
    /**
     * Nothing derives first or last from position, so a list builder must set first on exactly one
     * row and last on exactly one row.
     */
    private boolean first;
    private boolean last;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
