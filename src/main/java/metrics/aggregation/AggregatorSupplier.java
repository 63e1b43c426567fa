/*
 * Supplier whose get() builds a new FilteredRecorder around a SampleBuffer sized to the available
 * processors. The kind chosen at construction decides the SampleMerger mode and whether a
 * DelegatingRecorder sits between the filter and the buffer. Each call creates new objects, so
 * every caller gets its own buffer.
 */
package metrics.aggregation;

import app.ui.helpers.Banner;
import sampling.DefaultSampler;
import sampling.DelegatingRecorder;
import sampling.FilteredRecorder;
import sampling.SampleBuffer;
import sampling.SampleMerger;

import java.util.function.Supplier;

public final class AggregatorSupplier implements Supplier {
    // Selects which recorder layout get() builds
    public final int kind;
    public final DefaultSampler filter;

    public AggregatorSupplier(DefaultSampler filter, int kind) {
        this.kind = kind;
        this.filter = filter;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Kind 0 uses merger mode 0 and is the only kind that adds a DelegatingRecorder. Kinds 1
        // and 3 use mode 1. Kind 2 and any other value use mode 0.
        switch (this.kind) {
            case 0:
                // The processor count is read on every call, so the buffer size follows what the
                // runtime reports at that moment.
                int processorCount = Runtime.getRuntime().availableProcessors();
                Supplier supplier = Banner.platformSupplier();
                SampleMerger merger = new SampleMerger(0);
                return new FilteredRecorder(this.filter, new DelegatingRecorder(new SampleBuffer(processorCount, supplier, merger)));
            case 1:
                int processorCount2 = Runtime.getRuntime().availableProcessors();
                Supplier supplier2 = Banner.platformSupplier();
                SampleMerger merger2 = new SampleMerger(1);
                return new FilteredRecorder(this.filter, new SampleBuffer(processorCount2, supplier2, merger2));
            case 2:
                int processorCount3 = Runtime.getRuntime().availableProcessors();
                Supplier supplier3 = Banner.platformSupplier();
                SampleMerger merger3 = new SampleMerger(0);
                return new FilteredRecorder(this.filter, new SampleBuffer(processorCount3, supplier3, merger3));
            case 3:
                int processorCount4 = Runtime.getRuntime().availableProcessors();
                Supplier supplier4 = Banner.platformSupplier();
                SampleMerger merger4 = new SampleMerger(1);
                return new FilteredRecorder(this.filter, new SampleBuffer(processorCount4, supplier4, merger4));
            default:
                int processorCount5 = Runtime.getRuntime().availableProcessors();
                Supplier supplier5 = Banner.platformSupplier();
                SampleMerger merger5 = new SampleMerger(0);
                return new FilteredRecorder(this.filter, new SampleBuffer(processorCount5, supplier5, merger5));
        }
    }
}
