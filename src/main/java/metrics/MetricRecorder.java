/*
 * Contract for reaching an instrument's storage and collecting its metric data over a time window.
 * It also holds one shared attributes set that carries a boolean overflow flag.
 */
package metrics;

import collection.CollectionContext;
import common.AttributeType;
import common.Attributes;
import app.tasks.ContextResource;
import data.MetricData;
import keys.AttributeKey;
import runtime.AttributesBuilder;
import storage.Storage;

public interface MetricRecorder {

    /**
     * Built once when the interface is initialized. It holds the single attribute
     * otel.metric.overflow=true.
     */
    Attributes OVERFLOW_ATTRIBUTES = createOverflowAttributes();

    static Attributes createOverflowAttributes() {
        AttributesBuilder attributesBuilder = new AttributesBuilder(2);
        AttributeKey key = AttributeKey.create("otel.metric.overflow", AttributeType.BOOLEAN);
        attributesBuilder.put(key, true);
        return attributesBuilder.build();
    }

    Storage getStorage();

    /**
     * The two timestamps bound the collection window in epoch nanoseconds.
     */
    MetricData collect(CollectionContext collectionContext, ContextResource resource, long startEpochNanos, long epochNanos);
}
