package app.lambdas

import androidx.compose.ui.layout.Placeable as w0_2
import androidx.compose.ui.layout.Placeable.PlacementScope as v0_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Places the content shifted back by offset, vertically when sign is 0 and horizontally otherwise.
 */
class OffsetLambda(
    val offset: Int, val sign: Int, val size: w0_2,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(layer: Any?): Any? {
        val scope = layer as v0_2
        when (sign) {
            0 -> scope.run { size.place(0, -offset) }
            else -> scope.run { size.place(-offset, 0) }
        }
        return Unit
    }
}
