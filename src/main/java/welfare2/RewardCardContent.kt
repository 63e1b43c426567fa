/*
 * Draws a DayItem in one of two layouts picked by kind. Every color is taken from the colors
 * palette and switched on item.signed. Kind 0 is a row holding a weighted column, with the title
 * and the fixed label "神秘大礼" ("mystery gift"), followed by a 20-sized icon. The other kind is a
 * column with the title, an 18-sized icon chosen by missed and signed, and the coins text,
 * separated by 4-high spacers. Both repeat one node setup: read P and n(), materialize the
 * modifier, b0(), m or k0 by O, then the H setters, and each node is closed with q(true).
 */
package welfare2

import androidx.compose.foundation.layout.LayoutWeightElement
import c3.r0_2
import app.lambdas.c7_2
import app.lambdas.qf_2
import app.lambdas.rf_2
import app.lambdas.ue_2
import app.lambdas.w2_2
import h0.c0_2
import h0.i2_2
import h0.k2_2
import i1.g3_2
import i1.q1_2
import l5.p1_2
import x6.n0_2

/**
 * item supplies title, signed, missed and coins. A kind of 0 selects the row layout, and any other
 * value selects the column layout.
 */
class RewardCardContent(
    val item: DayItem,
    val colors: w2_2,
    val kind: Int,
) : Function3<c0_2, i1.n_2, Int, Unit> {
    override fun invoke(scope: c0_2, composer: i1.n_2, changed: Int) {
        when (kind) {
            0 -> {
                // Same mask test as the other branch: changed 0x10 lets D() decide, and any value
                // with bit 0x01 set emits the body.
                if ((changed and 0x11) == 0x10 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    val modifier = u1.n_2.e
                    // The row's modifier is d_2.c padded with 10 and 8 through a_2.o.
                    val rowModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.c, 10f, 8f)
                    val verticalAlignment = u1.b_2.k
                    val rowPolicy: k2_2 = i2_2.b(h0.p_2.a, verticalAlignment, composer, 0x30)
                    val composerImpl = composer as i1.r_2
                    val rowHash = composerImpl.P
                    val rowLocals: q1_2 = composerImpl.n()
                    val rowMaterialized = u1.a_2.c(composer, rowModifier)
                    val nodeConstructor = t2.k.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeConstructor)
                    } else {
                        composerImpl.k0()
                    }
                    val setMeasurePolicy = t2.k.f
                    i1.e_2.H(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = t2.k.e
                    i1.e_2.H(composer, rowLocals, setLocals)
                    val setHash = t2.k.g
                    if (composerImpl.O || composerImpl.M() != rowHash) {
                        v.a_2.o(rowHash, composerImpl, rowHash, setHash)
                    }
                    val setModifier = t2.k.d
                    i1.e_2.H(composer, rowMaterialized, setModifier)
                    val weight = 1.0f
                    // Both the check and the clamp see the constant 1.0f, so the element is built
                    // with weight 1.0 and true.
                    if (!(1.0f > 0.0)) {
                        val message = p1_2.k("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                    val columnPolicy = h0.a0_2.a(h0.p_2.g(4f), u1.b_2.m, composer, 6)
                    val columnHash = composerImpl.P
                    val columnLocals: q1_2 = composerImpl.n()
                    // The weighted column is the row's first child and shares the row with the
                    // icon emitted after it.
                    val columnMaterialized = u1.a_2.c(composer, weightElement)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeConstructor)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, columnPolicy, setMeasurePolicy)
                    i1.e_2.H(composer, columnLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != columnHash) {
                        v.a_2.o(columnHash, composerImpl, columnHash, setHash)
                    }
                    i1.e_2.H(composer, columnMaterialized, setModifier)
                    val title = item.title
                    val typography: g3_2 = rf_2.a
                    val titleStyle: r0_2 = (composerImpl.l(typography) as qf_2).o
                    val fontWeight = h3.j.p
                    val palette = colors
                    // signed drives every color below. When it is true, the title, the label and
                    // the icon all use palette.a; otherwise the title and icon use palette.s and
                    // the label uses palette.q.
                    val signed = item.signed
                    ue_2.b(
                        title,
                        null,
                        if (signed) palette.a else palette.s,
                        0L,
                        null,
                        fontWeight,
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
                        titleStyle,
                        composer,
                        0x30000,
                        0,
                        0xffda
                    )
                    val labelStyle: r0_2 = (composerImpl.l(typography) as qf_2).l
                    ue_2.b(
                        "神秘大礼",
                        null,
                        if (signed) palette.a else palette.q,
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
                        labelStyle,
                        composer,
                        6,
                        0,
                        0xfffa
                    )
                    // Closes the weighted column, so the c7_2.b icon becomes the row's second
                    // child.
                    composerImpl.q(true)
                    c7_2.b(l2.c_2.j(), "神秘大礼", androidx.compose.foundation.layout.d_2.p(modifier, 20f), if (signed) palette.a else palette.s, composer, 0x1b0, 0)
                    // Closes the row opened first.
                    composerImpl.q(true)
                }
            }

            else -> {
                // The non-zero kind makes the same skip test before building its column.
                if ((changed and 0x11) == 0x10 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    val modifier = u1.n_2.e
                    // The column is d_2.c padded by 8, with its children placed by h0.p_2.e and
                    // u1.b_2.n.
                    val columnModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.d_2.c, 8f)
                    val horizontalAlignment = u1.b_2.n
                    val columnPolicy = h0.a0_2.a(h0.p_2.e, horizontalAlignment, composer, 0x36)
                    val composerImpl = composer as i1.r_2
                    val columnHash = composerImpl.P
                    val columnLocals: q1_2 = composerImpl.n()
                    val columnMaterialized = u1.a_2.c(composer, columnModifier)
                    val nodeConstructor = t2.k.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeConstructor)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, columnPolicy, t2.k.f)
                    i1.e_2.H(composer, columnLocals, t2.k.e)
                    val setHash = t2.k.g
                    if (composerImpl.O || composerImpl.M() != columnHash) {
                        v.a_2.o(columnHash, composerImpl, columnHash, setHash)
                    }
                    i1.e_2.H(composer, columnMaterialized, t2.k.d)
                    val title = item.title
                    val typography: g3_2 = rf_2.a
                    val titleStyle: r0_2 = (composerImpl.l(typography) as qf_2).o
                    val fontWeight = h3.j.p
                    val palette = colors
                    val signed = item.signed
                    ue_2.b(
                        title,
                        null,
                        if (signed) palette.a else palette.s,
                        0L,
                        null,
                        fontWeight,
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
                        titleStyle,
                        composer,
                        0x30000,
                        0,
                        0xffda
                    )
                    // The same 4 is used for the spacer above the icon and the spacer below it.
                    val spacing = 4f
                    h0.f_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifier, spacing))
                    // Example: missed true with signed false shows the l2.c_2.m() icon, labelled
                    // "补签" ("make-up sign-in"), in palette.s. Missed true with signed true falls
                    // through to the n0_2.g() icon in palette.a. Missed false with signed false
                    // gives the n0_2.g() icon in palette.s.
                    if (item.missed && !signed) {
                        // The two branches use different X keys, so each icon sits in its own
                        // group, and each group is closed with q(false) before the spacer.
                        composerImpl.X(-198973341)
                        c7_2.b(l2.c_2.m(), "补签", androidx.compose.foundation.layout.d_2.p(modifier, 18f), palette.s, composer, 0x1b0, 0)
                        composerImpl.q(false)
                    } else {
                        composerImpl.X(-198763595)
                        c7_2.b(n0_2.g(), "金币", androidx.compose.foundation.layout.d_2.p(modifier, 18f), if (signed) palette.a else palette.s, composer, 0x1b0, 0)
                        composerImpl.q(false)
                    }
                    h0.f_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifier, spacing))
                    val builder = StringBuilder()
                    // fa.a_2.d builds the text from item.coins, the label "金币" ("coins") and a
                    // fresh StringBuilder. The result is shown in palette.a when signed, and in
                    // palette.q otherwise.
                    val coinsText = fa.a_2.d(item.coins, "金币", builder)
                    val coinsStyle: r0_2 = (composerImpl.l(typography) as qf_2).o
                    ue_2.b(
                        coinsText,
                        null,
                        if (signed) palette.a else palette.q,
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
                        coinsStyle,
                        composer,
                        0,
                        0,
                        0xfffa
                    )
                    // Closes the column opened by b0(), after the title, the two spacers, the icon
                    // and the coins text.
                    composerImpl.q(true)
                }
            }
        }
    }

}
