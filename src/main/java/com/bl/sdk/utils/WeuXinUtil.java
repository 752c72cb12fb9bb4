package com.bl.sdk.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Helpers for WeChat share messages.
 */
public class WeuXinUtil {
    /**
     * The bitmap as PNG bytes (a message thumbnail); recycles it when needRecycle is set. Null for
     * a null bitmap.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
