/*
 * Switches the main activity to edge-to-edge drawing. The status bar style is chosen from a
 * color's luminance, and the navigation bar style from the dark-theme flag. Both choices draw from
 * the same pair of transparent styles.
 */
package app.di2

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import eu.kanade.tachiyomi.ui.main.MainActivity

class ApplyThemeBarsLambda(
    private val activity: MainActivity,
    private val argb: Long,
    private val darkTheme: Boolean,
) {
    operator fun invoke() {
        val transparentBlack = SystemBarStyle.light(0, -16777216)
        val transparentWhite = SystemBarStyle.dark(0)
        // A luminance above 0.5 picks transparentBlack for the status bar, otherwise
        // transparentWhite.
        val statusBarStyle = if (Color(argb.toULong()).luminance() > 0.5) {
            transparentBlack
        } else {
            transparentWhite
        }
        // A dark theme gets transparentWhite, the dark style with light content, and a light theme
        // gets transparentBlack.
        val navigationBarStyle = if (darkTheme) {
            transparentWhite
        } else {
            transparentBlack
        }
        activity.enableEdgeToEdge(
            statusBarStyle,
            navigationBarStyle,
        )
    }

}
