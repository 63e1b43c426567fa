/*
 * Helpers for list items that pick a corner shape by item position, draw a divider sized by
 * sizeEnd, and animate content visibility. drawDivider and animateContent each open a group on the
 * composer, then either emit content or call Q(). Afterwards they attach a value built from their
 * own arguments to the result of v(), but only when that result is non-null.
 */
package app.lambdas

import app.lambdas.b3_2
import app.lambdas.c7_2
import app.lambdas.cb_2
import app.lambdas.h3_2
import app.lambdas.y5_2

object ShapeHelper {
    @JvmField
    val sizeStart: Float = h1.c0_2.b

    @JvmField
    val sizeEnd: Float = h1.c0_2.c

    // A single item keeps the base shape; the first and last items keep only part of its corners.
    @JvmStatic
    fun shapeForIndex(i: Int, index: Int, composer: i1.n_2): b2.a1 {
        val shape = cb_2.a(composer, 5) as o0.a_2

        // index == 1 is tested first, so a lone item, which is both first and last, keeps the base
        // shape. With index = 3, i = 0 gets the copy built with 9, i = 2 the copy built with 6,
        // and i = 1 falls through to b2.t0_2.a_4.
        return when {
            index == 1 -> shape
            i == 0 -> o0.a_2.a(shape, null, o0.d_2(0f), o0.d_2(0f), null, 9)
            i == index - 1 -> o0.a_2.a(shape, o0.d_2(0f), null, null, o0.d_2(0f), 6)
            else -> b2.t0_2.a_4
        }
    }

    fun drawDivider(composer: i1.n_2, i: Int) {
        val r = (composer as i1.r_2)
        r.Z(-1273041460)
        // Content is drawn unless the low two bits of i equal 2 and D() is true; in that case Q()
        // is called instead.
        if ((i and 3) != 2 || !r.D()) {
            c7_2.b(
                x6.n0_2.g(),
                null,
                androidx.compose.foundation.layout.d_2.p(u1.n_2.e, sizeEnd),
                0L,
                r,
                48,
                8
            )
        } else {
            r.Q()
        }
        val u = r.v()
        u?.d = c3.a_2(this, i, 5)
    }

    fun animateContent(
        z: Boolean,
        m: q1.m_2,
        n: i1.n_2,
        i: Int,
    ) {
        val r = (n as i1.r_2)
        r.Z(683517296)
        // s masked with 147 is 144 plus the low two bits of i, plus 2 when h(z) is false. For
        // example, i = 0 with h(z) false gives 146, and that case reaches Q() if D() is true.
        val s = i or (if (r.h(z)) 4 else 2) or 432
        val m1: q1.m_2
        if ((s and 147) != 146 || !r.D()) {
            m1 = h3_2.a
            r.X(1631306250)
            val e = v.h0_2.a
            val wrapper = v.b0_2.e(w.f_2.k(350, 0, null, 6), 2)
            val origin = b2.t0_2.j(0.0f, 1.0f)
            val scaleSpec = w.f_2.k(350, 0, null, 6)
            // Both specs are built with the same arguments, the scale enter effect grows from
            // origin (0, 1), and only bits 1 to 3 of s are passed on along with a fixed flag.
            androidx.compose.animation.a_2.d(
                z,
                null,
                wrapper.a(
                    v.g0_2(
                        v.v0_2(null, null, null, v.m0_2(0.0f, origin, scaleSpec), null, 55)
                    )
                ),
                e,
                null,
                q1.n_2.c(-750750819, r, b3_2(3, 6)),
                r,
                s and 14 or 196608,
                18
            )
            r.q(false)
        } else {
            r.Q()
            // On this path the stored value carries the incoming m; on the rendered path it
            // carries h3_2.a instead.
            m1 = m
        }
        val u = r.v()
        u?.d = y5_2(this, z, m1, i, 1)
    }
}
