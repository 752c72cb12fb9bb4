package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;

/**
 * Industry (业态) of a store: "2000", "3000", "6000" (第一医药), "7000"...
 */
public class QhIndustryUtils {

    /**
     * The store's comSid; when the backend sent none, the industry its store type belongs to
     * (store types are numbered inside their industry, e.g. "2010"/"2030" are 2000 stores).
     * "" for no store or nothing to go by.
     */
    public static String industrySid(QhStoreInfoBean store) {
        if (store == null) {
            return "";
        }
        if (!TextUtils.isEmpty(store.getComSid())) {
            return store.getComSid();
        }
        String storeType = store.getStoreType();
        if (storeType != null && storeType.length() == 4 && TextUtils.isDigitsOnly(storeType)) {
            return storeType.charAt(0) + "000";
        }
        return "";
    }
}
