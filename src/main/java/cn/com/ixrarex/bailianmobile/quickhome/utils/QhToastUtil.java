/*
 * Shows short or long toasts through one shared helper that does nothing when the context is null
 * or the text is null or empty, so callers need not check first.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts; an empty text shows nothing.
 */
public class QhToastUtil {

    public static void showShort(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String text, int duration) {
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, duration).show();
        }
    }
}
