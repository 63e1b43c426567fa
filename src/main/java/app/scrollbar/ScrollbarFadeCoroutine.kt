/*
 * Snaps the scrollbar alpha to fully visible, then animates it to zero with the shared fade-out
 * spec.
 */
package app.scrollbar

import androidx.compose.animation.core.Animatable

internal class ScrollbarFadeCoroutine(
    private val scrollbarState: Animatable<Float, *>
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        scrollbarState.snapTo(1.0f)
        scrollbarState.animateTo(0.0f, ScrollbarAnimation.fadeOutSpec)
    }
}
