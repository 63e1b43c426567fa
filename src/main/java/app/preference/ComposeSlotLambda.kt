/*
 * Renders one of five Compose slot bodies chosen by index, using content and compact as the
 * per-slot inputs. Index 0 and 1 hand off to other composables, index 2 loads an image or calls
 * x9_2.b inside one node, and index 3 builds a three-slot item with derived colors. Any other
 * index nests three nodes and emits text only for PackageListState.MONEY. Every node path pairs
 * each b0 call with a later q(true) and each X key with a q(false), so any early exit has to close
 * the same count.
 */
package app.preference

import androidx.compose.foundation.layout.FillElement
import app.listitem.ListItemSlotContent
import app.navigation2.ScreenActions
import app.shared.SharedComposables
import app.ui.vip.PackageListState
import cafe.adriel.voyager.navigator.Navigator
import coil3.compose.SingletonAsyncImageKt
import app.lambdas.f7_2
import app.lambdas.g7_2
import app.lambdas.m7_2
import app.lambdas.ue_2
import app.lambdas.w2_2
import app.lambdas.x9_2
import app.lambdas.y2_2
import h0.i2_2
import h0.k2_2
import h0.l2_2
import i1.q1_2
import r2.j0_2

/**
 * content is cast differently per index: q1.m_2 for 0, Navigator for 1, String for 2 when not
 * compact, w2_2 for 3 and PackageListState otherwise. A mismatched type fails with
 * ClassCastException when that slot runs.
 */
class ComposeSlotLambda(
    val content: Any?,
    val compact: Boolean,
    val index: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes compact before content and forwards both to the primary constructor in its order;
     * index is unchanged.
     */
    constructor(compact: Boolean, content: Any?, index: Int) : this(content, compact, index)

    /**
     * Only index 1 reads scope. Every branch except 0 casts dirty to Int, so a non-Int dirty fails
     * in those branches.
     */
    override fun invoke(scope: Any?, composer: Any?, dirty: Any?): Any? {
        val emptyModifier = u1.n_2.e
        when (index) {
            0 -> {
                // Index 0 ignores dirty and scope and forwards content with a value derived from
                // compact.
                i1.e_2.a(PreferenceLocals.local.a(compact), content as q1.m_2, composer as i1.n_2, 8)
                return Unit
            }
            1 -> {
                // This is the only branch that returns its callee's result rather than Unit.
                return ScreenActions.run(content as Navigator, compact, scope as l2_2, composer as i1.n_2, dirty as Int)
            }
            2 -> {
                val currentComposer = composer as i1.n_2
                val changed = dirty as Int
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && (currentComposer as i1.r_2).D()) {
                    currentComposer.Q()
                } else {
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    val boxPolicy: j0_2 = h0.u_2.e(u1.b_2.e, false)
                    val composerImpl = currentComposer as i1.r_2
                    // boxKey and boxLocals are read before b0, and boxKey is later compared with
                    // M() to decide whether v.a_2.o runs.
                    val boxKey = composerImpl.P
                    val boxLocals: q1_2 = composerImpl.n()
                    val boxModifier: u1.q_2 = u1.a_2.c(currentComposer, fill)
                    val nodeFactory: t2.j = t2.k.b
                    composerImpl.b0()
                    // O chooses between m(nodeFactory) and k0(); either way, the H setters below
                    // then run.
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(currentComposer, boxPolicy, t2.k.f)
                    i1.e_2.H(currentComposer, boxLocals, t2.k.e)
                    val setKeyHash: t2.i_2 = t2.k.g
                    // v.a_2.o runs when O is true or when M() no longer equals the key captured
                    // before b0.
                    if (composerImpl.O || composerImpl.M() != boxKey) {
                        v.a_2.o(boxKey, composerImpl, boxKey, setKeyHash)
                    }
                    i1.e_2.H(currentComposer, boxModifier, t2.k.d)
                    // The && short-circuits, so content is cast to String only when compact is
                    // false. A blank string such as "" or "  " falls to the else path, just as
                    // compact does.
                    if (!compact && !(content as String).isBlank()) {
                        composerImpl.X(-1796787198)
                        // Coil loads content as the image model with the fill modifier, and the
                        // escaped literal is passed as the content description.
                        SingletonAsyncImageKt.AsyncImage_10Xjiaw(content, "\u9a8c\u8bc1\u7801", fill, null, null, null,
                            r2.j.f, 0.0f, null, 0, false, currentComposer, 1573296, 0, 1976)
                        // Each branch opens its own X key and closes it with q(false), so both
                        // paths stay balanced before the final q(true).
                        composerImpl.q(false)
                    } else {
                        composerImpl.X(-1796954877)
                        // The fallback gets emptyModifier passed through d_2.p with 20 instead of
                        // the fill modifier.
                        x9_2.b(2, 0, 390, 26, 0L, 0L, currentComposer, androidx.compose.foundation.layout.d_2.p(emptyModifier, 20))
                        composerImpl.q(false)
                    }
                    // This q(true) matches the single b0 of this branch.
                    composerImpl.q(true)
                }
                return Unit
            }
            3 -> {
                val currentComposer = composer as i1.n_2
                val changed = dirty as Int
                if ((changed and 0x11) == 16 && (currentComposer as i1.r_2).D()) {
                    currentComposer.Q()
                } else {
                    // colors comes from g7_2.a with b2.w_2.i and is passed to m7_2.a alongside
                    // three keyed lambdas.
                    val colors: f7_2 = g7_2.a(b2.w_2.i, currentComposer, 510)
                    // Two slots reuse ListItemSlotContent with the same compact and content but
                    // indices 0 and 1. The second and third argument positions are null.
                    m7_2.a(
                        q1.n_2.c(974474481, currentComposer, SharedComposables(17)), null, null,
                        q1.n_2.c(1108274421, currentComposer, ListItemSlotContent(compact, content as w2_2, 0)),
                        q1.n_2.c(67982582, currentComposer, ListItemSlotContent(compact, content, 1)),
                        colors, 0.0f, 0.0f, currentComposer, 221190, 398
                    )
                }
                return Unit
            }
            else -> {
                val currentComposer = composer as i1.n_2
                val changed = dirty as Int
                // With dirty 16, 16 and 0x11 gives 16, so the D check follows. With 17 or 0, the
                // mask gives 17 or 0 and the whole body is emitted.
                if ((changed and 0x11) == 16) {
                    val skippingComposer = currentComposer as i1.r_2
                    // Falls through to full emission when D() is false, even if the mask matched.
                    if (skippingComposer.D()) {
                        skippingComposer.Q()
                        return Unit
                    }
                }
                // nodeFactory and the four setters are read once and reused for the box, column
                // and row below.
                val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                val boxPolicy: j0_2 = h0.u_2.e(u1.b_2.a, false)
                val composerImpl = currentComposer as i1.r_2
                val boxKey = composerImpl.P
                val boxLocals: q1_2 = composerImpl.n()
                val boxModifier: u1.q_2 = u1.a_2.c(currentComposer, fill)
                val nodeFactory: t2.j = t2.k.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                val setPolicy: t2.i_2 = t2.k.f
                i1.e_2.H(currentComposer, boxPolicy, setPolicy)
                val setLocals: t2.i_2 = t2.k.e
                i1.e_2.H(currentComposer, boxLocals, setLocals)
                val setKeyHash: t2.i_2 = t2.k.g
                if (composerImpl.O || composerImpl.M() != boxKey) {
                    v.a_2.o(boxKey, composerImpl, boxKey, setKeyHash)
                }
                val setModifier: t2.i_2 = t2.k.d
                i1.e_2.H(currentComposer, boxModifier, setModifier)

                // Column node
                val paddedFill: u1.q_2 = androidx.compose.foundation.layout.a_2.p(fill, 0.0f, 8, 1)
                val columnAlignment: u1.g_2 = u1.b_2.n
                // The column uses fill padded through a_2.p and alignment u1.b_2.n, while the row
                // below uses emptyModifier.
                val columnPolicy: h0.b0_2 = h0.a0_2.a(h0.p_2.e, columnAlignment, currentComposer, 54)
                val columnKey = composerImpl.P
                val columnLocals: q1_2 = composerImpl.n()
                val columnModifier: u1.q_2 = u1.a_2.c(currentComposer, paddedFill)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                i1.e_2.H(currentComposer, columnPolicy, setPolicy)
                i1.e_2.H(currentComposer, columnLocals, setLocals)
                if (composerImpl.O || composerImpl.M() != columnKey) {
                    v.a_2.o(columnKey, composerImpl, columnKey, setKeyHash)
                }
                i1.e_2.H(currentComposer, columnModifier, setModifier)

                // Row node
                val rowAlignment: u1.h_2 = u1.b_2.l
                val rowPolicy: k2_2 = i2_2.b(h0.p_2.a, rowAlignment, currentComposer, 48)
                val rowKey = composerImpl.P
                val rowLocals: q1_2 = composerImpl.n()
                val rowModifier: u1.q_2 = u1.a_2.c(currentComposer, emptyModifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                i1.e_2.H(currentComposer, rowPolicy, setPolicy)
                i1.e_2.H(currentComposer, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.M() != rowKey) {
                    v.a_2.o(rowKey, composerImpl, rowKey, setKeyHash)
                }
                i1.e_2.H(currentComposer, rowModifier, setModifier)

                // Any state other than MONEY closes its own group, then the row, column and box
                // nodes, so only MONEY draws the sign.
                if (content as PackageListState != PackageListState.MONEY) {
                    // Opens and immediately closes an empty keyed group, so the non-MONEY path has
                    // the same X and q(false) pair as the MONEY path.
                    composerImpl.X(1640972611)
                    composerImpl.q(false)
                    composerImpl.q(true)
                    composerImpl.q(true)
                    composerImpl.q(true)
                    return Unit
                }
                composerImpl.X(1640423074)
                // Size comes from ma.b_2.D(12) and weight from h3.j.o; both are fixed.
                val fontSize = ma.b_2.D(12)
                val fontWeight = h3.j.o
                val color: Long
                // When compact is true, the code reads field a of the w2_2 returned by l(y2_2.a),
                // otherwise field s. Each choice has its own key, closed by the q(false) below.
                if (compact) {
                    composerImpl.X(-1332550971)
                    color = ((currentComposer as i1.r_2).l(y2_2.a) as w2_2).a
                } else {
                    composerImpl.X(-1332549714)
                    color = ((currentComposer as i1.r_2).l(y2_2.a) as w2_2).s
                }
                composerImpl.q(false)
                // The text is a fixed escaped literal, drawn with the chosen color, size and
                // weight.
                ue_2.b("\u00a5", null, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer,
                    199686, 0, 131026)
                // The MONEY group is closed after the text, then the row, column and box nodes.
                composerImpl.q(false)
                composerImpl.q(true)
                composerImpl.q(true)
                composerImpl.q(true)
                return Unit
            }
        }
    }
}
