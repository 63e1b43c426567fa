package app.scrollbar

import w.e_2

internal class ScrollbarFadeCoroutine(
    private val scrollbarState: e_2<Float, *>
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        // Each signal snaps the thumb fully opaque, then animates it back to transparent.
        scrollbarState.f(1.0f)
        scrollbarState.c(0.0f, ScrollbarAnimation.fadeOutSpec)
    }
}
