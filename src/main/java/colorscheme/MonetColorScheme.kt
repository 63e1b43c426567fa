/*
 * Resolves both the light and the dark scheme once, inside init, and the two accessors only return
 * those cached instances, so a wallpaper change is seen only by a new instance. Below Android 12
 * the seed comes from one chain: context, then WallpaperManager, then WallpaperColorsHelper, then
 * one ARGB int. fromSeed turns that int into every color role. A null anywhere in the chain sends
 * both schemes to DefaultColorScheme together.
 */
package colorscheme

import android.app.WallpaperManager
import android.content.Context
import android.os.Build
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import com.google.android.material.color.utilities.DynamicColor
import com.google.android.material.color.utilities.Hct
import com.google.android.material.color.utilities.MaterialDynamicColors
import com.google.android.material.color.utilities.SchemeTonalSpot
import androidx.compose.material3.ColorScheme as MaterialColorScheme

/**
 * Colors taken from the wallpaper: the system's dynamic colors on Android 12 and later, before
 * that a tonal scheme built from the wallpaper's primary color, and DefaultColorScheme when the
 * wallpaper gives no color.
 */
class MonetColorScheme(context: Context) : ColorScheme() {
    /**
     * Both are vals assigned in every branch of init, so each instance holds exactly one light and
     * one dark scheme, taken from the same source.
     */
    private val light: MaterialColorScheme
    private val dark: MaterialColorScheme

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            light = dynamicLightColorScheme(context)
            dark = dynamicDarkColorScheme(context)
        } else {
            // Wallpaper colors are only queried from API 27 (O_MR1) up, and on older releases the
            // seed is null. The ?. chain turns a null manager, a null helper result or a null
            // primary color into a null seed instead of an exception.
            val seed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                WallpaperManager.getInstance(context)?.let { WallpaperColorsHelper.fetchWallpaperColors(it) }?.primaryColor?.toArgb()
            } else {
                null
            }
            // Light and dark test the same seed, so they never mix a wallpaper-derived scheme with
            // a default one.
            light = if (seed == null) DefaultColorScheme.lightScheme() else fromSeed(seed, false)
            dark = if (seed == null) DefaultColorScheme.darkScheme() else fromSeed(seed, true)
        }
    }

    override fun darkScheme() = dark

    override fun lightScheme() = light

    /**
     * SchemeTonalSpot gets the seed converted to HCT, the dark flag and contrast level 0.0, and
     * only the dark flag decides light or dark tones. That is why both variants can go through
     * lightColorScheme. Every argument is passed by position and every one is a Color, so they
     * must keep the builder's parameter order exactly: a swapped pair still compiles and silently
     * assigns the wrong role.
     */
    private fun fromSeed(seed: Int, isDark: Boolean): MaterialColorScheme {
        val scheme = SchemeTonalSpot(Hct.fromInt(seed), isDark, 0.0)
        val m = MaterialDynamicColors()
        // c resolves one role against this scheme to an ARGB int and wraps it as a Compose Color.
        fun c(color: DynamicColor) = Color(color.getArgb(scheme))
        // Every color, the fixed ones included, comes from the tonal scheme, so nothing is left to
        // the light builder's defaults.
        return lightColorScheme(
            c(m.primary()), c(m.onPrimary()), c(m.primaryContainer()), c(m.onPrimaryContainer()), c(m.inversePrimary()),
            c(m.secondary()), c(m.onSecondary()), c(m.secondaryContainer()), c(m.onSecondaryContainer()),
            c(m.tertiary()), c(m.onTertiary()), c(m.tertiaryContainer()), c(m.onTertiaryContainer()),
            c(m.background()), c(m.onBackground()), c(m.surface()), c(m.onSurface()),
            c(m.surfaceVariant()), c(m.onSurfaceVariant()), c(m.surfaceTint()), c(m.inverseSurface()), c(m.inverseOnSurface()),
            c(m.error()), c(m.onError()), c(m.errorContainer()), c(m.onErrorContainer()),
            c(m.outline()), c(m.outlineVariant()), c(m.scrim()), c(m.surfaceBright()),
            c(m.surfaceContainer()), c(m.surfaceContainerHigh()), c(m.surfaceContainerHighest()),
            c(m.surfaceContainerLow()), c(m.surfaceContainerLowest()), c(m.surfaceDim()),
            c(m.primaryFixed()), c(m.primaryFixedDim()), c(m.onPrimaryFixed()), c(m.onPrimaryFixedVariant()),
            c(m.secondaryFixed()), c(m.secondaryFixedDim()), c(m.onSecondaryFixed()), c(m.onSecondaryFixedVariant()),
            c(m.tertiaryFixed()), c(m.tertiaryFixedDim()), c(m.onTertiaryFixed()), c(m.onTertiaryFixedVariant()),
        )
    }
}
