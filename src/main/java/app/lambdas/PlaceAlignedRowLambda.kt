/*
 * Places up to three measured children in a row: an optional start piece at the left edge, a
 * required center piece at centerOffset, and an optional end piece right after it.
 */
package app.lambdas

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.math.roundToInt

class PlaceAlignedRowLambda(
    val startPlaceable: Placeable?,
    val startHeight: Int,
    val totalHeight: Int,
    val centerPlaceable: Placeable,
    val centerOffset: Int,
    val endPlaceable: Placeable?,
    val endHeight: Int,
) : Lambda<Unit>(1), Function1<PlacementScope, Unit> {

    /**
     * For totalHeight 48 and startHeight 25, the y offset is (48 - 25) / 2 = 11.5, which rounds to
     * 12; a piece taller than totalHeight gets a negative y.
     */
    override fun invoke(scope: PlacementScope) {
        // Start and end pieces are centred vertically within the total height.
        startPlaceable?.let { placeable ->
            scope.run { placeable.place(
                0,
                ((1 +
                    0.0f) *
                    ((totalHeight - startHeight) / 2.0f)
                ).roundToInt(),
            ) }
        }
        // The center piece is always top-aligned at y 0.
        scope.run { centerPlaceable.place(
            centerOffset,
            0,
        ) }
        // The end piece's x comes only from centerOffset plus the center width, not from the start
        // piece's width.
        endPlaceable?.let { placeable ->
            scope.run { placeable.place(
                centerOffset + centerPlaceable.width,
                ((1 +
                    0.0f) *
                    ((totalHeight - endHeight) / 2.0f)
                ).roundToInt(),
            ) }
        }
    }
}
