/*
 * Supplier that gives each caller a new sampled recorder with one slot per histogram bucket of the
 * owning aggregation.
 */
package metrics.aggregation;

import app.holder.ComponentHolder;
import sampling.DefaultSampler;
import sampling.DelegatingRecorder;
import sampling.FilteredRecorder;
import sampling.SampleBuffer;
import sampling.SampleMerger;

import java.util.function.Supplier;

public final class ExplicitBucketReservoirSupplier implements Supplier {
    public final ExplicitBucketHistogramAggregation aggregation;
    public final DefaultSampler indexerSupplier;

    public ExplicitBucketReservoirSupplier(ExplicitBucketHistogramAggregation aggregation, DefaultSampler config) {
        this.aggregation = aggregation;
        this.indexerSupplier = config;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // The slot count is the boundary count plus one, because n boundaries split the value
        // range into n+1 buckets. For example, 3 boundaries give 4 slots.
        return new FilteredRecorder(this.indexerSupplier, new DelegatingRecorder(new SampleBuffer(this.aggregation.boundaries.size() + 1, new ComponentHolder(this.aggregation.boundaries), new SampleMerger(0))));
    }
}
