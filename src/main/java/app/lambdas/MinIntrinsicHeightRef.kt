/*
 * Function reference for IntrinsicMeasurable.minIntrinsicHeight: invoke takes the measurable and a
 * width, and returns the minimum intrinsic height as a boxed Int.
 */
package app.lambdas

import androidx.compose.ui.layout.IntrinsicMeasurable
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class MinIntrinsicHeightRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (p1 as IntrinsicMeasurable).minIntrinsicHeight((p2 as Number).toInt())
    }

    companion object {
        /**
         * One shared instance carrying the arity, owner class, name and JVM signature that the
         * reference reports.
         */
        @JvmField
        val INSTANCE = MinIntrinsicHeightRef(
            2,
            IntrinsicMeasurable::class.java,
            "minIntrinsicHeight",
            "minIntrinsicHeight(I)I",
            0
        )
    }
}
