/*
 * Supplies the classic palette as fixed Material 3 dark and light color schemes. The object holds
 * both as private vals, built once when it is first used, and each override returns the same
 * instance on every call. ColorScheme.amoledScheme derives its AMOLED variant from darkScheme.
 * surfaceTint is not given, so it takes the library's default in both schemes.
 */
package colorscheme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** Fixed palette; both schemes are built once when the class loads and shared by every caller. */
object ClassicColorScheme : ColorScheme() {
    /**
     * darkColors is set when the object initializes. ColorScheme's own initialization must not
     * call these overrides, or the private vals would still be unset.
     */
    override fun darkScheme() = darkColors

    override fun lightScheme() = lightColors

    /**
     * Primary and secondary share one color, as do their containers and on-colors. Background,
     * surface and surfaceDim are one value, as are surfaceVariant and outlineVariant. The
     * containers rise from Lowest (0xFF0A0F0B) to Highest (0xFF313630).
     */
    private val darkColors = darkColorScheme(
        primary = Color(0xFF7ADB8F),
        onPrimary = Color(0xFF003917),
        primaryContainer = Color(0xFF017737),
        onPrimaryContainer = Color(0xFFFFFFFF),
        inversePrimary = Color(0xFF006D32),
        secondary = Color(0xFF7ADB8F),
        onSecondary = Color(0xFF003917),
        secondaryContainer = Color(0xFF017737),
        onSecondaryContainer = Color(0xFFFFFFFF),
        tertiary = Color(0xFFFFB3AC),
        onTertiary = Color(0xFF680008),
        tertiaryContainer = Color(0xFFC7282A),
        onTertiaryContainer = Color(0xFFFFFFFF),
        background = Color(0xFF0F1510),
        onBackground = Color(0xFFDFE4DB),
        surface = Color(0xFF0F1510),
        onSurface = Color(0xFFDFE4DB),
        surfaceVariant = Color(0xFF3F493F),
        onSurfaceVariant = Color(0xFFBECABC),
        inverseSurface = Color(0xFFDFE4DB),
        inverseOnSurface = Color(0xFF2C322C),
        error = Color(0xFFFFB4AB),
        onError = Color(0xFF690005),
        errorContainer = Color(0xFF93000A),
        onErrorContainer = Color(0xFFFFDAD6),
        outline = Color(0xFF889487),
        outlineVariant = Color(0xFF3F493F),
        scrim = Color(0xFF000000),
        surfaceBright = Color(0xFF353B35),
        surfaceContainer = Color(0xFF1C211C),
        surfaceContainerHigh = Color(0xFF262B26),
        surfaceContainerHighest = Color(0xFF313630),
        surfaceContainerLow = Color(0xFF181D18),
        surfaceContainerLowest = Color(0xFF0A0F0B),
        surfaceDim = Color(0xFF0F1510),
    )

    /**
     * The light inversePrimary is the dark primary. Primary and secondary match, but
     * secondaryContainer differs from primaryContainer. Background, surface and surfaceBright are
     * one value, onSurfaceVariant is the dark surfaceVariant, and surfaceContainerLowest is opaque
     * white.
     */
    private val lightColors = lightColorScheme(
        primary = Color(0xFF005927),
        onPrimary = Color(0xFFFFFFFF),
        primaryContainer = Color(0xFF188140),
        onPrimaryContainer = Color(0xFFFFFFFF),
        inversePrimary = Color(0xFF7ADB8F),
        secondary = Color(0xFF005927),
        onSecondary = Color(0xFFFFFFFF),
        secondaryContainer = Color(0xFF97F7A9),
        onSecondaryContainer = Color(0xFF000000),
        tertiary = Color(0xFF9D0012),
        onTertiary = Color(0xFFFFFFFF),
        tertiaryContainer = Color(0xFFD33131),
        onTertiaryContainer = Color(0xFFFFFFFF),
        background = Color(0xFFF6FBF2),
        onBackground = Color(0xFF181D18),
        surface = Color(0xFFF6FBF2),
        onSurface = Color(0xFF181D18),
        surfaceVariant = Color(0xFFDAE6D7),
        onSurfaceVariant = Color(0xFF3F493F),
        inverseSurface = Color(0xFF2C322C),
        inverseOnSurface = Color(0xFFEDF2E9),
        error = Color(0xFFBA1A1A),
        onError = Color(0xFFFFFFFF),
        errorContainer = Color(0xFFFFDAD6),
        onErrorContainer = Color(0xFF410002),
        outline = Color(0xFF6F7A6E),
        outlineVariant = Color(0xFFBECABC),
        scrim = Color(0xFF000000),
        surfaceBright = Color(0xFFF6FBF2),
        surfaceContainer = Color(0xFFEAEFE6),
        surfaceContainerHigh = Color(0xFFE4EAE1),
        surfaceContainerHighest = Color(0xFFDFE4DB),
        surfaceContainerLow = Color(0xFFF0F5EC),
        surfaceContainerLowest = Color(0xFFFFFFFF),
        surfaceDim = Color(0xFFD6DCD3),
    )
}
