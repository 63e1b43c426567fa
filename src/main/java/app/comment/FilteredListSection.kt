/*
 * Four composable lambda classes and two suspend effects for the comment screen.
 * FilteredListSection keeps only the visible items and stores that list in a composer slot, so the
 * filtering runs again only when the item list changes. It then hands the list and its callbacks
 * to CommentList, either directly or inside a box node. OptionsSheetContent builds a scrolling
 * column with a title, a description, a lazy option list as tall as its tallest measured option, a
 * bottom row with a divider and a confirm icon, and a dismiss button. CommentScreenContent turns
 * scaffold padding into insets and passes remembered body and overlay lambdas to the scaffold.
 * CallbackEffect and ResetFlagEffect are coroutine bodies that run a callback or clear a flag.
 */
package app.comment

import actions.CombinedAction
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import catalog.Option
import constraints.ConstraintsFactory
import dims.Spacings
import fonts.FontResolver
import foundation.IconSet
import foundation.Scrolling
import helpers.NodeHelpers
import kotlinx.coroutines.CoroutineScope
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.Insets
import layout.PaddingSpec
import lazylist.ListScrollState
import lazylists.LazyLists
import material.Components
import material.Label
import material.ScreenBarState
import material.ThemeAccess
import model.ListItem
import app.cover.ScreenState
import modifiers.Clipping
import node.NodeFactories
import outline.RoundedShapes
import platform.Locals
import prefs.Preference
import res.StringKeys
import resources.Strings
import runtime.ComposerKeys
import runtime.MutableValue
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.Updater
import selection.Selection
import shapes.CornerStyle
import sheet.OptionListContent
import text.Measurer
import theme.Dimens
import theme.Paddings
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import ui.UiModifier
import units.DensityScale
import units.Direction
import units.DpValue
import widgets.IconButtons
import java.time.Instant

/**
 * Composable lambda called as (composer, change flags). The list and the five callbacks go
 * unchanged to CommentList. variant 0 emits the list bare, and any other value wraps it in a box
 * node and passes a different float.
 */
class FilteredListSection(
    val items: List<*>,
    val firstAction: Function2<*, *, *>,
    val secondAction: Function2<*, *, *>,
    val firstCallback: Function1<*, *>,
    val thirdAction: Function2<*, *, *>,
    val secondCallback: Function1<*, *>,
    val variant: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * o must be the composer and o1 the Int change flags, or the casts throw. Both branches return
     * Unit whether they skip or compose.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (variant) {
            // Variant 0 renders the list directly; any other variant wraps it in a full-width box.
            0 -> {
                val composer = o as UiComposer
                // The group is skipped only when the low two flag bits are exactly 2 and the
                // composer reports skipping. For example, flags 6 gives 6 and 3 = 2, so an idle
                // pass skips, while flags 5 gives 1 and always composes.
                if (((o1 as Int) and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as UiComposerImpl
                    val source: Iterable<*> = items
                    // changed() compares items with the value held in the composer's next slot.
                    // rememberedValue() then reads the slot after it, so these reads must stay in
                    // the same order on every pass.
                    val changed = impl.changed(source)
                    var visibleItems = impl.rememberedValue()
                    // The list is rebuilt when items changed or the slot is still empty on the
                    // first composition. An empty items list still stores an empty ArrayList, so
                    // the slot is filled from then on.
                    if (changed || visibleItems === ComposerKeys.EMPTY) {
                        val list = ArrayList<Any?>()
                        visibleItems = list
                        // The filter keeps order and drops items whose isVisible is false. For
                        // example, [a visible, b hidden, c visible] becomes [a, c]. Any element
                        // that is not a ListItem makes the cast throw.
                        for (item in source) {
                            if ((item as ListItem).isVisible) {
                                list.add(item)
                            }
                        }
                        impl.updateRememberedValue(visibleItems)
                    }
                    // This variant passes 1.0f where the boxed variant passes 0.5f. The trailing
                    // integer is a fixed flags value forwarded to CommentList.
                    CommentListKt.CommentList(
                        visibleItems as List<*>, firstAction, secondAction, firstCallback, thirdAction,
                        secondCallback, 1.0f, null, impl, 12582960
                    )
                }
                return Unit
            }
            else -> {
                val composer = o as UiComposer
                if (((o1 as Int) and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The box modifier is derived from the empty modifier with d_2.d and 1.0f. It
                    // is materialized below, after the composer's locals are read.
                    val boxModifier = d_2.d(EmptyModifier.INSTANCE, 1.0f)
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.boxAlignment, false)
                    val impl = composer as UiComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = NodeFactories.constructor
                    // This node setup has a fixed order: start a reusable node, then either create
                    // it while inserting or reuse the existing one. After that come the measure
                    // policy, the locals, the key hash and the modifier. The node stays open until
                    // end(true) below.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(composer, boxPolicy, NodeFactories.setMeasurePolicy)
                    Updater.set(composer, locals, NodeFactories.setLocals)
                    val keyHashSetter = NodeFactories.setCompositeKeyHash
                    // The composite key hash is written on insertion, or when it differs from the
                    // value in the slot, so an unchanged hash writes nothing.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.applyKeyHash(keyHash, impl, keyHash, keyHashSetter)
                    }
                    Updater.set(composer, materialized, NodeFactories.setModifier)
                    // The visible-item filter runs inside the box, so the CommentList it feeds
                    // becomes a child of that node.
                    val source: Iterable<*> = items
                    val changed = impl.changed(source)
                    var visibleItems = impl.rememberedValue()
                    if (changed || visibleItems === ComposerKeys.EMPTY) {
                        val list = ArrayList<Any?>()
                        visibleItems = list
                        for (item in source) {
                            if ((item as ListItem).isVisible) {
                                list.add(item)
                            }
                        }
                        impl.updateRememberedValue(visibleItems)
                    }
                    CommentListKt.CommentList(
                        visibleItems as List<*>, firstAction, secondAction, firstCallback, thirdAction,
                        secondCallback, 0.5f, null, composer, 12582960
                    )
                    // Closes the box node opened by startReusableNode. Without it the node's
                    // children would stay open in the composer's node stack.
                    impl.end(true)
                }
                return Unit
            }
        }
    }
}

/**
 * Suspend body that ignores its CoroutineScope and calls the callback once each time it runs.
 * Nothing is caught, so any exception from the callback propagates to the coroutine.
 */
class CallbackEffect(val callback: Function0<*>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke()
    }
}

/**
 * Composable content for an option sheet. buttonMinWidth sizes the dismiss button, and onDismiss
 * is shared by the option list, the confirm icon and the dismiss button.
 */
class OptionsSheetContent(
    val modifier: UiModifier,
    val options: List<*>,
    val contentPadding: Insets,
    val selection: Selection,
    val onDismiss: Function0<*>,
    val onOptionClick: Function1<*, *>,
    val onOptionToggle: Function1<*, *>,
    val buttonMinWidth: Float,
    val onConfirm: Function0<*>,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as UiComposer
        if (((o1 as Int) and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val emptyModifier = EmptyModifier.INSTANCE
            // The outer column modifier comes from the empty modifier with Spacings.topPadding,
            // scrolls vertically with a scroll state held by the composer, and gets d_2.d with
            // 1.0f applied last.
            val columnModifier = d_2.d(
                Scrolling.verticalScroll(
                    a_2.p(emptyModifier, 0.0f, Spacings.topPadding, 1),
                    Scrolling.rememberScrollState(composer)
                ),
                1.0f
            )
            val defaultArrangement = Arrangements.defaultVertical
            val defaultPadding = Paddings.DEFAULT
            // Column children are spaced by Dimens().large, while the option rows further down use
            // Dimens().medium.
            val columnSpacing = Arrangements.spacedBy(Dimens().large)
            val columnAlignment = Alignments.columnAlignment
            val columnPolicy = ColumnLayout.measurePolicy(columnSpacing, columnAlignment, composer, 0)
            val impl = composer as UiComposerImpl
            val keyHash = impl.compoundKeyHash
            val locals = impl.currentLocals()
            val materialized = ModifierMaterializer.materialize(composer, columnModifier)
            val factory = NodeFactories.constructor
            // Outer column node, opened here and closed by the final end(true). Everything down to
            // the dismiss button is its child.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updater.set(composer, columnPolicy, NodeFactories.setMeasurePolicy)
            Updater.set(composer, locals, NodeFactories.setLocals)
            val keyHashSetter = NodeFactories.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                NodeHelpers.applyKeyHash(keyHash, impl, keyHash, keyHashSetter)
            }
            Updater.set(composer, materialized, NodeFactories.setModifier)
            val title = Strings.stringResource(StringKeys.sheetTitle, composer)
            val titleStyle = ThemeAccess.typography(composer).titleStyle
            val dimens = Dimens()
            val modifier = this.modifier
            // The title gets the caller's modifier plus a_2.r with dimens.medium. The description
            // uses the bare modifier. The trailing integers are fixed flags for Label.render.
            Label.render(
                title, a_2.r(modifier, 0.0f, dimens.medium, 0.0f, 0.0f, 13), 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532
            )
            Label.render(
                Strings.stringResource(StringKeys.sheetDescription, composer), modifier, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null,
                ThemeAccess.typography(composer).bodyStyle, composer, 0, 0, 65532
            )
            val rowSpacing = Arrangements.spacedBy(Dimens().medium)
            val densityLocal = Locals.density
            val density = impl.consume(densityLocal) as DensityScale
            val typography = ThemeAccess.typography(impl)
            val fontResolver = impl.consume(Locals.fontResolver) as FontResolver
            val measureDensity = impl.consume(densityLocal) as DensityScale
            val direction = impl.consume(Locals.layoutDirection) as Direction
            // The text measurer is rebuilt only when the font resolver, density or layout
            // direction changes, or on first use. The constant 8 is checked the same way and
            // passed into Measurer.
            val measurerChanged = impl.changed(fontResolver) or impl.changed(measureDensity) or
                impl.changed(direction) or impl.changedInt(8)
            var measurer = impl.rememberedValue()
            val empty = ComposerKeys.EMPTY
            if (measurerChanged || measurer === empty) {
                measurer = Measurer(fontResolver, measureDensity, direction, 8)
                impl.updateRememberedValue(measurer)
            }
            val textMeasurer = measurer as Measurer
            // All sizes are converted to whole pixels. For example, at density 2 with medium 16
            // and small 8, horizontalPadding is 32 and spacing is 16. If sheetWidth rounds to 400
            // px, itemWidth is 400 − 64 = 336.
            val horizontalPadding = density.roundToPx(Dimens().medium)
            val spacing = density.roundToPx(Dimens().small)
            val itemWidth = density.roundToPx(ChipMetrics.sheetWidth) - horizontalPadding * 2
            val iconSize = density.roundToPx(ChipMetrics.iconSize)
            val cornerStyle = CornerStyle.Square
            // Dividing by 0.6666667 makes itemHeight about 1.5 times itemWidth, so 336 px gives
            // about 504.
            val itemHeight = itemWidth / 0.6666667f
            val fullConstraints = ConstraintsFactory.withMaxWidth(itemWidth, 0, 13)
            // Text gets the item width minus the icon and one gap. With the numbers above and a 48
            // px icon, that is 336 − 48 − 16 = 272 px of maximum width.
            val textConstraints = ConstraintsFactory.withMaxWidth(itemWidth - iconSize - spacing, 0, 13)
            val options = this.options
            // The measured height is cached and depends on every value that measureItem uses. A
            // change to any of the nine inputs, or an empty slot, forces every option to be
            // measured again.
            val heightChanged = impl.changed(options) or impl.changed(density) or impl.changed(typography) or
                impl.changed(textMeasurer) or impl.changedInt(horizontalPadding) or impl.changedInt(spacing) or
                impl.changedFloat(itemHeight) or impl.changedLong(fullConstraints) or
                impl.changedLong(textConstraints)
            var maxHeight = impl.rememberedValue()
            if (heightChanged || maxHeight === empty) {
                // The list is as tall as its tallest measured option.
                var tallest: DpValue?
                if (options.isEmpty()) {
                    tallest = null
                } else {
                    val first = ChipMetrics.measureItem(
                        (options[0] as Option).label, density, typography, textMeasurer, horizontalPadding,
                        spacing, itemHeight, fullConstraints, textConstraints
                    )
                    var largest = DpValue(first)
                    val lastIndex = options.lastIndex
                    // Measuring continues from index 1 only when there is a second option. A
                    // strict greater-than keeps the first of equal heights. For example, heights
                    // 40, 56 and 48 give 56.
                    if (1 <= lastIndex) {
                        var index = 1
                        while (true) {
                            val measured = ChipMetrics.measureItem(
                                (options[index] as Option).label, density, typography, textMeasurer,
                                horizontalPadding, spacing, itemHeight, fullConstraints, textConstraints
                            )
                            val candidate = DpValue(measured)
                            if (candidate.compareTo(largest) > 0) {
                                largest = candidate
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    tallest = largest
                }
                // The remembered value is always a DpValue, so the cast on the next line succeeds
                // once this block has run.
                val height = tallest?.value ?: 0f
                val result = DpValue(height)
                impl.updateRememberedValue(result)
                maxHeight = result
            }
            // The lazy list's height comes from the tallest option, via d_2.f applied to the empty
            // modifier.
            val listModifier = d_2.f(emptyModifier, (maxHeight as DpValue).value)
            // The row content lambda is rebuilt when the options or selection instance changes, or
            // any of the three callbacks changes. Each change result is or-ed into the next, so
            // one change is enough.
            val optionsChanged = impl.changedInstance(options)
            val selection = this.selection
            val selectionChanged = optionsChanged or impl.changedInstance(selection)
            val onDismiss = this.onDismiss
            val dismissChanged = selectionChanged or impl.changed(onDismiss)
            val onOptionClick = this.onOptionClick
            val clickChanged = dismissChanged or impl.changed(onOptionClick)
            val onOptionToggle = this.onOptionToggle
            val toggleChanged = clickChanged or impl.changed(onOptionToggle)
            var listContent = impl.rememberedValue()
            if (toggleChanged || listContent === empty) {
                listContent = OptionListContent(options, selection, onDismiss, onOptionClick, onOptionToggle)
                impl.updateRememberedValue(listContent)
            }
            // The list uses contentPadding and medium row spacing. The two trailing integers are
            // fixed flags for lazyList.
            LazyLists.lazyList(
                listModifier, null, contentPadding, rowSpacing, null, null, false,
                listContent as Function1<*, *>, composer, 384, 234
            )
            // Nested column for the bottom row, arranged from the top with the outer column's
            // alignment and the caller's modifier. It is closed by the first end(true) below.
            val bottomPolicy = ColumnLayout.measurePolicy(Arrangements.top, columnAlignment, composer, 0)
            val bottomKeyHash = impl.compoundKeyHash
            val bottomLocals = impl.currentLocals()
            val bottomMaterialized = ModifierMaterializer.materialize(composer, modifier)
            val bottomFactory = NodeFactories.constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(bottomFactory)
            } else {
                impl.useNode()
            }
            Updater.set(composer, bottomPolicy, NodeFactories.setMeasurePolicy)
            Updater.set(composer, bottomLocals, NodeFactories.setLocals)
            val bottomKeyHashSetter = NodeFactories.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != bottomKeyHash) {
                NodeHelpers.applyKeyHash(bottomKeyHash, impl, bottomKeyHash, bottomKeyHashSetter)
            }
            Updater.set(composer, bottomMaterialized, NodeFactories.setModifier)
            Components.divider(0.0f, 0, 7, 0L, composer, null)
            val doneLabel = Strings.stringResource(StringKeys.doneLabel, composer)
            val icon = IconSet.checkIcon()
            val iconModifier = Clipping.clip(emptyModifier, RoundedShapes.CIRCLE)
            // The confirm action combines onDismiss and onConfirm with the constant 8 and is
            // remembered until either callback changes.
            val dismissTracked = impl.changed(onDismiss)
            val onConfirm = this.onConfirm
            val confirmChanged = dismissTracked or impl.changed(onConfirm)
            var onIconClick = impl.rememberedValue()
            if (confirmChanged || onIconClick === empty) {
                onIconClick = CombinedAction(onDismiss, onConfirm, 8)
                impl.updateRememberedValue(onIconClick)
            }
            // The icon is clipped to a circle, uses the done text as its label, and runs the
            // combined action when clicked.
            IconButtons.iconButton(
                iconModifier, doneLabel, null, icon, 0L, null, onIconClick as Function0<*>, composer, 0, 52
            )
            // Ends the bottom column node. The dismiss button that follows belongs to the outer
            // column.
            impl.end(true)
            // The button calls onDismiss. Its modifier adds Dimens().large through a_2.r, applies
            // buttonMinWidth through d_2.h, and then d_2.d with 1.0f. SectionSlots.buttonContent
            // supplies its content.
            Components.button(
                onDismiss,
                d_2.d(
                    d_2.h(
                        a_2.r(modifier, 0.0f, 0.0f, 0.0f, Dimens().large, 7),
                        buttonMinWidth, 0.0f, 2
                    ),
                    1.0f
                ),
                false, null, null, null, null, SectionSlots.buttonContent, composer, 805306368, 508
            )
            // Ends the outer scrolling column opened at the start of the non-skipped path.
            impl.end(true)
        }
        return Unit
    }
}

/**
 * Scaffold content taking (padding, composer, flags). All fields are forwarded unchanged into
 * SectionBody or SectionOverlay, apart from expanded, which is also inverted for the scaffold.
 */
class CommentScreenContent(
    val expanded: Boolean,
    val scaffoldState: ScreenBarState,
    val listState: ListScrollState,
    val entries: List<*>,
    val screenState: ScreenState,
    val onRefresh: Function0<*>,
    val onLoadMore: Function0<*>,
    val filters: List<*>,
    val sortPreference: Preference,
    val filterPreference: Preference,
    val onFilterChange: Function1<*, *>,
    val onSortChange: Function2<*, *, *>,
    val onEntryAction: Function4<*, *, *, *, *>,
    val onEntryClick: Function2<*, *, *>,
    val onHeaderClick: Function0<*>,
    val headerState: MutableValue<*>,
    val onHeaderDismiss: Function0<*>,
    val overlayListState: ListScrollState,
    val onOverlayOpen: Function0<*>,
    val onOverlaySelect: Function2<*, *, *>,
    val timestamp: Instant,
    val onShare: Function0<*>,
    val onCopy: Function0<*>,
    val onEdit: Function0<*>,
    val onDelete: Function0<*>,
    val onReply: Function1<*, *>,
    val onReport: Function1<*, *>,
    val onClose: Function0<*>,
    val sectionModel: SectionModel,
    val onOpenProfile: Function0<*>,
    val onOpenSettings: Function0<*>,
    val loggedIn: Boolean,
    val primaryText: String,
    val secondaryText: String,
    val onTextChange: Function1<*, *>,
    val onSubmit: Function2<*, *, *>,
    val onMention: Function1<*, *>,
    val draftText: String,
    val onAttach: Function1<*, *>,
    val onRemoveAttachment: Function1<*, *>,
    val onReact: Function2<*, *, *>,
    val onExpand: Function1<*, *>,
    val onCollapse: Function1<*, *>,
    val onDismissSheet: Function0<*>,
    val sheetState: MutableValue<*>,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val padding = o as PaddingSpec
        val composer = o1 as UiComposer
        val flags = o2 as Int
        // When bits 1–2 of the flags are 0, the caller did not say whether padding changed, so the
        // composer is asked: 4 means changed and 2 means the same.
        val dirty = if ((flags and 6) == 0) {
            flags or (if ((composer as UiComposerImpl).changed(padding)) 4 else 2)
        } else {
            flags
        }
        // Masking with 0x13 keeps bits 0, 1 and 4. For example, flags 16 with unchanged padding
        // gives dirty 18 and may skip, while changed padding gives 20, and 20 and 0x13 = 16, so it
        // composes.
        if ((dirty and 0x13) == 18 && (composer as UiComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val directionLocal = Locals.layoutDirection
            val impl = composer as UiComposerImpl
            val direction = impl.consume(directionLocal) as Direction
            // Top padding is left out of the content insets and handed to the overlay instead.
            // Start and end are resolved with the current layout direction through a_2.h and
            // a_2.g.
            val top = padding.top()
            val start = a_2.h(padding, direction)
            val end = a_2.g(padding, direction)
            val bottom = padding.bottom()
            val contentPadding = Insets(start, 0f, end, bottom)
            // The content modifier applies the insets with a zero top and then chains d_2.c.
            val modifier = a_2.m(EmptyModifier.INSTANCE, contentPadding).then(d_2.c)
            val barHeight = 88f
            val expanded = this.expanded
            val collapsed = !expanded
            // The integer key identifies this lambda group, and the body lambda bundles the list
            // state, entries, loading callbacks and filter and sort preferences.
            val body = ComposableLambdas.remember(
                -1054546791, impl,
                SectionBody(
                    listState, expanded, entries, screenState, onRefresh, onLoadMore, filters, sortPreference,
                    filterPreference, onFilterChange, onSortChange, onEntryAction, onEntryClick
                )
            )
            val topBar = SectionSlots.topBar
            val bottomBar = SectionSlots.bottomBar
            // The overlay receives the top padding, layout direction and every sheet, header and
            // editing callback. The screen state and expanded flag go to both this lambda and the
            // body.
            val overlay = ComposableLambdas.remember(
                -985172605, impl,
                SectionOverlay(
                    screenState, expanded, top, onHeaderClick, headerState, onHeaderDismiss, overlayListState,
                    direction, onOverlayOpen, onOverlaySelect, timestamp, onShare, onCopy, onEdit, onDelete,
                    onReply, onReport, onClose, sectionModel, onOpenProfile, onOpenSettings, loggedIn,
                    primaryText, secondaryText, onTextChange, onSubmit, onMention, draftText, onAttach,
                    onRemoveAttachment, onReact, onExpand, onCollapse, onDismissSheet, sheetState
                )
            )
            // The scaffold gets the bar height, the fixed top and bottom bar slots, the collapsed
            // flag and the overlay. The final integer is a fixed flags value.
            Components.scaffold(
                body, modifier, scaffoldState, barHeight, 0.0f, null, 0L, 0L, 0.0f, 0.0f, topBar, collapsed,
                bottomBar, 0L, 0L, overlay, impl, 3078
            )
        }
        return Unit
    }
}

/**
 * Suspend body that clears the flag only when count is above zero. A zero or negative count leaves
 * flagState as it was.
 */
class ResetFlagEffect(val count: Int, val flagState: MutableValue<Boolean>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (count > 0) {
            val itemSpacing = CommentListKt.itemSpacing
            flagState.setValue(false)
        }
    }
}
