package com.bl.payment.utils.htcutil;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypted field of an HTC point card request: a header (version and key index) followed by the
 * AES/ECB/PKCS5 encrypted data.
 */
public class DatagramUtil {
    private static final String VERSION_AES = "1";
    private static final String FORMAT_HEX = "1";

    /**
     * @param data     plain bytes, e.g. the card password
     * @param key      AES key (16, 24 or 32 bytes)
     * @param version  datagram version; "1" is AES/ECB/PKCS5Padding, the only one known
     * @param keyIndex index of the key at the receiver, 4 characters, e.g. "0000"
     * @param format   "1": cipher text as upper-case hex, otherwise Base64
     * @return version + keyIndex + encoded cipher text, e.g. "10000" + "3F2A..."
     */
    public static String encryptAES(byte[] data, byte[] key, String version, String keyIndex, String format) throws Exception {
        if (!VERSION_AES.equals(version)) {
            throw new IllegalArgumentException("unknown datagram version " + version);
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] encrypted = cipher.doFinal(data);
        String body;
        if (FORMAT_HEX.equals(format)) {
            StringBuilder sb = new StringBuilder();
            for (byte b : encrypted) {
                sb.append(String.format("%02X", b & 0xFF));
            }
            body = sb.toString();
        } else {
            body = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        }
        return version + keyIndex + body;
    }
}
