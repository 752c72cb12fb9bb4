/*
 * Describes one selectable store category: a display name, a show flag, a selection state, and a
 * list of industry entries that each pair a comSid with the storeType codes it covers.
 * QhAppContext.getStoreName walks these lists and returns storeTypeName for the first category
 * whose entries contain both the given comSid and the given storeType.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.store;

import java.util.List;

/**
 * des:     storeType bean
 */

public class QhStoreType {
    private String show;
    private boolean isSelected;
    private String storeTypeName;

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getStoreTypeName() {
        return storeTypeName;
    }

    public void setStoreTypeName(String storeTypeName) {
        this.storeTypeName = storeTypeName;
    }

    /**
     * {
     * comSid:  1101.使用sid代替
     * storeType:  [
     * "0","1","2","3"
     * ]
     * }
     */
    private List<QhIndustry> industry;

    public List<QhIndustry> getIndustry() {
        return industry;
    }

    public void setIndustry(List<QhIndustry> industry) {
        this.industry = industry;
    }

    /**
     * Flips isSelected, so two calls restore the original state.
     */
    public void changeSelected() {
        if (isSelected) {
            isSelected = false;
        } else {
            isSelected = true;
        }
    }

    /**
     * Static nested, so it can be created without a QhStoreType instance; storeType codes are
     * compared as strings, never parsed.
     */
    public static class QhIndustry {
        private String comSid;
        private List<String> storeType;

        public String getComSid() {
            return comSid;
        }

        public void setComSid(String comSid) {
            this.comSid = comSid;
        }

        public List<String> getStoreType() {
            return storeType;
        }

        public void setStoreType(List<String> storeType) {
            this.storeType = storeType;
        }
    }
}
