/*
 * Renders several unrelated pieces of composable UI through one four-argument function object. The
 * kind value fixed at construction picks the branch, and the stored first and second values supply
 * that branch's data and callback. The caller passes a scope receiver, an index or other argument,
 * the composer and a change bitmask, and each branch casts these to the types it expects, so a
 * mismatch fails with a cast exception. Branches 0, 2 and 3 read the bitmask, may skip their whole
 * group, and keep click callbacks in the composer so they are rebuilt only when their inputs
 * change. Branches 1, 4 and the default branch pass everything, change bits included, to a content
 * function elsewhere.
 */
package feedback

import androidx.compose.foundation.lazy.LazyItemScope
import animation.ComposeHelpers
import animation.ContentScope
import brush.Gradients
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabNavigator
import common.IndexCallback
import composables.StaticContent
import dialog.CallbackPair
import dialog.CallbackWithState
import draw.ClipModifiers
import font.FontWeights
import gallery.IndexedListCallback
import graphics.ColorValue
import home.HomeContents
import image.ImageViews
import images.ImageModels
import lambda.ComposableLambdas
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnContentScope
import layout.ColumnPolicies
import listing.ListingContents
import listing.ListingModel
import lists.ListItemScope
import material.ActionItems
import material.ChipComposables
import material.TextComposables
import material.TypographyLocals
import material.TypographySet
import menu.DialogContents
import model.PagerItem
import node.NodeSetters
import pager.PagerScope
import runtime.ComposerDefaults
import runtime.MutableValue
import runtime.ObservedState
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.Updaters
import saveable.StateHolder
import screens.ScreenModel
import shape.RoundedShapes
import tabs.TabContents
import text.TextStyleSpec
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer

// Several composable content lambdas in one class; `kind` selects which one runs.
class AccountSettingsViewModel(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Builds the pager-page variant: kind is fixed at 2, the list becomes first and the selection
     * callback second, which matches the casts branch 2 makes.
     */
    constructor(items: List<*>, onSelect: Function1<*, *>) : this(2, items, onSelect)

    /**
     * Any kind other than 0 to 4 falls through to the last branch, so an unexpected kind draws a
     * home list item instead of failing.
     */
    override fun invoke(receiver: Any?, argument: Any?, composerValue: Any?, changedValue: Any?): Any? {
        return when (this.kind) {
            // Kind 0 draws one filter chip per lazy item, with first holding the chip state and
            // second the selection callback.
            0 -> {
                receiver as LazyItemScope
                val index = argument as Int
                val composer = composerValue as UiComposer
                var changed = changedValue as Int
                // When bits 0x30 are both clear, the caller has not said whether the index
                // changed, so the composer is asked and 32 is ORed in if it changed, 16 if not.
                // Once either bit is set, the caller's answer is kept.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if ((composer as UiComposerImpl).changedInt(index)) 32 else 16)
                }
                // Skipping needs bits 16 and 128 set and bit 1 clear. For example, changed 128
                // with an unchanged index becomes 144, and 144 and 0x91 is 144, so the group is
                // skipped if the composer allows it. Changed 129 becomes 145 and is drawn.
                if ((changed and 0x91) == 144 && (composer as UiComposerImpl).getSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    val state = first as ChipListState
                    if (state.items.get(index) != null) {
                        throw ClassCastException()
                    }
                    // A chip is selected only when its own index equals the state's selectedIndex,
                    // so at most one chip in the list shows as selected.
                    val selected = state.selectedIndex == index
                    val composerImpl = composer as UiComposerImpl
                    val onSelect = second as Function1<*, *>
                    // The stored click callback is stale when the selection function differs from
                    // last time or the index is flagged as changed (bits 0x70 equal 32). For
                    // example, moving this slot from index 3 to 4 sets 32 and forces a new
                    // callback bound to 4.
                    val invalid = composerImpl.changed(onSelect) or ((changed and 0x70) == 32)
                    var onClick = composerImpl.rememberedValue()
                    // The remembered callback is reused across recompositions. The EMPTY check
                    // covers the first composition, when nothing has been stored yet.
                    if (invalid || onClick === ComposerDefaults.EMPTY) {
                        onClick = IndexCallback(index, 4, onSelect)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    ChipComposables.filterChip(
                        selected, onClick as Function0<*>,
                        ComposableLambdas.remember(-965626682, composerImpl, StaticContent(16)), null, false, null, null,
                        null, null, null, composerImpl, 384, 4088,
                    )
                }
                Unit
            }

            // Kind 1 hands the listing model from first and the observed state from second to
            // ListingContents.item. No change checks or skipping happen in this branch, and the
            // raw change bits go on unchanged.
            1 -> {
                val scope = receiver as ListItemScope
                val index = argument as Int
                val composer = composerValue as UiComposer
                val changed = changedValue as Int
                ListingContents.item(first as ListingModel, second as ObservedState<*>, scope, index, composer, changed)
            }

            // Kind 2 draws one pager page as a clickable card clipped to rounded corners. Inside
            // it are a box with the item's image, then a gradient shade and a title column, both
            // placed with CAPTION_ALIGN.
            2 -> {
                receiver as PagerScope
                val page = argument as Int
                val composer = composerValue as UiComposer
                var changed = changedValue as Int
                // Same change-bit handling as kind 0, applied to the page number: unknown bits are
                // filled in by asking the composer whether the page changed.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if ((composer as UiComposerImpl).changedInt(page)) 32 else 16)
                }
                if ((changed and 0x91) == 144 && (composer as UiComposerImpl).getSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // EmptyModifier is the base for the child modifiers built below, each of which
                    // is aligned within the outer box.
                    val modifier = EmptyModifier.INSTANCE
                    val fillMax = androidx.compose.foundation.layout.d_2.c
                    // This radius is shared by the outer clip and by two corners of the shade, so
                    // both use the same rounding.
                    val corner = 14f
                    val clipped = ClipModifiers.clip(fillMax, RoundedShapes.rounded(corner))
                    val composerImpl = composer as UiComposerImpl
                    val onSelect = second as Function1<*, *>
                    val onSelectChanged = composerImpl.changed(onSelect)
                    val items = first as List<*>
                    // The page callback is rebuilt when the page is flagged as changed, when the
                    // selection function changed, or when the composer reports the items list as
                    // changed.
                    val invalid = ((changed and 0x70) == 32) or (onSelectChanged or composerImpl.changedInstance(items))
                    var onClick = composerImpl.rememberedValue()
                    if (invalid || onClick === ComposerDefaults.EMPTY) {
                        onClick = IndexedListCallback(onSelect, items, page, 2)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val clickable = androidx.compose.foundation.c_2.c(clipped, false, null, null, onClick as Function0<*>, 7)
                    val boxAlign = Alignments.BOX_ALIGN
                    val outerPolicy = BoxLayouts.boxMeasurePolicy(boxAlign, false)
                    val outerHash = composerImpl.compositeKeyHash
                    val outerLocals = composerImpl.currentCompositionLocalMap()
                    val outerModifier = ModifierMaterializer.materialize(composerImpl, clickable)
                    val constructor = NodeSetters.CONSTRUCTOR
                    // Each node is emitted in a fixed order: start a reusable node, create it on
                    // first insertion or reuse the existing one, then set the measure policy,
                    // composition locals, key hash and modifier. The image box and the column
                    // below repeat this pattern.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                    Updaters.set(composerImpl, outerPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.SET_LOCALS
                    Updaters.set(composerImpl, outerLocals, setLocals)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    // The key hash is written only while inserting, or when the stored value
                    // differs from the current hash. This avoids a redundant update when it is
                    // unchanged.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != outerHash) {
                        ComposeHelpers.updateKeyHash(outerHash, composerImpl, outerHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.SET_MODIFIER
                    Updaters.set(composerImpl, outerModifier, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val imageModifier = boxScope.align(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), Alignments.IMAGE_ALIGN)
                    val imagePolicy = BoxLayouts.boxMeasurePolicy(boxAlign, false)
                    val imageHash = composerImpl.compositeKeyHash
                    val imageLocals = composerImpl.currentCompositionLocalMap()
                    val imageBoxModifier = ModifierMaterializer.materialize(composerImpl, imageModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(composerImpl, imagePolicy, setMeasurePolicy)
                    Updaters.set(composerImpl, imageLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != imageHash) {
                        ComposeHelpers.updateKeyHash(imageHash, composerImpl, imageHash, setKeyHash)
                    }
                    Updaters.set(composerImpl, imageBoxModifier, setModifier)
                    // The page's item must be a PagerItem. ImageModels.fromItem turns it into the
                    // model passed to the image view.
                    ImageViews.itemImage(ImageModels.fromItem(items.get(page) as PagerItem), null, 0.0f, composerImpl, 0, 6)
                    // Closes the image box only. The outer box stays open, so the shade and the
                    // title column become its children too.
                    composerImpl.end(true)
                    val captionAlign = Alignments.CAPTION_ALIGN
                    // The shade is aligned with CAPTION_ALIGN and clipped with zero for two
                    // corners and the card radius for the other two.
                    val shadeModifier = ClipModifiers.clip(
                        androidx.compose.foundation.layout.d_2.f(
                            androidx.compose.foundation.layout.d_2.d(boxScope.align(modifier, captionAlign), 1.0f), 80f,
                        ),
                        RoundedShapes.roundedCorners(0.0f, 0.0f, corner, corner, 3),
                    )
                    // The gradient runs from fully transparent to the SHADE color at 0.7 alpha.
                    val colors = arrayOfNulls<ColorValue>(2)
                    val start = ColorValue.TRANSPARENT
                    colors[0] = ColorValue(start)
                    val shade = ColorValue.withAlpha(ColorValue.SHADE, 0.7f)
                    colors[1] = ColorValue(shade)
                    // The shade box has no children and only paints the gradient. It is emitted
                    // before the title column within the outer box.
                    BoxLayouts.box(
                        androidx.compose.foundation.a_2.a(shadeModifier, Gradients.vertical(14, listOf(*colors)), null, 6),
                        composerImpl, 0,
                    )
                    // The column shares CAPTION_ALIGN with the shade, so both are placed the same
                    // way inside the outer box.
                    val columnModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.d_2.d(boxScope.align(modifier, captionAlign), 1.0f), 18f, corner,
                    )
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.VERTICAL_DEFAULT, Alignments.COLUMN_START, composerImpl, 0)
                    val columnHash = composerImpl.compositeKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap()
                    val columnNodeModifier = ModifierMaterializer.materialize(composerImpl, columnModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(composerImpl, columnPolicy, setMeasurePolicy)
                    Updaters.set(composerImpl, columnLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                        ComposeHelpers.updateKeyHash(columnHash, composerImpl, columnHash, setKeyHash)
                    }
                    Updaters.set(composerImpl, columnNodeModifier, setModifier)
                    // Reads the title from the same items[page] entry as the image. A page past
                    // the end of the list would already have thrown in the image step.
                    val title = (items.get(page) as PagerItem).title
                    // The title style is the current theme's titleStyle, read from
                    // TypographyLocals at composition time and copied with FontWeights.TITLE.
                    val style = TextStyleSpec.copy(
                        (composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as TypographySet).titleStyle, 0L, 0L,
                        FontWeights.TITLE, null, 0L, 0L, null, null, 0L, null, null, 16777211,
                    )
                    TextComposables.text(
                        title, null, ColorValue.ON_SHADE, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        style, composerImpl, 384, 3120, 55290,
                    )
                    // The first end closes the column and the second closes the outer clickable
                    // box. Dropping either would leave the node tree unbalanced.
                    composerImpl.end(true)
                    composerImpl.end(true)
                }
                Unit
            }

            // Kind 3 fills a menu column with two action items. The argument is the close-menu
            // function, first is a mutable state, and second is the handler for the second item.
            3 -> {
                receiver as ColumnContentScope
                val closeMenu = argument as Function0<*>
                val composer = composerValue as UiComposer
                var changed = changedValue as Int
                // Here the tracked argument is the close function, checked with changedInstance
                // rather than an int comparison.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if ((composer as UiComposerImpl).changedInstance(closeMenu)) 32 else 16)
                }
                if ((changed and 0x91) == 144 && (composer as UiComposerImpl).getSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    val firstLabel = DialogContents.PRIMARY_LABEL
                    val composerImpl = composer as UiComposerImpl
                    val state = first as MutableValue<*>
                    val stateChanged = composerImpl.changed(state)
                    // The close function's change bits are computed once and used for both
                    // callbacks, since each one wraps closeMenu.
                    val closeMenuBits = changed and 0x70
                    val firstInvalid = stateChanged or (closeMenuBits == 32)
                    // The two callbacks are remembered one right after the other in a fixed order.
                    // Each reads its stored value and replaces it only when that callback is
                    // invalid.
                    var firstClick = composerImpl.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    if (firstInvalid || firstClick === empty) {
                        // The first item's callback is built from closeMenu and the state, and is
                        // rebuilt when either of them changes.
                        firstClick = CallbackWithState(closeMenu, state, 5)
                        composerImpl.updateRememberedValue(firstClick)
                    }
                    ActionItems.actionItem(firstLabel, firstClick as Function0<*>, null, null, false, null, null, composerImpl, 6, 508)
                    val secondLabel = DialogContents.SECONDARY_LABEL
                    val onSecond = second as Function0<*>
                    val secondInvalid = composerImpl.changed(onSecond) or (closeMenuBits == 32)
                    var secondClick = composerImpl.rememberedValue()
                    if (secondInvalid || secondClick === empty) {
                        // The second item's callback pairs the second handler with closeMenu, and
                        // is rebuilt when either of them changes.
                        secondClick = CallbackPair(onSecond, closeMenu, 7)
                        composerImpl.updateRememberedValue(secondClick)
                    }
                    ActionItems.actionItem(secondLabel, secondClick as Function0<*>, null, null, false, null, null, composerImpl, 6, 508)
                }
                Unit
            }

            // Kind 4 renders a tab's content, using the state holder from first and the tab
            // navigator from second. The change bits pass through unchanged.
            4 -> {
                val scope = receiver as ContentScope
                val tab = argument as Tab
                val composer = composerValue as UiComposer
                val changed = changedValue as Int
                val tabNavigator = second as TabNavigator
                TabContents.tabContent(first as StateHolder, tabNavigator, scope, tab, composer, changed)
            }

            else -> {
                // Any other kind treats the receiver as a lazy item and draws a home list entry
                // from the screen model in first and the navigator in second.
                val scope = receiver as LazyItemScope
                val index = argument as Int
                val composer = composerValue as UiComposer
                val changed = changedValue as Int
                HomeContents.listItem(first as ScreenModel, second as Navigator, scope, index, composer, changed)
            }
        }
    }
}
