/*
 * Contract for producing a Clock result for a given InstrumentType.
 */
package metrics2;

import app.holder.Clock;
import app.holder.InstrumentType;

public interface MetricProducer {
    Clock collect(InstrumentType instrumentType);
}
