/*
 * Adapts Compose arrangements to a five-argument function that writes each item's offset into
 * outPosition, using mode to pick the arrangement.
 */
package app.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class GridPlacementLambda(private val mode: Int) : (Int, IntArray, LayoutDirection, Density, IntArray) -> Unit {

    override fun invoke(
            totalSize: Int,
            sizes: IntArray,
            layoutDirection: LayoutDirection,
            density: Density,
            outPosition: IntArray
    ) {
        // Any mode other than 0 packs items from the start edge, which Arrangement.Start mirrors
        // under right-to-left layout direction.
        when (mode) {
            // Places from the top, ignoring the layout direction.
            0 -> with(Arrangement.Top) { density.arrange(totalSize, sizes, outPosition) }
            else -> with(Arrangement.Start) { density.arrange(totalSize, sizes, layoutDirection, outPosition) }
        }
    }
}
