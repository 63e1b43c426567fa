/*
 * Runs one of three jobs on the stored content function, chosen by kind. Kind 0 emits a layout
 * node whose modifier combines a weight of 1.0 with m_2.h and a horizontal alignment, then renders
 * content inside it. Kind 1 hands content to ue_2.a along with a value built by c3.r0_2.a. Any
 * other kind uses content to produce a list for saving, checks each non-null item against the
 * scope's saver, and returns a copy.
 */
package app.lambdas

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement

class RowContent(
    val content: (Any?, Any?) -> Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(kind) {
            0 -> {
                val composer = p1 as i1.n_2
                // Mask 3 equals 2 when bit 2 is set and bit 1 is clear; e.g. p2 = 2 calls Q() when
                // D() is true, while p2 = 3 always renders.
                if(((p2 as Number).toInt() and 3) == 2 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    if(!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    val weighted = androidx.compose.foundation.layout.a_2.m(
                        LayoutWeightElement(1.0f, false),
                        m_2.h
                    )
                    val m = weighted.then(HorizontalAlignElement(u1.b_2.m))
                    val measurePolicy = h0.u_2.e(u1.b_2.a, false)
                    val composerImpl = composer as i1.r_2
                    val compoundKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val modifier = u1.a_2.c(composer, m)
                    val nodeFactory = t2.k.b
                    // Emits the layout node, then applies its measure policy, locals and modifier.
                    composerImpl.b0()
                    if(composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, measurePolicy, t2.k.f)
                    i1.e_2.H(composer, localMap, t2.k.e)
                    if(composerImpl.O || composerImpl.M() != compoundKeyHash) {
                        v.a_2.o(compoundKeyHash, composerImpl, compoundKeyHash, t2.k.g)
                    }
                    i1.e_2.H(composer, modifier, t2.k.d)
                    // content gets 0 as its flags, so none of the caller's flags reach it.
                    content(composer, 0)
                    composerImpl.q(true)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as i1.n_2
                if(((p2 as Number).toInt() and 3) == 2 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    ue_2.a(c3.r0_2.a(rf_2.a(h1.e0_2.f, composer), 0L, 0L, null, null, 0L, 0L, null, null, 0L, null, null, 16744447), content, composer, 0)
                }
                return Unit
            }
            else -> {
                val saverScope = p1 as r1.o_2
                // p2 is passed unchanged to content as its second argument.
                val list = content(saverScope, p2) as List<*>
                val size = list.size
                for(i in 0 until size) {
                    val t : Any? = list[i]
                    if(t != null) {
                        val saver = (saverScope as r1.b_2).i
                        // A null saver lets every item through; otherwise the first item its a
                        // rejects throws, and nothing is returned.
                        if(saver != null && !saver.a(t)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                // An empty list gives null; otherwise a new ArrayList holding the same items is
                // returned.
                return if(list.isNotEmpty()) ArrayList(list) else null
            }
        }
    }
}
