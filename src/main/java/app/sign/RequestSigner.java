/*
 * Builds the parameter map sent with a request. It starts from a copy of the shared static params,
 * adds appid and a timestamp in seconds, and signs the map with an MD5 hex digest of
 * SignCodec.buildQueryString plus SignCodec.secret. It then re-encodes each key and value
 * according to SignCodec's static settings. SignCodec's appId and secret, and for encoding its
 * aesKey, modes and flags, must be set before calling. Each call returns a fresh map.
 */
package app.sign;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public final class RequestSigner
{
    /**
     * Shared base parameters copied into every signed map. Keys and values must be Strings, since
     * the loop below casts both.
     */
    public static final HashMap params = new HashMap();

    public static HashMap buildSignedParams()
    {
        // Copying keeps the added appid, timestamp and signature out of the shared map, so
        // repeated calls do not accumulate them.
        HashMap params = new HashMap(RequestSigner.params);
        // An appid that is missing, null or empty is replaced by SignCodec.appId; any other value
        // is kept.
        if (params.get("appid") == null || Objects.equals(params.get("appid"), "")) {
            params.put("appid", SignCodec.appId);
        }

        Integer timestampFlag = 1;
        if (!timestampFlag.equals(0)) {
            // Milliseconds divided by 1000 truncate to whole seconds: 12345 ms becomes "12".
            long nowSeconds = new Date().getTime() / 1000;
            params.put("timestamp", String.valueOf(nowSeconds));
        }

        Integer mode = 1;
        if (mode.equals(1)) {
            String secret = SignCodec.secret;
            // The signed text leaves out appid, signature and empty values, because
            // buildQueryString drops them, but it includes timestamp, so the signature changes
            // from one second to the next.
            String query = SignCodec.buildQueryString(params) + secret;
            String signature = null;
            if (query != null) {
                try {
                    MessageDigest digest = MessageDigest.getInstance("md5");
                    digest.update(query.getBytes("utf-8"));
                    byte[] hashBytes = digest.digest();
                    StringBuffer sb = new StringBuffer();
                    // Each byte becomes two lowercase hex digits: 0x0A gives "a", padded to "0a".
                    // A 16-byte MD5 digest therefore yields 32 characters.
                    for (byte hashByte : hashBytes) {
                        String hex = Integer.toHexString(hashByte & 0xFF);
                        if (hex.length() == 1) sb.append("0");
                        sb.append(hex);
                    }
                    signature = sb.toString();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            // If hashing throws, signature stays null. The loop below then calls value.equals on
            // that null and throws NullPointerException.
            params.put("signature", signature);
        } else if (mode.equals(2)) {
            String secret = SignCodec.secret;
            String query = SignCodec.buildQueryString(params) + secret;
            String signature = null;
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA");
                try {
                    byte[] hashBytes = digest.digest(query.getBytes("UTF-8"));
                    StringBuffer sb = new StringBuffer();
                    for (byte hashByte : hashBytes) {
                        int intVal = hashByte & 0xFF;
                        if (intVal < 16) sb.append("0");
                        sb.append(Integer.toHexString(intVal));
                    }
                    signature = sb.toString();
                } catch (Exception e) {
                    e.getMessage();
                }
            } catch (Exception e) {
                e.getMessage();
            }
            params.put("signature", signature);
        }

        HashMap result = new HashMap();
        Set<String> keys = params.keySet();

        // Each key is read as a String. appid and empty values are copied unchanged; all others
        // may be replaced by encoded forms, so the returned map's keys can differ from the input
        // keys.
        for (String key : keys) {
            String value = (String) params.get(key);

            if (key.equals("appid") || value.equals("")) {
                result.put(key, value);
                continue;
            }

            try {
                // encodeMode 1 AES-encrypts the key and/or the value with SignCodec.aesKey, as
                // chosen by encryptParams and encryptValues, then renders the bytes with
                // encodeToString; with neither flag set, both pass through. Any encodeMode other
                // than 1, 2 or 3, including the default 0, leaves both unchanged.
                if (SignCodec.encodeMode.equals(1)) {
                    if (SignCodec.encryptParams) {
                        key = SignCodec.encodeToString(SignCodec.aesEncrypt(key, SignCodec.aesKey));
                    }
                    if (SignCodec.encryptValues) {
                        value = SignCodec.encodeToString(SignCodec.aesEncrypt(value, SignCodec.aesKey));
                    }
                } else if (SignCodec.encodeMode.equals(2)) {
                    // this mode has no working encoder and always fails
                    if (SignCodec.encryptParams) {
                        key.getBytes();
                        throw null;
                    }
                    if (SignCodec.encryptValues) {
                        value.getBytes();
                        throw null;
                    }
                } else if (SignCodec.encodeMode.equals(3)) {
                    if (SignCodec.encryptParams) {
                        byte[] data;
                        try {
                            data = key.getBytes("UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.getMessage();
                            throw new RuntimeException(e);
                        }
                        key = SignCodec.encodeToString(SignCodec.encodeBase64(data, null).getBytes(StandardCharsets.UTF_8));
                    }
                    if (SignCodec.encryptValues) {
                        byte[] data;
                        try {
                            data = value.getBytes("UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.getMessage();
                            throw new RuntimeException(e);
                        }
                        value = SignCodec.encodeToString(SignCodec.encodeBase64(data, null).getBytes(StandardCharsets.UTF_8));
                    }
                }
            } catch (Exception e) {
                // Rethrown as a RuntimeException that carries only the message, without the
                // original exception type or cause.
                e.getMessage();
                throw new RuntimeException(e.getMessage());
            }

            result.put(key, value);
        }

        return result;
    }
}
