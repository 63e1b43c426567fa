/*
 * MetricProducer that ignores the instrument type and always returns the shared DefaultAggregation
 * instance.
 */
package metrics2;

import app.holder.Clock;
import app.holder.InstrumentType;
import metrics.aggregation.DefaultAggregation;

public final class NoOpProducer implements MetricProducer {

    @Override
    public final Clock collect(InstrumentType instrumentType) {
        return DefaultAggregation.INSTANCE;
    }
}
