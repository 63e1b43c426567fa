/*
 * Dispatches one two-argument function object over an integer kind, so a single class stands in
 * for many small lambdas: the kind fixed at construction picks a branch of invoke, and nothing
 * else is stored. Most branches cast the first argument to i1.n_2 and the second to an Int mask,
 * then either emit content through that object or call its Q() instead. Kinds 0, 1, 7 and 8
 * forward to ScreenContent, TopBarContent, ListContent and BottomContent. Kind 11 is a pure
 * comparison that returns a Boolean. Kinds 10 and 15 build a vector image once and keep it in a
 * static field for later calls.
 */
package app.lazy

import a0.x_2
import androidx.compose.foundation.layout.LayoutWeightElement
import b2.c1
import b2.w_2
import app.lambdas.bb_2
import app.lambdas.c7_2
import app.lambdas.cb_2
import app.lambdas.qf_2
import app.lambdas.rf_2
import app.lambdas.ue_2
import app.lambdas.w2_2
import app.lambdas.y2_2
import h0.i2_2
import h0.k2_2
import h0.u_2
import h2.n0_2
import h2.v_2
import i1.g3_2
import i1.q1_2
import i1.r_2
import app.updates.Item
import l5.p1_2
import qp.Strings
import u1.q_2

/**
 * Shared composable lambdas of this package; [kind] selects which body runs.
 * Kind 11 is not a composable: it compares two (items, flag) pairs.
 */
class ContentLambda(val kind: Int) : Function2<Any?, Any?, Any> {

    /**
     * The secondary constructor drops its first argument and keeps only kind, so ContentLambda(x,
     * 3) behaves exactly like ContentLambda(3).
     */
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int, kind: Int) : this(kind)

    /**
     * Returns Unit from every branch except 11. Kinds 0, 1, 7 and 8 ignore raw1 and pass
     * i1.e_2.M(1) instead. Elsewhere raw1 is read only as an Int mask. If an argument has the
     * wrong type for the chosen kind, the cast fails before anything is emitted.
     */
    override fun invoke(raw0: Any?, raw1: Any?): Any {
        // Read once per call, but only kinds 15 and 17 use it, as the start of their size
        // modifier. Kind 9 reads the same value again as base.
        val modifier = u1.n_2.e
        return when (kind) {
            // Restart lambdas: re-run the composable after its scope was invalidated.
            0 -> {
                val c = raw0 as i1.n_2
                // The restart branches cast raw0 without looking at raw1. ScreenContent receives
                // the result of i1.e_2.M(1) as its second argument.
                ScreenContent(c, i1.e_2.M(1))
                Unit
            }
            1 -> {
                val c = raw0 as i1.n_2
                TopBarContent(c, i1.e_2.M(1))
                Unit
            }
            2 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                // The body runs unless the mask's low two bits equal 2 and c's D() returns true;
                // in that case Q() is called instead. For example, dirty 6 (binary 110) gives 6
                // and 3 = 2, so D() decides. Dirty 1 or 3 runs the body without calling D(),
                // because the check short-circuits. This same test guards every branch except 0,
                // 1, 7, 8 and 11.
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    // ma.b_2.W resolves Strings.title through c before ue_2.b receives it, so the
                    // text is looked up on each run of the body rather than once.
                    ue_2.b(ma.b_2.W(Strings.title, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            3 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    ue_2.b(ma.b_2.W(Strings.message, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            4 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    ue_2.b(ma.b_2.W(Strings.cancel, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            5 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    ue_2.b(ma.b_2.W(Strings.confirm, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            6 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    // Draws the image returned by x.b_2.h() with no description argument. c7_2.b
                    // is handed c and flags 48 and 12, the same pair that kind 28 uses.
                    c7_2.b(x.b_2.h(), null, null, 0L, c, 48, 12)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            7 -> {
                val c = raw0 as i1.n_2
                ListContent(c, i1.e_2.M(1))
                Unit
            }
            8 -> {
                val c = raw0 as i1.n_2
                BottomContent(c, i1.e_2.M(1))
                Unit
            }
            // Placeholder row: a small circle followed by a weighted rounded bar.
            9 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    // The circle and the bar each start a fresh modifier chain from base rather
                    // than from rowModifier. As a result, the row's 32, 1.0 and padding settings
                    // apply only to the row.
                    val base = u1.n_2.e
                    val heightModifier: q_2 = androidx.compose.foundation.layout.d_2.f(base, 32f)
                    val weight = 1.0f
                    val widthModifier: q_2 = androidx.compose.foundation.layout.d_2.d(heightModifier, 1.0f)
                    val padding = 8f
                    // rowModifier wraps three steps in order: d_2.f with 32, d_2.d with 1.0, and
                    // a_2.p with padding 8 and 2 as its last argument. The intermediate values are
                    // never applied on their own.
                    val rowModifier: q_2 = androidx.compose.foundation.layout.a_2.p(widthModifier, padding, 0.0f, 2)
                    val verticalAlignment = u1.b_2.k
                    // measurePolicy, compositeKeyHash, localMap and materialized are all computed
                    // before b0(). The H calls after it store them under t2.k.f, t2.k.e and
                    // t2.k.d.
                    val measurePolicy: k2_2 = i2_2.b(h0.p_2.a, verticalAlignment, c, 48)
                    val composer = c as r_2
                    val compositeKeyHash = composer.P
                    val localMap: q1_2 = composer.n()
                    val materialized: q_2 = u1.a_2.c(c, rowModifier)
                    val constructor = t2.k.b
                    composer.b0()
                    // composer.O chooses between m(constructor), which receives the t2.k.b value,
                    // and k0(). Exactly one of the two runs, after b0() and before the H calls.
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.k0()
                    }
                    i1.e_2.H(c, measurePolicy, t2.k.f)
                    i1.e_2.H(c, localMap, t2.k.e)
                    val setCompositeKeyHash = t2.k.g
                    // The key hash is written through v.a_2.o when O is set or when M() no longer
                    // equals the hash read earlier. On a pass where O is false and the hash is
                    // unchanged, the write is skipped.
                    if (composer.O || composer.M() != compositeKeyHash) {
                        v.a_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.e_2.H(c, materialized, t2.k.d)
                    val blockHeight = 17f
                    // Both children share blockHeight: the circle passes 17 to d_2.p, and the bar
                    // passes the same 17 to d_2.f.
                    val circleModifier: q_2 = androidx.compose.foundation.layout.d_2.p(base, blockHeight)
                    val colorScheme: g3_2 = y2_2.a
                    // The fill colour is field a of the w2_2 read through composer.l(y2_2.a),
                    // combined with o0.g_2.a. This u_2.a call emits the first of the two children.
                    u_2.a(androidx.compose.foundation.a_2.b(circleModifier, (composer.l(colorScheme) as w2_2).a, o0.g_2.a), c, 0)
                    // The bar starts at base, gets a_2.r with 8 as its first value, then x.b_2.f
                    // with 0.6, then d_2.f with blockHeight, before the weight is added.
                    val barModifier: q_2 = androidx.compose.foundation.layout.d_2.f(
                        x.b_2.f(androidx.compose.foundation.layout.a_2.r(base, padding, 0.0f, 0.0f, 0.0f, 14), 0.6f),
                        blockHeight
                    )
                    // weight is the constant 1.0, so this check never throws here. If weight were
                    // ever computed, then 0, a negative value or NaN would all fail, because
                    // !(weight > 0.0) is true for each of them.
                    if (!(weight > 0.0)) {
                        val text = p1_2.k("invalid weight ", weight, "; must be greater than zero")
                        throw IllegalArgumentException(text.toString())
                    }
                    // A weight above Float.MAX_VALUE, which can only be positive infinity, is
                    // clamped before LayoutWeightElement is built with true as its second
                    // argument. The bar colour is field q of the same w2_2, and the third argument
                    // is field b of the bb_2 read from cb_2.a.
                    u_2.a(
                        androidx.compose.foundation.a_2.b(
                            barModifier.then(LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)),
                            (composer.l(colorScheme) as w2_2).q,
                            (composer.l(cb_2.a) as bb_2).b
                        ),
                        c, 0
                    )
                    // q(true) pairs with the earlier b0(). Both children must be emitted between
                    // the two calls, and an early return placed between them would skip q(true).
                    composer.q(true)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            // Filled.Cancel icon, built once and cached.
            10 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    // y6.u_2.c is a static slot. The first run that finds it null builds the image
                    // and stores it, and later runs reuse the stored image without rebuilding.
                    var icon = y6.u_2.c
                    if (icon == null) {
                        // The builder receives the name, 24 for each of its four size arguments,
                        // and 96 as its final argument.
                        val builder = h2.e_2("Filled.Cancel", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyPath = n0_2.a
                        val fill = c1(w_2.b)
                        val path = z0.a_2.a(12.0f, 2.0f)
                        path.d(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f)
                        path.m(4.47f, 10.0f, 10.0f, 10.0f)
                        path.m(10.0f, -4.47f, 10.0f, -10.0f)
                        path.l(17.53f, 2.0f, 12.0f, 2.0f)
                        // Path commands take effect in the order issued, so reordering them
                        // changes the shape. v.a_2.r and x_2.B extend the same path object as the
                        // h calls around them.
                        v.a_2.r(path, 17.0f, 15.59f, 15.59f, 17.0f)
                        path.h(12.0f, 13.41f)
                        path.h(8.41f, 17.0f)
                        path.h(7.0f, 15.59f)
                        path.h(10.59f, 12.0f)
                        path.h(7.0f, 8.41f)
                        path.h(8.41f, 7.0f)
                        path.h(12.0f, 10.59f)
                        path.h(15.59f, 7.0f)
                        path.h(17.0f, 8.41f)
                        x_2.B(path, 13.41f, 12.0f, 17.0f, 15.59f)
                        // path.e is the node list handed to h2.e_2.a together with fill.
                        // builder.b() is called only after this, so the built image includes the
                        // path.
                        h2.e_2.a(builder, path.e, 0, fill)
                        icon = builder.b()
                        y6.u_2.c = icon
                    }
                    c7_2.b(icon, null, null, 0L, c, 48, 12)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            // Equal when the flags match and both lists hold the same set of ids.
            11 -> {
                // Both arguments must be Pair values whose second element is a Boolean and whose
                // first is an Iterable of Item. Any other type makes a cast throw.
                val old = raw0 as Pair<*, *>
                val new = raw1 as Pair<*, *>
                var same = false
                // The flags are compared first. When they differ, the lists are never mapped and
                // the result stays false.
                if ((old.second as Boolean) == (new.second as Boolean)) {
                    // Only ids are compared, and both sides become sets, so order and duplicates
                    // are ignored. For example, ([a, b, a], true) against ([b, a], true) is equal,
                    // while ([a], true) against ([a, c], true) is not. Two empty lists with
                    // matching flags are equal.
                    val oldIds = (old.first as Iterable<*>).map { (it as Item).id }.toSet()
                    val newIds = (new.first as Iterable<*>).map { (it as Item).id }
                    if (oldIds == newIds.toSet()) {
                        same = true
                    }
                }
                // same is returned as Any, so callers receive a boxed Boolean rather than the Unit
                // returned by the other branches.
                same
            }
            12 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    ue_2.b(ma.b_2.W(Strings.hint, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            13 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    // Kind 13 passes a fixed literal instead of a looked-up string, and 6 in place
                    // of 0 as the flag argument after c.
                    ue_2.b("https://", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131070)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            14 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    ue_2.b(ma.b_2.W(Strings.description, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            // Filled.Done icon, built once and cached.
            15 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    // Uses the same lazy build as kind 10, but the image is cached in x6.n0_2.f.
                    // The points are listed as nodes and passed directly rather than going through
                    // a path object.
                    var icon = x6.n0_2.f
                    if (icon == null) {
                        val builder = h2.e_2("Filled.Done", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyPath = n0_2.a
                        val fill = c1(w_2.b)
                        val nodes = arrayListOf(
                            h2.o_2(9.0f, 16.2f),
                            h2.n_2(4.8f, 12.0f),
                            v_2(-1.4f, 1.4f),
                            h2.n_2(9.0f, 19.0f),
                            h2.n_2(21.0f, 7.0f),
                            v_2(-1.4f, -1.4f),
                            h2.n_2(9.0f, 16.2f),
                            h2.k.c
                        )
                        // The node list repeats the starting point (9, 16.2) just before its final
                        // h2.k.c entry.
                        h2.e_2.a(builder, nodes, 0, fill)
                        icon = builder.b()
                        x6.n0_2.f = icon
                    }
                    val colorScheme: g3_2 = y2_2.a
                    val tint = ((c as r_2).l(colorScheme) as w2_2).a
                    // Unlike kind 10, the image here gets a size through d_2.p(modifier, 28) and a
                    // tint from field a of the colour scheme. It also passes flags 432 and 0
                    // instead of 48 and 12.
                    c7_2.b(icon, null, androidx.compose.foundation.layout.d_2.p(modifier, 28f), tint, c, 432, 0)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            16 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    val typography: g3_2 = rf_2.a
                    // Here the style argument is field g of the qf_2 read from rf_2.a, and the
                    // final mask is 65534 instead of 131070. Kind 18 does the same with field j.
                    ue_2.b("签到成功", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((c as r_2).l(typography) as qf_2).g, c, 6, 0, 65534)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            17 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    // The image comes from l2.c_2.j() on every run, with no cache in this branch.
                    // Its size, tint and flags match kind 15.
                    val icon = l2.c_2.j()
                    val colorScheme: g3_2 = y2_2.a
                    val tint = ((c as r_2).l(colorScheme) as w2_2).a
                    c7_2.b(icon, null, androidx.compose.foundation.layout.d_2.p(modifier, 28f), tint, c, 432, 0)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            18 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    val typography: g3_2 = rf_2.a
                    ue_2.b("小明正在努力开发中", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((c as r_2).l(typography) as qf_2).j, c, 6, 0, 65534)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            19 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    ue_2.b(ma.b_2.W(Strings.label, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            20 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    ue_2.b(ma.b_2.W(Strings.retry, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            21 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    ue_2.b(ma.b_2.W(Strings.close, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            22 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    // Kind 22 emits the same Strings.retry text as kind 20. Likewise, kind 26
                    // repeats the Strings.action text of kind 24.
                    ue_2.b(ma.b_2.W(Strings.retry, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            23 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    ue_2.b(ma.b_2.W(Strings.summary, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            24 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    ue_2.b(ma.b_2.W(Strings.action, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            25 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    ue_2.b(ma.b_2.W(Strings.subtitle, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            26 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    ue_2.b(ma.b_2.W(Strings.action, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            27 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    ue_2.b(ma.b_2.W(Strings.submit, c), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            28 -> {
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    // Uses the same call shape as kind 6, drawing the image returned by a.a_2.f().
                    c7_2.b(a.a_2.f(), null, null, 0L, c, 48, 12)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
            else -> {
                // Any kind outside 0 to 28, including a negative one, lands here. A mistyped kind
                // therefore draws this image instead of failing.
                val c = raw0 as i1.n_2
                val dirty = raw1 as Int
                if ((dirty and 3) != 2 || !(c as r_2).D()) {
                    // This is the only image branch that passes a description, the looked-up
                    // Strings.close text, as its second argument. It uses flags 0 and 12.
                    c7_2.b(x6.n0_2.j(), ma.b_2.W(Strings.close, c), null, 0L, c, 0, 12)
                } else {
                    (c as r_2).Q()
                }
                Unit
            }
        }
    }
}
