/*
 * When invoked with a PlacementScope, places five lists of placeables in a fixed order: two lists
 * at the origin, then a centred list, then a bottom list, and finally an anchored list only when
 * wrapPadding is set.
 */
package app.lambdas

import foundation.Alignment
import layout.MeasureScope
import layout.PlacementScope
import layout.Placeable

class PlacementLambda(
    @JvmField val contentPlaceables: ArrayList<*>,
    @JvmField val topPlaceables: ArrayList<*>,
    @JvmField val centeredPlaceables: ArrayList<*>,
    @JvmField val bottomPlaceables: ArrayList<*>,
    @JvmField val wrapPadding: WrapInfo?,
    @JvmField val combined: Int,
    @JvmField val centerWidth: Int,
    @JvmField val verticalAlignment: Alignment,
    @JvmField val measureScope: MeasureScope,
    @JvmField val maxAnchor: Int,
    @JvmField val contentPadding: Int,
    @JvmField val bottomPadding: Int?,
    @JvmField val anchoredPlaceables: ArrayList<*>,
    @JvmField val centerVertical: Int?
): Function1<Any?, Any?> {

    override fun invoke(pp: Any?): Any? {

        val mAlign = verticalAlignment
        val anchor = maxAnchor
        val mScope = measureScope
        val totalSize = combined
        pp as PlacementScope

        contentPlaceables.forEach {
            PlacementScope.place(pp, it as Placeable, 0, 0)
        }
        topPlaceables.forEach {
            PlacementScope.place(pp, it as Placeable, 0, 0)
        }
        centeredPlaceables.forEach {
            // x centres centerWidth within combined and adds the alignment's left offset, so
            // combined 300 and centerWidth 100 give 100 plus that offset. y is maxAnchor minus
            // contentPadding.
            PlacementScope.place(pp, it as Placeable, (totalSize - centerWidth) / 2 + mAlign.leftOffset(mScope, mScope.layoutDirection), anchor - contentPadding)
        }
        bottomPlaceables.forEach {
            // A null bottomPadding leaves these at y = maxAnchor.
            PlacementScope.place(pp, it as Placeable, 0, anchor - (bottomPadding ?: 0))
        }
        wrapPadding?.let { wrap ->
            anchoredPlaceables.forEach {
                // centerVertical must be non-null whenever wrapPadding is set, or !! throws
                // NullPointerException.
                PlacementScope.place(pp, it as Placeable, wrap.x, anchor - centerVertical!!)
            }
        }
        return Unit
    }
}
