/*
 * OkHttp interceptor for responses whose URL contains the yidan image path. It reads the whole
 * body and returns it without its first two bytes, keeping the content type. All other responses
 * pass through unchanged.
 */
package app.proxy2

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/** 去掉 images/mhtp/yidan 响应体的首 2 字节 */
class YidanImageInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // This is a substring test on the full URL, query included.
        if (!request.url.toString().contains("images/mhtp/yidan")) return response
        val body = response.body!!
        val bytes = body.bytes()
        // A 10-byte body becomes 8 bytes, while bodies of two bytes or fewer stay unchanged.
        val stripped = if (bytes.size > 2) bytes.copyOfRange(2, bytes.size) else bytes
        return response.newBuilder()
            .body(stripped.toResponseBody(body.contentType()))
            .build()
    }
}
