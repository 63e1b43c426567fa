/*
 * Composable body that reads two values through rf_2.a and builds a ue_2 builder from the first.
 * It passes that builder to i1.e_2.a together with a content block wrapping the three slots, the
 * second value and both colors.
 */
package app.lambdas

import app.lambdas.oc_2
import app.lambdas.rf_2
import app.lambdas.ue_2
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TextLambda(
    val content: q1.m_2,
    val icon: q1.m_2,
    val trailing: q1.m_2,
    val color: Long,
    val colorAlt: Long,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as i1.n_2
        // When the low two bits of the flags equal 2 and D() is true, Q() runs and nothing is
        // built; flags of 2 with D() false still build the content.
        if (((p2 as Number).toInt() and 3) != 2 || !(composer as i1.r_2).D()) {
            val as1 = rf_2.a(h1.k0_2.e, composer)
            val as2 = rf_2.a(h1.t0_2.LabelLarge, composer)
            val builder = ue_2.a.a(as1)
            i1.e_2.a(
                builder,
                q1.n_2.c(
                    835891690,
                    composer,
                    oc_2(content, icon, trailing, as2, color, colorAlt)
                ),
                composer,
                56,
            )
        } else (composer as i1.r_2).Q()
        return Unit
    }
}
