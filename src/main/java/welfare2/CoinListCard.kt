/*
 * Renders a full-width column padded by 12. The column holds three parts in order:
 * TaskScreenKt.TaskList with items and onSelect, then an 8-high spacer from h0.f_2.b, then one
 * text per entry of labels with the coin placeholder filled from count. The column node is opened
 * with b0(), and its measure policy, locals, hash and modifier are applied through i1.e_2.H before
 * any child is emitted. The label loop sits inside an X/q(false) pair, and the final q(true)
 * closes the column.
 */
package welfare2

import c3.r0_2
import app.lambdas.qf_2
import app.lambdas.rf_2
import app.lambdas.ue_2
import app.lambdas.w2_2
import app.lambdas.y2_2
import h0.c0_2
import i1.g3_2
import i1.q1_2

class CoinListCard(
    val items: List<Pair<String, String>>,
    val onSelect: Function1<Pair<String, String>, Unit>,
    val labels: List<String>,
    val count: Int,
) : Function3<c0_2, i1.n_2, Int, Unit> {

    override fun invoke(scope: c0_2, composer: i1.n_2, changed: Int) {
        // Example: changed 0x10 masks to 0x10, so D() decides; changed 0x11 or 0x01 fails the
        // mask, so the whole body is emitted.
        if ((changed and 0x11) == 0x10 && (composer as i1.r_2).D()) {
            (composer as i1.r_2).Q()
        } else {
            val modifier = u1.n_2.e
            val columnModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                12f
            )
            val columnPolicy = h0.a0_2.a(h0.p_2.c, u1.b_2.m, composer, 0)
            val composerImpl = composer as i1.r_2
            val columnHash = composerImpl.P
            val columnLocals: q1_2 = composerImpl.n()
            val columnMaterialized = u1.a_2.c(composer, columnModifier)
            val nodeConstructor = t2.k.b
            composerImpl.b0()
            // O picks between m(nodeConstructor) and k0(); either way the same H calls follow in
            // the same order.
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor)
            } else {
                composerImpl.k0()
            }
            i1.e_2.H(composer, columnPolicy, t2.k.f)
            i1.e_2.H(composer, columnLocals, t2.k.e)
            val setHash = t2.k.g
            // The hash step runs when O is set or when the value read by M() differs from
            // columnHash taken above.
            if (composerImpl.O || composerImpl.M() != columnHash) {
                v.a_2.o(columnHash, composerImpl, columnHash, setHash)
            }
            i1.e_2.H(composer, columnMaterialized, t2.k.d)
            TaskScreenKt.TaskList(items, onSelect, composer, 0)
            h0.f_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifier, 8f))
            composerImpl.X(1120581676)
            // An empty labels list emits no texts but still opens and closes the X(1120581676)
            // group.
            for (label in labels) {
                val coins = count
                // Both spellings of the placeholder are replaced with the coin count
                val text = label.replace("[cion]", coins.toString()).replace("[coin]", coins.toString())
                val typography: g3_2 = rf_2.a
                val style: r0_2 = (composerImpl.l(typography) as qf_2).l
                val color = (composerImpl.l(y2_2.a) as w2_2).s
                ue_2.b(
                    text,
                    androidx.compose.foundation.layout.a_2.p(modifier, 0f, 4f, 1),
                    color,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    0x30,
                    0,
                    0xfff8
                )
            }
            // q(false) closes the X(1120581676) group, then q(true) closes the column node,
            // mirroring the order in which they were opened.
            composerImpl.q(false)
            composerImpl.q(true)
        }
    }

}
