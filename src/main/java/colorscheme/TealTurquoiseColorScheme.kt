/*
 * Serves one fixed Material scheme per mode, each built once when the object initializes. Each
 * set's inversePrimary is the other set's primary, so the two modes mirror each other's accent.
 * The error roles, outlineVariant, scrim, surfaceBright and surfaceDim are not passed and come
 * from the builder defaults.
 */
package colorscheme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** One theme with a fixed light and dark color set. */
object TealTurquoiseColorScheme : ColorScheme() {
    /**
     * Returns the cached instance, and nothing here depends on the current theme or on a Context.
     */
    override fun darkScheme() = darkColors

    override fun lightScheme() = lightColors

    /**
     * inverseSurface and inverseOnSurface are exactly onSurface and background swapped, and
     * surfaceContainer repeats surfaceVariant. primary, primaryContainer and secondary share one
     * value, which surfaceTint and onSecondaryContainer also use.
     */
    private val darkColors = darkColorScheme(
        primary = Color(0xFF40E0D0),
        onPrimary = Color(0xFF000000),
        primaryContainer = Color(0xFF40E0D0),
        onPrimaryContainer = Color(0xFF000000),
        inversePrimary = Color(0xFF008080),
        secondary = Color(0xFF40E0D0),
        onSecondary = Color(0xFF000000),
        secondaryContainer = Color(0xFF18544E),
        onSecondaryContainer = Color(0xFF40E0D0),
        tertiary = Color(0xFFBF1F2F),
        onTertiary = Color(0xFFFFFFFF),
        tertiaryContainer = Color(0xFF200508),
        onTertiaryContainer = Color(0xFFBF1F2F),
        background = Color(0xFF202125),
        onBackground = Color(0xFFDFDEDA),
        surface = Color(0xFF202125),
        onSurface = Color(0xFFDFDEDA),
        surfaceVariant = Color(0xFF233133),
        onSurfaceVariant = Color(0xFFDFDEDA),
        surfaceTint = Color(0xFF40E0D0),
        inverseSurface = Color(0xFFDFDEDA),
        inverseOnSurface = Color(0xFF202125),
        outline = Color(0xFF899391),
        surfaceContainer = Color(0xFF233133),
        surfaceContainerHigh = Color(0xFF28383A),
        surfaceContainerHighest = Color(0xFF2F4244),
        surfaceContainerLow = Color(0xFF222F31),
        surfaceContainerLowest = Color(0xFF202C2E),
    )

    /**
     * The inverse pair again swaps onSurface and background, but here surfaceTint has its own
     * value instead of primary's, so it must be edited separately from primary.
     */
    private val lightColors = lightColorScheme(
        primary = Color(0xFF008080),
        onPrimary = Color(0xFFFFFFFF),
        primaryContainer = Color(0xFF008080),
        onPrimaryContainer = Color(0xFFFFFFFF),
        inversePrimary = Color(0xFF40E0D0),
        secondary = Color(0xFF008080),
        onSecondary = Color(0xFFFFFFFF),
        secondaryContainer = Color(0xFFCFE5E4),
        onSecondaryContainer = Color(0xFF008080),
        tertiary = Color(0xFFFF7F7F),
        onTertiary = Color(0xFF000000),
        tertiaryContainer = Color(0xFF2A1616),
        onTertiaryContainer = Color(0xFFFF7F7F),
        background = Color(0xFFFAFAFA),
        onBackground = Color(0xFF050505),
        surface = Color(0xFFFAFAFA),
        onSurface = Color(0xFF050505),
        surfaceVariant = Color(0xFFEBF3F1),
        onSurfaceVariant = Color(0xFF050505),
        surfaceTint = Color(0xFFBFDFDF),
        inverseSurface = Color(0xFF050505),
        inverseOnSurface = Color(0xFFFAFAFA),
        outline = Color(0xFF6F7977),
        surfaceContainer = Color(0xFFEBF3F1),
        surfaceContainerHigh = Color(0xFFF0F8F6),
        surfaceContainerHighest = Color(0xFFF7FFFD),
        surfaceContainerLow = Color(0xFFE6EEEC),
        surfaceContainerLowest = Color(0xFFE1E9E7),
    )
}
