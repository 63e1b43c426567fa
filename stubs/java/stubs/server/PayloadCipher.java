// Stand-in for the app's backend, written for tests and local runs: the request/response envelope
// that the app's EncryptingInterceptor / DecryptingInterceptor use (AES-256-GCM, AAD bound to the call).
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.stream.Collectors;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Opens request envelopes and seals response envelopes. */
public final class PayloadCipher {
    public static final String VERSION = "v1";
    public static final String AAD_VERSION = "runtime-payload-v1";
    public static final long MAX_SKEW_SECONDS = 300;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final byte[] key;
    private final String packageName;
    private final String fingerprint;

    public PayloadCipher(String secret, String packageName, String fingerprint) {
        this.key = sha256(secret);
        this.packageName = packageName;
        this.fingerprint = fingerprint == null ? "" : fingerprint;
    }

    /** trim, drop ':' '-' ' ', lowercase, as the app does. */
    public static String normalizeFingerprint(String raw) {
        return raw == null ? "" : raw.trim().replace(":", "").replace("-", "").replace(" ", "").toLowerCase();
    }

    /** Encoded query split on '&', blanks dropped, sorted, joined with '&'. */
    public static String sortedQuery(String rawQuery) {
        if (rawQuery == null) return "";
        return Arrays.stream(rawQuery.split("&")).filter(s -> !s.isBlank()).sorted().collect(Collectors.joining("&"));
    }

    static byte[] aad(long ts, String method, String rawPath, String rawQuery) {
        String text = AAD_VERSION + ":" + ts + ":" + method.toUpperCase() + ":" + rawPath + "?" + sortedQuery(rawQuery);
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** Returns the plain body of an envelope, or throws if the envelope is not acceptable. */
    public String open(String envelopeJson, String method, String rawPath, String rawQuery) throws Exception {
        JsonObject env = JsonParser.parseString(envelopeJson).getAsJsonObject();
        if (!env.has("v") || !VERSION.equals(env.get("v").getAsString())) throw new IllegalArgumentException("unsupported payload version");
        long ts = env.has("ts") ? env.get("ts").getAsLong() : -1;
        if (ts <= 0) throw new IllegalArgumentException("missing payload timestamp");
        if (Math.abs(System.currentTimeMillis() / 1000 - ts) > MAX_SKEW_SECONDS) throw new IllegalArgumentException("payload timestamp out of range");
        byte[] nonce = Base64.getDecoder().decode(env.get("nonce").getAsString());
        byte[] data = Base64.getDecoder().decode(env.get("data").getAsString());
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        c.updateAAD(aad(ts, method, rawPath, rawQuery));
        JsonObject wrapped = JsonParser.parseString(new String(c.doFinal(data), StandardCharsets.UTF_8)).getAsJsonObject();
        String pkg = wrapped.has("pkg") ? wrapped.get("pkg").getAsString() : "";
        String fp = wrapped.has("fp") ? wrapped.get("fp").getAsString() : "";
        if (!packageName.equals(pkg)) throw new IllegalArgumentException("payload package mismatch");
        if (!normalizeFingerprint(fingerprint).equals(normalizeFingerprint(fp))) throw new IllegalArgumentException("payload fingerprint mismatch");
        return wrapped.has("body") ? wrapped.get("body").getAsString() : "";
    }

    /** Seals a body for the given request line, with this server's package and fingerprint. */
    public String seal(String body, String method, String rawPath, String rawQuery) throws Exception {
        byte[] nonce = new byte[12];
        RANDOM.nextBytes(nonce);
        long ts = System.currentTimeMillis() / 1000;
        JsonObject wrapped = new JsonObject();
        wrapped.addProperty("body", body);
        wrapped.addProperty("pkg", packageName);
        wrapped.addProperty("fp", fingerprint);
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        c.updateAAD(aad(ts, method, rawPath, rawQuery));
        byte[] enc = c.doFinal(wrapped.toString().getBytes(StandardCharsets.UTF_8));
        Base64.Encoder b64 = Base64.getEncoder().withoutPadding();
        JsonObject env = new JsonObject();
        env.addProperty("v", VERSION);
        env.addProperty("ts", ts);
        env.addProperty("nonce", b64.encodeToString(nonce));
        env.addProperty("data", b64.encodeToString(enc));
        return env.toString();
    }

    static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
