/*
 * Acts as one function object whose behaviour is picked by kind. Depending on kind, it fills a
 * lazy list scope with rows, forwards a string to the thread feed screen's click handler, or tests
 * an event against several predicates. Every constructor stores its arguments into the same seven
 * untyped fields and fixes kind. invoke then casts those fields back to the types the chosen
 * branch expects. The list-building branches must be given the LazyListScope as their argument,
 * and the event branch needs an EventHolder.
 */
package community2

import android.content.Context
import announcement.ScreenLambda
import announcement.SwitchLambda
import app.community2.SourceFilterData
import app.community2.ThreadDetailModel
import app.lazylist2.LazyItemContent
import app.navigation3.IndexedListLambda
import app.settings2.ListMode
import app.settings2.ScrollbarTrack
import app.ui.library.EventHolder
import account.ComposeContentLambda
import cafe.adriel.voyager.navigator.Navigator
import collections.ItemList
import composable.ComposableLambda
import eu.kanade.tachiyomi.source.CatalogueSource
import feedback.FeedbackItemLambda
import feedback.FeedbackState
import feedback.FormSectionContent
import feedback.ScreenComponents
import lazylist.LazyListBuilder
import lazylist.LazyListScope
import runtime.MutableState
import runtime.State
import sources.SourceListParams
import ui.LazyItemWrapper

/**
 * The argument of invoke differs by branch, so callers must pair each kind with the matching
 * argument type, or the casts throw ClassCastException.
 */
class CatalogueListBuilder : (Any?) -> Any? {
    /**
     * Selects the branch in invoke: 0 through 4 are handled explicitly and any other value falls
     * to the header-plus-items layout. Only the general constructor can set 0, 3 or the fallback.
     */
    val kind: Int
    val owner: Any?
    val extra: Any?
    val action: Any?
    val navigator: Any?
    val supplier: Any?
    val callback: Any?
    val provider: Any?

    constructor(owner: FeedbackState, callback: Function1<*, *>, extra: Function1<*, *>, action: Function1<*, *>, navigator: Function1<*, *>, supplier: Function0<*>, provider: Function0<*>) {
        kind = 2
        this.owner = owner
        this.callback = callback
        this.extra = extra
        this.action = action
        this.navigator = navigator
        this.supplier = supplier
        this.provider = provider
    }

    /**
     * General form: fields are kept exactly as given and kind comes from the caller, so each
     * field's role depends entirely on the branch that kind selects.
     */
    constructor(owner: Any?, extra: Any?, action: Any?, navigator: Any?, supplier: Any?, callback: Function1<*, *>?, provider: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.extra = extra
        this.action = action
        this.navigator = navigator
        this.supplier = supplier
        this.callback = callback
        this.provider = provider
    }

    constructor(owner: Map<*, *>, extra: Long?, callback: Function1<*, *>, action: Function3<*, *, *, *>, navigator: Function1<*, *>, supplier: Function1<*, *>, provider: Context) {
        kind = 4
        this.owner = owner
        this.extra = extra
        this.callback = callback
        this.action = action
        this.navigator = navigator
        this.supplier = supplier
        this.provider = provider
    }

    constructor(action: SourceFilterData, owner: ThreadDetailModel, navigator: Navigator, supplier: CommunityThreadFeedScreen, provider: MutableState<*>, callback: MutableState<*>, extra: State<*>) {
        kind = 1
        this.owner = owner
        this.action = action
        this.navigator = navigator
        this.supplier = supplier
        this.provider = provider
        this.callback = callback
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
            // Delegates the whole thread list to the feed screen, passing the receiving scope as
            // the last argument.
            0 -> CommunityThreadFeedScreen.renderLazyThreadList(owner as ThreadDetailModel, extra as State<List<CommunityThreadDto>>, action as String, navigator as Navigator, supplier as CommunityThreadFeedScreen, callback as Function1<() -> Unit, Unit>, provider as MutableState<Int?>, p1 as LazyListScope)
            // Here the argument is a String rather than a scope, and the three state holders are
            // passed through to the click handler.
            1 -> CommunityThreadFeedScreen.onThreadClicked(owner as ThreadDetailModel, action as SourceFilterData, navigator as Navigator, supplier as CommunityThreadFeedScreen, provider as MutableState<Set<String>>, callback as MutableState<Set<String>?>, extra as State<SourceFilterData?>, p1 as String)
            2 -> {
                val scope = p1 as LazyListScope
                // Emits seven rows in fixed order: a top text row, three form sections, a feedback
                // item, a content block and a footer. Changing the order of these calls changes
                // the order on screen.
                LazyListScope.item(scope, null, ScreenComponents.TertiaryTextStyle, 3)
                val s = owner as FeedbackState
                // The three FormSectionContent rows share the same state and differ only by
                // variant number 1, 2 or 3 and by the callback each one receives.
                LazyListScope.item(scope, null, ComposableLambda(FormSectionContent(s, callback as Function1<() -> Unit, Unit>, 1), true, 881314128), 3)
                LazyListScope.item(scope, null, ComposableLambda(FormSectionContent(s, extra as Function1<() -> Unit, Unit>, 2), true, 1833145967), 3)
                LazyListScope.item(scope, null, ComposableLambda(FormSectionContent(s, action as Function1<ActionItem, kotlin.Unit>, 3), true, -1509989490), 3)
                LazyListScope.item(scope, null, ComposableLambda(FeedbackItemLambda(s, navigator as Function1<String, Unit>, supplier as Function0<Unit>, 0), true, -558157651), 3)
                LazyListScope.item(scope, null, ComposableLambda(ComposeContentLambda(17, provider as Function0<*>, s), true, 393674188), 3)
                LazyListScope.item(scope, null, ScreenComponents.FooterTextStyle, 3)
                Unit
            }
            // All seven predicates must accept the event. Because && stops at the first false,
            // later predicates are not called once one rejects: if extra returns false, action
            // through provider never run.
            3 -> (owner as Function1<EventHolder, Boolean>).invoke(p1 as EventHolder) && (extra as Function1<EventHolder, Boolean>).invoke(p1) && (action as Function1<EventHolder, Boolean>).invoke(p1) && (navigator as Function1<EventHolder, Boolean>).invoke(p1) && (supplier as Function1<EventHolder, Boolean>).invoke(p1) && (callback as Function1<EventHolder, Boolean>).invoke(p1) && (provider as Function1<EventHolder, Boolean>).invoke(p1)
            4 -> {
                val scope = p1 as LazyListScope
                val map = owner as Map<CatalogueSource, SourceListParams>
                // Adds one row per map entry, keyed by the source id so each row keeps its
                // identity when the map changes. An empty map emits no rows.
                map.entries.forEach { (src, p) ->
                    LazyListScope.item(scope, src.id, ComposableLambda(SourceListLambda(extra as Long?, src, callback as Function1<Any?, kotlin.Unit>, p, action as Function3<Any?, Any?, Any?, kotlin.Unit>, navigator as Function1<Any?, Any?>, supplier as Function1<Any?, Any?>, provider as Context), true, -1618007303), 2)
                }
                Unit
            }
            else -> {
                // Fallback layout: a header row followed by one row per element of the item list.
                val scope = p1 as LazyListScope
                val header = ScreenLambda(3, extra as Function0<*>, action as Function0<*>, navigator as ListMode, supplier as ScrollbarTrack)
                LazyListScope.headerItem(scope, ComposableLambda(header, true, 1511187319), 2)
                val selector = SwitchLambda(11)
                val items = owner as ItemList<*>
                val count = items.size
                // The row count is taken from the list size, so a list of 12 yields 12 rows. Keys
                // and content types are derived per index from that same list.
                val keys = LazyItemWrapper(7, selector, items)
                val contentTypes = IndexedListLambda(items, 10)
                // Each row's content receives the list along with the callback and provider
                // functions.
                val content = ComposableLambda(LazyItemContent(1, items, callback as Function1<*, *>, provider as Function1<*, *>), true, -632812321)
                (scope as LazyListBuilder).items(count, keys, contentTypes, content)
                // Branches 2, 4 and this one return Unit, while branch 3 returns a Boolean.
                Unit
            }
        }
}
