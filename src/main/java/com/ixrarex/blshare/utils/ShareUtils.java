package com.ixrarex.blshare.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Toast, thumbnail download and WeChat thumbnail encoding for the share dialog.
 */
public class ShareUtils {
    private static final String TAG = "ShareUtils";
    /**
     * WeChat refuses a thumbnail above 32 KB; it is drawn at 150 px.
     */
    private static final int WECHAT_THUMB_MAX_BYTES = 32 * 1024;
    private static final int WECHAT_THUMB_SIZE = 150;
    private static final int TIMEOUT_MS = 5000;

    public static void showToast(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads and decodes an image; null for an empty url or any failure. Blocks, so it runs off
     * the main thread.
     */
    public static Bitmap getBitmapFromUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setDoInput(true);
            conn.connect();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            in = conn.getInputStream();
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e(TAG, "getBitmapFromUrl " + url + ": " + e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Scales the bitmap to a 150 px thumbnail and JPEG-encodes it, lowering the quality until it
     * fits WeChat's 32 KB. Null for a null bitmap. With recycle the source bitmap is freed.
     */
    public static byte[] WeChatBitmapToByteArray(Bitmap bmp, boolean recycle) {
        if (bmp == null) {
            return null;
        }
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, WECHAT_THUMB_SIZE, WECHAT_THUMB_SIZE, true);
        if (recycle && thumb != bmp) {
            bmp.recycle();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > WECHAT_THUMB_MAX_BYTES && quality > 10) {
            quality -= 10;
            out.reset();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] result = out.toByteArray();
        if (thumb != bmp || recycle) {
            thumb.recycle();
        }
        try {
            out.close();
        } catch (IOException ignore) {
        }
        return result;
    }
}
