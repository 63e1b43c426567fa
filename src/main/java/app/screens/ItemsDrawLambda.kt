/*
 * Depending on kind, either looks up an item by index or places every item in a fixed list during
 * layout. In the placement kinds each element goes at offset (0, 0) in list order, so the children
 * stack on the same origin and later ones draw over earlier ones. The placeRelative variants
 * mirror the x offset in right-to-left layouts, so the children sit at the parent's end edge
 * there. The place variants keep them at the left edge in every direction.
 */
package app.screens

import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.layout.Placeable

/**
 * Kinds 0, 1 and any unknown kind take an index and return null; kinds 2 to 7 take a PlacementScope
 * and return Unit.
 */
class ItemsDrawLambda(val items: ArrayList<Any?>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                // A non-integer number is truncated, so 2.7 reads items[2]. An index outside the
                // list throws IndexOutOfBoundsException.
                scope as Number
                items[scope.toInt()]
                return null
            }

            1 -> {
                scope as Number
                items[scope.toInt()]
                return null
            }

            2 -> {
                scope as PlacementScope
                for (item in items) {
                    // Every element must be a Placeable, or the cast throws partway through and earlier
                    // elements stay drawn.
                    with(scope) { (item as Placeable).placeRelative(0, 0) }
                }
                return Unit
            }

            3 -> {
                scope as PlacementScope
                for (item in items) {
                    // Stacks the same way as kind 2, but each child is placed in its own graphics
                    // layer.
                    with(scope) { (item as Placeable).placeRelativeWithLayer(0, 0) }
                }
                return Unit
            }

            4 -> {
                scope as PlacementScope
                for (item in items) {
                    with(scope) { (item as Placeable).placeRelative(0, 0) }
                }
                return Unit
            }

            5 -> {
                scope as PlacementScope
                val lastIndex = items.lastIndex
                // An empty list gives lastIndex -1 and skips the loop. Otherwise the indices run
                // from 0 through lastIndex, so three items place 0, 1, then 2.
                if (lastIndex >= 0) {
                    var index = 0

                    while (true) {
                        with(scope) { (items[index] as Placeable).placeRelative(0, 0) }
                        if (index == lastIndex) {
                            break
                        }

                        ++index
                    }
                }

                return Unit
            }

            6 -> {
                scope as PlacementScope
                for (item in items) {
                    with(scope) { (item as Placeable).place(0, 0) }
                }
                return Unit
            }

            7 -> {
                scope as PlacementScope
                for (item in items) {
                    with(scope) { (item as Placeable).place(0, 0) }
                }
                return Unit
            }

            else -> {
                scope as Number
                items[scope.toInt()]
                return null
            }
        }
    }
}
