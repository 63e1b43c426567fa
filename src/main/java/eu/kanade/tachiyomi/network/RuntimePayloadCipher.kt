/*
 * Builds and opens the v1 JSON envelope used by both interceptors. It uses AES-GCM under a key
 * that is the SHA-256 of the shared secret, with a random 12-byte nonce and an AAD that binds
 * version, timestamp, method, path and query. Inside the ciphertext the body is wrapped with the
 * package name and fingerprint, and decryption compares these against the caller's context after
 * GCM has verified the tag. Encryption and decryption must build the AAD the same way, so any
 * change to buildAad or to the query canonicalisation affects both directions.
 */
package eu.kanade.tachiyomi.network

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs
import org.json.JSONObject

object RuntimePayloadCipher {
    private val secureRandom = SecureRandom()

    /**
     * Wraps the body together with the package name and signing fingerprint and encrypts it
     * with AES-GCM, binding the request method, path and query through the AAD.
     */
    fun encryptEnvelope(plainText: String, secret: String, context: RequestContext): String {
        // Each envelope gets a fresh random nonce, because reusing a nonce with the same key
        // breaks GCM.
        val nonce = ByteArray(NONCE_BYTES).also { secureRandom.nextBytes(it) }
        // Seconds, not milliseconds; the same value goes into the AAD and into the envelope's ts
        // field.
        val ts = System.currentTimeMillis() / 1000
        val wrappedPlainText = JSONObject()
            .put("body", plainText)
            .put("pkg", context.packageName)
            .put("fp", context.fingerprint)
            .toString()
        val encrypted = encryptAesGcm(
            data = wrappedPlainText.toByteArray(StandardCharsets.UTF_8),
            key = sha256(secret),
            nonce = nonce,
            aad = buildAad(ts, context),
        )
        return JSONObject()
            .put("v", ENCRYPTED_VERSION)
            .put("ts", ts)
            .put("nonce", encodeBase64(nonce))
            .put("data", encodeBase64(encrypted))
            .toString()
    }

    fun decryptEnvelope(envelopeJson: String, secret: String, requestContext: RequestContext): String {
        val envelope = JSONObject(envelopeJson)
        val version = envelope.optString("v", "")
        if (version != ENCRYPTED_VERSION) {
            throw IllegalArgumentException("Unsupported payload version: $version")
        }

        // A missing or non-numeric ts falls back to -1 and is rejected here before any decryption.
        val ts = envelope.optLong("ts", -1L)
        if (ts <= 0L) {
            throw IllegalArgumentException("Missing payload timestamp")
        }
        validateTimestamp(ts)

        val nonce = envelope.getString("nonce").decodeBase64()
        val encrypted = envelope.getString("data").decodeBase64()
        // doFinal throws if the tag check fails, which happens when the key, nonce, ciphertext or
        // any AAD part (ts, method, path, query) differs from what was used to encrypt.
        val plainBytes = decryptAesGcm(
            data = encrypted,
            key = sha256(secret),
            nonce = nonce,
            aad = buildAad(ts, requestContext),
        )

        val plainText = String(plainBytes, StandardCharsets.UTF_8)
        val wrapped = JSONObject(plainText)
        val pkg = wrapped.optString("pkg", "")
        // Only the payload's fingerprint is normalised (separators stripped, lowercased) before it
        // is compared with the context's value.
        val fp = wrapped.optString("fp", "").normalizeFingerprint()
        if (pkg != requestContext.packageName) {
            throw IllegalArgumentException("Payload package mismatch")
        }
        if (fp != requestContext.fingerprint) {
            throw IllegalArgumentException("Payload signing fingerprint mismatch")
        }
        return wrapped.getString("body")
    }

    private fun validateTimestamp(ts: Long) {
        val nowSeconds = System.currentTimeMillis() / 1000
        // Allows 300 seconds either way, so ts 1000 passes at now 1300 and fails at now 1301.
        if (abs(nowSeconds - ts) > MAX_TIME_SKEW_SECONDS) {
            throw IllegalArgumentException("Payload timestamp is out of allowed range")
        }
    }

    private fun buildAad(ts: Long, context: RequestContext): ByteArray {
        val upperMethod = context.method.uppercase()
        // For example, a GET to /api/x with query b=2&a=1 at ts 100 yields
        // runtime-payload-v1:100:GET:/api/x?a=1&b=2.
        val aadText = "$AAD_VERSION:$ts:$upperMethod:${context.path}?${context.query}"
        return aadText.toByteArray(StandardCharsets.UTF_8)
    }

    private fun sha256(value: String): ByteArray {
        val digest = MessageDigest.getInstance("SHA-256")
        return digest.digest(value.toByteArray(StandardCharsets.UTF_8))
    }

    private fun encryptAesGcm(data: ByteArray, key: ByteArray, nonce: ByteArray, aad: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(key, "AES"),
            GCMParameterSpec(GCM_TAG_BITS, nonce),
        )
        cipher.updateAAD(aad)
        return cipher.doFinal(data)
    }

    private fun decryptAesGcm(data: ByteArray, key: ByteArray, nonce: ByteArray, aad: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(key, "AES"),
            GCMParameterSpec(GCM_TAG_BITS, nonce),
        )
        cipher.updateAAD(aad)
        return cipher.doFinal(data)
    }

    /**
     * The output has no padding or line breaks, and decoding uses DEFAULT, which accepts unpadded
     * input.
     */
    private fun encodeBase64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP or Base64.NO_PADDING)

    private fun String.decodeBase64(): ByteArray = Base64.decode(this, Base64.DEFAULT)
}
