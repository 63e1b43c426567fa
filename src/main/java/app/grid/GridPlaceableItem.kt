/*
 * Holds one measured Placeable for a grid cell during measurement.
 */
package app.grid

import androidx.compose.ui.layout.Placeable

class GridPlaceableItem(
        val placeable: Placeable,
        width: Int
)
