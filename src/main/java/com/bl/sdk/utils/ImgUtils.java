/*
 * Two independent bitmap helpers that share only the log tag: one fetches an image over HTTP and
 * decodes it, the other renders text as a black-and-white QR code bitmap. Each reports the
 * failures it catches by logging them and returning null, so callers must check the result. The
 * download blocks for up to the connect and read timeouts.
 */
package com.bl.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.bl.sdk.log.Logger;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.EnumMap;
import java.util.Map;

public class ImgUtils {
    private static final String TAG = "ImgUtils";
    /**
     * Milliseconds, used for both the connect and the read timeout, so each phase may wait up to
     * 10 seconds.
     */
    private static final int TIMEOUT = 10000;

    /**
     * Downloads and decodes the image at url; null when it cannot be had. Blocks: call it off the
     * main thread.
     */
    public static Bitmap getBitmapFromUrl(Context context, String url) {
        // Null or "" returns before any connection is opened, so nothing needs cleaning up.
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            // A malformed url throws MalformedURLException, an IOException, so it ends in the
            // catch and returns null. The cast holds for http and https urls.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            in = connection.getInputStream();
            // decodeStream returns null for bytes it cannot decode, so a non-image response also
            // yields null, without a log line.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Logger.e(TAG, url + ": " + e.getMessage());
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Black-on-white QR code of the text, width by height pixels; null for empty text, a size
     * below 1 or when encoding fails.
     */
    public static Bitmap createQRCode(String text, int width, int height) {
        // Checked up front because the encoder rejects these inputs; returning null here keeps
        // that path out of the catch.
        if (StringUtils.isEmpty(text) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // One module of quiet zone around the code, so the symbol fills more of the requested
            // area.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            // The matrix can be larger than requested when the size is below the code's own module
            // count, so the bitmap takes the matrix's dimensions, not width and height.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Row-major layout: with w = 480, the module at x = 2, y = 1 lands at index
                    // 482.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // Stride w matches the row-major array filled above.
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException e) {
            Logger.e(TAG, "createQRCode: " + e);
            return null;
        }
    }
}
