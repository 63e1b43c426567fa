package app.ui2;

/**
 * Shared padding sizes: 24 for large spacing and 8 for small.
 */
public abstract class SpacingDefaults {
    public static final float largePadding = 24;
    public static final float smallPadding = 8;
}
