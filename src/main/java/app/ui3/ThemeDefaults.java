package app.ui3;

/**
 * Holds colors that are computed once when the class loads.
 */
public abstract class ThemeDefaults {

    public static final long dividerColor;

    static {
        dividerColor = b2.t0_2.c(529041544);
    }
}
