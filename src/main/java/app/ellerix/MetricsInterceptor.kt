/*
 * OkHttp interceptor with two modes chosen by kind. Kind 0 times image loads by wrapping the body
 * in MeteredResponseBody, so that metric is sent once the body is consumed. Any other value
 * records a plain HTTP request metric as soon as proceed returns a response. In both modes, an
 * exception from the chain is recorded with status 0 and the exception's class name, then
 * rethrown.
 */
package app.ellerix

import app.telemetry3.TelemetryMetrics as MetricsReporter
import okhttp3.Interceptor
import okhttp3.Response

internal class MetricsInterceptor(
    private val kind: Int,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (kind == 0) {
            val request = chain.request()
            val imageUrl = request.url.toString()
            // The timer starts before proceed, so the duration includes network time.
            val startTime = System.nanoTime()
            return try {
                val response = chain.proceed(request)
                // Non-2xx responses are still metered, but labelled http_error instead of success.
                response.newBuilder()
                    .body(
                        MeteredResponseBody(
                            delegate = response.body!!,
                            imageUrl = imageUrl,
                            statusCode = response.code,
                            startTimeNanos = startTime,
                            result = if (response.isSuccessful) "success" else "http_error",
                        )
                    )
                    .build()
            } catch (error: Exception) {
                // Only reached when no wrapped body was returned, so this and MeteredResponseBody
                // never both report the same request.
                ImageLoadMetrics.recordImageLoad(
                    component = "coil",
                    imageUrl = imageUrl,
                    statusCode = 0,
                    durationNanos = System.nanoTime() - startTime,
                    bytesRead = 0L,
                    result = "failure",
                    errorType = error::class.java.simpleName,
                )
                throw error
            }
        } else {
            val request = chain.request()
            val method = request.method
            // encodedPath leaves out host and query string, so only the path becomes a label.
            val path = request.url.encodedPath
            val startTime = System.nanoTime()
            return try {
                val response = chain.proceed(request)
                MetricsReporter.recordHttpRequest(
                    response.code,
                    System.nanoTime() - startTime,
                    method,
                    path,
                    null,
                )
                // The response is returned unchanged, so body download time is not part of this
                // measurement.
                response
            } catch (error: Exception) {
                MetricsReporter.recordHttpRequest(
                    0,
                    System.nanoTime() - startTime,
                    method,
                    path,
                    error::class.java.simpleName,
                )
                throw error
            }
        }
    }
}
