/*
 * Aggregation singleton that accepts instrument types with ordinals 0 and 2 and creates a
 * Presenter backed by the kind-0 AggregatorSupplier.
 */
package metrics.aggregation;

import app.holder.Clock;
import app.util.Aggregation;
import app.util.Aggregator;
import app.util.Presenter;
import instrument.StorageConfig;
import sampling.DefaultSampler;

public final class Base2ExponentialHistogramAggregation implements Clock, Aggregation {
    public static final Base2ExponentialHistogramAggregation INSTANCE = new Base2ExponentialHistogramAggregation();

    @Override // app.util.Aggregation
    public boolean supports(StorageConfig descriptor) {
        int ordinal = descriptor.instrumentType.ordinal();
        return ordinal == 0 || ordinal == 2;
    }

    @Override // app.util.Aggregation
    public Aggregator create(StorageConfig descriptor, DefaultSampler sampler, int i) {
        // The int argument passes through to the Presenter, and the last argument is the constant
        // 0.
        return new Presenter(new AggregatorSupplier(sampler, 0), i, 0);
    }

    @Override
    public String toString() {
        return "Base2ExponentialHistogramAggregation{maxBuckets=160,maxScale=20}";
    }
}
