package com.bl.payment.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Signature text of a gateway request: the "key=value" fields sorted by name and joined with "&",
 * fields without a value left out; the signature is the SHA-256 digest of that text (with the
 * merchant key appended by the caller) as upper-case hex.
 */
public class Sign {

    /**
     * Example: ["TranType=0001", "MerId=88", "Memo="] gives "MerId=88&TranType=0001".
     */
    public static String convertSignMsg(List<String> signList) {
        List<String> fields = new ArrayList<>();
        for (String field : signList) {
            if (field == null) {
                continue;
            }
            int eq = field.indexOf('=');
            // "key=" carries no value.
            if (eq < 0 || eq == field.length() - 1) {
                continue;
            }
            fields.add(field);
        }
        Collections.sort(fields);
        StringBuilder sb = new StringBuilder();
        for (String field : fields) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(field);
        }
        return sb.toString();
    }

    public static String sign(String signMsg) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest(signMsg.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
