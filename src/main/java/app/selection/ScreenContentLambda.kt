/*
 * Dispatches fourteen composable blocks through one Function3 object: cases 0 to 12, plus a
 * fallback for every other number. The case picks the block. The three stored values are that
 * block's captured inputs. invoke's arguments arrive as a scope or padding, the composer, and an
 * Int of change flags. Several blocks only forward to another screen's content function. The
 * others build UI inline: a menu of indexed options, an account form, a list entry row,
 * empty-or-list views, a row callback and an ordering menu. The inline blocks share a pattern:
 * they skip when the flags and composer allow it, and otherwise reuse remembered click callbacks
 * unless the inputs those callbacks capture have changed.
 */
package app.selection

import android.content.Context
import app.account.AccountContent
import app.account.AccountModel
import app.border.Borders
import app.browse.BrowseEntry
import app.callbacks.StateActionCallback
import app.callbacks.StateUpdateCallback
import app.callbacks.TextContentLambda
import app.catalog.CatalogState
import app.collection.CollectionState
import app.composables.ComposableBlocks
import app.defaults.DefaultLists
import app.empty.EmptyScreens
import app.entries.EntryItem
import app.fields.TextFields
import app.graphics.ColorExtensions
import app.handlers.IndexSelectCallback
import app.home.HomeContent
import app.imageview.ImageComposables
import app.items.ItemLabelLambda
import app.keys.CompositeKeys
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.layout.ContentPadding
import app.layout.RowContentScope
import app.listitems.EntryClickCallback
import app.listitems.EntryItems
import app.lists.ListContent
import app.material.CardComposables
import app.material.CardStyles
import app.material.ContentScope
import app.material.MenuItemDefaults
import app.material.MenuItems
import app.material.MessageHostState
import app.material.TextComposables
import app.material.ThemeColors
import app.material.ThemeLocals
import app.menuitems.CheckedItems
import app.menus.OrderingMenuLabels
import app.node.NodeSetters
import app.ordering.AscendingOrdering
import app.ordering.DefaultOrdering
import app.ordering.DescendingOrdering
import app.ordering.Ordering
import app.pages.PageContent
import app.painters.ResourcePainters
import app.resources.StringIds
import app.runtime.ComposeContext
import app.runtime.ComposeContextImpl
import app.runtime.MutableValue
import app.runtime.NodeUpdater
import app.runtime.RememberMarkers
import app.source.SourceModel
import app.sourcescreen.SourceContent
import app.state.ScreenState
import app.style.TextAlignment
import app.text.InputOptions
import app.ui.Alignments
import app.ui.EmptyModifier
import app.ui.ModifierMaterializer
import app.units.TextUnits
import app.wallet.WalletContent
import app.wallet.WalletModel
import cafe.adriel.voyager.navigator.Navigator
import com.tiegoo.xyy1.R

/**
 * Composable content blocks sharing one class; [case] selects which block runs.
 */
class ScreenContentLambda : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke. The third constructor sets 13, and 13 or any value outside
     * 0..12 falls through to the final branch, which renders SourceContent.
     */
    val case: Int
    /**
     * first, second and third hold each branch's captured inputs. Their types differ per case and
     * are checked only by the casts in invoke, so a value placed in the wrong slot fails with
     * ClassCastException when the block runs.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(case: Int, first: Any?, second: Any?, third: Any?, flag: Boolean) {
        // Stores the four values in the order they are given.
        this.case = case
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fills the same fields as the first constructor, but takes them as third, first, second,
     * case, so callers must pass the third slot's value first.
     */
    constructor(third: Any?, first: Any?, second: Any?, case: Int) {
        this.case = case
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Fixes case to 13. The navigator goes into third and the state into second, which matches the
     * casts in the fallback branch.
     */
    constructor(model: SourceModel, navigator: Navigator, state: MutableValue<*>) {
        this.case = 13
        this.first = model
        this.third = navigator
        this.second = state
    }

    /**
     * Each branch casts p2 to the composer and p3 to the Int flags, and casts p1 to whatever scope
     * or padding its block expects. Forwarding branches return whatever the called content
     * function returns; inline branches return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (case) {
            // Forwards to sheetContent, with first as the Loaded state, second as the screen model
            // and third as the navigator.
            0 -> {
                val scope = p1 as ContentScope
                val composer = p2 as ComposeContext
                val flags = p3 as Int
                val navigator = third as Navigator
                val model = second as ItemSelectionScreen
                ItemSelectionScreenContent.sheetContent(navigator, first as Loaded, model, scope, composer, flags)
            }
            // Forwards to paddedContent; here third is the ItemSelectionScreenContent instance,
            // not a navigator.
            1 -> {
                val padding = p1 as ContentPadding
                val composer = p2 as ComposeContext
                val flags = p3 as Int
                val model = second as ItemSelectionScreen
                val content = third as ItemSelectionScreenContent
                ItemSelectionScreenContent.paddedContent(first as Loaded, model, content, padding, composer, flags)
            }
            // Renders one menu item per element of the array in third. first is the selection
            // callback and second is the state handed to each IndexSelectCallback.
            2 -> {
                val composer = p2 as ComposeContext
                // Blocks that ignore p1 test only bits 0x11 of flags. Skipping needs bit 0x10 set
                // and bit 0x01 clear. For example, 16 skips when the composer is skipping, while
                // 17 renders every time.
                val flags = p3 as Int
                // Skip when nothing changed and the composer allows skipping
                if ((flags and 0x11) == 16 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val options = third as Array<*>
                    // index counts from 0 in array order, so the first option maps to index 0, the
                    // second to 1, and so on.
                    var index = 0
                    for (option in options) {
                        val nextIndex = index + 1
                        // Each option's label is a remembered composable block built from the
                        // option itself.
                        val label = ComposableBlocks.remember(-49176275, composer, ItemLabelLambda(option, 24))
                        val impl = composer as ComposeContextImpl
                        val onSelect = first as Function1<*, *>
                        // The click callback is rebuilt when the selection callback or this item's
                        // index differs from the last composition. Otherwise the stored
                        // IndexSelectCallback is reused, so unchanged items keep the same
                        // instance.
                        val invalid = impl.changed(onSelect) or impl.changedInt(index)
                        var onClick = impl.rememberedValue()
                        // RememberMarkers.empty means nothing has been stored in this slot yet, so
                        // the first composition always creates the callback.
                        if (invalid || onClick === RememberMarkers.empty) {
                            onClick = IndexSelectCallback(onSelect, index, second as MutableValue<*>, 6)
                            impl.updateRememberedValue(onClick)
                        }
                        MenuItems.menuItem(
                            label, onClick as Function0<*>, null, null, false, null,
                            MenuItemDefaults.contentPadding, impl, 6, 380
                        )
                        index = nextIndex
                    }
                }
                Unit
            }
            // Builds a column form: an image, an account field bound to the state in first, a name
            // field bound to the state in second, an optional error card from third, and a hint
            // line.
            3 -> {
                val composer = p2 as ComposeContext
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier
                    val fullWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val centerHorizontally = Alignments.centerHorizontally
                    // Children are stacked from the top and centred horizontally.
                    val policy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer, 48)
                    val impl = composer as ComposeContextImpl
                    val keyHash = impl.compoundKeyHash
                    val localValues = impl.currentLocalValues()
                    val materialized = ModifierMaterializer.materialize(composer, fullWidth)
                    val factory = NodeSetters.factory
                    // Emit the column node, creating it only while inserting
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // The measure policy and local values are applied to the node before any child
                    // is emitted.
                    NodeUpdater.applyValue(composer, policy, NodeSetters.measurePolicy)
                    NodeUpdater.applyValue(composer, localValues, NodeSetters.localValues)
                    val keyHashSetter = NodeSetters.keyHash
                    // The key hash is re-applied only while inserting or when the remembered value
                    // differs from the current hash.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CompositeKeys.apply(keyHash, impl, keyHash, keyHashSetter)
                    }
                    NodeUpdater.applyValue(composer, materialized, NodeSetters.modifier)
                    // The image comes from a drawable resource and is emitted above the two text
                    // fields.
                    ImageComposables.image(
                        ResourcePainters.load(composer, R.drawable.alipay), null,
                        androidx.compose.foundation.layout.a_2.r(
                            androidx.compose.foundation.layout.d_2.p(modifier, 48f),
                            0.0f, 0.0f, 0.0f, 16f, 7
                        ),
                        null, null, 0.0f, null, composer, 432, 120
                    )
                    val accountState = first as MutableValue<*>
                    // first must hold a String; the field shows that value and routes edits to a
                    // StateUpdateCallback built over the same state.
                    val account = accountState.value as String
                    val accountOptions = InputOptions(1, 0, 123)
                    val bottomPadding = 12f
                    val accountModifier = androidx.compose.foundation.layout.a_2.r(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
                    // This callback is created once and then reused on every later composition,
                    // because no input is compared before reusing it.
                    var onAccountChange = impl.rememberedValue()
                    val empty = RememberMarkers.empty
                    if (onAccountChange === empty) {
                        onAccountChange = StateUpdateCallback(accountState, 28)
                        impl.updateRememberedValue(onAccountChange)
                    }
                    TextFields.textField(
                        account, onAccountChange as Function1<*, *>, "\u8bf7\u8f93\u5165\u652f\u4ed8\u5b9d\u8d26\u53f7",
                        accountModifier, false, false, null, accountOptions, null, composer, 12586416, 880
                    )
                    // second holds the name String and is handled like the account field, with its
                    // own remembered callback slot.
                    val nameState = second as MutableValue<*>
                    val name = nameState.value as String
                    val nameOptions = InputOptions(1, 0, 123)
                    val nameModifier = androidx.compose.foundation.layout.a_2.r(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
                    var onNameChange = impl.rememberedValue()
                    if (onNameChange === empty) {
                        onNameChange = StateUpdateCallback(nameState, 29)
                        impl.updateRememberedValue(onNameChange)
                    }
                    TextFields.textField(
                        name, onNameChange as Function1<*, *>, "\u8bf7\u8f93\u5165\u771f\u5b9e\u59d3\u540d",
                        nameModifier, false, false, null, nameOptions, null, composer, 12586416, 880
                    )
                    // third is an optional error message. null emits an empty replace group; any
                    // other value emits a card that shows it. The two paths use different group
                    // keys, so their slots stay separate when the error appears or clears.
                    val error = third as String?
                    if (error == null) {
                        impl.startReplaceGroup(1120875539)
                        impl.endGroup(false)
                    } else {
                        impl.startReplaceGroup(1120875540)
                        val errorModifier = androidx.compose.foundation.layout.a_2.r(
                            androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                            0.0f, 8f, 0.0f, 0.0f, 13
                        )
                        val colorsLocal = ThemeLocals.colors
                        // The card uses the theme's container colour and a 1-wide stroke in the
                        // outline colour at half alpha. Its body is a remembered TextContentLambda
                        // over the error text.
                        CardComposables.card(
                            errorModifier, null,
                            CardStyles.containerColors((impl.consume(colorsLocal) as ThemeColors).containerColor, composer, 0),
                            null,
                            Borders.stroke(ColorExtensions.withAlpha((impl.consume(colorsLocal) as ThemeColors).outlineColor, 0.5f), 1f),
                            ComposableBlocks.remember(-885572103, composer, TextContentLambda(error, 8)),
                            composer, 196614, 10
                        )
                        impl.endGroup(false)
                    }
                    // The hint line is shown whether or not there is an error, at 12 sp in the
                    // theme's secondary text colour.
                    val fontSize = TextUnits.sp(12)
                    val colorsLocal = ThemeLocals.colors
                    val hintColor = (impl.consume(colorsLocal) as ThemeColors).secondaryTextColor
                    TextComposables.text(
                        "\u8bf7\u786e\u4fdd\u8d26\u53f7\u548c\u59d3\u540d\u771f\u5b9e\u6709\u6548",
                        androidx.compose.foundation.layout.a_2.r(
                            androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                            0.0f, 8f, 0.0f, 0.0f, 13
                        ),
                        hintColor, fontSize, null, null, null, 0L, null, TextAlignment(3), 0L, 0,
                        false, 0, 0, null, null, composer, 3126, 0, 130544
                    )
                    // Closes the node group opened by startReusableNode, so everything emitted in
                    // between is the column's content.
                    impl.endGroup(true)
                }
                Unit
            }
            // Renders one entry row in a lazy item scope. first is the main click handler, second
            // the secondary action, and third the EntryItem.
            4 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as ComposeContext
                val flags = p3 as Int
                // When bits 6 of flags carry no change information, it is computed: 4 if the scope
                // changed, 2 if not. For example, flags 16 with an unchanged scope gives 18, and
                // 18 and 0x13 is 18, so a skipping composer skips the row. A changed scope gives
                // 20, whose masked value is 16, so the row renders.
                val dirty = if ((flags and 6) == 0) {
                    flags or (if ((composer as ComposeContextImpl).changed(itemScope)) 4 else 2)
                } else {
                    flags
                }
                if ((dirty and 0x13) == 18 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val itemModifier = androidx.compose.foundation.lazy.a_2.b(itemScope, 7)
                    val impl = composer as ComposeContextImpl
                    val onClick = first as Function1<*, *>
                    val clickChanged = impl.changed(onClick)
                    val entry = third as EntryItem
                    // The main callback is rebuilt when the click handler changed or a different
                    // entry instance is passed; otherwise the remembered one is reused.
                    val invalid = clickChanged or impl.changedInstance(entry)
                    var clickCallback = impl.rememberedValue()
                    val empty = RememberMarkers.empty
                    if (invalid || clickCallback === empty) {
                        clickCallback = EntryClickCallback(onClick, entry, 0)
                        impl.updateRememberedValue(clickCallback)
                    }
                    val onEntryClick = clickCallback as Function0<*>
                    val onSecondaryAction = second as Function1<*, *>
                    // The secondary callback has its own remembered slot and the same rebuild
                    // rule, applied to the secondary handler.
                    val secondaryInvalid = impl.changed(onSecondaryAction) or impl.changedInstance(entry)
                    var secondaryCallback = impl.rememberedValue()
                    if (secondaryInvalid || secondaryCallback === empty) {
                        secondaryCallback = EntryClickCallback(onSecondaryAction, entry, 1)
                        impl.updateRememberedValue(secondaryCallback)
                    }
                    EntryItems.entryRow(entry, onEntryClick, secondaryCallback as Function0<*>, itemModifier, impl, 0)
                }
                Unit
            }
            // Forwards to HomeContent, with first as ScreenState, second as Context and third as
            // Navigator.
            5 -> {
                val padding = p1 as ContentPadding
                val composer = p2 as ComposeContext
                val flags = p3 as Int
                val navigator = third as Navigator
                HomeContent.content(first as ScreenState, second as Context, navigator, padding, composer, flags)
            }
            // Catalog view: an empty-state screen when there are no items, otherwise the catalog
            // list, which gets first and second as its two callbacks.
            6 -> {
                val padding = p1 as ContentPadding
                val composer = p2 as ComposeContext
                var flags = p3 as Int
                // Same change-bit computation as the entry row: 4 if the padding changed, 2 if
                // not, but only when the caller supplied no such bits.
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposeContextImpl).changed(padding)) 4 else 2)
                }
                if ((flags and 0x13) == 18 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val state = third as CatalogState
                    val items = state.items
                    // A null item list is replaced by DefaultLists.empty, so null and an empty
                    // list both show the empty screen.
                    if ((items ?: DefaultLists.empty).isEmpty()) {
                        val impl = composer as ComposeContextImpl
                        impl.startReplaceGroup(1260076796)
                        EmptyScreens.show(
                            StringIds.noCatalogItems,
                            androidx.compose.foundation.layout.a_2.m(EmptyModifier, padding),
                            null, impl, 0, 4
                        )
                        impl.endGroup(false)
                        // Returning here keeps the list from being composed under the empty
                        // screen.
                        return Unit
                    }
                    val impl = composer as ComposeContextImpl
                    // The list path opens and closes its own keyed group, so each path emits one
                    // group with a key distinct from the other.
                    impl.startReplaceGroup(1260224790)
                    impl.endGroup(false)
                    // Only the padding's change bits are passed on; for example, flags 20 becomes
                    // 20 and 0xe, which is 4.
                    ListContent.catalogList(padding, state, first as Function1<*, *>, second as Function1<*, *>, impl, flags and 0xe)
                }
                Unit
            }
            // Same structure as the catalog view, for a CollectionState; empty here means its
            // entries list has no elements.
            7 -> {
                val padding = p1 as ContentPadding
                val composer = p2 as ComposeContext
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposeContextImpl).changed(padding)) 4 else 2)
                }
                if ((flags and 0x13) == 18 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val state = third as CollectionState
                    if (state.entries.isEmpty()) {
                        val impl = composer as ComposeContextImpl
                        impl.startReplaceGroup(-1666739633)
                        EmptyScreens.show(
                            StringIds.noCollectionEntries,
                            androidx.compose.foundation.layout.a_2.m(EmptyModifier, padding),
                            null, impl, 0, 4
                        )
                        impl.endGroup(false)
                        return Unit
                    }
                    val impl = composer as ComposeContextImpl
                    impl.startReplaceGroup(-1666578185)
                    impl.endGroup(false)
                    ListContent.collectionList(padding, state, first as Function1<*, *>, second as Function1<*, *>, impl, flags and 0xe)
                }
                Unit
            }
            // Forwards to PageContent, with third as Navigator, first as Context and second as a
            // String.
            8 -> {
                val scope = p1 as ContentScope
                val composer = p2 as ComposeContext
                val flags = p3 as Int
                PageContent.content(third as Navigator, first as Context, second as String, scope, composer, flags)
            }
            // Forwards to AccountContent, with third as Navigator, first as AccountModel and
            // second as the MutableValue.
            9 -> {
                val padding = p1 as ContentPadding
                val composer = p2 as ComposeContext
                val flags = p3 as Int
                AccountContent.content(third as Navigator, first as AccountModel, second as MutableValue<*>, padding, composer, flags)
            }
            // Calls the five-argument function stored in third with the row scope, the BrowseEntry
            // in first, the String in second, the composer and the row's change bits.
            10 -> {
                val row = p1 as RowContentScope
                val composer = p2 as ComposeContext
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposeContextImpl).changed(row)) 4 else 2)
                }
                if ((flags and 0x13) == 18 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Keeps only the row's change bits; for example, flags 0 with a changed row
                    // becomes 4, and 4 and 0xe is 4.
                    val rowFlags = flags and 0xe
                    @Suppress("UNCHECKED_CAST")
                    (third as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)
                        .invoke(row, first as BrowseEntry, second as String, composer, rowFlags)
                }
                Unit
            }
            // Ordering menu with three checked items: default, ascending and descending. Each item
            // is marked checked when the ordering in third equals its ordering object. Each
            // selects through a StateActionCallback over the handler in first and the state in
            // second.
            11 -> {
                val composer = p2 as ComposeContext
                val flags = p3 as Int
                if ((flags and 0x11) == 16 && (composer as ComposeContextImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val defaultLabel = OrderingMenuLabels.defaultLabel
                    val defaultOrdering = DefaultOrdering
                    val ordering = third as Ordering
                    // Equality with the shared ordering objects decides the check mark; for
                    // example, third set to AscendingOrdering checks the ascending item.
                    val isDefault = ordering == defaultOrdering
                    val impl = composer as ComposeContextImpl
                    val onSelect = first as Function1<*, *>
                    val defaultChanged = impl.changed(onSelect)
                    var defaultCallback = impl.rememberedValue()
                    val empty = RememberMarkers.empty
                    val expanded = second as MutableValue<*>
                    // Each of the three callbacks uses its own remembered slot and is rebuilt only
                    // when the handler in first changes. Each item passes a different number to
                    // StateActionCallback.
                    if (defaultChanged || defaultCallback === empty) {
                        defaultCallback = StateActionCallback(onSelect, expanded, 15)
                        impl.updateRememberedValue(defaultCallback)
                    }
                    CheckedItems.checkedItem(6, impl, defaultCallback as Function0<*>, defaultLabel, null, isDefault)
                    val ascendingLabel = OrderingMenuLabels.ascendingLabel
                    val isAscending = ordering == AscendingOrdering
                    val ascendingChanged = impl.changed(onSelect)
                    var ascendingCallback = impl.rememberedValue()
                    if (ascendingChanged || ascendingCallback === empty) {
                        ascendingCallback = StateActionCallback(onSelect, expanded, 16)
                        impl.updateRememberedValue(ascendingCallback)
                    }
                    CheckedItems.checkedItem(6, impl, ascendingCallback as Function0<*>, ascendingLabel, null, isAscending)
                    val descendingLabel = OrderingMenuLabels.descendingLabel
                    val isDescending = ordering == DescendingOrdering
                    val descendingChanged = impl.changed(onSelect)
                    var descendingCallback = impl.rememberedValue()
                    if (descendingChanged || descendingCallback === empty) {
                        descendingCallback = StateActionCallback(onSelect, expanded, 17)
                        impl.updateRememberedValue(descendingCallback)
                    }
                    CheckedItems.checkedItem(6, impl, descendingCallback as Function0<*>, descendingLabel, null, isDescending)
                }
                Unit
            }
            // Forwards to WalletContent, with third as MessageHostState, first as the state and
            // second as WalletModel.
            12 -> {
                val padding = p1 as ContentPadding
                val composer = p2 as ComposeContext
                val flags = p3 as Int
                val state = first as MutableValue<*>
                val model = second as WalletModel
                WalletContent.content(third as MessageHostState, state, model, padding, composer, flags)
            }
            else -> {
                // Fallback for case 13 and any number outside 0..12: forwards to SourceContent
                // with first as SourceModel, second as the state and third as Navigator.
                val padding = p1 as ContentPadding
                val composer = p2 as ComposeContext
                val flags = p3 as Int
                val navigator = third as Navigator
                val state = second as MutableValue<*>
                SourceContent.content(first as SourceModel, navigator, state, padding, composer, flags)
            }
        }
    }
}
