package app.ui5

import i1.e1_2
import i1.i1_2
import j0.c0_2
import j0.t_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Kapselt die Ermittlung des Progress für gewöhnliche Pager (ohne Sticky-Header).
 */
class PagerProgressUpdater(
    private val pagerState: c0_2,
    private val startProgress: Float,
    private val progressScale: Float,
    private val offset: Float,
    private val progressFlow: MutableSharedFlow<Unit>,
    private val enabledState: e1_2<Boolean>,
    private val indicator: i1_2
) {
    suspend fun run() {
        // Returns early when there are no pages or when enabledState is true, and below when no
        // page is laid out yet, so first and pages.last() always have an element.
        if (pagerState.g().j == 0 || enabledState.value) {
            return
        }

        val pages = pagerState.g().g as List<t_2>
        val pageCount = pagerState.g().j

        // Die unteren 32 Bit der gepackten Werte sind y-Offset (t) bzw. Höhe (s)
        fun row(
            pages: List<t_2>,
            first: t_2,
            pageCount: Int
        ): Int {
            // The caller guarantees pages is non-empty, so this check guards only the count.
            if (pageCount == 0) return 0

            val last = pages.last()
            val minIndex = min(first.a, last.a)
            val maxIndex = max(first.a, last.a)
            // Height of the laid-out span: top of the first page to the bottom of the last page,
            // using the low 32 bits of t and s.
            val measuredViewportHeight = abs(
                (last.t and 0xffffffffL).toInt() + (last.s and 0xffffffffL).toInt() - (first.t and 0xffffffffL).toInt()
            ).toFloat()
            val viewportHeight = max(0, minIndex)
            val hiddenTop = (first.t and 0xffffffffL).toInt()
            val averageItemHeight = measuredViewportHeight / (abs(minIndex - maxIndex) + 1).toFloat()
            // Example: first index 3, average 200 px, first top -50 gives 3*200 + 50 = 650 px
            // scrolled.
            return (viewportHeight * averageItemHeight + (0 - hiddenTop)).roundToInt()
        }

        fun maxSize(
            pages: List<t_2>,
            first: t_2,
            totalItems: Int
        ): Int {
            if (totalItems == 0) return 0

            val last = pages.last()
            val totalConsidered =
                (last.t and 0xffffffffL).toInt() + (last.s and 0xffffffffL).toInt() - (first.t and 0xffffffffL).toInt()
            val denom = (abs(first.a - last.a) + 1).toFloat()
            // Extrapolates the average page height to all pages to estimate the total height.
            return (totalConsidered / denom * totalItems).roundToInt()
        }

        val first = pages.firstOrNull() ?: return
        val measuredTotalHeight = row(pages, first, pageCount)
        val lazyColumnHeight = maxSize(pages, first, pageCount)
        // Fraction of the scrollable range already passed; a zero denominator gives Infinity or
        // NaN.
        val itemHeight = measuredTotalHeight / (lazyColumnHeight - startProgress)
        val progressTarget = offset + itemHeight * progressScale
        indicator.i(progressTarget)
        progressFlow.tryEmit(Unit)
    }
}
