/*
 * Holds a measured Placeable with the two offsets GridMeasurePolicy places it at.
 */
package app.grid

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable

class GridPlacedItem(
        val placeable: Placeable,
        val positionX: Int,
        val positionY: Int,
        val offset: Offset
)
