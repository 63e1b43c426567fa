/*
 * Draws the list content, then a scrollbar rectangle estimated from the visible items of a
 * LazyListState. Length and position use the average visible item size scaled to the full item
 * count, so they are approximate when items differ in size. The two booleans pick which edges the
 * bar is measured from.
 */
package app.scrollbar

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class ScrollbarDrawer(
    private val lazyListState: LazyListState,
    private val scrollbarOffset: Float
) : (DrawScope, Boolean, Boolean, Float, Color, () -> Float) -> Unit {
    override fun invoke(
        drawScope: DrawScope,
        canScrollForward: Boolean,
        canScrollBackward: Boolean,
        thickness: Float,
        color: Color,
        alpha: () -> Float
    ) {
        val layoutInfo = lazyListState.layoutInfo
        // Evaluates to viewport height plus viewportStartOffset minus afterContentPadding; height
        // 1000, start offset -20 and after padding 30 give 950.
        val viewportEndOffset = (layoutInfo.viewportSize.height - -layoutInfo.viewportStartOffset) - layoutInfo.afterContentPadding
        val visibleItems = layoutInfo.visibleItemsInfo
        var totalVisibleSize = 0

        for (i in visibleItems.indices) {
            totalVisibleSize += visibleItems[i].size
        }

        // No scrollbar when all items are visible and fit into the viewport
        val isScrollable = !((visibleItems.size >= layoutInfo.totalItemsCount) && (totalVisibleSize <= viewportEndOffset))
        val averageItemSize = if (visibleItems.isEmpty()) 0.0f else {
            totalVisibleSize.toFloat() / visibleItems.size.toFloat()
        }

        var scrollOffset = 0.0f
        // With 100 items and 10 visible totaling 1000 px, the average is 100 and content size
        // 10000; a 950 px range gives ratio 0.095 and a bar 90.25 px long.
        val totalContentSize = layoutInfo.totalItemsCount.toFloat() * averageItemSize
        val scrollableRangeSize = viewportEndOffset.toFloat()
        val scrollableRatio = scrollableRangeSize / totalContentSize
        val scrollbarSize = scrollableRatio * scrollableRangeSize

        if (visibleItems.isNotEmpty()) {
            // First visible item that is not a sticky header
            var stickyItem: LazyListItemInfo? = null
            for (item in visibleItems) {
                val key = item.key
                val className = if (key is String) key else null
                // Keys that are Strings starting with "sticky:" are skipped; a key of any other
                // type counts as a regular item.
                if (className == null || !className.startsWith("sticky:")) {
                    stickyItem = item
                    break
                }
            }

            if (stickyItem != null) {
                // Extra shift for the bar: the negated start offset when canScrollForward is
                // false, otherwise the trailing content padding.
                val paddingOffset = if (!canScrollForward) {
                    (-layoutInfo.viewportStartOffset).toFloat()
                } else {
                    layoutInfo.afterContentPadding.toFloat()
                }

                val firstItem = stickyItem
                // Estimated pixels scrolled, mapped into the range: index 20 at offset -30 with
                // the numbers above gives (2000 + 30) / 10000 * 950 = 192.85.
                val viewportOffset = (averageItemSize * firstItem.index.toFloat() - firstItem.offset.toFloat()) / totalContentSize * scrollableRangeSize
                scrollOffset = viewportOffset + paddingOffset
            }
        }

        // When canScrollBackward is true the bar sits at the right edge inset by scrollbarOffset
        // and thickness, otherwise scrollbarOffset from the left.
        val scrollbarPosition = if (canScrollBackward) {
            drawScope.size.width - scrollbarOffset - thickness
        } else {
            scrollbarOffset
        }

        // When canScrollForward is true the position is measured up from the bottom edge,
        // otherwise down from the top.
        val scrollbarOffsetValue = if (canScrollForward) {
            drawScope.size.height - scrollOffset - scrollbarSize
        } else {
            scrollOffset
        }

        val scrollbarOffsetObj = Offset(scrollbarPosition, scrollbarOffsetValue)
        val scrollbarSizeObj = Size(thickness, scrollbarSize)

        (drawScope as ContentDrawScope).drawContent()

        // Drawn after the content so the bar lies on top; alpha is read only here.
        if (isScrollable) {
            val colorValue = color
            drawScope.drawRect(colorValue, scrollbarOffsetObj, scrollbarSizeObj, alpha())
        }
    }
}
