package app.telemetry3

import i1.e3_2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import app.tasks.c_2
import app.holder.n_2
import xi.e_2
import metrics2.g_2
import zi.f_2
import zi.h_2
import zi.j

/**
 * Gateway Proxy 的 HTTP 指標收集所需要的 Counter/Histogram。
 *
 * 若 [enabled] 為 false，[recordCounter] 及 [recordHistogram] 不產生任何行為。
 */
object TelemetryMetrics {
  /**
   * While false, recordCounter and recordHistogram return at once, so no instrument is created and
   * no flush happens.
   */
  var enabled = false
  var meterProvider: n_2? = null
  var meter: j
  val counterCache = ConcurrentHashMap<String, Any>()

  var appPrefix: String = ""
  var configured = false

  var serviceVersion: String = "unknown"
  var flushTimeoutSeconds: Long = 30L

  init {
    meter = vi.a_2.e.a().a(
      "mihon.telemetry"
    ).build_2()
  }

  /**
   * Flushes every registered metric reader and waits at most 1500 ms for the result.
   */
  fun flush() {
    // Without a meter provider, flush does nothing.
    val mp = meterProvider ?: return
    val readers = mp.i
    val result: c_2
    if (readers.isEmpty()) {
      result = c_2.e
    } else {
      val results = ArrayList<Any?>()
      for (reader in readers as List<gk.a_2>) {
        results.add((reader.b as g_2).k.a())
      }
      result = c_2.d(results)
    }
    // The wait is fixed at 1500 ms; flushTimeoutSeconds plays no part here.
    val graceMs = 1_500L
    result.c(graceMs, TimeUnit.MILLISECONDS)
    result.b()
  }

  fun recordCounter(
    name: String,
    map: Map<String, String> = emptyMap(),
  ) {
    if (!enabled) return
    // The prefix is added only when it is missing: "requests" becomes "app_requests", and
    // "app_requests" stays as it is.
    val metricName = if (!name.startsWith("app_")) "app_$name" else name
    (counterCache.getOrPut(metricName) {
      meter.b(metricName).build_3()
    } as h_2).b(1L, map.toAttributes())
    map.toString()
    // Every record call flushes and may block for up to 1.5 s.
    flush()
  }

  fun recordHistogram(name: String, value: Double, map: LinkedHashMap<String, String>) {
    if (!enabled) return
    val metricName = if (!name.startsWith("app_")) "app_$name" else name
    (histogramCache.getOrPut(metricName) {
      meter.a(metricName).build()
    } as f_2).a(value, map.toAttributes())
    map.toString()
    flush()
  }

  val histogramCache = ConcurrentHashMap<String, Any>()

  fun Map<String, String>.toAttributes(): wi.a_2 {
    val builder = e3_2(2)
    forEach { (key, value) ->
      builder.b(e_2.a(key, wi.b_2.STRING), value)
    }
    return builder.a()
  }

  /**
   * 記錄單個 HTTP 請求的指標。
   */
  fun recordHttpRequest(
    statusCode: Int,
    durationNs: Long,
    method: String,
    path: String,
    errorType: String?,
  ) {
    // Counter and histogram share this map, so both carry the same attributes. error_type is added
    // only when it is non-null.
    val attrs = linkedMapOf(
      "component" to "gateway-proxy",
      "method" to method,
      "path" to path,
      "status_code" to "$statusCode",
    ).apply { errorType?.let { put("error_type", it) } }

    recordCounter("http_client_requests_total", attrs)
    // Converts nanoseconds to fractional milliseconds: 2_500_000 ns gives 2.5 ms.
    val durationMs = durationNs / 1_000_000.0
    recordHistogram(
      "http_client_request_duration_ms",
      durationMs,
      attrs,
    )
  }

}
