/*
 * Static configuration and helpers for RequestSigner. Provides Base64 built by hand over a given
 * alphabet using strings of binary digits, a hex codec, AES encryption, and a sorted key=value
 * query builder. codecMode chooses Base64 (0) or hex (1) for both decodeHex and encodeToString, so
 * the two agree only while it stays unchanged. All state lives in mutable static fields shared by
 * every caller.
 */
package app.sign;

import app.flow.SortComparator;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import strings.StringUtils;

public abstract class SignCodec
{
    /**
     * 0 selects Base64 with the standard alphabet and 1 selects hex; any other value makes
     * encodeToString and decodeHex fall back to plain platform-charset conversion.
     */
    public static Integer codecMode = 0;
    public static String appId;
    public static String secret;
    public static String aesKey;
    /**
     * Read by RequestSigner: 1 AES-encrypts, 2 and 3 take other paths, and anything else leaves
     * parameters as they are.
     */
    public static Integer encodeMode = 0;
    public static boolean encryptParams = false;
    public static boolean encryptValues = false;

    /**
     * The mode, not the name, decides the format: 0 decodes Base64, 1 decodes hex, and any other
     * value returns the input's bytes in the platform charset.
     */
    public static byte[] decodeHex(String base64) {
        byte[] expected = base64.getBytes();

        Integer mode = codecMode;
        if (mode.equals(0)) {
            expected = decodeBase64(base64, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
        } else if (mode.equals(1)) {
            base64 = base64.toLowerCase();
            char[] cs = base64.toCharArray();
            // Hex input is lowercased and read in pairs, and an odd trailing character is ignored:
            // "0aFF" gives {0x0A, 0xFF} and "abc" gives {0xAB}. A character outside 0-9a-f
            // contributes -1 through indexOf.
            int len = base64.length() / 2;
            byte[] res = new byte[len];
            for (int i = 0; i < len; i++) {
                byte byte0 = (byte) ("0123456789abcdef".indexOf(cs[i * 2]) * 16 + "0123456789abcdef".indexOf(cs[i * 2 + 1]));
                res[i] = (byte) (byte0 & 0xff);
            }
            expected = res;
        }

        return expected;
    }

    public static byte[] decodeBase64(String decodeInfo, String key) {
        String s = "";
        int j;
        String n;
        for (int i = 0; i < decodeInfo.length(); i++) {
            char d = decodeInfo.charAt(i);
            // '=' and characters missing from the alphabet are skipped. Each kept character adds
            // its alphabet index as exactly six binary digits.
            if (d != '=' && key.indexOf(d) >= 0) {
                j = key.indexOf(d);
                n = Integer.toBinaryString(j);
                while (n.length() != 6) {
                    n = "0".concat(n);
                }
                s = StringUtils.concat(s, n);
            }
        }
        String maskBin = s.substring(0, s.length() - s.length() % 8); //截取有效数据
        byte[] mask = new byte[maskBin.length() / 8];
        // Example: "TQ==" keeps T (19, 010011) and Q (16, 010000), 12 bits in all; the last 4 are
        // dropped, leaving 01001101 = 77.
        for (int k = 0; k < maskBin.length() / 8; k++) {
            int startIndex = k * 8;
            String maskByte = maskBin.substring(startIndex, startIndex + 8);
            // parseInt yields 0..255, and the byte cast wraps values above 127, so 11111111
            // becomes -1.
            mask[k] = (byte) Integer.parseInt(maskByte, 2);
        }
        return mask;
    }

    public static String encodeBase64(byte[] encodeInfo, String key) {
        StringBuilder info = new StringBuilder();
        // Signum 1 reads the bytes as a non-negative number, so toString(2) drops leading zero
        // bits that the loop below restores: {0x4D} gives "1001101", which is padded to
        // "01001101".
        BigInteger bi = new BigInteger(1, encodeInfo);
        // An empty array still pads to eight zero bits, so it encodes to "AA==" rather than an
        // empty string.
        String as = bi.toString(2);
        while (as.length() % 8 != 0 || as.length() < encodeInfo.length * 8) {  //8位扩展截取核心部分
            as = "0".concat(as);
        }

        // equalSigns counts appended zero bits, not '=' characters. For 8 data bits, 16 zeros are
        // appended to reach 24, giving groups 010011, 010000, 000000 and 000000. Those produce
        // "TQ==", since the last two all-zero groups start at or after bit 8.
        int equalSigns = 0;
        while (as.length() % 24 != 0) {  //24位扩展截取核心部分,这里为了造成24位分组后末尾的分组缺少项,以此实现'=='补位的效果
            as = as.concat("0");
            equalSigns++;
        }

        for (int i = 0; i <= as.length() - 6; i += 6) {
            String s_6 = as.substring(i, i + 6);
            int j = Integer.parseInt(s_6, 2);
            if (j == 0 && i >= as.length() - equalSigns) {
                info.append("=");
            } else {
                // The alphabet needs at least 64 characters, since j ranges from 0 to 63.
                String code = String.valueOf(key.charAt(j));
                info.append(code);
            }
        }
        return info.toString();
    }

    public static byte[] aesEncrypt(String content, String key) {
        try {
            // A null key returns null instead of cipher text.
            if (key == null) {
                return null;
            }
            // A key longer than 16 characters is cut to its first 16, which gives a 128-bit key
            // when they are single-byte in UTF-8. A shorter key makes substring throw, and rethrow
            // passes that exception on unchecked.
            if (key.length() != 16) {
                key = key.substring(0, 16);
            }
            byte[] raw = key.getBytes("utf-8");
            SecretKeySpec secretKeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // 1 is Cipher.ENCRYPT_MODE. With PKCS5 padding the output length is the input length
            // rounded up to the next multiple of 16: 5 bytes give 16, and 16 bytes give 32.
            cipher.init(1, secretKeySpec);
            byte[] byteEncode = content.getBytes("utf-8");
            byte[] byteAES = cipher.doFinal(byteEncode);
            return byteAES;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static String encodeToString(byte[] cipher) {
        String cipherString = new String(cipher);

        Integer mode = codecMode;
        if (mode.equals(0)) {
            cipherString = encodeBase64(cipher, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
        } else if (mode.equals(1)) {
            char[] HEX_CHAR = "0123456789ABCDEF".toCharArray();
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < cipher.length; i++) {
                // Each byte becomes two uppercase hex digits, high nibble first: -1 (0xFF) gives
                // "FF" and 10 gives "0A".
                sb.append(HEX_CHAR[(cipher[i] & 0xf0) >> 4]);
                sb.append(HEX_CHAR[cipher[i] & 0xf]);
            }
            cipherString = sb.toString();
            cipherString = cipherString.trim();
        }

        return cipherString;
    }

    public static String buildQueryString(HashMap params) {
        try {
            ArrayList list = new ArrayList(params.entrySet());
            // Entries are ordered by SortComparator(21) before joining, so the string, and any
            // signature over it, follows that order rather than HashMap iteration order.
            Collections.sort(list, new SortComparator(21));
            StringBuilder query = new StringBuilder();
            for (Object item : list) {
                Map.Entry entry = (Map.Entry) item;
                if (entry.getKey() == null && entry.getKey() == "") {
                    continue;
                }

                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                // Empty values and the signature and appid entries are left out. A null value
                // throws here and the catch returns null, which a caller concatenating strings
                // sees as the text "null".
                if (!value.equals("") && !key.equals("signature") && !key.equals("appid")) {
                    query.append(key + '=' + value + '&');
                }
            }

            String queryStr = query.toString();
            boolean leading;
            boolean trailing;
            // strip separators from both ends until none are left
            do {
                // Removes one separator from each end per pass until neither end has one:
                // "a=1&b=2&" becomes "a=1&b=2", and an empty string stays empty.
                queryStr = queryStr.substring(queryStr.indexOf('&') == 0 ? 1 : 0,
                        queryStr.endsWith("&") ? queryStr.lastIndexOf('&') : queryStr.length());
                leading = queryStr.indexOf('&') == 0;
                trailing = queryStr.endsWith("&");
            } while (leading || trailing);
            return queryStr;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The declared RuntimeException return type lets callers write throw rethrow(t), so the
        // compiler treats that call site as ending; the method itself never returns normally.
        throw (T) thrown;
    }
}
