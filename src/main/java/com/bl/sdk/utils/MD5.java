/*
 * Turns text into its MD5 digest as lower-case hex; the instance holds no state.
 */
package com.bl.sdk.utils;

import java.security.MessageDigest;

public class MD5 {
    /**
     * MD5 of the UTF-8 text as 32 lower-case hex digits.
     */
    public String encrypt(String text) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] digest = md.digest(text.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // The high nibble comes first, and & 0xf drops sign extension, so byte -1 (0xff) gives
            // "ff".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16));
            sb.append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
