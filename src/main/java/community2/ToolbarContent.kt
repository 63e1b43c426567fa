/*
 * Provides the composable body for several toolbar pieces through one three-argument callable,
 * where kind picks the body: a query menu (0), search or clear buttons followed by the caller's
 * row content (1), a menu with an optional middle entry (2), a comment menu (3), and display-mode
 * actions with a dropdown (4 and any other value). The constructors fill six shared fields whose
 * meaning changes with kind, and invoke casts them back, so a field of the wrong type fails only
 * at composition. Each branch takes the Composer as p2 and an Int of flags as p3, and only kind 1
 * also uses p1, as its RowScope. Menu callbacks are wrapped in small action objects that are
 * stored and rebuilt only when one of their inputs is flagged or nothing has been stored yet.
 */
package community2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import appbar.AppBarAction
import app.ui2.AppBarComponents
import appbar.AppBarOverflowAction
import b2.c1
import callbacks.CommentCallbackAction
import comments.CommentLambda
import comments.CommentUiModel
import app.comment.Downloader
import display.DisplayMode
import display.ListDisplayMode
import app.lambdas.cf_2
import app.lambdas.df_2
import app.lambdas.s_2
import i18n.StringResources
import labels.CheckedLabel
import menu.MenuLabels
import selection.SelectionMenuContent
import source.StateAction
import strings.StringIds
import toolbar.CallbackWrapper
import toolbar.ClearQueryButton
import toolbar.DismissingMenuAction
import toolbar.SearchButton
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

// Composable content for toolbars and their dropdown menus; the kind selects which one.
class ToolbarContent : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Branch selector for invoke. The first three constructors fix it to 2, 1 and 4, so kinds 0
     * and 3 come only from the last constructor.
     */
    val kind: Int
    /**
     * Depends on kind: the first menu callback in kind 2, the marker passed to ClearQueryButton in
     * kind 1, the DisplayMode in kind 4, and the two-argument item callback in kinds 0 and 3.
     */
    val target: Any?
    val holder: Any?
    val action: Function<*>
    /**
     * Depends on kind: the MutableState shared by the menu actions in kinds 0, 2, 3 and 4, or the
     * q1.m_2 row content invoked after the search buttons in kind 1.
     */
    val content: Any?
    val extra: Boolean

    /**
     * Kind 2 constructor. A null holder drops the optional middle menu entry, and extra only feeds
     * that entry's CheckedLabel.
     */
    constructor(target: Function0<*>, holder: Function0<*>?, action: Function0<*>, content: MutableState<*>, extra: Boolean) {
        kind = 2
        this.target = target
        this.holder = holder
        this.action = action
        this.content = content
        this.extra = extra
    }

    /**
     * Kind 1 constructor. holder is the current query, null when there is none, and extra decides
     * whether any search or clear button is drawn.
     */
    constructor(action: Function1<*, *>, extra: Boolean, holder: String?, content: q1.m_2, target: z1.p_2) {
        kind = 1
        this.action = action
        this.extra = extra
        this.holder = holder
        this.content = content
        this.target = target
    }

    /**
     * Kind 4 constructor. content must hold a Boolean, since invoke reads it as the dropdown's
     * expanded flag.
     */
    constructor(target: DisplayMode, extra: Boolean, holder: Function0<*>, content: MutableState<*>, action: Function1<*, *>) {
        kind = 4
        this.target = target
        this.extra = extra
        this.holder = holder
        this.content = content
        this.action = action
    }

    /**
     * The only constructor that takes kind directly, used for kinds 0 and 3. holder is the query
     * String for kind 0 and a CommentUiModel for kind 3.
     */
    constructor(extra: Boolean, content: MutableState<*>, target: Function2<*, *, *>, holder: Any?, action: Function1<*, *>, kind: Int) {
        this.kind = kind
        this.extra = extra
        this.content = content
        this.target = target
        this.holder = holder
        this.action = action
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        // Every stored callback below is rebuilt when the value from M equals this marker, so the
        // first composition always creates one.
        val empty = i1.m_2.a
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // The body is bypassed through Q only when the masked flags equal 16 and D() is
                // true; any other combination composes the menu.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).D()) {
                    composer.Q()
                } else {
                    val query = holder as String
                    val state = content as MutableState<*>
                    // With extra false only an empty X/q pair is emitted and the menu shows just
                    // the last entry; with extra true, three QueryMenuAction entries come before
                    // it.
                    if (extra) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.X(660352898)
                        val firstItem = QueryMenuLabels.firstItem
                        val onMenuAction = target as Function2<*, *, *>
                        // State, callback and query are all checked, so a change in any one of
                        // them replaces the stored QueryMenuAction with one that captures the new
                        // values.
                        val changedFirst = composerImpl.g(state) or composerImpl.g(onMenuAction) or composerImpl.g(query)
                        var onFirst = composerImpl.M()
                        if (changedFirst || onFirst == empty) {
                            // The trailing index (0 here, 1 and 2 below) is the only difference
                            // between the three entries' actions; all three share onMenuAction,
                            // query and state.
                            onFirst = QueryMenuAction(onMenuAction, query, state, 0)
                            composerImpl.h0(onFirst)
                        }
                        s_2.b(firstItem, onFirst as Function0<*>, null, null, false, null, null, composerImpl, 6, 508)
                        val secondItem = QueryMenuLabels.secondItem
                        val changedSecond = composerImpl.g(state) or composerImpl.g(onMenuAction) or composerImpl.g(query)
                        var onSecond = composerImpl.M()
                        if (changedSecond || onSecond == empty) {
                            onSecond = QueryMenuAction(onMenuAction, query, state, 1)
                            composerImpl.h0(onSecond)
                        }
                        s_2.b(secondItem, onSecond as Function0<*>, null, null, false, null, null, composerImpl, 6, 508)
                        val thirdItem = QueryMenuLabels.thirdItem
                        val changedThird = composerImpl.g(state) or composerImpl.g(onMenuAction) or composerImpl.g(query)
                        var onThird = composerImpl.M()
                        if (changedThird || onThird == empty) {
                            onThird = QueryMenuAction(onMenuAction, query, state, 2)
                            composerImpl.h0(onThird)
                        }
                        s_2.b(thirdItem, onThird as Function0<*>, null, null, false, null, null, composerImpl, 6, 508)
                        composerImpl.q(false)
                    } else {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.X(661069804)
                        composerImpl.q(false)
                    }
                    val lastItem = QueryMenuLabels.lastItem
                    val composerImpl = composer as ComposerImpl
                    val changedLast = composerImpl.g(state)
                    // The last entry wraps action, a one-argument callback, in QueryCallbackAction
                    // instead of using the two-argument target from above.
                    val onQuery = action as Function1<*, *>
                    val changedAny = changedLast or composerImpl.g(onQuery) or composerImpl.g(query)
                    var onLast = composerImpl.M()
                    if (changedAny || onLast == empty) {
                        // QueryCallbackAction gets index 0 and the same query and state as the
                        // optional entries, so its inputs are checked in the same way.
                        onLast = QueryCallbackAction(onQuery, query, state, 0)
                        composerImpl.h0(onLast)
                    }
                    s_2.b(lastItem, onLast as Function0<*>, null, null, false, null, null, composerImpl, 6, 508)
                }
                return Unit
            }
            1 -> {
                val callback = action
                val state = holder
                val value = extra
                val marker = target
                val itemsProvider = p1 as RowScope
                val composer1 = p2 as Composer
                var key1 = p3 as Int
                // When bits 1 and 2 of key1 are both clear, they are filled from g(itemsProvider):
                // 4 if it is true and 2 otherwise, so a key1 of 0 becomes 4 or 2.
                if ((key1 and 6) == 0) {
                    key1 = key1 or if ((composer1 as ComposerImpl).g(itemsProvider)) 4 else 2
                }
                // Mask 19 keeps bits 0, 1 and 4, and the skip needs them to equal 18. For example,
                // key1 18 with D() true skips, while a key1 of 4 from the fill above leaves bit 1
                // clear, so the body always runs.
                if ((key1 and 19) == 18 && (composer1 as ComposerImpl).D()) {
                    composer1.Q()
                } else {
                    val composerImpl = composer1 as ComposerImpl
                    // U with key "search" here is matched by the q(false) after the if-chain, and
                    // U with key "actions" below is matched by the final q(false).
                    composerImpl.U(-1372651979, "search")
                    val onSearch = callback as Function1<*, *>
                    val changed = composerImpl.g(onSearch)
                    var rememberedValue = composerImpl.M()
                    // Only onSearch is an input, so the CallbackWrapper is replaced only when that
                    // callback changes.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = CallbackWrapper(onSearch, 2)
                        composerImpl.h0(rememberedValue)
                    }
                    val onClose = rememberedValue as Function0<*>
                    // There are four outcomes: extra false draws nothing, a null query draws the
                    // search button, a non-empty query draws the clear button, and an empty string
                    // draws nothing.
                    if (!value) {
                        composerImpl.X(397508516)
                        composerImpl.q(false)
                    } else {
                        val query = state as String?
                        if (query != null) {
                            if (query.length > 0) {
                                composerImpl.X(398524045)
                                // The clear button receives onClose together with marker, which
                                // must be a z1.p_2 at this point.
                                df_2.a(cf_2.a(composerImpl), AppBarComponents.clearTooltip, df_2.b(composerImpl), null, false, false, q1.n_2.c(-1380622032, composerImpl, ClearQueryButton(12, onClose, marker as z1.p_2)), composerImpl, 1597488)
                                composerImpl.q(false)
                            } else {
                                composerImpl.X(399471591)
                                composerImpl.q(false)
                            }
                        } else {
                            composerImpl.X(397630346)
                            df_2.a(cf_2.a(composerImpl), AppBarComponents.searchTooltip, df_2.b(composerImpl), null, false, false, q1.n_2.c(27588719, composerImpl, SearchButton(onClose, 5)), composerImpl, 1597488)
                            composerImpl.q(false)
                        }
                    }
                    composerImpl.q(false)
                    composerImpl.U(-1372586217, "actions")
                    (content as q1.m_2).invoke(itemsProvider, composerImpl, key1 and 14)
                    composerImpl.q(false)
                }
                return Unit
            }
            2 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).D()) {
                    composer.Q()
                } else {
                    val firstItem = MenuLabels.firstItem
                    val composerImpl = composer as ComposerImpl
                    val onFirst = target as Function0<*>
                    val changedFirst = composerImpl.g(onFirst)
                    var rememberedFirst = composerImpl.M()
                    val state = content as MutableState<*>
                    // Only onFirst is checked here, not state, so the stored DismissingMenuAction
                    // keeps the state it captured for as long as the callback stays the same.
                    if (changedFirst || rememberedFirst == empty) {
                        rememberedFirst = DismissingMenuAction(onFirst, state, 2)
                        composerImpl.h0(rememberedFirst)
                    }
                    s_2.b(firstItem, rememberedFirst as Function0<*>, null, null, false, null, null, composerImpl, 6, 508)
                    // A null holder skips the middle entry entirely. Otherwise its label is a
                    // CheckedLabel built from extra, and its action uses index 3.
                    val onOptional = holder as Function0<*>?
                    if (onOptional != null) {
                        composerImpl.X(657722737)
                        val optionalLabel = q1.n_2.c(1660604330, composerImpl, CheckedLabel(extra, 12))
                        val changedOptional = composerImpl.g(onOptional)
                        var rememberedOptional = composerImpl.M()
                        if (changedOptional || rememberedOptional == empty) {
                            rememberedOptional = DismissingMenuAction(onOptional, state, 3)
                            composerImpl.h0(rememberedOptional)
                        }
                        s_2.b(optionalLabel, rememberedOptional as Function0<*>, null, null, false, null, null, composerImpl, 6, 508)
                        composerImpl.q(false)
                    } else {
                        composerImpl.X(658139811)
                        composerImpl.q(false)
                    }
                    // The first and last entries always appear; their actions differ only in
                    // callback and index, 2 and 4.
                    val lastItem = MenuLabels.lastItem
                    val onLast = action as Function0<*>
                    val changedLast = composerImpl.g(onLast)
                    var rememberedLast = composerImpl.M()
                    if (changedLast || rememberedLast == empty) {
                        rememberedLast = DismissingMenuAction(onLast, state, 4)
                        composerImpl.h0(rememberedLast)
                    }
                    s_2.b(lastItem, rememberedLast as Function0<*>, null, null, false, null, null, composerImpl, 6, 508)
                }
                return Unit
            }
            3 -> {
                val composer2 = p2 as Composer
                val key2 = p3 as Int
                if ((key2 and 0x11) == 16 && (composer2 as ComposerImpl).D()) {
                    composer2.Q()
                } else {
                    val state = content as MutableState<*>
                    val itemModel = holder as CommentUiModel
                    // As in kind 0, extra gates three CommentLambda entries with indices 0 to 2,
                    // and the final entry is always drawn.
                    if (extra) {
                        val composer12 = composer2 as ComposerImpl
                        composer12.X(-2040299266)
                        val firstItem = Downloader.firstItem
                        val callback = target as Function2<*, *, *>
                        // itemModel is passed through i while state and callback go through g; if
                        // any of them reports true, the entry's CommentLambda is rebuilt.
                        val changed1 = composer12.g(state) or composer12.g(callback) or composer12.i(itemModel)
                        var onDiscard = composer12.M()
                        if (changed1 || onDiscard == empty) {
                            onDiscard = CommentLambda(callback, itemModel, state, 0)
                            composer12.h0(onDiscard)
                        }
                        s_2.b(firstItem, onDiscard as Function0<*>, null, null, false, null, null, composer12, 6, 508)
                        val secondItem = Downloader.secondItem
                        val changed2 = composer12.g(state) or composer12.g(callback) or composer12.i(itemModel)
                        var onReport = composer12.M()
                        if (changed2 || onReport == empty) {
                            onReport = CommentLambda(callback, itemModel, state, 1)
                            composer12.h0(onReport)
                        }
                        s_2.b(secondItem, onReport as Function0<*>, null, null, false, null, null, composer12, 6, 508)
                        val thirdItem = Downloader.thirdItem
                        val changed3 = composer12.g(state) or composer12.g(callback) or composer12.i(itemModel)
                        var onEdit = composer12.M()
                        if (changed3 || onEdit == empty) {
                            onEdit = CommentLambda(callback, itemModel, state, 2)
                            composer12.h0(onEdit)
                        }
                        s_2.b(thirdItem, onEdit as Function0<*>, null, null, false, null, null, composer12, 6, 508)
                        composer12.q(false)
                    } else {
                        val composer12 = composer2 as ComposerImpl
                        composer12.X(-2039486260)
                        composer12.q(false)
                    }
                    val lastItem = Downloader.lastItem
                    val composer13 = composer2 as ComposerImpl
                    val changed4 = composer13.g(state)
                    val onCopy = action as Function1<*, *>
                    val changedAny = changed4 or composer13.g(onCopy) or composer13.i(itemModel)
                    var onChange = composer13.M()
                    if (changedAny || onChange == empty) {
                        // The final entry wraps action, a one-argument callback, in
                        // CommentCallbackAction with index 14, rather than using target.
                        onChange = CommentCallbackAction(onCopy, itemModel, state, 14)
                        composer13.h0(onChange)
                    }
                    s_2.b(lastItem, onChange as Function0<*>, null, null, false, null, null, composer13, 6, 508)
                }
                return Unit
            }
            else -> {
                val composer3 = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer3 as ComposerImpl).D()) {
                    composer3.Q()
                } else {
                    val composerImpl = composer3 as ComposerImpl
                    composerImpl.X(-1529388007)
                    // configs collects the toolbar actions in order: the display-mode toggle
                    // first, then the overflow action when extra is true.
                    val configs = pk.g_2.i.a()
                    val title = StringResources.stringResource(StringIds.displayModeTitle, composerImpl)
                    val mode = target as DisplayMode
                    var icon: h2.f_2?
                    if (mode == ListDisplayMode) {
                        icon = x6.h0_2.a
                        if (icon == null) {
                            // Apart from the name and the path, the only difference between the
                            // two builders is the boolean argument, true here and false below.
                            val builder = h2.e_2("AutoMirrored.Filled.ViewList", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                            val emptyPath = h2.n0_2.a
                            val fill = c1(b2.w_2.b)
                            val path = h2.g_2(0)
                            path.j(3.0f, 14.0f)
                            path.g(4.0f)
                            path.p(-4.0f)
                            path.f(3.0f)
                            path.o(14.0f)
                            path.c()
                            path.j(3.0f, 19.0f)
                            path.g(4.0f)
                            path.p(-4.0f)
                            path.f(3.0f)
                            path.o(19.0f)
                            path.c()
                            path.j(3.0f, 9.0f)
                            path.g(4.0f)
                            path.o(5.0f)
                            path.f(3.0f)
                            path.o(9.0f)
                            path.c()
                            path.j(8.0f, 14.0f)
                            path.g(13.0f)
                            path.p(-4.0f)
                            path.f(8.0f)
                            path.o(14.0f)
                            path.c()
                            v.a_2.s(path, 8.0f, 19.0f, 13.0f, -4.0f)
                            path.f(8.0f)
                            path.o(19.0f)
                            path.c()
                            path.j(8.0f, 5.0f)
                            path.p(4.0f)
                            path.g(13.0f)
                            path.o(5.0f)
                            path.f(8.0f)
                            path.c()
                            h2.e_2.a(builder, path.e, 0, fill)
                            icon = builder.b()
                            x6.h0_2.a = icon
                        }
                    } else {
                        icon = ti.b_2.o
                        if (icon == null) {
                            val builder = h2.e_2("Filled.ViewModule", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val emptyPath = h2.n0_2.a
                            val fill = c1(b2.w_2.b)
                            val path = h2.g_2(0)
                            path.j(14.67f, 5.0f)
                            path.p(6.5f)
                            path.f(9.33f)
                            path.o(5.0f)
                            path.f(14.67f)
                            path.c()
                            path.j(15.67f, 11.5f)
                            path.f(21.0f)
                            path.o(5.0f)
                            path.g(-5.33f)
                            path.o(11.5f)
                            path.c()
                            path.j(14.67f, 19.0f)
                            path.p(-6.5f)
                            path.f(9.33f)
                            path.o(19.0f)
                            path.f(14.67f)
                            path.c()
                            path.j(15.67f, 12.5f)
                            path.o(19.0f)
                            path.f(21.0f)
                            path.p(-6.5f)
                            path.f(15.67f)
                            path.c()
                            path.j(8.33f, 12.5f)
                            path.f(3.0f)
                            path.o(19.0f)
                            path.g(5.33f)
                            path.o(12.5f)
                            path.c()
                            path.j(8.33f, 11.5f)
                            path.o(5.0f)
                            path.f(3.0f)
                            path.p(6.5f)
                            path.f(8.33f)
                            path.c()
                            h2.e_2.a(builder, path.e, 0, fill)
                            icon = builder.b()
                            ti.b_2.o = icon
                        }
                    }
                    var rememberedToggle = composerImpl.M()
                    val state = content as MutableState<*>
                    // Only the empty check guards this, so the StateAction keeps the state from
                    // the first composition even if content later refers to another state.
                    if (rememberedToggle == empty) {
                        rememberedToggle = StateAction(state, 27)
                        composerImpl.h0(rememberedToggle)
                    }
                    val onToggle = rememberedToggle as Function0<*>
                    // The toggle is always the first action, with title from the string resource
                    // and icon from the branch above.
                    configs.add(AppBarAction(title, icon, null, onToggle, false, 20))
                    if (extra) {
                        composerImpl.X(-1568700161)
                        // The overflow entry is added only when extra is true, and it runs holder,
                        // which must then be a Function0.
                        configs.add(AppBarOverflowAction(StringResources.stringResource(StringIds.overflowTitle, composerImpl), holder as Function0<*>))
                        composerImpl.q(false)
                    } else {
                        composerImpl.X(-1568485858)
                        composerImpl.q(false)
                    }
                    composerImpl.q(false)
                    // configs.c() is passed only after both possible actions are in the list, so
                    // the toolbar gets them in toggle-then-overflow order.
                    AppBarComponents.appBarActions(configs.c(), composerImpl, 0)
                    // state must hold a Boolean here; any other value throws during composition.
                    val expanded = state.value as Boolean
                    var rememberedDismiss = composerImpl.M()
                    if (rememberedDismiss == empty) {
                        rememberedDismiss = StateAction(state, 28)
                        composerImpl.h0(rememberedDismiss)
                    }
                    // The dropdown content is SelectionMenuContent for the current mode, built
                    // with action and the same state as the toggle; its second argument is the
                    // stored StateAction with index 28 rather than the toggle's 27.
                    AppBarComponents.appBarDropdownMenu(expanded, rememberedDismiss as Function0<*>, null, 0L, null, null, q1.n_2.c(237515021, composerImpl, SelectionMenuContent(mode, action as Function1<*, *>, state, 11)), composerImpl, 1572912, 60)
                }
                return Unit
            }
        }
    }
}
