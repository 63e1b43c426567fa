/*
 * Holds many small composable bodies behind one two-argument function object. The lambdaId chosen
 * at construction picks the branch in invoke, and the three captured slots are cast to whatever
 * that branch expects. Most branches treat the first argument as the Composer and the second as
 * change flags, then delegate to a screen composable for a card, tab row, text field, icon button
 * or header column. The calendar branch instead receives a date and an offset and launches a
 * scroll. Several branches cache their click or submit handler in the composer's remembered slot
 * and rebuild it only when a keyed input changed, and a mismatch between lambdaId and the captured
 * types fails with a ClassCastException when invoke runs.
 */
package community2

import activity.ResultLauncher
import actions.ItemAction
import actions.ScrollToPageAction
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.community2.ThreadScreenModel
import app.community2.VideoWithComments
import app.dto.LinkedMangaDto
import cache.CacheComposables
import cache.CacheStats
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabNavigator
import calendar.CalendarModel
import calendar.CalendarScrollLambda
import chart.ChartViewModel
import columns.ColumnPolicies
import app.comments.Comment2
import comments.CommentComposables
import composelambda.ComposableLambda
import composelambda.ComposableLambdas
import composeutil.CompositeKeys
import content.ContentLambda
import decor.FieldDecoration
import downloads.DownloadComposables
import entries.Entry
import entries.MarkedEntry
import eu.kanade.tachiyomi.ui.manga.track.TrackItem
import fab.FloatingButtons
import feed.FeedAction
import feed.FeedComposables
import app.gift.GiftCategory
import app.gift.GiftComposables
import app.gift.GiftRecord
import graphics.SolidColor
import header.DescriptionFields
import header.HeaderComposables
import header.HeaderLambdas
import header.TextValueFields
import immutable.ItemCollection
import immutable.ItemList
import java.time.LocalDate
import keyboard.SubmitHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.launch
import labels.TextLabel
import material.ColorScheme
import material.ColorSchemeLocals
import material.IconButtons
import material.Tabs
import material.TypographyLocals
import modifiers.ModifierExtensions
import navigation.NavigationComposables
import navigation.PurchaseComposables
import navigation.SearchComposables
import preference.PreferenceComposables
import app.preference.SummaryPreference
import app.feature.modules.PurchaseAction
import remote.Manga
import remotemanga.RemoteMangaCards
import scrolling.ScrollPosition
import stats.EntryClickAction
import stats.StatsComposables
import stats.StatsIcons
import tabs.TabComposables
import text.TextStyle
import textfield.KeyboardOptions
import textfield.TextFields
import textinput.LineLimits
import textinput.TextFieldState
import tracking.TrackComposables
import tracking.TrackTab
import tracklabels.TrackTabLabel
import values.TextValue
import viewmodel.MainViewModel

/**
 * Shared holder for several composable lambda bodies; [lambdaId] selects which body runs
 * and the captured values are interpreted according to that body.
 */
class ScreenContentLambda3 : Function2<Any?, Any?, Any?> {
    /**
     * Fixed for the object's lifetime. Values 0 to 28 each have their own branch in invoke, and
     * any other value falls to the final else branch.
     */
    val lambdaId: Int
    /**
     * The captured slots are untyped, and what each slot holds changes per branch, so a
     * constructor must place values in the slots that the chosen branch reads.
     */
    val captured0: Any?
    val captured2: Any?
    val captured1: Any?

    constructor(ignored: Int, lambdaId: Int, captured0: Any?, captured2: Any?, captured1: Function0<*>) {
        // The leading Int is not stored. captured1 must be a zero-argument function here, which
        // matches the branches that cast captured1 to Function0.
        this.lambdaId = lambdaId
        this.captured0 = captured0
        this.captured2 = captured2
        this.captured1 = captured1
    }

    /**
     * Parameters arrive in slot order, with lambdaId last.
     */
    constructor(captured0: Any?, captured1: Any?, captured2: Any?, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured2 = captured2
    }

    /**
     * Same mapping as the four-argument form, and the extra Int before lambdaId is ignored.
     */
    constructor(captured0: Any?, captured1: Any?, captured2: Any?, ignored: Int, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured2 = captured2
    }

    /**
     * Takes the Function0 first but still stores it in captured1, so callers pass that callback
     * ahead of captured0.
     */
    constructor(captured1: Function0<*>, captured0: Any?, captured2: Any?, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.captured1 = captured1
        this.captured0 = captured0
        this.captured2 = captured2
    }

    /**
     * Always builds branch 10, where StatsPanel reads the dismiss callback from captured1, the
     * main view model from captured0 and the chart model from captured2.
     */
    constructor(onDismiss: Function0<*>, viewModel: MainViewModel, chartViewModel: ChartViewModel, ignored: Int) {
        lambdaId = 10
        captured1 = onDismiss
        captured0 = viewModel
        captured2 = chartViewModel
    }

    /**
     * Always builds branch 16, placing the counter in captured2 and onDone in captured1 to match
     * the casts there.
     */
    constructor(onSelect: Function1<*, *>, counter: MutableIntState, onDone: Function0<*>) {
        lambdaId = 16
        captured0 = onSelect
        captured2 = counter
        captured1 = onDone
    }

    /**
     * Branches that end in Unit discard the callee's result. Branches 2, 3 and 22 to 27 forward
     * the second argument as change flags and return whatever their delegate returns.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (lambdaId) {
        0 -> {
            val composer = first as Composer
            // The caller's second argument is unused here. A fixed flag value goes to the card
            // instead, as in every branch that calls updateChangedFlags.
            val flags = updateChangedFlags(1)
            val onClick = captured1 as Function0<*>
            val modifier = captured2 as Modifier
            // captured0 is the linked item, captured1 its click callback and captured2 the
            // modifier.
            CardComposables.LinkedBookCard(captured0 as LinkedMangaDto, onClick, modifier, composer, flags)
            Unit
        }
        1 -> {
            val composer = first as Composer
            val flags = updateChangedFlags(1)
            // captured2 must be exactly Modifier.Companion, not a chained Modifier, or the cast
            // fails at invocation.
            CardComposables.SortSelector(
                captured0 as String,
                captured1 as Function1<*, *>,
                captured2 as Modifier.Companion,
                composer,
                flags,
            )
            Unit
        }
        2 -> {
            val composer = first as Composer
            // Unlike the fixed-flag branches, the caller's flags are forwarded unchanged to the
            // callee.
            val changed = second as Int
            ReplyActions.renderReplyAction(
                captured0 as ThreadScreenModel,
                captured1 as String,
                captured2 as MutableState<*>,
                composer,
                changed,
            )
        }
        3 -> {
            val composer = first as Composer
            val changed = second as Int
            // Same shape as branch 2, but captured0 holds a VideoWithComments instead of the
            // screen model.
            ActionButtons.renderActionButtonEntry(
                captured0 as VideoWithComments,
                captured1 as String,
                captured2 as MutableState<*>,
                composer,
                changed,
            )
        }
        4 -> {
            val composer = first as Composer
            val flags = updateChangedFlags(1)
            val onClearAll = captured1 as Function1<*, *>
            val modifier = captured2 as Modifier
            // captured1 is a one-argument callback here, not a zero-argument one.
            CacheComposables.DrawCacheState(captured0 as CacheStats, onClearAll, modifier, composer, flags)
            Unit
        }
        5 -> {
            val composer = first as Composer
            val flags = updateChangedFlags(49)
            // The slots are swapped relative to their numbering: captured2 fills the second
            // parameter position with a one-argument callback, and captured1 fills the third with
            // a zero-argument one.
            TrackComposables.unboxValue(
                captured0 as TrackItem,
                captured2 as Function1<*, *>,
                captured1 as Function0<*>,
                composer,
                flags,
            )
            Unit
        }
        6 -> {
            val composer = first as Composer
            val flags = updateChangedFlags(55)
            // captured0 and captured1 are both composable lambdas passed as slot content, with
            // captured2 as the modifier.
            TrackComposables.TitleRow(
                captured0 as ComposableLambda,
                captured1 as ComposableLambda,
                captured2 as Modifier.Companion,
                composer,
                flags,
            )
            Unit
        }
        7 -> {
            val composer = first as Composer
            // This is the usual skip check. When the low two bits of the flags equal 2 and the
            // composer reports it may skip, the group's earlier output is kept and nothing below
            // runs.
            if (((second as Int) and 3) == 2 && (composer as ComposerImpl).skipping) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // captured0 holds the tab titles, so an empty list renders no tabs.
                val tabs = captured0 as ItemList<*>
                val size = tabs.size
                for (index in 0 until size) {
                    val title = tabs[index] as String
                    val pagerState = captured1 as PagerState
                    // Exactly one tab is selected when currentPage is a valid index. For example,
                    // with currentPage 2 only the title at index 2 gets true.
                    val selected = pagerState.currentPage == index
                    val impl = composer as ComposerImpl
                    val scope = captured2 as ContextScope
                    // Plain or instead of short-circuit || makes every changed call run on each
                    // pass, so the composer reads the same number of slots per tab every time.
                    val invalid = impl.changedInstance(scope) or impl.changed(pagerState) or impl.changed(index)
                    var onClick = impl.rememberedValue()
                    // The action is rebuilt when the scope, pager state or index changed, or when
                    // the slot is still empty on first composition. Otherwise the cached instance
                    // is reused.
                    if (invalid || onClick === Composer.Empty) {
                        // Captures the scope, the pager state and this tab's index. The trailing 1
                        // differs from the 2 used in branch 8.
                        onClick = ScrollToPageAction(scope, pagerState, index, 1)
                        impl.updateRememberedValue(onClick)
                    }
                    // Each tab's label is a remembered composable built from its title, and its
                    // content color comes from the current color scheme's onSurface.
                    Tabs.Tab(
                        selected,
                        onClick as Function0<*>,
                        null,
                        false,
                        ComposableLambdas.rememberLambda(-2142858167, impl, TextLabel(title, 8)),
                        0L,
                        impl.consume(ColorSchemeLocals.localColorScheme).onSurface,
                        impl,
                        24576,
                    )
                }
            }
            Unit
        }
        8 -> {
            val composer = first as Composer
            // Same skip check as branch 7.
            if (((second as Int) and 3) == 2 && (composer as ComposerImpl).skipping) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                (captured0 as ItemCollection<*>).forEachIndexed { index, item ->
                    val tab = item as TrackTab
                    // Mirrors branch 7, but iterates an ItemCollection of TrackTab items instead
                    // of strings and builds each label from the whole tab.
                    val pagerState = captured1 as PagerState
                    val selected = pagerState.currentPage == index
                    val impl = composer as ComposerImpl
                    val scope = captured2 as ContextScope
                    val invalid = impl.changedInstance(scope) or impl.changed(pagerState) or impl.changed(index)
                    var onClick = impl.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // Same caching rule as branch 7; only the trailing argument differs.
                        onClick = ScrollToPageAction(scope, pagerState, index, 2)
                        impl.updateRememberedValue(onClick)
                    }
                    Tabs.Tab(
                        selected,
                        onClick as Function0<*>,
                        null,
                        false,
                        ComposableLambdas.rememberLambda(-951785332, impl, TrackTabLabel(tab, 6)),
                        0L,
                        impl.consume(ColorSchemeLocals.localColorScheme).onSurface,
                        impl,
                        24576,
                    )
                }
            }
            Unit
        }
        9 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && (composer as ComposerImpl).skipping) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // captured2 holds the entry list, and its value is read as a List of Entry, so any
                // other value type fails here.
                val entriesState = captured2 as MutableState<*>
                @Suppress("UNCHECKED_CAST")
                val hasMarked = (entriesState.value as List<Entry>).any { it is MarkedEntry }
                // hasMarked is true if at least one entry is a MarkedEntry and false for an empty
                // list. It becomes the third IconButton argument.
                val impl = composer as ComposerImpl
                val onRefresh = captured1 as Function0<*>
                val changedRefresh = impl.changed(onRefresh)
                val onResult = captured0 as Function2<*, *, *>
                // The cache is keyed on the two callbacks only. A change to the entries value
                // alone keeps the cached action, which holds the same state object and so still
                // sees the new value.
                val invalid = changedRefresh or impl.changed(onResult)
                var onClick = impl.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    // The action receives the refresh callback, the result callback and the
                    // entries state.
                    onClick = EntryClickAction(onRefresh, onResult, entriesState, 0)
                    impl.updateRememberedValue(onClick)
                }
                IconButtons.IconButton(
                    onClick as Function0<*>,
                    null,
                    hasMarked,
                    null,
                    null,
                    null,
                    StatsIcons.actionIcon,
                    impl,
                    805306368,
                    506,
                )
            }
            Unit
        }
        10 -> {
            val composer = first as Composer
            // Matches the dedicated constructor that sets lambdaId to 10.
            val flags = updateChangedFlags(65)
            val chartViewModel = captured2 as ChartViewModel
            StatsComposables.StatsPanel(
                captured1 as Function0<*>,
                captured0 as MainViewModel,
                chartViewModel,
                composer,
                flags,
            )
            Unit
        }
        11 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && (composer as ComposerImpl).skipping) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // The field fills the width and is attached to the FocusRequester in captured0, so
                // code holding that requester can move focus to it.
                val fieldModifier = Modifier.fillMaxWidth(1.0f).focusRequester(captured0 as FocusRequester)
                val onSubmit = captured1 as Function0<*>
                // withKeyAction wraps the modifier with the submit callback. The same callback
                // also feeds the remembered SubmitHandler below.
                val modifier = ModifierExtensions.withKeyAction(fieldModifier, onSubmit)
                val typographyLocal = TypographyLocals.localTypography
                val impl = composer as ComposerImpl
                val bodyStyle = impl.consume(typographyLocal).bodyLarge
                val colorSchemeLocal = ColorSchemeLocals.localColorScheme
                // Copies the theme's bodyLarge style, taking its color from the color scheme's
                // onSurface.
                val style = TextStyle.copy(
                    bodyStyle, impl.consume(colorSchemeLocal).onSurface, 0L, null, null, 0L, 0L, null, null, 0L,
                    null, null, 16777214,
                )
                // Keeps the input to a single line.
                val lineLimits = LineLimits.singleLine
                val keyboardOptions = KeyboardOptions(0, 3, 119)
                val changedSubmit = impl.changed(onSubmit)
                var handler = impl.rememberedValue()
                // The handler is recreated only when onSubmit changes or on first composition.
                if (changedSubmit || handler === Composer.Empty) {
                    handler = SubmitHandler(onSubmit, 0)
                    impl.updateRememberedValue(handler)
                }
                val submitHandler = handler as SubmitHandler
                val cursorColor = impl.consume(colorSchemeLocal).primary
                // The cursor is painted in the scheme's primary color.
                val cursorBrush = SolidColor(cursorColor)
                // captured2 is the field's text state. It is also handed to FieldDecoration, so
                // the field and its decoration read the same state.
                val state = captured2 as TextFieldState
                TextFields.BasicTextField(
                    state, modifier, false, style, keyboardOptions, submitHandler, lineLimits, cursorBrush,
                    FieldDecoration(state, 20), null, impl, 102236160, 22044,
                )
            }
            Unit
        }
        12 -> {
            val composer = first as Composer
            val flags = updateChangedFlags(1)
            val category = captured2 as GiftCategory
            val onSend = captured1 as Function0<*>
            // captured1 is the send callback and captured2 the gift category.
            GiftComposables.GiftItem(captured0 as GiftRecord, category, onSend, composer, flags)
            Unit
        }
        13 -> {
            val composer = first as Composer
            val flags = updateChangedFlags(1)
            val onCancel = captured1 as Function0<*>
            val onChange = captured2 as Function1<*, *>
            // captured1 is a zero-argument cancel callback, and captured2 is a one-argument change
            // callback.
            DownloadComposables.DownloadRow(captured0 as TextValue, onCancel, onChange, composer, flags)
            Unit
        }
        14 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && (composer as ComposerImpl).skipping) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                val impl = composer as ComposerImpl
                val onSelect = captured0 as Function1<*, *>
                val changedSelect = impl.changed(onSelect)
                val key = captured1 as String
                // Keyed on the select callback and the key string. captured2 is cast only when the
                // action is rebuilt, so a wrong type there surfaces only on a rebuild.
                val invalid = changedSelect or impl.changed(key)
                var onClick = impl.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    val selection = captured2 as MutableState<*>
                    // The action captures the callback, the key and the selection state.
                    onClick = SelectItemAction(onSelect, key, selection, 2)
                    impl.updateRememberedValue(onClick)
                }
                IconButtons.IconButton(
                    onClick as Function0<*>,
                    null,
                    false,
                    null,
                    null,
                    null,
                    DownloadComposables.actionIcon,
                    impl,
                    805306368,
                    510,
                )
            }
            Unit
        }
        15 -> {
            val composer = first as Composer
            val flags = updateChangedFlags(1)
            val insets = captured1 as Function0<*>
            val layoutCoordinates = captured2 as Function0<*>
            // captured0 is the comment, and captured1 and captured2 are zero-argument functions.
            CommentComposables.Comment2Card(captured0 as Comment2, insets, layoutCoordinates, composer, flags)
            Unit
        }
        16 -> {
            val composer = first as Composer
            // Same skip check as the other composer branches.
            if (((second as Int) and 3) == 2 && (composer as ComposerImpl).skipping) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                val impl = composer as ComposerImpl
                val onSelect = captured0 as Function1<*, *>
                val changedSelect = impl.changed(onSelect)
                val counter = captured2 as MutableIntState
                val changedCounter = changedSelect or impl.changed(counter)
                val onDone = captured1 as Function0<*>
                // All three captured values key the cache, so a change to any of them rebuilds the
                // action.
                val invalid = changedCounter or impl.changed(onDone)
                var onClick = impl.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    // ItemAction gets the select callback, onDone and the counter.
                    onClick = ItemAction(onSelect, onDone, counter, 15)
                    impl.updateRememberedValue(onClick)
                }
                // Shows the close icon from HeaderComposables.
                IconButtons.IconButton(
                    onClick as Function0<*>,
                    null,
                    false,
                    null,
                    null,
                    null,
                    HeaderComposables.closeIcon,
                    impl,
                    805306368,
                    510,
                )
            }
            Unit
        }
        17 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && (composer as ComposerImpl).skipping) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // Column layout node holding the header title and the description field
                val modifier = Modifier
                // Builds a Column by hand, with a measure policy that stacks children from the top
                // and aligns them to the start.
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val impl = composer as ComposerImpl
                // The compound key hash and local map are read before the node starts, so they
                // describe this position in the composition.
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val materialized = composer.materializeModifier(modifier)
                val factory = ComposeUiNode.Constructor
                // startReusableNode must come before createNode or useNode, and endNode must
                // follow the children. Leaving out either one unbalances the composer's node
                // stack.
                impl.startReusableNode()
                // On first composition a new node is created from the factory; on later passes the
                // existing node is reused.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // Each set call applies its value to the node only on insertion or when the value
                // differs from the one remembered.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
                // The key hash is pushed to the node only on insertion or when it differs from the
                // remembered one.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    CompositeKeys.updateKeyHash(keyHash, impl, keyHash, keyHashSetter)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val onBack = captured1 as Function0<*>
                // Everything emitted from here to endNode becomes a child of the column node.
                // captured0 is the title text and captured1 the back callback.
                HeaderComposables.HeaderTitle(48, composer, captured0 as String, onBack, null, true)
                // The description field gets default padding and fixed body content from
                // HeaderLambdas.
                val bodyModifier = ModifierExtensions.defaultPadding(modifier)
                val content: ContentLambda = HeaderLambdas.bodyContent
                DescriptionFields.DescriptionField(captured2 as String, bodyModifier, null, content, composer, 0)
                impl.endNode()
            }
            Unit
        }
        18 -> {
            val composer = first as Composer
            val flags = updateChangedFlags(1)
            val onChange = captured1 as Function1<*, *>
            val modifier = captured2 as Modifier
            TextValueFields.TextValueField(captured0 as TextValue, onChange, modifier, composer, flags)
            Unit
        }
        19 -> {
            val date = first as LocalDate
            val offset = second as Int
            // Looks up the list position for the date. A date missing from dateIndices yields
            // null, and then nothing happens.
            val position = (captured0 as CalendarModel).dateIndices[date]
            if (position != null) {
                val listState = captured2 as LazyListState
                // For example, a date mapped to position 12 with offset 40 gives a scroll lambda
                // carrying listState, 12 and 40.
                val scroll = CalendarScrollLambda(listState, position, offset, null)
                // The scroll runs as a coroutine in captured1's scope, so invoke returns at once
                // without waiting for it.
                @Suppress("UNCHECKED_CAST")
                (captured1 as ContextScope).launch(block = scroll as suspend CoroutineScope.() -> Unit)
            }
            Unit
        }
        20 -> {
            val composer = first as Composer
            val flags = updateChangedFlags(1)
            val onClick = captured1 as Function0<*>
            val modifier = captured2 as Modifier.Companion
            // captured2 must be exactly Modifier.Companion here too.
            RemoteMangaCards.RemoteMangaCard(captured0 as Manga, onClick, modifier, composer, flags)
            Unit
        }
        21 -> {
            val composer = first as Composer
            val flags = updateChangedFlags(385)
            val content = captured2 as ComposableLambda
            // captured2 is composable content, forwarded along with the preference and the string.
            PreferenceComposables.onClickSources(
                captured0 as SummaryPreference,
                captured1 as String,
                content,
                composer,
                flags,
            )
            Unit
        }
        22 -> {
            val composer = first as Composer
            val changed = second as Int
            // Forwards the caller's flags, with the captured slots holding the navigator, the
            // context and the result launcher.
            NavigationComposables.MainScreenContent(
                captured0 as Navigator,
                captured1 as Context,
                captured2 as ResultLauncher,
                composer,
                changed,
            )
        }
        23 -> {
            val composer = first as Composer
            val changed = second as Int
            val item = captured1 as MutableState<*>
            val updateSelected = captured2 as MutableState<*>
            // All three captured slots are MutableState holders passed straight through.
            NavigationComposables.mainCall(captured0 as MutableState<*>, item, updateSelected, composer, changed)
        }
        24 -> {
            val composer = first as Composer
            val changed = second as Int
            val focusManager = captured1 as FocusManager
            val state = captured2 as TextFieldState
            // captured0 is the search field's focus requester and captured2 its text state.
            SearchComposables.SearchBar(captured0 as FocusRequester, focusManager, state, composer, changed)
        }
        25 -> {
            val composer = first as Composer
            val changed = second as Int
            val action = captured0 as PurchaseAction
            val context = captured2 as Context
            // captured1 is the zero-argument callback, and it is passed first.
            PurchaseComposables.PurchaseContent(captured1 as Function0<*>, action, context, composer, changed)
        }
        26 -> {
            val composer = first as Composer
            val changed = second as Int
            val action = captured1 as FeedAction
            val viewModel = captured2 as MutableState<*>
            FeedComposables.FeedBlock(captured0 as MutableState<*>, action, viewModel, composer, changed)
        }
        27 -> {
            val composer = first as Composer
            val changed = second as Int
            val currentTab = captured1 as String
            val tab = captured2 as Tab
            // Passes the tab navigator, the string in captured1 and the tab in captured2,
            // forwarding the caller's flags.
            TabComposables.NavigationTabItem(captured0 as TabNavigator, currentTab, tab, composer, changed)
        }
        28 -> {
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && (composer as ComposerImpl).skipping) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // The first argument is true only when the first visible index is 0, and any other
                // index gives false. Afterward the composable in captured2 runs with flags 0.
                FloatingButtons.ScrollUpButton(
                    ((captured0 as ScrollPosition).firstIndex.value as Number).toInt() == 0,
                    captured1 as Function0<*>,
                    composer,
                    0,
                    0,
                )
                (captured2 as ComposableLambda).invoke(composer, 0)
            }
            Unit
        }
        else -> {
            // Any lambdaId without its own branch ends here, so an unexpected id still applies the
            // casts below.
            val composer = first as Composer
            if (((second as Int) and 3) == 2 && (composer as ComposerImpl).skipping) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // Here the first argument is true only when the state's value is above 0, so 0 or
                // a negative value gives false. The composable in captured0 then runs with flags
                // 0.
                FloatingButtons.ScrollUpButton(
                    ((captured2 as State<*>).value as Number).toFloat() > 0.0f,
                    captured1 as Function0<*>,
                    composer,
                    0,
                    0,
                )
                (captured0 as ComposableLambda).invoke(composer, 0)
            }
            Unit
        }
    }
}
