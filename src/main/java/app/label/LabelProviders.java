/*
 * A stateless singleton, reachable only through INSTANCE because its constructor is private.
 */
package app.label;

/** The one provider that every {@link LabelResolver} shares (its defaultProvider). */
public final class LabelProviders {
    public static final LabelProviders INSTANCE = new LabelProviders();

    private LabelProviders() {
    }
}
