package cn.com.ixrarex.bailianmobile.libs.util;

import com.bl.sdk.utils.MD5;

public class CryptoUtil {
    /**
     * MD5 of text as 32 lower-case hex digits (see com.bl.sdk.utils.MD5).
     */
    public static String genMD5Str(String text) {
        try {
            return new MD5().encrypt(text);
        } catch (Exception e) {
            // MD5 and UTF-8 are always available.
            throw new IllegalStateException(e);
        }
    }
}
