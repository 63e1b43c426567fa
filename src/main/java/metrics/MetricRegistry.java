/*
 * Shared state only: a logger named after the class, a lock object and a raw HashMap. HashMap is
 * not thread-safe, so concurrent users must guard cache, for example by synchronizing on lock.
 */
package metrics;

import java.util.HashMap;
import java.util.logging.Logger;

public final class MetricRegistry {

    public static final Logger LOGGER = Logger.getLogger(
            MetricRegistry.class.getName()
    );

    public final Object lock = new Object();
    
    public final HashMap cache = new HashMap<>();
}
