/*
 * Renders a single row for several lazy lists. The integer site, fixed at construction, decides
 * which row layout runs and how the three untyped fields items, state and handler are cast. Most
 * sites follow one path: merge the caller's changed bits for scope and index, and skip the row
 * when both are unchanged and the composer allows it. Otherwise they open a keyed replace group,
 * read the element at index from items, derive selection or display state from state, build or
 * reuse a remembered callback around handler, emit the row and close the group. Sites 0, 11 and 12
 * also build their layout node directly, pairing startReusableNode with end(true). Fields holding
 * types other than the ones a site expects fail with ClassCastException at the first cast, so the
 * constructor arguments and site must match.
 */
package community2

import actions.IndexedAction
import actions.NavigateAction
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt
import anim.ItemAnimations
import appres.Res
import cafe.adriel.voyager.navigator.Navigator
import callbacks.ValueCallback
import checks.CheckState
import feed.FeedItem
import feedscreen.FeedViewModel
import graphics.PackedColor
import groups.Group
import groupstate.GroupState
import host.ScreenHost
import icons.FirstStateIcon
import icons.SecondStateIcon
import icons.ThirdStateIcon
import keyhash.KeyHashes
import kotlin.jvm.internal.Lambda
import lambdas.ContentLambda
import lambdas.ContentLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.RowPolicies
import layoutnode.Materializers
import material.CheckBoxes
import material.ChipStyles
import material.Chips
import material.ContentColorLocal
import material.Dividers
import material.IconViews
import material.Palette
import material.PaletteLocal
import material.RowStyle
import material.RowStyleLocal
import material.Texts
import material.TypeScale
import material.TypeScaleLocal
import model.Record
import modifiers.Backgrounds
import node.NodeOps
import paging.PagedItems
import picker.OptionItem
import picker.PickerPage
import picker.PickerUiState
import picker.PickerViewModel
import reorder.DragScrollConnection
import reorder.ReorderableItemScope
import resources.Strings
import rows.RecordRows
import runtime.Composers
import runtime.MutableValue
import runtime.NodeUpdater
import runtime.ObservableValue
import runtime.SkippableNodeUpdater
import runtime.UiComposer
import runtime.UiComposerImpl
import selection.SelectableRecord
import shortcuts.ShortcutRows
import shortcuts.ShortcutViewModel
import snapshots.ObservableList
import sorting.SortOption
import sorting.SortRows
import sorting.SortState
import strings.Concat
import suggestions.SuggestionChips
import tabs.TabItems
import tabs.TabState
import tabs.TabViewModel
import tags.Tag
import tags.TagRows
import tags.TagSelection
import themerows.ThemeRow
import themes.ThemeOption
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot

// Item content for lazy lists: (scope, index, composer, changed flags). [site] selects which list's row is rendered.
class LazyItemContent(
    @JvmField val items: Any?,
    @JvmField val state: Any?,
    @JvmField val handler: Any?,
    @JvmField val site: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Builds the site 9 instance for paged records. Each argument still lands in the field of the
     * same name; only the parameter order differs from the primary constructor. Site 9 then reads
     * items through PagedItems.get(index) rather than as a List.
     */
    constructor(pagedItems: PagedItems, handler: Function1<*, *>, state: Function1<*, *>) :
        this(pagedItems, state, handler, 9)

    /**
     * Site 13 row: a picker option shown as selected when index equals selectedIndex of the
     * PickerUiState held in handler. Its click action captures the PickerViewModel in state
     * together with the index. It follows the same flag merge, skip test and remembered-callback
     * steps as the cases inside invoke, so a change to that pattern belongs in both places.
     */
    private fun renderPickerOption(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as UiComposer
        val changed = (p4 as Number).toInt()
        var flags: Int
        // Bits 6 of changed describe the scope argument. When the caller left them at 0, the
        // composer is asked and 4 (changed) or 2 (unchanged) is merged in. For example, changed =
        // 0 with an unchanged scope gives flags = 2.
        if ((changed and 6) == 0) {
            flags = (if ((composer as UiComposerImpl).changed(scope)) 4 else 2) or changed
        } else {
            flags = changed
        }
        // Bits 0x30 do the same for the index: 32 when changedInt reports a new value, 16 when
        // not. Flags = 2 with an unchanged index becomes 18.
        if ((changed and 0x30) == 0) {
            flags = flags or if ((composer as UiComposerImpl).changedInt(index)) 32 else 16
        }
        // 0x93 masks bits 1, 2, 16 and 128, and the row is skipped only when the result is exactly
        // 146 (2 + 16 + 128) and canSkip agrees. Bit 128 is never set in this method, so it must
        // arrive in the caller's changed value. With flags = 18 alone, the body always runs.
        if ((flags and 0x93) == 146 && (composer as UiComposerImpl).canSkip()) {
            (composer as UiComposerImpl).skipToGroupEnd()
        } else {
            // The element at index must be null: any non-null element throws ClassCastException,
            // and an index outside the list throws from get before anything is emitted.
            if ((items as List<*>)[index] != null) {
                throw ClassCastException()
            }
            val impl = composer as UiComposerImpl
            // Opens the row's replace group under a fixed key. It is closed by the end(false) at
            // the bottom of this branch, and every start must be matched by an end in the same
            // order.
            impl.startReplaceGroup(-119668972)
            val option = OptionItem.INSTANCE
            val selected = index == ((handler as ObservableValue).value as PickerUiState).selectedIndex
            val viewModel = state as PickerViewModel
            val viewModelChanged = impl.changedInstance(viewModel)
            // Decides whether the remembered click action is stale. With index bits 16
            // (unchanged), 16 xor 48 = 32 is not above 32 and 16 is not 32, so only a new view
            // model instance forces a rebuild. With bits 32, the second test is true. With 64 from
            // the caller, 64 xor 48 = 112 > 32, so changedInt is asked again.
            val changedClick = (((flags and 0x70) xor 0x30) > 32 && impl.changedInt(index) || (flags and 0x30) == 32) or
                viewModelChanged
            // Composers.EMPTY marks a slot that was never written, as on first composition. The
            // remember steps in each body run in a fixed order, so keep that order when adding or
            // removing one.
            var onClick = impl.rememberedValue()
            if (changedClick || onClick === Composers.EMPTY) {
                onClick = IndexedAction(viewModel, index, 2)
                impl.updateRememberedValue(onClick)
            }
            OptionItem.render(option, null, selected, onClick as Function0<*>,
                PaddingKt.paddingAxes(ModifierRoot.INSTANCE, 0.0f, 8f, 1), impl, 27648, 0)
            impl.end(false)
        }
        return Unit
    }

    /**
     * Called by the lazy list for each item with (scope, index, composer, changed). Shared values
     * are read into locals once before the branch. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val base = ModifierRoot.INSTANCE
        val centerVertically = Alignments.centerVertically
        val empty = Composers.EMPTY
        val handlerValue = handler
        val stateValue = state
        val itemsValue = items
        val changedMark = 32
        // site never changes after construction, so an instance always renders the same kind of
        // row. Values outside 0..13 fall to the picker page case at the end.
        when (site) {
            0 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                val flags: Int
                // Same scope-bit merge as in renderPickerOption. The index bits are merged inline
                // in the skip test below.
                if ((changed and 6) == 0) {
                    flags = (if ((composer as UiComposerImpl).changed(scope)) 4 else 2) or changed
                } else {
                    flags = changed
                }
                // Index bits are ORed in only when the caller left 0x30 clear. The result is then
                // masked and compared with 146, exactly as in renderPickerOption.
                if (((if ((changed and 0x30) == 0) flags or (if ((composer as UiComposerImpl).changedInt(index)) 32 else 16) else flags) and 0x93) == 146 &&
                    (composer as UiComposerImpl).canSkip()
                ) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // Site 0 expects a list of SelectableRecord. The checkbox is checked when the
                    // record's id is in the Set held in state, so state must hold ids, not
                    // records.
                    val entry = (itemsValue as List<*>)[index] as SelectableRecord
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(-694723331)
                    val id = entry.record.id
                    val selected = (stateValue as Set<*>).contains(id)
                    // Full-width row with 2 of vertical padding, arranged from the start and
                    // centred vertically.
                    val rowModifier = PaddingKt.paddingAxes(SizeKt.fillWidth(base, 1.0f), 0.0f, 2f, 1)
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, impl, 48)
                    // The next steps emit a layout node directly: take the compound key hash and
                    // current locals, materialize the modifier, then start a reusable node.
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(impl, rowModifier)
                    val factory = NodeOps.constructor
                    impl.startReusableNode()
                    // inserting is true on the first composition of this slot, so createNode runs
                    // once per row and useNode runs on later recompositions.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // The measure policy and locals are pushed on every run. NodeUpdater.set
                    // receives the value together with the NodeOps setter that applies it.
                    NodeUpdater.set(impl, rowPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(impl, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only on insert, or when the remembered value no
                    // longer equals the current compound key hash.
                    if (impl.inserting || impl.rememberedValue() != Integer.valueOf(keyHash)) {
                        KeyHashes.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    // The materialized modifier is applied after the policy, locals and key hash.
                    NodeUpdater.set(impl, materialized, NodeOps.setModifier)
                    val onToggle = handlerValue as Function1<*, *>
                    // The toggle callback is rebuilt when the handler function or the entry
                    // instance changes. Otherwise the stored one is reused, so the checkbox
                    // receives the same object across runs.
                    val toggleChanged = impl.changed(onToggle) or impl.changedInstance(entry)
                    var toggle = impl.rememberedValue()
                    if (toggleChanged || toggle === empty) {
                        // A one-argument callback built for the checkbox. The title click below
                        // builds an ItemCallback from the same handler and entry, so both controls
                        // capture identical inputs.
                        toggle = ValueCallback(2, onToggle, entry)
                        impl.updateRememberedValue(toggle)
                    }
                    CheckBoxes.checkBox(selected, toggle as Function1<*, *>, null, false, null, impl, 0, 60)
                    val record = entry.record
                    // Text style and colour are read from TypeScaleLocal and PaletteLocal at this
                    // point in the tree. The palette key is kept because the divider reads it
                    // again after the row.
                    val bodyStyle = (impl.consume(TypeScaleLocal.key) as TypeScale).body
                    val paletteKey = PaletteLocal.key
                    val textColor = (impl.consume(paletteKey) as Palette).contentColor
                    if (!(1.0f > 0.0)) {
                        val message = Concat.join("invalid weight ", 1.0f, "; must be greater than zero").toString()
                        throw IllegalArgumentException(message)
                    }
                    // The weight is capped at Float.MAX_VALUE; with 1.0f it stays 1.0f.
                    val weight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE
                    // Weighting makes the title take the row width left after the checkbox, and
                    // paddingSides adds 4 on one side.
                    val weighted = PaddingKt.paddingSides(LayoutWeightElement(weight, true), 0.0f,
                        0.0f, 4f, 0.0f, 11)
                    // A second remembered slot, keyed the same way as the toggle, holds the
                    // title's no-argument click action.
                    val clickChanged = impl.changed(onToggle) or impl.changedInstance(entry)
                    var onClick = impl.rememberedValue()
                    if (clickChanged || onClick === empty) {
                        onClick = ItemCallback(1, onToggle, entry)
                        impl.updateRememberedValue(onClick)
                    }
                    // The clickable wraps only the weighted title modifier, so taps on the title
                    // run onClick while the checkbox keeps its own callback.
                    val titleModifier = ClickableKt.clickable(weighted, false, null, null, onClick as Function0<*>, 7)
                    Texts.text(record.title, titleModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, impl,
                        0, 0, 65528)
                    // end(true) closes the row node opened by startReusableNode, so the divider is
                    // emitted after the row, not inside it. The next end(false) then closes the
                    // replace group.
                    impl.end(true)
                    Dividers.divider(1, 48, 1, (impl.consume(paletteKey) as Palette).dividerColor, impl, null)
                    impl.end(false)
                }
                return Unit
            }
            1 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                val flags: Int
                if ((changed and 6) == 0) {
                    flags = changed or (if ((composer as UiComposerImpl).changed(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if (((if ((changed and 0x30) == 0) flags or (if ((composer as UiComposerImpl).changedInt(index)) 32 else 16) else flags) and 0x93) == 146 &&
                    (composer as UiComposerImpl).canSkip()
                ) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // Site 1 expects (key, label) string pairs. state holds the chosen key, and a
                    // chip is selected when its key equals that string.
                    val pair = (itemsValue as List<*>)[index] as Pair<*, *>
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(2027190345)
                    val key = pair.first as String
                    val label = pair.second as String
                    val selected = (stateValue as String).equals(key)
                    val onSelect = handlerValue as Function1<*, *>
                    // The click action is rebuilt when the handler or the key changes, and it
                    // captures the key rather than the label.
                    val selectChanged = impl.changed(onSelect) or impl.changed(key)
                    var onClick = impl.rememberedValue()
                    if (selectChanged || onClick === empty) {
                        onClick = ItemCallback(2, onSelect, key)
                        impl.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    // The label is wrapped in a remembered content lambda under its own key, so
                    // the chip receives composable label content built from the plain string.
                    val labelContent = ContentLambdas.remember(-189251718, impl, LabelContent(label, 1))
                    val chipHeight = ChipStyles.height
                    val paletteKey = PaletteLocal.key
                    // Unselected chips use the palette's chip container colour at 0.45 alpha and
                    // its chip label colour. Selected chips use the selected container and
                    // selected label colours. The palette is consumed once per colour argument.
                    Chips.filterChip(selected, onClickAction, labelContent, null, false, null, null,
                        ChipStyles.colors(PackedColor.withAlpha((impl.consume(paletteKey) as Palette).chipContainer, 0.45f), (impl.consume(paletteKey) as Palette).chipLabel,
                            (impl.consume(paletteKey) as Palette).selectedChipContainer, (impl.consume(paletteKey) as Palette).selectedChipLabel, impl, 3452), null, null, impl, 384,
                        3832)
                    impl.end(false)
                }
                return Unit
            }
            2 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                val flags: Int
                if ((changed and 6) == 0) {
                    flags = changed or (if ((composer as UiComposerImpl).changed(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if (((if ((changed and 0x30) == 0) flags or (if ((composer as UiComposerImpl).changedInt(index)) 32 else 16) else flags) and 0x93) == 146 &&
                    (composer as UiComposerImpl).canSkip()
                ) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // Site 2 expects FeedItem elements. Each card is followed by a separator in
                    // the same group.
                    val item = (itemsValue as List<*>)[index] as FeedItem
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(780513327)
                    val itemChanged = impl.changedInstance(item)
                    val viewModel = stateValue as FeedViewModel
                    // Change flags accumulate across item, view model and navigator, so a new
                    // instance of any one of them rebuilds the click action that captures all
                    // three.
                    val viewModelChanged = itemChanged or impl.changedInstance(viewModel)
                    val navigator = handlerValue as Navigator
                    val anyChanged = viewModelChanged or impl.changedInstance(navigator)
                    var onClick = impl.rememberedValue()
                    if (anyChanged || onClick === empty) {
                        onClick = ItemAction(item, viewModel, navigator, 0)
                        impl.updateRememberedValue(onClick)
                    }
                    FeedCards.card(item, onClick as Function0<*>, impl, 0)
                    Separators.separator(null, impl, 0)
                    impl.end(false)
                }
                return Unit
            }
            3 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                val flags: Int
                if ((changed and 6) == 0) {
                    flags = changed or (if ((composer as UiComposerImpl).changed(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if (((if ((changed and 0x30) == 0) flags or (if ((composer as UiComposerImpl).changedInt(index)) 32 else 16) else flags) and 0x93) == 146 &&
                    (composer as UiComposerImpl).canSkip()
                ) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // Site 3 expects Tag elements. A tag is selected when its key is in
                    // TagSelection.selectedKeys.
                    val tag = (itemsValue as List<*>)[index] as Tag
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(-1477135508)
                    val selected = (stateValue as TagSelection).selectedKeys.contains(tag.key)
                    val onTag = handlerValue as Function1<*, *>
                    // Two remembered callbacks are built from the same handler and tag: a
                    // one-argument one for the toggle and a no-argument one for a row click. Both
                    // are passed to tagRow, and both are keyed identically.
                    val toggleChanged = impl.changed(onTag) or impl.changed(tag)
                    var onToggle = impl.rememberedValue()
                    if (toggleChanged || onToggle === empty) {
                        onToggle = ValueCallback(3, onTag, tag)
                        impl.updateRememberedValue(onToggle)
                    }
                    val onToggleAction = onToggle as Function1<*, *>
                    val clickChanged = impl.changed(onTag) or impl.changed(tag)
                    var onClick = impl.rememberedValue()
                    if (clickChanged || onClick === empty) {
                        onClick = ItemCallback(3, onTag, tag)
                        impl.updateRememberedValue(onClick)
                    }
                    TagRows.tagRow(tag, selected, onToggleAction, onClick as Function0<*>, null, impl, 0)
                    impl.end(false)
                }
                return Unit
            }
            4 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                val flags: Int
                if ((changed and 6) == 0) {
                    flags = changed or (if ((composer as UiComposerImpl).changed(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if (((if ((changed and 0x30) == 0) flags or (if ((composer as UiComposerImpl).changedInt(index)) 32 else 16) else flags) and 0x93) == 146 &&
                    (composer as UiComposerImpl).canSkip()
                ) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // Site 4 expects ThemeOption elements and allows a null state. Since the cast
                    // element is non-null, a null state makes == false, and no option shows as
                    // selected.
                    val option = (itemsValue as List<*>)[index] as ThemeOption
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(873033189)
                    val selected = option == stateValue as ThemeOption?
                    val onSelect = handlerValue as Function1<*, *>
                    // The click action is rebuilt when the handler changes or a different option
                    // instance sits at this index.
                    val selectChanged = impl.changed(onSelect) or impl.changedInstance(option)
                    var onClick = impl.rememberedValue()
                    if (selectChanged || onClick === empty) {
                        onClick = ItemCallback(5, onSelect, option)
                        impl.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    val companion = ThemeOption.Companion
                    ThemeRow.render(option, selected, onClickAction, impl, 8)
                    impl.end(false)
                }
                return Unit
            }
            5 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                val flags: Int
                if ((changed and 6) == 0) {
                    flags = changed or (if ((composer as UiComposerImpl).changed(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if (((if ((changed and 0x30) == 0) flags or (if ((composer as UiComposerImpl).changedInt(index)) 32 else 16) else flags) and 0x93) == 146 &&
                    (composer as UiComposerImpl).canSkip()
                ) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // Site 5 passes the same SortState.order to every row. Which row appears
                    // active is decided inside sortRow from the option and that order.
                    val option = (itemsValue as List<*>)[index] as SortOption
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(1721270958)
                    val order = (stateValue as SortState).order
                    val onSelect = handlerValue as Function1<*, *>
                    // The click action captures the option and is rebuilt when the handler or the
                    // option changes.
                    val selectChanged = impl.changed(onSelect) or impl.changed(option)
                    var onClick = impl.rememberedValue()
                    if (selectChanged || onClick === empty) {
                        onClick = ItemCallback(6, onSelect, option)
                        impl.updateRememberedValue(onClick)
                    }
                    SortRows.sortRow(option, order, onClick as Function0<*>, impl, 0)
                    impl.end(false)
                }
                return Unit
            }
            6 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                val flags: Int
                if ((changed and 6) == 0) {
                    flags = changed or (if ((composer as UiComposerImpl).changed(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if (((if ((changed and 0x30) == 0) flags or (if ((composer as UiComposerImpl).changedInt(index)) 32 else 16) else flags) and 0x93) == 146 &&
                    (composer as UiComposerImpl).canSkip()
                ) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // Site 6 expects strings and shows each as a suggestion chip with the shared
                    // chipModifier.
                    val suggestion = (itemsValue as List<*>)[index] as String
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(-1846339240)
                    val chipModifier = SuggestionChips.chipModifier
                    // The click action is keyed only on the suggestion text. The two MutableValue
                    // holders are cast and captured only when it is built, on first run or after
                    // the text changes.
                    val suggestionChanged = impl.changed(suggestion)
                    var onClick = impl.rememberedValue()
                    if (suggestionChanged || onClick === empty) {
                        val handlerState = handlerValue as MutableValue
                        val stateHolder = stateValue as MutableValue
                        onClick = ItemAction(suggestion, stateHolder, handlerState, 4)
                        impl.updateRememberedValue(onClick)
                    }
                    SuggestionChips.suggestion(suggestion, chipModifier, onClick as Function0<*>, impl, 48)
                    impl.end(false)
                }
                return Unit
            }
            7 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                val flags: Int
                if ((changed and 6) == 0) {
                    flags = changed or (if ((composer as UiComposerImpl).changed(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if (((if ((changed and 0x30) == 0) flags or (if ((composer as UiComposerImpl).changedInt(index)) 32 else 16) else flags) and 0x93) == 146 &&
                    (composer as UiComposerImpl).canSkip()
                ) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // Site 7 renders one shortcut row per element, and the element must again be
                    // null. The navigate action captures the ShortcutViewModel and Navigator, and
                    // it is rebuilt when either instance changes.
                    if ((itemsValue as List<*>)[index] != null) {
                        throw ClassCastException()
                    }
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(-1280025604)
                    val viewModel = stateValue as ShortcutViewModel
                    val viewModelChanged = impl.changedInstance(viewModel) or impl.changed(null)
                    val navigator = handlerValue as Navigator
                    val anyChanged = viewModelChanged or impl.changedInstance(navigator)
                    var onClick = impl.rememberedValue()
                    if (anyChanged || onClick === empty) {
                        onClick = NavigateAction(viewModel, navigator)
                        impl.updateRememberedValue(onClick)
                    }
                    ShortcutRows.row(onClick as Function0<*>, impl, 0)
                    impl.end(false)
                }
                return Unit
            }
            8 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                var flags: Int
                if ((changed and 6) == 0) {
                    flags = changed or (if ((composer as UiComposerImpl).changed(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                // Site 8 merges index bits in a separate step because flags are read again below
                // for the click-action test.
                if ((changed and 0x30) == 0) {
                    flags = flags or if ((composer as UiComposerImpl).changedInt(index)) 32 else 16
                }
                if ((flags and 0x93) == 146 && (composer as UiComposerImpl).canSkip()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    if ((itemsValue as List<*>)[index] != null) {
                        throw ClassCastException()
                    }
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(1820229506)
                    // The tab at index is selected when index equals TabState.selected, read from
                    // the ObservableValue held in handler.
                    val selected = ((handlerValue as ObservableValue).value as TabState).selected == index
                    val viewModel = stateValue as TabViewModel
                    val viewModelChanged = impl.changedInstance(viewModel)
                    // Same staleness test as in renderPickerOption. With an unchanged index (bits
                    // 16), only a new TabViewModel instance forces a rebuild of the indexed
                    // action.
                    val changedClick = (((flags and 0x70) xor 0x30) > 32 && impl.changedInt(index) || (flags and 0x30) == 32) or
                        viewModelChanged
                    var onClick = impl.rememberedValue()
                    if (changedClick || onClick === empty) {
                        onClick = IndexedAction(viewModel, index, 1)
                        impl.updateRememberedValue(onClick)
                    }
                    TabItems.tab(selected, onClick as Function0<*>, impl, 0)
                    impl.end(false)
                }
                return Unit
            }
            9 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                val flags: Int
                if ((changed and 6) == 0) {
                    flags = changed or (if ((composer as UiComposerImpl).changed(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if (((if ((changed and 0x30) == 0) flags or (if ((composer as UiComposerImpl).changedInt(index)) 32 else 16) else flags) and 0x93) == 146 &&
                    (composer as UiComposerImpl).canSkip()
                ) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // Site 9 reads through PagedItems.get(index) and casts the result to Record,
                    // so the entry at index must be a Record when this runs. handler and state are
                    // passed as the two callbacks of recordRow, in that order.
                    val record = (itemsValue as PagedItems).get(index) as Record
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(-779245399)
                    val onSecondary = stateValue as Function1<*, *>
                    RecordRows.recordRow(record, handlerValue as Function1<*, *>, onSecondary, null, impl, 0)
                    impl.end(false)
                }
                return Unit
            }
            10 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                val flags: Int
                if ((changed and 6) == 0) {
                    flags = (if ((composer as UiComposerImpl).changed(scope)) 4 else 2) or changed
                } else {
                    flags = changed
                }
                if (((if ((changed and 0x30) == 0) flags or (if ((composer as UiComposerImpl).changedInt(index)) 32 else 16) else flags) and 0x93) == 146 &&
                    (composer as UiComposerImpl).canSkip()
                ) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    val group = (itemsValue as List<*>)[index] as Group
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(550387271)
                    // Site 10 expects Group elements, and the animation modifier is built from
                    // this item's own scope.
                    val itemModifier = ItemAnimations.animated(scope)
                    val groupState = stateValue as GroupState
                    // The group counts as expanded unless its id, turned into a string, is in
                    // GroupState.collapsedIds. collapsedIds must therefore hold the toString form
                    // of the ids.
                    val groupId = group.id.toString()
                    RecordRows.groupRow(group, !groupState.collapsedIds.contains(groupId), handlerValue as Function1<*, *>, itemModifier, impl, 0)
                    impl.end(false)
                }
                return Unit
            }
            11 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                var flags: Int
                // Site 11 uses wider masks: 0xe for scope and 0x70 for index. Skipping needs
                // (flags and 0x2db) == 146, so bits 1, 8, 64 and 512 must also be clear. For
                // example, changed = 128 with an unchanged scope and index gives 128 + 2 + 16 =
                // 146.
                if ((changed and 0xe) == 0) {
                    flags = changed or (if ((composer as UiComposerImpl).changed(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or if ((composer as UiComposerImpl).changedInt(index)) 32 else 16
                }
                if ((flags and 0x2db) == 146 && (composer as UiComposerImpl).canSkip()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // Builds a box modifier that joins nested scrolling through the
                    // DragScrollConnection held in items, applies the scope's item modifier, then
                    // sizes the box to its content.
                    val boxModifier = SizeKt.wrapContent(LazyItemScope.applyItemModifier(scope,
                        NestedScrollModifierKt.nestedScroll(base, itemsValue as DragScrollConnection, null)), null, 3)
                    val impl = composer as UiComposerImpl
                    // This branch opens no outer replace group. The four end calls at the bottom
                    // close, in reverse order, the 2058660585 group, the node, the -1323940314
                    // group and the 733328855 group.
                    impl.startReplaceableGroup(733328855)
                    val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, impl, 0)
                    impl.startReplaceableGroup(-1323940314)
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocals()
                    val factory = NodeOps.constructor
                    // Here the modifier becomes a content function, invoked with a
                    // SkippableNodeUpdater once the node is set up, instead of being set through
                    // NodeOps.setModifier as in sites 0 and 12.
                    val skippableContent = Materializers.materializerOf(boxModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, boxPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(impl, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != Integer.valueOf(keyHash)) {
                        KeyHashes.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    skippableContent.invoke(SkippableNodeUpdater(impl), impl, Integer.valueOf(0))
                    impl.startReplaceableGroup(2058660585)
                    val indexValue: Int = index
                    // Only the index bits of flags are forwarded, so the ContentLambda in state
                    // learns whether the index changed while its other bits start at 0. handler
                    // supplies the ReorderableItemScope it is called with.
                    val indexFlags: Int = flags and 0x70
                    (stateValue as ContentLambda).invoke(handlerValue as ReorderableItemScope, indexValue, impl, indexFlags)
                    impl.end(false)
                    impl.end(true)
                    impl.end(false)
                    impl.end(false)
                }
                return Unit
            }
            12 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                var flags: Int
                if ((changed and 6) == 0) {
                    flags = changed or (if ((composer as UiComposerImpl).changed(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or if ((composer as UiComposerImpl).changedInt(index)) 32 else 16
                }
                if ((flags and 0x93) == 146 && (composer as UiComposerImpl).canSkip()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // Site 12 renders rows of a three-state check list. The element is handed only
                    // to the text function in handler. The CheckState comes from the
                    // ObservableList in state at the same index, so state must have an entry for
                    // every index of items.
                    val item = (itemsValue as List<*>)[index]
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(-333002909)
                    val states = stateValue as ObservableList
                    val checkState = states.get(index) as CheckState
                    val rowBase = ModifierRoot.INSTANCE
                    val styled = Backgrounds.background(rowBase, (impl.consume(RowStyleLocal.key) as RowStyle).background)
                    // The StateToggle is keyed on the index bits and the state's ordinal, so it is
                    // rebuilt whenever this row's state moves and captures the current state.
                    val changedClick = (((flags and 0x70) xor 0x30) > 32 && impl.changedInt(index) || (flags and 0x30) == 32) or
                        impl.changedInt(checkState.ordinal)
                    var onClick = impl.rememberedValue()
                    if (changedClick || onClick === empty) {
                        onClick = StateToggle(states, index, checkState, 1)
                        impl.updateRememberedValue(onClick)
                    }
                    // Row modifier chain: RowStyle background, then clickable, a minimum height of
                    // 48, and full width.
                    val rowModifier = SizeKt.fillWidth(SizeKt.minSize(ClickableKt.clickable(styled,
                        false, null, null, onClick as Function0<*>, 7), 0.0f, 48f, 1), 1.0f)
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, impl, 48)
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(impl, rowModifier)
                    val factory = NodeOps.constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, rowPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(impl, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != Integer.valueOf(keyHash)) {
                        KeyHashes.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(impl, materialized, NodeOps.setModifier)
                    val iconModifier = PaddingKt.paddingSides(rowBase, 0.0f, 0.0f, 20f, 0.0f, 11)
                    val ordinal = checkState.ordinal
                    // Ordinals 0, 1 and 2 pick the first, second and third icon, and any other
                    // ordinal throws NoWhenBranchMatchedException. The label choice below uses the
                    // same mapping, so a new CheckState constant needs a branch in both places.
                    val icon = if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw NoWhenBranchMatchedException()
                            }
                            ThirdStateIcon.get()
                        } else {
                            SecondStateIcon.get()
                        }
                    } else {
                        FirstStateIcon.get()
                    }
                    val tint: Long
                    // UNCHECKED uses the ambient content colour and other states use the palette
                    // accent. Each path sits in its own replace group with a distinct key.
                    if (checkState == CheckState.UNCHECKED) {
                        impl.startReplaceGroup(-1998102710)
                        tint = (impl.consume(ContentColorLocal.key) as PackedColor).value
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-1998030046)
                        tint = (impl.consume(PaletteLocal.key) as Palette).accentColor
                        impl.end(false)
                    }
                    val labelOrdinal = checkState.ordinal
                    val labelRes = if (labelOrdinal != 0) {
                        if (labelOrdinal != 1) {
                            if (labelOrdinal != 2) {
                                throw NoWhenBranchMatchedException()
                            }
                            Res.thirdStateLabel
                        } else {
                            Res.secondStateLabel
                        }
                    } else {
                        Res.firstStateLabel
                    }
                    // The label chosen by ordinal is resolved through Strings.get and passed with
                    // the icon, its tint and a 20 side padding.
                    IconViews.icon(icon, Strings.get(labelRes, impl), iconModifier, tint, impl, 384, 0)
                    val noFlags: Int = 0
                    // handler is called as a three-argument function with the item, the composer
                    // and 0 flags. Its result must be a String or the cast throws.
                    @Suppress("UNCHECKED_CAST")
                    Texts.text((handlerValue as Function3<Any?, Any?, Any?, Any?>).invoke(item, impl, noFlags) as String, null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
                    // end(true) closes the row node and end(false) closes this row's replace
                    // group.
                    impl.end(true)
                    impl.end(false)
                }
                return Unit
            }
            // Site 13 is delegated whole, including its own flag handling and its null-element
            // rule.
            13 -> return renderPickerOption(p1, p2, p3, p4)
            else -> {
                // Any other site renders an entire PickerPage for the row. The element must be
                // null, state must be the PickerPage and handler the ScreenHost.
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                val changed = (p4 as Number).toInt()
                val flags: Int
                if ((changed and 6) == 0) {
                    flags = changed or (if ((composer as UiComposerImpl).changed(scope)) 4 else 2)
                } else {
                    flags = changed
                }
                // Same skip test as the other sites, with changedMark supplying the 32 merged when
                // the index changed.
                if (((if ((changed and 0x30) == 0) flags or (if (!(composer as UiComposerImpl).changedInt(index)) 16 else changedMark) else flags) and 0x93) == 146 &&
                    (composer as UiComposerImpl).canSkip()
                ) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    if ((itemsValue as List<*>)[index] != null) {
                        throw ClassCastException()
                    }
                    val impl = composer as UiComposerImpl
                    impl.startReplaceGroup(-802411965)
                    PickerPage.content(stateValue as PickerPage, null, handlerValue as ScreenHost, null, impl, 0, 4)
                    impl.end(false)
                }
                return Unit
            }
        }
    }
}
