/*
 * Reads valueState.value: indexes 0 and 1 cast it to Float?, and any other index builds a new
 * a2.c_2 from its a.
 */
package app.lambdas

class AnimatedValueGetter(
    val valueState: i1.f3_2<*>,
    val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when(index) {
            0 -> valueState.value as Float?
            1 -> valueState.value as Float?
            else -> {
                val converter = w0.w0_2.a
                a2.c_2((valueState.value as a2.c_2).a)
            }
        }
    }
}
