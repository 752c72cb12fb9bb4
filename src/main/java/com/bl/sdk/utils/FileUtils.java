package com.bl.sdk.utils;

import com.bl.sdk.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Text files in UTF-8. Failures are logged, not thrown.
 */
public class FileUtils {
    private static final String TAG = "FileUtils";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * The whole file as text, null when it cannot be read.
     */
    public static String readStringFromFile(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), UTF8);
        } catch (IOException e) {
            Logger.e(TAG, "read " + file + ": " + e.getMessage());
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Writes text to the file at path, after its content when append is true, else replacing it.
     * Missing parent folders are made. Returns false when it could not be written.
     */
    public static boolean writeStringToFile(String path, String text, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file, append);
            out.write(text.getBytes(UTF8));
            return true;
        } catch (IOException e) {
            Logger.e(TAG, "write " + path + ": " + e.getMessage());
            return false;
        } finally {
            close(out);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
