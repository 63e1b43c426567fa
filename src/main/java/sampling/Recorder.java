/*
 * The contract the recorders share: record a double or a long measurement with its attributes and
 * exemplar context, and read back a list of snapshots for a storage key.
 */
package sampling;

import attributes.Attributes;
import attributes.StorageKey;
import context.ExemplarContext;

import java.util.List;

public interface Recorder {
    void recordAt(double value, Attributes attributes, ExemplarContext exemplarContext);

    void recordNanos(long value, Attributes attributes, ExemplarContext exemplarContext);

    List snapshot(StorageKey storageKey);
}
