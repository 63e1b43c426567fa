/*
 * Supplies three Compose content bodies from one Function3 class, with kind choosing which one
 * runs. Kind 0 adds one bookmark action to an app bar, kind 1 draws a notification status row, and
 * any other kind draws a scanner screen built from ScannerViews. invoke casts its three arguments
 * to a scope, the composer and an Int of change bits. It then either calls only Q(), when the skip
 * test passes, or emits the layout. Every layout node is emitted through the same fixed sequence
 * of composer calls, and each vector icon is built once and kept in a static field shared by all
 * instances. The captured onClick goes unchanged into the app bar action, the row's click handler
 * or the round button.
 */
package app.reader

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import appbar.AppBarAction
import appbar.AppBarActions
import b2.c1
import b2.t0_2
import b2.w_2
import buttons.ButtonContent
import callbacks.ClickCallback
import app.lambdas.c7_2
import app.lambdas.ca_2
import app.lambdas.qf_2
import app.lambdas.rf_2
import app.lambdas.ue_2
import app.lambdas.w2_2
import app.lambdas.y2_2
import h0.a0_2
import h0.c0_2
import h0.i2_2
import h0.l2_2
import h0.p_2
import h0.z1_2
import i1.m_2
import i1.r_2
import l5.p1_2
import resources.Strings
import scanner.ScannerViews
import t2.k
import u1.n_2
import y6.u_2

/**
 * Composable content lambdas selected by [kind]:
 * 0 = app bar bookmark action, 1 = notification permission card, any other = QR scanner screen body.
 */
class NotificationPanelContent(
    @JvmField val enabled: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Secondary constructor for the scanner body. It takes onClick first and enabled second, and
     * fixes kind to 2, which matches neither 0 nor 1 and so reaches the else branch of invoke.
     */
    constructor(onClick: () -> Unit, enabled: Boolean) : this(enabled, onClick, 2)

    /**
     * The casts depend on kind: kind 0 expects an l2_2 scope, kind 1 a c0_2 and any other kind a
     * z1_2, and a mismatched argument fails with ClassCastException. Each branch ends by returning
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // baseModifier is the start of every size, spacer and icon modifier built below, so those
        // modifiers never inherit the row or box modifiers.
        val baseModifier = n_2.e
        when (kind) {
            0 -> {
                val rowScope = p1 as l2_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                // Skip test: the body is replaced by Q() only when the 0x11 bits of changed equal
                // exactly 16 and D() returns true. For example, changed = 0x10 masks to 16 and
                // consults D(), while changed = 0x11 masks to 17 and always builds the action.
                if ((changed and 0x11) == 16 && (composer as r_2).D()) {
                    (composer as r_2).Q()
                } else {
                    val composerImpl = composer as r_2
                    // X(2111673231) opens the branch, and the fourth q(false) before render pairs
                    // with it. Any X added inside must get its own q(false) before that closing
                    // call.
                    composerImpl.X(2111673231)
                    // actions collects exactly one AppBarAction per call, and its c() result is
                    // what AppBarActions.render receives.
                    val actions = pk.g_2.i.a()
                    // The label follows enabled, bookmarkOnLabel when true and bookmarkOffLabel
                    // when false, and is resolved through ma.b_2.W with the composer.
                    val label = ma.b_2.W(if (enabled) Strings.bookmarkOnLabel else Strings.bookmarkOffLabel, composerImpl)
                    var icon: h2.f_2?
                    if (enabled) {
                        // Cached vector icon, built on first use
                        icon = l2.c_2.p
                        // The vector is built from the path commands below only while l2.c_2.p is
                        // null, then stored there. Later calls reuse that object, and because the
                        // field is static the cache is shared by every instance.
                        if (icon == null) {
                            val builder = h2.e_2("Outlined.Bookmark", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val black = w_2.b
                            val fill = c1(black)
                            val path = h2.g_2(0)
                            path.j(17.0f, 3.0f)
                            path.f(7.0f)
                            path.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            path.p(16.0f)
                            path.i(7.0f, -3.0f)
                            path.i(7.0f, 3.0f)
                            path.o(5.0f)
                            path.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                            path.c()
                            h2.e_2.a(builder, path.e, 0, fill)
                            icon = builder.b()
                            l2.c_2.p = icon
                        }
                    } else {
                        // The disabled state caches Outlined.BookmarkBorder in its own field,
                        // a.b_2.p, so toggling enabled never overwrites the other state's icon.
                        icon = a.b_2.p
                        if (icon == null) {
                            val builder = h2.e_2("Outlined.BookmarkBorder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                false, 96)
                            val black = w_2.b
                            val fill = c1(black)
                            val path = v.a_2.i(17.0f, 3.0f, 7.0f, 3.0f)
                            path.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            path.p(16.0f)
                            path.i(7.0f, -3.0f)
                            path.i(7.0f, 3.0f)
                            path.h(19.0f, 5.0f)
                            path.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                            path.c()
                            // A second subpath begins after the first is closed by c(). Both
                            // subpaths end up in path.e and are added to the builder by the single
                            // call below.
                            path.j(17.0f, 18.0f)
                            path.i(-5.0f, -2.18f)
                            path.h(7.0f, 18.0f)
                            path.h(7.0f, 5.0f)
                            path.g(10.0f)
                            path.p(13.0f)
                            path.c()
                            h2.e_2.a(builder, path.e, 0, fill)
                            icon = builder.b()
                            a.b_2.p = icon
                        }
                    }
                    val onClick = this.onClick
                    // The action carries the label and icon chosen by enabled and this instance's
                    // onClick, so pressing it runs the constructor's lambda directly.
                    actions.add(AppBarAction(label, icon, null, onClick, false, 20))
                    // The three X/q(false) pairs below have no calls between them. The final
                    // q(false) closes the opening X, and all of this happens before render reads
                    // the list.
                    composerImpl.X(944510317)
                    composerImpl.q(false)
                    composerImpl.X(944792014)
                    composerImpl.q(false)
                    composerImpl.X(945064504)
                    composerImpl.q(false)
                    composerImpl.q(false)
                    AppBarActions.render(actions.c(), composerImpl, 0)
                }
                return Unit
            }
            1 -> {
                val cardScope = p1 as c0_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                // Same skip test as the bookmark branch: only when changed and 0x11 is 16 and D()
                // returns true does Q() run instead of the row.
                if ((changed and 0x11) == 16 && (composer as r_2).D()) {
                    (composer as r_2).Q()
                } else {
                    val fullWidth = androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f)
                    val composerImpl = composer as r_2
                    // The Kotlin or operator evaluates both sides, so g(onClick) runs even when
                    // h(enabled) already returned true.
                    val stateChanged = composerImpl.h(enabled)
                    val onClick = this.onClick
                    val inputsChanged = stateChanged or composerImpl.g(onClick)
                    // The handler returned by M() is reused unless an input changed or M()
                    // returned m_2.a. In either of those cases a new ClickCallback(enabled,
                    // onClick, 5) is built and passed to h0.
                    var clickHandler = composerImpl.M()
                    if (inputsChanged || clickHandler == m_2.a) {
                        clickHandler = ClickCallback(enabled, onClick, 5)
                        composerImpl.h0(clickHandler)
                    }
                    // The cast is unchecked: the ClickCallback is used where a () -> Unit is
                    // required. The full-width row becomes clickable through c_2.c and is then
                    // padded by 20 through a_2.n.
                    @Suppress("UNCHECKED_CAST")
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.c_2.c(fullWidth, false,
                        null, null, clickHandler as () -> Unit, 7), 20f)
                    val centerVertically = u1.b_2.k
                    val rowPolicy = i2_2.b(p_2.a, centerVertically, composerImpl, 48)
                    // Node emission sequence used by every layout in this file: read P and n(),
                    // materialize the modifier, call b0(), then call m(nodeFactory) when O is true
                    // or k0() otherwise. Finally, policy, locals, hash and modifier are written
                    // through the k setters. The hash is rewritten only when O is true or M()
                    // differs from it.
                    val rowHash = composerImpl.P
                    val rowLocals = composerImpl.n()
                    val rowMaterialized = u1.a_2.c(composerImpl, rowModifier)
                    val nodeFactory = k.b
                    // Each b0() in this branch is matched later by a q(true), the column's first
                    // and then the row's. Any extra node added here needs the same pairing.
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    val setMeasurePolicy = k.f
                    i1.e_2.H(composerImpl, rowPolicy, setMeasurePolicy)
                    val setLocals = k.e
                    i1.e_2.H(composerImpl, rowLocals, setLocals)
                    val setCompositeHash = k.g
                    if (composerImpl.O || composerImpl.M() != rowHash) {
                        v.a_2.o(rowHash, composerImpl, rowHash, setCompositeHash)
                    }
                    val setModifier = k.d
                    i1.e_2.H(composerImpl, rowMaterialized, setModifier)
                    // Same lazy static caching as the bookmark icons. u_2.j holds
                    // Filled.Notifications for the enabled state, and a.a_2.j_2 holds
                    // Filled.NotificationsOff for the disabled state; each is built only while its
                    // field is null.
                    var icon: h2.f_2?
                    if (enabled) {
                        icon = u_2.j
                        if (icon == null) {
                            val builder = h2.e_2("Filled.Notifications", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                                96)
                            val black = w_2.b
                            val fill = c1(black)
                            val path = z0.a_2.a(12.0f, 22.0f)
                            path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            path.g(-4.0f)
                            path.e(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                            path.c()
                            path.j(18.0f, 16.0f)
                            path.p(-5.0f)
                            path.e(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f)
                            path.h(13.5f, 4.0f)
                            path.e(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                            path.m(-1.5f, 0.67f, -1.5f, 1.5f)
                            path.p(0.68f)
                            path.d(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f)
                            path.p(5.0f)
                            path.i(-2.0f, 2.0f)
                            path.p(1.0f)
                            path.g(16.0f)
                            path.p(-1.0f)
                            path.i(-2.0f, -2.0f)
                            path.c()
                            h2.e_2.a(builder, path.e, 0, fill)
                            icon = builder.b()
                            u_2.j = icon
                        }
                    } else {
                        icon = a.a_2.j_2
                        if (icon == null) {
                            val builder = h2.e_2("Filled.NotificationsOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                false, 96)
                            val black = w_2.b
                            val fill = c1(black)
                            // This path holds two subpaths, each closed by c(). Both are collected
                            // in path.e and added with one fill call.
                            val path = v.a_2.i(20.0f, 18.69f, 7.84f, 6.14f)
                            path.h(5.27f, 3.49f)
                            path.h(4.0f, 4.76f)
                            path.i(2.8f, 2.8f)
                            path.p(0.01f)
                            path.e(-0.52f, 0.99f, -0.8f, 2.16f, -0.8f, 3.42f)
                            path.p(5.0f)
                            path.i(-2.0f, 2.0f)
                            path.p(1.0f)
                            path.g(13.73f)
                            path.i(2.0f, 2.0f)
                            path.h(21.0f, 19.72f)
                            path.i(-1.0f, -1.03f)
                            path.c()
                            path.j(12.0f, 22.0f)
                            path.e(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f)
                            path.g(-4.0f)
                            path.e(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f)
                            v.a_2.r(path, 18.0f, 14.68f, 18.0f, 11.0f)
                            path.e(0.0f, -3.08f, -1.64f, -5.64f, -4.5f, -6.32f)
                            path.h(13.5f, 4.0f)
                            path.e(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                            path.m(-1.5f, 0.67f, -1.5f, 1.5f)
                            path.p(0.68f)
                            path.e(-0.15f, 0.03f, -0.29f, 0.08f, -0.42f, 0.12f)
                            path.e(-0.1f, 0.03f, -0.2f, 0.07f, -0.3f, 0.11f)
                            path.g(-0.01f)
                            path.e(-0.01f, 0.0f, -0.01f, 0.0f, -0.02f, 0.01f)
                            path.e(-0.23f, 0.09f, -0.46f, 0.2f, -0.68f, 0.31f)
                            path.e(0.0f, 0.0f, -0.01f, 0.0f, -0.01f, 0.01f)
                            path.h(18.0f, 14.68f)
                            path.c()
                            h2.e_2.a(builder, path.e, 0, fill)
                            icon = builder.b()
                            a.a_2.j_2 = icon
                        }
                    }
                    // The icon is sized 48 through d_2.p. Its tint is field a of the y2_2.a value
                    // when enabled and field w when not, and each read sits in its own X with a
                    // distinct constant closed by q(false).
                    val iconModifier = androidx.compose.foundation.layout.d_2.p(baseModifier, 48f)
                    val iconTint: Long
                    if (enabled) {
                        composerImpl.X(-728549802)
                        iconTint = (composerImpl.l(y2_2.a) as w2_2).a
                        composerImpl.q(false)
                    } else {
                        composerImpl.X(-728548300)
                        iconTint = (composerImpl.l(y2_2.a) as w2_2).w
                        composerImpl.q(false)
                    }
                    // The content-description string is the same in both states; only the icon and
                    // tint change with enabled.
                    c7_2.b(icon, "\u901a\u77e5\u72b6\u6001", iconModifier, iconTint, composerImpl, 432, 0)
                    // A 16 spacer from d_2.t separates the icon from the text column.
                    h0.f_2.b(composerImpl, androidx.compose.foundation.layout.d_2.t(baseModifier, 16f))
                    if (!(1.0f > 0.0)) {
                        val message = p1_2.k("invalid weight ", 1.0f, "; must be greater than zero").toString()
                        throw IllegalArgumentException(message)
                    }
                    // With the constant 1.0f, the check above passes and the clamp keeps 1.0f.
                    // LayoutWeightElement(1.0f, true) then lets the column take the row width left
                    // after the icon and spacer.
                    val weight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE
                    val element = LayoutWeightElement(weight, true)
                    // The column is emitted with the same sequence as the row. It reuses
                    // nodeFactory and the k setters captured there, with policy from p_2.c and
                    // u1.b_2.m.
                    val columnPolicy = a0_2.a(p_2.c, u1.b_2.m, composerImpl, 0)
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.n()
                    val columnMaterialized = u1.a_2.c(composerImpl, element)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composerImpl, columnPolicy, setMeasurePolicy)
                    i1.e_2.H(composerImpl, columnLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != columnHash) {
                        v.a_2.o(columnHash, composerImpl, columnHash, setCompositeHash)
                    }
                    i1.e_2.H(composerImpl, columnMaterialized, setModifier)
                    // Both title and description are fixed strings chosen by enabled. Their colors
                    // also follow enabled: the title uses field q and the description field s when
                    // enabled, and both use field z when disabled.
                    val title = if (enabled) "\u901a\u77e5\u6743\u9650\u5df2\u5f00\u542f"
                    else "\u901a\u77e5\u6743\u9650\u5df2\u5173\u95ed"
                    val typography = rf_2.a
                    val titleStyle = (composerImpl.l(typography) as qf_2).h
                    // fontWeight h3.j.r goes only into the title call; the description leaves that
                    // slot null.
                    val fontWeight = h3.j.r
                    val titleColor: Long
                    if (enabled) {
                        composerImpl.X(1666345986)
                        titleColor = (composerImpl.l(y2_2.a) as w2_2).q
                        composerImpl.q(false)
                    } else {
                        composerImpl.X(1666347625)
                        titleColor = (composerImpl.l(y2_2.a) as w2_2).z
                        composerImpl.q(false)
                    }
                    ue_2.b(title, null, titleColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composerImpl, 196608, 0, 65498)
                    h0.f_2.b(composerImpl, androidx.compose.foundation.layout.d_2.f(baseModifier, 4f))
                    val description = if (enabled) "\u60a8\u5c06\u6536\u5230\u5e94\u7528\u7684\u63a8\u9001\u901a\u77e5"
                    else "\u70b9\u51fb\u524d\u5f80\u7cfb\u7edf\u8bbe\u7f6e\u5f00\u542f\u901a\u77e5\u6743\u9650"
                    val descriptionStyle = (composerImpl.l(typography) as qf_2).k
                    val descriptionColor: Long
                    if (enabled) {
                        composerImpl.X(1666357929)
                        descriptionColor = (composerImpl.l(y2_2.a) as w2_2).s
                        composerImpl.q(false)
                    } else {
                        composerImpl.X(1666359785)
                        descriptionColor = (composerImpl.l(y2_2.a) as w2_2).z
                        composerImpl.q(false)
                    }
                    ue_2.b(description, null, descriptionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, descriptionStyle, composerImpl, 0, 0, 65530)
                    // q(true) here pairs with the column's b0(), so the icon below is a sibling of
                    // the column inside the row, placed after it.
                    composerImpl.q(true)
                    // Only the disabled state draws the 24-size u_2.e() icon tinted with field z.
                    // The enabled branch still opens and closes its own X/q(false) pair, with
                    // nothing drawn between.
                    if (!enabled) {
                        composerImpl.X(-1109285905)
                        c7_2.b(u_2.e(), "\u524d\u5f80\u8bbe\u7f6e",
                            androidx.compose.foundation.layout.d_2.p(baseModifier, 24f), (composerImpl.l(y2_2.a) as w2_2).z,
                            composerImpl, 432, 0)
                        composerImpl.q(false)
                    } else {
                        composerImpl.X(-1109066797)
                        composerImpl.q(false)
                    }
                    // Closes the row node opened before the leading icon.
                    composerImpl.q(true)
                }
                return Unit
            }
            else -> {
                val paddingValues = p1 as z1_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                // Skip test for the scanner body. When the 6 bits of changed are zero, the result
                // of g(paddingValues) is merged in, 4 if true and 2 if false, and skipping then
                // needs the 0x13 bits to equal 18 and D() to return true. Example: changed 0x10
                // with g false gives 0x12 = 18 and consults D(). With g true it gives 0x14, which
                // masks to 16, so the body runs, and changed 0 with g false gives 2, which also
                // runs.
                if (((if ((changed and 6) == 0) changed or (if ((composer as r_2).g(paddingValues)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as r_2).D()
                ) {
                    (composer as r_2).Q()
                } else {
                    // The same fillMaxSize element is reused for the root, the preview and the
                    // frame area.
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(fillMaxSize, paddingValues)
                    val colorSchemeLocal = y2_2.a
                    val composerImpl = composer as r_2
                    val backgroundColor = (composerImpl.l(colorSchemeLocal) as w2_2).p
                    val rectangleShape = t0_2.a_4
                    // The root box is full size, inset by paddingValues and filled with field p of
                    // colorSchemeLocal in rectangleShape. Its children use topStart.
                    val rootModifier = androidx.compose.foundation.a_2.b(paddedModifier, backgroundColor, rectangleShape)
                    val topStart = u1.b_2.a
                    val rootPolicy = h0.u_2.e(topStart, false)
                    val rootHash = composerImpl.P
                    val rootLocals = composerImpl.n()
                    val rootMaterialized = u1.a_2.c(composer, rootModifier)
                    val nodeFactory = k.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    val setMeasurePolicy = k.f
                    i1.e_2.H(composer, rootPolicy, setMeasurePolicy)
                    val setLocals = k.e
                    i1.e_2.H(composer, rootLocals, setLocals)
                    val setCompositeHash = k.g
                    if (composerImpl.O || composerImpl.M() != rootHash) {
                        v.a_2.o(rootHash, composerImpl, rootHash, setCompositeHash)
                    }
                    val setModifier = k.d
                    i1.e_2.H(composer, rootMaterialized, setModifier)
                    // boxScope is only used later to align the bottom column. ScannerViews.preview
                    // is the root's first child and receives the full-size modifier.
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    ScannerViews.preview(fillMaxSize, composer, 6)
                    // edgePadding 48 pads the frame area and is also the fourth padding argument
                    // of the bottom column.
                    val edgePadding = 48f
                    val frameAreaModifier = androidx.compose.foundation.layout.a_2.n(fillMaxSize, edgePadding)
                    // The frame area is a full-size box padded by edgePadding, with its policy
                    // built from u1.b_2.e. Its only child is the frame box below.
                    val centerPolicy = h0.u_2.e(u1.b_2.e, false)
                    val frameAreaHash = composerImpl.P
                    val frameAreaLocals = composerImpl.n()
                    val frameAreaMaterialized = u1.a_2.c(composer, frameAreaModifier)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, centerPolicy, setMeasurePolicy)
                    i1.e_2.H(composer, frameAreaLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != frameAreaHash) {
                        v.a_2.o(frameAreaHash, composerImpl, frameAreaHash, setCompositeHash)
                    }
                    i1.e_2.H(composer, frameAreaMaterialized, setModifier)
                    // 250dp scan window with rounded corners
                    val frameModifier = androidx.compose.foundation.a_2.b(x4.a_2.h(androidx.compose.foundation.layout.d_2.p(baseModifier,
                        250f), o0.g_2.a(16f)), w_2.i, rectangleShape)
                    // The inner frame box reuses topStart and contains nothing but
                    // ScannerViews.frame.
                    val framePolicy = h0.u_2.e(topStart, false)
                    val frameHash = composerImpl.P
                    val frameLocals = composerImpl.n()
                    val frameMaterialized = u1.a_2.c(composer, frameModifier)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, framePolicy, setMeasurePolicy)
                    i1.e_2.H(composer, frameLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != frameHash) {
                        v.a_2.o(frameHash, composerImpl, frameHash, setCompositeHash)
                    }
                    i1.e_2.H(composer, frameMaterialized, setModifier)
                    ScannerViews.frame(composer, 0)
                    // These two q(true) calls pair with the frame box and then the frame-area box.
                    // The bottom column that follows is therefore a child of the root again.
                    composerImpl.q(true)
                    composerImpl.q(true)
                    // The bottom column fills the width through d_2.d(…, 1.0f), is aligned through
                    // boxScope with u1.b_2.h, and gets edgePadding only in the fourth slot of
                    // a_2.r.
                    val bottomModifier = androidx.compose.foundation.layout.a_2.r(boxScope.align(androidx.compose.foundation.layout.d_2.d(baseModifier,
                        1.0f), u1.b_2.h), 0.0f, 0.0f, 0.0f, edgePadding, 7)
                    val centerHorizontally = u1.b_2.n
                    val columnPolicy = a0_2.a(p_2.c, centerHorizontally, composer, 48)
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.n()
                    val columnMaterialized = u1.a_2.c(composer, bottomModifier)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, columnPolicy, setMeasurePolicy)
                    i1.e_2.H(composer, columnLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != columnHash) {
                        v.a_2.o(columnHash, composerImpl, columnHash, setCompositeHash)
                    }
                    i1.e_2.H(composer, columnMaterialized, setModifier)
                    // The hint text uses field q and the k style, with n3.i_2(3) passed in its
                    // tenth slot. A 32 spacer from d_2.f follows it before the button.
                    val hintColor = (composerImpl.l(colorSchemeLocal) as w2_2).q
                    val hintStyle = (composerImpl.l(rf_2.a) as qf_2).k
                    ue_2.b("\u5c06\u4e8c\u7ef4\u7801\u653e\u5165\u6846\u5185\uff0c\u5373\u53ef\u81ea\u52a8\u626b\u63cf",
                        null, hintColor, 0L, null, null, null, 0L, null, n3.i_2(3), 0L, 0, false, 0, 0, null, hintStyle,
                        composer, 6, 0, 65018)
                    h0.f_2.b(composer, androidx.compose.foundation.layout.d_2.f(baseModifier, 32f))
                    // The round button is sized 56, filled with a color chosen by enabled and
                    // shaped with o0.g_2.a.
                    val buttonSize = androidx.compose.foundation.layout.d_2.p(baseModifier, 56f)
                    val buttonColor: Long
                    // Unlike the earlier color branches, both X calls here share the single
                    // q(false) after the if/else. Enabled reads field c, while disabled passes
                    // field G with 0.8f to w_2.b.
                    if (enabled) {
                        composerImpl.X(2142099412)
                        buttonColor = (composerImpl.l(colorSchemeLocal) as w2_2).c
                    } else {
                        composerImpl.X(2142101655)
                        buttonColor = w_2.b((composerImpl.l(colorSchemeLocal) as w2_2).G, 0.8f)
                    }
                    composerImpl.q(false)
                    val buttonModifier = androidx.compose.foundation.a_2.b(buttonSize, buttonColor, o0.g_2.a)
                    // ButtonContent(enabled, 15) is wrapped by q1.n_2.c and passed as the content
                    // of ca_2.n. That call receives this.onClick, so pressing the button runs the
                    // constructor's lambda.
                    val buttonContent = q1.n_2.c(866501985, composer, ButtonContent(enabled, 15))
                    ca_2.n(this.onClick, buttonModifier, false, null, buttonContent, composer, 196608, 28)
                    // Closes the bottom column and then the root box, matching the two remaining
                    // b0() calls of this branch.
                    composerImpl.q(true)
                    composerImpl.q(true)
                }
                return Unit
            }
        }
    }
}
