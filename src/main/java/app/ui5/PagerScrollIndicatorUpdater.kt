/*
 * Maps the indicator's value to a pager position: a fractional page from startOffset, itemSize and
 * layout.j gives the target page. Its column and fraction pick a pixel offset from the tallest
 * item in that row, then the pager state scrolls there and progressFlow is signalled.
 */
package app.ui5

import a0.h2_2
import i1.e1_2
import i1.i1_2
import j0.b0_2
import j0.c0_2
import j0.s_2
import j0.t_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.math.roundToInt

/**
 * Kapselt die Scroll-Indikation für Pager-Layouts.
 */
class PagerScrollIndicatorUpdater(
    private val layout: s_2,
    private val startOffset: Float,
    private val itemSize: Float,
    private val pageCount: Int,
    private val pagerState: c0_2,
    private val progressFlow: MutableSharedFlow<Unit>,
    private val enabledState: e1_2<Boolean>,
    private val indicator: i1_2
) {

    suspend fun run() {
        if (layout.j == 0) {
            return
        }

        if (!enabledState.value) {
            return
        }

        // Example: startOffset 0, itemSize 100 and a value of 62.5 give progress 0.625; with
        // layout.j = 4 that makes movedToPage 2.5, so page = 2.
        val progress = (indicator.h() - startOffset) / itemSize
        val movedToPage = layout.j * progress
        val page = movedToPage.toInt()

        val carriedIndex = (page + 1) % pageCount
        // Spalte (1-basiert), in der die aktuelle Position liegt
        val column = if (carriedIndex == 0) pageCount else carriedIndex
        val columnFraction = 1f / pageCount
        // For page >= 1 the remainder is the fractional part of movedToPage: 2.5 with page 2 and
        // pageCount 3 gives column 3 and fraction 2/3 + 0.5/3 ≈ 0.833.
        val fraction = columnFraction * (column - 1) +
            (if (page != 0) movedToPage % page else movedToPage) * columnFraction

        // Größte Höhe unter den Elementen der betroffenen Zeile
        val maxSize = (1..pageCount).maxOf { sizeOf(if (it != column) it + page - column else page) }
        val scrollOffset = (maxSize * fraction).roundToInt()

        // Scrollt den Zustand auf page mit scrollOffset
        pagerState.b(h2_2.Default, b0_2(pagerState, page, scrollOffset, null) as suspend Any?.() -> Unit)

        progressFlow.tryEmit(Unit)
    }

    /**
     * An index that is not laid out counts as height 0, so it never raises maxSize.
     */
    private fun sizeOf(index: Int): Int {
        // untere 32 Bit der gepackten Größe: Höhe
        return (layout.g as Iterable<t_2>).find { it.a == index }?.let { (it.s and 0xffffffffL).toInt() } ?: 0
    }
}
