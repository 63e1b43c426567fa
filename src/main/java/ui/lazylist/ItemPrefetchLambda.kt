package ui.lazylist

import animation.DpOptions
import geometry.PixelOffset
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Animates the offset by [delay], snapping to it first when no animation is running. */
class ItemPrefetchLambda(
    private val state: ItemAnimationState,
    private val range: DpOptions?,
    private val delay: Long,
) : suspend CoroutineScope.() -> Unit {

    /**
     * Cancellation is caught, so a cancelled run skips the flag resets below and leaves scrolling
     * and scrollPending as they were.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val offset = state.offset
        try {
            // Without a range, DefaultSource is used only when an animation is already running;
            // otherwise the spec is null.
            val target = range ?: DefaultSource.takeIf { offset.isRunning() }
            with(offset) {
                // When idle, first jumps to delay and runs onPrefetch, so the animation then goes
                // from delay to zero.
                if (!isRunning()) {
                    snapTo(PixelOffset(delay))
                    state.onPrefetch()
                }
                // Example: idle with delay 40 snaps to 40, then animates to 40 - 40 = 0.
                val newOffset = value() - PixelOffset(delay)
                animateTo(
                    targetValue = newOffset,
                    animationSpec = target,
                    block = { state.applyScroll(newOffset) },
                )
            }
            state.setScrolling(false)
            state.scrollPending = false
        } catch (cause: CancellationException) {
            // a cancelled animation leaves the state as it is
        }
    }
}
