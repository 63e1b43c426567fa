/*
 * Closeable metric producer whose close calls shutdown and then waits up to ten seconds on the
 * returned result.
 */
package metrics2;

import app.tasks.CompletableResult;

import java.io.Closeable;
import java.util.concurrent.TimeUnit;

public interface MetricReader extends MetricProducer, Closeable {

    @Override
    default void close() {
        shutdown().join(10L, TimeUnit.SECONDS);
    }

    CompletableResult shutdown();
}
