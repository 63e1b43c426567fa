/*
 * Renders the crash screen as three nested layers from one class, told apart by kind. Content
 * starts at the outermost layer, and each layer builds the next inner instance with the same error
 * and activity. Kind 2 applies the app theme, kind 1 sets the text style and content color, and
 * kind 0 draws the screen with a restart callback. Each inner layer reads MaterialTheme values, so
 * it must run inside the outer layer for those values to come from the app theme.
 */
package app.crash

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import app.notify.CardElevation
import eu.kanade.tachiyomi.crash.CrashActivity
import feedback.RouteAction
import theme.appTheme

/**
 * Kotlin copy of CrashScreenContent.java (Java can't read the colour scheme's onBackground nor box
 * it as a Color): the composable layers of the crash screen. Kind 2 wraps the content in the app
 * theme, kind 1 provides the text style and content color, kind 0 shows the crash screen itself.
 *
 * @property error The Throwable that caused the crash
 * @property activity The CrashActivity hosting the screen
 */
class CrashScreenContent(
    val error: Throwable?,
    val activity: CrashActivity,
    val kind: Int,
) {
    /**
     * Picks one layer by kind. Any kind other than 0 or 1, not only 2, falls to the else branch
     * and gets the themed outer layer, so an unexpected kind still shows the whole stack.
     */
    @Composable
    fun Content() {
        // The kinds nest. Kind 2 builds a kind 1 instance, which builds a kind 0 instance, so the
        // same error and activity reach the crash screen.
        when (kind) {
            0 -> {
                // The RouteAction is remembered and rebuilt only when the activity changes, so the
                // callback stays the same object across runs.
                val onRestart = remember(activity) { RouteAction(activity, 2) }
                // The error may be null here and is passed on unchanged. The callback is the
                // remembered RouteAction, built with the activity and the number 2.
                CardElevation.CrashScreen(error, onRestart)
            }
            1 -> {
                // Kind 1 provides the theme's body text style and the color scheme's onBackground
                // as the content color around a kind 0 instance.
                CompositionLocalProvider(
                    LocalTextStyle provides MaterialTheme.typography.bodySmall,
                    LocalContentColor provides MaterialTheme.colorScheme.onBackground,
                ) { CrashScreenContent(error, activity, 0).Content() }
            }
            // Kind 2 wraps a kind 1 instance in the app theme, whose mode and AMOLED flag come
            // from the settings.
            else -> appTheme(null, null) { CrashScreenContent(error, activity, 1).Content() }
        }
    }
}
