package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.content.Context;

public class QhDisplays {
    /**
     * dp to px at the context's density, rounded.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
