/*
 * Recomposition wrapper that forwards its stored arguments, unchanged and in declaration order, to
 * s_2.a together with the composer. flags gets bit 0 set before it goes through i1.e_2.M, while
 * flags2 goes through as given; padding is passed last without conversion.
 */
package app.lambdas

import app.lambdas.s_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class SurfaceLambda(
    val enabled: Boolean,
    val onClick: Function0<Unit>,
    val shape: u1.q_2,
    val color: Long,
    val style: a0.c3_2,
    val border: s3.w_2,
    val brush: b2.a1,
    val shadow: Long,
    val width: Float,
    val height: Float,
    val content: q1.m_2,
    val flags: Int,
    val flags2: Int,
    val padding: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val r = (p1 as i1.n_2)
        val ii = (p2 as Number).toInt()
        val changed = i1.e_2.M(flags or 1)
        val changed1 = i1.e_2.M(flags2)
        s_2.a(
            enabled, onClick, shape, color, style, border, brush, shadow, width,
            height, content, r, changed, changed1, padding
        )
        return Unit
    }
}
