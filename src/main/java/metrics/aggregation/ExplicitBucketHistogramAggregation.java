/*
 * Histogram aggregation over a fixed list of bucket boundaries. The list is converted once to a
 * double array at construction, and that array is shared by every aggregator this instance
 * creates. Each aggregator also gets an ExplicitBucketReservoirSupplier bound to this aggregation
 * and the given sampler.
 */
package metrics.aggregation;

import app.holder.Clock;
import app.holder.ExplicitBucketAggregator;
import app.util.Aggregation;
import app.util.Aggregator;
import app.util.Boundaries;
import instrument.StorageConfig;
import sampling.DefaultSampler;

import java.util.List;

public final class ExplicitBucketHistogramAggregation implements Clock, Aggregation {
    /**
     * Built from Boundaries.DEFAULT_BOUNDARIES; DefaultAggregation returns it for ordinal 2.
     */
    public static final ExplicitBucketHistogramAggregation DEFAULT_INSTANCE = new ExplicitBucketHistogramAggregation(Boundaries.DEFAULT_BOUNDARIES);
    public final List boundaries;
    public final double[] boundaryArray;

    public ExplicitBucketHistogramAggregation(List boundaries) {
        this.boundaries = boundaries;
        // Converting here, once, spares create() from repeating the conversion on every call.
        this.boundaryArray = Boundaries.toDoubleArray(boundaries);
    }

    @Override // app.util.Aggregation
    public boolean supports(StorageConfig descriptor) {
        int ordinal = descriptor.instrumentType.ordinal();
        // Accepts the same ordinals, 0 and 2, as the exponential histogram.
        return ordinal == 0 || ordinal == 2;
    }

    @Override // app.util.Aggregation
    public Aggregator create(StorageConfig descriptor, DefaultSampler sampler, int i) {
        return new ExplicitBucketAggregator(this.boundaryArray, new ExplicitBucketReservoirSupplier(this, sampler), i);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ExplicitBucketHistogramAggregation(");
        sb.append(this.boundaries.toString());
        sb.append(")");
        return sb.toString();
    }
}
