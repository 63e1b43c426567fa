/*
 * Adapts a two-argument composable call into one of two content calls chosen by mode: mode 0
 * forwards to q8.a with the colors value, and mode 1 forwards to df_2.a with the owner and
 * modifier. The first argument must be the composer, and the call returns Unit in both modes.
 */
@file:Suppress("UNCHECKED_CAST")

package app.lambdas

import app.lambdas.bf_2
import app.lambdas.df_2
import app.lambdas.if__2
import app.lambdas.o8_2
import app.lambdas.q8
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ComposeLambda private constructor(
    val mode: Int,
    val enabled: Boolean,
    val onClick: Any?,
    val f2: q1.m_2,
    val shape: Any?,
    val flags: Boolean,
    val last: q1.m_2,
    val f4: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Mode 1 layout: owner is kept in the onClick slot and modifier in f4, so both constructors
     * share the same fields.
     */
    constructor(
        owner: bf_2,
        f2: q1.m_2,
        shape: if__2,
        modifier: u1.n_2,
        enabled: Boolean,
        flags: Boolean,
        last: q1.m_2,
        changed: Int,
    ) : this(1, enabled, owner, f2, shape, flags, last, modifier)

    /**
     * Mode 0 layout: onClick, shape and colors fill the slots that mode 1 uses for owner, shape
     * and modifier.
     */
    constructor(
        enabled: Boolean,
        onClick: Function0<*>,
        f2: q1.m_2,
        shape: u1.q_2,
        flags: Boolean,
        last: q1.m_2,
        colors: o8_2,
        changed: Int,
    ) : this(0, enabled, onClick, f2, shape, flags, last, colors)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as i1.n_2
        (p2 as Number).toInt()
        when (mode) {
            0 -> {
                // In each mode the flag value passed on comes from a fixed constant, not from the
                // changed value given to the constructor.
                val changed = i1.e_2.M(1769857)
                q8.a(
                    enabled, onClick as Function0<Unit>, f2, shape as u1.q_2, flags, last,
                    f4 as o8_2, composer, changed
                )
            }
            else -> {
                val changed = i1.e_2.M(1597489)
                val modifier = f4 as u1.n_2
                df_2.a(
                    onClick as bf_2, f2, shape as if__2, modifier, enabled, flags, last, composer,
                    changed
                )
            }
        }
        return Unit
    }
}
