/*
 * Bundles three composable bodies behind one Function3. Each constructor stores its arguments into
 * shared fields and sets contentKind; invoke casts the fields back and dispatches on that kind.
 * Kinds 0 and 1 forward to CommunityThreadDetailScreen.renderPullToRefresh and renderThreadBody,
 * passing the stored values plus the call's scope or padding, the composer and the flags. Kind 2
 * builds a list whose top inset follows a bottom sheet's state, remembering both the inset and a
 * ListContentLambda and rebuilding each only when one of its inputs reports a change. The field
 * names fit kind 2; the other constructors store unrelated values in them.
 */
package community2

import cafe.adriel.voyager.navigator.Navigator
import app.community2.ThreadScreenModel
import app.comment.ListContentLambda
import app.dto.CommunityThreadDto
import ro.DisplayMode
import app.cover.ListScreenModel

/**
 * Several composable content lambdas in one class; [contentKind] selects which one runs.
 */
public class ScaffoldContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors: 2 for the bottom-sheet list, 1 for the thread body and 0 for
     * pull-to-refresh. invoke treats any value other than 0 or 1 as 2.
     */
    public val contentKind: Int
    /**
     * Typed Any? because the constructors store different types here: a bottom-sheet state for
     * kind 2 and a ThreadScreenModel for kinds 0 and 1. The other Any? fields work the same way.
     */
    public val scaffoldState: Any?
    public val paddingValues: Any?
    public val listState: i0.d0_2
    /**
     * Together with listState and onSelect, this is one of the few fields with a fixed type; it is
     * passed through unchanged for every kind.
     */
    public val enabled: Boolean
    public val itemList: Any?
    public val model: Any?
    public val onBack: Any?
    public val onClose: Any?
    public val tabList: Any?
    public val primaryTab: Any?
    public val secondaryTab: Any?
    public val onSelect: Function1<*, *>
    /**
     * In kinds 0 and 1, onChange holds a Long?, onContent a Navigator and onLayout a String?,
     * whatever their names suggest.
     */
    public val onChange: Any?
    public val onContent: Any?
    public val onLayout: Any?

    public constructor(
        scaffoldState: e1.f1_2,
        paddingValues: h0.z1_2,
        listState: i0.d0_2,
        enabled: Boolean,
        itemList: List<*>,
        model: ListScreenModel,
        onBack: Function0<*>,
        onClose: Function0<*>,
        tabList: List<*>,
        primaryTab: DisplayMode,
        secondaryTab: DisplayMode,
        onSelect: Function1<*, *>,
        onChange: Function2<*, *, *>,
        onContent: Function4<*, *, *, *, *>,
        onLayout: Function2<*, *, *>,
    ) {
        // For kind 2, each argument goes into the field with the matching name.
        contentKind = 2
        this.scaffoldState = scaffoldState
        this.paddingValues = paddingValues
        this.listState = listState
        this.enabled = enabled
        this.itemList = itemList
        this.model = model
        this.onBack = onBack
        this.onClose = onClose
        this.tabList = tabList
        this.primaryTab = primaryTab
        this.secondaryTab = secondaryTab
        this.onSelect = onSelect
        this.onChange = onChange
        this.onContent = onContent
        this.onLayout = onLayout
    }

    /**
     * In the kind-1 constructor, the names only pick slots: secondaryTab carries a
     * CommunityThreadDto, scaffoldState the ThreadScreenModel, and primaryTab an f3_2 state.
     */
    public constructor(
        listState: i0.d0_2,
        secondaryTab: CommunityThreadDto,
        onChange: Long?,
        onContent: Navigator,
        onSelect: Function1<*, *>,
        scaffoldState: ThreadScreenModel,
        enabled: Boolean,
        primaryTab: i1.f3_2<*>,
        paddingValues: i1.e1_2<*>,
        itemList: i1.e1_2<*>,
        onLayout: String?,
        model: i1.e1_2<*>,
        onBack: i1.e1_2<*>,
        onClose: i1.e1_2<*>,
        tabList: i1.e1_2<*>,
    ) {
        contentKind = 1
        this.listState = listState
        this.secondaryTab = secondaryTab
        this.onChange = onChange
        this.onContent = onContent
        this.onSelect = onSelect
        this.scaffoldState = scaffoldState
        this.enabled = enabled
        this.primaryTab = primaryTab
        this.paddingValues = paddingValues
        this.itemList = itemList
        this.onLayout = onLayout
        this.model = model
        this.onBack = onBack
        this.onClose = onClose
        this.tabList = tabList
    }

    /**
     * The kind-0 constructor uses the same slots as kind 1, except that primaryTab holds an e1_2
     * state; the arguments also arrive in a different order.
     */
    public constructor(
        scaffoldState: ThreadScreenModel,
        paddingValues: i1.e1_2<*>,
        listState: i0.d0_2,
        secondaryTab: CommunityThreadDto,
        onChange: Long?,
        onContent: Navigator,
        onSelect: Function1<*, *>,
        enabled: Boolean,
        itemList: i1.e1_2<*>,
        model: i1.e1_2<*>,
        onLayout: String?,
        onBack: i1.e1_2<*>,
        onClose: i1.e1_2<*>,
        tabList: i1.e1_2<*>,
        primaryTab: i1.e1_2<*>,
    ) {
        contentKind = 0
        this.scaffoldState = scaffoldState
        this.paddingValues = paddingValues
        this.listState = listState
        this.secondaryTab = secondaryTab
        this.onChange = onChange
        this.onContent = onContent
        this.onSelect = onSelect
        this.enabled = enabled
        this.itemList = itemList
        this.model = model
        this.onLayout = onLayout
        this.onBack = onBack
        this.onClose = onClose
        this.tabList = tabList
        this.primaryTab = primaryTab
    }

    /**
     * p1 depends on the kind: padding values for 0, a box scope for 1, and unused for 2. p2 is the
     * composer, and p3 must be an Int or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (contentKind) {
            0 -> {
                val padding = p1 as h0.z1_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                // The stored values are cast back in the kind-0 constructor's order, with the
                // padding, composer and flags appended.
                CommunityThreadDetailScreen.renderPullToRefresh(
                    scaffoldState as ThreadScreenModel,
                    paddingValues as i1.e1_2<*>,
                    listState,
                    secondaryTab as CommunityThreadDto,
                    onChange as Long?,
                    onContent as Navigator,
                    onSelect,
                    enabled,
                    itemList as i1.e1_2<*>,
                    model as i1.e1_2<*>,
                    onLayout as String?,
                    onBack as i1.e1_2<*>,
                    onClose as i1.e1_2<*>,
                    tabList as i1.e1_2<*>,
                    primaryTab as i1.e1_2<*>,
                    padding,
                    composer,
                    changed,
                )
            }
            1 -> {
                val boxScope = p1 as h0.x_2
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                // Same pattern in kind 1's order, with the box scope appended instead of padding.
                CommunityThreadDetailScreen.renderThreadBody(
                    listState,
                    secondaryTab as CommunityThreadDto,
                    onChange as Long?,
                    onContent as Navigator,
                    onSelect,
                    scaffoldState as ThreadScreenModel,
                    enabled,
                    primaryTab as i1.f3_2<*>,
                    paddingValues as i1.e1_2<*>,
                    itemList as i1.e1_2<*>,
                    onLayout as String?,
                    model as i1.e1_2<*>,
                    onBack as i1.e1_2<*>,
                    onClose as i1.e1_2<*>,
                    tabList as i1.e1_2<*>,
                    boxScope,
                    composer,
                    changed,
                )
            }
            else -> {
                val composer = p2 as i1.n_2
                val changed = p3 as Int
                // For example, changed = 16 masks to 16, so when D() is true only Q() runs. With
                // changed = 17 or 0 the result is 17 or 0, and the list is built.
                if ((changed and 0x11) == 16 && (composer as i1.r_2).D()) {
                    (composer as i1.r_2).Q()
                } else {
                    val bottomSheetState = scaffoldState as e1.f1_2
                    // currentValue and targetValue are read here only for the change check by
                    // ordinal; the inset decision below reads the sheet state again.
                    val currentValue = bottomSheetState.a.a()
                    val sheetState = bottomSheetState.a
                    val targetValue = sheetState.b.h.value as e1.hb_2
                    val composerImpl = composer as i1.r_2
                    val padding = paddingValues as h0.z1_2
                    val paddingChanged = composerImpl.g(padding)
                    // A change in either sheet value's ordinal, or a change in padding, recomputes
                    // the stored inset; otherwise the stored o3.e_2 is reused.
                    val topPaddingInvalid = composerImpl.e(currentValue.ordinal) or paddingChanged or
                        composerImpl.e(targetValue.ordinal)
                    var topPadding = composerImpl.M()
                    val empty = i1.m_2.a
                    if (topPaddingInvalid || topPadding === empty) {
                        val expanded = e1.hb_2.Expanded
                        // The list is only pushed down while the sheet is (or is going to be) expanded.
                        val top = if (sheetState.a() != expanded && (sheetState.b.h.value as e1.hb_2) != expanded) {
                            0f
                        } else {
                            // For example, if the current value is not Expanded but the target is,
                            // top = padding.d(); if neither is Expanded, top = 0f.
                            padding.d()
                        }
                        topPadding = o3.e_2(top)
                        composerImpl.h0(topPadding)
                    }
                    val topInset = (topPadding as o3.e_2).e
                    // Only topInset varies between calls; the other three float offsets are fixed
                    // at 0.
                    val listModifier = androidx.compose.foundation.layout.a_2.r(
                        androidx.compose.foundation.layout.d_2.d(u1.n_2.e, 1.0f),
                        0.0f,
                        topInset,
                        0.0f,
                        0.0f,
                        13,
                    )
                    val contentEnabled = enabled
                    // Twelve inputs feed invalid: enabled through h, the two lists through i, the
                    // two modes by ordinal through e, and the model and six function values
                    // through g. Any one of them reporting a change rebuilds ListContentLambda.
                    var invalid = composerImpl.h(contentEnabled)
                    val items = itemList as List<*>
                    invalid = invalid or composerImpl.i(items)
                    val listModel = model as ListScreenModel
                    invalid = invalid or composerImpl.g(listModel)
                    val backAction = onBack as Function0<*>
                    invalid = invalid or composerImpl.g(backAction)
                    val closeAction = onClose as Function0<*>
                    invalid = invalid or composerImpl.g(closeAction)
                    val tabs = tabList as List<*>
                    invalid = invalid or composerImpl.i(tabs)
                    val primary = primaryTab as DisplayMode
                    invalid = invalid or composerImpl.e(primary.ordinal)
                    val secondary = secondaryTab as DisplayMode
                    invalid = invalid or composerImpl.e(secondary.ordinal)
                    val select = onSelect
                    invalid = invalid or composerImpl.g(select)
                    val change = onChange as Function2<*, *, *>
                    invalid = invalid or composerImpl.g(change)
                    val content = onContent as Function4<*, *, *, *, *>
                    invalid = invalid or composerImpl.g(content)
                    val layout = onLayout as Function2<*, *, *>
                    invalid = invalid or composerImpl.g(layout)
                    var listContent = composerImpl.M()
                    if (invalid || listContent === empty) {
                        listContent = ListContentLambda(
                            listModel,
                            tabs,
                            items,
                            primary,
                            secondary,
                            select,
                            change,
                            content,
                            layout,
                            contentEnabled,
                            backAction,
                            closeAction,
                            0,
                        )
                        composerImpl.h0(listContent)
                    }
                    // Receives the remembered ListContentLambda as its Function1, so it gets a new
                    // instance only after one of those twelve inputs changes.
                    b1.e_2.d(
                        listModifier,
                        listState,
                        null,
                        null,
                        null,
                        null,
                        false,
                        listContent as Function1<*, *>,
                        composerImpl,
                        0,
                        252,
                    )
                }
                // Kind 2 returns Unit; kinds 0 and 1 return whatever their render call returns.
                Unit
            }
        }
    }
}
