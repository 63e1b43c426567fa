/*
 * Aggregation singleton for gauge instruments that picks the supplier kind and Presenter mode from
 * the instrument's value type.
 */
package metrics.aggregation;

import app.holder.Clock;
import app.holder.InstrumentType;
import app.util.Aggregation;
import app.util.Aggregator;
import app.util.Presenter;
import instrument.StorageConfig;
import sampling.DefaultSampler;
import util.HashCombiner;

public final class LastValueAggregation implements Clock, Aggregation {
    public static final LastValueAggregation INSTANCE = new LastValueAggregation();

    @Override // app.util.Aggregation
    public boolean supports(StorageConfig descriptor) {
        // Only OBSERVABLE_GAUGE and GAUGE are accepted.
        return descriptor.instrumentType == InstrumentType.OBSERVABLE_GAUGE || descriptor.instrumentType == InstrumentType.GAUGE;
    }

    @Override // app.util.Aggregation
    public Aggregator create(StorageConfig descriptor, DefaultSampler sampler, int i) {
        int classify = HashCombiner.classify(descriptor.valueType);
        // classify must return 0 or 1. Result 0 uses supplier kind 1 with Presenter mode 2, and
        // result 1 uses kind 2 with mode 1.
        if (classify != 0 && classify != 1) {
            throw new IllegalArgumentException("Invalid instrument value type");
        }
        return classify != 0 ? new Presenter(new AggregatorSupplier(sampler, 2), i, 1) : new Presenter(new AggregatorSupplier(sampler, 1), i, 2);
    }

    @Override
    public String toString() {
        return "LastValueAggregation";
    }
}
