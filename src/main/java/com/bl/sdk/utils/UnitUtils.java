package com.bl.sdk.utils;

import android.content.res.Resources;

public class UnitUtils {
    /**
     * dp to px at the screen density.
     */
    public static int dip2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
