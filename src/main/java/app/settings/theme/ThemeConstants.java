/*
 * Exposes the NodeSetter singleton as a constant named Companion.
 */
package app.settings.theme;

public interface ThemeConstants {
    public static final NodeSetter Companion = NodeSetter.INSTANCE;
}
