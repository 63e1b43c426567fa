package app.scrollbar

import a.a_2
import a2.f_2
import b2.w_2
import d2.c_2
import d2.e_2
import i0.d0_2
import i0.i_2
import i0.r_2
import t2.j0_2
import ti.b_2

internal class ScrollbarDrawer(
    private val lazyListState: d0_2,
    private val scrollbarOffset: Float
) : (c_2, Boolean, Boolean, Float, w_2, () -> Float) -> Unit {
    override fun invoke(
        drawScope: c_2,
        canScrollForward: Boolean,
        canScrollBackward: Boolean,
        thickness: Float,
        color: w_2,
        alpha: () -> Float
    ) {
        val layoutInfo = lazyListState.h()
        // Viewport size taken from the low 32 bits of the packed value, minus the before and after
        // paddings.
        val viewportEndOffset = ((layoutInfo.a() and 0xffffffffL).toInt() - -layoutInfo.k) - layoutInfo.o
        val visibleItems = layoutInfo.j
        var totalVisibleSize = 0

        for (i in visibleItems.indices) {
            totalVisibleSize += (visibleItems[i] as r_2).p
        }

        // No scrollbar when all items are visible and fit into the viewport
        val isScrollable = !((visibleItems.size >= layoutInfo.m) && (totalVisibleSize <= viewportEndOffset))
        val averageItemSize = if (visibleItems.isEmpty()) 0.0f else {
            totalVisibleSize.toFloat() / visibleItems.size.toFloat()
        }

        var scrollOffset = 0.0f
        val totalContentSize = layoutInfo.m.toFloat() * averageItemSize
        val scrollableRangeSize = viewportEndOffset.toFloat()
        val scrollableRatio = scrollableRangeSize / totalContentSize
        // A 1000 px viewport over 5000 px of content gives a ratio of 0.2 and a 200 px thumb.
        val scrollbarSize = scrollableRatio * scrollableRangeSize

        if (visibleItems.isNotEmpty()) {
            // First visible item that is not a sticky header
            var stickyItem: i_2? = null
            for (item in visibleItems) {
                val key = (item as r_2).k_2
                val className = if (key is String) key else null
                // Keys prefixed "sticky:" are skipped so a pinned header does not fix the thumb
                // position.
                if (className == null || !className.startsWith("sticky:")) {
                    stickyItem = item
                    break
                }
            }

            if (stickyItem != null) {
                val paddingOffset = if (!canScrollForward) {
                    (-layoutInfo.k).toFloat()
                } else {
                    layoutInfo.o.toFloat()
                }

                val firstItem = stickyItem as r_2
                // Scrolled distance is index times average size minus the item's offset, scaled
                // into viewport pixels.
                val viewportOffset = (averageItemSize * firstItem.a.toFloat() - firstItem.o.toFloat()) / totalContentSize * scrollableRangeSize
                scrollOffset = viewportOffset + paddingOffset
            }
        }

        val scrollbarPosition = if (canScrollBackward) {
            // With backward scrolling the thumb sits at the far edge, inset by the offset and its
            // thickness.
            f_2.d((drawScope as j0_2).e.d()) - scrollbarOffset - thickness
        } else {
            scrollbarOffset
        }

        val scrollbarOffsetValue = if (canScrollForward) {
            // Forward scrolling measures the position from the far end, leaving room for the thumb
            // length.
            f_2.b((drawScope as j0_2).e.d()) - scrollOffset - scrollbarSize
        } else {
            scrollOffset
        }

        val scrollbarOffsetObj = b_2.b(scrollbarPosition, scrollbarOffsetValue)
        val scrollbarSizeObj = a_2.c(thickness, scrollbarSize)

        (drawScope as j0_2).b()

        // The canvas step above always runs; only the thumb drawing depends on scrollability.
        if (isScrollable) {
            val colorValue = color.a
            e_2.q(drawScope, colorValue, scrollbarOffsetObj, scrollbarSizeObj, alpha(), null, 0, 112)
        }
    }
}
