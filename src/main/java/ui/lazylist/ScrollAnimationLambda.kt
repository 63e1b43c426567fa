/*
 * Coroutine block that animates progress back to 0f, calling the scroll listener from the update
 * block, and clears the busy flag however it ends.
 */
package ui.lazylist

import animation.ScrollAnimation
import events.ScrollListener
import kotlinx.coroutines.CoroutineScope

/** Animates the scroll progress towards 0f. */
class ScrollAnimationLambda(
    private val state: ItemAnimationState,
    private val target: ScrollAnimation,
    private val onScroll: ScrollListener,
) : suspend CoroutineScope.() -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            state.progress.animateTo(
                targetValue = 0f,
                animationSpec = target,
                block = { onScroll() },
            )
            // Set only after the animation completes normally; cancellation or a thrown error
            // skips it, though the finally block still clears busy.
            state.scrollRequested.value = true
        } finally {
            state.setBusy(false)
        }
    }
}
