/*
 * An instrument that discards every recorded value and collects an empty result. It still owns a
 * real Storage, built in the constructor, so getStorage returns a usable object. A shared INSTANCE
 * exists, although the constructor is public.
 */
package metrics;

import app.util.NoopCollector;
import collection.CollectionContext;
import common.Attributes;
import app.paging.SdkComponents;
import app.tasks.ContextResource;
import data.MetricData;
import debug.DebugFlags;
import debug.NoStackTrace;
import debug.StackTraceHolder;
import exemplar.ExemplarContext;
import app.holder.Clock;
import app.holder.InstrumentType;
import app.holder.SdkContext;
import processing.ResourceInfo;
import storage.DefaultAggregation;
import storage.Storage;
import storage.StorageConfig;

public final class NoopMetricInstrument implements MetricInstrument {

    public static final NoopMetricInstrument INSTANCE = new NoopMetricInstrument();
    public final Storage storage;

    public NoopMetricInstrument() {
        // Builds an SdkContext from the default builder's clock, resource info and config, to back
        // the storage.
        SdkComponents sdkComponents = SdkContext.builder();
        SdkContext sdkContext = new SdkContext((Clock) sdkComponents.clock, (ResourceInfo) sdkComponents.resourceInfo, sdkComponents.config);
        // When DebugFlags.enabled is set, the creating thread's stack trace is captured as the
        // storage's source. Otherwise a shared placeholder is used and getStackTrace is skipped.
        Object stackTraceHolder = DebugFlags.enabled ? new StackTraceHolder(Thread.currentThread().getStackTrace()) : NoStackTrace.INSTANCE;

        // The config has an empty name, the observable gauge type and the default aggregation.
        // Storage takes its name and description from it.
        final StorageConfig config = new StorageConfig("", InstrumentType.OBSERVABLE_GAUGE, 2, DefaultAggregation.DEFAULT);
        final Storage storage = new Storage(config.name, config.description, sdkContext, config);

        // Stores where this storage was created, as either a stack trace or the placeholder.
        storage.sourceRef.set(stackTraceHolder);
        this.storage = storage;
    }

    @Override
    public void recordDouble(double v, Attributes attributes, ExemplarContext exemplarContext) {}

    @Override
    public void recordLong(long v, Attributes attributes, ExemplarContext exemplarContext) {}

    @Override
    public Storage getStorage() {
        return this.storage;
    }

    @Override
    public MetricData collect(CollectionContext collectionContext, ContextResource resource, long startEpochNanos, long epochNanos) {
        // Returns the same shared empty result for any window.
        return NoopCollector.EMPTY;
    }
}
