package app.grid

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Dp

class GridMeasureState(
    val measurables: List<Measurable>,
    val sizes: List<Int>,
    val reverseLayout: Boolean,
    val count: Int,
    val horizontalArrangement: GridPlacementLambda,
    horizontalSpacing: Dp,
    val verticalArrangement: GridPlacementLambda,
    verticalSpacing: Dp
) {
    // Parent data is read for every item, but none of it is kept.
    val constraints: Array<Any?> = Array<Any?>(measurables.size) { index ->
        measurables[index].parentData
        null
    }
}
