/*
 * Placement block that positions five already-measured children at y offsets supplied by its
 * caller. The second child goes at x equal to the first child's width, and all the others go at x
 * 0. For example, a first placeable 120 px wide puts the second at x 120.
 */
package app.ui.layout

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class PlaceablesLayout(
    val firstPlaceable: Placeable,
    val firstPlaceableY: Int,
    val secondPlaceable: Placeable,
    val secondPlaceableY: Int,
    val thirdPlaceable: Placeable,
    val thirdPlaceableY: Int,
    val fourthPlaceable: Placeable,
    val fourthPlaceableY: Int,
    val fifthPlaceable: Placeable,
    val fifthPlaceableY: Int
) : Function1<PlacementScope, Unit> {
    override fun invoke(layout: PlacementScope): Unit {
        // The y values are used exactly as given, so any stacking or spacing must already be built
        // into them.
        with(layout) { firstPlaceable.place(0, firstPlaceableY) }
        // The second placeable sits right of the first one
        with(layout) { secondPlaceable.place(
            firstPlaceable.width,
            secondPlaceableY
        ) }
        with(layout) { thirdPlaceable.place(0, thirdPlaceableY) }
        with(layout) { fourthPlaceable.place(0, fourthPlaceableY) }
        with(layout) { fifthPlaceable.place(0, fifthPlaceableY) }
    }
}
