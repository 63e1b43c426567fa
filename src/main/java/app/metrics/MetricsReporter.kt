package app.metrics

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.DoubleAdder
import java.util.concurrent.atomic.LongAdder

/**
 * In-process metrics: counters and value sums keyed by name and labels.
 */
object MetricsReporter {
    private val counters = ConcurrentHashMap<String, LongAdder>()
    private val sums = ConcurrentHashMap<String, DoubleAdder>()
    private val counts = ConcurrentHashMap<String, LongAdder>()

    private fun key(name: String, labels: Map<String, String>) =
        labels.entries.sortedBy { it.key }.joinToString(",", "$name{", "}") { "${it.key}=${it.value}" }

    fun incrementCounter(name: String, amount: Long = 1, labels: Map<String, String> = emptyMap()) {
        counters.getOrPut(key(name, labels)) { LongAdder() }.add(amount)
    }

    fun recordValue(name: String, value: Double, labels: Map<String, String> = emptyMap()) {
        val k = key(name, labels)
        sums.getOrPut(k) { DoubleAdder() }.add(value)
        counts.getOrPut(k) { LongAdder() }.increment()
    }

    /** One gateway request: status 0 with an error type means no response arrived. */
    fun recordRequest(statusCode: Int, durationNanos: Long, method: String, path: String, errorType: String?) {
        val labels = buildMap {
            put("method", method)
            put("path", path)
            put("status_code", statusCode.toString())
            if (errorType != null) put("error_type", errorType)
        }
        incrementCounter("http_requests_total", labels = labels)
        recordValue("http_request_duration_ms", durationNanos / 1_000_000.0, labels)
    }
}
