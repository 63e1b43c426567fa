/*
 * Lists the selectable themes; reordering the constants changes their ordinals.
 */
package appearance

/** The app's color themes; MONET takes its colors from the wallpaper. */
enum class ThemeMode {
    DEFAULT,
    MONET,
    GREEN_APPLE,
    LAVENDER,
    MIDNIGHT_DUSK,
    MONOCHROME,
    NORD,
    STRAWBERRY_DAIQUIRI,
    TAKO,
    TEALTURQUOISE,
    TIDAL_WAVE,
    YINYANG,
    YOTSUBA,
}
