/*
 * Pushes new content into the controller. The first call only flips the visibility flag, and each
 * later call restarts progress at 0f and animates it to 1f with fadeSpec.
 */
package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import ca.ContentController

suspend fun ContentRevealEffect(
    controller: ContentController,
    content: String,
    progress: Animatable<Float, AnimationVector1D>,
    visibleState: MutableState<Boolean>,
) {
    controller.setContent(content)
    if (!visibleState.value) {
        visibleState.value = true
    } else {
        progress.snapTo(0f)
        progress.animateTo(1f, fadeSpec)
    }
}
