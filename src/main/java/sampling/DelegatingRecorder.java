/*
 * A Recorder that forwards every call to one SampleBuffer.
 */
package sampling;

import attributes.Attributes;
import attributes.StorageKey;
import context.ExemplarContext;

import java.util.List;

public final class DelegatingRecorder implements Recorder {
    public final SampleBuffer buffer;

    public DelegatingRecorder(SampleBuffer sampleBuffer) {
        this.buffer = sampleBuffer;
    }

    @Override // sampling.Recorder
    public void recordAt(double value, Attributes attributes, ExemplarContext exemplarContext) {
        this.buffer.recordAt(value, attributes, exemplarContext);
    }

    @Override // sampling.Recorder
    public void recordNanos(long value, Attributes attributes, ExemplarContext exemplarContext) {
        // The long is widened to double and passed to this class's recordAt, so the buffer's
        // recordAt is used and its time-based recordNanos path is never reached from here.
        recordAt(value, attributes, exemplarContext);
    }

    @Override // sampling.Recorder
    public List snapshot(StorageKey storageKey) {
        return this.buffer.snapshot(storageKey);
    }
}
