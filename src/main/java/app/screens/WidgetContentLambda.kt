/*
 * Implements a three-argument function object whose invoke casts its arguments to a scope, a
 * composer and an Int flag set, then emits one of many Compose UI fragments for the shared text,
 * chosen by variant. Most branches first run the same gate: when the flags masked with 0x11 equal
 * 16 and the composer's D() returns true, they call Q() and emit nothing; otherwise they build
 * text, icons or layout nodes. The layout branches (0, 9, 12, 13, 14) open a node with b0(), set
 * its policy, local map, key hash and modifier in a fixed order, emit children, and close it with
 * q(true). Variants 1, 15 and 17 hand the work to other labelContent functions, and any variant
 * outside 0 to 18 takes the same path as 18.
 */
package app.screens

import androidx.compose.foundation.layout.LayoutWeightElement
import b2.c1
import binding.CardContent
import app.lambdas.c7_2
import app.lambdas.qf_2
import app.lambdas.rf_2
import app.lambdas.ue_2
import app.lambdas.w2_2
import app.lambdas.y2_2
import h0.i2_2
import h0.l2_2
import h0.z1_2
import h2.n0_2
import l5.p1_2
import qp.StringResources
import app.ui.lazy.RowContent
import app.wallet.CardBody

/**
 * Composable content lambda showing [text]; [variant] selects which layout is emitted.
 */
class WidgetContentLambda(
    val text: String,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Casts p1, p2 and p3 to types that depend on variant, so a caller passing the wrong scope
     * type for a variant gets a ClassCastException before anything is emitted. The branches
     * written out here return Unit; the delegating branches return whatever their labelContent
     * returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These three values are read on every call, before the when, even by branches that never
        // use them: centerVertically only in 0 and 13, center only in 12 and 14, while modifier is
        // the base for most branches.
        val centerVertically = u1.b_2.k
        val center = u1.b_2.e
        val modifier = u1.n_2.e
        return when (variant) {
            0 -> {
                // A cast with no binding only checks the scope's type; the value is not used
                // afterwards in this branch.
                p1 as h0.c0_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                // Worked example: changed = 16 gives 16 and 0x11 = 16, so the result depends on
                // D(); changed = 17 gives 17 and the branch always draws; changed = 0 gives 0 and
                // also always draws.
                if ((changed and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // The same spacing value feeds both the modifier call and the row policy, so
                    // changing it alters both at once.
                    val spacing = 16f
                    val rowModifier = androidx.compose.foundation.layout.a_2.o(modifier, spacing, 12f)
                    // The final 54 is passed through unchanged as the last argument; the other Row
                    // branches pass 6 and 48 in that position.
                    val rowPolicy = i2_2.b(h0.p_2.g(spacing), centerVertically, composer, 54)
                    // Inlined Row layout node
                    val composerImpl = composer as i1.r_2
                    // The key hash and local map are captured before b0() opens the node, and the
                    // modifier is resolved from rowModifier against the composer; all three are
                    // written into the node below.
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materializedModifier = u1.a_2.c(composer, rowModifier)
                    val constructor = t2.k.b
                    composerImpl.b0()
                    // When O is true the node is created through m(constructor); otherwise k0() is
                    // called instead. Every node-opening branch follows this same two-way split.
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    // Writes happen in a fixed order: policy (t2.k.f), local map (t2.k.e),
                    // optional key hash (t2.k.g), then modifier (t2.k.d). Each layout branch
                    // repeats this order.
                    i1.e_2.H(composer, rowPolicy, t2.k.f)
                    i1.e_2.H(composer, localMap, t2.k.e)
                    val setCompositeKeyHash = t2.k.g
                    // The key hash is written only while O is true or when M() differs from the
                    // hash captured earlier; otherwise the stored value is left as it is.
                    if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                        v.a_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.e_2.H(composer, materializedModifier, t2.k.d)
                    // The icon comes from l2.c_2.k() on each draw, unlike branch 9, which keeps
                    // its vector in a static field.
                    val icon = l2.c_2.k()
                    val localColorScheme = y2_2.a
                    // Tint is field a of the color-scheme value read through l(); the 48 and 4
                    // flags pass straight through.
                    c7_2.b(icon, null, null, (composerImpl.l(localColorScheme) as w2_2).a, composer, 48, 4)
                    // Text style is field k of the typography value; branch 13 reads the same
                    // field.
                    val titleStyle = (composerImpl.l(rf_2.a) as qf_2).k
                    ue_2.b(text, null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 0,
                        0, 65534
                    )
                    // Closes the node opened by b0() above; dropping this call would leave the Row
                    // open for whatever the caller emits next.
                    composerImpl.q(true)
                }
                Unit
            }
            // Delegates to CardContent.labelContent with the same text and the arguments recast.
            1 -> CardContent.labelContent(text, p1 as h0.c0_2, p2 as i1.n_2, p3 as Int)
            2 -> {
                p1 as l2_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // Formats StringResources.formattedLabel with text as its only format
                    // argument; the result, not text itself, is what gets shown.
                    val label = ma.b_2.X(StringResources.formattedLabel, arrayOf<Any>(text), composer)
                    // The only branch that passes a modifier built by u1.a_2.d(modifier, 99.0f)
                    // together with a non-zero 48 flag in this position.
                    ue_2.b(label, u1.a_2.d(modifier, 99.0f), 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 48,
                        0, 131068
                    )
                }
                Unit
            }
            // This branch has no skip gate and reads no flags, so it emits its text on every
            // invocation whatever p3 holds.
            3 -> {
                p1 as v.s_2
                val composer = p2 as i1.n_2
                p3 as Int
                val localTypography = rf_2.a
                // Uses typography field o, as do branch 18 and the default branch; the 3, 1, 3120
                // and 55294 arguments differ from the plain text branches.
                val style = ((composer as i1.r_2).l(localTypography) as qf_2).o
                ue_2.b(text, null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 3, false, 1, 0,
                    null, style, composer, 0,
                    3120, 55294
                )
                Unit
            }
            4 -> {
                p1 as l2_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // Colors the text with field b of the color scheme, passed in the third
                    // position where other branches pass 0L.
                    val localColorScheme = y2_2.a
                    val color = ((composer as i1.r_2).l(localColorScheme) as w2_2).b
                    ue_2.b(text, null, color, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0,
                        0, 131066
                    )
                }
                Unit
            }
            5 -> {
                p1 as h0.c0_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // Font size comes from ma.b_2.D(12), color from scheme field z and the
                    // modifier from a_2.n(modifier, 12f); the 3120 flag differs from the 0 used by
                    // the unstyled text branches.
                    val fontSize = ma.b_2.D(12)
                    val localColorScheme = y2_2.a
                    val color = ((composer as i1.r_2).l(localColorScheme) as w2_2).z
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 12f)
                    ue_2.b(text, paddedModifier, color, fontSize, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3120,
                        0, 131056
                    )
                }
                Unit
            }
            // Same body as variant 5; variants 5 to 8 are separate copies, so a change to one does
            // not reach the others.
            6 -> {
                p1 as h0.c0_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    val fontSize = ma.b_2.D(12)
                    val localColorScheme = y2_2.a
                    val color = ((composer as i1.r_2).l(localColorScheme) as w2_2).z
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 12f)
                    ue_2.b(text, paddedModifier, color, fontSize, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3120,
                        0, 131056
                    )
                }
                Unit
            }
            // Identical to variants 5, 6 and 8.
            7 -> {
                p1 as h0.c0_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    val fontSize = ma.b_2.D(12)
                    val localColorScheme = y2_2.a
                    val color = ((composer as i1.r_2).l(localColorScheme) as w2_2).z
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 12f)
                    ue_2.b(text, paddedModifier, color, fontSize, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3120,
                        0, 131056
                    )
                }
                Unit
            }
            // Identical to variants 5 to 7.
            8 -> {
                p1 as h0.c0_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    val fontSize = ma.b_2.D(12)
                    val localColorScheme = y2_2.a
                    val color = ((composer as i1.r_2).l(localColorScheme) as w2_2).z
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 12f)
                    ue_2.b(text, paddedModifier, color, fontSize, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3120,
                        0, 131056
                    )
                }
                Unit
            }
            9 -> {
                p1 as h0.c0_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // Uses different numbers from branch 0: 12f and 14f for the modifier, an 8f
                    // gap, alignment u1.b_2.j and flag 6.
                    val rowModifier = androidx.compose.foundation.layout.a_2.o(modifier, 12f, 14f)
                    val rowPolicy = i2_2.b(h0.p_2.g(8f), u1.b_2.j, composer, 6)
                    // Inlined Row layout node
                    val composerImpl = composer as i1.r_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materializedModifier = u1.a_2.c(composer, rowModifier)
                    // The constructor and the four setter references are kept in locals so that
                    // the nested Column below reuses them rather than reading t2.k again.
                    val constructor = t2.k.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    val setMeasurePolicy = t2.k.f
                    i1.e_2.H(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = t2.k.e
                    i1.e_2.H(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = t2.k.g
                    if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                        v.a_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = t2.k.d
                    i1.e_2.H(composer, materializedModifier, setModifier)
                    // Outlined.Whatshot icon, built on first use and cached
                    var whatshot = b1.a_2.e
                    // The vector is built only while the static field b1.a_2.e is null; after the
                    // first build, each later call and each instance of this class reuses the
                    // stored object.
                    if (whatshot == null) {
                        // The builder takes the name string and four 24.0f dimensions; the
                        // trailing 96 passes straight through.
                        val builder = h2.e_2("Outlined.Whatshot", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultPathData = n0_2.a
                        val fill = c1(b2.w_2.b)
                        // The path is made of three subpaths, each finished by c(); the builder is
                        // given the path's e value only after all three are closed.
                        val path = z0.a_2.a(11.57f, 13.16f)
                        path.e(-1.36f, 0.28f, -2.17f, 1.16f, -2.17f, 2.41f)
                        path.e(0.0f, 1.34f, 1.11f, 2.42f, 2.49f, 2.42f)
                        path.e(2.05f, 0.0f, 3.71f, -1.66f, 3.71f, -3.71f)
                        path.e(0.0f, -1.07f, -0.15f, -2.12f, -0.46f, -3.12f)
                        path.e(-0.79f, 1.07f, -2.2f, 1.72f, -3.57f, 2.0f)
                        path.c()
                        path.j(13.5f, 0.67f)
                        path.m(0.74f, 2.65f, 0.74f, 4.8f)
                        path.e(0.0f, 2.06f, -1.35f, 3.73f, -3.41f, 3.73f)
                        path.e(-2.07f, 0.0f, -3.63f, -1.67f, -3.63f, -3.73f)
                        path.i(0.03f, -0.36f)
                        path.d(5.21f, 7.51f, 4.0f, 10.62f, 4.0f, 14.0f)
                        path.e(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f)
                        path.m(8.0f, -3.58f, 8.0f, -8.0f)
                        path.d(20.0f, 8.61f, 17.41f, 3.8f, 13.5f, 0.67f)
                        path.c()
                        path.j(12.0f, 20.0f)
                        path.e(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
                        path.e(0.0f, -1.53f, 0.3f, -3.04f, 0.86f, -4.43f)
                        path.e(1.01f, 1.01f, 2.41f, 1.63f, 3.97f, 1.63f)
                        path.e(2.66f, 0.0f, 4.75f, -1.83f, 5.28f, -4.43f)
                        path.d(17.34f, 8.97f, 18.0f, 11.44f, 18.0f, 14.0f)
                        path.e(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f)
                        path.c()
                        // Adds the finished path to the builder with the solid fill created from
                        // b2.w_2.b.
                        h2.e_2.a(builder, path.e, 0, fill)
                        // Stores the built vector before it is used, so the null check above fails
                        // on every later call.
                        whatshot = builder.b()
                        b1.a_2.e = whatshot
                    }
                    val localColorScheme = y2_2.a
                    // Tints the icon with color-scheme field a, as branch 0 does.
                    c7_2.b(whatshot, null, null, (composerImpl.l(localColorScheme) as w2_2).a, composer, 48, 4)
                    // Inlined Column layout node
                    val columnPolicy = h0.a0_2.a(h0.p_2.c, u1.b_2.m, composer, 0)
                    val columnKeyHash = composerImpl.P
                    val columnLocalMap = composerImpl.n()
                    val columnModifier = u1.a_2.c(composer, modifier)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        // Uses the same constructor as the Row; only the policy and the modifier
                        // differ between the two nodes.
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, columnPolicy, setMeasurePolicy)
                    i1.e_2.H(composer, columnLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                        v.a_2.o(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                    }
                    i1.e_2.H(composer, columnModifier, setModifier)
                    val localTypography = rf_2.a
                    // The title uses typography field i; the subtitle below uses field l.
                    val titleStyle = (composerImpl.l(localTypography) as qf_2).i
                    ue_2.b(text, null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 0,
                        0, 65534
                    )
                    val subtitleStyle = (composerImpl.l(localTypography) as qf_2).l
                    // The subtitle is a fixed string, not text, colored with scheme field s; its
                    // flag 6 and final 65530 differ from the title's 0 and 65534.
                    ue_2.b("\u6301\u7eed\u66f4\u65b0", null, (composerImpl.l(localColorScheme) as w2_2).s, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        null, subtitleStyle, composer, 6,
                        0, 65530
                    )
                    // Two closes for two opens: the first q(true) ends the Column, the second ends
                    // the Row. Removing either one leaves nodes unbalanced.
                    composerImpl.q(true)
                    composerImpl.q(true)
                }
                Unit
            }
            10 -> {
                p1 as l2_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // Variants 10 and 11 are identical and show text with every optional argument
                    // left at its default.
                    ue_2.b(text, null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0,
                        0, 131070
                    )
                }
                Unit
            }
            11 -> {
                p1 as l2_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    ue_2.b(text, null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0,
                        0, 131070
                    )
                }
                Unit
            }
            12 -> {
                p1 as h0.c0_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // The Box uses the fixed modifier d_2.c rather than modifier, and a policy
                    // built from center with false.
                    val fillModifier = androidx.compose.foundation.layout.d_2.c
                    val boxPolicy = h0.u_2.e(center, false)
                    // Inlined Box layout node
                    val composerImpl = composer as i1.r_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materializedModifier = u1.a_2.c(composer, fillModifier)
                    val constructor = t2.k.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, boxPolicy, t2.k.f)
                    i1.e_2.H(composer, localMap, t2.k.e)
                    val setCompositeKeyHash = t2.k.g
                    if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                        v.a_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.e_2.H(composer, materializedModifier, t2.k.d)
                    // Loads the launcher drawable as a painter on each draw.
                    val painter = x6.e0_2.w(composer, com.tiegoo.xyy1.R.drawable.ic_launcher)
                    val iconModifier = androidx.compose.foundation.layout.d_2.p(modifier, 44f)
                    val tint = b2.w_2.j_2
                    // Passes text as the second argument, where the vector icon calls in branches
                    // 0, 9 and 13 pass null; the tint is the constant b2.w_2.j_2.
                    c7_2.a(painter, text, iconModifier, tint, composer, 3456, 0)
                    composerImpl.q(true)
                }
                Unit
            }
            13 -> {
                p1 as h0.c0_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(modifier, 12f)
                    // Row arrangement is h0.p_2.a with the 48 flag, in contrast to the spaced
                    // arrangements in branches 0 and 9.
                    val rowPolicy = i2_2.b(h0.p_2.a, centerVertically, composer, 48)
                    // Inlined Row layout node
                    val composerImpl = composer as i1.r_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materializedModifier = u1.a_2.c(composer, rowModifier)
                    val constructor = t2.k.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, rowPolicy, t2.k.f)
                    i1.e_2.H(composer, localMap, t2.k.e)
                    val setCompositeKeyHash = t2.k.g
                    if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                        v.a_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.e_2.H(composer, materializedModifier, t2.k.d)
                    val icon = a.a_2.s()
                    val localColorScheme = y2_2.a
                    val iconTint = (composerImpl.l(localColorScheme) as w2_2).z
                    // The icon gets a modifier from d_2.p(modifier, 20f), and its tint is the same
                    // scheme field z used for the text below.
                    c7_2.b(icon, null, androidx.compose.foundation.layout.d_2.p(modifier, 20f), iconTint, composer, 432, 0)
                    // Emitted between the icon and the text, with a modifier from d_2.t(modifier,
                    // 8f).
                    h0.f_2.b(composer, androidx.compose.foundation.layout.d_2.t(modifier, 8f))
                    val textColor = (composerImpl.l(localColorScheme) as w2_2).z
                    val style = (composerImpl.l(rf_2.a) as qf_2).k
                    val weight = 1.0f
                    // With weight fixed at 1.0f this check passes; a value of zero, a negative
                    // value or NaN would throw here before the text is emitted.
                    if (!(weight > 0.0)) {
                        val message = p1_2.k("invalid weight ", weight, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    // Values above Float.MAX_VALUE, meaning positive infinity, are clamped; 1.0f
                    // passes through, so the element holds 1.0f and true.
                    val weightElement = LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                    // The weight element is the text's whole modifier, so the text takes the Row
                    // space that the icon and gap leave free.
                    ue_2.b(text, weightElement, textColor, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        null, style, composer, 0,
                        0, 65528
                    )
                    composerImpl.q(true)
                }
                Unit
            }
            14 -> {
                p1 as h0.c0_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // Same body as variant 12: a launcher painter in a Box, with text passed to
                    // c7_2.a.
                    val fillModifier = androidx.compose.foundation.layout.d_2.c
                    val boxPolicy = h0.u_2.e(center, false)
                    // Inlined Box layout node
                    val composerImpl = composer as i1.r_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materializedModifier = u1.a_2.c(composer, fillModifier)
                    val constructor = t2.k.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, boxPolicy, t2.k.f)
                    i1.e_2.H(composer, localMap, t2.k.e)
                    val setCompositeKeyHash = t2.k.g
                    if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                        v.a_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.e_2.H(composer, materializedModifier, t2.k.d)
                    val painter = x6.e0_2.w(composer, com.tiegoo.xyy1.R.drawable.ic_launcher)
                    val iconModifier = androidx.compose.foundation.layout.d_2.p(modifier, 44f)
                    val tint = b2.w_2.j_2
                    c7_2.a(painter, text, iconModifier, tint, composer, 3456, 0)
                    composerImpl.q(true)
                }
                Unit
            }
            // Delegates to RowContent.labelContent; this is the only branch whose scope is cast to
            // z1_2.
            15 -> RowContent.labelContent(text, p1 as z1_2, p2 as i1.n_2, p3 as Int)
            16 -> {
                p1 as h0.c0_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // The modifier is a_2.p(modifier, xc.h_2.b, 0.0f, 2) wrapped by m9.d_2.R; the
                    // typography field is l.
                    val textModifier = m9.d_2.R(androidx.compose.foundation.layout.a_2.p(modifier, xc.h_2.b, 0.0f, 2))
                    val localTypography = rf_2.a
                    val style = ((composer as i1.r_2).l(localTypography) as qf_2).l
                    // The 10 and 3072 values are specific to this branch; the other text arguments
                    // stay at their defaults.
                    ue_2.b(text, textModifier, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 10, 0,
                        null, style, composer, 0,
                        3072, 57340
                    )
                }
                Unit
            }
            // Delegates to CardBody.labelContent with the same text.
            17 -> CardBody.labelContent(text, p1 as h0.c0_2, p2 as i1.n_2, p3 as Int)
            18 -> {
                p1 as l2_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    val localTypography = rf_2.a
                    // Variant 18 and the default branch share this body, so any variant outside 0
                    // to 18, negatives included, renders the same way.
                    val style = ((composer as i1.r_2).l(localTypography) as qf_2).o
                    ue_2.b(text, null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        null, style, composer, 0,
                        0, 65534
                    )
                }
                Unit
            }
            else -> {
                p1 as l2_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // Same typography field o as variants 3 and 18, but unlike variant 3 this body
                    // checks the skip gate first.
                    val localTypography = rf_2.a
                    val style = ((composer as i1.r_2).l(localTypography) as qf_2).o
                    ue_2.b(text, null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        null, style, composer, 0,
                        0, 65534
                    )
                }
                Unit
            }
        }
    }
}
