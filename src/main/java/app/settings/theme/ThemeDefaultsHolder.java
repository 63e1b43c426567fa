/*
 * Makes the ThemeDefaults singleton reachable as the constant Companion.
 */
package app.settings.theme;

public interface ThemeDefaultsHolder {
    public static final ThemeDefaults Companion = ThemeDefaults.INSTANCE;
}
