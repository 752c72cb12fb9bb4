/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the 16-byte digest as 32 lower-case hex
 * characters.
 */
package com.bl.payment.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest as lower-case hex.
 */
public class MD5 {

    public static String encrypt(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF turns the signed byte into 0–255, so -1 prints as "ff".
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this line is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
