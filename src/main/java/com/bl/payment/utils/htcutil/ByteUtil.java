package com.bl.payment.utils.htcutil;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Key of the HTC point card password: 16 bytes (AES-128) derived from the merchant's card key.
 */
public class ByteUtil {
    /**
     * Placeholder like the merchant id and sign key of ApiParamterList; the real key is issued with
     * the merchant account.
     */
    private static final String CARD_KEY = "YOUR_HTC_CARD_KEY";

    public static byte[] getKey() {
        try {
            return MessageDigest.getInstance("MD5").digest(CARD_KEY.getBytes(Charset.forName("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
