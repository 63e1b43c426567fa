/*
 * Draws a loading placeholder card: a row holding one shape-clipped placeholder block next to a
 * column of two narrower placeholder bars, all painted with the same brush. The mode field only
 * picks between two fixed sets of sizes and spacings, and both branches emit the same tree in the
 * same order. Each of the two nested nodes is set up by the same steps: b0, then m or k0 depending
 * on O, then measure policy, locals, hash and modifier. After both nodes are filled, two q(true)
 * calls follow, one for each b0 call.
 */
package app.home

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.d_2
import b2.j0_2
import h0.a0_2
import h0.c0_2
import h0.i2_2
import i1.Composer
import i1.r_2
import l5.p1_2

/**
 * Skeleton content for a loading card: a placeholder image beside two placeholder text lines.
 *
 * @param brush Brush used to paint the placeholders
 * @param mode 0 for the regular layout, anything else for the compact one
 */
class CardContentLayout(
    @JvmField val brush: j0_2,
    @JvmField val mode: Int
) : Function3<c0_2, Composer?, Int, Unit> {
    /**
     * The composer is cast to r_2 everywhere, so a null composer or one of any other type makes
     * the cast throw before anything is emitted.
     */
    override fun invoke(
        scope: c0_2,
        composer: Composer?,
        changed: Int,
    ) {
        when (mode) {
            0 -> {
                // When changed masked with 0x11 equals 16 and D() returns true, only Q() runs and
                // nothing below is emitted; otherwise the whole placeholder tree is built.
                if ((changed and 0x11) == 16 && (composer as r_2).D()) {
                    (composer as r_2).Q()
                } else {
                    val modifier = u1.n_2.e
                    val weight = 1.0f
                    val rowModifier = d_2.f(d_2.d(modifier, 1.0f), 72f)
                    val gap = 8f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(rowModifier, gap)
                    val rowPolicy = i2_2.b(h0.p_2.g(gap), u1.b_2.k, composer, 54)
                    val impl = composer as r_2
                    // The hash is read from P before b0 is called, so the later comparison with
                    // M() uses the value from before this node was opened.
                    val rowHash = impl.P
                    val rowLocals = impl.n()
                    val rowMaterialized = u1.a_2.c(composer, paddedModifier)
                    val constructor = t2.k.b
                    // b0 has to come before the m/k0 choice; m receives the constructor only when
                    // O is true, and k0 is called otherwise.
                    impl.b0()
                    if (impl.O) {
                        impl.m(constructor)
                    } else {
                        impl.k0()
                    }
                    val setMeasurePolicy = t2.k.f
                    i1.e_2.H(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = t2.k.e
                    i1.e_2.H(composer, rowLocals, setLocals)
                    val setHash = t2.k.g
                    // The hash setter runs only when O is true or M() no longer matches the hash
                    // captured earlier, so an unchanged node skips that update.
                    if (impl.O || impl.M() != rowHash) {
                        v.a_2.o(rowHash, impl, rowHash, setHash)
                    }
                    val setModifier = t2.k.d
                    i1.e_2.H(composer, rowMaterialized, setModifier)
                    val imageModifier = d_2.p(modifier, 56f)
                    val shape = o0.g_2.a(gap)
                    val brush = this.brush
                    // The image block is 56 in size and its shape uses the same value as the row
                    // gap (8). Changing gap therefore changes the padding, the spacing and this
                    // shape together.
                    SkeletonBlock(brush, imageModifier, shape, composer, 48, 0)
                    // weight is the constant 1.0f, so this check passes. Any value that is not
                    // greater than zero, NaN included, would throw IllegalArgumentException.
                    if (!(weight > 0.0)) {
                        val message = p1_2.k("invalid weight ", weight, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    // Values above Float.MAX_VALUE are clamped to it; 1.0f is passed through
                    // unchanged.
                    val weightElement = LayoutWeightElement(
                        if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight,
                        true
                    )
                    val columnPolicy = a0_2.a(h0.p_2.g(gap), u1.b_2.m, composer, 6)
                    val columnHash = impl.P
                    val columnLocals = impl.n()
                    val columnMaterialized = u1.a_2.c(composer, weightElement)
                    impl.b0()
                    if (impl.O) {
                        impl.m(constructor)
                    } else {
                        impl.k0()
                    }
                    i1.e_2.H(composer, columnPolicy, setMeasurePolicy)
                    i1.e_2.H(composer, columnLocals, setLocals)
                    if (impl.O || impl.M() != columnHash) {
                        v.a_2.o(columnHash, impl, columnHash, setHash)
                    }
                    i1.e_2.H(composer, columnMaterialized, setModifier)
                    // Both bars share the base modifier, with fractions 0.9 and 0.56 and heights
                    // 14 and 12. They pass a null shape and 4 as the last argument, while the
                    // image block passes 0.
                    SkeletonBlock(brush, d_2.f(d_2.d(modifier, 0.9f), 14f), null, composer, 48, 4)
                    SkeletonBlock(brush, d_2.f(d_2.d(modifier, 0.56f), 12f), null, composer, 48, 4)
                    impl.q(true)
                    impl.q(true)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as r_2).D()) {
                    (composer as r_2).Q()
                } else {
                    val modifier = u1.n_2.e
                    val inset = 12f
                    val verticalInset = 14f
                    // inset (12) is reused for the image shape and the second bar's height, and
                    // verticalInset (14) for the first bar's height. Editing either constant
                    // resizes those parts as well.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.o(modifier, inset, verticalInset)
                    val rowPolicy = i2_2.b(h0.p_2.g(8f), u1.b_2.k, composer, 54)
                    val impl = composer as r_2
                    val rowHash = impl.P
                    val rowLocals = impl.n()
                    val rowMaterialized = u1.a_2.c(composer, paddedModifier)
                    val constructor = t2.k.b
                    impl.b0()
                    if (impl.O) {
                        impl.m(constructor)
                    } else {
                        impl.k0()
                    }
                    val setMeasurePolicy = t2.k.f
                    i1.e_2.H(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = t2.k.e
                    i1.e_2.H(composer, rowLocals, setLocals)
                    val setHash = t2.k.g
                    if (impl.O || impl.M() != rowHash) {
                        v.a_2.o(rowHash, impl, rowHash, setHash)
                    }
                    val setModifier = t2.k.d
                    i1.e_2.H(composer, rowMaterialized, setModifier)
                    val imageModifier = d_2.p(modifier, 24f)
                    val shape = o0.g_2.a(inset)
                    val brush = this.brush
                    SkeletonBlock(brush, imageModifier, shape, composer, 48, 0)
                    // The column spacing is 6 here against 8 in the row. The column gets the bare
                    // base modifier with no weight element, unlike mode 0.
                    val columnPolicy = a0_2.a(h0.p_2.g(6f), u1.b_2.m, composer, 6)
                    val columnHash = impl.P
                    val columnLocals = impl.n()
                    val columnMaterialized = u1.a_2.c(composer, modifier)
                    impl.b0()
                    if (impl.O) {
                        impl.m(constructor)
                    } else {
                        impl.k0()
                    }
                    i1.e_2.H(composer, columnPolicy, setMeasurePolicy)
                    i1.e_2.H(composer, columnLocals, setLocals)
                    if (impl.O || impl.M() != columnHash) {
                        v.a_2.o(columnHash, impl, columnHash, setHash)
                    }
                    i1.e_2.H(composer, columnMaterialized, setModifier)
                    // The compact bars are narrower, with fractions 0.72 and 0.48.
                    SkeletonBlock(brush, d_2.f(d_2.d(modifier, 0.72f), verticalInset), null, composer, 48, 4)
                    SkeletonBlock(brush, d_2.f(d_2.d(modifier, 0.48f), inset), null, composer, 48, 4)
                    impl.q(true)
                    impl.q(true)
                }
            }
        }
    }
}
