/*
 * Draws one of two bar layouts chosen by kind. Kind 0 emits a row sized with 1.0f, the stored
 * insets and 80f, and fills it with BarContentLambdas.rowContent. Every other kind emits a column
 * with the insets, 80f and item spacing, and fills it with BarContentLambdas.columnContent. Both
 * paths wrap the modifier with semanticsBlock through a3.m_2.b. Each then builds a measure policy,
 * emits one node, sets its policy, locals, key hash and modifier, runs the content and returns
 * Unit.
 */
package app.ui6

import bars.BarContentLambdas
import h0.b1_2
import h0.b2_2
import h0.d0_2
import h0.i2_2
import h0.k2_2
import h0.m2_2
import h0.p1_2
import h0.y2_2
import i1.q1_2

class LayoutLambda(insets: p1_2, kind: Int) : Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int = kind

    @JvmField
    val insets: p1_2 = insets

    override fun invoke(first: Any?, second: Any?): Any? {
        val semanticsBlock = n0.a_2.e
        val barInsets = insets
        val modifierCompanion = u1.n_2.e
        val selectedKind = this.kind
        val composer = first as i1.n_2
        val changed = second as Int
        when (selectedKind) {
            0 -> {
                // (changed and 3) == 2 means bit 1 set and bit 0 clear. Only then, and only if D()
                // also returns true, is Q() called in place of emitting anything.
                if ((changed and 3) == 2 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // The modifier is built inside out: 1.0f sizing first, then the insets, then
                    // 80f, and the semantics wrapper last, so it wraps the whole chain.
                    val modifier = a3.m_2.b(
                        androidx.compose.foundation.layout.d_2.f(
                            y2_2.a(androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), barInsets),
                            80f,
                        ),
                        false,
                        semanticsBlock,
                    )
                    val measurePolicy: k2_2 = i2_2.b(h0.p_2.a, u1.b_2.j, composer, 0)
                    val composerImpl = composer as i1.r_2
                    val compositeKeyHash = composerImpl.P
                    val localMap: q1_2 = composerImpl.n()
                    val materialized = u1.a_2.c(composer, modifier)
                    val constructor = t2.k.b
                    // Emit the layout node
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, measurePolicy, t2.k.f)
                    i1.e_2.H(composer, localMap, t2.k.e)
                    val setCompositeKeyHash = t2.k.g
                    // The hash setter runs when O is true or M() returns something other than
                    // compositeKeyHash, so an equal hash is not written again.
                    if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                        v.a_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.e_2.H(composer, materialized, t2.k.d)
                    val rowScope = m2_2.a
                    BarContentLambdas.rowContent.invoke(rowScope, composer, 6)
                    composerImpl.q(true)
                }
                return Unit
            }
            else -> {
                if ((changed and 3) == 2 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // The column uses c for the 1.0f sizing, then the insets, then u with 80f. The
                    // padded modifier adds RailItemSpacing().spacing through a_2.p before the
                    // semantics wrapper.
                    val modifier = androidx.compose.foundation.layout.d_2.u(
                        y2_2.a(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), barInsets),
                        80f,
                        0.0f,
                        2,
                    )
                    val contentPadding: b2_2 = RailDefaults.contentPadding
                    val paddedModifier = a3.m_2.b(
                        androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, RailItemSpacing().spacing, 1),
                        false,
                        semanticsBlock,
                    )
                    val horizontalAlignment = u1.b_2.n
                    val startArrangement: b1_2 = h0.p_2.a
                    // A second RailItemSpacing supplies the spacing that h0.k joins with the
                    // top-aligned arrangement. That result, horizontalAlignment and the flag 48
                    // build the column's measure policy.
                    val itemSpacing = RailItemSpacing()
                    val topAlignment = u1.b_2.k
                    val alignedArrangement = h0.o_2(topAlignment, 0)
                    val spacing = itemSpacing.spacing
                    val measurePolicy = h0.a0_2.a(h0.k(spacing, false, alignedArrangement), horizontalAlignment, composer, 48)
                    val composerImpl = composer as i1.r_2
                    val compositeKeyHash = composerImpl.P
                    val localMap: q1_2 = composerImpl.n()
                    val materialized = u1.a_2.c(composer, paddedModifier)
                    val constructor = t2.k.b
                    // Emit the layout node
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, measurePolicy, t2.k.f)
                    i1.e_2.H(composer, localMap, t2.k.e)
                    val setCompositeKeyHash = t2.k.g
                    if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                        v.a_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.e_2.H(composer, materialized, t2.k.d)
                    val columnScope = d0_2.a
                    // X(95924603) is followed straight away by q(false), with nothing between
                    // them, before the column content runs; q(true) closes the node.
                    composerImpl.X(95924603)
                    composerImpl.q(false)
                    BarContentLambdas.columnContent.invoke(columnScope, composer, 6)
                    composerImpl.q(true)
                }
                return Unit
            }
        }
    }
}
