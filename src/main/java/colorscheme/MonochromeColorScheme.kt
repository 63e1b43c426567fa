/*
 * Supplies two fixed grey Material color schemes and returns the same prebuilt instances on every
 * call. The object initializes both sets once, on first access. The accessors are declared before
 * the properties but read them only when called, so that order does not matter. Roles not named in
 * a builder call fall back to that builder's defaults.
 */
package colorscheme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** Greys only: white accents on dark surfaces and black accents on light ones. */
object MonochromeColorScheme : ColorScheme() {
    override fun darkScheme() = darkColors

    override fun lightScheme() = lightColors

    /**
     * The dark set names no error, onError, errorContainer, onErrorContainer or scrim, so those
     * come from darkColorScheme's defaults rather than from this grey set. background, surface and
     * surfaceDim share one value, and outlineVariant equals both surfaceVariant and
     * primaryContainer's neighbour secondaryContainer only in tone family, not value, so check
     * each literal before assuming a match.
     */
    private val darkColors = darkColorScheme(
        primary = Color(0xFFFFFFFF),
        onPrimary = Color(0xFF1B1B1B),
        primaryContainer = Color(0xFF4A4A4A),
        onPrimaryContainer = Color(0xFFFFFFFF),
        inversePrimary = Color(0xFF5E5E5E),
        secondary = Color(0xFFC8C6C6),
        onSecondary = Color(0xFF303030),
        secondaryContainer = Color(0xFF474747),
        onSecondaryContainer = Color(0xFFE4E2E1),
        tertiary = Color(0xFFE0E0E0),
        onTertiary = Color(0xFF2F2F2F),
        tertiaryContainer = Color(0xFF454747),
        onTertiaryContainer = Color(0xFFE3E2E2),
        background = Color(0xFF131313),
        onBackground = Color(0xFFE5E2E1),
        surface = Color(0xFF131313),
        onSurface = Color(0xFFE5E2E1),
        surfaceVariant = Color(0xFF474747),
        onSurfaceVariant = Color(0xFFC6C6C6),
        surfaceTint = Color(0xFFFFFFFF),
        inverseSurface = Color(0xFFE5E2E1),
        inverseOnSurface = Color(0xFF313030),
        outline = Color(0xFF919191),
        outlineVariant = Color(0xFF474747),
        surfaceBright = Color(0xFF3A3939),
        surfaceDim = Color(0xFF131313),
        surfaceContainerLowest = Color(0xFF0E0E0E),
        surfaceContainerLow = Color(0xFF1C1B1B),
        surfaceContainer = Color(0xFF201F1F),
        surfaceContainerHigh = Color(0xFF2A2A2A),
        surfaceContainerHighest = Color(0xFF353535),
    )

    /**
     * The same roles are left out here and are filled from lightColorScheme's defaults.
     * surfaceBright equals background and surface, surfaceContainerHighest equals surfaceVariant,
     * and inversePrimary equals outlineVariant; a pair only stays matched if both entries are
     * edited.
     */
    private val lightColors = lightColorScheme(
        primary = Color(0xFF000000),
        onPrimary = Color(0xFFFFFFFF),
        primaryContainer = Color(0xFF3B3B3B),
        onPrimaryContainer = Color(0xFFFFFFFF),
        inversePrimary = Color(0xFFC6C6C6),
        secondary = Color(0xFF5E5E5E),
        onSecondary = Color(0xFFFFFFFF),
        secondaryContainer = Color(0xFFD4D4D4),
        onSecondaryContainer = Color(0xFF1B1B1B),
        tertiary = Color(0xFF3B3B3B),
        onTertiary = Color(0xFFFFFFFF),
        tertiaryContainer = Color(0xFF747474),
        onTertiaryContainer = Color(0xFFFFFFFF),
        background = Color(0xFFF9F9F9),
        onBackground = Color(0xFF1B1B1B),
        surface = Color(0xFFF9F9F9),
        onSurface = Color(0xFF1B1B1B),
        surfaceVariant = Color(0xFFE2E2E2),
        onSurfaceVariant = Color(0xFF474747),
        surfaceTint = Color(0xFF000000),
        inverseSurface = Color(0xFF303030),
        inverseOnSurface = Color(0xFFF1F1F1),
        outline = Color(0xFF777777),
        outlineVariant = Color(0xFFC6C6C6),
        surfaceBright = Color(0xFFF9F9F9),
        surfaceDim = Color(0xFFDADADA),
        surfaceContainerLowest = Color(0xFFFFFFFF),
        surfaceContainerLow = Color(0xFFF3F3F3),
        surfaceContainer = Color(0xFFEEEEEE),
        surfaceContainerHigh = Color(0xFFE8E8E8),
        surfaceContainerHighest = Color(0xFFE2E2E2),
    )
}
