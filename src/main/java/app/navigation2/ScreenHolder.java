/*
 * Singleton with a mutable static routeName that stays null until some code assigns it.
 */
package app.navigation2;

public final class ScreenHolder {
    public static final ScreenHolder instance = new ScreenHolder();
    public static String routeName;
}
