/*
 * A shared Recorder that ignores every measurement and always returns an empty list from snapshot.
 */
package sampling;

import attributes.Attributes;
import attributes.StorageKey;
import context.ExemplarContext;

import java.util.Collections;
import java.util.List;

public final class NoOpRecorder implements Recorder {
    public static final NoOpRecorder INSTANCE = new NoOpRecorder();

    @Override // sampling.Recorder
    public final void recordAt(double value, Attributes attributes, ExemplarContext exemplarContext) {
    }

    @Override // sampling.Recorder
    public final void recordNanos(long value, Attributes attributes, ExemplarContext exemplarContext) {
    }

    @Override // sampling.Recorder
    public final List snapshot(StorageKey storageKey) {
        // Collections.emptyList is immutable, so callers cannot add to the result.
        return Collections.emptyList();
    }
}
