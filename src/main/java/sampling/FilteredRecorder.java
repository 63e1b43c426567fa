/*
 * A Recorder wrapper that passes a measurement to the wrapped recorder only when the meta of its
 * unwrapped exemplar context has flag bit 0 set, and silently drops all other measurements.
 * Snapshots come straight from the wrapped recorder with no filtering.
 */
package sampling;

import content.ContentUpdater;
import content.Wrapper;
import context.ExemplarContext;
import attributes.Attributes;
import attributes.StorageKey;
import trace.SampleMeta;

import java.util.List;

public final class FilteredRecorder implements Recorder {
    public final DefaultSampler sampler;
    public final Recorder recorder;

    public FilteredRecorder(DefaultSampler defaultSampler, Recorder recorder) {
        this.sampler = defaultSampler;
        this.recorder = recorder;
    }

    @Override // sampling.Recorder
    public void recordAt(double value, Attributes attributes, ExemplarContext exemplarContext) {
        // The context is unwrapped and cast to Wrapper to reach its meta, so a context that is not
        // a Wrapper underneath throws ClassCastException.
        SampleMeta meta = ((Wrapper) ContentUpdater.unwrap(exemplarContext)).meta;
        // Only contexts with the lowest flag bit set are passed on.
        if ((meta.state.flags & 1) != 0) {
            this.recorder.recordAt(value, attributes, exemplarContext);
        }
    }

    @Override // sampling.Recorder
    public void recordNanos(long value, Attributes attributes, ExemplarContext exemplarContext) {
        SampleMeta meta = ((Wrapper) ContentUpdater.unwrap(exemplarContext)).meta;
        // Same bit test as recordAt: for example, flags 3 passes and flags 2 is dropped.
        if ((meta.state.flags & 1) != 0) {
            this.recorder.recordNanos(value, attributes, exemplarContext);
        }
    }

    @Override // sampling.Recorder
    public List snapshot(StorageKey storageKey) {
        return this.recorder.snapshot(storageKey);
    }
}
