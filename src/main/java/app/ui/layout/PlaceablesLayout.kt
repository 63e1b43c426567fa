package app.ui.layout

import layout.Placeable
import layout.PlacementScope

/**
 * Only the second placeable is moved right. The third, fourth and fifth start at x = 0 and are
 * kept apart only by their given y values.
 */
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
        PlacementScope.place(layout, firstPlaceable, 0, firstPlaceableY)
        // The second placeable sits right of the first one
        PlacementScope.place(
            layout,
            secondPlaceable,
            firstPlaceable.width,
            secondPlaceableY
        )
        PlacementScope.place(layout, thirdPlaceable, 0, thirdPlaceableY)
        PlacementScope.place(layout, fourthPlaceable, 0, fourthPlaceableY)
        PlacementScope.place(layout, fifthPlaceable, 0, fifthPlaceableY)
    }
}
