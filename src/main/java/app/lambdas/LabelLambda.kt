/*
 * Supplies a three-argument composable body chosen by kind. Kinds 0 and 1 render the entry
 * fd.a(index) through od_2.a.a, and any other kind returns an animation spec built from index. The
 * first two branches share the same flag arithmetic on the third argument, which decides whether
 * od_2.a.a is called or the composer's Q() runs instead.
 */
package app.lambdas

import app.lambdas.fd_2
import app.lambdas.od_2
import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class LabelLambda(
    val index: Int,
    val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val fd = p1 as fd_2
                val composer = p2 as i1.n_2
                val i2 = (p3 as Number).toInt()
                var i: Int = i2
                // If bits 1 and 2 of the incoming flags are both clear, either 4 or 2 is ORed in
                // depending on g or i of fd, picked by bit 3. For example, with i2 = 0 and g(fd)
                // true, i becomes 4; 4 and 0x13 is 0, so the content is rendered.
                if ((i2 and 6) == 0) {
                    i = i2 or (if (if ((i2 and 8) == 0) (composer as i1.r_2).g(fd) else (composer as i1.r_2).i(fd)) 4 else 2)
                }
                // Rendering is replaced by Q() only when the masked value equals 18 and D() is
                // true. For i2 = 18 the bits tested above are not both clear, so i stays 18 and
                // the outcome depends on D() alone.
                if ((i and 0x13) == 18 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    od_2.a.a(fd.a(index), Float.NaN, 0.0f, 0L, null, composer, 196656)
                }
                return Unit
            }
            1 -> {
                val fd = p1 as fd_2
                val composer = p2 as i1.n_2
                val i2 = (p3 as Number).toInt()
                var i: Int = i2
                if ((i2 and 6) == 0) {
                    i = i2 or (if (if ((i2 and 8) == 0) (composer as i1.r_2).g(fd) else (composer as i1.r_2).i(fd)) 4 else 2)
                }
                if ((i and 0x13) == 18 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    od_2.a.a(fd.a(index), Float.NaN, 0.0f, 0L, null, composer, 196656)
                }
                return Unit
            }
            else -> {
                val transition = p1 as w.l1_2
                val composer = p2 as i1.n_2
                (p3 as Number).toInt()
                val r = composer as i1.r_2
                r.X(2115989621)
                val easing = w.d0_2.d
                val animationSpec = w.f_2.k(index, 0, easing, 2)
                // When transition.c() is false the spec is wrapped by y.t_2 with index; otherwise
                // it is returned as built, between the X and q(false) calls on the composer.
                val spec: w.e0_2 = if (!(transition.c() as Boolean)) y.t_2(animationSpec, index) else animationSpec
                r.q(false)
                return spec
            }
        }
    }
}
