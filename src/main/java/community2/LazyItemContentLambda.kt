/*
 * Renders one reply row from the items list. invoke takes an item scope, an index, a composer and
 * change flags, and either calls only Q() or builds the row. The row is a column holding a box
 * that ListItemUpdates fills with the reply, its highlight and staff flags, and seven action
 * objects, followed by TagChips. Each action is kept through the composer's M()/h0 slots and is
 * rebuilt only when the value it captures is reported changed, or when the slot still holds the
 * empty marker.
 */
package community2

import cafe.adriel.voyager.navigator.Navigator
import app.community2.CommunityThreadDetailState
import app.community2.ThreadScreenModel
import kotlin.jvm.internal.Lambda
import app.dto.CommunityReplyDto

/**
 * Holds what the row needs on every call: the reply list, an item key passed through to
 * ListItemUpdates, the screen model, a callback, the navigator and five state holders that are
 * read or captured.
 */
public class LazyItemContentLambda(
    public val items: List<*>,
    public val itemKey: String?,
    public val model: ThreadScreenModel,
    public val onAction: Function1<*, *>,
    public val navigator: Navigator,
    public val selection: i1.e1_2<*>,
    public val extraState: i1.e1_2<*>,
    public val screenState: i1.f3_2<*>,
    public val expandedState: i1.e1_2<*>,
    public val searchState: i1.e1_2<*>,
) : Lambda<Unit>(4),
    Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val itemScope = p1 as androidx.compose.foundation.lazy.a_2
        val index = (p2 as Number).toInt()
        val composer = p3 as i1.n_2
        val changed = (p4 as Number).toInt()
        // When changed has none of the bits in 6, g(itemScope) adds 4 or 2. For example, changed =
        // 0 with g true gives dirty = 4.
        val dirty = if ((changed and 6) == 0) {
            (if ((composer as i1.r_2).g(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // In the same way, when changed has none of the 0x30 bits, e(index) adds 32 or 16. For
        // example, dirty 4 with e true gives 36.
        val dirtyWithIndex = if ((changed and 0x30) == 0) {
            dirty or (if ((composer as i1.r_2).e(index)) 32 else 16)
        } else {
            dirty
        }
        // 0x93 keeps the bits 1, 2, 16 and 128. Only the result 146 (128|16|2) with D() true calls
        // Q() alone. For example, changed = 128 with g and e false gives 146, while changed = 0
        // with g true gives 36, and 36 and 0x93 = 0, so the row is built.
        if ((dirtyWithIndex and 0x93) == 146 && (composer as i1.r_2).D()) {
            (composer as i1.r_2).Q()
        } else {
            // Requires p2 to be within the bounds of items and that element to be a
            // CommunityReplyDto, otherwise the access or the cast throws.
            val reply = items[index] as CommunityReplyDto
            val composerImpl = composer as i1.r_2
            composerImpl.X(-1690818460)
            val modifierCompanion = u1.n_2.e
            val columnModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
            val arrangement = h0.p_2.c
            val alignment = u1.b_2.m
            var highlighted = false
            val columnPolicy = h0.a0_2.a(arrangement, alignment, composerImpl, 0)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.n()
            val columnMaterialized = u1.a_2.c(composerImpl, columnModifier)
            val nodeFactory = t2.k.b
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.k0()
            }
            val setMeasurePolicy = t2.k.f
            i1.e_2.H(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = t2.k.e
            i1.e_2.H(composerImpl, columnLocals, setLocals)
            val setKeyHash = t2.k.g
            if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                v.a_2.o(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = t2.k.d
            i1.e_2.H(composerImpl, columnMaterialized, setModifier)
            val boxModifier = androidx.compose.foundation.layout.a_2.p(modifierCompanion, Spacing.horizontalPadding, 0.0f, 2)
            val boxPolicy = h0.u_2.e(u1.b_2.a, false)
            val boxKeyHash = composerImpl.P
            val boxLocals = composerImpl.n()
            val boxMaterialized = u1.a_2.c(composerImpl, boxModifier)
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.k0()
            }
            // The box reuses the column's nodeFactory and the same setters, applied in the same
            // order.
            i1.e_2.H(composerImpl, boxPolicy, setMeasurePolicy)
            i1.e_2.H(composerImpl, boxLocals, setLocals)
            if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                v.a_2.o(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            i1.e_2.H(composerImpl, boxMaterialized, setModifier)
            // highlighted becomes true only when the reply's id equals selection.value and
            // extraState reads true.
            if (reply.id == selection.value && CommunityThreadDetailScreen.readBooleanState(extraState)) {
                highlighted = true
            }
            // Assumes screenState holds a CommunityThreadDetailState; isStaff is read again on
            // every build.
            val isStaff = (screenState.value as CommunityThreadDetailState).isStaff
            val screenModel = model
            val modelChanged = composerImpl.i(screenModel)
            var rememberedReplyAction = composerImpl.M()
            val empty = i1.m_2.a
            // A new screen model therefore gets a new ThreadModelBiAction; otherwise the stored
            // one is reused.
            if (modelChanged || rememberedReplyAction === empty) {
                rememberedReplyAction = ThreadModelBiAction(screenModel, 0)
                composerImpl.h0(rememberedReplyAction)
            }
            val replyAction = rememberedReplyAction as Function2<*, *, *>
            var rememberedExpandAction = composerImpl.M()
            // Unlike the other actions, this one is created only while the slot is empty. It keeps
            // the expandedState captured on the first build even if the field later refers to
            // another state.
            if (rememberedExpandAction === empty) {
                rememberedExpandAction = StateUpdateAction(expandedState, 0)
                composerImpl.h0(rememberedExpandAction)
            }
            val expandAction = rememberedExpandAction as Function1<*, *>
            val modelChangedForAction = composerImpl.i(screenModel)
            var rememberedModelAction = composerImpl.M()
            if (modelChangedForAction || rememberedModelAction === empty) {
                rememberedModelAction = ThreadModelAction(screenModel, 0)
                composerImpl.h0(rememberedModelAction)
            }
            val modelAction = rememberedModelAction as Function1<*, *>
            val modelChangedForSearch = composerImpl.i(screenModel)
            var rememberedSearchAction = composerImpl.M()
            if (modelChangedForSearch || rememberedSearchAction === empty) {
                rememberedSearchAction = ThreadModelStateBiAction(screenModel, searchState, 0)
                composerImpl.h0(rememberedSearchAction)
            }
            val searchAction = rememberedSearchAction as Function2<*, *, *>
            val callback = onAction
            val callbackChanged = composerImpl.g(callback)
            var rememberedForwardAction = composerImpl.M()
            if (callbackChanged || rememberedForwardAction === empty) {
                rememberedForwardAction = CallbackForwardAction(callback, 0)
                composerImpl.h0(rememberedForwardAction)
            }
            val forwardAction = rememberedForwardAction as Function1<*, *>
            val nav = navigator
            val navigatorChanged = composerImpl.i(nav)
            var rememberedFirstNavigatorAction = composerImpl.M()
            if (navigatorChanged || rememberedFirstNavigatorAction === empty) {
                // Two NavigatorAction objects capture the same navigator but differ by kind, 1
                // here and 2 below. Each is rebuilt whenever its own navigator check reports a
                // change.
                rememberedFirstNavigatorAction = NavigatorAction(nav, 1)
                composerImpl.h0(rememberedFirstNavigatorAction)
            }
            val firstNavigatorAction = rememberedFirstNavigatorAction as Function1<*, *>
            val navigatorChangedAgain = composerImpl.i(nav)
            var rememberedSecondNavigatorAction = composerImpl.M()
            if (navigatorChangedAgain || rememberedSecondNavigatorAction === empty) {
                rememberedSecondNavigatorAction = NavigatorAction(nav, 2)
                composerImpl.h0(rememberedSecondNavigatorAction)
            }
            val secondNavigatorAction = rememberedSecondNavigatorAction as Function1<*, *>
            // The seven actions are passed in the order they were remembered, after the reply,
            // highlighted, isStaff and itemKey.
            ListItemUpdates.invoke(
                reply,
                highlighted,
                isStaff,
                itemKey,
                replyAction,
                expandAction,
                modelAction,
                searchAction,
                forwardAction,
                firstNavigatorAction,
                secondNavigatorAction,
                composerImpl,
                196608,
            )
            // TagChips is called between the two q(true) calls, after the box content; q(false)
            // comes last, after the X call made at the start.
            composerImpl.q(true)
            TagChips.invoke(null, composerImpl, 0)
            composerImpl.q(true)
            composerImpl.q(false)
        }
    }
}
