/*
 * A stateless singleton with no members; FilteredRecorder holds one next to the recorder it wraps.
 */
package sampling;

public final class DefaultSampler {
    public static final DefaultSampler INSTANCE = new DefaultSampler();
}
