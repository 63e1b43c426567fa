/*
 * Holds one shared constant: a default padding of 48.
 */
package scrolling;

public abstract class ScrollDefaults {

    public static final float DEFAULT_PADDING = 48;
}
