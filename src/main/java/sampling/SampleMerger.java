/*
 * A BiFunction whose behaviour depends on kind. Kind 0 turns a Sample into a DoubleSnapshot of its
 * value, and kind 1 turns a Sample into a LongSnapshot of its timeMillis. Any other kind joins two
 * lists into a new list. Both sample kinds read the slot and reset it under its lock, so a slot is
 * emptied as soon as it is reported.
 */
package sampling;

import exemplars.DoubleSnapshot;
import exemplars.LongSnapshot;
import attributes.Attributes;
import attributes.StorageKey;
import trace.SampleMeta;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

public final class SampleMerger implements BiFunction {
    public final int kind;

    public SampleMerger(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Sample sample = (Sample) obj;
                StorageKey storageKey = (StorageKey) obj2;
                DoubleSnapshot snapshot;
                synchronized (sample) {
                    Attributes point = sample.point;
                    // A null point means the slot was never filled or has already been reported,
                    // so null is returned and SampleBuffer skips it.
                    if (point == null) {
                        snapshot = null;
                    } else {
                        // Keys named by the storage key are removed from the attributes before
                        // they go into the snapshot.
                        StorageKey filtered = Sample.removeKeys(point, storageKey);
                        long timeNanos = sample.timeNanos;
                        SampleMeta unit = sample.unit;
                        double value = sample.value;
                        snapshot = new DoubleSnapshot(filtered, timeNanos, unit, value);
                        // The reset happens inside the same lock as the read. A concurrent record
                        // therefore lands either before the read and is reported now, or after the
                        // reset and is kept for the next snapshot.
                        sample.reset();
                    }
                }
                return snapshot;
            }
            case 1: {
                Sample sample = (Sample) obj;
                StorageKey storageKey = (StorageKey) obj2;
                LongSnapshot snapshot;
                synchronized (sample) {
                    Attributes point = sample.point;
                    if (point == null) {
                        snapshot = null;
                    } else {
                        StorageKey filtered = Sample.removeKeys(point, storageKey);
                        long timeNanos = sample.timeNanos;
                        SampleMeta unit = sample.unit;
                        long timeMillis = sample.timeMillis;
                        snapshot = new LongSnapshot(filtered, timeNanos, unit, timeMillis);
                        sample.reset();
                    }
                }
                return snapshot;
            }
            default: {
                List list = (List) obj;
                List other = (List) obj2;
                // The result is a new ArrayList holding the first list's items followed by the
                // second's, so [a, b] and [c] give [a, b, c], and neither input is changed.
                ArrayList merged = new ArrayList<>(list);
                merged.addAll(other);
                return merged;
            }
        }
    }
}
