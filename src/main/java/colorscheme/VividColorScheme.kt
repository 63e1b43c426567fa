/*
 * Passes nearly every role explicitly, including the error roles, outlineVariant, scrim,
 * surfaceBright and surfaceDim. surfaceTint is the one role left out of both sets, so it takes the
 * builder default instead of a value from this palette. The accessors only hand back the stored
 * sets. Each set's inversePrimary is the other set's primary.
 */
package colorscheme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** Fixed palette; both schemes are built once when the class loads and shared by every caller. */
object VividColorScheme : ColorScheme() {
    override fun darkScheme() = darkColors

    override fun lightScheme() = lightColors

    /**
     * surfaceDim equals background and surface, so the dimmest surface role is the base surface
     * itself. onSurfaceVariant here is the light set's outlineVariant, and outlineVariant here is
     * the light set's onSurfaceVariant.
     */
    private val darkColors = darkColorScheme(
        primary = Color(0xFFA177FF),
        onPrimary = Color(0xFF3D0090),
        primaryContainer = Color(0xFFA177FF),
        onPrimaryContainer = Color(0xFFFFFFFF),
        inversePrimary = Color(0xFF6D41C8),
        secondary = Color(0xFFA177FF),
        onSecondary = Color(0xFFFFFFFF),
        secondaryContainer = Color(0xFF423271),
        onSecondaryContainer = Color(0xFFA177FF),
        tertiary = Color(0xFFCDBDFF),
        onTertiary = Color(0xFF360096),
        tertiaryContainer = Color(0xFF5512D8),
        onTertiaryContainer = Color(0xFFEFE6FF),
        background = Color(0xFF111129),
        onBackground = Color(0xFFE7E0EC),
        surface = Color(0xFF111129),
        onSurface = Color(0xFFE7E0EC),
        surfaceVariant = Color(0xFF3D2F6B),
        onSurfaceVariant = Color(0xFFCBC3D6),
        inverseSurface = Color(0xFFE7E0EC),
        inverseOnSurface = Color(0xFF322F38),
        error = Color(0xFFFFB4AB),
        onError = Color(0xFF690005),
        errorContainer = Color(0xFF93000A),
        onErrorContainer = Color(0xFFFFDAD6),
        outline = Color(0xFF958E9F),
        outlineVariant = Color(0xFF4A4453),
        scrim = Color(0xFF000000),
        surfaceBright = Color(0xFF3B3841),
        surfaceContainer = Color(0xFF1D193B),
        surfaceContainerHigh = Color(0xFF241F41),
        surfaceContainerHighest = Color(0xFF282446),
        surfaceContainerLow = Color(0xFF171531),
        surfaceContainerLowest = Color(0xFF15132D),
        surfaceDim = Color(0xFF111129),
    )

    /**
     * background, surface, surfaceBright, tertiary and onSecondary all share one value, so
     * tertiary fills are the same color as the background they sit on. scrim is passed with the
     * same value as in the dark set.
     */
    private val lightColors = lightColorScheme(
        primary = Color(0xFF6D41C8),
        onPrimary = Color(0xFFFFFFFF),
        primaryContainer = Color(0xFF7B46AF),
        onPrimaryContainer = Color(0xFF130038),
        inversePrimary = Color(0xFFA177FF),
        secondary = Color(0xFF7B46AF),
        onSecondary = Color(0xFFEDE2FF),
        secondaryContainer = Color(0xFFC9B0E6),
        onSecondaryContainer = Color(0xFF7B46AF),
        tertiary = Color(0xFFEDE2FF),
        onTertiary = Color(0xFF7B46AF),
        tertiaryContainer = Color(0xFF6D3BF0),
        onTertiaryContainer = Color(0xFFFFFFFF),
        background = Color(0xFFEDE2FF),
        onBackground = Color(0xFF1D1A22),
        surface = Color(0xFFEDE2FF),
        onSurface = Color(0xFF1D1A22),
        surfaceVariant = Color(0xFFE4D5F8),
        onSurfaceVariant = Color(0xFF4A4453),
        inverseSurface = Color(0xFF322F38),
        inverseOnSurface = Color(0xFFF5EEFA),
        error = Color(0xFFBA1A1A),
        onError = Color(0xFFFFFFFF),
        errorContainer = Color(0xFFFFDAD6),
        onErrorContainer = Color(0xFF410002),
        outline = Color(0xFF7B7485),
        outlineVariant = Color(0xFFCBC3D6),
        scrim = Color(0xFF000000),
        surfaceBright = Color(0xFFEDE2FF),
        surfaceContainer = Color(0xFFE4D5F8),
        surfaceContainerHigh = Color(0xFFEADCFD),
        surfaceContainerHighest = Color(0xFFEEE2FF),
        surfaceContainerLow = Color(0xFFDED0F1),
        surfaceContainerLowest = Color(0xFFDACCEC),
        surfaceDim = Color(0xFFDED7E3),
    )
}
