/*
 * Singleton holding one mutable static flag, set to true when the class is initialised.
 */
package app.settings.theme;

public final class ThemeDefaults {
    public static boolean enabled;
    public static final ThemeDefaults INSTANCE = new ThemeDefaults();

    static {
        enabled = true;
    }
}
