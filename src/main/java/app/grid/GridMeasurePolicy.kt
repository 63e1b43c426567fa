/*
 * Measures children into a grid, one item per cell, filled row by row, with column widths from
 * columnCounts and as many rows as the items need. Each row is measured against the height still
 * left below it. Afterwards horizontalArrangement positions the rows from their heights, and
 * verticalArrangement positions the columns from the column widths. The grid's size is the widest
 * row by the total row height minus one trailing spacing, clamped to the incoming constraints.
 */
package app.grid

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.max
import kotlin.math.min

class GridMeasurePolicy(
        private val columnCounts: (MeasureScope, Constraints) -> List<Int>,
        private val reverseLayout: Boolean,
        private val horizontalArrangement: GridPlacementLambda,
        private val horizontalSpacing: Dp,
        private val verticalArrangement: GridPlacementLambda,
        private val verticalSpacing: Dp
) : MeasurePolicy {
    override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
    ): MeasureResult {
        // There is one width per column, and the list length sets how many cells each row holds.
        val sizes = columnCounts(this, constraints)
        val state = GridMeasureState(
            measurables = measurables,
            sizes = sizes,
            reverseLayout = reverseLayout,
            count = sizes.size,
            horizontalArrangement = horizontalArrangement,
            horizontalSpacing = horizontalSpacing,
            verticalArrangement = verticalArrangement,
            verticalSpacing = verticalSpacing
        )

        val minWidth = constraints.minWidth
        val minHeight = constraints.minHeight
        val maxWidth = constraints.maxWidth
        val maxHeight = constraints.maxHeight

        val rows = mutableListOf<MutableList<GridPlaceableItem>>()
        // Both spacings are used only to work out the grid's overall size, not the arranged
        // positions.
        val rowSpacing = horizontalSpacing.roundToPx()
        val columnSpacing = verticalSpacing.roundToPx()
        var y = 0
        var h = 0
        var xW = 0
        var rowCount = 0
        var index = 0
        while (index < measurables.size) {
            val row = mutableListOf<GridPlaceableItem>()
            var rowHeight = 0
            var column = 0
            var rowWidth = 0
            var usedSpan = 0
            var x = 0
            // A row is filled until every column is used or items run out, so the last row may be
            // short.
            while (usedSpan < state.count && index < measurables.size) {
                // Items carry no span information, so each one takes a single cell.
                val span = 1
                if (span > state.count) {
                    index++
                    continue
                }
                if (span > state.count - usedSpan) break
                usedSpan += span

                val measurable = measurables[index]
                val cellWidth = state.sizes[column]
                // A cell may be no taller than the space below the current row top, floored at 0,
                // or unbounded when the parent height is unbounded.
                var maxCellHeight = Constraints.Infinity
                if (maxHeight != Constraints.Infinity) {
                    maxCellHeight = maxHeight - y
                    if (maxCellHeight < 0) {
                        maxCellHeight = 0
                    }
                }
                // With reverseLayout the item is forced to the exact cell width; otherwise it may
                // be narrower.
                val minCellWidth = if (state.reverseLayout) cellWidth else 0
                val placeable = measurable.measure(Constraints(minCellWidth, cellWidth, 0, maxCellHeight))
                row.add(GridPlaceableItem(placeable, cellWidth))
                // Adds the cell width plus spacing, but x never passes maxWidth + columnSpacing.
                // With maxWidth 100, spacing 8 and two 60 px cells, x goes 0, 68, 108, and
                // removing the trailing spacing then gives a row width of 100.
                x = min(columnSpacing, maxWidth + columnSpacing - x - cellWidth) + cellWidth + x
                rowHeight = max(rowHeight, placeable.height)
                rowWidth = max(rowWidth, x)
                column++
                index++
            }
            xW = max(xW, rowWidth - columnSpacing)
            rows.add(row)
            // Rows use the same clamped step, so y stays at most maxHeight + rowSpacing once rows
            // overflow.
            y = min(rowSpacing, maxHeight + rowSpacing - y - rowHeight) + rowHeight + y
            h = max(h, y)
            rowCount++
        }

        // Subtracting rowSpacing drops the spacing added after the last row.
        val layoutHeight = (h - rowSpacing).coerceIn(minHeight, maxHeight)
        val layoutWidth = xW.coerceIn(minWidth, maxWidth)
        val rowPositions = IntArray(rowCount)
        val columnPositions = IntArray(state.count)
        // maxOfOrNull gives 0 for an empty row instead of throwing.
        val rowHeights = IntArray(rowCount) { rowIndex ->
            rows[rowIndex].maxOfOrNull { it.placeable.height } ?: 0
        }

        state.horizontalArrangement(layoutHeight, rowHeights, layoutDirection, this, rowPositions)
        state.verticalArrangement(layoutWidth, state.sizes.toIntArray(), layoutDirection, this, columnPositions)

        val placedRows = ArrayList<List<GridPlacedItem>>()
        for (rowIndex in rows.indices) {
            val row = rows[rowIndex]
            val placedRow = ArrayList<GridPlacedItem>()
            // The item index doubles as the column index, so the n-th item of every row takes
            // columnPositions[n].
            for (itemIndex in row.indices) {
                placedRow.add(
                    GridPlacedItem(row[itemIndex].placeable, rowPositions[rowIndex], columnPositions[itemIndex], Offset.Zero)
                )
            }
            placedRows.add(placedRow)
        }

        return layout(layoutWidth, layoutHeight) {
            // positionX holds the row offset and positionY the column offset, so passing them in
            // this order puts columns along x and rows along y.
            placedRows.forEach { placedRow ->
                placedRow.forEach { item -> item.placeable.place(item.positionY, item.positionX) }
            }
        }
    }
}
