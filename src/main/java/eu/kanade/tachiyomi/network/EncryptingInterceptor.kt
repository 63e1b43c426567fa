/*
 * Encrypts outgoing requests into the v1 envelope before they reach the network and marks each one
 * with the encrypted header. GET, HEAD and body-less DELETE requests carry an envelope of an empty
 * body, Base64-encoded in a request header, while requests with text bodies have the body replaced
 * by the JSON envelope. Other body-less methods and multipart bodies go out untouched. The context
 * built here must match what DecryptingInterceptor rebuilds, since both feed the same AAD.
 */
package eu.kanade.tachiyomi.network

import android.util.Base64
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

class EncryptingInterceptor(
    private val secret: String,
    private val identity: GatewayAppIdentity,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val body = original.body
        val context = RequestContext(
            method = original.method,
            path = original.url.encodedPath,
            query = original.requestQuery(),
            packageName = identity.appPackageName,
            fingerprint = identity.signingHash,
        )

        // Even with no body, the envelope binds method, path and sorted query through the AAD.
        if (original.method == "GET" || original.method == "HEAD" || (original.method == "DELETE" && body == null)) {
            val envelope = RuntimePayloadCipher.encryptEnvelope(
                plainText = "",
                secret = secret,
                context = context,
            )
            // NO_WRAP keeps the Base64 on one line, since a line break is not allowed in a header
            // value.
            val encodedEnvelope = Base64.encodeToString(
                envelope.toByteArray(StandardCharsets.UTF_8),
                Base64.NO_WRAP,
            )
            val noBodyRequest = original.newBuilder()
                .markEncrypted()
                .header(HEADER_REQUEST_ENVELOPE, encodedEnvelope)
                .build()
            return chain.proceed(noBodyRequest)
        }

        if (body == null) return chain.proceed(original)

        // Multipart bodies are passed through unencrypted.
        if (body.contentType()?.type == "multipart") return chain.proceed(original)

        val rawBody = body.readText()
        // A whitespace-only body is encrypted as an empty body rather than as its whitespace.
        if (rawBody.isBlank()) {
            val emptyEnvelope = RuntimePayloadCipher.encryptEnvelope(
                plainText = "",
                secret = secret,
                context = context,
            )
            val encryptedRequest = original.newBuilder()
                .method(
                    original.method,
                    emptyEnvelope.toRequestBody("application/json; charset=utf-8".toMediaType()),
                )
                .markEncrypted()
                .build()
            return chain.proceed(encryptedRequest)
        }
        val envelope = RuntimePayloadCipher.encryptEnvelope(rawBody, secret, context)
        val encryptedRequest = original.newBuilder()
            .method(
                original.method,
                envelope.toRequestBody("application/json; charset=utf-8".toMediaType()),
            )
            .markEncrypted()
            .build()
        return chain.proceed(encryptedRequest)
    }

    /**
     * Copies the whole body into an in-memory buffer and decodes it as UTF-8.
     */
    private fun RequestBody.readText(): String = Buffer().also { writeTo(it) }.readUtf8()

    private fun Request.Builder.markEncrypted(): Request.Builder = this.header(HEADER_ENCRYPTED, ENCRYPTED_VERSION)
}
