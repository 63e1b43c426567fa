/*
 * Supplies the default palette as fixed Material 3 dark and light schemes, held as private vals of
 * the object. Both are built once on first use and returned as the same instances on each call.
 * The two mirror each other's primaries: the dark inversePrimary is the light primary and the
 * reverse. scrim, surfaceBright and surfaceDim are not given, so they take the library's defaults.
 */
package colorscheme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** One theme with a fixed light and dark color set. */
object DefaultColorScheme : ColorScheme() {
    /**
     * darkColors is set during the object's initialization, so ColorScheme's constructor must
     * never call these overrides.
     */
    override fun darkScheme() = darkColors

    override fun lightScheme() = lightColors

    /**
     * Primary, secondary and surfaceTint share one color, and surfaceVariant equals
     * surfaceContainer. inverseOnSurface repeats the background value. The error colors are the
     * same values Classic uses, and onTertiaryContainer is the light tertiaryContainer.
     */
    private val darkColors = darkColorScheme(
        primary = Color(0xFFB0C6FF),
        onPrimary = Color(0xFF002D6E),
        primaryContainer = Color(0xFF00429B),
        onPrimaryContainer = Color(0xFFD9E2FF),
        inversePrimary = Color(0xFF0058CA),
        secondary = Color(0xFFB0C6FF),
        onSecondary = Color(0xFF002D6E),
        secondaryContainer = Color(0xFF00429B),
        onSecondaryContainer = Color(0xFFD9E2FF),
        tertiary = Color(0xFF7ADC77),
        onTertiary = Color(0xFF003909),
        tertiaryContainer = Color(0xFF005312),
        onTertiaryContainer = Color(0xFF95F990),
        background = Color(0xFF1B1B1F),
        onBackground = Color(0xFFE3E2E6),
        surface = Color(0xFF1B1B1F),
        onSurface = Color(0xFFE3E2E6),
        surfaceVariant = Color(0xFF211F26),
        onSurfaceVariant = Color(0xFFC5C6D0),
        surfaceTint = Color(0xFFB0C6FF),
        inverseSurface = Color(0xFFE3E2E6),
        inverseOnSurface = Color(0xFF1B1B1F),
        error = Color(0xFFFFB4AB),
        onError = Color(0xFF690005),
        errorContainer = Color(0xFF93000A),
        onErrorContainer = Color(0xFFFFDAD6),
        outline = Color(0xFF8F9099),
        outlineVariant = Color(0xFF44464F),
        surfaceContainer = Color(0xFF211F26),
        surfaceContainerHigh = Color(0xFF292730),
        surfaceContainerHighest = Color(0xFF302E38),
        surfaceContainerLow = Color(0xFF1E1C22),
        surfaceContainerLowest = Color(0xFF1A181D),
    )

    /**
     * Primary, secondary and surfaceTint share one color. surfaceContainerHigh and
     * surfaceContainerHighest are the same value, surfaceVariant equals surfaceContainer, and
     * outlineVariant is the dark onSurfaceVariant.
     */
    private val lightColors = lightColorScheme(
        primary = Color(0xFF0058CA),
        onPrimary = Color(0xFFFFFFFF),
        primaryContainer = Color(0xFFD9E2FF),
        onPrimaryContainer = Color(0xFF001945),
        inversePrimary = Color(0xFFB0C6FF),
        secondary = Color(0xFF0058CA),
        onSecondary = Color(0xFFFFFFFF),
        secondaryContainer = Color(0xFFD9E2FF),
        onSecondaryContainer = Color(0xFF001945),
        tertiary = Color(0xFF006E1B),
        onTertiary = Color(0xFFFFFFFF),
        tertiaryContainer = Color(0xFF95F990),
        onTertiaryContainer = Color(0xFF002203),
        background = Color(0xFFFEFBFF),
        onBackground = Color(0xFF1B1B1F),
        surface = Color(0xFFFEFBFF),
        onSurface = Color(0xFF1B1B1F),
        surfaceVariant = Color(0xFFF3EDF7),
        onSurfaceVariant = Color(0xFF44464F),
        surfaceTint = Color(0xFF0058CA),
        inverseSurface = Color(0xFF303034),
        inverseOnSurface = Color(0xFFF2F0F4),
        error = Color(0xFFBA1A1A),
        onError = Color(0xFFFFFFFF),
        errorContainer = Color(0xFFFFDAD6),
        onErrorContainer = Color(0xFF410002),
        outline = Color(0xFF757780),
        outlineVariant = Color(0xFFC5C6D0),
        surfaceContainer = Color(0xFFF3EDF7),
        surfaceContainerHigh = Color(0xFFFCF7FF),
        surfaceContainerHighest = Color(0xFFFCF7FF),
        surfaceContainerLow = Color(0xFFF7F2FA),
        surfaceContainerLowest = Color(0xFFF5F1F8),
    )
}
