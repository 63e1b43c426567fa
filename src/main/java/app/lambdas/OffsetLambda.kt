/*
 * Placement block that places the Placeable at a negative offset along one axis. Sign 0 moves it
 * up by offset, and any other sign moves it left; for example, offset 8 with sign 0 places it at
 * (0, -8).
 */
package app.lambdas

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class OffsetLambda(
    val offset: Int, val sign: Int, val size: Placeable,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(layer: Any?): Any? {
        val scope = layer as PlacementScope
        when (sign) {
            0 -> scope.run { size.place(0, -offset) }
            else -> scope.run { size.place(-offset, 0) }
        }
        return Unit
    }
}
