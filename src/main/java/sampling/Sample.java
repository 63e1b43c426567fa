/*
 * One mutable slot of a sample buffer. It holds the latest double value or long time, its
 * attributes, a wall-clock timestamp in nanoseconds and the meta of the context it was recorded
 * in. Writers fill it while holding the sample's monitor. reset empties it again, with a null
 * point marking it free. removeKeys strips the storage key's attribute keys when a snapshot is
 * built.
 */
package sampling;

import content.ContentUpdater;
import content.Wrapper;
import context.ExemplarContext;
import builder.AttributesBuilder;
import attributes.Attributes;
import attributes.StorageKey;
import time.Clock;
import trace.AttributeKey;
import trace.SampleMeta;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class Sample {

    public final Clock clock = Clock.INSTANCE;
    public Attributes point;
    public long timeMillis;
    public double value;
    public SampleMeta unit = SampleMeta.DEFAULT;

    public long timeNanos;

    // Clears every key/value pair of the builder whose key belongs to the storage key.
    public static StorageKey removeKeys(Attributes attributes, StorageKey storageKey) {
        // An empty storage key returns the attributes unchanged, without building a copy.
        if (storageKey.isEmpty()) {
            return attributes;
        }
        Set keySet = storageKey.keys().keySet();
        AttributesBuilder builder = attributes.builder();
        Objects.requireNonNull(keySet);
        int i = 0;
        // Entries alternate key and value, so the loop steps by two and stops before the last
        // element to keep i + 1 in range; with six entries it checks indices 0, 2 and 4.
        while (i < (builder.entries.size() - 1)) {
            Object key = builder.entries.get(i);
            if ((key instanceof AttributeKey) && keySet.contains((AttributeKey) key)) {
                // The key and its value are set to null instead of removed, so the indices of
                // later pairs stay valid while the loop runs.
                builder.entries.set(i, null);
                builder.entries.set(i + 1, null);
            }
            i += 2;
        }
        return builder.build();
    }

    /**
     * Synchronized on the sample, so a reset cannot interleave with a writer or merger that locks
     * the same sample.
     */
    public final synchronized void reset() {
        this.point = null;
        this.timeMillis = 0L;
        this.value = 0.0d;
        this.unit = SampleMeta.DEFAULT;
        this.timeNanos = 0L;
    }

    /**
     * Not synchronized itself; SampleBuffer calls it while holding the sample's lock.
     */
    public final void setPoint(Attributes attributes, ExemplarContext exemplarContext) {
        this.point = attributes;
        // The time comes from the millisecond clock converted to nanoseconds, so it has
        // millisecond resolution; 1500 ms becomes 1,500,000,000 ns.
        this.timeNanos = TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
        // The sample takes the meta of the context it was recorded in.
        this.unit = ((Wrapper) ContentUpdater.unwrap(exemplarContext)).meta;
    }
}
