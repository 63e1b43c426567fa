/*
 * Splits a bounded width into seven integer column widths with zero spacing, and throws when the
 * width is unbounded.
 */
package app.grid

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class CalendarColumnWidths : (Density, Constraints) -> List<Int> {

    override fun invoke(density: Density, constraints: Constraints): List<Int> {
        check(constraints.maxWidth != Constraints.Infinity) { "VerticalGrid's width should be measurable, not an infinite." }

        val horizontalSpacing = with(density) { 0.dp.roundToPx() }
        val cellSize = (constraints.maxWidth - horizontalSpacing * (7 - 1)) / 7
        // With maxWidth 360 the cell size is 51 and 51 % 7 is 2, so the first column gets 52 and
        // the other six get 51.
        val remainingSpace = cellSize % 7
        return List(7) { index ->
            cellSize + if (index == 0 && remainingSpace > 0) 1 else 0
        }
    }
}
