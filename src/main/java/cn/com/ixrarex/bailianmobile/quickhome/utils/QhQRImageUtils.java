package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.graphics.Bitmap;

import com.bl.sdk.utils.ImgUtils;

/**
 * 二维码生成
 */
public class QhQRImageUtils {

    /**
     * Encodes content as a black-on-white QR code bitmap of width x height; null for empty content
     * or when encoding fails.
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        return ImgUtils.createQRCode(content, width, height);
    }
}
