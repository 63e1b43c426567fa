/*
 * Picks a concrete aggregation by instrument-type ordinal and delegates both supports and create
 * to it. Ordinals 0, 1, 3 and 4 map to SumAggregation, 2 maps to the default explicit-bucket
 * histogram, and 5 and 6 map to LastValueAggregation. Any other ordinal logs a warning and falls
 * back to DropAggregation.
 */
package metrics.aggregation;

import app.holder.Clock;
import app.util.Aggregation;
import app.util.Aggregator;
import instrument.StorageConfig;
import logging.InternalLogger;
import sampling.DefaultSampler;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class DefaultAggregation implements Clock, Aggregation {
    public static final DefaultAggregation INSTANCE = new DefaultAggregation();
    public static final InternalLogger LOGGER = new InternalLogger(Logger.getLogger(DefaultAggregation.class.getName()));

    /**
     * shouldUseSettingsParams only enables the advisory null check for ordinal 2. It never changes
     * which aggregation is returned.
     */
    public static Clock selectDefault(StorageConfig descriptor, boolean shouldUseSettingsParams) {
        int ordinal = descriptor.instrumentType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 3 && ordinal != 4) {
                if (ordinal != 2) {
                    if (ordinal != 5 && ordinal != 6) {
                        // Nothing is cached, so the warning is logged on every call for an unknown
                        // type.
                        LOGGER.log(Level.WARNING, "Unable to find default aggregation for instrument: " + descriptor, (Throwable) null);
                        return DropAggregation.INSTANCE;
                    }
                    return LastValueAggregation.INSTANCE;
                }
                if (shouldUseSettingsParams) {
                    // Null check on the advisory
                    descriptor.advisory.getClass();
                }
                return ExplicitBucketHistogramAggregation.DEFAULT_INSTANCE;
            }
            return SumAggregation.INSTANCE;
        }
        return SumAggregation.INSTANCE;
    }

    @Override // app.util.Aggregation
    public boolean supports(StorageConfig descriptor) {
        // Passes false so that supports() never touches the advisory. create() passes true, so for
        // ordinal 2 a null advisory throws there.
        return ((Aggregation) selectDefault(descriptor, false)).supports(descriptor);
    }

    @Override // app.util.Aggregation
    public Aggregator create(StorageConfig descriptor, DefaultSampler sampler, int i) {
        return ((Aggregation) selectDefault(descriptor, true)).create(descriptor, sampler, i);
    }

    @Override
    public String toString() {
        return "DefaultAggregation";
    }
}
