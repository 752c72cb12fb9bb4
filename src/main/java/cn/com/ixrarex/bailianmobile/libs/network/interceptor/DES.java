/*
 * Encrypts and decrypts middleware text with a key string. The key is turned into 8 bytes, which
 * serve as both the DES key and the CBC IV. Each call builds a new Cipher, so calls share no
 * cipher state.
 */
package cn.com.ixrarex.bailianmobile.libs.network.interceptor;

import java.nio.charset.Charset;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Middleware text codec: DES/CBC/PKCS5Padding, the key's first 8 bytes as key and IV, Base64
 * (standard alphabet, no line breaks) as the text form. A null plain text is sent as "".
 */
public class DES {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";

    public static String encryptDES(String encryptString, String encryptKey) throws Exception {
        // Null is treated as empty. Padding then gives one 8-byte block, which is 12 Base64
        // characters.
        byte[] plain = (encryptString == null ? "" : encryptString).getBytes(UTF8);
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, encryptKey).doFinal(plain));
    }

    public static String decryptDES(String decryptString, String decryptKey) throws Exception {
        // Trimming drops surrounding whitespace, which the Base64 decoder would reject.
        byte[] data = Base64.getDecoder().decode(decryptString.trim());
        return new String(cipher(Cipher.DECRYPT_MODE, decryptKey).doFinal(data), UTF8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] keyBytes = new byte[8];
        byte[] src = key.getBytes(UTF8);
        // Keys shorter than 8 bytes are padded with zeros and longer ones are cut off.
        // DynamicKeyManager's 8 hex digits fill exactly 8 bytes.
        System.arraycopy(src, 0, keyBytes, 0, Math.min(8, src.length));
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, secretKey, new IvParameterSpec(keyBytes));
        return cipher;
    }
}
