/*
 * Runs as a coroutine block that drives the item's progress value to 1f, passing the scroll
 * listener as the animation's update block, and always clears the animating flag afterwards.
 */
package ui.lazylist

import animation.ScrollAnimation
import events.ScrollListener
import kotlinx.coroutines.CoroutineScope

/** Animates the scroll progress from 0f to 1f. */
class AnimateScrollLambda(
    private val animate: Boolean,
    private val state: ItemAnimationState,
    private val target: ScrollAnimation,
    private val onScroll: ScrollListener,
) : suspend CoroutineScope.() -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // With animate false, progress continues from its current value instead of restarting
            // at 0f.
            if (animate) {
                state.progress.snapTo(0f)
            }
            state.progress.animateTo(
                targetValue = 1f,
                animationSpec = target,
                block = { onScroll() },
            )
        } finally {
            // Runs on cancellation or failure too, so the animating flag is not left set.
            state.setAnimating(false)
        }
    }
}
