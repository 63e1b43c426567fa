package app.lambdas

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Places the content shifted back by offset, vertically when sign is 0 and horizontally otherwise.
 */
class OffsetLambda(
    val offset: Int, val sign: Int, val size: r2.w0_2,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(layer: Any?): Any? {
        val scope = layer as r2.v0_2
        when (sign) {
            0 -> r2.v0_2.e(scope, size, 0, -offset)
            else -> r2.v0_2.e(scope, size, -offset, 0)
        }
        return Unit
    }
}
