/*
 * Snaps the offset to zero without animating, then clears the scroll delta and the scrolling flag,
 * in that order.
 */
package ui.lazylist

import geometry.PixelOffset
import kotlinx.coroutines.CoroutineScope

/** Resets the scroll position to 0. */
class ResetScrollLambda(private val state: ItemAnimationState) : suspend CoroutineScope.() -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        state.offset.snapTo(PixelOffset(0))
        with(state) {
            setScrollDelta(0L)
            setScrolling(false)
        }
    }
}
