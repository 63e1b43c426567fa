/*
 * Holds one color constant, built once at class load from a packed ARGB integer through Compose's
 * Color.
 */
package app.ui3;

public abstract class ThemeDefaults {

    public static final long dividerColor;

    static {
        dividerColor = androidx.compose.ui.graphics.ColorKt.Color(529041544);
    }
}
