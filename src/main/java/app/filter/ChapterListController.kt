/*
 * Wraps one of many UI render calls in a single two-argument callable, and an integer kind fixed
 * at construction picks which call runs. Each constructor stores up to five captured values in the
 * slots primary, secondary, tertiary, quaternary and filters. invoke then casts those slots back
 * to the types its branch expects, so a slot's meaning depends entirely on kind. invoke takes a
 * composer as its first argument and an Int change mask as its second. Several branches skip when
 * the mask and composer allow, and a few cache a click or content callback in the composer,
 * rebuilding it only when a tracked input changes.
 */
package app.filter

import app.ui7.ActionButtonKt
import actions.ActionLambda
import android.content.Context
import community2.ActionRunner
import app.book.ui.BookComposables
import app.lazy.BrowseComposables
import buttons.Buttons
import calendar.CalendarComposables
import categories.Category
import composition.ChangedFlags
import composition.RememberedEmpty
import composition.StateValue
import composition.UiComposer
import composition.UiComposerImpl
import config.ItemConfig
import containers.BoxLayouts
import contents.ScreenContents
import app.ui6.ControlsKt
import detail.DetailComposables
import dialogs.DialogComposables
import entries.Entry
import entries.EntryComposables
import episodes.EpisodeComposables
import errors.ComposeErrors
import eu.kanade.tachiyomi.source.model.FilterList
import folders.FolderComposables
import app.navigation2.FlowHelpers
import forms.SpacingForms
import forms.TextForms
import app.home.HomeComposablesKt
import input.EditorValue
import items.BaseItem
import java.time.YearMonth
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.internal.ContextScope
import labels.LabelSet
import lambdas.ComposableBlock
import lambdas.ComposableBlocks
import layout.LayoutOptions
import layout.LayoutSpec
import listing.ListingState
import lists.ListLayouts
import loading.Failed
import loading.LoadState
import loading.Loaded
import loading.Loading
import app.comment.MigrationUi
import options.OptionConfig
import options.OptionSet
import pager.PageState
import remote.MangaEntry
import review.Verdict
import app.ui.ScreenContentLambda
import app.style.ComposableStyles
import app.style.SettingsScreenModel
import sheet.FilterSheetItems
import state.Spacing
import app.navigation.ErrorMessages
import theme.ThemeColors
import typography.TextSpec

/**
 * Pick the constructor whose parameter order matches the intended kind. A mismatch between the
 * stored slot types and kind only surfaces as a ClassCastException once invoke runs the branch.
 */
class ChapterListController : Function2<Any?, Any?, Any?> {

    /**
     * Branches 0 through 21 each have a dedicated case in invoke, and any other value, negative or
     * larger, falls through to the episode-actions branch.
     */
    val kind: Int
    /**
     * These are untyped slots read back with unchecked casts, so the same slot means different
     * things per kind: for kind 1 filters holds a FilterList, for kind 3 an OptionSet, and for
     * kind 15 a Context.
     */
    val primary: Any?; val secondary: Any?; val tertiary: Any?; val quaternary: Any?; val filters: Any?
    constructor(p: Any?, s: Any?, t: Any?, q: Any?, r: Any?, k: Int) { this.kind = k; this.primary = p; this.secondary = s; this.tertiary = t; this.quaternary = q; this.filters = r }
    /**
     * The pad argument is ignored; it only gives this overload a signature distinct from the
     * six-argument constructor above.
     */
    @Suppress("UNUSED_PARAMETER") constructor(p: Any?, s: Any?, t: Any?, q: Any?, r: Any?, pad: Int, k: Int) { this.kind = k; this.primary = p; this.secondary = s; this.tertiary = t; this.quaternary = q; this.filters = r }
    /**
     * Same slots as the first constructor, but the caller passes secondary first and primary
     * second, with primary typed as a function.
     */
    constructor(s: Any?, p: Function0<*>, t: Any?, q: Any?, r: Any?, k: Int) { this.kind = k; this.secondary = s; this.primary = p; this.tertiary = t; this.quaternary = q; this.filters = r }
    /**
     * filters comes first here and the other four slots must all be no-argument functions; pad is
     * ignored.
     */
    @Suppress("UNUSED_PARAMETER") constructor(r: Any?, p: Function0<*>, s: Function0<*>, t: Function0<*>, q: Function0<*>, pad: Int, k: Int) { this.kind = k; this.filters = r; this.primary = p; this.secondary = s; this.tertiary = t; this.quaternary = q }
    /**
     * Fixes kind to 18, whose branch reads secondary and tertiary as strings, quaternary as layout
     * options and filters as a composable block.
     */
    @Suppress("UNUSED_PARAMETER") constructor(s: String, t: String, p: Function0<*>, q: LayoutOptions, r: ComposableBlock, pad: Int) { this.kind = 18; this.secondary = s; this.tertiary = t; this.primary = p; this.quaternary = q; this.filters = r }
    /**
     * Fixes kind to 3, whose branch reads tertiary as a string, quaternary as a one-argument
     * callback and filters as an OptionSet.
     */
    @Suppress("UNUSED_PARAMETER") constructor(t: String, q: Function1<*, *>, r: OptionSet, p: Function0<*>, s: Function0<*>, pad: Int) { this.kind = 3; this.tertiary = t; this.quaternary = q; this.filters = r; this.primary = p; this.secondary = s }
    /**
     * Fixes kind to 19: secondary is the text the edited value is compared against, tertiary the
     * coroutine scope, quaternary the updater and filters the live editor state.
     */
    constructor(s: String, t: ContextScope, q: Function2<*, *, *>, r: StateValue, p: Function0<*>) { this.kind = 19; this.secondary = s; this.tertiary = t; this.quaternary = q; this.filters = r; this.primary = p }
    /**
     * Fixes kind to 1, the filter sheet branch; pad is ignored.
     */
    @Suppress("UNUSED_PARAMETER") constructor(p: Function0<*>, r: FilterList, s: Function0<*>, t: Function0<*>, q: Function1<*, *>, pad: Int) { this.kind = 1; this.primary = p; this.filters = r; this.secondary = s; this.tertiary = t; this.quaternary = q }
    /**
     * Fixes kind to 0, the cached item-column branch, with the FilterList in filters and the four
     * callbacks in the other slots.
     */
    constructor(p: Function0<*>, s: Function0<*>, t: Function0<*>, r: FilterList, q: Function0<*>) { this.kind = 0; this.primary = p; this.secondary = s; this.tertiary = t; this.filters = r; this.quaternary = q }

    /**
     * Every cast below assumes the slot holds what the constructor for this kind stored. d is read
     * as the Int change mask only by branches that use it.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(c: Any?, d: Any?): Any? {
        when (kind) {
                0 -> {
                    // Renders the filter list as an item column whose content lambda is cached
                    // across recompositions.
                    val composer = c as UiComposer
                    // Nothing changed and the composer may skip: jump to the end of the group.
                    if (((d as Int) and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
                        (composer as UiComposerImpl).skipToEnd()
                    } else {
                        val composerImpl = composer as UiComposerImpl
                        val onFirst = primary as Function0<*>
                        val changedFirst = composerImpl.changedInstance(onFirst)
                        val onSecond = secondary as Function0<*>
                        // The change flags are or-ed in sequence, so a new instance in any of the
                        // five inputs marks the content stale. For example, if only onFourth is a
                        // new lambda, changed first becomes true at the last step.
                        val changedSecond = changedFirst or composerImpl.changedInstance(onSecond)
                        val onThird = tertiary as Function0<*>
                        val changedThird = changedSecond or composerImpl.changedInstance(onThird)
                        val filterList = filters as FilterList
                        val changedFilters = changedThird or composerImpl.changedInstance(filterList)
                        val onFourth = quaternary as Function0<*>
                        val changed = changedFilters or composerImpl.changedInstance(onFourth)
                        // The remembered content is rebuilt only when one of its inputs changed.
                        var content: Any? = composerImpl.rememberedValue()
                        // RememberedEmpty.VALUE means nothing has been cached yet, so the content
                        // is also built on the first composition even when no input changed.
                        if (changed || content === RememberedEmpty.VALUE) {
                            content = FilterSheetItems(filterList, onFirst, onSecond, onThird, onFourth, 1)
                            composerImpl.updateRememberedValue(content)
                        }
                        // The cached lambda supplies the column's items; the other layout
                        // arguments are passed as null or false.
                        ListLayouts.ItemColumn(null, null, null, null, null, null, false, content as Function1<*, *>, composerImpl, 0, 255)
                    }
                    return Unit
                }
                // Forwards straight to the filter sheet using a mask from ChangedFlags.update
                // instead of d, so this branch does no skipping of its own.
                1 -> {
                    val composer = c as UiComposer
                    val flags = ChangedFlags.update(1)
                    val filterList = filters as FilterList
                    val onThird = tertiary as Function0<*>
                    val onChange = quaternary as Function1<*, *>
                    FilterComposables.FilterSheet(primary as Function0<*>, filterList, secondary as Function0<*>, onThird, onChange, composer, flags)
                    return Unit
                }
                // Forwards to BookScreen with a layout spec in primary and composable blocks in
                // tertiary and filters; d is unused.
                2 -> {
                    val composer = c as UiComposer
                    val flags = ChangedFlags.update(24625)
                    val onSecond = secondary as Function3<*, *, *, *>
                    val onFourth = quaternary as Function3<*, *, *, *>
                    val block = filters as ComposableBlock
                    BookComposables.BookScreen(primary as LayoutSpec, onSecond, tertiary as ComposableBlock, onFourth, block, composer, flags)
                    return Unit
                }
                // Forwards to DetailScreen, passing the string, callback and option set before the
                // two no-argument callbacks.
                3 -> {
                    val composer = c as UiComposer
                    val flags = ChangedFlags.update(385)
                    val onFirst = primary as Function0<*>
                    val onSecond = secondary as Function0<*>
                    DetailComposables.DetailScreen(tertiary as String, quaternary as Function1<*, *>, filters as OptionSet, onFirst, onSecond, composer, flags)
                    return Unit
                }
                // Here primary must be an ArrayList, whereas kind 5 takes the same list from a
                // ListingState.
                4 -> {
                    val composer = c as UiComposer
                    val flags = ChangedFlags.update(1)
                    val models = primary as ArrayList<*>
                    val onFourth = quaternary as Function2<*, *, *>
                    val onSelect = filters as Function1<*, *>
                    FolderComposables.FolderList(models, secondary as Function2<*, *, *>, tertiary as Function2<*, *, *>, onFourth, onSelect, composer, flags)
                    return Unit
                }
                // Same folder list as kind 4, but this branch honours skipping and always passes 0
                // as the mask.
                5 -> {
                    val composer = c as UiComposer
                    if (((d as Int) and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
                        (composer as UiComposerImpl).skipToEnd()
                    } else {
                        val items = (primary as ListingState).items
                        val onFourth = quaternary as Function2<*, *, *>
                        val onSelect = filters as Function1<*, *>
                        FolderComposables.FolderList(items, secondary as Function2<*, *, *>, tertiary as Function2<*, *, *>, onFourth, onSelect, composer, 0)
                    }
                    return Unit
                }
                // Forwards to the manga card; filters holds the MangaEntry, which is passed first.
                6 -> {
                    val composer = c as UiComposer
                    val flags = ChangedFlags.update(1)
                    val onThird = tertiary as Function0<*>
                    val onFourth = quaternary as Function0<*>
                    MigrationUi.MangaItemCard(filters as MangaEntry, primary as Function0<*>, secondary as Function0<*>, onThird, onFourth, composer, flags)
                    return Unit
                }
                // An empty stack shows a single plain button wired to primary. Otherwise a
                // container hosts a remembered content lambda built from the pager state,
                // selection set, primary callback and selection handler.
                7 -> {
                    val composer: UiComposer = c as UiComposer
                    if (((d as Int) and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
                        (composer as UiComposerImpl).skipToEnd()
                    } else {
                        val stack = secondary as List<*>
                        val empty = stack.isEmpty()
                        val onFirst = primary as Function0<*>
                        if (empty) {
                            val composerImpl = composer as UiComposerImpl
                            // The two branches open groups with different keys, so switching
                            // between empty and non-empty gives each branch its own group.
                            composerImpl.startGroup(15934887)
                            ControlsKt.PlainButton(onFirst, null, null, false, null, null, null, null, ScreenContents.emptyListLabel, composerImpl, 0, 1022)
                            composerImpl.endGroup(false)
                        } else {
                            val composerImpl = composer as UiComposerImpl
                            composerImpl.startGroup(16094661)
                            val selected = quaternary as Set<*>
                            val onSelect = filters as Function1<*, *>
                            val pagerState = tertiary as PageState
                            BoxLayouts.Container(
                                null, null, null, 0, 0, null,
                                ComposableBlocks.remember(1781690720, composerImpl, ScreenContentLambda(18, pagerState, selected, onFirst, onSelect)),
                                composerImpl, 1572864, 63
                            )
                            composerImpl.endGroup(false)
                        }
                    }
                    return Unit
                }
                // Forwards to the entry editor, with primary as the Entry, secondary as a string
                // and filters as layout options.
                8 -> {
                    val composer = c as UiComposer
                    val flags = ChangedFlags.update(1)
                    val onFourth = quaternary as Function1<*, *>
                    val p = filters as LayoutOptions
                    EntryComposables.EntryEditor(primary as Entry, secondary as String, tertiary as Function1<*, *>, onFourth, p, composer, flags)
                    return Unit
                }
                // Forwards to the month view, with primary as the YearMonth and secondary as its
                // option config.
                9 -> {
                    val composer = c as UiComposer
                    val flags = ChangedFlags.update(1)
                    val yearMonth = primary as YearMonth
                    val config = secondary as OptionConfig
                    val onFourth = quaternary as Function1<*, *>
                    val spec = filters as LayoutSpec
                    CalendarComposables.MonthView(yearMonth, config, tertiary as Function1<*, *>, onFourth, spec, composer, flags)
                    return Unit
                }
                // Passes the incoming d straight through as the form's mask and returns the form's
                // result instead of Unit; kinds 11 and 12 do the same.
                10 -> {
                    val composer = c as UiComposer
                    val intValue = d as Int
                    val horizontalGap = primary as Spacing
                    val verticalGap = secondary as Spacing
                    val rows = quaternary as StateValue
                    val background = filters as StateValue
                    return SpacingForms.SpacingForm(horizontalGap, verticalGap, tertiary as StateValue, rows, background, composer, intValue)
                }
                // Here secondary is passed before primary, and the three remaining slots are
                // StateValues.
                11 -> {
                    val composer = c as UiComposer
                    val intValue = d as Int
                    val fourth = quaternary as StateValue
                    val fifth = filters as StateValue
                    return TextForms.TextForm(secondary as Function1<*, *>, primary as Function0<*>, tertiary as StateValue, fourth, fifth, composer, intValue)
                }
                // Forwards the three StateValues, the verdict and a further StateValue to the
                // result form.
                12 -> {
                    val composer = c as UiComposer
                    val intValue = d as Int
                    val verdict = quaternary as Verdict
                    val fifth = filters as StateValue
                    return FlowHelpers.ResultForm(primary as StateValue, secondary as StateValue, tertiary as StateValue, verdict, fifth, composer, intValue)
                }
                // Forwards to the item row with a string, item config, layout spec, text spec and
                // theme colors.
                13 -> {
                    val composer = c as UiComposer
                    val flags = ChangedFlags.update(1)
                    val textSpec = quaternary as TextSpec
                    val colors = filters as ThemeColors
                    BaseItem.ItemRow(primary as String, secondary as ItemConfig, tertiary as LayoutSpec, textSpec, colors, composer, flags)
                    return Unit
                }
                // filters carries the string and is passed first, ahead of the four callbacks.
                14 -> {
                    val composer = c as UiComposer
                    val flags = ChangedFlags.update(7)
                    val onThird = tertiary as Function0<*>
                    val onFourth = quaternary as Function0<*>
                    HomeComposablesKt.sectionWithActions(filters as String, primary as Function0<*>, secondary as Function0<*>, onThird, onFourth, composer, flags)
                    return Unit
                }
                // Chooses among loading, loaded-items and error content from the LoadState in
                // primary.
                15 -> {
                    val composer: UiComposer = c as UiComposer
                    if (((d as Int) and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
                        (composer as UiComposerImpl).skipToEnd()
                    } else {
                        // Loading is matched by equality as a single value, while Loaded and
                        // Failed are matched by type. Any other LoadState throws through
                        // ComposeErrors.noBranch.
                        when (val value = primary as LoadState) {
                            Loading -> {
                                val composerImpl = composer as UiComposerImpl
                                composerImpl.startGroup(-1157859872)
                                BrowseComposables.LoadingContent(composerImpl, 0)
                                composerImpl.endGroup(false)
                            }
                            is Loaded -> {
                                val composerImpl = composer as UiComposerImpl
                                composerImpl.startGroup(-1157749512)
                                val data = value.items
                                val onThird = tertiary as Function1<*, *>
                                val onFourth = quaternary as Function1<*, *>
                                BrowseComposables.ItemsContent(data, secondary as Function3<*, *, *, *>, onThird, onFourth, composerImpl, 0)
                                composerImpl.endGroup(false)
                            }
                            is Failed -> {
                                val composerImpl = composer as UiComposerImpl
                                composerImpl.startGroup(-1157483067)
                                val data = value.error
                                // In this branch filters must hold a Context, which is used to
                                // turn the stored error into a message.
                                BrowseComposables.ErrorContent(ErrorMessages.forException(filters as Context, data), composerImpl, 0)
                                composerImpl.endGroup(false)
                            }
                            else -> throw ComposeErrors.noBranch(composer as UiComposerImpl, 516837723, false)
                        }
                    }
                    return Unit
                }
                // Forwards to the confirm dialog with primary as dismiss-style callback, a string
                // and a Category, then two one-argument callbacks.
                16 -> {
                    val composer = c as UiComposer
                    val flags = ChangedFlags.update(1)
                    val onDismiss = quaternary as Function1<*, *>
                    val onConfirm = filters as Function1<*, *>
                    DialogComposables.ConfirmDialog(primary as Function0<*>, secondary as String, tertiary as Category, onDismiss, onConfirm, composer, flags)
                    return Unit
                }
                // Forwards to the selection dialog with a LabelSet, a two-argument callback, two
                // one-argument callbacks and layout options.
                17 -> {
                    val composer = c as UiComposer
                    val flags = ChangedFlags.update(1)
                    val onFourth = quaternary as Function1<*, *>
                    val options = filters as LayoutOptions
                    DialogComposables.SelectionDialog(primary as LabelSet, secondary as Function2<*, *, *>, tertiary as Function1<*, *>, onFourth, options, composer, flags)
                    return Unit
                }
                // Forwards to the titled content; the slot order follows the kind 18 constructor.
                18 -> {
                    val composer: UiComposer = c as UiComposer
                    val flags = ChangedFlags.update(24577)
                    val block = filters as ComposableBlock
                    BrowseComposables.TitledContent(secondary as String, tertiary as String, primary as Function0<*>, quaternary as LayoutOptions, block, composer, flags)
                    return Unit
                }
                // Draws a save button whose click action is cached, while its enabled flag is
                // recomputed on every pass.
                19 -> {
                    val composer: UiComposer = c as UiComposer
                    if (((d as Int) and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
                        (composer as UiComposerImpl).skipToEnd()
                    } else {
                        val liveEditState = filters as StateValue
                        // Enabled only when the text differs from the original and is not blank.
                        val enabled = (liveEditState.getValue() as EditorValue).content.text != secondary as String &&
                            !(liveEditState.getValue() as EditorValue).content.text.isBlank()
                        val composerImpl = composer as UiComposerImpl
                        val coroutineScope = tertiary as ContextScope
                        val changedScope = composerImpl.changed(coroutineScope)
                        val stateUpdater = quaternary as Function2<*, *, *>
                        // A change reported for the scope, the updater or the edit state marks the
                        // cached action stale.
                        val scope = changedScope or composerImpl.changed(stateUpdater) or composerImpl.changedInstance(liveEditState)
                        var cachedRememberF: Any? = composerImpl.rememberedValue()
                        if (scope || cachedRememberF === RememberedEmpty.VALUE) {
                            val onDone = primary as Function0<*>
                            // The action captures the scope, updater, done callback and edit
                            // state. primary is read only while rebuilding, so a new primary alone
                            // leaves the cached action in place.
                            val action = ActionLambda(coroutineScope, stateUpdater, onDone, liveEditState, 9)
                            composerImpl.updateRememberedValue(action)
                            cachedRememberF = action
                        }
                        // enabled is passed separately, so editing the text changes the button
                        // state without replacing the cached action.
                        Buttons.PrimaryButton(cachedRememberF as Function0<*>, null, enabled, null, null, null, ActionButtonKt.saveLabel, composerImpl, 805306368, 506)
                    }
                    return Unit
                }
                // primary is passed without a cast, so any value is accepted there.
                20 -> {
                    val composer = c as UiComposer
                    val flags = ChangedFlags.update(1)
                    val settings = quaternary as OptionConfig
                    val onChange = filters as Function1<*, *>
                    ActionButtonKt.ActionEditor(primary, secondary as String, tertiary as String, settings, onChange, composer, flags)
                    return Unit
                }
                // Draws a submit button whose click action is an ActionRunner cached on the scope
                // and screen model.
                21 -> {
                    val composer: UiComposer = c as UiComposer
                    if (((d as Int) and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
                        (composer as UiComposerImpl).skipToEnd()
                    } else {
                        val composerImpl = composer as UiComposerImpl
                        val coroutineScope = primary as ContextScope
                        val changedScope = composerImpl.changed(coroutineScope)
                        val screenModel = secondary as SettingsScreenModel
                        val scope = changedScope or composerImpl.changed(screenModel)
                        var cached: Any? = composerImpl.rememberedValue()
                        val binding = tertiary as StateValue
                        val state = quaternary as StateValue
                        if (scope || cached === RememberedEmpty.VALUE) {
                            // binding, state and filters are captured only when rebuilding, so a
                            // new StateValue in those slots alone keeps the old runner.
                            val result = ActionRunner(coroutineScope, screenModel, binding, state, filters as StateValue)
                            composerImpl.updateRememberedValue(result)
                            cached = result
                        }
                        // Enabled only while binding holds false and state holds non-blank text.
                        // For example, false with "x" enables the button, while true, or "" with
                        // any binding, disables it.
                        Buttons.PrimaryButton(
                            cached as Function0<*>,
                            null,
                            !(binding.getValue() as Boolean) && !(state.getValue() as String).isBlank(),
                            null,
                            null,
                            null,
                            ComposableStyles.submitLabel,
                            composerImpl, 805306368, 506
                        )
                    }
                    return Unit
                }
                else -> {
                    // Reached by every kind not matched above, and treats the slots as four
                    // no-argument callbacks plus a one-argument callback in filters.
                    val composer = c as UiComposer
                    val flags = ChangedFlags.update(1)
                    val onFourth = quaternary as Function0<*>
                    val onDownload = filters as Function1<*, *>
                    EpisodeComposables.EpisodeActions(primary as Function0<*>, secondary as Function0<*>, tertiary as Function0<*>, onFourth, onDownload, composer, flags)
                    return Unit
                }
            }
    }
}
