/*
 * Implements a single three-argument function object whose invoke dispatches on kind to one of 29
 * numbered bodies or a fallback. Most bodies emit a piece of screen UI through composer-style
 * calls. The constructors capture three values in first, second and third, which never change
 * afterwards. Each body casts those values, and p1 to p3, to the types it needs, so a kind must be
 * paired with values of matching types or a ClassCastException follows. Most bodies read p2 as the
 * composer and p3 as an Int of flags. Kinds 22 to 28 are moved into private render methods; the
 * rest are written inline in invoke.
 */
package community2

import androidx.compose.foundation.layout.LayoutWeightElement
import cafe.adriel.voyager.navigator.Navigator
import coil3.compose.SingletonAsyncImageKt
import app.lambdas.aa_2
import app.lambdas.c7_2
import app.lambdas.ca_2
import app.lambdas.e9_2
import app.lambdas.je_2
import app.lambdas.of_2
import app.lambdas.qf_2
import app.lambdas.rf_2
import app.lambdas.ue_2
import h0.c1
import i1.e1_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.BufferedChannelKt
import kotlinx.coroutines.internal.OnUndeliveredElementKt
import kotlinx.coroutines.selects.SelectInstance

/**
 * Shared three-argument lambda; [kind] selects which body runs and how
 * [first], [second] and [third] are interpreted.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda3 private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Stores its arguments in a different order from the primary constructor. The second parameter
     * becomes first, the third becomes third and the fourth becomes second, so (5, a, b, c, true)
     * stores first = a, second = c and third = b. The Boolean is not read.
     */
    constructor(kind: Int, first: Any?, third: Any?, second: Any?, flag: Boolean) : this(kind, first, second, third)

    /**
     * Fixes kind to 16, whose branch casts first to hh.n_2, second to Navigator and third to
     * i1.f3_2, the same slots this constructor fills with model, navigator and state.
     */
    constructor(navigator: Navigator, model: hh.n_2, state: i1.f3_2) : this(16, model, navigator, state)

    /**
     * Fixes kind to 1, whose branch reads first as jg.v_2, second as Navigator and third as e1_2,
     * matching where model, navigator and state are stored here.
     */
    constructor(state: e1_2, model: jg.v_2, navigator: Navigator) : this(1, model, navigator, state)

    /**
     * Same slots as the primary constructor, with kind taken from the last argument.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * Renders the card for first, cast to lh.r_2. It calls lh.a_2.c for the header, then a title
     * text and a body text, then at most three images in a row, and finally lh.a_2.a with second
     * and third passed as the two click callbacks. It always returns Unit.
     */
    private fun renderFeedCard(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as h0.c0_2
        val composer = p2 as i1.n_2
        val intValue = p3 as Int
        // Bit 4 set with bit 0 clear selects the Q() path when D() also returns true. For example,
        // flags 16 give 16 and 0x11 = 16, so D() is asked, while flags 17 give 17 and 0x11 = 17
        // and the content is always emitted.
        if ((intValue and 0x11) == 16 && (composer as i1.r_2).D()) {
            (composer as i1.r_2).Q()
        } else {
            val post = first as lh.r_2
            val item = post.n
            // An empty post.p is replaced by the value lh.a_2.m derives from post.l. A non-empty
            // post.p is used as is.
            val avatarModel = post.p.ifEmpty { lh.a_2.m(post.l) }
            lh.a_2.c(item, post.m, avatarModel, composer, 0)
            // A title that is empty or only whitespace becomes the fixed fallback text, so the
            // title line is never blank.
            val titleText = post.d.ifBlank { "\u65e0\u6807\u9898\u5e16\u5b50" }
            val typography = rf_2.a
            val composerImpl = composer as i1.r_2
            val titleStyle = (composerImpl.l(typography) as qf_2).h
            val overflow = h3.j.q
            val colors = e1.y2_2.a
            val titleColor = (composerImpl.l(colors) as e1.w2_2).q
            val baseModifier = u1.n_2.e
            // The same 12f value is used for the title modifier, the image row modifier and
            // o0.g_2.a for each image.
            val spacing = 12f
            ue_2.b(titleText, androidx.compose.foundation.layout.a_2.r(baseModifier, 0f, spacing, 0f, 0f, 13), titleColor,
                0L, null, overflow, null, 0L, null, null, 0L, 2, false, 2, 0, null, titleStyle, composer, 196656, 3120,
                55256)
            // Body text uses the k style and s color, read through l() from the same rf_2.a and
            // e1.y2_2.a objects as the title.
            val bodyStyle = (composerImpl.l(typography) as qf_2).k
            val bodyColor = (composerImpl.l(colors) as e1.w2_2).s
            val bodyModifier = androidx.compose.foundation.layout.a_2.r(baseModifier, 0f, 6f, 0f, 0f, 13)
            ue_2.b(post.e, bodyModifier, bodyColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 4, 0, null,
                bodyStyle, composer, 48, 3120, 55288)
            val images: Collection<*> = post.f
            // The row exists only when post.f has entries. The empty case still makes an X call
            // with its own key followed by q(false).
            if (!images.isEmpty()) {
                composerImpl.X(1438394810)
                val rowModifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f), 0f, spacing, 0f, 0f, 13)
                val rowMeasurePolicy = h0.i2_2.b(h0.p_2.g(8f), u1.b_2.j, composerImpl, 6)
                // P and n() are read before b0(), and their values are stored on the node
                // afterwards. m with t2.k.b runs when O is set, otherwise k0 runs. The policy, the
                // n() map and the a_2.c result then go through i1.e_2.H with t2.k.f, t2.k.e and
                // t2.k.d.
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = u1.a_2.c(composerImpl, rowModifier)
                val constructor = t2.k.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.k0()
                }
                i1.e_2.H(composerImpl, rowMeasurePolicy, t2.k.f)
                i1.e_2.H(composerImpl, localMap, t2.k.e)
                val setCompositeKeyHash = t2.k.g
                // v.a_2.o runs when O is set or when M() no longer equals the P value read above.
                // Otherwise the stored hash is left alone.
                if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                    v.a_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                i1.e_2.H(composerImpl, materialized, t2.k.d)
                composerImpl.X(1915608499)
                // At most three preview images are shown side by side.
                for (image in images.take(3)) {
                    val url = image as String
                    // The weight is the constant 1.0f, so this guard passes. The clamp against
                    // Float.MAX_VALUE leaves 1.0f, giving every image an equal weight in the row.
                    if (!(1.0f > 0.0)) {
                        val message = l5.p1_2.k("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    SingletonAsyncImageKt.AsyncImage_10Xjiaw(url, null,
                        x4.a_2.h(androidx.compose.foundation.layout.d_2.f(LayoutWeightElement(
                            if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true), 92f), o0.g_2.a(spacing)),
                        null, null, null, r2.j.a, 0f, null, 0, false, composerImpl, 1572912, 0, 1976)
                }
                // Runs once after the image loop, closing what the row opened. The empty-images
                // branch ends with q(false) instead.
                l5.p1_2.u(composerImpl, false, true, false)
            } else {
                composerImpl.X(1438895491)
                composerImpl.q(false)
            }
            // second and third are unchecked casts to Function0, so a mismatch only fails here at
            // cast time, after the text and images have been emitted.
            val onShowReplies = second as Function0<Unit>
            val onToggleLike = third as Function0<Unit>
            lh.a_2.a(post.k_2, post.g, post.h, post.i, post.j, onShowReplies, onToggleLike, composer, 0)
        }
        return Unit
    }

    /**
     * Emits one e1.s_2.b item whose text is mc.h_2.r. Its click callback is built by mc.n0_2 from
     * first, third and second, in that order, not in field order.
     */
    private fun renderDropdownMenu(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as h0.c0_2
        val composer = p2 as i1.n_2
        val intValue = p3 as Int
        if ((intValue and 0x11) == 16 && (composer as i1.r_2).D()) {
            (composer as i1.r_2).Q()
        } else {
            val text = mc.h_2.r
            val composerImpl = composer as i1.r_2
            val onSelect = first as Function1<Any?, Unit>
            // The callback is rebuilt and stored with h0 only when g reports a change for
            // onSelect, or when M() returns the i1.m_2.a marker. Otherwise the value from M() is
            // reused.
            val changed = composerImpl.g(onSelect)
            var onClick = composerImpl.M()
            if (changed || onClick === i1.m_2.a) {
                val secondState = second as e1_2
                val thirdState = third as e1_2
                onClick = mc.n0_2(onSelect, thirdState, secondState, 0)
                composerImpl.h0(onClick)
            }
            e1.s_2.b(text, onClick as Function0<Unit>, null, null, false, null, null, composerImpl, 6, 508)
        }
        return Unit
    }

    /**
     * Emits one mc.t0_2.i entry per string in first, in list order; an empty list emits nothing.
     * Each entry gets its own cached callback, built by ac.n_2 with the code 16 and rebuilt when
     * g(voice) reports a change.
     */
    private fun renderFlowRow(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as c1
        val composer = p2 as i1.n_2
        val intValue = p3 as Int
        if ((intValue and 0x11) == 16 && (composer as i1.r_2).D()) {
            (composer as i1.r_2).Q()
        } else {
            for (voice in first as List<String>) {
                val composerImpl = composer as i1.r_2
                val changed = composerImpl.g(voice)
                var onClick = composerImpl.M()
                if (changed || onClick === i1.m_2.a) {
                    val secondState = second as e1_2
                    val thirdState = third as e1_2
                    onClick = ac.n_2(voice, thirdState, secondState, 16)
                    composerImpl.h0(onClick)
                }
                mc.t0_2.i(voice, mc.t0_2.b, onClick as Function0<Unit>, composerImpl, 48)
            }
        }
        return Unit
    }

    /**
     * Forwards first, cast to i0.d0_2, to rp.n_2.l together with a selection callback built by
     * id.f_2 from the item list and the handler.
     */
    private fun renderTwoPanelBox(p1: Any?, p2: Any?, p3: Any?): Any {
        val boxScope = p1 as h0.x_2
        val composer = p2 as i1.n_2
        val intValue = p3 as Int
        if ((intValue and 0x11) == 16 && (composer as i1.r_2).D()) {
            (composer as i1.r_2).Q()
        } else {
            val composerImpl = composer as i1.r_2
            val items = second as ok.b_2<String>
            val changedItems = composerImpl.i(items)
            val onItemSelected = third as Function1<Any?, Unit>
            // The non-short-circuit or means that g runs even when i already reported a change, so
            // both checks execute on every pass.
            val changed = changedItems or composerImpl.g(onItemSelected)
            var onSelect = composerImpl.M()
            if (changed || onSelect === i1.m_2.a) {
                onSelect = id.f_2(items, onItemSelected)
                composerImpl.h0(onSelect)
            }
            rp.n_2.l(null, first as i0.d0_2, null, null, null, false, null, onSelect as Function1<Any?, Unit>,
                composerImpl, 0, 253)
        }
        return Unit
    }

    /**
     * Emits dc.e_2.c with a title resolved by ma.b_2.W from first, second as one callback and
     * third as a Function3. The adjusted flags go through intValue and 0xe.
     */
    private fun renderActionSheet(p1: Any?, p2: Any?, p3: Any?): Any {
        val scrollBehavior = p1 as of_2
        val composer = p2 as i1.n_2
        var intValue = p3 as Int
        // When bits 1 and 2 are both clear, they are filled from g(scrollBehavior): 4 on a change,
        // 2 otherwise. For example, flags 16 become 20 or 18.
        if ((intValue and 6) == 0) {
            intValue = intValue or if ((composer as i1.r_2).g(scrollBehavior)) 4 else 2
        }
        // Only flags whose bits 0, 1 and 4 read exactly 0b10010 reach D(). Flags 18 give 18 and
        // 0x13 = 18, while flags 20 give 16, so the content path runs.
        if ((intValue and 0x13) == 18 && (composer as i1.r_2).D()) {
            (composer as i1.r_2).Q()
        } else {
            dc.e_2.c(ma.b_2.W(first as ra.a_2, composer), null, null, null, second as Function0<Unit>, null,
                third as Function3<Any?, Any?, Any?, Unit>, 0, null, null, scrollBehavior, composer, 0,
                intValue and 0xe, 942)
        }
        return Unit
    }

    /**
     * Runs no flag test of its own and returns whatever oh.h_2.a returns, rather than Unit. first,
     * third and second supply the model, panel and navigator.
     */
    private fun renderHeaderPanel(p1: Any?, p2: Any?, p3: Any?): Any {
        val scrollBehavior = p1 as of_2
        val composer = p2 as i1.n_2
        val intValue = p3 as Int
        val panel = third as oh.h_2
        val navigator = second as Navigator
        return oh.h_2.a(first as h9.a0_2, panel, navigator, scrollBehavior, composer, intValue)
    }

    /**
     * Forwards first, second and third with p1 as padding to oh.h_2.b, and returns that call's
     * result unchanged.
     */
    private fun renderSelectorPanel(p1: Any?, p2: Any?, p3: Any?): Any {
        val paddingValues = p1 as h0.z1_2
        val composer = p2 as i1.n_2
        val intValue = p3 as Int
        val selector = second as h9.z_2
        val panelState = third as oh.f_2
        return oh.h_2.b(first as h9.a0_2, selector, panelState, paddingValues, composer, intValue)
    }

    /**
     * The when expression is the return value. Inline bodies that end in Unit return Unit, while
     * delegating bodies return whatever their target returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These three values are read once per call and shared by several branches: the vertical
        // alignment, the starting modifier for every chain, and the marker that M() returns when
        // nothing is stored.
        val centerVertically = u1.b_2.k
        val baseModifier = u1.n_2.e
        val empty = i1.m_2.a
        return when (kind) {
            // Kinds 0 to 5, 7, 15 to 17 and the fallback only cast their inputs and forward them.
            // Each target receives the captured values first and p1 to p3 last.
            0 -> {
                val paddingValues = p1 as h0.z1_2
                val composer = p2 as i1.n_2
                val intValue = p3 as Int
                o_2.e(first as jg.o_2, second as Navigator, third as e1_2, paddingValues, composer, intValue)
            }
            1 -> {
                val paddingValues = p1 as h0.z1_2
                val composer = p2 as i1.n_2
                val intValue = p3 as Int
                val model = first as jg.v_2
                val navigator = second as Navigator
                p_2.d(third as e1_2, model, navigator, paddingValues, composer, intValue)
            }
            2 -> {
                val boxScope = p1 as h0.x_2
                val composer = p2 as i1.n_2
                val intValue = p3 as Int
                val state = third as i1.f3_2
                val navigator = second as Navigator
                i0_2.d(first as jg.l0_2, state, navigator, boxScope, composer, intValue)
            }
            3 -> {
                val paddingValues = p1 as h0.z1_2
                val composer = p2 as i1.n_2
                val intValue = p3 as Int
                val model = first as jg.l0_2
                val navigator = second as Navigator
                i0_2.f(model, third as e1_2, navigator, paddingValues, composer, intValue)
            }
            4 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as i1.n_2
                val intValue = p3 as Int
                val model = second as jg.v1_2
                val state = third as i1.f3_2
                a2_2.h(first as of.s0_2, model, state, itemScope, composer, intValue)
            }
            5 -> {
                val columnScope = p1 as h0.c0_2
                val composer = p2 as i1.n_2
                val intValue = p3 as Int
                val state = third as i1.f3_2
                c3_2.G(first as jg.z_2, second as of.g0_2, state, columnScope, composer, intValue)
            }
            6 -> {
                val scope = p1 as c1
                val composer = p2 as i1.n_2
                val intValue = p3 as Int
                if ((intValue and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // A null result from m() yields no chips, the same as an empty list.
                    for (category in (first as of.h0_2).m() ?: emptyList<String>()) {
                        // A chip is marked selected when its text equals second exactly. Two equal
                        // category strings would therefore both be selected.
                        val selected = (second as String) == category
                        val composerImpl = composer as i1.r_2
                        val onCategorySelect = third as Function1<Any?, Unit>
                        val changed = composerImpl.g(onCategorySelect) or composerImpl.g(category)
                        var onClick = composerImpl.M()
                        if (changed || onClick === empty) {
                            // The click callback depends on both category and onCategorySelect, so
                            // a change reported by either g call rebuilds it.
                            onClick = h2_2(1, category, onCategorySelect)
                            composerImpl.h0(onClick)
                        }
                        e1.u2_2.c(selected, onClick as Function0<Unit>,
                            q1.n_2.c(1454043786, composerImpl, ah.i_2(category, 6)), null, false, null, null, null,
                            null, null, composerImpl, 384, 4088)
                    }
                }
                Unit
            }
            7 -> {
                val scrollBehavior = p1 as of_2
                val composer = p2 as i1.n_2
                val intValue = p3 as Int
                cg.w0_2.h(first as fg.y0, second as Navigator, third as e1_2, scrollBehavior, composer, intValue)
            }
            8 -> {
                val rowScope = p1 as h0.l2_2
                val composer = p2 as i1.n_2
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if ((composer as i1.r_2).g(rowScope)) 4 else 2
                }
                if ((intValue and 0x13) == 18 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else if ((third as i1.f3_2).value as Boolean) {
                    val composerImpl = composer as i1.r_2
                    composerImpl.X(-1335557602)
                    (first as Function3<Any?, Any?, Any?, Any?>).invoke(rowScope, composerImpl, intValue and 0xe)
                    composerImpl.q(false)
                } else {
                    val composerImpl = composer as i1.r_2
                    composerImpl.X(-1335501368)
                    (second as Function3<Any?, Any?, Any?, Any?>).invoke(rowScope, composerImpl, intValue and 0xe)
                    composerImpl.q(false)
                }
                Unit
            }
            9 -> {
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as i1.n_2
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if ((composer as i1.r_2).i(innerTextField)) 4 else 2
                }
                if ((intValue and 0x13) == 18 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    val defaults = je_2.a
                    val placeholder = q1.n_2.c(-1526964317, composer, m3_2(24))
                    val container = dc.e_2.k_2
                    // The flags for defaults.b shift bits 1 to 3 of intValue up by three into bits
                    // 4 to 6. For example, intValue 4 gives 32, combined with 0x6000d80, while the
                    // other two flag words are constants.
                    defaults.b(first as String, innerTextField, true, second as i3.k0_2, third as g0.n_2, false,
                        placeholder, null, null, null, container, composer,
                        ((intValue shl 3) and 0x70) or 0x6000d80, 113246208, 130752)
                }
                Unit
            }
            10 -> {
                val scope = p1 as h0.c0_2
                val composer = p2 as i1.n_2
                val intValue = p3 as Int
                if ((intValue and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    (first as ok.f_2<Pair<lc.i_2, String>>).map { pair ->
                        val mode = pair.first
                        // The label becomes the item text through ah.i_2. The mode enters the
                        // change check through its ordinal.
                        val label = pair.second
                        val text = q1.n_2.c(1248312078, composer, ah.i_2(label, 7))
                        val composerImpl = composer as i1.r_2
                        val onSelect = second as Function1<Any?, Unit>
                        // Passing mode.ordinal to e means the callback is rebuilt when the pair at
                        // this position changes its mode, even if the two callbacks stay the same.
                        val changed = composerImpl.g(onSelect) or composerImpl.e(mode.ordinal)
                        val onDismiss = third as Function0<Unit>
                        val changedAll = changed or composerImpl.g(onDismiss)
                        var onClick = composerImpl.M()
                        if (changedAll || onClick === empty) {
                            // The callback is built by ac.n_2 from onSelect, mode and onDismiss
                            // with the code 5. The same ac.n_2 is used with code 16 in
                            // renderFlowRow.
                            onClick = ac.n_2(onSelect, mode, onDismiss, 5)
                            composerImpl.h0(onClick)
                        }
                        e1.s_2.b(text, onClick as Function0<Unit>, null, null, false, null, null, composerImpl, 6, 508)
                    }
                }
                Unit
            }
            11 -> {
                val scrollBehavior = p1 as of_2
                val composer = p2 as i1.n_2
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if ((composer as i1.r_2).g(scrollBehavior)) 4 else 2
                }
                if ((intValue and 0x13) == 18 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // third is wrapped by bc.j and q1.n_2.c into the actions block, and first
                    // supplies the title string.
                    val actions = q1.n_2.c(784287041, composer, bc.j(third as q1.m_2, 1))
                    dc.e_2.c(first as String, null, null, null, second as Function0<Unit>, null, actions, 0, null, null,
                        scrollBehavior, composer, 1572864, intValue and 0xe, 942)
                }
                Unit
            }
            12 -> {
                val scrollBehavior = p1 as of_2
                val composer = p2 as i1.n_2
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if ((composer as i1.r_2).g(scrollBehavior)) 4 else 2
                }
                if ((intValue and 0x13) == 18 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // The title comes from field a of first. second is passed as a Function1,
                    // while third feeds fc.c_2 for the actions block.
                    val title = (first as qg.n_2).a
                    val navigationIcon = fc.a_2.a
                    val actions = q1.n_2.c(-1655687467, composer, fc.c_2(third as Function1<Any?, Unit>, 0))
                    dc.e_2.q(title, second as Function1<Any?, Unit>, null, navigationIcon, null, false, null, null,
                        actions, scrollBehavior, null, null, composer, 805309440, intValue and 0xe, 6644)
                }
                Unit
            }
            13 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as i1.n_2
                val intValue = p3 as Int
                if ((intValue and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    val colors = e1.y2_2.a
                    val composerImpl = composer as i1.r_2
                    // The chain starts at baseModifier, applies a_2.b with color n from the color
                    // object and b2.t0_2.a_4, then a_2.n with 8f.
                    val background = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.a_2.b(baseModifier, (composerImpl.l(colors) as e1.w2_2).n,
                            b2.t0_2.a_4), 8f)
                    val rowMeasurePolicy = h0.i2_2.b(h0.p_2.a, u1.b_2.j, composer, 0)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = u1.a_2.c(composer, background)
                    val constructor = t2.k.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, rowMeasurePolicy, t2.k.f)
                    i1.e_2.H(composer, localMap, t2.k.e)
                    val setCompositeKeyHash = t2.k.g
                    if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                        v.a_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.e_2.H(composer, materialized, t2.k.d)
                    val onlineCount = fg.z0_2.g
                    // The first button gets first as its click handler and fg.z0_2.g as its
                    // content.
                    ca_2.r(first as Function0<Unit>, null, false, null, null, null, onlineCount, composer, 805306368,
                        510)
                    if (!(1.0f > 0.0)) {
                        val message = l5.p1_2.k("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    // A spacer with weight 1.0f sits between the two buttons. The weight guard
                    // above always passes for this constant.
                    h0.f_2.b(composer, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
                    val onFirstAction = second as Function0<Unit>
                    val changedFirst = composerImpl.g(onFirstAction)
                    val onSecondAction = third as Function0<Unit>
                    val changed = changedFirst or composerImpl.g(onSecondAction)
                    var onClick = composerImpl.M()
                    // The second button's callback combines second and third through bd.c0_2 with
                    // the code 3. It is rebuilt when g reports a change for either one.
                    if (changed || onClick === empty) {
                        onClick = bd.c0_2(onFirstAction, onSecondAction, 3)
                        composerImpl.h0(onClick)
                    }
                    sp.k.a(onClick as Function0<Unit>, null, null, false, null, null, null, null, null, fg.z0_2.h,
                        composer, 0, 1022)
                    // q(true) closes the row opened above. ca_2.m is therefore emitted after the
                    // row, not inside it.
                    composerImpl.q(true)
                    ca_2.m(0f, 0, 7, 0L, composer, null)
                }
                Unit
            }
            14 -> {
                val paddingValues = p1 as h0.z1_2
                val composer = p2 as i1.n_2
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if ((composer as i1.r_2).g(paddingValues)) 4 else 2
                }
                if ((intValue and 0x13) == 18 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // Starts from d_2.c padded by paddingValues, then a_2.p with 24f, then a_2.r
                    // with a value obtained from a.b_2.p. The result becomes the outer column's
                    // modifier.
                    val contentModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.d_2.c, paddingValues)
                    val horizontalPadding = 24f
                    val scrollModifier = a.b_2.r(
                        androidx.compose.foundation.layout.a_2.p(contentModifier, horizontalPadding, 0f, 2),
                        a.b_2.p(composer))
                    // The outer column spaces its children by 24f and aligns them with u1.b_2.m.
                    // The nested lists below reuse that alignment.
                    val columnSpacing = h0.p_2.g(horizontalPadding)
                    val start = u1.b_2.m
                    val columnMeasurePolicy = h0.a0_2.a(columnSpacing, start, composer, 6)
                    val composerImpl = composer as i1.r_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = u1.a_2.c(composer, scrollModifier)
                    val constructor = t2.k.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    val setMeasurePolicy = t2.k.f
                    i1.e_2.H(composer, columnMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = t2.k.e
                    i1.e_2.H(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = t2.k.g
                    if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                        v.a_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = t2.k.d
                    i1.e_2.H(composer, materialized, setModifier)
                    val largeSpacing = 16f
                    // The icon modifier is derived from baseModifier with 16f and 1.0f by
                    // v.a_2.o's sibling call v.a_2.n, and the icon is tinted with color y.
                    val iconModifier = v.a_2.n(baseModifier, largeSpacing, composer, baseModifier, 1.0f)
                    val colors = e1.y2_2.a
                    ca_2.f(iconModifier, null, e1.r1_2.a((composerImpl.l(colors) as e1.w2_2).y, composer, 0), null,
                        null, fh.e_2.a, composer, 196614, 26)
                    val warningStyle = (composerImpl.l(rf_2.a) as qf_2).h
                    // Fixed heading text in the h style with h3.j.p, emitted before the list of
                    // fixed lines.
                    ue_2.b("\u6ce8\u9500\u8d26\u53f7\u540e\uff0c\u4ee5\u4e0b\u6570\u636e\u5c06\u88ab\u6c38\u4e45\u5220\u9664\uff1a",
                        null, 0L, 0L, null, h3.j.p, null, 0L, null, null, 0L, 0, false, 0, 0, null, warningStyle,
                        composer, 196614, 0, 65502)
                    val itemSpacing = 8f
                    // The five fixed lines go into their own column with 8f spacing, so this
                    // column is nested inside the 24f outer column.
                    val listMeasurePolicy = h0.a0_2.a(h0.p_2.g(itemSpacing), start, composer, 6)
                    val listKeyHash = composerImpl.P
                    val listLocalMap = composerImpl.n()
                    val listModifier = u1.a_2.c(composer, baseModifier)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, listMeasurePolicy, setMeasurePolicy)
                    i1.e_2.H(composer, listLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.M() != listKeyHash) {
                        v.a_2.o(listKeyHash, composerImpl, listKeyHash, setCompositeKeyHash)
                    }
                    i1.e_2.H(composer, listModifier, setModifier)
                    composerImpl.X(799294358)
                    // Each line reads its style and color again on every pass of the loop.
                    for (line in listOf("\u2022 \u4e2a\u4eba\u8d44\u6599\u548c\u8d26\u53f7\u4fe1\u606f",
                        "\u2022 \u4e66\u5e01\u3001\u91d1\u5e01\u3001\u6708\u7968\u7b49\u865a\u62df\u8d44\u4ea7",
                        "\u2022 \u9605\u8bfb\u8bb0\u5f55\u548c\u6536\u85cf\u4e66\u7c4d",
                        "\u2022 VIP\u4f1a\u5458\u6743\u76ca", "\u2022 \u6240\u6709\u8d2d\u4e70\u8bb0\u5f55")) {
                        val lineStyle = (composerImpl.l(rf_2.a) as qf_2).k
                        ue_2.b(line, null, (composerImpl.l(e1.y2_2.a) as e1.w2_2).s, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, lineStyle, composer, 0, 0, 65530)
                    }
                    // q(false) closes the X(799294358) key, and q(true) then closes the nested
                    // column. These two calls must stay in this order.
                    composerImpl.q(false)
                    composerImpl.q(true)
                    val reasonTitleStyle = (composerImpl.l(rf_2.a) as qf_2).h
                    ue_2.b("\u8bf7\u9009\u62e9\u6ce8\u9500\u539f\u56e0\uff08\u53ef\u9009\uff09\uff1a", null, 0L, 0L,
                        null, h3.j.p, null, 0L, null, null, 0L, 0, false, 0, 0, null, reasonTitleStyle, composer,
                        196614, 0, 65502)
                    // The reasons column uses h0.p_2.c as its arrangement, and each reason gets a
                    // row aligned with centerVertically.
                    val reasonsMeasurePolicy = h0.a0_2.a(h0.p_2.c, start, composer, 0)
                    val reasonsKeyHash = composerImpl.P
                    val reasonsLocalMap = composerImpl.n()
                    val reasonsModifier = u1.a_2.c(composer, baseModifier)
                    val reasonsConstructor = t2.k.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(reasonsConstructor)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, reasonsMeasurePolicy, t2.k.f)
                    i1.e_2.H(composer, reasonsLocalMap, t2.k.e)
                    val reasonsSetKeyHash = t2.k.g
                    if (composerImpl.O || composerImpl.M() != reasonsKeyHash) {
                        v.a_2.o(reasonsKeyHash, composerImpl, reasonsKeyHash, reasonsSetKeyHash)
                    }
                    i1.e_2.H(composer, reasonsModifier, t2.k.d)
                    composerImpl.X(-1572070869)
                    for (reason in listOf("\u4e0d\u518d\u4f7f\u7528\u6b64\u5e94\u7528",
                        "\u9690\u79c1\u5b89\u5168\u8003\u8651", "\u4f7f\u7528\u4f53\u9a8c\u4e0d\u4f73",
                        "\u5176\u4ed6\u539f\u56e0")) {
                        val rowMeasurePolicy = h0.i2_2.b(h0.p_2.a, centerVertically, composer, 48)
                        val rowKeyHash = composerImpl.P
                        val rowLocalMap = composerImpl.n()
                        val rowModifier = u1.a_2.c(composer, baseModifier)
                        val rowConstructor = t2.k.b
                        composerImpl.b0()
                        if (composerImpl.O) {
                            composerImpl.m(rowConstructor)
                        } else {
                            composerImpl.k0()
                        }
                        i1.e_2.H(composer, rowMeasurePolicy, t2.k.f)
                        i1.e_2.H(composer, rowLocalMap, t2.k.e)
                        val rowSetKeyHash = t2.k.g
                        if (composerImpl.O || composerImpl.M() != rowKeyHash) {
                            v.a_2.o(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash)
                        }
                        i1.e_2.H(composer, rowModifier, t2.k.d)
                        val selectedReason: i1.f3_2 = third as e1_2
                        // A null value selects no reason. Only an exact string match selects one,
                        // so at most one of the four distinct reasons is selected at a time.
                        val selected = (selectedReason.value as String?) == reason
                        val changed = composerImpl.g(reason)
                        var onClick = composerImpl.M()
                        if (changed || onClick === empty) {
                            // The callback is built from the reason and the third state with the
                            // code 4, and is cached per row. Only g(reason) is checked, not the
                            // state.
                            onClick = eu.kanade.tachiyomi.util.system.n_2(4, reason, selectedReason)
                            composerImpl.h0(onClick)
                        }
                        aa_2.a(selected, onClick as Function0<Unit>, null, false, null, composer, 0)
                        ue_2.b(reason, androidx.compose.foundation.layout.a_2.r(baseModifier, itemSpacing, 0f, 0f, 0f, 14),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0,
                            131068)
                        // q(true) closes each row inside the loop. After the loop, q(false) closes
                        // the X(-1572070869) key and q(true) closes the reasons column.
                        composerImpl.q(true)
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                    val inputState = second as e1_2
                    val value = inputState.value as String
                    val fieldModifier = androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f)
                    // The value-change callback is built by bd.m_2 from inputState with the code 6
                    // only when M() returns the marker. No change check follows, so a stored
                    // callback is reused as is.
                    var onValueChange = composerImpl.M()
                    if (onValueChange === empty) {
                        onValueChange = bd.m_2(inputState, 6)
                        composerImpl.h0(onValueChange)
                    }
                    e9_2.b(value, onValueChange as Function1<Any?, Unit>, fieldModifier, false, false, null, fh.e_2.b,
                        null, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573296, 0,
                        0, 8388536)
                    h0.f_2.b(composer, androidx.compose.foundation.layout.d_2.f(baseModifier, largeSpacing))
                    // The confirm button is enabled only once the text field holds some input.
                    val enabled = (inputState.value as String).length > 0
                    val buttonColors = e1.h1_2.a((composerImpl.l(e1.y2_2.a) as e1.w2_2).w, 0L, 0L, 0L, composer, 14)
                    val buttonModifier = androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f)
                    // first is the confirm action, and it is disabled while second holds the empty
                    // string. For example, "a" gives length 1 and enables it.
                    ca_2.d(first as Function0<Unit>, buttonModifier, enabled, null, buttonColors, null, null, null,
                        fh.e_2.c, composer, 805306416, 488)
                    h0.f_2.b(composer, androidx.compose.foundation.layout.d_2.f(baseModifier, largeSpacing))
                    // Closes the outer column. Three node blocks opened with b0 in this branch are
                    // closed by q(true) before this point.
                    composerImpl.q(true)
                }
                Unit
            }
            15 -> {
                val paddingValues = p1 as h0.z1_2
                val composer = p2 as i1.n_2
                val intValue = p3 as Int
                val model = first as hh.n_2
                val navigator = second as Navigator
                hh.g_2.e(model, third as e1_2, navigator, paddingValues, composer, intValue)
            }
            16 -> {
                val boxScope = p1 as h0.x_2
                val composer = p2 as i1.n_2
                val intValue = p3 as Int
                val state = third as i1.f3_2
                hh.g_2.d(second as Navigator, first as hh.n_2, state, boxScope, composer, intValue)
            }
            17 -> {
                val paddingValues = p1 as h0.z1_2
                val composer = p2 as i1.n_2
                val intValue = p3 as Int
                hh.o_2.b(first as hh.x_2, second as Navigator, third as e1_2, paddingValues, composer, intValue)
            }
            18 -> {
                val boxScope = p1 as h0.x_2
                val composer = p2 as i1.n_2
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if ((composer as i1.r_2).g(boxScope)) 4 else 2
                }
                if ((intValue and 0x13) == 18 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // Aligns baseModifier with u1.b_2.e inside the box scope.
                    val modifier = with(boxScope) { baseModifier.align(u1.b_2.e) }
                    val before = second as String
                    // The picker's starting index comes from second's position in first. With five
                    // entries, position 3 gives 3, while position 0 or absence (indexOf returns
                    // -1) gives 5 / 2 = 2.
                    val messages = first as ok.b_2<String>
                    // Falls back to the middle entry unless the current value sits after the first position.
                    val split = messages.indexOf(before).takeIf { it > 0 } ?: (messages.size / 2)
                    val composerImpl = composer as i1.r_2
                    val onValueSelected = third as Function1<Any?, Unit>
                    val changed = composerImpl.g(onValueSelected) or composerImpl.g(messages)
                    var onSelect = composerImpl.M()
                    if (changed || onSelect === empty) {
                        // id.f_2 receives the handler before the list here, the reverse of its
                        // argument order in renderTwoPanelBox.
                        onSelect = id.f_2(onValueSelected, messages)
                        composerImpl.h0(onSelect)
                    }
                    rp.n_2.H(messages, modifier, split, 0L, onSelect as Function1<Any?, Unit>, null, composerImpl, 0)
                }
                Unit
            }
            19 -> {
                val innerPadding = p1 as h0.z1_2
                val composer = p2 as i1.n_2
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if ((composer as i1.r_2).g(innerPadding)) 4 else 2
                }
                if ((intValue and 0x13) == 18 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // A null result shows ma.c_2.e. A success holding a non-empty list shows the
                    // list, an empty list shows up.b_2.b, and anything else shows an error text.
                    val result = first as Result<*>?
                    if (result == null) {
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(2067638207)
                        ma.c_2.e(0, 0, composerImpl, androidx.compose.foundation.layout.a_2.m(baseModifier, innerPadding))
                        composerImpl.q(false)
                    } else {
                        val composerImpl = composer as i1.r_2
                        composerImpl.X(2067743390)
                        // getOrNull yields null for a failure and for a success that holds null;
                        // both go to the error branch. A success holding a non-list value throws
                        // ClassCastException here.
                        val list = result.getOrNull() as List<*>?
                        if (list != null) {
                            composerImpl.X(2067822068)
                            if (list.isEmpty()) {
                                composerImpl.X(2067856385)
                                val emptyModifier = androidx.compose.foundation.layout.a_2.m(baseModifier, innerPadding)
                                up.b_2.b(qp.a_2.d4, emptyModifier, null, composerImpl, 0, 4)
                                composerImpl.q(false)
                            } else {
                                composerImpl.X(2068014981)
                                val spacing = 12f
                                // The list's padding merges innerPadding with a_2.a(0f, 12f, 1)
                                // through m9.n_2.i0, and items are spaced 12f apart.
                                val contentPadding = m9.n_2.i0(innerPadding,
                                    androidx.compose.foundation.layout.a_2.a(0f, spacing, 1), composerImpl)
                                val arrangement = h0.p_2.g(spacing)
                                val changedList = composerImpl.i(list)
                                val quoteHandler = second as xe.b_2
                                val changed = changedList or composerImpl.i(quoteHandler)
                                val onItemClick = third as Function1<Any?, Unit>
                                val changedAll = changed or composerImpl.g(onItemClick)
                                var content = composerImpl.M()
                                if (changedAll || content === empty) {
                                    // The content callback captures the list, second and third
                                    // with the code 13. It is rebuilt when i reports a change for
                                    // the list or second, or g reports one for third.
                                    content = ae.s1_2(list, quoteHandler, onItemClick, 13)
                                    composerImpl.h0(content)
                                }
                                rp.n_2.v(null, null, contentPadding, arrangement, null, false,
                                    content as Function1<Any?, Unit>, composerImpl, 24576, 107)
                                composerImpl.q(false)
                            }
                            composerImpl.q(false)
                        } else {
                            composerImpl.X(2068536742)
                            val errorModifier = androidx.compose.foundation.layout.a_2.m(baseModifier, innerPadding)
                            val error = result.exceptionOrNull()
                            // A failure without a message, or a success holding null, falls back
                            // to the text that ma.b_2.W resolves for qp.a_2.A2.
                            var message: String? = error?.message
                            if (message == null) {
                                composerImpl.X(482373317)
                                message = ma.b_2.W(qp.a_2.A2, composerImpl)
                            } else {
                                composerImpl.X(482371643)
                            }
                            // This q(false) closes the message X key, and the one after up.b_2.a
                            // closes X(2068536742). The final q(false) closes X(2067743390).
                            composerImpl.q(false)
                            up.b_2.a(message, errorModifier, null, composerImpl, 0, 4)
                            composerImpl.q(false)
                        }
                        composerImpl.q(false)
                    }
                }
                Unit
            }
            20 -> {
                // Returns Unit in every case. When first is the BufferedChannelKt.j marker,
                // nothing is called at all.
                val cause = p1 as Throwable?
                val context = p3 as CoroutineContext?
                // Hands the element back to the channel's undelivered-element handler.
                if (first !== BufferedChannelKt.j) {
                    OnUndeliveredElementKt.callUndeliveredElement((second as BufferedChannel<Any?>).onUndeliveredElement,
                        first, (third as SelectInstance<*>).context)
                }
                Unit
            }
            21 -> {
                val cardScope = p1 as h0.c0_2
                val composer = p2 as i1.n_2
                val intValue = p3 as Int
                if ((intValue and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    // The card content is a column with 20f from a_2.n, 12f spacing and centered
                    // children: an icon, the message text and a row of buttons.
                    val cardModifier = androidx.compose.foundation.layout.a_2.n(baseModifier, 20f)
                    val centerHorizontally = u1.b_2.n
                    val spacing = 12f
                    val columnMeasurePolicy = h0.a0_2.a(h0.p_2.g(spacing), centerHorizontally, composer, 54)
                    val composerImpl = composer as i1.r_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = u1.a_2.c(composer, cardModifier)
                    val constructor = t2.k.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    val setMeasurePolicy = t2.k.f
                    i1.e_2.H(composer, columnMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = t2.k.e
                    i1.e_2.H(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = t2.k.g
                    if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                        v.a_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = t2.k.d
                    i1.e_2.H(composer, materialized, setModifier)
                    val icon = a.a_2.m()
                    val iconModifier = androidx.compose.foundation.layout.d_2.p(baseModifier, 40f)
                    val colors = e1.y2_2.a
                    c7_2.b(icon, null, iconModifier, (composerImpl.l(colors) as e1.w2_2).w, composer, 432, 0)
                    // The text shown is field a of first. The same field decides whether the
                    // second button appears.
                    val errorState = first as lc.q_2
                    val messageStyle = (composerImpl.l(rf_2.a) as qf_2).k
                    val messageColor = (composerImpl.l(colors) as e1.w2_2).z
                    val messageModifier = androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f)
                    // n3.i_2(3) sets the text alignment, and the text fills the width through
                    // d_2.d with 1.0f.
                    val textAlign = n3.i_2(3)
                    ue_2.b(errorState.a, messageModifier, messageColor, 0L, null, null, null, 0L, null, textAlign, 0L,
                        0, false, 0, 0, null, messageStyle, composer, 48, 0, 65016)
                    val buttonsModifier = androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f)
                    // The buttons row reuses the column's constructor and setters, but uses
                    // arrangement h0.p_2.e.
                    val buttonsMeasurePolicy = h0.i2_2.b(h0.p_2.e, centerVertically, composer, 54)
                    val buttonsKeyHash = composerImpl.P
                    val buttonsLocalMap = composerImpl.n()
                    val buttonsMaterialized = u1.a_2.c(composer, buttonsModifier)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, buttonsMeasurePolicy, setMeasurePolicy)
                    i1.e_2.H(composer, buttonsLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.M() != buttonsKeyHash) {
                        v.a_2.o(buttonsKeyHash, composerImpl, buttonsKeyHash, setCompositeKeyHash)
                    }
                    i1.e_2.H(composer, buttonsMaterialized, setModifier)
                    // The first button always appears and runs second.
                    ca_2.o(second as Function0<Unit>, null, false, null, null, null, null, lc.h_2.t, composer,
                        805306368, 510)
                    val message = errorState.a
                    // Messages about login or permissions get an extra action button.
                    if (!message.contains("\u767b\u5f55") && !message.contains("\u6743\u9650")) {
                        // Reached when the message contains neither fixed substring; only an X
                        // call with its own key and q(false) run.
                        composerImpl.X(2116140226)
                        composerImpl.q(false)
                    } else {
                        // Reached when the message contains at least one of the two substrings. A
                        // 12f spacer is followed by a button that runs third.
                        composerImpl.X(2115945143)
                        h0.f_2.b(composer, androidx.compose.foundation.layout.d_2.t(baseModifier, spacing))
                        ca_2.d(third as Function0<Unit>, null, false, null, null, null, null, null, lc.h_2.u, composer,
                            805306368, 510)
                        composerImpl.q(false)
                    }
                    // The first q(true) closes the buttons row and the second closes the card
                    // column, in reverse order of opening.
                    composerImpl.q(true)
                    composerImpl.q(true)
                }
                Unit
            }
            // Kinds 22 to 28 run the private render methods with the same three arguments. Each of
            // those methods reads first, second and third itself.
            22 -> renderFeedCard(p1, p2, p3)
            23 -> renderDropdownMenu(p1, p2, p3)
            24 -> renderFlowRow(p1, p2, p3)
            25 -> renderTwoPanelBox(p1, p2, p3)
            26 -> renderActionSheet(p1, p2, p3)
            27 -> renderHeaderPanel(p1, p2, p3)
            28 -> renderSelectorPanel(p1, p2, p3)
            else -> {
                // Any kind not listed, such as 29 or -1, lands here and expects first as r0.i_2,
                // second as Navigator and third as i0.d0_2.
                val paddingValues = p1 as h0.z1_2
                val composer = p2 as i1.n_2
                val intValue = p3 as Int
                val listState = third as i0.d0_2
                val navigator = second as Navigator
                pc.n1_2.d(first as r0.i_2, listState, navigator, paddingValues, composer, intValue)
            }
        }
    }
}
