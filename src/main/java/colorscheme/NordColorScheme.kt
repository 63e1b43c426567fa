/*
 * Provides fixed light and dark Material schemes as singletons, built on first access of the
 * object, and each accessor returns the same instance every time. In both sets every container
 * role repeats its base color, and every on-container role repeats its on-color, so filled
 * containers and plain accents render alike. Roles without an argument, here scrim, surfaceBright
 * and surfaceDim, take the builder's defaults.
 */
package colorscheme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** The Nord palette: polar night backgrounds with frost blue accents. */
object NordColorScheme : ColorScheme() {
    /**
     * The accessors are declared above the properties they return. This works because they read
     * those properties only at call time, after the object has finished initializing.
     */
    override fun darkScheme() = darkColors

    override fun lightScheme() = lightColors

    /**
     * error and errorContainer share one value, with the same on-color on both, and these four
     * error values appear unchanged in the light set. surfaceContainerHighest equals
     * outlineVariant.
     */
    private val darkColors = darkColorScheme(
        primary = Color(0xFF88C0D0),
        onPrimary = Color(0xFF2E3440),
        primaryContainer = Color(0xFF88C0D0),
        onPrimaryContainer = Color(0xFF2E3440),
        inversePrimary = Color(0xFF397E91),
        secondary = Color(0xFF81A1C1),
        onSecondary = Color(0xFF2E3440),
        secondaryContainer = Color(0xFF81A1C1),
        onSecondaryContainer = Color(0xFF2E3440),
        tertiary = Color(0xFF5E81AC),
        onTertiary = Color(0xFF000000),
        tertiaryContainer = Color(0xFF5E81AC),
        onTertiaryContainer = Color(0xFF000000),
        background = Color(0xFF2E3440),
        onBackground = Color(0xFFECEFF4),
        surface = Color(0xFF2E3440),
        onSurface = Color(0xFFECEFF4),
        surfaceVariant = Color(0xFF414C5C),
        onSurfaceVariant = Color(0xFFECEFF4),
        surfaceTint = Color(0xFF88C0D0),
        inverseSurface = Color(0xFFD8DEE9),
        inverseOnSurface = Color(0xFF2E3440),
        error = Color(0xFFBF616A),
        onError = Color(0xFF000000),
        errorContainer = Color(0xFFBF616A),
        onErrorContainer = Color(0xFF000000),
        outline = Color(0xFF6D717B),
        outlineVariant = Color(0xFF4C566A),
        surfaceContainerLowest = Color(0xFF272C36),
        surfaceContainerLow = Color(0xFF333A47),
        surfaceContainer = Color(0xFF3B4252),
        surfaceContainerHigh = Color(0xFF434C5E),
        surfaceContainerHighest = Color(0xFF4C566A),
    )

    /**
     * outlineVariant, surfaceVariant and surfaceContainerHighest share one value here. outline is
     * the same literal as in the dark set, so editing it in one set leaves the two modes
     * different.
     */
    private val lightColors = lightColorScheme(
        primary = Color(0xFF5E81AC),
        onPrimary = Color(0xFF000000),
        primaryContainer = Color(0xFF5E81AC),
        onPrimaryContainer = Color(0xFF000000),
        inversePrimary = Color(0xFF8CA8CD),
        secondary = Color(0xFF81A1C1),
        onSecondary = Color(0xFF2E3440),
        secondaryContainer = Color(0xFF81A1C1),
        onSecondaryContainer = Color(0xFF2E3440),
        tertiary = Color(0xFF88C0D0),
        onTertiary = Color(0xFF2E3440),
        tertiaryContainer = Color(0xFF88C0D0),
        onTertiaryContainer = Color(0xFF2E3440),
        background = Color(0xFFECEFF4),
        onBackground = Color(0xFF2E3440),
        surface = Color(0xFFECEFF4),
        onSurface = Color(0xFF2E3440),
        surfaceVariant = Color(0xFFD8DEE9),
        onSurfaceVariant = Color(0xFF2E3440),
        surfaceTint = Color(0xFF5E81AC),
        inverseSurface = Color(0xFF3B4252),
        inverseOnSurface = Color(0xFFECEFF4),
        error = Color(0xFFBF616A),
        onError = Color(0xFF000000),
        errorContainer = Color(0xFFBF616A),
        onErrorContainer = Color(0xFF000000),
        outline = Color(0xFF6D717B),
        outlineVariant = Color(0xFFD8DEE9),
        surfaceContainerLowest = Color(0xFFFFFFFF),
        surfaceContainerLow = Color(0xFFE5E9F0),
        surfaceContainer = Color(0xFFE0E5EE),
        surfaceContainerHigh = Color(0xFFDAE0EA),
        surfaceContainerHighest = Color(0xFFD8DEE9),
    )
}
