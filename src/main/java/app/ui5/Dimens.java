/*
 * Two shared float constants, 24 and 10, set once at class load.
 */
package app.ui5;

public abstract class Dimens {
    public static final float iconSize;
    public static final float spacing;

    static {
        iconSize = 24;
        spacing = 10;
    }
}
