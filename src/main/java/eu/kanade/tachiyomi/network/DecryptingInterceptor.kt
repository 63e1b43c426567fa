/*
 * Decrypts gateway responses whose encrypted header is v1, rebuilding the request context from the
 * request that produced them so the cipher can check method, path, query, package and fingerprint;
 * all other responses pass through unchanged.
 */
package eu.kanade.tachiyomi.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.MediaType.Companion.toMediaType

class DecryptingInterceptor(
    private val secret: String,
    private val identity: GatewayAppIdentity,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val encrypted = response.header(HEADER_ENCRYPTED)
        if (encrypted != ENCRYPTED_VERSION) return response

        // Reading the body consumes its stream, so the response must be rebuilt with the plaintext
        // body below.
        val envelope = response.body!!.string()
        return try {
            val plainText = RuntimePayloadCipher.decryptEnvelope(
                envelopeJson = envelope,
                secret = secret,
                requestContext = RequestContext(
                    method = request.method,
                    path = request.url.encodedPath,
                    query = request.requestQuery(),
                    packageName = identity.appPackageName,
                    fingerprint = identity.signingHash,
                ),
            )
            response.newBuilder()
                .body(plainText.toResponseBody("application/json; charset=utf-8".toMediaType()))
                .build()
        } catch (e: Exception) {
            // Closes the response before rethrowing as IOException, which OkHttp callers see as a
            // network failure.
            response.close()
            throw IOException("网关响应解密失败", e)
        }
    }
}
