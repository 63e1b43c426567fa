/*
 * Measure policy for a subcompose layout with two slots. It measures the content under the
 * incoming constraints, then composes the scroller with the tallest content height. The scroller
 * is measured under constraints whose minimums are reset to 0. The layout takes the widest content
 * width and the tallest content height, and PlacementBlock positions both groups of placeables.
 */
package app.ui5

import lambdas.ComposableLambda
import lazylist.LazyListState
import measure.MeasureScope
import measure.SubcomposeMeasureScope
import unit.Constraints

class PagerSubcomposeMeasure(
    val contentSlot: ComposableLambda,
    val state: LazyListState,
    val scrollAction: () -> Unit,
    val pageSpacing: Float,
    val constraints: Long,
    val flingSpacing: Float
) : Function2<SubcomposeMeasureScope, Constraints, Any> {
    override operator fun invoke(scope: SubcomposeMeasureScope, measureConstraints: Constraints): Any {
        val contentPlaceables =
            scope.subcompose("content", contentSlot).map { it.measure(measureConstraints.value) }
        val largestContentPlaceable = contentPlaceables.maxByOrNull { it.height }
        // With no content placeables, the height and width both fall back to 0.
        val contentHeight = largestContentPlaceable?.height ?: 0

        val largestContentWidthPlaceable = contentPlaceables.maxByOrNull { it.width }
        val largestContentWidth = largestContentWidthPlaceable?.width ?: 0

        // Mask 10 keeps the maximum sizes and resets both minimum sizes to 0
        val scrollerConstraints = Constraints.copyWithDefaults(measureConstraints.value, 0, 0, 0, 0, 10)
        val scrollerComposable =
            PagerScrollerComposable(state, contentHeight, scrollAction, pageSpacing, constraints, flingSpacing)
        val scrollerPlaceables =
            scope.subcompose("scroller", ComposableLambda(scrollerComposable, true, 881381870)).map {
                it.measure(scrollerConstraints)
            }
        val largestScrollerWidthPlaceable = scrollerPlaceables.maxByOrNull { it.width }
        val largestScrollerWidth = largestScrollerWidthPlaceable?.width ?: 0

        // The reported size leaves out the scroller width, which only PlacementBlock receives for
        // placement.
        return MeasureScope.layout(
            scope,
            largestContentWidth,
            contentHeight,
            PlacementBlock(contentPlaceables, scrollerPlaceables, largestContentWidth, largestScrollerWidth, 1)
        )
    }
}
