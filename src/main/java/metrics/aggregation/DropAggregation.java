/*
 * Aggregation that accepts every instrument and discards measurements by handing out the shared
 * NoopAggregator.
 */
package metrics.aggregation;

import app.holder.Clock;
import app.util.Aggregation;
import app.util.Aggregator;
import app.util.NoopAggregator;
import instrument.StorageConfig;
import sampling.DefaultSampler;

public final class DropAggregation implements Clock, Aggregation {
    public static final DropAggregation INSTANCE = new DropAggregation();

    @Override // app.util.Aggregation
    public boolean supports(StorageConfig descriptor) {
        return true;
    }

    @Override
    public String toString() {
        return "DropAggregation";
    }

    @Override // app.util.Aggregation
    public Aggregator create(StorageConfig descriptor, DefaultSampler sampler, int i) {
        // Returns the same instance whatever the descriptor, sampler or int argument.
        return NoopAggregator.INSTANCE;
    }
}
