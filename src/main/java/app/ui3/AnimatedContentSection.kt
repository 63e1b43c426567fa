/*
 * Composable that pushes its content string and the theme primary color into a remembered
 * ContentController through keyed effects. It then hands the shared progress animation, the
 * controller and the visibility flag to ScreenLambda inside a Banner.
 */
package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.notify.rememberContentController
import app.screens.ScreenLambda
import m8.Banner

@Composable
fun AnimatedContentSection(
    content: String,
    modifier: Modifier,
) {
    // Starts at 1f so the first content appears fully drawn, because ContentRevealEffect runs the
    // animation from 0f only on later changes.
    val progress = remember { Animatable(1f) }
    val visibleState = remember { mutableStateOf(false) }
    val controller = rememberContentController()
    // Theme primary color, forwarded to the controller
    val delayMillis = MaterialTheme.colorScheme.primary

    // Keyed on content, so each new string cancels any running reveal and starts it again.
    LaunchedEffect(content) {
        ContentRevealEffect(controller, content, progress, visibleState)
    }

    LaunchedEffect(Unit) {
        PlaybackStateEffect(controller)
    }

    LaunchedEffect(delayMillis) {
        DelayStateEffect(controller, delayMillis)
    }

    Banner(null) {
        ScreenLambda(10, modifier, progress, controller, visibleState)
    }
}

val fadeSpec: TweenSpec<Float> = tween(
    durationMillis = 500,
)
