/*
 * Defines the base that every palette object extends: a dark and a light Material scheme, plus an
 * AMOLED variant derived from the dark one. amoledScheme calls darkScheme on every use and copies
 * it. That way a palette needs no AMOLED version of its own, and its other dark colors carry over
 * unchanged.
 */
package colorscheme

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme as MaterialColorScheme

/**
 * Each scheme offers a dark and a light palette; the three AMOLED surface colors below are shared
 * by every subclass.
 */
abstract class ColorScheme {
    /**
     * Lowest, Low and the plain container all take this value, and so does surfaceVariant.
     */
    val amoledSurfaceContainer = Color(0xFF0C0C0C)
    val amoledSurfaceContainerHigh = Color(0xFF131313)
    val amoledSurfaceContainerHighest = Color(0xFF1B1B1B)

    abstract fun darkScheme(): MaterialColorScheme

    abstract fun lightScheme(): MaterialColorScheme

    /**
     * AMOLED: the dark scheme with a black background and surface, and its surface variant and
     * containers replaced by the near-black colors above.
     */
    fun amoledScheme(): MaterialColorScheme = darkScheme().copy(
        background = Color.Black,
        onBackground = Color.White,
        surface = Color.Black,
        onSurface = Color.White,
        surfaceVariant = amoledSurfaceContainer,
        surfaceContainerLowest = amoledSurfaceContainer,
        surfaceContainerLow = amoledSurfaceContainer,
        surfaceContainer = amoledSurfaceContainer,
        surfaceContainerHigh = amoledSurfaceContainerHigh,
        surfaceContainerHighest = amoledSurfaceContainerHighest,
    )
}
