/*
 * Provides a fixed pair of Material schemes, kept as two prebuilt instances that the accessors
 * return unchanged. primary equals primaryContainer in both sets, and each set's tertiary is the
 * other set's primary, so the accents invert between modes. The error roles, outlineVariant,
 * scrim, surfaceBright and surfaceDim come from the builder defaults.
 */
package colorscheme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** One theme with a fixed light and dark color set. */
object YinYangColorScheme : ColorScheme() {
    /**
     * Returns the stored dark set, and no work happens per call.
     */
    override fun darkScheme() = darkColors

    override fun lightScheme() = lightColors

    /**
     * onPrimary differs from onPrimaryContainer even though both sit on the same primary value, so
     * text on a primary fill depends on which of the two roles a component reads.
     * onTertiaryContainer is the light set's tertiaryContainer.
     */
    private val darkColors = darkColorScheme(
        primary = Color(0xFFFFFFFF),
        onPrimary = Color(0xFF5A5A5A),
        primaryContainer = Color(0xFFFFFFFF),
        onPrimaryContainer = Color(0xFF000000),
        inversePrimary = Color(0xFFCECECE),
        secondary = Color(0xFFFFFFFF),
        onSecondary = Color(0xFF5A5A5A),
        secondaryContainer = Color(0xFF717171),
        onSecondaryContainer = Color(0xFFE4E4E4),
        tertiary = Color(0xFF000000),
        onTertiary = Color(0xFFFFFFFF),
        tertiaryContainer = Color(0xFF00419E),
        onTertiaryContainer = Color(0xFFD8E2FF),
        background = Color(0xFF1E1E1E),
        onBackground = Color(0xFFE6E6E6),
        surface = Color(0xFF1E1E1E),
        onSurface = Color(0xFFE6E6E6),
        surfaceVariant = Color(0xFF313131),
        onSurfaceVariant = Color(0xFFD1D1D1),
        surfaceTint = Color(0xFFFFFFFF),
        inverseSurface = Color(0xFFE6E6E6),
        inverseOnSurface = Color(0xFF1E1E1E),
        outline = Color(0xFF999999),
        surfaceContainer = Color(0xFF313131),
        surfaceContainerHigh = Color(0xFF383838),
        surfaceContainerHighest = Color(0xFF3F3F3F),
        surfaceContainerLow = Color(0xFF2D2D2D),
        surfaceContainerLowest = Color(0xFF2A2A2A),
    )

    /**
     * primary, primaryContainer and secondary share one value, and their on-colors are all the
     * same too. surfaceContainer repeats surfaceVariant.
     */
    private val lightColors = lightColorScheme(
        primary = Color(0xFF000000),
        onPrimary = Color(0xFFFFFFFF),
        primaryContainer = Color(0xFF000000),
        onPrimaryContainer = Color(0xFFFFFFFF),
        inversePrimary = Color(0xFFA6A6A6),
        secondary = Color(0xFF000000),
        onSecondary = Color(0xFFFFFFFF),
        secondaryContainer = Color(0xFFDDDDDD),
        onSecondaryContainer = Color(0xFF0C0C0C),
        tertiary = Color(0xFFFFFFFF),
        onTertiary = Color(0xFF000000),
        tertiaryContainer = Color(0xFFD8E2FF),
        onTertiaryContainer = Color(0xFF001947),
        background = Color(0xFFFDFDFD),
        onBackground = Color(0xFF222222),
        surface = Color(0xFFFDFDFD),
        onSurface = Color(0xFF222222),
        surfaceVariant = Color(0xFFE8E8E8),
        onSurfaceVariant = Color(0xFF515151),
        surfaceTint = Color(0xFF000000),
        inverseSurface = Color(0xFF333333),
        inverseOnSurface = Color(0xFFF4F4F4),
        outline = Color(0xFF838383),
        surfaceContainer = Color(0xFFE8E8E8),
        surfaceContainerHigh = Color(0xFFECECEC),
        surfaceContainerHighest = Color(0xFFEFEFEF),
        surfaceContainerLow = Color(0xFFDADADA),
        surfaceContainerLowest = Color(0xFFCFCFCF),
    )
}
