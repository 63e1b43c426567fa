/*
 * Records HTTP request counts and durations as OpenTelemetry metrics, creating each instrument on
 * first use and caching it by name. Nothing is recorded until configure builds an OTLP/HTTP
 * exporter behind a 60-second periodic reader, replaces meter with one from that provider and sets
 * enabled. After that, every recordCounter and recordHistogram call adds one data point and then
 * forces a flush. That flush can block the caller for up to 1.5 seconds. recordHttpRequest feeds
 * one request into both instruments with the same attributes.
 */
package app.telemetry3

import io.opentelemetry.api.common.Attributes
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.GlobalOpenTelemetry
import io.opentelemetry.exporter.otlp.http.metrics.OtlpHttpMetricExporter
import io.opentelemetry.sdk.metrics.export.PeriodicMetricReader
import io.opentelemetry.sdk.resources.Resource
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import io.opentelemetry.sdk.common.CompletableResultCode
import io.opentelemetry.sdk.metrics.SdkMeterProvider
import io.opentelemetry.api.metrics.DoubleHistogram
import io.opentelemetry.api.metrics.LongCounter
import io.opentelemetry.api.metrics.Meter

/**
 * Gateway Proxy 的 HTTP 指標收集所需要的 Counter/Histogram。
 *
 * 若 [enabled] 為 false，[recordCounter] 及 [recordHistogram] 不產生任何行為。
 */
object TelemetryMetrics {
  var enabled = false
  var meterProvider: SdkMeterProvider? = null
  /**
   * It starts as a meter from the global OpenTelemetry provider. configure replaces it, but
   * instruments already cached keep the meter that built them.
   */
  var meter: Meter
  /**
   * Maps each prefixed metric name to its LongCounter, which is built only when the name is
   * missing.
   */
  val counterCache = ConcurrentHashMap<String, Any>()

  var appPrefix: String = ""
  var configured = false

  var serviceVersion: String = "unknown"
  /**
   * This value is used as the exporter timeout, so it must be set before configure to take effect.
   */
  var flushTimeoutSeconds: Long = 30L

  init {
    meter = GlobalOpenTelemetry.get().meterProvider.meterBuilder(
      "mihon.telemetry"
    ).build()
  }

  /**
   * Sends the metrics over OTLP/HTTP to [endpoint] (a collector's base URL) from a meter provider of
   * its own, and turns recording on. Only the first call configures.
   */
  @Synchronized
  fun configure(endpoint: String, version: String) {
    if (configured) return
    serviceVersion = version
    val exporter = OtlpHttpMetricExporter.builder()
      .setEndpoint(endpoint.trimEnd('/') + "/v1/metrics")
      .setTimeout(flushTimeoutSeconds, TimeUnit.SECONDS)
      .build()
    val provider = SdkMeterProvider.builder()
      .setResource(Resource.getDefault().merge(Resource.create(
        Attributes.of(AttributeKey.stringKey("service.name"), "gateway-proxy", AttributeKey.stringKey("service.version"), version),
      )))
      .registerMetricReader(PeriodicMetricReader.builder(exporter).setInterval(60, TimeUnit.SECONDS).build())
      .build()
    meterProvider = provider
    meter = provider.meterBuilder("mihon.telemetry").build()
    configured = true
    enabled = true
  }

  /**
   * Flushes every registered metric reader and waits at most 1500 ms for the result.
   */
  fun flush() {
    // Before configure there is no provider, so flushing does nothing.
    val mp = meterProvider ?: return
    // forceFlush flushes every registered metric reader.
    val result: CompletableResultCode = mp.forceFlush()
    val graceMs = 1_500L
    result.join(graceMs, TimeUnit.MILLISECONDS)
    result.isSuccess
  }

  fun recordCounter(
    name: String,
    map: Map<String, String> = emptyMap(),
  ) {
    if (!enabled) return
    // Adds the app_ prefix unless it is already present: "errors" becomes "app_errors", while
    // "app_errors" is kept as is.
    val metricName = if (!name.startsWith("app_")) "app_$name" else name
    (counterCache.getOrPut(metricName) {
      meter.counterBuilder(metricName).build()
    } as LongCounter).add(1L, map.toAttributes())
    map.toString()
    flush()
  }

  fun recordHistogram(name: String, value: Double, map: LinkedHashMap<String, String>) {
    if (!enabled) return
    val metricName = if (!name.startsWith("app_")) "app_$name" else name
    (histogramCache.getOrPut(metricName) {
      meter.histogramBuilder(metricName).build()
    } as DoubleHistogram).record(value, map.toAttributes())
    map.toString()
    flush()
  }

  val histogramCache = ConcurrentHashMap<String, Any>()

  /**
   * Each entry becomes a string attribute, and an empty map gives empty attributes.
   */
  fun Map<String, String>.toAttributes(): Attributes {
    val builder = Attributes.builder()
    forEach { (key, value) ->
      builder.put(AttributeKey.stringKey(key), value)
    }
    return builder.build()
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
    val attrs = linkedMapOf(
      "component" to "gateway-proxy",
      "method" to method,
      "path" to path,
      "status_code" to "$statusCode",
    ).apply { errorType?.let { put("error_type", it) } }

    recordCounter("http_client_requests_total", attrs)
    // Converts integer nanoseconds to fractional milliseconds, for example 2,500,000 ns gives 2.5
    // ms.
    val durationMs = durationNs / 1_000_000.0
    recordHistogram(
      "http_client_request_duration_ms",
      durationMs,
      attrs,
    )
  }

}
