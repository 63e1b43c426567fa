/*
 * A fixed-size Recorder that keeps measurements in an array of Sample slots, created on the first
 * record. A SampleSelector picks the slot for each value or time, or returns -1 to drop it. The
 * chosen slot is overwritten under its own lock and the buffer is marked dirty. snapshot turns
 * each slot into a result through the merger, then clears the selector and the dirty flag. The
 * mode field decides whether long measurements are stored as times or as values.
 */
package sampling;

import selection.Observer;
import attributes.Attributes;
import attributes.StorageKey;
import context.ExemplarContext;
import points.Snapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Supplier;

public final class SampleBuffer implements Recorder {
    /**
     * Volatile, so a snapshot on another thread sees the flag set by recordAt or recordNanos.
     */
    public volatile boolean dirty;
    public final BiFunction merger;
    /**
     * 0 sends long measurements through recordAt as doubles; 1 stores them in timeMillis through
     * indexOfTime.
     */
    public int mode;
    public Sample[] samples;
    public final SampleSelector selector;
    public final int size;

    public SampleBuffer(int size, SampleSelector sampleSelector, BiFunction biFunction) {
        this(size, sampleSelector, biFunction, (byte) 0);
        this.mode = 0;
    }

    /**
     * The byte parameter only separates this overload from the public ones and is never read.
     */
    public SampleBuffer(int size, SampleSelector sampleSelector, BiFunction biFunction, byte overloadMarker) {
        this.dirty = false;
        this.samples = null;
        this.size = size;
        this.selector = sampleSelector;
        this.merger = biFunction;
    }

    public SampleBuffer(int size, Supplier supplier, BiFunction biFunction) {
        // The supplier is wrapped in an Observer that serves as the selector, and mode is set to
        // 1.
        this(size, new Observer(supplier), biFunction, (byte) 0);
        this.mode = 1;
    }

    @Override // sampling.Recorder
    public final void recordAt(double value, Attributes attributes, ExemplarContext exemplarContext) {
        // Slots are allocated on the first record, so a buffer that is never written holds no
        // array and its snapshot is empty.
        if (this.samples == null) {
            Sample[] sampleArr = new Sample[this.size];
            for (int i = 0; i < this.size; i++) {
                sampleArr[i] = new Sample();
            }
            this.samples = sampleArr;
        }
        // The selector sees the whole array and the value; on -1 the measurement is dropped and
        // the dirty flag keeps its old value.
        int indexOfValue = this.selector.indexOfValue(this.samples, value);
        if (indexOfValue != -1) {
            Sample sample = this.samples[indexOfValue];
            synchronized (sample) {
                sample.value = value;
                sample.setPoint(attributes, exemplarContext);
            }
            this.dirty = true;
        }
    }

    @Override // sampling.Recorder
    public void recordNanos(long value, Attributes attributes, ExemplarContext exemplarContext) {
        // In mode 0 the long is widened and stored as the value, so 42 is kept as 42.0 through
        // recordAt.
        int currentMode = this.mode;
        if (currentMode == 0) {
            recordAt(value, attributes, exemplarContext);
            return;
        }
        if (this.samples == null) {
            Sample[] sampleArr = new Sample[this.size];
            for (int i = 0; i < this.size; i++) {
                sampleArr[i] = new Sample();
            }
            this.samples = sampleArr;
        }
        int indexOfTime = this.selector.indexOfTime(this.samples, value);
        if (indexOfTime != -1) {
            Sample sample = this.samples[indexOfTime];
            synchronized (sample) {
                // Mode 1 keeps the long in timeMillis and leaves the sample's value field
                // untouched.
                sample.timeMillis = value;
                sample.setPoint(attributes, exemplarContext);
            }
            this.dirty = true;
        }
    }

    @Override // sampling.Recorder
    public final List snapshot(StorageKey storageKey) {
        // Both dirty and a non-null array are needed; otherwise an empty list is returned and the
        // selector is not cleared.
        if (this.dirty) {
            Sample[] sampleArr = this.samples;
            if (sampleArr != null) {
                ArrayList arrayList = new ArrayList();
                for (Sample sample : sampleArr) {
                    // The merger may return null for a slot, as SampleMerger does for a slot with
                    // no point, and such slots are left out.
                    Snapshot snapshot = (Snapshot) this.merger.apply(sample, storageKey);
                    if (snapshot != null) {
                        arrayList.add(snapshot);
                    }
                }
                // The selector is cleared only after every slot has been read, and the caller gets
                // a list it cannot modify.
                this.selector.clear();
                this.dirty = false;
                return Collections.unmodifiableList(arrayList);
            }
        }
        return Collections.emptyList();
    }
}
