package app.lambdas

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import math.HashCombiner
import placement.Placeable
import placement.PlacementScope

/**
 * Lays out an optional start piece at x 0, the centre piece at centerOffset, and an optional end
 * piece right after the centre.
 */
class PlaceAlignedRowLambda(
    val startPlaceable: Placeable?,
    val startHeight: Int,
    val totalHeight: Int,
    val centerPlaceable: Placeable,
    val centerOffset: Int,
    val endPlaceable: Placeable?,
    val endHeight: Int,
) : Lambda<Unit>(1), Function1<PlacementScope, Unit> {

    override fun invoke(scope: PlacementScope) {
        // Start and end pieces are centred vertically within the total height.
        startPlaceable?.let { placeable ->
            PlacementScope.place(
                scope,
                placeable,
                0,
                HashCombiner.align(
                    1,
                    0.0f,
                    (totalHeight - startHeight) / 2.0f
                ),
            )
        }
        PlacementScope.place(
            scope,
            centerPlaceable,
            centerOffset,
            0,
        )
        // Example: a centerOffset of 16 and a centre width of 100 put the end piece at x 116. A
        // totalHeight of 48 and an endHeight of 20 pass (48 - 20) / 2 = 14 to align.
        endPlaceable?.let { placeable ->
            PlacementScope.place(
                scope,
                placeable,
                centerOffset + centerPlaceable.width,
                HashCombiner.align(
                    1,
                    0.0f,
                    (totalHeight - endHeight) / 2.0f
                ),
            )
        }
    }
}
