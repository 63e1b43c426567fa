/*
 * Combines recording values with storage access and collection in one instrument type.
 */
package metrics;

public interface MetricInstrument extends MetricRecorder, ValueRecorder {}
