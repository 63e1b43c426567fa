/*
 * Sum aggregation singleton that accepts instrument ordinals 0 through 4 and chooses the supplier
 * kind and SumAggregator mode from the value type.
 */
package metrics.aggregation;

import app.holder.Clock;
import app.util.Aggregation;
import app.util.Aggregator;
import app.util.SumAggregator;
import instrument.StorageConfig;
import sampling.DefaultSampler;
import util.HashCombiner;

public final class SumAggregation implements Clock, Aggregation {
    public static final SumAggregation INSTANCE = new SumAggregation();

    @Override // app.util.Aggregation
    public boolean supports(StorageConfig descriptor) {
        int ordinal = descriptor.instrumentType.ordinal();
        return ordinal == 0 || ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 4;
    }

    @Override // app.util.Aggregation
    public Aggregator create(StorageConfig descriptor, DefaultSampler sampler, int i) {
        // classify must return 0 or 1, and any other result throws. Result 0 uses supplier kind 3
        // with mode 1, and result 1 uses kind 4 with mode 0.
        int classify = HashCombiner.classify(descriptor.valueType);
        if (classify != 0 && classify != 1) {
            throw new IllegalArgumentException("Invalid instrument value type");
        }
        return classify != 0 ? new SumAggregator(descriptor, new AggregatorSupplier(sampler, 4), i, 0) : new SumAggregator(descriptor, new AggregatorSupplier(sampler, 3), i, 1);
    }

    @Override
    public String toString() {
        return "SumAggregation";
    }
}
