/*
 * Wraps an OkHttp response body so bytes are counted as the caller reads them and one image-load
 * metric is sent when the stream ends, throws or is closed. The counting source is built lazily on
 * the first source() call and adds to bytesRead. It also calls report, where the AtomicBoolean
 * limits recording to one even when end-of-stream and close both happen.
 */
package app.ellerix

import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

internal class MeteredResponseBody(
    private val delegate: ResponseBody,
    private val imageUrl: String,
    private val statusCode: Int,
    private val startTimeNanos: Long,
    private val result: String,
) : ResponseBody() {
    /**
     * Flips from false to true once; every later report call returns without recording.
     */
    private val reported = AtomicBoolean(false)
    var bytesRead = 0L

    // Counts the bytes read and reports the load once the body is exhausted, fails or is closed
    private val bufferedSource by lazy {
        object : ForwardingSource(delegate.source()) {
            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = try {
                    super.read(sink, byteCount)
                } catch (error: IOException) {
                    // A read error is reported as a failure under the exception's class name and
                    // then rethrown, so the caller still sees it.
                    report("failure", error::class.java.simpleName)
                    throw error
                }
                // -1 marks end of stream; only positive counts are added to the total.
                if (read == -1L) {
                    report(result, null)
                } else {
                    bytesRead += read
                }
                return read
            }

            override fun close() {
                // Closing before the end still reports, with the original result and only the
                // bytes read so far.
                report(result, null)
                super.close()
            }
        }.buffer()
    }

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun source(): BufferedSource = bufferedSource

    fun report(result: String, errorType: String?) {
        if (!reported.compareAndSet(false, true)) return

        // Duration runs from the interceptor's start time, so it spans the request plus all body
        // reading up to this point.
        val durationNanos = System.nanoTime() - startTimeNanos
        val totalBytes = bytesRead
        ImageLoadMetrics.recordImageLoad(
            component = "coil",
            imageUrl = imageUrl,
            statusCode = statusCode,
            durationNanos = durationNanos,
            bytesRead = totalBytes,
            result = result,
            errorType = errorType,
        )
    }
}
