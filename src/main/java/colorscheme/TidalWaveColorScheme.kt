/*
 * Provides a fixed pair of Material schemes, built once on first use of the object and returned as
 * the same instances after that. The four tertiary roles carry identical values in both sets, so
 * the tertiary colors do not change between modes. The error roles, outlineVariant, scrim,
 * surfaceBright and surfaceDim fall back to the builder defaults.
 */
package colorscheme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** One theme with a fixed light and dark color set. */
object TidalWaveColorScheme : ColorScheme() {
    /**
     * Same instance on every call, built when the object was initialized.
     */
    override fun darkScheme() = darkColors

    override fun lightScheme() = lightColors

    /**
     * onTertiary and inverseOnSurface both reuse background. The secondary roles copy the primary
     * roles exactly, and surfaceContainer repeats surfaceVariant.
     */
    private val darkColors = darkColorScheme(
        primary = Color(0xFF5ED4FC),
        onPrimary = Color(0xFF003544),
        primaryContainer = Color(0xFF004D61),
        onPrimaryContainer = Color(0xFFB8EAFF),
        inversePrimary = Color(0xFFA12B03),
        secondary = Color(0xFF5ED4FC),
        onSecondary = Color(0xFF003544),
        secondaryContainer = Color(0xFF004D61),
        onSecondaryContainer = Color(0xFFB8EAFF),
        tertiary = Color(0xFF92F7BC),
        onTertiary = Color(0xFF001C3B),
        tertiaryContainer = Color(0xFFC3FADA),
        onTertiaryContainer = Color(0xFF78FFD6),
        background = Color(0xFF001C3B),
        onBackground = Color(0xFFD5E3FF),
        surface = Color(0xFF001C3B),
        onSurface = Color(0xFFD5E3FF),
        surfaceVariant = Color(0xFF082B4B),
        onSurfaceVariant = Color(0xFFBFC8CC),
        surfaceTint = Color(0xFF5ED4FC),
        inverseSurface = Color(0xFFFFE3C4),
        inverseOnSurface = Color(0xFF001C3B),
        outline = Color(0xFF8A9296),
        surfaceContainer = Color(0xFF082B4B),
        surfaceContainerHigh = Color(0xFF093257),
        surfaceContainerHighest = Color(0xFF0A3861),
        surfaceContainerLow = Color(0xFF072947),
        surfaceContainerLowest = Color(0xFF072642),
    )

    /**
     * Here inverseOnSurface is the dark set's inverseSurface, and onBackground and onSurface reuse
     * the dark background, which links the two sets. secondary, onSecondary and
     * onSecondaryContainer match their primary counterparts, but secondaryContainer keeps its own
     * value.
     */
    private val lightColors = lightColorScheme(
        primary = Color(0xFF006780),
        onPrimary = Color(0xFFFFFFFF),
        primaryContainer = Color(0xFFB4D4DF),
        onPrimaryContainer = Color(0xFF001F28),
        inversePrimary = Color(0xFFFF987F),
        secondary = Color(0xFF006780),
        onSecondary = Color(0xFFFFFFFF),
        secondaryContainer = Color(0xFF9AE1FF),
        onSecondaryContainer = Color(0xFF001F28),
        tertiary = Color(0xFF92F7BC),
        onTertiary = Color(0xFF001C3B),
        tertiaryContainer = Color(0xFFC3FADA),
        onTertiaryContainer = Color(0xFF78FFD6),
        background = Color(0xFFFDFBFF),
        onBackground = Color(0xFF001C3B),
        surface = Color(0xFFFDFBFF),
        onSurface = Color(0xFF001C3B),
        surfaceVariant = Color(0xFFE8EFF5),
        onSurfaceVariant = Color(0xFF40484C),
        surfaceTint = Color(0xFF006780),
        inverseSurface = Color(0xFF020400),
        inverseOnSurface = Color(0xFFFFE3C4),
        outline = Color(0xFF70787C),
        surfaceContainer = Color(0xFFE8EFF5),
        surfaceContainerHigh = Color(0xFFEDF4FA),
        surfaceContainerHighest = Color(0xFFF5FAFF),
        surfaceContainerLow = Color(0xFFE5ECF1),
        surfaceContainerLowest = Color(0xFFE2E8EC),
    )
}
