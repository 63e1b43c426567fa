/*
 * Metric reader that wraps a TelemetryTraceExporter and a scheduled executor. collect passes the
 * instrument type to the exporter and returns the shared DefaultAggregation. shutdown cancels the
 * scheduled task, stops the executor and runs a final export through the observer. On both normal
 * and interrupted exits it then shuts the exporter down and attaches a completion callback that
 * receives the returned result.
 */
package metrics2;

import app.holder.Clock;
import app.holder.InstrumentType;
import app.task2.TaskRunnable;
import app.tasks.CompletableResult;
import app.telemetry3.TelemetryTraceExporter;

import metrics.aggregation.DefaultAggregation;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import noop.NoopObservations;

public final class PeriodicMetricReader implements ManagedReader {
    public final TelemetryTraceExporter exporter;
    public final long intervalNanos;
    /**
     * Read once into a local by shutdown; volatile, so that read sees the most recent assignment
     * from any thread.
     */
    public volatile ScheduledFuture task;
    public final ScheduledExecutorService executor;
    public final Object lock = new Object();
    public volatile Observations selector = new NoopObservations();

    public static final Logger LOGGER = Logger.getLogger(PeriodicMetricReader.class.getName());
    public final TaskRunnable observer;

    public PeriodicMetricReader(TelemetryTraceExporter exporter, long intervalNanos, ScheduledExecutorService executor) {
        this.exporter = exporter;
        this.intervalNanos = intervalNanos;
        this.executor = executor;
        // The observer keeps this reader, and shutdown later reaches the exporter again through
        // observer.reader.
        this.observer = new TaskRunnable(this);
    }

    @Override
    public final Clock collect(InstrumentType instrumentType) {
        exporter.collect(instrumentType);
        return DefaultAggregation.INSTANCE;
    }

    public final CompletableResult shutdown() {
        final CompletableResult result = new CompletableResult();
        Future future = this.task;
        if (future != null) {
            // cancel(false) lets a run already in progress finish rather than interrupting it.
            future.cancel(false);
        }
        // shutdown refuses new tasks. awaitTermination then waits up to 5 seconds for running ones
        // before the final export, which can itself take up to 5 more seconds.
        this.executor.shutdown();
        try {
            this.executor.awaitTermination(5L, TimeUnit.SECONDS);
            this.observer.exportMetrics().join(5L, TimeUnit.SECONDS);
        } catch (InterruptedException interrupted) {
            // On interruption the executor is forced down and the thread's interrupt flag is
            // restored for callers; result is returned without waiting for the export.
            this.executor.shutdownNow();
            Thread.currentThread().interrupt();
            return result;
        } finally {
            // The finally block runs on the interrupted return as well, so the exporter is shut
            // down on that path too.
            CompletableResult exporterResult = ((PeriodicMetricReader) this.observer.reader).exporter.shutdown();
            // The callback receives the exporter's result, the outer result and the value 13, and
            // runs when the exporter's shutdown completes.
            exporterResult.whenComplete(new androidx.biometric.c_2(13, exporterResult, result));
        }
        return result;
    }

    @Override
    public final String toString() {
        return "PeriodicMetricReader{exporter=" + this.exporter + ", intervalNanos=" + this.intervalNanos + "}";
    }
}
