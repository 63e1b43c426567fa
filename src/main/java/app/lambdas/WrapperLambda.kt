/*
 * Two-argument composable callback whose mode selects the target. Mode 0 casts the nine slots to
 * the parameter types of m5_2.f, and any other mode hands slots f2 to f9 unchanged to f1's h. The
 * first argument must be the composer, and the call returns Unit.
 */
@file:Suppress("UNCHECKED_CAST")

package app.lambdas

import app.lambdas.m5_2
import app.lambdas.s3_2
import app.lambdas.w3_2
import app.lambdas.za
import f1.r0_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange

class WrapperLambda(
    val f1: Any?, val f2: Any?, val f3: Any?,
    val f4: Any?, val f5: Any?, val f6: Any?,
    val f7: Any?, val f8: Any?, val f9: Any?,
    val changed: Int,
    val mode: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (mode) {
            0 -> {
                val composer = p1 as i1.n_2
                (p2 as Number).toInt()
                // Here bit 0 is set before the value goes through M, whereas the other mode sets
                // it on M's result. For changed = 6, this mode passes 7 into M and the other mode
                // passes 6.
                val flags = i1.e_2.M(changed or 1)
                val q = f8 as za
                val r = f9 as s3_2
                m5_2.f(
                    f1 as i0.d0_2, f2 as Long?, f3 as Function1<Any?, Unit>, f4 as Function1<Any?, Unit>,
                    f5 as r0_2, f6 as IntRange, f7 as w3_2, q, r, composer, flags
                )
                Unit
            }
            else -> {
                val composer = p1 as i1.n_2
                (p2 as Number).toInt()
                val flags = i1.e_2.M(changed) or 1
                (f1 as q1.m_2).h(f2, f3, f4, f5, f6, f7, f8, f9, composer, flags)
                Unit
            }
        }
    }
}
