package cn.com.ixrarex.bailianmobile.libs.network;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Per-request DES key (deskeyVersion 2): the first 8 hex digits of MD5(SEED + timeStamp), where
 * timeStamp is the value sent in the request's "timeStamp" header. The server derives the same
 * key from that header to read the body and to encrypt its answer.
 */
public class DynamicKeyManager {

    public static final String KEY_VERSION = "2";
    private static final String SEED = "blmw#deskey#v2#";

    public static String getEncryptKey(String timeStamp) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((SEED + timeStamp).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                sb.append(String.format("%02x", digest[i] & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
