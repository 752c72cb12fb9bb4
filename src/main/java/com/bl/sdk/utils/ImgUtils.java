package com.bl.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bl.sdk.log.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImgUtils {
    private static final String TAG = "ImgUtils";
    private static final int TIMEOUT = 10000;

    /**
     * Downloads and decodes the image at url; null when it cannot be had. Blocks: call it off the
     * main thread.
     */
    public static Bitmap getBitmapFromUrl(Context context, String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            in = connection.getInputStream();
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
}
