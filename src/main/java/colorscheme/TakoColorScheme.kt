/*
 * Provides a fixed pair of light and dark Material schemes as prebuilt singletons, returned
 * unchanged on each call. Neither set passes error, onError, errorContainer, onErrorContainer,
 * outlineVariant, scrim, surfaceBright or surfaceDim. Those roles therefore come from the builder
 * defaults and not from this palette.
 */
package colorscheme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** One theme with a fixed light and dark color set. */
object TakoColorScheme : ColorScheme() {
    /**
     * Reads the property at call time, so it does not matter that the property is declared below.
     */
    override fun darkScheme() = darkColors

    override fun lightScheme() = lightColors

    /**
     * primaryContainer repeats primary, and surfaceContainer repeats surfaceVariant. Here
     * surfaceTint follows tertiary, while the light set ties it to primary.
     */
    private val darkColors = darkColorScheme(
        primary = Color(0xFFF3B375),
        onPrimary = Color(0xFF38294E),
        primaryContainer = Color(0xFFF3B375),
        onPrimaryContainer = Color(0xFF38294E),
        inversePrimary = Color(0xFF84531E),
        secondary = Color(0xFFF3B375),
        onSecondary = Color(0xFF38294E),
        secondaryContainer = Color(0xFF5C4D4B),
        onSecondaryContainer = Color(0xFFF3B375),
        tertiary = Color(0xFF66577E),
        onTertiary = Color(0xFFF3B375),
        tertiaryContainer = Color(0xFF4E4065),
        onTertiaryContainer = Color(0xFFEDDCFF),
        background = Color(0xFF21212E),
        onBackground = Color(0xFFE3E0F2),
        surface = Color(0xFF21212E),
        onSurface = Color(0xFFE3E0F2),
        surfaceVariant = Color(0xFF2A2A3C),
        onSurfaceVariant = Color(0xFFCBC4CE),
        surfaceTint = Color(0xFF66577E),
        inverseSurface = Color(0xFFE5E1E6),
        inverseOnSurface = Color(0xFF1B1B1E),
        outline = Color(0xFF958F99),
        surfaceContainer = Color(0xFF2A2A3C),
        surfaceContainerHigh = Color(0xFF303044),
        surfaceContainerHighest = Color(0xFF36364D),
        surfaceContainerLow = Color(0xFF262636),
        surfaceContainerLowest = Color(0xFF20202E),
    )

    /**
     * primary, primaryContainer and secondary share one value, which onSecondaryContainer also
     * uses, and surfaceContainer repeats surfaceVariant. The light primary is the dark tertiary
     * and the light tertiary is the dark primary, so the two accents swap places between modes.
     */
    private val lightColors = lightColorScheme(
        primary = Color(0xFF66577E),
        onPrimary = Color(0xFFF3B375),
        primaryContainer = Color(0xFF66577E),
        onPrimaryContainer = Color(0xFFF3B375),
        inversePrimary = Color(0xFFD6BAFF),
        secondary = Color(0xFF66577E),
        onSecondary = Color(0xFFF3B375),
        secondaryContainer = Color(0xFFC8BED0),
        onSecondaryContainer = Color(0xFF66577E),
        tertiary = Color(0xFFF3B375),
        onTertiary = Color(0xFF574360),
        tertiaryContainer = Color(0xFFFDD6B0),
        onTertiaryContainer = Color(0xFF221437),
        background = Color(0xFFF7F5FF),
        onBackground = Color(0xFF1B1B22),
        surface = Color(0xFFF7F5FF),
        onSurface = Color(0xFF1B1B22),
        surfaceVariant = Color(0xFFE8E0EB),
        onSurfaceVariant = Color(0xFF49454E),
        surfaceTint = Color(0xFF66577E),
        inverseSurface = Color(0xFF313033),
        inverseOnSurface = Color(0xFFF3EFF4),
        outline = Color(0xFF7A757E),
        surfaceContainer = Color(0xFFE8E0EB),
        surfaceContainerHigh = Color(0xFFEEE6F1),
        surfaceContainerHighest = Color(0xFFF7EEFA),
        surfaceContainerLow = Color(0xFFDFD8E2),
        surfaceContainerLowest = Color(0xFFD7D0DA),
    )
}
