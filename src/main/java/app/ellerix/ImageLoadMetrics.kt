/*
 * Turns one finished image request into telemetry sharing a single label map: a request counter
 * and a duration histogram are always recorded, and byte-count and throughput histograms are added
 * only when bytes were read.
 */
package app.ellerix

import app.telemetry3.TelemetryMetrics as MetricsReporter
import app.proxy2.ProxySources

internal object ImageLoadMetrics {
    fun recordImageLoad(
        component: String,
        imageUrl: String,
        statusCode: Int,
        durationNanos: Long,
        bytesRead: Long,
        result: String,
        errorType: String?,
    ) {
        // Nanoseconds become fractional milliseconds, e.g. 2_500_000 ns gives 2.5 ms.
        val durationMs = durationNanos / 1_000_000.0
        val labels = linkedMapOf(
            "component" to component,
            "image_storage" to if (ProxySources.isProxiedHost(imageUrl)) "r2" else "non_r2",
            "result" to result,
            "status_code" to statusCode.toString(),
        )
        // error_type is only added when given, so successful loads carry just four labels.
        if (errorType != null) {
            labels["error_type"] = errorType
        }

        MetricsReporter.recordCounter("image_load_requests_total", labels)
        MetricsReporter.recordHistogram("image_load_duration_ms", durationMs, labels)
        if (bytesRead > 0) {
            MetricsReporter.recordHistogram("image_load_bytes", bytesRead.toDouble(), labels)
            // Bytes per second: 500_000 bytes over 250 ms gives 500_000 / 0.25 = 2_000_000;
            // skipped at zero duration to avoid dividing by zero.
            if (durationMs > 0) {
                MetricsReporter.recordHistogram(
                    "image_load_throughput_bytes_per_second",
                    bytesRead / (durationMs / 1000.0),
                    labels,
                )
            }
        }
    }
}
