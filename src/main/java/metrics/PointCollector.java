/*
 * Visits each key-handle pair of a storage map during collection and turns each handle that
 * recorded values into a PointData appended to a caller-owned list. The handle's exemplar
 * reservoir is drained on every visit that aggregates. When reset is set, the handle's recorded
 * flag is cleared, and with aggregator temporality 2 the handle is also offered back to the
 * aggregator's pool.
 */
package metrics;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import app.util.AggregatorHandle;
import common.StorageKey;
import data.PointData;

public final class PointCollector implements BiConsumer<StorageKey, AggregatorHandle> {
    public final Aggregator aggregator;
    public final long epochNanos;
    public final long startEpochNano;
    public final boolean reset;
    public final ArrayList<PointData> points;

    public PointCollector(Aggregator aggregator,
                   long startEpochNano,
                   long epochNanos,
                   boolean reset,
                   ArrayList<PointData> points) {
        this.aggregator = aggregator;
        this.startEpochNano = startEpochNano;
        this.epochNanos = epochNanos;
        this.reset = reset;
        this.points = points;
    }

    @Override
    public void accept(StorageKey attributesProcessor, AggregatorHandle aggregatorHandle) {
        List collected = points;
        // only handles that recorded something produce a point
        if (aggregatorHandle.valuesRecorded) {
            if (reset) {
                // Cleared before aggregating. When reset is false the flag stays set, so the same
                // handle produces a point again on the next collection.
                aggregatorHandle.valuesRecorded = false;
            }
            PointData point = aggregatorHandle.aggregate(startEpochNano, epochNanos, attributesProcessor,
                    aggregatorHandle.reservoir.collectAndReset(attributesProcessor), reset);
            if (reset && aggregator.temporality == 2) {
                aggregator.handlePool.offer(aggregatorHandle);
            }
            // aggregate may return null. In that case nothing is added, even though reset may
            // already have cleared the flag and pooled the handle.
            if (point != null) {
                collected.add(point);
            }
        }
    }
}
