/*
 * Closeable producer whose close casts itself to PeriodicMetricReader, shuts it down and waits up
 * to 10 seconds.
 */
package metrics2;

import java.io.Closeable;
import java.util.concurrent.TimeUnit;

public interface ManagedReader extends MetricProducer, Closeable {

    @Override
    default void close() {
        ((PeriodicMetricReader) this).shutdown().join(10L, TimeUnit.SECONDS);
    }
}
