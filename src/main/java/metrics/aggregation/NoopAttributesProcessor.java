/*
 * Stateless singleton; it does not override equals or hashCode, so identity applies.
 */
package metrics.aggregation;

public final class NoopAttributesProcessor {
    public static final NoopAttributesProcessor INSTANCE = new NoopAttributesProcessor();

    @Override
    public String toString() {
        return "NoopAttributesProcessor{}";
    }
}
