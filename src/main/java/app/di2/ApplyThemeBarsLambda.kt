package app.di2

import b2.t0_2
import app.compat.g0_2
import app.compat.h0_2
import app.compat.q_2
import eu.kanade.tachiyomi.ui.main.MainActivity

class ApplyThemeBarsLambda(
    private val activity: MainActivity,
    private val argb: Long,
    private val darkTheme: Boolean,
) {
    operator fun invoke() {
        val transparentBlack = h0_2(0, -16777216, 1, g0_2.k)
        val transparentWhite = h0_2(0, 0, 2, g0_2.j)
        // A t0_2.t result above 0.5 picks transparentBlack for the status bar, otherwise
        // transparentWhite.
        val statusBarStyle = if (t0_2.t(argb) > 0.5) {
            transparentBlack
        } else {
            transparentWhite
        }
        // The navigation bar style depends only on darkTheme, never on argb.
        val navigationBarStyle = if (darkTheme) {
            transparentWhite
        } else {
            transparentBlack
        }
        q_2.a(
            activity,
            statusBarStyle,
            navigationBarStyle,
        )
    }

}
